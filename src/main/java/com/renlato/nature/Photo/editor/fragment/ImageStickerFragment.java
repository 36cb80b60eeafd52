/*
 * Shows a five-column grid of sticker images listed from an asset folder, and places a tapped one
 * on the editor's shared sticker view. onCreateView inflates the layout and wires the close
 * button, then setAdapter lists the files under the "emojis" asset folder into the static emoji
 * list, builds a StickerAdapter over them and registers a click callback. The callback joins the
 * folder name and the file name at the tapped position into an asset path, decodes it to a
 * Drawable, adds it as a DrawableSticker and hides the editor's panel. State is shared through
 * static fields here and on EditorPhoto, which the click handlers dereference directly.
 */
package com.renlato.nature.Photo.editor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.activity.EditorPhoto;
import com.renlato.nature.Photo.editor.adapter.StickerAdapter;
import com.renlato.nature.Photo.editor.listioner.OnClickCallBackEmoji;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageStickerFragment extends Fragment {

    private static final String TAG = "ImageStickerFragment";
    /**
     * Refilled on every setAdapter call; the click callback indexes this static list by position,
     * not the list handed to the callback.
     */
    public static ArrayList<String> emoji;
    private int orientation;
    private int category;
    private RecyclerView imageSticker_Rv;
    private GridLayoutManager layoutManager;

    private ImageView closeFragment;
    /**
     * Static, so orientationBasedUI, which runs in setAdapter before a new adapter is built,
     * resizes whatever adapter an earlier call left here, or nothing if none.
     */
    public static StickerAdapter stickerAdapter;
    /**
     * Asset-relative path of the last sticker tapped, in the form "emojis/a.png".
     */
    public static String currentStickerPath;

    // The system re-creates the fragment with this one when the editor is restored.
    public ImageStickerFragment() {
    }

    public ImageStickerFragment(int orientation, int category) {
        this.orientation = orientation;
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_image_sticker, container, false);
        findView(view);
        // "emojis" serves both as the asset folder to list and as the category the adapter passes
        // back to the click callback to build the path.
        setAdapter("emojis");
        return view;
    }

    private void findView(View view) {
        closeFragment = view.findViewById(R.id.closeFragment);
        imageSticker_Rv = view.findViewById(R.id.imageSticker_Rv);

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hides the editor's panel and resets its sticker label to white.
                EditorPhoto.layBackground.setVisibility(View.GONE);
                EditorPhoto.imageSticker.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }

    public void setAdapter(String category) {
        emoji = new ArrayList<>(getAssetFiles(category));

        imageSticker_Rv.setHasFixedSize(true);
        orientationBasedUI(getResources().getConfiguration().orientation);
        layoutManager = new GridLayoutManager(getActivity(), 5);
        imageSticker_Rv.setLayoutManager(layoutManager);

        stickerAdapter = new StickerAdapter(getActivity(), emoji, category);

        imageSticker_Rv.setAdapter(stickerAdapter);

        // Must run after the adapter is created, because the callback is set on that new adapter
        // instance.
        onclick();

    }


    private void onclick() {
        stickerAdapter.setItemClickCallback(new OnClickCallBackEmoji<ArrayList<String>, Integer, String,
                Activity>() {
            @Override
            public void onClickCallBackEmoji(ArrayList<String> stringArrayListEmoji, Integer position,
                                             String category, Activity activity) {
                // The sticker view is unlocked before the new sticker is added.
                EditorPhoto.stickerView.setLocked(false);
                try {
                    currentStickerPath = category + "/" + emoji.get(position);

                    InputStream inputStream = activity.getAssets().open(currentStickerPath);
                    Drawable d = Drawable.createFromStream(inputStream, null);

                    EditorPhoto.stickerView.addSticker(new DrawableSticker(d), 1);
                    inputStream.close();
                    EditorPhoto.layBackground.setVisibility(View.GONE);
                    EditorPhoto.imageSticker.setTextColor(getResources().getColor(R.color.white));
                } catch (IOException ignored) {

                }
            }
        });
    }

    /**
     * Returns the entry names directly under the folder in AssetManager's order; returns null when
     * the listing is empty, and also when listing throws, since items is then still null.
     */
    public ArrayList<String> getAssetFiles(String category) {
        AssetManager assetManager = getActivity().getAssets();
        ArrayList<String> items = null;

        try {
            String[] files = assetManager.list(category);
            if (files.length == 0) {
                return null;
            }
            items = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                Log.e(TAG, "emoji: " + files[i]);
                items.add(files[i]);
            }
        } catch (IOException e) {
            Log.e("tag", "I/O Exception", e);
        }

        return items;
    }

    private void orientationBasedUI(int orientation) {
        final WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        if (stickerAdapter != null) {
            // Each cell gets a fifth of the screen width, e.g. 1080 / 5 = 216 px.
            int size = metrics.widthPixels / 5;
            stickerAdapter.setLayoutParams(size);
        }
        imageSticker_Rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-run on rotation so the cell size follows the new screen width.
        orientationBasedUI(newConfig.orientation);
    }
}

/*
 * Lets the user pick a background picture from built-in drawables grouped under three tabs, and
 * shows it scaled to the screen as the editor's background. onCreateView binds the tab labels, the
 * close button and the shared RecyclerView, then fills and shows the square tab. A tab click
 * colors its own label primary and the other two white, clears that tab's list and calls its init
 * method; the square and landscape init methods append their drawable ids, and every init installs
 * a four-column grid, a fresh adapter and a click callback on the one RecyclerView. The callback
 * decodes the tapped drawable, scales it with resizeBitmap using the "forcal" intent extra as the
 * height offset, keeps it in the static bm and sets it on EditorPhoto.backgroundImg.
 */
package com.renlato.nature.Photo.editor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.activity.EditorPhoto;
import com.renlato.nature.Photo.editor.adapter.LandscapeImgAdapter;
import com.renlato.nature.Photo.editor.adapter.PortraitImgAdapter;
import com.renlato.nature.Photo.editor.adapter.SquareImgAdapter;
import com.renlato.nature.Photo.editor.listioner.OnClickCallbackBackgroundImg;

import java.util.ArrayList;

public class IndependenceDayBgFragment extends Fragment {

    private static final String TAG="IndependenceDayBgFragme";
    private int orientation;
    private int category;
    ImageView closeBgImgFragment;
    /**
     * Drawable resource ids in display order; the tab click handlers clear each list before its
     * init method appends to it again.
     */
    ArrayList<Integer> squareImgList = new ArrayList<>();
    ArrayList<Integer> portraitImgList = new ArrayList<>();
    ArrayList<Integer> landscapeImgList = new ArrayList<>();
    SquareImgAdapter squareImgAdapter;
    PortraitImgAdapter portraitImgAdapter;
    LandscapeImgAdapter landscapeImgAdapter;
    TextView txtSquare;
    TextView txtLandscape;
    TextView txtPortrait;

    /**
     * One static RecyclerView shared by all three tabs; each init method swaps in its own layout
     * manager and adapter.
     */
    public static RecyclerView BgImg_RV;

    /**
     * Initialized once, when the class is loaded, from EditorPhoto.tempbackGroundBmp, then
     * overwritten with each picked and resized bitmap.
     */
    public static Bitmap bm = EditorPhoto.tempbackGroundBmp;


    // The system re-creates the fragment with this one when the editor is restored.
    public IndependenceDayBgFragment() {
    }

    public IndependenceDayBgFragment(int orientation, int category) {
        this.orientation = orientation;
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_independence_day_bg, container, false);
        closeBgImgFragment = view.findViewById(R.id.closeBgImgFragment);
        // The square label is bound to the txtDiwali view and the landscape label to txtNewYear;
        // the field, not the id, decides which list a click shows.
        txtSquare = view.findViewById(R.id.txtDiwali);
        txtLandscape = view.findViewById(R.id.txtNewYear);
        txtPortrait = view.findViewById(R.id.txtPortrait);
        BgImg_RV = view.findViewById(R.id.BgImg_Rv);
        // The square list is shown on open; the label colors at this point come from the layout,
        // since no click handler has run yet.
        txtSquareinitView();

        closeBgImgFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorPhoto.layBackground.setVisibility(View.GONE);
                // Closing hides the editor's panel and resets the editor's txtunsplash label to
                // white.
                EditorPhoto.txtunsplash.setTextColor(getResources().getColor(R.color.white));
            }
        });

        txtSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSquare.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtLandscape.setTextColor(getResources().getColor(R.color.white));
                txtPortrait.setTextColor(getResources().getColor(R.color.white));

                // Without this clear, every tap on the square tab would append another 26 ids and
                // show duplicates.
                if (squareImgList != null && squareImgList.size() > 0) {
                    squareImgList.clear();
                }
                txtSquareinitView();
            }
        });

        txtPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSquare.setTextColor(getResources().getColor(R.color.white));
                txtLandscape.setTextColor(getResources().getColor(R.color.white));
                txtPortrait.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (portraitImgList != null && portraitImgList.size() > 0) {
                    portraitImgList.clear();
                }
                txtPortraitinitView();
            }
        });
        txtLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSquare.setTextColor(getResources().getColor(R.color.white));
                txtLandscape.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtPortrait.setTextColor(getResources().getColor(R.color.white));
                // Without this clear, every tap on the landscape tab would append another 23 ids.
                if (landscapeImgList != null && landscapeImgList.size() > 0) {
                    landscapeImgList.clear();
                }
                txtLandscapeinitView();

            }
        });

        return view;
    }



    /**
     * Appends 26 ids, nature_1 to nature_26, without clearing first; the tab click handler clears
     * before calling.
     */
    public void txtSquareinitView() {
        squareImgList.add(R.drawable.nature_1);
        squareImgList.add(R.drawable.nature_2);
        squareImgList.add(R.drawable.nature_3);
        squareImgList.add(R.drawable.nature_4);
        squareImgList.add(R.drawable.nature_5);
        squareImgList.add(R.drawable.nature_6);
        squareImgList.add(R.drawable.nature_7);
        squareImgList.add(R.drawable.nature_8);
        squareImgList.add(R.drawable.nature_9);
        squareImgList.add(R.drawable.nature_10);
        squareImgList.add(R.drawable.nature_11);
        squareImgList.add(R.drawable.nature_12);
        squareImgList.add(R.drawable.nature_13);
        squareImgList.add(R.drawable.nature_14);
        squareImgList.add(R.drawable.nature_15);
        squareImgList.add(R.drawable.nature_16);
        squareImgList.add(R.drawable.nature_17);
        squareImgList.add(R.drawable.nature_18);
        squareImgList.add(R.drawable.nature_19);
        squareImgList.add(R.drawable.nature_20);
        squareImgList.add(R.drawable.nature_21);
        squareImgList.add(R.drawable.nature_22);
        squareImgList.add(R.drawable.nature_23);
        squareImgList.add(R.drawable.nature_24);
        squareImgList.add(R.drawable.nature_25);
        squareImgList.add(R.drawable.nature_26);

        // Installing a new layout manager and adapter replaces whatever the previous tab set on
        // the shared view.
        BgImg_RV.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        BgImg_RV.setLayoutManager(layoutManager);

        squareImgAdapter = new SquareImgAdapter(getContext(), squareImgList);
        BgImg_RV.setAdapter(squareImgAdapter);

        // The callback receives the drawable resource id of the tapped item.
        squareImgAdapter.setItemClickCallbackBgImg(new OnClickCallbackBackgroundImg<Integer>() {
            @Override
            public void onClickCallbackBackgroundImg(Integer integer) {
                EditorPhoto.layBackground.setVisibility(View.GONE);
                // The full resource is decoded first, then scaled to the screen in the next step.
                bm = BitmapFactory.decodeResource(getResources(), integer);
                // The "forcal" extra comes from the activity's launching intent; 37 is used when
                // the extra is absent.
                bm = resizeBitmap(bm, getActivity().getIntent().getIntExtra("forcal", 37));
                EditorPhoto.backgroundImg.setImageBitmap(bm);
            }
        });

    }
    /**
     * Adds no ids of its own, so the grid shows whatever portraitImgList holds when this runs.
     */
    public void txtPortraitinitView() {

        BgImg_RV.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        BgImg_RV.setLayoutManager(layoutManager);

        portraitImgAdapter = new PortraitImgAdapter(getContext(), portraitImgList);
        BgImg_RV.setAdapter(portraitImgAdapter);

        // Each adapter class has its own setter name for the same callback type.
        portraitImgAdapter.setItemClickCallbackBgImgP(new OnClickCallbackBackgroundImg<Integer>() {
            @Override
            public void onClickCallbackBackgroundImg(Integer integer) {
                EditorPhoto.layBackground.setVisibility(View.GONE);
                bm = BitmapFactory.decodeResource(getResources(), integer);
                bm = resizeBitmap(bm, getActivity().getIntent().getIntExtra("forcal", 37));
               EditorPhoto.backgroundImg.setImageBitmap(bm);
            }
        });

    }
    /**
     * Appends 23 ids, nature2_1 to nature2_23, without clearing first.
     */
    public void txtLandscapeinitView() {


        landscapeImgList.add(R.drawable.nature2_1);
        landscapeImgList.add(R.drawable.nature2_2);
        landscapeImgList.add(R.drawable.nature2_3);
        landscapeImgList.add(R.drawable.nature2_4);
        landscapeImgList.add(R.drawable.nature2_5);
        landscapeImgList.add(R.drawable.nature2_6);
        landscapeImgList.add(R.drawable.nature2_7);
        landscapeImgList.add(R.drawable.nature2_8);
        landscapeImgList.add(R.drawable.nature2_9);
        landscapeImgList.add(R.drawable.nature2_10);
        landscapeImgList.add(R.drawable.nature2_11);
        landscapeImgList.add(R.drawable.nature2_12);
        landscapeImgList.add(R.drawable.nature2_13);
        landscapeImgList.add(R.drawable.nature2_14);
        landscapeImgList.add(R.drawable.nature2_15);
        landscapeImgList.add(R.drawable.nature2_16);
        landscapeImgList.add(R.drawable.nature2_17);
        landscapeImgList.add(R.drawable.nature2_18);
        landscapeImgList.add(R.drawable.nature2_19);
        landscapeImgList.add(R.drawable.nature2_20);
        landscapeImgList.add(R.drawable.nature2_21);
        landscapeImgList.add(R.drawable.nature2_22);
        landscapeImgList.add(R.drawable.nature2_23);

        BgImg_RV.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        BgImg_RV.setLayoutManager(layoutManager);

        landscapeImgAdapter = new LandscapeImgAdapter(getContext(), landscapeImgList);
        BgImg_RV.setAdapter(landscapeImgAdapter);

        landscapeImgAdapter.setItemClickCallbackBg(new OnClickCallbackBackgroundImg<Integer>() {
            @Override
            public void onClickCallbackBackgroundImg(Integer integer) {
                EditorPhoto.layBackground.setVisibility(View.GONE);
                bm = BitmapFactory.decodeResource(getResources(), integer);
                bm = resizeBitmap(bm, getActivity().getIntent().getIntExtra("forcal", 37));
                EditorPhoto.backgroundImg.setImageBitmap(bm);
            }
        });

    }

    // Scales the bitmap to fit the screen width or the screen height minus the given offset, keeping its aspect ratio
    Bitmap resizeBitmap(Bitmap bitmap, int heightOffset) {
        DisplayMetrics dm = new DisplayMetrics();
        // Uses the default display's full pixel size, not the size of this fragment's view.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float maxWidth = dm.widthPixels;
        // Example: a 1080x1920 screen with heightOffset = 37 gives an available height of 1883.
        float maxHeight = dm.heightPixels - heightOffset;
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        // For a 1000x2000 bitmap, bitmapRatio is 0.5 and inverseRatio is 2.0.
        float bitmapRatio = bitmapWidth / bitmapHeight;
        float inverseRatio = bitmapHeight / bitmapWidth;
        float finalWidth;
        float finalHeight;
        // Image wider than the screen: fit to the width, e.g. 2000x1000 becomes 1080x540. The
        // height is not checked against maxHeight afterwards.
        if (bitmapWidth > maxWidth) {
            finalWidth = maxWidth;
            finalHeight = finalWidth * inverseRatio;
        } else if (bitmapHeight > maxHeight) {
            // Tall image on a 1080x1883 area: 800x3000 becomes 1883 high and about 502 wide.
            finalHeight = maxHeight;
            finalWidth = finalHeight * bitmapRatio;
        } else {
            // The image already fits; it is enlarged instead. A ratio above 0.75 fits the width,
            // e.g. 800x800 becomes 1080x1080.
            if (bitmapRatio > 0.75) {
                finalWidth = maxWidth;
                finalHeight = finalWidth * inverseRatio;
            } else if (inverseRatio > 1.5) {
                finalHeight = maxHeight;
                finalWidth = finalHeight * bitmapRatio;
            } else {
                // Left here: ratio at most 0.75 and inverse at most 1.5, e.g. 600x850 becomes
                // 1080x1530.
                finalWidth = maxWidth;
                finalHeight = finalWidth * inverseRatio;
            }
        }
        // The float sizes are truncated to whole pixels, and false turns off bitmap filtering
        // while scaling.
        return Bitmap.createScaledBitmap(bitmap, (int) finalWidth, (int) finalHeight, false);
    }

}

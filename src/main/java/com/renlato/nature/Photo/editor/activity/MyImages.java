/*
 * Shows every image the media store lists, newest by date added first, and turns a tap into a
 * bitmap for the cut-out screen. The query runs on a plain background thread while a progress bar
 * spins. showImages then runs on the UI thread, hides the bar, and shows either the grid or the
 * error text. Like the camera screen, it hands the picture on through Constants.bitmap rather than
 * the Intent.
 */
package com.renlato.nature.Photo.editor.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.adapter.ImageAdapter;
import com.renlato.nature.Photo.editor.model.ImageInfo;
import com.renlato.nature.Photo.editor.network.MobileAdsclass;
import com.renlato.nature.Photo.editor.utils.Constants;
import com.renlato.nature.Photo.editor.utils.Glob;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MyImages extends BaseActivity {
    private static final String TAG = "MyImages";

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.btnSave)
    ImageView btnSave;
    @BindView(R.id.my_toolbar)
    LinearLayout myToolbar;
    @BindView(R.id.progress_bar_image_select)
    ProgressBar progressBar;
    @BindView(R.id.text_view_error)
    TextView errorDisplay;
    @BindView(R.id.grid_view_image_select)
    GridView gridView;
    @BindView(R.id.mainrl)
    RelativeLayout mainrl;
    @BindView(R.id.adsLayout)
    LinearLayout adsLayout;
    @BindView(R.id.layout_image_select)
    LinearLayout layoutImageSelect;
    @BindView(R.id.Camera)
    ImageView Camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_images);
        ButterKnife.bind(this);
        // The banner is added to adsLayout only once it loads, so with no ad the layout stays
        // empty.
        MobileAdsclass.loadGoogleBannerAd(this, adsLayout, AdSize.BANNER);

        progressBar.setVisibility(View.VISIBLE);
        // The query runs off the UI thread. showImages touches views, so it must be reached only
        // through runOnUiThread, as below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageInfo> images = loadImages();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showImages(images);
                    }
                });
            }
        }).start();
    }

    /** The device's images, newest first; empty when the media store gives no answer. */
    private ArrayList<ImageInfo> loadImages() {
        ArrayList<ImageInfo> images = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws. A null cursor is
        // allowed and simply yields no rows.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Only the DATA column is projected, so index 0 is the file path.
            while (cursor != null && cursor.moveToNext()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.path = cursor.getString(0);
                images.add(imageInfo);
            }
        } catch (Exception e) {
            // Any failure is logged, and the rows read before it are still returned.
            Log.e(TAG, "loadImages: ", e);
        }
        return images;
    }

    private void showImages(final ArrayList<ImageInfo> images) {
        progressBar.setVisibility(View.GONE);
        // An empty list, from no images or a failed query, shows the error text and leaves the
        // grid without an adapter.
        if (images.isEmpty()) {
            errorDisplay.setVisibility(View.VISIBLE);
            return;
        }
        ImageAdapter adapter = new ImageAdapter(this, images);
        adapter.setLayoutParams(screenWidth(this));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DisplayMetrics screen = getResources().getDisplayMetrics();
                try {
                    // Decoding runs on the UI thread during the tap. On IOException only a log
                    // line is written, CutPhoto is not opened, and Constants.bitmap keeps its
                    // previous value.
                    Constants.bitmap = Glob.getBitmapFromUri(MyImages.this,
                            Uri.fromFile(new File(images.get(position).path)), screen.widthPixels, screen.heightPixels);
                    startActivity(new Intent(MyImages.this, CutPhoto.class));
                } catch (IOException e) {
                    Log.e(TAG, "onItemClick: ", e);
                }
            }
        });
    }

    @OnClick({R.id.btnBack, R.id.Camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.Camera:
                // Opens the camera on top of this screen, which stays below it in the back stack.
                startActivity(new Intent(this, CameraActivity.class));
                break;
        }
    }
}

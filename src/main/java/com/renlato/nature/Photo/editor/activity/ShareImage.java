/*
 * Shows a finished image and lets the user send it to one app, see where it was saved, or go home.
 * Every share button goes through share(), which wraps the file in a FileProvider URI, grants read
 * access and targets a single package.
 */
package com.renlato.nature.Photo.editor.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.network.MobileAdsclass;

import java.io.File;

public class ShareImage extends BaseActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.btnSave)
    ImageView btnSaveImg;
    @BindView(R.id.flimg)
    FrameLayout flimg;
    @BindView(R.id.facebookimg)
    ImageView facebookimg;
    @BindView(R.id.whatsappimg)
    ImageView whatsappimg;
    @BindView(R.id.pinterestimg)
    ImageView pinterestimg;
    @BindView(R.id.messangerimg)
    ImageView messangerimg;
    @BindView(R.id.twitter)
    ImageView twitter;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.adsLayout)
    LinearLayout adsLayout;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.dwld)
    ImageView dwld;
    @BindView(R.id.btnHome)
    ImageView btnHome;
    /** The saved image: EditorPhoto's file, or the one MyCollection hands on as extra "path". */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        ButterKnife.bind(this);
        MobileAdsclass.loadGoogleBannerAd(this, adsLayout, AdSize.BANNER);

        // The constant goes first, so an absent extra compares false instead of throwing and the
        // path extra is used.
        if ("Editor".equals(getIntent().getStringExtra("keyEditor"))) {
            path = EditorPhoto.filePath;
        } else {
            path = getIntent().getStringExtra("path");
        }
        // Glide decodes off the main thread and fills the view later, so onCreate does not wait on
        // the file.
        Glide.with(this).load(path).into((ImageView) findViewById(R.id.image));
    }

    @OnClick({R.id.btnBack, R.id.facebookimg, R.id.whatsappimg, R.id.pinterestimg, R.id.messangerimg, R.id.twitter, R.id.dwld, R.id.btnHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.facebookimg:
                // Each share button names one app's package; if that app is missing, share shows a
                // toast instead.
                share("com.facebook.katana");
                break;
            case R.id.whatsappimg:
                share("com.whatsapp");
                break;
            case R.id.pinterestimg:
                share("com.pinterest");
                break;
            case R.id.messangerimg:
                share("com.facebook.orca");
                break;
            case R.id.twitter:
                share("com.twitter.android");
                break;
            case R.id.dwld:
                // Only shows the path in a toast; nothing is written at this step.
                Toast.makeText(this, getString(R.string.saved_in, path), Toast.LENGTH_LONG).show();
                break;
            case R.id.btnHome:
                // If MainActivity is already in the task, the screens above it, this one included,
                // are closed instead of a new copy being stacked.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }

    /** Sends the image to one app; other apps read it through the FileProvider's content:// URI. */
    private void share(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // The authority must match a provider declared as the package name plus ".provider", and
        // the file must lie under a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Limits the intent to that one app, so no chooser appears. When the app is absent,
        // startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
        }
    }
}

package com.renlato.nature.Photo.editor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// Called members only until issue 5 (screens) lands.
public class ShareImage extends BaseActivity {
    ImageView btnBack;
    TextView toolbarTitle;
    ImageView btnSaveImg;
    FrameLayout flimg;
    ImageView facebookimg;
    ImageView whatsappimg;
    ImageView pinterestimg;
    ImageView messangerimg;
    ImageView twitter;
    LinearLayout shareLayout;
    LinearLayout adsLayout;
    LinearLayout layout;
    ImageView dwld;
    ImageView btnHome;

    public void onViewClicked(View view) {
    }
}

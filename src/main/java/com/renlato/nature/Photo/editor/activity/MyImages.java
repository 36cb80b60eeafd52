package com.renlato.nature.Photo.editor.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Called members only until issue 5 (screens) lands.
public class MyImages extends BaseActivity {
    ImageView btnBack;
    TextView toolbarTitle;
    ImageView btnSave;
    LinearLayout myToolbar;
    ProgressBar progressBar;
    TextView errorDisplay;
    GridView gridView;
    RelativeLayout mainrl;
    LinearLayout adsLayout;
    LinearLayout layoutImageSelect;
    ImageView Camera;

    public void onViewClicked(View view) {
    }
}

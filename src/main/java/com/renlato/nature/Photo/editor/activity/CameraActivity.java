package com.renlato.nature.Photo.editor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;

// Called members only until issue 5 (screens) lands.
public class CameraActivity extends BaseActivity {
    CameraView camera;
    ImageView backimg;
    TextView title;
    ImageView switchFlash;
    ImageView takePicture;
    ImageView switchCamera;
    RelativeLayout rllayout;
    RelativeLayout mainrl;
    LinearLayout root;
    ImageView gallary;

    public void onViewClicked(View view) {
    }
}

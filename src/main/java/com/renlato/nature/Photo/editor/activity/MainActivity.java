/*
 * Runs the start screen. onCreate shows the layout fullscreen, binds its views, and loads ads data
 * when launched with the matching extra. Clicks on three image buttons each start another
 * activity. Back either opens TradingAppActivity or calls exitApp, depending on connectivity, a
 * saved setting and a loaded list.
 */
package com.renlato.nature.Photo.editor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.network.Constant;
import com.renlato.nature.Photo.editor.network.Preferenc;
import com.renlato.nature.Photo.editor.trandingapp.TradingAppActivity;

public class MainActivity extends BaseActivity {

    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.gallary)
    ImageView gallary;
    @BindView(R.id.creation)
    ImageView creation;
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.textView)
    LinearLayout textView;
    /**
     * Points to the most recently created instance, assigned in onCreate.
     */
    public static MainActivity mainActivity;

    Preferenc preferen;
    public static Dialog dialog;
    private static final String TAG = "MainActivity";
    @BindView(R.id.adsLayout)
    LinearLayout adsLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // Must follow setContentView, since binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        mainActivity = this;

        preferen = new Preferenc(this);
        // Comparing from the literal keeps a missing extra, which returns null, from throwing.
        // getPrivateAdsData runs only for the exact value adsDialog.
        if ("adsDialog".equals(getIntent().getStringExtra("getAdsData"))) {
            getPrivateAdsData();
        }
    }


    @Override
    public void onBackPressed() {
        if (Constant.isOnline(getApplicationContext())) {
            // The trading screen needs all three: a connection, showpopup stored as 1 (a missing
            // value reads as 0), and a non-null, non-empty list. This activity is not finished on
            // that path.
            if (preferenc.getInt(Constant.showpopup, 0) == 1 && Constant.trandingAppArrayList != null && Constant.trandingAppArrayList.size() > 0) {
                startActivity(new Intent(MainActivity.this, TradingAppActivity.class));
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            } else {
                exitApp();
            }
        } else {
            exitApp();
        }

    }


    @OnClick({R.id.camera, R.id.creation, R.id.gallary})
    public void onViewClicked(View view) {
        // An id outside these three cases does nothing.
        switch (view.getId()) {
            case R.id.camera:
                startActivity(new Intent(this, CameraActivity.class));
                break;
            case R.id.creation:
                startActivity(new Intent(this, MyCollection.class));
                break;
            case R.id.gallary:
                startActivity(new Intent(this, MyImages.class));
                break;
        }

    }

}

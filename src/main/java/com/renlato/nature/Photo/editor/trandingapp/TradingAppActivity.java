/*
 * Shows Constant.trandingAppArrayList in a ListView through an inline ArrayAdapter that fills each
 * row's image and text, and passes the tapped entry's package name to Constant.toGooglePlay. The
 * adapter and the click listener read the same list object, so a tapped position names the entry
 * its row shows.
 */
package com.renlato.nature.Photo.editor.trandingapp;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.activity.BaseActivity;
import com.renlato.nature.Photo.editor.network.Constant;

/**
 * The trending apps of the ads service (Constant.trandingAppArrayList), each with its thumbnail
 * and title; a tap opens the app's store page, back offers to exit.
 */
public class TradingAppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_app);

        ListView appList = (ListView) findViewById(R.id.appList);
        appList.setAdapter(new ArrayAdapter<Apps>(this, R.layout.trading_app_row, Constant.trandingAppArrayList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused instead of being inflated again; its image and title
                // are both overwritten below, so nothing from its earlier entry stays on screen.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.trading_app_row, parent, false);
                Apps app = getItem(position);
                // The thumbnail is a path relative to Constant.halfUrl, which is put in front of
                // it to form the address Glide loads.
                Glide.with(TradingAppActivity.this).load(Constant.halfUrl + app.getThumbnail())
                        .into((ImageView) row.findViewById(R.id.appThumbnail));
                ((TextView) row.findViewById(R.id.appTitle)).setText(app.getTitle());
                return row;
            }
        });
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Constant.toGooglePlay(Constant.trandingAppArrayList.get(position).getPackage_name(), TradingAppActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back runs BaseActivity's exitApp instead of the default finish.
        exitApp();
    }
}

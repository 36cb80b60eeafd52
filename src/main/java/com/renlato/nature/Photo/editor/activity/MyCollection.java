/*
 * Builds the grid once in onCreate from a synchronous folder listing, so files saved later appear
 * only when the screen is created again. The list given to the adapter is the one the click
 * listener reads, so a grid position maps straight to a path.
 */
package com.renlato.nature.Photo.editor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.adapter.ImageAdapter;
import com.renlato.nature.Photo.editor.model.ImageInfo;
import com.renlato.nature.Photo.editor.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * My creations: the JPEGs in the app's folder under external storage, newest first. A tap opens
 * ShareImage for that file.
 */
public class MyCollection extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        GridView gridView = findViewById(R.id.collectionGrid);

        final ArrayList<ImageInfo> images = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; that case ends as an
        // empty grid.
        File[] files = new File(Environment.getExternalStorageDirectory(), Constants.app_name).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Comparing b before a gives descending order: a file modified at 200 sorts
                    // ahead of one modified at 100.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                // Lower-casing lets .JPG or .Jpeg match; every other name is skipped.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpeg") || name.endsWith(".jpg")) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.path = file.getAbsolutePath();
                    images.add(imageInfo);
                }
            }
        }
        // The adapter is still set on the empty list, so the grid is blank under the message.
        if (images.isEmpty()) {
            findViewById(R.id.noCreations).setVisibility(View.VISIBLE);
        }

        ImageAdapter adapter = new ImageAdapter(this, images);
        adapter.setLayoutParams(screenWidth(this));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MyCollection.this, ShareImage.class).putExtra("path", images.get(position).path));
            }
        });
    }
}

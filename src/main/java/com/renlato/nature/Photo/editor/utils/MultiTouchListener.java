package com.renlato.nature.Photo.editor.utils;

import android.view.MotionEvent;
import android.view.View;

// Called members only until issue 3 (cut out) lands.
public class MultiTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}

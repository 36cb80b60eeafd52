package com.renlato.nature.Photo.editor.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on with one finger, and drags and pinch-scales it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The first two fingers, less one that is lifting, in the parent's coordinates, which do
        // not move with the view
        int action = event.getActionMasked();
        int first = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        int second = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() <= 1 ? 2 : 1;
        boolean two = second < event.getPointerCount();
        float[] points = {event.getX(first), event.getY(first),
                two ? event.getX(second) : 0, two ? event.getY(second) : 0};
        view.getMatrix().mapPoints(points);
        float x = two ? (points[0] + points[2]) / 2 : points[0];
        float y = two ? (points[1] + points[3]) / 2 : points[1];
        float span = two ? (float) Math.hypot(points[2] - points[0], points[3] - points[1]) : 0;
        if (action == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (two && lastSpan > 0) {
                view.setScaleX(view.getScaleX() * span / lastSpan);
                view.setScaleY(view.getScaleY() * span / lastSpan);
            }
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}

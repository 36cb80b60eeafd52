// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers.
package com.xiaopo.flying.sticker;

import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * Dragging the icon scales and turns the current sticker about its centre: the scale is the
 * finger's distance from the centre over the distance where it went down, the turn the angle
 * swept around the centre.
 */
public class ZoomIconEvent extends StickerIconEvent {
    @Override
    void onEvent(StickerView view, MotionEvent event) {
        Sticker sticker = view.current;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float[] c = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
            view.downMatrix.mapPoints(c);
            float dx = event.getX() - c[0], dy = event.getY() - c[1];
            float downDx = view.downX - c[0], downDy = view.downY - c[1];
            float scale = (float) (Math.hypot(dx, dy) / Math.hypot(downDx, downDy));
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(downDy, downDx));
            Matrix matrix = sticker.matrix;
            matrix.set(view.downMatrix);
            matrix.postScale(scale, scale, c[0], c[1]);
            matrix.postRotate(angle, c[0], c[1]);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.listener.onStickerZoomFinished(sticker);
        }
    }
}

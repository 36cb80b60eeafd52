// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Mirrors the current sticker left to right when the finger lifts.
 */
public class FlipHorizontallyEvent extends StickerIconEvent {
    @Override
    void onEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.current.flipped = !view.current.flipped;
            view.listener.onStickerFlipped(view.current);
        }
    }
}

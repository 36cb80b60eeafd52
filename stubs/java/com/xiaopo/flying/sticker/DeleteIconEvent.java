// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Removes the current sticker when the finger lifts.
 */
public class DeleteIconEvent extends StickerIconEvent {
    @Override
    void onEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Sticker sticker = view.current;
            StickerView.stickers.remove(sticker);
            view.current = null;
            view.listener.onStickerDeleted(sticker);
        }
    }
}

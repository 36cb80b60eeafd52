// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * What an icon does with the touches that start on it; the view invalidates after each.
 */
public abstract class StickerIconEvent {
    abstract void onEvent(StickerView view, MotionEvent event);
}

// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/**
 * An icon drawn on a corner of the current sticker; a touch on it goes to its event.
 */
public class BitmapStickerIcon {
    // The corner: bit 0 set for the right side, bit 1 for the bottom.
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTTOM = 3;

    final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}

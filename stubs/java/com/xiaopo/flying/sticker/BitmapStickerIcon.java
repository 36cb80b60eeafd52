// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers. Called members only until issue 4 (editor) lands.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTTOM = 3;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
    }
}

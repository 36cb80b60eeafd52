// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers. Called members only until issue 4 (editor) lands.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public static List<Sticker> stickers = new ArrayList<>();
    public static boolean bringToFrontCurrentSticker;

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
    }

    public StickerView setLocked(boolean locked) {
        return this;
    }

    public StickerView setConstrained(boolean constrained) {
        return this;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        return this;
    }

    public void removeAllStickers() {
    }

    public StickerView addSticker(Sticker sticker, int position) {
        return this;
    }

    public void removeUnchangeTextSticker() {
    }

    public Sticker getCurrentSticker() {
        return null;
    }

    public boolean replace(Sticker sticker) {
        return false;
    }
}

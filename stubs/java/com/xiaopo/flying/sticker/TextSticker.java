// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers. Called members only until issue 4 (editor) lands.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public class TextSticker extends Sticker {
    private String text;
    private int textColor;
    private Typeface typeface;

    public TextSticker(Context context) {
    }

    public TextSticker setDrawable(Drawable drawable) {
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public TextSticker setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        return this;
    }

    public TextSticker resizeText() {
        return this;
    }
}

package com.renlato.nature.Photo.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.renlato.nature.Photo.editor.listioner.TouchCallback;
import com.renlato.nature.Photo.editor.view.ShaderView;

// Called members only until issue 3 (cut out) lands.
public class DrawingView extends View {
    public int X, Y;
    public TouchCallback touchCallback;
    private Bitmap bitmap;
    private boolean rectBrush;
    private int offset;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setMODE(int mode) {
    }

    public void enableTouchClear(boolean enable) {
    }

    public void enableInsideCut(boolean enable) {
    }

    public void enableRectBrush(boolean enable) {
        rectBrush = enable;
    }

    public boolean isRectBrushEnable() {
        return rectBrush;
    }

    public void setRadius(int radius) {
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
    }

    public void updateThreshHold() {
    }

    public void setShaderView(ShaderView shaderView) {
    }

    public void undoChange() {
    }

    public void redoChange() {
    }

    public Bitmap getFinalBitmap() {
        return bitmap;
    }
}

/*
 * A plain holder with no logic: each setter stores its value unchanged, and nothing checks ranges
 * or ties the fields to each other.
 */
package com.renlato.nature.Photo.editor.model;

import android.graphics.Bitmap;

/**
 * Where and how a cut-out sticker is placed on the editor: position, size, rotation, bitmap
 * and opacity.
 */
public class ComponentInfo {

    private float POS_X;
    private float POS_Y;
    private int WIDTH;
    private int HEIGHT;
    /**
     * Stored as given; nothing here wraps it into a fixed range of degrees.
     */
    private float ROTATION;
    /**
     * Only the reference is stored, so the caller and this object share one bitmap, and changes to
     * it show through.
     */
    private Bitmap BITMAP;
    private String COLORTYPE;
    private String TYPE;
    /**
     * An int with no range enforced here; the class does not relate it to the bitmap's own alpha.
     */
    private int STC_OPACITY;
    private int STC_COLOR;
    private String FIELD_TWO;

    public float getPOS_X() {
        return POS_X;
    }

    public void setPOS_X(float POS_X) {
        this.POS_X = POS_X;
    }

    public float getPOS_Y() {
        return POS_Y;
    }

    public void setPOS_Y(float POS_Y) {
        this.POS_Y = POS_Y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    public Bitmap getBITMAP() {
        return BITMAP;
    }

    public void setBITMAP(Bitmap BITMAP) {
        this.BITMAP = BITMAP;
    }

    public void setCOLORTYPE(String COLORTYPE) {
        this.COLORTYPE = COLORTYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public int getSTC_OPACITY() {
        return STC_OPACITY;
    }

    public void setSTC_OPACITY(int STC_OPACITY) {
        this.STC_OPACITY = STC_OPACITY;
    }

    public void setSTC_COLOR(int STC_COLOR) {
        this.STC_COLOR = STC_COLOR;
    }

    public void setFIELD_TWO(String FIELD_TWO) {
        this.FIELD_TWO = FIELD_TWO;
    }
}

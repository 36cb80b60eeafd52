/*
 * Supplies the list-backed count, item and id of a grid adapter, leaving each cell's view to a
 * subclass, which uses size, context and layoutInflater.
 */
package com.renlato.nature.Photo.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A grid adapter over a list; subclasses make the cells, each size x size pixels.
 */
public abstract class ImageGenericAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater layoutInflater;
    protected ArrayList<T> arrayList;
    /**
     * Cell edge in pixels. It is 0 until setLayoutParams runs, so callers set it before the grid
     * draws.
     */
    protected int size;

    public ImageGenericAdapter(Context context, ArrayList<T> arrayList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
    }

    public void setLayoutParams(int size) {
        this.size = size;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public T getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

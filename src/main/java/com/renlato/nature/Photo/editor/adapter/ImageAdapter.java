/*
 * Supplies rows for an adapter view. Each row fits one image into a square cell whose side is the
 * base class's size and loads the file at the item's path with Glide, reusing rows through a
 * holder stored in the tag.
 */
package com.renlato.nature.Photo.editor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.model.ImageInfo;

import java.util.ArrayList;

public class ImageAdapter extends ImageGenericAdapter<ImageInfo> {


    public ImageAdapter(Context context, ArrayList<ImageInfo> arrayList) {
        super(context, arrayList);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        ImageAdapter.ViewHolder holder;

        // New rows are inflated and get a holder in their tag; recycled rows reuse that holder and
        // skip findViewById.
        if (convertView == null) {

            v = layoutInflater.inflate(R.layout.image_select_row, null);

            holder = new ImageAdapter.ViewHolder();
            holder.imageView = v.findViewById(R.id.image_view_image_select);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ImageAdapter.ViewHolder) v.getTag();

        }

        // Both sides are set to size, giving square cells.
        holder.imageView.getLayoutParams().width = size;
        holder.imageView.getLayoutParams().height = size;

        // Glide loads asynchronously and, on a reused ImageView, replaces any earlier request for
        // that view.
        Glide.with(context).load(arrayList.get(position).path).into(holder.imageView);

        return v;
    }

    private static class ViewHolder {
        public ImageView imageView;
    }
}

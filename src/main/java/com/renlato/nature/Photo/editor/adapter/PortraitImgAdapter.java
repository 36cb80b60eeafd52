/*
 * Lists background images for the portrait choice as drawable resource IDs and hands the tapped ID
 * to a listener. The owner passes the ID list in, sets the listener with
 * setItemClickCallbackBgImgP before the list is shown, and each bound row both draws its ID with
 * Glide and wires a tap handler that reports that ID.
 */
package com.renlato.nature.Photo.editor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.listioner.OnClickCallbackBackgroundImg;

import java.util.ArrayList;

public class PortraitImgAdapter extends RecyclerView.Adapter<PortraitImgAdapter.ViewHolder> {

    /**
     * Filled in by setItemClickCallbackBgImgP and called from every row's tap handler, so it must
     * be set before the first tap.
     */
    private OnClickCallbackBackgroundImg mClickCallbackBackgroundImg;
    Context context;
    ArrayList<Integer>  arrayList;

    public PortraitImgAdapter(Context context, ArrayList<Integer>  arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.bg_recycle_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The Integer is loaded by Glide as a drawable resource; no transition is run, so reused
        // rows switch images without a fade.
        Glide.with(context)
                .load(arrayList.get(position))
                .dontAnimate()
                .into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The final position captured at bind time picks the entry, so the ID sent matches
                // the image this row shows.
                mClickCallbackBackgroundImg.onClickCallbackBackgroundImg(arrayList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;

        public ViewHolder(@NonNull View v) {
            super(v);
            img = v.findViewById(R.id.recycle_item_img);
        }
    }

    public void setItemClickCallbackBgImgP(OnClickCallbackBackgroundImg callback) {

        mClickCallbackBackgroundImg = callback;
    }
}

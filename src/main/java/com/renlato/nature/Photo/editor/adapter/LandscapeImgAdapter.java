/*
 * Shows background images given as drawable resource IDs in a RecyclerView and reports which one
 * the user taps. The caller builds it with the ID list, registers a listener through
 * setItemClickCallbackBg, then attaches it to a list; each bound row loads its ID with Glide and
 * forwards that same ID to the listener on tap.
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

public class LandscapeImgAdapter extends RecyclerView.Adapter<LandscapeImgAdapter.ViewHolder> {

    /**
     * Receives the tapped resource ID; it is read only when a tap happens, so it has to be
     * registered before the user touches any row.
     */
    private OnClickCallbackBackgroundImg mCallbackBackgroundImg;
    Context context;
    ArrayList<Integer>  arrayList;

    public LandscapeImgAdapter(Context context, ArrayList<Integer>  arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public LandscapeImgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.bg_recycle_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LandscapeImgAdapter.ViewHolder holder, int position) {
        // Glide treats an Integer model as a drawable resource ID; dontAnimate drops the fade-in
        // so a reused row shows its new image at once.
        Glide.with(context)
                .load(arrayList.get(position))
                .dontAnimate()
                .into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks the ID up again with the bound position, so the listener gets the same
                // resource that was drawn in this row.
                mCallbackBackgroundImg.onClickCallbackBackgroundImg(arrayList.get(position));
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

    public void setItemClickCallbackBg(OnClickCallbackBackgroundImg callback) {

        mCallbackBackgroundImg = callback;
    }
}

/*
 * Presents square background choices as a list of drawable resource IDs and passes the chosen ID
 * to a registered listener. Rows come from bg_recycle_item; binding loads the row's ID with Glide
 * and attaches a click handler on the image that sends the same ID out. The listener must be set
 * through setItemClickCallbackBgImg before any row is tapped.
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

public class SquareImgAdapter extends RecyclerView.Adapter<SquareImgAdapter.ViewHodler> {

    /**
     * Typed on Integer because the value handed over is the drawable resource ID from arrayList;
     * the setter accepts a raw type, so that match is kept by the caller.
     */
    private OnClickCallbackBackgroundImg<Integer> mSingleCallbackBgImg;
    Context context;
    ArrayList<Integer>  arrayList;

    int size = 0;

    public SquareImgAdapter(Context context, ArrayList<Integer>  arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void  setLayoutParams(int size){
        this.size = size;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.bg_recycle_item, viewGroup, false);
        return new ViewHodler(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHodler hodler, final int position) {
        // Glide resolves an Integer model as a resource ID; dontAnimate keeps reused rows from
        // fading between their old and new images.
        Glide.with(context)
                .load(arrayList.get(position))
                .dontAnimate()
                .into(hodler.img);

        hodler.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position captured when the row was bound, so a tap on the third row
                // (position 2) sends arrayList.get(2).
                mSingleCallbackBgImg.onClickCallbackBackgroundImg(arrayList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {

        ImageView img;

        public ViewHodler(@NonNull View v) {
            super(v);
            img = v.findViewById(R.id.recycle_item_img);
        }
    }

    public void setItemClickCallbackBgImg(OnClickCallbackBackgroundImg callback) {

        mSingleCallbackBgImg = callback;
    }


}

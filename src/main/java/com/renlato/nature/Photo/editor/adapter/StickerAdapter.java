/*
 * Shows stickers named by file names and, on tap, hands the whole name list, the tapped position,
 * the sticker type and the context to a listener. The type is fixed at construction and picks the
 * asset folder that names are resolved against; each bound row builds an asset URI, loads it with
 * Glide and wires the tap. The listener must be registered with setItemClickCallback before any
 * sticker is tapped.
 */
package com.renlato.nature.Photo.editor.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.listioner.OnClickCallBackEmoji;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    /**
     * Its four type arguments match what a tap sends: the name list, the position, the type string
     * and the context.
     */
    private OnClickCallBackEmoji<ArrayList<String> , Integer,String,Context> mSingleCallbackemoji;
    int size = 0;
    Context context;
    ArrayList<String> emoji;
    /**
     * aseertPath is a field, not a local, so the prefix chosen on one bind is still in place for
     * later binds.
     */
    String type,aseertPath;

    public StickerAdapter(Context context, ArrayList<String> emoji,String type) {
        this.context = context;
        this.emoji = emoji;
        this.type = type;
    }

    public void setLayoutParams(int size) {
        this.size = size;
    }

    @NonNull
    @Override
    public StickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.stikcer_item_list, viewGroup, false);
        return new StickerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerAdapter.ViewHolder holder, int position) {

        // Only the emojis type sets a folder; type never changes after construction, so every bind
        // takes the same branch.
        if (type.equals("emojis")) {
            aseertPath = "file:///android_asset/emojis";
        }

        Glide.with(context)
                .load(Uri.parse(aseertPath+"/"+emoji.get(position)))
                .into(holder.sticker);


        holder.sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the list and index instead of one name, so the listener does the lookup
                // and also knows the type and context.
                mSingleCallbackemoji.onClickCallBackEmoji(emoji,position,type,context);
            }
        });

    }

    @Override
    public int getItemCount() {
        return emoji.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView sticker;

        public ViewHolder(@NonNull View v) {
            super(v);
            sticker = v.findViewById(R.id.sticker);
        }
    }

    public void setItemClickCallback(OnClickCallBackEmoji callback) {
        mSingleCallbackemoji = callback;
    }

}

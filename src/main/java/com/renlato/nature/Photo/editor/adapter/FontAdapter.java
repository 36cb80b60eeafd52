/*
 * Lists font samples in a RecyclerView, with each row's text drawn in the typeface loaded from the
 * asset path held by its fontModel. A tap looks up the row's current position and passes that
 * model's font path, not the typeface, to the listener set through setOnFontClickListener.
 */
package com.renlato.nature.Photo.editor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.model.fontModel;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {

    private ArrayList<fontModel> fontlist;
    private Context context;
    private OnFontClickListener onFontClickListener;


    /**
     * Receives the same asset path that getFontStyle returns, so the caller can load the typeface
     * itself.
     */
    public interface OnFontClickListener {
        void onFontClickListener(String fontStyle);
    }

    public FontAdapter(Context context,ArrayList<fontModel> fontlist)
    {
        this.context = context;
        this.fontlist = fontlist ;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.font_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The typeface is created from assets on every bind, and createFromAsset throws if the
        // path names no font asset.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),fontlist.get(position).getFontStyle());
        holder.fontStyle.setTypeface(typeface);
        holder.fontStyle.setText(fontlist.get(position).getText());

    }

    @Override
    public int getItemCount() {
        return fontlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView fontStyle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fontStyle = itemView.findViewById(R.id.fontStyle);

            // The listener is attached once per holder, not on each bind, so it reads the position
            // at tap time instead of capturing it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Taps that arrive before a listener is set are ignored.
                    if (onFontClickListener != null) {
                        onFontClickListener.onFontClickListener(fontlist.get(position).getFontStyle());
                    }
                }
            });
        }
    }

    // Method to set the click listener
    public void setOnFontClickListener(OnFontClickListener onFontClickListener) {
        // Can be set after rows exist, since holders read this field when tapped.
        this.onFontClickListener = onFontClickListener;
    }
}

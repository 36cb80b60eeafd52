/*
 * Fills a RecyclerView with one preview per color filter. Every row shows the same static bitmap,
 * IndependenceDayBgFragment.bm, tinted by the filter at its position. Tapping a row passes that
 * index to the registered callback and then redraws the whole list.
 */
package com.renlato.nature.Photo.editor.adapter;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.fragment.IndependenceDayBgFragment;
import com.renlato.nature.Photo.editor.listioner.FilterOnclickCallBack;

public class BackgroundFilterAdapter extends RecyclerView.Adapter<BackgroundFilterAdapter.MyViewHolder> {

    Context context;
    /**
     * Its length is the item count, and each position indexes one filter.
     */
    private ColorMatrixColorFilter[] filterlist;
    FilterOnclickCallBack<Integer> listener;

    public BackgroundFilterAdapter(Context context, ColorMatrixColorFilter[] filterlist) {
        this.context = context;
        this.filterlist = filterlist;
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without checking for null.
     */
    public void setItemClickCallback(FilterOnclickCallBack listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_item_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,  int position) {
        // The bitmap is read from the static field at bind time, so each row shows whatever the
        // field holds when that row binds.
        holder.thumbnailView.setImageBitmap(IndependenceDayBgFragment.bm);
        holder.thumbnailView.setColorFilter(filterlist[position]);
        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.FilterOnclickCallBack(position);
                // Rebinding every row after a tap redraws all previews from the shared bitmap.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterlist.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailView;
        RelativeLayout rootview;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.thumbnail_view);
            rootview = itemView.findViewById(R.id.rootview);
        }
    }
}

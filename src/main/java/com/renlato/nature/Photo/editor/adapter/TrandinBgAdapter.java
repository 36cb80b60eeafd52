/*
 * Backs the background picker: the first two rows are fixed actions and every later row is a
 * downloadable background described by the shared Constants.data list. Row 0 restores the editor's
 * saved background bitmap, row 1 asks the listener to open the gallery, and each later row shows a
 * local copy if one is already on external storage or a remote thumbnail with a download overlay.
 * Tapping the overlay downloads the full image into <external storage>/<app_name>/<id>.jpeg; when
 * the download ends, the whole list is rebound so the row now finds the file. A tap on a row with
 * a local copy sends its position and file path to the listener.
 */
package com.renlato.nature.Photo.editor.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.activity.EditorPhoto;
import com.renlato.nature.Photo.editor.listioner.OnClickCallback;
import com.renlato.nature.Photo.editor.network.ConnectivityReceiver;
import com.renlato.nature.Photo.editor.utils.Constants;

import java.io.File;

/**
 * Item count and row content both come from Constants.data, so that list must already hold its two
 * leading entries plus the downloadable ones before the adapter is attached.
 */
public class TrandinBgAdapter extends RecyclerView.Adapter<TrandinBgAdapter.ViewHolder> {

    // define interface member variable
    private OnClickCallback<Integer, String> mSingleCallback;
    /**
     * Holds the Activity passed to the constructor; it is used for Glide, resources and toasts.
     */
    Context context;
    /**
     * Set to the download folder just before each download starts.
     */
    String filePath;
    private static final String TAG = TrandinBgAdapter.class.getSimpleName();

    /**
     * Side length in pixels applied to the thumbnail and the download overlay of downloadable
     * rows; for example 200 makes both 200 by 200.
     */
    int size = 0;
    /**
     * True while no download is running; it is shared by all rows, so only one download can run
     * across the whole list at a time.
     */
    private boolean isDownloadProgress = true;

    public TrandinBgAdapter(Activity context, int size) {
        this.context = context;
        this.size = size;
    }

    public void setLayoutParams(int size) {
        this.size = size;
    }


    @Override
    public int getItemCount() {
        // Counts the two action rows as well, because they occupy indexes 0 and 1 of
        // Constants.data.
        return Constants.data.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Position 0 restores the original background
        if (i == 0) {
            viewHolder.imgDownload.setVisibility(View.GONE);
            // The none icon replaces whatever the inflated layout shows; the size from the field
            // is not applied to this row.
            viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_none));
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Puts back the bitmap the editor kept in tempbackGroundBmp, undoing any
                    // chosen background.
                    EditorPhoto.setBackgroundBitmap(EditorPhoto.tempbackGroundBmp);
                }
            });

        }
        // Position 1 opens the gallery picker
        if (i == 1) {
            viewHolder.imgDownload.setVisibility(View.GONE);
            viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.gallery_images));
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position 1 with an empty path is how the listener tells a gallery request
                    // apart from a downloaded background.
                    mSingleCallback.onClickCallBack(1, "");
                }
            });

        }
        if (i > 1) {
            // Hides the spinner on every bind, so the rebind after a finished or failed download
            // clears the progress shown while it ran.
            viewHolder.downloadProgress.setVisibility(View.GONE);
            String currentUrl = Constants.data.get(i).getThumb();
            // The local copy is named after the entry's id; an entry with id 7 maps to <external
            // storage>/<app_name>/7.jpeg, the same place the download writes to.
            File outputImage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.app_name + File.separator +
                    Constants.data.get(i).getId() + ".jpeg");
            // A local copy means the download overlay is hidden and the saved file is shown
            // instead of the remote thumbnail.
            if (outputImage.exists()) {
                viewHolder.imgDownload.setVisibility(View.GONE);
                // thumbnail(0.1f) first shows a one-tenth size load of the same image; the
                // placeholder covers the wait and the error drawable a failed load.
                Glide
                        .with(context)
                        .load(outputImage.getPath()).thumbnail(0.1f)
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder_gallery).error(R.drawable.place_holder_gallery).dontAnimate().fitCenter()).into(viewHolder.imageView);


            } else {
                // No local copy yet, so the remote thumbnail URL is shown with the download
                // overlay on top.
                viewHolder.imgDownload.setVisibility(View.VISIBLE);
                Glide
                        .with(context)
                        .load(currentUrl).thumbnail(0.1f)
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder_gallery).error(R.drawable.place_holder_gallery).dontAnimate().fitCenter()).into(viewHolder.imageView);
            }

            // Fixes the square size on every bind of a downloadable row, so a change made through
            // setLayoutParams appears on the next rebind.
            viewHolder.imageView.getLayoutParams().height = size;
            viewHolder.imageView.getLayoutParams().width = size;
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.imgDownload.getLayoutParams().height = size;
            viewHolder.imgDownload.getLayoutParams().width = size;

            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Checks for the file again at tap time, so a tap on a row that has not been
                    // downloaded does nothing.
                    File outputImage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.app_name + File.separator +
                            Constants.data.get(i).getId() + ".jpeg");
                    if (outputImage.exists()) {
                        try {
                            // Sends the list position and the local path; any exception thrown by
                            // the listener is only printed.
                            mSingleCallback.onClickCallBack(i, outputImage.getPath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


            viewHolder.imgDownload.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    if (ConnectivityReceiver.isConnected()) {
                        // Clears the flag before starting, so a second overlay tap, even on
                        // another row, shows the wait message until this download ends.
                        if (isDownloadProgress) {
                            isDownloadProgress = false;
                            viewHolder.downloadProgress.setVisibility(View.VISIBLE);
                            // Downloads the full image, while the row itself displays the thumb
                            // URL.
                            String url = Constants.data.get(i).getFull();
                            String fileName = Constants.data.get(i).getId() + ".jpeg";
                            File sd = Environment.getExternalStorageDirectory();
                            File dest = new File(sd.getAbsolutePath() + "/" + Constants.app_name);
                            // Creates <external storage>/<app_name> on first use so the download
                            // has a folder to write into.
                            if (!dest.exists())
                                dest.mkdirs();

                            filePath = dest.getPath();
                            // Hides the overlay right away so the row shows only the spinner while
                            // downloading.
                            viewHolder.imgDownload.setVisibility(View.GONE);
                            downloadBackground(url, filePath, fileName);
                        } else {
                            Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

    }

    public void setItemClickCallback(final OnClickCallback callBack) {
        mSingleCallback = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated from the list's own context, not the stored one, so the row follows the list's
        // theme.
        ViewHolder vh =
                new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.background_image_listrow, viewGroup, false));
        // The view type passed in is the position, because getItemViewType returns it, so each row
        // view takes its position as id.
        vh.itemView.setId(i);
        // Stops the list container from taking focus.
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout imgDownload;
        ImageView imageView;
        LinearLayout layout;
        ProgressBar downloadProgress;

        public ViewHolder(View v) {
            super(v);
            imgDownload = v.findViewById(R.id.imgDownload);
            imageView = v.findViewById(R.id.thumbnail_image);
            layout = v.findViewById(R.id.main);
            downloadProgress = v.findViewById(R.id.downloadProgress);
        }
    }

    public void downloadBackground(String url, String filePath, final String fileName) {
        // Saves the file at filePath/fileName; both outcomes below reset the flag so another
        // download can start.
        AndroidNetworking.download(url, filePath, fileName).build().startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                isDownloadProgress = true;
                // Rebinds every row, so the finished row finds its file, hides the overlay and
                // shows the local image.
                notifyDataSetChanged();
                Log.e(TAG, "onDownloadComplete: " + Constants.path);
            }

            @Override
            public void onError(ANError anError) {
                // Also rebinds after a failure, which clears the spinner and brings the overlay
                // back since no file exists.
                isDownloadProgress = true;
                notifyDataSetChanged();
                Log.e(TAG, "onError: " + anError.getMessage());
                Toast.makeText(context,"Network Error",Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void refreshData() {
        // Rebinds all rows, for example after Constants.data has changed.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a row view is only reused for the same position,
        // and the fixed action rows never receive a downloadable row's layout settings.
        return position;
    }

}

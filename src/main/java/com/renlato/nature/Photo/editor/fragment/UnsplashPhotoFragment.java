/*
 * Shows a four-column grid of photos fetched page by page from a remote JSON photo API, lets the
 * user search it, and puts the chosen picture into the background of the EditorPhoto screen.
 * onCreateView builds the feed and search lists with two leading entries, sets up the adapter and
 * requests page 1. The getAllImage and getSearchImage handlers parse each response, append to
 * those lists and move the result into the shared list Constants.data, after which the adapter is
 * refreshed. isSearchData decides which list the grid shows and which request the scroll listener
 * sends at the end of the grid, while a visible progress bar keeps that listener from sending a
 * second one.
 */
package com.renlato.nature.Photo.editor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.activity.EditorPhoto;
import com.renlato.nature.Photo.editor.adapter.TrandinBgAdapter;
import com.renlato.nature.Photo.editor.listioner.OnClickCallback;
import com.renlato.nature.Photo.editor.model.UnSplashImage;
import com.renlato.nature.Photo.editor.network.ConnectivityReceiver;
import com.renlato.nature.Photo.editor.utils.Constants;
import com.renlato.nature.Photo.editor.utils.Glob;
import com.renlato.nature.Photo.editor.utils.ImageUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own SearchView query listener; onCreateView registers it after the views are found.
 */
public class UnsplashPhotoFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Request code checked in onActivityResult to recognise the gallery pick started by
     * onGalleryBackground.
     */
    private static final int SELECT_PICTURE_FROM_GALLERY_BACKGROUND = 909;
    private GridLayoutManager layoutManager;
    private RecyclerView backgroundtrading;
    private static final String TAG_NUMBER = "number";
    /**
     * Static, so EditorPhoto and other classes can reach the grid state; every onCreateView
     * replaces the two lists with new ones.
     */
    public static TrandinBgAdapter tradingAdapter;
    /**
     * Holds every feed page loaded so far, after the two leading entries; the search list and
     * Constants.data are copied from it.
     */
    public static ArrayList<UnSplashImage> unSplashImages;
    /**
     * Holds the pages of the current query only; a new query resets it to the two leading entries.
     */
    public static ArrayList<UnSplashImage> searchSplashImages;
    private static final String TAG = "TradingPhoto";
    private TextView noInternrt;
    private EditText etInputText;
    private LinearLayout adsLayout;
    /**
     * Its visibility doubles as the busy flag: the scroll listener starts no request while it is
     * visible, and every response handler hides it.
     */
    public static ProgressBar progress_bar;
    private ImageView imgClearText;
    int size;
    private ImageView imgSearch;
    ImageView closeBackgrond;
    private LinearLayout linearLayout5;
    public static SearchView searchView;
    /**
     * The last submitted query, kept so searchPhoto can ask for later pages of the same query.
     */
    String word;
    /**
     * Number of the last requested feed page; onCreateView asks for page 1, and the scroll
     * listener increments before fetching, so the next request is page 2.
     */
    int page = 1;
    int searchpage = 1;
    /**
     * Start as the display size in pixels; onActivityResult overwrites them with the size of the
     * editor's background view.
     */
    float screenWidth, screenHeight;
    /**
     * True while the grid shows search results; it picks between searchPhoto and getPhotos when
     * the user scrolls to the end.
     */
    boolean isSearchData;
    private int orientation, category;

    // The system re-creates the fragment with this one when the editor is restored.
    public UnsplashPhotoFragment() {
    }

    public UnsplashPhotoFragment(int orientation, int category) {
        this.orientation = orientation;
        this.category = category;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tranding_photo, container, false);
        unSplashImages = new ArrayList<>();
        searchSplashImages = new ArrayList<>();
        findViews(view);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Full display size in pixels, read before any view is laid out.
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // The same entry object is added twice so that positions 0 and 1 come before any fetched
        // photos, in Constants.data and at the front of the feed and search lists that replace it.
        // The click callback and the scroll threshold of 3 both rely on this offset.
        UnSplashImage unSplashImage = new UnSplashImage();
        unSplashImage.setFull("");
        Constants.data.add(unSplashImage);
        Constants.data.add(unSplashImage);
        unSplashImages.add(unSplashImage);
        unSplashImages.add(unSplashImage);
        searchSplashImages.addAll(unSplashImages);


        // The adapter must exist before getPhotos, because the response handler refreshes it;
        // offline, only the two leading entries are shown.
        setAdapter();
        if (ConnectivityReceiver.isConnected()) {
            progress_bar.setVisibility(View.VISIBLE);
            getPhotos(1);
        }
        searchView.setOnQueryTextListener(this);
        // Returning false lets the SearchView run its own close handling after the grid is
        // switched back to the feed list.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Constants.data = new ArrayList<>(unSplashImages);
                tradingAdapter.refreshData();
                isSearchData = false;
                return false;
            }
        });
        // Opening the search field shows whatever the last query loaded, or just the two leading
        // entries.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.data = new ArrayList<>(searchSplashImages);
                tradingAdapter.refreshData();
                isSearchData = true;
            }
        });
        hideKeyboard(getActivity());

        return view;


    }

    /**
     * Builds the adapter, sets the column width and layout manager, and attaches the paging
     * listener and the click handling.
     */
    public void setAdapter() {
        tradingAdapter = new TrandinBgAdapter(getActivity(), size);
        backgroundtrading.setHasFixedSize(true);
        // orientationBasedUI sets the item width here because tradingAdapter was just assigned;
        // the manager it creates is then replaced by the one below, which becomes the field the
        // scroll listener reads.
        int orientation = getResources().getConfiguration().orientation;
        orientationBasedUI(orientation);
        layoutManager = new GridLayoutManager(getActivity(), 4);
        backgroundtrading.setLayoutManager(layoutManager);
        backgroundtrading.setAdapter(tradingAdapter);

        backgroundtrading.addOnScrollListener(recyclerViewOnScrollListener);
        // Position 1 opens the gallery picker; any other position treats photoPath as a file on
        // disk, scales it to the screen and shows it as the editor background.
        tradingAdapter.setItemClickCallback(new OnClickCallback<Integer, String>() {
            @Override
            public void onClickCallBack(Integer pos, String photoPath) {

                if (pos == 1) {
                    onGalleryBackground();
                } else {
                    EditorPhoto.layBackground.setVisibility(View.GONE);

                    String imagePath = new File(photoPath).getPath();
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    // The "forcal" extra, 37 when absent, is subtracted from the screen height as
                    // space the background may not use.
                    Bitmap resized = resizeBitmap(bitmap, getActivity().getIntent().getIntExtra("forcal",37));

                    EditorPhoto.backgroundImg.setImageBitmap(resized);

                }


            }
        });
    }

    /**
     * Scales the bitmap to fit the screen width or the screen height minus navibaar, keeping its
     * aspect ratio; small images are scaled up too. On a 1080x1920 screen with navibaar 37, so
     * reqheight 1883: 2000x1000 becomes 1080x540, 800x1800 becomes 836x1883, and 600x900 becomes
     * 1080x1620.
     */
    Bitmap resizeBitmap(Bitmap bitmap, int navibaar) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        float reqwidth = displayMetrics.widthPixels;
        float reqheight = displayMetrics.heightPixels - navibaar;

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float ratio = bitmapWidth/bitmapHeight;
        float inverseRatio = bitmapHeight/bitmapWidth;
        float w, h;

        // Wider than the screen: match the width, height follows the ratio.
        if (bitmapWidth > reqwidth) {
            w = reqwidth;
            h = reqwidth * inverseRatio;

        } else if (bitmapHeight > reqheight) {

            h = reqheight;
            w = reqheight * ratio;

        } else {
            // Fits the screen: images wider than 3:4 fill the width, those taller than 2:3 fill
            // the height, and the rest between them fill the width.
            if (ratio > 0.75f) {
                w = reqwidth;
                h = reqwidth * inverseRatio;
            } else if(inverseRatio > 1.5f) {
                h = reqheight;
                w = reqheight * ratio;
            } else {
                w = reqwidth;
                h = reqwidth * inverseRatio;
            }

        }

        // The float sizes are truncated, so 836.9 becomes 836; filter false means
        // nearest-neighbour scaling.
        return Bitmap.createScaledBitmap(bitmap, (int) w, (int) h, false);
    }

    /**
     * Loads the next page when the last item comes into view, using the grid's child count, item
     * count and first visible position.
     */
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener
            = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView,
                                         int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(final RecyclerView recyclerView,
                               int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
            // Also holds back while a request started by a search submit is still in flight.
            if (progress_bar.getVisibility() != View.VISIBLE)
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount
                        && pastVisiblesItems >= 0) {
                    // With 2 leading entries and 30 photos, showing positions 24 to 31 gives 24 +
                    // 8 >= 32 and a fetch starts; a grid holding only the two leading entries
                    // (count 2) never pages.
                    if (totalItemCount >=3) {
                        progress_bar.setVisibility(View.VISIBLE);
                        if (isSearchData) {
                            searchpage++;
                            searchPhoto(searchpage);
                        } else {
                            page++;
                            getPhotos(page);
                        }
                        Log.e(TAG, "onScrolled: ");
                    }
                }
        }
    };

    /**
     * Binds the views, styles the search field and progress bar, and wires the clear, search and
     * close controls.
     */
    private void findViews(View view) {
        backgroundtrading = view.findViewById(R.id.backgroundtrading);
        linearLayout5 = view.findViewById(R.id.linearLayout5);
        adsLayout = view.findViewById(R.id.adsLayout);
        noInternrt = view.findViewById(R.id.noInternrt);
        etInputText = view.findViewById(R.id.etInputText);
        imgClearText = view.findViewById(R.id.imgClearText);
        imgSearch = view.findViewById(R.id.imgSearch);
        searchView = view.findViewById(R.id.searchView);
        progress_bar = view.findViewById(R.id.progress_bar);
        closeBackgrond = view.findViewById(R.id.closeBackgrond);
        searchView.setFocusable(true);

        // The query hint is wrapped in a font tag so Html.fromHtml renders it white.
        searchView.setQueryHint(Html.fromHtml("<font color = #ffffff>"
                + getResources().getString(R.string.hintSearchMess) + "</font>"));


        // MULTIPLY with white tints the indeterminate spinner's drawable.
        progress_bar.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.white),
                        PorterDuff.Mode.MULTIPLY);
        // Connectivity is checked only here, when the view is created; going online later does not
        // show the grid.
        if (ConnectivityReceiver.isConnected()) {
            noInternrt.setVisibility(View.GONE);
            backgroundtrading.setVisibility(View.VISIBLE);
        } else {
            noInternrt.setVisibility(View.VISIBLE);
            backgroundtrading.setVisibility(View.GONE);
        }
        // Leaves search mode only if it is on, but always empties the text field.
        imgClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSearchData) {
                    Constants.data = new ArrayList<>(unSplashImages);
                    tradingAdapter.refreshData();
                    isSearchData=false;
                    hideKeyboard(getActivity());
                }
                etInputText.setText("");
            }
        });

        // Tapping the text field switches the grid to the search list, as opening the SearchView
        // does.
        etInputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.data = new ArrayList<>(searchSplashImages);
                tradingAdapter.refreshData();
                isSearchData = true;

            }
        });

        // Only the search key of the soft keyboard starts a query; returning true consumes it,
        // other actions return false.
        etInputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(getActivity());
                    if (ConnectivityReceiver.isConnected()) {
                        // Blank or whitespace-only text is ignored, but word keeps the untrimmed
                        // text.
                        if (v.getText().toString().trim().length() > 0) {
                            word = v.getText().toString();

                            // A new query starts from page 1 with only the two leading entries,
                            // because each response is appended to searchSplashImages.
                            searchSplashImages=new ArrayList<>(unSplashImages.subList(0, 2));
                            searchpage = 1;
                            progress_bar.setVisibility(View.VISIBLE);
                            searchPhoto(searchpage);
                        }
                    } else {
                        Toast.makeText(getActivity(), "No Internet Connection!!!.", Toast.LENGTH_SHORT).show();
                    }

                    return true;


                }
                return false;
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        closeBackgrond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorPhoto.layBackground.setVisibility(View.GONE);
                EditorPhoto.txtunsplash.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * Static so any activity can use it; it needs an activity whose window is available.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //Without a focused text field, keep the soft input hidden for the window instead
        if (view != null && view.getWindowToken() != null && EditText.class.isAssignableFrom(view.getClass())) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

    }

    /**
     * The page number is appended to the end of Constants.unSplashImageUrl, so that URL must end
     * with its page parameter; getAllImage handles the response.
     */
    public void getPhotos(int page) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.unSplashImageUrl + page, null, new getAllImage());

    }

    /**
     * The query is URL-encoded, so "blue sky" is sent as "blue%20sky", followed by the page
     * number; getSearchImage handles the response.
     */
    public void searchPhoto(int page) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.unSplashImageSearchUrl + Uri.encode(word) + "&page=" + page, null, new getSearchImage());
    }

    /**
     * Unlike the text field, this path does not trim, so a query of spaces is sent; returning
     * false lets the SearchView do its default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        Log.e(TAG, "onQueryTextSubmit: " + s);
        if (ConnectivityReceiver.isConnected()) {
            if (s.length() > 0) {
                word = s;
                searchSplashImages = new ArrayList<>(unSplashImages.subList(0, 2));
                searchpage = 1;
                progress_bar.setVisibility(View.VISIBLE);
                searchPhoto(searchpage);
            }
        } else {
            Toast.makeText(getActivity(), "No Internet Connection!!!.", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    /**
     * Gives each grid item a quarter of the screen width, for example 270 px on a 1080 px screen,
     * and installs a new four-column manager.
     */
    private void orientationBasedUI(int orientation) {
        final WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        if (tradingAdapter != null) {
            final int width = metrics.widthPixels / 4;
            tradingAdapter.setLayoutParams(width);
        }

        // Set number of grid columns; the field keeps the manager that the scroll listener reads.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        backgroundtrading.setLayoutManager(layoutManager);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationBasedUI(newConfig.orientation);
    }

    /**
     * Asks for any image through a chooser; the result arrives in onActivityResult under request
     * code 909.
     */
    public void onGalleryBackground() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.select_picture)), SELECT_PICTURE_FROM_GALLERY_BACKGROUND);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == SELECT_PICTURE_FROM_GALLERY_BACKGROUND
                && resultCode == Activity.RESULT_OK && imageReturnedIntent != null) {
            // The background view's current size becomes the target size for decoding and
            // cropping.
            screenWidth=EditorPhoto.backgroundImg.getWidth();
            screenHeight=EditorPhoto.backgroundImg.getHeight();
            Uri selectedImageUri = imageReturnedIntent.getData();

            try {
                // Stores a bitmap decoded to the view size and center-cropped as
                // EditorPhoto.backgroundBtmap; if decoding throws, the stored bitmap is left as it
                // was.
                EditorPhoto.backgroundBtmap = Glob.getBitmapFromUri(getContext(), selectedImageUri, screenWidth, screenHeight);
                EditorPhoto.backgroundBtmap = ImageUtils.scaleCenterCrop(EditorPhoto.backgroundBtmap, (int) screenHeight, (int) screenWidth);

            } catch (IOException e) {
                e.printStackTrace();
            }

            // A separate try, so the panel is hidden and the picked image shown even when the crop
            // above failed; the view shows the full-size bitmap, not the cropped one.
            try {
                EditorPhoto.layBackground.setVisibility(View.GONE);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), selectedImageUri);
                EditorPhoto.backgroundImg.setImageBitmap(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses one page of search results into searchSplashImages and puts the grid into search
     * mode.
     */
    public class getSearchImage extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            Log.e(TAG, "onFinish: ");
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Log.e(TAG, "onSuccess: ");
            String response = new String(responseBody);
            try {
                JSONObject jsonobject = new JSONObject(response);

                // optInt gives 0 when a key is missing, which counts as no results.
                int total_pages = jsonobject.optInt("total_pages");
                int total = jsonobject.optInt("total");
                if (total_pages == 0 || total == 0) {
                    // getActivity() is null once the editor is gone, and then nobody sees the toast.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "No Result Found!!!.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    JSONArray result = jsonobject.optJSONArray("results");
                    // Each result must have a urls object, or getJSONObject throws and the rest of
                    // this handler is skipped; the five URL sizes become empty strings when
                    // absent.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject photo = result.getJSONObject(i);
                        String id = photo.optString("id");
                        JSONObject urls = photo.getJSONObject("urls");
                        UnSplashImage unSplashImage = new UnSplashImage();
                        unSplashImage.setId(id);
                        unSplashImage.setRaw(urls.optString("raw"));
                        unSplashImage.setFull(urls.optString("full"));
                        unSplashImage.setRegular(urls.optString("regular"));
                        unSplashImage.setSmall(urls.optString("small"));
                        unSplashImage.setThumb(urls.optString("thumb"));
                        searchSplashImages.add(unSplashImage);
                    }
                }
                // Even with no results, the grid switches to the search list (then only the two
                // leading entries) and search mode stays on.
                progress_bar.setVisibility(View.GONE);
                // The grid gets a copy, so later appends to searchSplashImages are seen only after
                // the next response copies again.
                Constants.data = new ArrayList<>(searchSplashImages);
                tradingAdapter.refreshData();
                isSearchData = true;

                Log.e(TAG, "onSuccess: ");

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Log.e(TAG, "onFailure: " + error.getMessage());
            progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Parses one page of the feed, a bare JSON array of photos, into unSplashImages and
     * Constants.data.
     */
    public class getAllImage extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            Log.e(TAG, "onFinish: ");
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Log.e(TAG, "onSuccess: ");
            String response = new String(responseBody);
            try {
                // Each element needs a urls object, the same as in search results; missing size
                // keys become empty strings.
                JSONArray resultArray = new JSONArray(response);
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject photo = resultArray.getJSONObject(i);
                    String id = photo.optString("id");
                    JSONObject urls = photo.getJSONObject("urls");

                    UnSplashImage unSplashImage = new UnSplashImage();
                    unSplashImage.setId(id);
                    unSplashImage.setRaw(urls.optString("raw"));
                    unSplashImage.setFull(urls.optString("full"));
                    unSplashImage.setRegular(urls.optString("regular"));
                    unSplashImage.setSmall(urls.optString("small"));
                    unSplashImage.setThumb(urls.optString("thumb"));
                    unSplashImages.add(unSplashImage);
                }
                progress_bar.setVisibility(View.GONE);
                // This page's photos (the last of unSplashImages) are appended to Constants.data in
                // place, not replaced by a copy, so the two leading entries stay at the front.
                Constants.data.addAll(unSplashImages.subList(unSplashImages.size() - resultArray.length(), unSplashImages.size()));
                tradingAdapter.notifyDataSetChanged();
                Log.e(TAG, "onSuccess: ");


            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Log.e(TAG, "onFailure: " + error.getMessage());
            progress_bar.setVisibility(View.GONE);
        }
    }
}

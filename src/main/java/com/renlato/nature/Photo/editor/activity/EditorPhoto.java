/*
 * Builds a composed picture from three layers: a background image, the bitmap in Constants.bitmap
 * shown as a movable ResizableStickerView inside txtStkrRel, and text stickers drawn by a
 * StickerView. onCreate binds views, then init wires the layout, panels and filter list, and
 * setupSticker configures the text-sticker layer. Taps on the bottom bar, all handled by
 * onViewClicked, switch the fragment in frameContainerBackground, swap the adapter in filterView
 * and set isBgFilter and isFgFilter. Those two flags then decide whether a tapped filter tints the
 * background, the bordered foreground sticker, or both. Saving draws main_rel into a bitmap,
 * writes it as a JPEG and opens ShareImage after a delay. Most views and bitmaps sit in static
 * fields, with editorPhoto pointing at the current instance.
 */
package com.renlato.nature.Photo.editor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.NativeAdLayout;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.adapter.BackgroundFilterAdapter;
import com.renlato.nature.Photo.editor.adapter.ForegroundFilterAdapter;
import com.renlato.nature.Photo.editor.fragment.ImageStickerFragment;
import com.renlato.nature.Photo.editor.fragment.IndependenceDayBgFragment;
import com.renlato.nature.Photo.editor.fragment.TextStickerFragment;
import com.renlato.nature.Photo.editor.fragment.UnsplashPhotoFragment;
import com.renlato.nature.Photo.editor.listioner.FilterOnclickCallBack;
import com.renlato.nature.Photo.editor.model.ComponentInfo;
import com.renlato.nature.Photo.editor.network.MobileAdsclass;
import com.renlato.nature.Photo.editor.utils.Constants;
import com.renlato.nature.Photo.editor.utils.Glob;
import com.renlato.nature.Photo.editor.utils.ImageUtils;
import com.renlato.nature.Photo.editor.view.ResizableStickerView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * The TouchEventListener methods below have empty bodies. addSticker registers this activity on
 * riv, so touch, scale and rotate events from the foreground sticker arrive here and change
 * nothing.
 */
public class EditorPhoto extends AppCompatActivity implements ResizableStickerView.TouchEventListener {
    private static final String TAG = "EditorPhoto";
    @BindView(R.id.btnBack) ImageView btnBack;
    public static ImageView backgroundImg,btnSave;
    public static RelativeLayout main_rel;
    public static RelativeLayout txtStkrRel;
    public static LinearLayout layBackground;
    public static TextView txtunsplash,txtSticker,imageSticker;
    ImageStickerFragment imageStickerFragment;
    TextStickerFragment textStickerFragment;
    UnsplashPhotoFragment unsplashPhotoFragment;
    IndependenceDayBgFragment independenceDayBgFragment;
    Animation slideUpAnimation;
    /**
     * The TextSticker last built here. setupSticker creates a black placeholder, and the add
     * button in showTextDialog replaces it with the edited text before handing it to
     * stickerView.replace.
     */
    public static TextSticker sticker;
    public static StickerView stickerView;
    /**
     * The text sticker being edited in showTextDialog. Its colour and typeface are copied onto the
     * sticker that replaces it.
     */
    public static TextSticker input;
    /**
     * The foreground ResizableStickerView created by addSticker. Saving hides its border before
     * the capture.
     */
    public static ResizableStickerView riv;
    String color_Type;
    public static EditorPhoto editorPhoto;
    float screenWidth, screenHeight;
    /**
     * tempbackGroundBmp is the bundled starting background decoded in init. finalEditedBitmapImage
     * holds the last capture made by createSaveImage.
     */
    public static Bitmap tempbackGroundBmp, finalEditedBitmapImage;
    /**
     * Holds the same Bitmap reference as Constants.bitmap at the time init runs; addSticker places
     * it in the foreground sticker.
     */
    public static Bitmap smoothEditor;
    @BindView(R.id.noneFilter) ImageView noneFilter;
    /**
     * Created on each save and dismissed in the delayed step of createSaveImage.
     */
    public static ProgressDialog progressDilog;

    @BindView(R.id.filterView)
    RecyclerView filterView;

    @BindView(R.id.frameContainerBackground)
    FrameLayout frameContainerBackground;

    public static FrameLayout frame_ly;
    @BindView(R.id.textFilter)
    TextView textFilter;

    @BindView(R.id.txtOpecity)
    TextView txtOpecity;
    BackgroundFilterAdapter backgroundFilterAdapter;
    ForegroundFilterAdapter filterAdapter;

    /**
     * Placeholder text for new text stickers, used both by setupSticker and by the txtSticker
     * button.
     */
    public static String addTxt = "Double tap to add text";
    /**
     * Output path of the last save. saveImage sets it before writing and resets it to null if the
     * write throws, and createSaveImage reads it 2000 ms later to decide between ShareImage and an
     * error toast. It starts as null.
     */
    public static String filePath;
    /**
     * Together these two flags pick the filter target. isBgFilter true means the background only,
     * whatever isFgFilter holds. isBgFilter false with isFgFilter true means bordered foreground
     * stickers only. Both false means the background and the bordered stickers.
     */
    public boolean isBgFilter = false;
    public boolean isFgFilter = false;
    @BindView(R.id.llfilter)
    LinearLayout llfilter;
    @BindView(R.id.llOpecity)
    LinearLayout llOpecity;
    @BindView(R.id.sizeSeekbar)
    SeekBar sizeSeekbar;
    @BindView(R.id.sizeProgress)
    TextView sizeProgress;
    /**
     * The last bitmap passed to setBackgroundBitmap.
     */
    public static Bitmap backgroundBtmap;
    @BindView(R.id.forground)
    ImageView forground;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.all)
    ImageView all;
    @BindView(R.id.my_toolbar)
    RelativeLayout myToolbar;
    @BindView(R.id.llbottom)
    LinearLayout llbottom;
    @BindView(R.id.category)
    LinearLayout category;
    /**
     * Handed to each fragment constructor in init and to BackgroundCategoryVertical. Nothing in
     * this class changes them after that.
     */
    int backgroundOrientation = 1;
    int backgroundCategory = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, or the @BindView ids would not be
        // found.
        setContentView(R.layout.activity_editor_photo);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        // Static handle on the running editor, replaced by each new instance.
        editorPhoto=this;

        MobileAdsclass.showFullscreenAds(EditorPhoto.this);

        init();

        setupSticker();
        // The StickerView starts with no stickers. The template built in setupSticker is kept in
        // the sticker field and is not added.
        stickerView.removeAllStickers();
    }

    /**
     * Order matters here: backgroundImg must be found before setBackgroundBitmap uses
     * it; main_rel, txtStkrRel and the screen size must be set before addSticker; the fragments
     * must exist before BackgroundCategoryList; the animation must load before
     * startSlideUpAnimation; the adapter must exist before its callback is attached.
     */
    private void init() {
        // These fields are static, so they are filled with findViewById instead of ButterKnife.
        btnSave=findViewById(R.id.btnSave);
        backgroundImg=findViewById(R.id.background_img);
        main_rel=findViewById(R.id.rootRelative);
        txtStkrRel=findViewById(R.id.txt_stkr_rel);
        layBackground=findViewById(R.id.lay_background);
        txtunsplash=findViewById(R.id.txtunsplash);
        txtSticker=findViewById(R.id.txtSticker);
        imageSticker=findViewById(R.id.imageSticker);
        // Start-up highlight: the background-photo label is in colorPrimary, and the filter label
        // is white.
        textFilter.setTextColor(getResources().getColor(R.color.white));
        txtunsplash.setTextColor(getResources().getColor(R.color.colorPrimary));

        stickerView = findViewById(R.id.sticker_view);
        frame_ly = findViewById(R.id.frame_ly);
        // The filter and opacity panels start hidden, so the background panel is what the user
        // sees first.
        llfilter.setVisibility(View.GONE);
        llOpecity.setVisibility(View.GONE);
        txtOpecity.setVisibility(View.GONE);
        textFilter.setTextColor(getResources().getColor(R.color.white));
        txtunsplash.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Until another tab is chosen, a tapped filter applies to the background only.
        isBgFilter = true;

        DisplayMetrics dispMat = new DisplayMetrics();
        // The full display size in pixels, later passed to riv.optimizeScreen.
        getWindowManager().getDefaultDisplay().getMetrics(dispMat);

        screenWidth = dispMat.widthPixels;
        screenHeight = dispMat.heightPixels;
        // A bundled picture is the first background. setBackgroundBitmap shows it and stores it in
        // backgroundBtmap.
        tempbackGroundBmp = BitmapFactory.decodeResource(
                EditorPhoto.this.getResources(), R.drawable.nature_1);
        setBackgroundBitmap(tempbackGroundBmp);
        // The foreground bitmap is taken from Constants.bitmap and becomes the single
        // ResizableStickerView, added once main_rel is laid out, so that it is centred on its size.
        smoothEditor = Constants.bitmap;
        main_rel.post(new Runnable() { public void run() { addSticker(smoothEditor); } });
        // Must run before the setItemClickCallback call below, because it creates
        // backgroundFilterAdapter.
        setBackgroundFilterAdapter();

        // Each panel fragment is created once here. Every later replace call reuses these same
        // instances.
        unsplashPhotoFragment = new UnsplashPhotoFragment(backgroundOrientation,backgroundCategory);
        imageStickerFragment = new ImageStickerFragment(backgroundOrientation,backgroundCategory);
        textStickerFragment = new TextStickerFragment(backgroundOrientation,backgroundCategory);
        independenceDayBgFragment=new IndependenceDayBgFragment(backgroundOrientation,backgroundCategory);

        // The list fragment fills frameContainerBackground at start, matching the highlighted
        // background label.
        BackgroundCategoryList();

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_animation);
        startSlideUpAnimation(layBackground);
        // Filter taps are routed by the flags. For example, tapping position 3 with both flags
        // false sets Glob.filterList[3] on backgroundImg and on every ResizableStickerView in
        // txtStkrRel whose border is visible.
        backgroundFilterAdapter.setItemClickCallback(new FilterOnclickCallBack<Integer>() {
            @Override
            public void FilterOnclickCallBack(Integer position) {
                if (isBgFilter) {

                    // Background-only case: the filter label is also reset to white.
                    backgroundImg.setColorFilter(Glob.filterList[position]);
                    textFilter.setTextColor(getResources().getColor(R.color.white));

                } else {
                    if (isFgFilter) {
                        // A visible border marks a sticker as selected, so only bordered
                        // ResizableStickerViews get the filter. addSticker turns the border on, so
                        // the foreground sticker qualifies until saving hides it.
                        int count = txtStkrRel.getChildCount();
                        for (int i = 0; i < count; i++) {

                            View v = txtStkrRel.getChildAt(i);
                            if (v instanceof ResizableStickerView) {
                                ResizableStickerView resizableSticker = (ResizableStickerView) v;

                                if (resizableSticker.getBorderVisbilty()) {
                                    resizableSticker.setStickerFilter(Glob.filterList[position]);
                                }
                            }
                        }
                    } else {

                        backgroundImg.setColorFilter(Glob.filterList[position]);
                        int count = txtStkrRel.getChildCount();
                        for (int i = 0; i < count; i++) {

                            View v = txtStkrRel.getChildAt(i);
                            if (v instanceof ResizableStickerView) {
                                ResizableStickerView resizableSticker = (ResizableStickerView) v;

                                if (resizableSticker.getBorderVisbilty()) {
                                    resizableSticker.setStickerFilter(Glob.filterList[position]);
                                }
                            }
                        }
                    }
                }
            }
        });


        // Opacity follows the seek bar live. Each change is passed unchanged to setAlphaProg on
        // every bordered ResizableStickerView, and the label shows the same number with a percent
        // sign, for example 40 becomes "40%".
        sizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // getProgress() returns the same value as the progress argument here.
                sizeProgress.setText(String.valueOf(sizeSeekbar.getProgress())+"%");

                int size = txtStkrRel.getChildCount();
                for (int i = 0; i < size; i++) {

                    View v = txtStkrRel.getChildAt(i);
                    if (v instanceof ResizableStickerView) {
                        ResizableStickerView resizableSticker = (ResizableStickerView) v;

                        if (resizableSticker.getBorderVisbilty()) {
                            resizableSticker.setAlphaProg(progress);

                        }
                    }

                }

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });
    }


    /**
     * Needs stickerView, which init sets, so it runs after init. Sets up the corner icons, a white
     * unlocked canvas, the template text sticker and the operation listener.
     */
    private void setupSticker() {

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(drawable, BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        Drawable zoomDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(zoomDrawable, BitmapStickerIcon.RIGHT_BOTTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        Drawable flipDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(flipDrawable, BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        // The delete icon sits at the top left, zoom at the bottom right and horizontal flip at
        // the top right. setIcons replaces the view's icon set with these three.
        stickerView.setIcons(Arrays.asList( deleteIcon, zoomIcon, flipIcon ));

        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // resizeText is called after the text, colour and alignment are set, so it sizes the
        // finished text.
        sticker = new TextSticker(this);
        sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        sticker.setText(addTxt);
        sticker.setTextColor(Color.BLACK);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");

                // Tapping a text sticker opens the text panel, just like the txtSticker button,
                // but adds no new sticker.
                if (sticker instanceof TextSticker) {
                    textFilter.setTextColor(getResources().getColor(R.color.white));
                    txtSticker.setTextColor(getResources().getColor(R.color.colorPrimary));

                    imageSticker.setTextColor(getResources().getColor(R.color.white));
                    txtunsplash.setTextColor(getResources().getColor(R.color.white));
                    llfilter.setVisibility(View.GONE);
                    llOpecity.setVisibility(View.GONE);
                    layBackground.setVisibility(View.GONE);
                    TxtStickerFragmentShow();
                    startSlideUpAnimation(layBackground);
                }

                // Unless the library's bringToFrontCurrentSticker flag is set, the tapped sticker
                // is moved to the end of the shared StickerView.stickers list by removing it and
                // adding it again.
                if (!StickerView.bringToFrontCurrentSticker) {
                    StickerView.stickers.remove(sticker);
                    StickerView.stickers.add(sticker);
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                // Only text stickers open the edit dialog; double taps on other sticker types are
                // just logged.
                if (sticker instanceof TextSticker) {
                    showTextDialog();
                }
            }
        });
    }
    /**
     * Static, so code without a reference to this activity can change the background.
     * backgroundImg must already be set by init.
     */
    public static void setBackgroundBitmap(Bitmap imageBitmap) {

        backgroundImg.setImageBitmap(imageBitmap);
        backgroundBtmap = imageBitmap;


    }

    /**
     * Each of the four panel methods swaps the fragment in frameContainerBackground and records
     * the swap on the back stack. This one shows unsplashPhotoFragment, which was built with the
     * same orientation and category values in init.
     */
    private void BackgroundCategoryVertical(int orientation, int category) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        fragmentTransaction.replace(R.id.frameContainerBackground, unsplashPhotoFragment);

        fragmentTransaction.addToBackStack(null);

        // Commit the transaction
        fragmentTransaction.commit();

    }
    /**
     * Shows the list fragment that is the default background panel, both at start and when the
     * background tab is chosen.
     */
    private void BackgroundCategoryList(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        fragmentTransaction.replace(R.id.frameContainerBackground, independenceDayBgFragment);

        fragmentTransaction.addToBackStack(null);

        // Commit the transaction
        fragmentTransaction.commit();
    }

    /**
     * Shows the image-sticker fragment in the shared panel container.
     */
    private void ImageStickerFragmentShow() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        fragmentTransaction.replace(R.id.frameContainerBackground, imageStickerFragment);

        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();

    }

    /**
     * Shows the text-sticker fragment, used both by the txtSticker button and by a tap on a text
     * sticker.
     */
    private void TxtStickerFragmentShow() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        fragmentTransaction.replace(R.id.frameContainerBackground, textStickerFragment);

        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();

    }

    /**
     * ButterKnife routes every listed id here. Each case highlights its own label in colorPrimary
     * and whitens the others, toggles the panels, and for the tab icons also sets the
     * filter-target flags.
     */
    @OnClick({R.id.noneFilter, R.id.btnBack,R.id.imageSticker,R.id.txtunsplash,R.id.btnSave,R.id.txtOpecity,R.id.all,R.id.forground,R.id
            .background,R.id.textFilter,R.id.txtSticker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            // "All" tab: both flags are cleared, so filters hit the background and the bordered
            // stickers. filterView keeps whichever adapter was set last.
            case R.id.all:
                forground.setImageResource(R.drawable.ic_foreground);
                background.setImageResource(R.drawable.background);
                all.setImageResource(R.drawable.ic_all_select);
                txtOpecity.setVisibility(View.GONE);
                llfilter.setVisibility(View.VISIBLE);
                layBackground.setVisibility(View.GONE);
                txtunsplash.setVisibility(View.GONE);
                llOpecity.setVisibility(View.GONE);
                txtSticker.setVisibility(View.GONE);
                imageSticker.setVisibility(View.GONE);
                textFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
                isBgFilter = false;
                isFgFilter = false;
                break;
            // Foreground tab: a fresh ForegroundFilterAdapter replaces the list, so a new callback
            // must be attached to it. The flags are set so filters reach bordered stickers only,
            // and the opacity label appears.
            case R.id.forground:
                forground.setImageResource(R.drawable.ic_foreground_select);
                background.setImageResource(R.drawable.background);
                all.setImageResource(R.drawable.ic_all);
                setForegroundFilterAdapter();

                // This must come after setForegroundFilterAdapter, which replaces filterAdapter
                // with an adapter that has no callback.
                filterAdapter.setItemClickCallback(new FilterOnclickCallBack<Integer>() {
                    @Override
                    public void FilterOnclickCallBack(Integer position) {
                        if (isBgFilter) {

                            backgroundImg.setColorFilter(Glob.filterList[position]);
                            textFilter.setTextColor(getResources().getColor(R.color.white));

                        } else {
                            if (isFgFilter) {
                                int count = txtStkrRel.getChildCount();
                                for (int i = 0; i < count; i++) {

                                    View v = txtStkrRel.getChildAt(i);
                                    if (v instanceof ResizableStickerView) {
                                        ResizableStickerView resizableSticker = (ResizableStickerView) v;

                                        if (resizableSticker.getBorderVisbilty()) {
                                            resizableSticker.setStickerFilter(Glob.filterList[position]);
                                        }

                                    }
                                }
                            } else {

                                backgroundImg.setColorFilter(Glob.filterList[position]);

                                int count = txtStkrRel.getChildCount();
                                for (int i = 0; i < count; i++) {

                                    View v = txtStkrRel.getChildAt(i);
                                    if (v instanceof ResizableStickerView) {
                                        ResizableStickerView resizableSticker = (ResizableStickerView) v;

                                        if (resizableSticker.getBorderVisbilty()) {
                                            resizableSticker.setStickerFilter(Glob.filterList[position]);
                                        }

                                    }
                                }
                            }
                        }
                    }
                });
                txtOpecity.setVisibility(View.VISIBLE);
                layBackground.setVisibility(View.GONE);
                txtunsplash.setVisibility(View.GONE);
                txtSticker.setVisibility(View.GONE);
                imageSticker.setVisibility(View.GONE);
                llfilter.setVisibility(View.VISIBLE);
                textFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtOpecity.setTextColor(getResources().getColor(R.color.white));
                isBgFilter = false;
                isFgFilter = true;
                break;

            // Applies entry 0 of Glob.filterList to the background and, through noneStickerFilter,
            // to every bordered sticker, whatever the flags hold.
            case R.id.noneFilter:

                backgroundImg.setColorFilter(Glob.filterList[0]);
                noneStickerFilter();
                break;
            // Background tab: the adapter and its callback are rebuilt and isBgFilter is set.
            // isFgFilter is left as it was, which makes no difference because isBgFilter is
            // checked first.
            case R.id.background:
                forground.setImageResource(R.drawable.ic_foreground);
                background.setImageResource(R.drawable.background_select);
                all.setImageResource(R.drawable.ic_all);
                setBackgroundFilterAdapter();

                backgroundFilterAdapter.setItemClickCallback(new FilterOnclickCallBack<Integer>() {
                    @Override
                    public void FilterOnclickCallBack(Integer position) {
                        if (isBgFilter) {

                            backgroundImg.setColorFilter(Glob.filterList[position]);
                            textFilter.setTextColor(getResources().getColor(R.color.white));

                        } else {
                            if (isFgFilter) {
                                int count = txtStkrRel.getChildCount();
                                for (int i = 0; i < count; i++) {

                                    View v = txtStkrRel.getChildAt(i);
                                    if (v instanceof ResizableStickerView) {
                                        ResizableStickerView resizableSticker = (ResizableStickerView) v;

                                        if (resizableSticker.getBorderVisbilty()) {
                                            resizableSticker.setStickerFilter(Glob.filterList[position]);
                                        }
                                    }
                                }
                            } else {

                                backgroundImg.setColorFilter(Glob.filterList[position]);
                                int count = txtStkrRel.getChildCount();
                                for (int i = 0; i < count; i++) {

                                    View v = txtStkrRel.getChildAt(i);
                                    if (v instanceof ResizableStickerView) {
                                        ResizableStickerView resizableSticker = (ResizableStickerView) v;
                                        if (resizableSticker.getBorderVisbilty()) {
                                            resizableSticker.setStickerFilter(Glob.filterList[position]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                llfilter.setVisibility(View.GONE);
                txtunsplash.setVisibility(View.VISIBLE);
                llOpecity.setVisibility(View.GONE);
                txtOpecity.setVisibility(View.GONE);
                txtSticker.setVisibility(View.VISIBLE);
                imageSticker.setVisibility(View.VISIBLE);
                textFilter.setTextColor(getResources().getColor(R.color.white));
                txtSticker.setTextColor(getResources().getColor(R.color.white));
                imageSticker.setTextColor(getResources().getColor(R.color.white));
                txtunsplash.setTextColor(getResources().getColor(R.color.colorPrimary));
                isBgFilter = true;
                BackgroundCategoryList();
                startSlideUpAnimation(layBackground);

                break;

            // Shows the filter list without changing the adapter or the flags, so taps keep their
            // current target.
            case R.id.textFilter:
                textFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtunsplash.setTextColor(getResources().getColor(R.color.white));
                txtOpecity.setTextColor(getResources().getColor(R.color.white));
                txtSticker.setTextColor(getResources().getColor(R.color.white));
                imageSticker.setTextColor(getResources().getColor(R.color.white));
                llfilter.setVisibility(View.VISIBLE);
                llOpecity.setVisibility(View.GONE);
                layBackground.setVisibility(View.GONE);
                break;

            // Shows the opacity seek bar panel in place of the filter list.
            case R.id.txtOpecity:
                llOpecity.setVisibility(View.VISIBLE);
                llfilter.setVisibility(View.GONE);
                textFilter.setTextColor(getResources().getColor(R.color.white));
                txtOpecity.setTextColor(getResources().getColor(R.color.colorPrimary));
                layBackground.setVisibility(View.GONE);
                break;

            // Highlights the background icon and shows the photo-list fragment. The flags and the
            // filter adapter are left unchanged.
            case R.id.txtunsplash:
                forground.setImageResource(R.drawable.ic_foreground);
                background.setImageResource(R.drawable.background_select);
                all.setImageResource(R.drawable.ic_all);

                llfilter.setVisibility(View.GONE);
                txtOpecity.setVisibility(View.GONE);
                txtunsplash.setVisibility(View.VISIBLE);
                layBackground.setVisibility(View.VISIBLE);
                textFilter.setTextColor(getResources().getColor(R.color.white));
                txtSticker.setTextColor(getResources().getColor(R.color.white));
                imageSticker.setTextColor(getResources().getColor(R.color.white));
                txtunsplash.setTextColor(getResources().getColor(R.color.colorPrimary));
                BackgroundCategoryVertical(backgroundOrientation, backgroundCategory);
                startSlideUpAnimation(layBackground);

                break;
            case R.id.btnSave:

                // Blocks a second save while one is pending. The delayed step in createSaveImage
                // makes the button clickable again.
                btnSave.setClickable(false);
                progressDilog = new ProgressDialog(this);
                progressDilog.setMessage("Loading...");
                progressDilog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDilog.show();

                // Prepares the canvas before capture: the riv border is hidden so it is not drawn
                // into the picture, and the stickers are locked while the save runs.
                stickerView.removeUnchangeTextSticker();
                riv.setBorderVisibility(false);
                stickerView.setLocked(true);
                createSaveImage();
                break;

            case R.id.imageSticker:
                textFilter.setTextColor(getResources().getColor(R.color.white));
                txtSticker.setTextColor(getResources().getColor(R.color.white));
                imageSticker.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtunsplash.setTextColor(getResources().getColor(R.color.white));
                llfilter.setVisibility(View.GONE);
                llOpecity.setVisibility(View.GONE);
                layBackground.setVisibility(View.VISIBLE);
                ImageStickerFragmentShow();
                startSlideUpAnimation(layBackground);
                break;
            // Opens the text panel and adds a new white placeholder text sticker. The canvas is
            // unlocked first so the new sticker can be moved.
            case R.id.txtSticker:
                textFilter.setTextColor(getResources().getColor(R.color.white));
                txtSticker.setTextColor(getResources().getColor(R.color.colorPrimary));
                imageSticker.setTextColor(getResources().getColor(R.color.white));
                txtunsplash.setTextColor(getResources().getColor(R.color.white));
                llfilter.setVisibility(View.GONE);
                llOpecity.setVisibility(View.GONE);
                layBackground.setVisibility(View.GONE);
                TxtStickerFragmentShow();
                startSlideUpAnimation(layBackground);
                stickerView.setLocked(false);
                stickerView.addSticker(new TextSticker(getApplicationContext())
                        .setText(addTxt)
                        .setTextColor(Color.WHITE)
                        .setTextAlign(Layout.Alignment.ALIGN_CENTER)
                        .resizeText(), 2);

                stickerView.setId(0);

                break;
        }
    }

    /**
     * All TouchEventListener callbacks from here to the end of the listener group are empty.
     */
    @Override
    public void onTouchDown(View v) {

    }

    @Override
    public void onTouchUp(View v) {

    }

    @Override
    public void onTouchMove(View v) {

    }

    @Override
    public void onEdit(View v, Uri imageUri) {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onScaleUp(View v) {

    }

    @Override
    public void onScaleDown(View v) {

    }

    @Override
    public void onScaleMove(View v) {

    }

    @Override
    public void onRotateUp(View v) {

    }

    @Override
    public void onRotateDown(View v) {

    }

    @Override
    public void onRotateMove(View v) {
    }

    /**
     * Centres a 140 dp square on main_rel: the 70 dp offset is half of the 140 dp size. Runs after
     * main_rel's first layout pass, so its size is known. Opacity starts at 255, fully opaque.
     */
    private void addSticker(Bitmap addBitmap) {
        // For example, if main_rel is 1080 px wide and dpToPx gives 210 for 70 dp and 420 for 140
        // dp, then X = 540 - 210 = 330 and the square spans 330 to 750, centred on 540. Integer
        // division drops any odd pixel.
        ComponentInfo componentInfo = new ComponentInfo();

        componentInfo.setPOS_X((main_rel.getWidth() / 2) - ImageUtils.dpToPx(this, 70));
        componentInfo.setPOS_Y((main_rel.getHeight() / 2) - ImageUtils.dpToPx(this, 70));
        componentInfo.setWIDTH(ImageUtils.dpToPx(this, 140));
        componentInfo.setHEIGHT(ImageUtils.dpToPx(this, 140));

        componentInfo.setROTATION(0);
        componentInfo.setBITMAP(addBitmap);
        componentInfo.setCOLORTYPE(color_Type);
        componentInfo.setTYPE("STICKER");
        componentInfo.setSTC_OPACITY(255);
        componentInfo.setSTC_COLOR(0);
        componentInfo.setFIELD_TWO("0,0");

        riv = new ResizableStickerView(this);
        riv.optimizeScreen(screenWidth, screenHeight);
        riv.setMainLayoutWH(main_rel.getWidth(), main_rel.getHeight());
        riv.setCutComponentInfo(componentInfo);
        // generateViewId gives the sticker an id that no other generated view shares.
        riv.setId(View.generateViewId());

        // After it is added to txtStkrRel with its border visible, the filter and opacity loops
        // treat this sticker as selected.
        txtStkrRel.addView(riv);
        riv.setOnTouchCallbackListener(this);
        riv.setBorderVisibility(true);
    }

    /**
     * Plays slideUpAnimation on layBackground and makes it visible; every caller here passes
     * layBackground as v. The same Animation object is restarted on each call.
     */
    public void startSlideUpAnimation(View v)
    {

        layBackground.startAnimation(slideUpAnimation);
        layBackground.setVisibility(View.VISIBLE);
    }
    /**
     * The file is written synchronously on the UI thread. ShareImage then opens 2000 ms later, and
     * filePath is already set by then, or null when the write failed. The spinner is dismissed and
     * the save button and stickers are unlocked only in that delayed step.
     */
    private void createSaveImage(){

        // Captures main_rel with everything it contains in the layout, after btnSave has hidden
        // the riv border and locked the stickers.
        finalEditedBitmapImage = getMainFrameBitmap(main_rel);

        //Save image create
        saveImage(finalEditedBitmapImage);
        // A Handler created without a Looper posts to the current thread's looper, which is the UI
        // thread here.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // A failed write leaves nothing to share, so the editor stays and says so.
                if (filePath != null) {
                    Intent intent_finalimage = new Intent(EditorPhoto.this, ShareImage.class);
                    intent_finalimage.putExtra("keyEditor", "Editor");
                    startActivity(intent_finalimage);
                } else {
                    Toast.makeText(getApplicationContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
                }
                progressDilog.dismiss();
                // The save's lock is lifted, so the user can edit and save again.
                btnSave.setClickable(true);
                stickerView.setLocked(false);
            }
        }, 2000);

    }

    /**
     * Needs a laid-out view: createBitmap throws IllegalArgumentException when the width or height
     * is 0. draw paints the view and its children onto the canvas, and the result then goes
     * through Glob.imageBitmap.
     */
    private Bitmap getMainFrameBitmap(View v) {

        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return Glob.imageBitmap(bitmap);
    }

    /**
     * Each call builds a new adapter and a horizontal layout manager. The previous adapter and its
     * callback drop out of filterView, so the caller must attach a new callback.
     */
    private void setForegroundFilterAdapter() {
        filterAdapter = new ForegroundFilterAdapter(this, Glob.filterList);
        filterView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterView.setAdapter(filterAdapter);
    }

    /**
     * Same replacement as the foreground version, but for the background adapter. init and the
     * background tab both attach a callback right after it.
     */
    private void setBackgroundFilterAdapter() {

        backgroundFilterAdapter = new BackgroundFilterAdapter(this, Glob.filterList);
        filterView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterView.setAdapter(backgroundFilterAdapter);
    }

    /**
     * Resets only the bordered ResizableStickerViews to entry 0 of Glob.filterList; other children
     * of txtStkrRel are skipped.
     */
    public void noneStickerFilter() {
        int size = txtStkrRel.getChildCount();
        for (int i = 0; i < size; i++) {

            View v = txtStkrRel.getChildAt(i);
            if (v instanceof ResizableStickerView) {
                ResizableStickerView resizableSticker = (ResizableStickerView) v;

                if (resizableSticker.getBorderVisbilty()) {
                    resizableSticker.setStickerFilter(Glob.filterList[0]);
                }
            }
        }
    }

    /**
     * Writes to a folder named by Constants.app_name in the external storage root. mkdirs' result
     * is not checked, so a missing folder shows up as an exception when the stream is opened.
     */
    private void saveImage(Bitmap finalBitmap) {

        Log.v("TAG", "saveImageInCache is called");
        File myDir = Environment.getExternalStorageDirectory();
        File creteDirectory = new File(myDir.getAbsolutePath() + "/"+Constants.app_name);
        creteDirectory.mkdirs();

        // The name has one-second resolution, so two saves within the same second get the same
        // file name, and FileOutputStream overwrites the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = timeStamp + ".jpeg";
        File file = new File(creteDirectory, fname);

        String myUri = "file://" + myDir.getAbsolutePath() +"/"+Constants.app_name+ "/" + fname;
        // Set before the write, and cleared when the write throws.
        filePath = myDir.getAbsolutePath() + "/"+Constants.app_name + "/" + fname;
        Log.d("cache uri=", myUri);
        // try-with-resources closes the stream on both success and failure. Any exception from
        // opening, compressing or the broadcast ends in the catch block.
        try (FileOutputStream out = new FileOutputStream(file)) {

            // JPEG at quality 100 with no alpha channel, so any transparent area of the capture is
            // not kept as transparency.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            // Asks the media scanner to index the new file so gallery apps can find it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (Exception e) {
            e.printStackTrace();
            filePath = null;
        }

    }

    //dialog for add dialog
    public void showTextDialog()
    {
        final Dialog dialog=new Dialog(EditorPhoto.this);
        dialog.setContentView(R.layout.add_text_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog can't be dismissed by back or an outside tap, so only the cancel and add
        // buttons close it.
        dialog.setCancelable(false);

        NativeAdLayout adContainer = dialog.findViewById(R.id.native_ad_container);
        MobileAdsclass.loadFacebookNativeAds(EditorPhoto.this,adContainer);

        // Focus and the keyboard request run once the dialog is shown. By then add_txt already
        // holds the dialog's field, assigned below before show().
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                TextStickerFragment.add_txt.requestFocus();
                TextStickerFragment.add_txt.setFocusable(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(TextStickerFragment.add_txt, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // The dialog's views are stored in TextStickerFragment's static fields, replacing whatever
        // they held. The listeners below and the fragment then refer to these views.
        TextStickerFragment.add_txt=dialog.findViewById(R.id.add_txt);
        TextStickerFragment.cancel_btn=dialog.findViewById(R.id.cancel_btn);
        TextStickerFragment.add_btn=dialog.findViewById(R.id.add_btn);

        input=(TextSticker) stickerView.getCurrentSticker();
        // The field starts with the current sticker's text, and the cursor is placed after its
        // last character.
        TextStickerFragment.add_txt.setText(input.getText());
        TextStickerFragment.add_txt.setSelection(TextStickerFragment.add_txt.getText().toString().length());
        TextStickerFragment.add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text is refused with a toast, and the dialog stays open.
                if (TextStickerFragment.add_txt.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"Enter text", Toast.LENGTH_SHORT).show();
                }
                else{

                    // A new sticker replaces the edited one instead of changing it in place. Only
                    // the text, colour and typeface carry over, and alignment is reset to centre.
                    // replace swaps it in for the current sticker, and invalidate redraws the
                    // canvas.
                    TextStickerFragment.enterTxt=TextStickerFragment.add_txt.getText().toString();
                    sticker = new TextSticker(EditorPhoto.this);
                    sticker.setDrawable(ContextCompat.getDrawable(EditorPhoto.this, R.drawable.sticker_transparent_background));
                    sticker.setText(TextStickerFragment.enterTxt);
                    sticker.setTextColor(input.getTextColor());
                    sticker.setTypeface(input.getTypeface());
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    stickerView.replace(sticker);
                    stickerView.invalidate();
                    dialog.dismiss();

                }

            }
        });
        // Asks for the soft keyboard to be visible when the dialog window gets focus, alongside
        // the showSoftInput call in onShow.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        // Attached after show(), but still before any tap can reach the button.
        TextStickerFragment.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
    /**
     * super.onBackPressed pops a fragment transaction if the back stack has one, and finish()
     * follows anyway. One press, or a tap on btnBack, therefore leaves the editor.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
}

/*
 * Runs the cut-out screen. Once the layout is measured, it places the shared source bitmap from
 * Constants.bitmap in a DrawingView backed by a ShaderView. Each toolbar tap goes through
 * onViewClicked, which sets the tool icons, shows only that tool's seek bar panel and calls
 * setMODE on the drawing view. The seek bars feed radius, threshold, offset and blur strength into
 * that view. Restore rebuilds the views from Constants.bitmap, and Save writes the final bitmap
 * back there before opening EditorPhoto.
 */
package com.renlato.nature.Photo.editor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.listioner.TouchCallback;
import com.renlato.nature.Photo.editor.network.MobileAdsclass;
import com.renlato.nature.Photo.editor.utils.Constants;
import com.renlato.nature.Photo.editor.utils.DrawingView;
import com.renlato.nature.Photo.editor.utils.Glob;
import com.renlato.nature.Photo.editor.utils.ImageUtils;
import com.renlato.nature.Photo.editor.utils.MultiTouchListener;
import com.renlato.nature.Photo.editor.view.ShaderView;
import com.google.android.gms.ads.AdSize;

/**
 * Fields marked with BindView are filled by ButterKnife.bind in onCreate, so they are null until
 * that call has run.
 */
public class CutPhoto extends BaseActivity {

    @BindView(R.id.offset_seekbar)
    SeekBar offsetSeekbar;
    @BindView(R.id.zoom)
    ImageView zoom;
    @BindView(R.id.autoSelect)
    ImageView autoSelect;
    @BindView(R.id.extractSelect)
    ImageView extractSelect;
    @BindView(R.id.eraser)
    ImageView eraser;
    @BindView(R.id.smooth)
    ImageView smooth;
    @BindView(R.id.restore)
    ImageView restore;
    @BindView(R.id.txt_threshold)
    TextView txtThreshold;
    @BindView(R.id.threshold_seekbar)
    SeekBar thresholdSeekbar;
    @BindView(R.id.offset_seekbar1)
    SeekBar offsetSeekbar1;
    @BindView(R.id.my_toolbar)
    RelativeLayout myToolbar;
    @BindView(R.id.txt_offset)
    TextView txtOffset;
    @BindView(R.id.txt_offset1)
    TextView txtOffset1;
    @BindView(R.id.txt_radius)
    TextView txtRadius;
    @BindView(R.id.radius_seekbar)
    SeekBar radiusSeekbar;
    @BindView(R.id.lay_threshold_seek)
    LinearLayout layThresholdSeek;
    @BindView(R.id.lay_offset_seek)
    LinearLayout layOffsetSeek;
    @BindView(R.id.btnSave)
    ImageView btnSave;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.bottmlayer)
    RelativeLayout bottmlayer;
    @BindView(R.id.smoothOffset)
    TextView smoothOffset;
    @BindView(R.id.smooth_seekbar)
    SeekBar smoothSeekbar;
    /**
     * Set in findView to the same object as Constants.bitmap; it is a reference, not a copy.
     */
    Bitmap tempBitmap;
    @BindView(R.id.llextract)
    LinearLayout llextract;
    @BindView(R.id.llsmooth)
    LinearLayout llsmooth;
    @BindView(R.id.extractOffset)
    TextView extractOffset;
    @BindView(R.id.extract_seekbar)
    SeekBar extractSeekbar;
    @BindView(R.id.redo)
    ImageView redo;
    @BindView(R.id.undo)
    ImageView undo;
    @BindView(R.id.changeBg)
    ImageView changeBg;
    /**
     * Replaced on every import: importImageFromBitmap removes the previous one from
     * main_rel_parent before adding a new one, so repeated imports do not stack shader views.
     */
    private ShaderView mPaintView;
    /**
     * Cycled in array order by changeBG; bgIndex is the entry that the next tap will apply to
     * mainRel.
     */
    int[] changeBgArray = {R.drawable.tbg1,R.drawable.tbg,R.drawable.tbg2,R.drawable.tbg3,R.drawable.tgb4,R.drawable.tbg5 };
    int bgIndex=0;
    @BindView(R.id.main_rel)
    RelativeLayout mainRel;
    @BindView(R.id.main_rel_parent)
    RelativeLayout mainRelParent;
    @BindView(R.id.cutOutSide)
    ImageView cutOutSide;
    @BindView(R.id.cutInSide)
    ImageView cutInSide;
    @BindView(R.id.rootRelative)
    FrameLayout rootRelative;
    @BindView(R.id.eraserCut)
    ImageView eraserCut;
    /**
     * Becomes true the first time the extract tool is chosen, and nothing in this class sets it
     * back to false.
     */
    Boolean extractBoolean = false;
    private static final String TAG = "CutPhoto";
    @BindView(R.id.adsLayout)
    LinearLayout adsLayout;
    @BindView(R.id.drawingview)
    DrawingView drawingView;
    public static boolean inPNG = false;
    /**
     * Loaded through Glob from the tbg drawable inside the posted runnable in findView, so it
     * stays null until the first layout pass has run.
     */
    public static Bitmap bgCircleBit;
    /**
     * Holds the sharp cut captured when a smooth-slider drag ends, before any blur is applied to
     * it.
     */
    public static Bitmap smoothBitmap;

    public static CutPhoto cutPhoto;
    /**
     * A second drawing view created on each import and added to mainRel beneath drawingView; it is
     * set to mode 5, cannot be cleared by touch, and stays GONE in every tool case.
     */
    private DrawingView dv1;
    public static Bitmap smoothTrim;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The full-screen flag is set before setContentView so the first layout already fills the
        // whole screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cut_photo);
        // bind has to run before findView, which sets listeners on the bound seek bars and posts
        // work to mainRel.
        ButterKnife.bind(this);
        // Keeps the most recently created instance in a static field, until it is destroyed.
        cutPhoto=this;

        adsLayout = findViewById(R.id.adsLayout);

        adsLayout.setVisibility(View.VISIBLE);
        // A banner is loaded into adsLayout, and a full-screen ad is requested each time this
        // screen is created.
        MobileAdsclass.loadGoogleBannerAd(this, adsLayout, AdSize.BANNER);
        MobileAdsclass.showFullscreenAds(this);

        findView();
    }

    /**
     * Wires the seek bars and defers the image import to mainRel.post. importImageFromBitmap sizes
     * the bitmap to mainRel's width and height, which stay zero until the view has been laid out.
     */
    private void findView() {
        tempBitmap = Constants.bitmap;
        offsetSeekbar1 = findViewById(R.id.offset_seekbar1);
        // offset_seekbar1 and offset_seekbar share one listener, so either slider sets the same
        // offset on the drawing view.
        offsetSeekbar1.setOnSeekBarChangeListener(mSeekBarListener);
        offsetSeekbar = findViewById(R.id.offset_seekbar);
        offsetSeekbar.setOnSeekBarChangeListener(mSeekBarListener);
        mainRel.post(new Runnable() {
            @Override
            public void run() {
                drawingView.X = 100;
                drawingView.Y = 100;

                // Runs inside the posted runnable, after layout, like the import on the next line.
                bgCircleBit = Glob.getBgCircleBit(CutPhoto.this, R.drawable.tbg);
                importImageFromBitmap(Constants.bitmap);

                // These calls run after importImageFromBitmap has replaced drawingView, so they
                // act on the new view rather than the one bound from the layout. Mode 2 and the
                // visible threshold panel match the auto-select tool.
                drawingView.enableTouchClear(true);
                mainRel.setOnTouchListener(null);
                drawingView.setMODE(2);
                drawingView.invalidate();
                layThresholdSeek.setVisibility(View.VISIBLE);

                // Hide the bottom bar while touching the image, show it again on release
                drawingView.touchCallback = new TouchCallback() {
                    @Override
                    public void toTouchEvent() {
                        slideDownBottomView(bottmlayer);
                    }

                    @Override
                    public void toTouchUpEvent() {
                        slideUpBottomView(bottmlayer);
                    }
                };
            }
        });

        radiusSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The radius is progress plus 10, so it never falls below 10. The progress of 18
                // set on import gives a radius of 28.
                drawingView.setRadius(seekBar.getProgress() + 10);
                drawingView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        thresholdSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The threshold is applied only when a drag ends, not on every step. A programmatic
            // setProgress, such as the 20 set on import, never reaches this callback. A drag that
            // stops at 20 sets a threshold of 30 and then calls updateThreshHold.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (drawingView != null) {
                    drawingView.setThreshold(seekBar.getProgress() + 10);
                    drawingView.updateThreshHold();
                }
            }
        });

        extractSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to an offset centred on 300: progress 300 gives 0, and progress
                // 500 gives 200.
                drawingView.setOffset(progress - 300);
                drawingView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void hideThresholdSeek() {
        layThresholdSeek.setVisibility(View.GONE);
    }

    /**
     * Applies progress minus 300 as the offset on every change, so the 500 set on import gives
     * 200. The eraser case reverses this mapping when it syncs the slider.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            drawingView.setOffset(i - 300);
            drawingView.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };


    /**
     * Builds a fresh pair of drawing views and a fresh ShaderView for bitmap, then swaps them into
     * mainRel in place of whatever an earlier import left there. It is called once after layout
     * and again from Restore. It needs mainRel already measured. It does not set touchCallback on
     * the new view, so callers that need that callback have to copy it across.
     */
    private void importImageFromBitmap(Bitmap bitmap) {
        // Asign source bitmap
        drawingView = new DrawingView(this);
        dv1 = new DrawingView(this);
        // The bitmap is resized to mainRel's current size, which is why this method must not run
        // before layout.
        drawingView.setImageBitmap(ImageUtils.resizeBitmap(bitmap, mainRel.getWidth(), mainRel.getHeight()));
        drawingView.enableTouchClear(true);
        mainRel.setOnTouchListener(null);
        drawingView.setMODE(2);
        drawingView.invalidate();

        // Asign seekbar progress default
        offsetSeekbar.setProgress(500);
        // These setProgress calls fire the radius and offset listeners, which by now act on the
        // new drawingView. The threshold listener reacts only when a drag stops, so the value 20
        // here changes nothing until the user drags that slider.
        radiusSeekbar.setProgress(18);
        thresholdSeekbar.setProgress(20);

        // parent is the same view as mainRelParent, since both are looked up by main_rel_parent.
        // Its layout params are read here and set back at the end, which requests a new layout
        // after the children have changed.
        RelativeLayout parent = findViewById(R.id.main_rel_parent);
        ViewGroup.LayoutParams vlp = parent.getLayoutParams();
        // Add new view, in place of the one from an earlier import
        parent.removeView(mPaintView);
        mPaintView = new ShaderView(this);
        mPaintView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last with MATCH_PARENT, so the shader view covers the parent and draws above its
        // earlier children.
        parent.addView(mPaintView);

        drawingView.setShaderView(mPaintView);

        // Drops the drawing views from any earlier import before the new pair goes in.
        mainRel.removeAllViews();

        // Clears any scale left on mainRel so the new image starts at its natural size.
        mainRel.setScaleX(1.0f);
        mainRel.setScaleY(1.0f);

        // dv1 is added first so that drawingView, added after it, draws on top and receives
        // touches first.
        mainRel.addView(dv1);
        mainRel.addView(drawingView);
        mainRelParent.setLayoutParams(vlp);

        dv1.setMODE(5);
        dv1.enableTouchClear(false);
        drawingView.invalidate();

        dv1.setVisibility(View.GONE);
    }

    @OnClick({R.id.zoom, R.id.autoSelect, R.id.extractSelect

            , R.id.eraser, R.id.smooth, R.id.restore, R.id.btnSave, R.id.btnBack, R.id.cutInSide, R.id.cutOutSide, R.id.changeBg, R.id.eraserCut, R.id.undo, R.id.redo})
    public void onViewClicked(View view) {

        int id = view.getId();

        switch (id) {

            case R.id.autoSelect:


                drawingView.X = 300;
                drawingView.Y = 300;
                autoSelect.setImageResource(R.drawable.ic_auto_select);
                extractSelect.setImageResource(R.drawable.ic_exctract_unselect);
                eraser.setImageResource(R.drawable.ic_erase_unselect);
                smooth.setImageResource(R.drawable.ic_smooth_unselect);
                restore.setImageResource(R.drawable.ic_restore_unselect);
                // Every case except zoom itself shows ic_zoom_select_1 on the zoom button.
                zoom.setImageResource(R.drawable.ic_zoom_select_1);
                llextract.setVisibility(View.GONE);
                llsmooth.setVisibility(View.GONE);

                // Returns the view to the state set at import: touch clearing on, no touch
                // listener, mode 2, and the threshold panel visible.
                drawingView.enableTouchClear(true);
                drawingView.setOnTouchListener(null);
                drawingView.setMODE(2);
                drawingView.invalidate();
                layOffsetSeek.setVisibility(View.GONE);
                layThresholdSeek.setVisibility(View.VISIBLE);
                break;
            case R.id.extractSelect:

                drawingView.X = 300;
                drawingView.Y = 300;
                extractBoolean = true;
                eraser.setImageResource(R.drawable.ic_erase_unselect);
                smooth.setImageResource(R.drawable.ic_smooth_unselect);
                restore.setImageResource(R.drawable.ic_restore_unselect);
                zoom.setImageResource(R.drawable.ic_zoom_select_1);
                autoSelect.setImageResource(R.drawable.ic_auto_unselect);
                extractSelect.setImageResource(R.drawable.ic_exctract_selected);
                llsmooth.setVisibility(View.GONE);
                layOffsetSeek.setVisibility(View.GONE);
                drawingView.enableTouchClear(true);
                drawingView.setOnTouchListener(null);
                // Mode 3 pairs with the extract panel, whose slider sets the offset as progress
                // minus 300.
                drawingView.setMODE(3);
                drawingView.invalidate();

                llextract.setVisibility(View.VISIBLE);
                break;

            case R.id.eraser:
                drawingView.X = 300;
                drawingView.Y = 300;
                eraser.setImageResource(R.drawable.ic_erase_selected_cutphoto);
                smooth.setImageResource(R.drawable.ic_smooth_unselect);
                restore.setImageResource(R.drawable.ic_restore_unselect);
                zoom.setImageResource(R.drawable.ic_zoom_select_1);
                autoSelect.setImageResource(R.drawable.ic_auto_unselect);
                extractSelect.setImageResource(R.drawable.ic_exctract_unselect);
                llextract.setVisibility(View.GONE);
                llsmooth.setVisibility(View.GONE);
                hideThresholdSeek();
                dv1.setVisibility(View.GONE);
                // Syncs the slider with the current offset through the inverse of the listener's
                // mapping: an offset of 200 sets progress 500.
                offsetSeekbar.setProgress(drawingView.getOffset()+300);

                drawingView.enableTouchClear(true);
                drawingView.setOnTouchListener(null);
                drawingView.setMODE(1);
                drawingView.invalidate();
                layOffsetSeek.setVisibility(View.VISIBLE);

                break;

            case R.id.smooth:

                eraser.setImageResource(R.drawable.ic_erase_unselect);
                smooth.setImageResource(R.drawable.ic_smooth_selected);
                restore.setImageResource(R.drawable.ic_restore_unselect);
                zoom.setImageResource(R.drawable.ic_zoom_select_1);
                autoSelect.setImageResource(R.drawable.ic_auto_unselect);
                extractSelect.setImageResource(R.drawable.ic_exctract_unselect);
                llextract.setVisibility(View.GONE);
                hideThresholdSeek();
                // The slider restarts at 0 each time the smooth tool is opened.
                smoothSeekbar.setProgress(0);

                dv1.setVisibility(View.GONE);

                drawingView.enableTouchClear(false);

                // Smooth and zoom both use mode 0 with touch clearing off, so gestures go to the
                // MultiTouchListener instead of editing the cut.
                drawingView.setOnTouchListener(new MultiTouchListener());
                drawingView.setMODE(0);
                drawingView.invalidate();

                layOffsetSeek.setVisibility(View.GONE);
                llsmooth.setVisibility(View.VISIBLE);

                // A new listener is set on each tap of the smooth button, replacing the earlier
                // one.
                smoothSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Captures the sharp cut each time a drag ends: the source image is put
                        // back under the cut first, so each blur starts from it and not from the
                        // last blur.
                        drawingView.setImageBitmap(Constants.bitmap);
                        smoothBitmap=drawingView.getFinalBitmap();

                        // Progress 0 leaves the unblurred source in place. Any other value, for
                        // example 5, passes the captured cut and 5 to processingBitmap_Blur, which
                        // sets the blurred result on the view later.
                        if (seekBar.getProgress() == 0) {
                            drawingView.setImageBitmap(Constants.bitmap);
                        } else {
                            processingBitmap_Blur(smoothBitmap, seekBar.getProgress());
                        }
                    }
                });
                break;

            case R.id.zoom:
                drawingView.X = 500;
                drawingView.Y = 250;
                eraser.setImageResource(R.drawable.ic_erase_unselect);
                smooth.setImageResource(R.drawable.ic_smooth_unselect);
                restore.setImageResource(R.drawable.ic_restore_unselect);
                zoom.setImageResource(R.drawable.ic_zoom_selected);
                autoSelect.setImageResource(R.drawable.ic_auto_unselect);
                extractSelect.setImageResource(R.drawable.ic_exctract_unselect);
                llextract.setVisibility(View.GONE);
                llsmooth.setVisibility(View.GONE);
                layOffsetSeek.setVisibility(View.GONE);
                hideThresholdSeek();

                dv1.setVisibility(View.GONE);

                drawingView.enableTouchClear(false);
                drawingView.setOnTouchListener(new MultiTouchListener());
                drawingView.setMODE(0);
                drawingView.invalidate();
                // Puts Constants.bitmap back into the drawing view when it is set, replacing any
                // blurred image left by the smooth tool.
                if (Constants.bitmap != null) {
                    drawingView.setImageBitmap(Constants.bitmap);
                }

                break;
            case R.id.restore:

                eraser.setImageResource(R.drawable.ic_erase_unselect);
                smooth.setImageResource(R.drawable.ic_smooth_unselect);
                restore.setImageResource(R.drawable.ic_restore_unselect);
                zoom.setImageResource(R.drawable.ic_zoom_select_1);
                autoSelect.setImageResource(R.drawable.ic_auto_select);
                extractSelect.setImageResource(R.drawable.ic_exctract_unselect);
                llextract.setVisibility(View.GONE);
                llsmooth.setVisibility(View.GONE);
                layOffsetSeek.setVisibility(View.GONE);

                // Restore only changes icons and panels until the user confirms in this dialog.
                final Dialog dialog = new Dialog(CutPhoto.this);
                dialog.setContentView(R.layout.delete_confomation_dialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is not cancelable, so only its two buttons close it.
                dialog.setCancelable(false);
                // Fills the dialog's native ad container while the confirmation is shown.
                MobileAdsclass.loadFacebookNativeAds(this, dialog.findViewById(R.id.native_ad_container));
                TextView text = dialog.findViewById(R.id.text);
                text.setText(R.string.restore_image);
                Button btnOk = dialog.findViewById(R.id.btnOk);

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilds both drawing views from Constants.bitmap, which discards every
                        // edit made to the current view; the new view keeps the touch callback.
                        TouchCallback touchCallback = drawingView.touchCallback;
                        importImageFromBitmap(Constants.bitmap);
                        drawingView.touchCallback = touchCallback;

                        dialog.dismiss();
                    }
                });
                Button btnConformCancel = dialog.findViewById(R.id.conformCancel);
                btnConformCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });

                dialog.show();
                break;

            case R.id.cutInSide:
                // Sets only the inside/outside flag on the drawing view and stops the tapped
                // icon's animation; the mode stays unchanged.
                drawingView.enableInsideCut(true);
                cutInSide.clearAnimation();
                break;
            case R.id.cutOutSide:
                drawingView.enableInsideCut(false);
                cutOutSide.clearAnimation();
                break;

            case R.id.btnSave:
                // The final bitmap replaces the shared Constants.bitmap, so EditorPhoto receives
                // the cut. Once that assignment has run, a later Restore on this screen rebuilds
                // from this cut rather than from the earlier image.
                Constants.bitmap=drawingView.getFinalBitmap();
                // The shared Constants.data is cleared before the editor starts.
                Constants.data.clear();
                Intent intent = new Intent(this, EditorPhoto.class);
                startActivity(intent);
                break;

            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.changeBg:
                changeBG();
                break;
            case R.id.eraserCut:
                mainRel.setOnTouchListener(null);
                // Switches to mode 1 first. The branch below then toggles the rectangular brush,
                // and the button background shows the new state: square when it is enabled.
                drawingView.setMODE(1);
                drawingView.invalidate();
                if (drawingView != null) {
                    if (drawingView.isRectBrushEnable()) {
                        drawingView.enableRectBrush(false);
                        drawingView.invalidate();
                        eraserCut.setBackgroundResource(R.drawable.ic_eraser_cutphoto);

                    } else {
                        drawingView.enableRectBrush(true);
                        eraserCut.setBackgroundResource(R.drawable.ic_eraser_square);
                        drawingView.invalidate();
                    }
                }
                break;
            case R.id.undo:
                layOffsetSeek.setVisibility(View.GONE);
                // Shows a blocking progress dialog while undoing.
                final ProgressDialog undoDialog =
                        ProgressDialog.show(CutPhoto.this, "", getString(R.string.undoing) + "...", true);
                undoDialog.setCancelable(false);

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // The worker thread posts undoChange to the UI thread, because the
                            // view may only be changed there. It then sleeps 500 ms, so the dialog
                            // stays up for about that long before it is dismissed.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    drawingView.undoChange();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        undoDialog.dismiss();
                    }
                }).start();
                break;
            case R.id.redo:
                layOffsetSeek.setVisibility(View.GONE);
                final ProgressDialog redoDialog =
                        ProgressDialog.show(CutPhoto.this, "", getString(R.string.redoing) + "...", true);
                redoDialog.setCancelable(false);

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Works like undo: redoChange runs on the UI thread, and the dialog
                            // closes after the worker's 500 ms sleep.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    drawingView.redoChange();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        redoDialog.dismiss();
                    }
                }).start();
                break;
        }
    }

    /**
     * Applies the background at the current index, then advances and shows the next one on the
     * button. With six entries, taps one to six apply entries 0 to 5; the sixth tap resets the
     * index to 0 and shows entry 0 on the button.
     */
    private void changeBG() {
        if (bgIndex < changeBgArray.length - 1) {
            Drawable res = getResources().getDrawable(changeBgArray[bgIndex]);
            mainRel.setBackground(res);
            bgIndex++;
            changeBg.setImageResource(changeBgArray[bgIndex]);
        } else {
            mainRel.setBackgroundResource(changeBgArray[bgIndex]);
            bgIndex = 0;
            changeBg.setImageResource(changeBgArray[bgIndex]);

        }

    }

    /**
     * Blurs finalBitmap with strength progress on a worker thread while a non-cancelable dialog
     * blocks input. The worker dismisses the dialog when the blur is done, and the dismiss
     * listener then puts the result into the drawing view.
     */
    void processingBitmap_Blur(Bitmap finalBitmap, int progress) {
        final ProgressDialog progressDialog =
                ProgressDialog.show(this, "", this.getString(R.string.processing_image), true);
        progressDialog.setCancelable(false);

        // The worker passes its result to the dismiss listener through this one-element array,
        // because captured locals must be effectively final.
        final Bitmap[] blurredBitmap = new Bitmap[1];

        new Thread(new Runnable() {
            public void run() {
                // Glob.processBlurEffect receives the slider's progress unchanged as the blur
                // strength.
                blurredBitmap[0] = Glob.processBlurEffect(finalBitmap, progress);
                progressDialog.dismiss();
            }
        }).start();

        // The listener is what moves the blurred bitmap into drawingView. Without it, the result
        // would be computed and never shown.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                drawingView.setImageBitmap(blurredBitmap[0]);
            }
        });
    }

    /**
     * Makes the view visible and slides it in over 300 ms from one view-height below its place. A
     * view 120 px tall starts 120 px lower and ends at 0.
     */
    public void slideUpBottomView(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(300);
        // fillAfter keeps the view drawn at the animation's end position after it finishes.
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    // slide the view from its current position to below itself
    public void slideDownBottomView(View view) {

        // The view stays VISIBLE; only its drawing is shifted down by its own height. fillAfter
        // holds it there until slideUpBottomView runs on touch release.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the destroyed activity go, unless a newer one has taken the field.
        if (cutPhoto == this) {
            cutPhoto = null;
        }
    }
}

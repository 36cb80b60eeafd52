/*
 * Binds an EditorPhoto activity to its layout with Butter Knife. The constructor finds each
 * required view by id, writes the ones the activity declares into its fields, and gives eleven
 * views a debounced listener that forwards to target.onViewClicked. Four of those views
 * (txtunsplash, btnSave, txtSticker, imageSticker) are looked up only for the click and never
 * stored in the activity, so their Ref field is the only reference kept. unbind reverses both
 * steps and may be called only once.
 */
package com.renlato.nature.Photo.editor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlato.nature.Photo.editor.R;

public class EditorPhoto_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. Null afterwards marks the bindings
   * as released.
   */
  private EditorPhoto target;

  /**
   * Views that received a listener, kept so unbind can remove it. The click-only views depend on
   * these fields alone, because the activity has no field for them.
   */
  private View btnBackRef;
  private View forgroundRef;
  private View allRef;
  private View backgroundRef;
  private View textFilterRef;
  private View noneFilterRef;
  private View txtOpecityRef;
  private View txtunsplashRef;
  private View btnSaveRef;
  private View txtStickerRef;
  private View imageStickerRef;

  @UiThread
  public EditorPhoto_ViewBinding(EditorPhoto target) {
    // Searches the whole window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorPhoto_ViewBinding(final EditorPhoto target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.forground, "field 'forground' and method 'onViewClicked'");
    target.forground = Utils.castView(view, R.id.forground, "field 'forground'", ImageView.class);
    forgroundRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", ImageView.class);
    allRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onViewClicked'");
    target.background = Utils.castView(view, R.id.background, "field 'background'", ImageView.class);
    backgroundRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textFilter and txtOpecity are cast to TextView rather than ImageView. The layout must
    // declare them as TextView or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.textFilter, "field 'textFilter' and method 'onViewClicked'");
    target.textFilter = Utils.castView(view, R.id.textFilter, "field 'textFilter'", TextView.class);
    textFilterRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noneFilter, "field 'noneFilter' and method 'onViewClicked'");
    target.noneFilter = Utils.castView(view, R.id.noneFilter, "field 'noneFilter'", ImageView.class);
    noneFilterRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the support-library RecyclerView, so the layout must use that widget class for
    // filterView.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", RecyclerView.class);
    target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", LinearLayout.class);
    target.llOpecity = Utils.findRequiredViewAsType(source, R.id.llOpecity, "field 'llOpecity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtOpecity, "field 'txtOpecity' and method 'onViewClicked'");
    target.txtOpecity = Utils.castView(view, R.id.txtOpecity, "field 'txtOpecity'", TextView.class);
    txtOpecityRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sizeProgress = Utils.findRequiredViewAsType(source, R.id.sizeProgress, "field 'sizeProgress'", TextView.class);
    target.sizeSeekbar = Utils.findRequiredViewAsType(source, R.id.sizeSeekbar, "field 'sizeSeekbar'", SeekBar.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", LinearLayout.class);
    target.llbottom = Utils.findRequiredViewAsType(source, R.id.llbottom, "field 'llbottom'", LinearLayout.class);
    target.frameContainerBackground = Utils.findRequiredViewAsType(source, R.id.frameContainerBackground, "field 'frameContainerBackground'", FrameLayout.class);
    // With no field to fill, the message names only the handler and no cast is done, so any View
    // type satisfies this lookup.
    view = Utils.findRequiredView(source, R.id.txtunsplash, "method 'onViewClicked'");
    txtunsplashRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSticker, "method 'onViewClicked'");
    txtStickerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageSticker, "method 'onViewClicked'");
    imageStickerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorPhoto target = this.target;
    // A second call throws IllegalStateException, because the first call already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the sixteen fields assigned in the constructor are cleared. The four click-only views
    // have no activity field to reset.
    target.btnBack = null;
    target.myToolbar = null;
    target.forground = null;
    target.all = null;
    target.background = null;
    target.textFilter = null;
    target.noneFilter = null;
    target.filterView = null;
    target.llfilter = null;
    target.llOpecity = null;
    target.txtOpecity = null;
    target.sizeProgress = null;
    target.sizeSeekbar = null;
    target.category = null;
    target.llbottom = null;
    target.frameContainerBackground = null;

    // Each listener captures the activity, so it is detached before the Ref is dropped. This keeps
    // the views from holding the activity after unbind.
    btnBackRef.setOnClickListener(null);
    btnBackRef = null;
    forgroundRef.setOnClickListener(null);
    forgroundRef = null;
    allRef.setOnClickListener(null);
    allRef = null;
    backgroundRef.setOnClickListener(null);
    backgroundRef = null;
    textFilterRef.setOnClickListener(null);
    textFilterRef = null;
    noneFilterRef.setOnClickListener(null);
    noneFilterRef = null;
    txtOpecityRef.setOnClickListener(null);
    txtOpecityRef = null;
    txtunsplashRef.setOnClickListener(null);
    txtunsplashRef = null;
    btnSaveRef.setOnClickListener(null);
    btnSaveRef = null;
    txtStickerRef.setOnClickListener(null);
    txtStickerRef = null;
    imageStickerRef.setOnClickListener(null);
    imageStickerRef = null;
  }
}

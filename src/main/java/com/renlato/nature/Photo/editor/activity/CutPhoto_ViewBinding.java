/*
 * Connects a CutPhoto activity to the views of its inflated layout through Butter Knife. The
 * two-argument constructor looks up every required view by id and stores it in the activity's
 * fields. For fourteen clickable views it also attaches a debounced listener that forwards the
 * click to target.onViewClicked. The Ref fields keep those clickable views so that unbind can
 * later detach their listeners. Construction needs the layout already set and runs on the UI
 * thread, and unbind may run only once.
 */
package com.renlato.nature.Photo.editor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.renlato.nature.Photo.editor.utils.DrawingView;

public class CutPhoto_ViewBinding implements Unbinder {
  /**
   * The bound activity stays non-null from construction until unbind. unbind uses a null value
   * here to detect a second call.
   */
  private CutPhoto target;

  /**
   * Each Ref field keeps a view that got a click listener, even though the activity also holds it.
   * This lets unbind clear the listener after the activity's fields are nulled. All fourteen are
   * set in the constructor and cleared together in unbind.
   */
  private View btnBackRef;
  private View btnSaveRef;
  private View undoRef;
  private View changeBgRef;
  private View eraserCutRef;
  private View redoRef;
  private View cutInSideRef;
  private View cutOutSideRef;
  private View autoSelectRef;
  private View extractSelectRef;
  private View eraserRef;
  private View smoothRef;
  private View restoreRef;
  private View zoomRef;

  @UiThread
  public CutPhoto_ViewBinding(CutPhoto target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. Calling this before setContentView leaves the views absent, and the required lookups
    // then throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. target must already declare fields of the cast types,
   * because each field is assigned directly here.
   */
  @UiThread
  public CutPhoto_ViewBinding(final CutPhoto target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView yields the plain View, castView checks it
    // against the field's type, and the same reference is then stored in the matching Ref field
    // and given the listener.
    View view;
    // The description string ends up only in the exception message Butter Knife raises when the id
    // is not found under source. It names both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackRef = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable runnable has run
    // on the main thread. That enabled flag is shared by all its instances, so a quick second tap
    // on this or any other debounced button is ignored. The click itself goes to the single
    // onViewClicked, which must tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", ImageView.class);
    btnSaveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call. A missing id or a view
    // of another class throws, so the layout must contain every one of these ids with these widget
    // types.
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.main_rel, "field 'mainRel'", RelativeLayout.class);
    target.txtOffset = Utils.findRequiredViewAsType(source, R.id.txt_offset, "field 'txtOffset'", TextView.class);
    target.offsetSeekbar = Utils.findRequiredViewAsType(source, R.id.offset_seekbar, "field 'offsetSeekbar'", SeekBar.class);
    target.txtRadius = Utils.findRequiredViewAsType(source, R.id.txt_radius, "field 'txtRadius'", TextView.class);
    target.radiusSeekbar = Utils.findRequiredViewAsType(source, R.id.radius_seekbar, "field 'radiusSeekbar'", SeekBar.class);
    target.layOffsetSeek = Utils.findRequiredViewAsType(source, R.id.lay_offset_seek, "field 'layOffsetSeek'", LinearLayout.class);
    target.txtOffset1 = Utils.findRequiredViewAsType(source, R.id.txt_offset1, "field 'txtOffset1'", TextView.class);
    target.offsetSeekbar1 = Utils.findRequiredViewAsType(source, R.id.offset_seekbar1, "field 'offsetSeekbar1'", SeekBar.class);
    target.txtThreshold = Utils.findRequiredViewAsType(source, R.id.txt_threshold, "field 'txtThreshold'", TextView.class);
    target.thresholdSeekbar = Utils.findRequiredViewAsType(source, R.id.threshold_seekbar, "field 'thresholdSeekbar'", SeekBar.class);
    target.layThresholdSeek = Utils.findRequiredViewAsType(source, R.id.lay_threshold_seek, "field 'layThresholdSeek'", LinearLayout.class);
    target.bottmlayer = Utils.findRequiredViewAsType(source, R.id.bottmlayer, "field 'bottmlayer'", RelativeLayout.class);
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.rootRelative, "field 'rootRelative'", FrameLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.undo, "field 'undo' and method 'onViewClicked'");
    target.undo = Utils.castView(view, R.id.undo, "field 'undo'", ImageView.class);
    undoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeBg, "field 'changeBg' and method 'onViewClicked'");
    target.changeBg = Utils.castView(view, R.id.changeBg, "field 'changeBg'", ImageView.class);
    changeBgRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eraserCut, "field 'eraserCut' and method 'onViewClicked'");
    target.eraserCut = Utils.castView(view, R.id.eraserCut, "field 'eraserCut'", ImageView.class);
    eraserCutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "field 'redo' and method 'onViewClicked'");
    target.redo = Utils.castView(view, R.id.redo, "field 'redo'", ImageView.class);
    redoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cutInSide, "field 'cutInSide' and method 'onViewClicked'");
    target.cutInSide = Utils.castView(view, R.id.cutInSide, "field 'cutInSide'", ImageView.class);
    cutInSideRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cutOutSide, "field 'cutOutSide' and method 'onViewClicked'");
    target.cutOutSide = Utils.castView(view, R.id.cutOutSide, "field 'cutOutSide'", ImageView.class);
    cutOutSideRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.extractOffset = Utils.findRequiredViewAsType(source, R.id.extractOffset, "field 'extractOffset'", TextView.class);
    target.extractSeekbar = Utils.findRequiredViewAsType(source, R.id.extract_seekbar, "field 'extractSeekbar'", SeekBar.class);
    target.llextract = Utils.findRequiredViewAsType(source, R.id.llextract, "field 'llextract'", LinearLayout.class);
    // DrawingView is the app's own view class, so the layout must declare this id with that class
    // or a subclass, or the cast check throws.
    target.drawingView = Utils.findRequiredViewAsType(source, R.id.drawingview, "field 'drawingView'", DrawingView.class);
    target.mainRelParent = Utils.findRequiredViewAsType(source, R.id.main_rel_parent, "field 'mainRelParent'", RelativeLayout.class);
    target.smoothSeekbar = Utils.findRequiredViewAsType(source, R.id.smooth_seekbar, "field 'smoothSeekbar'", SeekBar.class);
    target.smoothOffset = Utils.findRequiredViewAsType(source, R.id.smoothOffset, "field 'smoothOffset'", TextView.class);
    target.llsmooth = Utils.findRequiredViewAsType(source, R.id.llsmooth, "field 'llsmooth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.autoSelect, "field 'autoSelect' and method 'onViewClicked'");
    target.autoSelect = Utils.castView(view, R.id.autoSelect, "field 'autoSelect'", ImageView.class);
    autoSelectRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extractSelect, "field 'extractSelect' and method 'onViewClicked'");
    target.extractSelect = Utils.castView(view, R.id.extractSelect, "field 'extractSelect'", ImageView.class);
    extractSelectRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eraser, "field 'eraser' and method 'onViewClicked'");
    target.eraser = Utils.castView(view, R.id.eraser, "field 'eraser'", ImageView.class);
    eraserRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smooth, "field 'smooth' and method 'onViewClicked'");
    target.smooth = Utils.castView(view, R.id.smooth, "field 'smooth'", ImageView.class);
    smoothRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restore, "field 'restore' and method 'onViewClicked'");
    target.restore = Utils.castView(view, R.id.restore, "field 'restore'", ImageView.class);
    restoreRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom, "field 'zoom' and method 'onViewClicked'");
    target.zoom = Utils.castView(view, R.id.zoom, "field 'zoom'", ImageView.class);
    zoomRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If any earlier lookup throws, the constructor stops with some
    // activity fields already set and some listeners already attached.
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPhoto target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a second call sees null and throws instead of nulling the fields
    // again.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding references to the
    // view tree.
    target.btnBack = null;
    target.btnSave = null;
    target.mainRel = null;
    target.txtOffset = null;
    target.offsetSeekbar = null;
    target.txtRadius = null;
    target.radiusSeekbar = null;
    target.layOffsetSeek = null;
    target.txtOffset1 = null;
    target.offsetSeekbar1 = null;
    target.txtThreshold = null;
    target.thresholdSeekbar = null;
    target.layThresholdSeek = null;
    target.bottmlayer = null;
    target.rootRelative = null;
    target.myToolbar = null;
    target.undo = null;
    target.changeBg = null;
    target.eraserCut = null;
    target.redo = null;
    target.cutInSide = null;
    target.cutOutSide = null;
    target.extractOffset = null;
    target.extractSeekbar = null;
    target.llextract = null;
    target.drawingView = null;
    target.mainRelParent = null;
    target.smoothSeekbar = null;
    target.smoothOffset = null;
    target.llsmooth = null;
    target.autoSelect = null;
    target.extractSelect = null;
    target.eraser = null;
    target.smooth = null;
    target.restore = null;
    target.zoom = null;
    target.adsLayout = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from a
    // view that may outlive this binding. The Ref field is then nulled too.
    btnBackRef.setOnClickListener(null);
    btnBackRef = null;
    btnSaveRef.setOnClickListener(null);
    btnSaveRef = null;
    undoRef.setOnClickListener(null);
    undoRef = null;
    changeBgRef.setOnClickListener(null);
    changeBgRef = null;
    eraserCutRef.setOnClickListener(null);
    eraserCutRef = null;
    redoRef.setOnClickListener(null);
    redoRef = null;
    cutInSideRef.setOnClickListener(null);
    cutInSideRef = null;
    cutOutSideRef.setOnClickListener(null);
    cutOutSideRef = null;
    autoSelectRef.setOnClickListener(null);
    autoSelectRef = null;
    extractSelectRef.setOnClickListener(null);
    extractSelectRef = null;
    eraserRef.setOnClickListener(null);
    eraserRef = null;
    smoothRef.setOnClickListener(null);
    smoothRef = null;
    restoreRef.setOnClickListener(null);
    restoreRef = null;
    zoomRef.setOnClickListener(null);
    zoomRef = null;
  }
}

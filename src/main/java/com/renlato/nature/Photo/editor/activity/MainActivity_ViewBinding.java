/*
 * Must be built after MainActivity's layout is set, since each lookup is required and throws,
 * naming the field, when its id is missing or the view has the wrong type. The three clickable
 * views are kept in fields of their own only so unbind can detach their listeners. unbind nulls
 * target first, which is how a second call is detected.
 */
package com.renlato.nature.Photo.editor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlato.nature.Photo.editor.R;

/**
 * Binds MainActivity fields to views in its layout and sends the camera, gallary and creation
 * clicks to onViewClicked. unbind undoes both, and may be called only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View cameraView;

  private View gallaryView;

  private View creationView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageView.class);
    cameraView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // quick double tap dispatches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gallary, "field 'gallary' and method 'onViewClicked'");
    target.gallary = Utils.castView(view, R.id.gallary, "field 'gallary'", ImageView.class);
    gallaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.creation, "field 'creation' and method 'onViewClicked'");
    target.creation = Utils.castView(view, R.id.creation, "field 'creation'", ImageView.class);
    creationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without listeners, so unbind only nulls these three.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", LinearLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so any later call trips the check above.
    this.target = null;

    target.camera = null;
    target.gallary = null;
    target.creation = null;
    target.banner = null;
    target.textView = null;
    target.adsLayout = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    cameraView.setOnClickListener(null);
    cameraView = null;
    gallaryView.setOnClickListener(null);
    gallaryView = null;
    creationView.setOnClickListener(null);
    creationView = null;
  }
}

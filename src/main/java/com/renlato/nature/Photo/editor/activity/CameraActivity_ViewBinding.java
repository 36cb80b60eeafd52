/*
 * ButterKnife binding for CameraActivity. The constructor finds views by id under a root view,
 * assigns them to the activity's fields and routes clicks on five of them to the activity's
 * onViewClicked. unbind reverses this by clearing the fields and removing the listeners, and it
 * may run only once per binding.
 */
package com.renlato.nature.Photo.editor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlato.nature.Photo.editor.R;
import com.google.android.cameraview.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private CameraActivity target;

  /**
   * Each clickable view is kept here so unbind can remove the listener it set.
   */
  private View view2131296315;

  private View view2131296584;

  private View view2131296589;

  private View view2131296583;

  private View view2131296406;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as root so lookups cover the whole activity layout;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    view2131296315 = view;
    // The debouncing listener ignores clicks that follow too closely; all five clickable views
    // call the same onViewClicked, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_flash, "field 'switchFlash' and method 'onViewClicked'");
    target.switchFlash = Utils.castView(view, R.id.switch_flash, "field 'switchFlash'", ImageView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'takePicture' and method 'onViewClicked'");
    target.takePicture = Utils.castView(view, R.id.take_picture, "field 'takePicture'", ImageView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onViewClicked'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", ImageView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rllayout = Utils.findRequiredViewAsType(source, R.id.rllayout, "field 'rllayout'", RelativeLayout.class);
    target.mainrl = Utils.findRequiredViewAsType(source, R.id.mainrl, "field 'mainrl'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gallary, "field 'gallary' and method 'onViewClicked'");
    target.gallary = Utils.castView(view, R.id.gallary, "field 'gallary'", ImageView.class);
    view2131296406 = view;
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
    CameraActivity target = this.target;
    // A second unbind on the same binding throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera = null;
    target.backimg = null;
    target.title = null;
    target.switchFlash = null;
    target.takePicture = null;
    target.switchCamera = null;
    target.rllayout = null;
    target.mainrl = null;
    target.root = null;
    target.gallary = null;

    // Removing the listeners stops these views from keeping the released activity reachable
    // through the click handlers.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}

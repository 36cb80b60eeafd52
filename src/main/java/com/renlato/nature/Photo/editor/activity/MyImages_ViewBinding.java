/*
 * Binds the MyImages screen's views to the activity's fields, gives the back and camera buttons
 * one shared click handler, and later undoes all of it. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches any given root; both fill the fields
 * in place on the target. unbind may run only once, after which the fields are null and the two
 * buttons no longer call into the activity.
 */
package com.renlato.nature.Photo.editor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlato.nature.Photo.editor.R;

public class MyImages_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private MyImages target;

  /**
   * The back and camera views are kept here only so unbind can remove their click listeners.
   */
  private View btnBackView;

  private View cameraView;

  @UiThread
  public MyImages_ViewBinding(MyImages target) {
    // The activity's layout must already be set, because every lookup here is required and fails
    // when the id is not found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyImages_ViewBinding(final MyImages target, View source) {
    this.target = target;

    View view;
    // The quoted text is what appears in the error if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Back and camera both land in onViewClicked, which receives the tapped view to tell them
        // apart.
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", ImageView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_image_select, "field 'progressBar'", ProgressBar.class);
    target.errorDisplay = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'errorDisplay'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view_image_select, "field 'gridView'", GridView.class);
    target.mainrl = Utils.findRequiredViewAsType(source, R.id.mainrl, "field 'mainrl'", RelativeLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", LinearLayout.class);
    target.layoutImageSelect = Utils.findRequiredViewAsType(source, R.id.layout_image_select, "field 'layoutImageSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Camera, "field 'Camera' and method 'onViewClicked'");
    target.Camera = Utils.castView(view, R.id.Camera, "field 'Camera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyImages target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.toolbarTitle = null;
    target.btnSave = null;
    target.myToolbar = null;
    target.progressBar = null;
    target.errorDisplay = null;
    target.gridView = null;
    target.mainrl = null;
    target.adsLayout = null;
    target.layoutImageSelect = null;
    target.Camera = null;

    // Detaching the listeners drops the views' references to the anonymous handlers, which capture
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}

/*
 * Connects the share screen's layout to the ShareImage activity. It looks up fourteen views by id,
 * stores them in the activity's fields, and gives eight of them (back, home, dwld and five other
 * image icons) the same click handler. All eight route to a single onViewClicked on the activity,
 * which receives the tapped view to decide what to do. unbind reverses the work in one pass,
 * nulling the fields and detaching every listener, and may run only once.
 */
package com.renlato.nature.Photo.editor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlato.nature.Photo.editor.R;

public class ShareImage_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ShareImage target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener; views
   * without a click handler need no such reference.
   */
  private View btnBackView;

  private View facebookimgView;

  private View whatsappimgView;

  private View pinterestimgView;

  private View messangerimgView;

  private View twitterView;

  private View dwldView;

  private View btnHomeView;

  @UiThread
  public ShareImage_ViewBinding(ShareImage target) {
    // Searches the activity's window decor view, so the layout must be set before this runs or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareImage_ViewBinding(final ShareImage target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView because the untyped View is also
    // needed for the listener; views without a click handler use findRequiredViewAsType in one
    // step.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // The field btnSaveImg is filled from the btnSave id, so renaming either side must keep this
    // pairing.
    target.btnSaveImg = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSaveImg'", ImageView.class);
    target.flimg = Utils.findRequiredViewAsType(source, R.id.flimg, "field 'flimg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.facebookimg, "field 'facebookimg' and method 'onViewClicked'");
    target.facebookimg = Utils.castView(view, R.id.facebookimg, "field 'facebookimg'", ImageView.class);
    facebookimgView = view;
    // The debouncing listener ignores taps that arrive in quick succession after one it has just
    // passed on, so a burst of clicks reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsappimg, "field 'whatsappimg' and method 'onViewClicked'");
    target.whatsappimg = Utils.castView(view, R.id.whatsappimg, "field 'whatsappimg'", ImageView.class);
    whatsappimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinterestimg, "field 'pinterestimg' and method 'onViewClicked'");
    target.pinterestimg = Utils.castView(view, R.id.pinterestimg, "field 'pinterestimg'", ImageView.class);
    pinterestimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.messangerimg, "field 'messangerimg' and method 'onViewClicked'");
    target.messangerimg = Utils.castView(view, R.id.messangerimg, "field 'messangerimg'", ImageView.class);
    messangerimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onViewClicked'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", ImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three layout containers are bound without click handling.
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dwld, "field 'dwld' and method 'onViewClicked'");
    target.dwld = Utils.castView(view, R.id.dwld, "field 'dwld'", ImageView.class);
    dwldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnHome shares the same handler as the others, so onViewClicked must recognise its id to
    // react to it.
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", ImageView.class);
    btnHomeView = view;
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
    ShareImage target = this.target;
    // Calling unbind twice throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity stops holding views after
    // unbinding.
    target.btnBack = null;
    target.toolbarTitle = null;
    target.btnSaveImg = null;
    target.flimg = null;
    target.facebookimg = null;
    target.whatsappimg = null;
    target.pinterestimg = null;
    target.messangerimg = null;
    target.twitter = null;
    target.shareLayout = null;
    target.adsLayout = null;
    target.layout = null;
    target.dwld = null;
    target.btnHome = null;

    // Each listener is removed before its reference is dropped, because the field is the only
    // handle to that view here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    facebookimgView.setOnClickListener(null);
    facebookimgView = null;
    whatsappimgView.setOnClickListener(null);
    whatsappimgView = null;
    pinterestimgView.setOnClickListener(null);
    pinterestimgView = null;
    messangerimgView.setOnClickListener(null);
    messangerimgView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    dwldView.setOnClickListener(null);
    dwldView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}

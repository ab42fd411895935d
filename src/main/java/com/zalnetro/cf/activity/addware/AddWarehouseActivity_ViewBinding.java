/*
 * Connects an AddWarehouseActivity to its layout. The constructor looks up each view by id under a
 * source view and stores it in the activity's fields. Five views get click handlers that all call
 * the activity's single onViewClicked method, which tells them apart by the view passed in. Those
 * five clickable views are also kept here so that unbind can detach their listeners. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.zalnetro.cf.activity.addware;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AddWarehouseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null, which also marks
   * the bindings as cleared.
   */
  private AddWarehouseActivity target;

  /**
   * Each such view field keeps one view that has a click listener, so unbind can remove the
   * listener later; views without handlers are not kept.
   */
  private View view2131624089;

  private View view2131624091;

  private View view2131624092;

  private View view2131624444;

  private View view2131624449;

  @UiThread
  public AddWarehouseActivity_ViewBinding(AddWarehouseActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWarehouseActivity_ViewBinding(final AddWarehouseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the quoted description names the field
    // and method in the error; the cast then checks the view's class.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131624089 = view;
    // The debouncing listener drops a click that arrives while a previous click is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
    target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view2131624091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mFacnumberView = Utils.findRequiredViewAsType(source, R.id.facnumber_view, "field 'mFacnumberView'", TextView.class);
    target.mFacnamerView = Utils.findRequiredViewAsType(source, R.id.facnamer_view, "field 'mFacnamerView'", TextView.class);
    target.mFacaddressView = Utils.findRequiredViewAsType(source, R.id.facaddress_view, "field 'mFacaddressView'", TextView.class);
    target.mFacpeonameView = Utils.findRequiredViewAsType(source, R.id.facpeoname_view, "field 'mFacpeonameView'", TextView.class);
    target.mFacpeophoneView = Utils.findRequiredViewAsType(source, R.id.facpeophone_view, "field 'mFacpeophoneView'", TextView.class);
    target.mAddllLocationView = Utils.findRequiredViewAsType(source, R.id.addll_location_view, "field 'mAddllLocationView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_view, "field 'mSaveView' and method 'onViewClicked'");
    target.mSaveView = Utils.castView(view, R.id.save_view, "field 'mSaveView'", Button.class);
    view2131624444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_view, "field 'mAddView' and method 'onViewClicked'");
    target.mAddView = Utils.castView(view, R.id.add_view, "field 'mAddView'", LinearLayout.class);
    view2131624449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click and has no field on the activity, but it is still kept
    // so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.factory_lin, "method 'onViewClicked'");
    view2131624092 = view;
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
    AddWarehouseActivity target = this.target;
    // A second unbind fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mTitle = null;
    target.mFacnumberView = null;
    target.mFacnamerView = null;
    target.mFacaddressView = null;
    target.mFacpeonameView = null;
    target.mFacpeophoneView = null;
    target.mAddllLocationView = null;
    target.mSaveView = null;
    target.mAddView = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity after unbind.
    view2131624089.setOnClickListener(null);
    view2131624089 = null;
    view2131624091.setOnClickListener(null);
    view2131624091 = null;
    view2131624444.setOnClickListener(null);
    view2131624444 = null;
    view2131624449.setOnClickListener(null);
    view2131624449 = null;
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
  }
}

/*
 * Connects an activity to the views of its layout and routes clicks on six of those views to the
 * activity's single onViewClicked handler. The constructor looks up each view by id, casts it to
 * the activity field's type and stores it there. For clickable views it also attaches a debounced
 * listener and keeps the view in a field of its own. unbind() later uses those kept views to
 * detach the listeners, and it clears the activity's fields. It must run at most once per
 * instance.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class DistributorMachineStateManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the looked-up views. It is null after unbind(), which is how a repeated
   * unbind is detected.
   */
  private DistributorMachineStateManagementActivity target;

  /**
   * Each of these six fields keeps a clickable view only so unbind() can remove its listener.
   */
  private View backViewView;

  private View machTuihuanView;

  private View machTiaoboView;

  private View machFanchangView;

  private View mMachSaleView;

  private View mMachRukuView;

  @UiThread
  public DistributorMachineStateManagementActivity_ViewBinding(
      DistributorMachineStateManagementActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMachineStateManagementActivity_ViewBinding(
      final DistributorMachineStateManagementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageButton.class);
    backViewView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled.
    // It passes the clicked view on, so the shared handler can tell which of the six views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one call; views without a click handler need no kept reference
    // because nothing has to be detached from them later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.tuihuan = Utils.findRequiredViewAsType(source, R.id.tuihuan, "field 'tuihuan'", TextView.class);
    // Same pattern as the back button: look up, cast, keep the view, attach a listener.
    view = Utils.findRequiredView(source, R.id.mach_tuihuan, "field 'machTuihuan' and method 'onViewClicked'");
    target.machTuihuan = Utils.castView(view, R.id.mach_tuihuan, "field 'machTuihuan'", RelativeLayout.class);
    machTuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.diaobo = Utils.findRequiredViewAsType(source, R.id.diaobo, "field 'diaobo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mach_tiaobo, "field 'machTiaobo' and method 'onViewClicked'");
    target.machTiaobo = Utils.castView(view, R.id.mach_tiaobo, "field 'machTiaobo'", RelativeLayout.class);
    machTiaoboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fangchang = Utils.findRequiredViewAsType(source, R.id.fangchang, "field 'fangchang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mach_fanchang, "field 'machFanchang' and method 'onViewClicked'");
    target.machFanchang = Utils.castView(view, R.id.mach_fanchang, "field 'machFanchang'", RelativeLayout.class);
    machFanchangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    // The cast fails if the layout's view at this id is not a CircleImageView.
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'mMachineNoJia'", TextView.class);
    // The sale and ruku entries are wired the same way as the other clickable views, in layout
    // lookup order.
    view = Utils.findRequiredView(source, R.id.mach_sale, "field 'mMachSale' and method 'onViewClicked'");
    target.mMachSale = Utils.castView(view, R.id.mach_sale, "field 'mMachSale'", RelativeLayout.class);
    mMachSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDiaoboPic = Utils.findRequiredViewAsType(source, R.id.diaobo_pic, "field 'mDiaoboPic'", ImageView.class);
    target.mFangchangPic = Utils.findRequiredViewAsType(source, R.id.fangchang_pic, "field 'mFangchangPic'", ImageView.class);
    target.mPleaseSelect = Utils.findRequiredViewAsType(source, R.id.please_select, "field 'mPleaseSelect'", TextView.class);
    target.mRukuPic = Utils.findRequiredViewAsType(source, R.id.ruku_pic, "field 'mRukuPic'", ImageView.class);
    target.mRuku = Utils.findRequiredViewAsType(source, R.id.ruku, "field 'mRuku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mach_ruku, "field 'mMachRuku' and method 'onViewClicked'");
    target.mMachRuku = Utils.castView(view, R.id.mach_ruku, "field 'mMachRuku'", RelativeLayout.class);
    mMachRukuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; after this, all 22 activity fields bound here are set.
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorMachineStateManagementActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a call that throws partway through is
    // still not repeated.
    this.target = null;

    // Nulling the fields means the activity no longer refers to views from the layout it was bound
    // to.
    target.backView = null;
    target.titleView = null;
    target.title = null;
    target.tuihuan = null;
    target.machTuihuan = null;
    target.diaobo = null;
    target.machTiaobo = null;
    target.fangchang = null;
    target.machFanchang = null;
    target.titleShen = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineNoJia = null;
    target.mMachSale = null;
    target.mDiaoboPic = null;
    target.mFangchangPic = null;
    target.mPleaseSelect = null;
    target.mRukuPic = null;
    target.mRuku = null;
    target.mMachRuku = null;
    target.mMachineCodeView = null;

    // Each listener captured the activity, so detaching it stops these views from keeping the
    // activity reachable. The kept views are then dropped as well.
    backViewView.setOnClickListener(null);
    backViewView = null;
    machTuihuanView.setOnClickListener(null);
    machTuihuanView = null;
    machTiaoboView.setOnClickListener(null);
    machTiaoboView = null;
    machFanchangView.setOnClickListener(null);
    machFanchangView = null;
    mMachSaleView.setOnClickListener(null);
    mMachSaleView = null;
    mMachRukuView.setOnClickListener(null);
    mMachRukuView = null;
  }
}

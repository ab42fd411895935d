/*
 * Looks up every view this return screen needs under a layout root, casts each to its expected
 * widget type and stores it in a field of the activity. Four of those views, the back, submit,
 * in-unit and in-store rows, also get debounced click listeners that all call the activity's
 * single onViewClicked with the clicked view. The activity must therefore tell these views apart
 * by the view it receives. This object keeps its own references to those four views so that unbind
 * can detach their listeners after the activity's fields are cleared. The constructor must run
 * before the activity reads any bound field, and unbind undoes the whole binding exactly once.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class DistributorMachineReturnActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and reset to null by unbind, and that
   * null is what marks the binding as already cleared.
   */
  private DistributorMachineReturnActivity target;

  /**
   * These four hold only the views that received click listeners, separate from the activity's
   * fields, because unbind nulls those fields before it removes the listeners.
   */
  private View viewBackView;
  private View viewReturnSubmit;
  private View viewDiaoboInUnit;
  private View viewDiaoboInStore;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup will throw.
   */
  @UiThread
  public DistributorMachineReturnActivity_ViewBinding(DistributorMachineReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMachineReturnActivity_ViewBinding(final DistributorMachineReturnActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only shapes the error message; if back_view is absent from the tree,
    // Utils throws IllegalStateException naming the field and the method.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageButton.class);
    viewBackView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once, and it passes
    // the tapped view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.machineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'machineImgView'", CircleImageView.class);
    target.machineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'machineNameView'", TextView.class);
    target.machineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'machineNoView'", TextView.class);
    target.returnReason = Utils.findRequiredViewAsType(source, R.id.return_reason, "field 'returnReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.return_submit, "field 'returnsubmit' and method 'onViewClicked'");
    target.returnsubmit = Utils.castView(view, R.id.return_submit, "field 'returnsubmit'", Button.class);
    viewReturnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.machineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'machineNoJia'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userTell = Utils.findRequiredViewAsType(source, R.id.user_tell, "field 'userTell'", TextView.class);
    target.saleTime = Utils.findRequiredViewAsType(source, R.id.sale_time, "field 'saleTime'", TextView.class);
    target.reasonName = Utils.findRequiredViewAsType(source, R.id.reason_name, "field 'reasonName'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.reasonLl = Utils.findRequiredViewAsType(source, R.id.reason_ll, "field 'reasonLl'", LinearLayout.class);
    // v1 is found without a type cast, so any kind of View with that id is accepted.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.tvDiaoboOutUnit = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_out_unit, "field 'tvDiaoboOutUnit'", TextView.class);
    target.llDiaoboOutUnit = Utils.findRequiredViewAsType(source, R.id.ll_diaobo_out_unit, "field 'llDiaoboOutUnit'", LinearLayout.class);
    target.tvDiaoboOutStore = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_out_store, "field 'tvDiaoboOutStore'", TextView.class);
    target.rlDiaoboOutStore = Utils.findRequiredViewAsType(source, R.id.rl_diaobo_out_store, "field 'rlDiaoboOutStore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_diaobo_in_unit, "field 'rlDiaoboInUnit' and method 'onViewClicked'");
    target.rlDiaoboInUnit = Utils.castView(view, R.id.rl_diaobo_in_unit, "field 'rlDiaoboInUnit'", RelativeLayout.class);
    viewDiaoboInUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiaoboDetailsBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_business_num, "field 'tvDiaoboDetailsBusinessNum'", TextView.class);
    target.tvDiaoboDetailsBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_business_name, "field 'tvDiaoboDetailsBusinessName'", TextView.class);
    target.tvDiaoboDetailsBusinessLocation = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_business_location, "field 'tvDiaoboDetailsBusinessLocation'", TextView.class);
    target.llDiaoboInUnitDetails = Utils.findRequiredViewAsType(source, R.id.ll_diaobo_in_unit_details, "field 'llDiaoboInUnitDetails'", LinearLayout.class);
    // Same pattern as the other clickable rows: the view is found once, cast for the activity
    // field, kept locally, then given the shared forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_diaobo_in_store, "field 'rlDiaoboInStore' and method 'onViewClicked'");
    target.rlDiaoboInStore = Utils.castView(view, R.id.rl_diaobo_in_store, "field 'rlDiaoboInStore'", RelativeLayout.class);
    viewDiaoboInStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup above throws, the fields and listeners set before it stay in place and no
    // binding object is returned, so nothing can later unbind them.
    target.tvDiaoboInStore = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_in_store, "field 'tvDiaoboInStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorMachineReturnActivity target = this.target;
    // Reading into a local and nulling this.target before clearing anything makes a second unbind
    // call fail here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so after unbind the activity holds no
    // references to its views, and any later use of them in the activity will fail.
    target.backView = null;
    target.titleView = null;
    target.titleShen = null;
    target.title = null;
    target.machineImgView = null;
    target.machineNameView = null;
    target.machineNoView = null;
    target.returnReason = null;
    target.returnsubmit = null;
    target.machineNoJia = null;
    target.userName = null;
    target.userTell = null;
    target.saleTime = null;
    target.reasonName = null;
    target.scrollview = null;
    target.reasonLl = null;
    target.v1 = null;
    target.mWordcountdetectionView = null;
    target.mMachineCodeView = null;
    target.tvDiaoboOutUnit = null;
    target.llDiaoboOutUnit = null;
    target.tvDiaoboOutStore = null;
    target.rlDiaoboOutStore = null;
    target.rlDiaoboInUnit = null;
    target.tvDiaoboDetailsBusinessNum = null;
    target.tvDiaoboDetailsBusinessName = null;
    target.tvDiaoboDetailsBusinessLocation = null;
    target.llDiaoboInUnitDetails = null;
    target.rlDiaoboInStore = null;
    target.tvDiaoboInStore = null;

    // Each listener is removed through the locally kept view, then that reference is dropped too,
    // so neither side keeps the other reachable through the listener.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewReturnSubmit.setOnClickListener(null);
    viewReturnSubmit = null;
    viewDiaoboInUnit.setOnClickListener(null);
    viewDiaoboInUnit = null;
    viewDiaoboInStore.setOnClickListener(null);
    viewDiaoboInStore = null;
  }
}

/*
 * Connects DistributorMachineFinishActivity's @BindView fields to views found by id under a root
 * view, and routes clicks on back_view and return_main to onViewClicked through debouncing
 * listeners. Construction must run after the activity's layout is set, since every lookup is
 * required and fails otherwise. unbind nulls every bound field, detaches both listeners, and may
 * be called only once per instance.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class DistributorMachineFinishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private DistributorMachineFinishActivity target;

  /**
   * References to the two clickable views, kept so unbind can remove their listeners.
   */
  private View backViewView;
  private View returnMainView;

  @UiThread
  public DistributorMachineFinishActivity_ViewBinding(DistributorMachineFinishActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMachineFinishActivity_ViewBinding(final DistributorMachineFinishActivity target,
                                           View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names both the field and the click method so
    // the error points at the failing binding.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    // Checks that the found view is an ImageButton before assigning it to the field.
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageButton.class);
    backViewView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup combines find and cast, so a missing id or a wrong view type fails here during
    // binding, not later on first use.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.shenhetupian = Utils.findRequiredViewAsType(source, R.id.shenhetupian, "field 'shenhetupian'", ImageView.class);
    target.dengdai = Utils.findRequiredViewAsType(source, R.id.dengdai, "field 'dengdai'", TextView.class);
    target.submittime = Utils.findRequiredViewAsType(source, R.id.submittime, "field 'submittime'", TextView.class);
    target.shenhezhong = Utils.findRequiredViewAsType(source, R.id.shenhezhong, "field 'shenhezhong'", LinearLayout.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
    target.dengdai1 = Utils.findRequiredViewAsType(source, R.id.dengdai1, "field 'dengdai1'", TextView.class);
    target.submittime1 = Utils.findRequiredViewAsType(source, R.id.submittime1, "field 'submittime1'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    // Same lookup, cast and listener pattern as back_view, for the return button.
    view = Utils.findRequiredView(source, R.id.return_main, "field 'returnMain' and method 'onViewClicked'");
    target.returnMain = Utils.castView(view, R.id.return_main, "field 'returnMain'", Button.class);
    returnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", LinearLayout.class);
    target.shenhezhong2 = Utils.findRequiredViewAsType(source, R.id.shenhezhong2, "field 'shenhezhong2'", LinearLayout.class);
    target.machineName = Utils.findRequiredViewAsType(source, R.id.machine_name, "field 'machineName'", TextView.class);
    target.machineXinghao = Utils.findRequiredViewAsType(source, R.id.machine_xinghao, "field 'machineXinghao'", TextView.class);
    target.machineNum = Utils.findRequiredViewAsType(source, R.id.machine_num, "field 'machineNum'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.user_tel, "field 'userTel'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.reasonTitle = Utils.findRequiredViewAsType(source, R.id.reason_title, "field 'reasonTitle'", TextView.class);
    target.reasonNote = Utils.findRequiredViewAsType(source, R.id.reason_note, "field 'reasonNote'", TextView.class);
    target.diaoboTitle = Utils.findRequiredViewAsType(source, R.id.diaobo_title, "field 'diaoboTitle'", TextView.class);
    target.saleAddress = Utils.findRequiredViewAsType(source, R.id.sale_address, "field 'saleAddress'", TextView.class);
    target.saleName = Utils.findRequiredViewAsType(source, R.id.sale_name, "field 'saleName'", TextView.class);
    target.salemasterName = Utils.findRequiredViewAsType(source, R.id.salemaster_name, "field 'salemasterName'", TextView.class);
    target.salemasterTel = Utils.findRequiredViewAsType(source, R.id.salemaster_tel, "field 'salemasterTel'", TextView.class);
    target.reasonMiaoshu = Utils.findRequiredViewAsType(source, R.id.reason_miaoshu, "field 'reasonMiaoshu'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.mSaleNum = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'mSaleNum'", TextView.class);
    target.mMachineXinghaoView = Utils.findRequiredViewAsType(source, R.id.machine_xinghao_view, "field 'mMachineXinghaoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorMachineFinishActivity target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its view hierarchy through them.
    target.backView = null;
    target.titleView = null;
    target.titleShen = null;
    target.title = null;
    target.shenhetupian = null;
    target.dengdai = null;
    target.submittime = null;
    target.shenhezhong = null;
    target.zhuangtai = null;
    target.dengdai1 = null;
    target.submittime1 = null;
    target.rl = null;
    target.returnMain = null;
    target.reason = null;
    target.shenhezhong2 = null;
    target.machineName = null;
    target.machineXinghao = null;
    target.machineNum = null;
    target.userName = null;
    target.userTel = null;
    target.userTime = null;
    target.reasonTitle = null;
    target.reasonNote = null;
    target.diaoboTitle = null;
    target.saleAddress = null;
    target.saleName = null;
    target.salemasterName = null;
    target.salemasterTel = null;
    target.reasonMiaoshu = null;
    target.mMachineCodeView = null;
    target.mSaleNum = null;
    target.mMachineXinghaoView = null;

    // Listeners are detached so the views no longer reference the activity through target.
    backViewView.setOnClickListener(null);
    backViewView = null;
    returnMainView.setOnClickListener(null);
    returnMainView = null;
  }
}

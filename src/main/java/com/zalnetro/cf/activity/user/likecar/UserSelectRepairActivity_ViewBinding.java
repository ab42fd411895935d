package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class UserSelectRepairActivity_ViewBinding implements Unbinder {
  private UserSelectRepairActivity target;

  private View viewAllmachine;

  private View viewSingleCylinderMachineRepair;

  private View viewBack;

  @UiThread
  public UserSelectRepairActivity_ViewBinding(UserSelectRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSelectRepairActivity_ViewBinding(final UserSelectRepairActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", TextView.class);
    target.mUserTitle = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'mUserTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.allmachine, "field 'mAllmachine' and method 'onViewClicked'");
    target.mAllmachine = Utils.castView(view, R.id.allmachine, "field 'mAllmachine'", RelativeLayout.class);
    viewAllmachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.singleCylinderMachineRepair, "field 'mSingleCylinderMachineRepair' and method 'onViewClicked'");
    target.mSingleCylinderMachineRepair = Utils.castView(view, R.id.singleCylinderMachineRepair, "field 'mSingleCylinderMachineRepair'", RelativeLayout.class);
    viewSingleCylinderMachineRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDisTilt = Utils.findRequiredViewAsType(source, R.id.dis_tilt, "field 'mDisTilt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    UserSelectRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOther = null;
    target.mUserTitle = null;
    target.mAllmachine = null;
    target.mSingleCylinderMachineRepair = null;
    target.mDisTilt = null;

    viewAllmachine.setOnClickListener(null);
    viewAllmachine = null;
    viewSingleCylinderMachineRepair.setOnClickListener(null);
    viewSingleCylinderMachineRepair = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

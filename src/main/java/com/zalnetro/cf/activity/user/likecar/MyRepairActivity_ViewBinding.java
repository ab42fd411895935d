package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MyRepairActivity_ViewBinding implements Unbinder {
  private MyRepairActivity target;

  private View viewBack;

  private View viewSelectMachineType;

  private View viewRefresh;

  private View viewSelectTimeRl;

  @UiThread
  public MyRepairActivity_ViewBinding(MyRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRepairActivity_ViewBinding(final MyRepairActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectTime = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'mSelectTime'", TextView.class);
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    target.myrepaieListview = Utils.findRequiredViewAsType(source, R.id.myrepaieListview, "field 'myrepaieListview'", RecyclerView.class);
    target.mMySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mMySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_machine_type, "field 'mSelectMachineType' and method 'onViewClicked'");
    target.mSelectMachineType = Utils.castView(view, R.id.select_machine_type, "field 'mSelectMachineType'", TextView.class);
    viewSelectMachineType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_rl, "method 'onViewClicked'");
    viewSelectTimeRl = view;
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
    MyRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mSelectTime = null;
    target.mPlaceholderView = null;
    target.myrepaieListview = null;
    target.mMySuperSwipeRefreshLayout = null;
    target.noData = null;
    target.title = null;
    target.statpic = null;
    target.mSelectMachineType = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectMachineType.setOnClickListener(null);
    viewSelectMachineType = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewSelectTimeRl.setOnClickListener(null);
    viewSelectTimeRl = null;
  }
}

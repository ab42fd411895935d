/*
 * Connects SaleMachineStateYCSFragment's annotated fields and click handler to the views of an
 * inflated layout, and later detaches them. The constructor looks up each required view by id and
 * stores it in the target. Three views, the log status text, the log time text and the refresh
 * button, also get click listeners that all forward to target.onViewClicked, which tells them
 * apart by view id. Those three views are kept in fields so unbind can remove their listeners.
 */
package com.zalnetro.cf.fragment;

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

public class SaleMachineStateYCSFragment_ViewBinding implements Unbinder {
  private SaleMachineStateYCSFragment target;

  private View view2131297353;

  private View view2131297354;

  private View view2131297895;

  @UiThread
  public SaleMachineStateYCSFragment_ViewBinding(final SaleMachineStateYCSFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNumRl = Utils.findRequiredViewAsType(source, R.id.num_rl, "field 'mNumRl'", RelativeLayout.class);
    target.mSelectMonth = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'mSelectMonth'", TextView.class);
    target.mMonthSaleNumber = Utils.findRequiredViewAsType(source, R.id.month_sale_number, "field 'mMonthSaleNumber'", TextView.class);
    target.mSelectYearLl = Utils.findRequiredViewAsType(source, R.id.select_year_ll, "field 'mSelectYearLl'", RelativeLayout.class);
    target.mLilFwz = Utils.findRequiredViewAsType(source, R.id.lilFwz, "field 'mLilFwz'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.log_staus, "field 'mLogStaus' and method 'onViewClicked'");
    target.mLogStaus = Utils.castView(view, R.id.log_staus, "field 'mLogStaus'", TextView.class);
    view2131297353 = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely, so a quick double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_time, "field 'mLogTime' and method 'onViewClicked'");
    target.mLogTime = Utils.castView(view, R.id.log_time, "field 'mLogTime'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    view2131297895 = view;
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
    SaleMachineStateYCSFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the discarded layout.
    target.listview = null;
    target.noData = null;
    target.statpic = null;
    target.mVpSwipeRefreshLayout = null;
    target.mNumRl = null;
    target.mSelectMonth = null;
    target.mMonthSaleNumber = null;
    target.mSelectYearLl = null;
    target.mLilFwz = null;
    target.mLogStaus = null;
    target.mLogTime = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}

/*
 * Connects views in a MyLogisticsActivity layout to that activity's fields and routes clicks on
 * four of them to target.onViewClicked. The constructor looks up each view under the given root,
 * casts it to the field's type and stores it on the activity. For each clickable view it also
 * keeps a reference and attaches a debounced listener. unbind reverses this by nulling the
 * activity's fields and detaching those listeners, and it may run only once per binding.
 */
package com.zalnetro.cf.activity.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MyLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and that null check is how a second unbind is
   * detected.
   */
  private MyLogisticsActivity target;

  /**
   * The four View fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields are already null.
   */
  private View view2131296415;

  private View view2131297895;

  private View view2131297354;

  private View view2131296669;

  @UiThread
  public MyLogisticsActivity_ViewBinding(MyLogisticsActivity target) {
    // Uses the window's decor view as the root, so every id below must be somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogisticsActivity_ViewBinding(final MyLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is what appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and all four clickable views call the
    // same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mMySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mMySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.log_time, "field 'mLogTime' and method 'onViewClicked'");
    target.mLogTime = Utils.castView(view, R.id.log_time, "field 'mLogTime'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeletImage = Utils.findRequiredViewAsType(source, R.id.delet_image, "field 'mDeletImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delet_time, "field 'mDeletTime' and method 'onViewClicked'");
    target.mDeletTime = Utils.castView(view, R.id.delet_time, "field 'mDeletTime'", RelativeLayout.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.delet_more = Utils.findRequiredViewAsType(source, R.id.delet_more, "field 'delet_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies to a local so the field can be cleared first, which makes any later call fail the
    // null check.
    MyLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyRecyclerView = null;
    target.mMySuperSwipeRefreshLayout = null;
    target.mLogTime = null;
    target.mDeletImage = null;
    target.mDeletTime = null;
    target.delet_more = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}

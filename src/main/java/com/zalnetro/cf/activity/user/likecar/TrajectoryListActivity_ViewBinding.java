/*
 * Binds the activity's views through ButterKnife. The constructor looks up each required view in a
 * source view, casts it into the matching field of TrajectoryListActivity, and wires four
 * clickable views (back, refresh, start and end time) to onViewClicked through debouncing
 * listeners. unbind reverses this: it clears every field and detaches the listeners, and the
 * binding cannot be reused afterward.
 */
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

public class TrajectoryListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TrajectoryListActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296411;

  private View view2131297895;

  private View view2131298271;

  private View view2131296802;

  @UiThread
  public TrajectoryListActivity_ViewBinding(TrajectoryListActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrajectoryListActivity_ViewBinding(final TrajectoryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap cannot
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that have no
    // click binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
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
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    view2131298271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeRl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'mTimeRl'", RelativeLayout.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mXingchengNum = Utils.findRequiredViewAsType(source, R.id.xingcheng_num, "field 'mXingchengNum'", TextView.class);
    target.mTimeNum = Utils.findRequiredViewAsType(source, R.id.time_num, "field 'mTimeNum'", TextView.class);
    target.mMySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mMySwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrajectoryListActivity target = this.target;
    // A second unbind call throws instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTimeRl = null;
    target.mMyRecyclerView = null;
    target.mXingchengNum = null;
    target.mTimeNum = null;
    target.mMySwipeRefreshLayout = null;

    // The listeners capture the target activity, so they are removed as well.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131298271.setOnClickListener(null);
    view2131298271 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
  }
}

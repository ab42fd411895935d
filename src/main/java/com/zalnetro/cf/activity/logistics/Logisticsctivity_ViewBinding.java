/*
 * Wires the views of a Logisticsctivity layout into that activity's fields, sends clicks on five
 * of them to its onViewClicked method, and undoes all of this on unbind. The constructor finds
 * each view by id under the given root, casts it to the field's type and stores it in the target.
 * For each clickable view it also keeps its own reference, so unbind can remove the listener after
 * the target's fields have been cleared. unbind may run once; a second call throws.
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

public class Logisticsctivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private Logisticsctivity target;

  /**
   * Views that got a click listener, kept here so unbind can still reach them after the target's
   * own fields are nulled.
   */
  private View backViewView;
  private View refreshView;
  private View logStausView;
  private View logTimeView;
  private View deletTimeView;

  @UiThread
  public Logisticsctivity_ViewBinding(Logisticsctivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Logisticsctivity_ViewBinding(final Logisticsctivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message includes the description
    // string, so a layout missing any of these ids stops binding at that step.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewView = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread,
    // has run, so a quick double tap reaches onViewClicked once. Every listener passes the clicked
    // view, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mMySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mMySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.log_staus, "field 'mLogStaus' and method 'onViewClicked'");
    target.mLogStaus = Utils.castView(view, R.id.log_staus, "field 'mLogStaus'", TextView.class);
    logStausView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_time, "field 'mLogTime' and method 'onViewClicked'");
    target.mLogTime = Utils.castView(view, R.id.log_time, "field 'mLogTime'", TextView.class);
    logTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDeletImage = Utils.findRequiredViewAsType(source, R.id.delet_image, "field 'mDeletImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delet_time, "field 'mDeletTime' and method 'onViewClicked'");
    target.mDeletTime = Utils.castView(view, R.id.delet_time, "field 'mDeletTime'", RelativeLayout.class);
    deletTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound like the others but given no listener, so unbind only has to null the field.
    target.delet_more = Utils.findRequiredViewAsType(source, R.id.delet_more, "field 'delet_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Logisticsctivity target = this.target;
    // Throwing here stops a second unbind from calling setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before any field is cleared.
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyRecyclerView = null;
    target.mMySuperSwipeRefreshLayout = null;
    target.mLogStaus = null;
    target.mLogTime = null;
    target.mDeletImage = null;
    target.mDeletTime = null;
    target.delet_more = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backViewView.setOnClickListener(null);
    backViewView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    logStausView.setOnClickListener(null);
    logStausView = null;
    logTimeView.setOnClickListener(null);
    logTimeView = null;
    deletTimeView.setOnClickListener(null);
    deletTimeView = null;
  }
}

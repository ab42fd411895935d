/*
 * ButterKnife binding for BidRateActivity. The constructor finds each annotated view under the
 * source view, casts it and stores it in the matching activity field. For the four clickable views
 * it also installs a debounced listener that forwards to onViewClicked, and keeps those views so
 * unbind can detach the listeners later. unbind clears every field and listener and may run only
 * once.
 */
package com.zalnetro.cf.activity.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.chart.HollowPieNewChart;

public class BidRateActivity_ViewBinding implements Unbinder {
  private BidRateActivity target;

  /**
   * Kept only so unbind can remove the back_view click listener; the next three fields do the same
   * for refresh, log_staus and log_time.
   */
  private View view2131296415;

  private View view2131297895;

  private View view2131297353;

  private View view2131297354;

  @UiThread
  public BidRateActivity_ViewBinding(BidRateActivity target) {
    // Binds against the window's decor view, so setContentView must run first, as initView does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidRateActivity_ViewBinding(final BidRateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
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
    view = Utils.findRequiredView(source, R.id.log_staus, "field 'mLogStaus' and method 'onViewClicked'");
    target.mLogStaus = Utils.castView(view, R.id.log_staus, "field 'mLogStaus'", TextView.class);
    view2131297353 = view;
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
    target.mWinningBid = Utils.findRequiredViewAsType(source, R.id.winning_bid, "field 'mWinningBid'", TextView.class);
    target.mNotWon = Utils.findRequiredViewAsType(source, R.id.not_won, "field 'mNotWon'", TextView.class);
    target.mWinningBidLl = Utils.findRequiredViewAsType(source, R.id.winning_bid_ll, "field 'mWinningBidLl'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", HollowPieNewChart.class);
    target.mBidrateLl = Utils.findRequiredViewAsType(source, R.id.bidrate_ll, "field 'mBidrateLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidRateActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the binding no longer holds the activity.
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mLogStaus = null;
    target.mLogTime = null;
    target.mWinningBid = null;
    target.mNotWon = null;
    target.mWinningBidLl = null;
    target.mChart = null;
    target.mBidrateLl = null;

    // Removing each listener stops the views from referencing anonymous listeners that capture the
    // activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}

/*
 * Connects a StationActivity to the views in its layout. The constructor finds each required view
 * under the source view, casts it to the field's type and stores it on the activity. Clicks on the
 * back view and the refresh view both go to the activity's onViewClicked, which receives the
 * clicked view. unbind undoes this once: it clears the activity's view fields and the two click
 * listeners, so it must only run after the constructor.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class StationActivity_ViewBinding implements Unbinder {
  private StationActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131296415;

  /**
   * Kept so unbind can remove the click listener from the refresh view.
   */
  private View view2131297895;

  @UiThread
  public StationActivity_ViewBinding(StationActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationActivity_ViewBinding(final StationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source, and its message names the field
    // and method that need this view.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The listener is debounced, so taps in quick succession become one call. Both clickable views
    // call the same onViewClicked, which tells them apart by the view passed in.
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
    target.mThreepackersListview = Utils.findRequiredViewAsType(source, R.id.threepackersListview, "field 'mThreepackersListview'", RecyclerView.class);
    target.mMySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mMySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mThreepackersListview = null;
    target.mMySuperSwipeRefreshLayout = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}

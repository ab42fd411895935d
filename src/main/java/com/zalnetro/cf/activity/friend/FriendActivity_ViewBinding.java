/*
 * Binds FriendActivity's views from its layout and routes clicks on the back and refresh views to
 * target.onViewClicked. The constructor looks up each required view by id and assigns it to the
 * target's field. It also keeps the two clickable views here so unbind can detach their listeners.
 * unbind clears every field and listener and may run only once.
 */
package com.zalnetro.cf.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  private View viewBack;

  private View viewRefresh;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyRecycleview = Utils.findRequiredViewAsType(source, R.id.myRecycleview, "field 'mMyRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    // A second unbind throws here, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyRecycleview = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

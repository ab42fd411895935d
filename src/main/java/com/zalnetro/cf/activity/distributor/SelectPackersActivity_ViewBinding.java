/*
 * Looks up the views of a SelectPackersActivity's layout, stores them in the activity's fields,
 * and routes clicks on three of them to the activity's onViewClicked. The one-argument constructor
 * binds against the window's decor view. unbind reverses the work by clearing the fields and
 * detaching the listeners, and a binding can be unbound only once.
 */
package com.zalnetro.cf.activity.distributor;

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

public class SelectPackersActivity_ViewBinding implements Unbinder {
  private SelectPackersActivity target;

  private View view2131296415;

  private View view2131296541;

  /**
   * Holds the refresh view. It has a click handler but no activity field, so this reference is the
   * only way unbind can reach it to remove the listener.
   */
  private View view2131297895;

  @UiThread
  public SelectPackersActivity_ViewBinding(SelectPackersActivity target) {
    // The activity's content view must already be set: findRequiredView throws when an id is
    // absent from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPackersActivity_ViewBinding(final SelectPackersActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, which is thrown when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // A debouncing listener ignores extra clicks until the current one has been handled, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'mMyListView'", RecyclerView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_dispatch_view, "field 'mCloseDispatchView' and method 'onViewClicked'");
    target.mCloseDispatchView = Utils.castView(view, R.id.close_dispatch_view, "field 'mCloseDispatchView'", RelativeLayout.class);
    view2131296541 = view;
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
    SelectPackersActivity target = this.target;
    // A second call throws, so callers must unbind each binding at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mMyListView = null;
    target.mStatpic = null;
    target.mNoData = null;
    target.mVpSwipeRefreshLayout = null;
    target.mMoreView = null;
    target.mCloseDispatchView = null;

    // Removing the listeners drops the references they hold to the activity, so the views no
    // longer keep it alive.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}

/*
 * Connects WarehouseListActivity's annotated view fields and click handler to the views of its
 * layout, and undoes this in unbind. The constructor finds each required view by id under source
 * (the window's decor view in the one-argument form), casts it to the field's type and assigns it.
 * The back and refresh views also get click listeners that forward to onViewClicked. unbind clears
 * the target, every field and both listeners, and throws IllegalStateException if called a second
 * time.
 */
package com.zalnetro.cf.activity.addware;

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

public class WarehouseListActivity_ViewBinding implements Unbinder {
  private WarehouseListActivity target;

  /**
   * Kept only so unbind can detach the two click listeners.
   */
  private View backViewView;
  private View refreshView;

  @UiThread
  public WarehouseListActivity_ViewBinding(WarehouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseListActivity_ViewBinding(final WarehouseListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap on refresh does not
    // send two page-1 requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mMySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mMySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mMyRecyclerView = null;
    target.mMySuperSwipeRefreshLayout = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;

    backViewView.setOnClickListener(null);
    backViewView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

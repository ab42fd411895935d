/*
 * Binds ReviewActivity's back button, title, list, status image, refresh text and no-data panel to
 * the activity's fields, and sends clicks on back and refresh to onViewClicked. Lookups start from
 * the supplied root. They fail fast with IllegalStateException when an id is missing or a view has
 * a different type. unbind nulls the six fields, detaches both listeners, and may be called only
 * once.
 */
package com.zalnetro.cf.activity.saler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  private View viewBackView;

  private View viewRefresh;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // The decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step. Only back_view and refresh
    // keep a separate reference, which unbind needs to remove their listeners.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // refresh is both a field and a click target, so the same View object ends up in mRefresh and
    // in viewRefresh.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // Clearing target on the first call makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mMyRecyclerView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

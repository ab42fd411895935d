/*
 * Binds the dealer packers dispatch screen: back and machine_type as typed click views, a title, a
 * search input, a status image, a no-data panel, a RecyclerView in a SwipeRefreshLayout, the
 * title_search layout, and a refresh view that has a click listener only. All three clicks go to
 * the activity's onViewClicked(View), and the clicked views are kept here so that unbind, allowed
 * only once, can remove their listeners.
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
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class DistributorPackersDispatchActivity_ViewBinding implements Unbinder {
  private DistributorPackersDispatchActivity target;

  /**
   * The three view* fields exist only for unbind; the activity also holds the same back and
   * machine_type views as mBackView and mMachineType.
   */
  private View viewBackView;

  private View viewMachineType;

  private View viewRefresh;

  @UiThread
  public DistributorPackersDispatchActivity_ViewBinding(DistributorPackersDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorPackersDispatchActivity_ViewBinding(final DistributorPackersDispatchActivity target, View source) {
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
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // machine_type is found once, checked as a TextView by castView, then given the listener, so
    // mMachineType and the click target are one object.
    view = Utils.findRequiredView(source, R.id.machine_type, "field 'mMachineType' and method 'onViewClicked'");
    target.mMachineType = Utils.castView(view, R.id.machine_type, "field 'mMachineType'", TextView.class);
    viewMachineType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    // Field names do not match the types here: mMyListView must be a RecyclerView and
    // mMySuperSwipeRefreshLayout a support SwipeRefreshLayout, or the type check throws.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'mMyListView'", RecyclerView.class);
    target.mMySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mMySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // title_search is bound as a plain field with no click listener, unlike the dispatch
    // management binding, where the same id is clickable.
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'mTitleSearch'", RelativeLayout.class);
    // refresh is clickable but has no activity field; onViewClicked receives it by id.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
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
    DistributorPackersDispatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mMachineType = null;
    target.mSearchDetailView = null;
    target.mStatpic = null;
    target.mNoData = null;
    target.mMyListView = null;
    target.mMySuperSwipeRefreshLayout = null;
    target.mTitleSearch = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewMachineType.setOnClickListener(null);
    viewMachineType = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

/*
 * Binds SearchFriendActivity's annotated fields to views by resource id and routes clicks on the
 * back view alone to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind nulls every bound field, removes the back listener and can be called only once.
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
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  /**
   * Only the back view gets a click listener, so it is the only view kept for unbind to detach.
   */
  private View backView;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // Binding against the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field is bound as ContainsEmojiEditText, so the layout view with this id must be of
    // that type or binding fails.
    target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
    // Here title is bound as a RelativeLayout, unlike the TextView bound to the same id in
    // NewFriendListActivity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyRecycleview = Utils.findRequiredViewAsType(source, R.id.myRecycleview, "field 'mMyRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSearchDetailView = null;
    target.mTitle = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyRecycleview = null;

    // Detaching the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

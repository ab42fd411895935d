/*
 * Binds SearchActivity's back button, search field, refresh text, title bar, result list, status
 * image and no-data panel to its fields. Debounced clicks on back_view and refresh both go to
 * onViewClicked. unbind clears all of these and fails if already called.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewBackView;

  private View viewRefresh;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // back_view is both a field and a click source. It is cast to ImageButton and fails here if
    // the layout uses another type.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box has the id search_detail_view but is held in the field mEtSearch.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mEtSearch'", ContainsEmojiEditText.class);
    // refresh is both the field mRefresh and the second click source.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is null after the first unbind, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mEtSearch = null;
    target.mRefresh = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mStatpic = null;
    target.mNoData = null;

    // Listeners are removed so back_view and refresh stop holding the activity.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

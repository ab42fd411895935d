/*
 * Binds SalerDistributorActivity's screen to its fields: status image, title, back button, a
 * ContainsEmojiEditText search input, a RecyclerView list, a SwipeRefreshLayout, a no-data panel
 * and the title_sear row. Clicks on back_view, title_search and refresh all reach onViewClicked
 * through debounced listeners. The binding holds those three clicked views itself, because
 * title_search and refresh have no activity field. unbind uses them to remove the listeners after
 * nulling the eight fields.
 */
package com.zalnetro.cf.activity.saler;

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

public class SalerDistributorActivity_ViewBinding implements Unbinder {
  private SalerDistributorActivity target;

  private View viewBackView;

  private View viewTitleSearch;

  private View viewRefresh;

  @UiThread
  public SalerDistributorActivity_ViewBinding(SalerDistributorActivity target) {
    // Binding through the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalerDistributorActivity_ViewBinding(final SalerDistributorActivity target, View source) {
    this.target = target;

    View view;
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onViewClicked'");
    target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageButton.class);
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if search_detail_view is not a ContainsEmojiEditText or a
    // subclass of it, so the layout must use that widget.
    target.search_detail_view = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'search_detail_view'", ContainsEmojiEditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    // The field type is the support SwipeRefreshLayout, so a layout widget of another class fails
    // the cast at bind time.
    target.mySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    // title_sear and title_search are separate ids. The first is kept as a field with no listener,
    // and the second only gets a listener.
    target.title_sear = Utils.findRequiredViewAsType(source, R.id.title_sear, "field 'title_sear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    viewTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh gets a listener but no field here, so the activity cannot change that view except
    // through the View passed to onViewClicked.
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
    SalerDistributorActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statpic = null;
    target.title_view = null;
    target.back_view = null;
    target.search_detail_view = null;
    target.listview = null;
    target.mySuperSwipeRefreshLayout = null;
    target.noData = null;
    target.title_sear = null;

    // Listeners are removed after the fields are cleared; this works because the binding's own
    // view references are still set.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTitleSearch.setOnClickListener(null);
    viewTitleSearch = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

/*
 * Binds the list screen's views into fields of an AskForListActivity and wires its clickable
 * views, then undoes both on unbind. The constructor looks up each view by resource id under a
 * root view, casts it to the field's declared type and stores it on the target. For the eight
 * clickable views it also keeps its own reference and installs a debouncing listener that forwards
 * the click to target.onViewClicked. unbind clears the target's fields and then the listeners
 * through those kept references, so it relies on the constructor having completed and may succeed
 * only once.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class AskForListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses that null to reject a second call.
   */
  private AskForListActivity target;

  /**
   * Kept references to the clickable views. back_view and ll_ask_for_search_type appear only here
   * and not as target fields, so these fields are the only way unbind can reach their listeners.
   */
  private View closeDispatchViewClick;
  private View tvAskForListWaitClick;
  private View tvAskForListAlreadyClick;
  private View tvAskForListSearchTimeClick;
  private View mRefreshClick;
  private View ivAskForListSearchClick;
  private View backViewClick;
  private View llAskForSearchTypeClick;

  @UiThread
  public AskForListActivity_ViewBinding(AskForListActivity target) {
    // Uses the window's decor view as the lookup root, so this only succeeds after the activity's
    // content view has been set; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForListActivity_ViewBinding(final AskForListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result so the same View can be
    // both cast into a field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view has another type, so a layout mismatch shows up at bind time
    // rather than as a later null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'moreView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_dispatch_view, "field 'closeDispatchView' and method 'onViewClicked'");
    target.closeDispatchView = Utils.castView(view, R.id.close_dispatch_view, "field 'closeDispatchView'", RelativeLayout.class);
    closeDispatchViewClick = view;
    // DebouncingOnClickListener drops further clicks until its reset, posted to the main thread,
    // has run, so a quick double tap reaches onViewClicked once. Every listener here forwards to
    // the same method, which has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAskForListSearchType = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_list_search_type, "field 'tvAskForListSearchType'", TextView.class);
    target.etAskForListSearch = Utils.findRequiredViewAsType(source, R.id.et_ask_for_list_search, "field 'etAskForListSearch'", ContainsEmojiEditText.class);
    target.rvAskForList = Utils.findRequiredViewAsType(source, R.id.rv_ask_for_list, "field 'rvAskForList'", RecyclerView.class);
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_ask_for_list, "field 'mVpSwipeRefreshLayout'", android.support.v4.widget.SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ask_for_list_wait, "field 'tvAskForListWait' and method 'onViewClicked'");
    target.tvAskForListWait = Utils.castView(view, R.id.tv_ask_for_list_wait, "field 'tvAskForListWait'", TextView.class);
    tvAskForListWaitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_for_list_already, "field 'tvAskForListAlready' and method 'onViewClicked'");
    target.tvAskForListAlready = Utils.castView(view, R.id.tv_ask_for_list_already, "field 'tvAskForListAlready'", TextView.class);
    tvAskForListAlreadyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_for_list_search_time, "field 'tvAskForListSearchTime' and method 'onViewClicked'");
    target.tvAskForListSearchTime = Utils.castView(view, R.id.tv_ask_for_list_search_time, "field 'tvAskForListSearchTime'", TextView.class);
    tvAskForListSearchTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.include_ask_for_list_nodata, "field 'mNoData'", LinearLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    mRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ask_for_list_search, "field 'ivAskForListSearch' and method 'onViewClicked'");
    target.ivAskForListSearch = Utils.castView(view, R.id.iv_ask_for_list_search, "field 'ivAskForListSearch'", ImageView.class);
    ivAskForListSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only binding: no field is assigned, and the description string names only the
    // method.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask_for_search_type, "method 'onViewClicked'");
    llAskForSearchTypeClick = view;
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
    AskForListActivity target = this.target;
    // Checking and nulling target first makes a second unbind throw before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds references to any of the fourteen bound views.
    target.titleView = null;
    target.moreView = null;
    target.closeDispatchView = null;
    target.tvAskForListSearchType = null;
    target.etAskForListSearch = null;
    target.rvAskForList = null;
    target.mVpSwipeRefreshLayout = null;
    target.tvAskForListWait = null;
    target.tvAskForListAlready = null;
    target.tvAskForListSearchTime = null;
    target.mNoData = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.ivAskForListSearch = null;

    // Listeners are removed through the kept references because two of the views have no target
    // field. Each call needs the constructor to have set its reference, else it throws
    // NullPointerException.
    closeDispatchViewClick.setOnClickListener(null);
    closeDispatchViewClick = null;
    tvAskForListWaitClick.setOnClickListener(null);
    tvAskForListWaitClick = null;
    tvAskForListAlreadyClick.setOnClickListener(null);
    tvAskForListAlreadyClick = null;
    tvAskForListSearchTimeClick.setOnClickListener(null);
    tvAskForListSearchTimeClick = null;
    mRefreshClick.setOnClickListener(null);
    mRefreshClick = null;
    ivAskForListSearchClick.setOnClickListener(null);
    ivAskForListSearchClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
    llAskForSearchTypeClick.setOnClickListener(null);
    llAskForSearchTypeClick = null;
  }
}

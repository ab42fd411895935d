/*
 * Connects the views of the points screen's layout to the fields of an IntegralActivity, and sends
 * clicks on the back, other and refresh views to the activity's onViewClicked(View). The
 * constructor looks up each id under the source view, and each description string names the field
 * for the error the library raises if that id is missing or has the wrong type. The three
 * clickable views are also kept here so that unbind can detach their listeners later. unbind must
 * run only once per binding, after which none of the target's bound fields refer to views.
 */
package com.zalnetro.cf.activity.user.likecar;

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

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener. The same goes for viewOther
   * and viewRefresh.
   */
  private View viewBack;

  private View viewOther;

  private View viewRefresh;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Searches the whole window from its decor view, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    viewBack = view;
    // The library's debouncing listener ignores a repeat click until the pending one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same method, so the activity must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.itegral_title = Utils.findRequiredViewAsType(source, R.id.itegral_title, "field 'itegral_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.all_integral_ll = Utils.findRequiredViewAsType(source, R.id.all_integral_ll, "field 'all_integral_ll'", LinearLayout.class);
    target.mMyintegralView = Utils.findRequiredViewAsType(source, R.id.myintegral_view, "field 'mMyintegralView'", TextView.class);
    target.mMylistView = Utils.findRequiredViewAsType(source, R.id.mylistView, "field 'mMylistView'", RecyclerView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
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
    target.mMySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mMySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceholderView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mTitleShen = null;
    target.itegral_title = null;
    target.mOther = null;
    target.all_integral_ll = null;
    target.mMyintegralView = null;
    target.mMylistView = null;
    target.mRl = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMySuperSwipeRefreshLayout = null;

    // Removing the listeners matters because each anonymous listener holds the activity as target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

/*
 * Binds a comment detail screen's views to FindCommentDetailActivity fields, with three of them
 * (back, refresh, send_comment) forwarding clicks to onViewClicked. Construction performs all
 * lookups and listener wiring; unbind reverses both and may succeed only once. Each clickable view
 * is also kept privately so its listener can be removed after the activity's fields are nulled.
 */
package com.zalnetro.cf.activity.user.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class FindCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that call throws once this is null.
   */
  private FindCommentDetailActivity target;

  /**
   * Kept only for unbind, which clears listeners through these views after the target fields are
   * already null.
   */
  private View view2131296411;

  private View view2131297895;

  private View view2131298160;

  @UiThread
  public FindCommentDetailActivity_ViewBinding(FindCommentDetailActivity target) {
    // Decor-view lookup requires the content layout to be set before binding, or findRequiredView
    // throws for the first bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCommentDetailActivity_ViewBinding(final FindCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException that quotes this description, naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // Debounced: clicks arriving before the listener's posted re-enable runs are dropped, so one
    // burst of taps triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back, refresh and send_comment all share this handler and pass the clicked view, so the
        // activity distinguishes them itself.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    // Here other is bound as a field only and gets no click listener.
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    // Found without a type check, so any View subclass satisfies this field.
    target.mMainplaceholderView = Utils.findRequiredView(source, R.id.mainplaceholder_view, "field 'mMainplaceholderView'");
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'mMyListView'", RecyclerView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mMySwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEdittextPopView = Utils.findRequiredViewAsType(source, R.id.edittext_pop_view, "field 'mEdittextPopView'", EditText.class);
    // Bound with findRequiredView plus castView rather than findRequiredViewAsType, because the
    // raw view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.send_comment, "field 'mSendComment' and method 'onViewClicked'");
    target.mSendComment = Utils.castView(view, R.id.send_comment, "field 'mSendComment'", TextView.class);
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'mCommentNum'", TextView.class);
    target.mCommentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCommentDetailActivity target = this.target;
    // Guards against a double unbind; the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mMainplaceholderView = null;
    target.mMyListView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMySwipeRefreshLayout = null;
    target.mEdittextPopView = null;
    target.mSendComment = null;
    target.mCommentNum = null;
    target.mCommentRl = null;

    // Only the three saved views carry listeners; each is detached and then released so the view
    // no longer references the activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
  }
}

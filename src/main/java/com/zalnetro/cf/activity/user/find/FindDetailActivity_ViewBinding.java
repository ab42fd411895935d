/*
 * Binds a find detail screen's views to FindDetailActivity fields and wires four views (back,
 * other, refresh, send_comment) to one onViewClicked method. Construction does every lookup,
 * failing fast on a missing or mistyped view. Unbind clears the activity's fields, then the
 * listeners via privately kept view references, and throws if repeated. Binding other as a
 * clickable view sets this file apart from the comment detail binding, which binds the same id
 * without a listener.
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

public class FindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its being null marks the bindings as already cleared.
   */
  private FindDetailActivity target;

  private View view2131296411;

  /**
   * Saves the other view so unbind can detach its listener after target.mOther has been nulled.
   */
  private View view2131297682;

  private View view2131297895;

  private View view2131298160;

  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    // The decor view is the search root, so setContentView must come before this constructor or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, citing this description, when back is absent from source.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // Debouncing drops clicks that come before the listener's posted re-enable has run, so quick
    // repeats call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    // Other is clickable on this screen, so it is fetched as a raw view, cast, saved and given a
    // listener instead of a plain typed lookup.
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler and passes itself, so onViewClicked must branch
        // on which view it received.
        target.onViewClicked(p0);
      }
    });
    // A typed lookup throws if myListview is missing or is not a RecyclerView.
    target.mMyListview = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'mMyListview'", RecyclerView.class);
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
    // Send_comment follows the same find, cast, save and listen steps, so unbind can later reach
    // it through the saved field.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailActivity target = this.target;
    // A repeated unbind throws, because the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mMyListview = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMySwipeRefreshLayout = null;
    target.mEdittextPopView = null;
    target.mSendComment = null;
    target.mCommentNum = null;

    // Runs after the target fields are nulled, so listeners can only be reached through the four
    // saved views; each view is released after its listener is detached.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
  }
}

/*
 * Binds a SinReadCommentActivity's nineteen annotated views to its fields and sends taps on the
 * back and refresh views to its onViewClicked. Each view is looked up under a root view,
 * type-checked and assigned, so a missing id or wrong type throws during construction. The back
 * and refresh views share one target method that receives the tapped view, so the activity tells
 * them apart by id. Those two views are kept here so unbind() can remove their listeners. unbind()
 * clears everything and may run only once.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.MyRatingBar;

public class SinReadCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a null value means the bindings are already cleared.
   */
  private SinReadCommentActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the back view.
   */
  private View back;

  /**
   * Kept only so unbind() can detach the click listener from the refresh view.
   */
  private View refresh;

  @UiThread
  public SinReadCommentActivity_ViewBinding(SinReadCommentActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinReadCommentActivity_ViewBinding(final SinReadCommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.back is absent; the string names both the field and the method for that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mMycomment = Utils.findRequiredViewAsType(source, R.id.mycomment, "field 'mMycomment'", TextView.class);
    target.mUsertel = Utils.findRequiredViewAsType(source, R.id.usertel, "field 'mUsertel'", TextView.class);
    target.mCommentScore = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'mCommentScore'", TextView.class);
    // castView checks the view against the custom MyRatingBar class, not a framework widget.
    target.mCommentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'mCommentRatingbar'", MyRatingBar.class);
    target.mCommentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
    target.mCommentdetail = Utils.findRequiredViewAsType(source, R.id.commentdetail, "field 'mCommentdetail'", TextView.class);
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    target.mCommenttime = Utils.findRequiredViewAsType(source, R.id.commenttime, "field 'mCommenttime'", TextView.class);
    target.mMyCommentTit = Utils.findRequiredViewAsType(source, R.id.myComment_tit, "field 'mMyCommentTit'", RelativeLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // The refresh view is bound the same way as back and calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refresh = view;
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
    SinReadCommentActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any repeated call reaches the guard instead of the null fields below.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mMycomment = null;
    target.mUsertel = null;
    target.mCommentScore = null;
    target.mCommentRatingbar = null;
    target.mCommentRl = null;
    target.mCommentdetail = null;
    target.mAddPicLayout = null;
    target.mGridView = null;
    target.mCommenttime = null;
    target.mMyCommentTit = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;

    // The listeners capture the activity, so removing them drops the views' references to it.
    back.setOnClickListener(null);
    back = null;
    refresh.setOnClickListener(null);
    refresh = null;
  }
}

/*
 * Connects ReadCommentActivity's annotated fields to the views found under a root view. It also
 * routes clicks on the back and refresh views to onViewClicked. The single-argument constructor
 * uses the activity window's decor view as that root. unbind clears the fields and listeners
 * again, and can run only once for each binding.
 */
package com.zalnetro.cf.activity.user.likecar;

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

public class ReadCommentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ReadCommentActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131296411;

  /**
   * Keeps the refresh view so unbind can remove its click listener.
   */
  private View view2131297895;

  @UiThread
  public ReadCommentActivity_ViewBinding(ReadCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadCommentActivity_ViewBinding(final ReadCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, with a message naming the
    // field and method. castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call; a missing id or a
    // view of another class throws.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mMycomment = Utils.findRequiredViewAsType(source, R.id.mycomment, "field 'mMycomment'", TextView.class);
    target.mUsertel = Utils.findRequiredViewAsType(source, R.id.usertel, "field 'mUsertel'", TextView.class);
    target.mCommentScore = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'mCommentScore'", TextView.class);
    target.mCommentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'mCommentRatingbar'", MyRatingBar.class);
    target.mCommentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
    target.mCommentdetail = Utils.findRequiredViewAsType(source, R.id.commentdetail, "field 'mCommentdetail'", TextView.class);
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    target.mCommenttime = Utils.findRequiredViewAsType(source, R.id.commenttime, "field 'mCommenttime'", TextView.class);
    target.mMyCommentTit = Utils.findRequiredViewAsType(source, R.id.myComment_tit, "field 'mMyCommentTit'", RelativeLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadCommentActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are detached so the retained views no longer call back into the activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}

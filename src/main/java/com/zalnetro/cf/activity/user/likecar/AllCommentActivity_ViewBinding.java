/*
 * Connects AllCommentActivity's annotated view fields to views found under a root view. It also
 * routes clicks on the back and refresh views to onViewClicked. The constructor looks up each
 * required id, casting where a specific type is needed. unbind clears every field and detaches
 * both listeners, and it may run only once.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.MyRatingBar;

public class AllCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AllCommentActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View backView;

  private View refreshView;

  @UiThread
  public AllCommentActivity_ViewBinding(AllCommentActivity target) {
    // With no root given, the window's decor view is searched, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentActivity_ViewBinding(final AllCommentActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.myListview = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'myListview'", ListView.class);
    target.comment_ratingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'comment_ratingbar'", MyRatingBar.class);
    target.commentScore = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'commentScore'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommentLeRl = Utils.findRequiredViewAsType(source, R.id.comment_le_rl, "field 'mCommentLeRl'", RelativeLayout.class);
    target.mV = Utils.findRequiredView(source, R.id.v, "field 'mV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.myListview = null;
    target.comment_ratingbar = null;
    target.commentScore = null;
    target.mPlaceholderView = null;
    target.mNoData = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mCommentLeRl = null;
    target.mV = null;

    // Listeners are removed so the views no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

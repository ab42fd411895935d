/*
 * Connects SinCommentActivity's annotated fields to the views in its layout and routes taps on
 * back, submit and add_pic to onViewClicked. Each constructor looks up every id under a root view
 * and casts it to the field's type. For the three clickable views, it also keeps a reference in a
 * private field so unbind can detach the listener later. unbind may run once; it clears the
 * target, every bound field and the three listeners.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MyRatingBar;

public class SinCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private SinCommentActivity target;

  /**
   * These three fields keep the views that received click listeners, so unbind can remove them.
   */
  private View view7f0907f0;

  private View view7f09009b;

  private View view7f090049;

  @UiThread
  public SinCommentActivity_ViewBinding(SinCommentActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinCommentActivity_ViewBinding(final SinCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView then
    // checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f09009b = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, then passes the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for views that need no
    // listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f0907f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", LinearLayout.class);
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'addPicLayout'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ContainsEmojiEditText.class);
    target.commentScore = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'commentScore'", TextView.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'mMachineNoJia'", TextView.class);
    target.mMachineInfoLinlayout = Utils.findRequiredViewAsType(source, R.id.machine_info_linlayout, "field 'mMachineInfoLinlayout'", LinearLayout.class);
    target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", RelativeLayout.class);
    // mPlaceholderView is a plain View, so the lookup result is stored without a cast.
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SinCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call fails at the check above rather than writing
    // through a stale reference.
    this.target = null;

    target.back = null;
    target.title = null;
    target.submit = null;
    target.service = null;
    target.commentRatingbar = null;
    target.addPic = null;
    target.addPicLayout = null;
    target.comment = null;
    target.commentScore = null;
    target.mWordcountdetectionView = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineNoJia = null;
    target.mMachineInfoLinlayout = null;
    target.mMachineInfoLayout = null;
    target.mPlaceholderView = null;

    // Removing the listeners drops their references to the activity, so these views stop calling
    // onViewClicked.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0907f0.setOnClickListener(null);
    view7f0907f0 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
  }
}

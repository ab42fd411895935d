/*
 * Binds CommentActivity's views to its fields with ButterKnife. The fields are a back container, a
 * title, a placeholder view, machine details (a CircleImageView, several texts and two layouts), a
 * MyRatingBar with a score text, a service text, a ContainsEmojiEditText comment box with a
 * word-count text, add_pic, a submit Button and add_pic_layout. back, add_pic and submit get
 * debounced listeners that all call onViewClicked(View). unbind nulls the seventeen fields and
 * then removes the three listeners. Calling it twice throws.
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

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View viewBack;

  private View viewAddPic;

  private View viewSubmit;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view is the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // placeholder_view is looked up without a type, so any View is accepted and no cast can fail.
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'mMachineNoJia'", TextView.class);
    target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", RelativeLayout.class);
    // MyRatingBar and CircleImageView are the app's own widgets. The layout must declare them or a
    // subclass, or the typed lookup throws IllegalStateException naming the field.
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", MyRatingBar.class);
    target.commentScore = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'commentScore'", TextView.class);
    target.mMachineInfoLinlayout = Utils.findRequiredViewAsType(source, R.id.machine_info_linlayout, "field 'mMachineInfoLinlayout'", LinearLayout.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    // The comment box must be a ContainsEmojiEditText; an ordinary EditText in the layout fails
    // this cast at bind time.
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ContainsEmojiEditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    // add_pic and add_pic_layout are distinct ids. Only add_pic, a LinearLayout, receives clicks,
    // and add_pic_layout is stored as a field only.
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", LinearLayout.class);
    viewAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // A second tap on submit that arrives before the main thread re-enables debounced clicks is
    // ignored, so one quick double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'addPicLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // target is nulled right after this check, so the check fails on any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mPlaceholderView = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineNoJia = null;
    target.mMachineInfoLayout = null;
    target.commentRatingbar = null;
    target.commentScore = null;
    target.mMachineInfoLinlayout = null;
    target.service = null;
    target.comment = null;
    target.mWordcountdetectionView = null;
    target.addPic = null;
    target.submit = null;
    target.addPicLayout = null;

    // The fields are already null at this point, so the listeners are removed through the
    // binding's own view references.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

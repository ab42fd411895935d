/*
 * Connects AdvenceDetailActivity's annotated fields to the views in its layout and wires the back
 * button's click to onViewClicked. The one-argument constructor uses the window's decor view as
 * the search root; the two-argument one looks up each id, checks its type and assigns it to the
 * matching target field. unbind reverses this: it drops the target, nulls every field and detaches
 * the click listener, after which a second unbind throws.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MaxRecyclerView;

public class AdvenceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AdvenceDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public AdvenceDetailActivity_ViewBinding(AdvenceDetailActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvenceDetailActivity_ViewBinding(final AdvenceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView checks that the view is an ImageButton before the field is assigned.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps and forwards each accepted click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is found and cast in one call; a missing id or a wrong type throws
    // during binding.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mFeedbackRole = Utils.findRequiredViewAsType(source, R.id.feedback_role, "field 'mFeedbackRole'", TextView.class);
    target.mFeedbackName = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'mFeedbackName'", ContainsEmojiEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", ContainsEmojiEditText.class);
    target.mYourRegion = Utils.findRequiredViewAsType(source, R.id.your_region, "field 'mYourRegion'", TextView.class);
    target.remark_title = Utils.findRequiredViewAsType(source, R.id.remark_title, "field 'remark_title'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ScrollView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", LinearLayout.class);
    target.web_remark = Utils.findRequiredViewAsType(source, R.id.web_remark, "field 'web_remark'", ContainsEmojiEditText.class);
    target.web_remark_rl = Utils.findRequiredViewAsType(source, R.id.web_remark_rl, "field 'web_remark_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvenceDetailActivity target = this.target;
    // A second unbind finds target null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding already reads as unbound while the rest runs.
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mFeedbackRole = null;
    target.mFeedbackName = null;
    target.mPhone = null;
    target.mYourRegion = null;
    target.remark_title = null;
    target.mRemark = null;
    target.mMyRecyclerView = null;
    target.mTitleShen = null;
    target.submit = null;
    target.mStatpic = null;
    target.mNoData = null;
    target.myScrollView = null;
    target.mPicIv = null;
    target.mAddPic = null;
    target.mAddPicLayout = null;
    target.mGridView = null;
    target.videoplayer = null;
    target.video_rl = null;
    target.web_remark = null;
    target.web_remark_rl = null;

    // Removing the listener stops the back view from calling into the target after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds AdvenceSubmitActivity's views to its fields and sends clicks on four views to its
 * onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MaxRecyclerView;

/**
 * The constructor finds every view by id and assigns it; the clickable views are kept so that
 * unbind can remove their listeners.
 */
public class AdvenceSubmitActivity_ViewBinding implements Unbinder {
  private AdvenceSubmitActivity target;

  private View backViewClick;
  private View titleShenClick;
  private View submitClick;
  private View yourRegionRlClick;

  @UiThread
  public AdvenceSubmitActivity_ViewBinding(AdvenceSubmitActivity target) {
    // Binding against the decor view lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvenceSubmitActivity_ViewBinding(final AdvenceSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewClick = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mFeedbackRole = Utils.findRequiredViewAsType(source, R.id.feedback_role, "field 'mFeedbackRole'", TextView.class);
    target.mFeedbackName = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'mFeedbackName'", ContainsEmojiEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", ContainsEmojiEditText.class);
    target.mYourRegion = Utils.findRequiredViewAsType(source, R.id.your_region, "field 'mYourRegion'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
    target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    titleShenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // your_region_rl has no field; it only forwards clicks.
    view = Utils.findRequiredView(source, R.id.your_region_rl, "method 'onViewClicked'");
    yourRegionRlClick = view;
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
    AdvenceSubmitActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mFeedbackRole = null;
    target.mFeedbackName = null;
    target.mPhone = null;
    target.mYourRegion = null;
    target.mRemark = null;
    target.mMyRecyclerView = null;
    target.mTitleShen = null;
    target.submit = null;

    // Clearing the listeners leaves the views holding no reference to the activity.
    backViewClick.setOnClickListener(null);
    backViewClick = null;
    titleShenClick.setOnClickListener(null);
    titleShenClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    yourRegionRlClick.setOnClickListener(null);
    yourRegionRlClick = null;
  }
}

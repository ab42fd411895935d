/*
 * Binds the views of a QuestionnaireActivity to its fields and connects the back view's click to
 * the activity's onViewClicked, then clears all of them again. The constructor looks up each view
 * by id in the given source view and casts it to the expected widget type. It also keeps the back
 * view so unbind can detach its listener. unbind may run only once: the first call clears target,
 * so a second call throws.
 */
package com.zalnetro.cf.activity.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  private View view2131296411;

  @UiThread
  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    // Uses the window's decor view as the source, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    // Kept only so unbind can remove the click listener from this same view.
    view2131296411 = view;
    // The debouncing listener suppresses rapid repeat clicks, so the back action is not triggered
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mSubmitView = Utils.findRequiredViewAsType(source, R.id.submit_view, "field 'mSubmitView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // A cleared target marks the binding as already released, so a second unbind fails here
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mSubmitView = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}

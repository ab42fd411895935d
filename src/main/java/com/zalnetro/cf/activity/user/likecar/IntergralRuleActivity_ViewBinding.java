/*
 * Connects the views of the points-rules layout to an IntergralRuleActivity's fields, and sends
 * clicks on the back view to its no-argument onViewClicked. The refresh view is bound only as a
 * field, and the activity sets its click listener itself. unbind clears the fields and the back
 * listener, and can run only once per binding.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class IntergralRuleActivity_ViewBinding implements Unbinder {
  private IntergralRuleActivity target;

  /**
   * Kept only so that unbind can remove the back view's click listener.
   */
  private View viewBack;

  @UiThread
  public IntergralRuleActivity_ViewBinding(IntergralRuleActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntergralRuleActivity_ViewBinding(final IntergralRuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back, "field 'mBackView'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The bound method takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mMyRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'mMyRecyclerview'", RecyclerView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntergralRuleActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mMyRecyclerview = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;

    // Only the back view's listener belongs to this binding, so it is the only one removed here.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

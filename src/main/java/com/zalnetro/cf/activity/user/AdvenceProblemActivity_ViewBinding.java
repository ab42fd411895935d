/*
 * Connects AdvenceProblemActivity's annotated fields to views in its layout and routes taps on the
 * back button to onViewClicked. unbind reverses this by clearing the fields and the listener.
 */
package com.zalnetro.cf.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AdvenceProblemActivity_ViewBinding implements Unbinder {
  private AdvenceProblemActivity target;

  /**
   * Holds the back button so unbind can remove its click listener later.
   */
  private View view2131296415;

  @UiThread
  public AdvenceProblemActivity_ViewBinding(AdvenceProblemActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvenceProblemActivity_ViewBinding(final AdvenceProblemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // DebouncingOnClickListener ignores a second tap that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvenceProblemActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mMyRecyclerView = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}

/*
 * Connects a SurroundingActivity to its layout. Each required view is found under the source view,
 * cast and stored in the activity's field. Clicks on the back view call onViewClicked with no
 * argument. unbind clears those fields and the back view's listener, and throws if it has already
 * been called.
 */
package com.zalnetro.cf.activity.packers;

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

public class SurroundingActivity_ViewBinding implements Unbinder {
  private SurroundingActivity target;

  /**
   * Held so unbind can detach the click listener from the back view.
   */
  private View view2131296415;

  @UiThread
  public SurroundingActivity_ViewBinding(SurroundingActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurroundingActivity_ViewBinding(final SurroundingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The listener is debounced, so taps in quick succession produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mMyRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'mMyRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurroundingActivity target = this.target;
    // After the first unbind the target is null, so a repeated call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mMyRecyclerview = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}

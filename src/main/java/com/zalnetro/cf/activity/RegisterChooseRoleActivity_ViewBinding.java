/*
 * Connects a RegisterChooseRoleActivity to its layout. The constructor finds the title text, the
 * title bar and the recycler view by id under the source view and stores them in the activity's
 * fields. It also routes clicks on back_view to toBackActivity. unbind clears all of this.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class RegisterChooseRoleActivity_ViewBinding implements Unbinder {
  private RegisterChooseRoleActivity target;

  /**
   * Kept so unbind can remove the click listener attached to it.
   */
  private View view2131296415;

  @UiThread
  public RegisterChooseRoleActivity_ViewBinding(RegisterChooseRoleActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterChooseRoleActivity_ViewBinding(final RegisterChooseRoleActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'toBackActivity'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBackActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterChooseRoleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTitle = null;
    target.mMyRecyclerView = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}

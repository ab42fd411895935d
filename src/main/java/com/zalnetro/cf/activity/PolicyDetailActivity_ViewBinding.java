/*
 * Connects `PolicyDetailActivity`'s view fields to views in its layout by id, and routes clicks on
 * the back button to `onViewClicked` through a debounced listener. `unbind` clears every field and
 * the listener and may run only once, since a second call throws.
 */
package com.zalnetro.cf.activity;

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

public class PolicyDetailActivity_ViewBinding implements Unbinder {
  private PolicyDetailActivity target;

  /**
   * Keeps the back button view so that `unbind` can remove its click listener.
   */
  private View view2131296415;

  @UiThread
  public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyDetailActivity_ViewBinding(final PolicyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The debouncing listener drops rapid repeat clicks before calling `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mPostTitle = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'mPostTitle'", TextView.class);
    target.mPostTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'mPostTime'", TextView.class);
    target.post_creat = Utils.findRequiredViewAsType(source, R.id.post_creat, "field 'post_creat'", TextView.class);
    target.mPostDetail = Utils.findRequiredViewAsType(source, R.id.post_detail, "field 'mPostDetail'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first makes a second `unbind` fail at the null check above.
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mPostTitle = null;
    target.mPostTime = null;
    target.post_creat = null;
    target.mPostDetail = null;
    target.mMyRecyclerView = null;

    // Removing the listener stops the view from calling back into a finished activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}

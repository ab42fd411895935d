/*
 * Links InvoiceActivity's annotated view fields to views found under a root and wires the back
 * view's clicks to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root. The two-argument one looks up each id and fails if a required view is missing or has the
 * wrong type. unbind reverses this by clearing the fields and the click listener.
 */
package com.zalnetro.cf.activity.user.superised;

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

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Holds the back view so unbind can remove the listener set on it.
   */
  private View view7f09009b;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both for the mBack field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view7f09009b = view;
    // Clicks are forwarded as doClick to the no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyrepaieListview = Utils.findRequiredViewAsType(source, R.id.myrepaieListview, "field 'mMyrepaieListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyrepaieListview = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}

/*
 * Binds the title bar, map view and address text of PackersPersonLocationActivity and sends clicks
 * on the back view and the submit view to its onViewClicked. unbind clears the same fields and
 * detaches both listeners, and it throws if called twice.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.amap.api.maps2d.MapView;

public class PackersPersonLocationActivity_ViewBinding implements Unbinder {
  private PackersPersonLocationActivity target;

  /**
   * Kept only so unbind can remove the listeners from these two views.
   */
  private View backView;

  private View titleShenView;

  @UiThread
  public PackersPersonLocationActivity_ViewBinding(PackersPersonLocationActivity target) {
    // Searches the whole window, so the activity must have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackersPersonLocationActivity_ViewBinding(final PackersPersonLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is both stored as a field and given a click listener, so it is fetched untyped
    // and then cast.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backView = view;
    // Both listeners forward to the same onViewClicked, which branches on the view id. The
    // debouncing listener drops a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
    target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    titleShenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mMachineMap = Utils.findRequiredViewAsType(source, R.id.machine_map, "field 'mMachineMap'", MapView.class);
    target.mMachineAddress = Utils.findRequiredViewAsType(source, R.id.machine_address, "field 'mMachineAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackersPersonLocationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mTitle = null;
    target.mMachineMap = null;
    target.mMachineAddress = null;

    // Removing the listeners drops the references from these views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    titleShenView.setOnClickListener(null);
    titleShenView = null;
  }
}

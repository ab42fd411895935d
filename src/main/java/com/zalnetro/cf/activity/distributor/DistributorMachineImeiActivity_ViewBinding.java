/*
 * Connects DistributorMachineImeiActivity's annotated fields to views found by id and routes
 * clicks on the back and submit views to its onViewClicked. The constructor fills every field from
 * the given root view; unbind reverses this, nulling the fields and detaching the two listeners,
 * and may run only once.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class DistributorMachineImeiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which makes a second unbind call throw.
   */
  private DistributorMachineImeiActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached here.
   */
  private View backViewView;
  private View returnsubmitView;

  @UiThread
  public DistributorMachineImeiActivity_ViewBinding(DistributorMachineImeiActivity target) {
    // Uses the window's decor view as root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMachineImeiActivity_ViewBinding(final DistributorMachineImeiActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageButton.class);
    backViewView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.return_submit, "field 'returnsubmit' and method 'onViewClicked'");
    target.returnsubmit = Utils.castView(view, R.id.return_submit, "field 'returnsubmit'", Button.class);
    returnsubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.machineNumber = Utils.findRequiredViewAsType(source, R.id.machine_number, "field 'machineNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorMachineImeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.titleView = null;
    target.titleShen = null;
    target.title = null;
    target.returnsubmit = null;
    target.machineNumber = null;

    // The listeners capture target, so they are cleared to stop the views holding on to the
    // activity after unbinding.
    backViewView.setOnClickListener(null);
    backViewView = null;
    returnsubmitView.setOnClickListener(null);
    returnsubmitView = null;
  }
}

/*
 * Binds DistributorMachineImei2Activity's views and forwards clicks on the back button, the
 * return_submit button and the iv_scan view to target.onViewClicked. Six views go into target
 * fields, and iv_scan is clickable only, with its reference held just here. unbind clears the
 * fields, then removes the three listeners, and throws if called twice.
 */
package com.zalnetro.cf.activity.iov;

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

public class DistributorMachineImei2Activity_ViewBinding implements Unbinder {
  private DistributorMachineImei2Activity target;

  private View viewBackView;

  private View viewReturnSubmit;

  private View viewIvScan;

  @UiThread
  public DistributorMachineImei2Activity_ViewBinding(DistributorMachineImei2Activity target) {
    // Searches from the activity's decor view, so any id in its window resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMachineImei2Activity_ViewBinding(final DistributorMachineImei2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    // back_view is cast to ImageButton, so the layout must declare it as one, or a subclass, or
    // binding fails with the given description.
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageButton.class);
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    target.machineNumber = Utils.findRequiredViewAsType(source, R.id.machine_number, "field 'machineNumber'", EditText.class);
    // The id return_submit is stored in a field spelled returnsubmit; the description string uses
    // the field name, not the id.
    view = Utils.findRequiredView(source, R.id.return_submit, "field 'returnsubmit' and method 'onViewClicked'");
    target.returnsubmit = Utils.castView(view, R.id.return_submit, "field 'returnsubmit'", Button.class);
    viewReturnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_scan needs no field in the target; only its click is bound, and findRequiredView still
    // fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    viewIvScan = view;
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
    DistributorMachineImei2Activity target = this.target;
    // target becomes null on the first unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.titleView = null;
    target.title = null;
    target.titleShen = null;
    target.machineNumber = null;
    target.returnsubmit = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewReturnSubmit.setOnClickListener(null);
    viewReturnSubmit = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}

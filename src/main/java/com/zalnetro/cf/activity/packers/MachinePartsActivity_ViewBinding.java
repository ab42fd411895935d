/*
 * Connects MachinePartsActivity's annotated fields to views found under a root view and sends
 * clicks on back_view and return_submit to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. The two clickable views are
 * kept in fields so that unbind can detach their listeners. unbind clears every bound field and
 * may run only once per binding.
 */
package com.zalnetro.cf.activity.packers;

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

public class MachinePartsActivity_ViewBinding implements Unbinder {
  private MachinePartsActivity target;

  private View view2131296415;

  private View view2131297950;

  @UiThread
  public MachinePartsActivity_ViewBinding(MachinePartsActivity target) {
    // Delegates with the decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachinePartsActivity_ViewBinding(final MachinePartsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method that needed it for that error message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageButton.class);
    view2131296415 = view;
    // The debouncing listener filters rapid repeated taps, so one tap reaches onViewClicked only
    // once.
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
    view2131297950 = view;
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
    MachinePartsActivity target = this.target;
    // Clearing target before the rest means a second unbind call hits this check and throws
    // instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.titleView = null;
    target.titleShen = null;
    target.title = null;
    target.returnsubmit = null;
    target.machineNumber = null;

    // Listeners are removed so the views stop holding the anonymous callbacks that reference the
    // activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
  }
}

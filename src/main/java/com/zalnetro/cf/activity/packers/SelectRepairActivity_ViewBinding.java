/*
 * Connects SelectRepairActivity's layout to its fields and click handler through ButterKnife. The
 * constructor looks up each view by id, stores it in the activity, and routes clicks on three
 * views to onViewClicked. The binding keeps its own references to those three clicked views, so
 * unbind can remove their listeners after the activity's fields have been cleared. Bind only after
 * the activity's content view exists, and unbind once.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class SelectRepairActivity_ViewBinding implements Unbinder {
  private SelectRepairActivity target;

  private View viewAllmachine;

  private View viewSingleCylinderMachineRepair;

  private View viewBackRl;

  @UiThread
  public SelectRepairActivity_ViewBinding(SelectRepairActivity target) {
    // The window's decor view is the search root, so the activity must have called setContentView
    // before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRepairActivity_ViewBinding(final SelectRepairActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // so a layout that drops the view fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.allmachine, "field 'mAllmachine' and method 'onViewClicked'");
    target.mAllmachine = Utils.castView(view, R.id.allmachine, "field 'mAllmachine'", RelativeLayout.class);
    viewAllmachine = view;
    // All three clickable views share one handler, so onViewClicked must tell them apart by the id
    // of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.singleCylinderMachineRepair, "field 'mSingleCylinderMachineRepair' and method 'onViewClicked'");
    target.mSingleCylinderMachineRepair = Utils.castView(view, R.id.singleCylinderMachineRepair, "field 'mSingleCylinderMachineRepair'", RelativeLayout.class);
    viewSingleCylinderMachineRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", TextView.class);
    // back_rl is bound for clicks only and has no activity field, so viewBackRl is the only
    // reference to it that is kept.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    viewBackRl = view;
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
    SelectRepairActivity target = this.target;
    // Because target is cleared next, a second unbind throws here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAllmachine = null;
    target.mSingleCylinderMachineRepair = null;
    target.mOther = null;

    viewAllmachine.setOnClickListener(null);
    viewAllmachine = null;
    viewSingleCylinderMachineRepair.setOnClickListener(null);
    viewSingleCylinderMachineRepair = null;
    viewBackRl.setOnClickListener(null);
    viewBackRl = null;
  }
}

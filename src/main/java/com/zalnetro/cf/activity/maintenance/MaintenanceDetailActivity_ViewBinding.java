/*
 * Connects MaintenanceDetailActivity's annotated fields and its click method to views in the
 * layout, and undoes that on unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor assigns each field by id and routes taps on the back and
 * refresh views to onViewClicked. unbind clears every field and both listeners, and it can succeed
 * only once.
 */
package com.zalnetro.cf.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MaintenanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which is how a second unbind is detected.
   */
  private MaintenanceDetailActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View view2131296415;

  private View view2131297895;

  @UiThread
  public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target) {
    // Starting from the decor view lets the lookup reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceDetailActivity_ViewBinding(final MaintenanceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tvMaintenanceDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_detail_date, "field 'tvMaintenanceDetailDate'", TextView.class);
    target.tvMaintenanceDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_detail_time, "field 'tvMaintenanceDetailTime'", TextView.class);
    target.tvMaintenanceDetailStage = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_detail_stage, "field 'tvMaintenanceDetailStage'", TextView.class);
    target.rbIsFirstMaintenance = Utils.findRequiredViewAsType(source, R.id.rb_is_first_maintenance, "field 'rbIsFirstMaintenance'", RadioButton.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.include_maintenance_item_nodata, "field 'mNoData'", LinearLayout.class);
    target.tvMaintenanceDetailProjects = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_detail_projects, "field 'tvMaintenanceDetailProjects'", TextView.class);
    target.rvMaintenanceDetailList = Utils.findRequiredViewAsType(source, R.id.rv_maintenance_detail_list, "field 'rvMaintenanceDetailList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    view2131296415 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    view2131297895 = view;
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
    MaintenanceDetailActivity target = this.target;
    // A second call throws instead of nulling fields on an activity that may already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvMaintenanceDetailDate = null;
    target.tvMaintenanceDetailTime = null;
    target.tvMaintenanceDetailStage = null;
    target.rbIsFirstMaintenance = null;
    target.mStatpic = null;
    target.mNoData = null;
    target.tvMaintenanceDetailProjects = null;
    target.rvMaintenanceDetailList = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}

/*
 * Connects MaintenanceRecordActivity to its layout. The constructor finds each required view by id
 * under a root view, stores it in a field of the activity, and gives five clickable views
 * listeners that all call the activity's onViewClicked. Those five views are also kept in private
 * fields here so that unbind can take the listeners off again. unbind clears every binding and can
 * succeed only once per instance.
 */
package com.zalnetro.cf.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MaintenanceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses a null value here to detect a second call.
   */
  private MaintenanceRecordActivity target;

  /**
   * These five View fields exist only so unbind can remove click listeners; three of the views
   * (back, project details, record add) are not stored in the activity at all.
   */
  private View view2131297139;

  private View view2131298639;

  private View view2131296415;

  private View view2131298654;

  private View view2131298655;

  @UiThread
  public MaintenanceRecordActivity_ViewBinding(MaintenanceRecordActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceRecordActivity_ViewBinding(final MaintenanceRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has another type; the quoted
    // field name is used only in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tvMaintenanceModel = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_model, "field 'tvMaintenanceModel'", TextView.class);
    target.tvMaintenanceFactory = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_factory, "field 'tvMaintenanceFactory'", TextView.class);
    target.tvMaintenanceHours2 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_hours2, "field 'tvMaintenanceHours2'", TextView.class);
    target.tvMaintenanceProjects2 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_projects2, "field 'tvMaintenanceProjects2'", TextView.class);
    // Fetched once as a plain View so the same instance can be cast into the activity field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_maintenance_projects, "field 'ivMaintenanceProjects' and method 'onViewClicked'");
    target.ivMaintenanceProjects = Utils.castView(view, R.id.iv_maintenance_projects, "field 'ivMaintenanceProjects'", ImageView.class);
    view2131297139 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so one handler method in the activity serves all five
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    target.tvMaintenanceHistoryDate1 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_date1, "field 'tvMaintenanceHistoryDate1'", TextView.class);
    target.tvMaintenanceHistoryProject1 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_project1, "field 'tvMaintenanceHistoryProject1'", TextView.class);
    target.tvMaintenanceHistoryHour1 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_hour1, "field 'tvMaintenanceHistoryHour1'", TextView.class);
    target.tvMaintenanceHistoryDate2 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_date2, "field 'tvMaintenanceHistoryDate2'", TextView.class);
    target.tvMaintenanceHistoryProject2 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_project2, "field 'tvMaintenanceHistoryProject2'", TextView.class);
    target.tvMaintenanceHistoryHour2 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_hour2, "field 'tvMaintenanceHistoryHour2'", TextView.class);
    target.tvMaintenanceAddType1 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_add_type1, "field 'tvMaintenanceAddType1'", TextView.class);
    target.tvMaintenanceAddType2 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_add_type2, "field 'tvMaintenanceAddType2'", TextView.class);
    target.rlMaintenanceHistory1 = Utils.findRequiredViewAsType(source, R.id.rl_maintenance_history1, "field 'rlMaintenanceHistory1'", RelativeLayout.class);
    target.rlMaintenanceHistory2 = Utils.findRequiredViewAsType(source, R.id.rl_maintenance_history2, "field 'rlMaintenanceHistory2'", RelativeLayout.class);
    // The history details view is both stored in an activity field and made clickable, like the
    // projects icon above.
    view = Utils.findRequiredView(source, R.id.tv_maintenance_history_details, "field 'tvHistoryDetail' and method 'onViewClicked'");
    target.tvHistoryDetail = Utils.castView(view, R.id.tv_maintenance_history_details, "field 'tvHistoryDetail'", TextView.class);
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjects3 = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_projects3, "field 'tvProjects3'", TextView.class);
    // The back view is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintenance_projects_details, "method 'onViewClicked'");
    view2131298654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintenance_record_add, "method 'onViewClicked'");
    view2131298655 = view;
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
    // Reads target into a local and then nulls the field, so any later unbind call fails the check
    // instead of clearing things twice.
    MaintenanceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field stops the activity from keeping references to views once the
    // bindings are cleared.
    target.titleView = null;
    target.tvMaintenanceModel = null;
    target.tvMaintenanceFactory = null;
    target.tvMaintenanceHours2 = null;
    target.tvMaintenanceProjects2 = null;
    target.ivMaintenanceProjects = null;
    target.tvMaintenanceHistoryDate1 = null;
    target.tvMaintenanceHistoryProject1 = null;
    target.tvMaintenanceHistoryHour1 = null;
    target.tvMaintenanceHistoryDate2 = null;
    target.tvMaintenanceHistoryProject2 = null;
    target.tvMaintenanceHistoryHour2 = null;
    target.tvMaintenanceAddType1 = null;
    target.tvMaintenanceAddType2 = null;
    target.rlMaintenanceHistory1 = null;
    target.rlMaintenanceHistory2 = null;
    target.tvHistoryDetail = null;
    target.tvProjects3 = null;

    // Removing each listener matters because the listeners refer to the activity; each stored view
    // is then dropped.
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131298654.setOnClickListener(null);
    view2131298654 = null;
    view2131298655.setOnClickListener(null);
    view2131298655 = null;
  }
}

/*
 * Connects AddMaintenanceActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's field. Six views get a click listener that forwards to the
 * activity's onViewClicked, so that method must tell the clicks apart by the view it receives.
 * unbind reverses this, clearing the fields and the listeners, and may run only once per binding.
 */
package com.zalnetro.cf.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class AddMaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private AddMaintenanceActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including the five that
   * have no field on the activity.
   */
  private View viewRbIsFirstMaintenance;

  private View viewBackView;

  private View viewLlAddMaintenanceDate;

  private View viewLlAddMaintenanceStage;

  private View viewRefresh;

  private View viewTvAddMaintenanceSubmit;

  @UiThread
  public AddMaintenanceActivity_ViewBinding(AddMaintenanceActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout. The layout must already be set on the activity, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMaintenanceActivity_ViewBinding(final AddMaintenanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type. The error message names the field, so a layout mismatch shows up at bind time
    // rather than as a null later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tvAddMaintenanceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_maintenance_date, "field 'tvAddMaintenanceDate'", TextView.class);
    target.ceetAddMaintenanceTime = Utils.findRequiredViewAsType(source, R.id.ceet_add_maintenance_time, "field 'ceetAddMaintenanceTime'", ContainsEmojiEditText.class);
    target.tvAddMaintenanceStage = Utils.findRequiredViewAsType(source, R.id.tv_add_maintenance_stage, "field 'tvAddMaintenanceStage'", TextView.class);
    target.tvAddMaintenanceProjects = Utils.findRequiredViewAsType(source, R.id.tv_add_maintenance_projects, "field 'tvAddMaintenanceProjects'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.include_maintenance_item_nodata, "field 'mNoData'", LinearLayout.class);
    target.rvAddMaintenanceList = Utils.findRequiredViewAsType(source, R.id.rv_add_maintenance_list, "field 'rvAddMaintenanceList'", RecyclerView.class);
    // The radio button is both a field and a click source. It is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.rb_is_first_maintenance, "field 'rbIsFirstMaintenance' and method 'onViewClicked'");
    target.rbIsFirstMaintenance = Utils.castView(view, R.id.rb_is_first_maintenance, "field 'rbIsFirstMaintenance'", RadioButton.class);
    viewRbIsFirstMaintenance = view;
    // The debouncing listener ignores a click that comes right behind one already taken, so a fast
    // double tap doesn't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIsFirstMaintenance = Utils.findRequiredViewAsType(source, R.id.rl_is_first_maintenance, "field 'rlIsFirstMaintenance'", RelativeLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // back_view is only a click source; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_maintenance_date, "method 'onViewClicked'");
    viewLlAddMaintenanceDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_maintenance_stage, "method 'onViewClicked'");
    viewLlAddMaintenanceStage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit control goes through the same debounced path, which keeps a double tap from
    // running onViewClicked twice for it.
    view = Utils.findRequiredView(source, R.id.tv_add_maintenance_submit, "method 'onViewClicked'");
    viewTvAddMaintenanceSubmit = view;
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
    AddMaintenanceActivity target = this.target;
    // A second unbind finds target null and fails, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later unbind call fails at the check above.
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object lives on.
    // Reading these fields after unbind gives null.
    target.titleView = null;
    target.tvAddMaintenanceDate = null;
    target.ceetAddMaintenanceTime = null;
    target.tvAddMaintenanceStage = null;
    target.tvAddMaintenanceProjects = null;
    target.mNoData = null;
    target.rvAddMaintenanceList = null;
    target.rbIsFirstMaintenance = null;
    target.rlIsFirstMaintenance = null;
    target.mStatpic = null;

    // Listeners are removed as well, since each one holds the activity and would keep it reachable
    // from its view.
    viewRbIsFirstMaintenance.setOnClickListener(null);
    viewRbIsFirstMaintenance = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewLlAddMaintenanceDate.setOnClickListener(null);
    viewLlAddMaintenanceDate = null;
    viewLlAddMaintenanceStage.setOnClickListener(null);
    viewLlAddMaintenanceStage = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewTvAddMaintenanceSubmit.setOnClickListener(null);
    viewTvAddMaintenanceSubmit = null;
  }
}

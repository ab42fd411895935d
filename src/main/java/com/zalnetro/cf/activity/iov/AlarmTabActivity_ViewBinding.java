/*
 * Connects AlarmTabActivity's annotated fields to views inside a root view and routes taps back to
 * the activity. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each id, fails if a required view is missing or has the wrong
 * type, and gives four views a debounced listener that calls onViewClicked. It keeps those four
 * views in fields so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.zalnetro.cf.activity.iov;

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
import com.zalnetro.cf.ui.CircleImageView;

public class AlarmTabActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings have already been released.
   */
  private AlarmTabActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View view2131297965;

  private View view2131298501;

  private View view2131296415;

  private View view2131297964;

  @UiThread
  public AlarmTabActivity_ViewBinding(AlarmTabActivity target) {
    // Must run after the activity's content view is set, because every lookup searches the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmTabActivity_ViewBinding(final AlarmTabActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.civAlarmTabTractor = Utils.findRequiredViewAsType(source, R.id.civ_alarm_tab_tractor, "field 'civAlarmTabTractor'", CircleImageView.class);
    target.tvAlarmTabSeries = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tab_series, "field 'tvAlarmTabSeries'", TextView.class);
    target.tvAlarmTabModel = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tab_model, "field 'tvAlarmTabModel'", TextView.class);
    target.tvAlarmTabNum = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tab_num, "field 'tvAlarmTabNum'", TextView.class);
    target.tvAlarmTabBarcode = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tab_barcode, "field 'tvAlarmTabBarcode'", TextView.class);
    target.tvAlarmTabLocation = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tab_location, "field 'tvAlarmTabLocation'", TextView.class);
    target.tvAlarmTabStatus = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tab_status, "field 'tvAlarmTabStatus'", TextView.class);
    // The sign row is both a bound field and a click source, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_alarm_tab_sign, "field 'rlAlarmTabSign' and method 'onViewClicked'");
    target.rlAlarmTabSign = Utils.castView(view, R.id.rl_alarm_tab_sign, "field 'rlAlarmTabSign'", RelativeLayout.class);
    view2131297965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlarmTabStatus = Utils.findRequiredViewAsType(source, R.id.iv_alarm_tab_status, "field 'ivAlarmTabStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_alarm_tab_submit, "field 'tvAlarmTabSubmit' and method 'onViewClicked'");
    target.tvAlarmTabSubmit = Utils.castView(view, R.id.tv_alarm_tab_submit, "field 'tvAlarmTabSubmit'", TextView.class);
    view2131298501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and location views have no field in the activity; they are only wired for clicks.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alarm_tab_location, "method 'onViewClicked'");
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, so a second call hits the check and throws IllegalStateException. Setting
   * each listener to null stops the views from holding references to this binding and, through it,
   * to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlarmTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.civAlarmTabTractor = null;
    target.tvAlarmTabSeries = null;
    target.tvAlarmTabModel = null;
    target.tvAlarmTabNum = null;
    target.tvAlarmTabBarcode = null;
    target.tvAlarmTabLocation = null;
    target.tvAlarmTabStatus = null;
    target.rlAlarmTabSign = null;
    target.ivAlarmTabStatus = null;
    target.tvAlarmTabSubmit = null;

    view2131297965.setOnClickListener(null);
    view2131297965 = null;
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
  }
}

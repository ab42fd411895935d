/*
 * Binds PageSelectActivity's views with ButterKnife. The constructor finds each required view
 * under the given root and assigns the back button, the title and two information rows to the
 * activity's fields. It then attaches one debounced listener to each clickable view, and every
 * listener forwards to onViewClicked. All six clickable views are also kept in this object's own
 * fields, because next, plan_report and order_report have no field on the activity. unbind clears
 * the activity's fields and those six listeners, and can run only once per binding.
 */
package com.zalnetro.cf.activity.saler;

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

public class PageSelectActivity_ViewBinding implements Unbinder {
  private PageSelectActivity target;

  private View viewBackView;

  private View viewCarInformation;

  private View viewFayunInformation;

  private View viewNext;

  private View viewPlanReport;

  private View viewOrderReport;

  @UiThread
  public PageSelectActivity_ViewBinding(PageSelectActivity target) {
    // The decor view is the search root, so setContentView must already have been called or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageSelectActivity_ViewBinding(final PageSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView throws IllegalStateException naming mBackView if back_view is not an ImageButton in
    // the layout.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // pending, until the main thread runs its re-enable post. This applies across every debounced
    // view, so tapping two rows at once fires onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_information, "field 'mCarInformation' and method 'onViewClicked'");
    target.mCarInformation = Utils.castView(view, R.id.car_information, "field 'mCarInformation'", RelativeLayout.class);
    viewCarInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fayun_information, "field 'mFayunInformation' and method 'onViewClicked'");
    target.mFayunInformation = Utils.castView(view, R.id.fayun_information, "field 'mFayunInformation'", RelativeLayout.class);
    viewFayunInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // next is bound for clicks only, so the activity has no field for it and can react to it only
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_report, "method 'onViewClicked'");
    viewPlanReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_report, "method 'onViewClicked'");
    viewOrderReport = view;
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
    PageSelectActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mCarInformation = null;
    target.mFayunInformation = null;

    // Removing each listener stops these views from holding the anonymous listeners, which capture
    // target, so they cannot call into a finished activity.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewCarInformation.setOnClickListener(null);
    viewCarInformation = null;
    viewFayunInformation.setOnClickListener(null);
    viewFayunInformation = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPlanReport.setOnClickListener(null);
    viewPlanReport = null;
    viewOrderReport.setOnClickListener(null);
    viewOrderReport = null;
  }
}

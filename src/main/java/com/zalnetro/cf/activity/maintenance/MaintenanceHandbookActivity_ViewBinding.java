/*
 * Binds MaintenanceHandbookActivity's title text, sliding tab strip and pager container to its
 * fields, and sends debounced back_view clicks to onViewClicked. unbind clears the fields and that
 * listener, and throws if run a second time.
 */
package com.zalnetro.cf.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.CustomScrollViewPager;

public class MaintenanceHandbookActivity_ViewBinding implements Unbinder {
  private MaintenanceHandbookActivity target;

  private View viewBackView;

  @UiThread
  public MaintenanceHandbookActivity_ViewBinding(MaintenanceHandbookActivity target) {
    // Looks up ids in the whole window, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceHandbookActivity_ViewBinding(final MaintenanceHandbookActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", SlidingTabLayout.class);
    // The container must be the project's CustomScrollViewPager at fragment_container; any other
    // type fails this lookup.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", CustomScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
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
    MaintenanceHandbookActivity target = this.target;
    // target becomes null on the first unbind, so this check makes any repeat fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mToolbarTab = null;
    target.mFragmentContainer = null;

    // Removing the listener stops back_view from holding the activity once unbound.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}

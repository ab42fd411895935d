/*
 * Binds MaintenancePushActivity's title, web view, and the two texts for model and factory to its
 * fields. Debounced back_view clicks are forwarded to onViewClicked. unbind undoes both and throws
 * on a second call.
 */
package com.zalnetro.cf.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MaintenancePushActivity_ViewBinding implements Unbinder {
  private MaintenancePushActivity target;

  private View viewBackView;

  @UiThread
  public MaintenancePushActivity_ViewBinding(MaintenancePushActivity target) {
    // The decor view is the root searched, so the activity's content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenancePushActivity_ViewBinding(final MaintenancePushActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvMaintenanceModel = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_model, "field 'tvMaintenanceModel'", TextView.class);
    target.tvMaintenanceFactory = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_factory, "field 'tvMaintenanceFactory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    // The only listener here; unbind removes it so back_view stops pointing at the activity.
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
    MaintenancePushActivity target = this.target;
    // Guards against a repeated unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    // After unbind the activity's webview field is null, so any code that runs later must check
    // it.
    target.webview = null;
    target.tvMaintenanceModel = null;
    target.tvMaintenanceFactory = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}

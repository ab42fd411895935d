/*
 * Connects AddMachinistActivity to its layout. The constructor looks up nine views under a root
 * view and stores them on the activity. It also gives the close_dispatch_view, refresh and
 * back_view views debouncing listeners that forward to onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AddMachinistActivity_ViewBinding implements Unbinder {
  private AddMachinistActivity target;

  /**
   * Views that carry listeners are kept here for unbind: this one is the close_dispatch_view view,
   * and the next two are the refresh and back_view views.
   */
  private View view2131296541;

  private View view2131297895;

  private View view2131296415;

  @UiThread
  public AddMachinistActivity_ViewBinding(AddMachinistActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMachinistActivity_ViewBinding(final AddMachinistActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'moreView'", ImageView.class);
    target.rvAddMachinist = Utils.findRequiredViewAsType(source, R.id.rv_add_machinist, "field 'rvAddMachinist'", RecyclerView.class);
    target.srlAddMachinist = Utils.findRequiredViewAsType(source, R.id.srl_add_machinist, "field 'srlAddMachinist'", SwipeRefreshLayout.class);
    // This view is both a field and a click target, so it is found once with findRequiredView and
    // then cast with castView, which throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.close_dispatch_view, "field 'closeDispatchView' and method 'onViewClicked'");
    target.closeDispatchView = Utils.castView(view, R.id.close_dispatch_view, "field 'closeDispatchView'", RelativeLayout.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type.
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.include_machinist_nodata, "field 'mNoData'", LinearLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // Like close_dispatch_view, refresh is found once and cast to TextView before its listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_view has a click method but no field, so it is only found, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    view2131296415 = view;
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
    AddMachinistActivity target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity holds no views after unbinding.
    target.titleView = null;
    target.titleShen = null;
    target.moreView = null;
    target.rvAddMachinist = null;
    target.srlAddMachinist = null;
    target.closeDispatchView = null;
    target.mNoData = null;
    target.mStatpic = null;
    target.mRefresh = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // cleared.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}

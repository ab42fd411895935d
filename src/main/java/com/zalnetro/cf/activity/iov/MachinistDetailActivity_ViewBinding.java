/*
 * Binds MachinistDetailActivity's seven views, including a ConvenientBanner and its RelativeLayout
 * container, and forwards clicks on back_view and tv_machinist_detail_submit to
 * target.onViewClicked. Those two clickable views are not target fields; they are kept here only
 * so unbind can remove their listeners. unbind nulls the seven fields first, then the listeners,
 * and fails on a second call.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalnetro.cf.R;

public class MachinistDetailActivity_ViewBinding implements Unbinder {
  private MachinistDetailActivity target;

  private View viewBackView;

  private View viewTvMachinistDetailSubmit;

  @UiThread
  public MachinistDetailActivity_ViewBinding(MachinistDetailActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachinistDetailActivity_ViewBinding(final MachinistDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    // The banner is found by the id convenientBanner and must be a ConvenientBanner, or binding
    // fails with this description.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.rlMachinistDetailBanner = Utils.findRequiredViewAsType(source, R.id.rl_machinist_detail_banner, "field 'rlMachinistDetailBanner'", RelativeLayout.class);
    target.tvMachinistDetailName = Utils.findRequiredViewAsType(source, R.id.tv_machinist_detail_name, "field 'tvMachinistDetailName'", TextView.class);
    target.tvMachinistDetailTel = Utils.findRequiredViewAsType(source, R.id.tv_machinist_detail_tel, "field 'tvMachinistDetailTel'", TextView.class);
    target.noMachine = Utils.findRequiredViewAsType(source, R.id.no_machine, "field 'noMachine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view shares onViewClicked with back_view, so the handler must tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_machinist_detail_submit, "method 'onViewClicked'");
    viewTvMachinistDetailSubmit = view;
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
    MachinistDetailActivity target = this.target;
    // The null check makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleShen = null;
    target.convenientBanner = null;
    target.rlMachinistDetailBanner = null;
    target.tvMachinistDetailName = null;
    target.tvMachinistDetailTel = null;
    target.noMachine = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTvMachinistDetailSubmit.setOnClickListener(null);
    viewTvMachinistDetailSubmit = null;
  }
}

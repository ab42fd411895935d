/*
 * Binds the detail screen's views into the fields of an AskTypeActivity and attaches click
 * forwarding to its six actionable views, all routed to target.onViewClicked. The constructor
 * finds each view under a root by resource id and casts it into the target's field. For the
 * clickable views it also keeps a reference here and installs a debouncing listener. unbind
 * reverses this once: it clears the target's fields and then removes every listener through the
 * kept references, so it needs a fully completed constructor, and a second call throws.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class AskTypeActivity_ViewBinding implements Unbinder {
  private AskTypeActivity target;

  /**
   * back_view has no field on the target, so backViewClick is the only reference unbind can use to
   * remove its listener; the other five mirror target fields but are kept here as well.
   */
  private View rlAskTypeLockClick;
  private View rlAskTypeReturnClick;
  private View rlAskTypeDiaoboClick;
  private View rlAskTypeProfilesClick;
  private View rlAskTypeBackClick;
  private View backViewClick;

  @UiThread
  public AskTypeActivity_ViewBinding(AskTypeActivity target) {
    // Looks up views under the decor view, so the content view must be set first, as
    // AskTypeActivity.initView does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskTypeActivity_ViewBinding(final AskTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.civAskTypeTractor = Utils.findRequiredViewAsType(source, R.id.civ_ask_type_tractor, "field 'civAskTypeTractor'", CircleImageView.class);
    target.tvAskTypeStatus = Utils.findRequiredViewAsType(source, R.id.tv_ask_type_status, "field 'tvAskTypeStatus'", TextView.class);
    target.tvAskTypeSeries = Utils.findRequiredViewAsType(source, R.id.tv_ask_type_series, "field 'tvAskTypeSeries'", TextView.class);
    target.tvAskTypeModel = Utils.findRequiredViewAsType(source, R.id.tv_ask_type_model, "field 'tvAskTypeModel'", TextView.class);
    target.tvAskTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_type_num, "field 'tvAskTypeNum'", TextView.class);
    target.tvAskTypeBarcode = Utils.findRequiredViewAsType(source, R.id.tv_ask_type_barcode, "field 'tvAskTypeBarcode'", TextView.class);
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // missing, and castView throws the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_ask_type_lock, "field 'rlAskTypeLock' and method 'onViewClicked'");
    target.rlAskTypeLock = Utils.castView(view, R.id.rl_ask_type_lock, "field 'rlAskTypeLock'", RelativeLayout.class);
    rlAskTypeLockClick = view;
    // Debounced: after one click, further clicks are dropped until a reset posted to the main
    // thread runs, so a quick double tap does not reach onViewClicked twice and open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_type_return, "field 'rlAskTypeReturn' and method 'onViewClicked'");
    target.rlAskTypeReturn = Utils.castView(view, R.id.rl_ask_type_return, "field 'rlAskTypeReturn'", RelativeLayout.class);
    rlAskTypeReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_type_diaobo, "field 'rlAskTypeDiaobo' and method 'onViewClicked'");
    target.rlAskTypeDiaobo = Utils.castView(view, R.id.rl_ask_type_diaobo, "field 'rlAskTypeDiaobo'", RelativeLayout.class);
    rlAskTypeDiaoboClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_type_profiles, "field 'rlAskTypeProfiles' and method 'onViewClicked'");
    target.rlAskTypeProfiles = Utils.castView(view, R.id.rl_ask_type_profiles, "field 'rlAskTypeProfiles'", RelativeLayout.class);
    rlAskTypeProfilesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_type_back, "field 'rlAskTypeBack' and method 'onViewClicked'");
    target.rlAskTypeBack = Utils.castView(view, R.id.rl_ask_type_back, "field 'rlAskTypeBack'", RelativeLayout.class);
    rlAskTypeBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAskTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_ask_type_title, "field 'tvAskTypeTitle'", TextView.class);
    target.tvAskTypeNodata = Utils.findRequiredViewAsType(source, R.id.tv_ask_type_nodata, "field 'tvAskTypeNodata'", TextView.class);
    // Listener-only binding: nothing is assigned on the target for back_view.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backViewClick = view;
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
    AskTypeActivity target = this.target;
    // Nulling target right after the check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears all fourteen bound views, so the activity holds none of them after unbind.
    target.titleView = null;
    target.civAskTypeTractor = null;
    target.tvAskTypeStatus = null;
    target.tvAskTypeSeries = null;
    target.tvAskTypeModel = null;
    target.tvAskTypeNum = null;
    target.tvAskTypeBarcode = null;
    target.rlAskTypeLock = null;
    target.rlAskTypeReturn = null;
    target.rlAskTypeDiaobo = null;
    target.rlAskTypeProfiles = null;
    target.rlAskTypeBack = null;
    target.tvAskTypeTitle = null;
    target.tvAskTypeNodata = null;

    // Each listener is cleared through its kept view. All six references must be non-null, which
    // holds only once the constructor has run to the end.
    rlAskTypeLockClick.setOnClickListener(null);
    rlAskTypeLockClick = null;
    rlAskTypeReturnClick.setOnClickListener(null);
    rlAskTypeReturnClick = null;
    rlAskTypeDiaoboClick.setOnClickListener(null);
    rlAskTypeDiaoboClick = null;
    rlAskTypeProfilesClick.setOnClickListener(null);
    rlAskTypeProfilesClick = null;
    rlAskTypeBackClick.setOnClickListener(null);
    rlAskTypeBackClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
  }
}

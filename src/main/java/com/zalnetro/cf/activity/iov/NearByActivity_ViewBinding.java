/*
 * Connects NearByActivity's view fields and click handling to a view tree, and releases them
 * again. The constructor looks up each required id under source and casts it to the field's type.
 * Clickable views get a DebouncingOnClickListener that forwards to target.onViewClicked, and each
 * such view is also kept in a private field so unbind can detach its listener. unbind works once
 * only: it nulls target first, so a second call throws IllegalStateException.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.amap.api.maps2d.MapView;
import com.hedgehog.ratingbar.RatingBar;

/**
 * Holds the target only between construction and unbind. The eleven private View fields reference
 * exactly the views that received a click listener, four of which (refresh, back, sanbaoyuan add
 * and nongji dispose) have no field on the target.
 */
public class NearByActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and treats null as the marker that the bindings are
   * already gone.
   */
  private NearByActivity target;

  private View tvNearbyTypeView;
  private View rlNearbyNongjiBottomView;
  private View rlNearbySanbaoyuanBottomView;
  private View ivNongjiDeleteView;
  private View ivFuwuzhanDeleteView;
  private View ivJingxiaoshangDeleteView;
  private View ivNearbyMachineLineView;
  private View refreshView;
  private View ivNearbyBackView;
  private View tvNearbySanbaoyuanAddView;
  private View tvNearbyNongjiDisposeView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public NearByActivity_ViewBinding(NearByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one: if an id is missing from source, ButterKnife's Utils throws an
   * error whose message is built from the description string, which names the field, the method,
   * or both.
   */
  @UiThread
  public NearByActivity_ViewBinding(final NearByActivity target, View source) {
    this.target = target;

    // Plain fields: findRequiredViewAsType finds the view and casts it in one step, and no
    // listener is attached.
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.include_nearby_nodata, "field 'noData'", LinearLayout.class);
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    // view is reused for every clickable lookup. Each view is found once, cast into its target
    // field if it has one, remembered in a private field for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_nearby_type, "field 'tvNearbyType' and method 'onViewClicked'");
    target.tvNearbyType = Utils.castView(view, R.id.tv_nearby_type, "field 'tvNearbyType'", TextView.class);
    tvNearbyTypeView = view;
    // Every listener forwards to the same onViewClicked, which must branch on p0's id. The
    // debouncing base class ignores further clicks until the current one has been dispatched, so a
    // fast double tap results in a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNearbyNongjiTractor = Utils.findRequiredViewAsType(source, R.id.iv_nearby_nongji_tractor, "field 'ivNearbyNongjiTractor'", CircleImageView.class);
    target.tvNearbyNongjiModel = Utils.findRequiredViewAsType(source, R.id.tv_nearby_nongji_model, "field 'tvNearbyNongjiModel'", TextView.class);
    target.tvNearbyNongjiNumber = Utils.findRequiredViewAsType(source, R.id.tv_nearby_nongji_number, "field 'tvNearbyNongjiNumber'", TextView.class);
    target.tvNearbyNongjiLocation = Utils.findRequiredViewAsType(source, R.id.tv_nearby_nongji_location, "field 'tvNearbyNongjiLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nearby_nongji_bottom, "field 'rlNearbyNongjiBottom' and method 'onViewClicked'");
    target.rlNearbyNongjiBottom = Utils.castView(view, R.id.rl_nearby_nongji_bottom, "field 'rlNearbyNongjiBottom'", RelativeLayout.class);
    rlNearbyNongjiBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fuwuzhan panel's bottom bar rlNearbyFuwuzhanBottom is bound without a click listener,
    // unlike the nongji and sanbaoyuan bottom bars.
    target.rbNearbyFuwuzhan = Utils.findRequiredViewAsType(source, R.id.rb_nearby_fuwuzhan, "field 'rbNearbyFuwuzhan'", RatingBar.class);
    target.tvNearbyFuwuzhanTitle = Utils.findRequiredViewAsType(source, R.id.tv_nearby_fuwuzhan_title, "field 'tvNearbyFuwuzhanTitle'", TextView.class);
    target.tvNearbyFuwuzhanBoss = Utils.findRequiredViewAsType(source, R.id.tv_nearby_fuwuzhan_boss, "field 'tvNearbyFuwuzhanBoss'", TextView.class);
    target.tvNearbyFuwuzhanTel = Utils.findRequiredViewAsType(source, R.id.tv_nearby_fuwuzhan_tel, "field 'tvNearbyFuwuzhanTel'", TextView.class);
    target.tvNearbyFuwuzhanAddress = Utils.findRequiredViewAsType(source, R.id.tv_nearby_fuwuzhan_address, "field 'tvNearbyFuwuzhanAddress'", TextView.class);
    target.tvNearbyFuwuzhanDistance = Utils.findRequiredViewAsType(source, R.id.tv_nearby_fuwuzhan_distance, "field 'tvNearbyFuwuzhanDistance'", TextView.class);
    target.rlNearbyFuwuzhanBottom = Utils.findRequiredViewAsType(source, R.id.rl_nearby_fuwuzhan_bottom, "field 'rlNearbyFuwuzhanBottom'", RelativeLayout.class);
    target.rbNearbySanbaoyuan = Utils.findRequiredViewAsType(source, R.id.rb_nearby_sanbaoyuan, "field 'rbNearbySanbaoyuan'", RatingBar.class);
    target.tvNearbySanbaoyuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_nearby_sanbaoyuan_title, "field 'tvNearbySanbaoyuanTitle'", TextView.class);
    target.tvNearbySanbaoyuanTel = Utils.findRequiredViewAsType(source, R.id.tv_nearby_sanbaoyuan_tel, "field 'tvNearbySanbaoyuanTel'", TextView.class);
    target.tvNearbySanbaoyuanCompany = Utils.findRequiredViewAsType(source, R.id.tv_nearby_sanbaoyuan_company, "field 'tvNearbySanbaoyuanCompany'", TextView.class);
    target.tvNearbySanbaoyuanAppraise = Utils.findRequiredViewAsType(source, R.id.tv_nearby_sanbaoyuan_appraise, "field 'tvNearbySanbaoyuanAppraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nearby_sanbaoyuan_bottom, "field 'rlNearbySanbaoyuanBottom' and method 'onViewClicked'");
    target.rlNearbySanbaoyuanBottom = Utils.castView(view, R.id.rl_nearby_sanbaoyuan_bottom, "field 'rlNearbySanbaoyuanBottom'", RelativeLayout.class);
    rlNearbySanbaoyuanBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jingxiaoshang panel follows the fuwuzhan layout: rating, title, boss, tel, address,
    // distance, and a bottom bar without a listener.
    target.rbNearbyJingxiaoshang = Utils.findRequiredViewAsType(source, R.id.rb_nearby_jingxiaoshang, "field 'rbNearbyJingxiaoshang'", RatingBar.class);
    target.tvNearbyJingxiaoshangTitle = Utils.findRequiredViewAsType(source, R.id.tv_nearby_jingxiaoshang_title, "field 'tvNearbyJingxiaoshangTitle'", TextView.class);
    target.tvNearbyJingxiaoshangBoss = Utils.findRequiredViewAsType(source, R.id.tv_nearby_jingxiaoshang_boss, "field 'tvNearbyJingxiaoshangBoss'", TextView.class);
    target.tvNearbyJingxiaoshangTel = Utils.findRequiredViewAsType(source, R.id.tv_nearby_jingxiaoshang_tel, "field 'tvNearbyJingxiaoshangTel'", TextView.class);
    target.tvNearbyJingxiaoshangAddress = Utils.findRequiredViewAsType(source, R.id.tv_nearby_jingxiaoshang_address, "field 'tvNearbyJingxiaoshangAddress'", TextView.class);
    target.tvNearbyJingxiaoshangDistance = Utils.findRequiredViewAsType(source, R.id.tv_nearby_jingxiaoshang_distance, "field 'tvNearbyJingxiaoshangDistance'", TextView.class);
    target.rlNearbyJingxiaoshangBottom = Utils.findRequiredViewAsType(source, R.id.rl_nearby_jingxiaoshang_bottom, "field 'rlNearbyJingxiaoshangBottom'", RelativeLayout.class);
    // The nongji, fuwuzhan and jingxiaoshang delete icons each get a field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_nearby_nongji_delete, "field 'ivNongjiDelete' and method 'onViewClicked'");
    target.ivNongjiDelete = Utils.castView(view, R.id.iv_nearby_nongji_delete, "field 'ivNongjiDelete'", ImageView.class);
    ivNongjiDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nearby_fuwuzhan_delete, "field 'ivFuwuzhanDelete' and method 'onViewClicked'");
    target.ivFuwuzhanDelete = Utils.castView(view, R.id.iv_nearby_fuwuzhan_delete, "field 'ivFuwuzhanDelete'", ImageView.class);
    ivFuwuzhanDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nearby_jingxiaoshang_delete, "field 'ivJingxiaoshangDelete' and method 'onViewClicked'");
    target.ivJingxiaoshangDelete = Utils.castView(view, R.id.iv_nearby_jingxiaoshang_delete, "field 'ivJingxiaoshangDelete'", ImageView.class);
    ivJingxiaoshangDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sanbaoyuan delete icon is the only delete icon bound as a plain field, with no click
    // listener.
    target.ivSanbaoyuanDelete = Utils.findRequiredViewAsType(source, R.id.iv_nearby_sanbaoyuan_delete, "field 'ivSanbaoyuanDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_nearby_machineline, "field 'ivNearbyMachineLine' and method 'onViewClicked'");
    target.ivNearbyMachineLine = Utils.castView(view, R.id.iv_nearby_machineline, "field 'ivNearbyMachineLine'", ImageView.class);
    ivNearbyMachineLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNearbyNongjiStatus = Utils.findRequiredViewAsType(source, R.id.tv_nearby_nongji_status, "field 'tvNearbyNongjiStatus'", TextView.class);
    // The refresh view has no target field, so only its listener is installed and the description
    // names the method alone. The back, sanbaoyuan add and nongji dispose views below are handled
    // the same way.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nearby_back, "method 'onViewClicked'");
    ivNearbyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby_sanbaoyuan_add, "method 'onViewClicked'");
    tvNearbySanbaoyuanAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby_nongji_dispose, "method 'onViewClicked'");
    tvNearbyNongjiDisposeView = view;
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
    NearByActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails at the check above.
    this.target = null;

    // All 35 target fields set in the constructor are nulled here, including those without
    // listeners, so the activity keeps no view references after unbind.
    target.statpic = null;
    target.noData = null;
    target.mMyMapView = null;
    target.tvNearbyType = null;
    target.ivNearbyNongjiTractor = null;
    target.tvNearbyNongjiModel = null;
    target.tvNearbyNongjiNumber = null;
    target.tvNearbyNongjiLocation = null;
    target.rlNearbyNongjiBottom = null;
    target.rbNearbyFuwuzhan = null;
    target.tvNearbyFuwuzhanTitle = null;
    target.tvNearbyFuwuzhanBoss = null;
    target.tvNearbyFuwuzhanTel = null;
    target.tvNearbyFuwuzhanAddress = null;
    target.tvNearbyFuwuzhanDistance = null;
    target.rlNearbyFuwuzhanBottom = null;
    target.rbNearbySanbaoyuan = null;
    target.tvNearbySanbaoyuanTitle = null;
    target.tvNearbySanbaoyuanTel = null;
    target.tvNearbySanbaoyuanCompany = null;
    target.tvNearbySanbaoyuanAppraise = null;
    target.rlNearbySanbaoyuanBottom = null;
    target.rbNearbyJingxiaoshang = null;
    target.tvNearbyJingxiaoshangTitle = null;
    target.tvNearbyJingxiaoshangBoss = null;
    target.tvNearbyJingxiaoshangTel = null;
    target.tvNearbyJingxiaoshangAddress = null;
    target.tvNearbyJingxiaoshangDistance = null;
    target.rlNearbyJingxiaoshangBottom = null;
    target.ivNongjiDelete = null;
    target.ivFuwuzhanDelete = null;
    target.ivJingxiaoshangDelete = null;
    target.ivSanbaoyuanDelete = null;
    target.ivNearbyMachineLine = null;
    target.tvNearbyNongjiStatus = null;

    // Each listener captures target, so it is removed from its view, and the view reference is
    // then dropped. This covers all eleven clickable views, including the four with no target
    // field.
    tvNearbyTypeView.setOnClickListener(null);
    tvNearbyTypeView = null;
    rlNearbyNongjiBottomView.setOnClickListener(null);
    rlNearbyNongjiBottomView = null;
    rlNearbySanbaoyuanBottomView.setOnClickListener(null);
    rlNearbySanbaoyuanBottomView = null;
    ivNongjiDeleteView.setOnClickListener(null);
    ivNongjiDeleteView = null;
    ivFuwuzhanDeleteView.setOnClickListener(null);
    ivFuwuzhanDeleteView = null;
    ivJingxiaoshangDeleteView.setOnClickListener(null);
    ivJingxiaoshangDeleteView = null;
    ivNearbyMachineLineView.setOnClickListener(null);
    ivNearbyMachineLineView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    ivNearbyBackView.setOnClickListener(null);
    ivNearbyBackView = null;
    tvNearbySanbaoyuanAddView.setOnClickListener(null);
    tvNearbySanbaoyuanAddView = null;
    tvNearbyNongjiDisposeView.setOnClickListener(null);
    tvNearbyNongjiDisposeView = null;
  }
}

/*
 * Looks up each view that DiaoboDetailsActivity needs in a source view tree, stores it in the
 * activity's fields, and sends clicks on three of those views to the activity's onViewClicked
 * method. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content view must already be set when the binding is created. The three clickable
 * views are also kept in fields of this class so that unbind can later remove their listeners.
 * unbind nulls every bound field and the target, and calling it a second time throws
 * IllegalStateException.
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

/**
 * Holds the target activity from construction until unbind; a non-null target is what marks the
 * binding as still live.
 */
public class DiaoboDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; unbind checks it for null to detect
   * a repeated call.
   */
  private DiaoboDetailsActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener, because the activity's own
   * field for it is nulled separately.
   */
  private View view2131298575;

  /**
   * Same role as the field above, for the second clickable view.
   */
  private View view2131298570;

  /**
   * Same role for the back view, which has no field on the activity, so this is the only reference
   * kept to it.
   */
  private View view2131296415;

  @UiThread
  public DiaoboDetailsActivity_ViewBinding(DiaoboDetailsActivity target) {
    // The decor view is the root of the whole window, so the lookups search every view the
    // activity shows, including its title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaoboDetailsActivity_ViewBinding(final DiaoboDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the source or
    // the view is not the given type; the quoted text is only the description used in that
    // message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tvDiaoboDetailsTijiao = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_tijiao, "field 'tvDiaoboDetailsTijiao'", TextView.class);
    // Progress lines are stored as plain View, so they are looked up without any type cast.
    target.vProgressLine1 = Utils.findRequiredView(source, R.id.v_progress_line1, "field 'vProgressLine1'");
    target.ivDiaoboDetailsCircleTijiao = Utils.findRequiredViewAsType(source, R.id.iv_diaobo_details_circle_tijiao, "field 'ivDiaoboDetailsCircleTijiao'", ImageView.class);
    target.tvDiaoboTijiaoDate = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_tijiao_date, "field 'tvDiaoboTijiaoDate'", TextView.class);
    target.tvDiaoboTijiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_tijiao_time, "field 'tvDiaoboTijiaoTime'", TextView.class);
    target.tvDiaoboDetailsChushen = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_chushen, "field 'tvDiaoboDetailsChushen'", TextView.class);
    target.vProgressLine2 = Utils.findRequiredView(source, R.id.v_progress_line2, "field 'vProgressLine2'");
    target.vProgressLine3 = Utils.findRequiredView(source, R.id.v_progress_line3, "field 'vProgressLine3'");
    target.ivDiaoboDetailsCircleChushen = Utils.findRequiredViewAsType(source, R.id.iv_diaobo_details_circle_chushen, "field 'ivDiaoboDetailsCircleChushen'", ImageView.class);
    target.tvDiaoboChushenDate = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_chushen_date, "field 'tvDiaoboChushenDate'", TextView.class);
    target.tvDiaoboChushenTime = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_chushen_time, "field 'tvDiaoboChushenTime'", TextView.class);
    target.tvDiaoboDetailsZhongshen = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_zhongshen, "field 'tvDiaoboDetailsZhongshen'", TextView.class);
    target.vProgressLine4 = Utils.findRequiredView(source, R.id.v_progress_line4, "field 'vProgressLine4'");
    target.ivDiaoboDetailsCircleZhongshen = Utils.findRequiredViewAsType(source, R.id.iv_diaobo_details_circle_zhongshen, "field 'ivDiaoboDetailsCircleZhongshen'", ImageView.class);
    target.tvDiaoboZhongshenDate = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_zhongshen_date, "field 'tvDiaoboZhongshenDate'", TextView.class);
    target.tvDiaoboZhongshenTime = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_zhongshen_time, "field 'tvDiaoboZhongshenTime'", TextView.class);
    target.civDiaoboDetailsTractor = Utils.findRequiredViewAsType(source, R.id.civ_diaobo_details_tractor, "field 'civDiaoboDetailsTractor'", CircleImageView.class);
    target.tvDiaoboDetailsSeries = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_series, "field 'tvDiaoboDetailsSeries'", TextView.class);
    target.tvDiaoboDetailsModel = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_model, "field 'tvDiaoboDetailsModel'", TextView.class);
    target.tvDiaoboDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_num, "field 'tvDiaoboDetailsNum'", TextView.class);
    target.tvDiaoboDetailsBarcode = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_barcode, "field 'tvDiaoboDetailsBarcode'", TextView.class);
    target.tvDiaoboDetailsOutUnit = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_out_unit, "field 'tvDiaoboDetailsOutUnit'", TextView.class);
    target.tvDiaoboDetailsOutStore = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_out_store, "field 'tvDiaoboDetailsOutStore'", TextView.class);
    // This view is both stored in a field and clicked, which is why the error description names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_diaobo_details_pass, "field 'tvDiaoboDetailsPass' and method 'onViewClicked'");
    // castView checks the type separately, because the same found view is still needed below for
    // the listener.
    target.tvDiaoboDetailsPass = Utils.castView(view, R.id.tv_diaobo_details_pass, "field 'tvDiaoboDetailsPass'", TextView.class);
    // The field keeps the view so unbind can later clear its listener.
    view2131298575 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the activity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diaobo_details_nopass, "field 'tvDiaoboDetailsNopass' and method 'onViewClicked'");
    target.tvDiaoboDetailsNopass = Utils.castView(view, R.id.tv_diaobo_details_nopass, "field 'tvDiaoboDetailsNopass'", TextView.class);
    view2131298570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDiaoboDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_diaobo_details_bottom, "field 'llDiaoboDetailsBottom'", LinearLayout.class);
    target.tvReturnName = Utils.findRequiredViewAsType(source, R.id.tv_return_name, "field 'tvReturnName'", TextView.class);
    target.tvReturnTel = Utils.findRequiredViewAsType(source, R.id.tv_return_tel, "field 'tvReturnTel'", TextView.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.llReturnDetailsInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_details_info, "field 'llReturnDetailsInfo'", LinearLayout.class);
    target.tvReturnDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_details_title, "field 'tvReturnDetailsTitle'", TextView.class);
    target.tvReturnDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_return_details_content, "field 'tvReturnDetailsContent'", TextView.class);
    target.tvReturnDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_return_details_count, "field 'tvReturnDetailsCount'", TextView.class);
    target.llReturnDetails = Utils.findRequiredViewAsType(source, R.id.ll_return_details, "field 'llReturnDetails'", LinearLayout.class);
    target.llDiaoboDetailsOutUnit = Utils.findRequiredViewAsType(source, R.id.ll_diaobo_details_out_unit, "field 'llDiaoboDetailsOutUnit'", LinearLayout.class);
    target.rlDiaoboDetailsOutStore = Utils.findRequiredViewAsType(source, R.id.rl_diaobo_details_out_store, "field 'rlDiaoboDetailsOutStore'", RelativeLayout.class);
    target.llDiaoboDetailsInUnit = Utils.findRequiredViewAsType(source, R.id.ll_diaobo_details_in_unit, "field 'llDiaoboDetailsInUnit'", LinearLayout.class);
    target.rlDiaoboDetailsInStore = Utils.findRequiredViewAsType(source, R.id.rl_diaobo_details_in_store, "field 'rlDiaoboDetailsInStore'", RelativeLayout.class);
    target.tvDiaoboDetailsInUnit = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_in_unit, "field 'tvDiaoboDetailsInUnit'", TextView.class);
    target.tvDiaoboDetailsInStore = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_in_store, "field 'tvDiaoboDetailsInStore'", TextView.class);
    target.tvDiaoboDetailsDealerName = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_details_dealer_name, "field 'tvDiaoboDetailsDealerName'", TextView.class);
    // The back view only gets a click listener and no field, so it is found as a plain View and
    // never cast.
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
    // Copies the target into a local before the field is cleared, so the views can still be nulled
    // through it below.
    DiaoboDetailsActivity target = this.target;
    // A second unbind finds a null target and fails here instead of dereferencing views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity sees null in every bound field, so any later use of these fields
    // in the activity has to allow for null.
    target.titleView = null;
    target.tvDiaoboDetailsTijiao = null;
    target.vProgressLine1 = null;
    target.ivDiaoboDetailsCircleTijiao = null;
    target.tvDiaoboTijiaoDate = null;
    target.tvDiaoboTijiaoTime = null;
    target.tvDiaoboDetailsChushen = null;
    target.vProgressLine2 = null;
    target.vProgressLine3 = null;
    target.ivDiaoboDetailsCircleChushen = null;
    target.tvDiaoboChushenDate = null;
    target.tvDiaoboChushenTime = null;
    target.tvDiaoboDetailsZhongshen = null;
    target.vProgressLine4 = null;
    target.ivDiaoboDetailsCircleZhongshen = null;
    target.tvDiaoboZhongshenDate = null;
    target.tvDiaoboZhongshenTime = null;
    target.civDiaoboDetailsTractor = null;
    target.tvDiaoboDetailsSeries = null;
    target.tvDiaoboDetailsModel = null;
    target.tvDiaoboDetailsNum = null;
    target.tvDiaoboDetailsBarcode = null;
    target.tvDiaoboDetailsOutUnit = null;
    target.tvDiaoboDetailsOutStore = null;
    target.tvDiaoboDetailsPass = null;
    target.tvDiaoboDetailsNopass = null;
    target.llDiaoboDetailsBottom = null;
    target.tvReturnName = null;
    target.tvReturnTel = null;
    target.tvReturnTime = null;
    target.llReturnDetailsInfo = null;
    target.tvReturnDetailsTitle = null;
    target.tvReturnDetailsContent = null;
    target.tvReturnDetailsCount = null;
    target.llReturnDetails = null;
    target.llDiaoboDetailsOutUnit = null;
    target.rlDiaoboDetailsOutStore = null;
    target.llDiaoboDetailsInUnit = null;
    target.rlDiaoboDetailsInStore = null;
    target.tvDiaoboDetailsInUnit = null;
    target.tvDiaoboDetailsInStore = null;
    target.tvDiaoboDetailsDealerName = null;

    // Each listener is an anonymous class that captured the final target, so removing the
    // listeners also drops their hold on the activity.
    view2131298575.setOnClickListener(null);
    view2131298575 = null;
    view2131298570.setOnClickListener(null);
    view2131298570 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}

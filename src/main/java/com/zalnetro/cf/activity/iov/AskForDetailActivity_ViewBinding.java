/*
 * Looks up the views of AskForDetailActivity's layout by id, assigns 52 of them to the activity's
 * fields, and sends taps on eight views to the activity's single onViewClicked(View). The
 * constructor does every lookup and wiring step in one pass, so a missing id or wrong view class
 * aborts binding with an exception instead of leaving a null field. unbind() is the inverse: it
 * nulls those 52 fields, then removes the eight listeners through references kept in this binding.
 * Construct once and unbind at most once; a second unbind throws.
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

public class AskForDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind(), and its null state is what
   * makes a second unbind fail.
   */
  private AskForDetailActivity target;

  /**
   * Click sources kept here so unbind can detach them. The file images and the pass/nopass views
   * have activity fields that unbind nulls first, and back_view and rl_ask_detail_location have no
   * activity field at all.
   */
  private View ivAskDetailFile1View;

  private View ivAskDetailFile2View;

  private View ivAskDetailFile3View;

  private View ivAskDetailFile4View;

  private View tvAskForDetailPassView;

  private View tvAskForDetailNopassView;

  private View backView;

  private View rlAskDetailLocationView;

  @UiThread
  public AskForDetailActivity_ViewBinding(AskForDetailActivity target) {
    // Binds against the window's decor view, so lookups cover the whole window; the content view
    // must be set beforehand, or the first required id is not found and an exception is thrown.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForDetailActivity_ViewBinding(final AskForDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not the stated class; the quoted text names the field in that message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tvAskDetailsTijiao = Utils.findRequiredViewAsType(source, R.id.tv_ask_details_tijiao, "field 'tvAskDetailsTijiao'", TextView.class);
    // The progress lines are fetched with findRequiredView and stored as plain View, so only their
    // presence is checked, not their class.
    target.vProgressLine1 = Utils.findRequiredView(source, R.id.v_progress_line1, "field 'vProgressLine1'");
    target.ivAskDetailsCircleTijiao = Utils.findRequiredViewAsType(source, R.id.iv_ask_details_circle_tijiao, "field 'ivAskDetailsCircleTijiao'", ImageView.class);
    target.tvAskTijiaoDate = Utils.findRequiredViewAsType(source, R.id.tv_ask_tijiao_date, "field 'tvAskTijiaoDate'", TextView.class);
    target.tvAskTijiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_tijiao_time, "field 'tvAskTijiaoTime'", TextView.class);
    target.tvAskDetailsChushen = Utils.findRequiredViewAsType(source, R.id.tv_ask_details_chushen, "field 'tvAskDetailsChushen'", TextView.class);
    target.vProgressLine2 = Utils.findRequiredView(source, R.id.v_progress_line2, "field 'vProgressLine2'");
    target.vProgressLine3 = Utils.findRequiredView(source, R.id.v_progress_line3, "field 'vProgressLine3'");
    target.ivAskDetailsCircleChushen = Utils.findRequiredViewAsType(source, R.id.iv_ask_details_circle_chushen, "field 'ivAskDetailsCircleChushen'", ImageView.class);
    target.tvAskChushenDate = Utils.findRequiredViewAsType(source, R.id.tv_ask_chushen_date, "field 'tvAskChushenDate'", TextView.class);
    target.tvAskChushenTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_chushen_time, "field 'tvAskChushenTime'", TextView.class);
    target.tvAskDetailsZhongshen = Utils.findRequiredViewAsType(source, R.id.tv_ask_details_zhongshen, "field 'tvAskDetailsZhongshen'", TextView.class);
    target.vProgressLine4 = Utils.findRequiredView(source, R.id.v_progress_line4, "field 'vProgressLine4'");
    target.ivAskDetailsCircleZhongshen = Utils.findRequiredViewAsType(source, R.id.iv_ask_details_circle_zhongshen, "field 'ivAskDetailsCircleZhongshen'", ImageView.class);
    target.tvAskZhongshenDate = Utils.findRequiredViewAsType(source, R.id.tv_ask_zhongshen_date, "field 'tvAskZhongshenDate'", TextView.class);
    target.tvAskZhongshenTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_zhongshen_time, "field 'tvAskZhongshenTime'", TextView.class);
    target.tvAskDetailLock = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_lock, "field 'tvAskDetailLock'", TextView.class);
    target.ivAskDetailLock = Utils.findRequiredViewAsType(source, R.id.iv_ask_detail_lock, "field 'ivAskDetailLock'", ImageView.class);
    target.tvAskDetailUnlock = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_unlock, "field 'tvAskDetailUnlock'", TextView.class);
    target.ivAskDetailUnlock = Utils.findRequiredViewAsType(source, R.id.iv_ask_detail_unlock, "field 'ivAskDetailUnlock'", ImageView.class);
    target.tvAskDetailOut = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_out, "field 'tvAskDetailOut'", TextView.class);
    target.ivAskDetailOut = Utils.findRequiredViewAsType(source, R.id.iv_ask_detail_out, "field 'ivAskDetailOut'", ImageView.class);
    // Bound as CircleImageView under iv_ask_for_tractor, the same id AskForActivity's binding
    // uses; the view with that id in this layout must be that class or a subclass, or the cast
    // fails.
    target.ivAskForTractor = Utils.findRequiredViewAsType(source, R.id.iv_ask_for_tractor, "field 'ivAskForTractor'", CircleImageView.class);
    target.tvAskDetailSeries = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_series, "field 'tvAskDetailSeries'", TextView.class);
    target.tvAskDetailModel = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_model, "field 'tvAskDetailModel'", TextView.class);
    target.tvAskDetailBarcode = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_barcode, "field 'tvAskDetailBarcode'", TextView.class);
    target.tvAskDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_num, "field 'tvAskDetailNum'", TextView.class);
    target.tvAskDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_reason, "field 'tvAskDetailReason'", TextView.class);
    // Each of the four file images is both a field and a click source: it is fetched once as View,
    // cast to ImageView for the field, and the same instance is kept in the matching private
    // field. A wrong class fails in castView, with the field named.
    view = Utils.findRequiredView(source, R.id.iv_ask_detail_file1, "field 'ivAskDetailFile1' and method 'onViewClicked'");
    target.ivAskDetailFile1 = Utils.castView(view, R.id.iv_ask_detail_file1, "field 'ivAskDetailFile1'", ImageView.class);
    ivAskDetailFile1View = view;
    // All eight listeners call the same onViewClicked with the tapped view, so the activity tells
    // file1 to file4, pass, nopass, back and location apart only by view id. The debouncing
    // listener drops taps that arrive before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ask_detail_file2, "field 'ivAskDetailFile2' and method 'onViewClicked'");
    target.ivAskDetailFile2 = Utils.castView(view, R.id.iv_ask_detail_file2, "field 'ivAskDetailFile2'", ImageView.class);
    ivAskDetailFile2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ask_detail_file3, "field 'ivAskDetailFile3' and method 'onViewClicked'");
    target.ivAskDetailFile3 = Utils.castView(view, R.id.iv_ask_detail_file3, "field 'ivAskDetailFile3'", ImageView.class);
    ivAskDetailFile3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ask_detail_file4, "field 'ivAskDetailFile4' and method 'onViewClicked'");
    target.ivAskDetailFile4 = Utils.castView(view, R.id.iv_ask_detail_file4, "field 'ivAskDetailFile4'", ImageView.class);
    ivAskDetailFile4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields resume here. None of these eleven views gets a click listener, including
    // rlAskDetailLock, rlAskDetailUnlock and rlAskDetailOut, unlike AskForActivity's binding,
    // which listens on its rl_ask_for rows.
    target.llAskForDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_ask_for_detail_bottom, "field 'llAskForDetailBottom'", LinearLayout.class);
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'moreView'", ImageView.class);
    target.closeDispatchView = Utils.findRequiredViewAsType(source, R.id.close_dispatch_view, "field 'closeDispatchView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.rlAskDetailLock = Utils.findRequiredViewAsType(source, R.id.rl_ask_detail_lock, "field 'rlAskDetailLock'", RelativeLayout.class);
    target.rlAskDetailUnlock = Utils.findRequiredViewAsType(source, R.id.rl_ask_detail_unlock, "field 'rlAskDetailUnlock'", RelativeLayout.class);
    target.rlAskDetailOut = Utils.findRequiredViewAsType(source, R.id.rl_ask_detail_out, "field 'rlAskDetailOut'", RelativeLayout.class);
    target.llAskDetailType = Utils.findRequiredViewAsType(source, R.id.ll_ask_detail_type, "field 'llAskDetailType'", LinearLayout.class);
    target.llAskDetailResult = Utils.findRequiredViewAsType(source, R.id.ll_ask_detail_result, "field 'llAskDetailResult'", LinearLayout.class);
    target.llAskDetailReason = Utils.findRequiredViewAsType(source, R.id.ll_ask_detail_reason, "field 'llAskDetailReason'", LinearLayout.class);
    // Pass and nopass follow the same pattern as the file images: one lookup feeds the TextView
    // field, the private reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_ask_for_detail_pass, "field 'tvAskForDetailPass' and method 'onViewClicked'");
    target.tvAskForDetailPass = Utils.castView(view, R.id.tv_ask_for_detail_pass, "field 'tvAskForDetailPass'", TextView.class);
    tvAskForDetailPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_for_detail_nopass, "field 'tvAskForDetailNopass' and method 'onViewClicked'");
    target.tvAskForDetailNopass = Utils.castView(view, R.id.tv_ask_for_detail_nopass, "field 'tvAskForDetailNopass'", TextView.class);
    tvAskForDetailNopassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location text is a field only; taps on the location row arrive through
    // rl_ask_detail_location, which is wired at the end.
    target.tvAskDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_location, "field 'tvAskDetailLocation'", TextView.class);
    target.tvAskDetailStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_start_time, "field 'tvAskDetailStartTime'", TextView.class);
    target.tvAskDetailEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_end_time, "field 'tvAskDetailEndTime'", TextView.class);
    target.llAskDetailTime = Utils.findRequiredViewAsType(source, R.id.ll_ask_detail_time, "field 'llAskDetailTime'", LinearLayout.class);
    target.llAskForDetailsFiles = Utils.findRequiredViewAsType(source, R.id.ll_ask_for_details_files, "field 'llAskForDetailsFiles'", LinearLayout.class);
    target.tvAskDetailDealerName = Utils.findRequiredViewAsType(source, R.id.tv_ask_detail_dealer_name, "field 'tvAskDetailDealerName'", TextView.class);
    // Click-only sources: nothing is assigned to the activity, so the private field is the only
    // handle unbind has for removing the listener.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location row is the last of the eight click sources; unbind detaches them in the same
    // order they are wired here.
    view = Utils.findRequiredView(source, R.id.rl_ask_detail_location, "method 'onViewClicked'");
    rlAskDetailLocationView = view;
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
    AskForDetailActivity target = this.target;
    // A second call finds target already null and throws, so teardown never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so this binding drops its activity reference even
    // though the local copy is used below.
    this.target = null;

    // Nulls the same 52 fields assigned in the constructor, in assignment order, so the activity
    // no longer holds the bound views.
    target.titleView = null;
    target.tvAskDetailsTijiao = null;
    target.vProgressLine1 = null;
    target.ivAskDetailsCircleTijiao = null;
    target.tvAskTijiaoDate = null;
    target.tvAskTijiaoTime = null;
    target.tvAskDetailsChushen = null;
    target.vProgressLine2 = null;
    target.vProgressLine3 = null;
    target.ivAskDetailsCircleChushen = null;
    target.tvAskChushenDate = null;
    target.tvAskChushenTime = null;
    target.tvAskDetailsZhongshen = null;
    target.vProgressLine4 = null;
    target.ivAskDetailsCircleZhongshen = null;
    target.tvAskZhongshenDate = null;
    target.tvAskZhongshenTime = null;
    target.tvAskDetailLock = null;
    target.ivAskDetailLock = null;
    target.tvAskDetailUnlock = null;
    target.ivAskDetailUnlock = null;
    target.tvAskDetailOut = null;
    target.ivAskDetailOut = null;
    target.ivAskForTractor = null;
    target.tvAskDetailSeries = null;
    target.tvAskDetailModel = null;
    target.tvAskDetailBarcode = null;
    target.tvAskDetailNum = null;
    target.tvAskDetailReason = null;
    target.ivAskDetailFile1 = null;
    target.ivAskDetailFile2 = null;
    target.ivAskDetailFile3 = null;
    target.ivAskDetailFile4 = null;
    target.llAskForDetailBottom = null;
    target.titleShen = null;
    target.moreView = null;
    target.closeDispatchView = null;
    target.title = null;
    target.rlAskDetailLock = null;
    target.rlAskDetailUnlock = null;
    target.rlAskDetailOut = null;
    target.llAskDetailType = null;
    target.llAskDetailResult = null;
    target.llAskDetailReason = null;
    target.tvAskForDetailPass = null;
    target.tvAskForDetailNopass = null;
    target.tvAskDetailLocation = null;
    target.tvAskDetailStartTime = null;
    target.tvAskDetailEndTime = null;
    target.llAskDetailTime = null;
    target.llAskForDetailsFiles = null;
    target.tvAskDetailDealerName = null;

    // Listeners are removed through the private copies because target.ivAskDetailFile1 and the
    // other fields were just nulled; clearing each listener also drops its hold on the activity.
    ivAskDetailFile1View.setOnClickListener(null);
    ivAskDetailFile1View = null;
    ivAskDetailFile2View.setOnClickListener(null);
    ivAskDetailFile2View = null;
    ivAskDetailFile3View.setOnClickListener(null);
    ivAskDetailFile3View = null;
    ivAskDetailFile4View.setOnClickListener(null);
    ivAskDetailFile4View = null;
    tvAskForDetailPassView.setOnClickListener(null);
    tvAskForDetailPassView = null;
    tvAskForDetailNopassView.setOnClickListener(null);
    tvAskForDetailNopassView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlAskDetailLocationView.setOnClickListener(null);
    rlAskDetailLocationView = null;
  }
}

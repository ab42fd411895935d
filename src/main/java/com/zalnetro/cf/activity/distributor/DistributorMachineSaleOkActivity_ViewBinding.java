/*
 * Wires the views of a machine-sale detail screen into the fields of a
 * DistributorMachineSaleOkActivity and routes their clicks to its onViewClicked methods. The
 * constructor looks up each required view by resource id in a source view tree, casts it to the
 * field's declared type and stores it on the target. For clickable views it also installs a
 * debouncing listener. It keeps those views in its own fields so that unbind can later detach the
 * listeners and clear every target field. The constructor must run before the activity touches any
 * bound field, and unbind may run only once.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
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
 * Holds the target and the clickable views between binding and unbinding; target is set to null by
 * unbind, which is how a second unbind is detected.
 */
public class DistributorMachineSaleOkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to reject a repeat call.
   */
  private DistributorMachineSaleOkActivity target;

  /**
   * Each of these ten fields keeps a view that received a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View backView;

  private View danganclickView;

  private View fapiaoclickView;

  private View jiaofuclickView;

  private View peixunclickView;

  private View machineDecView;

  private View machineAddressView;

  /**
   * This view and the two below have no matching activity field; this binding is the only place
   * that keeps them, solely for listener removal.
   */
  private View dispatchDialView;

  private View danganDetailPassView;

  private View danganDetailNopassView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set, or the
   * first required lookup fails.
   */
  @UiThread
  public DistributorMachineSaleOkActivity_ViewBinding(DistributorMachineSaleOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view, which must contain every id used below; a missing id or
   * a view of the wrong class aborts binding with an exception.
   */
  @UiThread
  public DistributorMachineSaleOkActivity_ViewBinding(final DistributorMachineSaleOkActivity target,
      View source) {
    this.target = target;

    // Reused as scratch for each clickable view, first as the lookup result and then as the owner
    // of its listener.
    View view;
    // Throws IllegalStateException if back_view is absent, with a message that includes the
    // description string, so the failing field and method are named in the error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // Throws IllegalStateException if the found view is not an ImageButton, again naming mBackView
    // in the message.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the main thread has run its next
    // queued task, and that lock is shared by all such listeners, so two quick taps on different
    // buttons only deliver the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only the back button calls the no-argument overload; the other listeners pass the
        // clicked view instead.
        target.onViewClicked();
      }
    });
    // Lookup and cast in a single step; these views get no listener and are only assigned.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mDengdai = Utils.findRequiredViewAsType(source, R.id.dengdai, "field 'mDengdai'", TextView.class);
    target.mSubmittime = Utils.findRequiredViewAsType(source, R.id.submittime, "field 'mSubmittime'", TextView.class);
    target.mShenhezhong = Utils.findRequiredViewAsType(source, R.id.shenhezhong, "field 'mShenhezhong'", LinearLayout.class);
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.mMachineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'mMachineNoJia'", TextView.class);
    target.mUserTellView = Utils.findRequiredViewAsType(source, R.id.user_tell_view, "field 'mUserTellView'", TextView.class);
    target.mIdcardTitleView = Utils.findRequiredViewAsType(source, R.id.idcard_title_view, "field 'mIdcardTitleView'", TextView.class);
    target.mIdcardView = Utils.findRequiredViewAsType(source, R.id.idcard_view, "field 'mIdcardView'", ImageView.class);
    target.mIdcardRel = Utils.findRequiredViewAsType(source, R.id.idcard_rel, "field 'mIdcardRel'", LinearLayout.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'mUserNameView'", TextView.class);
    target.mUserIdcardnumberView = Utils.findRequiredViewAsType(source, R.id.user_idcardnumber_view, "field 'mUserIdcardnumberView'", TextView.class);
    target.mUserAdressView = Utils.findRequiredViewAsType(source, R.id.user_adress_view, "field 'mUserAdressView'", TextView.class);
    target.mUserInformationView = Utils.findRequiredViewAsType(source, R.id.user_information_view, "field 'mUserInformationView'", LinearLayout.class);
    target.mDanganView = Utils.findRequiredViewAsType(source, R.id.dangan_view, "field 'mDanganView'", TextView.class);
    target.mFilecardView = Utils.findRequiredViewAsType(source, R.id.filecard_view, "field 'mFilecardView'", ImageView.class);
    // The four row containers (dangan, fapiao, jiaofu, peixun) are bound as RelativeLayout and all
    // route clicks to the same one-argument handler.
    view = Utils.findRequiredView(source, R.id.danganclick_view, "field 'mDanganclickView' and method 'onViewClicked'");
    target.mDanganclickView = Utils.castView(view, R.id.danganclick_view, "field 'mDanganclickView'", RelativeLayout.class);
    danganclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The shared handler receives only the clicked view, so it can tell these rows apart only
        // through that view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.mFapiaoView = Utils.findRequiredViewAsType(source, R.id.fapiao_view, "field 'mFapiaoView'", TextView.class);
    target.mInvoiceView = Utils.findRequiredViewAsType(source, R.id.invoice_view, "field 'mInvoiceView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fapiaoclick_view, "field 'mFapiaoclickView' and method 'onViewClicked'");
    target.mFapiaoclickView = Utils.castView(view, R.id.fapiaoclick_view, "field 'mFapiaoclickView'", RelativeLayout.class);
    fapiaoclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mYanshouView = Utils.findRequiredViewAsType(source, R.id.yanshou_view, "field 'mYanshouView'", TextView.class);
    target.mAcceptanceView = Utils.findRequiredViewAsType(source, R.id.acceptance_view, "field 'mAcceptanceView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jiaofuclick_view, "field 'mJiaofuclickView' and method 'onViewClicked'");
    target.mJiaofuclickView = Utils.castView(view, R.id.jiaofuclick_view, "field 'mJiaofuclickView'", RelativeLayout.class);
    jiaofuclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mPeixunView = Utils.findRequiredViewAsType(source, R.id.peixun_view, "field 'mPeixunView'", TextView.class);
    target.mTrainingView = Utils.findRequiredViewAsType(source, R.id.training_view, "field 'mTrainingView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.peixunclick_view, "field 'mPeixunclickView' and method 'onViewClicked'");
    target.mPeixunclickView = Utils.castView(view, R.id.peixunclick_view, "field 'mPeixunclickView'", RelativeLayout.class);
    peixunclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSaletimeView = Utils.findRequiredViewAsType(source, R.id.saletime_view, "field 'mSaletimeView'", TextView.class);
    target.mSaletimekpView = Utils.findRequiredViewAsType(source, R.id.saletimekp_view, "field 'mSaletimekpView'", TextView.class);
    // Bound as a RelativeLayout but given no listener, unlike the other click containers, so taps
    // on it reach no handler here.
    target.mSaletimeckickView = Utils.findRequiredViewAsType(source, R.id.saletimeckick_view, "field 'mSaletimeckickView'", RelativeLayout.class);
    target.mAuditNotpassView = Utils.findRequiredViewAsType(source, R.id.auditNotpass_view, "field 'mAuditNotpassView'", TextView.class);
    // This field's activity name uses underscores, and the description string uses the same name
    // so an error points at the right field.
    view = Utils.findRequiredView(source, R.id.machine_dec_view, "field 'machine_dec_view' and method 'onViewClicked'");
    target.machine_dec_view = Utils.castView(view, R.id.machine_dec_view, "field 'machine_dec_view'", TextView.class);
    machineDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.machine_address, "field 'mMachineAddress' and method 'onViewClicked'");
    target.mMachineAddress = Utils.castView(view, R.id.machine_address, "field 'mMachineAddress'", TextView.class);
    machineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAskDetailsTijiao = Utils.findRequiredViewAsType(source, R.id.tv_ask_details_tijiao, "field 'tvAskDetailsTijiao'", TextView.class);
    // The progress lines are bound as plain View with no cast, so any view class at these ids is
    // accepted.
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
    target.llTimeProgress = Utils.findRequiredViewAsType(source, R.id.ll_time_progress, "field 'llTimeProgress'", LinearLayout.class);
    target.llDanganDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_dangan_detail_bottom, "field 'llDanganDetailBottom'", LinearLayout.class);
    target.dealerNameView = Utils.findRequiredViewAsType(source, R.id.dealer_name_view, "field 'dealerNameView'", TextView.class);
    // Only the listener is bound; its description names just the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.dispatch_dial_view, "method 'onViewClicked'");
    dispatchDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dangan_detail_pass, "method 'onViewClicked'");
    danganDetailPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dangan_detail_nopass, "method 'onViewClicked'");
    danganDetailNopassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Detaches everything bound by the constructor; subclasses overriding it must call this version
   * because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the activity's fields are
    // reset.
    DistributorMachineSaleOkActivity target = this.target;
    // A second call finds target already null and fails here instead of dereferencing released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, any further call to unbind
    // still fails fast.
    this.target = null;

    // Every field assigned in the constructor is reset to null, so the activity must not touch
    // these views after unbind.
    target.mBackView = null;
    target.mTitleView = null;
    target.mDengdai = null;
    target.mSubmittime = null;
    target.mShenhezhong = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineCodeView = null;
    target.mMachineNoJia = null;
    target.mUserTellView = null;
    target.mIdcardTitleView = null;
    target.mIdcardView = null;
    target.mIdcardRel = null;
    target.mUserNameView = null;
    target.mUserIdcardnumberView = null;
    target.mUserAdressView = null;
    target.mUserInformationView = null;
    target.mDanganView = null;
    target.mFilecardView = null;
    target.mDanganclickView = null;
    target.mFapiaoView = null;
    target.mInvoiceView = null;
    target.mFapiaoclickView = null;
    target.mYanshouView = null;
    target.mAcceptanceView = null;
    target.mJiaofuclickView = null;
    target.mPeixunView = null;
    target.mTrainingView = null;
    target.mPeixunclickView = null;
    target.mSaletimeView = null;
    target.mSaletimekpView = null;
    target.mSaletimeckickView = null;
    target.mAuditNotpassView = null;
    target.machine_dec_view = null;
    target.mMachineAddress = null;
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
    target.llTimeProgress = null;
    target.llDanganDetailBottom = null;
    target.dealerNameView = null;

    // Removing each listener before dropping the reference stops a late click from calling back
    // into an activity whose fields are already null.
    backView.setOnClickListener(null);
    backView = null;
    danganclickView.setOnClickListener(null);
    danganclickView = null;
    fapiaoclickView.setOnClickListener(null);
    fapiaoclickView = null;
    jiaofuclickView.setOnClickListener(null);
    jiaofuclickView = null;
    peixunclickView.setOnClickListener(null);
    peixunclickView = null;
    machineDecView.setOnClickListener(null);
    machineDecView = null;
    machineAddressView.setOnClickListener(null);
    machineAddressView = null;
    // The three views without activity fields are released only here, since this binding held
    // their sole reference.
    dispatchDialView.setOnClickListener(null);
    dispatchDialView = null;
    danganDetailPassView.setOnClickListener(null);
    danganDetailPassView = null;
    danganDetailNopassView.setOnClickListener(null);
    danganDetailNopassView = null;
  }
}

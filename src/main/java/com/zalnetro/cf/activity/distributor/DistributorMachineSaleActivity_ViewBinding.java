/*
 * Finds the sale screen's views under a layout root, casts each to its expected type and assigns
 * it to the activity, including several emoji-filtering text inputs for customer data and a
 * verification code. Nine views get debounced click listeners that all forward to the activity's
 * single onViewClicked, so that method must distinguish them by the clicked view. Seven of the
 * nine are also stored in activity fields. The sale-time row and the ID-card row are bound only
 * for clicks, so this object is the only code here that holds them. Every clickable view is kept
 * in a field of this class so unbind can remove its listener. Binding happens once in the
 * constructor, and unbind clears everything exactly once, throwing if it is called again.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class DistributorMachineSaleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the guard that rejects a second
   * unbind.
   */
  private DistributorMachineSaleActivity target;

  /**
   * One reference per clickable view, nine in all. Only these let unbind reach the sale-time and
   * ID-card rows, which have no activity field.
   */
  private View viewSale;
  private View viewBack;
  private View viewDangan;
  private View viewFapiao;
  private View viewJiaofu;
  private View viewPeixun;
  private View viewVerificationCode;
  private View viewSaletime;
  private View viewIdcardRel;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity
   * before this binding is created.
   */
  @UiThread
  public DistributorMachineSaleActivity_ViewBinding(DistributorMachineSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMachineSaleActivity_ViewBinding(final DistributorMachineSaleActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of another class makes Utils throw IllegalStateException, using
    // the quoted field name in the message.
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'mMachineNoJia'", TextView.class);
    // The customer phone, name, ID number, address and verification-code inputs are all cast to
    // ContainsEmojiEditText, so their layout elements must be that class or a subclass.
    target.mUserTellView = Utils.findRequiredViewAsType(source, R.id.user_tell_view, "field 'mUserTellView'", ContainsEmojiEditText.class);
    target.mIdcardTitleView = Utils.findRequiredViewAsType(source, R.id.idcard_title_view, "field 'mIdcardTitleView'", TextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'mUserNameView'", ContainsEmojiEditText.class);
    target.mUserIdcardnumberView = Utils.findRequiredViewAsType(source, R.id.user_idcardnumber_view, "field 'mUserIdcardnumberView'", ContainsEmojiEditText.class);
    target.mUserAdressView = Utils.findRequiredViewAsType(source, R.id.user_adress_view, "field 'mUserAdressView'", ContainsEmojiEditText.class);
    target.mUserInformationView = Utils.findRequiredViewAsType(source, R.id.user_information_view, "field 'mUserInformationView'", LinearLayout.class);
    target.mDanganView = Utils.findRequiredViewAsType(source, R.id.dangan_view, "field 'mDanganView'", TextView.class);
    target.mClicksView = Utils.findRequiredViewAsType(source, R.id.clicks_view, "field 'mClicksView'", TextView.class);
    target.mFilecardView = Utils.findRequiredViewAsType(source, R.id.filecard_view, "field 'mFilecardView'", ImageView.class);
    target.mFapiaoView = Utils.findRequiredViewAsType(source, R.id.fapiao_view, "field 'mFapiaoView'", TextView.class);
    target.mClickfView = Utils.findRequiredViewAsType(source, R.id.clickf_view, "field 'mClickfView'", TextView.class);
    target.mInvoiceView = Utils.findRequiredViewAsType(source, R.id.invoice_view, "field 'mInvoiceView'", ImageView.class);
    target.mYanshouView = Utils.findRequiredViewAsType(source, R.id.yanshou_view, "field 'mYanshouView'", TextView.class);
    target.mClickyView = Utils.findRequiredViewAsType(source, R.id.clicky_view, "field 'mClickyView'", TextView.class);
    target.mAcceptanceView = Utils.findRequiredViewAsType(source, R.id.acceptance_view, "field 'mAcceptanceView'", ImageView.class);
    target.mPeixunView = Utils.findRequiredViewAsType(source, R.id.peixun_view, "field 'mPeixunView'", TextView.class);
    target.mClickpView = Utils.findRequiredViewAsType(source, R.id.clickp_view, "field 'mClickpView'", TextView.class);
    target.mTrainingView = Utils.findRequiredViewAsType(source, R.id.training_view, "field 'mTrainingView'", ImageView.class);
    // Found once and used both for the activity field and for the listener, with the same view
    // saved locally for later removal.
    view = Utils.findRequiredView(source, R.id.sale_view, "field 'mSaleView' and method 'onViewClicked'");
    target.mSaleView = Utils.castView(view, R.id.sale_view, "field 'mSaleView'", Button.class);
    viewSale = view;
    // Every clickable view here gets the same forwarding body; only the view passed in as p0
    // differs, and the activity's onViewClicked must switch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // The four row layouts below use the same field, save and listen sequence as the sale button.
    view = Utils.findRequiredView(source, R.id.danganclick_view, "field 'mDanganclickView' and method 'onViewClicked'");
    target.mDanganclickView = Utils.castView(view, R.id.danganclick_view, "field 'mDanganclickView'", RelativeLayout.class);
    viewDangan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiaoclick_view, "field 'mFapiaoclickView' and method 'onViewClicked'");
    target.mFapiaoclickView = Utils.castView(view, R.id.fapiaoclick_view, "field 'mFapiaoclickView'", RelativeLayout.class);
    viewFapiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaofuclick_view, "field 'mJiaofuclickView' and method 'onViewClicked'");
    target.mJiaofuclickView = Utils.castView(view, R.id.jiaofuclick_view, "field 'mJiaofuclickView'", RelativeLayout.class);
    viewJiaofu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peixunclick_view, "field 'mPeixunclickView' and method 'onViewClicked'");
    target.mPeixunclickView = Utils.castView(view, R.id.peixunclick_view, "field 'mPeixunclickView'", RelativeLayout.class);
    viewPeixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdcardView = Utils.findRequiredViewAsType(source, R.id.idcard_view, "field 'mIdcardView'", ImageView.class);
    target.mSaletimekpView = Utils.findRequiredViewAsType(source, R.id.saletimekp_view, "field 'mSaletimekpView'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", ContainsEmojiEditText.class);
    // The verification-code text view is both a stored field and a click target, unlike the input
    // above it, which only takes text.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup's description names only the method, because the view is found just to receive
    // the click handler and is never given to the activity.
    view = Utils.findRequiredView(source, R.id.saletimeckick_view, "method 'onViewClicked'");
    viewSaletime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the sale-time row, this one is reachable afterwards only through viewIdcardRel.
    view = Utils.findRequiredView(source, R.id.idcard_rel, "method 'onViewClicked'");
    viewIdcardRel = view;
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
    // The guard and the immediate nulling of this.target make unbind a one-shot: the first call
    // proceeds and any later call throws IllegalStateException.
    DistributorMachineSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All activity fields set in the constructor are nulled, which covers every bound view except
    // the sale-time and ID-card rows, since those were never assigned to the activity.
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineNoJia = null;
    target.mUserTellView = null;
    target.mIdcardTitleView = null;
    target.mUserNameView = null;
    target.mUserIdcardnumberView = null;
    target.mUserAdressView = null;
    target.mUserInformationView = null;
    target.mDanganView = null;
    target.mClicksView = null;
    target.mFilecardView = null;
    target.mFapiaoView = null;
    target.mClickfView = null;
    target.mInvoiceView = null;
    target.mYanshouView = null;
    target.mClickyView = null;
    target.mAcceptanceView = null;
    target.mPeixunView = null;
    target.mClickpView = null;
    target.mTrainingView = null;
    target.mSaleView = null;
    target.mBackView = null;
    target.mTitleView = null;
    target.mDanganclickView = null;
    target.mFapiaoclickView = null;
    target.mJiaofuclickView = null;
    target.mPeixunclickView = null;
    target.mIdcardView = null;
    target.mSaletimekpView = null;
    target.mMachineCodeView = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;

    // Listeners are cleared through this class's own references, which is the only way to reach
    // the two click-only rows, and each reference is then dropped.
    viewSale.setOnClickListener(null);
    viewSale = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDangan.setOnClickListener(null);
    viewDangan = null;
    viewFapiao.setOnClickListener(null);
    viewFapiao = null;
    viewJiaofu.setOnClickListener(null);
    viewJiaofu = null;
    viewPeixun.setOnClickListener(null);
    viewPeixun = null;
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewSaletime.setOnClickListener(null);
    viewSaletime = null;
    // This is the last saved view. After it is cleared, neither this object nor the activity holds
    // any view from the binding.
    viewIdcardRel.setOnClickListener(null);
    viewIdcardRel = null;
  }
}

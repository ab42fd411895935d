package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  private View viewBack;

  private View viewAdressDetail;

  private View viewDescribereason;

  private View viewSiteRecommended;

  private View viewSubmit;

  private View viewSelectMachine;

  private View viewAddPic;

  private View viewSelectRepairtype;

  private View viewModifyView;

  private View viewSaomiaoMachine;

  @UiThread
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.adress_detail, "field 'mAdressDetail' and method 'onViewClicked'");
    target.mAdressDetail = Utils.castView(view, R.id.adress_detail, "field 'mAdressDetail'", TextView.class);
    viewAdressDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTell = Utils.findRequiredViewAsType(source, R.id.user_tell, "field 'userTell'", EditText.class);
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    target.machineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'machineNoView'", TextView.class);
    target.mBuyTimeView = Utils.findRequiredViewAsType(source, R.id.buyTime_view, "field 'mBuyTimeView'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.describereason, "field 'describereason' and method 'onViewClicked'");
    target.describereason = Utils.castView(view, R.id.describereason, "field 'describereason'", ContainsEmojiEditText.class);
    viewDescribereason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.piccountdetection_view, "field 'mPiccountdetectionView'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RelativeLayout.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", TextView.class);
    view = Utils.findRequiredView(source, R.id.siteRecommended, "field 'siteRecommended' and method 'onViewClicked'");
    target.siteRecommended = Utils.castView(view, R.id.siteRecommended, "field 'siteRecommended'", RelativeLayout.class);
    viewSiteRecommended = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mAdressLl = Utils.findRequiredViewAsType(source, R.id.adress_ll, "field 'mAdressLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_machine, "field 'selectMachine' and method 'onViewClicked'");
    target.selectMachine = Utils.castView(view, R.id.select_machine, "field 'selectMachine'", TextView.class);
    viewSelectMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.machineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'machineInfoLayout'", LinearLayout.class);
    target.machineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'machineImgView'", CircleImageView.class);
    target.machineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'machineNameView'", TextView.class);
    target.machineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'machineNoJia'", TextView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.wordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'wordcountdetectionView'", TextView.class);
    target.addPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'addPicLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", LinearLayout.class);
    viewAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.select_repairtype, "field 'select_repairtype' and method 'onViewClicked'");
    target.select_repairtype = Utils.castView(view, R.id.select_repairtype, "field 'select_repairtype'", TextView.class);
    viewSelectRepairtype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shuangchuan = Utils.findRequiredViewAsType(source, R.id.shuangchuan, "field 'shuangchuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_view, "method 'onViewClicked'");
    viewModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saomiaoMachine, "method 'onViewClicked'");
    viewSaomiaoMachine = view;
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
    RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.userName = null;
    target.mAdressDetail = null;
    target.userTell = null;
    target.mPlaceholderView = null;
    target.machineNoView = null;
    target.mBuyTimeView = null;
    target.mMachineCodeView = null;
    target.describereason = null;
    target.mPiccountdetectionView = null;
    target.other = null;
    target.site = null;
    target.siteRecommended = null;
    target.submit = null;
    target.scrollView = null;
    target.mAdressLl = null;
    target.selectMachine = null;
    target.machineInfoLayout = null;
    target.machineImgView = null;
    target.machineNameView = null;
    target.machineNoJia = null;
    target.mPicIv = null;
    target.wordcountdetectionView = null;
    target.addPicLayout = null;
    target.addPic = null;
    target.gridView = null;
    target.select_repairtype = null;
    target.shuangchuan = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdressDetail.setOnClickListener(null);
    viewAdressDetail = null;
    viewDescribereason.setOnClickListener(null);
    viewDescribereason = null;
    viewSiteRecommended.setOnClickListener(null);
    viewSiteRecommended = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectMachine.setOnClickListener(null);
    viewSelectMachine = null;
    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewSelectRepairtype.setOnClickListener(null);
    viewSelectRepairtype = null;
    viewModifyView.setOnClickListener(null);
    viewModifyView = null;
    viewSaomiaoMachine.setOnClickListener(null);
    viewSaomiaoMachine = null;
  }
}

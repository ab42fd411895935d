/*
 * Connects a SalesOrderConfigurationActivity to the views of its window with ButterKnife: the
 * constructor looks up each view by resource id, stores it in a field of the activity, and
 * attaches click listeners. Every click listener forwards the clicked view to the activity's
 * single onViewClicked method. The binding keeps its own reference to each clickable view so that
 * unbind can later detach those listeners. The activity's layout has to be in place before
 * construction, and unbind may run once only.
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
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MaxRecyclerView;

/**
 * Holds the activity plus one View per click source, the only state shared between the constructor
 * and unbind; the activity's own fields are written here but owned by the activity.
 */
public class SalesOrderConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null first, and that null is how a
   * second unbind call is detected.
   */
  private SalesOrderConfigurationActivity target;

  /**
   * Each field from here to sunshadeRl keeps a view that got a click listener, so unbind can
   * detach it without looking the view up again; for conShopcarRl, titleSearch and sunshadeRl
   * these fields are the only references kept, since the activity gets no field for them.
   */
  private View backView;
  private View timeRl;
  private View myCollect;
  private View machineLineRl;
  private View machineSeriesRl;
  private View machineModelRl;
  private View preciseConfigurationView;
  private View handTransferConfigurationView;
  private View machineEngineRl;
  private View machineCabRl;
  private View machineLifterRl;
  private View machineFrontWheelRl;
  private View machineBackWheelRl;
  private View machineFrontDriveAxleRl;
  private View machineRearDriveWheelRl;
  private View machineFrontDriveWheelRl;
  private View machineGearboxRl;
  private View machineRearAxleRl;
  private View machinePowerOutputRl;
  private View machineFrontWeightRl;
  private View machineRearWeightRl;
  private View machineMoreRl;
  private View moreRlView;
  private View nextView;
  private View bottomRl;
  private View closeDispatchView;
  private View conShopcarRl;
  private View titleSearch;
  private View sunshadeRl;

  /**
   * Binds against the window's decor view, so every id below is searched for in the whole window
   * hierarchy.
   */
  @UiThread
  public SalesOrderConfigurationActivity_ViewBinding(SalesOrderConfigurationActivity target) {
    // getDecorView is called right away, so this must run after the activity has set its content
    // view; otherwise the lookups below find nothing and the first one throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller name any root view to search; the other constructor passes the decor view here.
   */
  @UiThread
  public SalesOrderConfigurationActivity_ViewBinding(final SalesOrderConfigurationActivity target,
      View source) {
    // Stored before any lookup; if a later lookup throws, the binding object is never returned, so
    // unbind cannot be reached even though earlier activity fields and listeners were already set.
    this.target = target;

    // Reused for each clickable view: it carries the looked-up view from findRequiredView to
    // castView and on to the listener registration.
    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the hierarchy, and
    // the quoted text goes into that message. For example, a layout without R.id.back_view fails
    // here with a message naming field 'mBackView' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView checks the view against ImageButton and throws IllegalStateException on a mismatch,
    // so a layout change to another widget type fails at bind time, not later in the activity.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. The anonymous
    // class captures the final target parameter, so each view holds a reference to the activity
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call this same method, so the view passed in is the only thing that tells
        // one click source from another.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step; it is used for views
    // that only display or hold content and get no listener.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mMyYear = Utils.findRequiredViewAsType(source, R.id.my_year, "field 'mMyYear'", TextView.class);
    // The id is time_rl while the activity field is mYearRl; the lookup uses the id, and the field
    // name only appears in error messages.
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'mYearRl' and method 'onViewClicked'");
    target.mYearRl = Utils.castView(view, R.id.time_rl, "field 'mYearRl'", RelativeLayout.class);
    timeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView that is clickable as well as holding text, bound by the same three steps: lookup,
    // cast, listener.
    view = Utils.findRequiredView(source, R.id.my_collect, "field 'mMyCollect' and method 'onViewClicked'");
    target.mMyCollect = Utils.castView(view, R.id.my_collect, "field 'mMyCollect'", TextView.class);
    myCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each machine row from here on binds its value TextView first, then its RelativeLayout row
    // container as the click target.
    target.mMachineLine = Utils.findRequiredViewAsType(source, R.id.machine_line, "field 'mMachineLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_line_rl, "field 'mMachineLineRl' and method 'onViewClicked'");
    target.mMachineLineRl = Utils.castView(view, R.id.machine_line_rl, "field 'mMachineLineRl'", RelativeLayout.class);
    machineLineRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineSeries = Utils.findRequiredViewAsType(source, R.id.machine_series, "field 'mMachineSeries'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_series_rl, "field 'mMachineSeriesRl' and method 'onViewClicked'");
    target.mMachineSeriesRl = Utils.castView(view, R.id.machine_series_rl, "field 'mMachineSeriesRl'", RelativeLayout.class);
    machineSeriesRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field really is spelled mmachineModel with a lower-case second m; the spelling
    // has to match the activity's declaration exactly.
    target.mmachineModel = Utils.findRequiredViewAsType(source, R.id.machine_model, "field 'mmachineModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_model_rl, "field 'mMachineModelRl' and method 'onViewClicked'");
    target.mMachineModelRl = Utils.castView(view, R.id.machine_model_rl, "field 'mMachineModelRl'", RelativeLayout.class);
    machineModelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to Button, unlike the RelativeLayout rows; a layout that changes this widget type
    // breaks binding here.
    view = Utils.findRequiredView(source, R.id.precise_configuration_view, "field 'mPreciseConfigurationView' and method 'onViewClicked'");
    target.mPreciseConfigurationView = Utils.castView(view, R.id.precise_configuration_view, "field 'mPreciseConfigurationView'", Button.class);
    preciseConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also a Button, bound and forwarded to onViewClicked like the rows.
    view = Utils.findRequiredView(source, R.id.hand_transfer_configuration_view, "field 'mHandTransferConfigurationView' and method 'onViewClicked'");
    target.mHandTransferConfigurationView = Utils.castView(view, R.id.hand_transfer_configuration_view, "field 'mHandTransferConfigurationView'", Button.class);
    handTransferConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineEngine = Utils.findRequiredViewAsType(source, R.id.machine_engine, "field 'mMachineEngine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_engine_rl, "field 'mMachineEngineRl' and method 'onViewClicked'");
    target.mMachineEngineRl = Utils.castView(view, R.id.machine_engine_rl, "field 'mMachineEngineRl'", RelativeLayout.class);
    machineEngineRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineCab = Utils.findRequiredViewAsType(source, R.id.machine_cab, "field 'mMachineCab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_cab_rl, "field 'mMachineCabRl' and method 'onViewClicked'");
    target.mMachineCabRl = Utils.castView(view, R.id.machine_cab_rl, "field 'mMachineCabRl'", RelativeLayout.class);
    machineCabRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineLifter = Utils.findRequiredViewAsType(source, R.id.machine_lifter, "field 'mMachineLifter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_lifter_rl, "field 'mMachineLifterRl' and method 'onViewClicked'");
    target.mMachineLifterRl = Utils.castView(view, R.id.machine_lifter_rl, "field 'mMachineLifterRl'", RelativeLayout.class);
    machineLifterRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineFrontWheel = Utils.findRequiredViewAsType(source, R.id.machine_front_wheel, "field 'mMachineFrontWheel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_front_wheel_rl, "field 'mMachineFrontWheelRl' and method 'onViewClicked'");
    target.mMachineFrontWheelRl = Utils.castView(view, R.id.machine_front_wheel_rl, "field 'mMachineFrontWheelRl'", RelativeLayout.class);
    machineFrontWheelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineBackWheel = Utils.findRequiredViewAsType(source, R.id.machine_back_wheel, "field 'mMachineBackWheel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_back_wheel_rl, "field 'mMachineBackWheelRl' and method 'onViewClicked'");
    target.mMachineBackWheelRl = Utils.castView(view, R.id.machine_back_wheel_rl, "field 'mMachineBackWheelRl'", RelativeLayout.class);
    machineBackWheelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineFrontDriveAxle = Utils.findRequiredViewAsType(source, R.id.machine_front_drive_axle, "field 'mMachineFrontDriveAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_front_drive_axle_rl, "field 'mMachineFrontDriveAxleRl' and method 'onViewClicked'");
    target.mMachineFrontDriveAxleRl = Utils.castView(view, R.id.machine_front_drive_axle_rl, "field 'mMachineFrontDriveAxleRl'", RelativeLayout.class);
    machineFrontDriveAxleRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field comes from id machine_rear_drive_wheel_axle while the clickable row uses
    // machine_rear_drive_wheel_rl; the two ids differ in their suffix and must each exist.
    target.mMachineRearDriveWheelAxle = Utils.findRequiredViewAsType(source, R.id.machine_rear_drive_wheel_axle, "field 'mMachineRearDriveWheelAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_rear_drive_wheel_rl, "field 'mMachineRearDriveWheelRl' and method 'onViewClicked'");
    target.mMachineRearDriveWheelRl = Utils.castView(view, R.id.machine_rear_drive_wheel_rl, "field 'mMachineRearDriveWheelRl'", RelativeLayout.class);
    machineRearDriveWheelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineFrontDriveWheelAxle = Utils.findRequiredViewAsType(source, R.id.machine_front_drive_wheel_axle, "field 'mMachineFrontDriveWheelAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_front_drive_wheel_rl, "field 'mMachineFrontDriveWheelRl' and method 'onViewClicked'");
    target.mMachineFrontDriveWheelRl = Utils.castView(view, R.id.machine_front_drive_wheel_rl, "field 'mMachineFrontDriveWheelRl'", RelativeLayout.class);
    machineFrontDriveWheelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gearbox text id carries an _axle suffix although its row id does not; renaming either id
    // in the layout requires the same change here.
    target.mMachineGearboxAxle = Utils.findRequiredViewAsType(source, R.id.machine_gearbox_axle, "field 'mMachineGearboxAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_gearbox_rl, "field 'mMachineGearboxRl' and method 'onViewClicked'");
    target.mMachineGearboxRl = Utils.castView(view, R.id.machine_gearbox_rl, "field 'mMachineGearboxRl'", RelativeLayout.class);
    machineGearboxRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineRearAxleAxle = Utils.findRequiredViewAsType(source, R.id.machine_rear_axle_axle, "field 'mMachineRearAxleAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_rear_axle_rl, "field 'mMachineRearAxleRl' and method 'onViewClicked'");
    target.mMachineRearAxleRl = Utils.castView(view, R.id.machine_rear_axle_rl, "field 'mMachineRearAxleRl'", RelativeLayout.class);
    machineRearAxleRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachinePowerOutputAxle = Utils.findRequiredViewAsType(source, R.id.machine_power_output_axle, "field 'mMachinePowerOutputAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_power_output_rl, "field 'mMachinePowerOutputRl' and method 'onViewClicked'");
    target.mMachinePowerOutputRl = Utils.castView(view, R.id.machine_power_output_rl, "field 'mMachinePowerOutputRl'", RelativeLayout.class);
    machinePowerOutputRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineFrontWeightAxle = Utils.findRequiredViewAsType(source, R.id.machine_front_weight_axle, "field 'mMachineFrontWeightAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_front_weight_rl, "field 'mMachineFrontWeightRl' and method 'onViewClicked'");
    target.mMachineFrontWeightRl = Utils.castView(view, R.id.machine_front_weight_rl, "field 'mMachineFrontWeightRl'", RelativeLayout.class);
    machineFrontWeightRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineRearWeightAxle = Utils.findRequiredViewAsType(source, R.id.machine_rear_weight_axle, "field 'mMachineRearWeightAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_rear_weight_rl, "field 'mMachineRearWeightRl' and method 'onViewClicked'");
    target.mMachineRearWeightRl = Utils.castView(view, R.id.machine_rear_weight_rl, "field 'mMachineRearWeightRl'", RelativeLayout.class);
    machineRearWeightRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as LinearLayout with no listener, between the weight rows and the more row.
    target.mYingcangRl = Utils.findRequiredViewAsType(source, R.id.yingcang_rl, "field 'mYingcangRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.machine_more_rl, "field 'mMachineMoreRl' and method 'onViewClicked'");
    target.mMachineMoreRl = Utils.castView(view, R.id.machine_more_rl, "field 'mMachineMoreRl'", RelativeLayout.class);
    machineMoreRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to MaxRecyclerView, so the layout must declare that exact class or a subclass of it.
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_rl_view, "field 'mMoreRlView' and method 'onViewClicked'");
    target.mMoreRlView = Utils.castView(view, R.id.more_rl_view, "field 'mMoreRlView'", RelativeLayout.class);
    moreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three shopping-car views are display-only; none of them gets a listener.
    target.mShopCarNumView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_view, "field 'mShopCarNumView'", TextView.class);
    target.mShopCarNumTextView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_text_view, "field 'mShopCarNumTextView'", TextView.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", RelativeLayout.class);
    // The id next_view fills the field mSureView, so a search by field name does not find the id.
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mSureView' and method 'onViewClicked'");
    target.mSureView = Utils.castView(view, R.id.next_view, "field 'mSureView'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom container is itself a click target, so a tap on it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.bottom_rl, "field 'mBottomRl' and method 'onViewClicked'");
    target.mBottomRl = Utils.castView(view, R.id.bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
    bottomRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block binds display-only views whose field names mix styles, such as machine_more_txt
    // and mComTxt; each name must match the activity exactly.
    target.machine_more_txt = Utils.findRequiredViewAsType(source, R.id.machine_more_txt, "field 'machine_more_txt'", TextView.class);
    target.con_ll = Utils.findRequiredViewAsType(source, R.id.con_ll, "field 'con_ll'", LinearLayout.class);
    target.more_txt = Utils.findRequiredViewAsType(source, R.id.more_txt, "field 'more_txt'", TextView.class);
    target.title_shen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'title_shen'", TextView.class);
    target.mComTxt = Utils.findRequiredViewAsType(source, R.id.com_txt, "field 'mComTxt'", TextView.class);
    target.machine_line_img = Utils.findRequiredViewAsType(source, R.id.machine_line_img, "field 'machine_line_img'", ImageView.class);
    target.peizhi_ll = Utils.findRequiredViewAsType(source, R.id.peizhi_ll, "field 'peizhi_ll'", LinearLayout.class);
    // The audit detail text and its container are bound separately, as a TextView and a
    // RelativeLayout.
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    target.nodata_rl = Utils.findRequiredViewAsType(source, R.id.nodata_rl, "field 'nodata_rl'", RelativeLayout.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", ImageView.class);
    // A RelativeLayout used as a click target.
    view = Utils.findRequiredView(source, R.id.close_dispatch_view, "field 'mCloseDispatchView' and method 'onViewClicked'");
    target.mCloseDispatchView = Utils.castView(view, R.id.close_dispatch_view, "field 'mCloseDispatchView'", RelativeLayout.class);
    closeDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound without a listener; the clickable title_search view is bound further
    // down, with no field of its own.
    target.title_search_rl = Utils.findRequiredViewAsType(source, R.id.title_search_rl, "field 'title_search_rl'", RelativeLayout.class);
    target.mProductInformationView = Utils.findRequiredViewAsType(source, R.id.product_information_view, "field 'mProductInformationView'", TextView.class);
    target.pro_num = Utils.findRequiredViewAsType(source, R.id.pro_num, "field 'pro_num'", TextView.class);
    target.sunshade = Utils.findRequiredViewAsType(source, R.id.sunshade, "field 'sunshade'", TextView.class);
    // Cast to ContainsEmojiEditText; a plain EditText in the layout would fail the cast.
    target.search_detail_view = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'search_detail_view'", ContainsEmojiEditText.class);
    target.mConfiguratioDescriptionLl = Utils.findRequiredViewAsType(source, R.id.configuratio_description_ll, "field 'mConfiguratioDescriptionLl'", LinearLayout.class);
    target.peizhi_l = Utils.findRequiredViewAsType(source, R.id.peizhi_l, "field 'peizhi_l'", LinearLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mShoushuPrice = Utils.findRequiredViewAsType(source, R.id.shoushu_price, "field 'mShoushuPrice'", RelativeLayout.class);
    target.peizhi_button = Utils.findRequiredViewAsType(source, R.id.peizhi_button, "field 'peizhi_button'", LinearLayout.class);
    // The message names only the method because no activity field receives this view, and the
    // binding field is the only reference that survives construction.
    view = Utils.findRequiredView(source, R.id.con_shopcar_rl, "method 'onViewClicked'");
    conShopcarRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only: the activity reaches this view solely through the View passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    titleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only, separate from the sunshade TextView bound above; the id sunshade_rl is the
    // click target.
    view = Utils.findRequiredView(source, R.id.sunshade_rl, "method 'onViewClicked'");
    sunshadeRl = view;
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
    SalesOrderConfigurationActivity target = this.target;
    // A second call finds target null and throws, so unbind is valid once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the object is already marked unbound while the rest of
    // the method runs.
    this.target = null;

    // Every activity field assigned in the constructor is set to null here, in the same order, so
    // the activity no longer holds views from the old hierarchy.
    target.mBackView = null;
    target.mTitleView = null;
    target.mMyYear = null;
    target.mYearRl = null;
    target.mMyCollect = null;
    target.mMachineLine = null;
    target.mMachineLineRl = null;
    target.mMachineSeries = null;
    target.mMachineSeriesRl = null;
    target.mmachineModel = null;
    target.mMachineModelRl = null;
    target.mPreciseConfigurationView = null;
    target.mHandTransferConfigurationView = null;
    target.mMachineEngine = null;
    target.mMachineEngineRl = null;
    target.mMachineCab = null;
    target.mMachineCabRl = null;
    target.mMachineLifter = null;
    target.mMachineLifterRl = null;
    target.mMachineFrontWheel = null;
    target.mMachineFrontWheelRl = null;
    target.mMachineBackWheel = null;
    target.mMachineBackWheelRl = null;
    target.mMachineFrontDriveAxle = null;
    target.mMachineFrontDriveAxleRl = null;
    target.mMachineRearDriveWheelAxle = null;
    target.mMachineRearDriveWheelRl = null;
    target.mMachineFrontDriveWheelAxle = null;
    target.mMachineFrontDriveWheelRl = null;
    target.mMachineGearboxAxle = null;
    target.mMachineGearboxRl = null;
    target.mMachineRearAxleAxle = null;
    target.mMachineRearAxleRl = null;
    target.mMachinePowerOutputAxle = null;
    target.mMachinePowerOutputRl = null;
    target.mMachineFrontWeightAxle = null;
    target.mMachineFrontWeightRl = null;
    target.mMachineRearWeightAxle = null;
    target.mMachineRearWeightRl = null;
    target.mYingcangRl = null;
    target.mMachineMoreRl = null;
    target.mMyRecyclerView = null;
    target.mMoreRlView = null;
    target.mShopCarNumView = null;
    target.mShopCarNumTextView = null;
    target.mShoppingCarView = null;
    target.mSureView = null;
    target.mBottomRl = null;
    target.machine_more_txt = null;
    target.con_ll = null;
    target.more_txt = null;
    target.title_shen = null;
    target.mComTxt = null;
    target.machine_line_img = null;
    target.peizhi_ll = null;
    target.mAuditnotpassDetailView = null;
    target.mAuditnotpass = null;
    target.nodata_rl = null;
    target.mMoreView = null;
    target.mCloseDispatchView = null;
    target.title_search_rl = null;
    target.mProductInformationView = null;
    target.pro_num = null;
    target.sunshade = null;
    target.search_detail_view = null;
    target.mConfiguratioDescriptionLl = null;
    target.peizhi_l = null;
    target.mPrice = null;
    target.mShoushuPrice = null;
    target.peizhi_button = null;

    // Removing each listener drops the view's reference to the activity captured by the anonymous
    // class. These binding fields are still set at this point because only the activity's fields
    // were cleared above.
    backView.setOnClickListener(null);
    backView = null;
    timeRl.setOnClickListener(null);
    timeRl = null;
    myCollect.setOnClickListener(null);
    myCollect = null;
    machineLineRl.setOnClickListener(null);
    machineLineRl = null;
    machineSeriesRl.setOnClickListener(null);
    machineSeriesRl = null;
    machineModelRl.setOnClickListener(null);
    machineModelRl = null;
    preciseConfigurationView.setOnClickListener(null);
    preciseConfigurationView = null;
    handTransferConfigurationView.setOnClickListener(null);
    handTransferConfigurationView = null;
    machineEngineRl.setOnClickListener(null);
    machineEngineRl = null;
    machineCabRl.setOnClickListener(null);
    machineCabRl = null;
    machineLifterRl.setOnClickListener(null);
    machineLifterRl = null;
    machineFrontWheelRl.setOnClickListener(null);
    machineFrontWheelRl = null;
    machineBackWheelRl.setOnClickListener(null);
    machineBackWheelRl = null;
    machineFrontDriveAxleRl.setOnClickListener(null);
    machineFrontDriveAxleRl = null;
    machineRearDriveWheelRl.setOnClickListener(null);
    machineRearDriveWheelRl = null;
    machineFrontDriveWheelRl.setOnClickListener(null);
    machineFrontDriveWheelRl = null;
    machineGearboxRl.setOnClickListener(null);
    machineGearboxRl = null;
    machineRearAxleRl.setOnClickListener(null);
    machineRearAxleRl = null;
    machinePowerOutputRl.setOnClickListener(null);
    machinePowerOutputRl = null;
    machineFrontWeightRl.setOnClickListener(null);
    machineFrontWeightRl = null;
    machineRearWeightRl.setOnClickListener(null);
    machineRearWeightRl = null;
    machineMoreRl.setOnClickListener(null);
    machineMoreRl = null;
    moreRlView.setOnClickListener(null);
    moreRlView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    bottomRl.setOnClickListener(null);
    bottomRl = null;
    closeDispatchView.setOnClickListener(null);
    closeDispatchView = null;
    // The last three views were never stored in the activity, so without these fields their
    // listeners could not be removed.
    conShopcarRl.setOnClickListener(null);
    conShopcarRl = null;
    titleSearch.setOnClickListener(null);
    titleSearch = null;
    sunshadeRl.setOnClickListener(null);
    sunshadeRl = null;
  }
}

/*
 * Looks up the views of SalesOrderUrgentConfigurationActivity by resource id, stores them in the
 * activity's fields, and routes every click on 28 of those views to the activity's single
 * onViewClicked method. The constructor does all the lookups in one pass and fails fast if any id
 * is missing or has the wrong widget type. Views that get a listener are also kept in this
 * object's own fields so that unbind can later detach those listeners. The order of calls is
 * fixed: construct once on the UI thread after the layout exists, then call unbind at most once
 * when the activity no longer needs its views.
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
 * Holds the activity and the clickable views between binding and unbinding; one instance serves
 * exactly one activity and cannot be reused after unbind.
 */
public class SalesOrderUrgentConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the second constructor until unbind; unbind treats null here as the sign that
   * the bindings were already cleared.
   */
  private SalesOrderUrgentConfigurationActivity target;

  /**
   * This and each following view field keep a clickable view only so that unbind can remove its
   * listener. The number in each name is used as it stands and has no meaning in this class beyond
   * naming the field.
   */
  private View view2131296415;

  private View view2131297588;

  private View view2131297434;

  private View view2131297481;

  private View view2131297443;

  private View view2131297809;

  private View view2131296947;

  private View view2131297402;

  private View view2131297389;

  private View view2131297429;

  private View view2131297415;

  private View view2131297385;

  private View view2131297406;

  private View view2131297468;

  private View view2131297409;

  private View view2131297418;

  private View view2131297465;

  private View view2131297462;

  private View view2131297412;

  private View view2131297471;

  private View view2131297446;

  private View view2131297565;

  private View view2131297639;

  private View view2131296441;

  private View view2131296541;

  /**
   * This field and the two after it hold views that get a click listener but no activity field, so
   * these references are the only way unbind can reach them again.
   */
  private View view2131296575;

  private View view2131298381;

  private View view2131298297;

  /**
   * Convenience form that binds against the whole window of the activity.
   */
  @UiThread
  public SalesOrderUrgentConfigurationActivity_ViewBinding(
      SalesOrderUrgentConfigurationActivity target) {
    // The decor view contains the content view only after the activity has set its layout, so
    // calling this earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains all the listed ids, which lets the lookups run on a
   * view other than the window's decor view.
   */
  @UiThread
  public SalesOrderUrgentConfigurationActivity_ViewBinding(
      final SalesOrderUrgentConfigurationActivity target, View source) {
    // The target is stored before any lookup, so if a later lookup throws, this object still
    // refers to the activity and the fields assigned so far stay set on it.
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener; its
    // value only matters between its assignment and the next listener set-up.
    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is absent under
    // source, and the quoted description names the field and method to blame. Every id below is
    // therefore mandatory in the layout.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView checks the runtime type and throws IllegalStateException instead of a bare
    // ClassCastException, so back_view must be an ImageButton or a subclass.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    // Kept here because the activity field may be cleared or reassigned by other code, while
    // unbind still needs the exact view that received the listener.
    view2131296415 = view;
    // ButterKnife's DebouncingOnClickListener keeps one shared enabled flag for all its instances
    // and posts a task to the view to re-enable it. A second click on any of these views before
    // that posted task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the clicked view, so any
        // behavior that differs per view has to be chosen from that argument.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and no listener.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mMyYear = Utils.findRequiredViewAsType(source, R.id.my_year, "field 'mMyYear'", TextView.class);
    // When a view needs both a field and a listener, the lookup and the cast are split so that the
    // uncast view can be stored and given its listener.
    view = Utils.findRequiredView(source, R.id.my_collect, "field 'mMyCollect' and method 'onViewClicked'");
    target.mMyCollect = Utils.castView(view, R.id.my_collect, "field 'mMyCollect'", TextView.class);
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each machine option from here on follows one pattern: a TextView field for the value and a
    // RelativeLayout row with the click listener. The two ids must both exist even when the row is
    // hidden.
    target.mMachineLine = Utils.findRequiredViewAsType(source, R.id.machine_line, "field 'mMachineLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_line_rl, "field 'mMachineLineRl' and method 'onViewClicked'");
    target.mMachineLineRl = Utils.castView(view, R.id.machine_line_rl, "field 'mMachineLineRl'", RelativeLayout.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineSeries = Utils.findRequiredViewAsType(source, R.id.machine_series, "field 'mMachineSeries'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_series_rl, "field 'mMachineSeriesRl' and method 'onViewClicked'");
    target.mMachineSeriesRl = Utils.castView(view, R.id.machine_series_rl, "field 'mMachineSeriesRl'", RelativeLayout.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description repeats the field name exactly as spelled, including its lowercase second
    // letter. An error message therefore names the real field even though the row beside it is
    // spelled mMachineModelRl.
    target.mmachineModel = Utils.findRequiredViewAsType(source, R.id.machine_model, "field 'mmachineModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_model_rl, "field 'mMachineModelRl' and method 'onViewClicked'");
    target.mMachineModelRl = Utils.castView(view, R.id.machine_model_rl, "field 'mMachineModelRl'", RelativeLayout.class);
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This control and the next are bound as Button. If the layout declares either as a plain
    // TextView, castView throws here.
    view = Utils.findRequiredView(source, R.id.precise_configuration_view, "field 'mPreciseConfigurationView' and method 'onViewClicked'");
    target.mPreciseConfigurationView = Utils.castView(view, R.id.precise_configuration_view, "field 'mPreciseConfigurationView'", Button.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_transfer_configuration_view, "field 'mHandTransferConfigurationView' and method 'onViewClicked'");
    target.mHandTransferConfigurationView = Utils.castView(view, R.id.hand_transfer_configuration_view, "field 'mHandTransferConfigurationView'", Button.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The engine, cab, lifter, wheel, axle, gearbox, power output and weight rows that follow
    // repeat the value-plus-row pattern. Adding a row means adding a field, a lookup pair, a
    // listener, and the matching lines in unbind.
    target.mMachineEngine = Utils.findRequiredViewAsType(source, R.id.machine_engine, "field 'mMachineEngine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_engine_rl, "field 'mMachineEngineRl' and method 'onViewClicked'");
    target.mMachineEngineRl = Utils.castView(view, R.id.machine_engine_rl, "field 'mMachineEngineRl'", RelativeLayout.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineCab = Utils.findRequiredViewAsType(source, R.id.machine_cab, "field 'mMachineCab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_cab_rl, "field 'mMachineCabRl' and method 'onViewClicked'");
    target.mMachineCabRl = Utils.castView(view, R.id.machine_cab_rl, "field 'mMachineCabRl'", RelativeLayout.class);
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineLifter = Utils.findRequiredViewAsType(source, R.id.machine_lifter, "field 'mMachineLifter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_lifter_rl, "field 'mMachineLifterRl' and method 'onViewClicked'");
    target.mMachineLifterRl = Utils.castView(view, R.id.machine_lifter_rl, "field 'mMachineLifterRl'", RelativeLayout.class);
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineFrontWheel = Utils.findRequiredViewAsType(source, R.id.machine_front_wheel, "field 'mMachineFrontWheel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_front_wheel_rl, "field 'mMachineFrontWheelRl' and method 'onViewClicked'");
    target.mMachineFrontWheelRl = Utils.castView(view, R.id.machine_front_wheel_rl, "field 'mMachineFrontWheelRl'", RelativeLayout.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineBackWheel = Utils.findRequiredViewAsType(source, R.id.machine_back_wheel, "field 'mMachineBackWheel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_back_wheel_rl, "field 'mMachineBackWheelRl' and method 'onViewClicked'");
    target.mMachineBackWheelRl = Utils.castView(view, R.id.machine_back_wheel_rl, "field 'mMachineBackWheelRl'", RelativeLayout.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineFrontDriveAxle = Utils.findRequiredViewAsType(source, R.id.machine_front_drive_axle, "field 'mMachineFrontDriveAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_front_drive_axle_rl, "field 'mMachineFrontDriveAxleRl' and method 'onViewClicked'");
    target.mMachineFrontDriveAxleRl = Utils.castView(view, R.id.machine_front_drive_axle_rl, "field 'mMachineFrontDriveAxleRl'", RelativeLayout.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The value id ends in _axle and the row id ends in _rl, so the two names differ by more than
    // a suffix. Keep both ids as they are when editing the layout.
    target.mMachineRearDriveWheelAxle = Utils.findRequiredViewAsType(source, R.id.machine_rear_drive_wheel_axle, "field 'mMachineRearDriveWheelAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_rear_drive_wheel_rl, "field 'mMachineRearDriveWheelRl' and method 'onViewClicked'");
    target.mMachineRearDriveWheelRl = Utils.castView(view, R.id.machine_rear_drive_wheel_rl, "field 'mMachineRearDriveWheelRl'", RelativeLayout.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineFrontDriveWheelAxle = Utils.findRequiredViewAsType(source, R.id.machine_front_drive_wheel_axle, "field 'mMachineFrontDriveWheelAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_front_drive_wheel_rl, "field 'mMachineFrontDriveWheelRl' and method 'onViewClicked'");
    target.mMachineFrontDriveWheelRl = Utils.castView(view, R.id.machine_front_drive_wheel_rl, "field 'mMachineFrontDriveWheelRl'", RelativeLayout.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineGearboxAxle = Utils.findRequiredViewAsType(source, R.id.machine_gearbox_axle, "field 'mMachineGearboxAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_gearbox_rl, "field 'mMachineGearboxRl' and method 'onViewClicked'");
    target.mMachineGearboxRl = Utils.castView(view, R.id.machine_gearbox_rl, "field 'mMachineGearboxRl'", RelativeLayout.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineRearAxleAxle = Utils.findRequiredViewAsType(source, R.id.machine_rear_axle_axle, "field 'mMachineRearAxleAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_rear_axle_rl, "field 'mMachineRearAxleRl' and method 'onViewClicked'");
    target.mMachineRearAxleRl = Utils.castView(view, R.id.machine_rear_axle_rl, "field 'mMachineRearAxleRl'", RelativeLayout.class);
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachinePowerOutputAxle = Utils.findRequiredViewAsType(source, R.id.machine_power_output_axle, "field 'mMachinePowerOutputAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_power_output_rl, "field 'mMachinePowerOutputRl' and method 'onViewClicked'");
    target.mMachinePowerOutputRl = Utils.castView(view, R.id.machine_power_output_rl, "field 'mMachinePowerOutputRl'", RelativeLayout.class);
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineFrontWeightAxle = Utils.findRequiredViewAsType(source, R.id.machine_front_weight_axle, "field 'mMachineFrontWeightAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_front_weight_rl, "field 'mMachineFrontWeightRl' and method 'onViewClicked'");
    target.mMachineFrontWeightRl = Utils.castView(view, R.id.machine_front_weight_rl, "field 'mMachineFrontWeightRl'", RelativeLayout.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineRearWeightAxle = Utils.findRequiredViewAsType(source, R.id.machine_rear_weight_axle, "field 'mMachineRearWeightAxle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_rear_weight_rl, "field 'mMachineRearWeightRl' and method 'onViewClicked'");
    target.mMachineRearWeightRl = Utils.castView(view, R.id.machine_rear_weight_rl, "field 'mMachineRearWeightRl'", RelativeLayout.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as LinearLayout with no listener, unlike the RelativeLayout rows around it.
    target.mYingcangRl = Utils.findRequiredViewAsType(source, R.id.yingcang_rl, "field 'mYingcangRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.machine_more_rl, "field 'mMachineMoreRl' and method 'onViewClicked'");
    target.mMachineMoreRl = Utils.castView(view, R.id.machine_more_rl, "field 'mMachineMoreRl'", RelativeLayout.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Requires the layout element to be this project's MaxRecyclerView or a subclass. A standard
    // RecyclerView at this id fails the type check.
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_rl_view, "field 'mMoreRlView' and method 'onViewClicked'");
    target.mMoreRlView = Utils.castView(view, R.id.more_rl_view, "field 'mMoreRlView'", RelativeLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only read or updated by the activity; none of them receives clicks
    // from this class.
    target.mShopCarNumView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_view, "field 'mShopCarNumView'", TextView.class);
    target.mShopCarNumTextView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_text_view, "field 'mShopCarNumTextView'", TextView.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", RelativeLayout.class);
    // The field is named mSureView but is looked up by the id next_view, so layout changes must
    // keep next_view, not an id named after the field.
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mSureView' and method 'onViewClicked'");
    target.mSureView = Utils.castView(view, R.id.next_view, "field 'mSureView'", TextView.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom container gets its own listener as well, so a click on it reaches onViewClicked
    // with the container as the argument.
    view = Utils.findRequiredView(source, R.id.bottom_rl, "field 'mBottomRl' and method 'onViewClicked'");
    target.mBottomRl = Utils.castView(view, R.id.bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups use the field names as they stand, in the layout's own naming style. A missing
    // id fails the same way as the clickable views above.
    target.machine_more_txt = Utils.findRequiredViewAsType(source, R.id.machine_more_txt, "field 'machine_more_txt'", TextView.class);
    target.con_ll = Utils.findRequiredViewAsType(source, R.id.con_ll, "field 'con_ll'", LinearLayout.class);
    target.more_txt = Utils.findRequiredViewAsType(source, R.id.more_txt, "field 'more_txt'", TextView.class);
    target.title_shen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'title_shen'", TextView.class);
    target.mComTxt = Utils.findRequiredViewAsType(source, R.id.com_txt, "field 'mComTxt'", TextView.class);
    target.machine_line_img = Utils.findRequiredViewAsType(source, R.id.machine_line_img, "field 'machine_line_img'", ImageView.class);
    target.time_rl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'time_rl'", RelativeLayout.class);
    target.peizhi_ll = Utils.findRequiredViewAsType(source, R.id.peizhi_ll, "field 'peizhi_ll'", LinearLayout.class);
    target.nodata_rl = Utils.findRequiredViewAsType(source, R.id.nodata_rl, "field 'nodata_rl'", RelativeLayout.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", ImageView.class);
    // The close control is a RelativeLayout; its listener is attached like the others, and its
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.close_dispatch_view, "field 'mCloseDispatchView' and method 'onViewClicked'");
    target.mCloseDispatchView = Utils.castView(view, R.id.close_dispatch_view, "field 'mCloseDispatchView'", RelativeLayout.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id spelling configuratio_description_ll is what the layout must contain; correcting it
    // only on one side breaks the lookup.
    target.mConfiguratioDescriptionLl = Utils.findRequiredViewAsType(source, R.id.configuratio_description_ll, "field 'mConfiguratioDescriptionLl'", LinearLayout.class);
    target.mProductInformationView = Utils.findRequiredViewAsType(source, R.id.product_information_view, "field 'mProductInformationView'", TextView.class);
    target.title_search_rl = Utils.findRequiredViewAsType(source, R.id.title_search_rl, "field 'title_search_rl'", RelativeLayout.class);
    // Requires this project's ContainsEmojiEditText at search_detail_view; a plain EditText there
    // fails castView.
    target.search_detail_view = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'search_detail_view'", ContainsEmojiEditText.class);
    target.sunshade = Utils.findRequiredViewAsType(source, R.id.sunshade, "field 'sunshade'", TextView.class);
    target.pro_num = Utils.findRequiredViewAsType(source, R.id.pro_num, "field 'pro_num'", TextView.class);
    target.peizhi_l = Utils.findRequiredViewAsType(source, R.id.peizhi_l, "field 'peizhi_l'", LinearLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // mShoushuPrice is bound as RelativeLayout, not TextView, while mPrice just above holds the
    // text.
    target.mShoushuPrice = Utils.findRequiredViewAsType(source, R.id.shoushu_price, "field 'mShoushuPrice'", RelativeLayout.class);
    target.peizhi_button = Utils.findRequiredViewAsType(source, R.id.peizhi_button, "field 'peizhi_button'", LinearLayout.class);
    // The description names only the method because no field receives this view. If the id is
    // missing, the error message cites onViewClicked alone.
    view = Utils.findRequiredView(source, R.id.con_shopcar_rl, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only binding like the one above; title_search is distinct from title_search_rl,
    // which is bound to a field without a listener.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    view2131298381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sunshade_rl gets the click while sunshade, bound earlier, holds the text. The two ids must
    // both be present.
    view = Utils.findRequiredView(source, R.id.sunshade_rl, "method 'onViewClicked'");
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the same binding at most once. The CallSuper annotation obliges any subclass
   * override to call this method so the fields and listeners here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first, so a second call sees null and throws
    // IllegalStateException instead of clearing twice.
    SalesOrderUrgentConfigurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets it drop its references to the view tree. Code that
    // touches these fields after unbind gets null.
    target.mBackView = null;
    target.mTitleView = null;
    target.mMyYear = null;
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
    // Fields with no listener are cleared here too, so every field set in the constructor is
    // nulled.
    target.machine_more_txt = null;
    target.con_ll = null;
    target.more_txt = null;
    target.title_shen = null;
    target.mComTxt = null;
    target.machine_line_img = null;
    target.time_rl = null;
    target.peizhi_ll = null;
    target.nodata_rl = null;
    target.mMoreView = null;
    target.mCloseDispatchView = null;
    target.mConfiguratioDescriptionLl = null;
    target.mProductInformationView = null;
    target.title_search_rl = null;
    target.search_detail_view = null;
    target.sunshade = null;
    target.pro_num = null;
    target.peizhi_l = null;
    target.mPrice = null;
    target.mShoushuPrice = null;
    target.peizhi_button = null;

    // Each listener holds the activity through the captured target parameter, so removing it from
    // the view breaks the path from the view back to the activity.
    view2131296415.setOnClickListener(null);
    // Nulling the kept reference after removing the listener leaves this object holding no views;
    // the same two steps repeat for every kept view.
    view2131296415 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    // The three listener-only views are detached last; without their kept references they would
    // keep calling onViewClicked on the unbound activity.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131298381.setOnClickListener(null);
    view2131298381 = null;
    // After this last pair, neither the activity nor this object holds any of the bound views or
    // listeners.
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
  }
}

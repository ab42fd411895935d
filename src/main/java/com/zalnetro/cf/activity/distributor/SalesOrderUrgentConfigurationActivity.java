/*
 * Builds an urgent sales order. The user picks a product line, then a series, then a model, each
 * from a server catalog dialog. They can narrow the choice by up to fourteen component options.
 * They then add either a listed exact configuration or a hand-written configuration to the order
 * cart. Every server call goes through doHttpRequestThreeServices, whose callback fills shared
 * lists and posts a message code to handler; handleMessage then shows the pickers, rebuilds the
 * ProductInformationAdapter list and switches which configuration panels are visible. The
 * selection lives in fields that setAboutID resets level by level and getProDetail sends as query
 * parameters: modelNum, productNum, modelId and fourteen option codes. The line number "601" takes
 * its own branch in several places, and a non-zero planId taken from the intent ties every cart
 * request to an existing order.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.ProductInformationAdapter;
import com.zalnetro.cf.eventmodel.RefreshMyCollectModel;
import com.zalnetro.cf.eventmodel.SaleRefreshOrderModel;
import com.zalnetro.cf.model.ConDetailModel;
import com.zalnetro.cf.model.ConModel;
import com.zalnetro.cf.model.ConSalesOrderDetailModel;
import com.zalnetro.cf.model.MachineTypeNewModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.YearFutureTimeSelector;
import com.zalnetro.cf.utils.HiddenAnimUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the inherited members mDialogUtils, mLoginModel, gson, onUiThreadToast and
 * removeALLActivity, none of which is declared here. Nearly every request shows mDialogUtils first
 * and dismisses it again in the matching handler case.
 */
public class SalesOrderUrgentConfigurationActivity extends BaseActivity {


    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    /**
     * Bound to the next view; the SUBMIT_CON_DETAIL_FAUIL case enables it again.
     */
    @BindView(R.id.next_view)
    TextView mSureView;
    @BindView(R.id.my_year)
    TextView mMyYear;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.com_txt)
    TextView mComTxt;
    @BindView(R.id.nodata_rl)
    RelativeLayout nodata_rl;
    @BindView(R.id.my_collect)
    TextView mMyCollect;
    @BindView(R.id.peizhi_ll)
    LinearLayout peizhi_ll;

    @BindView(R.id.con_ll)
    LinearLayout con_ll;
    @BindView(R.id.machine_line)
    TextView mMachineLine;
    @BindView(R.id.machine_series)
    TextView mMachineSeries;
    @BindView(R.id.machine_model)
    TextView mmachineModel;
    @BindView(R.id.machine_engine)
    TextView mMachineEngine;
    @BindView(R.id.machine_engine_rl)
    RelativeLayout mMachineEngineRl;
    @BindView(R.id.machine_cab)
    TextView mMachineCab;
    @BindView(R.id.machine_cab_rl)
    RelativeLayout mMachineCabRl;
    @BindView(R.id.machine_lifter)
    TextView mMachineLifter;
    @BindView(R.id.machine_lifter_rl)
    RelativeLayout mMachineLifterRl;
    @BindView(R.id.machine_front_wheel)
    TextView mMachineFrontWheel;
    @BindView(R.id.machine_front_wheel_rl)
    RelativeLayout mMachineFrontWheelRl;
    @BindView(R.id.machine_back_wheel)
    TextView mMachineBackWheel;
    @BindView(R.id.machine_back_wheel_rl)
    RelativeLayout mMachineBackWheelRl;
    @BindView(R.id.machine_front_drive_axle)
    TextView mMachineFrontDriveAxle;
    @BindView(R.id.machine_front_drive_axle_rl)
    RelativeLayout mMachineFrontDriveAxleRl;
    @BindView(R.id.machine_front_drive_wheel_axle)
    TextView mMachineFrontDriveWheelAxle;
    @BindView(R.id.machine_front_drive_wheel_rl)
    RelativeLayout mMachineFrontDriveWheelRl;
    @BindView(R.id.machine_rear_drive_wheel_axle)
    TextView mMachineRearDriveWheelAxle;
    @BindView(R.id.machine_rear_drive_wheel_rl)
    RelativeLayout mMachineRearDriveWheelRl;
    @BindView(R.id.machine_gearbox_axle)
    TextView mMachineGearboxAxle;
    @BindView(R.id.machine_gearbox_rl)
    RelativeLayout mMachineGearboxRl;
    @BindView(R.id.machine_rear_axle_axle)
    TextView mMachineRearAxleAxle;
    @BindView(R.id.machine_rear_axle_rl)
    RelativeLayout mMachineRearAxleRl;
    @BindView(R.id.machine_power_output_axle)
    TextView mMachinePowerOutputAxle;
    @BindView(R.id.machine_power_output_rl)
    RelativeLayout mMachinePowerOutputRl;
    @BindView(R.id.machine_front_weight_axle)
    TextView mMachineFrontWeightAxle;
    @BindView(R.id.machine_front_weight_rl)
    RelativeLayout mMachineFrontWeightRl;
    /**
     * The shopping-car count shown here is reset to "0" whenever setAboutID picks a new line or
     * series.
     */
    @BindView(R.id.shop_car_num_text_view)
    TextView mShopCarNumTextView;
    @BindView(R.id.shop_car_num_view)
    TextView mShopCarNumView;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.shopping_car_view)
    RelativeLayout mShoppingCarView;
    @BindView(R.id.machine_rear_weight_axle)
    TextView mMachineRearWeightAxle;
    @BindView(R.id.machine_rear_weight_rl)
    RelativeLayout mMachineRearWeightRl;
    @BindView(R.id.product_information_view)
    TextView mProductInformationView;
    @BindView(R.id.configuratio_description_ll)
    LinearLayout mConfiguratioDescriptionLl;
    @BindView(R.id.hand_transfer_configuration_view)
    Button mHandTransferConfigurationView;
    @BindView(R.id.precise_configuration_view)
    Button mPreciseConfigurationView;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout mCloseDispatchView;
    @BindView(R.id.machine_model_rl)
    RelativeLayout mMachineModelRl;
    @BindView(R.id.machine_series_rl)
    RelativeLayout mMachineSeriesRl;
    @BindView(R.id.machine_line_rl)
    RelativeLayout mMachineLineRl;
    @BindView(R.id.sunshade)
    TextView sunshade;
    @BindView(R.id.machine_line_img)
    ImageView machine_line_img;
    @BindView(R.id.yingcang_rl)
    LinearLayout mYingcangRl;
    @BindView(R.id.machine_more_txt)
    TextView machine_more_txt;
    @BindView(R.id.machine_more_rl)
    RelativeLayout mMachineMoreRl;
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText search_detail_view;
    @BindView(R.id.title_shen)
    TextView title_shen;
    @BindView(R.id.shoushu_price)
    RelativeLayout mShoushuPrice;
    @BindView(R.id.time_rl)
    RelativeLayout time_rl;
    @BindView(R.id.pro_num)
    TextView pro_num;
    @BindView(R.id.peizhi_button)
    LinearLayout peizhi_button;
    @BindView(R.id.peizhi_l)
    LinearLayout peizhi_l;
    @BindView(R.id.title_search_rl)
    RelativeLayout title_search_rl;
    @BindView(R.id.more_txt)
    TextView more_txt;
    @BindView(R.id.more_rl_view)
    RelativeLayout mMoreRlView;
    @BindView(R.id.more_view)
    ImageView mMoreView;
    /**
     * Last parsed response of the exact-configuration query; its result list is copied into
     * mListBeans.
     */
    private ConDetailModel mConDetailModel;
    /**
     * Catalog picker for line, series and model. It is created once on the first catalog result
     * and reused afterwards with new data and a new title.
     */
    private MachineTypeSelector machineTypeSelector;
    /**
     * Catalog level of the pending picker (1 line, 2 series, 3 model). It only chooses the dialog
     * title when the picker is reused.
     */
    private int level;
    /**
     * 订单类型
     */
    private int ordertype;
    /**
     * 1 when the option row the user tapped already shows a value. The option-query callback then
     * puts an extra clear entry at position 0 of mResultListBeans.
     */
    private int isSelect = 0;
    /**
     * Set to 53, 54 or 55 together with level before each catalog request. It is passed to the
     * picker, and setAboutID acts only on these three type values.
     */
    private int diaologType;
    /**
     * Separate picker for component options, also created once and refilled through changeCon for
     * each option row.
     */
    private MachineTypeSelector machineTypeSelectorCon;
    /**
     * Option row being picked, 1 to 14. It chooses the title through
     * InitMachineStatusUtils.conType, the query type in getCon, and which code field and TextView
     * the picker result writes.
     */
    private int typeSel;
    /**
     * Holds the selected product line number, not a model. It is compared with "601" throughout,
     * goes out as lineNum, and comes from the "lineNum" extra or from case 53 of setAboutID.
     */
    private String modelNum = "";
    /**
     * 经销商Num
     */
    private String dealerNum;
    /**
     * 经销商id
     */
    private String dealerId;
    /**
     * Future date picker bounded by strStart and strEnd; getSelectTime builds it.
     */
    private YearFutureTimeSelector yearTimeSelector;
    private Calendar c;
    /**
     * strStart and strEnd are today and the same day two years on, as year-month-day with a
     * 1-based, unpadded month, so the 5th of March gives "...-3-5".
     */
    private String strStart;
    private String strEnd;
    private int year;
    private int month;
    private int day;
    /**
     * Number of the picked model. Case 54 first sets it to the series number so option and
     * configuration queries can run before a model is chosen; case 55 then replaces it.
     */
    private String modelId;
    /**
     * Number of the picked series, sent as seriesNum and productNum. Case 53 empties it when the
     * line changes.
     */
    private String productNum;
    private String modelName = "";
    private MachineTypeNewModel mMachineTypeNewModel;
    /**
     * Entries of the latest catalog response. The callback clears and refills it before
     * GET_MACHINETYPE_SUCCESS is posted.
     */
    private List<MachineTypeNewModel.BodyBean.ResultListBean> mResultListBeanList;
    private int selectPostion;
    private ConModel mConModel;
    /**
     * Entries for the option picker. The callback clears and refills it, optionally with a leading
     * clear entry, and picker positions index into it.
     */
    private List<ConModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Each option code is either "" or modelValue + "-" + configValue of the picked entry; for
     * example values "A" and "2" give "A-2". getProDetail sends all fourteen, including empty
     * ones.
     */
    private String engine = "";
    private String cab = "";
    private String lifter = "";
    private String front_wheel = "";
    private String back_wheel = "";
    private String front_drive_axle = "";
    private String rear_drive_wheel = "";
    private String front_drive_wheel = "";
    private String gearbox = "";
    private String rear_axle = "";
    private String power_output = "";
    private String front_weight = "";
    private String rear_weight = "";
    private String sunshadeTxt = "";

    private String dealerName;
    /**
     * Exact configurations from the last successful item query. It is handed to
     * ProductInformationAdapter, and adapter positions index into it for cart and collect
     * requests.
     */
    private List<ConDetailModel.BodyBean.ResultListBean> mListBeans;
    /**
     * The fourteen option labels in fixed row order (engine first, sunshade last), rebuilt by
     * getWriteDes for the hand description.
     */
    private List<String> mdescription;
    private ProductInformationAdapter mProductInformationAdapter;
    /**
     * Row index of the pending collect or uncollect request, read when COLLECT_SUCCESS or
     * QUXIAO_COLLECT_SUCCESS arrives.
     */
    private int collectPostion;
    private int saleOrder = 0;
    private String mobile;
    private String people;
    private String address;
    private int sendType;
    /**
     * Cart lines carried in through the "mCarsBeans" extra. They may be null, and handler case
     * GET_CON_DETAIL_SUCCESS clears them when non-null.
     */
    private List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeans;
    /**
     * 指定ID
     */
    private int planId;
    private String planDate = "";
    private int status;
    private String remark = "";
    /**
     * State of the "more" toggle: 1 collapsed, 2 expanded.
     */
    private int zhankaitype = 1;
    private String takeTime = "";
    /**
     * Static, so every instance of this activity shares one map; initView replaces it with a new
     * map. It is handed to the adapter and cleared whenever a new list or selection starts.
     */
    private static HashMap<Integer, Integer> mConNum;
    /**
     * Message codes posted by the HTTP callback to handler; the negative codes mark failures.
     */
    private static final int GET_MACHINETYPE_SUCCESS = 1;
    private static final int GET_MACHINESERIES_SUCCESS = 2;
    private static final int GET_MACHINEMODEL_SUCCESS = 3;
    private static final int GET_CON_SUCCESS = 4;
    private static final int GET_CON_DETAIL_SUCCESS = 5;
    private static final int GET_CON_DETAIL_ERROR = -5;
    private static final int SUBMIT_CON_DETAIL_SUCCESS = 6;
    private static final int SUBMIT_CON_DETAIL_FAUIL = -6;
    private static final int SUBMIT_SHOPPING_CAR_SUCCESS = 7;
    private static final int GET_CON_LASTED_SUCCESS = 8;
    /**
     * 收藏成功
     */
    private static final int COLLECT_SUCCESS = 10;
    /**
     * 取消收藏
     */
    private static final int QUXIAO_COLLECT_SUCCESS = 11;
    /**
     * Parent number for the level-2 catalog query; case 53 of setAboutID sets it to the line
     * number, and initView sets it from modelNum for an existing order.
     */
    private String seriesParentNum = "";
    /**
     * Parent number for the level-3 catalog query, set to the series number in case 54.
     */
    private String modelParentNum = "";
    /**
     * Created on the thread that builds the activity, so handleMessage runs there. The HTTP
     * callback only fills fields and posts codes, and all view changes for a response happen here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Catalog result. The first time the picker is built with diaologType, which is
                // why it starts with the line title. Later results refresh the same picker, and
                // the title follows level.
                case GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(SalesOrderUrgentConfigurationActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                // The picked row and type go to setAboutID, which reads the row
                                // from mMachineTypeNewModel. That model must still be the response
                                // this picker shows.
                                setAboutID(postion, type);
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mMachineTypeNewModel, diaologType);
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    } else {
                        switch (level) {
                            case 1:
                                machineTypeSelector.setTitle("选择产品线");
                                machineTypeSelector.changeConNewLine(mResultListBeanList, diaologType, mMachineTypeNewModel);
                                break;
                            case 2:
                                machineTypeSelector.setTitle("选择产品系列");
                                machineTypeSelector.changeConNewLine(mResultListBeanList, diaologType, mMachineTypeNewModel);
                                break;
                            case 3:
                                machineTypeSelector.setTitle("选择产品型号");
                                machineTypeSelector.changeConNewLine(mResultListBeanList, diaologType, mMachineTypeNewModel);
                                break;
                        }
                        machineTypeSelector.show();
                    }
                    break;
                case GET_MACHINESERIES_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_MACHINEMODEL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                // Item query failed. Lines other than "601" fall back to hand mode: the precise
                // button is enabled, the hand button is disabled and the description panel is
                // shown with a count of one. Line "601" shows the no-data view instead.
                case GET_CON_DETAIL_ERROR:
                    mDialogUtils.dialogDismiss();
                    peizhi_button.setVisibility(View.VISIBLE);
                    if (!TextUtils.equals(modelNum, "601")) {
                        mPreciseConfigurationView.setEnabled(true);
                        mHandTransferConfigurationView.setEnabled(false);
                        title_search_rl.setVisibility(View.GONE);
                        mMyRecyclerView.setVisibility(View.GONE);
                        pro_num.setText("(1)");
                        mMoreRlView.setVisibility(View.GONE);
                        con_ll.setVisibility(View.VISIBLE);
                        mConfiguratioDescriptionLl.setVisibility(View.VISIBLE);
                        nodata_rl.setVisibility(View.GONE);
                        mBottomRl.setVisibility(View.VISIBLE);
                        peizhi_l.setVisibility(View.GONE);
                    } else {
                        pro_num.setText("(1)");
                        con_ll.setVisibility(View.GONE);
                        nodata_rl.setVisibility(View.VISIBLE);
                        peizhi_ll.setVisibility(View.VISIBLE);
                        mBottomRl.setVisibility(View.GONE);
                        mMoreRlView.setVisibility(View.GONE);
                        mMyRecyclerView.setVisibility(View.GONE);
                    }

                    break;
                // A failed submit enables the next view again so the user can retry.
                case SUBMIT_CON_DETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mSureView.setEnabled(true);
                    break;
                // Exact configurations arrived. The list, the bottom bar and the list mode are
                // shown (precise disabled, hand enabled), and the header shows the row count.
                case GET_CON_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mBottomRl.setVisibility(View.VISIBLE);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    nodata_rl.setVisibility(View.GONE);
                    con_ll.setVisibility(View.VISIBLE);
                    mPreciseConfigurationView.setEnabled(false);
                    mHandTransferConfigurationView.setEnabled(true);
                    mConfiguratioDescriptionLl.setVisibility(View.GONE);
                    pro_num.setText("(" + mListBeans.size() + ")");
                    int type;
                    // Fewer than 4 rows uses adapter type 1 with no More button. From 4 rows up,
                    // type 2 is used and More is shown; for example 5 configurations give type 2
                    // with More visible.
                    if (mListBeans.size() < 4) {
                        mMoreRlView.setVisibility(View.GONE);
                        type = 1;
                    } else {
                        mMoreRlView.setVisibility(View.VISIBLE);
                        type = 2;
                    }
                    // Old quantities and carried cart lines are dropped before the list is
                    // rebuilt, so counts from an earlier selection do not appear against new rows.
                    mConNum.clear();
                    if (mCarsBeans != null) {
                        mCarsBeans.clear();
                    }
                    // The adapter is built once and then updated in place with the new type, the
                    // model and series names and a full refresh. initGuanliDate runs on both paths
                    // after the data is set.
                    if (mProductInformationAdapter == null) {
                        mProductInformationAdapter = new ProductInformationAdapter(SalesOrderUrgentConfigurationActivity.this, mListBeans, type, mConNum, mCarsBeans, mmachineModel.getText().toString(), mMachineSeries.getText().toString());
                        mMyRecyclerView.setAdapter(mProductInformationAdapter);
                        mProductInformationAdapter.initGuanliDate();
                    } else {
                        mProductInformationAdapter.changType(type);
                        mProductInformationAdapter.changemTextStateList();
                        mProductInformationAdapter.changeModelName(mmachineModel.getText().toString(), mMachineSeries.getText().toString());
                        mProductInformationAdapter.notifyDataSetChanged();
                        mProductInformationAdapter.initGuanliDate();
                    }
                    // The listener is set again on every result. Its callbacks read mListBeans and
                    // the current labels when tapped, not when registered.
                    mProductInformationAdapter.buttonSetOnclick(new ProductInformationAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int postion) {


                        }

                        @Override
                        public void onAddClick(int postion, int num) {

                        }

                        @Override
                        public void onMinusClick(int postion, int num) {

                        }

                        @Override
                        public void addShoppingCar(int postion, int num) {
                            FormBody body;
                            if (planId == 0) {
                                body = new FormBody.Builder()
                                        .add("uid", mLoginModel.getUid())
                                        .add("configNum", mListBeans.get(postion).getConfigNum())
                                        .add("count", String.valueOf(num))
                                        .add("des", mListBeans.get(postion).getDes())
                                        .add("lineNum", modelNum)
                                        .add("price", String.valueOf(mListBeans.get(postion).getPrice()))
                                        .add("seriesName", mMachineSeries.getText().toString())
                                        .add("modelName", mmachineModel.getText().toString())
                                        .add("type", String.valueOf(ordertype))
                                        .add("carType", "0")
                                        .build();
                            } else {
                                body = new FormBody.Builder()
                                        .add("uid", mLoginModel.getUid())
                                        .add("configNum", mListBeans.get(postion).getConfigNum())
                                        .add("count", String.valueOf(num))
                                        .add("des", mListBeans.get(postion).getDes())
                                        .add("lineNum", modelNum)
                                        .add("orderId", String.valueOf(planId))
                                        .add("price", String.valueOf(mListBeans.get(postion).getPrice()))
                                        .add("seriesName", mMachineSeries.getText().toString())
                                        .add("modelName", mmachineModel.getText().toString())
                                        .add("type", String.valueOf(ordertype))
                                        .add("carType", "0")
                                        .build();
                            }
                            doHttpRequestThreeServices("config/addSaleOrderCart.do?", body);
                        }

                        @Override
                        public void addShoppingCollect(int postion) {
                            collectPostion = postion;
                            FormBody body = new FormBody.Builder()
                                    .add("uid", mLoginModel.getUid())
                                    .add("configNum", mListBeans.get(postion).getConfigNum())
                                    .add("des", mListBeans.get(postion).getDes())
                                    .add("price", String.valueOf(mListBeans.get(postion).getPrice()))
                                    .add("seriesName", mMachineSeries.getText().toString())
                                    .add("modelName", mmachineModel.getText().toString())
                                    .add("lineName", mMachineLine.getText().toString())
                                    .add("lineNum", modelNum)
                                    .add("seriesNum", productNum)
                                    .add("modelNum", modelId)
                                    .add("type", "0")
                                    .build();
                            doHttpRequestThreeServices("collectModel/insert.do?", body);
                        }

                        @Override
                        public void quXiaoShoppingCollect(int postion) {
                            collectPostion = postion;
                            FormBody body = new FormBody.Builder()
                                    .add("uid", mLoginModel.getUid())
                                    .add("configNum", mListBeans.get(postion).getConfigNum())
                                    .build();
                            doHttpRequestThreeServices("collectModel/deleteByConfigNumAndUid.do?", body);
                        }
                    });


                    break;
                // Option values arrived. The search text is cleared before the picker opens, so
                // getProDetail calls made after a pick send no configNum filter.
                case GET_CON_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    search_detail_view.setText("");
                    if (machineTypeSelectorCon == null) {
                        machineTypeSelectorCon = new MachineTypeSelector(SalesOrderUrgentConfigurationActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {

                                // typeSel picks which of the fourteen code fields and labels this
                                // pick writes. The branches are identical apart from that target.
                                switch (typeSel) {
                                    case 1:
                                        // An entry with empty model and config values gives an
                                        // empty code, which getProDetail then sends as an
                                        // unfiltered parameter.
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            engine = "";
                                        } else {
                                            engine = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        // The label shows the entry through conName, using its
                                        // name and nickname, while the code field keeps the value
                                        // pair.
                                        InitMachineStatusUtils.conName(mMachineEngine, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());
                                        break;
                                    case 2:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            cab = "";
                                        } else {
                                            cab = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineCab, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 3:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            lifter = "";
                                        } else {
                                            lifter = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineLifter, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 4:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            front_wheel = "";
                                        } else {
                                            front_wheel = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineFrontWheel, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 5:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            back_wheel = "";
                                        } else {
                                            back_wheel = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineBackWheel, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 6:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            front_drive_axle = "";
                                        } else {
                                            front_drive_axle = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineFrontDriveAxle, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 7:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            front_drive_wheel = "";
                                        } else {
                                            front_drive_wheel = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineFrontDriveWheelAxle, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 8:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            rear_drive_wheel = "";
                                        } else {
                                            rear_drive_wheel = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineRearDriveWheelAxle, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 9:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            gearbox = "";
                                        } else {
                                            gearbox = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineGearboxAxle, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 10:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            rear_axle = "";
                                        } else {
                                            rear_axle = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineRearAxleAxle, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 11:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            power_output = "";
                                        } else {
                                            power_output = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachinePowerOutputAxle, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 12:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            front_weight = "";
                                        } else {
                                            front_weight = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineFrontWeightAxle, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());

                                        break;
                                    case 13:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            rear_weight = "";
                                        } else {
                                            rear_weight = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(mMachineRearWeightAxle, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());
                                        break;
                                    case 14:
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            sunshadeTxt = "";
                                        } else {
                                            sunshadeTxt = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();

                                        }
                                        InitMachineStatusUtils.conName(sunshade, mResultListBeans.get(postion).getName(), mResultListBeans.get(postion).getNickName());
                                        break;
                                }
                                // A disabled hand button means hand mode. There the panel stays on
                                // the description and only the text is rebuilt; in list mode the
                                // exact-configuration list is queried again with the new option.
                                if (!mHandTransferConfigurationView.isEnabled()) {
                                    con_ll.setVisibility(View.VISIBLE);
                                    mConfiguratioDescriptionLl.setVisibility(View.VISIBLE);
                                    nodata_rl.setVisibility(View.GONE);
                                    mBottomRl.setVisibility(View.VISIBLE);
                                    getWriteDes();
                                } else {
                                    getProDetail();
                                }


                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mResultListBeans, 44, "");
                        machineTypeSelectorCon.setTitle(InitMachineStatusUtils.conType(typeSel));
                        machineTypeSelectorCon.show();
                    } else {
                        machineTypeSelectorCon.setTitle(InitMachineStatusUtils.conType(typeSel));
                        machineTypeSelectorCon.changeCon(mResultListBeans, 44);
                        machineTypeSelectorCon.show();
                    }
                    break;
                // Only the loading dialog is closed for these two codes; nothing else on screen
                // changes.
                case GET_CON_LASTED_SUCCESS:
                    mDialogUtils.dialogDismiss();


                    break;
                case SUBMIT_SHOPPING_CAR_SUCCESS:
                    mDialogUtils.dialogDismiss();

                    break;
                // Posted after any successful addSaleOrderCart call, from a listed row or from the
                // hand path.
                case SUBMIT_CON_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SalesOrderUrgentConfigurationActivity.this, "添加成功");
                    break;
                // The bounds check covers a list that shrank or was cleared, for example by a new
                // series pick, between the request and its response. Without it,
                // get(collectPostion) could throw.
                case COLLECT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mListBeans.size() > collectPostion) {
                        if (mProductInformationAdapter != null) {
                            mListBeans.get(collectPostion).setIsCollect(1);
                            mProductInformationAdapter.notifyItemChanged(collectPostion);
                            ToastUtils.showLongToast(SalesOrderUrgentConfigurationActivity.this, "收藏成功");
                        }
                    }
                    break;
                case QUXIAO_COLLECT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mListBeans.size() > collectPostion) {
                        if (mProductInformationAdapter != null) {
                            mListBeans.get(collectPostion).setIsCollect(0);
                            mProductInformationAdapter.notifyItemChanged(collectPostion);
                            ToastUtils.showLongToast(SalesOrderUrgentConfigurationActivity.this, "取消收藏成功");
                        }
                    }

                    break;
            }
        }

    };


    /**
     * Clears all fourteen option codes and their labels. For line "601" it also hides the
     * configuration panel and bottom bar and shows the no-data view, because that line needs a new
     * option pass before anything can be listed.
     */
    private void makeConclear() {
        engine = "";
        mMachineEngine.setText("");
        cab = "";
        mMachineCab.setText("");
        lifter = "";
        mMachineLifter.setText("");
        front_wheel = "";
        mMachineFrontWheel.setText("");
        back_wheel = "";
        mMachineBackWheel.setText("");
        front_drive_axle = "";
        mMachineFrontDriveAxle.setText("");
        front_drive_wheel = "";
        mMachineFrontDriveWheelAxle.setText("");
        rear_drive_wheel = "";
        mMachineRearDriveWheelAxle.setText("");
        gearbox = "";
        mMachineGearboxAxle.setText("");
        rear_axle = "";
        mMachineRearAxleAxle.setText("");
        power_output = "";
        mMachinePowerOutputAxle.setText("");
        front_weight = "";
        mMachineFrontWeightAxle.setText("");
        rear_weight = "";
        mMachineRearWeightAxle.setText("");
        sunshadeTxt = "";
        sunshade.setText("");
        if (!TextUtils.isEmpty(modelNum) && TextUtils.equals(modelNum, "601")) {
            mBottomRl.setVisibility(View.GONE);
            con_ll.setVisibility(View.GONE);
            nodata_rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status bar in the base green with light-mode icons.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(SalesOrderUrgentConfigurationActivity.this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(SalesOrderUrgentConfigurationActivity.this);
    }


    /**
     * Unregisters only if registered, matching the guarded register in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * initView reads planId, modelNum, modelName, status and mCarsBeans, so these extras must be
     * loaded before it runs. The defaults are sendType 2, type 2, status 6, and 0 for planId and
     * saleOrder.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            dealerNum = intent.getStringExtra("dealerNo");
            dealerId = intent.getStringExtra("dealerId");
            dealerName = intent.getStringExtra("dealerName");
            saleOrder = intent.getIntExtra("saleOrder", 0);
            planId = intent.getIntExtra("id", 0);
            planDate = intent.getStringExtra("planDate");
            modelNum = intent.getStringExtra("lineNum");
            modelName = intent.getStringExtra("lineName");
            remark = intent.getStringExtra("remark");
            sendType = intent.getIntExtra("sendType", 2);
            ordertype = intent.getIntExtra("type", 2);
            address = intent.getStringExtra("address");
            mobile = intent.getStringExtra("mobile");
            people = intent.getStringExtra("people");
            takeTime = intent.getStringExtra("takeTime");
            status = intent.getIntExtra("status", 6);
            // Unchecked cast from a Serializable extra; the result is null when the extra is
            // absent.
            mCarsBeans = (List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean>) intent.getSerializableExtra("mCarsBeans");
        }
    }


    /**
     * Sets up the screen for either a new order or an existing one, then creates the shared lists
     * and map that later callbacks fill.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_order_configuration);
        ButterKnife.bind(this);
        mTitleView.setText("紧急订单");
        mdescription = new ArrayList<>();
        mResultListBeanList = new ArrayList<>();
        title_shen.setVisibility(View.GONE);
        mShoushuPrice.setVisibility(View.GONE);
        mCloseDispatchView.setVisibility(View.VISIBLE);
        mMoreView.setBackground(getResources().getDrawable(R.drawable.con_shop_car));
        time_rl.setVisibility(View.GONE);


        // The enabled state of the two buttons doubles as the mode flag for the GET_CON_SUCCESS
        // callback: precise disabled with hand enabled means list mode, the other way round means
        // hand mode.
        mPreciseConfigurationView.setEnabled(false);
        mHandTransferConfigurationView.setEnabled(true);

        // An existing order keeps its line. The line row is disabled and its arrow hidden, and the
        // series query starts from the order's line number.
        if (planId != 0) {
            seriesParentNum = modelNum;
            if (!TextUtils.equals(modelNum, "601")) {
                mPreciseConfigurationView.setEnabled(true);
                mHandTransferConfigurationView.setEnabled(false);
                if (status == -1) {
                    peizhi_ll.setVisibility(View.GONE);
                }
            } else {
                mPreciseConfigurationView.setEnabled(false);
                mHandTransferConfigurationView.setEnabled(true);
            }
            // Status -2 hides every series, model and configuration control, leaving only the line
            // and the order actions.
            if (status == -2) {
                peizhi_ll.setVisibility(View.GONE);
                mMachineSeriesRl.setVisibility(View.GONE);
                mMachineModelRl.setVisibility(View.GONE);
                peizhi_l.setVisibility(View.GONE);
                peizhi_button.setVisibility(View.GONE);
                mMoreRlView.setVisibility(View.GONE);
            }
            // The product count shows the carried cart lines when there are any.
            if (mCarsBeans.size() > 0) {
                pro_num.setText("(" + mCarsBeans.size() + ")");
            }
            mMoreRlView.setVisibility(View.GONE);
            mMyCollect.setVisibility(View.GONE);
            mMachineLine.setText(modelName);
            mMachineLineRl.setEnabled(false);
            machine_line_img.setVisibility(View.GONE);
        } else {
            mBottomRl.setVisibility(View.GONE);
            nodata_rl.setVisibility(View.VISIBLE);
        }


        // Registered for SaleRefreshOrderModel, which finishes this screen, and
        // RefreshMyCollectModel, which reloads the list.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mComTxt.setText(dealerName);
        con_ll.setVisibility(View.GONE);
        c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        strStart = year + "-" + month + "-" + day;
        strEnd = (year + 2) + "-" + month + "-" + day;
        // These lists and the map are created here and written by callbacks and the handler, so no
        // request may run before initView.
        mResultListBeans = new ArrayList<>();
        mListBeans = new ArrayList<>();
        mConNum = new HashMap<>();


        // Carried cart lines fill the list at once. The adapter gets the still-empty mListBeans,
        // type 1 and mCarsBeans, and the configuration panel is shown without a catalog pick.
        if (mCarsBeans != null && mCarsBeans.size() > 0) {
            modelNum = modelNum;
            mMachineLine.setText(modelName);
            mMachineLineRl.setEnabled(false);
            machine_line_img.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.VISIBLE);
            nodata_rl.setVisibility(View.GONE);
            con_ll.setVisibility(View.VISIBLE);
            if (mProductInformationAdapter == null) {
                mProductInformationAdapter = new ProductInformationAdapter(this, mListBeans, 1, mConNum, mCarsBeans, mmachineModel.getText().toString(), mMachineSeries.getText().toString());
                mMyRecyclerView.setAdapter(mProductInformationAdapter);
            } else {
                mProductInformationAdapter.changeModelName(mmachineModel.getText().toString(), mMachineSeries.getText().toString());
                mProductInformationAdapter.notifyDataSetChanged();
            }
            mProductInformationAdapter.buttonSetOnclick(new ProductInformationAdapter.ButtonInterface() {
                @Override
                public void onItemclick(View view, int postion) {

                }

                @Override
                public void onAddClick(int postion, int num) {

                }

                @Override
                public void onMinusClick(int postion, int num) {

                }

                @Override
                public void addShoppingCar(int postion, int num) {
                    FormBody body;
                    if (planId == 0) {
                        body = new FormBody.Builder()
                                .add("uid", mLoginModel.getUid())
                                .add("configNum", mCarsBeans.get(postion).getConfigNum())
                                .add("count", String.valueOf(num))
                                .add("des", mCarsBeans.get(postion).getDes())
                                .add("lineNum", modelNum)
                                .add("price", String.valueOf(mCarsBeans.get(postion).getPrice()))
                                .add("seriesName", mMachineSeries.getText().toString())
                                .add("modelName", mmachineModel.getText().toString())
                                .add("type", String.valueOf(ordertype))
                                .add("carType", "0")
                                .build();
                    } else {
                        body = new FormBody.Builder()
                                .add("uid", mLoginModel.getUid())
                                .add("configNum", mListBeans.get(postion).getConfigNum())
                                .add("count", String.valueOf(num))
                                .add("des", mListBeans.get(postion).getDes())
                                .add("lineNum", modelNum)
                                .add("orderId", String.valueOf(planId))
                                .add("price", String.valueOf(mListBeans.get(postion).getPrice()))
                                .add("seriesName", mMachineSeries.getText().toString())
                                .add("modelName", mmachineModel.getText().toString())
                                .add("type", String.valueOf(ordertype))
                                .add("carType", "0")
                                .build();
                    }
                    doHttpRequestThreeServices("config/addSaleOrderCart.do?", body);
                }

                @Override
                public void addShoppingCollect(int postion) {
                    collectPostion = postion;
                    FormBody body = new FormBody.Builder()
                            .add("uid", mLoginModel.getUid())
                            .add("configNum", mListBeans.get(postion).getConfigNum())
                            .add("des", mListBeans.get(postion).getDes())
                            .add("price", String.valueOf(mListBeans.get(postion).getPrice()))
                            .add("seriesName", mMachineSeries.getText().toString())
                            .add("modelName", mmachineModel.getText().toString())
                            .add("lineName", mMachineLine.getText().toString())
                            .add("lineNum", modelNum)
                            .add("seriesNum", productNum)
                            .add("modelNum", modelId)
                            .add("type", "0")
                            .build();
                    doHttpRequestThreeServices("collectModel/insert.do?", body);
                }

                @Override
                public void quXiaoShoppingCollect(int postion) {
                    collectPostion = postion;
                    FormBody body = new FormBody.Builder()
                            .add("uid", mLoginModel.getUid())
                            .add("configNum", mListBeans.get(postion).getConfigNum())
                            .build();
                    doHttpRequestThreeServices("collectModel/deleteByConfigNumAndUid.do?", body);
                }
            });
        }

        // A non-empty plan date from the intent replaces the default year label.
        if (planDate != null && !planDate.equals("")) {
            mMyYear.setText(planDate);
        }
        // Divider of height y2 between rows in a one-column grid. Nested scrolling is off so the
        // list scrolls with the page.
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y2),
                getResources().getColor(R.color.bgColor_dark)));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Shows the loading dialog and sends the form asynchronously. The response is routed by
     * matching path fragments in the url, which still carries its query string. Each branch fills
     * shared state before posting its code, so handleMessage sees the data.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/order_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Responses from these paths are accepted without any processing.
                if (url.contains("machineModel/getMachineModels.do?") || url.contains("product/getProducts.do?") || url.contains("model/getModels.do?")) {
                } else if (url.contains("config/queryBySeriesNumAndType.do?")) {
                    // The clear entry is added before the server entries, so picker position 0
                    // means clear whenever isSelect is 1 and every server entry moves down by one.
                    mConModel = gson.fromJson(result, ConModel.class);
                    mResultListBeans.clear();
                    if (isSelect == 1) {
                        ConModel.BodyBean.ResultListBean mRes = new ConModel.BodyBean.ResultListBean(0, "",
                                getResources().getString(R.string.delet_select),
                                getResources().getString(R.string.delet_select),
                                "");
                        mResultListBeans.add(mRes);
                    }
                    mResultListBeans.addAll(mConModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_CON_SUCCESS);
                } else if (url.contains("config/queryMachineConfigByItem.do?")) {
                    // mListBeans is cleared first so a response replaces the previous list instead
                    // of adding to it.
                    mListBeans.clear();
                    mConDetailModel = gson.fromJson(result, ConDetailModel.class);
                    mListBeans.addAll(mConDetailModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_CON_DETAIL_SUCCESS);
                } else if (url.contains("config/addSaleOrderCart.do?")) {
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                } else if (url.contains("config/selectLatelyPlan.do?")) {
                    handler.sendEmptyMessage(GET_CON_LASTED_SUCCESS);
                } else if (url.contains("collectModel/insert.do?")) {
                    handler.sendEmptyMessage(COLLECT_SUCCESS);
                } else if (url.contains("collectModel/deleteByConfigNumAndUid.do?")) {
                    handler.sendEmptyMessage(QUXIAO_COLLECT_SUCCESS);
                } else if (url.contains("productCatalog/selectByNumberAndLevel.do?") ||
                        url.contains("productCatalog/selectByParentNumAndLevel.do?")) {
                    // Catalog responses refill mResultListBeanList. An empty result shows a toast
                    // instead of opening the picker, leaving the current selection unchanged.
                    mResultListBeanList.clear();
                    mMachineTypeNewModel = gson.fromJson(result, MachineTypeNewModel.class);
                    mResultListBeanList.addAll(mMachineTypeNewModel.getBody().getResultList());
                    if (mMachineTypeNewModel.getBody().getResultList().size() > 0) {
                        handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                    } else {
                        onUiThreadToast("暂无数据");
                    }
                }
            }

            @Override
            public void onError(String errStr) {
                // Catalog errors are shown as a toast. Item-query errors clear the list and take
                // the GET_CON_DETAIL_ERROR fallback, with a toast only for line "601". Every other
                // error is shown as a toast.
                if (url.contains("product/getProducts.do?") || url.contains("machineModel/getMachineModels.do?") || url.contains("model/getModels.do?")) {
                    onUiThreadToast(errStr);
                } else if (url.contains("config/queryMachineConfigByItem.do?")) {
                    mListBeans.clear();
                    handler.sendEmptyMessage(GET_CON_DETAIL_ERROR);
                    if (TextUtils.equals(modelNum, "601")) {
                        onUiThreadToast(errStr);
                    }
                } else {
                    onUiThreadToast(errStr);
                }

            }

            // On token expiry every activity is removed and RegularExpressionUtils.tokenOut
            // handles the token error message.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderUrgentConfigurationActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }


    /**
     * One click handler for every bound control. Catalog and option rows only set their level or
     * option state and send a request; the real selection happens later in the picker callbacks.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.shoushu_price, R.id.machine_line_rl, R.id.machine_series_rl, R.id.machine_model_rl, R.id.next_view,
            R.id.machine_engine_rl, R.id.machine_cab_rl, R.id.machine_lifter_rl, R.id.machine_front_wheel_rl,
            R.id.machine_back_wheel_rl, R.id.machine_front_drive_axle_rl, R.id.machine_front_drive_wheel_rl,
            R.id.machine_rear_drive_wheel_rl, R.id.machine_gearbox_rl, R.id.machine_rear_axle_rl, R.id.machine_power_output_rl,
            R.id.machine_front_weight_rl, R.id.machine_rear_weight_rl, R.id.hand_transfer_configuration_view, R.id.precise_configuration_view,
            R.id.close_dispatch_view, R.id.my_collect, R.id.machine_more_rl, R.id.more_rl_view, R.id.con_shopcar_rl, R.id.title_search, R.id.sunshade_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            // Toggles the hidden option rows, using their measured height for the animation.
            case R.id.machine_more_rl:
                HiddenAnimUtils.newInstance(this, mYingcangRl, machine_more_txt, WordDetectionUtils.height(mYingcangRl)).toggle();
                break;
            // Starts the chain at level 1 with dialog type 53; the result reaches setAboutID case
            // 53.
            case R.id.machine_line_rl:
                level = 1;
                diaologType = 53;
                doHttpRequestThreeServices("productCatalog/selectByNumberAndLevel.do?" + "level=" + 1 + "&type=1", null);
                break;
            // Series needs a chosen line, since its query uses seriesParentNum from case 53, or
            // the order line when planId is set.
            case R.id.machine_series_rl:
                if (TextUtils.isEmpty(mMachineLine.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderUrgentConfigurationActivity.this, "请先选择产品线");
                } else {
                    level = 2;
                    diaologType = 54;
                    doHttpRequestThreeServices("productCatalog/selectByParentNumAndLevel.do?" + "level=" + 2 + "&parentNum=" + seriesParentNum + "&type=1", null);
                }
                break;
            // Model needs a chosen series; the result reaches setAboutID case 55.
            case R.id.machine_model_rl:
                if (TextUtils.isEmpty(mMachineSeries.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderUrgentConfigurationActivity.this, "请先选择产品系列");
                } else {
                    level = 3;
                    diaologType = 55;
                    if (TextUtils.isEmpty(seriesParentNum)) {
                        doHttpRequestThreeServices("productCatalog/selectByParentNumAndLevel.do?" + "level=" + 3 + "&parentNum=" + seriesParentNum + "&type=1", null);
                    } else {
                        doHttpRequestThreeServices("productCatalog/selectByParentNumAndLevel.do?" + "level=" + 3 + "&parentNum=" + modelParentNum + "&type=1", null);
                    }

                }
                break;
            // Opens the cart screen with the order fields. The keys differ from the incoming ones:
            // dealerId goes out as "agentId" and the plan id as "planId".
            case R.id.next_view:
                Intent intent = new Intent(SalesOrderUrgentConfigurationActivity.this, SalesOrderUrgentConfigurationShopActivity.class);
                intent.putExtra("planDate", mMyYear.getText().toString());
                intent.putExtra("dealerNum", dealerNum);
                intent.putExtra("agentId", dealerId);
                intent.putExtra("dealerName", dealerName);
                intent.putExtra("lineNum", modelNum);
                intent.putExtra("lineName", mMachineLine.getText().toString());
                intent.putExtra("planId", planId);
                intent.putExtra("remark", remark);
                intent.putExtra("sendType", sendType);
                intent.putExtra("type", ordertype);
                intent.putExtra("address", address);
                intent.putExtra("mobile", mobile);
                intent.putExtra("people", people);
                intent.putExtra("takeTime", takeTime);
                startActivity(intent);
                break;
            // Each option row sets isSelect from whether its label already shows a value, so a
            // filled row gets a clear entry first. It then queries that option's values through
            // getCon; the branches differ only in label and typeSel.
            case R.id.machine_engine_rl:
                typeSel = 1;
                if (TextUtils.isEmpty(mMachineEngine.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                getCon(typeSel);
                break;
            case R.id.machine_cab_rl:
                if (TextUtils.isEmpty(mMachineCab.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 2;
                getCon(typeSel);
                break;
            case R.id.machine_lifter_rl:
                if (TextUtils.isEmpty(mMachineLifter.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 3;
                getCon(typeSel);
                break;
            case R.id.machine_front_wheel_rl:
                if (TextUtils.isEmpty(mMachineFrontWheel.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 4;
                getCon(typeSel);
                break;
            case R.id.machine_back_wheel_rl:
                if (TextUtils.isEmpty(mMachineBackWheel.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 5;
                getCon(typeSel);
                break;
            case R.id.machine_front_drive_axle_rl:
                if (TextUtils.isEmpty(mMachineFrontDriveAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 6;
                getCon(typeSel);
                break;
            case R.id.machine_front_drive_wheel_rl:
                if (TextUtils.isEmpty(mMachineFrontDriveWheelAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 7;
                getCon(typeSel);
                break;
            case R.id.machine_rear_drive_wheel_rl:
                if (TextUtils.isEmpty(mMachineRearDriveWheelAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 8;
                getCon(typeSel);
                break;
            case R.id.machine_gearbox_rl:
                if (TextUtils.isEmpty(mMachineGearboxAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 9;
                getCon(typeSel);
                break;
            case R.id.machine_rear_axle_rl:
                if (TextUtils.isEmpty(mMachineRearAxleAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 10;
                getCon(typeSel);
                break;
            case R.id.machine_power_output_rl:
                if (TextUtils.isEmpty(mMachinePowerOutputAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 11;
                getCon(typeSel);
                break;
            case R.id.machine_front_weight_rl:
                if (TextUtils.isEmpty(mMachineFrontWeightAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 12;
                getCon(typeSel);
                break;
            case R.id.machine_rear_weight_rl:
                if (TextUtils.isEmpty(mMachineRearWeightAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 13;
                getCon(typeSel);
                break;
            case R.id.sunshade_rl:
                if (TextUtils.isEmpty(sunshade.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 14;
                getCon(typeSel);
                break;
            // The hand configuration is checked against only the series and model rows that are
            // visible. It is then added as one unit with a random UUID configNum, the description
            // text, the price label text and carType "1".
            case R.id.con_shopcar_rl:


                if (mMachineSeriesRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mMachineSeries.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderUrgentConfigurationActivity.this, "请选择产品系列");
                } else if (mMachineModelRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mmachineModel.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderUrgentConfigurationActivity.this, "请选择产品型号");
                } else {
                    FormBody body;
                    if (planId == 0) {
                        body = new FormBody.Builder()
                                .add("uid", mLoginModel.getUid())
                                .add("configNum", UUID.randomUUID().toString())
                                .add("count", "1")
                                .add("des", mProductInformationView.getText().toString())
                                .add("lineNum", modelNum)
                                .add("price", mPrice.getText().toString())
                                .add("type", String.valueOf(ordertype))
                                .add("seriesName", mMachineSeries.getText().toString())
                                .add("modelName", mmachineModel.getText().toString())
                                .add("carType", "1")
                                .build();
                    } else {
                        body = new FormBody.Builder()
                                .add("uid", mLoginModel.getUid())
                                .add("configNum", UUID.randomUUID().toString())
                                .add("count", "1")
                                .add("des", mProductInformationView.getText().toString())
                                .add("lineNum", modelNum)
                                .add("price", mPrice.getText().toString())
                                .add("seriesName", mMachineSeries.getText().toString())
                                .add("modelName", mmachineModel.getText().toString())
                                .add("carType", "1")
                                .add("type", String.valueOf(ordertype))
                                .add("orderId", String.valueOf(planId))
                                .build();
                    }
                    doHttpRequestThreeServices("config/addSaleOrderCart.do?", body);
                }
                break;
            // Switches to hand mode and shows the description panel with a count of one.
            case R.id.hand_transfer_configuration_view:
                mPreciseConfigurationView.setEnabled(true);
                mHandTransferConfigurationView.setEnabled(false);
                title_search_rl.setVisibility(View.GONE);
                pro_num.setText("(1)");
                con_ll.setVisibility(View.VISIBLE);
                mConfiguratioDescriptionLl.setVisibility(View.VISIBLE);
                nodata_rl.setVisibility(View.GONE);
                mBottomRl.setVisibility(View.VISIBLE);


                // For lines other than "601" the description starts as the model name. getWriteDes
                // then only refills mdescription, because it writes the text for "601" alone.
                if (!TextUtils.equals(modelNum, "601")) {
                    if (!TextUtils.isEmpty(mmachineModel.getText().toString())) {
                        mProductInformationView.setText(mmachineModel.getText().toString());
                    }
                }
                getWriteDes();
                break;
            // List mode for lines other than "601" needs at least one exact configuration,
            // otherwise a toast is shown and nothing changes.
            case R.id.precise_configuration_view:
                if (!TextUtils.equals(modelNum, "601")) {
                    if (mListBeans.size() == 0) {
                        ToastUtils.showLongToast(SalesOrderUrgentConfigurationActivity.this, "无精确配置");
                        return;

                    }
                }

                if (mListBeans != null) {
                    pro_num.setText("(" + mListBeans.size() + ")");
                }
                // The More button appears from 4 rows up, the same threshold as the
                // GET_CON_DETAIL_SUCCESS case.
                if (mListBeans.size() > 3) {
                    mMoreRlView.setVisibility(View.VISIBLE);
                } else {
                    mMoreRlView.setVisibility(View.GONE);
                }
                mPreciseConfigurationView.setEnabled(false);
                mHandTransferConfigurationView.setEnabled(true);
                mMyRecyclerView.setVisibility(View.VISIBLE);
                mBottomRl.setVisibility(View.GONE);
                mBottomRl.setVisibility(View.VISIBLE);
                mProductInformationView.setText("");
                mConfiguratioDescriptionLl.setVisibility(View.GONE);
                mdescription.clear();
                break;
            // Same hand-off as the next view, to the same cart screen with the same extras.
            case R.id.close_dispatch_view:
                Intent intentcar = new Intent(this, SalesOrderUrgentConfigurationShopActivity.class);
                intentcar.putExtra("planDate", mMyYear.getText().toString());
                intentcar.putExtra("dealerNum", dealerNum);
                intentcar.putExtra("agentId", dealerId);
                intentcar.putExtra("dealerName", dealerName);
                intentcar.putExtra("lineNum", modelNum);
                intentcar.putExtra("planId", planId);
                intentcar.putExtra("lineName", mMachineLine.getText().toString());
                intentcar.putExtra("remark", remark);
                intentcar.putExtra("sendType", sendType);
                intentcar.putExtra("type", ordertype);
                intentcar.putExtra("address", address);
                intentcar.putExtra("mobile", mobile);
                intentcar.putExtra("people", people);
                intentcar.putExtra("takeTime", takeTime);
                startActivity(intentcar);
                break;
            // Opens the collect list with inPage 2 and the order type.
            case R.id.my_collect:
                Intent intentCollect = new Intent(this, MySaleCollectActivity.class);
                intentCollect.putExtra("inPage", 2);
                intentCollect.putExtra("type", ordertype);
                startActivity(intentCollect);
                break;
            // Expands or collapses rows from index 3 on, only with 4 or more rows and an adapter.
            // With 6 rows, expanding refreshes from index 3 and collapsing removes 6 - 3 = 3 rows
            // from index 3, and the label changes with each toggle.
            case R.id.more_rl_view:
                if (zhankaitype == 1) {
                    zhankaitype = 2;
                    if (mListBeans.size() >= 4 && mProductInformationAdapter != null) {
                        mProductInformationAdapter.changType(1);
                        mProductInformationAdapter.notifyItemRangeChanged(3, mListBeans.size());
                        more_txt.setText("收起");
                    }
                } else {
                    zhankaitype = 1;
                    if (mListBeans.size() >= 4 && mProductInformationAdapter != null) {
                        mProductInformationAdapter.changType(2);
                        mProductInformationAdapter.notifyItemRangeRemoved(3, mListBeans.size() - 3);
                        more_txt.setText("更多");
                    }
                }
                break;
            // Searching queries the list again with the current options plus the encoded search
            // text as configNum.
            case R.id.title_search:
                getProDetail();
                break;
        }
    }

    /**
     * Applies a catalog pick. The type the picker reports chooses the level, and postion indexes
     * the current mMachineTypeNewModel. Each level resets everything below it so no stale series,
     * model, options or counts survive.
     */
    private void setAboutID(int postion, int type) {
        selectPostion = postion;
        switch (type) {
            case 53:
                // A line pick stores its number as both modelNum and the series parent. It clears
                // series, model and all options, empties the list and counts, and hides the
                // configuration panel.
                modelNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                seriesParentNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                mMachineLine.setText(mMachineTypeNewModel.getBody().getResultList().get(postion).getName());
                mMachineSeries.setText("");
                makeConclear();
                mmachineModel.setText("");
                if (!TextUtils.isEmpty(mMachineSeries.getText().toString()) || !TextUtils.isEmpty(mmachineModel.getText().toString())) {
                    seriesParentNum = "";
                    modelParentNum = "";
                }
                productNum = "";
                modelId = "";
                mBottomRl.setVisibility(View.GONE);
                nodata_rl.setVisibility(View.VISIBLE);
                con_ll.setVisibility(View.GONE);
                mListBeans.clear();
                mConNum.clear();
                mShopCarNumView.setText("0");
                // isLast 1 shows the series row unless nextLevel is 3; isLast other than 1 hides
                // both series and model rows.
                if (mMachineTypeNewModel.getBody().getResultList().get(postion).getIsLast() == 1) {
                    if (mMachineTypeNewModel.getBody().getResultList().get(postion).getNextLevel() == 3) {
                        mMachineSeriesRl.setVisibility(View.GONE);
                    } else {
                        mMachineSeriesRl.setVisibility(View.VISIBLE);
                    }

                } else {
                    mMachineSeriesRl.setVisibility(View.GONE);
                    mMachineModelRl.setVisibility(View.GONE);
                }
                // Lines other than "601" show the hand/precise buttons and rebuild the
                // description. Line "601" opens list mode with the search bar and an empty
                // description.
                if (!TextUtils.equals(modelNum, "601")) {
                    title_search_rl.setVisibility(View.GONE);
                    nodata_rl.setVisibility(View.VISIBLE);
                    peizhi_l.setVisibility(View.GONE);
                    peizhi_button.setVisibility(View.VISIBLE);
                    getWriteDes();
                } else {
                    mPreciseConfigurationView.setEnabled(false);
                    mHandTransferConfigurationView.setEnabled(true);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    title_search_rl.setVisibility(View.VISIBLE);
                    mMoreRlView.setVisibility(View.GONE);
                    peizhi_ll.setVisibility(View.VISIBLE);
                    peizhi_l.setVisibility(View.VISIBLE);
                    makeConclear();
                    mProductInformationView.setText("");
                    mConfiguratioDescriptionLl.setVisibility(View.GONE);
                    mdescription.clear();
                }
                break;
            // A series pick clears options and shows the model row only when isLast is 1.
            case 54:
                makeConclear();
                if (mMachineTypeNewModel.getBody().getResultList().get(postion).getIsLast() == 1) {
                    mMachineModelRl.setVisibility(View.VISIBLE);
                } else {
                    mMachineModelRl.setVisibility(View.GONE);
                }
                // The series number becomes productNum, the model parent and, until a model is
                // picked, modelId.
                productNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                modelParentNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                mMachineSeries.setText(mMachineTypeNewModel.getBody().getResultList().get(postion).getName());
                mmachineModel.setText("");
                if (!TextUtils.isEmpty(mmachineModel.getText().toString())) {
                    modelParentNum = "";
                }
                modelId = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                if (!TextUtils.equals(modelNum, "601")) {
                    // isLast 0 with haveNext 0 fetches exact configurations for this number. Any
                    // other flag pair opens hand mode with the model label, empty at this point,
                    // as the description.
                    if (mMachineTypeNewModel.getBody().getResultList().get(postion).getIsLast() == 0 && mMachineTypeNewModel.getBody().getResultList().get(postion).getHaveNext() == 0) {
                        doHttpRequestThreeServices("config/queryMachineConfigByItem.do?" + "modelNum=" + modelId + "&userId=" + mLoginModel.getUid() + "&type=" + 1, null);
                    } else {
                        mPreciseConfigurationView.setEnabled(true);
                        mHandTransferConfigurationView.setEnabled(false);
                        peizhi_ll.setVisibility(View.VISIBLE);
                        peizhi_button.setVisibility(View.VISIBLE);

                        mProductInformationView.setText("");
                        title_search_rl.setVisibility(View.GONE);
                        mMyRecyclerView.setVisibility(View.GONE);
                        pro_num.setText("(1)");
                        mMoreRlView.setVisibility(View.GONE);
                        con_ll.setVisibility(View.VISIBLE);
                        mConfiguratioDescriptionLl.setVisibility(View.VISIBLE);
                        nodata_rl.setVisibility(View.GONE);
                        mBottomRl.setVisibility(View.VISIBLE);
                        peizhi_l.setVisibility(View.GONE);
                        mdescription.clear();
                        mProductInformationView.setText(mmachineModel.getText().toString());
                    }
                }
                // Quantities, list rows and the cart count are reset on every series pick,
                // including for line "601".
                mConNum.clear();
                mListBeans.clear();
                mShopCarNumView.setText("0");
                break;
            // A model pick clears options, stores the model number and label, and uses the same
            // flag rule as case 54 to choose between fetching configurations and opening hand
            // mode.
            case 55:
                makeConclear();
                modelId = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                mmachineModel.setText(mMachineTypeNewModel.getBody().getResultList().get(postion).getName());
                if (!TextUtils.equals(modelNum, "601")) {
                    if (mMachineTypeNewModel.getBody().getResultList().get(postion).getIsLast() == 0 && mMachineTypeNewModel.getBody().getResultList().get(postion).getHaveNext() == 0) {
                        doHttpRequestThreeServices("config/queryMachineConfigByItem.do?" + "modelNum=" + modelId + "&userId=" + mLoginModel.getUid() + "&type=" + 1, null);
                    } else {
                        mPreciseConfigurationView.setEnabled(true);
                        mHandTransferConfigurationView.setEnabled(false);
                        peizhi_ll.setVisibility(View.VISIBLE);
                        peizhi_button.setVisibility(View.VISIBLE);
                        mProductInformationView.setText("");
                        title_search_rl.setVisibility(View.GONE);
                        mMyRecyclerView.setVisibility(View.GONE);
                        pro_num.setText("(1)");
                        mMoreRlView.setVisibility(View.GONE);
                        con_ll.setVisibility(View.VISIBLE);
                        mConfiguratioDescriptionLl.setVisibility(View.VISIBLE);
                        nodata_rl.setVisibility(View.GONE);
                        mBottomRl.setVisibility(View.VISIBLE);
                        peizhi_l.setVisibility(View.GONE);
                        mdescription.clear();
                        mProductInformationView.setText(mmachineModel.getText().toString());

                    }
                }
                break;
        }

    }

    /**
     * Finishes after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Any SaleRefreshOrderModel event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(SaleRefreshOrderModel event) {
        finish();
    }

    /**
     * Needs a series label. It sends the series and current model number with the option type, and
     * GET_CON_SUCCESS then opens the option picker.
     */
    private void getCon(int type) {
        if (mMachineSeries.getText().toString().equals("")) {
            ToastUtils.showLongToast(this, "请先选择产品系列");
        } else {
            doHttpRequestThreeServices("config/queryBySeriesNumAndType.do?" + "seriesNum=" + productNum + "&type=" + type + "&modelNum=" + modelId, null);
        }

    }

    /**
     * A collect change elsewhere reloads the list, but only after a catalog pick has produced a
     * modelId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshMyCollectModel event) {
        if (mMachineTypeNewModel != null && !TextUtils.isEmpty(modelId)) {
            getProDetail();
        }
    }

    /**
     * Builds the picker on first use with the strStart to strEnd range and writes the chosen value
     * into the year label; later calls reuse it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getSelectTime() {
        if (yearTimeSelector == null) {
            yearTimeSelector = new YearFutureTimeSelector(SalesOrderUrgentConfigurationActivity.this, new YearFutureTimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    mMyYear.setText(time);
                }
            }, strStart, strEnd, 1);
            yearTimeSelector.show();
        } else {
            yearTimeSelector.show();
        }
    }


    /**
     * Hides the list and More button, then refills mdescription from the fourteen labels in row
     * order, with empty labels kept as empty entries. Only for line "601" is the description text
     * set from them.
     */
    private void getWriteDes() {
        mMyRecyclerView.setVisibility(View.GONE);
        mMoreRlView.setVisibility(View.GONE);
        mdescription.clear();
        mdescription.add(mMachineEngine.getText().toString());
        mdescription.add(mMachineCab.getText().toString());
        mdescription.add(mMachineLifter.getText().toString());
        mdescription.add(mMachineFrontWheel.getText().toString());
        mdescription.add(mMachineBackWheel.getText().toString());
        mdescription.add(mMachineFrontDriveAxle.getText().toString());
        mdescription.add(mMachineFrontDriveWheelAxle.getText().toString());
        mdescription.add(mMachineRearDriveWheelAxle.getText().toString());
        mdescription.add(mMachineGearboxAxle.getText().toString());
        mdescription.add(mMachineRearAxleAxle.getText().toString());
        mdescription.add(mMachinePowerOutputAxle.getText().toString());
        mdescription.add(mMachineFrontWeightAxle.getText().toString());
        mdescription.add(mMachineRearWeightAxle.getText().toString());
        mdescription.add(sunshade.getText().toString());
        if (TextUtils.equals(modelNum, "601")) {
            InitMachineImageUtils.getConfigurationDescription(mProductInformationView, mdescription);
        }
    }

    /**
     * Offline, it shows the no-data view without sending. Online, it sends every option code,
     * model, line and series number and the user id with saleStatus 1. Only configNum is
     * Uri-encoded; the other values are joined into the url as they are.
     */
    private void getProDetail() {
        if (RegularExpressionUtils.isNetworkConnected(SalesOrderUrgentConfigurationActivity.this)) {
            doHttpRequestThreeServices("config/queryMachineConfigByItem.do?" + "engine=" + engine + "&" +
                    "battery=" + cab + "&" +
                    "modelNum=" + modelId + "&" +
                    "lineNum=" + modelNum + "&" +
                    "productNum=" + productNum + "&" +
                    "lifter=" + lifter + "&" +
                    "trailer=" + front_wheel + "&" +
                    "oilPump=" + back_wheel + "&" +
                    "frontAxle=" + front_drive_axle + "&" +
                    "frontWheel=" + front_drive_wheel + "&" +
                    "rearWheel=" + rear_drive_wheel + "&" +
                    "gearbox=" + gearbox + "&" +
                    "rearAxle=" + rear_axle + "&" +
                    "powerOutput=" + power_output + "&" +
                    "frontWeight=" + front_weight + "&" +
                    "rearWeight=" + rear_weight + "&" +
                    "configNum=" + Uri.encode(search_detail_view.getText().toString()) + "&" +
                    "userId=" + mLoginModel.getUid() + "&" +
                    "sunshade=" + sunshadeTxt + "&" +
                    "saleStatus=1", null);
        } else {
            nodata_rl.setVisibility(View.VISIBLE);
            mMyRecyclerView.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.GONE);
        }
    }
}

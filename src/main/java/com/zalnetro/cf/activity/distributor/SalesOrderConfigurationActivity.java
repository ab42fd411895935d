/*
 * Builds the product-configuration part of a dealer's sales forecast plan. The user picks a
 * product line, series and model from a catalog service, then either picks rows from a server list
 * of precise configurations or composes a manual configuration from fourteen component pickers,
 * and adds the result to the plan's cart. Every request goes through doHttpRequestThreeServices,
 * which sorts each reply by URL substring, stores the parsed data in fields and posts a message
 * code to handler, where the views are changed. The active mode is held only in the enabled states
 * of the two mode buttons. Opening with a plan id fixes the line and loads that plan's cart and
 * details first.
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
import android.text.method.ScrollingMovementMethod;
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
import com.zalnetro.cf.eventmodel.SalePlanRefreshModel;
import com.zalnetro.cf.model.ConDetailModel;
import com.zalnetro.cf.model.ConModel;
import com.zalnetro.cf.model.ConPlanDetailModel;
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
 * 销售预测分页配置
 */

public class SalesOrderConfigurationActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.com_txt)
    TextView mComTxt;
    @BindView(R.id.my_year)
    TextView mMyYear;
    @BindView(R.id.time_rl)
    RelativeLayout mYearRl;
    @BindView(R.id.machine_line)
    TextView mMachineLine;
    @BindView(R.id.machine_line_rl)
    RelativeLayout mMachineLineRl;
    @BindView(R.id.machine_series)
    TextView mMachineSeries;
    @BindView(R.id.machine_series_rl)
    RelativeLayout mMachineSeriesRl;
    @BindView(R.id.machine_model)
    TextView mmachineModel;
    @BindView(R.id.machine_model_rl)
    RelativeLayout mMachineModelRl;
    @BindView(R.id.peizhi_ll)
    LinearLayout peizhi_ll;
    @BindView(R.id.peizhi_l)
    LinearLayout peizhi_l;
    @BindView(R.id.peizhi_button)
    LinearLayout peizhi_button;
    @BindView(R.id.yingcang_rl)
    LinearLayout mYingcangRl;
    @BindView(R.id.pro_num)
    TextView pro_num;//精确配置配置数
    /**
     * Its text is sent URL-encoded as the configNum filter by getProDetail. It is emptied each
     * time a component option list arrives (GET_CON_SUCCESS), so a search term does not carry over
     * into the next component pick.
     */
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText search_detail_view;

    @BindView(R.id.machine_power_output_axle)
    TextView mMachinePowerOutputAxle;//动力输出轴
    @BindView(R.id.machine_power_output_rl)
    RelativeLayout mMachinePowerOutputRl;//动力输出轴

    @BindView(R.id.machine_front_weight_axle)
    TextView mMachineFrontWeightAxle;//前配重轴
    @BindView(R.id.machine_front_weight_rl)
    RelativeLayout mMachineFrontWeightRl;//前配重轴

    @BindView(R.id.machine_rear_weight_axle)
    TextView mMachineRearWeightAxle;//后配重轴
    @BindView(R.id.machine_rear_weight_rl)
    RelativeLayout mMachineRearWeightRl;//后配重轴

    @BindView(R.id.machine_engine)
    TextView mMachineEngine;//发动机
    @BindView(R.id.machine_engine_rl)
    RelativeLayout mMachineEngineRl;//发动机

    @BindView(R.id.machine_cab)
    TextView mMachineCab;//驾驶室
    @BindView(R.id.machine_cab_rl)
    RelativeLayout mMachineCabRl;//驾驶室

    @BindView(R.id.machine_lifter)
    TextView mMachineLifter;//举升器
    @BindView(R.id.machine_lifter_rl)
    RelativeLayout mMachineLifterRl;//举升器

    @BindView(R.id.machine_front_wheel)
    TextView mMachineFrontWheel;//前轮
    @BindView(R.id.machine_front_wheel_rl)
    RelativeLayout mMachineFrontWheelRl;//前轮

    @BindView(R.id.machine_back_wheel)
    TextView mMachineBackWheel;//后轮
    @BindView(R.id.machine_back_wheel_rl)
    RelativeLayout mMachineBackWheelRl;//后轮

    @BindView(R.id.machine_front_drive_axle)
    TextView mMachineFrontDriveAxle;//前驱动桥
    @BindView(R.id.machine_front_drive_axle_rl)
    RelativeLayout mMachineFrontDriveAxleRl;//前驱动桥


    @BindView(R.id.machine_front_drive_wheel_axle)
    TextView mMachineFrontDriveWheelAxle;//前驱动轮
    @BindView(R.id.machine_front_drive_wheel_rl)
    RelativeLayout mMachineFrontDriveWheelRl;//前驱动轮

    @BindView(R.id.machine_rear_drive_wheel_axle)
    TextView mMachineRearDriveWheelAxle;//后驱动轮
    @BindView(R.id.machine_rear_drive_wheel_rl)
    RelativeLayout mMachineRearDriveWheelRl;//后驱动轮

    @BindView(R.id.machine_gearbox_axle)
    TextView mMachineGearboxAxle;//变速箱
    @BindView(R.id.machine_gearbox_rl)
    RelativeLayout mMachineGearboxRl;//变速箱

    @BindView(R.id.machine_rear_axle_axle)
    TextView mMachineRearAxleAxle;//后桥
    @BindView(R.id.machine_rear_axle_rl)
    RelativeLayout mMachineRearAxleRl;//后桥

    @BindView(R.id.sunshade)
    TextView sunshade;//遮阳篷
    private int saleOrder;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.more_txt)
    TextView more_txt;
    /**
     * This button and mPreciseConfigurationView are always toggled as a pair and act as the mode
     * flag. Hand-transfer disabled means manual mode is showing. Precise disabled means the
     * precise list is showing. The component-picker callback reads
     * mHandTransferConfigurationView.isEnabled() to decide what to refresh.
     */
    @BindView(R.id.hand_transfer_configuration_view)
    Button mHandTransferConfigurationView;
    @BindView(R.id.precise_configuration_view)
    Button mPreciseConfigurationView;
    /**
     * Shown only when the precise list holds four or more rows (size < 4 hides it in
     * GET_CON_DETAIL_SUCCESS, size > 3 shows it in the precise button handler), and it toggles
     * between showing the first three rows and all rows.
     */
    @BindView(R.id.more_rl_view)
    RelativeLayout mMoreRlView;
    @BindView(R.id.next_view)
    TextView mSureView;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout mCloseDispatchView;
    @BindView(R.id.shopping_car_view)
    RelativeLayout mShoppingCarView;
    /**
     * Reset to "0" whenever a new line or series is picked, at the same time mListBeans and
     * mConNum are cleared.
     */
    @BindView(R.id.shop_car_num_view)
    TextView mShopCarNumView;
    @BindView(R.id.shop_car_num_text_view)
    TextView mShopCarNumTextView;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.more_view)
    ImageView mMoreView;
    @BindView(R.id.title_shen)
    TextView title_shen;
    @BindView(R.id.machine_more_rl)
    RelativeLayout mMachineMoreRl;
    @BindView(R.id.machine_more_txt)
    TextView machine_more_txt;
    @BindView(R.id.shoushu_price)
    RelativeLayout mShoushuPrice;
    /**
     * In manual mode its text is sent as the price of the cart entry built in the con_shopcar_rl
     * click. mShoushuPrice, which holds it, is hidden in initView.
     */
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.my_collect)
    TextView mMyCollect;
    /**
     * Holds the des sent with a manual cart entry. For lines other than "601" it is set to the
     * chosen series or model name. For "601" getWriteDes fills it from the component labels. It
     * scrolls, through the movement method set in initView.
     */
    @BindView(R.id.product_information_view)
    TextView mProductInformationView;
    /**
     * Shown by GET_CON_NOTPASS_ERROR only when the loaded plan has a non-empty remark and status
     * -1 or -2, with that remark in mAuditnotpassDetailView.
     */
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.machine_line_img)
    ImageView machine_line_img;

    /**
     * Holds the product line number, from the lineNum extra or from a level-1 catalog pick. It may
     * be null if the intent had no lineNum. Every comparison against "601" uses TextUtils, which
     * accepts null. That comparison picks between the precise-first and manual-first behaviour
     * throughout the screen.
     */
    private String modelNum = ""; //产品线编号
    private String modelName = ""; //产品线名称
    /**
     * Set to 1 by the row click handlers when the clicked component row already shows a value.
     * When the option reply arrives, 1 makes onFinish put an extra first entry into
     * mResultListBeans, so picker positions then start one later.
     */
    private int isSelect = 0;//是否有选中
    private ConModel mConModel; //精确配置bean
    /**
     * Options for the component picker now open, refilled on each queryBySeriesNumAndType reply.
     * The same list object is handed to machineTypeSelectorCon, and the picker callback indexes it
     * by the chosen position.
     */
    private List<ConModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Precise configuration rows. They are filled both by queryMachineConfigByItem replies and by
     * the plan cart query selectPlanCartByPlanId, so opening an existing plan first shows its cart
     * rows in this list. The adapter is built over this same list object, and the cart and collect
     * callbacks index it by adapter position.
     */
    private List<ConDetailModel.BodyBean.ResultListBean> mListBeans;
    private MachineTypeSelector machineTypeSelectorCon;
    private ConDetailModel mConDetailModel;
    private ConPlanDetailModel mConPlanDetailModel;
    /**
     * Component code 1 to 14, set by the row click just before getCon. It is read again in the
     * picker callback to decide which field and label receive the choice, so the two switches must
     * use the same numbering (1 engine … 14 sunshade).
     */
    private int typeSel;
    /**
     * Static, so one map is shared by every instance of this activity. initView replaces it with a
     * new map. It is cleared before each precise list is shown and whenever a new line or series
     * is picked, and the same map is passed to ProductInformationAdapter.
     */
    private static HashMap<Integer, Integer> mConNum;
    /**
     * Reused buffer of the fourteen component labels in typeSel order, rebuilt by getWriteDes and
     * cleared whenever precise mode is entered.
     */
    private List<String> mdescription;
    /**
     * Each of these component fields holds the selected option as modelValue + "-" + configValue,
     * or "" when unset or cleared. All of them are sent as query parameters by getProDetail and
     * reset by makeConclear.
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
    private String sunshadeTxt = "";
    private String rear_weight = "";
    /**
     * Codes posted to handler from the network callbacks. GET_CON_NOTPASS_ERROR is posted for
     * every successful plan-detail reply, and the handler itself then checks whether the plan was
     * rejected.
     */
    private static final int GET_CON_SUCCESS = 4;
    private static final int SUBMIT_SHOPPING_CAR_SUCCESS = 7;
    private static final int GET_CON_DETAIL_SUCCESS = 5;
    private static final int GET_CON_LASTED_SUCCESS = 8;
    private static final int GET_CON_DETAIL_ERROR = -5;
    private static final int SUBMIT_CON_DETAIL_FAUIL = -6;
    private static final int SUBMIT_CON_DETAIL_SUCCESS = 6;
    private MachineTypeSelector machineTypeSelector;
    /**
     * The three catalog levels share GET_MACHINETYPE_SUCCESS; the level field, not the code, tells
     * the handler which title to use.
     */
    private static final int GET_MACHINETYPE_SUCCESS = 1;// 产品线列表
    private static final int GET_MACHINESERIES_SUCCESS = 2;// 产品系列列表
    private static final int GET_MACHINEMODEL_SUCCESS = 3;// 型号列表
    private static final int COLLECT_SUCCESS = 10;// 收藏成功
    private static final int QUXIAO_COLLECT_SUCCESS = 11;// 取消收藏成功
    private static final int GET_CON_NOTPASS_ERROR = 9;// 获取服务器返回审核拒绝原因
    /**
     * Filled once in initView to build the date range strStart..strEnd for the year selector.
     */
    private Calendar c;
    private int year;
    private int month;
    private int day;
    private String strStart;
    private String strEnd;
    private YearFutureTimeSelector yearTimeSelector;
    private MachineTypeNewModel mMachineTypeNewModel;
    private List<MachineTypeNewModel.BodyBean.ResultListBean> mResultListBeanList;
    /**
     * level (1 line, 2 series, 3 model) and diaologType (53, 54, 55) are set together before each
     * catalog request. diaologType comes back as the dialogType of the picker callback and selects
     * which field the pick updates.
     */
    private int level;
    private int diaologType;
    /**
     * Starts at 1; each tap on the "more" row flips it between 1 and 2 and changes the adapter
     * type to match.
     */
    private int zhankaitype = 1;// 1为收起 2为展开 默认收起
    private String dealerNum;// 经销商编码
    private String dealerId;// 经销商编码
    private String dealerName;// 经销商名字
    private ProductInformationAdapter mProductInformationAdapter;
    /**
     * 0 means no existing plan. initView uses it to choose between the new-plan layout and the
     * fixed-line plan layout. Cart requests add a planId field only when it is non-zero.
     */
    private int planId = 0;
    private String planDate = "";
    /**
     * Series number from a level-2 pick, sent as seriesNum and productNum. getCon checks the
     * series label text rather than this field before using it.
     */
    private String productNum;//系列编码
    /**
     * Number of the deepest catalog item picked. A series pick sets it to the series number, and a
     * later model pick overwrites it with the model number. It is sent as modelNum in the config
     * queries.
     */
    private String modelId;
    /**
     * Parent number used for the level-2 request. It is set from a line pick, or from the loaded
     * plan's lineNum when the line is fixed by an existing plan.
     */
    private String seriesParentNum = "";
    private String modelParentNum = "";
    /**
     * Index of the row whose collect or un-collect request is in flight. The reply handler only
     * range-checks it, so it points at whatever row sits at that index when the reply arrives.
     */
    private int collectPostion;
    /**
     * Plan status from the intent, 6 when absent. initView hides parts of the layout for -1 and
     * -2.
     */
    private int status;

    @BindView(R.id.title_search_rl)
    RelativeLayout title_search_rl;
    @BindView(R.id.con_ll)
    LinearLayout con_ll;
    @BindView(R.id.configuratio_description_ll)
    LinearLayout mConfiguratioDescriptionLl;
    @BindView(R.id.nodata_rl)
    RelativeLayout nodata_rl;

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that constructs
     * the activity. Each message therefore reaches handleMessage there, and all view changes made
     * from network replies go through this switch.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent when the precise query or the plan cart query fails; onError has already
                // cleared mListBeans. For lines other than "601" the screen falls back to manual
                // mode with a count of "(1)". For "601" it shows the no-data view instead.
                case GET_CON_DETAIL_ERROR://无精确配置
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
                        mBottomRl.setVisibility(View.GONE);
                        peizhi_ll.setVisibility(View.VISIBLE);

                        mMoreRlView.setVisibility(View.GONE);
                        mMyRecyclerView.setVisibility(View.GONE);
                    }
                    break;
                // Reached after mListBeans has been refilled from a precise query or a plan cart
                // query; it switches the screen to precise mode and binds the list.
                case GET_CON_DETAIL_SUCCESS://精确配置获取
                    mDialogUtils.dialogDismiss();
                    mBottomRl.setVisibility(View.VISIBLE);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    nodata_rl.setVisibility(View.GONE);
                    con_ll.setVisibility(View.VISIBLE);
                    mPreciseConfigurationView.setEnabled(false);
                    mHandTransferConfigurationView.setEnabled(true);
                    mConfiguratioDescriptionLl.setVisibility(View.GONE);

                    // The count shows the full list size. For example, 5 rows give "(5)", show the
                    // more row and pick adapter type 2. 3 rows give "(3)", hide the more row and
                    // pick type 1.
                    pro_num.setText("(" + mListBeans.size() + ")");
                    int type;
                    if (mListBeans.size() < 4) {
                        mMoreRlView.setVisibility(View.GONE);
                        type = 1;
                    } else {
                        mMoreRlView.setVisibility(View.VISIBLE);
                        type = 2;
                    }
                    // The map is cleared before the adapter is created or refreshed, so per-row
                    // values kept for the previous list never apply to the new rows.
                    mConNum.clear();
                    // The adapter is created once and bound to the RecyclerView. Later lists reuse
                    // it with the new model and series labels, a reset state list, the new type, a
                    // full data refresh and initGuanliDate, since mListBeans is the same list
                    // object it already holds.
                    if (mProductInformationAdapter == null) {
                        mProductInformationAdapter = new ProductInformationAdapter(SalesOrderConfigurationActivity.this, mListBeans, type, mConNum, mmachineModel.getText().toString(), mMachineSeries.getText().toString());
                        mMyRecyclerView.setAdapter(mProductInformationAdapter);
                    } else {
                        mProductInformationAdapter.changeModelName(mmachineModel.getText().toString(), mMachineSeries.getText().toString());
                        mProductInformationAdapter.changemTextStateList();
                        mProductInformationAdapter.changType(type);
                        mProductInformationAdapter.notifyDataSetChanged();
                        mProductInformationAdapter.initGuanliDate();
                    }
                    // The row callbacks are set again on every precise reply; each one reads
                    // mListBeans by position when it fires, not when it was registered.
                    mProductInformationAdapter.buttonSetOnclick(new ProductInformationAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View v, int postion) {

                        }

                        @Override
                        public void onAddClick(int postion, int mConNum) {
                        }

                        @Override
                        public void onMinusClick(int postion, int mConNum) {

                        }

                        // Adds the tapped precise row to the plan cart with type "0" and the
                        // chosen count, taking configNum, des and price from the row and series
                        // and model from the labels. The two bodies differ only in the planId
                        // field, which is sent only for an existing plan.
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
                                        .add("type", "0")
                                        .build();
                            } else {

                                body = new FormBody.Builder()
                                        .add("uid", mLoginModel.getUid())
                                        .add("configNum", mListBeans.get(postion).getConfigNum())
                                        .add("count", String.valueOf(num))
                                        .add("des", mListBeans.get(postion).getDes())
                                        .add("lineNum", modelNum)
                                        .add("planId", String.valueOf(planId))
                                        .add("price", String.valueOf(mListBeans.get(postion).getPrice()))
                                        .add("seriesName", mMachineSeries.getText().toString())
                                        .add("modelName", mmachineModel.getText().toString())
                                        .add("type", "0")
                                        .build();
                            }
                            doHttpRequestThreeServices("config/addSalePlanCart.do?", body);
                        }

                        // Stores the index first so COLLECT_SUCCESS can mark the same row. The
                        // body carries the current line, series and model numbers as well as the
                        // row's own configNum, des and price.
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

                        // Removal needs only the user id and the row's configNum. The stored index
                        // lets QUXIAO_COLLECT_SUCCESS clear the mark on that row.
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
                // Reached after the component options for typeSel have been put into
                // mResultListBeans; opens the component picker over them.
                case GET_CON_SUCCESS:// 获取配置
                    mDialogUtils.dialogDismiss();
                    search_detail_view.setText("");
                    // The picker and its callback are made on the first component request only.
                    // Later requests change the title to match typeSel and swap in the refreshed
                    // list through changeCon before showing it again.
                    if (machineTypeSelectorCon == null) {
                        machineTypeSelectorCon = new MachineTypeSelector(SalesOrderConfigurationActivity.this, new MachineTypeSelector.ResultHandler() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void handle(String string, int postion, int dlgtype) {
                                // Each case stores the chosen option into the field for that
                                // component and writes its name and nickName to the row's label
                                // through InitMachineStatusUtils.conName.
                                switch (typeSel) {
                                    case 1:
                                        // An option whose modelValue and configValue are both
                                        // empty clears the stored value. Otherwise the two values
                                        // are joined with a dash, for example "A" and "B" give
                                        // "A-B", and "" and "X" give "-X".
                                        if (mResultListBeans.get(postion).getModelValue().equals("") && mResultListBeans.get(postion).getConfigValue().equals("")) {
                                            engine = "";
                                        } else {
                                            engine = mResultListBeans.get(postion).getModelValue() + "-" + mResultListBeans.get(postion).getConfigValue();
                                        }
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
                                    default:
                                        break;
                                }
                                // After a pick, manual mode (hand-transfer disabled) only reveals
                                // the configuration views and rebuilds the description. Precise
                                // mode instead re-runs getProDetail, so the list is filtered by
                                // every component value now stored.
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
                            public void handleFaulire(String string, int postion) {

                            }
                        }, mResultListBeans, 44, "");
                        // The title text comes from InitMachineStatusUtils.conType for the same
                        // typeSel code, so title and stored field always refer to one component.
                        machineTypeSelectorCon.setTitle(InitMachineStatusUtils.conType(typeSel));
                        machineTypeSelectorCon.show();
                    } else {
                        machineTypeSelectorCon.setTitle(InitMachineStatusUtils.conType(typeSel));
                        machineTypeSelectorCon.changeCon(mResultListBeans, 44);
                        machineTypeSelectorCon.show();
                    }
                    break;
                // Posted on every successful selectSalePlanById reply. The parsed model is null
                // only if parsing gave nothing, which is why both checks below test it first.
                case GET_CON_NOTPASS_ERROR://被拒绝销售预测单原因读取
                    mDialogUtils.dialogDismiss();

                    if (mConPlanDetailModel != null) {
                        // Taking the plan's lineNum as seriesParentNum lets the series picker
                        // request work when the line was fixed from the intent and never picked
                        // here.
                        seriesParentNum = mConPlanDetailModel.getBody().getResult().getLineNum();
                    }
                    // The rejection panel is shown only for status -1 or -2 with a non-empty
                    // remark. Any other plan leaves it hidden as laid out.
                    if (mConPlanDetailModel != null && !mConPlanDetailModel.getBody().getResult().getRemark().equals("") && (mConPlanDetailModel.getBody().getResult().getStatus() == -1 ||
                            mConPlanDetailModel.getBody().getResult().getStatus() == -2)) {
                        mAuditnotpass.setVisibility(View.VISIBLE);
                        mAuditnotpassDetailView.setText(mConPlanDetailModel.getBody().getResult().getRemark());
                    }
                    break;
                // Reached only when a catalog reply held at least one item; an empty reply shows a
                // toast in onFinish instead and leaves the picker closed.
                case GET_MACHINETYPE_SUCCESS:// 产品线列表
                    mDialogUtils.dialogDismiss();
                    // The picker is built on the first catalog reply with that reply's dialog type
                    // and the title for a line. Later replies go through the level switch below.
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(SalesOrderConfigurationActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String string, int postion, int dialogType) {
                                selectPostion = postion;
                                // dialogType is the value passed to the picker for this request,
                                // 53 line, 54 series or 55 model, and selects which part of the
                                // selection is replaced.
                                switch (dialogType) {
                                    // A new line resets everything below it: the series and model
                                    // labels, the component choices, productNum, modelId, the
                                    // precise rows, the per-row map and the cart count. The
                                    // configuration area is hidden until the next step.
                                    case 53:
                                        // The line number becomes both modelNum, used for "601"
                                        // checks and cart bodies, and seriesParentNum, the parent
                                        // for the next level-2 request.
                                        modelNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                                        seriesParentNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                                        mMachineLine.setText(mMachineTypeNewModel.getBody().getResultList().get(postion).getName());
                                        mMachineSeries.setText("");
                                        makeConclear();
                                        mmachineModel.setText("");
                                        //如果重新选择产品系列，就需要清掉型号
                                        if (!TextUtils.isEmpty(mMachineSeries.getText().toString()) || !TextUtils.isEmpty(mmachineModel.getText().toString())) {
                                            seriesParentNum = "";
                                            modelParentNum = "";

                                        }
                                        productNum = "";
                                        modelId = "";

                                        mBottomRl.setVisibility(View.GONE);
                                        con_ll.setVisibility(View.GONE);
                                        nodata_rl.setVisibility(View.VISIBLE);
                                        mListBeans.clear();
                                        mConNum.clear();
                                        mShopCarNumView.setText("0");
                                        // Whether the series and model rows appear depends on the
                                        // picked line. isLast 1 with nextLevel 3 skips straight to
                                        // a model row. isLast 1 with any other nextLevel shows
                                        // both rows. isLast other than 1 hides both.
                                        if (mMachineTypeNewModel.getBody().getResultList().get(postion).getIsLast() == 1) {//判断是否是最后一级。 如果是最后一级就需要判断型号是否需要重新获取
                                            if (mMachineTypeNewModel.getBody().getResultList().get(postion).getNextLevel() == 3) {
                                                mMachineSeriesRl.setVisibility(View.GONE);
                                                mMachineModelRl.setVisibility(View.VISIBLE);
                                            } else {
                                                mMachineSeriesRl.setVisibility(View.VISIBLE);
                                                mMachineModelRl.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            mMachineSeriesRl.setVisibility(View.GONE);
                                            mMachineModelRl.setVisibility(View.GONE);

                                        }

                                        // Lines other than "601" start in the manual layout with
                                        // the description rebuilt from the now-empty components.
                                        // "601" starts in precise mode, with the search row shown,
                                        // the description cleared and no list until a component is
                                        // picked or a search is run.
                                        if (!TextUtils.equals(modelNum, "601")) {//不是601
                                            title_search_rl.setVisibility(View.GONE);
                                            nodata_rl.setVisibility(View.VISIBLE);
                                            peizhi_l.setVisibility(View.GONE);
                                            peizhi_button.setVisibility(View.VISIBLE);
                                            getWriteDes();
                                        } else {
                                            /*****************************精确配置*******************************/
                                            mPreciseConfigurationView.setEnabled(false);
                                            mHandTransferConfigurationView.setEnabled(true);
                                            mMyRecyclerView.setVisibility(View.VISIBLE);
                                            title_search_rl.setVisibility(View.VISIBLE);
                                            peizhi_ll.setVisibility(View.VISIBLE);
                                            mMoreRlView.setVisibility(View.GONE);
                                            peizhi_l.setVisibility(View.VISIBLE);
                                            peizhi_button.setVisibility(View.VISIBLE);
                                            makeConclear();
                                            mProductInformationView.setText("");
                                            mConfiguratioDescriptionLl.setVisibility(View.GONE);
                                            mdescription.clear();
                                        }
                                        break;
                                    // A new series drops the component choices and the model label
                                    // but keeps the line; whether a model row follows depends on
                                    // the item's isLast flag.
                                    case 54:
                                        /*************清理数据*************/
                                        makeConclear();
                                        //判断是否最后一级 如果是的话就需要显示所有
                                        if (mMachineTypeNewModel.getBody().getResultList().get(postion).getIsLast() == 1) {
                                            mMachineModelRl.setVisibility(View.VISIBLE);
                                        } else {
                                            mMachineModelRl.setVisibility(View.GONE);
                                        }
                                        // The series number is written to productNum,
                                        // modelParentNum and also modelId, so a series with no
                                        // model level is still queried by its own number.
                                        productNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                                        modelParentNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                                        mMachineSeries.setText(mMachineTypeNewModel.getBody().getResultList().get(postion).getName());
                                        mmachineModel.setText("");
                                        if (!TextUtils.isEmpty(mmachineModel.getText().toString())) {
                                            modelParentNum = "";

                                        }
                                        modelId = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                                        if (!TextUtils.equals(modelNum, "601")) {//不是601
                                            // For lines other than "601", an item with isLast 0
                                            // and haveNext 0 loads its precise configurations
                                            // right away. Any other item switches to manual mode
                                            // with the series name as the description.
                                            if (mMachineTypeNewModel.getBody().getResultList().get(postion).getIsLast() == 0 && mMachineTypeNewModel.getBody().getResultList().get(postion).getHaveNext() == 0) {
                                                doHttpRequestThreeServices("config/queryMachineConfigByItem.do?modelNum=" + modelId + "&userId=" + mLoginModel.getUid() + "&type=1", null);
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
                                                mProductInformationView.setText(mMachineSeries.getText().toString());
                                            }

                                            // For lines other than "601" the precise rows, the
                                            // per-row map and the cart count are cleared whether
                                            // or not a precise query was just sent.
                                            mConNum.clear();
                                            mListBeans.clear();
                                            mShopCarNumView.setText("0");
                                        }
                                        break;
                                    // A model pick updates modelId and the model label, then
                                    // follows the same isLast/haveNext test as a series pick, but
                                    // uses the model name as the manual description.
                                    case 55:
                                        /*************清理数据*************/
                                        makeConclear();
                                        modelId = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                                        mmachineModel.setText(mMachineTypeNewModel.getBody().getResultList().get(postion).getName());
                                        if (!TextUtils.equals(modelNum, "601")) {//不是601
                                            if (mMachineTypeNewModel.getBody().getResultList().get(postion).getIsLast() == 0 && mMachineTypeNewModel.getBody().getResultList().get(postion).getHaveNext() == 0) {
                                                doHttpRequestThreeServices("config/queryMachineConfigByItem.do?modelNum=" + modelId + "&userId=" + mLoginModel.getUid() + "&type=1", null);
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
                                    default:
                                        break;
                                }

                            }

                            @Override
                            public void handleFaulire(String string, int postion) {
                            }
                        }, mMachineTypeNewModel, diaologType);
                        // The first picker always gets the line title, since a catalog request
                        // before any line pick can only be the level-1 request.
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    } else {
                        // level was set by the click that sent the request, so the title matches
                        // the list passed to changeConNewLine. A level outside 1 to 3 leaves the
                        // picker's content unchanged.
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
                // These replies need nothing beyond closing the dialog shown by
                // doHttpRequestThreeServices.
                case GET_MACHINESERIES_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_MACHINEMODEL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                case SUBMIT_SHOPPING_CAR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                case SUBMIT_CON_DETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mSureView.setEnabled(true);
                    break;
                // A cart add from either mode lands here. It only shows a toast; the cart count
                // label is not updated in this class.
                case SUBMIT_CON_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "添加成功");
                    break;
                case GET_CON_LASTED_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                // The bounds check and adapter check make a reply that arrives after the list was
                // cleared or before any adapter existed do nothing beyond closing the dialog.
                case COLLECT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mListBeans.size() > collectPostion && (mProductInformationAdapter != null)) {
                        mListBeans.get(collectPostion).setIsCollect(1);
                        mProductInformationAdapter.notifyItemChanged(collectPostion);
                        ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "收藏成功");
                    }

                    break;
                case QUXIAO_COLLECT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mListBeans.size() > collectPostion && (mProductInformationAdapter != null)) {
                        mListBeans.get(collectPostion).setIsCollect(0);
                        mProductInformationAdapter.notifyItemChanged(collectPostion);
                        ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "取消收藏成功");
                    }

                    break;
            }
        }
    };
    private int selectPostion;

    /**
     * Resets all fourteen component values and their labels. For line "601" it also hides the
     * configuration and bottom areas and shows the no-data view, because that line has no
     * description until components are chosen again.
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
        // The isEmpty test adds nothing to the equals test, which already fails for null or empty.
        // Only the "601" line changes visibility here.
        if (!TextUtils.isEmpty(modelNum) && TextUtils.equals(modelNum, "601")) {
            mBottomRl.setVisibility(View.GONE);
            con_ll.setVisibility(View.GONE);
            nodata_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Reads the launch extras into fields. initView reads planId, status and modelNum from them,
     * so this must run before initView.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            dealerNum = intent.getStringExtra("dealerNo");
            dealerId = intent.getStringExtra("dealerId");
            dealerName = intent.getStringExtra("dealerName");
            saleOrder = intent.getIntExtra("saleOrder", 0);
            // Missing int extras give 0 for id and 6 for status, so a launch without an id is
            // treated as a new plan.
            planId = intent.getIntExtra("id", 0);
            planDate = intent.getStringExtra("planDate");
            modelNum = intent.getStringExtra("lineNum");
            modelName = intent.getStringExtra("lineName");
            status = intent.getIntExtra("status", 6);
        }
    }

    /**
     * Binds the views, sets precise mode as the default state and creates the lists and the shared
     * map. It then arranges the layout either for an existing plan or for a fresh start.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_order_configuration);
        ButterKnife.bind(this);
        mTitleView.setText("预测计划");
        mdescription = new ArrayList<>();
        mResultListBeanList = new ArrayList<>();
        title_shen.setVisibility(View.GONE);
        mCloseDispatchView.setVisibility(View.VISIBLE);
        mShoushuPrice.setVisibility(View.GONE);
        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mProductInformationView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mMoreView.setBackground(getResources().getDrawable(R.drawable.con_shop_car));
        // Default mode before any plan check: precise active (its button disabled) and the
        // hand-transfer button available.
        mPreciseConfigurationView.setEnabled(false);
        mHandTransferConfigurationView.setEnabled(true);
        mResultListBeans = new ArrayList<>();
        mListBeans = new ArrayList<>();
        mConNum = new HashMap<>();
        // With an existing plan the starting mode depends on the line: manual for lines other than
        // "601", precise for "601". Status -1 on a non-"601" line also hides peizhi_ll.
        if (planId != 0) {//如果有预测计划单 那么就需要随着判断
            if (!TextUtils.equals(modelNum, "601")) {//不是601
                mPreciseConfigurationView.setEnabled(true);
                mHandTransferConfigurationView.setEnabled(false);
                if (status == -1) {
                    peizhi_ll.setVisibility(View.GONE);
                }
            } else {
                mPreciseConfigurationView.setEnabled(false);
                mHandTransferConfigurationView.setEnabled(true);
            }
            // Status -2 hides the series and model rows and every configuration control, leaving
            // the plan's cart and header.
            if (status == -2) {
                peizhi_ll.setVisibility(View.GONE);
                mMachineSeriesRl.setVisibility(View.GONE);
                mMachineModelRl.setVisibility(View.GONE);
                peizhi_l.setVisibility(View.GONE);
                peizhi_button.setVisibility(View.GONE);
                mMoreRlView.setVisibility(View.GONE);
            }
            // For an existing plan the line is locked: the collect link is hidden, the line label
            // is filled from the intent and its row is disabled. Then the plan's cart and detail
            // requests are sent.
            mMyCollect.setVisibility(View.GONE);
            mMachineLine.setText(modelName);
            mMachineLineRl.setEnabled(false);
            machine_line_img.setVisibility(View.GONE);
            // The cart reply goes through the same branch as a precise query, so the plan's cart
            // rows fill mListBeans and are shown in precise mode.
            getShoppingCar(modelNum, planId);
            getOrderPlanDetail();
        } else {

            // A new plan shows only the no-data view until a line is chosen.
            mBottomRl.setVisibility(View.GONE);
            nodata_rl.setVisibility(View.VISIBLE);
        }
        // Registration is guarded because registering the same subscriber twice with EventBus
        // throws; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mComTxt.setText(dealerName);
        con_ll.setVisibility(View.GONE);
        c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;// 0-11，所以要+1
        day = c.get(Calendar.DAY_OF_MONTH);
        // The range has no zero padding. For example, the 5th of March in year Y gives "Y-3-5" to
        // "(Y+2)-3-5", since Calendar.MONTH is 0-based and month was incremented.
        strStart = year + "-" + month + "-" + day;
        strEnd = (year + 2) + "-" + month + "-" + day;
        // An existing plan's date is shown as given; a new plan leaves it empty, which blocks the
        // next and close_dispatch clicks until a date is picked.
        if (planDate != null && !planDate.equals("")) {
            mMyYear.setText(planDate);
        }
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A one-column grid lays rows out like a vertical list. Nested scrolling is off so the
        // list scrolls with its parent instead of on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Single entry point for every request in this activity. It shows the dialog, then routes the
     * reply by testing URL substrings in order. The first match wins, so a new endpoint must not
     * contain an earlier one's path.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(SalesOrderConfigurationActivity.this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // These three catalog paths do nothing on success.
                if (url.contains("machineModel/getMachineModels.do?")) {

                } else if (url.contains("product/getProducts.do?")) {

                } else if (url.contains("model/getModels.do?")) {

///////////////精确配置
                } else if (url.contains("config/queryBySeriesNumAndType.do?")) {

                    // Component options: the list is cleared and, when the row already had a
                    // value, a first entry labelled with R.string.delet_select is added before the
                    // server options, so picker position 0 is that entry.
                    mConModel = gson.fromJson(result, ConModel.class);
                    mResultListBeans.clear();
                    if (isSelect == 1) {
                        ConModel.BodyBean.ResultListBean mRes = new ConModel.BodyBean.ResultListBean(0, "", getResources().getString(R.string.delet_select), getResources().getString(R.string.delet_select), "");
                        mResultListBeans.add(mRes);
                    }
                    mResultListBeans.addAll(mConModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_CON_SUCCESS);
                } else if (url.contains("config/queryMachineConfigByItem.do?") || url.contains("config/selectPlanCartByPlanId.do?")) {
                    mListBeans.clear();
                    mConDetailModel = gson.fromJson(result, ConDetailModel.class);
                    mListBeans.addAll(mConDetailModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_CON_DETAIL_SUCCESS);
                } else if (url.contains("config/addSalePlanCart.do?")) {//加入购物车
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                } else if (url.contains("config/selectLatelyPlan.do?")) {
                    handler.sendEmptyMessage(GET_CON_LASTED_SUCCESS);
                } else if (url.contains("config/selectSalePlanById.do?")) {
                    // The plan detail is kept in a field because the handler reads its lineNum,
                    // remark and status after the post.
                    mConPlanDetailModel = gson.fromJson(result, ConPlanDetailModel.class);
                    handler.sendEmptyMessage(GET_CON_NOTPASS_ERROR);

                } else if (url.contains("collectModel/insert.do?")) {
                    handler.sendEmptyMessage(COLLECT_SUCCESS);
                } else if (url.contains("collectModel/deleteByConfigNumAndUid.do?")) {
                    handler.sendEmptyMessage(QUXIAO_COLLECT_SUCCESS);
                } else if (url.contains("productCatalog/selectByNumberAndLevel.do?") || url.contains("productCatalog/selectByParentNumAndLevel.do?")) {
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

            // A failed catalog request only shows the error. A failed precise or cart query clears
            // the rows, shows the error for line "601" only and posts GET_CON_DETAIL_ERROR. Any
            // other path shows the error.
            @Override
            public void onError(String error) {
                if (url.contains("product/getProducts.do?") || url.contains("machineModel/getMachineModels.do?") || url.contains("model/getModels.do?")) {
                    onUiThreadToast(error);
                } else if (url.contains("config/queryMachineConfigByItem.do?") || url.contains("config/selectPlanCartByPlanId.do?")) {
                    mListBeans.clear();
                    if (TextUtils.equals(modelNum, "601")) {
                        onUiThreadToast(error);
                    }

                    handler.sendEmptyMessage(GET_CON_DETAIL_ERROR);
                } else {
                    onUiThreadToast(error);
                }
            }

            // An expired token first calls removeALLActivity and then passes the message to
            // RegularExpressionUtils.tokenOut.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderConfigurationActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * One click handler for every bound control, switching on the view id. Catalog and component
     * clicks set the shared selection fields before sending a request, so the reply can tell which
     * picker to fill.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.next_view, R.id.my_collect, R.id.machine_power_output_rl, R.id.machine_front_weight_rl, R.id.machine_rear_weight_rl, R.id.sunshade_rl, R.id.peizhi_button, R.id.title_search,
            R.id.back_view, R.id.machine_engine_rl, R.id.machine_cab_rl, R.id.machine_lifter_rl, R.id.con_shopcar_rl,
            R.id.machine_front_wheel_rl, R.id.machine_back_wheel_rl, R.id.machine_front_drive_axle_rl, R.id.machine_front_drive_wheel_rl,
            R.id.machine_rear_drive_wheel_rl, R.id.machine_gearbox_rl, R.id.machine_rear_axle_rl, R.id.machine_line_rl, R.id.machine_series_rl, R.id.machine_more_rl, R.id.machine_model_rl,
            R.id.time_rl, R.id.hand_transfer_configuration_view, R.id.precise_configuration_view, R.id.more_rl_view, R.id.close_dispatch_view})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.title_search:
                getProDetail();
                break;
            // Both next_view and close_dispatch_view require a date and open the cart screen with
            // the same extras, including the line label and planId (0 for a new plan).
            case R.id.next_view:
                if (TextUtils.isEmpty(mMyYear.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "请选择时间");
                    break;
                }
                Intent intent = new Intent(this, SalesOrderConfigurationShopActivity.class);
                intent.putExtra("planDate", mMyYear.getText().toString());
                intent.putExtra("dealerNum", dealerNum);
                intent.putExtra("agentId", dealerId);
                intent.putExtra("dealerName", dealerName);
                intent.putExtra("lineNum", modelNum);
                intent.putExtra("lineName", mMachineLine.getText().toString());
                intent.putExtra("planId", planId);
                startActivity(intent);
                break;
            // Adds the manual configuration to the cart. A visible but empty series or model row
            // blocks the add with a toast.
            case R.id.con_shopcar_rl:
                if (mMachineSeriesRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mMachineSeries.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "请选择产品系列");
                    break;
                }
                if (mMachineModelRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mmachineModel.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "请选择产品型号");
                    break;
                }
                FormBody body;
                // A manual entry gets a fresh random UUID as its configNum, a count of 1 and type
                // "1". Its description and price come from the views, and planId is added only for
                // an existing plan.
                if (planId == 0) {
                    body = new FormBody.Builder()
                            .add("uid", mLoginModel.getUid())
                            .add("configNum", UUID.randomUUID().toString())
                            .add("count", "1")
                            .add("des", mProductInformationView.getText().toString())
                            .add("lineNum", modelNum)
                            .add("price", mPrice.getText().toString())
                            .add("seriesName", mMachineSeries.getText().toString())
                            .add("modelName", mmachineModel.getText().toString())
                            .add("type", "1")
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
                            .add("type", "1")
                            .add("planId", String.valueOf(planId))
                            .build();
                }
                doHttpRequestThreeServices("config/addSalePlanCart.do?", body);
                break;
            // Level 1 needs no parent; the reply opens the picker with dialog type 53.
            case R.id.machine_line_rl://选择产品线

                level = 1;
                diaologType = 53;
                doHttpRequestThreeServices("productCatalog/selectByNumberAndLevel.do?level=1&type=1", null);

                break;
            // The series list is requested by seriesParentNum, which a line pick or a loaded plan
            // fills.
            case R.id.machine_series_rl://选择产品系列
                if (TextUtils.isEmpty(mMachineLine.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "请先选择产品线");
                } else {
                    level = 2;
                    diaologType = 54;
                    doHttpRequestThreeServices("productCatalog/selectByParentNumAndLevel.do?level=2&parentNum=" + seriesParentNum + "&type=1", null);
                }

                break;
            case R.id.machine_model_rl://选择产品型号
                if (TextUtils.isEmpty(mMachineSeries.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "请先选择产品系列");
                } else {
                    level = 3;
                    diaologType = 55;
                    // When seriesParentNum is empty that empty value is sent as parentNum;
                    // otherwise modelParentNum, set by the last series pick, is sent.
                    if (TextUtils.isEmpty(seriesParentNum)) {
                        doHttpRequestThreeServices("productCatalog/selectByParentNumAndLevel.do?level=3&parentNum=" + seriesParentNum + "&type=1", null);
                    } else {
                        doHttpRequestThreeServices("productCatalog/selectByParentNumAndLevel.do?level=3&parentNum=" + modelParentNum + "&type=1", null);
                    }
                }
                break;
            // Switches to manual mode: the count becomes "(1)" and the configuration and bottom
            // views appear. For lines other than "601" the model name becomes the description when
            // one is chosen, then getWriteDes hides the list and rebuilds the labels.
            case R.id.hand_transfer_configuration_view:
                mPreciseConfigurationView.setEnabled(true);
                mHandTransferConfigurationView.setEnabled(false);
                title_search_rl.setVisibility(View.GONE);
                pro_num.setText("(1)");
                con_ll.setVisibility(View.VISIBLE);
                mConfiguratioDescriptionLl.setVisibility(View.VISIBLE);
                nodata_rl.setVisibility(View.GONE);
                mBottomRl.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(modelNum, "601")) {
                    if (!TextUtils.isEmpty(mmachineModel.getText().toString())) {
                        mProductInformationView.setText(mmachineModel.getText().toString());
                    }
                }
                getWriteDes();
                break;
            case R.id.precise_configuration_view:
                // Lines other than "601" cannot enter precise mode with no rows. Line "601" may
                // enter it with an empty list, showing "(0)".
                if (!TextUtils.equals(modelNum, "601") && mListBeans.size() == 0) {
                    ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "无精确配置");
                } else {
                    if (mListBeans != null) {
                        pro_num.setText("(" + mListBeans.size() + ")");
                    }
                    // Uses the same four-row threshold as GET_CON_DETAIL_SUCCESS; it shows the
                    // current rows without a new request.
                    if (mListBeans.size() > 3) {
                        mMoreRlView.setVisibility(View.VISIBLE);
                    } else {
                        mMoreRlView.setVisibility(View.GONE);
                    }
                    mPreciseConfigurationView.setEnabled(false);
                    mHandTransferConfigurationView.setEnabled(true);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    title_search_rl.setVisibility(View.VISIBLE);
                    mBottomRl.setVisibility(View.VISIBLE);
                    mProductInformationView.setText("");
                    mConfiguratioDescriptionLl.setVisibility(View.GONE);
                    mdescription.clear();
                }
                break;
            // Expands or collapses the group of extra component rows, passing its height from
            // WordDetectionUtils.height.
            case R.id.machine_more_rl:
                HiddenAnimUtils
                        .newInstance(this, mYingcangRl, machine_more_txt, WordDetectionUtils.height(mYingcangRl)).toggle();
                break;
            // Every component row follows this pattern: isSelect from whether its label is empty,
            // typeSel set to that component's code, then getCon. Only the order of the two
            // assignments differs between rows.
            case R.id.machine_engine_rl://选择发动机
                typeSel = 1;
                if (TextUtils.isEmpty(mMachineEngine.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                getCon(typeSel);
                break;
            case R.id.machine_cab_rl://选择驾驶室
                if (TextUtils.isEmpty(mMachineCab.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 2;
                getCon(typeSel);
                break;
            case R.id.machine_lifter_rl://选择举升器
                if (TextUtils.isEmpty(mMachineLifter.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 3;
                getCon(typeSel);
                break;
            case R.id.machine_front_wheel_rl://选择前轮
                if (TextUtils.isEmpty(mMachineFrontWheel.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 4;
                getCon(typeSel);
                break;
            case R.id.machine_back_wheel_rl://选择后轮
                if (TextUtils.isEmpty(mMachineBackWheel.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 5;
                getCon(typeSel);
                break;
            case R.id.machine_front_drive_axle_rl://选择前驱动桥
                if (TextUtils.isEmpty(mMachineFrontDriveAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 6;
                getCon(typeSel);
                break;
            case R.id.machine_front_drive_wheel_rl://选择前驱动轮
                if (TextUtils.isEmpty(mMachineFrontDriveWheelAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 7;
                getCon(typeSel);
                break;
            case R.id.machine_rear_drive_wheel_rl://选择后驱动轮
                if (TextUtils.isEmpty(mMachineRearDriveWheelAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 8;
                getCon(typeSel);
                break;
            case R.id.machine_gearbox_rl://选择变速箱
                if (TextUtils.isEmpty(mMachineGearboxAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 9;
                getCon(typeSel);
                break;
            case R.id.machine_rear_axle_rl://选择后桥
                if (TextUtils.isEmpty(mMachineRearAxleAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 10;
                getCon(typeSel);
                break;
            case R.id.machine_power_output_rl://选择动力输出轴
                if (TextUtils.isEmpty(mMachinePowerOutputAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 11;
                getCon(typeSel);
                break;
            case R.id.machine_front_weight_rl://选择前重量轴
                if (TextUtils.isEmpty(mMachineFrontWeightAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 12;
                getCon(typeSel);
                break;
            case R.id.machine_rear_weight_rl://选择后重量轴
                if (TextUtils.isEmpty(mMachineRearWeightAxle.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 13;
                getCon(typeSel);
                break;
            case R.id.sunshade_rl://选择遮阳篷
                if (TextUtils.isEmpty(sunshade.getText().toString())) {
                    isSelect = 0;
                } else {
                    isSelect = 1;
                }
                typeSel = 14;
                getCon(typeSel);
                break;
            // Opens the year selector; the chosen text goes straight into mMyYear.
            case R.id.time_rl:// 选择时间
                getSelectTime();
                break;
            // Expanding sets adapter type 1 and notifies from position 3 onward. Collapsing sets
            // type 2 and reports removal of all rows past the third, for example 7 rows give
            // notifyItemRangeRemoved(3, 4). Lists of fewer than four rows only flip zhankaitype.
            case R.id.more_rl_view://点击更多
                if (zhankaitype == 1) {//展开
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
            case R.id.close_dispatch_view://填写配置单
                if (TextUtils.isEmpty(mMyYear.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "请选择时间");
                    break;
                }
                Intent intentcar = new Intent(this, SalesOrderConfigurationShopActivity.class);
                intentcar.putExtra("planDate", mMyYear.getText().toString());
                intentcar.putExtra("dealerNum", dealerNum);
                intentcar.putExtra("agentId", dealerId);
                intentcar.putExtra("dealerName", dealerName);
                intentcar.putExtra("lineNum", modelNum);
                intentcar.putExtra("planId", planId);
                intentcar.putExtra("lineName", mMachineLine.getText().toString());
                startActivity(intentcar);
                break;
            // inPage 1 is passed to MySaleCollectActivity.
            case R.id.my_collect://查看收藏
                Intent intentCollect = new Intent(this, MySaleCollectActivity.class);
                intentCollect.putExtra("inPage", 1);
                startActivity(intentCollect);
                break;
            default:
                break;
        }
    }

    /**
     * Calls super first, then finish on the same activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 获取配置
     */
    private void getCon(int type) {
        // The request needs a chosen series, judged by the series label. It sends productNum, the
        // component code and modelId.
        if (mMachineSeries.getText().toString().equals("")) {
            ToastUtils.showLongToast(this, "请先选择产品系列");
        } else {
            doHttpRequestThreeServices("config/queryBySeriesNumAndType.do?seriesNum=" + productNum + "&type=" + type + "&modelNum=" + modelId, null);
        }
    }

    /**
     * Loads the plan's cart rows by user and planId. Without a network it shows a toast and sends
     * nothing.
     */
    private void getShoppingCar(String modelNum, int planId) {
        if (RegularExpressionUtils.isNetworkConnected(SalesOrderConfigurationActivity.this)) {
            doHttpRequestThreeServices("config/selectPlanCartByPlanId.do?uid=" + mLoginModel.getUid() + "&planId=" + planId, null);
        } else {
            ToastUtils.showLongToast(SalesOrderConfigurationActivity.this, "请检查网络连接");
        }
    }

    /**
     * Unlike getShoppingCar, a missing network here gives no message; the rejection panel simply
     * stays hidden.
     */
    private void getOrderPlanDetail() {
        if (RegularExpressionUtils.isNetworkConnected(SalesOrderConfigurationActivity.this)) {
            doHttpRequestThreeServices("config/selectSalePlanById.do?id=" + planId, null);
        }
    }

    /**
     * Any SalePlanRefreshModel on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(SalePlanRefreshModel event) {
        finish();
    }

    /**
     * A change to the collect list reloads the precise rows, but only after a catalog reply has
     * been parsed and a series or model number is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshMyCollectModel event) {
        if (mMachineTypeNewModel != null) {
            if (!TextUtils.isEmpty(modelId)) {
                getProDetail();
            }
        }
    }

    /**
     * Unregisters from EventBus only if still registered, matching the guarded register in
     * initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(SalesOrderConfigurationActivity.this))
            EventBus.getDefault().unregister(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getSelectTime() {
        // The selector is built once with the range fixed in initView, so reopening it keeps the
        // same range and result handler.
        if (yearTimeSelector == null) {
            yearTimeSelector = new YearFutureTimeSelector(
                    this, new YearFutureTimeSelector.ResultHandler() {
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
     * 获取说明字符串
     */
    private void getWriteDes() {
        // Used whenever manual mode is shown. It hides the precise list and more row, then
        // collects the fourteen labels in typeSel order.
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
        // Only line "601" turns the labels into a description through
        // InitMachineImageUtils.getConfigurationDescription. Other lines keep the series or model
        // name set elsewhere.
        if (TextUtils.equals(modelNum, "601")) {
            InitMachineImageUtils.getConfigurationDescription(mProductInformationView, mdescription);
        }
    }

    /**
     * 获取精确配置接口
     */
    private void getProDetail() {
        // Sends every stored component value plus the line, series and model numbers, the search
        // text and saleStatus=1. Only the search text is URL-encoded. Several parameter names
        // differ from the field names: cab is sent as battery, front_wheel as trailer and
        // back_wheel as oilPump.
        if (RegularExpressionUtils.isNetworkConnected(SalesOrderConfigurationActivity.this)) {//发动机型号
            doHttpRequestThreeServices("config/queryMachineConfigByItem.do?engine=" + engine + "&battery=" + cab + "&modelNum=" + modelId + "&lineNum="
                    + modelNum + "&productNum=" + productNum + "&lifter=" + lifter
                    + "&trailer=" + front_wheel + "&oilPump=" + back_wheel + "&frontAxle=" + front_drive_axle + "&frontWheel=" + front_drive_wheel + "&rearWheel=" + rear_drive_wheel +
                    "&gearbox=" + gearbox + "&rearAxle=" + rear_axle + "&powerOutput=" + power_output + "&frontWeight=" + front_weight + "&rearWeight=" + rear_weight + "&configNum=" + Uri.encode(search_detail_view.getText().toString())
                    + "&userId=" + mLoginModel.getUid() + "&sunshade=" + sunshadeTxt + "&saleStatus=1", null);
        } else {
            // Offline, the precise area is replaced by the no-data view and no request is made.
            nodata_rl.setVisibility(View.VISIBLE);
            mMyRecyclerView.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.GONE);
        }
    }
}

/*
 * Drives the home screen for the account stored with LitePal: a role-specific menu grid with
 * badges, plus either a picture banner or a carousel of the user's machines, the lunar date and
 * the current city. Requests go through doHttpRequestThreeServices or doHttpRequestLockcar, whose
 * callbacks identify the endpoint by URL substring, store the parsed response in a field and post
 * a code to handler, which updates the views. The menu response comes first: its handler case
 * builds the adapter, records where the badge items sit, then issues the count requests whose
 * results toggle those badges. EventBus events and every resume send requests again.
 */
package com.zalnetro.cf.fragment.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.AdvenceListActivity;
import com.zalnetro.cf.activity.RegisterChooseRoleActivity;
import com.zalnetro.cf.activity.accessory.AccessorySaleOrderActivity;
import com.zalnetro.cf.activity.addware.AddWarehouseActivity;
import com.zalnetro.cf.activity.addware.WareMainActivity;
import com.zalnetro.cf.activity.distributor.DiapatchManagementActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateActivity;
import com.zalnetro.cf.activity.distributor.FinancialLeasingActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderActivity;
import com.zalnetro.cf.activity.distributor.SelectPackersActivity;
import com.zalnetro.cf.activity.distributor.ShippingOrderActivity;
import com.zalnetro.cf.activity.iov.AddMachinistActivity;
import com.zalnetro.cf.activity.iov.AgriculturalMapActivity;
import com.zalnetro.cf.activity.iov.AlarmListActivity;
import com.zalnetro.cf.activity.iov.AskForListActivity;
import com.zalnetro.cf.activity.iov.NearByActivity;
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.activity.logistics.BidRateActivity;
import com.zalnetro.cf.activity.logistics.LogCostActivity;
import com.zalnetro.cf.activity.logistics.Logisticsctivity;
import com.zalnetro.cf.activity.logistics.MyLogisticsActivity;
import com.zalnetro.cf.activity.maintenance.MaintenanceHandbook2Activity;
import com.zalnetro.cf.activity.maintenance.MaintenanceRecordActivity;
import com.zalnetro.cf.activity.packers.CompletedDispatchOrderActivity;
import com.zalnetro.cf.activity.packers.CostSettlementActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderListActivity;
import com.zalnetro.cf.activity.packers.PackersPersonLocationActivity;
import com.zalnetro.cf.activity.packers.PackersRepairActivity;
import com.zalnetro.cf.activity.packers.SelectMachineActivity;
import com.zalnetro.cf.activity.packers.SelectRepairActivity;
import com.zalnetro.cf.activity.packers.StationActivity;
import com.zalnetro.cf.activity.saler.IntelligenceActivity;
import com.zalnetro.cf.activity.saler.IntelligenceSelectActivity;
import com.zalnetro.cf.activity.saler.NetworkCreationActivity;
import com.zalnetro.cf.activity.saler.ReviewActivity;
import com.zalnetro.cf.activity.saler.SalerDistributorActivity;
import com.zalnetro.cf.activity.user.likecar.MyRepairActivity;
import com.zalnetro.cf.activity.user.likecar.UserSelectRepairActivity;
import com.zalnetro.cf.adapter.RolePerItemAdapter;
import com.zalnetro.cf.eventmodel.DistributorDisModel;
import com.zalnetro.cf.eventmodel.MessageJpushEvent;
import com.zalnetro.cf.eventmodel.RefreshMachineEventModel;
import com.zalnetro.cf.eventmodel.ReviewRefreshModel;
import com.zalnetro.cf.eventmodel.TranforSuccessModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
import com.zalnetro.cf.eventmodel.UpdateUserAttentionInformation;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.model.BannerPicModel;
import com.zalnetro.cf.model.DaishenHeMoel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.LoginRolePerModel;
import com.zalnetro.cf.model.MachineListModel;
import com.zalnetro.cf.model.MessageImageListModel;
import com.zalnetro.cf.model.PerssionModel;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.LunarCalender;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Home fragment built on LazyLoadBaseFragment. The fields and helpers it uses but does not declare
 * (mLoginModel, mDialogUtils, mContext, gson, onUiThreadToast, removeALLActivity) are inherited
 * from that base class, and its onFragmentResume and unregisterEvent hooks are overridden below.
 */
@SuppressLint("ValidFragment")
public class UserMainFragment extends LazyLoadBaseFragment {
    /**
     * Each bound view is injected by ButterKnife.bind in onCreateView, so all of these are null
     * until that call has run.
     */
    @BindView(R.id.weather_rela_view)
    RelativeLayout mWeatherRelaView;
    @BindView(R.id.mybanner)
    Banner mMybanner;
    /**
     * Placeholder shown instead of the machine carousel when the machine list request fails or
     * returns no machines.
     */
    @BindView(R.id.no_machine)
    ImageView mNoMachine;
    /**
     * Carousel with one page per machine in machineListModel; its pages are built by
     * LocalImageHolderView.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    /**
     * Receives the lunar date text built by getNongli.
     */
    @BindView(R.id.lunarcalendar_view)
    TextView mLunarcalendarView;
    /**
     * Tapping it sends the role menu request again through onViewClicked, replacing the grid
     * content.
     */
    @BindView(R.id.refresh)
    TextView mRefresh;
    /**
     * Shown in place of the menu grid when the menu request fails or returns no groups.
     */
    @BindView(R.id.noData)
    LinearLayout mNoData;
    /**
     * Menu grid, laid out as five columns in onCreateView and filled by RolePerItemAdapter once
     * the menu loads.
     */
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.my_machine)
    TextView mMyMachine;
    @BindView(R.id.weather_view)
    TextView mWeatherView;
    /**
     * Receives the city name from the one-shot location fix in getLocation.
     */
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.add_machine)
    TextView mAddMachine;
    @BindView(R.id.addmyMachine)
    RelativeLayout mAddmyMachine;
    /**
     * Its background is switched to the oval drawable when the menu cannot be loaded.
     */
    @BindView(R.id.statpic)
    ImageView mStatpic;
    /**
     * Made visible only for role type "8", together with the machine carousel request in
     * initViewByRole.
     */
    @BindView(R.id.user_layout)
    LinearLayout user_layout;
    private int scanType = -1;
    private static final int SALER_SCAN = 1;
    //当前扫码页面为经销商页面
    private static final int DISTRIBUTOR_SCAN = 0;
    //扫描成功
    private static final int BAR_CODE_FINISH = 2;
    /**
     * Handler code for the notice image list that doHttpRequestLockcar parses.
     */
    private static final int MESSAGE_OK = 1;
    /**
     * Remote banner picture paths; when this list is non-empty, showBanner displays it instead of
     * the local drawables in image.
     */
    private List<String> images;
    /**
     * Local drawable resource ids that serve as the banner fallback when no remote pictures are
     * available.
     */
    private List<Integer> image;
    /**
     * Created only in the menu success case, so it stays null until the menu has loaded; every
     * badge update checks it before calling notifyDataSetChanged.
     */
    private RolePerItemAdapter mRolePerItemAdapter;
    private static final int REQUSTCODE = 4;
    /**
     * Index of the carousel page the user last selected, written by onPageSelected. Menu actions
     * use it to choose which machine's bar code to pass on; before any swipe it is 0, the first
     * machine.
     */
    private int postion = 0;
    /**
     * Raw JSON of the latest machine list response, kept next to the parsed model.
     */
    private String machineListJson;
    /**
     * Parsed machine list, null until the machine list request returns; the carousel holder and
     * several menu actions read machines from it by index.
     */
    private MachineListModel machineListModel;
    /**
     * Profile returned by the user info request on every resume; when it is non-null its provinces
     * value is sent to the sales screens in preference to the province stored in mLoginModel.
     */
    private UserInformationModel mUserInformationModel;
    /**
     * Handler message codes. Most success codes have a failure partner that is their negation,
     * such as 4 and -4 or 16 and -16, and every code posted to handler must be distinct so that
     * each one reaches its own case.
     */
    private static final int GET_SUCCESS = 4;
    private static final int GET_ERROR = -4;
    private static final int GET_USER_MACHINES_OK = 3;
    private static final int GET_USER_MACHINES_REEOR = -3;
    private static final int GET_MACHINE_INFO_ERROR = 6;
    private static final int DISTRIBUTOR_GET_MACHINE_INFO_ERROR = 7;
    private static final int GET_NOTGETDISPATCH_SUCCESS = 5;
    private static final int GET_DAICHUSHEN_SUCCESS = 11;
    private static final int GET_DISPATCH_DETAIL = 8;
    private static final int TRANFER_ORDER_SUCCESS = 10;
    private static final int GET_DISTRIBUTOR_NOTGETDISPATCH_SUCCESS = 9;
    private static final int GET_LOGISTICS_SUCCESS = 12;
    private static final int GET_LOGISTICS_ERROR = -12;
    private static final int GET_BANNER_SUCCESS = 13;
    private static final int GET_BANNER_ERROR = -13;
    private static final int GET_SALE_ORDER_SUCCESS = 14;
    private static final int GET_SALE_ORDER_ERROR = -14;
    private static final int GET_SALE_PLAN_SUCCESS = 15;
    private static final int GET_SALE_PLAN_ERROR = -15;
    private static final int GET_Role_YEWU_SUCCESS = 16;
    private static final int GET_Role_YEWU_ERROR = -16;
    /**
     * Parsed menu response; its result groups are copied into mNextArrBeans.
     */
    private PerssionModel mPerssionModel;
    /**
     * Flat list of menu items shown by the grid adapter. It is cleared and rebuilt on each menu
     * response, and the badge position fields below index into it.
     */
    private List<LoginRolePerModel> mLoginRolePerModels;
    /**
     * Menu groups from the response; each group's getNextArr() holds its child items, and the
     * group's own name becomes a title row in the grid.
     */
    private List<PerssionModel.BodyBean.ResultBean> mNextArrBeans;
    /**
     * Location permissions that are checked together before the warehouse screen opens (menu 23
     * for login type 0).
     */
    private String[] premission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    /**
     * Last error text received by doHttpRequestLockcar's onError.
     */
    private String errStr;
    //车码
    private TextView machine_no_view, machine_no_jia, machine_no_tiaoma;
    //车头图
    private CircleImageView machine_img_view;
    //车型号
    private TextView machine_name_view;
    private ImageView machine_type_view;


    /**
     * Indexes in mLoginRolePerModels of the items that carry badges: disPostion for menu 14,
     * zhandianPostion for 19, lodistPostion for 41, saleOrderPostion for 35 and salePlanPostion
     * for 36. They are set in the menu success case and stay 0 until then.
     */
    private int disPostion, zhandianPostion, lodistPostion, saleOrderPostion, salePlanPostion;

    /**
     * Captured once in onCreateView; getNongli reads today's year, month and day from it.
     */
    private Calendar c;
    /**
     * Created by getLocation; onDestroy stops it, releases it and sets it back to null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Parsed service repair count; its count string decides whether the badge on menu 19 is shown.
     */
    private DaishenHeMoel mDaishenHeMoel;

    /**
     * Parsed banner picture list from the picture request.
     */
    private BannerPicModel mBannerPicModel;
    /**
     * Parsed notice image list from doHttpRequestLockcar; its URLs are appended to images.
     */
    private MessageImageListModel mMessageImageListModel;
    /**
     * Single dispatcher for network results. Callbacks store their parsed data in a field first
     * and then post a code, so each case reads a field that was written just before its message
     * was sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every case except the two banner cases dismisses the shared loading dialog before
            // applying its result.
            switch (msg.what) {
                // Only appends the notice image URLs to images and does not restart the banner, so
                // they appear the next time showBanner runs.
                case MESSAGE_OK:
                    mDialogUtils.dialogDismiss();
                    if (mMessageImageListModel.getMessageList() != null) {
                        for (int i = 0; i < mMessageImageListModel.getMessageList().size(); i++) {
                            images.add(mMessageImageListModel.getMessageList().get(i).getImgurl());
                        }
                    }
                    break;
                // Copies the profile's provinces into the stored login row and saves it, so later
                // LitePal lookups of LoginModel see the new value.
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mLoginModel.setProvince(mUserInformationModel.getBody().getResult().getProvinces());
                    mLoginModel.save();
                    break;
                // A failed profile request resets the stored province to an empty string and saves
                // the row, leaving no stale province behind.
                case GET_ERROR:
                    mDialogUtils.dialogDismiss();
                    mLoginModel.setProvince("");
                    mLoginModel.save();
                    break;
                // Only reached with at least one machine, because the machine list callback sends
                // this code only when the result list is non-empty.
                case GET_USER_MACHINES_OK:
                    mDialogUtils.dialogDismiss();
                    mNoMachine.setVisibility(View.GONE);
                    mConvenientBanner.setVisibility(View.VISIBLE);
                    // A single machine gets a static page with looping turned off; two or more
                    // pages turn automatically every 6000 ms and show centred selected and
                    // unselected indicator dots.
                    if (machineListModel.getBody().getResult().size() == 1) {
                        mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                            @Override
                            public LocalImageHolderView createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, machineListModel.getBody().getResult()).setCanLoop(false);
                    } else if (machineListModel.getBody().getResult().size() > 1) {
                        mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                            @Override
                            public LocalImageHolderView createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, machineListModel.getBody().getResult())
                                .startTurning(6000)
                                .setPageIndicator(new int[]{R.drawable.indicator_drawable_unselected_shape, R.drawable.indicator_drawable_selected_shape})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    }

                    // Only onPageSelected matters here: it records the visible machine in postion
                    // for the menu actions that work on the current machine.
                    mConvenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            postion = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    // Opens the details of the tapped machine, passing its bar code and type.
                    mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(getActivity(), VehicleDetailsActivity.class);
                            intent.putExtra("barCode", machineListModel.getBody().getResult().get(position).getBar_code());
                            intent.putExtra("type", machineListModel.getBody().getResult().get(position).getType());
                            // startActivity from a fragment that is not attached to an activity
                            // throws, so a tap that arrives after detaching is dropped.
                            if (isAdded()) {
                                startActivity(intent);
                            }

                        }
                    });
                    break;
                // Sent both for a failed request and for an empty machine list, so the placeholder
                // replaces the carousel in either case.
                case GET_USER_MACHINES_REEOR:
                    mDialogUtils.dialogDismiss();
                    mNoMachine.setVisibility(View.VISIBLE);
                    mConvenientBanner.setVisibility(View.GONE);
                    break;
                // Sent when either dispatch count request fails; it clears the badge on the menu
                // 14 item.
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(disPostion).setIsShow(0);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_DISPATCH_DETAIL:
                    mDialogUtils.dialogDismiss();
                    break;
                // Any successful dispatch count response turns the badge on; the response body is
                // not examined.
                case GET_DISTRIBUTOR_NOTGETDISPATCH_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(disPostion).setIsShow(1);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_NOTGETDISPATCH_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(disPostion).setIsShow(1);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
                // Flattens the menu groups into item models, then builds the adapter, wires the
                // click actions and finally starts the badge count requests, which need the
                // positions found at the end of this case.
                case GET_Role_YEWU_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    // Copies every child item of every group, in order, so items of group 0 come
                    // first, then those of group 1, and so on.
                    for (int i = 0; i < mNextArrBeans.size(); i++) {
                        for (int j = 0; j < mNextArrBeans.get(i).getNextArr().size(); j++) {
                            LoginRolePerModel superiseModel = new LoginRolePerModel();
                            superiseModel.setMenuId(mNextArrBeans.get(i).getNextArr().get(j).getMenuId());
                            superiseModel.setMenuName(mNextArrBeans.get(i).getNextArr().get(j).getMenuName());
                            superiseModel.setParentId(mNextArrBeans.get(i).getNextArr().get(j).getParentId());
                            superiseModel.setType(mNextArrBeans.get(i).getNextArr().get(j).getType());
                            superiseModel.setPath(mNextArrBeans.get(i).getNextArr().get(j).getPicturePath());
                            LogUtils.d("图片路径=" + mNextArrBeans.get(i).getNextArr().get(j).getPicturePath());
                            mLoginRolePerModels.add(superiseModel);
                        }
                    }

                    mRolePerItemAdapter = new RolePerItemAdapter(getActivity(), mLoginRolePerModels);
                    // each group title sits before its items, so its index skips the previous titles and items
                    int size = 0;
                    for (int i = 0; i < mNextArrBeans.size(); i++) {
                        // The first title always goes at index 0, so nothing is added to size on
                        // the first pass.
                        if (i == 0) {

                        } else {
                            size = size + 1;
                            size = size + mNextArrBeans.get(i - 1).getNextArr().size();
                        }
                        mRolePerItemAdapter.addTitle(size, mNextArrBeans.get(i).getMenuName());
                    }
                    mMyRecyclerView.setAdapter(mRolePerItemAdapter);

                    // Each tap switches on the menu id of the item at the given position; ids with
                    // no case do nothing.
                    mRolePerItemAdapter.buttonItemSetOnclick(new RolePerItemAdapter.ButtonItemInterface() {
                        @Override
                        public void onItem(int position) {


                            switch (mLoginRolePerModels.get(position).getMenuId()) {
                                // Needs at least one loaded machine and passes the bar code of the
                                // machine selected in the carousel; otherwise it shows a toast and
                                // opens nothing.
                                case 17:
                                    if (machineListModel != null && machineListModel.getBody() != null && machineListModel.getBody().getResult() != null && machineListModel.getBody().getResult().size() > 0) {
                                        String barCode = machineListModel.getBody().getResult().get(postion).getBar_code();
                                        Intent intentMaintenanceHandbook = new Intent(getActivity(), MaintenanceHandbook2Activity.class);
                                        intentMaintenanceHandbook.putExtra("barCode", barCode);
                                        startActivity(intentMaintenanceHandbook);
                                    } else {
                                        ToastUtils.showLongToast(getActivity(), "您暂无车辆！");
                                    }
                                    break;
                                case 41:
                                    //物流
                                    Intent intentLog = new Intent(getActivity(), Logisticsctivity.class);
                                    startActivity(intentLog);
                                    break;
                                case 35:
                                    //农机分销订单审批
                                    if (mLoginModel.getType() == 0) {
                                        Intent intentdisRecordReview = new Intent(getActivity(), SalesOrderActivity.class);
                                        intentdisRecordReview.putExtra("page", "order");
                                        startActivity(intentdisRecordReview);
                                    } else {
                                        Intent intentReview = new Intent(getActivity(), SalesOrderActivity.class);
                                        intentReview.putExtra("page", "order");
                                        intentReview.putExtra("lastPage", 1);
                                        if (mUserInformationModel != null) {
                                            intentReview.putExtra("province", mUserInformationModel.getBody().getResult().getProvinces());
                                        } else {
                                            intentReview.putExtra("province", mLoginModel.getProvince());
                                        }
                                        startActivity(intentReview);
                                    }
                                    break;
                                case 36:
                                    //农机分销批次计划审批
                                    if (mLoginModel.getType() == 0) {
                                        Intent intentdisPlanReview = new Intent(getActivity(), SalesOrderActivity.class);
                                        intentdisPlanReview.putExtra("page", "plan");
                                        startActivity(intentdisPlanReview);
                                    } else {
                                        Intent intentPlanReview = new Intent(getActivity(), SalesOrderActivity.class);
                                        intentPlanReview.putExtra("page", "plan");
                                        intentPlanReview.putExtra("lastPage", 2);
                                        if (mUserInformationModel != null) {
                                            intentPlanReview.putExtra("province", mUserInformationModel.getBody().getResult().getProvinces());
                                        } else {
                                            intentPlanReview.putExtra("province", mLoginModel.getProvince());
                                        }
                                        startActivity(intentPlanReview);
                                    }
                                    break;
                                case 12:
                                    // Role type "8" opens the user repair selection screen with
                                    // the profile, which may still be null, and the current
                                    // machine's bar code; other roles open SelectRepairActivity
                                    // directly.
                                    if (mLoginModel.getRoleType().equals("8")) {
                                        Intent intentRepair = new Intent(getActivity(), UserSelectRepairActivity.class);
                                        intentRepair.putExtra("mUserInformationModel", mUserInformationModel);
                                        // selectimei is the bar code of the machine at postion, or
                                        // an empty string when no machines are loaded.
                                        if (mLoginModel != null && machineListModel != null && machineListModel.getBody() != null && machineListModel.getBody().getResult() != null && machineListModel.getBody().getResult().size() != 0) {
                                            intentRepair.putExtra("selectimei", machineListModel.getBody().getResult().get(postion).getBar_code());

                                        } else {
                                            intentRepair.putExtra("selectimei", "");
                                        }

                                        // Runtime permission checks exist only from API 23; on
                                        // older systems the permission is granted at install time,
                                        // so the screen opens at once.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                            PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                                                @Override
                                                public void onHasPermission() {
                                                    startActivity(intentRepair);
                                                }

                                                @Override
                                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                                    // Both refusal paths point the user to the app
                                                    // settings for location instead of asking again.
                                                    ImageUtils.showToAppSettingDialog(getActivity(), "定位");
                                                }

                                                @Override
                                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                                    ImageUtils.showToAppSettingDialog(getActivity(), "定位");

                                                }
                                            });
                                        } else {

                                            startActivity(intentRepair);
                                        }


                                    } else {
                                        Intent intent = new Intent(getActivity(), SelectRepairActivity.class);
                                        startActivity(intent);
                                    }

                                    break;
                                case 13:
                                    //服务记录
                                    if (mLoginModel.getRoleType().equals("8")) {
                                        Intent intentMyRepair = new Intent(getActivity(), MyRepairActivity.class);
                                        startActivity(intentMyRepair);
                                    } else {
                                        Intent intentJingRepairRe = new Intent(getActivity(), PackersRepairActivity.class);
                                        startActivity(intentJingRepairRe);
                                    }

                                    break;

                                case 28:
                                    //特约服务站附近检索
                                    Intent intentNearby = new Intent(getActivity(), NearByActivity.class);
                                    startActivity(intentNearby);
                                    break;
                                case 33:
                                    // Login type 0 opens the machinery map; other types open the
                                    // distributor screen with lastPage 3 and a province chosen the
                                    // same way as for menu 35.
                                    if (mLoginModel.getType() == 0) {
                                        //地图

                                        Intent intentMap = new Intent(getActivity(), AgriculturalMapActivity.class);
                                        startActivity(intentMap);
                                    } else {//区域经理地图（调整经销商等级）
                                        Intent intentSaleMap = new Intent(getActivity(), SalerDistributorActivity.class);
                                        intentSaleMap.putExtra("lastPage", 3);
                                        if (mUserInformationModel != null) {
                                            intentSaleMap.putExtra("province", mUserInformationModel.getBody().getResult().getProvinces());
                                        } else {
                                            intentSaleMap.putExtra("province", mLoginModel.getProvince());
                                        }
                                        startActivity(intentSaleMap);
                                    }

                                    break;
                                case 42:
                                    //我的物流
                                    Intent intentMyLog = new Intent(getActivity(), MyLogisticsActivity.class);
                                    startActivity(intentMyLog);
                                    break;
                                case 29:
                                    //网点建设
                                    startActivity(new Intent(getActivity(), NetworkCreationActivity.class));
                                    break;
                                case 16:
                                    //维修记录
                                    if (machineListModel != null && machineListModel.getBody() != null && machineListModel.getBody().getResult() != null && machineListModel.getBody().getResult().size() > 0) {
                                        String barCode = machineListModel.getBody().getResult().get(postion).getBar_code();
                                        String model = machineListModel.getBody().getResult().get(postion).getSeries_name() + "-" + machineListModel.getBody().getResult().get(postion).getModel_name();
                                        String factory = "出厂编号：" + machineListModel.getBody().getResult().get(postion).getFactory_num();
                                        Intent intentMaintenanceRecord = new Intent(getActivity(), MaintenanceRecordActivity.class);
                                        intentMaintenanceRecord.putExtra("barCode", barCode);
                                        intentMaintenanceRecord.putExtra("model", model);
                                        intentMaintenanceRecord.putExtra("factory", factory);
                                        startActivity(intentMaintenanceRecord);
                                    } else {
                                        ToastUtils.showLongToast(getActivity(), "您暂无车辆！");
                                    }

                                    break;
                                case 24:
                                    //业务审核
                                    Intent intentSaleRen = new Intent(mContext, ReviewActivity.class);
                                    startActivity(intentSaleRen);
                                    break;
                                case 38:
                                    //经销商管理
                                    Intent intentSaleDis = new Intent(mContext, SalerDistributorActivity.class);
                                    // Province comes from the loaded profile when present,
                                    // otherwise from the stored login row; no lastPage extra is
                                    // sent here.
                                    if (mUserInformationModel != null) {
                                        intentSaleDis.putExtra("province", mUserInformationModel.getBody().getResult().getProvinces());
                                    } else {
                                        intentSaleDis.putExtra("province", mLoginModel.getProvince());
                                    }

                                    startActivity(intentSaleDis);
                                    break;
                                case 31:
                                    Intent wangdianIntent = new Intent(getActivity(), IntelligenceSelectActivity.class);
                                    // The page extra is sent as the int 1, not as a string.
                                    wangdianIntent.putExtra("page", 1);
                                    startActivity(wangdianIntent);
                                    break;
                                case 30:
                                    //智能辅助
                                    startActivity(new Intent(getActivity(), IntelligenceActivity.class));
                                    break;
                                case 34:
                                    //农机分销订单
                                    Intent intentjingFa = new Intent(getActivity(), ShippingOrderActivity.class);
                                    // An empty dealerNo is passed when this screen is opened from
                                    // the home menu.
                                    intentjingFa.putExtra("dealerNo", "");
                                    startActivity(intentjingFa);
                                    break;

                                case 19:
                                    //服务站
                                    Intent intentThreeSatation = new Intent(mContext, StationActivity.class);
                                    startActivity(intentThreeSatation);
                                    break;
                                case 45:
                                    //区域长结算申请
                                    Intent intentJingCost = new Intent(getActivity(), CostSettlementActivity.class);
                                    startActivity(intentJingCost);
                                    break;
                                case 32:
                                    startActivity(new Intent(getActivity(), DistributorMachineStateActivity.class));
                                    break;
                                case 18:
                                    //配件订单
                                    Intent intentPart = new Intent(getActivity(), AccessorySaleOrderActivity.class);
                                    startActivity(intentPart);
                                    break;
                                case 22:
                                    Intent intentMachine = new Intent(getActivity(), SelectMachineActivity.class);
                                    // The repairType extra is fixed at 5 for this entry point.
                                    intentMachine.putExtra("repairType", 5);
                                    startActivity(intentMachine);
                                    break;
                                case 39:
                                    startActivity(new Intent(getActivity(), AdvenceListActivity.class));
                                    break;
                                case 23:
                                    // Login type 0 opens the add-warehouse form with empty factory
                                    // fields, gated on all three location permissions from API 23
                                    // up; other types open WareMainActivity without any permission
                                    // check.
                                    if (mLoginModel.getType() == 0) {
                                        //仓库管理
                                        Intent intentdistributor = new Intent(getActivity(), AddWarehouseActivity.class);
                                        intentdistributor.putExtra("workNo", "");
                                        intentdistributor.putExtra("factoryName", "");
                                        intentdistributor.putExtra("factoryPersonName", "");
                                        intentdistributor.putExtra("factoryPersonTell", "");
                                        intentdistributor.putExtra("factoryAddress", "");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            PermissionUtils.checkMorePermissions(getActivity(), premission, new PermissionUtils.PermissionCheckCallBack() {
                                                @Override
                                                public void onHasPermission() {
                                                    startActivity(intentdistributor);
                                                }

                                                @Override
                                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                                    ImageUtils.showToAppSettingDialog(getActivity(), getResources().getString(R.string.location));
                                                }

                                                @Override
                                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                                    ImageUtils.showToAppSettingDialog(getActivity(), getResources().getString(R.string.location));
                                                }
                                            });
                                        } else {
                                            startActivity(intentdistributor);
                                        }

                                    } else {
                                        Intent intentSaleLocation = new Intent(mContext, WareMainActivity.class);
                                        startActivity(intentSaleLocation);
                                    }
                                    break;
                                case 25:
                                    //费用结算申请
                                    Intent intentAskFor = new Intent(getActivity(), AskForListActivity.class);
                                    // The roleType extra is "1" for login type 0 and "2" for any
                                    // other type.
                                    if (mLoginModel.getType() == 0) {
                                        intentAskFor.putExtra("roleType", "1");
                                    } else {
                                        intentAskFor.putExtra("roleType", "2");
                                    }
                                    startActivity(intentAskFor);
                                    break;
                                case 37:
                                    //金融租赁
                                    Intent intentMyRepair2 = new Intent(getActivity(), FinancialLeasingActivity.class);
                                    startActivity(intentMyRepair2);
                                    break;
                                case 43:
                                    //费用报销
                                    startActivity(new Intent(getActivity(), LogCostActivity.class));
                                    break;
                                case 44:
                                    //承运商相关费率
                                    startActivity(new Intent(getActivity(), BidRateActivity.class));
                                    break;
                                case 14:
                                    //派工单记录审批
                                    if (mLoginModel.getRoleType().equals("7")) {
                                        startActivity(new Intent(getActivity(), DispatchOrderListActivity.class));
                                    } else {
                                        startActivity(new Intent(getActivity(), DiapatchManagementActivity.class));
                                    }
                                    break;
                                case 15:
                                    //已完成维修单据
                                    Intent intentChangCompletedDispatch = new Intent(getActivity(), CompletedDispatchOrderActivity.class);
                                    startActivity(intentChangCompletedDispatch);
                                    break;

                                case 20:
                                    //寄修三包
                                    Intent intentsheJingRen = new Intent(getActivity(), SelectPackersActivity.class);
                                    // packerType 2 is passed to the packer selection screen.
                                    intentsheJingRen.putExtra("packerType",2);
                                    startActivity(intentsheJingRen);
                                    break;
                                case 21:
                                    //查看个人位置
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                        PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                                            @Override
                                            public void onHasPermission() {
                                                startActivity(new Intent(getActivity(), PackersPersonLocationActivity.class));
                                            }

                                            @Override
                                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                                ImageUtils.showToAppSettingDialog(getActivity(), getResources().getString(R.string.location));
                                            }

                                            @Override
                                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                                ImageUtils.showToAppSettingDialog(getActivity(), getResources().getString(R.string.location));
                                            }
                                        });
                                    } else {
                                        startActivity(new Intent(getActivity(), PackersPersonLocationActivity.class));
                                    }

                                    break;

                                case 27:
                                    //机手管理
                                    if (machineListModel != null && machineListModel.getBody().getResult() != null && machineListModel.getBody().getResult().size() > 0) {
                                        List<MachineListModel.BodyBean.ResultBean> allMachineList = machineListModel.getBody().getResult();
                                        List<MachineListModel.BodyBean.ResultBean> machinerList = new ArrayList<>();
                                        for (MachineListModel.BodyBean.ResultBean machine : allMachineList) {
                                            if (machine.getType() == 1) {//只需要取类型为机主的机器
                                                machinerList.add(machine);
                                            }
                                        }
                                        if (machinerList == null || machinerList.size() <= 0) {
                                            //没有机主
                                            ToastUtils.showLongToast(getActivity(), "您不是机主，无法管理机手！");
                                        } else {
                                            Intent intentMachinist = new Intent(getActivity(), AddMachinistActivity.class);
                                            intentMachinist.putExtra("machinerList", (Serializable) machinerList);
                                            startActivity(intentMachinist);
                                        }
                                    } else {
                                        //无车辆
                                        ToastUtils.showLongToast(getActivity(), "您不是机主，无法管理机手！");
                                    }

                                    break;
                                case 26:
                                    //报警列表
                                    Intent intentAlarm = new Intent(getActivity(), AlarmListActivity.class);
                                    startActivity(intentAlarm);
                                    break;
                            }
                        }
                    });
                    // Scans the new item list for the five badge items, remembers where each one
                    // sits and requests its count, so each count result can update the right grid
                    // cell.
                    for (int i = 0; i < mLoginRolePerModels.size(); i++) {
                        if (mLoginRolePerModels.get(i).getMenuId() == 14) {
                            disPostion = i;
                            //派工单记录审批件数
                            if (mLoginModel.getRoleType().equals("7")) {
                                if (mLoginModel.getReportType() == 1) {
                                    doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=1&pageNum=1&pageSize=1", null);
                                } else {
                                    doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=2&pageNum=1&pageSize=1", null);
                                }

                            } else {
                                if (mLoginModel.getReportType() == 1) {
                                    doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?type=1" + "&token=" + mLoginModel.getToken() + "&pageNum=1&pageSize=1", null);
                                } else {
                                    doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?type=2" + "&token=" + mLoginModel.getToken() + "&pageNum=1&pageSize=1", null);
                                }
                            }
                        } else if (mLoginRolePerModels.get(i).getMenuId() == 35) {
                            saleOrderPostion = i;
                            // The order and plan counts are requested only for login type 1.
                            if (mLoginModel.getType() == 1) {
                                doHttpRequestThreeServices("config/selectWaitFirstTrialOrder.do?userId=" + mLoginModel.getUid(), null);
                            }
                        } else if (mLoginRolePerModels.get(i).getMenuId() == 36) {
                            salePlanPostion = i;
                            if (mLoginModel.getType() == 1) {
                                doHttpRequestThreeServices("config/selectWaitFirstTrialPlan.do?userId=" + mLoginModel.getUid(), null);
                            }
                        } else if (mLoginRolePerModels.get(i).getMenuId() == 41) {
                            lodistPostion = i;
                            // Requests logistics records with status 1 and empty date bounds, ten
                            // per page.
                            doHttpRequestThreeServices("logistics/queryLogistics.do?status=1" + "&deliveryStartTime=&deliveryEndTime=" + "&pageNum=1&pageSize=10", null);
                        } else if (mLoginRolePerModels.get(i).getMenuId() == 19) {//三包单
                            zhandianPostion = i;
                            doHttpRequestThreeServices("repair/countServiceRepairs.do?userId=" + mLoginModel.getUid(), null);
                        }
                    }
                    break;
                // Hides the grid and shows the no-data layout, from which the refresh view can
                // retry.
                case GET_Role_YEWU_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mMyRecyclerView.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                // Clears the remote URLs and appends the local fallback drawable to image, so
                // showBanner, finding images empty, shows the drawable list.
                case GET_BANNER_ERROR:
                    images.clear();
                    image.add(R.drawable.nongji1);
                    showBanner(image, images);
                    break;
                case GET_BANNER_SUCCESS:
                    // With pictures present, both lists are cleared and images gets every picture
                    // path; with none, only the single fallback drawable remains in image.
                    if (mBannerPicModel.getBody().getResultList().size() > 0) {
                        image.clear();
                        images.clear();
                        for (int i = 0; i < mBannerPicModel.getBody().getResultList().size(); i++) {
                            images.add(mBannerPicModel.getBody().getResultList().get(i).getPicturePath());
                        }
                    } else {
                        images.clear();
                        image.clear();
                        image.add(R.drawable.nongji1);
                    }


                    showBanner(image, images);
                    break;
                case GET_DAICHUSHEN_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // TextUtils.equals returns false for a null count, so the badge shows only
                    // when the count string is exactly "1"; any other value, null included, clears
                    // it.
                    if (TextUtils.equals(mDaishenHeMoel.getBody().getResult().getCount(), "1")) {
                        //有全新待审批三包单提醒
                        mLoginRolePerModels.get(zhandianPostion).setIsShow(1);
                        if (mRolePerItemAdapter != null) {
                            mRolePerItemAdapter.notifyDataSetChanged();
                        }

                    } else {
                        mLoginRolePerModels.get(zhandianPostion).setIsShow(0);
                        if (mRolePerItemAdapter != null) {
                            mRolePerItemAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Like the dispatch counts, a successful logistics response turns the badge on
                // without reading the body, and a failure turns it off.
                case GET_LOGISTICS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(lodistPostion).setIsShow(1);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_LOGISTICS_ERROR:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(lodistPostion).setIsShow(0);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
                // Badge on the menu 35 item follows the success or failure of the pending order
                // request.
                case GET_SALE_ORDER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(saleOrderPostion).setIsShow(1);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_SALE_ORDER_ERROR:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(saleOrderPostion).setIsShow(0);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
                // Badge on the menu 36 item follows the success or failure of the pending plan
                // request.
                case GET_SALE_PLAN_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(salePlanPostion).setIsShow(1);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_SALE_PLAN_ERROR:
                    mDialogUtils.dialogDismiss();
                    mLoginRolePerModels.get(salePlanPostion).setIsShow(0);
                    if (mRolePerItemAdapter != null) {
                        mRolePerItemAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Order matters here: views are bound and the lists that callbacks write into are created
     * before any request is sent, c is set before getNongli reads it, and mLoginModel is loaded
     * before it is used to build URLs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_user_fragment, container, false);
        ButterKnife.bind(this, view);

        // The first stored LoginModel row is dereferenced below without a null check, so a login
        // row must exist before this fragment is shown.
        mLoginModel = LitePal.findFirst(LoginModel.class);
        image = new ArrayList<>();
        mLoginRolePerModels = new ArrayList<>();
        mNextArrBeans = new ArrayList<>();
        // Adds a vertical divider of the y20 dimension in white between grid rows.
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, DividerItemDecoration.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y20), getResources().getColor(R.color.bgColor_white)));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.setFocusable(false);
        // Every role asks for the children of parent menu 3; role type "7" also sends its login
        // type.
        if (mLoginModel.getRoleType().equals("7")) {
            doHttpRequestThreeServices("menu/querySingleRoleAppMenu.do?roleId=" + mLoginModel.getRoleType() + "&parentId=3" + "&type=" + mLoginModel.getType(), null);

        } else {
            doHttpRequestThreeServices("menu/querySingleRoleAppMenu.do?roleId=" + mLoginModel.getRoleType() + "&parentId=3", null);

        }
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initViewByRole(mLoginModel.getRoleType());
        getLocation();


        c = Calendar.getInstance();

        getNongli();

        // The add-machine link is always hidden on this screen.
        mAddMachine.setVisibility(View.GONE);
        images = new ArrayList<>();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * The layout is inflated directly in onCreateView from main_user_fragment rather than through
     * this value.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    /**
     * Role type "8" swaps the picture banner for the user layout and loads the machine carousel;
     * all other roles load banner pictures instead, so they never request machines here.
     */
    private void initViewByRole(String roleRype) {
        if (roleRype.equals("8")) {
            mMybanner.setVisibility(View.GONE);
            user_layout.setVisibility(View.VISIBLE);
            doHttpRequestThreeServices("userMachine/getMachineList.do?token=" + mLoginModel.getToken(), null);

        } else {
            getBanner();
        }
    }

    /**
     * Sends requests to a second service. Only the notice image response is parsed; a response for
     * the car info path is received and not used. Any failure hides the carousel and shows the
     * error as a toast.
     */
    @Override
    protected void doHttpRequestLockcar(final String url, FormBody body) {
        OkHttpUtils.doAsyn(getActivity(), "http://203.0.113.10:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(final String result) {
                LogUtils.d(result);
                // The url parameter is final so the callback can match on the exact request that
                // produced this response.
                if (url.contains("Notice/getNoticeImgList?")) {
                    mMessageImageListModel = JsonUtils.messageImageListFromJson(result);
                    handler.sendEmptyMessage(MESSAGE_OK);
                } else if (url.contains("machinery/getCarInfo?")) {

                }
            }

            @Override
            public void onError(String errStr) {
                UserMainFragment.this.errStr = errStr;
                handler.sendEmptyMessage(GET_USER_MACHINES_REEOR);
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token it shows the message, closes every activity and hands over
                // to the token-out handling.
                onUiThreadToast(tokenError);
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    /**
     * Sends a request to the main service and routes each response by URL substring; the first
     * matching branch wins, and a URL that matches none is ignored.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The loading dialog is shown only for machine info requests; the handler cases dismiss it
        // regardless of which request they belong to.
        if (url.contains("machineFlow/getMachineInfo.do?")) {
            mDialogUtils.dialogShow();
        }
        OkHttpUtils.doAsyn(getActivity(), "http://app.agri.example:3589/agri_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(final String result) {
                if (url.contains("account/getUserInfo.do?")) {
                    mUserInformationModel = gson.fromJson(result, UserInformationModel.class);
                    handler.sendEmptyMessage(GET_SUCCESS);
                } else if (url.contains("dispatch/queryDispatchOfRepairMan.do?")) {
                    handler.sendEmptyMessage(GET_NOTGETDISPATCH_SUCCESS);
                } else if (url.contains("/dispatch/selectById.do?")) {
                    handler.sendEmptyMessage(GET_DISPATCH_DETAIL);
                } else if (url.contains("dispatch/selectAllDispatchs.do?")) {
                    handler.sendEmptyMessage(GET_DISTRIBUTOR_NOTGETDISPATCH_SUCCESS);
                } else if (url.contains("dispatch/updateRepairMan.do?")) {

                    handler.sendEmptyMessage(TRANFER_ORDER_SUCCESS);
                } else if (url.contains("repair/countServiceRepairs.do?")) {
                    mDaishenHeMoel = gson.fromJson(result, DaishenHeMoel.class);
                    handler.sendEmptyMessage(GET_DAICHUSHEN_SUCCESS);
                } else if (url.contains("logistics/queryLogistics.do?")) {

                    handler.sendEmptyMessage(GET_LOGISTICS_SUCCESS);
                } else if (url.contains("userMachine/getMachineList.do?")) {
                    // Keeps both the raw JSON and the parsed model, and reports success only when
                    // the result list is non-null and non-empty.
                    machineListJson = result;
                    machineListModel = gson.fromJson(result, MachineListModel.class);
                    if (machineListModel.getBody().getResult() != null && machineListModel.getBody().getResult().size() > 0) {
                        handler.sendEmptyMessage(GET_USER_MACHINES_OK);
                    } else {
                        handler.sendEmptyMessage(GET_USER_MACHINES_REEOR);
                    }

                } else if (url.contains("picture/selectAllPictures.do?")) {
                    mBannerPicModel = gson.fromJson(result, BannerPicModel.class);
                    handler.sendEmptyMessage(GET_BANNER_SUCCESS);
                } else if (url.contains("config/selectWaitFirstTrialOrder.do?")) {
                    handler.sendEmptyMessage(GET_SALE_ORDER_SUCCESS);
                } else if (url.contains("config/selectWaitFirstTrialPlan.do?")) {
                    handler.sendEmptyMessage(GET_SALE_PLAN_SUCCESS);
                } else if (url.contains("menu/querySingleRoleAppMenu.do?")) {
                    // Both lists are cleared before parsing, so an initial load or a refresh
                    // replaces the menu instead of appending to it.
                    mNextArrBeans.clear();
                    mLoginRolePerModels.clear();
                    mPerssionModel = gson.fromJson(result, PerssionModel.class);
                    mNextArrBeans.addAll(mPerssionModel.getBody().getResult());
                    // An empty group list is treated like a failure and shows the no-data layout.
                    if (mPerssionModel.getBody().getResult().size() > 0) {
                        handler.sendEmptyMessage(GET_Role_YEWU_SUCCESS);
                    } else {
                        handler.sendEmptyMessage(GET_Role_YEWU_ERROR);
                    }
                }
            }

            // Maps each failed endpoint to its failure code; both dispatch queries share
            // GET_MACHINE_INFO_ERROR, and any other endpoint, such as the service repair count,
            // only shows a toast.
            @Override
            public void onError(String errStr) {
                if (url.contains("userMachine/getMachineList.do?")) {
                    handler.sendEmptyMessage(GET_USER_MACHINES_REEOR);
                } else if (url.contains("dispatch/selectAllDispatchs.do?")) {
                    handler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                } else if (url.contains("dispatch/queryDispatchOfRepairMan.do?")) {
                    handler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                } else if (url.contains("account/getUserInfo.do?")) {
                    handler.sendEmptyMessage(GET_ERROR);
                } else if (url.contains("picture/selectAllPictures.do?")) {
                    handler.sendEmptyMessage(GET_BANNER_ERROR);
                } else if (url.contains("config/selectWaitFirstTrialOrder.do?")) {
                    handler.sendEmptyMessage(GET_SALE_ORDER_ERROR);
                } else if (url.contains("logistics/queryLogistics.do?")) {
                    handler.sendEmptyMessage(GET_LOGISTICS_ERROR);
                } else if (url.contains("config/selectWaitFirstTrialPlan.do?")) {
                    handler.sendEmptyMessage(GET_SALE_PLAN_ERROR);
                } else if (url.contains("menu/querySingleRoleAppMenu.do?")) {

                    handler.sendEmptyMessage(GET_Role_YEWU_ERROR);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            // Closes every activity and hands over to the token-out handling; unlike
            // doHttpRequestLockcar, it shows no toast of its own first.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });

    }


    /**
     * RefreshMachineEventModel events are received on the main thread and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMachineEventModel event) {
    }


    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client so it stops delivering fixes to a destroyed
        // fragment, then clears the reference.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    //经销商调度车辆 农机订单列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(TranforSuccessModel event) {
        // Always queries repairman dispatches with type 1 and page size 2, whatever the role; the
        // result only toggles the badge at disPostion.
        doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=1&pageNum=1&pageSize=2", null);
    }

    //经销商调度车辆 农机订单列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisbuttDistMainThread(DistributorDisModel event) {
        // Queries all dispatches with type 1; the result toggles the same badge at disPostion.
        doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?type=1" + "&token=" + mLoginModel.getToken() + "&pageNum=1&pageSize=2", null);
    }

    //经销商调度车辆 农机订单列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(MessageJpushEvent event) {
        // Same request as for TranforSuccessModel, triggered by a pushed message.
        doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=1&pageNum=1&pageSize=2", null);
    }

    //刷新待审核三包单数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDaiMainThread(ReviewRefreshModel event) {
        // Recounts pending service repairs so the badge on menu 19 matches the new state.
        doHttpRequestThreeServices("repair/countServiceRepairs.do?userId=" + mLoginModel.getUid(), null);
    }

    //经销商调度车辆 农机订单列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(UpdateStatModel event) {
        // Same repairman dispatch query as the other refresh events but with type 0.
        doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=0&pageNum=1&pageSize=2", null);
    }

    @Override
    protected void unregisterEvent() {
        // Guarded because unregistering a subscriber that is not registered has no effect here
        // besides an EventBus log entry.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Every resume, first or later, reloads the profile; the flag is ignored, and success
        // stores the provinces into the login row.
        doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
    }

    //更新关注信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttentionMainThread(UpdateUserAttentionInformation event) {
        // Reloads the stored login row so later requests use the updated values.
        mLoginModel = LitePal.findFirst(LoginModel.class);
    }


    /**
     * The weather area opens RegisterChooseRoleActivity; refresh repeats the menu request with the
     * same role rule used in onCreateView.
     */
    @OnClick({R.id.refresh, R.id.weather_rela_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weather_rela_view:
                Intent intent = new Intent(getActivity(), RegisterChooseRoleActivity.class);
                startActivity(intent);
                break;
            case R.id.refresh:
                if (mLoginModel.getRoleType().equals("7")) {
                    doHttpRequestThreeServices("menu/querySingleRoleAppMenu.do?roleId=" + mLoginModel.getRoleType() + "&parentId=3" + "&type=" + mLoginModel.getType(), null);

                } else {
                    doHttpRequestThreeServices("menu/querySingleRoleAppMenu.do?roleId=" + mLoginModel.getRoleType() + "&parentId=3", null);

                }
                break;

        }
    }


    /**
     * Calendar.MONTH is zero-based, so March comes back as 2 and is passed to LunarCalender as 3;
     * the text joins the lunar year, the year character, then month and day.
     */
    private void getNongli() {

        int aMonth = c.get(Calendar.MONTH) + 1;
        int aYear = c.get(Calendar.YEAR);
        int day = c.get(Calendar.DAY_OF_MONTH);
        LunarCalender tcd = new LunarCalender(aYear, aMonth, day);
        String str = tcd.getChineseYear() + "年" + tcd.getChineseMonth() + tcd.getChineseDay();
        mLunarcalendarView.setText(str);
    }

    /**
     * Destroys any previous client before making a new one, then asks for a single high-accuracy
     * fix; only a fix with error code 0 writes its city, and other results leave the text
     * unchanged.
     */
    private void getLocation() {
        //初始化
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //获取定位结果
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        mLocation.setText(aMapLocation.getCity());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * The parameters shadow the fields of the same names. Remote URLs win when present, otherwise
     * the drawable list is shown; pictures turn every 2500 ms with centred circle indicators.
     */
    private void showBanner(List<Integer> image, List<String> images) {
        //设置banner样式
        mMybanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mMybanner.setImageLoader(new GlideImageLoader());
        //设置要显示的图片
        if (images.size() == 0) {
            mMybanner.setImages(image);
        } else {
            mMybanner.setImages(images);
        }

        //设置轮播时间 也就是每隔多长时间轮播一次
        mMybanner.isAutoPlay(true);
        mMybanner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        mMybanner.setIndicatorGravity(BannerConfig.CENTER);
        mMybanner.start();
    }

    /**
     * Requests all banner pictures with no parameters; the result goes to the banner cases in
     * handler.
     */
    private void getBanner() {
        doHttpRequestThreeServices("picture/selectAllPictures.do?", null);
    }

    /**
     * Banner image loader that skips loading once the host activity is destroyed;
     * Activity.isDestroyed needs API 17, which is why the method carries that annotation.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (getActivity().isDestroyed()) {
                LogUtils.d("以销毁");
            } else {
                Glide.with(context).load(path).apply(InitMachineStatusUtils.getOptions()).into(imageView);
            }
        }
    }


    /**
     * Carousel page holder: createView inflates addmachine_layout and stores its views in the
     * fragment fields, and UpdateUI fills them for one machine.
     */
    public class LocalImageHolderView implements Holder<MachineListModel.BodyBean.ResultBean> {

        @Override
        public View createView(Context context) {
            //创建你认为的控件,随意在这实例化控件
            View inflate = View.inflate(mContext, R.layout.addmachine_layout, null);

            machine_img_view = (CircleImageView) inflate.findViewById(R.id.machine_img_view);
            machine_type_view = (ImageView) inflate.findViewById(R.id.machine_type_view);
            machine_name_view = (TextView) inflate.findViewById(R.id.machine_name_view);
            machine_no_view = (TextView) inflate.findViewById(R.id.machine_no_view);
            machine_no_jia = (TextView) inflate.findViewById(R.id.machine_no_jia);
            machine_no_tiaoma = (TextView) inflate.findViewById(R.id.machine_no_tiaoma);
            return inflate;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void UpdateUI(Context context, final int position, MachineListModel.BodyBean.ResultBean data) {
            InitMachineImageUtils.initMachineView(machine_img_view, machineListModel.getBody().getResult().get(position).getLine_num());
            InitMachineImageUtils.machineSerires(machineListModel.getBody().getResult().get(position).getSeries_name(), machineListModel.getBody().getResult().get(position).getLine_name(), machine_name_view);//车系
            InitMachineImageUtils.machineModel(machine_no_view, machineListModel.getBody().getResult().get(position).getModel_name());//型号
            InitMachineImageUtils.machineCode(getActivity(), machine_no_jia, machineListModel.getBody().getResult().get(position).getFactory_num());//加密编码
            InitMachineImageUtils.machineTiaoma(machineListModel.getBody().getResult().get(position).getBar_code(), machine_no_tiaoma);//条形码
            if (machineListModel.getBody().getResult().get(position).getType() == 1) {
                machine_type_view.setBackground(getResources().getDrawable(R.drawable.iv_machiner));
            } else if (machineListModel.getBody().getResult().get(position).getType() == 2) {
                machine_type_view.setBackground(getResources().getDrawable(R.drawable.iv_machinist));
            }

        }
    }
}

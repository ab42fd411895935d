/*
 * Home screen fragment that shows one function area per login role, keeps an image carousel
 * running and sends taps to role-specific screens. On view creation it reads the stored login
 * record, picks the layout by role and, for the dispatch-handling roles, asks for the first
 * dispatch page to decide which "new dispatch" markers to show. Network callbacks store parsed
 * models in fields and post message codes to a Handler, which applies the resulting view changes.
 * A barcode scanned here, or one left in the "machine_number" preference, leads to a machine-info
 * lookup that opens the machine state management screen. EventBus events re-run the dispatch
 * queries so the markers follow later changes.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.zalnetro.cf.activity.addware.WareMainActivity;
import com.zalnetro.cf.activity.distributor.DiapatchManagementActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateManagementActivity;
import com.zalnetro.cf.activity.distributor.SelectPackersActivity;
import com.zalnetro.cf.activity.distributor.ShippingOrderActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderListActivity;
import com.zalnetro.cf.activity.packers.SelectRepairActivity;
import com.zalnetro.cf.activity.packers.StationActivity;
import com.zalnetro.cf.activity.packers.ThreePackerRepairctivity;
import com.zalnetro.cf.activity.saler.ReviewActivity;
import com.zalnetro.cf.activity.saler.SalerDistributorActivity;
import com.zalnetro.cf.eventmodel.DistributorDisModel;
import com.zalnetro.cf.eventmodel.MessageJpushEvent;
import com.zalnetro.cf.eventmodel.TranforSuccessModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.model.DisSiapatchModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.MessageImageListModel;
import com.zalnetro.cf.model.UserBindMachineListModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.zxing.CaptureActivity;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 首页的信息
 */
@SuppressLint("ValidFragment")
public class MainFragment extends BaseFragment {
    private static final int SALER_SCAN = 1;
    private static final int DISTRIBUTOR_SCAN = 0;
    /**
     * Constants from MESSAGE_OK down are Handler message codes posted by the network callbacks;
     * MESSAGE_OK shares the value 1 with SALER_SCAN, which is harmless because only msg.what is
     * compared against these codes.
     */
    private static final int MESSAGE_OK = 1;//图片
    /**
     * Request code for the scanner activity; onActivityResult also accepts this same value as a
     * result code, next to 1.
     */
    private static final int REQUSTCODE = 4;
    private static final int GET_USER_MACHINES_OK = 3;
    private static final int GET_NOTGETDISPATCH_SUCCESS = 5;
    private static final int GET_MACHINE_INFO_ERROR = 6;
    private static final int DISTRIBUTOR_GET_MACHINE_INFO_ERROR = 7;
    private static final int GET_DISPATCH_DETAIL = 8;
    private static final int GET_DISTRIBUTOR_NOTGETDISPATCH_SUCCESS = 9;
    private static final int TRANFER_ORDER_SUCCESS = 10;
    private static final int GET_USER_MACHINES_REEOR = -3;


    @BindView(R.id.distributor_layout)
    LinearLayout distributor_layout;
    @BindView(R.id.saler_layout)
    LinearLayout saler_layout;
    /**
     * Login record read from LitePal; its token is put into every dispatch query URL, so it must
     * be loaded before initViewByRole or any EventBus handler runs, and a stored row must exist.
     */
    private LoginModel mLoginModel;
    @BindView(R.id.mybanner)
    Banner banner;
    /**
     * Drawable ids for the carousel, filled in onCreateView before showBanner hands them to the
     * banner.
     */
    private List<Integer> image;
    @BindView(R.id.machine_state)
    TextView machine_state;
    @BindView(R.id.saler_distributor_view)
    TextView saler_distributor_view;
    private MessageImageListModel mMessageImageListModel;
    /**
     * Image URLs taken from the notice image list when MESSAGE_OK is handled; each such message
     * appends again without clearing.
     */
    private List<String> images;
    private String declearNum;
    @BindView(R.id.threepackers_layout)
    LinearLayout threepackers_layout;
    @BindView(R.id.threepackers_view)
    TextView threepackersView;
    @BindView(R.id.dismissorder_view)
    TextView mDismissorderView;
    @BindView(R.id.service_station_layout)
    LinearLayout service_station_layout;
    /**
     * Set by the getMachineInfo callback just before it posts DISTRIBUTOR_GET_MACHINE_INFO_ERROR,
     * so the handler can read the barcode from it.
     */
    private DisMachineInfoModel mDisMachineInfoModel;
    /**
     * Private preference file "machine_number"; onResume reads a pending barcode from it and then
     * empties the file.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    @BindView(R.id.service_station_missorder_view)
    TextView mServiceStationMissorderView;
    @BindView(R.id.missorder_view)
    TextView mMissorderView;
    @BindView(R.id.threepackmanmanagement_view)
    TextView mThreepackmanmanagementView;
    @BindView(R.id.threepackers_mange_view)
    RelativeLayout mThreepackersMangeView;
    @BindView(R.id.threepackers_location_mange_view)
    RelativeLayout mThreepackersLocationMangeView;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.sale_threepack_manmanagement_view)
    TextView mSaleThreepackManmanagementView;
    private UserBindMachineListModel mUserBindMachineListModel;
    private DisSiapatchModel mDisSiapatchModel;
    /**
     * Role ids of the dispatches on the first result page; rebuilt in the selectAllDispatchs
     * callback and read by the handler to choose which marker to show.
     */
    private List<Integer> mIntegerList;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so codes
     * posted from the network callbacks are handled there rather than on the callback thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_OK://图片
                    // A null message list leaves images unchanged; otherwise every entry's image
                    // URL is appended in list order.
                    if (mMessageImageListModel.getMessageList() != null) {
                        for (int i = 0; i < mMessageImageListModel.getMessageList().size(); i++) {
                            images.add(mMessageImageListModel.getMessageList().get(i).getImgurl());
                        }
                    }
                    break;
                case GET_USER_MACHINES_OK:
                    if (mUserBindMachineListModel.getBody().getResult().getData().getTotal() != 0) {
                    }
                    break;
                case GET_NOTGETDISPATCH_SUCCESS:
                    // Shown whenever the repair-man dispatch query succeeds, whatever the response
                    // contains.
                    mMissorderView.setVisibility(View.VISIBLE);
                    break;
                case GET_MACHINE_INFO_ERROR:
                    // Any failed request except getMachineInfo lands here and hides all three
                    // dispatch markers.
                    mMissorderView.setVisibility(View.GONE);
                    mDismissorderView.setVisibility(View.GONE);
                    mServiceStationMissorderView.setVisibility(View.GONE);
                    break;
                case DISTRIBUTOR_GET_MACHINE_INFO_ERROR:
                    // Posted when getMachineInfo succeeds: it closes the progress dialog opened in
                    // doHttpRequestThreeServices and opens the management screen with the
                    // machine's barcode under the key "model".
                    mDialogUtils.dialogDismiss();
                    Intent intentManagement = new Intent(mContext, DistributorMachineStateManagementActivity.class);
                    intentManagement.putExtra("model", mDisMachineInfoModel.getBody().getResult().getBarCode());
                    startActivity(intentManagement);
                    break;
                case GET_DISPATCH_DETAIL:
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_DISTRIBUTOR_NOTGETDISPATCH_SUCCESS:
                    // Both markers are hidden first, then at most one is shown; 6 is tested before
                    // 9, so for role ids [9, 6] only mDismissorderView becomes visible, and for
                    // [3] both stay hidden.
                    mDismissorderView.setVisibility(View.GONE);
                    mServiceStationMissorderView.setVisibility(View.GONE);
                    if (mIntegerList.contains(6)){
                        mDismissorderView.setVisibility(View.VISIBLE);
                    }else if (mIntegerList.contains(9)){
                        mServiceStationMissorderView.setVisibility(View.VISIBLE);
                    }
                    break;
                case TRANFER_ORDER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressLint("CommitPrefEdits")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the lists, the banner and initViewByRole run, because those steps
        // use the bound fields.
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        ButterKnife.bind(this, view);
        image = new ArrayList<>();
        mIntegerList = new ArrayList<>();
        mLoginModel = LitePal.findFirst(LoginModel.class);
        image.add(R.drawable.banner_1);
        image.add(R.drawable.banner_2);
        image.add(R.drawable.banner_3);
        showBanner();
        images = new ArrayList<>();
        // The preferences and editor must exist before onResume, which follows this method and
        // uses both.
        sharedPreferences = getActivity().getSharedPreferences("machine_number", Context.MODE_PRIVATE);
        mLoginModel = LitePal.findFirst(LoginModel.class);
        editor = sharedPreferences.edit();
        initViewByRole(mLoginModel.getRoleType());
        // Subscribers below receive events from here until onDestroy unregisters them.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 根据角色显示对应的功能区，并查询派单
     */
    private void initViewByRole(String roleType) {
        LogUtils.d("initViewByRole roleType = " + roleType);
        // Role codes arrive as strings: "5", "3" and "4" show the sales area, "6" the distributor
        // area, "7" the repair area, "9" the service station area; any other value leaves every
        // area hidden and sends no request.
        switch (roleType) {
            case "5": {//普通用
                saler_layout.setVisibility(View.VISIBLE);
            }
            break;
            case "3": {//销售员
                saler_layout.setVisibility(View.VISIBLE);
            }
                break;
            case "4": {//销售经理
                saler_layout.setVisibility(View.VISIBLE);
                mSaleThreepackManmanagementView.setVisibility(View.VISIBLE);
            }
            break;
            case "6": {
                distributor_layout.setVisibility(View.VISIBLE);
                distributor_layout.bringToFront();
                // Only the first page of two dispatches is fetched, so the marker decision looks
                // at the role ids of at most two entries.
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?type=1&token=" + mLoginModel.getToken() + "&pageNum=1&pageSize=2", null);
            }
            break;
            case "7": {
                threepackers_layout.setVisibility(View.VISIBLE);
                // Login type 1 adds the two management rows and their three dividers; other types
                // keep the layout's default visibility.
                if (mLoginModel.getType()==1){
                    mThreepackersMangeView.setVisibility(View.VISIBLE);
                    mThreepackersLocationMangeView.setVisibility(View.VISIBLE);
                    mView1.setVisibility(View.VISIBLE);
                    mView2.setVisibility(View.VISIBLE);
                    mView3.setVisibility(View.VISIBLE);
                }
                // The reply only triggers GET_NOTGETDISPATCH_SUCCESS, which shows mMissorderView.
                doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=1&pageNum=1&pageSize=2", null);
            }
            break;
            case "9": {
                service_station_layout.setVisibility(View.VISIBLE);
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?token=" + mLoginModel.getToken() + "&type=1&pageNum=1&pageSize=2", null);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 绑定当前用户所持有的机器
     */
    @SuppressLint("SetTextI18n")
    private void initUserMachineView(UserBindMachineListModel userBindMachineListModel) {
        TextView nameView;
        TextView noView;
        TextView machine_code_view;
        CircleImageView machineView;
        List<UserBindMachineListModel.BodyBean.ResultBean.MachineInfoBean> modelList = userBindMachineListModel.getBody().getResult().getMachineInfo();
        LayoutInflater inflater = getLayoutInflater();

        for (int i = 0; i < modelList.size(); i++) {
            View view = inflater.inflate(R.layout.user_main_add_machine_layout, null);
            nameView = (TextView) view.findViewById(R.id.machine_name_view);
            noView = (TextView) view.findViewById(R.id.machine_no_view);
            machine_code_view = (TextView) view.findViewById(R.id.machine_code_view);
            machineView = (CircleImageView) view.findViewById(R.id.machine_img_view);
            UserBindMachineListModel.BodyBean.ResultBean.MachineInfoBean model = modelList.get(i);
            InitMachineImageUtils.initMachineView(machineView, "" + model.getLineNum());
            InitMachineImageUtils.machineSerires(model.getSeriesName(), model.getLineName(), nameView);
            InitMachineImageUtils.machineModel(noView, model.getModelName());
            InitMachineImageUtils.machineCode(getActivity(), machine_code_view, model.getFactoryNum());
        }

    }


    @OnClick(R.id.service_station_manman_view)
    public void serviceStationThreepackManmanagement() {
        // Opens the same screen with the same packerType extra as threepackmanmanagementView.
        Intent intent = new Intent(mContext, SelectPackersActivity.class);
        intent.putExtra("packerType", 2);
        startActivity(intent);
    }

    @OnClick(R.id.stationmanage_view)
    public void stationManageMent() {
        Intent intent = new Intent(mContext, StationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.threepackers_wareManmanagement_view)
    public void threePackerWareManageMent() {
        Intent intent = new Intent(mContext, WareMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.saler_wareManmanagement_view)
    public void saleManWareManageMent() {
        Intent intent = new Intent(mContext, WareMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.goods_manmanagement_view)
    public void FaYunDanManageMent() {
        Intent intent = new Intent(mContext, ShippingOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.sale_distrubut_manmanagement_view)
    public void saleThreepackManmanagement() {
        Intent intent = new Intent(mContext, ReviewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.threepackmanmanagement_view)
    public void threepackmanmanagementView() {
        Intent intent = new Intent(mContext, SelectPackersActivity.class);
        intent.putExtra("packerType", 2);
        startActivity(intent);
    }

    /**
     * 去往派单列表
     */
    @OnClick(R.id.missorder_view)
    public void toDispatchOrderListActivity() {
        startActivity(new Intent(getActivity(), DispatchOrderListActivity.class));
    }

    @OnClick(R.id.service_station_assign_repair_view)
    public void toThreePackerRepairActivity() {
        Intent intent = new Intent(getActivity(), SelectRepairActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.service_station_location_repair_view)
    public void toServiceLocationRepairActivity() {
        Intent intent = new Intent(getActivity(), SelectRepairActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.distributor_repair_view)
    public void toDistorbuRepairActivity() {
        Intent intent = new Intent(getActivity(), ThreePackerRepairctivity.class);
        // The "type" extra 4 is the only value this fragment passes to ThreePackerRepairctivity.
        intent.putExtra("type",4);
        startActivity(intent);
    }

    @OnClick(R.id.dismissorder_view)
    public void toDisDispatchOrderListActivity() {
        startActivity(new Intent(getActivity(), DiapatchManagementActivity.class));
    }

    @OnClick(R.id.service_station_dismissorder_view)
    public void toSerViceDisDispatchOrderListActivity() {
        startActivity(new Intent(getActivity(), DiapatchManagementActivity.class));
    }

    private void showBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(image);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    public class GlideImageLoader extends ImageLoader {

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Activity.isDestroyed needs API 17, hence the annotation; once the host activity is
            // gone the load is skipped and only logged.
            if (!getActivity().isDestroyed()) {
                Glide.with(context).load(path).apply(InitMachineStatusUtils.getOptions()).into(imageView);
            } else {
                LogUtils.d("以销毁");
            }
        }
    }

    /**
     * 机器现在状态
     */
    @OnClick(R.id.machine_state_view)
    public void toMachineStateActivity() {
        startActivity(new Intent(mContext, DistributorMachineStateActivity.class));
    }


    /**
     * 机器管理
     */
    @OnClick(R.id.saler_machinemanagement_view)
    public void toMachineManagement() {
        // From Android 6.0 the camera permission is checked at runtime; on older versions it is
        // granted at install, so the scanner opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.checkPermission(getActivity(), "android.permission.CAMERA", new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    // The scanner's barcode comes back in onActivityResult under this request
                    // code.
                    startActivityForResult(intent, REQUSTCODE);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Both refusal paths show the same dialog pointing the user to the app
                    // settings.
                    ImageUtils.showToAppSettingDialog(getActivity(), getActivity().getResources().getString(R.string.camner));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(getActivity(), getActivity().getResources().getString(R.string.camner));
                }
            });

        } else {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, REQUSTCODE);
        }
    }


    /**
     * 去往我的经销商
     */
    @OnClick(R.id.saler_distributor_view)
    public void toMyDistributorActivity() {
        Intent intent = new Intent(mContext, SalerDistributorActivity.class);
        // The sales user's province is passed so the next screen can use it.
        intent.putExtra("province", mLoginModel.getProvince());
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the base class unchanged.
        if (requestCode == REQUSTCODE) {
            if (data != null) {
                if (data != null && (resultCode == 1 || resultCode == REQUSTCODE)) {
                    // The scanner returns the code in the "rawResult" extra.
                    String codeResult = data.getStringExtra("rawResult");
                    LogUtils.d("扫描成功，条码值: " + codeResult + ",长度 = " + codeResult.length());
                    // Only an all-digit code of exactly 18 characters starts a lookup; "12345" is
                    // numeric but 5 long, and any code with letters fails, and both show the same
                    // toast.
                    if (RegularExpressionUtils.isNumeric(codeResult)) {
                        if (codeResult.length() == 18) {
                            doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + codeResult, null);
                        } else if (codeResult.length() != 18) {
                            ToastUtils.showLongToast(getActivity(), "请扫描正确的条码");
                        }
                    } else {
                        ToastUtils.showLongToast(getActivity(), "请扫描正确的条码");
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

        OkHttpUtils.doAsyn(getActivity(), "http://203.0.113.10:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                LogUtils.d(result);
                // Branches are chosen by URL text; a notice image list is parsed into
                // mMessageImageListModel before MESSAGE_OK is posted, so the handler reads a
                // filled model.
                if (url.contains("Notice/getNoticeImgList?")) {
                    mMessageImageListModel = JsonUtils.messageImageListFromJson(result);
                    handler.sendEmptyMessage(MESSAGE_OK);
                } else if (url.contains("machinery/getCarInfo?")) {

                }

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // The error text is shown on the UI thread; GET_USER_MACHINES_REEOR has no case in
                // the handler, so it ends in the default branch.
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(GET_USER_MACHINES_REEOR);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, the open activities are removed before tokenOut handles the
                // error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // Only the machine-info lookup shows the progress dialog; the handler's
        // DISTRIBUTOR_GET_MACHINE_INFO_ERROR case closes it on success.
        if (url.contains("machineFlow/getMachineInfo.do?")) {
            mDialogUtils.dialogShow();
        }
        OkHttpUtils.doAsyn(getActivity(), "http://api.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // The first branch whose text the URL contains wins, so each request maps to
                // exactly one message code.
                if (url.contains("dispatch/queryDispatchOfRepairMan.do?")) {
                    handler.sendEmptyMessage(GET_NOTGETDISPATCH_SUCCESS);
                } else if (url.contains("/dispatch/selectById.do?")) {
                    handler.sendEmptyMessage(GET_DISPATCH_DETAIL);
                } else if (url.contains("dispatch/selectAllDispatchs.do?")) {
                    // The role id of each returned dispatch is copied into mIntegerList after
                    // clearing it, so the list reflects only this reply.
                    mDisSiapatchModel = gson.fromJson(result,DisSiapatchModel.class);
                    mIntegerList.clear();
                    for (int i = 0;i<mDisSiapatchModel.getBody().getResult().getData().size();i++){
                        mIntegerList.add(mDisSiapatchModel.getBody().getResult().getData().get(i).getRoleId());
                    }
                    handler.sendEmptyMessage(GET_DISTRIBUTOR_NOTGETDISPATCH_SUCCESS);
                } else if (url.contains("dispatch/updateRepairMan.do?")) {
                    handler.sendEmptyMessage(TRANFER_ORDER_SUCCESS);
                } else if (url.contains("machineFlow/getMachineInfo.do?")) {
                    mDisMachineInfoModel = gson.fromJson(result, DisMachineInfoModel.class);
                    // The model is stored before the message is posted, so the handler always sees
                    // this lookup's barcode.
                    handler.sendEmptyMessage(DISTRIBUTOR_GET_MACHINE_INFO_ERROR);
                } else if (url.contains("userMachine/queryUserAndMachineInfo.do?")) {
                    mUserBindMachineListModel = gson.fromJson(result, UserBindMachineListModel.class);
                    handler.sendEmptyMessage(GET_USER_MACHINES_OK);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed machine lookup only shows the error text; every other failed request
                // hides the dispatch markers through GET_MACHINE_INFO_ERROR.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    onUiThreadToast(errStr);
                } else {
                    handler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });

    }

    /**
     * Each subscriber runs on the main thread and re-sends a first-page dispatch query; this one
     * reacts to a successful transfer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(TranforSuccessModel event) {
        doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=1&pageNum=1&pageSize=2", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisbuttDistMainThread(DistributorDisModel event) {//经销商派单到服务站
        // Refreshes the distributor and service station markers after a dispatch is sent onward.
        doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?type=1&token=" + mLoginModel.getToken() + "&pageNum=1&pageSize=2", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(MessageJpushEvent event) {//指派后
        // Same repair-man query as the transfer event, sent after a push message arrives.
        doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=1&pageNum=1&pageSize=2", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(UpdateStatModel event) {//我的服务状态更新后
        // Unlike the other repair-man refreshes, this one asks with type=0.
        doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?token=" + mLoginModel.getToken() + "&type=0&pageNum=1&pageSize=2", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A barcode stored by another screen is looked up once here; an empty default means
        // nothing is pending.
        final String machine_number = sharedPreferences.getString("machine_number", "");
        if (!machine_number.equals("")) {
            doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + machine_number, null);
            // clear() removes every key in this preference file, not only machine_number, and
            // commit() writes the change synchronously so the barcode is not looked up again on
            // the next resume.
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
//开始轮播
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
//结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the events from reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

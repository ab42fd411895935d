/*
 * Shows one dispatch order to the signed-in user and moves it through its status steps. initView
 * loads the order by dispatchId, and each server callback becomes a message on the main-thread
 * handler. The GET_DISPATCHDETAIL_SUCCESS case of that handler fills the views, builds statusList
 * and timeList, and picks the action button label. The action button branches on the order status:
 * statuses 7, 8 and 9 take a single AMap location fix in getLocation and send status + 1 to the
 * server, after which the order is reloaded; other statuses open another screen. EventBus events
 * from other screens trigger the same reload, and location records from MylocationStringModel
 * events are uploaded and then deleted from the LitePal store once the server accepts them.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.user.likecar.MachineMapActivity;
import com.zalnetro.cf.adapter.DispatchProcessAdapter;
import com.zalnetro.cf.eventmodel.CloseDisSuccessModel;
import com.zalnetro.cf.eventmodel.DeletDisnumModel;
import com.zalnetro.cf.eventmodel.MylocationStringModel;
import com.zalnetro.cf.eventmodel.StopServiceModel;
import com.zalnetro.cf.eventmodel.TranforSuccessModel;
import com.zalnetro.cf.eventmodel.UpdataThreepackerModel;
import com.zalnetro.cf.eventmodel.UpdateNotpassModel;
import com.zalnetro.cf.model.DisnumModel;
import com.zalnetro.cf.model.DispatchOrderDetailModel;
import com.zalnetro.cf.model.MyLOcationModel;
import com.zalnetro.cf.service.LocationService;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.RepairProcessPopupWindow;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.TimeSelector;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SystemUtil;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 三包员接受到派单，进入到派工单详情界面
 */
public class DispatchOrderDetailActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.dispatch_num_view)
    TextView mDispatchNumView;
    @BindView(R.id.dispatch_status_view)
    RelativeLayout mDispatchStatusView;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.machinemap_view)
    RelativeLayout mMachinemapView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_location_view)
    TextView mMachineLocationView;
    @BindView(R.id.map_view)
    ImageView mMapView;
    @BindView(R.id.machine_info_layout)
    LinearLayout mMachineInfoLayout;
    @BindView(R.id.dial_view)
    ImageView mDialView;
    @BindView(R.id.person_view)
    RelativeLayout mPersonView;
    @BindView(R.id.three_packer_view)
    RelativeLayout mThreePackerView;
    @BindView(R.id.allprocess_view)
    RelativeLayout mAllprocessView;
    @BindView(R.id.unfold_view)
    RelativeLayout mUnfoldView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.description_title_view)
    TextView mDescriptionTitleView;
    @BindView(R.id.description_detail_view)
    RelativeLayout mDescriptionDetailView;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.desc_rl)
    RelativeLayout mDescRl;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.dispatch_head_view)
    CircleImageView mDispatchHeadView;
    @BindView(R.id.dispatch_name_view)
    TextView mDispatchNameView;
    @BindView(R.id.dispatch_tell_view)
    TextView mDispatchTellView;
    @BindView(R.id.dispatch_dial_view)
    ImageView mDispatchDialView;
    @BindView(R.id.repairperson_name_view)
    TextView mRepairpersonNameView;
    @BindView(R.id.repairperson_phone_view)
    TextView mRepairpersonPhoneView;
    @BindView(R.id.repairperson_information_view)
    TextView mRepairpersonInformationView;
    @BindView(R.id.receive_view)
    Button mReceiveView;
    @BindView(R.id.unfold)
    TextView mUnfold;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.dispatchProcess_view)
    ListView mDispatchProcessView;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.machine_tiaoma)
    TextView machine_tiaoma;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.write_time_detail)
    TextView mWriteTimeDetail;
    @BindView(R.id.head)
    TextView mHead;
    @BindView(R.id.write_time_ll)
    LinearLayout mWriteTimeLl;
    @BindView(R.id.repairtype)
    TextView repairtype;
    @BindView(R.id.submit_location)
    Button submit_location;
    /**
     * Values for Message.what on the handler below. Success codes are positive and failure codes
     * are negative. SELECT_ROUTE is not a handler message: it is the request code used with
     * startActivityForResult for the route screen and matched again in onActivityResult.
     */
    private final static int GET_DISPATCHDETAIL_SUCCESS = 1;
    private final static int GET_DISPATCHSTATUS_SUCCESS = 2;
    private final static int SUBMIT_COORDINATE_SUCCESS = 3;
    private final static int GET_DISPATCHSTATUS_ERROR = -2;
    //选择路线
    private final static int SELECT_ROUTE = 4;
    private final static int SUBMIT_LOCATION_SUCCESS = 5;
    private final static int SUBMIT_LOCATION_ERROR = -5;
    @BindView(R.id.describereason)
    EditText mDescribereason;
    /**
     * Read once from the launching intent in initIntentData, defaulting to 0 when the extra is
     * absent. It is used in every selectById reload, in the status update form and in the
     * sendLocation form.
     */
    private int dispatchId;
    private long terminalId;
    /**
     * Set to 1 only in onTranforSuccMainThread. onBackPressed posts TranforSuccessModel only while
     * this is not 1, which stops the post from repeating when the handler calls back into
     * onBackPressed.
     */
    private int type;
    /**
     * Cleared and rebuilt on each detail load: first from the statusArray entries, then extended
     * by addStatusList. The list is then handed to DispatchProcessAdapter and
     * RepairProcessPopupWindow together with timeList.
     */
    private List<Integer> statusList;
    private List<String> timeList;
    /**
     * Both start empty. They are overwritten from the route screen's result in onActivityResult,
     * and getLocation sends them only when the order status is 8.
     */
    private String remarks = "";
    private String confirmDistance = "";
    /**
     * Checked together through PermissionUtils before the status 7, 8 and 9 actions on API 23 and
     * above. Below that level those actions run without a runtime check.
     */
    private String[] perssm = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Written only by a successful fix in getLocation. getNowLocation uses local variables of the
     * same names, so it leaves these fields unchanged.
     */
    private double myLatitude;
    private double myLongitude;
    private DispatchOrderDetailModel mDispatchOrderDetailModel;
    /**
     * Stays 0 until a detail load finds a non-empty recordId and parses it as a long. It is sent
     * as the recordId field of the status update form.
     */
    private long trackId = 0;
    private int arrive;
    private String taskLocation = "";
    /**
     * Built on the first click of the expected time field and reused after that. Its time range is
     * therefore fixed at the time of that first click.
     */
    private TimeSelector mTimeSelector;


    /**
     * Created in initView and released in onDestroy. Each detail load that has a voice path resets
     * it and prepares it again.
     */
    private MediaPlayer mediaPlayer;

    /**
     * True while the description is collapsed, so the next click on unfold_view expands it. Each
     * click flips the value.
     */
    private boolean unfoid = true;
    /**
     * 初始化通知栏
     */
    @Override
    protected void initStatusBar() {
        // Tints the status bar with the base green colour and switches it to light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // JzvdStd orientations are static, so they apply to every player. While this screen is in
        // front, fullscreen playback is held in portrait.
        JzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground. It also puts
        // the fullscreen orientation back to sensor landscape so that players on other screens are
        // not left locked to portrait.
        JzvdStd.releaseAllVideos();
        JzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0. The selectById request is still sent with that 0.
            dispatchId = intent.getIntExtra("dispatchId", 0);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must run right after setContentView, because every @BindView field is
        // null until then. The lists must exist before the request below, because the handler
        // clears and fills them when the response arrives.
        setContentView(R.layout.activity_dispatch_detail);
        ButterKnife.bind(this);
        statusList = new ArrayList<>();
        timeList = new ArrayList<>();
        mTitleView.setText("派工单详情");
        mDescRl.setVisibility(View.GONE);
        // One player is reused for the order's voice note. When playback ends, the popup held
        // statically by InitMachineImageUtils is dismissed if it is showing.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null) {
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
                }
            }
        });
        //注册eventbus
        EventBus.getDefault().register(this);
        //网络请求
        doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId, null);
        // The description box only displays the order's description; it is not meant for typing.
        mDescribereason.setEnabled(false);
        // The process ListView sits inside mMyScrollView. While a finger is down, the scroll view
        // is told not to intercept, so the list can scroll. On ACTION_UP interception is allowed
        // again. Returning false lets the list handle the touch as usual.
        mDispatchProcessView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mMyScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mMyScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * url是服务器路径 formBody是网络请求的参数
     *
     * @param url
     * @param formBody
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Every request opens the progress dialog. It is closed by the handler case for the result
        // or by the location failure branch; the reload that follows a status update keeps it open
        // until the details arrive.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String s) {
                // Results are routed by a substring of the request path. The reload from
                // GET_DISPATCHSTATUS_SUCCESS adds a token parameter but still contains the
                // selectById path, so it is parsed the same way. Only the selectById result body
                // is parsed; for the other two calls only success is signalled.
                if (url.contains("/dispatch/selectById.do?")) {
                    mDispatchOrderDetailModel = gson.fromJson(s, DispatchOrderDetailModel.class);
                    handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                } else if (url.contains("dispatch/updateDispatchStatus.do?")) {
                    handler.sendEmptyMessage(GET_DISPATCHSTATUS_SUCCESS);
                } else if (url.contains("locationRecord/sendLocation.do?")) {
                    handler.sendEmptyMessage(SUBMIT_LOCATION_SUCCESS);
                }
            }

            @Override
            public void onError(String s) {
                // A failed sendLocation only re-enables submit_location through its handler case.
                // Any other failure shows the message, closes the dialog and turns the action
                // button back on, so the user can try again.
                if (url.contains("locationRecord/sendLocation.do?")) {
                    handler.sendEmptyMessage(SUBMIT_LOCATION_ERROR);
                } else {
                    onUiThreadToast(s);
                    handler.sendEmptyMessage(GET_DISPATCHSTATUS_ERROR);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mReceiveView.setEnabled(true);
                        }
                    });
                }

            }

            @Override
            public void onTokenOut(final String s) {
                // When the session has expired, every activity is closed before
                // RegularExpressionUtils handles the expired token with the message.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DispatchOrderDetailActivity.this, s);
            }
        });
    }

    /**
     * 坐标提交
     *
     * @param url
     * @param requestBody
     */
    private void doWriterRepair(String url, final RequestBody requestBody) {

        // Posts a request body, rather than a form, to the same base address. Only a successful
        // saveLocationRecord call triggers SUBMIT_COORDINATE_SUCCESS. A failure of that call does
        // nothing, so its stored MyLOcationModel rows remain. Failures of other paths show a
        // toast, and token expiry is ignored here.
        OkHttpUtils.doWriteRepaie(this, "http://app.example:3589/app_system/", url, requestBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String s) {
                if (url.contains("locationRecord/saveLocationRecord.do?")) {
                    handler.sendEmptyMessage(SUBMIT_COORDINATE_SUCCESS);
                }
            }

            @Override
            public void onError(String s) {
                if (url.contains("locationRecord/saveLocationRecord.do?")) {

                } else {
                    onUiThreadToast(s);
                }
            }

            @Override
            public void onTokenOut(String str) {

            }
        });
    }

    /**
     * 不派工
     *
     * @param updateNotpassModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(UpdateNotpassModel updateNotpassModel) {
        // Reloads the order after another screen reports a not-passed update, so the status and
        // the action button follow the server.
        doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranforSuccMainThread(TranforSuccessModel event) {
        // The flag must be set before onBackPressed runs, or that method would post
        // TranforSuccessModel again.
        type = 1;
        LogUtils.d("转单成功=hhhhhhhhhhhhh");
        onBackPressed();
    }


    /**
     * 记录当前位置成功并上传坐标
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationMainThread(MylocationStringModel event) {
        // The event string is sent unchanged as a UTF-8 JSON body. Its format is whatever the
        // event producer builds.
        String logs = event.getMyLocation();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), logs);
        doWriterRepair("locationRecord/saveLocationRecord.do?", requestBody);
        LogUtils.d("Location= " + event.getMyLocation() + "??????");

    }

    /**
     * 关闭工单成功刷新页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseMainThread(CloseDisSuccessModel event) {
        // Reloads the order once another screen reports that it has been closed.
        doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId, null);
    }

    /**
     * 接收到维修站主动的转单，接收成功或者拒绝成功之后刷新页面
     *
     * @param updataThreepackerModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrshMainThread(UpdataThreepackerModel updataThreepackerModel) {
        // This event is also posted by this screen's own GET_DISPATCHSTATUS_SUCCESS case, so a
        // status change here also leads to this extra reload.
        doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId, null);
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.unfold_view, R.id.dial_view, R.id.dispatch_dial_view, R.id.machinemap_view,
            R.id.allprocess_view, R.id.receive_view, R.id.write_time_detail, R.id.audio_rl, R.id.submit_location})
    public void onViewClicked(View view) {
        // The cases that read mDispatchOrderDetailModel check it for null first, because the
        // buttons can be pressed before the first detail response has arrived.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.unfold_view:
                // Expanding shows the description block and switches the label to the collapse
                // text with the open arrow. Collapsing reverses this. Both directions leave
                // mDispatchStatusView visible.
                if (mDispatchOrderDetailModel != null) {
                    if (unfoid) {
                        mUnfold.setText("收起");
                        mDescRl.setVisibility(View.VISIBLE);
                        Drawable drawable_un_open = getResources().getDrawable(R.drawable.btn_highlight_open);
                        drawable_un_open.setBounds(0, 0, drawable_un_open.getMinimumWidth(), drawable_un_open.getMinimumHeight());
                        mUnfold.setCompoundDrawables(null, null, drawable_un_open, null);
                        mDescriptionTitleView.setVisibility(View.VISIBLE);
                        mDescribereason.setVisibility(View.VISIBLE);
                        if (mDispatchOrderDetailModel.getBody().getResult().getReportType() != 1 &&
                                mDispatchOrderDetailModel.getBody().getResult().getReportType() != 2) {
                            if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 0 && mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() == 0) {

                            } else if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 0 && mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() != 0) {

                            }
                        }
                        mDispatchStatusView.setVisibility(View.VISIBLE);
                        unfoid = false;
                    } else {
                        Drawable drawable_un_yes = getResources().getDrawable(R.drawable.btn_highlight);
                        drawable_un_yes.setBounds(0, 0, drawable_un_yes.getMinimumWidth(), drawable_un_yes.getMinimumHeight());
                        mUnfold.setCompoundDrawables(null, null, drawable_un_yes, null);
                        mUnfold.setText("展开");
                        mDescRl.setVisibility(View.GONE);
                        mDescriptionTitleView.setVisibility(View.GONE);
                        mDescribereason.setVisibility(View.GONE);
                        mDispatchStatusView.setVisibility(View.VISIBLE);
                        unfoid = true;
                    }
                }
                break;
            case R.id.audio_rl:
                // The player is only prepared asynchronously by the detail handler when the order
                // has a voice path. A click while it is already playing does nothing, so playback
                // does not restart.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    InitMachineImageUtils.audioStart(DispatchOrderDetailActivity.this, mAudioLl);
                }
                break;
            case R.id.dial_view:
                if (mDispatchOrderDetailModel != null){
                    ListDealwith.diAl(mDispatchOrderDetailModel.getBody().getResult().getContactMobile(), this);
                }
                break;
            case R.id.dispatch_dial_view:
                // The call only goes ahead when a repair user mobile is present; the contact dial
                // above only checks that the order has loaded.
                if (mDispatchOrderDetailModel != null && !TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile())) {
                    ListDealwith.diAl(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile(), DispatchOrderDetailActivity.this);
                }
                break;
            case R.id.machinemap_view:
                if (mDispatchOrderDetailModel != null && mDispatchOrderDetailModel.getBody().getResult().getTaskAddress() != null
                        && !mDispatchOrderDetailModel.getBody().getResult().getTaskAddress().equals("")) {
                    // This checks fine location but does not request it. Without the permission
                    // the user only gets a toast, and the map screen is not opened.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showLongToast(mContext, "请打开位置权限");
                    } else {
                        Intent intent_map = new Intent(this, MachineMapActivity.class);
                        intent_map.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getTaskLocation());
                        intent_map.putExtra("taskAddress", mDispatchOrderDetailModel.getBody().getResult().getTaskAddress());
                        // The order id goes through a string into Integer.parseInt, so it must fit
                        // in an int.
                        intent_map.putExtra("dispatchId", Integer.parseInt(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                        intent_map.putExtra("carType", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                        intent_map.putExtra("startLocation", myLongitude + "," + myLatitude);// the user's own position as this screen keeps it ("0.0,0.0" before its first fix)
                        intent_map.putExtra("realTimePositioning", "");
                        startActivity(intent_map);
                    }
                }
                break;
            case R.id.allprocess_view:
                if (mDispatchOrderDetailModel != null) {
                    showRepairProcessPop();
                }
                break;
            case R.id.receive_view:
                // A status 8 order whose repair type is neither 2 nor 5 needs an expected arrival
                // time before anything else runs. For example, status 8 with repair type 1 and an
                // empty time field shows a toast and returns.
                if (mDispatchOrderDetailModel != null && mDispatchOrderDetailModel.getBody().getResult().getStatus() == 8 && mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 2 && mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 5) {
                    if (TextUtils.isEmpty(mWriteTimeDetail.getText().toString())) {
                        ToastUtils.showLongToast(this, "请输入预估到达时间");
                        return;
                    }
                }
                // Built before the status checks. The status 9 confirmation uses it to stop the
                // location service.
                Intent intent = new Intent(DispatchOrderDetailActivity.this, LocationService.class);
                if (mDispatchOrderDetailModel != null) {
                    // Status 7 needs no confirmation. Once the permissions are granted, the button
                    // is disabled and getLocation sends status 8 with the current position as
                    // orderLocation.
                    if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionUtils.checkMorePermissions(DispatchOrderDetailActivity.this, perssm, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    // The button stays disabled until the reload re-enables it, or
                                    // until the location failure or a request error re-enables it.
                                    // This blocks a second submission while one is in flight.
                                    mReceiveView.setEnabled(false);
                                    getLocation();
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchOrderDetailActivity.this, getResources().getString(R.string.location) + "," + getResources().getString(R.string.phone_state));
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchOrderDetailActivity.this, getResources().getString(R.string.location) + "," + getResources().getString(R.string.phone_state));
                                }
                            });
                        } else {
                            mReceiveView.setEnabled(false);
                            getLocation();
                        }
                    } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 8) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionUtils.checkMorePermissions(DispatchOrderDetailActivity.this, perssm, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    if (mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 2 && mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 5) {
                                        Intent intent_select_route = new Intent(DispatchOrderDetailActivity.this, PackerRouteMapActivity.class);
                                        intent_select_route.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getTaskLocation());
                                        intent_select_route.putExtra("taskAddress", mDispatchOrderDetailModel.getBody().getResult().getTaskAddress());
                                        intent_select_route.putExtra("type", "1");
                                        intent_select_route.putExtra("carType", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                                        startActivityForResult(intent_select_route, SELECT_ROUTE);
                                    } else {
                                        // For repair types 2 and 5 there is no route or expected
                                        // time. After confirmation, getLocation sends the fix as
                                        // startLocation.
                                        SureAlertDialog sureAlertDialog = new SureAlertDialog(DispatchOrderDetailActivity.this, mDispatchOrderDetailModel.getBody().getResult().getStatus());
                                        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                                            @Override
                                            public void onDialogCliok() {
                                                mReceiveView.setEnabled(false);
                                                // The location service is started only when the
                                                // signed-in user is the order's repair user. It gets
                                                // the order id as disnum.
                                                if (mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())) {
                                                    Intent intent = new Intent(DispatchOrderDetailActivity.this, LocationService.class);
                                                    intent.putExtra("disnum", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                                                    startService(intent);
                                                }
                                                getLocation();
                                            }

                                            @Override
                                            public void onDialogClicancle() {
                                                sureAlertDialog.dismiss();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchOrderDetailActivity.this, getResources().getString(R.string.location) + "," + getResources().getString(R.string.phone_state));
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchOrderDetailActivity.this, getResources().getString(R.string.location) + "," + getResources().getString(R.string.phone_state));
                                }
                            });
                        } else {
                            if (mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 2 && mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 5) {
                                Intent intent_select_route = new Intent(this, PackerRouteMapActivity.class);
                                intent_select_route.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getTaskLocation());
                                intent_select_route.putExtra("taskAddress", mDispatchOrderDetailModel.getBody().getResult().getTaskAddress());
                                intent_select_route.putExtra("type", "1");
                                intent_select_route.putExtra("carType", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                                startActivityForResult(intent_select_route, SELECT_ROUTE);
                            } else {
                                SureAlertDialog sureAlertDialog = new SureAlertDialog(this, mDispatchOrderDetailModel.getBody().getResult().getStatus());
                                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogCliok() {
                                        mReceiveView.setEnabled(false);
                                        if (mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())) {
                                            Intent intent = new Intent(DispatchOrderDetailActivity.this, LocationService.class);
                                            intent.putExtra("disnum", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                                            startService(intent);
                                        }
                                        getLocation();
                                    }

                                    @Override
                                    public void onDialogClicancle() {
                                        sureAlertDialog.dismiss();
                                    }
                                });
                            }
                        }
                    } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 9) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionUtils.checkMorePermissions(DispatchOrderDetailActivity.this, perssm, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    SureAlertDialog sureAlertDialog = new SureAlertDialog(DispatchOrderDetailActivity.this, mDispatchOrderDetailModel.getBody().getResult().getStatus());
                                    sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                                        @Override
                                        public void onDialogCliok() {
                                            mReceiveView.setEnabled(false);
                                            arrive = 1;
                                            // LitePal reads every stored DisnumModel row.
                                            // getLocation saves a new row for each successful fix.
                                            List<DisnumModel> disnumModelList = LitePal.findAll(DisnumModel.class);
                                            if (disnumModelList.size() > 1) {
                                                EventBus.getDefault().post(new DeletDisnumModel(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                                                getLocation();
                                            } else {
                                                EventBus.getDefault().post(new StopServiceModel("stop"));
                                                stopService(intent);
                                                getLocation();
                                            }

                                        }

                                        @Override
                                        public void onDialogClicancle() {
                                            sureAlertDialog.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchOrderDetailActivity.this, getResources().getString(R.string.location) + "," + getResources().getString(R.string.phone_state));
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchOrderDetailActivity.this, getResources().getString(R.string.location) + "," + getResources().getString(R.string.phone_state));
                                }
                            });
                        } else {
                            SureAlertDialog sureAlertDialog = new SureAlertDialog(this, mDispatchOrderDetailModel.getBody().getResult().getStatus());
                            sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogCliok() {
                                    mReceiveView.setEnabled(false);
                                    arrive = 1;
                                    List<DisnumModel> disnumModelList = LitePal.findAll(DisnumModel.class);
                                    if (disnumModelList.size() > 1) {
                                        EventBus.getDefault().post(new DeletDisnumModel(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                                        getLocation();
                                    } else {
                                        EventBus.getDefault().post(new StopServiceModel("stop"));
                                        stopService(intent);
                                        getLocation();
                                    }

                                }

                                @Override
                                public void onDialogClicancle() {
                                    sureAlertDialog.dismiss();
                                }
                            });
                        }
                    } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 16 || mDispatchOrderDetailModel.getBody().getResult().getStatus() == 32) {
                        Intent intent_notpass = new Intent(this, AuditNotPassedActivity.class);
                        intent_notpass.putExtra("mDispatchOrderDetailModel", mDispatchOrderDetailModel);
                        intent_notpass.putExtra("repairId", mDispatchOrderDetailModel.getBody().getResult().getRepairId());
                        startActivity(intent_notpass);
                    } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 14 || mDispatchOrderDetailModel.getBody().getResult().getStatus() == 31 || mDispatchOrderDetailModel.getBody().getResult().getStatus() == 15) {
                        Intent intent_repair = new Intent(this, RepairOrderDetailActivity.class);
                        intent_repair.putExtra("repairId", mDispatchOrderDetailModel.getBody().getResult().getRepairId());
                        intent_repair.putExtra("dispatchId", Integer.parseInt(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                        startActivity(intent_repair);
                    } else {
                        // Every other status opens the write order screen with the model and its
                        // repair type.
                        Intent intent_write = new Intent(DispatchOrderDetailActivity.this, WriteOrderActivity.class);
                        intent_write.putExtra("mDispatchOrderDetailModel", mDispatchOrderDetailModel);
                        intent_write.putExtra("repairType", mDispatchOrderDetailModel.getBody().getResult().getRepairType());
                        startActivity(intent_write);
                    }
                } else {
                    LogUtils.d("mDispatchOrderDetailModel=无数据");
                }
                break;
            case R.id.write_time_detail:
                //获取当前系统时间
                Calendar calendar = Calendar.getInstance();
                // nowTime is assembled without zero padding. For example, hour 9 and minute 7 give
                // "9:7", not "09:07". It is the start of the selector range, and the end comes
                // from TimeUtils.getDateStr(nowTime, 2).
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                final String nowTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                // The selector and its range are created only once, so later clicks reuse the
                // first click's nowTime. The chosen time is written into mWriteTimeDetail, which
                // the receive_view check and getLocation read.
                if (mTimeSelector == null) {
                    mTimeSelector = new TimeSelector(DispatchOrderDetailActivity.this, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mWriteTimeDetail.setText(time);
                        }
                    }, nowTime, TimeUtils.getDateStr(nowTime, 2));
                    mTimeSelector.setIsLoop(false);
                    mTimeSelector.setMode(TimeSelector.MODE.YMDHM);
                    mTimeSelector.show();
                } else {
                    mTimeSelector.show();
                }
                break;
            case R.id.submit_location:
                // Sends the current position for the order without changing its status.
                // submit_location is only visible at status 9.
                getNowLocation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. If data is null, remarks and confirmDistance keep their
        // earlier values, which start as empty strings.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_ROUTE:
                if (data != null) {
                    remarks = data.getStringExtra("remarks");
                    confirmDistance = data.getStringExtra("confirmDistance");
                }
                // The flow goes on only when the route screen returned a non-empty
                // confirmDistance. The confirmation then starts the location service for the
                // order's own repair user and calls getLocation, which sends status 9 with
                // startLocation, remarks, confirmDistance and the expected time.
                if (mDispatchOrderDetailModel != null && confirmDistance != null && !confirmDistance.equals("")) {
                    SureAlertDialog sureAlertDialog = new SureAlertDialog(DispatchOrderDetailActivity.this, mDispatchOrderDetailModel.getBody().getResult().getStatus());
                    sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogCliok() {
                            mReceiveView.setEnabled(false);
                            if (mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())) {
                                Intent intent = new Intent(DispatchOrderDetailActivity.this, LocationService.class);
                                intent.putExtra("disnum", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                                startService(intent);
                            }
                            getLocation();
                        }

                        @Override
                        public void onDialogClicancle() {
                            sureAlertDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * 展示已完成流程
     */
    private void showRepairProcessPop() {
        // The popup gets the same statusList and timeList as the inline adapter, so it must be
        // opened only after a detail load has built them; onViewClicked checks for a loaded model
        // before calling this.
        RepairProcessPopupWindow repairProcessPopupWindow = new RepairProcessPopupWindow(this, mDispatchOrderDetailModel, mDispatchOrderDetailModel.getBody().getResult().getStatus(), statusList, timeList, mDispatchOrderDetailModel.getBody().getResult().getRepairType());
        repairProcessPopupWindow.showAtLocation(mDispatchNumView, Gravity.CENTER, 0, 0);
        //弹窗显示期间按钮不可点击
        mReceiveView.setClickable(false);
        // 弹窗显示时调暗窗口背景
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed and the action button ignores clicks while the popup is open. The
        // dismiss listener below puts back full opacity and clickability using the same
        // LayoutParams object.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // 设置弹出窗体消失监听
        repairProcessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                mReceiveView.setClickable(true);
            }
        });

    }

    /**
     * onbackpress回退事件
     */
    @Override
    public void onBackPressed() {
        // While type is not 1, this posts TranforSuccessModel. This activity is subscribed to that
        // event, so onTranforSuccMainThread can set type to 1 and come back here; on that second
        // pass nothing is posted.
        super.onBackPressed();
        if (type != 1) {
            EventBus.getDefault().post(new TranforSuccessModel());
        }
        finish();
    }

    /**
     * 当状态不是七的时候展示已完成流程
     */
    private void statusNotSeven() {
        // Collapses the description, shows the process list, and offers the manual location upload
        // only at status 9.
        mDescriptionTitleView.setVisibility(View.GONE);
        mDescribereason.setVisibility(View.GONE);
        mDescRl.setVisibility(View.GONE);
        mDispatchStatusView.setVisibility(View.VISIBLE);
        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 9) {
            submit_location.setVisibility(View.VISIBLE);
        } else {
            submit_location.setVisibility(View.GONE);
        }
        // The adapter gets the current status and repair type so it can render statusList and
        // timeList.
        DispatchProcessAdapter dispatchProcessAdapter = new DispatchProcessAdapter(DispatchOrderDetailActivity.this, mDispatchOrderDetailModel.getBody().getResult().getStatus(), statusList, timeList,mDispatchOrderDetailModel.getBody().getResult().getRepairType());
        mDispatchProcessView.setAdapter(dispatchProcessAdapter);
        mDispatchProcessView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows past the end of statusArray are ignored. Those are the steps appended by
                // addStatusList. Repair types 2 and 5 have no route screens. Adapter positions
                // match statusArray indexes only while no statusArray entry is empty, because
                // empty entries were skipped when statusList was built.
                if (position < mDispatchOrderDetailModel.getBody().getResult().getStatusArray().size() && mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 2 && mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 5) {
                    switch (mDispatchOrderDetailModel.getBody().getResult().getStatusArray().get(position).get(0).getStatus()) {
                        // A finished status 9 step opens the route screen in view mode (type "2")
                        // with the stored start, task location, distance and remarks.
                        case 9:
                            Intent intent_select_route = new Intent(mContext, PackerRouteMapActivity.class);
                            intent_select_route.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getTaskLocation());
                            intent_select_route.putExtra("taskAddress", mDispatchOrderDetailModel.getBody().getResult().getTaskAddress());
                            intent_select_route.putExtra("startLocation", mDispatchOrderDetailModel.getBody().getResult().getStartLocation());
                            intent_select_route.putExtra("confirmDistance", mDispatchOrderDetailModel.getBody().getResult().getConfirmDistance());
                            intent_select_route.putExtra("type", "2");
                            intent_select_route.putExtra("carType", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                            intent_select_route.putExtra("remarks", mDispatchOrderDetailModel.getBody().getResult().getRemarks());
                            mContext.startActivity(intent_select_route);
                            break;
                        // A finished status 10 step opens the arrival route screen. Its
                        // taskLocation extra is the order's end location.
                        case 10:
                            Intent intent_arrive_route = new Intent(mContext, PackerArriveRouteMapActivity.class);
                            intent_arrive_route.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getEndLocation());
                            intent_arrive_route.putExtra("startAddress", mDispatchOrderDetailModel.getBody().getResult().getStartAddress());
                            intent_arrive_route.putExtra("endAddress", mDispatchOrderDetailModel.getBody().getResult().getEndAddress());
                            intent_arrive_route.putExtra("startLocation", mDispatchOrderDetailModel.getBody().getResult().getStartLocation());
                            intent_arrive_route.putExtra("confirmDistance", mDispatchOrderDetailModel.getBody().getResult().getConfirmDistance());
                            intent_arrive_route.putExtra("remarks", mDispatchOrderDetailModel.getBody().getResult().getRemarks());
                            mContext.startActivity(intent_arrive_route);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering to a destroyed screen. The player and any
        // location client are released here.
        super.onDestroy();
        //注销eventbus
        EventBus.getDefault().unregister(this);
        //关闭mediaPlayer播放器
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (mLocationClient != null) {
            // 停止定位
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }

    /**
     * 获取当前位置的经纬度并更新派工单状态
     */
    private void getLocation() {
        // Any earlier client is stopped and destroyed first, so each call works with a single
        // one-shot high-accuracy client.
        releaseLocationClient();
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为 高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
        // The listener is set on the client after startLocation. It handles the one fix that the
        // once-location option produces.
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override

            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // An error code of 0 is a good fix. Any other code re-enables the button,
                    // closes the dialog and shows the code in a toast.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        myLatitude = aMapLocation.getLatitude();//获取纬度
                        myLongitude = aMapLocation.getLongitude();//获取经度
                        // Every good fix stores a DisnumModel row and a MyLOcationModel row for
                        // this order. The status 9 branch counts the DisnumModel rows, and
                        // SUBMIT_COORDINATE_SUCCESS deletes the MyLOcationModel rows by disNum.
                        DisnumModel mDisnumModel = new DisnumModel(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                        mDisnumModel.save();
                        MyLOcationModel myLOcationModel = new MyLOcationModel(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()), myLongitude, myLatitude);
                        myLOcationModel.save();
                        String recordId = "";
                        String orderLocation = "";
                        String startLocation = "";
                        String endLocation = "";
                        String expectTime = "";
                        String remark = "";
                        String confirmDistances = "";
                        // A null or empty phone state value is sent as an empty string.
                        String phoneImei = SystemUtil.getPhonestate(DispatchOrderDetailActivity.this);
                        if (phoneImei == null) {
                            phoneImei = "";
                        }
                        if (TextUtils.isEmpty(phoneImei)) {
                            phoneImei = "";
                        }
                        // Only one location field is filled, chosen by the current status, and
                        // always in "longitude,latitude" order. For example, status 8 with a fix
                        // of 30.2 N, 120.1 E sets startLocation to "120.1,30.2" and sends remarks,
                        // confirmDistance and the expected time; status 7 fills orderLocation and
                        // status 9 fills endLocation.
                        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7) {
                            orderLocation = myLongitude + "," + myLatitude;
                            startLocation = "";
                            endLocation = "";
                            expectTime = "";
                            remark = "";
                            confirmDistances = "";
                        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 8) {
                            orderLocation = "";
                            startLocation = myLongitude + "," + myLatitude;
                            endLocation = "";
                            remark = remarks;
                            confirmDistances = confirmDistance;
                            expectTime = mWriteTimeDetail.getText().toString();
                        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 9) {
                            orderLocation = "";
                            startLocation = "";
                            endLocation = myLongitude + "," + myLatitude;
                            expectTime = "";
                            remark = "";
                            confirmDistances = "";
                        }
                        // The status sent is always the current status plus one, so 7 becomes "8",
                        // 8 becomes "9" and 9 becomes "10". fileIds is sent empty, repairOpinion
                        // is sent as "0", and recordId carries trackId.
                        FormBody formBody = new FormBody.Builder()
                                .add("status", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getStatus() + 1))
                                .add("dispatchId", String.valueOf(dispatchId))
                                .add("fileIds", recordId)
                                .add("repairOpinion", "0")
                                .add("confirmDistance", confirmDistances)
                                .add("orderLocation", orderLocation)
                                .add("startLocation", startLocation)
                                .add("endLocation", endLocation)
                                .add("expectTime", expectTime)
                                .add("remarks", remark)
                                .add("phoneImei", phoneImei)
                                .add("recordId", String.valueOf(trackId))
                                .add("deviceName", SystemUtil.getSystemModel() + " " + SystemUtil.getSystemVersion() + " " + SystemUtil.getVision(DispatchOrderDetailActivity.this))
                                .build();
                        // On success the handler posts a refresh event and reloads the order. That
                        // reload re-enables the action button and relabels it for the new status.
                        doHttpRequestThreeServices("dispatch/updateDispatchStatus.do?", formBody);
                    } else {
                        mReceiveView.setEnabled(true);
                        mDialogUtils.dialogDismiss();
                        ToastUtils.showLongToast(DispatchOrderDetailActivity.this, "定位失败" + aMapLocation.getErrorCode());
                    }
                }
            }
        };

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    private void releaseLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 获取当前位置的经纬度并上传位置
     */
    private void getNowLocation() {
        // The same one-shot fix as getLocation, but nothing is saved locally and the order status
        // stays the same.
        releaseLocationClient();
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为 高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override

            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        double myLatitude = aMapLocation.getLatitude();//获取纬度
                        double myLongitude = aMapLocation.getLongitude();//获取经度
                        // Disabled until SUBMIT_LOCATION_SUCCESS or SUBMIT_LOCATION_ERROR turns it
                        // back on. A failed fix never disables it.
                        submit_location.setEnabled(false);
                        FormBody formBody = new FormBody.Builder()
                                .add("disId", String.valueOf(dispatchId))
                                .add("location", myLongitude + "," + myLatitude)
                                .build();
                        // The form sends disId and the position as "longitude,latitude".
                        doHttpRequestThreeServices("locationRecord/sendLocation.do?", formBody);
                    } else {
                        ToastUtils.showLongToast(DispatchOrderDetailActivity.this, "定位失败" + aMapLocation.getErrorCode());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * 根据地址构建地理编码查询
     */
    private void getAddressByLatlng(String taskLocation) {
        //获取到设置查询的请求
        GeocodeQuery geocodeQuery = new GeocodeQuery(taskLocation.trim(), "29");
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Only result code 1000 is handled. It takes the first address of a non-empty list; an empty
     * or missing list shows an address error toast.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
        //geocodeResult := 得到的地址对应经纬度
        //resultCode := 返回的状态码
        if (resultCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                double latitude = geocodeAddress.getLatLonPoint().getLatitude();
                double longtitude = geocodeAddress.getLatLonPoint().getLongitude();
                LogUtils.d("纬度latitude" + taskLocation);
            } else {
                // 显示错误信息
                ToastUtils.showLongToast(this, "地址填写有误");
            }
        }
    }


    /**
     * Created when the activity is constructed on the main thread, so the network callbacks can
     * post here from any thread and the cases still run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Fills every view from the latest model. Each reload repeats this step, so every
                // visibility and enabled state is set again from the server data.
                case GET_DISPATCHDETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mReceiveView.setVisibility(View.VISIBLE);
                    mUnfold.setVisibility(View.VISIBLE);
                    Drawable drawable_un_yes = getResources().getDrawable(R.drawable.btn_highlight);
                    drawable_un_yes.setBounds(0, 0, drawable_un_yes.getMinimumWidth(), drawable_un_yes.getMinimumHeight());
                    mUnfold.setCompoundDrawables(null, null, drawable_un_yes, null);
                    mUnfold.setText("展开");
                    mUnfoldView.setEnabled(true);
                    // recordId must be numeric when it is not empty, because Long.parseLong throws
                    // on anything else.
                    if (!mDispatchOrderDetailModel.getBody().getResult().getRecordId().equals("")) {
                        trackId = Long.parseLong(mDispatchOrderDetailModel.getBody().getResult().getRecordId());
                    }
                    // The expected time row is hidden at status 7. At status 8 it is editable for
                    // repair types other than 2 and 5. Above 8 for those types it is read-only and
                    // shows the stored time, or "无" when that time is empty. All other cases hide
                    // it.
                    if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7) {
                        mWriteTimeLl.setVisibility(View.GONE);
                    } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 8 &&
                            mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 2 &&
                            mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 5) {
                        mWriteTimeLl.setVisibility(View.VISIBLE);
                    } else {
                        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() > 8 && mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 2 && mDispatchOrderDetailModel.getBody().getResult().getRepairType() != 5) {
                            mWriteTimeLl.setVisibility(View.VISIBLE);
                            mWriteTimeDetail.setEnabled(false);
                            if (mDispatchOrderDetailModel.getBody().getResult().getExpectTime().equals("")) {
                                mWriteTimeDetail.setText("无");
                            } else {
                                mWriteTimeDetail.setText(mDispatchOrderDetailModel.getBody().getResult().getExpectTime());
                            }
                        } else {
                            mWriteTimeLl.setVisibility(View.GONE);
                        }
                    }
                    // A stored task location is kept in taskLocation. Without one, the address is
                    // used when present; with neither, the map entry is disabled and the location
                    // shows "无".
                    if (!mDispatchOrderDetailModel.getBody().getResult().getTaskLocation().equals("")) {
                        taskLocation = mDispatchOrderDetailModel.getBody().getResult().getTaskLocation();
                    } else {
                        if (mDispatchOrderDetailModel.getBody().getResult().getTaskAddress() != null) {
                            getAddressByLatlng(mDispatchOrderDetailModel.getBody().getResult().getTaskAddress());
                        } else {
                            mMachinemapView.setEnabled(false);
                            mMachineLocationView.setText("无");
                            mMapView.setVisibility(View.GONE);
                        }
                    }
                    // Photos are laid out only when the order has some; otherwise their horizontal
                    // strip is hidden.
                    if (mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        ImageUtils.initUserPicView(mDispatchOrderDetailModel.getBody().getResult().getFilePath(), DispatchOrderDetailActivity.this, mAddPicLayout, "0");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }

                    // The voice row appears only when a voice path exists. The length label is
                    // left unchanged when timeLength is null or 0.
                    if (mDispatchOrderDetailModel.getBody().getResult().getVoicePath() == null || TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getVoicePath())) {
                        mAudioLl.setVisibility(View.GONE);
                    } else {
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);

                        // timeLength is shown with two apostrophes appended, so 12 is shown as
                        // "12''".
                        if (mDispatchOrderDetailModel.getBody().getResult().getTimeLength() != null && mDispatchOrderDetailModel.getBody().getResult().getTimeLength() != 0) {
                            mAudioChangdu.setText(mDispatchOrderDetailModel.getBody().getResult().getTimeLength() + "''");
                        }
                        try {
                            // reset() comes first so that a reload can set a new data source on a
                            // player that was already prepared. prepareAsync returns at once, so
                            // the audio_rl click may arrive before preparation has finished.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(mDispatchOrderDetailModel.getBody().getResult().getVoicePath());
                            mediaPlayer.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                        }

                    }
                    //判断视频是否为空
                    if (mDispatchOrderDetailModel.getBody().getResult().getVideoPath() == null || TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getVideoPath()) || TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getCoverPath())) {
                        mVideoLl.setVisibility(View.GONE);
                    } else {
                        // The video row is shown only when the video path and the cover path are
                        // both non-empty. Glide loads the cover into the player's thumbnail.
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        mVideoplayer.setUp(mDispatchOrderDetailModel.getBody().getResult().getVideoPath(), "",
                                0);
                        Jzvd.setVideoImageDisplayType(2);
                        Glide.with(mVideoplayer.getContext())
                                .load(mDispatchOrderDetailModel.getBody().getResult().getCoverPath()).apply(InitMachineStatusUtils.getOptions())
                                .into(mVideoplayer.thumbImageView);
                    }
                    InitMachineImageUtils.repairType(repairtype, mDispatchOrderDetailModel.getBody().getResult().getRepairType());
                    InitMachineImageUtils.machineTiaoma(mDispatchOrderDetailModel.getBody().getResult().getBarCode(), machine_tiaoma);
                    // Both lists are cleared so that repeated loads do not append duplicate steps.
                    statusList.clear();
                    timeList.clear();
                    // For each non-empty statusArray entry, item 0 gives the status and item 1
                    // gives the time. Such entries must hold at least two items, and the two lists
                    // stay in step before addStatusList runs.
                    for (int i = 0; i < mDispatchOrderDetailModel.getBody().getResult().getStatusArray().size(); i++) {
                        if (mDispatchOrderDetailModel.getBody().getResult().getStatusArray().get(i).size() != 0) {
                            statusList.add(mDispatchOrderDetailModel.getBody().getResult().getStatusArray().get(i).get(0).getStatus());
                        }
                    }
                    for (int i = 0; i < mDispatchOrderDetailModel.getBody().getResult().getStatusArray().size(); i++) {
                        if (mDispatchOrderDetailModel.getBody().getResult().getStatusArray().get(i).size() != 0) {
                            timeList.add(mDispatchOrderDetailModel.getBody().getResult().getStatusArray().get(i).get(1).getTime());
                        }

                    }
                    // Appends the next step after the current status, and for some statuses a
                    // placeholder time.
                    addStatusList();
                    // When turnOutStatus is 0, the action button is hidden. When it is 1, the
                    // button is hidden unless the signed-in user is the order's repair user. When
                    // it is null, the button is left as it is.
                    if (mDispatchOrderDetailModel.getBody().getResult().getTurnOutStatus() != null) {
                        if (mDispatchOrderDetailModel.getBody().getResult().getTurnOutStatus() == 0) {
                            mReceiveView.setVisibility(View.GONE);
                        } else if (mDispatchOrderDetailModel.getBody().getResult().getTurnOutStatus() == 1) {
                            if (mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())) {

                            } else {
                                mReceiveView.setVisibility(View.GONE);
                            }

                        }
                    }
                    if (mDispatchOrderDetailModel.getBody().getResult().getReportType() != 1 &&
                            mDispatchOrderDetailModel.getBody().getResult().getReportType() != 2) {
                        if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 0 && mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() == 0) {

                        } else if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 0 && mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() != 0) {
                            LogUtils.d("");
                        }
                    }

                    mDescribereason.setText(mDispatchOrderDetailModel.getBody().getResult().getDescription());
                    mDispatchNumView.setText("派工单号：" + mDispatchOrderDetailModel.getBody().getResult().getDisNum());
                    // The repair user card is filled only when someone other than the signed-in
                    // user holds the order; otherwise the card is hidden.
                    if (!mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())) {
                        //加载头像
                        InitMachineImageUtils.showHandUrl(DispatchOrderDetailActivity.this, mDispatchOrderDetailModel.getBody().getResult().getHeadUrl(), mDispatchHeadView);
                        mDispatchNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserName());
                        mDispatchTellView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile());
                    } else {
                        mThreePackerView.setVisibility(View.GONE);
                    }
                    mRepairpersonNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getContactName());
                    mRepairpersonPhoneView.setText(mDispatchOrderDetailModel.getBody().getResult().getContactMobile());
                    //机型图片
                    InitMachineImageUtils.initMachineView(mMachineImgView, mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                    //车型code
                    InitMachineImageUtils.machineCode(DispatchOrderDetailActivity.this, mMachineCodeView, mDispatchOrderDetailModel.getBody().getResult().getFactoryNum());
                    // On every load of a status 9 order held by the signed-in user, the location
                    // service is started again with this order's id.
                    if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 9) {
                        if (mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())) {
                            Intent intent = new Intent(DispatchOrderDetailActivity.this, LocationService.class);
                            intent.putExtra("disnum", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                            startService(intent);
                        }
                    }
                    ImageUtils.initUserPicView(mDispatchOrderDetailModel.getBody().getResult().getFilePath(), DispatchOrderDetailActivity.this, mAddPicLayout, "0");
                    //显示系列名称
                    InitMachineImageUtils.machineSerires(mDispatchOrderDetailModel.getBody().getResult().getSeriesName(), mDispatchOrderDetailModel.getBody().getResult().getMachineLine(), mMachineNameView);
                    mMachineNoView.setText("产品型号：" + mDispatchOrderDetailModel.getBody().getResult().getMachineModel());
                    InitMachineImageUtils.buyTime(mBuytimeView, mDispatchOrderDetailModel.getBody().getResult().getBuyTime());
                    InitMachineImageUtils.machineAddressBuyname(mDispatchOrderDetailModel.getBody().getResult().getTaskAddress(), mMachineLocationView);
                    //状態
                    if (mDispatchOrderDetailModel.getBody().getResult().getRepairOpinion() == 1) {
                        // An order with repairOpinion 1 has no actions and no process list, only
                        // its description. The status header is also hidden when closeStatus is 0.
                        mUnfold.setVisibility(View.GONE);
                        mUnfoldView.setEnabled(false);
                        mReceiveView.setVisibility(View.GONE);
                        mDispatchProcessView.setVisibility(View.GONE);
                        mDescribereason.setVisibility(View.VISIBLE);
                        if (mDispatchOrderDetailModel.getBody().getResult().getCloseStatus() == 0) {
                            mDispatchStatusView.setVisibility(View.GONE);
                        }
                    } else {
                        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7 ||
                                mDispatchOrderDetailModel.getBody().getResult().getStatus() == 8) {
                            if (mDispatchOrderDetailModel.getBody().getResult().getTurnOutStatus() != null) {
                                if (mDispatchOrderDetailModel.getBody().getResult().getTurnOutStatus() == 0) {
                                } else if (mDispatchOrderDetailModel.getBody().getResult().getTurnOutStatus() == 1) {
                                    if (mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())) {

                                    }
                                }
                            }
                        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() >= 9) {
                        }
                        // Labels the action button by status. Statuses 7 and 15 show the
                        // description expanded with the unfold control disabled. Status 14 and
                        // every other status use the process list through statusNotSeven.
                        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7) {
                            mReceiveView.setText("接受派工");
                            mUnfold.setVisibility(View.GONE);
                            mDescRl.setVisibility(View.VISIBLE);
                            mUnfoldView.setEnabled(false);
                            mDispatchStatusView.setVisibility(View.GONE);
                            mDescriptionTitleView.setVisibility(View.VISIBLE);
                            mDescribereason.setVisibility(View.VISIBLE);
                        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 15) {
                            mReceiveView.setText("查看维修单");
                            mDescRl.setVisibility(View.VISIBLE);
                            mUnfold.setVisibility(View.GONE);
                            mUnfoldView.setEnabled(false);
                            mDispatchStatusView.setVisibility(View.GONE);
                            mDescriptionTitleView.setVisibility(View.VISIBLE);
                            mDescribereason.setVisibility(View.VISIBLE);
                        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 14) {
                            mReceiveView.setText("查看维修单");
                            statusNotSeven();
                        } else {
                            mReceiveView.setText("确定");
                            statusNotSeven();
                        }
                    }
                    // Re-enables the action button here, at the end of every detail load,
                    // including loads where the button was hidden above.
                    mReceiveView.setEnabled(true);
                    break;
                case GET_DISPATCHSTATUS_SUCCESS:
                    //发送EvnetBus到我的工单刷新数据
                    EventBus.getDefault().post(new UpdataThreepackerModel());
                    // The reload adds the login token to the query. It still matches the
                    // selectById route, so it parses into a fresh model.
                    doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId + "&token=" + mLoginModel.getToken(), null);

                    break;
                // Closes the dialog and allows another try after a failed request.
                case GET_DISPATCHSTATUS_ERROR:
                    mDialogUtils.dialogDismiss();
                    mReceiveView.setEnabled(true);
                    break;
                // Both sendLocation outcomes close the dialog, re-enable the upload button and
                // show a toast.
                case SUBMIT_LOCATION_ERROR:
                    mDialogUtils.dialogDismiss();
                    submit_location.setEnabled(true);
                    ToastUtils.showLongToast(DispatchOrderDetailActivity.this, "上传位置失败");
                    break;
                case SUBMIT_LOCATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    submit_location.setEnabled(true);
                    ToastUtils.showLongToast(DispatchOrderDetailActivity.this, "上传位置成功");
                    break;
                // Once the server has stored the uploaded record, this order's locally saved
                // MyLOcationModel rows are deleted by matching disNum with the order id.
                case SUBMIT_COORDINATE_SUCCESS:
                    LitePal.deleteAll(MyLOcationModel.class, "disNum = ?", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Appends one upcoming step to statusList, so the process list can show what comes next. For
     * statuses 7 to 10 no time is added, which leaves statusList one item longer than timeList.
     * For statuses 11, 12 and 13 a time of "0" is added as well. The order among 11, 12 and 13
     * depends on which of them are already present. Other statuses add nothing.
     */
    private void addStatusList() {
        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7) {
            statusList.add(8);
        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 8) {
            statusList.add(9);
        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 9) {
            statusList.add(10);
        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 10) {
            statusList.add(11);
        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 11) {
            // At status 11 the next step is 12 if 12 is not present yet, otherwise 13. For
            // example, [7, 8, 9, 10, 11] becomes [7, 8, 9, 10, 11, 12].
            if (!statusList.contains(12)) {
                statusList.add(12);
                timeList.add("0");
            } else {
                statusList.add(13);
                timeList.add("0");
            }
        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 12) {
            // At status 12, 11 is added whenever it is missing. 13 is added when 11 is already
            // present and 13 is not. When both are present, nothing is added.
            if ((!statusList.contains(11) && statusList.contains(13)) || (!statusList.contains(11) && !statusList.contains(13))) {
                statusList.add(11);
                timeList.add("0");
            } else if (!statusList.contains(13) && statusList.contains(11)) {
                statusList.add(13);
                timeList.add("0");
            }
        } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 13) {
            // At status 13, 11 is added first when missing. Then 12 is added when 11 is present
            // and 12 is missing.
            if ((!statusList.contains(11) && statusList.contains(12)) || (!statusList.contains(11) && !statusList.contains(12))) {
                statusList.add(11);
                timeList.add("0");
            } else if (!statusList.contains(12) && statusList.contains(11)) {
                statusList.add(12);
                timeList.add("0");
            } else if (statusList.contains(11) && statusList.contains(12)) {
                // Once 11 and 12 are both present, the final step depends on the role: 14 for role
                // id 7 with this exact role name, 31 for any other role.
                if (mDispatchOrderDetailModel.getBody().getResult().getRoleId() == 7 && mDispatchOrderDetailModel.getBody().getResult().getRoleName().equals("常发三包员")) {
                    statusList.add(14);
                    timeList.add("0");
                } else {
                    statusList.add(31);
                    timeList.add("0");
                }

            }
        }
    }
}

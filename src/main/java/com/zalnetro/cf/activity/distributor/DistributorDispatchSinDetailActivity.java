/*
 * Shows one dispatch order in detail. It reads the order id and a type flag from the launching
 * intent, fetches the order from the server, and fills the screen once the reply is parsed. The
 * network callback stores the parsed model in a field and posts GET_DISPATCHDETAIL_SUCCESS to a
 * handler, which does all of the view binding. The click handlers read that same field and ignore
 * taps until it is set. The order's status, the viewer's role and whether the viewer is the
 * assigned repair user decide what the bottom button does, and a DisDispatchRefreshModel event
 * re-runs the same fetch.
 */
package com.zalnetro.cf.activity.distributor;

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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalnetro.cf.activity.packers.SinRepairOrderDetailActivity;
import com.zalnetro.cf.eventmodel.DisDispatchRefreshModel;
import com.zalnetro.cf.model.DispatchSinOederDetailModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributorDispatchSinDetailActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.three_packer_view)
    RelativeLayout mThreePackerView;
    @BindView(R.id.repairperson_information_view)
    TextView mRepairpersonInformationView;
    @BindView(R.id.dispatch_name_view)
    TextView mDispatchNameView;
    @BindView(R.id.dispatch_tell_view)
    TextView mDispatchTellView;
    @BindView(R.id.dial_view)
    ImageView mDialView;

    @BindView(R.id.repairperson_name_view)
    TextView mRepairpersonNameView;
    @BindView(R.id.repairperson_phone_view)
    TextView mRepairpersonPhoneView;
    @BindView(R.id.person_view)
    RelativeLayout mPersonView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_info_layout)
    LinearLayout mMachineInfoLayout;

    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.machine_location_view)
    TextView mMachineLocationView;
    @BindView(R.id.machinemap_view)
    RelativeLayout mMachinemapView;
    @BindView(R.id.map_view)
    ImageView mMapView;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.describereason)
    EditText mDescribereason;
    @BindView(R.id.receive_view)
    Button mReceiveView;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;

    //派工信息布局

    @BindView(R.id.dispatch_num_view)
    TextView mDispatchNumView;
    @BindView(R.id.dispatch_head_view)
    CircleImageView mDispatchHeadView;
    //标题
    @BindView(R.id.title_view)
    TextView mTitleView;

    //文件图片
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;

    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.unfold)
    TextView mUnfold;
    @BindView(R.id.unfold_view)
    RelativeLayout mUnfoldView;
    @BindView(R.id.description_title_view)
    TextView mDescriptionTitleView;
    @BindView(R.id.v9)
    View mV9;

    @BindView(R.id.sale_matching_type_view)
    TextView sale_matching_type_view;

    @BindView(R.id.write_time_ll)
    LinearLayout mWriteTimeLl;
    @BindView(R.id.write_time_detail)
    TextView mWriteTimeDetail;
    @BindView(R.id.select_agricultural_machinery_use_view)
    TextView mSelectAgriculturalMachineryUseView;
    @BindView(R.id.select_matching_type_view)
    TextView mSelectMatchingTypeView;
    @BindView(R.id.select_supporting_brand_txt_view)
    TextView mSelectSupportingBrandTxtView;
    @BindView(R.id.select_supporting_brandrl_view)
    LinearLayout mSelectSupportingBrandrlView;
    /**
     * Parsed server reply for the current order, null until the first fetch finishes; it is
     * replaced on each refresh, and every click handler reads it after a null check.
     */
    private DispatchSinOederDetailModel mDispatchOrderDetailModel;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Order id from the intent extra "dispatchId" (0 when absent); it is put into the detail URL
     * on the first load and on each refresh.
     */
    private int dispatchId;
    /**
     * Intent extra "type" (default 0); when it equals 3 the login token is added to the detail
     * request URL.
     */
    private int type;
    private int closeStatus;

    /**
     * True while the description section is collapsed; each tap on unfold_view flips it and
     * switches the label and icon to match.
     */
    private boolean unfoid = true;

    /**
     * Message code the network callback sends to the handler once the detail model has been
     * parsed.
     */
    private static final int GET_DISPATCHDETAIL_SUCCESS = 0x01;
    //音频播放

    private MediaPlayer mediaPlayer;

    /**
     * The handler is created while the activity is being built, so it uses the main looper; every
     * view update for the fetched order runs here on the UI thread, whatever thread the HTTP
     * callback fires on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DISPATCHDETAIL_SUCCESS:
                    // Hides the loading dialog that doHttpRequestThreeServices showed before the
                    // request.
                    mDialogUtils.dialogDismiss();
                    InitMachineImageUtils.repairType(mRepairtype, mDispatchOrderDetailModel.getBody().getResult().getRepairType());
                    // Turns the bottom button back on; initView disabled it so it can't be tapped
                    // before any order data exists.
                    mReceiveView.setEnabled(true);
                    // Puts the toggle into its collapsed look, with the "展开" label and the closed
                    // arrow, each time data arrives.
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mUnfold.setCompoundDrawables(null, null, drawable, null);
                    mUnfold.setText("展开");
                    mUnfoldView.setEnabled(true);
                    // Status splits the expected-time row: 8 or lower hides the row, while a
                    // higher status shows it read-only. For example, status 9 with an empty
                    // expectTime shows "无", and any other value is shown as given.
                    if(mDispatchOrderDetailModel.getBody().getResult().getStatus()<=8){
                        mWriteTimeLl.setVisibility(View.GONE);
                    } else if(mDispatchOrderDetailModel.getBody().getResult().getStatus()>8){
                        mWriteTimeDetail.setEnabled(false);
                        if(mDispatchOrderDetailModel.getBody().getResult().getExpectTime().equals("")){
                            mWriteTimeDetail.setText("无");
                        } else{
                            mWriteTimeDetail.setText(mDispatchOrderDetailModel.getBody().getResult().getExpectTime());
                        }
                    }
                    //机种信息
                    InitMachineImageUtils.saleMachineTypeName(sale_matching_type_view, mDispatchOrderDetailModel.getBody().getResult().getSaleModelName());
                    mDescribereason.setText(mDispatchOrderDetailModel.getBody().getResult().getDescription());
                    mDispatchNumView.setText("派工单号："+mDispatchOrderDetailModel.getBody().getResult().getDisNum());
                    //派工信息
                    InitMachineImageUtils.showHandUrl(DistributorDispatchSinDetailActivity.this,
                            mDispatchOrderDetailModel.getBody().getResult().getHeadUrl(),
                            mDispatchHeadView);
                    mRepairpersonNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getContactName());
                    mRepairpersonPhoneView.setText(mDispatchOrderDetailModel.getBody().getResult().getContactMobile());
                    //按线数显示机器图片
                    InitMachineImageUtils.initMachineView(mMachineImgView,
                            mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                    // Chooses the bottom button's role. Status 7 with roleId 6 or 9 shows the
                    // assign button and hides the repair-person block. Otherwise, status 11 or
                    // higher shows "查看维修单详情" with the repair user's name and phone, but only when
                    // the viewer's uid differs from repairUserId. Every other case, such as status
                    // 8, status 7 with roleId 5, or status 12 viewed by the repair user, hides the
                    // button and shows the repair-person block.
                    if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7&&(mDispatchOrderDetailModel.getBody().getResult().getRoleId()==6||mDispatchOrderDetailModel.getBody().getResult().getRoleId()==9)) {
                        mReceiveView.setVisibility(View.VISIBLE);
                        mReceiveView.setText("分配派工单");
                        mThreePackerView.setVisibility(View.GONE);
                    }else if(mDispatchOrderDetailModel.getBody().getResult().getStatus() >= 11&&!mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())){
                        mReceiveView.setVisibility(View.VISIBLE);
                        mReceiveView.setText("查看维修单详情");
                        mDispatchNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserName());
                        mDispatchTellView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile());
                    } else{
                        mReceiveView.setVisibility(View.GONE);
                        mThreePackerView.setVisibility(View.VISIBLE);
                        mDispatchNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserName());
                        mDispatchTellView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile());
                    }
                    //上报类型为1或2时隐藏地图定位
                    if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 1
                            || mDispatchOrderDetailModel.getBody().getResult().getReportType() == 2) {
                        // For report type 1 or 2 the map icon is hidden and the location row can't
                        // be clicked, so the machinemap_view case in onViewClicked is never
                        // reached.
                        mMapView.setVisibility(View.GONE);
                        mMachinemapView.setEnabled(false);
                    } else {
                        mMapView.setVisibility(View.VISIBLE);
                        mMachinemapView.setEnabled(true);
                    }
                    //产品型号
                    InitMachineImageUtils.machineSerires(mDispatchOrderDetailModel.getBody().getResult().getSeriesName(),mDispatchOrderDetailModel.getBody().getResult().getMachineLine(), mMachineNameView);
                    mMachineNoView.setText("产品型号："+mDispatchOrderDetailModel.getBody().getResult().getMachineModel());
                    InitMachineImageUtils.buyTime(mBuytimeView,mDispatchOrderDetailModel.getBody().getResult().getBuyTime());
                    InitMachineImageUtils.machineCode(DistributorDispatchSinDetailActivity.this, mMachineCodeView,
                            mDispatchOrderDetailModel.getBody().getResult().getFactoryNum());
                    //机种用途与配套信息
                    mSelectAgriculturalMachineryUseView.setText(mDispatchOrderDetailModel.getBody().getResult().getUseTypeName());
                    mSelectMatchingTypeView.setText(mDispatchOrderDetailModel.getBody().getResult().getMatchMachineName());
                    // The supporting-brand row appears only when a brand name is present; if it is
                    // null or "", the whole row is removed from the layout.
                    if(mDispatchOrderDetailModel.getBody().getResult().getMachineBrandName()!=null&&!TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getMachineBrandName())){
                        mSelectSupportingBrandrlView.setVisibility(View.VISIBLE);
                        mSelectSupportingBrandTxtView.setText(mDispatchOrderDetailModel.getBody().getResult().getMachineBrandName());
                    } else{
                        mSelectSupportingBrandrlView.setVisibility(View.GONE);
                    }
                    InitMachineImageUtils.machineAddressBuyname(mDispatchOrderDetailModel.getBody().getResult().
                            getTaskAddress(), mMachineLocationView);
                    //用户附件信息
                    if (mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        ImageUtils.initUserPicView(
                                mDispatchOrderDetailModel.getBody().getResult().getFilePath(),
                                DistributorDispatchSinDetailActivity.this, mAddPicLayout, "0");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }

                    // The voice rows appear only when a voice URL exists. The length label shows
                    // the number of seconds followed by two apostrophes, so 15 becomes "15''", and
                    // a length that is null or 0 leaves the label unchanged.
                    if (mDispatchOrderDetailModel.getBody().getResult().getVoicePath() != null
                            && !TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getVoicePath())) {
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);
                        if (mDispatchOrderDetailModel.getBody().getResult().getTimeLength() != null
                                && mDispatchOrderDetailModel.getBody().getResult().getTimeLength() != 0) {
                            mAudioChangdu.setText(mDispatchOrderDetailModel.getBody().getResult().getTimeLength() + "''");
                        }
                        try {
                            // reset() returns the player to its idle state so that a refresh can
                            // give it a new data source. prepareAsync() then prepares it in the
                            // background, and the audio_rl tap starts playback later.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(mDispatchOrderDetailModel.getBody().getResult().getVoicePath());
                            mediaPlayer.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mAudioLl.setVisibility(View.GONE);
                    }
                    // The video section needs both a video URL and a cover URL; if either one is
                    // missing, the section is hidden.
                    if (mDispatchOrderDetailModel.getBody().getResult().getVideoPath() != null
                            && !TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getVideoPath())
                            && !TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getCoverPath())) {
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        // Sets up the player with the video URL and an empty title; the cover is
                        // then loaded separately into its thumbnail view with Glide.
                        mVideoplayer.setUp(mDispatchOrderDetailModel.getBody().getResult().getVideoPath(), "",
                                0);
                        Jzvd.setVideoImageDisplayType(2);
                        //显示封面
                        Glide.with(mVideoplayer.getContext())
                                .load(mDispatchOrderDetailModel.getBody().getResult().getCoverPath()).apply(InitMachineStatusUtils.getOptions()).into(mVideoplayer.thumbImageView);
                    } else {
                        mVideoLl.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd's orientation settings are static, so this screen keeps fullscreen video in
        // portrait only while it is visible.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when leaving the screen, then sets fullscreen back to sensor
        // landscape for the other screens that share these static settings.
        Jzvd.releaseAllVideos();
        //全屏时横屏，普通时竖屏
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void initStatusBar() {
        // Colors the status bar with the app's base green and switches it to light mode so the
        // status-bar icons stay readable on it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // When the intent is missing, the fields keep their defaults of 0.
        if (intent != null) {
            dispatchId = intent.getIntExtra("dispatchId", 0);
            type = intent.getIntExtra("type", 0);
            closeStatus = intent.getIntExtra("closeStatus", 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_distributor_dispatch_sin_detail);
        // Binding has to follow setContentView, since ButterKnife finds the @BindView views in the
        // layout that was just set.
        ButterKnife.bind(this);
        // Registration here is matched by the unregister in onDestroy; while registered, a refresh
        // event re-fetches the order.
        EventBus.getDefault().register(this);
        mediaPlayer = new MediaPlayer();
        // When the voice note finishes, the description popup held statically by
        // InitMachineImageUtils is dismissed if it exists.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null) {
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
                }
            }
        });
        mTitleView.setText("派工单详情");

        // Type 3 adds the login token as a query parameter; every other type requests the order by
        // id alone.
        if (type == 3) {
            doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId + "&token=" +
                    mLoginModel.getToken(), null);
        } else {
            doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId, null);
        }
        // The description is shown read-only. The bottom button stays disabled until the handler
        // has filled the screen.
        mDescribereason.setEnabled(false);
        mReceiveView.setEnabled(false);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The loading dialog is dismissed in the handler once the reply has been parsed.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://server.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only replies from the detail endpoint are parsed. The model field is replaced
                // before the message is sent, so the handler always reads the newest reply.
                if (url.contains("powerDispatch/selectPowerDisPatchById.do?")) {
                    mDispatchOrderDetailModel = gson.fromJson(result, DispatchSinOederDetailModel.class);
                    handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Shows the error text as a toast on the UI thread.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On a token error, every open activity is closed before
                // RegularExpressionUtils.tokenOut takes over with the error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorDispatchSinDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
    }

    /**
     * dispatch_dial_view has no bound field; it is wired up only through this click list.
     */
    @OnClick({R.id.back_view, R.id.machinemap_view, R.id.dial_view,
            R.id.receive_view, R.id.unfold_view, R.id.dispatch_dial_view,R.id.audio_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            // Both dial cases call ListDealwith.diAl with a number from the fetched order: the
            // contact's number here, and the repair user's number in the next case.
            case R.id.dial_view:
                //拨打联系人电话
                if (mDispatchOrderDetailModel != null) {
                    ListDealwith.diAl(mDispatchOrderDetailModel.getBody().getResult().getContactMobile(),
                            this);
                }
                break;
            case R.id.dispatch_dial_view:
                //拨打维修人员电话
                if (mDispatchOrderDetailModel != null) {
                    ListDealwith.diAl(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile(),
                            this);
                }
                break;
            case R.id.machinemap_view:
                // The map opens only when an order is loaded and its task address is not empty.
                // Without fine-location permission the screen only shows a toast and returns,
                // without asking for the permission.
                if (mDispatchOrderDetailModel != null && !mDispatchOrderDetailModel.getBody().getResult().getTaskAddress().equals("")) {
                    //打开地图定位，显示机器在哪
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED)) {
                        ToastUtils.showLongToast(mContext, "请打开位置权限");
                        return;
                    }
                    Intent intentMap = new Intent(this, MachineMapActivity.class);
                    intentMap.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getTaskLocation());
                    intentMap.putExtra("taskAddress", mDispatchOrderDetailModel.getBody().getResult().getTaskAddress());
                    // The order id is turned into a string and parsed back to an int, so
                    // MachineMapActivity receives it as an int extra.
                    intentMap.putExtra("dispatchId", Integer.parseInt(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                    // The machine's line number is passed as the car type.
                    intentMap.putExtra("carType", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                    intentMap.putExtra("startLocation", "0.0,0.0");// this screen keeps no position of the user: the app's "0.0,0.0"
                    intentMap.putExtra("realTimePositioning", "");
                    startActivity(intentMap);
                }
                break;
            case R.id.audio_rl:
                //点击播放录音
                if (!mediaPlayer.isPlaying()) {
                    //播放语音
                    mediaPlayer.start();
                    InitMachineImageUtils.audioStart(this, mAudioLl);
                }


                break;
            case R.id.receive_view:
                //分配派工单或查看维修单详情
                if (mDispatchOrderDetailModel != null) {
                    // Status 7 opens SelectPackersActivity with packerType 62 to assign the order.
                    // Status 11 or higher opens the repair order by its repairId and passes the
                    // status along, and any other status does nothing.
                    if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7) {
                        Intent intent = new Intent(this, SelectPackersActivity.class);
                        intent.putExtra("dispatchId", mDispatchOrderDetailModel.getBody().getResult().getDisId());
                        intent.putExtra("packerType", 62);
                        startActivity(intent);
                    }else if(mDispatchOrderDetailModel.getBody().getResult().getStatus() >= 11){
                        Intent intent = new Intent(this, SinRepairOrderDetailActivity.class);
                        intent.putExtra("repairId", mDispatchOrderDetailModel.getBody().getResult().getRepairId());
                        intent.putExtra("status", mDispatchOrderDetailModel.getBody().getResult().getStatus());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.unfold_view:
                if (mDispatchOrderDetailModel != null) {
                    //切换
                    if (unfoid) {
                        mUnfold.setText("收起");
                        Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mUnfold.setCompoundDrawables(null, null, drawable, null);
                        mDescriptionTitleView.setVisibility(View.VISIBLE);
                        mDescribereason.setVisibility(View.VISIBLE);
                        mV9.setVisibility(View.VISIBLE);
                        if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 0
                                && mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() != 0){
                        }
                        unfoid = false;
                    }
                    else {
                        Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mUnfold.setCompoundDrawables(null, null, drawable, null);
                        mUnfold.setText("展开");
                        mV9.setVisibility(View.GONE);
                        mDescriptionTitleView.setVisibility(View.GONE);
                        mDescribereason.setVisibility(View.GONE);
                        unfoid = true;
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish() after the default back handling.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(DisDispatchRefreshModel event) {
        if (type == 3) {
            doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId + "&token=" +
                    mLoginModel.getToken(), null);
        } else {
            doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the voice player created in initView; the player must not be used after this
        // point.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

}

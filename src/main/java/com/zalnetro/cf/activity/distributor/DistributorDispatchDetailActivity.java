/*
 * Shows the detail of one dispatch order. The dispatch id and a type flag come from the launching
 * intent; initView fetches the order, and every refresh event from the event bus fetches it again.
 * Each response is parsed into the shared model field, and a message is posted so the handler
 * fills the views from that model on the main thread. Clicks then read the same model to dial
 * numbers, open the map, assign a repairer or open the linked repair order, play the voice note
 * the handler prepared, and fold or unfold the description. Video orientation is held at portrait
 * while the screen is resumed, and onDestroy releases the media player and the event-bus
 * subscription.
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
import com.zalnetro.cf.activity.packers.RepairOrderDetailActivity;
import com.zalnetro.cf.eventmodel.DisDispatchRefreshModel;
import com.zalnetro.cf.model.DispatchOrderDetailModel;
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

/**
 * Uses mDialogUtils, mLoginModel, gson, mContext, onUiThreadToast and removeALLActivity, none of
 * which are declared here, so they come from BaseActivity.
 */
public class DistributorDispatchDetailActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.machine_info_layout)
    LinearLayout mMachineInfoLayout;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;
    @BindView(R.id.repairperson_name_view)
    TextView mRepairpersonNameView;
    @BindView(R.id.repairperson_phone_view)
    TextView mRepairpersonPhoneView;
    @BindView(R.id.machine_location_view)
    TextView mMachineLocationView;
    @BindView(R.id.map_view)
    ImageView mMapView;
    @BindView(R.id.write_time_ll)
    LinearLayout mWriteTimeLl;
    @BindView(R.id.write_time_detail)
    TextView mWriteTimeDetail;
    @BindView(R.id.describereason)
    EditText mDescribereason;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.description_title_view)
    TextView mDescriptionTitleView;
    @BindView(R.id.three_packer_view)
    RelativeLayout mThreePackerView;
    @BindView(R.id.unfold)
    TextView mUnfold;
    @BindView(R.id.unfold_view)
    RelativeLayout mUnfoldView;
    @BindView(R.id.v9)
    View mV9;
    @BindView(R.id.person_view)
    RelativeLayout mPersonView;
    @BindView(R.id.receive_view)
    Button mReceiveView;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.repairperson_information_view)
    TextView mRepairpersonInformationView;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.machinemap_view)
    RelativeLayout mMachinemapView;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;

    @BindView(R.id.dispatch_num_view)
    TextView mDispatchNumView;
    @BindView(R.id.dispatch_head_view)
    CircleImageView mDispatchHeadView;
    @BindView(R.id.dispatch_name_view)
    TextView mDispatchNameView;
    @BindView(R.id.dispatch_tell_view)
    TextView mDispatchTellView;
    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.machine_tiaoma)
    TextView machine_tiaoma;


    /**
     * Null until the first response arrives, and replaced by each later fetch. Every click branch
     * that reads it checks for null first, because a tap can come before the network answers.
     */
    private DispatchOrderDetailModel mDispatchOrderDetailModel;
    /**
     * Defaults to 0 when the intent has no extra, and the request is then sent with dispatchId=0.
     */
    private int dispatchId;
    /**
     * True while the description is folded, so the next tap on the fold control expands it; each
     * tap flips the value.
     */
    private boolean unfoid = true;


    /**
     * Created in initView, reset and loaded with the voice note by the handler, started by a tap
     * on the audio row, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * When it is 3, every detail request also appends the login token to the query string.
     */
    private int type;//类型 =3  不需要重新登录

    /**
     * Message code that the network callback sends once the detail JSON has been parsed into the
     * model field.
     */
    private final static int GET_DISPATCHDETAIL_SUCCESS = 1;
    private MapSelectPopup mMapSelectPopup;
    private int closeStatus;

    /**
     * The no-argument Handler is built while the activity is being constructed, so it binds to the
     * main thread's looper. That lets the network callback pass all view updates here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message message) {
            // Only the detail-loaded message is handled; any other what value is ignored.
            switch (message.what) {
                case GET_DISPATCHDETAIL_SUCCESS:
                    // Closes the progress dialog that doHttpRequestThreeServices opened for this
                    // request.
                    mDialogUtils.dialogDismiss();

                    InitMachineImageUtils.repairType(mRepairtype, mDispatchOrderDetailModel.getBody().getResult().getRepairType());
                    // Returns the fold control to its folded label and icon, and enables it and
                    // the action button, which initView left disabled until data exists.
                    mUnfold.setVisibility(View.VISIBLE);
                    mReceiveView.setEnabled(true);
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mUnfold.setCompoundDrawables(null, null, drawable, null);
                    mUnfold.setText("展开");
                    mUnfoldView.setEnabled(true);


                    // Status 8 or lower hides the completion-time row. Any higher status shows the
                    // expected time read-only, or the text for none when the time string is empty.
                    if (mDispatchOrderDetailModel.getBody().getResult().getStatus() <= 8) {
                        mWriteTimeLl.setVisibility(View.GONE);
                    } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() > 8) {//待处理状态都显示填写完成时间不能点击
                        mWriteTimeDetail.setEnabled(false);
                        if (mDispatchOrderDetailModel.getBody().getResult().getExpectTime().equals("")) {
                            mWriteTimeDetail.setText("无");
                        } else {
                            mWriteTimeDetail.setText(mDispatchOrderDetailModel.getBody().getResult().getExpectTime());
                        }
                    }


                    //商家条码
                    InitMachineImageUtils.machineTiaoma(mDispatchOrderDetailModel.getBody().getResult().getBarCode(), machine_tiaoma);

                    //机器问题描述

                    mDescribereason.setText(mDispatchOrderDetailModel.getBody().getResult().getDescription());

                    //派工单号
                    mDispatchNumView.setText("派工单号：" + mDispatchOrderDetailModel.getBody().getResult().getDisNum());
                    InitMachineImageUtils.showHandUrl(DistributorDispatchDetailActivity.this, mDispatchOrderDetailModel.getBody().getResult().getHeadUrl(), mDispatchHeadView);
                    //经销商信息
                    mRepairpersonNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getContactName());
                    mRepairpersonPhoneView.setText(mDispatchOrderDetailModel.getBody().getResult().getContactMobile());

                    InitMachineImageUtils.initMachineView(mMachineImgView, mDispatchOrderDetailModel.getBody().getResult().getLineNum());

                    // There are three cases. Status 7 with role 6 or 9 shows the button as
                    // assign-dispatch and hides the repairer panel. Status 11 or higher, when the
                    // logged-in uid differs from the repairer id, shows the button as
                    // view-repair-order and fills the repairer's name and phone. Every other case
                    // hides the button and shows the repairer panel. For example, status 11 viewed
                    // by the repairer themselves falls through to the third case.
                    if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7 && (mDispatchOrderDetailModel.getBody().getResult().getRoleId() == 6 || mDispatchOrderDetailModel.getBody().getResult().getRoleId() == 9)) {//接单者    未接单
                        mReceiveView.setVisibility(View.VISIBLE);
                        mReceiveView.setText("分配派工单");
                        mThreePackerView.setVisibility(View.GONE);

                    } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() >= 11 && !mLoginModel.getUid().equals(mDispatchOrderDetailModel.getBody().getResult().getRepairUserId())) {//其他人可以看到详情
                        mReceiveView.setVisibility(View.VISIBLE);
                        mReceiveView.setText("查看维修单详情");
                        mDispatchNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserName());
                        mDispatchTellView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile());

                    } else {
                        mReceiveView.setVisibility(View.GONE);
                        mThreePackerView.setVisibility(View.VISIBLE);
                        mDispatchNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserName());
                        mDispatchTellView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile());

                    }
                    //如果没有地址也不显示调整地址按钮 和小地图
                    if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 1 || mDispatchOrderDetailModel.getBody().getResult().getReportType() == 2) {
                        mMapView.setVisibility(View.GONE);
                        mMachinemapView.setEnabled(false);
                    } else {
                        mMapView.setVisibility(View.VISIBLE);
                        mMachinemapView.setEnabled(true);
                    }
                    //自定义机器型号
                    InitMachineImageUtils.machineSerires(mDispatchOrderDetailModel.getBody().getResult().getSeriesName(), mDispatchOrderDetailModel.getBody().getResult().getMachineLine(), mMachineNameView);

                    mMachineNoView.setText("产品型号：" + mDispatchOrderDetailModel.getBody().getResult().getMachineModel());
                    InitMachineImageUtils.buyTime(mBuytimeView, mDispatchOrderDetailModel.getBody().getResult().getBuyTime());
                    InitMachineImageUtils.machineCode(DistributorDispatchDetailActivity.this, mMachineCodeView, mDispatchOrderDetailModel.getBody().getResult().getFactoryNum());

                    InitMachineImageUtils.machineAddressBuyname(mDispatchOrderDetailModel.getBody().getResult().getTaskAddress(), mMachineLocationView);


                    // A non-empty picture list is built into the thumbnail row; an empty list
                    // hides the whole horizontal scroller.
                    if (mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        ImageUtils.initUserPicView(mDispatchOrderDetailModel.getBody().getResult().getFilePath(), DistributorDispatchDetailActivity.this, mAddPicLayout, "0");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }
                    //音频
                    if (mDispatchOrderDetailModel.getBody().getResult().getVoicePath() == null || TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getVoicePath())) {
                        mAudioLl.setVisibility(View.GONE);
                    } else {
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);
                        if (mDispatchOrderDetailModel.getBody().getResult().getTimeLength() != null && mDispatchOrderDetailModel.getBody().getResult().getTimeLength() != 0) {
                            mAudioChangdu.setText(mDispatchOrderDetailModel.getBody().getResult().getTimeLength() + "''");
                        }

                        // reset comes first so a refresh can reload a player that already holds a
                        // source. prepareAsync returns at once and prepares in the background. An
                        // IOException or IllegalStateException is only printed, and the audio
                        // block stays visible.
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(mDispatchOrderDetailModel.getBody().getResult().getVoicePath());
                            mediaPlayer.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                        }

                    }
                    //视频
                    if ((mDispatchOrderDetailModel.getBody().getResult().getVideoPath() == null || TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getVideoPath())) || (TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getCoverPath()))) {
                        mVideoLl.setVisibility(View.GONE);
                    } else {
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        // The player gets the video URL with an empty title and screen mode 0, and
                        // the cover image is loaded into its thumbnail view through Glide with the
                        // shared request options.
                        mVideoplayer.setUp(mDispatchOrderDetailModel.getBody().getResult().getVideoPath(), "", 0);
                        Jzvd.setVideoImageDisplayType(2);
                        Glide.with(mVideoplayer.getContext())
                                .load(mDispatchOrderDetailModel.getBody().getResult().getCoverPath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mVideoplayer.thumbImageView);
                    }


                    break;
            }
        }

    };

    @Override
    protected void initStatusBar() {

        // Paints the status bar in the app's base green with no alpha offset, then switches it to
        // light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);

    }

    @Override
    protected void initIntentData() {
        // Each missing extra defaults to 0. A null intent leaves dispatchId, type and closeStatus
        // at their field defaults.
        Intent intent = getIntent();
        if (intent != null) {
            dispatchId = intent.getIntExtra("dispatchId", 0);
            type = intent.getIntExtra("type", 0);
            closeStatus = intent.getIntExtra("closeStatus", 0);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These orientation fields are static on Jzvd, so they apply app-wide. While this screen
        // is visible, both normal and fullscreen playback stay portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground. Fullscreen orientation is
        // then set to sensor landscape so other screens do not inherit the portrait setting made
        // in onResume.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the fields. The media player is created
        // before the request is sent, because the handler uses the player once the response
        // arrives.
        setContentView(R.layout.activity_distributor_dispatch_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mediaPlayer = new MediaPlayer();
        // When a voice note finishes, closes the static popup held by InitMachineImageUtils, if
        // there is one.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null) {
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
                }

            }
        });

        mTitleView.setText("派工单详情");

        // Relies on type and dispatchId having been filled from the intent before initView runs;
        // type 3 adds the token to the query.
        if (type == 3) {
            doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId
                    + "&token=" + mLoginModel.getToken(), null);
        } else {
            doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId, null);
        }


        //不能点击描述
        mDescribereason.setEnabled(false);
        //接单者 默认
        mReceiveView.setEnabled(false);
    }

    /**
     * Shows the progress dialog and sends an asynchronous request to the fixed base path plus url.
     * A result is parsed only for the detail endpoint, an error is shown as a toast, and a token
     * timeout clears all activities and hands the message to the token-out routine.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {//三名服务者

        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Results for any url other than the detail endpoint are dropped without being
                // parsed.
                if (url.contains("/dispatch/selectById.do?")) {
                    mDispatchOrderDetailModel = gson.fromJson(result, DispatchOrderDetailModel.class);
                    // The model is assigned before the message is sent, so the handler always sees
                    // the newest response.
                    handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                }


            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);

            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                // removeALLActivity runs first, so the whole activity stack is cleared before the
                // token-out routine runs.
                RegularExpressionUtils.tokenOut(DistributorDispatchDetailActivity.this, tokenError);

            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {//请求解锁车辆的

    }

    /**
     * One click entry point for seven views. Every branch except back and audio needs the loaded
     * model and does nothing while it is null.
     */
    @OnClick({R.id.back_view, R.id.dispatch_dial_view, R.id.machinemap_view, R.id.receive_view, R.id.unfold_view, R.id.audio_rl, R.id.dial_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_rl:
                // Starts playback only when the player is idle, so repeated taps do not restart
                // the note; the audio animation starts along with it.
                if (!mediaPlayer.isPlaying()) {//不在播放状态
                    mediaPlayer.start();
                    InitMachineImageUtils.audioStart(this, mAudioLl);
                }
                break;
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.dial_view://原单 联系人 经销商电话拨打
                // Dials the order's contact mobile number.
                if (mDispatchOrderDetailModel != null) {
                    ListDealwith.diAl(mDispatchOrderDetailModel.getBody().getResult().getContactMobile(), DistributorDispatchDetailActivity.this);
                }
                break;
            case R.id.dispatch_dial_view:
                if (mDispatchOrderDetailModel != null) {
                    // Dials the assigned repairer's mobile number.
                    ListDealwith.diAl(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile(), DistributorDispatchDetailActivity.this);
                }
                break;
            case R.id.machinemap_view:// 查看小地图
                // Requires a loaded model and a non-empty task address. When fine-location
                // permission is not granted, only a toast asks for it, and no permission request
                // is made.
                if (mDispatchOrderDetailModel != null && !mDispatchOrderDetailModel.getBody().getResult().getTaskAddress().equals("")) {
                    //判断有无权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showLongToast(mContext, "请打开位置权限");
                    } else {
                        Intent intentMap = new Intent(this, MachineMapActivity.class);
                        intentMap.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getTaskLocation());
                        intentMap.putExtra("taskAddress", mDispatchOrderDetailModel.getBody().getResult().getTaskAddress());
                        // disId passes through String.valueOf and Integer.parseInt, so the extra
                        // is always an int; for example, 57 becomes "57" and then 57.
                        intentMap.putExtra("dispatchId", Integer.parseInt(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                        intentMap.putExtra("carType", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                        intentMap.putExtra("startLocation", "0.0,0.0");// this screen keeps no position of the user: the app's "0.0,0.0"
                        intentMap.putExtra("realTimePositioning", "");
                        startActivity(intentMap);
                    }


                }
                break;
            case R.id.receive_view://接单
                //待处理的分配派工单
                if (mDispatchOrderDetailModel != null) {
                    // Status 7 opens repairer selection with packerType 1. Status 11 or higher
                    // opens the linked repair order, passing its id and the current status.
                    // Statuses 8 to 10 do nothing here.
                    if (mDispatchOrderDetailModel.getBody().getResult().getStatus() == 7) {//待处理   搜索维修员
                        Intent intent = new Intent(this, SelectPackersActivity.class);
                        intent.putExtra("dispatchId", mDispatchOrderDetailModel.getBody().getResult().getDisId());
                        intent.putExtra("packerType", 1);
                        startActivity(intent);
                    } else if (mDispatchOrderDetailModel.getBody().getResult().getStatus() >= 11) {//其他代待处理的状态
                        //查看维修单详情 跳转到下个界面
                        Intent intent = new Intent(this, RepairOrderDetailActivity.class);
                        // The repair order screen receives the repair id and the dispatch status
                        // taken from the same model.
                        intent.putExtra("repairId", mDispatchOrderDetailModel.getBody().getResult().getRepairId());
                        intent.putExtra("status", mDispatchOrderDetailModel.getBody().getResult().getStatus());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.unfold_view:
                if (mDispatchOrderDetailModel != null) {
                    // When folded, shows the description title, the text and the divider, and
                    // switches the label and icon to the collapse form. The else branch hides them
                    // again and restores the expand form.
                    if (unfoid) {//收起
                        mUnfold.setText("收起");
                        Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mUnfold.setCompoundDrawables(null, null, drawable, null);
                        mDescriptionTitleView.setVisibility(View.VISIBLE);
                        mDescribereason.setVisibility(View.VISIBLE);

                        mV9.setVisibility(View.VISIBLE);
                        if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 1 || mDispatchOrderDetailModel.getBody().getResult().getReportType() == 2) {//语音报单  没有语音也是空  1 2
                        } else if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 0 && mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() == 0) {//图片都是空
                        } else if (mDispatchOrderDetailModel.getBody().getResult().getReportType() == 0 && mDispatchOrderDetailModel.getBody().getResult().getFilePath().size() != 0) {
                        }
                        unfoid = false;
                    } else {
                        //展开
                        Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mUnfold.setCompoundDrawables(null, null, drawable, null);
                        mUnfold.setText("展开");
                        mV9.setVisibility(View.GONE);
                        mDescriptionTitleView.setVisibility(View.GONE);
                        mDescribereason.setVisibility(View.GONE);

                        // The flag flips only inside the null-checked branch, so taps made before
                        // the data loads do not change the fold state.
                        unfoid = true;
                    }
                }
                break;


        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }


    /**
     * Delivered on the main thread for each refresh event and repeats initView's request,
     * including the token when type is 3. The handler then repaints every view from the new model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(DisDispatchRefreshModel event) {
        if (type == 3) {
            doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId + "&token=" + mLoginModel.getToken(), null);
        } else {
            doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId, null);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never created the player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Balances the register call in initView, so the destroyed activity no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this);
    }
}

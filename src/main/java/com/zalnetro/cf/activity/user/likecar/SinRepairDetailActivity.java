/*
 * Shows a single repair report read-only. It takes a report id from the launching intent, requests
 * that report from the repair server once the views are built, parses the JSON into a
 * ThreeSinRepairDetailModel, and sends a message so that a Handler fills every widget from the
 * model. The stored model then drives the click handlers, which open the service-site map screen
 * or play the attached voice recording. A MediaPlayer created in initView is given the recording
 * when the report arrives and is released in onDestroy. The video player's shared orientation
 * settings are switched in onResume and onPause.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.ThreeSinRepairDetailModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.FormBody;

public class SinRepairDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tell)
    TextView userTell;
    @BindView(R.id.machine_img_view)
    CircleImageView machineImgView;
    @BindView(R.id.machine_name_view)
    TextView machineNameView;
    @BindView(R.id.machine_no_view)
    TextView machineNoView;
    @BindView(R.id.machine_no_jia)
    TextView machineNoJia;
    @BindView(R.id.machine_info_layout)
    LinearLayout machineInfoLayout;
    @BindView(R.id.siteRecommended)
    RelativeLayout siteRecommended;
    @BindView(R.id.site)
    TextView site;
    @BindView(R.id.sale_match_view)
    TextView sale_match_view;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.user_address)
    TextView mUserAddress;
    @BindView(R.id.describereason)
    EditText mDescribereason;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;

    /**
     * Parsed response from the detail request; it is null until onFinish assigns it, so the site
     * click checks it before reading any field.
     */
    private ThreeSinRepairDetailModel repairDetail;
    /**
     * Created in initView, given the voice file as its data source when the report arrives,
     * started by the audio row click and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Message code that the network callback sends to handler once repairDetail holds the parsed
     * report.
     */
    private static final int GETSUCCESS = 1;

    @BindView(R.id.buy_usertype_view)
    TextView mBuyUsertypeView;
    @BindView(R.id.buy_match_view)
    TextView mBuyMatchView;
    @BindView(R.id.buy_brand_view)
    TextView mBuyBrandView;

    /**
     * Copied from the report in handleMessage and passed on as the serviceId extra when the site
     * map screen is opened.
     */
    private String serviceId;
    /**
     * Report id read from the launching intent and appended to the detail request URL in initView.
     */
    private String reportId;

    @Override
    protected void initIntentData() {
        // If there is no intent, or it has no such extra, reportId keeps the value null.
        Intent intent = getIntent();
        if (intent != null) {
            reportId = intent.getStringExtra("reportId");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重置配置参数
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //重置配置参数
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sin_repair_detail);
        // Binding must happen before the detail request at the end of this method, because handler
        // writes into these fields once the response arrives.
        ButterKnife.bind(this);
        title.setText("报修详情");

        mediaPlayer = new MediaPlayer();
        // When playback finishes, the static popup held by InitMachineImageUtils is dismissed if
        // one exists; nothing happens when it is null.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null) {
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
                }
            }
        });

        // Disabled so the description box only displays the reported text and cannot be edited.
        mDescribereason.setEnabled(false);

        //请求报修详情
        doHttpRequestThreeServices("powerReport/getPowerReportInfoById.do?reportId=" + reportId, null);

    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it is tied to
     * that thread's Looper and handleMessage runs there. The network callback only stores the
     * model and sends GETSUCCESS, and all view work is left to this method.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETSUCCESS:
                    // Closes the progress dialog opened in doHttpRequestThreeServices before the
                    // views are filled.
                    mDialogUtils.dialogDismiss();
                    //报修申请人
                    userName.setText(repairDetail.getBody().getResult().getUserName());
                    //申请人电话
                    userTell.setText(repairDetail.getBody().getResult().getCreatorMobile());
                    //配置图片和名称
                    InitMachineImageUtils.initMachineView(machineImgView, repairDetail.getBody().getResult().getLineNum());
                    //配置类型图标
                    InitMachineImageUtils.machineSerires(repairDetail.getBody().getResult().getSeriesName(),
                            repairDetail.getBody().getResult().getMachineLine(), machineNameView);

                    //机器产品型号
                    machineNoView.setText("产品型号：" + repairDetail.getBody().getResult().getMachineModel());
                    InitMachineImageUtils.machineCode(SinRepairDetailActivity.this, mMachineCodeView, repairDetail.getBody().getResult().getFactoryNum());
                    InitMachineImageUtils.repairType(mRepairtype, repairDetail.getBody().getResult().getRepairType());

                    //机器地址
                    mUserAddress.setText(repairDetail.getBody().getResult().getAddress());
                    //机器说明
                    mDescribereason.setText(repairDetail.getBody().getResult().getDiscription());
                    //初始化图片
                    if (repairDetail.getBody().getResult().getFilePath().size() > 0) {
                        // With at least one image path the pictures are added to mAddPicLayout; an
                        // empty list hides the whole horizontal strip instead.
                        ImageUtils.initUserPicView(repairDetail.getBody().getResult().getFilePath(), SinRepairDetailActivity.this, mAddPicLayout, "0");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }

                    //用户类型
                    mBuyUsertypeView.setText(getResources().getString(R.string.user_type) + "：" + repairDetail.getBody().getResult().getUseTypeName());
                    //匹配农机
                    mBuyMatchView.setText(getResources().getString(R.string.machine_type) + "：" + repairDetail.getBody().getResult().getMatchMachineName());
                      //销售类型
                    sale_match_view.setText(getResources().getString(R.string.sale_type) + "：" + repairDetail.getBody().getResult().getSaleModelName());
                    //配套品牌
                    if (repairDetail.getBody().getResult().getMachineBrandName() != null && !TextUtils.isEmpty(repairDetail.getBody().getResult().getMachineBrandName())) {
                        // The brand line is shown only for a non-empty brand name, so a brand X
                        // appears as the prefix followed by X; otherwise the view is hidden.
                        mBuyBrandView.setVisibility(View.VISIBLE);
                        mBuyBrandView.setText("配套品牌：" + repairDetail.getBody().getResult().getMachineBrandName());
                    } else {
                        mBuyBrandView.setVisibility(View.GONE);
                    }

                    //音频
                    if (repairDetail.getBody().getResult().getVoicePath() != null && (!TextUtils.isEmpty(repairDetail.getBody().getResult().getVoicePath()))) {
                        // The audio rows appear only for a non-empty voice path. The duration
                        // label is set only when timeLength is non-empty, so for example 15 is
                        // shown as 15''.
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);
                        if (repairDetail.getBody().getResult().getTimeLength() != null && (!repairDetail.getBody().getResult().getTimeLength().equals(""))) {
                            mAudioChangdu.setText(repairDetail.getBody().getResult().getTimeLength() + "''");
                        }

                        try {
                            // 设置数据源·
                            mediaPlayer.setDataSource(repairDetail.getBody().getResult().getVoicePath());
                            // Preparation runs asynchronously. An IOException or
                            // IllegalStateException from setDataSource or prepareAsync is only
                            // printed, and the audio rows stay visible.
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                    } else {
                        mAudioLl.setVisibility(View.GONE);
                    }

                    //视频
                    if (repairDetail.getBody().getResult().getVideoPath() != null && (!TextUtils.isEmpty(repairDetail.getBody().getResult().getVideoPath())) &&
                            (!TextUtils.isEmpty(repairDetail.getBody().getResult().getCoverPath()))) {
                        // Video is shown only when both the video path and the cover path are
                        // non-empty. The cover is loaded with Glide into the player's thumbnail
                        // view, using the shared options from InitMachineStatusUtils.
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        mVideoplayer.setUp(repairDetail.getBody().getResult().getVideoPath(), "", 0);
                        JzvdStd.setVideoImageDisplayType(2);
                        Glide.with(mVideoplayer.getContext()).load(repairDetail.getBody().getResult().getCoverPath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mVideoplayer.thumbImageView);
                    } else {
                        mVideoLl.setVisibility(View.GONE);
                    }

                    //报修类型
                    InitMachineImageUtils.repairType(mRepairtype, repairDetail.getBody().getResult().getRepairType());

                    //服务站
                    if ((repairDetail.getBody().getResult().getServiceLocation() != null) && (!TextUtils.isEmpty(repairDetail.getBody().getResult().getServiceLocation()))) {

                        // A non-empty service location counts as a chosen site, so its company
                        // name is shown; otherwise a fixed placeholder text appears.
                        site.setText(repairDetail.getBody().getResult().getServiceCompany());
                    } else {
                        site.setText("未选择服务站");
                    }
                    // Saved for the site click, which forwards it to the map screen.
                    serviceId = repairDetail.getBody().getResult().getServiceId();

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Shows the progress dialog that handleMessage later dismisses. The relative url is sent
        // to OkHttpUtils.doAsyn together with a fixed server base.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(SinRepairDetailActivity.this, "http://app.repair.example:3589/repair_system/", url, formBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                //报修详情
                if (url.contains("powerReport/getPowerReportInfoById.do?")) {
                    // Only responses whose url contains the detail path are handled, and any other
                    // result is ignored. The JSON is parsed here and the views are updated through
                    // handler.
                    repairDetail = gson.fromJson(result, ThreeSinRepairDetailModel.class);
                    handler.sendEmptyMessage(GETSUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                // Shows the error text as a toast through onUiThreadToast.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token every activity is closed first, then
                // RegularExpressionUtils.tokenOut handles the token error with this activity as
                // its context.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinRepairDetailActivity.this, tokenError);
            }

        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.siteRecommended, R.id.audio_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                onBackPressed();
                break;

            case R.id.siteRecommended:
                // The click does nothing until the report has loaded. If there is no service
                // location, a long toast says the site cannot be viewed.
                if ((repairDetail != null)) {
                    if (TextUtils.isEmpty(repairDetail.getBody().getResult().getServiceLocation())) {
                        ToastUtils.showLongToast(this, "未选择服务站,无法查看");
                    } else {
                        final Intent intent = new Intent(SinRepairDetailActivity.this, SiteDetailsMapActivity.class);
                        intent.putExtra("serviceId", serviceId);
                        // The location is split on commas: for "a,b" the first part a is sent as
                        // siteJingdu and the second part b as siteWeidu.
                        intent.putExtra("siteWeidu", repairDetail.getBody().getResult().getServiceLocation().split(",")[1]);
                        intent.putExtra("siteJingdu", repairDetail.getBody().getResult().getServiceLocation().split(",")[0]);
                        intent.putExtra("siteDistance", repairDetail.getBody().getResult().getDistance());
                        intent.putExtra("lineNum", repairDetail.getBody().getResult().getLineNum());

                        // From API 23, fine location permission is checked at runtime. If it is
                        // granted the map screen opens, and either kind of refusal opens the
                        // app-settings prompt for location. Older versions open the map screen
                        // directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionUtils.checkPermission(SinRepairDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    startActivity(intent);
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(SinRepairDetailActivity.this, "定位");
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(SinRepairDetailActivity.this, "定位");
                                }
                            });
                        } else {
                            startActivity(intent);
                        }
                    }
                }
                break;

            //播放音频
            case R.id.audio_rl:
                // Starting only when the recording is not already playing keeps repeated taps from
                // restarting it; audioStart is then given the audio row.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    InitMachineImageUtils.audioStart(SinRepairDetailActivity.this, mAudioLl);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //释放资源
        if (mediaPlayer != null) {
            // The player is released before super.onDestroy so its resources are freed whatever
            // state playback is in.
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}

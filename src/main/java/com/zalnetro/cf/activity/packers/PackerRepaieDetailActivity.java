/*
 * Shows the details of one repair report. The report id and a screen type come from the launching
 * intent; initView sets the title and, for types 1 and 2, requests the report by id. The HTTP
 * callback parses the JSON into mThreePackerRepairDetailModel and posts a message, and the
 * main-thread handler fills in machine data, reporter, description, images, an optional voice
 * recording and an optional video. Later taps read the same model, as dialing the reporter does,
 * and use the MediaPlayer that the handler prepared. initIntentData must run before initView,
 * because initView branches on type.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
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
import com.zalnetro.cf.model.ThreePackerRepairDetailModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.FormBody;

public class PackerRepaieDetailActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.creattime_view)
    TextView mCreattimeView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.repairtype)
    TextView repairtype;
    @BindView(R.id.expectedMileagetype)
    TextView mExpectedMileagetype;
    @BindView(R.id.expectedMileage)
    RelativeLayout mExpectedMileage;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;
    @BindView(R.id.machine_info_layout)
    RelativeLayout mMachineInfoLayout;
    @BindView(R.id.machine_info_linlayout)
    LinearLayout mMachineInfoLinlayout;
    @BindView(R.id.people_img_view)
    TextView mPeopleImgView;
    @BindView(R.id.people_name_view)
    TextView mPeopleNameView;
    @BindView(R.id.people_no_view)
    TextView mPeopleNoView;
    @BindView(R.id.people_info_layout)
    RelativeLayout mPeopleInfoLayout;
    @BindView(R.id.location_view)
    TextView mLocationView;
    @BindView(R.id.location_detail_view)
    TextView mLocationDetailView;
    @BindView(R.id.people_info_linlayout)
    LinearLayout mPeopleInfoLinlayout;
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
    @BindView(R.id.repair_ll)
    TextView mRepairLl;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.auditnotpass_error_view)
    RelativeLayout mAuditnotpassErrorView;
    @BindView(R.id.dial_view)
    ImageView mDialView;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    /**
     * Read from the "type" extra, default 0; values other than 1 and 2 leave the title unset and
     * send no request.
     */
    private int type;
    /**
     * Report id appended to the query string, 0 when the extra is absent.
     */
    private int id;
    /**
     * Written in the HTTP callback and read by the handler and by the dial click; null until a
     * response arrives.
     */
    private ThreePackerRepairDetailModel mThreePackerRepairDetailModel;
    /**
     * Created in initView, given its source when the detail arrives, prepared asynchronously,
     * started from the audio row and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private static final int GET_THREEPACKER_REPAIR_DETAIL_SUCCESS = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_THREEPACKER_REPAIR_DETAIL_SUCCESS:
                    // Closes the loading dialog that doHttpRequestThreeServices opened.
                    mDialogUtils.dialogDismiss();
                    InitMachineImageUtils.repairType(repairtype, mThreePackerRepairDetailModel.getBody().getResult().getRepairType());
                    // The expected mileage row is revealed only when the repair type is neither 2
                    // nor 5; otherwise it keeps the layout's own visibility.
                    if (mThreePackerRepairDetailModel.getBody().getResult().getRepairType() != 2 && mThreePackerRepairDetailModel.getBody().getResult().getRepairType() != 5) {
                        mExpectedMileage.setVisibility(View.VISIBLE);
                        mExpectedMileagetype.setText(mThreePackerRepairDetailModel.getBody().getResult().getExpectedMileage());
                    }
                    InitMachineImageUtils.machineSerires(mThreePackerRepairDetailModel.getBody().getResult().getMachineName(), mThreePackerRepairDetailModel.getBody().getResult().getMachineLine(), mMachineNameView);
                    mMachineNoView.setText("产品型号：" + mThreePackerRepairDetailModel.getBody().getResult().getMachineModel());
                    InitMachineImageUtils.initMachineView(mMachineImgView, mThreePackerRepairDetailModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineCode(PackerRepaieDetailActivity.this, mMachineCodeView, mThreePackerRepairDetailModel.getBody().getResult().getFactoryNum());
                    InitMachineImageUtils.buyTime(mBuytimeView, mThreePackerRepairDetailModel.getBody().getResult().getBuyTime());
                    // A non-empty approval remark reveals the not-passed banner with that text;
                    // tapping auditnotpass_error_view hides it again.
                    if (!mThreePackerRepairDetailModel.getBody().getResult().getApproveReasonRemark().equals("")) {
                        mAuditnotpass.setVisibility(View.VISIBLE);
                        mAuditnotpassDetailView.setText(mThreePackerRepairDetailModel.getBody().getResult().getApproveReasonRemark());
                    }
                    mPeopleNameView.setText(mThreePackerRepairDetailModel.getBody().getResult().getUserName());
                    mPeopleNoView.setText(mThreePackerRepairDetailModel.getBody().getResult().getMobile());
                    InitMachineImageUtils.machineAddressBuyname(mThreePackerRepairDetailModel.getBody().getResult().getAddress(), mLocationDetailView);
                    mDescribereason.setText(mThreePackerRepairDetailModel.getBody().getResult().getDiscription());
                    // With at least one file path the pictures are added to mAddPicLayout; an
                    // empty list hides the whole horizontal scroller.
                    if (mThreePackerRepairDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        mDescribereason.setText(mThreePackerRepairDetailModel.getBody().getResult().getDiscription());
                        ImageUtils.initUserPicView(mThreePackerRepairDetailModel.getBody().getResult().getFilePath(), PackerRepaieDetailActivity.this, mAddPicLayout, "0");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }
                    // The audio row appears only when a voice path is given. A time length such as
                    // 12 is shown as 12''.
                    if (mThreePackerRepairDetailModel.getBody().getResult().getVoicePath() != null && !(TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getVoicePath()))) {
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);
                        if (mThreePackerRepairDetailModel.getBody().getResult().getTimeLength() != null && !mThreePackerRepairDetailModel.getBody().getResult().getTimeLength().equals("")) {
                            mAudioChangdu.setText(mThreePackerRepairDetailModel.getBody().getResult().getTimeLength() + "''");
                        }
                        try {
                            // setDataSource is accepted only in the idle state, and prepareAsync
                            // returns at once while preparation continues in the background;
                            // either call's failure is logged, not raised.
                            mediaPlayer.setDataSource(mThreePackerRepairDetailModel.getBody().getResult().getVoicePath());
                            mediaPlayer.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mAudioLl.setVisibility(View.GONE);
                    }
                    // The video area needs both a video path and a cover path; the cover is loaded
                    // with Glide into the player's thumbnail.
                    if (mThreePackerRepairDetailModel.getBody().getResult().getVideoPath() != null && !(TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getVideoPath())) && !(TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getCoverPath()))) {
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        mVideoplayer.setUp(mThreePackerRepairDetailModel.getBody().getResult().getVideoPath(), "", 0);
                        Jzvd.setVideoImageDisplayType(2);
                        Glide.with(mVideoplayer.getContext())
                                .load(mThreePackerRepairDetailModel.getBody().getResult().getCoverPath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mVideoplayer.thumbImageView);
                    } else {
                        mVideoLl.setVisibility(View.GONE);
                    }
                    mCreattimeView.setText("创建时间：" + mThreePackerRepairDetailModel.getBody().getResult().getCreateTime());
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(PackerRepaieDetailActivity.this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(PackerRepaieDetailActivity.this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras fall back to 0 when absent, and a null intent leaves both fields at 0.
            type = intent.getIntExtra("type", 0);
            id = intent.getIntExtra("id", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_packer_repaie_detail);
        ButterKnife.bind(PackerRepaieDetailActivity.this);
        mediaPlayer = new MediaPlayer();
        // When playback ends, the popup held in InitMachineImageUtils.mConfigurationDescriptionPop
        // is closed if one exists.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null)
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
            }
        });
        // The description field only displays the report's text.
        mDescribereason.setEnabled(false);
        // Both cases send the same request and differ only in the title; for id 57 the relative
        // url is reportRepair/getReportInfoById.do?reportId=57.
        switch (type) {
            case 1://报修成功
                mTitleView.setText("报修成功");
                doHttpRequestThreeServices("reportRepair/getReportInfoById.do?reportId=" + id, null);
                break;
            case 2://报修详情
                mTitleView.setText("报修详情");
                doHttpRequestThreeServices("reportRepair/getReportInfoById.do?reportId=" + id, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These Jzvd fields are static, so they apply to every player in the process while this
        // screen is resumed.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//强制为竖屏
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//强制为竖屏
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground and restores the static
        // orientations that other screens use.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;//返回正常
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//返回正常
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The dialog shown here is closed in the handler once a detail response has been handled.
        mDialogUtils.dialogShow();
        // OkHttpUtils joins the base address with url; successful results reach views only through
        // the handler, and errors through onUiThreadToast.
        OkHttpUtils.doAsyn(PackerRepaieDetailActivity.this, "http://api.example:3589/service/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only responses to the detail request are parsed, judged by the url captured for
                // this call.
                if (url.contains("reportRepair/getReportInfoById.do?")) {
                    try {
                        mThreePackerRepairDetailModel = gson.fromJson(result, ThreePackerRepairDetailModel.class);
                    } catch (IllegalStateException e) {
                    }
                    handler.sendEmptyMessage(GET_THREEPACKER_REPAIR_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is removed, then the error text goes to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(PackerRepaieDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * Back and the title both leave the screen, and the banner close button hides the audit
     * banner. Dialing needs the model to be loaded. The audio row starts playback only when
     * nothing is playing, so repeated taps do not restart it.
     */
    @OnClick({R.id.back_view, R.id.title_shen, R.id.auditnotpass_error_view, R.id.dial_view, R.id.audio_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.title_shen:
                onBackPressed();
                break;
            case R.id.auditnotpass_error_view:
                mAuditnotpass.setVisibility(View.GONE);
                break;
            case R.id.dial_view:
                if (mThreePackerRepairDetailModel != null)
                    ListDealwith.diAl(mThreePackerRepairDetailModel.getBody().getResult().getMobile(), PackerRepaieDetailActivity.this);
                break;
            case R.id.audio_rl:
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();//Mediaplayer是个播放器，所以其各种方法都应该在其初始化好之后方能调用
                    // Passes this activity and mVideoLl to InitMachineImageUtils.audioStart once
                    // playback has begun.
                    InitMachineImageUtils.audioStart(PackerRepaieDetailActivity.this, mVideoLl);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView created the player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is also called explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }
}

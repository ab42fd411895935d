/*
 * Shows one read-only repair report for a single-cylinder machine. initView reads the type and id
 * that initIntentData fills from the launch Intent, sets the title and asks the server for the
 * report by id. The asynchronous onFinish callback parses the JSON into mThreeSinRepairDetailModel
 * and posts a message, so the handler fills every view on the main thread. That model field is
 * shared: the network callback writes it, and the handler and the dial click read it. A
 * MediaPlayer made in initView is loaded with the voice clip when the report arrives, started by
 * tapping the audio row and released in onDestroy, while onResume and onPause switch the video
 * player's static orientation settings.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioTrack;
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
import com.zalnetro.cf.model.ThreeSinRepairDetailModel;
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

/**
 * 单缸机报修--详情
 */

public class SingleCylinderMachineRepairDetailActivity extends BaseActivity {
    @BindView(R.id.machine_img_view)
    com.zalnetro.cf.ui.CircleImageView mMachineImgView;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.people_img_view)
    TextView mPeopleImgView;
    @BindView(R.id.people_info_layout)
    RelativeLayout mPeopleInfoLayout;
    @BindView(R.id.people_info_linlayout)
    LinearLayout mPeopleInfoLinlayout;
    @BindView(R.id.people_name_view)
    TextView mPeopleNameView;
    @BindView(R.id.people_no_view)
    TextView mPeopleNoView;
    @BindView(R.id.machine_info_linlayout)
    LinearLayout mMachineInfoLinlayout;
    @BindView(R.id.machine_info_layout)
    RelativeLayout mMachineInfoLayout;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.location_view)
    TextView mLocationView;
    @BindView(R.id.dial_view)
    ImageView mDialView;
    @BindView(R.id.location_detail_view)
    TextView mLocationDetailView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;
    @BindView(R.id.select_supporting_brand_txt_view)
    TextView mSelectSupportingBrandTxtView;
    @BindView(R.id.select_supporting_brandrl_view)
    LinearLayout mSelectSupportingBrandrlView;
    @BindView(R.id.select_agricultural_machinery_use_view)
    TextView mSelectAgriculturalMachineryUseView;
    @BindView(R.id.select_matching_type_view)
    TextView mSelectMatchingTypeView;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.creattime_view)
    TextView mCreattimeView;
    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.repair_ll)
    TextView mRepairLl;
    @BindView(R.id.repair_type)
    RelativeLayout mRepairType;
    @BindView(R.id.expectedMileage)
    RelativeLayout mExpectedMileage;
    @BindView(R.id.expectedMileage_ll)
    TextView mExpectedMileageLl;
    @BindView(R.id.expectedMileagetype)
    TextView mExpectedMileagetype;
    @BindView(R.id.sale_matching_type_view)
    TextView sale_matching_type_view;
    @BindView(R.id.describereason)
    EditText mDescribereason;
    //=================网络请求==============
    private static final int GET_THREEPACKER_REPAIR_DETAIL_SUCCESS = 1;

    /**
     * Report id from the "id" extra, 0 when the extra is absent; it is widened to long when placed
     * in the request query, so an id of 42 becomes reportId=42.
     */
    private int id;
    /**
     * Launch mode from the "type" extra: 1 titles the screen as a successful submission, 2 as a
     * detail view, and any other value, including the default 0, keeps the layout's own title.
     */
    private int type;

    /**
     * Written on the network callback thread in onFinish and read on the main thread by the
     * handler and the dial click; it is null until a response has been parsed.
     */
    private ThreeSinRepairDetailModel mThreeSinRepairDetailModel;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //报修详情
                case GET_THREEPACKER_REPAIR_DETAIL_SUCCESS:
                    // Closes the loading dialog that doHttpRequestThreeServices opened before the
                    // request.
                    mDialogUtils.dialogDismiss();

                    InitMachineImageUtils.repairType(mRepairtype, mThreeSinRepairDetailModel.getBody().getResult().getRepairType());
                    // For repair types 2, 5 and 6 the expected-mileage row keeps the visibility
                    // set in the layout; for any other type it is made visible and shows the
                    // expected mileage text.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getRepairType() == 2
                            || mThreeSinRepairDetailModel.getBody().getResult().getRepairType() == 5
                            || mThreeSinRepairDetailModel.getBody().getResult().getRepairType() == 6) {
                    } else {
                        mExpectedMileage.setVisibility(View.VISIBLE);
                        mExpectedMileagetype.setText(mThreeSinRepairDetailModel.getBody().getResult().getExpectedMileage());
                    }
                    InitMachineImageUtils.saleMachineTypeName(sale_matching_type_view, mThreeSinRepairDetailModel.getBody().getResult().getSaleModelName());
                    mSelectAgriculturalMachineryUseView.setText(mThreeSinRepairDetailModel.getBody().getResult().getUseTypeName());
                    mSelectMatchingTypeView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMatchMachineName());
                    //配套品牌
                    if (mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName() != null
                            && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName())) {
                        // The brand row appears only for a non-empty brand name; TextUtils.isEmpty
                        // is also true for null, so both null and "" hide the row.
                        mSelectSupportingBrandrlView.setVisibility(View.VISIBLE);
                        mSelectSupportingBrandTxtView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName());
                    } else {
                        mSelectSupportingBrandrlView.setVisibility(View.GONE);
                    }
                    // The helper builds the machine name from the series name and machine line and
                    // writes it into mMachineNameView.
                    InitMachineImageUtils.machineSerires(mThreeSinRepairDetailModel.getBody().getResult().getSeriesName(),
                            mThreeSinRepairDetailModel.getBody().getResult().getMachineLine(),
                            mMachineNameView);
                    //产品型号
                    mMachineNoView.setText("产品型号：" + mThreeSinRepairDetailModel.getBody().getResult().getMachineModel());
                    //机型图片
                    InitMachineImageUtils.initMachineView(mMachineImgView, mThreeSinRepairDetailModel.getBody().getResult().getLineNum());
                    //机器编号
                    InitMachineImageUtils.machineCode(SingleCylinderMachineRepairDetailActivity.this, mMachineCodeView, mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum());
                    //购买时间
                    InitMachineImageUtils.buyTime(mBuytimeView, mThreeSinRepairDetailModel.getBody().getResult().getBuyTime());

                    // Owner name and phone number; the same number is used later by the dial
                    // button.
                    mPeopleNameView.setText(mThreeSinRepairDetailModel.getBody().getResult().getUserName());
                    mPeopleNoView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMobile());
                    //地址
                    InitMachineImageUtils.machineAddressBuyname(mThreeSinRepairDetailModel.getBody().getResult().getAddress(), mLocationDetailView);
                    mDescribereason.setText(mThreeSinRepairDetailModel.getBody().getResult().getDiscription());
                    // With at least one file path, the helper adds the report images into
                    // mAddPicLayout using the flag "0"; with an empty list the whole horizontal
                    // image strip is hidden.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        mDescribereason.setText(mThreeSinRepairDetailModel.getBody().getResult().getDiscription());
                        ImageUtils.initUserPicView(mThreeSinRepairDetailModel.getBody().getResult().getFilePath(), SingleCylinderMachineRepairDetailActivity.this, mAddPicLayout, "0");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }
                    // The voice block is shown only for a non-empty voice path; otherwise the
                    // outer audio layout is hidden and the player stays without a data source.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getVoicePath() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getVoicePath())) {
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);
                        // The duration gets two single quotes appended, so "12" is shown as 12'';
                        // a null or empty length leaves the layout's text in place.
                        if (mThreeSinRepairDetailModel.getBody().getResult().getTimeLength() != null && !mThreeSinRepairDetailModel.getBody().getResult().getTimeLength().equals("")) {
                            mAudioChangdu.setText(mThreeSinRepairDetailModel.getBody().getResult().getTimeLength() + "''");
                        }
                        try {
                            // prepareAsync returns at once and prepares the clip in the
                            // background, so the main thread is not blocked. An IOException, or an
                            // IllegalStateException such as a second setDataSource on the same
                            // player, is only printed, and the audio row stays visible.
                            mediaPlayer.setDataSource(mThreeSinRepairDetailModel.getBody().getResult().getVoicePath());
                            mediaPlayer.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mAudioLl.setVisibility(View.GONE);
                    }

                    // The video block needs both a video path and a cover path; if either is
                    // empty, the whole block is hidden and the player is never set up.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getVideoPath() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getVideoPath())
                            && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getCoverPath())) {
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        // Loads the video URL into the player with an empty title and screen mode
                        // 0.
                        mVideoplayer.setUp(mThreeSinRepairDetailModel.getBody().getResult().getVideoPath(), "", 0);
                        // A static Jzvd setting, so it applies to every Jzvd player in the
                        // process, not just this one.
                        Jzvd.setVideoImageDisplayType(2);
                        // Glide loads the cover image into the player's thumbnail using the shared
                        // request options from InitMachineStatusUtils.
                        Glide.with(mVideoplayer.getContext())
                                .load(mThreeSinRepairDetailModel.getBody().getResult().getCoverPath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mVideoplayer.thumbImageView);
                    } else {
                        mVideoLl.setVisibility(View.GONE);
                    }
                    mCreattimeView.setText("创建时间：" + mThreeSinRepairDetailModel.getBody().getResult().getCreateTime());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd orientations are static fields, so while this screen is in front, full screen and
        // normal playback are both held in portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground. Full-screen
        // orientation is then put back to sensor landscape, so other screens get a landscape full
        // screen again.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void initStatusBar() {
        // Green status bar with alpha 0, then light mode for the status bar icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color),0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent mIntent = getIntent();
        // With no Intent, or with missing extras, type and id stay 0.
        if (mIntent != null) {
            type = mIntent.getIntExtra("type", 0);
            id = mIntent.getIntExtra("id", 0);
        }
    }

    private MediaPlayer mediaPlayer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_single_cylinder_machine_repair_detail);

        ButterKnife.bind(this);
        // The description box only displays text and is never edited here.
        mDescribereason.setEnabled(false);
        mediaPlayer = new MediaPlayer();
        // When a clip finishes, the popup held in InitMachineImageUtils' static field is
        // dismissed; the null check covers playback that ends when no popup exists.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null) {
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
                }
            }
        });

        switch (type) {
            case 1:
                mTitleView.setText("报修成功");
                break;
            case 2:
                mTitleView.setText("报修详情");
                break;
            default:
                break;
        }
        // The request path has no body; it must keep the same prefix that onFinish checks for, or
        // the response would not be routed to the handler.
        doHttpRequestThreeServices("powerReport/getPowerReportInfoById.do?reportId=" + (long) id, null);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody mRequestBody) {
        // The loading dialog shown here is closed by the handler when the detail message arrives.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://service.example:3589/app_system/", url, mRequestBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String BodyData) {
                //报修详情
                if (url.contains("powerReport/getPowerReportInfoById.do?")) {
                    try {
                        // Gson maps the response body onto the model. The handler message that
                        // follows moves all view work to the main thread.
                        mThreeSinRepairDetailModel = gson.fromJson(BodyData, ThreeSinRepairDetailModel.class);
                    } catch (java.lang.IllegalStateException mE) {
                    }
                    handler.sendEmptyMessage(GET_THREEPACKER_REPAIR_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Shows the error text as a toast through the base class helper.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, every tracked activity is closed before the helper handles
                // the token-out flow with this activity as context.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SingleCylinderMachineRepairDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody mRequestBody) {

    }

    @OnClick({R.id.audio_rl, R.id.back_view, R.id.dial_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_rl:
                // Playback starts only when the player is not already playing, so repeated taps do
                // not restart the clip. audioStart receives mVideoLl along with this activity.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    InitMachineImageUtils.audioStart(SingleCylinderMachineRepairDetailActivity.this, mVideoLl);
                }
                break;
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.dial_view:
                // Dialing waits until a report has been parsed and uses the phone number from that
                // report.
                if (mThreeSinRepairDetailModel != null) {
                    ListDealwith.diAl(mThreeSinRepairDetailModel.getBody().getResult().getMobile(), SingleCylinderMachineRepairDetailActivity.this);
                }
                break;
            default:
                break;
        }
    }

    private android.media.AudioTrack aAudioTrack01 = null;
    private float midVol = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; the player must not be used after this point.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (aAudioTrack01 != null) {
            aAudioTrack01.setStereoVolume(midVol, midVol);
            aAudioTrack01.release();
            aAudioTrack01 = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}

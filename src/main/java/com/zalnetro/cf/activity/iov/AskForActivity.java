/*
 * Builds a request form for one machine, letting the user ask for a lock, unlock or out status
 * change with a reason, a date range or photos. The machine details arrive as JSON in the
 * launching intent and fill the header views. One of three option handlers sets newStatus and
 * management_status together and switches between the date row and the attachment row; handleSave
 * then posts a form to one of two endpoints chosen by roleType. Picked images go from the picture
 * selector through onActivityResult, refreshPic and submitRepair into a multipart upload. Network
 * callbacks only post messages to handler, whose handleMessage updates the three parallel image
 * lists and redraws them through initUserPicView.
 */
package com.zalnetro.cf.activity.iov;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineFinishActivity;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.LogisTimeSelector;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.ui.timeselector.YearFutureTimeSelector;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Field-bound form screen; BaseActivity supplies gson, mDialogUtils, mLoginModel and mContext used
 * below.
 */
public class AskForActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.iv_ask_for_tractor)
    CircleImageView ivAskForTractor;
    @BindView(R.id.tv_ask_for_series)
    TextView tvAskForSeries;
    @BindView(R.id.tv_ask_for_model)
    TextView tvAskForModel;
    @BindView(R.id.tv_ask_for_num)
    TextView tvAskForNum;
    @BindView(R.id.tv_ask_for_barcode)
    TextView tvAskForBarcode;
    @BindView(R.id.tv_ask_for_location)
    TextView tvAskForLocation;
    @BindView(R.id.ask_for_reason)
    ContainsEmojiEditText etAskForReason;
    @BindView(R.id.iv_ask_for_lock)
    ImageView ivAskForLock;
    @BindView(R.id.tv_ask_for_lock)
    TextView tvAskForLock;
    @BindView(R.id.iv_ask_for_unlock)
    ImageView ivAskForUnlock;
    @BindView(R.id.tv_ask_for_unlock)
    TextView tvAskForUnlock;
    @BindView(R.id.iv_ask_for_out)
    ImageView ivAskForOut;
    @BindView(R.id.tv_ask_for_out)
    TextView tvAskForOut;
    @BindView(R.id.tv_ask_for_start_time)
    TextView tvAskForStartTime;
    @BindView(R.id.tv_ask_for_end_time)
    TextView tvAskForEndTime;
    @BindView(R.id.ll_ask_for_time)
    LinearLayout llAskForTime;
    @BindView(R.id.add_pic)
    LinearLayout addPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout addPicLayout;
    @BindView(R.id.wordcountdetection_view)
    TextView tvWordCount;
    @BindView(R.id.ll_ask_for_files)
    LinearLayout llAskForFiles;


    //传过来的的数据
    private DisMachineInfoModel mDisMachineInfoModel;
    /**
     * Raw JSON from the "machineInfo" extra; it is parsed into mDisMachineInfoModel, which
     * initView and handleSave read for barcode, dealer number and header text.
     */
    private String machineInfoJson;
    /**
     * Selects the save endpoint in handleSave: "1" posts to updateStatus, "2" to
     * updateStatusBySalesperson, and any other value, including null, sends nothing.
     */
    private String roleType;
    //图片上传结果
    private ImageUploadModel imageUploadModel;
    //选择图片
    private String[] premission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds compressed local paths waiting for upload; handleMessage clears it on both upload
     * success and failure.
     */
    private ArrayList<String> mPicList;//所有从图片选择器传过来的图片
    /**
     * Index-aligned with faultFileIdBefore and mYuanPicList: entry i in each list describes the
     * same uploaded image, so deletePic must remove the same index from all three.
     */
    private ArrayList<String> mNewPicList;//已上传图片的缩略图地址
    private List<String> faultFileIdBefore;//图片的id
    private ArrayList<String> mYuanPicList;//已上传图片的原图地址
    /**
     * Requested status code: "11" for lock, "12" for unlock, "10" for out; handleSave branches on
     * it to decide between sending fileIds or the date range.
     */
    private String newStatus;
    /**
     * Both dates start empty and are sent unchanged in the out request if the user never picks
     * them.
     */
    private String beginTime = "";
    private String endTime = "";
    private String carBar;
    /**
     * Both selectors are built on first use and reused, so the start selector keeps the bounds
     * computed when it was first created.
     */
    private LogisTimeSelector startTimeSelector;
    private YearFutureTimeSelector endTimeSelector;
    /**
     * Paired with newStatus (5 with "11", 6 with "12", 7 with "10") and passed to the confirm
     * dialog and to the finish screen.
     */
    private int management_status;
    /**
     * Message codes for handler; upload results use 1 and -1, a finished status request uses 2.
     */
    private static final int SHANGCHUANTUPIAN_SUCCESS = 1;
    private static final int SHANGCHUANTUPIAN_FAIL = -1;
    private static final int ASK_FOR_SUCCESS = 2;

    /**
     * Reads the role and machine JSON; initView dereferences the parsed model directly, so the
     * machineInfo extra is expected to hold the machine JSON.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            roleType = intent.getStringExtra("roleType");
            machineInfoJson = intent.getStringExtra("machineInfo");
            mDisMachineInfoModel = gson.fromJson(machineInfoJson, DisMachineInfoModel.class);
        }
    }

    /**
     * Binding must come before anything else here, because the header setup and handleLock touch
     * bound views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ask_for);
        ButterKnife.bind(this);

        titleView.setText("申请表");

        // The lists are created before any click can reach handleAddPic, which reads their sizes.
        mPicList = new ArrayList<>();
        mNewPicList = new ArrayList<>();
        mYuanPicList = new ArrayList<>();
        faultFileIdBefore = new ArrayList<>();


        InitMachineImageUtils.initMachineView(ivAskForTractor, mDisMachineInfoModel.getBody().getResult().getLineNum());//车辆图片
        InitMachineImageUtils.machineSerires(mDisMachineInfoModel.getBody().getResult().getSeriesName(), mDisMachineInfoModel.getBody().getResult().getLineName(), tvAskForSeries);//车系系列
        InitMachineImageUtils.machineModel(tvAskForModel, mDisMachineInfoModel.getBody().getResult().getModelName());//机型
        InitMachineImageUtils.machineCode(this, tvAskForNum, mDisMachineInfoModel.getBody().getResult().getFactoryNum());//机号
        carBar = mDisMachineInfoModel.getBody().getResult().getBarCode();
        tvAskForBarcode.setText(getResources().getString(R.string.tiaoma) + carBar);//条码
        tvAskForLocation.setText("当前位置：" + mDisMachineInfoModel.getBody().getResult().getLocationAddress());
        //申请原因
        WordDetectionUtils.wordDetection(etAskForReason, this, tvWordCount,50,0);
        //默认选中锁车
        handleLock();
    }

    /**
     * Shows the progress dialog, then sends the form asynchronously; the result body is ignored
     * and success only posts ASK_FOR_SUCCESS, whose handler dismisses the dialog on the main
     * thread.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, final FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farmhost.example:3589/farm_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the two status endpoints lead to the finish screen; any other URL finishes
                // silently.
                if (url.contains("machineFlow/updateStatus.do?") || url.contains("machineFlow/updateStatusBySalesperson.do?")) {
                    handler.sendEmptyMessage(ASK_FOR_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is removed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AskForActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Routes each bound click to its handler; ids not listed here never reach this method.
     */
    @OnClick({R.id.back_view, R.id.rl_ask_for_lock, R.id.rl_ask_for_unlock, R.id.rl_ask_for_out, R.id.rl_ask_for_location, R.id.ll_ask_for_start_time, R.id.ll_ask_for_end_time, R.id.add_pic, R.id.tv_ask_for_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.rl_ask_for_lock:
                handleLock();
                break;
            case R.id.rl_ask_for_unlock:
                handleUnlock();
                break;
            case R.id.rl_ask_for_out:
                handleOut();
                break;
            case R.id.rl_ask_for_location:
                handleLocation();
                break;
            case R.id.ll_ask_for_start_time:
                handleStartTime();
                break;
            case R.id.ll_ask_for_end_time:
                handleEndTime();
                break;
            case R.id.add_pic:
                handleAddPic();
                break;
            case R.id.tv_ask_for_save:
                handleSave();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    /**
     * Lock: status "11" with management_status 5; the date row is hidden and the attachment row
     * shown because lock requests carry fileIds, not dates.
     */
    private void handleLock() {
        newStatus = "11";
        management_status = 5;
        ivAskForLock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_select));
        ivAskForUnlock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
        ivAskForOut.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
        llAskForTime.setVisibility(View.GONE);
        llAskForFiles.setVisibility(View.VISIBLE);
    }

    /**
     * Unlock: status "12" with management_status 6, same layout as lock.
     */
    private void handleUnlock() {
        newStatus = "12";
        management_status = 6;
        ivAskForLock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
        ivAskForUnlock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_select));
        ivAskForOut.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
        llAskForTime.setVisibility(View.GONE);
        llAskForFiles.setVisibility(View.VISIBLE);
    }

    /**
     * Out: status "10" with management_status 7; the date row is shown and attachments hidden,
     * matching the out request, which sends begin_time and end_time but no fileIds.
     */
    private void handleOut() {
        newStatus = "10";
        management_status = 7;
        ivAskForLock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
        ivAskForUnlock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
        ivAskForOut.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_select));
        llAskForTime.setVisibility(View.VISIBLE);
        llAskForFiles.setVisibility(View.GONE);
    }

    /**
     * Opens the map screen for this machine, identified only by its barcode.
     */
    private void handleLocation() {
        //地图
        Intent intent = new Intent(this, MachineLocationActivity.class);
        intent.putExtra("barcode", carBar);
        startActivity(intent);
    }

    /**
     * Creates the start selector lazily; its bounds are the first three getTime() elements joined
     * with dashes, the first element offset by +5 for one bound and -5 for the other, e.g.
     * elements Y, M, D give "(Y+5)-M-D" and "(Y-5)-M-D".
     */
    private void handleStartTime() {
        //开始时间
        if (startTimeSelector == null) {
            startTimeSelector = new LogisTimeSelector(this, new LogisTimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // The picked value is stored both in beginTime for the request and in the view
                    // text, which handleEndTime later compares.
                    beginTime = time;
                    tvAskForStartTime.setText(time);
                    // When the chosen start equals the formatted +5 bound, the end is forced to
                    // the same value; any other start resets the end label and clears endTime, so
                    // an end picked for an earlier start is not kept.
                    if (TimeUtils.formatDateToYearMonthDate((TimeUtils.getTime().get(0) + 5) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2)).equals(tvAskForStartTime.getText().toString())) {
                        tvAskForEndTime.setText(tvAskForStartTime.getText().toString());
                        endTime = tvAskForStartTime.getText().toString();
                    } else {
                        tvAskForEndTime.setText("结束时间");
                        endTime = "";
                    }
                }
            }, (TimeUtils.getTime().get(0) + 5) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), (TimeUtils.getTime().get(0) - 5) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 6);
            startTimeSelector.show();
        } else {
            startTimeSelector.show();
        }
    }

    /**
     * Opens the end selector only after a start is shown, using the start text as one bound and
     * the +5 date as the other.
     */
    private void handleEndTime() {
        //结束时间
        if (TextUtils.isEmpty(tvAskForStartTime.getText().toString())) {
            ToastUtils.showLongToast(this, "请先选择开始时间");
        } else {
            // When start and end both already equal the formatted +5 date, set together by
            // handleStartTime, no selector is opened.
            if (TextUtils.equals(tvAskForStartTime.getText().toString(), tvAskForEndTime.getText().toString()) && TextUtils.equals(tvAskForEndTime.getText().toString(), TimeUtils.formatDateToYearMonthDate((TimeUtils.getTime().get(0) + 5) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2)))) {

            } else {
                if (endTimeSelector == null) {
                    endTimeSelector = new YearFutureTimeSelector(this, new YearFutureTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            endTime = time;
                            tvAskForEndTime.setText(time);
                        }
                    }, tvAskForStartTime.getText().toString(), (TimeUtils.getTime().get(0) + 5) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 1);
                    endTimeSelector.show();
                } else {
                    // A reused selector is given the current start through changeType, since the
                    // start may have changed since the selector was built.
                    endTimeSelector.changeType(tvAskForStartTime.getText().toString(), (TimeUtils.getTime().get(0) + 5) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2));
                    endTimeSelector.show();
                }
            }
        }
    }

    /**
     * Keeps the total of pending and uploaded images at most 4; on API 23 and above the runtime
     * permissions for camera and storage are checked first.
     */
    private void handleAddPic() {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    int picLength = mPicList.size() + mNewPicList.size();
                    // Example: 0 pending and 1 uploaded opens the picker for 3; 4 uploaded opens
                    // nothing; 2 pending and 2 uploaded hit the sum-of-4 case and open it for 2 (4
                    // minus uploaded only).
                    if (mPicList.size() == 0||(mNewPicList.size() + mPicList.size() == 4)) {
                        if (mNewPicList.size() != 4) {
                            ImageUtils.selectPic(AskForActivity.this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                        }
                    } else {
                        // Pending images exist and the total is under 4, e.g. 1 pending and 2
                        // uploaded leave room for 1.
                        ImageUtils.selectPic(AskForActivity.this, 4 - picLength, PictureMimeType.ofImage());
                    }
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Both denial cases show the same dialog pointing the user to the app
                    // settings.
                    ImageUtils.showToAppSettingDialog(AskForActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(AskForActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }
            });
        } else {
            // Below API 23 permissions are granted at install, so the same count rule runs without
            // a check.
            int picLength = mPicList.size() + mNewPicList.size();
            if (mPicList.size() == 0 ||(mNewPicList.size() + mPicList.size() == 4)) {
                if (mNewPicList.size() != 4) {
                    ImageUtils.selectPic(this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                }
            } else {
                ImageUtils.selectPic(this, 4 - picLength, PictureMimeType.ofImage());
            }
        }
    }

    /**
     * Nothing is sent until the confirm dialog, built with management_status, reports a confirm
     * click; cancel does nothing.
     */
    private void handleSave() {
        //保存
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, management_status);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {
                    //经销商
                    if (newStatus.equals("11") || newStatus.equals("12")) {
                        // Joins the uploaded ids with commas and no trailing comma, e.g. ids 7 and
                        // 9 give "7,9"; an empty list gives "".
                        String fileIds = "";
                        if (faultFileIdBefore != null && faultFileIdBefore.size() > 0) {
                            for (int i = 0; i < faultFileIdBefore.size(); i++) {
                                if (i == faultFileIdBefore.size() - 1) {
                                    fileIds = fileIds + faultFileIdBefore.get(i);
                                } else {
                                    fileIds = fileIds + faultFileIdBefore.get(i) + ",";
                                }
                            }
                        }
                        // Lock and unlock send the attachment ids and the reason text, but no
                        // dates.
                        FormBody body = new FormBody.Builder()
                                .add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                                .add("oldDealerNum", mDisMachineInfoModel.getBody().getResult().getDealerNum())
                                .add("fileIds", fileIds)
                                .add("newStatus", newStatus)
                                .add("description", etAskForReason.getText().toString())
                                .add("token", mLoginModel.getToken())
                                .build();
                        LogUtils.d("newstatus=" + newStatus);
                        doHttpRequestThreeServices("machineFlow/updateStatus.do?", body);
                    } else if (newStatus.equals("10")) {
                        // The out request sends the date range instead of ids; empty strings go
                        // out when no date was chosen.
                        FormBody body = new FormBody.Builder()
                                .add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                                .add("oldDealerNum", mDisMachineInfoModel.getBody().getResult().getDealerNum())
                                .add("newStatus", newStatus)
                                .add("begin_time", beginTime)
                                .add("end_time", endTime)
                                .add("description", etAskForReason.getText().toString())
                                .add("token", mLoginModel.getToken())
                                .build();
                        LogUtils.d("newstatus=" + newStatus);
                        doHttpRequestThreeServices("machineFlow/updateStatus.do?", body);
                    }
                } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
                    //业务员
                    if (newStatus.equals("11") || newStatus.equals("12")) {
                        // Same id joining as the dealer branch, repeated for the salesperson
                        // endpoint.
                        String fileIds = "";
                        if (faultFileIdBefore != null && faultFileIdBefore.size() > 0) {
                            for (int i = 0; i < faultFileIdBefore.size(); i++) {
                                if (i == faultFileIdBefore.size() - 1) {
                                    fileIds = fileIds + faultFileIdBefore.get(i);
                                } else {
                                    fileIds = fileIds + faultFileIdBefore.get(i) + ",";
                                }
                            }
                        }
                        // Same fields as the dealer lock request; only the endpoint differs.
                        FormBody body = new FormBody.Builder()
                                .add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                                .add("oldDealerNum", mDisMachineInfoModel.getBody().getResult().getDealerNum())
                                .add("fileIds", fileIds)
                                .add("newStatus", newStatus)
                                .add("description", etAskForReason.getText().toString())
                                .add("token", mLoginModel.getToken())
                                .build();
                        LogUtils.d("newstatus=" + newStatus);
                        doHttpRequestThreeServices("machineFlow/updateStatusBySalesperson.do?", body);
                    } else if (newStatus.equals("10")) {
                        // Same out fields as the dealer branch, sent to the salesperson endpoint.
                        FormBody body = new FormBody.Builder()
                                .add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                                .add("oldDealerNum", mDisMachineInfoModel.getBody().getResult().getDealerNum())
                                .add("newStatus", newStatus)
                                .add("begin_time", beginTime)
                                .add("end_time", endTime)
                                .add("description", etAskForReason.getText().toString())
                                .add("token", mLoginModel.getToken())
                                .build();
                        LogUtils.d("newstatus=" + newStatus);
                        doHttpRequestThreeServices("machineFlow/updateStatusBySalesperson.do?", body);
                    }
                }
            }

            @Override
            public void onDialogClicancle() {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHANGCHUANTUPIAN_SUCCESS:
                    // Upload success: the pending list is cleared and the add button re-enabled,
                    // since submitRepair disabled it while the upload ran.
                    mPicList.clear();
                    mDialogUtils.dialogDismiss();
                    //恢复添加按钮可点击
                    addPic.setEnabled(true);
                    // Each response entry is inserted at index i, so the new batch goes before
                    // images already shown, in response order; e.g. existing [A] plus response [B,
                    // C] becomes [B, C, A].
                    for (int i = 0; i < imageUploadModel.getBody().getResult().getCpFilePath().size(); i++) {
                        mNewPicList.add(i, imageUploadModel.getBody().getResult().getCpFilePath().get(i));
                        mYuanPicList.add(i, imageUploadModel.getBody().getResult().getFilePath().get(i));
                    }
                    // Ids are split on commas and inserted the same way; the three lists stay
                    // aligned only when the response has as many ids as thumbnail and original
                    // paths.
                    String faultFileIdsNew = imageUploadModel.getBody().getResult().getFileIds();
                    for (int j = 0; j < faultFileIdsNew.split(",").length; j++) {
                        faultFileIdBefore.add(j, imageUploadModel.getBody().getResult().getFileIds().split(",")[j]);
                    }

                    initUserPicView(mNewPicList, mYuanPicList);
                    break;
                case SHANGCHUANTUPIAN_FAIL:
                    // Upload failure: the picture cache directory is deleted, the add button
                    // re-enabled and the pending paths dropped, so the user must pick again.
                    PictureFileUtils.deleteCacheDirFile(AskForActivity.this);
                    addPic.setEnabled(true);
                    mPicList.clear();
                    break;
                case ASK_FOR_SUCCESS:
                    // Status request done: the finish screen gets page "1" and management_status,
                    // and this screen closes.
                    mDialogUtils.dialogDismiss();
                    Intent intent = new Intent(AskForActivity.this, DistributorMachineFinishActivity.class);
                    intent.putExtra("page","1");
                    intent.putExtra("mangementstatus", management_status);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * Only a successful result with request code 188 is handled; other codes and cancelled results
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //选择的图片
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    //拿到压缩后的图片地址
                    refreshPic(picList);
                    break;
            }
        }
    }

    /**
     * Only images the selector marked as compressed are queued, by their compressed path;
     * uploading starts right after, even if nothing was queued.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void refreshPic(List<LocalMedia> picList) {
        for (final LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
            }
        }
        submitRepair();
    }

    /**
     * Builds one multipart form with a "file" part per pending path plus empty userId and
     * dispatchId fields; with no pending paths, file stays null and nothing is sent.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair() {
        MediaType type = MediaType.parse("image/*");
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        File file = null;
        for (int i = 0; i < mPicList.size(); i++) {
            file = new File(mPicList.get(i));
            // Each image is decoded with option 3 and written back over the same file before being
            // attached, so the uploaded bytes are the re-saved version.
            Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
            ImageUtils.saveImage(bitmap, file);
            mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
        }
        if (file != null) {
            // Only the last file is checked for existence; if it is missing a toast is shown and
            // nothing is uploaded.
            if (!file.exists()) {
                ToastUtils.showLongToast(this, "文件不存在");
            } else {
                // The add button stays disabled until handler reports success or failure, which
                // blocks a second pick during upload.
                addPic.setEnabled(false);
                mbody.addFormDataPart("userId", "");
                mbody.addFormDataPart("dispatchId", "");
                RequestBody requestBody = mbody.build();
                doHttpfileRequest("file/manyFileUpload.do?", requestBody);
            }
        }
    }

    /**
     * Redraws all tiles from scratch; the parameter mPicList shadows the field and receives the
     * uploaded thumbnails, while mYuanList holds the originals shown in the preview.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserPicView(List<String> mPicList, final List<String> mYuanList) {
        LayoutInflater inflater = getLayoutInflater();
        addPicLayout.removeAllViews();
        // The add button is re-added first so it stays at the front, and it is hidden once 4
        // images are shown.
        addPicLayout.addView(addPic);
        if (mPicList.size() == 4) {
            addPic.setVisibility(View.GONE);
        } else {
            addPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);
            addPicLayout.addView(view);
            // Each tile stores its index as the text of post; delete and preview parse it back,
            // and because every delete redraws, the indexes match the lists again.
            post.setText(i + "");
            // Image loading is skipped once the activity is destroyed.
            if (!isDestroyed()) {

                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            }

            pho_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePic(Integer.parseInt(post.getText().toString()));
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), AskForActivity.this, mYuanList, "");
                }
            });
        }
    }

    /**
     * Removes the same index from all three lists, keeping them aligned, then redraws; the removed
     * id is simply no longer sent with the request.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        mNewPicList.remove(mPosition);
        faultFileIdBefore.remove(mPosition);
        mYuanPicList.remove(mPosition);
        initUserPicView(mNewPicList, mYuanPicList);
    }

    /**
     * Shows the progress dialog and uploads the multipart body; success parses the response into
     * imageUploadModel before posting SHANGCHUANTUPIAN_SUCCESS, so handleMessage can read it.
     */
    protected void doHttpfileRequest(final String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://app.farmhost.example:3589/farm_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    imageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Errors show a toast and post SHANGCHUANTUPIAN_FAIL so the add button is
                // re-enabled.
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SHANGCHUANTUPIAN_FAIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AskForActivity.this, tokenError);
            }
        });
    }

}

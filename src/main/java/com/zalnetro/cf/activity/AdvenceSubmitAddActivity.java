/*
 * Collects a feedback entry and hands it back to the caller: the user picks a product line, series
 * and model in three cascaded lookups, attaches up to four photos and one video, and types a
 * description and factory number. Each lookup goes to the server through
 * doHttpRequestThreeServices, and the handler feeds the response into one reused
 * MachineTypeSelector. The callback from that selector writes the chosen names and numbers into
 * shared fields. On submit, the photos are uploaded first and the video upload is chained after
 * them. The final AdvenceSubmitListModel, built from those fields and the upload ids, is posted on
 * EventBus before the activity finishes.
 */
package com.zalnetro.cf.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.zalnetro.cf.model.AdvenceSubmitListModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.SingleMachinemodel;
import com.zalnetro.cf.model.VideoUploadModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on the inherited mDialogUtils, gson, mLoginModel and mContext. initIntentData must run
 * before initView, because initView prefills the form from the model that initIntentData reads.
 */
public class AdvenceSubmitAddActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.product_line)
    TextView mProductLine;
    @BindView(R.id.product_line_rl)
    RelativeLayout mProductLineRl;
    @BindView(R.id.product_number)
    TextView mProductNumber;
    @BindView(R.id.product_number_rl)
    RelativeLayout mProductNumberRl;
    @BindView(R.id.product_series)
    TextView mProductSeries;
    @BindView(R.id.product_series_rl)
    RelativeLayout mProductSeriesRl;
    @BindView(R.id.factory_number)
    ContainsEmojiEditText factory_number;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.video_btn)
    ImageView mVideoBtn;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.video_delet)
    ImageButton mVideoDelet;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;

    /**
     * Created on the first lookup response and then reused, so later lookups only swap its rows
     * and title through changeSinNewLine.
     */
    private MachineTypeSelector machineTypeSelector;// 选择机型生产线窗口工具


    /**
     * Requested before both the photo picker and the video picker open, since either may use the
     * camera and storage.
     */
    private String[] perssm = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Local paths of the attached photos. The index in this list is the number written into each
     * thumbnail's hidden label, and the size caps the picker at 4 minus size.
     */
    private List<String> picNewList;
    private ImageUploadModel imageUploadModel;  //图片上传
    /**
     * Set only from the intent. When present, its values prefill the form, so this screen can edit
     * an earlier entry.
     */
    private AdvenceSubmitListModel mAdvenceSubmitListModel;
    /**
     * Set to 1, 2 or 3 by the click that starts a lookup; when the selector is reused, the handler
     * chooses the dialog title from it.
     */
    private int level;
    private String fileds;
    /**
     * Cleared and refilled from each lookup response, so it always holds the rows of the latest
     * list shown.
     */
    private List<SingleMachinemodel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Holds the latest lookup response. The selector callback indexes its result list with the
     * chosen position, so it must not change while the dialog is open.
     */
    private SingleMachinemodel mSingleMachinemodel;
    /**
     * Set with level to 56, 57 or 58. It is passed to the selector and comes back as the type in
     * handle, which decides whether the choice fills line, series or model.
     */
    private int diaologType;
    /**
     * Becomes the machineModelNum query for the series lookup and is sent back in the result
     * model.
     */
    private String seriesParentNum = ""; //某生产系列父节点编号
    /**
     * Becomes the productNum query for the model lookup.
     */
    private String modelParentNum = "";//某生产型号父节点编号
    private String modelNum = "";    //型号编码
    /**
     * Read from the intent and returned unchanged in every posted result, so the receiver can tell
     * which entry was edited.
     */
    private String position = "";
    private String coverPath = "";//视频封面地址
    private String videoPath;//视频
    private String videoId;//视频参数
    private static final int SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS = 1;
    private static final int SHANGCHUANTUPIAN_SUCCESS = 2;
    private static final int SHANGCHUAN_VIDEO_SUCCESS = 3;
    private VideoUploadModel mVideoUploadModel;

    /**
     * Network callbacks send messages here so that dialogs, views and EventBus posts all run in
     * handleMessage; the three message codes above select the branch.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS:
                    // Closes the progress dialog that doHttpRequestThreeServices opened.
                    mDialogUtils.dialogDismiss();
                    // The first response builds the selector together with its result callback;
                    // later responses reuse it in the else branch.
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(AdvenceSubmitAddActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                switch (type) {
                                    // Picking a new line empties the series and model text and
                                    // both parent numbers, so a series or model from another line
                                    // cannot remain selected.
                                    case 56:
                                        //置空父节点编号
                                        mProductNumber.setText("");
                                        mProductSeries.setText("");
                                        seriesParentNum = "";
                                        modelParentNum = "";
                                        // postion indexes the result list of the latest response,
                                        // which is the same list the dialog just showed.
                                        seriesParentNum = mSingleMachinemodel.getBody()
                                                .getResultList().get(postion).getNumber();
                                        mProductLine.setText(
                                                mSingleMachinemodel.getBody()
                                                        .getResultList().get(postion).getName());
                                        break;
                                    // Picking a new series empties only the model, because the
                                    // model list depends on the series.
                                    case 57:
                                        mProductNumber.setText("");
                                        modelParentNum = "";
                                        modelParentNum = mSingleMachinemodel.getBody()
                                                .getResultList().get(postion).getNumber();
                                        mProductSeries.setText(
                                                mSingleMachinemodel.getBody()
                                                        .getResultList().get(postion).getName());
                                        break;
                                    // The model number stored here is the modelNum sent in the
                                    // final result.
                                    case 58:
                                        mProductNumber.setText(mSingleMachinemodel.getBody()
                                                .getResultList().get(postion).getName());
                                        modelNum = mSingleMachinemodel.getBody()
                                                .getResultList().get(postion).getNumber();
                                        break;
                                }
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mSingleMachinemodel, diaologType);
                        // The first selector always starts with the product-line title, whatever
                        // level triggered it.
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    } else {
                        // Each level loads the same new list into the dialog and differs only in
                        // the title; a level other than 1 to 3 only re-shows the dialog.
                        switch (level) {
                            case 1:
                                machineTypeSelector.setTitle("选择产品线");
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                            case 2:
                                machineTypeSelector.setTitle("选择产品系列");
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                            case 3:
                                machineTypeSelector.setTitle("选择产品型号");
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                        }
                        machineTypeSelector.show();
                    }

                    break;
                // Photos are done. If a video is attached, its upload follows and the result is
                // posted from the video branch; otherwise the result is posted now.
                case SHANGCHUANTUPIAN_SUCCESS:
                    if (!TextUtils.isEmpty(videoPath)) {
                        submitVideo();
                    } else {
                        mDialogUtils.dialogDismiss();
                        submit.setEnabled(true);
                        // No video here, so the video id, video path and cover path are empty, and
                        // the image ids come from the multi-file upload response.
                        EventBus.getDefault().post(new AdvenceSubmitListModel("", imageUploadModel.getBody().getResult().getFileIds(), "", picNewList,
                                mProductLine.getText().toString(), mProductSeries.getText().toString(),
                                mProductNumber.getText().toString(), modelParentNum,
                                modelNum, mRemark.getText().toString(), "", seriesParentNum, position, factory_number.getText().toString()));
                        finish();
                    }

                    break;
                case SHANGCHUAN_VIDEO_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    submit.setEnabled(true);
                    // The numeric file id is turned into a string for the result model, e.g. 1234
                    // becomes "1234".
                    videoId = String.valueOf(mVideoUploadModel.getBody().getResult().getFileId());
                    coverPath = mVideoUploadModel.getBody().getResult().getCoverPath();
                    // imageUploadModel is filled only by a photo upload, which runs only when
                    // picNewList is non-empty. Without photos, an empty id string is passed
                    // instead of reading it.
                    if (picNewList.size() > 0) {
                        EventBus.getDefault().post(new AdvenceSubmitListModel(videoId, imageUploadModel.getBody().getResult().getFileIds(), videoPath, picNewList,
                                mProductLine.getText().toString(), mProductSeries.getText().toString(),
                                mProductNumber.getText().toString(), modelParentNum,
                                modelNum, mRemark.getText().toString(), coverPath, seriesParentNum, position, factory_number.getText().toString()));
                    } else {
                        EventBus.getDefault().post(new AdvenceSubmitListModel(videoId, "", videoPath, picNewList,
                                mProductLine.getText().toString(), mProductSeries.getText().toString(),
                                mProductNumber.getText().toString(), modelParentNum,
                                modelNum, mRemark.getText().toString(), coverPath, seriesParentNum, position, factory_number.getText().toString()));
                    }

                    finish();
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Null when the screen opens for a new entry, in which case initView skips the
            // prefill.
            mAdvenceSubmitListModel = (AdvenceSubmitListModel) intent.getSerializableExtra("mAdvenceSubmitListModels");
            position = intent.getStringExtra("position");
        }
    }

    @Override
    protected void initStatusBar() {
        // Tints the status bar with the app green and switches it to light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the full-screen and the inline player orientation are set to portrait on every
        // resume.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advence_submit_detail);
        ButterKnife.bind(this);
        //Initialize model
        mResultListBeans = new ArrayList<>();
        picNewList = new ArrayList<>();
        //Initialize view
        mTitleView.setText("反馈内容");
        // Only warns: while the text is 150 characters or longer, each change shows the toast
        // again, and the text is not cut.
        mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //检查输入字数
                if (!TextUtils.isEmpty(s.toString()))
                    if (s.toString().length() >= 150)
                        ToastUtils.showLongToast(AdvenceSubmitAddActivity.this, "最大输入150字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //加载默认数据
        if (mAdvenceSubmitListModel != null) {
            //产品线
            mProductLine.setText(mAdvenceSubmitListModel.getMachineLine());
            //产品线编号
            seriesParentNum = mAdvenceSubmitListModel.getMachineLineId();
            //产品系列
            mProductSeries.setText(mAdvenceSubmitListModel.getMachineSeries());
            //产品系列编号
            modelParentNum = mAdvenceSubmitListModel.getMachineSeriesId();
            //型号
            mProductNumber.setText(mAdvenceSubmitListModel.getMachineModel());
            //型号编码
            modelNum = mAdvenceSubmitListModel.getModelNum();
            //内容
            mRemark.setText(mAdvenceSubmitListModel.getContent());
            //fileds
            fileds = mAdvenceSubmitListModel.getFileIds();
            //picPath
            picNewList.addAll(mAdvenceSubmitListModel.getPicPath());
            //出厂编号
            factory_number.setText(mAdvenceSubmitListModel.getFactoryNum());
            // Thumbnails are drawn only when the entry has upload ids, although the paths are
            // always copied into picNewList.
            if (!TextUtils.isEmpty(mAdvenceSubmitListModel.getFileIds()))
                initUserPicView(mAdvenceSubmitListModel.getPicPath());
            // A saved video is restored only when a cover path exists. The video path itself is
            // used both as the player source and as the Glide thumbnail source.
            if (!TextUtils.isEmpty(mAdvenceSubmitListModel.getCoverPath())) {
                // 视频地址
                videoPath = mAdvenceSubmitListModel.getVideoPath();
                coverPath = mAdvenceSubmitListModel.getCoverPath();
                mVideoRl.setVisibility(View.VISIBLE);
                mVideoplayer.setUp(videoPath, "", 0);
                Jzvd.setVideoImageDisplayType(2);
                // 视频封面
                Glide.with(this).load(videoPath)
                        .into(mVideoplayer.thumbImageView);
            }

        }
    }


    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Shows the progress dialog, which the handler closes once the lookup result arrives.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://api.example:3589/service_system/", url, body, new OkHttpUtils
                .CallBack() {
            @Override
            public void onFinish(String result) {
                // Only these three lookup endpoints are parsed; matching works by substring of the
                // relative url.
                if (url.contains("machineModel/getMachineModels.do?") || url.contains("product/getProducts.do?") || url.contains("model/getModels.do?")) {
                    mResultListBeans.clear();
                    mSingleMachinemodel = gson.fromJson(result, SingleMachinemodel.class);
                    // The list is cleared first, so rows from the previous level are never mixed
                    // with the new ones.
                    mResultListBeans.addAll(mSingleMachinemodel.getBody().getResultList());
                    handler.sendEmptyMessage(SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS);
                }


            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired login closes every activity, then the token error is passed on.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceSubmitAddActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }


    @OnClick({R.id.add_pic, R.id.back_view, R.id.product_line_rl, R.id.product_number_rl, R.id.product_series_rl, R.id.submit, R.id.video_btn, R.id.video_delet})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The photo picker may return 4 minus the current count; e.g. with one photo attached,
            // it allows three more.
            case R.id.add_pic:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //动态权限申请
                    PermissionUtils.checkMorePermissions(this, perssm,
                            new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    //选择照片
                                    ImageUtils.selectPic(AdvenceSubmitAddActivity.this, 4 - picNewList.size(), PictureMimeType.ofImage());
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(AdvenceSubmitAddActivity.this, getResources().getString(R.string.camner) + "读写内存");
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(AdvenceSubmitAddActivity.this, getResources().getString(R.string.camner) + "读写内存");
                                }
                            });
                } else {
                    ImageUtils.selectPic(this, 4 - picNewList.size(), PictureMimeType.ofImage());
                }
                break;
            case R.id.back_view:
                onBackPressed();
                break;
            // Checks line, series, model and description in that order and stops at the first
            // empty one; the factory number is not required.
            case R.id.submit:

                if (TextUtils.isEmpty(mProductLine.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitAddActivity.this, "请选择产品线");
                } else if (TextUtils.isEmpty(mProductSeries.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitAddActivity.this, "请选择产品系列");
                } else if (TextUtils.isEmpty(mProductNumber.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitAddActivity.this, "请选择产品型号");
                } else if (TextUtils.isEmpty(mRemark.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitAddActivity.this, "请输入问题描述");
                } else {
                    // Disabled so a second tap cannot start a second upload. The upload error path
                    // and the posting branches turn it on again.
                    submit.setEnabled(false);
                    if (picNewList.size() > 0) {
                        submitPic();
                    } else {//不传图片
                        // With no photos, only the video is uploaded if one is attached; with
                        // neither, the result is posted right away with empty ids.
                        if ((picNewList.size() == 0) && !TextUtils.isEmpty(videoPath)) {
                            submitVideo();
                        } else {
                            submit.setEnabled(true);
                            EventBus.getDefault().post(new AdvenceSubmitListModel("", "", "", picNewList,
                                    mProductLine.getText().toString(), mProductSeries.getText().toString(), mProductNumber.getText().toString(),
                                    modelParentNum,
                                    modelNum, mRemark.getText().toString(), "", seriesParentNum, position, factory_number.getText().toString()));
                            finish();
                        }
                    }

                }
                break;
            case R.id.product_line_rl:
                // Level 1 needs no parent, so the line list is always available.
                level = 1;
                diaologType = 56;
                //获取产品线列表
                doHttpRequestThreeServices("machineModel/getMachineModels.do?level=1&machineType=2", null);
                break;
            case R.id.product_number_rl:
                // The model lookup needs a chosen series, because it queries by modelParentNum.
                if (TextUtils.isEmpty(mProductSeries.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitAddActivity.this, "请选择产品系列");
                } else {
                    level = 3;
                    diaologType = 58;
                    doHttpRequestThreeServices("model/getModels.do?productNum=" + modelParentNum, null);
                }

                break;
            case R.id.product_series_rl:
                // The series lookup needs a chosen line, because it queries by seriesParentNum.
                if (TextUtils.isEmpty(mProductLine.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitAddActivity.this, "请选择产品线");
                } else {
                    level = 2;
                    diaologType = 57;
                    //通过机型参数获取对应产品系列列表
                    doHttpRequestThreeServices("product/getProducts.do?machineModelNum=" + seriesParentNum, null);
                }
                break;

            case R.id.video_btn://选择视频
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //动态权限申请
                    PermissionUtils.checkMorePermissions(this, perssm,
                            new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    //选择视频
                                    ImageUtils.selectPic(AdvenceSubmitAddActivity.this, 1, PictureMimeType.ofVideo());
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(AdvenceSubmitAddActivity.this, getResources().getString(R.string.camner) + "读写内存");
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(AdvenceSubmitAddActivity.this, getResources().getString(R.string.camner) + "读写内存");
                                }
                            });
                } else {
                    // The video picker is limited to one item.
                    ImageUtils.selectPic(this, 1, PictureMimeType.ofVideo());
                }
                break;

            case R.id.video_delet://删除视频
                // Clearing the path makes submit skip the video upload; videoId becomes "0" and
                // the player area is hidden.
                videoPath = "";
                coverPath = "";
                videoId = "0";
                mVideoRl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Photo and video picks both return under CHOOSE_REQUEST, and refreshPic tells them
            // apart.
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> picList;
                // 图片选择结果回调
                picList = PictureSelector.obtainMultipleResult(data);
                refreshPic(picList);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes before the default back handling.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases every Jzvd player before the activity goes away.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /*
     * 选择视频和照片显示
     */
    private void refreshPic(List<LocalMedia> picList) {
        // An item counts as a photo when the picker marked it compressed, and its compressed path
        // is stored. Any other item is taken as the video, and it replaces the current video path.
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                //图片
                String compressPath = localMedia.getCompressPath();
                picNewList.add(compressPath);
                //展示图片
                initUserPicView(picNewList);

            } else {
                // 视频地址
                videoPath = localMedia.getPath();
                // 视频封面
                mVideoRl.setVisibility(View.VISIBLE);
                mVideoplayer.setUp(videoPath, "", 0);
                Jzvd.setVideoImageDisplayType(2);
                Glide.with(this).load(videoPath)
                        .into(mVideoplayer.thumbImageView);
            }

        }
    }

    /*
     * 显示已选照片
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @TargetApi(19)
    private void initUserPicView(List<String> mPicList) {

        // Clears the strip and puts the add button back first, so the thumbnails follow it. With
        // exactly four photos the button is hidden.
        final LayoutInflater inflater = getLayoutInflater();
        mAddPicLayout.removeAllViews();
        mAddPicLayout.addView(mAddPic);
        if (mPicList.size() == 4) {//满4张时隐藏添加按钮
            mAddPic.setVisibility(View.GONE);
        } else {
            mAddPic.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < mPicList.size(); i++) {//循环添加图片到布局
            View view = inflater.inflate(R.layout.grid_item, null);
            final ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            final ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);

            mAddPicLayout.addView(view);

            // The index is kept in the hidden label, and both listeners read it at click time.
            // Because every change rebuilds the strip, the label matches the list position.
            post.setText(i + "");
            // Loading is skipped once the activity is destroyed.
            if (!isDestroyed()) {
                Glide.with(mContext).
                        load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            }
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePic(Integer.parseInt(post.getText().toString()));
                }

            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview at the tapped index over the whole photo list.
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()),
                            AdvenceSubmitAddActivity.this, picNewList, "");
                }
            });

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        // Removes by index and redraws; e.g. deleting index 1 of three photos leaves two
        // thumbnails labelled 0 and 1.
        picNewList.remove(mPosition);
        initUserPicView(picNewList);
    }

    /**
     * Shared by both upload steps. A response from the multi-file endpoint becomes
     * imageUploadModel, and one from the video endpoint becomes mVideoUploadModel; each then sends
     * its own message to the handler.
     */
    protected void doHttpfileRequest(String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://api.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    imageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                } else if (url.contains("file/oneViedeoFileUpoload.do?")) {
                    mVideoUploadModel = gson.fromJson(result, VideoUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUAN_VIDEO_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // Views are touched through the handler; on error the progress dialog closes and
                // submit is enabled again so the user can retry.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialogUtils.dialogDismiss();
                        submit.setEnabled(true);
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceSubmitAddActivity.this, tokenError);
            }
        });
    }

    /**
     * 上传图片
     */
    private void submitPic() {
        // Each photo is decoded with ImageUtils.getBitmapOption(3), saved back over the same path,
        // and then attached as a "file" part under its file name.
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = null;
        MediaType typefile = MediaType.parse("image/*");
        for (int i = 0; i < picNewList.size(); i++) {

            file = new File(picNewList.get(i));
            Bitmap bitmap = BitmapFactory.decodeFile(picNewList.get(i), ImageUtils.getBitmapOption(3));
            ImageUtils.saveImage(bitmap, file);
            mbody.addFormDataPart("file", file.getName(), RequestBody.create(typefile, file));

        }

        // file is set because submitPic runs only with photos. The existence check looks at the
        // last file built in the loop; if it is missing, a toast is shown and submit is enabled
        // again.
        if (file != null) {
            if (!file.exists()) {
                ToastUtils.showLongToast(this, "文件不存在");
                submit.setEnabled(true);
            } else {
                // userId and dispatchId go out as empty form fields with the photos.
                mbody.addFormDataPart("userId", "");
                mbody.addFormDataPart("dispatchId", "");
                RequestBody requestBody = mbody.build();
                doHttpfileRequest("file/manyFileUpload.do?", requestBody);
            }
        }
    }

    /*
     * 上传视频
     */
    private void submitVideo() {
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType typefile = MediaType.parse("video/*");
        File file = new File(videoPath);
        // The upload name is the text after the last slash; e.g. "/sdcard/DCIM/a.mp4" gives
        // "a.mp4", and a path ending in "/" gives an empty name, which shows the missing-video
        // toast instead of uploading.
        String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
        if (!TextUtils.isEmpty(filename)) {
            mbody.addFormDataPart("file", filename, RequestBody.create(typefile, file));
            // Unlike the photo upload, the video carries the logged-in user's id.
            mbody.addFormDataPart("userId", mLoginModel.getUid());
            RequestBody requestBody = mbody.build();
            doHttpfileRequest("file/oneViedeoFileUpoload.do?", requestBody);
        } else {
            ToastUtils.showLongToast(this, "视频不存在");
        }
    }

}

/*
 * Runs a feedback form screen that prefills the user's name and phone, lets the user pick a region
 * in a three-level province, city and county chooser, attach up to four images and one video, and
 * write a description, then posts everything as JSON. Successful network callbacks only parse
 * results into fields and send a message code to the handler, which then drives the next step on
 * the main thread. Submitting is a chain: images upload first if any, then the video if one is
 * set, and only then the JSON form goes out carrying the ids the uploads returned. The region
 * chooser loads the same way: provinces, then the cities of the first province, then the counties
 * of the first city, and only then opens.
 */
package com.zalnetro.cf.activity.user.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.view.inputmethod.InputMethodManager;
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
import com.zalnetro.cf.model.AdvBiaoQianModel;
import com.zalnetro.cf.model.AdvenceSubmitListModel;
import com.zalnetro.cf.model.AdvenceSubmitModel;
import com.zalnetro.cf.model.AreaListModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.VideoUploadModel;
import com.zalnetro.cf.ui.AreaSelector;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;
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

/**
 * Uses the inherited mLoginModel, gson, mDialogUtils and mContext, which are not declared here,
 * and fills the init hooks that BaseActivity calls.
 */
public class AdvenceActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.feedback_name)
    ContainsEmojiEditText mFeedbackName;
    @BindView(R.id.feedback_role)
    TextView mFeedbackRole;
    @BindView(R.id.phone)
    ContainsEmojiEditText mPhone;
    @BindView(R.id.your_region)
    TextView mYourRegion;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.yijian_edit)
    ContainsEmojiEditText mYijianEdit;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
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
     * Created empty in initView and passed unchanged into every submitted model.
     */
    private List<AdvenceSubmitListModel> mAdvenceSubmitListModels;
    /**
     * Comes from the launching intent and defaults to 0 when the extra is absent.
     */
    private int feedbackClassId;
    /**
     * Set only by the region chooser's result, as the second "-"-separated part of the chosen
     * text.
     */
    private String city = "";
    /**
     * Set only by the region chooser's result, as the first "-"-separated part of the chosen text.
     */
    private String provice = "";
    private String feedbackClassName = "";
    /**
     * Compressed local paths of the chosen images, at most four. List order is the thumbnail
     * order, and the delete and preview handlers index into it by position.
     */
    private List<String> newPicpath;
    /**
     * Built on the first AREA message and reused after that, so later region taps only refresh its
     * data.
     */
    private AreaSelector mAreaSelector;
    /**
     * Latest parsed responses for the three region levels; each fetch overwrites the level it
     * belongs to.
     */
    private AreaListModel provModel, cityModel, areaModel;
    /**
     * Message codes for the handler: positive codes mean success or a loaded region level,
     * negative codes mean failure.
     */
    private static final int YIJIAN_SUCCESS = 1;
    private static final int YIJIAN_FAUIL = -1;
    private static final int SHANGCHUANTUPIANPERSON_SUCCESS = 2;
    private static final int SHANGCHUANTUPIANPERSON_FAUIL = -2;
    private static final int GET_SUCCESS = 3;
    private static final int GET_FAUIL = -3;
    private static final int PROV = 4;
    private static final int CITY = 5;
    private static final int AREA = 6;
    private static final int SHANGCHUAN_VIDEO_SUCCESS = 7;

    /**
     * Filled from the multi-image upload response just before SHANGCHUANTUPIANPERSON_SUCCESS is
     * sent, so the handler can read the file ids.
     */
    private ImageUploadModel imageUploadModel;
    private AdvBiaoQianModel mAdvBiaoQianModel;
    private List<AdvBiaoQianModel.BodyBean.ResultListBean> mResultListBeans;
    private String[] premission = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * String form of the uploaded image ids. It stays empty when no images are attached and is
     * sent in the form as is.
     */
    private String newPicfield = "";

    private String coverPath = "";
    private String videoId = "";
    /**
     * A non-empty path means a video is attached and must be uploaded before the form is sent.
     */
    private String videoPath = "";
    /**
     * Filled from the video upload response just before SHANGCHUAN_VIDEO_SUCCESS is sent.
     */
    private VideoUploadModel mVideoUploadModel;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        //设置状态栏字体颜色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These Jzvd orientation fields are static and shared by every player, so they are set
        // again on each resume to keep both normal and full-screen playback in portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void initIntentData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // Without an intent the id stays 0 and the name keeps its empty default. With an
            // intent that lacks the name extra, the name becomes null.
            feedbackClassId = mIntent.getIntExtra("feedbackClassId", 0);
            feedbackClassName = mIntent.getStringExtra("feedbackClassName");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advence);
        // Binding must run right after setContentView, because every @BindView field is null until
        // then.
        ButterKnife.bind(this);
        mTitle.setText(feedbackClassName);
        mResultListBeans = new ArrayList<>();
        mAdvenceSubmitListModels = new ArrayList<>();
        newPicpath = new ArrayList<>();
        //用户手机号与姓名
        if (!TextUtils.isEmpty(mLoginModel.getName())) {
            mFeedbackName.setText(mLoginModel.getName());
        }
        if (!TextUtils.isEmpty(mLoginModel.getPhone())) {
            mPhone.setText(mLoginModel.getPhone());
        }
        // The stored role type is parsed as an int, so a non-numeric value throws
        // NumberFormatException here.
        InitMachineImageUtils.roletype(Integer.parseInt(mLoginModel.getRoleType()), mFeedbackRole);
        // Attaches the live character counter for the description, with 150 as the limit value.
        WordDetectionUtils.wordDetection(mYijianEdit, AdvenceActivity.this, mWordcountdetectionView, 150, 0);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The three region lookups leave the form on screen and show no progress dialog, so the
        // chooser can reload in place. Any other URL hides both the form and the no-data view and
        // shows the dialog.
        if (!(url.contains("place/getProvince.do") || url.contains("place/getCity.do?") || url.contains("place/getCountry.do?"))) {
            mNoData.setVisibility(View.GONE);
            mMyScrollView.setVisibility(View.GONE);
            mDialogUtils.dialogShow();
        }
        OkHttpUtils.doAsyn(AdvenceActivity.this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Matching is by substring, so the city and county URLs built with a parentId
                // query still land in the right branch. Responses for other URLs are not parsed
                // here.
                if (url.contains("place/getProvince.do")) {
                    //三级联动，获取省
                    provModel = gson.fromJson(result, AreaListModel.class);
                    // The parsed model is handed to the handler instead of updating views here, so
                    // every view change happens in handleMessage.
                    handler.sendEmptyMessage(PROV);
                } else if (url.contains("place/getCity.do?")) {
                    //三级联动，获取市
                    cityModel = gson.fromJson(result, AreaListModel.class);
                    handler.sendEmptyMessage(CITY);
                } else if (url.contains("place/getCountry.do?")) {
                    //三级联动，获取县
                    areaModel = gson.fromJson(result, AreaListModel.class);
                    handler.sendEmptyMessage(AREA);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // When the token has expired, all activities are closed before tokenOut is called,
                // so no screen is left behind.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceActivity.this, tokenError);
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The form was accepted. The dialog is closed and submit re-enabled before the
                // screen finishes.
                case YIJIAN_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true);
                    ToastUtils.showLongToast(AdvenceActivity.this, "提交成功");
                    finish();
                    break;
                case YIJIAN_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true);
                    break;
                // Images are uploaded. The dialog stays open while the chain goes on: the video is
                // uploaded next if one is attached, otherwise the form is sent now with
                // newPicfield filled.
                case SHANGCHUANTUPIANPERSON_SUCCESS:
                    newPicfield =  String.valueOf(imageUploadModel.getBody().getResult().getFileIds());
                    if (!TextUtils.isEmpty(videoPath)) {
                        subMitVideo();
                    } else {
                        subMitAdvence();
                    }
                    break;
                // Any upload failure, image or video, ends the chain here by closing the dialog
                // and letting the user press submit again.
                case SHANGCHUANTUPIANPERSON_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true);
                    break;
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyScrollView.setVisibility(View.VISIBLE);
                    break;
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mMyScrollView.setVisibility(View.GONE);
                    break;
                // Provinces have loaded. The city fetch for the first province is posted to run
                // after this message has been handled, and its CITY message later triggers the
                // county fetch.
                case PROV:
                    //获取到省，我们继续获取市
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            doHttpRequestThreeServices("place/getCity.do?parentId=" + provModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    break;
                // Cities have loaded. Counties for the first city are fetched next, which leads to
                // AREA.
                case CITY:
                    //获取到市，我们继续获取县
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            doHttpRequestThreeServices("place/getCountry.do?parentId=" + cityModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    //对话框已存在时更新市的数据
                    if (mAreaSelector != null) {
                        //加载市,拿到第一位的列表加载县
                        mAreaSelector.cityChange(ListDealwith.listprvData(cityModel), cityModel);
                    }
                    break;
                // Counties have loaded, which ends one province-city-county pass, so the dialog
                // started for a non-region request, if any, is closed here.
                case AREA:
                    //加载县,拿到第一位的列表
                    mDialogUtils.dialogDismiss();
                    if (mAreaSelector == null) {
                        // 自定义对话框的展现
                        mAreaSelector = new AreaSelector(AdvenceActivity.this, new AreaSelector.ResultHandler() {
                            // 将选择的地址信息显示到TextView上
                            public void handle(String time, int postion) {
                                mYourRegion.setText(time);
                                provice = time.split("-")[0];
                                city = time.split("-")[1];
                            }
                        }, provModel, cityModel, areaModel);
                        mAreaSelector.setTitle("请选择地区");
                        mAreaSelector.setOnScollListener(new AreaSelector.OnScollListener() {
                            @Override
                            public void onProvScoll(String provId) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCity.do?parentId=" + provId, null);
                                    }
                                });
                            }

                            @Override
                            public void onCityScoll(String cityId) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCountry.do?parentId=" + cityId, null);
                                    }
                                });
                            }

                            @Override
                            public void onAreaScoll(String areaId) {
                            }
                        });
                        mAreaSelector.show();
                    } else {
                        // On later passes, including ones started by scrolling the columns, the
                        // existing dialog is shown again with the current province list.
                        mAreaSelector.diaologshow(ListDealwith.listprvData(provModel));
                    }
                    //加载县
                    mAreaSelector.areaChange(ListDealwith.listprvData(areaModel), areaModel);
                    break;
                // The video is uploaded. Its id and cover path are stored for the form, which is
                // sent at once.
                case SHANGCHUAN_VIDEO_SUCCESS:
                    videoId = String.valueOf(mVideoUploadModel.getBody().getResult().getFileId());
                    coverPath = mVideoUploadModel.getBody().getResult().getCoverPath();
                    subMitAdvence();
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back, R.id.your_region_rl, R.id.submit, R.id.refresh, R.id.add_pic, R.id.video_delet, R.id.video_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_pic:
                // 校验是否已具有相机和读写权限
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(AdvenceActivity.this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            // Only the free slots are requested. With one image already chosen, 4
                            // - 1 = 3 more can be picked.
                            ImageUtils.selectPic(AdvenceActivity.this, 4 - newPicpath.size(), PictureMimeType.ofImage());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(AdvenceActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(AdvenceActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    ImageUtils.selectPic(AdvenceActivity.this, 4 - newPicpath.size(), PictureMimeType.ofImage());
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            // Fields are checked in screen order, and the first empty one shows its message and
            // stops the submit.
            case R.id.submit:
                if (TextUtils.isEmpty(mFeedbackName.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceActivity.this, "请填写反馈人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mPhone.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceActivity.this, "请填写联系电话");
                    return;
                }
                if (TextUtils.isEmpty(mYourRegion.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceActivity.this, "请选择区域");
                    return;
                }
                if (TextUtils.isEmpty(mYijianEdit.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceActivity.this, "请填写问题描述");
                    return;
                }
                SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 67);
                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        // Submit stays disabled from confirmation until a success or failure
                        // message re-enables it, which blocks a second send while the chain runs.
                        mSubmit.setEnabled(false);
                        // The chain starts at the earliest step still needed: images if any, else
                        // the video if set, else the form alone.
                        if (newPicpath.size() > 0) {
                            submitFaultPic();
                        } else if (newPicpath.size() == 0 && !TextUtils.isEmpty(videoPath)) {
                            subMitVideo();
                        } else {
                            subMitAdvence();
                        }
                    }

                    @Override
                    public void onDialogClicancle() {
                        mSubmit.setEnabled(true);
                    }
                });
                break;
            case R.id.video_btn:
                // 校验是否已具有相机和读写权限
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(AdvenceActivity.this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            // The video picker allows one item. Its result comes back through the
                            // same onActivityResult path as images.
                            ImageUtils.selectPic(AdvenceActivity.this, 1, PictureMimeType.ofVideo());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(AdvenceActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(AdvenceActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    ImageUtils.selectPic(AdvenceActivity.this, 1, PictureMimeType.ofVideo());
                }
                break;
            case R.id.video_delet:
                // Clearing the path makes the next submit skip the video upload. videoId becomes
                // "0" rather than empty, and that value is sent with the form.
                videoPath = "";
                coverPath = "";
                videoId = "0";
                mVideoRl.setVisibility(View.GONE);
                break;
            case R.id.your_region_rl:
                // The keyboard is hidden before the province request so it does not cover the
                // chooser when it opens.
                InputMethodManager immmm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert immmm != null;
                immmm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Starts the province-city-county chain whose AREA step opens or refreshes the
                // chooser.
                doHttpRequestThreeServices("place/getProvince.do", null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Players are released before super.onDestroy() so that no Jzvd playback outlives the
        // screen.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    private void getBiaoqian() {
        // Without a connection no request is made, and the no-data view is shown with the wifi
        // image.
        if (RegularExpressionUtils.isNetworkConnected(AdvenceActivity.this)) {
            doHttpRequestThreeServices("feedBackClass/selectAllClass.do?", null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }


    /**
     * Sends the JSON form. Only a fillFeedback response sends YIJIAN_SUCCESS; the response body is
     * not parsed.
     */
    private void doWriterRepair(final String url, RequestBody mBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(AdvenceActivity.this, "http://app.example:3589/service_system/", url, mBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

                if (url.contains("feedback/fillFeedback.do?")) {
                    handler.sendEmptyMessage(YIJIAN_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // The dialog and button are updated inside runOnUiThread because this callback is
                // not relied on to run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialogUtils.dialogDismiss();
                        mSubmit.setEnabled(true);
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceActivity.this, tokenError);
            }
        });
    }

    /**
     * Handles both multipart uploads and tells the image result from the video result by the URL
     * substring.
     */
    protected void doHttpfileRequest(final String url, RequestBody mBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(AdvenceActivity.this, "http://app.example:3589/service_system/", url, mBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    imageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIANPERSON_SUCCESS);
                }else if (url.contains("file/oneViedeoFileUpoload.do?")){
                    mVideoUploadModel = gson.fromJson(result, VideoUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUAN_VIDEO_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // Both image and video failures send the same code, which closes the dialog and
                // re-enables submit.
                handler.sendEmptyMessage(SHANGCHUANTUPIANPERSON_FAUIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceActivity.this, tokenError);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitFaultPic() {
        // Each chosen image becomes a "file" part of one multipart request.
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = null;
        MediaType typefile = MediaType.parse("image/*");
        for (int i = 0; i < newPicpath.size(); i++) {
            file = new File(newPicpath.get(i));
            // Each image is decoded with the options from getBitmapOption(3) and written back over
            // its own file before being attached, so the uploaded bytes are the rewritten ones.
            Bitmap bitmap = BitmapFactory.decodeFile(newPicpath.get(i), ImageUtils.getBitmapOption(3));
            ImageUtils.saveImage(bitmap, file);
            mbody.addFormDataPart("file", file.getName(), RequestBody.create(typefile, file));
        }
        // After the loop, file is the last image. Callers only reach here with at least one path,
        // so it is not null, and only its existence is checked.
        if (file != null) {
            if (!file.exists()) {
                // When that file is missing, nothing is sent and submit is re-enabled.
                ToastUtils.showLongToast(this, "文件不存在");
                mSubmit.setEnabled(true);
            } else {
                // userId and dispatchId are sent as empty form fields alongside the files.
                mbody.addFormDataPart("userId", "");
                mbody.addFormDataPart("dispatchId", "");
                RequestBody requestBody = mbody.build();
                doHttpfileRequest("file/manyFileUpload.do?", requestBody);
            }
        }
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the picker are handled. Cancelling leaves the chosen images
        // and video unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图片或视频选择返回
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    refreshFaultPic(picList);
                    break;
            }
        }
    }

    private void refreshFaultPic(List<LocalMedia> picList) {
        // Compressed items are treated as images and uncompressed ones as the video, which is how
        // results from the image picker and the video picker are told apart.
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String mPath = localMedia.getCompressPath();
                newPicpath.add(mPath);
                if (!isDestroyed()) {
                    // The thumbnails are rebuilt after each added image, but only while the
                    // activity is alive.
                    initUserPicView(newPicpath);
                } else {
                    LogUtils.d("以销毁");
                }
            } else {
                // A new video replaces any earlier one, because videoPath holds a single path.
                videoPath = localMedia.getPath();
                mVideoRl.setVisibility(View.VISIBLE);
                mVideoplayer.setUp(videoPath, "", Jzvd.SCREEN_NORMAL);
                Jzvd.setVideoImageDisplayType(2);
                // The thumbnail is loaded from the video file itself into the player's thumb view.
                Glide.with(this).load(videoPath).into(mVideoplayer.thumbImageView);
            }
        }
    }

    private void subMitVideo() {
        MultipartBody.Builder mBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType typefile = MediaType.parse("video/*");
        File file = new File(videoPath);
        // The name is the text after the last "/", so "/x/y/clip.mp4" gives "clip.mp4". A path
        // that ends in "/" gives an empty name.
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
        if (!TextUtils.isEmpty(fileName)) {
            mBody.addFormDataPart("file", fileName, RequestBody.create(typefile, file));
            // The user's uid goes with the video, while the image upload sends an empty userId.
            mBody.addFormDataPart("userId", mLoginModel.getUid());
            RequestBody requestBody = mBody.build();
            doHttpfileRequest("file/oneViedeoFileUpoload.do?", requestBody);
        } else {
            // With no file name, only a toast is shown and no upload request is made.
            ToastUtils.showLongToast(AdvenceActivity.this, "视频不存在");
        }
    }

    private void subMitAdvence() {
        // videoId is "" when no video was ever picked, "0" after the delete button, or the id the
        // upload returned. newPicfield is empty when there are no images.
        AdvenceSubmitModel mModel = new AdvenceSubmitModel(mYijianEdit.getText().toString(), feedbackClassId, provice, city, newPicfield, mAdvenceSubmitListModels, mLoginModel.getUid(), mFeedbackName.getText().toString(), mPhone.getText().toString(), videoId,coverPath);
        String jsonString = gson.toJson(mModel);
        LogUtils.d("jsonString= " + jsonString);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        doWriterRepair("feedback/fillFeedback.do?", requestBody);
        mSubmit.setEnabled(false);
    }

    /**
     * 刷新已选图片的列表
     */
    @TargetApi(19)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserPicView(List<String> mPicList) {
        // The strip is rebuilt from scratch on each call. The add tile is put back first, so it
        // always sits leftmost, ahead of the thumbnails.
        LayoutInflater inflater = getLayoutInflater();
        mAddPicLayout.removeAllViews();
        mAddPicLayout.addView(mAddPic);
        // The add tile hides once four images are chosen, which together with the picker limit
        // caps the list at four.
        if (mPicList.size() == 4) {
            mAddPic.setVisibility(View.GONE);
        } else {
            mAddPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);// 把自定义的布局文件加载成view对象
            ImageView pic_iv = view.findViewById(R.id.pic_iv);
            ImageView pho_delet = view.findViewById(R.id.pho_delet);
            final TextView post = view.findViewById(R.id.post);
            mAddPicLayout.addView(view);
            // The hidden post text stores the tile's index, which both click handlers read back.
            // The third tile holds "2", so its delete removes newPicpath entry 2.
            post.setText(i + "");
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
                    // The preview opens the full image list at this tile's index.
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), AdvenceActivity.this, newPicpath, "");
                }
            });
        }
    }

    /**
     * 删除条目
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        // Removing by index shifts the later paths down one. The full rebuild that follows
        // renumbers every post text so the indexes match the list again.
        newPicpath.remove(mPosition);
        initUserPicView(newPicpath);
    }
}

/*
 * Shows a screen where the user rates a service report with whole stars, writes a text review and
 * attaches up to four pictures, then posts the review to the server. Chosen pictures are
 * compressed by the picker, re-saved and uploaded at once as multipart form data. The returned
 * thumbnail paths, full paths and file ids are merged into three parallel lists that drive the
 * picture strip. On submit, the collected file ids are joined into the comment form. Network
 * callbacks post messages to a main-thread Handler, which updates views, re-enables the buttons
 * and finishes the screen on success.
 */
package com.zalnetro.cf.activity.user.likecar;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.UpdateCommentModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MyRatingBar;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Button states are the only guard against overlapping requests: add-picture is disabled while an
 * upload runs, and submit is disabled while the comment is being saved.
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_no_jia)
    TextView mMachineNoJia;
    @BindView(R.id.machine_info_layout)
    RelativeLayout mMachineInfoLayout;
    @BindView(R.id.comment_ratingbar)
    MyRatingBar commentRatingbar;
    @BindView(R.id.comment_score)
    TextView commentScore;
    @BindView(R.id.machine_info_linlayout)
    LinearLayout mMachineInfoLinlayout;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.comment)
    ContainsEmojiEditText comment;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.add_pic)
    LinearLayout addPic;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.add_pic_layout)
    LinearLayout addPicLayout;

    /**
     * Filled from the launching intent; any of these may be null if the extra was absent, and a
     * null serviceId changes which fields the comment form carries.
     */
    private String machineName, machineModel, reportId, machineLinename, note, lineNum, serviceId;
    /**
     * mPicList holds local compressed paths chosen but not yet uploaded; mNewPicList and
     * mYuanPicList hold server paths for uploaded pictures (thumbnail source and full-size viewer
     * source) and are kept index-aligned with faultFileIdBefore.
     */
    private ArrayList<String> mPicList, mNewPicList, mYuanPicList;
    /**
     * Stays null until the rating bar reports a change, which is what the submit check relies on
     * to demand a star rating.
     */
    private String level;

    private static final String BASE_URL = "http://app.example:3589/service/";

    private static final int SHANGCHUANTUPIAN_SUCCESS = 1;
    private static final int SHANGCHUANTUPIAN_FAIL = -1;
    private static final int COMMENT_SUCCESS = 2;
    private static final int COMMENT_FAIL = -2;
    /**
     * Server file ids of uploaded pictures, one per entry in mNewPicList, joined with commas when
     * the comment is submitted.
     */
    private List<String> faultFileIdBefore;
    /**
     * Written by the upload callback just before it posts the success message, then read by the
     * handler on the main thread.
     */
    private ImageUploadModel imageUploadModel;
    private String[] premission = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Created on the main thread as a field initializer, so every case below runs on the UI thread
     * even though the network callbacks that send the messages may not.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Pending local paths are cleared because they are now on the server; the returned
                // lists are then merged into the shown lists.
                case SHANGCHUANTUPIAN_SUCCESS: {
                    mPicList.clear();
                    mDialogUtils.dialogDismiss();
                    addPic.setEnabled(true);
                    // add(i, ...) inserts at position i, so a new batch goes in front of earlier
                    // uploads in the same order in both path lists; e.g. existing [A] plus a
                    // returned [B, C] becomes [B, C, A].
                    for (int i = 0; i < imageUploadModel.getBody().getResult().getCpFilePath().size(); i++) {
                        mNewPicList.add(i, imageUploadModel.getBody().getResult().getCpFilePath().get(i));
                        mYuanPicList.add(i, imageUploadModel.getBody().getResult().getFilePath().get(i));
                    }
                    String faultFileIdsNew = imageUploadModel.getBody().getResult().getFileIds();
                    // The id string is split on commas and inserted the same way, keeping each id
                    // at the same index as its picture paths so deletePic can remove all three
                    // together.
                    for (int j = 0; j < faultFileIdsNew.split(",").length; j++) {
                        faultFileIdBefore.add(j, imageUploadModel.getBody().getResult().getFileIds().split(",")[j]);
                    }

                    initUserPicView(mNewPicList, mYuanPicList);
                    break;
                }
                // Notifies other screens through EventBus that the comment list changed before
                // this screen closes.
                case COMMENT_SUCCESS: {
                    submit.setEnabled(true);
                    addPic.setEnabled(true);
                    EventBus.getDefault().post(new UpdateCommentModel());
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(CommentActivity.this, "评价成功");
                    finish();
                    break;
                }
                case COMMENT_FAIL:
                    mDialogUtils.dialogDismiss();
                    submit.setEnabled(true);
                    addPic.setEnabled(true);
                    break;
                // On a failed upload the picker's cache files are deleted and the pending paths
                // dropped, so the next pick starts from an empty pending list.
                case SHANGCHUANTUPIAN_FAIL:
                    PictureFileUtils.deleteCacheDirFile(CommentActivity.this);
                    addPic.setEnabled(true);
                    mPicList.clear();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            machineName = mIntent.getStringExtra("machineName");
            machineModel = mIntent.getStringExtra("machineModel");
            serviceId = mIntent.getStringExtra("serviceId");
            reportId = mIntent.getStringExtra("reportId");
            machineLinename = mIntent.getStringExtra("machineLinename");
            note = mIntent.getStringExtra("note");
            lineNum = mIntent.getStringExtra("lineNum");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        title.setText("评价");
        mPicList = new ArrayList<>();
        mNewPicList = new ArrayList<>();
        mYuanPicList = new ArrayList<>();
        faultFileIdBefore = new ArrayList<>();
        // Fills the machine header from the intent extras read earlier.
        InitMachineImageUtils.initMachineView(mMachineImgView, lineNum);
        InitMachineImageUtils.machineSerires(machineName, machineLinename, mMachineNameView);
        mMachineNoView.setText("产品型号：" + machineModel);
        InitMachineImageUtils.machineCode(CommentActivity.this, mMachineNoJia, note);
        mMachineNoJia.setText(getResources().getString(R.string.factorycode) + note);

        // Only whole stars are allowed, so the rating is always a value like 3.0.
        commentRatingbar.setStepSize(MyRatingBar.StepSize.Full);
        commentRatingbar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Keeps the integer part as the level sent to the server; e.g. 4.0 becomes "4".
                level = String.valueOf(ratingCount).split("\\.")[0];
                commentScore.setText("" + ratingCount);
            }
        });

        // Hooks the comment field to the counter view below it.
        WordDetectionUtils.wordDetection(comment, CommentActivity.this, mWordcountdetectionView, 150, 0);
    }


    /**
     * Shows the loading dialog, then runs the request asynchronously; the dialog is dismissed by
     * the handler case that each callback triggers.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, okhttp3.FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(CommentActivity.this, BASE_URL, url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the save-comment URL leads to the success message; a finished call to any
                // other URL leaves the dialog showing.
                if (url.contains("reportComment/saveReportComment.do?")) {  //  保存评价
                    handler.sendEmptyMessage(COMMENT_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(COMMENT_FAIL);
            }

            // On an expired token every open screen is closed before handing off to the token-out
            // flow.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(CommentActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, okhttp3.FormBody formBody) {

    }

    /**
     * Both permission branches apply the same limit of four pictures in total.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.add_pic, R.id.back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_pic: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //  判断运行的安卓的版本，6.0(包含)以上版本才有动态权限
                    PermissionUtils.checkMorePermissions(CommentActivity.this, premission, new PermissionUtils.PermissionCheckCallBack() {

                        @Override
                        public void onHasPermission() {
                            // Counts pending plus uploaded pictures; when pending is not empty and
                            // the total is below four, the picker is allowed the remainder, e.g. 2
                            // uploaded and 1 pending allows 1 more.
                            int picLength = mPicList.size() + mNewPicList.size();
                            if (mPicList.size() != 0 && mNewPicList.size() + mPicList.size() != 4) {
                                ImageUtils.selectPic(CommentActivity.this, 4 - picLength, PictureMimeType.ofImage());
                            } else if (mNewPicList.size() != 4) {
                                ImageUtils.selectPic(CommentActivity.this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                            }
                        }

                        // Both denial paths send the user to the app settings dialog, since the
                        // picker needs camera and storage access.
                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(CommentActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(CommentActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else { //  6.0以下系统无需动态获取权限
                    int picLength = mPicList.size() + mNewPicList.size();
                    if (mPicList.size() != 0 && mNewPicList.size() + mPicList.size() != 4) {
                        ImageUtils.selectPic(CommentActivity.this, 4 - picLength, PictureMimeType.ofImage());
                    } else if (mNewPicList.size() != 4) {
                        ImageUtils.selectPic(CommentActivity.this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                    }
                }
                break;
            }
            case R.id.back: {
                onBackPressed();
                break;
            }
            case R.id.submit:

                // Text is checked before the rating, so an empty comment is reported first even if
                // no star is set.
                if (TextUtils.isEmpty(comment.getText().toString())) { //  评论
                    toastLong(CommentActivity.this, "请输入评价内容");
                } else if (TextUtils.isEmpty(level)) { //  星级
                    toastLong(CommentActivity.this, "请输入星级");
                } else {
                    submit.setEnabled(false);
                    String faultRepeatFileIdsNew = "";
                    String commentFileids;
                    // Joins ids with commas and no trailing comma, e.g. [a, b, c] becomes "a,b,c";
                    // with no pictures an empty string is sent.
                    if (faultFileIdBefore.size() == 0) {
                        commentFileids = "";
                    } else {
                        for (int i = 0; i < faultFileIdBefore.size(); i++) {
                            if (i == faultFileIdBefore.size() - 1) {
                                faultRepeatFileIdsNew = faultRepeatFileIdsNew + faultFileIdBefore.get(i);
                            } else {
                                faultRepeatFileIdsNew = faultRepeatFileIdsNew + faultFileIdBefore.get(i) + ",";
                            }
                        }
                        commentFileids = faultRepeatFileIdsNew;
                    }
                    FormBody mFormBody;
                    // The serviceId field is added only when the intent carried one; both forms
                    // send token, content, level, reportId and fileIds.
                    if (serviceId != null) {
                        mFormBody = new FormBody.Builder().add("token", mLoginModel.getToken())
                                .add("content", comment.getText().toString())    //  评价
                                .add("level", level)    //  星级
                                .add("serviceId", serviceId)
                                .add("reportId", reportId)
                                .add("fileIds", commentFileids)
                                .build();
                    } else {
                        mFormBody = new FormBody.Builder().add("token", mLoginModel.getToken())
                                .add("content", comment.getText().toString())    //  评价
                                .add("level", level)    //  星级
                                .add("reportId", reportId)
                                .add("fileIds", commentFileids).build();

                    }
                    doHttpRequestThreeServices("reportComment/saveReportComment.do?", mFormBody);
                }

                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; results for request code 188 are read as the picker's
        // selected media.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    refreshPic(PictureSelector.obtainMultipleResult(data));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The parameter mPicList shadows the field of the same name; here it is the list of thumbnail
     * paths to show.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserPicView(List<String> mPicList, final List<String> mYuanList) {
        final LayoutInflater inflater = getLayoutInflater();
        // Rebuilds the whole strip each time, adding the add-picture button back first so it stays
        // at the front.
        addPicLayout.removeAllViews();
        addPicLayout.addView(addPic);
        // The button is hidden once four pictures are shown, which matches the four-picture limit
        // in onViewClicked.
        if (mPicList.size() == 4) {
            addPic.setVisibility(View.GONE);
        } else {
            addPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            final View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = view.findViewById(R.id.pic_iv);
            ImageView pho_delet = view.findViewById(R.id.pho_delet);
            final TextView post = view.findViewById(R.id.post);
            addPicLayout.addView(view);
            // Each tile stores its index as text, which the delete and preview listeners parse;
            // because the strip is rebuilt after each change, these indices match the lists.
            post.setText("" + i);
            // Guards Glide against loading into a destroyed activity, since this can run from a
            // handler message that arrives late.
            if (!isDestroyed()) {
                Glide.with(mContext)
                        .load(mPicList.get(i))
                        .apply(InitMachineStatusUtils.getOptions())
                        .into(pic_iv);
            }
            pho_delet.setOnClickListener(new View.OnClickListener() {   // 删图
                @Override
                public void onClick(View v) {
                    deletePic(Integer.parseInt(post.getText().toString()));

                }
            });
            view.setOnClickListener(new View.OnClickListener() { // 查看大图
                @Override
                public void onClick(View v) {
                    // Opens the full-size viewer at this index over the full paths, not the
                    // thumbnails.
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()),
                            CommentActivity.this, mYuanList, "");
                }
            });
        }
    }

    /**
     * Removes the same index from all three parallel lists and then redraws; the lists must stay
     * the same length or indices would point at the wrong picture.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        mNewPicList.remove(mPosition);
        faultFileIdBefore.remove(mPosition);
        mYuanPicList.remove(mPosition);
        initUserPicView(mNewPicList, mYuanPicList);
    }

    /**
     * Only media the picker marked as compressed are queued, so a selection with no compressed
     * items sends nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void refreshPic(List<LocalMedia> mPicList) {
        for (LocalMedia media : mPicList) {
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                this.mPicList.add(compressPath);
            }
        }
        submitRepair();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair() {
        // Every pending picture goes into one multipart request as a repeated "file" part.
        MediaType mType = MediaType.parse("image/*");
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = null;
        for (int i = 0; i < mPicList.size(); i++) {
            file = new File(mPicList.get(i));
            // Each file is decoded with the sampling option from ImageUtils and saved back over
            // the same path before it is attached.
            Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
            ImageUtils.saveImage(bitmap, file);
            mbody.addFormDataPart("file", file.getName(), RequestBody.create(mType, file));
        }

        // file is null only when nothing is pending, in which case no request is sent; the
        // existence check uses the last file built in the loop.
        if (file != null) {
            if (!file.exists()) {
                ToastUtils.showLongToast(CommentActivity.this, "文件不存在");
            } else {
                // Disabled until the handler's success or failure case enables it again, so no
                // second upload starts meanwhile.
                addPic.setEnabled(false);
                mbody.addFormDataPart("userId", "");
                mbody.addFormDataPart("dispatchId", "");
                RequestBody requestBody = mbody.build();
                doHttpfileRequest("file/manyFileUpload.do?", requestBody);
            }
        }
    }

    /**
     * Parses the upload response into imageUploadModel before posting the success message, so the
     * handler reads an already filled model.
     */
    protected void doHttpfileRequest(String url, okhttp3.RequestBody requestBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(CommentActivity.this, BASE_URL, url, requestBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {   //  图片上传
                    imageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SHANGCHUANTUPIAN_FAIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(CommentActivity.this, tokenError);
            }
        });
    }


    /**
     * finish is also called after the default back handling, which closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

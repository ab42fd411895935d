/*
 * Collects a star rating, a text review and up to four photos for one machine, uploading photos as
 * soon as they are picked and then posting the review with the file ids the server returned. The
 * intent extras fill the machine header in initView, and onViewClicked either starts picture
 * selection or builds the review form. Picked pictures flow onActivityResult → refreshPic →
 * submitRepair → doHttpfileRequest. The upload reply comes back through handler, which fills three
 * index-aligned lists that initUserPicView draws and deletePic trims. The review goes through
 * doHttpRequestThreeServices, and on success handler broadcasts an UpdateCommentModel event and
 * closes the screen.
 */
package com.zalnetro.cf.activity.user.likecar;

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

/*
 * 评价
 */

public class SinCommentActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.comment_ratingbar)
    MyRatingBar commentRatingbar;
    @BindView(R.id.add_pic)
    LinearLayout addPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout addPicLayout;
    @BindView(R.id.comment)
    ContainsEmojiEditText comment;
    @BindView(R.id.comment_score)
    TextView commentScore;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_no_jia)
    TextView mMachineNoJia;
    @BindView(R.id.machine_info_linlayout)
    LinearLayout mMachineInfoLinlayout;
    @BindView(R.id.machine_info_layout)
    RelativeLayout mMachineInfoLayout;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;

    private String machineName;//机器名称
    private String machineModel;  //机器型号
    private String lineNum;   //机器线号
    private String machineLinename; //产品系列名称
    private String serviceId; //服务ID
    private String reportId; //订单ID
    private String note;  //出厂编号
    /**
     * Whole-number star count as text. It stays null until the rating bar first changes, and while
     * it is null submit refuses with a prompt.
     */
    private String level;

    /**
     * Message codes for handler: the two picture codes come from doHttpfileRequest and the two
     * comment codes from doHttpRequestThreeServices.
     */
    private static final int SHANGCHUANTUPIAN_SUCCESS = 1;// 上传图片成功

    private static final int SHANGCHUANTUPIAN_FAIL = -1;// 上传图片失败

    private static final int COMMENT_SUCCESS = 2;// 提交评价成功

    private static final int COMMENT_FAIL = -2;// 提交评价失败

    /**
     * Holds local compressed paths only between picking and the upload reply; both upload outcomes
     * clear it, so it is normally empty when add_pic is tapped.
     */
    private ArrayList<String> mPicList;//用于上传服务器的图片地址集合

    /**
     * mNewPicList, mYuanPicList and faultFileIdBefore must stay index-aligned: entry i in each
     * describes the same picture, because deletePic removes one position from all three.
     */
    private ArrayList<String> mNewPicList; //压缩后的图片地址集合

    private ArrayList<String> mYuanPicList; //显示原图的文件地址集合

    private List<String> faultFileIdBefore; //文件iD集合

    /**
     * Last parsed upload reply, written in doHttpfileRequest just before SHANGCHUANTUPIAN_SUCCESS
     * is sent and read back by handler.
     */
    private ImageUploadModel imageUploadModel;

    /**
     * Checked together before the picker opens on API 23 and above.
     */
    private String[] premission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * messages sent from network callbacks are handled on that thread, where views may be changed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHANGCHUANTUPIAN_SUCCESS:
                    // The pending local paths are dropped because the server copies added below
                    // now stand for them.
                    mPicList.clear();
                    mDialogUtils.dialogDismiss();
                    addPic.setEnabled(true);
                    // Each returned path is inserted at position a, so a batch of n new pictures
                    // takes indices 0..n-1 ahead of earlier ones. The compressed and original path
                    // lists are walked together, bounded by the size of the compressed list.
                    for (int a = 0; a < imageUploadModel.getBody().getResult().getCpFilePath().size(); a++) {
                        mNewPicList.add(a, imageUploadModel.getBody().getResult().getCpFilePath().get(a));
                        mYuanPicList.add(a, imageUploadModel.getBody().getResult().getFilePath().get(a));
                    }
                    // The ids arrive as one comma-separated string; for example "7,9" splits into
                    // two ids placed at positions 0 and 1, matching the path insertion so each id
                    // lines up with its thumbnail.
                    String faultFileIdsNew = imageUploadModel.getBody().getResult().getFileIds();
                    for (int b = 0; b < faultFileIdsNew.split(",").length; b++) {
                        faultFileIdBefore.add(b, imageUploadModel.getBody().getResult().getFileIds().split(",")[b]);
                    }
                    initUserPicView(mNewPicList, mYuanPicList);
                    break;
                case SHANGCHUANTUPIAN_FAIL:
                    // On failure the picker's cache directory is removed and the pending paths
                    // dropped, so the user can pick again.
                    PictureFileUtils.deleteCacheDirFile(SinCommentActivity.this);
                    addPic.setEnabled(true);
                    mPicList.clear();
                    break;

                case COMMENT_SUCCESS:
                    submit.setEnabled(true);
                    addPic.setEnabled(true);
                    // Lets subscribers elsewhere refresh their comment data before this screen
                    // finishes.
                    EventBus.getDefault().post(new UpdateCommentModel());
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SinCommentActivity.this, "评价成功");
                    finish();
                    break;
                case COMMENT_FAIL:
                    // Re-enables both buttons so the user can retry; onError has already shown the
                    // error text.
                    mDialogUtils.dialogDismiss();
                    submit.setEnabled(true);
                    addPic.setEnabled(true);
                    break;

                default:
                    break;
            }

        }


    };


    @Override
    protected void initIntentData() {
        // Missing extras come back as null; a null serviceId later selects the form that leaves
        // that field out.
        Intent intent = getIntent();
        if (intent != null) {
            machineName = intent.getStringExtra("machineName");
            machineModel = intent.getStringExtra("machineModel");
            serviceId = intent.getStringExtra("serviceId");
            reportId = intent.getStringExtra("reportId");
            machineLinename = intent.getStringExtra("machineLinename");
            note = intent.getStringExtra("note");
            lineNum = intent.getStringExtra("lineNum");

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
        ButterKnife.bind(this);  //绑定本acivity
        title.setText("评价");

        // The lists are created here, before any click or upload reply can reach them.
        mPicList = new ArrayList<>();
        mNewPicList = new ArrayList<>();
        mYuanPicList = new ArrayList<>();
        faultFileIdBefore = new ArrayList<>();

        InitMachineImageUtils.initMachineView(mMachineImgView, lineNum);
        InitMachineImageUtils.machineSerires(machineName, machineLinename, mMachineNameView);
        mMachineNoView.setText("产品型号：" + machineModel);
        InitMachineImageUtils.machineCode(this, mMachineNoJia, note);
        mMachineNoJia.setText(this.getResources().getString(R.string.factorycode) + note);

        commentRatingbar.setStepSize(MyRatingBar.StepSize.Full);
        commentRatingbar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Keeps only the integer part of the rating: 4.0f becomes "4.0", which splits to
                // "4", while commentScore shows the full "4.0".
                level = String.valueOf(ratingCount).split("\\.")[0];
                commentScore.setText("" + ratingCount);
            }
        });

        WordDetectionUtils.wordDetection(comment, this, mWordcountdetectionView, 150, 0);

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody builder) {
        // The dialog shown here is dismissed by handler on both COMMENT_SUCCESS and COMMENT_FAIL.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farmservice.example:3589/service_system/", url, builder, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the save-comment path triggers success. The response text is not read, so
                // any finished call for that path counts as saved.
                if (url.contains("powerReportComment/savePowerReportComment.do?")) {
                    handler.sendEmptyMessage(COMMENT_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                // The error text is shown first, then handler resets the dialog and both buttons.
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(COMMENT_FAIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token clears the activity stack and hands the message to
                // RegularExpressionUtils.tokenOut; no handler message is sent on this path.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinCommentActivity.this, tokenError);
            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody builder) {

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.add_pic, R.id.back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                //  判断输入框是否为空
                if (TextUtils.isEmpty(comment.getText().toString())) {
                    toastLong(SinCommentActivity.this, "请输入评价内容");
                } else if (TextUtils.isEmpty(level)) {
                    toastLong(SinCommentActivity.this, "请输入星级");
                } else {
                    // Blocks a second submission while the request runs; handler turns it back on
                    // when the request fails.
                    submit.setEnabled(false);
                    String faultRepeatFileIdsNew = "";
                    // Joins the ids with commas and no trailing one: ["7","9"] becomes "7,9", and
                    // with no pictures the field is sent as an empty string.
                    if (faultFileIdBefore.size() == 0) {
                        faultRepeatFileIdsNew = "";
                    } else {
                        for (int a = 0; a < faultFileIdBefore.size(); a++) {
                            if (a == faultFileIdBefore.size() - 1) {
                                faultRepeatFileIdsNew += faultFileIdBefore.get(a);
                            } else {
                                faultRepeatFileIdsNew += faultFileIdBefore.get(a) + ",";
                            }
                        }
                    }
                    FormBody formBody;
                    // The two forms differ only in whether serviceId is sent; its presence in the
                    // intent decides which one is built.
                    if (serviceId != null) {
                         formBody = new FormBody.Builder()
                                .add("token", mLoginModel.getToken())
                                .add("content",comment.getText().toString())
                                .add("level", level)
                                .add("serviceId",serviceId)
                                .add("reportId",reportId)
                                .add("fileIds", faultRepeatFileIdsNew)
                                .build();

                    } else {
                        formBody = new FormBody.Builder()
                                .add("token", mLoginModel.getToken())
                                .add("content",comment.getText().toString())
                                .add("level", level)
                                .add("reportId",reportId)
                                .add("fileIds", faultRepeatFileIdsNew)
                                .build();

                    }

                    doHttpRequestThreeServices("powerReportComment/savePowerReportComment.do?", formBody);
                }
                break;

            case R.id.add_pic:   //选择图片
                // Below API 23 the same slot calculation runs without a runtime permission check.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(SinCommentActivity.this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            // Free slots are 4 minus the pictures held. With nothing pending and
                            // two uploaded, the second branch asks the picker for 2. With all four
                            // uploaded, neither branch runs and the picker does not open.
                            int picLength = mPicList.size() + mNewPicList.size();
                            if (mPicList.size() != 0 && mNewPicList.size() + mPicList.size() != 4) {
                                ImageUtils.selectPic(SinCommentActivity.this, 4 - picLength, PictureMimeType.ofImage());
                            } else if (mNewPicList.size() != 4) {
                                ImageUtils.selectPic(SinCommentActivity.this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                            }

                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            // Both refusal callbacks show the same dialog pointing the user to the
                            // app settings.
                            ImageUtils.showToAppSettingDialog(SinCommentActivity.this, SinCommentActivity.this.getResources().getString(R.string.camner) + "读写内存");

                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SinCommentActivity.this, SinCommentActivity.this.getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    int picLength = mPicList.size() + mNewPicList.size();
                    if (mPicList.size() != 0 && mNewPicList.size() + mPicList.size() != 4) {
                        ImageUtils.selectPic(SinCommentActivity.this, 4 - picLength, PictureMimeType.ofImage());
                    } else if (mNewPicList.size() != 4) {
                        ImageUtils.selectPic(SinCommentActivity.this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                    }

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
        // Cancelled picks are ignored, and only request code 188 is handled.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 188: // 图片选择请求码
                    selectList = PictureSelector.obtainMultipleResult(data);
                    refreshPic(selectList);
                    break;
                default:
                    break;
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserPicView(final List<String> mPicList, final List<String> mYuanList) {
        final LayoutInflater inflater = getLayoutInflater();
        // Rebuilds the row from scratch each time. The add button is put back first so it stays at
        // the start, and it is hidden once four pictures are held.
        addPicLayout.removeAllViews();
        addPicLayout.addView(addPic);
        if (mPicList.size() == 4) {
            addPic.setVisibility(View.GONE);
        } else {
            addPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = view.findViewById(R.id.pic_iv);
            ImageView pho_delet = view.findViewById(R.id.pho_delet);
            // The hidden post view stores the item's index as text, and both listeners read it
            // back at click time. Every redraw renumbers items from 0, so the stored indices stay
            // valid after a deletion.
            final TextView post = view.findViewById(R.id.post);
            addPicLayout.addView(view);
            post.setText("" + i);
            // When the activity is already destroyed, the item is still added but its image is not
            // loaded.
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            }
            // 删除单个图片
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int a = Integer.parseInt(post.getText().toString());
                    deletePic(a);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(post.getText().toString());
                    // Opens the full-size view on the original-path list, starting at the tapped
                    // position.
                    InitMachineStatusUtils.viewPluImg(position, SinCommentActivity.this, mYuanList, "");
                }
            });
        }

    }

    // 删除单个图片进而处理图片及文件IDs
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        // Removes the same position from all three lists so paths and ids stay aligned, then
        // redraws, which renumbers the remaining items.
        mNewPicList.remove(mPosition);
        faultFileIdBefore.remove(mPosition);
        mYuanPicList.remove(mPosition);
        initUserPicView(mNewPicList, mYuanPicList);
    }

    /**
     * 结果回调
     *
     * @param selectList
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void refreshPic(List<LocalMedia> selectList) {

        // Only entries the picker marked as compressed are queued and the rest are dropped; if
        // none are queued, submitRepair sends nothing.
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath(); //压缩
                mPicList.add(compressPath);
            }

        }
        submitRepair();
    }

    /**
     * 发请求并且上传图片到服务器
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair() {
        // Each queued file is decoded with ImageUtils.getBitmapOption(3) and saved back over the
        // same path before it is added as a "file" part, so the upload carries the re-saved image.
        final MediaType type = MediaType.parse("image/*");
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = null;
        for (int i = 0; i < mPicList.size(); i++) {
            file = new File(mPicList.get(i));
            Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
            ImageUtils.saveImage(bitmap, file);
            mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
        }
        // file is null only when nothing was queued, and then no request is made. The existence
        // check looks at the file from the last loop pass.
        if (file != null) {
            if (!file.exists()) {
                ToastUtils.showLongToast(this, "文件不存在");
            } else {
                // Picking is disabled during the upload, and handler re-enables it for either
                // outcome. The userId and dispatchId parts are sent as empty strings.
                addPic.setEnabled(false);
                mbody.addFormDataPart("userId", "");
                mbody.addFormDataPart("dispatchId", "");
                RequestBody requestBody = mbody.build();
                doHttpfileRequest("file/manyFileUpload.do?", requestBody);
            }
        }
    }

    protected void doHttpfileRequest(final String url, RequestBody builder) {
        // Shares the progress dialog with the comment request; handler dismisses it when the
        // upload succeeds.
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://app.farmservice.example:3589/service_system/", url, builder, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {

                if (url.contains("file/manyFileUpload.do?")) {
                    // The reply is parsed and stored in imageUploadModel before the message is
                    // sent, so handler reads a complete model.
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
                RegularExpressionUtils.tokenOut(SinCommentActivity.this, tokenError);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling and closes this screen.
        super.onBackPressed();
        finish();
    }

}

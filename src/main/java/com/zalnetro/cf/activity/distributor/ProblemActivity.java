/*
 * Stock-in screen that collects a remark and up to four photos and submits them for one machine or
 * for a batch of machines. Chosen photos are compressed and uploaded in one multipart request. The
 * returned server paths and file ids go into mNewPicList and faultFileIdBefore, and deletePic
 * removes the same index from both lists. Network callbacks only send message codes; the handler
 * then updates views, dismisses the progress dialog and re-enables buttons. On submit, the remark
 * and at least one uploaded photo are required, and the page extra selects a form post or a JSON
 * post.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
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

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.MachinePanchuModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.ShippingOrderRukuModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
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

public class ProblemActivity extends BaseActivity {

    /**
     * Common prefix passed to every OkHttpUtils call in this class; each request adds a relative
     * endpoint path.
     */
    private static final String BASE_URL = "http://api.farm-service.example:3589/farm_system/";

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.more_view)
    ImageView mMoreView;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout mCloseDispatchView;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.remarkr_view)
    EditText mRemarkrView;
    @BindView(R.id.shuangchuan)
    TextView mShuangchuan;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.submit_view)
    Button mSubmitView;
    /**
     * Checked together through PermissionUtils before the picker opens on API 23 and above.
     */
    private String[] premission = new String[]{
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * 1  上传图片成功
     * -1  上传图片失败
     * 2 入库成功
     * -2 入库失败
     */
    private static final int SHANGCHUANTUPIAN_SUCCESS = 1;
    private static final int SHANGCHUANTUPIAN_ERROR = -1;
    private static final int RUKU_SUCCESS = 2;
    private static final int RUKU_ERROR = -2;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHANGCHUANTUPIAN_SUCCESS:

                    // mPicList holds the local paths of the batch just uploaded; clearing it lets
                    // the next add_pic click take the first branch of its limit check.
                    mPicList.clear();

                    // Each returned path is inserted at position i counting from 0, so an upload
                    // of two images lands at indices 0 and 1, ahead of earlier uploads, in the
                    // order received.
                    for (int i = 0; i < imageUploadModel.getBody().getResult().getFilePath().size(); i++) {
                        mNewPicList.add(i, imageUploadModel.getBody().getResult().getFilePath().get(i));
                    }
                    String s = imageUploadModel.getBody().getResult().getFileIds();
                    // fileIds arrive as one comma-separated string. For example, "a,b" splits into
                    // two ids inserted at 0 and 1, the same way the paths were inserted, so both
                    // lists stay in matching order.
                    for (int i = 0; i < s.split(",").length; i++) {
                        faultFileIdBefore.add(i, imageUploadModel.getBody().getResult().getFileIds().split(",")[i]);
                    }

                    // Rebuilds the thumbnail strip from the whole uploaded list, not just this
                    // batch.
                    initUserAddPicView(mNewPicList);
                    // Clears the picture selector's cache directory once the upload result has
                    // been applied.
                    PictureFileUtils.deleteCacheDirFile(ProblemActivity.this);
                    mDialogUtils.dialogDismiss();
                    // submitRepair disabled add_pic before uploading; both the success and error
                    // cases turn it back on.
                    mAddPic.setEnabled(true);
                    break;
                case SHANGCHUANTUPIAN_ERROR:

                    mDialogUtils.dialogDismiss();
                    mAddPic.setEnabled(true);
                    // A failed upload drops the pending local paths, so the user must pick the
                    // images again.
                    mPicList.clear();
                    break;
                case RUKU_SUCCESS:

                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(ProblemActivity.this, "入库成功");
                    // Other subscribers are told about the stock-in before this screen closes.
                    EventBus.getDefault().post(new MachinePanchuModel());
                    mSubmitView.setEnabled(true);
                    finish();

                    break;
                case RUKU_ERROR:

                    mDialogUtils.dialogDismiss();
                    // Re-enables submit so the user can retry after the error toast shown by the
                    // request callback.
                    mSubmitView.setEnabled(true);
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Parsed upload response, written on the callback thread just before SHANGCHUANTUPIAN_SUCCESS
     * is sent and read by the handler.
     */
    private ImageUploadModel imageUploadModel;
    /**
     * Server paths of uploaded images shown as thumbnails; its size drives the four-image limit,
     * the visibility of the add button and the submit check.
     */
    private ArrayList<String> mNewPicList;
    /**
     * Local compressed paths from the latest picker result that are waiting for upload; emptied
     * when the upload succeeds or fails.
     */
    private ArrayList<String> mPicList;
    /**
     * Server file ids in the same order as mNewPicList; joined with commas when submitting.
     */
    private List<String> faultFileIdBefore;
    /**
     * Intent extra that selects the submit branch: "danliangruku" or "piliangruku".
     */
    private String page;
    private String machineFlowId;
    private String barCode;
    /**
     * Used only by the "piliangruku" branch, together with invoiceNo and storeId.
     */
    private List<ShippingOrderRukuModel.SelectMachine> machineList;
    private String invoiceNo;
    private String storeId;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            barCode = intent.getStringExtra("barCode");
            machineFlowId = intent.getStringExtra("machineFlowId");
            page = intent.getStringExtra("page");
            machineList = (List<ShippingOrderRukuModel.SelectMachine>) intent.getSerializableExtra("machineList");
            invoiceNo = intent.getStringExtra("invoiceNo");
            storeId = intent.getStringExtra("storeId");

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        mTitleView.setText("入库");
        // The three lists are created here, before any click or result callback can reach them.
        mNewPicList = new ArrayList<>();
        mPicList = new ArrayList<>();
        faultFileIdBefore = new ArrayList<>();
        WordDetectionUtils.wordDetection(mRemarkrView, this, mWordcountdetectionView, 150, 0);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {

        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(ProblemActivity.this, BASE_URL, url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("machineFlow/machinePutIn.do?")) {
                    handler.sendEmptyMessage(RUKU_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("machineFlow/machinePutIn.do?")) {
                    onUiThreadToast(errStr);
                    handler.sendEmptyMessage(RUKU_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ProblemActivity.this, tokenError);

            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    @OnClick({R.id.back_view,
            R.id.add_pic,
            R.id.submit_view
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_pic:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.checkMorePermissions(this, premission,
                            new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    // Picker limit. With one uploaded image and nothing pending,
                                    // the first branch asks for 4 - 1 = 3; with four uploaded, the
                                    // picker does not open. The else branch runs only while a
                                    // batch is pending, for example 1 uploaded + 2 pending gives 4
                                    // - 3 = 1.
                                    int mPicLength = mPicList.size() + mNewPicList.size();
                                    if (mPicList.size() == 0 || mNewPicList.size() + mPicList.size() == 4) {
                                        if (mNewPicList.size() != 4) {
                                            ImageUtils.selectPic(ProblemActivity.this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                                        }


                                    } else {
                                        ImageUtils.selectPic(ProblemActivity.this, 4 - mPicLength, PictureMimeType.ofImage());
                                    }

                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(ProblemActivity.this, getResources().getString(R.string.camner) + "读写内存");
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(ProblemActivity.this, getResources().getString(R.string.camner) + "读写内存");
                                }
                            });
                } else {
                    // Below API 23 there is no runtime permission check, so the same limit logic
                    // runs directly.
                    int mPicLength = mPicList.size() + mNewPicList.size();
                    if (mPicList.size() == 0 || mNewPicList.size() + mPicList.size() == 4) {
                        if (mNewPicList.size() != 4) {
                            ImageUtils.selectPic(this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                        }


                    } else {
                        ImageUtils.selectPic(this, 4 - mPicLength, PictureMimeType.ofImage());
                    }
                }

                break;
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.submit_view:

                // Validation order: an empty remark is reported first, then a missing uploaded
                // picture; either one stops the submit.
                if (TextUtils.isEmpty(mRemarkrView.getText().toString())) {

                    toastLong(this, "请填写备注");
                    break;
                }

                if (mNewPicList.size() == 0) {

                    toastLong(this, "请选择报修图片");
                    break;
                }

                // Joins the ids with commas and no trailing comma; for example, ["a","b"] becomes
                // "a,b" and an empty list gives "".
                String commentFileids = "";
                if (faultFileIdBefore.size() == 0) {

                    commentFileids = "";
                } else {
                    for (int i = 0; i < faultFileIdBefore.size(); i++) {
                        if (i == faultFileIdBefore.size() - 1) {//最后一个不加逗号
                            commentFileids += faultFileIdBefore.get(i);
                        } else {
                            commentFileids += faultFileIdBefore.get(i) + ",";
                        }
                    }
                }
                // Stays disabled until the handler receives RUKU_SUCCESS or RUKU_ERROR, so a
                // second tap cannot start another request while one is pending.
                mSubmitView.setEnabled(false);
                switch (page) {
                    case "danliangruku":
                        // Single-machine stock-in: form fields including the worker number from
                        // mLoginModel and the joined file ids.
                        doHttpRequestThreeServices("machineFlow/machinePutIn.do?", new FormBody.Builder().add("barCode", barCode)
                                .add("dealerNum", mLoginModel.getWorkNo()).add("machineFlowId", machineFlowId)
                                .add("remarks", mRemarkrView.getText().toString()).add("fileIds", commentFileids).build());
                        break;
                    case "piliangruku":
                        // Batch stock-in: the model is serialized with gson and posted as a JSON
                        // body.
                        ShippingOrderRukuModel shippingOrderRukuModel = new ShippingOrderRukuModel(invoiceNo, commentFileids, mRemarkrView.getText().toString(), storeId, machineList);
                        String jsongstring = gson.toJson(shippingOrderRukuModel);
                        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsongstring);
                        LogUtils.d("jsongstring=" + jsongstring);
                        doWriterRepair("deliver/batchMachinesInput.do?", body);
                        break;
                }
                break;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is processed; a cancelled picker leaves both lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Adds the picked images to the pending list and starts their upload right
                    // away.
                    refreshPic(selectList);
                    break;

                default:
                    break;
            }
        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * 添加图片
     *
     * @param mPicList
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserAddPicView(final List<String> mPicList) {//动态添加图片
        LayoutInflater mInflater = getLayoutInflater();
        mAddPicLayout.removeAllViews();
        mAddPicLayout.addView(mAddPic);
        if (mPicList.size() == 4) {
            mAddPic.setVisibility(View.GONE);
        } else {
            mAddPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {

            View view = mInflater.inflate(R.layout.grid_item, null);

            final ImageView pic_iv = view.findViewById(R.id.pic_iv);

            final ImageView pho_delet = view.findViewById(R.id.pho_delet);
            final TextView post = view.findViewById(R.id.post);
            mAddPicLayout.addView(view);
            // The position is stored as text so the click listeners can read back the index at
            // click time.
            post.setText(i + "");


            // Skips Glide loading once the activity is destroyed, since this can be reached from
            // the handler after an upload finishes.
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            }

            pho_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int a = Integer.parseInt(post.getText().toString());
                    deletePic(a);
                }
            });


            view.setOnClickListener(new View.OnClickListener() {//放大查看
                @Override
                public void onClick(View v) {
                    int a = Integer.parseInt(post.getText().toString());
                    // Opens the viewer at the tapped index over the full list.
                    InitMachineStatusUtils.viewPluImg(a, ProblemActivity.this, mPicList, "");
                }
            });
        }
    }

    /**
     * 删除图片
     * @param mPosition
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {

        // Removes the same index from both lists. The rebuild then renumbers the thumbnails from
        // 0, so the stored positions match the lists again.
        mNewPicList.remove(mPosition);
        faultFileIdBefore.remove(mPosition);
        initUserAddPicView(mNewPicList);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void refreshPic(List<LocalMedia> selectList) {

        // Only compressed selections are queued; uncompressed items are skipped.
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                mPicList.add(path);
            }

        }
        // Uploads every pending path in one request.
        submitRepair();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair() {
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("image/*");
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = null;

        // Each pending image is decoded with ImageUtils' bitmap option, saved back over the same
        // file and added as a "file" part.
        for (int i = 0; i < mPicList.size(); i++) {
            file = new File(mPicList.get(i));
            if (!file.exists()) {
                file.mkdir();
            }
            LogUtils.d("文件名+" + mPicList.get(i));
            Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));//压缩类型
            ImageUtils.saveImage(bitmap, file);
            mbody.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, file));
        }

        // file is still null when nothing is pending, and then no request is sent. The existence
        // check looks only at the last file in the loop.
        if (file != null) {
            if (!file.exists()) {
                ToastUtils.showLongToast(this, "文件不存在");
                return;
            }
            // Blocks further picking until the handler gets the upload result.
            mAddPic.setEnabled(false);
            mbody.addFormDataPart("userId", "");
            mbody.addFormDataPart("dispatchId", "");
            RequestBody datas = mbody.build();
            doHttpfileRequest("file/manyFileUpload.do?", datas);
        }

    }

    /**
     * Multipart upload through OkHttpUtils.dofileAsyn. On finish, the response JSON is parsed into
     * imageUploadModel before the success code is sent. An error of any kind shows a toast and
     * sends SHANGCHUANTUPIAN_ERROR.
     */
    protected void doHttpfileRequest(final String url, RequestBody formBody) {

        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(ProblemActivity.this, BASE_URL, url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    imageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SHANGCHUANTUPIAN_ERROR);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ProblemActivity.this, tokenError);

            }
        });
    }

    /**
     * Posts the JSON body through OkHttpUtils.doWriteRepaie. A finish on the batch endpoint
     * becomes RUKU_SUCCESS. Every error shows a toast, but only the batch endpoint sends
     * RUKU_ERROR.
     */
    private void doWriterRepair(final String url, RequestBody formBody) {

        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(ProblemActivity.this, BASE_URL, url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

                if (url.contains("deliver/batchMachinesInput.do?")) {
                    handler.sendEmptyMessage(RUKU_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                if (url.contains("deliver/batchMachinesInput.do?")) {
                    handler.sendEmptyMessage(RUKU_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {

            }
        });

    }
}

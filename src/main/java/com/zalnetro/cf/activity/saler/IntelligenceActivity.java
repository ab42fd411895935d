/*
 * Collects one intelligence report (title, content, validity start and end dates, map location,
 * optional outlet and one to four photos) and submits it. Photos go through a picker, are
 * recompressed and uploaded first; the server's returned paths and file ids are kept in two
 * parallel lists whose indexes stay aligned, so a thumbnail's position also identifies its id.
 * Location and outlet choices come back from other screens as EventBus events, so the subscription
 * must exist before those screens are opened. Network callbacks hand their results to a
 * main-thread Handler, which updates the views. The save button joins the stored ids and validates
 * the form before posting it.
 */
package com.zalnetro.cf.activity.saler;

import android.Manifest;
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
import com.zalnetro.cf.activity.packers.SelectAddressActivity;
import com.zalnetro.cf.eventmodel.RepairAddressModel;
import com.zalnetro.cf.eventmodel.SelectChargeModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.LogisTimeSelector;
import com.zalnetro.cf.ui.timeselector.YearFutureTimeSelector;
import com.zalnetro.cf.utils.ImageUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述  情报
 */

public class IntelligenceActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.name_text_view)
    ContainsEmojiEditText mNameTextView;
    @BindView(R.id.dot_txt)
    TextView mDotTxt;
    @BindView(R.id.dot_text_view)
    TextView mDotTextView;
    @BindView(R.id.dot_rl)
    RelativeLayout mDotRl;
    @BindView(R.id.brand_text_view)
    ContainsEmojiEditText mBrandTextView;
    @BindView(R.id.submit_pic_txt)
    TextView mSubmitPicTxt;
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    @BindView(R.id.pic_rl)
    RelativeLayout mPicRl;
    @BindView(R.id.save_button)
    Button mSaveButton;
    @BindView(R.id.validity_start_text_view)
    TextView validity_start_text_view;
    @BindView(R.id.validity_end_text_view)
    TextView validity_end_text_view;
    @BindView(R.id.location_text_view)
    TextView mLocationTextView;
    @BindView(R.id.location_rl)
    RelativeLayout mLocationRl;
    /**
     * Both date pickers are built lazily on first use and then reused; the end picker gets its
     * bounds refreshed on each use.
     */
    private LogisTimeSelector mTimeSelector;
    private YearFutureTimeSelector yearFuTimeSelector;

    /**
     * Holds the last image file written by submitPic; the handler deletes it once the upload
     * succeeds.
     */
    private File file = null;
    /**
     * Comma-joined file ids, rebuilt from personFileIdsBefore each time save is pressed.
     */
    private String personFieldSubmit = "";
    /**
     * Server paths of photos already uploaded, in display order; these drive the thumbnail row.
     */
    private List<String> mPicListGroupPhoto;
    /**
     * Compressed local paths picked but not yet uploaded; emptied when an upload succeeds.
     */
    private List<String> mPicListGroupPhotoNew;
    /**
     * Server file ids, index-aligned with mPicListGroupPhoto so that deleting position i removes
     * both the path and its id.
     */
    private List<String> personFileIdsBefore;
    private ImageUploadModel mImageUploadModel;
    /**
     * Stored as "lng,lat"; the location click splits it on the comma to pass the coordinates back
     * to the address picker.
     */
    private String location;
    private String city;

    /**
     * Camera and storage permissions checked together on API 23 and later before the photo picker
     * opens.
     */
    private String[] premission = {Manifest.permission.CAMERA,// 相机
            Manifest.permission.READ_EXTERNAL_STORAGE,//sd读
            Manifest.permission.WRITE_EXTERNAL_STORAGE};//sd写


    /**
     * Handler message codes: one for a finished image upload, one for a submitted report.
     */
    private static final int SHANGCHUANTUPIANPERSON_SUCCESS = 0x000001;
    private static final int SUBMIN_INTEL_SUCCESS = 0x000002;

    /**
     * Created on the main thread, so its default constructor binds to the main looper and
     * handleMessage can touch views after the network callbacks post to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHANGCHUANTUPIANPERSON_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The pending local paths are uploaded now, so they are dropped; the next pick
                    // then starts from an empty pending list.
                    mPicListGroupPhotoNew.clear();
                    // Inserting at index i places the new batch, in its returned order, ahead of
                    // earlier photos: with old [A, B] and new [C, D] the list becomes [C, D, A,
                    // B].
                    for (int i = 0; i < mImageUploadModel.getBody().getResult().getFilePath().size(); i++) {
                        mPicListGroupPhoto.add(i, mImageUploadModel.getBody().getResult().getFilePath().get(i));
                    }
                    String personFileIdsNew = mImageUploadModel.getBody().getResult().getFileIds();
                    // Ids are inserted at the same indexes as the paths above, which keeps both
                    // lists aligned as long as the server returns one id per path.
                    for (int j = 0; j < personFileIdsNew.split(",").length; j++) {
                        personFileIdsBefore.add(j, mImageUploadModel.getBody().getResult().getFileIds().split(",")[j]);
                    }
                    // Clears the picker's cache of compressed copies now that the server holds the
                    // images.
                    PictureFileUtils.deleteCacheDirFile(IntelligenceActivity.this);
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    // Only the last file written by submitPic is referenced here, so only that one
                    // is deleted.
                    if (null != file && file.exists()) {
                        file.delete();
                    }
                    break;
                // The report was accepted; closing the screen ends the flow.
                case SUBMIN_INTEL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(IntelligenceActivity.this, "添加成功");
                    finish();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Empty unless an outlet was chosen, and sent as-is since the outlet is not a required field.
     */
    private String chargeId = "";

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_intelligence);
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // All three lists must exist before any click or event handler runs, since the handlers
        // never null-check them.
        mPicListGroupPhoto = new ArrayList<>();
        mPicListGroupPhotoNew = new ArrayList<>();
        personFileIdsBefore = new ArrayList<>();
        mTitleView.setText("情报收集");
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this,
                "http://app.farmservice.example:3589/farm_system/", url, body, new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        if (url.contains("intelligence/addIntelligence.do?")) {
                            handler.sendEmptyMessage(SUBMIN_INTEL_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // An expired token clears the activity stack before the tokenOut handling
                        // runs.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(IntelligenceActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RepairAddressModel event) {
        // Longitude first, then latitude; the location click reads index 1 as latitude and index 0
        // as longitude.
        location = event.getMylng() + "," + event.getMyLat();
        city = event.getCity();
        mLocationTextView.setText(event.getAddress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChargeMainThread(SelectChargeModel event) {
        // The id is kept as a string so it can go straight into the form body.
        chargeId = String.valueOf(event.getChargeId());
        mDotTextView.setText(event.getChargeName());
    }


    @OnClick({R.id.back_view, R.id.dot_text_view, R.id.save_button,
            R.id.validity_start_text_view, R.id.validity_end_text_view, R.id.location_text_view, R.id.fault_add_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.fault_add_pic://故障图片
                // Runtime permission checks exist only from API 23; older versions open the picker
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(IntelligenceActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(IntelligenceActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                }
                break;
            case R.id.location_text_view:
                // A non-empty address means location was set by an earlier event, so its
                // coordinates, address and city reopen the picker at that spot with type 1;
                // otherwise type 0 opens it fresh.
                if (!TextUtils.isEmpty(mLocationTextView.getText().toString())) {
                    Intent intentloacation = new Intent(this, SelectAddressActivity.class);
                    intentloacation.putExtra("taskLat", location.split(",")[1]);
                    intentloacation.putExtra("taskLng", location.split(",")[0]);
                    intentloacation.putExtra("type", 1);
                    intentloacation.putExtra("taskaddress", mLocationTextView.getText().toString());
                    intentloacation.putExtra("city", city);
                    startActivity(intentloacation);
                } else {
                    Intent intentloacation = new Intent(this, SelectAddressActivity.class);
                    intentloacation.putExtra("type", 0);
                    startActivity(intentloacation);
                }
                break;
            case R.id.dot_text_view:
                Intent wangdianIntent = new Intent(this, IntelligenceSelectActivity.class);
                wangdianIntent.putExtra("page", 0);
                startActivity(wangdianIntent);
                break;
            case R.id.validity_start_text_view://开始时间
                if (mTimeSelector == null) {
                    // The selector is bounded from five years before today to five years after;
                    // picking the upper bound itself also fills the end date with that same day,
                    // since no later end exists, and any other pick clears the end date so it must
                    // be chosen again after the new start.
                    mTimeSelector = new LogisTimeSelector(this, new LogisTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            validity_start_text_view.setText(time);
                            if (TimeUtils.formatDateToYearMonthDate(((int) TimeUtils.getTime().get(0)) + 5 + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2))).equals(validity_start_text_view.getText().toString())) {
                                validity_end_text_view.setText(validity_start_text_view.getText().toString());
                            } else {
                                validity_end_text_view.setText("");
                            }
                        }
                    }, (int) TimeUtils.getTime().get(0) + 5 + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), ((int) TimeUtils.getTime().get(0)) - 5 + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), 6);
                    mTimeSelector.show();
                } else {
                    mTimeSelector.show();
                }
                break;
            case R.id.validity_end_text_view://结束时间
                // The end picker uses the start date as its lower bound, so a start is required
                // first.
                if (TextUtils.isEmpty(validity_start_text_view.getText().toString())) {
                    ToastUtils.showLongToast(this, "请先选择开始时间");
                    return;
                }
                if (TextUtils.equals(validity_start_text_view.getText().toString(), validity_end_text_view.getText().toString())) {
                    // Start and end both on the five-years-ahead upper bound leaves no other valid
                    // end, so the picker is not shown.
                    if (TextUtils.equals(validity_end_text_view.getText().toString(), TimeUtils.formatDateToYearMonthDate((int) TimeUtils.getTime().get(0) + 5 + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2))))) {
                        return;
                    } else {
                        getSelectTime();
                    }
                } else {
                    getSelectTime();
                }
                break;
            case R.id.save_button:
                // Joins ids with commas and no trailing separator, e.g. ["7", "9"] gives "7,9"; an
                // empty list gives "".
                String personRepeatFileIdsNew = "";
                if (personFileIdsBefore.size() == 0) {
                    personFieldSubmit = "";
                } else {
                    for (int i = 0; i < personFileIdsBefore.size(); i++) {
                        if (i == personFileIdsBefore.size() - 1) {
                            personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(i);
                        } else {
                            personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(i) + ",";
                        }
                    }
                }
                personFieldSubmit = personRepeatFileIdsNew;
                // Checks run in form order and stop at the first missing field, showing one toast
                // per press.
                if (TextUtils.isEmpty(mNameTextView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入标题");
                } else if (TextUtils.isEmpty(mBrandTextView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入内容");
                } else if (TextUtils.isEmpty(validity_start_text_view.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入开始时间");
                } else if (TextUtils.isEmpty(validity_end_text_view.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入结束时间");
                } else if (TextUtils.isEmpty(mLocationTextView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请选择定位");
                } else if (TextUtils.isEmpty(personFieldSubmit)) {
                    ToastUtils.showLongToast(this, "请上传图片");
                } else {
                    // Spaces are stripped from the title only; other fields are sent as shown.
                    FormBody body = new FormBody.Builder()
                            .add("token", mLoginModel.getToken())
                            .add("title", mNameTextView.getText().toString().replaceAll(" ", ""))
                            .add("content", mBrandTextView.getText().toString())
                            .add("startTime", validity_start_text_view.getText().toString())
                            .add("endTime", validity_end_text_view.getText().toString())
                            .add("location", location)
                            .add("fileIds", personFieldSubmit)
                            .add("chargeId", chargeId)
                            .add("address", mLocationTextView.getText().toString())
                            .build();
                    // The handler closes the screen once this request succeeds.
                    doHttpRequestThreeServices("intelligence/addIntelligence.do?", body);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish is also called in case the base handling does not close this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity whose views are no longer
        // valid.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getSelectTime() {
        // The first call fixes the range from the current start date to five years ahead; later
        // calls go through changeType so a changed start date moves the lower bound.
        if (yearFuTimeSelector == null) {
            yearFuTimeSelector = new YearFutureTimeSelector(this, new YearFutureTimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    validity_end_text_view.setText(time);
                }
            }, validity_start_text_view.getText().toString(), (int) TimeUtils.getTime().get(0) + 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 1);
            yearFuTimeSelector.show();
        } else {
            yearFuTimeSelector.changeType(validity_start_text_view.getText().toString(), (int) TimeUtils.getTime().get(0) + 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2));
            yearFuTimeSelector.show();
        }
    }

    /**
     * 设置最多上传4张图片
     *
     * @param newList
     * @param oldList
     */
    private void addOrderPic(List<String> newList, List<String> oldList) {
        //添加故障图片
        int picLength = newList.size() + oldList.size();
        // Caps the total at four photos. With nothing pending (the usual case after an upload) the
        // picker allows 4 minus uploaded, e.g. 4 - 1 = 3; at four uploaded it does nothing.
        if (newList.size() == 0 || newList.size() + oldList.size() == 4) {
            if (oldList.size() != 4) {
                ImageUtils.selectPic(this, 4 - oldList.size(), PictureMimeType.ofImage());
            } else {
                return;
            }
        } else {
            // With pending photos and room left the allowance counts both lists, e.g. 1 uploaded
            // and 2 pending allows 1 more.
            ImageUtils.selectPic(this, 4 - picLength, PictureMimeType.ofImage());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; cancelling leaves every list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://点击相册
                    // 故障现场照片结果回调
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    // Pending paths are filled first, then the whole pending list is uploaded in
                    // one request.
                    refreshFaultPic(picList);
                    submitPic(mPicListGroupPhotoNew);
                    break;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitPic(List<String> mPicList) {
        // The dialog is shown before the empty check, so it appears on every call.
        mDialogUtils.dialogShow();
        if (mPicListGroupPhotoNew.size() == 0) {
            toastLong(this, "请选择图片");
        } else {
            MediaType type = MediaType.parse("image/*");
            MultipartBody.Builder mbody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (int i = 0; i < mPicList.size(); i++) {
                // Each image is decoded with a reduced option and written back over the same path,
                // shrinking the file before it is attached as a "file" part.
                file = new File(mPicList.get(i));
                Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
                ImageUtils.saveImage(bitmap, file);
                mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
            }
            // Only the last file of the batch is checked for existence before sending.
            if (file != null) {
                if (!file.exists()) {
                    ToastUtils.showLongToast(this, "文件不存在");
                } else {
                    // The upload endpoint receives these two fields empty for this screen.
                    mbody.addFormDataPart("dispatchId", "");
                    mbody.addFormDataPart("userId", "");
                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                }
            }
        }
    }

    /**
     * Same pattern as the form request, but sends a multipart body; on the upload URL the JSON is
     * parsed before the handler message is sent, so mImageUploadModel is set when the handler
     * reads it.
     */
    protected void doHttpfileRequest(final String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this,
                "http://app.farmservice.example:3589/farm_system/", url, body, new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        if (url.contains("file/manyFileUpload.do?")) {
                            mImageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                            handler.sendEmptyMessage(SHANGCHUANTUPIANPERSON_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(IntelligenceActivity.this, tokenError);

                    }
                });

    }

    /**
     * 刷新故障图片
     */
    private void refreshFaultPic(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            // Only compressed entries are kept, so a picked image without a compressed path is
            // never uploaded.
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicListGroupPhotoNew.add(compressPath);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserFaultAddPicView(final List<String> mPicList) {
        LayoutInflater inflater = getLayoutInflater();
        // Updates the count label against the limit of four.
        WordDetectionUtils.picDetection(mFaultPiccountdetectionView, 4, mPicList.size());
        // The row is rebuilt from scratch; re-adding the add button first keeps it at the front of
        // the thumbnails.
        mFaultAddPicLayout.removeAllViews();
        mFaultAddPicLayout.addView(mFaultAddPic);
        // At four photos the add button is hidden, matching the cap in addOrderPic.
        if (mPicList.size() == 4) {
            mFaultAddPic.setVisibility(View.GONE);
        } else {
            mFaultAddPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);
            mFaultAddPicLayout.addView(view);
            // Each item's index is kept in its hidden text view; since the whole row is rebuilt
            // after a delete, indexes always match list positions.
            post.setText("" + i);
            // Glide loads are skipped for a destroyed activity.
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            } else {
                LogUtils.d("以销毁");
            }
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onClick(View view) {
                    // Deleting rebuilds the row, renumbering the remaining items.
                    deletePic(Integer.parseInt(post.getText().toString()), mPicList);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the image viewer at the tapped position over the full path list.
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), IntelligenceActivity.this, mPicList, "");
                }
            });
        }
    }

    /**
     * 删除一张图片
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition, List<String> mPicList) {
        // Removing the same index from both lists keeps paths and ids aligned for the next save.
        mPicList.remove(mPosition);
        personFileIdsBefore.remove(mPosition);
        initUserFaultAddPicView(mPicList);
    }
}

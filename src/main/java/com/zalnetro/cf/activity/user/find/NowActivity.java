/*
 * Lets the user compose and publish a short post made of text, tagged topics, an optional place,
 * and up to nine pictures or one video. Picks from the media selector fill mPicList or mVideoList.
 * The send button first uploads any media through doHttpfileRequest, then builds the post form in
 * the handler from the upload response, the topic ids and the location fields. Topic tags live in
 * two parallel lists that the text field, the topic picker and the pinned-topic fetch keep in
 * step. A single handler serializes each HTTP outcome into UI updates and the next request.
 */
package com.zalnetro.cf.activity.user.find;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.zalnetro.cf.adapter.GridViewAdapter;
import com.zalnetro.cf.eventmodel.RefreshNowModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.TopicListModel;
import com.zalnetro.cf.model.VideoUploadModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sunhapper.spedittool.view.SpEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 此刻页面
 *
 */
public class NowActivity extends BaseActivity {

    /**
     * Message codes for the handler: positive codes follow a successful step, the negative ones
     * undo the UI lock after a failed upload or request.
     */
    private final static int SHANGCHUANTUPIAN_SUCCESS = 1; //上传图片成功
    private final static int SHANGCHUANTUPIAN_FAIL = -1; //上传图片失败
    private final static int PUBLISH_SUCCESS = 2; //发表成功
    private final static int PUBLISH_FAIL = -2; //发表失败
    /**
     * Sent once the topic list has been parsed into mDataBeans, so pinned topics can be inserted
     * into the text.
     */
    private final static int GET_SUCCESS = 3;
    /**
     * Sent once the video upload response has been parsed into mVideoUploadModel; the handler then
     * posts with coverPath and videoId instead of fileIds.
     */
    private final static int SHANGCHUAN_VIDEO_SUCCESS = 4;

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.share_view)
    SpEditText mShareView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.delect)
    ImageView mDelect;
    /**
     * Paths of chosen pictures, at most nine; also the data list the grid adapter displays, so
     * every change is followed by notifyDataSetChanged.
     */
    private List<String> mPicList;
    /**
     * Topic ids that stay index-aligned with mTopicList: both are appended and removed together,
     * and the contains checks before each add keep ids and tags unique.
     */
    private List<Integer> mTopicFiled;
    private ImageUploadModel imageUploadModel;
    private int picPostion;
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Comma-joined topic ids sent as topicIds; it is built by appending, so it must be reset to
     * empty before each send, as the send button does.
     */
    private String mtopPicFileds = "";
    @BindView(R.id.start_ctrl)
    LinearLayout mStartCtrl;
    /**
     * Slide-in and slide-out animations for the media choice panel mStartCtrl, created once in
     * initView.
     */
    private TranslateAnimation ctrlAnimation;
    private TranslateAnimation ctrlAnimationGone;
    private List<TopicListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private TopicListModel mTopicListModel;
    /**
     * Topic tags in the form #name#, parallel to mTopicFiled; mSubmitTopicList is refilled on each
     * send with the tags still present as spans in the text.
     */
    private List<String> mTopicList;
    private List<String> mSubmitTopicList;
    /**
     * Paths of chosen videos; only the first entry is played, previewed or uploaded.
     */
    private List<String> mVideoList;
    private VideoUploadModel mVideoUploadModel;
    /**
     * Longitude and latitude as "lon,lat", and the matching address, sent with every post; they
     * stay at these defaults until a location fix arrives with status set to 1.
     */
    private String location = "0.0,0.0";
    @BindView(R.id.select_address)
    TextView select_address;
    private String address = "";
    /**
     * 0 means location results are ignored; the select_address button sets it to 1 so the next fix
     * is shown and sent.
     */
    private int status = 0;//关闭定位

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets both player orientations to 1, which equals
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so fullscreen playback stays portrait while
        // this screen is shown; onPause restores the library's usual values.
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The lists are created before getLocation, getTopic and initGridView, because the adapter
        // and the network callbacks read and fill them.
        setContentView(R.layout.activity_now);
        ButterKnife.bind(this);
        mTopicFiled = new ArrayList<>();
        mPicList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        mTopicList = new ArrayList<>();
        mSubmitTopicList = new ArrayList<>();
        // Slide-in moves from one own height below its place (Y delta 1) up to its resting
        // position over 400 ms; the Gone animation runs the reverse.
        ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        ctrlAnimation.setDuration(400);
        ctrlAnimationGone = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        ctrlAnimationGone.setDuration(400);
        mOther.setVisibility(View.VISIBLE);
        mTitle.setText("此刻");
        mTitleShen.setText("发送");
        // Starts a location fix while status is still 0, so a successful result is discarded and
        // only an error resets location and address; the first page of topics is fetched at the
        // same time.
        getLocation();
        getTopic(1);
        initGridView();
    }

    /**
     * Sends a form request to the app server and routes the result by URL: a created post leads to
     * PUBLISH_SUCCESS, a topic page is parsed into mDataBeans and leads to GET_SUCCESS.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {

        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("post/insertPost.do?")) {
                    handler.sendEmptyMessage(PUBLISH_SUCCESS);
                } else if (url.contains("topic/selectAll.do?")) {
                    // mDataBeans is cleared before the new page is added, so it only ever holds
                    // the latest fetched page.
                    mDataBeans.clear();
                    mTopicListModel = gson.fromJson(result, TopicListModel.class);
                    mDataBeans.addAll(mTopicListModel.getBody().getResult().getData());
                    handler.sendEmptyMessage(GET_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // Every failure here, including a failed topic fetch, sends PUBLISH_FAIL, which
                // dismisses the dialog and re-enables the send button and grid.
                handler.sendEmptyMessage(PUBLISH_FAIL);

            }

            @Override
            public void onTokenOut(String tokenError) {
                // When the token has expired, all activities are closed and the token-out handling
                // takes over.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(NowActivity.this, tokenError);
            }
        });
    }

    /**
     * Created in a field initializer during construction, so this handler is bound to the main
     * looper and its UI work runs on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message message) {

            switch (message.what) {
                // Picture upload finished: joins the topic ids and creates the post with the
                // fileIds string from the upload response.
                case SHANGCHUANTUPIAN_SUCCESS:
                    // Joins ids with commas and no trailing comma; for example, ids [3, 7, 12]
                    // give "3,7,12", and no ids give "".
                    if (mTopicFiled.size() == 0) {
                        mtopPicFileds = "";
                    } else {
                        for (int a = 0; a < mTopicFiled.size(); a++) {
                            if (a == mTopicFiled.size() - 1) {
                                mtopPicFileds = mtopPicFileds + mTopicFiled.get(a);
                            } else {
                                mtopPicFileds = mtopPicFileds + mTopicFiled.get(a) + ",";
                            }
                        }
                    }
                    // content is the full text including the inserted #topic# tags; canReply and
                    // isShow are always sent as "1" and "0".
                    FormBody body = new FormBody.Builder()
                            .add("token", mLoginModel.getToken())
                            .add("content", mShareView.getText() + "")
                            .add("canReply", "1")
                            .add("topicIds", mtopPicFileds)
                            .add("location", location)
                            .add("address", address)
                            .add("isShow", "0")
                            .add("fileIds", imageUploadModel.getBody().getResult().getFileIds())
                            .build();
                    doHttpRequestThreeServices("post/insertPost.do?", body);
                    break;
                case SHANGCHUANTUPIAN_FAIL:
                    // Picture upload failed: closes the dialog, deletes the selector's cache
                    // directory, drops all chosen pictures and unlocks the send button and grid so
                    // the user can pick again.
                    mDialogUtils.dialogDismiss();
                    PictureFileUtils.deleteCacheDirFile(NowActivity.this);
                    mGridView.setEnabled(true);
                    mPicList.clear();
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                    mOther.setEnabled(true);
                    break;
                case PUBLISH_SUCCESS:
                    // Post created: other screens are told to refresh through a RefreshNowModel
                    // event before this screen closes.
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new RefreshNowModel());
                    finish();
                    break;
                case PUBLISH_FAIL:
                    mDialogUtils.dialogDismiss();
                    PictureFileUtils.deleteCacheDirFile(NowActivity.this);
                    mGridView.setEnabled(true);
                    mOther.setEnabled(true);
                    break;
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        // Only pinned topics (isTop == 1) are inserted, and one already present by
                        // tag or by id is skipped, so a repeated fetch adds no duplicates.
                        if (mDataBeans.get(i).getIsTop() == 1 && !(mTopicList.contains("#" + mDataBeans.get(i).getName() + "#")) && !(mTopicFiled.contains(mDataBeans.get(i).getId()))) {
                            mTopicFiled.add(mDataBeans.get(i).getId());
                            mTopicList.add("#" + mDataBeans.get(i).getName() + "#");
                            // Inserted as a special span coloured with base_green_color, so
                            // getSpDatas later finds it when the send button rebuilds
                            // mSubmitTopicList.
                            mShareView.insertSpecialStr("#" + mDataBeans.get(i).getName() + "#", false, 1,
                                    new ForegroundColorSpan(getResources().getColor(R.color.base_green_color)));
                        }
                    }
                    break;
                // Video upload finished: builds the same form as for pictures, but sends the
                // server's coverPath and the fileId as videoId in place of fileIds.
                case SHANGCHUAN_VIDEO_SUCCESS:
                    if (mTopicFiled.size() == 0) {
                        mtopPicFileds = "";
                    } else {
                        for (int a = 0; a < mTopicFiled.size(); a++) {
                            if (a == mTopicFiled.size() - 1) {
                                mtopPicFileds = mtopPicFileds + mTopicFiled.get(a);
                            } else {
                                mtopPicFileds = mtopPicFileds + mTopicFiled.get(a) + ",";
                            }
                        }
                    }
                    FormBody bodyVideo = new FormBody.Builder()
                            .add("token", mLoginModel.getToken())
                            .add("content", mShareView.getText() + "")
                            .add("canReply", "1")
                            .add("topicIds", mtopPicFileds)
                            .add("location", location)
                            .add("address", address)
                            .add("isShow", "0")
                            .add("coverPath", mVideoUploadModel.getBody().getResult().getCoverPath())
                            .add("videoId", mVideoUploadModel.getBody().getResult().getFileId() + "")
                            .build();
                    doHttpRequestThreeServices("post/insertPost.do?", bodyVideo);

                    break;
            }
        }
    };

    /**
     * Binds the picture grid: the last visible cell opens the viewer when nine pictures are
     * chosen, adds more pictures when some are chosen, or opens the media choice panel when none
     * are; other cells open the picture viewer.
     */
    private void initGridView() {

        mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
        mGridView.setAdapter(mGridViewAddImgAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Compares with the count of visible cells, so this branch applies to the last
                // cell on screen.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 9) {
                        RelativeLayout view1 = (RelativeLayout) mGridView
                                .getAdapter().getView(position, view, null);
                        picPostion = position;
                        //取消软键盘
                        InputMethodManager immm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        assert immm != null;
                        immm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                        InitMachineStatusUtils.viewPluImg(position, NowActivity.this, mPicList, "11");


                    } else if (mPicList.size() != 9) {
                        if (mPicList.size() != 0) {
                            // Asks only for the remaining room: with 4 pictures chosen, at most 9
                            // - 4 = 5 more can be selected.
                            ImageUtils.selectPic(NowActivity.this, 9 - mPicList.size(), PictureMimeType.ofImage());
                        } else {
                            InputMethodManager immm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            assert immm != null;
                            immm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                            // The keyboard is hidden first so the panel slides in over the form
                            // rather than the keyboard.
                            startAnim(0);
                        }
                    }
                } else {
                    List<String> picList = new ArrayList<>();
                    RelativeLayout view1 = (RelativeLayout) mGridView
                            .getAdapter().getView(position, view, null);
                    InitMachineStatusUtils.viewPluImg(position, NowActivity.this, mPicList, "11");
                }
            }
        });
        // The delete icon on a cell removes that picture by position and redraws the grid.
        mGridViewAddImgAdapter.setClickListener(new GridViewAdapter.delectClickListener() {
            @Override
            public void ClickDelect(int postion) {
                mPicList.remove(postion);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * One handler for all bound clicks: back, send, topic picker, the panel's video, picture and
     * cancel buttons, video delete, video preview and address selection.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.back, R.id.other, R.id.select_topic, R.id.start_register, R.id.start_login, R.id.cancle_btn, R.id.delect, R.id.video_rl, R.id.select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.other:
                // Text is required even when media is chosen; an empty field only shows a toast.
                if (TextUtils.isEmpty(mShareView.getText().toString())) {
                    ToastUtils.showLongToast(NowActivity.this, "请输入内容");
                } else {
                    // Collects the tag text of each span still in the field, so topics the user
                    // deleted from the text can be dropped below.
                    mSubmitTopicList.clear();
                    for (int i = 0; i < mShareView.getSpDatas().length; i++) {
                        mSubmitTopicList.add(mShareView.getSpDatas()[i].getShowContent().toString());
                    }

                    // Any tracked tag missing from the text is removed from both parallel lists; i
                    // is decremented because the next entry has shifted into index i.
                    for (int i = 0; i < mTopicList.size(); i++) {
                        if (!(mSubmitTopicList.contains(mTopicList.get(i)))) {
                            // Removing by the Integer value hits index i because ids are kept
                            // unique when added.
                            mTopicFiled.remove(mTopicFiled.get(i));
                            mTopicList.remove(mTopicList.get(i));
                            i--;
                        }

                    }
                    // Reset before any path that appends ids, so an earlier attempt's ids are not
                    // carried into this post.
                    mtopPicFileds = "";
                    // Pictures take priority over video; both paths lock the send button and grid
                    // until the handler reports success or failure.
                    if (mPicList.size() != 0) {
                        mGridView.setEnabled(false);
                        mOther.setEnabled(false);
                        submitRepair(0);
                    } else if (mVideoList.size() != 0) {
                        mGridView.setEnabled(false);
                        mOther.setEnabled(false);
                        submitRepair(1);
                    } else {
                        // With no media, the topic ids are joined here and the post is created at
                        // once with an empty fileIds.
                        if (mTopicFiled.size() == 0) {
                            mtopPicFileds = "";
                        } else {
                            for (int a = 0; a < mTopicFiled.size(); a++) {
                                if (a == mTopicFiled.size() - 1) {
                                    mtopPicFileds = mtopPicFileds + mTopicFiled.get(a);
                                } else {
                                    mtopPicFileds = mtopPicFileds + mTopicFiled.get(a) + ",";
                                }
                            }
                        }
                        mOther.setEnabled(false);
                        FormBody body = new FormBody.Builder()
                                .add("token", mLoginModel.getToken())
                                .add("content", mShareView.getText() + "")
                                .add("canReply", "1")
                                .add("topicIds", mtopPicFileds)
                                .add("fileIds", "")
                                .add("location", location)
                                .add("address", address)
                                .add("isShow", "0")
                                .build();
                        doHttpRequestThreeServices("post/insertPost.do?", body);
                    }
                }


                break;
            case R.id.cancle_btn:
                // Hides the media choice panel after the 500 ms delay used by startAnim.
                startAnim(1);
                break;
            case R.id.select_topic:
                Intent intent = new Intent(this, TopicActivity.class);
                // Request code 1 marks the topic picker; onActivityResult reads its extras for
                // that code.
                startActivityForResult(intent, 1);
                break;
            case R.id.start_register:
                // A single video may be picked unless nine pictures are already chosen; the panel
                // is hidden either way.
                if (mPicList.size() != 9) {
                    ImageUtils.selectPic(NowActivity.this, 1, PictureMimeType.ofVideo());
                }
                startAnim(1);
                break;
            case R.id.start_login:
                if (mPicList.size() != 9) {
                    ImageUtils.selectPic(NowActivity.this, 9 - mPicList.size(), PictureMimeType.ofImage());
                }
                startAnim(1);
                break;
            case R.id.delect:
                // Removing the video brings the picture grid back, since refreshPic hid it when
                // the video was chosen.
                mVideoList.clear();
                mVideoRl.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
                break;
            case R.id.select_address:
                // Android 6.0 (API 23) and above need a runtime check for coarse location; on a
                // denial the user is sent to a settings dialog, otherwise status is set and a new
                // fix requested.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkPermission(NowActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            status = 1;
                            getLocation();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(NowActivity.this, getResources().getString(R.string.location));
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(NowActivity.this, getResources().getString(R.string.location));
                        }
                    });
                } else {
                    status = 1;
                    getLocation();
                }
                break;
            case R.id.video_rl:
                // Plays the first chosen video and loads its thumbnail through Glide; an empty
                // path shows an error toast instead.
                if (TextUtils.isEmpty(mVideoList.get(0))) {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.video_open_fauil));
                } else {
                    mVideoplayer.setUp(mVideoList.get(0), "", 0);
                    Jzvd.setVideoImageDisplayType(2);
                    Glide.with(this)
                            .load(mVideoList.get(0))
                            .into(mVideoplayer.thumbImageView);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback and restores the player's usual orientations of sensor landscape for
        // fullscreen and portrait for normal.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onDestroy() {
        // Frees the location client created by getLocation before the activity goes away.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The media selector's result is turned into pictures or a video by refreshPic.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    refreshPic(selectList);
                    break;
            }
        }
        // Topic picker result is read whenever data is present, whatever the result code; topfield
        // falls back to 0 when the extra is absent.
        if (requestCode == 1 && data != null) {
            String topic = data.getStringExtra("huati");
            int topfield = data.getIntExtra("topfield", 0);
            // Adds the topic only when neither its tag nor its id is already tracked, then inserts
            // it as a coloured span like the pinned topics.
            if (!(mTopicList.contains("#" + topic + "#")) && !(mTopicFiled.contains(topfield))) {
                mTopicFiled.add(topfield);
                mTopicList.add("#" + topic + "#");
                mShareView.insertSpecialStr("#" + topic + "#", false, 1,
                        new ForegroundColorSpan(getResources().getColor(R.color.base_green_color)));
            }
        }
    }

    /**
     * Sorts each chosen entry: one with a compressed path counts as a picture, any other as a
     * video, which hides the grid and shows the player.
     */
    private void refreshPic(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            } else {
                mVideoList.add(localMedia.getPath());
                mGridView.setVisibility(View.GONE);
                mVideoRl.setVisibility(View.VISIBLE);

                // The player and thumbnail always use the first stored video, even if more entries
                // were added.
                mVideoplayer.setUp(mVideoList.get(0), "", 0);
                Jzvd.setVideoImageDisplayType(2);
                Glide.with(this)
                        .load(mVideoList.get(0))
                        .into(mVideoplayer.thumbImageView);
            }
        }
    }

    private File file = null;

    /**
     * Builds a multipart form and uploads either all pictures (typeUp 0) or the first video
     * (typeUp 1); the response is handled in doHttpfileRequest.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair(int typeUp) {
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = null;
        MediaType type;
        switch (typeUp) {
            case 0:
                type = MediaType.parse("image/*");
                // Each picture is decoded with ImageUtils.getBitmapOption(3) and saved back over
                // the same file before being added as a "file" part.
                for (int i = 0; i < mPicList.size(); i++) {
                    file = new File(mPicList.get(i));
                    Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
                    ImageUtils.saveImage(bitmap, file);
                    mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
                }
                // file is the last picture processed, so an empty list sends nothing, and only
                // that last file's existence is checked.
                if (file != null) {
                    if (!file.exists()) { // 文件不存在
                        ToastUtils.showLongToast(NowActivity.this, "文件不存在");
                        return;
                    }
                    // Picture uploads carry empty userId and dispatchId fields.
                    mbody.addFormDataPart("userId", "");
                    mbody.addFormDataPart("dispatchId", "");

                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                }

                break;
            case 1:
                // The part name is the text after the last "/": "/sdcard/DCIM/a.mp4" gives
                // "a.mp4".
                type = MediaType.parse("video/*");
                file = new File(mVideoList.get(0));
                String filename = "";
                if (mVideoList.size() > 0) {
                    filename = mVideoList.get(0).substring(mVideoList.get(0)
                            .lastIndexOf("/") + 1, mVideoList.get(0).length());
                }
                if (!TextUtils.isEmpty(filename)) {
                    mbody.addFormDataPart("file", filename, RequestBody.create(type, file));
                    mbody.addFormDataPart("userId", mLoginModel.getUid());

                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/oneViedeoFileUpoload.do?", requestBody);

                } else {
                    ToastUtils.showLongToast(NowActivity.this, "视频不存在");
                }

                break;
        }

    }

    /**
     * Shows the progress dialog and uploads the multipart body; the handler closes the dialog on
     * each outcome after the post step, or on the failure path.
     */
    protected void doHttpfileRequest(final String url, RequestBody body) {
        mDialogUtils.dialogShow();

        OkHttpUtils.dofileAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // A parsed upload response is kept in a field so the handler can read its file ids
                // when building the post.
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
                // Any upload failure, picture or video, goes to SHANGCHUANTUPIAN_FAIL, which also
                // clears the chosen pictures.
                handler.sendEmptyMessage(SHANGCHUANTUPIAN_FAIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(NowActivity.this, tokenError);
            }
        });
    }

    /**
     * Replaces any earlier client with a new one-shot, high-accuracy AMap location request; the
     * listener writes the result into location, address and the address label.
     */
    private void getLocation() {
        //声明AMapLocationClient类对象
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode delivers a single fix and then stops, so each tap on the address button
        // asks again.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //设置定位回调监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // A fix is used only after the address button set status to 1; the fix
                        // from the initial call leaves the defaults in place.
                        if (status == 1) {
                            select_address.setText(aMapLocation.getAddress());
                            // Longitude comes first, e.g. 116.4 and 39.9 give "116.4,39.9".
                            location = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                            address = aMapLocation.getAddress();
                        }
                    } else {
                        // A failed fix resets location and address to their defaults whatever
                        // status is, so a post never carries a stale place after an error.
                        location = "0.0,0.0";
                        address = "";
                    }


                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);//绑定监听器

    }

    /**
     * Shared by getLocation and onDestroy so the current client can be destroyed.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    //获取话题
    private void getTopic(int page) {
        // Without a network connection no topics are fetched and no pinned topics are inserted.
        if (!RegularExpressionUtils.isNetworkConnected(NowActivity.this)) {
            return;
        }
        // Requests one page of 15 topics; the parameters travel in the query string and the form
        // body is null.
        doHttpRequestThreeServices("topic/selectAll.do?status=1&pageNum=" + page + "&pageSize=15", null);
    }

    /**
     * Shows (type 0) or hides (type 1) the media choice panel after a 500 ms delay; other values
     * do nothing.
     */
    private void startAnim(final int type) {
        mStartCtrl.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 0:
                        mStartCtrl.setVisibility(View.VISIBLE);
                        mStartCtrl.startAnimation(ctrlAnimation);
                        break;
                    case 1:
                        mStartCtrl.setVisibility(View.GONE);
                        mStartCtrl.startAnimation(ctrlAnimationGone);
                        break;
                }
            }
        }, 500);
    }

    // 抬起手指时若点在选择面板之外，则收起面板
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch still goes on to the normal dispatch; a finger lifted outside the open panel
        // only triggers hiding it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Raw screen coordinates are used so they can be compared with the panel's
                // on-screen rectangle from calcViewScreenLocation.
                float x = ev.getRawX(); // 以屏幕左上角为原点
                float y = ev.getRawY(); // 以屏幕左上角为原点
                RectF rect = calcViewScreenLocation(mStartCtrl);
                boolean isInViewRect = rect.contains(x, y);
                if (mStartCtrl.getVisibility() == View.VISIBLE && !isInViewRect) {
                    startAnim(1);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Gives the view's bounds in screen coordinates: a view at (0, 1500) that is 1080 wide and 420
     * high yields RectF(0, 1500, 1080, 1920).
     */
    private RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

}

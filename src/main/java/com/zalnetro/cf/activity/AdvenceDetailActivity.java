/*
 * Shows one submitted feedback record read-only: submitter, region, text, follow-up items,
 * pictures and an optional video. initIntentData reads the feedback id, then initView binds the
 * views, disables editing and calls getAdvenceList, which either shows the no-network panel or
 * calls doHttpRequestThreeServices. That request parses the reply into mAdvenceDetailModel,
 * refills mAdvenceSubmitListModels and posts a message to handler, whose handleMessage fills the
 * views on success or shows the no-data panel on error. The model, the shared list and the adapter
 * are fields written by the callback and read by the handler, so the callback sets them before
 * sending the message.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.zalnetro.cf.adapter.AdvencedDetailAdapter;
import com.zalnetro.cf.model.AdvenceDetailModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AdvenceDetailActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.feedback_role)
    TextView mFeedbackRole;
    @BindView(R.id.feedback_name)
    ContainsEmojiEditText mFeedbackName;
    @BindView(R.id.phone)
    ContainsEmojiEditText mPhone;
    @BindView(R.id.your_region)
    TextView mYourRegion;
    @BindView(R.id.remark_title)
    TextView remark_title;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myScrollView)
    ScrollView myScrollView;
    private AdvenceDetailModel mAdvenceDetailModel;
    /**
     * The same list object is handed to the adapter when it is first built; each load clears and
     * refills it, then notifyDataSetChanged shows the new items.
     */
    private List<AdvenceDetailModel.BodyBean.ResultBean.QualityFeedbacksBean> mAdvenceSubmitListModels;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.video_rl)
    LinearLayout video_rl;
    @BindView(R.id.web_remark)
    ContainsEmojiEditText web_remark;
    @BindView(R.id.web_remark_rl)
    RelativeLayout web_remark_rl;
    /**
     * Message codes for handler; the two values only need to differ.
     */
    private static final int GET_ADVEVCE_SUCCESS = 0x1;
    private static final int GET_ADVEVCE_ERROR = -1;
    private AdvencedDetailAdapter mAdvenceDetailAdapter;
    /**
     * Stays 0 when the intent lacks the feedbackId extra, and is then sent as id=0.
     */
    private int feedbackId;//提交反馈的id


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_ADVEVCE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    myScrollView.setVisibility(View.VISIBLE);
                    // With feedback items the adapter is built once on the first success and only
                    // notified on later loads; with none, only the remark label changes.
                    if (mAdvenceDetailModel.getBody().getResult().getQualityFeedbacks().size() > 0) {
                        if (mAdvenceDetailAdapter == null) {//创建并设置Adapter
                            mAdvenceDetailAdapter = new AdvencedDetailAdapter(AdvenceDetailActivity.this, mAdvenceSubmitListModels);
                            mMyRecyclerView.setAdapter(mAdvenceDetailAdapter);
                        } else {//刷新
                            mAdvenceDetailAdapter.notifyDataSetChanged();
                        }
                    } else {
                        remark_title.setText("问题描述：");
                    }
                    // The web remark row is made visible only for a non-empty remark.
                    if (!TextUtils.isEmpty(mAdvenceDetailModel.getBody().getResult().getRemark())) {
                        web_remark_rl.setVisibility(View.VISIBLE);
                        web_remark.setText(mAdvenceDetailModel.getBody().getResult().getRemark());
                    }
                    // Pictures are shown only when the path list has entries; the "0" argument is
                    // passed to ImageUtils as it stands.
                    if (mAdvenceDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        mGridView.setVisibility(View.VISIBLE);
                        ImageUtils.initUserPicView(mAdvenceDetailModel.getBody().getResult().getFilePath(), AdvenceDetailActivity.this, mAddPicLayout, "0");
                    }
                    // The video block appears only when a video path exists; Glide loads the cover
                    // image into the player's thumbnail view.
                    if (!TextUtils.isEmpty(mAdvenceDetailModel.getBody().getResult().getfVideoPath())) {
                        video_rl.setVisibility(View.VISIBLE);
                        videoplayer.setUp(mAdvenceDetailModel.getBody().getResult().getfVideoPath(),
                                "", Jzvd.SCREEN_NORMAL);
                        Jzvd.setVideoImageDisplayType(2);
                        Glide.with(AdvenceDetailActivity.this).load(mAdvenceDetailModel.getBody().getResult().getfCoverPath())
                                .apply(InitMachineStatusUtils.getOptions()).into(videoplayer.thumbImageView);
                    }
                    mFeedbackName.setText(mAdvenceDetailModel.getBody().getResult().getUserName());
                    mPhone.setText(mAdvenceDetailModel.getBody().getResult().getUserMobile());
                    // Joins province and city with a dash, e.g. "A" and "B" give "A-B"; a null
                    // part prints as "null" through string concatenation.
                    mYourRegion.setText(mAdvenceDetailModel.getBody().getResult().getProvince() + "-" + mAdvenceDetailModel.getBody().getResult().getCity());
                    mRemark.setText(mAdvenceDetailModel.getBody().getResult().getContent());
                    break;

                case GET_ADVEVCE_ERROR:
                    // Error path hides the content and shows the no-data panel with the oval
                    // image, unlike the wifi image used when there is no network.
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    myScrollView.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
            }

        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            feedbackId = intent.getIntExtra("feedbackId", 0);
        }

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advence_detail);
        ButterKnife.bind(this);
        myScrollView.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        mAdvenceSubmitListModels = new ArrayList<>();
        // parseInt throws NumberFormatException if the role type is not a plain integer, which
        // stops initView at this point.
        InitMachineImageUtils.roletype(Integer.parseInt(mLoginModel.getRoleType()), mFeedbackRole);
        // The name, phone and content fields are display-only, so they are disabled.
        mFeedbackName.setEnabled(false);
        mPhone.setEnabled(false);
        mRemark.setEnabled(false);

        //从服务器获取展示数据
        getAdvenceList();
        // Nested scrolling is turned off so the list scrolls together with the outer ScrollView.
        mMyRecyclerView.setNestedScrollingEnabled(false);
        //设置RecyclerView分隔线
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y20), getResources().getColor(R.color.bgColor_dark)));
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // A GridLayoutManager with one span lays the items out in a single column.
        mMyRecyclerView.setLayoutManager(layoutManager);
        mTitleView.setText(getResources().getString(R.string.advence_submit));

    }

    @Override
    protected void doHttpRequestThreeServices(String interface_url, FormBody formBody) {
        // The dialog shows and both panels hide while loading; handleMessage dismisses the dialog
        // and reveals exactly one panel.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        myScrollView.setVisibility(View.GONE);
        // The base address plus interface_url forms the request; formBody may be null, as
        // getAdvenceList passes it.
        OkHttpUtils.doAsyn(AdvenceDetailActivity.this, "http://server.example:3589/app_system/", interface_url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String reslut) {
                // Clears and refills the list shared with the adapter before signalling; the
                // message must come after these writes because handleMessage reads them.
                mAdvenceSubmitListModels.clear();
                mAdvenceDetailModel = gson.fromJson(reslut, AdvenceDetailModel.class);
                mAdvenceSubmitListModels.addAll(mAdvenceDetailModel.getBody().getResult().getQualityFeedbacks());
                handler.sendEmptyMessage(GET_ADVEVCE_SUCCESS);
            }

            @Override
            public void onError(String erro) {
                // The error text is toasted, then the handler switches the screen to its error
                // state.
                onUiThreadToast(erro);
                handler.sendEmptyMessage(GET_ADVEVCE_ERROR);
            }

            @Override
            public void onTokenOut(String erro) {
                // On token expiry every tracked activity is closed before tokenOut handles the
                // message.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceDetailActivity.this, erro);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String interface_url, FormBody formBody) {

    }

    @OnClick({R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These Jzvd orientation fields are static, so portrait is reset for every player each
        // time this screen resumes.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Every Jzvd player is released before the activity is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * 获取反馈详情
     */
    private void getAdvenceList() {
        // Without a network no request is made; the no-data panel shows the wifi image instead.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // For feedbackId 42 this gives "feedback//getFeedbackById.do?id=42"; the id travels in
            // the query string, so no form body is sent.
            String interface_url = "feedback//getFeedbackById.do?id=" + feedbackId;
            doHttpRequestThreeServices(interface_url, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            myScrollView.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows one activity's details and lets the user sign up for it or withdraw. The screen starts
 * with its content hidden and both buttons disabled. getActivityList requests the detail for the
 * id from the intent, and doHttpRequestThreeServices routes each reply or error by URL to the
 * handler. The handler fills the views and re-enables the buttons on the main thread. A sign-up
 * click sends the opposite of the state shown, and a successful reply triggers a fresh detail load
 * so the button label follows the server. mActivityDetailModel is shared by the reply callback,
 * the handler and the click handlers.
 */
package com.zalnetro.cf.activity.user.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.zalnetro.cf.activity.user.personal.QuestionnaireActivity;
import com.zalnetro.cf.adapter.PciAdapter;
import com.zalnetro.cf.model.ActivityDetailModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

//活动详情
public class ActivityDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.baoming_start_time)
    TextView mBaomingStartTime;
    @BindView(R.id.activity_start_time)
    TextView mActivityStartTime;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.activity_address)
    TextView mActivityAddress;
    @BindView(R.id.activity_title)
    TextView mActivityTitle;
    @BindView(R.id.activity_time)
    TextView mActivityTime;
    @BindView(R.id.activity_content)
    TextView mActivityContent;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.wenjuan_view)
    TextView mWenjuanView;
    @BindView(R.id.bao_ming)
    Button mBaoMing;
    @BindView(R.id.myScrollView)
    NestedScrollView mMyScrollView;
    /**
     * GET_FAUIL and the other negative codes below mark failed requests for the handler. Each
     * pairs with a positive success code of the same magnitude.
     */
    private static final int GET_FAUIL = -1;//获取失败
    /**
     * Image URLs of the currently shown detail, emptied and refilled on each successful load.
     */
    private List<String> mPic;

    private static final int GET_SUCCESS = 1;
    private static final int BAOMING_SUCCESS = 2;
    private static final int BAOMING_FAUIL = -2;
    private static final int JOIN_SUCCESS = 3;
    private static final int JOIN_FAUIL = -3;
    private static final int REQUSTCODE = 4;

    /**
     * Taken from the launching intent; it stays null if the intent carries none. It is sent as is
     * in every detail and sign-up request.
     */
    private String activityId;
    private PciAdapter mPciAdapter;
    private ActivityDetailModel mActivityDetailModel;
    /**
     * Value sent with the latest sign-up request: Y to join, N to withdraw.
     */
    private String signActivity;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);//状态栏颜色
        StatusBarUtil.setLightMode(this);//浅色模式
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            activityId = intent.getStringExtra("activityId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        mTitle.setText("活动详情");

        mPic = new ArrayList<>();

        // Both buttons stay disabled and the scroll content hidden until the first detail reply
        // arrives in GET_SUCCESS.
        mBaoMing.setEnabled(false);
        mWenjuanView.setEnabled(false);

        // A grid with one span lays the images out in a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the image list scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        mMyRecyclerView.setNestedScrollingEnabled(false);
        mMyRecyclerView.setHasFixedSize(true);
        mMyRecyclerView.setFocusable(false);
        mMyScrollView.setVisibility(View.GONE);

        getActivityList(activityId);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there. The network
     * callbacks only post codes to it and never touch views themselves.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message message) {
            switch (message.what) {
                // A failed detail load replaces the content with the no-data layout, from which
                // refresh retries.
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mMyScrollView.setVisibility(View.GONE);
                    break;
                case BAOMING_FAUIL:
                    // Re-enables the sign-up button that the click disabled, so the user can try
                    // again.
                    mDialogUtils.dialogDismiss();
                    mBaoMing.setEnabled(true);
                    break;
                // Nothing to update here; the error callback shows its toast itself.
                case JOIN_FAUIL:
                    break;
                case GET_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mBaoMing.setEnabled(true);
                    mWenjuanView.setEnabled(true);
                    mMyScrollView.setVisibility(View.VISIBLE);

                    mActivityTitle.setText(mActivityDetailModel.getBody().getResult().getTitle());
                    mActivityTime.setText(mActivityDetailModel.getBody().getResult().getCreateTime());
                    // The two-character prefix is painted transparent below. It keeps its width,
                    // so the content appears indented by two characters.
                    SpannableStringBuilder span = new SpannableStringBuilder("缩进" + mActivityDetailModel.getBody().getResult().getContent());
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mActivityContent.setText(span);

                    // The server's sign state picks the label: N shows the sign-up text, anything
                    // else the cancel text. The click handler later reads this label back to
                    // decide what to send.
                    if (mActivityDetailModel.getBody().getResult().getSignActivity().equals("N")) {
                        mBaoMing.setText("报名");
                    } else {
                        mBaoMing.setText("取消报名");
                    }

                    // The questionnaire button is shown only when the detail flags Y.
                    if (mActivityDetailModel.getBody().getResult().getIsQuestion().equals("Y")) {
                        mWenjuanView.setVisibility(View.VISIBLE);
                    } else {
                        mWenjuanView.setVisibility(View.GONE);
                    }

                    // mPic is emptied first so a reload never appends to the previous images.
                    mPic.clear();
                    if (mActivityDetailModel.getBody().getResult().getCImage() != null && mActivityDetailModel.getBody().getResult().getCImage().size() != 0) {
                        mPic.addAll(mActivityDetailModel.getBody().getResult().getCImage());
                    }
                    if (mPic.size() != 0) {
                        // The adapter is created on the first load that has images. Later loads
                        // only notify it after mPic is refilled.
                        if (mPciAdapter == null) {
                            mPciAdapter = new PciAdapter(ActivityDetailActivity.this, mPic);
                            mMyRecyclerView.setAdapter(mPciAdapter);
                        } else {
                            mPciAdapter.notifyDataSetChanged();
                        }
                        // The item listener is set again on every load. A tap opens the model's
                        // image list at the tapped position, read at tap time so it matches the
                        // latest load.
                        mPciAdapter.buttonItemSetOnclick(new PciAdapter.ButtonItemInterface() {
                            @Override
                            public void onItemClick(ImageView view, int postion) {
                                InitMachineStatusUtils.viewPluImg(postion, ActivityDetailActivity.this, mActivityDetailModel.getBody().getResult().getCImage(), "");
                            }
                        });
                    }
                    mDialogUtils.dialogDismiss();

                    mBaomingStartTime.setText("报名时间：" + mActivityDetailModel.getBody().getResult().getSignStartTime() + "-----" + mActivityDetailModel.getBody().getResult().getSignEndTime());
                    mActivityStartTime.setText("活动时间：" + mActivityDetailModel.getBody().getResult().getStartTime() + "-----" + mActivityDetailModel.getBody().getResult().getEndTime());
                    mActivityAddress.setText("活动地点：" + mActivityDetailModel.getBody().getResult().getAddress());
                    break;
                case BAOMING_SUCCESS:
                    mBaoMing.setEnabled(true);
                    // The model still holds the state from before the request. For example, a
                    // model with Y plus a successful reply means the user has just withdrawn, so
                    // the cancel-success toast is shown.
                    if (mActivityDetailModel.getBody().getResult().getSignActivity().equals("Y")) {
                        ToastUtils.showLongToast(ActivityDetailActivity.this, "取消报名成功");
                    } else {
                        ToastUtils.showLongToast(ActivityDetailActivity.this, "报名成功");
                    }
                    // Reloading the detail refreshes the sign state, and with it the button label
                    // and the questionnaire visibility.
                    getActivityList(activityId);
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Every request shows the loading dialog and hides the no-data layout. The GET success
        // handler case and the GET and BAOMING failure cases dismiss the dialog.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://api.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // Replies are routed by a substring of the request path, so the query string
                // appended in getActivityList does not affect matching.
                if (url.contains("activity/selectById.do?")) {
                    // Parsed before posting, so the model is already set when the handler reads it
                    // in GET_SUCCESS.
                    mActivityDetailModel = gson.fromJson(result, ActivityDetailModel.class);
                    handler.sendEmptyMessage(GET_SUCCESS);
                } else if (url.contains("activity/signActivity.do?")) {
                    // The sign-up reply body is not read; only the fact that it succeeded is used.
                    handler.sendEmptyMessage(BAOMING_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("activity/selectById.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);
                } else if (url.contains("activity/signActivity.do?")) {
                    onUiThreadToast(errStr);
                    handler.sendEmptyMessage(BAOMING_FAUIL);
                } else if (url.contains("activity/joinACtivity.do?")) {
                    handler.sendEmptyMessage(JOIN_FAUIL);
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ActivityDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.refresh, R.id.wenjuan_view, R.id.bao_ming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                getActivityList(activityId);
                break;
            case R.id.wenjuan_view:
                //问卷调查
                if (mActivityDetailModel == null) {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
                    return;
                }
                Intent intentWenjuan = new Intent(ActivityDetailActivity.this, QuestionnaireActivity.class);
                intentWenjuan.putExtra("testId", mActivityDetailModel.getBody().getResult().getTestId());
                // The extra is added even when it is null, but the questionnaire screen opens only
                // when a test id is present.
                if (mActivityDetailModel.getBody().getResult().getTestId() != null) {
                    startActivity(intentWenjuan);
                }
                break;
            case R.id.bao_ming:
                // Signing up needs the login token, so a logged-out user gets a prompt and no
                // request is sent.
                if (mLoginModel == null) {
                    ToastUtils.showLongToast(this, "请先登录");
                    return;
                }
                // The label set in GET_SUCCESS decides the request. For example, an unregistered
                // user sees the sign-up text, clicks, and Y is sent; the cancel text sends N.
                if (mBaoMing.getText().toString().equals("报名")) {
                    signActivity = "Y";
                } else {
                    signActivity = "N";
                }
                FormBody formBody = new FormBody.Builder()
                        .add("aId", activityId)
                        .add("token", mLoginModel.getToken())
                        .add("signActivity", signActivity)
                        .build();
                doHttpRequestThreeServices("activity/signActivity.do?", formBody);
                // Stays disabled until the reply arrives: success re-enables it in BAOMING_SUCCESS
                // and failure in BAOMING_FAUIL, so repeated taps cannot send duplicate requests.
                mBaoMing.setEnabled(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    //获取活动详情
    private void getActivityList(String activityId) {
        // Without a connection no request is made; the no-data layout appears with the wifi
        // picture instead.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // The token is appended only when the user is logged in, so anonymous users still
            // receive the detail.
            if (mLoginModel != null) {
                doHttpRequestThreeServices("activity/selectById.do?activityId=" + activityId + "&token=" + mLoginModel.getToken(), null);
            } else {
                doHttpRequestThreeServices("activity/selectById.do?activityId=" + activityId, null);
            }
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

/*
 * Shows the points rules fetched from the server as a one-column list. initView binds the views,
 * sets up the list and calls getInter. getInter either starts the request through
 * doHttpRequestThreeServices or, when offline, shows the no-data view with the wifi picture. The
 * request's callbacks fill the shared mResultListBeans and post GET_SUCCESS or GET_FAUIL to the
 * handler, which dismisses the loading dialog. On success the handler creates or refreshes the
 * adapter, and on failure it shows the no-data view with the oval picture. The refresh view calls
 * getInter again.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.InterRuleAdapter;
import com.zalnetro.cf.model.InterRuleModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class IntergralRuleActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBackView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.myRecyclerview)
    RecyclerView mMyRecyclerview;
    // NoDataView
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;

    /**
     * Holds the most recently parsed response. Only its result list is used.
     */
    private InterRuleModel mInterRuleModel;
    private InterRuleAdapter mInterRuleAdapter;
    /**
     * The adapter is given this same list instance, so the callback changes the adapter's data
     * just by clearing and refilling it.
     */
    private List<InterRuleModel.BodyBean.ResultListBean> mResultListBeans;

    /**
     * Message codes that the request callbacks send to the handler.
     */
    private static final int GET_FAUIL = -1;
    private static final int GET_SUCCESS = 1;

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, which is
     * the main thread. The view updates below therefore run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    // The adapter is created on the first success. Later successes only notify it,
                    // because it already holds mResultListBeans.
                    if (mInterRuleAdapter == null) {
                        mInterRuleAdapter = new InterRuleAdapter(IntergralRuleActivity.this, mResultListBeans);
                        mMyRecyclerview.setAdapter(mInterRuleAdapter);
                    } else {
                        mInterRuleAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_intergral_rule);
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mTitleView.setText("积分规则");
        // A span count of 1 makes the grid lay items out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerview.setLayoutManager(gridLayoutManager);
        mMyRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        mMyRecyclerview.setFocusable(false);
        // Lets the user retry after a failed or offline load.
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInter();
            }
        });
        getInter();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The dialog shown here is dismissed by the handler, on GET_SUCCESS or GET_FAUIL, or by
        // onTokenOut.
        mDialogUtils.dialogShow();
        // Hides any earlier error state while the new request is loading.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Clearing first means a retry replaces the rules instead of appending a second
                // copy.
                mResultListBeans.clear();
                mInterRuleModel = gson.fromJson(result, InterRuleModel.class);
                mResultListBeans.addAll(mInterRuleModel.getBody().getResultList());
                handler.sendEmptyMessage(GET_SUCCESS);
            }

            @Override
            public void onError(String errStr) {
                handler.sendEmptyMessage(GET_FAUIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // No message is sent to the handler on this path, so the dialog is dismissed here
                // directly.
                mDialogUtils.dialogDismiss();
                removeALLActivity();
                RegularExpressionUtils.tokenOut(IntergralRuleActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 获取积分规则
     */
    private void getInter() {
        // When offline no request is made and no dialog is shown. Only the wifi picture tells the
        // user why the list is empty.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // The relative path is joined to the server base passed in doHttpRequestThreeServices,
            // and no form body is sent.
            doHttpRequestThreeServices("score/selectAllScoreRule.do?", null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

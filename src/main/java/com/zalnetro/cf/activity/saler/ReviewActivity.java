/*
 * Lists the service staff linked to the logged-in user and opens a detail screen for the person
 * tapped. initView sets up a one-column grid and calls getSalePackers, which sends the query
 * through doHttpRequestThreeServices. The callback parses the JSON, appends the people to
 * mResultListBeans and posts a message code to handler, which updates the views on the main
 * thread. On success the adapter is created once and reused after that; on error a no-data panel
 * is shown. The refresh button reruns the same query.
 */
package com.zalnetro.cf.activity.saler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.SaleSelectPackersAdapter;
import com.zalnetro.cf.model.SaleSelectPackersModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ReviewActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    /**
     * Created on the first successful load and only notified afterwards, because it reads
     * mResultListBeans by reference.
     */
    private SaleSelectPackersAdapter mSaleSelectPackersAdapter;
    /**
     * Shared state: the network callback appends to it, while the adapter and the item-click
     * handler read from it by position.
     */
    private List<SaleSelectPackersModel.BodyBean.ResultListBean> mResultListBeans;
    private SaleSelectPackersModel mSaleSelectPackersModel;

    /**
     * Message codes sent from the network callback to handler; the failure code is the negated
     * success code.
     */
    private static final int GET_PACKERS_SUCCESS = 1;
    private static final int GET_PACKERS_FAILURE = -1;

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_review);//三包员管理
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mTitleView.setText("三包员管理");
        // A span count of 1 makes the grid act as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        getSalePackers();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_PACKERS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    if (mSaleSelectPackersAdapter == null) {
                        mSaleSelectPackersAdapter = new SaleSelectPackersAdapter(ReviewActivity.this, mResultListBeans);
                        mMyRecyclerView.setAdapter(mSaleSelectPackersAdapter);
                    } else {
                        mSaleSelectPackersAdapter.notifyDataSetChanged();
                    }

                    // The click listener is set again on every successful load. The position it
                    // receives indexes mResultListBeans directly, so the adapter rows must stay in
                    // the same order as that list.
                    mSaleSelectPackersAdapter.buttonSetOnclick(new SaleSelectPackersAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View v, int position) {

                            /**
                             *  三包员信息页面
                             */
                            Intent intent = new Intent(ReviewActivity.this, SalePackerInformationActivity.class);
                            // The detail screen receives the user id, plus the phone number under
                            // the key "packersAccount".
                            intent.putExtra("userId", mResultListBeans.get(position).getUserId());
                            intent.putExtra("packersAccount", mResultListBeans.get(position).getMobile());
                            startActivity(intent);
                        }
                    });

                    break;
                case GET_PACKERS_FAILURE:
                    mDialogUtils.dialogDismiss();
                    // On failure only the no-data panel and its image are shown; the RecyclerView
                    // is not hidden and mResultListBeans is left as it was.
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // The progress dialog opens before the call; both handler branches close it again.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.service.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The response is matched on the request path, so only the staff query is
                // processed here; any other url produces no message.
                if (url.contains("account/queryServicePersons.do?")) {
                    mSaleSelectPackersModel = gson.fromJson(result, SaleSelectPackersModel.class);
                    // The parsed people are added to the shared list here; the views change only
                    // after handler receives the success code.
                    mResultListBeans.addAll(mSaleSelectPackersModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_PACKERS_SUCCESS);
                }
            }

            @Override
            public void onError(String mError) {
                onUiThreadToast(mError);
                handler.sendEmptyMessage(GET_PACKERS_FAILURE);
            }

            @Override
            public void onTokenOut(String tokenOut) {
                // When the token expires, every activity is closed before control passes to the
                // token-out handler, with this activity as context.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ReviewActivity.this, tokenOut);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.back_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();//点击返回
                break;
            case R.id.refresh:
                getSalePackers();
                break;
        }
    }

    private void getSalePackers() {//查询三包员接口方法
        // The user id comes from the logged-in user. The form body is null, so the only parameter
        // travels in the query string.
        doHttpRequestThreeServices("account/queryServicePersons.do?userId=" + mLoginModel.getUid(), null);
    }
}

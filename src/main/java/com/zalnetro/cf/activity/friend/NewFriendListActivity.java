/*
 * Shows pending friend requests in a single-column list and lets the user accept one. initView
 * sets up the list and calls getNow, which sends the query through doHttpRequestThreeServices.
 * That method picks its reply branch by which endpoint string the url contains, then posts a
 * message code to handler, which updates the views. Tapping an item calls agreeFried, which goes
 * through the same request method; on success the cached new-friend count drops by one and the
 * screen hands over to FriendActivity. mResultListBeans is the list that the query reply fills and
 * that the click callback reads by position.
 */
package com.zalnetro.cf.activity.friend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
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
import com.zalnetro.cf.adapter.NewFriendAdapter;
import com.zalnetro.cf.model.ApplyFriendModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SharePreferenceManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

//好友申请列表
public class NewFriendListActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myListview)
    RecyclerView mMyListview;

    /**
     * Created once in initView and handed to the adapter. Each query reply clears and refills this
     * same object, so the click callback reads rows from the latest reply.
     */
    private List<ApplyFriendModel.BodyBean.ResultListBean> mResultListBeans;
    private ApplyFriendModel mApplyFriendModel;
    private NewFriendAdapter adapter;

    /**
     * Message codes that handler switches on: positive for success and negative for failure, with
     * 1 and -1 for the request query and 2 and -2 for accepting.
     */
    private static final int GET_FRIEND_SUCCESS = 1;
    private static final int GET_FRIEND_ERROR = -1;
    private static final int AGGREE_FRIEND_SUCCESS = 2;
    private static final int AGGREE_FRIEND_ERROR = -2;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_friendlist);
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        // Draws a divider between rows, with its thickness and color taken from resources.
        mMyListview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        // A grid with a single span lays the rows out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListview.setLayoutManager(layoutManager);
        mTitle.setText("新朋友");
        // Loads the requests as soon as the views are bound, since the list starts out empty.
        getNow();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Shows the loading dialog and hides both the empty view and the list; handler makes the
        // right one visible again once the reply arrives.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        mMyListview.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(NewFriendListActivity.this, "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The url decides the branch. The query url carries the token in its query string,
                // while the accept url is the bare path with its data in formBody.
                if (url.contains("user/queryFriendApply.do?")) {
                    mResultListBeans.clear();
                    mApplyFriendModel = gson.fromJson(result, ApplyFriendModel.class);
                    mResultListBeans.addAll(mApplyFriendModel.getBody().getResultList());
                    // Only parsing and filling happen in the callback; every view change is left
                    // to handler's handleMessage.
                    handler.sendEmptyMessage(GET_FRIEND_SUCCESS);
                } else if (url.contains("user/agreeFriendApply.do?")) {
                    handler.sendEmptyMessage(AGGREE_FRIEND_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed query shows the empty view. Any other failed call shows the error text
                // as a toast and puts the list back in view.
                if (url.contains("user/queryFriendApply.do?")) {
                    handler.sendEmptyMessage(GET_FRIEND_ERROR);
                } else {
                    onUiThreadToast(errStr);
                    handler.sendEmptyMessage(AGGREE_FRIEND_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // When the token has expired, every open activity is closed before the token-out
                // handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(NewFriendListActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_FRIEND_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyListview.setVisibility(View.VISIBLE);
                    // The first success creates the adapter and attaches it. Later successes only
                    // notify it, because the list passed to it is refilled in place rather than
                    // replaced.
                    if (adapter == null) {
                        adapter = new NewFriendAdapter(NewFriendListActivity.this, mResultListBeans);
                        mMyListview.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    // Set again after every successful load; the tapped position looks up the
                    // applicant's userId in mResultListBeans.
                    adapter.buttonSetOnclick(new NewFriendAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(int position) {
                            agreeFried(mResultListBeans.get(position).getUserId());
                        }
                    });
                    break;
                case GET_FRIEND_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMyListview.setVisibility(View.GONE);
                    break;
                case AGGREE_FRIEND_ERROR:
                    mDialogUtils.dialogDismiss();
                    mMyListview.setVisibility(View.VISIBLE);
                    break;
                case AGGREE_FRIEND_SUCCESS:
                    // Lowers the cached count but never below zero: a cached 3 becomes 2, and a
                    // cached 0 stays 0.
                    if (SharePreferenceManager.getCachedNewFriendNum() > 0) {
                        int showNum = SharePreferenceManager.getCachedNewFriendNum() - 1;
                        SharePreferenceManager.setCachedNewFriendNum(showNum);
                    }
                    // After a request is accepted, this opens FriendActivity and closes this
                    // screen instead of reloading the request list.
                    Intent intent5 = new Intent(NewFriendListActivity.this, FriendActivity.class);
                    startActivity(intent5);
                    finish();
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                // Refresh runs the same query as the first load.
                getNow();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getNow() {
        // When offline, no request is sent. The empty view shows the wifi picture instead of the
        // oval used for a failed query.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            String url = "user/queryFriendApply.do?token=" + mLoginModel.getToken();
            doHttpRequestThreeServices(url, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    //同意好友申请
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void agreeFried(String friendUserId) {
        // Here the token travels in the form body, while the query sends it in the url.
        FormBody formBody = new FormBody.Builder()
                .add("token", mLoginModel.getToken())
                .add("friendUserId", friendUserId)
                .build();
        String url = "user/agreeFriendApply.do?";
        doHttpRequestThreeServices(url, formBody);
    }
}

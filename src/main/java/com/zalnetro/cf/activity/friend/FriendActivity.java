/*
 * Friend list screen. On creation, and again when the refresh view is tapped, it checks the
 * network and requests user/queryFriends.do with the login token. The HTTP callback parses the
 * JSON into FriendModel, refills the shared mResultListBeans list in place and signals the
 * handler. The handler then creates or refreshes FriendAdapter and makes a row tap open
 * PersonInformationActivity. A failed request and no network both show the mNoData panel, with an
 * oval image for a failure and a wifi image for no network. An expired token removes all
 * activities and passes control to RegularExpressionUtils.tokenOut.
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
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.adapter.FriendAdapter;
import com.zalnetro.cf.model.FriendModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class FriendActivity extends BaseActivity{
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
    @BindView(R.id.myRecycleview)
    RecyclerView mMyRecycleview;

    private static final int GET_FRIEND_SUCCESS = 1;
    private static final int GET_FRIEND_ERROR = -1;
    /**
     * One list instance, shared with FriendAdapter. It is cleared and refilled rather than
     * replaced, so notifyDataSetChanged is enough for the adapter to show new data.
     */
    private List<FriendModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Created on the first successful load and reused by every later refresh.
     */
    private FriendAdapter mFriendAdapter;
    private FriendModel mFriendModel;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        mTitle.setText("朋友");
        // Must exist before getFriendList runs, because the callback clears and fills this list.
        mResultListBeans = new ArrayList<>();
        // Adds a divider between rows, with thickness from dimen y2 and color home_bgColor_dark.
        mMyRecycleview.addItemDecoration(new RecycleViewDivider(FriendActivity.this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        // A grid with one column, so rows stack like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecycleview.setLayoutManager(layoutManager);
        getFriendList();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Hides both the list and the empty panel while loading; the handler later shows exactly
        // one of them.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        mMyRecycleview.setVisibility(View.GONE);
        // The anonymous callback captures url, so url must stay effectively final.
        OkHttpUtils.doAsyn(this, "http://api.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the friends query is handled. A finish for any other url is ignored and
                // leaves the dialog showing.
                if (url.contains("user/queryFriends.do?")) {
                    mResultListBeans.clear();
                    // gson maps the whole response into FriendModel, but only body.resultList is
                    // copied into the list.
                    mFriendModel = gson.fromJson(result, FriendModel.class);
                    mResultListBeans.addAll(mFriendModel.getBody().getResultList());
                    // The UI work runs through the handler on the main looper, not on the
                    // callback's thread.
                    handler.sendEmptyMessage(GET_FRIEND_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("user/queryFriends.do?")) {
                    handler.sendEmptyMessage(GET_FRIEND_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Removes every activity before redirecting, so back cannot return to this screen.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(FriendActivity.this,tokenError);
            }
        });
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
                    mMyRecycleview.setVisibility(View.VISIBLE);
                    // The first success creates the adapter and attaches it; later successes only
                    // notify the adapter, since the list is the same object.
                    if (mFriendAdapter == null) {
                        mFriendAdapter = new FriendAdapter(FriendActivity.this, mResultListBeans);
                        mMyRecycleview.setAdapter(mFriendAdapter);
                    } else {
                        mFriendAdapter.notifyDataSetChanged();
                    }
                    // The listener is set again on every success. position is used as an index
                    // into mResultListBeans, the list the adapter was built with.
                    mFriendAdapter.buttonSetOnclick(new FriendAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent(FriendActivity.this, PersonInformationActivity.class);
                            intent.putExtra("userId",mResultListBeans.get(position).getUserId());
                            // The page extra is set to "tianjia" for PersonInformationActivity to
                            // read.
                            intent.putExtra("page","tianjia");
                            startActivity(intent);
                        }
                    });
                    break;
                case GET_FRIEND_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    // The oval image marks a failed request, as opposed to the wifi image used
                    // when there is no connection.
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMyRecycleview.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Refresh simply runs the same network check and request as the first load.
            case R.id.refresh:
                getFriendList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getFriendList() {
        // With no connection, no request is made. The empty panel is brought in front with the
        // wifi image, and the list keeps whatever it was showing.
        if (RegularExpressionUtils.isNetworkConnected(FriendActivity.this)) {
            // The token goes in the query string, and the form body is null.
            doHttpRequestThreeServices("user/queryFriends.do?token=" + mLoginModel.getToken(), null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

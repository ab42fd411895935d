/*
 * Looks up users by mobile number and lists the matches; tapping a match opens a profile page in
 * add-friend mode. Typing in the search field calls getPersonDetail once the text reaches 11
 * characters. That method sends the lookup through doHttpRequestThreeServices, whose callback
 * fills mResultListBeans and posts a message code to handler. handler then shows either the list
 * or the empty view. Only the lookup endpoint is handled; replies for any other url post nothing.
 */
package com.zalnetro.cf.activity.friend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

//查找新朋友
public class SearchFriendActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText mSearchDetailView;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myRecycleview)
    RecyclerView mMyRecycleview;

    private FriendAdapter mFriendAdapter;
    private FriendModel mFriendModel;
    /**
     * Each lookup reply refills this list in place, and it is passed to the adapter only once. The
     * item click reads userId from it by position.
     */
    private List<FriendModel.BodyBean.ResultListBean> mResultListBeans;

    /**
     * Message codes that handler switches on: 1 for a lookup that returned and -1 for one that
     * failed.
     */
    private static final int GET_FRIEND_SUCCESS = 1;
    private static final int GET_FRIEND_ERROR = -1;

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
        setContentView(R.layout.activity_search_friend);
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        // This screen has no refresh action, so the refresh text in the empty view is hidden. To
        // search again, the user edits the field.
        mRefresh.setVisibility(View.GONE);
        mMyRecycleview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecycleview.setLayoutManager(layoutManager);
        mSearchDetailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit while the text is 11 or more characters long. Typing an
                // 11-digit number triggers one lookup on the last digit, and a 12th character
                // triggers another. Shorter text sends nothing and leaves the current views as
                // they are.
                if (editable.toString().length() >= 11) {
                    getPersonDetail(editable.toString());
                }
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Hides both the list and the empty view while the dialog shows; handler makes one of them
        // visible again.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        mMyRecycleview.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(SearchFriendActivity.this, "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the lookup url is recognised here, so a reply for any other url sends no
                // message.
                if (url.contains("user/searchUserByMobile.do?")) {
                    mResultListBeans.clear();
                    mFriendModel = gson.fromJson(result, FriendModel.class);
                    mResultListBeans.addAll(mFriendModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_FRIEND_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("user/searchUserByMobile.do?")) {
                    handler.sendEmptyMessage(GET_FRIEND_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // When the token has expired, all activities are closed before the token-out
                // handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SearchFriendActivity.this, tokenError);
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
                    mMyRecycleview.setVisibility(View.VISIBLE);
                    // The first result creates and attaches the adapter. Later results only notify
                    // it, since the same list object is refilled.
                    if (mFriendAdapter == null) {
                        mFriendAdapter = new FriendAdapter(SearchFriendActivity.this, mResultListBeans);
                        mMyRecycleview.setAdapter(mFriendAdapter);
                    } else {
                        mFriendAdapter.notifyDataSetChanged();
                    }
                    // The listener is set again after each result. A click passes the chosen
                    // user's id and the page value "tianjia" to PersonInformationActivity.
                    mFriendAdapter.buttonSetOnclick(new FriendAdapter.ButtonInterface() {

                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent(SearchFriendActivity.this, PersonInformationActivity.class);
                            intent.putExtra("userId", mResultListBeans.get(position).getUserId());
                            //page = "tianjia" 添加好友界面
                            intent.putExtra("page", "tianjia");
                            startActivity(intent);
                        }
                    });
                    break;
                case GET_FRIEND_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMyRecycleview.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Only the back view is wired here; the refresh view is hidden in initView.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //查询好友信息
    private void getPersonDetail(String mobile) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // The number is URL-encoded so that characters such as + or spaces survive in the
            // query string.
            String url = "user/searchUserByMobile.do?mobile=" + Uri.encode(mobile);
            doHttpRequestThreeServices(url, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            // Brings the empty view to the front so it draws over the list, which this branch
            // leaves as it was.
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

/*
 * Shows a paged list of the fans of the user whose id arrives in the launching intent, and lets
 * the viewer follow or unfollow each fan from that list. initView binds the views and starts the
 * first page request. getMyFans builds the page query, and doHttpRequestThreeServices sends it and
 * turns each reply into a message for the handler, which applies it on the looper the handler was
 * created on. The fields page, refresh and isLoading are shared by the swipe listener, the scroll
 * listener, the network callbacks and the handler, and together they decide whether a reply
 * replaces the list or is appended to it. Follow toggles go through the same request method and
 * flip the flag of the tapped entry in place.
 */
package com.zalnetro.cf.activity.user.personal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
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
import com.zalnetro.cf.adapter.MyFansAdapter;
import com.zalnetro.cf.model.MyFansModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class MyFansActivity extends BaseActivity {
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
    @BindView(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mMySwipeRefreshLayout;
    /**
     * Id of the user whose fans are listed, read from the intent and concatenated into each page
     * query, so a missing extra ends up as the text null in the query.
     */
    private String userId;
    /**
     * Row index of the last follow or unfollow tap; the handler reads it when the reply arrives to
     * know which entry to flip, so only one pending toggle is tracked at a time.
     */
    private int postionQuxiao;
    /**
     * Backing list shared with the adapter; a first load or refresh clears and refills it, while a
     * next page is appended to it.
     */
    private List<MyFansModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private MyFansAdapter mMyFansAdapter;
    /**
     * Raw body of the most recent fans reply, stored by the network callback and parsed later by
     * the handler.
     */
    private String mResult;
    private MyFansModel mMyFansModel;
    /**
     * Set while a page request is in flight so the scroll listener does not start a second one;
     * cleared when a page reply is handled or the device is offline.
     */
    private boolean isLoading = false;
    /**
     * Refreshed on every scroll event from the layout manager and compared with the adapter's item
     * count to detect that the end of the list is shown.
     */
    private int lastVisibleItemPosition;
    /**
     * Page number of the last requested page, starting at 1; a failed later page steps it back so
     * the same page is asked for again.
     */
    private int page = 1;
    /**
     * Load mode: 0 for the initial load, which also shows the blocking dialog; 1 for
     * pull-to-refresh or the retry button; 3 for the next page. Modes 0 and 1 replace the list,
     * and 3 appends to it.
     */
    private int refresh = 0;

    /**
     * Message codes sent from the network callbacks to the handler, with positive values for
     * success and negative values for failure.
     */
    private static final int GET_MYFANS_SUCCESS = 1;
    private static final int GET_MYFANS_ERROR = -1;
    private static final int QUXIAO_MTATTENTION_SUCCESS = 2;
    private static final int QUXIAO_MTATTENTION_ERROR = -2;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_MYFANS_SUCCESS:  //获取粉丝列表成功

                    mNoData.setVisibility(View.GONE);
                    mMySwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mMyListview.setVisibility(View.VISIBLE);
                    mMySwipeRefreshLayout.setEnabled(true);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mMyListview.getItemAnimator()).setSupportsChangeAnimations(false);

                    // mResult stays null only if no reply has stored a body yet, and in that case
                    // the list is left as it was.
                    if (mResult != null) {

                        if (refresh == 1 || refresh == 0) { //下拉刷新都要清除集合，不然数据会累加
                            mDataBeans.clear();
                            mMyFansModel = gson.fromJson(mResult, MyFansModel.class);
                            mDataBeans.addAll(mMyFansModel.getBody().getResult().getData());
                        } else if (refresh == 3) { //上拉加载更多
                            mMyFansModel = gson.fromJson(mResult, MyFansModel.class);
                            // Appends at the end, so existing rows keep their positions.
                            mDataBeans.addAll(mDataBeans.size(), mMyFansModel.getBody().getResult().getData());
                        }
                    }

                    // The first reply creates the adapter. A later first-load or refresh reply
                    // swaps in a new adapter over the same list, while a next-page reply only
                    // announces the inserted range.
                    if (mMyFansAdapter == null) {
                        mMyFansAdapter = new MyFansAdapter(MyFansActivity.this, mDataBeans);
                        mMyListview.setAdapter(mMyFansAdapter);
                    } else {
                        ((SimpleItemAnimator) mMyListview.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1) {
                            mMyFansAdapter = new MyFansAdapter(MyFansActivity.this, mDataBeans);
                            mMyListview.setAdapter(mMyFansAdapter);
                        } else {
                            int added = mMyFansModel.getBody().getResult().getData().size();
                            // The inserted range starts where the old rows ended. With 10 rows
                            // shown and 10 new ones, the list holds 20, so positions 10 to 19 are
                            // announced.
                            mMyFansAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
                        }
                    }
                    isLoading = false;
                    mMyFansAdapter.notifyItemRemoved(mMyFansAdapter.getItemCount());

                    // The listener is attached again after each reply because a refresh may have
                    // put in a new adapter instance.
                    mMyFansAdapter.buttonSetOnclick(new MyFansAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int postion) {
                            // Opens the profile of the tapped fan, passing the fan's user id and a
                            // page tag.
                            Intent intent = new Intent(MyFansActivity.this, PersonInformationActivity.class);
                            intent.putExtra("userId",mDataBeans.get(postion).getFansUserId());
                            intent.putExtra("yemian" , "guanzhuren");
                            startActivity(intent);
                        }

                        @Override
                        public void onItemAttentionclick(int postion) {
                            postionQuxiao = postion;    //这个用在回调中判断关注成功和取消关注成功
                            String type;
                            // The request type mirrors the current flag: a followed fan (Y) is
                            // sent 0 to unfollow, and anyone else is sent 1 to follow.
                            if (TextUtils.equals(mDataBeans.get(postion).getIsFollow(), "Y")) {
                                type = "0";
                            } else {
                                type = "1";
                            }
                            FormBody formBody = new FormBody.Builder()
                                    .add("fPersonId", mDataBeans.get(postion).getFansUserId())  //想关注或取消关注的人的ID
                                    .add("token", mLoginModel.getToken())                       //自己的token
                                    .add("fPersonName", mDataBeans.get(postion).getFansNickName())//对方的昵称
                                    .add("type", type)      //关注状态
                                    .build();
                            // The reply returns through the same callback, where the url check
                            // routes it to the follow messages rather than the list messages.
                            doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                        }
                    });
                    // Closes the loading dialog that was opened for the initial load.
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_MYFANS_ERROR:  //获取粉丝列表失败
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    // Disabling the swipe leaves the retry button as the way to load again after a
                    // first-page failure; the next success enables it again.
                    mMySwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;

                case QUXIAO_MTATTENTION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The flag has not changed yet, so Y here means the request was an unfollow;
                    // the flag is flipped only after the server accepts the request.
                    if (TextUtils.equals(mDataBeans.get(postionQuxiao).getIsFollow(), "Y")) {
                        //取消关注成功
                        ToastUtils.showLongToast(MyFansActivity.this, "取消关注成功");
                        mDataBeans.get(postionQuxiao).setIsFollow("N");
                    } else {
                        //关注成功
                        ToastUtils.showLongToast(MyFansActivity.this, "关注成功");
                        mDataBeans.get(postionQuxiao).setIsFollow("Y");
                    }
                    if (mMyFansAdapter != null) {
                        mMyFansAdapter.notifyItemChanged(postionQuxiao);
                    }
                    break;

                case QUXIAO_MTATTENTION_ERROR:
                    mDialogUtils.dialogDismiss();
                    // The flag is left untouched on failure, so the same check tells which kind of
                    // request failed.
                    if (TextUtils.equals(mDataBeans.get(postionQuxiao).getIsFollow(), "Y")) {
                        //取消关注失败
                        ToastUtils.showLongToast(MyFansActivity.this, "取消关注失败");
                    } else {
                        //关注失败
                        ToastUtils.showLongToast(MyFansActivity.this, "关注失败");
                    }
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        // The list must exist before getMyFans runs, because the handler fills it when the reply
        // arrives.
        mDataBeans = new ArrayList<>();
        mTitle.setText("粉丝列表");
        // The first load runs with refresh still 0, which makes the request show the blocking
        // dialog.
        getMyFans(1);
        mMySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mMyListview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A one-column grid behaves as a vertical list and supplies findLastVisibleItemPosition
        // for the scroll listener.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListview.setLayoutManager(layoutManager);

        mMySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 and marks loading, so the scroll listener cannot
                // append a page while the list is being replaced.
                refresh = 1;
                page = 1;
                isLoading = true;
                getMyFans(1);
            }
        });

        mMyListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The next page loads only when scrolling has stopped, the last row is visible and
                // the list already holds a full page of 10. For example, with 10 rows and last
                // visible position 9, 9 + 1 equals the count, so page 2 is requested. A first page
                // of 7 rows never asks for more.
                if (mMyFansAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mMyFansAdapter.getItemCount() && mDataBeans.size() >= 10) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mMySwipeRefreshLayout.isRefreshing();
                    // While a pull-to-refresh is running, no next page is requested, because the
                    // refresh will replace the list.
                    if (isRefreshing) {
                        mMyFansAdapter.notifyItemRemoved(mMyFansAdapter.getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        page += 1;
                        getMyFans(page);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // The blocking dialog appears only for the initial list load; later loads and follow
        // toggles run without it.
        if (refresh == 0 && !url.contains("followPerson/insertOrdelete.do?")) {
            mDialogUtils.dialogShow();
        }
        // The callback tells replies apart only by the path in url, which is why both endpoints
        // share this one method.
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("followPerson/selectFansByUserId.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_MYFANS_SUCCESS);

                } else if (url.contains("followPerson/insertOrdelete.do?")) {
                    handler.sendEmptyMessage(QUXIAO_MTATTENTION_SUCCESS);
                }
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failed first page shows the empty state. A failed later page is taken as the
                // end of the data, so the page counter steps back by one: page 3 failing returns
                // it to 2, and the next scroll asks for 3 again.
                if (page == 1 && url.contains("followPerson/selectFansByUserId.do?")) {
                    handler.sendEmptyMessage(GET_MYFANS_ERROR);
                } else if (page != 1 && url.contains("followPerson/selectFansByUserId.do?")) {
                    // The posted work touches views, so it is skipped once the activity is
                    // destroyed.
                    if (!isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mMySwipeRefreshLayout.setRefreshing(false);
                                page = page - 1;
                                isLoading = false;
                                mMyFansAdapter.notifyItemRemoved(mMyFansAdapter.getItemCount());

                            }
                        });
                    }
                } else if (url.contains("followPerson/insertOrdelete.do?")) {
                    handler.sendEmptyMessage(QUXIAO_MTATTENTION_ERROR);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token clears the activity stack before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MyFansActivity.this, tokenError);

            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                refresh = 1;
                page = 1;
                getMyFans(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //获取粉丝列表
    private void getMyFans(int i) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("followPerson/selectFansByUserId.do?" + "&userId=" + userId + "&pageNum=" + i + "&pageSize=10", null);

        } else {
            mMySwipeRefreshLayout.setVisibility(View.GONE);
            mMyListview.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
            isLoading = false;
        }
    }
}

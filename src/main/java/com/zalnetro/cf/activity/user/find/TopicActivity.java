/*
 * Shows a paged list of topics fetched from the server, 15 per page, and hands the tapped topic's
 * name and id back to the calling activity before finishing. getTopic builds the query URL and
 * doHttpRequestThreeServices sends it asynchronously. The callbacks store the raw JSON in mResult
 * and post a message, so parsing and list updates run in the handler on the main thread. The
 * fields page, refresh and isLoading are shared between the swipe listener, the scroll listener,
 * the retry button and the callbacks. Together they decide whether a response replaces the list or
 * is appended to it, and they block overlapping loads.
 */
package com.zalnetro.cf.activity.user.find;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.zalnetro.cf.adapter.TopicAdapter;
import com.zalnetro.cf.model.TopicListModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class TopicActivity extends BaseActivity {
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.mylistView)
    RecyclerView mMylistView;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;
    /**
     * Backing list shared with every adapter instance; it is cleared and refilled in place on a
     * full reload and appended to on load-more, so the adapter always sees the same list object.
     */
    private List<TopicListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Set before a swipe refresh or load-more request and cleared when the handler processes a
     * success or error, or when no network is available; the initial load and the retry button do
     * not set it.
     */
    private boolean isLoading = false;
    /**
     * Last page requested; incremented before a load-more and decremented again if that page
     * fails, so the next scroll retries the same page.
     */
    private int page = 1;
    /**
     * Load mode: 0 for the initial load or the retry button (shows the progress dialog), 1 for
     * swipe refresh, 3 for load-more (append).
     */
    private int refresh = 0;
    private int lastVisibleItemPosition;
    private TopicListModel mTopicListModel;
    private static final int GET_SUCCESS = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    /**
     * Written by the network callback and read by the handler, which runs after the message is
     * delivered.
     */
    private String mResult;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Only sent when page 1 fails: shows the empty view and disables swiping, so the
                // refresh button is the only way to retry.
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    mMySuperSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;

                case GET_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    if (mResult != null) {
                        // Example: a swipe refresh (mode 1) discards the current items and
                        // replaces them with page 1, while mode 3 after page 2 appends page 2's
                        // items after the first 15.
                        if (refresh == 1 || refresh == 0) {
                            mDataBeans.clear();
                            mTopicListModel = gson.fromJson(mResult, TopicListModel.class);
                            mDataBeans.addAll(mTopicListModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mTopicListModel = gson.fromJson(mResult, TopicListModel.class);
                            mDataBeans.addAll(mDataBeans.size(), mTopicListModel.getBody().getResult().getData());
                        }
                    }
                    // 关闭条目变化动画
                    ((SimpleItemAnimator) mMylistView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // The first success creates the adapter; later full reloads attach a fresh
                    // adapter over the same list, and load-more only notifies the existing one.
                    if (mTopicAdapter == null) {
                        mTopicAdapter = new TopicAdapter(TopicActivity.this, mDataBeans);
                        mMylistView.setAdapter(mTopicAdapter);
                    } else {
                        ((SimpleItemAnimator) mMylistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1) {
                            mTopicAdapter = new TopicAdapter(TopicActivity.this, mDataBeans);
                            mMylistView.setAdapter(mTopicAdapter);
                        } else {
                            mTopicAdapter.notifyDataSetChanged();
                        }
                    }
                    isLoading = false;

                    // The tapped row's name goes back under "huati" and its id under "topfield",
                    // with result code 1.
                    mTopicAdapter.buttonSetOnclick(new TopicAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent();
                            intent.putExtra("huati", mDataBeans.get(position).getName());
                            intent.putExtra("topfield", mDataBeans.get(position).getId());
                            setResult(1, intent);
                            finish();
                        }

                    });
                    mTopicAdapter.notifyItemRemoved(mTopicAdapter.getItemCount());
                    mDialogUtils.dialogDismiss();

                    break;
            }
        }
    };
    private TopicAdapter mTopicAdapter;

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        //设置状态栏为白色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        mTitle.setText("选择话题");
        mDataBeans = new ArrayList<>();
        // refresh is still 0 here, so this first request shows the progress dialog.
        getTopic(1);
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color
                .base_green_color));
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMylistView.setLayoutManager(layoutManager);

        mMySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores a swipe while another load is running and stops the spinner right away.
                if (isLoading) {
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                refresh = 1;
                isLoading = true;
                page = 1;
                getTopic(1);
            }
        });
        mMylistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept up to date on every scroll so the idle-state check below can tell whether
                // the last row is visible.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops on the final row and at least one full page
                // (15 items) is present; for example, with 15 items, settling on position 14
                // requests page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1
                        == mTopicAdapter.getItemCount() && mDataBeans.size() >= 15) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mMySuperSwipeRefreshLayout.isRefreshing();
                    // A swipe refresh in progress takes priority, so no next page is requested.
                    if (isRefreshing) {
                        mTopicAdapter.notifyItemRemoved(mTopicAdapter.getItemCount());
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page = page + 1;
                            getTopic(page);
                        }
                    }

                }
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Only the initial load and the retry button show the blocking dialog; swipe and load-more
        // rely on their own indicators.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(TopicActivity.this, "http://app.example:3589/service_system/", url, body,
                new OkHttpUtils.CallBack() {
                    @RequiresApi(api = 17)
                    @Override
                    public void onFinish(String result) {
                        // Only the topic query's response is handled; results for other URLs are
                        // dropped.
                        if (url.contains("topic/selectAll.do?")) {//查询话题信息
                            mResult = result;
                            handler.sendEmptyMessage(GET_SUCCESS);
                        }
                    }

                    @TargetApi(17)
                    @Override
                    public void onError(String errStr) {
                        // A failed first page switches to the full error state; a failed later
                        // page shows a toast and rolls back page on the main thread, leaving the
                        // loaded items visible.
                        if (page == 1) {
                            handler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                        } else {
                            // isDestroyed needs API 17, hence the TargetApi annotation; it skips
                            // UI work once the activity is gone.
                            if (!isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        page = page - 1;
                                        isLoading = false;
                                        mDialogUtils.dialogDismiss();
                                        mMySuperSwipeRefreshLayout.setRefreshing(false);
                                        mTopicAdapter.notifyItemRemoved(mTopicAdapter.getItemCount());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On token expiry, all activities are closed and the login handling is
                        // passed to RegularExpressionUtils.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(TopicActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                // The retry button restarts from page 1 in mode 0, so the dialog shows and the
                // list is replaced.
                refresh = 0;
                page = 1;
                getTopic(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getTopic(int page) {
        // Without a network, no request is sent; the empty view shows the wifi picture instead.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // pageSize=15 matches the 15-item threshold in the scroll listener that triggers
            // load-more.
            doHttpRequestThreeServices("topic/selectAll.do?status=1&pageNum=" + page + "&pageSize=15", null);
        } else {
            isLoading = false;
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }

    }
}

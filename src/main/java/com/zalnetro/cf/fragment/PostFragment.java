/*
 * Shows a paged list of notices fetched from the server, with pull-to-refresh, load-more on scroll
 * and a retry view when loading fails. The first resume, a swipe, the retry text or reaching the
 * list end sets the refresh mode and page, then calls getPost, which builds the query and sends it
 * through doHttpRequestThreeServices. The request callback stores the raw reply in mResult and
 * posts a message to mHandler, whose success branch calls setAdapter to parse the reply and then
 * replace or extend mDataBeans. The isLoading flag stops a second load-more while one is in
 * flight.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.PolicyDetailActivity;
import com.zalnetro.cf.adapter.PostListAdapter;
import com.zalnetro.cf.model.NoticListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 通知公告
 */

public class PostFragment extends LazyLoadBaseFragment {

    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.dispatchlist_view)
    RecyclerView mDispatchlistView;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;

    private NoticListModel mNoticListModel;
    private List<NoticListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private PostListAdapter mPostListAdapter;
    /**
     * Updated in onScrolled and read when scrolling stops, to tell whether the last item is on
     * screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Set before a request starts; cleared in setAdapter, in the offline branch of getPost and
     * when a later page fails.
     */
    private boolean isLoading = false;
    /**
     * Raw reply of the last successful notice request; setAdapter parses it later, from the
     * handler.
     */
    private String mResult;
    /**
     * One-based page number sent as pageNum; raised before a load-more and lowered again if that
     * page fails.
     */
    private int page = 1;

    /**
     * Mode read by setAdapter: 0 (retry text) and 1 (first load or swipe) replace the list, 3
     * (load-more) appends to it.
     */
    private int refresh = 0;

    private final static int GET_POST_FAIL = -1;//获取通知公告失败
    private final static int GET_POST_SUCCESS = 1;//获取通知公告成功

    @Override
    protected void unregisterEvent() {

    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On failure the list is hidden and the empty view shown; the swipe layout is also
                // disabled, so only the retry text can reload until a later success enables it
                // again.
                case GET_POST_FAIL:
                    mDialogUtils.dialogDismiss();
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    //刷新失败,取消刷新
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;

                case GET_POST_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    // Must run after mResult has been stored by the callback, because setAdapter
                    // parses that string.
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);

        ButterKnife.bind(this, view);

        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Filled by setAdapter and handed to each new adapter; item clicks look up entries here by
        // position.
        mDataBeans = new ArrayList<>();
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2),
                getResources().getColor(R.color.bgColor_dark)));
        // A one-column grid lays rows out like a vertical list and provides
        // findLastVisibleItemPosition for the end-of-list check.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);//创建格子布局
        mDispatchlistView.setLayoutManager(layoutManager);

        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 in mode 1, so the reply replaces the current
                // list.
                refresh = 1;
                page = 1;
                isLoading = true;//代表当前正在加载数据，而不是多次重复加载
                getPost(1);
            }
        });

        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //当页面停止滚动且最后一个可见条目是列表末尾时加载下一页
                if (mPostListAdapter != null &&
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (lastVisibleItemPosition + 1) == mPostListAdapter.getItemCount()) {
                    // Fewer than 10 items means the first page (pageSize 10) was not full, so no
                    // further page is requested.
                    if (mDataBeans.size() >= 10) {
                        Log.d("test", "loading executed");

                        // No next page is requested while a pull-to-refresh is still running.
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        if (isRefreshing) {
                            mPostListAdapter.notifyItemRemoved(mPostListAdapter.getItemCount());
                        } else {
                            // Without this flag, each idle scroll at the end would send one more
                            // request and skip pages.
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                ++page;
                                // 此处进行上拉加载数据操作
                                getPost(page);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的itemposition
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        return view;
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads data; the list stays hidden until the first success shows
        // it.
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 1;
            page = 1;
            getPost(1);
        }
    }

    /**
     * 网络请求
     * @param url  部分url
     * @param requestBody 请求参数
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody requestBody) {
        // Clears any earlier empty or offline view before the new request starts.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://api.example:3589/system/", url, requestBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only replies to the notice URL are handled; others are dropped and send no
                // message.
                if (url.contains("user/getInform.do?")) {
                    mResult = result;
                    mHandler.sendEmptyMessage(GET_POST_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed first page shows the empty view; a failed later page keeps the loaded
                // list and only rolls the page back.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_POST_FAIL);
                } else {
                    // Skipped when the activity is gone, since the toast and view updates need a
                    // live activity.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                // For example, if page 3 fails the counter goes back to 2, so the
                                // next load-more asks for page 3 again.
                                page--;
                                isLoading = false;
                                mPostListAdapter.notifyItemRemoved(mPostListAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token all activities are removed and tokenOut gets the error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody requestBody) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // The retry text reloads page 1 in mode 0, so setAdapter replaces the list.
        refresh = 0;
        page = 1;
        getPost(1);
    }

    /**
     * 获取通知公告
     * @param page
     */
    public void getPost(int page) {
        // When offline no request is sent: the wifi image is shown, the spinner stops and
        // isLoading is cleared so a later scroll can try again.
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // Uses the parameter rather than the page field; callers pass either 1 or the field.
            // Page size is fixed at 10.
            String getUrl = "user/getInform.do?userId=" + mLoginModel.getUid() + "&status=2&type=1&pageNum=" + page + "&pageSize=10";
            doHttpRequestThreeServices(getUrl, null);

        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mVpSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    /**
     * 通知公告列表
     */
    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);

        // With no stored reply the list keeps its contents, but the adapter and click handler are
        // still set up.
        if (mResult != null) {
            // Modes 0 and 1 clear the list before adding the new page; mode 3 adds the page after
            // the existing items.
            if (refresh == 1 || refresh == 0) {
                mDataBeans.clear();
                mNoticListModel = gson.fromJson(mResult, NoticListModel.class);
                mDataBeans.addAll(mNoticListModel.getBody().getResult().getData());

            } else if (refresh == 3) {
                mNoticListModel = gson.fromJson(mResult, NoticListModel.class);
                mDataBeans.addAll(mDataBeans.size(), mNoticListModel.getBody().getResult().getData());
            }
        }
        // The first call always creates and attaches an adapter, whatever the mode.
        if (mPostListAdapter == null) {
            mPostListAdapter = new PostListAdapter(getActivity(), mDataBeans);
            mDispatchlistView.setAdapter(mPostListAdapter);
        } else {
            // When the list is replaced a new adapter is attached. When a page is appended the
            // existing adapter is notified of the inserted range.
            if (refresh == 0 || refresh == 1) {
                mPostListAdapter = new PostListAdapter(getActivity(), mDataBeans);
                mDispatchlistView.setAdapter(mPostListAdapter);
            } else {
                // For example, with 10 items loaded and a page of 4 appended, the list holds 14
                // and rows 10 to 13 are reported as inserted.
                int added = mNoticListModel.getBody().getResult().getData().size();
                mPostListAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
            }
        }
        isLoading = false;
        mPostListAdapter.notifyItemRemoved(mPostListAdapter.getItemCount());
        // Set again on every call, so an adapter made for a replaced list also gets the click
        // handler.
        mPostListAdapter.buttonSetOnclick(new PostListAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);//通知公告详情
                // The item's read flag is passed before it is changed to 0 below.
                intent.putExtra("informId", mDataBeans.get(position).getId());
                intent.putExtra("inform", mDataBeans.get(position).getInform());
                startActivity(intent);

                //设置是否已读
                mDataBeans.get(position).setInform("0");
                // Redraws the rows so the item now marked read shows that state.
                mPostListAdapter.notifyDataSetChanged();
            }
        });
    }

}

/*
 * Shows a paged, pull-to-refresh list of news items fetched over HTTP, ten per page. Every load
 * goes through getNews(page). Online, it sends an asynchronous request through
 * doHttpRequestThreeServices; offline, it shows the no-data panel with the wifi picture. The
 * request callback stores the raw JSON in mResult and signals the handler, which parses it and
 * either replaces the list (refresh 0 or 1) or appends to it (refresh 3). The swipe listener,
 * scroll listener, retry button and callbacks all share refresh, page and isLoading, so each entry
 * point sets them before calling getNews.
 */
package com.zalnetro.cf.fragment.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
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
import com.zalnetro.cf.activity.user.find.NewsActivity;
import com.zalnetro.cf.adapter.NewsAdapter;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.model.NewsModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class InformationFragment extends LazyLoadBaseFragment {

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

    /**
     * Backing list handed to NewsAdapter and created in onCreateView, so the handler and listeners
     * depend on that having run first.
     */
    private List<NewsModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Set while a request is in flight so the scroll listener does not start a second page load;
     * cleared by the success, failure and offline paths.
     */
    private boolean isLoading = false;
    /**
     * Last response body, written by the HTTP callback and read by the handler's success case.
     */
    private String mResult;
    /**
     * Updated on every scroll from the layout manager, then compared with the item count when
     * scrolling stops to detect that the last row is visible.
     */
    private int lastVisibleItemPosition;

    private static final int GET_NEWS_FAUIL = -1;
    private static final int GET_NEWS_SUCCESS = 1;

    /**
     * Page number sent to the server, starting at 1; raised before each load-more and stepped back
     * when that load fails.
     */
    private int page = 1;
    /**
     * Load mode: 0 for the first load, 1 for a user refresh, 3 for the next page; the success case
     * clears the list for 0 and 1 and appends for 3.
     */
    private int refresh = 0;
    private NewsModel mNewsModel;
    private NewsAdapter mNewsAdapter;

    /**
     * Both messages arrive here so that view changes happen on the handler's thread rather than
     * inside the HTTP callback.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api =  Build.VERSION_CODES.JELLY_BEAN_MR1)
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A failed first page shows the empty panel with the oval picture and disables
                // swipe refresh, which leaves the refresh button as the way to retry.
                case GET_NEWS_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
                case GET_NEWS_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);

                    // With refresh 0 or 1 the list is rebuilt from the new page; with refresh 3
                    // the new items go after the old ones, e.g. 10 shown plus a second page of 10
                    // gives 20.
                    if (mResult != null) {
                        if (refresh == 1||refresh==0) {
                            mDataBeans.clear();
                            mNewsModel = gson.fromJson(mResult, NewsModel.class);
                            mDataBeans.addAll(mNewsModel.getBody().getResult().getData());

                        } else if (refresh == 3) {
                            mNewsModel = gson.fromJson(mResult, NewsModel.class);
                            mDataBeans.addAll(mDataBeans.size(), mNewsModel.getBody().getResult().getData());
                        }
                    }

                    // The first success creates the adapter; later full reloads make a fresh
                    // adapter over the same list, while appends only notify the existing one.
                    if (mNewsAdapter == null) {
                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        mNewsAdapter = new NewsAdapter(getActivity(), mDataBeans);
                        mDispatchlistView.setAdapter(mNewsAdapter);
                    } else {

                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 1||refresh == 0) {
                            mNewsAdapter = new NewsAdapter(getActivity(), mDataBeans);
                            mDispatchlistView.setAdapter(mNewsAdapter);
                        } else{
                            mNewsAdapter.notifyDataSetChanged();
                        }
                    }
                    isLoading = false;
                    // The click callback is set again after each success because a full reload may
                    // have replaced the adapter; it reads the item by position from mDataBeans,
                    // which the adapter shares.
                    mNewsAdapter.buttonSetOnclick(new NewsAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View v, int i) {
                            Intent intent = new Intent(getActivity(), NewsActivity.class);
                            // Hands the tapped item's url to NewsActivity under the key newsUrl.
                            intent.putExtra("newsUrl",mDataBeans.get(i).getUrl());
                            startActivity(intent);
                        }
                    });
                    mNewsAdapter.notifyItemRemoved(mNewsAdapter.getItemCount());
                    mDialogUtils.dialogDismiss();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, view);

        // Creating the list here, before any load, keeps the handler's clear and addAll calls off
        // a null list.
        mDataBeans = new ArrayList<>();

        mDispatchlistView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));

        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));

        // A one-column grid lays out like a vertical list; it is final because the scroll listener
        // reads the last visible position from it.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);

        mDispatchlistView.setLayoutManager(layoutManager);


        // Pull-to-refresh always restarts from page 1 and replaces the whole list.
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refresh = 1;
                page = 1;
                isLoading = true;
                getNews(1);
            }
        });

        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (mNewsAdapter != null) {
                    //判断是否滚动到底部
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mNewsAdapter.getItemCount() && mDataBeans.size() >= 10) {
                        Log.d("test", "loading executed");

                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // A pull-to-refresh already in progress takes priority, so no next page is
                        // requested.
                        if (isRefreshing) {
                            mNewsAdapter.notifyItemRemoved(mNewsAdapter.getItemCount());
                            return;
                        }

                        // isLoading blocks a second page request while one is pending; page is
                        // raised before the call so the request asks for the next page.
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page++;
                            getNews(page);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });


        return view;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_information;
    }


    @Override
    protected void unregisterEvent() {

    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        if (firstResume) {
           /**
            * 设置为隐藏页面
            */
            mDispatchlistView.setVisibility(View.GONE);
            // refresh 0 makes the success case replace the list, and the success case is also
            // where the list is made visible again.
            refresh = 0;
            page = 1;
            getNews(1);
        }
    }


    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String result) {
                if (url.contains("consults/selectAll.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_NEWS_SUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failed first page shows the empty state. A failed later page is treated as the
                // end of the data: a toast, and the page number steps back.
                if (page == 1) {
                    handler.sendEmptyMessage(GET_NEWS_FAUIL);
                } else if(getActivity() != null && !getActivity().isDestroyed()){
                    onUiThreadToast("没有更多数据");
                    // Posted to the handler so that page, isLoading and the views change on the
                    // handler's thread, as they do in handleMessage.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // With page stepped back, the next scroll to the bottom asks for the
                            // same page again.
                            page--;
                            isLoading = false;
                            mDialogUtils.dialogDismiss();
                            mVpSwipeRefreshLayout.setRefreshing(false);
                            mNewsAdapter.notifyItemRemoved(mNewsAdapter.getItemCount());
                        }
                    });
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // removeALLActivity runs before tokenOut is given the activity and the error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The refresh button in the no-data panel reloads page 1 and replaces the list; unlike the
     * swipe path, it does not set isLoading.
     */
    @OnClick(R.id.refresh)
    public void onViewClicked() {
        refresh = 1;
        page = 1;
        getNews(1);
    }


    /**
     * 获取新闻消息
     *
     * @param page
     */
    private void getNews(int page) {
        // The parameter shadows the page field; callers pass either 1 or the field after it has
        // been raised. Online, the request asks for that page with a size of 10, matching the size
        // check in the scroll listener.
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            doHttpRequestThreeServices("consults/selectAll.do?" + "pageNum=" + page + "&pageSize=10&status=1", null);
        } else {
            // Offline, the loading state is reset so a later scroll or refresh can try again, and
            // the no-data panel shows the wifi picture.
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }


}

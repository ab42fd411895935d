/*
 * Shows a paged list of reviewed repair records from a remote service, six per request, with
 * pull-to-refresh and load-more on scroll. Every load goes through getDispatchOrderList, which
 * builds the query and calls doHttpRequestThreeServices. Its async callback stores the raw JSON in
 * mResult and posts a message to mHandler, whose success branch runs setAdapter. The shared fields
 * page, refresh and isLoading carry the load mode between these steps. refresh is 0 on first
 * resume, 1 when going back to page one, and 3 when appending the next page; setAdapter uses it to
 * decide between replacing and appending. EventBus events, the swipe gesture and the retry view
 * all restart at page one.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalnetro.cf.activity.packers.RepairOrderDetailReviewActivity;
import com.zalnetro.cf.activity.packers.SinRepairOrderDetailReviewActivity;
import com.zalnetro.cf.adapter.RepairedlistAdapter;
import com.zalnetro.cf.eventmodel.RefreshDispatchManModel;
import com.zalnetro.cf.eventmodel.ReviewRefreshModel;
import com.zalnetro.cf.model.ReviewRepairRecordModel;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviewedFragment extends LazyLoadBaseFragment {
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
    private RepairedlistAdapter mRepairedlistAdapter;
    private ReviewRepairRecordModel mReviewRepairRecordModel;
    private List<ReviewRepairRecordModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Guards load-more so that only one scroll-triggered request runs at a time. It is set before
     * a swipe or load-more request and cleared when a page is applied, a load fails, or the
     * network is down.
     */
    private boolean isLoading = false;
    /**
     * 1-based page number sent as pageNum. A load-more raises it before the request, and a failed
     * load-more lowers it again so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Load mode read by setAdapter and by the offline path: 0 first resume, 1 back to page one, 3
     * append.
     */
    private int refresh = 0;
    /**
     * Sent as reportType. It defaults to 1 and is replaced by the login model's report type and by
     * RefreshDispatchManModel events.
     */
    private int type=1;
    private String mResult,userId;
    private int lastVisibleItemPosition;
    private static final int GET_DISPATCHORDER_FAIL = -1;
    private static final int GET_DISPATCHORDER_SUCCESS = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reached on a page-one network error and from setAdapter when the list is empty.
                // It shows the placeholder and disables swiping, so the retry view is the way
                // back.
                case GET_DISPATCHORDER_FAIL:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                // Re-enables swiping, which the failure branch turned off, before setAdapter
                // parses mResult into the list.
                case GET_DISPATCHORDER_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_review, container, false);
        ButterKnife.bind(this, view);
        mDataBeans = new ArrayList<>();
        mVpSwipeRefreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.base_green_color));
        // The check avoids registering twice when the view is recreated; unregisterEvent undoes
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Expects a "dealerId" argument; it is sent as userId on every request.
        userId = (String) getArguments().get("dealerId");
        if(mLoginModel.getReportType()!=null){
            type=mLoginModel.getReportType();
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        // A swipe resets to page one with refresh 1, so setAdapter replaces the list instead of
        // appending to it.
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                page = 1;
                isLoading = true;
                getDispatchOrderList( page,type);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * Callback method to be invoked when the RecyclerView has been scrolled. This will be
             * called after the scroll has completed.
             * <p>
             * This callback will also be called if visible item range changes after a layout
             * calculation. In that case, dx and dy will be 0.
             *
             * @param recyclerView The RecyclerView which scrolled.
             * @param dx           The amount of horizontal scroll.
             * @param dy           The amount of vertical scroll.
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so that the idle-state check below can tell whether the
                // last item is on screen.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }

            /**
             * Callback method to be invoked when RecyclerView's scroll state changes.
             *
             * @param recyclerView The RecyclerView whose scroll state has changed.
             * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
             *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mRepairedlistAdapter != null) {
                    // Load-more fires only when scrolling stops with the last adapter item
                    // visible. For example, with 6 items and last visible position 5, 5 + 1 == 6
                    // triggers it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mRepairedlistAdapter.getItemCount()) {
                        //此处判断让其从第6项开始刷新
                        if (mDataBeans.size() >= 6) {
                            Log.d("test", "loading executed");
                            // 显示加载，再这里可以加载更多
                            boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                            // No append request is made while a swipe reload of page one is in
                            // progress.
                            if (isRefreshing) {
                                mRepairedlistAdapter.notifyItemRemoved(
                                        mRepairedlistAdapter.getItemCount());
                            } else {
                                if (!isLoading) {
                                    // refresh 3 tells setAdapter to append. page is advanced
                                    // first, so after page 2 the request sends pageNum=3.
                                    isLoading = true;
                                    refresh = 3;
                                    page = page + 1;
                                    getDispatchOrderList(page, type);
                                }
                            }
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads the first page with the report type carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshDispatchManModel event) {
        refresh = 1;
        page = 1;
        // The event's type replaces the stored one, so later swipes and load-mores use it as well.
        type=event.getType();
        getDispatchOrderList(page,type);
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads. setAdapter treats refresh 0 like 1.
        if (firstResume) {
            refresh = 0;
            page = 1;
            getDispatchOrderList(page,type);
        }
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestThreeServices(String suburl, FormBody client) {
        // Captured so the callback can tell which request finished.
        final String url = suburl;
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.service-host.example:3589/app_system/", url, client, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only list-query responses are stored; any other URL's result is ignored.
                if (url.contains("repair/queryDealerExamine.do?")) {
                    mResult = result;
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_SUCCESS);
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onError(String errStr) {
                // A failure on page one shows the empty state. On a later page it is treated as
                // the end of the list: a toast is shown and the page is rolled back.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
                } else if (getActivity() != null && !getActivity().isDestroyed()) {
                    onUiThreadToast("没有更多数据");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Rolling back lets the next scroll-to-end request the same page
                            // again.
                            page = page - 1;
                            isLoading = false;
                            mDialogUtils.dialogDismiss();
                            mVpSwipeRefreshLayout.setRefreshing(false);
                            mRepairedlistAdapter.notifyItemRemoved(mRepairedlistAdapter.getItemCount());
                        }
                    });
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, all activities are closed and the token error is handed to
                // RegularExpressionUtils.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    /**
     * Reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(ReviewRefreshModel event) {
        refresh = 1;
        page = 1;
        getDispatchOrderList( page,type);
    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        refresh = 1;
        page = 1;
        getDispatchOrderList( page,type);
    }

    private void getDispatchOrderList(int page,int type) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // The page and type parameters shadow the fields. The query always sends type=1, puts
            // the parameter in reportType, and fixes pageSize at 6.
            doHttpRequestThreeServices(
                    "repair/queryDealerExamine.do?" +
                            "userId="+userId+"&type=1"+"&reportType="+type+"&examineUserId=" + mLoginModel.getUid() + "&pageNum="+page+"&pageSize=6", null);
        } else {
            // Offline, no request is sent. A pending load-more undoes its page increment through
            // this.page, since the parameter hides the field, and the wifi image marks the
            // placeholder.
            if (refresh == 3) {
                this.page = this.page - 1;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }


    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mResult != null) {
            // Modes 0 and 1 replace the list with the parsed page and mode 3 appends it. Any other
            // mode parses nothing and reuses the current list.
            if (refresh == 1||refresh==0) { //刷新
                mDataBeans.clear();
                mReviewRepairRecordModel = gson.fromJson(mResult, ReviewRepairRecordModel.class);
                mDataBeans.addAll(mReviewRepairRecordModel.getBody().getResult().getData());
            } else if (refresh == 3) {//上拉加载
                mReviewRepairRecordModel = gson.fromJson(mResult, ReviewRepairRecordModel.class);
                mDataBeans.addAll(mDataBeans.size(), mReviewRepairRecordModel.getBody().getResult().getData());
            }
        }
        // An empty result after parsing goes to the failure branch instead of showing an empty
        // list.
        if (mDataBeans.size() == 0) {
            mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
        } else {
            if (mRepairedlistAdapter == null) {
                mRepairedlistAdapter = new RepairedlistAdapter(getActivity(), mDataBeans);
                mDispatchlistView.setAdapter(mRepairedlistAdapter);
            } else {
                // A reset installs a fresh adapter over the replaced list, while an append keeps
                // the adapter and only notifies it.
                if (refresh == 0 || refresh == 1) {
                    mRepairedlistAdapter = new RepairedlistAdapter(getActivity(), mDataBeans);
                    mDispatchlistView.setAdapter(mRepairedlistAdapter);
                } else {
                    mRepairedlistAdapter.notifyDataSetChanged();
                }
            }
            isLoading = false;
            mRepairedlistAdapter.notifyItemRemoved(mRepairedlistAdapter.getItemCount());
            // The click listener is set again each time, because the adapter may have just been
            // recreated.
            mRepairedlistAdapter.buttonSetOnclick(new RepairedlistAdapter.ButtonInterface() {
                @Override
                public void onItemclick(View view, int position) {
                    Intent intentDispatchList;
                    // type 2 opens the single repair detail, everything else the regular one
                    if(mDataBeans.get(position).getType()!=null&&(mDataBeans.get(position).getType())==2){
                        intentDispatchList = new Intent(getActivity(), SinRepairOrderDetailReviewActivity.class);
                        // Both detail screens receive the record's repairId and the marker
                        // "reviewed" as the "page" extra.
                        intentDispatchList.putExtra("repairId", mDataBeans.get(position).getRepairId());
                        intentDispatchList.putExtra("page", "reviewed");
                        startActivity(intentDispatchList);
                    }else{
                            intentDispatchList = new Intent(getActivity(), RepairOrderDetailReviewActivity.class);
                            intentDispatchList.putExtra("repairId", mDataBeans.get(position).getRepairId());
                            intentDispatchList.putExtra("page", "reviewed");
                            startActivity(intentDispatchList);
                    }
                }
            });
        }
    }
}

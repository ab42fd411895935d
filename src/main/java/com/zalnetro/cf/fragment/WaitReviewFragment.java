/*
 * Shows a paged list of repair records awaiting review for one dealer, loaded six at a time from a
 * server query, with pull-to-refresh, load-more on reaching the end, and a retry view. Every load
 * goes through getDispatchOrderList, which either sends the request or shows the offline state.
 * The response text is stored in mResult, and a message to mHandler drives the view update, where
 * setAdapter parses it. The shared fields refresh (0 first load or retry, 1 refresh, 3 load more),
 * page and isLoading tell setAdapter whether to replace or append, and keep load-more requests
 * from overlapping. Event bus messages either reload the list or remove one entry.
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

public class WaitReviewFragment extends LazyLoadBaseFragment {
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
    public WaitReviewFragment() {
        // Required empty public constructor
    }

    //维修列表获取成功 1   失败 -1
    private static final int GET_DISPATCHORDER_SUCCESS = 1;
    private static final int GET_DISPATCHORDER_FAIL = -1;

    /**
     * userId is the "dealerId" argument sent with every query; mResult holds the latest raw
     * response body until setAdapter parses it.
     */
    private String userId, mResult;
    /**
     * True while a page request started by refresh or load-more is outstanding, so scroll events
     * do not start a second page request.
     */
    private boolean isLoading = false;
    /**
     * The 1-based page last requested; load-more increments it before sending and rolls it back
     * when that request fails or cannot be sent.
     */
    private int page = 1;
    /**
     * Updated on every scroll so the idle-state check can tell whether the last item is on screen.
     */
    private int lastVisibleItemPosition;
    private RepairedlistAdapter mRepairedlistAdapter;
    /**
     * Load mode read by setAdapter and the offline path: 0 and 1 replace the list, 3 appends to
     * it.
     */
    private int refresh = 0;
    /**
     * The same list instance is handed to the adapter, so in-place changes appear after a notify
     * call.
     */
    private List<ReviewRepairRecordModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private ReviewRepairRecordModel mReviewRepairRecordModel;
    /**
     * Sent as reportType; starts at 1 and is overridden by the login model's value when present
     * and by each RefreshDispatchManModel event.
     */
    private int type = 1;


    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wait_review, container, false);
        ButterKnife.bind(this, view);

        // The list must exist before any request or event, since setAdapter and the event handlers
        // read it.
        mDataBeans = new ArrayList<>();

        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));

        // The check avoids EventBus throwing on a second registration of the same subscriber when
        // the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The fragment needs arguments holding a String under "dealerId"; any other type makes
        // this cast fail.
        userId = (String) getArguments().get("dealerId");

        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
        }

        // A one-column grid lays items out as a plain vertical list.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);

        //下拉刷新监听
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Refresh reloads page 1 and replaces the list; isLoading is set so reaching the
                // end during the refresh does not also request the next page.
                refresh = 1;
                page = 1;
                isLoading = true;
                getDispatchOrderList(1, type);
            }
        });

        //上拉加载监听
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滑动状态改变会调用
            //newState   0：静止   1:滚动   2：惯性
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                // Load-more runs only when scrolling stops with the last item visible and at least
                // one full page of six items loaded; with four items, for example, nothing is
                // requested.
                if (mRepairedlistAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition + 1 == mRepairedlistAdapter.getItemCount() && mDataBeans.size() >= 6) {
                    Log.d("test", "loading executed");


                    // While a pull-to-refresh is running, no next page is requested.
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                    if (isRefreshing) {
                        mRepairedlistAdapter.notifyItemRemoved(mRepairedlistAdapter.getItemCount());
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            // For example, from page 1 to 2, which asks the server for items 7 to
                            // 12.
                            page++;

                            getDispatchOrderList(page, type);
                        }
                    }

                }
            }

            //滑动时调用此方法
            //dx：x轴滑动偏移量   dy：y轴滑动偏移量
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        return view;
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshDispatchManModel event) {
        // Reloads page 1 with the event's report type and replaces the list.
        refresh = 1;
        page = 1;
        type = event.getType();
        getDispatchOrderList(1, type);

    }

    /**
     * 网络请求第一次进入发送消息
     *
     * @param firstResume
     */
    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads; later resumes keep the current list.
        if (firstResume) {
            refresh = 0;
            page = 1;
            getDispatchOrderList(1, type);
        }
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * 查询审核记录接口
     *
     * @param url  路径
     * @param body 入参
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {

        // Hidden before each request; the failure path shows it again.
        mNoData.setVisibility(View.GONE);

        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/agri_system/", url, body, new OkHttpUtils.CallBack() {

            //成功更新
            @Override
            public void onFinish(String result) {

                // Only responses to the review query are kept.
                if (url.contains("repair/queryDealerExamine.do?")) {
                    mResult = result;


                    // The view update happens in mHandler's handleMessage rather than in this
                    // callback.
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_SUCCESS);
                }
            }

            //失败更新
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failed first page shows the no-data view; a failed later page keeps the loaded
                // items and rolls the page back, so a failed page 3 leaves page at 2 and the next
                // scroll asks for 3 again.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);

                } else {
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        // The runnable runs on mHandler's thread, so page, isLoading and the views
                        // are changed there.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mRepairedlistAdapter.notifyItemRemoved(mRepairedlistAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {

                // All activities are closed before the token-out handling runs.
                removeALLActivity();

                RegularExpressionUtils.tokenOut(getActivity(), tokenError);

            }

        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                //维修列表获取成功
                case GET_DISPATCHORDER_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);

                    // Swipe is enabled again because the failure path disables it.
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    setAdapter();
                    mDialogUtils.dialogDismiss();// 关闭dialog
                    break;

                //维修列表获取失败
                case GET_DISPATCHORDER_FAIL:

                    mDialogUtils.dialogDismiss();// 关闭dialog
                    // Clearing the flag lets a later refresh or scroll start a new request.
                    isLoading = false;

                    mDispatchlistView.setVisibility(View.GONE);

                    mNoData.setVisibility(View.VISIBLE);

                    mStatpic.setBackgroundResource(R.drawable.oval);

                    mVpSwipeRefreshLayout.setRefreshing(false);

                    // While the no-data view shows, swipe is off and the retry view is the way to
                    // reload.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;

            }
        }

    };


    @OnClick(R.id.refresh)
    public void onViewClicked() {

        // Retry reloads page 1 as a first load, replacing the list.
        refresh = 0;
        page = 1;
        getDispatchOrderList(1, type);


    }

    /**
     * 网络获取待审核维修记录
     *
     * @param page
     * @param type
     */
    private void getDispatchOrderList(int page, int type) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {//有网络链接

            // pageSize is fixed at 6, matching the six-item threshold for load-more; type is
            // always sent as 0, and the method's type goes out as reportType.
            doHttpRequestThreeServices("repair/queryDealerExamine.do?userId=" + userId + "&type=" + 0 + "&reportType=" + type + "&examineUserId=" + mLoginModel.getUid() + "&pageNum=" + page + "&pageSize=" + 6, null);

        } else {//无网络链接
            // Only load-more has already incremented the page, so only it is rolled back;
            // this.page is needed because the parameter hides the field.
            if (refresh == 3) {
                this.page--;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);

            mNoData.setVisibility(View.VISIBLE);

            mStatpic.setBackgroundResource(R.drawable.wifi);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(ReviewRefreshModel event) {
        // The event's position must be a valid index into the current list, or remove throws
        // IndexOutOfBoundsException.
        mDataBeans.remove(event.getPostion());
        if (mDataBeans.size() == 0) {
            // Removing the last entry switches to the no-data view through the failure path.
            mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
        } else {
            if (mRepairedlistAdapter != null) {
                mRepairedlistAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 列表适配器
     */
    private void setAdapter() {

        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);

        // With no stored response, the list is left as it is.
        if (mResult != null) {
            // Modes 0 and 1 replace the list with the parsed page; mode 3 appends, so a second
            // page of 6 after the first gives 12 entries.
            if (refresh == 1 || refresh == 0) {
                mDataBeans.clear();
                mReviewRepairRecordModel = gson.fromJson(mResult, ReviewRepairRecordModel.class);
                mDataBeans.addAll(mReviewRepairRecordModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mReviewRepairRecordModel = gson.fromJson(mResult, ReviewRepairRecordModel.class);
                mDataBeans.addAll(mDataBeans.size(), mReviewRepairRecordModel.getBody().getResult().getData());
            }

        }

        // An empty result shows the no-data view, which also clears isLoading.
        if (mDataBeans.size() == 0) {
            mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
        } else {

            if (mRepairedlistAdapter == null) {

                mRepairedlistAdapter = new RepairedlistAdapter(getActivity(), mDataBeans);
                mDispatchlistView.setAdapter(mRepairedlistAdapter);
            } else {
                // Replacing loads get a new adapter over the same list; appending loads only
                // notify the existing one.
                if (refresh == 0 || refresh == 1) {
                    mRepairedlistAdapter = new RepairedlistAdapter(getActivity(), mDataBeans);
                    mDispatchlistView.setAdapter(mRepairedlistAdapter);
                } else {
                    mRepairedlistAdapter.notifyDataSetChanged();
                }
            }

            // Clearing the flag lets the next scroll to the end request another page.
            isLoading = false;
            mRepairedlistAdapter.notifyItemRemoved(mRepairedlistAdapter.getItemCount());
            // The click listener is set again after every successful load.
            mRepairedlistAdapter.buttonSetOnclick(new RepairedlistAdapter.ButtonInterface() {
                @Override
                public void onItemclick(View view, int position) {
                    Intent intentDispatchList = null;

                    // Item type 2 opens the Sin review screen; a null or any other type opens the
                    // other one. Both receive the repairId, the position and "waitreview".
                    if (mDataBeans.get(position).getType() != null && mDataBeans.get(position).getType() == 2) {
                        intentDispatchList = new Intent(getActivity(), SinRepairOrderDetailReviewActivity.class);

                        intentDispatchList.putExtra("repairId", mDataBeans.get(position).getRepairId());
                        intentDispatchList.putExtra("postion", position);
                        intentDispatchList.putExtra("page", "waitreview");
                        startActivity(intentDispatchList);

                    } else {
                        intentDispatchList = new Intent(getActivity(), RepairOrderDetailReviewActivity.class);

                        intentDispatchList.putExtra("repairId", mDataBeans.get(position).getRepairId());
                        intentDispatchList.putExtra("postion", position);
                        intentDispatchList.putExtra("page", "waitreview");
                        startActivity(intentDispatchList);


                    }


                }
            });

        }
    }

}

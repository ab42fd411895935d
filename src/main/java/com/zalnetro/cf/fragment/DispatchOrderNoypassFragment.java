/*
 * Tab fragment that lists repair dispatch orders ten per page from a remote query, with
 * pull-to-refresh, scroll-to-end paging and a filter by factory number. Every load goes through
 * getDispatchOrderList, which builds the query URL and calls doHttpRequestThreeServices. The
 * network callback stores the raw JSON in mResult and signals mHandler, whose success branch calls
 * setAdapter to parse it and replace or extend the list. The fields page, refresh, type,
 * mFactoryNum and isLoading carry state between these steps, and refresh must be set before each
 * load. EventBus events trigger reloads, so registration in onCreateView is paired with
 * unregisterEvent.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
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
import com.zalnetro.cf.activity.packers.DispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.DispatchSinOrderDetailActivity;
import com.zalnetro.cf.adapter.WaitinglistAdapter;
import com.zalnetro.cf.eventmodel.RefreshPackersPatchModel;
import com.zalnetro.cf.eventmodel.UpdataThreepackerModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
import com.zalnetro.cf.model.DispatchOrderModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class DispatchOrderNoypassFragment extends LazyLoadBaseFragment {
    @BindView(R.id.dispatchlist_view)
    RecyclerView mDispatchlistView;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    /**
     * What codes for mHandler: success after the query returned a body, failure when a first-page
     * request errored.
     */
    private static final int GET_DISPATCHORDER_SUCCESS = 0x01;
    private static final int GET_DISPATCHORDER_FAIL = 0x02;
    /**
     * True while a refresh or next-page request is in flight; the scroll listener will not start
     * another page while it is set.
     */
    private boolean isLoading = false;//是否正在加载
    private DispatchOrderModel mDispatchOrderModel;
    private List<DispatchOrderModel.BodyBean.ResultBean.DataBean> mResultListBeanList;
    private WaitinglistAdapter mWaitinglistAdapter;
    private String mResult;
    private int lastVisibleItemPosition;
    /**
     * 1-based number of the last requested page; incremented before a next-page request and
     * decremented again when that request fails or the network is down.
     */
    private int page = 1;
    /**
     * Load mode read by setAdapter: 0 is a reset load (first show, retry, search) and 1 a pull or
     * event-driven refresh, both replacing the list; 3 is a next-page load that appends.
     */
    private int refresh = 0;
    /**
     * reportType sent with every query; starts at 1, then is taken from the login model or from
     * search events.
     */
    private int type = 1;
    /**
     * Factory number filter of the last first-page load, reused for later pages; empty means no
     * filter.
     */
    private String mFactoryNum = "";
    private static final String TITLE_TAG = "tabTitle";

    /**
     * 实例化
     *
     * @param rightTitle 传过来的页面标题参数
     * @return
     */
    public static DispatchOrderNoypassFragment newInstance(String rightTitle) {
        //Bundle携带数据传到fragment中
        Bundle args = new Bundle();
        DispatchOrderNoypassFragment fragment = new DispatchOrderNoypassFragment();
        args.putString(TITLE_TAG, rightTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void unregisterEvent() {
        // Guarded so it can run even when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onFragmentResume(boolean first) {
        // Only when first is true: hide the list and load page 1 unfiltered as a reset load; later
        // resumes keep the current list.
        if (first) {//懒加载
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getDispatchOrderList(1, "", type);

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list, container, false);
        ButterKnife.bind(this, view);
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Registration is checked because onCreateView runs again each time the view is rebuilt
        // while the fragment instance lives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // reportType from login overrides the default 1 only when present.
        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
        }
        mResultListBeanList = new ArrayList<>();
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A single-column grid, so it behaves like a vertical list while still reporting the last
        // visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                page = 1;
                // isLoading blocks scroll paging until setAdapter or a failure clears it.
                isLoading = true;
                getDispatchOrderList(1, "", type);
            }
        });

        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (mWaitinglistAdapter != null) {
                    // The next page loads only when scrolling stops with the last item visible and
                    // at least one full page of 10 is loaded. For example, with 10 items and last
                    // visible index 9, 9 + 1 == 10, so page 2 is requested with the stored filter.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition + 1 == mWaitinglistAdapter.getItemCount()
                            && mResultListBeanList.size() >= 10) {
                        Log.d("test", "loading executed");
                        //在加载中
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // While a pull refresh is running no page is requested, since that refresh
                        // will replace the list.
                        if (isRefreshing) {
                            mWaitinglistAdapter.notifyItemRemoved(mWaitinglistAdapter.getItemCount());
                        } else if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page++;
                            getDispatchOrderList(page, mFactoryNum, type);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on every scroll so the idle check above compares against the latest
                // position.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        return view;
    }


    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The empty view is hidden up front; the failure branch shows it again.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(),
                "http://service.example:3589/api_system/",
                url,
                formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Only responses to the dispatch query are handled; others are dropped.
                        // The result is handed to mHandler because this callback may run off the
                        // main thread.
                        if (url.contains("dispatch/queryDispatchOfRepairMan.do?")) {
                            mResult = result;
                            mHandler.sendEmptyMessage(GET_DISPATCHORDER_SUCCESS);
                        }

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(String errStr) {
                        // A failed first page shows the empty state. A failed later page keeps the
                        // list, shows a no-more-data toast and rolls page back, so the same page
                        // is asked for next time; e.g. a failed request for page 3 returns page to
                        // 2.
                        if (page == 1) {
                            mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
                        } else {
                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        page--;
                                        isLoading = false;
                                        mDialogUtils.dialogDismiss();
                                        mVpSwipeRefreshLayout.setRefreshing(false);
                                        mWaitinglistAdapter.notifyItemRemoved(mWaitinglistAdapter.getItemCount());
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On an expired token the app's activity collection is cleared before
                        // handing off to tokenOut.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(getActivity(), tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_DISPATCHORDER_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    // setAdapter parses mResult and uses refresh to replace or append.
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_DISPATCHORDER_FAIL:

                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // Pull-to-refresh stays disabled while the empty state is shown, until a later
                    // successful load enables it again.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(UpdataThreepackerModel orderMainThreadModel) {
        // Event-driven reload of page 1 without a filter, counted as a pull refresh (refresh 1).
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshPackersPatchModel eventBusModel) {
        // With a factory number, type is always updated but the list reloads only when the event's
        // page is 2; without one, the filter is cleared and page 1 reloads with the event's type.
        if (!TextUtils.isEmpty(eventBusModel.getFactoryNum())) {
            type = eventBusModel.getType();
            if (eventBusModel.getPage() == 2) {
                refresh = 0;
                page = 1;
                getDispatchOrderList(1, eventBusModel.getFactoryNum(), type);
            }
        } else {
            refresh = 0;
            page = 1;
            type = eventBusModel.getType();
            getDispatchOrderList(1, eventBusModel.getFactoryNum(), type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(UpdateStatModel notRdmMainThreadModel) {
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }


    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // Retry from the empty view: a reset load of page 1 without a filter.
        refresh = 0;
        page = 1;
        getDispatchOrderList(1, "", type);
    }


    /***
     * 获取维修派单列表（三方模块）
     */
    private void getDispatchOrderList(int page, String factoryNum, int type) {
        // Only a first-page load sets the filter, so next pages reuse it; factoryNum must not be
        // null, since equals is called on it.
        if (page == 1) mFactoryNum = factoryNum;
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // An empty filter leaves factoryNum out of the query; otherwise it is URL-encoded with
            // Uri.encode. Both forms ask for type 3 and pageSize 10.
            if (factoryNum.equals("")) {
                this.doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?" + "token=" + mLoginModel.getToken() +
                        "&type=" + 3 + "&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
            } else {
                this.doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?" + "token=" + mLoginModel.getToken() +
                        "&factoryNum=" + Uri.encode(factoryNum) + "&type=" + 3 + "&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
            }
        } else {
            // Offline, a next-page attempt undoes the page++ done by the scroll listener; the
            // parameter shadows the field, hence this.page.
            if (refresh == 3) {
                this.page--;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);

        }
    }

    /***
     * 设置适配器数据
     */
    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A null mResult skips parsing and shows the current list.
        if (mResult != null) {
            if (refresh == 1 || refresh == 0) {
                mResultListBeanList.clear();
                mDispatchOrderModel = gson.fromJson(mResult, DispatchOrderModel.class);
                mResultListBeanList.addAll(mDispatchOrderModel.getBody().getResult().getData());

            } else if (refresh == 3) {
                mDispatchOrderModel = gson.fromJson(mResult, DispatchOrderModel.class);
                // Appends at the end; e.g. 10 loaded items plus a page of 10 gives indices 10 to
                // 19 for the new rows.
                mResultListBeanList.addAll(mResultListBeanList.size(), mDispatchOrderModel.getBody().getResult().getData());
            }
        }

        if (mWaitinglistAdapter == null) {
            mWaitinglistAdapter = new WaitinglistAdapter(getActivity(), mResultListBeanList);
            mDispatchlistView.setAdapter(mWaitinglistAdapter);
        } else if (refresh == 0 || refresh == 1) {
            mWaitinglistAdapter = new WaitinglistAdapter(getActivity(), mResultListBeanList);
            mDispatchlistView.setAdapter(mWaitinglistAdapter);
        } else {
            mWaitinglistAdapter.notifyDataSetChanged();
        }
        // Clears the paging guard once the list reflects the response.
        isLoading = false;
        mWaitinglistAdapter.notifyItemRemoved(mWaitinglistAdapter.getItemCount());
        // The click listener is reattached after every load; its i is used as an index into
        // mResultListBeanList.
        mWaitinglistAdapter.buttonSetOnclick(new WaitinglistAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int i) {
                // Item type 2 opens the single-order detail screen; any other or null type opens
                // the general detail screen. All pass the dispatch id, the status and type 3.
                if (mResultListBeanList.get(i).getType() != null) {
                    if (mResultListBeanList.get(i).getType() == 2) {
                        Intent intentDispatchList = new Intent(getActivity(), DispatchSinOrderDetailActivity.class);
                        intentDispatchList.putExtra("dispatchId", mResultListBeanList.get(i).getDisId());
                        intentDispatchList.putExtra("status", mResultListBeanList.get(i).getStatus());
                        intentDispatchList.putExtra("type", 3);
                        startActivity(intentDispatchList);
                    } else {
                        Intent intentDispatchList = new Intent(getActivity(), DispatchOrderDetailActivity.class);
                        intentDispatchList.putExtra("dispatchId", mResultListBeanList.get(i).getDisId());
                        intentDispatchList.putExtra("status", mResultListBeanList.get(i).getStatus());
                        intentDispatchList.putExtra("type", 3);
                        startActivity(intentDispatchList);
                    }
                } else {
                    Intent intentDispatchList = new Intent(getActivity(), DispatchOrderDetailActivity.class);
                    intentDispatchList.putExtra("dispatchId", mResultListBeanList.get(i).getDisId());
                    intentDispatchList.putExtra("status", mResultListBeanList.get(i).getStatus());
                    intentDispatchList.putExtra("type", 3);
                    startActivity(intentDispatchList);
                }
            }

            @Override
            public void onPackersHeadclick(int i) {

            }
        });
    }


}

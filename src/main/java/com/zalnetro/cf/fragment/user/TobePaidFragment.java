/*
 * Shows a paged list of the logged-in user's orders, queried with payStatus=-1 and status=1, ten
 * per page, with pull-to-refresh, load-more at the bottom of the list, a retry button and
 * refreshes pushed over EventBus. Every trigger sets the shared refresh mode and page, then calls
 * getOrderList, which sends the request through doHttpRequestThreeServices. The async callback
 * stores the raw JSON in mResult and posts GET_SUCCESS to the handler. The handler parses the JSON
 * with gson, replaces or appends to mDataBeans according to refresh, and rebuilds or notifies the
 * adapter. The isLoading flag keeps a load-more from starting while another request is in flight.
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
import com.zalnetro.cf.activity.user.superised.GoodsOrderDetailActivity;
import com.zalnetro.cf.adapter.MyOrderListAdapter;
import com.zalnetro.cf.eventmodel.RefeshOrderModel;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.model.OrderListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待付款
 */

public class TobePaidFragment extends LazyLoadBaseFragment {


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
     * Message codes posted from the network callback to the handler, which reads them in its
     * switch.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_FAUIL = -1;
    /**
     * Backing list handed to MyOrderListAdapter; the handler clears it for modes 0 and 1 and
     * appends to it for mode 3, and click handlers index into it by row position.
     */
    private List<OrderListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private MyOrderListAdapter mMyOrderListAdapter;
    private int lastVisibleItemPosition;//当前最后一个item的索引
    private boolean isLoading = false;//是否在加载中
    private int page = 1;
    /**
     * The handler reads this to choose between replacing the list (0 or 1) and appending a page
     * (3), so each trigger must set it before calling getOrderList.
     */
    private int refresh = 0;//刷新状态 0 首次加载 1 刷新 3 加载更多
    /**
     * Raw response body set by onFinish and parsed later in the handler.
     */
    private String mResult;
    private OrderListModel mOrderListModel;

    @Override
    protected int getLayoutRes() {
        // onCreateView below inflates fragment_tobe_paid itself.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tobe_paid, container, false);
        ButterKnife.bind(this, v);
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // The guard keeps a recreated view from registering the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mDataBeans = new ArrayList<>();
        // A span count of 1 lays the orders out as a single column; the scroll listener reads the
        // last visible position from this manager.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(mLayoutManager);
        //添加分割线
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y20), getActivity().getResources().getColor(R.color.home_bgColor_dark)));
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 makes the handler clear and replace the list, and isLoading blocks a
                // load-more from racing this refresh.
                refresh = 1;
                page = 1;
                isLoading = true;
                getOrderList(1);
            }
        });
        //设置RecyclerView 的滑动监听
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前状态为停止滑动状态SCROLL_STATE_IDLE时
                if (mMyOrderListAdapter == null) {
                    return;
                }
                // Fires only when scrolling stops with the final item visible, e.g. 10 items with
                // lastVisibleItemPosition 9 gives 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition + 1) == mMyOrderListAdapter.getItemCount()) {
                    // With fewer than 10 items the first page was not full, so there is nothing
                    // more to request.
                    if (mDataBeans.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // A pull-to-refresh already in progress takes priority, so no load-more
                        // starts.
                        if (isRefreshing) {
                            mMyOrderListAdapter.notifyItemRemoved(mMyOrderListAdapter.getItemCount());
                            return;
                        }
                        if (!isLoading) {

//                    开始加载更多
                            isLoading = true;
                            refresh = 3;
                            // The page is advanced before the request; onError winds it back if
                            // the next page fails.
                            page++;
                            getOrderList(page);

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // 获得最后一个可见view的位置

            }
        });
        return v;
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // Loads only on the first time the fragment becomes visible; the list stays hidden until a
        // successful response shows it.
        if (first) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getOrderList(1);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // Modes 0 and 1 replace the list with the new page; mode 3 appends the page
                    // after the rows already shown. A null mResult skips parsing and leaves the
                    // list as it was.
                    if (mResult != null) if (refresh == 1 || refresh == 0) {
                        mDataBeans.clear();
                        mOrderListModel = gson.fromJson(mResult, OrderListModel.class);
                        mDataBeans.addAll(mOrderListModel.getBody().getResult().getData());
                    } else if (refresh == 3) {
                        mOrderListModel = gson.fromJson(mResult, OrderListModel.class);
                        mDataBeans.addAll(mDataBeans.size(), mOrderListModel.getBody().getResult().getData());
                    }
                    // The first result creates the adapter; modes 0 and 1 attach a fresh adapter
                    // over the same list, while mode 3 only notifies so the list keeps its scroll
                    // position.
                    if (mMyOrderListAdapter == null) {
                        mMyOrderListAdapter = new MyOrderListAdapter(getActivity(), mDataBeans);
                        mDispatchlistView.setAdapter(mMyOrderListAdapter);
                    } else if (refresh == 0 || refresh == 1) {
                        mMyOrderListAdapter = new MyOrderListAdapter(getActivity(), mDataBeans);
                        mDispatchlistView.setAdapter(mMyOrderListAdapter);
                    } else {
                        mMyOrderListAdapter.notifyDataSetChanged();
                    }
                    isLoading = false;
                    mMyOrderListAdapter.notifyItemRemoved(mMyOrderListAdapter.getItemCount());
                    // Set again on every success because the adapter may be a new instance. Both
                    // the row tap and the child tap open the order detail screen with that row's
                    // order id; the child index is not used.
                    mMyOrderListAdapter.buttonSetOnclick(new MyOrderListAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int postion) {
                            Intent mIntent = new Intent(getActivity(), GoodsOrderDetailActivity.class);
                            mIntent.putExtra("orderId", String.valueOf(mDataBeans.get(postion).getOrderId()));
                            startActivity(mIntent);
                        }

                        @Override
                        public void onChildItemclick(int postion, int childPosition) {
                            Intent mIntent = new Intent(getActivity(), GoodsOrderDetailActivity.class);
                            mIntent.putExtra("orderId", String.valueOf(mDataBeans.get(postion).getOrderId()));
                            startActivity(mIntent);
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
                // Only sent for page 1, so failure here means nothing can be shown: the empty
                // state appears and pull-to-refresh is disabled.
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
            }
        }
    };


    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.farm-service.example:3589/farm_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the order query response is forwarded to the handler; results for other
                // URLs are dropped.
                if (url.contains("order/queryOrders.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_SUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failed first page shows the empty state; a failed later page is treated as the
                // end of the data, which shows a toast and keeps the rows already loaded.
                if (page == 1) {
                    handler.sendEmptyMessage(GET_FAUIL);
                } else {
                    // isDestroyed needs API 17, which is why this method carries RequiresApi.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Undoes the increment from the scroll listener, e.g. page 3 fails
                                // and drops back to 2, so the next load-more asks for 3 again.
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mMyOrderListAdapter.notifyItemRemoved(mMyOrderListAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry the open activities are cleared before tokenOut handles the
                // error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefeshOrderModel message) {
        refresh = 1;
        page = 1;
        getOrderList(1);
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {
    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // The retry button reloads page 1 in mode 0, the same path as the first load.
        refresh = 0;
        page = 1;
        getOrderList(1);
    }

    private void getOrderList(int index) {
        // Offline, no request is sent: loading flags are cleared and the empty state shows the
        // wifi picture. The pageSize of 10 matches the 10-item threshold in the scroll listener.
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            doHttpRequestThreeServices("order/queryOrders.do?" + "payStatus=-1&" + "status=1&" + "userId=" +
                    mLoginModel.getUid() + "&pageNum=" + index + "&pageSize=10", null);
        } else {
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

}

/*
 * Loads one dealer's machine stock from a remote service page by page, six rows at a time, and
 * shows it in a RecyclerView with pull-to-refresh, scroll-to-load-more and a filter received over
 * EventBus. Every trigger sets the shared page and refresh fields and then calls getGuanli, which
 * builds the query and calls doHttpRequestThreeServices. The callback stores the raw response in
 * mResult and messages mHandler, whose handleMessage calls setAdapter to parse it and either
 * replace or extend mDataBeans. isLoading, page and mFactoryNum carry state between a load-more
 * request and its reply.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.adapter.DistributorMachineListViewAdapter;
import com.zalnetro.cf.eventmodel.RefreshDisKuncunModel;
import com.zalnetro.cf.model.DistributorMachineListModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * List screen for one dealer; the dealer number is read from the fragment arguments in
 * onCreateView.
 */
@SuppressLint("ValidFragment")
public class DistributorMachineStateFWZFragment extends LazyLoadBaseFragment {

    /**
     * Bound by ButterKnife in onCreateView, so these views are null before that call.
     */
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.noData)
    LinearLayout noData;

    /**
     * Set before a request and cleared by the success, failure and offline paths, so a second
     * load-more cannot start while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Written by the network callback and read by setAdapter once the handler message arrives.
     */
    private String mResult;
    private static final int GET_MACHINE_INFO_OK = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    /**
     * The adapter is built with this same list object, so clearing or adding here changes what the
     * adapter shows.
     */
    private List<DistributorMachineListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private int lastVisibleItemPosition;
    private DistributorMachineListModel mDistributorMachineListModel;
    private String distributorsID;
    private DistributorMachineListViewAdapter mDistributorMachineListViewAdapter;
    private int type;
    /**
     * One-based page number; a load-more increments it first and a failed load-more decrements it
     * again.
     */
    private int page = 1;
    /**
     * 0 means the first load or the refresh button, 1 means pull-to-refresh or an event, and 3
     * means load-more; setAdapter replaces the list for 0 and 1 and appends for 3.
     */
    private int refresh = 0;
    /**
     * Filter of the last page-1 request, reused by load-more so later pages keep the same filter.
     */
    private String mFactoryNum = "";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.distributor_machine_state_fragment_layout, container, false);
        //ButterKnife注入
        ButterKnife.bind(this, view);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();
        // Requires arguments holding a String under "distributorsID"; it goes into every query as
        // dealerNum.
        distributorsID = (String) getArguments().get("distributorsID");
        // A grid with a span of 1 behaves as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        listview.setLayoutManager(layoutManager);
        listview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y2),
                getActivity().getResources().getColor(R.color.bgColor_dark)));
        //下拉刷新
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes an empty filter, so it also clears any barcode or factory
                // filter.
                refresh = 1;
                page = 1;
                isLoading = true;
                getGuanli(1, "");
            }
        });
        //RecyclerView滑动监听，用于加载更多
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mDistributorMachineListViewAdapter == null)
                    return;
                // Loads more only when scrolling stops on the last item and at least one full page
                // of 6 is held, e.g. with 6 rows the last index is 5 and 5 + 1 == 6, so page 2 is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition +
                        1 == mDistributorMachineListViewAdapter.getItemCount() && mDataBeans.size() >= 6) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                    // A running pull-to-refresh wins, and no load-more starts during it.
                    if (isRefreshing) {
                        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter
                                .getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        page++;
                        getGuanli(page, mFactoryNum);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll and read once the scroll state becomes idle.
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
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Hides the empty-state view before each request; the handler shows it again on failure.
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.farm-service.example:3589/farm_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                mResult = result;
                mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failure on page 1 shows the empty state, and a failure on a later page is
                // treated as the end of the list.
                if (page == 1)
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                else {
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Undoes the increment made before the load-more, so the next
                                // scroll asks for the same page again.
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, closes the activities and hands the message to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://203.0.113.14:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                LogUtils.d(result);
                // Only getCarList replies send the OK message, and the result is not stored, so
                // the handler redraws from the current mResult.
                if (url.contains("machinery/getCarList?")) {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
                } else if (url.contains("machinery/sweepCodeStorage?")) {

                }
            }

            @Override
            public void onError(String errStr) {

            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, this path also deletes every stored LoginModel row and
                // opens LoginActivity.
                onUiThreadToast(tokenError);
                removeALLActivity();
                LitePal.deleteAll(LoginModel.class);
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the list, turns swipe back on, stops the spinner and rebuilds the rows
                // from mResult.
                case GET_MACHINE_INFO_OK:
                    noData.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.VISIBLE);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                // Shows the empty state and turns swipe off, so only the refresh button can reload
                // from here.
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    listview.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    /**
     * Reloads page 1 with no filter in mode 0, so setAdapter replaces the list.
     */
    @OnClick(R.id.refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:

                refresh = 0;
                page = 1;
                getGuanli(1, "");
                break;
        }
    }

    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshDisKuncunModel event) {
        // Only events with page 0 reload; their factory number becomes the filter kept in
        // mFactoryNum.
        if (event.getPage() == 0) {
            refresh = 1;
            page = 1;
            getGuanli(1, event.getFactoryNum());
        }
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Loads only on the first resume; the list stays hidden until the handler reports success.
        if (firstResume) {
            listview.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getGuanli(1, "");
        }
    }

    /**
     * The page parameter shadows the field. With an empty barcode only the dealer is queried. A
     * barcode of 18 characters after removing spaces is sent as barCode, and any other length as
     * factoryNum, e.g. "AB 12" counts 4 and goes as factoryNum. The value is URI-encoded with its
     * spaces kept.
     */
    private void getGuanli(int page, String barcode) {
        // Only a page-1 request changes the filter, so load-more pages keep the current one.
        if (page == 1) mFactoryNum = barcode;
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            if (barcode.equals("")) {
                doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=1&dealerNum=" + distributorsID + "&pageNum=" + page + "&pageSize=6", null);
            } else if (!barcode.equals("") && barcode.replaceAll(" ", "").length() == 18) {
                doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=1&barCode=" + Uri.encode(barcode) + "&dealerNum=" + distributorsID + "&pageNum=" + page + "&pageSize=6", null);
            } else if (!barcode.equals("") && barcode.replaceAll(" ", "").length() != 18) {
                doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=1&factoryNum=" + Uri.encode(barcode) + "&dealerNum=" + distributorsID + "&pageNum=" + page + "&pageSize=6", null);
            }
        } else {
            // When offline, no request is made, and a wifi picture appears in the empty state.
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    private void setAdapter() {
        //这个设置用来去除闪屏
        ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Parses with the gson instance available to this class; modes 0 and 1 clear the list
        // before adding, and mode 3 appends the new page at the end.
        if (mResult != null) {
            if (refresh == 1 || refresh == 0) {
                mDataBeans.clear();
                mDistributorMachineListModel = gson.fromJson(mResult, DistributorMachineListModel.class);
                mDataBeans.addAll(mDistributorMachineListModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mDistributorMachineListModel = gson.fromJson(mResult, DistributorMachineListModel.class);
                mDataBeans.addAll(mDataBeans.size(), mDistributorMachineListModel.getBody().getResult().getData());
            }
        }
        // The first call creates the adapter; later replace modes build a new adapter over the
        // same list, and append mode only notifies the current one.
        if (mDistributorMachineListViewAdapter == null) {
            ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);
            mDistributorMachineListViewAdapter = new DistributorMachineListViewAdapter(getActivity(), mDataBeans);
            listview.setAdapter(mDistributorMachineListViewAdapter);
        } else {
            ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);
            if (refresh == 0 || refresh == 1) {
                mDistributorMachineListViewAdapter = new DistributorMachineListViewAdapter(getActivity(), mDataBeans);
                listview.setAdapter(mDistributorMachineListViewAdapter);
            } else {
                mDistributorMachineListViewAdapter.notifyDataSetChanged();
            }
        }
        // Clearing the flag here lets the next scroll to the end request another page.
        isLoading = false;
        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
        // Set again on every call because the adapter may be new; a tap opens
        // VehicleDetailsActivity with the barcode of the row at that position in mDataBeans.
        mDistributorMachineListViewAdapter.buttonSetOnclick(new DistributorMachineListViewAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                Intent intent = new Intent(getActivity(), VehicleDetailsActivity.class);
                intent.putExtra("barCode", mDataBeans.get(position).getBarCode());
                startActivity(intent);
            }


        });

    }


}

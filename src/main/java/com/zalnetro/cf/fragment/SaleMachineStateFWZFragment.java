/*
 * Shows a paged, pull-to-refresh list of machines for one distributor, loaded six at a time from a
 * remote query and rendered through SaleMachineListViewAdapter. Every load goes through getGuanli,
 * which builds the query and hands it to doHttpRequestThreeServices. The asynchronous callback
 * stores the raw JSON in mResult and posts a message to mHandler, which parses it and updates the
 * views. The shared fields refresh, page and isLoading carry the request's mode across that hop,
 * so refresh must be set before getGuanli is called; the handler uses it to decide whether to
 * replace or append. SaleMachineModel events from EventBus restart the query from page one with a
 * new line number and optional code filter.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.view.MotionEvent;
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
import com.zalnetro.cf.adapter.SaleMachineListViewAdapter;
import com.zalnetro.cf.eventmodel.SaleMachineModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.SaleMachineListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

@SuppressLint("ValidFragment")
public class SaleMachineStateFWZFragment extends LazyLoadBaseFragment {
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    private SaleMachineListViewAdapter mDistributorMachineListViewAdapter;
    /**
     * 1-based page number last requested; incremented before a load-more request and decremented
     * again if that request fails, so the next scroll asks for the same page.
     */
    private int page = 1;
    // 0 / 1: reload the first page, 3: append the next page
    private int refresh = 0;
    private SaleMachineListModel mDistributorMachineListModel;
    /**
     * Rows currently loaded; passed to the adapter in setAdapter and read by the item click
     * handler to find the clicked row's barcode.
     */
    private List<SaleMachineListModel.BodyBean.ResultBean.JsonPageBean.DataBean> mDataBeans;
    private String distributorsID;
    /**
     * True while a request is pending; it blocks a second load-more request and, through the touch
     * listener, makes the list ignore touches.
     */
    private boolean isLoading = false;
    /**
     * Line filter sent with every query; starts empty and is replaced by the line number of each
     * SaleMachineModel event.
     */
    private String lineNum;
    /**
     * Raw response body handed from the network callback to mHandler, which parses it.
     */
    private String mResult;
    /**
     * Refreshed on every scroll so the idle-state check can tell whether the last row is on
     * screen.
     */
    private int lastVisibleItemPosition;

    public static SaleMachineStateFWZFragment newInstance() {
        return new SaleMachineStateFWZFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.distributor_machine_state_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        // Returning true consumes the touch event, so while isLoading is set the list does not
        // react to the user.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isLoading;
            }
        });
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();
        lineNum = "";
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Requires an arguments bundle holding a distributorsID string; newInstance attaches no
        // arguments, so callers must set them before the view is created.
        distributorsID = (String) getArguments().get("distributorsID");
        // A one-column grid lays rows out like a vertical list and provides
        // findLastVisibleItemPosition for the scroll listener.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        listview.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 in replace mode.
                refresh = 1;
                page = 1;
                isLoading = true;
                getGuanli(1, lineNum, distributorsID, "");

            }
        });

        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mDistributorMachineListViewAdapter != null) {
                    // Fires when scrolling stops with the last item visible; for example, with 6
                    // items the last visible position is 5, and 5 + 1 equals the count of 6.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition + 1 == mDistributorMachineListViewAdapter.getItemCount()) {
                        // Fewer than six rows means even the first page of pageSize 6 was not
                        // full, so there is nothing more to fetch.
                        if (mDataBeans.size() >= 6) {
                            Log.d("test", "loading executed");
                            // A pull-to-refresh in progress takes priority, so no page is appended
                            // during it.
                            boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                            if (isRefreshing) {
                                mDistributorMachineListViewAdapter
                                        .notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                                return;
                            }
                            // isLoading keeps the same next-page request from being sent twice
                            // while one is still pending.
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                page++;
                                getGuanli(page, lineNum, distributorsID, "");
                            }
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

        listview.addItemDecoration(
                new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().
                        getDimensionPixelOffset(R.dimen.y2), getActivity().getResources().getColor(R.color.bgColor_dark)));
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment, so the network callback can post here and the views are touched on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFO_OK:
                    isLoading = false;
                    noData.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    if (mResult != null) {
                        // Replace mode: the parsed page becomes the whole list, and an empty page
                        // switches to the no-data view.
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                            mDistributorMachineListModel = gson.fromJson(mResult, SaleMachineListModel.class);
                            mDataBeans.addAll(mDistributorMachineListModel
                                    .getBody().getResult().getJsonPage().getData());

                            if (mDataBeans.size() > 0) {
                                setAdapter();
                            } else {
                                getDataFauil();
                            }

                        } else if (refresh == 3) {
                            // Append mode: an empty or missing page means no further rows exist,
                            // so only a toast and a spinner reset happen.
                            mDistributorMachineListModel = gson.fromJson(mResult, SaleMachineListModel.class);
                            if (mDistributorMachineListModel.getBody().getResult().getJsonPage().getData()
                                    == null || mDistributorMachineListModel
                                    .getBody().getResult().getJsonPage().getData().size() == 0) {
                                // Activity.isDestroyed needs API 17, which is why handleMessage is
                                // annotated JELLY_BEAN_MR1.
                                if (!getActivity().isDestroyed()) {
                                    ToastUtils.showLongToast(getActivity(), "没有更多数据");
                                    mDialogUtils.dialogDismiss();
                                    mVpSwipeRefreshLayout.setRefreshing(false);
                                    mDistributorMachineListViewAdapter
                                            .notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                                }
                            } else {
                                // New rows go after the existing ones, starting at index
                                // mDataBeans.size().
                                mDataBeans.addAll(mDataBeans.size(), mDistributorMachineListModel
                                        .getBody().getResult().getJsonPage().getData());
                                setAdapter();
                            }
                        }
                    }
                    // Runs even when mResult is null; it re-enables the swipe gesture that the
                    // empty state turns off and stops its spinner.
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.VISIBLE);
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    if (msg.arg1 == 1) {//加载更多失败
                        // A failed load-more undoes its page++ and keeps the rows already shown.
                        page--;
                        mVpSwipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    // Any other failure replaces the list with a placeholder adapter and the
                    // no-data view, and disables pull-to-refresh.
                    noData.setVisibility(View.VISIBLE);
                    noData.bringToFront();
                    mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), "   ", "data");
                    listview.setAdapter(mDistributorMachineListViewAdapter);
                    statpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * msg.what codes shared by the network callbacks and mHandler.
     */
    private static final int GET_MACHINE_INFO_OK = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/app_system/", url,
                body, new OkHttpUtils.CallBack() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onFinish(String result) {
                        // The body is kept in a field instead of the message, so the handler reads
                        // whichever response was stored last.
                        mResult = result;
                        mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
                    }

                    @Override
                    public void onError(String errStr) {
                        // arg1 = 1 marks a failed load-more; the mode is read from refresh at the
                        // moment the error arrives.
                        if (refresh == 3) {
                            mHandler.obtainMessage(GET_MACHINE_INFO_ERROR, 1, 0).sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                        }
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On session expiry, closes the open activities and passes the token error
                        // to tokenOut.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(getActivity(), tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
        mDialogUtils.dialogShow();
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://203.0.113.14:8085/api/v1/", url,
                body, new OkHttpUtils.CallBack() {

                    @Override
                    public void onFinish(String result) {
                        LogUtils.d(result);
                        if (url.contains("machinery/getCarList?")) {
                        } else if (url.contains("machinery/sweepCodeStorage?")) {
                        } else {
                            //do nothing
                        }
                    }

                    @Override
                    public void onError(String errStr) {

                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // Session expiry here also deletes the stored LoginModel rows and opens
                        // LoginActivity.
                        onUiThreadToast(tokenError);
                        removeALLActivity();
                        LitePal.deleteAll(LoginModel.class);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                });
    }

    @OnClick(R.id.refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                // Retry button on the empty state: reloads page one in initial mode.
                refresh = 0;
                page = 1;
                getGuanli(1, lineNum, distributorsID, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstVisible) {
        // Loads page one only the first time the fragment becomes visible; the list stays hidden
        // until the handler shows it.
        if (firstVisible) {
            listview.setVisibility(View.GONE);
            refresh = 0;
            getGuanli(1, lineNum, distributorsID, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleMachinetMainThread(SaleMachineModel event) {
        // Runs on the main thread; the event's line number also becomes the filter for later
        // refresh and load-more requests, while its barcode applies only to this request.
        refresh = 1;
        page = 1;
        lineNum = event.getLineNum();
        getGuanli(1, lineNum, distributorsID, event.getBarcode());
    }

    /**
     * Builds the query for one page of six machines with status=1, with userId taken from
     * distributorsID. An empty barcode adds no code filter. Otherwise a code that is 18 characters
     * long once spaces are removed is sent as barCode, and any other length as factoryNum; a
     * 10-character entry, for example, goes out as factoryNum. The unstripped string is what gets
     * sent.
     */
    private void getGuanli(int page, String lineNum, String userId, String barcode) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            if (barcode.equals("")) {
                doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?" + "status=1&lineNum=" + lineNum +
                        "&userId=" + userId + "&pageNum=" + page + "&pageSize=6", null);
            } else {
                if (!barcode.equals("") && barcode.replaceAll(" ", "").length() == 18) {
                    doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?" + "status=1&lineNum=" + lineNum +
                            "&userId=" + userId + "&barCode=" + barcode + "&pageNum=" + page + "&pageSize=6", null);
                } else if (!barcode.equals("") && barcode.replaceAll(" ", "").length() != 18) {
                    doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?" + "status=1&lineNum=" + lineNum +
                            "&userId=" + userId + "&factoryNum=" + barcode + "&pageNum=" + page + "&pageSize=6", null);
                }
            }
        } else {
            // Offline: ends the loading state and shows the no-data view with the wifi image and a
            // placeholder adapter, without sending a request.
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
            noData.bringToFront();
            mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), "   ", "data");
            listview.setAdapter(mDistributorMachineListViewAdapter);
        }
    }

    /**
     * Turning off change animations stops rows from flashing on notifyItemRangeChanged. In replace
     * mode a new adapter is installed over mDataBeans, and in append mode the existing adapter is
     * notified instead.
     */
    private void setAdapter() {
        ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);

        if (mDistributorMachineListViewAdapter == null) {
            mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), mDataBeans, "noData");
            listview.setAdapter(mDistributorMachineListViewAdapter);
        } else {
            if (refresh == 0 || refresh == 1) {
                mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), mDataBeans, "noData");
                listview.setAdapter(mDistributorMachineListViewAdapter);
            } else {
                mDistributorMachineListViewAdapter.notifyDataSetChanged();
            }
            mDistributorMachineListViewAdapter.notifyItemRangeChanged(0, mDataBeans.size());
        }
        isLoading = false;
        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
        // The click callback is attached again on every call because replace mode may have swapped
        // in a new adapter.
        mDistributorMachineListViewAdapter.buttonSetOnclick(new SaleMachineListViewAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int postion) {
                Intent intent = new Intent(getActivity(),
                        VehicleDetailsActivity.class);
                // Opens the details screen keyed by the clicked row's barcode.
                intent.putExtra("barCode", mDataBeans.get(postion).getBarCode());
                startActivity(intent);
            }
        });

    }

    /**
     * Shown when the first page is empty: the oval image and a placeholder adapter appear, and
     * pull-to-refresh stays disabled until a later successful load re-enables it.
     */
    private void getDataFauil() {
        noData.setVisibility(View.VISIBLE);
        noData.bringToFront();
        mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), "    ", "data");
        listview.setAdapter(mDistributorMachineListViewAdapter);
        statpic.setBackgroundResource(R.drawable.oval);
        mVpSwipeRefreshLayout.setRefreshing(false);
        mVpSwipeRefreshLayout.setEnabled(false);
    }
}

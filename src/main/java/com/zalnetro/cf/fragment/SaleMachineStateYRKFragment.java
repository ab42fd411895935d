/*
 * Shows a paged, pull-to-refresh list of machines with status 2 for one distributor, loaded from a
 * server six rows at a time. Every load goes through getGuanli, which builds the query path and
 * calls doHttpRequestThreeServices. Its async callback stores the raw response in mResult and
 * posts a message to mHandler, which parses it and then replaces the list, appends a page, or
 * shows the no-data panel. The fields refresh, page and isLoading are shared state: each trigger
 * (first resume, refresh button, swipe, scroll to bottom, SaleMachineModel event) sets refresh and
 * page before calling getGuanli, and the handler reads refresh to choose between replacing and
 * appending.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.adapter.SaleMachineListViewAdapter;
import com.zalnetro.cf.eventmodel.SaleMachineModel;
import com.zalnetro.cf.model.SaleMachineListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onCreateView reads "distributorsID" from the arguments bundle as a String, and every query sends
 * that value as userId.
 */
@SuppressLint("ValidFragment")
public class SaleMachineStateYRKFragment extends LazyLoadBaseFragment {



    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.statpic)
    ImageView statpic;

    /**
     * Backing list shared with the adapter: cleared and refilled in refresh modes 0 and 1,
     * extended in mode 3, and indexed by position when a row is clicked.
     */
    private List<SaleMachineListModel.BodyBean.ResultBean.JsonPageBean.DataBean> mDataBeans;
    private SaleMachineListViewAdapter mDistributorMachineListViewAdapter;
    /**
     * Raw response body, written by the network callback and read by the handler; the message
     * itself carries only the result code.
     */
    private String mResult;
    /**
     * Line filter, empty until a SaleMachineModel event supplies one; later refreshes and pages
     * reuse it so they keep the same filter.
     */
    private String lineNum;
    /**
     * Set while a refresh or page request is in flight; it blocks a second load-more and makes the
     * touch listener consume touches.
     */
    private boolean isLoading = false;
    /**
     * 1-based page number sent as pageNum. Example: the first load uses 1, scrolling to the bottom
     * sends 2, and if that request fails the handler steps back to 1 so the next scroll retries
     * page 2.
     */
    private int page = 1;
    private int refresh = 0; // 0/1 重新加载 2 滚动到顶部 3 加载更多
    private SaleMachineListModel mDistributorMachineListModel;
    private String distributorsID;// 用户id

    /**
     * An ERROR message carries arg1 = 1 when the failed request was a load-more.
     */
    private static final int GET_MACHINE_INFO_OK = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    /**
     * Updated in onScrolled and read when scrolling stops, to detect that the last row is visible.
     */
    private int lastVisibleItemPosition;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Activity.isDestroyed, used below, needs API 17.
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFO_OK:
                    isLoading = false;
                    noData.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // With no stored result, parsing is skipped but the swipe and dialog are still
                    // reset after the branches.
                    if (mResult != null) {
                        // Modes 0 and 1 discard the old rows before adding the parsed page. The
                        // getter chain expects body, result and jsonPage to be present in the
                        // response.
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                            mDistributorMachineListModel = gson.fromJson(mResult, SaleMachineListModel.class);
                            mDataBeans.addAll(mDistributorMachineListModel.getBody().getResult().getJsonPage().getData());

                            // An empty first page shows the no-data panel instead of an empty
                            // list.
                            if (mDataBeans.size() > 0) {

                                setAdapter();

                            } else {
                                getDataFauil();


                            }

                        } else if (refresh == 3) {
                            mDistributorMachineListModel = gson.fromJson(mResult, SaleMachineListModel.class);
                            // In mode 3 a null or empty data page means there are no further rows,
                            // so only the toast and state reset follow.
                            if (mDistributorMachineListModel.getBody().getResult().getJsonPage().getData() != null && mDistributorMachineListModel.getBody().getResult().getJsonPage().getData().size() != 0) {
                                mDataBeans.addAll(mDataBeans.size(), mDistributorMachineListModel.getBody().getResult().getJsonPage().getData());
                                setAdapter();

                            } else {
                                // Skips the toast and view calls once the host activity has been
                                // destroyed.
                                if (!(getActivity().isDestroyed())) {
                                    ToastUtils.showLongToast(getActivity(), "没有更多数据");
                                    mDialogUtils.dialogDismiss();
                                    mVpSwipeRefreshLayout.setRefreshing(false);
                                    mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());

                                }
                            }
                        }
                    }
                    // Runs for every OK message in any mode; it also re-enables the swipe gesture
                    // that the error and empty paths disable.
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.VISIBLE);
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    // A failed load-more keeps the current rows and rolls page back, so the next
                    // scroll to the bottom asks for the same page again.
                    if (msg.arg1 == 1) {//加载更多失败
                        page = page - 1;
                        mVpSwipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    // Any other failure swaps in a placeholder adapter with no rows and disables
                    // swipe until an OK response turns it back on.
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

    public static SaleMachineStateYRKFragment newInstance() {
        SaleMachineStateYRKFragment threeFragment = new SaleMachineStateYRKFragment();
        return threeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.distributor_machine_state_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while
        // isLoading is set.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isLoading;
            }
        });
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();
        lineNum = "";
        // The guard stops a second registration when the view is created again; unregisterEvent
        // removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        distributorsID = (String) getArguments().get("distributorsID");
        // A one-column grid lays rows out as a vertical list; its findLastVisibleItemPosition
        // feeds the scroll listener.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        listview.setLayoutManager(layoutManager);

        // Swiping reloads from page 1 in mode 1, which replaces the whole list.
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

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

                // Bottom detection needs the list idle, the last visible index equal to the last
                // item, and at least 6 rows. Example: with 6 rows and index 5 visible, 5 + 1 == 6,
                // so page 2 is requested.
                if (mDistributorMachineListViewAdapter != null) {
                    //判断是否滚动到底部
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mDistributorMachineListViewAdapter.getItemCount() && mDataBeans.size() >= 6) {
                        Log.d("test", "loading executed");

                        // No page is requested while a swipe refresh is still running.
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        if (isRefreshing) {
                            mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                        } else {

                            // isLoading is set before the request so further idle events at the
                            // bottom do not request the same page twice.
                            if (!isLoading) {

                                isLoading = true;

                                refresh = 3;
                                page = page + 1;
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
        listview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y2), getActivity().getResources().getColor(R.color.bgColor_dark)));

        return view;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void doHttpRequestThreeServices(String endServices, FormBody formBody) {
        // The no-data panel is hidden before the request; the handler shows it again if the result
        // calls for it.
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://machine.example:3589/base_system/", endServices, formBody, new OkHttpUtils.CallBack() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onFinish(String result) {
                mResult = result;

                mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
            }

            @Override
            public void onError(String errStr) {
                // arg1 = 1 marks a failed load-more so the handler rolls back page instead of
                // showing the error panel.
                if (refresh == 3) {
                    mHandler.obtainMessage(GET_MACHINE_INFO_ERROR, 1, 0).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry all activities are closed and the rest is handed to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String endServices, FormBody formBody) {
        // Shows the progress dialog and sends the request to a separate base address; the
        // callbacks here take no action on the result.
        mDialogUtils.dialogShow();
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://203.0.113.14:8085/api/v1/", endServices, formBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {

            }

            @Override
            public void onError(String errStr) {

            }

            @Override
            public void onTokenOut(String tokenError) {

            }
        });
    }


    /**
     * The refresh button reloads page 1 in mode 0; unlike the swipe path it does not set
     * isLoading.
     */
    @OnClick({R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                refresh = 0;
                page = 1;
                getGuanli(1, lineNum, distributorsID, "");
                break;
        }
    }

    @Override
    protected void unregisterEvent() {
        // The check keeps unregister from being called on a fragment that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean first) {

        // Only the first resume loads data. The list stays hidden until an OK response makes it
        // visible.
        if (first) {
            listview.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getGuanli(1, lineNum, distributorsID, "");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleMachinetMainThread(SaleMachineModel event) {
        // The event's lineNum is stored for later refreshes and pages, but its barcode applies
        // only to this request, since paging passes an empty barcode.
        refresh = 1;
        page = 1;
        lineNum = event.getLineNum();
        getGuanli(1, lineNum, distributorsID, event.getBarcode());
    }

    /**
     * 获取数据
     *
     * @param pages  page
     * @param lineNm line
     */
    private void getGuanli(int pages, String lineNm, String userId, String barcode) {


        // The barcode picks the filter: empty adds none, 18 characters once spaces are removed
        // sends it as barCode, and any other length sends it as factoryNum. Example: a
        // 20-character code holding two spaces counts as 18 and is sent as barCode, spaces
        // included. Page size is fixed at 6.
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            if (barcode.equals("")) {
                doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?status=2&lineNum=" + lineNm + "&userId=" + userId + "&pageNum=" + pages + "&pageSize=" + 6, null);
            } else if (!(barcode.equals("")) && barcode.replaceAll(" ", "").length() == 18) {
                doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?status=2&lineNum=" + lineNm + "&userId=" + userId + "&barCode=" + barcode + "&pageNum=" + pages + "&pageSize=" + 6, null);
            } else if (!(barcode.equals("")) && barcode.replaceAll(" ", "").length() != 18) {
                doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?status=2&lineNum=" + lineNm + "&userId=" + userId + "&factoryNum=" + barcode + "&pageNum=" + pages + "&pageSize=" + 6, null);
            }

        } else {
            // Offline: clears isLoading, stops the swipe spinner and shows the panel with the wifi
            // picture over an empty placeholder adapter.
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
     * 更新适配器
     */
    private void setAdapter() {
        ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);
        // The first load and modes 0 and 1 build a new adapter over mDataBeans; mode 3 only
        // notifies, because the rows were appended to the same list in place.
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

        }

        // Clears isLoading here too, so touches and paging resume even if the handler's later
        // reset were skipped.
        isLoading = false;
        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());



        // The click listener is attached again on every call because the adapter may be a new
        // instance; position indexes mDataBeans, and that row's barCode goes to
        // VehicleDetailsActivity.
        mDistributorMachineListViewAdapter.buttonSetOnclick(new SaleMachineListViewAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                Intent machineSaleInfoIntent = new Intent(getActivity(), VehicleDetailsActivity.class);
                machineSaleInfoIntent.putExtra("barCode", mDataBeans.get(position).getBarCode());
                startActivity(machineSaleInfoIntent);
            }
        });
        // In mode 2 the list scrolls back to the first row after the update.
        if (refresh == 2) {
            listview.smoothScrollToPosition(0);
        }
    }

    /**
     * Shown when a replace load returns no rows: the same panel, placeholder adapter and disabled
     * swipe as the error path.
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

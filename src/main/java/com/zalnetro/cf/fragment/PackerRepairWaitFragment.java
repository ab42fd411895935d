/*
 * Shows a paged list of repair reports with status 1 for the current report type, loaded from a
 * remote service ten rows at a time. getDispatchOrderList builds the query for all reports, a
 * mobile number or a factory number, and passes it to doHttpRequestThreeServices. That callback
 * stores the raw JSON in mResult and posts a message to mHandler, which calls setAdapter to parse
 * it and either replace or extend mDataBeans. The refresh field carries the load mode across these
 * steps: 0 or 1 replaces the list, 3 appends the next page. Pull-to-refresh, scrolling to the end,
 * the retry view and several EventBus events all start loads through getDispatchOrderList.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.zalnetro.cf.activity.packers.PackerRepaieDetailActivity;
import com.zalnetro.cf.activity.packers.PackersRepairActivity;
import com.zalnetro.cf.activity.packers.SingleCylinderMachineRepairDetailActivity;
import com.zalnetro.cf.adapter.PackerRepairAdapter;
import com.zalnetro.cf.eventmodel.CloseRepair;
import com.zalnetro.cf.eventmodel.NotPassModel;
import com.zalnetro.cf.eventmodel.RefreshRepairRecordModel;
import com.zalnetro.cf.eventmodel.RepairNotpass;
import com.zalnetro.cf.model.NewDispatchOrderModel;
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
 * 包装机维修
 */
@SuppressLint("ValidFragment")
public class PackerRepairWaitFragment extends LazyLoadBaseFragment {
    @BindView(R.id.dispatchlist_view)
    RecyclerView mDispatchlistView;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    /**
     * Stops a second next-page request from starting while one is pending; it is set before
     * loading and cleared on success, on failure and when offline.
     */
    private boolean isLoading = false;
    /**
     * Message codes sent to mHandler by the network callback.
     */
    private static final int GET_DISPATCHORDER_SUCCESS = 0x01;
    private static final int GET_DISPATCHORDER_FAIL = 0x02;

    private PackerRepairAdapter mPackerRepairAdapter;
    private List<NewDispatchOrderModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Updated on every scroll so that, when scrolling stops, it can be compared with the adapter's
     * item count to detect the end of the list.
     */
    private int lastVisibleItemPosition;
    /**
     * Raw JSON of the latest response, written by the network callback and read by setAdapter.
     */
    private String mResult;
    /**
     * One-based page number sent as pageNum; it is stepped back by one when a next-page load fails
     * or the device is offline.
     */
    private int page = 1;
    /**
     * Load mode: 0 for the first load, a search or the retry view, 1 for pull-to-refresh and event
     * reloads, 3 for appending a page.
     */
    private int refresh = 0;
    private NewDispatchOrderModel mNewDispatchOrderModel;
    /**
     * Sent as reportType; it is taken from the activity in onAttach, replaced by the login's
     * report type when that is set, and by a search event's type.
     */
    private int type = 1;
    /**
     * 当前查询条件（出厂编号或手机号），空则查询全部
     */
    private String mFactoryNum = "";
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Re-enables swipe refresh because the failure branch disables it.
                case GET_DISPATCHORDER_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;

                // Only sent when page 1 fails, so the list is hidden and the placeholder with the
                // oval image is shown; swipe is disabled, leaving the retry view as the way to
                // reload.
                case GET_DISPATCHORDER_FAIL:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads; later resumes keep the list already shown.
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getDispatchOrderList(page, "", type);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a PackersRepairActivity, otherwise this cast throws.
        type = ((PackersRepairActivity) context).getTitles();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list, container, false);
        ButterKnife.bind(this, view);
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // A report type stored on the login overrides the value taken from the activity.
        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
        }
        // The check prevents registering twice when the view is created again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mDataBeans = new ArrayList<>();
        // A grid with one column lays rows out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                getActivity().getResources().getDimensionPixelOffset(R.dimen.y2),
                getActivity().getResources().getColor(R.color.bgColor_dark)));
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without a filter, because it passes an empty
                // string.
                refresh = 1;
                page = 1;
                isLoading = true;
                getDispatchOrderList(page, "", type);
            }
        });

        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end is reached when the last visible index plus one equals the item count,
                // e.g. index 9 with 10 items.
                if (null != mPackerRepairAdapter && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItemPosition + 1 == mPackerRepairAdapter.getItemCount()) {
                    // With fewer than 10 rows the first page was short, so no further page is
                    // requested.
                    if (mDataBeans.size() >= 10) {
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // No page is appended while a pull-to-refresh is running.
                        if (isRefreshing) {
                            mPackerRepairAdapter.notifyItemRemoved(mPackerRepairAdapter.getItemCount());
                            return;
                        }
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page += 1;
                            // The next page keeps the filter stored by the previous call.
                            getDispatchOrderList(page, mFactoryNum, type);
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
        return 0;
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // Hides the empty placeholder before each request; the failure branch shows it again.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the report-list endpoint's response is handled; any other URL's result is
                // ignored.
                if (url.contains("reportRepair/getReportInfos.do?")) {
                    mResult = result;
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_SUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failure on page 1 shows the placeholder. On a later page it is treated as no
                // more data, and the page is stepped back so the next scroll asks for the same
                // page again.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
                } else if (getActivity() != null && !getActivity().isDestroyed()) {
                    onUiThreadToast("没有更多数据");
                    // The UI updates are posted to mHandler instead of being run directly in the
                    // callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            page -= 1;
                            isLoading = false;
                            mDialogUtils.dialogDismiss();
                            mVpSwipeRefreshLayout.setRefreshing(false);
                            mPackerRepairAdapter.notifyItemRemoved(mPackerRepairAdapter.getItemCount());
                        }
                    });
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // When the token has expired, open activities are closed and
                // RegularExpressionUtils.tokenOut handles the token error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshRepairRecordModel event) {
        // With a non-empty factory number, a search runs only when the event's page is 0. With an
        // empty one, the list reloads unfiltered and takes the event's type.
        if (!TextUtils.isEmpty(event.getFactoryNum())) {
            if (event.getPage() == 0) {
                refresh = 0;
                page = 1;
                getDispatchOrderList(page, event.getFactoryNum(), type);
            }
        } else {
            refresh = 0;
            page = 1;
            type = event.getType();
            getDispatchOrderList(page, event.getFactoryNum(), type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(NotPassModel event) {
        // NotPassModel, CloseRepair and RepairNotpass events each reload page 1 unfiltered in mode
        // 1.
        refresh = 1;
        page = 1;
        getDispatchOrderList(page, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(CloseRepair event) {
        refresh = 1;
        page = 1;
        getDispatchOrderList(page, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepairNottMainThread(RepairNotpass event) {
        refresh = 1;
        page = 1;
        getDispatchOrderList(page, "", type);
    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // The retry view reloads page 1 unfiltered in mode 0.
        refresh = 0;
        page = 1;
        getDispatchOrderList(page, "", type);
    }

    /**
     * 按手机号或出厂编号查询维修记录，为空时查询全部
     */
    private void getDispatchOrderList(int page, String factoryNum, int type) {
        // Stored before the network check so that later page loads reuse the same filter.
        mFactoryNum = factoryNum;
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // An empty string means no filter, so only userId, status, type and paging are sent.
            if (factoryNum.equals("")) {
                doHttpRequestThreeServices("reportRepair/getReportInfos.do?userId=" + mLoginModel.getUid() +
                        "&status=" + 1 +
                        "&reportType=" + type + //类型
                        "&pageNum=" + page +
                        "&pageSize=" + 10, null);
            } else {
                // isMobileNotFac decides whether the input is sent as mobile or as factoryNum;
                // either way it is URL-encoded with Uri.encode.
                if (RegularExpressionUtils.isMobileNotFac(factoryNum)) {
                    doHttpRequestThreeServices("reportRepair/getReportInfos.do?userId=" + mLoginModel.getUid() +
                            "&mobile=" + Uri.encode(factoryNum) +
                            "&status=" + 1 +
                            "&reportType=" + type +
                            "&pageNum=" + page +
                            "&pageSize=" + 10, null);
                } else {
                    doHttpRequestThreeServices("reportRepair/getReportInfos.do?userId=" + mLoginModel.getUid() +
                            "&factoryNum=" + Uri.encode(factoryNum) +
                            "&status=" + 1 +
                            "&reportType=" + type +
                            "&pageNum=" + page +
                            "&pageSize=" + 10, null);
                }
            }
        } else {
            // When offline in append mode, the field page (the parameter shadows it) is stepped
            // back, e.g. from 3 to 2, so the next scroll asks for page 3 again.
            if (refresh == 3) {
                this.page -= 1;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    private void setAdapter() {
        // Casts the default item animator and turns off its change animations.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mDispatchlistView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        if (mResult != null) {
            // Modes 0 and 1 clear the list and fill it from the new response; mode 3 adds the new
            // rows after the existing ones.
            if (refresh == 1 || refresh == 0) {
                mDataBeans.clear();
                mNewDispatchOrderModel = gson.fromJson(mResult, NewDispatchOrderModel.class);
                mDataBeans.addAll(mNewDispatchOrderModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mNewDispatchOrderModel = gson.fromJson(mResult, NewDispatchOrderModel.class);
                mDataBeans.addAll(mDataBeans.size(), mNewDispatchOrderModel.getBody().getResult().getData());
            }
        }
        // For replace modes a new adapter is set, so the list starts again from the top; for
        // appends the existing adapter is only notified.
        if (mPackerRepairAdapter == null) {
            mPackerRepairAdapter = new PackerRepairAdapter(getActivity(), mDataBeans);
            mDispatchlistView.setAdapter(mPackerRepairAdapter);
        } else {
            if (refresh == 0 || refresh == 1) {
                mPackerRepairAdapter = new PackerRepairAdapter(getActivity(), mDataBeans);
                mDispatchlistView.setAdapter(mPackerRepairAdapter);
            } else {
                mPackerRepairAdapter.notifyDataSetChanged();
            }
        }
        isLoading = false;
        mPackerRepairAdapter.notifyItemRemoved(mPackerRepairAdapter.getItemCount());
        // The click listener is set after every load, because the adapter may be a new instance.
        mPackerRepairAdapter.buttonSetOnclick(new PackerRepairAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                // A report of type 2 opens the single-cylinder detail screen; a null or any other
                // type opens the packer detail screen. Both pass type 2 and the report id.
                if (mDataBeans.get(position).getType() != null && mDataBeans.get(position).getType() == 2) {
                    Intent intentDispatchList = new Intent(getActivity(), SingleCylinderMachineRepairDetailActivity.class);
                    intentDispatchList.putExtra("type", 2);
                    intentDispatchList.putExtra("id", mDataBeans.get(position).getReportId());
                    startActivity(intentDispatchList);
                } else {
                    Intent intentDispatchList = new Intent(getActivity(), PackerRepaieDetailActivity.class);
                    intentDispatchList.putExtra("type", 2);
                    intentDispatchList.putExtra("id", mDataBeans.get(position).getReportId());
                    startActivity(intentDispatchList);
                }
            }
        });
    }
}

/*
 * Shows a paged list of logistics bidding fees for the logged-in dealer, for either one month or
 * one year, with a period total above the list. getLogCost builds the query from the shown time
 * text, timeType and page, and doHttpRequestThreeServices sends it. The callback stores the JSON
 * in mResult and messages handler, which parses it on the main thread and either replaces or
 * extends mLogCostModelList. The refresh field carries the mode of the pending request between
 * those steps. Pull, scroll-to-bottom, the retry button, the period popup and the time picker each
 * set refresh and page before calling getLogCost.
 */
package com.zalnetro.cf.activity.logistics;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MonthlyCostAdapter;
import com.zalnetro.cf.model.LogCostModel;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 物流成本费用
 */
public class LogCostActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.log_staus)
    TextView mLogStaus;
    @BindView(R.id.log_time)
    TextView mLogTime;
    @BindView(R.id.myRecyclerview)
    RecyclerView mMyRecyclerview;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.year_cost)
    TextView mYearCost;
    @BindView(R.id.year_cost_rl)
    RelativeLayout mYearCostRl;
    /**
     * 获取成物流本月费用成功
     */
    private static final int GET_COST_SUCCESS = 1;
    /**
     * 获取成物流本月费用失败
     */
    private static final int GET_COST_ERROR = -1;
    /**
     * Sent as pageNum; reset to 1 for every reload and incremented only when the list is scrolled
     * to its bottom.
     */
    private int page = 1;
    /**
     * Request mode read by doHttpRequestThreeServices and handler: 0 is a reload from the retry
     * button or a monthly selection, 1 is pull-to-refresh, 2 is a reload from a yearly selection,
     * 3 is the next page. Only mode 3 appends rows; the others clear the list first.
     */
    private int refresh = 0;
    /**
     * Updated on every scroll and compared with the adapter count once scrolling stops, to detect
     * the bottom.
     */
    private int lastVisibleItemPosition;
    /**
     * Blocks a second next-page request while one is pending; cleared on success, on a failed
     * later page, and when offline.
     */
    private boolean isLoading = false;
    /**
     * 存储从后台返回的json字符串
     */
    private String mResult;
    /**
     * Last parsed response; besides the rows it supplies the total shown in mYearCost.
     */
    private LogCostModel mLogCostModel;
    /**
     * Row list passed to every MonthlyCostAdapter created here, so appending to it and notifying
     * is enough for paging.
     */
    private List<LogCostModel.BodyBean.ResultBean.DataBean> mLogCostModelList;
    private MonthlyCostAdapter mMonthlyCostAdapter;
    private MapSelectPopup mMapSelectPopup;
    private YearTimeSelector mTimeSelector;
    /**
     * Sent as type in the query, 1 for monthly and 2 for yearly; also passed to the adapter and
     * chooses the total label.
     */
    private int timeType = 1;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_log_cost);
        ButterKnife.bind(this);
        mLogCostModelList = new ArrayList<>();
        mTitleView.setText("物流竞标费用");
        // Starts in monthly mode: entries 0 and 1 of TimeUtils.getTime() are joined as year-month
        // and formatted for display and for the query.
        mLogTime.setText(TimeUtils.formatDateToYearMonth(String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1))));
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));// 设置下拉刷新圆圈的颜色
        mMyRecyclerview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y5), getResources().getColor(R.color.bgColor_dark)));
        // A one-column GridLayoutManager is a LinearLayoutManager, which gives the scroll listener
        // findLastVisibleItemPosition.
        final LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerview.setLayoutManager(layoutManager);
        // The first load runs with refresh 0, so the progress dialog shows and the list area stays
        // hidden until a response arrives.
        getLogCost();

        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 skips the progress dialog because the swipe spinner already shows, yet
                // still replaces the rows on success; isLoading keeps the scroll listener from
                // paging meanwhile.
                refresh = 1;
                page = 1;
                isLoading = true;
                getLogCost();
            }
        });
        mMyRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }

            //监听是否到达底部

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mMonthlyCostAdapter != null) {
                    // Loads more only when scrolling has stopped on the last item and at least one
                    // full page of 15 is held; for example, with an adapter count of 15, last
                    // position 14 plus 1 equals 15 and page 2 is requested.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mMonthlyCostAdapter.getItemCount() && mLogCostModelList.size() >= 15) {
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        if (isRefreshing) {
                            mMonthlyCostAdapter.notifyItemRemoved(mMonthlyCostAdapter.getItemCount());
                        } else if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            // Mode 3 makes handler append the new page instead of replacing the
                            // list.
                            page++;
                            getLogCost();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Modes 1 and 3 keep the list on screen, since the swipe spinner or the list bottom
        // already shows progress.
        if (refresh == 0 || refresh == 2) {//非下拉刷新和加载更多时
            //启动进度条
            mDialogUtils.dialogShow();
            //隐藏刷新的按钮,和无网络或没有数据的按钮
            mNoData.setVisibility(View.GONE);
            mVpSwipeRefreshLayout.setVisibility(View.GONE);
            mYearCostRl.setVisibility(View.GONE);
        }
        OkHttpUtils.doAsyn(this,
                "http://app.example:3589/app_system/",
                url,
                formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(final String result) {
                        // mResult is written on the callback's thread and read in handleMessage;
                        // sending the message after the write orders the two.
                        mResult = result;
                        handler.sendEmptyMessage(GET_COST_SUCCESS);
                    }

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(String errStr) {
                        // A failure on the first page shows the error view; on a later page it is
                        // read as the end of the data, so only the dialog and spinner are cleared
                        // and the rows stay.
                        if (page == 1) {
                            handler.sendEmptyMessage(GET_COST_ERROR);
                        } else {
                            // isDestroyed needs API 17, hence the TargetApi annotation; the UI
                            // work is skipped once the activity is gone.
                            if (!isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialogUtils.dialogDismiss();
                                        mVpSwipeRefreshLayout.setRefreshing(false);
                                        isLoading = false;
                                        mMonthlyCostAdapter.notifyItemRemoved(mMonthlyCostAdapter.getItemCount());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onTokenOut(String errStr) {
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(LogCostActivity.this, errStr);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.refresh, R.id.log_staus, R.id.log_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.log_staus:
                showpopupwindow();
                break;
            case R.id.log_time:
                // The picker mode follows the label set by the period popup, type 0 for monthly
                // and type 5 for yearly; one picker instance is kept and switched with changeType.
                switch (mLogStaus.getText().toString()) {
                    case "月度":
                        if (mTimeSelector == null) {
                            // The range passed runs from the current year-month-day back to the
                            // same date five years earlier; the result handler writes the chosen
                            // time into mLogTime, which getLogCost then sends as the time
                            // parameter.
                            mTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time) {
                                    mLogTime.setText(time);
                                    refresh = 0;
                                    page = 1;
                                    getLogCost();
                                }
                            }, String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), String.valueOf(TimeUtils.getTime().get(0) - 5) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), 0);
                            mTimeSelector.setIsLoop(false);//不允许循环滚动
                            mTimeSelector.show();
                        } else {
                            mTimeSelector.changeType(0);
                            mTimeSelector.show();
                        }
                        break;
                    case "年度":
                        if (mTimeSelector == null) {
                            mTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time) {
                                    mLogTime.setText(time);
                                    // Mode 2 reloads page 1 with the progress dialog, like mode 0.
                                    refresh = 2;
                                    page = 1;
                                    getLogCost();
                                }
                            }, String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), String.valueOf(TimeUtils.getTime().get(0) - 5) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), 5);
                            mTimeSelector.setIsLoop(false);//不允许循环滚动
                            mTimeSelector.show();
                        } else {
                            mTimeSelector.changeType(5);
                            mTimeSelector.show();
                        }
                        break;
                }
                break;
            case R.id.refresh:
                // The retry button in the no-data view reloads page 1 with the current period and
                // time text.
                refresh = 0;
                page = 1;
                getLogCost();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 展示pop
     */
    private void showpopupwindow() {
        // lp is kept so the dismiss listener can restore the same attributes object.
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, 15);
        mMapSelectPopup.showAtLocation((View) this.findViewById(R.id.log_staus),
                Gravity.BOTTOM, 0, 0);
        // Dims the window to 40% while the popup is open; the dismiss listener sets it back to
        // 1.0.
        lp.alpha = 0.4f;
        this.getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {

            /**
             * line 1
             */
            @Override
            public void onMapPopupWindowClickRoute() {
                // Switches to monthly mode: label, current year-month, type 1, then a
                // dialog-backed reload of page 1.
                refresh = 0;
                page = 1;
                mLogStaus.setText("月度");
                mLogTime.setText(TimeUtils.formatDateToYearMonth(String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1))));
                timeType = 1;
                getLogCost();
                mMapSelectPopup.dismiss();
            }

            /**
             * line 2
             */
            @Override
            public void onMapPopupWindowClickStreet() {
            }

            /**
             * line 3
             */
            @Override
            public void onMapPopupWindowClickBaidumap(int savepoi) {
                // Switches to yearly mode: label, current year, type 2, then a reload of page 1 in
                // mode 2.
                refresh = 2;
                page = 1;
                mLogStaus.setText("年度");
                mLogTime.setText(TimeUtils.formatDateToYear(String.valueOf(TimeUtils.getTime().get(0))));
                timeType = 2;
                getLogCost();
                mMapSelectPopup.dismiss();
            }

            /**
             * line 4
             */
            @Override
            public void onMapPopupWindowCliGoldermap(int savepoi) {
            }

            /**
             * line 5
             */
            @Override
            public void onMapPopupWindowSongjian() {
            }

            /**
             * line 6
             */
            @Override
            public void onMapPopupWindowCliCancle() {
                // Cancel only dismisses; the dismiss listener then restores the window alpha.
                mMapSelectPopup.dismiss();
            }

            /**
             * line 7
             */
            @Override
            public void onMapPopupWindowCliZhiying() {
            }
        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                LogCostActivity.this.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 获取物流成本费用
     */
    private void getLogCost() {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // The query carries the dealer id, the time text exactly as displayed, timeType, page
            // and a page size of 15, the same 15 the scroll listener checks before paging;
            // formBody is null.
            doHttpRequestThreeServices("logistics/getLogisticFee.do?dealerId=" + mLoginModel.getUid() + "&time=" + mLogTime.getText().toString() + "&type=" + timeType + "&pageNum=" + page + "&pageSize=15", null);
        } else {
            // Offline shows the no-data view with the wifi picture and clears both loading flags,
            // so a later pull, scroll or retry can try again.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mVpSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_COST_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // Pull is disabled in the error state until a successful load enables it
                    // again.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                case GET_COST_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mMyRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        // Modes 0, 1 and 2 replace the rows with the new page and mode 3 appends
                        // it; after two pages of 15 the list holds 30, and a pull-to-refresh
                        // brings it back to 15.
                        if (refresh == 1 || refresh == 0 || refresh == 2) {//下拉刷新或重新查询
                            mLogCostModelList.clear();
                            mLogCostModel = gson.fromJson(mResult, LogCostModel.class);
                            mLogCostModelList.addAll(mLogCostModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mLogCostModel = gson.fromJson(mResult, LogCostModel.class);
                            mLogCostModelList.addAll(mLogCostModelList.size(), mLogCostModel.getBody().getResult().getData());
                        }
                    }
                    mVpSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mYearCostRl.setVisibility(View.VISIBLE);
                    // The label follows timeType: monthly total for 1, yearly total otherwise.
                    if (timeType == 1 && mLogCostModel != null) {
                        mYearCost.setText("月度总费用：￥" + mLogCostModel.getBody().getResult().getAllPrice());
                    } else {
                        mYearCost.setText("年度总费用：￥" + mLogCostModel.getBody().getResult().getAllPrice());
                    }
                    // A reload sets a fresh adapter on the same list, so every row binds from
                    // scratch; a next page only notifies the range from 0 to the new size, so
                    // existing holders rebind and the appended rows appear.
                    if (mMonthlyCostAdapter == null) {
                        mMonthlyCostAdapter = new MonthlyCostAdapter(LogCostActivity.this, mLogCostModelList, timeType);
                        mMyRecyclerview.setAdapter(mMonthlyCostAdapter);
                    } else {
                        ((SimpleItemAnimator) mMyRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1 || refresh == 2) {// 刷新的化
                            mMonthlyCostAdapter = new MonthlyCostAdapter(LogCostActivity.this, mLogCostModelList, timeType);
                            mMyRecyclerview.setAdapter(mMonthlyCostAdapter);
                        } else {
                            mMonthlyCostAdapter.notifyItemRangeChanged(0, mLogCostModelList.size());
                        }
                    }
                    // Clearing isLoading here lets the scroll listener request the following page.
                    isLoading = false;
                    mMonthlyCostAdapter.notifyItemRemoved(mMonthlyCostAdapter.getItemCount());
                    mDialogUtils.dialogDismiss();
                    break;
            }
        }
    };
}

/*
 * Shows a paged, pull-to-refresh list of accessory sale orders fetched from a remote service, with
 * an optional date-range filter. getAccessoryList builds the query from pageNum, pageSize and the
 * stored startTime and endTime, and doHttpRequestThreeServices sends it asynchronously. The
 * callback passes the raw JSON to the handler through mResult and a message, so parsing and list
 * updates run on the main thread. The refresh field records what started a request (0 full reload
 * with a progress dialog, 1 swipe refresh, 2 next page) and decides both whether pageNum is reset
 * or advanced and whether the list is replaced or appended. isLoading keeps a second page load
 * from starting while one is in flight, and a RefreshAccessoryOrder event reloads from page one.
 */
package com.zalnetro.cf.activity.accessory;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AccessorySaleOrderAdapter;
import com.zalnetro.cf.eventmodel.RefreshAccessoryOrder;
import com.zalnetro.cf.model.AccessorySaleOrderModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.YearFutureTimeSelector;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccessorySaleOrderActivity extends BaseActivity {

    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout vpSwipeRefreshLayout;
    @BindView(R.id.search_ll)
    RelativeLayout search_ll;
    @BindView(R.id.creat_time)
    TextView mCreatTime;
    @BindView(R.id.creat_time_error)
    ImageView mCreatTimeError;
    @BindView(R.id.clear_creat_time_status)
    ImageView mClearCreatTimeStatus;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.end_time_error)
    ImageView mEndTimeError;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.end_creat_time_status)
    ImageView mEndCreatTimeStatus;

    /**
     * Last parsed response; the handler reads it again to learn how many rows the latest page
     * added.
     */
    private AccessorySaleOrderModel accessorySaleOrderModel;
    /**
     * Backing list shared with the adapter; it is cleared when refresh is 0 or 1 and appended to
     * when it is 2, and item clicks index into it by adapter position.
     */
    private List<AccessorySaleOrderModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private AccessorySaleOrderAdapter accessorySaleOrderAdapter;
    /**
     * Raw response body, written in the network callback and read by the handler when GET_SUCCESS
     * arrives.
     */
    private String mResult;
    private Animation mShowAction;
    private Animation mHiddenAction;
    private YearTimeSelector yearTimeSelector;
    private YearFutureTimeSelector yearFuTimeSelector;
    private static final int GET_SUCCESS = 1;
    private static final int GET_FAIL = 2;
    /**
     * 最后一个可见的item的位置
     */
    private int lastVisibleItemPosition;
    /**
     * pageNum starts at 1; the scroll listener only asks for another page once the list holds at
     * least pageSize rows.
     */
    private int pageSize = 10, pageNum = 1;
    /**
     * Empty strings mean no date filter and are sent as empty query parameters; only handleSearch
     * and the hiding branch of handleSearchMore change them.
     */
    private String startTime = "", endTime = "";
    /**
     * 0 means full reload with a dialog, 1 swipe refresh, 2 next page; getAccessoryList and the
     * handler both branch on it.
     */
    private int refresh = 0;
    private boolean isLoading = false;
    /**
     * 0 while the search panel is hidden, 1 while it is shown.
     */
    private int status = 0;

    @Override
    protected void initIntentData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accessory_sale_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mShowAction = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        pageNum = 1;
        // A one-column grid lays rows out as a plain vertical list; the manager is final so
        // onScrolled can read the last visible position from it.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        myRecyclerView.setLayoutManager(layoutManager);
        mDataBeans = new ArrayList<>();
        vpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        vpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isLoading here stops the scroll listener from starting a page load
                // during the swipe; refresh 1 restarts at page 1 without the progress dialog.
                isLoading = true;
                refresh = 1;
                getAccessoryList();
            }
        });
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滑动状态改变时回调
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (accessorySaleOrderAdapter != null) {
                    // Loads more only when scrolling stops with the last row visible and the list
                    // holds a full page, e.g. pageSize 10 and 10 rows with last visible position 9
                    // gives 9 + 1 == 10 and requests page 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition + 1 == accessorySaleOrderAdapter.getItemCount()
                            && mDataBeans.size() >= pageSize) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = vpSwipeRefreshLayout.isRefreshing();
                        // While a swipe refresh is running no page is requested; the adapter is
                        // only notified of a removal at position getItemCount.
                        if (isRefreshing) {
                            accessorySaleOrderAdapter.notifyItemRemoved(accessorySaleOrderAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 2;
                                getAccessoryList();
                            }
                        }
                    }
                }
            }

            /**
             * 滑动时回调
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept up to date on every scroll so onScrollStateChanged can test whether the end
                // of the list is showing.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        mCreatTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty start date shows the error icon and hides its clear button; a non-empty
                // one hides the clear button only when it equals the end date.
                if (!s.toString().equals("")) {
                    mCreatTimeError.setVisibility(View.GONE);
                    if (TextUtils.equals(mCreatTime.getText().toString(),
                            mEndTime.getText().toString())) {
                        mClearCreatTimeStatus.setVisibility(View.GONE);
                    } else {
                        mClearCreatTimeStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    mCreatTimeError.setVisibility(View.VISIBLE);
                    mClearCreatTimeStatus.setVisibility(View.GONE);
                }
            }
        });
        mEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The end date's error icon and clear button mirror whether the end field is
                // empty.
                if (!s.toString().equals("")) {
                    mEndTimeError.setVisibility(View.GONE);
                    mEndCreatTimeStatus.setVisibility(View.VISIBLE);
                } else {
                    mEndTimeError.setVisibility(View.VISIBLE);
                    mEndCreatTimeStatus.setVisibility(View.GONE);
                }
            }
        });
        // First load runs with refresh still 0, so the progress dialog is shown.
        getAccessoryList();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, final FormBody formBody) {
        // Only full reloads show the dialog; swipe refresh has its own spinner and page loads show
        // none.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // The endpoint path is appended to a fixed base address; the callbacks update no list
        // views directly and route results through the handler or onUiThreadToast.
        OkHttpUtils.doAsyn(this, "http://api.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only list responses are stored; a result for any other path is dropped.
                if (url.contains("storeHouse/queryBackwardToneList.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                LogUtils.d("page=" + pageNum);
                // A failure on page 1 switches to the empty state; a failure on a later page is
                // shown as no more data and pageNum is stepped back, e.g. page 3 failing returns
                // pageNum to 2, so the next scroll asks for page 3 again.
                if (pageNum == 1 && url.contains("storeHouse/queryBackwardToneList.do?")) {
                    handler.sendEmptyMessage(GET_FAIL);
                    onUiThreadToast(errStr);
                } else if (pageNum != 1 && url.contains("storeHouse/queryBackwardToneList.do?")) {
                    // Skipped once the activity is destroyed, since the runnable touches its views
                    // and adapter.
                    if (!isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                pageNum--;
                                mDialogUtils.dialogDismiss();
                                isLoading = false;
                                vpSwipeRefreshLayout.setRefreshing(false);
                                accessorySaleOrderAdapter.notifyItemRemoved(accessorySaleOrderAdapter.getItemCount());
                            }
                        });
                    }
                } else {
                    // Errors from other paths only produce a toast.
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token all activities are closed before
                // RegularExpressionUtils.tokenOut handles the error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AccessorySaleOrderActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Every clickable view on the screen is routed to one handle method by its id.
     */
    @OnClick({R.id.ib_accessory_back, R.id.iv_accessory_add, R.id.tv_accessory_search_more, R.id.search_tet
            , R.id.refresh, R.id.clear_creat_time_status, R.id.end_creat_time_status, R.id.iv_accessory_cart,
            R.id.creat_time_rl, R.id.end_time_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_accessory_back:
                handleBack();
                break;
            case R.id.iv_accessory_add:
                handleAdd();
                break;
            case R.id.tv_accessory_search_more:
                handleSearchMore();
                break;
            case R.id.creat_time_rl:
                handleCreateTime();
                break;
            case R.id.end_time_rl:
                handleEndTime();
                break;
            case R.id.clear_creat_time_status:
                handleClearCreateTime();
                break;
            case R.id.end_creat_time_status:
                handleClearEndTime();
                break;
            case R.id.search_tet:
                handleSearch();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
            case R.id.iv_accessory_cart:
                handleCart();
                break;
            default:
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleCart() {
        Intent cartIntent = new Intent(AccessorySaleOrderActivity.this, AccessoryListActivity.class);
        startActivity(cartIntent);
    }

    private void handleAdd() {
        Intent addIntent = new Intent(AccessorySaleOrderActivity.this, CaptureActivity.class);
        // The scanning screen is opened with receiveOrder set to 3.
        addIntent.putExtra("receiveOrder",3);
        startActivity(addIntent);
    }

    private void handleRefresh() {
        // Reloads page 1 with the dialog, keeping whatever startTime and endTime were last stored
        // by a search.
        refresh = 0;
        getAccessoryList();
    }

    private void handleSearchMore() {
        // Hiding the panel also clears both date fields and the stored filter, but starts no
        // request, so the cleared filter applies from the next load onward.
        if (status == 0) {
            status = 1;
            search_ll.setVisibility(View.VISIBLE);
            search_ll.startAnimation(mShowAction);

        } else {
            status = 0;
            search_ll.startAnimation(mHiddenAction);
            search_ll.setVisibility(View.GONE);
            mCreatTime.setText("");
            mEndTime.setText("");
            startTime = "";
            endTime = "";
        }
    }

    private void handleCreateTime() {
        // The start selector is built once with today as "year-month-day" from TimeUtils.getTime
        // and a lower bound ten years back (year Y gives Y-10), then reused on later clicks.
        if (yearTimeSelector == null) {
            yearTimeSelector = new YearTimeSelector(this,
                    new YearTimeSelector.ResultTypeHandler() {
                        @Override
                        public void handleType(String time, int type) {
                            mCreatTimeError.setVisibility(View.GONE);
                            mClearCreatTimeStatus.setVisibility(View.VISIBLE);
                            mCreatTime.setText(time);
                            // Picking today fixes the end date to today as well; any other start
                            // clears the end date so it must be chosen again. The end clear button
                            // is hidden after setText because the end watcher has just made it
                            // visible.
                            if (TimeUtils.formatDateToYearMonthDate(
                                    String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)))
                                    .equals(mCreatTime.getText().toString())) {
                                mEndTime.setText(mCreatTime.getText().toString());
                                mEndCreatTimeStatus.setVisibility(View.GONE);
                            } else {
                                mEndTime.setText("");
                            }
                        }
                    }, String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)),
                    (TimeUtils.getTime().get(0)) - 10 + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)),
                    6);
            yearTimeSelector.show();
        } else {
            yearTimeSelector.show();
        }
    }

    private void handleEndTime() {
        // The end picker needs a start date to bound its range, so without one a toast is shown
        // instead.
        if (TextUtils.isEmpty(mCreatTime.getText().toString())) {
            ToastUtils.showLongToast(AccessorySaleOrderActivity.this, "请先选择起始时间");
        } else {
            // When start and end both already equal today the picker is not opened, as no later
            // end is offered.
            if (!(TextUtils.equals(mCreatTime.getText().toString(), mEndTime.getText().toString())
                    && TextUtils.equals(mEndTime.getText().toString(),
                    TimeUtils.formatDateToYearMonthDate(
                            String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)))))) {
                getSelectTime();
            }
        }
    }

    private void handleClearCreateTime() {
        // Clearing the start date leaves the end date as it is.
        mCreatTimeError.setVisibility(View.VISIBLE);
        mClearCreatTimeStatus.setVisibility(View.GONE);
        mCreatTime.setText("");
    }

    private void handleClearEndTime() {
        mEndTimeError.setVisibility(View.VISIBLE);
        mEndCreatTimeStatus.setVisibility(View.GONE);
        mEndTime.setText("");
    }

    private void handleSearch() {
        refresh = 0;
        // The fields are copied into the stored filter before the check below, so the stored
        // values change even when the search is rejected.
        startTime = mCreatTime.getText().toString();
        endTime = mEndTime.getText().toString();
        // Exactly one filled date shows a toast and sends nothing; both empty or both filled runs
        // the query from page 1.
        if ((!TextUtils.isEmpty(mCreatTime.getText().toString()) && TextUtils.isEmpty(mEndTime.getText().toString()))
                || (TextUtils.isEmpty(mCreatTime.getText().toString()) && !TextUtils.isEmpty(mEndTime.getText().toString()))) {
            ToastUtils.showLongToast(AccessorySaleOrderActivity.this, "请填写起始时间或结束时间");
        } else {
            getAccessoryList();
        }
    }

    /**
     * 获取配件列表
     */
    private void getAccessoryList() {
        // Only a page load advances the page; any other trigger restarts at page 1.
        if (refresh == 2) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Parameters are joined into the path as GET query text with a null form body; type is
        // always 1 here.
        doHttpRequestThreeServices(
                "storeHouse/queryBackwardToneList.do?token=" + mLoginModel.getToken() + "&type=1&userId="
                        + mLoginModel.getUid() + "&pageSize=" + pageSize + "&pageNum=" + pageNum + "&startTime=" + startTime + "&endTime=" + endTime,
                null);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SUCCESS:
                    // Swipe is re-enabled because an earlier empty or failed result disables it.
                    vpSwipeRefreshLayout.setEnabled(true);
                    vpSwipeRefreshLayout.setRefreshing(false);
                    vpSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mDialogUtils.dialogDismiss();
                    ((SimpleItemAnimator) myRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // A null body only dismisses the dialog and spinner and leaves the list as it
                    // was.
                    if (mResult != null) {
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                        }
                        // The whole body is parsed with gson; getBody, getResult and getData are
                        // called without null checks, so the response must carry all three.
                        accessorySaleOrderModel = gson.fromJson(mResult, AccessorySaleOrderModel.class);
                        mDataBeans.addAll(accessorySaleOrderModel.getBody().getResult().getData());
                        if (mDataBeans.size() > 0) {
                            noData.setVisibility(View.GONE);
                            myRecyclerView.setVisibility(View.VISIBLE);
                            // Reloads build a new adapter over the same list; a page load only
                            // notifies an inserted range, e.g. 10 rows plus a page of 10 gives
                            // size 20 and inserts 10 rows from position 10.
                            if (accessorySaleOrderAdapter == null) {
                                accessorySaleOrderAdapter = new AccessorySaleOrderAdapter(AccessorySaleOrderActivity.this, mDataBeans, pageSize);
                                myRecyclerView.setAdapter(accessorySaleOrderAdapter);
                            } else {
                                if (refresh == 0 || refresh == 1) {
                                    accessorySaleOrderAdapter = new AccessorySaleOrderAdapter(AccessorySaleOrderActivity.this, mDataBeans, pageSize);
                                    myRecyclerView.setAdapter(accessorySaleOrderAdapter);
                                } else {
                                    accessorySaleOrderAdapter.notifyItemRemoved(accessorySaleOrderAdapter.getItemCount());
                                    int added = accessorySaleOrderModel.getBody().getResult().getData().size();
                                    accessorySaleOrderAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
                                }
                            }
                            // isLoading is cleared only when the list has rows; a later page with
                            // zero rows still lands here with an empty insert range.
                            isLoading = false;
                            // The click listener is attached again after every successful load, so
                            // it also covers an adapter that was just replaced; it passes the
                            // row's storeDocumentId as a string.
                            accessorySaleOrderAdapter.buttonSetOnclick(new AccessorySaleOrderAdapter.ButtonInterface() {
                                @Override
                                public void onItemclick(View view, int position) {
                                    Intent intent = new Intent(AccessorySaleOrderActivity.this, AccessoryDetailActivity.class);
                                    intent.putExtra("storeDocumentId", "" + mDataBeans.get(position).getStoreDocumentId());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // With no rows, pull-to-refresh is disabled, so only the refresh
                            // button, a search or the refresh event can reload.
                            noData.setVisibility(View.VISIBLE);
                            statpic.setBackgroundResource(R.drawable.oval);
                            myRecyclerView.setVisibility(View.GONE);
                            vpSwipeRefreshLayout.setRefreshing(false);
                            vpSwipeRefreshLayout.setEnabled(false);
                        }
                    }
                    break;
                case GET_FAIL:
                    // Reached only from a first-page error; it shows the same empty state as an
                    // empty result.
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    myRecyclerView.setVisibility(View.GONE);
                    vpSwipeRefreshLayout.setRefreshing(false);
                    vpSwipeRefreshLayout.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getSelectTime() {
        // The end selector is built once; later clicks move its bounds to the current start date
        // and today through changeType before showing it.
        if (yearFuTimeSelector == null) {
            yearFuTimeSelector = new YearFutureTimeSelector(this,
                    new YearFutureTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mEndTime.setText(time);
                        }
                    }, mCreatTime.getText().toString(),
                    String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)),
                    1);
            yearFuTimeSelector.show();
        } else {
            yearFuTimeSelector.changeType(mCreatTime.getText().toString(),
                    String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)));
            yearFuTimeSelector.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAccessoryOrder event) {
        // Another screen can post this event to force a full reload from page 1 with the dialog.
        refresh = 0;
        getAccessoryList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the event bus stops delivering to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}

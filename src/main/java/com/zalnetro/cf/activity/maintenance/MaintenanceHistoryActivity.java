/*
 * Shows a paged, filterable list of maintenance records for the barcode passed in the launching
 * intent. The filter fields state, startTime and endTime are kept in step with their text views by
 * TextWatchers and by the pickers and popup. getMaintenanceRecord builds a query from those
 * filters and the current page, and doHttpRequestThreeServices sends it asynchronously. Replies
 * reach the main thread through the handler, which drops any reply that is not from the latest
 * request, then replaces or appends rows depending on the refresh mode. Pull-to-refresh, scrolling
 * to the end, the search button and the refresh button each set refresh before asking for a page.
 */
package com.zalnetro.cf.activity.maintenance;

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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.zalnetro.cf.adapter.MaintenanceHistoryAdapter;
import com.zalnetro.cf.model.MaintenanceHistoryModel;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.YearFutureTimeSelector;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/*
 * 描述：保养记录
 *
 * */
public class MaintenanceHistoryActivity extends BaseActivity {
    /**
     * Message codes for handler: a page arrived with a JSON body, or the first page failed to
     * load.
     */
    private static final int GET_HISTORY_SUCCESS = 1;
    private static final int GET_HISTORY_FAIL = 2;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.search_ll)
    RelativeLayout searchLl;
    @BindView(R.id.rv_maintenance_history_list)
    RecyclerView rvMaintenanceHistoryList;
    @BindView(R.id.tv_maintenance_history_type)
    TextView tvMaintenanceHistoryType;
    @BindView(R.id.creat_time)
    TextView mCreatTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.end_creat_time_status)
    ImageView mEndCreatTimeStatus;
    @BindView(R.id.creat_time_error)
    ImageView mCreatTimeError;
    @BindView(R.id.clear_creat_time_status)
    ImageView mClearCreatTimeStatus;
    @BindView(R.id.end_time_error)
    ImageView mEndTimeError;
    @BindView(R.id.clear_type_status)
    ImageView mTypeStatus;
    @BindView(R.id.iv_type_error)
    ImageView mTypeError;
    @BindView(R.id.include_maintenance_history_nodata)
    LinearLayout noData;
    @BindView(R.id.srl_maintenance_history_list)
    SwipeRefreshLayout srlMaintenanceHistoryList;
    @BindView(R.id.statpic)
    ImageView statpic;
    /**
     * Search panel toggle used by handleSearchMore: 0 means the panel is hidden, 1 means it is
     * shown.
     */
    private int status = 0;
    private MaintenanceHistoryModel maintenanceHistoryModel;
    /**
     * Backing list for the adapter; the same instance is handed to each new adapter, so clearing
     * or appending here changes what the adapter shows once it is notified.
     */
    private List<MaintenanceHistoryModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private int pageSize = 10;//默认10
    /**
     * One-based page index; getMaintenanceRecord advances it for load-more and resets it to 1 for
     * every other mode.
     */
    private int pageNum = 1;
    /**
     * Request mode read by the request and reply code: 0 for first load, search or the refresh
     * button (shows a blocking dialog and replaces rows), 1 for pull-to-refresh (replaces rows, no
     * dialog), 2 for load-more (appends rows and advances the page).
     */
    private int refresh = 0;
    /**
     * Written on every scroll by onScrolled and read when scrolling stops, to tell whether the end
     * of the list is in view.
     */
    private int lastVisibleItemPosition;
    /**
     * Keeps scrolling from firing a second load-more while one is in flight; it is cleared by the
     * handler on success or failure and by the later-page error path.
     */
    private boolean isLoading = false;
    /**
     * Incremented once per request; each reply carries the value it was sent with, and the handler
     * applies only the reply whose value still matches.
     */
    private int mRequestSeq;
    private String state = "";//状态 1 表手动添加  0表自动添加
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    private String mResult;
    private MapSelectPopup mMapSelectPopup;
    private YearTimeSelector yearTimeSelector;
    private YearFutureTimeSelector yearFuTimeSelector;
    private MaintenanceHistoryAdapter maintenanceHistoryAdapter;
    private String barCode;

    @Override
    protected void initIntentData() {
        // The intent extra supplies the barcode that every page query is filtered by.
        Intent intent = this.getIntent();
        if (intent != null) {
            barCode = intent.getStringExtra("barCode");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_history);
        // Binding must run right after setContentView and before any annotated view field is used
        // below.
        ButterKnife.bind(this);
        titleView.setText("历史记录");
        pageNum = 1;
        // A span count of 1 lays the grid out as a single column.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvMaintenanceHistoryList.setLayoutManager(layoutManager);
        mDataBeans = new ArrayList<MaintenanceHistoryModel.BodyBean.ResultBean.DataBean>();
        srlMaintenanceHistoryList.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Pull-to-refresh uses mode 1, so the list is reloaded from page 1 without the blocking
        // dialog.
        srlMaintenanceHistoryList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoading = true;
                refresh = 1;
                getMaintenanceRecord();
            }
        });
        rvMaintenanceHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (maintenanceHistoryAdapter != null) {
                    // Load-more fires only when scrolling has stopped with the last adapter item
                    // in view; with 10 items, a last visible index of 9 gives 9 + 1 == 10.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition + 1 == maintenanceHistoryAdapter.getItemCount()) {
                        // A list shorter than one page means the server had no more rows, so no
                        // further page is requested.
                        if (mDataBeans.size() >= pageSize) {
                            Log.d("test", "loading executed");

                            // While a pull-to-refresh is running, no load-more starts; that
                            // refresh reloads page 1 anyway.
                            boolean isRefreshing = srlMaintenanceHistoryList.isRefreshing();
                            if (isRefreshing) {
                                maintenanceHistoryAdapter.notifyItemRemoved(maintenanceHistoryAdapter.getItemCount());
                                return;
                            }
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 2;
                                getMaintenanceRecord();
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
        // Keeps state in step with the type label and swaps the error and clear icons; emptying
        // the label resets state to "" so the query sends no type filter.
        tvMaintenanceHistoryType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    // The two labels map to state "1" and "0"; any other non-empty text leaves
                    // state as it was.
                    if (editable.toString().equals("手动添加")) {
                        state = "1";
                    } else if (editable.toString().equals("自动添加")) {
                        state = "0";
                    }
                    mTypeError.setVisibility(View.GONE);
                    mTypeStatus.setVisibility(View.VISIBLE);
                } else {
                    state = "";
                    mTypeError.setVisibility(View.VISIBLE);
                    mTypeStatus.setVisibility(View.GONE);
                }
            }
        });
        // Mirrors the start date text into startTime and shows the clear icon only while a date is
        // set.
        mCreatTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    startTime = editable.toString();
                    mCreatTimeError.setVisibility(View.GONE);
                    mClearCreatTimeStatus.setVisibility(View.VISIBLE);
                } else {
                    startTime = "";
                    mCreatTimeError.setVisibility(View.VISIBLE);
                    mClearCreatTimeStatus.setVisibility(View.GONE);
                }
            }
        });
        // Mirrors the end date text into endTime, with the same icon swap as the start date.
        mEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    endTime = editable.toString();
                    mEndTimeError.setVisibility(View.GONE);
                    mEndCreatTimeStatus.setVisibility(View.VISIBLE);
                } else {
                    endTime = "";
                    mEndTimeError.setVisibility(View.VISIBLE);
                    mEndCreatTimeStatus.setVisibility(View.GONE);
                }
            }
        });

        // Initial load runs in mode 0 with page 1 and no filters set.
        getMaintenanceRecord();
    }


    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // The blocking dialog is shown only in mode 0; pull-to-refresh and load-more have their
        // own indicators.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // The sequence number is captured in a final local so the callback can tag its reply with
        // the request it belongs to.
        final int requestSeq = ++mRequestSeq;
        OkHttpUtils.doAsyn(this, "http://app.vendor.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Success replies go through handler because views may only be touched on the main
                // thread, and only page-query replies are forwarded.
                if (url.contains("maintenanceRecord/page.do?")) {
                    handler.sendMessage(handler.obtainMessage(GET_HISTORY_SUCCESS, requestSeq, 0, result));
                }
            }

            @Override
            public void onError(String errStr) {
                LogUtils.d("page=" + pageNum);
                // A failed first page leads to the empty state through GET_HISTORY_FAIL; a failed
                // later page keeps the rows already shown.
                if (pageNum == 1 && url.contains("maintenanceRecord/page.do?")) {
                    handler.sendEmptyMessage(GET_HISTORY_FAIL);
                    onUiThreadToast(errStr);
                } else if (pageNum != 1 && url.contains("maintenanceRecord/page.do?")) {
                    // The rollback is skipped once the activity is destroyed, and otherwise posted
                    // to handler so it runs on the main thread.
                    if (!isDestroyed()) {
                        onUiThreadToast(errStr);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Rolling back the page lets the next scroll retry the same page;
                                // if page 3 fails, pageNum drops to 2 and the next load-more
                                // raises it to 3 again.
                                pageNum--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                srlMaintenanceHistoryList.setRefreshing(false);
                                maintenanceHistoryAdapter.notifyItemRemoved(maintenanceHistoryAdapter.getItemCount());
                            }
                        });
                    }
                } else {
                    // Errors from any other URL only show the message.
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token every activity is closed before
                // RegularExpressionUtils.tokenOut handles the token error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MaintenanceHistoryActivity.this, tokenError);
            }
        });
    }

    /**
     * No lock-car request is made from this screen, so this override does nothing.
     */
    @Override
    protected void doHttpRequestLockcar(String commandtime, FormBody formBody) {

    }

    /**
     * Runs on the main thread and applies network results to the views; the lint suppression
     * covers the inner class holding a reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_HISTORY_SUCCESS:
                    // Stale replies are ignored; if a search (sequence 1) and a pull-to-refresh
                    // (sequence 2) overlap, only the reply tagged 2 is applied.
                    if (msg.arg1 != mRequestSeq) {
                        break;
                    }
                    mResult = (String) msg.obj;
                    // Pulling is enabled again here because the empty state turns it off.
                    srlMaintenanceHistoryList.setEnabled(true);
                    srlMaintenanceHistoryList.setRefreshing(false);
                    srlMaintenanceHistoryList.setVisibility(View.VISIBLE);
                    mDialogUtils.dialogDismiss();
                    //修復刷新数据闪烁 可用
                    ((SimpleItemAnimator) rvMaintenanceHistoryList.getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        // Modes 0 and 1 replace the rows; mode 2 keeps them so the new page is
                        // appended.
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                        }
                        maintenanceHistoryModel = gson.fromJson(mResult, MaintenanceHistoryModel.class);
                        mDataBeans.addAll(maintenanceHistoryModel.getBody().getResult().getData());
                        if (mDataBeans.size() > 0) {
                            noData.setVisibility(View.GONE);
                            rvMaintenanceHistoryList.setVisibility(View.VISIBLE);
                            // An adapter is created on the first non-empty result and again for
                            // modes 0 and 1, which rebinds from the top; mode 2 keeps the adapter
                            // and only notifies it.
                            if (maintenanceHistoryAdapter == null) {
                                maintenanceHistoryAdapter = new MaintenanceHistoryAdapter(MaintenanceHistoryActivity.this, mDataBeans, pageSize);
                                rvMaintenanceHistoryList.setAdapter(maintenanceHistoryAdapter);
                            } else {
                                if (refresh == 0 || refresh == 1) {
                                    maintenanceHistoryAdapter = new MaintenanceHistoryAdapter(MaintenanceHistoryActivity.this, mDataBeans, pageSize);
                                    rvMaintenanceHistoryList.setAdapter(maintenanceHistoryAdapter);
                                } else {
                                    // Signals a removal at the position equal to the item count,
                                    // then a change over every row, so appended rows get bound.
                                    maintenanceHistoryAdapter.notifyItemRemoved(maintenanceHistoryAdapter.getItemCount());
                                    maintenanceHistoryAdapter.notifyItemRangeChanged(0, mDataBeans.size());
                                }
                            }
                            isLoading = false;
                            // The row click listener is set after every non-empty result, because
                            // the adapter may have just been replaced.
                            maintenanceHistoryAdapter.buttonSetOnclick(new MaintenanceHistoryAdapter.ButtonInterface() {
                                @Override
                                public void onItemclick(View view, int position) {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(MaintenanceHistoryActivity.this, MaintenanceDetailActivity.class);
                                    // The detail screen receives string extras; workHour and
                                    // isFirst are turned into strings with String.valueOf.
                                    mIntent.putExtra("date", mDataBeans.get(position).getTime());
                                    mIntent.putExtra("workHour", String.valueOf(mDataBeans.get(position).getWorkHour()));
                                    mIntent.putExtra("timeName", mDataBeans.get(position).getTimeName());
                                    mIntent.putExtra("timeId", mDataBeans.get(position).getTimeId());
                                    mIntent.putExtra("isFirst", String.valueOf(mDataBeans.get(position).getIsFirst()));
                                    startActivity(mIntent);
                                }
                            });
                        } else {
                            // With no rows, the empty view is shown and pulling is disabled, so
                            // only search or the refresh button can load again.
                            noData.setVisibility(View.VISIBLE);
                            statpic.setBackgroundResource(R.drawable.oval);
                            rvMaintenanceHistoryList.setVisibility(View.GONE);
                            srlMaintenanceHistoryList.setRefreshing(false);
                            srlMaintenanceHistoryList.setEnabled(false);
                        }
                    }
                    break;
                // Sent only when page 1 fails; it dismisses the dialog, clears isLoading and shows
                // the same empty state as an empty result.
                case GET_HISTORY_FAIL:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    rvMaintenanceHistoryList.setVisibility(View.GONE);
                    srlMaintenanceHistoryList.setRefreshing(false);
                    srlMaintenanceHistoryList.setEnabled(false);
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // The status bar takes the screen's green color with light-mode icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.back_view, R.id.creat_time_rl, R.id.end_time_rl, R.id.rl_maintenance_history_type, R.id.tv_maintenance_search_more, R.id.end_creat_time_status, R.id.clear_creat_time_status, R.id.clear_type_status, R.id.search_tet, R.id.refresh, 2131298657})
    public void onViewClicked(View view) {
        // Every bound click is sent through one switch to a handler method per view id.
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.creat_time_rl:
                handleCreateTime();
                break;
            case R.id.end_time_rl:
                handleEndTime();
                break;
            case R.id.end_creat_time_status:
                handleClearEndTime();

                break;

            case R.id.clear_creat_time_status:
                handleClearCreateTime();
                break;
            case R.id.clear_type_status:
                handleClearType();
                break;

            case R.id.rl_maintenance_history_type:
                handleType();

                break;
            case R.id.tv_maintenance_search_more:
                handleSearchMore();
                break;
            case R.id.search_tet:
                handleSearch();

                break;
            case R.id.refresh:
                handleRefresh();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleRefresh() {
        // The refresh button reloads page 1 in mode 0, keeping the current filters.
        refresh = 0;
        getMaintenanceRecord();

    }

    private void handleSearchMore() {
        // The first tap shows the search panel; the next hides it and clears all three filters.
        if (status == 0) {
            status = 1;
            searchLl.setVisibility(View.VISIBLE);
        } else {
            status = 0;
            searchLl.setVisibility(View.GONE);
            // Setting empty text fires the watchers, which also reset the fields and icons; the
            // assignments below repeat that reset directly.
            tvMaintenanceHistoryType.setText("");
            mCreatTime.setText("");
            mEndTime.setText("");
            state = "";
            startTime = "";
            endTime = "";
        }
    }

    private void handleCreateTime() {
        // The start date picker is built once and reused; its two date arguments are today and the
        // same day with the year lowered by 10, both built from the year, month and day in
        // TimeUtils.getTime.
        if (yearTimeSelector == null) {
            yearTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultTypeHandler() {
                @Override
                public void handleType(String time, int type) {
                    mCreatTimeError.setVisibility(View.GONE);
                    mClearCreatTimeStatus.setVisibility(View.VISIBLE);
                    mCreatTime.setText(time);
                    startTime = time;
                    // If the chosen start is today, the end is set to today too and its clear icon
                    // is hidden; otherwise the end is cleared so it is picked again after the new
                    // start.
                    if (TimeUtils.formatDateToYearMonthDate(String.valueOf(TimeUtils.getTime().get(0)) + "-"
                            + String.valueOf(TimeUtils.getTime().get(1)) + "-"
                            + String.valueOf(TimeUtils.getTime().get(2))).equals(mCreatTime.getText().toString())) {
                        mEndTime.setText(mCreatTime.getText().toString());
                        // This has to follow setText, because the end watcher makes the clear icon
                        // visible when the text becomes non-empty.
                        mEndCreatTimeStatus.setVisibility(View.GONE);
                    } else {
                        mEndTime.setText("");
                    }
                }
            }, String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-"
                    + String.valueOf(TimeUtils.getTime().get(2)),
                    (TimeUtils.getTime().get(0) - 10) + "-"
                            + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), 6);
            yearTimeSelector.show();
        } else {
            yearTimeSelector.show();
        }
    }

    private void handleEndTime() {
        // An end date can only be chosen after a start date, because the start is the end picker's
        // lower bound.
        if (TextUtils.isEmpty(mCreatTime.getText().toString())) {
            ToastUtils.showLongToast(this, "请先选择起始时间");

        } else {
            // The picker is skipped when start and end are both today, since no other end date is
            // possible then.
            if (!(TextUtils.equals(mCreatTime.getText().toString(), mEndTime.getText().toString())
                    && TextUtils.equals(mEndTime.getText().toString(), TimeUtils.formatDateToYearMonthDate(String.valueOf(TimeUtils.getTime().get(0)) + "-"
                    + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)))))) {
                getSelectTime();
            }


        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getSelectTime() {
        // The end picker is bounded by the current start date and today; on reuse, changeType
        // resets both bounds, because the start may have changed since the picker was built.
        if (yearFuTimeSelector == null) {
            yearFuTimeSelector = new YearFutureTimeSelector(this, new YearFutureTimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    mEndTime.setText(time);
                    endTime = time;
                }
            }, mCreatTime.getText().toString(), String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-"
                    + String.valueOf(TimeUtils.getTime().get(2)), 1);
            yearFuTimeSelector.show();
        } else {
            yearFuTimeSelector.changeType((mCreatTime.getText().toString()),
                    String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-"
                            + String.valueOf(TimeUtils.getTime().get(2)));
            yearFuTimeSelector.show();
        }
    }

    private void handleClearCreateTime() {
        // Clearing the start also clears a matching end, such as the end that was filled in
        // automatically when today was chosen as start.
        if (mCreatTime.getText().toString().equals(mEndTime.getText().toString())) {
            mEndTime.setText("");
            mEndTimeError.setVisibility(View.VISIBLE);
            mEndCreatTimeStatus.setVisibility(View.GONE);
            endTime = "";
        }
        mCreatTimeError.setVisibility(View.VISIBLE);
        mClearCreatTimeStatus.setVisibility(View.GONE);
        mCreatTime.setText("");
        startTime = "";
    }

    private void handleClearEndTime() {
        // Clears the end date in the view, its icons and endTime.
        mEndTimeError.setVisibility(View.VISIBLE);
        mEndCreatTimeStatus.setVisibility(View.GONE);
        mEndTime.setText("");
        endTime = "";
    }

    private void handleClearType() {
        // Clears the type filter so the query sends state as empty.
        mTypeError.setVisibility(View.VISIBLE);
        mTypeStatus.setVisibility(View.GONE);
        tvMaintenanceHistoryType.setText("");
        state = "";
    }

    private void handleType() {
        // A new popup is built on each tap and anchored to the bottom of the list view.
        mMapSelectPopup = new MapSelectPopup(this, 25);
        mMapSelectPopup.showAtLocation((View) this.findViewById(R.id.rv_maintenance_history_list), Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to 0.4 alpha while the popup is open; the dismiss listener sets it
        // back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // Only two of the callbacks set the type, to "1" and "0", and cancel just closes the
        // popup; the rest do nothing.
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                tvMaintenanceHistoryType.setText("手动添加");
                state = "1";
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                tvMaintenanceHistoryType.setText("自动添加");
                state = "0";
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }
        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void handleSearch() {
        // Search reloads page 1 in mode 0 with the filters read back from the views.
        refresh = 0;
        // Any label other than the two known ones leaves state unchanged.
        if (tvMaintenanceHistoryType.getText().toString().equals("手动添加")) {
            state = "1";
        } else if (tvMaintenanceHistoryType.getText().toString().equals("自动添加")) {
            state = "0";
        }
        startTime = mCreatTime.getText().toString();
        endTime = mEndTime.getText().toString();
        getMaintenanceRecord();
    }

    private void getMaintenanceRecord() {
        // Mode 2 moves to the next page; every other mode starts again at page 1.
        if (refresh == 2) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        // All parameters go in the query string with no form body, joined as they are; empty
        // filters are sent as empty values, for example
        // pageSize=10&pageNum=2&state=&begin_time=&end_time= on a load-more after the first page.
        doHttpRequestThreeServices("maintenanceRecord/page.do?"
                + "barCode=" + barCode + "&pageSize=" + pageSize + "&pageNum=" + pageNum +
                "&state=" + state + "&begin_time=" + startTime + "&end_time=" + endTime, null);
    }
}

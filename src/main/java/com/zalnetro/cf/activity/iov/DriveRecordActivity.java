/*
 * Shows a paged list of one vehicle's trips, fetched from a server for the bar code passed in the
 * launching intent, and opens a map screen for a tapped trip. The pull-to-refresh listener, the
 * scroll listener, the refresh button and the time-range popup each set the refresh mode and call
 * getCarTripList. That method picks the page number and time range and sends the request through
 * doHttpRequestThreeServices. Responses reach the handler, which parses the JSON, replaces or
 * extends the list and switches the empty-state views. The fields refresh, page, isLoading and
 * mRequestSeq carry state between these steps.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.DriveRecordAdapter;
import com.zalnetro.cf.model.CarTripModel;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 行驶记录
 */
public class DriveRecordActivity extends BaseActivity {

    /**
     * Message codes sent from the network callbacks to the handler.
     */
    private static final int GET_LIST_SUCCESS = 1;
    private static final int GET_FAUIL = -1;
    @BindView(R.id.title_view) TextView titleView;
    @BindView(R.id.title_shen) TextView titleShen;
    @BindView(R.id.rv_vehicle_drive_record_time) RecyclerView mMyRecyclerView;
    @BindView(R.id.refresh) TextView mRefresh;
    @BindView(R.id.tv_vehicle_drive_record_time) TextView tvVehicleDriveRecordTime;
    @BindView(R.id.srl_vehicle_drive) SwipeRefreshLayout mMySwipeRefreshLayout;
    @BindView(R.id.statpic) ImageView mStatpic;
    @BindView(R.id.drive_record_nodata) LinearLayout mNoData;
    private String mResult;
    /**
     * Refresh mode. 0 is the first load, the refresh button or a new time range: it shows the
     * dialog and replaces the list. 1 is pull-to-refresh: it replaces the list without the dialog.
     * 2 loads the next page and appends it.
     */
    private int refresh = 0;
    /**
     * One-based page number sent as pageNum. It is raised by one in mode 2, reset to 1 otherwise,
     * and lowered again when a later-page request fails.
     */
    private int page = 1;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Updated on every scroll and read when scrolling stops, to tell whether the last item is on
     * screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Keeps a second next-page load from starting while one is running. It is cleared on success
     * or failure.
     */
    private boolean isLoading = false;
    /**
     * Raised once per request. Success messages carry the number their request was sent with. If a
     * page request (2) is still pending when a new range is chosen (3), the late reply for 2 is
     * ignored.
     */
    private int mRequestSeq;
    /**
     * Sent with every request. It is also the load-more threshold: with fewer than 10 items
     * loaded, scrolling to the end fetches nothing more.
     */
    private int pageSize = 10;
    private DriveRecordAdapter driveRecordAdapter;
    private CarTripModel carTripModel;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, and the same
     * instance is handed to every new adapter.
     */
    private List<CarTripModel.BodyBean.ResultBean> mDataBeans;
    /**
     * Read from the intent, sent with each request and forwarded to the map screen.
     */
    private String barCode;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure on the first page. It shows the empty state and turns off
                // pull-to-refresh, leaving the refresh button to retry.
                case GET_FAUIL:
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    mMySwipeRefreshLayout.setEnabled(false);
                    break;
                case GET_LIST_SUCCESS:
                    // Drops replies to any request older than the most recent one.
                    if (msg.arg1 != mRequestSeq) {
                        break;
                    }
                    mResult = (String) msg.obj;
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMySwipeRefreshLayout.setEnabled(true);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    if (mResult != null) {
                        // Modes 0 and 1 replace the list, while mode 2 appends to it.
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                        }
                        carTripModel = gson.fromJson(mResult, CarTripModel.class);
                        mDataBeans.addAll(carTripModel.getBody().getResult());
                        if (mDataBeans.size() > 0) {

                            // A new adapter is built for the first result and for each replacing
                            // load. An appended page is announced as a range instead: with 10
                            // items held and 10 added, the size is 20 and rows 10 to 19 are
                            // inserted.
                            if (driveRecordAdapter == null) {

                                driveRecordAdapter = new DriveRecordAdapter(DriveRecordActivity.this, mDataBeans, pageSize);
                                mMyRecyclerView.setAdapter(driveRecordAdapter);
                            } else {
                                if (refresh == 0 || refresh == 1) {
                                    driveRecordAdapter = new DriveRecordAdapter(DriveRecordActivity.this, mDataBeans, pageSize);
                                    mMyRecyclerView.setAdapter(driveRecordAdapter);

                                } else {
                                    driveRecordAdapter.notifyItemRemoved(driveRecordAdapter.getItemCount());
                                    int added = carTripModel.getBody().getResult().size();
                                    driveRecordAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
                                }

                            }
                            isLoading = false;

                            // Set again after each success because the adapter may be new. The
                            // position indexes mDataBeans directly.
                            driveRecordAdapter.buttonSetOnclick(new DriveRecordAdapter.ButtonInterface() {
                                @Override
                                public void onItemclick(View view, final int position) {
                                    Intent intent = new Intent(DriveRecordActivity.this, DriveMapActivity.class);
                                    intent.putExtra("barCode", barCode);
                                    intent.putExtra("date", mDataBeans.get(position).getDate());
                                    intent.putExtra("time", mDataBeans.get(position).getTime());
                                    intent.putExtra("distance", mDataBeans.get(position).getDistance());
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // Reached only when the combined list is still empty, for example
                            // after a replacing load that returned no trips.
                            if (driveRecordAdapter != null) {
                                driveRecordAdapter.notifyDataSetChanged();
                            }
                            mNoData.setVisibility(View.VISIBLE);
                            mStatpic.setBackgroundResource(R.drawable.oval);
                            mMySwipeRefreshLayout.setRefreshing(false);
                            mMySwipeRefreshLayout.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {

        // Without a launching intent, barCode stays null and is sent as the text "null".
        Intent intent = getIntent();
        if (intent != null) {
            barCode = intent.getStringExtra("barCode");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drive_record);
        ButterKnife.bind(this);
        titleView.setText("行驶记录");
        page = 1;
        // A one-column grid behaves as a vertical list. The final layoutManager is captured by the
        // scroll listener.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mDataBeans = new ArrayList<>();
        mMySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mMySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marking a load in progress keeps the scroll listener from starting a page load
                // at the same time.
                isLoading = true;
                refresh = 1;
                //刷新 下拉刷新

                getCarTripList();

            }
        });
        mMyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // 滚动状态发生变化时调用
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more only when the adapter exists, scrolling has stopped, the last adapter
                // position is visible and at least one full page has been loaded.
                if (driveRecordAdapter != null && newState == recyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == driveRecordAdapter.getItemCount() && mDataBeans.size() >= pageSize) {
                    // 获取刷新状态
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mMySwipeRefreshLayout.isRefreshing();
                    // A pull-to-refresh is running, so the page load is skipped.
                    if (isRefreshing) {
                        driveRecordAdapter.notifyItemRemoved(driveRecordAdapter.getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 2;
                        getCarTripList();
                    }
                }
            }

            // 滚动时调用
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        getCarTripList();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody builder) {


        // Only mode 0 shows the blocking dialog. Pull-to-refresh has its own spinner, and page
        // loads show nothing.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // Captured per request so the handler can tell whether this reply is still the latest.
        final int requestSeq = ++mRequestSeq;
        OkHttpUtils.doAsyn(DriveRecordActivity.this, "http://app.example:3589/farm_system/", url, builder, new OkHttpUtils.CallBack() {


            @Override
            public void onFinish(String result) {

                // Only trip-list URLs produce a message. Other replies are discarded.
                if (url.contains("api/getCarTripList.do?")) {
                    handler.sendMessage(handler.obtainMessage(GET_LIST_SUCCESS, requestSeq, 0, result));
                }
            }

            @Override
            public void onError(String errStr) {
                LogUtils.d("page="+page);
                // A first-page failure shows the empty state. A later-page failure steps page back
                // so that the same page is requested next time, unless the activity is already
                // destroyed.
                if (page == 1 && url.contains("api/getCarTripList.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);
                    onUiThreadToast(errStr);
                } else if (page != 1 && url.contains("api/getCarTripList.do?")) {
                    if (!DriveRecordActivity.this.isDestroyed()) {
                        onUiThreadToast(errStr);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                page -= 1;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mMySwipeRefreshLayout.setRefreshing(false);
                                driveRecordAdapter.notifyItemRemoved(driveRecordAdapter.getItemCount());

                            }
                        });
                    }
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token closes the activity stack before the helper handles the error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DriveRecordActivity.this, tokenError);
            }
        });
    }

    /**
     * This screen makes no lock-car requests.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody builder) {
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * The single click handler wired by the binding class for the back, time-range and refresh
     * views.
     */
    @OnClick({R.id.back_view, R.id.ll_vehicle_drive_record_time, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.ll_vehicle_drive_record_time:
                handleTime();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleTime() {
        // The popup dims the window to 0.4 alpha, and its dismiss listener restores it to full.
        mMapSelectPopup = new MapSelectPopup(this, 17);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.rv_vehicle_drive_record_time), Gravity.BOTTOM, 0, 0);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // Each of the three range choices sets the label that getCarTripList maps to time_type,
        // then reloads in mode 0. Cancel only closes the popup.
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                tvVehicleDriveRecordTime.setText("当天");
                mMapSelectPopup.dismiss();

                refresh = 0;
                getCarTripList();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int index) {
                tvVehicleDriveRecordTime.setText("当月");
                mMapSelectPopup.dismiss();

                refresh = 0;
                getCarTripList();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int index) {
                tvVehicleDriveRecordTime.setText("全部");
                mMapSelectPopup.dismiss();

                refresh = 0;
                getCarTripList();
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

        // Restores the window alpha however the popup is closed.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 在dismss中恢复透明度
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void handleRefresh() {
        // The button reloads page 1 with the dialog shown.
        refresh = 0;
        getCarTripList();
    }

    private void getCarTripList() {
        // Mode 2 moves to the next page, and any other mode starts from page 1.
        if (refresh == 2) {
            page += 1;
        } else {
            page = 1;
        }
        // The time range comes from the label text: "当天" is day, "当月" is month and "全部" is all.
        // Any other text sends an empty time_type.
        String timeType = "";
        if (tvVehicleDriveRecordTime.getText().toString().equals("当天")) {
            timeType = "day";
        } else if (tvVehicleDriveRecordTime.getText().toString().equals("当月")) {
            timeType = "month";
        } else if (tvVehicleDriveRecordTime.getText().toString().equals("全部")) {
            timeType = "all";
        }
        // For example, the second page in mode 2 ends with pageNum=2&pageSize=10.
        String params = "token=" + mLoginModel.getToken() + "&bar_code="+barCode+"&time_type="+timeType+"&pageNum=" + page + "&pageSize=" + pageSize;
        doHttpRequestThreeServices("api/getCarTripList.do?" + params, null);
    }
}

/*
 * Shows a paged list of repair records for the vehicle whose bar code comes in the launching
 * intent, filtered by a time range chosen from a popup. Each fetch goes through
 * getMachineRepairInfoList, which derives the page from the refresh mode and the filter from the
 * label text, then doHttpRequestThreeServices, whose asynchronous callbacks post results to the
 * handler. The fields refresh, page, isLoading and mRequestSeq are shared by the swipe listener,
 * scroll listener, popup and handler, so refresh must be set before each fetch call. The handler
 * rebuilds the adapter for a fresh load or appends rows for a next-page load, and a row click
 * opens the repair order detail screen with that row's repair id.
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
import android.support.v7.widget.SimpleItemAnimator;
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
import com.zalnetro.cf.activity.user.likecar.RepairOrderDetailActivity;
import com.zalnetro.cf.adapter.VehicleRepairAdapter;
import com.zalnetro.cf.model.VehicleRepairModel;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class VehicleDetailsMaintainActivity extends BaseActivity {
    @BindView(R.id.rv_vehicle_maintain)
    RecyclerView rvVehicleMaintain;
    @BindView(R.id.include_vehicle_maintain_nodata)
    LinearLayout noData;
    @BindView(R.id.srl_vehicle_maintain)
    SwipeRefreshLayout srlVehicleMaintain;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.tv_vehicle_maintain_time)
    TextView tvVehicleMaintainTime;
    @BindView(R.id.title_view)
    TextView titleView;


    private VehicleRepairAdapter vehicleRepairAdapter;
    private List<VehicleRepairModel.BodyBean.ResultBean> mDataBeans;


    private String mResult;
    /**
     * Bar code from the launching intent, sent as bar_code with every list request; stays null if
     * the intent lacks the extra.
     */
    private String barCode;
    /**
     * One-based page of the latest request: raised by one for load-more, reset to 1 otherwise, and
     * lowered again when a later-page request fails.
     */
    private int page;
    private int refresh = 0;// 0全局刷新，1刷新，2加载
    private int lastVisibleItemPosition;// 最后一个可见项的位置
    /**
     * Keeps the scroll listener from starting a second load-more while a request is in flight;
     * cleared by the handler or by the later-page error path.
     */
    private boolean isLoading = false;
    /**
     * Bumped by every request; a success message whose arg1 no longer equals this value belongs to
     * a superseded request and is ignored.
     */
    private int mRequestSeq;
    private VehicleRepairModel vehicleRepairModel;

    private static final int GET_FAUIL = -1;
    private static final int GET_LIST_SUCCESS = 1;

    private MapSelectPopup mMapSelectPopup;
    /**
     * Rows requested per page, also the minimum loaded count before load-more is allowed, and
     * passed to the adapter.
     */
    private int pageSize=10;
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            barCode = intent.getStringExtra("barCode");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vehicle_details_maintain);
        ButterKnife.bind(this);
        titleView.setText("维修记录");

        page = 1;

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvVehicleMaintain.setLayoutManager(layoutManager);
        mDataBeans = new ArrayList<>();
        srlVehicleMaintain.setColorSchemeColors(getResources().getColor(R.color.base_green_color)); // 刷新圈颜色
        srlVehicleMaintain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Marks a load in flight so scrolling cannot start a load-more during the pull
                // refresh; mode 1 reloads page 1 without the blocking dialog.
                isLoading = true;
                refresh = 1;
                getMachineRepairInfoList();
            }
        });

        rvVehicleMaintain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (vehicleRepairAdapter == null) { //适配器对象为空时不处理滑动，防止页面闪退
                    return;
                }
                // 滑到底部且已有一页数据时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition + 1 == vehicleRepairAdapter.getItemCount() && mDataBeans.size()>=pageSize) {
                    // Reached only when scrolling stops with the last adapter position visible and
                    // at least pageSize records loaded, so a list shorter than one page never
                    // triggers load-more.
                    Log.d("test", "loading executed");

                    // A running pull refresh already reloads page 1, so the load-more is dropped
                    // and the adapter is only notified of a removal at its end.
                    boolean isRefreshing = srlVehicleMaintain.isRefreshing();
                    if (isRefreshing) {
                        vehicleRepairAdapter.notifyItemRemoved(vehicleRepairAdapter.getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        // Mode 2 makes getMachineRepairInfoList advance page instead of resetting
                        // it to 1.
                        refresh = 2;
                        getMachineRepairInfoList();
                    }

                }
            }

            //记录最后一个可见项
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored for onScrollStateChanged, which receives only the scroll state and not
                // positions.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Initial load: refresh is still 0, so page 1 is requested with the progress dialog shown.
        getMachineRepairInfoList();

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // Only the full reload mode shows the blocking dialog; pull refresh has its own spinner.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // Captured before the call so the callback can later be compared with mRequestSeq; any
        // request started meanwhile makes this response stale.
        final int requestSeq = ++mRequestSeq;
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("machineFlow/getMachineRepairInfoList.do?")) {
                    // Results go through the handler so the UI work runs on the main thread,
                    // carrying the sequence number in arg1 and the raw JSON in obj.
                    handler.sendMessage(handler.obtainMessage(GET_LIST_SUCCESS, requestSeq, 0, result));
                }

            }

            @Override
            public void onError(String errStr) {
                LogUtils.d("page=" + page);
                // A failed first page shows the empty state through GET_FAUIL; a failed later page
                // keeps the loaded rows and rolls page back so the next load-more retries the same
                // page.
                if (page == 1 && url.contains("machineFlow/getMachineRepairInfoList.do?")) {

                    handler.sendEmptyMessage(GET_FAUIL);
                    onUiThreadToast(errStr);
                } else if (page != 1 && url.contains("machineFlow/getMachineRepairInfoList.do?")) {
                    // Skips the UI work once the activity is destroyed, since the posted runnable
                    // touches views and the adapter.
                    if (isDestroyed()) {
                        return;
                    }
                    onUiThreadToast(errStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, if page 3 failed, page returns to 2 and the next scroll
                            // to the bottom requests page 3 again.
                            page--;
                            isLoading = false;
                            mDialogUtils.dialogDismiss();
                            srlVehicleMaintain.setRefreshing(false);
                            vehicleRepairAdapter.notifyItemRemoved(vehicleRepairAdapter.getItemCount());
                        }
                    });

                } else {
                    onUiThreadToast(errStr);
                }

            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token clears all activities before the shared token handler runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(VehicleDetailsMaintainActivity.this, tokenError);
            }
        });

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this,
                getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_FAUIL:
                    // Error state: the empty view is shown and swipe refresh is disabled, leaving
                    // the refresh button or the time popup as ways to reload.
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    srlVehicleMaintain.setRefreshing(false);
                    srlVehicleMaintain.setEnabled(false);
                    break;
                case GET_LIST_SUCCESS:
                    // Drops stale replies: if a pull refresh started request 5 while a load-more
                    // reply tagged 4 was pending, that reply is ignored.
                    if (msg.arg1 != mRequestSeq) {
                        break;
                    }
                    mResult = (String) msg.obj;
                    noData.setVisibility(View.GONE);
                    srlVehicleMaintain.setEnabled(true);
                    srlVehicleMaintain.setRefreshing(false);
                    rvVehicleMaintain.setVisibility(View.VISIBLE);
                    mDialogUtils.dialogDismiss();
                    ((SimpleItemAnimator) rvVehicleMaintain.getItemAnimator()).setSupportsChangeAnimations(false);//关闭item变化动画
                    if (mResult != null) {
                        // Full reload and pull refresh replace the list; load-more keeps it and
                        // appends.
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                        }
                        vehicleRepairModel = gson.fromJson(mResult, VehicleRepairModel.class);
                        mDataBeans.addAll(vehicleRepairModel.getBody().getResult());
                        if (mDataBeans.size() > 0) {
                            if (vehicleRepairAdapter == null) {
                                vehicleRepairAdapter = new VehicleRepairAdapter(VehicleDetailsMaintainActivity.this, mDataBeans,pageSize);
                                rvVehicleMaintain.setAdapter(vehicleRepairAdapter);
                            } else {
                                if (refresh == 0 || refresh == 1) {
                                    // Modes 0 and 1 get a new adapter so the list restarts from
                                    // the new page-1 data instead of animating a diff.
                                    vehicleRepairAdapter = new VehicleRepairAdapter(VehicleDetailsMaintainActivity.this, mDataBeans,pageSize);
                                    rvVehicleMaintain.setAdapter(vehicleRepairAdapter);
                                } else {
                                    vehicleRepairAdapter.notifyItemRemoved(vehicleRepairAdapter.getItemCount());
                                    // The inserted range starts after the old rows: with 10 rows
                                    // and 4 new ones, mDataBeans holds 14 and positions 10 to 13
                                    // are announced.
                                    int added = vehicleRepairModel.getBody().getResult().size();
                                    vehicleRepairAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);

                                }
                            }
                            isLoading = false;
                            // The listener is set after every successful load, so a newly created
                            // adapter also gets it; the clicked position is looked up in
                            // mDataBeans.
                            vehicleRepairAdapter.buttonSetOnclick(new VehicleRepairAdapter.ButtonInterface() {
                                @Override
                                public void onItemclick(View view, int position) {
                                    Intent intent = new Intent();
                                  intent.setClass(VehicleDetailsMaintainActivity.this,RepairOrderDetailActivity.class);
                                  intent.putExtra("repairId",mDataBeans.get(position).getRepair_id());
                                            startActivity(intent);
                                }
                            });
                        } else {
                            // No records after the merge: the existing adapter, if any, is told
                            // its data changed, and the empty view shows with swipe refresh
                            // disabled as in the error case.
                            isLoading = false;
                            if (vehicleRepairAdapter != null) {
                                vehicleRepairAdapter.notifyDataSetChanged();
                            }
                            noData.setVisibility(View.VISIBLE);
                            statpic.setBackgroundResource(R.drawable.oval);
                            srlVehicleMaintain.setRefreshing(false);
                            srlVehicleMaintain.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    };


    @OnClick({R.id.back_view, R.id.ll_vehicle_maintain_time, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.ll_vehicle_maintain_time:
                handleTime();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
            default:
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleTime() {
        mMapSelectPopup = new MapSelectPopup(this, 17);
        mMapSelectPopup
                .showAtLocation((View) findViewById(R.id.rv_vehicle_maintain),
                        Gravity.BOTTOM, 0, 0);
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity through the same LayoutParams object.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup
                .setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
                    @Override
                    public void onMapPopupWindowClickStreet() {

                    }

                    @Override
                    public void onMapPopupWindowClickRoute() {
                        // Each choice writes the label that getMachineRepairInfoList reads back as
                        // time_type, then forces a full reload from page 1 with the dialog.
                        tvVehicleMaintainTime.setText("当天");
                        mMapSelectPopup.dismiss();
                        refresh = 0;

                        getMachineRepairInfoList();
                    }

                    @Override
                    public void onMapPopupWindowSongjian() {

                    }

                    @Override
                    public void onMapPopupWindowCliGoldermap(int index) {
                        tvVehicleMaintainTime.setText("全部");
                        mMapSelectPopup.dismiss();
                        refresh = 0;
                        getMachineRepairInfoList();

                    }

                    @Override
                    public void onMapPopupWindowClickBaidumap(int index) {
                        tvVehicleMaintainTime.setText("当月");
                        mMapSelectPopup.dismiss();
                        refresh = 0;
                        getMachineRepairInfoList();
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
                // Runs on every dismissal, including the ones triggered by the choices above, so
                // the window never stays dimmed.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });

    }

    private void handleRefresh() {
        // The refresh button always does a full reload with the dialog, which also works after an
        // empty result has disabled swipe refresh.
        refresh = 0;
        getMachineRepairInfoList();
    }

    private void getMachineRepairInfoList() {
        // Load-more advances the page; every other mode starts again at page 1.
        if (refresh == 2) {
            page++;
        } else {
            page = 1;
        }
        String timeType = "";
        // The filter comes from the label text: 当天 maps to day, 当月 to month and 全部 to all; any
        // other text sends an empty time_type.
        if (tvVehicleMaintainTime.getText().toString().equals("当天")) {
            timeType = "day";
        } else if (tvVehicleMaintainTime.getText().toString().equals("当月")) {
            timeType = "month";
        } else if (tvVehicleMaintainTime.getText().toString().equals("全部")) {
            timeType = "all";
        }

        // All parameters travel in the query string and the body argument is null; the base
        // address is added inside doHttpRequestThreeServices.
        doHttpRequestThreeServices("machineFlow/getMachineRepairInfoList.do?"
                + "token=" + mLoginModel.getToken()
                + "&bar_code=" + barCode
                + "&time_type=" + timeType
                + "&pageNum=" + page
                + "&pageSize=" + pageSize, null);
    }
}

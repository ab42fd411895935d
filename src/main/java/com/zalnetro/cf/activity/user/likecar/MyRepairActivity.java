/*
 * Shows the repair reports for the user id from mLoginModel as a paged list, filterable by time
 * range and report type. getMyrepairList builds the query URL from a page number, timeType and
 * type and passes it to doHttpRequestThreeServices. Its callback stores the JSON in result and
 * messages handler, which parses it on the main thread and fills resultListBeans. The refresh
 * field tells the handler how to merge: 0 and 1 replace the list (0 also shows the loading dialog)
 * and 3 appends the next page. Pull-to-refresh, the refresh button, both filter popups, two
 * EventBus events and scrolling to the last row each set page and refresh before calling
 * getMyrepairList.
 */
package com.zalnetro.cf.activity.user.likecar;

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
import com.zalnetro.cf.adapter.MyRepairAdapter;
import com.zalnetro.cf.eventmodel.CloseUserRepair;
import com.zalnetro.cf.eventmodel.UpdateCommentModel;
import com.zalnetro.cf.model.RepairModel;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报修记录
 */
public class MyRepairActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.select_time)
    TextView mSelectTime;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.myrepaieListview)
    RecyclerView myrepaieListview;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.select_machine_type)
    TextView mSelectMachineType;

    /**
     * Guards scroll-triggered paging: it is set true before a next-page request and cleared on
     * success, error or no network, so repeated idle scroll events at the bottom don't fire a
     * second request.
     */
    private boolean isLoading = false;
    /**
     * Page number last requested; every reload resets it to 1, the scroll listener increments it,
     * and onError decrements it again when a later page fails.
     */
    private int page = 1;
    /**
     * Merge mode read by the handler and by doHttpRequestThreeServices: 0 reloads with the loading
     * dialog, 1 reloads silently (pull-to-refresh and events), 3 appends a page; any other value
     * leaves resultListBeans unchanged.
     */
    private int refresh = 0;
    /**
     * Raw response body, written in onFinish just before GETSUCCESS is sent and parsed by the
     * handler.
     */
    private String result;
    private RepairModel repairModel;
    /**
     * Backing list shared with the adapter; created once in initView before the first request,
     * then cleared or appended in place.
     */
    private List<RepairModel.BodyBean.ResultBean.DataBean> resultListBeans;
    private MapSelectPopup mMapSelectPopup;
    private MapSelectPopup mTypeMapSelectPopup;
    private MyRepairAdapter myRepairAdapter;

    /**
     * Updated on every scroll from the layout manager and read when scrolling stops, to detect the
     * bottom of the list.
     */
    private int lastVisibleItemPosition;

    /**
     * Time filter, sent as the URL's type parameter; the time popup sets it to 1, 3 or 2.
     */
    private int timeType = 1;
    /**
     * Report filter, sent as reportType; the type popup sets it to 2 or 1.
     */
    private int type = 1;
    private static final int GETSUCCESS = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    /**
     * Created with the activity on the main thread, so the network callbacks can hand results to
     * UI code by sending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GETSUCCESS:
                    noData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) myrepaieListview.getItemAnimator())
                            .setSupportsChangeAnimations(false);
                    // A null result skips parsing and keeps the current list, but the adapter
                    // steps below still run.
                    if (result != null) {
                        switch (refresh) {
                            case 0:
                            case 1:
                                // Modes 0 and 1 drop the old rows first, so reloading page 1
                                // replaces the list rather than duplicating it.
                                resultListBeans.clear();
                                repairModel = gson.fromJson(result, RepairModel.class);
                                resultListBeans.addAll(repairModel.getBody().getResult().getData());
                                break;
                            case 3:
                                repairModel = gson.fromJson(result, RepairModel.class);
                                // Mode 3 inserts at the end: with 10 rows held and 10 new ones,
                                // the list grows to 20 and the new rows sit at indices 10 to 19.
                                resultListBeans.addAll(resultListBeans.size(), repairModel.getBody()
                                        .getResult().getData());
                                break;
                        }
                    }
                    // The first success creates the adapter; later reloads build a fresh adapter
                    // over the same list, while appends only notify.
                    if (myRepairAdapter == null) {
                        myRepairAdapter = new MyRepairAdapter(MyRepairActivity.this, resultListBeans);
                        myrepaieListview.setAdapter(myRepairAdapter);
                    } else {
                        ((SimpleItemAnimator) myrepaieListview.getItemAnimator()).setSupportsChangeAnimations(false);
                        switch (refresh) {
                            case 0:
                            case 1:
                                myRepairAdapter = new MyRepairAdapter(MyRepairActivity.this, resultListBeans);
                                myrepaieListview.setAdapter(myRepairAdapter);
                                break;
                            default:
                                myRepairAdapter.notifyDataSetChanged();
                        }
                    }
                    // Cleared here so the next bottom-of-list scroll can request another page.
                    isLoading = false;
                    myRepairAdapter.notifyItemRemoved(myRepairAdapter.getItemCount());
                    // The listener is set after every success because a reload may have replaced
                    // the adapter, and the new adapter would not have the earlier listener.
                    myRepairAdapter.buttonSetOnclick(new MyRepairAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View v, int position) {
                            // The row type picks the detail screen: 1 opens RepairSuccessActivity
                            // and 2 opens SinRepairSuccessActivity; any other value does nothing.
                            switch (resultListBeans.get(position).getType()) {
                                case 1:
                                    Intent intent = new Intent(MyRepairActivity.this, RepairSuccessActivity.class);
                                    // Status 6 sends yemian 3 together with commentId; any other
                                    // status sends 2 without commentId.
                                    if (resultListBeans.get(position).getStatus() == 6) {
                                        intent.putExtra("yemian",3);
                                        intent.putExtra("commentId", resultListBeans.get(position).getCommentId());
                                    } else {
                                        intent.putExtra("yemian",2);
                                    }
                                    // disStatus is optional and is only put when present, so the
                                    // receiver finds no such extra when it is null.
                                    if ( resultListBeans.get(position).getDisStatus() != null) {
                                        intent.putExtra("disStatus", resultListBeans.get(position).getDisStatus());
                                    }
                                    intent.putExtra("reportId", resultListBeans.get(position).getReportId());
                                    intent.putExtra("fileIds", resultListBeans.get(position).getFileIds());
                                    intent.putExtra("status", resultListBeans.get(position).getStatus());
                                    intent.putExtra("machineBeizhu", resultListBeans.get(position).getMachineRemarks());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    Intent intent1 = new Intent(MyRepairActivity.this, SinRepairSuccessActivity.class);
                                    if (resultListBeans.get(position).getStatus() == 6) {
                                        intent1.putExtra("yemian",3);
                                        intent1.putExtra("commentId", resultListBeans.get(position).getCommentId());
                                    } else {
                                        intent1.putExtra("yemian",2);
                                    }
                                    if ( resultListBeans.get(position).getDisStatus() != null) {
                                        intent1.putExtra("disStatus", resultListBeans.get(position).getDisStatus());
                                    }
                                    intent1.putExtra("reportId", resultListBeans.get(position).getReportId());
                                    intent1.putExtra("fileIds", resultListBeans.get(position).getFileIds());
                                    intent1.putExtra("status", resultListBeans.get(position).getStatus());
                                    intent1.putExtra("machineBeizhu", resultListBeans.get(position).getMachineRemarks());
                                    startActivity(intent1);
                                    break;
                            }
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
                // Only page-1 failures reach this case (see onError). The empty view shows the
                // oval picture and swipe refresh is disabled, so pulling cannot retry until a
                // later success enables it again.
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    mMySuperSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread; CloseUserRepair reloads page 1 silently with the current type
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(CloseUserRepair msg) {
        refresh = 1;
        page = 1;
        getMyrepairList(1, type);
    }

    /**
     * Empties the list and tells the adapter before reloading page 1, so stale rows vanish while
     * the request runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommMainThread(UpdateCommentModel updateCommentModel) {
        resultListBeans.clear();
        myRepairAdapter.notifyDataSetChanged();
        refresh = 1;
        page = 1;
        getMyrepairList(1, type);
    }

    @Override
    protected void initIntentData() {
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views are bound before EventBus registration and the first request, because the event
        // handlers and getMyrepairList touch noData, statpic and the list.
        setContentView(R.layout.activity_my_repair);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title.setText("报修记录");
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Must exist before the first response reaches the handler, which clears it or appends to
        // it.
        resultListBeans = new ArrayList<>();
        getMyrepairList(1, type);
        myrepaieListview.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2),
                getResources().getColor(R.color.bgColor_dark)));
        // A one-column grid acts as a vertical list; it is final so the scroll listener can ask it
        // for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        myrepaieListview.setLayoutManager(layoutManager);
        mMySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                page = 1;
                // Set so that a scroll reaching the bottom during the pull does not also request a
                // page.
                isLoading = true;
                getMyrepairList(1,type);
            }
        });
        myrepaieListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动停止时响应
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Bottom test: with 10 items, a last visible index of 9 plus 1 equals 10, so the
                // list is at its end once scrolling stops.
                if (myRepairAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == myRepairAdapter.getItemCount()) {
                    // Fewer than 10 rows means page 1 was not full (the page size is 10), so no
                    // further page is requested.
                    if (resultListBeans.size() >= 10) {//最少加载一页内容
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mMySuperSwipeRefreshLayout.isRefreshing();
                        // While a pull-to-refresh runs, no next page is requested; the page-1
                        // reload will replace the list anyway.
                        if (isRefreshing) {
                            myRepairAdapter.notifyItemRemoved(myRepairAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                //获取数据
                                refresh = 3;
                                // The page advances before the request, and onError steps it back
                                // if the request fails.
                                page++;
                                getMyrepairList(page, type);
                            }
                        }
                    }
                }
            }

            //滚动时实时获取当前可见Item的位置
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }

        });
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Only mode 0 shows the loading dialog; pull-to-refresh uses the swipe indicator and
        // events show nothing.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String data) {
                // Only responses for the report list path are stored and passed to the handler;
                // other URLs are ignored here.
                if (url.contains("reportRepair/getReportInfos.do?")) {
                    result = data;
                    handler.sendEmptyMessage(GETSUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String error) {
                // A failing first page counts as no data at all; a failing later page is treated
                // as the end of the list.
                if (page == 1){
                    handler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                }else {
                    // isDestroyed needs API 17, which the RequiresApi annotation records; a
                    // destroyed activity gets no toast and no UI update.
                    if (!MyRepairActivity.this.isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Undoes the scroll listener's increment so the next bottom scroll
                                // asks for the same page again.
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mMySuperSwipeRefreshLayout.setRefreshing(false);
                                myRepairAdapter.notifyItemRemoved(myRepairAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String token) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MyRepairActivity.this, token);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    @OnClick({R.id.back, R.id.refresh, R.id.select_time_rl, R.id.select_machine_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Reloads page 1 in mode 0, so the dialog shows and the old rows are replaced, while
            // both filters are kept.
            case R.id.refresh:
                refresh = 0;
                page = 1;
                getMyrepairList(1,type);
                break;
            case R.id.select_time_rl:
                showpopupwindow();
                break;
            case R.id.select_machine_type:
                showTypepopupwindow();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // this finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameters shadow the page and type fields; callers pass 1 for reloads or the already
     * advanced page field.
     */
    private void getMyrepairList(int page,int type) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // Example: uid 42, timeType 1, type 2 and page 3 give
            // getReportInfos.do?userId=42&type=1&reportType=2&pageNum=3&pageSize=10; the URL's
            // type carries timeType while reportType carries the filter.
            String url = "reportRepair/getReportInfos.do?userId=" + mLoginModel.getUid() +
                    "&type="+ timeType + "&reportType=" + type + "&pageNum=" + page + "&pageSize=10";
            // No form body is sent; all parameters travel in the query string.
            doHttpRequestThreeServices(url, null);
        } else {
            // Offline, no request is made; isLoading is cleared so a later scroll can retry, and
            // the empty view shows the wifi picture.
            isLoading = false;
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    private void showpopupwindow(){
        // This same params object dims the window to 0.4 here and is restored to 1 when the popup
        // is dismissed.
        final WindowManager.LayoutParams  lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, 17);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.mySuperSwipeRefreshLayout), Gravity.BOTTOM, 0, 0);
        lp.alpha= 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowCliGoldermap(int srcPoint) {
                // Each time option sets timeType, updates the label, closes the popup and reloads
                // page 1 in mode 0 with the current type.
                timeType = 1;
                mSelectTime.setText("全部");
                mMapSelectPopup.dismiss();
                refresh = 0;
                page = 1;
                getMyrepairList(1,type);
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int srcPoint) {
                timeType = 3;
                mSelectTime.setText("当月");
                mMapSelectPopup.dismiss();
                refresh = 0;
                page = 1;
                getMyrepairList(1,type);
            }

            @Override
            public void onMapPopupWindowClickRoute() {
                timeType = 2;
                mSelectTime.setText("当天");
                mMapSelectPopup.dismiss();
                refresh = 0;
                page = 1;
                getMyrepairList(1,type);
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }
        });
        // Whichever callback dismisses the popup, this restores full window opacity.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha= 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
    /**
     * Same structure as showpopupwindow, but built with 22 instead of 17 and anchored on the type
     * label; its options set type and reload page 1 in mode 0.
     */
    private void showTypepopupwindow(){
        final WindowManager.LayoutParams  lp = getWindow().getAttributes();
        mTypeMapSelectPopup = new MapSelectPopup(this, 22);
        mTypeMapSelectPopup.showAtLocation((View) findViewById(R.id.select_machine_type), Gravity.BOTTOM, 0, 0);
        lp.alpha= 0.4f;
        getWindow().setAttributes(lp);
        mTypeMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowCliGoldermap(int srcPoint) {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int srcPoint) {
                // The field is set as well as passed, because later scroll paging and event
                // reloads read the type field rather than this argument.
                mSelectMachineType.setText("动力");
                type = 2;
                refresh = 0;
                page = 1;
                getMyrepairList(1, type);
                mTypeMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickRoute() {
                mSelectMachineType.setText("整机");
                type = 1;
                refresh = 0;
                page = 1;
                getMyrepairList(1, type);
                mTypeMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mTypeMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }
        });
        mTypeMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha= 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
}

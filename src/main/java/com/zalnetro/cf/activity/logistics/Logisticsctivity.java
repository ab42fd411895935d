/*
 * Shows a paged list of logistics records that can be filtered by a status code and a single
 * delivery date, and refreshed, paged or reloaded from several entry points. Every load goes
 * through getList, which calls doHttpRequestThreeServices; the network callback posts the result
 * to the main-thread handler, which parses the JSON and rebuilds or extends mDataBeans and the
 * adapter. The fields refresh, page, isLoading and mRequestId are shared by all of these paths.
 * Callers must set refresh and page before calling getList, because the handler reads them only
 * when the response arrives, to decide whether to replace or append rows.
 */
package com.zalnetro.cf.activity.logistics;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zalnetro.cf.adapter.LogisticsAdapter;
import com.zalnetro.cf.eventmodel.RefreshlLogModel;
import com.zalnetro.cf.model.LogisticsListModel;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.LogisTimeSelector;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Logisticsctivity extends BaseActivity {

    private Calendar calendar;
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.base_green_color),0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {


    }

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.log_staus)
    TextView mLogStaus;
    @BindView(R.id.log_time)
    TextView mLogTime;
    @BindView(R.id.delet_image)
    ImageView mDeletImage;
    /**
     * Visible only while a date is selected. The delet_time click reads its visibility to decide
     * between clearing the date and opening the picker.
     */
    @BindView(R.id.delet_more)
    ImageView delet_more;
    @BindView(R.id.delet_time)
    RelativeLayout mDeletTime;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;

    private LogisticsAdapter mLogisticsAdapter;
    private LogisticsListModel mLogisticsListModel;

    //底部
    private boolean isLoading = false;

    //页数
    private int page = 1;
    /**
     * Updated on every scroll event. When scrolling stops, it is compared with the adapter's item
     * count to detect that the bottom of the list was reached.
     */
    private int lastVisibleItemPosition;
    // 0 首次加载, 1 下拉刷新, 3 加载更多
    private int refresh = 0;
    /**
     * Raw JSON of the most recent accepted response. The handler overwrites it from the message
     * object before parsing.
     */
    private String mResult;
    /**
     * Number of the latest request. Responses carrying an older number are ignored.
     */
    private int mRequestId;
    /**
     * The same list instance is handed to every LogisticsAdapter, so clearing or appending to it
     * changes what the adapter shows once it is notified. Click positions from the adapter index
     * into this list.
     */
    private List<LogisticsListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logisticsctivity);
        ButterKnife.bind(this);
        mTitleView.setText("物流详情");
        // Guards against registering twice, which EventBus rejects for an already registered
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mDataBeans = new ArrayList<>();
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Initial load with refresh still 0, so the loading dialog is shown and the list is
        // replaced. status is already "" here because field initializers run before initView. The
        // same date text is passed as start and end, so the filter always covers one day.
        getList(1, status, mLogTime.getText().toString(), mLogTime.getText().toString());
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2),
                getResources().getColor(R.color.bgColor_dark)));
        // With a span count of 1 the grid lays out as a single-column list, and
        // findLastVisibleItemPosition below becomes available.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refresh = 1 makes the handler clear and replace the list without showing the
                // dialog. isLoading = true keeps the scroll listener from starting a load-more
                // request during the refresh.
                refresh = 1;
                page = 1;
                isLoading = true;
                getList(1, status, mLogTime.getText().toString(), mLogTime.getText().toString());
            }
        });
        mMyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mLogisticsAdapter == null) {
                    return;
                }
                // Load-more fires only when scrolling stops on the last adapter item and at least
                // one full page of 10 rows is held. Example: with 10 rows, positions 0–9, the last
                // visible position 9 gives 9 + 1 == 10, so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mLogisticsAdapter.getItemCount() && mDataBeans.size()>=10) {
                    boolean refreshing = mMySuperSwipeRefreshLayout.isRefreshing();
                    if (refreshing) {
                        mLogisticsAdapter.notifyItemRemoved(mLogisticsAdapter.getItemCount());
                    } else if (!isLoading) {
                        // These are set before the request so that the response is appended
                        // (refresh 3) and further scroll stops are ignored until the handler or
                        // the error path clears isLoading.
                        isLoading = true;
                        refresh = 3;
                        page++;
                        getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Each request takes a new id and the callbacks capture it. Example: a pull-to-refresh
        // gets id 5, then a status change gets id 6; when the late response for 5 arrives, its
        // arg1 5 != 6 and the handler drops it.
        final int requestId = ++mRequestId;
        // Only first loads and filter changes show the blocking dialog. Pull-to-refresh shows its
        // own spinner, and load-more shows none.
        if (refresh == 0){
            mDialogUtils.dialogShow();
        }
        OkHttpUtils.doAsyn(
                Logisticsctivity.this,
                "http://api.example:3589/system/",
                url,
                formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // isDestroyed needs API 17, which is why the method carries the TargetApi
                        // annotation. Results reach the UI through the handler, which was created
                        // on the thread that built the activity.
                        if (!isDestroyed()){
                            mResult=result;
                            handler.sendMessage(handler.obtainMessage(GET_SUCCESS, requestId, 0, result));
                        }
                    }
                    @Override
                    public void onError(String result) {
                        if (!isDestroyed()){
                            // A failure on the first page shows the empty view. A failure on a
                            // later page keeps the existing rows, shows a no-more-data toast and
                            // only resets the loading state, unless a newer request has started
                            // since.
                            if (page==1){
                                handler.sendMessage(handler.obtainMessage(GET_MACHINE_INFO_ERROR, requestId, 0));
                            }else {
                                onUiThreadToast("没有更多数据");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (requestId != mRequestId) {
                                            return;
                                        }
                                        isLoading = false;
                                        mDialogUtils.dialogDismiss();
                                        mMySuperSwipeRefreshLayout.setRefreshing(false);
                                        mLogisticsAdapter.notifyItemRemoved(mLogisticsAdapter.getItemCount());
                                    }
                                });
                            }

                        }
                    }

                    @Override
                    public void onTokenOut(String result) {
                        // On token expiry, every open activity is removed before the token-out
                        // handling runs.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(Logisticsctivity.this,result);
                    }
                }
        );
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case GET_SUCCESS://请求接口成功
                    if (msg.arg1 != mRequestId) {
                        break;
                    }
                    mResult = (String) msg.obj;

                    // A successful response hides the empty view and re-enables pull-to-refresh,
                    // which the error case disables.
                    mNoData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                 if (mResult!=null){
                     // Modes 0 and 1 replace the rows with the parsed page, and mode 3 appends it.
                     // Example: page 2 with 10 rows grows the list from 10 to 20. If the result is
                     // null, the list is left unchanged.
                     if (refresh == 1 || refresh==0) {
                         mDataBeans.clear();
                         mLogisticsListModel = gson.fromJson(mResult, LogisticsListModel.class);
                         mDataBeans.addAll(mLogisticsListModel.getBody().getResult().getData());
                     } else if (refresh == 3) {
                         mLogisticsListModel = gson.fromJson(mResult, LogisticsListModel.class);
                         mDataBeans.addAll(mDataBeans.size(), mLogisticsListModel.getBody().getResult().getData());
                     }
                 }

                    // The first success creates the adapter. Later first loads and refreshes
                    // create a new adapter on the same list and attach it again. Load-more only
                    // notifies the full range 0..size, which includes the newly appended rows.
                    if (mLogisticsAdapter ==null){
                        mLogisticsAdapter = new LogisticsAdapter(Logisticsctivity.this,mDataBeans);
                        mMyRecyclerView.setAdapter(mLogisticsAdapter);
                    }else {
                        ((SimpleItemAnimator)mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh==1){
                            mLogisticsAdapter = new LogisticsAdapter(Logisticsctivity.this,mDataBeans);
                            mMyRecyclerView.setAdapter(mLogisticsAdapter);
                        }else {
                            mLogisticsAdapter.notifyItemRangeChanged(0, mDataBeans.size());
                        }
                    }
                    // Clearing isLoading here lets the next scroll to the bottom request another
                    // page.
                    isLoading = false;
                    mLogisticsAdapter.notifyItemRemoved(mLogisticsAdapter.getItemCount());
                    // The listener is set again after every successful load. position indexes
                    // mDataBeans, and the detail screen receives that row's logisticsId together
                    // with a checkExaminePriceShow flag of 1.
                    mLogisticsAdapter.buttonSetOnclick(new LogisticsAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent=new Intent(Logisticsctivity.this,LogisticsDetailActivity.class);
                            intent.putExtra("logisticsId",mDataBeans.get(position).getLogisticsId());
                            intent.putExtra("checkExaminePriceShow",1);
                            startActivity(intent);
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
                // Shows the empty view with the oval image and disables pull-to-refresh. After
                // that, only the refresh button, a filter change or a refresh event reloads the
                // list.
                case GET_MACHINE_INFO_ERROR://请求接口失败
                    if (msg.arg1 != mRequestId) {
                        break;
                    }
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    mMySuperSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.delet_time, R.id.log_staus, R.id.log_time, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;

            case R.id.delet_time:
                refresh = 0;
                page = 1;
                // If a date is already set, this button clears the date and reloads with an empty
                // date. Otherwise it opens the same date picker as log_time.
                if (delet_more.getVisibility() == View.VISIBLE) {
                    mLogTime.setText("");
                    mDeletImage.setVisibility(View.VISIBLE);
                    delet_more.setVisibility(View.GONE);
                    getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                } else {
                    // The picker is created once and then reused by both the delet_time and
                    // log_time clicks. Its callback reads the fields at selection time, so it
                    // always uses the current page and status.
                    if (mTimeSelector == null) {
                        mTimeSelector = new LogisTimeSelector(Logisticsctivity.this, new LogisTimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                mDeletImage.setVisibility(View.GONE);
                                delet_more.setVisibility(View.VISIBLE);
                                mLogTime.setText(time);
                                getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                            }
                        }, TimeUtils.getTime().get(0) + 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), TimeUtils.getTime().get(0) - 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 1);
                        mTimeSelector.setIsLoop(false);
                        mTimeSelector.show();
                    }else {
                        mTimeSelector.show();
                    }
                }
                break;
            case R.id.log_staus:
                refresh = 0;
                page = 1;
                // page and refresh are reset before the popup opens, because each popup choice
                // calls getList with these fields.
                showpopupwindow();
                break;
            case R.id.log_time:
                refresh = 0;
                page = 1;
                if (mTimeSelector == null) {
                    mTimeSelector = new LogisTimeSelector(Logisticsctivity.this, new LogisTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mDeletImage.setVisibility(View.GONE);
                            delet_more.setVisibility(View.VISIBLE);
                            mLogTime.setText(time);
                            getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                        }
                    }, TimeUtils.getTime().get(0) + 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), TimeUtils.getTime().get(0) - 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 1);
                    mTimeSelector.setIsLoop(false);
                    mTimeSelector.show();
                }else {
                    mTimeSelector.show();
                }

                break;
            case R.id.refresh:
                refresh = 0;
                page = 1;
                // Retries the first page with the current status and date, for example after a
                // failed load or after the connection is restored.
                getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    private MapSelectPopup mMapSelectPopup;
    /**
     * An empty value is sent as an empty status parameter, which is the value used for the
     * all-statuses choice. The popup choices set it to "0", "1" or "2".
     */
    private String status = "";

    /**
     * Message codes for the handler. arg1 carries the request id.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * The query string concatenates the status, the start and end date, the pageNum and a fixed
     * pageSize of 10. The page parameter shadows the field. When offline, no request is made and
     * mRequestId is not advanced; the wifi empty view is shown and isLoading is cleared so that a
     * later scroll can try again.
     */
    private void getList(int page, final String status, String deliveryStartTime, String deliveryEndTime) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("logistics/queryLogistics.do?status=" + status + "&deliveryStartTime=" + deliveryStartTime + "&deliveryEndTime=" + deliveryEndTime + "&pageNum=" + page + "&pageSize=" + 10, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            isLoading = false;
        }

    }
    private void showpopupwindow() {
        // lp is the window's own attributes object. It is dimmed to 0.4 while the popup is open,
        // and the dismiss listener sets it back to 1.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A new popup is built on every open. The previous instance is replaced in
        // mMapSelectPopup.
        mMapSelectPopup = new MapSelectPopup(Logisticsctivity.this, 14);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.log_staus), Gravity.BOTTOM, 0, 0);    // 设置layout在PopupWindow中显示的位置
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {

            // Each choice sets the label text and the matching status code, reloads with the
            // current page field (reset to 1 by the click), then dismisses the popup, which also
            // restores the window brightness.
            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                mLogStaus.setText("已结束");
                status = "2";
                getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickRoute() {
                mLogStaus.setText("竞标中");
                status = "1";
                getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {
                mLogStaus.setText("全部");
                status = "";
                getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
                mLogStaus.setText("已关闭");
                status = "0";
                getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
                mMapSelectPopup.dismiss();
            }

            // Cancel only dismisses. No reload happens, and the status stays unchanged.
            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Delivered on the main thread. A refresh event reloads the first page in refresh mode 1, so
     * the list is replaced without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshlLogModel event) {
        refresh = 1;
        page = 1;
        getList(page, status, mLogTime.getText().toString(), mLogTime.getText().toString());
    }

    /**
     * Created on the first date click and kept for the life of the activity.
     */
    private LogisTimeSelector mTimeSelector;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in initView, so the destroyed activity no
        // longer receives refresh events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

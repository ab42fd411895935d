/*
 * Shows a dealer's shipping orders as a paged list, filtered by all orders, by invoice number or
 * by status, with pull-to-refresh and load-more on scroll. getGuanli builds a query path from the
 * current filter and page, and doHttpRequestThreeServices sends it asynchronously. Its callbacks
 * hand the result to mHandler, which calls setAdapter to replace or append rows. The shared fields
 * refresh, page and isLoading coordinate these paths. Filter choices come from
 * FayundanSelectPopup, and a MachinePanchuModel event on EventBus also reloads the first page.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import android.text.TextUtils;
import android.util.Log;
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
import com.zalnetro.cf.activity.saler.SaleFwzActivity;
import com.zalnetro.cf.adapter.DistributorMachinefyaListViewAdapter;
import com.zalnetro.cf.eventmodel.MachinePanchuModel;
import com.zalnetro.cf.model.FaYunDanModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.FayundanSelectPopup;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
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
 * 发运单
 */

public class ShippingOrderActivity extends BaseActivity {
    /**
     * Message codes for mHandler. The error code is sent only when the first page fails; a failure
     * on a later page is handled inside the callback.
     */
    private static final int GET_MACHINE_INFO_OK = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.listview)
    RecyclerView mListview;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.title_search)
    RelativeLayout mTitleSearch;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.chaauxun_tiaojian)
    TextView mChaauxunTiaojian;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText mSearchDetailView;
    @BindView(R.id.search_status_detail_view)
    TextView mSearchStatusDetailView;
    /**
     * The adapter is built over this same list, so appending here and then notifying the inserted
     * range is enough to show new rows.
     */
    private List<FaYunDanModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private FayundanSelectPopup mFayundanSelectPopup;
    private FaYunDanModel mFaYunDanModel;
    /**
     * Latest raw response body. It is written in onFinish before the OK message is sent, and
     * setAdapter reads it when that message is handled.
     */
    private String mResult;
    private String distributorsID;
    /**
     * Updated in onScrolled and compared with the adapter size when scrolling stops, to detect the
     * bottom of the list.
     */
    private int lastVisibleItemPosition;
    private DistributorMachinefyaListViewAdapter mDistributorMachineListViewAdapter;

    /**
     * Sent as itemCont in every query. It comes from the intent extra, and initView falls back to
     * the login work number when the extra is null or empty.
     */
    private String dealerNo="";
    /**
     * -1 means no status has been picked. The popup sets it to 0, 1 or 2, and a status search
     * refuses to run while it is -1.
     */
    private int faYunstatus = -1;
    /**
     * Blocks a second load-more request while one is in flight. It is cleared in setAdapter, on a
     * later-page error and when there is no network.
     */
    private boolean isLoading = false;
    /**
     * Sent as pageNum. It is incremented before a load-more request and decremented if that
     * request fails.
     */
    private int page = 1;
    /**
     * Load mode: 0 shows the progress dialog and replaces the rows, 1 (pull-to-refresh) replaces
     * them without the dialog, and 3 (load-more) appends.
     */
    private int refresh = 0;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(ShippingOrderActivity.this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(ShippingOrderActivity.this);
    }

    @Override
    protected void initIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
           dealerNo=intent.getStringExtra("dealerNo");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shipping_order);
        ButterKnife.bind(this);
        mTitleView.setText("发运单");
        // Registers for MachinePanchuModel events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(dealerNo)){
            dealerNo=mLoginModel.getWorkNo();
        }

        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans=new ArrayList<>();
        mListview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A span count of 1 makes a single-column list. Its findLastVisibleItemPosition feeds the
        // load-more check.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mListview.setLayoutManager(layoutManager);

        getGuanli(1);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                    // Mode 1 skips the dialog because the swipe spinner already shows progress.
                    // Resetting page makes the next load-more ask for page 2.
                    refresh = 1;
                    page=1;
                    isLoading = true;
                        getGuanli(1);
            }
        });
        mListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (mDistributorMachineListViewAdapter != null) {
                    // 当屏幕停止滚动，加载更多
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && (lastVisibleItemPosition + 1) == mDistributorMachineListViewAdapter.getItemCount()) {
                        // Queries ask for 10 rows per page. With fewer than 10 rows loaded, the
                        // first page came back short, so no load-more is attempted.
                        if (mDataBeans.size() >= 10){
                            Log.d("test", "loading executed");

                            // While pull-to-refresh is replacing the list, an append is skipped so
                            // the two modes don't mix.
                            boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                            if (isRefreshing) {
                                mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                                return;
                            }
                            if (!isLoading) {
                                isLoading = true;
                                refresh=3;
                                // The page is advanced before the request. The error callback
                                // steps it back, so a retry asks for the same page.
                                page++;
                                getGuanli(page);
                            }
                        }


                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the value is current when the idle state arrives.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(String path, FormBody formBody) {
        // Only mode 0 shows the dialog. Pull-to-refresh has its spinner, and load-more has no
        // extra indicator.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        mNoData.setVisibility(View.GONE);
        // Every caller in this file passes a null body and puts the query in the path. The
        // callbacks hand their results to mHandler or post to it rather than changing views
        // themselves.
        OkHttpUtils.doAsyn(ShippingOrderActivity.this, "http://service.example:3589/system/", path, formBody, new OkHttpUtils.CallBack() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onFinish(String result) {
                mResult = result;
                mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onError(String errStr) {
                // A failure on the first page shows the error state. A failure on a later page
                // counts as the end of the data: a toast is shown, page is undone, isLoading is
                // released and the rows stay.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                } else {
                    // isDestroyed needs API 17, which matches the RequiresApi annotation. It stops
                    // posting UI work to a finished activity.
                    if (!isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                page--;
                                isLoading = false;
                                mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                            }
                        });
                    }

                }
            }

            @Override
            public void onTokenOut(String errStr) {
                // An expired token clears every activity and then hands control to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ShippingOrderActivity.this, errStr);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String path, FormBody formBody) {

    }


    //更新数据
    private void getGuanli(int num) {
        // Without a connection the no-data panel shows the wifi image and isLoading is released,
        // so a later scroll can try again.
        if (RegularExpressionUtils.isNetworkConnected(ShippingOrderActivity.this)) {
            // The filter mode is read from the label text that the popup writes. If the text
            // matches none of the three labels, no request is sent.
            if (TextUtils.equals(mChaauxunTiaojian.getText().toString(),"全部")) {
                mVpSwipeRefreshLayout.setRefreshing(false);
                if (mDistributorMachineListViewAdapter != null) {
                    int index = mDistributorMachineListViewAdapter.getItemCount();
                    mDistributorMachineListViewAdapter.notifyItemRemoved(index);
                }
                // Example: with dealerNo "D01" and num 2, the path is
                // deliver/queryInvoices.do?chooseItem=dealerNo&itemCont=D01&pageNum=2&pageSize=10.
                doHttpRequestThreeServices("deliver/queryInvoices.do?" +
                        "chooseItem=dealerNo" +
                        "&itemCont=" +
                        dealerNo +
                        "&pageNum=" +
                        num +
                        "&pageSize=10", null);
            } else if (TextUtils.equals(mChaauxunTiaojian.getText().toString(),"发运单号")) {
                // An empty invoice number shows a toast and stops the spinner without sending a
                // request.
                if (TextUtils.isEmpty(mSearchDetailView.getText().toString())) {
                    ToastUtils.showLongToast(ShippingOrderActivity.this, "请输入发运单号");
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    if (mDistributorMachineListViewAdapter != null) {
                        int index = mDistributorMachineListViewAdapter.getItemCount();
                        mDistributorMachineListViewAdapter.notifyItemRemoved(index);
                    }
                } else {
                    // Uri.encode escapes the typed invoice number before it goes into the query
                    // string.
                    doHttpRequestThreeServices("deliver/queryInvoices.do?" +
                            "chooseItem=dealerNo" +
                            "&invoiceNo="+Uri.encode(mSearchDetailView.getText().toString()) +
                            "&itemCont="+dealerNo+"&pageNum="+num+"&pageSize=10", null);
                }
            } else if (TextUtils.equals(mChaauxunTiaojian.getText().toString(),"发运单状态")){
                // No status has been picked yet, so the user is asked to choose one instead of
                // querying with -1.
                if (faYunstatus==-1){
                    ToastUtils.showLongToast(ShippingOrderActivity.this, "请选择发运单状态");
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    if (mDistributorMachineListViewAdapter != null) {
                        int index = mDistributorMachineListViewAdapter.getItemCount();
                        mDistributorMachineListViewAdapter.notifyItemRemoved(index);
                    }
                }else {
                    doHttpRequestThreeServices("deliver/queryInvoices.do?" +
                            "chooseItem=dealerNo" +
                            "&status=" +
                            faYunstatus +
                            "&itemCont=" +
                            dealerNo +
                            "&pageNum=" +
                            num +
                            "&pageSize=10", null);
                }
            }
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mVpSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    /**
     * 设置 adapter
     */
    private void setAdapter() {
        // The size is taken before any change so an append can report its inserted range. Example:
        // with 10 rows held and page 2 returning 7, notifyItemRangeInserted gets (10, 7).
        int oldSize = mDataBeans.size();
        if (mResult != null) {
            // Modes 0 and 1 clear the list and fill it from the new response, while mode 3 adds
            // the response's rows at the end.
            if (refresh==1||refresh==0){
                mDataBeans.clear();
                mFaYunDanModel = gson.fromJson(mResult, FaYunDanModel.class);
                mDataBeans.addAll(mFaYunDanModel.getBody().getResult().getData());

            }else if (refresh==3){
                mFaYunDanModel = gson.fromJson(mResult, FaYunDanModel.class);
                mDataBeans.addAll(mDataBeans.size(), mFaYunDanModel.getBody().getResult().getData());

            }
        }

        // The first successful load creates the adapter over mDataBeans and attaches it.
        if (mDistributorMachineListViewAdapter == null) {
            // The cast assumes the list's item animator is a SimpleItemAnimator.
            SimpleItemAnimator animator = (SimpleItemAnimator) mListview.getItemAnimator();
            // Disabling change animations keeps item updates from cross-fading every row
            // on append.
            animator.setSupportsChangeAnimations(false);

            mDistributorMachineListViewAdapter = new DistributorMachinefyaListViewAdapter(ShippingOrderActivity.this, mDataBeans);
            mListview.setAdapter(mDistributorMachineListViewAdapter);

        } else {
            SimpleItemAnimator animator = (SimpleItemAnimator) mListview.getItemAnimator();
            animator.setSupportsChangeAnimations(false);

            // Replace modes attach a new adapter over the same list instead of notifying the old
            // one. Append mode only notifies the inserted range.
            if (refresh==0||refresh==1){
                mDistributorMachineListViewAdapter = new DistributorMachinefyaListViewAdapter(ShippingOrderActivity.this, mDataBeans);
                mListview.setAdapter(mDistributorMachineListViewAdapter);
            }else {
                mDistributorMachineListViewAdapter.notifyItemRangeInserted(oldSize, mDataBeans.size() - oldSize);
            }
        }
        // Releasing the flag here ends both pull-to-refresh and load-more cycles, so the next
        // scroll to the bottom can load again.
        isLoading = false;
        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
        // The click listener is set after every load because the adapter may have just been
        // replaced.
        mDistributorMachineListViewAdapter.buttonSetOnclick(new DistributorMachinefyaListViewAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                Intent intent;
                // Role types "6" and "10" open FwzActivity, and every other role opens
                // SaleFwzActivity. position indexes mDataBeans directly, so adapter positions must
                // match list indices.
                if (mLoginModel.getRoleType().equals("6")||mLoginModel.getRoleType().equals("10")){
                    intent = new Intent(ShippingOrderActivity.this, FwzActivity.class);
                }else {
                    intent = new Intent(ShippingOrderActivity.this, SaleFwzActivity.class);
                }
                intent.putExtra("invoiceId", String.valueOf(mDataBeans.get(position).getInvoiceId()));
                intent.putExtra("invoiceNo", String.valueOf(mDataBeans.get(position).getInvoiceNo()));
                startActivity(intent);
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On success the swipe gesture is enabled again, because the error case disables
                // it.
                case GET_MACHINE_INFO_OK:
                    mNoData.setVisibility(View.GONE);
                    mListview.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                // With swipe disabled after a first-page failure, the user can reload only through
                // the refresh button, the search button or a new filter.
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    mListview.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    /**
     * The refresh and search buttons both restart at page 1 in mode 0, so the dialog shows and the
     * rows are replaced.
     */
    @OnClick({R.id.refresh,R.id.back_view, R.id.chaauxun_tiaojian, R.id.search_status_detail_view, R.id.title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.chaauxun_tiaojian:
                // Popup type 1 picks the filter mode, and type 2 picks a status value.
                showpopupwindow(1);
                break;
            case R.id.search_status_detail_view:
                showpopupwindow(2);
                break;
            case R.id.title_search:
                refresh = 0;
                page = 1;
                getGuanli(1);
                break;
            case R.id.refresh:
                refresh = 0;
                page = 1;
                getGuanli(1);
                break;
        }
    }

        /**
         * Delivered on the main thread, so getGuanli may update views. The event reloads the first
         * page in mode 0.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onNotDistMainThread(MachinePanchuModel message) {
            refresh = 0;
            page = 1;
            getGuanli(1);
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    private void showpopupwindow(int status) {
        // lp is the window's attribute object. Lowering its alpha to 0.4 dims the activity while
        // the popup is shown, and onDismiss restores it through the same object.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mFayundanSelectPopup = new FayundanSelectPopup(ShippingOrderActivity.this, status);
        mFayundanSelectPopup.showAtLocation((View) findViewById(R.id.chaauxun_tiaojian), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // In each callback, status 1 comes from the filter-mode popup and status 2 from the status
        // popup. The route callback chooses all orders or status 2, the street callback chooses
        // status mode or status 1, and the third callback chooses invoice-number mode or status 0.
        mFayundanSelectPopup.setOnMapPopupWindowClickListener(new FayundanSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute(int status) {
                if (status == 1) {
                    refresh = 0;
                    page = 1;
                    mChaauxunTiaojian.setText("全部");
                    mSearchDetailView.setVisibility(View.GONE);
                    mSearchStatusDetailView.setVisibility(View.GONE);
                    mTitleSearch.setVisibility(View.GONE);
                    mFayundanSelectPopup.dismiss();
                    // Only the all-orders choice queries at once, and it resets any chosen status
                    // afterwards.
                    getGuanli(1);
                    faYunstatus=-1;
                } else if (status == 2) {
                    page = 1;
                    mFayundanSelectPopup.dismiss();
                    mSearchStatusDetailView.setText("已接车");
                    faYunstatus=2;
                }
            }

            @Override
            public void onMapPopupWindowClickStreet(int status) {
                if (status == 1) {
                    faYunstatus=-1;
                    refresh = 0;
                    page = 1;
                    // Switching modes clears the old status and input text so stale values are not
                    // sent in the next query.
                    mChaauxunTiaojian.setText("发运单状态");
                    mSearchDetailView.setVisibility(View.GONE);
                    mSearchStatusDetailView.setVisibility(View.VISIBLE);
                    mTitleSearch.setVisibility(View.VISIBLE);
                    mFayundanSelectPopup.dismiss();
                    mSearchDetailView.setText("");
                } else if (status == 2) {
                    page = 1;
                    mFayundanSelectPopup.dismiss();
                    mSearchStatusDetailView.setText("部分接车");
                    faYunstatus=1;
                }
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int status) {
                if (status == 1) {
                    faYunstatus=-1;
                    refresh = 0;
                    page = 1;
                    mChaauxunTiaojian.setText("发运单号");
                    mSearchDetailView.setVisibility(View.VISIBLE);
                    mSearchStatusDetailView.setVisibility(View.GONE);
                    mTitleSearch.setVisibility(View.VISIBLE);
                    mSearchStatusDetailView.setText("");
                    mFayundanSelectPopup.dismiss();
                } else if (status == 2) {
                    page = 1;
                    mFayundanSelectPopup.dismiss();
                    mSearchStatusDetailView.setText("待接车");
                    faYunstatus=0;
                }
            }

            @Override
            public void onMapPopupWindowCliCancle(int status) {
                // Cancelling clears the chosen status even though its label stays, so a status
                // search then asks for a status again.
                faYunstatus=-1;
                mFayundanSelectPopup.dismiss();
            }
        });
        mFayundanSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity when the popup closes by any path.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
}

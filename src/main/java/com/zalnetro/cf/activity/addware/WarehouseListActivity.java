/*
 * Shows a paged list of records for the work number passed in the launching Intent, six rows per
 * page, with pull-to-refresh, load-more when scrolling stops at the bottom, and a refresh button.
 * getWareList builds the query and passes it to doHttpRequestThreeServices. Its OkHttpUtils
 * callback stores the response in mResult and messages handler, which parses it and either
 * rebuilds or extends the adapter. The fields page, refresh and isLoading are shared state: each
 * trigger sets them before it requests. A successful response or the later-page error path then
 * clears isLoading so the next load-more can start.
 */
package com.zalnetro.cf.activity.addware;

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
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.CreatedAdapter;
import com.zalnetro.cf.model.WareModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 已添加地址列表
 */
public class WarehouseListActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    //网络请求失败
    private static final int GET_WARE_FAUIL = -1;
    //网络请求成功
    private static final int GET_WARE_SUCCESS = 1;
    /**
     * Last parsed response; it is replaced on every successful message, and only its data list is
     * copied into mDataBeans.
     */
    private WareModel mWareModel;
    /**
     * Read once in initIntentData and sent as workNum in every request built by getWareList.
     */
    private String dearNum;
    //适配器
    private CreatedAdapter mCreatedAdapter;
    //数据集合
    private List<WareModel.BodyBean.ResultBean.DataBean> mDataBeans;
    //网络返回值
    private String mResult;
    //用于判断列表显示界面的item位置
    private int lastVisibleItemPosition;
    //是否已经加载更多。
    private boolean isLoading = false;
    //请求页数
    private int page = 1;
    //刷新方式：0 首次加载，1 下拉刷新，3 加载更多
    private int refresh = 0;

    @Override
    protected void initIntentData() {
        // 获取上一个页面传递过来的工号
        Intent intent = getIntent();
        // Without a launching Intent, dearNum stays null.
        if (intent != null) {
            //工号
            dearNum = intent.getStringExtra("dearNum");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color),
                0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_warehouse_list);
        // bind must follow setContentView because it looks the views up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        mTitleView.setText("已添加地址");

        // The list is created once, then only cleared and refilled, so every adapter built in
        // handler receives this same object. The first request that follows runs with refresh
        // still 0, so the loading dialog is shown.
        mDataBeans = new ArrayList<>();

        // 获取已存在调库
        getWareList(1);
        // 下拉刷新
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        //设置分割线。
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));

        // A one-column grid behaves as a vertical list. It is final because onScrolled reads
        // findLastVisibleItemPosition from it.
        final GridLayoutManager layoutManager = new GridLayoutManager(WarehouseListActivity.this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMySuperSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // refresh = 1 tells handler to clear and replace the list. isLoading stops
                        // the scroll listener from starting a load-more while this request is
                        // pending.
                        refresh = 1;
                        page = 1;
                        isLoading = true;

                        getWareList(1);
                    }
                });
        mMyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load-more needs all of these: scrolling has stopped, the last row is visible,
                // and at least one full page of six rows is loaded. For example, with 6 rows,
                // lastVisibleItemPosition 5 plus 1 equals the item count 6.
                super.onScrollStateChanged(recyclerView, newState);
                //滑动到底部时加载更多。
                if (mCreatedAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition + 1 == mCreatedAdapter.getItemCount() && mDataBeans.size() >= 6) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mMySuperSwipeRefreshLayout.isRefreshing();

                    // During a pull refresh no page is requested; the adapter is only notified and
                    // mDataBeans is left as is.
                    if (isRefreshing) {
                        mCreatedAdapter.notifyItemRemoved(mCreatedAdapter.getItemCount());
                    } else {
                        // page is incremented before the call, so from page 1 the request asks for
                        // pageNum=2. The error path decrements it again if that page fails.
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page++;
                            getWareList(page);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle-state check uses the latest last-visible
                // position.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the activity (the main
     * thread), so network callbacks can hand results over for view updates.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_WARE_SUCCESS: { // 界面展示
                    mNoData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    // 下拉获取数据成功
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    // Taken before parsing so that, on load-more, it marks where the new rows
                    // begin. For example, 6 existing rows plus a page of 6 gives
                    // notifyItemRangeInserted(6, 6).
                    int insertStart = mDataBeans.size();
                    if (mResult != null) {
                        // Refresh 0 (first load or the refresh button) and 1 (pull) replace the
                        // whole list, while 3 appends the parsed page. A null mResult leaves the
                        // list unchanged.
                        if (refresh == 1 || refresh == 0) { // 全局刷新
                            // 首先清除用于加载的集合
                            mDataBeans.clear();
                            // 解析数据
                            mWareModel = gson.fromJson(mResult, WareModel.class);
                            // 将解析的数据添加到集合。
                            mDataBeans.addAll(mWareModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            //解析
                            mWareModel = gson.fromJson(mResult, WareModel.class);

                            // 添加到处理的集合中
                            mDataBeans.addAll(mDataBeans.size(), mWareModel.getBody().getResult().getData());
                        }
                    }

                    // The first non-empty result creates the adapter. Both branches turn off
                    // change animations on the item animator.
                    if (mCreatedAdapter == null && mDataBeans.size() > 0) {
                        ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        mCreatedAdapter = new CreatedAdapter(WarehouseListActivity.this, mDataBeans);
                        mMyRecyclerView.setAdapter(mCreatedAdapter);
                    } else {
                        ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        // Full reloads install a new adapter so every row rebinds. Load-more only
                        // reports the inserted range, so existing rows keep their positions.
                        if (refresh == 0 || refresh == 1) {
                            mCreatedAdapter = new CreatedAdapter(WarehouseListActivity.this, mDataBeans);
                            mMyRecyclerView.setAdapter(mCreatedAdapter);
                        } else {
                            mCreatedAdapter.notifyItemRangeInserted(insertStart, mDataBeans.size() - insertStart);
                        }
                    }

                    // mCreatedAdapter is non-null here: the branches above set it for refresh 0
                    // and 1, and refresh 3 is only set by the scroll listener after checking the
                    // adapter exists.
                    isLoading = false;
                    mCreatedAdapter.notifyItemRemoved(mCreatedAdapter.getItemCount());
                    // The dialog is only shown for refresh 0 requests, in
                    // doHttpRequestThreeServices.
                    mDialogUtils.dialogDismiss();
                    break;
                }
                // Only a failed first page comes here. Pull-to-refresh stays disabled until a
                // later successful response re-enables it.
                case GET_WARE_FAUIL: { // 界面暂无数据
                    // 网络请求失败
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);       // 没有数据页状图
                    mMySuperSwipeRefreshLayout.setRefreshing(false);        // 下拉刷新失败
                    mMySuperSwipeRefreshLayout.setEnabled(false);           // SwipeRefresh控件下拉刷新不可用
                    break;
                }
            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(String path, FormBody formBody) {
        // The loading dialog appears only for the first load and the refresh button; pull refresh
        // and load-more rely on their own indicators.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        mNoData.setVisibility(View.GONE);
        // onFinish does no view work itself: it stores the body in the single mResult slot, and
        // handler reads it when the message is processed.
        OkHttpUtils.doAsyn(WarehouseListActivity.this, "http://app.example:3589/farm_system/", path, formBody,
                new OkHttpUtils.CallBack() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onFinish(String result) {
                        mResult = result;
                        handler.sendEmptyMessage(GET_WARE_SUCCESS);
                    }

                    // page is the field, not a request argument, so a failed pull refresh or
                    // refresh-button request (page 1) shows the empty panel.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(String result) {
                        //第一页失败显示暂无数据，否则提示没有更多数据
                        if (page == 1) {
                            handler.sendEmptyMessage(GET_WARE_FAUIL);
                        } else {
                            // isDestroyed requires API 17, which explains the annotations. It
                            // stops the toast and the posted reset once the activity is gone.
                            if (!isDestroyed()) {
                                onUiThreadToast("没有更多数据");

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Undoes the increment made before the load-more request,
                                        // so the next bottom scroll asks for the same page again.
                                        // For example, a failed page 3 returns to 2, and the next
                                        // attempt requests 3.
                                        page--;
                                        isLoading = false;
                                        mDialogUtils.dialogDismiss();
                                        mMySuperSwipeRefreshLayout.setRefreshing(false);
                                        mCreatedAdapter.notifyItemRemoved(mCreatedAdapter.getItemCount());
                                    }
                                });
                            }
                        }
                    }

                    // Closes all activities first, then passes the response to
                    // RegularExpressionUtils.tokenOut.
                    @Override
                    public void onTokenOut(String result) {
                        // 删除所有的Activity
                        removeALLActivity();
                        // 页面跳转
                        RegularExpressionUtils.tokenOut(WarehouseListActivity.this, result);
                    }
                });
    }

    /**
     * Left empty; this screen sends its requests only through doHttpRequestThreeServices.
     */
    @Override
    protected void doHttpRequestLockcar(String path, FormBody formBody) {

    }

    @OnClick({R.id.back_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.refresh:
                // Resetting refresh to 0 makes the loading dialog show and the list get replaced,
                // as on first entry.
                refresh = 0;
                page = 1;
                getWareList(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    /**
     * 已添加地址列表
     */
    private void getWareList(int page) {
        // The parameter page shadows the field: callers pass either 1 or the field after
        // incrementing it. For page 2 the query ends with an empty dealerName and
        // pageNum=2&pageSize=6.
        if (RegularExpressionUtils.isNetworkConnected(WarehouseListActivity.this)) {
            String url = "locationRecord/selectStoreUnuse.do?" + "workNum=" + dearNum + "&dealerName="
                    + "&pageNum=" + page + "&pageSize=" + 6;

            // 请求地址
            doHttpRequestThreeServices(url, null);
        } else {
            // Offline, nothing is sent. The panel shows the no-network image, and isLoading is
            // cleared so a later scroll can try again.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            isLoading = false;
        }
    }
}

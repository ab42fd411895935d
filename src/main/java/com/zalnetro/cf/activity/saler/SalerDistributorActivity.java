/*
 * Shows a paged, searchable list of distributors for the province given in the launch intent, and
 * opens a different screen for a tapped row depending on the lastPage extra. Each fetch goes
 * through getDistributor, which builds a six-rows-per-page query and hands it to
 * doHttpRequestThreeServices. The network callback stores the raw response in mResult and messages
 * mHandler, which parses and shows it on the main thread. The fields refresh, page, type and
 * isLoading are shared by the pull-to-refresh listener, the bottom-of-list scroll listener, the
 * buttons and the handler, and must be set before getDistributor is called so the handler knows
 * whether to replace or append rows. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.zalnetro.cf.activity.saler;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderConfigurationActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderWriterActivity;
import com.zalnetro.cf.activity.iov.AgriculturalMapActivity;
import com.zalnetro.cf.adapter.SalerDistributorAdapter;
import com.zalnetro.cf.eventmodel.SalePlanRefreshModel;
import com.zalnetro.cf.eventmodel.SaleRefreshOrderModel;
import com.zalnetro.cf.model.DistributorsListModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalerDistributorActivity extends BaseActivity {

    @BindView(R.id.statpic)
    ImageView statpic;

    @BindView(R.id.title_view)
    TextView title_view;

    @BindView(R.id.back_view)
    ImageButton back_view;

    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText search_detail_view;

    @BindView(R.id.listview)
    RecyclerView listview;

    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mySuperSwipeRefreshLayout;

    @BindView(R.id.noData)
    LinearLayout noData;

    @BindView(R.id.title_sear)
    RelativeLayout title_sear;

    private String province;

    private DistributorsListModel mDistributorsListModel;

    /**
     * True while a request is in flight so repeated idle scroll events at the bottom do not start
     * extra page loads; cleared by the handler on success, by onError for later pages, and by
     * getDistributor when offline.
     */
    private boolean isLoading = false;

    private SalerDistributorAdapter mSalerDistributorAdapter;

    /**
     * One-based page number: pull-to-refresh, the refresh button and search reset it to 1, and
     * each bottom-of-list load increments it before requesting, so successive loads ask for 2,
     * then 3.
     */
    private int page = 1;

    /**
     * Raw JSON of the latest successful query, written in the network callback and parsed later by
     * the handler.
     */
    private String mResult;

    /**
     * The handler replaces the list for 0 and 1 and appends for 3; only 0 makes
     * doHttpRequestThreeServices show the progress dialog.
     */
    private int refresh = 0;//0初始化 1刷新 3是加载的数据 动态分页加载

    /**
     * Refreshed on every scroll; when it equals the item count minus one, the last row is on
     * screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Picks the screen opened on a row tap, values 0 to 3; stays 0 when the extra is absent.
     */
    private int lastPage;

    private static final int RESPONSE_OK = 1;

    private static final int GET_MACHINE_INFO_ERROR = 3;

    /**
     * One list instance shared with the adapter and cleared or extended in place, so adapter
     * notifications see the new rows without handing it a new list.
     */
    private List<DistributorsListModel.BodyBean.ResultBean.DataBean> mDataBeans;

    /**
     * 1 after a search so later pages repeat the saved search terms, 0 for the unfiltered list.
     */
    private int type = 0;

    /**
     * After a search exactly one of searchName and searchWorkNum holds the trimmed input and the
     * other is empty.
     */
    private String searchName = "";

    private String searchWorkNum = "";

    /**
     * Created on the main thread, so handleMessage runs there and can touch views even though the
     * network callbacks post to it from elsewhere.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case RESPONSE_OK:
                    noData.setVisibility(View.GONE);
                    mySuperSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mySuperSwipeRefreshLayout.setEnabled(true);
                    ((SimpleItemAnimator)listview.getItemAnimator()).setSupportsChangeAnimations(false);
                    mySuperSwipeRefreshLayout.setRefreshing(false);
                    if (mResult != null) {
                        // Fresh or refreshed data replaces the list: if pages 1 and 2 had shown 12
                        // rows, a pull-to-refresh leaves only the 6 rows of page 1.
                        if (refresh == 1 || refresh == 0) {
                            mDataBeans.clear();
                            mDistributorsListModel = gson.fromJson(mResult, DistributorsListModel.class);
                            mDataBeans.addAll(mDistributorsListModel.getBody().getResult().getData());
                        }else if (refresh == 3){
                            mDistributorsListModel = gson.fromJson(mResult, DistributorsListModel.class);
                            mDataBeans.addAll(mDataBeans.size(), mDistributorsListModel.getBody().getResult().getData());
                        }
                    }

                    // The first success creates the adapter over mDataBeans.
                    if (mSalerDistributorAdapter == null) {
                        mSalerDistributorAdapter = new SalerDistributorAdapter(SalerDistributorActivity.this, mDataBeans);
                        listview.setAdapter(mSalerDistributorAdapter);
                    } else {
                        ((SimpleItemAnimator)listview.getItemAnimator()).setSupportsChangeAnimations(false);
                        // For modes 0 and 1 a new adapter is set so the list redraws from scratch;
                        // for appended pages the whole range from 0 to the new size is rebound
                        // instead.
                        if (refresh == 0 || refresh == 1){
                            mSalerDistributorAdapter = new SalerDistributorAdapter(SalerDistributorActivity.this, mDataBeans);
                            listview.setAdapter(mSalerDistributorAdapter);
                        }else {
                            mSalerDistributorAdapter.notifyItemRangeChanged(0, mDataBeans.size());
                        }
                    }
                    isLoading = false;
                    // Signals a removal just past the last row, the same call the scroll listener
                    // and onError make when a load ends.
                    mSalerDistributorAdapter.notifyItemRemoved(mSalerDistributorAdapter.getItemCount());
                    // The click listener is attached again on every success; position indexes
                    // straight into the current mDataBeans.
                    mSalerDistributorAdapter.buttonSetOnclick(new SalerDistributorAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = null;
                            // Case 0 passes the whole list and the position, 1 passes five dealer
                            // fields, 2 passes three, and 3 passes only the work number under its
                            // own key.
                            switch (lastPage){
                                case 0:
                                    intent = new Intent(SalerDistributorActivity.this, PageSelectActivity.class);
                                    intent.putExtra("mDataBeans", (Serializable) mDataBeans);
                                    intent.putExtra("position", position);
                                    break;
                                case 1:
                                    intent = new Intent(SalerDistributorActivity.this, SalesOrderWriterActivity.class);
                                    intent.putExtra("dealerNo", mDataBeans.get(position).getWorkNum());
                                    intent.putExtra("dealerId", mDataBeans.get(position).getUserId());
                                    intent.putExtra("dealerName", mDataBeans.get(position).getCompany());
                                    intent.putExtra("dealerPhone", mDataBeans.get(position).getMobile());
                                    intent.putExtra("dealerPeoName", mDataBeans.get(position).getUserName());
                                    break;
                                case 2:
                                    intent = new Intent(SalerDistributorActivity.this, SalesOrderConfigurationActivity.class);
                                    intent.putExtra("dealerNo", mDataBeans.get(position).getWorkNum());
                                    intent.putExtra("dealerId", mDataBeans.get(position).getUserId());
                                    intent.putExtra("dealerName", mDataBeans.get(position).getCompany());
                                    break;
                                case 3:
                                    intent = new Intent(SalerDistributorActivity.this, AgriculturalMapActivity.class);
                                    intent.putExtra("dealerNum", mDataBeans.get(position).getWorkNum());
                                    break;
                            }
                            startActivity(intent);
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
                // Any failure on page 1 hides the list, shows the empty view with the oval image
                // and disables pull-to-refresh, leaving the refresh button to retry.
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    mySuperSwipeRefreshLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    mySuperSwipeRefreshLayout.setRefreshing(false);
                    mySuperSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };



    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null){
            province = getIntent().getStringExtra("province");
            lastPage = getIntent().getIntExtra("lastPage", 0);
        }
    }

    /**
     * Binds views, registers for EventBus, requests page 1 unfiltered with refresh still 0, then
     * sets up the divider, layout manager and both listeners.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.saler_distributor_layout);
        ButterKnife.bind(this);
        title_view.setText("我的经销商");
        mySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();

        //注册EventBus事件
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        //加载经销商列表
       getDistributor(1,"","");

        //设置空隙
        listview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));

        // A one-column grid lays rows out as a single vertical list; it is final so the scroll
        // listener can ask it for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(layoutManager);
        //下拉刷新
        mySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 without search terms and marks loading so the scroll
                // listener cannot add a page meanwhile.
                refresh = 1;
                page = 1;
                isLoading = true;
                type = 0;
                getDistributor(1,"","");
            }
        });

        //滑动到底部时加载下一页
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mSalerDistributorAdapter != null){
                    // Loads more only when scrolling stops on the last row and at least one full
                    // page of 6 is shown: with 6 rows and lastVisibleItemPosition 5, 5 + 1 == 6
                    // triggers page 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mSalerDistributorAdapter.getItemCount() && mDataBeans.size() >= 6){
                        Log.d("test","loading executed");

                        boolean isRefreshing = mySuperSwipeRefreshLayout.isRefreshing();
                        // While a pull-to-refresh is running, reaching the bottom starts no page
                        // load.
                        if (isRefreshing) {
                            mSalerDistributorAdapter.notifyItemRemoved(mSalerDistributorAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                page++;
                                // type 1 keeps paging through the current search results instead
                                // of the full list.
                                if (type == 1) {
                                    getDistributor(page, searchName, searchWorkNum);
                                } else {
                                    getDistributor(page, "","");
                                }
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

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        if (refresh == 0)
            mDialogUtils.dialogShow();
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://api.farm-service.example:3589/agri_system/",
                url, formBody, new OkHttpUtils.CallBack() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onFinish(String result) {
                        if (url.contains("account/queryDealer.do?")) {
                            mResult = result;
                            mHandler.sendEmptyMessage(RESPONSE_OK);
                        }
                    }
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(String errStr) {
                        // A failure on page 1 means nothing to show; on a later page it is treated
                        // as the end of data, with a toast and a reset of the loading state on the
                        // main thread.
                        if (page == 1) {
                            mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                        }else {
                            // The isDestroyed check keeps the toast and view updates from running
                            // after the activity is gone.
                            if (!isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialogUtils.dialogDismiss();
                                        isLoading = false;
                                        mySuperSwipeRefreshLayout.setRefreshing(false);
                                        mSalerDistributorAdapter.notifyItemRemoved(mSalerDistributorAdapter.getItemCount());
                                    }
                                });
                            }
                        }
                    }
                    // An expired token closes every activity before tokenOut handles the error
                    // text.
                    @Override
                    public void onTokenOut(String tokenError) {
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(SalerDistributorActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Either refresh event, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(SalePlanRefreshModel event){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(SaleRefreshOrderModel event){
        finish();
    }

    /**
     * back_view goes back, refresh reloads page 1 unfiltered with the dialog shown, and
     * title_search runs a search on page 1.
     */
    @OnClick({R.id.back_view, R.id.title_search, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;

            case R.id.refresh:
                refresh = 0;
                type = 0;
                page = 1;
                getDistributor(1, "", "");
                break;

            case R.id.title_search:
                // Clears rows at once; the handler clears again on the result because refresh is
                // 0.
                mDataBeans.clear();
                type = 1;
                page = 1;
                refresh = 0;
                // All spaces are removed first: " 12 34 " becomes "1234" and, if numeric, searches
                // by work number; "Green Farm" becomes "GreenFarm" and searches by name.
                if (RegularExpressionUtils.isNumeric(search_detail_view.getText().toString().replaceAll(" " , ""))){
                    searchName = "";
                    searchWorkNum = search_detail_view.getText().toString().replaceAll(" " , "");
                    getDistributor(1, "", search_detail_view.getText().toString().replaceAll(" " , ""));
                }else {
                    searchName = search_detail_view.getText().toString().replaceAll(" " , "");
                    searchWorkNum = "";
                    getDistributor(1, search_detail_view.getText().toString().replaceAll(" " , ""), "");
                }
                break;
        }
    }

    /**
     * Builds the dealer query for the given page with a fixed page size of 6, the same count the
     * scroll listener uses as its full-page threshold.
     */
    private void getDistributor(int page, String name, String workNum){
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            //搜索内容编码后再拼接，避免篡改其他查询参数
            String encodedName;
            try {
                encodedName = URLEncoder.encode(name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedName = name;
            }
            // The query also carries the logged-in user's id and the province read from the
            // intent.
            doHttpRequestThreeServices("account/queryDealer.do?" + "&name=" +  encodedName + "&workNum=" + workNum +
                    "&userId=" +  mLoginModel.getUid() + "&pageNum=" + page + "&pageSize=" + "6"
                    + "&province=" + province, null);

        }else {
            // Offline, no request is made: loading is reset so a later scroll can retry, and the
            // empty view shows the wifi image.
            isLoading = false;
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in initView so the bus no longer holds this
        // activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows a paged list of completed dispatch orders for the logged-in user, filtered by a report
 * type of 1 or 2 that comes from the login model or from a popup choice. getCompletDis builds the
 * query URL and passes it to doHttpRequestThreeServices. The async callback there stores the raw
 * JSON in mResult and posts a message to the handler, which parses it on the main thread and then
 * either replaces or appends to mResultListBeans. The shared fields refresh, page and isLoading
 * coordinate pull-to-refresh, scroll-to-end loading and retry, so they must be set before
 * getCompletDis is called. Tapping an item opens one of two detail screens, chosen by the item's
 * type.
 */
package com.zalnetro.cf.activity.packers;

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
import com.zalnetro.cf.adapter.WaitingDetaillistAdapter;
import com.zalnetro.cf.model.DispatchOrderModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class CompletedDispatchOrderActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.threepackersListview)
    RecyclerView mThreepackersListview;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;
    @BindView(R.id.machine_type)
    TextView mMachineType;

    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText mSearchDetailView;

    @BindView(R.id.title_search_rl)
    RelativeLayout mTitleSearchRl;
    @BindView(R.id.title_search)
    RelativeLayout mTitleSearch;

    /**
     * Updated on every scroll by onScrolled, and read when scrolling stops to decide whether the
     * last item is on screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Blocks a second load-more request while one is pending; the handler, both error paths and
     * the offline branch of getCompletDis clear it.
     */
    private boolean isLoading = false;
    /**
     * Current page number: it is incremented before a load-more request and decremented again if
     * that request fails or there is no network.
     */
    private int page = 1;
    /**
     * Request mode read by the handler: 0 is the first load, a retry or a type switch, and shows
     * the dialog; 1 is pull-to-refresh; 3 is load-more. Modes 0 and 1 replace the list, and mode 3
     * appends to it.
     */
    private int refresh = 0;
    private WaitingDetaillistAdapter mWaitingDetaillistAdapter;
    private List<DispatchOrderModel.BodyBean.ResultBean.DataBean> mResultListBeans;
    private DispatchOrderModel mDispatchOrderModel;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Sent as reportType in the query; it is 1 or 2, and it stays 1 when the login model has no
     * report type.
     */
    private int type = 1;
    private static final int GET_NOTGETDISPATCH_SUCCESS = 1;
    private static final int GET_MACHINE_INFO_ERROR = 2;
    /**
     * Holds only the latest response body: the network callback writes it, and the handler reads
     * it afterwards.
     */
    private String mResult;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_NOTGETDISPATCH_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    // A null result leaves the list unchanged, but the adapter setup below still
                    // runs.
                    if (mResult != null) {
                        // Replace mode: the old rows are dropped before the new page is added, so
                        // a refresh never duplicates rows.
                        if (refresh == 1 || refresh == 0) {
                            mResultListBeans.clear();
                            mDispatchOrderModel = gson.fromJson(mResult, DispatchOrderModel.class);
                            mResultListBeans.addAll(mDispatchOrderModel.getBody().getResult().getData());
                        } else if (refresh == 3) {// 加载更多
                            mDispatchOrderModel = gson.fromJson(mResult, DispatchOrderModel.class);
                            mResultListBeans.addAll(mResultListBeans.size(), mDispatchOrderModel.getBody()
                                    .getResult().getData());
                        }
                    }
                    // The first successful response creates and attaches the adapter, and change
                    // animations are turned off on the item animator.
                    if (mWaitingDetaillistAdapter == null) {
                        ((SimpleItemAnimator) mThreepackersListview.getItemAnimator()).setSupportsChangeAnimations(false);
                        mWaitingDetaillistAdapter = new WaitingDetaillistAdapter(CompletedDispatchOrderActivity.this, mResultListBeans);
                        mThreepackersListview.setAdapter(mWaitingDetaillistAdapter);
                    } else {
                        ((SimpleItemAnimator) mThreepackersListview.getItemAnimator()).setSupportsChangeAnimations(false);
                        // In replace modes a fresh adapter is attached over the replaced list; in
                        // append mode the existing adapter is told that positions 0 to size−1
                        // changed.
                        if (refresh == 0 || refresh == 1) {
                            mWaitingDetaillistAdapter = new WaitingDetaillistAdapter(CompletedDispatchOrderActivity.this, mResultListBeans);
                            mThreepackersListview.setAdapter(mWaitingDetaillistAdapter);
                        } else {
                            mWaitingDetaillistAdapter.notifyItemRangeChanged(0, mResultListBeans.size());
                        }
                    }

                    isLoading = false;

                    // The click listener is registered again after every success, because the
                    // adapter may have just been replaced.
                    mWaitingDetaillistAdapter.buttonSetOnclick(new WaitingDetaillistAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            // Type 2 opens the other detail screen; any other type, including
                            // null, opens CompletedDispatchOrderDetailActivity. Both screens
                            // receive dispatchId and closeStatus.
                            if (mResultListBeans.get(position).getType() != null && mResultListBeans.get(position).getType() == 2) {
                                Intent intentDetail = new Intent(CompletedDispatchOrderActivity.this, SinCompletedDispatchOrderDetailActivity.class);
                                intentDetail.putExtra("dispatchId", mResultListBeans.get(position).getDisId());
                                intentDetail.putExtra("closeStatus", mResultListBeans.get(position).getCloseStatus());
                                startActivity(intentDetail);
                            } else {
                                Intent intentDetail = new Intent(CompletedDispatchOrderActivity.this, CompletedDispatchOrderDetailActivity.class);
                                intentDetail.putExtra("dispatchId", mResultListBeans.get(position).getDisId());
                                intentDetail.putExtra("closeStatus", mResultListBeans.get(position).getCloseStatus());
                                startActivity(intentDetail);
                            }
                        }
                    });
                    // Closes the loading dialog that doHttpRequestThreeServices shows in mode 0.
                    mDialogUtils.dialogDismiss();
                    break;
                // Sent only when a page-1 request fails: it shows the no-data view with the oval
                // image and disables swipe-to-refresh, which leaves the refresh view's click as
                // the way to reload.
                case GET_MACHINE_INFO_ERROR:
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
        // The layout must be set before binding, because the binding looks views up under the
        // window's decor view.
        setContentView(R.layout.activity_completed_dispatch_order);
        ButterKnife.bind(this);
        mSearchDetailView.setVisibility(View.GONE);
        mTitleSearch.setVisibility(View.GONE);
        mTitleView.setText("已完成派工单");
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mResultListBeans = new ArrayList<>();

        // When the login model has no report type, no request is made here, and the list stays
        // empty until the user retries or picks a type.
        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
            if (mLoginModel.getReportType() == 2) {
                mMachineType.setText("动力");
                type = 2;
                getCompletDis(1, type);
            } else {
                mMachineType.setText("整机");
                type = 1;
                getCompletDis(1, type);
            }
        }
        mThreepackersListview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A one-column grid acts as a vertical list; it is final so that the scroll listener can
        // ask it for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mThreepackersListview.setLayoutManager(layoutManager);
        mMySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 in replace mode, and it sets isLoading so that a
                // load-more cannot start at the same time.
                refresh = 1;
                page = 1;
                isLoading = true;
                getCompletDis(1, type);
            }
        });

        mThreepackersListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mWaitingDetaillistAdapter == null) {
                    return;
                }
                // Load-more fires when scrolling stops with the last row visible; for example,
                // with 10 rows, position 9 gives 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition + 1 == mWaitingDetaillistAdapter.getItemCount()) {
                    // A list shorter than one page of 10 rows never requests more.
                    if (mResultListBeans.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mMySuperSwipeRefreshLayout.isRefreshing();
                        // While a pull-to-refresh is running, no load-more request is sent.
                        if (isRefreshing) {
                            mWaitingDetaillistAdapter.notifyItemRemoved(mWaitingDetaillistAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                page++;
                                getCompletDis(page, type);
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
    protected void doHttpRequestThreeServices(final String url, final FormBody formBody) {
        // The blocking dialog appears only in mode 0; pull-to-refresh shows the swipe spinner
        // instead, and load-more shows neither.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(CompletedDispatchOrderActivity.this, "http://app.example:3589/service/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only responses to the dispatch query are handed to the handler; any other URL's
                // result is ignored.
                if (url.contains("dispatch/queryDispatchOfRepairMan.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_NOTGETDISPATCH_SUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {

                // A failure on page 1 shows the error screen. A failure on a later page is treated
                // as the end of the data: the user sees a toast and page is rolled back, so for
                // example a failed page 3 returns page to 2 and the next scroll asks for 3 again.
                if (page == 1) {
                    handler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                } else {
                    // isDestroyed needs API 17, which is why onError carries the RequiresApi
                    // annotation.
                    if (!isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        // Posted to the main-thread handler so that the UI updates and field
                        // changes run there rather than on the callback's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mMySuperSwipeRefreshLayout.setRefreshing(false);
                                mWaitingDetaillistAdapter.notifyItemRemoved(mWaitingDetaillistAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token clears the open activities before control passes to the shared
                // token-out handling.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(CompletedDispatchOrderActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back_view, R.id.refresh, R.id.machine_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.machine_type:
                showpopupwindow();
                break;
            case R.id.refresh:
                // The refresh view acts as a retry: it reloads page 1 in mode 0, with the loading
                // dialog.
                refresh = 0;
                page = 1;
                getCompletDis(1, type);
                break;
        }
    }

    /**
     * 获取已完成派工单列表
     */
    private void getCompletDis(int page, int type) {
        // The query always asks for type=4 with pageSize=10; no form body is sent, so everything
        // goes in the URL.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?" + "token=" + mLoginModel.getToken()
                    + "&type=4&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
        } else {
            if (refresh == 3) {
                // The parameter page shadows the field, so this.page is needed to roll back the
                // increment made by load-more.
                this.page--;
            }
            isLoading = false;
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling to make sure this screen closes.
        super.onBackPressed();
        finish();
    }

    private void showpopupwindow() {
        // The window is dimmed to 0.4 alpha while the popup is open; the same lp object is reset
        // to 1 in the dismiss listener.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(CompletedDispatchOrderActivity.this, 22);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.search_detail_view),
                Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickStreet() {
            }

            @Override
            public void onMapPopupWindowClickRoute() {
                // This choice sets report type 1 and reloads page 1 in replace mode before closing
                // the popup.
                mMachineType.setText("整机");
                type = 1;
                refresh = 0;
                page = 1;
                getCompletDis(1, type);
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int modes) {
                // This choice sets report type 2 and reloads page 1 in replace mode.
                mMachineType.setText("动力");
                type = 2;
                refresh = 0;
                page = 1;
                getCompletDis(1, type);
                mMapSelectPopup.dismiss();
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int modes) {
            }

            @Override
            public void onMapPopupWindowSongjian() {
            }

            @Override
            public void onMapPopupWindowCliCancle() {
                // Cancel only closes the popup; the dismiss listener restores the window alpha.
                mMapSelectPopup.dismiss();
            }


            @Override
            public void onMapPopupWindowCliZhiying() {

            }


        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whichever choice closed the popup.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
}

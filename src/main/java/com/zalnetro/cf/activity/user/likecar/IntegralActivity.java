/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. getIntegral
 * builds a query for one page of ten records and, when the device is online, passes it to
 * doHttpRequestThreeServices. That callback parses the reply into mIntegralListModel and
 * mResultListBeans and signals the main-thread handler, which then sets visibility, the total
 * score, the next page number and the adapter. The refresh field tells the callback how to merge:
 * 0 for the first load, 1 to replace the list, 3 to append the next page. The scroll listener, the
 * callback and the handler share isLoading and page, so only one load-more request is in flight at
 * a time.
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
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.IntergralAdapter;
import com.zalnetro.cf.model.IntegralListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class IntegralActivity extends BaseActivity {

    /**
     * Message codes the network callback sends to handler; each selects the error or the success
     * branch of handleMessage.
     */
    private static final int GET_INTERGAL_ERROR = -1;
    private static final int GET_INTERGAL_SUCCESS = 1;

    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.myintegral_view)
    TextView mMyintegralView;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.mylistView)
    RecyclerView mMylistView;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.all_integral_ll)
    LinearLayout all_integral_ll;
    @BindView(R.id.itegral_title)
    TextView itegral_title;
    /**
     * Holds the last parsed reply; the load-more branch reads its hasNextPage and total before the
     * new reply overwrites it.
     */
    private IntegralListModel mIntegralListModel;
    /**
     * The list shared with the adapter; it is changed in place and never replaced.
     */
    private List<IntegralListModel.BodyBean.ResultBean.DataBean> mResultListBeans;
    private IntergralAdapter mIntegralAdapter;
    /**
     * The page the next load-more requests, set from the last successful reply.
     */
    private int page = 1;
    /**
     * The merge mode read by the network callback. No shown code sets it back to 0, so the
     * progress dialog appears only for the first load.
     */
    private int refresh = 0;
    /**
     * True while a load-more request is pending; it is cleared on success, on error, on no more
     * data and when offline.
     */
    private boolean isLoading;
    /**
     * Updated on every scroll so the idle-state check can tell whether the last row is in view.
     */
    private int lastVisibleItemPosition;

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
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        // Created before the first request so the callback always has a list to fill.
        mResultListBeans = new ArrayList<>();
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));

        mTitleShen.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.y30));
        mOther.setVisibility(View.VISIBLE);
        mTitle.setText("积分明细");
        mTitleShen.setText("积分规则");
        // The first load runs while refresh is still 0, so it shows the progress dialog.
        getIntegral(1);
        mMylistView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // A one-column grid that supplies findLastVisibleItemPosition to the scroll listener.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMylistView.setLayoutManager(layoutManager);
        mMySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                getIntegral(1);
            }

        });
        mMylistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the final row visible and at
                // least ten rows loaded. For example, with 10 rows and last visible position 9, 9
                // + 1 equals 10, so page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mIntegralAdapter != null && lastVisibleItemPosition + 1 == mIntegralAdapter.getItemCount() && mResultListBeans.size() >= 10) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mMySuperSwipeRefreshLayout.isRefreshing();
                    // A pull-to-refresh in progress takes priority, and no page request is made.
                    if (isRefreshing) {
                        mIntegralAdapter.notifyItemRemoved(mIntegralAdapter.getItemCount());
                        return;
                    }
                    // isLoading blocks a second request while one is pending.
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        getIntegral(page);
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
        // Only the first load shows the blocking dialog; refresh and load-more show none.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // The no-data panel is hidden for every request, so a retry clears an earlier error panel.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/system/", url, formBody, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String data) {
                /*
                 * 获取服务器信息数据
                 * */

                if (url.contains("score/selectScoreDetailByUserId.do?")) {
                    // The initial load and a refresh both discard the current rows and take the
                    // new page as the whole list.
                    if (refresh == 1 || refresh == 0) {
                        mResultListBeans.clear();
                        mIntegralListModel = gson.fromJson(data, IntegralListModel.class);
                        mResultListBeans.addAll(mIntegralListModel.getBody().getResult().getData());
                        handler.sendEmptyMessage(GET_INTERGAL_SUCCESS);
                    } else {
                        //从第二页开始加载
                        boolean hasNextPage = mIntegralListModel.getBody().getResult().isHasNextPage();
                        // These values come from the previous reply and are read before the new
                        // one replaces it.
                        int total = mIntegralListModel.getBody().getResult().getTotal();
                        // The model is replaced here, so the handler later reads this reply's page
                        // info and total score.
                        mIntegralListModel = gson.fromJson(data, IntegralListModel.class);
                        // Merges when the previous reply reported more pages or the total has
                        // changed since. For example, a previous total of 25 with no next page and
                        // a new total of 25 ends with a no-more-data toast, while a new total of
                        // 26 carries on.
                        if (hasNextPage || total != mIntegralListModel.getBody().getResult().getTotal()) {
                            //如果今次加载的数据与上页的数据有重复则删除重复数据
                            for (int i = 0; i < mIntegralListModel.getBody().getResult().getData().size(); i++) {
                                for (int j = 0; j < mResultListBeans.size(); j++) {
                                    // Each new id is compared against the kept rows, and a match
                                    // removes the kept copy, so the newer copy is appended at the
                                    // end.
                                    if (mIntegralListModel.getBody().getResult().getData().get(i).getId() == mResultListBeans.get(j).getId()) {
                                        //表示今天加载的数据与上一页中数据有重复,
                                        mResultListBeans.remove(j);
                                    }
                                }
                            }
                            // Appends the new page after the rows that were kept.
                            if (refresh == 3) {
                                mResultListBeans.addAll(mResultListBeans.size(), mIntegralListModel.getBody().getResult().getData());
                            }

                            handler.sendEmptyMessage(GET_INTERGAL_SUCCESS);
                        } else {
                            // The UI work is skipped if the activity is already destroyed.
                            if (!isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                // This path sends no message, so it resets the loading state on
                                // the main thread through the handler's queue.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isLoading = false;
                                        mDialogUtils.dialogDismiss();
                                        mMySuperSwipeRefreshLayout.setRefreshing(false);
                                        mIntegralAdapter.notifyItemRemoved(mIntegralAdapter.getItemCount());
                                    }
                                });
                            }
                        }
                    }

                }


            }

            @Override
            public void onError(String data) {


                // Any failure goes to the error branch, which shows the no-data panel.
                handler.sendEmptyMessage(GET_INTERGAL_ERROR);
            }

            @Override
            public void onTokenOut(String data) {

                // On token expiry, removeALLActivity runs first and then tokenOut receives the
                // reply.
                removeALLActivity();

                RegularExpressionUtils.tokenOut(IntegralActivity.this, data);


            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.other, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.other:
                // Opens the points rules screen.
                startActivity(new Intent(IntegralActivity.this, IntergralRuleActivity.class));
                break;
            case R.id.refresh:
                // Reloads page 1 as a refresh, so the list is replaced.
                refresh = 1;
                getIntegral(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Built in a field initializer with no Looper argument, so it runs on the thread that
     * constructs the activity; the network callback sends here to touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_INTERGAL_SUCCESS:
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    all_integral_ll.setVisibility(View.VISIBLE);
                    itegral_title.setVisibility(View.VISIBLE);
                    mMylistView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    // The total score shown is taken from the first row of the latest reply.
                    mMyintegralView.setText(mIntegralListModel.getBody().getResult().getData().get(0).getTotalScore() + "");
                    // For example, a reply with hasNextPage true and nextPage 3 sets page to 3;
                    // without a next page, page takes lastPage.
                    if (mIntegralListModel.getBody().getResult().isHasNextPage()) {
                        page = mIntegralListModel.getBody().getResult().getNextPage();
                    } else {
                        page = mIntegralListModel.getBody().getResult().getLastPage();
                    }
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator)mMylistView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // The adapter is built once on the first success with mResultListBeans and
                    // reused after that, while the callback keeps changing that list.
                    if (mIntegralAdapter == null) {
                        mIntegralAdapter = new IntergralAdapter(IntegralActivity.this, mResultListBeans);
                        mMylistView.setAdapter(mIntegralAdapter);
                    } else {
                        mIntegralAdapter.notifyDataSetChanged();
                    }
                    mIntegralAdapter.notifyItemRemoved(mIntegralAdapter.getItemCount());
                    break;
                case GET_INTERGAL_ERROR:
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    all_integral_ll.setVisibility(View.GONE);
                    itegral_title.setVisibility(View.GONE);
                    mMylistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    // The error panel shows the oval image; the offline path shows the wifi image
                    // in the same view.
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    // Swipe refresh stays disabled in the error state until a success turns it
                    // back on; the refresh button is the way to retry.
                    mMySuperSwipeRefreshLayout.setEnabled(false);
                    break;
            }

        }
    };


    /*
     *  获取积分明细
     * */
    private void getIntegral(int pageNum) {
        if (RegularExpressionUtils.isNetworkConnected(IntegralActivity.this)) {
            // pageSize is fixed at 10, which matches the ten-row threshold in the scroll listener;
            // the user id comes from mLoginModel.
            doHttpRequestThreeServices("score/selectScoreDetailByUserId.do?userId=" + mLoginModel.getUid() + "&pageNum=" + pageNum + "&pageSize=10", null);
        } else {
            // With no connection no request is sent. The no-data panel is shown, loading stops,
            // and the list is left as it was.
            isLoading = false;
            mMySuperSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }

    }
}

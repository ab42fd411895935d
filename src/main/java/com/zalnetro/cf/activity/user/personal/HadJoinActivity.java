/*
 * Loads a paged list of activities for the logged-in user, ten per page, and shows it in a
 * RecyclerView. The list supports pull-to-refresh, loading more at the end of a scroll, and
 * opening ActivityDetailActivity on a tap. getActivityList builds the request and
 * doHttpRequestThreeServices sends it, then parses the reply into mDataBeans on the main thread.
 * The handler's GET_SUCCESS branch then advances page and updates the adapter. The fields refresh,
 * isLoading and page are shared by all these steps: refresh picks whether a reply replaces or
 * extends the list, isLoading keeps a second request from starting, and page holds the number to
 * ask for next.
 */
package com.zalnetro.cf.activity.user.personal;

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
import android.view.MotionEvent;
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
import com.zalnetro.cf.activity.user.find.ActivityDetailActivity;
import com.zalnetro.cf.adapter.ActivityAdapter;
import com.zalnetro.cf.model.ActivityListModel;
import com.zalnetro.cf.ui.CustomView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class HadJoinActivity extends BaseActivity {

    /**
     * Rows shown by the adapter; every ActivityAdapter built here is given this same list object,
     * so changes to it appear after a notify call.
     */
    private List<ActivityListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private static final int GET_FAUIL = -1;
    private static final int GET_SUCCESS = 1;
    /**
     * Last parsed reply; its hasNextPage and total are read again when the next load-more reply
     * arrives, to tell whether anything new came back.
     */
    private ActivityListModel mActivityListModel;
    private ActivityAdapter mActivityAdapter;
    /**
     * Updated in onScrolled and compared with the adapter's item count to detect that the last row
     * is on screen.
     */
    private int lastVisibleItemPosition;
    private boolean isLoading = false;//是否正在加载中
    /**
     * Page number to request on the next load-more; set from each successful reply.
     */
    private int page = 1;
    /**
     * Kind of the pending request: 0 from start-up or the retry button, 1 from pull-to-refresh, 3
     * from load-more. 0 and 1 replace the list and 3 appends to it; 0 also builds a new adapter,
     * while 1 only notifies the old one.
     */
    private int refresh = 0;
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.shopping_car_view)
    ImageView mShoppingCarView;
    @BindView(R.id.goods_num_view)
    CustomView mGoodsNumView;
    @BindView(R.id.shopping_car_rl)
    RelativeLayout mShoppingCarRl;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.v)
    View mV;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.dispatchlist_view)
    RecyclerView mDispatchlistView;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    // Example: a reply for page 1 whose next page is 2 sets page to 2, so the next
                    // load-more asks for page 2. On the final page, page stays at the last page
                    // number, and the repeated request is then caught by the total check in
                    // doHttpRequestThreeServices.
                    if (mActivityListModel.getBody().getResult().isHasNextPage()) {
                        page = mActivityListModel.getBody().getResult().getNextPage();
                    } else {
                        page = mActivityListModel.getBody().getResult().getLastPage();
                    }
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // The first success always creates the adapter; later ones recreate it only
                    // when refresh is 0.
                    if (mActivityAdapter == null) {
                        mActivityAdapter = new ActivityAdapter(HadJoinActivity.this, mDataBeans);
                        mDispatchlistView.setAdapter(mActivityAdapter);
                    } else {
                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0) {
                            mActivityAdapter = new ActivityAdapter(HadJoinActivity.this, mDataBeans);
                            mDispatchlistView.setAdapter(mActivityAdapter);
                        } else {
                            mActivityAdapter.notifyDataSetChanged();
                        }
                    }
                    // Cleared before the adapter calls, so touches, scrolling and refreshing work
                    // again once the rows are in.
                    isLoading = false;
                    mActivityAdapter.notifyItemRemoved(mActivityAdapter.getItemCount());
                    // Set again after every success because the adapter may just have been
                    // replaced; the listener reads mDataBeans at tap time, so position indexes the
                    // current list.
                    mActivityAdapter.buttonSetOnclick(new ActivityAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent(HadJoinActivity.this, ActivityDetailActivity.class);
                            intent.putExtra("activityId", String.valueOf(mDataBeans.get(position).getActivityId()));
                            startActivity(intent);
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;

                case GET_FAUIL:
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    // Shows the error state and turns off pull-to-refresh, so only the refresh
                    // button can retry; a later success re-enables swiping.
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);

                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_had_join);
        ButterKnife.bind(this);

        //初始化标题
        mTitle.setText("已报名活动");

        //获取数据
        getActivityList(1);
        mDataBeans = new ArrayList<>();
        // Consuming every touch while a request is in flight keeps the user from scrolling into
        // another load or tapping rows that are about to change.
        mDispatchlistView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isLoading;
            }
        });
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(HadJoinActivity.this, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // A one-column grid lays rows out as a vertical list; its findLastVisibleItemPosition
        // feeds the load-more check.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a load is dropped and the spinner hidden at once, so only one
                // request runs at a time.
                if (isLoading) {
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                refresh = 1;
                isLoading = true;
                getActivityList(1);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops on the last row and the list holds at
                // least one full page of ten; a shorter list is treated as having no further
                // pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mActivityAdapter != null
                        && (lastVisibleItemPosition + 1) == mActivityAdapter.
                        getItemCount() && mDataBeans.size() >= 10) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                    // While a pull-to-refresh is still running, load-more is skipped so the two
                    // replies don't mix.
                    if (isRefreshing && mActivityAdapter != null) {
                        mActivityAdapter.notifyItemRemoved(mActivityAdapter.getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        getActivityList(page);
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
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(HadJoinActivity.this, "http://api.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            // isDestroyed, called below, needs API 17, which this annotation marks.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(final String result) {
                // The list is changed on the main thread, where the adapter reads it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                // Only the activity list call is handled here; a reply for any other url is
                // ignored.
                if (url.contains("activity/selectAll.do?")) {
                    // For a fresh load, the list is cleared and refilled from the reply before the
                    // handler is told.
                    if (refresh == 1 || refresh == 0) {
                        mDataBeans.clear();
                        mActivityListModel = gson.fromJson(result, ActivityListModel.class);
                        mDataBeans.addAll(mActivityListModel.getBody().getResult().getData());
                        handler.sendEmptyMessage(GET_SUCCESS);
                    } else {
                        // hasNextPage and total come from the previous reply and must be read
                        // before mActivityListModel is overwritten on the next line.
                        boolean hasNextPage = mActivityListModel.getBody().getResult().isHasNextPage();
                        int total = mActivityListModel.getBody().getResult().getTotal();
                        mActivityListModel = gson.fromJson(result, ActivityListModel.class);
                        // If the previous page was already the last and the total count hasn't
                        // changed, the reply brings nothing new: a toast is shown and the loading
                        // state is reset without touching the list.
                        if (!hasNextPage && total == mActivityListModel.getBody().getResult().getTotal()) {
                            if (!isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialogUtils.dialogDismiss();
                                        mVpSwipeRefreshLayout.setRefreshing(false);
                                        isLoading = false;
                                        mActivityAdapter.notifyItemRemoved(mActivityAdapter.getItemCount());
                                    }
                                });
                            }
                            //为了防止数据重复
                        } else {
                            // Existing rows whose activityId also appears in the new page are
                            // removed first, so the appended page does not repeat them.
                            for (int i = 0; i < mActivityListModel.getBody().getResult().getData().size(); i++) {
                                for (int j = 0; j < mDataBeans.size(); j++) {
                                    if (mActivityListModel.getBody().getResult().getData().get(i).getActivityId()
                                            == mDataBeans.get(j).getActivityId()) {
                                        mDataBeans.remove(j);
                                    }
                                }
                            }
                            // Only load-more appends; refresh values 0 and 1 were handled above.
                            if (refresh == 3) {
                                mDataBeans.addAll(mDataBeans.size(), mActivityListModel.getBody().getResult().getData());
                            }
                            handler.sendEmptyMessage(GET_SUCCESS);
                        }
                    }
                }
                    }
                });
            }

            @Override
            public void onError(String errStr) {
                // refresh and page are left unchanged; the handler clears isLoading and shows the
                // error view.
                handler.sendEmptyMessage(GET_FAUIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, open activities are closed before tokenOut handles the
                // error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(HadJoinActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                //刷新
                refresh = 0;
                getActivityList(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 获取活动列表
     *
     * @param page
     */
    private void getActivityList(int page) {
        // Without a network no request is sent; isLoading is cleared so later refresh or load-more
        // attempts are not blocked, and the noData view shows the wifi image.
        if (RegularExpressionUtils.isNetworkConnected(HadJoinActivity.this)) {
            // Page size is fixed at 10, matching the ten-row threshold in the load-more check.
            doHttpRequestThreeServices("activity/selectAll.do?userId=" + mLoginModel.getUid()
                    + "&pageNum=" + page + "&pageSize=10", null);
        } else {
            isLoading = false;
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

/*
 * Shows a list of service stations in pages of 100, with pull-to-refresh, automatic loading of the
 * next page when the user scrolls to the end, and a retry panel. selectAllDiapatchs builds the
 * request URL and doHttpRequestThreeServices sends it asynchronously. The response text is stored
 * in mResult and handed to the Handler, which parses it and either replaces or appends to
 * mDataBeans. The fields page, refresh and isLoading are shared by the scroll listener, the
 * refresh paths, the callbacks and the Handler, and decide whether a response replaces or extends
 * the list. Tapping a row opens the repair records for that station's dealer id. A
 * ReviewRefreshModel event posted on EventBus reloads the first page.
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
import com.zalnetro.cf.adapter.StationAdapter;
import com.zalnetro.cf.eventmodel.ReviewRefreshModel;
import com.zalnetro.cf.model.StationModel;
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
 * 选择服务站
 */

public class StationActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.threepackersListview)
    RecyclerView mThreepackersListview;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;
    //是否在加载更多
    private boolean isLoading = false;
    //最后一个可见ITEM的位置，用于加载更多
    private int lastVisibleItemPosition;
    private static final int GET_STATION_SUCCESS = 1;
    private static final int GET_STATION_FAILURE = -1;
    /**
     * Holds only the most recent raw JSON response; the Handler reads it after the callback posts
     * GET_STATION_SUCCESS.
     */
    private String mResult;
    private StationModel mStationModel;
    private StationAdapter mStationAdapter;
    private List<StationModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * The page number last requested; it is incremented before a load-more request and decremented
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Request mode: 0 is the first load or the retry button (progress dialog shown), 1 is
     * pull-to-refresh or the event reload, and 3 is load-more. Modes 0 and 1 replace the list, and
     * mode 3 appends to it.
     */
    private int refresh = 0;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.statpic)
    ImageView mStatpic;


    /**
     * Created on the main thread, so handleMessage and posted runnables run there and can touch
     * views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_STATION_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mThreepackersListview.getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        // Modes 0 and 1 clear the list before filling it, so a refresh shows
                        // exactly the first page and never duplicates rows.
                        if (refresh == 1 || refresh == 0) {
                            mDataBeans.clear();
                            mStationModel = gson.fromJson(mResult, StationModel.class);
                            mDataBeans.addAll(mStationModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mStationModel = gson.fromJson(mResult, StationModel.class);
                            // Appends after the existing rows; for example, with 100 rows and a
                            // page-2 response of 40, the list grows to 140.
                            mDataBeans.addAll(mDataBeans.size(), mStationModel.getBody().getResult().getData());
                        }
                    }
                    // The first successful response creates the adapter, which shares the same
                    // mDataBeans list instance.
                    if (mStationAdapter == null) {
                        mStationAdapter = new StationAdapter(StationActivity.this, mDataBeans);
                        mThreepackersListview.setAdapter(mStationAdapter);
                    } else {
                        ((SimpleItemAnimator) mThreepackersListview.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Replace modes rebuild the adapter over the refilled list instead of
                        // sending fine-grained notifications, and the list resets to the top.
                        if (refresh == 0 || refresh == 1) {
                            mStationAdapter = new StationAdapter(StationActivity.this, mDataBeans);
                            mThreepackersListview.setAdapter(mStationAdapter);
                        } else {
                            int added = mStationModel.getBody().getResult().getData().size();
                            // Notifies only the new tail: with 140 rows after appending 40, this
                            // inserts the range that starts at position 100 and holds 40 items.
                            mStationAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
                        }
                    }
                    // Clearing isLoading lets the next scroll to the end request another page.
                    isLoading = false;
                    //点击事件
                    mStationAdapter.buttonSetOnclick(new StationAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int i) {
                            // Guards against a tap that arrives while the list is empty, such as
                            // between a clear and the next fill.
                            if (mDataBeans.size() > 0) {
                                Intent intent = new Intent(StationActivity.this, RepairedRecordActivity.class);
                                intent.putExtra("dealerId", mDataBeans.get(i).getDealerId());
                                startActivity(intent);
                            }

                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
                // Sent only when a first-page request fails. It shows the no-data panel and
                // disables swipe, so the refresh text becomes the way to retry.
                case GET_STATION_FAILURE:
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
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_station);
        ButterKnife.bind(this);
        mTitleView.setText("选择服务站");
        // Registration here is paired with the unregister call in onDestroy; without it, the
        // ReviewRefreshModel subscriber would never be called.
        EventBus.getDefault().register(this);

        mDataBeans = new ArrayList<>();
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        //获取服务站列表
        selectAllDiapatchs(1);
        // A grid with one column lays out items as a vertical list and provides
        // findLastVisibleItemPosition for the end-of-list check.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mThreepackersListview.setLayoutManager(layoutManager);
        mMySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                page = 1;
                // Setting isLoading while a pull-to-refresh runs blocks the scroll listener from
                // starting a load-more request at the same time.
                isLoading = true;
                selectAllDiapatchs(1);
            }
        });

        mThreepackersListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mStationAdapter != null) {
                    //判断是否停止滚动并且滚动到最后一个item
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            lastVisibleItemPosition + 1 == mStationAdapter.getItemCount() && mDataBeans.size() >= 100) {
                        Log.d("test", "loading executed");
                        boolean refreshing = mMySuperSwipeRefreshLayout.isRefreshing();
                        // A pull-to-refresh in progress takes priority, so the end-of-list scroll
                        // is ignored and no page is requested.
                        if (refreshing) {
                            mStationAdapter.notifyItemRemoved(mStationAdapter.getItemCount());
                            return;
                        }
                        // isLoading stays true until the Handler or the error path clears it, so
                        // repeated idle events send only one request per page.
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            //自动递增页数
                            page++;
                            //再次调用请求数据的方法
                            selectAllDiapatchs(page);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //得到当前显示的最后一个item的位置
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });


    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // Only mode 0 shows the blocking dialog; pull-to-refresh and load-more rely on the swipe
        // spinner or the list instead.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String result) {
                // Only responses for the station-list endpoint are forwarded; any other URL's
                // result is dropped.
                if (url.contains("account/queryDealerPersons.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_STATION_SUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // An error on page 1 means nothing could be loaded, while an error on a later page
                // is treated as the end of the data.
                if (page == 1) {
                    handler.sendEmptyMessage(GET_STATION_FAILURE);
                } else {
                    // isDestroyed needs API 17, which explains the RequiresApi annotation; the
                    // check keeps the toast and view updates from reaching a destroyed activity.
                    if (!isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        // Posted through the Handler so that the field changes and view calls run
                        // on the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Undoes the page++ from the scroll listener, so the next scroll
                                // to the end requests the same page again.
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mMySuperSwipeRefreshLayout.setRefreshing(false);
                                mStationAdapter.notifyItemRemoved(mStationAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // When the token is rejected, every activity is closed before tokenOut handles the
                // error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(StationActivity.this, tokenError);
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(ReviewRefreshModel mUrgentNoticeModel) {
        // Reloads page 1 in replace mode 1, so no dialog appears and the list is rebuilt when the
        // event arrives.
        refresh = 1;
        page = 1;
        selectAllDiapatchs(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.back_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.refresh:
                // Mode 0 makes the retry show the progress dialog, as the first load does.
                refresh = 0;
                page = 1;
                //获取服务站列表
                selectAllDiapatchs(1);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling, so this screen closes in every case.
        finish();
    }

    //获取服务站列表
    private void selectAllDiapatchs(int page) {
        // When there is no connection, no request is sent: the wifi picture is shown and the
        // spinner and isLoading are reset so that a later refresh can run.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            String baseUrl = "account/queryDealerPersons.do?";
            // For page 2 this produces a query such as userId=<uid>&pageNum=2&pageSize=100; the
            // fixed size of 100 matches the threshold used by the load-more check.
            String url = baseUrl
                    + "userId=" + mLoginModel.getUid()
                    + "&pageNum=" + page
                    + "&pageSize=" + 100;
            // A null body is passed because all parameters are in the query string.
            doHttpRequestThreeServices(url, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mMySuperSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }

    }
}

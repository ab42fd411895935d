/*
 * Shows a paged list of logistics records for the logged-in dealer, can filter it by a date picked
 * in a dialog, and supports pull-to-refresh and load-more on scroll. Every request goes through
 * getList, which builds the query URL and passes it to doHttpRequestThreeServices. That method
 * records the current refresh value as a mode and posts the asynchronous reply to handler. The
 * handler replaces the list for modes 0 and 1, appends to it for mode 3, and then rebuilds or
 * notifies the adapter to match. page, refresh and isLoading are shared by the click handlers, the
 * scroll listener and the network callbacks, so each caller sets them before calling getList.
 */
package com.zalnetro.cf.activity.logistics;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import com.zalnetro.cf.adapter.LogisticsAdapter;
import com.zalnetro.cf.model.LogisticsListModel;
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

public class MyLogisticsActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;
    /**
     * Raw JSON text of the most recent successful reply.
     */
    private String mResult;
    private LogisticsListModel mLogisticsListModel;
    private LogisticsAdapter mLogisticsAdapter;
    /**
     * The list behind the adapter. It is cleared and refilled in place, and each new adapter is
     * given this same list.
     */
    private List<LogisticsListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    @BindView(R.id.log_time)
    TextView mLogTime;
    @BindView(R.id.delet_image)
    ImageView mDeletImage;
    @BindView(R.id.delet_time)
    RelativeLayout mDeletTime;
    private LogisTimeSelector mTimeSelector;
    private Calendar calendar;
    /**
     * Refreshed on every scroll from the layout manager. When scrolling stops it is compared with
     * the adapter count to detect the bottom of the list.
     */
    private int lastVisibleItemPosition;
    /**
     * True while a pull-to-refresh or load-more request is pending. It stops the scroll listener
     * from sending a second page request.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent as pageNum. Clicks, the date filter and pull-to-refresh reset it
     * to 1; only load-more increments it.
     */
    private int page = 1;
    /**
     * Mode for the next request: 0 for button or date loads (with a progress dialog), 1 for
     * pull-to-refresh, 3 for load-more.
     */
    private int refresh = 0;
    private final static int GET_SUCCESS = 1;
    private final static int GET_MACHINE_INFO_ERROR = -1;
    @BindView(R.id.delet_more)
    ImageView delet_more;
    private String status = "";
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    // arg1 holds the refresh value recorded when the request was sent, not the
                    // current one, so a later click cannot change how this reply is applied.
                    int mode = msg.arg1;
                    int inserted = 0;
                    mResult = (String) msg.obj;
                    mNoData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        // Modes 0 and 1 replace the contents, so the list is cleared before the
                        // new page is added.
                        if (mode == 1 || mode == 0) {
                            mDataBeans.clear();
                            mLogisticsListModel = gson.fromJson(mResult, LogisticsListModel.class);
                            mDataBeans.addAll(mLogisticsListModel.getBody().getResult().getData());
                        } else if (mode == 3) {
                            mLogisticsListModel = gson.fromJson(mResult, LogisticsListModel.class);
                            inserted = mLogisticsListModel.getBody().getResult().getData().size();
                            mDataBeans.addAll(mDataBeans.size(), mLogisticsListModel.getBody().getResult().getData());
                        }
                    }
                    // The first reply creates the adapter. After that, modes 0 and 1 install a new
                    // adapter over the same list, and other modes notify only the appended range.
                    if (mLogisticsAdapter == null) {
                        mLogisticsAdapter = new LogisticsAdapter(MyLogisticsActivity.this, mDataBeans);
                        mMyRecyclerView.setAdapter(mLogisticsAdapter);
                    } else {
                        ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (mode == 0 || mode == 1) {
                            mLogisticsAdapter = new LogisticsAdapter(MyLogisticsActivity.this, mDataBeans);
                            mMyRecyclerView.setAdapter(mLogisticsAdapter);
                        } else {
                            mLogisticsAdapter.notifyItemRangeInserted(mDataBeans.size() - inserted, inserted);
                        }
                    }
                    isLoading = false;
                    mLogisticsAdapter.notifyItemRemoved(mLogisticsAdapter.getItemCount());
                    // The item click callback is set again after every reply. The position it
                    // receives indexes mDataBeans, and that record's logisticsId is passed to the
                    // detail screen.
                    mLogisticsAdapter.buttonSetOnclick(new LogisticsAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, final int position) {
                            Intent intent = new Intent(MyLogisticsActivity.this, LogisticsDetailActivity.class);
                            intent.putExtra("logisticsId", mDataBeans.get(position).getLogisticsId());
                            intent.putExtra("checkExaminePriceShow", 0);
                            startActivity(intent);
                        }
                    });
                    // Dismissed on every reply, including modes that never showed the dialog.
                    mDialogUtils.dialogDismiss();
                    break;
                // Shows the empty state and turns pull-to-refresh off. It stays off until a later
                // successful reply turns it back on.
                case GET_MACHINE_INFO_ERROR:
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
        setContentView(R.layout.activity_my_logistics);
        ButterKnife.bind(this);
        mTitleView.setText("我的竞标");
        mDataBeans = new ArrayList<>();
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // The first load runs with refresh still 0, so the progress dialog shows. The date text is
        // passed as both the start and the end bound.
        getList(1, mLogTime.getText().toString(), mLogTime.getText().toString());
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A one-column grid lays items out as a vertical list and provides
        // findLastVisibleItemPosition for the scroll listener.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 shows no dialog because the swipe spinner already shows progress. page
                // goes back to 1, so the next load-more asks for page 2.
                refresh = 1;
                page = 1;
                isLoading = true;
                getList(1, mLogTime.getText().toString(), mLogTime.getText().toString());
            }
        });
        mMyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mLogisticsAdapter != null) {
                    // Load-more runs only when scrolling stops with the last row visible and at
                    // least 10 rows loaded, matching pageSize=10. Example: with 10 rows and last
                    // visible index 9, 9 + 1 == 10, so page 2 is requested.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mLogisticsAdapter.getItemCount() && mDataBeans.size() >= 10) {
                        boolean isRefreshing = mMySuperSwipeRefreshLayout.isRefreshing();
                        // While pull-to-refresh is running, no further page is requested.
                        if (isRefreshing) {
                            mLogisticsAdapter.notifyItemRemoved(mLogisticsAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                page++;
                                getList(page, mLogTime.getText().toString(), mLogTime.getText().toString());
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

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Only mode 0 shows the blocking dialog.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // Copied into a final local because refresh can change before the reply arrives.
        final int mode = refresh;
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Replies that come after the activity is destroyed are dropped, so no views of a
                // finished activity are touched. isDestroyed needs API 17, which is why the method
                // carries that annotation.
                if (!MyLogisticsActivity.this.isDestroyed()) {
                    handler.obtainMessage(GET_SUCCESS, mode, 0, result).sendToTarget();
                }
            }

            @Override
            public void onError(String errStr) {
                if (!MyLogisticsActivity.this.isDestroyed()) {
                    // page is read when the error arrives. On page 1 the empty state is shown; on
                    // later pages a toast appears and loading just stops. After a failed
                    // load-more, page keeps its incremented value, so the next attempt asks for
                    // the page after it.
                    if (page == 1) {
                        handler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                    } else {
                        onUiThreadToast("没有更多数据");
                        // The cleanup is posted through handler, so it runs on the same thread as
                        // the success path.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mMySuperSwipeRefreshLayout.setRefreshing(false);
                                isLoading = false;
                                mLogisticsAdapter.notifyItemRemoved(mLogisticsAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.delet_time, R.id.refresh, R.id.log_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.delet_time:
                // delet_time works as a toggle. If delet_more is visible, a date is set: the tap
                // clears it and reloads without the filter. Otherwise it opens the picker.
                refresh = 0;
                page = 1;
                if (delet_more.getVisibility() == View.VISIBLE) {
                    mLogTime.setText("");
                    mDeletImage.setVisibility(View.VISIBLE);
                    delet_more.setVisibility(View.GONE);
                    getList(page, mLogTime.getText().toString(), mLogTime.getText().toString());
                } else {
                    if (mTimeSelector == null) {
                        // One picker is created by whichever click comes first and reused
                        // afterwards. Both range bounds join the first three values of
                        // TimeUtils.getTime() with dashes, with the first value shifted by +5 and
                        // by -5. The shift is done as integer addition before string
                        // concatenation, so a first value of N gives N+5 and N-5.
                        mTimeSelector = new LogisTimeSelector(this, new LogisTimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                mLogTime.setText(time);
                                mDeletImage.setVisibility(View.GONE);
                                delet_more.setVisibility(View.VISIBLE);
                                // The picked text becomes both bounds. page and refresh were set
                                // to 1 and 0 by the click that opened the picker.
                                getList(page, mLogTime.getText().toString(), mLogTime.getText().toString());
                            }
                        }, (int) TimeUtils.getTime().get(0) + 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), (int) TimeUtils.getTime().get(0) - 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 1);
                        mTimeSelector.setIsLoop(false);
                        mTimeSelector.show();
                    } else {
                        mTimeSelector.show();
                    }
                }
                break;
            case R.id.log_time:
                refresh = 0;
                page = 1;
                // Unlike delet_time, this always opens the picker, even when a date is already
                // set.
                if (mTimeSelector == null) {
                    mTimeSelector = new LogisTimeSelector(this, new LogisTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mLogTime.setText(time);
                            mDeletImage.setVisibility(View.GONE);
                            delet_more.setVisibility(View.VISIBLE);
                            getList(page, mLogTime.getText().toString(), mLogTime.getText().toString());
                        }
                    }, (int) TimeUtils.getTime().get(0) + 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), (int) TimeUtils.getTime().get(0) - 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 1);
                    mTimeSelector.setIsLoop(false);
                    mTimeSelector.show();
                } else {
                    mTimeSelector.show();
                }
                break;
            case R.id.refresh:
                // Reloads page 1 in mode 0, with the progress dialog and the current date filter.
                refresh = 0;
                page = 1;
                getList(page, mLogTime.getText().toString(), mLogTime.getText().toString());
                break;
        }
    }

    /**
     * The page parameter hides the field of the same name, so callers choose which page to request
     * while the field is updated separately.
     */
    private void getList(int page, String deliveryStartTime, String deliveryEndTime) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // Always sent with status=2 and pageSize=10; dealerId comes from the login model in
            // BaseActivity, and no form body is passed.
            doHttpRequestThreeServices("logistics/queryLogistics.do?status=2&deliveryStartTime=" + deliveryStartTime + "&deliveryEndTime=" + deliveryEndTime + "&dealerId=" + mLoginModel.getUid() + "&pageNum=" + page + "&pageSize=10", null);
        } else {
            // With no network, no request is made: the empty state shows the wifi image, the
            // spinner stops, and isLoading is cleared so scrolling can try again.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mMySuperSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling so the activity is closed.
        super.onBackPressed();
        finish();
    }
}

/*
 * Shows a paged list of trips for the device named by the "imei" intent extra, filtered by a start
 * and an end date that both default to today. getTrajectList builds a getTripList query and passes
 * it to doHttpRequestLockcar. Its callback parses the reply with Gson into mResultBeans and
 * signals handler, which builds or refreshes the adapter and updates the trip count and total
 * minutes. The refresh field is set before each request and tells both the callback and the
 * handler what to do with the page: 0 (first load, refresh button, date change) and 1 (swipe)
 * replace the list, while 3 (scrolled to the bottom) appends to it. isLoading is shared by the
 * touch listener, the scroll listener and both callbacks so that a second load cannot start while
 * one is running.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.zalnetro.cf.adapter.TrajectListAdapter;
import com.zalnetro.cf.model.TrajectListModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.TrajectTimeSelector;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;

//车辆轨迹列表
public class TrajectoryListActivity extends BaseActivity {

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
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.time_rl)
    RelativeLayout mTimeRl;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.xingcheng_num)
    TextView mXingchengNum;
    @BindView(R.id.time_num)
    TextView mTimeNum;
    @BindView(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mMySwipeRefreshLayout;

    private int stroke = 0;
    private int duration = 0;

    /**
     * Read only in initView, to build today's date string.
     */
    private Calendar calendar;//日历相关
    private TrajectListModel mTrajectListModel;
    private TrajectListAdapter mTrajectListAdapter;

    /**
     * Message codes sent from the network callback to handler, so the view updates run on the main
     * thread.
     */
    private static final int GET_TRAJECT_SUCCESS = 1;//获取轨迹列表成功
    private static final int GET_TRAJECT_ERROR = -1;//获取轨迹列表失败
    private TrajectTimeSelector mTrajectTimeSelector;
    /**
     * Today's date as year-month-day; it is also the initial value given to the date selector.
     */
    private String time;
    /**
     * One-based page index sent with pageSize=10. Every replacing request resets it to 1, and
     * load-more increments it before the request is sent.
     */
    private int page = 1;
    private String imei;
    /**
     * Written in onScrolled and read when scrolling stops, to detect that the list bottom was
     * reached.
     */
    private int lastVisibleItemPosition;
    /**
     * True from the start of a swipe or load-more request until a success, an error or a
     * no-network result clears it.
     */
    private boolean isLoading = false;
    /**
     * The callback appends the parsed page only for 3. Any value other than 0 or 1 keeps the
     * existing adapter in the handler.
     */
    private int refresh = 0;  //0:初始化数据，1:刷新数据，3:上拉加载非初始化无刷新
    /**
     * The same list instance is passed to each adapter, so items appended here appear once the
     * adapter is notified.
     */
    private List<TrajectListModel.BodyBean> mResultBeans;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_TRAJECT_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    // Swipe is re-enabled here because the error path disables it.
                    mMySwipeRefreshLayout.setEnabled(true);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    //第一次请求数据
                    if (mTrajectListAdapter == null && mResultBeans.size() > 0) {
                        ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        mTrajectListAdapter = new TrajectListAdapter(TrajectoryListActivity.this, mResultBeans);
                        mMyRecyclerView.setAdapter(mTrajectListAdapter);
                        mXingchengNum.setText(mResultBeans.size() + "段");
                        // The total is computed over the whole accumulated list, not only the
                        // newest page.
                        mTimeNum.setText(RegularExpressionUtils.getTotal(mResultBeans) + "min");
                    } else {
                        ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // In load-more mode the existing adapter is kept and told that its data
                        // set changed. Modes 0 and 1 build a new adapter over the replaced
                        // list.
                        if (refresh != 0 && refresh != 1) {
                            //局部刷新
                            mXingchengNum.setText(mResultBeans.size() + "段");
                            mTimeNum.setText(RegularExpressionUtils.getTotal(mResultBeans) + "min");
                            mTrajectListAdapter.notifyDataSetChanged();
                        }else{
                            mTrajectListAdapter = new TrajectListAdapter(TrajectoryListActivity.this, mResultBeans);
                            mMyRecyclerView.setAdapter(mTrajectListAdapter);
                            mXingchengNum.setText(mResultBeans.size() + "段");
                            mTimeNum.setText(RegularExpressionUtils.getTotal(mResultBeans) + "min");
                        }
                    }
                    // Registered again after each success because the adapter may be a new
                    // instance. A tap opens TrajectoryActivity with the ID and IMEI of that row.
                    mTrajectListAdapter.buttonSetOnclick(new TrajectListAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent(TrajectoryListActivity.this, TrajectoryActivity.class);
                            intent.putExtra("TripID", mResultBeans.get(position).getID());
                            intent.putExtra("imei", mResultBeans.get(position).getIMEI());
                            startActivity(intent);
                        }
                    });
                    // Clearing the flag lets the touch and scroll listeners accept input again.
                    isLoading = false;
                    mTrajectListAdapter.notifyItemRemoved(mTrajectListAdapter.getItemCount());
                    // The dialog was shown only when refresh was 0, so for other modes this
                    // dismiss has nothing to hide.
                    mDialogUtils.dialogDismiss();
                    break;

                case GET_TRAJECT_ERROR:
                    mDialogUtils.dialogDismiss();
                    // On failure the list area is replaced by the no-data view. Swipe is disabled,
                    // which leaves the refresh view as the way to retry.
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    mMySwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(TrajectoryListActivity.this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            imei = intent.getStringExtra("imei");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trajectory_list);
        ButterKnife.bind(this);
        mTitle.setText("农机轨迹");
        mMySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mResultBeans = new ArrayList<>();

        //接收当前系统时间
        calendar = Calendar.getInstance();
        //系统当前的具体时间
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so index 2 becomes 3. Values are not zero-padded, so day 5
        // stays "5".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        time = year + "-" + month + "-" + day;
        mStartTime.setText(time);
        mEndTime.setText(time);
        // A grid with one span lays the items out as a vertical list and supplies
        // findLastVisibleItemPosition for the scroll listener.
        final GridLayoutManager layoutManager = new GridLayoutManager(TrajectoryListActivity.this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);

        // refresh is still 0 here, so the progress dialog is shown for this first load.
        getTrajectList(mStartTime.getText().toString(), mEndTime.getText().toString(), imei, 1);

        //加载时屏蔽触摸事件，防止用户重复加载
        mMyRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isLoading) {
                    return true;
                }
                return false;
            }
        });
        mMySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 replaces the list without the progress dialog, since the swipe indicator
                // is already showing.
                refresh = 1;
                isLoading = true;
                page = 1;
                getTrajectList(mStartTime.getText().toString(), mEndTime.getText().toString(), imei, page);
            }
        });
        //上拉加载
        mMyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (mTrajectListAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //到底通过判断最后可见item的index+1==适配器的item数来获知是否到底
                    if (lastVisibleItemPosition + 1 == mTrajectListAdapter.getItemCount()) {
                        //不足一页时不加载更多
                        if (mResultBeans.size() < 10) {

                        } else {
                            // 显示加载更多
                            boolean isRefreshing = mMySwipeRefreshLayout.isRefreshing();
                            // A load-more request is not started while a swipe refresh is running.
                            if (isRefreshing) {
                                mTrajectListAdapter.notifyItemRemoved(mTrajectListAdapter.getItemCount());

                            } else {
                                // The flag is set and page is incremented before the request, so a
                                // second idle event at the bottom cannot request the same page
                                // twice.
                                if (!isLoading) {
                                    isLoading = true;
                                    refresh = 3;
                                    page++;
                                    getTrajectList(mStartTime.getText().toString(), mEndTime.getText().toString(), imei, page);
                                }
                            }

                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //记录最后一个可见item的位置
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(final String url, FormBody formBody) {
        // Only mode 0 shows the blocking dialog. Swipe and load-more rely on their own indicators.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // The request goes out with a base address and the relative path; formBody is null for the
        // trip list.
        OkHttpUtils.doAsyn(TrajectoryListActivity.this, "http://203.0.113.10:8085/api/v1/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                //轨迹列表
                if (url.contains("foreign/getTripList?")) {
                    // Append branch: the page is parsed, but only mode 3 adds it. Any other
                    // non-0/1 mode signals success with the list unchanged.
                    if (refresh != 0 && refresh != 1) {
                        mTrajectListModel = gson.fromJson(result, TrajectListModel.class);
                        if (refresh == 3) {
                            // Inserting at index size() appends the new page after the existing
                            // items.
                            mResultBeans.addAll(mResultBeans.size(), mTrajectListModel.getBody());
                        }
                        handler.sendEmptyMessage(GET_TRAJECT_SUCCESS);
                    } else {
                        //接受数据
                        mResultBeans.clear();
                        mTrajectListModel = gson.fromJson(result, TrajectListModel.class);
                        mResultBeans.addAll(mTrajectListModel.getBody());
                        handler.sendEmptyMessage(GET_TRAJECT_SUCCESS);
                    }
                }
            }


            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // The page field is read when the error arrives. A failure on page 1 shows the
                // no-data state, and a failure on a later page is reported as "no more data" with
                // the loaded items kept.
                if (page == 1) {
                    handler.sendEmptyMessage(GET_TRAJECT_ERROR);
                } else {
                    // isDestroyed needs API 17, hence the RequiresApi annotation. Nothing is
                    // touched once the activity is gone.
                    if (isDestroyed()) {
                    } else {
                        onUiThreadToast("没有更多数据");
                        // Posting through handler runs the cleanup on the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mMySwipeRefreshLayout.setRefreshing(false);
                                isLoading = false;
                                mTrajectListAdapter.notifyItemRemoved(mTrajectListAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String errStr) {
                // On token expiry every activity is closed before tokenOut handles the message.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(TrajectoryListActivity.this, errStr);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back, R.id.refresh, R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.refresh:
                // The refresh view restarts from page 1 in mode 0, with the dialog shown.
                refresh = 0;
                page = 1;
                getTrajectList(mStartTime.getText().toString(), mEndTime.getText().toString(), imei, 1);
                break;
            case R.id.start_time:
                // One selector is created lazily and reused. Later clicks only change its type and
                // show it again.
                if (mTrajectTimeSelector == null) {
                    mTrajectTimeSelector = new TrajectTimeSelector(TrajectoryListActivity.this, new TrajectTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time, int type) {
                            // Type 1 updates the start date and any other type the end date. Both
                            // reload page 1 in mode 0.
                            if (type == 1) {
                                mStartTime.setText(time);
                                refresh = 0;
                                page = 1;
                                getTrajectList(mStartTime.getText().toString(), mEndTime.getText().toString(), imei, 1);
                            }else{
                                mEndTime.setText(time);
                                refresh = 0;
                                page = 1;
                                getTrajectList(mStartTime.getText().toString(), mEndTime.getText().toString(), imei, 1);
                            }
                        }
                    }, time, "2010-12-31", 1); // 初始化
                    mTrajectTimeSelector.show();
                } else {
                    mTrajectTimeSelector.setType(1);
                    mTrajectTimeSelector.show();
                }
                break;
            case R.id.end_time:
                if (mTrajectTimeSelector == null) {
                    mTrajectTimeSelector = new TrajectTimeSelector(TrajectoryListActivity.this, new TrajectTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time, int type) {
                            if (type == 1) {
                                mStartTime.setText(time);
                                refresh = 0;
                                page = 1;
                                getTrajectList(mStartTime.getText().toString(), mEndTime.getText().toString(), imei, 1);
                            }else{
                                refresh = 0;
                                page = 1;
                                mEndTime.setText(time);
                                getTrajectList(mStartTime.getText().toString(), mEndTime.getText().toString(), imei, 1);
                            }
                        }
                    }, time, "2010-12-31", 2); // 初始化
                    mTrajectTimeSelector.show();
                } else {
                    mTrajectTimeSelector.show();
                    mTrajectTimeSelector.setType(2);
                }
                break;
        }
    }

    /**
     * The query carries both dates, the imei, the page and a fixed page size of 10.
     */
    private void getTrajectList(String startTime, String endTime, String imei, int page) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestLockcar("foreign/getTripList?startDate=" + startTime + "&endDate=" + endTime + "&imei=" + imei + "&page=" + page + "&pageSize=10", null);
        } else {
            // Without a network the no-data view shows the wifi image and isLoading is cleared, so
            // a later swipe or scroll can retry.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            isLoading = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TrajectoryListActivity.this.finish();
    }

}

/*
 * Shows a paged list of the people one user follows and lets the viewer unfollow any of them.
 * getCommentDetail builds the list query and passes it to doHttpRequestThreeServices, whose
 * callback fills mDataBeans and posts a message code to handler, which updates the adapter and
 * views. The refresh field records which kind of load is running (0 first load or retry, 1 swipe
 * refresh, 3 next page), and both the callback and handler read it, so it must be set before each
 * request. isLoading blocks touches on the list and extra page loads while a request runs.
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
import com.zalnetro.cf.adapter.MyAttentionAdapter;
import com.zalnetro.cf.eventmodel.UpdateUserAttentionInformation;
import com.zalnetro.cf.model.MyAttentionPeopleModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class AttentionPeopleActivity extends BaseActivity {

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
    @BindView(R.id.myListview)
    RecyclerView mMyListview;
    @BindView(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mMySwipeRefreshLayout;
    private MyAttentionAdapter mMyAttentionAdapter;
    /**
     * Backing list shared with the adapter: each adapter is built over this same list, so changes
     * made here appear after a notify call.
     */
    private List<MyAttentionPeopleModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Load mode read by the callback and handler; only 0, 1 and 3 are ever assigned.
     */
    private int refresh = 0;
    private MyAttentionPeopleModel mMyAttentionPeopleModel;
    private String userId = "";
    /**
     * While true, the list consumes all touch events and the scroll listener starts no other page
     * load.
     */
    private boolean isLoading = false;
    /**
     * 1-based number of the last requested page; paging raises it before the request, and a failed
     * or offline page request lowers it again.
     */
    private int page = 1;
    private static final int GET_MTATTENTION_SUCCESS = 1;
    private static final int GET_MTATTENTION_ERROR = -1;
    /**
     * Refreshed on every scroll from the layout manager and compared with the item count to detect
     * that the last row is shown.
     */
    private int lastVisibleItemPosition;
    private static final int QUXIAO_MTATTENTION_SUCCESS =2;
    /**
     * Index of the row whose unfollow request is running; the handler removes that row when the
     * request succeeds.
     */
    private int postionQuxiao;


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);//设置沉浸开始
        StatusBarUtil.setLightMode(this);//设置沉浸结束
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The empty default survives only when there is no intent; an intent without the extra
            // leaves null, which is then concatenated into the query text.
            userId = intent.getStringExtra("userId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attention_people);
        ButterKnife.bind(this);
        mDataBeans = new ArrayList<>();
        // Returning isLoading consumes touches while a request runs, so the list can't be scrolled
        // or tapped mid-load.
        mMyListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isLoading;
            }
        });
        mTitle.setText("关注");
        mMyListview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        //  设置刷新时动画的颜色，可以设置4个
        mMySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // A one-column grid acts as a vertical list; its findLastVisibleItemPosition feeds
        // lastVisibleItemPosition.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListview.setLayoutManager(layoutManager);

        // First load runs with refresh still 0, so the progress dialog is shown.
        getCommentDetail(1);

        mMySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                       @Override
                                                       public void onRefresh() {
                                                           // Swipe refresh goes back to page 1 in mode 1, so
                                                           // the callback clears the list before adding the new
                                                           // page.
                                                           refresh = 1;
                                                           page = 1;
                                                           isLoading = true;
                                                           getCommentDetail(1);
                                                       }
                                                   }
        );

        mMyListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when scrolling stops with the last row visible, e.g. 10 rows loaded
                // and last visible index 9 gives 9 + 1 == 10.
                if (mMyAttentionAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mMyAttentionAdapter.getItemCount()) {
                    // With fewer than one page of 10 rows loaded there is no next page to ask for.
                    if (mDataBeans.size() < 10) {
                        return;
                    }
                    Log.d("test", "loading executed");

                    boolean isRefreshing = mMySwipeRefreshLayout.isRefreshing();
                    if (isRefreshing) {
                        mMyAttentionAdapter.notifyItemRemoved(mMyAttentionAdapter.getItemCount());
                    } else if (!isLoading) {
                        // Mode 3 is set before the call so the callback appends instead of
                        // replacing; page is advanced here and rolled back if the request fails.
                        isLoading = true;
                        refresh = 3;
                        page++;
                        getCommentDetail(page);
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


    /**
     * 创建异步请求
     *
     * @param url  请求地址
     * @param body 请求参数体
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The dialog shows only for mode 0 list loads; unfollow requests and swipe or paging loads
        // run without it.
        if (refresh == 0 && !url.contains("followPerson/insertOrdelete.do?")) {
            mDialogUtils.dialogShow();
        }
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.farm-service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String result) {
                // The callback touches no views for a successful result; it only fills the list
                // and sends a message code to handler.
                if (url.contains("followPerson/selectByUserId.do?")) {
                    // Modes 0 and 1 replace the list with the parsed page; mode 3 appends the page
                    // after the rows already held.
                    if (refresh == 1 || refresh == 0) {
                        mDataBeans.clear();
                        mMyAttentionPeopleModel = gson.fromJson(result, MyAttentionPeopleModel.class);
                        mDataBeans.addAll(mMyAttentionPeopleModel.getBody().getResult().getData());
                        handler.sendEmptyMessage(GET_MTATTENTION_SUCCESS);
                    } else {
                        mMyAttentionPeopleModel = gson.fromJson(result, MyAttentionPeopleModel.class);
                        if (refresh == 3) {
                            mDataBeans.addAll(mDataBeans.size(), mMyAttentionPeopleModel.getBody().getResult().getData());
                        }
                        handler.sendEmptyMessage(GET_MTATTENTION_SUCCESS);
                    }
                }else{
                    if(url.contains("followPerson/insertOrdelete.do?")){
                        handler.sendEmptyMessage(QUXIAO_MTATTENTION_SUCCESS);
                    }
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {

                // A failed first page shows the empty state. A failed later page is treated as the
                // end of the data: it shows a toast and lowers page, so after page 3 fails page is
                // 2 again and the next scroll to the bottom asks for page 3 once more.
                if (page == 1 && url.contains("followPerson/selectByUserId.do?")) {
                    handler.sendEmptyMessage(GET_MTATTENTION_ERROR);
                } else if (page != 1 && url.contains("followPerson/selectByUserId.do?")){
                    // 使用isDestroyed()方法判断Activity是否被销毁，如果被销毁，则不做任何操作,否则提示没有更多数据
                    if (!isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mMySwipeRefreshLayout.setRefreshing(false);
                                page = page - 1;
                                isLoading = false;
                                mMyAttentionAdapter.notifyItemRemoved(mMyAttentionAdapter.getItemCount());
                            }
                        });
                    }
                }else{
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, all activities are closed before the token error goes to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AttentionPeopleActivity.this, tokenError);
            }
        });
    }

    /**
     * 创建异步请求
     *
     * @param fwdqid 设备的id
     * @param body   请求参数体
     */
    @Override
    protected void doHttpRequestLockcar(String fwdqid, FormBody body) {

    }

    /**
     * 在主线程中的操作
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes come from the request callback; each case also clears the dialog or
            // spinner started for that request.
            switch (msg.what) {
                case GET_MTATTENTION_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mMySwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mMyListview.setVisibility(View.VISIBLE);
                    mMySwipeRefreshLayout.setEnabled(true);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    // The first success creates the adapter. Later modes 0 and 1 set a fresh
                    // adapter over the same list, and mode 3 only notifies the existing one.
                    if (mMyAttentionAdapter == null) {
                        mMyAttentionAdapter = new MyAttentionAdapter(AttentionPeopleActivity.this, mDataBeans);
                        mMyListview.setAdapter(mMyAttentionAdapter);
                    } else {
                        ((SimpleItemAnimator) mMyListview.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1) {
                            mMyAttentionAdapter = new MyAttentionAdapter(AttentionPeopleActivity.this, mDataBeans);
                            mMyListview.setAdapter(mMyAttentionAdapter);
                        } else {
                            mMyAttentionAdapter.notifyDataSetChanged();
                        }
                    }
                    // Clearing isLoading here re-enables touches and paging once the page is
                    // shown.
                    isLoading = false;
                    mMyAttentionAdapter.notifyItemRemoved(mMyAttentionAdapter.getItemCount());
                    // The click listener is attached again after every success, because the
                    // adapter may have just been replaced.
                    mMyAttentionAdapter.buttonSetOnclick(new MyAttentionAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int postion) {
                            Intent intent = new Intent(AttentionPeopleActivity.this, PersonInformationActivity.class);
                            intent.putExtra("userId", mDataBeans.get(postion).getFPersonId());
                            intent.putExtra("yemian","guanzhuren");
                            startActivity(intent);
                        }

                        @Override
                        public void onItemAttentionclick(int postion) {
                            // The position is stored so that QUXIAO_MTATTENTION_SUCCESS knows
                            // which row to drop. The person's id and name, the login token and
                            // type "0" are sent to the follow endpoint.
                            postionQuxiao =postion;
                            FormBody body = new FormBody.Builder()
                                    .add("fPersonId", mDataBeans.get(postion).getFPersonId())
                                    .add("token",mLoginModel.getToken())
                                    .add("fPersonName", mDataBeans.get(postion).getfPersonName())
                                    .add("type", "0")
                                    .build();
                            doHttpRequestThreeServices("followPerson/insertOrdelete.do?", body);
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
                // First-page failure: shows the empty view and disables swipe refresh, so only the
                // refresh button can load again.
                case GET_MTATTENTION_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    mMySwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
                case QUXIAO_MTATTENTION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The stored row is removed, then UpdateUserAttentionInformation(1) is posted
                    // on EventBus for other subscribers. An emptied list also shows the empty
                    // view.
                    mDataBeans.remove(postionQuxiao);
                    EventBus.getDefault().post(new UpdateUserAttentionInformation(1));
                    if (mDataBeans.size() == 0) {
                        mMyAttentionAdapter.notifyDataSetChanged();
                        mDialogUtils.dialogDismiss();
                        mNoData.setVisibility(View.VISIBLE);
                        mStatpic.setBackgroundResource(R.drawable.oval);
                    } else {
                        mMyAttentionAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                // The retry button uses mode 0, so the dialog shows and the loaded page replaces
                // the list.
                refresh = 0;
                getCommentDetail(1);
                break;
        }
    }

    /**
     * 请求关注信息
     */
    private void getCommentDetail(int mPage) {
        // Offline, no request is sent. A paging attempt undoes its page increment, and the list is
        // hidden so the no-network image shows.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // The page size of 10 here matches the 10-row check in the scroll listener.
            String urlMyCar = "followPerson/selectByUserId.do?"
                    + "&userId=" + userId
                    + "&pageNum=" + mPage + "&pageSize=10";
            doHttpRequestThreeServices(urlMyCar, null);
        } else {
            if (refresh == 3) {
                page--;
            }
            isLoading = false;
            mMySwipeRefreshLayout.setVisibility(View.GONE);
            mMyListview.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

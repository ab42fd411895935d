/*
 * Shows a paged, single-column list of dispatch records fetched from the service, with
 * pull-to-refresh, load-on-scroll paging, a factory-number filter driven by EventBus events, and a
 * retry button. Every load goes through selectAllDiapatchs, which either builds the query URL or
 * shows the offline state. doHttpRequestThreeServices passes the outcome to mHandler, which
 * switches between the list and the no-data panel on the handler's thread and calls setAdapter.
 * The shared field refresh tells setAdapter how to merge a response: 0 and 1 replace the list, and
 * 3 appends the next page. The fields page, isLoading and mFactoryNum keep paging requests from
 * overlapping and keep later pages on the same filter.
 */
package com.zalnetro.cf.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.packers.CompletedDispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.SinCompletedDispatchOrderDetailActivity;
import com.zalnetro.cf.adapter.DisDispatchAdapter;
import com.zalnetro.cf.eventmodel.RefreshDispatchManModel;
import com.zalnetro.cf.model.DisSiapatchModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运送信息列表
 */
public class DistributorFinishedFragment extends LazyLoadBaseFragment {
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
    /**
     * Raw JSON body of the last successful response, handed over in the success message and parsed
     * by setAdapter.
     */
    private String mResult; //信息
    private static final int SELECT_DISPATCHORDER_SUCCESS = 1; //查询派车单信息成功
    private static final int SELECT_DISPATCHORDER_FAIL = -1;    //查询调度单信息失败
    private List<DisSiapatchModel.BodyBean.ResultBean.DataBean> mDataBeans; // 调度单信息
    private DisDispatchAdapter mDisDispatchAdapter; //派车单列表适配器
    /**
     * Updated on every scroll in onScrolled, then compared with the adapter count when scrolling
     * stops.
     */
    private int lastVisibleItemPosition;
    /**
     * Set when a pull or page request starts. It is cleared in setAdapter, after a failed later
     * page, or when the device is offline, so idle scroll events don't fire a second page request
     * in between.
     */
    private boolean isLoading = false; //防止重复加载
    /**
     * Last requested page, 1-based. It is rolled back by one when a later-page request fails or
     * cannot be sent, so the next scroll asks for the same page again.
     */
    private int page = 1; //页数
    /**
     * Merge mode for the next response: 0 replaces the list (first show, search, retry button), 1
     * replaces it (pull-to-refresh), and 3 appends a page.
     */
    private int refresh = 0;
    /**
     * Sent as reportType. It stays 1 unless the login model supplies a value or a filter event
     * with an empty factory number changes it.
     */
    private int type = 1;
    private String mFactoryNum = ""; //当前筛选的出厂编号
    private DisSiapatchModel mDisSiapatchModel;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SELECT_DISPATCHORDER_SUCCESS: //查询成功，显示列表
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    // The response body travels as msg.obj.
                    mResult = (String) msg.obj;
                    setAdapter(); //设置适配器
                    mDialogUtils.dialogDismiss();
                    break;
                case SELECT_DISPATCHORDER_FAIL: //查询失败，显示无数据
                    mDialogUtils.dialogDismiss();
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    // A failed request reuses the no-data panel with the oval image; the offline
                    // path uses the wifi image instead.
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // Pull-to-refresh stays off while the failure panel shows, so the refresh text
                    // view is the only way to reload.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list, container, false);
        ButterKnife.bind(this, view);
        /*将下拉刷新的进度条设置颜色*/
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();
        // The guard avoids a double registration when the view is recreated; unregisterEvent
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (mLoginModel.getReportType() != null)
            type = mLoginModel.getReportType();
        //单列列表
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y2), getActivity().getResources().getColor(R.color.bgColor_dark)));
        /*下拉刷新*/
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads page 1 with no filter, because passing "" also clears
                // mFactoryNum.
                refresh = 1;
                page = 1;
                isLoading = true;
                selectAllDiapatchs(1, "", type);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mDisDispatchAdapter != null) {
                    // Loads more only when scrolling has stopped, the last visible item is the
                    // last adapter item, and at least 10 rows are loaded; with fewer than a full
                    // page of 10 there is no next page. Example: 10 rows, last visible position 9,
                    // adapter count 10 gives a request for page 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mDisDispatchAdapter.getItemCount() && mDataBeans.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // A pull-to-refresh in progress wins, and no page request is sent.
                        if (isRefreshing) {
                            mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
                            return;
                        }
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page++;
                            selectAllDiapatchs(page, mFactoryNum, type);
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
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            selectAllDiapatchs(1, "", type);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {

        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String httpInfo) {
                if (url.contains("dispatch/selectAllDispatchs.do?")) {
                    mHandler.sendMessage(mHandler.obtainMessage(SELECT_DISPATCHORDER_SUCCESS, httpInfo));
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onError(String errorMsg) {
                // Here page is the fragment field. A failure on page 1 shows the failure panel. On
                // a later page it is taken as the end of the data: a toast appears, then page is
                // decremented, for example from 3 back to 2, and isLoading is cleared.
                if (page == 1)
                    mHandler.sendEmptyMessage(SELECT_DISPATCHORDER_FAIL);
                else
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    onUiThreadToast("没有更多数据");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            page--;
                            isLoading = false;
                            mDialogUtils.dialogDismiss();
                            mVpSwipeRefreshLayout.setRefreshing(false);
                            mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
                        }
                    });
                }

            }

            @Override
            public void onTokenOut(String errorMsg) {
                // On an expired token, every activity is removed before tokenOut handles the
                // message.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), errorMsg);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshDispatchManModel event) {
        // A non-empty factory number starts a search only when the event's page is 3; other page
        // values are ignored. An empty number reloads the unfiltered list and takes the event's
        // type.
        if (!TextUtils.isEmpty(event.getFactoryNum())) {
            if (event.getPage() == 3) {
                refresh = 0;
                page = 1;
                selectAllDiapatchs(1, event.getFactoryNum(), type);
            }
        } else {
            refresh = 0;
            page = 1;
            type=event.getType();
            selectAllDiapatchs(1, event.getFactoryNum(), type);
        }

    }


    /**
     * 请求服务器
     */
    private void selectAllDiapatchs(int page, String factoryNum, int type) {
        //判断网络连接状态
        mFactoryNum = factoryNum;
        // Nothing is sent as a form body; every parameter travels in the query string.
        FormBody formBody = null;
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // An empty string means no filter. A filter value is URL-encoded. The page size is
            // fixed at 10, which matches the 10-row threshold in the scroll listener.
            if (factoryNum.equals("")) {
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do" + "?type=4&token=" + mLoginModel.getToken() + "&reportType=" + type + "&pageNum=" + page + "&pageSize=" + 10, formBody);
            } else {
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do" + "?type=4&factoryNum=" + Uri.encode(factoryNum) + "&token=" + mLoginModel.getToken() + "&reportType=" + type + "&pageNum=" + page + "&pageSize=" + 10, formBody);

            }
        } else {
            // The parameter page shadows the field, hence this.page. Only an append request rolls
            // back, because the scroll listener already incremented the field; for example 2 goes
            // back to 1.
            if (refresh == 3) {
                this.page--;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * 刷新
     */
    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // Retry drops any filter and replaces the list with page 1.
        refresh = 0;
        page = 1;
        selectAllDiapatchs(1, "", type);
    }

    /**
     * 往adapter 加载数据
     */
    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Taken before merging so that an append notifies only the new rows. Example: 10 rows plus
        // a page of 10 gives notifyItemRangeInserted(10, 10).
        int insertStart = mDataBeans.size();
        // With no stored response, the list is left unchanged.
        if (mResult != null) {
            if (refresh == 1 || refresh == 0) {
                mDataBeans.clear();
                mDisSiapatchModel=gson.fromJson(mResult,DisSiapatchModel.class);
                mDataBeans.addAll(mDisSiapatchModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mDisSiapatchModel=gson.fromJson(mResult,DisSiapatchModel.class);
                mDataBeans.addAll(mDataBeans.size(), mDisSiapatchModel.getBody().getResult().getData()); //追加下一页数据
            }
        }
        // The adapter is created only once there are rows. An empty first result leaves it null,
        // and the method then returns after clearing isLoading, without a click handler.
        if (mDisDispatchAdapter == null && mDataBeans.size() > 0) { //第一次加载,匹配数据源
            ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
            mDisDispatchAdapter = new DisDispatchAdapter(getActivity(), mDataBeans,mLoginModel.getUid());
            mDispatchlistView.setAdapter(mDisDispatchAdapter);
        } else if (mDisDispatchAdapter != null) { //第二次进来刷新数据源
            ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
            /**判断  如果有新数据就重新加载  如果没有就刷新数据源*/
            if ((refresh == 0 || refresh == 1) && mDataBeans.size()> 0) {
                // A replacing load that has rows gets a new adapter. A replacing load that comes
                // back empty instead reaches the range-changed branch over zero rows.
                mDisDispatchAdapter = new DisDispatchAdapter(getActivity(), mDataBeans, mLoginModel.getUid());
                mDispatchlistView.setAdapter(mDisDispatchAdapter);
            } else if (refresh == 3)
                mDisDispatchAdapter.notifyItemRangeInserted(insertStart, mDataBeans.size() - insertStart);
            else
                mDisDispatchAdapter.notifyItemRangeChanged(0, mDataBeans.size());
        }
        // Cleared after every response, including empty ones, so paging can resume.
        isLoading = false;
        if (mDisDispatchAdapter == null)
            return;
        mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
        //点击条目进入详情
        mDisDispatchAdapter.buttonSetOnclick(new DisDispatchAdapter.ButtonInterface() {
            // Installed again after each load. The position indexes mDataBeans directly.
            @Override
            public void onItemclick(View view, int position) {
                // Type 2 opens the Sin detail screen; any other or null type opens the other one.
                // Both screens get extra "type" 3 when reportType is 0, otherwise 4, plus the
                // dispatchId.
                if (mDataBeans.get(position).getType() != null && mDataBeans.get(position).getType() == 2) {
                    Intent intent = new Intent(getActivity(), SinCompletedDispatchOrderDetailActivity.class);
                    if (mDataBeans.get(position).getReportType() == 0)
                        intent.putExtra("type", 3);
                    else
                        intent.putExtra("type", 4);
                    intent.putExtra("dispatchId", mDataBeans.get(position).getDispatchId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CompletedDispatchOrderDetailActivity.class);
                    if (mDataBeans.get(position).getReportType() == 0)
                        intent.putExtra("type", 3);
                    else
                        intent.putExtra("type", 4);
                    intent.putExtra("dispatchId", mDataBeans.get(position).getDispatchId());
                    startActivity(intent);
                }
            }
            @Override
            public void onPackersHeadclick(int position) {
            }
        });
    }
}

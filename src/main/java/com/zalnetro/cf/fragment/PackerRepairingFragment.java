/*
 * Shows a paged, pull-to-refresh list of repair reports with status 2, parsed from server JSON and
 * shown through PackerRepairAdapter. Every load goes through getDispatchOrderList, which builds
 * the query (all reports, by mobile number or by factory number) and passes it to
 * doHttpRequestThreeServices. Its callback stores the body in mResult and sends a message to
 * mHandler, whose success branch runs setAdapter. The fields refresh, page and isLoading are
 * shared by these steps, so refresh must be set before each request because setAdapter reads it
 * later to decide between replacing and appending. Searches and list resets arrive as EventBus
 * events.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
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
import com.zalnetro.cf.activity.packers.PackerRepaieDetailActivity;
import com.zalnetro.cf.activity.packers.PackersRepairActivity;
import com.zalnetro.cf.activity.packers.SingleCylinderMachineRepairDetailActivity;
import com.zalnetro.cf.adapter.PackerRepairAdapter;
import com.zalnetro.cf.eventmodel.RefreshRepairRecordModel;
import com.zalnetro.cf.model.NewDispatchOrderModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class PackerRepairingFragment extends LazyLoadBaseFragment {

    /**
     * Message codes that the HTTP callback sends to mHandler; success leads to setAdapter, failure
     * to the empty-state view.
     */
    private static final int GET_DISPATCHORDER_SUCCESS = 1;
    private static final int GET_DISPATCHORDER_FAIL = -1;
    @BindView(R.id.dispatchlist_view)
    RecyclerView mDispatchlistView;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    /**
     * Backing list handed to every adapter instance. It is cleared on a first load or refresh and
     * appended to when loading more, so it holds all pages loaded so far.
     */
    private List<NewDispatchOrderModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private NewDispatchOrderModel mNewDispatchOrderModel;
    /**
     * Latest raw response body, written in the HTTP callback and read by setAdapter once mHandler
     * handles the success message.
     */
    private String mResult;
    private PackerRepairAdapter mPackerRepairAdapter;
    /**
     * Keeps the scroll listener from starting a second next-page request while one is pending;
     * success, failure and the no-network path all clear it.
     */
    private boolean isLoading = false;
    /**
     * refresh records what started the current request: 0 first load, search or retry, 1
     * pull-to-refresh, 3 next page. type is sent as reportType.
     */
    private int lastVisibleItemPosition, page = 1, refresh = 0,type=1;
    /**
     * 当前查询条件（出厂编号或手机号），空则查询全部
     */
    private String mFactoryNum = "";


    public PackerRepairingFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so the fragment must be attached to a PackersRepairActivity. The value
        // can later be replaced by the login model's report type in onCreateView.
        type = ((PackersRepairActivity) context).getTitles();
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads data; later resumes keep the list as it is.
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            //获取维修中的报修列表
            getDispatchOrderList(1, "", type);
        }
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }


    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        mNoData.setVisibility(View.GONE);
        // Every request here uses a null form body. Only responses to the report-list query are
        // kept; other URLs are ignored.
        OkHttpUtils.doAsyn(getActivity(), "http://server.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("reportRepair/getReportInfos.do?")) {
                    mResult = result;
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_SUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failed first page shows the error state. A failed later page is treated as the
                // end of the data: the page number is rolled back, so with page 3 failing it
                // returns to 2 and the next scroll asks for page 3 again.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
                } else {
                    // Activity.isDestroyed needs API 17, hence the RequiresApi annotation on this
                    // method.
                    if (getActivity() != null && !getActivity().isDestroyed()) {//获取当前Activity是否在销毁
                        onUiThreadToast("没有更多数据");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mPackerRepairAdapter.notifyItemRemoved(mPackerRepairAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token closes the open activities and passes the message to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }


    @Override
    protected void doHttpRequestLockcar(String url, FormBody builder) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list, container, false);
        // Views must be bound before any of the calls below touch them.
        ButterKnife.bind(this, view);
        // A report type stored in the login model takes precedence over the one read from the
        // activity in onAttach.
        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
        }
        //设置下拉刷新进度的颜色
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Guarded because EventBus throws when the same subscriber registers twice, which can
        // happen when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mDataBeans = new ArrayList<>();
        // A single-column grid lays items out as a vertical list and provides
        // findLastVisibleItemPosition for paging.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, getActivity().getResources()
                .getDimensionPixelOffset(R.dimen.y2),
                getActivity().getResources().getColor(R.color.bgColor_dark)));

        //下拉刷新
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page one without the current search term, and refresh 1
                // makes setAdapter replace the list.
                refresh = 1;
                page = 1;
                isLoading = true;
                //请求第一页数据
                getDispatchOrderList(1, "", type);
            }
        });

        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 重写 OnScrollListener 中两个方法
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mPackerRepairAdapter != null) {
                    //判断 RecyclerView 的状态是 空闲时，同时，是最后一个可见的 item，才加载分页
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mPackerRepairAdapter.getItemCount()) {
                        // Fewer than 10 loaded items means the first page was not full, so there
                        // is nothing more to page through.
                        if (mDataBeans.size() >= 10) {
                            boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                            // No next-page request is started while a pull-to-refresh is running.
                            if (isRefreshing) {
                                mPackerRepairAdapter.notifyItemRemoved(mPackerRepairAdapter.getItemCount());
                                return;
                            }
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                // The page is advanced before the request; the failure and
                                // no-network paths decrement it again.
                                page++;
                                //请求下一页数据
                                getDispatchOrderList(page, mFactoryNum, type);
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

        return view;
    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {//无网络重新刷新
        // The retry button always goes back to the unfiltered first page.
        refresh = 0;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshRepairRecordModel event) {
        // A non-empty term with page 1 runs a search, and a non-empty term with another page does
        // nothing. An empty term restores the full list and also adopts the event's type.
        if (!TextUtils.isEmpty(event.getFactoryNum())) {
            if (event.getPage() == 1) {//查询单子
                refresh = 0;
                page = 1;
                getDispatchOrderList(1, event.getFactoryNum(), type);
            }
        } else {
            //恢复原来界面列表
            refresh = 0;
            page = 1;
            type = event.getType();
            getDispatchOrderList(1, event.getFactoryNum(), type);
        }
    }

    /**
     * 获取维修中的报修列表，factoryNum 为手机号或出厂编号
     *
     * @param page
     * @param factoryNum
     * @param type
     */
    private void getDispatchOrderList(int page, String factoryNum, int type) {
        // Saved so the scroll listener can request later pages with the same filter.
        mFactoryNum = factoryNum;
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // An empty string means no filter. Otherwise isMobileNotFac chooses whether the value
            // is sent as mobile or as factoryNum, URL-encoded in both cases.
            if (factoryNum.equals("")) {
                doHttpRequestThreeServices("reportRepair/getReportInfos.do?" + "userId=" + mLoginModel.getUid() + "&status=2" +
                        "&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
            } else {
                if (RegularExpressionUtils.isMobileNotFac(factoryNum)) {
                    doHttpRequestThreeServices("reportRepair/getReportInfos.do?" + "userId=" + mLoginModel.getUid() + "&mobile=" + encodeQueryValue(factoryNum) + "&status=2" +
                            "&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
                } else {
                    doHttpRequestThreeServices("reportRepair/getReportInfos.do?" + "userId=" + mLoginModel.getUid() + "&factoryNum=" + encodeQueryValue(factoryNum) + "&status=2" +
                            "&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
                }
            }
        } else {
            // Without a network only a next-page load (refresh 3) rolls back the field page. The
            // parameter of the same name is not changed.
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
     * Encodes form-style, so a value such as "a b" becomes "a+b". UTF-8 is always supported in
     * Java, and the checked exception is rethrown unchecked.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Runs after the HTTP callback has stored mResult. It shows the list, re-enables
                // pull-to-refresh and builds the rows.
                case GET_DISPATCHORDER_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);//停止刷新
                    //请求成功，列表展示
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    setAdapter();
                    mDialogUtils.dialogDismiss();//关闭进度
                    break;

                // Swipe-to-refresh is disabled here, so the retry view is the way back to a load.
                case GET_DISPATCHORDER_FAIL:
                    //请求失败
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);//停止刷新
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    /**
     * 解析结果并显示列表
     */
    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mResult != null) {
            // Refresh values 0 and 1 replace the data and 3 appends to it. With a null mResult
            // nothing is parsed, but the adapter is still set or updated.
            if (refresh == 1 || refresh == 0) {//下拉刷新或首次加载
                mDataBeans.clear();
                mNewDispatchOrderModel = gson.fromJson(mResult, NewDispatchOrderModel.class);
                mDataBeans.addAll(mNewDispatchOrderModel.getBody().getResult().getData());

            } else if (refresh == 3) {//上拉加载更多
                mNewDispatchOrderModel = gson.fromJson(mResult, NewDispatchOrderModel.class);
                // Inserting at index size appends the new page after the rows already loaded.
                mDataBeans.addAll(mDataBeans.size(), mNewDispatchOrderModel.getBody().getResult().getData());
            }
        }
        if (mPackerRepairAdapter == null) {
            mPackerRepairAdapter = new PackerRepairAdapter(getActivity(), mDataBeans);
            mDispatchlistView.setAdapter(mPackerRepairAdapter);
        } else {
            // A new adapter is made for a first load or refresh, which also puts the list back at
            // its top.
            if (refresh == 0 || refresh == 1) {//下拉刷新或首次加载，重新设置适配器
                mPackerRepairAdapter = new PackerRepairAdapter(getActivity(), mDataBeans);
                mDispatchlistView.setAdapter(mPackerRepairAdapter);
            } else {//更新布局
                mPackerRepairAdapter.notifyDataSetChanged();
            }
        }
        isLoading = false;
        mPackerRepairAdapter.notifyItemRemoved(mPackerRepairAdapter.getItemCount());

        // The click handler is set again on each call because the adapter may be a new instance.
        mPackerRepairAdapter.buttonSetOnclick(new PackerRepairAdapter.ButtonInterface() {//点击查看报修详情
            @Override
            public void onItemclick(View view, int position) {
                // Type 2 opens the single-cylinder detail screen, while a null or any other type
                // opens the packer detail screen. Both pass type 2 and the report id.
                if (mDataBeans.get(position).getType() != null && mDataBeans.get(position).getType() == 2) {
                    Intent intentDispatchList = new Intent(getActivity(), SingleCylinderMachineRepairDetailActivity.class);
                    intentDispatchList.putExtra("type", 2);
                    intentDispatchList.putExtra("id", mDataBeans.get(position).getReportId());
                    startActivity(intentDispatchList);
                } else {
                    Intent intentDispatchList = new Intent(getActivity(), PackerRepaieDetailActivity.class);
                    intentDispatchList.putExtra("type", 2);
                    intentDispatchList.putExtra("id", mDataBeans.get(position).getReportId());
                    startActivity(intentDispatchList);
                }
            }
        });
    }

}

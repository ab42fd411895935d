/*
 * Shows a paged list of machines with status 2 for one distributor, loaded from a server and
 * filtered by store, line, barcode or factory number. getGuanli builds the query and
 * doHttpRequestThreeServices sends it. The callback stores the raw JSON in mResult and signals
 * mHandler, which calls setAdapter to parse it into mDataBeans. The shared fields refresh, page,
 * isLoading and mFactoryNum decide whether a response replaces the list or is appended to it.
 * Pull-to-refresh, the refresh button, the first resume and EventBus events reload page 1, and
 * scrolling to the bottom asks for the next page.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.adapter.DistributorMachineListViewAdapter;
import com.zalnetro.cf.eventmodel.RefreshDisKuncunModel;
import com.zalnetro.cf.model.DistributorMachineListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class DistributorMachineStateYRKFragment extends LazyLoadBaseFragment {
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.statpic)
    ImageView statpic;
    /**
     * Created once in onCreateView and handed to every adapter instance, so setAdapter changes
     * this list in place and never reassigns it.
     */
    private List<DistributorMachineListModel.BodyBean.ResultBean.DataBean> mDataBeans;//数据集合
    private DistributorMachineListModel mDistributorMachineListModel;
    /**
     * Lets scrolling start only one next-page request at a time; it is cleared in setAdapter, on
     * the error paths and when offline.
     */
    private boolean isLoading = false;
    /**
     * 1-based value sent as pageNum; load-more increments it and onError decrements it when a
     * later page fails.
     */
    private int page = 1;
    /**
     * Set to 0 for an unfiltered query and 1 for a barcode or factory-number query.
     */
    private  int type;
    /**
     * Tells setAdapter how to merge a response: 0 (first load, refresh button) and 1
     * (pull-to-refresh, event) replace the list, 3 (load more) appends, and any other value leaves
     * the list as it is.
     */
    private int refresh=0;
    /**
     * Search text saved when page 1 is requested, so next-page requests keep the same filter.
     */
    private String mFactoryNum="";
    private String storeId="";//厂区id
    private  String lineNum="";//货物code
    private String distributorsID;
    /**
     * Raw JSON of the latest successful response, written in the network callback and read by
     * setAdapter through mHandler.
     */
    private String mResult;
    private DistributorMachineListViewAdapter mDistributorMachineListViewAdapter;
    private static final int GET_MACHINE_INFO_OK = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reached only when page 1 fails: the list is hidden, the oval picture is shown,
                // and pull-to-refresh is disabled until a later success turns it back on.
                case GET_MACHINE_INFO_ERROR://服务器链接失败
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    listview.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                // Turns pull-to-refresh back on, then setAdapter merges mResult into the list.
                case GET_MACHINE_INFO_OK:
                    noData.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.VISIBLE);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                default:
                    break;
            }
        }
    };
    //数据改变初始化布局适配数据
    private void setAdapter() {
        ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);//防止刷新闪动
        // When mResult is null, nothing is merged and the current list is shown again.
        if (mResult != null) {
            // Example: with refresh 1 and a page 1 reply of 6 items, the list is cleared and then
            // holds just those 6.
            if (refresh == 1||refresh == 0) {//顺序不要错误
                mDataBeans.clear();
                mDistributorMachineListModel = gson.fromJson(mResult, DistributorMachineListModel.class);
                mDataBeans.addAll(mDistributorMachineListModel.getBody().getResult().getData());
            }else if (refresh==3){
                mDistributorMachineListModel = gson.fromJson(mResult, DistributorMachineListModel.class);
                 mDataBeans.addAll(mDataBeans.size(), mDistributorMachineListModel.getBody().getResult().getData());
            }
        }
        if (mDistributorMachineListViewAdapter == null) {
            ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);//防止刷新闪动
            mDistributorMachineListViewAdapter = new DistributorMachineListViewAdapter(getActivity(), mDataBeans);
            listview.setAdapter(mDistributorMachineListViewAdapter);
        } else {
            ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);//防止刷新闪动
            // Replace modes build a new adapter over the same list, while append mode only
            // notifies the existing one.
            if(refresh==0||refresh==1) {
                mDistributorMachineListViewAdapter = new DistributorMachineListViewAdapter(getActivity(), mDataBeans);
                listview.setAdapter(mDistributorMachineListViewAdapter);
            }else{
                mDistributorMachineListViewAdapter.notifyDataSetChanged();
            }
        }
        isLoading = false;
        // The position passed equals the current item count, one past the last data row.
        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
        //监听适配器内Item适配
        mDistributorMachineListViewAdapter.buttonSetOnclick(new DistributorMachineListViewAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                Intent intent = new Intent(getActivity(), VehicleDetailsActivity.class);
                intent.putExtra("barCode", mDataBeans.get(position).getBarCode());
                startActivity(intent);
            }
        });
    }
    /**
     * Updated by onScrolled and read when scrolling stops, to tell whether the last row is on
     * screen.
     */
    private int lastVisibleItemPosition;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        View v = inflater.inflate(R.layout.distributor_machine_state_fragment_layout, container, false);
        view = v;
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();
        // The arguments must be set and must hold these keys as Strings before the view is
        // created; a null Bundle throws NullPointerException.
        distributorsID=(String)getArguments().get("distributorsID");
        storeId=(String)getArguments().get("storeId");
        lineNum=(String)getArguments().get("lineNum");
        // A span count of 1 gives a single column and still provides findLastVisibleItemPosition
        // for the end-of-list check.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        listview.setLayoutManager(layoutManager);
        listview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y2), getActivity().getResources().getColor(R.color.bgColor_dark)));
        // Reloads page 1 with an empty filter, so getGuanli also clears any search saved in
        // mFactoryNum.
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh=1;
                page = 1;
                isLoading = true;
                getGuanli(1,"");
            }
        });
        //加载更多
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
//滑动监听
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(mDistributorMachineListViewAdapter!=null) {
                    // Asks for more only when scrolling has stopped, the last row is visible and
                    // at least 6 rows (one page) are loaded. Example: 6 items with last visible
                    // position 5 gives 5 + 1 == 6, so page 2 is requested.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mDistributorMachineListViewAdapter.getItemCount() &&
                            mDataBeans.size() >= 6) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // While a pull-to-refresh is running, no next page is requested.
                        if (isRefreshing) {
                            mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                            return;
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                page++;
                                // Passes mFactoryNum so that the later page keeps the filter
                                // chosen on page 1.
                                getGuanli(page,mFactoryNum);
                            }
                        }
                    }
                }
            }
//            记录最后一个可见条目的位置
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
    /**
     *  访问网络主请求
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/example_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String response) {
                // The response is stored before the message is sent, because the handler reads it
                // from mResult.
                mResult = response;
                mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
            }
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String str) {
                // A failure on page 1 shows the error view. On a later page it is treated as the
                // end of the data: a toast is shown and page is decremented, so the next scroll
                // asks for the same page again.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                } else if (getActivity() != null && !getActivity().isDestroyed()){

                    onUiThreadToast("没有更多数据");
                    // Posted so that page, isLoading and the views are changed on the handler's
                    // thread rather than in the callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            page--;
                            isLoading = false;
                            mDialogUtils.dialogDismiss();
                            mVpSwipeRefreshLayout.setRefreshing(false);
                            mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                        }
                    });

                }
            }

            @Override
            public void onTokenOut(String token) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), token);
            }
        });
    }
    /**
     *  锁车请求
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://203.0.113.14:8085/api/v1/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String response) {
            }
            @Override
            public void onError(String str) {
            }

            @Override
            public void onTokenOut(String token) {
            }
        });
    }
    /*
    * 点击监听函数
    */
    @OnClick({R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A full reload with no filter in replace mode 0; isLoading is not set here.
            case R.id.refresh://点击刷新
                refresh = 0;
                page = 1;
                getGuanli(1,"");
                break;
            default:
                break;
        }
    }
    /*
    * EventBus
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshDisKuncunModel mRefreshKunCun) {
        // page and refresh are reset for every event, but only events for page 1 send a request,
        // using the event's factory number as the filter.
        refresh = 1;
        page = 1;
        if (mRefreshKunCun.getPage() == 1) {
            getGuanli(1,mRefreshKunCun.getFactoryNum());
        }
    }
    @Override
    protected void unregisterEvent() {
        // The check first means calling this when not registered does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads data; later resumes keep the list already shown.
        if (firstResume) {
            listview.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getGuanli(1,"");
        }
    }
    private void getGuanli(int page, String strEntity) {
        // Only page 1 saves the filter, so later pages reuse it even when called with a different
        // strEntity.
        if (page == 1) mFactoryNum = strEntity;
        // When offline, nothing is sent: the wifi picture is shown and the spinner stops.
        if (!RegularExpressionUtils.isNetworkConnected(getActivity())) {
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
        } else {
            // strEntity must be non-null. An empty value lists all machines, and a non-empty
            // storeId adds the storeId and lineNum filters.
            if (strEntity.equals("")) {//走全部机器
                type = 0;
                if(!TextUtil.isEmpty(storeId)){
                    doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=2&dealerNum=" + distributorsID+"&storeId="+storeId+"&lineNum="+lineNum+"&pageNum=" + page + "&pageSize=6", null);
                }else {
                    doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=2&dealerNum=" + distributorsID+"&pageNum=" + page + "&pageSize=6", null);
                }

            } else if(!strEntity.equals("")&&strEntity.replaceAll(" ", "").length() == 18) {//说明扫的是条形码-走条形码查询
                type = 1;
                if (!TextUtil.isEmpty(storeId)) {
                    doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=2&barCode=" + Uri.encode(strEntity) + "&dealerNum=" + distributorsID+"&storeId="+storeId+"&lineNum="+lineNum + "&pageNum=" + page + "&pageSize=6", null);
                }else {
                    doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=2&barCode=" + Uri.encode(strEntity) + "&dealerNum=" + distributorsID + "&pageNum=" + page + "&pageSize=6", null);
                }
            }else if(!strEntity.equals("")&&strEntity.replaceAll(" ", "").length() != 18) {//按出厂编号查询
                type = 1;
                if(!TextUtil.isEmpty(storeId)){
                    doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=2&factoryNum=" + Uri.encode(strEntity) + "&dealerNum=" + distributorsID+"&storeId="+storeId+ "&lineNum="+lineNum+"&pageNum=" + page + "&pageSize=6", null);
                }else {
                    doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=2&factoryNum=" + Uri.encode(strEntity) + "&dealerNum=" + distributorsID + "&pageNum=" + page + "&pageSize=6", null);
                }

            }
        }
    }
}

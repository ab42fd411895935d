/*
 * Shows a paged list of a distributor's dispatch orders, fetched ten at a time and parsed into
 * DisSiapatchModel. Loads start on first display, swipe-to-refresh, scrolling to the end, the
 * retry view and three EventBus events. Each goes through selectAllDiapatchs, whose network
 * callback posts the JSON to mHandler so that setAdapter runs on the handler's thread. The fields
 * page, refresh, isLoading and mFactoryNum carry each request's mode from the call to its
 * response: refresh 0 or 1 replaces the list, and 3 appends the next page. Tapping an item opens
 * one of four detail screens, chosen by the item's type, assigned repair user and status.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.distributor.DistributorDispatchDetailActivity;
import com.zalnetro.cf.activity.distributor.DistributorDispatchSinDetailActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.DispatchSinOrderDetailActivity;
import com.zalnetro.cf.adapter.DisDispatchAdapter;
import com.zalnetro.cf.eventmodel.RefreshDispatchManModel;
import com.zalnetro.cf.eventmodel.UpdataThreepackerModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
import com.zalnetro.cf.model.DisSiapatchModel;
import com.zalnetro.cf.ui.ConfigurationDescriptionPop;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经销商订单处理界面
 */

public class DistributorProcessingFragment extends LazyLoadBaseFragment {

    /**
     * These views are filled by the generated DistributorProcessingFragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView.
     */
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
     * This backing list is shared with DisDispatchAdapter. It is cleared and refilled in place, so
     * the adapter keeps seeing the same instance across reloads.
     */
    private List<DisSiapatchModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private DisDispatchAdapter mDisDispatchAdapter;
    //获取最后一个可见条目
    private int lastVisibleItemPosition;
    /**
     * True while a page request is in flight. It blocks further load-more triggers and is reset in
     * setAdapter, in the paged error path and in the offline branch.
     */
    private boolean isLoading = false;
    /**
     * The 1-based page of the last request. It is raised before a load-more request and lowered
     * again when that request fails or the device is offline.
     */
    private int page = 1;
    /**
     * The last JSON response, handed over by mHandler for setAdapter to parse.
     */
    private String mResult;
    /**
     * The factory filter of the last request, reused by load-more so that later pages stay
     * filtered.
     */
    private String mFactoryNum = "";
    private DisSiapatchModel mDisSiapatchModel;
    /**
     * The request mode read by setAdapter: 0 for a fresh load and 1 for swipe refresh (both
     * replace the list), 3 for appending the next page.
     */
    private int refresh = 0;
    //上报类型（reportType）
    private int type = 1;
    /**
     * Message codes sent from the network callback to mHandler.
     */
    private static final int SELECT_DISPATCHORDER_SUCCESS = 1;
    private static final int SELECT_DISPATCHORDER_FAIL = -1;

    @Override
    protected int getLayoutRes() {
        // onCreateView inflates fragment_dispatch_order_list itself.
        return 0;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On success it shows the list, re-enables pull-to-refresh and passes the JSON to
                // setAdapter, which rebuilds or extends the list.
                case SELECT_DISPATCHORDER_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mResult = (String) msg.obj;
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                // This runs only for a failed first-page request. It shows the empty view with the
                // oval image and disables pull-to-refresh until a later success enables it again.
                case SELECT_DISPATCHORDER_FAIL:
                    mDialogUtils.dialogDismiss();
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list, container, false);
        ButterKnife.bind(this, view);
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // The report type from the login overrides the default of 1 only when it is non-null.
        if (mLoginModel.getReportType() != null){
            type = mLoginModel.getReportType();
        }
        mDataBeans = new ArrayList<>();
        // The guard stops a recreated view from registering twice, since EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        //设置布局管理器
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        //设置分割线
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL
                , getActivity().getResources().getDimensionPixelOffset(R.dimen.y2)
                , getActivity().getResources().getColor(R.color.bgColor_dark)));
        // Swipe refresh uses mode 1 and reloads page 1 without the factory filter. isLoading is
        // set so that scrolling cannot start a load-more meanwhile.
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                page = 1;
                isLoading = true;
                selectAllDiapatchs(1, "",type);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires when scrolling stops with the last item visible. Example: with
                // 10 items, the last visible index 9 gives 9+1 == 10, so page 2 is requested with
                // the current filter. A list under 10 items means the first page was short, so
                // nothing more is asked for.
                if (mDisDispatchAdapter != null)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition + 1 == mDisDispatchAdapter.getItemCount()) {
                        if (mDataBeans.size() >= 10) {
                            Log.d("test", "loading executed");
                            boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                            // While a swipe refresh is running, no extra page is requested.
                            if (isRefreshing) {
                                mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
                            } else {
                                if (!isLoading) {
                                    isLoading = true;
                                    refresh = 3;
                                    page = page + 1;
                                    selectAllDiapatchs(page, mFactoryNum,type);
                                }
                            }
                        }
                    }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the position that the idle check in onScrollStateChanged compares against
                // the item count.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        return view;
    }

    @Override
    protected void unregisterEvent() {
        // Pairs with the registration in onCreateView, so the event handlers stop once the base
        // class calls this.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentResume(boolean isFirst) {
        // Only the first visible resume loads data, and the list is hidden until the response
        // arrives. Later resumes keep the current list.
        if (isFirst) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            selectAllDiapatchs(1, "",type);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mNoData.setVisibility(View.GONE);
        // onFinish forwards only responses to the selectAllDispatchs path; responses to other URLs
        // are ignored.
        OkHttpUtils.doAsyn(getActivity(), "http://backend.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String json) {
                if (url.contains("dispatch/selectAllDispatchs.do?")) {
                    mHandler.sendMessage(mHandler.obtainMessage(SELECT_DISPATCHORDER_SUCCESS, json));
                }
            }

            @Override
            @RequiresApi(api = 17)
            public void onError(String s) {
                // An error on page 1 shows the empty state. On later pages it is treated as the
                // end of the data.
                if (page == 1) {
                    mHandler.sendEmptyMessage(SELECT_DISPATCHORDER_FAIL);
                } else {
                    // The toast and the dialog need a live activity, so nothing is done once it is
                    // gone.
                    if(getActivity() != null && !getActivity().isDestroyed()){
                    onUiThreadToast("没有更多数据");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                            mVpSwipeRefreshLayout.setRefreshing(false);
                            // Undoes the increment made by the scroll listener so that the next
                            // scroll retries the same page. Example: a failed page 3 puts page
                            // back to 2, and the next scroll asks for 3 again.
                            page--;
                            isLoading = false;
                            mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
                        }
                    });
                    }
                }
            }

            @Override
            public void onTokenOut(String json) {
                // A token-expired response closes all activities and then hands the JSON to
                // tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), json);
            }
        });
    }

    /**
     * The lock-car request is not used by this screen.
     */
    @Override
    protected void doHttpRequestLockcar(String op, FormBody body) {

    }

    /**
     * Both of these update events reload the first page in mode 0, without the factory filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(UpdataThreepackerModel event) {
        refresh = 0;
        page = 1;
        selectAllDiapatchs(1, "",type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(UpdateStatModel event) {
        refresh = 0;
        page = 1;
        selectAllDiapatchs(1, "",type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshDispatchManModel event) {
        // A non-empty factory number is acted on only when the event's page is 1. An empty one
        // also adopts the event's report type for this and every later request.
        if (!TextUtils.isEmpty(event.getFactoryNum())) {
            if (event.getPage() == 1) {
                refresh = 0;
                page = 1;
                selectAllDiapatchs(1, event.getFactoryNum(),type);
            }
        } else {
            refresh = 0;
            page = 1;
            type = event.getType();
            selectAllDiapatchs(1, event.getFactoryNum(),type);
        }
    }

    /**
     * The parameters page and type shadow the fields of the same name, so this.page below refers
     * to the field. mFactoryNum is stored before the connectivity check so that a later load-more
     * reuses the filter.
     */
    private void selectAllDiapatchs(int page, String factoryNum,int type) {
        mFactoryNum = factoryNum;
        if (!RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // When offline during a load-more, this undoes the page increment made by the scroll
            // listener.
            if (refresh == 3) {
                this.page--;
            }
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mVpSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        } else {
            // An empty factory number leaves out the filter; otherwise it is URL-encoded. Every
            // query carries type=3, the token, reportType, pageNum and pageSize=10, with a null
            // body.
            if (factoryNum.equals("")) {
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?type=3&token=" + mLoginModel.getToken()+"&reportType="+type+"&pageNum=" + page + "&pageSize=10", null);
            } else {
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?type=3&factoryNum=" + Uri.encode(factoryNum) + "&token=" + mLoginModel.getToken()+"&reportType="+type + "&pageNum=" + page + "&pageSize=10", null);
            }
        }
    }

    /**
     * The retry view reloads the first page in mode 0 without a filter.
     */
    @OnClick(R.id.refresh)
    public void onViewClicked() {
        refresh = 0;
        page = 1;
        selectAllDiapatchs(1, "",type);
    }

    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mResult != null) {
            // Modes 0 and 1 replace the list, and mode 3 appends at the end. Example: 10 items
            // plus a full second page give 20.
            if (this.refresh == 1 || this.refresh == 0) {
                mDataBeans.clear();
                mDisSiapatchModel = gson.fromJson(mResult, DisSiapatchModel.class);
                mDataBeans.addAll(mDisSiapatchModel.getBody().getResult().getData());
            } else if ((this.refresh == 3)) {
                mDisSiapatchModel = gson.fromJson(mResult, DisSiapatchModel.class);
                mDataBeans.addAll(mDataBeans.size(), mDisSiapatchModel.getBody().getResult().getData());
            }
        }
        //创建adapter
        if (mDisDispatchAdapter == null && mDataBeans.size() > 0) {
            mDisDispatchAdapter = new DisDispatchAdapter(getActivity(), mDataBeans, mLoginModel.getUid());
            mDispatchlistView.setAdapter(mDisDispatchAdapter);
        } else if ((this.refresh == 1 || this.refresh == 0) && mDataBeans.size() > 0) {
            mDisDispatchAdapter = new DisDispatchAdapter(getActivity(), mDataBeans, mLoginModel.getUid());
            mDispatchlistView.setAdapter(mDisDispatchAdapter);
        } else if (mDisDispatchAdapter != null) {
            mDisDispatchAdapter.notifyDataSetChanged();
        }
        // The request is finished, so the scroll listener may start the next load-more.
        isLoading = false;
        if (mDisDispatchAdapter == null) {
            return;
        }
        mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
        // The click callbacks are attached after every response because the adapter may be a new
        // instance.
        mDisDispatchAdapter.buttonSetOnclick(new DisDispatchAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int pos) {
                // Items of type 2 open the "Sin" screens and all others open the plain ones. In
                // both cases, an item assigned to another repair user with status below 10 opens
                // the distributor screen, with type 3 if its reportType is 0 and 4 otherwise. Any
                // other item opens the order detail screen with its status and type 3.
                if (mDataBeans.get(pos).getType()!=null && mDataBeans.get(pos).getType()== 2){
                    if (!mDataBeans.get(pos).getRepairUserId().equals(mLoginModel.getUid()) && mDataBeans.get(pos).getStatus() < 10) {
                        Intent intent = new Intent(getActivity(), DistributorDispatchSinDetailActivity.class);
                        if (mDataBeans.get(pos).getReportType() == 0){
                            intent.putExtra("type", 3);
                        }else {
                            intent.putExtra("type",4);
                        }
                        intent.putExtra("dispatchId",mDataBeans.get(pos).getDispatchId());
                        startActivity(intent);
                    } else {
                        Intent intentDispatchList = new Intent(getActivity(), DispatchSinOrderDetailActivity.class);
                        intentDispatchList.putExtra("dispatchId",mDataBeans.get(pos).getDispatchId());
                        intentDispatchList.putExtra("status", mDataBeans.get(pos).getStatus());
                        intentDispatchList.putExtra("type", 3);
                        startActivity(intentDispatchList);
                    }
                }else{
                    if (!mDataBeans.get(pos).getRepairUserId().equals(mLoginModel.getUid()) && mDataBeans.get(pos).getStatus() < 10) {
                        Intent intent = new Intent(getActivity(), DistributorDispatchDetailActivity.class);
                        if (mDataBeans.get(pos).getReportType() == 0){
                            intent.putExtra("type", 3);
                        }else {
                            intent.putExtra("type",4);
                        }
                        intent.putExtra("dispatchId", mDataBeans.get(pos).getDispatchId());
                        startActivity(intent);
                    } else {
                        Intent intentDispatchList = new Intent(getActivity(), DispatchOrderDetailActivity.class);
                        intentDispatchList.putExtra("dispatchId", mDataBeans.get(pos).getDispatchId());
                        intentDispatchList.putExtra("status", mDataBeans.get(pos).getStatus());
                        intentDispatchList.putExtra("type", 3);
                        startActivity(intentDispatchList);
                    }
                }

            }

            @Override
            public void onPackersHeadclick(int pos) {
                ConfigurationDescriptionPop mConfigurationDescriptionPop = null;
                // lp dims the whole window to 0.4 while the popup is shown, and the dismiss
                // listener restores it to 1.0.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // The popup opens only when the item has a non-empty examine user name; otherwise
                // a toast says there is no first reviewer yet.
                if (mDataBeans.size() > 0 && mDataBeans.get(pos).getExamineUserName() != null
                        && !mDataBeans.get(pos).getExamineUserName().equals("")) {
                    //当弹出Popupwindow时，背景变半透明
                    lp.alpha = 0.4f;
                    getActivity().getWindow().setAttributes(lp);
                    if (mConfigurationDescriptionPop == null) {
                        mConfigurationDescriptionPop = new ConfigurationDescriptionPop(getActivity(), mDataBeans.get(pos).getExamineUserName(), 1);
                        // The popup is centred over the list view found in the activity's window.
                        mConfigurationDescriptionPop.showAtLocation((View) getActivity().findViewById(R.id.dispatchlist_view), Gravity.CENTER, 0, 0);
                    } else {
                        mConfigurationDescriptionPop.setText(mDataBeans.get(pos).getExamineUserName());
                        mConfigurationDescriptionPop.showAtLocation((View) getActivity().findViewById(R.id.dispatchlist_view), Gravity.CENTER, 0, 0);
                    }
                    mConfigurationDescriptionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            lp.alpha = 1.0f;
                            getActivity().getWindow().setAttributes(lp);
                        }
                    });
                } else {
                    ToastUtils.showLongToast(getActivity(), "暂无初审人员");
                }
            }
        });
    }
}

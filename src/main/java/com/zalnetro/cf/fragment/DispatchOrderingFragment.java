/*
 * Shows a paged list of dispatch orders fetched over HTTP, and lets the user open an order's
 * detail screen or see its reviewer's name. Every load goes through getDispatchOrderList, which
 * builds a query from the page, an optional factory number and the report type, then calls
 * doHttpRequestThreeServices. The async callback stores the raw response in mResult and posts a
 * message to mHandler, whose success branch calls setAdapter. The refresh field records why a load
 * started, and setAdapter reads it to decide whether to replace the list or append to it.
 * Pull-to-refresh, scrolling to the end, the retry text and three EventBus events all set page and
 * refresh before calling the same loader.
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
import android.text.TextUtils;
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
import com.zalnetro.cf.activity.packers.DispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.DispatchSinOrderDetailActivity;
import com.zalnetro.cf.adapter.WaitinglistAdapter;
import com.zalnetro.cf.eventmodel.RefreshPackersPatchModel;
import com.zalnetro.cf.eventmodel.UpdataThreepackerModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
import com.zalnetro.cf.model.DispatchOrderModel;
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

@SuppressLint("ValidFragment")
public class DispatchOrderingFragment extends LazyLoadBaseFragment {
    /**
     * Message codes the HTTP callback sends to mHandler: -1 switches the screen to the empty
     * state, and 1 parses and binds mResult.
     */
    private static final int GET_DISPATCHORDER_FAIL = -1;
    private static final int GET_DISPATCHORDER_SUCCESS = 1;
    private static final String TITLE_TAG = "tabTitle";

    /**
     * Guards load-more so a second next-page request can't start while one is pending. It is
     * cleared in setAdapter, in the fail branch, after a failed next page and when offline.
     */
    private boolean isLoading = false;//是否下载中
    /**
     * Refreshed on every scroll; the scroll listener compares it plus one with the adapter's item
     * count to detect the end of the list.
     */
    private int lastVisibleItemPosition;//最后的item
    /**
     * Raw JSON of the latest list response, written in the network callback and read later by
     * setAdapter after the handler message.
     */
    private String mResult;
    private DispatchOrderModel mDispatchOrderModel;
    /**
     * Backing list the adapter is built on: it is cleared and refilled for refresh 0 or 1, and
     * appended to for refresh 3.
     */
    private List<DispatchOrderModel.BodyBean.ResultBean.DataBean> mResultListBeanList;
    private WaitinglistAdapter mWaitinglistAdapter;
    /**
     * 1-based page sent as pageNum. Load-more increments it first, and it is decremented again
     * when that next page fails or there is no network.
     */
    private int page = 1;
    /**
     * Reason for the current load: 0 for first load, retry or search; 1 for swipe or update
     * events; 3 for the next page.
     */
    private int refresh = 0;
    /**
     * Sent as reportType. It starts at 1, is replaced by the login model's report type when
     * non-null, and is replaced by each search event.
     */
    private int type = 1;
    /**
     * Factory number filter captured on page-1 loads, so that next-page requests repeat the same
     * filter.
     */
    private String mFactoryNum = "";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_DISPATCHORDER_SUCCESS:
                    // Success: hide the empty view, re-enable and stop the swipe spinner, then let
                    // setAdapter parse mResult.
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_DISPATCHORDER_FAIL:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    // Reached only for page-1 errors. The list is hidden and the empty state is
                    // shown, and swipe is disabled, so the refresh text is the way to retry.
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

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
     * @param title 标签标题
     */
    public static DispatchOrderingFragment newInstance(String title) {
        // Stores the tab title in the fragment arguments under TITLE_TAG.
        Bundle args = new Bundle();
        DispatchOrderingFragment fragment = new DispatchOrderingFragment();
        args.putString(TITLE_TAG, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void unregisterEvent() {
        // Checked first, so calling this when not registered does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Loads only on the first resume. Later resumes keep the list, and reloads come from
        // swipe, the retry text or events.
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getDispatchOrderList(1, "", type);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list,container, false);
        ButterKnife.bind(this, view);
        // The login's report type overrides the default of 1 only when it is present.
        if (mLoginModel.getReportType()!=null){
            type = mLoginModel.getReportType();
        }
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Guarded because onCreateView can run again for a recreated view, and registering the
        // same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh list each time the view is created; the adapter holds a reference to this same
        // list.
        mResultListBeanList = new ArrayList<>();
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2),getResources().getColor(R.color.bgColor_dark)));
        // One span gives a single column. The manager is a local so the scroll listener can call
        // findLastVisibleItemPosition on it.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe reload: refresh 1 makes setAdapter replace the list, and passing "" on
                // page 1 also clears mFactoryNum.
                refresh = 1;
                page = 1;
                isLoading = true;
                getDispatchOrderList(1, "", type);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires when scrolling stops on the last item; for example, with 10
                // items and lastVisibleItemPosition 9, 9 + 1 == 10.
                if (mWaitinglistAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mWaitinglistAdapter.getItemCount()) {
                    // With fewer than 10 items the first page, sized 10, was not full, so no next
                    // page is requested.
                    if (mResultListBeanList.size() >= 10) {
                        boolean refreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // No next page is requested while a swipe refresh is running.
                        if (refreshing) {
                            mWaitinglistAdapter.notifyItemRemoved(mWaitinglistAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                // refresh 3 makes setAdapter append. page is advanced before the
                                // call, and mFactoryNum is reused so later pages keep the search
                                // filter.
                                refresh = 3;
                                page++;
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

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Hides the empty view before the request, so a previous empty state isn't shown during
        // loading.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only responses for the dispatch list endpoint are kept. Every caller passes a
                // null body, so the query string carries all parameters.
                if (url.contains("dispatch/queryDispatchOfRepairMan.do?")) {
                    mResult = result;
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_SUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A page-1 error shows the empty state. For later pages the list stays, a "no more
                // data" toast is shown, and page is stepped back so the next scroll asks again;
                // for example, failing on page 3 returns page to 2.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
                } else {
                    // isDestroyed needs API 17, hence the RequiresApi annotation on this method.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mWaitinglistAdapter.notifyItemRemoved(mWaitinglistAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, all activities are cleared before tokenOut handles the error
                // message.
                removeALLActivity();  // 清除所有 Activity
                RegularExpressionUtils.tokenOut(getActivity(),tokenError);
            }
        });
    }

    /**
     * 更新审核 或派件人员
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(UpdataThreepackerModel event) {
        // Reloads page 1 unfiltered and replaces the list after a reviewer or dispatcher update.
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    /**
     * 完结后刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(UpdateStatModel event) {
        // Same replace-style reload of page 1 after an order is finished.
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    /**
     * This screen makes no lock-car requests, so the override does nothing.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // The retry text reloads page 1 unfiltered, like the first load.
        refresh = 0;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    /**
     * 搜索后刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshPackersPatchModel event) {
        // With a factory number, only events whose page is 1 reload; other events only update
        // type. Without one, page 1 always reloads unfiltered with the new type.
        if (!TextUtils.isEmpty(event.getFactoryNum())) {
            type = event.getType();
            if (event.getPage() == 1) {
                refresh = 0;
                page = 1;
                getDispatchOrderList(1, event.getFactoryNum(), type);
            }
        } else {
            refresh = 0;
            page = 1;
            type = event.getType();
            getDispatchOrderList(1, event.getFactoryNum(), type);
        }
    }


    /**
     * 获取 配件工单列表
     *
     * @param page       第几页
     * @param factoryNum 工单号
     */
    private void getDispatchOrderList(final int page, String factoryNum, int type) {
        // Only page 1 sets the filter, so next-page calls that pass mFactoryNum back keep it, and
        // any page-1 load with "" clears it.
        if (page == 1) mFactoryNum = factoryNum;
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // The two URLs differ only by factoryNum, which is URL-encoded so spaces or symbols
            // can't break the query. pageSize 10 matches the size check in the scroll listener.
            if (factoryNum.equals("")) {
                doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?" + "token=" + mLoginModel.getToken() + "&type=2&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
            } else {
                doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?" + "token=" + mLoginModel.getToken() + "&factoryNum=" + Uri.encode(factoryNum) + "&type=2&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
            }
        } else {
            // Offline: undo the load-more increment (this.page, since the parameter shadows the
            // field) and show the empty view with the wifi image.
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
     * 设置适配器RecyclerView
     */
    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        // When mResult is null, parsing is skipped and the adapter is rebound to whatever the list
        // already holds.
        if (mResult != null) {
            // Replace: clear first, so a refresh never mixes old and new pages.
            if (refresh == 1 || refresh == 0) {
                mResultListBeanList.clear();
                mDispatchOrderModel = gson.fromJson(mResult, DispatchOrderModel.class);
                mResultListBeanList.addAll(mDispatchOrderModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mDispatchOrderModel = gson.fromJson(mResult, DispatchOrderModel.class);
                mResultListBeanList.addAll(mResultListBeanList.size(), mDispatchOrderModel.getBody().getResult().getData());
            }
        }
        // A new adapter is made for the first bind and for every replace, while appended pages
        // only notify the existing adapter.
        if (mWaitinglistAdapter == null) {
            mWaitinglistAdapter = new WaitinglistAdapter(getActivity(), mResultListBeanList);
            mDispatchlistView.setAdapter(mWaitinglistAdapter);
        } else {
            if (refresh == 0 || refresh == 1) {
                mWaitinglistAdapter = new WaitinglistAdapter(getActivity(), mResultListBeanList);
                mDispatchlistView.setAdapter(mWaitinglistAdapter);
            } else {
                mWaitinglistAdapter.notifyDataSetChanged();
            }
        }
        // Clears the load guard so the next scroll to the end can request another page.
        isLoading = false;
        mWaitinglistAdapter.notifyItemRemoved(mWaitinglistAdapter.getItemCount());
        // Click callbacks are set on each bind, because the adapter may have just been replaced.
        mWaitinglistAdapter.buttonSetOnclick(new WaitinglistAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) { //3级派件拣货单详情
                // Item type 2 opens the single-level detail screen; null or any other type opens
                // the other one. Both receive the dispatch id, the status and type 3.
                if (mResultListBeanList.get(position).getType() !=null && mResultListBeanList.get(position).getType() ==2){
                    // 无三级的
                    Intent intentDispatchList = new Intent(getActivity(), DispatchSinOrderDetailActivity.class);
                    intentDispatchList.putExtra("dispatchId", mResultListBeanList.get(position).getDisId());// 传递当前点击item id
                    intentDispatchList.putExtra("status", mResultListBeanList.get(position).getStatus());
                    intentDispatchList.putExtra("type", 3);
                    startActivity(intentDispatchList);
                }else {
                    Intent intentDispatchList = new Intent(getActivity(), DispatchOrderDetailActivity.class);
                    intentDispatchList.putExtra("dispatchId", mResultListBeanList.get(position).getDisId());// 传递当前点击item id
                    intentDispatchList.putExtra("status", mResultListBeanList.get(position).getStatus());
                    intentDispatchList.putExtra("type", 3);
                    startActivity(intentDispatchList);
                }
            }

            @Override
            public void onPackersHeadclick(int position) {
                ConfigurationDescriptionPop mConfigurationDescriptionPop = null;
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // A non-empty reviewer name dims the window to 0.4 alpha and shows it in a centred
                // popup; a missing name shows a toast instead.
                if (mResultListBeanList.size() > 0 && mResultListBeanList.get(position).getExamineUserName() != null && !mResultListBeanList.get(position).getExamineUserName().equals("")) {
                    lp.alpha = 0.4f;
                    getActivity().getWindow().setAttributes(lp);
                    if (mConfigurationDescriptionPop == null) {
                        mConfigurationDescriptionPop = new ConfigurationDescriptionPop(getActivity(), mResultListBeanList.get(position).getExamineUserName(), 1);
                        mConfigurationDescriptionPop.showAtLocation((View) getActivity().findViewById(R.id.dispatchlist_view), Gravity.CENTER, 0, 0);
                    } else {
                        mConfigurationDescriptionPop.setText(mResultListBeanList.get(position).getExamineUserName());
                        mConfigurationDescriptionPop.showAtLocation((View) getActivity().findViewById(R.id.dispatchlist_view), Gravity.CENTER, 0, 0);
                    }
                    // popupWindow隐藏时恢复屏幕正常透明度
                    mConfigurationDescriptionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores full opacity when the popup closes.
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

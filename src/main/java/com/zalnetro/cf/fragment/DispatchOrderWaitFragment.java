/*
 * Shows a paged list of dispatch orders awaiting confirmation, fetched ten at a time from a remote
 * query and kept in one list that backs a RecyclerView adapter. Every reload path sets the shared
 * refresh mode and page, then calls getDispatchOrderList, which builds the query URL and hands it
 * to doHttpRequestThreeServices. The network callback stores the raw response and posts to
 * mHandler, whose success branch runs setAdapter to parse the JSON and either replace or append
 * rows. EventBus events, swipe-to-refresh, the retry view, the first resume and scrolling to the
 * end all trigger loads, and isLoading keeps load-more requests from overlapping.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.zalnetro.cf.activity.packers.DispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.DispatchSinOrderDetailActivity;
import com.zalnetro.cf.adapter.WaitinglistAdapter;
import com.zalnetro.cf.eventmodel.CloseDisSuccessModel;
import com.zalnetro.cf.eventmodel.PackersPaigongModel;
import com.zalnetro.cf.eventmodel.RefreshPackersPatchModel;
import com.zalnetro.cf.eventmodel.TranforSuccessModel;
import com.zalnetro.cf.eventmodel.UpdataThreepackerModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
import com.zalnetro.cf.model.DispatchOrderModel;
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
 * 待确认派工单
 */
@SuppressLint("ValidFragment")
public class DispatchOrderWaitFragment extends LazyLoadBaseFragment {
    /**
     * Argument key under which newInstance stores the tab title.
     */
    private static final String TITLE_TAG = "tabTitle";
    /**
     * Rows shown by the adapter; the same list instance is handed to each new adapter, cleared on
     * full reloads and extended on load-more.
     */
    private List<DispatchOrderModel.BodyBean.ResultBean.DataBean> mResultListBeanList;
    private WaitinglistAdapter mWaitinglistAdapter;
    /**
     * Message codes for mHandler: success leads to parsing and binding, failure restores the empty
     * or partial state.
     */
    private final static int GET_DISPATCHORDER_SUCCESS = 1;
    private final static int GET_DISPATCHORDER_FAIL = 2;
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
     * True while a pull refresh or load-more is in flight; the scroll listener only starts a new
     * page when it is false, and success, failure and the offline branch all reset it.
     */
    private boolean isLoading = false;
    /**
     * Last requested 1-based page; it is advanced before a load-more request and stepped back when
     * that request fails.
     */
    private int page = 1;
    /**
     * Load mode read by setAdapter and onError: 0 and 1 replace the list (0 for explicit reloads,
     * 1 for event and swipe reloads), and 3 appends a further page.
     */
    private int refresh = 0;
    /**
     * Raw body of the latest successful query, parsed later in the handler's success branch.
     */
    private String mResult;
    private DispatchOrderModel mDispatchOrderModel;
    /**
     * Updated on every scroll so the idle check can tell whether the last row is on screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Sent as reportType; taken from the login model when set and replaced by search events.
     */
    private int type = 1;
    /**
     * Factory number filter remembered from the last first-page request, so later pages keep the
     * same filter.
     */
    private String mFactoryNum = "";

    public static DispatchOrderWaitFragment newInstance(String tabTitle) {
        Bundle args = new Bundle();
        DispatchOrderWaitFragment fragment = new DispatchOrderWaitFragment();
        args.putString(TITLE_TAG, tabTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This and the next four subscribers each do a full reload in mode 1 without a factory filter,
     * so the list returns to page one and drops any search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(UpdataThreepackerModel event) {
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(TranforSuccessModel event) {
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaiGongDistMainThread(PackersPaigongModel event) {
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseMainThread(CloseDisSuccessModel event) {
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(UpdateStatModel event) {
        refresh = 1;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    /**
     * Checks registration first, so calling this when not registered does nothing.
     */
    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Left empty; this screen only issues the dispatch query.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * Only the first resume loads; the list stays hidden until the success branch shows it.
     */
    @Override
    protected void onFragmentResume(boolean firstResume) {
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getDispatchOrderList(1, "", type);
        }
    }

    /**
     * Retry view: reloads page one in mode 0 with no filter.
     */
    @OnClick(R.id.refresh)
    public void onViewClicked() {
        refresh = 0;
        page = 1;
        getDispatchOrderList(1, "", type);
    }

    /**
     * A non-empty factory number reloads only when the event's page is 0, and otherwise just
     * updates type; an empty one always reloads unfiltered, which clears the search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshPackersPatchModel event) {
        if (!TextUtils.isEmpty(event.getFactoryNum())) {
            type = event.getType();
            if (event.getPage() == 0) {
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list, container, false);
        ButterKnife.bind(this, view);
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Registers only if not already registered, since EventBus rejects a second register call
        // for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A reportType from login replaces the default type of 1 when present.
        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
        }
        mResultListBeanList = new ArrayList<>();
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));

        // A one-column grid lays rows out like a vertical list while providing
        // findLastVisibleItemPosition for the scroll check.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 clears the list on success; setting isLoading blocks load-more until the
                // reply arrives.
                refresh = 1;
                page = 1;
                isLoading = true;
                //重新加载数据
                getDispatchOrderList(1, "", type);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (mWaitinglistAdapter != null) {
                    // Load-more fires when scrolling stops with the last row visible and at least
                    // ten rows loaded; for example, with 10 rows and last visible index 9, page
                    // goes from 1 to 2 and the next ten are appended in mode 3. Fewer than ten
                    // rows means the first page was the only one.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mWaitinglistAdapter.getItemCount()
                            && mResultListBeanList.size() >= 10) {
                        Log.d("test", "loading executed");

                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        if (isRefreshing) {
                            mWaitinglistAdapter.notifyItemRemoved(mWaitinglistAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                page = page + 1;
                                // Passes mFactoryNum rather than an empty string so a filtered
                                // search keeps its filter on later pages.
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

    /**
     * Handler() binds to the looper of the thread that builds the fragment, so network callbacks
     * reach the views through here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_DISPATCHORDER_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                // An arg1 of 1 marks a failed load-more: the page counter is rolled back, for
                // example from 3 to 2, and the rows already shown remain.
                case GET_DISPATCHORDER_FAIL:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    if (msg.arg1 == 1) {//加载更多失败
                        page = page - 1;
                        mVpSwipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    // A failed full load shows the empty state and disables swipe refresh; the
                    // retry view or an event must then reload, and the success branch re-enables
                    // it.
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://api.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Replies for other URLs are ignored; only the dispatch query result is stored and
                // signalled.
                if (url.contains("dispatch/queryDispatchOfRepairMan.do?")) {
                    mResult = result;
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Mode 3 failures keep the list; other failures clear it before the empty state is
                // shown.
                if (refresh == 3) {
                    mHandler.obtainMessage(GET_DISPATCHORDER_FAIL, 1, 0).sendToTarget();
                } else {
                    mResultListBeanList.clear();
                    mHandler.sendEmptyMessage(GET_DISPATCHORDER_FAIL);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Closes the open activities before passing the token error to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    private void getDispatchOrderList(int page, String factoryNum, int type) {
        // Only first-page requests replace the stored filter; later pages reuse it.
        if (page == 1) mFactoryNum = factoryNum;
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // An empty filter omits factoryNum; otherwise it is URL-encoded so spaces or symbols
            // survive in the query string.
            if (factoryNum.equals("")) {
                doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?" + "token=" + mLoginModel.getToken()
                        + "&type=1" + "&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
            } else {
                doHttpRequestThreeServices("dispatch/queryDispatchOfRepairMan.do?" + "token=" + mLoginModel.getToken()
                        + "&type=1" + "&reportType=" + type + "&factoryNum=" + Uri.encode(factoryNum) + "&pageNum=" + page + "&pageSize=10", null);
            }
        } else {
            // Offline, the parameter page shadows the field, so this.page is rolled back for a
            // load-more that never went out, and the wifi image is shown in the empty state.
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
     * Runs in the handler after success: parses mResult according to the refresh mode, then binds
     * or refreshes the adapter and sets the row click listener.
     */
    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no stored result, the existing rows are rebound unchanged.
        if (mResult != null) {
            if (refresh == 1 || refresh == 0) {
                mResultListBeanList.clear();
                mDispatchOrderModel = gson.fromJson(mResult, DispatchOrderModel.class);
                mResultListBeanList.addAll(mDispatchOrderModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mDispatchOrderModel = gson.fromJson(mResult, DispatchOrderModel.class);
                mResultListBeanList.addAll(mResultListBeanList.size(),
                        mDispatchOrderModel.getBody().getResult().getData());
            }
        }
        // Full reloads build a new adapter over the same list; load-more only notifies the
        // existing one.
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
        isLoading = false;
        mWaitinglistAdapter.notifyItemRemoved(mWaitinglistAdapter.getItemCount());

        // Set after every load because full reloads create a new adapter without the listener.
        mWaitinglistAdapter.buttonSetOnclick(new WaitinglistAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                // Rows with type 2 open the single-order detail screen; a null or any other type
                // opens the general one. Both pass the dispatch id, the status and a fixed type of
                // 3.
                if (mResultListBeanList.get(position).getType() != null && mResultListBeanList.get(position).getType() == 2) {
                    Intent intentDispatchList = new Intent(getActivity(), DispatchSinOrderDetailActivity.class);
                    intentDispatchList.putExtra("dispatchId", mResultListBeanList.get(position).getDisId());
                    intentDispatchList.putExtra("status", mResultListBeanList.get(position).getStatus());
                    intentDispatchList.putExtra("type", 3);
                    startActivity(intentDispatchList);
                } else {
                    Intent intentDispatchList = new Intent(getActivity(), DispatchOrderDetailActivity.class);
                    intentDispatchList.putExtra("dispatchId", mResultListBeanList.get(position).getDisId());
                    intentDispatchList.putExtra("status", mResultListBeanList.get(position).getStatus());
                    intentDispatchList.putExtra("type", 3);
                    startActivity(intentDispatchList);
                }
            }

            // Head clicks are not handled here.
            @Override
            public void onPackersHeadclick(int position) {
            }
        });
    }
}

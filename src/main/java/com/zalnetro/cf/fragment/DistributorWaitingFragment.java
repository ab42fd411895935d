/*
 * Shows a paged list of dispatch orders loaded from the dispatch/selectAllDispatchs.do service,
 * ten rows per page. Pull-to-refresh, the refresh view, the first visible resume and several
 * EventBus events all restart at page 1 through selectAllDiapatchs, while scrolling to the bottom
 * requests the next page. Responses come back through OkHttpUtils callbacks and are posted to
 * mHandler, and setAdapter then replaces or extends mDataBeans depending on refresh_. The fields
 * page, refresh_, isLoading and factoryNum are shared state that each request path sets before
 * calling selectAllDiapatchs.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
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
import com.zalnetro.cf.activity.distributor.DistributorDispatchDetailActivity;
import com.zalnetro.cf.activity.distributor.DistributorDispatchSinDetailActivity;
import com.zalnetro.cf.adapter.DisDispatchAdapter;
import com.zalnetro.cf.eventmodel.DisDispatchRefreshModel;
import com.zalnetro.cf.eventmodel.DistributorDisModel;
import com.zalnetro.cf.eventmodel.RefreshDispatchManModel;
import com.zalnetro.cf.eventmodel.TranferOrderSuccess;
import com.zalnetro.cf.model.DisSiapatchModel;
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

/**
 * title :待揽件
 */
public class DistributorWaitingFragment extends LazyLoadBaseFragment {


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
     * Message codes for mHandler: 1 carries a successful response string, and -1 signals that the
     * first page failed.
     */
    private final static int SELECT_DISPATCHORDER_SUCCESS = 1;
    private final static int SELECT_DISPATCHORDER_FAIL = -1;
    /**
     * Current factory-number filter, where an empty string means no filter; load-more reuses it so
     * later pages keep the same search.
     */
    private String factoryNum = "";

    /**
     * True while a page request is in flight, so one bottom-reach cannot fire several page
     * requests; the success, failure and offline paths reset it.
     */
    private boolean isLoading = false;
    private DisDispatchAdapter mDisDispatchAdapter;
    private List<DisSiapatchModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private DisSiapatchModel mDisSiapatchModel;
    private String mResult;

    /**
     * 1-based page number last requested; load-more increments it before the call, and the offline
     * and error paths step it back if that page could not be loaded.
     */
    private int page = 1;
    /**
     * Updated on every scroll from the layout manager and compared with the item count to detect
     * the end of the list.
     */
    private int lastVisibleItemPosition;
    /**
     * Load mode read by setAdapter: 0 (first load, search, retry) and 1 (refresh or event) replace
     * the list, and 3 (load more) appends to it.
     */
    private int refresh_ = 0;
    //用户类型
    private int type = 1;

    /**
     * Builds the list UI and its listeners only; the first load waits for onFragmentResume. The
     * report type falls back to 1 when the login model has none.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list, container, false);
        ButterKnife.bind(this, view);
        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
        }
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the fragment is still registered from an earlier view.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mDataBeans = new ArrayList<>();
        // A one-column grid behaves as a vertical list; the final reference is captured so
        // onScrolled can read the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y2), getActivity().getResources().getColor(R.color.bgColor_dark)));
        //获取派件单
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always drops the factory filter and reloads page 1 in replace
                // mode.
                refresh_ = 1;
                page = 1;
                isLoading = true;
                selectAllDiapatchs(1, "", type);
            }
        });
        //加载更多
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load more only when scrolling stops with the last item visible and at least one
                // full page of 10 rows is held. For example, with 10 rows the last position 9
                // gives 9 + 1 == 10, so page 2 is requested.
                if (mDisDispatchAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mDisDispatchAdapter.getItemCount() && mDataBeans.size() >= 10) {
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                    // A pull-to-refresh that is already reloading page 1 takes precedence, so no
                    // next page is requested.
                    if (isRefreshing) {
                        mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        refresh_ = 3;
                        // Incremented before the call; if the network is down or the request
                        // fails, those paths step it back.
                        page++;
                        selectAllDiapatchs(page, factoryNum, type);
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // Only the first time the fragment becomes visible triggers a load; the list stays hidden
        // until a successful response shows it.
        if (first) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh_ = 0;
            page = 1;
            selectAllDiapatchs(1, "", type);
        }
    }


    /**
     * This handler and the two refresh handlers below reload page 1 without a filter, in replace
     * mode, keeping the current type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(DisDispatchRefreshModel event) {
        refresh_ = 1;
        page = 1;
        selectAllDiapatchs(1, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshDispatchManModel event) {
        // A search with a factory number reloads page 1 filtered by it, but only when the event's
        // page is 0, and other page values are ignored. An empty factory number clears the search
        // and also switches to the event's report type before reloading.
        if (!TextUtils.isEmpty(event.getFactoryNum())) {
            if (event.getPage() == 0) {
                refresh_ = 0;
                page = 1;
                selectAllDiapatchs(1, event.getFactoryNum(), type);
            }
        } else {
            refresh_ = 0;
            page = 1;
            type = event.getType();
            selectAllDiapatchs(1, event.getFactoryNum(), type);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisbuttDistMainThread(DistributorDisModel event) {
        refresh_ = 1;
        page = 1;
        selectAllDiapatchs(1, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranSuccMainThread(TranferOrderSuccess event) {
        refresh_ = 1;
        page = 1;
        selectAllDiapatchs(1, "", type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 网络请求
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The no-data view is hidden up front and shown again by the failure paths. Results are
        // routed through mHandler or a posted Runnable, so list and state changes run on the
        // handler's thread.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://server.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

                // Only responses from the dispatch list query are handled, and the response string
                // travels as the message object.
                if (url.contains("dispatch/selectAllDispatchs.do?")) {
                    mHandler.sendMessage(mHandler.obtainMessage(SELECT_DISPATCHORDER_SUCCESS, result));

                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {

                // A failed first page shows the error state, while a failed later page is treated
                // as the end of the list.
                if (page == 1) {
                    mHandler.sendEmptyMessage(SELECT_DISPATCHORDER_FAIL);

                } else {

                    // isDestroyed needs API 17, hence the annotation; the check stops UI work once
                    // the activity is gone.
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    } else {
                        onUiThreadToast("没有更多数据");

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                // Steps back the increment made by the scroll listener, so the
                                // next bottom-reach asks for the same page again.
                                page--;
                                isLoading = false;
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token clears the open activities before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    // 分页查询派件单，factoryNum 为空时查询全部
    private void selectAllDiapatchs(int page, String factoryNum, int type) {
        // Saved so load-more reuses the same filter. factoryNum must not be null, since it is
        // compared with equals below.
        this.factoryNum = factoryNum;

        // Without a network connection or a token, no request is sent and the offline image is
        // shown instead.
        if (RegularExpressionUtils.isNetworkConnected(getActivity()) && mLoginModel.getToken() != null) {

            // Example: page 2, type 1 and no filter give
            // dispatch/selectAllDispatchs.do?type=1&token=<token>&reportType=1&pageNum=2&pageSize=10.
            // With a filter, the factory number and the token are URL-encoded.
            if (factoryNum.equals(""))
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?" + "type=1&token=" + mLoginModel.getToken() + "&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
            else
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?" + "type=1&factoryNum=" + encodeQueryValue(factoryNum) + "&token=" + encodeQueryValue(mLoginModel.getToken()) + "&reportType=" + type + "&pageNum=" + page + "&pageSize=10", null);
        } else {
            // The parameter page shadows the field, so this.page is used to undo the load-more
            // increment.
            if (refresh_ == 3) {
                this.page--;
            }
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            isLoading = false;

        }

    }

    /**
     * Every Java platform must support UTF-8, so the checked exception cannot occur and is
     * rethrown unchecked. For example, "A B&1" becomes "A+B%261".
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tapping the refresh view clears the filter and reloads page 1. This is a way to retry after
     * a first-page failure has disabled pull-to-refresh.
     */
    @OnClick(R.id.refresh)
    public void onViewClicked() {

        refresh_ = 0;
        page = 1;
        selectAllDiapatchs(1, "", type);
    }

    /**
     * Created with the default constructor, so it uses the looper of the thread that constructs
     * the fragment; both request outcomes are applied to the views here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SELECT_DISPATCHORDER_FAIL:
                    mDialogUtils.dialogDismiss();
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);

                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // Pull-to-refresh stays disabled until a later successful load re-enables it.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;

                case SELECT_DISPATCHORDER_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    // The raw JSON is kept in mResult for setAdapter to parse.
                    mResult = (String) msg.obj;
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Parses mResult and merges it into mDataBeans by refresh_: modes 0 and 1 clear the list
     * first, and mode 3 appends the new page at the end. A new adapter is built when none exists,
     * or when the list was replaced and is non-empty. Otherwise the existing adapter is told the
     * data changed, which also shows an emptied list.
     */
    private void setAdapter() {
        //解决刷新的时候闪动问题
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mResult != null) {
            if (refresh_ == 1 || refresh_ == 0) {
                mDataBeans.clear();
                mDisSiapatchModel = gson.fromJson(mResult, DisSiapatchModel.class);
                mDataBeans.addAll(mDisSiapatchModel.getBody().getResult().getData());
            } else if (refresh_ == 3) {
                mDisSiapatchModel = gson.fromJson(mResult, DisSiapatchModel.class);
                mDataBeans.addAll(mDataBeans.size(), mDisSiapatchModel.getBody().getResult().getData());
            }
        }
        if (mDisDispatchAdapter == null && mDataBeans.size() > 0) {
            mDisDispatchAdapter = new DisDispatchAdapter(getActivity(), mDataBeans, mLoginModel.getUid());
            mDispatchlistView.setAdapter(mDisDispatchAdapter);
        } else if ((refresh_ == 0 || refresh_ == 1) && mDataBeans.size() > 0) {
            mDisDispatchAdapter = new DisDispatchAdapter(getActivity(), mDataBeans, mLoginModel.getUid());
            mDispatchlistView.setAdapter(mDisDispatchAdapter);
        } else if (mDisDispatchAdapter != null) {
            mDisDispatchAdapter.notifyDataSetChanged();
        }
        isLoading = false;
        // With no adapter, nothing has loaded yet and there is nothing to attach a listener to.
        // Otherwise the click listener is attached again on each call, because the adapter may
        // have just been replaced.
        if (mDisDispatchAdapter == null) {
            return;
        }

//底部刷新
        mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
        //监听
        mDisDispatchAdapter.buttonSetOnclick(new DisDispatchAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                // Type 2 items open the single-detail screen and all others open the regular
                // detail screen. Both receive "type" 3 when the item's reportType is 0 and 4
                // otherwise, plus the dispatchId.
                if (mDataBeans.get(position).getType() != null && mDataBeans.get(position).getType() == 2) {
                    Intent intent = new Intent(getActivity(), DistributorDispatchSinDetailActivity.class);
                    if (mDataBeans.get(position).getReportType() == 0) {
                        intent.putExtra("type", 3);

                    } else {
                        intent.putExtra("type", 4);

                    }
                    intent.putExtra("dispatchId", mDataBeans.get(position).getDispatchId());
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(getActivity(), DistributorDispatchDetailActivity.class);
                    if (mDataBeans.get(position).getReportType() == 0) {
                        intent.putExtra("type", 3);

                    } else {
                        intent.putExtra("type", 4);

                    }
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

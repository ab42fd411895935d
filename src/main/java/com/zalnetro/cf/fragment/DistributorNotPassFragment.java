/*
 * Loads a paged list of dispatch orders (request type 5, filtered by the user's report type and an
 * optional factory number) from a remote service, ten rows per page, and shows it in a
 * RecyclerView with pull-to-refresh and load-more on scrolling to the end. Every entry point sets
 * refresh and page and then calls selectAllDiapatchs, which builds the query and sends it through
 * doHttpRequestThreeServices. The HTTP callback passes the result or failure to mHandler, which
 * updates the views and calls setAdapter. setAdapter parses the JSON and uses refresh to decide
 * whether to replace mDataBeans or append to it. EventBus events trigger reloads; the subscription
 * is registered in onCreateView and removed in unregisterEvent.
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
import com.zalnetro.cf.adapter.DisDispatchAdapter;
import com.zalnetro.cf.eventmodel.RefreshDispatchManModel;
import com.zalnetro.cf.eventmodel.UpdataThreepackerModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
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

public class DistributorNotPassFragment extends LazyLoadBaseFragment {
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
     * Set by onScrolled and compared with the adapter's item count in onScrollStateChanged to tell
     * when the bottom row is visible.
     */
    private int lastVisibleItemPosition;
    /**
     * The adapter is built over this same list, so clearing or appending here and then notifying
     * updates the rows; item clicks also index into it.
     */
    private List<DisSiapatchModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Blocks a second load-more while one is in flight; it is cleared in setAdapter, on the
     * offline branch and on a later-page error.
     */
    private boolean isLoading = false;
    private DisSiapatchModel mDisSiapatchModel;

    /**
     * One-based; it is incremented before a load-more request and decremented when that request
     * fails, so the next scroll retries the same page.
     */
    private int page = 1;
    private int refresh = 0; // 0 首次加载, 1 下拉刷新, 3 加载更多
    private String mResult;
    /**
     * Filter remembered from the last page-1 request, so load-more pages keep the same search.
     */
    private String mFactoryNum = "";
    private DisDispatchAdapter mDisDispatchAdapter;

    private static final int SELECT_DISPATCHORDER_SUCCESS = 1; //查询列表成功
    private static final int SELECT_DISPATCHORDER_FAIL = -1; //查询列表失败

    /**
     * Sent as reportType. It starts from the login model and can be replaced by a
     * RefreshDispatchManModel event with an empty factory number.
     */
    private int type = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_order_list, container, false);
        ButterKnife.bind(this, view);
        // The report type is a boxed value; when it is null the default of 1 is kept.
        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
        }
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();
        // EventBus throws if a subscriber registers twice, so the check guards against a recreated
        // view registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A one-column grid lays out like a vertical list and provides findLastVisibleItemPosition
        // for the paging check.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y2), getActivity().getResources().getColor(R.color.bgColor_dark)));

        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads page 1 with an empty factory number, which drops any
                // search filter; mode 1 makes setAdapter replace the list.
                refresh = 1;
                page = 1;
                isLoading = true;
                selectAllDiapatchs(1, "", type);
            }
        });

        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end is reached when the last visible index plus one equals the item count,
                // e.g. 10 rows with last visible index 9.
                if (mDisDispatchAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mDisDispatchAdapter.getItemCount()) {
                    // Fewer than 10 loaded rows means the first page was not full, so there is
                    // nothing more to page in, e.g. 7 rows never trigger load-more.
                    if (mDataBeans.size() < 10) {
                        return;
                    }
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();

                    // While a pull-to-refresh is running no next page is requested.
                    if (isRefreshing) {
                        mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
                    } else if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        page++;
                        selectAllDiapatchs(page, mFactoryNum, type);
                    }
                }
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
    protected void onFragmentResume(boolean firstResume) {
        // Data is fetched only on the first show; later resumes keep the current list. The list
        // stays hidden until the success message makes it visible.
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
        // The empty-state view is hidden before each request; the failure and offline paths show
        // it again.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/dispatch_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("dispatch/selectAllDispatchs.do?")) {
                    // Only list responses are handled; a response for any other URL is dropped.
                    // Results go through mHandler, so view changes happen in handleMessage.
                    mHandler.sendMessage(mHandler.obtainMessage(SELECT_DISPATCHORDER_SUCCESS, result));
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A page-1 failure shows the empty state. A later-page failure is treated as the
                // end of data: a toast is shown, the page increment is undone and isLoading is
                // cleared so scrolling can try again.
                if (page == 1) {
                    mHandler.sendEmptyMessage(SELECT_DISPATCHORDER_FAIL);
                } else {
                    // The views are only touched while the hosting activity is still alive.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                page--;
                                isLoading = false;
                                mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // When the token has expired, all activities are closed and the rest is handed to
                // tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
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
                // The swipe layout is disabled while the empty state is shown, so the refresh view
                // (onViewClicked) is the way back to a load.
                case SELECT_DISPATCHORDER_FAIL:
                    mDialogUtils.dialogDismiss();
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    /**
     * Both this event and UpdateStatModel reload page 1 without a filter in mode 1, which replaces
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(UpdataThreepackerModel event) {
        refresh = 1;
        page = 1;
        selectAllDiapatchs(1, "", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshDispatchManModel event) {
        if (!TextUtils.isEmpty(event.getFactoryNum())) {
            if (event.getPage() == 2) {
                refresh = 0;
                page = 1;
                selectAllDiapatchs(1, event.getFactoryNum(), type);
            }
        } else {
            refresh = 0;
            page = 1;
            type = event.getType();
            selectAllDiapatchs(1, event.getFactoryNum(), type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(UpdateStatModel event) {
        refresh = 1;
        page = 1;
        selectAllDiapatchs(1, "", type);
    }

    /**
     * The page parameter shadows the field, so the rollback below uses this.page. Only a page-1
     * call stores factoryNum; load-more passes the stored value back in.
     */
    private void selectAllDiapatchs(int page, String factoryNum, int type) {
        if (page == 1) {
            mFactoryNum = factoryNum;
        }
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // An empty string means no filter, and the factoryNum parameter is then left out;
            // otherwise it is passed through Uri.encode so spaces or & cannot break the query.
            if (factoryNum.equals("")) {
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?token=" + mLoginModel.getToken()
                        + "&type=5&reportType=" + type + "&pageNum=" + page + "&pageSize=" + 10, null);
            } else {
                doHttpRequestThreeServices("dispatch/selectAllDispatchs.do?token=" + mLoginModel.getToken()
                        + "&factoryNum=" + Uri.encode(factoryNum)
                        + "&type=5&reportType=" + type + "&pageNum=" + page + "&pageSize=" + 10, null);
            }

        } else {
            // Offline: a load-more page increment is undone, the flags are cleared, and the empty
            // view is shown with the wifi image. The list's visibility is not changed here.
            if (refresh == 3) {
                this.page--;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // The retry view does a full, unfiltered reload of page 1.
        refresh = 0;
        page = 1;
        selectAllDiapatchs(1, "", type);
    }

    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);

        if (mResult != null) {
            // Modes 0 and 1 replace the list with the parsed page. Mode 3 appends after the
            // existing rows, e.g. 10 rows plus a second page of 10 gives 20.
            if (refresh == 1 || refresh == 0) {
                mDataBeans.clear();
                mDisSiapatchModel = gson.fromJson(mResult, DisSiapatchModel.class);
                mDataBeans.addAll(mDisSiapatchModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mDisSiapatchModel = gson.fromJson(mResult, DisSiapatchModel.class);
                mDataBeans.addAll(mDataBeans.size(), mDisSiapatchModel.getBody().getResult().getData());
            }
        }
        // The first result creates the adapter. After that, appends and empty results only notify,
        // while a non-empty replace builds a new adapter over the same list.
        if (mDisDispatchAdapter == null) {
            mDisDispatchAdapter = new DisDispatchAdapter(getActivity(), mDataBeans, mLoginModel.getUid());
            mDispatchlistView.setAdapter(mDisDispatchAdapter);
        } else if (refresh != 0 && refresh != 1 || mDataBeans.size() <= 0) {
            mDisDispatchAdapter.notifyDataSetChanged();
        } else {
            mDisDispatchAdapter = new DisDispatchAdapter(getActivity(), mDataBeans, mLoginModel.getUid());
            mDispatchlistView.setAdapter(mDisDispatchAdapter);
        }

        // Cleared so the next scroll to the end can request another page.
        isLoading = false;
        mDisDispatchAdapter.notifyItemRemoved(mDisDispatchAdapter.getItemCount());
        // The click listener is set again after each bind because the adapter may have been
        // replaced.
        mDisDispatchAdapter.buttonSetOnclick(new DisDispatchAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int Position) {

                // Type 2 opens the single-order detail screen; any other type, including null,
                // opens the standard detail screen. Both get the dispatch id, the status and a
                // fixed type of 3.
                if (mDataBeans.get(Position).getType() != null && mDataBeans.get(Position).getType() == 2) {
                    Intent intentDispatchList = new Intent(getActivity(), DispatchSinOrderDetailActivity.class);
                    intentDispatchList.putExtra("dispatchId", mDataBeans.get(Position).getDispatchId());
                    intentDispatchList.putExtra("status", mDataBeans.get(Position).getStatus());
                    intentDispatchList.putExtra("type", 3);
                    startActivity(intentDispatchList);
                } else {
                    Intent intentDispatchList = new Intent(getActivity(), DispatchOrderDetailActivity.class);
                    intentDispatchList.putExtra("dispatchId", mDataBeans.get(Position).getDispatchId());
                    intentDispatchList.putExtra("status", mDataBeans.get(Position).getStatus());
                    intentDispatchList.putExtra("type", 3);
                    startActivity(intentDispatchList);
                }
            }

            @Override
            public void onPackersHeadclick(int Position) {
            }
        });

        if (refresh == 2) {
            mDispatchlistView.smoothScrollToPosition(0);
        }
    }
}

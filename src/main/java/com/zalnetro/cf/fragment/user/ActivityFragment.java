/*
 * Shows a paged list of activities with pull-to-refresh and load-more on scroll. Each load goes
 * through getActivityList, which sends an async request for one page of ten. The request callback
 * stores the raw JSON in mResult and signals the Handler, which parses it and either replaces or
 * appends to the list. The shared field refresh picks the mode: 0 for the first load or a retry
 * tap, 1 for pull-to-refresh (both replace), and 3 for load-more (append). isLoading stops
 * load-more requests from overlapping, and page is rolled back when a later page fails.
 */
package com.zalnetro.cf.fragment.user;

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
import com.zalnetro.cf.activity.user.find.ActivityDetailActivity;
import com.zalnetro.cf.adapter.ActivityAdapter;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.model.ActivityListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ActivityFragment extends LazyLoadBaseFragment {
    /**
     * Message codes sent from the request callbacks to the handler.
     */
    private static final int GET_FAUIL = -1;
    private static final int GET_SUCCESS = 1;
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
    private ActivityAdapter mActivityAdapter;
    /**
     * Raw JSON of the last successful response. The request callback writes it, and only the
     * handler parses it.
     */
    private String mResult;
    private ActivityListModel mActivityListModel;
    /**
     * Backing list shared with the adapter. The handler clears or appends to it in place, and the
     * item-click listener reads from it by position.
     */
    private List<ActivityListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Set on every scroll from the layout manager and compared with the adapter's count to detect
     * that the bottom was reached.
     */
    private int lastVisibleItemPosition;
    private boolean isLoading = false;
    /**
     * One-based page number sent as pageNum. It is incremented before a load-more and decremented
     * again if that page fails.
     */
    private int page = 1;
    /**
     * Load mode read by the handler: 0 and 1 replace the list, 3 appends, and any other value
     * leaves the list as it is.
     */
    private int refresh = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // Pull-to-refresh is disabled on failure, so tapping the refresh view is left
                    // as the way to reload.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
                case GET_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // With a null result neither branch runs, and the adapter is refreshed with
                    // the list it already has.
                    if (mResult != null) {
                        // In replace mode the list is cleared and refilled in place, so the list
                        // object the adapter holds stays the same.
                        if (refresh == 1 || refresh == 0) {
                            mDataBeans.clear();
                            mActivityListModel = gson.fromJson(mResult, ActivityListModel.class);
                            mDataBeans.addAll(mActivityListModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mActivityListModel = gson.fromJson(mResult, ActivityListModel.class);
                            // Appending at the end keeps the existing positions, so the plain
                            // notifyDataSetChanged below is enough for load-more.
                            mDataBeans.addAll(mDataBeans.size(), mActivityListModel.getBody().getResult().getData());
                        }
                    }
                    if (mActivityAdapter == null) {
                        //禁用notifyItemChanged中闪烁问题
                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        mActivityAdapter = new ActivityAdapter(getActivity(), mDataBeans);
                        mDispatchlistView.setAdapter(mActivityAdapter);
                    } else {
                        //禁用notifyItemChanged中闪烁问题
                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1) {
                            mActivityAdapter = new ActivityAdapter(getActivity(), mDataBeans);
                            mDispatchlistView.setAdapter(mActivityAdapter);
                        } else {
                            mActivityAdapter.notifyDataSetChanged();
                        }
                    }
                    isLoading = false;
                    mActivityAdapter.notifyItemRemoved(mActivityAdapter.getItemCount());
                    // The click listener is set again after every load. It reads mDataBeans at tap
                    // time, so after page 2 is appended, position 12 maps to the third item of the
                    // second page.
                    mActivityAdapter.buttonSetOnclick(new ActivityAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                            intent.putExtra("activityId", String.valueOf(mDataBeans.get(position).getActivityId()));
                            startActivity(intent);
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        ButterKnife.bind(this, view);
        // Created once per view. The handler refills this list and never replaces it.
        mDataBeans = new ArrayList<>();
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // A one-column grid behaves as a vertical list, and its findLastVisibleItemPosition feeds
        // the scroll listener.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 in replace mode. isLoading is set so a load-more cannot start
                // while the refresh runs.
                refresh = 1;
                page = 1;
                isLoading = true;
                getActivityList(1);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more starts only when scrolling stops with the last item visible and at
                // least one full page loaded. For example, if the adapter reports 10 items and the
                // last visible position is 9, then 9 + 1 == 10 requests page 2.
                if (mActivityAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition + 1 == mActivityAdapter.getItemCount() && mDataBeans.size() >= 10) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                    // A running pull-to-refresh will replace the list anyway, so no page is
                    // appended during it.
                    if (isRefreshing) {
                        mActivityAdapter.notifyItemRemoved(mActivityAdapter.getItemCount());
                        return;
                    }
                    // isLoading is cleared only by the handler or the error paths. A second idle
                    // event before the response arrives therefore cannot request the same page
                    // again.
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        page++;
                        getActivityList(page);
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
        return R.layout.fragment_activity;
    }

    @Override
    protected void unregisterEvent() {

    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads data; later resumes keep the current list.
        if (firstResume) {
            refresh = 0;
            page = 1;
            getActivityList(1);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(
                getActivity(), "http://app.example:3589/app_system/", url,
                formBody,
                new OkHttpUtils.CallBack() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onFinish(String result) {
                        // Only responses from the list endpoint are handed to the handler; other
                        // URLs are ignored.
                        if (url.contains("activity/selectAll.do?")) {
                            mResult = result;
                            // Parsing is left to the handler, so the list and the adapter are
                            // changed only on the handler's thread.
                            handler.sendEmptyMessage(GET_SUCCESS);
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(String errStr) {
                        // A failed first page shows the empty view. A failed later page is treated
                        // as the end of the data.
                        if (page == 1) {
                            handler.sendEmptyMessage(GET_FAUIL);
                        } else {
                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Undoes the increment made before the request, so the
                                        // next scroll asks for the same page again. For example, a
                                        // failed page 3 leaves page at 2, and the next load-more
                                        // increments it back to 3.
                                        page--;
                                        isLoading = false;
                                        mDialogUtils.dialogDismiss();
                                        mVpSwipeRefreshLayout.setRefreshing(false);
                                        mActivityAdapter.notifyItemRemoved(mActivityAdapter.getItemCount());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(getActivity(), tokenError);
                    }
                }
        );
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * Requests one page of ten. With no connection it skips the request, resets the loading state
     * and shows the no-network picture in the empty view.
     */
    private void getActivityList(int pageNum) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            doHttpRequestThreeServices("activity/selectAll.do?pageNum=" + pageNum + "&pageSize=" + 10, null);
        } else {
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // The retry tap reloads from page 1 in replace mode, the same as the first load.
        refresh = 0;
        page = 1;
        getActivityList(1);
    }
}

/*
 * Shows a paged list of notices fetched over HTTP, with pull-to-refresh, a retry button, and
 * load-more when scrolling reaches the end. Every load goes through getPost, which builds the
 * query for a page of ten and passes it to doHttpRequestThreeServices. The response text is stored
 * in mResult, and a message to mHandler then drives the UI, where setAdapter parses it into
 * mDataBeans. The refresh field records why a load started (0 for first load or retry, 1 for
 * pull-to-refresh, 3 for load-more) and decides whether results replace or extend the list. page
 * and isLoading track the request in flight.
 */
package com.zalnetro.cf.fragment;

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
import com.zalnetro.cf.activity.PolicyDetailActivity;
import com.zalnetro.cf.adapter.PostListAdapter;
import com.zalnetro.cf.model.NoticListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 通知消息
 */
public class NoticeFragment extends LazyLoadBaseFragment {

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
    private NoticListModel mNoticListModel;
    private PostListAdapter mPostListAdapter;
    /**
     * Backing list shared with PostListAdapter. On reload it is cleared and refilled in place, and
     * on load-more it is appended to, so even a newly created adapter receives this same list
     * object.
     */
    private List<NoticListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private static final int GET_POST_SUCCESS = 1;
    private static final int GET_POST_FAIL = -1;
    /**
     * Raw response of the latest successful request. It is written in the network callback and
     * read by setAdapter after GET_POST_SUCCESS.
     */
    private String mResult;
    /**
     * Updated on every scroll, and read when scrolling stops to tell whether the last item is on
     * screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Guards load-more so only one page request runs at a time. The success, error and offline
     * paths all reset it.
     */
    private boolean isLoading = false;
    /**
     * Page number of the latest request, starting at 1. Load-more increments it before asking, and
     * a failed later page decrements it back.
     */
    private int page = 1;
    /**
     * Load reason that setAdapter branches on: 0 for first load or the retry button, 1 for
     * pull-to-refresh, 3 for load-more.
     */
    private int refresh = 0;

    /**
     * Created on the thread that constructs the fragment, so its messages run on that thread's
     * looper and can touch views. The network callback only stores the result and signals here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First-page failure: hide the list, show the empty state with the oval picture,
                // and disable pull-to-refresh, which leaves the refresh button as the way to
                // retry.
                case GET_POST_FAIL:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                // mResult must already be set when this message arrives, since setAdapter parses
                // it.
                case GET_POST_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
            }
        }
    };

    /**
     * onCreateView below inflates fragment_post itself rather than using this value.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载XML并且绑定到Java代码
        View mView = inflater.inflate(R.layout.fragment_post, container, false);
        // Binding must happen first, because every statement below uses the bound views.
        ButterKnife.bind(this, mView);

        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // 每行显示一项
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);

        //下拉刷新
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with refresh set to 1, so the result
                // replaces the list. isLoading blocks load-more meanwhile.
                refresh = 1;
                page = 1;
                isLoading = true;
                getPost(1);
            }
        });

        //加载更多
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mPostListAdapter != null) {
                    // Load-more fires only when scrolling stops with the last item visible and at
                    // least one full page of ten loaded. For example, 10 items with last visible
                    // index 9 gives 9 + 1 == 10 and requests page 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition + 1 == mPostListAdapter.getItemCount()
                            && mDataBeans.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // While a pull-to-refresh is running, no further page is requested.
                        if (isRefreshing) {
                            mPostListAdapter.notifyItemRemoved(mPostListAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                // page advances before the request so that getPost asks for the
                                // next page. onError undoes this if that page fails.
                                page++;
                                getPost(page);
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
        return mView;
    }

    @Override
    protected void onFragmentResume(boolean isFirst) {
        // Only the first time the fragment becomes visible triggers a load. Later resumes keep the
        // current list.
        if (isFirst) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getPost(1);
        }
    }

    @Override
    protected void unregisterEvent() {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Hides the empty state before the request, so a previous failure or offline notice
        // disappears while loading.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.notice.example:3589/system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only responses for the notice request are handled. The stored text is processed
                // on mHandler's thread, not in this callback.
                if (url.contains("user/getInform.do?")) {
                    mResult = result;
                    mHandler.sendEmptyMessage(GET_POST_SUCCESS);
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onError(String error) {
                // A failure on page 1 shows the empty state. On a later page, provided the
                // activity is still alive, the list stays and the page counter is rolled back:
                // failing page 3 sets page to 2, so the next scroll asks for page 3 again.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_POST_FAIL);
                } else if (getActivity() != null && !getActivity().isDestroyed()) {
                    onUiThreadToast("没有更多数据");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            page--;
                            isLoading = false;
                            mDialogUtils.dialogDismiss();
                            mVpSwipeRefreshLayout.setRefreshing(false);
                            mPostListAdapter.notifyItemRemoved(mPostListAdapter.getItemCount());
                        }
                    });
                }
            }

            @Override
            public void onTokenOut(String json) {
                // On token expiry, activities are closed and the response is passed on to
                // tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), json);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // Retry button: behaves like the first load, restarting at page 1 and replacing the list.
        refresh = 0;
        page = 1;
        getPost(1);
    }

    public void getPost(int p) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // The query asks for page p with pageSize 10, the same ten that the load-more check
            // compares against. No form body is sent.
            doHttpRequestThreeServices("user/getInform.do?" + "userId=" + mLoginModel.getUid() +
                    "&status=" + 2 + "&type=" + 2 + "&pageNum=" + p + "&pageSize=" + 10, null);
        } else {
            // Offline: stop any spinner, clear isLoading so later attempts are allowed, and show
            // the empty state with the wifi picture.
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * Parses mResult into mDataBeans according to refresh, then attaches or updates the adapter
     * and sets the item click handler. It is called only from GET_POST_SUCCESS. Change animations
     * are turned off first, so the notifyDataSetChanged after a click redraws items without a
     * cross-fade.
     */
    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mResult != null) {
            // Reload cases clear the list and take the new page as the whole content.
            if ((refresh == 1) || (refresh == 0)) {
                mDataBeans.clear();
                mNoticListModel = gson.fromJson(mResult, NoticListModel.class);
                mDataBeans.addAll(mNoticListModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mNoticListModel = gson.fromJson(mResult, NoticListModel.class);
                mDataBeans.addAll(mDataBeans.size(), mNoticListModel.getBody().getResult().getData());
            }
        }

        // Reloads create a fresh adapter on the same list so the view starts over. Load-more only
        // notifies the existing adapter.
        if (mPostListAdapter == null) {
            mPostListAdapter = new PostListAdapter(getActivity(), mDataBeans);
            mDispatchlistView.setAdapter(mPostListAdapter);
        } else {
            if (refresh == 0 || refresh == 1) {
                mPostListAdapter = new PostListAdapter(getActivity(), mDataBeans);
                mDispatchlistView.setAdapter(mPostListAdapter);
            } else {
                mPostListAdapter.notifyDataSetChanged();
            }
        }
        isLoading = false;
        mPostListAdapter.notifyItemRemoved(mPostListAdapter.getItemCount());
        // The click handler is set again after each load and reads mDataBeans by position, so it
        // always sees the current list.
        mPostListAdapter.buttonSetOnclick(new PostListAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int pp) {
                Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
                intent.putExtra("informId", mDataBeans.get(pp).getId());
                intent.putExtra("inform", mDataBeans.get(pp).getInform());
                startActivity(intent);
                // After the detail screen is started, the local item's inform value becomes "0"
                // and the list is redrawn, with no new request.
                mDataBeans.get(pp).setInform("0");
                mPostListAdapter.notifyDataSetChanged();
            }
        });
    }
}

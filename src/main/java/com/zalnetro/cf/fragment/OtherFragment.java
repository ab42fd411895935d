/*
 * Lists notices for the logged-in user page by page, ten per request, with type=0 in the query,
 * and parses each JSON response with Gson into NoticListModel rows. getPost builds the query and
 * doHttpRequestThreeServices sends it. The success callback saves the body in mResult and messages
 * mHandler, which calls setAdapter on the handler's thread. Before each getPost, refresh and page
 * are set so setAdapter knows whether to rebuild the list (first load, retry, pull-to-refresh) or
 * append the next page (scroll to bottom). isLoading keeps load-more requests from overlapping.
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

public class OtherFragment extends LazyLoadBaseFragment {
    /**
     * Message codes the network callback sends to mHandler.
     */
    private static final int GET_POST_SUCCESS = 1;
    private static final int GET_POST_FAIL = -1;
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
     * True while a pull-to-refresh or load-more request is pending. It is reset by setAdapter,
     * both error paths and the offline branch of getPost, which lets the scroll listener ask for
     * another page.
     */
    private boolean isLoading = false;
    private NoticListModel mNoticListModel;
    /**
     * Body of the last successful response, set in onFinish and parsed by setAdapter when the
     * handler message is handled.
     */
    private String mResult;
    private PostListAdapter mPostListAdapter;
    /**
     * Refreshed on each scroll so onScrollStateChanged can check whether the last row is visible
     * when scrolling stops.
     */
    private int lastVisibleItemPosition;
    /**
     * One-based pageNum for the request; raised for load-more and lowered again when that page
     * fails.
     */
    private int page = 1;
    /**
     * Load mode for setAdapter. 0 is the first load or retry and 1 is pull-to-refresh; both
     * replace rows. 3 is load-more and appends rows.
     */
    private int refresh = 0;
    /**
     * Row list given to PostListAdapter; setAdapter empties and refills it or extends it in place,
     * and clicks look rows up in it by position.
     */
    private List<NoticListModel.BodyBean.ResultBean.DataBean> mDataBeans;

    /**
     * Built with the fragment, so messages and Runnables posted from the network callback run
     * their view work on that thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure on the first page hides the list, shows the empty panel with the oval
                // picture and turns off pull-to-refresh. Reloading is then left to the refresh
                // button and onViewClicked.
                case GET_POST_FAIL:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    mDispatchlistView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                // Success turns pull-to-refresh back on, since a failure may have disabled it, and
                // then lets setAdapter parse mResult.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        ButterKnife.bind(this, view);
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // Must exist before any request is made, as setAdapter and the scroll listener both use
        // it.
        mDataBeans = new ArrayList<>();
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A single-column grid, so rows form a vertical list; onScrolled takes the last visible
        // position from this manager.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fetches page 1 in replace mode and sets isLoading so no
                // load-more starts during it.
                refresh = 1;
                page = 1;
                isLoading = true;
                getPost(page);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A further page is requested only when scrolling is idle, the last adapter row is
                // visible and at least 10 rows are held. Example: with the adapter reporting 10
                // items, the last visible position has to be 9. A first page of 6 rows never
                // triggers load-more.
                if (mPostListAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition + 1 == mPostListAdapter.getItemCount()) && mDataBeans.size() >= 10) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                    // A pull-to-refresh is in progress, so the page request is skipped.
                    if (isRefreshing) {
                        mPostListAdapter.notifyItemRemoved(mPostListAdapter.getItemCount());
                        return;
                    }
                    // Example: with page at 1, this sends pageNum 2 in append mode.
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        page++;
                        getPost(page);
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

    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Runs the first load only once; later resumes keep the list already shown, and the list
        // stays hidden until the success message reveals it.
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getPost(page);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The empty panel is hidden during the request and shown again by the fail branch or the
        // offline path.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the notice request stores mResult, and the message defers setAdapter to the
                // handler's thread instead of running it in the callback.
                if (url.contains("user/getInform.do?")) {
                    mResult = result;
                    mHandler.sendEmptyMessage(GET_POST_SUCCESS);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // Failing on page 1 means there are no rows, so the handler shows the empty panel.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_POST_FAIL);
                } else {
                    // When a later page fails, a toast is shown, page is moved back and isLoading
                    // is cleared, so the next scroll to the bottom asks for the same page again.
                    // Example: a failed page 2 resets page to 1, and the retry requests 2.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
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
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.refresh})
    public void onViewClicked() {
        // The refresh button reloads page 1 and replaces the current rows.
        refresh = 0;
        page = 1;
        getPost(page);
    }


    public void getPost(int p) {
        // Online, asks for ten rows of page p for the logged-in user id with fixed status and type
        // values. Offline, no request is made: the spinner stops, isLoading clears and the empty
        // panel shows the wifi picture.
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            doHttpRequestThreeServices("user/getInform.do?" + "userId=" + mLoginModel.getUid() + "&status=2&type=0&pageNum=" + p + "&pageSize=10", null);
        } else {
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * Parses mResult according to refresh, then sets or updates the adapter and registers the row
     * click handler again. Change animations are disabled so the notifyDataSetChanged after a
     * click redraws rows without the change cross-fade.
     */
    private void setAdapter() {
        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With mResult null the rows stay unchanged and only the adapter step runs.
        if (mResult != null) {
            // Modes 0 and 1 discard the previous rows and keep just this page. Mode 3 adds the
            // page after the existing rows, so 20 held rows plus 10 new ones gives 30.
            if (refresh == 1 || refresh == 0) {
                mDataBeans.clear();
                mNoticListModel = gson.fromJson(mResult, NoticListModel.class);
                mDataBeans.addAll(mNoticListModel.getBody().getResult().getData());
            } else if (refresh == 3) {
                mNoticListModel = gson.fromJson(mResult, NoticListModel.class);
                mDataBeans.addAll(mDataBeans.size(), mNoticListModel.getBody().getResult().getData());
            }
        }
        // The first result attaches a new adapter. Replace modes create another adapter over the
        // refilled list, and append mode just notifies the existing one.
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
        // The request is done, so the scroll listener may ask for another page.
        isLoading = false;
        mPostListAdapter.notifyItemRemoved(mPostListAdapter.getItemCount());
        // Re-registered after every load because replace modes may have swapped in a new adapter.
        mPostListAdapter.buttonSetOnclick(new PostListAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
                // Sends the row's id and current inform value to the detail screen, then stores
                // "0" in that row's inform field and redraws the list.
                intent.putExtra("informId", mDataBeans.get(position).getId());
                intent.putExtra("inform", mDataBeans.get(position).getInform());
                startActivity(intent);
                mDataBeans.get(position).setInform("0");
                mPostListAdapter.notifyDataSetChanged();
            }
        });
    }
}

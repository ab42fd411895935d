/*
 * Shows a paged list of posts for one topic name, taken from the fragment's "topic" argument, and
 * lets the user like, unlike, follow or unfollow from each row. getNow builds the selectByName
 * request for a page of 10 and passes it to doHttpRequestThreeServices; its callback parses the
 * JSON and posts a Runnable to the handler, which updates mDataBeans and then runs handleMessage
 * for success or failure. The refresh field records why a load started: 0 for the first load or
 * the retry button, 1 for a swipe refresh, 3 for the next page. The callback reads it to decide
 * between replacing and appending. page, isLoading and refresh are shared by the scroll listener,
 * the swipe listener and the network callback, so each trigger sets them before calling getNow.
 */
package com.zalnetro.cf.fragment.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.find.FindDetailActivity;
import com.zalnetro.cf.activity.user.find.TopicMainActivity;
import com.zalnetro.cf.activity.user.interfaces.OnItemPictureClickListener;
import com.zalnetro.cf.adapter.TopicRecordAdapter;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.model.DianzanModel;
import com.zalnetro.cf.model.TopicDetailModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.litepal.LitePal;

/**
 * Lazy-loading fragment: the first request is made from onFragmentResume, not from onCreateView,
 * and the fields below are filled by the generated binding when onCreateView calls
 * ButterKnife.bind.
 */
public class TopicShishiFragment extends LazyLoadBaseFragment {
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
     * Sent as pageNum. It starts at 1 and is reset to 1 on every refresh. It is raised by one
     * before each next-page load and lowered again when that load finds no data or no network.
     */
    private int page = 1;
    /**
     * Why the current load started: 0 for the first load or the retry button, 1 for a swipe
     * refresh, 3 for the next page. Any other value makes a selectByName reply be ignored.
     */
    private int refresh = 0;
    /**
     * Cleared and refilled on loads with refresh 0 or 1, appended to on loads with refresh 3.
     * Positions passed to the row callbacks index into this list.
     */
    private List<TopicDetailModel.BodyBean.ResultBean.PostInfoBean.DataBean> mDataBeans;
    private TopicRecordAdapter mTopicRecordAdapter;
    /**
     * Message codes for the handler. The failure case below is written as the literal -1, which
     * equals GET_FAUIL.
     */
    private final static int GET_SUCCESS = 1;
    private final static int GET_FAUIL = -1;
    /**
     * True while a list request is running. The touch listener returns it, so the list consumes
     * touches during a load, and the scroll listener won't start another page while it is set.
     */
    private boolean isLoading;
    private TopicDetailModel mTopicDetailModel;
    /**
     * LitePal like records for the tapped post and the current user; the list is reloaded on each
     * like or unlike tap.
     */
    private List<DianzanModel> mDianzanModels;
    private String topic;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mNoData.bringToFront();
                    // On a failure an adapter is still created if none exists yet, using the
                    // constructor that takes no picture listener and no login model.
                    if (mTopicRecordAdapter == null) {
                        mTopicRecordAdapter = new TopicRecordAdapter(getActivity(), "", mDataBeans);
                        mDispatchlistView.setAdapter(mTopicRecordAdapter);
                    } else {
                        mTopicRecordAdapter.notifyDataSetChanged();
                    }
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // Swipe refresh is disabled after a failure. Only a later success or
                    // stopRefresh(0) enables it again, so until then a reload comes from the
                    // refresh text.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
                case GET_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // A new adapter is built when none exists, or when the load replaced the list
                    // (refresh 0 or 1). After a next-page load (refresh 3) the existing adapter is
                    // only notified of the appended rows.
                    if (mTopicRecordAdapter == null) {
                        mTopicRecordAdapter = new TopicRecordAdapter(getActivity(), mDataBeans, new OnItemPictureClickListener() {
                            @Override
                            public void onItemPictureClick(int itemPostion, int index, String url, List<String> urlList, ImageView imageView) {
                                InitMachineStatusUtils.viewPluImg(index, getActivity(), urlList, "");
                            }
                        }, mLoginModel);
                        mDispatchlistView.setAdapter(mTopicRecordAdapter);
                    } else if (refresh == 0 || refresh == 1) {
                        mTopicRecordAdapter = new TopicRecordAdapter(getActivity(), mDataBeans, new OnItemPictureClickListener() {
                            @Override
                            public void onItemPictureClick(int itemPostion, int index, String url, List<String> urlList, ImageView imageView) {
                                InitMachineStatusUtils.viewPluImg(index, getActivity(), urlList, "");
                            }
                        }, mLoginModel);
                        mDispatchlistView.setAdapter(mTopicRecordAdapter);
                    } else {
                        mTopicRecordAdapter.notifyDataSetChanged();
                    }
                    isLoading = false;
                    mTopicRecordAdapter.notifyItemRemoved(mTopicRecordAdapter.getItemCount());
                    // The row callbacks are set again after every success because the adapter may
                    // have just been replaced.
                    mTopicRecordAdapter.buttonSetOnclick(new TopicRecordAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(position).getPostId());
                            startActivity(intent);
                        }

                        @Override
                        public void onDianzanclick(int position) {
                            mDianzanModels.clear();
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mDataBeans.get(position).getPostId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(position).getPostId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody formBody = new FormBody
                                        .Builder()
                                        .add("postId", String.valueOf(mDataBeans.get(position).getPostId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "1")
                                        .build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", formBody);
                            }

                        }

                        @Override
                        public void onHuifuclick(int position) {
                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(position).getPostId());
                            startActivity(intent);
                        }

                        @Override
                        public void onQuXiaoDianzanclick(int position) {
                            mDianzanModels.clear();
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mDataBeans.get(position).getPostId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(position).getPostId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody formBody = new FormBody
                                        .Builder()
                                        .add("postId", String.valueOf(mDataBeans.get(position).getPostId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "0")
                                        .build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", formBody);
                            }
                        }

                        @Override
                        public void onTopicclick(String s) {
                            Intent intent = new Intent(getActivity(), TopicMainActivity.class);
                            intent.putExtra("topic", s);
                            startActivity(intent);
                        }

                        @Override
                        public void onAttentionclick(int position) {
                            try {
                                FormBody formBody = new FormBody
                                        .Builder()
                                        .add("fPersonId", mDataBeans.get(position).getUserId())
                                        .add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(position).getNickName())
                                        .add("type", "1")
                                        .build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                                if (mDataBeans.size() > 0 && mTopicRecordAdapter != null) {
                                    mDataBeans.get(position).setIsFollow("Y");
                                    mTopicRecordAdapter.notifyItemChanged(position);
                                }
                            } catch (NullPointerException e) {

                            }
                        }

                        @Override
                        public void onQuitAttentionclick(int position) {
                            try {
                                FormBody formBody = new FormBody
                                        .Builder()
                                        .add("fPersonId", mDataBeans.get(position).getUserId())
                                        .add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(position).getNickName())
                                        .add("type", "0")
                                        .build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                                if (mDataBeans.size() > 0 && mTopicRecordAdapter != null) {
                                    mDataBeans.get(position).setIsFollow("N");
                                    mTopicRecordAdapter.notifyItemChanged(position);
                                }
                            } catch (NullPointerException e) {

                            }
                        }
                    });
                    mDialogUtils.dialogDismiss();
            }
        }
    };
    /**
     * Updated on every scroll event. When scrolling stops, it is compared with the adapter's item
     * count to tell whether the last row is in view.
     */
    private int lastVisibleItemPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here directly. getLayoutRes returns 0.
        View view = inflater.inflate(R.layout.fragment_now, container, false);
        ButterKnife.bind(this, view);
        mDataBeans = new ArrayList<>();
        mDianzanModels = new ArrayList<>();
        //当加载数据的时候不允许滑动  就设置Recycle为不可滑动的状态
        mDispatchlistView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isLoading;
            }
        });
        // The topic name is URL-encoded into every list request made by getNow.
        topic = getArguments().getString("topic");
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y10), getResources().getColor(R.color.home_bgColor_dark)));
        // A grid with a single column lays rows out like a vertical list, so
        // findLastVisibleItemPosition gives the last visible row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh replaces the list with page 1 (refresh 1).
                refresh = 1;
                page = 1;
                isLoading = true;
                getNow(1);
            }
        });
        mDispatchlistView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When the row holding the playing Jzvd player is detached, all videos are
                // released unless that player's screen value is 1.
                Jzvd videoplayer = (Jzvd) view.findViewById(R.id.videoplayer);
                if (videoplayer != null && videoplayer == Jzvd.CURRENT_JZVD) {
                    if (Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when the list is idle (state 0), the last item is visible, and
                // at least 10 rows are held, one full page. For example, if the adapter counts 10
                // items and position 9 is the last visible, then 9 + 1 == 10 and page 2 is
                // requested.
                if (mTopicRecordAdapter != null && newState == 0 && lastVisibleItemPosition + 1 == mTopicRecordAdapter.getItemCount() && mDataBeans.size() >= 10) {
                    Log.d("test", "loading executed");
                    boolean refreshing = mVpSwipeRefreshLayout.isRefreshing();
                    // No page load starts while a swipe refresh is running.
                    if (refreshing) {
                        mTopicRecordAdapter.notifyItemRemoved(mTopicRecordAdapter.getItemCount());
                    } else if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        // The page is raised before the request. getNow, or the no-data branch in
                        // the callback, lowers it again if the page brings nothing.
                        page++;
                        getNow(page);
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
    protected void onFragmentResume(boolean isFirst) {
        if (isFirst) {
            refresh = 0;
            page = 1;
            getNow(1);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.farmservice.example:3589/farm_system/", url, formBody, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String result) {
                if (url.contains("topic/selectByName.do?")) {
                    // Replace path: a null postInfo leaves the list empty and goes to the failure
                    // case, which shows the no-data panel.
                    if (refresh == 1 || refresh == 0) {
                        mTopicDetailModel = gson.fromJson(result, TopicDetailModel.class);
                        final TopicDetailModel.BodyBean.ResultBean.PostInfoBean postInfo = mTopicDetailModel.getBody().getResult().getPostInfo();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // the list is the adapter's: it changes on the UI thread, together with the notify
                                mDataBeans.clear();
                                if (postInfo != null) {
                                    mDataBeans.addAll(postInfo.getData());
                                }
                                // handleMessage runs directly inside this Runnable instead of
                                // being queued, so the clear, the refill and the adapter update
                                // happen in one step.
                                handler.handleMessage(handler.obtainMessage(postInfo != null ? GET_SUCCESS : GET_FAUIL));
                            }
                        });
                    } else if (refresh == 3) {
                        // Append path: the next page's posts go to the end of the list. A null
                        // postInfo means the previous page was the last.
                        mTopicDetailModel = gson.fromJson(result, TopicDetailModel.class);
                        if (mTopicDetailModel.getBody().getResult().getPostInfo() != null) {
                            final TopicDetailModel.BodyBean.ResultBean.PostInfoBean postInfo = mTopicDetailModel.getBody().getResult().getPostInfo();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDataBeans.addAll(mDataBeans.size(), postInfo.getData());
                                    handler.handleMessage(handler.obtainMessage(GET_SUCCESS));
                                }
                            });
                        } else {
                            // Skipped when the activity is gone or destroyed. In that case page
                            // and isLoading keep their raised values.
                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Undoes the page++ from the scroll listener, so the next
                                        // scroll to the end asks for the same page again.
                                        page--;
                                        isLoading = false;
                                        mDialogUtils.dialogDismiss();
                                        mVpSwipeRefreshLayout.setRefreshing(false);
                                        mTopicRecordAdapter.notifyItemRemoved(mTopicRecordAdapter.getItemCount());
                                    }
                                });
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("topic/selectByName.do?")) {
                    // A failed list request shows the no-data state through the handler. A failed
                    // like or follow only shows a toast with the error text.
                    handler.sendEmptyMessage(GET_FAUIL);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token closes all activities and passes the error to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // The refresh text on the no-data panel starts a fresh first-page load, just like the
        // initial one.
        refresh = 0;
        page = 1;
        getNow(1);
    }

    private void getNow(int pager) {
        // Requests page pager with a page size of 10. Without a network connection it shows the
        // no-data panel with the wifi image instead, and undoes the page++ when the call came from
        // the next-page path.
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            //获取数据
            doHttpRequestThreeServices("topic/selectByName.do?" + "token=" + mLoginModel.getToken() + "&pageNum=" + pager + "&" + "pageSize=" + 10 + "&name=" + Uri.encode(topic), null);
        } else {
            if (refresh == 3) {
                page--;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    public void stopRefresh(int position) {
        // Swipe refresh stays enabled only for position 0; any other value disables it until a
        // later success.
        if (position == 0) {
            mVpSwipeRefreshLayout.setEnabled(true);
        } else {
            mVpSwipeRefreshLayout.setEnabled(false);
        }

    }
}

/*
 * Shows a paged list of posts, ten per page from post/selectPost.do, in a RecyclerView with
 * pull-to-refresh and load-more on scroll. getNow builds the request, and
 * doHttpRequestThreeServices sends it and stores the raw reply in mResult. The handler parses that
 * reply and either replaces or appends to mDataBeans, depending on the refresh mode its caller
 * set. The page, refresh and isLoading fields are shared by the scroll listener, the refresh
 * listener, the error callback and the handler, so each entry point sets refresh and page before
 * calling getNow. Row actions such as likes and follows go through the same request method with
 * other endpoints.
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
import android.view.LayoutInflater;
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
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.adapter.NowAdapter;
import com.zalnetro.cf.eventmodel.RefreshNowModel;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.model.DianzanModel;
import com.zalnetro.cf.model.NowModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * @describe  最新页面
 */

public class NowFragment extends LazyLoadBaseFragment {

    /**
     * 控件初始化写这里
     */
    @BindView(R.id.dispatchlist_view)
    RecyclerView mDispatchlistView;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    private View view;
    private NowAdapter mNowAdapter;
    private NowModel mNowModel;
    /**
     * Guards load-more: it is set true before a page request and cleared on success, failure or no
     * network, so a second idle scroll at the list end cannot start a parallel request.
     */
    private boolean isLoading = false;
    /**
     * Updated on every scroll from the layout manager and compared with the adapter's item count
     * when scrolling stops.
     */
    private int lastVisibleItemPosition;

    /**
     * Backing list handed to every adapter built for this view; the handler clears it for modes 0
     * and 1 and appends to it for mode 3, and it is never reassigned after onCreateView.
     */
    private List<NowModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Raw reply of the last post/selectPost.do request, written by the network callback and parsed
     * by the handler on GET_SUCCESS.
     */
    private String mResult;
    /**
     * Sent as pageNum and starts at 1. The scroll listener raises it before a load-more request,
     * and it is lowered back when that request cannot be sent or fails.
     */
    private int page = 1;
    /**
     * Request mode read by the handler: 0 for the first load, an event or the retry text, 1 for
     * pull-to-refresh, 3 for the next page.
     */
    private int refresh = 0;
    /**
     * Local like records for one user and post, queried from LitePal before each like or unlike
     * tap.
     */
    private List<DianzanModel> mDianzanModels;
    private static final int GET_SUCCESS = 1;  //如果获取内容成功
    private static final int GET_FAUIL = -1;  //如果获取内容失败
    private static final int ATTENTION_SUCCESS = 2;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    // mResult stays null until a reply arrives; while it is null the parse is
                    // skipped and the current list is kept.
                    if (mResult != null) {
                        // Modes 0 and 1 replace the list with the new page. Mode 3 appends to the
                        // end, so 10 items plus a second page of 10 gives 20.
                        if (refresh == 1 || refresh == 0) {
                            mDataBeans.clear();
                            mNowModel = gson.fromJson(mResult, NowModel.class);
                            mDataBeans.addAll(mNowModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            // 加载
                            //解析新的数据
                            mNowModel = gson.fromJson(mResult, NowModel.class);
                            mDataBeans.addAll(mDataBeans.size(), mNowModel.getBody().getResult().getData());
                        }
                    }
                    ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // No adapter is created while the list is empty, so a first load with no posts
                    // leaves the list without an adapter, and the handler stops before wiring row
                    // listeners.
                    if (mNowAdapter == null) {
                        if (mDataBeans.size() != 0) {
                            mNowAdapter = new NowAdapter(getActivity(), mDataBeans, mLoginModel);
                            mDispatchlistView.setAdapter(mNowAdapter);
                        }
                    } else {
                        if (mDataBeans.size() != 0) {
                            // A refresh attaches a new adapter over the replaced list; load-more
                            // only redraws the existing one.
                            if (refresh == 0 || refresh == 1) { // 表示刷新
                                mNowAdapter = new NowAdapter(getActivity(), mDataBeans, mLoginModel);
                                mDispatchlistView.setAdapter(mNowAdapter);
                            } else {
                                // 表示加载更多
                                mNowAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    mDialogUtils.dialogDismiss();
                    // Cleared here so the scroll listener may request the next page again.
                    isLoading = false;
                    if (mNowAdapter == null) {
                        break;
                    }
                    mNowAdapter.notifyItemRemoved(mNowAdapter.getItemCount());

                    // The listeners are set again after every success because a refresh may have
                    // replaced the adapter. They index mDataBeans by position, so positions must
                    // match the list as it is now.
                    mNowAdapter.buttonPicSetOnclick(new OnItemPictureClickListener() {
                        @Override
                        public void onItemPictureClick(int itemPostion, int i, String url, List<String> urlList, ImageView childview) {
                            InitMachineStatusUtils.viewPluImg(i, getActivity(), urlList, "");
                        }
                    });

                    mNowAdapter.buttonSetOnclick(new NowAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            // 调到详情页面
                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(position).getId());
                            startActivity(intent);
                        }

                        @Override
                        public void onDianzanclick(int position) {
                            mDianzanModels.clear();
                            // Each tap queries the saved like records for this user and post,
                            // saves one more, and sends the request only while at most four
                            // existed. After five saved taps, further taps on this post send
                            // nothing.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(),
                                    String.valueOf(mDataBeans.get(position).getId())).find(DianzanModel.class);

                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(position).getId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();

                                // Type 1 here and type 0 in the unlike handler are all that differ
                                // between the two requests.
                                FormBody body = new FormBody.Builder().add("postId", String.valueOf(mDataBeans.get(position).getId())).add("token", mLoginModel.getToken())
                                        .add("type", "1").build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", body);
                            }
                        }

                        @Override
                        public void onHuifuclick(int position) {
                            // 调到详情页面
                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(position).getId());
                            startActivity(intent);
                        }

                        @Override
                        public void onQuXiaoDianzanclick(int position) {
                            mDianzanModels.clear();
                            // This counts against the same records as the like handler, so like
                            // and unlike taps together share the limit of five sent requests.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(),
                                    String.valueOf(mDataBeans.get(position).getId())).find(DianzanModel.class);

                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(position).getId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();


                                FormBody body = new FormBody.Builder().add("postId", String.valueOf(mDataBeans.get(position).getId())).add("token", mLoginModel.getToken())
                                        .add("type", "0").build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", body);
                            }
                        }


                        @Override
                        public void onTopicclick(String topic) {
                            // 调到话题主界面
                            Intent intent = new Intent(getActivity(), TopicMainActivity.class);
                            intent.putExtra("topic", topic);
                            startActivity(intent);
                        }

                        @Override
                        public void onHeadclick(int postion) {
                            //调到个人信息界面
                            Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
                            intent.putExtra("userId", mDataBeans.get(postion).getUserId());
                            startActivity(intent);
                        }

                        @Override
                        public void onAttenion(int position) {
                            // 关注
                            try {
                                // The request is sent and the row is marked followed at once,
                                // without waiting for the reply. Any NullPointerException in this
                                // block, for instance from a null field, shows a failure toast
                                // instead.
                                FormBody body = new FormBody.Builder().add("fPersonId", mDataBeans.get(position).getUserId()).add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(position).getNickName())
                                        .add("type", "1").build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", body);

                                if (mDataBeans.size() > 0 && mNowAdapter != null) {
                                    mDataBeans.get(position).setIsFollow("Y");
                                    mNowAdapter.notifyItemChanged(position);
                                }
                            } catch (NullPointerException e) {
                                ToastUtils.showLongToast(getActivity(), "关注失败");
                            }
                        }

                        @Override
                        public void onQuxiaoAttenion(int position) {
                            // 取消关注
                            try {
                                // Mirrors the follow handler with type 0 and marks the row not
                                // followed.
                                FormBody body = new FormBody.Builder().add("fPersonId", mDataBeans.get(position).getUserId()).add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(position).getNickName())
                                        .add("type", "0").build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", body);
                                if (mDataBeans.size() > 0 && mNowAdapter != null) {
                                    mDataBeans.get(position).setIsFollow("N");
                                    mNowAdapter.notifyItemChanged(position);
                                }
                            } catch (NullPointerException e) {
                                ToastUtils.showLongToast(getActivity(), "取消关注失败");
                            }

                        }
                    });
                    break;
                // A failed first page shows the empty-state panel and disables pull-to-refresh, so
                // a new load comes from the retry text or a RefreshNowModel event.
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutRes returns, and ButterKnife binds the annotated
        // fields before any of them are used.
        View view = inflater.inflate(R.layout.fragment_now, container, false);
        ButterKnife.bind(this, view);
        // Fresh lists for each created view; the handler and the row listeners expect them to be
        // non-null.
        mDataBeans = new ArrayList<>();
        mDianzanModels = new ArrayList<>();
        // The check avoids registering twice, which EventBus rejects, when the view is created
        // again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2),
                getResources().getColor(R.color.home_bgColor_dark)));
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));

        // A one-column grid acts as a vertical list, and the scroll listener keeps this reference
        // to read the last visible position.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mDispatchlistView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 播放中的视频滑出屏幕时释放，全屏播放时除外
                Jzvd videoView = (Jzvd) view.findViewById(R.id.videoplayer);
                if (videoView == null) return;
                // Only the player that is currently active is released; rows leaving with idle
                // players are left alone.
                if (videoView == Jzvd.CURRENT_JZVD && Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 in mode 1 and blocks load-more until
                // the reply is handled.
                refresh = 1;
                page = 1;
                isLoading = true;
                getNow(1);
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires when scrolling stops with the last item visible, for example an
                // item count of 10 and a last visible position of 9.
                if (mNowAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mNowAdapter.getItemCount()) {
                    // Fewer than 10 posts means the first page was not full, so no next page is
                    // asked for.
                    if (mDataBeans.size() >= 10) {
                        boolean refreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // No next page is requested while a pull-to-refresh runs, since its reply
                        // will replace the list anyway.
                        if (refreshing) {
                            mNowAdapter.notifyItemRemoved(mNowAdapter.getItemCount());
                            return;
                        }
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            // The page is raised before the request; getNow and the error callback
                            // lower it again if the request cannot be sent or fails.
                            page++;
                            getNow(page);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged receives no position.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_now;
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads data, and the list stays hidden until the handler's success
        // branch shows it.
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getNow(1);
        }
    }


    @Override
    protected void unregisterEvent() {
        // Pairs with the guarded register in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Hides the empty-state panel before every request, including like and follow requests.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.fieldhub.example:3589/field_system/", url, body,
                new OkHttpUtils.CallBack() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onFinish(String result) {
                        // Replies are told apart by the url they were sent with. Only list replies
                        // are stored and parsed, follow replies post ATTENTION_SUCCESS, and like
                        // replies are not passed on.
                        if (url.contains("post/selectPost.do?")) {
                            mResult = result;
                            handler.sendEmptyMessage(GET_SUCCESS);
                        } else if (url.contains("followPerson/insertOrdelete.do?")) {
                            handler.sendEmptyMessage(ATTENTION_SUCCESS);
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(String errStr) {
                        // A failure on page 1 shows the empty state, a failure on a later page is
                        // treated as the end of the list, and any other endpoint shows the error
                        // text.
                        if (page == 1 && url.contains("post/selectPost.do?")) {
                            handler.sendEmptyMessage(GET_FAUIL);
                        } else if (page != 1 && url.contains("post/selectPost.do?")) {
                            // 加载下一页失败
                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Undoes the scroll listener's increment: a failed page 3
                                        // returns the page to 2, so the next scroll asks for page
                                        // 3 again.
                                        page--;
                                        isLoading = false;
                                        mDialogUtils.dialogDismiss();
                                        mVpSwipeRefreshLayout.setRefreshing(false);
                                        mNowAdapter.notifyItemRemoved(mNowAdapter.getItemCount());
                                    }
                                });
                            }
                        } else {
                            onUiThreadToast(errStr);
                        }
                    }


                    @Override
                    public void onTokenOut(String tokenError) {
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(getActivity(), tokenError);
                    }
                });
    }

    /**
     * Any posted RefreshNowModel reloads from page 1 in mode 0, on the main thread as the
     * subscription asks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshNowModel refreshNowModel) {
        refresh = 0;
        page = 1;
        getNow(1);
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * The retry text reloads the first page in mode 0 and replaces the list.
     */
    @OnClick(R.id.refresh)
    public void onViewClicked() {
        refresh = 0;
        page = 1;
        getNow(1);
    }

    /**
     * The parameter page shadows the field; the request always asks for ten posts of the given
     * page.
     */
    private void getNow(int page) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            doHttpRequestThreeServices("post/selectPost.do?" + "token=" + mLoginModel.getToken() + "&viewRank=1"
                    + "&pageNum=" + page + "&pageSize=10", null);
        } else {
            // Without network nothing is sent. In mode 3 the scroll listener already raised the
            // field, so it is lowered back, and the wifi picture is shown in the empty-state
            // panel.
            if (refresh == 3) {
                this.page--;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }


}

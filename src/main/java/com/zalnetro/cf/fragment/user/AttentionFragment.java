/*
 * Shows a paged feed of posts from followed users in a RecyclerView, ten posts per request, and
 * applies every feed response on the UI side through a Handler. getNow builds the feed request,
 * and doHttpRequestThreeServices sends it; for the feed URL its callbacks store the body in
 * mResult and post GET_SUCCESS or GET_FAUIL to handleMessage, which parses the JSON and either
 * replaces or appends to mDataBeans. The field refresh picks that mode (0 first load or retry, 1
 * swipe refresh, 3 next page), and page is rolled back whenever a next-page load fails. Like and
 * follow clicks from the adapter send requests through the same method, but their responses are
 * not handled. A login event reloads from page 1.
 */
package com.zalnetro.cf.fragment.user;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.user.find.FindDetailActivity;
import com.zalnetro.cf.activity.user.find.TopicMainActivity;
import com.zalnetro.cf.activity.user.interfaces.OnItemPictureClickListener;
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.adapter.AttentionAdapter;
import com.zalnetro.cf.eventmodel.UpdateUserAttentionInformation;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.model.AttentionModel;
import com.zalnetro.cf.model.DianzanModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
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
 * Lazy-loaded page: when no login model is present at view creation, only the login prompt is
 * shown and the list is never set up.
 */
public class AttentionFragment extends LazyLoadBaseFragment {


    /**
     * Message codes for handler: a parsed feed response, or a failed first-page request.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_FAUIL = -1;
    /**
     * Guards against a second next-page request while one is in flight; set when a load starts and
     * cleared on success, on failure, on the no-more-data path and when offline.
     */
    private boolean isLoading = false;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.dispatchlist_view)
    RecyclerView mDispatchlistView;
    private AttentionAdapter mAttentionAdapter;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    /**
     * Backing list shared with the adapter, which is constructed with this same instance, so
     * changing it and calling a notify method updates the screen.
     */
    private List<AttentionModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private AttentionModel mAttentionModel;
    /**
     * Updated on every scroll and read once scrolling stops, to tell whether the last row is on
     * screen.
     */
    private int lastVisibleItemPosition;
    /**
     * 1-based page number sent as pageNum; raised before a next-page request and lowered again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Load mode: 0 first load or retry, 1 swipe refresh (both replace the list), 3 next page
     * (appends).
     */
    private int refresh = 0;
    /**
     * Raw JSON of the latest feed response, written by the request callback and read in
     * handleMessage.
     */
    private String mResult;
    @BindView(R.id.noLogin)
    RelativeLayout mNoLogin;
    /**
     * Local like records for one user and post, reloaded from LitePal on each like or unlike
     * click.
     */
    private List<DianzanModel> mDianzanModels;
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

                    // With a null body the list keeps its old contents, but the adapter and click
                    // listener are still set up below.
                    if (mResult != null){
                        // Modes 0 and 1 drop the old rows; mode 3 adds the new page at the end, so
                        // after pages 1 and 2 of ten posts each the list holds 20.
                        if (refresh == 1||refresh == 0){
                            mDataBeans.clear();
                            mAttentionModel = gson.fromJson(mResult,
                                    AttentionModel.class);
                            mDataBeans.addAll(mAttentionModel.getBody()
                                    .getResult().getData());
                        }else if (refresh == 3){
                            mAttentionModel = gson.fromJson(mResult,
                                    AttentionModel.class);
                            mDataBeans.addAll(mDataBeans.size(), mAttentionModel.getBody()
                                    .getResult()
                                    .getData());
                        }
                    }

                    // The first success creates the adapter; later full reloads create a fresh
                    // adapter on the same list, while appended pages only notify the existing one.
                    if (mAttentionAdapter == null) {
                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        mAttentionAdapter = new AttentionAdapter(getActivity(), mDataBeans, new OnItemPictureClickListener() {
                            @Override
                            public void onItemPictureClick(int itemPostion, int i, String url, List<String> urlList, ImageView imageView) {
                                InitMachineStatusUtils.viewPluImg(i, getActivity(), urlList, "");
                            }
                        }, mLoginModel);
                        mDispatchlistView.setAdapter(mAttentionAdapter);
                    } else {
                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0||refresh == 1) {
                            mAttentionAdapter = new AttentionAdapter(getActivity(), mDataBeans, new OnItemPictureClickListener() {
                                @Override
                                public void onItemPictureClick(int itemPostion, int i, String url, List<String> urlList, ImageView imageView) {
                                    InitMachineStatusUtils.viewPluImg(i, getActivity(), urlList, "");
                                }
                            }, mLoginModel);
                            mDispatchlistView.setAdapter(mAttentionAdapter);
                        } else
                            mAttentionAdapter.notifyDataSetChanged();
                    }

                    mDialogUtils.dialogDismiss();

                    isLoading = false;

                    mAttentionAdapter.notifyItemRemoved(mAttentionAdapter.getItemCount());

                    // Registered again after every success, so a freshly created adapter also gets
                    // the listener.
                    mAttentionAdapter.buttonSetOnclick(new AttentionAdapter.ButtonInterface() {

                        @Override
                        public void onItemclick(View view, int position) {

                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(position).getId());
                            startActivity(intent);

                        }

                        @Override
                        public void onDianzanclick(int position) {

                            mDianzanModels.clear();

                            // Counts how many like or unlike records this user already has for
                            // this post.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel
                                    .getUid(), String.valueOf(mDataBeans.get(position).getId())).find(DianzanModel.class);

                            // A request goes out only while at most four records exist, and each
                            // one sent adds a record, so at most five like or unlike requests are
                            // sent per user and post; with five stored, clicks send nothing.
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(position).getId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                // The same endpoint handles both directions: type 1 here likes,
                                // type 0 in onQuXiaoDianzanclick unlikes.
                                FormBody formBody3 = new FormBody.Builder()
                                        .add("postId", String.valueOf(mDataBeans.get(position).getId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "1")
                                        .build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", formBody3);
                            }
                        }

                        @Override
                        public void onHuifuclick(int position) {

                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(position).getId());
                            startActivity(intent);
                        }

                        @Override
                        public void onQuXiaoDianzanclick(int position) {

                            mDianzanModels.clear();

                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel
                                    .getUid(), String.valueOf(mDataBeans.get(position).getId())).find(DianzanModel.class);

                            // Unlikes save the same kind of record as likes, so likes and unlikes
                            // together share the cap of five.
                            if (mDianzanModels.size() <= 4) {

                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(position).getId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody formBody3 = new FormBody.Builder()
                                        .add("postId", String.valueOf(mDataBeans.get(position).getId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "0")
                                        .build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", formBody3);
                            }
                        }

                        @Override
                        public void onTopicclick(String s) {
                            Intent intent = new Intent(getActivity(), TopicMainActivity.class);
                            intent.putExtra("topic", s);
                            startActivity(intent);
                        }

                        @Override
                        public void onheadclick(int postion) {

                            Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
                            intent.putExtra("userId", mDataBeans.get(postion).getPostUserId());
                            startActivity(intent);

                        }

                        @Override
                        public void onAttenion(int position) {

                            // OkHttp's FormBody.Builder.add throws NullPointerException for a null
                            // value, so a missing user id, nickname or token lands in the failure
                            // toast.
                            try {
                                FormBody formBody3 = new FormBody.Builder()
                                        .add("fPersonId", mDataBeans.get(position).getPostUserId())
                                        .add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(position).getPostNickName())
                                        .add("type", "1")
                                        .build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody3);
                                // The row's follow flag is flipped at once, without waiting for
                                // the server's answer, and only that row is redrawn.
                                if (mDataBeans.size() > 0 && mAttentionAdapter != null) {
                                    mDataBeans.get(position).setIsFollow("Y");
                                    mAttentionAdapter.notifyItemChanged(position);
                                }
                            } catch (NullPointerException e) {
                                ToastUtils.showLongToast(getActivity(), "关注失败");
                            }

                        }

                        @Override
                        public void onQuxiaoAttenion(int position) {
                            try {
                                FormBody formBody3 = new FormBody.Builder()
                                        .add("fPersonId", mDataBeans.get(position).getPostUserId())
                                        .add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(position).getPostNickName())
                                        .add("type", "0")
                                        .build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody3);
                                if (mDataBeans.size() > 0 && mAttentionAdapter != null) {
                                    mDataBeans.get(position).setIsFollow("N");
                                    mAttentionAdapter.notifyItemChanged(position);
                                }
                            } catch (NullPointerException e) {
                                ToastUtils.showLongToast(getActivity(), "取消关注失败");
                            }
                        }


                    });
                    break;

                // After a failed first page, pull-to-refresh is disabled, so the refresh button on
                // the no-data view is the way to retry.
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention, container, false);
        ButterKnife.bind(this, view);

        mDataBeans = new ArrayList<>();
        mDianzanModels = new ArrayList<>();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The login model is checked only here, so when it is null none of the list's layout
        // manager, divider or listeners are installed.
        if (mLoginModel == null) {
            mNoLogin.setVisibility(View.VISIBLE);
        } else {

            mNoLogin.setVisibility(View.GONE);
            mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
            mDispatchlistView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2),
                    getResources().getColor(R.color.home_bgColor_dark)));

            // A one-column grid, kept in a final local so the scroll listener can ask it for the
            // last visible position.
            final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            mDispatchlistView.setLayoutManager(layoutManager);
            mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh starts over: replace mode, page 1.
                    refresh = 1;
                    page = 1;
                    isLoading = true;
                    getNow(refresh);
                }
            });

            mDispatchlistView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

                @Override
                public void onChildViewAttachedToWindow(View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // Only the row holding the currently playing player matters; other rows
                    // leaving the screen are ignored.
                    Jzvd jzvd = view.findViewById(R.id.videoplayer);
                    if (jzvd != null && jzvd == Jzvd.CURRENT_JZVD) {
                        // release playback unless the current player is in fullscreen
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            });

            mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mAttentionAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Loads the next page once scrolling stops, the last adapter item is
                        // visible and at least one full page is loaded; with 10 items, last
                        // visible index 9 gives 9 + 1 == 10 and page 2 is requested.
                        if (lastVisibleItemPosition + 1 == mAttentionAdapter.getItemCount() && mDataBeans.size() >= 10) {
                            Log.d("test", "loading executed");
                            boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                            // A swipe refresh already in progress takes precedence over loading
                            // more.
                            if (isRefreshing) {
                                mAttentionAdapter.notifyItemRemoved(mAttentionAdapter.getItemCount());
                                return;
                            }
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                // page is raised before the request; the error and offline paths
                                // lower it again so the same page is retried.
                                page++;
                                getNow(page);
                            }
                        }

                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Recorded on every scroll so onScrollStateChanged can check it when scrolling
                    // stops.
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                }

            });
        }
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getNow(1);
        }
    }


    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {

        // Any earlier no-data view is hidden before each request, whatever the request is for.
        mNoData.setVisibility(View.GONE);

        OkHttpUtils.doAsyn(getActivity(), "http://app.farm-portal.example:3589/portal_system/", url, formBody, new OkHttpUtils.CallBack() {

            @RequiresApi(api = 17)
            @Override
            public void onFinish(String result) {

                // Only feed responses reach the handler; results of like and follow requests are
                // dropped here.
                if (url.contains("post/selectFollowPost.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_SUCCESS);
                }

            }

            @RequiresApi(api = 17)
            @Override
            public void onError(String errStr) {

                LogUtils.d("page=" + page);
                // A failed first page shows the failure view; a failed later page is taken as the
                // end of the data, e.g. a failed page 3 sets page back to 2 and ends the loading
                // state.
                if (page == 1 && url.contains("post/selectFollowPost.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);
                } else if (page != 1 && url.contains("post/selectFollowPost.do?")) {

                    // 判断activity是否被回收
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mAttentionAdapter.notifyItemRemoved(mAttentionAdapter.getItemCount());
                            }
                        });
                    }

                } else onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, open activities are closed and the token error is handed to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    /**
     * The refresh button reloads page 1 in replace mode; the login button opens the login screen.
     */
    @OnClick({R.id.refresh, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                refresh = 0;
                page = 1;
                getNow(1);
                break;
            case R.id.login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    /**
     * The parameter is the page to request and hides the field, which is why the field is reached
     * through this.page below.
     */
    private void getNow(final int page) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity()))
            doHttpRequestThreeServices("post/selectFollowPost.do?userId=" + mLoginModel.getUid() + "&pageNum=" + page + "&pageSize=10", null);
        else {
            // Offline, only a next-page load had raised page, so only mode 3 lowers it again.
            if (refresh == 3) {
                this.page--;
            }
            isLoading = false;
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttentionMainThread(UpdateUserAttentionInformation event) {
        mLoginModel = LitePal.findFirst(LoginModel.class);
        if (mLoginModel != null){
            refresh = 0;
            page = 1;
            getNow(1);
        }

    }


}

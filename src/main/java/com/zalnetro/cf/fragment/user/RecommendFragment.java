/*
 * Shows a paged, pull-to-refresh list of posts from the selectPost endpoint and sends like, unlike
 * and follow requests for them. getNow builds the request for one page and passes it to
 * doHttpRequestThreeServices, whose callback stores the raw response in mResult and posts a
 * message to handler, which parses it and either replaces or extends mDataBeans. The refresh field
 * carries the load mode between these steps: 0 for the first lazy load, 1 for a pull-down or tap
 * refresh, 3 for the next page, so it must be set before getNow runs. page and isLoading are
 * shared by the scroll listener, the callbacks and handler, so the scroll listener does not start
 * a second next-page load while one is pending.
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

import cn.jzvd.Jzvd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.find.FindDetailActivity;
import com.zalnetro.cf.activity.user.find.TopicMainActivity;
import com.zalnetro.cf.activity.user.interfaces.OnItemPictureClickListener;
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.adapter.NowAdapter;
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

import org.litepal.LitePal;

public class RecommendFragment extends LazyLoadBaseFragment {


    /**
     * Message codes for handler: GET_FAUIL when the first page fails, GET_SUCCESS once mResult
     * holds a selectPost response.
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
    /**
     * The same list instance is handed to every NowAdapter, so handler changes it in place and
     * then either notifies the adapter or builds a new one over it.
     */
    private List<NowModel.BodyBean.ResultBean.DataBean> mDataBeans;
    //判断是否正在加载数据
    private boolean isLoading = false;
    /**
     * Set by onScrolled on every scroll; the idle-state check compares it with the adapter count
     * to detect the bottom of the list.
     */
    private int lastVisibleItemPosition;
    private NowAdapter mNowAdapter;
    /**
     * 1-based number of the last requested page; raised before a next-page request and lowered
     * again when that request fails or there is no network.
     */
    private int page = 1;
    /**
     * Written by the network callback and read by the GET_SUCCESS case of handler.
     */
    private String mResult;
    /**
     * Load mode read by handler: 0 and 1 clear the list before adding, 3 appends, and any other
     * value leaves the list unchanged.
     */
    private int refresh = 0;
    private NowModel mNowModel;
    /**
     * Local like records, looked up again before each like or unlike click.
     */
    private List<DianzanModel> mDianzanModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.bind(this, root);
        mDataBeans = new ArrayList<>();
        mDianzanModels = new ArrayList<>();
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // A one-column grid lays rows out like a vertical list; the variable is final so the
        // scroll listener can ask it for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                refresh = 1;
                page = 1;
                // Marks a load as running so a bottom scroll during the refresh does not also
                // request a page.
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
                // Only the detached row's player is released, and only when it is the globally
                // current player and not fullscreen, so a fullscreen video keeps playing after its
                // row scrolls away.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                //获取当前全局正在播放
                if (jzvd != null && jzvd == Jzvd.CURRENT_JZVD
                        && jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    //页面移出就释放视频
                    Jzvd.releaseAllVideos();
                }
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows and position 9 as the last visible item, 9 + 1 == 10, so a
                // load starts once scrolling stops.
                if (mNowAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItemPosition + 1 == mNowAdapter.getItemCount()) {
                    // pageSize is 10, so fewer than 10 rows means the first page was not full and
                    // no next page is requested.
                    if (mDataBeans.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // While a pull-down refresh runs, the next-page load is skipped because
                        // the refresh replaces the list.
                        if (isRefreshing) {
                            mNowAdapter.notifyItemRemoved(mNowAdapter.getItemCount());
                            return;
                        }
                        // isLoading is cleared by handler or by the failure paths; until then
                        // further bottom scrolls do nothing.
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page = page + 1;
                            getNow(page);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //当前屏最后一个itemposition
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        return root;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void unregisterEvent() {

    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Only the first resume loads data; the list stays hidden until GET_SUCCESS makes it
        // visible.
        if (firstResume) {
            mDispatchlistView.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getNow(page);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Hides the empty-state view before every request; the failure paths show it again.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/api_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onFinish(String result) {
                // Only selectPost responses are kept; like and follow responses are ignored. List
                // and view updates are done in handler.
                if (url.contains("post/selectPost.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_SUCCESS);
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onError(final String errStr) {
                // A failed first page shows the empty state through GET_FAUIL. A failed later page
                // is treated as the end of the data and page is stepped back, so a failed page 3
                // resets page to 2 and the next bottom scroll asks for page 3 again.
                if (page == 1 && url.contains("post/selectPost.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);
                } else if (page != 1 && url.contains("post/selectPost.do?")) {
                    // Skips the toast and view updates once the activity is gone.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                page = page - 1;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mNowAdapter.notifyItemRemoved(mNowAdapter.getItemCount());
                            }
                        });
                    }
                } else if (!url.contains("post/postEvaluate.do?")) {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Closes all activities before handing the token error to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // Pull-down refresh stays disabled after a failure, leaving the refresh text
                    // view as the way to retry; GET_SUCCESS enables it again.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mDispatchlistView.setVisibility(View.VISIBLE);
                    // A null mResult leaves the list as it is, but the adapter is still set up
                    // below.
                    if (mResult != null) {
                        if (refresh == 1 || refresh == 0) {
                            mDataBeans.clear();
                            mNowModel = gson.fromJson(mResult, NowModel.class);
                            mDataBeans.addAll(mNowModel.getBody().getResult().getData());
                        } else if (refresh == 3) {

                            mNowModel = gson.fromJson(mResult, NowModel.class);
                            mDataBeans.addAll(mDataBeans.size(), mNowModel.getBody().getResult().getData());
                        }
                    }
                    // The first success creates the adapter. Later replace-mode loads build a new
                    // adapter over the same list, and append loads only notify it.
                    if (mNowAdapter == null) {
                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        mNowAdapter = new NowAdapter(getActivity(), mDataBeans, mLoginModel);
                        mDispatchlistView.setAdapter(mNowAdapter);
                    } else {
                        ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1) {
                            mNowAdapter = new NowAdapter(getActivity(), mDataBeans, mLoginModel);
                            mDispatchlistView.setAdapter(mNowAdapter);
                        } else {
                            mNowAdapter.notifyDataSetChanged();
                        }
                    }
                    isLoading = false;
                    mNowAdapter.notifyItemRemoved(mNowAdapter.getItemCount());
                    // Listeners are registered again after every success because a new adapter may
                    // have been created.
                    mNowAdapter.buttonPicSetOnclick(new OnItemPictureClickListener() {
                        @Override
                        public void onItemPictureClick(int itemPostion, int i, String url, List<String> urlList, ImageView imageView) {
                            InitMachineStatusUtils.viewPluImg(i, getActivity(), urlList, "");
                        }
                    });
                    mNowAdapter.buttonSetOnclick(new NowAdapter.ButtonInterface() {

                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            // position indexes mDataBeans, the list backing the adapter.
                            intent.putExtra("postId", mDataBeans.get(position).getId());
                            startActivity(intent);
                        }

                        @Override
                        public void onDianzanclick(int position) {
                            mDianzanModels.clear();
                            // A like record is saved and a request sent only while at most 4
                            // records exist for this user and post, so after 5 clicks on the same
                            // post no further requests are sent.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mDataBeans.get(position).getId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(position).getId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                // type 1 marks a like; the unlike handler sends type 0 to the same
                                // endpoint.
                                FormBody body = new FormBody.Builder().add("postId", String.valueOf(mDataBeans.get(position).getId()))
                                        .add("token", mLoginModel.getToken()).add("type", "1").build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", body);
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
                            // Uses the same stored records as likes, so likes and unlikes together
                            // allow at most 5 requests for one post.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mDataBeans.get(position).getId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(position).getId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody body = new FormBody.Builder().add("postId", String.valueOf(mDataBeans.get(position).getId()))
                                        .add("token", mLoginModel.getToken()).add("type", "0").build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", body);
                            }
                        }

                        @Override
                        public void onTopicclick(String topic) {
                            Intent intent = new Intent(getActivity(), TopicMainActivity.class);
                            intent.putExtra("topic", topic);
                            startActivity(intent);
                        }

                        @Override
                        public void onHeadclick(int postion) {
                            Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
                            intent.putExtra("userId", mDataBeans.get(postion).getUserId());
                            startActivity(intent);
                        }

                        @Override
                        public void onAttenion(int position) {
                            try {
                                // FormBody.Builder.add throws NullPointerException on a null
                                // value, so a missing user id, nickname or token, or a null
                                // mLoginModel, ends in the failure toast.
                                FormBody body = new FormBody.Builder().add("fPersonId", mDataBeans.get(position).getUserId())
                                        .add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(position).getNickName()).add("type", "1").build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", body);
                                if (mDataBeans.size() > 0 && mNowAdapter != null) {
                                    // The row is marked as followed right away, without waiting
                                    // for the server reply.
                                    mDataBeans.get(position).setIsFollow("Y");
                                    mNowAdapter.notifyItemChanged(position);
                                }
                            } catch (NullPointerException e) {
                                ToastUtils.showLongToast(getActivity(), "关注失败");
                            }
                        }

                        @Override
                        public void onQuxiaoAttenion(int position) {
                            try {
                                FormBody body = new FormBody.Builder().add("fPersonId", mDataBeans.get(position).getUserId())
                                        .add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(position).getNickName()).add("type", "0").build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", body);
                                if (mDataBeans.size() > 0 && mNowAdapter != null) {
                                    // The row is marked as not followed right away, without
                                    // waiting for the server reply.
                                    mDataBeans.get(position).setIsFollow("N");
                                    mNowAdapter.notifyItemChanged(position);
                                }
                            } catch (NullPointerException e) {
                                ToastUtils.showLongToast(getActivity(), "取消关注失败");
                            }
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.refresh)
    public void onViewClicked() {
        // Tap-to-retry uses the same replace mode as pull-down refresh, but it does not set
        // isLoading.
        refresh = 1;
        page = 1;
        getNow(1);
    }

    private void getNow(final int page) {
        // The token is added only when a login model exists. pageSize is fixed at 10, which the
        // scroll listener's size check relies on.
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            if (mLoginModel != null) {
                doHttpRequestThreeServices("post/selectPost.do?" + "token=" + mLoginModel.getToken() + "&" + "isEssence=1" + "&" + "viewRank=" + 1 + "&" + "pageNum=" + page + "&" + "pageSize=10", null);
            } else {
                doHttpRequestThreeServices("post/selectPost.do?" + "isEssence=1" + "&" + "viewRank=" + 1 + "&" + "pageNum=" + page + "&" + "pageSize=10", null);
            }
        } else {
            if (refresh == 3) {
                // this.page is needed because the parameter shadows the field. Only append mode
                // steps the page back, so the next scroll retries the same page.
                this.page--;
            }
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }


}

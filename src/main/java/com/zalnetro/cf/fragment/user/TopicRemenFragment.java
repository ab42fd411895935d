/*
 * Shows a paged list of posts for one topic, passed in as the "topic" argument, with
 * pull-to-refresh and load-more on scroll. Each page load goes from getNow into
 * doHttpRequestThreeServices. Its callback parses the reply, changes mDataBeans inside a runnable
 * posted to the handler, and then runs the handler's GET_SUCCESS or GET_FAUIL branch, which builds
 * or notifies the adapter and wires the per-item clicks. The fields refresh, page and isLoading
 * are shared state: refresh picks how a reply is merged, and isLoading blocks touches and repeat
 * loads until a reply is handled. The same request method also sends like and follow actions,
 * whose successful replies are not read.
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

public class TopicRemenFragment extends LazyLoadBaseFragment {
    /**
     * Message codes for the handler: failure shows the empty-state view and disables
     * pull-to-refresh, success hides that view and re-enables it.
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
     * Posts shown so far, passed by reference to every adapter built here; page replies either
     * replace its contents (refresh 0 or 1) or append to it (refresh 3).
     */
    private List<TopicDetailModel.BodyBean.ResultBean.PostInfoBean.DataBean> mDataBeans;
    private TopicRecordAdapter mTopicRecordAdapter;
    /**
     * True while a page request is pending. The touch listener returns it so the list consumes
     * touches, and the scroll listener skips load-more while it is set; both handler branches and
     * the no-network path clear it.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent as pageNum; load-more increments it before the request, and
     * getNow decrements it again when there is no network.
     */
    private int page = 1;
    private TopicDetailModel mTopicDetailModel;
    private String topic;
    /**
     * 0 means first load or retry button, 1 pull-to-refresh, 3 load-more; onFinish replaces the
     * list for 0 and 1, appends for 3, and takes its toast branch for any other value.
     */
    private int refresh = 0;
    /**
     * Local LitePal rows for this user and one post, re-queried on each like or unlike click to
     * cap how often that post can be liked or unliked.
     */
    private List<DianzanModel> mDianzanModels;
    /**
     * Refreshed from the layout manager on every scroll callback and read when scrolling stops to
     * detect that the final item is visible.
     */
    private int lastVisibleItemPosition;

    /**
     * Returns 0; the layout is inflated directly in onCreateView, which this class overrides.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_now, container, false);
        ButterKnife.bind(this, inflate);
        mDataBeans = new ArrayList<>();
        mDianzanModels = new ArrayList<>();
        // Consuming touches while isLoading is true stops scrolling and item taps while the list
        // may be replaced underneath them.
        mDispatchlistView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isLoading;
            }
        });
        // Needs a non-null arguments bundle; the topic string is later URL-encoded into the name
        // query parameter.
        topic = getArguments().getString("topic");
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDispatchlistView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y10), getResources().getColor(R.color.home_bgColor_dark)));
        // A one-column grid acts as a vertical list; it is final so the scroll listener can ask it
        // for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mDispatchlistView.setLayoutManager(layoutManager);
        // Pull-to-refresh restarts at page 1 with refresh = 1, so the reply replaces the whole
        // list.
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                page = 1;
                isLoading = true;
                getNow(1);
            }
        });
        mDispatchlistView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View view) {

            }

            // When a row holding the currently playing Jzvd player leaves the window, all videos
            // are released unless that player is in full screen.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd videoplayer = view.findViewById(R.id.videoplayer);
                if (videoplayer != null) {
                    if (videoplayer == Jzvd.CURRENT_JZVD) {
                        if (null != Jzvd.CURRENT_JZVD && null != Jzvd.CURRENT_JZVD) {
                            if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });
        mDispatchlistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (null == mTopicRecordAdapter)
                    return;
                // Load-more fires only when scrolling settles on the final item and at least 10
                // posts, one full pageSize, are loaded; e.g. with an item count of 10 and last
                // visible position 9, 9 + 1 == 10 requests page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mTopicRecordAdapter.getItemCount() && mDataBeans.size() >= 10) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                    // During a pull-to-refresh the load-more is dropped, since the refresh reply
                    // replaces the list anyway.
                    if (isRefreshing) {
                        mTopicRecordAdapter.notifyItemRemoved(mTopicRecordAdapter.getItemCount());
                        return;
                    }
                    // Prevents a second page request while one is still pending.
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        page += 1;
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
        return inflate;
    }

    /**
     * Bound to the looper of the thread that creates the fragment; the network callbacks post
     * runnables here, and those call handleMessage directly instead of sending the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mDispatchlistView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // The first success builds the adapter; later replace-type replies (refresh 0
                    // or 1) build a fresh adapter over the same list, while appends only notify.
                    if (null == mTopicRecordAdapter) {
                        mTopicRecordAdapter = new TopicRecordAdapter(getActivity(), mDataBeans, new OnItemPictureClickListener() {
                            @Override
                            public void onItemPictureClick(int itemPostion, int index, String url, List<String> urlList, ImageView imageView) {
                                InitMachineStatusUtils.viewPluImg(index, getActivity(), urlList, "");

                            }
                        }, mLoginModel);
                        mDispatchlistView.setAdapter(mTopicRecordAdapter);
                    } else {
                        if (refresh == 0 || refresh == 1) {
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
                    }
                    isLoading = false;
                    // Notifies a removal at position getItemCount(), one past the last item.
                    mTopicRecordAdapter.notifyItemRemoved(mTopicRecordAdapter.getItemCount());

                    // Click handlers are registered again on every success, so a newly built
                    // adapter also gets them; each index is a position in mDataBeans.
                    mTopicRecordAdapter.buttonSetOnclick(new TopicRecordAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int index) {
                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(index).getPostId());
                            startActivity(intent);
                        }

                        @Override
                        public void onDianzanclick(int index) {
                            // A local row is saved and the like request (type 1) sent only while
                            // at most 4 rows exist for this user and post; e.g. five taps save
                            // rows 1 to 5, and the sixth finds 5 and sends nothing.
                            mDianzanModels.clear();
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(),
                                    String.valueOf(mDataBeans.get(index).getPostId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(index).getPostId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();

                                FormBody build = new FormBody.Builder().
                                        add("postId", String.valueOf(mDataBeans.get(index).getPostId()))
                                        .add("token", mLoginModel.getToken()).
                                        add("type", "1").build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", build);
                            }
                        }

                        @Override
                        public void onQuXiaoDianzanclick(int index) {
                            // Uses the same rows and the same limit as liking, but sends type 0;
                            // since unliking also saves a row, likes and unlikes together share
                            // the limit of five requests per post.
                            mDianzanModels.clear();
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(),
                                    String.valueOf(mDataBeans.get(index).getPostId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(index).getPostId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();

                                FormBody build = new FormBody.Builder().
                                        add("postId", String.valueOf(mDataBeans.get(index).getPostId()))
                                        .add("token", mLoginModel.getToken()).
                                        add("type", "0").build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", build);
                            }
                        }

                        @Override
                        public void onHuifuclick(int index) {
                            Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(index).getPostId());
                            startActivity(intent);
                        }

                        @Override
                        public void onTopicclick(String str) {

                        }

                        @Override
                        public void onAttentionclick(int index) {
                            // Sends a follow (type 1) for the post's author and marks the row "Y"
                            // at once, without waiting for the reply; a NullPointerException
                            // anywhere in this block is caught and ignored.
                            try {
                                FormBody formBody = new FormBody.Builder().add("fPersonId",
                                        mDataBeans.get(index).getUserId())
                                        .add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(index).getNickName())
                                        .add("type", "1").build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                                if (mDataBeans.size() > 0 && mTopicRecordAdapter != null) {
                                    mDataBeans.get(index).setIsFollow("Y");
                                    mTopicRecordAdapter.notifyItemChanged(index);
                                }
                            } catch (NullPointerException e) {

                            }
                        }

                        @Override
                        public void onQuitAttentionclick(int index) {
                            // Mirror of the follow click with type 0, marking the row "N".
                            try {
                                FormBody formBody = new FormBody.Builder().add("fPersonId",
                                        mDataBeans.get(index).getUserId())
                                        .add("token", mLoginModel.getToken())
                                        .add("fPersonName", mDataBeans.get(index).getNickName())
                                        .add("type", "0").build();
                                doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                                if (mDataBeans.size() > 0 && mTopicRecordAdapter != null) {

                                    mDataBeans.get(index).setIsFollow("N");
                                    mTopicRecordAdapter.notifyItemChanged(index);
                                }
                            } catch (NullPointerException e) {

                            }
                        }
                    });
                    mDialogUtils.dialogDismiss();
                    break;
                // Failure shows the empty-state view with the oval image, keeps any rows already
                // in the list, and disables pull-to-refresh, so the refresh button is left as the
                // way to retry.
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mNoData.bringToFront();
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    if (null == mTopicRecordAdapter) {
                        mTopicRecordAdapter = new TopicRecordAdapter(getActivity(), "", mDataBeans);
                        mDispatchlistView.setAdapter(mTopicRecordAdapter);
                    } else {
                        mTopicRecordAdapter.notifyDataSetChanged();
                    }
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    isLoading = false;
                    break;

            }
        }

    };

    @Override
    protected void unregisterEvent() {

    }

    /**
     * Only the first time the fragment is resumed does it load page 1; later resumes keep the
     * current list.
     */
    @Override
    protected void onFragmentResume(boolean firstResume) {
        if (firstResume) {
            refresh = 0;
            page = 1;
            getNow(page);
        }
    }

    /**
     * Every request goes through OkHttpUtils.doAsyn with a path relative to one base address; page
     * loads pass a null body and carry their parameters in the query string.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody build) {
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/app_system/", url, build, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String json) {
                // Only page-list replies are parsed; replies to like and follow requests stop
                // here.
                if (url.contains("topic/selectByName.do?")) {
                    // Parsing runs on the callback's thread while the list swap runs in the posted
                    // runnable; a null postInfo empties the list and reports failure.
                    if (refresh == 1 || refresh == 0) {
                        mTopicDetailModel = gson.fromJson(json, TopicDetailModel.class);
                        final TopicDetailModel.BodyBean.ResultBean.PostInfoBean postInfo = mTopicDetailModel.getBody().getResult().getPostInfo();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // the list is the adapter's: it changes on the UI thread, together with the notify
                                mDataBeans.clear();
                                if (postInfo != null) {
                                    mDataBeans.addAll(postInfo.getData());
                                }
                                handler.handleMessage(handler.obtainMessage(postInfo != null ? GET_SUCCESS : GET_FAUIL));
                            }
                        });
                    } else if (refresh == 3) {
                        mTopicDetailModel = gson.fromJson(json, TopicDetailModel.class);
                        // Here a null parsed model is tolerated; a missing or empty page still
                        // counts as success, so the list simply stays as it was.
                        final TopicDetailModel.BodyBean.ResultBean.PostInfoBean postInfo = null == mTopicDetailModel ? null : mTopicDetailModel.getBody().getResult().getPostInfo();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (postInfo != null) {
                                    mDataBeans.addAll(mDataBeans.size(), postInfo.getData());
                                }
                                handler.handleMessage(handler.obtainMessage(GET_SUCCESS));
                            }
                        });
                    } else {
                        // Skips the toast and UI reset once the host activity is destroyed.
                        if (getActivity().isDestroyed())
                            return;
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mTopicRecordAdapter.notifyItemRemoved(mTopicRecordAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String errmos) {
                // Page-load errors take the handler's failure branch; errors on action requests
                // only show their message as a toast.
                if (url.contains("topic/selectByName.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);
                } else {
                    onUiThreadToast(errmos);
                }
            }

            @Override
            public void onTokenOut(String errmos) {
                // On token expiry every activity is closed and the message is handed to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), errmos);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody build) {

    }

    /**
     * The retry button reloads page 1 as a first load (refresh = 0).
     */
    @OnClick(R.id.refresh)
    public void onViewClicked() {
        refresh = 0;
        page = 1;
        getNow(1);
    }

    /**
     * The parameter shadows the page field. With a network the query asks for isEssence=1 and
     * pageSize=10 for the encoded topic. Without one, a load-more (refresh 3) rolls the field
     * back, e.g. from 3 to 2, so the next scroll asks for page 3 again; isLoading is cleared and
     * the no-network image is shown.
     */
    private void getNow(int page) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            doHttpRequestThreeServices("topic/selectByName.do?isEssence=" + "1" + "&token=" + mLoginModel.getToken() + "&pageNum=" + page + "&pageSize=10&name=" + Uri.encode(topic), null);
        } else {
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
     * State 0 enables pull-to-refresh; any other value disables it.
     */
    public void stopRefresh(int state) {
        if (state == 0) {
            mVpSwipeRefreshLayout.setEnabled(true);
        } else {
            mVpSwipeRefreshLayout.setEnabled(false);
        }
    }
}

/*
 * Shows one post with a paged list of its replies, and lets the user reply, favourite the post,
 * like or unlike the post or a reply, and follow or unfollow the author. Every network call goes
 * through doHttpRequestThreeServices, whose callback picks a branch by the endpoint fragment in
 * the url and sends a message code to the handler, which updates the views. The refresh field is
 * shared state: it must be set before getCommentDetail is called, because both the callback and
 * the handler read it to decide whether a selectById response replaces the list, appends to it or
 * rebuilds the adapter. page holds the next page to request and is moved only by the handler after
 * a successful load, while isLoading keeps the scroll listener from starting a second load-more
 * before the first one ends.
 */
package com.zalnetro.cf.activity.user.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.adapter.FindCommentAdapter;
import com.zalnetro.cf.model.DianzanModel;
import com.zalnetro.cf.model.FindDetailModel;
import com.zalnetro.cf.ui.ImageDialogUtils;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SharePresenter;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.litepal.LitePal;

public class FindDetailActivity extends BaseActivity {
    /**
     * Message codes sent from the network callback to the handler: positive values mark success
     * and negative values mark failure. Follow requests have no failure code, and their errors
     * fall through to the plain error toast in onError.
     */
    private static final int GET_SUCCESS = 1;

    private static final int POST_COMMENT_SUCCESS = 2;
    private static final int COLLENTION_COMMENT_SUCCESS = 3;
    private static final int ATTENTION_SUCCESS = 4;
    private static final int GET_COMMENT_FAUIL = -1;

    private static final int POST_COMMENT_FAUIL = -2;
    private static final int COLLENTION_COMMENT_FAUIL = -3;

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.comment_num)
    TextView mCommentNum;
    @BindView(R.id.edittext_pop_view)
    EditText mEdittextPopView;
    @BindView(R.id.myListview)
    RecyclerView mMyListview;
    @BindView(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mMySwipeRefreshLayout;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.send_comment)
    TextView mSendComment;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;

    /**
     * Updated on every scroll event and compared with the adapter's item count once scrolling
     * stops, to tell whether the last row is on screen.
     */
    private int lastVisibleItemPosition;

    /**
     * Last parsed selectById response, and null until the first one arrives; the click handlers
     * check for null before using it. The load-more path reads its old hasNextPage and total
     * before replacing it.
     */
    private FindDetailModel mFindDetailModel;
    /**
     * The adapter is given this list by reference, so it is cleared and refilled in place rather
     * than reassigned, and notifyDataSetChanged then sees appended rows.
     */
    private List<FindDetailModel.BodyBean.ResultBean.ReplyContentBean.DataBean> mDataBeans;
    private FindCommentAdapter mFindCommentAdapter;
    /**
     * Starts at 1. After each successful load the handler sets it to the server's nextPage, or to
     * lastPage when there is no next page, and load-more requests this value.
     */
    private int page = 1;
    /**
     * Set when a load-more starts, and cleared on success, on failure, when offline and when the
     * server reports no more data.
     */
    private boolean isLoading;
    //    0代表第一次请求数据，1代表下拉刷新，2,代表评论后刷新，3代表加载更多，
    private int refresh = 0;
    /**
     * Defaults to 0 when the intent lacks the extra; every request about this post sends it.
     */
    private int postId;
    /**
     * Empty when no one is signed in; passed to the adapter along with the login model.
     */
    private String userId;
    private LinearLayout publish_comment_view;
    private Button send_comment;
    private EditText edittext_view;
    private ImageDialogUtils mImageDialogUtils;
    /**
     * Holds the result of the latest local LitePal query for like records of the current user and
     * a target id; each query replaces the list.
     */
    private List<DianzanModel> mDianzanModels;
    /**
     * Kept in a field so it can be reinstalled on the shared SharePresenter instance each time the
     * share dialog opens, and it is cleared from that instance in onDestroy.
     */
    private SharePresenter.OnPopupShoucangClickListener mShoucangListener;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which is then sent as the post id.
            this.postId = intent.getIntExtra("postId", 0);

        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_detail);
        // Must follow setContentView so the @BindView fields resolve; every view field used below
        // depends on this binding.
        ButterKnife.bind(this);

        // Created before the first request because the network callback adds straight into
        // mDataBeans.
        mDataBeans = new ArrayList<>();
        mDianzanModels = new ArrayList<>();
        mImageDialogUtils = new ImageDialogUtils(this);

        // mLoginModel, inherited from the base activity, may be null when signed out. The like,
        // follow, favourite and reply paths still read its token, so they need a signed-in user.
        if (mLoginModel != null) {
            userId = mLoginModel.getUid();
        } else {
            userId = "";
        }
        mTitle.setText("");
        mMySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // One column makes this a plain vertical list; it is final so the scroll listener can ask
        // it for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListview.setLayoutManager(layoutManager);
        mMyListview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row holding a video player scrolls off, all playback stops unless the
                // current player is fullscreen, so fullscreen video keeps running after its row is
                // detached.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // The share button is shown but disabled until the first successful load enables it in
        // GET_SUCCESS.
        mOther.setVisibility(View.VISIBLE);
        mOther.setEnabled(false);
        mTitleShen.setBackground(getResources().getDrawable(R.drawable.share_friend));
        // First load: page is 1 and refresh is 0, so the loading dialog shows and the result
        // builds the adapter.
        getCommentDetail(page);
        mMySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses mode 1 and page 1; on success the list is cleared and the
                // adapter is rebuilt.
                refresh = 1;
                getCommentDetail(1);

            }
        });
        //监听RecyclerView的滚动状态

        mMyListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mFindCommentAdapter.getItemCount()) {
                    // 10 is the page size sent in getCommentDetail, so fewer rows means the first
                    // page was not full and there is nothing further to fetch.
                    if (mDataBeans.size() >= 10) {

                        Log.d("test", "loading executed");
                        boolean isRefreshing = mMySwipeRefreshLayout.isRefreshing();
                        // While a pull-to-refresh is running no load-more starts; the listener
                        // returns after notifying the adapter.
                        if (isRefreshing) {
                            mFindCommentAdapter.notifyItemRemoved(mFindCommentAdapter.getItemCount());
                            return;
                        }
                        // isLoading blocks repeated idle events from queuing the same page twice;
                        // mode 3 tells the callback to append.
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            getCommentDetail(page);


                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        mEdittextPopView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty input hides the reply count and shows the send button; clearing the
                // text swaps them back.
                if (!editable.toString().equals("")) {
                    mCommentNum.setVisibility(View.GONE);
                    mSendComment.setVisibility(View.VISIBLE);
                } else {
                    mCommentNum.setVisibility(View.VISIBLE);
                    mSendComment.setVisibility(View.GONE);
                }
            }
        });
        // Disables the share button until the followPost response re-enables it, so the favourite
        // toggle cannot be sent twice at once. The same listener object is kept in
        // mShoucangListener for later reinstallation.
        SharePresenter.getInstance().setOnShoucangClickListener(mShoucangListener = new SharePresenter.OnPopupShoucangClickListener() {
            @Override
            public void onShoucang(String txt) {
                mOther.setEnabled(false);
                FormBody formBody = new FormBody.Builder()
                        .add("postId", String.valueOf(postId))
                        .add("token", mLoginModel.getToken())
                        .build();
                doHttpRequestThreeServices("post/followPost.do?", formBody);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this screen is visible, fullscreen video stays portrait; onPause stops playback
        // and sets fullscreen back to sensor landscape.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity's listener from the shared presenter before the activity goes
        // away.
        SharePresenter.getInstance().setOnShoucangClickListener(null);
        super.onDestroy();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

        // The loading dialog shows only while refresh is 0 and the url is none of the four action
        // endpoints. A reply sent after a pull-to-refresh, when refresh is 1, therefore shows no
        // dialog, although POST_COMMENT_SUCCESS dismisses it anyway.
        if (refresh == 0 && !url.contains("followPerson/insertOrdelete.do?") && !url.contains("post/replyEvaluate.do?") && !url.contains("post/postEvaluate.do?") && !url.contains("post/followPost.do?")) {
            mDialogUtils.dialogShow();
        }

        // Hides the no-data panel before every request; the failure and offline paths show it
        // again.
        mNoData.setVisibility(View.GONE);
        // The url is relative to the base address. selectById passes a null body and carries its
        // parameters in the query string, while action endpoints send form bodies.
        OkHttpUtils.doAsyn(
                this,
                "http://app.farmapp.example:3589/farmapp_system/",
                url,
                formBody,
                new OkHttpUtils.CallBack() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onFinish(String result) {
                        // The response is routed by the endpoint fragment the url contains; view
                        // changes are left to the handler or posted to it.
                        if (url.contains("post/selectById.do?")) {
                            // Modes 0 and 1 discard the current list and take the first page from
                            // the new response.
                            if (refresh == 1 || refresh == 0) {
                                mDataBeans.clear();
                                mFindDetailModel = gson.fromJson(result, FindDetailModel.class);
                                // replyContent can be null, and then the list stays empty while
                                // GET_SUCCESS still shows the post.
                                if (mFindDetailModel.getBody().getResult().getReplyContent() != null) {
                                    mDataBeans.addAll(mFindDetailModel.getBody().getResult().getReplyContent().getData());
                                }
                                handler.sendEmptyMessage(GET_SUCCESS);
                            } else {
                                // Modes 2 and 3 need the previous model: its hasNextPage and total
                                // are captured before it is overwritten.
                                if (mFindDetailModel.getBody().getResult().getReplyContent() != null) {
                                    boolean isNextPage = mFindDetailModel.getBody().getResult().getReplyContent().isHasNextPage();
                                    int oldnum = mFindDetailModel.getBody().getResult().getReplyContent().getTotal();
                                    mFindDetailModel = gson.fromJson(result, FindDetailModel.class);
                                    // Continues if the old page had a next page or the total
                                    // changed. For example, old total 25 with hasNextPage true
                                    // goes on; old hasNextPage false and a total still at 25 leads
                                    // to the no-more-data branch.
                                    if (isNextPage || oldnum != mFindDetailModel.getBody().getResult().getReplyContent().getTotal()) {
                                        // Removes from mDataBeans any reply whose replyId matches
                                        // one in the incoming page, so rows that moved between
                                        // pages are not listed twice.
                                        for (int i = 0; mFindDetailModel.getBody().getResult().getReplyContent().getData() != null && i < mFindDetailModel.getBody().getResult().getReplyContent().getData().size(); i++) {
                                            for (int j = 0; j < mDataBeans.size(); j++) {
                                                if (mFindDetailModel.getBody().getResult().getReplyContent().getData().get(i).getReplyId() == mDataBeans.get(j).getReplyId()) {
                                                    mDataBeans.remove(j);
                                                }
                                            }
                                        }
                                        // Mode 2 replaces the whole list with the incoming page;
                                        // mode 3 appends the page after the existing rows.
                                        if (refresh == 2) {
                                            if (mFindDetailModel.getBody().getResult().getReplyContent().getData() != null) {
                                                mDataBeans.clear();
                                                mDataBeans.addAll(mFindDetailModel.getBody().getResult().getReplyContent().getData());
                                            }
                                        } else if (refresh == 3) {
                                            if (mFindDetailModel.getBody().getResult().getReplyContent().getData() != null) {
                                                mDataBeans.addAll(mDataBeans.size(), mFindDetailModel.getBody().getResult().getReplyContent().getData());
                                            }
                                        }
                                        handler.sendEmptyMessage(GET_SUCCESS);
                                    } else {
                                        // isDestroyed needs API 17, hence the JELLY_BEAN_MR1
                                        // annotation on this callback. The view reset is posted to
                                        // the handler; page is not advanced, so the next load-more
                                        // asks for the same page again.
                                        if (!isDestroyed()) {
                                            onUiThreadToast("没有更多数据");
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mDialogUtils.dialogDismiss();
                                                    isLoading = false;
                                                    mMySwipeRefreshLayout.setRefreshing(false);

                                                    mFindCommentAdapter.notifyItemRemoved(mFindCommentAdapter.getItemCount());
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    // The previous model had no reply page, so the new response
                                    // replaces the model but the list is left as it is.
                                    mFindDetailModel = gson.fromJson(result, FindDetailModel.class);
                                    handler.sendEmptyMessage(GET_SUCCESS);
                                }

                            }
                        } else if (url.contains("post/postReply.do?")) {
                            handler.sendEmptyMessage(POST_COMMENT_SUCCESS);
                        } else if (url.contains("post/followPost.do?")) {
                            handler.sendEmptyMessage(COLLENTION_COMMENT_SUCCESS);
                        } else if (url.contains("followPerson/insertOrdelete.do?")) {
                            handler.sendEmptyMessage(ATTENTION_SUCCESS);
                        }

                    }

                    @Override
                    public void onError(String errStr) {
                        // Only selectById, followPost and postReply have failure codes; errors
                        // from any other endpoint are shown as a toast of the error string.
                        if (url.contains("post/selectById.do?")) {
                            handler.sendEmptyMessage(GET_COMMENT_FAUIL);
                        } else if (url.contains("post/followPost.do?")) {
                            handler.sendEmptyMessage(COLLENTION_COMMENT_FAUIL);
                        } else if (url.contains("post/postReply.do?")) {
                            handler.sendEmptyMessage(POST_COMMENT_FAUIL);
                        } else {
                            onUiThreadToast(errStr);
                        }

                    }

                    @Override
                    public void onTokenOut(String result) {
                        // On an expired token every activity is closed, then the result is passed
                        // to the token-out handling.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(FindDetailActivity.this, result);
                    }
                });
    }

    /**
     * No-op; this screen sends nothing through this hook.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.refresh, R.id.other, R.id.send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.other:
                // The share dialog needs a loaded model. The listener is reinstalled first, and
                // the post's current postFollow flag is passed to the dialog.
                if (mFindDetailModel == null) {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
                } else {
                    SharePresenter.getInstance().setOnShoucangClickListener(mShoucangListener);
                    SharePresenter.getInstance().showShareDialogOnBottom(0, FindDetailActivity.this, "farmapp", "6666", "0",
                            mFindDetailModel.getBody().getResult().getPostFollow());
                }

                break;
            case R.id.refresh:
                // Retry from the no-data panel uses mode 0, so the dialog shows and the adapter is
                // rebuilt from page 1.
                refresh = 0;
                getCommentDetail(1);
                break;
            case R.id.send_comment:
                // Empty input is rejected. A reply also needs a loaded model, because
                // repliedUserId and repliedUserName are taken from the post's author.
                if (TextUtils.isEmpty(mEdittextPopView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入评论");
                } else {
                    //发送评论
                    if (mFindDetailModel == null) {
                        ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
                    } else {
                        FormBody formBody = new FormBody.Builder()
                                .add("postId", String.valueOf(postId))
                                .add("token", mLoginModel.getToken())
                                .add("content", mEdittextPopView.getText().toString())
                                .add("repliedUserId", mFindDetailModel.getBody().getResult().getUserId())
                                .add("repliedUserName", mFindDetailModel.getBody().getResult().getNickName())
                                .build();
                        doHttpRequestThreeServices("post/postReply.do?", formBody);
                    }

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling.
        finish();

    }

    private void getCommentDetail(int num) {
        // For example, postId 42 and num 2 give
        // post/selectById.do?postId=42&token=...&pageNum=2&pageSize=10. When offline no request is
        // sent and refresh keeps its mode; the no-data panel shows the wifi image instead.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("post/selectById.do?postId=" + postId + "&token=" + (mLoginModel != null ? mLoginModel.getToken() : "") + "&pageNum=" + num + "&pageSize=10", null);
        } else {
            isLoading = false;
            mMySwipeRefreshLayout.setVisibility(View.GONE);
            mMyListview.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so it runs on the main looper;
     * every view update from the network callback goes through here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    // Shows the list, re-enables swipe and share, and shows the server's reply
                    // count.
                    isLoading = false;

                    mNoData.setVisibility(View.GONE);
                    mMySwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mMyListview.setVisibility(View.VISIBLE);
                    mMySwipeRefreshLayout.setEnabled(true);
                    mOther.setEnabled(true);
                    mCommentNum.setText(mFindDetailModel.getBody().getResult().getReplyCount() + "");
                    //判断有没有请求到回复内容，防空指针空指针异常
                    if (mFindDetailModel.getBody().getResult().getReplyContent() != null) {
                        // For example, after loading page 2 of 3, page becomes 3. After loading
                        // page 3 of 3 it stays 3, so the next load-more asks for page 3 again and
                        // reaches no-more-data unless the total changed.
                        if (mFindDetailModel.getBody().getResult().getReplyContent().isHasNextPage()) {
                            page = mFindDetailModel.getBody().getResult().getReplyContent().getNextPage();
                        } else {
                            page = mFindDetailModel.getBody().getResult().getReplyContent().getLastPage();
                        }
                    }
                    mMySwipeRefreshLayout.setRefreshing(false);
                    // The first success, and every success in mode 0 or 1, builds a new adapter
                    // with the current model. Other modes keep the existing adapter, which still
                    // holds the model it was built with, and only tell it the list changed.
                    if (mFindCommentAdapter == null) {
                        mFindCommentAdapter = new FindCommentAdapter(FindDetailActivity.this, mDataBeans, mFindDetailModel, userId, mLoginModel);
                        mMyListview.setAdapter(mFindCommentAdapter);
                    } else {
                        if (refresh == 1 || refresh == 0) {
                            mFindCommentAdapter = new FindCommentAdapter(FindDetailActivity.this, mDataBeans, mFindDetailModel, userId, mLoginModel);
                            mMyListview.setAdapter(mFindCommentAdapter);
                        } else {
                            mFindCommentAdapter.notifyDataSetChanged();
                        }
                    }
                    mDialogUtils.dialogDismiss();
                    // Header callbacks are registered again after every success because the
                    // adapter may have just been replaced.
                    mFindCommentAdapter.buttonItemHeadSetOnclick(new FindCommentAdapter.ButtonItemHeadInterface() {
                        @Override
                        public void onDianzan(int postion) {

                            mDianzanModels.clear();
                            // Looks up the local like records stored for this user and post. Only
                            // when 4 or fewer exist is one more saved and the request sent: after
                            // 5 saves, the next check finds 5 and nothing is sent. Likes and
                            // unlikes count against the same records.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mFindDetailModel.getBody().getResult().getPostId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mFindDetailModel.getBody().getResult().getPostId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                // onDianzan sends type 1 and onQuxiaoDianzan sends type 0; both go
                                // to postEvaluate, whose response reaches no handler case.
                                FormBody formBody = new FormBody.Builder()
                                        .add("postId", String.valueOf(mFindDetailModel.getBody().getResult().getPostId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "1")
                                        .build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", formBody);
                            }
                        }

                        @Override
                        public void onQuxiaoDianzan(int postion) {
                            mDianzanModels.clear();
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mFindDetailModel.getBody().getResult().getPostId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mFindDetailModel.getBody().getResult().getPostId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody formBody = new FormBody.Builder()
                                        .add("postId", String.valueOf(mFindDetailModel.getBody().getResult().getPostId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "0")
                                        .build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", formBody);
                            }
                        }

                        @Override
                        public void onAttenion(int postion) {
                            // Follows the post's author with type 1. The local followed flag is
                            // set to Y right away, before the response, and ATTENTION_SUCCESS
                            // reads that flag to choose its toast.
                            FormBody formBody = new FormBody.Builder()
                                    .add("fPersonId", mFindDetailModel.getBody().getResult().getUserId())
                                    .add("token", mLoginModel.getToken())
                                    .add("fPersonName", mFindDetailModel.getBody().getResult().getNickName())
                                    .add("type", "1")
                                    .build();
                            doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                            if (mFindDetailModel != null && mFindCommentAdapter != null) {
                                mFindDetailModel.getBody().getResult().setFollowed("Y");
                            }

                        }

                        @Override
                        public void onQuxiaoAttenion(int postion) {
                            // Same request with type 0; the flag is set to N, so the success toast
                            // reports the unfollow.
                            FormBody formBody = new FormBody.Builder()
                                    .add("fPersonId", mFindDetailModel.getBody().getResult().getUserId())
                                    .add("token", mLoginModel.getToken())
                                    .add("fPersonName", mFindDetailModel.getBody().getResult().getNickName())
                                    .add("type", "0")
                                    .build();
                            doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                            if (mFindDetailModel != null && mFindCommentAdapter != null) {
                                mFindDetailModel.getBody().getResult().setFollowed("N");
                            }
                        }

                        @Override
                        public void onHeadckick(int postion) {
                            Intent intent = new Intent(FindDetailActivity.this, PersonInformationActivity.class);
                            // Opens the author's profile using the post's userId.
                            intent.putExtra("userId", mFindDetailModel.getBody().getResult().getUserId());
                            startActivity(intent);
                        }

                        @Override

                        public void onTopivclick(String topictext) {
                            // Opens the topic screen with the tapped topic text.
                            Intent intent = new Intent(FindDetailActivity.this, TopicMainActivity.class);
                            intent.putExtra("topic", topictext);
                            startActivity(intent);
                        }
                    });
                    mFindCommentAdapter.buttonItemSetOnclick(new FindCommentAdapter.ButtonHuifuItemInterface() {


                        @Override
                        public void onDianzan(int postion) {
                            mDianzanModels.clear();
                            // Adapter positions are one ahead of mDataBeans indexes, so position 1
                            // is mDataBeans.get(0). Reply likes store the replyId in the postId
                            // column of the local records and follow the same limit of 4 before
                            // saving.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mDataBeans.get(postion - 1).getReplyId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(postion - 1).getReplyId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody formBody = new FormBody.Builder()
                                        .add("replyId", String.valueOf(mDataBeans.get(postion - 1).getReplyId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "1")
                                        .build();
                                doHttpRequestThreeServices("post/replyEvaluate.do?", formBody);
                            }
                        }

                        @Override
                        public void onHuifuDetail(int postion) {
                            Intent intent = new Intent(FindDetailActivity.this, FindCommentDetailActivity.class);
                            // Opens the reply's own detail screen, keyed by its replyId.
                            intent.putExtra("replyId", mDataBeans.get(postion - 1).getReplyId());
                            startActivity(intent);
                        }

                        @Override
                        public void onCommentPeople(int postion) {
                        }

                        @Override
                        public void onQuxiaoDianzan(int postion) {
                            mDianzanModels.clear();
                            // Same local record check as onDianzan for replies, sending type 0 to
                            // replyEvaluate.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mDataBeans.get(postion - 1).getReplyId())).find(DianzanModel.class);
                            if (mDianzanModels.size() <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(postion - 1).getReplyId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody formBody = new FormBody.Builder()
                                        .add("replyId", String.valueOf(mDataBeans.get(postion - 1).getReplyId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "0")
                                        .build();
                                doHttpRequestThreeServices("post/replyEvaluate.do?", formBody);
                            }
                        }

                        @Override
                        public void onHuifuHead(int postion) {
                            Intent intent = new Intent(FindDetailActivity.this, PersonInformationActivity.class);
                            // Opens the profile of the reply's author, not of the post's author.
                            intent.putExtra("userId", mDataBeans.get(postion - 1).getReplyUserId());
                            startActivity(intent);
                        }
                    });
                    // Mode 2 scrolls back to the top after the list is replaced.
                    if (refresh == 2) {
                        mMyListview.smoothScrollToPosition(0);
                    }
                    break;
                // Hides the list and shows the no-data panel with the oval image; swipe is
                // disabled, so only the refresh button can reload.
                case GET_COMMENT_FAUIL:
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    mMySwipeRefreshLayout.setVisibility(View.GONE);
                    mMyListview.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mNoData.bringToFront();
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    mMySwipeRefreshLayout.setEnabled(false);

                    break;
                // Clears the input, restores the count view, and reloads page 1 in mode 1, which
                // rebuilds the adapter with the new reply included.
                case POST_COMMENT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(FindDetailActivity.this, "评论成功");
                    mEdittextPopView.setText("");

                    mCommentNum.setVisibility(View.VISIBLE);
                    mSendComment.setVisibility(View.GONE);
                    refresh = 1;
                    getCommentDetail(1);
                    break;
                case POST_COMMENT_FAUIL:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(FindDetailActivity.this, "评论失败");
                    break;
                case COLLENTION_COMMENT_SUCCESS:
                    mOther.setEnabled(true);
                    // The flag is flipped from its previous value rather than read from the
                    // response: Y becomes N, and any other value becomes Y.
                    if (mFindDetailModel.getBody().getResult().getPostFollow().equals("Y")) {
                        ToastUtils.showLongToast(FindDetailActivity.this, "取消收藏成功");
                        mFindDetailModel.getBody().getResult().setPostFollow("N");
                    } else {
                        ToastUtils.showLongToast(FindDetailActivity.this, "收藏成功");
                        mFindDetailModel.getBody().getResult().setPostFollow("Y");
                    }

                    break;
                case COLLENTION_COMMENT_FAUIL:
                    mOther.setEnabled(true);
                    // The flag is left as it was; its current value picks which failure message is
                    // shown.
                    if (mFindDetailModel.getBody().getResult().getPostFollow().equals("Y")) {
                        ToastUtils.showLongToast(FindDetailActivity.this, "取消收藏失败");
                    } else {
                        ToastUtils.showLongToast(FindDetailActivity.this, "收藏失败");
                    }

                    break;
                case ATTENTION_SUCCESS:
                    // Reads the flag already set by onAttenion or onQuxiaoAttenion when the
                    // request was sent.
                    if (mFindDetailModel.getBody().getResult().getFollowed().equals("Y")) {
                        ToastUtils.showLongToast(FindDetailActivity.this, "关注成功");
                    } else {
                        ToastUtils.showLongToast(FindDetailActivity.this, "取消关注成功");
                    }

                    break;
            }
        }
    };

}

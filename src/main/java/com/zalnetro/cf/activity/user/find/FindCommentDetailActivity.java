/*
 * Shows one reply and its paged list of sub-replies. It lets the user like or unlike the reply,
 * pick whom to answer, and post a new sub-reply. Every request goes through
 * doHttpRequestThreeServices. For the reply-detail endpoint, its callback parses the JSON into
 * mFindCommentModel, fills mDataBeans, then sends GET_HUIFU_SUCCESS to the handler, which updates
 * the views and binds the adapter listeners. The field refresh selects how each result merges into
 * the list, and page holds the page number to ask for on the next bottom-of-list load. A
 * successful post reloads page 1.
 */
package com.zalnetro.cf.activity.user.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.adapter.FindCommentDetailAdapter;
import com.zalnetro.cf.model.DianzanModel;
import com.zalnetro.cf.model.FindCommentModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.litepal.LitePal;

public class FindCommentDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.myListView)
    RecyclerView mMyListView;
    @BindView(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mMySwipeRefreshLayout;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.mainplaceholder_view)
    View mMainplaceholderView;
    @BindView(R.id.edittext_pop_view)
    EditText mEdittextPopView;
    @BindView(R.id.send_comment)
    TextView mSendComment;
    @BindView(R.id.comment_num)
    TextView mCommentNum;
    @BindView(R.id.comment_rl)
    RelativeLayout mCommentRl;
    /**
     * LitePal rows for the current user and this reply; re-queried on every like or unlike tap.
     */
    private List<DianzanModel> mDianzanModels;
    /**
     * Message codes for the handler; failures use negative values.
     */
    private static final int GET_HUIFU_SUCCESS = 1;
    private static final int POST_COMMENT_SUCCESS = 2;
    private static final int GET_HUIFU_FAUIL = -1;
    private static final int POST_COMMENT_FAUIL = -2;

    /**
     * Adapter position of the last visible row, updated in onScrolled and compared with the item
     * count to detect reaching the bottom.
     */
    private int lastVisibleItemPosition;
    /**
     * Blocks a second bottom load while one is in flight. It is cleared on success, on failure,
     * when no more data arrives, and when there is no network.
     */
    private boolean isLoading;

    /**
     * Sub-replies on screen. Created once in initView, passed to the adapter, and then only
     * cleared, appended to or trimmed in place.
     */
    private List<FindCommentModel.BodyBean.ResultBean.ReplyNextBean.DataBean> mDataBeans;
    private FindCommentDetailAdapter mFindCommentDetailAdapter;
    private FindCommentModel mFindCommentModel;
    /**
     * Merge mode for the next reply-detail result. 0 is the first load and shows the dialog, 1 is
     * pull-to-refresh, 2 replaces the list and scrolls to the top, 3 appends a page at the bottom.
     */
    private int refresh = 0;
    /**
     * Page to request on the next bottom load, taken from the server's nextPage or, on the final
     * page, its lastPage.
     */
    private int page = 1;
    /**
     * Reply whose sub-replies are shown and posted to; 0 when the intent lacks the extra.
     */
    private int replyId;
    /**
     * Target of the reply being typed, sent as rUserId/rUserName. It starts as the main reply's
     * author and changes when a sub-reply row is tapped.
     */
    private String userId;
    private String userName;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_HUIFU_SUCCESS:
                    isLoading = false;
                    mNoData.setVisibility(View.GONE);
                    mMySwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mMyListView.setVisibility(View.VISIBLE);
                    mMySwipeRefreshLayout.setEnabled(true);

                    // Each successful load resets the answer target to the main reply's author, so
                    // after posting, the input again addresses the author.
                    userId = mFindCommentModel.getBody().getResult().getReplyUserId();
                    userName = mFindCommentModel.getBody().getResult().getReplyUserName();
                    if (mFindCommentModel.getBody().getResult().getReplyUserName() == null || mFindCommentModel.getBody().getResult().getReplyUserName().equals("")) {
                        mEdittextPopView.setHint("回复  :");
                    } else {
                        mEdittextPopView.setHint("回复  " + mFindCommentModel.getBody().getResult().getReplyUserName() + "：");
                    }
                    mSendComment.setVisibility(View.GONE);
                    mCommentNum.setVisibility(View.VISIBLE);
                    // Example: a response with hasNextPage true and nextPage 3 sets page to 3. On
                    // the final page, say lastPage 4, page becomes 4, so a later bottom load asks
                    // for page 4 again and the merge code checks whether the total grew.
                    if (mFindCommentModel.getBody().getResult().getReplyNext().getData() != null) {
                        if (mFindCommentModel.getBody().getResult().getReplyNext().isHasNextPage()) {
                            page = mFindCommentModel.getBody().getResult().getReplyNext().getNextPage();
                        } else {
                            //最后一页的时候也要给page赋值，不然一直是1
                            page = mFindCommentModel.getBody().getResult().getReplyNext().getLastPage();
                        }
                    }

                    mMySwipeRefreshLayout.setRefreshing(false);
                    // The adapter is built on the first success because it needs the parsed model;
                    // later loads only notify it of changes.
                    if (mFindCommentDetailAdapter == null) {
                        mFindCommentDetailAdapter = new FindCommentDetailAdapter(FindCommentDetailActivity.this, mDataBeans, mFindCommentModel);
                        mMyListView.setAdapter(mFindCommentDetailAdapter);
                    } else {
                        mFindCommentDetailAdapter.notifyDataSetChanged();
                    }

                    // The listeners below are set again after every successful load, each time
                    // using the current mFindCommentModel.
                    mDialogUtils.dialogDismiss();

                    //点赞、取消点赞
                    mFindCommentDetailAdapter.buttonSetOnclick(new FindCommentDetailAdapter.ButtonInterface() {
                        @Override
                        public void onDianzan(int postion) {
                            // Counts local like rows for this user and reply. While there are 4 or
                            // fewer, another row is saved and a type "1" evaluation is posted.
                            // With 5 rows saved, nothing is sent.
                            mDianzanModels.clear();
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mFindCommentModel.getBody().getResult().getReplyId())).find(DianzanModel.class);
                            DianzanModel dianzanModel;
                            if (mDianzanModels.size() <= 4) {
                                dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mFindCommentModel.getBody().getResult().getReplyId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();

                                //点赞
                                FormBody formBody = new FormBody.Builder()
                                        .add("replyId", String.valueOf(mFindCommentModel.getBody().getResult().getReplyId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "1")
                                        .build();
                                // The replyEvaluate URL makes doHttpRequestThreeServices skip the
                                // loading dialog, and its success result is not handled in
                                // onFinish.
                                doHttpRequestThreeServices("post/replyEvaluate.do?", formBody);
                            }
                        }

                        @Override
                        public void onHead(int postion) {
                            // The main reply's header opens the profile of that reply's author.
                            Intent intent = new Intent(FindCommentDetailActivity.this, PersonInformationActivity.class);
                            intent.putExtra("userId", mFindCommentModel.getBody().getResult().getReplyUserId());
                            startActivity(intent);
                        }

                        @Override
                        public void onQuxiaoDianzan(int position) {
                            //取消点赞
                            mDianzanModels.clear();
                            // Same local count and save as onDianzan, but posts type "0" to the
                            // same endpoint.
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mFindCommentModel.getBody().getResult().getReplyId())).find(DianzanModel.class);
                            DianzanModel dianzanModel;
                            if (mDianzanModels.size() <= 4) {
                                dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mFindCommentModel.getBody().getResult().getReplyId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();

                                FormBody formBody = new FormBody.Builder()
                                        .add("replyId", String.valueOf(mFindCommentModel.getBody().getResult().getReplyId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "0")
                                        .build();
                                doHttpRequestThreeServices("post/replyEvaluate.do?", formBody);
                            }
                        }
                    });
                    //回复
                    mFindCommentDetailAdapter.buttonHuifuSetOnclick(new FindCommentDetailAdapter.ButtonHeadInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            // Positions are offset by one into mDataBeans: adapter position 1
                            // reads index 0.
                            userId = mDataBeans.get(position - 1).getUserId();
                            userName = mDataBeans.get(position - 1).getUserName();
                            // Opens the keyboard on the input, then sets the hint to name the
                            // tapped user.
                            showSoftInputFromWindow(FindCommentDetailActivity.this, mEdittextPopView);
                            if (userName == null || userName.equals("")) {
                                mEdittextPopView.setHint("回复  :");
                            } else {
                                mEdittextPopView.setHint("回复  " + userName + "：");
                            }
                        }

                        @Override
                        public void onheadclick(int position) {
                            Intent intent = new Intent(FindCommentDetailActivity.this, PersonInformationActivity.class);
                            // Tapping a sub-reply's avatar opens its writer's profile.
                            intent.putExtra("userId", mDataBeans.get(position - 1).getUserId());
                            startActivity(intent);
                        }

                        @Override
                        public void onhuifunameclick(int position) {
                            Intent intent = new Intent(FindCommentDetailActivity.this, PersonInformationActivity.class);
                            // Tapping the answered-user name opens the profile of that sub-reply's
                            // rUserId.
                            intent.putExtra("userId", mDataBeans.get(position - 1).getRUserId());
                            startActivity(intent);
                        }
                    });

                    // The count view shows the reply total from the response. It is visible only
                    // while the input is empty.
                    mCommentNum.setText("" + mFindCommentModel.getBody().getResult().getReplyNum());
                    // Only mode 2 scrolls back to the top after the list changes.
                    if (refresh == 2) {
                        mMyListView.smoothScrollToPosition(0);
                    }

                    break;
                // On failure, the list is hidden and the no-data view with the oval image is
                // raised. Swipe is disabled, so only the refresh view's click can retry.
                case GET_HUIFU_FAUIL:
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    mMySwipeRefreshLayout.setVisibility(View.GONE);
                    mMyListView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mNoData.bringToFront();
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySwipeRefreshLayout.setRefreshing(false);
                    mMySwipeRefreshLayout.setEnabled(false);
                    break;
                // Clearing the input also fires afterTextChanged, which swaps the send button back
                // to the count. The reload keeps the current refresh value, so its result is
                // merged under that mode.
                case POST_COMMENT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(FindCommentDetailActivity.this, "回复成功");
                    mEdittextPopView.setText("");
                    mCommentNum.setVisibility(View.VISIBLE);
                    mSendComment.setVisibility(View.GONE);
                    getCommentHuiFuDetail(1);
                    break;
                case POST_COMMENT_FAUIL:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(FindCommentDetailActivity.this, "回复失败");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent, replyId stays at its default of 0.
            replyId = intent.getIntExtra("replyId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_comment_detail);
        ButterKnife.bind(this);
        // A GridLayoutManager with one span lays rows out as a single column and supplies
        // findLastVisibleItemPosition to the scroll listener.
        mMySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListView.setLayoutManager(layoutManager);
        mDataBeans = new ArrayList<>();
        mDianzanModels = new ArrayList<>();

        mTitle.setText("");
        // First load runs with refresh 0, which shows the loading dialog and replaces the list.
        getCommentHuiFuDetail(1);
        //下拉刷新
        mMySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 makes the callback clear mDataBeans and refill it from page 1.
                refresh = 1;
                getCommentHuiFuDetail(1);
            }
        });

        mMyListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Bottom load fires when scrolling stops, the last visible position is the final
                // item, and at least 6 sub-replies are loaded. Example: item count 10 with last
                // visible index 9 passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mFindCommentDetailAdapter
                        .getItemCount() && mDataBeans.size() >= 6) {

                    Log.d("test", "loading executed");
                    // While a pull-to-refresh is running, no bottom load starts.
                    boolean isRefreshing = mMySwipeRefreshLayout.isRefreshing();
                    if (isRefreshing) {
                        mFindCommentDetailAdapter.notifyItemRemoved(mFindCommentDetailAdapter.getItemCount());
                    } else {
                        if (!isLoading) {
                            // Setting isLoading before the request keeps later idle events from
                            // firing the same page again.
                            isLoading = true;
                            refresh = 3;
                            //上拉加载具体操作...
                            getCommentHuiFuDetail(page);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept fresh on every scroll so the idle check reads the final position.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });


        mEdittextPopView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty input swaps the reply count for the send button; clearing it swaps
                // them back.
                if (!s.toString().equals("")) {
                    mCommentNum.setVisibility(View.GONE);
                    mSendComment.setVisibility(View.VISIBLE);

                } else {
                    mCommentNum.setVisibility(View.VISIBLE);
                    mSendComment.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The dialog is shown only for mode 0 and never for like or unlike requests. Example:
        // pull-to-refresh sets mode 1, so only the swipe spinner shows.
        if (!(refresh == 0) || url.contains("post/replyEvaluate.do?")) {
        } else {
            mDialogUtils.dialogShow();
        }
        // Any earlier no-data view is hidden before each request.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String result) {
                // Only reply-detail results are parsed. For a posted reply, only the success
                // signal is used.
                if (url.contains("post/selectReplyById.do?")) {
                    // Modes 0 and 1 discard the current list and take this page's data.
                    if (refresh == 1 || refresh == 0) {
                        //清空当前集合重新添加
                        mDataBeans.clear();
                        mFindCommentModel = gson.fromJson(result, FindCommentModel.class);
                        if (mFindCommentModel.getBody().getResult().getReplyNext().getData() != null) {
                            mDataBeans.addAll(mFindCommentModel.getBody().getResult().getReplyNext().getData());
                        }
                        handler.sendEmptyMessage(GET_HUIFU_SUCCESS);
                    } else {

                        // The previous model's hasNextPage and total are read before it is
                        // overwritten, so the new response can be compared with them.
                        if (mFindCommentModel.getBody().getResult().getReplyNext().getData() != null) {
                            boolean haveNextpage = mFindCommentModel.getBody().getResult().getReplyNext().isHasNextPage();
                            int pageTotal = mFindCommentModel.getBody().getResult().getReplyNext().getTotal();
                            mFindCommentModel = gson.fromJson(result, FindCommentModel.class);
                            // Merging goes ahead if the previous page reported more pages or the
                            // total changed. Example: previous hasNextPage false and total 23, new
                            // total 23, gives the no-more-data path. A new total of 24 merges.
                            if (haveNextpage || !(pageTotal == mFindCommentModel.getBody().getResult()
                                    .getReplyNext().getTotal())) {

                                //筛选重复的数据
                                for (int i = 0; mFindCommentModel.getBody().getResult().getReplyNext().getData() != null && i < mFindCommentModel.getBody().getResult().getReplyNext().getData().size(); i++) {
                                    for (int i1 = 0; i1 < mDataBeans.size(); i1++) {
                                        if (mFindCommentModel.getBody().getResult().getReplyNext().getData().get(i).getReplyNextId() == mDataBeans.get(i1).getReplyNextId()) {
                                            mDataBeans.remove(i1);
                                        }
                                    }
                                }

                                // Mode 2 replaces the list with the page, and mode 3 appends it
                                // after the existing rows.
                                if (refresh == 2) {
                                    //下拉加载
                                    if (mFindCommentModel.getBody().getResult().getReplyNext().getData() != null) {
                                        mDataBeans.clear();
                                        mDataBeans.addAll(mFindCommentModel.getBody().getResult().getReplyNext().getData());
                                    }
                                } else if (refresh == 3) {
                                    //上提加载
                                    if (mFindCommentModel.getBody().getResult().getReplyNext().getData() != null) {
                                        mDataBeans.addAll(mDataBeans.size(), mFindCommentModel.getBody().getResult().getReplyNext().getData());
                                    }
                                }

                                handler.sendEmptyMessage(GET_HUIFU_SUCCESS);
                            } else {
                                // isDestroyed needs API 17, which is why onFinish carries that
                                // RequiresApi annotation. The runnable resets the dialog, the
                                // loading flag and the spinner on the handler's thread.
                                if (!isDestroyed()) {
                                    //到达底部
                                    onUiThreadToast("没有更多数据");
                                    //在主线程中执行
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDialogUtils.dialogDismiss();
                                            isLoading = false;
                                            mMySwipeRefreshLayout.setRefreshing(false);
                                            mFindCommentDetailAdapter.notifyItemRemoved(mFindCommentDetailAdapter.getItemCount());
                                        }
                                    });
                                }
                            }
                        } else {
                            // When the previous model held no data, the new response is taken as
                            // is.
                            mFindCommentModel = gson.fromJson(result, FindCommentModel.class);
                            handler.sendEmptyMessage(GET_HUIFU_SUCCESS);
                        }

                    }

                } else if (url.contains("post/replyNext.do?")) {
                    handler.sendEmptyMessage(POST_COMMENT_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Failures are routed by endpoint. Like and unlike errors just show the server's
                // error text.
                if (url.contains("post/selectReplyById.do?")) {
                    handler.sendEmptyMessage(GET_HUIFU_FAUIL);
                } else if (url.contains("post/replyNext.do?")) {
                    handler.sendEmptyMessage(POST_COMMENT_FAUIL);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, every activity is removed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(FindCommentDetailActivity.this, tokenError);
            }
        });
    }

    /**
     * This screen sends all of its requests through doHttpRequestThreeServices, so this override
     * is empty.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.refresh, R.id.send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                getCommentHuiFuDetail(1);
                break;
            case R.id.send_comment:
                // Blank input shows a prompt instead of posting.
                if (TextUtils.isEmpty(mEdittextPopView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入回复");
                } else {
                    // Posts to the intent's replyId. A null target id or name is sent as an empty
                    // string.
                    FormBody formBody = new FormBody.Builder()
                            .add("replyId", String.valueOf(replyId))
                            .add("token", mLoginModel.getToken())
                            .add("content", mEdittextPopView.getText().toString())
                            .add("rUserId", userId != null ? userId : "")
                            .add("rUserName", userName != null ? userName : "")
                            .build();
                    doHttpRequestThreeServices("post/replyNext.do?", formBody);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling.
        super.onBackPressed();
        finish();
    }

    private void getCommentHuiFuDetail(int pageNum) {
        // Without a connection, no request is made; the no-data view shows the wifi image and the
        // loading flag is cleared.
        if (RegularExpressionUtils.isNetworkConnected(FindCommentDetailActivity.this)) {
            // Parameters go in the query string with a null form body and a fixed page size of 10.
            doHttpRequestThreeServices("post/selectReplyById.do?replyId=" + replyId + "&token=" + mLoginModel.getToken() +
                    "&pageNum=" + pageNum + "&pageSize=10", null);
        } else {
            isLoading = false;
            mMySwipeRefreshLayout.setVisibility(View.GONE);
            mMyListView.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void showSoftInputFromWindow(Activity mContext, EditText mEditText) {
        // The view is made focusable in both modes before focus is requested, and the window's
        // soft input mode is set to always visible so the keyboard opens.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


}

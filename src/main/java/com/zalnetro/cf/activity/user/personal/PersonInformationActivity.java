/*
 * Shows a user's profile header and a paged list of their posts, with follow, add-friend or chat,
 * and like actions. Startup first loads the profile for the "userId" extra. When that succeeds,
 * page 1 of posts is requested (10 per page), and the profile header and post list are filled in.
 * Network callbacks only parse data and post message codes to the handler, and the handler does
 * all the view work. The fields refresh, page and isLoading are shared between the request code,
 * the handler and the scroll listener. They decide whether a response replaces, prepends to or
 * appends to mDataBeans.
 */
package com.zalnetro.cf.activity.user.personal;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.zalnetro.cf.activity.friend.AddFriendNoteActivity;
import com.zalnetro.cf.activity.jpushfriend.ChatActivity;
import com.zalnetro.cf.activity.user.find.FindDetailActivity;
import com.zalnetro.cf.activity.user.find.TopicMainActivity;
import com.zalnetro.cf.activity.user.interfaces.OnItemPictureClickListener;
import com.zalnetro.cf.adapter.PersonInforMationAdapter;
import com.zalnetro.cf.eventmodel.RefreshFriendModel;
import com.zalnetro.cf.eventmodel.UpdateUserAttentionInformation;
import com.zalnetro.cf.eventmodel.UpdateUserInformation;
import com.zalnetro.cf.model.DianzanModel;
import com.zalnetro.cf.model.NowModel;
import com.zalnetro.cf.model.UserAttentionInformationModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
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

public class PersonInformationActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.shopping_car_view)
    ImageView mShoppingCarView;
    @BindView(R.id.friend_search)
    TextView mFriendSearch;
    @BindView(R.id.friend_rl)
    RelativeLayout mFriendRl;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mMySwipeRefreshLayout;
    @BindView(R.id.myListview)
    RecyclerView mMyListview;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.add_friend)
    TextView mAddFriend;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    /**
     * Set just before a load-more request and cleared on every outcome, so the scroll listener
     * starts at most one load-more at a time.
     */
    private boolean isLoading;
    /**
     * Created once, when the first post response or post error arrives. It is rebuilt when the
     * profile reloads while an adapter already exists, because the profile model is passed to its
     * constructor.
     */
    private PersonInforMationAdapter mPersonInforMationAdapter;
    /**
     * Last post-page response. The load-more branch reads its paging flags before replacing it, to
     * tell whether anything new came back.
     */
    private NowModel mNowModel;
    /**
     * Taken from the "page" extra. Only the value "tianjia" keeps the friend bar visible after a
     * post-load error.
     */
    private String pageTianzhuan = "";//判断界面
    private String userId;//用户Id
    /**
     * Posts backing the adapter. A list index is one less than the adapter position, because
     * position 0 is the profile row that the event handlers refresh with notifyItemChanged(0).
     */
    private List<NowModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Next page to request on load-more. Each successful post load sets it to nextPage while more
     * pages exist, or to lastPage once they run out.
     */
    private int page = 1;//第几页
    /**
     * Decides how a post response is merged: 0 first entry, 1 pull-to-refresh (both replace the
     * list), 2 prepend and scroll to top, 3 append (load more). The loading dialog is shown only
     * while it is 0.
     */
    private int refresh = 0;//刷新状态
    /**
     * Handler message codes, with success positive and failure negative. Each pair belongs to one
     * request: post list, profile, and follow toggle.
     */
    private static final int GET_MTATTENTION_SUCCESS = 1;//成功
    private static final int GET_MTATTENTION_ERROR = -1;//失败
    private static final int GET_USER_INFORMATION_SUCCESS = 2;//成功
    private static final int GET_USER_INFORMATION_ERROR = -2;//失败
    private static final int ADD_ATTENTION_SUCCESS = 3;//成功
    private static final int ADD_ATTENTION_ERROR = -3;//失败
    private UserAttentionInformationModel mUserAttentionInformationModel;
    /**
     * Like records for the current user and post, re-queried from the local database on every like
     * or unlike tap.
     */
    private List<DianzanModel> mDianzanModels;
    /**
     * Updated on every scroll, and compared with the adapter's item count to detect that the list
     * reached its end.
     */
    private int lastVisibleItemPosition;// 滑动的时候最后一个可见的item的位置
    /**
     * One-element list reused to pass the other user's avatar URL to the image viewer.
     */
    private List<String> mHead;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case GET_MTATTENTION_SUCCESS://所有数据
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMySwipeRefreshLayout.setEnabled(true);
                    // Example: a response with hasNextPage true and nextPage 2 sets page to 2. On
                    // the last page, page stays at lastPage, so another load-more asks for the
                    // same page again. The load-more branch then reports that there is no more
                    // data.
                    if (mNowModel.getBody().getResult().isHasNextPage()) {
                        page = mNowModel.getBody().getResult().getNextPage();
                    } else {
                        page = mNowModel.getBody().getResult().getLastPage();
                    }
                    // The follow button is shown only when the viewed profile belongs to someone
                    // other than the logged-in user.
                    if (mUserAttentionInformationModel.getBody() != null) {
                        if (!mLoginModel.getUid().equals(mUserAttentionInformationModel.getBody().getResult().getUserId())) {
                            mOther.setVisibility(View.VISIBLE);
                        } else {
                            mOther.setVisibility(View.GONE);
                        }
                    }

                    if (mUserAttentionInformationModel.getBody() != null) {
                        // Header follow state comes from the server's isFollow flag. The label
                        // text set here is later read back to choose between follow and unfollow.
                        if (mUserAttentionInformationModel.getBody().getResult().getIsFollow().equals("1")) {
                            mTitleShen.setText("已关注");
                            mTitleShen.setBackground(getResources().getDrawable(R.drawable.attentioned_shape));
                            mTitleShen.setTextColor(getResources().getColor(R.color.font_hint_color_dark));
                        } else {
                            mTitleShen.setText("关注");
                            mTitleShen.setBackground(getResources().getDrawable(R.drawable.attention_shape));
                            mTitleShen.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    }
                    mMySwipeRefreshLayout.setRefreshing(false);
                    // The adapter is created on the first successful load. After that it only gets
                    // change notifications, since it keeps the mDataBeans list that onFinish edits
                    // in place.
                    if (mPersonInforMationAdapter == null) {
                        mPersonInforMationAdapter = new PersonInforMationAdapter(PersonInformationActivity.this, mDataBeans, new OnItemPictureClickListener() {
                            @Override
                            public void onItemPictureClick(int itemPostion, int i, String url, List<String> urlArr, ImageView picImage) {
                                InitMachineStatusUtils.viewPluImg(i, PersonInformationActivity.this, urlArr, "");
                            }
                        }, mUserAttentionInformationModel);
                        mMyListview.setAdapter(mPersonInforMationAdapter);
                    } else {
                        mPersonInforMationAdapter.notifyDataSetChanged();
                    }
                    mPersonInforMationAdapter.notifyItemRemoved(mPersonInforMationAdapter.getItemCount());
                    // Listeners are reattached after every successful load. They all read
                    // mDataBeans and mUserAttentionInformationModel at tap time, so they act on
                    // the latest data.
                    mPersonInforMationAdapter.buttonSetOnclick(new PersonInforMationAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int postion) {
                            Intent intent = new Intent(PersonInformationActivity.this, FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(postion - 1).getId());
                            startActivity(intent);
                        }

                        @Override
                        public void onDianzanclick(int postion) {
                            // Counts the like records this user already saved locally for this
                            // post. Only while there are at most four records is another one saved
                            // and the request sent. Example: with 5 records, taps send nothing.
                            // Likes and unlikes share this count.
                            mDianzanModels.clear();
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mDataBeans.get(postion - 1).getId())).find(DianzanModel.class);
                            int size = mDianzanModels.size();
                            if (size <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(postion - 1).getId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody formBody = new FormBody.Builder()
                                        .add("postId", String.valueOf(mDataBeans.get(postion - 1).getId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "1")
                                        .build();
                                // Type "1" marks a like. Success and failure of this request
                                // produce no handler message, so the list is not reloaded.
                                doHttpRequestThreeServices("post/postEvaluate.do?", formBody);
                            }


                        }

                        @Override
                        public void onHuifuclick(int postion) {
                            Intent intent = new Intent(PersonInformationActivity.this, FindDetailActivity.class);
                            intent.putExtra("postId", mDataBeans.get(postion - 1).getId());
                            startActivity(intent);
                        }

                        @Override
                        public void onQuXiaoDianzanclick(int postion) {
                            // Same local count and cap as a like, but the request is sent with
                            // type "0".
                            mDianzanModels.clear();
                            mDianzanModels = LitePal.where("userId= ? and postId= ?", mLoginModel.getUid(), String.valueOf(mDataBeans.get(postion - 1).getId())).find(DianzanModel.class);
                            int size = mDianzanModels.size();
                            if (size <= 4) {
                                DianzanModel dianzanModel = new DianzanModel();
                                dianzanModel.setPostId(String.valueOf(mDataBeans.get(postion - 1).getId()));
                                dianzanModel.setUserId(mLoginModel.getUid());
                                dianzanModel.save();
                                FormBody formBody = new FormBody.Builder()
                                        .add("postId", String.valueOf(mDataBeans.get(postion - 1).getId()))
                                        .add("token", mLoginModel.getToken())
                                        .add("type", "0")
                                        .build();
                                doHttpRequestThreeServices("post/postEvaluate.do?", formBody);
                            }

                        }

                        @Override
                        public void onTopicclick(String topic) {
                            Intent intent = new Intent(PersonInformationActivity.this, TopicMainActivity.class);
                            intent.putExtra("topic", topic);
                            startActivity(intent);
                        }

                        @Override
                        public void onAttention(int postion) {
                            // Opens the following list only when the follow count is non-zero.
                            // Otherwise it shows a toast.
                            if (mUserAttentionInformationModel.getBody().getResult().getFollowNum() != 0) {
                                Intent intent = new Intent(PersonInformationActivity.this, AttentionPeopleActivity.class);
                                intent.putExtra("userId", mUserAttentionInformationModel.getBody().getResult().getUserId());
                                startActivity(intent);
                            } else {
                                ToastUtils.showLongToast(PersonInformationActivity.this, "没有关注人");
                            }
                        }

                        @Override
                        public void onPersonalIn(int postion) {
                            // The profile row opens the edit screen only on the user's own
                            // profile.
                            if (userId.equals(mLoginModel.getUid())) {
                                startActivity(new Intent(PersonInformationActivity.this, PersonalInformationActivity.class));
                            }
                        }

                        @Override
                        public void onPersonalHead(int postion) {
                            // Own avatar opens the edit screen. Another user's non-empty avatar
                            // URL opens in the image viewer. A missing avatar shows a toast.
                            if (userId.equals(mLoginModel.getUid())) {
                                startActivity(new Intent(PersonInformationActivity.this, PersonalInformationActivity.class));
                            } else if (mUserAttentionInformationModel != null
                                    && !mUserAttentionInformationModel.getBody().getResult().getHeadUrl().equals("")) {
                                mHead.clear();
                                mHead.add(mUserAttentionInformationModel.getBody().getResult().getHeadUrl());
                                InitMachineStatusUtils.viewPluImg(0, PersonInformationActivity.this, mHead, "");
                            } else {
                                ToastUtils.showLongToast(PersonInformationActivity.this, "暂无头像");
                            }
                        }

                        @Override
                        public void onFansclick(int postion) {
                            if (mUserAttentionInformationModel.getBody().getResult().getFansNum() != 0) {
                                Intent intent = new Intent(PersonInformationActivity.this, MyFansActivity.class);
                                intent.putExtra("userId", mUserAttentionInformationModel.getBody().getResult().getUserId());
                                startActivity(intent);
                            } else {
                                ToastUtils.showLongToast(PersonInformationActivity.this, "没有粉丝");
                            }
                        }
                    });
                    // Only the prepend mode (refresh 2) jumps back to the top, where the new posts
                    // were inserted.
                    if (refresh == 2) {
                        mMyListview.smoothScrollToPosition(0);
                    }
                    // The add-friend/chat bar appears only for other users. Its label comes from
                    // isFriend, where "0" means not yet friends, and onViewClicked reads that
                    // label back to choose the screen.
                    if (!mLoginModel.getUid().equals(mUserAttentionInformationModel.getBody().getResult().getUserId())) {
                        mLl.setVisibility(View.VISIBLE);
                    }
                    if (mUserAttentionInformationModel.getBody().getResult().getIsFriend().equals("0")) {
                        mAddFriend.setText("加好友");
                    } else {
                        mAddFriend.setText("聊天");
                    }
                    break;
                // Post-load failure: keeps whatever list is present and attaches listeners that
                // react only to the following count, the profile row and the fan count.
                case GET_MTATTENTION_ERROR://失败
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    mMySwipeRefreshLayout.setRefreshing(false);
                    //添加适配器
                    if (mPersonInforMationAdapter == null) {
                        mPersonInforMationAdapter = new PersonInforMationAdapter(PersonInformationActivity.this, mDataBeans, new OnItemPictureClickListener() {
                            @Override
                            public void onItemPictureClick(int itemPostion, int i, String url, List<String> urlArr, ImageView picImage) {
                                InitMachineStatusUtils.viewPluImg(i, PersonInformationActivity.this, urlArr, "");
                            }
                        }, mUserAttentionInformationModel);
                        mMyListview.setAdapter(mPersonInforMationAdapter);
                    } else {
                        mPersonInforMationAdapter.notifyDataSetChanged();
                    }
                    mPersonInforMationAdapter.buttonSetOnclick(new PersonInforMationAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int postion) {
                        }

                        @Override
                        public void onDianzanclick(int postion) {

                        }

                        @Override
                        public void onHuifuclick(int postion) {

                        }

                        @Override
                        public void onQuXiaoDianzanclick(int postion) {

                        }

                        @Override
                        public void onTopicclick(String topic) {

                        }

                        @Override
                        public void onAttention(int postion) {
                            if (mUserAttentionInformationModel.getBody().getResult().getFollowNum() != 0) {
                                Intent intent = new Intent(PersonInformationActivity.this, AttentionPeopleActivity.class);
                                intent.putExtra("userId", mUserAttentionInformationModel.getBody().getResult().getUserId());
                                startActivity(intent);
                            } else {
                                ToastUtils.showLongToast(PersonInformationActivity.this, "没有关注人");
                            }
                        }

                        @Override
                        public void onPersonalIn(int postion) {
                            LogUtils.d("id为=" + userId + "/////" + mLoginModel.getUid());
                            if (userId.equals(mLoginModel.getUid())) {
                                startActivity(new Intent(PersonInformationActivity.this, PersonalInformationActivity.class));
                            }
                        }

                        @Override
                        public void onPersonalHead(int postion) {
                        }

                        @Override
                        public void onFansclick(int postion) {
                            // In this error state, the fan list opens only for the user's own
                            // profile.
                            if (mLoginModel.getUid().equals(mUserAttentionInformationModel.getBody().getResult().getUserId())) {
                                if (mUserAttentionInformationModel.getBody().getResult().getFansNum() != 0) {
                                    Intent intent = new Intent(PersonInformationActivity.this, MyFansActivity.class);
                                    intent.putExtra("userId", mUserAttentionInformationModel.getBody().getResult().getUserId());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLongToast(PersonInformationActivity.this, "没有粉丝");
                                }
                            }
                        }
                    });
                    // Written constant-first, so a missing "page" extra (null) simply hides the
                    // friend bar.
                    if ("tianjia".equals(pageTianzhuan)) {
                        if (!mLoginModel.getUid().equals(mUserAttentionInformationModel.getBody().getResult().getUserId())) {
                            mLl.setVisibility(View.VISIBLE);
                        }
                        if (mUserAttentionInformationModel.getBody().getResult().getIsFriend().equals("0")) {
                            mAddFriend.setText("加好友");
                        } else {
                            mAddFriend.setText("聊天");
                        }
                        break;
                    } else {
                        mLl.setVisibility(View.GONE);
                    }
                    break;
                case GET_USER_INFORMATION_SUCCESS://所有数据
                    // The first profile load chains straight into page 1 of the posts, which
                    // leaves the dialog up until they arrive. A later profile reload rebuilds the
                    // adapter so it holds the new profile model.
                    if (mPersonInforMationAdapter == null) {
                        getPersonDetail(1, userId);
                    } else {
                        mDialogUtils.dialogDismiss();
                        mPersonInforMationAdapter = new PersonInforMationAdapter(PersonInformationActivity.this, mDataBeans, new OnItemPictureClickListener() {
                            @Override
                            public void onItemPictureClick(int itemPostion, int i, String url, List<String> urlArr, ImageView picImage) {
                                InitMachineStatusUtils.viewPluImg(i, PersonInformationActivity.this, urlArr, "");
                            }
                        }, mUserAttentionInformationModel);
                        mMyListview.setAdapter(mPersonInforMationAdapter);
                    }

                    break;
                // Profile failure shows the empty-state view and hides the friend bar. The refresh
                // button can then retry.
                case GET_USER_INFORMATION_ERROR://失败
                    mDialogUtils.dialogDismiss();
                    mMySwipeRefreshLayout.setRefreshing(false);
                    mNoData.setVisibility(View.VISIBLE);
                    mLl.setVisibility(View.GONE);
                    break;
                case ADD_ATTENTION_SUCCESS://所有数据
                    mDialogUtils.dialogDismiss();
                    // The label still shows the state before the request, so "关注" here means a
                    // follow just succeeded and the header flips to followed. Any other label
                    // means an unfollow succeeded.
                    if (TextUtils.equals(mTitleShen.getText().toString(), "关注")) {
                        ToastUtils.showLongToast(PersonInformationActivity.this, "关注成功");
                        mTitleShen.setText("已关注");
                        mTitleShen.setBackground(getResources().getDrawable(R.drawable.attentioned_shape));
                        mTitleShen.setTextColor(getResources().getColor(R.color.font_hint_color_dark));
                        break;
                    } else {
                        ToastUtils.showLongToast(PersonInformationActivity.this, "取消关注成功");
                        mTitleShen.setText("关注");
                        mTitleShen.setBackground(getResources().getDrawable(R.drawable.attention_shape));
                        mTitleShen.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    break;
                case ADD_ATTENTION_ERROR://失败
                    mDialogUtils.dialogDismiss();
                    // On failure the label is left unchanged, and only the toast tells the user
                    // whether the follow or the unfollow failed.
                    if (TextUtils.equals(mTitleShen.getText().toString(), "关注")) {
                        ToastUtils.showLongToast(PersonInformationActivity.this, "关注失败");
                    } else {
                        ToastUtils.showLongToast(PersonInformationActivity.this, "取消关注失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            pageTianzhuan = intent.getStringExtra("page");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set and ButterKnife bound before any bound view is touched
        // below.
        setContentView(R.layout.activity_person_information);
        ButterKnife.bind(this);
        mTitle.setText("个人主页");
        // The lists are created before the first request, because onFinish and the handler add to
        // and clear them.
        mDataBeans = new ArrayList<>();
        mDianzanModels = new ArrayList<>();
        mHead = new ArrayList<>();
        mTitleShen.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params_1 = (RelativeLayout.LayoutParams) mTitleShen.getLayoutParams();
        params_1.width = getResources().getDimensionPixelSize(R.dimen.y120);
        params_1.height = getResources().getDimensionPixelSize(R.dimen.y60);
        mTitleShen.setLayoutParams(params_1);
        // Registered here and unregistered in onDestroy, so profile edits and follow-count changes
        // made on other screens reach the subscriber methods below.
        EventBus.getDefault().register(this);
        //设置刷新样色
        mMySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mMyListview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        //创建默认的线性LayoutManager
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListview.setLayoutManager(layoutManager);
        // Only the profile is requested here. The first page of posts follows from the handler
        // once the profile arrives.
        getAttentionPersonDetail(userId);
        mMySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads page 1 in replace mode, and no loading dialog is
                // shown.
                refresh = 1;
                getPersonDetail(1, userId);
            }
        });
        //上拉加载更多
        mMyListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //在RecyclerView状态改变时调用
            //状态有三种，SCROLL_STATE_IDLE:停止无动画滑动，
            // SCROLL_STATE_DRAGGING:拖动滑动，SCROLL_STATE_SETTLING:惯性滑动
            //想要自动加载去掉滚动停止的状态判断
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling has stopped on the adapter's last item.
                // Example: with 10 items the last index is 9, and 9 + 1 == 10 triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition + 1 == mPersonInforMationAdapter.getItemCount()) {
                    // Fewer than 10 posts means the first page of size 10 was not full, so there
                    // is nothing more to fetch.
                    if (mDataBeans.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mMySwipeRefreshLayout.isRefreshing();
                        // During a pull-to-refresh the load-more is skipped, so the two responses
                        // cannot both rewrite the list.
                        if (isRefreshing) {
                            mPersonInforMationAdapter.notifyItemRemoved(mPersonInforMationAdapter.getItemCount());
                            return;
                        }
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            getPersonDetail(page, userId);
                        }
                    }
                }
            }

            //上拉滑动监听
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this screen is visible, both the fullscreen and normal video orientation are
        // portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video. Fullscreen orientation goes back to sensor landscape for other
        // screens.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The blocking dialog appears on the first post load and on every profile load. Refreshes,
        // load-more, follow and like requests run without it.
        if (refresh == 0) {//第一次进界面
            if (url.contains("post/selectPost.do?")) {
                mDialogUtils.dialogShow();
            }
        }
        if (url.contains("account/getUserInfoByUserId.do?")) {
            mDialogUtils.dialogShow();
        }
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(PersonInformationActivity.this, "http://api.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String str) {
                // The response type is chosen by matching the URL. The profile is parsed into the
                // shared model before the message is sent, so the handler reads the new data.
                if (url.contains("account/getUserInfoByUserId.do?")) {
                    mUserAttentionInformationModel = gson.fromJson(str, UserAttentionInformationModel.class);
                    handler.sendEmptyMessage(GET_USER_INFORMATION_SUCCESS);
                } else if (url.contains("post/selectPost.do?")) {//全部
                    // Modes 0 and 1 replace the list with the parsed page.
                    if (refresh == 1 || refresh == 0) {//下拉数据之前没有数据等于下拉刷新
                        mDataBeans.clear();
                        mNowModel = gson.fromJson(str, NowModel.class);
                        mDataBeans.addAll(mNowModel.getBody().getResult().getData());
                        handler.sendEmptyMessage(GET_MTATTENTION_SUCCESS);//进界面与下拉刷新
                    } else {//加载更多之前都有数据
                        // The previous response's hasNextPage and total are saved before mNowModel
                        // is overwritten. If the previous page was already the last one and the
                        // total did not change, the request returned nothing new.
                        boolean hasNextPageScan = mNowModel.getBody().getResult().isHasNextPage();//判断是不是加载更多最后一页
                        int totalScan = mNowModel.getBody().getResult().getTotal();
                        mNowModel = gson.fromJson(str, NowModel.class);
                        if (!hasNextPageScan && totalScan == mNowModel.getBody().getResult().getTotal()) {
                            // A response that arrives after the activity is destroyed is dropped
                            // here, before it can toast or touch views.
                            if (isDestroyed()) {
                                return;
                            }
                            onUiThreadToast("没有更多数据");
                            // Loading state and spinner are reset on the handler's thread, because
                            // this callback only parses data.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDialogUtils.dialogDismiss();
                                    isLoading = false;
                                    mMySwipeRefreshLayout.setRefreshing(false);
                                    mPersonInforMationAdapter.notifyItemRemoved(mPersonInforMationAdapter.getItemCount());
                                }
                            });

                        } else {
                            // Posts in the new page are removed from the current list by id,
                            // before they are added again, so a re-fetched page does not add
                            // duplicates.
                            for (int i = 0; i < mNowModel.getBody().getResult().getData().size(); i++) {
                                for (int j = 0; j < mDataBeans.size(); j++) {
                                    if (mNowModel.getBody().getResult().getData().get(i).getId() == mDataBeans.get(j).getId()) {
                                        mDataBeans.remove(j);
                                    }
                                }
                            }
                            // Mode 2 inserts the new posts at the top and mode 3 appends them.
                            // Other modes do not reach this branch.
                            if (refresh == 2) {
                                mDataBeans.addAll(0, mNowModel.getBody().getResult().getData());
                            } else if (refresh == 3) {
                                mDataBeans.addAll(mDataBeans.size(), mNowModel.getBody().getResult().getData());
                            }
                            handler.sendEmptyMessage(GET_MTATTENTION_SUCCESS);//加载更多
                        }
                    }

                } else if (url.contains("followPerson/insertOrdelete.do?")) {//关注
                    handler.sendEmptyMessage(ADD_ATTENTION_SUCCESS);
                }
            }

            @Override
            public void onError(String str) {
                // Errors are routed by URL. Like/unlike errors are ignored, and any other
                // unmatched URL, such as the post list, counts as a post-load failure.
                if (url.contains("account/getUserInfoByUserId.do?")) {
                    handler.sendEmptyMessage(GET_USER_INFORMATION_ERROR);
                } else if (url.contains("followPerson/insertOrdelete.do?")) {
                    handler.sendEmptyMessage(ADD_ATTENTION_ERROR);
                } else if (!url.contains("post/postEvaluate.do?")) {
                    handler.sendEmptyMessage(GET_MTATTENTION_ERROR);
                }
            }

            @Override
            public void onTokenOut(String str) {
                // On an expired token, all activities are removed before the token-out handling
                // runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(PersonInformationActivity.this, str);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonMainThread(UpdateUserInformation model) {
       // The avatar URL is replaced only when the event carries a non-empty file path. Nickname
       // and description are always copied. Row 0 is then refreshed.
       if ( !model.getFilePath().equals("")){
           mUserAttentionInformationModel.getBody().getResult().setHeadUrl(model.getFilePath());
           mUserAttentionInformationModel.getBody().getResult().setNickName(model.getNickName());
           mUserAttentionInformationModel.getBody().getResult().setDescritpion(model.getJianjie());
       }else {
           mUserAttentionInformationModel.getBody().getResult().setNickName(model.getNickName());
           mUserAttentionInformationModel.getBody().getResult().setDescritpion(model.getJianjie());
       }
       if (mPersonInforMationAdapter!=null){
           mPersonInforMationAdapter.notifyItemChanged(0);
       }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonAttentionMainThread(UpdateUserAttentionInformation model) {
      // Subtracts the event's count from the follow count. Example: 5 followed and num 1 gives 4.
      mUserAttentionInformationModel.getBody().getResult().setFollowNum(mUserAttentionInformationModel.getBody().getResult().getFollowNum()-model.getNum());
      if (mPersonInforMationAdapter!=null){
           mPersonInforMationAdapter.notifyItemChanged(0);
       }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendMainThread(RefreshFriendModel model) {
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.refresh, R.id.ll, R.id.other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.ll:
                // Both actions need the profile. Before it loads, a toast shows the network
                // message.
                if (mUserAttentionInformationModel == null) {
                    ToastUtils.showLongToast(PersonInformationActivity.this, getResources().getString(R.string.internet_link));
                } else {
                    // The label set from isFriend decides between the add-friend note screen and a
                    // chat with the viewed user.
                    if (TextUtils.equals(mAddFriend.getText().toString(), "加好友")) {
                        Intent intent = new Intent(PersonInformationActivity.this, AddFriendNoteActivity.class);
                        intent.putExtra("friendUserId", mUserAttentionInformationModel.getBody().getResult().getUserId());
                        startActivity(intent);
                    } else {
                        Intent intent =new Intent(this, ChatActivity.class);
                        intent.putExtra("targetId",  mUserAttentionInformationModel.getBody().getResult().getUserId());
                        intent.putExtra("conv_title",  mUserAttentionInformationModel.getBody().getResult().getNickName());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.other:
                if (mUserAttentionInformationModel == null) {
                    ToastUtils.showLongToast(PersonInformationActivity.this, getResources().getString(R.string.internet_link));
                } else {
                    // The current label picks the type: "1" to follow, "0" to unfollow. The
                    // handler flips the label only after the request succeeds.
                    if (TextUtils.equals(mTitleShen.getText().toString(), "关注")) {
                        FormBody formBody = new FormBody.Builder()
                                .add("fPersonId", mUserAttentionInformationModel.getBody().getResult().getUserId())
                                .add("token", mLoginModel.getToken())
                                .add("fPersonName", mUserAttentionInformationModel.getBody().getResult().getNickName())
                                .add("type", "1").build();
                        doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                    } else {
                        FormBody formBody = new FormBody.Builder()
                                .add("fPersonId", mUserAttentionInformationModel.getBody().getResult().getUserId())
                                .add("token", mLoginModel.getToken())
                                .add("fPersonName", mUserAttentionInformationModel.getBody().getResult().getNickName())
                                .add("type", "0").build();
                        doHttpRequestThreeServices("followPerson/insertOrdelete.do?", formBody);
                    }
                }
                break;
            case R.id.refresh:
                // Without a profile, the full chain (profile, then posts) is retried. Otherwise
                // only page 1 of the posts is reloaded, using the current refresh mode.
                if (mUserAttentionInformationModel == null) {
                    getAttentionPersonDetail(userId);
                } else {
                    getPersonDetail(1, userId);
                }
                break;
        }
    }

    private void getPersonDetail(int page, String userId) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("post/selectPost.do?");
            // The page size of 10 matches the scroll listener's threshold of 10 posts.
            stringBuffer.append("&userId=").append(userId);
            stringBuffer.append("&token=").append(mLoginModel.getToken());
            stringBuffer.append("&pageNum=").append(page);
            stringBuffer.append("&pageSize=").append(10);
            mMySwipeRefreshLayout.setVisibility(View.VISIBLE);
            mMyListview.setVisibility(View.VISIBLE);
            doHttpRequestThreeServices(stringBuffer.toString(), null);
        } else {
            // When offline, isLoading is cleared so a later scroll can retry. The list is hidden
            // and the Wi-Fi empty state is brought in front.
            isLoading = false;
            mMySwipeRefreshLayout.setVisibility(View.GONE);
            mMyListview.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * Loads the profile. When offline, it shows the same Wi-Fi empty state but leaves the loading
     * flags unchanged.
     */
    private void getAttentionPersonDetail(String userId) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("account/getUserInfoByUserId.do?");
            stringBuffer.append("userId=").append(userId);
            stringBuffer.append("&token=").append(mLoginModel.getToken());
            doHttpRequestThreeServices(stringBuffer.toString(), null);
        } else {
            mMySwipeRefreshLayout.setVisibility(View.GONE);
            mMyListview.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

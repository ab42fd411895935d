/*
 * Shows one user's comment. The intent supplies a comment id and a page code, and initView uses
 * the code to pick one of two endpoints and request the comment. The network callback parses the
 * reply into mCommentModel and posts a message to handler, which fills the phone, score, stars,
 * text, pictures and time. On failure it swaps the content panel for the no-data panel, whose
 * refresh view repeats the same request. initIntentData must run before initView, because initView
 * reads commentId and page.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.CommentModel;
import com.zalnetro.cf.ui.MyRatingBar;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;

import okhttp3.FormBody;

/**
 * 用户阅读评论详情界面
 */
public class ReadCommentActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.mycomment)
    TextView mMycomment;
    @BindView(R.id.usertel)
    TextView mUsertel;
    @BindView(R.id.comment_score)
    TextView mCommentScore;
    @BindView(R.id.comment_ratingbar)
    MyRatingBar mCommentRatingbar;
    @BindView(R.id.comment_rl)
    RelativeLayout mCommentRl;
    @BindView(R.id.commentdetail)
    TextView mCommentdetail;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.commenttime)
    TextView mCommenttime;
    @BindView(R.id.myComment_tit)
    RelativeLayout mMyCommentTit;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;

    /**
     * Message codes sent from the request callbacks to handler. The success code makes handler
     * read mCommentModel, so it is sent only after that field is assigned.
     */
    private static final int GET_COMMENT_SUCCESS = 1;
    private static final int GET_COMMENT_ERROR = -1;

    private String commentId;
    //判断页面
    private int page;
    /**
     * Written by the request callback and read by handler; null until the first reply has been
     * parsed.
     */
    private CommentModel mCommentModel;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = 17)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_COMMENT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyCommentTit.setVisibility(View.VISIBLE);
                    mUsertel.setText(WordDetectionUtils.settingphone(mCommentModel.getBody().getResult().getMobile()));
                    // The score label and stars are set only when the comment text is non-empty,
                    // and empty text hides the label. For example, level 4 sets the stars to 4 and
                    // the label to "4.0", since the level is wrapped in a Float before string
                    // concatenation.
                    if (!mCommentModel.getBody().getResult().getContent().equals("")) {
                        mCommentScore.setVisibility(View.VISIBLE);
                        mCommentRatingbar.setCommentStar(Float.valueOf(mCommentModel.getBody().getResult().getLevel()));
                        mCommentScore.setText(new Float(mCommentModel.getBody().getResult().getLevel()) + "");

                    } else {
                        mCommentScore.setVisibility(View.GONE);
                    }
                    //评论内容
                    mCommentdetail.setText(mCommentModel.getBody().getResult().getContent());
                    //动态添加图片
                    if (mCommentModel.getBody().getResult().getFilePath().size() != 0) {
                        // Adds the picture paths into mAddPicLayout with mode "1"; an empty list
                        // hides the whole horizontal scroll view instead.
                        ImageUtils.initUserPicView(mCommentModel.getBody().getResult().getFilePath(),
                                ReadCommentActivity.this, mAddPicLayout, "1");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }
                    mCommenttime.setText(mCommentModel.getBody().getResult().getCreateTime());
                    //动态添加图片
                    if (mCommentModel.getBody().getResult().getFilePath().size() != 0) {
                        ImageUtils.initUserPicView(mCommentModel.getBody().getResult().getFilePath(),
                                ReadCommentActivity.this, mAddPicLayout, "1");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }
                    mCommenttime.setText(mCommentModel.getBody().getResult().getCreateTime());
                    break;
                case GET_COMMENT_ERROR:
                    // Dismisses the loading dialog opened by the request and shows the no-data
                    // panel, from which refresh retries.
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mMyCommentTit.setVisibility(View.GONE);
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
            commentId = intent.getStringExtra("commentId");
            page = intent.getIntExtra("yemian", 0);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_read_comment);
        ButterKnife.bind(this);
        // The rating bar only displays the stored level; clicks on it are turned off.
        mCommentRatingbar.setClickable(false);
        mTitle.setText("用户评价");
        // Page code 3 selects the reportComment endpoint and anything else selects the
        // powerReportComment one, with the comment id appended to the query string.
        if (page == 3) {
            doHttpRequestThreeServices("reportComment/selectById.do?commentId=" + commentId, null);
        } else {
            doHttpRequestThreeServices("powerReportComment/selectPowerCommentById.do?commentId=" + commentId, null);
        }

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody mBodyBuilder) {
        // Shows the loading dialog before the asynchronous call; handler dismisses it on both the
        // success and the error message.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, mBodyBuilder, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The captured url tells which endpoint replied; both comment endpoints give JSON
                // parsed into the same CommentModel.
                if (url.contains("reportComment/selectById.do?") || url.contains("powerReportComment/selectPowerCommentById.do?")) {
                    mCommentModel = gson.fromJson(result, CommentModel.class);
                    // No view is touched here; the message moves that work to handleMessage.
                    handler.sendEmptyMessage(GET_COMMENT_SUCCESS);

                }
            }

            @Override
            public void onError(String errStr) {
                // The error text is shown as a toast, and the error code makes handler hide the
                // comment panel.
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(GET_COMMENT_ERROR);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token all activities are removed and
                // RegularExpressionUtils.tokenOut handles the error with this activity as context.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ReadCommentActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody mBodyBuilder) {

    }

    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                // Refresh repeats the endpoint choice made in initView for the same page code and
                // comment id.
                if (page == 3) {
                    doHttpRequestThreeServices("reportComment/selectById.do?commentId=" + commentId, null);
                } else {
                    doHttpRequestThreeServices("powerReportComment/selectPowerCommentById.do?commentId=" + commentId, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

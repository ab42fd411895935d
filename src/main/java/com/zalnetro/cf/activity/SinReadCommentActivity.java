/*
 * Shows one user comment, fetched from the server by the id the previous screen passes in.
 * initIntentData reads commentId, then initView binds the views, makes the rating bar
 * non-interactive and starts the request. The HTTP callback parses the JSON into mCommentModel and
 * posts a message to handler. The handler's branches show either the comment or a no-data panel,
 * whose refresh view sends the same request again. mCommentModel is written in the callback before
 * the success message is sent, which is what lets the handler read it safely.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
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
import com.zalnetro.cf.model.CommentModel;
import com.zalnetro.cf.ui.MyRatingBar;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;

import okhttp3.FormBody;

public class SinReadCommentActivity extends BaseActivity {
    /**
     * Message codes sent from the HTTP callbacks and switched on in handler.
     */
    private static final int GET_COMMENT_ERROR = -1;
    private static final int GET_COMMENT_SUCCESS = 1;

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
    private String commentId;
    /**
     * Set in onFinish just before GET_COMMENT_SUCCESS is sent, and read only by that handler
     * branch.
     */
    private CommentModel mCommentModel ;
    /**
     * The no-argument Handler attaches to the looper of the thread creating the activity, so
     * handleMessage runs there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_COMMENT_ERROR:
                    // Both branches dismiss the loading dialog that doHttpRequestThreeServices
                    // shows.
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mMyCommentTit.setVisibility(View.GONE);
                    break;

                case GET_COMMENT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyCommentTit.setVisibility(View.VISIBLE);
                        // The mobile number goes through WordDetectionUtils.settingphone before it
                        // is shown.
                        mUsertel.setText(WordDetectionUtils.settingphone(mCommentModel.getBody().getResult().getMobile()));
                        // Star rating and score are set only for non-empty content. For example, a
                        // level of 4 shows four stars and the score text "4.0", because the value
                        // passes through a Float.
                        if(!mCommentModel.getBody().getResult().getContent().equals("")){
                            mCommentRatingbar.setCommentStar(Float.valueOf(mCommentModel.getBody().getResult().getLevel()));
                            mCommentScore.setText(""+(new Float(mCommentModel.getBody().getResult().getLevel())));
                        }
                        mCommentdetail.setText(mCommentModel.getBody().getResult().getContent());
                    // With no file paths the horizontal scroller is hidden. Otherwise ImageUtils
                    // fills mAddPicLayout with the images.
                    if(mCommentModel.getBody().getResult().getFilePath().size()!=0){
                        ImageUtils.initUserPicView(mCommentModel.getBody().getResult().getFilePath(), SinReadCommentActivity.this, mAddPicLayout,"1");
                    }else{
                        mGridView.setVisibility(View.GONE);
                    }
                        mCommenttime.setText(mCommentModel.getBody().getResult().getCreateTime());
                        if(mCommentModel.getBody().getResult().getFilePath().size()!=0){
                            ImageUtils.initUserPicView(mCommentModel.getBody().getResult().getFilePath(), SinReadCommentActivity.this, mAddPicLayout,"1");
                        }else{
                            mGridView.setVisibility(View.GONE);
                        }
                        mCommenttime.setText(mCommentModel.getBody().getResult().getCreateTime());
                    break;
            }

        }
    };
    @Override
    protected void initIntentData() {
        // 获取上个页面带入的参数
        Intent intent = getIntent();
        // With no intent, or no extra, commentId stays null, and string concatenation then puts
        // "null" in the request query.
        if (intent != null) {
            commentId = intent.getStringExtra("commentId");
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_read_comment);
        ButterKnife.bind(this);
        // The rating bar only displays the stored level; taps are ignored.
        mCommentRatingbar.setClickable(false);
        mTitle.setText("用户评价");
        // The path is relative to the base address given to OkHttpUtils, with commentId as its
        // query parameter.
        doHttpRequestThreeServices("powerReportComment/selectPowerCommentById.do?commentId="+commentId, null);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        //修改状态栏文字图标颜色为深色，不能修改状态栏颜色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.service.example:3589/system/" ,url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only a response for the comment-by-id path is parsed. This matches the path
                // built in initView and on refresh.
                if (url.contains("powerReportComment/selectPowerCommentById.do?")) {
                    mCommentModel = gson.fromJson(result, CommentModel.class);
                    handler.sendEmptyMessage(GET_COMMENT_SUCCESS);
                 }
            }
            @Override
            public void onError(String errStr) {
                // The error text is shown as a toast, then the handler swaps in the no-data panel.
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(GET_COMMENT_ERROR);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is removed, and RegularExpressionUtils.tokenOut
                // handles the rest.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinReadCommentActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) { }
    @OnClick({R.id.back,R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                // Retrying after an error: a success hides mNoData and shows the comment block
                // again.
                doHttpRequestThreeServices("powerReportComment/selectPowerCommentById.do?commentId="+commentId, null);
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

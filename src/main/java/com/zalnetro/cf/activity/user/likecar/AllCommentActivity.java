/*
 * Loads every comment for one service and shows the count, average score and list. The service id
 * is read from the launching intent before initView calls getAllComment. getAllComment checks the
 * network and builds the query. doHttpRequestThreeServices then shows a loading dialog, hides the
 * content and starts the asynchronous request. On success the callback parses the JSON into
 * allCommentModel, refills mResultListBeans and sends a message. On error it sends a different
 * message. The handler switches the views to list or no-data state on the thread that created it.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AllCommentAdapter;
import com.zalnetro.cf.model.AllCommentModel;
import com.zalnetro.cf.ui.MyRatingBar;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AllCommentActivity extends BaseActivity {

    //返回
    @BindView(R.id.back)
    RelativeLayout back;
    //title
    @BindView(R.id.title)
    TextView title;
    //评价列表
    @BindView(R.id.myListview)
    ListView myListview;
    @BindView(R.id.comment_ratingbar)
    MyRatingBar comment_ratingbar;
    @BindView(R.id.comment_score)
    TextView commentScore;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;

    /**
     * The same list instance is handed to the adapter at creation, so it is cleared and refilled
     * in place rather than replaced; notifyDataSetChanged depends on that.
     */
    private List<AllCommentModel.BodyBean.ResultBean.ResultListBean> mResultListBeans;//评价列表
    private AllCommentModel allCommentModel;
    private AllCommentAdapter allCommentAdapter;

    /**
     * Message codes sent by the request callbacks and dispatched in handleMessage.
     */
    private static final int GETSUCCESS = 1;
    private static final int GET_COMMENT_FAUIL = -1;
    String serviceId;//服务ID
    @BindView(R.id.comment_le_rl)
    RelativeLayout mCommentLeRl;
    @BindView(R.id.v)
    View mV;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETSUCCESS:
                    mDialogUtils.dialogDismiss();
                    mCommentLeRl.setVisibility(View.VISIBLE);
                    mV.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    myListview.setVisibility(View.VISIBLE);
                    // The count is the size of the parsed resultList, e.g. twelve entries gives
                    // "共12条评价".
                    title.setText("共" + allCommentModel.getBody().getResult().getResultList().size() + "条评价");
                    // The same average level feeds both the star bar and the score text below it.
                    comment_ratingbar.setCommentStar(new Float(allCommentModel.getBody().getResult().getAvgLevel()));
                    commentScore.setText(new Float(allCommentModel.getBody().getResult().getAvgLevel()) + "");
                    // The adapter is made on the first success only; later refreshes reuse it and
                    // just notify, since it already reads mResultListBeans.
                    if (allCommentAdapter == null) {
                        allCommentAdapter = new AllCommentAdapter(AllCommentActivity.this, mResultListBeans);
                        myListview.setAdapter(allCommentAdapter);
                    } else {
                        allCommentAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_COMMENT_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mCommentLeRl.setVisibility(View.GONE);
                    mV.setVisibility(View.GONE);
                    myListview.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    // Failure shows the no-data panel with the oval picture, while being offline
                    // shows the wifi picture instead (see getAllComment).
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that null is then concatenated
        // into the request query.
        if (intent != null) {
            serviceId = intent.getStringExtra("serviceId");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_comment);
        ButterKnife.bind(this);

        mResultListBeans = new ArrayList<>();
        //不可点击
        comment_ratingbar.setClickable(false);

        // Called last, after binding and creating the list, because the handler writes to those
        // views and the request callback fills that list.
        getAllComment();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Until a response arrives, the dialog is shown, the header and list are hidden, and the
        // no-data panel stays visible.
        mDialogUtils.dialogShow();
        mCommentLeRl.setVisibility(View.GONE);
        mV.setVisibility(View.GONE);
        myListview.setVisibility(View.GONE);
        mNoData.setVisibility(View.VISIBLE);
        OkHttpUtils.doAsyn(AllCommentActivity.this, "http://app.example:3589/farm_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                //获得评价列表
                if (url.contains("serviceInfo/getServiceComment.do?")) {
                    // Clearing before addAll makes a refresh replace the comments rather than
                    // append duplicates.
                    mResultListBeans.clear();
                    allCommentModel = gson.fromJson(result, AllCommentModel.class);
                    mResultListBeans.addAll(allCommentModel.getBody().getResult().getResultList());
                    handler.sendEmptyMessage(GETSUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Any request error takes the failure path, which dismisses the dialog and shows
                // the no-data panel.
                handler.sendEmptyMessage(GET_COMMENT_FAUIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is removed before RegularExpressionUtils handles
                // the token error message.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AllCommentActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                onBackPressed();
                break;
            //刷新
            case R.id.refresh:
                // Refresh reruns the full request, including the network check and loading state.
                getAllComment();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 获得全部评价
     */
    private void getAllComment() {
        // When offline no request is made; only the no-data panel and wifi picture are set, and
        // the other views keep their current visibility.
        if (RegularExpressionUtils.isNetworkConnected(AllCommentActivity.this))//检查网络是否可用
        {
            // For serviceId "abc" this gives "serviceInfo/getServiceComment.do?serviceId=abc",
            // sent with no form body.
            String str = "serviceInfo/getServiceComment.do?serviceId=" + serviceId;
            doHttpRequestThreeServices(str, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

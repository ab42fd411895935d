/*
 * Loads and shows one notice: `initIntentData` reads the notice id and a flag from the intent.
 * `initView` then requests the notice detail and, when the flag is "1", also posts a record for
 * the current user. The request callback routes by URL path. A `checkInform` result is parsed into
 * `mNoticeDetailModel` and its file paths and names are appended to two parallel lists. The
 * callback then messages the handler, which fills the title, time line, creator and content and
 * attaches the attachment list. Tapping attachment i opens `PostFileActivity` with the path and
 * name at that same index.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.adapter.PostDEtailAdapter;
import com.zalnetro.cf.model.NoticeDetailModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class PolicyDetailActivity extends BaseActivity {
    /**
     * Message code the handler acts on; it is sent only after the `checkInform` response has been
     * parsed and the file lists filled.
     */
    private static final int GET_POST_DETAIL_SUCCESS = 1;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.post_title)
    TextView mPostTitle;
    @BindView(R.id.post_time)
    TextView mPostTime;
    @BindView(R.id.post_creat)
    TextView post_creat;
    @BindView(R.id.post_detail)
    TextView mPostDetail;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    private int informId;
    private PostDEtailAdapter mPostDEtailAdapter;
    /**
     * Parallel to `mFileName`: entry i of each list describes the same attachment, and the item
     * click reads both at one index.
     */
    private List<String> mFilePath;
    private List<String> mFileName;
    /**
     * Flag from the intent; when it equals "1", `initView` also posts to `recordInformFlow`.
     */
    private String inform;
    /**
     * Parsed `checkInform` response, null until the first `onFinish`; the handler reads all
     * displayed fields from it.
     */
    private NoticeDetailModel mNoticeDetailModel;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields `informId` 0, which is still sent to the server as is.
            informId = intent.getIntExtra("informId", 0);
            inform = intent.getStringExtra("inform");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0
        );
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_policy_detail);
        ButterKnife.bind(this);
        mTitleView.setText("通知通告");
        mFileName = new ArrayList<>();
        mFilePath = new ArrayList<>();
        // Thin divider between attachment rows, its thickness taken from the `y2` dimension.
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        // The id travels in the query string with no body; the callback recognises this request by
        // the `checkInform` path.
        doHttpRequestThreeServices("user/checkInform.do?" + "informId=" + informId, null);
        if (inform.equals("1")) {
            // The form carries the notice id and the logged-in user's uid from `mLoginModel`.
            FormBody body = new FormBody.Builder().add("informId", String.valueOf(informId)).add("userId", mLoginModel.getUid()).build();
            doHttpRequestThreeServices("user/recordInformFlow.do?", body);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The progress dialog is dismissed in the handler once the detail has been rendered.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // Only the detail request is parsed; the `recordInformFlow` result is ignored.
                if (url.contains("user/checkInform.do?")) {
                    mNoticeDetailModel = gson.fromJson(result, NoticeDetailModel.class);
                    // `addAll` appends to the lists created empty in `initView`; the adapter holds
                    // these same list objects.
                    mFilePath.addAll(mNoticeDetailModel.getBody().getResult().getFilesPathList());
                    mFileName.addAll(mNoticeDetailModel.getBody().getResult().getFilesNameList());
                    handler.sendEmptyMessage(GET_POST_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
            }

            @Override
            public void onError(String errStr) {
                // Failures of the flow-recording post stay silent; any other failure is shown as a
                // toast.
                if (!url.contains("user/recordInformFlow.do?")) {
                    onUiThreadToast(errStr);
                }
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick(R.id.back_view)
    public void onViewClicked() {
        onBackPressed();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_POST_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The type code selects a bracketed category prefix: 0 其他, 1 发文, 2 通知, 3 通告,
                    // so type 2 with title "X" shows "【通知】X"; any other code leaves the title
                    // unchanged.
                    switch (mNoticeDetailModel.getBody().getResult().getType()) {
                        case 0:
                            mPostTitle.setText("【其他】"+mNoticeDetailModel.getBody().getResult().getTitle());
                            break;
                        case 1:
                            mPostTitle.setText("【发文】"+mNoticeDetailModel.getBody().getResult().getTitle());
                            break;
                        case 2:
                            mPostTitle.setText("【通知】"+mNoticeDetailModel.getBody().getResult().getTitle());
                            break;
                        case 3:
                            mPostTitle.setText("【通告】"+mNoticeDetailModel.getBody().getResult().getTitle());
                            break;
                        default:
                            break;
                    }
                    // The updater name and update time are used only when an updater name is
                    // present and non-empty; otherwise the creator name and create time fill the
                    // same "最后修改", three spaces, name, three spaces, time pattern.
                    if (mNoticeDetailModel.getBody().getResult().getUpdatorName() != null && !mNoticeDetailModel.getBody().getResult().getUpdatorName().equals("")) {
                        // The date string is turned into a timestamp by `dateToStamp`, then
                        // formatted by `LongPostFormatTime`.
                        mPostTime.setText("最后修改"+"   "+mNoticeDetailModel.getBody().getResult().getUpdatorName()+"   "+TimeUtils.LongPostFormatTime(TimeUtils.dateToStamp(mNoticeDetailModel.getBody().getResult().getUpdateTime())));
                    } else {
                        mPostTime.setText("最后修改"+"   "+mNoticeDetailModel.getBody().getResult().getCreatorName()+"   "+TimeUtils.LongPostFormatTime(TimeUtils.dateToStamp(mNoticeDetailModel.getBody().getResult().getCreateTime())));
                    }
                    post_creat.setText(mNoticeDetailModel.getBody().getResult().getCreatorName());
                    mPostDetail.setText(mNoticeDetailModel.getBody().getResult().getContent());
                    // The adapter is built once over the shared lists; on later messages
                    // `notifyDataSetChanged` is enough, because the lists were updated in place.
                    if (mPostDEtailAdapter == null) {
                        mPostDEtailAdapter = new PostDEtailAdapter(PolicyDetailActivity.this, mFilePath, mFileName);
                        mMyRecyclerView.setAdapter(mPostDEtailAdapter);
                    } else {
                        mPostDEtailAdapter.notifyDataSetChanged();
                    }
                    // The click index i is used on both lists, which relies on the two lists
                    // having the same length and order.
                    mPostDEtailAdapter.buttonSetOnclick(new PostDEtailAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int i) {
                            String fileName = mFileName.get(i);
                            String fileUrl = mFilePath.get(i);
                            PostFileActivity.actionStart(PolicyDetailActivity.this, fileUrl, fileName);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

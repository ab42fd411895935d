/*
 * Shows the notice list. initView fetches it when the network is up; otherwise it shows the
 * no-data panel with a wifi image. doHttpRequestLockcar shows a progress dialog and sends the
 * request. A list reply is parsed and the ListView adapter rebound through the handler, while a
 * notice-detail reply, requested by tapping a row, triggers a new list fetch. Errors dismiss the
 * dialog and show the no-data panel with an oval image; an expired token clears the activity
 * stack.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.adapter.MessageListViewaAdapter;
import com.zalnetro.cf.model.MessageListModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import okhttp3.FormBody;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {
    /**
     * A row's click position is used as the index into mMessageListModel's message list.
     */
    @BindView(R.id.message_listview)
    ListView message_listview;
    /**
     * Handler codes: MESSAGE_OK rebinds the list, GETMESSAGE_OK reloads it, and
     * GET_MACHINE_INFO_ERROR shows the error panel.
     */
    public static final int MESSAGE_OK = 1;
    public static final int GETMESSAGE_OK = 2;
    private static final int GET_MACHINE_INFO_ERROR = 3;
    private MessageListViewaAdapter mListViewAdapter;
    /**
     * Set in initView and used when the adapter is built.
     */
    private Context mContext;
    /**
     * Replaced on every list reply; the item click handler reads it to find the tapped notice's
     * id.
     */
    private MessageListModel mMessageListModel;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.back_view)
    ImageButton back_view;
    @BindView(R.id.title_view)
    TextView title_view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.message_layout);
        ButterKnife.bind(this);
        title_view.setText("信息");
        mContext = this;
        // When offline at start, no request is sent; the refresh button can try again later.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestLockcar("Notice/getNoticeList?", null);
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
        }
        message_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Requests the tapped notice's detail by id; the reply leads to GETMESSAGE_OK,
                // which fetches the list again.
                doHttpRequestLockcar("notice/getNoticeInfo?id=" + mMessageListModel.getMessageList().get(i).getId(), null);
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_OK:
                    mDialogUtils.dialogDismiss();
                    noData.setVisibility(View.GONE);
                    // Both branches build a new adapter from the latest model, so each list reply
                    // replaces the adapter.
                    if (mListViewAdapter == null) {
                        mListViewAdapter = new MessageListViewaAdapter(mContext, mMessageListModel);
                        message_listview.setAdapter(mListViewAdapter);
                    } else {
                        mListViewAdapter = new MessageListViewaAdapter(mContext, mMessageListModel);
                        message_listview.setAdapter(mListViewAdapter);
                    }
                    break;
                case GETMESSAGE_OK:
                    doHttpRequestLockcar("Notice/getNoticeList?", null);
                    break;
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {

    }

    @Override
    public void doHttpRequestLockcar(String url, FormBody body) {
        // Every request shows the dialog. The MESSAGE_OK and error cases dismiss it; GETMESSAGE_OK
        // starts another request instead.
        mDialogUtils.dialogShow();
        noData.setVisibility(View.GONE);
        // The api/v1 base address has url appended. onFinish picks its branch by testing which
        // path url contains.
        OkHttpUtils.doAsyn(this, "http://203.0.113.10:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                LogUtils.d(result);
                // The substring test is case-sensitive: the list path starts with "Notice" and the
                // detail path with "notice", so each reply matches only its own branch.
                if (url.contains("Notice/getNoticeList?")) {
                    mMessageListModel = JsonUtils.messageListFromJson(result);
                    mHandler.sendEmptyMessage(MESSAGE_OK);
                } else if (url.contains("notice/getNoticeInfo?")) {
                    mHandler.sendEmptyMessage(GETMESSAGE_OK);
                }
            }

            @Override
            public void onError(String errStr) {
                mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MessageActivity.this, tokenError);
            }

        });
    }


    @OnClick({R.id.refresh, R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                // The panel is made visible here, but when online, doHttpRequestLockcar hides it
                // again straight away.
                noData.setVisibility(View.VISIBLE);
                if (RegularExpressionUtils.isNetworkConnected(this)) {
                    doHttpRequestLockcar("Notice/getNoticeList?", null);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.wifi);
                }
                break;
            case R.id.back_view:
                onBackPressed(); // 返回
                break;
        }

    }
    @Override
    public void onBackPressed() {
        // After the default back handling, finish() is also called explicitly.
        super.onBackPressed();
        finish();
    }
}

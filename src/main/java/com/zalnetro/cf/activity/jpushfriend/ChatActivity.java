/*
 * Shows a one-to-one text chat through the JMessage client. initIntentData reads the peer's user
 * name and a title from the intent. initView then gets or creates the single conversation, loads
 * its stored messages into mMessages and registers the activity for message events, which
 * onDestroy unregisters. sendText builds a text message on mConv, sends it and appends it locally
 * at once. onEventMainThread appends incoming messages whose sender matches targetId, and both
 * paths go through addMessage, which keeps the list scrolled to the last row.
 */
package com.zalnetro.cf.activity.jpushfriend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.zalnetro.cf.BaseApplication;
import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * One-to-one text chat with the user "targetId" (title "conv_title"): the conversation's messages,
 * oldest first, and a box to send text. Messages that arrive from that user are added as they
 * come.
 */
public class ChatActivity extends BaseActivity {

    /**
     * User name of the peer; it selects the conversation and filters incoming events.
     */
    private String targetId;
    private String convTitle;
    private Conversation mConv;
    /**
     * Rows shown by MessageAdapter, which reads this list directly, so each change must be
     * followed by notifyDataSetChanged.
     */
    private List<Message> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;
    private ListView mListView;
    private EditText mInput;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // With no intent both values stay null and initView opens no conversation.
        if (intent != null) {
            targetId = intent.getStringExtra(BaseApplication.TARGET_ID);
            convTitle = intent.getStringExtra(BaseApplication.CONV_TITLE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.title_view)).setText(TextUtils.isEmpty(convTitle) ? targetId : convTitle);
        mListView = (ListView) findViewById(R.id.listview);
        mInput = (EditText) findViewById(R.id.et_chat_input);
        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.back_view).setOnClickListener(listener);
        findViewById(R.id.send_view).setOnClickListener(listener);

        // An empty or null targetId skips the lookup, leaving mConv null so only the toast below
        // is shown.
        if (!TextUtils.isEmpty(targetId)) {
            mConv = JMessageClient.getSingleConversation(targetId);
            if (mConv == null) {
                // When no local conversation exists yet for this user, one is created so a first
                // message can be sent.
                mConv = Conversation.createSingleConversation(targetId);
            }
        }
        if (mConv == null) {
            toastLong(this, "聊天服务未登录");
        } else {
            mMessages.addAll(mConv.getAllMessage());
            mAdapter.notifyDataSetChanged();
            // Selecting the last position scrolls the list to the newest message.
            mListView.setSelection(mAdapter.getCount() - 1);
        }
        // Registration happens whether or not mConv was found, matching the unconditional
        // unregister in onDestroy.
        JMessageClient.registerEventReceiver(this);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.send_view:
                sendText();
                break;
            default:
                break;
        }
    }

    private void sendText() {
        String text = mInput.getText().toString();
        // Text made only of whitespace is rejected, but other text is sent as typed, with its
        // spaces kept.
        if (TextUtils.isEmpty(text.trim())) {
            toastLong(this, "请输入内容");
            return;
        }
        if (mConv == null) {
            toastLong(this, "聊天服务未登录");
            return;
        }
        Message message = mConv.createSendTextMessage(text);
        // A null message from createSendTextMessage is handled like a missing login.
        if (message == null) {
            toastLong(this, "聊天服务未登录");
            return;
        }
        // The callback only reports failures; a response code of 0 counts as success and shows
        // nothing.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode != 0) {
                    toastLong(ChatActivity.this, "发送失败：" + responseMessage);
                }
            }
        });
        // The message is added to the list right after sending rather than on completion, so it
        // appears even if the send later fails, with only the toast to mark it.
        JMessageClient.sendMessage(message);
        mInput.setText("");
        addMessage(message);
    }

    /**
     * Appends one message, refreshes the adapter and scrolls to the new last row.
     */
    private void addMessage(Message message) {
        mMessages.add(message);
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(mAdapter.getCount() - 1);
    }

    /**
     * Called by the chat service for each message that reaches the logged-in user; only this
     * conversation's are shown.
     */
    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // Messages with no sender or from any other user are ignored, so other chats never show up
        // here.
        if (message != null && message.getFromUser() != null
                && TextUtils.equals(message.getFromUser().getUserName(), targetId)) {
            addMessage(message);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated only when none is passed in for reuse, and
            // its child views are cached in the tag.
            if (convertView == null) {
                convertView = View.inflate(ChatActivity.this, R.layout.item_chat_message, null);
                holder = new ViewHolder();
                holder.root = (LinearLayout) convertView.findViewById(R.id.ll_chat_message);
                holder.name = (TextView) convertView.findViewById(R.id.tv_chat_name);
                holder.content = (TextView) convertView.findViewById(R.id.tv_chat_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Message message = mMessages.get(position);
            // Sent messages are aligned to the end on the green background with white text;
            // received ones sit at the start on white with dark grey text.
            boolean send = message.getDirect() == MessageDirect.send;
            holder.root.setGravity(send ? Gravity.END : Gravity.START);
            holder.content.setBackgroundColor(send ? getResources().getColor(R.color.base_green_color)
                    : getResources().getColor(R.color.bgColor_white));
            holder.content.setTextColor(send ? 0xFFFFFFFF : 0xFF333333);
            // The name falls back to the user name when the nickname is empty; with no sender it
            // stays null and the name view shows nothing.
            String nickname = message.getFromUser() == null ? null : message.getFromUser().getNickname();
            holder.name.setText(TextUtils.isEmpty(nickname) && message.getFromUser() != null
                    ? message.getFromUser().getUserName() : nickname);
            // Content that is not TextContent shows an empty body.
            holder.content.setText(message.getContent() instanceof TextContent
                    ? ((TextContent) message.getContent()).getText() : "");
            return convertView;
        }
    }

    /**
     * Caches a row's views so getView does not look them up again when the row is reused.
     */
    private static class ViewHolder {
        LinearLayout root;
        TextView name;
        TextView content;
    }
}

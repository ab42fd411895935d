/*
 * Shows the chat client's conversations in a ListView sorted by SortConvList, with an empty-state
 * label and a badge for the cached new-friend request count. refresh rebuilds all of this from
 * JMessageClient.getConversationList. It runs on every onFragmentResume and on each MessageEvent
 * delivered to onEventMainThread. The fragment registers itself as an event receiver in
 * onCreateView and unregisters in unregisterEvent, which the base class calls from onDestroyView,
 * so registration follows the view's lifetime. onViewClicked maps three view ids to the more menu,
 * the friend list and the new-friend list.
 */
package com.zalnetro.cf.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.zalnetro.cf.BaseApplication;
import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.friend.FriendActivity;
import com.zalnetro.cf.activity.friend.NewFriendListActivity;
import com.zalnetro.cf.activity.jpushfriend.ChatActivity;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.ui.MorePopWindow;
import com.zalnetro.cf.utils.SharePreferenceManager;
import com.zalnetro.cf.utils.SortConvList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;

/**
 * The chat tab: the logged-in user's conversations, newest first (tap one to chat), the new-friend
 * requests entry with its count, the friend list, and the "more" menu. The list follows new
 * messages while the tab is shown.
 */
public class JpushFriendFragment extends LazyLoadBaseFragment {

    /**
     * These view fields are read after ButterKnife.bind in onCreateView and in refresh, so they
     * must be non-null once bind returns.
     */
    RelativeLayout mOther;
    TextView mFriendSearch;
    RelativeLayout mFriendRl;
    TextView mTitle;
    TextView mTitleShen;
    TextView mFriendVerificationNum;

    private ListView mConvListView;
    private TextView mNoData;
    /**
     * Backs both the adapter and the click handler and is changed in place with clear and addAll,
     * so both keep reading the same list and row positions match list indexes.
     */
    private List<Conversation> mConversations = new ArrayList<>();
    private ConversationAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jpush_friend, container, false);
        // Must run before the title and background calls below, which use bound fields.
        ButterKnife.bind(this, view);
        mTitle.setText("消息");
        mFriendSearch.setBackground(getActivity().getResources().getDrawable(R.drawable.friend_fragement));
        mTitleShen.setBackground(getActivity().getResources().getDrawable(R.drawable.add_friend));
        mConvListView = (ListView) view.findViewById(R.id.listview);
        mNoData = (TextView) view.findViewById(R.id.noData);
        mAdapter = new ConversationAdapter();
        mConvListView.setAdapter(mAdapter);
        mConvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to the list, so the clicked position indexes mConversations
                // directly.
                Conversation conversation = mConversations.get(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The chat screen receives the conversation's target id and title under the
                // BaseApplication keys.
                intent.putExtra(BaseApplication.TARGET_ID, conversation.getTargetId());
                intent.putExtra(BaseApplication.CONV_TITLE, conversation.getTitle());
                startActivity(intent);
            }
        });
        // Paired with unRegisterEventReceiver in unregisterEvent, which the base class calls from
        // onDestroyView, so one registration lasts one view lifetime.
        JMessageClient.registerEventReceiver(this);
        return view;
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        // Conversations and the request count change elsewhere, so every return reloads them.
        refresh();
    }

    private void refresh() {
        // Does nothing until onCreateView has created the list view.
        if (mConvListView == null) {
            return;
        }
        mConversations.clear();
        // A full reload each time rather than a merge, so removed conversations disappear too.
        mConversations.addAll(JMessageClient.getConversationList());
        Collections.sort(mConversations, new SortConvList());
        mAdapter.notifyDataSetChanged();
        // The empty label is shown exactly when the reloaded list has no conversations.
        mNoData.setVisibility(mConversations.isEmpty() ? View.VISIBLE : View.GONE);
        int newFriendNum = SharePreferenceManager.getCachedNewFriendNum();
        // Example: a cached count of 3 shows the badge with "3"; 0 or a negative count hides it.
        if (newFriendNum > 0) {
            mFriendVerificationNum.setVisibility(View.VISIBLE);
            mFriendVerificationNum.setText(String.valueOf(newFriendNum));
        } else {
            mFriendVerificationNum.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the chat service for each message that reaches the logged-in user.
     */
    public void onEventMainThread(MessageEvent event) {
        // The method name has the chat client deliver the event on the main thread, which refresh
        // needs because it changes views; it fires while the view exists, whether the tab is shown
        // or not.
        refresh();
    }

    public void onViewClicked(View view) {
        // Ids other than the three below fall through to default and are ignored.
        switch (view.getId()) {
            case R.id.other:
                // A new popup is built on each click and anchored to the mOther view.
                MorePopWindow morePopWindow = new MorePopWindow(getActivity());
                morePopWindow.showPopupWindow(mOther);
                break;
            case R.id.friend_rl:
                startActivity(new Intent(getActivity(), FriendActivity.class));
                break;
            case R.id.verify_ll:
                startActivity(new Intent(getActivity(), NewFriendListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void unregisterEvent() {
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    /**
     * Reads mConversations directly, so it needs notifyDataSetChanged after every change to that
     * list.
     */
    private class ConversationAdapter extends BaseAdapter {
        /**
         * Formats as month-day and 24-hour time without the year; SimpleDateFormat is not
         * thread-safe, and it is only used from getView on the UI thread.
         */
        private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public Object getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids shift whenever the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and recycled; the holder stored as the tag saves three
            // findViewById calls per recycled row.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_conversation, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.tv_conv_title);
                holder.content = (TextView) convertView.findViewById(R.id.tv_conv_content);
                holder.time = (TextView) convertView.findViewById(R.id.tv_conv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Conversation conversation = mConversations.get(position);
            holder.title.setText(conversation.getTitle());
            holder.content.setText(conversation.getLatestText());
            // getLastMsgDate is taken as epoch milliseconds when the Date is built.
            holder.time.setText(format.format(new Date(conversation.getLastMsgDate())));
            return convertView;
        }
    }

    /**
     * Static so that holders keep no reference to the fragment.
     */
    private static class ViewHolder {
        TextView title;
        TextView content;
        TextView time;
    }
}

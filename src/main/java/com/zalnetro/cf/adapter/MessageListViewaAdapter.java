/*
 * Feeds a ListView with messages from a MessageListModel, showing each title and its creation
 * timestamp split into a date part and a time part. getView reuses a recycled row when one is
 * offered. It keeps the row's two TextViews in a ViewHolder stored as the row's tag, so
 * findViewById runs only when a row is first inflated. Count and items are read from the model's
 * list on every call.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.MessageListModel;
import com.zalnetro.cf.model.MessageModel;

public class MessageListViewaAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private MessageListModel model;
    Boolean message_read=true;
    public MessageListViewaAdapter(Context context, MessageListModel messageListModel) {
        this.context = context;
        this.model = messageListModel;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return model.getMessageList().size();
    }

    @Override
    public Object getItem(int position) {
        return model.getMessageList().get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.message_listview_layout, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
            holder.dateView = (TextView) convertView.findViewById(R.id.date_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageModel messageModel = model.getMessageList().get(position);
        holder.titleView.setText(messageModel.getTitle());
        // Expects a timestamp like yyyy-MM-ddTHH:mm:ss.SSS. The text before the first dot is split
        // at "T", and date and time are shown with four spaces between them. A value with no "T"
        // throws ArrayIndexOutOfBoundsException at the time lookup.
        String[] strings = messageModel.getCreateDate().split("\\.");
        String date = strings[0];
        String time=date.split("T")[0];
        String times=date.split("T")[1];
        holder.dateView.setText(time+"    "+times);
        // Overwritten on every getView, so it holds the read flag of the row drawn most recently.
        message_read=messageModel.isRead();
        return convertView;
    }

    private class ViewHolder {
        TextView titleView;
        TextView dateView;
    }
}

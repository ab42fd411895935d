/*
 * Supplies error alarm entries to a ListView through a BaseAdapter, one row per entry showing its
 * alarm name, fault code and a time text. getView reuses recycled row views. It keeps each row's
 * TextViews in a ViewHolder stored as the view tag, so findViewById runs only once per inflated
 * row.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ErrorAlarmModel;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class ErrorAlarmAdapter extends BaseAdapter {

    private Context context;
    private List<ErrorAlarmModel.BodyBean.ResultListBean> errorAlarmModel;

    public ErrorAlarmAdapter(Context context,
                             List<ErrorAlarmModel.BodyBean.ResultListBean> errorAlarmModel) {
        this.context = context;
        this.errorAlarmModel = errorAlarmModel;
    }

    @Override
    public int getCount() {
        // Yields the list size, which is 0 for an empty list.
        int number = 0;

        if (errorAlarmModel.size() != 0) {
            number = errorAlarmModel.size();
        }
        return number;
    }

    /**
     * Returns null for every position, so callers cannot fetch entries through the adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row shares id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 引用了一个ViewHoder
        ViewHolder viewHolder = null;

        // A null convertView means no view is available to reuse, so a new row is inflated and its
        // holder is created once.
        if (convertView == null) {
            // 1,加载布局 - inflater - View
            convertView = View.inflate(context, R.layout.erroralarm_layout, null);
            // 2,生成一个convertView - 仅执行一次 - viewHolder -> convertView
            viewHolder = new ViewHolder();

            viewHolder.enginefault = convertView.findViewById(R.id.enginefault);
            viewHolder.errorcode = convertView.findViewById(R.id.errorcode);
            viewHolder.errortime = convertView.findViewById(R.id.errortime);

            // 5. 给convertView设置一个标记 - 内存的复用
            convertView.setTag(viewHolder);
        } else {
            // 3,实际上当前的convertView是存在 -> 加载布局的操作不在执行 -> viewHolder
            // 4,提高加载效率
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.enginefault.setText(errorAlarmModel.get(position).getAlarmName());
        viewHolder.errorcode.setText(errorAlarmModel.get(position).getFaultCode());
        // The time text comes from the entry's alarm content value, passed through
        // TimeUtils.timeStamp3Date.
        viewHolder.errortime.setText(TimeUtils.timeStamp3Date(errorAlarmModel.get(position).getAlarmContent()));
        return convertView;
    }

    private class ViewHolder {
        TextView enginefault;  //报警名称
        TextView errorcode;   //故障码
        TextView errortime;   //时间

    }
}

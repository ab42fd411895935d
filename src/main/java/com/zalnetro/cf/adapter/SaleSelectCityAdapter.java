package com.zalnetro.cf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnetro.cf.R;

import java.util.List;

/**
 * One column (市) of the sale area picker. The row at selectItem is highlighted.
 */
public class SaleSelectCityAdapter extends BaseAdapter {
    private Context context;
    private List<String> mList;
    /**
     * -1 means no row is highlighted.
     */
    private int selectItem = -1;

    public SaleSelectCityAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.saleselectadapter_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.prov);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background because a recycled view keeps its old colour.
        if (position == selectItem) {
            viewHolder.titleView.setBackgroundColor(context.getResources().getColor(R.color.bgColor_dark));
        } else {
            viewHolder.titleView.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
        }
        viewHolder.titleView.setText(mList.get(position));
        return convertView;
    }

    /**
     * Stores the index only. The caller must notify the adapter for the highlight to move.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    private class ViewHolder {
        TextView titleView;
    }
}

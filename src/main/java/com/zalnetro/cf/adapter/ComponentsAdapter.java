/*
 * Backs a list with a fixed number of rows given at construction, each inflated from
 * components_listview_item_layout. getView caches the row's text views in a holder tag and returns
 * the row without setting any text.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.ToastUtils;

public class ComponentsAdapter extends BaseAdapter {
    private Context context;
    private int count=0;
    public ComponentsAdapter(Context context,int count) {
        this.context = context;
        this.count=count;
    }

    @Override
    public int getCount() {
        // Shows a long toast with the count on every call, and a list calls getCount each time it
        // lays out or checks its data.
        ToastUtils.showLongToast(context,count+"");
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if (view == null) {
            view = View.inflate(context, R.layout.components_listview_item_layout, null);
            holder = new ViewHolder();
            holder.fault_reason_view = (TextView) view.findViewById(R.id.fault_reason_view);
            holder.fault_child_view =(TextView)  view.findViewById(R.id.fault_child_view);
            holder.fault_wordcountdetection_view =(TextView) view.findViewById(R.id.fault_wordcountdetection_view);
            view.setTag(holder);
        } else {
            // Reused rows take the holder from their tag instead of looking up the views again.
            holder = (ViewHolder) view.getTag();
        }
        return view;
    }
    private class ViewHolder {
        TextView fault_reason_view;
        TextView fault_child_view;
        TextView fault_wordcountdetection_view;

        TextView fault_components_view;
    }
}

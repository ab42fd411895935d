/*
 * Lists point records for a list widget through a BaseAdapter. Each row shows the score name, the
 * change with a "+" prefix, and the update time formatted by TimeUtils with mode 1. Row views are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.IntegralListModel;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {
    private Context context;
    private List<IntegralListModel.BodyBean.ResultBean.DataBean> mResultListBeans;

    public IntegralAdapter(Context activity, List<IntegralListModel.BodyBean.ResultBean.DataBean> resultListBeans) {
        this.context = activity;
        this.mResultListBeans = resultListBeans;
    }

    @Override
    public int getCount() {
        // Equals the list size, so an empty list gives 0 rows.
        int ITEMCOUNT = 0;
        if (mResultListBeans.size() != 0) {
            ITEMCOUNT = mResultListBeans.size();

        }
        return ITEMCOUNT;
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
    public View getView(int i, View view1, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no view to reuse. Otherwise the holder saved in the
        // tag returns its TextViews without calling findViewById again.
        if (view1 == null) {
            view1 = View.inflate(context, R.layout.integral_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.dynamic_view = view1.findViewById(R.id.dynamic_view);
            viewHolder.dynamictime_view = view1.findViewById(R.id.dynamictime_view);
            viewHolder.dynamicscore_view = view1.findViewById(R.id.dynamicscore_view);
            view1.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view1.getTag();
        }
        viewHolder.dynamic_view.setText(mResultListBeans.get(i).getSocreName());
        // The change always gets a fixed "+" prefix.
        viewHolder.dynamicscore_view.setText("+" + mResultListBeans.get(i).getChangeScore());
        // The update time string is first turned into a timestamp, then formatted with mode 1.
        viewHolder.dynamictime_view.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mResultListBeans.get(i).getUpdateTime()),1));
        return view1;
    }

    private class ViewHolder {
        TextView dynamic_view, dynamictime_view, dynamicscore_view;
    }

}

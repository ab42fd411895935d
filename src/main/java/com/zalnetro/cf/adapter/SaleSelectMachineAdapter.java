/*
 * Feeds a list view of a user's bound machines, with one row that can be highlighted; each row
 * shows line and series names, factory number and bar code. View lookups are cached in a
 * ViewHolder stored as the recycled row's tag. The highlight comes from selectItem, which
 * setSelectItem changes, and the new highlight appears when rows are next drawn, such as after
 * notifyDataSetChanged.
 */
package com.zalnetro.cf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.UserBindMachineListModel;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class SaleSelectMachineAdapter extends BaseAdapter {
    private Context context;
    private List<UserBindMachineListModel.BodyBean.ResultBean.MachineInfoBean> userBindMachineListModel;
    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted at first.
     */
    private int selectItem = -1;




    public SaleSelectMachineAdapter(Context context, List<UserBindMachineListModel.BodyBean.ResultBean.MachineInfoBean> userBindMachineListModel) {
        this.context = context;
        this.userBindMachineListModel = userBindMachineListModel;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return userBindMachineListModel == null ? 0 : userBindMachineListModel.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle; otherwise the holder saved
        // in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.machineselectadapter_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.prov);
            viewHolder.note = (TextView) convertView.findViewById(R.id.note);
            viewHolder.machine_ll = (LinearLayout) convertView.findViewById(R.id.machine_ll);
            viewHolder.machine_tioama = (TextView) convertView.findViewById(R.id.machine_tioama);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Both branches set the background, so a recycled row never keeps a previous highlight.
        if (position == selectItem) {
            viewHolder.machine_ll.setBackgroundColor(context.getResources().getColor(R.color.bgColor_dark));
        } else {

            viewHolder.machine_ll.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
        }
        // Line and series names are joined with fixed spacing in one text.
        viewHolder.titleView.setText(userBindMachineListModel.get(position).getLineName() + "      " + userBindMachineListModel.get(position).getSeriesName());

        InitMachineImageUtils.machineCode(context, viewHolder.note, userBindMachineListModel.get(position).getFactoryNum());
        viewHolder.machine_tioama.setText(context.getResources().getString(R.string.tiaoma) + userBindMachineListModel.get(position).getBarCode());
        return convertView;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    private class ViewHolder {
        TextView titleView, note, machine_tioama;
        LinearLayout machine_ll;

    }
}

/*
 * Shows a list of shipment records in a RecyclerView and appends one footer row once the list has
 * ten or more records. getItemCount and getItemViewType apply the same ten-record threshold, so
 * the footer type is reported only for the extra last position. onCreateViewHolder inflates
 * item_foot for that position and the shipment row layout otherwise. Binding writes the addresses,
 * serial number, times and instructions as text and passes the company count and the status to
 * helper classes that fill two views. Each row's position is stored as its view tag, so the click
 * listener created with the view can report the tapped index to the registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.LogisticsListModel;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;

    /**
     * Held by reference from the constructor; indices 0 to size minus 1 are shipment rows, and the
     * footer, when present, sits at index size.
     */
    private List<LogisticsListModel.BodyBean.ResultBean.DataBean> mDataBeans;

    //两种item类型
    private static final int TYPE_ITEM = 0;  //普通Item View
    /**
     * Footer type, used only for the position equal to the list size when the list holds ten or
     * more records.
     */
    private static final int TYPE_FOOTER = 1;  //底部FootView

    /**
     * Stays null until buttonSetOnclick is called; the click listener checks for null and then
     * does nothing.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View v, int position);
    }

    public LogisticsAdapter(Activity context, List<LogisticsListModel.BodyBean.ResultBean.DataBean> mResultListBeans) {
        this.context = context;
        this.mDataBeans = mResultListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View view = null;
            view = LayoutInflater.from(context).
                    inflate(R.layout.adapter_logistics_item_layout, viewGroup, false);
            holder = new ItemViewHolder(view);
            // Set once when the view is made, so the listener reads the position from the tag
            // written in onBindViewHolder rather than capturing one; this keeps clicks right after
            // the view is recycled.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //注意这里使用getTag方法获取position
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = null;
            view = LayoutInflater.from(context).
                    inflate(R.layout.item_foot, viewGroup, false);
            holder = new LogisticsAdapter.FootViewHolder(view);
        } else {
            holder = null;
        }
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Written for every holder type before the type check; only item rows have a click
        // listener that reads it.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // getItemCount is 0 for an empty list, so item rows are bound only when this condition
            // already holds.
            if (mDataBeans.size() > 0) {
                ((ItemViewHolder) holder).logistics_address.setText(mDataBeans.get(position).getStartAddress() + "——" + mDataBeans.get(position).getEndAddress());
                ((ItemViewHolder) holder).logistics_num.setText("流水号：" + mDataBeans.get(position).getLogisticsNum());
                ((ItemViewHolder) holder).activity_title.setText(mDataBeans.get(position).getDeliveryTime());
                ((ItemViewHolder) holder).activity_time.setText(mDataBeans.get(position).getArrivalTime());
                ((ItemViewHolder) holder).begin_time.setText(mDataBeans.get(position).getBeginTime());
                ((ItemViewHolder) holder).end_time.setText(mDataBeans.get(position).getEndTime());
                // Passes the company count as a string; InitMachineImageUtils decides what
                // activity_company shows for it.
                InitMachineImageUtils.nowCompany(String.valueOf(mDataBeans.get(position).getCompanyCount()), ((ItemViewHolder) holder).activity_company);
                // TextUtils.isEmpty treats null and empty alike, so both show the placeholder 无
                // instead of a blank field.
                if(TextUtils.isEmpty(mDataBeans.get(position).getShippingInstructions())){
                    ((ItemViewHolder) holder).activity_detail.setText("无");
                }else{
                    ((ItemViewHolder) holder).activity_detail.setText(mDataBeans.get(position).getShippingInstructions());
                }
                // Status display is left to InitMachineStatusUtils, which receives the context,
                // the target view and the raw status value.
                InitMachineStatusUtils.logStatus(context, ((ItemViewHolder) holder).activity_status, mDataBeans.get(position).getStatus());
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Example: 12 records give a count of 13, so position 12 is the footer; 7 records give a
        // count of 7, and every position is an item.
        if (position + 1 == getItemCount() && mDataBeans.size() >= 10) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The count is 0 when empty, the size for 1 to 9 records, and the size plus one for 10 or
        // more.
        int count = 0;
        if (mDataBeans.size() >= 10) {
            count = mDataBeans.size() + 1;
        } else if (mDataBeans.size() != 0) {
            count = mDataBeans.size();
        }

        return count;
    }


    /**
     * Finds every view of a shipment row once at creation so binds only set values.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView activity_title;
        TextView activity_status;
        TextView activity_company;
        TextView logistics_address;
        TextView logistics_num;
        TextView activity_detail;
        TextView activity_time;
        TextView activity_line;
        TextView begin_time;
        TextView end_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            activity_title = itemView.findViewById(R.id.activity_title);
            activity_time = itemView.findViewById(R.id.activity_time);
            logistics_address = itemView.findViewById(R.id.logistics_address);
            logistics_num = itemView.findViewById(R.id.logistics_num);
            activity_status = itemView.findViewById(R.id.activity_status);
            activity_company = itemView.findViewById(R.id.activity_company);
            activity_detail = itemView.findViewById(R.id.activity_detail);
            activity_line = itemView.findViewById(R.id.activity_line);
            begin_time = itemView.findViewById(R.id.begin_time);
            end_time = itemView.findViewById(R.id.end_time);
        }
    }

    /**
     * The footer holder has no fields and gets only its position tag during binding.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }
}

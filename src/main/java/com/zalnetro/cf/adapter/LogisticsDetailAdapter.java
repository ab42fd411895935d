/*
 * Lists the product lines of one shipment, one row per entry with no footer. Each bind numbers the
 * row from 1 and fills the description, line, model and amount from the matching entry. The row's
 * position is stored as the view tag at bind time, so the click listener attached at creation can
 * pass the tapped index to the registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.LogisticsDetailModel;

import java.util.List;

public class LogisticsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity context;

    /**
     * Held by reference from the constructor; its size is the row count.
     */
    private List<LogisticsDetailModel.BodyBean.ResultBean.LineListBean> mLineListBeans;

    /**
     * Null until buttonSetOnclick is called; until then taps are ignored.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View v, int position);
    }

    public LogisticsDetailAdapter(Activity context, List<LogisticsDetailModel.BodyBean.ResultBean.LineListBean> mLineListBeans) {
        this.context = context;
        this.mLineListBeans = mLineListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder myHolder;
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_activity_log_detail_item_layout, viewGroup, false);
        myHolder = new ItemViewHolder(view);
        // Created once per view, so the listener reads the current position from the tag instead
        // of capturing one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    //注意这里使用getTag方法获取position
                    buttonInterface.onItemclick(v, (int) v.getTag());
                }
            }
        });
        return myHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Must be written on every bind, or a recycled view would report the position of the row
        // it showed before.
        holder.itemView.setTag(position);
        // onCreateViewHolder only creates ItemViewHolder instances, so this check passes for every
        // row.
        if (holder instanceof ItemViewHolder) {
            // Product labels count from 1: position 0 shows 产品1 and position 2 shows 产品3.
            if (mLineListBeans.size() > 0) {
                ((ItemViewHolder) holder).productor_num.setText("产品" + (position + 1));
                ((ItemViewHolder) holder).machine_des.setText(mLineListBeans.get(position).getDes());
                ((ItemViewHolder) holder).machine_line.setText(mLineListBeans.get(position).getLineName());
                ((ItemViewHolder) holder).machine_model.setText(mLineListBeans.get(position).getModelName());
                ((ItemViewHolder) holder).machine_num.setText(mLineListBeans.get(position).getAmount()+"");
            }
        }
    }


    @Override
    public int getItemCount() {
        // Equals the list size, which is 0 when the list is empty.
        int count = 0;
        if (mLineListBeans.size() != 0) {
            count = mLineListBeans.size();
        }
        return count;
    }

    /**
     * Finds the five text views once per created row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView productor_num;
        TextView machine_line;
        TextView machine_model;
        TextView machine_num;
        TextView machine_des;


        public ItemViewHolder(View itemView) {
            super(itemView);
            productor_num = (TextView) itemView.findViewById(R.id.productor_num);
            machine_line = (TextView) itemView.findViewById(R.id.machine_line);
            machine_model = (TextView) itemView.findViewById(R.id.machine_model);
            machine_num = (TextView) itemView.findViewById(R.id.machine_num);
            machine_des = (TextView) itemView.findViewById(R.id.machine_des);

        }
    }
}

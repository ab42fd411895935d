/*
 * Shows a list of packer dispatch records in a RecyclerView, one row per data bean, and adds a
 * loading footer row once the list holds six or more entries. getItemCount and getItemViewType
 * decide how many rows there are and which one is the footer. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills each item row from the bean at the same position.
 * Each row's position is stored as its view tag at bind time, so the click listener set at
 * creation can pass it to the registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.PackersDispacthisModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class DistributorPackerDispatchlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0; // 普通
    private static final int TYPE_FOOTER = 1;   // 底部加载

    /**
     * The list is held by reference, so later changes the caller makes to it show up here once the
     * adapter is told to refresh.
     */
    private List<PackersDispacthisModel.BodyBean.ResultBean.DataBean> mResultListBeans;
    private Context context;
    public DistributorPackerDispatchlistAdapter(Context context,List<PackersDispacthisModel.BodyBean.ResultBean.DataBean> mResultListBeans){
        this.context = context;
        this.mResultListBeans = mResultListBeans;
    }


    /**
     * Optional; while it is null, item clicks are ignored.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_ITEM) {

            View view = LayoutInflater.from(context).inflate(R.layout.distributor_packers_dispatch_item_layout, parent, false);

            viewHolder = new ItemViewHolder(view);

            // The listener reads the Integer tag written in onBindViewHolder, so a row must be
            // bound before a click can report its position. Footer rows get no listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(v, (Integer) v.getTag());
                    }
                }
            });

        } else if (viewType == TYPE_FOOTER) {

            View view = LayoutInflater.from(context).inflate(com.zalnetro.cf.R.layout.item_foot, parent, false);

            viewHolder = new FootViewHolder(view);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoder, final int position) {

        // The tag is set on every row, footer included, and refreshed on each rebind, so a
        // recycled view reports its current position.
        viewHoder.itemView.setTag(position);

        if (viewHoder instanceof ItemViewHolder) {

            // Item rows never sit at the footer position, so position indexes the list directly.
            // With 6 entries, positions 0 to 5 are items.
            if (mResultListBeans.size() > 0) {


                InitMachineImageUtils.initMachineView(((ItemViewHolder) viewHoder).machine_head,mResultListBeans.get(position).getLineNum());
                //设置机型系列名
                InitMachineImageUtils.machineSerires(mResultListBeans.get(position).getSeriesName(),mResultListBeans.get(position).getMachineLine(), ((ItemViewHolder) viewHoder).machine_name);
                //设置机型
                ((ItemViewHolder) viewHoder).machine_xinghao.setText("产品型号：" + mResultListBeans.get(position).getMachineModel());
                ((ItemViewHolder) viewHoder).dispatche_stat.setText(mResultListBeans.get(position).getDisNum());
                InitMachineImageUtils.machineCode(context,((ItemViewHolder) viewHoder).machine_code, mResultListBeans.get(position).getFactoryNum()); // 机身号;
                ((ItemViewHolder) viewHoder).dispatche_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mResultListBeans.get(position).getUpdateTime()+":00")));


            }

        }

    }



    @Override
    public int getItemCount() {
        int count = 0;
        // Six or more entries add one footer row: 6 entries give 7 rows, 5 give 5, and an empty
        // list gives 0.
        if (mResultListBeans.size() >= 6) {
            count = mResultListBeans.size() + 1;
        } else if (mResultListBeans.size() == 0) {
            count = 0;
        } else {
            count = mResultListBeans.size();

        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra last row of a list with at least six entries is the footer. With 8
        // entries, position 8 is the footer and positions 0 to 7 are items.
        if (position + 1 == getItemCount() && mResultListBeans.size() >= 6) {
            //最后一个，应该加载Footer
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView machine_head;  //农机头像
        TextView machine_name;   //农机系列型号名
        TextView machine_xinghao;   //农机产品型号
        TextView dispatche_stat;   //派工单状态
        TextView dispatche_time;  //派工单时间
        TextView machine_code;   //农机编码

        public ItemViewHolder(View itemView) {
            super(itemView);

            machine_head = itemView.findViewById(R.id.machine_head);
            machine_name = itemView.findViewById(R.id.machine_name);   //农机系列型号名
            machine_xinghao = itemView.findViewById(R.id.machine_xinghao);   //农机产品型号
            dispatche_stat = itemView.findViewById(R.id.dispatche_stat);
            dispatche_time = itemView.findViewById(R.id.dispatche_time);
            machine_code = itemView.findViewById(R.id.machine_code);    //机身号

        }
    }


    public class FootViewHolder extends RecyclerView.ViewHolder {


        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the clicked row view and its adapter position, taken from the view tag.
     */
    public interface ButtonInterface {
        //RecyclerView的Item的控件的点击事件
        public void onItemclick(View view, int posiiton);
    }

}

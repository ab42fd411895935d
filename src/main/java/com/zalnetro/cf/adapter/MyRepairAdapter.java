/*
 * Shows a list of repair records as RecyclerView rows and adds one trailing footer row once the
 * list holds ten or more records. getItemCount and getItemViewType together decide whether the
 * last position is that footer, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills item rows from the record at the same index. Every bound row stores its
 * position as its view tag, and the click listener attached to item views reads that tag to report
 * the position to the registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.RepairModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class MyRepairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ButtonInterface buttonInterface;
    /**
     * Held as passed in by the caller; the adapter only reads it, so row count and content follow
     * whatever the list holds when RecyclerView next asks.
     */
    private List<RepairModel.BodyBean.ResultBean.DataBean> repairModel;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    public MyRepairAdapter(Context context, List<RepairModel.BodyBean.ResultBean.DataBean> repairModel) {
        this.context = context;
        this.repairModel = repairModel;
    }

    /**
     * Can be set at any time, because the click listener looks up the field only when a tap
     * happens and does nothing while it is null.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType other than the two constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.myrepair_item, parent, false);
            holder = new ItemViewHolder(view);
            // Attached once per created view rather than per bind, so a recycled view reports the
            // position it was most recently bound to through its tag.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast works because onBindViewHolder always sets an Integer tag before
                    // the row can be shown and tapped.
                    if (buttonInterface!=null)
                        buttonInterface.onItemclick(v, (Integer) v.getTag());
                }
            });
        }else if (viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent,false);
            // Returned without a click listener, so tapping the footer reaches no callback.
            return new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        holder.itemView.setTag(i);
        if (holder instanceof ItemViewHolder) {
            // Item rows are only filled when the list is non-empty; with an empty list
            // getItemCount is 0 and no item is bound anyway.
            if (repairModel.size()>0){
                InitMachineImageUtils.initMachineView(((ItemViewHolder) holder).machine_head,repairModel.get(i).getLineNum());
                InitMachineImageUtils.machineSerires(repairModel.get(i).getMachineName(), repairModel.get(i).getMachineLine(),((ItemViewHolder) holder).machine_name);
                ((ItemViewHolder) holder).machine_xinghao.setText("产品型号："+repairModel.get(i).getMachineModelName());
                InitMachineImageUtils.machineCode(context,((ItemViewHolder) holder).machine_code,repairModel.get(i).getFactoryNum());
                InitMachineImageUtils.machineRemark(repairModel.get(i).getMachineRemarks(), ((ItemViewHolder) holder).repair_time);
                ((ItemViewHolder) holder).repairstat_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(repairModel.get(i).getUpdateTime())));
                // The label is picked in order: status 5 and 6 get fixed texts first, then a
                // disStatus of "9" or "10" is used, and any other case falls back to the status
                // code. So status 5 wins even if disStatus is "9".
                if (repairModel.get(i).getStatus() == 5){
                    ((ItemViewHolder) holder).repair_stat.setText("待评价");
                }else if (repairModel.get(i).getStatus() == 6){
                    ((ItemViewHolder) holder).repair_stat.setText("已完成");
                }else if (repairModel.get(i).getDisStatus().equals("9") || repairModel.get(i).getDisStatus().equals("10")){
                    // parseInt only sees the exact strings "9" or "10" here, so it cannot fail.
                    InitMachineStatusUtils.initMachineView(((ItemViewHolder) holder).repair_stat,Integer.parseInt(repairModel.get(i).getDisStatus()),"");
                }else {
                    InitMachineStatusUtils.initMachineView(((ItemViewHolder) holder).repair_stat,repairModel.get(i).getStatus(),"");
                }
                // Colour is chosen from status alone, apart from the label choice: red for 5, dark
                // for 6, and green for everything else, including rows labelled from disStatus.
                if (repairModel.get(i).getStatus() == 5){
                    ((ItemViewHolder) holder).repair_stat.setTextColor(context.getResources().getColor(R.color.base_red));
                }else if (repairModel.get(i).getStatus() == 6){
                    ((ItemViewHolder) holder).repair_stat.setTextColor(context.getResources().getColor(R.color.base_dark));
                }else {
                    ((ItemViewHolder) holder).repair_stat.setTextColor(context.getResources().getColor(R.color.base_green_color));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // 满10条时多出一个底部加载更多项
        int ret = 0;
        // Example: 10 records give 11 positions, the last being the footer; 9 records give 9; 0
        // records give 0.
        if (repairModel.size()>=10) {
            ret = repairModel.size() + 1;
        } else if (repairModel.size()==0){
            ret = 0;
        }
        else {
            ret = repairModel.size();
        }
        return ret;
    }

    @Override
    public int getItemViewType(int position) {
        int ret = 0;
        // Example: with 10 records the count is 11, so position 10 is the footer. With 9 records
        // position 8 plus 1 equals the count of 9, but the size test keeps it an item.
        if (position+1 == getItemCount() && repairModel.size()>=10) {
            ret = TYPE_FOOTER;
        } else {
            ret = TYPE_ITEM;
        }
        return ret;
    }

    //每个item布局
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView machine_head;
        /**
         * repair_time is filled with the machine remarks in onBindViewHolder, not with a time.
         */
        TextView machine_name,machine_xinghao,repair_time,repair_stat,repairstat_time,machine_code;
        public ItemViewHolder(View itemView) {
            super(itemView);
            machine_head = itemView.findViewById(R.id.machine_head);
            machine_name = itemView.findViewById(R.id.machine_name);  //机器
            machine_xinghao = itemView.findViewById(R.id.machine_xinghao);  //产品型号
            repair_time = itemView.findViewById(R.id.repair_time);  //维修说明
            repair_stat = itemView.findViewById(R.id.repair_stat);  //维修状态
            repairstat_time = itemView.findViewById(R.id.repairstat_time);  //维修日期
            machine_code = itemView.findViewById(R.id.machine_code);  //机器编码
        }
    }

    //加载更多布局
    public class FootViewHolder extends RecyclerView.ViewHolder{
        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The int passed is the row's adapter position as of its last bind, read from the view tag.
     */
    public interface ButtonInterface{
        public void onItemclick(View view , int tag);
    }

}

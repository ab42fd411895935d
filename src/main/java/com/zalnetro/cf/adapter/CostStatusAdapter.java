/*
 * Draws a vertical progress timeline from the timeArr of the first element in the list. Each row
 * has a top and a bottom connector bar, a circle marker, a time label and a status label. The row
 * count and the styling of each row depend on whether timeArr is empty and on the status value,
 * which comes from the constructor or from setStatus. getItemCount and onBindViewHolder both read
 * that value, so the two must agree on which rows exist.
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
import com.zalnetro.cf.model.CostModel;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class CostStatusAdapter extends RecyclerView.Adapter<CostStatusAdapter.ViewHold> {
    /**
     * Only element 0 is ever read. The list must hold at least one element, or every get(0) throws
     * IndexOutOfBoundsException.
     */
    private List<CostModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private Activity context;
    private ButtonInterface buttonInterface;
    /**
     * getItemCount adds a trailing row unless this is exactly 4. onBindViewHolder picks the row
     * layout by whether this is below 4.
     */
    private int status;

    public CostStatusAdapter(Activity context, List<CostModel.BodyBean.ResultBean.DataBean> mDataBeans, int status) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        this.status = status;
    }

    /**
     * No notify call is made here. The caller must refresh the adapter before the new row count
     * and styling appear.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cost_process_item_layout, viewGroup, false);
        ViewHold myHolder = new ViewHold(view);
        return myHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(CostStatusAdapter.ViewHold viewHolder, int i) {
        // Holders are never reused. Several branches leave a view untouched, such as the bottom
        // bar of the first row, so a reused holder would keep colours or text from an earlier row.
        viewHolder.setIsRecyclable(false);
        viewHolder.itemView.setTag(i);
        // With an empty timeArr, getItemCount returns 1, and that single row is drawn as a pending
        // step with status 0.
        if (mDataBeans.get(0).getTimeArr().size() == 0) {
            viewHolder.cost_status_top.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
            viewHolder.cost_status_bottom.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
            viewHolder.process_cir.setBackground(context.getResources().getDrawable(R.drawable.repair_process_next_shape));
            InitMachineStatusUtils.initJiesuanDanStatus(viewHolder.cost_status, 0);
        } else {
            // Below 4, row 0 is the start, the row whose index equals the timeArr size is the next
            // pending step, and the rows between are completed steps.
            if (status < 4) {
                // The first row gets a white top bar because nothing comes before it. The time
                // prefers updateTime over createTime, and the label is left unset when both are
                // empty.
                if (i == 0) {
                    viewHolder.cost_status_top.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
                    viewHolder.process_cir.setBackground(context.getResources().getDrawable(R.drawable.repair_process_shape));
                    //时间
                    if (!TextUtils.isEmpty(mDataBeans.get(0).getTimeArr().get(i).getUpdateTime())) {
                        viewHolder.cost_status_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(0).getTimeArr().get(i).getUpdateTime())));
                    } else if (!TextUtils.isEmpty(mDataBeans.get(0).getTimeArr().get(i).getCreateTime())) {
                        viewHolder.cost_status_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(0).getTimeArr().get(i).getCreateTime())));
                    }
                    InitMachineStatusUtils.initJiesuanDanStatus(viewHolder.cost_status, 0);
                } else if (i == mDataBeans.get(0).getTimeArr().size()) {
                    viewHolder.cost_status_top.setBackgroundColor(context.getResources().getColor(R.color.base_green_color));
                    viewHolder.cost_status_bottom.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
                    viewHolder.process_cir.setBackground(context.getResources().getDrawable(R.drawable.repair_process_next_shape));
                    if (mDataBeans.get(0).getTimeArr().get(i - 1).getStatus() == 1) {
                        InitMachineStatusUtils.initJiesuanDanStatus(viewHolder.cost_status, mDataBeans.get(0).getTimeArr().get(i - 1).getStatus() + 2);
                    } else {
                        InitMachineStatusUtils.initJiesuanDanStatus(viewHolder.cost_status, mDataBeans.get(0).getTimeArr().get(i - 1).getStatus() + 1);
                    }
                } else {
                    // Rows between the first and the pending row are completed, so both bars are
                    // green and the status comes from the row's own entry.
                    viewHolder.cost_status_top.setBackgroundColor(context.getResources().getColor(R.color.base_green_color));
                    viewHolder.cost_status_bottom.setBackgroundColor(context.getResources().getColor(R.color.base_green_color));
                    viewHolder.process_cir.setBackground(context.getResources().getDrawable(R.drawable.repair_process_shape));
                    if (!TextUtils.isEmpty(mDataBeans.get(0).getTimeArr().get(i).getUpdateTime())) {
                        viewHolder.cost_status_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(0).getTimeArr().get(i).getUpdateTime())));
                    } else if (!TextUtils.isEmpty(mDataBeans.get(0).getTimeArr().get(i).getCreateTime())) {
                        viewHolder.cost_status_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(0).getTimeArr().get(i).getCreateTime())));
                    }
                    InitMachineStatusUtils.initJiesuanDanStatus(viewHolder.cost_status, mDataBeans.get(0).getTimeArr().get(i).getStatus());
                }
            } else {
                // Here every row maps to a timeArr entry and there is no pending row. Index 3 is
                // treated as the last row, so its bottom bar is white.
                if (i == 0) {
                    viewHolder.cost_status_bottom.setBackgroundColor(context.getResources().getColor(R.color.base_green_color));
                    viewHolder.cost_status_top.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
                } else if (i == 3) {
                    viewHolder.cost_status_bottom.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
                    viewHolder.cost_status_top.setBackgroundColor(context.getResources().getColor(R.color.base_green_color));
                } else {
                    viewHolder.cost_status_top.setBackgroundColor(context.getResources().getColor(R.color.base_green_color));
                    viewHolder.cost_status_bottom.setBackgroundColor(context.getResources().getColor(R.color.base_green_color));
                }
                viewHolder.process_cir.setBackground(context.getResources().getDrawable(R.drawable.repair_process_shape));
                //时间
                if (!TextUtils.isEmpty(mDataBeans.get(0).getTimeArr().get(i).getUpdateTime())) {
                    viewHolder.cost_status_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(0).getTimeArr().get(i).getUpdateTime())));
                } else if (!TextUtils.isEmpty(mDataBeans.get(0).getTimeArr().get(i).getCreateTime())) {
                    viewHolder.cost_status_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(0).getTimeArr().get(i).getCreateTime())));
                }
                InitMachineStatusUtils.initJiesuanDanStatus(viewHolder.cost_status, mDataBeans.get(0).getTimeArr().get(i).getStatus());
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty timeArr gives 1 row, status 4 gives size rows, and any other status gives size
        // + 1 rows. For example, 3 entries with status 2 give 4 rows, and index 3 is the pending
        // step.
        return mDataBeans.get(0).getTimeArr().size() == 0 ? mDataBeans.get(0).getTimeArr().size() + 1 : status == 4 ? mDataBeans.get(0).getTimeArr().size() : mDataBeans.get(0).getTimeArr().size() + 1;
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        /**
         * The circle marker is a TextView as well, styled only through its background drawable.
         */
        TextView cost_status_top, cost_status_bottom, cost_status_time, process_cir, cost_status;


        public ViewHold(View itemView) {
            super(itemView);
            cost_status_top = (TextView) itemView.findViewById(R.id.cost_status_top);
            cost_status_bottom = (TextView) itemView.findViewById(R.id.cost_status_bottom);
            cost_status_time = (TextView) itemView.findViewById(R.id.cost_status_time);
            cost_status = (TextView) itemView.findViewById(R.id.cost_status);
            process_cir = (TextView) itemView.findViewById(R.id.process_cir);
        }
    }

    /**
     * A click callback with no arguments.
     */
    public interface ButtonInterface {
        void onItemclick();
    }

}

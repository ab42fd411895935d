/*
 * Lists reviewed repair records, each row showing a machine's code, head image, barcode, series,
 * model, update time and review result. Once there are six or more records, a footer row is added
 * after them. Each item view gets one click listener when it is created. That listener reads the
 * position stored in the view's tag on every bind and passes it, with the view, to
 * ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ReviewRepairRecordModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class RepairedlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ReviewRepairRecordModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private Context context;
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View view, int position);
    }

    public RepairedlistAdapter(Context context, List<ReviewRepairRecordModel.BodyBean.ResultBean.DataBean> mDataBeans) {
        this.context = context;
        this.mDataBeans = mDataBeans;
    }

    @Override
    public int getItemCount() {
        // Six or more records add one footer row and fewer add none: 6 records give 7 rows, 3 give
        // 3, and 0 gives 0.
        return mDataBeans.size() >= 6 ? mDataBeans.size() + 1 : (mDataBeans.size() == 0 ? 0 : mDataBeans.size());
    }

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部View

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType: TYPE_ITEM rows get the record layout and the click
        // listener, while TYPE_FOOTER gets the footer layout and no listener.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.repaired_list_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // The listener is made once per holder, so it reads the position from the tag that
            // onBindViewHolder refreshes on each bind instead of capturing a fixed one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(view, (int) view.getTag());
                    }
                }
            });


        } else if (viewType == TYPE_FOOTER) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on every holder, footer included, so the item click listener always reads the
        // position of the latest bind.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            if (mDataBeans.size() > 0) {
                InitMachineImageUtils.machineCode(context, ((ItemViewHolder) holder).machine_code, mDataBeans.get(position).getFactoryNum());
                // getLineNo must be non-null; an empty value clears the head image.
                if (!mDataBeans.get(position).getLineNo().equals("")) {
                    InitMachineImageUtils.initMachineView(((ItemViewHolder) holder).machine_head, mDataBeans.get(position).getLineNo());
                } else {
                    ((ItemViewHolder) holder).machine_head.setImageDrawable(null);
                }
                ((ItemViewHolder) holder).machine_tiaoma.setText(context.getResources().getString(R.string.tiaoma) + mDataBeans.get(position).getBarCode());
                // The update time below has ":00" appended before it is turned into a timestamp
                // and formatted.
                InitMachineImageUtils.machineSerires(mDataBeans.get(position).getSeriesName(), mDataBeans.get(position).getLineName(), ((ItemViewHolder) holder).machine_name);
                ((ItemViewHolder) holder).machine_xinghao.setText("产品型号：" + mDataBeans.get(position).getModelName());
                ((ItemViewHolder) holder).dispatche_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(position).getUpdateTime() + ":00")));
                ((ItemViewHolder) holder).dispatche_stat.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).dispatche_stat.setTextColor(((ItemViewHolder) holder).dispatche_stat_colors);
                // The label was just made visible and reset to the layout's original colors,
                // because status 31 hides it and the pass branch turns it green; a recycled holder
                // would otherwise keep either change. Result codes: 32 rejected, 33 closed, 31
                // hidden, and any other code shows passed in green.
                if ((mDataBeans.get(position).getStatus() == 32)) {
                    ((ItemViewHolder) holder).dispatche_stat.setText("已驳回");
                } else if ((mDataBeans.get(position).getStatus() == 33)) {
                    ((ItemViewHolder) holder).dispatche_stat.setText("已关闭");
                } else if (mDataBeans.get(position).getStatus() == 31) {
                    ((ItemViewHolder) holder).dispatche_stat.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    ((ItemViewHolder) holder).dispatche_stat.setText("已通过");
                }

            }

        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount() && mDataBeans.size() >= 6) {
            // With 6 records the count is 7, so position 6 is the footer; with fewer than six
            // records every position is an item.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dispatche_time;
        CircleImageView machine_head;
        TextView machine_name;
        TextView dispatche_stat;
        /**
         * The default text colors taken from the inflated layout, used to reset the result label
         * on each bind.
         */
        ColorStateList dispatche_stat_colors;
        TextView machine_tiaoma;
        TextView machine_code, machine_xinghao;

        public ItemViewHolder(View itemView) {
            super(itemView);
            machine_head = itemView.findViewById(R.id.machine_head);
            machine_name = itemView.findViewById(R.id.machine_name);
            machine_xinghao = itemView.findViewById(R.id.machine_xinghao);
            dispatche_time = itemView.findViewById(R.id.dispatche_time);
            machine_code = itemView.findViewById(R.id.machine_code);
            dispatche_stat = itemView.findViewById(R.id.dispatche_stat);
            dispatche_stat_colors = dispatche_stat.getTextColors();
            machine_tiaoma = itemView.findViewById(R.id.machine_tiaoma);
        }
    }
}

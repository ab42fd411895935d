/*
 * Shows maintenance-history records in a RecyclerView and adds one footer row once the list holds
 * at least pageSize records. getItemCount and getItemViewType decide how many rows there are and
 * which layout each uses. onCreateViewHolder inflates that layout, and onBindViewHolder copies the
 * record at that position into the row and stores the position in the row view's tag. A click on a
 * record row reads the tag back and passes it to the listener set through buttonSetOnclick. The
 * record list is held by reference, so the caller's list and this adapter share it.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.MaintenanceHistoryModel;

import java.util.List;

public class MaintenanceHistoryAdapter extends RecyclerView.Adapter {
    private Activity context;
    private List<MaintenanceHistoryModel.BodyBean.ResultBean.DataBean> mDataBeans;
    // 最后一个页脚类型
    private static final int TYPE_FOOTER = 1;
    // 默认正常类型
    private static final int TYPE_ITEM = 0;

    private ButtonInterface buttonInterface;;
    /**
     * Threshold: a list this long or longer gets the trailing footer row.
     */
    private int pageSize;

    /**
     * May be called at any time or never; while no listener is set, row clicks are ignored.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View view, int postion);
    }

    public MaintenanceHistoryAdapter(Activity context, List<MaintenanceHistoryModel.BodyBean.ResultBean.DataBean> dataBeans, int pageSize) {
        this.context = context;
        this.mDataBeans = dataBeans;
        this.pageSize = pageSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_maintenance_history, parent, false);
            holder = new ItemViewHolder(view);
            // Attached once per created holder. The position comes from the tag set at the latest
            // bind, so a row reports the position it was last bound to.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface!=null) {
                        buttonInterface.onItemclick(view,(Integer) view.getTag());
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
        // Every row is tagged, the footer included. The click listener's Integer cast needs this
        // bind to have run before any click.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvDate.setText(mDataBeans.get(position).getTime());
            ((ItemViewHolder) holder).tvProject.setText(mDataBeans.get(position).getTypes());
            ((ItemViewHolder) holder).tvHour.setText(mDataBeans.get(position).getWorkHour()+"h");
            // State 0 labels the record as added automatically and 1 as added manually; any other
            // state leaves the label empty.
            String type="";
            int state=mDataBeans.get(position).getState();
            if (state==0){
                type="来自自动添加";
            }else if (state==1){
                type="来自手动添加";
            }
            ((ItemViewHolder) holder).tvType.setText(type);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_maintenance_history_date)
        TextView tvDate;
        @BindView(R.id.tv_maintenance_history_project)
        TextView tvProject;
        @BindView(R.id.tv_maintenance_history_hour)
        TextView tvHour;
        @BindView(R.id.tv_maintenance_add_type)
        TextView tvType;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        // With pageSize 10: 10 records give 11 rows, the last being the footer; 4 records give 4
        // rows; an empty list gives 0. If pageSize is 0, an empty list still yields one footer
        // row.
        int begin = 0;
        if (mDataBeans.size() >= pageSize) {
            begin = mDataBeans.size() + 1;
        } else if (mDataBeans.size() != 0) {
            begin = mDataBeans.size();
        }
        return begin;
    }


    @Override
    public int getItemViewType(int position) {
        // The footer can only be the final position, and only when getItemCount counted it. E.g.
        // with pageSize 10 and 10 records, position 10 is the footer; with 4 records, position 3
        // stays an item.
        if (position + 1 == getItemCount() && mDataBeans.size() >= pageSize) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
}

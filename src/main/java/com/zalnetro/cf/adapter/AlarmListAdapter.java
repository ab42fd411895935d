/*
 * Shows alarm entries in a RecyclerView and adds a footer row once the list holds at least a page
 * of items. getItemCount and getItemViewType apply the same pageSize test, so the footer is always
 * the last position. Item rows report clicks to the ButtonInterface registered through
 * buttonSetOnclick, passing the position stored in the row's tag during binding.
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
import com.zalnetro.cf.model.AlarmListModel;

import java.util.List;

public class AlarmListAdapter extends RecyclerView.Adapter {

    private Activity context;
    private List<AlarmListModel.BodyBean.ResultBean> mDataBeans;
    /**
     * The item count at or above which the footer row is appended.
     */
    private int pageSize;

    private static final int TYPE_ITEM = 0;    // 普通Item View
    private static final int TYPE_FOOTER = 1;  // 底部FootView

    public AlarmListAdapter(Activity context, List<AlarmListModel.BodyBean.ResultBean> mDataBeans, int pageSize) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        this.pageSize = pageSize;
    }

    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_list, parent, false);
            holder = new ItemViewHolder(view);
            // There is one listener per created view; it reads the position from the tag instead
            // of capturing it, because the view gets rebound to other positions.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks that arrive before a listener is registered are ignored.
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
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
        // The tag is refreshed on every bind, which keeps the click handler's position current;
        // footer rows also get a tag but have no listener.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvItemAlarmListNum.setText(mDataBeans.get(position).getFactory_num());
            ((ItemViewHolder) holder).tvItemAlarmListModel.setText(mDataBeans.get(position).getModel_name());
            ((ItemViewHolder) holder).tvItemAlarmListTime.setText(mDataBeans.get(position).getDate());
        }
    }

    @Override
    public int getItemCount() {
        int i;
        // With pageSize 10, ten items give eleven rows, the last being the footer; four items give
        // four rows and no footer.
        if (mDataBeans.size() >= pageSize) {
            i = mDataBeans.size() + 1;
        } else if (mDataBeans.size() == 0) {
            i = 0;
        } else {
            i = mDataBeans.size();
        }
        return i;
    }

    /**
     * Marks the final position as the footer only when getItemCount counted one, so with ten items
     * and pageSize 10, position 10 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FootView
        if ((position + 1) == getItemCount() && mDataBeans.size() >= pageSize) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * Its views are bound by ButterKnife in the constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_alarm_list_num)
        TextView tvItemAlarmListNum;
        @BindView(R.id.tv_item_alarm_list_model)
        TextView tvItemAlarmListModel;
        @BindView(R.id.tv_item_alarm_list_time)
        TextView tvItemAlarmListTime;
        @BindView(R.id.v_alarm_divider)
        View vAlarmDivider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callback receiving the clicked row view and its adapter position.
     */
    public interface ButtonInterface {
        void onItemclick(View view, int position);
    }

}

/*
 * Feeds a RecyclerView with vehicle repair records, one row per record, and adds a trailing footer
 * row once the list holds at least pageSize records. getItemCount and getItemViewType together
 * decide where the footer goes. onCreateViewHolder inflates a row or footer layout by type, and
 * onBindViewHolder fills rows from the list at the same position. Each row view carries its
 * adapter position as a tag, which the click listener reads and passes to the registered
 * ButtonInterface. The list is kept by reference, so the caller's changes to it show up after a
 * notify call.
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
import com.zalnetro.cf.model.VehicleRepairModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class VehicleRepairAdapter extends RecyclerView.Adapter {

    private Activity context;
    private List<VehicleRepairModel.BodyBean.ResultBean> mDataBeans;
    /**
     * Having this many records or more adds a footer row. A pageSize of 0 therefore gives a footer
     * even for an empty list.
     */
    private int pageSize;
    private ButtonInterface buttonInterface;

    private static final int TYPE_ITEM = 0;  //列表
    private static final int TYPE_FOOTER = 1;  //尾部

    public VehicleRepairAdapter(Activity context, List<VehicleRepairModel.BodyBean.ResultBean> mDataBeans, int pageSize) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        this.pageSize = pageSize;
    }


    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_details_maintain, parent, false);
            //这边可以做一些属性设置，甚至事件监听绑定
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        // The tag read here is the position stored in onBindViewHolder. With no
                        // listener registered, clicks are ignored.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The tag is also set on footer rows. It is refreshed on every bind, so a recycled view
        // reports its current position. The time text keeps only the part of create_time before
        // the first whitespace, so a date-and-time string shows only its date part.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            //正常的item的绑定数据
            InitMachineImageUtils.initMachineView(((ItemViewHolder) holder).ivItemVehicleDetails, mDataBeans.get(position).getLine_num());
            ((ItemViewHolder) holder).tvItemVehicleDistribution.setText("单号：" + mDataBeans.get(position).getDis_num());
            ((ItemViewHolder) holder).tvItemVehicleDescription.setText("故障描述：" + mDataBeans.get(position).getDescription());
            ((ItemViewHolder) holder).tvVehicleMaintainTime1.setText((mDataBeans.get(position).getCreate_time().split("\\s+")[0]));
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // Example with pageSize 10: 10 records give 11 rows, the last of them a footer. 7 records
        // give 7 rows and no footer.
        if (mDataBeans.size() >= pageSize) {
            //数据不少于一页时 多加了一个footItem表尾
            itemCount = mDataBeans.size() + 1;
        } else if (mDataBeans.size() == 0) {
            itemCount = 0;
        } else {
            //数据不足一页时
            itemCount = mDataBeans.size();
        }
        return itemCount;
    }

    /**
     * A footer appears only at the last position, and only when one was added. With 10 records and
     * pageSize 10, position 10 is the footer and positions 0 to 9 are rows.
     */
    @Override
    public int getItemViewType(int position) {
        //获取底部item位置
        int type = (position + 1) == getItemCount() && mDataBeans.size() >= pageSize ? TYPE_FOOTER : TYPE_ITEM;
        return type;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_vehicle_details)
        CircleImageView ivItemVehicleDetails;
        @BindView(R.id.tv_item_vehicle_distribution)
        TextView tvItemVehicleDistribution;
        @BindView(R.id.tv_vehicle_maintain_time1)
        TextView tvVehicleMaintainTime1;
        @BindView(R.id.tv_item_vehicle_description)
        TextView tvItemVehicleDescription;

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
     * Callback for row clicks. position is the adapter position read from the row's tag.
     */
    public interface ButtonInterface {
        public void onItemclick(View view, int position);
    }
}

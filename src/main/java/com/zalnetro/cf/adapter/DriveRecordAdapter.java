/*
 * Shows driving trip records in a RecyclerView, one row per trip with its date, hours and
 * kilometres, and adds a loading footer row once the list holds at least pageSize entries.
 * getItemCount and getItemViewType decide the row count and where the footer goes.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each item row from
 * the trip at the same position. Rows carry their position as a view tag, so the click listener
 * can pass it to the registered ButtonInterface.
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
import com.zalnetro.cf.model.CarTripModel;

import java.util.List;

public class DriveRecordAdapter extends RecyclerView.Adapter {

    private ButtonInterface buttonInterface;

    private Activity context;

    private List<CarTripModel.BodyBean.ResultBean> mDataBeans;

    private static final int TYPE_ITEM = 0; // 普通
    private static final int TYPE_FOOTER = 1;   // 底部加载
    /**
     * The entry count at which the footer row is appended.
     */
    private int pageSize;


    public DriveRecordAdapter(Activity context, List<CarTripModel.BodyBean.ResultBean> beans, int pageSize) {
        this.context = context;
        this.mDataBeans = beans;
        this.pageSize = pageSize;

    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_ITEM) {
            // 第一步 定义加载的布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_details_drive_record, parent, false);
            viewHolder = new ItemViewHolder(view);

            // Reads the position tag set in onBindViewHolder. Footer rows get no listener, and
            // clicks are dropped while no ButtonInterface is registered.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(v, (Integer) v.getTag());
                    }
                }
            });

        } else if (viewType == TYPE_FOOTER) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            viewHolder = new FootViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoder, int position) {

        // Refreshed on every bind so a recycled row reports its current position.
        viewHoder.itemView.setTag(position);

        // 普通type的视图
        if (viewHoder instanceof ItemViewHolder) {

            ((ItemViewHolder) viewHoder).tvItemDriveDate.setText(mDataBeans.get(position).getDate());
            ((ItemViewHolder) viewHoder).tvItemDriveTime.setText(mDataBeans.get(position).getTime() + "小时");
            ((ItemViewHolder) viewHoder).tvItemDriveMileage.setText(mDataBeans.get(position).getDistance() + "千米");

        }
    }


    /**
     * 返回条目的个数
     */
    @Override
    public int getItemCount() {

        int number = 0;

        // The pageSize check runs before the empty check. With pageSize 10, 10 trips give 11 rows
        // and 4 trips give 4. With pageSize 0, an empty list still gives 1 row.
        if (mDataBeans.size() >= pageSize) {
            number = mDataBeans.size() + 1;
        } else if (mDataBeans.size() == 0) {
            number = 0;
        } else {
            number = mDataBeans.size();
        }
        return number;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches only the extra last row: with pageSize 10 and 12 trips, position 12 is the
        // footer. With pageSize 0 and no trips, position 0 is the footer, so no item bind indexes
        // the empty list.
        if (position + 1 == getItemCount() && mDataBeans.size() >= pageSize) {
            //最后一个，应该加载Footer
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_drive_date)
        TextView tvItemDriveDate;
        @BindView(R.id.tv_item_drive_time)
        TextView tvItemDriveTime;
        @BindView(R.id.tv_item_drive_mileage)
        TextView tvItemDriveMileage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through DriveRecordAdapter$ItemViewHolder_ViewBinding; a
            // missing view fails here, when the holder is built.
            ButterKnife.bind(this, itemView);

        }

    }

    public class FootViewHolder extends RecyclerView.ViewHolder {


        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ButtonInterface {
        //RecyclerView的Item的控件的点击事件
        public void onItemclick(View view, int posiiton);
    }

}

/*
 * Lists driving records, one row per entry showing the date, hours and distance; there is no
 * footer, so the row count equals the list size. Views are bound through ButterKnife in
 * ItemViewHolder. Each bind stores the position as the row tag, which the click listener from
 * onCreateViewHolder reads to report clicks through ButtonInterface.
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

/**
 * 行驶记录适配器
 */

public class VehicleDriveAdapter extends RecyclerView.Adapter {
    private Activity context;
    private List<CarTripModel.BodyBean.ResultBean> mDataBeans;
    private ButtonInterface buttonInterface;
    private int pageSize;

    public VehicleDriveAdapter(Activity context, List<CarTripModel.BodyBean.ResultBean> dataBeans, int pageSize) {
        this.context = context;
        mDataBeans = dataBeans;
        this.pageSize = pageSize;
    }

    /**
     * Clicks before this call are ignored, since the listener checks for null.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout, because getItemViewType is not overridden.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_details_drive_record, parent, false);
        ItemViewHolder myHolder = new ItemViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    //注意这里使用getTag方法获取position，这里的view就是itemView
                    buttonInterface.onItemclick(view, (int) view.getTag());
                }
            }
        });
        return myHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read back by the row click listener from onCreateViewHolder.
        holder.itemView.setTag(position);
        // Values are shown as received, with "小时" appended to the time and "千米" appended to the
        // distance.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvItemDriveDate.setText(mDataBeans.get(position).getDate());
            ((ItemViewHolder) holder).tvItemDriveTime.setText(mDataBeans.get(position).getTime() + "小时");
            ((ItemViewHolder) holder).tvItemDriveMileage.setText(mDataBeans.get(position).getDistance() + "千米");
        }
    }

    @Override
    public int getItemCount() {
        return mDataBeans.size();
    }


    public interface ButtonInterface {
        public void onItemclick(View view, int position);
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
            // Fills the @BindView fields by looking up the ids named on them in this row view.
            ButterKnife.bind(this, itemView);
        }
    }
}

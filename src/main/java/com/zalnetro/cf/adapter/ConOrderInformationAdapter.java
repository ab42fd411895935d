/*
 * Binds a list of sales-order car entries into RecyclerView rows and reports row taps and count
 * edits to an optional ButtonInterface. The type field decides on each bind whether a row gets the
 * edit buttons. It is set at construction or by changType, and a change reaches only rows bound
 * afterwards, so the caller must notify the adapter. While editing, the working count lives in the
 * row's count TextView: the minus and plus handlers read it back, rewrite it and pass the new
 * value on. The list entries themselves are never changed here.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ConSalesOrderDetailModel;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.List;

/**
 * Product rows of a sales order: config number, description, series, model, price and count.
 * type 1 shows the count (the checked count once one is set); type 3 lets the count be edited with
 * the minus and plus buttons, which report the new count to ButtonInterface.
 */
public class ConOrderInformationAdapter extends RecyclerView.Adapter<ConOrderInformationAdapter.ViewHold> {

    /**
     * Used to inflate rows and to show the minimum-count toast.
     */
    private Activity context;
    private List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeans;
    private int type;
    /**
     * May stay null; every call on it is checked first.
     */
    private ButtonInterface buttonInterface;

    public ConOrderInformationAdapter(Activity context, List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeans, int type) {
        this.context = context;
        this.mCarsBeans = mCarsBeans;
        this.type = type;
    }

    /**
     * 对外提供点击方法
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View view, int postion);

        void addShoppingCar(int postion, int num);

        void onAddClick(int postion, int num);

        void onMinusClick(int postion, int num);
    }

    /**
     * Stores the mode only. Rows already on screen keep their old buttons until they are rebound.
     */
    public void changType(int type) {
        this.type = type;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_con_order_information_layout, parent, false);
        // One listener per created row. It reads the position from the row's tag, so a tap reports
        // the position from the row's latest bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    buttonInterface.onItemclick(view, (int) view.getTag());
                }
            }
        });
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        // Must be set on every bind, because the item click listener casts this tag back to an
        // int.
        holder.itemView.setTag(position);
        ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean carsBean = mCarsBeans.get(position);
        holder.product_number_view.setText(carsBean.getConfigNum());
        holder.product_information_view.setText(carsBean.getDes());
        holder.series_name_view.setText(carsBean.getSeriesName());
        holder.model_name_view.setText(carsBean.getModelName());
        holder.price.setText(carsBean.getPrice() + "");
        holder.time_rl.setVisibility(View.GONE);
        // Only type 3 shows the stored count together with the plus and minus buttons. Every other
        // type shows a read-only count.
        if (type == 3) {
            holder.parts_num_view.setText(carsBean.getCount() + "");
            holder.minus_parts_view.setVisibility(View.VISIBLE);
            holder.plus_parts_view.setVisibility(View.VISIBLE);
        } else {
            // Outside type 3, a nonzero checked count takes priority over the count. For example,
            // count 5 with checkCount 3 shows 3, while checkCount null or 0 shows 5.
            if (carsBean.getCheckCount() != null && carsBean.getCheckCount() != 0) {
                holder.parts_num_view.setText(carsBean.getCheckCount() + "");
            } else {
                holder.parts_num_view.setText(carsBean.getCount() + "");
            }
            holder.minus_parts_view.setVisibility(View.GONE);
            holder.plus_parts_view.setVisibility(View.GONE);
        }
        // The listeners are attached in every mode, but outside type 3 the buttons are GONE and
        // cannot be tapped.
        holder.minus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the displayed text. For example, if the row shows 3, a
                // tap shows 2 and reports 2.
                int num = Integer.parseInt(holder.parts_num_view.getText().toString());
                // The count never goes below 1. At 1, a tap only shows the toast and the listener
                // is not called.
                if (num > 1) {
                    holder.parts_num_view.setText((num - 1) + "");
                    if (buttonInterface != null) {
                        buttonInterface.onMinusClick(position, num - 1);
                    }
                } else {
                    ToastUtils.showLongToast(context, "最少为1台");
                }
            }
        });
        holder.plus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit; for example, 4 becomes 5 and onAddClick receives 5.
                int num = Integer.parseInt(holder.parts_num_view.getText().toString());
                holder.parts_num_view.setText((num + 1) + "");
                if (buttonInterface != null) {
                    // position is the value captured when this row was bound.
                    buttonInterface.onAddClick(position, num + 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mCarsBeans == null ? 0 : mCarsBeans.size();
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        TextView product_number_view, product_information_view, series_name_view, model_name_view, price, parts_num_view;
        RelativeLayout minus_parts_view, plus_parts_view, time_rl;
        TextView time_view;

        public ViewHold(View itemView) {
            super(itemView);
            // time_rl and time_view are looked up as well; this adapter hides time_rl on every
            // bind.
            product_number_view = (TextView) itemView.findViewById(R.id.product_number_view);
            product_information_view = (TextView) itemView.findViewById(R.id.product_information_view);
            series_name_view = (TextView) itemView.findViewById(R.id.series_name_view);
            model_name_view = (TextView) itemView.findViewById(R.id.model_name_view);
            price = (TextView) itemView.findViewById(R.id.price);
            parts_num_view = (TextView) itemView.findViewById(R.id.parts_num_view);
            minus_parts_view = (RelativeLayout) itemView.findViewById(R.id.minus_parts_view);
            plus_parts_view = (RelativeLayout) itemView.findViewById(R.id.plus_parts_view);
            time_rl = (RelativeLayout) itemView.findViewById(R.id.time_rl);
            time_view = (TextView) itemView.findViewById(R.id.time_view);
        }
    }
}

/*
 * Binds machine records to RecyclerView rows and reports row taps to an optional listener.
 * onCreateViewHolder inflates selectmachine_item and attaches a click listener that reads the row
 * position from the item view's tag. onBindViewHolder writes that tag first, then hands icon,
 * status, series, model, factory number and buy time formatting to InitMachineImageUtils. It also
 * shows the bar code after a string resource and shows or hides the IMEI marker. The listener can
 * be set at any time with buttonSetOnclick, since each click reads it when the tap happens.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.SelectMachineModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class SelectMachineAdapter extends RecyclerView.Adapter<SelectMachineAdapter.ViewHold> {
    private Context context;
    private List<SelectMachineModel.BodyBean.ResultBean.DataBean> repairModel;
    /**
     * Optional tap callback, read on each click; taps that happen while it is null are ignored.
     */
    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onItemclick(View view, int pos);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public SelectMachineAdapter(Context context, List<SelectMachineModel.BodyBean.ResultBean.DataBean> repairModel) {
        this.context = context;
        this.repairModel = repairModel;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.selectmachine_item, parent, false);
        final ViewHold myHolder = new ViewHold(inflate);
        // One listener per created holder, not per bind, so the position has to come from the tag
        // to follow the holder as it is reused.
        inflate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // The position passed is the one written by the latest onBindViewHolder for
                    // this view, not the one at creation time.
                    buttonInterface.onItemclick(v, (Integer) v.getTag());
                }
            }
        });
        return myHolder;
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        // Must run on every bind so the click listener reports the row's current position after
        // recycling.
        holder.itemView.setTag(position);
        InitMachineImageUtils.initMachineView(holder.machine_head, repairModel.get(position).getLineNum());
        InitMachineImageUtils.machineStatus(repairModel.get(position).getStatus(), holder.repair_stat);
        InitMachineImageUtils.machineSerires(repairModel.get(position).getSeriesName(), repairModel.get(position).getLineName(), holder.machine_name);
        InitMachineImageUtils.machineModel(holder.machine_xinghao, repairModel.get(position).getMachineName());
        InitMachineImageUtils.machineCode(context, holder.machine_code, repairModel.get(position).getFactoryNum());
        // Buy time is hidden when null or empty and shown otherwise; both branches set visibility
        // so a recycled row never keeps the previous item's state.
        if (repairModel.get(position).getBuyTime() == null || TextUtils.isEmpty(repairModel.get(position).getBuyTime())) {
            holder.buy_time.setVisibility(View.GONE);
        } else {
            holder.buy_time.setVisibility(View.VISIBLE);
            InitMachineImageUtils.machineBuyTime(holder.buy_time, repairModel.get(position).getBuyTime());
        }
        // The bar code is appended to the R.string.tiaoma label and shown in the view named
        // repair_time.
        holder.repair_time.setText(context.getResources().getString(R.string.tiaoma) + repairModel.get(position).getBarCode());
        // When the IMEI is null, has_imei is hidden, so a recycled row does not keep the
        // state set by its previous item.
        if (repairModel.get(position).getImei() != null) {
            // An empty IMEI also hides the marker; only a non-empty value shows it.
            if (repairModel.get(position).getImei().equals("")) {
                holder.has_imei.setVisibility(View.GONE);
            } else {
                holder.has_imei.setVisibility(View.VISIBLE);
            }
        } else {
            holder.has_imei.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // Row count equals the list size; this adapter adds no footer or header rows.
        if (repairModel.size() != 0) {
            size = repairModel.size();
        }
        return size;
    }

    /**
     * Looks up the row's eight child views once, when the holder is created, so binds only write
     * to them.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        CircleImageView machine_head;
        TextView machine_name;
        TextView machine_xinghao;
        TextView repair_time;
        TextView repair_stat;
        TextView machine_code;
        ImageView has_imei;
        TextView buy_time;

        public ViewHold(View itemView) {
            super(itemView);
            machine_head = itemView.findViewById(R.id.machine_head);
            machine_name = itemView.findViewById(R.id.machine_name);
            machine_xinghao = itemView.findViewById(R.id.machine_xinghao);
            repair_time = itemView.findViewById(R.id.repair_time);
            repair_stat = itemView.findViewById(R.id.repair_stat);
            machine_code = itemView.findViewById(R.id.machine_code);
            has_imei = itemView.findViewById(R.id.has_imei);
            buy_time = itemView.findViewById(R.id.buy_time);
        }
    }
}

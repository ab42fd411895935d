/*
 * Lists the machines of one shipment detail in a RecyclerView, one card per machine and no footer
 * row. onBindViewHolder sets each card's status label, colour and icon state from the machine's
 * meeting status. It passes the series, line, model and factory-number display to
 * InitMachineImageUtils and shows the bar code after a string-resource label. The row position
 * goes into the card's tag, so the click listener set up in onCreateViewHolder can pass it to the
 * registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.FaYundanDetailModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class SalerMachinefwzListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private Activity context;
    /**
     * Held by reference and must not be null, because getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<FaYundanDetailModel.BodyBean.ResultBean.MachineListBean.DataBean> mDataBeans;

    public SalerMachinefwzListViewAdapter(Activity context, List<FaYundanDetailModel.BodyBean.ResultBean.MachineListBean.DataBean> dataBeans) {
        this.context = context;
        mDataBeans = dataBeans;
    }

    /**
     * Registers the single click callback; a later call replaces the earlier one, and with none
     * set, clicks are ignored.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onItemclick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType is not overridden, so the base adapter reports type 0 for every position
        // and this branch is the one taken.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.distributor_machine_listview_fwz_layout, parent, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        // The position comes from the tag at click time, so a recycled holder
                        // reports the row it is currently bound to, not the one it was created
                        // for.
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Marks the holder as not recyclable, so while this flag is set RecyclerView does not hand
        // it on to another position.
        holder.setIsRecyclable(false);
        if (holder instanceof ItemViewHolder) {
            // With an empty list getItemCount is 0, so binding only reaches this point when
            // records exist.
            if (mDataBeans.size()>0){
                // Status 2 gives the red label and a disabled icon; every other value gives the
                // green label and an enabled icon. Both branches set visibility, text, colour and
                // enabled state, so nothing from an earlier bind remains.
                if (mDataBeans.get(position).getMeetingStatus() == 2) {
                    ((ItemViewHolder) holder).yiruku_view.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).yiruku_view.setText("已接车");
                    ((ItemViewHolder) holder).yiruku_view.setTextColor(context.getResources().getColor(R.color.base_red));
                    ((ItemViewHolder) holder).icon_view.setEnabled(false);
                } else {
                    ((ItemViewHolder) holder).yiruku_view.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).yiruku_view.setText("待接车");
                    ((ItemViewHolder) holder).yiruku_view.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    ((ItemViewHolder) holder).icon_view.setEnabled(true);
                }
                // Each helper receives the target view and writes into it directly; nothing is
                // returned to this method.
                InitMachineImageUtils.machineSerires(mDataBeans.get(position).getSeriesName(), mDataBeans.get(position).getLineName(), ((ItemViewHolder) holder).name_view);
                InitMachineImageUtils.initMachineView(((ItemViewHolder) holder).icon_view, mDataBeans.get(position).getLineNum());
                InitMachineImageUtils.machineModel(((ItemViewHolder) holder).number_view, mDataBeans.get(position).getModelName());
                InitMachineImageUtils.machineCode(context, ((ItemViewHolder) holder).machine_code_view, mDataBeans.get(position).getFactoryNum());
                ((ItemViewHolder) holder).date_view.setText(context.getResources().getString(R.string.tiaoma) + mDataBeans.get(position).getBarCode());
            }
        }
    }


    @Override
    public int getItemCount() {
        // Both branches yield the list size: an empty list gives 0, and n records give n, with no
        // extra footer row.
        int size = 0;
        if (mDataBeans.size() == 0) {
            size = 0;
        } else {
            size = mDataBeans.size();
        }
        return size;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView icon_view;
        TextView name_view, number_view, date_view, machine_code_view, background_icon_view, isselect, yiruku_view;

        public ItemViewHolder(View view) {
            super(view);
            icon_view = view.findViewById(R.id.icon_view);
            name_view = view.findViewById(R.id.name_view);
            number_view = view.findViewById(R.id.number_view);
            date_view = view.findViewById(R.id.date_view);
            machine_code_view = view.findViewById(R.id.machine_code_view);
            background_icon_view = view.findViewById(R.id.background_icon_view);
            isselect = view.findViewById(R.id.isselect);
            yiruku_view = view.findViewById(R.id.yiruku_view);
        }
    }
}

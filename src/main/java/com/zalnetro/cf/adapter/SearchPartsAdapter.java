/*
 * Lists parts in a RecyclerView, showing each part's name and number, and adds a footer row once
 * ten or more parts are present. getItemCount and getItemViewType place the footer, and
 * onCreateViewHolder inflates either the card or the footer layout. onBindViewHolder fills the
 * cards and stores the row position in the view tag, which the click listener passes to the
 * registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.MachinePartNameModel;

import java.util.List;

public class SearchPartsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Activity context;
    /**
     * Held by reference and must not be null, since getItemCount and getItemViewType read its size
     * on every layout pass.
     */
    private List<MachinePartNameModel.BodyBean.ResultBean.DataBean> mDataBeans;

    public SearchPartsAdapter(Activity context, List<MachinePartNameModel.BodyBean.ResultBean.DataBean> dataBeans) {
        this.context = context;
        mDataBeans = dataBeans;
    }

    /**
     * Registers the single click callback; a later call replaces the earlier one, and until one is
     * set, clicks do nothing.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onItemclick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // The literals 0 and 1 match TYPE_ITEM and TYPE_FOOTER. Only part cards get a click
        // listener; the footer is not clickable.
        if (i == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_parts_item_layout, viewGroup, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        // The position is read from the tag when the click happens, so a recycled
                        // holder reports its current row.
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
                    }
                }
            });
        } else if (i == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        holder.itemView.setTag(i);
        // Footer holders skip binding, so the footer position, equal to the list size, never
        // indexes the list.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).part_name_view.setText(mDataBeans.get(i).getPartName());
            ((ItemViewHolder) holder).part_no_view.setText(mDataBeans.get(i).getPartNo());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both tests are needed: with fewer than ten parts the last position is a real part and
        // must be bound as an item.
        if (position + 1 == getItemCount() && mDataBeans.size() >= 10) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // one extra row for the footer once there are at least 10 items
        int size = 0;
        // Example: 10 parts give a count of 11, with position 10 as the footer; 9 parts give 9; 0
        // parts give 0, so nothing, not even a footer, is shown.
        if (mDataBeans.size() >= 10) {
            size = mDataBeans.size() + 1;
        } else if (mDataBeans.size() == 0) {
            size = 0;
        } else {
            size = mDataBeans.size();
        }
        return size;
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView part_name_view, part_no_view;

        public ItemViewHolder(View view) {
            super(view);
            part_name_view = view.findViewById(R.id.part_name_view);
            part_no_view = view.findViewById(R.id.part_no_view);
        }
    }
}

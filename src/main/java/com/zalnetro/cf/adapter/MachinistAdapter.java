/*
 * Shows a page-based list of machinist entries with avatar, name, series and factory number. It
 * adds one footer row once the list reaches the page size given to the constructor. getItemCount
 * and getItemViewType both compare the list size with pageSize, so the footer type is reported
 * only for the extra last position. onCreateViewHolder inflates item_foot for that position and
 * item_add_machinist otherwise. Row views are bound through ButterKnife, and the avatar is loaded
 * with Glide. Each row's position is stored in its view tag so the click listener made with the
 * view can report the tapped index.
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
import com.zalnetro.cf.model.MachinistListModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class MachinistAdapter extends RecyclerView.Adapter {

    private Activity context;

    /**
     * Footer threshold: with pageSize 20, 20 or more entries add a footer row and fewer do not;
     * with pageSize 0, even an empty list counts one row, and getItemViewType reports it as a
     * footer.
     */
    private int pageSize;

    private List<MachinistListModel.BodyBean.ResultBean> mDataBeans;

    //两种item类型
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    /**
     * Null until buttonSetOnclick is called; taps before that are ignored.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View v, int position);
    }

    public MachinistAdapter(Activity context, List<MachinistListModel.BodyBean.ResultBean> mResultListBeans, int pageSize) {
        this.context = context;
        this.mDataBeans = mResultListBeans;
        this.pageSize = pageSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View view = null;
            view = LayoutInflater.from(context).
                    inflate(R.layout.item_add_machinist, parent, false);
            holder = new MachinistAdapter.ItemViewHolder(view);
            // Set once per created view, so the listener reads the position from the tag and stays
            // right after the view is recycled.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //注意这里使用getTag方法获取position
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = null;
            view = LayoutInflater.from(context).
                    inflate(R.layout.item_foot, parent, false);
            holder = new MachinistAdapter.FootViewHolder(view);
        } else {
            holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Written for every holder before the type check so the click listener gets the current
        // position.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // Glide loads the avatar from the head path into the circular image view, using the
            // request options from InitMachineStatusUtils.
            Glide.with(context).load(mDataBeans.get(position).getHead_path()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(((ItemViewHolder) holder).civAddMachinistHead);
            ((ItemViewHolder) holder).tvAddMachinistName.setText(mDataBeans.get(position).getUser_name());
            ((ItemViewHolder) holder).tvAddMachinistSeries.setText(mDataBeans.get(position).getSeries_name());
            ((ItemViewHolder) holder).tvAddMachinistNum.setText(mDataBeans.get(position).getFactory_num());
        }

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Example with pageSize 10: 10 entries give 11 rows, 4 entries give 4 rows, and an empty
        // list gives 0.
        if (mDataBeans.size() >= this.pageSize) {
            count = mDataBeans.size() + 1;
        } else if (mDataBeans.size() != 0) {
            count = mDataBeans.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is reported only for the position equal to the list size, and only when the
        // count was grown by one.
        if (position + 1 == getItemCount() && mDataBeans.size() >= this.pageSize) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_add_machinist_head)
        CircleImageView civAddMachinistHead;
        @BindView(R.id.tv_add_machinist_name)
        TextView tvAddMachinistName;
        @BindView(R.id.tv_add_machinist_series)
        TextView tvAddMachinistSeries;
        @BindView(R.id.tv_add_machinist_num)
        TextView tvAddMachinistNum;
        @BindView(R.id.v_divider)
        View vDivider;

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
}

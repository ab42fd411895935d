/*
 * Lists maintenance item groups in a RecyclerView, each showing a type as title and its items as
 * content. A footer row is appended once the list reaches pageSize entries. Row count and view
 * type come from the list size and pageSize, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills item rows and records each row's position in its view tag. Clicks on item
 * rows pass that tagged position to the listener registered through buttonSetOnclick.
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
import com.zalnetro.cf.model.MaintenanceItemModel;

import java.util.List;

public class MaintenanceItemAdapter extends RecyclerView.Adapter {
    private Activity context;
    private List<MaintenanceItemModel.BodyBean.ResultBean> mDataBeans;
    // 最后一个页脚类型
    private static final int TYPE_FOOTER = 1;
    // 默认正常类型
    private static final int TYPE_ITEM = 0;

    private ButtonInterface buttonInterface;;
    /**
     * Minimum list size at which a footer row is added after the entries.
     */
    private int pageSize;

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View view, int postion);
    }

    public MaintenanceItemAdapter(Activity context, List<MaintenanceItemModel.BodyBean.ResultBean> dataBeans, int pageSize) {
        this.context = context;
        this.mDataBeans = dataBeans;
        this.pageSize = pageSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_maintenance, parent, false);
            holder = new ItemViewHolder(view);
            // Reads the position tag written by onBindViewHolder; without a registered listener
            // the click is dropped.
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
        // Footer rows are tagged too, though only item rows carry a click listener.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvTitle.setText(mDataBeans.get(position).getType());
            ((ItemViewHolder) holder).tvContent.setText(mDataBeans.get(position).getItems());
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_add_maintenance_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_add_maintenance_content)
        TextView tvContent;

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
        // Example with pageSize 20: 20 entries give 21 rows, 7 give 7, none give 0.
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
        // Position p is the footer only when p is the final row and getItemCount added that row,
        // so a list shorter than pageSize never has one.
        if (position + 1 == getItemCount() && mDataBeans.size() >= pageSize) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
}

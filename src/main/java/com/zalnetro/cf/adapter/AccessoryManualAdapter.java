/*
 * Shows accessory parts (name and number) in a RecyclerView and adds a footer row after the data
 * once the list holds pageSize or more entries. getItemCount decides whether a footer exists.
 * getItemViewType uses that count to mark the last position as the footer, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder stores each row's position in its view tag. The
 * item click listener reads the tag back and hands it to the ButtonInterface registered through
 * buttonSetOnclick.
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
import com.zalnetro.cf.model.AccessoryInfoModel;

import java.util.List;

public class AccessoryManualAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    private Activity context;
    private List<AccessoryInfoModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private ButtonInterface buttonInterface;
    /**
     * Footer threshold: a list at least this long is treated as a full page and gets one extra
     * row.
     */
    private int pageSize;

    public AccessoryManualAdapter(Activity context, List<AccessoryInfoModel.BodyBean.ResultBean.DataBean> mDataBeans, int pageSize) {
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_accessory_manual, parent, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        // The tag holds the position written by the last onBindViewHolder for this
                        // view. Footer rows get no listener.
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            //底部FootView布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new AccessoryManualAdapter.FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is set on footer rows too, but only item rows read it back on click.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvPartName.setText(mDataBeans.get(position).getPartName());
            ((ItemViewHolder) holder).tvPartNo.setText(mDataBeans.get(position).getPartNo());
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Example with pageSize 10: 10 items give 11 rows, the last one being the footer. 7 items
        // give 7 rows and no footer.
        if (mDataBeans.size() >= pageSize) {
            count = mDataBeans.size() + 1;
        } else {
            if (mDataBeans.size() == 0) {
                count = 0;
            } else {
                count = mDataBeans.size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = getItemCount();
        // 跳过当前list集合最底部的positon位置 ( + 1 就能判断出当前是否处于底部了 ) ，
        // 如果是普通item布局返回TYPE_ITEM值 0，如果是底部布局就为TYPE_FOOTER值 1，
        if (position + 1 == itemCount && mDataBeans.size() >= pageSize) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.part_no_view)
        TextView tvPartNo;
        @BindView(R.id.part_name_view)
        TextView tvPartName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ButtonInterface {
        public void onItemclick(View view, int i);
    }
}

/*
 * Shows a list of store-room records as rows of labelled text: name, address, creator name,
 * creator number, creation time and type. A footer row is appended only when the list holds six or
 * more records. getItemCount and getItemViewType use the same threshold, so the footer is always
 * the last position and is never bound to data.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.WareModel;
import com.zalnetro.cf.utils.InitMachineStatusUtils;

import java.util.List;

public class CreatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * The list is held by reference, so changes made by the caller show after a notify call.
     */
    private List<WareModel.BodyBean.ResultBean.DataBean> mResultListBeans;
    private Context context;


    public CreatedAdapter(Context context, List<WareModel.BodyBean.ResultBean.DataBean> mResultListBeans) {
        this.context = context;
        this.mResultListBeans = mResultListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getItemViewType yields only the two known types, so a null holder is never returned in
        // practice.
        RecyclerView.ViewHolder holder = null;
        if (i == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.ware_list_item_layout, viewGroup, false);
            holder = new ItemViewHold(view);
        } else if (i == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            holder = new FootViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // The position is stored as the row tag.
        viewHolder.itemView.setTag(i);
        // Footer holders are skipped, so the footer index, which equals the list size, never
        // reaches mResultListBeans.get.
        if (viewHolder instanceof ItemViewHold) {
            ((ItemViewHold) viewHolder).ware_name.setText("名称：" + mResultListBeans.get(i).getStoreRoomName());
            ((ItemViewHold) viewHolder).ware_address.setText("地址：" + mResultListBeans.get(i).getAddress());
            ((ItemViewHold) viewHolder).creator.setText("创建人姓名：" + mResultListBeans.get(i).getUserName());
            ((ItemViewHold) viewHolder).creator_num.setText("创建人工号：" + mResultListBeans.get(i).getWorkNum());
            ((ItemViewHold) viewHolder).creator_time.setText("创建时间：" + mResultListBeans.get(i).getCreateTime());
            ((ItemViewHold) viewHolder).ware_type.setText("类型：" + InitMachineStatusUtils.wareTYpe(mResultListBeans.get(i).getType()));
        }
    }


    @Override
    public int getItemCount() {
        // Six or more records give size + 1 rows, with the footer last. Fewer give exactly size
        // rows. For example, 6 records give 7 rows with the footer at index 6, while 5 records
        // give 5 rows and no footer.
        return mResultListBeans.size() >= 6 ? mResultListBeans.size() + 1 : mResultListBeans.size() == 0 ? 0 : mResultListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type goes only to the last position, and only when the six-record threshold
        // from getItemCount is met.
        return position + 1 == getItemCount() && mResultListBeans.size() >= 6 ? TYPE_FOOTER : TYPE_ITEM;
    }

    public class ItemViewHold extends RecyclerView.ViewHolder {
        TextView
                ware_name, ware_address, creator, creator_num, creator_time, ware_type;

        public ItemViewHold(View itemView) {
            super(itemView);
            ware_name = (TextView) itemView.findViewById(R.id.ware_name);
            ware_address = (TextView) itemView.findViewById(R.id.ware_address);
            creator = (TextView) itemView.findViewById(R.id.creator);
            creator_num = (TextView) itemView.findViewById(R.id.creator_num);
            creator_time = (TextView) itemView.findViewById(R.id.creator_time);
            ware_type = (TextView) itemView.findViewById(R.id.ware_type);


        }
    }

    /**
     * Has no bound views. The item_foot layout is shown as inflated.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

}

/*
 * Shows a list of distributor records in a RecyclerView, one card per record with four labelled
 * text lines, and adds a footer row after them once the list holds six or more records.
 * getItemCount and getItemViewType together decide where the footer sits. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the cards. onBindViewHolder also stores
 * each row's adapter position in the view's tag, so the shared click listener can pass that
 * position to the registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.DistributorsListModel;

import java.util.List;

public class SalerDistributorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context context;
    /**
     * Held by reference, not copied, so later changes to the caller's list show up on the next
     * bind. It must not be null, since getItemCount reads its size.
     */
    private List<DistributorsListModel.BodyBean.ResultBean.DataBean> mDataBeans;

    public SalerDistributorAdapter(Context context, List<DistributorsListModel.BodyBean.ResultBean.DataBean> dataBeans) {
        this.context = context;
        mDataBeans = dataBeans;
    }

    /**
     * Registers the single click callback; a later call replaces the earlier one, and until one is
     * set, clicks on cards do nothing.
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
        // The literals 0 and 1 match TYPE_ITEM and TYPE_FOOTER as returned by getItemViewType.
        // Only item cards get a click listener; the footer row gets none.
        if (i == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.saler_distributor_listview_layout, viewGroup, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        // The position is read from the tag at click time rather than captured
                        // here, because a holder created once is bound to different positions as
                        // rows are recycled.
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Set for footer rows too, but only item rows have a listener that reads it.
        holder.itemView.setTag(i);
        // Footer holders skip all binding, so the footer index, which equals the data size, is
        // never used to read the list.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).distributor_address.setText("企业编号："+mDataBeans.get(i).getWorkNum());
            ((ItemViewHolder) holder).distributor_name.setText("企业名称："+mDataBeans.get(i).getCompany());
            ((ItemViewHolder) holder).distributor_type.setText("联系人：" + mDataBeans.get(i).getUserName() + "");
            ((ItemViewHolder) holder).distributor_cangku.setText("联系电话：" + mDataBeans.get(i).getMobile() + "");

        }
    }


    @Override
    public int getItemCount() {
        // one extra row for the footer once there are at least 6 items
        int size = 0;
        // With 6 records the count is 7, so position 6 becomes the footer; with 5 records the
        // count is 5 and no footer appears; with 0 records the count is 0.
        if (mDataBeans.size() >= 6) {
            size = mDataBeans.size() + 1;
        } else if (mDataBeans.size() == 0) {
            size = 0;
        } else {
            size = mDataBeans.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Both tests are needed: below six records the last position is a real record and must
        // stay an item.
        if (position + 1 == getItemCount() && mDataBeans.size() >= 6) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView distributor_name, distributor_address, distributor_type, distributor_cangku;

        public ItemViewHolder(View view) {
            super(view);
            distributor_name = view.findViewById(R.id.distributor_name);
            distributor_address = view.findViewById(R.id.distributor_address);
            distributor_type = view.findViewById(R.id.distributor_type);
            distributor_cangku = view.findViewById(R.id.distributor_cangku);
        }
    }
}

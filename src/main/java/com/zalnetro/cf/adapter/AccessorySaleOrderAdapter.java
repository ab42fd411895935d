/*
 * Lists accessory sale orders (bill number, customer name, mobile and creation time) in a
 * RecyclerView. A footer row is appended once the list holds pageSize or more orders. The row
 * count from getItemCount drives getItemViewType, which marks the final position as the footer.
 * onCreateViewHolder then inflates either the order layout or the shared item_foot layout.
 * Positions flow from onBindViewHolder into each view's tag, and from there to the ButtonInterface
 * listener when an order row is tapped.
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
import com.zalnetro.cf.model.AccessorySaleOrderModel;

import java.util.List;

public class AccessorySaleOrderAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    private Activity context;
    private List<AccessorySaleOrderModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private ButtonInterface buttonInterface;
    /**
     * Page size used as the footer threshold. If it is 0, even an empty list reports one row, and
     * getItemViewType makes that row the footer.
     */
    private int pageSize;

    public AccessorySaleOrderAdapter(Activity context, List<AccessorySaleOrderModel.BodyBean.ResultBean.DataBean> mDataBeans, int pageSize) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        this.pageSize = pageSize;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for any viewType other than the two constants, but getItemViewType
        // only returns those two.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_accessory_sale_order, parent, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        // Unboxes the Integer tag set in onBindViewHolder. The call is skipped
                        // when no ButtonInterface is registered.
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            //底部FootView布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new AccessorySaleOrderAdapter.FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvNum.setText("编号：" + mDataBeans.get(position).getBillNo());
            ((ItemViewHolder) holder).tvName.setText(mDataBeans.get(position).getUserName());
            ((ItemViewHolder) holder).tvPhone.setText(mDataBeans.get(position).getUserMobile());
            ((ItemViewHolder) holder).tvCreateTime.setText(mDataBeans.get(position).getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Example with pageSize 20: 20 or 35 orders give 21 or 36 rows, 19 orders give 19 rows,
        // and 0 orders give 0.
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
        @BindView(R.id.num_view)
        TextView tvNum;
        @BindView(R.id.user_name)
        TextView tvName;
        @BindView(R.id.user_phone)
        TextView tvPhone;
        @BindView(R.id.create_time)
        TextView tvCreateTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ButtonInterface {
        public void onItemclick(View view, int i);
    }
}

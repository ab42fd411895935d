/*
 * Lists the goods of one order, showing for each its first image, name, unit price in points and
 * count. A row click reports its position to ButtonInterface.onBuySelectclick, read from the tag
 * that onBindViewHolder sets. Every row uses the single item view type.
 */
package com.zalnetro.cf.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.OrderListModel;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private View view;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private List<OrderListModel.BodyBean.ResultBean.DataBean.GoodsListBean> mDataBeans;
    private ButtonInterface buttonInterface;

    @SuppressLint("UseSparseArrays")
    public OrderGoodsAdapter(Activity context, List<OrderListModel.BodyBean.ResultBean.DataBean.GoodsListBean> mDataBeans) {
        this.context = context;
        this.mDataBeans = mDataBeans;
    }

    /**
     * The row click listener reads this field only when clicked, so it may be set after the rows
     * exist. While it is null, clicks do nothing.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(context).inflate(R.layout.adapter_order_goods_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // The position comes from the view's tag and is not captured, so it always matches the
            // goods entry most recently bound to this view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //注意这里使用getTag方法获取数据
                        buttonInterface.onBuySelectclick((int) view.getTag());

                    }
                }
            });
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.itemView.setTag(position);
        // Marking each holder as not recyclable stops RecyclerView from reusing it for another
        // position.
        holder.setIsRecyclable(false);

        if (holder instanceof ItemViewHolder) {

            if (!context.isDestroyed()) {
                // Only the first entry of getFilesIdList is shown. An empty list throws, so each
                // goods entry needs at least one image.
                Glide.with(context).load(mDataBeans.get(position).getFilesIdList().get(0)).apply(InitMachineStatusUtils.getOptions()).into(((ItemViewHolder) holder).icon_view);
            }
            ((ItemViewHolder) holder).name_view.setText(mDataBeans.get(position).getName());
            ((ItemViewHolder) holder).date_view.setText("单价：" + mDataBeans.get(position).getSinglePrice() + "积分");
            ((ItemViewHolder) holder).number_view.setText("X " + mDataBeans.get(position).getCount());
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so the count is simply the number of goods entries.
        return mDataBeans.size() == 0 ? 0 : mDataBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView icon_view;
        TextView name_view;
        TextView number_view;
        TextView date_view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon_view = itemView.findViewById(R.id.icon_view);
            name_view = itemView.findViewById(R.id.name_view);
            number_view = itemView.findViewById(R.id.number_view);
            date_view = itemView.findViewById(R.id.date_view);
        }
    }


    public interface ButtonInterface {
        void onBuySelectclick(int position);
    }
}

/*
 * Binds a list of orders to RecyclerView rows, each with a creation time, a total amount, a status
 * label and a nested vertical list of the order's goods. When there are 10 or more orders, one
 * extra footer row follows them, and getItemCount and getItemViewType share that rule. Each bind
 * builds an OrderGoodsAdapter for the order's goods. That adapter's selection callback is
 * forwarded to this adapter's ButtonInterface together with the outer position. Row taps go to the
 * same interface using the position stored in the row's view tag.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.OrderListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;

import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<OrderListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private ButtonInterface buttonInterface;
    /**
     * A single listener serves all rows. It may be null, and each call site checks for null first.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }

    public MyOrderListAdapter(Activity context, List<OrderListModel.BodyBean.ResultBean.DataBean> mDataBeans) {
        this.context = context;
        this.mDataBeans = mDataBeans;
    }
    /**
     * onItemclick gets the tapped order row and its position. onChildItemclick gets the order
     * position and the position of the goods entry inside that order.
     */
    public interface ButtonInterface{
        void onItemclick(View view, int position);
        void onChildItemclick(int position, int i);
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // getItemViewType only ever returns these two codes, so one branch always assigns the
        // holder.
        RecyclerView.ViewHolder myContro = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_order_item_layout, viewGroup, false);
            myContro = new ItemViewHolder(view);
            // Set once per created view. The position comes from the tag written during binding,
            // so a reused view reports its current position. Footer views get no listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null){
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            myContro = new FootViewHolder(view);
        }

        return myContro;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The tag is written for footer rows too, but only item rows have a click listener that
        // reads it.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {

            // A new goods adapter is built on every bind, so the nested list always shows the
            // goods of the order now bound to this holder.
            if (mDataBeans.size() > 0){
                OrderGoodsAdapter mHorizontalScrollViewAdapter = new OrderGoodsAdapter(context,mDataBeans.get(position).getGoodsList());
                // The outer position is captured here and paired with the inner position, so the
                // listener learns both which order and which goods entry was chosen.
                mHorizontalScrollViewAdapter.buttonSetOnclick(new OrderGoodsAdapter.ButtonInterface() {
                    @Override
                    public void onBuySelectclick(int secondPosition) {
                        if (buttonInterface != null){
                            buttonInterface.onChildItemclick(position, secondPosition);
                        }
                    }
                });
                ((ItemViewHolder) holder).mRecyclerView.setAdapter(mHorizontalScrollViewAdapter);

                ((ItemViewHolder) holder).activity_title.setText(mDataBeans.get(position).getCreateTime());
                ((ItemViewHolder) holder).activity_time.setText("\u603b\u989d\uff1a"+mDataBeans.get(position).getTotalMoney()+"\u79ef\u5206");


                // Status mapping: pay status 1, 2 and 3 each show a label in the green colour, and
                // status 2 splits further on invoice status. Any other pay status hides the label
                // so a reused row does not keep an old one.
                if (mDataBeans.get(position).getPayStatus() == 1){
                    ((ItemViewHolder) holder).activity_fahuo.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).activity_fahuo.setText("\u5f85\u5ba1\u6838");
                    ((ItemViewHolder) holder).activity_fahuo.setTextColor(context.getResources().getColor(R.color.base_green_color));
                }else if (mDataBeans.get(position).getPayStatus() == 2){
                    // Within pay status 2, invoice status 1 selects one label and any other
                    // invoice status selects another, so the two can be told apart at this level.
                    if (mDataBeans.get(position).getInvoiceStatus() == 1){
                        ((ItemViewHolder) holder).activity_fahuo.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).activity_fahuo.setText("\u5df2\u53d1\u8d27");
                        ((ItemViewHolder) holder).activity_fahuo.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    }else {
                        ((ItemViewHolder) holder).activity_fahuo.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).activity_fahuo.setText("\u5ba1\u6838\u901a\u8fc7");
                        ((ItemViewHolder) holder).activity_fahuo.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    }
                }else if (mDataBeans.get(position).getPayStatus() == 3){
                    ((ItemViewHolder) holder).activity_fahuo.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).activity_fahuo.setText("\u5df2\u9a73\u56de");
                    ((ItemViewHolder) holder).activity_fahuo.setTextColor(context.getResources().getColor(R.color.base_green_color));
                }else {
                    ((ItemViewHolder) holder).activity_fahuo.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 orders position 10 is the footer and 0 to 9 are orders. With 9 orders no
        // position is a footer.
        return (position + 1 == getItemCount() && mDataBeans.size() >= 10) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // With 10 orders the count is 11, including the footer. With 9 it is 9, and with none it
        // is 0.
        return (mDataBeans.size() >= 10) ? mDataBeans.size() + 1 : (mDataBeans.size() != 0) ? mDataBeans.size() : 0;
    }

    /**
     * Holds the header texts and the nested goods list for one order row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView activity_title,activity_time,activity_fahuo;

        public ItemViewHolder(View view) {
            super(view);
            activity_title = (TextView) view.findViewById(R.id.activity_title);
            activity_time = (TextView) view.findViewById(R.id.activity_time);
            activity_fahuo = (TextView) view.findViewById(R.id.activity_fahuo);

            mRecyclerView = (RecyclerView)view.findViewById(R.id.myRecycleview);
            //设置布局管理器
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            // The layout manager and divider are attached once per holder at creation, not on each
            // bind. This stops a reused holder from piling up extra dividers.
            mRecyclerView.setLayoutManager(layoutManager);
            // The divider uses a dimension resource for its thickness and a colour resource, drawn
            // between the goods entries of the nested list.
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.VERTICAL,context.getResources().getDimensionPixelOffset(R.dimen.y2),context.getResources().getColor(R.color.home_bgColor_dark)));

        }
    }
    //第二个viewholder，用来显示底部
    public class FootViewHolder extends RecyclerView.ViewHolder {

        /**
         * The footer holder keeps no child views, since onBindViewHolder never binds footer rows.
         */
        public FootViewHolder(View view) {
            super(view);
        }
    }
}

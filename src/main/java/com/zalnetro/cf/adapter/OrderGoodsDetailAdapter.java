/*
 * Shows an order's goods rows, then one footer row with the order time, order number, total,
 * amount paid and, when present, the tracking number. The goods list drives the item rows, while
 * the footer reads the MyOrderDetail given to the constructor. An item click reports its view and
 * position to ButtonInterface.onItemclick, read from the tag set during bind. An empty goods list
 * shows nothing at all, footer included.
 */
package com.zalnetro.cf.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.MyOrderDetail;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private View view;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //尾部FootView
    private List<MyOrderDetail.BodyBean.ResultBean.GoodsListBean> mGoodsListBeans;
    private ButtonInterface buttonInterface;
    /**
     * The footer reads its body and result, so this object and its result must be non-null
     * whenever the goods list is non-empty.
     */
    private MyOrderDetail mMyOrderDetail;
    private String type;

    @SuppressLint("UseSparseArrays")
    public OrderGoodsDetailAdapter(Activity context, List<MyOrderDetail.BodyBean.ResultBean.GoodsListBean> mGoodsListBeans, MyOrderDetail myOrderDetail) {
        this.context = context;
        this.mGoodsListBeans = mGoodsListBeans;
        this.mMyOrderDetail = myOrderDetail;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingorder_sure_item_layout, parent, false);
            // The listener is made once per inflated view and reads the current position from the
            // tag, so it stays correct after the view is bound to another row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //注意这里使用getTag方法获取数据
                        buttonInterface.onItemclick(view, (int) view.getTag());

                    }
                }
            });
            holder = new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            final View view = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail_footer_layout, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Footer views are tagged too, but only item views have a listener that reads the tag.
        holder.itemView.setTag(position);

        if (holder instanceof ItemViewHolder) {

            if (!context.isDestroyed()) {
                // Only the first image of the entry is loaded, so getFilesIdList must not be
                // empty. Loading is skipped once the Activity is destroyed.
                Glide.with(context).load(mGoodsListBeans.get(position).getFilesIdList().get(0)).apply(InitMachineStatusUtils.getOptions()).into(((ItemViewHolder) holder).icon_view);
            }
            ((ItemViewHolder) holder).machine_code_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //告诉父控件不要拦截事件（按下）
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        //告诉父控件不要拦截事件（滑动）
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //告诉父控件拦截事件（抬起）
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Returning false leaves the event unconsumed, so the remark view still runs
                    // its own touch handling after this listener.
                    return false;
                }
            });

            ((ItemViewHolder) holder).name_view.setText(mGoodsListBeans.get(position).getName());
            ((ItemViewHolder) holder).number_view.setText("X " + mGoodsListBeans.get(position).getCount());
            ((ItemViewHolder) holder).date_view.setText("" + mGoodsListBeans.get(position).getSinglePrice());
            // A property of 0 always shows the "none" remark, whatever getRemarks holds; any other
            // value shows the stored remarks.
            if (mGoodsListBeans.get(position).getProperty() == 0) {
                ((ItemViewHolder) holder).machine_code_view.setText("备注：无");
            } else {
                ((ItemViewHolder) holder).machine_code_view.setText("备注：" + mGoodsListBeans.get(position).getRemarks());
            }
        }

        // The footer is bound from the order result, not from the goods list, so its position
        // holds no goods entry.
        if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).order_time.setText("下单时间：" + mMyOrderDetail.getBody().getResult().getCreateTime());
            ((FootViewHolder) holder).order_num.setText("订单编号：" + mMyOrderDetail.getBody().getResult().getOrderNum());
            ((FootViewHolder) holder).order_total_price.setText("订单总额：" + mMyOrderDetail.getBody().getResult().getTotalMoney() + "积分");
            ((FootViewHolder) holder).order_pay.setText("实际支付：" + mMyOrderDetail.getBody().getResult().getTotalMoney() + "积分");

            // Only an invoice status of exactly 1 shows the tracking number. The view is hidden in
            // every other case, so a reused footer never keeps an old number visible.
            if (mMyOrderDetail.getBody().getResult().getInvoiceStatus() == 1) {
                ((FootViewHolder) holder).invoice_num.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).invoice_num.setText("物流单号：" + mMyOrderDetail.getBody().getResult().getInvoiceNo());
            } else {
                ((FootViewHolder) holder).invoice_num.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A non-empty list adds one footer row. Example: 3 goods give 4 rows, with the footer at
        // position 3.
        return mGoodsListBeans.size() == 0 ? 0 : mGoodsListBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一个item设置为FootView
        return position == mGoodsListBeans.size() ? TYPE_FOOTER : TYPE_ITEM;

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_view;
        TextView name_view;
        TextView number_view;
        TextView date_view;
        TextView machine_code_view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon_view = itemView.findViewById(R.id.icon_view);
            name_view = itemView.findViewById(R.id.name_view);
            number_view = itemView.findViewById(R.id.number_view);
            date_view = itemView.findViewById(R.id.date_view);

            machine_code_view = itemView.findViewById(R.id.machine_code_view);
        }
    }

    /**
     * Holds the five text views of the order summary, looked up once when the footer is inflated.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        TextView order_time;
        TextView order_num;
        TextView order_total_price;
        TextView order_pay;
        TextView invoice_num;

        public FootViewHolder(View view) {
            super(view);
            order_num = view.findViewById(R.id.order_num);
            order_total_price = view.findViewById(R.id.order_total_price);
            order_pay = view.findViewById(R.id.order_pay);
            order_time = view.findViewById(R.id.order_time);
            invoice_num = view.findViewById(R.id.invoice_num);
        }
    }


    /**
     * The only callback here: an item click reports the clicked view and its position; footer
     * clicks are not reported.
     */
    public interface ButtonInterface {
        void onItemclick(View view, int position);
    }
}

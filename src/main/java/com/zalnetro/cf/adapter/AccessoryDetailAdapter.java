/*
 * Shows a read-only list of accessory parts in a RecyclerView, with one extra footer row appended
 * when a full page of data is present. getItemCount and getItemViewType together decide whether
 * the last row is the footer. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills the five text fields of item rows. The position is stored as the row
 * view's tag at bind time. The click listener set up at creation reads that tag back and forwards
 * it through ButtonInterface.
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
import com.zalnetro.cf.model.AccessoryDetailModel;

import java.util.List;

public class AccessoryDetailAdapter extends RecyclerView.Adapter {
    private Activity context;

    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes appear after a
     * RecyclerView notify call.
     */
    private List<AccessoryDetailModel.BodyBean.ResultBean.PartListBean> mDataBeans;//列表数据

    private static final int TYPE_ITEM = 0,TYPE_FOOTER = 1;

    /**
     * Compared with the list size to decide whether a footer row is shown.
     */
    private int pageSize;

    public AccessoryDetailAdapter(Activity context, List<AccessoryDetailModel.BodyBean.ResultBean.PartListBean> mDataBeans, int pageSize) {
        this.context =context;
        this.mDataBeans = mDataBeans;
        this.pageSize = pageSize;
    }

    
    /**
     * 设置回调监听
     *
     * @param buttonInterface
     */
    private ButtonInterface buttonInterface;
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_accessory_detail, parent, false);
            holder = new ItemViewHolder(view);
            //将创建的View注册点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may be unset, and clicks are dropped until buttonSetOnclick is
                    // called. The tag is the Integer written in onBindViewHolder, unboxed here.
                    if (buttonInterface != null){
                        //注意这里使用getTag方法获取数据
                        buttonInterface.onItemclick(view,(int) view.getTag());
                    }
                }
            });
        }else if(viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Footer rows are tagged as well, but only item rows have a click listener that reads the
        // tag.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder){
            ((ItemViewHolder)holder).tvNum.setText("编号："+mDataBeans.get(position).getPartNo());
            ((ItemViewHolder)holder).tvName.setText(mDataBeans.get(position).getPartName());
            ((ItemViewHolder)holder).tvPrice.setText(mDataBeans.get(position).getPrice());
            ((ItemViewHolder)holder).tvSalePrice.setText(mDataBeans.get(position).getSalePrice());
            ((ItemViewHolder)holder).tvCount.setText(mDataBeans.get(position).getNumber()+mDataBeans.get(position).getUnit());
        }
    }

    @Override
    public int getItemCount() {
        // 进行判断显示类型，来创建返回不同的View
        int item_count;
        // Example with pageSize 10: 10 or more items give size plus one rows, 0 items give 0, and
        // 4 items give 4. The >= test runs first, so with pageSize 0 an empty list still gives one
        // footer row.
        if (mDataBeans.size() >= pageSize) {
            item_count =  mDataBeans.size() + 1;//显示脚布局，表明还能上拉

        } else if (mDataBeans.size() == 0) {
            item_count = 0;//不显示(起始加载状态)

        } else {
            item_count =  mDataBeans.size();//不显示（不能上拉）

        }
        return item_count;
    }

    /**
     * 此方法返回position
     * 索引值，根据索引值返回当前item的布局类型，0或者1
     */
    @Override
    public int getItemViewType(int position) {
        // The footer appears only at the last position in the full-page case. For example, with 10
        // items and pageSize 10 the count is 11, position 10 gives TYPE_FOOTER, and positions 0 to
        // 9 give TYPE_ITEM.
        return (position + 1 == getItemCount() && mDataBeans.size() >= pageSize) ?TYPE_FOOTER:TYPE_ITEM;
    }

    // 设置回调接口
    public interface ButtonInterface {
        void onItemclick(View view, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_accessory_detail_name)
        TextView tvName;
        @BindView(R.id.tv_accessory_detail_number)
        TextView tvNum;
        @BindView(R.id.tv_accessory_detail_price)
        TextView tvPrice;
        @BindView(R.id.tv_accessory_detail_saleprice)
        TextView tvSalePrice;
        @BindView(R.id.tv_accessory_detail_count)
        TextView tvCount;

        public ItemViewHolder(View itemView){
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder{
        public FootViewHolder(View view){
            super(view);
        }
    }
}

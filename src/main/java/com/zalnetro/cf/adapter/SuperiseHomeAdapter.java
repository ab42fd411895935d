/*
 * Shows a vertical list of goods groups, one row per group, each row holding a title and a nested
 * two-column grid. The title is the goods class name of the group's first element, and the grid is
 * a new SuperiseHomeItemAdapter given the whole outer list plus the row position. A click in a
 * grid cell passes the cell index to the inner adapter's callback, which adds the row position and
 * forwards both to this adapter's ButtonItemInterface. With no callback set, clicks are dropped.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.FindDetailModel;
import com.zalnetro.cf.model.GoodListModel;
import com.zalnetro.cf.ui.decoration.SpacesItemDecoration;

import java.util.List;

public class SuperiseHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FindDetailModel mFindDetailModel;
    /**
     * Each inner list is one group, and row i shows group i. Every inner list must be non-empty,
     * because binding reads element 0 for the title.
     */
    private List<List<GoodListModel.BodyBean.ResultBean.DataBean>> mDataBeans;
    private Activity context;
    private String userId;

    /**
     * The list is kept by reference, not copied, so later changes to it show only after the
     * adapter is notified.
     */
    public SuperiseHomeAdapter(Activity context, List<List<GoodListModel.BodyBean.ResultBean.DataBean>> DataBeans) {
        this.context = context;
        this.mDataBeans = DataBeans;
        this.mFindDetailModel = mFindDetailModel;
        this.userId = userId;
    }

    public interface ButtonItemInterface {
        /**
         * The first argument is the outer row position and the second is the cell index within
         * that row's group.
         */
        void onItem(int poistion, int itemposition);
    }



    private ButtonItemInterface mButtonItemInterface;

    public void buttonItemSetOnclick(ButtonItemInterface mButtonItemInterface) {
        this.mButtonItemInterface = mButtonItemInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // getItemViewType always returns 0, so this branch is the only one taken.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_superise_title_item_layout, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // A fresh inner adapter is built on every bind, so a recycled row always shows the
            // group for its current position.
            SuperiseHomeItemAdapter superiseHomeItemAdapter = new SuperiseHomeItemAdapter(context, mDataBeans, position);
            ((ItemViewHolder) holder).myRecyclerview.setAdapter(superiseHomeItemAdapter);
            superiseHomeItemAdapter.buttonItemSetOnclick(new SuperiseHomeItemAdapter.ButtonItemInterface() {
                @Override
                public void onItem(int itemposition) {
                    if (null != mButtonItemInterface) {
                        // The row position comes from the bind call, so a click reports the row
                        // this inner adapter was bound for.
                        mButtonItemInterface.onItem(position, itemposition);
                    }
                }
            });
            ((ItemViewHolder) holder).shop_name_view.setText(mDataBeans.get(position).get(0).getGoodsClassName());

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // An empty outer list gives zero rows; otherwise there is one row per group.
        return mDataBeans.size() == 0 ? 0 : mDataBeans.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView shop_name_view;
        RecyclerView myRecyclerview;


        public ItemViewHolder(View itemView) {
            super(itemView);
            shop_name_view = (TextView) itemView.findViewById(R.id.shop_name_view);
            myRecyclerview = (RecyclerView) itemView.findViewById(R.id.myRecyclerview);
            //设numColumns属性为2
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            myRecyclerview.setLayoutManager(layoutManager);

            // 包含内部的滚动
            myRecyclerview.setFocusable(false);
            // The same dimension serves as both the horizontal and the vertical spacing.
            int leftRight = context.getResources().getDimensionPixelOffset(R.dimen.y30);
            int topBottom = context.getResources().getDimensionPixelOffset(R.dimen.y30);
            // The decoration is added once per holder in its constructor, so rebinding a recycled
            // row does not stack extra decorations.
            myRecyclerview.addItemDecoration(new SpacesItemDecoration(leftRight, topBottom,context.getResources().getColor(R.color.bgColor_white)));
        }
    }


}

/*
 * Fills one group's grid with the image, name and price of each goods entry in
 * mDataBeans.get(poistion). Binding stores the cell position as the item view's tag. A click
 * listener set once at creation reads that tag and passes it to the ButtonItemInterface.
 * SuperiseHomeAdapter creates one of these per row and chains this callback into its own
 * two-argument callback.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.FindDetailModel;
import com.zalnetro.cf.model.GoodListModel;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class SuperiseHomeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FindDetailModel mFindDetailModel;
    private List<List<GoodListModel.BodyBean.ResultBean.DataBean>> mDataBeans;
    private Activity context;
    private String userId;
    /**
     * This is the index of the group shown within the shared outer list, and it stays fixed for
     * the adapter's lifetime.
     */
    private int poistion;

    public SuperiseHomeItemAdapter(Activity context, List<List<GoodListModel.BodyBean.ResultBean.DataBean>> DataBeans,int poistion) {
        this.context = context;
        this.mDataBeans = DataBeans;
        this.mFindDetailModel = mFindDetailModel;
        this.userId = userId;
        this.poistion=poistion;
    }

    public interface ButtonItemInterface {
        void onItem(int position);
    }
    private ButtonItemInterface mButtonItemInterface;

    public void buttonItemSetOnclick(ButtonItemInterface mButtonItemInterface) {
        this.mButtonItemInterface = mButtonItemInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;

        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_superise_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // The listener is attached once per inflated view and reads the tag only at click
            // time, so it reports the position from the latest bind, not the creation-time one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mButtonItemInterface) {
                        // The cast unboxes the Integer tag set in onBindViewHolder; a click before
                        // any bind would find no tag.
                        mButtonItemInterface.onItem((int) view.getTag());
                    }
                }
            });

        }
        return holder;
    }

    /**
     * The annotation matches Activity.isDestroyed, which needs API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {

            // Nothing is bound once the Activity is destroyed, since Glide.with rejects a
            // destroyed Activity. The cell then keeps whatever it showed before.
            if (!context.isDestroyed()) {
                // Only the first file path is loaded; an empty path list throws
                // IndexOutOfBoundsException.
                Glide.with(context)
                        .load(mDataBeans.get(poistion).get(position).getFilePath().get(0))
                        .apply(InitMachineStatusUtils.getOptions())
                        .into(((ItemViewHolder) holder).shop_pic_view);
                ((ItemViewHolder) holder).shop_name_view.setText(mDataBeans.get(poistion).get(position).getName());
                ((ItemViewHolder) holder).shop_jifen_view.setText(""+mDataBeans.get(poistion).get(position).getPrice());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count is the size of the selected group, for example 5 entries in group poistion
        // give 5 cells.
        return mDataBeans.get(poistion).size() == 0 ? 0 : mDataBeans.get(poistion).size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        CustomRoundAngleImageView shop_pic_view;
        TextView shop_name_view,shop_jifen_view;


        public ItemViewHolder(View itemView) {
            super(itemView);
            shop_pic_view = (CustomRoundAngleImageView) itemView.findViewById(R.id.shop_pic_view);
            shop_name_view = (TextView) itemView.findViewById(R.id.shop_name_view);
            shop_jifen_view = (TextView) itemView.findViewById(R.id.shop_jifen_view);
        }
    }

}

/*
 * A RecyclerView adapter for the station list. Each row shows the dealer number, name, contact
 * person, phone, pending-review count and an avatar loaded with Glide. When the list holds 100 or
 * more entries, an extra footer row built from item_foot is added as the last position; with fewer
 * entries there is no footer. Item clicks are wired once when a holder is created and read the row
 * position from the view tag, which each bind updates, then pass it to ButtonInterface.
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
import com.zalnetro.cf.model.StationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 服务站列表的 RecycleviewAdapter
 */

public class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StationModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private Activity mContext;

    public StationAdapter(Activity context, List<StationModel.BodyBean.ResultBean.DataBean> mDataBeans) {
        this.mContext = context;
        this.mDataBeans = mDataBeans;
    }

    public interface ButtonInterface {

        void onItemclick(View view, int position);

    }

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null only for a view type other than the two below, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(mContext).inflate(R.layout.station_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // Set once per created item view. Because the position comes from the tag that
            // onBindViewHolder rewrites, a recycled view reports its current position, not the one
            // it was created for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(v, (Integer) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_foot,
                    parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    /**
     * isDestroyed on Activity needs API 17, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Also tags footer holders, but only item views have a click listener that reads the tag.
        holder.itemView.setTag(position);
        // The footer is skipped here; its position equals mDataBeans.size(), which would be out of
        // range for get.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).packer_num_view.setText("企业编号：" + mDataBeans.get(position).getDealerNum()); //编号
            ((ItemViewHolder) holder).station_name_view.setText("企业名称：" + mDataBeans.get(position).getDealerName()); //名称
            ((ItemViewHolder) holder).packer_name_view.setText("负责人姓名：" + mDataBeans.get(position).getDealerUserName()); //负责人
            ((ItemViewHolder) holder).packer_tell_view.setText("负责人电话：" + mDataBeans.get(position).getDealerMobile()); //电话
            ((ItemViewHolder) holder).unreceive_num.setText("待审核数量：" + mDataBeans.get(position).getWaitExamine()); //待审核数量
            // 加载头像
            if (!mContext.isDestroyed()) {
                // Loads the avatar only while the activity is alive, because Glide.with rejects a
                // destroyed activity. Otherwise it just logs and leaves the image as it was.
                Glide.with(mContext).load(mDataBeans.get(position).getImagePath()).
                        apply(InitMachineStatusUtils.getHeadurlOptions()).into(((ItemViewHolder) holder).packer_head_view);
            } else {
                LogUtils.d("以销毁");
            }
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView packer_head_view; // 头像
        TextView packer_num_view, packer_name_view, station_name_view, packer_tell_view, unreceive_num;

        public ItemViewHolder(View itemView) {
            super(itemView);
            packer_head_view = (CircleImageView) itemView.findViewById(R.id.packer_head_view);
            packer_name_view = (TextView) itemView.findViewById(R.id.packer_name_view);
            packer_tell_view = (TextView) itemView.findViewById(R.id.packer_tell_view);
            packer_num_view = (TextView) itemView.findViewById(R.id.packer_num_view);
            unreceive_num = (TextView) itemView.findViewById(R.id.unreceive_num);
            station_name_view = (TextView) itemView.findViewById(R.id.station_name_view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 100 entries the count is 101 and position 100 is the footer. With 99 entries there
        // is no footer and every position is an item.
        if (mDataBeans.size() >= 100 && position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // Adds one slot for the footer when there are 100 or more entries. An empty list gives 0
        // rows.
        if (mDataBeans.size() >= 100) {
            size = mDataBeans.size() + 1;
        } else if (mDataBeans.size() != 0) {
            size = mDataBeans.size();
        }
        return size;
    }


    /**
     * Holds the inflated item_foot view; no data is bound to it.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

}

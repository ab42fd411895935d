/*
 * Shows activity cards (image, title, time range, address) in a RecyclerView. A footer follows the
 * data once ten or more activities are loaded, a threshold fixed in the code rather than passed
 * in. getItemCount adds the footer row, getItemViewType picks the footer for the final position,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder loads the image with Glide
 * and fills the texts. It also tags each row with its position so the click listener can report
 * that position to the registered ButtonInterface.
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
import com.zalnetro.cf.model.ActivityListModel;
import com.zalnetro.cf.ui.CustomActivityRoundAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<ActivityListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Receives row clicks. It is null until buttonSetOnclick is called, and until then clicks are
     * ignored.
     */
    private ButtonInterface buttonInterface;

    public ActivityAdapter(Activity context, List<ActivityListModel.BodyBean.ResultBean.DataBean> mDataBeans) {
        this.context = context;
        this.mDataBeans = mDataBeans;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_activity_item_layout, viewGroup, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            //底部FootView布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    /**
     * Activity.isDestroyed was added in API 17, hence the annotation on this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // Guards the reads below. onBindViewHolder is only called for positions below
            // getItemCount, which is 0 for an empty list.
            if (mDataBeans.size() > 0) {
                {
                    // Glide refuses to start a load for a destroyed Activity, so the image is
                    // skipped once the screen is gone. The texts below are still set.
                    if (!context.isDestroyed()) {
                        Glide.with(context).load(mDataBeans.get(position).getTImage()).apply(InitMachineStatusUtils.getOptions()).into(((ItemViewHolder) holder).activity_image);
                    }
                }
                ((ItemViewHolder) holder).activity_time.setText("活动时间：" + mDataBeans.get(position).getStartTime() + "-----" + mDataBeans.get(position).getEndTime());
                ((ItemViewHolder) holder).activity_address.setText("活动地点：" + mDataBeans.get(position).getAddress());
                ((ItemViewHolder) holder).activity_title.setText(mDataBeans.get(position).getTitle());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = getItemCount();
        // 跳过当前list集合最底部的positon位置 ( + 1 就能判断出当前是否处于底部了 ) ，
        // 如果是普通item布局返回TYPE_ITEM值 0，如果是底部布局就为TYPE_FOOTER值 1，
        if (position + 1 == itemCount && mDataBeans.size() >= 10) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count;
        // The threshold 10 appears here and in getItemViewType, and both must change together.
        // Otherwise the extra row would be treated as an item and bound against a list index that
        // does not exist.
        if (mDataBeans.size() >= 10) {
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

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up by id once in the constructor. A missing id leaves its field
         * null, and the first setText on that field would throw.
         */
        TextView activity_title, activity_time, activity_address,activity_register;
        CustomActivityRoundAngleImageView activity_image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            activity_title = (TextView) itemView.findViewById(R.id.activity_title);
            activity_time = (TextView) itemView.findViewById(R.id.activity_time);
            activity_address = (TextView) itemView.findViewById(R.id.activity_address);
            activity_image = (CustomActivityRoundAngleImageView) itemView.findViewById(R.id.activity_image);
            activity_register = (TextView) itemView.findViewById(R.id.activity_register);
        }
    }


    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }


    public interface ButtonInterface {
        public void onItemclick(View view, int i);
    }
}

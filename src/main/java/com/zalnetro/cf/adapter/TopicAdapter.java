/*
 * Lists topics, each row showing a name and an image loaded with Glide. Once the list holds 15 or
 * more entries, one footer row is appended after them. getItemCount and getItemViewType share that
 * same threshold, so the footer occupies only the last position. Item clicks deliver the clicked
 * view and its position, taken from the view tag set during binding.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.TopicListModel;
import com.zalnetro.cf.ui.RaduisAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Description: 话题列表适配器，数据满15条时末尾显示footer
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The view-type values must differ, because onCreateViewHolder chooses the layout by them.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1; //底部footview类型
    private List<TopicListModel.BodyBean.ResultBean.DataBean> mDataBeans;

    public TopicAdapter(Context context, List<TopicListModel.BodyBean.ResultBean.DataBean> dataBeans) {
        mContext = context;
        mDataBeans = dataBeans;
    }

    public interface ButtonInterface {
        void onItemclick(View view, int i);
    }

    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.topic_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // The listener is set only on item rows, so clicks on the footer never reach
            // buttonInterface.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != buttonInterface) {
                        // The tag is the adapter position written in onBindViewHolder, so after
                        // rebinding it tracks the current data index.
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
                    }
                }
            });


        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are tagged as well, but nothing reads their tag.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).topic_txt.setText(mDataBeans.get(position).getName());
            // The image load is skipped when there is no context, while the name has already been
            // set just above.
            if (mContext != null) {
                Glide.with(mContext)
                        .load(mDataBeans.get(position).getFilePath())
                        .apply(InitMachineStatusUtils.getOptionsSubmit())
                        .into(((ItemViewHolder) holder).topic_image);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 15 entries there are 16 rows, the last being the footer; with 14 entries there are
        // 14 rows and no footer; an empty list gives 0.
        return mDataBeans.size() >= 15 ? mDataBeans.size() + 1 : (mDataBeans.size() == 0 ? 0 : mDataBeans.size());
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 15 entries position 15 gives 15 + 1 == 16 and the row is the footer.
        // With 14 entries, position 13 matches the count, but the size check keeps it an item.
        int dataItemCount = getItemCount();
        // 最后一个item设置为footerView
        if (position + 1 == dataItemCount && mDataBeans.size() >= 15) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 底部FootView布局
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        RaduisAngleImageView topic_image;
        TextView topic_txt;

        public ItemViewHolder(View itemView) {
            super(itemView);
            topic_image = (RaduisAngleImageView) itemView.findViewById(R.id.topic_image);
            topic_txt = (TextView) itemView.findViewById(R.id.topic_txt);
        }
    }

}

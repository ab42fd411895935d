/*
 * Lists news entries with a title, cover image and formatted creation time, and appends one footer
 * row once there are ten or more entries. Row count and view type are worked out from the list
 * size, and creation and binding follow the same item-or-footer split. Each bound row keeps its
 * position as its view tag, which the item click listener reads to report the tapped position to
 * ButtonInterface.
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
import com.zalnetro.cf.model.NewsModel;
import com.zalnetro.cf.ui.CustomActivityRoundAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private ButtonInterface buttonInterface;
    private List<NewsModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    public NewsAdapter(Activity context, List<NewsModel.BodyBean.ResultBean.DataBean> mDataBeans) {
        this.context = context;
        this.mDataBeans = mDataBeans;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_news_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // Attached once per created item view; at click time it reads the tag from the latest
            // bind, so recycled views report their current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface!=null)
                        buttonInterface.onItemclick(v, (Integer) v.getTag());
                }
            });
        }else if (viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent,false);
            // The footer gets no listener and carries no data, so binding it only sets its tag.
            return new FootViewHolder(view);
        }
        return holder;
    }

    /**
     * Activity.isDestroyed, used below, exists from API 17 (JELLY_BEAN_MR1) onward, hence the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        holder.itemView.setTag(i);
        // Logs every bound position, footer included, since this runs before the holder type
        // check.
        LogUtils.d("postion="+i);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).news_title.setText(mDataBeans.get(i).getTitle());
            // The image load starts only while the Activity is alive; otherwise the recycled view
            // keeps its earlier image.
            if (!context.isDestroyed()){
                Glide.with(context).load(mDataBeans.get(i).getTImage()).apply(InitMachineStatusUtils.getOptions()).into(((ItemViewHolder) holder).activity_image);
            }
            ((ItemViewHolder) holder).news_time.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(i).getCreateTime()),2));
        }
    }

    @Override
    public int getItemCount() {
        // 满10条时多出一个底部加载更多项
        int ret = 0;
        // Example: 12 entries give 13 positions, the last being the footer; 5 entries give 5; 0
        // give 0.
        if (mDataBeans.size()>=10) {
            ret = mDataBeans.size() + 1;
        } else if (mDataBeans.size()==0){
            ret = 0;
        }
        else {
            ret = mDataBeans.size();
        }
        return ret;
    }

    @Override
    public int getItemViewType(int position) {
        int ret = 0;
        // Example: with 10 entries the count is 11 and only position 10 is a footer. Below ten
        // entries the size test keeps every position an item.
        if (position+1 == getItemCount() && mDataBeans.size()>=10) {
            ret = TYPE_FOOTER;
        } else {
            ret = TYPE_ITEM;
        }
        return ret;
    }

    //每个item布局
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CustomActivityRoundAngleImageView activity_image;
        TextView news_title, news_time;
        public ItemViewHolder(View itemView) {
            super(itemView);
            news_title = itemView.findViewById(R.id.news_title);
            activity_image = itemView.findViewById(R.id.activity_image);
            news_time = itemView.findViewById(R.id.news_time);
        }
    }

    //加载更多布局
    public class FootViewHolder extends RecyclerView.ViewHolder{
        public FootViewHolder(View view) {
            super(view);
        }
    }

    public interface ButtonInterface{
        public void onItemclick(View view , int tag);
    }

}

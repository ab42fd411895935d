/*
 * Shows a list of trips, each row giving the start time, stop time and driving duration, and
 * appends a footer row once ten or more trips are present. getItemCount and getItemViewType
 * together put the footer at the last position, and onBindViewHolder fills only trip rows. Each
 * bind stores the position as the row tag, which the click listener from onCreateViewHolder reads
 * to report row clicks through ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.TrajectListModel;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

/**
 * 轨迹列表
 */
public class TrajectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TrajectListModel.BodyBean> mResultBeans;
    private ButtonInterface buttonInterface;

    public TrajectListAdapter(Context context, List<TrajectListModel.BodyBean> resultBeans) {
        mContext = context;
        mResultBeans = resultBeans;
    }

    private static final int TYPE_ITEM = 0;  //普通条目view类型
    private static final int TYPE_FOOTER = 1;  //底部footerView类型

    /**
     * Clicks made before this is called are ignored, because the row listener checks for null.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            //创建一个ViewHolder的view
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_traject_item_layout, parent, false);
            holder = new ViewHold(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        //注意这里使用getTag方法获取position，这里的view就是itemView
                        buttonInterface.onItemclick(view, (int) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            //最后一个item
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot, parent, false);
            holder = new TrajectListAdapter.FootViewHolder(view);

        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read back by the row click listener to report which trip was tapped.
        holder.itemView.setTag(position);
        // Footer holders fail this check and stay blank. Both timestamps pass through
        // TimeUtils.CtimeToJavaTime, while the duration is shown as received with a "min" suffix.
        if (holder instanceof ViewHold) {
            ((ViewHold) holder).start_time_view.setText("启动时间：" + TimeUtils.CtimeToJavaTime(mResultBeans.get(position).getStartDate()));
            ((ViewHold) holder).end_time_view.setText("停止时间：" + TimeUtils.CtimeToJavaTime(mResultBeans.get(position).getEndDate()));
            ((ViewHold) holder).time_view.setText("行驶时长：" + mResultBeans.get(position).getWorkingHours() + "min");
        }
    }

    //RecyclerView的countItem
    @Override
    public int getItemCount() {
        int isData = 0;

        // 12 trips give 13 rows with the footer last, 5 give 5, and an empty list gives 0, so
        // nothing is shown.
        if (mResultBeans.size() >= 10) {
            // 如果有更多数据，则增加FootView 用于显示正在加载更多
            isData = mResultBeans.size() + 1;

        } else if (mResultBeans.size() != 0) {
            isData = mResultBeans.size();

        }

        return isData;
    }

    @Override
    public int getItemViewType(int position) {
        // With fewer than ten trips there is no footer, so every position is a trip row.
        if ((position + 1 == getItemCount() && mResultBeans.size() >= 10)) {
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public interface ButtonInterface {
        public void onItemclick(View view, int position);
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        TextView
                start_time_view,
                end_time_view,
                time_view;

        public ViewHold(View itemView) {
            super(itemView);
            start_time_view = (TextView) itemView.findViewById(R.id.start_time_view);
            end_time_view = (TextView) itemView.findViewById(R.id.end_time_view);
            time_view = (TextView) itemView.findViewById(R.id.time_view);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

}

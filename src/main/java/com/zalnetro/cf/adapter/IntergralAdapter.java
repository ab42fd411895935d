/*
 * Shows a list of score-change records in a RecyclerView and adds one extra footer row once the
 * list holds ten or more records. getItemCount and getItemViewType use the same ten-record
 * threshold, so the footer type is reported only for the extra last position. onCreateViewHolder
 * then inflates item_foot for that type and integral_layout for every other type. onBindViewHolder
 * stores each row's position as the item view's tag. The click listener attached when the view is
 * created reads that tag back and reports the tapped index through the registered ButtonInterface.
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
import com.zalnetro.cf.model.IntegralListModel;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class IntergralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;

    /**
     * Backing list, held by the reference passed to the constructor, so the next count or bind
     * sees any change the caller makes; positions 0 to size minus 1 map to the record at the same
     * index.
     */
    private List<IntegralListModel.BodyBean.ResultBean.DataBean> mResultListBeans;

    //两种item类型
    private static final int TYPE_ITEM = 0;  //普通Item View
    /**
     * Returned by getItemViewType only for the appended last position and matched in
     * onCreateViewHolder to inflate the footer layout.
     */
    private static final int TYPE_FOOTER = 1;  //底部FootView

    /**
     * Null until buttonSetOnclick is called; the click listener checks for null, so taps made
     * before then do nothing.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View v, int position);
    }

    public IntergralAdapter(Activity context, List<IntegralListModel.BodyBean.ResultBean.DataBean> mResultListBeans) {
        this.context = context;
        this.mResultListBeans = mResultListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View view = null;
            view = LayoutInflater.from(context).
                    inflate(R.layout.integral_layout, viewGroup, false);
            holder = new ItemViewHolder(view);
            // The listener is attached once per created view, not per bind, so it cannot capture a
            // position; it reads the tag that onBindViewHolder writes, which keeps the index right
            // after the view is recycled for another row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //注意这里使用getTag方法获取position
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = null;
            view = LayoutInflater.from(context).
                    inflate(R.layout.item_foot, viewGroup, false);
            holder = new IntergralAdapter.FootViewHolder(view);
        } else {
            holder = null;
        }
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Written for every holder before the type check so the click listener always finds the
        // row's current position.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // Records of type 3 or 4 append the other user's name after a dash when that name is
            // non-empty, e.g. score name A and user B show "A-B"; every other type shows the score
            // name alone.
            if (mResultListBeans.get(position).getType() == 3 || mResultListBeans.get(position).getType() == 4) {
                if (!mResultListBeans.get(position).getTurnUserName().equals("")) {
                    ((ItemViewHolder) holder).dynamic_view.setText(mResultListBeans.get(position).getSocreName() + "-" + mResultListBeans.get(position).getTurnUserName());
                } else {
                    ((ItemViewHolder) holder).dynamic_view.setText(mResultListBeans.get(position).getSocreName());
                }
            } else {
                ((ItemViewHolder) holder).dynamic_view.setText(mResultListBeans.get(position).getSocreName());
            }
            ((ItemViewHolder) holder).dynamicscore_view.setText(mResultListBeans.get(position).getChangeScore());
            ((ItemViewHolder) holder).dynamictime_view.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mResultListBeans.get(position).getCreateTime()), 1));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 10 records getItemCount returns 11, so position 10 (10 + 1 == 11) is the footer;
        // with 9 records the count is 9, and position 8 stays an item because the size check
        // fails.
        if (position + 1 == getItemCount() && mResultListBeans.size() >= 10) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The count is 0 for an empty list, the size for 1 to 9 records, and the size plus one
        // footer for 10 or more.
        int count = 0;
        if (mResultListBeans.size() >= 10) {
            count = mResultListBeans.size() + 1;
        } else if (mResultListBeans.size() != 0) {
            count = mResultListBeans.size();
        }

        return count;
    }


    /**
     * Holds the three text views of one record row, looked up once at creation so binds only set
     * text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dynamic_view;
        TextView dynamictime_view;
        TextView dynamicscore_view;


        public ItemViewHolder(View itemView) {
            super(itemView);
            dynamic_view = itemView.findViewById(R.id.dynamic_view);
            dynamictime_view = itemView.findViewById(R.id.dynamictime_view);
            dynamicscore_view = itemView.findViewById(R.id.dynamicscore_view);
        }
    }

    /**
     * The footer row carries no fields and gets only its position tag during binding.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }
}

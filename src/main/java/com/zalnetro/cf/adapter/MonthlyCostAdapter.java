/*
 * Shows cost records in a RecyclerView in one of two forms chosen by the timeType passed in.
 * Per-delivery rows show the time, start and end addresses and price; yearly summary rows show a
 * month and a price. A footer row is appended once the list holds 15 or more records. getItemCount
 * and getItemViewType fix each position's type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills the row from the record at the same position. Each row's view keeps
 * its position as a tag.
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
import com.zalnetro.cf.model.LogCostModel;

import java.util.List;

public class MonthlyCostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<LogCostModel.BodyBean.ResultBean.DataBean> mDataBeans;
    // 最后一个页脚类型
    private static final int TYPE_FOOTER = 1;
    // 默认正常类型
    private static final int TYPE_ITEM = 0;
    //默认年统计样式
    private static final int TYPE_YEAR_ITEM = 2;
    private ButtonInterface buttonInterface;
    /**
     * A value of 2 selects the yearly layout for every non-footer row; any other value selects the
     * per-delivery layout.
     */
    private int timeType;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View view, int postion);
    }

    public MonthlyCostAdapter(Activity context, List<LogCostModel.BodyBean.ResultBean.DataBean> dataBeans, int timeType) {
        this.context = context;
        this.mDataBeans = dataBeans;
        this.timeType = timeType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the three constants leaves holder null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_monthly_item_layout, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == TYPE_YEAR_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_yearly_item_layout, parent, false);
            holder = new ItemYearViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }

        return holder;
    }

    /**
     * Its views are looked up once here, so binding only sets text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView cost_time;
        TextView start_address;
        TextView end_address;
        TextView win_price;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cost_time = itemView.findViewById(R.id.cost_time);
            start_address = itemView.findViewById(R.id.start_address);
            end_address = itemView.findViewById(R.id.end_address);
            win_price = itemView.findViewById(R.id.win_price);
        }
    }

    public class ItemYearViewHolder extends RecyclerView.ViewHolder {
        TextView year_start_address;
        TextView year_win_price;

        public ItemYearViewHolder(View itemView) {
            super(itemView);

            year_start_address = itemView.findViewById(R.id.year_start_address);
            year_win_price = itemView.findViewById(R.id.year_win_price);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row gets a tag too, though it shows no record data.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).cost_time.setText(mDataBeans.get(position).getDeliveryTime());
            ((ItemViewHolder) holder).start_address.setText(mDataBeans.get(position).getStartAddress());
            ((ItemViewHolder) holder).end_address.setText(mDataBeans.get(position).getEndAddress());
            ((ItemViewHolder) holder).win_price.setText("￥" + mDataBeans.get(position).getPrice());
        } else if (holder instanceof ItemYearViewHolder) {
            ((ItemYearViewHolder) holder).year_start_address.setText(mDataBeans.get(position).getMonth());
            ((ItemYearViewHolder) holder).year_win_price.setText("￥" + mDataBeans.get(position).getPrice());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs before the timeType test, so the last row is a footer in both
        // modes. E.g. 15 records give 16 rows, and position 15 is the footer.
        if (position + 1 == getItemCount() && mDataBeans.size() >= 15) {
            return TYPE_FOOTER;
        } else if (timeType == 2) {
            return TYPE_YEAR_ITEM;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Uses a fixed threshold of 15: 15 records give 16 rows, 14 give 14, and an empty list
        // gives 0, so an empty list shows no footer.
        int begin = 0;
        if (mDataBeans.size() >= 15) {
            begin = mDataBeans.size() + 1;
        } else if (mDataBeans.size() != 0) {
            begin = mDataBeans.size();
        }
        return begin;
    }
}

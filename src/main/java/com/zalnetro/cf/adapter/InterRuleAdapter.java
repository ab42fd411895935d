/*
 * Lists point rules in a RecyclerView, one row per InterRuleModel result entry. Each row shows the
 * rule name behind a points label, an update time line, and the score with a "+" prefix. Row
 * clicks go to the ButtonInterface set through buttonSetOnclick, using the position stored in the
 * row tag at bind time.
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
import com.zalnetro.cf.model.InterRuleModel;

import java.util.List;

public class InterRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;

    private List<InterRuleModel.BodyBean.ResultListBean> mDataBeans;
    private ButtonInterface buttonInterface;

    public InterRuleAdapter(Activity activity, List<InterRuleModel.BodyBean.ResultListBean> listBeans) {
        this.context = activity;
        this.mDataBeans = listBeans;
    }


    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one layout is used, so viewType is ignored.
        RecyclerView.ViewHolder holder;
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_inter_rule_item_layout, parent, false);
        holder = new ItemViewHolder(view);
        // The listener is attached once per created holder and reads the position from the tag, so
        // it stays correct after the holder is rebound to another rule.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // Taps made before a listener is registered are dropped.
                    buttonInterface.onItemclick(v, (int) v.getTag());
                }
            }
        });
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).activity_time.setText("积分：" + mDataBeans.get(position).getName());
            // An empty update time falls back to the creation time, so the line always shows one
            // of the two. Both are shown as the raw strings, not formatted.
            if (mDataBeans.get(position).getUpdateTime().equals("")) {
                ((ItemViewHolder) holder).activity_address.setText("更新时间：" + mDataBeans.get(position).getCreateTime());
            } else {
                ((ItemViewHolder) holder).activity_address.setText("更新时间：" + mDataBeans.get(position).getUpdateTime());
            }

            ((ItemViewHolder) holder).activity_register.setText("+" + mDataBeans.get(position).getScore());
        }
    }

    @Override
    public int getItemCount() {
        int ITEMCOUNT;
        // Both branches come to the list size, so an empty list yields 0 rows.
        if (mDataBeans.size() != 0) {
            ITEMCOUNT = mDataBeans.size();
        } else {
            ITEMCOUNT = 0;
        }

        return ITEMCOUNT;
    }

    /**
     * Row click callback with the tapped view and its position in the rule list.
     */
    public static interface ButtonInterface {
        //item点击
        public void onItemclick(View view, int i);

    }

    /**
     * Despite their names, activity_time shows the rule name, activity_address shows the time and
     * activity_register shows the score.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView activity_time, activity_address, activity_register;

        public ItemViewHolder(View itemView) {
            super(itemView);
            activity_time = itemView.findViewById(R.id.activity_time);
            activity_address = itemView.findViewById(R.id.activity_address);
            activity_register = itemView.findViewById(R.id.activity_register);
        }
    }
}

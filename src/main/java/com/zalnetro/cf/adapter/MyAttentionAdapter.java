/*
 * Lists followed people in a RecyclerView, each row showing an avatar, a name and an attention
 * button. A footer row is appended once 15 or more people are listed. getItemCount and
 * getItemViewType set the row count and types, onCreateViewHolder inflates rows, and
 * onBindViewHolder fills them. A registered ButtonInterface gets two kinds of event. A click on
 * the whole row passes the position read from the row's tag. A click on the attention button
 * passes the position captured when the row was bound.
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
import com.zalnetro.cf.model.MyAttentionPeopleModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class MyAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<MyAttentionPeopleModel.BodyBean.ResultBean.DataBean> mDataBeans;
    // 最后一个页脚类型
    private static final int TYPE_FOOTER = 1;
    // 默认正常类型
    private static final int TYPE_ITEM = 0;

    private ButtonInterface buttonInterface;;

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick(View view, int postion);
        /**
         * Reports only the position; the clicked view is not passed.
         */
        void onItemAttentionclick( int postion);
    }

    public MyAttentionAdapter(Activity context, List<MyAttentionPeopleModel.BodyBean.ResultBean.DataBean> dataBeans) {
        this.context = context;
        this.mDataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_attention_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // Set once per created row; the position is whatever onBindViewHolder last stored in
            // the tag.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface!=null) {
                        buttonInterface.onItemclick(view,(Integer) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }

        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // Passes the person's head path and the row's circular image view to
            // InitMachineImageUtils.showUserHandUrl.
            InitMachineImageUtils.showUserHandUrl(context,mDataBeans.get(position).getHeadPath(),((ItemViewHolder) holder).attention_image_view);
            ((ItemViewHolder) holder).attention_name_view.setText(mDataBeans.get(position).getfPersonName());
            ((ItemViewHolder) holder).quanxian_attention_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface!=null){
                        buttonInterface.onItemAttentionclick(position);
                    }
                }
            });
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView attention_name_view;
        CircleImageView attention_image_view;
        TextView quanxian_attention_view;
        public ItemViewHolder(View itemView) {
            super(itemView);
            attention_image_view=itemView.findViewById(R.id.attention_image_view);
            attention_name_view=itemView.findViewById(R.id.attention_name_view);
            quanxian_attention_view=itemView.findViewById(R.id.quanxian_attention_view);
        }
    }


    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        int begin = 0;
        // 15 people give 16 rows, the last being a footer; 3 give 3; none give 0.
        if (mDataBeans.size() >= 15) {
            begin = mDataBeans.size() + 1;
        } else if (mDataBeans.size() != 0) {
            begin = mDataBeans.size();
        }
        return begin;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the extra last row counted by getItemCount becomes the footer.
        if (position + 1 == getItemCount() && mDataBeans.size() >= 15) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
}

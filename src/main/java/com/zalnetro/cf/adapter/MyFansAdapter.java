/*
 * Binds a list of fan entries to RecyclerView rows showing an avatar, a nickname and a follow
 * button whose look depends on whether the fan is already followed. When the list holds 15 or more
 * entries, one extra footer row is added after the last entry. getItemCount and getItemViewType
 * share this rule, and onCreateViewHolder inflates either an item row or the footer layout. Row
 * taps and follow-button taps go to the ButtonInterface set through buttonSetOnclick, carrying the
 * adapter position.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.MyFansModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity context;
    private List<MyFansModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private MyFansAdapter.ButtonInterface buttonInterface;
    /**
     * Only one listener is kept. It may be null, and both callbacks check for null before calling
     * it.
     */
    public void buttonSetOnclick(MyFansAdapter.ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }
    public MyFansAdapter(Activity mClassroomActivity, List<MyFansModel.BodyBean.ResultBean.DataBean> mData) {
        this.context = mClassroomActivity;
        this.mDataBeans = mData;
    }

    /**
     * onItemclick gets the tapped row view and its position. onItemAttentionclick gets the
     * position whose follow button was tapped.
     */
    public interface ButtonInterface{
        void onItemclick(View view, int position);
        void onItemAttentionclick(int position);
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the two view types below are ever produced by getItemViewType, so one of the
        // branches always assigns the holder.
        RecyclerView.ViewHolder myContro = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_my_fans_item_layout, viewGroup, false);
            myContro = new ItemViewHolder(view);
            // The row listener is created once per view and reads the position from the tag set in
            // onBindViewHolder. Only item rows get it, so tapping the footer fires no callback.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null){
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            myContro = new FootViewHolder(view);
        }

        return myContro;

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // The tag is set on footer rows as well, but only item rows read it.
        viewHolder.itemView.setTag(position);

        // Footer holders need no binding. Footer positions never reach the data list, which avoids
        // reading one past its end.
        if (viewHolder instanceof ItemViewHolder) {

            InitMachineImageUtils.showUserHandUrl(context,mDataBeans.get(position).getFansHeadPath(), ((ItemViewHolder) viewHolder).attention_image_view);
            ((ItemViewHolder) viewHolder).attention_name_view.setText(mDataBeans.get(position).getFansNickName());

            // A getIsFollow value of exactly "Y" selects the followed background, grey text and
            // its label. Any other value, including null, selects the unfollowed style.
            if (TextUtils.equals(mDataBeans.get(position).getIsFollow(), "Y")){
                ((ItemViewHolder) viewHolder).quanxian_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attentioned_shape));
                ((ItemViewHolder) viewHolder).quanxian_attention_view.setTextColor(context.getResources().getColor(R.color.font_hint_color_dark));
                ((ItemViewHolder) viewHolder).quanxian_attention_view.setText("\u5df2\u5173\u6ce8");
            }else {
                ((ItemViewHolder) viewHolder).quanxian_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attention_shape));
                ((ItemViewHolder) viewHolder).quanxian_attention_view.setTextColor(context.getResources().getColor(R.color.base_green_color));
                ((ItemViewHolder) viewHolder).quanxian_attention_view.setText("\u5173\u6ce8");
            }

            ((ItemViewHolder) viewHolder).quanxian_attention_view.setOnClickListener(new View.OnClickListener() {
                // Passes the position captured when the row was bound. The listener is replaced on
                // every bind, so it tracks the holder's current position.
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null){
                        buttonInterface.onItemAttentionclick(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // With 15 entries the count is 16, the last slot being the footer. With 14 the count is 14
        // and there is no footer. An empty list gives 0.
        return (mDataBeans.size() >= 15) ? mDataBeans.size() + 1 : (mDataBeans.size() != 0) ? mDataBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 15 entries position 15 is the footer and 0 to 14 are items. Below 15 entries no
        // position is a footer, matching getItemCount.
        return (position + 1 == getItemCount() && mDataBeans.size() >= 15) ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Holds the avatar, name and follow-button views for one fan row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView attention_name_view,quanxian_attention_view;
        CircleImageView attention_image_view;
        public ItemViewHolder(View view) {
            super(view);
            attention_image_view = (CircleImageView) view.findViewById(R.id.attention_image_view);
            attention_name_view = (TextView)view.findViewById(R.id.attention_name_view);
            quanxian_attention_view = (TextView)view.findViewById(R.id.quanxian_attention_view);
        }
    }
    //第二个viewholder，用来显示底部
    public class FootViewHolder extends RecyclerView.ViewHolder {

        /**
         * The footer holder keeps no child references, since the footer is never bound.
         */
        public FootViewHolder(View view) {
            super(view);
        }
    }
}

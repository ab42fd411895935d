/*
 * Shows one row per entry with an avatar, nickname, role name and a level badge, plus an add
 * button that is hidden on the row whose user id equals the stored login uid. The login record is
 * read from LitePal once, in the constructor, and every bind compares against that snapshot. There
 * is a single view type and no footer, so the row count is just the list size. A tap on the add
 * button passes the row index to the registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ApplyFriendModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import org.litepal.LitePal;

public class NewFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private ButtonInterface buttonInterface;
    private List<ApplyFriendModel.BodyBean.ResultListBean> mDataBeans;
    /**
     * Set once from the first locally stored LoginModel; later changes to the stored login are not
     * seen by this adapter instance.
     */
    private LoginModel mLoginModel;
    private static final int TYPE_ITEM = 0;  //普通Item View
    public NewFriendAdapter(Activity context, List<ApplyFriendModel.BodyBean.ResultListBean> mDataBeans) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        mLoginModel = LitePal.findFirst(LoginModel.class);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so RecyclerView's default of 0 always matches
        // TYPE_ITEM and the holder is never null here.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_new_friend_item_layout, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // The tag is set for consistency, but clicks in this adapter use the captured index i
        // instead of reading the tag.
        holder.itemView.setTag(i);
        if (holder instanceof ItemViewHolder) {
            // The badge is derived from five fields of the entry together: role id, level,
            // car-owner flag, certified-owner flag and type.
            InitMachineImageUtils.initpRoleLevelView(((ItemViewHolder) holder).level_view,mDataBeans.get(i).getRoleId(),mDataBeans.get(i).getLevel(),mDataBeans.get(i).getIsCarOwner(),mDataBeans.get(i).getIsCertifiedOwner(),mDataBeans.get(i).getType());

            // 自己不显示添加按钮
            if (!mLoginModel.getUid().equals(mDataBeans.get(i).getUserId())){
                ((ItemViewHolder) holder).add_friend.setVisibility(View.VISIBLE);
            }else {
                ((ItemViewHolder) holder).add_friend.setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).role_name.setText(mDataBeans.get(i).getRoleName());
            ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(i).getNickName());
            // The avatar load is skipped when no Activity was supplied, leaving whatever image the
            // recycled view last showed.
            if (context!=null){
                Glide.with(context).load(mDataBeans.get(i).getHeadUrl()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(((ItemViewHolder) holder).machine_img_view);
            }

            ((ItemViewHolder) holder).add_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface!=null)
                        buttonInterface.onItemclick(i);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        int ret = 0;
        // Example: 0 entries give 0 rows and 7 entries give 7 rows; both branches return the list
        // size.
        if (mDataBeans.size()==0){
            ret = 0;
        }
        else {
            ret = mDataBeans.size();
        }
        return ret;
    }

    //每个item布局
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView person_name_view;
        CircleImageView machine_img_view;
        TextView add_friend, role_name;
        ImageView level_view;
        public ItemViewHolder(View itemView) {
            super(itemView);
            person_name_view = itemView.findViewById(R.id.person_name_view);
            machine_img_view = itemView.findViewById(R.id.machine_img_view);
            add_friend = itemView.findViewById(R.id.add_friend);
            role_name = itemView.findViewById(R.id.role_name);
            level_view = itemView.findViewById(R.id.level_view);
        }
    }

    /**
     * tag is the row index captured when the add button's listener was set during bind.
     */
    public interface ButtonInterface{
        public void onItemclick( int tag);
    }

}

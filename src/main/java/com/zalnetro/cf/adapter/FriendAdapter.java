/*
 * Lists friends in a RecyclerView, one row per FriendModel result entry, showing nickname, role
 * name, a role/level badge and an avatar loaded with Glide. There is no header or footer, so
 * adapter position equals list index. Row clicks go to the ButtonInterface set through
 * buttonSetOnclick, with the position read back from the tag written during binding.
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
import com.zalnetro.cf.model.FriendModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;

    private static final int TYPE_ITEM = 0;

    /**
     * The list passed to the constructor, kept as the same object and read directly by each bind
     * and count.
     */
    private List<FriendModel.BodyBean.ResultListBean> mDataBeans;
    private ButtonInterface buttonInterface;

    public FriendAdapter(Activity activity, List<FriendModel.BodyBean.ResultListBean> listBeans) {
        this.context = activity;
        this.mDataBeans = listBeans;
    }


    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType is not overridden, so viewType is always the default 0, which matches
        // TYPE_ITEM.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_friend_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // The listener is attached once per created holder and reads the position from the
            // tag, so it stays correct after the holder is rebound to another friend.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is registered are dropped.
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        if (holder instanceof ItemViewHolder) {
            // The badge is set by InitMachineImageUtils from the role id, level, car-owner and
            // certified-owner flags and type.
            InitMachineImageUtils.initpRoleLevelView(((ItemViewHolder) holder).level_view, mDataBeans.get(position).getRoleId(), mDataBeans.get(position).getLevel(),
                    mDataBeans.get(position).getIsCarOwner(), mDataBeans.get(position).getIsCertifiedOwner(), mDataBeans.get(position).getType());
            ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(position).getNickName());
            ((ItemViewHolder) holder).role_name.setText(mDataBeans.get(position).getRoleName());
            // The Glide load starts only when an Activity was given.
            if (context != null) {
                Glide.with(context).load(mDataBeans.get(position).getHeadUrl()).apply(InitMachineStatusUtils.getOptionsSubmit())
                        .into(((ItemViewHolder) holder).machine_img_view);
            }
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

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView person_name_view;
        TextView role_name;
        CircleImageView machine_img_view;
        ImageView level_view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            role_name = itemView.findViewById(R.id.role_name);
            person_name_view = itemView.findViewById(R.id.person_name_view);
            machine_img_view = itemView.findViewById(R.id.machine_img_view);
            level_view = itemView.findViewById(R.id.level_view);
        }
    }


    /**
     * Row click callback with the tapped view and its position in the friend list.
     */
    public static interface ButtonInterface {
        //item点击
        public void onItemclick(View view, int i);

    }
}

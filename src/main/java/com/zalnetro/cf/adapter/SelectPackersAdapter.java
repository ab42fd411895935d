/*
 * Shows staff records in a RecyclerView, one card per record with name, phone, work number, role,
 * head image and a disabled marker. Once the list holds ten or more entries, one footer row is
 * added at the end. getItemCount and getItemViewType share that ten-entry threshold. With 10
 * entries the count is 11 and position 10 is the footer; with 9 entries there are 9 item rows and
 * no footer. Item rows report taps through ButtonInterface using the position stored in the view
 * tag, and footer rows are left unbound.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.DisPackersModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 包装工适配器
 */
public class SelectPackersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Kept as an Activity so each bind can check isDestroyed before starting a Glide load.
     */
    private Activity mContext;
    private List<DisPackersModel.BodyBean.ResultBean.DataBean> mResultListBean;
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onItemclick(View view, int pos);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public SelectPackersAdapter(Activity mContext, List<DisPackersModel.BodyBean.ResultBean.DataBean> mResultListBean) {

        this.mContext = mContext;
        this.mResultListBean = mResultListBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two below; getItemViewType only returns
        // those two.
        RecyclerView.ViewHolder myHolder = null;
        if (viewType == TYPE_ITEM) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.select_packers_item_layout, parent, false);
            myHolder = new ItemViewHolder(inflate);
            // Only item rows get a click listener, so tapping the footer reports nothing.
            inflate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(v, (Integer) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_foot, parent, false);
            myHolder = new SelectPackersAdapter.FootViewHolder(inflate);
        }
        return myHolder;
    }


    /**
     * Activity.isDestroyed, called below, needs API 17, which this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is set on every row, footer included, but only item rows read it when tapped.
        holder.itemView.setTag(position);
        // Footer holders fall through with nothing to bind; the footer position equals the list
        // size, so reading the list there would be out of range.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).packer_role_view.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).packer_name_view.setText("姓名：" + mResultListBean.get(position).getUserName());
            ((ItemViewHolder) holder).packer_tell_view.setText("手机号码：" + mResultListBean.get(position).getMobile());
            ((ItemViewHolder) holder).unreceive_num.setVisibility(View.GONE);
            ((ItemViewHolder) holder).packer_address.setVisibility(View.GONE);

            // The role view is made visible above, and its text is filled in by
            // InitMachineImageUtils from the record's role value.
            InitMachineImageUtils.initRoleNameView(((ItemViewHolder) holder).packer_role_view,mResultListBean.get(position).getRole());

            // Glide rejects loads for a destroyed Activity, so the image is skipped then and only
            // a log line is written; the text fields are still set.
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).load(mResultListBean.get(position).getHeadUrl()).apply(InitMachineStatusUtils.getHeadurlOptions()).into(((ItemViewHolder) holder).packer_head_view);
            } else {
                LogUtils.d("以销毁");
            }
            // Status 0 shows the disabled marker and any other value hides it, so a recycled row
            // never keeps the old marker.
            if (mResultListBean.get(position).getStatus() == 0) {
                ((ItemViewHolder) holder).disabled_view.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).disabled_view.setVisibility(View.GONE);
            }
            ((ItemViewHolder) holder).packer_num_view.setText("工号：" + mResultListBean.get(position).getAccount());
        }
    }

    /**
     * A row is the footer only when it is the last row and the list has ten or more entries; for
     * example, 12 entries give 13 rows and position 12 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //分为两布局
        return (position + 1 == getItemCount() && mResultListBean.size() >= 10) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int accout = 0;
        // At ten or more entries one extra row is counted for the footer; below ten the count is
        // the list size, and an empty list gives 0.
        if (mResultListBean.size() >= 10) {
            accout = mResultListBean.size() + 1;
        } else {
            if (mResultListBean.size() != 0) {
                accout = mResultListBean.size();
            }
        }
        return accout;

    }


    /**
     * Wraps the inflated item_foot view; there is no data to bind to it.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Caches the card's eight child views; unreceive_num and packer_address are looked up here but
     * hidden on every bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView packer_head_view;
        TextView packer_name_view;
        TextView packer_tell_view;
        ImageView disabled_view;
        TextView packer_num_view;
        TextView unreceive_num;
        TextView packer_address;
        TextView packer_role_view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            packer_head_view=itemView.findViewById(R.id.packer_head_view);
            packer_name_view=itemView.findViewById(R.id.packer_name_view);
            packer_tell_view=itemView.findViewById(R.id.packer_tell_view);
            disabled_view=itemView.findViewById(R.id.disabled_view);
            packer_num_view=itemView.findViewById(R.id.packer_num_view);
            unreceive_num=itemView.findViewById(R.id.unreceive_num);
            packer_address=itemView.findViewById(R.id.packer_address);
            packer_role_view=itemView.findViewById(R.id.packer_role_view);
        }
    }


}

/*
 * Shows a list of roles as rows with a name and a role image, and reports row taps to a listener.
 * The data list is held by reference. Each bind stores the row's adapter position as the view's
 * tag, and the click listener set up when the row is created reads that tag back on a tap. A
 * callback registered through buttonSetOnclick therefore gets the position from the latest bind.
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
import com.zalnetro.cf.model.RoleListModel;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class RoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RoleListModel.BodyBean.ResultListBean> mDataBeans;
    private static final int TYPE_ITEM = 0;  //普通Item View
    /**
     * Optional tap callback; it stays null until buttonSetOnclick is called, and taps are ignored
     * while it is null.
     */
    private ButtonInterface buttonInterface;
    private Activity context;

    public RoleAdapter(Activity context, List<RoleListModel.BodyBean.ResultListBean> dataBeans) {
        this.context = context;
        mDataBeans = dataBeans;

    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType is not overridden, so RecyclerView reports type 0 for every row and this
        // branch always runs.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_role_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            //将创建的View注册点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (buttonInterface != null) {
                        // The tag is read at click time, so a recycled view reports the position
                        // it was last bound to.
                        buttonInterface.onItemclick(view, (int) view.getTag());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Must be set on every bind, because the click listener above casts this tag to int.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(position).getRoleName());
            InitMachineImageUtils.initUserView(context, ((ItemViewHolder) holder).role_image, mDataBeans.get(position).getRoleId());
        }
    }

    @Override
    public int getItemCount() {

        // Both branches give the list size, and the list must not be null.
        return mDataBeans.size() == 0 ? 0 : mDataBeans.size();

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView person_name_view;
        ImageView role_image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            person_name_view = (TextView) itemView.findViewById(R.id.person_name_view);
            role_image = (ImageView) itemView.findViewById(R.id.role_image);

        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    //自定义item点击事件
    public interface ButtonInterface {

        void onItemclick(View view, int position);

    }
}

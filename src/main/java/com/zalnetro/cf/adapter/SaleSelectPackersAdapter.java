/*
 * Lists packers for selection and reports taps with the adapter position; each row shows the
 * packer's head image, name, phone, province and pending-order count. The click listener is
 * attached once per created view and reads the position from the tag that each bind sets. The head
 * image is loaded with Glide only while the hosting Activity is alive.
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
import com.zalnetro.cf.model.SaleSelectPackersModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class SaleSelectPackersAdapter extends RecyclerView.Adapter<SaleSelectPackersAdapter.ViewHold> {
    private List<SaleSelectPackersModel.BodyBean.ResultListBean> mResultListBean;
    private Activity mContext;
    /**
     * Optional tap callback; taps are ignored until buttonSetOnclick sets it.
     */
    private ButtonInterface buttonInterface;

    public SaleSelectPackersAdapter(Activity context, List<SaleSelectPackersModel.BodyBean.ResultListBean> data) {
        this.mContext = context;
        this.mResultListBean = data;
    }


    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_packers_item_layout, parent, false);
        ViewHold myHolder = new ViewHold(view);
        //将创建的View注册点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buttonInterface != null) {
                    // The tag holds the position from the latest bind, so a recycled view reports
                    // its current row.
                    buttonInterface.onItemclick(v, (int) v.getTag());
                }
            }
        });
        return myHolder;
    }

    /**
     * Activity.isDestroyed, used below, exists from API 17, which this annotation marks.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        holder.itemView.setTag(position);
        // Visibility is set on every bind, so recycled rows always show the count and province and
        // hide the packer number view.
        holder.unreceive_num.setVisibility(View.VISIBLE);
        holder.packer_address.setVisibility(View.VISIBLE);
        holder.packer_num_view.setVisibility(View.GONE);
        // Each of these texts is prefixed with a fixed Chinese label for pending-order count, name
        // and phone.
        holder.unreceive_num.setText("待接单数量：" + mResultListBean.get(position).getDisCount());
        holder.packer_name_view.setText("姓名：" + mResultListBean.get(position).getUserName());
        holder.packer_tell_view.setText("电话：" + mResultListBean.get(position).getMobile());
        holder.packer_address.setText(mResultListBean.get(position).getProvince());
        // Glide refuses a destroyed Activity, so in that case the image load is skipped and only a
        // log line is written.
        if (!mContext.isDestroyed()) {
            Glide.with(mContext).load(mResultListBean.get(position).getImagePath())
                    .apply(InitMachineStatusUtils.getHeadurlOptions())
                    .into(holder.packer_head_view);
        } else {
            LogUtils.d("以销毁");

        }


    }

    @Override
    public int getItemCount() {


        // Equals the list size, and the list must not be null.
        return mResultListBean.size() == 0 ? 0 : mResultListBean.size();
    }

    /**
     * Holds the row's views, found once when the row is created.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        CircleImageView packer_head_view;
        TextView packer_name_view, packer_tell_view, packer_address, packer_num_view, unreceive_num;
        ImageView disabled_view;

        public ViewHold(View itemView) {
            super(itemView);
            packer_head_view = itemView.findViewById(R.id.packer_head_view);
            packer_name_view = itemView.findViewById(R.id.packer_name_view);
            packer_tell_view = itemView.findViewById(R.id.packer_tell_view);
            disabled_view = itemView.findViewById(R.id.disabled_view);
            packer_num_view = itemView.findViewById(R.id.packer_num_view);
            unreceive_num = itemView.findViewById(R.id.unreceive_num);
            packer_address = itemView.findViewById(R.id.packer_address);
        }
    }

    //自定义item点击事件
    public interface ButtonInterface {

        void onItemclick(View view, int position);

    }
}

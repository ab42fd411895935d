/*
 * Shows dispatch orders in a RecyclerView list, one row per order, and adds a footer row once
 * there are ten or more orders. getItemCount and getItemViewType agree on where the footer goes.
 * onCreateViewHolder inflates a row or footer by type and wires the row click to ButtonInterface.
 * onBindViewHolder fills in the row's machine image, series name, code, model and update time from
 * the order at that position. The row's position reaches the click callback through the view tag,
 * which is set on every bind.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.DispatchOrderModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class WaitingDetaillistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DispatchOrderModel.BodyBean.ResultBean.DataBean> mDispatchOrderModel;
    /**
     * Optional. While it is null, row clicks do nothing.
     */
    private ButtonInterface buttonInterface;

    private static final int TYPE_ITEM = 0;  //列表
    private static final int TYPE_FOOTER = 1;  //尾部

    public WaitingDetaillistAdapter(Context context, List<DispatchOrderModel.BodyBean.ResultBean.DataBean> mDispatchOrderModel) {
        this.context = context;
        this.mDispatchOrderModel = mDispatchOrderModel;
    }


    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.waitingcomplelist_item_layout, parent, false);
            //这边可以做一些属性设置，甚至事件监听绑定
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        // The cast expects the Integer tag set in onBindViewHolder.
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoder, int position) {
        //一些必要的绑定
        viewHoder.itemView.setTag(position);
        // Only item holders are filled, and only while the list is non-empty. The footer gets the
        // tag alone. The barcode text is hidden on every bind, so a recycled row never shows it.
        if (viewHoder instanceof ItemViewHolder && mDispatchOrderModel.size() > 0) {
            //正常的item的绑定数据
            ((ItemViewHolder) viewHoder).machine_tiaoma.setVisibility(View.GONE);
            // InitMachineImageUtils draws the machine image, series name and code from the order's
            // line number, series name, machine line and factory number. For the time, ":00" is
            // appended to the update time before dateToStamp, and LongFormatTime formats the stamp
            // it returns.
            InitMachineImageUtils.initMachineView(((ItemViewHolder) viewHoder).machine_head, mDispatchOrderModel.get(position).getLineNum());
            InitMachineImageUtils.machineSerires(mDispatchOrderModel.get(position).getSeriesName(), mDispatchOrderModel.get(position).getMachineLine(), ((ItemViewHolder) viewHoder).machine_name);
            InitMachineImageUtils.machineCode(context, ((ItemViewHolder) viewHoder).machine_code, mDispatchOrderModel.get(position).getFactoryNum());
            ((ItemViewHolder) viewHoder).machine_xinghao.setText("产品型号：" + mDispatchOrderModel.get(position).getMachineModel());
            ((ItemViewHolder) viewHoder).dispatche_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDispatchOrderModel.get(position).getUpdateTime() + ":00")));
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // The footer threshold here is a fixed 10. 10 orders give 11 rows, 9 orders give 9 rows,
        // and an empty list gives none.
        if (mDispatchOrderModel.size() >= 10) {
            //数据不少于10条时 多加了一个footItem表尾
            itemCount = mDispatchOrderModel.size() + 1;
        } else if (mDispatchOrderModel.size() == 0) {
            itemCount = 0;
        } else {
            //数据小于10时
            itemCount = mDispatchOrderModel.size();
        }
        return itemCount;
    }

    /**
     * With 12 orders getItemCount is 13, so position 12 is the footer. With 9 orders, no position
     * is a footer.
     */
    @Override
    public int getItemViewType(int position) {
        //获取底部item位置
        int type = (position + 1) == getItemCount() && mDispatchOrderModel.size() >= 10 ? TYPE_FOOTER : TYPE_ITEM;
        return type;
    }

    /**
     * Views are looked up by id once, when the row is created. The same fields are reused on every
     * bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView machine_head;
        TextView machine_name;
        TextView machine_xinghao;
        TextView dispatche_time;
        TextView machine_code;
        TextView machine_tiaoma;

        public ItemViewHolder(View itemView) {
            super(itemView);
            machine_head = itemView.findViewById(R.id.machine_head);
            machine_name = itemView.findViewById(R.id.machine_name);
            machine_xinghao = itemView.findViewById(R.id.machine_xinghao);
            dispatche_time = itemView.findViewById(R.id.dispatche_time);
            machine_code = itemView.findViewById(R.id.machine_code);
            machine_tiaoma = itemView.findViewById(R.id.machine_tiaoma);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the clicked row view and the position read from its tag.
     */
    public interface ButtonInterface {
        public void onItemclick(View view, int position);
    }
}

/*
 * Shows a list of dispatch order records as machine cards in a RecyclerView, adding one footer row
 * once the list holds ten or more records. getItemCount and getItemViewType decide how many rows
 * exist and which one is the footer. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills a card from the record at the same position. Each bind stores the row
 * position as the view's tag, which the click listener from onCreateViewHolder reads back to
 * report taps through ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.NewDispatchOrderModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class PackerRepairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context context;
    /**
     * The caller's list, held by reference rather than copied; row index N shows the record at
     * index N, and the footer row has no record.
     */
    private List<NewDispatchOrderModel.BodyBean.ResultBean.DataBean> mNewDispatchOrderModel;
    private ButtonInterface buttonInterface;

    public PackerRepairAdapter(Context context,  List<NewDispatchOrderModel.BodyBean.ResultBean.DataBean> mNewDispatchOrderModel) {
        this.context = context;
        this.mNewDispatchOrderModel = mNewDispatchOrderModel;
    }

    /**
     * Callback for taps on item rows; position is the value stored in the row's tag at its latest
     * bind. Footer rows have no listener and never report.
     */
    public interface ButtonInterface {
        public void onItemclick(View view,int position);
    }

    /**
     * The listener looks this field up on every tap, so it may be set or replaced after rows
     * exist; while it is null, taps are ignored.
     */
    public void buttonSetOnclick(ButtonInterface waitinglistrepairbutton) {
        this.buttonInterface = waitinglistrepairbutton;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        if (type == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.waitinglistrepair_item_layout, viewGroup, false);
            holder = new ItemViewHolder(view);
            // Only item rows get a click listener. The tag read here is set in onBindViewHolder
            // before the row is shown, so a tap reports the position of this view's latest bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {//注意这里使用getTag方法获取position
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (type == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            holder = new FootViewHolder(view);
        }
        // holder would stay null only for a type other than TYPE_ITEM or TYPE_FOOTER, which
        // getItemViewType never returns.
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoder, int position) {
        // The tag is set for every row, footer included, before the type check.
        viewHoder.itemView.setTag(position);
        if (viewHoder instanceof ItemViewHolder) {
            // getItemCount reports no rows for an empty list, so whenever an item row is bound
            // this guard holds.
            if (mNewDispatchOrderModel.size() > 0) {
                // Fills the card: the line number picks the machine head image, name and line set
                // the name text, and the factory number the code text. The barcode text is always
                // hidden. Status 0 shows a dark "closed" label, -1 a red "not passed" label, and
                // any other value hides the label. The update time string is converted to a
                // timestamp and then formatted for display.
                InitMachineImageUtils.initMachineView(((ItemViewHolder) viewHoder).machine_head, mNewDispatchOrderModel.get(position).getLineNum());
                InitMachineImageUtils.machineSerires(mNewDispatchOrderModel.get(position).getMachineName(), mNewDispatchOrderModel.get(position).getMachineLine(), ((ItemViewHolder) viewHoder).machine_name);
                InitMachineImageUtils.machineCode(context, ((ItemViewHolder) viewHoder).machine_code, mNewDispatchOrderModel.get(position).getFactoryNum());
                /*
                 * 这项隐藏
                 * */
                ((ItemViewHolder) viewHoder).machine_tiaoma.setVisibility(View.GONE);
                ((ItemViewHolder) viewHoder).machine_xinghao.setText("产品型号：" + mNewDispatchOrderModel.get(position).getMachineModelName());

                /*
                 * 状态有两种显示可能“已关闭”、“未通过”，其余不显示
                 * */
                if (mNewDispatchOrderModel.get(position).getStatus()==0){
                    ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) viewHoder).dispatche_stat.setText("已关闭");
                    ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_dark));
                }else if (mNewDispatchOrderModel.get(position).getStatus()==-1){
                    ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) viewHoder).dispatche_stat.setText("未通过");
                    ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_red));
                }else{
                    ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.GONE);
                }
                ((ItemViewHolder) viewHoder).dispatche_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mNewDispatchOrderModel.get(position).getUpdateTime())));
            }
        }
    }


    /**
     * Rows are the records plus one footer when there are at least ten: 10 records give 11 rows, 9
     * records give 9 rows, and an empty list gives 0 rows, so nothing is bound.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (mNewDispatchOrderModel.size() >= 10) {
            size = mNewDispatchOrderModel.size() + 1;
        } else if(mNewDispatchOrderModel.size() == 0){
            size = 0;
        }else{
            size = mNewDispatchOrderModel.size();
        }
        return size;
    }

    //数据不少于10条时，最后一个item设置为footerView
    @Override
    public int getItemViewType(int position) {
        // Only the last row can be the footer, and only when the footer was counted: with 12
        // records the count is 13 and position 12 is TYPE_FOOTER; with 5 records position 4 is
        // last but still TYPE_ITEM.
        if (position + 1 == getItemCount()) {
            if(mNewDispatchOrderModel.size()>=10){
                return TYPE_FOOTER;
            }else{
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Looks up the card's child views once per inflated row, so binding reuses them instead of
     * searching the layout again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView machine_head;
        TextView machine_name, machine_xinghao, dispatche_stat, dispatche_time, machine_code, machine_tiaoma;

        public ItemViewHolder(View itemView) {
            super(itemView);
            machine_head = (CircleImageView) itemView.findViewById(R.id.machine_head);
            machine_name = (TextView) itemView.findViewById(R.id.machine_name);
            machine_xinghao = (TextView) itemView.findViewById(R.id.machine_xinghao);
            dispatche_stat = (TextView) itemView.findViewById(R.id.dispatche_stat);
            dispatche_time = (TextView) itemView.findViewById(R.id.dispatche_time);
            machine_code = (TextView) itemView.findViewById(R.id.machine_code);
            machine_tiaoma = (TextView) itemView.findViewById(R.id.machine_tiaoma);
        }
    }

    /**
     * Wraps the footer layout; it carries no data and nothing is bound into it.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }
}

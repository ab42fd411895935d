/*
 * Shows waiting dispatch orders in a RecyclerView list, one row per order, and adds a footer row
 * once there are ten or more orders. onCreateViewHolder inflates a row or footer by type and wires
 * up row clicks. onBindViewHolder fills a row's machine details, order number, status text and
 * update time from the order at the same position. It also shows a packer avatar whose click goes
 * to a second callback. Both callbacks go through the one ButtonInterface set by buttonSetOnclick.
 * The status text is built in stages, and later checks overwrite earlier ones.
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
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class WaitinglistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DispatchOrderModel.BodyBean.ResultBean.DataBean> mDispatchOrderModel;
    /**
     * Stays null until buttonSetOnclick is called. Both click paths check it first, so clicks are
     * dropped while it is unset.
     */
    private ButtonInterface buttonInterface;

    private static final int TYPE_ITEM = 0;  //列表
    private static final int TYPE_FOOTER = 1;  //尾部

    public WaitinglistAdapter(Context context, List<DispatchOrderModel.BodyBean.ResultBean.DataBean> mDispatchOrderModel) {
        this.context = context;
        this.mDispatchOrderModel = mDispatchOrderModel;
    }


    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // 10 orders give 11 rows, with the footer at position 10. 1 to 9 orders give that many
        // rows, and an empty list gives none.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.waitinglist_item_layout, parent, false);
            //这边可以做一些属性设置，甚至事件监听绑定
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Besides needing a listener, the list must still be non-empty. The position
                    // comes from the tag set at bind time.
                    if (buttonInterface != null && mDispatchOrderModel.size()>0) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoder, final int position) {
        //一些必要的绑定
        viewHoder.itemView.setTag(position);
        // Footer holders only get the tag. The avatar is shown, with a click listener, only for
        // status 31 and an examine user name that is neither null nor empty. Any other order hides
        // it, which also resets a recycled row that had it shown.
        if (viewHoder instanceof ItemViewHolder && mDispatchOrderModel.size() > 0) {
            //正常的item的绑定数据
            if (mDispatchOrderModel.get(position).getExamineUserName() != null && !mDispatchOrderModel.get(position).getExamineUserName().equals("")
                    && mDispatchOrderModel.get(position).getStatus() == 31) {
                ((ItemViewHolder) viewHoder).packers_head.setVisibility(View.VISIBLE);
                ((ItemViewHolder) viewHoder).packers_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the position of this bind. A later rebind of the
                        // same view sets a new listener with its own position.
                        if (buttonInterface != null) {
                            buttonInterface.onPackersHeadclick(position);
                        }
                    }
                });
            } else {
                ((ItemViewHolder) viewHoder).packers_head.setVisibility(View.GONE);
            }
            ((ItemViewHolder) viewHoder).dispatche_stat_view.setVisibility(View.VISIBLE);
            ((ItemViewHolder) viewHoder).dispatche_disnum.setVisibility(View.VISIBLE);
            ((ItemViewHolder) viewHoder).machine_tiaoma.setVisibility(View.GONE);
            // The visibility settings just above run on every bind. So recycled rows always show
            // the state view and order number and always hide the barcode text.
            InitMachineImageUtils.machineCode(context, ((ItemViewHolder) viewHoder).machine_code, mDispatchOrderModel.get(position).getFactoryNum());
            // The head image is set only for a non-empty line number and cleared otherwise. A null
            // line number throws here.
            if (!mDispatchOrderModel.get(position).getLineNum().equals("")){
                InitMachineImageUtils.initMachineView(((ItemViewHolder) viewHoder).machine_head, mDispatchOrderModel.get(position).getLineNum());
            } else {
                ((ItemViewHolder) viewHoder).machine_head.setImageDrawable(null);
            }
            InitMachineImageUtils.machineSerires(mDispatchOrderModel.get(position).getSeriesName(), mDispatchOrderModel.get(position).getMachineLine(), ((ItemViewHolder) viewHoder).machine_name);
            ((ItemViewHolder) viewHoder).machine_xinghao.setText("产品型号：" + mDispatchOrderModel.get(position).getMachineModel());
            ((ItemViewHolder) viewHoder).dispatche_disnum.setText(mDispatchOrderModel.get(position).getDisNum());
            // Repair opinion 1 with close status 0 gives red "已关闭". With another close status a log
            // line is written and the text is cleared.
            if (mDispatchOrderModel.get(position).getRepairOpinion() == 1) {
                // Under repair opinion 1, a color is set only for close status 0. The branch that
                // clears the text keeps whatever color the row had before.
                if (mDispatchOrderModel.get(position).getCloseStatus() == 0) {
                    ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_red));
                    ((ItemViewHolder) viewHoder).dispatche_stat.setText("已关闭");
                } else {
                    LogUtils.d("派工单申请中");
                    ((ItemViewHolder) viewHoder).dispatche_stat.setText("");
                }
            } else {
                // For any other repair opinion, InitMachineStatusUtils sets the text from the
                // status and examine user name, and the color is then set to green.
                InitMachineStatusUtils.initMachineView(((ItemViewHolder) viewHoder).dispatche_stat, mDispatchOrderModel.get(position).getStatus(),
                        mDispatchOrderModel.get(position).getExamineUserName());
                ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_green_color));
            }
            // The turn-out checks run after the status text above and overwrite it. Turn-out
            // status 0 shows green "转出审核中", and turn-out status 1 with status 7 shows green
            // "转单未接单". Any other value keeps the earlier text. The null check comes first because
            // the number comparison below would fail to unbox a null. After this, the update time
            // gets ":00" appended and is formatted as in the detail list.
            if (mDispatchOrderModel.get(position).getTurnOutStatus()!= null){
                if (mDispatchOrderModel.get(position).getTurnOutStatus() == 0){
                    ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    ((ItemViewHolder) viewHoder).dispatche_stat.setText("转出审核中");
                }else if(mDispatchOrderModel.get(position).getTurnOutStatus() == 1 && mDispatchOrderModel.get(position).getStatus() == 7){
                    ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    ((ItemViewHolder) viewHoder).dispatche_stat.setText("转单未接单");
                }
            }
            ((ItemViewHolder) viewHoder).dispatche_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDispatchOrderModel.get(position).getUpdateTime() + ":00")));
        }
    }

    /**
     * A footer appears only at the last position, and only when the list has 10 or more orders.
     * With 9 orders, the last position is an ordinary row.
     */
    @Override
    public int getItemViewType(int position) {
        //获取底部item位置
        int type = (position + 1) == getItemCount() && mDispatchOrderModel.size() >= 10 ? TYPE_FOOTER : TYPE_ITEM;
        return type;
    }

    /**
     * Views are looked up once per created row. onBindViewHolder rewrites visibility and text each
     * time, because one holder serves many orders.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView machine_head;
        TextView machine_name;
        TextView machine_xinghao;
        TextView dispatche_stat;
        TextView dispatche_time;
        TextView machine_code;
        TextView dispatche_disnum;
        TextView machine_tiaoma;
        TextView dispatche_stat_view;
        CircleImageView packers_head;

        public ItemViewHolder(View itemView) {
            super(itemView);
            machine_head = itemView.findViewById(R.id.machine_head);
            machine_name = itemView.findViewById(R.id.machine_name);
            machine_xinghao = itemView.findViewById(R.id.machine_xinghao);
            dispatche_stat = itemView.findViewById(R.id.dispatche_stat);
            dispatche_time = itemView.findViewById(R.id.dispatche_time);
            machine_code = itemView.findViewById(R.id.machine_code);
            dispatche_disnum = itemView.findViewById(R.id.dispatche_disnum);
            machine_tiaoma = itemView.findViewById(R.id.machine_tiaoma);
            dispatche_stat_view = itemView.findViewById(R.id.dispatche_stat_view);
            packers_head = itemView.findViewById(R.id.packers_head);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * onItemclick gets the row view and its tag position. onPackersHeadclick gets only the
     * position captured when the avatar listener was set.
     */
    public interface ButtonInterface {
        public void onItemclick(View view, int position);

        public void onPackersHeadclick(int position);
    }
}

/*
 * Lists dispatch orders, showing the machine image, name, code and model, the dispatch number, a
 * status label and the update time. A footer row is added once ten or more orders are present. A
 * row click is passed to ButtonInterface, with the position taken from the view tag written during
 * binding. A second icon, packers_head, is shown and clickable only for orders in status 31 that
 * have an examiner name. Both callbacks are optional and are ignored until buttonInterface is set.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.DisSiapatchModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class DisDispatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DisSiapatchModel.BodyBean.ResultBean.DataBean> mNewDispatchOrderModel;
    private Context context;
    private String userId;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    private int lastPostion = 1;
    /**
     * May stay null, and both click paths check for that before calling it.
     */
    private ButtonInterface buttonInterface;


    public DisDispatchAdapter(Context context, List<DisSiapatchModel.BodyBean.ResultBean.DataBean> mNewDispatchOrderModel, String userId) {
        this.context = context;
        this.mNewDispatchOrderModel = mNewDispatchOrderModel;
        this.userId = userId;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(context).inflate(R.layout.waitinglist_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // The listener is attached once, when the holder is created, and reads the position
            // from the tag. onBindViewHolder rewrites the tag on every bind, so a reused holder
            // reports its current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            // Footers get no click listener, so tapping the footer does nothing.
            final View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHoder, final int position) {
        // This tag is read by the item click listener set in onCreateViewHolder.
        viewHoder.itemView.setTag(position);
        if (viewHoder instanceof ItemViewHolder) {
                if (mNewDispatchOrderModel.size() > 0) {

                    // The icon needs a non-null, non-empty examiner name and status 31. The else
                    // branch hides it again, because a holder reused from such a row would
                    // otherwise keep it visible. The listener captures this bind's position and is
                    // replaced on each qualifying bind.
                    if (mNewDispatchOrderModel.get(position).getExamineUserName() != null&&!mNewDispatchOrderModel.get(position).getExamineUserName().equals("")&&mNewDispatchOrderModel.get(position).getStatus()==31) {
                        ((ItemViewHolder) viewHoder).packers_head.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHoder).packers_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                    // The image, series name and factory code are drawn by helper utilities from
                    // the order's line number, machine name and line, and factory number.
                    InitMachineImageUtils.initMachineView(((ItemViewHolder) viewHoder).machine_head, mNewDispatchOrderModel.get(position).getLineNum());
                    InitMachineImageUtils.machineSerires(mNewDispatchOrderModel.get(position).getMachineName(), mNewDispatchOrderModel.get(position).getMachineLine(), ((ItemViewHolder) viewHoder).machine_name);
                    InitMachineImageUtils.machineCode(context, ((ItemViewHolder) viewHoder).machine_code, mNewDispatchOrderModel.get(position).getFactoryNum());
                    ((ItemViewHolder) viewHoder).machine_xinghao.setText("产品型号：" + mNewDispatchOrderModel.get(position).getMachineModel());
                   //分配单号
                    ((ItemViewHolder)viewHoder).dispatche_disnum.setText(mNewDispatchOrderModel.get(position).getDisNum());
                  // Status 7 splits by roleId: 7 shows "待接单" in red, while 6 or 9 shows "待分配" in
                  // green. For any other roleId the label is hidden.
                  if (mNewDispatchOrderModel.get(position).getStatus() == 7) {
                      // The same visibility call is repeated below, and repeating it changes
                      // nothing.
                      if (mNewDispatchOrderModel.get(position).getRoleId()==7){
                          ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.VISIBLE);//工单状态显示
                          ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.VISIBLE);//工单状态显示
                          ((ItemViewHolder) viewHoder).dispatche_stat.setText("待接单");
                          ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_red));
                      } else if (mNewDispatchOrderModel.get(position).getRoleId() == 6||mNewDispatchOrderModel.get(position).getRoleId() == 9) {
                          ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.VISIBLE);
                          ((ItemViewHolder) viewHoder).dispatche_stat.setText("待分配");
                          ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_green_color));
                      } else {
                          ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.GONE);
                      }
                    } else if(mNewDispatchOrderModel.get(position).getStatus() == 15){
                        ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.GONE);
                    }
                    else {
                        ((ItemViewHolder) viewHoder).dispatche_stat.setVisibility(View.VISIBLE);
                        // For every status other than 7 and 15, the label text comes from the
                        // helper, which uses the status and the examiner name. The colour is
                        // always red.
                        InitMachineStatusUtils.initMachineView(((ItemViewHolder) viewHoder).dispatche_stat, mNewDispatchOrderModel.get(position).getStatus(), mNewDispatchOrderModel.get(position).getExamineUserName());
                        ((ItemViewHolder) viewHoder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_red));
                    }
                    ((ItemViewHolder) viewHoder).dispatche_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mNewDispatchOrderModel.get(position).getUpdateTime())));

                }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * dispatche_stat_view and dispatche_disnum are made visible, and machine_tiaoma is hidden,
         * on every bind.
         */
        TextView dispatche_stat_view, machine_name, machine_xinghao, dispatche_stat, dispatche_time, machine_code, dispatche_disnum,machine_tiaoma;
        CircleImageView machine_head,packers_head;

        public ItemViewHolder(View itemView) {
            super(itemView);
            machine_head = (CircleImageView) itemView.findViewById(R.id.machine_head);
            machine_name = (TextView) itemView.findViewById(R.id.machine_name);
            machine_xinghao = (TextView) itemView.findViewById(R.id.machine_xinghao);
            dispatche_stat = (TextView) itemView.findViewById(R.id.dispatche_stat);
            dispatche_time = (TextView) itemView.findViewById(R.id.dispatche_time);
            machine_code = (TextView) itemView.findViewById(R.id.machine_code);
            dispatche_disnum = (TextView) itemView.findViewById(R.id.dispatche_disnum);
            machine_tiaoma= (TextView) itemView.findViewById(R.id.machine_tiaoma);
            dispatche_stat_view= (TextView) itemView.findViewById(R.id.dispatche_stat_view);
            packers_head= (CircleImageView) itemView.findViewById(R.id.packers_head);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public int getItemCount() {
        // Ten or more orders add a footer row, and fewer give exactly size rows. For example, 10
        // orders give 11 rows with the footer at index 10.
        return mNewDispatchOrderModel.size() >= 10 ? mNewDispatchOrderModel.size() + 1 : mNewDispatchOrderModel.size() == 0 ? 0 : mNewDispatchOrderModel.size();

    }


    @Override
    public int getItemViewType(int position) {
        // Uses the same ten-order threshold as getItemCount, so the footer is always the final
        // position.
        return position + 1 == getItemCount() && mNewDispatchOrderModel.size() >= 10 ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * onItemclick receives the clicked row view and its tagged position. onPackersHeadclick
     * receives the position captured when the row was bound.
     */
    public interface ButtonInterface {
        void onItemclick(View view, int position);

        void onPackersHeadclick(int poition);

    }

    public void setPostion(int postion) {
        lastPostion = postion;
    }
}

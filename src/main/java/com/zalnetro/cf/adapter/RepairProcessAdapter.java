/*
 * Renders the progress timeline of one repair order, one row per group of status entries. Each
 * row's text, visibility and click actions are chosen from the first entry's status code. The
 * repairer's name, phone, company and role, the order status, the fault picture URLs, the expected
 * arrival time and the dispatch status are set at construction and shared by every row. Taps go
 * through ButtonInterface, whose callbacks carry no position, so the listener acts on the order as
 * a whole. Holders are made non-recyclable, so each bind starts from a freshly inflated layout and
 * no per-case visibility change carries over to another row.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.RepairDetail;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class RepairProcessAdapter extends RecyclerView.Adapter<RepairProcessAdapter.ViewHold> {
    private Activity context;
    /**
     * Each inner list is one timeline row: element 0 gives the status code and element 1 the time,
     * so any row that reaches a time lookup needs at least two entries.
     */
    private List<List<RepairDetail.BodyBean.ResultBean.StatusArrayBean>> repairModel;
    private String repairUserName;
    private String repairUserMobile;
    private String repairUserCompany;
    private String repairUserRoleId;
    /**
     * Order status as a numeric string; it is compared with "0" and "6" and parsed as an int in
     * the repairing case, so it must be non-null.
     */
    private String status;
    private List<String> faultFileUrl;
    private String exceptTime;
    /**
     * Dispatch status as a numeric string, parsed only when a row has status 4.
     */
    private String disStatus;
    private ButtonInterface buttonInterface;

    /**
     * Each callback matches one button in a status case. onItemclick is the phone link for
     * statuses 2 and 3, readRepairOrder is for 4, detailRepair and comment are for 5, readComment
     * is for 6, and the two location callbacks are for 9 and 10.
     */
    public interface ButtonInterface {
        void onItemclick();

        void detailRepair();

        void readRepairOrder();

        void comment();

        void readComment();

        void onStartLocation();//查看位置

        void onEndLocation();//查看位置
    }

    /**
     * With no listener set, every tap is ignored, because each handler checks for null.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public RepairProcessAdapter(Activity context, List<List<RepairDetail.BodyBean.ResultBean.StatusArrayBean>> repairModel, String repairUserName, String repairUserCompany, String repairUserMobile, String repairUserRoleId, String status, List<String> faultFileUrl, String exceptTime, String disStatus) {
        this.context = context;
        this.repairModel = repairModel;
        this.repairUserName = repairUserName;
        this.repairUserCompany = repairUserCompany;
        this.repairUserMobile = repairUserMobile;
        this.repairUserRoleId = repairUserRoleId;
        this.status = status;
        this.faultFileUrl = faultFileUrl;
        this.exceptTime = exceptTime;
        this.status = status;
        this.disStatus = disStatus;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.repaie_process_item_layout, parent, false);
        ViewHold myHolder = new ViewHold(view);
        return myHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final ViewHold holder, int position) {
        // The branches below hide views without restoring them, so recycling is turned off to keep
        // one row's hidden views from showing up in another.
        holder.setIsRecyclable(false);
        holder.itemView.setTag(position);
        // Sets the default title for the status; several cases below then overwrite this text or
        // hide the view.
        InitMachineStatusUtils.initMachineView(holder.repair_process_name, repairModel.get(position).get(0).getStatus(), "");
        // Status 5 handles its own time and shows it only when the order status is "6"; every
        // other status formats the time of the row's second entry here.
        if (repairModel.get(position).get(0).getStatus() != 5) {
            holder.repair_process_time.setText(TimeUtils.LongFormatTimeRepair(TimeUtils.dateToStamp(repairModel.get(position).get(1).getTime())));
        }
        // Status codes not listed below keep only the title and time set above.
        switch (repairModel.get(position).get(0).getStatus()) {
            case 1:
                // Status 1 hides the title, divider, phone row and picture strip, leaving just the
                // time.
                holder.repair_process2_view.setVisibility(View.GONE);
                holder.repair_process_name.setVisibility(View.GONE);
                holder.tell_lin.setVisibility(View.GONE);
                holder.gridView.setVisibility(View.GONE);
                break;
            case 2:
                // Order status "0" replaces the default status-2 title with the closed label.
                if (status.equals("0"))
                    holder.repair_process_name.setText("已关闭");
                InitMachineStatusUtils.receivepeople(holder.repair_process_receive, repairUserRoleId, repairUserCompany, status);
                holder.repair_process_status.setText(repairUserName);
                holder.repair_process_tell.setText(repairUserMobile);
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonInterface != null)
                            buttonInterface.onItemclick();
                    }
                });
                break;
            case 3:
                holder.repair_process_receive.setVisibility(View.GONE);
                holder.repair_process_status.setText("三包员：" + repairUserName);
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                holder.repair_process_tell.setText(repairUserMobile);
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonInterface != null)
                            buttonInterface.onItemclick();
                    }
                });

                break;
            case 4://4 维修中
                holder.repair_process_receive.setVisibility(View.GONE);
                holder.repair_process_status.setText("维修中");
                // Hides the repair-order link when the dispatch status is above 14 other than 16,
                // 31 and 32, or when the order status is 5 or more. For example, dispatch 20 hides
                // it, while dispatch 16 with order status 3 shows it. Both strings must parse as
                // integers or parseInt throws NumberFormatException.
                if ((Integer.parseInt(disStatus) > 14 && Integer.parseInt(disStatus) != 31 && Integer.parseInt(disStatus) != 16 && Integer.parseInt(disStatus) != 32) || (Integer.parseInt(status) >= 5)) {
                    holder.repair_process_tell.setVisibility(View.GONE);
                } else {
                    holder.repair_process_tell.setVisibility(View.VISIBLE);
                    holder.repair_process_tell.setText("查看维修单");
                    holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonInterface != null)
                                buttonInterface.readRepairOrder();
                        }
                    });
                }

                holder.repair_process2_view.setVisibility(View.VISIBLE);
                // The picture strip is shown and filled only when there is at least one fault
                // image URL; otherwise it keeps its inflated visibility.
                if (faultFileUrl != null && faultFileUrl.size() != 0) {
                    holder.gridView.setVisibility(View.VISIBLE);
                    ImageUtils.initRepaitOrderUserPicView(faultFileUrl, context, holder.add_pic_layout, "0");
                }

                break;
            case 5://5待评价
                holder.gridView.setVisibility(View.GONE);
                // Until the order status is "6", the row shows a marker image and the rate button
                // instead of a time. At "6" the time comes back and the button is hidden.
                if (!status.equals("6")) {//状态不是6时
                    holder.repair_process_time.setVisibility(View.GONE);
                    holder.repair_process_image.setVisibility(View.VISIBLE);
                    holder.repair_process_tell.setVisibility(View.VISIBLE);
                    holder.repair_process_tell.setText("去评价");
                    holder.repair_process_image.setBackground(context.getResources().getDrawable(R.drawable.btn_progressbar_yuanquan));
                } else {
                    holder.repair_process_time.setVisibility(View.VISIBLE);
                    holder.repair_process_tell.setVisibility(View.GONE);
                    holder.repair_process2_view.setVisibility(View.VISIBLE);
                    holder.repair_process_time.setText(TimeUtils.LongFormatTimeRepair(TimeUtils.dateToStamp(repairModel.get(position).get(1).getTime())));
                }
                holder.repair_process_receive.setVisibility(View.GONE);
                holder.repair_process_name.setText("维修完成,待评价");
                holder.repair_process_status.setTextColor(context.getResources().getColor(R.color.base_green_color));
                // In this case the status line becomes a green link that opens the repair order
                // details, while the tell button starts a rating.
                holder.repair_process_status.setText("查看维修单");
                holder.repair_process_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonInterface != null) {
                            buttonInterface.detailRepair();
                        }
                    }
                });
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonInterface != null) {
                            buttonInterface.comment();
                        }
                    }
                });
                break;
            case 6://已完成
                holder.repair_process_receive.setVisibility(View.GONE);
                holder.repair_process_status.setText("已完成");
                holder.repair_process_tell.setText("查看评价");
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonInterface != null) {
                            buttonInterface.readComment();
                        }
                    }
                });

                break;
            case 9://预计到达
                // exceptTime must be non-null; an empty string hides the arrival line instead of
                // showing a blank time.
                if (exceptTime.equals("")) {
                    holder.repair_process_receive.setVisibility(View.GONE);
                } else {
                    holder.repair_process_receive.setVisibility(View.VISIBLE);
                    holder.repair_process_receive.setText("预计到达时间：" + exceptTime);
                }
                holder.repair_process_status.setText("已出发");
                holder.repair_process_tell.setText("查看位置");
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonInterface != null) {
                            buttonInterface.onStartLocation();
                        }
                    }
                });

                break;
            case 10://已到达
                holder.repair_process_receive.setVisibility(View.GONE);
                holder.repair_process_status.setText("已到达");
                holder.repair_process_tell.setText("查看位置");
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonInterface != null) {
                            buttonInterface.onEndLocation();
                        }
                    }
                });
                break;
        }


    }

    @Override
    public int getItemCount() {
        // One row per status group, and an empty list gives no rows.
        return repairModel.size() == 0 ? 0 : repairModel.size();
    }

    /**
     * Holds the views of one timeline row, looked up once when the row layout is inflated.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        TextView repair_process_time;
        TextView repair_process_name;
        TextView repair_process_status;
        TextView repair_process_receive;
        LinearLayout tell_lin;
        TextView repair_process_tell;
        RelativeLayout process_rl;
        View repair_process2_view;
        ImageView repair_process_image;
        HorizontalScrollView gridView;
        LinearLayout add_pic_layout;

        public ViewHold(View itemView) {
            super(itemView);
            add_pic_layout = itemView.findViewById(R.id.add_pic_layout);
            gridView = itemView.findViewById(R.id.gridView);
            repair_process_time = itemView.findViewById(R.id.repair_process_time);
            repair_process2_view = itemView.findViewById(R.id.repair_process2_view);
            repair_process_name = itemView.findViewById(R.id.repair_process_name);
            repair_process_receive = itemView.findViewById(R.id.repair_process_receive);
            repair_process_status = itemView.findViewById(R.id.repair_process_status);
            tell_lin = itemView.findViewById(R.id.tell_lin);
            repair_process_tell = itemView.findViewById(R.id.repair_process_tell);
            repair_process_image = itemView.findViewById(R.id.repair_process_image);
            process_rl = itemView.findViewById(R.id.process_rl);
        }
    }
}

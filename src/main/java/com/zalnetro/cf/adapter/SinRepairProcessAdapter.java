/*
 * Renders a repair order's progress timeline as RecyclerView rows, one row per inner list of
 * status entries. Entry 0's status code picks the labels, visibility and click action for the row,
 * and entry 1 supplies the time. Order-wide values passed to the constructor fill the rows: repair
 * person name, company, mobile, role id, order status, fault image URLs, expected arrival time and
 * disStatus. Clicks are forwarded to a ButtonInterface registered with buttonSetOnclick; until one
 * is registered, clicks do nothing.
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
import com.zalnetro.cf.model.ThreeSinRepairDetailModel;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

/**
 * 一键保.维修
 */

public class SinRepairProcessAdapter extends RecyclerView.Adapter<SinRepairProcessAdapter.ViewHold> {

    private Activity context;
    /**
     * Each inner list must hold at least one entry. A row also needs entry 1 when its status is
     * not 5, or when its status is 5 and the order status is "6", because the time is read from
     * get(1).
     */
    private List<List<ThreeSinRepairDetailModel.BodyBean.ResultBean.StatusArrayBean>> repairModel;
    private String repairUserName;
    private String repairUserCompany;
    private String repairUserMobile;
    private String repairUserRoleId;
    /**
     * Compared as a string in cases 2 and 5 and parsed with Integer.parseInt in case 4, so it must
     * be non-null and numeric when rows with those statuses are bound.
     */
    private String status;
    /**
     * Read only by case 4: a null or empty list leaves the image strip at whatever visibility the
     * layout gives it.
     */
    private List<String> faultFileUrl;
    /**
     * Compared with "" in case 9, so it must be non-null when such a row is bound.
     */
    private String exceptTime;
    /**
     * Parsed with Integer.parseInt in case 4; a non-numeric value there throws
     * NumberFormatException.
     */
    private String disStatus;

    public SinRepairProcessAdapter(Activity context, List<List<ThreeSinRepairDetailModel.BodyBean.ResultBean.StatusArrayBean>> repairModel, String repairUserName, String repairUserCompany, String repairUserMobile, String repairUserRoleId, String status, List<String> faultFileUrl, String exceptTime, String disStatus) {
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

    /**
     * Caches the child views of repaie_process_item_layout so binding does not repeat findViewById
     * for each row.
     */
    public class ViewHold extends RecyclerView.ViewHolder {

        TextView
                repair_process_time,
                repair_process_name,
                repair_process_receive,
                repair_process_status,
                repair_process_tell;
        View
                repair_process2_view;
        LinearLayout
                tell_lin,
                add_pic_layout;
        RelativeLayout
                process_rl;
        ImageView
                repair_process_image;
        HorizontalScrollView
                gridView;

        public ViewHold(View itemView) {
            super(itemView);
            repair_process_time = (TextView) itemView.findViewById(R.id.repair_process_time);
            repair_process2_view = itemView.findViewById(R.id.repair_process2_view);
            repair_process_name = (TextView) itemView.findViewById(R.id.repair_process_name);
            repair_process_receive = (TextView) itemView.findViewById(R.id.repair_process_receive);
            repair_process_status = (TextView) itemView.findViewById(R.id.repair_process_status);
            tell_lin = (LinearLayout) itemView.findViewById(R.id.tell_lin);
            repair_process_tell = (TextView) itemView.findViewById(R.id.repair_process_tell);
            repair_process_image = (ImageView) itemView.findViewById(R.id.repair_process_image);
            process_rl = (RelativeLayout) itemView.findViewById(R.id.process_rl);
            gridView = (HorizontalScrollView) itemView.findViewById(R.id.gridView);
            add_pic_layout = (LinearLayout) itemView.findViewById(R.id.add_pic_layout);
        }
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.repaie_process_item_layout,
                viewGroup, false);
        SinRepairProcessAdapter.ViewHold myHolder = new SinRepairProcessAdapter.ViewHold(view);
        return myHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(ViewHold holder, final int position) {
        // Each switch case sets only some views; case 1, for example, leaves the status and
        // receive texts untouched. Turning off recycling stops a holder from carrying text or
        // visibility from an earlier row into a new one.
        holder.setIsRecyclable(false);
        holder.itemView.setTag(position);
        // Sets the default name label from the status code first, so that cases 2 and 5 can
        // overwrite it afterwards. Reversing this order would lose their overrides.
        InitMachineStatusUtils.initMachineView(holder.repair_process_name, repairModel.get(position).get(0).getStatus(), "");
        // Status 5 is skipped here because case 5 decides for itself whether the time is shown. It
        // hides the time unless the order status is "6".
        if (repairModel.get(position).get(0).getStatus() != 5) {
            // Entry 1's time string is turned into a timestamp by dateToStamp and then formatted
            // for display.
            holder.repair_process_time.setText(TimeUtils.LongFormatTimeRepair(TimeUtils.dateToStamp(repairModel.get(position).get(1).getTime())));
        }
        switch (repairModel.get(position).get(0).getStatus()) {
            case 1:
                holder.repair_process2_view.setVisibility(View.GONE);
                holder.tell_lin.setVisibility(View.GONE);
                holder.gridView.setVisibility(View.GONE);
                break;
            case 2:
                // With order status "0", the closed label replaces the name that initMachineView
                // set just above.
                if (status.equals("0")) {
                    holder.repair_process_name.setText("已关闭");
                }
                // Fills the receiver line from the role id, company and order status; the
                // repairer's name and mobile follow on the next lines.
                InitMachineStatusUtils.receivepeople(holder.repair_process_receive, repairUserRoleId, repairUserCompany, status);
                holder.repair_process_status.setText(repairUserName);
                holder.repair_process_tell.setText(repairUserMobile);
                holder.gridView.setVisibility(View.GONE);
                // The mobile text acts as a button here. The click goes to onItemclick, and case 3
                // does the same.
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonInterface != null) {
                            buttonInterface.onItemclick();
                        }
                    }
                });
                break;
            case 3:
                holder.repair_process_receive.setVisibility(View.GONE);
                // Prefixes the repair person's name with a role label. The separate receive line
                // is hidden.
                holder.repair_process_status.setText("三包员：" + repairUserName);
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                holder.repair_process_tell.setText(repairUserMobile);
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonInterface != null) {
                            buttonInterface.onItemclick();
                        }
                    }
                });
                break;
            case 4:
                holder.repair_process_receive.setVisibility(View.GONE);
                holder.repair_process_status.setText("维修中");
                // The repair-order button appears only when disStatus is at most 14 or is 16, 31
                // or 32, and the order status is below 5. For example, disStatus "16" with status
                // "4" shows it, while disStatus "20" with status "3" hides it.
                if ((Integer.parseInt(disStatus) <= 14 || Integer.parseInt(disStatus) == 31 || Integer.parseInt(disStatus) == 16
                        || Integer.parseInt(disStatus) == 32) && Integer.parseInt(status) < 5) {
                    holder.repair_process_tell.setVisibility(View.VISIBLE);
                    holder.repair_process_tell.setText("查看维修单");
                    holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (buttonInterface != null) {
                                buttonInterface.readRepairOrder();
                            }
                        }
                    });
                } else {
                    holder.repair_process_tell.setVisibility(View.GONE);
                }
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                // The fault image strip is shown and filled only when there is at least one URL.
                // The "0" is passed through to ImageUtils unchanged.
                if (faultFileUrl != null && faultFileUrl.size() != 0) {
                    holder.gridView.setVisibility(View.VISIBLE);
                    ImageUtils.initRepaitOrderUserPicView(faultFileUrl, context, holder.add_pic_layout, "0");
                }
                break;
            case 5:
                holder.gridView.setVisibility(View.GONE);
                // Any order status other than "6" hides the time, shows the circle image and turns
                // the tell text into a rating button. Status "6" shows the time from entry 1 and
                // hides the button instead.
                if (!status.equals("6")) {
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
                // The status text becomes a green link whose click calls detailRepair, while the
                // tell text's click calls comment.
                holder.repair_process_status.setTextColor(context.getResources().getColor(R.color.base_green_color));
                holder.repair_process_status.setText("查看维修单");

                holder.repair_process_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonInterface != null) {
                            buttonInterface.detailRepair();
                        }
                    }
                });
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonInterface != null) {
                            buttonInterface.comment();
                        }
                    }
                });
                break;
            case 6:
                holder.repair_process_receive.setVisibility(View.GONE);
                holder.repair_process_status.setText("已完成");
                // The tell text opens the existing rating through readComment.
                holder.repair_process_tell.setText("查看评价");
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonInterface != null) {
                            buttonInterface.readComment();
                        }
                    }
                });
                break;
            case 9:
                // An empty expected time hides the receive line; otherwise the line shows the time
                // after a label.
                if (exceptTime.equals("")) {
                    holder.repair_process_receive.setVisibility(View.GONE);
                } else {
                    holder.repair_process_receive.setVisibility(View.VISIBLE);
                    holder.repair_process_receive.setText("预计到达时间：" + exceptTime);
                }
                holder.repair_process_status.setText("已出发");
                // Cases 9 and 10 both show a location button but call different callbacks:
                // onStartLocation for 9 and onEndLocation for 10.
                holder.repair_process_tell.setText("查看位置");
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonInterface != null) {
                            buttonInterface.onStartLocation();
                        }
                    }
                });
                break;
            case 10:
                holder.repair_process_receive.setVisibility(View.GONE);
                holder.repair_process_status.setText("已到达");
                holder.repair_process_tell.setText("查看位置");
                holder.repair_process2_view.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.GONE);
                holder.repair_process_tell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonInterface != null) {
                            buttonInterface.onEndLocation();
                        }
                    }
                });
                break;
        }


    }

    /**
     * Returns one row per inner list, and 0 for an empty list; repairModel itself must not be
     * null.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (repairModel.size() != 0) {
            size = repairModel.size();
        }
        return size;
    }

    /**
     * Callbacks per status: onItemclick for 2 and 3, readRepairOrder for 4, comment and
     * detailRepair for 5, readComment for 6, onStartLocation for 9 and onEndLocation for 10.
     */
    public interface ButtonInterface {

        void onItemclick();

        void comment();

        void readComment();

        void readRepairOrder();

        void onStartLocation();

        void onEndLocation();

        void detailRepair();

    }

    /**
     * Every click listener reads this field when clicked rather than when bound, so registering it
     * after rows are bound still takes effect.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
}

/*
 * Shows either sales orders or order plans in a RecyclerView, chosen by which constructor built
 * the adapter. The three-argument constructor fills mDataBeanList and leaves pageType null. The
 * four-argument one fills mConPlanDataBeans and sets pageType. Every method branches on whether
 * pageType is null or empty to decide which list to read, so a plan adapter needs a non-empty
 * pageType. Both modes add one footer row once the active list holds ten or more entries.
 * onBindViewHolder fills the card and colours the status text using the logged-in user from the
 * LoginModel. It also puts the row position into the card's tag, so the click listener can report
 * it through ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ConOrderModel;
import com.zalnetro.cf.model.ConOrderPlanModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class SalesOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private List<ConOrderModel.BodyBean.ResultBean.DataBean> mDataBeanList;
    private List<ConOrderPlanModel.BodyBean.ResultBean.DataBean> mConPlanDataBeans;
    private Activity context;
    /**
     * Null or empty selects the sales-order list, and any other value selects the plan list;
     * beyond that test its content is never read.
     */
    private String pageType;
    private View view;
    /**
     * Supplies the current user's id, compared with each entry's creator id for status colouring,
     * and the role type that decides whether the dealer line is shown.
     */
    private LoginModel mLoginModel;

    /**
     * Order mode: pageType and mConPlanDataBeans both stay null, so every method reads
     * mDataBeanList.
     */
    public SalesOrderAdapter(Activity context, List<ConOrderModel.BodyBean.ResultBean.DataBean> dataBeans, LoginModel loginModel) {
        this.context = context;
        mDataBeanList = dataBeans;
        mLoginModel = loginModel;
    }

    /**
     * Plan mode: a non-empty pageType makes every method read conPlanDataBeans, while
     * mDataBeanList stays null.
     */
    public SalesOrderAdapter(Activity context, List<ConOrderPlanModel.BodyBean.ResultBean.DataBean> conPlanDataBeans, String pageType, LoginModel loginModel) {
        this.context = context;
        mConPlanDataBeans = conPlanDataBeans;
        this.pageType = pageType;
        mLoginModel = loginModel;
    }

    /**
     * Registers the single click callback; a later call replaces the earlier one, and with none
     * set, clicks do nothing.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onItemclick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Item cards get the click listener; footer rows get none and so never report clicks.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.distributor_sales_order_layout, parent, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        // The position is read from the tag at click time, so a recycled holder
                        // reports the row it is currently bound to.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Footer holders skip binding, so the footer position, one past the last entry, never
        // indexes a list.
        if (holder instanceof ItemViewHolder) {
            // This is the same mode test as in getItemCount and getItemViewType, so binding reads
            // the same list that was counted. The plan branch below shows the create and take
            // times as received, without TimeUtils formatting, and hides the send-type line. Its
            // agent, dealer and status handling mirror the order branch.
            if (pageType == null || pageType.equals("")) {
                ((ItemViewHolder) holder).name_view.setText("" + mDataBeanList.get(position).getOrderNo());
                ((ItemViewHolder) holder).machine_line.setText("产品线：" + mDataBeanList.get(position).getLineName());
                ((ItemViewHolder) holder).creat_time.setText("创建时间：" + TimeUtils.formatDateToYearMonthDate(mDataBeanList.get(position).getCreateTime()));
                ((ItemViewHolder) holder).sale_time.setText("要货时间：" + TimeUtils.formatDateToYearMonthDate(mDataBeanList.get(position).getTakeTime()));
                // Send types 0 and 1 each pick a label; any other value leaves the text as it was.
                switch (mDataBeanList.get(position).getSendType()) {
                    case 0:
                        ((ItemViewHolder) holder).fayun_type.setText("发运方式：" + "送货");
                        break;
                    case 1:
                        ((ItemViewHolder) holder).fayun_type.setText("发运方式：" + "自提");
                        break;
                }

                // The agent line is shown only for a non-empty name and hidden otherwise, so a
                // recycled card does not keep an earlier agent.
                if (mDataBeanList.get(position).getAgentName()!=null&&!TextUtils.isEmpty(mDataBeanList.get(position).getAgentName())){
                    ((ItemViewHolder) holder).agentname.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).agentname.setText("代报人：" + mDataBeanList.get(position).getAgentName());
                }else{
                    ((ItemViewHolder) holder).agentname.setVisibility(View.GONE);
                }
                // The text colour is set after this call, so the lines below decide the final
                // colour of status_txt.
                InitMachineStatusUtils.initSaleOrder(((ItemViewHolder) holder).status_txt, mDataBeanList.get(position).getStatus());
                // The text is red only when the current user created the order and its status is
                // -1 or -2; orders created by others are always green. Example: status -2 created
                // by this user shows red, while status -2 created by another user shows green.
                if (mDataBeanList.get(position).getCreatetorId().equals(mLoginModel.getUid())) {
                    if (mDataBeanList.get(position).getStatus() == -1 || mDataBeanList.get(position).getStatus() == -2) {
                        ((ItemViewHolder) holder).status_txt.setTextColor(context.getResources().getColor(R.color.base_red));
                    }else{
                        ((ItemViewHolder) holder).status_txt.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    }
                }else{
                    ((ItemViewHolder) holder).status_txt.setTextColor(context.getResources().getColor(R.color.base_green_color));
                }
                // Role type "6" hides the dealer line; any other role shows it with the dealer
                // name, again setting visibility both ways for recycled cards.
                if (mLoginModel.getRoleType().equals("6")) {
                    ((ItemViewHolder) holder).machine_remark.setVisibility(View.GONE);
                }else{
                    ((ItemViewHolder) holder).machine_remark.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).machine_remark.setText("经销商：" + mDataBeanList.get(position).getDealerName());
                }

            } else {
                ((ItemViewHolder) holder).name_view.setText("" + mConPlanDataBeans.get(position).getPlanNo());
                ((ItemViewHolder) holder).machine_line.setText("产品线：" + mConPlanDataBeans.get(position).getLineName());
                ((ItemViewHolder) holder).creat_time.setText("创建时间：" + mConPlanDataBeans.get(position).getCreateTime());
                ((ItemViewHolder) holder).sale_time.setText("要货时间：" + mConPlanDataBeans.get(position).getTakeTime());
                ((ItemViewHolder) holder).fayun_type.setVisibility(View.GONE);
                // Same agent rule as the order branch: shown only for a non-empty name, hidden
                // otherwise.
                if (mConPlanDataBeans.get(position).getAgentName()!=null&&!TextUtils.isEmpty(mConPlanDataBeans.get(position).getAgentName())){
                    ((ItemViewHolder) holder).agentname.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).agentname.setText("代报人：" + mConPlanDataBeans.get(position).getAgentName());
                }else{
                    ((ItemViewHolder) holder).agentname.setVisibility(View.GONE);
                }
                // Same role rule as the order branch: role "6" hides the dealer line.
                if (mLoginModel.getRoleType().equals("6")) {
                    ((ItemViewHolder) holder).machine_remark.setVisibility(View.GONE);
                }else{
                    ((ItemViewHolder) holder).machine_remark.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).machine_remark.setText("经销商：" + mConPlanDataBeans.get(position).getDealerName());
                }
                InitMachineStatusUtils.initSaleOrder(((ItemViewHolder) holder).status_txt, mConPlanDataBeans.get(position).getStatus());
                // Same colour rule as the order branch: red only for this user's own plans with
                // status -1 or -2, green otherwise.
                if (mConPlanDataBeans.get(position).getCreatetorId().equals(mLoginModel.getUid())) {
                    if (mConPlanDataBeans.get(position).getStatus() == -1 || mConPlanDataBeans.get(position).getStatus() == -2) {
                        ((ItemViewHolder) holder).status_txt.setTextColor(context.getResources().getColor(R.color.base_red));
                    }else{
                        ((ItemViewHolder) holder).status_txt.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    }
                }else{
                    ((ItemViewHolder) holder).status_txt.setTextColor(context.getResources().getColor(R.color.base_green_color));
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // one extra row for the footer once there are at least 10 items
        int size = 0;
        // Example: 10 plans give a count of 11, with position 10 as the footer; 9 plans give 9 and
        // no footer; 0 plans give 0. The order branch below works the same way on mDataBeanList.
        if (pageType != null && !pageType.equals("")) {
            if (mConPlanDataBeans.size() >= 10) {
                size = mConPlanDataBeans.size() + 1;
            } else if (mConPlanDataBeans.size() == 0) {
                size = 0;
            } else {
                size = mConPlanDataBeans.size();
            }
        } else {
            if (mDataBeanList.size() >= 10) {
                size = mDataBeanList.size() + 1;
            } else if (mDataBeanList.size() == 0) {
                size = 0;
            } else {
                size = mDataBeanList.size();
            }
        }
        return size;

    }

    @Override
    public int getItemViewType(int position) {
        // The footer is only at the last position, and only when the active list has ten or more
        // entries; with fewer, the last position is a real entry and stays an item.
        if (pageType != null && !pageType.equals("")) {
            if (position + 1 == getItemCount() && mConPlanDataBeans.size() >= 10) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            if (position + 1 == getItemCount() && mDataBeanList.size() >= 10) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView name_view, fayun_type, creat_time, status_txt, machine_remark, agentname, machine_line, sale_time;

        public ItemViewHolder(View view) {
            super(view);
            name_view = view.findViewById(R.id.name_view);
            fayun_type = view.findViewById(R.id.fayun_type);
            creat_time = view.findViewById(R.id.creat_time);
            machine_line = view.findViewById(R.id.machine_line);
            status_txt = view.findViewById(R.id.status_txt);
            machine_remark = view.findViewById(R.id.machine_remark);
            agentname = view.findViewById(R.id.agentname);
            sale_time = view.findViewById(R.id.sale_time);
        }
    }
}

/*
 * Lists sale machines as rows and reports row taps with the adapter position; once the list holds
 * six or more machines, a footer row is added. One constructor takes the machine list and the
 * other takes a single text line. The type string picks the bind path: "noData" fills machine
 * fields from the list, and "data" hides them and shows the text. Row count, view type and bind
 * all depend on whether the list is null, so the type passed in has to match the constructor used.
 * Each bind stores the position as the view's tag for the click listener created with the row.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.SaleMachineListModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class SaleMachineListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<SaleMachineListModel.BodyBean.ResultBean.JsonPageBean.DataBean> mDataBeans;
    /**
     * dataBeans is the single text line used in "data" mode, and type selects the bind branch.
     */
    private String dataBeans, type;
    private View view;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //尾布局View
    private ButtonInterface buttonInterface;

    public SaleMachineListViewAdapter(Activity context, List<SaleMachineListModel.BodyBean.ResultBean.JsonPageBean.DataBean> dataBeans, String type) {
        this.context = context;
        mDataBeans = dataBeans;
        this.type = type;

    }

    /**
     * Leaves mDataBeans null, so getItemCount reports one row, which the "data" branch fills with
     * this text.
     */
    public SaleMachineListViewAdapter(Activity context, String dataBean, String type) {
        this.context = context;
        dataBeans = dataBean;
        this.type = type;

    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Footer rows get a plain view with no click listener, so only machine rows report taps.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.distributor_machine_listview_layout, parent, false);
            holder = new ItemViewHolder(view);
            //将创建的View注册点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(view, (int) view.getTag());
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {

            switch (type) {
                case "noData":
                    // Series, line, model, factory number and picture are filled through the
                    // shared image helper, and the bar code is shown after a string resource
                    // prefix.
                    InitMachineImageUtils.machineSerires(mDataBeans.get(position).getSeriesName(), mDataBeans.get(position).getLineName(),
                            ((ItemViewHolder) holder).name_view);
                    InitMachineImageUtils.initMachineView(((ItemViewHolder) holder).icon_view, mDataBeans.get(position).getLineNum());
                    InitMachineImageUtils.machineModel(((ItemViewHolder) holder).number_view, mDataBeans.get(position).getModelName());
                    InitMachineImageUtils.machineCode(context, ((ItemViewHolder) holder).machine_code_view, mDataBeans.get(position).getFactoryNum());
                    ((ItemViewHolder) holder).date_view.setText(context.getResources().getString(R.string.tiaoma) + mDataBeans.get(position).getBarCode());
                    // The sale label shows only for a machine whose type is "6" and whose examine
                    // value is "0"; both getters must return non-null.
                    if (mDataBeans.get(position).getType().equals("6") && mDataBeans.get(position).getExamine().equals("0")) {
                        ((ItemViewHolder) holder).sale_status.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemViewHolder) holder).sale_status.setVisibility(View.GONE);
                    }
                    // The IMEI marker shows only when an IMEI is present, with null and the empty
                    // string treated alike.
                    if (mDataBeans.get(position).getImei() == null || mDataBeans.get(position).getImei().equals("")) {
                        ((ItemViewHolder) holder).has_imei.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder) holder).has_imei.setVisibility(View.VISIBLE);
                    }
                    break;
                case "data":
                    ((ItemViewHolder) holder).name_view.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).number_view.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).machine_code_view.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).icon_view.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).date_view.setText(dataBeans);
                    ((ItemViewHolder) holder).date_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.x20));
                    ((ItemViewHolder) holder).date_view.setTextColor(context.getResources().getColor(R.color.bgColor_dark));
                    ((ItemViewHolder) holder).date_view.setBackgroundColor(context.getResources().getColor(R.color.bgColor_dark));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives one row for the text mode. Under six machines the row count is the
        // list size; from six up, one footer row is added, so 10 machines give 11 rows.
        if (mDataBeans == null || mDataBeans.size() < 6) {
            return mDataBeans == null ? 1 : mDataBeans.size() == 0 ? 0 : mDataBeans.size();

        } else {
            return mDataBeans.size() + 1; // 最后一个item设置为footerView
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row of a list with six or more machines is the footer; with 10 machines,
        // position 10 is TYPE_FOOTER and positions 0 to 9 are items.
        if (mDataBeans != null && position + 1 == getItemCount() && mDataBeans.size() >= 6) {

            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;

        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name_view, number_view, machine_code_view, sale_status;
        TextView date_view;
        CircleImageView icon_view;
        ImageView has_imei;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon_view = (CircleImageView) itemView.findViewById(R.id.icon_view);
            name_view = (TextView) itemView.findViewById(R.id.name_view);
            number_view = (TextView) itemView.findViewById(R.id.number_view);
            date_view = (TextView) itemView.findViewById(R.id.date_view);
            machine_code_view = (TextView) itemView.findViewById(R.id.machine_code_view);
            sale_status = (TextView) itemView.findViewById(R.id.sale_status);
            has_imei = itemView.findViewById(R.id.has_imei);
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

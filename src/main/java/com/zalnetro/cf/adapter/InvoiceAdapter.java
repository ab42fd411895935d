/*
 * Shows the entries of a logistics trace as a vertical timeline, one row per entry with no footer.
 * Each bind fills the date and info text and gives the first row's time badge a distinct drawable.
 * It also hides the connector view on the last row so the line ends at the final entry.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.InvoiceModel;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHold> {


    private Activity context;
    /**
     * Held by reference from the constructor; index 0 is drawn as the first timeline step and the
     * last index as the end of the line.
     */
    private List<InvoiceModel.BodyBean.ResultBean.ListBean> mListBeans;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onStartLocation();
        void onEndLocation();
        void onItemclick();
        void comment();
        void detailRepair();
        void readComment();
        void readRepairOrder();
    }

    public InvoiceAdapter(Activity context, List<InvoiceModel.BodyBean.ResultBean.ListBean> mListBeans) {
        this.context = context;
        this.mListBeans = mListBeans;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_invoce_process_item_layout, viewGroup, false);
        ViewHold myHolder = new ViewHold(view);
        return myHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(ViewHold holder, final int position) {
        holder.itemView.setTag(position);
        // The connector is hidden only on the last entry, e.g. position 3 of 4 entries; every
        // other row sets it back to visible, because a recycled view may still be GONE from an
        // earlier bind.
        if(position == mListBeans.size() - 1){
            holder.repair_process2_view.setVisibility(View.GONE);
        }else{
            holder.repair_process2_view.setVisibility(View.VISIBLE);
        }
        holder.repair_time_receive.setText(mListBeans.get(position).getDate());
        holder.repair_process_name.setText(mListBeans.get(position).getLogisticsInfo());
        // Position 0 gets repair_process_next_shape and every other row gets repair_process_shape;
        // both branches set a drawable so a recycled first-row view does not keep its highlight.
        if(position == 0){
            holder.repair_process_time.setBackground(this.context.getResources().getDrawable(R.drawable.repair_process_next_shape));
        }else{
            holder.repair_process_time.setBackground(this.context.getResources().getDrawable(R.drawable.repair_process_shape));
        }
    }


    @Override
    public int getItemCount() {
        // Equals the list size, which is 0 for an empty list; no footer row is added here.
        int count = 0;
        if (mListBeans.size() != 0) {
            count = mListBeans.size();
        }

        return count;
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        TextView repair_process_time;
        TextView repair_time_receive;

        TextView repair_process_name;

        View repair_process2_view;

        public ViewHold(View itemView) {
            super(itemView);
            repair_process_time = (TextView) itemView.findViewById(R.id.repair_process_time);
            // The repair_process_name field is bound to the view with id repair_process_receive,
            // so the logistics info text lands in that view.
            repair_process_name = (TextView) itemView.findViewById(R.id.repair_process_receive);
            repair_process2_view = itemView.findViewById(R.id.repair_process2_view);
            repair_time_receive = (TextView) itemView.findViewById(R.id.repair_time_receive);

        }
    }
}

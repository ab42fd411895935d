/*
 * Shows a list of distributor records as rows in a RecyclerView, each row filled with five
 * labelled text fields. Row clicks go to an optional callback along with the row's list index. The
 * index is stored as the row view's tag in onBindViewHolder and read back in the click listener
 * set up in onCreateViewHolder. The constructor keeps the caller's list itself rather than a copy,
 * so each bind reads whatever that list holds at that moment.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.WareDistributorInformationModel;

import java.util.List;

public class WareSelectDistriAdapter extends RecyclerView.Adapter<WareSelectDistriAdapter.ViewHold> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * it.
     */
    private List<WareDistributorInformationModel.BodyBean.ResultListBean> mResultListBeans;

    /**
     * Stays null until buttonSetOnclick is called; clicks are ignored while it is null.
     */
    private ButtonInterface  buttonInterface;
    public WareSelectDistriAdapter(Context context, List<WareDistributorInformationModel.BodyBean.ResultListBean> resultListBeans) {
        this.context = context;
        this.mResultListBeans = resultListBeans;
    }
    /**
     * RecyclerView子项点击事件回调
     */
    public interface ButtonInterface{
        void onItemclick(View view, int position);

    }
    /**
     * The listener reads this field at click time, so it can be set or replaced after rows exist;
     * passing null stops click reporting.
     */
    public void buttonSetOnclick(ButtonInterface callback){

        this.buttonInterface=callback;
    }
    @Override
    public ViewHold onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only to supply layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.ware_distri_information_layout,viewGroup,false);
        ViewHold myHolder=new ViewHold(view);
        // Set once per holder, not per bind, so the index must come from the tag rather than from
        // a captured variable.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buttonInterface!=null){

                    // The tag is the Integer set while binding; a row bound at index 3 reports
                    // onItemclick(v, 3).
                    buttonInterface.onItemclick(v,(Integer) v.getTag());
                }
            }
        });
        return myHolder;
    }

    @Override
    public void onBindViewHolder(ViewHold viewHold, int i) {

        // Reset on every bind because a recycled row view is reused for other indexes; without it
        // a click would report the row's earlier index.
        viewHold.itemView.setTag(i);
        viewHold.facnumber_view.setText("企业编号："+mResultListBeans.get(i).getWorkNum());
        viewHold.facnamer_view.setText("企业名称："+mResultListBeans.get(i).getCompany());
        viewHold.facpeoname_view.setText("联系人："+mResultListBeans.get(i).getUserName());
        viewHold.facpeophone_view.setText("联系电话："+mResultListBeans.get(i).getMobile());
        // Joins the four parts with no separator: province "P", city "C", county "K" and address
        // "5 Rd" display as 地址：PCK5 Rd.
        viewHold.facaddress_view.setText("地址："+mResultListBeans.get(i).getProvince()+mResultListBeans.get(i).getCity()+mResultListBeans.get(i).getCounty()+mResultListBeans.get(i).getAddress());
    }

    @Override
    public int getItemCount() {
        return mResultListBeans != null ? mResultListBeans.size() : 0;
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        TextView facnumber_view,facnamer_view,facpeoname_view,facpeophone_view,facaddress_view;
        public ViewHold(View itemView) {
            super(itemView);
            facnumber_view=itemView.findViewById(R.id.facnumber_view);
            facnamer_view=itemView.findViewById(R.id.facnamer_view);
            facpeoname_view=itemView.findViewById(R.id.facpeoname_view);
            facpeophone_view=itemView.findViewById(R.id.facpeophone_view);
            facaddress_view=itemView.findViewById(R.id.facaddress_view);
        }
    }
}

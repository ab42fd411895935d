/*
 * Fills a list with distributor cards built from a list of result beans, which is held by
 * reference. getCount reports the list size and getView turns one bean into one row. On a fresh
 * row, getView inflates distri_information_layout and caches its child views in a ViewHolder
 * stored as the row's tag. It then writes labelled company number, company name, contact, phone
 * and address text, and loads the head image through Glide using
 * InitMachineStatusUtils.getOptionsSubmit().
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.DistributorInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class SelectDistriAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored by reference, so beans the caller adds to this list show up once the adapter is told
     * the data changed.
     */
    private List<DistributorInformationModel.BodyBean.ResultListBean> mResultListBeans;

    public SelectDistriAdapter(Context context, List<DistributorInformationModel.BodyBean.ResultListBean> mResultListBeans) {
        this.context = context;
        this.mResultListBeans = mResultListBeans;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing, so the adapter can be built before any
        // data arrives.
        int account = 0;
        if (mResultListBeans != null) {
            account = mResultListBeans.size();
        }
        return account;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched for its children; a recycled convertView
        // reuses the holder kept in its tag, so setTag below must stay paired with getTag in the
        // else branch.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.distri_information_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.facnumber_view = (TextView) convertView.findViewById(R.id.facnumber_view);
            viewHolder.facnamer_view = (TextView) convertView.findViewById(R.id.facnamer_view);
            viewHolder.facpeoname_view = (TextView) convertView.findViewById(R.id.facpeoname_view);
            viewHolder.facpeophone_view = (TextView) convertView.findViewById(R.id.facpeophone_view);
            viewHolder.facaddress_view = (TextView) convertView.findViewById(R.id.facaddress_view);
            viewHolder.head_view = (CircleImageView) convertView.findViewById(R.id.civ_distri_head);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.facnumber_view.setText("企业编号：" + mResultListBeans.get(position).getWorkNum());
        viewHolder.facnamer_view.setText("企业名称：" + mResultListBeans.get(position).getCompany());
        viewHolder.facpeoname_view.setText("联系人：" + mResultListBeans.get(position).getUserName());
        viewHolder.facpeophone_view.setText("联系电话：" + mResultListBeans.get(position).getMobile());
        // Province, city, county and street address are joined with no separator after the address
        // label.
        viewHolder.facaddress_view.setText("地址：" + mResultListBeans.get(position).getProvince() + mResultListBeans.get(position).getCity() + mResultListBeans.get(position).getCounty() + mResultListBeans.get(position).getAddress());
        // Each bind starts a new Glide load into the same head view, which replaces any load still
        // pending for the previous item of a recycled row.
        Glide.with(context).load(mResultListBeans.get(position).getHeadPath()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(viewHolder.head_view);
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * getView call.
     */
    private class ViewHolder {
        TextView facnumber_view;
        TextView facnamer_view;
        TextView facpeoname_view;
        TextView facpeophone_view;
        TextView facaddress_view;
        CircleImageView head_view;
    }
}

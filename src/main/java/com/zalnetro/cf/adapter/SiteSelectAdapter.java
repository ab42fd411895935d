/*
 * A ListView adapter for choosing a service station. Each row shows the company, a star rating, a
 * type label chosen by roleId, an address joined from province, city and county, the distance in
 * km, and a badge chosen by type. Row views are reused through a ViewHolder kept in the view's
 * tag. Tapping a row's detail area reports its position through onSelectClick on the registered
 * listener; nothing in this adapter calls onRukuClick.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.SiteListModel;
import com.zalnetro.cf.ui.MyRatingBar;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.LogUtils;

import java.util.List;

/**
 * 服务站选择的Adapter
 */

public class SiteSelectAdapter extends BaseAdapter {
    private Context context;
    private List<SiteListModel.BodyBean.ResultBean.DataBean> siteListModel;

    public SiteSelectAdapter(Context context, List<SiteListModel.BodyBean.ResultBean.DataBean> siteListModel) {
        this.context = context;
        this.siteListModel = siteListModel;
    }

    @Override
    public int getCount() {
        // Returns the list size, or 0 when it is empty; siteListModel itself must not be null.
        int size = 0;
        if (siteListModel.size() != 0) {
            size = siteListModel.size();
        }
        return size;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout once and caches its child views in the tag. A reused row
        // takes them back from the tag, so every field below must be set on every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.siteitem_layout, null);
            holder = new ViewHolder();
            holder.sitename = (TextView) convertView.findViewById(R.id.sitename);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.myRatingBar = (MyRatingBar) convertView.findViewById(R.id.myRatingBar);
            holder.leixing_name = (RelativeLayout) convertView.findViewById(R.id.leixing_name);
            holder.dis = (TextView) convertView.findViewById(R.id.dis);
            holder.chkanxiangqing = (RelativeLayout) convertView.findViewById(R.id.chakanxiangqing);
            holder.head_image = (ImageView) convertView.findViewById(R.id.head_image);
            holder.sitetype = (TextView) convertView.findViewById(R.id.sitetype);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The rating bar only displays the level, so it is made unclickable.
        holder.myRatingBar.setClickable(false);
        // A null service level is shown as zero stars.
        if (siteListModel.get(position).getServiceLevel() != null) {
            holder.myRatingBar.setStar(siteListModel.get(position).getServiceLevel());
        } else {
            holder.myRatingBar.setStar(0);
        }
        holder.sitename.setText(siteListModel.get(position).getCompany());
        InitMachineImageUtils.initMachineSiteView(holder.head_image, siteListModel.get(position).getRoleId());
        String province = "";
        String city = "";
        String county = "";
        // RoleId 6 and 9 each get their own type label. Any other roleId clears the text, so a
        // reused row does not keep an old label.
        if (siteListModel.get(position).getRoleId() == 6) {
            holder.sitetype.setText("服务站类型：经销商");
        } else if (siteListModel.get(position).getRoleId() == 9) {
            holder.sitetype.setText("服务站类型：服务站");
        } else {
            holder.sitetype.setText("");
        }
        // Province is used as is, while city and county get a "-" prefix when non-empty. For
        // example, province "A", city "" and county "C" give "A-C" at the address line. These
        // calls to equals need non-null values.
        if (siteListModel.get(position).getProvince().equals("")) {
            province = "";
        } else {
            province = siteListModel.get(position).getProvince();
        }


        if (siteListModel.get(position).getCounty().equals("")) {
            county = "";
        } else {
            county = "-" + siteListModel.get(position).getCounty();
        }

        if (siteListModel.get(position).getCity().equals("")) {
            city = "";
        } else {
            city = "-" + siteListModel.get(position).getCity();
        }

        holder.distance.setText("距离：" + siteListModel.get(position).getDistance() + "km");
        holder.address.setText("地址：" + province + city + county);

        // A new listener is set on every bind, so the position it captures is always the row's
        // current one.
        holder.chkanxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemSeleteListener != null) {
                    mOnItemSeleteListener.onSelectClick(position);
                }
            }
        });

        LogUtils.d("距离+" + siteListModel.get(position).getType());
        // Type 0 shows the last-used badge and type 1 the nearest badge; any other type hides the
        // badge on this possibly reused view.
        if (siteListModel.get(position).getType() == 0) {
            holder.dis.setVisibility(View.VISIBLE);
            holder.dis.setText("上次使用");
        } else if (siteListModel.get(position).getType() == 1) {
            holder.dis.setVisibility(View.VISIBLE);
            holder.dis.setText("离我最近");
        } else {
            holder.dis.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView sitename, address, sitetype, dis, distance;
        MyRatingBar myRatingBar;
        RelativeLayout chkanxiangqing, leixing_name;
        ImageView head_image;
    }

    public interface onItemSeleteListener {
        void onSelectClick(int i);

        void onRukuClick(int i);

    }

    private onItemSeleteListener mOnItemSeleteListener;

    /**
     * Stores the listener; row clicks read it at click time and do nothing while it is null.
     */
    public void setOnItemDeleteClickListener(onItemSeleteListener mOnItemDeleteListener) {
        this.mOnItemSeleteListener = mOnItemDeleteListener;
    }

}

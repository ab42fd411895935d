/*
 * Lists shipment orders in a RecyclerView, each row showing the order number, machine count,
 * creation date, pickup status, machine line name and remark. After ten or more orders a footer
 * row is appended; getItemCount and getItemViewType share that threshold. Each row's position is
 * stored as a view tag, and the click listener reads it back to report through ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.FaYunDanModel;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class DistributorMachinefyaListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
	private Activity context;
	private List<FaYunDanModel.BodyBean.ResultBean.DataBean> mDataBeans;
	private View view;
	private ButtonInterface buttonInterface; //点击回调

	public DistributorMachinefyaListViewAdapter(Activity context, List<FaYunDanModel.BodyBean.ResultBean.DataBean> mDataBeans) {
		this.context = context;
		this.mDataBeans = mDataBeans;
	}
	//设置点击回调
	public void buttonSetOnclick(ButtonInterface buttonInterface){
		// Replaces the click callback; while it is null, row clicks are ignored.
		this.buttonInterface=buttonInterface;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//进行判断显示类型，来创建返回不同的View
		RecyclerView.ViewHolder holder = null;
		if (viewType == TYPE_ITEM) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.distributor_machine_listview_fyd_layout, parent, false);
			holder = new ItemViewHolder(view);
			//这个view是Item的布局，我们在这个添加点击监听
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//回调该位置
					if (buttonInterface!=null) {
						buttonInterface.onItemclick(view,(Integer) view.getTag());
					}
				}
			});
		} else if (viewType == TYPE_FOOTER) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.item_foot, parent, false);
			holder = new FootViewHolder(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		holder.itemView.setTag(position);
		if (holder instanceof ItemViewHolder && mDataBeans.size() > 0) {
			((ItemViewHolder) holder).name_view.setText("发运单号："+mDataBeans.get(position).getInvoiceNo());
			((ItemViewHolder) holder).number_view.setText("农机数量："+mDataBeans.get(position).getCount());
			((ItemViewHolder) holder).text_title.setText("发货时间："+TimeUtils.formatDateToYearMonthDate(mDataBeans.get(position).getCreateTime()));
			// Only status 0, 1 and 2 have labels; any other value leaves whatever text the layout
			// or an earlier bind left in the recycled view.
			if (mDataBeans.get(position).getStatus()==0){
				((ItemViewHolder) holder).status_txt.setText("待接车");
			}else if (mDataBeans.get(position).getStatus()==1){
				((ItemViewHolder) holder).status_txt.setText("部分接车");
			}else if (mDataBeans.get(position).getStatus()==2){
				((ItemViewHolder) holder).status_txt.setText("已接车");
			}
			// The line number is turned into a display name by InitMachineImageUtils.
			InitMachineImageUtils.initMachineNameView(((ItemViewHolder) holder).machine_line, mDataBeans.get(position).getLineNum());
			// An empty description shows the fixed no-remark text; getDes must not return null,
			// since equals is called on it.
			if (mDataBeans.get(position).getDes().equals("")){
				((ItemViewHolder) holder).machine_remark.setText("备注：无");
			}else{
				((ItemViewHolder) holder).machine_remark.setText("备注："+mDataBeans.get(position).getDes());
			}
		}
	}
	@Override
	public int getItemCount() {
		int begin=0;
		// With 10 orders this returns 11, with the footer last; with 9 it returns 9; with none it
		// returns 0.
		if (mDataBeans.size() >= 10){
			begin = mDataBeans.size() + 1;
		}else if (mDataBeans.size()!=0){
			begin = mDataBeans.size();
		}
		return begin;
	}
	@Override
	public int getItemViewType(int position) {
		int type=TYPE_ITEM;
		// 最后一个item设置为FooterView
		if (position + 1 == getItemCount() && mDataBeans.size() >=10) {
			type=TYPE_FOOTER;
		}
		// 每个item都设置为Item
		else {
			type=TYPE_ITEM;
		}
		return type;
	}
	//自定义ItemView
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		TextView name_view;
		TextView number_view;
		TextView text_title;
		TextView machine_line;
		TextView status_txt;
		TextView machine_remark;


		public ItemViewHolder(View itemView) {
			super(itemView);
			name_view= itemView.findViewById(R.id.name_view);
			number_view= itemView.findViewById(R.id.number_view);
			text_title= itemView.findViewById(R.id.text_title);
			machine_line= itemView.findViewById(R.id.machine_line);
			status_txt= itemView.findViewById(R.id.status_txt);
			machine_remark= itemView.findViewById(R.id.machine_remark);

		}
	}

	//自定义FooterView
	public class FootViewHolder extends RecyclerView.ViewHolder {

		public FootViewHolder(View view) {
			super(view);
		}
	}
	//创建接口，因为RecyclerView没有ListView的onItemClick方法
	public interface ButtonInterface {
		/**
		 * Position is the value read from the clicked view's tag.
		 */
		void onItemclick (View view, int position);
	}

}

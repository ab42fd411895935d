/*
 * Lists a distributor's machines in a RecyclerView and adds a footer row after the data once there
 * are six or more machines. getItemCount and getItemViewType apply the same six-item threshold, so
 * the footer is always the final position. Each item view stores its bound position as a tag, and
 * the click listener set up at creation time reads that tag to report the row through
 * ButtonInterface. Series, line icon, model and factory number are rendered by
 * InitMachineImageUtils; the bar code, sale badge and IMEI mark are set here.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.DistributorMachineListModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.List;

public class DistributorMachineListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View types returned by getItemViewType; only the footer position gets TYPE_FOOTER.
	 */
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
	private Activity context;
	private List<DistributorMachineListModel.BodyBean.ResultBean.DataBean> mDataBeans;
	private View view;
	private ButtonInterface buttonInterface; //点击回调

	public DistributorMachineListViewAdapter(Activity context, List<DistributorMachineListModel.BodyBean.ResultBean.DataBean> mDataBeans) {
		this.context = context;
		this.mDataBeans = mDataBeans;
	}
	//设置点击回调
	public void buttonSetOnclick(ButtonInterface buttonInterface){
		this.buttonInterface=buttonInterface;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//进行判断显示类型，来创建返回不同的View
		RecyclerView.ViewHolder holder = null;
		if (viewType == TYPE_ITEM) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.distributor_machine_listview_layout, parent, false);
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
		// The tag is set for footers too, though only item views have a click listener.
		holder.itemView.setTag(position);
		// Items never reach the footer position, so position is always a valid index into
		// mDataBeans here.
		if (holder instanceof ItemViewHolder && mDataBeans.size() > 0) {
			InitMachineImageUtils.machineSerires(mDataBeans.get(position).getSeriesName(), mDataBeans.get(position).getLineName(), ((ItemViewHolder) holder).name_view);
			InitMachineImageUtils.initMachineView(((ItemViewHolder) holder).icon_view, mDataBeans.get(position).getLineNum());
			InitMachineImageUtils.machineModel(((ItemViewHolder) holder).number_view, mDataBeans.get(position).getModelName());
			InitMachineImageUtils.machineCode(context, ((ItemViewHolder) holder).machine_code_view, mDataBeans.get(position).getFactoryNum());
			((ItemViewHolder) holder).date_view.setText(context.getResources().getString(R.string.tiaoma) + mDataBeans.get(position).getBarCode());
			// The sale badge shows only when type is "6" and examine is "0"; both getters must
			// return non-null strings because equals is called on them.
			if (mDataBeans.get(position).getType().equals("6") && mDataBeans.get(position).getExamine().equals("0")) {
				((ItemViewHolder) holder).sale_status.setVisibility(View.VISIBLE);
			} else {
				((ItemViewHolder) holder).sale_status.setVisibility(View.GONE);

			}
			// Any nonzero isImei shows the IMEI mark.
			if (mDataBeans.get(position).getIsImei()==0){
				((ItemViewHolder) holder).has_imei.setVisibility(View.GONE);
			}else {
				((ItemViewHolder) holder).has_imei.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public int getItemCount() {
		// With 6 items this returns 7 (the last is the footer), with 5 it returns 5 and no footer,
		// and with none it returns 0.
		int begin=0;
		if (mDataBeans.size() >= 6){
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
		if (position + 1 == getItemCount() && mDataBeans.size() >=6) {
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
		CircleImageView icon_view;
		TextView name_view;
		TextView number_view;
		TextView date_view;
		TextView machine_code_view;
		TextView sale_status;
		ImageView has_imei;

		public ItemViewHolder(View itemView) {
			super(itemView);
			icon_view= itemView.findViewById(R.id.icon_view);
			name_view= itemView.findViewById(R.id.name_view);
			number_view= itemView.findViewById(R.id.number_view);
			date_view= itemView.findViewById(R.id.date_view);
			machine_code_view= itemView.findViewById(R.id.machine_code_view);
			sale_status= itemView.findViewById(R.id.sale_status);
			has_imei= itemView.findViewById(R.id.has_imei);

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
		void onItemclick (View view, int position);
	}
}

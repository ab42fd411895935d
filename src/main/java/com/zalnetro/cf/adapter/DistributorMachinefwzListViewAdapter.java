/*
 * Lists the machines of one shipment in a RecyclerView, labels each as received (meeting status 2)
 * or pending, and lets the user toggle a selection on machines whose meeting status is 1.
 * Selection is kept in a static position-to-Boolean map that the constructor replaces and seeds
 * with false for every status-1 position. Binding reads the map to show or hide the selection
 * overlay, and click handlers on the icon and its background flip the map entry and report the
 * position through ButtonInterface. Because the map is static, every instance and any outside
 * caller of getIsSelected or setIsSelected shares one selection state.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.FaYundanDetailModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import java.util.HashMap;
import java.util.List;

public class DistributorMachinefwzListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int TYPE_ITEM = 0;
	private Activity context;
	private List<FaYundanDetailModel.BodyBean.ResultBean.MachineListBean.DataBean> mDataBeans;
	private View view;
	private ButtonInterface buttonInterface; //点击回调
	/**
	 * Shared by all instances; keys exist only for positions whose meeting status was 1 when the
	 * constructor ran, and a missing key makes get return null, which cannot be unboxed at the
	 * checks below.
	 */
	private static HashMap<Integer, Boolean> isSelected;

	public DistributorMachinefwzListViewAdapter(Activity context, List<FaYundanDetailModel.BodyBean.ResultBean.MachineListBean.DataBean> mDataBeans) {
		this.context = context;
		this.mDataBeans = mDataBeans;
		// The map has to exist before initDate writes into it.
		isSelected = new HashMap<>();
		initDate();
	}
	//设置点击回调
	public void buttonSetOnclick(ButtonInterface buttonInterface){
		this.buttonInterface=buttonInterface;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//进行判断显示类型，来创建返回不同的View
		ItemViewHolder holder = null;
		if (viewType == TYPE_ITEM) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.distributor_machine_listview_fwz_layout, parent, false);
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
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		holder.itemView.setTag(position);
		// A non-recyclable holder is not returned to the shared pool, so overlay visibility
		// changed by its click handlers cannot show up at another position.
		holder.setIsRecyclable(false);
		if (holder instanceof ItemViewHolder && mDataBeans.size() > 0) {
			// Status 2 shows the red received label and disables both tap targets, so their click
			// listeners never fire; every other status shows the green pending label and enables
			// them.
			if (mDataBeans.get(position).getMeetingStatus()==2){
				((ItemViewHolder) holder).yiruku_view.setVisibility(View.VISIBLE);
				((ItemViewHolder) holder).yiruku_view.setText("已接车");
				((ItemViewHolder) holder).yiruku_view.setTextColor(context.getResources().getColor(R.color.base_red));
				((ItemViewHolder) holder).background_icon_view.setEnabled(false);
				((ItemViewHolder) holder).icon_view.setEnabled(false);
			}else {
				((ItemViewHolder) holder).yiruku_view.setVisibility(View.VISIBLE);
				((ItemViewHolder) holder).yiruku_view.setText("待接车");
				((ItemViewHolder) holder).yiruku_view.setTextColor(context.getResources().getColor(R.color.base_green_color));
				((ItemViewHolder) holder).background_icon_view.setEnabled(true);
				((ItemViewHolder) holder).icon_view.setEnabled(true);
			}
			InitMachineImageUtils.machineSerires(mDataBeans.get(position).getSeriesName(), mDataBeans.get(position).getLineName(), ((ItemViewHolder) holder).name_view);
			InitMachineImageUtils.initMachineView(((ItemViewHolder) holder).icon_view, mDataBeans.get(position).getLineNum());
			InitMachineImageUtils.machineModel(((ItemViewHolder) holder).number_view, mDataBeans.get(position).getModelName());
			InitMachineImageUtils.machineCode(context, ((ItemViewHolder) holder).machine_code_view, mDataBeans.get(position).getFactoryNum());
			((ItemViewHolder) holder).date_view.setText(context.getResources().getString(R.string.tiaoma) + mDataBeans.get(position).getBarCode());
			// Only status-1 rows sync overlay visibility from the map; other rows keep the
			// visibility set by the layout.
			if (mDataBeans.get(position).getMeetingStatus() == 1) {
				if (getIsSelected().get(position)) {
					((ItemViewHolder) holder).background_icon_view.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).isselect.setVisibility(View.VISIBLE);
				} else {
					((ItemViewHolder) holder).background_icon_view.setVisibility(View.GONE);
					((ItemViewHolder) holder).isselect.setVisibility(View.GONE);
				}
			}

			((ItemViewHolder) holder).background_icon_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (buttonInterface != null) {
						if (mDataBeans.get(position).getMeetingStatus() == 1) {
							//切换当前位置的选中状态
							if (getIsSelected().get(position)) {
								((ItemViewHolder) holder).background_icon_view.setVisibility(View.GONE);
								((ItemViewHolder) holder).isselect.setVisibility(View.GONE);
								// The map is updated along with the views, so a later bind of this
								// position shows the same state.
								getIsSelected().put(position, false);
							} else {
								((ItemViewHolder) holder).background_icon_view.setVisibility(View.VISIBLE);
								((ItemViewHolder) holder).isselect.setVisibility(View.VISIBLE);
								getIsSelected().put(position, true);
							}
							//回调该位置
							buttonInterface.onHeadclick(position);
						}
					}
				}
			});

			((ItemViewHolder) holder).icon_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (buttonInterface != null) {
						if (mDataBeans.get(position).getMeetingStatus() == 1) {
							//切换当前位置的选中状态
							if (getIsSelected().get(position)) {
								((ItemViewHolder) holder).background_icon_view.setVisibility(View.GONE);
								((ItemViewHolder) holder).isselect.setVisibility(View.GONE);
								getIsSelected().put(position, false);
							} else {
								((ItemViewHolder) holder).background_icon_view.setVisibility(View.VISIBLE);
								((ItemViewHolder) holder).isselect.setVisibility(View.VISIBLE);
								getIsSelected().put(position, true);
							}
							//回调该位置
							buttonInterface.oniconclick(position);
						}
					}
				}
			});
		}
	}
	@Override
	public int getItemCount() {
		// No footer here: the count always equals the list size.
		int begin=0;
		if (mDataBeans.size()!=0){
			begin = mDataBeans.size();
		}
		return begin;
	}
	/**
	 * Returns the live shared map, not a copy, so changes made by callers are seen at the next
	 * bind.
	 */
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * Replaces the map for every instance; the new map must hold a key for each status-1 position
	 * or the lookups during bind fail.
	 */
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		DistributorMachinefwzListViewAdapter.isSelected = isSelected;
	}

	// 初始化 待接车的item都设为未选择
	private void initDate() {
		// For example, statuses [1, 2, 1] leave the map as {0: false, 2: false}; position 1 gets
		// no key and is never looked up, because lookups require status 1.
		for (int i = 0; i < mDataBeans.size(); i++) {
			if (mDataBeans.get(i).getMeetingStatus() == 1) {
				getIsSelected().put(i, false);
			}
		}
	}
	//自定义ItemView
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		CircleImageView icon_view;
		TextView name_view;
		TextView number_view;
		TextView date_view;
		TextView machine_code_view;
		TextView background_icon_view;
		TextView isselect;
		TextView yiruku_view;

		public ItemViewHolder(View itemView) {
			super(itemView);
			icon_view= itemView.findViewById(R.id.icon_view);
			name_view= itemView.findViewById(R.id.name_view);
			number_view= itemView.findViewById(R.id.number_view);
			date_view= itemView.findViewById(R.id.date_view);
			machine_code_view= itemView.findViewById(R.id.machine_code_view);
			background_icon_view= itemView.findViewById(R.id.background_icon_view);
			isselect= itemView.findViewById(R.id.isselect);
			yiruku_view= itemView.findViewById(R.id.yiruku_view);
		}
	}

	//点击回调接口
	public interface ButtonInterface{
		/**
		 * Called from the row click listener with the position read from the view's tag.
		 */
		void onItemclick (View view, int position);//item点击
		/**
		 * Called after the background overlay toggles the selection at this position.
		 */
		void onHeadclick (int position);//选中背景点击
		/**
		 * Called after the icon toggles the selection at this position.
		 */
		void oniconclick (int position);//图标点击
	}
}

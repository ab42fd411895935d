/*
 * Renders a dispatch order's progress as a vertical timeline in a ListView, one row per entry of
 * statusList, with timeList holding each row's time string at the same index. The overall status
 * and repairType decide whether a row shows an extra green description line. The last row ends the
 * timeline: it has no connector line, and the overall status decides whether it looks like an
 * upcoming step without a time (up to 13) or a finished step with a time. Status text is filled in
 * by InitMachineStatusUtils.initMachineView.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.DispatchOrderDetailModel;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

/**
 * Rows are built from two parallel lists plus two whole-order values fixed at construction, so a
 * new adapter or notifyDataSetChanged is needed after they change.
 */
public class DispatchProcessAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Step status codes in display order; getView indexes timeList with the same position, so
	 * timeList must be at least as long.
	 */
	private List<Integer> statusList;
	/**
	 * Time strings parsed by TimeUtils.dateToStamp; an empty string means the step has no time
	 * yet.
	 */
	private List<String> timeList;
	/**
	 * Overall order status, compared against 9 and 10 for the description line and against 13 for
	 * the last row's style.
	 */
	private int status;
	private int repairType;
	private DispatchOrderDetailModel mDispatchOrderDetailModel;

	public DispatchProcessAdapter(Activity activity, int status,
			List<Integer> statusList, List<String> timeList, int repairType) {
		super();
		this.mContext = activity;
		this.statusList = statusList;
		this.status = status;
		this.timeList = timeList;
		this.repairType = repairType;
	}

	@Override
	public int getCount() {
		// An empty statusList gives zero rows, and getView is then never called.
		int listsize = 0;
		if (statusList.size() != 0) {
			listsize = statusList.size();
		}
		return listsize;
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
		ViewHolder viewHolder = null;
		// A new row is inflated once and its views are cached in a ViewHolder stored as the tag; a
		// recycled row returns its holder from the tag, so every branch below must set each
		// property again or stale state from another position stays visible.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.dispatchprocess_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.dispatch_time =  convertView.findViewById(R.id.dispatch_time);
			viewHolder.dispatch_image_circle =  convertView.findViewById(R.id.dispatch_image_circle);
			viewHolder.dispatch_image_line =  convertView.findViewById(R.id.dispatch_image_line);		
			viewHolder.dispatch_status =  convertView.findViewById(R.id.dispatch_status);
			viewHolder.white =  convertView.findViewById(R.id.white);
			viewHolder.dispatch_disc =  convertView.findViewById(R.id.dispatch_disc);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The description shows only when repairType is none of 2, 5 or 6 and this row's code is 9
		// (with overall status at least 9) or 10 (with overall status at least 10); for example
		// repairType 1, status 11 and a row code of 10 take the second branch.
		if (repairType != 2 && repairType != 5 && repairType != 6 && status >= 9
				&& statusList.get(position) == 9) {
			viewHolder.dispatch_disc.setVisibility(View.VISIBLE);
			viewHolder.dispatch_disc.setTextColor(mContext.getResources().getColor(R.color.base_green_color));
			viewHolder.dispatch_disc.setText("出发~农机");
		} else if (repairType != 2 && repairType != 5 && repairType != 6 && status >= 10
				&& statusList.get(position) == 10) {
			viewHolder.dispatch_disc.setVisibility(View.VISIBLE);
			viewHolder.dispatch_disc.setTextColor(mContext.getResources().getColor(R.color.base_green_color));
			viewHolder.dispatch_disc.setText("出发~到达");
		}else {
			// Hiding it here resets rows recycled from a position that showed the description.
			viewHolder.dispatch_disc.setVisibility(View.GONE);
		}
		// The last row, with overall status at most 13, is drawn as the next step: connector
		// hidden, the next-step shape, time cleared and larger 15sp green text.
		if (status <= 13 && position == statusList.size() - 1) {
			viewHolder.dispatch_image_line.setVisibility(View.GONE);
			viewHolder.dispatch_image_circle.setBackgroundResource(R.drawable.repair_process_next_shape);
			viewHolder.dispatch_time.setText("");
			viewHolder.dispatch_status.setTextColor(mContext.getResources().getColor(R.color.base_green_color));
			viewHolder.dispatch_status.setTextSize(15);
			InitMachineStatusUtils.initMachineView(
					viewHolder.dispatch_status, statusList.get(position),"");
		} else if (status > 13 && position == statusList.size() - 1) {
			viewHolder.dispatch_image_line.setVisibility(View.GONE);
			viewHolder.dispatch_image_circle.setBackgroundResource(R.drawable.repair_process_shape);
			// An empty time string skips parsing and formatting and clears the time.
			if (!timeList.get(position).equals("")) {
				viewHolder.dispatch_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(timeList.get(position))));
			} else {
				viewHolder.dispatch_time.setText("");
			}
			viewHolder.dispatch_status.setTextColor(mContext.getResources().getColor(R.color.base_green_color));
			viewHolder.dispatch_status.setTextSize(13);
			InitMachineStatusUtils.initMachineView(
					viewHolder.dispatch_status, statusList.get(position),"");
		} else {
			// Rows before the last keep the connector line and grey text, so the line stops at the
			// final dot.
			viewHolder.dispatch_image_line.setVisibility(View.VISIBLE);
			viewHolder.dispatch_image_circle.setBackgroundResource(R.drawable.repair_process_shape);
			if (!timeList.get(position).equals("")) {
				viewHolder.dispatch_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(timeList.get(position))));
			} else {
				viewHolder.dispatch_time.setText("");
			}
			viewHolder.dispatch_status.setTextColor(mContext.getResources().getColor(R.color.user_text_color_grey));
			viewHolder.dispatch_status.setTextSize(13);
			InitMachineStatusUtils.initMachineView(
					viewHolder.dispatch_status, statusList.get(position), "");
		}
		
		return convertView;
	}

	private class ViewHolder {
		TextView dispatch_time, dispatch_status, dispatch_disc;
		ImageView dispatch_image_circle, dispatch_image_line, white;
	}
}

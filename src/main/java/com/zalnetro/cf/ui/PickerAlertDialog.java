/*
 * Shows a non-cancelable dialog for entering a date and a work-hours value, then passes both
 * strings to an OnDialogClickListener. The constructor builds and shows a separate AlertDialog at
 * once, so constructing the object puts the dialog on screen. The PickerAlertDialog instance
 * itself holds only the listener and the date selector. The date comes from a YearTimeSelector
 * opened from the picker row, which writes its result into picker_view.
 */
package com.zalnetro.cf.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;

public class PickerAlertDialog extends Dialog{
	private Context mContext;
	private OnDialogClickListener listener;
	/**
	 * Created on the first tap of the picker row; later taps show the same instance again.
	 */
	private YearTimeSelector yearTimeSelector;

	public PickerAlertDialog(Activity context) {
		super(context);
		mContext = context;
		initView(context);
	}

	/**
	 * 日期和工作时长输入框
	 * @param context
	 */
	private void initView(final Activity context) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		View view = getLayoutInflater().inflate(R.layout.dialog_picker_alert,
				null);
		// With cancel disabled, the ok and cancel views are the only ways this code closes the
		// dialog.
		alertDialog.setCancelable(false);
		alertDialog.setView(view);
		final AlertDialog dialog = alertDialog.create();
		dialog.show();
		dialog.getWindow().setLayout(
				context.getResources().getDimensionPixelOffset(R.dimen.x540),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		final RelativeLayout rlPickerView = (RelativeLayout) view.findViewById(R.id.rl_picker_view);
		final TextView pickerView = (TextView) view.findViewById(R.id.picker_view);
		final EditText editView = (EditText) view.findViewById(R.id.edit_view);
		TextView okView = (TextView) view.findViewById(R.id.ok_view);
		TextView cancelView = (TextView) view.findViewById(R.id.cancel_view);
		okView.setTextColor(context.getResources().getColor(R.color.base_red));
		cancelView.setTextColor(context.getResources().getColor(R.color.font_color_dark));
		rlPickerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (yearTimeSelector == null) {
					// Both date strings are year-month-day values joined with "-", built from
					// indexes 0, 1 and 2 of TimeUtils.getTime(). The second string is the same day
					// with the year reduced by ten.
					yearTimeSelector = new YearTimeSelector(context, new YearTimeSelector.ResultTypeHandler() {
						@Override
						public void handleType(String date, int type) {
							pickerView.setText(date);
						}
					}, String.valueOf(TimeUtils.getTime().get(0)) + ("-")
						+ String.valueOf(TimeUtils.getTime().get(1)) + ("-")
						+ String.valueOf(TimeUtils.getTime().get(2)),
						(TimeUtils.getTime().get(0) - 10) + ("-")
								+ String.valueOf(TimeUtils.getTime().get(1)) + ("-")
								+ String.valueOf(TimeUtils.getTime().get(2)),
					6);
					yearTimeSelector.show();
				}else{
					yearTimeSelector.show();
				}
			}
		});
		okView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons act only when a listener is set, because dismiss sits inside that
				// check.
				if (listener!=null) {
					String date = pickerView.getText().toString();
					String workHour = editView.getText().toString();
					// An empty date is reported first, then an empty work-hours field. Either case
					// returns before the callback, and the dialog stays open.
					if (TextUtil.isEmpty(date)) {
						ToastUtils.showLongToast(context,"请选择调整日期！");
						return;
					}
					if (TextUtil.isEmpty(workHour)) {
						ToastUtils.showLongToast(context,"请输入工作时长！");
						return;
					}
					// The callback runs before dismiss and receives both values as raw strings;
					// workHour is not parsed here.
					listener.onDialogCliok(date,workHour);
					dialog.dismiss();
				}
			}
		});
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onDialogClicancle();
					dialog.dismiss();
				}
			}
		});
	}
	/**
	 * 点击监听
	 * @param listener
	 */
	public void setDialogClickListener(
			OnDialogClickListener listener) {
		// The listener is read at click time, so setting it after the constructor has already
		// shown the dialog still works.
		this.listener = listener;
	}
	/**
	 * 工作时长
	 *
	 */
	public interface OnDialogClickListener {
		void onDialogCliok(String date,String workHour);
		void onDialogClicancle();
	}
}

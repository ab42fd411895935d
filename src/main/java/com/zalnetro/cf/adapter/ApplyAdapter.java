/*
 * Shows a list of application records in a RecyclerView, one row per DataBean, and adds a trailing
 * footer row once the list holds six or more entries. getItemCount and getItemViewType decide how
 * many rows there are and which position is the footer. onCreateViewHolder inflates either the
 * record layout or the footer layout, and onBindViewHolder fills record rows from the bean at the
 * same position. Each row's position is stored as the view's tag at bind time, and the click
 * listener added at creation reads that tag back to report the tapped position to the registered
 * ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ResponseUserCarInfoListModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class ApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Activity context;
  private static final int TYPE_ITEM = 0;  //普通Item View
  private static final int TYPE_FOOTER = 1;  //底部FootView
  /**
   * Stored as passed and read on every count and bind, so it must not be null.
   */
  private List<ResponseUserCarInfoListModel.BodyBean.ResultBean.DataBean> mDataBeans;

  public ApplyAdapter(Activity context, List<ResponseUserCarInfoListModel.BodyBean.ResultBean.DataBean> dataBeans) {
    this.context = context;
    this.mDataBeans = dataBeans;
  }

  //define interface
  public static interface ButtonInterface {
    void onItemclick(View view, int position);
  }

  /**
   * Optional; while it is null, row taps are ignored. The listener reads it on each click, so it
   * can be set or replaced at any time.
   */
  private ButtonInterface buttonInterface;

  public void buttonSetOnclick(ButtonInterface buttonInterface) {
    this.buttonInterface = buttonInterface;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    if (viewType == TYPE_ITEM) {
      View view = LayoutInflater.from(context).inflate(R.layout.shenqingrecord_layout, parent, false);
      holder = new ItemViewHolder(view);
      // The listener is attached once per created row and so cannot capture a position; it depends
      // on the tag that onBindViewHolder writes before the row is shown.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (buttonInterface != null) {
            // The tag is the Integer position set in onBindViewHolder, unboxed here; footer rows
            // get no listener, so only record positions arrive.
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
    // Set for every row, footer included, so the tag matches the latest binding of this recycled
    // view.
    holder.itemView.setTag(position);
    if (holder instanceof ItemViewHolder) {
      InitMachineImageUtils.initMachineView(((ItemViewHolder) holder).machine_head, mDataBeans.get(position).getLineNum());
      InitMachineImageUtils.machineLines(((ItemViewHolder) holder).machine_name, mDataBeans.get(position).getLineName());
      InitMachineImageUtils.machineSerires(mDataBeans.get(position).getSeriesName(), mDataBeans.get(position).getLineName(), ((ItemViewHolder) holder).machine_xinghao);
      InitMachineImageUtils.machineType(mDataBeans.get(position).getType(), ((ItemViewHolder) holder).management_status);
      InitMachineImageUtils.machineCode(context, ((ItemViewHolder) holder).machine_code, mDataBeans.get(position).getFactoryNum());
      ((ItemViewHolder) holder).machine_barcode.setText(context.getResources().getString(R.string.tiaoma) + mDataBeans.get(position).getBarCode());
      // Maps the examine code to a status label and colour: "0" and "1" in green, "-1" in red.
      switch (mDataBeans.get(position).getExamine()) {
        case "0":
          ((ItemViewHolder) holder).dispatche_stat.setText("审核中");
          ((ItemViewHolder) holder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_green_color));
          break;
        case "1":
          ((ItemViewHolder) holder).dispatche_stat.setText("已通过");
          ((ItemViewHolder) holder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_green_color));
          break;
        case "-1":
          ((ItemViewHolder) holder).dispatche_stat.setText("未通过");
          ((ItemViewHolder) holder).dispatche_stat.setTextColor(context.getResources().getColor(R.color.base_red));
          break;
      }
      // Prefers the examine time and falls back to the creation time only when the examine time is
      // an empty string; either string goes through TimeUtils.dateToStamp and then
      // TimeUtils.LongFormatTime.
      if (mDataBeans.get(position).getExamineTime().equals("")) {
        ((ItemViewHolder) holder).dispatche_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(position).getCreateTime())));
      } else {
        ((ItemViewHolder) holder).dispatche_time.setText(TimeUtils.LongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(position).getExamineTime())));

      }
    }
  }

  @Override
  public int getItemCount() {
    // Adds a footer slot only when six or more beans are loaded: 6 beans give 7 rows, 5 beans give
    // 5 rows, and an empty list gives 0.
    return mDataBeans.size() >= 6 ? mDataBeans.size() + 1 : mDataBeans.size() == 0 ? 0 : mDataBeans.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The footer is the last slot, and only when the six-bean threshold is met; with 6 beans,
    // position 6 is the footer and positions 0 to 5 are records. Below the threshold the last
    // position stays a record.
    return position + 1 == getItemCount() && mDataBeans.size() >= 6 ? TYPE_FOOTER : TYPE_ITEM;//添加footview
  }

  /**
   * Looks up the record row's views once by id so that each later bind can reuse them.
   */
  public class ItemViewHolder extends RecyclerView.ViewHolder {
    TextView management_status;
    TextView machine_xinghao;
    TextView dispatche_stat;
    TextView machine_name;
    TextView dispatche_time;
    TextView machine_barcode;
    CircleImageView machine_head;
    TextView machine_code;


    public ItemViewHolder(View itemView) {
      super(itemView);
      management_status = itemView.findViewById(R.id.shenqing_status);
      machine_xinghao = itemView.findViewById(R.id.machine_xinghao);
      dispatche_stat = itemView.findViewById(R.id.dispatche_stat);
      machine_name = itemView.findViewById(R.id.machine_name);
      dispatche_time = itemView.findViewById(R.id.dispatche_time);
      machine_head = itemView.findViewById(R.id.machine_head);
      machine_code = itemView.findViewById(R.id.machine_code);
      machine_barcode = itemView.findViewById(R.id.machine_barcode);
    }
  }

  public class FootViewHolder extends RecyclerView.ViewHolder {
    public FootViewHolder(View view) {
      super(view);
    }
  }

}

/*
 * Turns a list of feedback data beans into RecyclerView rows showing the feedback number, creation
 * time, user name, feedback class name and a colored reply status. When the list holds ten or more
 * entries, one footer row is added after the data rows. Smaller lists get no footer. Each bind
 * stores the row position as the view's tag, and a row click reads that tag and passes it to the
 * optional ButtonInterface. The list is kept by reference, so the caller must notify the adapter
 * after changing it.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AdvenceModel;

import java.util.List;

public class AdvenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder to pick the
     * row layout.
     */
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    /**
     * Optional callback. While it is null, clicks on data rows are ignored.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        public void onItemclick(View view, int position);
    }

    private List<AdvenceModel.BodyBean.ResultBean.DataBean> mNewDispatchOrderModel;
    private Context context;

    public AdvenceAdapter(Context context, List<AdvenceModel.BodyBean.ResultBean.DataBean> mNewDispatchOrderModel) {
        this.context = context;
        this.mNewDispatchOrderModel = mNewDispatchOrderModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view = null;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.advence_item_layout, parent, false);
            vh = new ItemViewHolder(view);
            // The listener is attached once, when the view is created, but it reads the tag on
            // each click. This lets a recycled view report the position it was last bound to.
            // Footer views get no listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(view, (Integer) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            vh = new FootViewHolder(view);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoder, int i) {
        // The tag is set for footer rows too. Only data rows read it.
        viewHoder.itemView.setTag(i);
        // The footer sits at position size, past the end of the list, so only data rows may index
        // into it. Calling get(i) for the footer would throw.
        if (viewHoder instanceof ItemViewHolder) {
            // A null or empty feedback number shows the placeholder text instead of a blank.
            if (!TextUtils.isEmpty(mNewDispatchOrderModel.get(i).getFeedbackNum())) {
                ((ItemViewHolder) viewHoder).dispatche_disnum.setText(mNewDispatchOrderModel.get(i).getFeedbackNum());
            } else {
                ((ItemViewHolder) viewHoder).dispatche_disnum.setText("无");
            }

            ((ItemViewHolder) viewHoder).machine_xinghao.setText(mNewDispatchOrderModel.get(i).getCreateTime());
            ((ItemViewHolder) viewHoder).machine_name.setText(mNewDispatchOrderModel.get(i).getUserName());
            ((ItemViewHolder) viewHoder).advence_name.setText(mNewDispatchOrderModel.get(i).getFeedbackClassName());
            //由于list是给的状态码所以要加判断 0待回复  其他为已回复
            if (mNewDispatchOrderModel.get(i).getStatus() == 0) {
                ((ItemViewHolder) viewHoder).dispatche_status.setText("待回复");
                ((ItemViewHolder) viewHoder).dispatche_status.setTextColor(context.getResources().getColor(R.color.base_green_color));//设置颜色

            } else {
                ((ItemViewHolder) viewHoder).dispatche_status.setText("已回复");
                ((ItemViewHolder) viewHoder).dispatche_status.setTextColor(context.getResources().getColor(R.color.base_red));

            }

        }
    }


    //如果希望多种布局的话就要重写getItemViewType(int position)方法
    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position and only appears in footer mode. For example,
        // with 12 entries the count is 13 and position 12 is the footer. With 5 entries the count
        // is 5 and every row is an item.
        if (position + 1 == getItemCount() && mNewDispatchOrderModel.size() >= 10) {
            //最后一个item设置为FootView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Ten or more entries add one slot for the footer. Otherwise the count is the list size,
        // and the zero branch gives the same result as the size.
        return mNewDispatchOrderModel.size() >= 10 ? mNewDispatchOrderModel.size() + 1 : mNewDispatchOrderModel.size() == 0 ? 0 : mNewDispatchOrderModel.size();
    }


    /**
     * Holds the text views of one data row, looked up once per created view so binding does not
     * search the layout again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dispatche_disnum;
        TextView dispatche_status;
        TextView machine_name;
        TextView machine_xinghao;
        TextView advence_name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.machine_name = (TextView) itemView.findViewById(R.id.machine_name);
            this.machine_xinghao = (TextView) itemView.findViewById(R.id.machine_xinghao);
            this.dispatche_disnum = (TextView) itemView.findViewById(R.id.dispatche_disnum);
            this.dispatche_status = (TextView) itemView.findViewById(R.id.dispatche_status);
            this.advence_name = (TextView) itemView.findViewById(R.id.advence_name);

        }
    }

    /**
     * 底部FootView布局
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        /**
         * The footer has nothing to bind. It only shows the inflated item_foot layout.
         */
        public FootViewHolder(View view) {
            super(view);
        }
    }
}

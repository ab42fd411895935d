/*
 * Lists approval requests in a RecyclerView, one row per ResultBean, and adds a footer row once
 * the loaded list reaches the page size given at construction. getItemCount and getItemViewType
 * use that page size to decide whether the last slot is a footer. onCreateViewHolder inflates the
 * request row or the footer layout. onBindViewHolder fills each request row with a type icon and
 * label, the factory number, the creation time, the approval status name and, for proxy
 * submissions, the submitter's name. Row positions travel from onBindViewHolder through the view
 * tag to the click listener and on to the registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AskForListModel;

import java.util.List;

public class AskForListAdapter extends RecyclerView.Adapter {
    private Activity context;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    private List<AskForListModel.BodyBean.ResultBean> mDataBeans;
    /**
     * Footer threshold: a list with at least this many beans counts as a full page and gets a
     * footer slot.
     */
    private int pageSize;

    public AskForListAdapter(Activity context, List<AskForListModel.BodyBean.ResultBean> mDataBeans, int pageSize) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        this.pageSize = pageSize;
    }

    public static interface ButtonInterface {
        void onItemclick(View view, int position);
    }

    /**
     * May stay null, in which case taps are ignored; it is read on every click, so it can be
     * swapped later.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ask_for_list, parent, false);
            holder = new ItemViewHolder(view);
            // One listener per created row. The position comes from the tag written in
            // onBindViewHolder, because a recycled row shows different positions over time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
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
        // Must be set before any tap on this row, because the click listener casts this tag to
        // int.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // Only type codes 3, 4, 5, 6, 10, 11 and 12 set the icon and label. Any other code
            // clears them.
            switch (mDataBeans.get(position).getType()) {
                case 3:
                    ((ItemViewHolder) holder).ivItemAskForType.setBackground(context.getResources().getDrawable(R.drawable.iv_ask_for_list_diaobo));
                    ((ItemViewHolder) holder).tvItemAskForType.setText("调拨申请");
                    break;
                case 4:
                    ((ItemViewHolder) holder).ivItemAskForType.setBackground(context.getResources().getDrawable(R.drawable.iv_ask_for_list_tuihuo));
                    ((ItemViewHolder) holder).tvItemAskForType.setText("退换申请");
                    break;
                case 6:
                    ((ItemViewHolder) holder).ivItemAskForType.setBackground(context.getResources().getDrawable(R.drawable.iv_ask_for_list_dangan));
                    ((ItemViewHolder) holder).tvItemAskForType.setText("档案申请");
                    break;
                case 5:
                    ((ItemViewHolder) holder).ivItemAskForType.setBackground(context.getResources().getDrawable(R.drawable.iv_ask_for_list_fanchang));
                    ((ItemViewHolder) holder).tvItemAskForType.setText("返厂申请");
                    break;
                case 11:
                    ((ItemViewHolder) holder).ivItemAskForType.setBackground(context.getResources().getDrawable(R.drawable.iv_ask_for_list_suoche));
                    ((ItemViewHolder) holder).tvItemAskForType.setText("锁车申请");
                    break;
                case 12:
                    ((ItemViewHolder) holder).ivItemAskForType.setBackground(context.getResources().getDrawable(R.drawable.iv_ask_for_list_jiesuo));
                    ((ItemViewHolder) holder).tvItemAskForType.setText("解锁申请");
                    break;
                case 10:
                    ((ItemViewHolder) holder).ivItemAskForType.setBackground(context.getResources().getDrawable(R.drawable.iv_ask_for_list_out));
                    ((ItemViewHolder) holder).tvItemAskForType.setText("外出申请");
                    break;
                default:
                    ((ItemViewHolder) holder).ivItemAskForType.setBackground(null);
                    ((ItemViewHolder) holder).tvItemAskForType.setText("");
                    break;
            }
            ((ItemViewHolder) holder).tvItemAskForNum.setText(mDataBeans.get(position).getFactory_num());
            ((ItemViewHolder) holder).tvAskForListTime.setText(mDataBeans.get(position).getCreate_time());
            ((ItemViewHolder) holder).tvAskForListStatus.setText(mDataBeans.get(position).getApproval_status_name());
            // A proxy value of 1 shows the submitter's name in full-width parentheses. Any other
            // value hides the view with GONE, so a recycled row never keeps a name from an earlier
            // bean.
            if (mDataBeans.get(position).getProxy() == 1) {
                ((ItemViewHolder) holder).tvItemAskForDaibao.setText("（" + mDataBeans.get(position).getCommit_user_name() + "）");
                ((ItemViewHolder) holder).tvItemAskForDaibao.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).tvItemAskForDaibao.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For pageSize 10: 10 beans give 11 rows including a footer, 9 beans give 9 rows, and an
        // empty list gives 0. If pageSize is 0 or less, the first test already holds for an empty
        // list, which then shows one footer row.
        return mDataBeans.size() >= pageSize ? mDataBeans.size() + 1 : mDataBeans.size() == 0 ? 0 : mDataBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is a footer only while the page-size test holds; with pageSize 10 and 10
        // beans, position 10 is the footer.
        return position + 1 == getItemCount() && mDataBeans.size() >= pageSize ? TYPE_FOOTER : TYPE_ITEM;//添加footview
    }

    /**
     * Fields are package-private and non-final so that the binding class can assign them and later
     * clear them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_ask_for_type)
        ImageView ivItemAskForType;
        @BindView(R.id.tv_item_ask_for_type)
        TextView tvItemAskForType;
        @BindView(R.id.tv_item_ask_for_daibao)
        TextView tvItemAskForDaibao;
        @BindView(R.id.tv_item_ask_for_num)
        TextView tvItemAskForNum;
        @BindView(R.id.tv_ask_for_list_time)
        TextView tvAskForListTime;
        @BindView(R.id.tv_ask_for_list_status)
        TextView tvAskForListStatus;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this call returns.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holds the footer layout, which needs no binding or click handling; onBindViewHolder skips it
     * through the instanceof check.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

}

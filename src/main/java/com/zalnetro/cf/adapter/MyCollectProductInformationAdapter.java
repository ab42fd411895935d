/*
 * Binds a list of collected product entries to RecyclerView rows, each showing a description that
 * can fold to three lines, a price, names and an optional product number. The caller hands in the
 * list and, through buttonSetOnclick, a ButtonInterface that receives row taps, add-to-cart taps
 * and delete taps with the adapter position. For each position, the fold state of its description
 * is measured once and kept in mTextStateList, so later binds of that position restore it instead
 * of measuring again. The toggle label's click handler reads and updates that same per-position
 * state.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.MyCollectModel;

import java.util.List;

/**
 * Keeps a reference to the caller's list rather than a copy, so changes the caller makes to it
 * appear on the next bind or notify.
 */
public class MyCollectProductInformationAdapter extends RecyclerView.Adapter<MyCollectProductInformationAdapter.ViewHold> {

    private Activity context;
    private List<MyCollectModel.BodyBean.ResultListBean> mListBeans;
    private MyCollectProductInformationAdapter.ButtonInterface buttonInterface;
    /**
     * Stores the single listener for all rows. It may stay null, and every callback site checks
     * for null before calling it.
     */
    public void buttonSetOnclick(MyCollectProductInformationAdapter.ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }
    /**
     * onItemclick gets the tapped row view and its position. addShoppingCar gets the position and
     * a flag, which this adapter always passes as 1. deletCollect gets the position of the row
     * whose delete area was tapped.
     */
    public interface ButtonInterface{
        void onItemclick(View view, int position);
        void addShoppingCar(int position, int flag);
        void deletCollect(int position);
    }
    private final int MAX_LINE_COUNT = 3;// 最大显示行数
    /**
     * STATE_UNKNOW is only the default returned by the state lookup. It is never stored, so a
     * position without an entry is measured on its next bind.
     */
    private final int STATE_UNKNOW = -1;// 未知状态
    private final int STATE_NOT_OVERFLOW = 1;// 文本未超出最大行数
    private final int STATE_COLLAPSED = 2;// 折叠状态
    private final int STATE_EXPANDED = 3; // 展开状态
    /** 保存文本的折叠展开状态 */
    private SparseArray<Integer> mTextStateList;

    /**
     * The fold-state map starts empty, so every position is measured the first time it is bound.
     */
    public MyCollectProductInformationAdapter(Activity mContext, List<MyCollectModel.BodyBean.ResultListBean> mListBeans) {
        this.context = mContext;
        this.mListBeans = mListBeans;
        mTextStateList = new SparseArray<>();
    }


    @NonNull
    @Override
    public MyCollectProductInformationAdapter.ViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.adapte_mycollect_product_information_layout, viewGroup, false);
        MyCollectProductInformationAdapter.ViewHold myHolder = new MyCollectProductInformationAdapter.ViewHold(view);
        // The listener is attached once per created view and reads the position from the view tag,
        // because holders are reused for different positions. onBindViewHolder must set that tag
        // before any click can arrive.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null){
                    buttonInterface.onItemclick(view, (Integer) view.getTag());
                }
            }
        });
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHold holder, final int position) {

        // Refreshes the tag read by the row click listener in onCreateViewHolder.
        holder.itemView.setTag(position);
        // get with a default returns STATE_UNKNOW for positions not yet measured, which sends them
        // down the measuring path.
        int state = mTextStateList.get(position, STATE_UNKNOW);
        if (state == STATE_UNKNOW) {
            // 设置TextView的最大行数
            holder.product_information_view.setMaxLines(Integer.MAX_VALUE);
            // The line count is only known after layout, so the check waits for the next pre-draw
            // pass. By then the description text set at the end of this method has been laid out
            // with unlimited lines.
            holder.product_information_view.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.product_information_view.getViewTreeObserver().removeOnPreDrawListener(this);// 避免重复调用该方法
                            // For example, a description that lays out to 5 lines exceeds 3, so it
                            // is clipped to 3 and stored as STATE_COLLAPSED. One that lays out to
                            // 2 or 3 lines hides the toggle and is stored as STATE_NOT_OVERFLOW.
                            if (holder.product_information_view.getLineCount() > MAX_LINE_COUNT) {
                                holder.product_information_view.setMaxLines(MAX_LINE_COUNT);
                                holder.product_information_open.setVisibility(View.VISIBLE);
                                holder.product_information_open.setText("\u5c55\u5f00");
                                mTextStateList.put(position, STATE_COLLAPSED);
                            } else {
                                holder.product_information_open.setVisibility(View.GONE);
                                mTextStateList.put(position, STATE_NOT_OVERFLOW);
                            }
                            // Returning true lets the current frame draw with the new max-lines
                            // value rather than cancelling it.
                            return true;
                        }
                    });
        } else {
            // Already measured positions skip the pre-draw pass and apply the stored state
            // directly, so scrolling back to a row keeps its folded or expanded look.
            switch (state) {
                case STATE_NOT_OVERFLOW:
                    holder.product_information_open.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    holder.product_information_view.setMaxLines(MAX_LINE_COUNT);
                    holder.product_information_open.setVisibility(View.VISIBLE);
                    holder.product_information_open.setText("\u5c55\u5f00");
                    break;
                case STATE_EXPANDED:
                    holder.product_information_view.setMaxLines(Integer.MAX_VALUE);
                    holder.product_information_open.setVisibility(View.VISIBLE);
                    holder.product_information_open.setText("\u6536\u8d77");
                    break;
            }
        }

        // The handler looks up the current state on each click instead of capturing it, so
        // repeated taps alternate between collapsed and expanded.
        holder.product_information_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two toggleable states react. STATE_NOT_OVERFLOW and unmeasured
                // positions leave the view unchanged, and the toggle is hidden in the first case
                // anyway.
                int state = mTextStateList.get(position, STATE_UNKNOW);
                if (state == STATE_COLLAPSED) {
                    holder.product_information_view.setMaxLines(Integer.MAX_VALUE);
                    holder.product_information_open.setText("\u6536\u8d77");
                    mTextStateList.put(position, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    holder.product_information_view.setMaxLines(MAX_LINE_COUNT);
                    holder.product_information_open.setText("\u5c55\u5f00");
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
            }
        });

        // The flag value 1 is fixed here, so the listener cannot tell add-to-cart calls from this
        // adapter apart by flag.
        holder.con_shopcar_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null){
                    buttonInterface.addShoppingCar(position, 1);
                }
            }
        });
        holder.delet_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null){
                    buttonInterface.deletCollect(position);
                }
            }
        });
        // Items of type 1 hide the product number row. Every other type shows it with the value
        // from getConfigNum.
        if (mListBeans.get(position).getType() == 1){
            holder.product_number_rl.setVisibility(View.GONE);
        }else {
            holder.product_number_rl.setVisibility(View.VISIBLE);
            holder.product_number_view.setText(mListBeans.get(position).getConfigNum());
        }
        // These are set visible on every bind so a reused holder always shows the cart area and
        // price.
        holder.con_shopcar_rl.setVisibility(View.VISIBLE);
        holder.price.setVisibility(View.VISIBLE);
        holder.price_txt.setVisibility(View.VISIBLE);

        holder.product_information_view.setText(mListBeans.get(position).getDes());
        // Concatenating with an empty string turns the price into its string form before it is
        // shown.
        holder.price.setText(""+mListBeans.get(position).getPrice());
        holder.model_name_view.setText(mListBeans.get(position).getModelName());
        holder.machineLine_name_view.setText(mListBeans.get(position).getLineName());
        holder.series_name_view.setText(mListBeans.get(position).getSeriesName());
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so the adapter has exactly one row per list element and no
        // footer.
        return mListBeans.size() >= 0 ? mListBeans.size() : 0;
    }

    /**
     * Looks up every child view once at creation so binding does not repeat findViewById. Some
     * looked-up views are never used by this adapter.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        TextView product_information_view,product_number_view,product_information_open;
        RelativeLayout plus_parts_view,minus_parts_view,series_rl,model_rl,time_rl,con_shopcar_rl,delet_rl,product_number_rl;
        TextView price,machineLine_name_view,time_view,series_name_view,model_name_view;
        ImageView price_txt;

        public ViewHold(View itemView) {
            super(itemView);
            product_number_view = (TextView) itemView.findViewById(R.id.product_number_view);
            product_information_view = (TextView) itemView.findViewById(R.id.product_information_view);
            product_information_open = (TextView) itemView.findViewById(R.id.product_information_open);
            minus_parts_view = (RelativeLayout) itemView.findViewById(R.id.minus_parts_view);
            plus_parts_view = (RelativeLayout) itemView.findViewById(R.id.plus_parts_view);
            con_shopcar_rl = (RelativeLayout) itemView.findViewById(R.id.con_shopcar_rl);

            price = (TextView) itemView.findViewById(R.id.price);
            price_txt = (ImageView) itemView.findViewById(R.id.price_txt);

            series_rl = (RelativeLayout) itemView.findViewById(R.id.series_rl);
            model_rl = (RelativeLayout) itemView.findViewById(R.id.model_rl);
            time_rl = (RelativeLayout) itemView.findViewById(R.id.time_rl);

            series_name_view = (TextView) itemView.findViewById(R.id.series_name_view);
            model_name_view = (TextView) itemView.findViewById(R.id.model_name_view);
            time_view = (TextView) itemView.findViewById(R.id.time_view);
            machineLine_name_view = (TextView) itemView.findViewById(R.id.machineLine_name_view);

            delet_rl = (RelativeLayout) itemView.findViewById(R.id.delet_rl);
            product_number_rl = (RelativeLayout) itemView.findViewById(R.id.product_number_rl);


        }
    }

}

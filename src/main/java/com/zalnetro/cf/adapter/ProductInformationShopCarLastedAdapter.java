/*
 * Lists planned car entries, each with a three-line collapsible description and a quantity stepper
 * whose range is 0 to that entry's actual count, and reports item clicks and stepper changes to
 * one registered ButtonInterface. The expand and collapse logic follows the cart adapter:
 * per-position state in mTextStateList, measured once after layout and reapplied on later binds.
 * This adapter keeps no selection map and attaches no text watcher, so only the minus and plus
 * buttons report a quantity, and typed edits are not reported.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ConOrderLastedModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.utils.EditInputFilter;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.List;

public class ProductInformationShopCarLastedAdapter extends RecyclerView.Adapter<ProductInformationShopCarLastedAdapter.ViewHold> {

    private Activity context;
    /**
     * Held by reference; each bind and each plus click reads getActualCount from it as the upper
     * bound.
     */
    private List<ConOrderLastedModel.BodyBean.ResultBean.PlanCarsBean> mListBeans;
    private int type;

    public ProductInformationShopCarLastedAdapter(Activity context, List<ConOrderLastedModel.BodyBean.ResultBean.PlanCarsBean> mListBeans, int type) {
        this.context = context;
        this.mListBeans = mListBeans;
        this.type = type;
        // Only the description-state map is created; there is no selection state here.
        mTextStateList = new SparseArray<>();
    }

    private ButtonInterface buttonInterface;

    /**
     * 对外提供点击方法
     *
     * @param buttonInterface
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        // Replaces any earlier listener, since only one is held.
        this.buttonInterface = buttonInterface;
    }

    // 自定义的接口
    public interface ButtonInterface {
        /**
         * 点击item按钮
         *
         * @param view
         * @param pos
         */
        void onItemclick(View view, int pos);

        void onMinusClick(int pos, int num);

        void onAddClick(int pos, int num);

        void addShoppingCar(int pos, int num);
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_shop_car_lasted_layout, parent, false);
        final ViewHold myHolder = new ViewHold(view);
        // Reads the row position from the tag that onBindViewHolder sets on every bind, so a
        // recycled view reports its current row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    //利用TAG判断点击的哪一个
                    buttonInterface.onItemclick(view, (int) view.getTag());
                }
            }
        });
        return myHolder;
    }

    /**
     * Descriptions longer than this many lines start collapsed with an expand toggle.
     */
    private final int MAX_LINE_COUNT = 3;// 最大显示行数

    // 未知状态
    private final int STATE_UNKNOW = -1;
    // 不需要展开／收起
    private final int STATE_NOT_OVERFLOW = 1;
    // 收起（文本处于可展开状态）
    private final int STATE_COLLAPSED = 2;
    // 展开（文本处于可收起状态）
    private final int STATE_EXPANDED = 3;
    /**
     * Display state per position; a missing key reads as STATE_UNKNOW and causes a fresh
     * measurement.
     */
    private SparseArray<Integer> mTextStateList;

    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        final int state = mTextStateList.get(position, STATE_UNKNOW);
        if (state == STATE_UNKNOW) {
            // The line limit is lifted so the pre-draw check counts the full wrapped text.
            holder.product_information_view.setMaxLines(Integer.MAX_VALUE);
            holder.product_information_view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so the measurement runs only once.
                    holder.product_information_view.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Example: four lines gives 4 > 3, so the text is clipped and stored as
                    // collapsed; two lines hides the toggle.
                    if (holder.product_information_view.getLineCount() > MAX_LINE_COUNT) {
                        holder.product_information_view.setMaxLines(MAX_LINE_COUNT);
                        holder.product_information_open.setVisibility(View.VISIBLE);
                        holder.product_information_open.setText("展开");
                        mTextStateList.put(position, STATE_COLLAPSED);
                    } else {
                        holder.product_information_open.setVisibility(View.GONE);
                        mTextStateList.put(position, STATE_NOT_OVERFLOW);
                    }
                    return true;
                }
            });
        } else {
            // A recycled view may carry another row's limit and toggle text, so known states are
            // reapplied here.
            switch (state) {
                case STATE_NOT_OVERFLOW:
                    holder.product_information_open.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    holder.product_information_view.setMaxLines(MAX_LINE_COUNT);
                    holder.product_information_open.setVisibility(View.VISIBLE);
                    holder.product_information_open.setText("展开");
                    break;
                case STATE_EXPANDED:
                    holder.product_information_view.setMaxLines(Integer.MAX_VALUE);
                    holder.product_information_open.setVisibility(View.VISIBLE);
                    holder.product_information_open.setText("收起");
                    break;
            }
        }

        // Toggles only between collapsed and expanded, using the state stored at click time.
        holder.product_information_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = mTextStateList.get(position, STATE_UNKNOW);
                if (state == STATE_COLLAPSED) {
                    holder.product_information_view.setMaxLines(Integer.MAX_VALUE);
                    holder.product_information_open.setText("收起");
                    mTextStateList.put(position, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    holder.product_information_view.setMaxLines(MAX_LINE_COUNT);
                    holder.product_information_open.setText("展开");
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
            }
        });

        // Type 1 hides the number row entirely; other types show it with the config number.
        if (mListBeans.get(position).getType() == 1) {
            holder.product_number_rl.setVisibility(View.GONE);
        } else {
            holder.product_number_rl.setVisibility(View.VISIBLE);
            holder.product_number_view.setText(mListBeans.get(position).getConfigNum());
        }
        // The filter gets the entry's actual count, which is also the plus button's ceiling.
        InputFilter[] filterTimeOther = {new EditInputFilter(context, holder.parts_num_view, mListBeans.get(position).getActualCount(), 2)};
        holder.parts_num_view.setFilters(filterTimeOther);
        holder.product_number_view.setText(mListBeans.get(position).getConfigNum());
        holder.product_information_view.setText(mListBeans.get(position).getDes());
        // The price view shows the actual count, while each_price shows the price.
        holder.price.setText(mListBeans.get(position).getActualCount() + "");
        holder.each_price.setText(mListBeans.get(position).getPrice() + "");
        holder.series_name_view.setText(mListBeans.get(position).getSeriesName());
        holder.model_name_view.setText(mListBeans.get(position).getModelName());
        holder.minus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 0: a count of 1 becomes 0 and is reported, while 0 or an empty
                // field shows a toast saying the minimum is zero.
                if (getCount(holder.parts_num_view) > 0) {
                    holder.parts_num_view.setText((getCount(holder.parts_num_view) - 1) + "");
                    if (buttonInterface != null) {
                        buttonInterface.onMinusClick(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
                    }
                } else {
                    ToastUtils.showLongToast(context, "最少为0台");
                }
            }
        });
        holder.plus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops at the actual count: with a quota of 3, a count of 2 becomes 3 and is
                // reported, and further taps show the quota toast.
                if (getCount(holder.parts_num_view) < mListBeans.get(position).getActualCount()) {
                    holder.parts_num_view.setText((getCount(holder.parts_num_view) + 1) + "");
                    if (buttonInterface != null) {
                        buttonInterface.onAddClick(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
                    }
                } else {
                    ToastUtils.showLongToast(context, "数量不能超过配额");
                }
            }
        });
    }


    /**
     * Empty text reads as 0 so the stepper can start from a blank field; any other text is passed
     * to Integer.parseInt.
     */
    private int getCount(TextView view) {
        String text = view.getText().toString();
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list gives 0 rows.
        return mListBeans.size() != 0 ? mListBeans.size() : 0;
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        TextView product_number_view, product_information_view, product_information_open;
        RelativeLayout minus_parts_view, plus_parts_view;
        ContainsEmojiEditText parts_num_view;
        TextView series_name_view, model_name_view, price, each_price;
        RelativeLayout product_number_rl;

        public ViewHold(View itemView) {
            super(itemView);
            product_number_view = (TextView) itemView.findViewById(R.id.product_number_view);
            product_information_view = (TextView) itemView.findViewById(R.id.product_information_view);
            product_information_open = (TextView) itemView.findViewById(R.id.product_information_open);
            minus_parts_view = (RelativeLayout) itemView.findViewById(R.id.minus_parts_view);
            parts_num_view = (ContainsEmojiEditText) itemView.findViewById(R.id.parts_num_view);
            plus_parts_view = (RelativeLayout) itemView.findViewById(R.id.plus_parts_view);
            series_name_view = (TextView) itemView.findViewById(R.id.series_name_view);
            model_name_view = (TextView) itemView.findViewById(R.id.model_name_view);
            price = (TextView) itemView.findViewById(R.id.price);
            each_price = (TextView) itemView.findViewById(R.id.each_price);
            product_number_rl = (RelativeLayout) itemView.findViewById(R.id.product_number_rl);
        }
    }

    /**
     * After clearing, every description is measured again on its next bind.
     */
    public void changemTextStateList() {
        mTextStateList.clear();
    }
}

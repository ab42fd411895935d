/*
 * Shows each shopping-cart entry as a card with a collapsible description, a quantity editor, a
 * selection toggle, a delete button and a take-time field, and forwards item, quantity, selection,
 * delete and time actions to one registered ButtonInterface. Per-row UI state lives in two
 * adapter-owned maps keyed by adapter position: mTextStateList records whether a description
 * overflows and is expanded, and mConNum records which rows are selected. Because the keys are
 * positions and not items, changemTextStateList and initGuanliDate reset them. onBindViewHolder
 * restores or measures the description state first, then wires listeners, fills the fields from
 * the bean and reapplies the selection. Until buttonSetOnclick is called, clicks still update
 * local UI but nothing is reported.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ConShoppingCarModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.utils.EditInputFilter;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ProductInformationShopCarAdapter extends RecyclerView.Adapter<ProductInformationShopCarAdapter.ViewHold> {

    private Activity context;
    /**
     * Held by reference with no copy, so the host's later edits to this list are what the next
     * bind reads.
     */
    private List<ConShoppingCarModel.BodyBean.ResultListBean> mListBeans;
    private int type;
    /**
     * Selection flag per adapter position; a missing key is treated as unselected both when
     * binding and when toggling.
     */
    private HashMap<Integer, Boolean> mConNum;

    /**
     * The constructor reads mListBeans.size() through initGuanliDate, so the list must be non-null
     * here.
     */
    public ProductInformationShopCarAdapter(Activity context, List<ConShoppingCarModel.BodyBean.ResultListBean> mListBeans, int type) {
        this.context = context;
        this.mListBeans = mListBeans;
        this.type = type;
        mTextStateList = new SparseArray<>();
        mConNum = new HashMap<Integer, Boolean>();
        // Seeds every current position as unselected; positions added later get no entry until
        // toggled.
        initGuanliDate();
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

        /**
         * 添加数量的事件
         *
         * @param pos
         * @param num
         */
        void addNum(int pos, int num);

        /**
         * Called after the minus button lowered the count, with the new value.
         */
        void onMinusClick(int pos, int num);

        /**
         * Called after the plus button raised the count, with the new value.
         */
        void onAddClick(int pos, int num);

        /**
         * Called on both selecting and deselecting a row, with the row's current count.
         */
        void selectShoppingCar(int pos, int num);

        void addShoppingCar(int pos, int num);

        /**
         * Receives the take-time text currently shown in the row.
         */
        void selectTime(int pos, String time);

        /**
         * Receives the position captured when the row was bound.
         */
        void deletCarShop(int pos);
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_shop_car_layout, parent, false);
        final ViewHold myHolder = new ViewHold(view);
        // Set once per holder, this listener reads the position from the tag that onBindViewHolder
        // rewrites on every bind, so a recycled view reports its current row.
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
     * Descriptions longer than this many lines start collapsed and show an expand toggle.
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
     * Display state of each position's description, one of the STATE_ constants; a missing key
     * reads as STATE_UNKNOW and triggers a measurement on the next bind.
     */
    private SparseArray<Integer> mTextStateList;

    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // Only positions never measured, or cleared by changemTextStateList, take the measuring
        // path below.
        final int state = mTextStateList.get(position, STATE_UNKNOW);
        LogUtils.d("postion=" + position);
        if (state == STATE_UNKNOW) {
            // The line limit is lifted first so getLineCount in the pre-draw callback reports the
            // full wrapped length and not a count clipped by an earlier bind.
            holder.product_information_view.setMaxLines(Integer.MAX_VALUE);
            // The line count is only known after layout, so the check waits for this TextView's
            // pre-draw pass.
            holder.product_information_view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so the measurement runs once and not on
                    // every frame.
                    holder.product_information_view.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Example: a five-line description gives 5 > 3, so it is clipped to three
                    // lines, shows "展开" (expand) and is stored as collapsed; a three-line one
                    // keeps its full text with the toggle hidden.
                    if (holder.product_information_view.getLineCount() > MAX_LINE_COUNT) {
                        holder.product_information_view.setMaxLines(MAX_LINE_COUNT);
                        holder.product_information_open.setVisibility(View.VISIBLE);
                        holder.product_information_open.setText("展开");
                        mTextStateList.put(position, STATE_COLLAPSED);
                    } else {
                        holder.product_information_open.setVisibility(View.GONE);
                        mTextStateList.put(position, STATE_NOT_OVERFLOW);
                    }
                    // Returning true lets this frame draw with the new line limit.
                    return true;
                }
            });
        } else {
            // Known states are reapplied directly, because a recycled view may still carry another
            // row's line limit and toggle text.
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

        // The toggle reads the stored state at click time and flips between collapsed and
        // expanded; rows that do not overflow or are still unmeasured ignore the click.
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

        holder.delect_carshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.deletCarShop(position);
                }
            }
        });

        holder.select_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boolean.TRUE.equals treats a missing entry as unselected without unboxing a
                // null.
                if (Boolean.TRUE.equals(getIsSelected().get(position))) {
                    getIsSelected().put(position, false);
                    holder.select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_unselect));
                    if (buttonInterface != null) {
                        // Deselecting reports the current count, or 0 when the field is empty.
                        buttonInterface.selectShoppingCar(position, TextUtils.isEmpty(holder.parts_num_view.getText()) ? 0 : Integer.parseInt(holder.parts_num_view.getText().toString()));
                    }
                } else if (!TextUtils.isEmpty(holder.parts_num_view.getText())) {
                    // Selecting is only possible while the count field has text; with an empty
                    // field the click does nothing.
                    getIsSelected().put(position, true);
                    holder.select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_selected));
                    if (buttonInterface != null) {
                        buttonInterface.selectShoppingCar(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
                    }
                }
            }
        });

        holder.time_view.setLongClickable(false);
        // getCarType is checked for null before unboxing, and getType decides when it is absent;
        // in both branches a value of 1 shows "无" (none) as the number and any other value shows
        // the config number.
        if (mListBeans.get(position).getCarType() == null) {
            if (mListBeans.get(position).getType() == 1) {
                holder.product_number_rl.setVisibility(View.VISIBLE);
                holder.product_number_view.setText("无");
            } else {
                holder.product_number_rl.setVisibility(View.VISIBLE);
                holder.product_number_view.setText(mListBeans.get(position).getConfigNum());
            }
        } else {
            if (mListBeans.get(position).getCarType() == 1) {
                holder.product_number_rl.setVisibility(View.VISIBLE);
                holder.product_number_view.setText("无");
            } else {
                holder.product_number_rl.setVisibility(View.VISIBLE);
                holder.product_number_view.setText(mListBeans.get(position).getConfigNum());
            }
        }
        holder.product_information_view.setText(mListBeans.get(position).getDes());
        holder.parts_num_view.setText(mListBeans.get(position).getCount() + "");
        // Empty or null series and model names both fall back to "无".
        if (!TextUtils.isEmpty(mListBeans.get(position).getSeriesName())) {
            holder.series_name_view.setText(mListBeans.get(position).getSeriesName());
        } else {
            holder.series_name_view.setText("无");
        }
        if (!TextUtils.isEmpty(mListBeans.get(position).getModelName())) {
            holder.model_name_view.setText(mListBeans.get(position).getModelName());
        } else {
            holder.model_name_view.setText("无");
        }
        holder.price.setText(mListBeans.get(position).getPrice() + "");
        holder.time_view.setText(mListBeans.get(position).getTakeTime());
        InputFilter[] filterTimeOther = {new EditInputFilter(context, holder.parts_num_view, 999, 2)};
        // setFilters replaces the whole filter array, so only this EditInputFilter applies to the
        // quantity field.
        holder.parts_num_view.setFilters(filterTimeOther);
        // The selection drawable is restored from mConNum because a recycled view may still show
        // another row's state.
        if (getIsSelected().get(position) != null) {
            if (getIsSelected().get(position)) {
                holder.select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_selected));
            } else {
                holder.select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_unselect));
            }
        } else {
            holder.select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_unselect));
        }
        TextWatcher mTextWatcher;
        // 移除复用时残留的监听
        if (holder.parts_num_view.getTag() instanceof TextWatcher) {
            holder.parts_num_view.removeTextChangedListener((TextWatcher) holder.parts_num_view.getTag());
        }
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty values of at least 1 are reported; empty text or 0 is ignored.
                if (!TextUtils.isEmpty(editable)) {
                    if (Integer.parseInt(editable.toString()) >= 1) {
                        if (buttonInterface != null) {
                            // getAdapterPosition is read at edit time rather than using the bound
                            // position, so the reported row follows later moves.
                            buttonInterface.addNum(holder.getAdapterPosition(), Integer.parseInt(holder.parts_num_view.getText().toString()));
                        }
                    }
                }
            }
        };
        holder.parts_num_view.addTextChangedListener(mTextWatcher);
        holder.parts_num_view.setTag(mTextWatcher);

        holder.minus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus works only above 1: a count of 2 becomes 1 and is reported, while 1 or an
                // empty field shows a toast saying the minimum is one.
                if (!TextUtils.isEmpty(holder.parts_num_view.getText()) && Integer.parseInt(holder.parts_num_view.getText().toString()) > 1) {
                    holder.parts_num_view.setText((Integer.parseInt(holder.parts_num_view.getText().toString()) - 1) + "");
                    if (buttonInterface != null) {
                        buttonInterface.onMinusClick(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
                    }
                } else {
                    ToastUtils.showLongToast(context, "最少为1个");
                }
            }
        });
        holder.plus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus does nothing on an empty field; otherwise 3 becomes 4 and the new value is
                // reported.
                if (TextUtils.isEmpty(holder.parts_num_view.getText())) {
                    return;
                }
                holder.parts_num_view.setText((Integer.parseInt(holder.parts_num_view.getText().toString()) + 1) + "");
                if (buttonInterface != null) {
                    buttonInterface.onAddClick(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
                }
            }
        });
        holder.time_view.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.selectTime(position, holder.time_view.getText().toString());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list gives 0 rows.
        return mListBeans.size() != 0 ? mListBeans.size() : 0;
    }

    /**
     * Looks up every child view once so that binding does not search the view tree each time.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        TextView product_number_view, product_information_view, product_information_open;
        RelativeLayout minus_parts_view, plus_parts_view;
        ContainsEmojiEditText parts_num_view;
        RelativeLayout select_goods;
        TextView select_goods_txt, series_name_view, model_name_view, time_view, price;
        RelativeLayout time_rl;
        RelativeLayout product_number_rl;
        TextView delect_carshop;

        public ViewHold(View itemView) {
            super(itemView);
            product_number_view = (TextView) itemView.findViewById(R.id.product_number_view);
            product_information_view = (TextView) itemView.findViewById(R.id.product_information_view);
            product_information_open = (TextView) itemView.findViewById(R.id.product_information_open);
            minus_parts_view = (RelativeLayout) itemView.findViewById(R.id.minus_parts_view);
            parts_num_view = (ContainsEmojiEditText) itemView.findViewById(R.id.parts_num_view);
            plus_parts_view = (RelativeLayout) itemView.findViewById(R.id.plus_parts_view);
            select_goods_txt = (TextView) itemView.findViewById(R.id.select_goods_txt);
            select_goods = (RelativeLayout) itemView.findViewById(R.id.select_goods);
            series_name_view = (TextView) itemView.findViewById(R.id.series_name_view);
            model_name_view = (TextView) itemView.findViewById(R.id.model_name_view);
            time_view = (TextView) itemView.findViewById(R.id.time_view);
            price = (TextView) itemView.findViewById(R.id.price);
            time_rl = (RelativeLayout) itemView.findViewById(R.id.time_rl);
            product_number_rl = (RelativeLayout) itemView.findViewById(R.id.product_number_rl);
            delect_carshop = (TextView) itemView.findViewById(R.id.delect_carshop);
        }
    }

    public void changType(int type) {
        this.type = type;
    }

    /**
     * Returns the live map and not a copy, so callers' changes decide what the next bind draws.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return mConNum;
    }

    /**
     * Puts false for every current index and overwrites earlier selections; keys at or beyond the
     * current size are left in place.
     */
    public void initGuanliDate() {
        for (int i = 0; i < mListBeans.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    /**
     * After clearing, every description is measured again on its next bind, which is needed when
     * the texts at the same positions change.
     */
    public void changemTextStateList() {
        mTextStateList.clear();
    }
}

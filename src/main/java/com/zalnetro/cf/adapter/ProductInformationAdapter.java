/*
 * Adapter for product configuration rows. It reads either mListBeans (entries with price, collect
 * and cart controls) or mCarsBeans (read-only order cars), and uses mCarsBeans only when it is
 * non-empty and mListBeans is empty. Each description starts fully expanded, is measured once
 * before drawing, and collapses to three lines with an expand/collapse toggle; the per-position
 * result is kept in mTextStateList. Minus and plus buttons change the row's count text and record
 * the new value in mConNum, which starts as a copy of the conNum map passed in. Taps on rows,
 * collect, cart and count buttons go to ButtonInterface together with the row position.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ConDetailModel;
import com.zalnetro.cf.model.ConSalesOrderDetailModel;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductInformationAdapter extends RecyclerView.Adapter<ProductInformationAdapter.ViewHold> {

    private Activity context;
    /**
     * Used by getItemCount in list mode: the value 2 fixes the row count at 3, and any other value
     * shows every entry in mListBeans.
     */
    private int type = 2;

    private final int MAX_LINE_COUNT = 3;// 最大显示行数
    private final int STATE_UNKNOW = -1;// 未知状态
    private final int STATE_NOT_OVERFLOW = 1;// 文本行数没有超过最大显示行数状态
    private final int STATE_COLLAPSED = 2;// 文本收缩状态
    private final int STATE_EXPANDED = 3;// 文本展开状态

    /**
     * Keyed by adapter position. A position with no entry reads as STATE_UNKNOW, which makes the
     * next bind measure the text again.
     */
    private SparseArray<Integer> mTextStateList;// 存放文本状态的集合

    private ButtonInterface buttonInterface;
    private List<ConDetailModel.BodyBean.ResultListBean> mListBeans;

    /**
     * mConNum holds the working counts: a copy of conNum plus every change made with minus or
     * plus, and getIsSelected exposes it. conNum is the caller's map of initial counts and is only
     * read here.
     */
    private HashMap<Integer, Integer> mConNum;
    private HashMap<Integer, Integer> conNum;

    private List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeans;
    private String seriesName;
    private String modelName;

    /**
     * conNum must be non-null because initGuanliDate iterates over it at once. No cars list is set
     * here, so this instance always uses mListBeans.
     */
    public ProductInformationAdapter(Activity context, List<ConDetailModel.BodyBean.ResultListBean> mListBeans, int type, HashMap<Integer, Integer> conNum, String modelName, String seriesName) {
        this.context = context;
        this.mListBeans = mListBeans;
        this.type = type;
        this.conNum = conNum;
        this.modelName = modelName;
        this.seriesName = seriesName;
        mTextStateList = new SparseArray();
        mConNum = new HashMap<>();
        initGuanliDate();
    }

    /**
     * Same as the other constructor, with the cars list added. The cars list is used only while it
     * is non-empty and mListBeans is empty.
     */
    public ProductInformationAdapter(Activity context, List<ConDetailModel.BodyBean.ResultListBean> mListBeans, int type, HashMap<Integer, Integer> conNum,
                                     List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeans, String modelName, String seriesName) {
        this.context = context;
        this.mListBeans = mListBeans;
        this.type = type;
        this.conNum = conNum;
        this.mCarsBeans = mCarsBeans;
        this.modelName = modelName;
        this.seriesName = seriesName;
        mTextStateList = new SparseArray();
        mConNum = new HashMap<>();
        initGuanliDate();
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapte_product_information_layout, viewGroup, false);
        // The row click reads the position tag that onBindViewHolder sets, so the listener is
        // created once per holder and still reports the current position.
        final ViewHold myHolder = new ViewHold(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    //传递Item的位置
                    buttonInterface.onItemclick(v, (int) v.getTag());
                }
            }
        });
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        holder.itemView.setTag(position);
        // If no state is stored for this position yet, STATE_UNKNOW is returned.
        int state = mTextStateList.get(position, STATE_UNKNOW);
        if (conNum.get(position) != null) {
            holder.parts_num_view.setText(String.valueOf(conNum.get(position)));
        }
        // First bind of a position: no line limit is set so the full text lays out, then a
        // one-shot pre-draw listener counts the lines. For example, 5 lines leads to 3 visible
        // lines, "展开" shown and STATE_COLLAPSED stored, while 2 lines leads to the toggle hidden
        // and STATE_NOT_OVERFLOW stored.
        if (state == STATE_UNKNOW) {
            holder.product_information_view.setMaxLines(Integer.MAX_VALUE);
            holder.product_information_view.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener first makes the measurement run once for this
                            // bind and not on every later frame.
                            holder.product_information_view.getViewTreeObserver().removeOnPreDrawListener(this);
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
            // Holders are recycled, so a position that is already known gets its stored line limit
            // and toggle text applied again on every bind.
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
        holder.con_shopcollect_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an isCollect value of 0 counts as not collected. Null or any other value
                // sends the cancel-collect callback.
                if (mListBeans.get(position).getIsCollect() != null && mListBeans.get(position).getIsCollect() == 0) {
                    if (buttonInterface != null) {
                        buttonInterface.addShoppingCollect(position);
                    }
                } else {
                    if (buttonInterface != null) {
                        buttonInterface.quXiaoShoppingCollect(position);
                    }
                }
            }
        });
        holder.product_information_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state again at click time, because measurement or earlier clicks may
                // have changed it since this bind. STATE_NOT_OVERFLOW and STATE_UNKNOW do nothing.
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
        holder.con_shopcar_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // Reports whatever count the row currently shows, including changes made with
                    // the minus and plus buttons.
                    buttonInterface.addShoppingCar(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
                }
            }
        });
        // Cars mode uses the same test as getItemCount. Price, collect and cart controls are
        // hidden because these rows are read-only.
        if (mCarsBeans != null && mCarsBeans.size() > 0 && mListBeans.size() <= 0) {
            holder.price.setVisibility(View.GONE);
            holder.price_txt.setVisibility(View.GONE);
            holder.con_shopcollect_rl.setVisibility(View.GONE);
            holder.con_shopcar_rl.setVisibility(View.GONE);
            // Cars with type 1 hide the configuration-number row. Every other type shows it.
            if (mCarsBeans.get(position).getType() == 1) {
                holder.product_number_rl.setVisibility(View.GONE);
            } else {
                holder.product_number_rl.setVisibility(View.VISIBLE);
                holder.product_number_view.setText(mCarsBeans.get(position).getConfigNum());
            }
            // If either name is set, both the series and model rows are hidden. They are shown
            // only when both names are empty.
            if (!TextUtils.isEmpty(modelName) || !TextUtils.isEmpty(seriesName)) {      //隐藏系列和型号
                holder.series_rl.setVisibility(View.GONE);
                holder.model_rl.setVisibility(View.GONE);
            } else {                                                         //显示系列和型号
                holder.series_rl.setVisibility(View.VISIBLE);
                holder.model_rl.setVisibility(View.VISIBLE);
                holder.series_name_view.setText(mCarsBeans.get(position).getSeriesName());
                holder.model_name_view.setText(mCarsBeans.get(position).getModelName());
            }

            holder.product_information_view.setText(mCarsBeans.get(position).getDes());
            holder.parts_num_view.setText(mCarsBeans.get(position).getCount() + "");
        } else {
            // An isCollect value of 1 shows the colored icon. Null or any other value shows the
            // grey one.
            if (mListBeans.get(position).getIsCollect() != null && mListBeans.get(position).getIsCollect() == 1) {
                holder.con_shopcollect_img.setBackground(context.getResources().getDrawable(R.drawable.con_collect));
            } else {
                holder.con_shopcollect_img.setBackground(context.getResources().getDrawable(R.drawable.con_collect_grey));
            }
            // In list mode the collect and cart buttons appear only together with hidden series
            // and model rows, that is, when a model or series name was given.
            if (!TextUtils.isEmpty(modelName) || !TextUtils.isEmpty(seriesName)) {      //隐藏系列和型号
                holder.series_rl.setVisibility(View.GONE);
                holder.model_rl.setVisibility(View.GONE);
                holder.con_shopcollect_rl.setVisibility(View.VISIBLE);
                holder.con_shopcar_rl.setVisibility(View.VISIBLE);
            } else {                                                         //显示系列和型号
                holder.series_rl.setVisibility(View.VISIBLE);
                holder.model_rl.setVisibility(View.VISIBLE);
                holder.series_name_view.setText(mListBeans.get(position).getSeriesName());
                holder.model_name_view.setText(mListBeans.get(position).getModelName());
                holder.con_shopcollect_rl.setVisibility(View.GONE);
                holder.con_shopcar_rl.setVisibility(View.GONE);
            }

            // carType decides when it is non-null. Otherwise type decides, and in both cases the
            // value 1 hides the configuration-number row.
            if (mListBeans.get(position).getCarType() == null) {
                if (mListBeans.get(position).getType() == 1) {
                    holder.product_number_rl.setVisibility(View.GONE);
                } else {
                    holder.product_number_rl.setVisibility(View.VISIBLE);
                    holder.product_number_view.setText(mListBeans.get(position).getConfigNum());
                }
            } else {
                if (mListBeans.get(position).getCarType() == 1) {
                    holder.product_number_rl.setVisibility(View.GONE);
                } else {
                    holder.product_number_rl.setVisibility(View.VISIBLE);
                    holder.product_number_view.setText(mListBeans.get(position).getConfigNum());
                }
            }

            holder.price.setVisibility(View.VISIBLE);
            holder.price_txt.setVisibility(View.VISIBLE);
            holder.product_information_view.setText(mListBeans.get(position).getDes());
            holder.price.setText(mListBeans.get(position).getPrice() + "");

            // A null or zero count is shown as 1, so the counter never starts below the minimum
            // that the minus button enforces.
            if (mListBeans.get(position).getCount() == null || mListBeans.get(position).getCount() == 0) {
                holder.parts_num_view.setText("1");
            } else {
                holder.parts_num_view.setText(mListBeans.get(position).getCount() + "");
            }
        }
        holder.minus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1. For example, "3" becomes "2", which is stored in
                // mConNum and sent to onMinusClick, while "1" only shows a toast.
                if (Integer.parseInt(holder.parts_num_view.getText().toString()) > 1) {
                    holder.parts_num_view.setText((Integer.parseInt(holder.parts_num_view.getText().toString()) - 1) + "");
                    mConNum.put(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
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
                // There is no upper bound. Each tap adds 1 to the shown count, stores it in
                // mConNum and reports it through onAddClick.
                holder.parts_num_view.setText((Integer.parseInt(holder.parts_num_view.getText().toString()) + 1) + "");
                mConNum.put(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
                if (buttonInterface != null) {
                    buttonInterface.onAddClick(position, Integer.parseInt(holder.parts_num_view.getText().toString()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Cars mode returns the size of the cars list. In list mode, type 2 fixes the count at 3,
        // so binding reads mListBeans at positions 0 to 2.
        if (mCarsBeans != null && mCarsBeans.size() > 0 && mListBeans.size() <= 0) {
            return mCarsBeans.size();
        } else {
            if (type == 2) {
                return 3;
            } else {
                return mListBeans.size();
            }
        }
    }

    /**
     * Holds references to the row's text, layout and image views so that binding does not look
     * them up again.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        TextView product_number_view, product_information_view, product_information_open, parts_num_view, price, series_name_view, model_name_view, time_view;//数量，详情，展开，件数,价格，系列名称，型号规格，时间
        RelativeLayout minus_parts_view, plus_parts_view, con_shopcar_rl, series_rl, model_rl, time_rl, con_shopcollect_rl, product_number_rl;
        ImageView price_txt, con_shopcollect_img;

        public ViewHold(View itemView) {
            super(itemView);
            product_number_view = (TextView) itemView.findViewById(R.id.product_number_view);
            product_information_view = (TextView) itemView.findViewById(R.id.product_information_view);
            product_information_open = (TextView) itemView.findViewById(R.id.product_information_open);
            minus_parts_view = (RelativeLayout) itemView.findViewById(R.id.minus_parts_view);
            parts_num_view = (TextView) itemView.findViewById(R.id.parts_num_view);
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
            con_shopcollect_rl = (RelativeLayout) itemView.findViewById(R.id.con_shopcollect_rl);
            product_number_rl = (RelativeLayout) itemView.findViewById(R.id.product_number_rl);
            con_shopcollect_img = (ImageView) itemView.findViewById(R.id.con_shopcollect_img);
        }
    }

    /**
     * Every callback gets the adapter position. The count-carrying callbacks also get the value
     * currently shown in the row's counter.
     */
    public interface ButtonInterface {
        void addShoppingCollect(int post);//点击收藏
        void quXiaoShoppingCollect(int post);//点击取消收藏
        void onItemclick(View view, int post);//点击item
        void addShoppingCar(int post, int count);//点击加入购物车
        void onMinusClick(int post, int count);//点击减号
        void onAddClick(int post, int count);//点击加号
    }

    /**
     * Only changes what getItemCount returns. The list shows the new row count once the
     * RecyclerView asks for the count again, for example after notifyDataSetChanged.
     */
    public void changType(int type) {
        this.type = type;
    }

    /**
     * Returns the live map, so the caller sees later minus and plus changes and can also change it
     * directly.
     */
    public HashMap<Integer, Integer> getIsSelected() {
        return mConNum;
    }

    //将传入的数量复制进集合
    public void initGuanliDate() {
        // Clearing first throws away earlier minus and plus changes, so after this call mConNum
        // matches conNum exactly.
        mConNum.clear();
        for (Map.Entry<Integer, Integer> entry : conNum.entrySet()) {
            mConNum.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The new names are used at the next bind, where they decide whether series and model rows or
     * collect and cart buttons are shown.
     */
    public void changeModelName(String modelName, String seriesName) {
        this.modelName = modelName;
        this.seriesName = seriesName;
    }

    /**
     * Forgets every stored expand state, so each row measures its description again at its next
     * bind. This is needed when the text at a position changes.
     */
    public void changemTextStateList() {
        mTextStateList.clear();
    }
}

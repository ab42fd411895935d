/*
 * Shows accessory parts in a RecyclerView with a footer row appended when a full page is loaded.
 * In each row the user can edit a sale price and a quantity and toggle the part into a shopping
 * selection. onCreateViewHolder inflates the row views and wires whole-row click and long-click.
 * onBindViewHolder then attaches per-row listeners and TextWatchers and reports each change
 * through ButtonInterface. Three view tags carry state between calls: the row view holds its
 * position, and the quantity and price fields each hold the watcher added by the last bind so the
 * next bind can remove it. Typed and stepped quantities are pushed toward the range 1 to the
 * item's getNumber() stock.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AccessoryInfoDataModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.SoftKeyBoardListener;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.List;

public class AccessoryListAdapter extends RecyclerView.Adapter {
    private Activity context;

    /**
     * The caller's list itself is kept, not a copy. The select toggle writes isSelect back into
     * these items, so the caller sees the change.
     */
    private List<AccessoryInfoDataModel> mDataBeans;//列表数据

    private static final int TYPE_ITEM = 0,TYPE_FOOTER = 1;

    /**
     * Compared with the list size to decide whether a footer row follows the data.
     */
    private int pageSize;

    public AccessoryListAdapter(Activity context, List<AccessoryInfoDataModel> mDataBeans, int pageSize) {
        this.context =context;
        this.mDataBeans = mDataBeans;
        this.pageSize = pageSize;
    }
    
    /**
     * 设置回调监听
     *
     * @param buttonInterface
     */
    private ButtonInterface buttonInterface;
    /**
     * May be left unset. Every callback below checks for null and is skipped when no listener is
     * set.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_accessory_list, parent, false);
            holder = new ItemViewHolder(view);
            //将创建的View注册点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag read here is the position written by onBindViewHolder for the row's
                    // latest bind.
                    if (buttonInterface != null){
                        //注意这里使用getTag方法获取数据
                        buttonInterface.onItemclick(view,(int) view.getTag());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (buttonInterface != null){
                        //注意这里使用getTag方法获取数据
                        buttonInterface.onItemLongClick(view,(int) view.getTag());
                    }
                    // Returning false leaves the long press unconsumed, so it does not suppress
                    // the view's ordinary click handling.
                    return false;
                }
            });
        }else if(viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Footer rows are tagged too, but only item rows read the tag.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder){

            //点击EditText后获取焦点并弹出软键盘
            ((ItemViewHolder)holder).ceetSalePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ItemViewHolder)holder).ceetSalePrice.requestFocus();//获取焦点
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED keeps the keyboard open until the user closes it explicitly.
                    imm.showSoftInput(((ItemViewHolder)holder).ceetSalePrice, InputMethodManager.SHOW_FORCED);
                }
            });
            ((ItemViewHolder)holder).parts_num_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ItemViewHolder)holder).parts_num_view.requestFocus();//获取焦点
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(((ItemViewHolder)holder).parts_num_view, InputMethodManager.SHOW_FORCED);
                }
            });
            //监听键盘消失失去焦点
            SoftKeyBoardListener.setListener(context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {

                }

                // When the keyboard is reported hidden, both editable fields of this holder give
                // up focus together.
                @Override
                public void keyBoardHide(int height) {
                    ((ItemViewHolder)holder).ceetSalePrice.clearFocus();//失去焦点
                    ((ItemViewHolder)holder).parts_num_view.clearFocus();
                }
            });

            // A recycled holder still carries the previous bind's quantity watcher. Removing it
            // before the setText calls below stops the new item's text from being reported against
            // the old position, and stops watchers from piling up on the field.
            if (((ItemViewHolder)holder).parts_num_view.getTag() instanceof TextWatcher) {
                ((ItemViewHolder)holder).parts_num_view.removeTextChangedListener((TextWatcher) ((ItemViewHolder)holder).parts_num_view.getTag());
            }
            ((ItemViewHolder)holder).tvNum.setText("编号："+mDataBeans.get(position).getPartNo());
            ((ItemViewHolder)holder).tvName.setText(mDataBeans.get(position).getPartName());
            ((ItemViewHolder)holder).tvPrice.setText(mDataBeans.get(position).getPrice());
            ((ItemViewHolder)holder).ceetSalePrice.setText(mDataBeans.get(position).getSalePrice());
            ((ItemViewHolder)holder).parts_num_view.setText(String.valueOf(mDataBeans.get(position).getBuyNum()));
            // The select icon is redrawn from the item's isSelect flag on every bind, because a
            // recycled ImageView may still show another item's state.
            if (mDataBeans.get(position) != null && mDataBeans.get(position).isSelect()){
                ((ItemViewHolder)holder).select_goods.setBackground(context.getResources().getDrawable(R.drawable.iv_accessory_list_select));
            }else {
                ((ItemViewHolder)holder).select_goods.setBackground(context.getResources().getDrawable(R.drawable.iv_accessory_list_unselect));

            }

            /**添加数量监听*/
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text, for example after all digits are deleted, is ignored, so nothing
                    // is reported until a digit is typed.
                    if (!TextUtils.isEmpty(editable)){
                        // The stock limit is getNumber() of this bind's item. Values from 1 to
                        // stock are reported through addNum. A larger value is replaced by the
                        // stock, and the replacement runs this watcher again. Example: stock 5,
                        // typing 8 shows "5" and reports 5. A 0 becomes "1" the same way when
                        // there is stock.
                        if (Integer.parseInt(editable.toString())>=1 && Integer.parseInt(editable.toString()) <= mDataBeans.get(position).getNumber()){
                            if (buttonInterface != null){
                                // This reports the holder's current adapter position, whereas the
                                // minus and plus buttons report the position captured at bind
                                // time.
                                buttonInterface.addNum(((ItemViewHolder)holder).getAdapterPosition(),Integer.parseInt(((ItemViewHolder)holder).parts_num_view.getText().toString()));
                            }
                        }else if (Integer.parseInt(editable.toString()) > mDataBeans.get(position).getNumber()){
                            ((ItemViewHolder)holder).parts_num_view.setText(""+mDataBeans.get(position).getNumber());
                            ToastUtils.showLongToast(context, "已超出库存上限");
                        }else if (Integer.parseInt(editable.toString()) == 0 && mDataBeans.get(position).getNumber() >= 1){
                            ((ItemViewHolder)holder).parts_num_view.setText("1");
                            // With stock 0, a typed 0 matches no branch and stays in the field
                            // unreported.
                            ToastUtils.showLongToast(context, "数量不能为0");
                        }
                    }
                }
            };
            ((ItemViewHolder)holder).parts_num_view.addTextChangedListener(watcher);
            //保存监听，复用时先移除
            ((ItemViewHolder)holder).parts_num_view.setTag(watcher);

            ((ItemViewHolder)holder).minus_parts_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // parseNum turns an empty field into 0, so an empty field or a quantity of 1
                    // shows the minimum toast instead of going lower.
                    if (parseNum(((ItemViewHolder)holder).parts_num_view.getText().toString()) > 1) {
                        ((ItemViewHolder) holder).parts_num_view.setText("" + (Integer.parseInt(((ItemViewHolder) holder).parts_num_view.getText().toString()) - 1));
                        if (buttonInterface != null){
                            // The setText above has already run the quantity watcher. For text 3
                            // and a stock of at least 2, the listener gets addNum with 2 first and
                            // then onMinusClick with 2.
                            buttonInterface.onMinusClick(position,Integer.parseInt(((ItemViewHolder)holder).parts_num_view.getText().toString()));
                        }
                    } else {
                        ToastUtils.showLongToast(context, "最少为1个");
                    }
                }
            });

            ((ItemViewHolder)holder).plus_parts_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stepping up stops at the stock. With stock 5, text 4 becomes 5 and the
                    // watcher reports addNum 5 before onAddClick 5, while text 5 only shows the
                    // toast. An empty field counts as 0 and steps to 1.
                    if (parseNum(((ItemViewHolder)holder).parts_num_view.getText().toString()) < mDataBeans.get(position).getNumber()){
                        ((ItemViewHolder)holder).parts_num_view.setText((parseNum(((ItemViewHolder)holder).parts_num_view.getText().toString())+1)+"");
                        if (buttonInterface != null){
                            buttonInterface.onAddClick(position,Integer.parseInt(((ItemViewHolder)holder).parts_num_view.getText().toString()));
                        }
                    }else {
                        ToastUtils.showLongToast(context,"已经是库存最大数量");
                    }
                }
            });

            /**添加销售价格监听*/
            if (((ItemViewHolder)holder).ceetSalePrice.getTag() instanceof TextWatcher) {
                ((ItemViewHolder)holder).ceetSalePrice.removeTextChangedListener((TextWatcher) ((ItemViewHolder)holder).ceetSalePrice.getTag());
            }
            // The previous bind's price watcher was removed just above, so only one price watcher
            // stays attached to the field.
            final TextWatcher watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only a positive number is reported. Empty text, 0, or text that parseDouble
                    // rejects is not reported, so clearing the field sends nothing.
                    if (!TextUtils.isEmpty(editable) && parsePrice(editable.toString()) > 0) {
                        if (buttonInterface != null){
                            buttonInterface.setSalePrice(((ItemViewHolder)holder).getAdapterPosition(),((ItemViewHolder)holder).ceetSalePrice.getText().toString());
                        }
                    }
                }
            };
            ((ItemViewHolder)holder).ceetSalePrice.addTextChangedListener(watcher2);
            ((ItemViewHolder)holder).ceetSalePrice.setTag(watcher2);

            ((ItemViewHolder)holder).select_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //已选中则取消选中
                    if (mDataBeans.get(position).isSelect()){
                        // Deselecting needs no checks and reports parseNum of the field, which is
                        // 0 when the field is empty.
                        mDataBeans.get(position).setSelect(false);
                        ((ItemViewHolder)holder).select_goods.setBackground(context.getResources().getDrawable(R.drawable.iv_accessory_list_unselect));
                        if (buttonInterface != null){
                            buttonInterface.selectShoppingCar(position,parseNum(((ItemViewHolder)holder).parts_num_view.getText().toString()));
                        }
                    }else {
                        // These checks compare against the exact string 0, so a price written as
                        // 0.0 passes them.
                        if (TextUtil.isEmpty(((ItemViewHolder) holder).ceetSalePrice.getText().toString()) || ((ItemViewHolder)holder).ceetSalePrice.getText().toString().equals("0")){
                            //进行提示
                            ToastUtils.showLongToast(context,"请填写销售价格");
                        }else  if (TextUtil.isEmpty(((ItemViewHolder)holder).parts_num_view.getText().toString())||((ItemViewHolder)holder).parts_num_view.getText().toString().equals("0")){
                            //进行提示
                            ToastUtils.showLongToast(context,"请选择数量");
                        }else {
                            // Selection is stored on the item so it survives recycling, and a
                            // later bind redraws the icon from it.
                            mDataBeans.get(position).setSelect(true);
                            ((ItemViewHolder) holder).select_goods.setBackground(context.getResources().getDrawable(R.drawable.iv_accessory_list_select));
                            if (buttonInterface != null) {
                                // The same callback serves both select and deselect and carries no
                                // flag, so the new state must be read from the item's isSelect.
                                buttonInterface.selectShoppingCar(position, Integer.parseInt(((ItemViewHolder) holder).parts_num_view.getText().toString()));
                            }
                        }

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 进行判断显示类型，来创建返回不同的View
        int item_count;
        // With pageSize 10, 10 or more items add a footer row, no items give 0 rows, and 1 to 9
        // items give exactly the item count.
        if (mDataBeans.size() >= pageSize) {
            item_count =  mDataBeans.size() + 1;//显示脚布局，表明还能上拉

        } else if (mDataBeans.size() == 0) {
            item_count = 0;//不显示(起始加载状态)

        } else {
            item_count =  mDataBeans.size();//不显示（不能上拉）

        }
        return item_count;
    }

    /**
     * 此方法返回position
     * 索引值，根据索引值返回当前item的布局类型，0或者1
     */
    @Override
    public int getItemViewType(int position) {
        // Only the extra last row in the full-page case is the footer. For example, with 12 items
        // and pageSize 10 the count is 13, and position 12 gives TYPE_FOOTER.
        return (position + 1 == getItemCount() && mDataBeans.size() >= pageSize) ?TYPE_FOOTER:TYPE_ITEM;
    }

    /**
     * Maps empty text to 0 so the button handlers can compare an empty field. Any other text goes
     * to Integer.parseInt unchanged.
     */
    private int parseNum(String text) {
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    /**
     * Unparsable text counts as 0, which the price watcher treats the same as no price.
     */
    private double parsePrice(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // 设置回调接口
    public interface ButtonInterface {
        /**
         * addNum and setSalePrice receive the holder's current adapter position, while
         * onMinusClick, onAddClick and selectShoppingCar receive the position from bind time.
         * onItemclick and onItemLongClick read the position from the row tag.
         */
        void onItemclick(View view, int position);
        void onItemLongClick(View view,int position);

        void addNum(int position, int num);

        void onMinusClick(int position, int num);

        void onAddClick(int position, int num);

        void setSalePrice(int position,String salePrice);

        void selectShoppingCar(int position, int num);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_accessory_list_name)
        TextView tvName;
        @BindView(R.id.tv_accessory_list_number)
        TextView tvNum;
        @BindView(R.id.tv_accessory_list_price)
        TextView tvPrice;
        @BindView(R.id.ceet_accessory_list_saleprice)
        ContainsEmojiEditText ceetSalePrice;
        @BindView(R.id.plus_parts_view)
        RelativeLayout plus_parts_view;
        @BindView(R.id.parts_num_view)
        ContainsEmojiEditText parts_num_view;
        @BindView(R.id.minus_parts_view)
        RelativeLayout minus_parts_view;
        @BindView(R.id.iv_accessory_list_select)
        ImageView select_goods;

        /**
         * All eight fields are bound here, so onBindViewHolder can use them directly, and a
         * missing id fails when the holder is created.
         */
        public ItemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder{
        public FootViewHolder(View view){
            super(view);
        }
    }
}

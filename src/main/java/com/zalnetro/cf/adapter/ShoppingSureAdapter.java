/*
 * RecyclerView adapter that lists cart goods in one of two row layouts, chosen for every row by
 * the `type` field. Type 1 gives editable rows with a select toggle, minus/plus quantity buttons
 * and a tappable name, and any other value gives read-only confirm rows with price, note, count
 * and a select toggle. Each row reads name, image, price, property and stock from mDataBeans and
 * count and note from mShoppingCarModels at the same index, so the two lists are expected to line
 * up. Per-position selection flags live in two static maps, one per mode, and taps are forwarded
 * to the registered ButtonInterface.
 */
package com.zalnetro.cf.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ShoppingCaerListModel;
import com.zalnetro.cf.model.ShoppingCarModel;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

public class ShoppingSureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View view;
    private Activity context;
    private List<ShoppingCarModel> mShoppingCarModels;
    /**
     * Display data per row; its size alone decides how many rows are shown.
     */
    private List<ShoppingCaerListModel.BodyBean.ResultListBean> mDataBeans;
    //type (0:普通列表 1:编辑列表)
    private int type;
    /**
     * Confirm-mode selection flags keyed by position; being static, every adapter instance shares
     * the maps the latest constructor created.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Edit-mode selection flags, kept apart from isSelected so toggling in one mode leaves the
     * other mode's choices untouched.
     */
    private static HashMap<Integer, Boolean> isGuanliSelected;
    /**
     * Stays null until buttonSetOnclick is called, and while null the select taps do nothing.
     */
    private ButtonInterface buttonInterface;



    /**
     * Both flag maps are recreated and filled with false for each index of mShoppingCarModels,
     * because onBindViewHolder unboxes the flag for every displayed position.
     */
    @SuppressLint("UseSparseArrays")
    public ShoppingSureAdapter(Activity context, List<ShoppingCaerListModel.BodyBean.ResultListBean> mDataBeans, int type, List<ShoppingCarModel> mShoppingCarModels) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        isSelected = new HashMap<>();
        isGuanliSelected = new HashMap<>();
        this.type = type;
        this.mShoppingCarModels = mShoppingCarModels;
        initGuanliDate();
        initDate();
    }

    /**
     * Registers the listener that receives every row event described in ButtonInterface.
     */
    public void buttonSetOnclick(ShoppingSureAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * viewType comes from getItemViewType, so only TYPE_ITEM and TYPE_FOOTER reach here, each
     * paired with its own layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingcar_sure_item_layout, parent, false);
            holder = new ShoppingSureAdapter.ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingcar_edit_item_layout, parent, false);
            holder = new ShoppingSureAdapter.FootViewHolder(view);
        }
        return holder;
    }


    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.itemView.setTag(position);
        // The click listeners below capture the final position, so keeping this holder out of
        // recycling keeps each row view bound to the position it was built for.
        holder.setIsRecyclable(false);
        if (holder instanceof ShoppingSureAdapter.ItemViewHolder) {
            // isDestroyed needs API 17, hence the RequiresApi; skipping the load avoids starting
            // Glide on an activity that is already gone, and the first entry of the file path list
            // is the one shown.
            if(!context.isDestroyed()) {
                Glide.with(context).load(mDataBeans.get(position).getFilePath().get(0))
                        .apply(InitMachineStatusUtils.getOptions())
                        .into(((ItemViewHolder) holder).icon_view);
            }
            ((ItemViewHolder) holder).machine_code_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 按下时禁止父控件拦截触摸事件，由当前控件自行处理滚动
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // On release the parent may intercept again, so the list scrolls normally on
                    // the next gesture.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }

                    return false;
                }
            });
            ((ItemViewHolder) holder).name_view.setText(mDataBeans.get(position).getName());
            ((ItemViewHolder) holder).date_view.setText(mDataBeans.get(position).getPrice() + "");
            // A property of 0 shows a fixed "none" note; any other value shows the note of the
            // cart model at the same position.
            if (mDataBeans.get(position).getProperty() == 0){
                ((ItemViewHolder) holder).machine_code_view.setText("备注：无");
            }else {
                ((ItemViewHolder) holder).machine_code_view.setText("备注：" + mShoppingCarModels.get(position).getNote());
            }
            ((ItemViewHolder) holder).number_view.setText("X " + mShoppingCarModels.get(position).getGoodNum());
            // Both branches set the background so a rebound view never keeps the state of another
            // row.
            if (getIsSelected().get(position)) {
                ((ItemViewHolder) holder).select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_selected));
            } else {
                ((ItemViewHolder) holder).select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_unselect));
            }
            ((ItemViewHolder) holder).select_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The flag and background flip at once without a rebind, then the listener is
                    // told which position changed.
                    if (buttonInterface != null) {
                        if (getIsSelected().get(position)) {
                            getIsSelected().put(position, false);
                            ((ItemViewHolder) holder).select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_unselect));
                        } else {
                            getIsSelected().put(position, true);
                            ((ItemViewHolder) holder).select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_selected));
                        }
                        buttonInterface.onBuySelectclick(position);
                    }
                }

            });

        } else if (holder instanceof ShoppingSureAdapter.FootViewHolder) {
            if(!context.isDestroyed()) {
                Glide.with(context).load(mDataBeans.get(position).getFilePath().get(0))
                        .apply(InitMachineStatusUtils.getOptions())
                        .into(((FootViewHolder) holder).icon_view);
            }
            ((FootViewHolder) holder).name_view.setText(mDataBeans.get(position).getName());
            ((FootViewHolder) holder).parts_num_view.setText(mShoppingCarModels.get(position).getGoodNum() + "");
            // Edit rows read their own map, so a row can be selected in edit mode without
            // affecting its confirm-mode selection.
            if (getGuanliIsSelected().get(position)) {
                ((FootViewHolder) holder).select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_selected));
            } else {
                ((FootViewHolder) holder).select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_unselect));
            }
            ((FootViewHolder) holder).select_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (buttonInterface != null) {
                        if (getGuanliIsSelected().get(position)) {
                            getGuanliIsSelected().put(position, false);
                            ((FootViewHolder) holder).select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_unselect));
                        } else {
                            getGuanliIsSelected().put(position, true);
                            ((FootViewHolder) holder).select_goods_txt.setBackground(context.getResources().getDrawable(R.drawable.address_selected));
                        }
                        buttonInterface.onEditclick(position);
                    }
                }

            });

            ((FootViewHolder) holder).minus_parts_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The quantity is read back from the displayed text, so that text holds the
                    // current count between binds.
                    int number = Integer.parseInt(((FootViewHolder) holder).parts_num_view.getText().toString());

                    // Floor of one: text "3" becomes 2, while text "1" stays 1 and shows a toast;
                    // the listener is called with the resulting value either way.
                    if (number > 1) {
                        number--;

                    } else {

                        ToastUtils.showLongToast(context, "最少兑换一件");
                    }
                    if (buttonInterface != null) {
                        buttonInterface.onBuyMinusclick(position,number);
                    }

                    ((FootViewHolder) holder).parts_num_view.setText(String.valueOf(number));
                }
            });
            ((FootViewHolder) holder).plus_parts_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int numberplus = Integer.parseInt(((FootViewHolder) holder).parts_num_view.getText().toString());

                    // Ceiling at stock: with stock 6, text "5" becomes 6; with stock 5, text "5"
                    // stays 5 and shows a toast, yet the listener still receives 5.
                    if (numberplus < mDataBeans.get(position).getStock()) {
                        numberplus++;

                    } else {
                        ToastUtils.showLongToast(context, "超过库存数量");
                    }
                    if (buttonInterface != null) {
                        buttonInterface.onBuyPlusclick(position,numberplus);
                    }

                    ((FootViewHolder) holder).parts_num_view.setText(String.valueOf(numberplus));
                }
            });
            ((FootViewHolder) holder).name_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Name taps are forwarded only in edit mode, since only FootViewHolder sets
                    // this listener.
                    if (buttonInterface != null) {
                        buttonInterface.onNameclick(position);
                    }
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // Either branch ends with the list size, so an empty list yields 0 rows.
        int i = 0;
        if (mDataBeans.size()!=0){
            i = mDataBeans.size();
        }
        return i;
    }


    @Override
    public int getItemViewType(int position) {
        // The value is the same for all positions, so a list never mixes layouts; TYPE_FOOTER is
        // the edit row, not a trailing footer.
        return type != 1 ? TYPE_ITEM : TYPE_FOOTER;
    }

    /**
     * Static accessor that lets code outside the adapter read confirm-mode selections by position.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;

    }

    /**
     * Static accessor for the edit-mode selection flags.
     */
    public static HashMap<Integer, Boolean> getGuanliIsSelected() {
        return isGuanliSelected;

    }

    /**
     * item的imgeview，textveiw控件
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields for the confirm-mode row, looked up once in the constructor.
         */
        CustomRoundAngleImageView icon_view;
        TextView name_view;
        TextView number_view;
        TextView date_view;
        TextView machine_code_view;
        TextView select_goods_txt;
        RelativeLayout select_goods;


        /**
         * Looks up every child view by id in adapter_shoppingcar_sure_item_layout.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            icon_view = itemView.findViewById(R.id.icon_view);
            name_view = itemView.findViewById(R.id.name_view);
            number_view = itemView.findViewById(R.id.number_view);
            date_view = itemView.findViewById(R.id.date_view);
            machine_code_view = itemView.findViewById(R.id.machine_code_view);
            select_goods_txt = itemView.findViewById(R.id.select_goods_txt);
            select_goods = itemView.findViewById(R.id.select_goods);
        }
    }

    /**
     * item的imgeview，textveiw控件
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields for the edit-mode row, including the quantity controls.
         */
        CustomRoundAngleImageView icon_view;
        TextView name_view;
        TextView select_goods_txt;
        RelativeLayout select_goods;
        RelativeLayout minus_parts_view;
        RelativeLayout plus_parts_view;
        TextView parts_num_view;


        /**
         * Looks up every child view by id in adapter_shoppingcar_edit_item_layout; several ids
         * match the confirm layout.
         */
        public FootViewHolder(View itemView) {
            super(itemView);

            icon_view = itemView.findViewById(R.id.icon_view);
            name_view = itemView.findViewById(R.id.name_view);
            select_goods_txt = itemView.findViewById(R.id.select_goods_txt);
            select_goods = itemView.findViewById(R.id.select_goods);
            minus_parts_view = itemView.findViewById(R.id.minus_parts_view);
            plus_parts_view = itemView.findViewById(R.id.plus_parts_view);
            parts_num_view = itemView.findViewById(R.id.parts_num_view);

        }
    }

    /**
     * 初始化适配器数据
     */
    private void initDate() {
        // Fills confirm flags with false for positions 0 to size-1 of mShoppingCarModels, without
        // clearing first.
        for (int i = 0; i < mShoppingCarModels.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    /**
     * 初始化适配器数据
     */
    private void initGuanliDate() {
        // Same fill for the edit-mode map, which the constructor runs before initDate.
        for (int i = 0; i < mShoppingCarModels.size(); i++) {
            getGuanliIsSelected().put(i, false);
        }
    }
    /**
     * Only stores the new mode; existing rows keep their layout until the adapter is refreshed.
     */
    public void changeType(int type) {
        this.type = type;
    }

    /**
     * Swaps the cart list without resizing the flag maps; changDate and changeGuanliDate rebuild
     * them from the new size.
     */
    public void changeCarModels(List<ShoppingCarModel> mShoppingCarModels) {
        this.mShoppingCarModels = mShoppingCarModels;
    }

    /**
     * Swaps the display list, which changes getItemCount, without notifying the RecyclerView.
     */
    public void changeCarIntModels(List<ShoppingCaerListModel.BodyBean.ResultListBean> mDataBeans) {
        this.mDataBeans = mDataBeans;
    }

    /**
     * Clearing first drops flags beyond the new size; a list shrinking from 4 to 2 leaves only
     * keys 0 and 1, both false.
     */
    public void changDate() {
        getIsSelected().clear();
        for (int i = 0; i < mShoppingCarModels.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    /**
     * Same reset for edit-mode flags, sized from mShoppingCarModels.
     */
    public void changeGuanliDate() {
        getGuanliIsSelected().clear();
        for (int i = 0; i < mShoppingCarModels.size(); i++) {
            getGuanliIsSelected().put(i, false);
        }
    }


    /**
     * Callbacks from row taps, each carrying the tapped position.
     */
    public interface ButtonInterface {

        /**
         * Edit-mode select toggle, sent after the flag has changed.
         */
        void onEditclick( int position);

        /**
         * Confirm-mode select toggle, sent after the flag has changed.
         */
        void onBuySelectclick( int position);

        /**
         * Receives the quantity after the plus tap, which may be unchanged when the stock limit
         * was reached.
         */
        void onBuyPlusclick( int position, int plusnum);
        /**
         * Receives the quantity after the minus tap, which is never below 1 when the text started
         * at 1 or more.
         */
        void onBuyMinusclick( int position, int minusum);
        /**
         * Fired when the name of an edit-mode row is tapped.
         */
        void onNameclick(int position);
    }
}

/*
 * Shows the goods of an order confirmation in a RecyclerView, taking its data from a source chosen
 * by the type string given to the constructor. For "lijigoumai", a single BuyOnceModel gives one
 * row. For "gouwuche", each row reads two lists at the same index: the cart models supply note,
 * image and quantity, and the result beans supply property, name and price. For "quzhifu", rows
 * read mGoodsListBeans. getItemCount and onBindViewHolder both switch on the same keys, so the row
 * count and the binding follow the same source. Each row's note view also keeps touch gestures
 * from its parent while pressed.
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
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.BuyOnceModel;
import com.zalnetro.cf.model.MyOrderDetail;
import com.zalnetro.cf.model.ShoppingCaerListModel;
import com.zalnetro.cf.model.ShoppingCarModel;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 下单页面
 */
public class ShoppingOrderSureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Kept as an Activity so binds can check isDestroyed before starting a Glide load.
     */
    private Activity context;
    private List<ShoppingCarModel> mShoppingCarModels;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private View view;
    private BuyOnceModel mBuyOnceModel;
    /**
     * Chooses the data source in getItemCount and onBindViewHolder; a value other than the three
     * keys gives zero rows, and a null value throws NullPointerException at the switch.
     */
    private String type;
    /**
     * Read by index in parallel with mShoppingCarModels, which sets the row count, so it needs at
     * least as many entries as that list.
     */
    private List<ShoppingCaerListModel.BodyBean.ResultListBean> mResultListBeans;
    private List<MyOrderDetail.BodyBean.ResultBean.GoodsListBean> mGoodsListBeans;


    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onItemclick(View view, int pos);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //直接购买
    @SuppressLint("UseSparseArrays")
    public ShoppingOrderSureAdapter(Activity context, BuyOnceModel mBuyOnceModel, String type) {
        this.context = context;
        this.mBuyOnceModel = mBuyOnceModel;
        this.type = type;
    }


    //购物车页面来的数据
    @SuppressLint("UseSparseArrays")
    public ShoppingOrderSureAdapter(Activity context, List<ShoppingCarModel> money, String type,
                                    List<ShoppingCaerListModel.BodyBean.ResultListBean> mResultListBeans) {
        this.context = context;
        this.mShoppingCarModels = money;
        this.type = type;
        this.mResultListBeans = mResultListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder myHolder = null;
        // getItemViewType is not overridden, so RecyclerView's default returns 0 for every row and
        // each row gets this layout.
        if (viewType == TYPE_ITEM) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingorder_sure_item_layout, parent, false);
            myHolder = new ItemViewHolder(inflate);
        }
        return myHolder;
    }


    /**
     * Activity.isDestroyed, used below, needs API 17, which the annotation declares.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {

            ((ItemViewHolder) holder).machine_code_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Down and move stop the parent from intercepting, so the note view keeps the
                    // gesture; up hands control back. Returning false leaves the event to the
                    // view's own handling.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });

            // Uses the same keys as getItemCount; a type outside them binds nothing.
            switch (type) {
                case "lijigoumai":
                    // Glide rejects loads for a destroyed Activity, so the image is skipped then
                    // while the text fields are still written.
                    if (!context.isDestroyed()) {
                        Glide.with(context).load(mBuyOnceModel.getGoodsimage()).apply(InitMachineStatusUtils.getOptions()).into(((ItemViewHolder) holder).icon_view);
                    }
                    // Property 0 shows a fixed placeholder after the note label instead of the
                    // stored note.
                    if (mBuyOnceModel.getProperty() == 0) {
                        ((ItemViewHolder) holder).machine_code_view.setText("备注：" + "无");
                    } else {
                        ((ItemViewHolder) holder).machine_code_view.setText("备注：" + mBuyOnceModel.getNote());
                    }
                    ((ItemViewHolder) holder).name_view.setText(mBuyOnceModel.getGoodsName());
                    ((ItemViewHolder) holder).number_view.setText("X " + mBuyOnceModel.getGoodsnum());
                    ((ItemViewHolder) holder).date_view.setText(mBuyOnceModel.getGoodsPrice());
                    break;
                case "gouwuche":
                    // Property comes from mResultListBeans, while the note, image and quantity
                    // come from mShoppingCarModels at the same index.
                    if (mResultListBeans.get(position).getProperty() == 0) {
                        ((ItemViewHolder) holder).machine_code_view.setText("备注：" + "无");
                    } else {
                        ((ItemViewHolder) holder).machine_code_view.setText("备注：" + mShoppingCarModels.get(position).getNote());
                    }
                    if (!context.isDestroyed()) {
                        Glide.with(context).load(mShoppingCarModels.get(position).getGoodsPath()).apply(InitMachineStatusUtils.getOptions()).into(((ItemViewHolder) holder).icon_view);
                    }
                    ((ItemViewHolder) holder).name_view.setText(mResultListBeans.get(position).getName());
                    ((ItemViewHolder) holder).number_view.setText("X " + mShoppingCarModels.get(position).getGoodNum());
                    ((ItemViewHolder) holder).date_view.setText("" + mResultListBeans.get(position).getPrice());
                    break;
                case "quzhifu":
                    if (mGoodsListBeans.get(position).getProperty() == 0) {
                        ((ItemViewHolder) holder).machine_code_view.setText("备注：" + "无");
                    } else {
                        ((ItemViewHolder) holder).machine_code_view.setText("备注：" + mGoodsListBeans.get(position).getRemarks());
                    }
                    if (!context.isDestroyed()) {
                        // The first entry of the file id list is used as the image, so that list
                        // needs at least one element.
                        Glide.with(context).load(mGoodsListBeans.get(position).getFilesIdList().get(0)).apply(InitMachineStatusUtils.getOptions()).into(((ItemViewHolder) holder).icon_view);
                    }
                    ((ItemViewHolder) holder).name_view.setText(mGoodsListBeans.get(position).getName());
                    ((ItemViewHolder) holder).number_view.setText("X " + mGoodsListBeans.get(position).getCount());
                    ((ItemViewHolder) holder).date_view.setText("" + mGoodsListBeans.get(position).getSinglePrice());
                    break;
            }

        }
    }


    @Override
    public int getItemCount() {
        int account = 0;
        switch (type) {
            case "lijigoumai":
                // Direct purchase always shows a single row.
                account = 1;
                break;
            case "quzhifu":
                if (mGoodsListBeans.size() != 0) {
                    account = mGoodsListBeans.size();
                }
                break;
            case "gouwuche":
                // The cart row count follows mShoppingCarModels alone, although binding also
                // indexes mResultListBeans at each position.
                if (mShoppingCarModels.size() != 0) {
                    account = mShoppingCarModels.size();
                }
                break;
        }
        return account;

    }


    /**
     * Looks up the row's image, name, quantity, price and note views once, when the holder is
     * created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView icon_view;
        TextView name_view;
        TextView number_view;
        TextView date_view;
        TextView machine_code_view;


        public ItemViewHolder(View itemView) {
            super(itemView);
            icon_view = itemView.findViewById(R.id.icon_view);
            name_view = itemView.findViewById(R.id.name_view);
            number_view = itemView.findViewById(R.id.number_view);
            date_view = itemView.findViewById(R.id.date_view);
            machine_code_view = itemView.findViewById(R.id.machine_code_view);

        }
    }


}

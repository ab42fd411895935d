/*
 * Edits one shopping-cart entry in a popup: its quantity and, for some products, a note. Two
 * parallel lists are indexed by the same position, the product list giving name, price, image,
 * stock and the property flag, and the cart list giving the saved quantity and note. The quantity
 * lives only in the count TextView: the minus and plus handlers parse it, change it within 1 and
 * the product's stock, and write it back. The confirm button checks the note rule and then passes
 * position, note and the parsed quantity to the listener; the close area calls the inherited
 * close.
 */
package com.zalnetro.cf.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.ShoppingCaerListModel;
import com.zalnetro.cf.model.ShoppingCarModel;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class GoodsEditWindow extends Pop {
    private CircleImageView icon_view;
    private TextView goods_name;
    private TextView goods_price;
    private TextView parts_num_view;
    private EditText goods_note;
    private Button sure_view;
    private RelativeLayout error_rl;
    private View view;
    private Activity context;
    private OnPopupWindowClickListener listener;
    /**
     * Cart entries whose index must line up with mDataBeans, because both are read with postion.
     */
    private List<ShoppingCarModel> mShoppingCarModels;
    private List<ShoppingCaerListModel.BodyBean.ResultListBean> mDataBeans;
    private RelativeLayout minus_parts_view;
    private RelativeLayout plus_parts_view;
    /**
     * Index into both lists; it must be valid for each, or every get below throws.
     */
    private int postion;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public GoodsEditWindow(Activity context,List<ShoppingCarModel> mShoppingCarModels,
                           List<ShoppingCaerListModel.BodyBean.ResultListBean> mDataBeans,int postion) {
        this.context = context;
        this.mShoppingCarModels = mShoppingCarModels;
        this.mDataBeans = mDataBeans;
        this.postion = postion;
        initView();
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.goods_edit_pop_layout, null);
        icon_view = view.findViewById(R.id.icon_view);
        goods_name = view.findViewById(R.id.goods_name);
        goods_price = view.findViewById(R.id.goods_price);
        parts_num_view = view.findViewById(R.id.parts_num_view);
        minus_parts_view = view.findViewById(R.id.minus_parts_view);
        plus_parts_view = view.findViewById(R.id.plus_parts_view);
        goods_note = view.findViewById(R.id.goods_note);
        sure_view = view.findViewById(R.id.sure_view);
        error_rl = view.findViewById(R.id.error_rl);
        // Property 0 hides the note field; any other value shows it pre-filled with the saved
        // note.
        if(mDataBeans.get(postion).getProperty()==0){
            goods_note.setVisibility(View.GONE);
        }else{
            goods_note.setVisibility(View.VISIBLE);
            goods_note.setText(mShoppingCarModels.get(postion).getNote());
        }

        // Glide refuses to load for a destroyed Activity, so the image load is skipped then; the
        // product's first file path is used, so that list must not be empty.
        if (!context.isDestroyed()) {
            Glide.with(context).load(mDataBeans.get(postion).getFilePath().get(0))
                    .apply(InitMachineStatusUtils.getOptions()).into(icon_view);
        }
        // The count view starts at the saved cart quantity and from then on is the only place the
        // edited quantity is kept.
        parts_num_view.setText(mShoppingCarModels.get(postion).getGoodNum()+"");
        goods_price.setText(mDataBeans.get(postion).getPrice() + "");
        goods_name.setText(mDataBeans.get(postion).getName() );

        setContentView(view);
        setFocusable(true);
        setEditDismiss(false);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.take_photo_anim);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.take_photo_anim);

        minus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example 3 becomes 2, but 1 stays 1 and a toast is shown, so the count never
                // drops below one.
                int number = Integer.parseInt(parts_num_view.getText().toString());
                if (number > 1) {
                    number--;
                } else {
                    ToastUtils.showLongToast(context, "单品最少兑换一件");
                }
                parts_num_view.setText(String.valueOf(number));
            }
        });

        plus_parts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int numberplus = Integer.parseInt(parts_num_view.getText().toString());
                // With a stock of 5, 4 becomes 5 and a further tap keeps 5 and shows a toast; a
                // stock below the current count also leaves the count unchanged.
                if (numberplus < mDataBeans.get(postion).getStock()) {
                    numberplus++;
                } else {
                    ToastUtils.showLongToast(context, "单品已达上限");
                }
                parts_num_view.setText(String.valueOf(numberplus));
            }
        });

        sure_view.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {

                                             // Only property 1 makes the note required; with
                                             // another non-zero property the note is shown but may
                                             // be left empty.
                                             if (mDataBeans.get(postion).getProperty() == 1 && TextUtils.isEmpty(goods_note.getText().toString())) {
                                                 ToastUtils.showLongToast(context, "请输入备注");
                                             } else {
                                                 // The popup does not close itself after confirming;
                                                 // the quantity is parsed again from the count view,
                                                 // so it reflects every plus and minus tap.
                                                 if (listener != null)
                                                     listener.onPopupWindowClisure(postion,goods_note.getText().toString(),Integer.parseInt(parts_num_view.getText().toString()));
                                             }

                                         }
                                     }
        );

        error_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();

            }
        });

    }

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener clickListener) {
        listener = clickListener;
    }


    /**
     * Of these callbacks, only onPopupWindowClisure is called from this popup.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClickplus(int position, int number);

        void onPopupWindowClickminus(int position, int number);

        void onPopupWindowClickremark(int postion, String remark);

        void onPopupWindowClisure(int postion, String remark,int number);
    }
}

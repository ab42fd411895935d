/*
 * Builds a confirm/cancel dialog whose title, texts, button labels and height are chosen by an
 * integer type code. The constructor creates and shows a separate AlertDialog at once, so the
 * SureAlertDialog object itself is only a holder. Click handlers read the listener at tap time, so
 * setDialogClickListener may be called after construction. A button calls the listener first and
 * then closes the dialog, and it does both only when a listener is set.
 */
package com.zalnetro.cf.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.InitMachineStatusUtils;

/**
 * 功能描述;自定义确认取消dialog
 */
public class SureAlertDialog extends Dialog {

    private Context mContext;
    private int type;

    public SureAlertDialog(@NonNull Context context, final int type) {
        super(context);
        this.mContext = context;
        this.type = type;
        // Constructing the object is enough to put the dialog on screen, so no show call is needed
        // afterwards.
        initView(context, type);
    }

    private void initView(Context context, final int type) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = getLayoutInflater().inflate(R.layout.edit_dialog_layout, null);
        // The dialog cannot be cancelled with back or an outside tap. Because the buttons close it
        // only when a listener exists, it stays open until a listener is set and a button is
        // pressed.
        builder.setCancelable(false);//不允许用户手动取消对话框
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();//这时dialog已经创建
        dialog.show();

        // The window is sized only after show(), using the x580 by y370 dimension resources.
        dialog.getWindow().setLayout(context.getResources().getDimensionPixelOffset(R.dimen.x580), context.getResources().getDimensionPixelSize(R.dimen.y370));

        TextView contentView = dialogView.findViewById(R.id.content_view);
        TextView title_view = dialogView.findViewById(R.id.title_view);
        LinearLayout ll_view = dialogView.findViewById(R.id.ll_view);
        View v1 = dialogView.findViewById(R.id.v1);
        final TextView okView = dialogView.findViewById(R.id.ok_view);
        final TextView cancelView = dialogView.findViewById(R.id.cancel_view);
        // A helper fills the content text according to the type code.
        InitMachineStatusUtils.distributorMachineType(contentView, type);
        contentView.clearFocus();
        contentView.setFocusable(false);


        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_view.getLayoutParams();
        // Type 19 shows a "退出登陆" title with height y135. Type 24 relabels the buttons and hides
        // the title and divider with height y218. Type 50 only relabels the buttons and keeps the
        // layout's height. Type 63 is a title-only delete prompt with height y135. Any other code
        // hides the title and divider and uses height y218.
        if (type == 19) {//退出登录
            title_view.setVisibility(View.VISIBLE);
            title_view.setText("退出登陆");
            params.height = context.getResources().getDimensionPixelOffset(R.dimen.y135);
        } else if (type == 24) {
            cancelView.setText("农机完好");
            okView.setText("农机损坏");
            title_view.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            params.height = context.getResources().getDimensionPixelOffset(R.dimen.y218);

        } else if (type == 50) {
            cancelView.setText("否");
            okView.setText("是");
        } else if (type == 63) {
            title_view.setText("是否删除该配件？");
            v1.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            cancelView.setText("取消");
            okView.setText("删除");
            params.height = context.getResources().getDimensionPixelOffset(R.dimen.y135);

        } else {
            title_view.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            params.height = context.getResources().getDimensionPixelOffset(R.dimen.y218);

        }
        ll_view.setLayoutParams(params);

        // These button colours apply to every type code.
        okView.setTextColor(context.getResources().getColor(R.color.base_red));
        cancelView.setTextColor(context.getResources().getColor(R.color.font_color_dark));

        // Type 17 has already taken the else branch above, so it ends with a hidden title, a
        // hidden divider and a hidden cancel button, leaving one "知道了" button.
        if (type == 17) {//只保留确认按钮
            cancelView.setVisibility(View.GONE);
            okView.setWidth(-1);
            okView.setText("知道了");
        }

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogCliok();
                    dialog.dismiss();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDialogClicancle();
                    dialog.dismiss();

                }
            }
        });


    }

    /**
     * The listener is null until it is set, and while it is null both buttons do nothing.
     */
    private SureAlertDialog.OnDialogClickListener listener;

    public void setDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        /**
         * description: 点击确认按钮
         */
        void onDialogCliok();

        /**
         * description: 点击取消按钮
         */
        void onDialogClicancle();

    }
}

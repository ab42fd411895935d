/*
 * Shows a popup that displays one text message and closes when its close view is tapped.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetro.cf.R;

/**
 * 显示一段信息的弹出框，可点击关闭
 */
public class VehiclePopup extends PopupWindow {


    /**
     * The text passed in is set on the message view, and the popup sizes itself to wrap the
     * inflated layout.
     */
    public VehiclePopup(Context context,String xinxi) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popup_vehicle, null);
        TextView xinxi1 = (TextView) view.findViewById(R.id.xinxi);
        xinxi1.setText(xinxi);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // The transparent background leaves only the inflated layout visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Tapping the close view dismisses the popup, and it needs no listener from the caller.
        view.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        }

}

/*
 * Shows a description text in a transparent popup four fifths of the screen width wide, with the
 * text scrollable inside its view. With type 1 the secondary view is hidden and the given text is
 * wrapped in a fixed pending-review phrase; any other type shows the text as given unless it is
 * empty. setText can replace the text afterwards.
 */
package com.zalnetro.cf.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.DistanceDeal;

public class ConfigurationDescriptionPop extends PopupWindow {

    private TextView description_txt;
    private View view;
    private Activity mContext;
    private String des;
    private int type;
    private TextView description_view;

    public ConfigurationDescriptionPop(Activity context, String des, int type) {
        this.mContext = context;
        this.des = des;
        this.type = type;
        initView();


    }


    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.configuration_description_layout, null);
        setContentView(view);

        description_txt = view.findViewById(R.id.description_txt);
        description_view = view.findViewById(R.id.description_view);

        // Scrolling movement lets a long description scroll inside the TextView instead of
        // stretching the popup.
        description_txt.setMovementMethod(ScrollingMovementMethod.getInstance());


        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // For example, if DistanceDeal.width returns 1080 the popup is 1080 * 4 / 5 = 864 wide;
        // integer division rounds down.
        setWidth(DistanceDeal.width(mContext) * 4 / 5);

        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the
        // content.
        setHeight(-2);

        setAnimationStyle(R.style.take_photo_anim);
        if (type == 1) {
            description_view.setVisibility(View.GONE);
            description_txt.setText("待(" + des + ")初审");
        } else {
            // An empty des leaves the layout's own text in place; des must not be null here, since
            // equals is called on it.
            if (!des.equals("")) {
                description_txt.setText(des);
            }
        }
    }

    public void setText(String des) {
        description_txt.setText(des);
    }

}

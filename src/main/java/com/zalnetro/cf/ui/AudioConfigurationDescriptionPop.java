/*
 * Popup window that shows a description in a scrollable TextView, four fifths of the screen width
 * wide and as tall as its content.
 */
package com.zalnetro.cf.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.DistanceDeal;

/**
 * 音响配置说明的弹框
 */
public class AudioConfigurationDescriptionPop extends PopupWindow{
    private Activity mContext;
    private View view;
    private String des;
    private TextView description_txt;
    /**
     * des must be non-null, because initView calls des.equals on it.
     */
    public AudioConfigurationDescriptionPop(Activity context,String des) {
        super();
        this.mContext=context;
        this.des=des;
        initView();
    }

    private void initView(){
        view = LayoutInflater.from(mContext).inflate(R.layout.audio_configuration_description_layout, null);
        setContentView(view);
        description_txt=(TextView)view.findViewById(R.id.description_txt);
        // ScrollingMovementMethod lets long descriptions scroll inside the text view instead of
        // stretching the popup.
        description_txt.setMovementMethod(ScrollingMovementMethod.getInstance());
        setFocusable(true);
        // The literal is octal zero, which is the colour value 0, a fully transparent background.
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        setWidth(DistanceDeal.width(mContext)*4/5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.take_photo_anim);
        // An empty des leaves the text view with the text from its layout.
        if (!des.equals("")){
            description_txt.setText(des);
        }


    }

    /**
     * Works only after construction, once initView has found description_txt.
     */
    public void setText(String des){
        description_txt.setText(des);
    }

}

/*
 * Shows a popup with three editable fields prefilled from a user model: name, ID number and
 * address. Pressing the confirm button validates the fields. Only when they pass are the three
 * strings handed to the registered listener. A failed check shows a long toast and leaves the
 * popup open.
 */
package com.zalnetro.cf.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.UserInforMatiomModel;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

/**
 * 用户信息编辑弹出框
 */
public class UserInforMationPop extends PopupWindow {


    private Context mContext;
    private UserInforMatiomModel mUserInforMatiomModel;

    public UserInforMationPop(Context context, UserInforMatiomModel mUserInforMatiomModel) {
        mContext = context;
        this.mUserInforMatiomModel = mUserInforMatiomModel;
        // initView reads the model at once, so the model passed in must not be null.
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.userinformation_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText user_tell_view = view.findViewById(R.id.user_tell_view);
        final EditText user_idnumber_view = view.findViewById(R.id.user_idnumber_view);
        final EditText user_address_view = view.findViewById(R.id.user_address_view);
        // The field named user_tell_view holds the value from getName, and its text is passed back
        // as the name argument.
        user_tell_view.setText(mUserInforMatiomModel.getName());
        user_idnumber_view.setText(mUserInforMatiomModel.getIdnum());
        user_address_view.setText(mUserInforMatiomModel.getAddress());
        Button sure_view = view.findViewById(R.id.sure_view);

        sure_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, tapping confirm runs no validation and shows no toast.
                if (listener != null) {
                    if (TextUtils.isEmpty(user_tell_view.getText().toString())) {
                        ToastUtils.showLongToast(mContext, "请重新选择");
                        return;
                    } else if (!TextUtils.isEmpty(user_idnumber_view.getText().toString())
                            && !RegularExpressionUtils.IDCardValidate(user_idnumber_view.getText().toString())) {
                        ToastUtils.showLongToast(mContext, "请输入正确的身份证号");
                        return;
                    } else if (TextUtils.isEmpty(user_address_view.getText().toString())) {
                        ToastUtils.showLongToast(mContext, "请重新选择");
                        return;
                    }
                    // The popup is not dismissed here, so closing it after a successful confirm is
                    // left to the caller.
                    listener.onPopupWindowClicksure(user_tell_view.getText().toString(), user_idnumber_view.getText().toString(), user_address_view.getText().toString());

                }
            }
        });

        // Focusable lets the EditText fields take keyboard input while the popup is shown.
        setFocusable(true);
        setAnimationStyle(R.style.take_photo_anim);
    }


    private OnUserPopupWindowClickListener listener;

    public void setOnUserPopupWindowClickListener(UserInforMationPop.OnUserPopupWindowClickListener listener) {
        this.listener = listener;
    }

    public interface OnUserPopupWindowClickListener {

        void onPopupWindowClicksure(String name, String idNumber, String address);


    }
}

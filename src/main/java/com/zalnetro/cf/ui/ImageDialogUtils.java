/*
 * Wraps one centred image loading Dialog tied to an Activity so it can be shown and hidden
 * repeatedly without being rebuilt. Unlike the full-width loading dialog, both its content and
 * window wrap the layout's size. dialogShow shows it only when it is hidden and the Activity is
 * neither finishing nor destroyed; dialogDismiss hides it only when it is showing and the Activity
 * is not yet destroyed.
 */
package com.zalnetro.cf.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalnetro.cf.R;

public class ImageDialogUtils {
    /**
     * Built once in the constructor and shared by every show and dismiss call.
     */
    private Dialog loadingDialog;
    private Activity mActivity;

    public ImageDialogUtils(Activity context) {
        this.mActivity = context;
        createLoadingDialog(context);
    }

    private void createLoadingDialog(Context context) {

        // 获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.image_dialog_loading, null);
        // 主布局
        LinearLayout layoutwhole = view.findViewById(R.id.dialog_loading_view);

        //初始化Dialog
        loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        //返回键可关闭
        loadingDialog.setCancelable(true);
        //设置点击屏幕Dialog不消失
        loadingDialog.setCanceledOnTouchOutside(false);
        // The content keeps its own size inside the window instead of filling it.
        loadingDialog.setContentView(layoutwhole, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //dialog宽度由布局自身的宽度确定
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        //dialog高度由布局自身的高度确定
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //居中显示
        window.setGravity(Gravity.CENTER);
        // Writing the attributes back is what applies the new width and height to the window.
        window.setAttributes(lp);
        //显示动画/隐藏动画
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    /**
     * 对话框显示
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void dialogShow() {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                // Calling show for a finishing or destroyed Activity fails with a window token
                // error, hence both checks; isDestroyed needs API 17, as the TargetApi annotation
                // marks.
                if (!mActivity.isFinishing() && !mActivity.isDestroyed())
                    loadingDialog.show();
            }
        }
    }

    /**
     * 对话框隐藏
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void dialogDismiss() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // A finishing Activity still holds the window, so dismiss then; once it is
                // destroyed this call does nothing.
                if (!mActivity.isDestroyed())
                    loadingDialog.dismiss();
            }
        }
    }
}

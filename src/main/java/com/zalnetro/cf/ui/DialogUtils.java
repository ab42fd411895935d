/*
 * Wraps one loading Dialog tied to an Activity so callers can show and hide it repeatedly without
 * rebuilding it. The constructor builds the dialog once, full width and centred, with back-key
 * cancel allowed but outside taps ignored. dialogShow only shows the dialog when it is hidden and
 * the Activity is neither finishing nor destroyed, and dialogDismiss only dismisses when the
 * dialog is showing and still attached to a window.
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

public class DialogUtils {
    /**
     * Created once in the constructor and reused by every show and dismiss call.
     */
    private Dialog loadingDialog;
    private Activity mActivity;

    public DialogUtils(Activity context) {
        this.mActivity = context;
        createLoadingDialog(context);
    }

    private void createLoadingDialog(Context context) {

        // 获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // 主布局
        LinearLayout layoutwhole = view.findViewById(R.id.dialog_loading_view);

        //初始化Dialog
        loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        //返回键可关闭
        loadingDialog.setCancelable(true);
        //设置点击屏幕Dialog不消失
        loadingDialog.setCanceledOnTouchOutside(false);
        // The content view fills the dialog window, while the window's own width and height are
        // set from the attributes below.
        loadingDialog.setContentView(layoutwhole, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //dialog宽度为全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //dialog高度由布局自身的高度确定
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //居中显示
        window.setGravity(Gravity.CENTER);
        // Writing the attributes back is what makes the width and height changes take effect on
        // the window.
        window.setAttributes(lp);
        //显示动画/隐藏动画
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    /**
     * 对话框显示
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void dialogShow() {
        // Showing a dialog for an Activity that is finishing or destroyed fails with a window
        // token error, so both checks come before show; isDestroyed needs API 17, which the
        // TargetApi annotation marks.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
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
                // Dismissed while its window is still added: while the Activity is finishing and
                // from its onDestroy too (isDestroyed is already true there). Once the Activity's
                // windows are removed this call does nothing.
                if (loadingDialog.getWindow().getDecorView().getParent() != null)
                    loadingDialog.dismiss();
            }
        }
    }
}

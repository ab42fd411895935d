/*
 * Base for support-library fragments. In onCreate it caches the host activity, a dialog helper
 * built on that activity, a Gson instance and the application object. Subclasses can dismiss the
 * dialog and show a long toast on the UI thread, and can clear the application's activity
 * collection. Subclasses must supply the two HTTP request hooks.
 */
package com.zalnetro.cf.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;

import com.zalnetro.cf.BaseApplication;
import com.zalnetro.cf.ui.DialogUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.google.gson.Gson;

import okhttp3.FormBody;

public abstract class BaseFragment extends Fragment {

    public DialogUtils mDialogUtils;
    public BaseApplication mBaseApplication;
    public Activity mContext;
    public Gson gson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mDialogUtils = new DialogUtils(mContext);
        gson = new Gson();
        // Set only when still null, so a value assigned before onCreate is kept; the cast requires
        // the app's Application to be a BaseApplication.
        if (mBaseApplication == null) {
            mBaseApplication = (BaseApplication) getActivity().getApplication();
        }
    }


    /***
     * 清除集合元素
     */
    public void removeALLActivity() {
        mBaseApplication.removeALLActivity_();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUiThreadToast(final String errStr) {
        mDialogUtils.dialogDismiss();
        final Activity activity = getActivity();
        // isDestroyed needs API 17, which is why the method carries RequiresApi; a detached or
        // destroyed host gets no toast, though the dialog is still dismissed.
        if (activity != null && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLongToast(mContext, errStr);

                }
            });
        }
    }

    protected abstract void doHttpRequestThreeServices(final String url, FormBody formBody);

    protected abstract void doHttpRequestLockcar(final String url, FormBody formBody);
}

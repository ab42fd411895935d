/*
 * Base for paged tab fragments that delays loading until the fragment is both laid out and shown
 * to the user. onActivityCreated and setUserVisibleHint each mark one of those conditions and call
 * lazyLoad. lazyLoad runs the subclass's loadData once both hold, then clears the visible flag so
 * the same visibility does not load twice. onDestroyView clears both flags so a rebuilt view loads
 * again, and onDestroy calls unregisterEvent.
 */
package com.zalnetro.cf.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zalnetro.cf.BaseApplication;
import com.zalnetro.cf.ui.DialogUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.google.gson.Gson;

import okhttp3.FormBody;

public abstract class BasePageFragment extends Fragment {

    public DialogUtils mDialogUtils;
    public BaseApplication mBaseApplication;
    public Context mContext;
    public Gson gson;
    private boolean isViewCreated;
    private boolean isUIVisible;
    private boolean isfirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        gson = new Gson();
        mDialogUtils = new DialogUtils(getActivity());
        if (mBaseApplication == null) {
            mBaseApplication = (BaseApplication) getActivity().getApplication();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //fragment界面创建完成
        isViewCreated = true;
        // Covers the case where setUserVisibleHint(true) arrived before the view existed: the
        // visible flag is still set, so loading happens here.
        lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isfirst = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
        LogUtils.d("88888888="+isfirst);
    }

    /**
     * 加载页面数据
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            // Cleared after loading so a later lazyLoad, such as from onActivityCreated after a
            // visible hint, does not call loadData again until the hint is set true once more.
            isUIVisible = false;
            return;
        }
    }

    /**
     * 抽象函数 加载页面数据
     */
    protected abstract void loadData();

    /**
     * 抽象函数 注销事件
     */
    protected abstract void unregisterEvent();
    /***
     * 清除集合元素
     */
    public void removeALLActivity() {
        mBaseApplication.removeALLActivity_();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that after the view is rebuilt, loading waits for both onActivityCreated and a
        // new visible hint.
        isViewCreated = false;
        isUIVisible = false;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUiThreadToast(final String errStr) {
        mDialogUtils.dialogDismiss();
        final FragmentActivity activity = getActivity();
        // The dialog is dismissed on the calling thread; the toast itself is posted to the UI
        // thread only while the host activity is alive, and isDestroyed is why API 17 is required.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

}

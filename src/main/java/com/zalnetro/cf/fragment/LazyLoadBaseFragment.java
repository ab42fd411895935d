/*
 * Collects three visibility signals, setUserVisibleHint, onResume and onHiddenChanged, into
 * dispatchResume, which tells the subclass whether this is the first visible moment since the view
 * was made. Two flags hold the state: isViewCreated gates the pager hint, and isFirstVisible is
 * consumed by dispatchResume and restored in onDestroyView. onDestroyView also asks the subclass
 * to unregister its events. onCreate prepares the shared helpers that subclasses read.
 */
package com.zalnetro.cf.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalnetro.cf.BaseApplication;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.ui.DialogUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.google.gson.Gson;

import org.litepal.LitePal;

import okhttp3.FormBody;

/**
 * Fragment that loads its data only when the user sees it. onFragmentResume(true) comes the first
 * time the view is visible (a ViewPager page made current, or a fragment shown directly and
 * resumed), onFragmentResume(false) on each later return to it. A recreated view counts as new.
 */
public abstract class LazyLoadBaseFragment extends Fragment {

    public DialogUtils mDialogUtils;
    public BaseApplication mBaseApplication;
    public Activity mContext;
    public Gson gson;
    public LoginModel mLoginModel;
    /**
     * Set in onViewCreated and cleared in onDestroyView; a pager can send the visibility hint
     * before the view exists.
     */
    private boolean isViewCreated;
    private boolean isFirstVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        gson = new Gson();
        mDialogUtils = new DialogUtils(getActivity());
        // Read once per onCreate, so later changes to the stored login row are not seen until the
        // fragment is created again.
        mLoginModel = LitePal.findFirst(LoginModel.class);
        if (mBaseApplication == null) {
            // Casts the application, so the app must run with BaseApplication as its application
            // class.
            mBaseApplication = (BaseApplication) getActivity().getApplication();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists or before resume is not lost, because
        // onResume checks getUserVisibleHint itself.
        if (isVisibleToUser && isViewCreated && isResumed()) {
            dispatchResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: an off-screen pager page resumes with the hint false and stays quiet; swiping
        // to it sends setUserVisibleHint(true), which dispatches.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment revealed with show reports only once it is resumed; a hidden fragment that
        // resumes is skipped by the isHidden check in onResume.
        if (!hidden && isResumed()) {
            dispatchResume();
        }
    }

    private void dispatchResume() {
        // The flag is cleared before the subclass runs, so a nested dispatch from inside
        // onFragmentResume reports false.
        boolean first = isFirstVisible;
        isFirstVisible = false;
        onFragmentResume(first);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isFirstVisible = true;
        // Runs on every view destruction, so subclasses that register in onCreateView stay
        // balanced.
        unregisterEvent();
    }

    /**
     * 布局
     */
    protected abstract int getLayoutRes();

    /**
     * 可见时回调，首次可见时为true
     */
    protected abstract void onFragmentResume(boolean firstResume);

    /**
     * 注销事件
     */
    protected abstract void unregisterEvent();

    protected abstract void doHttpRequestThreeServices(final String url, FormBody formBody);

    protected abstract void doHttpRequestLockcar(final String url, FormBody formBody);

    /***
     * 清除集合元素
     */
    public void removeALLActivity() {
        mBaseApplication.removeALLActivity_();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUiThreadToast(final String errStr) {
        // The dialog is dismissed on the calling thread before the activity check, so this happens
        // even when no toast follows.
        mDialogUtils.dialogDismiss();
        // isDestroyed needs API 17, which is why the method carries RequiresApi; a detached or
        // destroyed activity gets no toast.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLongToast(mContext, errStr);
                }
            });
        }
    }
}

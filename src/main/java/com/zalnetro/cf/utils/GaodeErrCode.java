/*
 * Shows a toast for location error codes 3, 4, 5, 6 and 12 and ignores every other code. Codes 3
 * to 5 share the internet_link message, and 6 uses location_link.
 */
package com.zalnetro.cf.utils;

import android.annotation.TargetApi;
import android.app.Activity;

import com.zalnetro.cf.R;

/**
 * 根据高德定位错误码提示用户
 */
public class GaodeErrCode {
    /**
     * isDestroyed exists only from API 17. Each case checks it so that no toast is raised for a
     * destroyed activity.
     */
    @TargetApi(17)
    public static void errCodeMessage(Activity mActivity,int errCode){
        switch (errCode) {
            case 3:
                if (!mActivity.isDestroyed()) {
                    ToastUtils.showLongToast(mActivity,mActivity.getResources().getString(R.string.internet_link));
                }
                break;
            case 4:
                if (!mActivity.isDestroyed()) {
                    ToastUtils.showLongToast(mActivity,mActivity.getResources().getString(R.string.internet_link));
                }
                break;
            case 5:
                if (!mActivity.isDestroyed()) {
                    ToastUtils.showLongToast(mActivity,mActivity.getResources().getString(R.string.internet_link));
                }
                break;
            case 6:
                if (!mActivity.isDestroyed()) {
                    ToastUtils.showLongToast(mActivity,mActivity.getResources().getString(R.string.location_link));
                }
                break;
            case 12:
                if (!mActivity.isDestroyed()) {
                    ToastUtils.showLongToast(mActivity, "无定位权限");
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Stand-in for Baidu OCR's OCR client (com.baidu.ocr, not served by any registry). Recognition is a
 * cloud service, so this is a plain stand-in: every call answers through onError (on the main thread)
 * with an OCRError saying the service is not available here, and the user types the ID fields by hand.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        notAvailable(listener);
    }

    /** There is no licence here. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        notAvailable(listener);
    }

    private static void notAvailable(final OnResultListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError("身份证识别服务不可用，请手动填写"));
            }
        });
    }
}

/*
 * Drives OkHttpUtils.doAsyn against TestBackend and records which of its three callbacks fires for
 * each reply. setUp calls TestBackend.fresh() and builds a Robolectric activity before every test.
 * call() posts a form to the path and blocks on a latch until a callback runs. It returns that
 * callback's tag ("finish", "error" or "tokenOut") followed by its string.
 */
package com.zalnetro.cf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalnetro.cf.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

/** OkHttpUtils hands each reply of the backend replacement to onFinish, onTokenOut ("505") or onError. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class OkHttpUtilsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.fresh();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Which callback ran, and with what. */
    private String call(String path, FormBody body) throws InterruptedException {
        // The one-element array lets the anonymous callback, which cannot assign a local, hand its
        // result back. The countDown/await pair makes that write visible to the waiting test
        // thread.
        final String[] got = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        OkHttpUtils.doAsyn(activity, "http://app.example:3589/app_system/", path, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                got[0] = "finish " + result;
                done.countDown();
            }

            @Override
            public void onError(String error) {
                got[0] = "error " + error;
                done.countDown();
            }

            @Override
            public void onTokenOut(String message) {
                got[0] = "tokenOut " + message;
                done.countDown();
            }
        });
        // await returns false if no callback arrives within 20 seconds, and the assertion then
        // fails with "no callback" instead of returning null.
        assertTrue("no callback", done.await(20, TimeUnit.SECONDS));
        return got[0];
    }

    @Test
    public void repliesGoToTheirCallbacks() throws Exception {
        // The right password must reach onFinish, and the raw reply it passes must contain a
        // "token" key.
        String ok = call("account/login.do?", new FormBody.Builder().add("account", "13900000001").add("password", "123456").build());
        assertTrue(ok, ok.startsWith("finish ") && ok.contains("\"token\""));

        // A wrong password must reach onError, not onFinish.
        String refused = call("account/login.do?", new FormBody.Builder().add("account", "13900000001").add("password", "wrong").build());
        assertTrue(refused, refused.startsWith("error "));

        // no login stored: the token header is "" and the server answers 505
        assertEquals("tokenOut", call("account/getUserInfo.do?", new FormBody.Builder().build()).split(" ")[0]);
    }
}

/*
 * Sends the app's HTTP requests through one lazily built OkHttp client and reports the outcome to
 * caller callbacks. The public entry points join a base URL and path, then hand off to private
 * senders for a form POST, a POST with any request body, or a GET. Each sender attaches the stored
 * login token as a "token" header and enqueues the call. JSON replies are parsed into a BaseModel
 * and routed to the success, token-out or error callbacks, which are mostly skipped once the given
 * Activity is destroyed. Downloads instead pass the raw Response on unread.
 */
package com.zalnetro.cf.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import com.zalnetro.cf.model.BaseModel;
import com.zalnetro.cf.model.LoginModel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.litepal.LitePal;

public class OkHttpUtils {

    /**
     * Shared client, created on first use by getInstance. Every sender goes through it, so all
     * calls share one connection pool and the same 100-second timeouts.
     */
    private static OkHttpClient okHttpClient = null;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * Private constructor: the class only holds static helpers.
     */
    private OkHttpUtils() {
    }

    /**
     * Builds the client at most once under a class lock, checking for null a second time so that
     * two concurrent first calls don't both build one. Later calls return the cached client.
     */
    private static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            synchronized (OkHttpUtils.class) {
                if (okHttpClient == null) {
                    // Connect, read and write each wait up to 100 seconds before the call fails
                    // into onFailure.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .readTimeout(100, TimeUnit.SECONDS)
                            .writeTimeout(100, TimeUnit.SECONDS)
                            .connectTimeout(100, TimeUnit.SECONDS);
                    // The setting cf.server (e.g. http://127.0.0.1:18085) sends every request to that
                    // server, with its path and query unchanged.
                    final HttpUrl server = HttpUrl.parse(System.getProperty("cf.server", ""));
                    // HttpUrl.parse returns null when the property is missing or isn't an http or
                    // https URL. In that case no rewrite is installed and requests go to their own
                    // hosts.
                    if (server != null) {
                        // Only the scheme, host and port are replaced. For example, a request for
                        // /api/list?page=2 keeps that path and query but takes the setting's host
                        // and port. A setting with no port gets its scheme's default, 80 or 443,
                        // from HttpUrl.
                        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()));
                    }
                    okHttpClient = builder.build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Picks the request form from the arguments: no body means a GET, and a body means a form
     * POST. When both body and activity are null it uses getPerAsyn, whose callbacks fire without
     * any destroyed check. base_url and url are joined with no separator added.
     */
    public static void doAsyn(final Activity activity, String base_url, String url, FormBody body, final CallBack callBack) {
        if (body == null && activity == null) {
            // No activity to check for destruction
            OkHttpUtils.getPerAsyn(base_url + url, "", activity, callBack);
        } else if (body == null) {
            OkHttpUtils.getAsyn(base_url + url, "", activity, callBack);
        } else {
            OkHttpUtils.postAsyn(base_url + url, body, activity, callBack);
        }
        LogUtils.d("OkHttpUtils doAsyn ---> url = "+base_url+url);
    }

    /**
     * Posts a caller-built RequestBody with the same token header and callback routing as a form
     * POST.
     */
    public static void dofileAsyn(final Activity activity, String base_url, String url, RequestBody body, CallBack callBack) {
        LogUtils.d("OkHttpUtils dofileAsyn ---> url = "+base_url+url);
        OkHttpUtils.postfileAsyn(base_url + url, body, activity, callBack);
    }

    /**
     * Same route as dofileAsyn through a separate sender that doesn't log network failures.
     */
    public static void doWriteRepaie(final Activity activity, String base_url, String url, RequestBody body, CallBack callBack) {
        LogUtils.d("OkHttpUtils doWriterAsyn ---> url = "+base_url+url);
        OkHttpUtils.postWriteRepairAsyn(base_url + url, body, activity, callBack);
    }

    /**
     * Downloads from an absolute url. Passing "" as the second argument makes this resolve to the
     * private String overload instead of calling itself again.
     */
    public static void getfileAsyn(String url, RequestBody body,final CallBackApk callBackApk) {
        OkHttpUtils.getfileAsyn(url, "", callBackApk);
    }

    /**
     * Reads the token from the first stored LoginModel row through LitePal, on the calling thread.
     * When no row is stored, the header value is an empty string.
     */
    private static String configToken() {
        String token = "";
        LoginModel userModel = LitePal.findFirst(LoginModel.class);
        if (userModel != null) {
            token = userModel.getToken();
        }
        return token;
    }

    /**
     * Form POST. OkHttp runs these callbacks on its background thread, so CallBack implementations
     * must switch to the main thread before touching views.
     */
    private static void postAsyn(final String url, final FormBody body, final Activity activity, final CallBack callBack) {
        Request requestPost = new Request.Builder()
                .url(url)
                .addHeader("token", configToken())
                .post(body)
                .build();
        // newCall only prepares the request; enqueue starts it on OkHttp's dispatcher and returns
        // at once, so this method never blocks.
        Call call = getInstance().newCall(requestPost);
        call.enqueue(new Callback() {

            // Activity.isDestroyed exists from API 17, the level this annotation marks.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(Call call, IOException e) {
                // The exception text is only logged; the caller gets the fixed network-error
                // message, not the cause.
                String url = e.toString();
                LogUtils.d("OkHttpUtil postAsyn onFailure --- " + url);
                // Skipped once the screen is destroyed, so no callback reaches a dead Activity and
                // the result is dropped.
                if (!activity.isDestroyed()) {
                    callBack.onError("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
                }
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so it can be read only
                // once; all routing below works from this copy.
                String result = response.body().string();
                LogUtils.d("OkHttpUtil postAsyn onResponse --- " + result);
                BaseModel baseModel = JsonUtils.baseFromJson(result);
                // The parsed flag decides the route, not the HTTP status: an HTTP 500 with a JSON
                // body is still routed by its fields. On success, onFinish gets the raw JSON text
                // so the caller can parse its own model.
                if (baseModel.isIsSuccess()) {
                    if (!activity.isDestroyed()) {
                        callBack.onFinish(result);
                    }
                } else {
                    // The constant comes first, so a null code counts as "not 505" and goes to
                    // onError instead of throwing.
                    if ("505".equals(baseModel.getCode())) {
                        if (!activity.isDestroyed()) {
                            callBack.onTokenOut(baseModel.getMessage());
                        }
                    } else {
                        if (!activity.isDestroyed()) {
                            callBack.onError(baseModel.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow and routing as postAsyn, but it takes any RequestBody instead of a form.
     */
    private static void postfileAsyn(final String url, final RequestBody body, final Activity activity, final CallBack callBack) {
        Request requestPost = new Request.Builder().url(url)
                .addHeader("token", configToken()) //保存在手机的user_token
                .post(body).build();       //异步
        Call call = getInstance().newCall(requestPost);
        call.enqueue(new Callback() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(Call call, IOException e) {
                String url = e.toString();
                LogUtils.d("OkHttpUtil posfiletAsyn onFailure --- " + url);
                if (!activity.isDestroyed()) {
                    callBack.onError("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
                }
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.d("OkHttpUtil postfileAsyn onResponse --" + "-" + result);
                BaseModel baseModel = JsonUtils.baseFromJson(result);

                if (baseModel.isIsSuccess()) {
                    if (!activity.isDestroyed()) {
                        callBack.onFinish(result);
                    }
                } else {
                    if ("505".equals(baseModel.getCode())) {
                        if (!activity.isDestroyed()) {
                            callBack.onTokenOut(baseModel.getMessage());
                        }
                    } else {
                        if (!activity.isDestroyed()) {
                            callBack.onError(baseModel.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Same routing as postfileAsyn; network failures here are not logged.
     */
    private static void postWriteRepairAsyn(final String url, final RequestBody body, final Activity activity, final CallBack callBack) {
        Request requestPost = new Request.Builder().url(url)
                .addHeader("token", configToken()) //保存在手机的user_token
                .post(body).build();       //异步
        Call call = getInstance().newCall(requestPost);
        call.enqueue(new Callback() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(Call call, IOException e) {
                String url = e.toString();
                if (!activity.isDestroyed()) {
                    callBack.onError("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
                }
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.d("OkHttpUtil postAsyn onResponse --- " + result);
                BaseModel baseModel = JsonUtils.baseFromJson(result);
                if (baseModel.isIsSuccess()) {
                    if (!activity.isDestroyed()) {
                        callBack.onFinish(result);
                    }
                } else {
                    if ("505".equals(baseModel.getCode())) {
                        if (!activity.isDestroyed()) {
                            callBack.onTokenOut(baseModel.getMessage());
                        }
                    } else {
                        if (!activity.isDestroyed()) {
                            callBack.onError(baseModel.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * No Activity check and no JSON parsing. The Response goes to onFinish unread, so the receiver
     * has to consume and close its body. Failures send the fixed network-error message.
     */
    private static void getfileAsyn(final String url, final String params, final CallBackApk callBackApk) {
        Request requestPost = new Request.Builder().url(url)
                .addHeader("token", configToken()) //保存在手机的user_token
                .build();       //异步
        Call call = getInstance().newCall(requestPost);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String url = e.toString();
                callBackApk.onError("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callBackApk.onFinish(response);
            }
        });
    }


    /**
     * Plain GET to url with the token header; routing and destroyed-Activity checks match
     * postAsyn.
     */
    private static void getAsyn(final String url, String params, final Activity activity, final CallBack callBack) {
        TimeUtils.timeStamp();
        params = params.replaceAll("&", "");
        params = params.replaceAll("=", "");
        Request requestPost = new Request.Builder().url(url)
                .addHeader("token", configToken()) //保存在手机的user_token
                .build();       //异步
        Call call = getInstance().newCall(requestPost);
        call.enqueue(new Callback() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(Call call, IOException e) {
                String url = e.toString();
                LogUtils.d("OkHttpUtil getAsyn onFailure --- " + url);
                if (!activity.isDestroyed()) {
                    callBack.onError("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
                }
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.d("OkHttpUtil getAsyn onResponse --- " + result);
                BaseModel baseModel = JsonUtils.baseFromJson(result);
                if (baseModel.isIsSuccess()) {
                    if (!activity.isDestroyed()) {
                        callBack.onFinish(result);
                    }
                } else {
                    if ("505".equals(baseModel.getCode())) {
                        if (!activity.isDestroyed()) {
                            callBack.onTokenOut(baseModel.getMessage());
                        }
                    } else {
                        if (!activity.isDestroyed()) {
                            callBack.onError(baseModel.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * GET used by doAsyn when there is no Activity. It is identical to getAsyn except that every
     * callback fires unconditionally, which keeps a null activity from being dereferenced.
     */
    private static void getPerAsyn(final String url, String params, final Activity activity, final CallBack callBack) {
        TimeUtils.timeStamp();
        params = params.replaceAll("&", "");
        params = params.replaceAll("=", "");
        Request requestPost = new Request.Builder().url(url)
                .addHeader("token", configToken()) //保存在手机的user_token
                .build();       //异步
        Call call = getInstance().newCall(requestPost);
        call.enqueue(new Callback() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(Call call, IOException e) {
                String url = e.toString();
                LogUtils.d("OkHttpUtil getAsyn onFailure --- " + url);
                callBack.onError("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.d("OkHttpUtil getAsyn onResponse --- " + result);
                BaseModel baseModel = JsonUtils.baseFromJson(result);
                if (baseModel.isIsSuccess()) {
                    callBack.onFinish(result);
                } else {
                    if ("505".equals(baseModel.getCode())) {
                        callBack.onTokenOut(baseModel.getMessage());
                    } else {
                        callBack.onError(baseModel.getMessage());

                    }
                }
            }
        });
    }


    /**
     * Callback for raw downloads: onFinish receives the unread Response rather than text.
     */
    public interface CallBackApk {
        void onFinish(Response result);

        void onError(String error);

        void onTokenOut();
    }

    /**
     * Callback for JSON calls. onFinish gets the full response text, onError gets the server
     * message or the fixed network-error message, and onTokenOut gets the server message for code
     * "505". All run on OkHttp's background thread.
     */
    public interface CallBack {
        void onFinish(String result);

        void onError(String error);

        void onTokenOut(String msg);
    }

}

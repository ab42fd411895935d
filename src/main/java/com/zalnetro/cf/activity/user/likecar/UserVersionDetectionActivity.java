/*
 * Checks the server for a newer app version, and when the server reports one, offers to download
 * and install it from a popup. initView starts the check at once. The network callbacks post
 * `what` codes to `handler`, and all widget updates go through that handler. The download callback
 * streams the file into private storage and moves the button label through its states. A click on
 * the button then does whatever the current label text names: start the download, or launch the
 * installer. `mVersionUpdateModel`, `proApk` and `total` carry state from the network callbacks to
 * the handler and the click handlers.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.VersionAdapter;
import com.zalnetro.cf.model.VersionUpdateModel;
import com.zalnetro.cf.ui.Pop;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.FormBody;
import okhttp3.Response;

public class UserVersionDetectionActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.currentversion)
    TextView currentversion;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.version)
    RelativeLayout version;
    private Gson gson = new Gson();
    /**
     * Assigned only when the popup is built, so the handler cases that touch it and
     * `updownprogress` rely on the popup having been shown first.
     */
    private TextView updateimmediately;
    /**
     * 更新版本的一系列的返回值
     */
    private final static int GETVERSION_FAUIL = -1;
    private final static int GETVERSION_SUCCESS = 1;
    private final static int GETAPK_SUCCESS = 2;
    private final static int SETTOATAL_SUCCESS = 3;
    private final static int INSTALLATION = 4;
    private final static int BEGINGETAPK = 5;

    /**
     * 下载进度条
     */
    private ProgressBar updownprogress;
    /**
     * apk总长度和传输的进度
     */
    private long total;
    /**
     * Download percentage from 0 to 100. It is written in the download callback and read by the
     * GETAPK_SUCCESS case.
     */
    private int proApk;
    private VersionAdapter versionAdapter;
    /**
     * Holds the last parsed version response. A null value means no check has finished yet, and
     * the version-row click does nothing until then.
     */
    private VersionUpdateModel mVersionUpdateModel;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SETTOATAL_SUCCESS:
                    // The bar counts in percent rather than bytes, so its maximum is fixed at 100
                    // whatever the download length.
                    updownprogress.setMax(100);
                    break;
                case GETAPK_SUCCESS://更新进度
                    updownprogress.setProgress(proApk);
                    updateimmediately.setText("更新中...");
                    updateimmediately.setTextColor(Color.parseColor("#afafaf"));
                    break;
                case INSTALLATION:
                    updateimmediately.setText("安装");
                    updateimmediately.setTextColor(Color.parseColor("#3ab48b"));
                    break;
                case BEGINGETAPK:
                    updownprogress.setVisibility(View.VISIBLE);
                    updownprogress.setProgress(0);
                    break;
                case GETVERSION_FAUIL:
                    // A failed check still removes the loading dialog opened in
                    // doHttpRequestThreeServices. The version row stays disabled in this case.
                    mDialogUtils.dialogDismiss();
                    prompt.setText("已经是最新版本！");
                    break;
                case GETVERSION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Enabling the row only after a successful response keeps clicks from reading
                    // a null model.
                    version.setEnabled(true);
                    // An empty filePath is the server's sign that no newer build exists. Any other
                    // value is treated as the download URL.
                    if (!mVersionUpdateModel.getBody().getResult().getFilePath().equals("")) {//更新
                        // The response can arrive after the activity has closed, and showing a
                        // popup over a destroyed window would fail.
                        if (!isDestroyed()){
                            showpopupUpdatewindow();
                        }
                        prompt.setText("最新版本   " + mVersionUpdateModel.getBody().getResult().getVersion() );
                    } else {
                        prompt.setText("已经是最新版本！");
                    }
                    break;
            }
        }

        ;
    };

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody data) {
        // Dismissed again by the GETVERSION_FAUIL or GETVERSION_SUCCESS case.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(UserVersionDetectionActivity.this, "http://app-server.example:3589/app_system/", url, data, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the version-check path is handled. Other paths sent through this method
                // produce no result here.
                if (url.contains("version/versionController.do?")) {
                    // The model must be set before the message is sent, because the handler reads
                    // it as soon as it processes GETVERSION_SUCCESS.
                    mVersionUpdateModel = gson.fromJson(result, VersionUpdateModel.class);
                    handler.sendEmptyMessage(GETVERSION_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("version/versionController.do?")) {
                    handler.sendEmptyMessage(GETVERSION_FAUIL);
                } else {
                    // For non-version paths the error is only shown as a toast, marshalled onto
                    // the UI thread.
                    onUiThreadToast(errStr);
                }

            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every open activity is closed before the shared token-out
                // handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(UserVersionDetectionActivity.this, tokenError);
            }
        });
    }


    @Override
    protected void doHttpRequestLockcar(String url, FormBody data) {
        // Clears the old prompt text so an earlier result does not stay on screen while this
        // request runs.
        prompt.setText("");
        OkHttpUtils.doAsyn(UserVersionDetectionActivity.this, "http://203.0.113.14:8085/api/v1/", url, data, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("Common/versionUpdate?")) {
                    handler.sendEmptyMessage(GETVERSION_SUCCESS);

                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // The callback may not run on the UI thread, so the prompt is changed through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        prompt.setText("已是最新版本");
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(UserVersionDetectionActivity.this, tokenError);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_version_detection);
        ButterKnife.bind(this);
        title.setText("版本检测");
        // Disabled until a version check succeeds; see the GETVERSION_SUCCESS case.
        version.setEnabled(false);
        currentversion.setText("当前版本   " + RegularExpressionUtils.getVersionName(this));
        // Sends the installed version name with type=1 and no form body. The reply drives the
        // GETVERSION_* handler cases.
        doHttpRequestThreeServices("version/versionController.do?version=" + RegularExpressionUtils.getVersionName(this) + "&type=1", null);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back, R.id.version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.version:
                // No update available: show the plain notice dialog. Otherwise reopen the upgrade
                // popup for the available build.
                if (mVersionUpdateModel != null && mVersionUpdateModel.getBody().getResult().getFilePath().equals("")) {
                    showKnowDiaogle();
                } else if (mVersionUpdateModel != null && !mVersionUpdateModel.getBody().getResult().getFilePath().equals("")) {//更新
                    if (!isDestroyed()){
                        showpopupUpdatewindow();
                    }
                }
                break;
        }
    }

    /**
     * 最新版本升级弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showpopupUpdatewindow() {
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dims the activity window behind the popup. The close button restores it to 1; nothing
        // else in this method does.
        layoutParams.alpha = 0.4f;
        getWindow().setAttributes(layoutParams);
        View view = LayoutInflater.from(this).inflate(R.layout.versionupgrade_layout, null);
        ListView versionNote = (ListView) view.findViewById(R.id.versionNote);
        RelativeLayout errorBack = (RelativeLayout) view.findViewById(R.id.error_back);
        updateimmediately = (TextView) view.findViewById(R.id.updateimmediately);
        ImageView versionPic = (ImageView) view.findViewById(R.id.versionPic);
        updownprogress = (ProgressBar) view.findViewById(R.id.updownprogress);
        TextView update_version = (TextView) view.findViewById(R.id.update_version);
        update_version.setText("升级到" + mVersionUpdateModel.getBody().getResult().getVersion());
        // Hidden until the download starts; the BEGINGETAPK case makes it visible.
        updownprogress.setVisibility(View.GONE);
        final Pop popupWindow = new Pop(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setEditDismiss(false);
        //绘制一个背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(prompt, Gravity.CENTER, 0, 0);
        // The adapter is built once, from the first model's version notes. On later openings the
        // existing adapter is only refreshed.
        if (versionAdapter == null) {
            versionAdapter = new VersionAdapter(this, mVersionUpdateModel.getBody().getResult().getVersionNote());
        } else {
            versionAdapter.notifyDataSetChanged();
        }
        versionNote.setAdapter(versionAdapter);
        errorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
                popupWindow.close();
            }
        });
        updateimmediately.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The button's action comes from its current label. Labels are set by the handler
                // cases, and by the failure path below, which resets it to the update text.
                if (updateimmediately.getText().equals("立即更新")) {
                    OkHttpUtils.getfileAsyn(mVersionUpdateModel.getBody().getResult().getFilePath(), null, new OkHttpUtils.CallBackApk() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void onFinish(Response response) {

                            InputStream is = null;
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            try {
                                // Each handler message is skipped after the activity is destroyed,
                                // so no widget of a dead popup is updated.
                                if (!isDestroyed()){
                                    handler.sendEmptyMessage(BEGINGETAPK);
                                }
                                is = response.body().byteStream();
                                // The value is -1 when the server sends no length. The `total > 0`
                                // guard below then leaves proApk unchanged.
                                total = response.body().contentLength();
                                if (!isDestroyed()){
                                    handler.sendEmptyMessage(SETTOATAL_SUCCESS);
                                }
                                int sum = 0;
                                if (is != null) {
                                    Log.d("SettingPresenter", "onResponse: 不为空");
                                    // Always the same file name under the app's private files dir,
                                    // so each download overwrites the previous one. The install
                                    // branch reads this same path.
                                    File file = new File(getFilesDir(), "app-release.apk");
                                    fos = new FileOutputStream(file);
                                    file.setReadable(true, false); // 7.0以下安装器按路径读取
                                    while ((len = is.read(buf)) != -1) {
                                        fos.write(buf, 0, len);
                                        sum += len;
                                        if (total > 0) {
                                            // Float maths avoids integer division. For example,
                                            // sum 512000 of total 2048000 gives 0.25 × 100 = 25.
                                            proApk = (int) (sum * 1.0f / total * 100);
                                        }
                                        // 下载中
                                        if (!isDestroyed()){
                                            // Sent once per 2048-byte chunk, so the handler may
                                            // get many messages with the same percentage.
                                            handler.sendEmptyMessage(GETAPK_SUCCESS);
                                        }
                                    }
                                }
                                fos.flush();
                                if (fos != null)
                                    fos.close();
                                if (!isDestroyed()){
                                    // Switches the label to install. The next click then takes the
                                    // install branch instead of downloading again.
                                    handler.sendEmptyMessage(INSTALLATION);
                                }
                            } catch (Exception e) {
                                Log.d("SettingPresenter", e.toString());
                                // Any failure toasts and puts the label back to the update text,
                                // so the user can start the download again.
                                onUiThreadToast("更新失败");
                                if (!isDestroyed()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updownprogress.setVisibility(View.GONE);
                                            updateimmediately.setText("立即更新");
                                        }
                                    });
                                }
                            } finally {
                                // Each stream is closed in its own try so that a failure closing
                                // one does not skip the other. A close that already happened in
                                // the try block is repeated harmlessly.
                                try {
                                    if (is != null)
                                        is.close();
                                } catch (IOException e) {
                                }
                                try {
                                    if (fos != null)
                                        fos.close();
                                } catch (IOException e) {
                                }
                            }

                        }

                        @Override
                        public void onError(String errStr) {
                            onUiThreadToast("更新失败");
                        }

                        @Override
                        public void onTokenOut() {

                        }
                    });
                } else if (updateimmediately.getText().equals("安装")) {//安装
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(UserVersionDetectionActivity.this,"com.zalnetro.cf.provider",new File(getFilesDir(), "app-release.apk"));
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    }else{
                        intent.setDataAndType(Uri.fromFile(new File(getFilesDir(), "app-release.apk")), "application/vnd.android.package-archive");
                        // setFlags replaces the flag set, so each branch sets exactly one flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Shown when the check found no newer build. The dialog's button only dismisses it.
     */
    private void showKnowDiaogle() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View knowview = getLayoutInflater().inflate(R.layout.newversion_layout, null);
        builder.setView(knowview);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TextView know = (TextView) knowview.findViewById(R.id.know);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}

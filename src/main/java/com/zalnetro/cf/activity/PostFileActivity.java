/*
 * Picks the display path from the file name's extension. For non-image files it either reuses a
 * complete copy in the cache or downloads one. The field state records where the screen stands and
 * is the only thing onViewClicked consults, so each path that changes the tv_download text also
 * sets state. Downloads go to a .part file that is renamed only after the whole body is copied, so
 * the cache never holds a partial file under the real name.
 */
package com.zalnetro.cf.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.TbsReaderView;
import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Shows one attachment of a notice (extras "fileUrl", "fileName"). A picture is loaded into
 * post_image; any other file is downloaded with a progress bar and opened in the X5 file reader.
 * When the download fails a tap on the file area retries it; when the reader cannot show the file
 * a tap hands it to another app.
 */
public class PostFileActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    ImageButton mBackView;
    TextView tv_title;
    RelativeLayout rl_tbsView;
    TextView tv_download;
    ProgressBar progressBar_download;
    ImageView mPostImage;

    /**
     * The possible values of state. Only FAILED, where a tap retries, and OPEN_OTHER, where a tap
     * hands the file to another app, make a tap on rl_tbsView do anything.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_FAILED = 1;
    private static final int STATE_SHOWN = 2;
    private static final int STATE_OPEN_OTHER = 3;

    private String fileUrl;
    private String fileName;
    private File mFile;
    private TbsReaderView mTbsReaderView;
    private int state = STATE_LOADING;

    /**
     * Starts the screen with the two extras that initIntentData reads. fileName may be null or
     * blank, and then a name is taken from the URL.
     */
    public static void actionStart(Activity context, String fileUrl, String fileName) {
        Intent intent = new Intent(context, PostFileActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            fileUrl = intent.getStringExtra("fileUrl");
            fileName = intent.getStringExtra("fileName");
        }
        // Falls back to the URL's last path segment. For example, a null name with a URL ending in
        // /docs/report.pdf gives report.pdf. With no URL or no segment the name becomes file,
        // which has no extension and so takes the download path.
        if (fileName == null || fileName.trim().isEmpty()) {
            String segment = fileUrl == null ? null : Uri.parse(fileUrl).getLastPathSegment();
            fileName = segment == null ? "file" : segment;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_file);
        ButterKnife.bind(this);
        tv_title.setText(fileName);
        String ext = getExtension();
        // Only these five extensions, compared in lower case, go to Glide. Anything else,
        // including a name with no dot, is handled as a document.
        if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif") || ext.equals("bmp")) {
            rl_tbsView.setVisibility(View.GONE);
            mPostImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(fileUrl).apply(InitMachineStatusUtils.getOptions()).into(mPostImage);
            state = STATE_SHOWN;
        } else {
            mPostImage.setVisibility(View.GONE);
            // Uses the external cache when there is one, otherwise the internal cache. Files are
            // stored under post_file by display name, so two notices whose files share a name
            // share one cache entry.
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            mFile = new File(new File(dir, "post_file"), fileName);
            // A non-empty file at this path can only come from a finished download, because
            // partial data goes to the .part file. It is therefore opened without fetching it
            // again.
            if (mFile.exists() && mFile.length() > 0) {
                openFile();
            } else {
                download();
            }
        }
    }

    /**
     * Returns the lower-cased text after the last dot. For example, Report.PDF gives pdf and
     * a.tar.gz gives gz. A name with no dot gives an empty string, which matches none of the image
     * types.
     */
    private String getExtension() {
        String name = fileName;
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private void download() {
        // Resets the display to loading before anything can fail, so a retry from the failed state
        // shows progress from zero.
        state = STATE_LOADING;
        tv_download.setVisibility(View.VISIBLE);
        tv_download.setText("正在下载…");
        progressBar_download.setVisibility(View.VISIBLE);
        progressBar_download.setProgress(0);
        if (fileUrl == null) {
            downloadFailed();
            return;
        }
        OkHttpUtils.getfileAsyn(fileUrl, null, new OkHttpUtils.CallBackApk() {
            @Override
            public void onFinish(Response response) {
                boolean ok = false;
                // Writing to name.part and renaming on success means an interrupted transfer never
                // leaves a file that the startup existence check would take as complete.
                File part = new File(mFile.getPath() + ".part");
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    if (response.isSuccessful()) {
                        mFile.getParentFile().mkdirs();
                        is = response.body().byteStream();
                        // contentLength is -1 when the server sends no length. The total > 0 test
                        // then skips the progress updates, and only the final outcome is shown.
                        final long total = response.body().contentLength();
                        fos = new FileOutputStream(part);
                        byte[] buf = new byte[4096];
                        long sum = 0;
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Percent done. For example, 3072 of 12288 bytes gives 25. sum is
                                // a long, so sum * 100 stays in range for large files. Each chunk
                                // read posts its own UI update.
                                final int progress = (int) (sum * 100 / total);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar_download.setProgress(progress);
                                        tv_download.setText("正在下载… " + progress + "%");
                                    }
                                });
                            }
                        }
                        fos.flush();
                        // ok stays false on a non-successful status, on any exception, or when the
                        // rename fails, and all three cases end in downloadFailed.
                        ok = part.renameTo(mFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception ignored) {
                    }
                    response.close();
                }
                final boolean done = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the UI work once the screen is closing, so a late response does
                        // not add a reader view to a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        if (done) {
                            openFile();
                        } else {
                            downloadFailed();
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            ToastUtils.showLongToast(PostFileActivity.this, error);
                            downloadFailed();
                        }
                    }
                });
            }

            @Override
            public void onTokenOut() {

            }
        });
    }

    private void downloadFailed() {
        state = STATE_FAILED;
        progressBar_download.setVisibility(View.GONE);
        tv_download.setVisibility(View.VISIBLE);
        tv_download.setText("下载失败，点击重试");
    }

    private void openFile() {
        progressBar_download.setVisibility(View.GONE);
        boolean opened = false;
        try {
            // Runs at most once per screen. Afterwards state is SHOWN or OPEN_OTHER, and only
            // FAILED leads back to download, so only one reader view is ever added to rl_tbsView.
            mTbsReaderView = new TbsReaderView(this, this);
            rl_tbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // preOpen decides from the extension whether the reader can show this type. When it
            // returns false, opened stays false and the screen offers to open the file in another
            // app instead.
            if (mTbsReaderView.preOpen(getExtension(), false)) {
                Bundle bundle = new Bundle();
                bundle.putString(TbsReaderView.KEY_FILE_PATH, mFile.getPath());
                bundle.putString(TbsReaderView.KEY_TEMP_PATH, mFile.getParent());
                mTbsReaderView.openFile(bundle);
                opened = true;
            }
        } catch (RuntimeException | IllegalAccessError e) {
            // IllegalAccessError: the X5 core that TbsReaderView needs is not on the device
            e.printStackTrace();
        }
        if (opened) {
            state = STATE_SHOWN;
            tv_download.setVisibility(View.GONE);
        } else {
            state = STATE_OPEN_OTHER;
            tv_download.setVisibility(View.VISIBLE);
            tv_download.setText("无法在此预览，点击用其他应用打开");
        }
    }

    private void openWithOtherApp() {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "com.zalnetro.cf.provider", mFile);
            } else {
                uri = Uri.fromFile(mFile);
            }
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type == null ? "*/*" : type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            ToastUtils.showLongToast(this, "没有可以打开此文件的应用");
        }
    }

    public void onViewClicked(View view) {
        // A tap on rl_tbsView while loading, or after the file is shown, does nothing.
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.rl_tbsView:
                if (state == STATE_FAILED) {
                    download();
                } else if (state == STATE_OPEN_OTHER) {
                    openWithOtherApp();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only after openFile has run, so the null check covers image files and downloads that
        // never finished.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }
}

/*
 * Shows the app's about screen: initView inflates the layout, binds its views with ButterKnife,
 * sets the title, puts the installed version name into the version text and loads a logo image
 * through Glide into the download image view. A click on back closes the screen, and a click on
 * the agreement view opens AgreementActivity. The status bar is given a white colour with
 * light-mode icons, while the intent-data hook and the two HTTP hooks inherited from BaseActivity
 * are left empty.
 */
package com.zalnetro.cf.activity.user.personal;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.AgreementActivity;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.MyImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import okhttp3.FormBody;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.version_txt_view)
    TextView mVersionTxtView;
    @BindView(R.id.weixin_txt)
    TextView mWeixinTxt;
    @BindView(R.id.weixin_rl)
    RelativeLayout mWeixinRl;
    @BindView(R.id.phone_txt)
    TextView mPhoneTxt;
    @BindView(R.id.phone_rl)
    RelativeLayout mPhoneRl;
    @BindView(R.id.web_txt)
    TextView mWebTxt;
    @BindView(R.id.web_rl)
    RelativeLayout mWebRl;
    @BindView(R.id.app_download)
    MyImageView mAppDownload;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        // Binding has to follow setContentView because ButterKnife looks the ids up in the
        // inflated layout, so every field above is null until this call.
        ButterKnife.bind(this);
        mTitle.setText("关于我们");
        mVersionTxtView.setText(getVersionName());
        // Glide refuses to start a load for a destroyed activity, so the logo load is skipped in
        // that case and the image view keeps whatever the layout gave it.
        if (!this.isDestroyed()) {
            Glide.with(this).load("http://app-file.example:6588/app_file/logo.png")
                    .apply(InitMachineStatusUtils.getOptions())
                    .into(mAppDownload);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String type, FormBody bodyClient) {

    }

    @Override
    protected void doHttpRequestLockcar(String type, FormBody bodyClient) {

    }

    @OnClick({R.id.back, R.id.weixin_rl, R.id.phone_rl, R.id.web_rl, R.id.agree_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.agree_view:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Reads versionName from this app's own PackageInfo; if the package manager cannot find the
     * package, the exception is swallowed and null is returned, and that null goes straight to the
     * version text view.
     */
    private String getVersionName() {
        String versionName = null;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
}

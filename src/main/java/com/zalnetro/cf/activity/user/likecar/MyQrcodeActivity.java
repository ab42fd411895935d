/*
 * Displays a QR code image in a rounded image view, under a fixed title and beside a back button.
 * initIntentData stores the image source from the "qrFileth" extra. initView then binds the layout
 * and hands that source to Glide, with request options from InitMachineStatusUtils.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import okhttp3.FormBody;

public class MyQrcodeActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.my_qrcode)
    CustomRoundAngleImageView mMyQrcode;
    /**
     * Starts as "", but an intent without the extra replaces it with null.
     */
    private String qrFileth = "";
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            qrFileth = intent.getStringExtra("qrFileth");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * isDestroyed exists only from API 17, as the annotation states; the check keeps Glide from
     * starting a load for an activity already torn down.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_qrcode);
        ButterKnife.bind(this);
        mTitle.setText("我的二维码");
        if (!isDestroyed()) {
            Glide.with(this).load(qrFileth).apply(InitMachineStatusUtils.getOptions()).into(mMyQrcode);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

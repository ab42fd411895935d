/*
 * Transfers points from the logged-in user to the user whose id arrives in the intent. Opening the
 * screen fetches the recipient's profile, and the handler shows the avatar, the nick name with a
 * role label, and the real name. The transfer button checks that an amount is entered and that the
 * profile has loaded, then disables itself and posts the transfer. On success it toasts, posts an
 * UpdateUserAttentionInformation event and finishes; on error the button is re-enabled so the user
 * can retry.
 */
package com.zalnetro.cf.activity.user.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.UpdateUserAttentionInformation;
import com.zalnetro.cf.model.UserInformationJifenModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class ZhuanZhangActivity extends BaseActivity {

    /**
     * Message codes that network callbacks send to the handler, so view updates run on the
     * handler's thread.
     */
    private static final int GET_USER_INFORMATION_SUCCESS = 1;
    private static final int ZHUAN_ZHANG_ERROR = -2;
    private static final int ZHUAN_ZHANG_SUCCESS = 2;
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.person_img_view)
    CircleImageView mPersonImgView;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.real_name)
    TextView mRealName;
    @BindView(R.id.zhuan_zhang)
    Button zhuan_zhang;
    @BindView(R.id.jifen)
    ContainsEmojiEditText mJifen;
    @BindView(R.id.jifen_title)
    TextView mJifenTitle;
    /**
     * Taken from the "userId" extra; if the extra is missing it stays null, and both the profile
     * URL and the transfer form use that value.
     */
    private String userId;
    /**
     * Set by roletype just before the nick name is shown; it stays null for role ids roletype does
     * not list.
     */
    private String loginType;
    /**
     * Non-null only after a successful profile response, which is what lets the transfer click
     * proceed.
     */
    private UserInformationJifenModel mUserInformationJifenModel;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // isDestroyed, used below, exists only from API 17.
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZHUAN_ZHANG_ERROR:
                    mDialogUtils.dialogDismiss();
                    // Re-enabling the button lets the user retry after a failed transfer.
                    zhuan_zhang.setEnabled(true);
                    break;
                case ZHUAN_ZHANG_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(ZhuanZhangActivity.this, "转账成功");
                    //刷新关注用户信息
                    EventBus.getDefault().post(new UpdateUserAttentionInformation(1));
                    finish();

                    break;
                case GET_USER_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Must run before the nick name is set, because it fills loginType.
                    roletype(mUserInformationJifenModel.getBody().getResult().getRoleId());
                    // Skips image loading when the activity was destroyed before the response
                    // arrived.
                    if (!isDestroyed()) {
                        InitMachineImageUtils.showUserHandUrl(ZhuanZhangActivity.this, mUserInformationJifenModel.getBody().getResult().getHeadImgUrl(), mPersonImgView);
                    }
                    // For example, nick name "abc" with role 10 shows "abc(销售员)"; an unlisted role
                    // shows "abc(null)".
                    mNickName.setText(mUserInformationJifenModel.getBody().getResult().getNickName() + "(" + loginType + ")");
                    mRealName.setText("(" + mUserInformationJifenModel.getBody().getResult().getUserName() + ")");

                    break;
            }
        }
    };


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhuan_zhang);
        ButterKnife.bind(this);
        mTitle.setText("转账");
        //获取用户信息
        doHttpRequestThreeServices("user/getUsersByUserId.do?userId=" + userId, null);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farm-service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Responses are routed by URL substring; a success for any other URL is ignored.
                if (url.contains("user/getUsersByUserId.do?")) {
                    mUserInformationJifenModel = gson.fromJson(result, UserInformationJifenModel.class);
                    handler.sendEmptyMessage(GET_USER_INFORMATION_SUCCESS);
                } else if (url.contains("score/turnScore.do?")) {
                    handler.sendEmptyMessage(ZHUAN_ZHANG_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Only a transfer failure re-enables the button; every failure, including the
                // profile fetch, also shows the error as a toast.
                if (url.contains("score/turnScore.do?")) {
                    handler.sendEmptyMessage(ZHUAN_ZHANG_ERROR);
                }
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Token expiry closes all activities before the shared token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ZhuanZhangActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
    }

    @OnClick({R.id.back, R.id.zhuan_zhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.zhuan_zhang:
                // Only emptiness is checked here; the amount text is sent to the server as typed.
                if (TextUtils.isEmpty(mJifen.getText().toString())) {
                    ToastUtils.showLongToast(this, "请填写积分金额");
                    return;
                }
                // Blocks a transfer until the recipient's profile has loaded.
                if (mUserInformationJifenModel==null){
                    ToastUtils.showLongToast(this, "接收人信息获取错误");
                    return;
                }
                // Disabled to stop duplicate submissions while the request is in flight; success
                // finishes the screen and error re-enables the button.
                zhuan_zhang.setEnabled(false);
                FormBody body = new FormBody.Builder()
                        .add("token", mLoginModel.getToken())
                        .add("userId", userId)
                        .add("score", mJifen.getText().toString())
                        .build();
                doHttpRequestThreeServices("score/turnScore.do?", body);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Maps a role id to its display label in loginType. An id that is not listed leaves loginType
     * unchanged, so it keeps any earlier value or stays null.
     */
    private void roletype(int role) {
        switch (role) {
            case 9:
                loginType = "社会化服务站";
                break;
            case 3:
                loginType = "大区经理";
                break;
            case 4:
                loginType = "省经理";
                break;
            case 10:
                loginType = "销售员";
                break;
            case 6:
                loginType = "经销商";
                break;
            case 33:
                loginType = "二级商";
                break;
            case 7:
                loginType = "三包员";
                break;
            case 5:
                loginType = "业务员";
                break;
            case 8:
                loginType = "用户";
                break;
            case 11:
                loginType = "服务主管";
                break;

        }
    }

}

/*
 * Collects a new staff member's name, phone, address and role, asks for confirmation in a dialog,
 * then posts an account-creation form. On a successful reply it opens AddPackersSuccessActivity.
 * Clicks arrive at onViewClicked. The role row opens a popup whose callbacks set both roleId and
 * the role label. The confirm button checks name and address, then showDiaog builds the form from
 * the current field values and roleId. The network reply is passed to the handler, which dismisses
 * the progress dialog, starts the next screen and finishes this one.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import okhttp3.FormBody;

/**
 * 添加人员
 */

public class AddPackersActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.select_area)
    LinearLayout mSelectArea;
    @BindView(R.id.packer_name_view)
    EditText mPackerNameView;
    @BindView(R.id.packer_tell_view)
    EditText mPackerTellView;
    @BindView(R.id.packer_role_view)
    TextView mPackerRoleView;
    @BindView(R.id.role_ll)
    RelativeLayout mRoleLl;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Role value sent in the form. initView sets it to "7", and only popup choices replace it, so
     * it keeps the last choice made.
     */
    private String roleId;
    /**
     * Only this message code is handled in handleMessage; any other code falls into default and
     * does nothing.
     */
    private final static int ADD_PACKERS_SUCCESS = 1;
    private static final int GET_OLD_PASSORD_ERROR = -2;
    private static final int GET_OLD_PASSORD_SUCCESS = 2;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_PACKERS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The success screen shows these two extras, and both are read from the phone
                    // field's text at the time the message is handled.
                    Intent intent = new Intent(AddPackersActivity.this, AddPackersSuccessActivity.class);
                    intent.putExtra("account", mPackerTellView.getText().toString());
                    intent.putExtra("password", mPackerTellView.getText().toString());
                    startActivity(intent);
                    // Finishing here means going back from the success screen does not return to
                    // this filled-in form.
                    finish();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_packers);
        ButterKnife.bind(this);
        // The default "7" is the same value onMapPopupWindowCliGoldermap sets. When the logged-in
        // role type is "9", the role row is hidden, so this default is the only role that can be
        // sent; with no login model the row stays visible.
        roleId = "7";
        mTitleView.setText("添加人员");
        if (mLoginModel != null) {
            if (mLoginModel.getRoleType().equals("9")) {
                mRoleLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // This progress dialog is dismissed only in the handler's success branch.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only replies for the account-creation path post the success message; results for
                // any other url are ignored.
                if (url.contains("account/createRepairManAccount.do?")) {
                    handler.sendEmptyMessage(ADD_PACKERS_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry the activity stack is cleared first, then the error is handed to
                // tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AddPackersActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {
        // Unlike doHttpRequestThreeServices, this shows no progress dialog, and a successful
        // result is ignored.
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AddPackersActivity.this, tokenError);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.back_view, R.id.role_ll, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;

            case R.id.role_ll:
                showpopupwindow();
                break;

            case R.id.sure_view:
                // Checks run in order, name then address, and only the first empty one gives a
                // toast; the phone field is not checked before the dialog.
                if (TextUtils.isEmpty(mPackerNameView.getText().toString())) {
                    ToastUtils.showLongToast(AddPackersActivity.this, "请输入姓名");
                } else if (TextUtils.isEmpty(mLocation.getText().toString())) {
                    ToastUtils.showLongToast(AddPackersActivity.this, "请输入详细地址");
                } else {
                    showDiaog();
                }

                break;
        }
    }

    private void showDiaog() {
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, 21);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                // Values are read when the user confirms, not when the dialog is built. Spaces are
                // removed from the phone only, so "123 456" is sent as "123456", while the name
                // and address go as typed.
                FormBody formBody = new FormBody.Builder()
                        .add("token", mLoginModel.getToken())
                        .add("repairMobile", mPackerTellView.getText().toString().replaceAll(" ", ""))
                        .add("repairName", mPackerNameView.getText().toString())
                        .add("address", mLocation.getText().toString())
                        .add("role", roleId)
                        .build();
                // This path must match the contains check in onFinish, or a success reply will not
                // reach the handler.
                doHttpRequestThreeServices("account/createRepairManAccount.do?", formBody);
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }

    private void showpopupwindow() {
        // The same params object is changed here and again in the dismiss listener, so the alpha
        // set on dismiss restores this window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A new popup is created on each tap, and the field always points to the latest one, which
        // the callbacks dismiss.
        mMapSelectPopup = new MapSelectPopup(AddPackersActivity.this, 10);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.sure_view), Gravity.BOTTOM, 0, 0);
        // Dims the window to 0.4 while the popup is shown; onDismiss sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickBaidumap(int position) {
                mPackerRoleView.setText("服务主管");
                roleId = "11";
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int position) {
                mPackerRoleView.setText("三包员");
                roleId = "7";
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliCancle() {
                // Cancel closes the popup without changing roleId or the label.
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
                mPackerRoleView.setText("销售员");
                roleId = "10";
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickRoute() {
                mPackerRoleView.setText("销售及服务主管");
                roleId = "29";
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {
                mPackerRoleView.setText("二级商");
                roleId = "33";
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
}

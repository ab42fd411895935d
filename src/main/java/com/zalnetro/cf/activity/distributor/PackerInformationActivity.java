/*
 * Shows one packer's profile and lets the user disable or re-enable that account. initIntentData
 * reads userId, packersAccount, status and roleId from the launching Intent, and initView relies
 * on them to hide or show the dispatch section and to request the profile. Each OkHttpUtils
 * callback stores its result in fields and posts a message code to the Handler, and only the
 * Handler writes to the views. The confirm button's own label records the account's current state:
 * the dialog listener reads it to choose the status to send, and the Handler rewrites it after a
 * successful toggle.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.StopPackerReFreshModel;
import com.zalnetro.cf.model.DisPackerInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 打包人员信息
 */

public class PackerInformationActivity extends BaseActivity {
    /**
     * Message codes passed to the Handler as msg.what; the failure code is negative so it cannot
     * clash with the two success codes.
     */
    private final static int GET_PACKERS__INFORMATION_SUCCESS = 1;
    private final static int STOP_PACKERS_FAILURRE = -2;
    private final static int STOP_PACKERS_SUCCESS = 2;
    @BindView(R.id.back_view)       ImageButton mBackView;
    @BindView(R.id.title_view)      TextView mTitleView;
    @BindView(R.id.dispatch_head_view)      CircleImageView mDispatchHeadView;
    @BindView(R.id.dispatch_name_view)      TextView mDispatchNameView;
    @BindView(R.id.dispatch_tell_view)       TextView mDispatchTellView;
    @BindView(R.id.dispatch_dial_view)       ImageView mDispatchDialView;
    @BindView(R.id.dispatchingnum_view)       TextView mDispatchingnumView;
    @BindView(R.id.dispatchingnum_rlt_view)       RelativeLayout mDispatchingnumRltView;
    @BindView(R.id.dispatchednum_view)       TextView mDispatchednumView;
    @BindView(R.id.dispatchednum_rlt_view)       RelativeLayout mDispatchednumRltView;
    @BindView(R.id.packer_tell_view)       TextView mPackerTellView;
    @BindView(R.id.location)       TextView mLocation;
    @BindView(R.id.select_area)       LinearLayout mSelectArea;
    @BindView(R.id.sure_view)       Button mSureView;
    @BindView(R.id.packer_num_view)       TextView mPackerNumView;
    @BindView(R.id.dispatch_ll)       LinearLayout mDispatchLl;
    private int roleId;
    /**
     * Account state passed in by the caller; only the value 0 changes the button label when the
     * profile loads.
     */
    private int status;
    private String packersAccount;
    /**
     * Holds "0" or "1", the status sent in the last toggle request; the Handler reads it on
     * success to pick the new button label.
     */
    private String statausChange;
    private String userId;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Stays null until the first profile response is parsed; every click branch that reads it
     * first checks for null, so taps before loading do nothing.
     */
    private DisPackerInformationModel mDisPackerInformationModel;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null){
            userId = intent.getStringExtra("userId");
            packersAccount = intent.getStringExtra("packersAccount");
            // Falls back to 2 when the extra is missing, which leaves the button's layout label
            // unchanged.
            status = intent.getIntExtra("status",2);
            roleId = intent.getIntExtra("roleId",0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_packer_information);
        ButterKnife.bind(this);
        mTitleView.setText("人员信息");
        // Role 10 hides the dispatch section; every other role shows it.
        if (roleId == 10){
            mDispatchLl.setVisibility(View.GONE);
        }else {
            mDispatchLl.setVisibility(View.VISIBLE);
        }
        // userId is appended straight into the query string, and a null form body is passed
        // because this request sends no form fields.
        doHttpRequestThreeServices("account/getRepairManInfoOfDistributor.do?userId="+userId,null);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * view updates below run there rather than on the network callback.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_PACKERS__INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // All profile fields come from getBody().getResult() of the model stored just
                    // before this message was sent.
                    mDispatchNameView.setText(mDisPackerInformationModel.getBody().getResult().getName());
                    mDispatchTellView.setText(mDisPackerInformationModel.getBody().getResult().getMobile());
                    // The address line joins province, city and street address with no separator;
                    // for example "P", "C" and "12 Rd" become "PC12 Rd".
                    mPackerTellView.setText(mDisPackerInformationModel.getBody().getResult().getProvince()+mDisPackerInformationModel.getBody().getResult().getCity()+mDisPackerInformationModel.getBody().getResult().getAddress());
                    // Counts get the suffix "笔", so a doing count of 3 shows as "3笔".
                    mDispatchingnumView.setText(mDisPackerInformationModel.getBody().getResult().getDoingCount()+"笔");
                    mDispatchednumView.setText(mDisPackerInformationModel.getBody().getResult().getFinishCount()+"笔");
                    mPackerNumView.setText(mDisPackerInformationModel.getBody().getResult().getAccount());
                    InitMachineImageUtils.showHandUrl(PackerInformationActivity.this,mDisPackerInformationModel.getBody().getResult().getHeadUrl(),mDispatchHeadView);
                    mLocation.setText(mDisPackerInformationModel.getBody().getResult().getCreateTime());
                    // A status of 0 switches the label to "启用用户", the enable action; any other
                    // status keeps the label from the layout.
                    if (status == 0){
                        mSureView.setText("启用用户");
                    }

                    break;
                // onError sends this code for either request, so a failed profile fetch also ends
                // here; it dismisses the progress dialog and re-enables the button that the dialog
                // confirm disabled.
                case STOP_PACKERS_FAILURRE:
                    mDialogUtils.dialogDismiss();
                    mSureView.setEnabled(true);
                    break;
                case STOP_PACKERS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSureView.setEnabled(true);
                    // Posts a StopPackerReFreshModel tagged "stopPacker" so EventBus subscribers
                    // can refresh after the account state changes.
                    EventBus.getDefault().post(new StopPackerReFreshModel("stopPacker"));
                    // A status of "0" means the account was just disabled, so the button now
                    // offers "启用用户"; a status of "1" switches it back to "停用用户".
                    if (statausChange.equals("0")){
                        mSureView.setText("启用用户");
                    }else {
                        mSureView.setText("停用用户");
                    }

                    break;

            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Each response that reaches the Handler dismisses this progress dialog.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this,"http://app.example:3589/app_system/",url,formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String s) {
                // The response type is chosen by a substring of the request path; any other path
                // sends no message.
                if (url.contains("account/getRepairManInfoOfDistributor.do?")){
                    // The model is assigned before the message is sent, so the Handler reads the
                    // new response.
                    mDisPackerInformationModel = gson.fromJson(s,DisPackerInformationModel.class);
                    handler.sendEmptyMessage(GET_PACKERS__INFORMATION_SUCCESS);
                }else if (url.contains("account/stopOrStartAccount.do?")){
                    handler.sendEmptyMessage(STOP_PACKERS_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(STOP_PACKERS_FAILURRE);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, all activities are closed before the token error is handed on.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(PackerInformationActivity.this,tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back_view, R.id.sure_view,R.id.dispatch_dial_view,R.id.dispatchingnum_rlt_view,R.id.dispatchednum_rlt_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.sure_view:
                // The current label chooses the dialog type: 20 when the label is "停用用户", 22
                // otherwise.
                if (mDisPackerInformationModel != null){
                    if (mSureView.getText().toString().equals("停用用户")){
                        showDiaog(20);
                    }else {
                        showDiaog(22);
                    }
                }
                break;
            case R.id.dispatch_dial_view:
                if (mDisPackerInformationModel != null){
                    // Dials the number shown on screen, which came from the profile's mobile
                    // field.
                    ListDealwith.diAl(mDispatchTellView.getText().toString(),this);

                }
                break;
            case R.id.dispatchingnum_rlt_view:
                // Both count rows open the same list screen: the ongoing-count row passes
                // dispatchStatus 2 and the finished-count row passes 1, each with the userId taken
                // from the loaded profile.
                Intent intentProcessing = new Intent(this,DistributorPackersDispatchActivity.class);
                    if (mDisPackerInformationModel != null){
                        intentProcessing.putExtra("dispatchStatus",2);
                        intentProcessing.putExtra("userId",mDisPackerInformationModel.getBody().getResult().getUserId());
                        startActivity(intentProcessing);
                    }

                break;
            case R.id.dispatchednum_rlt_view:
                Intent intentFinished = new Intent(this,DistributorPackersDispatchActivity.class);
                    if (mDisPackerInformationModel != null){
                        intentFinished.putExtra("dispatchStatus",1);
                        intentFinished.putExtra("userId",mDisPackerInformationModel.getBody().getResult().getUserId());
                        startActivity(intentFinished);
                    }

                break;

        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling.
        super.onBackPressed();
        this.finish();
    }

    /**
     * Builds a SureAlertDialog of the given type and registers the confirm and cancel callbacks.
     */
    private void showDiaog(int type) {
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this,type);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                // Disables the button so it cannot be tapped again until the Handler re-enables it
                // on success or failure.
                mSureView.setEnabled(false);
                // The label at confirm time picks the new status: while it reads "停用用户" the
                // request sends "0", otherwise it sends "1".
                if (mSureView.getText().toString().equals("停用用户")){
                    statausChange = "0";

                }else {
                    statausChange = "1";
                }
                // The account comes from the Intent extra and the roleId from the loaded profile,
                // which is why the button only opens this dialog once the profile is loaded.
                FormBody formBody = new FormBody.Builder()
                        .add("account",packersAccount)
                        .add("status",statausChange)
                        .add("roleId", String.valueOf(mDisPackerInformationModel.getBody().getResult().getRoleId()))
                        .build();
                doHttpRequestThreeServices("account/stopOrStartAccount.do?",formBody);
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }

}

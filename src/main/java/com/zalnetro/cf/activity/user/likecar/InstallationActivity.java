/*
 * Shows a static instructions screen with a white status bar and a fixed title. ButterKnife binds
 * its views in initView. After that, taps on back close the screen, and taps on the confirm button
 * build a SureAlertDialog whose confirm callback posts an UpdateInstallationModel event on the
 * default EventBus. The two network hooks that BaseActivity requires are left empty, and the
 * screen sends no requests.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.UpdateInstallationModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class InstallationActivity extends BaseActivity {

    @BindView(R.id.sure_instructions)
    Button mSureInstructions;
    @BindView(R.id.machine_type)
    ImageView mMachineType;
    @BindView(R.id.instructions_detail)
    TextView mInstructionsDetail;
    @BindView(R.id.cost_detail)
    TextView mCostDetail;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_installation);
        // Binding must follow setContentView, because the views are looked up in the content that
        // the layout inflates.
        ButterKnife.bind(this);
        mTitle.setText("安装终端");
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * One handler serves both ids and tells them apart by the tapped view's id; the binding class
     * calls it with that view as the argument.
     */
    @OnClick({R.id.back, R.id.sure_instructions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.sure_instructions:
                // Confirm only sends the event; cancel dismisses the dialog.
                SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 22);
                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        // Subscribers receive an UpdateInstallationModel that carries a fixed
                        // string tag.
                        EventBus.getDefault().post(new UpdateInstallationModel("anzhuang"));
                    }

                    @Override
                    public void onDialogClicancle() {
                        sureAlertDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Title taps arrive here through the binding and have no effect.
     */
    @OnClick(R.id.title)
    public void onViewClicked() {
    }
}

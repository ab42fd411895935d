/*
 * Lets a signed-in user pick one of the roles tied to their phone number and switches the account
 * to that role. initView asks the server for the roles. The network callback in
 * doHttpRequestThreeServices parses each reply into mResultListBeans or mEditRoleModel and sends a
 * message code to mHandler, which does all view and login-state work. A row click opens a
 * confirmation dialog whose confirm button sends the role-change request; that reply updates and
 * saves mLoginModel, logs into JMessage again and closes the screen. Token-out and error callbacks
 * only dismiss the progress dialog.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.adapter.RoleAdapter;
import com.zalnetro.cf.eventmodel.FinishLogingModel;
import com.zalnetro.cf.eventmodel.UpdateUserAttentionInformation;
import com.zalnetro.cf.model.EditRoleModel;
import com.zalnetro.cf.model.RoleListModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.SharePreferenceManager;
import com.zalnetro.cf.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class RegisterChooseRoleActivity extends BaseActivity {
    /**
     * Message codes passed from the network callbacks to mHandler: GET_ROLE_SUCCESS means the role
     * list was filled, LOGIN_OK means the role-change reply was parsed, LOGIN_ERROR means the
     * request failed.
     */
    private static final int LOGIN_OK = 1;
    private static final int LOGIN_ERROR = -1;
    private static final int GET_ROLE_SUCCESS = 2;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.title_view)
    TextView mTitleView;

    private RoleAdapter mRoleAdapter;
    /**
     * Role rows shown by mRoleAdapter; a click reads the row at the adapter position from here.
     * The query callback fills it by appending.
     */
    private List<RoleListModel.BodyBean.ResultListBean> mResultListBeans;
    private RoleListModel mRoleListModel;
    /**
     * Reply to the role-change request, set in the network callback just before LOGIN_OK is sent
     * and read only by the handler.
     */
    private EditRoleModel mEditRoleModel;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread's looper. The callbacks only store parsed data and send codes here, and every
     * dialog and view change happens in this method.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIN_OK:
                    mDialogUtils.dialogDismiss();
                    // Copies the role id, user id, report type and isCf value from the reply into
                    // mLoginModel before save(), so the stored login carries the chosen role. The
                    // chained getters need the reply's body and result to be present.
                    mLoginModel.setRoleType(String.valueOf(mEditRoleModel.getBody().getResult().getRoleId()));
                    mLoginModel.setUid(mEditRoleModel.getBody().getResult().getUserId());
                    mLoginModel.setReportType(mEditRoleModel.getBody().getResult().getReportType());
                    mLoginModel.setType(mEditRoleModel.getBody().getResult().getIsCf());
                    mLoginModel.save();
                    // Posted only after the updated login model has been saved.
                    EventBus.getDefault().post(new UpdateUserAttentionInformation(0));
                    // Ends the current JMessage session, then logs in again under the uid from the
                    // reply, using a fixed password string and no callback.
                    JMessageClient.logout();
                    JMessageClient.login(mLoginModel.getUid(), "123456", null);
                    SharePreferenceManager.setCachedUsername(mLoginModel.getNickName());//存储用户名
                    SharePreferenceManager.setCachedAvatarPath(mLoginModel.getHeadUrl());//存储头像
                    finish();
                    break;
                case LOGIN_ERROR:
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_ROLE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The adapter and its click listener are built only on the first load; later
                    // loads only notify the existing adapter.
                    if (null == mRoleAdapter) {
                        mRoleAdapter = new RoleAdapter(RegisterChooseRoleActivity.this, mResultListBeans);
                        mMyRecyclerView.setAdapter(mRoleAdapter);
                        mRoleAdapter.buttonSetOnclick(new RoleAdapter.ButtonInterface() {
                            @Override
                            public void onItemclick(View view, final int position) {
                                // Each row click opens a confirmation dialog, and only its confirm
                                // callback sends a request; cancel does nothing.
                                SureAlertDialog sureAlertDialog = new SureAlertDialog(RegisterChooseRoleActivity.this, 69);
                                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogCliok() {
                                        // position is final and captured by the listener, so
                                        // roleId comes from the row that was clicked. deviceName
                                        // joins the model, the system version and the getVision
                                        // value with spaces.
                                        FormBody body = new FormBody.Builder().add("token", mLoginModel.getToken())
                                                .add("roleId", String.valueOf(mResultListBeans.get(position).getRoleId()))
                                                .add("deviceName", SystemUtil.getSystemModel() + " " + SystemUtil.getSystemVersion() + " " + SystemUtil.getVision(RegisterChooseRoleActivity.this))
                                                .build();
                                        doHttpRequestThreeServices("account/changRole.do?", body);
                                    }

                                    @Override
                                    public void onDialogClicancle() {
                                    }
                                });

                            }
                        });
                    } else {
                        mRoleAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.register_choose_role_layout);
        ButterKnife.bind(this);
        mTitleView.setText("选择角色");
        // Created before the first request so the query callback has a list to append to.
        mResultListBeans = new ArrayList<>();
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y30), getResources().getColor(R.color.bgColor_white)));
        // A grid with span count 1 lays the roles out as a single column, spaced by the divider
        // decoration added above.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        // The phone number goes into the URL's query string, which is why the callback matches
        // this URL with contains rather than equality.
        doHttpRequestThreeServices("account/queryUserRoles.do?mobile=" + mLoginModel.getPhone(), null);
    }

    /**
     * Opens UserMainActivity, posts FinishLogingModel and closes this screen.
     */
    public void toMainActivity(String roleType) {
        Intent intent = new Intent(this, UserMainActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new FinishLogingModel());
        finish();
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The progress dialog is shown for every request; each handler case the callback reaches
        // dismisses it.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Replies are routed by URL substring; a URL that matches neither branch sends no
                // message.
                if (url.contains("account/queryUserRoles.do?")) {
                    mRoleListModel = gson.fromJson(result, RoleListModel.class);
                    // Appends without clearing, so a second query would add its rows after the
                    // existing ones.
                    mResultListBeans.addAll(mRoleListModel.getBody().getResultList());
                    mHandler.sendEmptyMessage(GET_ROLE_SUCCESS);
                } else if (url.contains("account/changRole.do?")) {
                    mEditRoleModel = gson.fromJson(result, EditRoleModel.class);
                    mHandler.sendEmptyMessage(LOGIN_OK);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                mHandler.sendEmptyMessage(LOGIN_ERROR);
            }

            // Sends LOGIN_ERROR to dismiss the dialog and also shows the error text; onTokenOut
            // does the same without the toast.
            @Override
            public void onError(String errStr) {
                mHandler.sendEmptyMessage(LOGIN_ERROR);
                onUiThreadToast(errStr);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick(R.id.back_view)
    public void toBackActivity() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}

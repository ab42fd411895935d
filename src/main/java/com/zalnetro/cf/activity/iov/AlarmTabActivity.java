/*
 * Shows one machine alarm so the user can mark it. It reads the alarm id, the bar code and two
 * status codes from the launching intent, sets the status label, and shows or hides the marking
 * controls. It then fetches the machine details by bar code. Both the details fetch and the mark
 * submit go through doHttpRequestThreeServices, which tells the two apart by URL and posts a
 * message to handler, so every view update after a response happens in handleMessage. The status
 * the user picks is kept only in the label text, which updateAlarm turns back into a code of 1, 2
 * or 3 before sending it.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.RefreshAlarmList;
import com.zalnetro.cf.model.MachineInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class AlarmTabActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.civ_alarm_tab_tractor)
    CircleImageView civAlarmTabTractor;
    @BindView(R.id.tv_alarm_tab_series)
    TextView tvAlarmTabSeries;
    @BindView(R.id.tv_alarm_tab_model)
    TextView tvAlarmTabModel;
    @BindView(R.id.tv_alarm_tab_num)
    TextView tvAlarmTabNum;
    @BindView(R.id.tv_alarm_tab_barcode)
    TextView tvAlarmTabBarcode;
    @BindView(R.id.tv_alarm_tab_location)
    TextView tvAlarmTabLocation;
    @BindView(R.id.tv_alarm_tab_status)
    TextView tvAlarmTabStatus;
    @BindView(R.id.rl_alarm_tab_sign)
    RelativeLayout rlAlarmTabSign;
    @BindView(R.id.iv_alarm_tab_status)
    ImageView ivAlarmTabStatus;
    @BindView(R.id.tv_alarm_tab_submit)
    TextView tvAlarmTabSubmit;
    /**
     * Message codes that doHttpRequestThreeServices posts to handler to choose which response
     * handling runs.
     */
    private static final int GET_MACHINE_INFORMATION_FAUIL = -1;
    private static final int GET_MACHINE_INFORMATION_SUCCESS = 1;
    private static final int UPDATE_ALARM_SUCCESS = 2;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Code sent as the status form field, set only in updateAlarm. If the label matches none of
     * the three status texts, it keeps its previous value, which is 0 before any submit.
     */
    private int status;
    private String firstStatus;
    private String alertId;
    private String barCode;
    private String alarmStatus;
    /**
     * Parsed details response. The network callback writes it before sending
     * GET_MACHINE_INFORMATION_SUCCESS, so handleMessage reads the model of that same response.
     */
    private MachineInformationModel mMachineInformationModel;
    private String electricFenceJson;
    /**
     * Created with no Looper argument while the activity is being built, so its messages are
     * handled on the activity's thread. This lets the network callback pass results here before
     * any view is touched.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Every value below comes from body.result of the parsed details, except the
                    // displayed bar code, which is the one passed in the intent rather than one
                    // from the response.
                    InitMachineImageUtils.initMachineView(civAlarmTabTractor, mMachineInformationModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(mMachineInformationModel.getBody().getResult().getSeriesName(),
                            mMachineInformationModel.getBody().getResult().getLineName(), tvAlarmTabSeries);
                    InitMachineImageUtils.machineModel(tvAlarmTabModel, mMachineInformationModel.getBody().getResult().getModelName());
                    InitMachineImageUtils.machineCode(AlarmTabActivity.this, tvAlarmTabNum, mMachineInformationModel.getBody().getResult().getFactoryNum());

                    // 条码
                    tvAlarmTabBarcode.setText(getResources().getString(R.string.tiaoma) + barCode);
                    // 位置
                    tvAlarmTabLocation.setText("定位地址：" + mMachineInformationModel.getBody().getResult().getLocationAddress());
                    break;
                // Sent after any finished update call; the response text is not inspected. Posting
                // RefreshAlarmList lets subscribers reload the alarm list before this screen
                // closes.
                case UPDATE_ALARM_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    onUiThreadToast("标记成功");
                    EventBus.getDefault().post(new RefreshAlarmList());
                    finish();
                    break;
            }
        }
    };

    /**
     * Copies the four string extras into fields; if there is no intent they stay null. initView
     * reads firstStatus and alarmStatus, so this must have run before it.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            firstStatus = intent.getStringExtra("firstStatus");
            alertId = intent.getStringExtra("alertId");
            barCode = intent.getStringExtra("barCode");
            alarmStatus = intent.getStringExtra("alarmStatus");
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_alarm_tab);
        ButterKnife.bind(this);

        titleView.setText("报警标记");
        // Maps the incoming code to a label: "1", "2" and "3" give the three status texts, and
        // anything else gives an empty label. updateAlarm turns these same texts back into codes,
        // so both places must use identical strings.
        switch (firstStatus) {
            case "1":
                tvAlarmTabStatus.setText("已销售");
                break;
            case "2":
                tvAlarmTabStatus.setText("未销售");
                break;
            case "3":
                tvAlarmTabStatus.setText("外出");
                break;
            default:
                tvAlarmTabStatus.setText("");
                break;
        }

        // Alarm status "0" makes the alarm markable: the sign row reacts to taps, and the arrow
        // and submit button are shown. "1" blocks the row and hides both. Any other value keeps
        // the layout's defaults.
        if (alarmStatus.equals("0")) {
            rlAlarmTabSign.setClickable(true);
            ivAlarmTabStatus.setVisibility(View.VISIBLE);
            tvAlarmTabSubmit.setVisibility(View.VISIBLE);
        } else if (alarmStatus.equals("1")) {
            rlAlarmTabSign.setClickable(false);
            ivAlarmTabStatus.setVisibility(View.GONE);
            tvAlarmTabSubmit.setVisibility(View.GONE);
        }

        // 网络请求：获取机器信息
        doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + barCode, null);
    }

    /**
     * Shows the progress dialog, then sends the request asynchronously to the fixed base address
     * plus URL, with formBody as the form data (null for the details fetch). The callback works
     * out which response it got by matching a substring of URL, so a new endpoint needs its own
     * branch here and a matching case in handler.
     */
    @Override
    protected void doHttpRequestThreeServices(final String URL, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://iov.example:3589/iov_system/", URL, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (URL.contains("machineFlow/updateProvinceManagerAlert.do?")) {
                    handler.sendEmptyMessage(UPDATE_ALARM_SUCCESS);
                } else if (URL.contains("machineFlow/getMachineInfo.do?")) {
                    // Parsed inside the callback and stored in the field before the message is
                    // sent, so handleMessage finds the model ready.
                    mMachineInformationModel = gson.fromJson(result, MachineInformationModel.class);
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Errors from either request appear as a toast showing the error text.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String msg) {
                // On an expired token, all activities are removed before tokenOut handles the
                // message.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AlarmTabActivity.this, msg);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String URL, FormBody formBody) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * One handler for four views. The bindings give each view a debounced listener that forwards
     * here, so a quick repeat tap does not run an action twice.
     */
    @OnClick({R.id.rl_alarm_tab_sign, R.id.rl_alarm_tab_location, R.id.tv_alarm_tab_submit, R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alarm_tab_sign:
                handleStatus();
                break;
            case R.id.rl_alarm_tab_location:
                handleLocation();
                break;
            case R.id.tv_alarm_tab_submit:
                updateAlarm();
                break;
            case R.id.back_view:
                handleBack();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    /**
     * 定位地址
     */
    private void handleLocation() {
        // Opens the location screen for this machine, passing the bar code and a lastPage extra of
        // 2 for that screen to read.
        Intent intent = new Intent(this, AlarmTabLocationActivity.class);
        intent.putExtra("barCode", barCode);
        intent.putExtra("lastPage", 2);
        startActivity(intent);
    }

    /**
     * 处理机器状态(已销售、未销售、外出)
     */
    private void handleStatus() {
        // Shows the popup at the bottom over the submit view and dims the window to 0.4 alpha. The
        // dismiss listener restores alpha 1 on the same params object, so the dimming is undone
        // however the popup closes.
        mMapSelectPopup = new MapSelectPopup(AlarmTabActivity.this, 18);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.tv_alarm_tab_submit), Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            // The route callback picks the first status label and the next two callbacks pick the
            // second and third; cancel only closes the popup. Only the label changes here, and
            // nothing is sent until submit.
            @Override
            public void onMapPopupWindowClickRoute() {
                tvAlarmTabStatus.setText("已销售");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int type) {
                tvAlarmTabStatus.setText("未销售");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int type) {
                tvAlarmTabStatus.setText("外出");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            // These three callbacks do nothing on this screen.
            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }
        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 更新（标记）报警信息
     */
    private void updateAlarm() {
        // Turns the label back into its code; for example, the third status text gives status 3,
        // which is sent as the string "3".
        if (tvAlarmTabStatus.getText().toString().equals("已销售")) {
            status = 1;
        } else if (tvAlarmTabStatus.getText().toString().equals("未销售")) {
            status = 2;
        } else if (tvAlarmTabStatus.getText().toString().equals("外出")) {
            status = 3;
        }

        // Sends the login token, the alert id from the intent and the status code; the reply is
        // handled under UPDATE_ALARM_SUCCESS.
        FormBody formBody = new FormBody.Builder()
                .add("token", mLoginModel.getToken())
                .add("id", alertId)
                .add("status", String.valueOf(status))
                .build();
        doHttpRequestThreeServices("machineFlow/updateProvinceManagerAlert.do?", formBody);
    }
}

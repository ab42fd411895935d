/*
 * Screen for adding a maintenance record to the machine whose barcode arrives in the launching
 * intent. Tapping the stage row fetches the stages from the server and shows them in a picker.
 * Choosing one stores its id and fetches that stage's maintenance items into a two-column grid.
 * The user also picks a date, enters work hours and, for the first stage only, may flag a first
 * maintenance. All requests go through doHttpRequestThreeServices, whose callback tells them apart
 * by URL substring and stores parsed results in fields. It then sends a message to handler, which
 * updates the views. A successful insert posts RefreshMaintenanceRecord on EventBus and closes the
 * screen.
 */
package com.zalnetro.cf.activity.maintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MaintenanceItemAdapter;
import com.zalnetro.cf.model.MaintenanceItemModel;
import com.zalnetro.cf.model.MaintenanceStageModel;
import com.zalnetro.cf.model.RefreshMaintenanceRecord;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class AddMaintenanceActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tv_add_maintenance_date)
    TextView tvAddMaintenanceDate;
    @BindView(R.id.ceet_add_maintenance_time)
    ContainsEmojiEditText ceetAddMaintenanceTime;
    @BindView(R.id.tv_add_maintenance_stage)
    TextView tvAddMaintenanceStage;
    @BindView(R.id.tv_add_maintenance_projects)
    TextView tvAddMaintenanceProjects;
    @BindView(R.id.include_maintenance_item_nodata)
    LinearLayout mNoData;
    @BindView(R.id.rv_add_maintenance_list)
    RecyclerView rvAddMaintenanceList;
    @BindView(R.id.rb_is_first_maintenance)
    RadioButton rbIsFirstMaintenance;
    @BindView(R.id.rl_is_first_maintenance)
    RelativeLayout rlIsFirstMaintenance;
    @BindView(R.id.statpic)
    ImageView mStatpic;

    /**
     * stageList and stageHourList are filled in the same order, so a picker index selects the
     * matching stage in both.
     */
    private List<MaintenanceStageModel.BodyBean.ResultBean> stageList;
    private List<String> stageHourList;
    private List<MaintenanceItemModel.BodyBean.ResultBean> itemList;
    private MaintenanceItemAdapter maintenanceItemAdapter;
    private MaintenanceStageModel maintenanceStageModel;
    private MaintenanceItemModel maintenanceItemModel;
    private YearTimeSelector yearTimeSelector;
    private MachineTypeSelector machineTypeSelector;
    private String barCode;
    private int pageSize = 500000;
    private int timeId;
    /**
     * Kept as the string "0" or "1" because it is sent as is in the insert form.
     */
    private String isFirst = "0";//0代表否，1代表是

    private static final int GET_STAGE_SUCCESS = 1;
    private static final int GET_STAGE_FAIL = 2;
    private static final int GET_ITEM_SUCCESS = 3;
    private static final int GET_ITEM_FAIL = 4;
    private static final int POST_MAINTENANCE_SUCCESS = 5;

    /**
     * A Handler made with no Looper uses the one of the thread that creates it, which here is the
     * thread building the activity, so the view updates below run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GET_STAGE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // With no stages only a toast appears, and no picker opens.
                    if (stageList == null || stageList.size() == 0) {
                        ToastUtils.showLongToast(AddMaintenanceActivity.this, "请维护保养阶段！");
                    } else {
                        stageHourList.clear();
                        for (int i = 0; i < stageList.size(); i++) {
                            // Each label is the stage's work hour plus the 小时 suffix, so a work
                            // hour of 250 shows as "250小时".
                            stageHourList.add(stageList.get(i).getWork_hour() + "小时");
                        }
                        // The picker is built once; later fetches only swap its data and reopen
                        // it.
                        if (machineTypeSelector == null) {
                            machineTypeSelector = new MachineTypeSelector(AddMaintenanceActivity.this, new MachineTypeSelector.ResultHandler() {
                                @Override
                                public void handle(String s, int i, int type) {
                                    tvAddMaintenanceStage.setText(s);
                                    // Only the first stage offers the first-maintenance choice.
                                    // Any other stage hides the row and resets the flag, so a
                                    // hidden value can't be submitted.
                                    if (i == 0) {
                                        rlIsFirstMaintenance.setVisibility(View.VISIBLE);
                                    } else {
                                        rlIsFirstMaintenance.setVisibility(View.GONE);
                                        isFirst = "0";
                                        rbIsFirstMaintenance.setChecked(false);
                                    }
                                    // Set before getMaintenanceItems so that request's URL carries
                                    // the chosen stage's id.
                                    timeId = stageList.get(i).getId();
                                    //获取本次保养项目内容
                                    getMaintenanceItems();

                                }

                                @Override
                                public void handleFaulire(String s, int i) {

                                }
                            }, stageHourList, 66);
                            machineTypeSelector.setTitle("选择保养阶段");
                            machineTypeSelector.show();
                        } else {
                            machineTypeSelector.changeWareData(stageHourList, 66);
                            machineTypeSelector.show();
                        }
                    }
                    break;
                case GET_STAGE_FAIL:
                    mDialogUtils.dialogDismiss();
                    tvAddMaintenanceProjects.setVisibility(View.GONE);
                    break;
                case GET_ITEM_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    itemList.clear();
                    ((SimpleItemAnimator) rvAddMaintenanceList.getItemAnimator()).setSupportsChangeAnimations(false);
                    // An empty or missing result shows the no-data view instead of the grid.
                    if (maintenanceItemModel == null || maintenanceItemModel.getBody() == null || maintenanceItemModel.getBody().getResult() == null || maintenanceItemModel.getBody().getResult().size() <= 0) {
                        //刷新
                        tvAddMaintenanceProjects.setVisibility(View.GONE);
                        rvAddMaintenanceList.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                        mStatpic.setBackgroundResource(R.drawable.oval);
                    } else {
                        //刷新
                        tvAddMaintenanceProjects.setVisibility(View.VISIBLE);
                        rvAddMaintenanceList.setVisibility(View.VISIBLE);
                        mNoData.setVisibility(View.GONE);
                        itemList.addAll(maintenanceItemModel.getBody().getResult());
                        // The adapter is created once around itemList. Later loads refill that
                        // same list in place and then notify the adapter.
                        if (maintenanceItemAdapter == null) {
                            maintenanceItemAdapter = new MaintenanceItemAdapter(AddMaintenanceActivity.this, itemList, pageSize);
                            rvAddMaintenanceList.setAdapter(maintenanceItemAdapter);
                        } else {
                            maintenanceItemAdapter.notifyItemRemoved(maintenanceItemAdapter.getItemCount());
                            maintenanceItemAdapter.notifyItemRangeChanged(0, itemList.size());
                        }
                    }
                    break;
                case GET_ITEM_FAIL:
                    mDialogUtils.dialogDismiss();
                    tvAddMaintenanceProjects.setVisibility(View.GONE);
                    rvAddMaintenanceList.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                case POST_MAINTENANCE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    onUiThreadToast("添加成功");
                    EventBus.getDefault().post(new RefreshMaintenanceRecord());
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // If the extra is absent barCode stays null, and string concatenation then puts "null"
            // into the request URLs.
            barCode = mIntent.getStringExtra("barCode");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_maintenance);
        ButterKnife.bind(this);
        titleView.setText("添加保养记录");
        // Items are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvAddMaintenanceList.setLayoutManager(manager);
        // The lists are created here, so handler and the HTTP callback must not run before
        // initView.
        stageList = new ArrayList<>();
        stageHourList = new ArrayList<>();
        itemList = new ArrayList<>();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The progress dialog shown here is dismissed by each handler case that follows one of
        // these requests.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farmservice.example:3589/farm_system/", url, formBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // Matching is by substring of the relative URL, so the literals here must stay in
                // step with the strings built in getMaintenanceStage, getMaintenanceItems and
                // insertMaintenance.
                if (url.contains("maintenanceRecord/getMaintenanceManualTimeByBarCode.do?")) {
                    // The list is cleared before parsing, so a new fetch replaces earlier stages
                    // rather than appending to them.
                    stageList.clear();
                    maintenanceStageModel = gson.fromJson(result, MaintenanceStageModel.class);
                    stageList.addAll(maintenanceStageModel.getBody().getResult());
                    handler.sendEmptyMessage(GET_STAGE_SUCCESS);
                } else if (url.contains("maintenanceManual/getItemListByTimeId.do?")) {
                    // Only the parsed model is stored here; handler copies its result into
                    // itemList when it handles GET_ITEM_SUCCESS.
                    maintenanceItemModel = gson.fromJson(result, MaintenanceItemModel.class);
                    handler.sendEmptyMessage(GET_ITEM_SUCCESS);
                } else if (url.contains("maintenanceRecord/insert.do?")) {
                    handler.sendEmptyMessage(POST_MAINTENANCE_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                if (url.contains("maintenanceRecord/getMaintenanceManualTimeByBarCode.do?")) {
                    handler.sendEmptyMessage(GET_STAGE_SUCCESS);
                } else if (url.contains("maintenanceManual/getItemListByTimeId.do?")) {
                    handler.sendEmptyMessage(GET_ITEM_FAIL);
                } else if (url.contains("maintenanceRecord/insert.do?")) {
                }

            }

            @Override
            public void onTokenOut(String token) {
                // On token expiry all activities are removed before the token is handed to
                // tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AddMaintenanceActivity.this, token);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }


    @OnClick({R.id.back_view, R.id.ll_add_maintenance_date, R.id.ll_add_maintenance_stage, R.id.rb_is_first_maintenance, R.id.refresh, R.id.tv_add_maintenance_submit, 2131297271})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                // 返回
                handleBack();
                break;
            case R.id.ll_add_maintenance_date://选择保养日期
                handleDate();
                break;
            case R.id.ll_add_maintenance_stage://选择保养阶段
                getMaintenanceStage();
                break;
            case R.id.rb_is_first_maintenance://是否首次
                // Tapping a RadioButton can't uncheck it, so isFirst is flipped here and the
                // button's state set from it.
                if (isFirst.equals("0")) {
                    isFirst = "1";
                    rbIsFirstMaintenance.setChecked(true);
                } else if (isFirst.equals("1")) {
                    isFirst = "0";
                    rbIsFirstMaintenance.setChecked(false);

                }
                break;
            case R.id.refresh://刷新
                // Reloads items for the current timeId, which is 0 until a stage has been chosen.
                getMaintenanceItems();
                break;
            case R.id.tv_add_maintenance_submit://提交
                insertMaintenance();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    /**
     * 选择日期
     */
    private void handleDate() {
        // The date picker is built once and reused, so the range strings are computed only on
        // first use.
        if (yearTimeSelector == null) {
            yearTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultTypeHandler() {
                @Override
                public void handleType(String time, int type) {
                    tvAddMaintenanceDate.setText(time);
                }
            }, String.valueOf(TimeUtils.getTime().get(0)) + "" + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)),
                    TimeUtils.getTime().get(0) - 10 + "" + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)),
                    6);
            yearTimeSelector.show();
        } else {
            yearTimeSelector.show();
        }
    }

    /**
     * 获取维修保养阶段
     */
    private void getMaintenanceStage() {
        doHttpRequestThreeServices("maintenanceRecord/getMaintenanceManualTimeByBarCode.do?barCode=" + barCode, null);
    }

    /**
     * 获取维修保养项目
     */
    private void getMaintenanceItems() {
        doHttpRequestThreeServices("maintenanceManual/getItemListByTimeId.do?timeId=" + timeId, null);
    }

    /**
     * 提交保养结果
     */
    private void insertMaintenance() {
        // Date, work hours and stage are checked in that order, and the first empty one shows a
        // toast and stops the submit.
        String time = tvAddMaintenanceDate.getText().toString();
        String workHour = ceetAddMaintenanceTime.getText().toString();
        if (TextUtil.isEmpty(time)) {
            ToastUtils.showLongToast(AddMaintenanceActivity.this, "请选择保养时间！");
        } else if (TextUtil.isEmpty(workHour)) {
            ToastUtils.showLongToast(AddMaintenanceActivity.this, "请填写工作小时！");
        } else if (TextUtil.isEmpty(tvAddMaintenanceStage.getText().toString())) {
            ToastUtils.showLongToast(AddMaintenanceActivity.this, "请选择保养阶段！");
        } else {
            // The form sends the login token, date, barcode, work hours, the stage id as text and
            // the first-maintenance flag.
            FormBody body = new FormBody.Builder().add("token", mLoginModel.getToken())
                    .add("time", time).add("barCode", barCode).add("workHour", workHour)
                    .add("timeId", timeId + "").add("isFirst", isFirst).build();
            doHttpRequestThreeServices("maintenanceRecord/insert.do?", body);
        }
    }

}

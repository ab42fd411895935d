/*
 * Shows a machine's upcoming maintenance and its recent maintenance history, looked up by a bar
 * code from the launching intent. Startup and each refresh event send two independent asynchronous
 * requests through doHttpRequestThreeServices. Its callback parses the JSON into one of two model
 * fields and posts a message code to the handler, which fills the views on the main thread. The
 * handler and the items toggle share the record model and the isShow flag. Buttons open the add
 * and full-history screens and pass on the same bar code.
 */
package com.zalnetro.cf.activity.maintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.MaintenanceHistoryModel;
import com.zalnetro.cf.model.MaintenanceRecordModel;
import com.zalnetro.cf.model.RefreshMaintenanceRecord;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies the BaseActivity hooks for intent data, layout, status bar and HTTP requests; the
 * lock-car request hook is left with an empty body.
 */
public class MaintenanceRecordActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tv_maintenance_hours2)
    TextView tvMaintenanceHours2;
    @BindView(R.id.tv_maintenance_projects2)
    TextView tvMaintenanceProjects2;
    @BindView(R.id.iv_maintenance_projects)
    ImageView ivMaintenanceProjects;
    @BindView(R.id.tv_maintenance_history_date1)
    TextView tvMaintenanceHistoryDate1;
    @BindView(R.id.tv_maintenance_history_project1)
    TextView tvMaintenanceHistoryProject1;
    @BindView(R.id.tv_maintenance_history_hour1)
    TextView tvMaintenanceHistoryHour1;
    @BindView(R.id.tv_maintenance_add_type1)
    TextView tvMaintenanceAddType1;
    @BindView(R.id.tv_maintenance_history_date2)
    TextView tvMaintenanceHistoryDate2;
    @BindView(R.id.tv_maintenance_history_project2)
    TextView tvMaintenanceHistoryProject2;
    @BindView(R.id.tv_maintenance_history_hour2)
    TextView tvMaintenanceHistoryHour2;
    @BindView(R.id.tv_maintenance_add_type2)
    TextView tvMaintenanceAddType2;
    @BindView(R.id.tv_maintenance_model)
    TextView tvMaintenanceModel;
    @BindView(R.id.tv_maintenance_factory)
    TextView tvMaintenanceFactory;
    @BindView(R.id.tv_maintenance_projects3)
    TextView tvProjects3;
    @BindView(R.id.tv_maintenance_history_details)
    TextView tvHistoryDetail;
    @BindView(R.id.rl_maintenance_history1)
    RelativeLayout rlMaintenanceHistory1;
    @BindView(R.id.rl_maintenance_history2)
    RelativeLayout rlMaintenanceHistory2;
    /**
     * Goes into both request URLs and is forwarded to both follow-up screens, so it must be set
     * before getMaintenanceRecord or getMaintenanceHistory builds its URL.
     */
    private String barCode="";
    private String model="";
    private String factory="";
    /**
     * Whether the extra items list is expanded. It is reset to false whenever a record response is
     * shown, so the toggle always starts collapsed.
     */
    private boolean isShow=false;
    /**
     * Latest parsed responses. They are written in the HTTP callback and read by the handler once
     * its message arrives; a later response replaces the earlier one.
     */
    private MaintenanceRecordModel maintenanceRecordModel;
    private MaintenanceHistoryModel maintenanceHistoryModel;

    /**
     * Message codes for the handler. A failed record request has no code of its own and only shows
     * a toast.
     */
    private static final int GET_RECORD_SUCCESS = 1;
    private static final int GET_HISTORY_SUCCESS = 2;
    private static final int GET_HISTORY_FAIL = 3;


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when an extra is absent, so a missing extra replaces the
            // empty default with null.
            barCode = intent.getStringExtra("barCode");
            model=intent.getStringExtra("model");
            factory=intent.getStringExtra("factory");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_record);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events reach onEventMainThread
        // only while the screen exists.
        EventBus.getDefault().register(this);
        titleView.setText("保养记录");
        tvMaintenanceModel.setText(model);
        tvMaintenanceFactory.setText(factory);
        // The two requests run independently, so their responses and handler messages may arrive
        // in either order.
        getMaintenanceRecord();
        getMaintenanceHistory();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Shown once per request; each message the handler processes dismisses it.
        mDialogUtils.dialogShow();
        // The relative url is appended to the fixed base address. Responses are told apart only by
        // the path inside url, so a successful response whose url matches neither path is ignored.
        OkHttpUtils.doAsyn(this, "http://app.example:3589/agri_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Parsing happens here in the callback, but views are touched only after the
                // message reaches the handler.
                if (url.contains("maintenanceManual/getRemindByBarCode.do?")) {
                    maintenanceRecordModel = gson.fromJson(result, MaintenanceRecordModel.class);
                    handler.sendEmptyMessage(GET_RECORD_SUCCESS);
                } else if (url.contains("maintenanceRecord/page.do?")) {
                    maintenanceHistoryModel = gson.fromJson(result, MaintenanceHistoryModel.class);
                    handler.sendEmptyMessage(GET_HISTORY_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                // A failed record request only shows the error text. A failed history request also
                // posts GET_HISTORY_FAIL so its rows are hidden.
                if (url.contains("maintenanceManual/getRemindByBarCode.do?")) {
                    onUiThreadToast(errStr);
                } else if (url.contains("maintenanceRecord/page.do?")) {
                    onUiThreadToast(errStr);
                    handler.sendEmptyMessage(GET_HISTORY_FAIL);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, every open activity is closed before tokenOut handles the
                // error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MaintenanceRecordActivity.this, tokenError);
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

    /**
     * Created with the no-argument constructor while the activity is being built. It is therefore
     * bound to the main thread's looper, and every handleMessage call runs there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mDialogUtils.dialogDismiss();
            switch (msg.what) {
                case GET_RECORD_SUCCESS:
                    // If the model, its body or its result is null, the update is skipped and the
                    // views keep their previous content.
                    if (maintenanceRecordModel!=null&&maintenanceRecordModel.getBody()!=null&&maintenanceRecordModel.getBody().getResult()!=null){
                        // Example: an hour value of 250 is shown as 250h.
                        tvMaintenanceHours2.setText(maintenanceRecordModel.getBody().getResult().getHour()+"h");
                        // Collapsing the extra list and clearing the flag makes every fresh
                        // response start from the collapsed state.
                        tvProjects3.setVisibility(View.GONE);
                        isShow=false;
                        if (maintenanceRecordModel.getBody().getResult().getItems()!=null) {
                            // Zero items hide the expand icon. One item is shown directly with no
                            // icon. More than one item shows the first and the icon that reveals
                            // the rest.
                            if (maintenanceRecordModel.getBody().getResult().getItems().size()==0) {
                                ivMaintenanceProjects.setVisibility(View.GONE);
                            } else if (maintenanceRecordModel.getBody().getResult().getItems().size()==1){
                                ivMaintenanceProjects.setVisibility(View.GONE);
                                tvMaintenanceProjects2.setText(maintenanceRecordModel.getBody().getResult().getItems().get(0).getItems());
                            }else {
                                if (maintenanceRecordModel.getBody().getResult().getItems().size()>1){
                                    ivMaintenanceProjects.setVisibility(View.VISIBLE);
                                    tvMaintenanceProjects2.setText(maintenanceRecordModel.getBody().getResult().getItems().get(0).getItems());
                                    // Toggles the list of the remaining items, one per line
                                    ivMaintenanceProjects.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (isShow) {
                                                tvProjects3.setVisibility(View.GONE);
                                            }else {
                                                tvProjects3.setVisibility(View.VISIBLE);
                                                String projects = "";
                                                // Starts at index 1 because item 0 is already shown
                                                // in tvMaintenanceProjects2. For items A, B and C
                                                // this builds B, a newline, then C, with no trailing
                                                // newline.
                                                for (int i=1; i<maintenanceRecordModel.getBody().getResult().getItems().size();i++){
                                                    projects=projects+maintenanceRecordModel.getBody().getResult().getItems().get(i).getItems();
                                                    if (i!=maintenanceRecordModel.getBody().getResult().getItems().size()-1){
                                                        projects=projects+"\n";
                                                    }
                                                }
                                                tvProjects3.setText(projects);
                                            }
                                            // The flag flips after either branch, so successive
                                            // taps alternate between show and hide. The text is
                                            // rebuilt from the current model on each show.
                                            isShow=!isShow;
                                        }
                                    });
                                }
                            }
                        }else {
                            ivMaintenanceProjects.setVisibility(View.GONE);
                        }
                    }

                    break;
                case GET_HISTORY_SUCCESS:
                    // The request asks for pageSize=2, so at most two entries are expected; if
                    // more arrive, only the first two are displayed.
                    if (maintenanceHistoryModel!=null&&maintenanceHistoryModel.getBody()!=null&&maintenanceHistoryModel.getBody().getResult()!=null&&maintenanceHistoryModel.getBody().getResult().getData()!=null){
                        if (maintenanceHistoryModel.getBody().getResult().getData().size()>=2){
                            rlMaintenanceHistory1.setVisibility(View.VISIBLE);
                            rlMaintenanceHistory2.setVisibility(View.VISIBLE);
                            tvHistoryDetail.setVisibility(View.VISIBLE);
                            tvMaintenanceHistoryDate1.setText(maintenanceHistoryModel.getBody().getResult().getData().get(0).getTime());
                            tvMaintenanceHistoryProject1.setText(maintenanceHistoryModel.getBody().getResult().getData().get(0).getTypes());
                            tvMaintenanceHistoryHour1.setText(maintenanceHistoryModel.getBody().getResult().getData().get(0).getWorkHour()+"h");
                            // State 0 and state 1 select the two fixed source labels; any other
                            // value leaves the label's previous text unchanged.
                            if (maintenanceHistoryModel.getBody().getResult().getData().get(0).getState()==0){
                                    tvMaintenanceAddType1.setText("来自自动添加");
                            }else if (maintenanceHistoryModel.getBody().getResult().getData().get(0).getState()==1){
                                tvMaintenanceAddType1.setText("来自手动添加");
                            }
                            tvMaintenanceHistoryDate2.setText(maintenanceHistoryModel.getBody().getResult().getData().get(1).getTime());
                            tvMaintenanceHistoryProject2.setText(maintenanceHistoryModel.getBody().getResult().getData().get(1).getTypes());
                            tvMaintenanceHistoryHour2.setText(maintenanceHistoryModel.getBody().getResult().getData().get(1).getWorkHour()+"h");
                            if (maintenanceHistoryModel.getBody().getResult().getData().get(1).getState()==0){
                                tvMaintenanceAddType2.setText("来自自动添加");
                            }else if (maintenanceHistoryModel.getBody().getResult().getData().get(1).getState()==1){
                                tvMaintenanceAddType2.setText("来自手动添加");
                            }
                        }else if (maintenanceHistoryModel.getBody().getResult().getData().size()==1){
                            rlMaintenanceHistory1.setVisibility(View.VISIBLE);
                            rlMaintenanceHistory2.setVisibility(View.GONE);
                            tvHistoryDetail.setVisibility(View.VISIBLE);
                            tvMaintenanceHistoryDate1.setText(maintenanceHistoryModel.getBody().getResult().getData().get(0).getTime());
                            tvMaintenanceHistoryProject1.setText(maintenanceHistoryModel.getBody().getResult().getData().get(0).getTypes());
                            tvMaintenanceHistoryHour1.setText(maintenanceHistoryModel.getBody().getResult().getData().get(0).getWorkHour()+"h");
                            if (maintenanceHistoryModel.getBody().getResult().getData().get(0).getState()==0){
                                tvMaintenanceAddType1.setText("来自自动添加");
                            }else if (maintenanceHistoryModel.getBody().getResult().getData().get(0).getState()==1){
                                tvMaintenanceAddType1.setText("来自手动添加");
                            }
                        }else if (maintenanceHistoryModel.getBody().getResult().getData().size()==0){
                            // An empty list, like a missing body or result in the else branch
                            // below, hides both rows and the details link and shows the same
                            // no-history toast.
                            rlMaintenanceHistory1.setVisibility(View.GONE);
                            rlMaintenanceHistory2.setVisibility(View.GONE);
                            tvHistoryDetail.setVisibility(View.GONE);
                            ToastUtils.showLongToast(MaintenanceRecordActivity.this,"暂无历史记录");
                        }
                    }else {
                        rlMaintenanceHistory1.setVisibility(View.GONE);
                        rlMaintenanceHistory2.setVisibility(View.GONE);
                        tvHistoryDetail.setVisibility(View.GONE);
                        ToastUtils.showLongToast(MaintenanceRecordActivity.this,"暂无历史记录");
                    }

                    break;
                // Rows are hidden but no toast is shown here, because onError has already shown
                // the error text.
                case GET_HISTORY_FAIL:
                    rlMaintenanceHistory1.setVisibility(View.GONE);
                    rlMaintenanceHistory2.setVisibility(View.GONE);
                    tvHistoryDetail.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Back, add and history-details clicks are dispatched to their helpers through the switch
     * below.
     */
    @OnClick({R.id.back_view, R.id.iv_maintenance_projects, R.id.tv_maintenance_projects_details, R.id.tv_maintenance_history_details, R.id.tv_maintenance_record_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.tv_maintenance_record_add:
                handleAdd();
                break;
            case R.id.tv_maintenance_history_details:
                handleHistoryDetails();
                break;

        }
    }

    private void handleBack() {
        finish();
    }

    private void handleAdd() {
        // The add screen receives only the bar code, not the model or factory.
        Intent addIntent = new Intent(MaintenanceRecordActivity.this, AddMaintenanceActivity.class);
        addIntent.putExtra("barCode",barCode);
        startActivity(addIntent);
    }

    private void handleHistoryDetails() {
        Intent addIntent = new Intent(MaintenanceRecordActivity.this, MaintenanceHistoryActivity.class);
        addIntent.putExtra("barCode",barCode);
        startActivity(addIntent);
    }

    private void getMaintenanceRecord() {

        // The bar code is appended to the query string as-is, and a null form body is passed.
        String url="maintenanceManual/getRemindByBarCode.do?barCode=" + barCode;
        doHttpRequestThreeServices(url,null);
    }

    private void getMaintenanceHistory() {

        // Requests the first page of two entries, with the state and date filters sent empty.
        String url="maintenanceRecord/page.do?barCode=" + barCode+"&pageSize=2&pageNum=1&state=&begin_time=&end_time=";
        doHttpRequestThreeServices(url,null);
    }

    /**
     * Whenever a RefreshMaintenanceRecord event is posted, both sections are reloaded on the main
     * thread, which shows the dialog again for each request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMaintenanceRecord event) {
        getMaintenanceRecord();
        getMaintenanceHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}

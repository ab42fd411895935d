/*
 * Shows one machine's details, found by the barcode passed in the intent. It loads the machine's
 * status, sensor readings and recent trips from the server. Every request goes through
 * doHttpRequestThreeServices. That method picks the model field to fill by a substring of the URL
 * and posts a message code to handler, and handler writes the result into the bound views. The
 * click handlers read the same mMachineInformationModel to open related screens, so most of them
 * need a successful load first. An EventBus subscription reloads the details when a fence change
 * is posted.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineSaleOkActivity;
import com.zalnetro.cf.activity.user.likecar.EditElectricFenceActivity;
import com.zalnetro.cf.activity.user.likecar.ElectricFenceMapActivity;
import com.zalnetro.cf.adapter.VehicleDriveAdapter;
import com.zalnetro.cf.eventmodel.RefreshElectricFence;
import com.zalnetro.cf.model.CarTripModel;
import com.zalnetro.cf.model.MachineInformationModel;
import com.zalnetro.cf.model.ModifyWorkHourModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.PickerAlertDialog;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The views below are bound by ButterKnife.bind in initView, so no view field may be touched
 * before initView has run.
 */
public class VehicleDetailsActivity extends BaseActivity {


    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.iv_vehicle_details_tractor)
    CircleImageView ivVehicleDetailsTractor;
    @BindView(R.id.tv_vehicle_details_factory)
    TextView tvVehicleDetailsFactory;
    @BindView(R.id.tv_vehicle_details_status)
    TextView tvVehicleDetailsStatus;
    @BindView(R.id.tv_vehicle_details_model)
    TextView tvVehicleDetailsModel;
    @BindView(R.id.tv_vehicle_details_workhour)
    TextView tvVehicleWorkhour;
    @BindView(R.id.tv_vehicle_details_time)
    TextView tvVehicleDetailsTime;
    @BindView(R.id.tv_vehicle_details_location)
    TextView tvVehicleDetailsLocation;
    @BindView(R.id.tv_vehicle_details_voltage)
    TextView tvVehicleDetailsVoltage;
    @BindView(R.id.tv_vehicle_details_engine)
    TextView tvVehicleDetailsEngine;
    @BindView(R.id.tv_vehicle_details_water)
    TextView tvVehicleDetailsWater;
    @BindView(R.id.tv_vehicle_details_oil)
    TextView tvVehicleDetailsOil;
    @BindView(R.id.rv_vehicle_details_drive_record)
    RecyclerView rvVehicleDetailsDriveRecord;
    @BindView(R.id.ll_vehicle_fence)
    LinearLayout llVehicleFence;
    @BindView(R.id.iv_vehicle_details_workhour)
    ImageView ivVehicleDetailsWorkhour;
    @BindView(R.id.iv_vehicle_details_oil)
    ImageView ivVehicleDetailsOil;
    @BindView(R.id.iv_vehicle_details_water)
    ImageView ivVehicleDetailsWater;
    @BindView(R.id.iv_vehicle_details_engine)
    ImageView ivVehicleDetailsEngine;
    @BindView(R.id.iv_vehicle_details_voltage)
    ImageView ivVehicleDetailsVoltage;
    @BindView(R.id.iv_vehicle_details_lock)
    ImageView ivVehicleDetailsLock;
    @BindView(R.id.ll_vehicle_profile)
    LinearLayout llVehicleProfile;


    /**
     * Message codes that the network callbacks post to handler. The failure code is -1 and only
     * the machine-info request sends it.
     */
    private static final int GET_DRIVE_RECORD_SUCCESS = 2;
    private static final int GET_MACHINE_INFORMATION_FAUIL = -1;
    private static final int GET_MACHINE_INFORMATION_SUCCESS = 1;
    private static final int MODIFY_WORKHOUR_SUCCESS = 3;

    
    /**
     * Filled by the machine-info callback. It stays null until the first load succeeds, which is
     * why several click handlers check it first.
     */
    private MachineInformationModel mMachineInformationModel;
    /**
     * Barcode from the intent. It keys every request and is forwarded to the map, location and
     * drive screens.
     */
    private String carBar;
    /**
     * Status code from the last successful load. Values 1 to 6 map to the labels in handler, and
     * handleProfile opens the archive only when it is 6 (sold).
     */
    private int status;
    /**
     * Chooses whether the fence row is shown; it is 0 when the intent carries no value.
     */
    private int type;
    /**
     * Trip rows from the last trip response. The row click handler reads this field to find the
     * tapped trip.
     */
    private List<CarTripModel.BodyBean.ResultBean> driveList;
    private CarTripModel carTripModel;
    private VehicleDriveAdapter vehicleDriveAdapter;
    /**
     * Sent both as the request's pageSize and to the adapter, so the first page asks for this many
     * trips (1).
     */
    private int pageSize = 1;
 

    /**
     * Response to a work-hour change, read only in the MODIFY_WORKHOUR_SUCCESS branch.
     */
    private ModifyWorkHourModel modifyWorkHourModel;
    


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();

        if (intent != null) {
            carBar = intent.getStringExtra("barCode");
            type = intent.getIntExtra("type", 0);//1电子围栏
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vehicle_details);

        ButterKnife.bind(this);

        titleView.setText("车辆详情");

        EventBus.getDefault().register(this);


        // The work-hour edit icon is shown to roles 4, 5 and 8, and to role 7 only when the login
        // type is 1. Every other role gets GONE.
        if (mLoginModel.getRoleType().equals("4") || mLoginModel.getRoleType().equals("5") ||
                (mLoginModel.getRoleType().equals("7") && mLoginModel.getType() == 1) ||
                mLoginModel.getRoleType().equals("8")) {
            ivVehicleDetailsWorkhour.setVisibility(View.VISIBLE);
        } else {
            ivVehicleDetailsWorkhour.setVisibility(View.GONE);
        }

        driveList = new ArrayList<>();
        // One column, and vertical scrolling is always refused, so the trip list never scrolls on
        // its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvVehicleDetailsDriveRecord.setLayoutManager(gridLayoutManager);

        if (type == 1) {
            llVehicleFence.setVisibility(View.VISIBLE);
        } else {
            llVehicleFence.setVisibility(View.GONE);
        }

        // Both requests start together, and their replies may come back in either order; each one
        // updates only its own views.
        getMachineDetail();
        getCarTripList();
    }

    /**
     * Shows the progress dialog and hides the no-data panel, then sends the request. The callbacks
     * parse the reply into the model field matched by the URL and post a code to handler, which
     * does the view work. A reply whose URL matches none of the three substrings is dropped.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/cf_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The substrings must match the paths built in getMachineDetail, getCarTripList
                // and modifyWorkhour, or the reply is never routed.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    mMachineInformationModel = gson.fromJson(result, MachineInformationModel.class);
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_SUCCESS);
                } else if (url.contains("api/getCarTripList.do?")) {
                    carTripModel = gson.fromJson(result, CarTripModel.class);
                    handler.sendEmptyMessage(GET_DRIVE_RECORD_SUCCESS);
                } else if (url.contains("maintenanceWorkHour/insert.do?")) {
                    modifyWorkHourModel = gson.fromJson(result, ModifyWorkHourModel.class);
                    handler.sendEmptyMessage(MODIFY_WORKHOUR_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A machine-info failure shows the no-data panel through handler. Other failures
                // only close the dialog and toast the error text.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_FAUIL);
                } else {
                    mDialogUtils.dialogDismiss();
                    onUiThreadToast(errStr);
                }
            }

            // An expired token closes every activity before control passes to the token-out
            // handling.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(VehicleDetailsActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
    }



    /**
     * The handler is created while the activity is constructed, so it runs on the main thread.
     * That is where all view updates from the network replies take place.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The failure panel uses the oval picture; getMachineDetail uses the wifi picture
                // when there is no network at all.
                case GET_MACHINE_INFORMATION_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mNoData.bringToFront();
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                case GET_MACHINE_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);


                    // The status is kept in the field so handleProfile can check it later. Codes
                    // outside 1 to 6 leave the previous label.
                    status = mMachineInformationModel.getBody().getResult().getStatus();
                    switch (status) {
                        case 1:
                            tvVehicleDetailsStatus.setText("已发货");
                            break;
                        case 2:
                            tvVehicleDetailsStatus.setText("在库中");
                            break;
                        case 3:
                            tvVehicleDetailsStatus.setText("已调拨");
                            break;
                        case 4:
                            tvVehicleDetailsStatus.setText("已退货");
                            break;
                        case 5:
                            tvVehicleDetailsStatus.setText("已返厂");
                            break;
                        case 6:
                            tvVehicleDetailsStatus.setText("已销售");
                            break;
                    }

                    // A car state of 0 shows the unlocked icon and 1 shows the locked icon; any
                    // other value keeps the current icon.
                    if (mMachineInformationModel.getBody().getResult().getCarState()==0){
                        ivVehicleDetailsLock.setBackground(getResources().getDrawable(R.drawable.iv_vehicle_details_unlock));
                    }else if (mMachineInformationModel.getBody().getResult().getCarState()==1){
                        ivVehicleDetailsLock.setBackground(getResources().getDrawable(R.drawable.iv_vehicle_details_lock));
                    }

                    InitMachineImageUtils.initMachineView(ivVehicleDetailsTractor,
                            mMachineInformationModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineCode(VehicleDetailsActivity.this, tvVehicleDetailsFactory,
                            mMachineInformationModel.getBody().getResult().getFactoryNum());
                    InitMachineImageUtils.machineModel(tvVehicleDetailsModel, mMachineInformationModel.getBody().getResult().getModelName());


                    // An empty work hour shows the text for none. Otherwise the value gets an "h"
                    // suffix, so "320" becomes "工作时长：320h".
                    if (TextUtil.isEmpty(mMachineInformationModel.getBody().getResult().getWorkHour())) {
                        tvVehicleWorkhour.setText("工作时长：无");
                    } else {
                        tvVehicleWorkhour.setText("工作时长：" + mMachineInformationModel.getBody().getResult().getWorkHour() + "h");
                    }
                    tvVehicleDetailsTime.setText(mMachineInformationModel.getBody().getResult().getLastTime());
                    tvVehicleDetailsLocation.setText(mMachineInformationModel.getBody().getResult().getLocationAddress());

                    // Each reading has its unit stripped and is trimmed before display, so "12.5V"
                    // shows as "12.5". The same applies to 转, KPa and ℃ below.
                    String volstr = mMachineInformationModel.getBody().getResult().getVoltage().replace("V", "").trim();
                    tvVehicleDetailsVoltage.setText(volstr);


                    String speedstr = mMachineInformationModel.getBody().getResult().getSpeed().replace("转", "").trim();
                    tvVehicleDetailsEngine.setText(speedstr);

                    String hydraulicstr = mMachineInformationModel.getBody().getResult().getHydraulic().replace("KPa", "").trim();
                    tvVehicleDetailsOil.setText(hydraulicstr);

                    String temperaturestr = mMachineInformationModel.getBody().getResult().getTemperature().replace("℃", "").trim();
                    tvVehicleDetailsWater.setText(temperaturestr);
                    break;
                // Any null along the body/result chain skips this branch silently, and so does a
                // reply with no rows except for its toast.
                case GET_DRIVE_RECORD_SUCCESS:
                    if (carTripModel != null && carTripModel.getBody() != null
                            && carTripModel.getBody().getResult() != null) {
                        // A fresh list is built on each reply, and the click handler below reads
                        // this field.
                        driveList = new ArrayList<>();
                        driveList.addAll(carTripModel.getBody().getResult());
                        if (driveList.size() > 0) {
                            // The adapter is built only once, with the first list it is given;
                            // later replies reuse it and attach it again.
                            if (vehicleDriveAdapter == null) {
                                vehicleDriveAdapter = new VehicleDriveAdapter(VehicleDetailsActivity.this, driveList, pageSize);
                            }
                            rvVehicleDetailsDriveRecord.setAdapter(vehicleDriveAdapter);
                            /**
                             * 行驶轨迹
                             */
                            vehicleDriveAdapter.buttonSetOnclick(new VehicleDriveAdapter.ButtonInterface() {
                                // Opens the trip map for row i, passing the barcode and that row's
                                // date, time and distance.
                                @Override
                                public void onItemclick(View view, int i) {
                                    Intent intent = new Intent(VehicleDetailsActivity.this, DriveMapActivity.class);
                                    intent.putExtra("barCode", carBar);
                                    intent.putExtra("date", driveList.get(i).getDate());
                                    intent.putExtra("time", driveList.get(i).getTime());
                                    intent.putExtra("distance", driveList.get(i).getDistance());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtils.showLongToast(VehicleDetailsActivity.this, "暂无行驶记录");
                        }
                    }
                    break;
                // On success the label shows the work-hour value returned by the server, not the
                // value that was entered.
                case MODIFY_WORKHOUR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // A null body counts as failure, and the label keeps its old value.
                    if (modifyWorkHourModel != null && modifyWorkHourModel.getBody() != null) {
                        tvVehicleWorkhour.setText("工作时长：" + modifyWorkHourModel.getBody().getResult() + "h");
                        ToastUtils.showLongToast(VehicleDetailsActivity.this, "修改成功！");
                    } else {
                        ToastUtils.showLongToast(VehicleDetailsActivity.this, "工作时长不存在，修改失败！");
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


    /**
     * One method handles every bound click, and each view id is sent to its own private handler.
     */
    @OnClick({R.id.back_view, R.id.tv_vehicle_details_location, R.id.ll_vehicle_details_profile,
            R.id.ll_vehicle_details_maintain, R.id.ll_vehicle_details_fence, R.id.tv_vehicle_details_more,
            R.id.iv_vehicle_details_workhour, R.id.iv_vehicle_details_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.tv_vehicle_details_location:
                handleLocation();
                break;
            case R.id.iv_vehicle_details_lock:
                handleLock();
                break;

            case R.id.ll_vehicle_details_profile:
                handleProfile();
                break;
            case R.id.ll_vehicle_details_maintain:
                handleMaintain();
                break;
            case R.id.ll_vehicle_details_fence:
                handleFence();
                break;
            case R.id.tv_vehicle_details_more:
                handleMore();
                break;
            case R.id.iv_vehicle_details_workhour:
                handleWorkHour();
                break;
            default:
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    /**
     * Opens the location screen using the lowercase key "barcode", not the "barCode" key the other
     * screens receive.
     */
    private void handleLocation() {
        Intent intent = new Intent(VehicleDetailsActivity.this, MachineLocationActivity.class);
        intent.putExtra("barcode", carBar);
        startActivity(intent);
    }

    private void handleLock() {
        }


    /**
     * The dialog's confirm callback hands back the date and the hours; they are passed to
     * modifyWorkhour as (hours, date).
     */
    private void handleWorkHour() {
        PickerAlertDialog pickerAlertDialog = new PickerAlertDialog(VehicleDetailsActivity.this);
        pickerAlertDialog.setDialogClickListener(new PickerAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok(String data, String workhour) {

                modifyWorkhour(workhour, data);
            }

            @Override
            public void onDialogClicancle() {
            }
        });

        
    }

    //    维修保养
    private void handleMaintain() {
        // Needs a loaded model for the barcode. Without one it shows the connection message and
        // returns.
        if (mMachineInformationModel == null) {
            ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
            return;
        }
        Intent vehicleDetailsMaintain = new Intent();
        vehicleDetailsMaintain.setClass(this, VehicleDetailsMaintainActivity.class);
        vehicleDetailsMaintain.putExtra("barCode", mMachineInformationModel.getBody().getResult().getBarCode());
        startActivity(vehicleDetailsMaintain);
    }

    //    车辆档案
    private void handleProfile() {
        // status only becomes 6 after a successful load has set mMachineInformationModel, so the
        // model is non-null on this branch.
        if (status == 6) {
            Intent vehicleDetailsProfile = new Intent();
            vehicleDetailsProfile.setClass(this, DistributorMachineSaleOkActivity.class);
            vehicleDetailsProfile.putExtra("machineFlowId", mMachineInformationModel.getBody().getResult().getMachineFlowId());
            vehicleDetailsProfile.putExtra("barCode", mMachineInformationModel.getBody().getResult().getBarCode());
            startActivity(vehicleDetailsProfile);
        } else {
            ToastUtils.showLongToast(this, "此车辆未售出，无档案！");
        }
    }

    //    设置电子围栏
    private void handleFence() {
        // With no loaded model it only toasts. An empty IMEI means no terminal is fitted, so no
        // fence can be set.
        if (mMachineInformationModel == null) {
            ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
        } else if (!mMachineInformationModel.getBody().getResult().getImei().equals("")) {
            Intent intent;
            // When the fence flag is "N", the edit screen opens with isElectricFence "0". Any
            // other flag opens the map screen with the extra "yemian" set to "bianji". Both
            // screens receive the IMEI.
            if (mMachineInformationModel.getBody().getResult().getIsEnclosure().equals("N")) {
                //未启动
                intent = new Intent(VehicleDetailsActivity.this, EditElectricFenceActivity.class);
                intent.putExtra("isElectricFence", "0");
                intent.putExtra("imei", mMachineInformationModel.getBody().getResult().getImei());

            } else {
                // 启动
                intent = new Intent(VehicleDetailsActivity.this, ElectricFenceMapActivity.class);
                intent.putExtra("yemian", "bianji");
                intent.putExtra("imei", mMachineInformationModel.getBody().getResult().getImei());

            }
            startActivity(intent);
        } else {
            ToastUtils.showLongToast(this, "该农机未装终端，无法设置");

        }

    }

    //    更多行驶轨迹

    private void handleMore() {
        // Needs a loaded model, the same as handleMaintain, and then opens the full drive record
        // for its barcode.
        if (mMachineInformationModel == null) {
            ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
            return;
        }
        Intent driveRecord = new Intent();
        driveRecord.setClass(this, DriveRecordActivity.class);
        driveRecord.putExtra("barCode", mMachineInformationModel.getBody().getResult().getBarCode());
        startActivity(driveRecord);


    }

    /**
     * Without a network no request is sent; the no-data panel is raised in front with the wifi
     * picture. The barcode is URL-encoded into the query.
     */
    private void getMachineDetail() {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("machineFlow/getMachineInfo.do?" + "barCode=" + Uri.encode(carBar), null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }


    //修改工作时长
    private void modifyWorkhour(String s, String data) {
        // Sends token, barcode, hours and date as a form body. The reply arrives in the
        // MODIFY_WORKHOUR_SUCCESS branch of handler.
        FormBody body = new FormBody.Builder()
                .add("token", mLoginModel.getToken())
                .add("barCode", carBar)
                .add("workHour", s)
                .add("date", data)
                .build();
        doHttpRequestThreeServices("maintenanceWorkHour/insert.do?", body);
    }

    /**
     * 获取行驶记录
     */
    private void getCarTripList() {
        // Asks for page 1 with pageSize rows, with the token and barcode URL-encoded into the
        // query string.
        doHttpRequestThreeServices("api/getCarTripList.do?" + "token=" +
                Uri.encode(mLoginModel.getToken()) + "&bar_code=" + Uri.encode(carBar) + "&pageNum=" + "1" + "&pageSize=" + pageSize, null);

    }





    /**
     * Runs on the main thread when a fence change is posted. It reloads the machine details so
     * handleFence sees the current fence flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshElectricFence dataModel) {
        getMachineDetail();
    }

    /**
     * Unregisters from EventBus to pair with the register call in initView, so no events are
     * delivered after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

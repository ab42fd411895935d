/*
 * Lets a user build a list of warehouse entries and submit them in one JSON request, with
 * enterprise details shown in a header. Each entry is an inflated row with a name, an address and
 * a type. Three parallel lists track the rows by index: ls_childView holds the views, lsvh holds
 * their holders, and mList holds "longitude,latitude" strings. Each row's view id equals its
 * index, and clicking a row control stores that index in deletPostion before locating, deleting or
 * choosing a type. Network callbacks post message codes to the handler, which updates widgets and
 * dismisses the progress dialog.
 */
package com.zalnetro.cf.activity.addware;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.DepotList;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.KeyboardChangeListener;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * des:添加仓库
 */

public class AddWarehouseActivity extends BaseActivity {

    /**
     * Title bar widgets, filled by ButterKnife.bind in initView, so they are null before that
     * call.
     */
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.title)
    RelativeLayout mTitle;

    /**
     * add_view asks to add a row, save_view submits every row, and mAddllLocationView is the
     * container that rows are appended to and removed from.
     */
    @BindView(R.id.add_view)
    LinearLayout mAddView;
    @BindView(R.id.save_view)
    Button mSaveView;
    @BindView(R.id.addll_location_view)
    LinearLayout mAddllLocationView;
    /**
     * Header lines for the enterprise number, name, contact, phone and address, each written with
     * a fixed label prefix.
     */
    @BindView(R.id.facnumber_view)
    TextView mFacnumberView;
    @BindView(R.id.facnamer_view)
    TextView mFacnamerView;
    @BindView(R.id.facpeoname_view)
    TextView mFacpeonameView;
    @BindView(R.id.facpeophone_view)
    TextView mFacpeophoneView;
    @BindView(R.id.facaddress_view)
    TextView mFacaddressView;
    /**
     * A new popup is built on each showpopupwindow call; this field keeps the latest one so its
     * listener callbacks can dismiss it.
     */
    private MapSelectPopup mMapSelectPopup;

    /**
     * Replaced on every getLocation call and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Coordinates of the latest successful fix, written into mList as "longitude,latitude" for the
     * row being located.
     */
    private double myLatitude;// 纬度
    private double myLongitude;// 经度
    /**
     * Message codes that network callbacks send to the handler.
     */
    private static final int SAVE_WARE_SUCCESS = 1;
    private static final int GET_PERSON_INFORMATION_SUCCESS = 2;
    /**
     * Parsed getUserInfo response, assigned in the network callback just before
     * GET_PERSON_INFORMATION_SUCCESS is posted, so the handler always reads the new value.
     */
    private UserInformationModel mUserInformationModel;
    /**
     * Index of the row whose control was clicked last, shared by the location callback, the delete
     * confirmation and the type popup.
     */
    private int deletPostion;
    /**
     * Enterprise fields start empty and are overwritten by intent extras; initView compares them
     * with "" to decide whether to fetch user info.
     */
    private String workNo = "";//网点id
    private String factoryName = "";//工厂名称
    private String factoryPersonName = "";//联系人名字
    private String factoryPersonTell = "";//联系人电话
    private String factoryAddress = "";//工厂地址
    /**
     * Id for the next inflated row; it stays equal to the row count because deletion decrements it
     * and renumbers the remaining rows.
     */
    private int comMark = 0;


    @Override
    protected void initIntentData() {

        // Copies the five enterprise extras; these are only shown and never sent, except workNo,
        // which is submitted and passed to the warehouse list.
        Intent intent = getIntent();
        if (intent != null) {
            workNo = intent.getStringExtra("workNo");
            factoryName = intent.getStringExtra("factoryName");
            factoryPersonName = intent.getStringExtra("factoryPersonName");
            factoryPersonTell = intent.getStringExtra("factoryPersonTell");
            factoryAddress = intent.getStringExtra("factoryAddress");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client so it does not keep delivering fixes after the
        // screen is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Network callbacks post here so that widget updates run on the thread that created this
     * Handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Save succeeded: hide progress, re-enable the save button that submitWare
                // disabled, and close the screen.
                case SAVE_WARE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSaveView.setEnabled(true);
                    finish();

                    break;
                // Fills the header from the fetched profile and takes its workNo, so later saves
                // and the warehouse list use the server's value.
                case GET_PERSON_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mFacnumberView.setText("企业编号：" + mUserInformationModel.getBody().getResult().getWorkNo());
                    mFacnamerView.setText("企业名称：" + mUserInformationModel.getBody().getResult().getCompany());
                    mFacpeonameView.setText("联系人：" + mUserInformationModel.getBody().getResult().getName());
                    mFacpeophoneView.setText("联系电话：" + mUserInformationModel.getBody().getResult().getMobile());
                    mFacaddressView.setText("地址：" + mUserInformationModel.getBody().getResult().getAddress());
                    workNo = mUserInformationModel.getBody().getResult().getWorkNo();//网点id

                    break;
            }
        }
    };
    /**
     * Parallel row lists: index i in each refers to the same row, which also has view id i.
     */
    private List<View> ls_childView = new ArrayList();
    private List<ViewHolder> lsvh = new ArrayList();


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(AddWarehouseActivity.this, getResources().getColor(R.color.base_green_color),
                0);
        StatusBarUtil.setLightMode(AddWarehouseActivity.this);
    }

    /**
     * Coordinates per row index; it can be shorter than the row list, and submitWare sends
     * "0.0,0.0" for rows without an entry.
     */
    private List<String> mList = new ArrayList();

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.activity_add_warehouse);
        ButterKnife.bind(this);
        // The screen opens with one empty row, id 0.
        addPartFailue();
        mTitleView.setText("添加地址");

        // If any extra is non-empty, the caller's details are shown; only when all five are empty
        // and a token exists is the profile fetched instead.
        if (!workNo.equals("") || !factoryName.equals("") || !factoryPersonName.equals("") || !factoryPersonTell.equals(
                "") || !factoryAddress.equals("")) {

            mFacnumberView.setText("企业编号：" + workNo);
            mFacnamerView.setText("企业名称：" + factoryName);
            mFacpeonameView.setText("联系人：" + factoryPersonName);
            mFacpeophoneView.setText("联系电话：" + factoryPersonTell);
            mFacaddressView.setText("地址：" + factoryAddress);

        } else {

            if (mLoginModel != null && mLoginModel.getToken() != null) {
                doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
            }
        }

        // Hides the save button while the soft keyboard is open and shows it again when the
        // keyboard closes.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    mSaveView.setVisibility(View.GONE);//键盘弹出
                } else {
                    mSaveView.setVisibility(View.VISIBLE);//键盘收回
                }
            }

        });
    }


    /**
     * Inflates one row, gives it id comMark, wires its touch and click listeners, and appends it
     * to the container and both lists. For example, with rows 0 and 1 present, comMark is 2, so
     * the new row gets id 2 at index 2.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addPartFailue() {

        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.add_machine_item_layout, null);
        childView.setId(comMark);//给子布局设置id
        comMark++;


        ViewHolder vh = new ViewHolder();
        vh.add_ware_name_view = (TextView) childView.findViewById(R.id.add_ware_name_view);

        vh.add_location_view = (TextView) childView.findViewById(R.id.add_location_view);
        vh.add_location_image = (RelativeLayout) childView.findViewById(R.id.add_location_image);
        vh.delet_image = (ImageView) childView.findViewById(R.id.delet_image);
        vh.type_ll = (RelativeLayout) childView.findViewById(R.id.type_ll);
        vh.add_ware_type_view = (TextView) childView.findViewById(R.id.add_ware_type_view);
        // Raises the delete icon above its siblings so it draws on top of the row when edit mode
        // shows it.
        vh.delet_image.bringToFront();

        // Lets long text scroll inside the field instead of being clipped.
        vh.add_ware_name_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.add_location_view.setMovementMethod(ScrollingMovementMethod.getInstance());

        //解决scrollView中嵌套editText，editText只能滑动一屏的问题
        vh.add_ware_name_view.setOnTouchListener(touchListener);
        vh.add_location_view.setOnTouchListener(touchListener);

        // 设置这些子布局的监听
        AddPartClickListen listen = new AddPartClickListen(childView);
        vh.add_location_image.setOnClickListener(listen);
        vh.delet_image.setOnClickListener(listen);
        vh.type_ll.setOnClickListener(listen);

        mAddllLocationView.addView(childView); //往父布局中添加一个布局

        lsvh.add(vh);
        ls_childView.add(childView);
    }

    /**
     * While a finger is down or moving on a field, the parent is told not to intercept, so the
     * field scrolls rather than the page; on release, interception is allowed again. Returning
     * false leaves normal handling to the field.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {//禁止父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {//恢复父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }

    };

    /**
     * Click handler for one row's location, delete and type controls.
     */
    private class AddPartClickListen implements View.OnClickListener {
        View childView;

        AddPartClickListen(View childView) {
            this.childView = childView;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onClick(View v) {
            // Each branch records the row index first, because the location callback, the dialog
            // and the popup read deletPostion later.
            switch (v.getId()) {
                case R.id.add_location_image:
                    deletPostion = childView.getId();
                    getLocation();
                    break;
                case R.id.delet_image:
                    deletPostion = childView.getId();
                    showDiaog(38);//删除地址
                    break;
                case R.id.type_ll:
                    deletPostion = childView.getId();
                    // Closes the keyboard before the type popup slides up from the bottom.
                    InputMethodManager immmm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    assert immmm != null;
                    immmm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    showpopupwindow();
                    break;
            }
        }
    }

    /**
     * Widgets of one row; type holds the code that is submitted, while add_ware_type_view shows
     * its label.
     */
    public class ViewHolder {
        TextView add_ware_name_view;//仓库名称
        TextView add_location_view;//仓库位置
        RelativeLayout add_location_image;//点击定位
        ImageView delet_image;//删除
        RelativeLayout type_ll;//类型
        TextView add_ware_type_view;//类型
        String type;//类型值
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        mDialogUtils.dialogDismiss();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/agri_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

                if (url.contains("account/getUserInfo.do?")) {

                    mUserInformationModel = gson.fromJson(result, UserInformationModel.class);
                    handler.sendEmptyMessage(GET_PERSON_INFORMATION_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                // Request errors are only shown as a toast; the header keeps whatever it had.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token closes every activity and passes the message to the token-out
                // handling.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AddWarehouseActivity.this, tokenError);
            }

        });
    }

    /**
     * This screen makes no requests through this hook.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    @OnClick({R.id.back_view, R.id.save_view, R.id.add_view, R.id.title_shen, R.id.factory_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A new row is offered only when the last row has both a name and an address;
            // otherwise dialog 35 is shown. With no rows left, dialog 37 is offered directly. The
            // row itself is added when dialog 37 is confirmed.
            case R.id.add_view:
                if (ls_childView.size() > 0) {
                    if (lsvh.get(lsvh.size() - 1).add_location_view.getText().toString().equals("")
                            || lsvh.get(lsvh.size() - 1).add_ware_name_view.getText().toString().equals("")) {
                        showDiaog(35);//上一条仓库信息未填写完整
                    } else if (!lsvh.get(lsvh.size() - 1).add_location_view.getText().toString().equals("")
                            && !lsvh.get(lsvh.size() - 1).add_ware_name_view.getText().toString().equals("")) {

                        showDiaog(37);//添加地址
                    }
                } else {
                    showDiaog(37);//添加地址
                }
                break;
            case R.id.back_view:
                onBackPressed();
                break;
            // Opens the warehouse list for the current workNo, passed under the key "dearNum".
            case R.id.factory_lin:

                Intent intent = new Intent(AddWarehouseActivity.this, WarehouseListActivity.class);
                intent.putExtra("dearNum", workNo);
                startActivity(intent);
                break;
            case R.id.save_view:
                submitWare();
                break;
            // Toggles edit mode. Entering it shows every delete icon and disables save; leaving it
            // hides the icons and re-enables save.
            case R.id.title_shen:
                if (mTitleShen.getText().toString().equals("编辑")) {
                    mTitleShen.setText("完成");
                    mSaveView.setBackgroundColor(getResources().getColor(R.color.base_dark));
                    mSaveView.setEnabled(false);
                    if (lsvh.size() != 0) {
                        for (int i = 0; i < lsvh.size(); i++) {

                            lsvh.get(i).delet_image.setVisibility(View.VISIBLE);

                        }
                    }
                } else {
                    mTitleShen.setText("编辑");
                    mSaveView.setBackgroundColor(getResources().getColor(R.color.base_green_color));
                    mSaveView.setEnabled(true);
                    if (lsvh.size() != 0) {
                        for (int i = 0; i < lsvh.size(); i++) {

                            lsvh.get(i).delet_image.setVisibility(View.GONE);

                        }
                    }
                }
                break;
        }
    }

    /**
     * Back is routed to confirmation dialog 36; the screen finishes only when that dialog is
     * confirmed.
     */
    @Override
    public void onBackPressed() {
        showDiaog(36);//取消地址
    }

    /**
     * Requests a single high-accuracy fix for row deletPostion, destroying any previous client
     * first so only one client is active.
     */
    private void getLocation() {
        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

        //声明查询定位的监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        myLatitude = amapLocation.getLatitude();
                        myLongitude = amapLocation.getLongitude();
                        //返回的定位信息
                        while (mList.size() < deletPostion) {
                            mList.add("0.0,0.0");
                        }
                        if (deletPostion == mList.size()) {
                            mList.add(myLongitude + "," + myLatitude);
                        } else if (deletPostion < mList.size()) {
                            mList.set(deletPostion, myLongitude + "," + myLatitude);
                        }

                        // Shows a readable address built from province, city, district, street and
                        // street number.
                        lsvh.get(deletPostion).add_location_view.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());

                    } else {
                        // A nonzero error code is turned into a user message.
                        GaodeErrCode.errCodeMessage(AddWarehouseActivity.this, amapLocation.getErrorCode());
                    }
                } else {
                    ToastUtils.showLongToast(AddWarehouseActivity.this, "定位失败");
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * Shows a confirmation dialog whose content depends on type. Only 36, 37 and 38 act on
     * confirm; any other type, such as 35, only informs.
     */
    private void showDiaog(final int type) {
        //提示弹框
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(AddWarehouseActivity.this,
                type);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                // Deletes row deletPostion: drops its coordinate if present, removes its view,
                // renumbers the rest so each id equals its index again, then removes its holder
                // and decrements comMark. For example, deleting row 1 of three gives the old row 2
                // id 1, and comMark goes from 3 to 2.
                if (type == 38) {
                    if (deletPostion < mList.size()) {
                        mList.remove(deletPostion);
                    }
                    mAddllLocationView.removeView(ls_childView.get(deletPostion)); //从父布局中移除该布局
                    ls_childView.remove(deletPostion);
                    //动态修改集合的view视图
                    //通过循环 重新设置下 删除之后的 父布局的id
                    for (int j = 0; j < ls_childView.size(); j++) {
                        ls_childView.get(j).setId(j);
                    }

                    lsvh.remove(deletPostion);
                    comMark--;
                } else if (type == 37) {
                    // Adding a row also leaves edit mode, hiding delete icons and re-enabling
                    // save, before the new row is appended.
                    mTitleShen.setText("编辑");
                    mSaveView.setBackgroundColor(getResources().getColor(R.color.base_green_color));
                    mSaveView.setEnabled(true);
                    if (lsvh.size() != 0) {
                        for (int i = 0; i < lsvh.size(); i++) {

                            lsvh.get(i).delet_image.setVisibility(View.GONE);

                        }
                    }

                    addPartFailue();
                } else if (type == 36) {
                    finish();
                }
            }

            @Override
            public void onDialogClicancle() {


            }
        });

    }


    /**
     * 保存
     */
    private void submitWare() {

        // Only the last row is checked for name, address and type, plus at least one stored
        // coordinate. Earlier rows are sent as they are, and their type may still be null if none
        // was chosen.
        if (lsvh.size() == 0) {
            ToastUtils.showLongToast(this, "请添加经销商仓库");
        } else if (lsvh.size() != 0 && (lsvh.get(lsvh.size() - 1).add_location_view.getText().toString().equals("") || lsvh.get(lsvh.size() - 1).add_ware_name_view.getText().toString().equals("")
                || (lsvh.get(lsvh.size() - 1).add_ware_type_view.getText().toString().equals("") || mList.size() == 0))) {
            ToastUtils.showLongToast(this, "请填写完整仓库信息");
        } else {
            //添加地址
            mSaveView.setEnabled(false);
            List<DepotList.Depot> depotList = new ArrayList<>();

            if (ls_childView.size() != 0) {
                for (int i = 0; i < ls_childView.size(); i++) {

                    // Rows beyond the end of mList were never located and are sent with "0.0,0.0".
                    if (i < mList.size()) {

                        depotList.add(new DepotList.Depot(lsvh.get(i).add_location_view.getText().toString(), mList.get(i), lsvh.get(i).add_ware_name_view.getText().toString(), lsvh.get(i).type));

                    } else {
                        depotList.add(new DepotList.Depot(lsvh.get(i).add_location_view.getText().toString(), "0.0,0.0", lsvh.get(i).add_ware_name_view.getText().toString(), lsvh.get(i).type));

                    }

                }
            }


            // The token, the depot list and workNo are serialized by Gson into a JSON body.
            DepotList mDepotList = new DepotList(mLoginModel.getToken(), depotList, workNo);
            String jsonString = gson.toJson(mDepotList);

            RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            doWriterRepair("locationRecord/insertStore.do?", formBody);

        }
    }

    /**
     * 保存
     */
    private void doWriterRepair(String url, RequestBody formBody) {
        // Progress is shown here and dismissed by the handler on success or in onError.
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(this, "http://app.example:3589/agri_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Any finished response counts as success; its body is not parsed.
                if (url.contains("locationRecord/insertStore.do?")) {
                    handler.sendEmptyMessage(SAVE_WARE_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // Widgets are touched inside runOnUiThread so the dialog and button change on the
                // main thread.
                AddWarehouseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialogUtils.dialogDismiss();
                        mSaveView.setEnabled(true);
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AddWarehouseActivity.this, tokenError);
            }

        });


    }

    /**
     * 选择类型弹窗
     */
    private void showpopupwindow() {

        //初始化弹框
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Popup variant 9, anchored to the bottom of the window.
        mMapSelectPopup = new MapSelectPopup(this, 9);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.factory_lin), Gravity.BOTTOM, 0, 0);
        //弹框显示时背景变暗
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {


            // Each option writes its type code and label into row deletPostion, then closes the
            // popup: Route gives "1", Street "3", Baidumap "2", Goldermap "4" and Zhiying "5".
            @Override
            public void onMapPopupWindowClickRoute() {
                lsvh.get(deletPostion).type = "1";
                lsvh.get(deletPostion).add_ware_type_view.setText("一级商");
                mMapSelectPopup.dismiss();

            }

            @Override
            public void onMapPopupWindowClickStreet() {
                lsvh.get(deletPostion).type = "3";
                lsvh.get(deletPostion).add_ware_type_view.setText("二级商");
                mMapSelectPopup.dismiss();

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int port) {
                lsvh.get(deletPostion).type = "2";
                lsvh.get(deletPostion).add_ware_type_view.setText("服务站");
                mMapSelectPopup.dismiss();


            }

            @Override
            public void onMapPopupWindowCliGoldermap(int Port) {
                lsvh.get(deletPostion).type = "4";
                lsvh.get(deletPostion).add_ware_type_view.setText("仓库");
                mMapSelectPopup.dismiss();


            }

            // This option changes nothing and leaves the popup open.
            @Override
            public void onMapPopupWindowSongjian() {


            }


            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {
                lsvh.get(deletPostion).type = "5";
                lsvh.get(deletPostion).add_ware_type_view.setText("直营店");
                mMapSelectPopup.dismiss();


            }


        });


        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹框消失之后恢复透明度
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });


    }
}

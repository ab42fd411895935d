/*
 * Lets the user add or edit a circular fence around one device, or delete an existing one. The
 * "isElectricFence" extra picks the mode. In edit mode the stored model's centre is turned into an
 * address by an asynchronous reverse-geocode. A map screen started for a result can replace the
 * centre. Save and delete post form requests. Their success callbacks go through a Handler, which
 * closes the dialog, posts EventBus refresh events and finishes the screen. The centre is kept as
 * strings in mylang and mylat, set either from the model or from the map result.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.EditElectricFence;
import com.zalnetro.cf.eventmodel.RefreshElectricFence;
import com.zalnetro.cf.model.ElectricFenceModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.EditInputFilter;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class EditElectricFenceActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.back)
    RelativeLayout mBack;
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
    @BindView(R.id.address_area_view)
    TextView mAddressAreaView;
    @BindView(R.id.select_address)
    RelativeLayout mSelectAddress;
    @BindView(R.id.radius_view)
    EditText mRadiusView;
    @BindView(R.id.delet_view)
    Button mDeletView;
    /**
     * ADD and DELET are the Handler message codes sent from the request callback. SELECT is the
     * request code matched in onActivityResult.
     */
    private static final int ADD_ELECTRIC_FENCE_SUCCESS = 1;
    private static final int DELET_ELECTRIC_FENCE_SUCCESS = 2;
    private static final int SELECT_ELECTRIC_FENCE = 4;
    @BindView(R.id.electric_fence_name_view)//圈名
            TextView mElectricFenceNameView;
    
    /**
     * Holds "0" in add mode; any other value means edit mode, both here in initView and in the
     * Handler.
     */
    private String isElectricFence;
    private String imei;
    private GeocodeSearch mGeocodeSearch;
    /**
     * The centre is kept as text and sent unchanged in the save form; the save check treats "0.0"
     * as no centre chosen.
     */
    private String mylang, mylat;
    private ElectricFenceModel mElectricFenceModel;
    /**
     * Built from an int extra with default 0, so a missing extra becomes "0" in the delete
     * request.
     */
    private String enclosureId;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            isElectricFence = intent.getStringExtra("isElectricFence");
            imei = intent.getStringExtra("imei");
            mElectricFenceModel = (ElectricFenceModel) intent.getSerializableExtra("mElectricFenceModel");
            enclosureId = String.valueOf(intent.getIntExtra("enclosureId", 0));
        }
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_electric_fence);
        ButterKnife.bind(this);
        mOther.setVisibility(View.VISIBLE);
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // Add mode shows the device number as the name and sets no centre; edit mode fills every
        // field from the passed model.
        if (isElectricFence.equals("0")) {
            mTitle.setText("添加");
            mElectricFenceNameView.setText(imei);
        } else {
            mTitle.setText("编辑");
            // The model's userId field holds "lng,lat", so index 1 is passed as latitude and index
            // 0 as longitude; for example "116.4,39.9" looks up lat 39.9, lng 116.4.
            getAddressByLatlng(Double.parseDouble(mElectricFenceModel.getBody().getResult().getUserId().split(",")[1]), Double.parseDouble(mElectricFenceModel.getBody().getResult().getUserId().split(",")[0]));

            mDeletView.setVisibility(View.VISIBLE);
            mElectricFenceNameView.setText(mElectricFenceModel.getBody().getResult().getImei());//圈名

            mRadiusView.setText(mElectricFenceModel.getBody().getResult().getRadius() + "");//半径

            // Replaces the intent's imei with the model's, so a save in edit mode sends the stored
            // device.
            imei = mElectricFenceModel.getBody().getResult().getImei();//设备号
            mylang = mElectricFenceModel.getBody().getResult().getUserId().split(",")[0];
            mylat = mElectricFenceModel.getBody().getResult().getUserId().split(",")[1];

        }
        mTitleShen.setText("保存");
        mTitleShen.setTextColor(getResources().getColor(R.color.font_color_dark));

        // setFilters replaces any filters already on the field with this single EditInputFilter.
        InputFilter[] filterTime = {new EditInputFilter(this, mRadiusView, 3000, 2)};
        mRadiusView.setFilters(filterTime);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://api.fence-service.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("enclosure/insertEnclosure.do?")) {
                    handler.sendEmptyMessage(ADD_ELECTRIC_FENCE_SUCCESS);
                } else if (url.contains("enclosure/deleteEnclosure.do?")) {
                    handler.sendEmptyMessage(DELET_ELECTRIC_FENCE_SUCCESS);

                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Closes every open activity before the token-expiry handling runs.
                EditElectricFenceActivity.this.removeALLActivity();
                RegularExpressionUtils.tokenOut(EditElectricFenceActivity.this, tokenError);
            }
        });
    }


    /**
     * Same request and error handling as the fence request, against a different base; a successful
     * result is ignored here.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                EditElectricFenceActivity.this.removeALLActivity();
                RegularExpressionUtils.tokenOut(EditElectricFenceActivity.this, tokenError);
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_ELECTRIC_FENCE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Add mode posts RefreshElectricFence and edit mode posts EditElectricFence;
                    // delete below posts both, so listeners for either event update.
                    if (isElectricFence.equals("0")) {
                        EventBus.getDefault().post(new RefreshElectricFence());
                    } else {
                        EventBus.getDefault().post(new EditElectricFence());
                    }
                    finish();
                    break;
                case DELET_ELECTRIC_FENCE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new RefreshElectricFence());
                    EventBus.getDefault().post(new EditElectricFence());
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.delet_view, R.id.other,R.id.select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.delet_view:
                // Delete sends only enclosureId, taken from the intent in initIntentData.
                FormBody bodyDele = new FormBody.Builder()
                        .add("enclosureId", enclosureId)
                        .build();
                doHttpRequestThreeServices("enclosure/deleteEnclosure.do?", bodyDele);
                break;
            case R.id.other:
                // Radius is checked before the centre, so an empty radius shows its toast even
                // when no centre is set either.
                if (TextUtils.isEmpty(mRadiusView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入半径");
                } else if (TextUtils.isEmpty(mAddressAreaView.getText().toString()) || mylang.equals("0.0") || mylat.equals("0.0")) {
                    ToastUtils.showLongToast(this, "请设置电子围栏中心点");
                } else {
                    // The user id comes from the login model, and the radius is sent as the raw
                    // text of the filtered field.
                    FormBody body = new FormBody.Builder()
                            .add("imei", imei)
                            .add("lng", mylang)
                            .add("lat", mylat)
                            .add("userId", mLoginModel.getUid())
                            .add("radius", mRadiusView.getText().toString())
                            .build();
                    doHttpRequestThreeServices("enclosure/insertEnclosure.do?", body);
                }
                break;
            case R.id.select_address:
                if (TextUtils.isEmpty(mRadiusView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入电子围栏半径");
                } else {
                    Intent intent = new Intent(this, ElectricFenceMapActivity.class);
                    intent.putExtra("radius", mRadiusView.getText().toString());
                    // Chooses the map mode from the title text set in initView; only edit mode
                    // passes the current centre on to the map screen.
                    if(TextUtils.equals(mTitle.getText().toString(), "添加")){
                        intent.putExtra("yemian", "tianjia");
                    }else{
                        intent.putExtra("yemian", "weilanbianji");
                        intent.putExtra("mylang", mylang);
                        intent.putExtra("mylat", mylat);
                    }
                    startActivityForResult(intent, SELECT_ELECTRIC_FENCE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned Intent for this request replaces the centre, whatever the resultCode. The
        // longitude key is "mylng", unlike the "mylang" key sent to the map screen.
        if (requestCode == SELECT_ELECTRIC_FENCE && data != null){
            mylat = String.valueOf(data.getDoubleExtra("mylat", 0.0));
            mylang = String.valueOf(data.getDoubleExtra("mylng", 0.0));
            mAddressAreaView.setText(data.getStringExtra("address"));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Runs when the asynchronous lookup from getAddressByLatlng completes and puts the
        // formatted address in the address field.
        mAddressAreaView.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(double lat, double lng) {
        //latLonPoint参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250, GeocodeSearch.AMAP);
         // Returns at once; the address arrives later in onRegeocodeSearched.
         mGeocodeSearch.getFromLocationAsyn(query);
    }


}

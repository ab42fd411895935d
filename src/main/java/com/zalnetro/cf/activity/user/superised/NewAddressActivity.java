/*
 * Lets the user create a new delivery address or edit an existing one, sends it to the server,
 * then posts an UpdateAddressModel event and closes. initView relies on mAddressModel and postion
 * already being set by initIntentData, and a non-null mAddressModel switches both the prefill and
 * the submit into edit mode. Region picking is a chain of three requests: tapping the region row
 * loads provinces, the handler then fetches cities for the first province, then districts for the
 * first city, and only the district reply opens or refreshes the AreaSelector. Each network reply
 * stores its parsed model in a field and sends a message code to the handler, which does the view
 * work and starts the next request. The chosen region is kept as "province-city-district" text in
 * mAddressEdit and split back on '-' at submit.
 */
package com.zalnetro.cf.activity.user.superised;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.UpdateAddressModel;
import com.zalnetro.cf.model.AddressModel;
import com.zalnetro.cf.model.AreaListModel;
import com.zalnetro.cf.ui.AreaSelector;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增或修改收货地址
 */
public class NewAddressActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.shouhuoren)
    TextView mShouhuoren;
    @BindView(R.id.prople_edit)
    ContainsEmojiEditText mPropleEdit;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.phone_num_edit)
    ContainsEmojiEditText mPhoneNumEdit;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.address_edit)
    TextView mAddressEdit;
    @BindView(R.id.address_detail)
    TextView mAddressDetail;
    @BindView(R.id.address_detail_edit)
    ContainsEmojiEditText mAddressDetailEdit;
    @BindView(R.id.ck_rem_man)
    CheckBox mCkRemMan;
    /**
     * Non-null only when an address list was passed in; it decides both the prefill in initView
     * and whether submit creates or updates.
     */
    private AddressModel mAddressModel;
    /**
     * Index into mAddressModel's result list of the entry being edited; 0 when the extra is
     * absent.
     */
    private int postion;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The caller passes the whole list model plus an index rather than a single entry, so
            // every later read goes through getResultList().get(postion).
            mAddressModel = (AddressModel) intent.getSerializableExtra("mAddressModel");
            postion = intent.getIntExtra("postion", 0);
        }

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_address);
        ButterKnife.bind(this);
        // The right-hand title action is shown and labelled as the finish button; its click
        // (R.id.other) runs validation and submit.
        mOther.setVisibility(View.VISIBLE);
        mTitle.setText("新增收货地址");
        mTitleShen.setText("完成");
        mTitleShen.setTextColor(getResources().getColor(R.color.font_color_dark));
        if (mAddressModel != null) {
            mPropleEdit.setText(mAddressModel.getBody().getResultList().get(postion).getReceiverName());
            mPhoneNumEdit.setText(mAddressModel.getBody().getResultList().get(postion).getMobile());
            // Joined with '-' so submit can split it back into province, city and district at
            // indices 0, 1 and 2; text from the AreaSelector lands in the same view and goes
            // through the same split.
            mAddressEdit.setText(mAddressModel.getBody().getResultList().get(postion).getProvince() + "-" + mAddressModel.getBody().getResultList().get(postion).getCity() + "-" + mAddressModel.getBody().getResultList().get(postion).getDistrict());
            mAddressDetailEdit.setText(mAddressModel.getBody().getResultList().get(postion).getAddress());
            // Kept as a string because it is only ever sent as a form field; an id of 42 becomes
            // "42".
            addressId = mAddressModel.getBody().getResultList().get(postion).getAddressId()+"";
            // Only an isDefault of exactly 1 ticks the checkbox; any other value leaves it clear.
            if (mAddressModel.getBody().getResultList().get(postion).getIsDefault() == 1) {
                mCkRemMan.setChecked(true);
            } else {
                mCkRemMan.setChecked(false);
            }
        }
    }

    /**
     * Built on the first district reply and reused afterwards, so later region picks refresh the
     * same selector instead of building a new one.
     */
    private AreaSelector mAreaSelector;
    /**
     * Latest province, city and district lists; each is overwritten by its own request's reply and
     * then read by the handler and the selector.
     */
    private AreaListModel provModel;
    private AreaListModel cityModel;
    private AreaListModel areaModel;
    /**
     * Set only in edit mode and sent as the addressId field of the update request.
     */
    private String addressId;


    /**
     * Sends a request relative to the app's base URL and routes the reply by matching fragments of
     * the same url string, which decide the model field filled and the handler message sent.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // area lookups run without the loading dialog
        if (!url.contains("place/getProvince.do") && !url.contains("place/getCity.do?") && !url.contains("place/getCountry.do?"))
            mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Each model is stored before its message is sent, so the handler reads the fresh
                // list when it processes the code.
                if (url.contains("place/getProvince.do")) {
                    provModel = gson.fromJson(result, AreaListModel.class);
                    handler.sendEmptyMessage(PROV);
                } else if (url.contains("place/getCity.do?")) {
                    cityModel = gson.fromJson(result, AreaListModel.class);
                    handler.sendEmptyMessage(CITY);
                } else if (url.contains("place/getCountry.do?")) {
                    areaModel = gson.fromJson(result, AreaListModel.class);
                    handler.sendEmptyMessage(AREA);
                } else if (url.contains("tookAddress/createAddress.do?")) {
                    handler.sendEmptyMessage(ADD_ADDRESS_SUCCESS);
                } else if (url.contains("tookAddress/updateAddress.do?")) {
                    handler.sendEmptyMessage(UPDATE_ADDRESS_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token every activity is removed before
                // RegularExpressionUtils.tokenOut handles the token error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(NewAddressActivity.this, tokenError);
            }
        });
    }

    /**
     * Handler message codes; each reply type maps to exactly one of them.
     */
    private static final int ADD_ADDRESS_SUCCESS = 1;
    private static final int UPDATE_ADDRESS_SUCCESS = 2;
    private static final int PROV = 3;
    private static final int CITY = 4;
    private static final int AREA = 5;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Create and update end the same way: dismiss the dialog, tell EventBus
                // subscribers the address set changed, and close.
                case ADD_ADDRESS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new UpdateAddressModel());
                    finish();
                    break;
                case UPDATE_ADDRESS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new UpdateAddressModel());
                    finish();
                    break;
                case PROV:
                    // After provinces arrive, cities for the first province are requested, so the
                    // selector opens set to the first province; the request is posted rather than
                    // made inside handleMessage.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            doHttpRequestThreeServices("place/getCity.do?parentId=" + provModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    break;
                case CITY:
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            doHttpRequestThreeServices("place/getCountry.do?parentId=" + cityModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    // On the first chain the selector does not exist yet, so this refresh is
                    // skipped and cityModel is handed to the constructor later; on later chains
                    // the open selector's city column is updated.
                    if (mAreaSelector != null) {
                        mAreaSelector.cityChange(ListDealwith.listprvData(cityModel), cityModel);
                    }
                    break;
                case AREA:
                    mDialogUtils.dialogDismiss();
                    // First district reply: build the selector from all three lists; a picked
                    // region is written into mAddressEdit.
                    if (mAreaSelector == null) {
                        mAreaSelector = new AreaSelector(NewAddressActivity.this, new AreaSelector.ResultHandler() {
                            @Override
                            public void handle(String text, int postion) {
                                mAddressEdit.setText(text);
                            }
                        }, provModel, cityModel, areaModel);
                        mAreaSelector.setTitle("请选择地区");
                        mAreaSelector.setOnScollListener(new AreaSelector.OnScollListener() {
                            @Override
                            public void onProvScoll(final String id) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCity.do?parentId=" + id, null);
                                    }
                                });
                            }

                            @Override
                            public void onCityScoll(final String id) {
                                // The district reply reaches the AREA case, which with a selector
                                // already present calls diaologshow with the province list and
                                // then areaChange.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCountry.do?parentId=" + id, null);
                                    }
                                });
                            }

                            @Override
                            public void onAreaScoll(String id) {

                            }
                        });
                        mAreaSelector.show();
                    } else {
                        // Reopen path: the existing selector receives the current province list
                        // instead of being rebuilt.
                        mAreaSelector.diaologshow(ListDealwith.listprvData(provModel));
                    }
                    // Runs on both paths so the district column always matches the latest
                    // areaModel.
                    mAreaSelector.areaChange(ListDealwith.listprvData(areaModel), areaModel);
                    break;
            }
        }
    };


    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * ck_rem_man has no case here, so its click only toggles the checkbox, whose state is read at
     * submit.
     */
    @OnClick({R.id.back, R.id.other, R.id.ck_rem_man, R.id.address_select_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.address_select_rl:
                // The keyboard is hidden before the province request so it does not cover the
                // selector that opens once the district reply arrives.
                InputMethodManager immmm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert immmm != null;
                immmm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                doHttpRequestThreeServices("place/getProvince.do", null);
                break;
            case R.id.other:
                // Fields are checked in the order name, phone, region, detail; the first empty one
                // shows a toast and stops the submit.
                if (TextUtils.isEmpty(mPropleEdit.getText().toString())) {
                    ToastUtils.showLongToast(NewAddressActivity.this, "请输入收件人姓名");
                    return;
                } else if (TextUtils.isEmpty(mPhoneNumEdit.getText().toString())) {
                    ToastUtils.showLongToast(NewAddressActivity.this, "请输入收件人手机号");
                    return;
                } else if (TextUtils.isEmpty(mAddressEdit.getText().toString())) {
                    ToastUtils.showLongToast(NewAddressActivity.this, "请选择地区");
                    return;
                } else if (TextUtils.isEmpty(mAddressDetailEdit.getText().toString())) {
                    ToastUtils.showLongToast(NewAddressActivity.this, "请输入详细地址");
                    return;
                }
                // The default flag is sent as "1" when checked and "-1", not 0, when unchecked.
                String isdefault;
                if (mCkRemMan.isChecked()) {
                    isdefault = "1";
                } else {
                    isdefault = "-1";
                }
                if (mAddressModel == null) {
                    // Region text is split on '-': "A-B-C" gives province A, city B and district
                    // C.
                    FormBody body = new FormBody.Builder()
                            .add("receiverName", mPropleEdit.getText().toString())
                            .add("mobile", mPhoneNumEdit.getText().toString())
                            .add("province", mAddressEdit.getText().toString().split("-")[0])
                            .add("city", mAddressEdit.getText().toString().split("-")[1])
                            .add("district", mAddressEdit.getText().toString().split("-")[2])
                            .add("address", mAddressDetailEdit.getText().toString())
                            .add("isDefault", isdefault)
                            .add("token", mLoginModel.getToken())
                            .build();
                    doHttpRequestThreeServices("tookAddress/createAddress.do?", body);
                } else {
                    LogUtils.d("isdefault=" + isdefault);
                    // Update sends the same fields as create plus addressId and a fixed status of
                    // "1".
                    FormBody body = new FormBody.Builder()
                            .add("receiverName", mPropleEdit.getText().toString())
                            .add("mobile", mPhoneNumEdit.getText().toString())
                            .add("province", mAddressEdit.getText().toString().split("-")[0])
                            .add("city", mAddressEdit.getText().toString().split("-")[1])
                            .add("district", mAddressEdit.getText().toString().split("-")[2])
                            .add("address", mAddressDetailEdit.getText().toString())
                            .add("isDefault", isdefault)
                            .add("addressId", addressId)
                            .add("status", "1")
                            .add("token", mLoginModel.getToken())
                            .build();
                    doHttpRequestThreeServices("tookAddress/updateAddress.do?", body);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

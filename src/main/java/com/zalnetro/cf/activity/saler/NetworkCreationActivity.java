/*
 * Form for creating a record: the user enters a name, picks a brand from a list fetched from the
 * server, enters a business scope and an optional remark, and picks a location in
 * SelectAddressActivity. The chosen location comes back as an EventBus RepairAddressModel event,
 * which fills location, city and the address text. The brand fetch and the final submit both go
 * through doHttpRequestThreeServices. Its callback hands results to handler as messages, and
 * handler either opens the brand picker or shows a success toast and closes the screen. initView
 * registers with EventBus and onDestroy unregisters.
 */
package com.zalnetro.cf.activity.saler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.packers.SelectAddressActivity;
import com.zalnetro.cf.eventmodel.RepairAddressModel;
import com.zalnetro.cf.model.BrandModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetworkCreationActivity extends BaseActivity {

    /**
     * Message codes that tell handler which request finished.
     */
    private static final int GET_BRAND_SUCCESS = 1;
    private static final int SUBMIT_DOT_SUCCESS = 2;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.name_text_view)
    ContainsEmojiEditText mNameTextView;
    @BindView(R.id.brand_text_view)
    TextView mBrandTextView;
    @BindView(R.id.scopebusiness_text_view)
    ContainsEmojiEditText mScopebusinessTextView;
    @BindView(R.id.remark_view)
    ContainsEmojiEditText mRemarkView;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.location_text_view)
    TextView location_text_view;
    private MachineTypeSelector machineTypeSelector;
    /**
     * Set only by the location event, as "lng,lat"; onViewClicked splits it on the comma, index 0
     * giving longitude and index 1 latitude.
     */
    private String location;
    private String city;
    /**
     * Filled when the user picks an entry in the brand selector, from the id at that position in
     * mBrandModel.
     */
    private String brandId;
    /**
     * Replaced by each brand fetch; the selector's position indexes into this model's result list.
     */
    private BrandModel mBrandModel;
    private String[] perssm = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };
    /**
     * Built with the no-argument constructor while the activity is being created, so it uses the
     * main looper and handleMessage runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_BRAND_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The selector is built once, on the first successful fetch; later fetches
                    // pass the new model to the existing one through changeBrand.
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(NetworkCreationActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                mBrandTextView.setText(time);
                                // postion is the picked row; with rows A, B, C, picking B sets
                                // brandId to the id of the second result entry.
                                brandId = String.valueOf(mBrandModel.getBody().getResultList().get(postion).getId());
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mBrandModel, 51);
                        machineTypeSelector.setTitle("选择品牌");
                        machineTypeSelector.show();
                    } else {
                        machineTypeSelector.setTitle("选择品牌");
                        machineTypeSelector.changeBrand(mBrandModel, 51);
                        machineTypeSelector.show();
                    }
                    break;
                // Any onFinish for the addCharge URL lands here; the response body is not parsed
                // or checked.
                case SUBMIT_DOT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(NetworkCreationActivity.this, "添加成功");
                    finish();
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
    protected void initIntentData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RepairAddressModel event) {
        // Longitude comes first, the order the split in onViewClicked assumes.
        location = event.getMylng() + "," + event.getMyLat();
        city = event.getCity();
        location_text_view.setText(event.getAddress());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_network_creation);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // initView calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) { //加上判断
            EventBus.getDefault().register(this);
        }
        mTitleView.setText("网点创建");
        WordDetectionUtils.wordDetectionDEtail(mRemarkView, this, mWordcountdetectionView, 500, 0);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }//反注册EventBus

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, final FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(NetworkCreationActivity.this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The reply is routed by a substring of the request URL; a result for any other
                // URL is dropped.
                if (url.contains("charge/addCharge.do?")) {
                    handler.sendEmptyMessage(SUBMIT_DOT_SUCCESS);
                } else if (url.contains("charge/selectBrand.do?")) {
                    // The brand list must be stored before the message is sent, because handler
                    // reads mBrandModel.
                    mBrandModel = gson.fromJson(result, BrandModel.class);
                    handler.sendEmptyMessage(GET_BRAND_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                //token过期出现退出登录弹窗
                removeALLActivity();
                RegularExpressionUtils.tokenOut(NetworkCreationActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(final String url, final FormBody body) {

    }

    @OnClick({R.id.back_view, R.id.brand_rl, R.id.save_button, R.id.location_rl, R.id.location_text_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.location_text_view:
            // Tapping the location row or the address text opens the picker the same way.
            case R.id.location_rl:
                //选择定位点
                if (!TextUtils.isEmpty(location_text_view.getText().toString())) {
                    Intent intentloacation = new Intent(this, SelectAddressActivity.class);
                    intentloacation.putExtra("taskLat",  location.split(",")[1]);
                    intentloacation.putExtra("taskLng",  location.split(",")[0]);
                    intentloacation.putExtra("type", 1);
                    intentloacation.putExtra("taskaddress", location_text_view.getText().toString());
                    intentloacation.putExtra("city", city);
                    startActivity(intentloacation);
                } else {
                    Intent intentloacation = new Intent(this, SelectAddressActivity.class);
                    intentloacation.putExtra("type", 0);
                    startActivity(intentloacation);
                }
                break;
            case R.id.brand_rl:
                // The brand list request sends no form body.
                doHttpRequestThreeServices("charge/selectBrand.do?", null);
                break;
            case R.id.save_button:
                // Fields are checked in screen order and only the first empty one is reported; the
                // remark is never required.
                if (TextUtils.isEmpty(mNameTextView.getText().toString())) {
                    ToastUtils.showLongToast(NetworkCreationActivity.this, "请输入网点名称");
                    return;
                }
                if (TextUtils.isEmpty(mBrandTextView.getText().toString())) {
                    ToastUtils.showLongToast(NetworkCreationActivity.this, "请选择品牌");
                    return;
                }
                if (TextUtils.isEmpty(mScopebusinessTextView.getText().toString())) {
                    ToastUtils.showLongToast(NetworkCreationActivity.this, "请输入经营范围");
                    return;
                }
                if (TextUtils.isEmpty(location_text_view.getText().toString())) {
                    ToastUtils.showLongToast(NetworkCreationActivity.this, "请选择定位");
                    return;
                }
                final FormBody body = new FormBody.Builder()
                        .add("token", mLoginModel.getToken())
                        .add("name", mNameTextView.getText().toString().replaceAll(" ", ""))
                        .add("brandId", brandId)
                        .add("businessScope", mScopebusinessTextView.getText().toString())
                        .add("remark", mRemarkView.getText().toString())
                        .add("location", location)
                        .add("address", location_text_view.getText().toString())
                        .build();
                // The submit goes through the same request path as the brand fetch; handler's
                // SUBMIT_DOT_SUCCESS case closes the screen.
                doHttpRequestThreeServices("charge/addCharge.do?", body);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

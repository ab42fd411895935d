/*
 * Collects a buyer's name, phone, address and sale date for the accessory items handed over in the
 * launching intent, and submits them as one JSON sale record. initIntentData stores the chosen
 * items in selectBeans. A submit tap runs postSaleStore, which checks the inputs, turns each item
 * into a PartListBean and passes the JSON body to doPostSubmit. When the request finishes, the
 * callback signals handler with POST_SUCCESS. The handler then deletes the same items from the
 * local LitePal store, broadcasts a refresh event and moves to the sale order screen.
 */
package com.zalnetro.cf.activity.accessory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.RefreshAccessoryOrder;
import com.zalnetro.cf.model.AccessoryInfoDataModel;
import com.zalnetro.cf.model.AccessorySaleCommitModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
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
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * @description: 配件用户信息界面
 */
public class AccessoryUserActivity extends BaseActivity {
    /**
     * The only message code the handler reacts to; it is sent only from the success callback in
     * doPostSubmit.
     */
    private static final int POST_SUCCESS = 1;
    @BindView(R.id.ceet_accessory_user_name)
    ContainsEmojiEditText ceetAccessoryUserName;
    @BindView(R.id.ceet_accessory_user_tel)
    ContainsEmojiEditText ceetAccessoryUserTel;
    @BindView(R.id.ceet_accessory_user_address)
    ContainsEmojiEditText ceetAccessoryUserAddress;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tv_accessory_user_time_content)
    TextView mCreatTime;
    /**
     * Items chosen on the previous screen. Both the request body and the post-success local
     * cleanup loop over this list, so the items sent are the items deleted.
     */
    private ArrayList<AccessoryInfoDataModel> selectBeans;
    /**
     * Created lazily on the first date tap, then reused so later taps reopen the same selector.
     */
    private YearTimeSelector yearTimeSelector;
    private String userId;
    private String userName;
    private String userMobile;
    private String address;
    private String saleTime;
    private AccessorySaleCommitModel accessorySaleCommitModel;
    private List<AccessorySaleCommitModel.PartListBean> partList;
    private List<AccessoryInfoDataModel> carBeans;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast: the extra must hold a serialized ArrayList of
            // AccessoryInfoDataModel.
            selectBeans = (ArrayList<AccessoryInfoDataModel>) intent.getSerializableExtra("selectBeans");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_accessory_user);
        // Binding has to follow setContentView, or the annotated views would not exist yet.
        ButterKnife.bind(this);
        titleView.setText("用户信息");
    }

    /**
     * Left empty; this screen sends its only request through doPostSubmit.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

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
     * Built without a Looper argument in a field initializer, so it handles messages on the thread
     * that created the activity. Dialog, toast and navigation work therefore runs there, whatever
     * thread calls onFinish.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case POST_SUCCESS:
                    for (int i = 0; i < selectBeans.size(); i++) {
                        String partNo = selectBeans.get(i).getPartNo();
                        // Deletes every stored row for the current uid whose partNo matches a
                        // submitted item. Duplicate rows of one part are all removed together.
                        LitePal.deleteAll(AccessoryInfoDataModel.class, "uid=? and partNo=?" ,mLoginModel.getUid(), partNo);
                    }
                    // Tells subscribers listening for RefreshAccessoryOrder to reload their order
                    // data.
                    EventBus.getDefault().post(new RefreshAccessoryOrder());
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(AccessoryUserActivity.this, "提交成功！");
                    Intent intent = new Intent();
                    intent.setClass(AccessoryUserActivity.this, AccessorySaleOrderActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }

        }
    };
    @OnClick({R.id.back_view, R.id.iv_accessory_user_time2, R.id.tv_accessory_user_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.iv_accessory_user_time2:
                handleCreateTime();
                break;
            case R.id.tv_accessory_user_submit:
                postSaleStore();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    /**
     * Selector bounds come from the current year, month and day with no zero padding. For year Y,
     * month M and day D, the first string is "Y-M-D" and the second is "(Y-10)-M-D".
     */
    private void handleCreateTime() {
        if (yearTimeSelector == null) {
            yearTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultTypeHandler() {
                @Override
                public void handleType(String type, int id) {
                    // The chosen text goes into mCreatTime, which postSaleStore reads back as
                    // saleTime.
                    mCreatTime.setText(type);
                }
            },
                    String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)),
                    TimeUtils.getTime().get(0) - 10 + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)),
                    6);
            yearTimeSelector.show();
        } else {
            yearTimeSelector.show();
        }
    }


    /**
     * Checks name, phone, address and time in that order. The first empty field shows a toast and
     * returns before any request is built.
     */
    private void postSaleStore() {
        String token = mLoginModel.getToken();
        userId = mLoginModel.getUid();
        userName = ceetAccessoryUserName.getText().toString();
        userMobile = ceetAccessoryUserTel.getText().toString();
        address = ceetAccessoryUserAddress.getText().toString();
        // saleTime can only be filled through the date selector, so submission is blocked until a
        // date has been picked.
        saleTime = mCreatTime.getText().toString();
        if (TextUtil.isEmpty(userName)) {
            ToastUtils.showLongToast(AccessoryUserActivity.this, "请填写姓名！");
            return;
        }

        if (TextUtil.isEmpty(userMobile)) {
            ToastUtils.showLongToast(AccessoryUserActivity.this, "请填写电话！");
            return;
        }
        if (TextUtil.isEmpty(address)) {
            ToastUtils.showLongToast(AccessoryUserActivity.this, "请填写地址！");
            return;
        }
        if (TextUtil.isEmpty(saleTime)) {
            ToastUtils.showLongToast(AccessoryUserActivity.this, "请选择时间！");
            return;
        }
        partList = new ArrayList<>();
        for (int i = 0; i < selectBeans.size(); i++) {
            AccessorySaleCommitModel.PartListBean partListBean = new AccessorySaleCommitModel.PartListBean();
            partListBean.setPartNo(selectBeans.get(i).getPartNo());
            partListBean.setPartName(selectBeans.get(i).getPartName());
            partListBean.setPrice(selectBeans.get(i).getPrice());
            // The quantity the user buys is sent in the canUsedNumber field.
            partListBean.setCanUsedNumber(selectBeans.get(i).getBuyNum());
            partListBean.setSalePrice(selectBeans.get(i).getSalePrice());

            // The item's partId is sent as the part's id.
            partListBean.setId(selectBeans.get(i).getPartId());
            partListBean.setUnit(selectBeans.get(i).getUnit());
            partList.add(partListBean);
        }
        accessorySaleCommitModel = new AccessorySaleCommitModel(token,
                userId,
                userName,
                userMobile,
                address,
                saleTime,
                partList);
        // Serializes the whole commit model, including the token and user id, into the request
        // body.
        String partInfo = gson.toJson(accessorySaleCommitModel);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, partInfo);
        // This path string also acts as the key the callback matches on.
        doPostSubmit("storeHouse/createSaleStore.do?", body);

    }

    /**
     * Shows the progress dialog before sending; the POST_SUCCESS branch of the handler is what
     * dismisses it.
     */
    private void doPostSubmit(final String url, RequestBody requestBodyPost) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(AccessoryUserActivity.this, "http://service.example:3589/backend/", url, requestBodyPost, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String response) {
                // Only a response for the sale-store path posts POST_SUCCESS; any other url
                // reaching this callback does nothing.
                if (url.contains("storeHouse/createSaleStore.do?")) {
                    handler.sendEmptyMessage(POST_SUCCESS);
                }
            }

            @Override
            public void onError(String error) {
                // On failure the error text is shown as a toast, and the screen and its inputs are
                // left as they were.
                onUiThreadToast(error);
            }

            @Override
            public void onTokenOut(String error) {
                // Clears the activity stack before RegularExpressionUtils.tokenOut handles the
                // expired session.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AccessoryUserActivity.this, error);
            }
        });

    }
}

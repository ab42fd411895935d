/*
 * Looks up a spare part from a scanned code and lets the user add it to a locally stored parts
 * list. The code string comes from the launching intent, and the part number is the text after the
 * first '|'. That number is sent to the store-house query service. The JSON reply is parsed into
 * accessoryInfoModel, and a GET_SUCCESS message to the handler fills in the name and number views.
 * On submit, the first result is saved as a LitePal row for the logged-in user unless that part
 * number is already saved, and then the list screen opens. initView reads codeString, so
 * initIntentData must have set it first.
 */
package com.zalnetro.cf.activity.accessory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.AccessoryInfoDataModel;
import com.zalnetro.cf.model.AccessoryInfoModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.List;

import okhttp3.FormBody;

import org.litepal.LitePal;

public class AccessoryInfoActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.iv_accessory_info_pic)
    ImageView ivAccessoryInfoPic;
    @BindView(R.id.tv_accessory_info_name)
    TextView tvAccessoryInfoName;
    @BindView(R.id.tv_accessory_info_number)
    TextView tvAccessoryInfoNumber;
    private AccessoryInfoModel accessoryInfoModel;
    /**
     * Sent as query parameters on the lookup. They stay at 10 and 1 here, and only the first
     * returned record is ever used.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private String codeString, partNo;
    /**
     * Message code posted after a successful lookup response has been parsed.
     */
    private static final int GET_SUCCESS = 1;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Both labels read element 0 of the result data list.
                    tvAccessoryInfoName.setText("配件名称：" + accessoryInfoModel.getBody().getResult().getData().get(0).getPartName());
                    tvAccessoryInfoNumber.setText("配件编号：" + accessoryInfoModel.getBody().getResult().getData().get(0).getPartNo());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Row built in handleSubmit and saved to LitePal; it is rebuilt on each successful submit.
     */
    private AccessoryInfoDataModel accessoryInfoDataModel;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The scan result arrives under the "rawResult" extra.
            codeString = intent.getStringExtra("rawResult");
            Log.i("扫描出来的条码：", codeString);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accessory_info);
        ButterKnife.bind(this);
        titleView.setText("配件信息");
        // For "A|P123|x", the split gives ["A","P123","x"] and partNo becomes "P123". For "A|",
        // split drops the trailing empty string, so the length is 1 and the toast shows. For
        // "A||x", element 1 is empty and the toast also shows.
        if (codeString.contains("|") && codeString.split("\\|").length > 1 && !TextUtil.isEmpty(codeString.split("\\|")[1])) {
            partNo = codeString.split("\\|")[1];
            getInfoByNum();
        } else {
            ToastUtils.showLongToast(AccessoryInfoActivity.this, "请扫描正确的二维码");
        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        // The relative url is joined to the fixed service base. The lookup from getInfoByNum
        // passes a null form body and puts all of its parameters in the query string.
        OkHttpUtils.doAsyn(AccessoryInfoActivity.this, "http://app.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only replies to the part-query path are handled. The model is stored before the
                // message is sent, so handleMessage always sees the parsed value.
                if (url.contains("storeHouse/queryStorePartAll.do?")) {
                    accessoryInfoModel = gson.fromJson(result, AccessoryInfoModel.class);
                    handler.sendEmptyMessage(GET_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed request only shows a toast, and accessoryInfoModel keeps its previous
                // value.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, all activities are removed and the message is passed to
                // tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AccessoryInfoActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(AccessoryInfoActivity.this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(AccessoryInfoActivity.this);
    }

    @OnClick({R.id.back_view, R.id.tv_accessory_info_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.tv_accessory_info_submit:
                handleSubmit();
                break;
        }
    }

    /**
     * 根据配件编码查询配件信息
     */
    private void getInfoByNum() {
        // Only partNo is passed through Uri.encode, so characters such as '&' or '|' in the
        // scanned part number cannot split the query.
        doHttpRequestThreeServices("storeHouse/queryStorePartAll.do?token=" + mLoginModel.getToken() + "&partNo=" + Uri.encode(partNo) + "&userId=" + mLoginModel.getUid()
                + "&pageSize=" + pageSize + "&pageNum=" + pageNum, null);
    }

    private void handleBack() {
        finish();
    }

    private void handleSubmit() {
        // The model is still null if no lookup reply has arrived, for example when the scanned
        // code was rejected.
        if (accessoryInfoModel == null) {
            ToastUtils.showLongToast(AccessoryInfoActivity.this, "请扫描正确的二维码");
        } else if (accessoryInfoModel.getBody().getResult().getData().get(0).getNumber() < 1) {
            ToastUtils.showLongToast(AccessoryInfoActivity.this, "该零件库存不足！");
        } else {
            boolean isAdded = false;//该零件是否已添加
            // Loads every part this user has already saved, and then checks it for a matching part
            // number.
            List<AccessoryInfoDataModel> accessorys = LitePal.where("uid=?", mLoginModel.getUid()).find(AccessoryInfoDataModel.class);
            if (accessorys != null && accessorys.size() > 0) {
                for (AccessoryInfoDataModel accessory : accessorys) {
                    // Duplicates are detected by partNo alone, so a part is saved at most once per
                    // uid.
                    if (accessoryInfoModel.getBody().getResult().getData().get(0).getPartNo().equals(accessory.getPartNo())) {
                        isAdded = true;
                        break;
                    }
                }
                if (!isAdded) {
                    accessoryInfoDataModel = new AccessoryInfoDataModel();
                    accessoryInfoDataModel.setUid(mLoginModel.getUid());
                    accessoryInfoDataModel.setPartNo(accessoryInfoModel.getBody().getResult().getData().get(0).getPartNo());
                    accessoryInfoDataModel.setPartName(accessoryInfoModel.getBody().getResult().getData().get(0).getPartName());
                    accessoryInfoDataModel.setPrice(accessoryInfoModel.getBody().getResult().getData().get(0).getPrice());
                    accessoryInfoDataModel.setNumber(accessoryInfoModel.getBody().getResult().getData().get(0).getNumber());
                    // A new row starts with a buy quantity of 1, a sale price of "0" and is
                    // unselected. The list screen that opens next receives no extras, only the
                    // saved row.
                    accessoryInfoDataModel.setBuyNum(1);
                    accessoryInfoDataModel.setSalePrice("0");
                    accessoryInfoDataModel.setPartId(accessoryInfoModel.getBody().getResult().getData().get(0).getId());
                    accessoryInfoDataModel.setUnit(accessoryInfoModel.getBody().getResult().getData().get(0).getUnit());
                    accessoryInfoDataModel.setSelect(false);
                    accessoryInfoDataModel.save();
                    Intent intent = new Intent(AccessoryInfoActivity.this, AccessoryListActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(AccessoryInfoActivity.this, "已添加过该配件！");
                }
            } else {
                // With no saved rows there is nothing to compare, so the same record is built and
                // saved directly.
                accessoryInfoDataModel = new AccessoryInfoDataModel();
                accessoryInfoDataModel.setUid(mLoginModel.getUid());
                accessoryInfoDataModel.setPartNo(accessoryInfoModel.getBody().getResult().getData().get(0).getPartNo());
                accessoryInfoDataModel.setPartName(accessoryInfoModel.getBody().getResult().getData().get(0).getPartName());
                accessoryInfoDataModel.setPrice(accessoryInfoModel.getBody().getResult().getData().get(0).getPrice());
                accessoryInfoDataModel.setNumber(accessoryInfoModel.getBody().getResult().getData().get(0).getNumber());
                accessoryInfoDataModel.setBuyNum(1);
                accessoryInfoDataModel.setSalePrice("0");
                accessoryInfoDataModel.setPartId(accessoryInfoModel.getBody().getResult().getData().get(0).getId());
                accessoryInfoDataModel.setUnit(accessoryInfoModel.getBody().getResult().getData().get(0).getUnit());
                accessoryInfoDataModel.setSelect(false);
                accessoryInfoDataModel.save();
                Intent intent = new Intent(AccessoryInfoActivity.this, AccessoryListActivity.class);
                startActivity(intent);
            }
        }
    }
}

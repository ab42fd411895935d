/*
 * Lets the user pick one machine from the list passed in through the Intent and send a new
 * driver's name and phone number for it. initIntentData must run before initView, because initView
 * reads machinerList to build a non-looping swipe banner, and machineId follows the page on
 * screen. On submit, both fields are checked, and the request is sent as an async call with every
 * parameter in the URL query. Success is routed through the handler, which closes the dialog,
 * posts a RefreshMachinist event and finishes the screen.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.RefreshMachinist;
import com.zalnetro.cf.model.MachineListModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 授权机手界面
 */

public class AddMachinistAuthActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.no_machine)
    ImageView noMachine;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.rl_add_machinist_banner)
    RelativeLayout rlAddMachinistBanner;
    @BindView(R.id.ceet_add_machinist_name)
    ContainsEmojiEditText ceetAddMachinistName;
    @BindView(R.id.et_add_machinist_tel)
    EditText etAddMachinistTel;
    /**
     * machine_id of the banner page now shown. It starts at the first entry and changes when a
     * page is selected, so submit sends the machine the user is looking at. It stays 0 when the
     * list is null or empty.
     */
    private int machineId;
    private List<MachineListModel.BodyBean.ResultBean> machinerList;
    /**
     * Message.what value that handleMessage treats as a successful update of the machine's driver.
     */
    private static final int UPDATE_MACHINE_DRIVER_SUCCESS = 1;//修改机器机手成功

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast: the "machinerList" extra must be a serialized List of ResultBean. If
            // it is absent, the field stays null and initView shows no banner pages.
            machinerList = (List<MachineListModel.BodyBean.ResultBean>) intent.getSerializableExtra("machinerList");
            if (machinerList != null) {
                Log.i("添加机手授权：", machinerList.size() + "");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_machinist_auth);
        ButterKnife.bind(this);
        titleView.setText("添加机手");
        if (machinerList != null && !machinerList.isEmpty()) {
            machineId = machinerList.get(0).getMachine_id();
            // A single machine needs no indicator dots or page listener because the page can never
            // change, so machineId stays the first entry's id.
            if (machinerList.size() == 1) {
                convenientBanner.setPages(
                        new CBViewHolderCreator<LocalImageHolderView>() {
                            @Override
                            public LocalImageHolderView createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, machinerList).setCanLoop(false);
            } else if (machinerList.size() > 1) {
                convenientBanner.setPages(
                        new CBViewHolderCreator<LocalImageHolderView>() {
                            @Override
                            public LocalImageHolderView createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, machinerList)
                        .setPageIndicator(new int[]{R.drawable.indicator_drawable_unselected_shape, R.drawable.indicator_drawable_selected_shape})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(false);
                convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Banner pages map one to one onto machinerList, and looping is off, so
                        // the page position is a valid list index.
                        machineId = machinerList.get(position).getMachine_id();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
            }
        }
    }

    /**
     * LocalImageHolderView.createView fills these fields from each inflated page, and its UpdateUI
     * writes machine details into them.
     */
    private CircleImageView ivItemAddMachinistAuth;
    private TextView tvAddMachinistAuthSeries, tvAddMachinistAuthModel, tvAddMachinistAuthBarcode, tvAddMachinistAuthNum;

    /**
     * Builds each banner page from the item_add_machinist_auth layout and fills it with one
     * machine's image, series, model, bar code and factory number.
     */
    public class LocalImageHolderView implements Holder<MachineListModel.BodyBean.ResultBean> {
        @Override
        public View createView(Context context) {
            View view = View.inflate(mContext, R.layout.item_add_machinist_auth, null);
            ivItemAddMachinistAuth = (CircleImageView) view.findViewById(R.id.iv_item_add_machinist_auth);
            tvAddMachinistAuthSeries = (TextView) view.findViewById(R.id.tv_add_machinist_auth_series);
            tvAddMachinistAuthModel = (TextView) view.findViewById(R.id.tv_add_machinist_auth_model);
            tvAddMachinistAuthBarcode = (TextView) view.findViewById(R.id.tv_add_machinist_auth_barcode);
            tvAddMachinistAuthNum = (TextView) view.findViewById(R.id.tv_add_machinist_auth_num);
            return view;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void UpdateUI(Context context, int position, MachineListModel.BodyBean.ResultBean data) {
            //初始化机械图片
            InitMachineImageUtils.initMachineView(ivItemAddMachinistAuth, machinerList.get(position).getLine_num());
            //机械系列
            InitMachineImageUtils.machineSerires(machinerList.get(position).getSeries_name(), machinerList.get(position).getLine_name(), tvAddMachinistAuthSeries);
            //机械型号
            InitMachineImageUtils.machineModel(tvAddMachinistAuthModel, machinerList.get(position).getModel_name());
            //机械条码
            InitMachineImageUtils.machineTiaoma(machinerList.get(position).getBar_code(), tvAddMachinistAuthBarcode);
            //机械出厂编码
            InitMachineImageUtils.machineCode(AddMachinistAuthActivity.this, tvAddMachinistAuthNum, machinerList.get(position).getFactory_num());
        }
    }


    @Override
    protected void doHttpRequestThreeServices(final String url, final FormBody body) {
        // The progress dialog shown here is dismissed only in the handler's success branch.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.machinery.example:3589/machine_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String back) {
                // The response text is not inspected: any onFinish for the update-driver URL
                // counts as success.
                if (url.contains("userMachine/updateMachineDriver.do?")) {
                    // The success work goes through the handler, so it runs in handleMessage on
                    // the looper of the thread that created the Handler.
                    handler.sendEmptyMessage(UPDATE_MACHINE_DRIVER_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Closes every activity before handing the token error to the shared handler.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AddMachinistAuthActivity.this, tokenError);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_MACHINE_DRIVER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    onUiThreadToast("授权成功");
                    // Tells subscribers to reload their driver data before this screen closes.
                    EventBus.getDefault().post(new RefreshMachinist());
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestLockcar(String apiUrl, FormBody params) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.back_view, R.id.tv_add_machinist_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.tv_add_machinist_submit:
                handleSubmit();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleSubmit() {
        // Name is checked before phone, so only the first empty field gets a toast. Blank-only
        // input counts as empty because it is trimmed for the check.
        if (TextUtil.isEmpty(ceetAddMachinistName.getText().toString().trim())) {
            ToastUtils.showLongToast(this, "姓名不能为空！");
        } else if (TextUtil.isEmpty(etAddMachinistTel.getText().toString().trim())) {
            ToastUtils.showLongToast(this, "电话不能为空！");
        } else {
            // Body is null; token, machine_id, user_name and mobile all travel in the query. The
            // name and phone are sent untrimmed and URL-encoded.
            doHttpRequestThreeServices("userMachine/updateMachineDriver.do?" + "token=" + mLoginModel.getToken() + "&machine_id=" + machineId + "&user_name=" + encodeQueryValue(ceetAddMachinistName.getText().toString()) + "&mobile=" + encodeQueryValue(etAddMachinistTel.getText().toString()), null);
        }
    }

    /**
     * Form-encodes one query value: a space becomes "+" and non-ASCII characters become
     * percent-escaped UTF-8 bytes, so "Li Wei" becomes "Li+Wei". UTF-8 support is required by the
     * Java platform, so the checked exception is only rethrown as an unchecked one.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }


}

/*
 * Shows one machinist's name and phone with a banner of their machines, and lets the user revoke
 * that machinist's authorization on the machine currently shown. initIntentData fills the fields
 * that initView renders, so it has to run first. The banner's page listener keeps machineId equal
 * to the visible machine, and handleSubmit sends that id with userId through
 * doHttpRequestThreeServices. The network callback does not touch the screen itself: on success it
 * sends a message to handler, which dismisses the dialog, shows a toast, posts a RefreshMachinist
 * event on EventBus and finishes the activity.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.RefreshMachinist;
import com.zalnetro.cf.model.MachinistListModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：展示 机手 detail
 */

public class MachinistDetailActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.rl_machinist_detail_banner)
    RelativeLayout rlMachinistDetailBanner;
    @BindView(R.id.tv_machinist_detail_name)
    TextView tvMachinistDetailName;
    @BindView(R.id.tv_machinist_detail_tel)
    TextView tvMachinistDetailTel;
    // 获取到的 机手 ID
    private String userId;
    // 获取到的 机手 姓名
    private String userName;
    // 获取到的 机手 电话
    private String mobile;
    /**
     * Views of a banner page, shared by all pages: each createView call reassigns them, and
     * UpdateUI writes into whichever set was assigned last.
     */
    private CircleImageView ivItemAddMachinistAuth;
    private TextView tvAddMachinistAuthNum;
    private TextView tvAddMachinistAuthBarcode;
    private TextView tvAddMachinistAuthModel;
    private TextView tvAddMachinistAuthSeries;
    // banner 轮播 model list
    private List<MachinistListModel.BodyBean.ResultBean> userModelList;
    @BindView(R.id.no_machine)
    ImageView noMachine;
    // 当前选中的 机器 ID
    private int machineId;
    // 返回主线程成功状态
    private static final int REMOVE_MACHINE_DRIVER_SUCCESS = 1;

    /**
     * Copies the launch extras into fields; when the intent is null every field stays null and
     * initView skips the banner. The list is cast unchecked from the Serializable extra, so the
     * sender must put a List of ResultBean under the key "userModelList".
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            userName = intent.getStringExtra("userName");
            mobile = intent.getStringExtra("mobile");
            userModelList = (List<MachinistListModel.BodyBean.ResultBean>) intent.getSerializableExtra("userModelList");
        }
    }


    /**
     * Banner setup depends on list size. A single machine gets a non-looping banner with no
     * indicator and no page listener, because machineId taken from element 0 never has to change.
     * Two or more machines also get centered indicator dots and a page listener that tracks the
     * selection.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_machinist_detail);
        ButterKnife.bind(this);
        titleView.setText("机手详情");
        tvMachinistDetailName.setText(userName);
        tvMachinistDetailTel.setText(mobile);
        if (userModelList != null) {
            // Default selection is the first machine, so a submit before any swipe revokes the
            // authorization on element 0.
            machineId = userModelList.get(0).getMachine_id();
            if (userModelList.size() == 1) {
                convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, userModelList).setCanLoop(false);
            } else if (userModelList.size() > 1) {
                machineId = userModelList.get(0).getMachine_id();
                convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, userModelList)
                        //设置指示器的图标
                        .setPageIndicator(new int[]{R.drawable.indicator_drawable_unselected_shape, R.drawable.indicator_drawable_selected_shape})
                        //设置指示器的位置
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setCanLoop(false);
                //监听器 滑动
                convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    // The position is used directly as an index into userModelList, keeping
                    // machineId on the visible machine for handleSubmit.
                    @Override
                    public void onPageSelected(int position) {
                        machineId = userModelList.get(position).getMachine_id();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                //设置点击监听事件
                convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
            }
        }


    }


    /**
     * Shows the progress dialog, then hands url and formBody to OkHttpUtils.doAsyn against the
     * fixed service base address. The response text is never parsed: any finished call whose url
     * contains the removeMachineDriver path counts as success, and finished calls with other urls
     * have no effect.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(MachinistDetailActivity.this,
                "http://app.example:3589/system/",
                url,
                formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Substring match: handleSubmit's url starts with this path and carries
                        // its parameters after the question mark, so a plain equals test would
                        // never match.
                        if (url.contains("userMachine/removeMachineDriver.do?")) {
                            handler.sendEmptyMessage(REMOVE_MACHINE_DRIVER_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        MachinistDetailActivity.this.removeALLActivity();
                        RegularExpressionUtils.tokenOut(MachinistDetailActivity.this, tokenError);
                    }
                });

    }


    /**
     * Created along with the activity, so with no looper argument it handles messages on the main
     * thread's looper. The network callback reaches the UI only by sending
     * REMOVE_MACHINE_DRIVER_SUCCESS here.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REMOVE_MACHINE_DRIVER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    onUiThreadToast("取消授权成功");
                    // Posted before finish so that subscribers to RefreshMachinist learn of the
                    // revoked authorization; which screens reload depends on who subscribes.
                    EventBus.getDefault().post(new RefreshMachinist());
                    finish();
                    break;
                default:

                    break;
            }
        }
    };


    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    /**
     * 设置状态栏颜色
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(MachinistDetailActivity.this);
    }



    /**
     * ButterKnife routes both the back view and the submit view here. The switch has no default
     * branch, so any other id does nothing.
     */
    @OnClick({R.id.back_view, R.id.tv_machinist_detail_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.tv_machinist_detail_submit:
                handleSubmit();
                break;
        }
    }


    /**
     * 返回
     */
    private void handleBack() {
        finish();
    }


    /**
     * 取消授权
     */
    private void handleSubmit() {
        // Parameters travel in the query string and the form body is null. machineId is whatever
        // the banner last selected, or element 0's id if the user never swiped.
        doHttpRequestThreeServices("userMachine/removeMachineDriver.do?" +
                        "token=" + mLoginModel.getToken() +
                        "&machine_id=" + machineId +
                        "&user_id=" + userId,
                null);
    }


    /*
        Banner holder viewpager
     */
    public class LocalImageHolderView implements Holder<MachinistListModel.BodyBean.ResultBean> {

        /**
         * Inflates item_add_machinist_auth with the activity's mContext rather than the context
         * argument, then stores the found views in the activity's shared fields for UpdateUI to
         * fill.
         */
        @Override
        public View createView(Context context) {
            View view = View.inflate(mContext, R.layout.item_add_machinist_auth, null);
            ivItemAddMachinistAuth = (CircleImageView) view.findViewById(R.id.iv_item_add_machinist_auth);
            // series 系列 信息
            tvAddMachinistAuthSeries = (TextView) view.findViewById(R.id.tv_add_machinist_auth_series);
            // 型号信息
            tvAddMachinistAuthModel = (TextView) view.findViewById(R.id.tv_add_machinist_auth_model);
            // 条码 信息
            tvAddMachinistAuthBarcode = (TextView) view.findViewById(R.id.tv_add_machinist_auth_barcode);
            // factory num 信息
            tvAddMachinistAuthNum = (TextView) view.findViewById(R.id.tv_add_machinist_auth_num);
            return view;
        }

        /**
         * Reads the machine from userModelList at position and ignores the data argument, so it
         * relies on the banner having been given that same list, as both setPages calls in
         * initView do. Each InitMachineImageUtils call renders one part: the line image from the
         * line number, the series together with the line name, the model, the bar code and the
         * factory number.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void UpdateUI(Context context, int position, MachinistListModel.BodyBean.ResultBean data) {
            //line
            InitMachineImageUtils.initMachineView(ivItemAddMachinistAuth, userModelList.get(position).getLine_num());
            // series
            InitMachineImageUtils.machineSerires(userModelList.get(position).getSeries_name(), userModelList.get(position).getLine_name(), tvAddMachinistAuthSeries);
            // model
            InitMachineImageUtils.machineModel(tvAddMachinistAuthModel, userModelList.get(position).getModel_name());
            // barcode
            InitMachineImageUtils.machineTiaoma(userModelList.get(position).getBar_code(), tvAddMachinistAuthBarcode);
            // machine code
            InitMachineImageUtils.machineCode(MachinistDetailActivity.this, tvAddMachinistAuthNum, userModelList.get(position).getFactory_num());
        }
    }


}

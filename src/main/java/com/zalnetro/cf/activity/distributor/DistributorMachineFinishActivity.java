/*
 * Shows the outcome of a distributor's machine request, with the layout chosen by the "page" and
 * "mangementstatus" intent extras. With page "1" it fills only the header, using the device's
 * current time as the submit time. With page "2" it hides the return button, shows the reason
 * block and fetches the flow record by id. The request callback stores the parsed model in
 * responseApplyCarInfoModel and posts GET_XIANGQING_SUCCESS, so the views are filled later in the
 * handler. Each status branch there calls gongTong first and shenhezhuangtai last, and both read
 * that stored model.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.model.ResponseApplyCarInfoModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;

public class DistributorMachineFinishActivity extends BaseActivity{
    /**
     * Message codes for the handler: GET_XIANGQING_SUCCESS is posted after the detail response is
     * parsed, and GET_XIANGQING_Fail after an error in doHttpRequestLockcar.
     */
    private static final int GET_XIANGQING_SUCCESS = 1;
    private static final int GET_XIANGQING_Fail = -1;
    private static final int CAN_SUCCESS = 2;

    @BindView(R.id.back_view)
    ImageButton backView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.shenhetupian)
    ImageView shenhetupian;
    @BindView(R.id.dengdai)
    TextView dengdai;
    @BindView(R.id.submittime)
    TextView submittime;
    @BindView(R.id.shenhezhong)
    LinearLayout shenhezhong;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    @BindView(R.id.dengdai1)
    TextView dengdai1;
    @BindView(R.id.submittime1)
    TextView submittime1;
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.return_main)
    Button returnMain;
    @BindView(R.id.reason)
    LinearLayout reason;
    @BindView(R.id.shenhezhong2)
    LinearLayout shenhezhong2;
    @BindView(R.id.machine_name)
    TextView machineName;
    @BindView(R.id.machine_xinghao)
    TextView machineXinghao;
    @BindView(R.id.machine_num)
    TextView machineNum;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tel)
    TextView userTel;
    @BindView(R.id.user_time)
    TextView userTime;
    @BindView(R.id.reason_title)
    TextView reasonTitle;
    @BindView(R.id.reason_note)
    TextView reasonNote;
    @BindView(R.id.diaobo_title)
    TextView diaoboTitle;
    @BindView(R.id.sale_address)
    TextView saleAddress;
    @BindView(R.id.sale_name)
    TextView saleName;
    @BindView(R.id.salemaster_name)
    TextView salemasterName;
    @BindView(R.id.salemaster_tel)
    TextView salemasterTel;
    @BindView(R.id.reason_miaoshu)
    TextView reasonMiaoshu;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.sale_num)
    TextView mSaleNum;
    @BindView(R.id.machine_xinghao_view)
    TextView mMachineXinghaoView;
    /**
     * Read from the intent and defaults to 0. Values 1, 2 and 3 each pick a detail layout in
     * handleMessage and an approval text in shenhezhuangtai; any other value fills no detail
     * fields.
     */
    private int mangementstatus;
    /**
     * Compared with "1" and "2" in initView; any other value leaves the layout as inflated and
     * sends no request.
     */
    private String page;
    /**
     * Taken from the "machineFlowId" extra, defaulting to 0, and sent as that query parameter on
     * page "2".
     */
    private int  applyId;
    /**
     * Set only in doHttpRequestThreeServices' onFinish; the handler, gongTong and shenhezhuangtai
     * read it only after GET_XIANGQING_SUCCESS, which is posted after the assignment.
     */
    private  ResponseApplyCarInfoModel responseApplyCarInfoModel;
    /**
     * Carries the message from doHttpRequestLockcar's onError to the handler, which shows it in a
     * long toast; the callback parameter shadows this field, hence the qualified assignment.
     */
    private String errStr;
    @Override
    protected void initStatusBar() {
        //状态栏设为主题绿色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        //状态栏文字和图标改为深色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        // If there is no intent, all three fields keep their defaults: 0, null and 0.
        Intent intent=getIntent();
        if(intent!=null){
            mangementstatus=intent.getIntExtra("mangementstatus",0);
            page=intent.getStringExtra("page");
            applyId=intent.getIntExtra("machineFlowId",0);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because binding looks up every
        // field by id in the window's views.
        setContentView(R.layout.activity_distributor_machine_finish_layout);
        ButterKnife.bind(this);
        if(page.equals("1")){

        dengdai.setText(InitMachineStatusUtils.distributorMachineApply(mangementstatus)+ "提交成功,等待后台审核");
            titleView.setText(InitMachineStatusUtils.distributorMachineType(mangementstatus));
            // Page "1" uses the local clock at screen open rather than a server time; the pattern
            // puts several spaces between date and time.
            SimpleDateFormat    sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
            String    date    =    sDateFormat.format(new    Date());
            submittime.setText(date);
        }else if(page.equals("2")){
            // Page "2" is the detail view: no return button, the reason block shown, and the rest
            // filled in once the request returns.
            returnMain.setVisibility(View.GONE);
            reason.setVisibility(View.VISIBLE);
            dengdai.setText(InitMachineStatusUtils.distributorMachineApply(mangementstatus)+ "提交成功,等待后台审核");
            titleView.setText(InitMachineStatusUtils.distributorMachineType(mangementstatus));
            // The id is appended to the query, so a missing extra sends "machineFlowId=0"; the
            // body is null.
            doHttpRequestThreeServices("machineFlow/getMachineInfoFlow.do?machineFlowId="+applyId,null);

        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The dialog opened here is dismissed in the handler's success branch.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
               // Only the detail path is parsed, matched by substring; a response for any other
               // url posts no message.
               if(url.contains("machineFlow/getMachineInfoFlow.do?")){
                    responseApplyCarInfoModel=gson.fromJson(result, ResponseApplyCarInfoModel.class);
                    handler.sendEmptyMessage(GET_XIANGQING_SUCCESS);
               }
            }
            @Override
            public void onError(String errStr) {
                // Errors from this request go straight to a toast rather than through the handler.
                onUiThreadToast(errStr);
            }
            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry the activity stack is cleared before the shared logout handling
                // runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineFinishActivity.this, tokenError);
            }
        });
    }
    @Override
    protected void doHttpRequestLockcar(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        // The success body is ignored; only errors are acted on, by storing the text and posting
        // GET_XIANGQING_Fail.
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
            }

            @Override
            public void onError(String errStr) {
                DistributorMachineFinishActivity.this.errStr=errStr;
                handler.sendEmptyMessage(GET_XIANGQING_Fail);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineFinishActivity.this, tokenError);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_XIANGQING_Fail:
                    ToastUtils.showLongToast(DistributorMachineFinishActivity.this, errStr);
                    break;
                case GET_XIANGQING_SUCCESS:
                    // Closes the progress dialog opened by doHttpRequestThreeServices before any
                    // field is filled.
                    mDialogUtils.dialogDismiss();
                 // Status 1 shows the user's name, phone and buy time, with the buy time formatted
                 // as a year-month-date text.
                 if(mangementstatus==1){
                    gongTong();
                     userName.setText("用户姓名:"+responseApplyCarInfoModel.getBody().getResult().getUserName());
                     userTel.setText("用户电话:"+responseApplyCarInfoModel.getBody().getResult().getUserMobile());
                     userTime.setText("售出时间："+ TimeUtils.formatDateToYearMonthDate(responseApplyCarInfoModel.getBody().getResult().getBuyTime()));
                     reasonNote.setText(responseApplyCarInfoModel.getBody().getResult().getDescription());
                    shenhezhuangtai();
                 }else if(mangementstatus==2){
                     gongTong();
                     userName.setVisibility(View.GONE);
                     userTel.setVisibility(View.GONE);
                     userTime.setVisibility(View.GONE);
                     reasonNote.setText(responseApplyCarInfoModel.getBody().getResult().getDescription());
                     shenhezhuangtai();

                 }else if(mangementstatus==3){
                     gongTong();
                     reasonTitle.setVisibility(View.GONE);
                     reasonMiaoshu.setVisibility(View.GONE);
                     reasonNote.setVisibility(View.GONE);
                     userName.setVisibility(View.GONE);
                     userTel.setVisibility(View.GONE);
                     userTime.setVisibility(View.GONE);
                     diaoboTitle.setVisibility(View.VISIBLE);
                     saleAddress.setVisibility(View.VISIBLE);
                     saleName.setVisibility(View.VISIBLE);
                     mSaleNum.setVisibility(View.VISIBLE);
                     salemasterName.setVisibility(View.VISIBLE);
                     salemasterTel.setVisibility(View.VISIBLE);
                     mSaleNum.setText("企业编号："+responseApplyCarInfoModel.getBody().getResult().getNewDealerNum());
                     saleAddress.setText("企业地址："+responseApplyCarInfoModel.getBody().getResult().getNewDealerAddress());
                     saleName.setText("企业名称："+responseApplyCarInfoModel.getBody().getResult().getNewDealerCompany());
                     salemasterName.setText("负责人:"+responseApplyCarInfoModel.getBody().getResult().getNewDealerContactName());
                     salemasterTel.setText("负责人电话:"+responseApplyCarInfoModel.getBody().getResult().getNewDealerMobile());
                     shenhezhuangtai();
                 }

                    break;
                default:
                    break;
            }
        }
    };
    @OnClick({R.id.back_view, R.id.return_main})
    public void onViewClicked(View view) {
        // Handles both views bound in onViewClicked; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.return_main:
                // Opens UserMainActivity and finishes this screen, so back does not return here.
                startActivity(new Intent(this, UserMainActivity.class));
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
    @SuppressLint("SetTextI18n")
    private void shenhezhuangtai(){
        if(responseApplyCarInfoModel.getBody().getResult().getExamine().equals("1")){
            shenhetupian.setBackgroundResource(R.drawable.shenhe_tongguo);
            shenhezhong2.setVisibility(View.VISIBLE);
            zhuangtai.setText("已通过");
            // The approval text depends on mangementstatus; for any value other than 1, 2 or 3,
            // dengdai1 keeps its layout text.
            if(mangementstatus==1){
                dengdai1.setText("退货申请已通过，用户更换的新农机请用户重新绑定");
            }else if(mangementstatus==3){
                dengdai1.setText("调拨农机请尽快");
            }else if(mangementstatus==2){
                dengdai1.setText("返厂的农机请尽快返厂");
            }
            submittime1.setText(responseApplyCarInfoModel.getBody().getResult().getExamineTime());
        }else if(responseApplyCarInfoModel.getBody().getResult().getExamine().equals("-1")){
            shenhetupian.setBackgroundResource(R.drawable.shenhe_butongguo);
            shenhezhong2.setVisibility(View.VISIBLE);
            zhuangtai.setText("未通过");
            dengdai1.setText("理由:"+responseApplyCarInfoModel.getBody().getResult().getExamineReason());
            submittime1.setText(responseApplyCarInfoModel.getBody().getResult().getExamineTime());
        }

    }
    @SuppressLint("SetTextI18n")
    private void gongTong(){
        dengdai.setText(InitMachineStatusUtils.distributorMachineApply(mangementstatus)+ "提交成功,等待后台审核");
        titleView.setText(InitMachineStatusUtils.distributorMachineApply(mangementstatus));
        // The server's create time replaces any submit time set in initView.
        submittime.setText(responseApplyCarInfoModel.getBody().getResult().getCreateTime());
        InitMachineImageUtils.machineLines(machineName, responseApplyCarInfoModel.getBody().getResult().getLineName());
        // Unlike the other helpers, machineSerires takes the series and line names first and the
        // target view last.
        InitMachineImageUtils.machineSerires(responseApplyCarInfoModel.getBody().getResult().getSeriesName(), responseApplyCarInfoModel.getBody().getResult().getLineName(), machineXinghao);
        InitMachineImageUtils.machineModel(mMachineXinghaoView, responseApplyCarInfoModel.getBody().getResult().getModelName());
        InitMachineImageUtils.machineCode(this, mMachineCodeView, responseApplyCarInfoModel.getBody().getResult().getFactoryNum());
        // The barcode is shown after the tiaoma string resource prefix.
        machineNum.setText(getResources().getString(R.string.tiaoma)+ responseApplyCarInfoModel.getBody().getResult().getBarCode());

    }
}

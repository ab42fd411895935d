/*
 * Shows one completed dispatch order. initIntentData reads dispatchId and closeStatus, then
 * initView binds the views, disables the three detail buttons and starts an async request for that
 * order. The callback parses the JSON into mDispatchOrderDetailModel and posts
 * GET_DISPATCHDETAIL_SUCCESS. The handler then fills the machine, time, cost and repair-user views
 * on the main thread and re-enables the buttons. Clicks open the related dispatch, repair-order or
 * comment screens, passing ids taken from the loaded model.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalnetro.cf.activity.user.likecar.ReadCommentActivity;
import com.zalnetro.cf.model.DispatchSinOederDetailModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.chart.HollowPieNewChart;
import com.zalnetro.cf.ui.chart.PieDataEntity;
import com.zalnetro.cf.utils.DistanceDeal;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SinCompletedDispatchOrderDetailActivity extends BaseActivity {


    @BindView(R.id.title_view)
    TextView          mTitleView;
    @BindView(R.id.back_view)
    ImageButton       mBackView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView          mMachineNameView;
    @BindView(R.id.machine_code_view)
    TextView          mMachineCodeView;
    @BindView(R.id.machine_no_view)
    TextView          mMachineNoView;
    @BindView(R.id.buy_prople_view)
    TextView          mBuyPropleView;
    @BindView(R.id.buy_phone_view)
    TextView          mBuyPhoneView;
    @BindView(R.id.buy_brand_view)
    TextView          mBuyBrandView;

    @BindView(R.id.machine_info_layout)
    RelativeLayout mMachineInfoLayout;


    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.creat_time_view)
    TextView          mCreatTimeView;
    @BindView(R.id.finish_time_view)
    TextView          mFinishTimeView;

    @BindView(R.id.chart)
    HollowPieNewChart mChart;
    @BindView(R.id.dispatch_head_view)
    CircleImageView mDispatchHeadView;
    @BindView(R.id.dispatch_name_view)
    TextView          mDispatchNameView;
    @BindView(R.id.dispatch_tell_view)
    TextView          mDispatchTellView;
    @BindView(R.id.dispatch_dial_view)
    ImageView         mDispatchDialView;
    @BindView(R.id.dispatchorder_detail_view)
    RelativeLayout    mDispatchorderDetailView;
    @BindView(R.id.repairordernum_view)
    TextView          mRepairordernumView;
    @BindView(R.id.repairorder_detail_view)
    RelativeLayout    mRepairorderDetailView;
    @BindView(R.id.user_comment_view)
    RelativeLayout    mUserCommentView;
    @BindView(R.id.all_cost)
    TextView all_cost;
    @BindView(R.id.chart_view)
    LinearLayout mChartView;
    @BindView(R.id.dispatch_num_view)
    TextView          mDispatchNumView;
    @BindView(R.id.three_packer_view)
    RelativeLayout mThreePackerView;
    /**
     * Read from the launching intent, it defaults to 0 and is used in the detail request's query.
     */
    private int dispatchId;
    /***
     * 获取派工单详情成功的消息
     */

    private static final int GET_DISPATCHDETAIL_SUCCESS = 1;

    /**
     * Stays null until the response is parsed, so the click handlers check it before reading ids.
     */
    private DispatchSinOederDetailModel mDispatchOrderDetailModel;
    /**
     * Pie slices are appended here by the handler; the list is created once in initView.
     */
    private List<PieDataEntity> dataEntities;
    /**
     * Three colours, one per slice position, so at most three slices can be coloured.
     */
    private int[] mColors;
    /**
     * Passed through unchanged to the dispatch-detail screen.
     */
    private int closeStatus;




    /**
     * Created along with the activity, so it is tied to the main looper and handleMessage may
     * update views. The background callback thread only posts the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
       @SuppressLint("SetTextI18n")
       @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
       @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DISPATCHDETAIL_SUCCESS:
                    // Closes the loading dialog that doHttpRequestThreeServices opened.
                    mDialogUtils.dialogDismiss();

                    // initView disables these entries until the model is loaded.
                    mDispatchorderDetailView.setEnabled(true);  //派工单按钮可用
                    mRepairorderDetailView.setEnabled(true);           //维修单按钮可用
                    mUserCommentView.setEnabled(true);           //评价按钮可用


                    InitMachineImageUtils.repairType(mRepairtype,mDispatchOrderDetailModel.getBody().getResult().getRepairType());

                    if ((TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getDistanceCost()) || TextUtils.equals(mDispatchOrderDetailModel.getBody().getResult().getDistanceCost(),"0"))
                            && (TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getOtherFee()) || TextUtils.equals(mDispatchOrderDetailModel.getBody().getResult().getOtherFee(),"0"))
                            && (TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getTimeCost()) || TextUtils.equals(mDispatchOrderDetailModel.getBody().getResult().getTimeCost(),"0"))) {
                        mChart.setVisibility(View.GONE);
                        all_cost.setVisibility(View.VISIBLE);
                        all_cost.setText("费用合计：" + "¥\u00a0" + 0.0);

                    } else {
                        mChart.setVisibility(View.VISIBLE);
                        all_cost.setVisibility(View.GONE);
                        String[] name;
                        String[] chartNum;
                        // A non-empty other fee gives three slices (mileage, other, labour),
                        // otherwise two. For example, distance "20", other "", time "50" gives
                        // names {mileage, labour} and values {20, 50}.
                        if(!mDispatchOrderDetailModel.getBody().getResult().getOtherFee().equals("")){
                             name = new  String[]{ "里程费", "其他费用", "工时费"};
                             chartNum = new String[]{
                                    mDispatchOrderDetailModel
                                            .getBody().getResult()
                                            .getDistanceCost(), mDispatchOrderDetailModel
                                    .getBody().getResult().getOtherFee(), mDispatchOrderDetailModel
                                    .getBody().getResult()
                                    .getTimeCost()};
                        }else{
                             name = new  String[]{ "里程费",  "工时费"};
                             chartNum = new String[]{
                                    mDispatchOrderDetailModel
                                            .getBody().getResult()
                                            .getDistanceCost(),  mDispatchOrderDetailModel
                                    .getBody().getResult()
                                    .getTimeCost()};
                        }

                        // Slice i pairs name[i], its parsed value and mColors[i]. In the two-slice
                        // example, labour 50f takes mColors[1]. Float.valueOf throws
                        // NumberFormatException on a value that is not numeric.
                        for (int i = 0; i < chartNum.length; i++) {

                            PieDataEntity dataEntity = new PieDataEntity(name[i], Float.valueOf(chartNum[i]), mColors[i]);
                            dataEntities.add(dataEntity);
                        }
                        mChart.setDataList(dataEntities);
                    }

                    mDispatchNumView.setText("派工单号：" + mDispatchOrderDetailModel.getBody().getResult().getDisNum());
                    //车辆信息
                    //车辆图片
                    InitMachineImageUtils.initMachineView(mMachineImgView, mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                    //产品名称
                    InitMachineImageUtils.machineSerires(mDispatchOrderDetailModel.getBody().getResult().getSeriesName(), mDispatchOrderDetailModel.getBody().getResult().getMachineLine(), mMachineNameView);
                    //车辆编码
                    InitMachineImageUtils.machineCode(SinCompletedDispatchOrderDetailActivity.this,mMachineCodeView, mDispatchOrderDetailModel.getBody().getResult().getFactoryNum());
                    //产品型号
                    mMachineNoView.setText("产品型号：" + mDispatchOrderDetailModel.getBody().getResult().getMachineModel());
                    //用户类型
                    mBuyPropleView.setText(getResources().getString(R.string.user_type)+"：" + mDispatchOrderDetailModel.getBody().getResult().getUseTypeName());
                    //配套机型
                    mBuyPhoneView.setText(getResources().getString(R.string.machine_type)+"：" + mDispatchOrderDetailModel.getBody().getResult().getMatchMachineName());
                 //配套品牌
                    if(mDispatchOrderDetailModel.getBody().getResult().getMachineBrandName()!=null&&!TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getMachineBrandName())){
                        // The brand row is shown only for a non-null, non-empty brand name; GONE
                        // removes the row from the layout entirely.
                        mBuyBrandView.setVisibility(View.VISIBLE);
                        mBuyBrandView.setText("配套品牌：" + mDispatchOrderDetailModel.getBody().getResult().getMachineBrandName());
                    }else{
                        mBuyBrandView.setVisibility(View.GONE);
                    }

                    // Times are shown as the server's strings, with no formatting.
                    mFinishTimeView.setText("完成时间：" + mDispatchOrderDetailModel.getBody().getResult().getFinishTime());
                    mCreatTimeView.setText("创建时间：" + mDispatchOrderDetailModel.getBody().getResult().getCreateTime());
                    //派工人
                    InitMachineImageUtils.showHandUrl(SinCompletedDispatchOrderDetailActivity.this,mDispatchOrderDetailModel.getBody().getResult().getHeadUrl(), mDispatchHeadView);
                    //姓名
                    mDispatchNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserName());
                    //手机
                    mDispatchTellView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile());

                    // Only when getRepairOpinion() returns 1 is the repair-order entry hidden;
                    // otherwise it keeps its layout visibility.
                    if (mDispatchOrderDetailModel.getBody().getResult().getRepairOpinion() == 1){
                        mRepairorderDetailView.setVisibility(View.GONE);
                    }

                    // The comment entry is shown only when a comment id is present.
                    if (mDispatchOrderDetailModel.getBody().getResult().getCommentId() != null && !TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getCommentId())) {
                        mUserCommentView.setVisibility(View.VISIBLE);
                    } else {
                        mUserCommentView.setVisibility(View.GONE);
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

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave both values at 0.
            dispatchId = intent.getIntExtra("dispatchId",0);
            closeStatus = intent.getIntExtra("closeStatus",0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sin_completeddispatchorder);

        ButterKnife.bind(this);

        // The title reads "completed dispatch order".
        mTitleView.setText("已完成派工单");

        mDispatchorderDetailView.setEnabled(false);  //派工单按钮不可用
        mRepairorderDetailView.setEnabled(false);           //维修单按钮不可用
        mUserCommentView.setEnabled(false);           //评价按钮不可用
        // Colour order matches slice order: mileage first, then other or labour, then labour.
        mColors = new int[]{getResources().getColor(R.color.chart_grown), getResources().getColor(R.color.blue), getResources().getColor(R.color.chart_dark_blue)};
        // The order id and login token go in the query string and no form body is sent. The
        // response is handled asynchronously in the callback below.
        doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId+ "&token=" + mLoginModel.getToken(), null);

        ViewGroup.LayoutParams lp = mChart.getLayoutParams();
        // The chart height follows DistanceDeal.width(this) minus 20.
        lp.height = DistanceDeal.width(this) - 20;
        mChart.setLayoutParams(lp);
        dataEntities = new ArrayList<>();
        // For role type "7", both the cost chart and the three-packer section are hidden.
        if(mLoginModel.getRoleType().equals("7")){
            mChartView.setVisibility(View.GONE);
            mThreePackerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Only the success path dismisses this dialog, in the handler; onError shows a toast.
        mDialogUtils.dialogShow();

        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void  onFinish(String result) {
                // Responses are routed by URL substring, and this screen handles only the detail
                // endpoint. Parsing runs on the callback thread, and views are touched only after
                // the handler receives the message.
                if (url.contains("powerDispatch/selectPowerDisPatchById.do?")) {
                    mDispatchOrderDetailModel = gson.fromJson(result, DispatchSinOederDetailModel.class);
                    handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token closes all activities before tokenOut handles the error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinCompletedDispatchOrderDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * Bound only to the back button; it has no View parameter, unlike the overload below.
     */
    @OnClick(R.id.back_view)
    public void onViewClicked() {
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.dispatch_dial_view, R.id.dispatchorder_detail_view, R.id.repairorder_detail_view, R.id.user_comment_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dispatch_dial_view:
                // Dials the repair user's mobile number, and does nothing before the model has
                // loaded.
                if(mDispatchOrderDetailModel!=null)
                ListDealwith.diAl(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile(),SinCompletedDispatchOrderDetailActivity.this);
                break;
            case R.id.dispatchorder_detail_view:
                // The intent is started even when the model is null, in which case it carries no
                // extras.
                Intent intentDisDetail = new Intent(SinCompletedDispatchOrderDetailActivity.this, DispatchSinOrderDetailActivity.class);
                if (mDispatchOrderDetailModel != null){
                    // The id goes through String.valueOf and Integer.parseInt to become an int
                    // extra; disId 15 becomes "15" and then 15.
                    intentDisDetail.putExtra("dispatchId",Integer.parseInt(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                    intentDisDetail.putExtra("closeStatus",closeStatus);
                }
                startActivity(intentDisDetail);
                break;
            case R.id.repairorder_detail_view:
                Intent intentRepDetail = new Intent(SinCompletedDispatchOrderDetailActivity.this, SinRepairOrderDetailActivity.class);
                if (mDispatchOrderDetailModel != null) {
                    intentRepDetail.putExtra("repairId", mDispatchOrderDetailModel.getBody().getResult().getRepairId());
                    intentRepDetail.putExtra("dispatchId",Integer.parseInt(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                }
                startActivity(intentRepDetail);
                break;
            case R.id.user_comment_view:
                if (mDispatchOrderDetailModel != null) {
                    // An empty comment id shows a "no comment yet" toast instead of opening the
                    // comment screen.
                    if(mDispatchOrderDetailModel.getBody().getResult().getCommentId().equals("")){
                        ToastUtils.showLongToast(this,"暂无评价");
                    }else{
                        Intent intentComment = new Intent(SinCompletedDispatchOrderDetailActivity.this, ReadCommentActivity.class);
                        // The receiving screen reads "yemian", and this screen sends 4.
                        intentComment.putExtra("yemian",4);
                        intentComment.putExtra("commentId",mDispatchOrderDetailModel.getBody().getResult().getCommentId());
                        startActivity(intentComment);
                    }

                }
                break;
        }
    }


}

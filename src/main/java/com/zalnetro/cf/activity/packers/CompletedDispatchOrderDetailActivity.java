/*
 * Shows one completed dispatch order. The launching Intent supplies the order id and a close
 * status. initView starts an asynchronous request for that id. The callback parses the response
 * into mDispatchOrderDetailModel and posts a message to handler, which fills the views on the main
 * thread. The handler draws either a cost pie chart or a zero-total label, fills the machine, time
 * and worker fields, and enables the three detail rows, which stay disabled until data arrives.
 * The click handlers read the same model to dial the repair worker or to open the dispatch, repair
 * order or comment screens.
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
import com.zalnetro.cf.model.DispatchOrderDetailModel;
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

/**
 * 已完成派工单详细界面
 */

public class CompletedDispatchOrderDetailActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.chart)
    HollowPieNewChart mChart;
    @BindView(R.id.all_cost)
    TextView all_cost;
    @BindView(R.id.dispatch_num_view)
    TextView mDispatchNumView;
    @BindView(R.id.repairordernum_view)
    TextView mRepairordernumView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_info_layout)
    RelativeLayout mMachineInfoLayout;
    @BindView(R.id.dispatchorder_detail_view)
    RelativeLayout mDispatchorderDetailView;
    @BindView(R.id.repairorder_detail_view)
    RelativeLayout mRepairorderDetailView;
    @BindView(R.id.user_comment_view)
    RelativeLayout mUserCommentView;
    @BindView(R.id.finish_time_view)
    TextView mFinishTimeView;
    @BindView(R.id.creat_time_view)
    TextView mCreatTimeView;
    @BindView(R.id.chart_view)
    LinearLayout mChartView;
    @BindView(R.id.dispatch_head_view)
    CircleImageView mDispatchHeadView;
    @BindView(R.id.dispatch_name_view)
    TextView mDispatchNameView;
    @BindView(R.id.dispatch_tell_view)
    TextView mDispatchTellView;
    @BindView(R.id.dispatch_dial_view)
    ImageView mDispatchDialView;
    @BindView(R.id.three_packer_view)
    RelativeLayout mThreePackerView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.machine_tiaoma)
    TextView machine_tiaoma;

    /**
     * OkHttp返回数据
     */
    private DispatchOrderDetailModel mDispatchOrderDetailModel;
    /**
     * This is the only message code the handler acts on; onFinish sends it once the detail
     * response has been parsed into the model field.
     */
    private static final int GET_DISPATCHDETAIL_SUCCESS = 0x01;
    /**
     * Slice colors indexed in step with the name and value arrays built in the handler, so the
     * chart can color at most three slices.
     */
    private int[] mColors;
    /**
     * Read from the Intent extras; stays 0 when the extra is missing or there is no Intent, and
     * that 0 then goes into the request URL.
     */
    private int dispatchId;
    /**
     * Not used on this screen except to be passed on to DispatchOrderDetailActivity when the
     * dispatch row is clicked.
     */
    private int closeStatus;
    /**
     * Created in initView; the handler appends one entry per fee and passes the list to the chart.
     */
    private List<PieDataEntity> dataEntities;

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it is
     * tied to the main thread; onFinish posts here so that all view updates happen on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DISPATCHDETAIL_SUCCESS:
                    //获取派工单数据成功
                    mDialogUtils.dialogDismiss();
                    mDispatchorderDetailView.setEnabled(true);
                    mRepairorderDetailView.setEnabled(true);
                    mUserCommentView.setEnabled(true);
                    InitMachineImageUtils.repairType(mRepairtype,mDispatchOrderDetailModel.getBody().getResult().getRepairType());
                    //饼状图数据处理
                    if ((TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getDistanceCost())||TextUtils.equals(mDispatchOrderDetailModel.getBody().getResult().getDistanceCost(),"0"))&&
                            (TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getOtherFee())||TextUtils.equals(mDispatchOrderDetailModel.getBody().getResult().getOtherFee(),"0"))&&
                            (TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getTimeCost())||TextUtils.equals(mDispatchOrderDetailModel.getBody().getResult().getTimeCost(),"0"))){
                        // Reached only when all three fees are null, empty or exactly the string
                        // "0"; a value written as "0.0" does not match and goes to the chart
                        // branch instead.
                        mChart.setVisibility(View.GONE);
                        all_cost.setVisibility(View.VISIBLE);
                        all_cost.setText("费用合计：¥ " +"0.0");
                    } else {
                        mChart.setVisibility(View.VISIBLE);
                        all_cost.setVisibility(View.GONE);
                        String[] values;
                        String[] name;
                        // The other fee decides between three and two slices; for example,
                        // distance "12", other "5" and time "30" give slices of 12, 5 and 30
                        // colored by mColors[0], [1] and [2], while an empty other fee draws only
                        // distance and time, using mColors[0] and [1].
                        if (!mDispatchOrderDetailModel.getBody().getResult().
                                getOtherFee().equals("")) {
                            name = new String[]{"里程费","其他费用","工时费"};
                            values = new String[]{mDispatchOrderDetailModel.getBody().getResult().getDistanceCost(),
                                    mDispatchOrderDetailModel.getBody().getResult().getOtherFee(),
                                    mDispatchOrderDetailModel.getBody().getResult().getTimeCost()};
                        } else {
                            name = new String[]{"里程费","工时费"};
                            values = new String[]{mDispatchOrderDetailModel.getBody().getResult().getDistanceCost(),
                                    mDispatchOrderDetailModel.getBody().getResult().getTimeCost()};
                        }
                        // Each fee string is parsed with Float.valueOf, so it has to be a number;
                        // name, values and mColors share the index i.
                        for (int i = 0; i < values.length; i++) {
                            PieDataEntity pieDataEntity = new PieDataEntity(name[i], Float.valueOf(values[i]), mColors[i]);
                            dataEntities.add(pieDataEntity);
                        }
                        mChart.setDataList(dataEntities);
                    }
                    mDispatchNumView.setText("派工单号：" + mDispatchOrderDetailModel.getBody().getResult().getDisNum());
                    // The InitMachineImageUtils helpers fill the machine image, series name, bar
                    // code and factory number views from the same result object.
                    InitMachineImageUtils.initMachineView(mMachineImgView, mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(mDispatchOrderDetailModel.getBody().getResult().getSeriesName()
                            , mDispatchOrderDetailModel.getBody().getResult().getMachineLine(), mMachineNameView);
                    InitMachineImageUtils.machineTiaoma(mDispatchOrderDetailModel.getBody().getResult().getBarCode(), machine_tiaoma);
                    InitMachineImageUtils.machineCode(CompletedDispatchOrderDetailActivity.this, mMachineCodeView,
                            mDispatchOrderDetailModel.getBody().getResult().getFactoryNum());
                    mMachineNoView.setText("产品型号：" + mDispatchOrderDetailModel.getBody().getResult().getMachineModel());
                    mFinishTimeView.setText("完成时间：" + mDispatchOrderDetailModel.getBody().getResult().getFinishTime());
                    mCreatTimeView.setText("创建时间：" + mDispatchOrderDetailModel.getBody().getResult().getCreateTime());
                    InitMachineImageUtils.showHandUrl(CompletedDispatchOrderDetailActivity.this, mDispatchOrderDetailModel.getBody().getResult().getHeadUrl(), mDispatchHeadView);
                    mDispatchNameView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserName());
                    mDispatchTellView.setText(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile());
                    // A repair opinion of 1 hides the repair order row; any other value leaves it
                    // visible.
                    if (mDispatchOrderDetailModel.getBody().getResult().getRepairOpinion()==1) {
                        mRepairorderDetailView.setVisibility(View.GONE);
                    }
                    // A report type of 1 or 2 hides the comment row, so that row cannot be clicked
                    // for those orders.
                    if (mDispatchOrderDetailModel.getBody().getResult().getReportType()==1||
                            mDispatchOrderDetailModel.getBody().getResult().getReportType()==2){
                        mUserCommentView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // Gives the status bar the base green color, and light mode sets its icons for that
        // background.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to 0 when absent.
            dispatchId = intent.getIntExtra("dispatchId", 0);
            closeStatus = intent.getIntExtra("closeStatus", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind has to run after setContentView so the views exist; until then every
        // @BindView field is null.
        setContentView(R.layout.activity_completeddispatchorder);
        ButterKnife.bind(this);
        mTitleView.setText("已完成派工单");
        mDispatchorderDetailView.setEnabled(false);//等填充完数据之后再改为可点击状态
        mRepairorderDetailView.setEnabled(false);//等填充完数据之后再改为可点击状态
        mUserCommentView.setEnabled(false);//等填充完数据之后再改为可点击状态
        //饼状图画笔颜色
        mColors = new int[]{getResources().getColor(R.color.chart_grown),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.chart_dark_blue)};
        //OkHttp获取数据
        doHttpRequestThreeServices("/dispatch/selectById.do?dispatchId=" + dispatchId + "&token=" + mLoginModel.getToken(),null);
        //重新设置整个饼状图的大小
        ViewGroup.LayoutParams layoutParams = mChart.getLayoutParams();
        // Sets the chart height to the width reported by DistanceDeal less 20 pixels, so the chart
        // is about as tall as the screen is wide.
        layoutParams.height = DistanceDeal.width(this) - 20;
        mChart.setLayoutParams(layoutParams);
        // Creating the list after the request has started is fine: the handler that reads it runs
        // on the main thread and cannot run until initView has returned.
        dataEntities = new ArrayList<>();
        // Role "7" also hides the three-packer view. The request is still made and the chart still
        // filled; only these two areas are hidden.
        if (mLoginModel.getRoleType().equals("7")) {//角色类型为7时隐藏饼状图统计
            mChartView.setVisibility(View.GONE);
            mThreePackerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The dialog stays up until the handler receives the success message.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(CompletedDispatchOrderDetailActivity.this, "http://app.service.example:3589/app_system/", url, body,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // The URL check lets this shared callback handle only the selectById
                        // request and ignore any other path.
                        if (url.contains("/dispatch/selectById.do?")) {
                            //获取派工单数据成功
                            mDispatchOrderDetailModel = gson.fromJson(result, DispatchOrderDetailModel.class);
                            handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        // onUiThreadToast shows the error text on the UI thread, since this
                        // callback may run on another thread.
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // When the token has expired, the activity stack is cleared first and then
                        // RegularExpressionUtils.tokenOut handles the token error.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(CompletedDispatchOrderDetailActivity.this, tokenError);
                    }
                });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick(R.id.back_view)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Each branch routes by view id and checks the model for null first, because these views can
     * be clicked before the response arrives.
     */
    @OnClick({R.id.dispatch_dial_view, R.id.dispatchorder_detail_view, R.id.repairorder_detail_view,R.id.user_comment_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dispatch_dial_view:
                //拨打电话
                if (mDispatchOrderDetailModel != null){
                    ListDealwith.diAl(mDispatchOrderDetailModel.getBody().getResult().getRepairUserMobile(), this);
                }
                break;
            case R.id.dispatchorder_detail_view:
                //跳转到派工单详细界面
                Intent intentDisDetail = new Intent(CompletedDispatchOrderDetailActivity.this, DispatchOrderDetailActivity.class);
                if (mDispatchOrderDetailModel != null) {
                    // The dispatch id is turned into text and parsed back to int, and
                    // Integer.parseInt throws if that text is not a plain integer. With no model,
                    // the screen is opened without extras.
                    intentDisDetail.putExtra("dispatchId", Integer.parseInt(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                    intentDisDetail.putExtra("closeStatus",closeStatus);
                }
                startActivity(intentDisDetail);
                break;
            case R.id.repairorder_detail_view:
                //跳转到维修单详细界面
                Intent intentRepDetail = new Intent(CompletedDispatchOrderDetailActivity.this, RepairOrderDetailActivity.class);
                if (mDispatchOrderDetailModel != null){
                    // The repair order screen gets both the repair id and the dispatch id from the
                    // loaded result.
                    intentRepDetail.putExtra("repairId",mDispatchOrderDetailModel.getBody().getResult().getRepairId());
                    intentRepDetail.putExtra("dispatchId", Integer.parseInt(String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId())));
                }
                startActivity(intentRepDetail);
                break;
            case R.id.user_comment_view:
                //跳转到评论界面
                if (mDispatchOrderDetailModel != null) {
                    // An empty commentId means no comment exists; a long toast is shown instead of
                    // opening ReadCommentActivity.
                    if (mDispatchOrderDetailModel.getBody().getResult().getCommentId().equals("")){
                        ToastUtils.showLongToast(CompletedDispatchOrderDetailActivity.this,"暂无评价");
                    }else {
                        Intent intentComment = new Intent(this, ReadCommentActivity.class);
                        intentComment.putExtra("yemian", 3);
                        intentComment.putExtra("commentId",mDispatchOrderDetailModel.getBody().getResult().getCommentId());
                        startActivity(intentComment);
                    }
                }
                break;
        }
    }
}

/*
 * Shows one month's cost settlement statement for the logged-in worker. It requests the statement
 * for the chosen year-month and product line, then fills a three-slice pie chart, a status list
 * and the amount labels. Every request goes through doHttpRequestThreeServices, whose callback
 * parses the JSON into shared fields and posts a message code to handler, which updates the views.
 * The month label mThismoth also holds the query state: getCost reads the year and month back from
 * its text, so it must hold a year-month value before any request. Picking a month, picking a
 * product line and pressing refresh all end in getCost.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.CostStatusAdapter;
import com.zalnetro.cf.model.CostModel;
import com.zalnetro.cf.model.MachineTypeModel;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.chart.HollowPieNewChart;
import com.zalnetro.cf.ui.chart.PieDataEntity;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

public class CostSettlementActivity extends BaseActivity {

    /**
     * Message codes posted by the request callbacks and switched on in handler; the error code is
     * only sent for statement requests.
     */
    private static final int GET_COST_SUCCESS = 1;
    private static final int GET_COST_ERROR = -1;
    private static final int GET_MACHINETYPE_SUCCESS = 2;

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.chart)
    HollowPieNewChart mChart;
    @BindView(R.id.thismoth)
    TextView mThismoth;
    @BindView(R.id.thismodel)
    TextView mThismodel;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.daijie_cost)
    TextView mDaijieCost;
    @BindView(R.id.status_view)
    TextView mStatusView;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.yijie_cost)
    TextView mYijieCost;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.v)
    View mView;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    /**
     * Slice colors, indexed in step with the three chart labels built in handler, so it must keep
     * three entries.
     */
    private int[] mColors;
    private String selectTime;
    private List<PieDataEntity> dataEntities;
    /**
     * Statements from the latest response. The adapter is built over this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<CostModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private CostModel mCostModel;
    private CostStatusAdapter mCostStatusAdapter;
    private MachineTypeSelector machineTypeSelector;
    private MachineTypeModel mMachineTypeModel;
    /**
     * Product lines from the last machine-model response; selector position p maps to entry p - 1.
     */
    private List<MachineTypeModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Sent as the lineNum query parameter. It starts at 601 and is set to empty when the first
     * selector entry is picked.
     */
    private String modelNum = "601";


    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cost_settlement);
        // Binding must follow setContentView, since the bound views are looked up in this layout.
        ButterKnife.bind(this);
        mTitleView.setText("费用结算");
        /**
         * 初始化基础数据
         */
        dataEntities = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        ///设置初值
        mNoData.setVisibility(View.GONE);
        // The data panel and the no-data panel both stay hidden until the first response decides
        // which one to show.
        mMyScrollView.setVisibility(View.GONE);
        // The list sits inside a ScrollView, so its own nested scrolling is turned off and the
        // outer view does the scrolling.
        mMyRecyclerView.setNestedScrollingEnabled(false);
        ///颜色数组
        mColors = new int[]{getResources().getColor(R.color.chart_grown), getResources().getColor(R.color.blue), getResources().getColor(R.color.chart_dark_blue)};
        //获取当前时间
        long time = System.currentTimeMillis();
        // The label must hold the year and month joined by '-', because getCost splits its text on
        // that character.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date d1 = new Date(time);
        selectTime = format.format(d1);
        mThismoth.setText(selectTime);
        mResultListBeans = new ArrayList<>();
        // A span count of one makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(CostSettlementActivity.this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        getCost();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Only the statement request clears the panels, so the machine-type request keeps the
        // current result on screen while it loads.
        if (url.contains("repair/queryStatements.do?")) {
            mNoData.setVisibility(View.GONE);
            mMyScrollView.setVisibility(View.GONE);
        }
        mDialogUtils.dialogShow();
        // The callback does not touch views: it parses the JSON into the shared fields and hands
        // control to handler by message code.
        OkHttpUtils.doAsyn(this, "http://app.agri-service.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("repair/queryStatements.do?")) {
                    mDataBeans.clear();
                    mCostModel = gson.fromJson(result, CostModel.class);
                    // The list is refilled in place, so the adapter, which holds this same list,
                    // sees the new rows after notifyDataSetChanged.
                    mDataBeans.addAll(mCostModel.getBody().getResult().getData());
                    handler.sendEmptyMessage(GET_COST_SUCCESS);
                } else if (url.contains("machineModel/getMachineModels.do?")) {
                    mMachineTypeModel = gson.fromJson(result, MachineTypeModel.class);
                    mResultListBeans.clear();
                    mResultListBeans.addAll(mMachineTypeModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed statement request leads to the no-data panel; any other failure only
                // shows the error text as a toast.
                if (url.contains("repair/queryStatements.do?")) {
                    handler.sendEmptyMessage(GET_COST_ERROR);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token closes every open activity before the error is passed to the
                // token-out routine.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(CostSettlementActivity.this, tokenError);
            }
        });
    }


    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_COST_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mCostModel != null) {
                        // A first statement whose money is zero counts as no data, the same as an
                        // empty list.
                        if (!mDataBeans.isEmpty() && mDataBeans.get(0).getMoney() != 0) {
                            mNoData.setVisibility(View.GONE);
                            mMyScrollView.setVisibility(View.VISIBLE);
                            mChart.setVisibility(View.VISIBLE);
                            mMyRecyclerView.setVisibility(View.VISIBLE);
                            mView.setVisibility(View.VISIBLE);
                            // Status decides the paid-amount label: for example, status 3 hides it
                            // and status 5 shows the first statement's money.
                            if (mCostModel.getBody().getResult().getData().get(0).getStatus()<4){
                                mYijieCost.setVisibility(View.GONE);
                            }else {
                                mYijieCost.setVisibility(View.VISIBLE);
                                mYijieCost.setText("实际支付：" + mCostModel.getBody().getResult().getData().get(0).getMoney() + "元");
                            }

                            // The adapter is built once, with the status of the first load. Later
                            // loads hand it their status and notify it.
                            if (mCostStatusAdapter == null) {
                                mCostStatusAdapter = new CostStatusAdapter(CostSettlementActivity.this, mDataBeans, mCostModel.getBody().getResult().getData().get(0).getStatus());
                                mMyRecyclerView.setAdapter(mCostStatusAdapter);
                            } else {
                                mCostStatusAdapter.setStatus(mCostModel.getBody().getResult().getData().get(0).getStatus());
                                mCostStatusAdapter.notifyDataSetChanged();
                            }
                            // Both amount labels show the same money field of the first statement
                            // and differ only in their prefix.
                            mDaijieCost.setText("待结费用：" + mCostModel.getBody().getResult().getData().get(0).getMoney() + "元");
                            if (mCostModel.getBody().getResult().getData().size() > 0) {
                                // Status 2 is shown with the label for 0; every other status uses
                                // its own value.
                                if (mCostModel.getBody().getResult().getData().get(0).getStatus() != 2) {
                                    InitMachineStatusUtils.initJiesuanDanStatus(mStatus, mCostModel.getBody().getResult().getData().get(0).getStatus());
                                } else {
                                    InitMachineStatusUtils.initJiesuanDanStatus(mStatus, 0);
                                }

                            }
                            //图表初始化数据
                            dataEntities.clear();
                            // Labels, values and mColors share an index: mileage fee gets the
                            // first color, other fees the second and work-hour fee the third.
                            String[] name = {"里程费", "其他费用", "工时费"};
                            // Each cost is turned into text and then parsed back into a Float for
                            // its entry; a cost of 12.5 becomes the slice value 12.5f.
                            String[] chartNum = {mDataBeans.get(0).getDistanceCost() + "", mDataBeans.get(0).getOtherFeeCost() + "", mDataBeans.get(0).getWorkTimeCost() + ""};
                            for (int i = 0; i < chartNum.length; i++) {
                                PieDataEntity entity = new PieDataEntity(name[i], Float.valueOf(chartNum[i]), mColors[i]);
                                dataEntities.add(entity);
                            }
                            mChart.setDataList(dataEntities);
                        } else {
                            // An empty or zero-money result shows only the no-data panel.
                            mNoData.setVisibility(View.VISIBLE);
                            mMyScrollView.setVisibility(View.GONE);
                            mChart.setVisibility(View.GONE);
                        }
                    }
                    break;
                case GET_COST_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mMyScrollView.setVisibility(View.GONE);
                    break;
                case GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The selector is built once from the full model. Later responses reload only
                    // its line list before it is shown again.
                    if (machineTypeSelector == null) {

                        machineTypeSelector = new MachineTypeSelector(CostSettlementActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                mThismodel.setText(time);
                                // Position 0 is "全部" and clears the line filter; the lines follow
                                // it in mResultListBeans' order.
                                if (postion == 0) {
                                    modelNum = "";
                                } else {
                                    modelNum = String.valueOf(mResultListBeans.get(postion - 1).getNumber());
                                }
                                // Reloads the statement with the new line and whatever month the
                                // label currently holds.
                                getCost();
                            }

                            @Override
                            public void handleFaulire(String data, int type) {

                            }

                        }, mMachineTypeModel, 13);
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    } else {
                        machineTypeSelector.changeMachineLineData(mResultListBeans, "确定", 13);
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    }

                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.thismoth, R.id.refresh, R.id.thismodel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.thismoth:
                // The month picker is given today's date in yyyy-MM-dd form. The value it returns
                // replaces the label text, which getCost then parses.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());
                String dateText = formatter.format(curDate);
                YearTimeSelector yearTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        selectTime = time;
                        mThismoth.setText(selectTime);
                        getCost();
                    }
                }, dateText, "2010-12-30", 0);
                yearTimeSelector.show();
                break;
            case R.id.refresh:
                getCost();

                break;
            case R.id.thismodel:
                // Product lines are fetched on every tap; the selector opens from handler once
                // they arrive.
                doHttpRequestThreeServices("machineModel/getMachineModels.do?", null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the statement query from the label text. The part before '-' is the year, and the
     * part after it is parsed as an int, so a month part of 07 is sent as month=7. pageSize is 1,
     * and handler reads only the first statement. A label without '-' or without a numeric month
     * makes this throw.
     */
    private void getCost() {
        doHttpRequestThreeServices("repair/queryStatements.do?" + "month=" + Integer.parseInt(mThismoth.getText().toString().split("-")[1].trim()) + "&chooseItem=workNum" + "&itemCont=" + mLoginModel.getWorkNo() + "&detailApp=1&pageNum=1&pageSize=1"
                + "&year=" + mThismoth.getText().toString().split("-")[0].trim() + "&lineNum=" + modelNum, null);
    }

}

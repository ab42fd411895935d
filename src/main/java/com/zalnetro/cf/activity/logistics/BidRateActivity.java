/*
 * Screen that shows a dealer's won versus not-won bidding rate as a hollow pie chart for a chosen
 * month or year. getBidrate builds a query from the period label in mLogTime and from timrType,
 * then doHttpRequestThreeServices sends it. The callback parses the reply into mBidRateModel and
 * posts a message code to handler, which fills the chart or shows the no-data panel. A popup
 * switches between month and year, and a YearTimeSelector picks the period. Both trigger a new
 * query, and the mLogStaus text ("月度" or "年度") decides which selector mode opens.
 */
package com.zalnetro.cf.activity.logistics;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.BidRateModel;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.chart.HollowPieNewChart;
import com.zalnetro.cf.ui.chart.PieDataEntity;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 类说明::我的投标率
 */

public class BidRateActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.log_staus)
    TextView mLogStaus;
    @BindView(R.id.log_time)
    TextView mLogTime;
    @BindView(R.id.winning_bid)
    TextView mWinningBid;
    @BindView(R.id.not_won)
    TextView mNotWon;
    @BindView(R.id.winning_bid_ll)
    LinearLayout mWinningBidLl;
    @BindView(R.id.chart)
    HollowPieNewChart mChart;
    @BindView(R.id.bidrate_ll)
    LinearLayout mBidrateLl;
    private MapSelectPopup mMapSelectPopup;
    private YearTimeSelector mTimeSelector;
    /**
     * Message codes posted from the HTTP callback to handler.
     */
    private static final int GET_BID_RATE_SUCCESS = 1;
    private static final int GET_BID_RATE_ERROR = -1;
    private BidRateModel mBidRateModel;
    private List<PieDataEntity> dataEntities;//图表数据
    /**
     * Filled in handler so that index i pairs with name[i] and mColors[i].
     */
    private String chartNum[];//图表数据
    private String name[];//图例名称
    /**
     * Sent as the type query parameter: 1 for monthly data, 2 for yearly.
     */
    private int timrType = 1;//1月2年
    /**
     * Index 0 colors the won slice and index 1 the not-won slice.
     */
    private int[] mColors;//图表标注颜色
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bid_rate);
        ButterKnife.bind(this);
        dataEntities = new ArrayList<>();
        // Initial period is monthly: items 0 and 1 of TimeUtils.getTime() are joined by a dash and
        // formatted, matching the starting timrType of 1.
        mLogTime.setText(TimeUtils.formatDateToYearMonth(String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1))));
        mTitleView.setText("我的中标率");
        name = new String[]{"已中标","未中标"};
        mColors=new int[]{getResources().getColor(R.color.base_green_color),getResources().getColor(R.color.base_dark)};
        // Both panels start hidden until the first reply or the offline check decides which one to
        // show.
        mNoData.setVisibility(View.GONE);
        mBidrateLl.setVisibility(View.GONE);
        getBidrate();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The progress dialog shown here is dismissed by handler on both the success and the error
        // message.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://farm-api.example:3589/app_system/"
                , url, formBody, new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Only replies to the bidding-rate request are parsed and forwarded. Views
                        // are not touched here; the message hands the work to handleMessage.
                        if (url.contains("logistics/getLogisticBiddingRate.do?")) {
                            mBidRateModel = gson.fromJson(result, BidRateModel.class);
                            handler.sendEmptyMessage(GET_BID_RATE_SUCCESS);
                        }

                    }

                    @Override
                    public void onError(String errStr) {
                        //数据请求错误
                        handler.sendEmptyMessage(GET_BID_RATE_ERROR);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On an expired token every activity is closed before
                        // RegularExpressionUtils.tokenOut deals with the token error.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(BidRateActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_BID_RATE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mBidrateLl.setVisibility(View.VISIBLE);
                    // Clearing first keeps a refresh from appending a second pair of slices to the
                    // previous ones.
                    dataEntities.clear();
                    mChart.changeType(1);
                    // Index 0 is the bidding rate and index 1 the unbidding rate, lining up with
                    // name and mColors.
                    chartNum = new String[]{
                            mBidRateModel.getBody().getResult().getBiddingRate(), mBidRateModel.getBody().getResult().getUnBiddingRate()
                    };
                    for (int i = 0; i < chartNum.length; i++) {
                        // Each rate string is parsed with Float.valueOf, so "62.5" becomes a 62.5
                        // slice labelled "已中标" in the first color.
                        PieDataEntity manage =
                                new PieDataEntity(name[i], Float.valueOf(chartNum[i]),mColors[i]);
                        dataEntities.add(manage);
                    }
                    mChart.setDataList(dataEntities);
                    break;
                // On a failed request the dialog closes and the no-data panel replaces the chart
                // area.
                case GET_BID_RATE_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mBidrateLl.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.log_staus, R.id.log_time, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.log_staus:
                showpopupwindow();
                break;
            case R.id.log_time:
                // The selector mode follows the label: 0 for monthly and 5 for yearly. These
                // literals must match the text that showpopupwindow sets.
                switch (mLogStaus.getText().toString()) {
                    case "月度":
                        // The selector is built only once, from items 0 to 2 of
                        // TimeUtils.getTime() and the same items with item 0 reduced by 5. After
                        // that it is reused and only its type changes.
                        if (mTimeSelector == null) {
                            mTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time) {
                                    // The picked time replaces the label and starts a new query
                                    // with the current timrType.
                                    mLogTime.setText(time);
                                    getBidrate();
                                }
                            }, String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), (TimeUtils.getTime().get(0)-5) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), 0);
                            mTimeSelector.setIsLoop(false);
                            mTimeSelector.show();
                        } else {
                            // A selector first created in yearly mode is switched to monthly mode
                            // 0 before it is shown.
                            mTimeSelector.changeType(0);
                            mTimeSelector.show();
                        }
                        break;
                    case "年度":
                        if (mTimeSelector == null) {
                            mTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time) {
                                    mLogTime.setText(time);
                                    getBidrate();
                                }
                            }, String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), (TimeUtils.getTime().get(0)-5) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String.valueOf(TimeUtils.getTime().get(2)), 5);
                            mTimeSelector.setIsLoop(false);
                            mTimeSelector.show();
                        } else {
                            // A selector first created in monthly mode is switched to yearly mode
                            // 5 before it is shown.
                            mTimeSelector.changeType(5);
                            mTimeSelector.show();
                        }
                        break;
                }


                break;
            case R.id.refresh:
                getBidrate();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * 显示popupWindow
     */
    private void showpopupwindow() {
        // The attributes object is captured once so the dismiss listener restores the same
        // instance it dimmed.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A fresh popup is built on every tap of the status label.
        mMapSelectPopup = new MapSelectPopup(this, 15);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.log_staus),
                Gravity.BOTTOM, 0, 0);
        // The window is dimmed to 0.4 alpha while the popup is open; onDismiss sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() { //月
                mLogStaus.setText("月度");
                mLogTime.setText(TimeUtils.formatDateToYearMonth(String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1))));
                timrType = 1;
                getBidrate();
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int index) { //年
                mLogStaus.setText("年度");
                mLogTime.setText(TimeUtils.formatDateToYear(String.valueOf(TimeUtils.getTime().get(0))));
                timrType = 2;
                getBidrate();
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int index) {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }
        });

        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whichever option closed the popup, so the dimming is
                // always undone.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
    /**
     * 查询中标率
     */
    private void getBidrate() {
        // When offline no request is sent; the no-data panel shows with the wifi image instead of
        // the chart.
        if (RegularExpressionUtils.isNetworkConnected(this)) { //判断是否有网络；
            // The query carries the dealerId from mLoginModel, the label text as time and timrType
            // as type. For example, monthly mode with uid 7 gives
            // "...dealerId=7&time=<label>&type=1". No form body is sent.
            doHttpRequestThreeServices("logistics/getLogisticBiddingRate.do?" + "dealerId=" + mLoginModel.getUid() +
                    "&time=" + mLogTime.getText().toString() +
                    "&type=" + timrType, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mBidrateLl.setVisibility(View.GONE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

}

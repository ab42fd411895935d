/*
 * Shows one person's details and work-order counts, fetched for the userId passed in the launching
 * Intent. initView sets the layout, binds the views and starts the request. The request callback
 * parses the JSON into mDisPackerInformationModel and sends a message to handler, which fills the
 * text views and the head image. A click on a count row opens DistributorPackersDispatchActivity
 * with a status code and the userId from the response, and the dial icon dials the shown phone
 * number. Each of these click actions does nothing until a response has been parsed.
 */
package com.zalnetro.cf.activity.saler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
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
import com.zalnetro.cf.activity.distributor.DistributorPackersDispatchActivity;
import com.zalnetro.cf.model.DisPackerInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import okhttp3.FormBody;

public class SalePackerInformationActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.dispatch_head_view)
    CircleImageView mDispatchHeadView;
    @BindView(R.id.dispatch_name_view)
    TextView mDispatchNameView;
    @BindView(R.id.dispatch_tell_view)
    TextView mDispatchTellView;
    @BindView(R.id.dispatch_dial_view)
    ImageView mDispatchDialView;
    @BindView(R.id.dispatchingnum_view)
    TextView mDispatchingnumView;
    @BindView(R.id.dispatchingnum_rlt_view)
    RelativeLayout mDispatchingnumRltView;
    @BindView(R.id.dispatchednum_view)
    TextView mDispatchednumView;
    @BindView(R.id.dispatchednum_rlt_view)
    RelativeLayout mDispatchednumRltView;
    @BindView(R.id.packer_tell_view)
    TextView mPackerTellView;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.select_area)
    LinearLayout mSelectArea;
    @BindView(R.id.packer_num_view)
    TextView mPackerNumView;
    @BindView(R.id.finishednum_view)
    TextView mFinishednumView;
    /**
     * Taken from the Intent's "userId" extra and concatenated into the request query in initView.
     * If it is missing, the query ends in "userId=null".
     */
    private String userId;
    private int status;
    private String statausChange;
    private String packersAccount;
    /**
     * Set in the request callback. It stays null until the first response is parsed, and
     * onViewClicked checks for that before acting.
     */
    private DisPackerInformationModel mDisPackerInformationModel;

    /**
     * handler has a case only for GET_PACKERS__INFORMATION_SUCCESS; a message with any other what
     * value reaches its default branch and changes nothing.
     */
    private static final int GET_PACKERS__INFORMATION_SUCCESS = 1;
    private static final int STOP_PACKERS_FAILURRE = -2;
    private static final int STOP_PACKERS_SUCCESS = 2;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only the "userId" extra is read. Without an Intent the field keeps its default of
            // null.
            userId = intent.getStringExtra("userId");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_PACKERS__INFORMATION_SUCCESS:
                    // Closes the loading dialog that doHttpRequestThreeServices opened, before the
                    // views are filled.
                    mDialogUtils.dialogDismiss();
                    // Every getBody().getResult() chain expects the parsed response to contain a
                    // body and a result. A response without them makes these calls throw.
                    mDispatchNameView.setText(mDisPackerInformationModel.getBody().getResult().getName());
                    mDispatchTellView.setText(mDisPackerInformationModel.getBody().getResult().getMobile());
                    // Province, city and address are joined with no separator, so "A", "B" and "C"
                    // show as "ABC". The scrolling movement method lets a long value scroll inside
                    // the view.
                    mPackerTellView.setText(mDisPackerInformationModel.getBody().getResult().getProvince() + mDisPackerInformationModel.getBody().getResult().getCity() + mDisPackerInformationModel.getBody().getResult().getAddress());
                    mPackerTellView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // Each count gets the suffix 笔, so a waitCount of 3 shows as "3笔". waitCount
                    // fills the dispatching row, doingCount the dispatched row and finishCount the
                    // finished row.
                    mDispatchingnumView.setText(mDisPackerInformationModel.getBody().getResult().getWaitCount() + "笔");
                    mDispatchednumView.setText(mDisPackerInformationModel.getBody().getResult().getDoingCount() + "笔");
                    mFinishednumView.setText(mDisPackerInformationModel.getBody().getResult().getFinishCount() + "笔");
                    mPackerNumView.setText(mDisPackerInformationModel.getBody().getResult().getAccount());

                    InitMachineImageUtils.showHandUrl(SalePackerInformationActivity.this, mDisPackerInformationModel.getBody().getResult().getHeadUrl(), mDispatchHeadView);
                    mLocation.setText(mDisPackerInformationModel.getBody().getResult().getCreateTime());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which finds the views in it, and bind
        // must come before mTitleView is used on the next line.
        setContentView(R.layout.activity_sale_packer_information);
        ButterKnife.bind(this);
        mTitleView.setText("人员信息");
        // This relative url also serves as the routing key: onFinish checks it for the
        // getRepairManInfoOfDistributor.do prefix to choose the model class.
        doHttpRequestThreeServices("account/getRepairManInfoOfDistributor.do?userId=" + userId, null);
    }

    @Override
    protected void doHttpRequestLockcar(String getOrPost, FormBody bodyMask) {
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody feedbackRequest) {
        // The dialog is shown before each request and is dismissed only in handler's success
        // branch.
        mDialogUtils.dialogShow();
        // The base address and the relative url are passed to OkHttpUtils.doAsyn separately.
        // feedbackRequest is null in the one call from initView.
        OkHttpUtils.doAsyn(SalePackerInformationActivity.this, "http://api.example:3589/farm_system/", url, feedbackRequest, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Each response is routed by the url it was requested with; a response for any
                // other url is ignored.
                if (url.contains("account/getRepairManInfoOfDistributor.do?")) {
                    mDisPackerInformationModel = gson.fromJson(result, DisPackerInformationModel.class);
                    // Only an empty message reaches handler. handler then reads the parsed result
                    // from mDisPackerInformationModel, so the field must be assigned before the
                    // message is sent, as it is here.
                    handler.sendEmptyMessage(GET_PACKERS__INFORMATION_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenOut) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalePackerInformationActivity.this, tokenOut);
            }
        });
    }

    @OnClick({R.id.back_view, R.id.dispatch_dial_view,R.id.dispatchednum_rlt_view, R.id.dispatchingnum_rlt_view, R.id.finished_rlt_view})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.dispatch_dial_view:
                if (mDisPackerInformationModel != null) {
                    // Dials the number as it appears in mDispatchTellView, not a value read again
                    // from the model.
                    ListDealwith.diAl(mDispatchTellView.getText().toString(), SalePackerInformationActivity.this);
                }
                break;
            case R.id.dispatchednum_rlt_view:
                intent = new Intent(SalePackerInformationActivity.this, DistributorPackersDispatchActivity.class);
                if (mDisPackerInformationModel != null) {
                    // Status codes sent as "dispatchStatus": the dispatched row sends 2, the
                    // dispatching row 3 and the finished row 1.
                    intent.putExtra("dispatchStatus", 2);
                    // The userId passed on comes from the response result, not from the userId
                    // field read from the launching Intent.
                    intent.putExtra("userId", mDisPackerInformationModel.getBody().getResult().getUserId());
                    startActivity(intent);
                }

                break;
            case R.id.dispatchingnum_rlt_view:
                intent = new Intent(SalePackerInformationActivity.this, DistributorPackersDispatchActivity.class);
                if (mDisPackerInformationModel != null) {
                    intent.putExtra("dispatchStatus", 3);
                    intent.putExtra("userId", mDisPackerInformationModel.getBody().getResult().getUserId());
                    startActivity(intent);
                }

                break;
            case R.id.finished_rlt_view:
                intent = new Intent(SalePackerInformationActivity.this, DistributorPackersDispatchActivity.class);
                if (mDisPackerInformationModel != null) {
                    intent.putExtra("dispatchStatus", 1);
                    intent.putExtra("userId", mDisPackerInformationModel.getBody().getResult().getUserId());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}

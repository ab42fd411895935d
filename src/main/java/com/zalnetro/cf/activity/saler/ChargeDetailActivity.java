/*
 * Shows a read-only detail page for either a charging location or an activity record, chosen by
 * the integer "type" passed in the launching intent. On start, and again on each refresh tap,
 * getDispatchOrderList checks connectivity, sets the title and issues one asynchronous form
 * request. doHttpRequestThreeServices parses the reply into one of two model fields and sends a
 * message code to the handler, which fills the bound text views on the handler's thread. Activity
 * replies may also carry image paths, which initUserFaultAddPicView turns into tappable
 * thumbnails. Network errors and missing connectivity both switch the page to the no-data layout,
 * with a different status picture for each.
 */
package com.zalnetro.cf.activity.saler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.ChargedDetailModel;
import com.zalnetro.cf.model.IntelligenceDetailModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import okhttp3.FormBody;

public class ChargeDetailActivity extends BaseActivity {

    /**
     * Message codes that the response callback sends to the handler; each one tells the handler
     * which model field has just been filled and must be rendered.
     */
    private static final int GET_CHARGEDETAIL_SUCCESS = 1;
    private static final int GET_INTELLIGENCE_DETAIL_SUCCESS = 2;

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.loaction)
    ImageView mLoaction;
    @BindView(R.id.submit_pic_txt)
    TextView mSubmitPicTxt;
    @BindView(R.id.charge_brand_text_view)
    TextView mChargeBrandTextView;
    @BindView(R.id.brand_text_view)
    TextView mBrandTextView;
    @BindView(R.id.location_text_view)
    TextView mLocationTextView;
    @BindView(R.id.lvalidity_rl)
    RelativeLayout mLvalidityRl;
    @BindView(R.id.location_rl)
    RelativeLayout mLocationRl;
    @BindView(R.id.name_text_view)
    TextView mNameTextView;
    @BindView(R.id.name_rl)
    LinearLayout mNameRl;
    @BindView(R.id.brand_rl)
    RelativeLayout mBrandRl;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.remark_view)
    TextView mRemarkView;
    @BindView(R.id.charge_location_text_view)
    TextView mChargeLocationTextView;
    @BindView(R.id.charge_name_text_view)
    TextView mChargeNameTextView;
    @BindView(R.id.validity_end_text_view)
    TextView mValidityEndTextView;
    @BindView(R.id.validity_start_text_view)
    TextView mValidityStartTextView;
    @BindView(R.id.scopebusiness_text_view)
    TextView mScopebusinessTextView;
    @BindView(R.id.validity_text_view)
    TextView mValidityTextView;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.brand_txt)
    TextView mBrandTxt;
    @BindView(R.id.scopebusiness_ll)
    LinearLayout mScopebusinessLl;
    @BindView(R.id.charge_brand_txt)
    TextView mChargeBrandTxt;
    @BindView(R.id.location_txt)
    TextView mLocationTxt;
    @BindView(R.id.validity_txt)
    TextView mValidityTxt;
    @BindView(R.id.charge_brand_rl)
    RelativeLayout mChargeBrandRl;
    @BindView(R.id.charge_rl)
    RelativeLayout mChargeRl;
    @BindView(R.id.charge_location_rl)
    RelativeLayout mChargeLocationRl;
    @BindView(R.id.intelligence_rl)
    RelativeLayout mIntelligenceRl;
    @BindView(R.id.charge_location_txt)
    TextView mChargeLocationTxt;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    @BindView(R.id.dot_pic)
    ImageView mDotPic;
    @BindView(R.id.pic_rl)
    RelativeLayout mPicRl;
    @BindView(R.id.remark_txt)
    TextView mRemarkTxt;


    /**
     * Selects the endpoint: 3 or 4 means a charging-location lookup, and any other value,
     * including the default 0, means an activity lookup.
     */
    private int type;
    /**
     * Record id sent as the "id" query parameter; stays 0 when the intent lacks the extra.
     */
    private int id;
    /**
     * Written by the network callback just before the matching message is sent, so the handler
     * always reads the reply that triggered it.
     */
    private ChargedDetailModel mChargedDetailModel;
    private IntelligenceDetailModel mIntelligenceDetailModel;

    @Override
    protected void initIntentData() {
        // Both extras default to 0, so a bare intent still reaches the activity branch of
        // getDispatchOrderList with id 0.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            id = intent.getIntExtra("id", 0);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be inflated and bound before the first request, because both the handler
        // and the error path touch the bound views.
        setContentView(R.layout.activity_charge_detail);
        ButterKnife.bind(this);
        getDispatchOrderList();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The progress dialog stays up until the handler renders a reply or onError dismisses it.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(ChargeDetailActivity.this, "http://api.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The reply is routed by matching the endpoint text inside the relative url, so
                // both request strings built in getDispatchOrderList must keep these path
                // fragments.
                if (url.contains("charge/selectChargeById.do?")) {
                    mChargedDetailModel = gson.fromJson(result, ChargedDetailModel.class);
                    // Parsing happens inside the callback, but view updates are handed to the
                    // handler so they run on the thread that owns it, which is the main thread
                    // because the handler was created with the no-argument constructor during
                    // activity construction.
                    handler.sendEmptyMessage(GET_CHARGEDETAIL_SUCCESS);
                } else if (url.contains("intelligence/selectIntelligenceById.do?")) {
                    mIntelligenceDetailModel = gson.fromJson(result, IntelligenceDetailModel.class);
                    handler.sendEmptyMessage(GET_INTELLIGENCE_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Shows the error text first, then posts the layout switch through the handler so
                // it runs on the main thread.
                onUiThreadToast(errStr);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialogUtils.dialogDismiss();
                        mMyScrollView.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                        // The oval picture marks a failed request, as opposed to the wifi picture
                        // used when there is no connection at all.
                        mStatpic.setBackgroundResource(R.drawable.oval);
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Clears the activity stack before the token-expiry handler runs, so the user
                // cannot navigate back into pages from the old session.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ChargeDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.back_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            // Re-runs the same connectivity check and request, which re-renders every field from
            // the new reply.
            case R.id.refresh: //刷新网络
                getDispatchOrderList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A location reply hides the activity-only block and fills the shared name, brand,
                // scope, remark and address views.
                case GET_CHARGEDETAIL_SUCCESS:  //查询网点详情成功
                    mDialogUtils.dialogDismiss();
                    mIntelligenceRl.setVisibility(View.GONE);
                    mMyScrollView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mChargedDetailModel.getBody().getResult().getName())) {
                        mNameTextView.setText(mChargedDetailModel.getBody().getResult().getName());
                    } else {
                        mNameTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mChargedDetailModel.getBody().getResult().getBrandName())) {
                        mBrandTextView.setText(mChargedDetailModel.getBody().getResult().getBrandName());
                    } else {
                        mBrandTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mChargedDetailModel.getBody().getResult().getBusinessScope())) {
                        mScopebusinessTextView.setText(mChargedDetailModel.getBody().getResult().getBusinessScope());
                    } else {
                        mScopebusinessTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mChargedDetailModel.getBody().getResult().getRemark())) {
                        mRemarkView.setText(mChargedDetailModel.getBody().getResult().getRemark());
                    } else {
                        mRemarkView.setText("无");
                    }

                    // The null test repeats what TextUtils.isEmpty already covers, so null and ""
                    // both fall to the placeholder.
                    if (mChargedDetailModel.getBody().getResult().getAddress() != null && !TextUtils.isEmpty(mChargedDetailModel.getBody().getResult().getAddress())) {
                        mLocationTextView.setText(mChargedDetailModel.getBody().getResult().getAddress());
                    } else {
                        mLocationTextView.setText("无");
                    }

                    break;
                // An activity reply fills the same shared views plus title, content, validity
                // dates, pictures and two addresses.
                case GET_INTELLIGENCE_DETAIL_SUCCESS: // 查询活动详情成功
                    mDialogUtils.dialogDismiss();
                    mMyScrollView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);//缺省页隐藏

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getName())) {
                        mNameTextView.setText(mIntelligenceDetailModel.getBody().getResult().getName());
                    } else {
                        mNameTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getBrandName())) {
                        mBrandTextView.setText(mIntelligenceDetailModel.getBody().getResult().getBrandName());
                    } else {
                        mBrandTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getBusinessScope())) {
                        mScopebusinessTextView.setText(mIntelligenceDetailModel.getBody().getResult().getBusinessScope());
                    } else {
                        mScopebusinessTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getRemark())) {
                        mRemarkView.setText(mIntelligenceDetailModel.getBody().getResult().getRemark());
                    } else {
                        mRemarkView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getTitle())) {
                        mChargeNameTextView.setText(mIntelligenceDetailModel.getBody().getResult().getTitle());
                    } else {
                        mChargeNameTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getContent())) {
                        mChargeBrandTextView.setText(mIntelligenceDetailModel.getBody().getResult().getContent());
                    } else {
                        mChargeBrandTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getStartTime())) {
                        mValidityStartTextView.setText(mIntelligenceDetailModel.getBody().getResult().getStartTime());
                    } else {
                        mValidityStartTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getEndTime())) {
                        mValidityEndTextView.setText(mIntelligenceDetailModel.getBody().getResult().getEndTime());
                    } else {
                        mValidityEndTextView.setText("无");
                    }

                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getEndTime())) {
                        mValidityEndTextView.setText(mIntelligenceDetailModel.getBody().getResult().getEndTime());
                    } else {
                        mValidityEndTextView.setText("无");
                    }

                    // Thumbnails are rebuilt only when the list has at least one path; with a null
                    // or empty list, any thumbnails already in the layout are left as they were.
                    if (mIntelligenceDetailModel.getBody().getResult().getFilePath() != null && mIntelligenceDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        initUserFaultAddPicView(mIntelligenceDetailModel.getBody().getResult().getFilePath());
                    }

                    // For activities, the record's own address goes to the charge-location view,
                    // while the charging address fills the location view that the location branch
                    // uses for its address.
                    if (mIntelligenceDetailModel.getBody().getResult().getAddress() != null && !TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getAddress())) {
                        mChargeLocationTextView.setText(mIntelligenceDetailModel.getBody().getResult().getAddress());
                    } else {
                        mChargeLocationTextView.setText("无");
                    }

                    if (mIntelligenceDetailModel.getBody().getResult().getChargeAddress() != null && !TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getChargeAddress())) {
                        mLocationTextView.setText(mIntelligenceDetailModel.getBody().getResult().getChargeAddress());
                    } else {
                        mLocationTextView.setText("无");
                    }

                    break;
            }
        }
    };

    //显示提交的图片
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = 17)
    private void initUserFaultAddPicView(final List<String> mPicList) {
        // Requires API 17 because it calls isDestroyed. Each call first empties the container and
        // puts back only the hidden add-picture cell, so a refresh replaces the earlier thumbnails
        // instead of adding to them.
        LayoutInflater inflater = getLayoutInflater();
        mFaultAddPicLayout.removeAllViews();
        mFaultAddPicLayout.addView(mFaultAddPic);
        mFaultAddPic.setVisibility(View.GONE);
        // Each path gets one grid_item with its delete button hidden, so the page is view-only.
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = view.findViewById(R.id.pic_iv);
            final ImageView pho_delet = view.findViewById(R.id.pho_delet);

            final TextView post = view.findViewById(R.id.post);
            pho_delet.setVisibility(View.GONE);
            mFaultAddPicLayout.addView(view);
            // The item's index is stored as text in the "post" view and read back on tap. For
            // three paths the labels are "0", "1" and "2", so tapping the second thumbnail parses
            // 1 and opens the viewer at that position.
            post.setText(i + "");


            // Glide rejects requests tied to a destroyed activity, so loading is skipped once the
            // page has been torn down, for example when a late reply arrives after the user has
            // left.
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            }
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The whole list is passed with the tapped index, so the viewer can page
                    // through every picture starting from the one that was tapped.
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), ChargeDetailActivity.this, mPicList,"");
                }
            });
        }

    }

    private void getDispatchOrderList() {
        // Without connectivity no request is made and the no-data page is shown with the wifi
        // picture.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            if (type == 3 || type == 4) {
                mTitleView.setText("网点详情");
                // For example, type 3 with id 12 builds "charge/selectChargeById.do?id=12&type=3".
                // Both the id and the type are sent, because two type values share this endpoint.
                doHttpRequestThreeServices("charge/selectChargeById.do?id=" + id + "&type=" + type, null);
            } else {
                mTitleView.setText("活动详情");
                // The activity endpoint takes only the id; the type value is used only to choose
                // this branch.
                doHttpRequestThreeServices("intelligence/selectIntelligenceById.do?id=" + id, null);
            }
        } else {
            mNoData.setVisibility(View.VISIBLE);//显示缺省页
            mStatpic.setBackgroundResource(R.drawable.wifi);

        }
    }
}

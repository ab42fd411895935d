/*
 * Shows one sales plan fetched by its id, and lets a reviewer approve it, reject it with a remark,
 * or change per-car counts and submit them. Loading and submitting run through OkHttp callbacks
 * that only store the parsed model and post a message code to the handler, which then updates the
 * views. Two lists hold the same car beans. One feeds the adapter. The other is changed by the
 * count buttons and sent by the edit-mode submit. A snapshot of the counts taken at load time lets
 * leaving edit mode restore them. Submits disable the action buttons until the request fails or
 * the confirm dialog is cancelled.
 */
package com.zalnetro.cf.activity.saler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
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
import com.zalnetro.cf.adapter.ConOrderPlanInformationAdapter;
import com.zalnetro.cf.eventmodel.RefreshOrderModel;
import com.zalnetro.cf.model.ConNotPassPlanModel;
import com.zalnetro.cf.model.ConPlanDetailModel;
import com.zalnetro.cf.model.ReturnMessageModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ConSalesPlanDetailActivity extends BaseActivity {
    @BindView(R.id.sure_view)
    TextView mSureView;
    @BindView(R.id.my_year)
    TextView mMyYear;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    @BindView(R.id.next_view)
    TextView mNextView;
    @BindView(R.id.search_dis)
    TextView mSearchDis;
    @BindView(R.id.linenum)
    ContainsEmojiEditText mLinenum;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.supply_year)
    TextView mSupplyYear;
    @BindView(R.id.my_supply_year)
    TextView mMySupplyYear;
    @BindView(R.id.supply_time_rl)
    RelativeLayout mSupplyTimeRl;
    @BindView(R.id.creat_time)
    TextView mCreatTime;
    @BindView(R.id.not_remark)
    ContainsEmojiEditText mNotRemark;
    @BindView(R.id.btn_pass)
    TextView mBtnPass;
    @BindView(R.id.btn_notpass)
    TextView mBtnNotpass;
    @BindView(R.id.audit_ll)
    LinearLayout audit_ll;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.btn_edit)
    TextView mBtnEdit;
    @BindView(R.id.shop_car_num_view)
    TextView mShopCarNumView;
    @BindView(R.id.shop_car_num_text_view)
    TextView mShopCarNumTextView;
    @BindView(R.id.shopping_car_view)
    RelativeLayout mShoppingCarView;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;

    /**
     * Parsed response of the detail request. It is null until the first load succeeds, so the
     * approve and reject clicks check it before building a payload from its id.
     */
    private ConPlanDetailModel mConPlanDetailModel;
    /**
     * Plan id taken from the launching intent and appended to the detail query. It stays 0 when no
     * extra was passed.
     */
    private int id;
    /**
     * Set only by a successful update response. The handler reads it for the toast text right
     * after the success code is sent.
     */
    private ReturnMessageModel mReturnMessageModel;
    /**
     * Positive codes mark success and negative codes mark failure. The handler switches on them
     * and does all view work there.
     */
    private static final int SUBMIT_ORDER_DETAIL_SUCCESS = 2;
    private static final int GET_ORDER_DETAIL_SUCCESS = 1;
    private static final int SUBMIT_ORDER_DETAIL_ERROR = -2;
    private static final int GET_ORDER_DETAIL_ERROR = -1;
    /**
     * Cars that back the adapter. They are cleared and refilled on every successful load.
     */
    private List<ConPlanDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeans;
    private ConOrderPlanInformationAdapter mConOrderPlanInformationAdapter;
    /**
     * Filled from the same parsed cars as mCarsBeans. The two lists hold the same bean objects, so
     * a setCount through this list is also visible through mCarsBeans and in the adapter.
     */
    private List<ConPlanDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeanList;
    /**
     * Count of each car by position, captured right after each load. Cancelling edit mode copies
     * these back onto the beans.
     */
    private List<Integer> mOriginalCounts = new ArrayList<>();

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, or the bound views would not exist yet.
        // Every later view access depends on this order.
        setContentView(R.layout.activity_con_sales_plan_detail);
        ButterKnife.bind(this);
        mTitleView.setText("销售计划");
        // Both lists are created here before the first request. The response callback clears them,
        // so they must not be null by then.
        mCarsBeans = new ArrayList<>();
        mCarsBeanList = new ArrayList<>();
        mLinenum.setEnabled(false);
        // Hidden until the detail arrives. The success handler makes it visible, and the error
        // paths keep it hidden.
        mMyScrollView.setVisibility(View.GONE);
        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());// 文本可滚动
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y5), getResources().getColor(R.color.bgColor_dark)));
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls with its surrounding ScrollView
        // instead of on its own.
        mMyRecyclerView.setNestedScrollingEnabled(false);
        // Connects the rejection remark field to its counter view, passing the numbers 150 and 0.
        WordDetectionUtils.wordDetectionDEtail(mNotRemark, this, mWordcountdetectionView, 150, 0);
        getOrderPlanDetail();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        mMyScrollView.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/plan_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the detail query is handled on success. Both lists are refilled from one
                // parsed array, and the original counts are recorded in the same order, so
                // position i in each structure refers to the same car.
                if (url.contains("config/selectSalePlanById.do?")) {
                    mCarsBeans.clear();
                    mCarsBeanList.clear();
                    mConPlanDetailModel = gson.fromJson(result, ConPlanDetailModel.class);
                    mCarsBeans.addAll(mConPlanDetailModel.getBody().getResult().getCars());
                    mCarsBeanList.addAll(mConPlanDetailModel.getBody().getResult().getCars());
                    mOriginalCounts.clear();
                    for (ConPlanDetailModel.BodyBean.ResultBean.CarsBean bean : mCarsBeans) {
                        mOriginalCounts.add(bean.getCount());
                    }
                    handler.sendEmptyMessage(GET_ORDER_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                if (url.contains("config/selectSalePlanById.do?")) {
                    handler.sendEmptyMessage(GET_ORDER_DETAIL_ERROR);
                } else if (url.contains("config/updateSalePlan.do?")) {
                    handler.sendEmptyMessage(SUBMIT_ORDER_DETAIL_ERROR);
                }

            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ConSalesPlanDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back_view, R.id.btn_edit, R.id.btn_notpass, R.id.btn_pass, R.id.next_view, R.id.refresh, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view://返回
                onBackPressed();

                break;
            case R.id.btn_edit:
                // Edit mode hides the approve and reject row, shows the bottom bar, and switches
                // the adapter to mode 3. Only the currently loaded rows are redrawn.
                audit_ll.setVisibility(View.GONE);
                mBottomRl.setVisibility(View.VISIBLE);
                if (mConOrderPlanInformationAdapter != null) {
                    mConOrderPlanInformationAdapter.changType(3);
                    mConOrderPlanInformationAdapter.notifyItemRangeChanged(0, mCarsBeans.size());
                }
                break;
            case R.id.btn_notpass:
                if (mCarsBeans.size() > 0 && mConPlanDetailModel != null) {
                    if (TextUtils.isEmpty(mNotRemark.getText().toString())) {
                        ToastUtils.showLongToast(this, "请填写驳回理由");
                    } else {
                        // All three action buttons are disabled before the confirm dialog opens.
                        // The dialog's cancel path or a submit error turns them back on.
                        mBtnPass.setEnabled(false);
                        mBtnNotpass.setEnabled(false);
                        mBtnEdit.setEnabled(false);
                        subMitCon(47);
                    }
                }

                break;
            case R.id.btn_pass:
                if (mCarsBeans.size() > 0 && mConPlanDetailModel != null) {
                    mBtnPass.setEnabled(false);
                    mBtnNotpass.setEnabled(false);
                    mBtnEdit.setEnabled(false);
                    subMitCon(48);
                }
                break;
            case R.id.next_view:
                // Leaves edit mode. Each bean's count is put back from the load-time snapshot by
                // index, stopping at the shorter of the two lists. The edit list is then rebuilt
                // from mCarsBeans and the adapter goes back to mode 1.
                audit_ll.setVisibility(View.VISIBLE);
                mBottomRl.setVisibility(View.GONE);
                for (int i = 0; i < mCarsBeans.size() && i < mOriginalCounts.size(); i++) {
                    mCarsBeans.get(i).setCount(mOriginalCounts.get(i));
                }
                mCarsBeanList.clear();
                mCarsBeanList.addAll(mCarsBeans);
                if (mConOrderPlanInformationAdapter != null) {
                    mConOrderPlanInformationAdapter.changType(1);
                    mConOrderPlanInformationAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.refresh:
                getOrderPlanDetail();
                break;
            case R.id.sure_view:
                // Sends the edited counts from mCarsBeanList as an approval. It does not disable
                // the buttons first.
                if (mCarsBeans.size() > 0) {
                    subMitOederCon(48);
                }
                break;
        }
    }

    /**
     * With no network, no request is made and the empty-state view is shown with the wifi image
     * instead.
     */
    private void getOrderPlanDetail() {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("config/selectSalePlanById.do?" + "id=" + id, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the update payload before asking for confirmation. For type 48 the status is 1 and
     * every car's fields are copied. Any other type gets status -1 and an empty car list. The
     * remark text goes into the payload either way, and type is also passed to the dialog.
     */
    private void subMitCon(int type) {
        List<ConNotPassPlanModel.ListBean> mConList = new ArrayList<>();
        int status;
        if (type == 48) {
            status = 1;
            for (int i = 0; i < mCarsBeans.size(); i++) {
                ConNotPassPlanModel.ListBean mList = new ConNotPassPlanModel.ListBean(mCarsBeans.get(i).getConfigNum(), mCarsBeans.get(i).getDes(), mCarsBeans.get(i).getCount(), mCarsBeans.get(i).getPlanCarId(),
                        mCarsBeans.get(i).getTakeTime(), mCarsBeans.get(i).getPrice(), mCarsBeans.get(i).getSeriesName(), mCarsBeans.get(i).getModelName(), mCarsBeans.get(i).getType());
                mConList.add(mList);
            }
        } else {
            status = -1;
        }
        // The payload is built now, so remark or count edits made while the dialog is open are not
        // sent.
        final ConNotPassPlanModel conNotPassPlanModel = new ConNotPassPlanModel(mLoginModel.getUid(), mConPlanDetailModel.getBody().getResult().getId(), mNotRemark.getText().toString(), status, mConList);
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, type);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                // Confirming serializes the prepared model with gson and posts it as a JSON body,
                // not as form fields.
                String jsonString = gson.toJson(conNotPassPlanModel);
                LogUtils.d("jsonString= " + jsonString);

                RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("config/updateSalePlan.do?", requestBody);
            }

            @Override
            public void onDialogClicancle() {
                // Cancelling only undoes the button disabling done by the reject and approve
                // clicks.
                mBtnPass.setEnabled(true);
                mBtnNotpass.setEnabled(true);
                mBtnEdit.setEnabled(true);
            }
        });
    }

    /**
     * Same as subMitCon, except the cars are read from mCarsBeanList, so counts changed in edit
     * mode are sent.
     */
    private void subMitOederCon(int type) {
        List<ConNotPassPlanModel.ListBean> mConList = new ArrayList<>();
        int status;
        if (type == 48) {
            status = 1;
            for (int i = 0; i < mCarsBeanList.size(); i++) {
                ConNotPassPlanModel.ListBean mList = new ConNotPassPlanModel.ListBean(mCarsBeanList.get(i).getConfigNum(), mCarsBeanList.get(i).getDes(), mCarsBeanList.get(i).getCount(), mCarsBeanList.get(i).getPlanCarId(),
                        mCarsBeanList.get(i).getTakeTime(), mCarsBeanList.get(i).getPrice(), mCarsBeanList.get(i).getSeriesName(), mCarsBeanList.get(i).getModelName(), mCarsBeanList.get(i).getType());
                mConList.add(mList);
            }
        } else {
            status = -1;
        }
        final ConNotPassPlanModel conNotPassPlanModel = new ConNotPassPlanModel(mLoginModel.getUid(), mConPlanDetailModel.getBody().getResult().getId(), mNotRemark.getText().toString(), status, mConList);
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, type);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                String jsonString = gson.toJson(conNotPassPlanModel);
                LogUtils.d("jsonString= " + jsonString);
                RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("config/updateSalePlan.do?", requestBody);
            }

            @Override
            public void onDialogClicancle() {
                mBtnPass.setEnabled(true);
                mBtnNotpass.setEnabled(true);
                mBtnEdit.setEnabled(true);
            }
        });
    }

    /**
     * Posts a JSON request body. Success stores the parsed response, then sends the submit-success
     * code. Any error sends the submit-error code so the buttons can be used again.
     */
    private void doWriterRepair(final String url, RequestBody requestBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(this, "http://app.example:3589/plan_system/", url, requestBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The success message is sent only for the update URL. It is sent after
                // mReturnMessageModel is assigned, because the handler reads that field.
                if (url.contains("config/updateSalePlan.do?")) {
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(SUBMIT_ORDER_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SUBMIT_ORDER_DETAIL_ERROR);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ConSalesPlanDetailActivity.this, tokenError);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUBMIT_ORDER_DETAIL_SUCCESS:
                    // After a successful update, the server's message is shown and a
                    // RefreshOrderModel event is posted so EventBus subscribers can reload. The
                    // screen then closes.
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(ConSalesPlanDetailActivity.this, mReturnMessageModel.getHead().getMessage());
                    EventBus.getDefault().post(new RefreshOrderModel());
                    finish();
                    break;
                case GET_ORDER_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mMyScrollView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    // The take time shows a fallback text when it is null or empty. The create
                    // time is formatted without that check.
                    if (mConPlanDetailModel.getBody().getResult().getTakeTime() != null && !TextUtils.isEmpty(mConPlanDetailModel.getBody().getResult().getTakeTime())) {
                        mMyYear.setText(TimeUtils.formatDateToYearMonthDate(mConPlanDetailModel.getBody().getResult().getTakeTime()));
                    } else {
                        mMyYear.setText("无");
                    }
                    mCreatTime.setText(TimeUtils.formatDateToYearMonthDate(mConPlanDetailModel.getBody().getResult().getCreateTime()));
                    // The remark panel appears only for statuses -1, -2 or 2, and only with a
                    // non-empty remark. Nothing hides it again for other statuses.
                    if ((mConPlanDetailModel.getBody().getResult().getStatus() == -1 || mConPlanDetailModel.getBody().getResult().getStatus() == -2 || mConPlanDetailModel.getBody().getResult().getStatus() == 2) && !TextUtils.isEmpty(mConPlanDetailModel.getBody().getResult().getRemark())) {
                        mAuditnotpass.setVisibility(View.VISIBLE);
                        mAuditnotpassDetailView.setText(mConPlanDetailModel.getBody().getResult().getRemark());
                    }
                    mSearchDis.setText(mConPlanDetailModel.getBody().getResult().getDealerName());
                    // The line name is filled in only when the plan has at least one car.
                    if (mCarsBeans != null && mCarsBeans.size() > 0) {
                        mLinenum.setText(mConPlanDetailModel.getBody().getResult().getLineName());
                    }
                    // Status 2 is the only one that shows the supply-time row. Other statuses hide
                    // it.
                    if (mConPlanDetailModel.getBody().getResult().getStatus() == 2) {
                        mSupplyTimeRl.setVisibility(View.VISIBLE);
                        if (mConPlanDetailModel.getBody().getResult().getSupplyTime() != null && !TextUtils.isEmpty(mConPlanDetailModel.getBody().getResult().getSupplyTime())) {
                            mMySupplyYear.setText(mConPlanDetailModel.getBody().getResult().getSupplyTime());
                        } else {
                            mMySupplyYear.setText("无");
                        }
                    } else {
                        mSupplyTimeRl.setVisibility(View.GONE);
                    }
                    // The initial total skips cars with a null price. Otherwise it multiplies the
                    // parsed integer price by checkCount when that is non-null and non-zero, and
                    // by count when it is not. For example, price "200" with count 3 and
                    // checkCount 0 adds 600, while checkCount 2 adds 400.
                    int totalp = 0;
                    for (int i = 0; i < mCarsBeans.size(); i++) {
                        if(mCarsBeans.get(i).getPrice()!=null){
                            if( mCarsBeans.get(i).getCheckCount()!=null&&mCarsBeans.get(i).getCheckCount()!=0){
                                int parseInt = Integer.parseInt(mCarsBeans.get(i).getPrice());
                                totalp+=(mCarsBeans.get(i).getCheckCount() * parseInt);
                            }else {
                                int parseInt = Integer.parseInt(mCarsBeans.get(i).getPrice());
                                totalp+=(mCarsBeans.get(i).getCount() * parseInt);
                            }

                        }

                    }
                    mShopCarNumView.setText(totalp+"");
                    // The adapter is created once around mCarsBeans in mode 1. Later loads only
                    // tell it the data changed, since the list object stays the same.
                    if (mConOrderPlanInformationAdapter == null) {
                        mConOrderPlanInformationAdapter = new ConOrderPlanInformationAdapter(ConSalesPlanDetailActivity.this, mCarsBeans, 1);
                        mMyRecyclerView.setAdapter(mConOrderPlanInformationAdapter);
                    } else {
                        mConOrderPlanInformationAdapter.notifyDataSetChanged();
                    }
                    // The button listener is set again after every load. Only the count callbacks
                    // do any work.
                    mConOrderPlanInformationAdapter.buttonSetOnclick(new ConOrderPlanInformationAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int postion) {

                        }

                        @Override
                        public void onAddClick(int postion, int num) {
                            // Stores the new count on the shared bean, then recomputes the total
                            // over every priced car. Unlike the initial total, this always uses
                            // count and ignores checkCount. For example, prices 100 and 50 with
                            // counts 2 and 4 give 400.
                            mCarsBeanList.get(postion).setCount(num);
                            int totalp = 0;
                            for (int i = 0; i < mCarsBeanList.size(); i++) {
                                if (mCarsBeanList.get(i).getPrice() == null) {
                                    continue;
                                }
                                int parseInt = Integer.parseInt(mCarsBeanList.get(i).getPrice());
                               totalp+=(mCarsBeanList.get(i).getCount() * parseInt);
                            }
                            mShopCarNumView.setText(totalp+"");
                        }

                        @Override
                        public void onMinusClick(int postion, int num) {
                            // Same recomputation as onAddClick, done after the count is lowered.
                            mCarsBeanList.get(postion).setCount(num);
                            int totalp = 0;
                            for (int i = 0; i < mCarsBeanList.size(); i++) {
                                if (mCarsBeanList.get(i).getPrice() == null) {
                                    continue;
                                }
                                int parseInt = Integer.parseInt(mCarsBeanList.get(i).getPrice());
                                totalp+=(mCarsBeanList.get(i).getCount() * parseInt);
                            }
                            mShopCarNumView.setText(totalp+"");
                        }

                        @Override
                        public void addShoppingCar(int postion, int num) {

                        }
                    });
                    // The audit row, remark field and counter appear only for status 0 and a role
                    // type other than "6".
                    if (mConPlanDetailModel.getBody().getResult().getStatus() == 0 && !mLoginModel.getRoleType().equals("6")) {
                        audit_ll.setVisibility(View.VISIBLE);
                        mNotRemark.setVisibility(View.VISIBLE);
                        mWordcountdetectionView.setVisibility(View.VISIBLE);
                    }
                    break;
                // The detail failed to load: the content is hidden and the empty-state view shows
                // the oval image. Pressing refresh retries.
                case GET_ORDER_DETAIL_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMyScrollView.setVisibility(View.GONE);
                    break;
                // The submit failed: the progress dialog is dismissed and the buttons disabled by
                // the approve and reject clicks are turned back on, so the user can try again.
                case SUBMIT_ORDER_DETAIL_ERROR:
                    mDialogUtils.dialogDismiss();
                    mBtnPass.setEnabled(true);
                    mBtnNotpass.setEnabled(true);
                    mBtnEdit.setEnabled(true);
                    break;
            }

        }
    };


}

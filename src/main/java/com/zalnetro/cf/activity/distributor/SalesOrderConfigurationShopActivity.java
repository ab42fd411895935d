/*
 * Shows a sales-plan cart, either for one product line or for an existing plan, and lets the user
 * select rows, change quantities, set take times, delete rows and submit the selection as a new
 * plan or as an update to that plan. Requests go out through doHttpRequestThreeServices (form
 * queries) and doWriterRepair (JSON posts). Their callbacks parse the response into fields and
 * send a message code to the handler, which changes the views. The rows live in mResultListBeans,
 * and the adapter's selection map is keyed by the same row index, so the two must stay in step.
 * planId decides which load and submit endpoints are used. The cart loads from initView when a
 * line number arrives in the intent, and again after a product line is picked.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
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
import com.zalnetro.cf.adapter.ProductInformationShopCarAdapter;
import com.zalnetro.cf.eventmodel.SalePlanRefreshModel;
import com.zalnetro.cf.model.ConNewOrderModel;
import com.zalnetro.cf.model.ConShoppingCarModel;
import com.zalnetro.cf.model.ConfigrationSubmitModel;
import com.zalnetro.cf.model.MachineTypeNewModel;
import com.zalnetro.cf.model.ReturnMessageModel;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Cart screen whose running total is kept in mShopCarNumView as plain integer text; the total is
 * recomputed by the row callbacks and by select-all, and reduced on delete.
 */
public class SalesOrderConfigurationShopActivity extends BaseActivity {


    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.shop_car_num_text_view)
    TextView mShopCarNumTextView;
    @BindView(R.id.shop_car_num_view)
    TextView mShopCarNumView;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.sure_view)
    TextView mSureView;
    @BindView(R.id.shopping_car_view)
    RelativeLayout mShoppingCarView;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;

    /**
     * Codes the network callbacks send to the handler; negative values are failure paths. Catalog
     * loading has no error code, so its failures only toast through onError.
     */
    private static final int GET_SHOPPINGCAR_SUCCESS = 1;
    private static final int GET_SHOPPINGCAR_ERROR = -1;
    private static final int SUBMIT_CON_DETAIL_SUCCESS = 2;
    private static final int SUBMIT_CON_DETAIL_FAUIL = -2;
    private static final int GET_MACHINETYPE_SUCCESS = 3;
    private static final int DELET_PLAN_CARSHOPP_SUCCESS = 4;
    private static final int DELET_PLAN_CARSHOPP_ERROR = -4;


    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.next_view)
    TextView mNextView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.ck_rem_man)
    CheckBox ck_rem_man;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.com_txt)
    TextView com_txt;
    @BindView(R.id.com_rl)
    RelativeLayout com_rl;
    /**
     * Created on the first successful cart load and reused for later loads; it holds the same list
     * object as mResultListBeans.
     */
    private ProductInformationShopCarAdapter mProductInformationShopCarAdapter;
    private MachineTypeSelector mMachineTypeSelector;
    private int position;

    /**
     * Cart rows shown by the adapter; cleared and refilled on each cart response, and row i pairs
     * with key i in the adapter's selection map.
     */
    private List<ConShoppingCarModel.BodyBean.ResultListBean> mResultListBeans;
    private ConShoppingCarModel mConShoppingCarModel;
    private ReturnMessageModel mReturnMessageModel;
    private MachineTypeNewModel mMachineTypeNewModel;
    /**
     * Product lines from the last catalog response, passed to the selector when it is reused.
     */
    private List<MachineTypeNewModel.BodyBean.ResultListBean> mListBeans;
    private Calendar calendar;
    /**
     * Upper bound for the take-time picker, five years after today; str below is today; month and
     * day are not zero-padded in either.
     */
    private String strfu;
    private String str;
    private YearTimeSelector yearTimeSelector;
    private String dealerNum;
    /**
     * Row index of the delete request in flight, read back when the delete response arrives; a
     * second delete before the first returns overwrites it.
     */
    private int delectPostion;
    private String dealerName;
    private String planDate;
    /**
     * Starts empty, but initIntentData can set it to null when the extra is missing, so readers
     * check both null and empty.
     */
    private String lineNum = "";
    private String lineName = "";
    /**
     * 0 means a new plan; a non-zero id locks the product line and routes loading to
     * selectPlanCartByPlanId and submitting to updateSalePlan.
     */
    private int planId;
    @BindView(R.id.time_rl)
    RelativeLayout time_rl;

    /**
     * initView reads lineName, lineNum and planId, so these extras have to be read before it runs;
     * missing string extras become null and a missing planId becomes 0.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            planDate = intent.getStringExtra("planDate");
            dealerName = intent.getStringExtra("dealerName");
            dealerNum = intent.getStringExtra("dealerNum");
            lineNum = intent.getStringExtra("lineNum");
            lineName = intent.getStringExtra("lineName");
            planId = intent.getIntExtra("planId", 0);

        }
    }

    @Override
    protected void initStatusBar() {
        // Paints the status bar in the base green colour and switches it to light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Layout and ButterKnife binding must come first, since every later step touches the bound
        // views.
        setContentView(R.layout.activity_sales_order_configuration_shop);
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mListBeans = new ArrayList<>();
        // The time row is hidden on this screen; take times are chosen per row through selectTime
        // instead.
        time_rl.setVisibility(View.GONE);
        mTitleView.setText("购物车");
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the month as it is written.
        int month = (calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DATE);
        str = year + "-" + month + "-" + day;
        // Same month and day five years ahead; the picker gets str and strfu as its allowed range.
        strfu = (year + 5) + "-" + month + "-" + day;
        if (lineName != null && !lineName.equals("")) {
            com_txt.setText(lineName);
        }
        // With an existing plan the product line is fixed, so both the row and its text stop
        // responding to taps.
        if (planId != 0) {
            com_txt.setEnabled(false);
            com_rl.setEnabled(false);
        }

        // Starts on the empty placeholder; the handler shows the list only when the cart has rows.
        mMyRecyclerView.setVisibility(View.GONE);
        mShoppingCarView.setVisibility(View.GONE);
        mBottomRl.setVisibility(View.GONE);
        mNoData.setVisibility(View.VISIBLE);

        //分割线
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y5), getResources().getColor(R.color.bgColor_dark)));
        // A one-column grid, which lays rows out like a vertical list.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(mGridLayoutManager);
        // The list does not take part in nested scrolling itself.
        mMyRecyclerView.setNestedScrollingEnabled(false);

        // Loads only when a line number came in; otherwise the user must pick a line first through
        // com_rl or com_txt.
        if (lineNum != null && !lineNum.equals("")) {
            getShoppingCar(lineNum, planId);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        // Only the uid-based cart query hides every panel while it loads; the plan-based query
        // leaves the current views visible.
        if (url.contains("config/selectSalePlanCartByUid.do?")) {
            mMyRecyclerView.setVisibility(View.GONE);
            mShoppingCarView.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.GONE);
            mNoData.setVisibility(View.GONE);
        }
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

                // Both cart queries share one parser; a response with zero rows is reported as
                // GET_SHOPPINGCAR_ERROR, so the placeholder is shown for an empty cart too.
                if (url.contains("config/selectSalePlanCartByUid.do?") || url.contains("config/selectPlanCartByPlanId.do?")) {
                    mResultListBeans.clear();
                    mConShoppingCarModel = gson.fromJson(result, ConShoppingCarModel.class);
                    if (mConShoppingCarModel.getBody().getResultList().size() > 0) {
                        mResultListBeans.addAll(mConShoppingCarModel.getBody().getResultList());
                        handler.sendEmptyMessage(GET_SHOPPINGCAR_SUCCESS);

                    } else {
                        handler.sendEmptyMessage(GET_SHOPPINGCAR_ERROR);
                    }


                } else if (url.contains("productCatalog/selectByNumberAndLevel.do?")) {


                    // Replaces the product-line list with the parsed result before the handler
                    // opens the selector.
                    mListBeans.clear();
                    mMachineTypeNewModel = gson.fromJson(result, MachineTypeNewModel.class);
                    mListBeans.addAll(mMachineTypeNewModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);


                } else if (url.contains("config/addSalePlanCart.do?")) {
                    // The add-to-cart response is not parsed; only the dialog is dismissed,
                    // through the handler's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {


                            mDialogUtils.dialogDismiss();
                        }
                    });


                } else if (url.contains("config/deleteSalePlanCartById.do?")) {
                    // The parsed message is read by the DELET_PLAN_CARSHOPP_SUCCESS case for its
                    // toast.
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(DELET_PLAN_CARSHOPP_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Failed cart loads fall back to the placeholder; any other failure is shown as a
                // toast.
                if (url.contains("config/selectSalePlanCartByUid.do?") || url.contains("config/selectPlanCartByPlanId.do?")) {
                    handler.sendEmptyMessage(GET_SHOPPINGCAR_ERROR);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {

                // On an expired token every activity is closed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderConfigurationShopActivity.this, tokenError);
            }

        });
    }

    @Override
    protected void doHttpRequestLockcar(final String url, FormBody body) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the list and writes the row count into mShopCarNumView; the row callbacks
                // later overwrite it with a price total.
                case GET_SHOPPINGCAR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    mBottomRl.setVisibility(View.VISIBLE);
                    mShopCarNumView.setText(mResultListBeans.size() + "");
                    // The first load builds the adapter over the shared list; later loads reuse it
                    // and refresh it through its own methods.
                    if (mProductInformationShopCarAdapter == null) {
                        mProductInformationShopCarAdapter = new ProductInformationShopCarAdapter(SalesOrderConfigurationShopActivity.this, mResultListBeans, 2);
                        mMyRecyclerView.setAdapter(mProductInformationShopCarAdapter);
                    } else {
                        mProductInformationShopCarAdapter.changemTextStateList();
                        mProductInformationShopCarAdapter.notifyDataSetChanged();
                        mProductInformationShopCarAdapter.initGuanliDate();
                    }
                    // The button listener is set again on every successful load and replaces the
                    // earlier one.
                    mProductInformationShopCarAdapter.buttonSetOnclick(new ProductInformationShopCarAdapter.ButtonInterface() {

                        @Override
                        public void onItemclick(View view, int postion) {

                        }

                        @Override
                        public void addShoppingCar(int postion, int num) {
                        }

                        // Stores the quantity both as buyNum and as count; count keeps the
                        // quantity so select-all can restore it after a deselect has zeroed
                        // buyNum. The total is the sum of buyNum times price over rows with
                        // non-zero buyNum; for example 2 × 100 plus 1 × 50 gives 250.
                        @Override
                        public void addNum(int postion, int num) {
                            int totalPrice = 0;
                            position = postion;
                            mResultListBeans.get(postion).setBuyNum(num);
                            mResultListBeans.get(postion).setCount(num);
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                                mShoppingCarView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mResultListBeans.size(); i++) {
                                    if (mResultListBeans.get(i).getBuyNum() != 0) {
                                        int buyNum = mResultListBeans.get(i).getBuyNum();
                                        totalPrice = totalPrice + (buyNum * mResultListBeans.get(i).getPrice());
                                    }
                                }
                                mShopCarNumView.setText(totalPrice + "");
                            } else {
                                mShoppingCarView.setVisibility(View.GONE);
                            }
                        }

                        // Same quantity update and total recomputation as addNum.
                        @Override
                        public void onAddClick(int postion, int num) {
                            int totalPrice = 0;
                            position = postion;
                            mResultListBeans.get(postion).setBuyNum(num);
                            mResultListBeans.get(postion).setCount(num);
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                                mShoppingCarView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mResultListBeans.size(); i++) {
                                    if (mResultListBeans.get(i).getBuyNum() != 0) {
                                        int buyNum = mResultListBeans.get(i).getBuyNum();
                                        totalPrice = totalPrice + (buyNum * mResultListBeans.get(i).getPrice());
                                    }
                                }
                                mShopCarNumView.setText(totalPrice + "");
                            } else {
                                mShoppingCarView.setVisibility(View.GONE);
                            }
                        }

                        // Same quantity update and total recomputation as addNum.
                        @Override
                        public void onMinusClick(int postion, int num) {
                            int totalPrice = 0;
                            position = postion;
                            mResultListBeans.get(postion).setBuyNum(num);
                            mResultListBeans.get(postion).setCount(num);
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                                mShoppingCarView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mResultListBeans.size(); i++) {
                                    if (mResultListBeans.get(i).getBuyNum() != 0) {
                                        int buyNum = mResultListBeans.get(i).getBuyNum();
                                        totalPrice = totalPrice + (buyNum * mResultListBeans.get(i).getPrice());
                                    }
                                }
                                mShopCarNumView.setText(totalPrice + "");
                            } else {
                                mShoppingCarView.setVisibility(View.GONE);
                            }
                        }


                        // Reads the row's selection after the adapter has toggled it: a selected
                        // row takes num as buyNum, and a deselected row gets 0 while count is left
                        // as it was.
                        @Override
                        public void selectShoppingCar(int postion, int num) {
                            int totalPrice = 0;
                            if (mProductInformationShopCarAdapter.getIsSelected().get(postion)) {
                                mResultListBeans.get(postion).setBuyNum(num);

                            } else {
                                mResultListBeans.get(postion).setBuyNum(0);
                            }

                            // The select-all box is checked only when no row in the selection map
                            // is unselected.
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(false)) {
                                ck_rem_man.setChecked(false);
                            } else {
                                ck_rem_man.setChecked(true);
                            }

                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                                mShoppingCarView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mResultListBeans.size(); i++) {
                                    // Unlike the quantity callbacks, this sum also checks the
                                    // selection map, so only selected rows with a quantity count;
                                    // for example selected rows of 2 × 100 and 3 × 20 give 260.
                                    if (mResultListBeans.get(i).getBuyNum() != 0 && mProductInformationShopCarAdapter.getIsSelected().get(i)) {
                                        int buyNum = mResultListBeans.get(i).getBuyNum();
                                        totalPrice = totalPrice + (buyNum * mResultListBeans.get(i).getPrice());
                                        LogUtils.d("jiaqian=" + totalPrice);
                                    }
                                }
                                mShopCarNumView.setText(totalPrice + "");
                            } else {
                                mShoppingCarView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void selectTime(int postion, String time) {
                            // The picker is built once; later calls reuse it and only point it at
                            // the new row through setPos.
                            if (yearTimeSelector == null) {
                                yearTimeSelector = new YearTimeSelector(SalesOrderConfigurationShopActivity.this, new YearTimeSelector.ResultHandler() {

                                    @Override
                                    public void handle(String time) {
                                        // The picker returns text in the form row=time; the part
                                        // before '=' picks the row, for example "3=…" updates row
                                        // 3, and the part after it becomes that row's take time.
                                        mResultListBeans.get(Integer.parseInt(time.split("=")[0])).setTakeTime(time.split("=")[1]);
                                        if (mProductInformationShopCarAdapter != null) {
                                            // Only the changed row is redrawn, rather than the
                                            // whole list.
                                            mProductInformationShopCarAdapter.notifyItemChanged(Integer.parseInt(time.split("=")[0]));
                                        }

                                    }
                                }, str, strfu, 4, postion);
                                yearTimeSelector.setTitle("选择日期");
                                yearTimeSelector.show();
                            } else {
                                yearTimeSelector.setPos(postion);
                                yearTimeSelector.setTitle("选择日期");
                                yearTimeSelector.show();
                            }
                        }

                        @Override
                        public void deletCarShop(int postion) {
                            // Remembers the row so the delete response can adjust the total and
                            // remove it; the server is sent only the row's id.
                            delectPostion = postion;
                            FormBody mBodyShakeHands = new FormBody.Builder().add("id", String.valueOf(mResultListBeans.get(postion).getId())).build();
                            doHttpRequestThreeServices("config/deleteSalePlanCartById.do?", mBodyShakeHands);
                        }

                    });
                    break;


                // The oval image marks an empty or failed cart, while getShoppingCar uses the wifi
                // image when offline.
                case GET_SHOPPINGCAR_ERROR:
                    mDialogUtils.dialogDismiss();
                    mMyRecyclerView.setVisibility(View.GONE);
                    mShoppingCarView.setVisibility(View.GONE);
                    mBottomRl.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;

                // Re-enables the submit button, posts a refresh event for other screens, opens
                // SalesOrderActivity on its plan page and closes this screen.
                case SUBMIT_CON_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SalesOrderConfigurationShopActivity.this, mReturnMessageModel.getHead().getMessage());
                    mSureView.setEnabled(true);
                    EventBus.getDefault().post(new SalePlanRefreshModel());
                    Intent intentdisPlanReview = new Intent(SalesOrderConfigurationShopActivity.this, SalesOrderActivity.class);
                    intentdisPlanReview.putExtra("page", "plan");
                    startActivity(intentdisPlanReview);
                    finish();

                    break;
                // The error toast was already shown in onError; this only restores the dialog and
                // the button.
                case SUBMIT_CON_DETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mSureView.setEnabled(true);
                    break;

                case DELET_PLAN_CARSHOPP_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SalesOrderConfigurationShopActivity.this, mReturnMessageModel.getHead().getMessage());


                    // If the deleted row was selected, its buyNum times price is taken off the
                    // displayed total while the row is still in the list; for example 250 minus 2
                    // × 100 leaves 50.
                    if(mProductInformationShopCarAdapter.getIsSelected()!=null && mProductInformationShopCarAdapter.getIsSelected().size()>0
                            && Boolean.TRUE.equals(mProductInformationShopCarAdapter.getIsSelected().get(delectPostion))){
                        int total = Integer.parseInt(mShopCarNumView.getText().toString());
                        int price=mResultListBeans.get(delectPostion).getPrice();
                        mShopCarNumView.setText( total-(mResultListBeans.get(delectPostion).getBuyNum()*price)+"");
                    }

                    // Removal has to follow the subtraction above, which reads the row at
                    // delectPostion.
                    mResultListBeans.remove(delectPostion);
                    if (mResultListBeans.size() == 0) {
                        mMyRecyclerView.setVisibility(View.GONE);
                        mShoppingCarView.setVisibility(View.GONE);
                        mBottomRl.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                        mStatpic.setBackgroundResource(R.drawable.oval);
                    }


                    // Selection keys are row indexes, and removing a row shifts them, so the map
                    // is rebuilt with one unselected entry per remaining row.
                    if (mProductInformationShopCarAdapter != null) {

                        mProductInformationShopCarAdapter.getIsSelected().clear();
                        if (mResultListBeans.size() > 0) {
                            for (int i = 0; i < mResultListBeans.size(); i++) {
                                mProductInformationShopCarAdapter.getIsSelected().put(i, false);
                            }
                        }
                        mProductInformationShopCarAdapter.notifyDataSetChanged();
                    }

                    // After a delete nothing stays selected, so the select-all box is cleared to
                    // match.
                    ck_rem_man.setChecked(false);

                    break;

                // The first catalog response builds the selector; later ones refill the existing
                // selector with mListBeans.
                case GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mMachineTypeSelector == null) {
                        mMachineTypeSelector = new MachineTypeSelector(SalesOrderConfigurationShopActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String pos, int postion, int type) {
                                // The picked index is looked up in the parsed model for the line
                                // number and name, and the cart is then reloaded for that line.
                                lineNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                                com_txt.setText(mMachineTypeNewModel.getBody().getResultList().get(postion).getName());
                                getShoppingCar(lineNum, planId);


                            }

                            @Override
                            public void handleFaulire(String pos, int postion) {
                            }
                        }, mMachineTypeNewModel, 53);
                        mMachineTypeSelector.setTitle("选择产品线");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector.setTitle("选择产品线");

                        mMachineTypeSelector.changeConNewLine(mListBeans, 53, mMachineTypeNewModel);

                        mMachineTypeSelector.show();
                    }
                    break;


            }
        }
    };

    /**
     * One handler for every clickable view on the screen, told apart by view id.
     */
    @OnClick({R.id.back_view, R.id.shopping_car_view, R.id.next_view,  R.id.refresh, R.id.sure_view, R.id.com_rl, R.id.com_txt,R.id.ck_rem_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.shopping_car_view:

                break;

            case R.id.refresh://刷新列表
                getShoppingCar(lineNum, planId);
                break;
            case R.id.next_view://继续逛逛
                onBackPressed();
                break;
            case R.id.sure_view://去结算
                // Submits only when there are rows, an adapter and at least one selected row;
                // planId 0 creates a plan and any other value updates that plan.
                if (mResultListBeans.size() > 0 && mProductInformationShopCarAdapter != null && mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                    if (planId == 0) {
                        subMitCon();
                    } else {
                        subAuditMitCon();
                    }
                } else {
                    ToastUtils.showLongToast(SalesOrderConfigurationShopActivity.this, "暂未选择农机");
                }
                break;
            case R.id.com_rl:
                // The line row and its text send the same catalog query; initView disables both
                // when a plan id is present.
                doHttpRequestThreeServices("productCatalog/selectByNumberAndLevel.do?level=1&type=1", null);
                break;

            case R.id.com_txt:
                doHttpRequestThreeServices("productCatalog/selectByNumberAndLevel.do?level=1&type=1", null);
                break;
            case R.id.ck_rem_man:
                int totalPrice = 0;
                // The total panel is shown whichever way the box was toggled.
                mShoppingCarView.setVisibility(View.VISIBLE);
                // Selecting all marks every row in the map and gives rows zeroed by a deselect
                // their count back as buyNum before the total is summed; for example counts 2 and
                // 1 at prices 100 and 50 give 250.
                if (ck_rem_man.isChecked()) {//选择全部

                    if (mResultListBeans.size() > 0 && mProductInformationShopCarAdapter != null) {
                        for (int i = 0; i < mResultListBeans.size(); i++) {
                            mProductInformationShopCarAdapter.getIsSelected().put(i, true);
                            if (mResultListBeans.get(i).getBuyNum() == 0) {
                                mResultListBeans.get(i).setBuyNum(mResultListBeans.get(i).getCount());
                            }
                        }

                        for (int i = 0; i < mResultListBeans.size(); i++) {
                            if (mResultListBeans.get(i).getBuyNum() != 0 ) {
                                int buyNum = mResultListBeans.get(i).getBuyNum();
                                totalPrice = totalPrice + (buyNum * mResultListBeans.get(i).getPrice());
                            }
                        }
                        mProductInformationShopCarAdapter.notifyDataSetChanged();
                        mShopCarNumView.setText(totalPrice + "");

                    }

                } else {//取消选择全部
                    // Deselecting all unmarks every row and sets the total to 0; buyNum values are
                    // left unchanged.
                    if (mResultListBeans.size() > 0 && mProductInformationShopCarAdapter != null) {
                        for (int i = 0; i < mResultListBeans.size(); i++) {
                            mProductInformationShopCarAdapter.getIsSelected().put(i, false);

                        }
                        mProductInformationShopCarAdapter.notifyDataSetChanged();
                    }
                    mShopCarNumView.setText("0");


                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // finish follows the default back handling, so this screen is closed after it.
        super.onBackPressed();
        finish();
    }

    /***
     * 获取购物车
     */
    private void getShoppingCar(String lineNum, int planId) {
        // When offline no request is sent, and the placeholder shows the wifi image instead.
        if (RegularExpressionUtils.isNetworkConnected(this)) {

            // A new plan loads the cart by user and line number; an existing plan loads it by user
            // and plan id.
            if (planId == 0) {
                doHttpRequestThreeServices("config/selectSalePlanCartByUid.do?uid=" + mLoginModel.getUid() + "&lineNum=" + lineNum, null);
            } else {
                doHttpRequestThreeServices("config/selectPlanCartByPlanId.do?uid=" + mLoginModel.getUid() + "&planId=" + planId, null);
            }


        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mMyRecyclerView.setVisibility(View.GONE);
            mShoppingCarView.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.GONE);
        }
    }


    /**
     * 提交配置生成计划
     */
    private void subMitCon() {
        // Builds a confirmation dialog; the create request is built and sent only from its confirm
        // callback.
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 45);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {

            @Override
            public void onDialogCliok() {


                // Collects selected rows by index into submit entries; unlike subAuditMitCon, rows
                // are not checked for a non-zero buyNum here.
                List<ConfigrationSubmitModel.ConList> mConList = new ArrayList<>();
                //设置提交参数
                if (mResultListBeans.size() > 0) {
                    for (int i = 0; i < mResultListBeans.size(); i++) {
                        if (mProductInformationShopCarAdapter.getIsSelected().containsKey(i)) {
                            if (mProductInformationShopCarAdapter.getIsSelected().get(i)) {
                                mConList.add(new ConfigrationSubmitModel.ConList(mResultListBeans.get(i).getConfigNum(), mResultListBeans.get(i).getDes(), mResultListBeans.get(i).getBuyNum(),mResultListBeans.get(i).getPrice(),mResultListBeans.get(i).getSeriesName(),mResultListBeans.get(i).getModelName(),mResultListBeans.get(i).getType()));
                            }

                        }
                    }
                }
                String agentId;
                // roleType "6" sends an empty agentId; any other role sends its own uid.
                if (mLoginModel.getRoleType().equals("6")) {
                    agentId = "";
                } else {
                    agentId = mLoginModel.getUid();
                }
                ConfigrationSubmitModel configrationSubmitModel = new ConfigrationSubmitModel(planDate, dealerNum, mLoginModel.getUid() , agentId, mConList, dealerName, lineNum);
                String jsonString = gson.toJson(configrationSubmitModel);
                LogUtils.d("jsonString= " + jsonString);

                // The model is posted as a JSON body rather than form fields.
                RequestBody mRequestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("config/createSalePlan.do?", mRequestBody);
                // Disabled to stop repeat submits until a success or failure message re-enables
                // it; cancelling the dialog also re-enables it.
                mSureView.setEnabled(false);
            }

            @Override
            public void onDialogClicancle() {
                mSureView.setEnabled(true);
            }
        });
    }


    /**
     * 审核未通过修改之后提交配置生成计划
     */
    private void subAuditMitCon() {
        // Same confirm flow as subMitCon, but it rewrites the plan identified by planId and also
        // sends each row's take time.
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 45);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {

            @Override
            public void onDialogCliok() {


                List<ConNewOrderModel.ListBean> mConList = new ArrayList<ConNewOrderModel.ListBean>();
                //遍历所有的商品
                if (mResultListBeans.size() > 0) {
                    for (int i = 0; i < mResultListBeans.size(); i++) {
                        // Rows with a zero quantity are skipped even when selected.
                        if (mResultListBeans.get(i).getBuyNum() != 0) {
                            if (mProductInformationShopCarAdapter.getIsSelected().containsKey(i)) {
                                if (mProductInformationShopCarAdapter.getIsSelected().get(i)) {
                                    ConNewOrderModel.ListBean mList = new ConNewOrderModel.ListBean(mResultListBeans.get(i).getConfigNum(), mResultListBeans.get(i).getDes(), mResultListBeans.get(i).getBuyNum(),mResultListBeans.get(i).getTakeTime(), mResultListBeans.get(i).getPrice(),mResultListBeans.get(i).getSeriesName(),mResultListBeans.get(i).getModelName(),String.valueOf(mResultListBeans.get(i).getType()));
                                    mConList.add(mList);
                                }

                            }
                        }
                    }
                }
                // Carries the user, the plan id, the selected rows and planDate; the type is sent
                // as text here.
                ConNewOrderModel conNotPassOrderModel = new ConNewOrderModel(mLoginModel.getUid(), planId, mConList,planDate);
                String jsonString = gson.toJson(conNotPassOrderModel);
                LogUtils.d("jsonString= " + jsonString);
                RequestBody mRequestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("config/updateSalePlan.do?", mRequestBody);
                mSureView.setEnabled(false);
            }

            @Override
            public void onDialogClicancle() {
                mSureView.setEnabled(true);
            }
        });
    }


    /***
     * 通用doPost提交服务
     *
     * @param body
     */
    private void doWriterRepair(final String url, RequestBody body) {
        // Posts a JSON body with the progress dialog shown; both plan endpoints report success
        // with the same handler code, and any error toasts and sends the failure code.
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("config/createSalePlan.do?")) {
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                } else if (url.contains("config/updateSalePlan.do?")) {
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SUBMIT_CON_DETAIL_FAUIL);
            }

            @Override
            public void onTokenOut(String tokenError) {

                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderConfigurationShopActivity.this, tokenError);
            }

        });
    }


}

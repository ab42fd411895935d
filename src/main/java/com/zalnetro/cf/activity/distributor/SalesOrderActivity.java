/*
 * Lists a dealer's sales orders, or sales plans when the launching intent carries page "plan", ten
 * rows per request. It supports pull-to-refresh, loading more on reaching the end of the list, and
 * an optional filter panel. Each fetch builds a relative query in getShoppingCar or
 * getShoppingCarPlan and passes it to doHttpRequestThreeServices; the network callback stores the
 * raw JSON in mResult and posts a message to handler, which parses it, fills the matching list and
 * rebinds the shared adapter. The fields refresh, page and isLoading carry state between these
 * steps: each trigger sets refresh and page before fetching, and handler reads refresh to choose
 * between replacing and appending. EventBus events from other screens reload page one; the
 * subscription is made in initView and dropped in onDestroy.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.saler.ConSalesOrderDetailMainActivity;
import com.zalnetro.cf.activity.saler.ConSalesPlanDetailActivity;
import com.zalnetro.cf.activity.saler.SalerDistributorActivity;
import com.zalnetro.cf.adapter.SalesOrderAdapter;
import com.zalnetro.cf.eventmodel.RefreshOrderModel;
import com.zalnetro.cf.eventmodel.SalePlanRefreshModel;
import com.zalnetro.cf.eventmodel.SaleRefreshOrderModel;
import com.zalnetro.cf.model.ConOrderModel;
import com.zalnetro.cf.model.ConOrderPlanModel;
import com.zalnetro.cf.model.MachineTypeNewModel;
import com.zalnetro.cf.ui.ConOederStatusSelectPopup;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.YearFutureTimeSelector;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesOrderActivity extends BaseActivity {


    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout mCloseDispatchView;
    @BindView(R.id.machine_line)
    TextView mMachineLine;
    @BindView(R.id.clear_machine_line)
    ImageView clear_machine_line;
    @BindView(R.id.machine_line_more)
    ImageView machine_line_more;
    @BindView(R.id.order_status)
    TextView mOrderStatus;
    @BindView(R.id.order_status_error)
    ImageView order_status_error;
    @BindView(R.id.creat_time)
    TextView mCreatTime;
    @BindView(R.id.creat_time_error)
    ImageView mCreatTimeError;
    @BindView(R.id.clear_creat_time_status)
    ImageView mClearCreatTimeStatus;
    @BindView(R.id.order_creat_time)
    TextView mOrderCreatTime;
    @BindView(R.id.end_creat_time_status)
    ImageView mEndCreatTimeStatus;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.end_time_error)
    ImageView mEndTimeError;
    @BindView(R.id.end_time_rl)
    RelativeLayout mEndTimeRl;
    @BindView(R.id.order_num)
    EditText mOrderNum;
    @BindView(R.id.year_edit)
    EditText mYearEdit;
    @BindView(R.id.year_rl)
    RelativeLayout mYearRl;
    @BindView(R.id.month_edit)
    EditText mMonthEdit;
    @BindView(R.id.month_rl)
    RelativeLayout mMonthRl;
    @BindView(R.id.day_edit)
    EditText mDayEdit;
    @BindView(R.id.day_rl)
    RelativeLayout mDayRl;
    @BindView(R.id.search_ll)
    RelativeLayout search_ll;
    @BindView(R.id.search_more)
    TextView mSearchMore;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.clear_order_status)
    ImageView clear_order_status;

    @BindView(R.id.more_view)
    ImageView mMoreView;

    /**
     * One adapter serves both modes. It is built from the order list, or from the plan list plus
     * pageType, and is replaced on every fresh load.
     */
    private SalesOrderAdapter mSalesOrderAdapter;
    private ConOederStatusSelectPopup mMapSelectPopup;
    private ConOrderModel mConOrderModel;
    private ConOrderPlanModel mConOrderPlanModel;
    /**
     * Order rows for the non-plan mode. The handler clears this list on a fresh load and appends
     * to it on load-more, so the same list object lives for the whole activity.
     */
    private List<ConOrderModel.BodyBean.ResultBean.DataBean> mDataBeanList;
    /**
     * Plan rows for the "plan" mode, managed the same way as mDataBeanList.
     */
    private List<ConOrderPlanModel.BodyBean.ResultBean.DataBean> mConPlanDataBeans;
    /**
     * End-date picker, created on first use in getSelectTime and then re-bounded with changeType
     * on later uses.
     */
    private YearFutureTimeSelector yearFuTimeSelector;
    /**
     * Start-date picker, created once on the first tap of the start-date row and reused unchanged
     * afterwards.
     */
    private YearTimeSelector yearTimeSelector;
    private MachineTypeSelector mMachineTypeSelector;
    private MachineTypeNewModel mMachineTypeNewModel;

    /**
     * 0 while the filter panel is hidden and 1 while it is shown. The fetch methods add the date
     * and status filters only when this is 1.
     */
    private int status = 0;
    /**
     * Latest raw JSON from a list endpoint. It is written in the network callback and parsed later
     * in handler, so it always holds the most recent list response.
     */
    private String mResult;
    private Animation mShowAction;//菜单显示动画
    private Animation mHiddenAction;//菜单隐藏动画
    /**
     * Kept current by onScrolled and compared with the adapter's item count to detect that the
     * last row is on screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Blocks a second load-more while one is pending. It is set by pull-to-refresh and load-more,
     * and cleared when the handler finishes, when the device is offline, or when a later page
     * fails.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent as pageNum with pageSize=10. Load-more increments it, a failed
     * later page decrements it, and every fresh load resets it to 1.
     */
    private int page = 1;
    /**
     * Load kind: 0 for the first load and the retry button, 1 for pull, search or EventBus
     * refresh, 3 for load-more. Kinds 0 and 1 show the loading dialog and replace the list; kind 3
     * appends.
     */
    private int refresh = 0;
    /**
     * Status code picked in the popup (1, -2, 2, 0 or -1). It starts at 0 but is sent only while
     * the panel is open and the status text is non-empty.
     */
    private int firstStatus;
    /**
     * Value "plan" switches titles, endpoints, handler messages and click targets to the plan
     * variant; any other value uses the order variant.
     */
    private String pageType = "";
    //线号
    private String lineNum = "";
    /**
     * Read from the intent with default 0. A value of 0 makes the create button open the entry
     * form directly; any other value opens the distributor picker first.
     */
    private int lastPage;
    private String province = "";
    /**
     * Product-line entries from the last catalog response. They are handed to the reused selector
     * so that it shows fresh data.
     */
    private List<MachineTypeNewModel.BodyBean.ResultListBean> mListBeans;


    /**
     * Message codes dispatched by handler. Negative codes are the error counterparts of the
     * positive list codes.
     */
    private static final int MESSAGE_MISS = 1;
    private static final int MESSAGE_MISS_ERROR = -1;
    private static final int GET_CONORDER_PLAN_SUCCESS = 2;
    private static final int GET_CONORDER_PLAN_ERROR = -2;
    private static final int GET_MACHINETYPE_SUCCESS = 3;


    /**
     * The handler is built without a Looper, so it binds to the thread that creates the activity.
     * Network callbacks post here so that every view change runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MESSAGE_MISS:
                    // Successful order page: hide the dialog and the no-data view, show the list
                    // and stop the pull spinner.
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        // For example, a pull refresh (refresh 1) empties the list and adds page
                        // one's rows. A load-more of page 2 (refresh 3) appends its rows after the
                        // existing ten, at positions 10 to 19.
                        if (refresh == 1 || refresh == 0) {
                            mDataBeanList.clear();
                            mConOrderModel = gson.fromJson(mResult, ConOrderModel.class);
                            mDataBeanList.addAll(mConOrderModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mConOrderModel = gson.fromJson(mResult, ConOrderModel.class);
                            mDataBeanList.addAll(mDataBeanList.size(), mConOrderModel.getBody().getResult().getData());
                        }
                    }

                    // The first response creates the adapter. Later fresh loads build a new
                    // adapter over the refilled list, while appends only notify the existing
                    // adapter over the whole list range.
                    if (mSalesOrderAdapter == null) {
                        mSalesOrderAdapter = new SalesOrderAdapter(SalesOrderActivity.this, mDataBeanList, mLoginModel);
                        mMyRecyclerView.setAdapter(mSalesOrderAdapter);
                    } else {
                        ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1) {
                            mSalesOrderAdapter = new SalesOrderAdapter(SalesOrderActivity.this, mDataBeanList, mLoginModel);
                            mMyRecyclerView.setAdapter(mSalesOrderAdapter);
                        } else {
                            mSalesOrderAdapter.notifyItemRangeChanged(0, mDataBeanList.size());
                        }

                    }
                    // The click listener is attached again after every load because the adapter
                    // may have just been replaced.
                    mSalesOrderAdapter.buttonSetOnclick(new SalesOrderAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            // Rows created by the logged-in user and in status -1 or -2 open the
                            // editable form with id, status, dealer name and page "edit". Every
                            // other row, including one with a null creator id, opens the read-only
                            // detail screen.
                            if (mDataBeanList.get(position).getCreatetorId() != null && mDataBeanList.get(position).getCreatetorId().equals(mLoginModel.getUid())) {
                                if (mDataBeanList.get(position).getStatus() == -1 || mDataBeanList.get(position).getStatus() == -2) {
                                    Intent intent = new Intent(SalesOrderActivity.this, SalesOrderWriterActivity.class);

                                    intent.putExtra("id", mDataBeanList.get(position).getId());
                                    intent.putExtra("status", mDataBeanList.get(position).getStatus());
                                    intent.putExtra("dealerName", mDataBeanList.get(position).getDealerName());
                                    intent.putExtra("page", "edit");
                                    startActivity(intent);

                                } else {
                                    Intent intent = new Intent(SalesOrderActivity.this, ConSalesOrderDetailMainActivity.class);
                                    intent.putExtra("id", mDataBeanList.get(position).getId());
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(SalesOrderActivity.this, ConSalesOrderDetailMainActivity.class);
                                intent.putExtra("id", mDataBeanList.get(position).getId());
                                startActivity(intent);
                            }
                        }
                    });

                    // Clearing the flag lets the next scroll to the end request another page.
                    isLoading = false;
                    mSalesOrderAdapter.notifyItemRemoved(mSalesOrderAdapter.getItemCount());

                    break;
                // A failed first page hides the list, shows the no-data view with the oval
                // picture, and disables the swipe layout, so recovery goes through the refresh
                // button.
                case MESSAGE_MISS_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                // Plan counterpart of MESSAGE_MISS: same view changes, but it fills
                // mConPlanDataBeans and passes pageType to the adapter.
                case GET_CONORDER_PLAN_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        if (refresh == 1 || refresh == 0) {
                            mConPlanDataBeans.clear();
                            mConOrderPlanModel = gson.fromJson(mResult, ConOrderPlanModel.class);
                            mConPlanDataBeans.addAll(mConOrderPlanModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mConOrderPlanModel = gson.fromJson(mResult, ConOrderPlanModel.class);

                            mConPlanDataBeans.addAll(mConPlanDataBeans.size(), mConOrderPlanModel.getBody().getResult().getData());
                        }
                    }

                    if (mSalesOrderAdapter == null) {
                        // The plan adapter constructor also receives pageType, unlike the order
                        // constructor.
                        mSalesOrderAdapter = new SalesOrderAdapter(SalesOrderActivity.this, mConPlanDataBeans, pageType, mLoginModel);
                        mMyRecyclerView.setAdapter(mSalesOrderAdapter);
                    } else {
                        ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1) {
                            mSalesOrderAdapter = new SalesOrderAdapter(SalesOrderActivity.this, mConPlanDataBeans, pageType, mLoginModel);
                            mMyRecyclerView.setAdapter(mSalesOrderAdapter);
                        } else {
                            mSalesOrderAdapter.notifyItemRangeChanged(0, mConPlanDataBeans.size());
                        }

                    }
                    mSalesOrderAdapter.buttonSetOnclick(new SalesOrderAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            // The user's own plans in status -1 or -2 open the configuration
                            // screen with id, take time as planDate, line number and name, status
                            // and dealer name. All other plans open the plan detail screen by id.
                            if (mConPlanDataBeans.get(position).getCreatetorId() != null && mConPlanDataBeans.get(position).getCreatetorId().equals(mLoginModel.getUid())) {
                                if (mConPlanDataBeans.get(position).getStatus() == -1 || mConPlanDataBeans.get(position).getStatus() == -2) {
                                    Intent intentSale = new Intent(SalesOrderActivity.this, SalesOrderConfigurationActivity.class);
                                    intentSale.putExtra("id", mConPlanDataBeans.get(position).getId());
                                    intentSale.putExtra("planDate", mConPlanDataBeans.get(position).getTakeTime());
                                    intentSale.putExtra("lineNum", mConPlanDataBeans.get(position).getLineNum());
                                    intentSale.putExtra("lineName", mConPlanDataBeans.get(position).getLineName());
                                    intentSale.putExtra("status", mConPlanDataBeans.get(position).getStatus());
                                    intentSale.putExtra("dealerName", mConPlanDataBeans.get(position).getDealerName());
                                    startActivity(intentSale);
                                } else {
                                    Intent intent = new Intent(SalesOrderActivity.this, ConSalesPlanDetailActivity.class);
                                    intent.putExtra("id", mConPlanDataBeans.get(position).getId());
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(SalesOrderActivity.this, ConSalesPlanDetailActivity.class);
                                intent.putExtra("id", mConPlanDataBeans.get(position).getId());
                                startActivity(intent);
                            }

                        }
                    });
                    isLoading = false;
                    mSalesOrderAdapter.notifyItemRemoved(mSalesOrderAdapter.getItemCount());
                    break;

                // Same error view as MESSAGE_MISS_ERROR, used when in plan mode.
                case GET_CONORDER_PLAN_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;

                // The catalog response was already parsed into mMachineTypeNewModel and mListBeans
                // in the network callback. The selector is built on first use and refreshed
                // through changeConNewLine afterwards.
                case GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mMachineTypeSelector == null) {
                        mMachineTypeSelector = new MachineTypeSelector(SalesOrderActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int t) {
                                lineNum = mMachineTypeNewModel.getBody().getResultList().get(postion).getNumber();
                                mMachineLine.setText(mMachineTypeNewModel.getBody().getResultList().get(postion).getName());
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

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

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            pageType = intent.getStringExtra("page");
            province = intent.getStringExtra("province");
            lastPage = intent.getIntExtra("lastPage", 0);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The lists are created right after binding and before any fetch, because the handler and
        // the scroll listener read them.
        setContentView(R.layout.activity_sales_order);
        ButterKnife.bind(this);
        mDataBeanList = new ArrayList<>();
        mConPlanDataBeans = new ArrayList<>();
        mListBeans = new ArrayList<>();

        mCloseDispatchView.setVisibility(View.VISIBLE);
        mMoreView.setBackground(getResources().getDrawable(R.drawable.add_packers));
        // The isRegistered check keeps a second register call from running for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mShowAction = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.alpha_out);


        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));

        // A grid with one span lays rows out as a single column. The final reference lets the
        // scroll listener ask it for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);

        // The initial load runs with an empty line number and the current order-number text.
        // Because status is 0, no date or status filters are sent.
        if (pageType.equals("plan")) {
            mTitleView.setText("计划管理");
            getShoppingCarPlan(lineNum, mOrderNum.getText().toString(), firstStatus);
        } else {
            mTitleView.setText("订单管理");
            getShoppingCar(lineNum, mOrderNum.getText().toString(), firstStatus);
        }
        mCreatTime.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Start date set: hide its error icon. The clear button is shown unless start
                // equals end (for example both today), and hidden with the error icon when the
                // field is emptied.
                if (!s.toString().equals("")) {
                    mCreatTimeError.setVisibility(View.GONE);
                    if (TextUtils.equals(mCreatTime.getText().toString(), mEndTime.getText().toString())) {
                        mClearCreatTimeStatus.setVisibility(View.GONE);
                    } else {
                        mClearCreatTimeStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    mCreatTimeError.setVisibility(View.VISIBLE);
                    mClearCreatTimeStatus.setVisibility(View.GONE);
                }
            }
        });

        mEndTime.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An end date shows its clear button; an empty end date shows the error icon
                // instead.
                if (!s.toString().equals("")) {
                    mEndTimeError.setVisibility(View.GONE);
                    mEndCreatTimeStatus.setVisibility(View.VISIBLE);
                } else {
                    mEndTimeError.setVisibility(View.VISIBLE);
                    mEndCreatTimeStatus.setVisibility(View.GONE);
                }
            }
        });

        mMachineLine.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A chosen product line replaces the dropdown arrow with the clear icon; clearing
                // the field restores the arrow.
                if (!s.toString().equals("")) {
                    machine_line_more.setVisibility(View.GONE);
                    clear_machine_line.setVisibility(View.VISIBLE);
                } else {
                    machine_line_more.setVisibility(View.VISIBLE);
                    clear_machine_line.setVisibility(View.GONE);
                }
            }
        });

        mOrderStatus.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A chosen status hides the error icon and shows the clear icon; empty text
                // reverses this.
                if (!s.toString().equals("")) {
                    order_status_error.setVisibility(View.GONE);
                    clear_order_status.setVisibility(View.VISIBLE);
                } else {
                    order_status_error.setVisibility(View.VISIBLE);
                    clear_order_status.setVisibility(View.GONE);
                }
            }
        });


        // Pull refresh reloads page one as kind 1. Setting isLoading also keeps load-more from
        // firing until the handler answers.
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                page = 1;
                isLoading = true;
                if (pageType.equals("plan")) {
                    getShoppingCarPlan(lineNum, mOrderNum.getText().toString(), firstStatus);
                } else {
                    getShoppingCar(lineNum, mOrderNum.getText().toString(), firstStatus);
                }


            }
        });
        mMyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: page one returned 10 rows and the user stops scrolling with row 9
                // visible, so 9 + 1 equals the item count of 10. A first page shorter than 10 rows
                // never meets the size check, so no further page is requested.
                if (mSalesOrderAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == mSalesOrderAdapter.getItemCount()) {
                    if (mDataBeanList.size() >= 10 || mConPlanDataBeans.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // While a pull refresh is spinning, no extra page is requested.
                        if (isRefreshing) {
                            mSalesOrderAdapter.notifyItemRemoved(mSalesOrderAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                // The page number is advanced before the request; onError steps it
                                // back if that page fails.
                                page = page + 1;
                                if (pageType.equals("plan")) {
                                    getShoppingCarPlan(lineNum, mOrderNum.getText().toString(), firstStatus);
                                } else {
                                    getShoppingCar(lineNum, mOrderNum.getText().toString(), firstStatus);
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so that onScrollStateChanged can compare it once
                // scrolling stops.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // Only fresh loads of the two list endpoints show the dialog and hide both the list and
        // the no-data view. Load-more and catalog requests leave the screen as it is.
        if (refresh == 0 || refresh == 1) {
            if (url.contains("config/selectSaleOrderByDealer.do?") || url.contains("config/selectSalePlanByDealer.do?")) {
                mDialogUtils.dialogShow();
                mNoData.setVisibility(View.GONE);
                mVpSwipeRefreshLayout.setVisibility(View.GONE);
            }

        }
        // Every request here joins this fixed base with the relative path and query built by the
        // caller.
        String baseUrl = "http://app.example:3589/app_system/";
        OkHttpUtils.doAsyn(this, baseUrl, url, body, new OkHttpUtils.CallBack() {

            @Override

            public void onFinish(String result) {
                // Responses are routed by URL substring. List JSON is parsed later on the handler,
                // while catalog JSON is parsed here before posting.
                if (url.contains("config/selectSaleOrderByDealer.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(MESSAGE_MISS);
                } else if (url.contains("config/selectSalePlanByDealer.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_CONORDER_PLAN_SUCCESS);
                }
                if (url.contains("productCatalog/selectByNumberAndLevel.do?")) {
                    mListBeans.clear();
                    mMachineTypeNewModel = gson.fromJson(result, MachineTypeNewModel.class);
                    mListBeans.addAll(mMachineTypeNewModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                }

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // Catalog failures return without any visible feedback.
                if (url.contains("productCatalog/selectByNumberAndLevel.do?")) {
                    return;
                }
                // A failing page one switches to the error view for the current mode. A failing
                // later page toasts and steps page back; for example, a failed page 3 resets page
                // to 2, so the next reach-to-end asks for page 3 again.
                if (page == 1) {

                    if (!pageType.equals("plan")) {
                        handler.sendEmptyMessage(MESSAGE_MISS_ERROR);
                    } else {
                        handler.sendEmptyMessage(GET_CONORDER_PLAN_ERROR);

                    }
                } else {
                    // isDestroyed needs API 17, which is why this callback carries the RequiresApi
                    // annotation. The remaining UI work is posted to the handler.
                    if (!isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                page--;
                                isLoading = false;
                                mSalesOrderAdapter.notifyItemRemoved(mSalesOrderAdapter.getItemCount());
                            }
                        });
                    }

                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderActivity.this, tokenError);
            }
        });
    }


    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }


    @OnClick({R.id.back_view, R.id.machine_line_rl, R.id.order_status, R.id.search_more, R.id.refresh, R.id.search_tet, R.id.status_rl, R.id.clear_order_status,
            R.id.clear_machine_line, R.id.creat_time_rl, R.id.clear_creat_time_status, R.id.end_time_rl, R.id.end_time_error, R.id.end_creat_time_status, R.id.close_dispatch_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.close_dispatch_view:
                // Create button. In plan mode it targets the plan form, otherwise the order form.
                // With lastPage 0 the user's own work number, uid and company are passed as dealer
                // data; otherwise the distributor picker receives the user's province and
                // lastPage.
                Intent intentPlanreport;
                if (pageType.equals("plan")) {
                    if (lastPage == 0) {
                        intentPlanreport = new Intent(SalesOrderActivity.this, SalesOrderConfigurationActivity.class);
                        intentPlanreport.putExtra("dealerNo", mLoginModel.getWorkNo());
                        intentPlanreport.putExtra("dealerId", mLoginModel.getUid());
                        intentPlanreport.putExtra("dealerName", mLoginModel.getCompany());

                    } else {
                        intentPlanreport = new Intent(SalesOrderActivity.this, SalerDistributorActivity.class);
                        intentPlanreport.putExtra("province", mLoginModel.getProvince());
                        intentPlanreport.putExtra("lastPage",lastPage);
                    }

                } else {
                    if (lastPage == 0) {
                        intentPlanreport = new Intent(SalesOrderActivity.this, SalesOrderWriterActivity.class);
                        intentPlanreport.putExtra("dealerNo", mLoginModel.getWorkNo());
                        intentPlanreport.putExtra("dealerId", mLoginModel.getUid());
                        intentPlanreport.putExtra("dealerName", mLoginModel.getCompany());

                    } else {
                        intentPlanreport = new Intent(SalesOrderActivity.this, SalerDistributorActivity.class);
                        intentPlanreport.putExtra("province", mLoginModel.getProvince());
                        intentPlanreport.putExtra("lastPage",lastPage);
                    }
                }
                startActivity(intentPlanreport);
                break;
            case R.id.order_status:
                // The argument 1 is passed to the popup's constructor as its page value.
                showpopupwindow(1);
                break;
            case R.id.creat_time_rl:
                // The range runs from today back ten years, built from TimeUtils.getTime year,
                // month and day. That range is fixed when the picker is first created and is not
                // updated on reuse.
                if (yearTimeSelector == null) {
                    yearTimeSelector = new YearTimeSelector(SalesOrderActivity.this, new YearTimeSelector.ResultTypeHandler() {
                        @Override
                        public void handleType(String timestamp, int type) {
                            mCreatTimeError.setVisibility(View.GONE);
                            mClearCreatTimeStatus.setVisibility(View.VISIBLE);
                            mCreatTime.setText(timestamp);
                            // Picking today's date also sets the end date to today and hides its
                            // clear button, since no later end exists. Any other pick empties the
                            // end date so that it must be chosen again above the new start.
                            if (TimeUtils.formatDateToYearMonthDate(String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1)) + "-" + String
                                    .valueOf(TimeUtils.getTime().get(2))).equals(mCreatTime.getText().toString())) {
                                mEndTime.setText(mCreatTime.getText().toString());
                                mEndCreatTimeStatus.setVisibility(View.GONE);
                            } else {
                                mEndTime.setText("");
                            }

                        }
                    }, String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1))
                            + "-" + String.valueOf(TimeUtils.getTime().get(2)), (TimeUtils.getTime().get(0) - 10) + "-" + String.valueOf(TimeUtils.getTime().get(1))
                            + "-" + String.valueOf(TimeUtils.getTime().get(2)), 6);
                    yearTimeSelector.show();
                } else {
                    yearTimeSelector.show();
                }
                break;
            case R.id.end_time_rl:
                // An end date can only be picked after a start date. When start and end are both
                // today, the tap does nothing because no other end date is possible.
                if (TextUtils.isEmpty(mCreatTime.getText().toString())) {
                    ToastUtils.showLongToast(this, "请先选择起始时间");
                } else {
                    if (TextUtils.equals(mCreatTime.getText().toString(), mEndTime.getText().toString()) && TextUtils.equals(mEndTime.getText().toString(), TimeUtils.formatDateToYearMonthDate(String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1))
                            + "-" + String.valueOf(TimeUtils.getTime().get(2))))) {

                    } else {
                        getSelectTime();
                    }

                }

                break;
            case R.id.search_tet:
                // refresh and page are reset before the check. The check rejects a search that has
                // exactly one of the two dates filled.
                refresh = 1;
                page = 1;
                if ((!TextUtils.isEmpty(mCreatTime.getText().toString()) && TextUtils.isEmpty(mEndTime.getText().toString()))
                        || (TextUtils.isEmpty(mCreatTime.getText().toString()) && !TextUtils.isEmpty(mEndTime.getText().toString()))) {
                    ToastUtils.showLongToast(SalesOrderActivity.this, "请填写起始时间或结束时间");
                } else {
                    if (pageType.equals("plan")) {
                        getShoppingCarPlan(lineNum, mOrderNum.getText().toString(), firstStatus);
                    } else {
                        getShoppingCar(lineNum, mOrderNum.getText().toString(), firstStatus);
                    }
                }
                break;

            case R.id.search_more:
                // Toggles the filter panel with fade animations. Closing it empties line, status
                // text, order number and both dates; firstStatus keeps its value but is no longer
                // sent, because status is 0 and the status text is empty.
                if (status == 0) {
                    status = 1;
                    search_ll.setVisibility(View.VISIBLE);
                    search_ll.startAnimation(mShowAction);
                } else {
                    status = 0;
                    search_ll.startAnimation(mHiddenAction);
                    search_ll.setVisibility(View.GONE);
                    lineNum = "";
                    mMachineLine.setText("");
                    mOrderStatus.setText("");
                    mOrderNum.setText("");
                    mCreatTime.setText("");
                    mEndTime.setText("");
                }

                break;
            case R.id.refresh:
                // The retry button on the no-data view reloads page one as kind 0, which shows the
                // loading dialog.
                refresh = 0;
                page = 1;
                if (pageType.equals("plan")) {
                    getShoppingCarPlan(lineNum, mOrderNum.getText().toString(), firstStatus);
                } else {
                    getShoppingCar(lineNum, mOrderNum.getText().toString(), firstStatus);
                }
                break;


            case R.id.machine_line_rl:
                // Requests top-level catalog entries with a null form body; the answer arrives as
                // GET_MACHINETYPE_SUCCESS.
                String url = "productCatalog/selectByNumberAndLevel.do?level=1&type=1";
                doHttpRequestThreeServices(url, null);
                break;
            case R.id.clear_creat_time_status:
                // Clearing the start date shows its error icon and hides its clear button; the end
                // date is left as it was.
                mCreatTimeError.setVisibility(View.VISIBLE);
                mClearCreatTimeStatus.setVisibility(View.GONE);
                mCreatTime.setText("");
                break;
            case R.id.clear_order_status:
                mOrderStatus.setText("");
                break;
            // Clearing the product line also resets lineNum so that the next fetch sends an empty
            // filter.
            case R.id.clear_machine_line:
                mMachineLine.setText("");
                lineNum = "";
                break;
            case R.id.end_creat_time_status:
                mEndTimeError.setVisibility(View.VISIBLE);
                mEndCreatTimeStatus.setVisibility(View.GONE);
                mEndTime.setText("");
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 从后台拉取订单数据
     */
    private void getShoppingCar(String lineNum, String orderNo, int firstStatus) {
        // Only the order number is URI-encoded; lineNum and the two date texts are appended as
        // they are. With the panel open and status "终审通过" chosen, the query gains status=2 plus
        // startTime and endTime; with the panel closed only uid, lineNum, planNo and paging are
        // sent.
        orderNo = Uri.encode(orderNo);
        if (RegularExpressionUtils.isNetworkConnected(SalesOrderActivity.this)) {
            if (status == 1) {
                if (!TextUtils.isEmpty(mOrderStatus.getText().toString())) {

                    doHttpRequestThreeServices("config/selectSaleOrderByDealer.do?uid=" + mLoginModel.getUid() + "&lineNum=" + lineNum + "&planNo=" + orderNo + "&status=" + firstStatus + "&startTime=" + mCreatTime.getText().toString() + "&endTime=" + mEndTime.getText().toString() + "&pageNum=" + page + "&pageSize=10", null);
                } else {
                    doHttpRequestThreeServices("config/selectSaleOrderByDealer.do?uid=" + mLoginModel.getUid() + "&lineNum=" + lineNum + "&planNo=" + orderNo + "&startTime=" + mCreatTime.getText().toString() + "&endTime=" + mEndTime.getText().toString() + "&pageNum=" + page + "&pageSize=10", null);
                }

            } else {
                doHttpRequestThreeServices("config/selectSaleOrderByDealer.do?uid=" + mLoginModel.getUid() + "&lineNum=" + lineNum + "&planNo=" + orderNo + "&pageNum=" + page + "&pageSize=10", null);
            }

        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mVpSwipeRefreshLayout.setVisibility(View.GONE);
            isLoading = false;
        }
    }

    /**
     * 从后台拉取计划数据
     */
    private void getShoppingCarPlan(String lineNum, String planNo, int firstStatus) {
        // Same three query forms as getShoppingCar, sent to the plan endpoint with planNo as the
        // encoded search text.
        planNo = Uri.encode(planNo);
        if (RegularExpressionUtils.isNetworkConnected(SalesOrderActivity.this)) {
            if (status == 1) {
                if (!TextUtils.isEmpty(mOrderStatus.getText().toString())) {
                    doHttpRequestThreeServices("config/selectSalePlanByDealer.do?uid=" + mLoginModel.getUid() + "&lineNum=" + lineNum + "&planNo=" + planNo + "&status=" + firstStatus + "&startTime=" + mCreatTime.getText().toString() + "&endTime=" + mEndTime.getText().toString() + "&pageNum=" + page + "&pageSize=10", null);
                } else {
                    doHttpRequestThreeServices("config/selectSalePlanByDealer.do?uid=" + mLoginModel.getUid() + "&lineNum=" + lineNum + "&planNo=" + planNo + "&startTime=" + mCreatTime.getText().toString() + "&endTime=" + mEndTime.getText().toString() + "&pageNum=" + page + "&pageSize=10", null);
                }

            } else {
                doHttpRequestThreeServices("config/selectSalePlanByDealer.do?uid=" + mLoginModel.getUid() + "&lineNum=" + lineNum + "&planNo=" + planNo + "&pageNum=" + page + "&pageSize=10", null);
            }

        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mVpSwipeRefreshLayout.setVisibility(View.GONE);
            isLoading = false;
        }
    }


    //收到EventBus消息后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshOrderModel event) {
        // Another screen reported a change to orders, so page one of the current mode is reloaded
        // as a kind-1 refresh.
        refresh = 1;
        page = 1;
        if (pageType.equals("plan")) {
            getShoppingCarPlan(lineNum, mOrderNum.getText().toString(), firstStatus);
        } else {
            getShoppingCar(lineNum, mOrderNum.getText().toString(), firstStatus);
        }

    }

    //收到EventBus消息后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotSaleOrderThread(SaleRefreshOrderModel event) {
        // Same page-one reload, triggered by a sale-order refresh event.
        refresh = 1;
        page = 1;
        if (pageType.equals("plan")) {
            getShoppingCarPlan(lineNum, mOrderNum.getText().toString(), firstStatus);
        } else {
            getShoppingCar(lineNum, mOrderNum.getText().toString(), firstStatus);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotSalePlanThread(SalePlanRefreshModel event) {
        // Same page-one reload, triggered by a sale-plan refresh event.
        refresh = 1;
        page = 1;
        if (pageType.equals("plan")) {
            getShoppingCarPlan(lineNum, mOrderNum.getText().toString(), firstStatus);
        } else {
            getShoppingCar(lineNum, mOrderNum.getText().toString(), firstStatus);
        }

    }

    /*弹出订单状态选择框*/
    private void showpopupwindow(int page) {
        // The same attributes object dims the window to alpha 0.4 while the popup is open, and the
        // dismiss listener restores it to 1.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();

        // A new popup is built on every call, anchored at the bottom relative to the product-line
        // field.
        mMapSelectPopup = new ConOederStatusSelectPopup(SalesOrderActivity.this, page);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_line), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new ConOederStatusSelectPopup.MapSelectPopClickListener() {

            @Override
            public void onMapPopupWindowClickRoute() {
                // Each choice writes its label and the matching status code, then dismisses.
                // Cancel only dismisses, and the two empty callbacks leave the filter unchanged.
                mOrderStatus.setText("初审通过");
                firstStatus = 1;
                mMapSelectPopup.dismiss();


            }

            @Override
            public void onMapPopupWindowClickStreet() {
                mOrderStatus.setText("终审驳回");
                firstStatus = -2;
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {

            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {
                mOrderStatus.setText("终审通过");
                firstStatus = 2;
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowNotPass() {
                mOrderStatus.setText("待初审");
                firstStatus = 0;
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowChu() {
                mOrderStatus.setText("初审驳回");
                firstStatus = -1;
                mMapSelectPopup.dismiss();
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
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 选择结束时间
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getSelectTime() {
        // The end picker's lower bound is the current start-date text and its upper bound is
        // today. Reuse passes both bounds again through changeType, so a changed start date is
        // respected.
        if (yearFuTimeSelector == null) {
            yearFuTimeSelector = new YearFutureTimeSelector(SalesOrderActivity.this, new YearFutureTimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // The chosen end date fills the field, and its text watcher then shows the
                    // clear button.
                    mEndTime.setText(time);
                }
            }, mCreatTime.getText().toString(), String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1))
                    + "-" + String.valueOf(TimeUtils.getTime().get(2)), 1);
            yearFuTimeSelector.show();
        } else {
            yearFuTimeSelector.changeType(mCreatTime.getText().toString(), String.valueOf(TimeUtils.getTime().get(0)) + "-" + String.valueOf(TimeUtils.getTime().get(1))
                    + "-" + String.valueOf(TimeUtils.getTime().get(2)));
            yearFuTimeSelector.show();
        }

    }

}

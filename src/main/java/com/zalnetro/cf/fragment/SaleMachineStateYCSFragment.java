/*
 * Shows a dealer's sold machines as a paged list, filtered by month or year, by line number and by
 * an optional barcode, together with a sales count for the chosen period. Each query path sets
 * `refresh` and `page`, calls getSelectTime to read year and month from the time label, then calls
 * getGuanli, which builds the query and sends it through doHttpRequestThreeServices. The callback
 * stores the raw body in mResult and posts a message to mHandler, which parses it, replaces or
 * extends mDataBeans, and updates the adapter or the empty view. Queries start from the time
 * picker, the mode popup, the refresh button, swipe-to-refresh, scrolling to the bottom and
 * SaleMachineModel events.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.distributor.DistributorMachineFinishActivity;
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.adapter.SaleMachineListViewAdapter;
import com.zalnetro.cf.eventmodel.SaleMachineModel;
import com.zalnetro.cf.model.SaleMachineListModel;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 经销商
 * 已出售（已安装）界面
 *
 */
@SuppressLint("ValidFragment")
public class SaleMachineStateYCSFragment extends LazyLoadBaseFragment {

    @BindView(R.id.lilFwz)
    RelativeLayout mLilFwz;
    @BindView(R.id.listview)
    RecyclerView listview;
    /**
     * Empty-state panel. getDataFauil and the offline branch of getGuanli show it, and a
     * successful response or a new request hides it.
     */
    @BindView(R.id.noData)
    LinearLayout noData;

    /**
     * Picture in the empty-state panel: a wifi image when there is no network, an oval when a
     * result is empty or a request fails.
     */
    @BindView(R.id.statpic)
    ImageView statpic;
    //  时间条件选择控件
    @BindView(R.id.log_staus)
    TextView mLogStaus;
    @BindView(R.id.log_time)
    TextView mLogTime;

    /**
     * Shows the month count or the year count from the latest parsed response, depending on
     * timrType.
     */
    @BindView(R.id.month_sale_number)
    TextView mMonthSaleNumber;
    @BindView(R.id.select_month)
    TextView mSelectMonth;
    @BindView(R.id.num_rl)
    RelativeLayout mNumRl;
    @BindView(R.id.select_year_ll)
    RelativeLayout mSelectYearLl;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;

    /**
     * Created once in onCreateView. Filter and swipe refreshes clear and refill it, load-more
     * appends to it, and the adapter and the row click listener both read from it.
     */
    private List<SaleMachineListModel.BodyBean.ResultBean.JsonPageBean.DataBean> mDataBeans;
    private List<String> mStringList;
    /**
     * Last parsed response. Both the success path and getDataFauil read their sales counts from
     * it, so after a failed request the counts come from the previous response.
     */
    private SaleMachineListModel mDistributorMachineListModel;
    private MachineTypeSelector mMachineTypeSelector;
    private YearTimeSelector mTimeSelector;
    private MapSelectPopup mMapSelectPopup;
    private SaleMachineListViewAdapter mDistributorMachineListViewAdapter;
    /**
     * Raw response body. The network callback writes it and the GET_MACHINE_INFO_OK case reads it,
     * so each new response overwrites the last one.
     */
    private String mResult;
    private static final int GET_MACHINE_INFO_OK = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    private Calendar c;
    /**
     * year and month are query parameters filled by getSelectTime from the time label. month is
     * empty in year mode.
     */
    private String year;
    private String month;

    /**
     * True while a request is in flight. The touch listener swallows list touches while it is set,
     * and the scroll listener will not start another load-more.
     */
    private boolean isLoading = false;
    /**
     * Sent as pageNum. Load-more adds one and a failed load-more subtracts one, so a failed
     * request for page 3 leaves it at 2.
     */
    private int page = 1; //当前页,初始为第一页
    //    0 是筛选刷新 1 是正常刷新 3 是加载更多
    private int refresh = 0;
    /**
     * Line-number filter. It starts empty, and each SaleMachineModel event replaces it; later
     * queries then keep using it.
     */
    private  String lineNum;
    /**
     * Sent as userId in every query.
     */
    private String distributorsID;
    /**
     * Updated on each scroll from the layout manager and compared with the item count to detect
     * that the last row is visible.
     */
    private int lastVisibleItemPosition;

    public static SaleMachineStateYCSFragment newInstance() {
        return new SaleMachineStateYCSFragment();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_MACHINE_INFO_OK:
                    isLoading = false;
                    noData.setVisibility(View.GONE);
                    // The list may have been hidden by onFragmentResume before the first load; any
                    // successful response shows it again.
                    listview.setVisibility(View.VISIBLE);
                    if (mResult != null) {
                        // Modes 0 (filter) and 1 (swipe or event refresh) replace the list, and
                        // mode 3 (load-more) appends. For example, six loaded rows plus a four-row
                        // page gives ten.
                        if (refresh == 0 || refresh == 1) {

                            mDataBeans.clear();
                            mDistributorMachineListModel = gson.fromJson(mResult, SaleMachineListModel.class);
                            mDataBeans.addAll(mDistributorMachineListModel.getBody().getResult().getJsonPage().getData());
                            // An empty first page goes to getDataFauil, which shows the empty view
                            // and disables swipe-to-refresh.
                            if (mDataBeans.size() > 0) {
                                setAdapter();
                            } else {
//                                无数据
                                getDataFauil();
                            }
                        } else if (refresh == 3) {

                            mDistributorMachineListModel = gson.fromJson(mResult, SaleMachineListModel.class);
                            if (mDistributorMachineListModel.getBody().getResult().getJsonPage().getData() == null
                                    || mDistributorMachineListModel.getBody().getResult().getJsonPage().getData().size() == 0) {

                                // isDestroyed needs API 17, which is why the handler carries the
                                // TargetApi annotation.
                                if (!getActivity().isDestroyed()) {
                                    ToastUtils.showLongToast(getActivity(), "没有更多数据");
                                    mDialogUtils.dialogDismiss();
                                    mVpSwipeRefreshLayout.setRefreshing(false);
                                    mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                                }
                            } else {
                                // Appends at the end, so existing positions stay the same and
                                // setAdapter only has to notify.
                                mDataBeans.addAll(mDataBeans.size(), mDistributorMachineListModel.getBody().getResult().getJsonPage().getData());
                                setAdapter();
                            }
                        }
                    }

                    // Re-enables swipe-to-refresh, which getDataFauil switches off after an empty
                    // result.
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // In month mode the label gets the month suffix and getMonthCount; otherwise
                    // it gets the year suffix and getYearCount.
                    if (timrType == 1) {
                        mSelectMonth.setText(mLogTime.getText().toString() + "月销售量:");
                        mMonthSaleNumber.setText(mDistributorMachineListModel.getBody().getResult().getMonthCount() + "");
                    } else {
                        mSelectMonth.setText(mLogTime.getText().toString() + "年销售量:");
                        mMonthSaleNumber.setText(mDistributorMachineListModel.getBody().getResult().getYearCount() + "");
                    }
                    mDialogUtils.dialogDismiss();

                    break;
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    // onError sets arg1 to 1 only for load-more. In that case the page is rolled
                    // back and the rows already shown are kept; any other failure shows the empty
                    // view.
                    if (msg.arg1 == 1) {//加载更多失败
                        page--;
                        mVpSwipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    getDataFauil();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a new adapter when none exists yet or on refresh modes 0 and 1. For load-more with an
     * existing adapter it only notifies, because mDataBeans was already extended.
     */
    private void setAdapter() {

        SimpleItemAnimator animator = (SimpleItemAnimator) listview.getItemAnimator();
        // Turns off change animations on the list's animator, which must be a SimpleItemAnimator
        // for this cast to work.
        animator.setSupportsChangeAnimations(false);
        if (mDistributorMachineListViewAdapter == null) {
            mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), mDataBeans, "noData");
            listview.setAdapter(mDistributorMachineListViewAdapter);
        } else {
            if (refresh == 0 || refresh == 1) {
                mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), mDataBeans, "noData");
                listview.setAdapter(mDistributorMachineListViewAdapter);
            } else {
                mDistributorMachineListViewAdapter.notifyDataSetChanged();

            }
        }
        isLoading = false;
        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
        // Set again on every call. It reads mDataBeans at click time, so a position indexes the
        // current list.
        mDistributorMachineListViewAdapter.buttonSetOnclick(new SaleMachineListViewAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                Intent intent;
                // Type "4" opens DistributorMachineFinishActivity with page "2", a status mapped
                // from the parsed type, and the flow id. Every other type opens
                // VehicleDetailsActivity by barcode.
                if (mDataBeans.get(position).getType().equals("4")) {
                    intent = new Intent(getActivity(), DistributorMachineFinishActivity.class);
                    intent.putExtra("page", "2");
                    intent.putExtra("mangementstatus", InitMachineStatusUtils.distributorMachineApp(Integer.parseInt(mDataBeans.get(position).getType())));
                    intent.putExtra("machineFlowId", mDataBeans.get(position).getMachineFlowId());
                } else {
                    intent = new Intent(getActivity(), VehicleDetailsActivity.class);
                    intent.putExtra("barCode", mDataBeans.get(position).getBarCode());
                }

                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void doHttpRequestThreeServices(String requestServlet, FormBody body) {
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/app_system/", requestServlet, body, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String result) {
                mResult = result;
                mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
            }

            @Override
            public void onError(String errStr) {
                // Marks load-more failures with arg1 = 1 so the handler can roll the page back
                // instead of clearing the screen.
                if (refresh == 3) {
                    mHandler.obtainMessage(GET_MACHINE_INFO_ERROR, 1, 0).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, removeALLActivity closes the activities and
                // RegularExpressionUtils.tokenOut handles the rest.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String requestServlet, FormBody body) {
        mDialogUtils.dialogShow();
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://203.0.113.10:8085/api/v1/", requestServlet, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

            }

            @Override
            public void onError(String errStr) {

            }

            @Override
            public void onTokenOut(String tokenError) {

            }
        });
    }

    /**
     * 1 means month mode and 2 means year mode; the mode popup sets it. It drives getSelectTime
     * and the sales label, and it starts at 1 to match the initial year-month label.
     */
    private int timrType = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sale_machine_state_fragment_layout, container, false);
        ButterKnife.bind(this, view);

        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled or tapped
                // while a request is out.
                return isLoading ? true : false;
            }
        });

        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));

        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The label starts at the current year and month. getSelectTime later splits it on "-", so
        // this format must keep the two parts separated by "-".
        mLogTime.setText(TimeUtils.formatDateToYearMonth(TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1)));
        lineNum = "";
        // Requires arguments holding "distributorsID". newInstance sets none, so the caller has to
        // supply them.
        distributorsID = (String) getArguments().get("distributorsID");
        mDataBeans = new ArrayList<>();
        mStringList = new ArrayList<>();

        // Takes the part after "-" of the formatted year-month, which is the month, as the start
        // of the sales label.
        mSelectMonth.setText(TimeUtils.formatDateToYearMonth(TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1)).split("-")[1] + "月销售量:");
        distributorsID = (String) getArguments().get("distributorsID");
        // A one-column GridLayoutManager gives a plain vertical list and provides
        // findLastVisibleItemPosition for the scroll listener.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        listview.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh always restarts at page 1 in mode 1 and keeps the current lineNum;
                // it sends no barcode.
                refresh = 1;
                page = 1;
                isLoading = true;
                getSelectTime();
                getGuanli(1, lineNum, distributorsID, year, month, "");
            }
        });

        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mDistributorMachineListViewAdapter != null && lastVisibleItemPosition + 1 == mDistributorMachineListViewAdapter.getItemCount()) {
                    // Needs at least six rows (one full page of pageSize 6), so a short first page
                    // never triggers load-more.
                    if (mDataBeans.size() >= 6) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // If a swipe refresh is already running, no load-more request is made.
                        if (isRefreshing) {
                            mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                        } else if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page++;
                            getSelectTime();
                            getGuanli(page, lineNum, distributorsID, year, month, "");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        listview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y2), getActivity().getResources().getColor(R.color.bgColor_dark)));
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleMachinetMainThread(SaleMachineModel event) {

        refresh = 1;
        page = 1;
        lineNum=event.getLineNum();
            getSelectTime();
            getGuanli(1,lineNum,distributorsID,year,month,event.getBarcode());

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.log_staus, R.id.log_time, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.log_staus:
                showpopupwindow();
                break;
            case R.id.log_time:
                // The picker mode follows the status label: "月度" opens type 0 and "年度" opens type
                // 5. The picker is built once, in whichever mode opens it first, and later opens
                // only switch its type.
                switch (mLogStaus.getText().toString()) {
                    case "月度":

                        if (mTimeSelector == null) {


                            // The picker gets today's date and the same date five years earlier.
                            // Its result replaces the label text, which getSelectTime then splits.
                            mTimeSelector = new YearTimeSelector(getActivity(), new YearTimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time) {
                                    mLogTime.setText(time);


                                    refresh = 0;
                                    page = 1;
                                    getSelectTime();
                                    getGuanli(1, lineNum, distributorsID, year, month, "");

                                }
                            }, TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2),

                                    TimeUtils.getTime().get(0) - 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 0);
                            mTimeSelector.setIsLoop(false);
                            mTimeSelector.show();
                        } else {
                            mTimeSelector.changeType(0);
                            mTimeSelector.show();
                        }
                        break;
                    case "年度":

                        if (mTimeSelector == null) {


                            mTimeSelector = new YearTimeSelector(getActivity(), new YearTimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time) {
                                    mLogTime.setText(time);
                                    refresh = 0;
                                    page = 1;
                                    getSelectTime();
                                    getGuanli(1, lineNum, distributorsID, year, month, "");

                                }
                            }, TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2),

                                    TimeUtils.getTime().get(0) - 5 + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2),
                                    5);
                            mTimeSelector.setIsLoop(false);
                            mTimeSelector.show();
                        } else {
                            mTimeSelector.changeType(5);
                            mTimeSelector.show();
                        }
                        break;
                }
                break;
            case R.id.refresh:
                // The refresh button reloads page 1 in filter mode, and it works even while
                // swipe-to-refresh is disabled.
                refresh = 0;
                page = 1;
                getSelectTime();
                getGuanli(1, lineNum, distributorsID, year, month, "");

                break;
        }
    }

    /**
     * The page, lineNum and barcode parameters shadow the fields of the same names. Every query
     * asks for status 6 with pageSize 6, and the time and filter values are joined into the query
     * string as they are.
     */
    private void getGuanli(int page, String lineNum, String userId, String year, String month, String barcode) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            // An empty barcode adds no barcode filter. Otherwise spaces are ignored when measuring
            // the length: 18 characters query barCode, and any other length queries factoryNum.
            // The barcode is still sent with its spaces.
            if (barcode.equals("")) {
                doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?status=6&lineNum=" + lineNum + "&year=" + year + "&month=" + month + "&userId=" + userId + "&pageNum=" + page + "&pageSize=6", null);
            } else if (!barcode.equals("") && barcode.replaceAll(" ", "").length() == 18) {
                // 18 位按整机编号查询
                doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?status=6&lineNum=" + lineNum + "&year=" + year + "&month=" + month + "&userId=" + userId + "&barCode=" + barcode + "&pageNum=" + page + "&pageSize=6", null);
            } else if (!barcode.equals("") && barcode.replaceAll(" ", "").length() != 18) {
                // 其他长度按出厂编号查询
                doHttpRequestThreeServices("machineFlow/queryMachineInfoApp.do?status=6&lineNum=" + lineNum + "&year=" + year + "&month=" + month + "&userId=" + userId + "&factoryNum=" + barcode + "&pageNum=" + page + "&pageSize=6", null);
            }

        } else {
            // Offline: clears the loading state, stops the spinner, and shows the wifi empty view
            // with a placeholder adapter. No request is made.
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
            noData.bringToFront();
            mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), "   ", "data");
            listview.setAdapter(mDistributorMachineListViewAdapter);
        }
    }


    @Override
    protected void unregisterEvent() {

        //        解除事件绑定
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirstLoad) {
        // Only the first visible resume loads data. The list stays hidden until the handler gets a
        // successful response.
        if (isFirstLoad) {
            listview.setVisibility(View.GONE);
            refresh = 0;
                getSelectTime();
                getGuanli(1, lineNum, distributorsID, year, month, "");


        }
    }

    private void showpopupwindow() {
        // Keeps the window attributes so the dismiss listener can restore full opacity after the
        // popup dims the window to 0.4.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // A new popup is created each time the status label is tapped.
        mMapSelectPopup = new MapSelectPopup(getActivity(), 15);
        //       设置popup window 的显示位置 相对于父窗体 有下 上 左 右
        mMapSelectPopup.showAtLocation((View) getActivity().findViewById(R.id.log_staus), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {


            @Override
            public void onMapPopupWindowClickRoute() {


                // Switches to month mode: the label is reset to the current year-month, timrType
                // becomes 1, and page 1 is reloaded.
                mLogStaus.setText("月度");

                refresh = 0;
                page = 1;
                mLogTime.setText(TimeUtils.formatDateToYearMonth(TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1)));
                timrType = 1;

                getSelectTime();
                getGuanli(1, lineNum, distributorsID, year, month, "");

                mMapSelectPopup.dismiss();

            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int mapPackageName) {
                // Switches to year mode: the label becomes the current year alone, timrType
                // becomes 2, and getSelectTime will then send an empty month.
                mLogStaus.setText("年度");


                refresh = 0;
                page = 1;
                mLogTime.setText(TimeUtils.formatDateToYear(String.valueOf(TimeUtils.getTime().get(0))));
                timrType = 2;
                getSelectTime();
                getGuanli(1, lineNum, distributorsID, year, month, "");

                mMapSelectPopup.dismiss();

            }

            @Override
            public void onMapPopupWindowCliGoldermap(int mapPackageName) {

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
                //dismiss 的时候窗口恢复透明度
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Month mode needs a label with a "-", because index 1 of the split is read. A "YYYY-MM" label
     * gives year YYYY and month MM. Year mode takes the first part and clears month.
     */
    private void getSelectTime() {

        if (timrType == 1) {
            year = mLogTime.getText().toString().split("-")[0];
            month = mLogTime.getText().toString().split("-")[1];
        } else {
            year = mLogTime.getText().toString().split("-")[0];
            month = "";
        }


    }

    private void getDataFauil() {
        // Updates the sales counts only if some response has been parsed; the numbers then come
        // from that stored model.
        if (mDistributorMachineListModel != null) {
            if (timrType == 1) {
                mSelectMonth.setText(mLogTime.getText().toString() + "月销售量:");
                mMonthSaleNumber.setText(mDistributorMachineListModel.getBody().getResult().getMonthCount() + "");
            } else {
                mSelectMonth.setText(mLogTime.getText().toString() + "年销售量:");
                mMonthSaleNumber.setText(mDistributorMachineListModel.getBody().getResult().getYearCount() + "");
            }
        }


        noData.setVisibility(View.VISIBLE);
        noData.bringToFront();
        // Replaces the list with a placeholder adapter. The next successful refresh builds a new
        // one in setAdapter.
        mDistributorMachineListViewAdapter = new SaleMachineListViewAdapter(getActivity(), "    ", "data");
        listview.setAdapter(mDistributorMachineListViewAdapter);
        statpic.setBackgroundResource(R.drawable.oval);
        mVpSwipeRefreshLayout.setRefreshing(false);
        // Swipe-to-refresh stays disabled until a successful response, so from the empty state new
        // data comes from the refresh button, the picker or the popup.
        mVpSwipeRefreshLayout.setEnabled(false);
    }




}

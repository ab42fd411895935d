/*
 * Shows a paged list of staff fetched from the server and lets the user either open a staff
 * member's details or hand the current dispatch over to a chosen member. Each fetch goes through
 * getPackers, which builds a query URL and calls doHttpRequestThreeServices; its asynchronous
 * callbacks store the raw response and send a message to the handler, which parses it, fills the
 * shared list and rebuilds or notifies the adapter. The fields refresh, page and isLoading
 * together record which kind of load is in flight, so they are set before getPackers is called. A
 * successful handover posts a refresh event on EventBus and closes the screen. When the chosen
 * member is the logged-in user, a one-shot location fix is taken first and sent with the request.
 */
package com.zalnetro.cf.activity.distributor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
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
import android.util.Log;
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
import com.zalnetro.cf.adapter.SelectPackersAdapter;
import com.zalnetro.cf.eventmodel.DisDispatchRefreshModel;
import com.zalnetro.cf.eventmodel.StopPackerReFreshModel;
import com.zalnetro.cf.model.DisPackersModel;
import com.zalnetro.cf.model.DisnumModel;
import com.zalnetro.cf.model.MyLOcationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen mode comes from the packerType extra: 1 or 62 lists staff to pick for a handover, while 2
 * lists staff for management and reveals the add button.
 */
public class SelectPackersActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout mCloseDispatchView;
    @BindView(R.id.more_view)
    ImageView mMoreView;
    @BindView(R.id.myListView)
    RecyclerView mMyListView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    /**
     * Backing list shared with the adapter; the handler clears it on replace loads and appends to
     * it on load-more loads, so the adapter sees the changes in place.
     */
    private List<DisPackersModel.BodyBean.ResultBean.DataBean> mResultListBeans;
    private DisPackersModel mDisPackersModel;
    private static final int GET_PACKERS_SUCCESS = 1;
    private static final int GET_PACKERS_FAILURE = -1;
    private static final int TRANSFER_ORDER_SUCCESS = 2;
    /**
     * Raw response body handed from the network callback to the handler; read only when a
     * GET_PACKERS_SUCCESS message is processed.
     */
    private String mResult;
    private SelectPackersAdapter mSelectPackersAdapter;
    /**
     * Screen mode read from the intent; 0 when the extra is absent, which matches none of the
     * title branches.
     */
    private int packerType;
    /**
     * Dispatch being handed over; sent as dispatchId in the transfer request and used as the key
     * of the locally saved location records.
     */
    private int dispatchId;
    private double myLongitude;
    private double myLatitude;
    /**
     * Confirmation dialog of the last tapped row; TRANSFER_ORDER_SUCCESS dismisses it, so it is
     * created before any transfer request can complete.
     */
    private AlertDialog dialog;
    /**
     * Updated on every scroll so the idle-state check can tell whether the last adapter row is on
     * screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Guards against starting a second load-more while one is pending; cleared after parsing, on a
     * no-more-data error and when offline.
     */
    private boolean isLoading = false;
    /**
     * One-based number of the last requested page; incremented before a load-more request and
     * decremented again when that request fails or cannot be sent.
     */
    private int page = 1;
    /**
     * Load kind: 0 shows the blocking progress dialog and replaces the list (first load or refresh
     * button), 1 replaces the list without the dialog (swipe or event), 3 appends the next page.
     */
    private int refresh = 0;
    /**
     * Set in onDestroy so that messages still queued for the handler are ignored once the views
     * are gone.
     */
    private boolean mDestroyed = false;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            packerType = intent.getIntExtra("packerType", 0);
            dispatchId = intent.getIntExtra("dispatchId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_packers);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; without it the StopPackerReFreshModel
        // event would not reach this screen.
        EventBus.getDefault().register(this);
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mResultListBeans = new ArrayList<>();
        // First load runs with refresh still 0, so the progress dialog is shown; the reply is
        // applied later through the handler, after this method has finished setting up the list.
        getPackers(1, packerType);
        mMyListView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A grid with a single span lays rows out as a vertical list and provides
        // findLastVisibleItemPosition for the load-more check.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListView.setLayoutManager(layoutManager);
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 as kind 1, so the handler replaces the list
                // without the progress dialog; isLoading is set so a scroll-triggered load-more
                // cannot start meanwhile.
                refresh = 1;
                page = 1;
                isLoading = true;
                getPackers(1, packerType);
            }
        });
        mMyListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mSelectPackersAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load-more fires only when the last row is visible and at least one full page
                    // of 10 is held; e.g. with 10 rows, scrolling to position 9 gives 9 + 1 == 10
                    // and requests page 2.
                    if (lastVisibleItemPosition + 1 == mSelectPackersAdapter.getItemCount() && mResultListBeans.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // While a swipe refresh is running no extra page is requested, since that
                        // refresh replaces the list anyway.
                        if (isRefreshing) {
                            mSelectPackersAdapter.notifyItemRemoved(mSelectPackersAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 3;
                                page++;
                                getPackers(page, packerType);
                            }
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
        // Title depends on mode; mode 2 also shows the add-staff button and swaps the top-right
        // icon.
        if (packerType == 1 || packerType == 62) {
            mTitleView.setText("选择三包员");
        } else if (packerType == 2) {
            if (mLoginModel.getRoleType().equals("9")) {
                mTitleView.setText("人员管理");
            } else {
                mTitleView.setText("人员管理");
            }
            mCloseDispatchView.setVisibility(View.VISIBLE);
            mMoreView.setBackground(getResources().getDrawable(R.drawable.add_packers));
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Only kind-0 loads open the progress dialog here; transfer requests pass through this
        // method too, so whether they show it depends on the refresh value left by the last list
        // load.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // The empty-state view is hidden before each request and shown again by the handler if the
        // result is empty or the first page fails.
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, formBody,
                new OkHttpUtils.CallBack() {

                    @Override
                    public void onFinish(String result) {
                        // Responses are routed by URL: list queries store the body for parsing,
                        // either transfer endpoint reports success, and other URLs are ignored.
                        if (url.contains("account/queryRepairMan.do?")) {
                            mResult = result;
                            handler.sendEmptyMessage(GET_PACKERS_SUCCESS);
                        } else if (url.contains("dispatch/updateRepairMan.do?") || url.contains("powerDispatch/updatePowerRepairMan.do?")) {
                            handler.sendEmptyMessage(TRANSFER_ORDER_SUCCESS);
                        }
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void onError(String errStr) {
                        // A failed first page shows the empty state; a failed later page is
                        // treated as the end of the data, so page is stepped back and isLoading
                        // cleared to allow another try; errors from transfer requests are only
                        // toasted.
                        if (page == 1 && url.contains("account/queryRepairMan.do?")) {
                            handler.sendEmptyMessage(GET_PACKERS_FAILURE);
                        } else if (page != 1 && url.contains("account/queryRepairMan.do?")) {
                            // The view updates are posted to the handler so they run on the main
                            // thread, and are skipped once the activity is destroyed.
                            if (!isDestroyed()) {
                                onUiThreadToast("没有更多数据");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialogUtils.dialogDismiss();
                                        mVpSwipeRefreshLayout.setRefreshing(false);
                                        page--;
                                        isLoading = false;
                                        mSelectPackersAdapter.notifyItemRemoved(mSelectPackersAdapter.getItemCount());
                                    }
                                });
                            }
                        } else {
                            onUiThreadToast(errStr);
                        }
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // An expired token closes every activity before the shared token-out
                        // handling runs.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(SelectPackersActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * Applies every network result to the views, so list and adapter updates run on the main
     * thread rather than on the network callback thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(final Message msg) {
            // Messages delivered after onDestroy would touch released views, so they are dropped.
            if (mDestroyed) {
                return;
            }
            switch (msg.what) {
                case GET_PACKERS_FAILURE:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    // Swipe refresh is disabled after a failed first page; the refresh button can
                    // still reload, and a later success enables swiping again.
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                case GET_PACKERS_SUCCESS:
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    //解析数据
                    if (mResult != null) {
                        // Kinds 0 and 1 replace the list with the parsed page, kind 3 appends
                        // after the existing rows; e.g. 10 rows plus a second page of 4 gives 14.
                        if (refresh == 1 || refresh == 0) {  //如果为刷新则清空原来数据
                            mResultListBeans.clear();
                            mDisPackersModel = gson.fromJson(mResult, DisPackersModel.class);
                            mResultListBeans.addAll(mDisPackersModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mDisPackersModel = gson.fromJson(mResult, DisPackersModel.class);
                            mResultListBeans.addAll(mResultListBeans.size(), mDisPackersModel.getBody().getResult().getData());
                        }
                    }
                    // When the list is still empty after parsing, the empty-state view is shown
                    // instead.
                    if (mResultListBeans.size() != 0) {
                        //优化1
                        ((SimpleItemAnimator) mMyListView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (mSelectPackersAdapter == null) {
                            mSelectPackersAdapter = new SelectPackersAdapter(SelectPackersActivity.this, mResultListBeans);
                            mMyListView.setAdapter(mSelectPackersAdapter);
                        } else {
                            //优化2
                            ((SimpleItemAnimator) mMyListView.getItemAnimator()).setSupportsChangeAnimations(false);
                            // Replace loads get a fresh adapter over the same list; appends only
                            // notify the existing adapter, so the list is not reset to the top.
                            if (refresh == 0 || refresh == 1) {
                                mSelectPackersAdapter = new SelectPackersAdapter(SelectPackersActivity.this, mResultListBeans);
                                mMyListView.setAdapter(mSelectPackersAdapter);
                            } else {
                                /*
                                 * 关于下面这个方法
                                 * 我们在刷新、加载更多执行完数据后去调用了它
                                 * 让列表显示到正确的位置
                                 * */
                                mSelectPackersAdapter.notifyItemRangeChanged(0, mResultListBeans.size());
                            }
                        }
                        isLoading = false;
                        mSelectPackersAdapter.notifyItemRemoved(mSelectPackersAdapter.getItemCount());
                        // The click callback is set again after each successful load and reads
                        // rows from the shared list by position at click time.
                        mSelectPackersAdapter.buttonSetOnclick(new SelectPackersAdapter.ButtonInterface() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            public void onItemclick(View v, final int position) {
                                // Mode 2 opens the member's details whatever the status; in the
                                // selection modes a status of 0 only shows a toast that the
                                // account is locked, and any other status opens the confirmation
                                // dialog.
                                if (mResultListBeans.get(position).getStatus() == 0 || packerType == 2) {
                                    if (packerType == 2) {
                                        Intent intent = new Intent(SelectPackersActivity.this, PackerInformationActivity.class);
                                        intent.putExtra("userId", mResultListBeans.get(position).getUserId());
                                        intent.putExtra("packersAccount", mResultListBeans.get(position).getMobile());
                                        intent.putExtra("status", mResultListBeans.get(position).getStatus());
                                        intent.putExtra("roleId", mResultListBeans.get(position).getRole());
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showLongToast(SelectPackersActivity.this, "该账号已锁定");
                                    }
                                } else {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(SelectPackersActivity.this);
                                    @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.base_dialog_layout, null);
                                    builder.setView(dialogView);
                                    CircleImageView packer_head_view = (CircleImageView) dialogView.findViewById(R.id.packer_head_view);
                                    TextView packer_name_view = (TextView) dialogView.findViewById(R.id.packer_name_view);
                                    TextView packer_tell_view = (TextView) dialogView.findViewById(R.id.packer_tell_view);
                                    dialog = builder.create();
                                    dialog.show();
                                    final TextView okView = (TextView) dialogView.findViewById(R.id.ok_view);
                                    TextView cancelView = (TextView) dialogView.findViewById(R.id.cancel_view);
                                    packer_name_view.setText(mResultListBeans.get(position).getUserName());
                                    packer_tell_view.setText(mResultListBeans.get(position).getMobile());
                                    InitMachineImageUtils.showHandUrl(SelectPackersActivity.this, mResultListBeans.get(position).getHeadUrl(), packer_head_view);
                                    okView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Disabling OK keeps a double tap from sending two
                                            // transfer requests.
                                            okView.setEnabled(false);
                                            // Handing the dispatch to oneself needs the current
                                            // position, so that path goes through getLocation;
                                            // handing it to someone else sends the transfer
                                            // directly with the old and new user ids.
                                            if (packerType != 2 && mResultListBeans.get(position).getUserId().equals(mLoginModel.getUid())) {
                                                // Runtime permission checks apply only from Android
                                                // 6.0; older versions fetch the location straight
                                                // away. Either kind of denial calls
                                                // ImageUtils.showToAppSettingDialog with the
                                                // location string.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    PermissionUtils.checkPermission(SelectPackersActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                                                        @Override
                                                        public void onHasPermission() {
                                                            getLocation(position);
                                                        }

                                                        @Override
                                                        public void onUserHasAlreadyTurnedDown(String... permission) {
                                                            ImageUtils.showToAppSettingDialog(SelectPackersActivity.this, getResources().getString(R.string.location));
                                                        }

                                                        @Override
                                                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                                            ImageUtils.showToAppSettingDialog(SelectPackersActivity.this, getResources().getString(R.string.location));
                                                        }
                                                    });
                                                } else {
                                                    getLocation(position);
                                                }
                                            } else {
                                                FormBody formBody = new FormBody.Builder()
                                                        .add("oldUserId", mLoginModel.getUid())
                                                        .add("userId", mResultListBeans.get(position).getUserId())
                                                        .add("dispatchId", String.valueOf(dispatchId)).build();
                                                // Mode 1 uses the dispatch endpoint; every other
                                                // selection mode, such as 62, uses the
                                                // power-dispatch endpoint.
                                                if (packerType == 1) {
                                                    doHttpRequestThreeServices("dispatch/updateRepairMan.do?", formBody);
                                                } else {
                                                    doHttpRequestThreeServices("powerDispatch/updatePowerRepairMan.do?", formBody);
                                                }
                                            }
                                        }
                                    });
                                    cancelView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        mNoData.setVisibility(View.VISIBLE);
                        mStatpic.setBackgroundResource(R.drawable.oval);
                    }
                    mDialogUtils.dialogDismiss();
                    break;
                case TRANSFER_ORDER_SUCCESS:
                    // After a transfer the confirmation dialog is closed, subscribers to
                    // DisDispatchRefreshModel are told to reload, and this screen finishes.
                    dialog.dismiss();
                    EventBus.getDefault().post(new DisDispatchRefreshModel());
                    mDialogUtils.dialogDismiss();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPackerMainThread(StopPackerReFreshModel stopPackerReFreshModel) {
        refresh = 1;
        page = 1;
        getPackers(1, packerType);
    }

    @OnClick({R.id.back_view, R.id.close_dispatch_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.close_dispatch_view:
                Intent intent = new Intent(SelectPackersActivity.this, AddPackersActivity.class);
                startActivity(intent);
                break;
            case R.id.refresh:
                // The refresh button uses kind 0, so the blocking progress dialog is shown during
                // the reload.
                refresh = 0;
                page = 1;
                getPackers(1, packerType);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        // Clearing queued messages and posted runnables, together with mDestroyed, stops late
        // network results from touching the views; the location client is released as well.
        handler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据条件获取人员列表
     */
    private void getPackers(int pagenum, int type) {
        // Offline, nothing is sent: a pending load-more gives back its page number, the empty
        // state shows the no-network image and the loading flags are reset.
        if (!RegularExpressionUtils.isNetworkConnected(this)) {
            if (refresh == 3) {
                page--;
            }
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mVpSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        } else {
            // Pages are always 10 rows; type=1 is added in modes 1 and 62 and left out in mode 2.
            // The token travels in the query string and no form body is passed.
            if (type == 1 || packerType == 62) {
                doHttpRequestThreeServices("account/queryRepairMan.do?" + "token=" + mLoginModel.getToken() + "&type=1&pageNum=" + pagenum + "&pageSize=" + "10", null);
            } else {
                doHttpRequestThreeServices("account/queryRepairMan.do?" + "token=" + mLoginModel.getToken() + "&pageNum=" + pagenum + "&pageSize=" + "10", null);
            }
        }
    }

    //    AMapLocationClient对象-声明
    public AMapLocationClient mLocationClient = null;
    //AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Takes one high-accuracy fix with the AMap client, saves it under the dispatch id and then
     * sends the transfer with the position attached; the progress dialog opened here is closed by
     * the handler or by a failed fix.
     */
    private void getLocation(final int postion) {
        mDialogUtils.dialogShow();
        //初始化定位
        if (mLocationClient != null) {
            // Any earlier client is destroyed first so repeated taps do not leave several clients
            // running.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode asks for a single fix per call rather than periodic updates.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (null != location) {
                    //errCode等于0代表定位成功，其他的为定位失败
                    if (location.getErrorCode() == 0) {
                        myLatitude = location.getLatitude();
                        myLongitude = location.getLongitude();
                        // Both the dispatch id and the coordinates are stored locally with save()
                        // before the request goes out.
                        DisnumModel mDisnumModel = new DisnumModel(String.valueOf(dispatchId));
                        mDisnumModel.save();
                        MyLOcationModel myLOcationModel = new MyLOcationModel(String.valueOf(dispatchId), myLongitude, myLatitude);
                        myLOcationModel.save();
                        // Longitude comes first; e.g. longitude 116.4 and latitude 39.9 give
                        // "116.4,39.9".
                        String orderLocation = myLongitude + "," + myLatitude;
                        FormBody formBody = new FormBody.Builder()
                                .add("oldUserId", mLoginModel.getUid())
                                .add("userId", mResultListBeans.get(postion).getUserId())
                                .add("dispatchId", String.valueOf(dispatchId))
                                .add("orderLocation", orderLocation).build();
                        // Same endpoint choice as the direct path: mode 1 uses the dispatch
                        // endpoint, other modes the power-dispatch one.
                        if (packerType == 1) {
                            doHttpRequestThreeServices("dispatch/updateRepairMan.do?", formBody);
                        } else {
                            doHttpRequestThreeServices("powerDispatch/updatePowerRepairMan.do?", formBody);
                        }
                    } else {
                        // A non-zero error code means the fix failed; the dialog is closed, a
                        // toast reports it and no transfer is sent.
                        mDialogUtils.dialogDismiss();
                        ToastUtils.showLongToast(SelectPackersActivity.this, "定位失败");
                    }
                }
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }
}

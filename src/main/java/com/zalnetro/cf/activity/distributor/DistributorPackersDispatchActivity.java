/*
 * Shows a paged list of dispatch orders for one user, filtered by a status taken from the
 * launching intent and by a report type that the user can switch through a bottom popup. Every
 * load goes through getDisPackerDispatch, which builds a query for a six-item page and passes it
 * to doHttpRequestThreeServices. The async callback stores the raw response in mResult and posts a
 * message to handler, which parses it on the main thread and either replaces or extends
 * mResultListBeans. The shared fields refresh, page and isLoading tell the handler how to merge
 * each response. Tapping a row opens a detail screen chosen from the status and the report type.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.zalnetro.cf.activity.packers.CompletedDispatchOrderDetailActivity;
import com.zalnetro.cf.adapter.DistributorPackerDispatchlistAdapter;
import com.zalnetro.cf.model.PackersDispacthisModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class DistributorPackersDispatchActivity extends BaseActivity {


    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.machine_type)
    TextView mMachineType;
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText mSearchDetailView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myListView)
    RecyclerView mMyListView;
    @BindView(R.id.mySuperSwipeRefreshLayout)
    SwipeRefreshLayout mMySuperSwipeRefreshLayout;
    @BindView(R.id.title_search)
    RelativeLayout mTitleSearch;
    private DistributorPackerDispatchlistAdapter mDistributorPackerDispatchlistAdapter;
    /**
     * Holds the last parsed response; only its data list is copied into mResultListBeans, so
     * replacing it does not affect rows already shown.
     */
    private PackersDispacthisModel mPackersDispacthisModel;
    /**
     * Raw response body written by the network callback and read by handler after the success
     * message; each new response overwrites the previous one.
     */
    private String mResult;
    /**
     * The one list every adapter instance is built on; handler clears or extends it, and the row
     * click listener indexes into it by adapter position.
     */
    private List<PackersDispacthisModel.BodyBean.ResultBean.DataBean> mResultListBeans;
    /**
     * Guards the scroll listener so only one next-page request runs at a time; it is cleared after
     * a success, after a failed later page and when the device is offline.
     */
    private boolean isLoading = false;
    /**
     * Page number of the latest request, starting at 1; it is raised before a next-page request
     * and lowered again when that request fails or there is no network.
     */
    private int page = 1;
    /**
     * Mode of the pending request, read by handler and doHttpRequestThreeServices: 0 is an initial
     * or reset load that shows the progress dialog, 1 is pull-to-refresh, and 3 appends the next
     * page.
     */
    private int refresh = 0;
    private static final int GET_DISPACKER_DISPATCH_LIST_SUCCESS = 1;
    private static final int GET_DISPACKER_DISPATCH_LIST_FAILURE = -1;
    /**
     * Updated on every scroll event and compared with the adapter's item count to detect that the
     * end of the list is visible.
     */
    private int lastVisibleItemPosition;
    /**
     * Intent values 2, 1 and 3 map to query types 2, 4 and 1; any other value starts no request.
     */
    private int dispatchStatus;
    private String userId;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Sent as the reportType query parameter and used to pick the detail screen; the login model
     * and the popup choices overwrite the default.
     */
    private int reportType = 1;//1：整机；2：动力

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {

            // Defaults to 0 when the extra is absent, which matches none of the handled statuses,
            // so no list is loaded.
            dispatchStatus = intent.getIntExtra("dispatchStatus", 0);
            userId = intent.getStringExtra("userId");

        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_distributor_packers_dispatch);
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mSearchDetailView.setVisibility(View.GONE);
        mTitleSearch.setVisibility(View.GONE);
        mMySuperSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));

        // Any stored value other than 2 ends up as 1, so the assignment just below is always
        // replaced by the branch that follows.
        if (null != mLoginModel.getReportType()) {
            reportType = mLoginModel.getReportType();
            if(mLoginModel.getReportType() == 2){
                mMachineType.setText("动力");
                reportType = 2;
            }else {
                mMachineType.setText("整机");
                reportType = 1;
            }
        }

        // For example, dispatchStatus 1 sets the title and requests type 4 from page 1, with
        // refresh still 0 so the progress dialog is shown.
        if (dispatchStatus == 2) {
            mTitleView.setText("进行中");
            page = 1;
            getDisPackerDispatch(2, 1,reportType);
        } else if (dispatchStatus == 1) {
            mTitleView.setText("已完成");
            page = 1;
            getDisPackerDispatch(4, 1,reportType);

        } else if (dispatchStatus == 3) {
            mTitleView.setText("待接单");
            page = 1;
            getDisPackerDispatch(1, 1,reportType);
        }

        mMyListView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y2),
                getResources().getColor(R.color.bgColor_dark)));
        // A grid with one span lays rows out like a vertical list; the variable is final so the
        // scroll listener can ask it for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListView.setLayoutManager(layoutManager);
        mMySuperSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 skips the dialog and makes handler replace the list; setting isLoading
                // blocks end-of-list paging while the refresh runs.
                refresh = 1;
                page = 1;
                isLoading = true;
                if (dispatchStatus == 2) {
                    getDisPackerDispatch(2, 1,reportType);
                } else if (dispatchStatus == 1) {
                    getDisPackerDispatch(4, 1,reportType);
                } else if (dispatchStatus == 3) {
                    getDisPackerDispatch(1, 1,reportType);
                }
            }
        });
        mMyListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last row visible: with six rows, a last
                // visible position of 5 gives 5 + 1 == 6.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mDistributorPackerDispatchlistAdapter != null && lastVisibleItemPosition + 1 == mDistributorPackerDispatchlistAdapter.getItemCount()) {
                    // The size counts all rows loaded so far, so after a first full page of six
                    // every later end-of-list stop passes this check.
                    if (mResultListBeans.size() >= 6) {//结果不少于6条时才加载下一页
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mMySuperSwipeRefreshLayout.isRefreshing();
                        // No page request is started while a pull-to-refresh is still running.
                        if (isRefreshing) {
                            mDistributorPackerDispatchlistAdapter.notifyItemRemoved(mDistributorPackerDispatchlistAdapter.getItemCount());
                            return;
                        }
                        if (!isLoading) {
                            isLoading = true;
                            // For example, page 1 becomes 2 and the request asks for rows 7 to 12,
                            // since the page size is 6.
                            refresh = 3;
                            page = page + 1;
                            if (dispatchStatus == 2) {
                                getDisPackerDispatch(2, page,reportType);
                            } else if (dispatchStatus == 1) {
                                getDisPackerDispatch(4, page,reportType);
                            } else if (dispatchStatus == 3) {
                                getDisPackerDispatch(1, page,reportType);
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
    }


    @Override
    protected void doHttpRequestThreeServices(String type, FormBody mFormBody) {
        // Only mode 0 shows the progress dialog; refresh and paging rely on the swipe spinner or
        // nothing.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", type, mFormBody, new OkHttpUtils.CallBack() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onFinish(String result) {
                // The response goes through the shared field and a handler message, so parsing and
                // all view updates happen on the handler's thread.
                mResult = result;
                handler.sendEmptyMessage(GET_DISPACKER_DISPATCH_LIST_SUCCESS);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onError(String errStr) {
                // A failure on page 1 clears the list and shows the empty view; a failure on a
                // later page is treated as the end of the data.
                if (page == 1) {
                    handler.sendEmptyMessage(GET_DISPACKER_DISPATCH_LIST_FAILURE);
                } else {
                    // isDestroyed needs API 17, which matches the RequiresApi annotation on this
                    // callback.
                    if (!DistributorPackersDispatchActivity.this.isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                                // Puts page back, so the next end-of-list scroll asks for the same
                                // page number again.
                                page--;
                                isLoading = false;
                                mMySuperSwipeRefreshLayout.setRefreshing(false);
                                mDistributorPackerDispatchlistAdapter.notifyItemRemoved(mDistributorPackerDispatchlistAdapter.getItemCount());
                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String json) {
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String type, FormBody mFormBody) {

    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DISPACKER_DISPATCH_LIST_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMySuperSwipeRefreshLayout.setEnabled(true);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    // If mResult is null the list is left as it was, but the adapter and click
                    // listener are still set up below.
                    if (mResult != null) {
                        // Example: after a pull-to-refresh (1) the six old rows are dropped and
                        // replaced by the new first page, while mode 3 keeps them and adds the
                        // next six.
                        if (refresh == 1 || refresh == 0) {
                            // 刷新和初始化获取数据需要清空结果
                            mResultListBeans.clear();
                            mPackersDispacthisModel = gson.fromJson(mResult, PackersDispacthisModel.class);
                            mResultListBeans.addAll(mPackersDispacthisModel.getBody().getResult().getData());

                        } else if (refresh == 3) {
                            // 分页追加数据
                            mPackersDispacthisModel = gson.fromJson(mResult, PackersDispacthisModel.class);
                            // Inserting at index size() appends the new page after the rows
                            // already shown.
                            mResultListBeans.addAll(mResultListBeans.size(), mPackersDispacthisModel.getBody().getResult().getData());

                        }
                    }
                    // The first success creates the adapter; later, modes 0 and 1 build a new
                    // adapter over the same list, while mode 3 only reports changed rows from 0 to
                    // the new size.
                    if (mDistributorPackerDispatchlistAdapter == null) {
                        ((SimpleItemAnimator) mMyListView.getItemAnimator()).setSupportsChangeAnimations(false);
                        mDistributorPackerDispatchlistAdapter = new DistributorPackerDispatchlistAdapter(DistributorPackersDispatchActivity.this, mResultListBeans);
                        mMyListView.setAdapter(mDistributorPackerDispatchlistAdapter);

                    } else {
                        ((SimpleItemAnimator) mMyListView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0) {
                            mDistributorPackerDispatchlistAdapter = new DistributorPackerDispatchlistAdapter(DistributorPackersDispatchActivity.this, mResultListBeans);
                            mMyListView.setAdapter(mDistributorPackerDispatchlistAdapter);
                        } else if (refresh == 1) {
                            mDistributorPackerDispatchlistAdapter = new DistributorPackerDispatchlistAdapter(DistributorPackersDispatchActivity.this, mResultListBeans);
                            mMyListView.setAdapter(mDistributorPackerDispatchlistAdapter);
                        } else {
                            mDistributorPackerDispatchlistAdapter.notifyItemRangeChanged(0, mResultListBeans.size());

                        }
                    }
                    isLoading = false;
                    // Set after every success because the adapter may have just been replaced, and
                    // a new instance has no listener yet.
                    mDistributorPackerDispatchlistAdapter.buttonSetOnclick(new DistributorPackerDispatchlistAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            // For pending or active orders the report type picks the detail
                            // screen; a row whose own report type is 0 gets extra type 3, and any
                            // other value gets 4.
                            if (dispatchStatus == 2 || dispatchStatus == 3) {
                                Intent intentProcess = null;
                                switch (reportType) {
                                    case 1://整机
                                        intentProcess = new Intent(DistributorPackersDispatchActivity.this, DistributorDispatchDetailActivity.class);
                                        if (mResultListBeans.get(position).getReportType() == 0) {
                                            intentProcess.putExtra("type", 3);
                                        } else {
                                            intentProcess.putExtra("type", 4);
                                        }
                                        intentProcess.putExtra("dispatchId", mResultListBeans.get(position).getDisId());
                                        break;
                                    case 2://动力
                                        intentProcess = new Intent(DistributorPackersDispatchActivity.this, DistributorDispatchSinDetailActivity.class);
                                        if (mResultListBeans.get(position).getReportType() == 0) {
                                            intentProcess.putExtra("type", 3);
                                        } else {
                                            intentProcess.putExtra("type", 4);
                                        }
                                        intentProcess.putExtra("dispatchId", mResultListBeans.get(position).getDisId());
                                        break;
                                }

                                startActivity(intentProcess);
                            } else if (dispatchStatus == 1) {
                                // Completed orders open the completed-order screen with the
                                // dispatch id and the row's close status.
                                Intent intentFinished = new Intent(DistributorPackersDispatchActivity.this, CompletedDispatchOrderDetailActivity.class);
                                intentFinished.putExtra("dispatchId", mResultListBeans.get(position).getDisId());
                                intentFinished.putExtra("closeStatus", mResultListBeans.get(position).getCloseStatus());
                                startActivity(intentFinished);
                            }
                        }
                    });
                    break;
                case GET_DISPACKER_DISPATCH_LIST_FAILURE:
                    mDialogUtils.dialogDismiss();
                    // The empty view is shown and swipe is disabled, so pull-to-refresh stays off
                    // until a later success enables it again; the refresh button still reloads.
                    mResultListBeans.clear();
                    if (mDistributorPackerDispatchlistAdapter != null) {
                        mDistributorPackerDispatchlistAdapter.notifyDataSetChanged();
                    }
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMySuperSwipeRefreshLayout.setRefreshing(false);
                    mMySuperSwipeRefreshLayout.setEnabled(false);

                    break;
            }
        }
    };

    /**
     * Click handlers bound by ButterKnife for the back button, the report type selector and the
     * reload button.
     */
    @OnClick({R.id.back_view, R.id.machine_type, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.machine_type:
                showpopupwindow();
                break;
            case R.id.refresh:
                // A reload acts like the first load: mode 0 shows the dialog and replaces the list
                // from page 1.
                refresh = 0;
                page = 1;
                if (dispatchStatus == 2) {
                    mTitleView.setText("进行中");
                    getDisPackerDispatch(2, 1,reportType);
                } else if (dispatchStatus == 1) {
                    mTitleView.setText("已完成");
                    getDisPackerDispatch(4, 1,reportType);

                } else if (dispatchStatus == 3) {
                    mTitleView.setText("待接单");
                    getDisPackerDispatch(1, 1,reportType);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * type == 1 查询待接单
     * type == 2 查询进行中
     * type == 4 查询已完成
     *
     * @param type type
     */
    private void getDisPackerDispatch(int type, int page,int reportType) {
        // The page size is fixed at 6, the same number the scroll listener uses as its threshold;
        // the page parameter shadows the field, so this.page below is the field.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("dispatch/queryDispatchOfRepairManByUserId.do?" + "userId=" +
                    userId + "&type=" + type + "&reportType=" + reportType + "&pageNum=" + page + "&pageSize=" + "6", null);
        } else {
            // Without a network only a paging request lowers page again; the empty view shows the
            // wifi image and the spinner and loading flag are reset.
            if (refresh == 3) {
                this.page--;
            }
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mMySuperSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    private void showpopupwindow() {
        // The same attributes object is kept so the dismiss listener can restore full opacity on
        // it.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(DistributorPackersDispatchActivity.this, 22);
        // The hidden search view is used only as the parent whose window the popup is shown in, at
        // the bottom of the screen.
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.search_detail_view),
                Gravity.BOTTOM, 0, 0);
        //当弹出Popupwindow时，背景变半透明
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                mMachineType.setText("整机");
                reportType = 1;
                refresh = 0;
                if (dispatchStatus == 2) {
                    mTitleView.setText("进行中");
                    page = 1;
                    getDisPackerDispatch(2, 1,reportType);
                } else if (dispatchStatus == 1) {
                    mTitleView.setText("已完成");
                    page = 1;
                    getDisPackerDispatch(4, 1,reportType);

                } else if (dispatchStatus == 3) {
                    mTitleView.setText("待接单");
                    page = 1;
                    getDisPackerDispatch(1, 1,reportType);
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int posion) {
                mMachineType.setText("动力");
                reportType = 2;
                refresh = 0;
                if (dispatchStatus == 2) {
                    mTitleView.setText("进行中");
                    page = 1;
                    getDisPackerDispatch(2, 1,reportType);
                } else if (dispatchStatus == 1) {
                    mTitleView.setText("已完成");
                    page = 1;
                    getDisPackerDispatch(4, 1,reportType);

                } else if (dispatchStatus == 3) {
                    mTitleView.setText("待接单");
                    page = 1;
                    getDisPackerDispatch(1, 1,reportType);
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int posion) {
            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                // Cancel only closes the popup, which still runs the dismiss listener and restores
                // the background.
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }
        });

        // 设置一个监听器 让屏幕恢复透明度
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // Each dismissal path, including cancel, ends here, so the 0.4 dimming never stays
                // after the popup closes.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

}

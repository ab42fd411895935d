/*
 * Lists the drivers for the current login, fetched page by page, with pull-to-refresh, loading of
 * the next page at the end of the list, and an entry to add a driver. getMachineDriverList picks
 * the page and calls doHttpRequestThreeServices, whose callback parses the reply into
 * machinistListModel and messages handler, which updates the list on the main thread. The refresh
 * field, shared by these steps, decides the page, whether the loading dialog shows, and whether
 * rows are replaced or appended; isLoading keeps scroll loads from overlapping. A RefreshMachinist
 * event posted on EventBus reloads from page one.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MachinistAdapter;
import com.zalnetro.cf.eventmodel.RefreshMachinist;
import com.zalnetro.cf.model.MachineListModel;
import com.zalnetro.cf.model.MachinistListModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加机手界面
 */
public class AddMachinistActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.more_view)
    ImageView moreView;
    @BindView(R.id.rv_add_machinist)
    RecyclerView rvAddMachinist;
    @BindView(R.id.srl_add_machinist)
    SwipeRefreshLayout srlAddMachinist;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout closeDispatchView;
    /**
     * Rows shown by the adapter; each page received is added here, so after two full pages it
     * holds 20 entries.
     */
    private List<MachinistListModel.BodyBean.ResultBean> mDataBeans;
    private MachinistAdapter machinistAdapter;
    /**
     * 每页的条数
     */
    private int pageSize;
    /**
     * Request mode: 0 is the first load or an event reload (page 1, loading dialog, rows
     * replaced), 1 is pull-to-refresh (page 1, rows replaced), and 2 is the next page (page
     * advanced, rows appended).
     */
    private int refresh;
    /**
     * One-based page last requested; a failed next-page request steps it back by one.
     */
    private int page;
    @BindView(R.id.include_machinist_nodata)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    /**
     * True while a pull or scroll request is under way; a scroll to the end is ignored until the
     * handler or the error path resets it.
     */
    private boolean isLoading = false;
    private static final int GET_MACHINIST_LIST_SUCCESS = 1;
    private static final int GET_MACHINIST_LIST_FAUIL = 2;
    /**
     * Updated on every scroll by onScrolled and read when scrolling stops, to tell whether the end
     * of the list was reached.
     */
    private int lastVisibleItemPosition;
    // 机手列表model
    private MachinistListModel machinistListModel;
    private List<MachineListModel.BodyBean.ResultBean> machinerList;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            machinerList = (List<MachineListModel.BodyBean.ResultBean>) intent.getSerializableExtra("machinerList");
            Log.i("添加机手：", machinerList.size() + "");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_machinist);
        ButterKnife.bind(this);
        titleView.setText("添加机手");
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // RefreshMachinist events only while the screen exists.
        EventBus.getDefault().register(this);
        // Ten rows per page; the same number gates next-page loads, which start only once the list
        // holds at least a full page.
        pageSize = 10;
        closeDispatchView.setVisibility(View.VISIBLE);
        moreView.setBackground(getResources().getDrawable(R.drawable.iv_more));
        // A one-column grid lays rows out as a plain vertical list; it is final so the scroll
        // listener can ask it for the last visible row.
        final GridLayoutManager layoutManager = new GridLayoutManager(AddMachinistActivity.this, 1);
        rvAddMachinist.setLayoutManager(layoutManager);
        mDataBeans = new ArrayList<>();

        // Page 1 in mode 0 makes the first request below show the loading dialog and replace the
        // rows.
        page = 1;
        refresh = 0;
        srlAddMachinist.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        srlAddMachinist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Setting isLoading stops a scroll to the end from starting a next-page request
                // while this refresh runs; mode 1 restarts at page 1.
                isLoading = true;
                refresh = 1;
                getMachineDriverList();
            }
        });

        rvAddMachinist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑到底部时加载下一页
                if (machinistAdapter != null) {
                    // Loads more only when scrolling has stopped on the last adapter item and at
                    // least a page is held. For example, with 10 rows a last visible position of 9
                    // gives 9 + 1 == 10, which triggers a load.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == machinistAdapter.getItemCount() && mDataBeans.size() >= pageSize) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = srlAddMachinist.isRefreshing();
                        // During a pull refresh no page is requested; only the last item is
                        // reported as removed to the adapter.
                        if (isRefreshing) {
                            machinistAdapter.notifyItemRemoved(machinistAdapter.getItemCount());
                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 2;
                                getMachineDriverList();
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
        getMachineDriverList();
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINIST_LIST_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    srlAddMachinist.setEnabled(true);
                    srlAddMachinist.setRefreshing(false);
                    rvAddMachinist.setVisibility(View.VISIBLE);
                    ((SimpleItemAnimator) rvAddMachinist.getItemAnimator()).setSupportsChangeAnimations(false);
                    // Only a reply with at least one row fills the list; a null model, a null
                    // result or an empty result goes to the no-data branch below.
                    if (machinistListModel != null && machinistListModel.getBody().getResult() != null && machinistListModel.getBody().getResult().size() > 0) {
                        // Modes 0 and 1 drop the old rows before adding the new ones; mode 2 keeps
                        // them and appends.
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                        }
                        mDataBeans.addAll(machinistListModel.getBody().getResult());
                        if (machinistAdapter == null) {
                            machinistAdapter = new MachinistAdapter(AddMachinistActivity.this, mDataBeans, pageSize);
                            rvAddMachinist.setAdapter(machinistAdapter);
                        } else {
                            // Modes 0 and 1 set a fresh adapter over the replaced rows. Mode 2
                            // keeps the adapter and reports only the inserted range: for example,
                            // 10 old rows plus 10 new ones gives 20 rows and an insert starting at
                            // 20 - 10 = 10 with count 10.
                            if (refresh == 0 || refresh == 1) {
                                machinistAdapter = new MachinistAdapter(AddMachinistActivity.this, mDataBeans, pageSize);
                                rvAddMachinist.setAdapter(machinistAdapter);
                            } else {
                                machinistAdapter.notifyItemRemoved(machinistAdapter.getItemCount());
                                int added = machinistListModel.getBody().getResult().size();
                                machinistAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
                            }
                        }
                        // Cleared only after the rows are in place, so the next scroll may request
                        // another page.
                        isLoading = false;
                        /**
                         * 点击机手条目，跳转机手详情
                         */
                        machinistAdapter.buttonSetOnclick(new MachinistAdapter.ButtonInterface() {
                            @Override
                            public void onItemclick(View view, int i) {

                                // Gathers every loaded row with the clicked row's user_id, so a
                                // driver listed on several rows passes all of them to
                                // MachinistDetailActivity, along with the name and mobile from the
                                // clicked row.
                                String userId = mDataBeans.get(i).getUser_id();
                                List<MachinistListModel.BodyBean.ResultBean> userModelList = new ArrayList<MachinistListModel.BodyBean.ResultBean>();
                                for (int j = 0; j < mDataBeans.size(); j++) {
                                    if (userId.equals(mDataBeans.get(j).getUser_id())) {
                                        userModelList.add(mDataBeans.get(j));
                                    }
                                }
                                Intent mIntent = new Intent();
                                mIntent.setClass(AddMachinistActivity.this, MachinistDetailActivity.class);
                                mIntent.putExtra("userId", userId);
                                mIntent.putExtra("userName", mDataBeans.get(i).getUser_name());
                                mIntent.putExtra("mobile", mDataBeans.get(i).getMobile());
                                mIntent.putExtra("userModelList", (Serializable) userModelList);
                                startActivity(mIntent);

                            }
                        });
                    } else {
                        // With no rows, the no-data view is shown and pull-to-refresh is disabled,
                        // which leaves the refresh control in that view as the way to reload.
                        isLoading = false;
                        mNoData.setVisibility(View.VISIBLE);
                        mStatpic.setBackgroundResource(R.drawable.oval);
                        rvAddMachinist.setVisibility(View.GONE);
                        srlAddMachinist.setRefreshing(false);
                        srlAddMachinist.setEnabled(false);
                    }
                    break;
                case GET_MACHINIST_LIST_FAUIL:
                    // A failure on the first page shows the same no-data state as an empty reply.
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    rvAddMachinist.setVisibility(View.GONE);
                    srlAddMachinist.setRefreshing(false);
                    srlAddMachinist.setEnabled(false);

                default:
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Only mode 0 shows the loading dialog; modes 1 and 2 skip it.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // The request is sent asynchronously with the given path and a null body, so all
        // parameters travel in the query string.
        OkHttpUtils.doAsyn(AddMachinistActivity.this, "http://app.agri-service.example:3589/agri_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the driver-list path is handled; the parsed model is stored in a field, and
                // the handler reads it when its message arrives.
                if (url.contains("userMachine/getMachineDriverList.do?")) {
                    machinistListModel = gson.fromJson(result, MachinistListModel.class);
                    handler.sendEmptyMessage(GET_MACHINIST_LIST_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                LogUtils.d("page=" + page);
                // A failure on page 1 shows the error state. A failure on a later page keeps the
                // loaded rows and steps page back, for example from 3 to 2, so the next scroll to
                // the end asks for page 3 again.
                if (page == 1 && url.contains("userMachine/getMachineDriverList.do?")) {
                    handler.sendEmptyMessage(GET_MACHINIST_LIST_FAUIL);
                    onUiThreadToast(errStr);
                } else if (page != 1 && url.contains("userMachine/getMachineDriverList.do?")) {
                    // Skipped once the activity is destroyed, since the runnable touches its
                    // views.
                    if (!isDestroyed()) {
                        onUiThreadToast(errStr);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                srlAddMachinist.setRefreshing(false);
                                machinistAdapter.notifyItemRemoved(machinistAdapter.getItemCount());
                            }
                        });
                    }
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token every open activity is closed and the token error is handed
                // to RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AddMachinistActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    protected void initStatusBar() {
        // 设置浅色状态栏
        StatusBarUtil.setColor(AddMachinistActivity.this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(AddMachinistActivity.this);
    }

    @OnClick({R.id.back_view, R.id.close_dispatch_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.close_dispatch_view:
                handleAdd();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
        }
    }

    /**
     * 刷新功能
     */
    private void handleRefresh() {
        // Reloads with the page that getMachineDriverList chooses for the current refresh value.
        getMachineDriverList();
    }

    /**
     * 添加机手
     */
    private void handleAdd() {
        Intent intentAdd = new Intent(AddMachinistActivity.this, AddMachinistAuthActivity.class);
        intentAdd.putExtra("machinerList", (Serializable) machinerList);
        startActivity(intentAdd);
    }


    /**
     * 返回按钮点击事件
     */
    private void handleBack() {
        finish();
    }

    private void getMachineDriverList() {
        // Mode 2 advances to the next page and any other mode restarts at 1; for example, page 2
        // becomes 3 in mode 2 but becomes 1 in mode 1.
        if (refresh == 2) {
            page++;
        } else {
            page = 1;
        }
        // The token, page and size go in the query, for example ...&pageNum=3&pageSize=10 for the
        // third page.
        doHttpRequestThreeServices("userMachine/getMachineDriverList.do?token=" + mLoginModel.getToken() + "&pageNum=" + page + "&pageSize=" + pageSize, null);

    }


    /**
     * Delivered on the main thread; it resets to mode 0, so the list reloads from page 1 with the
     * loading dialog and replaced rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMachinist event) {
        //刷新机手列表
        refresh = 0;
        getMachineDriverList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a paged, pull-to-refresh list of approval flows, either waiting or already handled, and
 * opens a detail screen for the tapped row. Every reload goes through getAskForlist, which derives
 * the page, endpoint and query from the role extra and the current tab, search mode and time
 * labels, then passes the path to doHttpRequestThreeServices. Network callbacks post to the
 * main-thread handler, which applies only the newest request's result and either replaces or
 * appends to mDataBeans. The shared refresh, page, isLoading and mRequestSeq fields tie these
 * steps together, so each change of tab, search or event resets refresh to 0 before reloading.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineSaleOkActivity;
import com.zalnetro.cf.adapter.AskForListAdapter;
import com.zalnetro.cf.eventmodel.RefreshAskForList;
import com.zalnetro.cf.model.AskForListModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskForListActivity extends BaseActivity {
    /**
     * Message codes sent to handler: a list body to apply, or a first-page failure that switches
     * to the no-data view.
     */
    private static final int GET_LIST_SUCCESS = 1;
    private static final int GET_FAUIL = -1;
    @BindView(R.id.srl_ask_for_list)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout closeDispatchView;
    @BindView(R.id.more_view)
    ImageView moreView;
    @BindView(R.id.tv_ask_for_list_wait)
    TextView tvAskForListWait;
    @BindView(R.id.tv_ask_for_list_already)
    TextView tvAskForListAlready;
    @BindView(R.id.tv_ask_for_list_search_type)
    TextView tvAskForListSearchType;
    @BindView(R.id.et_ask_for_list_search)
    ContainsEmojiEditText etAskForListSearch;
    @BindView(R.id.tv_ask_for_list_search_time)
    TextView tvAskForListSearchTime;
    @BindView(R.id.iv_ask_for_list_search)
    ImageView ivAskForListSearch;
    @BindView(R.id.rv_ask_for_list)
    RecyclerView rvAskForList;

    @BindView(R.id.include_ask_for_list_nodata)
    LinearLayout mNoData;

    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    /**
     * Rows on screen; it is passed to each new adapter and appended in place on load-more, and
     * item clicks index into it by adapter position.
     */
    private List<AskForListModel.BodyBean.ResultBean> mDataBeans;
    private AskForListModel askForListModel;
    private AskForListAdapter mAskForListAdapter;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Selected tab sent as the status query value: 0 for the wait tab, 1 for the already tab, and
     * -1 only before the first tab is chosen.
     */
    private int askForStatus;
    /**
     * 1-based page number; load-more raises it and any other reload resets it to 1.
     */
    private int page;
    //页面大小
    private int pageSize = 10;
    /**
     * Set while a pull or load-more request is in flight so the scroll listener does not start a
     * second load-more.
     */
    private boolean isLoading = false;
    /**
     * Increased once per request; a successful response carries its value so stale responses can
     * be dropped.
     */
    private int mRequestSeq;

    private String mResult;
    //刷新类型 0表示初始化  1表示下拉刷新  2表示上拉加载更多
    private int refresh = 0;

    private String searchType;
    /**
     * Kept up to date by onScrolled so onScrollStateChanged can tell whether the list has reached
     * its end.
     */
    private int lastVisibleItemPosition;

    /**
     * Chooses the endpoint: "1" uses the distributor approval list and "2" the first approval
     * list; any other value, or none, sends no request.
     */
    private String roleType;

    @Override
    protected void initIntentData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            roleType = mIntent.getStringExtra("roleType");
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before any view access, and mDataBeans must exist before handleWait
        // triggers the first load.
        setContentView(R.layout.activity_ask_for_list);
        ButterKnife.bind(this);
        titleView.setText("初审列表");
        closeDispatchView.setVisibility(View.VISIBLE);
        moreView.setBackground(getResources().getDrawable(R.drawable.iv_more));
        EventBus.getDefault().register(this);
        searchType = "出厂编号";
        page = 1;
        // Starting at -1 makes the askForStatus check in handleWait pass, so the call below
        // selects the wait tab and loads page 1.
        askForStatus = -1;
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        rvAskForList.setLayoutManager(mLayoutManager);
        mDataBeans = new ArrayList<>();
        handleWait();
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1 with refresh = 1, which clears old rows and rebuilds the
                // adapter without showing the blocking dialog.
                isLoading = true;
                refresh = 1;
                getAskForlist();
            }
        });

        rvAskForList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // No adapter exists until the first non-empty result arrives, so there is nothing
                // to page yet.
                if (mAskForListAdapter == null)
                    return;
                // Load-more fires only when scrolling stops with the last adapter position visible
                // and at least one full page of rows is held; for example with pageSize 10 and 7
                // rows it never fires.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition + 1 == mAskForListAdapter.getItemCount()
                        && mDataBeans.size() >= pageSize) {
                    Log.d("test", "loading executed");
                    boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                    // A pull refresh is already reloading page 1, so the load-more is skipped.
                    if (isRefreshing) {
                        mAskForListAdapter.notifyItemRemoved(mAskForListAdapter.getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 2;
                        getAskForlist();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll step for the idle check above.
                lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {

        // The blocking dialog is shown only for full reloads; pull and load-more use their own
        // indicators.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // Captured in the closure so the response can be matched against the newest request when
        // it reaches the handler.
        final int requestSeq = ++mRequestSeq;
        OkHttpUtils.doAsyn(AskForListActivity.this, "http://app.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the two list endpoints produce list messages; other paths are ignored on
                // success.
                if (url.contains("machineFlow/getFirstApprovalList.do?") || url.contains("machineFlow/getDistributorApprovalList.do?")) {
                    handler.sendMessage(handler.obtainMessage(GET_LIST_SUCCESS, requestSeq, 0, result));
                }
            }

            @Override
            public void onError(String errStr) {
                LogUtils.d("page=" + page);
                // A first-page failure replaces the list with the no-data view through the
                // handler.
                if (page == 1 && (url.contains("machineFlow/getFirstApprovalList.do?") || url.contains("machineFlow/getDistributorApprovalList.do?"))) {
                    handler.sendEmptyMessage(GET_FAUIL);
                    onUiThreadToast(errStr);
                } else if ((page != 1) && (url.contains("machineFlow/getFirstApprovalList.do?") || url.contains("machineFlow/getDistributorApprovalList.do?"))) {
                    // For a later page, the rows already shown are kept and only the paging state
                    // is rolled back, unless the activity is gone.
                    if (!isDestroyed()) {
                        onUiThreadToast(errStr);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Undoes the increment from getAskForlist so the next load-more
                                // asks for the same page again; for example a failed page 3 leaves
                                // page at 2.
                                page--;
                                mDialogUtils.dialogDismiss();
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                isLoading = false;
                                mAskForListAdapter.notifyItemRemoved(mAskForListAdapter.getItemCount());
                            }
                        });

                    }
                } else {
                    // Errors from any other path only show the message.
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenErrorJson) {
                // An expired token clears the activity stack before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AskForListActivity.this, tokenErrorJson);
            }
        });
    }


    @Override
    protected void doHttpRequestLockcar(final String url, FormBody formBody) {

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_LIST_SUCCESS:
                    // Drops results of superseded requests; for example switching from wait
                    // (sequence 1) to already (sequence 2) ignores a late reply to request 1.
                    if (msg.arg1 != mRequestSeq) {
                        break;
                    }
                    mResult = (String) msg.obj;
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    rvAskForList.setVisibility(View.VISIBLE);
                    mDialogUtils.dialogDismiss();
                    ((SimpleItemAnimator) rvAskForList.getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        if (refresh == 0 || refresh == 1) {
                            //初始化或下拉刷新时清空旧数据
                            mDataBeans.clear();
                        }
                        // The parsed body's result list is appended, so for load-more the new page
                        // follows the existing rows.
                        askForListModel = gson.fromJson(mResult, AskForListModel.class);
                        mDataBeans.addAll(askForListModel.getBody().getResult());
                        if (mDataBeans.size() > 0) {    //有数据的情况下
                            // The first non-empty result creates the adapter, and full reloads
                            // replace it so it sees the cleared and refilled list.
                            if (mAskForListAdapter == null) {
                                mAskForListAdapter = new AskForListAdapter(AskForListActivity.this, mDataBeans, pageSize);
                                rvAskForList.setAdapter(mAskForListAdapter);
                            } else if (refresh == 0 || refresh == 1) {
                                //初始化或下拉刷新时重建适配器
                                mAskForListAdapter = new AskForListAdapter(AskForListActivity.this, mDataBeans, pageSize);
                                rvAskForList.setAdapter(mAskForListAdapter);
                            } else {
                                // Load-more path: the range inserted starts at the old size; for
                                // example 10 rows plus a page of 7 notifies positions 10 to 16,
                                // and an empty page notifies 0 items.
                                mAskForListAdapter.notifyItemRemoved(mAskForListAdapter.getItemCount());
                                int added = askForListModel.getBody().getResult().size();
                                mAskForListAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
                            }
                            // Releases the load-more guard once rows are applied.
                            isLoading = false;
                            // Attached after every success because the adapter may have just been
                            // replaced.
                            mAskForListAdapter.buttonSetOnclick(new AskForListAdapter.ButtonInterface() {
                                @Override
                                public void onItemclick(View view, int position) {
                                    int startFlow = mDataBeans.get(position).getType();
                                    int flowId = mDataBeans.get(position).getFlow_id();
                                    String commitUserName = mDataBeans.get(position).getCommit_user_name();
                                    Intent intent = null;
                                    // The flow type picks the detail screen and a
                                    // management_status value; types 3 to 5 share one screen with
                                    // different statuses, as do 10 to 12.
                                    switch (startFlow) {
                                        case 3:
                                            intent = new Intent(AskForListActivity.this, DiaoboDetailsActivity.class);
                                            intent.putExtra("management_status", 3);
                                            break;
                                        case 4:
                                            intent = new Intent(AskForListActivity.this, DiaoboDetailsActivity.class);
                                            intent.putExtra("management_status", 1);
                                            break;
                                        case 5:
                                            intent = new Intent(AskForListActivity.this, DiaoboDetailsActivity.class);
                                            intent.putExtra("management_status", 2);
                                            break;
                                        case 6:
                                            intent = new Intent(AskForListActivity.this, DistributorMachineSaleOkActivity.class);
                                            intent.putExtra("management_status", 4);
                                            break;
                                        case 10:
                                            intent = new Intent(AskForListActivity.this, AskForDetailActivity.class);
                                            intent.putExtra("management_status", 7);
                                            break;
                                        case 11:
                                            intent = new Intent(AskForListActivity.this, AskForDetailActivity.class);
                                            intent.putExtra("management_status", 5);
                                            break;
                                        case 12:
                                            intent = new Intent(AskForListActivity.this, AskForDetailActivity.class);
                                            intent.putExtra("management_status", 6);
                                            break;
                                        default:
                                            break;
                                    }

                                    //未知类型没有对应的详情页
                                    if (intent == null) {
                                        // Types with no case above leave intent null and the tap
                                        // does nothing.
                                        return;
                                    }
                                    // Every detail screen gets the same flow id, role and
                                    // submitter name.
                                    intent.putExtra("flowId", flowId);
                                    intent.putExtra("roleType", roleType);
                                    intent.putExtra("commitUserName", commitUserName);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            //返回的数据为空的情况处理
                            mNoData.setVisibility(View.VISIBLE);
                            // Empty result: no-data view is shown and pull-to-refresh is disabled,
                            // leaving the refresh button as the way to reload.
                            mStatpic.setBackgroundResource(R.drawable.oval);
                            rvAskForList.setVisibility(View.GONE);
                            mVpSwipeRefreshLayout.setRefreshing(false);
                            mVpSwipeRefreshLayout.setEnabled(false);
                        }
                    }
                    break;
                // Reached only for a first-page error; it ends loading and shows the same no-data
                // state as an empty result.
                case GET_FAUIL:
                    //请求失败
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    mNoData.setVisibility(View.VISIBLE);
                    rvAskForList.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;

            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.back_view, R.id.close_dispatch_view, R.id.iv_ask_for_list_search, R.id.refresh,
            R.id.tv_ask_for_list_wait, R.id.tv_ask_for_list_already, R.id.tv_ask_for_list_search_time,
            R.id.ll_ask_for_search_type})
    public void onViewClicked(View view) {
        // All bound clicks are dispatched by view id to the handlers below.
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.close_dispatch_view:
                handleMoreView();
                break;
            case R.id.tv_ask_for_list_wait:
                handleWait();
                break;
            case R.id.tv_ask_for_list_already:
                handleAlready();
                break;
            case R.id.ll_ask_for_search_type:
                handleSearchType();
                break;
            case R.id.iv_ask_for_list_search:
                handleSearch();
                break;
            case R.id.tv_ask_for_list_search_time:
                handleTime();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
        }
    }

    private void handleBack() {
        AskForListActivity.this.finish();
    }

    private void handleMoreView() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, DistributorMachineImei2Activity.class);
        mIntent.putExtra("roleType", roleType);
        startActivity(mIntent);
    }

    private void handleWait() {
        // Tapping the tab that is already selected does nothing; otherwise it swaps tab colours
        // and reloads page 1 with the new status.
        if (askForStatus != 0) {
            askForStatus = 0;
            tvAskForListWait.setTextColor(getResources().getColor(R.color.ask_for_list_text_select));
            tvAskForListWait.setBackgroundColor(getResources().getColor(R.color.ask_for_list_bg_select));
            tvAskForListAlready.setTextColor(getResources().getColor(R.color.ask_for_list_text_unselect));
            tvAskForListAlready.setBackgroundColor(getResources().getColor(R.color.ask_for_list_bg_unselect));
            refresh = 0;
            getAskForlist();
        }
    }

    private void handleAlready() {
        // Mirror of handleWait for the already tab, sending status 1.
        if (askForStatus != 1) {
            askForStatus = 1;
            tvAskForListWait.setTextColor(getResources().getColor(R.color.ask_for_list_text_unselect));
            tvAskForListWait.setBackgroundColor(getResources().getColor(R.color.ask_for_list_bg_unselect));
            tvAskForListAlready.setTextColor(getResources().getColor(R.color.ask_for_list_text_select));
            tvAskForListAlready.setBackgroundColor(getResources().getColor(R.color.ask_for_list_bg_select));
            refresh = 0;
            getAskForlist();
        }
    }

    private void handleSearchType() {
        // Popup type 16 offers the two search modes, reached through the route and Baidumap
        // callbacks; the other callbacks have no effect here.
        mMapSelectPopup = new MapSelectPopup(this, 16);
        mMapSelectPopup.showAtLocation((View) this.findViewById(R.id.rv_ask_for_list),
                Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window while the popup is open; the dismiss listener below sets alpha back to
        // 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //添加pop窗口点击事件
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                //选择输入出厂编号
                if (searchType.equals("时间")) {
                    // Switches to factory-number search and reloads, only when time mode was
                    // active; the label text set here is what getAskForlist reads.
                    searchType = "出厂编号";
                    tvAskForListSearchType.setText("出厂编号");
                    etAskForListSearch.setHint("输入出厂编号");
                    etAskForListSearch.setEnabled(true);
                    ivAskForListSearch.setVisibility(View.VISIBLE);
                    tvAskForListSearchTime.setVisibility(View.GONE);
                    refresh = 0;
                    getAskForlist();
                }
                mMapSelectPopup.dismiss();

            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int BaidumapPackagename) {
                //选择按时间查询
                if (searchType.equals("出厂编号")) {
                    // Switches to time search only when factory-number mode was active; the text
                    // is cleared and the field disabled because time mode sends no factory_num.
                    searchType = "时间";
                    tvAskForListSearchType.setText("时间");
                    etAskForListSearch.setHint("");
                    etAskForListSearch.setText("");
                    etAskForListSearch.setEnabled(false);
                    ivAskForListSearch.setVisibility(View.GONE);
                    tvAskForListSearchTime.setVisibility(View.VISIBLE);
                    refresh = 0;
                    getAskForlist();
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int goldermapPackagename) {

            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }
        });
        // Dismissal by any callback or outside tap restores full window brightness.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void handleSearch() {
        // Searches with the current field text from page 1.
        refresh = 0;
        getAskForlist();
    }

    private void handleTime() {
        // Popup type 17 offers the time ranges; each chosen callback sets the time label and
        // reloads page 1.
        mMapSelectPopup = new MapSelectPopup(this, 17);
        mMapSelectPopup.showAtLocation((View) this.findViewById(R.id.rv_ask_for_list),
                Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //添加pop窗口点击事件
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                //当天
                tvAskForListSearchTime.setText("当天");
                // The label set above is mapped to the time_type query in getAskForlist.
                mMapSelectPopup.dismiss();
                refresh = 0;
                getAskForlist();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int BaidumapPackagename) {
                //当月
                tvAskForListSearchTime.setText("当月");
                mMapSelectPopup.dismiss();
                refresh = 0;
                getAskForlist();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int goldermapPackagename) {
                //全部
                tvAskForListSearchTime.setText("全部");
                mMapSelectPopup.dismiss();
                refresh = 0;
                getAskForlist();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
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

    private void handleRefresh() {
        // Bound to the no-data view's refresh button, the only reload path once pull-to-refresh
        // has been disabled.
        refresh = 0;
        getAskForlist();
    }

    private void getAskForlist() {
        // refresh = 2 means load-more and asks for the next page; every other mode starts again at
        // page 1.
        if (refresh == 2) {
            page++;
        } else {
            page = 1;
        }

        // The search mode is re-read from its label, so the label text decides which query is
        // built.
        searchType = tvAskForListSearchType.getText().toString();
        // Role "1" queries the distributor approval list; the query shape is the same for both
        // roles.
        if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {
            if (searchType.equals("出厂编号")) {
                // Factory-number mode sends the URI-encoded field text; an empty field sends an
                // empty factory_num.
                doHttpRequestThreeServices("machineFlow/getDistributorApprovalList.do?" +
                        "token=" + mLoginModel.getToken() + "&factory_num="
                        + Uri.encode(etAskForListSearch.getText().toString()) + "&status="
                        + askForStatus + "&pageNum=" + page + "&pageSize=" + pageSize, null);
            } else if (searchType.equals("时间")) {
                // Time mode maps the label text to a time_type: day, month or all; any other label
                // text sends an empty value.
                String timeType = "";
                if (tvAskForListSearchTime.getText().toString().equals("当天")) {
                    timeType = "day";
                } else if (tvAskForListSearchTime.getText().toString().equals("当月")) {
                    timeType = "month";
                } else if (tvAskForListSearchTime.getText().toString().equals("全部")) {
                    timeType = "all";
                }
                doHttpRequestThreeServices("machineFlow/getDistributorApprovalList.do?" +
                        "token=" + mLoginModel.getToken() + "&time_type="
                        + timeType + "&status=" + askForStatus + "&pageNum="
                        + page + "&pageSize=" + pageSize, null);
            }
        } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
            // Role "2" builds the same queries against the first approval list endpoint.
            if (searchType.equals("出厂编号")) {
                doHttpRequestThreeServices("machineFlow/getFirstApprovalList.do?" +
                        "token=" + mLoginModel.getToken() + "&factory_num="
                        + Uri.encode(etAskForListSearch.getText().toString()) + "&status="
                        + askForStatus + "&pageNum=" + page + "&pageSize=" + pageSize, null);
            } else if (searchType.equals("时间")) {
                String timeType = "";
                if (tvAskForListSearchTime.getText().toString().equals("当天")) {
                    timeType = "day";
                } else if (tvAskForListSearchTime.getText().toString().equals("当月")) {
                    timeType = "month";
                } else if (tvAskForListSearchTime.getText().toString().equals("全部")) {
                    timeType = "all";
                }
                doHttpRequestThreeServices("machineFlow/getFirstApprovalList.do?" +
                        "token=" + mLoginModel.getToken() + "&time_type="
                        + timeType + "&status=" + askForStatus + "&pageNum="
                        + page + "&pageSize=" + pageSize, null);
            }
        }

    }

    /**
     * Any poster of RefreshAskForList makes this screen reload page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAskForList event) {
        refresh = 0;
        getAskForlist();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView, so events posted after destruction no
        // longer reach this activity.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a paged list of alarm records from a remote service, filtered by alarmStatus (0 or 1,
 * picked with two tabs) and either by a factory-number text or by a time range picked in a popup.
 * Tabs, search, popups, the refresh button, pull-to-refresh, scrolling to the end and a
 * RefreshAlarmList EventBus event each set the `refresh` mode and call getAlarmList. getAlarmList
 * builds the query and passes it to doHttpRequestThreeServices. Responses reach the Handler on the
 * main thread, which parses the JSON and either replaces or appends to mDataBeans before updating
 * the adapter. Each request gets a sequence number so only the newest successful reply is applied.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AlarmListAdapter;
import com.zalnetro.cf.eventmodel.RefreshAlarmList;
import com.zalnetro.cf.model.AlarmListModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*车联网报警*/

public class AlarmListActivity extends BaseActivity {


    /**
     * Message codes for the Handler: a list reply carrying the raw JSON, or a first-page failure.
     */
    private final static int GET_LIST_SUCCESS = 1;
    private final static int GET_FAUIL = -1;


    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tv_alarm_sign_wait)
    TextView tvAlarmSignWait;
    @BindView(R.id.tv_alarm_sign_already)
    TextView tvAlarmSignAlready;
    @BindView(R.id.tv_alarm_list_search_type)
    TextView tvAlarmListSearchType;
    @BindView(R.id.tv_alarm_list_search_time)
    TextView tvAlarmListSearchTime;
    @BindView(R.id.et_alarm_list_search)
    ContainsEmojiEditText etAlarmListSearch;
    @BindView(R.id.rv_alarm_list)
    RecyclerView rvAlarmList;
    @BindView(R.id.srl_alarm_list)
    SwipeRefreshLayout srlAlarmList;
    @BindView(R.id.include_alarm_list_nodata)
    LinearLayout mNoData;
    @BindView(R.id.iv_alarm_list_search)
    ImageView ivAlarmListSearch;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;


    private MapSelectPopup mMapSelectPopup;
    private AlarmListAdapter mAlarmListAdapter;
    /**
     * Rows currently shown; it is cleared on reload, appended to on load-more and handed to each
     * new adapter.
     */
    private List<AlarmListModel.BodyBean.ResultBean> mDataBeans;
    private String roleType;
    private String searchType;
    /**
     * One-based page number: incremented for load-more, reset to 1 for any other load, and
     * decremented again when a load-more request fails.
     */
    private int page;
    private int pageSize = 10;
    /**
     * True while a pull-to-refresh or load-more request is running, so the scroll listener does
     * not start a second page request.
     */
    private boolean isLoading = false;
    /**
     * Incremented for every request; a success message whose arg1 differs from this value is stale
     * and ignored.
     */
    private int mRequestSeq;
    /**
     * Load mode: 0 is a full reload with the progress dialog, 1 is pull-to-refresh, 2 appends the
     * next page.
     */
    private int refresh = 0;
    /**
     * Starts at -1 in initView so the first handleSignWait call passes its "already selected"
     * check and loads the list.
     */
    private int alarmStatus;
    private int lastVisibleItemPosition;
    private AlarmListModel alarmListModel;
    private String mResult;


    /**
     * Created on the activity's thread, so every UI change below runs there, whether it comes from
     * a network callback or a posted Runnable.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First-page failure: shows the empty view and turns off pull-to-refresh, which
                // only a later successful reply turns back on.
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    rvAlarmList.setVisibility(View.GONE);
                    srlAlarmList.setRefreshing(false);
                    srlAlarmList.setEnabled(false);
                    break;
                case GET_LIST_SUCCESS:
                    // Drops replies to superseded requests; e.g. if request 3 is still running
                    // when a tab switch sends request 4, the reply tagged 3 fails 3 != 4 and is
                    // discarded.
                    if (msg.arg1 != mRequestSeq) {
                        break;
                    }
                    mResult = (String) msg.obj;
                    srlAlarmList.setEnabled(true);
                    srlAlarmList.setRefreshing(false);
                    rvAlarmList.setVisibility(View.VISIBLE);
                    mDialogUtils.dialogDismiss();
                    ((SimpleItemAnimator) rvAlarmList
                            .getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        // Modes 0 and 1 replace the list; mode 2 keeps the earlier pages and
                        // appends.
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                        }
                        alarmListModel = gson.fromJson(mResult, AlarmListModel.class);
                        mDataBeans.addAll(alarmListModel.getBody().getResult());
                        if (mDataBeans.size() > 0) {
                            mNoData.setVisibility(View.GONE);
                            if (mAlarmListAdapter == null) {
                                mAlarmListAdapter = new AlarmListAdapter(AlarmListActivity.this, mDataBeans, pageSize);
                                rvAlarmList.setAdapter(mAlarmListAdapter);
                            } else {
                                // A reload builds a fresh adapter. A load-more notifies only the
                                // new rows: with 10 rows before and 10 added, size is 20 and the
                                // inserted range starts at 20 - 10 = 10 with count 10.
                                if (refresh == 0 || refresh == 1) {
                                    mAlarmListAdapter = new AlarmListAdapter(AlarmListActivity.this, mDataBeans, pageSize);
                                    rvAlarmList.setAdapter(mAlarmListAdapter);
                                } else {
                                    mAlarmListAdapter.notifyItemRemoved(mAlarmListAdapter.getItemCount());
                                    int added = alarmListModel.getBody().getResult().size();
                                    mAlarmListAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
                                }
                            }
                            // Cleared only when the list is non-empty, so load-more stays possible
                            // after a successful page.
                            isLoading = false;
                            // Re-attached after each reply because the adapter may have been
                            // replaced; rows are read from mDataBeans by position at click time.
                            mAlarmListAdapter.buttonSetOnclick(new AlarmListAdapter.ButtonInterface() {
                                @Override
                                public void onItemclick(View view, int position) {
                                    Intent intent = new Intent();
                                    intent.setClass(AlarmListActivity.this, AlarmTabActivity.class);
                                    intent.putExtra("firstStatus", String.valueOf(mDataBeans.get(position).getFirst_status()));
                                    intent.putExtra("alertId", String.valueOf(mDataBeans.get(position).getAlert_id()));
                                    intent.putExtra("barCode", mDataBeans.get(position).getBar_code());
                                    intent.putExtra("alarmStatus", String.valueOf(alarmStatus));
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Reached only when the list is still empty after the optional clear,
                            // e.g. a reload that returns no results.
                            mNoData.setVisibility(View.VISIBLE);
                            mStatpic.setBackgroundResource(R.drawable.oval);
                            rvAlarmList.setVisibility(View.GONE);
                            srlAlarmList.setRefreshing(false);
                            srlAlarmList.setEnabled(false);
                        }

                    }
                    break;
            }
        }
    };


    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alarm_list);
        //绑定activity
        ButterKnife.bind(this);
        titleView.setText("报警列表");
        // Registers for RefreshAlarmList events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        searchType = "出厂编号";
        page = 1;
        alarmStatus = -1;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvAlarmList.setLayoutManager(layoutManager);
        mDataBeans = new ArrayList<>();
        // Sets alarmStatus to 0 and triggers the first load; it must come after mDataBeans is
        // created because the reply handler writes into that list.
        handleSignWait();
        srlAlarmList.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        srlAlarmList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks a load as running so a scroll to the end during the refresh does not also
                // request page 2.
                isLoading = true;
                refresh = 1;
                getAlarmList();
            }
        });
        rvAlarmList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mAlarmListAdapter != null) {
                    // Load-more fires when scrolling stops with the last adapter position visible.
                    // lastVisibleItemPosition comes from onScrolled below.
                    if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisibleItemPosition + 1 == mAlarmListAdapter.getItemCount())) {
                        // A list shorter than pageSize never triggers load-more.
                        if (mDataBeans.size() >= pageSize) {
                            Log.d("test", "loading executed");

                            boolean isRefreshing = srlAlarmList.isRefreshing();
                            // While pull-to-refresh is running, page 1 is being reloaded, so no
                            // next page is requested.
                            if (isRefreshing) {
                                mAlarmListAdapter.notifyItemRemoved(mAlarmListAdapter.getItemCount());
                                return;
                            }
                            if (!isLoading) {
                                isLoading = true;
                                refresh = 2;
                                getAlarmList();
                            }
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks the last visible row for the idle check above; the layout manager is the
                // one created in initView.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {

        // Only full reloads show the blocking dialog; pull-to-refresh has its own spinner and
        // load-more shows neither.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }

        // Captured per request so the callback can tag its reply with the sequence number current
        // when it was sent.
        final int requestSeq = ++mRequestSeq;
        OkHttpUtils.doAsyn(this, "http://app.example:3589/agri_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only replies from the alert-list endpoint are forwarded; other URLs produce no
                // message.
                if (url.contains("machineFlow/getProvinceManagerAlertList.do?")) {
                    handler.sendMessage(handler.obtainMessage(GET_LIST_SUCCESS, requestSeq, 0, result));
                }
            }

            @Override
            public void onError(String errStr) {
                LogUtils.d("page=" + page);
                // A failed first page shows the error state through the Handler; its message
                // carries no sequence number.
                if (page == 1 && url.contains("machineFlow/getProvinceManagerAlertList.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);
                    onUiThreadToast(errStr);
                } else if (page != 1 && url.contains("machineFlow/getProvinceManagerAlertList.do?")) {
                    // A failed later page rolls page back by one so the next scroll retries the
                    // same page. The work is posted to the Handler so it runs on the main thread,
                    // and only while the activity is alive.
                    if (!isDestroyed()){
                        onUiThreadToast(errStr);
                        AlarmListActivity.this.handler.post(new Runnable() {
                            public void run() {
                                page--;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                srlAlarmList.setRefreshing(false);
                                mAlarmListAdapter.notifyItemRemoved(mAlarmListAdapter.getItemCount());
                            }
                        });
                    }
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is closed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AlarmListActivity.this, tokenError);
            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(final String url, FormBody formBody) {
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Routes each bound view's click to its handler method.
     */
    @OnClick({R.id.back_view, R.id.tv_alarm_sign_wait, R.id.tv_alarm_sign_already, R.id.ll_alarm_list_search_type, R.id.iv_alarm_list_search, R.id.refresh, R.id.tv_alarm_list_search_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.tv_alarm_sign_wait:
                handleSignWait();
                break;
            case R.id.tv_alarm_sign_already:
                handleSignAlready();
                break;
            case R.id.ll_alarm_list_search_type:
                handleSearchType();
                break;
            case R.id.iv_alarm_list_search:
                handleSearch();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
            case R.id.tv_alarm_list_search_time:
                handleSearchTime();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleSignWait() {
        // Tapping the tab that is already selected does nothing, so it does not reload.
        if (alarmStatus != 0) {
            alarmStatus = 0;
            tvAlarmSignWait.setTextColor(getResources().getColor(R.color.ask_for_list_text_select));
            tvAlarmSignWait.setBackgroundColor(getResources().getColor(R.color.ask_for_list_bg_select));
            tvAlarmSignAlready.setTextColor(getResources().getColor(R.color.ask_for_list_text_unselect));
            tvAlarmSignAlready.setBackgroundColor(getResources().getColor(R.color.ask_for_list_bg_unselect));
            refresh = 0;
            getAlarmList();
        }
    }

    private void handleSignAlready() {
        if (alarmStatus != 1) {
            alarmStatus = 1;
            tvAlarmSignWait.setTextColor(getResources().getColor(R.color.ask_for_list_text_unselect));
            tvAlarmSignWait.setBackgroundColor(getResources().getColor(R.color.ask_for_list_bg_unselect));
            tvAlarmSignAlready.setTextColor(getResources().getColor(R.color.ask_for_list_text_select));
            tvAlarmSignAlready.setBackgroundColor(getResources().getColor(R.color.ask_for_list_bg_select));
            refresh = 0;
            getAlarmList();
        }
    }

    private void handleSearchType() {
        // Popup variant 16 offers the two search modes. While it is shown the window is dimmed to
        // alpha 0.4, and the dismiss listener restores it.
        mMapSelectPopup = new MapSelectPopup(this, 16);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.rv_alarm_list), Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                // The route choice switches to factory-number search only when time search is
                // active, then reloads from page 1.
                if (searchType.equals("时间")) {
                    searchType = "出厂编号";
                    tvAlarmListSearchType.setText("出厂编号");
                    etAlarmListSearch.setHint("输入出厂编号");
                    etAlarmListSearch.setEnabled(true);
                    ivAlarmListSearch.setVisibility(View.VISIBLE);
                    tvAlarmListSearchTime.setVisibility(View.GONE);
                    refresh = 0;
                    getAlarmList();
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                // Switches to time search: the text field is cleared and disabled and the time
                // picker label appears instead of the search icon.
                if (searchType.equals("出厂编号")) {
                    searchType = "时间";
                    tvAlarmListSearchType.setText("时间");
                    etAlarmListSearch.setHint("");
                    etAlarmListSearch.setText("");
                    etAlarmListSearch.setEnabled(false);
                    ivAlarmListSearch.setVisibility(View.GONE);
                    tvAlarmListSearchTime.setVisibility(View.VISIBLE);
                    refresh = 0;
                    getAlarmList();
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {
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
        // Restores full window opacity however the popup closes, whether by a choice, cancel or an
        // outside touch.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Search and the refresh button both do a full reload from page 1 with the current filters.
     */
    private void handleSearch() {
        refresh = 0;
        getAlarmList();
    }

    private void handleRefresh() {
        refresh = 0;
        getAlarmList();
    }

    private void handleSearchTime() {
        // Popup variant 17 offers three time ranges; each choice sets the label text that
        // getAlarmList later maps to a time_type value, then reloads.
        mMapSelectPopup = new MapSelectPopup(this, 17);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.rv_alarm_list), Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                tvAlarmListSearchTime.setText("当天");
                mMapSelectPopup.dismiss();
                refresh = 0;
                getAlarmList();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                tvAlarmListSearchTime.setText("当月");
                mMapSelectPopup.dismiss();
                refresh = 0;
                getAlarmList();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {
                tvAlarmListSearchTime.setText("全部");
                mMapSelectPopup.dismiss();
                refresh = 0;
                getAlarmList();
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
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void getAlarmList() {
        // Only mode 2 moves to the next page; every other mode starts again at page 1.
        if (refresh == 2) {
            page++;
        } else {
            page = 1;
        }
        // The mode is read back from the label text, so the label, not the field, decides which
        // query is built.
        searchType = tvAlarmListSearchType.getText().toString();
        if (searchType.equals("出厂编号")) {
            // The typed factory number is URL-encoded with Uri.encode. E.g. status 0 on page 2
            // ends the URL with "&status=0&pageNum=2&pageSize=10".
            doHttpRequestThreeServices("machineFlow/getProvinceManagerAlertList.do?token=" + mLoginModel.getToken() + "&factory_num=" + Uri.encode(etAlarmListSearch.getText().toString()) + "&status=" + alarmStatus + "&pageNum=" + page + "&pageSize=" + pageSize, null);
        } else if (searchType.equals("时间")) {
            // Stays empty if the time label matches none of the three options, in which case
            // time_type is sent with no value.
            String timeType = "";
            if (tvAlarmListSearchTime.getText().toString().equals("当天")) {
                timeType = "day";
            } else if (tvAlarmListSearchTime.getText().toString().equals("当月")) {
                timeType = "month";
            } else if (tvAlarmListSearchTime.getText().toString().equals("全部")) {
                timeType = "all";
            }
            doHttpRequestThreeServices("machineFlow/getProvinceManagerAlertList.do?token=" + mLoginModel.getToken() + "&time_type=" + timeType + "&status=" + alarmStatus + "&pageNum=" + page + "&pageSize=" + pageSize, null);
        }
    }

    /**
     * Delivered on the main thread, so it can touch views; any such event forces a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAlarmList event) {
        refresh = 0;
        getAlarmList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows a paged, filterable list of the signed-in user's feedback entries and opens either an
 * entry's detail screen or the screen for adding new feedback. getAdvenceList builds a query from
 * the reply status, date range, feedback class id and page number. doHttpRequestThreeServices
 * sends it asynchronously, and its callbacks post messages to handler, which parses the reply on
 * the main thread and updates the RecyclerView. The shared refresh field tells the handler whether
 * to replace the list (0 or 1) or append to it (3), while page and isLoading keep load-more
 * requests in step. The feedback-class endpoint uses the same request method, but its reply feeds
 * a type picker instead of the list.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalnetro.cf.activity.user.AdvenceProblemActivity;
import com.zalnetro.cf.adapter.AdvenceAdapter;
import com.zalnetro.cf.model.AdvBiaoQianModel;
import com.zalnetro.cf.model.AdvenceModel;
import com.zalnetro.cf.ui.ConOederStatusSelectPopup;
import com.zalnetro.cf.ui.MachineTypeSelector;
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

/**
 * Description: 反馈列表
 */

public class AdvenceListActivity extends BaseActivity {


    /**
     * Message codes sent from the network callbacks to handler so that UI work runs on the main
     * thread.
     */
    private static final int GET_ADVEVCE_ERROR = -1;
    private static final int GET_ADVEVCE_SUCCESS = 1;
    private static final int GET_ADVEVCE_PROBLEM_SUCCESS = 2;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.more_view)
    ImageView mMoreView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout mCloseDispatchView;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.machine_line)
    TextView mMachineLine;
    @BindView(R.id.machine_line_more)
    ImageView mMachineLineMore;
    @BindView(R.id.clear_machine_line)
    ImageView mClearMachineLine;
    @BindView(R.id.creat_time)
    TextView mCreatTime;
    @BindView(R.id.creat_time_error)
    ImageView mCreatTimeError;
    @BindView(R.id.clear_creat_time_status)
    ImageView mClearCreatTimeStatus;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.end_time_error)
    ImageView mEndTimeError;
    @BindView(R.id.end_creat_time_status)
    ImageView mEndCreatTimeStatus;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.order_status_error)
    ImageView order_status_error;
    @BindView(R.id.clear_order_status)
    ImageView clear_order_status;
    @BindView(R.id.search_ll)
    RelativeLayout mSearchLl;

    /**
     * Guards load-more so that only one page request runs at a time; handler clears it on both
     * success and error.
     */
    private boolean isLoading = false;
    /**
     * Backing list shared with the adapter, so handler changes it in place and then notifies or
     * rebinds the adapter.
     */
    private List<AdvenceModel.BodyBean.ResultBean.DataBean> mDataBeanList;
    private AdvenceModel mAdvenceModel;
    private AdvBiaoQianModel mAdvBiaoQianModel;
    private AdvenceAdapter mAdvenceAdapter;
    private Animation mShowAction;
    private Animation mHiddenAction;
    private ConOederStatusSelectPopup mMapSelectPopup;
    private int lastVisibleItemPosition;
    private MachineTypeSelector machineSinTypeSelector;
    /**
     * One-based page number sent as pageNum. Refresh and search reset it to 1, load-more
     * increments it, and a failed load-more decrements it again.
     */
    private int page = 1;
    private YearTimeSelector yearTimeSelector;
    private YearFutureTimeSelector yearFuTimeSelector;
    /**
     * Request mode read by both the request method and handler: 0 is the first load or the retry
     * button, 1 is pull-to-refresh or search, and 3 is load-more (append).
     */
    private int refresh = 0;
    /**
     * The value 2 leaves the status parameter out of the query entirely; see getAdvenceList.
     */
    private int status = 2;//全 0:待回复,1:已回复
    private String creatTime = "";
    private String endTime = "";
    /**
     * Zero means no class filter, so the feedbackClassId parameter is omitted from the query.
     */
    private int feedbackClassId;
    /**
     * Tracks the search panel: 0 when it is hidden, 1 when it is shown.
     */
    private int llstatus;
    /**
     * Raw JSON of the latest list reply. The network callback writes it and handler parses it
     * after GET_ADVEVCE_SUCCESS arrives.
     */
    private String mResult;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Dismisses the dialog and frees isLoading so the user can try again.
                case GET_ADVEVCE_ERROR:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    if (msg.arg1 == 1) {//加载更多失败
                        // Stepping page back means the next scroll to the bottom asks for the same
                        // page again. The current list stays visible.
                        page -= 1;
                        mVpSwipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    // Any other failure replaces the list with the no-data panel and disables
                    // swipe, leaving the retry button as the only way to reload.
                    mNoData.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
                case GET_ADVEVCE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mVpSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    // Modes 0 and 1 replace the list contents with the first page. Mode 3 appends
                    // the new page at the end, for example ten new items after twenty existing
                    // ones land at positions 20 to 29.
                    if (mResult != null) {
                        if (refresh == 1 || refresh == 0) {
                            mDataBeanList.clear();
                            mAdvenceModel = gson.fromJson(mResult, AdvenceModel.class);
                            mDataBeanList.addAll(mAdvenceModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mAdvenceModel = gson.fromJson(mResult, AdvenceModel.class);
                            mDataBeanList.addAll(mDataBeanList.size(), mAdvenceModel.getBody().getResult().getData());//加载更多
                        }
                    }

                    // In replace modes a fresh adapter is bound, so the RecyclerView redraws from
                    // scratch.
                    if (mAdvenceAdapter == null) {
                        mAdvenceAdapter = new AdvenceAdapter(AdvenceListActivity.this, mDataBeanList);
                        mMyRecyclerView.setAdapter(mAdvenceAdapter);
                    } else {
                        ((SimpleItemAnimator) mMyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        if (refresh == 0 || refresh == 1) {
                            mAdvenceAdapter = new AdvenceAdapter(AdvenceListActivity.this, mDataBeanList);
                            mMyRecyclerView.setAdapter(mAdvenceAdapter);
                        } else {
                            // Only the appended range is announced. Example: the list now holds 30
                            // items and 10 were added, giving notifyItemRangeInserted(20, 10).
                            int added = mAdvenceModel.getBody().getResult().getData().size();
                            mAdvenceAdapter.notifyItemRangeInserted(mDataBeanList.size() - added, added);
                        }
                    }
                    // The click listener is set again on every success because the adapter may
                    // have just been replaced.
                    mAdvenceAdapter.buttonSetOnclick(new AdvenceAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int i) {
                            Intent intent = new Intent(AdvenceListActivity.this, AdvenceDetailActivity.class);
                            // The position indexes the shared mDataBeanList, so the list must stay
                            // in the same order as the adapter's rows.
                            intent.putExtra("feedbackId", mDataBeanList.get(i).getId());
                            startActivity(intent);
                        }
                    });
                    // Clearing the flag here lets the scroll listener request the next page.
                    isLoading = false;
                    mAdvenceAdapter.notifyItemRemoved(mAdvenceAdapter.getItemCount());
                    break;

                // Reply from the feedback-class endpoint. The picker is built only once; later
                // replies reload its data through changeConSinLine and show it again.
                case GET_ADVEVCE_PROBLEM_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (machineSinTypeSelector == null) {
                        machineSinTypeSelector = new MachineTypeSelector(AdvenceListActivity.this,
                                new MachineTypeSelector.ResultHandler() {
                                    @Override
                                    public void handle(String selectedText, int pos, int tag) {
                                        // pos indexes getResultList of the latest class reply.
                                        // Setting order_status text also makes its text watcher
                                        // show the clear icon.
                                        feedbackClassId = mAdvBiaoQianModel.getBody().getResultList().get(pos).getId();
                                        order_status.setText(mAdvBiaoQianModel.getBody().getResultList().get(pos).getName());
                                    }

                                    @Override
                                    public void handleFaulire(String info, int tag) {

                                    }
                                }, mAdvBiaoQianModel, 68);
                        machineSinTypeSelector.setTitle("选择反馈类型");
                        machineSinTypeSelector.show();
                    } else {
                        machineSinTypeSelector.setTitle("选择反馈类型");
                        machineSinTypeSelector.changeConSinLine(68, mAdvBiaoQianModel);
                        machineSinTypeSelector.show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        // Tints the status bar with the app's green color and switches it to light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds the views, configures the single-column list, and then loads the first page with
        // the default filters: any status, no dates and class 0.
        setContentView(R.layout.activity_advence_list);
        ButterKnife.bind(this);
        mDataBeanList = new ArrayList<>();
        mTitleView.setText(getResources().getString(R.string.advence_submit));
        mCloseDispatchView.setVisibility(View.VISIBLE);
        mShowAction = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        mMoreView.setBackground(getResources().getDrawable(R.drawable.add_packers));
        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        getAdvenceList(status, creatTime, endTime, feedbackClassId);
        // Pull-to-refresh reloads page 1 in mode 1, replacing the list and keeping the current
        // filters.
        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = 1;
                page = 1;
                isLoading = true;
                getAdvenceList(status, creatTime, endTime, feedbackClassId);
            }
        });
        mMyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mAdvenceAdapter != null) {
                    // Loads more only when scrolling stops on the last row and at least one full
                    // page of 10 is present. Example: 10 items with last visible position 9 gives
                    // 9 + 1 == 10, so page 2 is requested.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition + 1 == mAdvenceAdapter.getItemCount()
                            && mDataBeanList.size() >= 10) {
                        Log.d("test", "loading executed");
                        boolean isRefreshing = mVpSwipeRefreshLayout.isRefreshing();
                        // While a pull-to-refresh is running, no load-more is started, so the two
                        // requests cannot both write to the list.
                        if (isRefreshing) {
                            mAdvenceAdapter.notifyItemRemoved(mAdvenceAdapter.getItemCount());
                            return;
                        }
                        if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page += 1;
                            getAdvenceList(status, creatTime, endTime, feedbackClassId);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the last visible position during scrolling, because onScrollStateChanged
                // has no direct access to it.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // Shows the dropdown arrow when the reply-status field is empty and the clear icon when it
        // has text. The three watchers below do the same for their own fields.
        mMachineLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    mMachineLineMore.setVisibility(View.GONE);
                    mClearMachineLine.setVisibility(View.VISIBLE);
                } else {
                    mMachineLineMore.setVisibility(View.VISIBLE);
                    mClearMachineLine.setVisibility(View.GONE);
                }
            }
        });

        // Toggles between the start-date indicator and its clear icon, based on whether the field
        // has text.
        mCreatTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    mCreatTimeError.setVisibility(View.GONE);
                    mClearCreatTimeStatus.setVisibility(View.VISIBLE);
                } else {
                    mCreatTimeError.setVisibility(View.VISIBLE);
                    mClearCreatTimeStatus.setVisibility(View.GONE);
                }
            }
        });


        // Toggles between the feedback-type indicator and its clear icon, based on whether the
        // field has text.
        order_status.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    order_status_error.setVisibility(View.GONE);
                    clear_order_status.setVisibility(View.VISIBLE);
                } else {
                    order_status_error.setVisibility(View.VISIBLE);
                    clear_order_status.setVisibility(View.GONE);
                }
            }
        });


        // Toggles between the end-date indicator and its clear icon, based on whether the field
        // has text.
        mEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    mEndTimeError.setVisibility(View.GONE);
                    mEndCreatTimeStatus.setVisibility(View.VISIBLE);
                } else {
                    mEndTimeError.setVisibility(View.VISIBLE);
                    mEndCreatTimeStatus.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Only list requests in replace modes show the loading dialog and hide both panels.
        // Load-more keeps the list visible, and the class request leaves the screen as it is.
        if (refresh == 0 || refresh == 1) {
            if (!url.contains("feedBackClass/selectAllClass.do?")) {
                mDialogUtils.dialogShow();
                mNoData.setVisibility(View.GONE);
                mVpSwipeRefreshLayout.setVisibility(View.GONE);
            }
        }
        // The relative url, including its query string, is appended to the service base address.
        // Requests without a form body pass null.
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Routes the reply by endpoint. The class reply is parsed here, while list JSON is
                // kept in mResult for handler to parse.
                if (url.contains("feedBackClass/selectAllClass.do?")) {
                    mAdvBiaoQianModel = gson.fromJson(result, AdvBiaoQianModel.class);
                    handler.sendEmptyMessage(GET_ADVEVCE_PROBLEM_SUCCESS);
                } else {
                    mResult = result;
                    handler.sendEmptyMessage(GET_ADVEVCE_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Only a failed list request in load-more mode is flagged with arg1 = 1. Every
                // other failure, including the class request, takes handler's full error path.
                if (refresh == 3 && !url.contains("feedBackClass/selectAllClass.do?")) {
                    handler.obtainMessage(GET_ADVEVCE_ERROR, 1, 0).sendToTarget();
                } else {
                    handler.sendEmptyMessage(GET_ADVEVCE_ERROR);
                }
            }

            @Override
            public void onTokenOut(String errStr) {
                // On token expiry, all activities are closed and RegularExpressionUtils.tokenOut
                // handles the rest.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceListActivity.this, errStr);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.clear_creat_time_status, R.id.close_dispatch_view, R.id.refresh, R.id.end_time_rl, R.id.status_rl,
            R.id.search_more, R.id.machine_line_rl, R.id.creat_time_rl, R.id.end_creat_time_status,
            R.id.search_tet, R.id.clear_machine_line, R.id.clear_order_status, R.id.back_view})
    public void onViewClicked(View view) {
        // Filter inputs only update fields. Nothing is fetched until search, retry or
        // pull-to-refresh.
        switch (view.getId()) {

            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.creat_time_rl:
                // The start-date picker is created once and reused. Its range runs from today back
                // to the same day ten years earlier.
                if (yearTimeSelector == null) {
                    yearTimeSelector = new YearTimeSelector(AdvenceListActivity.this, new YearTimeSelector.ResultTypeHandler() {
                        @Override
                        public void handleType(String selectedText, int tag) {
                            mCreatTimeError.setVisibility(View.GONE);
                            mClearCreatTimeStatus.setVisibility(View.VISIBLE);
                            mCreatTime.setText(selectedText);
                            creatTime = mCreatTime.getText().toString();
                            // Rebuilds today's date from TimeUtils.getTime (year, month, day) in
                            // the picker's text format.
                            String newTime = TimeUtils.formatDateToYearMonthDate(TimeUtils.getTime().get(0)
                                    + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2));
                            // If the chosen start is today, the end date is set to today too and
                            // its clear icon is hidden. Otherwise the end date is cleared so it
                            // must be picked again against the new start.
                            if (newTime.equals(mCreatTime.getText().toString())) {
                                mEndTime.setText(mCreatTime.getText().toString());
                                endTime = mEndTime.getText().toString();
                                mEndCreatTimeStatus.setVisibility(View.GONE);
                            } else {
                                mEndTime.setText("");
                                endTime = "";
                            }
                        }
                    }, TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2),
                            (TimeUtils.getTime().get(0) - 10) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 6);
                    yearTimeSelector.show();
                } else {
                    yearTimeSelector.show();
                }
                break;
            case R.id.end_time_rl:
                // The end date needs a start date first. If both already equal today, the click
                // does nothing.
                if (TextUtils.isEmpty(mCreatTime.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceListActivity.this, "请先选择开始时间");
                } else if (TextUtils.equals(mCreatTime.getText().toString(), mEndTime.getText().toString()) &&
                        TextUtils.equals(mEndTime.getText().toString(), TimeUtils.formatDateToYearMonthDate(TimeUtils.getTime().get(0) +
                                "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2)))) {

                } else {
                    getSelectTime();
                }
                break;
            case R.id.search_more:
                // The first tap reveals the search panel. The next tap hides it and resets every
                // filter field and value, but the list is not reloaded.
                if (llstatus == 0) {
                    llstatus = 1;
                    mSearchLl.setVisibility(View.VISIBLE);
                    mSearchLl.startAnimation(mShowAction);
                } else {
                    llstatus = 0;
                    mSearchLl.startAnimation(mHiddenAction);
                    mSearchLl.setVisibility(View.GONE);
                    status = 2;
                    feedbackClassId = 0;
                    creatTime = "";
                    endTime = "";
                    order_status.setText("");
                    mMachineLine.setText("");
                    mCreatTime.setText("");
                    mEndTime.setText("");
                }
                break;
            case R.id.machine_line_rl: //回复状态
                // Opens the reply-status popup. Its buttons set status to 0 or 1 and label the
                // field.
                showpopupwindow(2);
                break;
            case R.id.status_rl:
                // Fetches the feedback classes first; the picker opens only when
                // GET_ADVEVCE_PROBLEM_SUCCESS arrives.
                doHttpRequestThreeServices("feedBackClass/selectAllClass.do?", null);
                break;
            case R.id.close_dispatch_view:
                Intent dispatch = new Intent(this, AdvenceProblemActivity.class);
                startActivity(dispatch);
                break;

            case R.id.refresh:
                // Retry button: reloads page 1 in mode 0 with the current filters.
                refresh = 0;
                page = 1;
                getAdvenceList(status, creatTime, endTime, feedbackClassId);
                break;
            case R.id.search_tet:
                // The date range needs both ends or neither. Example: a start date with an empty
                // end date shows the toast and sends no request.
                if ((!TextUtils.isEmpty(mCreatTime.getText().toString())) && TextUtils.isEmpty(mEndTime.getText().toString())) {
                    ToastUtils.showLongToast(this, "请填写开始时间或结束时间");
                } else if (TextUtils.isEmpty(mCreatTime.getText().toString()) && !TextUtils.isEmpty(mEndTime.getText().toString())) {
                    ToastUtils.showLongToast(this, "请填写开始时间或结束时间");
                } else {
                    refresh = 1;
                    page = 1;
                    getAdvenceList(status, creatTime, endTime, feedbackClassId);
                }
                break;
            case R.id.clear_machine_line:
                // Clearing the reply status returns status to 2, meaning no status filter.
                mMachineLine.setText("");
                status = 2;
                break;
            case R.id.clear_creat_time_status:
                mCreatTime.setText("");
                creatTime = mCreatTime.getText().toString();
                break;
            case R.id.end_creat_time_status:
                mEndTime.setText("");
                endTime = "";
                break;
            case R.id.clear_order_status:
                // Zero removes the class filter from the next query.
                feedbackClassId = 0;
                order_status.setText("");
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    /**
     * A new popup is built on every call. The window is dimmed to alpha 0.4 while it is open, and
     * the dismiss listener restores alpha 1.
     */
    private void showpopupwindow(final int i) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new ConOederStatusSelectPopup(this, i);
        // 显示窗口
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_line),
                Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new ConOederStatusSelectPopup.MapSelectPopClickListener() {
            //待回复
            @Override
            public void onMapPopupWindowNotPass() {
                // Status 0 is the pending-reply filter. Setting the label also triggers the
                // reply-status field's text watcher.
                status = 0;
                mMachineLine.setText("待回复");
                mMapSelectPopup.dismiss();
            }

            //已回复
            @Override
            public void onMapPopupWindowChu() {
                // Status 1 is the replied filter and is labelled the same way.
                status = 1;
                mMachineLine.setText("已回复");
                mMapSelectPopup.dismiss();
            }

            //取消
            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickRoute() {

            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {

            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {

            }

            @Override
            public void onMapPopupWindowCliZhiying() {
            }
        });

        // 关闭时恢复背景亮度
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Picks one of four query shapes, depending on whether the status filter (status != 2) and the
     * class filter (workOrderId != 0) apply. Page size is always 10, empty dates are sent as empty
     * parameters, and the user id comes from mLoginModel. Example: status 1, class 0, page 2 gives
     * pageSize=10&pageNum=2&startTime=&endTime=&status=1&userId=….
     */
    private void getAdvenceList(int status, String strTime, String overtime, int workOrderId) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            if (status == 2 && workOrderId == 0) {//全
                doHttpRequestThreeServices("feedback/getFeedbacks.do?"
                        + "pageSize=10&pageNum=" + page + "&startTime=" + strTime
                        + "&endTime=" + overtime + "&userId=" + mLoginModel.getUid(), null);
            } else if (status == 2 && workOrderId != 0) {
                doHttpRequestThreeServices("feedback/getFeedbacks.do?"
                        + "pageSize=10&pageNum=" + page + "&startTime=" + strTime
                        + "&endTime=" + overtime + "&feedbackClassId=" + workOrderId + "&userId=" + mLoginModel.getUid(), null);

            } else if (status != 2 && workOrderId == 0) {
                doHttpRequestThreeServices("feedback/getFeedbacks.do?"
                        + "pageSize=10&pageNum=" + page + "&startTime=" + strTime
                        + "&endTime=" + overtime + "&status=" + status + "&userId=" + mLoginModel.getUid(), null);
            } else {
                doHttpRequestThreeServices("feedback/getFeedbacks.do?"
                        + "pageSize=10&pageNum=" + page + "&startTime=" + strTime + "&status=" + status
                        + "&endTime=" + overtime + "&feedbackClassId=" + workOrderId + "&userId=" + mLoginModel.getUid(), null);
            }

        } else {
            // Without a connection, no request is sent. The no-data panel shows the wifi image,
            // and isLoading, page and refresh keep the values the caller set.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mVpSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getSelectTime() {

        // The end-date picker is created once with the current start date and today as its bounds.
        // Later calls update those bounds through changeType before showing it.
        if (yearFuTimeSelector == null) {
            yearFuTimeSelector = new YearFutureTimeSelector(AdvenceListActivity.this, new YearFutureTimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    mEndTime.setText(time);
                    endTime = time;
                }
            }, mCreatTime.getText().toString(), TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), 1);
            yearFuTimeSelector.show();
        } else {
            yearFuTimeSelector.changeType(mCreatTime.getText().toString(), TimeUtils.getTime().get(0)
                    + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2));
            yearFuTimeSelector.show();
        }
    }
}

/*
 * Lets the user pick a spare part, either by a paged name search against a remote service or by
 * scanning a part barcode, and hands the chosen part's name and number back to the calling screen
 * with result code SEARCH_PART before finishing. The intent extras repairId, type and lineNum
 * scope both the search and a locally stored pick history. Type 18 uses the HistorySearchModel
 * table and type 25 the HistoryDisSearchModel table. Network callbacks store their payload in
 * fields and post a message code to the handler, which updates the views. The fields page, refresh
 * and isLoading coordinate a new search, pull-to-refresh and load-more. Scan results arrive
 * through onActivityResult or a RefreshPartsModel event, and both end in a lookup by part number.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.SearchPartsAdapter;
import com.zalnetro.cf.eventmodel.RefreshPartsModel;
import com.zalnetro.cf.model.HistoryDisSearchModel;
import com.zalnetro.cf.model.HistorySearchModel;
import com.zalnetro.cf.model.MachineNoModel;
import com.zalnetro.cf.model.MachinePartNameModel;
import com.zalnetro.cf.ui.FlowLayout;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SoftKeyBoardListener;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 搜索零件
 */
public class SinSearchPartsActivity extends BaseActivity {


    @BindView(R.id.flowLayout_view)
    FlowLayout mFlowLayoutView;
    @BindView(R.id.myListView)
    RecyclerView mMyListView;
    @BindView(R.id.tishi_view)
    TextView mTishiView;
    @BindView(R.id.search_nodata_view)
    LinearLayout mSearchNodataView;
    @BindView(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.search_detail_view)
    EditText mSearchDetailView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.history_sea_view)
    LinearLayout mHistorySeaView;
    @BindView(R.id.history)
    TextView mHistory;

    /**
     * Message codes for the handler, which only need to differ from one another. REQUSTCODE
     * identifies the scanner activity's result, and SEARCH_PART is the result code every
     * successful pick returns to the caller.
     */
    private static final int GET_PART_FAUILER = -2;
    private static final int GET_PART_INFO_SUCCESS = 1;
    private static final int GET_PART_SUCCESS = 2;
    private static final int GET_PARTNO_SUCCESS = 3;
    private static final int REQUSTCODE = 4;
    private static final int SEARCH_PART = 1;
    /**
     * Sent as the lineNum form field of every name search and used with repairId to filter and
     * save history rows. initIntentData overwrites this default with the extra, which is null when
     * the extra is absent.
     */
    private String lineNum = "";
    private MachinePartNameModel mMachinePartNameModel;  //零件model
    private LayoutInflater mInflater;
    /**
     * One-based page number sent as pageNum. A new search and pull-to-refresh reset it to 1,
     * load-more increments it before requesting, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * The adapter is built with this one list instance, and the handler refills it in place with
     * clear and addAll instead of replacing it. Item positions passed to the click callback
     * therefore index this list.
     */
    private List<MachinePartNameModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private SearchPartsAdapter mSearchPartsAdapter;
    /**
     * Refreshed on every scroll and compared with the adapter's item count when scrolling stops,
     * to detect that the last row is on screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Blocks a second load-more while one is in flight. It is set before a request and cleared by
     * the success handler or by the later-page error path.
     */
    private boolean isLoading = false;


    private String repairId;      //维修单id
    private int type;             //维修标识
    /**
     * 0 means a new search or scan (the blocking dialog is shown), 1 means pull-to-refresh and 3
     * means load-more. The handler replaces the list for 0 or 1 and appends for 3. Scans do not
     * reset it, so a scan made after a refresh or load-more runs without the dialog.
     */
    private int refresh = 0;      //刷新标识
    /**
     * Mirrors the search box text on every change. The keyboard-hide callback reads it to choose
     * between the no-data panel and the result list.
     */
    private String mSearch;
    /**
     * Raw JSON of the last name search. It is parsed in the handler because whether the rows
     * replace or extend the list depends on refresh.
     */
    private String mResult;
    /**
     * Parsed reply of a lookup by part number, read by the handler for the GET_PARTNO_SUCCESS
     * case.
     */
    private MachineNoModel mMachineNoModel;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            repairId = intent.getStringExtra("repairId");
            // When no type is passed it stays 0. Then no history is shown or saved, and picks are
            // returned without a linjianType extra.
            type = intent.getIntExtra("type", 0);
            lineNum = intent.getStringExtra("lineNum");
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_search_parts);
        // Binding has to follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);

        mInflater = LayoutInflater.from(SinSearchPartsActivity.this);
        mDataBeans = new ArrayList<>();

        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }

        // A grid with a span count of 1 lays items out as a single column. Its
        // findLastVisibleItemPosition feeds the load-more check below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListView.setLayoutManager(layoutManager);
        mMyListView.addItemDecoration(new RecycleViewDivider(this, DividerItemDecoration.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        mySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color)); //刷新特效颜色变化
        // The history area starts visible only when the layout declares the result list as GONE.
        // initData may still reveal it later when stored history exists.
        if (mySwipeRefreshLayout.getVisibility() == View.GONE) {
            mHistorySeaView.setVisibility(View.VISIBLE);
        } else {
            mHistorySeaView.setVisibility(View.GONE);
        }
        //监听软键盘
        SoftKeyBoardListener.setListener(SinSearchPartsActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // While typing, only the hint view stays visible, so stale results, history and
                // the no-data panel are hidden.
                mySwipeRefreshLayout.setVisibility(View.GONE);
                mHistorySeaView.setVisibility(View.GONE);
                mTishiView.setVisibility(View.VISIBLE);
                mSearchNodataView.setVisibility(View.GONE);
            }

            //隐藏
            @Override
            public void keyBoardHide(int height) {

                // An empty query leaves the no-data panel showing. Any text brings the result list
                // area back. History is not restored by this callback in either branch.
                if (mSearch == null || "".equals(mSearch)) {
                    if (mSearch == null || "".equals(mSearch)) {
                        mHistorySeaView.setVisibility(View.GONE);
                        mTishiView.setVisibility(View.GONE);
                        mySwipeRefreshLayout.setVisibility(View.GONE);
                        mSearchNodataView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHistorySeaView.setVisibility(View.GONE);
                    mTishiView.setVisibility(View.GONE);
                    mySwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //监听EditText值的改变
        mSearchDetailView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearch = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //刷新特效
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新请求数据
                refresh = 1;
                isLoading = true;
                page = 1;
                loadData(String.valueOf(page));
            }
        });

        //实现上拉加载
        mMyListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                /*若空闲时（新状态是静止）*/
                if (mSearchPartsAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItemPosition + 1 == mSearchPartsAdapter.getItemCount() && mDataBeans.size() >= 10) {
                    // A pull-to-refresh already reloading page 1 takes precedence, so no extra
                    // page is requested during it.
                    if (mySwipeRefreshLayout.isRefreshing()) {
                        mSearchPartsAdapter.notifyItemRemoved(mSearchPartsAdapter.getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        refresh = 3;
                        // The page is advanced before the request is sent. onError rolls it back
                        // when refresh is 3, so the next attempt asks for the same page.
                        page++;
                        loadData(String.valueOf(page));
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*最后一个可见的ITEM*/
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Runs last because it needs mInflater and the bound flow layout.
        initData();        //加载搜索历史


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(RefreshPartsModel event) { //扫描零件二维码返回
        FormBody body = new FormBody.Builder()
                .add("number", event.getPartsNum())
                .build();
        doHttpRequestThreeServices("powerPart/selectByNumber.do?", body);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {

        // The dialog is only shown for refresh 0. Pull-to-refresh and load-more rely on the swipe
        // spinner and the list instead.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // Replies are routed by which endpoint path the url contains. Each branch stores its data
        // in a field and signals the handler, whose thread is the main thread because it is
        // created while the activity is constructed.
        OkHttpUtils.doAsyn(this, "http://parts.example:3589/system/", url, body, new OkHttpUtils.CallBack() { //请求成功回调数据
            @Override
            public void onFinish(String result) {
                if (url.contains("powerPart/selectByNumber.do?")) {
                    // The number lookup is parsed here, because its handling does not depend on
                    // the paging state.
                    mMachineNoModel = gson.fromJson(result, MachineNoModel.class);
                    handler.sendEmptyMessage(GET_PARTNO_SUCCESS);
                } else if (url.contains("powerPart/selectByNameAndLineNum.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_PART_SUCCESS);
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onError(String errStr) {

                if (url.contains("powerPart/selectByNumber.do?")) {
                    handler.sendEmptyMessage(GET_PART_FAUILER);
                } else if (url.contains("powerPart/selectByNameAndLineNum.do?")) {
                    // A failed first page shows the no-data panel. A failed later page keeps the
                    // existing rows, shows a toast, stops loading, and undoes the page increment
                    // made by load-more.
                    if (page == 1) {
                        handler.sendEmptyMessage(GET_PART_FAUILER);
                    } else {
                        // isDestroyed requires API 17, which is why this method carries the
                        // RequiresApi annotation. The check keeps the toast and view updates from
                        // running after the screen is gone.
                        if (!isDestroyed()) {
                            onUiThreadToast("没有更多数据");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDialogUtils.dialogDismiss();
                                    if (refresh == 3) {
                                        page--;
                                    }
                                    isLoading = false;
                                    mySwipeRefreshLayout.setRefreshing(false);
                                    mSearchPartsAdapter.notifyItemRemoved(mSearchPartsAdapter.getItemCount());
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) { //在别处登录，退出当前用户，并跳转到登录界面
                // A token rejected by the server closes all activities before
                // RegularExpressionUtils handles the logout.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinSearchPartsActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String s, FormBody formBody) {

    }

    @OnClick({R.id.back_view, R.id.saomiao_view, R.id.title_shen, R.id.history})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.title_shen: //发送请求

                // A button search always starts fresh. refresh 0 brings up the dialog and a list
                // replacement, and the page goes back to 1.
                refresh = 0;
                page = 1;
                mSearchNodataView.setVisibility(View.GONE);
                mySwipeRefreshLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert imm != null;
                // Hiding the keyboard also fires keyBoardHide, which picks the visible panel from
                // mSearch.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                // The raw text is checked here, but loadData strips spaces, so input made only of
                // spaces passes this check and is sent as an empty name.
                if (mSearchDetailView.getText().toString().equals("")) {
                    ToastUtils.showLongToast(this, "请输入零件编码或名称");
                    return;
                }
                loadData(String.valueOf(page));

                break;
            case R.id.saomiao_view:
                // Runtime camera permission only exists from API 23. Older devices launch the
                // scanner directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkPermission(SinSearchPartsActivity.this, Manifest.permission.CAMERA, new PermissionUtils.PermissionCheckCallBack() {

                        @Override
                        public void onHasPermission() {
                            Intent intent = new Intent(SinSearchPartsActivity.this, CaptureActivity.class);
                            intent.putExtra("receiveOrder", 2);
                            startActivityForResult(intent, REQUSTCODE);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            // Both kinds of refusal lead to the same dialog pointing the user to
                            // the app settings, using the camera explanation string.
                            ImageUtils.showToAppSettingDialog(SinSearchPartsActivity.this, getResources().getString(R.string.camner));

                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SinSearchPartsActivity.this, getResources().getString(R.string.camner));

                        }
                    });
                } else {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    intent.putExtra("receiveOrder", 2);
                    startActivityForResult(intent, REQUSTCODE);
                }

                break;
            default:
                break;
        }
    }

    private void initData() {

        // Builds one tappable label per stored history row for this repair id and line number. The
        // history area becomes visible only if at least one row exists, and types other than 18
        // and 25 show nothing.
        if (type == 18) {
            // History labels are limited to this repair order id and line number. Each one returns
            // its part at once, with result code SEARCH_PART.
            final List<HistorySearchModel> historySearchModelList = LitePal.where("num = ? and lineNum= ?", repairId, lineNum)
                    .find(HistorySearchModel.class);
            if (historySearchModelList.size() > 0) {
                mHistorySeaView.setVisibility(View.VISIBLE);
                for (int i = 0; i < historySearchModelList.size(); i++) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayoutView, false);
                    tv.setText(historySearchModelList.get(i).getMachineName());
                    tv.getText().toString();
                    // The anonymous listener can only capture an effectively final copy of the
                    // loop index.
                    final int finalI = i;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("partName", historySearchModelList.get(finalI).getMachineName());
                            intent.putExtra("partNo", historySearchModelList.get(finalI).getMachineNo());
                            intent.putExtra("linjianType", 18);
                            setResult(SEARCH_PART, intent);
                            finish();
                        }
                    });
                    mFlowLayoutView.addView(tv);           //把Item布局添加到容器中
                }
            }
        } else if (type == 25) {
            // Same as the type 18 branch, but rows come from HistoryDisSearchModel and the result
            // carries linjianType 25.
            final List<HistoryDisSearchModel> historySearchModelList = LitePal.where("num = ? and lineNum= ?", repairId, lineNum)
                    .find(HistoryDisSearchModel.class);
            if (historySearchModelList.size() > 0) {
                mHistorySeaView.setVisibility(View.VISIBLE);
                for (int i = 0; i < historySearchModelList.size(); i++) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayoutView, false);
                    tv.setText(historySearchModelList.get(i).getMachineName());
                    tv.getText().toString();
                    final int finalI = i;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("partName", historySearchModelList.get(finalI).getMachineName());
                            intent.putExtra("partNo", historySearchModelList.get(finalI).getMachineNo());
                            intent.putExtra("linjianType", 25);
                            setResult(SEARCH_PART, intent);
                            finish();
                        }
                    });
                    mFlowLayoutView.addView(tv);           //把Item布局添加到容器中
                }
            }
        }

    }

    //请求数据更新ui
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // Runs on the main thread and turns network outcomes, signalled by the what codes, into
        // view changes or a result for the caller.
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case GET_PARTNO_SUCCESS: //查询数据成功

                    // A successful number lookup saves a history row for the current type, returns
                    // the part at once and closes the screen. Rows are saved on every pick with no
                    // duplicate check, so repeated picks of one part add repeated labels.
                    mDialogUtils.dialogDismiss();
                    mTishiView.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    if (type == 18) {
                        HistorySearchModel mHistorySearchModel = new HistorySearchModel(repairId, mMachineNoModel.getBody().getResult().getPartName(), mMachineNoModel.getBody().getResult().getPartNo(),lineNum);
                        mHistorySearchModel.save();
                        intent.putExtra("linjianType", 18);
                    } else if (type == 25) {
                        HistoryDisSearchModel historyDisSearchModel = new HistoryDisSearchModel(repairId, mMachineNoModel.getBody().getResult().getPartName(), mMachineNoModel.getBody().getResult().getPartNo(),lineNum);
                        historyDisSearchModel.save();
                        intent.putExtra("linjianType", 25);
                    }

                    intent.putExtra("partName", mMachineNoModel.getBody().getResult().getPartName());
                    intent.putExtra("partNo", mMachineNoModel.getBody().getResult().getPartNo());
                    setResult(SEARCH_PART, intent);
                    finish();


                    break;

                // Any failure, including an empty first page, leaves only the no-data panel
                // visible.
                case GET_PART_FAUILER:
                    mDialogUtils.dialogDismiss();
                    mHistorySeaView.setVisibility(View.GONE);
                    mTishiView.setVisibility(View.GONE);
                    mySwipeRefreshLayout.setVisibility(View.GONE);
                    mSearchNodataView.setVisibility(View.VISIBLE);
                    break;
                case GET_PART_INFO_SUCCESS:

                    mDialogUtils.dialogDismiss();
                    break;
                case GET_PART_SUCCESS: //零件搜索结果

                    // Results replace the history labels and the hint. Swipe refresh is enabled
                    // and any running spinner is stopped.
                    mTishiView.setVisibility(View.GONE);
                    mySwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mFlowLayoutView.setVisibility(View.GONE);
                    mySwipeRefreshLayout.setEnabled(true);//允许刷新
                    mySwipeRefreshLayout.setRefreshing(false); //取消进度条
                    // With refresh 0 or 1 the list becomes exactly the new page. With 3 the page
                    // is appended, so after page 2 of a full first page the list holds 20 rows. A
                    // null mResult leaves the list unchanged.
                    if (mResult != null) {
                        if (refresh == 1 || refresh == 0) {//刷新或重新搜索
                            mDataBeans.clear();
                            mMachinePartNameModel = gson.fromJson(mResult, MachinePartNameModel.class);
                            mDataBeans.addAll(mMachinePartNameModel.getBody().getResult().getData());    //刷新后第一次进入把数据添加进去
                        } else if (refresh == 3) { //上拉加载
                            mMachinePartNameModel = gson.fromJson(mResult, MachinePartNameModel.class);
                            mDataBeans.addAll(mDataBeans.size(), mMachinePartNameModel.getBody().getResult().getData());    //上拉加载后追加数据
                        }
                    }
                    // setAdapter
                    if (mSearchPartsAdapter == null) {               //第一次进入
                        mSearchPartsAdapter = new SearchPartsAdapter(SinSearchPartsActivity.this, mDataBeans);
                        mMyListView.setAdapter(mSearchPartsAdapter);
                    } else {             //刷新后适配器
                        mSearchPartsAdapter.notifyDataSetChanged();
                    }
                    // Clearing the flag here re-enables load-more once a page has arrived.
                    isLoading = false;
                    mSearchPartsAdapter.notifyItemRemoved(mSearchPartsAdapter.getItemCount());
                    // The click callback is registered again after each result. It reads
                    // mDataBeans at click time, so positions match the current rows.
                    onItemClick();
                    mDialogUtils.dialogDismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED and no part.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A scan is accepted only when the text has a vertical bar and the text after the first
        // bar passes isNumeric. For a string like X|123, split gives X and 123, and 123 is looked
        // up as the part number. Anything else shows a toast and sends no request.
        if (requestCode == REQUSTCODE) {
            // A cancelled scan returns no data intent, so nothing happens. The result code itself
            // is not examined.
            if ((data) != null) {
                String stringExtra = data.getStringExtra("rawResult"); //zxing二维码
                if (data != null) {
                    mMyListView.setVisibility(View.VISIBLE);
                    //匹配数字区间
                    if (stringExtra.contains("|") && RegularExpressionUtils.isNumeric(stringExtra.substring(stringExtra.indexOf("|") + 1))) {
                        String[] split = stringExtra.split("\\|");
                        String PartsNum = split[1];

                        FormBody body = new FormBody.Builder()
                                .add("number", PartsNum)
                                .build();
                        doHttpRequestThreeServices("powerPart/selectByNumber.do?", body);
                    } else {
                        ToastUtils.showLongToast(this, "请扫描正确的零件条码");
                        return;
                    }
                }
            }
        }

    }

    /**
     * Wires list taps to the same save-and-return flow used for scanned parts, taking the name and
     * number from the tapped row of mDataBeans.
     */
    private void onItemClick() {        //点击某一项返回所选零件
        if (mSearchPartsAdapter != null) {

            mSearchPartsAdapter.buttonSetOnclick(new SearchPartsAdapter.ButtonInterface() {
                @Override // 利用接口回调来实现按钮的点击事件
                public void onItemclick(View view, int position) {
                    Intent intent = new Intent();
                    if (type == 18) {
                        HistorySearchModel mHistorySearchModel = new HistorySearchModel(repairId, mDataBeans.get(position).getPartName(), mDataBeans.get(position).getPartNo(), lineNum);
                        mHistorySearchModel.save();
                        intent.putExtra("linjianType", 18);
                    } else if (type == 25) {
                        HistoryDisSearchModel historyDisSearchModel = new HistoryDisSearchModel(repairId, mDataBeans.get(position).getPartName(), mDataBeans.get(position).getPartNo(), lineNum);
                        historyDisSearchModel.save();
                        intent.putExtra("linjianType", 25);
                    }

                    intent.putExtra("partName", mDataBeans.get(position).getPartName());
                    intent.putExtra("partNo", mDataBeans.get(position).getPartNo());
                    setResult(SEARCH_PART, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        //注销事件订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sends one page of a name search, with the page number as a string and a fixed page size of
     * 10 that matches the load-more threshold. All spaces are removed from the name, so "oil
     * filter" is sent as "oilfilter".
     */
    private void loadData(String page) {
        FormBody body = new FormBody.Builder()
                .add("name", mSearchDetailView.getText().toString().replaceAll(" ", ""))
                .add("lineNum", lineNum)
                .add("pageNum", page)
                .add("pageSize", "10")
                .build();
        doHttpRequestThreeServices("powerPart/selectByNameAndLineNum.do?", body);
    }
}

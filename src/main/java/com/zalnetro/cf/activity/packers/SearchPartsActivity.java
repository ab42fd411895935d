/*
 * Looks up a part and returns its name and number to the calling screen through setResult with
 * code SEARCH_PART. A part can come from a paged name search, a scanned barcode, a
 * RefreshPartsModel event or a saved history label. Network calls go through
 * doHttpRequestThreeServices, which picks a branch by URL substring. It passes each result to
 * handler, which does the view changes and parses the search JSON. The fields refresh, page and
 * isLoading are shared by the button, pull-to-refresh, scroll and error paths. They decide whether
 * a response replaces or extends mDataBeans and whether another page may be requested.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * 机件管理搜索零件
 */

public class SearchPartsActivity extends BaseActivity {
    /**
     * Message codes sent to handler; GET_PART_FAUILER is used both for a failed part-number lookup
     * and for an empty first page of a name search.
     */
    private static final int GET_PART_FAUILER = -2;//获取零件失败
    private static final int GET_PART_INFO_SUCCESS = 1;
    private static final int GET_PART_SUCCESS = 2;
    private static final int GET_PARTNO_SUCCESS = 3;
    /**
     * Request code for the scanner activity, checked again in onActivityResult.
     */
    private static final int REQUSTCODE = 0x4;
    /**
     * Result code handed to setResult on every path that returns a part.
     */
    private static final int SEARCH_PART = 1;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.search_detail_view)
    EditText mSearchDetailView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.history)
    TextView mHistory;
    @BindView(R.id.flowLayout_view)
    FlowLayout mFlowLayoutView;
    @BindView(R.id.tishi_view)
    TextView mTishiView;
    @BindView(R.id.ck_rem_man)
    RadioButton mCkRemMan;
    @BindView(R.id.ck_auto_woman)
    RadioButton mCkAutoWoman;
    @BindView(R.id.radipGroup_sex)
    RadioGroup radipGroup_sex;
    @BindView(R.id.myListView)
    RecyclerView mMyListView;
    @BindView(R.id.search_nodata_view)
    LinearLayout mSearchNodataView;
    @BindView(R.id.history_sea_view)
    LinearLayout mHistorySeaView;
    @BindView(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Rows shown in the list; the same list object is given to the adapter, and the code only
     * clears and appends to it, never reassigns it.
     */
    private List<MachinePartNameModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Comes from the intent extra "type", defaulting to 0; only 18 and 25 pick a history table, so
     * other values neither save nor show history.
     */
    private int type;
    private LayoutInflater mInflater;
    private String repairId;
    private String lineNum = "";
    private MachinePartNameModel mMachinePartNameModel;
    /**
     * One-based page number sent as pageNum; it goes up by one on each load-more and is reset to 1
     * by a new search or a pull-to-refresh.
     */
    private int page = 1;
    /**
     * Set before a page request and cleared when the response or error is handled, so a second
     * load-more cannot start while one is pending.
     */
    private boolean isLoading = false;
    private SearchPartsAdapter mSearchPartsAdapter;
    /**
     * Marks what started the current search: 0 is the search button, 1 is pull-to-refresh and 3 is
     * load-more. The handler replaces the list for 0 and 1 and appends for 3; only 0 shows the
     * progress dialog.
     */
    private int refresh = 0;
    /**
     * Written in onScrolled and read when scrolling stops to decide whether the end of the list
     * was reached.
     */
    private int lastVisibleItemPosition;
    private MachineNoModel mMachineNoModel;
    /**
     * Mirrors the search box text, updated on every edit and read when the keyboard hides.
     */
    private String mSearch;
    /**
     * Raw JSON of the latest name search, stored by the network callback and parsed later in
     * handler.
     */
    private String mResult;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_PART_INFO_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_PART_SUCCESS://按名称获取零件列表成功
                    mTishiView.setVisibility(View.GONE);
                    mySwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mFlowLayoutView.setVisibility(View.GONE);
                    mySwipeRefreshLayout.setEnabled(true);
                    mySwipeRefreshLayout.setRefreshing(false);
                    // With no stored response the list keeps its old rows and only the adapter is
                    // told to redraw.
                    if (mResult != null) {
                        // Example: the first search gives 10 rows, so the list holds 10; a
                        // load-more with refresh 3 that returns 7 rows appends them, giving 17.
                        if (refresh == 1 || refresh == 0) {
                            mDataBeans.clear();
                            mMachinePartNameModel = gson.fromJson(mResult, MachinePartNameModel.class);
                            mDataBeans.addAll(mMachinePartNameModel.getBody().getResult().getData());
                        } else if (refresh == 3) {
                            mMachinePartNameModel = gson.fromJson(mResult, MachinePartNameModel.class);
                            mDataBeans.addAll(mDataBeans.size(), mMachinePartNameModel.getBody().getResult().getData());
                        }
                    }
                    // The adapter is made on the first successful search and reused after that,
                    // with notifyDataSetChanged picking up the changed list.
                    if (mSearchPartsAdapter == null) {
                        mSearchPartsAdapter = new SearchPartsAdapter(SearchPartsActivity.this, mDataBeans);
                        mMyListView.setAdapter(mSearchPartsAdapter);
                    } else {
                        mSearchPartsAdapter.notifyDataSetChanged();
                    }
                    isLoading = false;
                    mSearchPartsAdapter.notifyItemRemoved(mSearchPartsAdapter.getItemCount());
                    // Sets the row click callback again after each load; the callback reads
                    // mDataBeans by position when a row is tapped.
                    onItemClick();
                    mDialogUtils.dialogDismiss();
                    break;
                // Hides history, prompt and list and shows only the no-data view.
                case GET_PART_FAUILER:
                    mDialogUtils.dialogDismiss();
                    mHistorySeaView.setVisibility(View.GONE);
                    mTishiView.setVisibility(View.GONE);
                    mySwipeRefreshLayout.setVisibility(View.GONE);
                    mSearchNodataView.setVisibility(View.VISIBLE);
                    break;
                // Reached after a barcode scan or an event lookup. For type 18 or 25 the part is
                // saved to the matching history table, then it is returned and the screen closes.
                case GET_PARTNO_SUCCESS://根据零件编号查询零件信息成功
                    mDialogUtils.dialogDismiss();
                    mTishiView.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    if (type == 18) {
                        HistorySearchModel mHistorySearchModel = new HistorySearchModel(repairId, mMachineNoModel.getBody().getResult().getPartName(), mMachineNoModel.getBody().getResult().getPartNo(), lineNum);
                        mHistorySearchModel.save();
                        intent.putExtra("linjianType", 18);
                    } else if (type == 25) {
                        HistoryDisSearchModel historyDisSearchModel = new HistoryDisSearchModel(repairId, mMachineNoModel.getBody().getResult().getPartName(), mMachineNoModel.getBody().getResult().getPartNo(), lineNum);
                        historyDisSearchModel.save();
                        intent.putExtra("linjianType", 25);
                    }
                    intent.putExtra("partName", mMachineNoModel.getBody().getResult().getPartName());
                    intent.putExtra("partNo", mMachineNoModel.getBody().getResult().getPartNo());
                    // setResult is called before finish so the caller receives partName, partNo
                    // and linjianType.
                    setResult(SEARCH_PART, intent);
                    finish();
                    break;
            }
        }
    };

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
            type = intent.getIntExtra("type", 0);
            lineNum = intent.getStringExtra("lineNum");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceStates) {
        // ButterKnife.bind has to follow setContentView so the bound views exist.
        setContentView(R.layout.activity_sin_search_parts);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        mDataBeans = new ArrayList<>();
        // Registering the same subscriber twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // The first radio button is checked by default, so loadData sends type "2" unless the user
        // switches.
        mCkRemMan.setChecked(true);
        // A grid with one span acts as a vertical list and provides findLastVisibleItemPosition
        // for paging.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyListView.setLayoutManager(layoutManager);
        mMyListView.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        mySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        // History shows only when the layout starts with the result list hidden.
        if (mySwipeRefreshLayout.getVisibility() == View.GONE) {
            mHistorySeaView.setVisibility(View.VISIBLE);
        } else {
            mHistorySeaView.setVisibility(View.GONE);
        }
        // Switching search mode drops the current rows; the prompt view is shown only once an
        // adapter exists.
        radipGroup_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mDataBeans.clear();
                if (mSearchPartsAdapter != null) {
                    mSearchPartsAdapter.notifyDataSetChanged();
                    mTishiView.setVisibility(View.VISIBLE);
                }
            }
        });
        //当软键盘发生变化时会触发该监听事件
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // While the keyboard is up, the prompt replaces the list, history and no-data views.
            @Override
            public void keyBoardShow(int height) {
                mySwipeRefreshLayout.setVisibility(View.GONE);
                mHistorySeaView.setVisibility(View.GONE);
                mTishiView.setVisibility(View.VISIBLE);
                mSearchNodataView.setVisibility(View.GONE);
            }

            // When the keyboard closes, empty text shows the no-data view; otherwise the list
            // comes back.
            @Override
            public void keyBoardHide(int height) {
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
        mSearchDetailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept in sync on every change so keyBoardHide sees the current text without
                // reading the view.
                mSearch = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh asks for page 1 again with refresh 1, so the handler replaces
                // the rows and no dialog appears.
                refresh = 1;
                isLoading = true;
                page = 1;
                loadData(String.valueOf(page));
            }
        });
        //滑动到底部时加载下一页
        mMyListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mSearchPartsAdapter == null) {

                } else {
                    // Load-more fires only when scrolling stops, the last visible row is the last
                    // item and at least 10 rows are loaded. Example: 10 rows with last visible
                    // index 9 gives 9 + 1 == 10, so page 2 is requested; a first page of 6 rows
                    // never pages.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition + 1 == mSearchPartsAdapter.getItemCount() && mDataBeans.size() >= 10) {
                        //最后一个可见条目就是列表的最后一条时才加载更多
                        boolean isRefreshing = mySwipeRefreshLayout.isRefreshing();
                        // A pull-to-refresh already running takes priority, so no page is added.
                        if (isRefreshing) {
                            mSearchPartsAdapter.notifyItemRemoved(mSearchPartsAdapter.getItemCount());
                            return;
                        } else if (!isLoading) {
                            isLoading = true;
                            refresh = 3;
                            page++;
                            loadData(String.valueOf(page));
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refreshed on every scroll step so the idle check uses the final position.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        initData();
    }

    /**
     * 接收零件编号并查询零件信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistReceiveThread(RefreshPartsModel event) {
        // Runs on the main thread when an event carries a part number. It looks that part up, and
        // success goes to GET_PARTNO_SUCCESS.
        FormBody body_machine = new FormBody.Builder()
                .add("partNo", event.getPartsNum()).build();
        doHttpRequestThreeServices("part/getPart.do?", body_machine);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // Only a button search (refresh 0) shows the dialog; refresh and load-more rely on the
        // swipe spinner instead.
        if (refresh == 0) {
            mDialogUtils.dialogShow();
        }
        // Each callback only stores data and posts a message or runnable to handler, which does
        // all the view work.
        OkHttpUtils.doAsyn(this, "http://app.example:3589/parts_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The response branch is picked by URL substring, matching the two paths this
                // activity requests.
                if (url.contains("part/getPart.do?")) {
                    // A lookup response is parsed at once; a name-search response is kept raw in
                    // mResult and parsed in handler.
                    mMachineNoModel = gson.fromJson(result, MachineNoModel.class);
                    handler.sendEmptyMessage(GET_PARTNO_SUCCESS);
                } else if (url.contains("part/getPartsByName.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_PART_SUCCESS);
                }
            }

            // isDestroyed, used below, needs API 17, which this annotation declares.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failed part-number lookup shows the no-data view.
                if (url.contains("part/getPart.do?")) {
                    handler.sendEmptyMessage(GET_PART_FAUILER);
                } else if (url.contains("part/getPartsByName.do?")) {
                    // A failure on page 1 means the search found nothing, so the no-data view is
                    // shown. A failure on a later page is taken as the end of the data: only a
                    // toast appears, the page steps back and the spinners stop.
                    if (page == 1) {
                        handler.sendEmptyMessage(GET_PART_FAUILER);
                    } else {
                        // Skips the toast and view updates once the activity has been destroyed.
                        if (!isDestroyed()) {
                            onUiThreadToast("没有更多数据");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDialogUtils.dialogDismiss();
                                    // Only a load-more steps the page back, so the next scroll
                                    // asks for the same page again. Example: page 3 fails, page
                                    // returns to 2, and the next load-more asks for 3.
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
            public void onTokenOut(String tokenError) {
                // A token error closes every activity and passes the message to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SearchPartsActivity.this, tokenError);
            }
        });
    }

    /**
     * No lock requests are made from this screen, so the override does nothing.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * Click handler for back, search and scan; R.id.history is bound but has no branch.
     */
    @OnClick({R.id.back_view, R.id.title_shen, R.id.saomiao_view, R.id.history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.saomiao_view:
                // From Android 6.0 the camera permission is checked at runtime; on older versions
                // it is granted at install, so the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            Intent intent = new Intent(SearchPartsActivity.this, CaptureActivity.class);
                            intent.putExtra("receiveOrder", 2);
                            startActivityForResult(intent, REQUSTCODE);
                        }

                        // Both denial callbacks show the same dialog pointing the user to app
                        // settings.
                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(SearchPartsActivity.this, getResources().getString(R.string.camner));
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SearchPartsActivity.this, getResources().getString(R.string.camner));
                        }
                    });
                } else {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    intent.putExtra("receiveOrder", 2);
                    startActivityForResult(intent, REQUSTCODE);
                }
                break;
            case R.id.title_shen:
                // A new search resets refresh to 0 and page to 1, so the dialog shows and the
                // results replace the list.
                refresh = 0;
                page = 1;
                mSearchNodataView.setVisibility(View.GONE);
                mySwipeRefreshLayout.setVisibility(View.GONE);
                // The keyboard is hidden first, which also fires keyBoardHide and its view
                // changes.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (mSearchDetailView.getText().toString().equals("")) {
                    ToastUtils.showLongToast(this, "请输入零件编码或名称");
                } else {
                    loadData(String.valueOf(page));
                }
                break;
        }
    }

    /**
     * Loads saved picks for this repairId and lineNum from the table chosen by type. Each pick
     * becomes a label in the flow layout, and tapping one returns it without saving it again.
     */
    private void initData() {
        if (type == 18) {
            // The "num" column is matched against repairId.
            final List<HistorySearchModel> historySearchModelList = LitePal.where("num = ? and lineNum= ?", repairId, lineNum).find(HistorySearchModel.class);
            if (historySearchModelList.size() > 0) {
                mHistorySeaView.setVisibility(View.VISIBLE);
                for (int i = 0; i < historySearchModelList.size(); i++) {
                    final TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayoutView, false);
                    tv.setText(historySearchModelList.get(i).getMachineName());
                    String text = tv.getText().toString();
                    // Copied into a final local so the click listener gets its own row index.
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
                    mFlowLayoutView.addView(tv);
                }
            }
        } else if (type == 25) {
            // Same as the type 18 branch but reads and returns the type 25 history table.
            final List<HistoryDisSearchModel> historySearchModelList = LitePal.where("num = ? and lineNum= ?", repairId, lineNum).find(HistoryDisSearchModel.class);
            if (historySearchModelList.size() > 0) {
                mHistorySeaView.setVisibility(View.VISIBLE);
                for (int i = 0; i < historySearchModelList.size(); i++) {
                    final TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayoutView, false);
                    tv.setText(historySearchModelList.get(i).getMachineName());
                    String text = tv.getText().toString();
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
                    mFlowLayoutView.addView(tv);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Closing with no setResult call leaves the caller with RESULT_CANCELED and no part data.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text must contain "|" and be numeric after the first "|"; the second
        // "|"-separated field is sent as partNo. Example: "ABC|12345" sends partNo "12345".
        if (requestCode == REQUSTCODE) {
            if (data != null && data != null) {
                String codeResult = data.getStringExtra("rawResult");
                // The list is made visible before the lookup; the lookup result closes the screen
                // on success.
                mMyListView.setVisibility(View.VISIBLE);
                if (codeResult.contains("|") && RegularExpressionUtils.isNumeric(codeResult.substring(codeResult.indexOf("|") + 1))) {
                    FormBody body = new FormBody.Builder().add("partNo", codeResult.split("\\|")[1]).build();
                    doHttpRequestThreeServices("part/getPart.do?", body);
                } else {
                    ToastUtils.showLongToast(SearchPartsActivity.this, "请扫描正确的零件条码");
                }
            }
        }
    }

    /**
     * Registers the row tap callback. It saves the tapped row to the history table for type 18 or
     * 25 and returns partName, partNo and linjianType.
     */
    private void onItemClick() {
        if (mSearchPartsAdapter != null) {
            mSearchPartsAdapter.buttonSetOnclick(new SearchPartsAdapter.ButtonInterface() {
                @Override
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
        // Unregisters only if registered, matching the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 请求数据
     *
     * @param page
     */
    private void loadData(String page) {
        // This local type shadows the field and holds the search mode from the radio buttons: "2"
        // for the first option and "1" for the second.
        String type = "";
        if (mCkRemMan.isChecked()) {
            type = "2";
        } else if (mCkAutoWoman.isChecked()) {
            type = "1";
        }
        // Spaces are removed from the name, so " ab c" is sent as "abc"; pageSize 10 matches the
        // 10-row threshold in the scroll listener.
        FormBody body = new FormBody.Builder().add("partName", mSearchDetailView.getText().toString().replaceAll(" ", ""))
                .add("lineNum", lineNum).add("type", type)
                .add("pageNum", page).add("pageSize", "10").build();
        doHttpRequestThreeServices("part/getPartsByName.do?", body);
    }
}

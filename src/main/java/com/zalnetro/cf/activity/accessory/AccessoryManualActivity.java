/*
 * Lets a user search the stock parts list by part number or by name, page through the results, and
 * pick a part to store locally before AccessoryListActivity opens. A search, a swipe, a scroll to
 * the end or a tap on a history label sets the refresh mode and calls getPartList. getPartList
 * builds the query URL with the current page and hands it to doHttpRequestThreeServices. The
 * network callback stores the raw JSON in mResult and sends GET_SUCCESS or GET_FAUIL to the
 * handler, which rebuilds or extends the adapter on the main thread. The refresh, pageNum and
 * isLoading fields are shared by these steps and must be set before getPartList runs. Each search
 * that gets a response is saved per user with LitePal and shown as a tappable history label.
 */
package com.zalnetro.cf.activity.accessory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AccessoryManualAdapter;
import com.zalnetro.cf.model.AccessoryHistorySearchModel;
import com.zalnetro.cf.model.AccessoryInfoDataModel;
import com.zalnetro.cf.model.AccessoryInfoModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.FlowLayout;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.litepal.LitePal;

public class AccessoryManualActivity extends BaseActivity {

    @BindView(R.id.tv_accessory_manual_type)
    TextView tvAccessoryManualType;
    @BindView(R.id.et_accessory_manual_search)
    ContainsEmojiEditText etAccessoryManualSearch;
    @BindView(R.id.rv_accessory_manual_list)
    RecyclerView rvAccessoryManualList;
    @BindView(R.id.srl_accessory_manual_list)
    SwipeRefreshLayout srlAccessoryManualList;
    @BindView(R.id.include_accessory_manual_nodata)
    LinearLayout noData;
    @BindView(R.id.flowLayout_view)
    FlowLayout flowLayoutView;
    @BindView(R.id.history_sea_view)
    LinearLayout historySeaView;
    @BindView(R.id.statpic)
    ImageView statpic;
    private LayoutInflater mInflater;
    private AccessoryManualAdapter accessoryManualAdapter;
    private String searchType;
    /**
     * Sent with each request and passed to the adapter; the scroll listener only asks for another
     * page once at least this many rows are loaded.
     */
    private int pageSize = 10;
    /**
     * One-based page index; getPartList resets it to 1 unless refresh is 2, and a failed next-page
     * request steps it back.
     */
    private int pageNum = 1;
    /**
     * Mode of the current request: 0 is a new search and shows the progress dialog, 1 is a swipe
     * refresh, 2 loads the next page. Modes 0 and 1 replace the rows, mode 2 appends.
     */
    private int refresh = 0;
    /**
     * Stops a second next-page request while one is in flight; it is cleared on success, on a
     * first-page failure and on the no-more-data path.
     */
    private boolean isLoading = false;
    /**
     * Updated by onScrolled on every scroll and read once scrolling stops.
     */
    private int lastVisibleItemPosition;
    /**
     * Backing list handed to the adapter; it is changed in place so that appended pages show
     * through the same adapter.
     */
    private List<AccessoryInfoModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private AccessoryInfoModel accessoryInfoModel;
    /**
     * Raw JSON of the latest part query, written in the network callback and parsed later in
     * handleMessage.
     */
    private String mResult;
    private MapSelectPopup mMapSelectPopup;
    private AccessoryInfoDataModel accessoryInfoDataModel;
    private static final int GET_SUCCESS = 1;
    private static final int GET_FAUIL = -1;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SUCCESS:
                    srlAccessoryManualList.setEnabled(true);
                    srlAccessoryManualList.setRefreshing(false);
                    srlAccessoryManualList.setVisibility(View.VISIBLE);
                    historySeaView.setVisibility(View.GONE);
                    // History is written before parsing, so a search is recorded even when it
                    // returns no rows. The contains check uses the model's equals, so whether
                    // duplicates are skipped depends on how that compares uid, type and text.
                    List<AccessoryHistorySearchModel> accessoryHistorySearchList = LitePal.where("uid=?", mLoginModel.getUid()).find(AccessoryHistorySearchModel.class);
                    AccessoryHistorySearchModel accessoryHistorySearchModel = new AccessoryHistorySearchModel(mLoginModel.getUid(), searchType, etAccessoryManualSearch.getText().toString());
                    if (accessoryHistorySearchList != null && !accessoryHistorySearchList.contains(accessoryHistorySearchModel)) {
                        accessoryHistorySearchModel.save();
                    }
                    mDialogUtils.dialogDismiss();
                    ((SimpleItemAnimator) rvAccessoryManualList.getItemAnimator()).setSupportsChangeAnimations(false);
                    if (mResult != null) {
                        // Modes 0 and 1 start again from page 1, so old rows are dropped before
                        // the new page is added; mode 2 keeps them.
                        if (refresh == 0 || refresh == 1) {
                            mDataBeans.clear();
                        }
                        accessoryInfoModel = gson.fromJson(mResult, AccessoryInfoModel.class);
                        // The list grows by one page per load; after pages 1 and 2 of 10 rows each
                        // it holds 20.
                        mDataBeans.addAll(accessoryInfoModel.getBody().getResult().getData());
                        if (mDataBeans.size() > 0) {
                            noData.setVisibility(View.GONE);
                            rvAccessoryManualList.setVisibility(View.VISIBLE);
                            if (accessoryManualAdapter == null) {
                                accessoryManualAdapter = new AccessoryManualAdapter(AccessoryManualActivity.this, mDataBeans, pageSize);
                                rvAccessoryManualList.setAdapter(accessoryManualAdapter);
                            } else {
                                // A new search or refresh gets a fresh adapter so positions start
                                // from zero; a next-page load only announces the new range.
                                if (refresh == 0 || refresh == 1) {
                                    accessoryManualAdapter = new AccessoryManualAdapter(AccessoryManualActivity.this, mDataBeans, pageSize);
                                    rvAccessoryManualList.setAdapter(accessoryManualAdapter);

                                } else {
                                    accessoryManualAdapter.notifyItemRemoved(accessoryManualAdapter.getItemCount());
                                    // Example: 10 rows are shown and page 2 adds 7, so mDataBeans
                                    // holds 17 and the inserted range starts at 17 - 7 = 10 with a
                                    // count of 7.
                                    int added = accessoryInfoModel.getBody().getResult().getData().size();
                                    accessoryManualAdapter.notifyItemRangeInserted(mDataBeans.size() - added, added);
                                }
                            }
                            isLoading = false;
                            // The click handler is set again after each successful load because
                            // the adapter may have just been replaced.
                            accessoryManualAdapter.buttonSetOnclick(new AccessoryManualAdapter.ButtonInterface() {
                                @Override
                                public void onItemclick(View v, int position) {
                                    // A part whose stock number is below 1 cannot be picked; the
                                    // toast reports low stock.
                                    if (mDataBeans.get(position).getNumber() < 1) {
                                        ToastUtils.showLongToast(AccessoryManualActivity.this, "该零件库存不足！");
                                    } else {
                                        boolean isAdded = false;
                                        // Loads the parts this user has already picked; a match on
                                        // part number blocks a second add with an "already added"
                                        // toast.
                                        List<AccessoryInfoDataModel> accessorys = LitePal.where("uid=?", mLoginModel.getUid()).find(AccessoryInfoDataModel.class);
                                        if (accessorys != null && accessorys.size() > 0) {
                                            for (AccessoryInfoDataModel accessory : accessorys) {
                                                if (mDataBeans.get(position).getPartNo().equals(accessory.getPartNo())) {
                                                    isAdded = true;
                                                    break;
                                                }
                                            }
                                            if (isAdded) {
                                                ToastUtils.showLongToast(AccessoryManualActivity.this, "已添加过该配件！");
                                            } else {
                                                // A new pick starts with quantity 1, sale price "0"
                                                // and unselected; price, stock, unit and id are
                                                // copied from the row.
                                                accessoryInfoDataModel = new AccessoryInfoDataModel();
                                                accessoryInfoDataModel.setUid(mLoginModel.getUid());
                                                accessoryInfoDataModel.setPartNo(mDataBeans.get(position).getPartNo());
                                                accessoryInfoDataModel.setPartName(mDataBeans.get(position).getPartName());
                                                accessoryInfoDataModel.setPrice(mDataBeans.get(position).getPrice());
                                                accessoryInfoDataModel.setNumber(mDataBeans.get(position).getNumber());
                                                accessoryInfoDataModel.setBuyNum(1);
                                                accessoryInfoDataModel.setSalePrice("0");
                                                accessoryInfoDataModel.setPartId(mDataBeans.get(position).getId());
                                                accessoryInfoDataModel.setUnit(mDataBeans.get(position).getUnit());
                                                accessoryInfoDataModel.setSelect(false);
                                                accessoryInfoDataModel.save();
                                                Intent intent = new Intent(AccessoryManualActivity.this, AccessoryListActivity.class);
                                                startActivity(intent);
                                            }
                                        } else {
                                            // The same record is built when the user has no saved
                                            // parts yet, so no duplicate check is needed.
                                            accessoryInfoDataModel = new AccessoryInfoDataModel();
                                            accessoryInfoDataModel.setUid(mLoginModel.getUid());
                                            accessoryInfoDataModel.setPartNo(mDataBeans.get(position).getPartNo());
                                            accessoryInfoDataModel.setPartName(mDataBeans.get(position).getPartName());
                                            accessoryInfoDataModel.setPrice(mDataBeans.get(position).getPrice());
                                            accessoryInfoDataModel.setNumber(mDataBeans.get(position).getNumber());
                                            accessoryInfoDataModel.setBuyNum(1);
                                            accessoryInfoDataModel.setSalePrice("0");
                                            accessoryInfoDataModel.setPartId(mDataBeans.get(position).getId());
                                            accessoryInfoDataModel.setUnit(mDataBeans.get(position).getUnit());
                                            accessoryInfoDataModel.setSelect(false);
                                            accessoryInfoDataModel.save();
                                            Intent intent = new Intent(AccessoryManualActivity.this, AccessoryListActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        } else {
                            // An empty result hides the list and disables swipe-refresh, so the
                            // empty page cannot be pulled.
                            noData.setVisibility(View.VISIBLE);
                            statpic.setBackgroundResource(R.drawable.oval);
                            rvAccessoryManualList.setVisibility(View.GONE);
                            srlAccessoryManualList.setRefreshing(false);
                            srlAccessoryManualList.setEnabled(false);
                        }
                    }
                    break;
                case GET_FAUIL:
                    // Reached when the first page fails; shows the empty state and releases the
                    // load guard.
                    isLoading = false;
                    mDialogUtils.dialogDismiss();
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    rvAccessoryManualList.setVisibility(View.GONE);
                    srlAccessoryManualList.setRefreshing(false);
                    srlAccessoryManualList.setEnabled(false);
                    break;
            }
        }
    };


    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accessory_manual);
        ButterKnife.bind(this);
        searchType = "编号";
        pageNum = 1;
        // One-column grid used as a vertical list; the scroll listener calls
        // findLastVisibleItemPosition on it.
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        rvAccessoryManualList.setLayoutManager(linearLayoutManager);
        mDataBeans = new ArrayList<>();
        srlAccessoryManualList.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        srlAccessoryManualList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe uses mode 1, which reloads page 1 without the progress dialog.
                isLoading = true;
                refresh = 1;
                getPartList();
            }
        });
        rvAccessoryManualList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * 滑动停止在列表底部时加载下一页
                 */
                if (null != accessoryManualAdapter) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // The last adapter position being visible means the user has reached the
                        // end of the list.
                        if (lastVisibleItemPosition + 1 == accessoryManualAdapter.getItemCount()) {
                            // A list shorter than one page means the first response already held
                            // everything, so no further page is requested.
                            if (mDataBeans.size() >= pageSize) {
                                Log.d("test", "loading executed");

                                // No page is loaded while a swipe refresh is running.
                                boolean isRefreshing = srlAccessoryManualList.isRefreshing();
                                if (isRefreshing) {
                                    accessoryManualAdapter.notifyItemRemoved(accessoryManualAdapter.getItemCount());
                                    return;
                                }
                                if (!isLoading) {
                                    isLoading = true;
                                    refresh = 2;
                                    getPartList();
                                }
                            }
                        }

                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        initFlowLayout();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Only mode 0 shows the blocking dialog; swipe and paging rely on the list's own
        // indicators.
        if (refresh == 0)
            mDialogUtils.dialogShow();

        OkHttpUtils.doAsyn(AccessoryManualActivity.this, "http://api.example:3589/agri_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only responses to the part query are handled. The result goes through the
                // handler so the view work runs on the main thread.
                if (url.contains("storeHouse/queryStorePartAll.do?")) {
                    mResult = result;
                    handler.sendEmptyMessage(GET_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                LogUtils.d("page=" + pageNum);
                // An error on page 1 counts as a failed search; on a later page it is taken as the
                // end of the data and a "no more data" toast is shown.
                if (pageNum == 1 && url.contains("storeHouse/queryStorePartAll.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);
                    onUiThreadToast(errStr);
                } else if (pageNum != 1 && url.contains("storeHouse/queryStorePartAll.do?")) {
                    // Skips the UI work once the activity has been destroyed.
                    if (!isDestroyed()) {
                        onUiThreadToast("没有更多数据");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Undoes the increment from getPartList so the next scroll asks
                                // for the same page again; for example, page 3 fails, pageNum
                                // returns to 2, and the next attempt requests 3.
                                if (refresh == 2)
                                    pageNum = pageNum - 1;
                                isLoading = false;
                                mDialogUtils.dialogDismiss();
                                srlAccessoryManualList.setRefreshing(false);
                                accessoryManualAdapter.notifyItemRemoved(accessoryManualAdapter.getItemCount());
                            }
                        });
                    }
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry all activities are closed before the token handler runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AccessoryManualActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.tv_accessory_manual_type, R.id.iv_accessory_manual_search, R.id.tv_accessory_manual_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                handleRefresh();
                break;
            case R.id.iv_accessory_manual_search:
                handleSearch();
                break;
            case R.id.tv_accessory_manual_cancel:
                handleBack();
                break;
            case R.id.tv_accessory_manual_type:
                handleType(view);
                break;
        }
    }

    private void handleType(View view) {
        // Hides the keyboard first so it does not cover the bottom popup.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The popup serves as a two-way chooser here: the route callback selects part-number
        // search and the Baidu-map callback selects name search, while the other callbacks do
        // nothing.
        mMapSelectPopup = new MapSelectPopup(this, 23);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.rv_accessory_manual_list), Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window to 40% while the popup is open; the dismiss listener restores full
        // opacity.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowCliGoldermap(int i) {

            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickRoute() {
                // Switches only when the mode differs, keeping searchType, the label and the hint
                // in step.
                if (searchType.equals("名称")) {
                    searchType = "编号";
                    tvAccessoryManualType.setText("编号");
                    etAccessoryManualSearch.setHint("输入配件编号");
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                if (searchType.equals("编号")) {
                    searchType = "名称";
                    tvAccessoryManualType.setText("名称");
                    etAccessoryManualSearch.setHint("输入配件名称");
                }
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

    private void handleSearch() {
        refresh = 0;
        getPartList();
    }

    private void handleBack() {
        finish();

    }

    private void handleRefresh() {
        refresh = 0;
        getPartList();
    }

    private void getPartList() {
        // Example: with pageNum 2, mode 2 requests page 3, and any other mode requests page 1.
        if (refresh == 2)
            pageNum = pageNum + 1;
        else
            pageNum = 1;
        // The label text decides the mode, so a history tap that sets the label also changes the
        // query field.
        searchType = tvAccessoryManualType.getText().toString();
        // Part-number mode sends partNo and name mode sends partName; any other label text sends
        // no request.
        if (searchType.equals("编号"))
            doHttpRequestThreeServices("storeHouse/queryStorePartAll.do?token=" + mLoginModel.getToken() + "&partNo=" + encodeQuery(etAccessoryManualSearch.getText().toString()) + "&userId=" + mLoginModel.getUid() + "&pageSize=" + pageSize + "&pageNum=" + pageNum, null);
        else if (searchType.equals("名称")) {
            doHttpRequestThreeServices("storeHouse/queryStorePartAll.do?token=" + mLoginModel.getToken() + "&partName=" + encodeQuery(etAccessoryManualSearch.getText().toString()) + "&userId=" + mLoginModel.getUid() + "&pageSize=" + pageSize + "&pageNum=" + pageNum, null);

        }
    }

    /**
     * Percent-encodes the search text as UTF-8 so that spaces and non-ASCII characters survive in
     * the query string. It falls back to the raw text on an encoding error, which Java rules out
     * for UTF-8 since every platform must support it.
     */
    private String encodeQuery(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }


    private void initFlowLayout() {
        // Runs only from initView, so searches saved later show no label until the activity is
        // created again.
        List<AccessoryHistorySearchModel> accessoryHistorySearchList = LitePal.where("uid=?", mLoginModel.getUid()).find(AccessoryHistorySearchModel.class);
        mInflater = LayoutInflater.from(this);
        if (accessoryHistorySearchList.size() > 0) {
            historySeaView.setVisibility(View.VISIBLE);
            for (int i = 0; i < accessoryHistorySearchList.size(); i++) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, flowLayoutView, false);
                // Each label captures its own saved type and text, so a tap restores both and runs
                // a fresh page-1 search.
                final String searchType = accessoryHistorySearchList.get(i).getSearchType();
                final String searchContent = accessoryHistorySearchList.get(i).getSearchContent();
                tv.setText(searchContent);
                tv.getText().toString();
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvAccessoryManualType.setText(searchType);
                        etAccessoryManualSearch.setText(searchContent);
                        refresh = 0;
                        getPartList();
                    }
                });
                flowLayoutView.addView(tv);
            }
        }
    }
}

/*
 * Shows a dealer's details, which arrive through the launching Intent, above a pager of fragments
 * with two badged tabs. It also lets the user pick a product line that filters the machine query.
 * initView fills the labels, builds the pager and sends a first machine-info query with an empty
 * line number. Every response comes back through doHttpRequestThreeServices, which picks a branch
 * by request path, stores the parsed model in a field and sends a message code to the handler,
 * which updates the badges or opens the line selector. Picking a line or tapping search posts a
 * SaleMachineModel on EventBus, and a line pick also re-sends the query so the badge counts follow
 * the filter.
 */
package com.zalnetro.cf.activity.saler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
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
import com.zalnetro.cf.adapter.MainAdapter;
import com.zalnetro.cf.eventmodel.SaleMachineModel;
import com.zalnetro.cf.model.ChanLineModel;
import com.zalnetro.cf.model.MachineTypeModel;
import com.zalnetro.cf.model.SaleMachineListModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.NoScrollViewPager;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class SaleMachineStateActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dis_name)
    TextView mDisName;
    @BindView(R.id.dis_type)
    TextView mDisType;
    @BindView(R.id.dis_address)
    TextView mDisAddress;
    @BindView(R.id.dis_salename)
    TextView mDisSalename;
    @BindView(R.id.dis_salenphone)
    TextView mDisSalenphone;
    @BindView(R.id.dis_detail)
    LinearLayout mDisDetail;
    @BindView(R.id.dial)
    ImageView mDial;
    /**
     * Filled from Intent extras by initIntentData. They are concatenated into the labels and the
     * query URL, where a missing extra appears as the text "null".
     */
    private String workNum;
    private String name;
    private String userId;
    private String address;
    private String mobile;
    private String peopleName;
    /**
     * Message codes sent from the HTTP callbacks to the handler. Failure codes are the negatives
     * of their success codes, and the machine-model request has no failure code because its errors
     * are handled directly in onError.
     */
    private static final int GET_MACHINETYPE_SUCCESS = 1;
    private static final int GET_SALE_DISTRIBUTORLIST_SUCCESS = 2;
    private static final int GET_SALE_DISTRIBUTORLIST_FAUIL = -2;
    private static final int CHAN_GET_MACHINETYPE_SUCCESS = 3;
    private static final int CHAN_GET_MACHINETYPE__FAUIL = -3;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.machineLine_name)
    TextView mMachineLineName;
    @BindView(R.id.fragment_container)
    NoScrollViewPager mFragmentContainer;
    @BindView(R.id.toolbar_tab)
    SlidingTabLayout mToolbarTab;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.select_machineLine)
    RelativeLayout mSelectMachineLine;
    @BindView(R.id.myScrollView)
    AppBarLayout mMyScrollView;
    /**
     * Last parsed machine-info response, kept across requests so the failure branch can still
     * redraw the badges from it.
     */
    private SaleMachineListModel mDistributorMachineListModel;
    /**
     * Badge views of tabs 0 and 1, fetched in initViewPager and null until then, which is why the
     * handler null-checks them.
     */
    private MsgView msgView;
    private MsgView msgView1;
    /**
     * Created on the first successful selector-data fetch and then reused. The ResultHandler given
     * at creation stays attached, and later opens only swap the data shown.
     */
    private MachineTypeSelector machineTypeSelector;
    /**
     * Filled from the machine-model response. Selector position p maps to index p - 1 here,
     * because position 0 clears the filter.
     */
    private List<MachineTypeModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Current product-line filter sent as the lineNum query parameter. The empty string sends the
     * parameter with no value.
     */
    private String lineNum = "";
    private MachineTypeModel mMachineTypeModel;
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText search_detail_view;
    /**
     * Filled from the line-list response and indexed like mResultListBeans, with selector position
     * p mapping to index p - 1.
     */
    private List<ChanLineModel.BodyBean.ResultBean.LineListBean> mLineListBeans;
    private ChanLineModel mChanLineModel;

    @Override
    protected void initIntentData() {
        // The extras are read only when an Intent exists; otherwise every field stays null.
        Intent intent = getIntent();
        if (intent != null) {
            workNum = intent.getStringExtra("workNum");
            name = intent.getStringExtra("name");
            address = intent.getStringExtra("address");
            mobile = intent.getStringExtra("mobile");
            peopleName = intent.getStringExtra("peopleName");
            userId = intent.getStringExtra("userId");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(SaleMachineStateActivity.this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(SaleMachineStateActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale_machine_state);
        ButterKnife.bind(this);
        mTitleView.setText("我的经销商");

        // Raises the toolbar above its sibling views so overlapping content does not cover it.
        mToolbar.bringToFront();

        // Resets the filter and the lists before the first query so stale state cannot leak into
        // the URL or the selector.
        lineNum = "";
        mResultListBeans = new ArrayList<>();
        mLineListBeans = new ArrayList<>();

        // Only this first query is gated on connectivity. Later queries from the selector are sent
        // without the check.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // For userId "u1" this gives ...status=1&lineNum=&userId=u1&pageNum=1&pageSize=6, so
            // the line filter is sent empty.
            String url = "machineFlow/queryMachineInfoApp.do?status=1&lineNum=" + lineNum + "&userId=" + userId + "&pageNum=1&pageSize=6";
            doHttpRequestThreeServices(url, null);
        } else {
            ToastUtils.showLongToast(SaleMachineStateActivity.this, "请检查网络连接");
        }

        mDisName.setText("企业编号：" + workNum);
        mDisType.setText("企业名称：" + name);
        mDisAddress.setText("企业地址：" + address);
        mDisSalename.setText("负责人：" + peopleName);
        mDisSalenphone.setText("联系电话：" + mobile);
        // The pager is built after the request is sent. Handler messages run on this same thread,
        // so they are handled only after initView returns.
        initViewPager();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody requestBody) {
        // Only the two selector-data requests show the loading dialog. It is dismissed in the
        // handler on their success and line failure, or in onError for a model failure.
        if (url.contains("machineModel/getMachineModels.do?")||url.contains("user/getAllLine.do?")) {
            mDialogUtils.dialogShow();
        }
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, requestBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("machineModel/getMachineModels.do?")) {
                    // Clearing before refilling keeps repeated selector opens from stacking
                    // duplicate entries.
                    mResultListBeans.clear();
                    mMachineTypeModel = gson.fromJson(result, MachineTypeModel.class);
                    mResultListBeans.addAll(mMachineTypeModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                } else if (url.contains("machineFlow/queryMachineInfoApp.do?")) {
                    mDistributorMachineListModel = gson.fromJson(result, SaleMachineListModel.class);
                    // An empty data page still sends the failure code, and that branch redraws the
                    // badges from this same model, so counts are shown either way.
                    if (mDistributorMachineListModel.getBody().getResult().getJsonPage().getData().size() != 0) {
                        handler.sendEmptyMessage(GET_SALE_DISTRIBUTORLIST_SUCCESS);
                    } else {
                        handler.sendEmptyMessage(GET_SALE_DISTRIBUTORLIST_FAUIL);
                    }
                } else if (url.contains("user/getAllLine.do?")) {
                    mLineListBeans.clear();
                    mChanLineModel = gson.fromJson(result, ChanLineModel.class);
                    // A null or empty line list counts as a failure, and mLineListBeans stays
                    // empty from the clear above.
                    if (mChanLineModel.getBody().getResult().getLineList() == null || mChanLineModel.getBody().getResult().getLineList().size() == 0) {
                        handler.sendEmptyMessage(CHAN_GET_MACHINETYPE__FAUIL);
                    } else {
                        mLineListBeans.addAll(mChanLineModel.getBody().getResult().getLineList());
                        handler.sendEmptyMessage(CHAN_GET_MACHINETYPE_SUCCESS);
                    }
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed list query shows no toast and only redraws the badges from whatever
                // model was kept from earlier.
                if (url.contains("machineFlow/queryMachineInfoApp.do?")) {
                    handler.sendEmptyMessage(GET_SALE_DISTRIBUTORLIST_FAUIL);
                } else if (url.contains("user/getAllLine.do?")) {
                    handler.sendEmptyMessage(CHAN_GET_MACHINETYPE__FAUIL);
                } else {
                    // The dismissal is posted to the handler so the dialog is touched on the
                    // handler's thread, and this happens only for the request that showed it.
                    if (url.contains("machineModel/getMachineModels.do?")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDialogUtils.dialogDismiss();
                            }
                        });
                    }
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Closes the activities first, then hands the token error to the shared token-out
                // routine.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SaleMachineStateActivity.this, tokenError);
            }
        });
    }

    /**
     * Left empty, so this screen sends nothing through the lock-car request path.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody requestBody) {

    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, so every
     * case below runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SALE_DISTRIBUTORLIST_SUCCESS:

                    // A badge turns green when its count is non-zero and white otherwise. Tab 0
                    // follows the in count and tab 1 follows the store count.
                    if (msgView != null) {
                        if (mDistributorMachineListModel.getBody().getResult().getInCount() != 0) {
                            msgView.setBackgroundColor(getResources().getColor(R.color.base_green_color));
                        } else {
                            msgView.setBackgroundColor(getResources().getColor(R.color.bgColor_white));
                        }
                    }

                    if (msgView1 != null) {
                        if (mDistributorMachineListModel.getBody().getResult().getStoreCount() != 0) {
                            msgView1.setBackgroundColor(getResources().getColor(R.color.base_green_color));
                        } else {
                            msgView1.setBackgroundColor(getResources().getColor(R.color.bgColor_white));
                        }
                    }


                    // Writes the counts into the tab badges and places each badge with the x15
                    // dimension and an offset of 5.
                    mToolbarTab.showMsg(0, mDistributorMachineListModel.getBody().getResult().getInCount());
                    mToolbarTab.setMsgMargin(0, getResources().getDimensionPixelOffset(R.dimen.x15), 5);
                    mToolbarTab.showMsg(1, mDistributorMachineListModel.getBody().getResult().getStoreCount());
                    mToolbarTab.setMsgMargin(1, getResources().getDimensionPixelOffset(R.dimen.x15), 5);
                    break;
                case GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();

                    // Reuses the existing selector and swaps in the fresh model list rather than
                    // building a second dialog.
                    if (machineTypeSelector != null) {
                        machineTypeSelector.changeMachineLineData(mResultListBeans, "确定", 13);
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    } else {
                        machineTypeSelector = new MachineTypeSelector(SaleMachineStateActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int flag) {
                                mMachineLineName.setText(time);
                                // For example, position 0 gives "" and position 2 gives
                                // mResultListBeans.get(1).getNumber().
                                if (postion == 0) {
                                    lineNum = "";
                                } else {
                                    lineNum = String.valueOf(mResultListBeans.get(postion - 1).getNumber());
                                }
                                // EventBus subscribers receive the new filter and the current
                                // search text before the badge query is re-sent.
                                EventBus.getDefault().post(new SaleMachineModel(lineNum, search_detail_view.getText().toString()));
                                String url = "machineFlow/queryMachineInfoApp.do?status=1&lineNum=" + lineNum + "&userId=" + userId + "&pageNum=1&pageSize=6";
                                doHttpRequestThreeServices(url, null);
                            }

                            @Override
                            public void handleFaulire(String time, int position) {

                            }
                        }, mMachineTypeModel, 13);
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    }
                    break;
                case GET_SALE_DISTRIBUTORLIST_FAUIL:
                    if (msgView != null) {
                        // Null checks are needed here because this code can arrive before any
                        // response has been parsed, for example when the very first query fails.
                        if (mDistributorMachineListModel != null && mDistributorMachineListModel.getBody() != null && mDistributorMachineListModel.getBody().getResult().getInCount() != 0) {
                            msgView.setBackgroundColor(getResources().getColor(R.color.base_green_color));
                        } else {
                            msgView.setBackgroundColor(getResources().getColor(R.color.bgColor_white));
                        }
                    }

                    if (msgView1 != null) {
                        if (mDistributorMachineListModel != null && mDistributorMachineListModel.getBody() != null && mDistributorMachineListModel.getBody().getResult().getStoreCount() != 0) {
                            msgView1.setBackgroundColor(getResources().getColor(R.color.base_green_color));
                        } else {
                            msgView1.setBackgroundColor(getResources().getColor(R.color.bgColor_white));
                        }
                    }

                    // Tab counts are rewritten whenever a model exists. Otherwise the previous
                    // badges stay as they were.
                    if (mDistributorMachineListModel != null && mDistributorMachineListModel.getBody() != null) {
                        mToolbarTab.showMsg(0, mDistributorMachineListModel.getBody().getResult().getInCount());
                        mToolbarTab.setMsgMargin(0, getResources().getDimensionPixelOffset(R.dimen.x15), 5);
                        mToolbarTab.showMsg(1, mDistributorMachineListModel.getBody().getResult().getStoreCount());
                        mToolbarTab.setMsgMargin(1, getResources().getDimensionPixelOffset(R.dimen.x15), 5);
                    }
                    break;
                case CHAN_GET_MACHINETYPE__FAUIL:
                    // Even when the line list cannot be loaded, the event is posted with the
                    // unchanged filter and the current search text.
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SaleMachineStateActivity.this, "获取产品线失败");
                    SaleMachineModel saleMachineModel = new SaleMachineModel(lineNum, search_detail_view.getText().toString());
                    EventBus.getDefault().post(saleMachineModel);
                    break;
                case CHAN_GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (machineTypeSelector != null) {
                        machineTypeSelector.changeChanMachineLineData(mLineListBeans, "确定", 14);
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    } else {
                        machineTypeSelector = new MachineTypeSelector(SaleMachineStateActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int flag) {
                                mMachineLineName.setText(time);
                                if (postion == 0) {
                                    lineNum = "";
                                } else {
                                    // Same offset rule as the model list, but the value comes from
                                    // getLineNum of the line entry.
                                    lineNum = String.valueOf(mLineListBeans.get(postion - 1).getLineNum());
                                }
                                EventBus.getDefault().post(new SaleMachineModel(lineNum, search_detail_view.getText().toString()));
                                // The query is deferred to a later turn of the message loop, so it
                                // runs after the selector callback returns and reads lineNum at
                                // that time.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        String url = "machineFlow/queryMachineInfoApp.do?status=1&lineNum=" + lineNum + "&userId=" + userId + "&pageNum=1&pageSize=6";
                                        doHttpRequestThreeServices(url, null);
                                    }
                                });
                            }

                            @Override
                            public void handleFaulire(String time, int position) {

                            }
                        }, mLineListBeans, 14, 1);
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.back_view, R.id.dial, R.id.select_machineLine, R.id.title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.dial:
                // Dialing only happens when a non-empty number was passed in.
                if (!(mobile == null) && !(mobile.equals(""))) {
                    ListDealwith.diAl(mobile, SaleMachineStateActivity.this);
                }
                break;
            case R.id.select_machineLine:
                // Role type "12" fetches the line list for the logged-in user's uid. Every other
                // role fetches the full machine-model list, and either response opens the
                // selector.
                if (mLoginModel.getRoleType().equals("12")) {
                    String url = "user/getAllLine.do?userId=" + mLoginModel.getUid();
                    doHttpRequestThreeServices(url, null);
                } else {
                    String url = "machineModel/getMachineModels.do?";
                    doHttpRequestThreeServices(url, null);
                }
                break;
            case R.id.title_search:
                // Search only broadcasts the filter and text and sends no query, so the badge
                // counts stay as they were.
                EventBus.getDefault().post(new SaleMachineModel(lineNum, search_detail_view.getText().toString()));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling, so the activity is closed even if the base
        // behaviour did not end it.
        super.onBackPressed();
        finish();
    }

    private void initViewPager() {
        // The adapter receives the dealer's userId, so the pages it builds can be tied to this
        // dealer.
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), userId);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on swipe.
        mFragmentContainer.setOffscreenPageLimit(5);
        mFragmentContainer.setAdapter(adapter);

        mToolbarTab.setViewPager(mFragmentContainer);
        mFragmentContainer.setCurrentItem(0);
        // The badge views are fetched only after setViewPager has built the tabs, and tab 0's
        // badge is forced to equal width and height.
        msgView = mToolbarTab.getMsgView(0);
        msgView.setIsWidthHeightEqual(true);
        msgView1 = mToolbarTab.getMsgView(1);
    }
}

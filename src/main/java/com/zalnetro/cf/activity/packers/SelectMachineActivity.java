/*
 * Looks up machines by a code typed into the search field, then either opens vehicle details or
 * returns the chosen machine to the caller. repairType comes from the launching intent and decides
 * which query parameters are sent. Tapping title_shen builds a relative query path and calls
 * doHttpRequestThreeServices, which shows a dialog and sends the request asynchronously. The
 * response is parsed into mDataBeans, and a GET_SUCCESS message passes control to the handler. The
 * handler dismisses the dialog, attaches or refreshes the adapter over the same list, and installs
 * the item-click action, which reads mDataBeans by position.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.adapter.SelectMachineAdapter;
import com.zalnetro.cf.model.SelectMachineModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SelectMachineActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText mSearchDetailView;
    @BindView(R.id.title_shen)
    RelativeLayout mTitleShen;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    /**
     * Single list instance shared by the network callback, the adapter and the item-click action.
     * It is cleared and refilled in place, never replaced, so the adapter's reference stays valid
     * and notifyDataSetChanged shows the new rows.
     */
    private List<SelectMachineModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private SelectMachineAdapter mSelectMachineAdapter;
    private SelectMachineModel mSelectMachineModel;
    private static final int GET_SUCCESS = 1;
    /**
     * Result code passed to setResult when a machine is returned, so the caller must compare
     * resultCode against 15, not RESULT_OK.
     */
    private static final int SELECT_MACHINE = 15;

    /**
     * Set to 0 when the intent lacks the extra. Values 3 and 5 add the token to the query, and 5
     * also selects the vehicle-details path on item click.
     */
    private int repairType;


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            repairType = intent.getIntExtra("repairType", 0);

        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up the annotated
        // ids in the inflated layout and throws if any is missing.
        setContentView(R.layout.activity_select_machine);
        ButterKnife.bind(this);

        mDataBeans = new ArrayList<>();
        //获取布局实例
        GridLayoutManager layoutManager = new GridLayoutManager(SelectMachineActivity.this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        // Divider thickness is the y2 dimension in pixels, drawn in bgColor_dark between rows.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mContext, GridLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark));
        mMyRecyclerView.addItemDecoration(recycleViewDivider);
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread constructing the
     * activity, the main thread. handleMessage therefore runs where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // An empty result only shows a toast, and no adapter is created in that case.
                    if (mDataBeans.size() == 0) {
                        ToastUtils.showLongToast(SelectMachineActivity.this, "未查询到农机");
                    } else {
                        if (null == mSelectMachineAdapter) {//首次创建适配器，之后只刷新数据
                            mSelectMachineAdapter = new SelectMachineAdapter(SelectMachineActivity.this, mDataBeans);
                            mMyRecyclerView.setAdapter(mSelectMachineAdapter);
                        } else {
                            mSelectMachineAdapter.notifyDataSetChanged();
                        }

                        // The click action is installed again on each successful result. It reads
                        // mDataBeans when tapped, so postion indexes the list as it is at that
                        // moment.
                        mSelectMachineAdapter.buttonSetOnclick(new SelectMachineAdapter.ButtonInterface() {
                            @Override
                            public void onItemclick(View view, int postion) {
                                // getCallingActivity is null when this activity was not started
                                // for a result. So with repairType 5 and no waiting caller, a tap
                                // opens vehicle details and this screen stays open; in every other
                                // case the machine's fields go back to the caller.
                                if (repairType == 5 && getCallingActivity() == null) {
                                    Intent intent1 = new Intent(SelectMachineActivity.this, VehicleDetailsActivity.class);
                                    intent1.putExtra("barCode", mDataBeans.get(postion).getBarCode());
                                    startActivity(intent1);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("factoryNum", mDataBeans.get(postion).getFactoryNum());
                                    intent.putExtra("buytime", mDataBeans.get(postion).getBuyTime());
                                    intent.putExtra("lineName", mDataBeans.get(postion).getLineName());
                                    intent.putExtra("seriseName", mDataBeans.get(postion).getSeriesName());
                                    intent.putExtra("modelName", mDataBeans.get(postion).getMachineName());
                                    intent.putExtra("modelNum", mDataBeans.get(postion).getMachineNum());
                                    intent.putExtra("seriseNum", mDataBeans.get(postion).getSeriesNum());
                                    intent.putExtra("lineNum", mDataBeans.get(postion).getLineNum());
                                    intent.putExtra("imei", mDataBeans.get(postion).getImei());
                                    intent.putExtra("lat", mDataBeans.get(postion).getLat());
                                    intent.putExtra("lng", mDataBeans.get(postion).getLng());
                                    intent.putExtra("userName", mDataBeans.get(postion).getUserName());
                                    intent.putExtra("userMobile", mDataBeans.get(postion).getUserMobile());
                                    // machineId is put as a String, so the receiver must read it
                                    // with getStringExtra.
                                    intent.putExtra("machineId", String.valueOf(mDataBeans.get(postion).getMachineId()));
                                    intent.putExtra("address", mDataBeans.get(postion).getAddress());

                                    // finish follows setResult so that the caller receives this
                                    // intent in onActivityResult.
                                    setResult(SELECT_MACHINE, intent);

                                    finish();
                                }
                            }
                        });
                    }

                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The handler dismisses this dialog once a parsed result arrives.
        mDialogUtils.dialogShow();
        // The path built in onViewClicked is passed along with a fixed base address; every call
        // made in this class passes a null formBody.
        OkHttpUtils.doAsyn(this, "http://app.example:3589/machine_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only responses for the machine lookup path are parsed, and any other url is
                // ignored here.
                if (url.contains("userMachine/getMachineInfoByBarCode.do?")) {
                    mSelectMachineModel = gson.fromJson(result, SelectMachineModel.class);
                    mDataBeans.clear();
                    // The list is refilled in place first, and the handler is messaged afterwards
                    // so that the adapter work runs on the handler's thread.
                    mDataBeans.addAll(mSelectMachineModel.getBody().getResult().getData());
                    handler.sendEmptyMessage(GET_SUCCESS);


                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast("未查询到农机");

            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, removeALLActivity runs before the token error is passed to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SelectMachineActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back_view, R.id.title_shen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.title_shen:
                // Hides the keyboard before searching, using the tapped view's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                // Only spaces are stripped before the length is measured. Exactly 18 characters
                // are sent as barCode, anything else as factoryNum. For example, "ABC 123" becomes
                // "ABC123", length 6, so with repairType 3 the path is
                // userMachine/getMachineInfoByBarCode.do?factoryNum=ABC123&repairType=3&token=
                // followed by the login token and &pageNum=1&pageSize=10.
                if (mSearchDetailView.getText().toString().replaceAll(" ", "").length() == 18) {//商品条形码的长度是18
                    // repairType 3 sends both repairType and token, 5 sends the token without
                    // repairType, and any other value sends repairType without a token. pageNum 1
                    // and pageSize 10 are fixed in every case.
                    if (repairType == 3) {
                        doHttpRequestThreeServices("userMachine/getMachineInfoByBarCode.do?" +
                                "barCode=" + mSearchDetailView.getText().toString().replaceAll(" ", "") + "&" +
                                "repairType=" + repairType + "&" +
                                "token=" + mLoginModel.getToken() +
                                "&pageNum=1&pageSize=10", null);
                    } else if (repairType == 5) {
                        doHttpRequestThreeServices("userMachine/getMachineInfoByBarCode.do?" +
                                "barCode=" + mSearchDetailView.getText().toString().replaceAll(" ", "") + "&" +
                                "token=" + mLoginModel.getToken() +
                                "&pageNum=1&pageSize=10", null);
                    } else {
                        doHttpRequestThreeServices("userMachine/getMachineInfoByBarCode.do?" +
                                "barCode=" + mSearchDetailView.getText().toString().replaceAll(" ", "") + "&" +
                                "repairType=" + repairType +
                                "&pageNum=1&pageSize=10", null);
                    }
                } else {
                    if (mSearchDetailView.getText().toString().replaceAll(" ", "").length() != 18) {
                        // Uses the same three parameter sets as the barcode branch, keyed by
                        // factoryNum instead.
                        if (repairType == 3) {
                            doHttpRequestThreeServices("userMachine/getMachineInfoByBarCode.do?" +
                                    "factoryNum=" + mSearchDetailView.getText().toString().replaceAll(" ", "") + "&" +
                                    "repairType=" + repairType + "&" +
                                    "token=" + mLoginModel.getToken() +
                                    "&pageNum=1&pageSize=10", null);
                        } else if (repairType == 5) {
                            doHttpRequestThreeServices("userMachine/getMachineInfoByBarCode.do?" +
                                    "factoryNum=" + mSearchDetailView.getText().toString().replaceAll(" ", "") + "&" +
                                    "token=" + mLoginModel.getToken() +
                                    "&pageNum=1&pageSize=10", null);
                        } else {
                            doHttpRequestThreeServices("userMachine/getMachineInfoByBarCode.do?" +
                                    "factoryNum=" + mSearchDetailView.getText().toString().replaceAll(" ", "") + "&" +
                                    "repairType=" + repairType +
                                    "&pageNum=1&pageSize=10", null);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Lets the user search distributors or service stations by work number or company name and open
 * AddWarehouseActivity for a chosen entry. The search click builds a form body, and
 * doHttpRequestThreeServices shows a dialog and posts it asynchronously. The callback parses the
 * JSON, replaces the contents of mResultListBeans and sends GET_SUCCESS to the handler. The
 * handler dismisses the dialog, then creates the adapter on the first result or refreshes it on
 * later ones, and attaches an item click listener. A click copies the entry's fields into an
 * Intent, and on API 23 and above that Intent starts only once location permissions are held.
 */
package com.zalnetro.cf.activity.addware;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.WareSelectDistriAdapter;
import com.zalnetro.cf.model.WareDistributorInformationModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class WareMainActivity extends BaseActivity {

    /**
     * Message code that the request callback sends to the handler once a response has been parsed
     * into mResultListBeans.
     */
    private static final int GET_SUCCESS = 1;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.writer_distributor)
    ContainsEmojiEditText mWriterDistributor;
    @BindView(R.id.search_view)
    Button mSearchView;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    /**
     * Location permissions that must all be held before AddWarehouseActivity is started, on API 23
     * and above.
     */
    private String[] premission = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    private WareSelectDistriAdapter mSelectDistriAdapter;
    private WareDistributorInformationModel mDistributorInformationModel;
    /**
     * This same list instance is handed to the adapter, so the clear and addAll in the callback
     * followed by notifyDataSetChanged refresh the display; replacing the list object would leave
     * the adapter on the old one.
     */
    private List<WareDistributorInformationModel.BodyBean.ResultListBean> mResultListBeans;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The first successful search creates the adapter; later searches reuse it and
                    // only signal that its data changed.
                    if (mSelectDistriAdapter == null) {
                        mSelectDistriAdapter = new WareSelectDistriAdapter(WareMainActivity.this, mResultListBeans);
                        mMyRecyclerView.setAdapter(mSelectDistriAdapter);
                    } else {
                        mSelectDistriAdapter.notifyDataSetChanged();
                    }

                    // The listener is attached again on every result, and it reads
                    // mResultListBeans at click time, so the position indexes the latest search
                    // results.
                    mSelectDistriAdapter.buttonSetOnclick(new WareSelectDistriAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            final Intent intent = new Intent(WareMainActivity.this, AddWarehouseActivity.class);
                            // Five fields of the clicked entry travel as extras under these keys.
                            intent.putExtra("workNo", mResultListBeans.get(position).getWorkNum());
                            intent.putExtra("factoryName", mResultListBeans.get(position).getCompany());
                            intent.putExtra("factoryPersonName", mResultListBeans.get(position).getUserName());
                            intent.putExtra("factoryPersonTell", mResultListBeans.get(position).getMobile());
                            intent.putExtra("factoryAddress", mResultListBeans.get(position).getAddress());
                            // Runtime permissions exist only from API 23; on older versions the
                            // activity starts directly.
                            if (Build.VERSION.SDK_INT >= 23) {
                                PermissionUtils.checkMorePermissions(WareMainActivity.this, premission, new PermissionUtils.PermissionCheckCallBack() {
                                    @Override
                                    public void onHasPermission() {
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onUserHasAlreadyTurnedDown(String... permission) {
                                        // Both refusal paths show the same dialog, which points to
                                        // the app settings with the location string as its text;
                                        // the Intent is not started.
                                        ImageUtils.showToAppSettingDialog(WareMainActivity.this, getResources().getString(R.string.location));
                                    }

                                    @Override
                                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                        ImageUtils.showToAppSettingDialog(WareMainActivity.this, getResources().getString(R.string.location));
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because the binding looks views up
        // in the window.
        setContentView(R.layout.activity_ware_main);
        ButterKnife.bind(this);

        // The list is created before any request can run, so the callback and the handler can rely
        // on it being non-null.
        mResultListBeans = new ArrayList<>();
        mBackView.setVisibility(View.VISIBLE);
        mTitleView.setText("查询经销商/服务站");
        // A span count of 1 lays the results out in a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.y30), getResources().getColor(R.color.bgColor_dark)));

    }

    @Override
    protected void doHttpRequestThreeServices(String type, FormBody builder) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service/", type, builder, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Clearing before addAll makes each search replace the previous results rather
                // than append to them.
                mResultListBeans.clear();

                mDistributorInformationModel = gson.fromJson(result, WareDistributorInformationModel.class);
                mResultListBeans.addAll(mDistributorInformationModel.getBody().getResultList());

                // Updating the display is left to the handler rather than done in the callback.
                handler.sendEmptyMessage(GET_SUCCESS);
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Token expiry first closes every activity and then hands the error text to
                // tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(WareMainActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String type, FormBody builder) {

    }


    @OnClick({R.id.back_view, R.id.search_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.search_view:
                // When there is no network, only a toast is shown; no dialog appears and no
                // request is sent.
                if (!RegularExpressionUtils.isNetworkConnected(this)) {
                    ToastUtils.showLongToast(this, "无网络连接");
                } else {
                    // Numeric input searches by work number, anything else by company name
                    FormBody builder;
                    if (RegularExpressionUtils.isNumeric(mWriterDistributor.getText().toString())) {
                        builder = new FormBody.Builder()
                                .add("workNum", mWriterDistributor.getText().toString().replaceAll(" ", ""))
                                .add("type", "9").build();
                    } else {
                        builder = new FormBody.Builder()
                                .add("company", mWriterDistributor.getText().toString().replaceAll(" ", ""))
                                .add("type", "9").build();
                    }
                    // Both branches post to the same endpoint with type 9 and differ only in
                    // whether workNum or company carries the query, after spaces have been removed
                    // from it.
                    doHttpRequestThreeServices("user/selectByWorkNumAndCompany.do", builder);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        finish();
    }
}

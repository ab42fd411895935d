/*
 * Shows one maintenance stage's details passed in by the starting Intent and loads that stage's
 * maintenance items from the server into a two-column grid. initView relies on initIntentData
 * having already filled the date, work hours, stage name, stage id and first-maintenance flag: it
 * shows those values and then starts the item request. The refresh button repeats the same
 * request. The asynchronous response is parsed in the request callback into maintenanceItemModel.
 * A message to the handler then updates either the list or the no-data panel on the main thread,
 * so that model field is the state shared between the callback and the handler.
 */
package com.zalnetro.cf.activity.maintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MaintenanceItemAdapter;
import com.zalnetro.cf.model.MaintenanceItemModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class MaintenanceDetailActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tv_maintenance_detail_date)
    TextView tvMaintenanceDetailDate;
    @BindView(R.id.tv_maintenance_detail_time)
    TextView tvMaintenanceDetailTime;
    @BindView(R.id.tv_maintenance_detail_stage)
    TextView tvMaintenanceDetailStage;
    @BindView(R.id.rb_is_first_maintenance)
    RadioButton rbIsFirstMaintenance;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.include_maintenance_item_nodata)
    LinearLayout mNoData;
    @BindView(R.id.tv_maintenance_detail_projects)
    TextView tvMaintenanceDetailProjects;
    @BindView(R.id.rv_maintenance_detail_list)
    RecyclerView rvMaintenanceDetailList;

    /**
     * These start as empty strings, but getStringExtra overwrites them with whatever the Intent
     * carries, which is null when an extra is absent.
     */
    private String date = "";
    private String workHour = "";
    private String timeName = "";

    /**
     * Stage id sent as the timeId query parameter; it is 0 when the extra is missing.
     */
    private int timeId;
    /**
     * Backing list handed to the adapter once; each success clears and refills this same list in
     * place, so the adapter never needs a new reference.
     */
    private List<MaintenanceItemModel.BodyBean.ResultBean> itemList;
    /**
     * Written on the network callback thread and read by the handler only after GET_ITEM_SUCCESS
     * is posted.
     */
    private MaintenanceItemModel maintenanceItemModel;

    private int pageSize = 500000;

    private static final int GET_ITEM_SUCCESS = 1;
    private static final int GET_ITEM_FAIL = 2;
    private MaintenanceItemAdapter maintenanceItemAdapter;

    /**
     * Only the exact string "1" checks the first-maintenance button; any other value leaves it
     * unchecked.
     */
    private String isFirst = "";

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            date = intent.getStringExtra("date");
            workHour = intent.getStringExtra("workHour");
            timeName = intent.getStringExtra("timeName");
            timeId = intent.getIntExtra("timeId", 0);
            isFirst = intent.getStringExtra("isFirst");
        }
    }

    /**
     * A Handler built without a Looper binds to the creating thread, here the main thread, so its
     * branches may touch views even though the network callbacks that post to it run elsewhere.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_ITEM_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Clearing before the emptiness check means an empty response after an earlier
                    // success leaves no stale items behind the hidden list.
                    itemList.clear();
                    ((SimpleItemAnimator) rvMaintenanceDetailList.getItemAnimator()).setSupportsChangeAnimations(false);
                    // Each level is null-checked, so a missing body, a missing result or a
                    // zero-length result all fall through to the no-data view.
                    if (maintenanceItemModel != null && maintenanceItemModel.getBody() != null && maintenanceItemModel.getBody().getResult() != null && maintenanceItemModel.getBody().getResult().size() > 0) {
                        tvMaintenanceDetailProjects.setVisibility(View.VISIBLE);
                        rvMaintenanceDetailList.setVisibility(View.VISIBLE);
                        mNoData.setVisibility(View.GONE);
                        itemList.addAll(maintenanceItemModel.getBody().getResult());
                        // The adapter is created on the first non-empty result only; later
                        // refreshes reuse it and just notify it that the refilled list changed.
                        if (maintenanceItemAdapter == null) {
                            maintenanceItemAdapter = new MaintenanceItemAdapter(MaintenanceDetailActivity.this, itemList, pageSize);
                            rvMaintenanceDetailList.setAdapter(maintenanceItemAdapter);
                        } else {
                            maintenanceItemAdapter.notifyItemRemoved(maintenanceItemAdapter.getItemCount());
                            maintenanceItemAdapter.notifyItemRangeChanged(0, itemList.size());
                        }
                    } else {
                        // An empty result hides the project header and the grid and shows the
                        // no-data panel with the oval drawable.
                        tvMaintenanceDetailProjects.setVisibility(View.GONE);
                        rvMaintenanceDetailList.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                        mStatpic.setBackgroundResource(R.drawable.oval);
                    }
                    break;
                // A failed request ends in the same visible state as an empty result.
                case GET_ITEM_FAIL:
                    mDialogUtils.dialogDismiss();
                    tvMaintenanceDetailProjects.setVisibility(View.GONE);
                    rvMaintenanceDetailList.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_detail);
        ButterKnife.bind(this);
        titleView.setText("保养详情");
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvMaintenanceDetailList.setLayoutManager(gridLayoutManager);
        // The list must exist before getMaintenanceItems runs, because the handler clears it on
        // success.
        itemList = new ArrayList<>();
        tvMaintenanceDetailDate.setText(date);
        tvMaintenanceDetailTime.setText(workHour);
        tvMaintenanceDetailStage.setText(timeName + "小时");
        if (!TextUtil.isEmpty(isFirst) && isFirst.equals("1")) {
            rbIsFirstMaintenance.setChecked(true);
        } else {
            rbIsFirstMaintenance.setChecked(false);
        }
        getMaintenanceItems();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // The loading dialog opened here is dismissed by whichever handler branch the response
        // triggers.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farmservice.example:3589/farm_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Matching on the path lets this single request method serve several endpoints;
                // only the item-list path is parsed into maintenanceItemModel.
                if (url.contains("maintenanceManual/getItemListByTimeId.do?")) {
                    // Parsing happens on the callback thread, and the view work is handed to the
                    // handler.
                    maintenanceItemModel = gson.fromJson(result, MaintenanceItemModel.class);
                    handler.sendEmptyMessage(GET_ITEM_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // The error text is toasted first, then the failure message switches the screen to
                // the no-data state.
                onUiThreadToast(errStr);
                if (url.contains("maintenanceManual/getItemListByTimeId.do?")) {
                    handler.sendEmptyMessage(GET_ITEM_FAIL);
                }
            }

            @Override
            public void onTokenOut(String result) {
                // On an expired token every activity is closed before tokenOut handles the
                // server's result.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MaintenanceDetailActivity.this, result);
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

    @OnClick({R.id.back_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.refresh:
                // A refresh issues the same request; on success the existing adapter is reused.
                getMaintenanceItems();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void getMaintenanceItems() {
        // The stage id goes into the query string, so no form body is sent.
        doHttpRequestThreeServices("maintenanceManual/getItemListByTimeId.do?timeId=" + timeId, null);
    }

}

/*
 * Shows the signed-in user's saved product configurations in a list, and lets each one be added to
 * a sale-plan or sale-order cart or be deleted. initView sets up the list and calls getMyCollect,
 * which sends the list request through doHttpRequestThreeServices. That method's network callback
 * reports each outcome to the handler as a what-code, and handleMessage then updates the views.
 * mResultListBeans is the single list shared by the adapter, the callback and the delete path. The
 * adapter's row buttons are wired only after a successful list load.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MyCollectProductInformationAdapter;
import com.zalnetro.cf.eventmodel.RefreshMyCollectModel;
import com.zalnetro.cf.model.MyCollectModel;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 营销页面我的收藏
 *
 */

public class MySaleCollectActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.next_view)
    TextView mNextView;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    /**
     * Created lazily on the first successful load and null until then, which is why the delete
     * path checks it before notifying.
     */
    private MyCollectProductInformationAdapter mMyCollectProductInformationAdapter;
    /**
     * What-codes sent from the network callback to the handler; the failure code is sent only for
     * the list request, while other request failures show the error text as a toast instead.
     */
    private static final int GET_MYCOLLECT_SUCCESS = 1;
    private static final int GET_MYCOLLECT_FAUIL = -1;
    private static final int SUBMIT_SHOPPINGCAR_SUCCESS = 2;
    private static final int DELECT_COLLECT_SUCCESS = 3;
    /**
     * Read from the "inPage" extra, default 0; in addShoppingCar 1 selects the sale-plan cart, 2
     * selects the sale-order cart, and any other value sends no request.
     */
    private int inPage;
    /**
     * This same instance is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced; that is what lets notifyDataSetChanged show new rows.
     */
    private List<MyCollectModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Position of the row whose delete request is outstanding; set in deletCollect and read when
     * DELECT_COLLECT_SUCCESS arrives, and only one position is held at a time.
     */
    private int delectPostion;
    private MyCollectModel mMyCollectModel;
    /**
     * Read from the "type" extra, default 2; sent as "type" in order-cart requests while the
     * item's own type goes in "carType".
     */
    private int ordertype;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // Without an intent, inPage stays 0, so add-to-cart clicks send nothing.
        if (intent != null) {
            inPage = intent.getIntExtra("inPage", 0);
            ordertype = intent.getIntExtra("type", 2);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_sale_collect);
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mTitleView.setText("我的收藏");
        // The list container stays hidden until a list load succeeds.
        mMyScrollView.setVisibility(View.GONE);
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y5), getResources().getColor(R.color.bgColor_dark)));
        // A span count of 1 gives a single column, laid out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        // The recycler sits inside a ScrollView, so its own nested scrolling is turned off and the
        // outer view scrolls.
        mMyRecyclerView.setNestedScrollingEnabled(false);
        getMyCollect();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The loading dialog is shown for every request; the handler cases dismiss it when their
        // message arrives.
        mDialogUtils.dialogShow();
        // Requests are told apart by a substring of the url, since the list url carries the uid as
        // a query parameter.
        if(url.contains("collectModel/selectByUid.do?")){
            mNoData.setVisibility(View.GONE);
            mMyScrollView.setVisibility(View.GONE);
        }
        OkHttpUtils.doAsyn(this, "http://app.example:3589/system/", url, body,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // The shared list is cleared and refilled before the handler is notified,
                        // so the rows are already current when GET_MYCOLLECT_SUCCESS redraws them.
                        if(url.contains("collectModel/selectByUid.do?"))
                        {
                            mResultListBeans.clear();
                            mMyCollectModel = gson.fromJson(result,MyCollectModel.class);
                            mResultListBeans.addAll(mMyCollectModel.getBody().getResultList());
                            handler.sendEmptyMessage(GET_MYCOLLECT_SUCCESS);
                        }else if(url.contains("config/addSalePlanCart.do?")||url.contains("config/addSaleOrderCart.do?")){
                            handler.sendEmptyMessage(SUBMIT_SHOPPINGCAR_SUCCESS);
                        }else if(url.contains("collectModel/deleteById.do?")){
                                handler.sendEmptyMessage(DELECT_COLLECT_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        // Only a failed list load switches to the empty state; any other failure
                        // just shows errStr.
                        if(url.contains("collectModel/selectByUid.do?")) {
                            handler.sendEmptyMessage(GET_MYCOLLECT_FAUIL);
                        }else {
                            onUiThreadToast(errStr);
                        }
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On an expired token, all activities are closed and the error is passed
                        // to tokenOut.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(MySaleCollectActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.back_view, R.id.bottom_rl, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            // Refresh reloads the list, for example from the empty-state view after a failure.
            case R.id.refresh:
                getMyCollect();
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The oval picture marks a failed load, distinct from the wifi picture
                // getMyCollect shows when offline.
                case GET_MYCOLLECT_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMyScrollView.setVisibility(View.GONE);
                    break;
                case DELECT_COLLECT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(MySaleCollectActivity.this,"删除成功");
                    // Removing from the list comes first, then notifyItemRemoved at the same
                    // index, then notifyItemRangeChanged rebinds the rows that shifted up; with 5
                    // rows and position 1 deleted, 4 remain and rows 1 to 3 are rebound.
                    mResultListBeans.remove(delectPostion);
                    if(mMyCollectProductInformationAdapter!=null){
                        mMyCollectProductInformationAdapter.notifyItemRemoved(delectPostion);
                        mMyCollectProductInformationAdapter.notifyItemRangeChanged(delectPostion,mResultListBeans.size()-delectPostion);
                    }
                    // Deleting the last row switches to the same empty state as a failed load.
                    if (mResultListBeans.size() == 0)
                    {
                        mNoData.setVisibility(View.VISIBLE);
                        mStatpic.setBackgroundResource(R.drawable.oval);
                        mMyScrollView.setVisibility(View.GONE);
                    }
                    // Posted on the default EventBus so any subscriber to RefreshMyCollectModel
                    // can reload its own data.
                    EventBus.getDefault().post(new RefreshMyCollectModel());
                    break;
                case SUBMIT_SHOPPINGCAR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(MySaleCollectActivity.this,"添加成功");
                    break;
                case GET_MYCOLLECT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyScrollView.setVisibility(View.VISIBLE);
                    // The adapter is created once around the shared list; later loads only notify
                    // it.
                    if (mMyCollectProductInformationAdapter == null) {
                        mMyCollectProductInformationAdapter = new MyCollectProductInformationAdapter(MySaleCollectActivity.this, mResultListBeans);
                        mMyRecyclerView.setAdapter(mMyCollectProductInformationAdapter);
                    } else {
                        mMyCollectProductInformationAdapter.notifyDataSetChanged();
                    }
                    // The row-button listener is set again on each successful load, and it reads
                    // the activity's fields at click time.
                    mMyCollectProductInformationAdapter.buttonSetOnclick(new MyCollectProductInformationAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                        }
                        @Override
                        public void addShoppingCar(int postion,int num) {
                            // postion indexes mResultListBeans and num is the quantity sent as
                            // "count".
                            switch (inPage)
                            {
                                case 1:
                                    // The sale-plan cart sends the item's own type as "type".
                                    FormBody body = new FormBody.Builder()
                                            .add("uid", mLoginModel.getUid())
                                            .add("configNum", mResultListBeans.get(postion).getConfigNum())
                                            .add("count", String.valueOf(num))
                                            .add("des", mResultListBeans.get(postion).getDes())
                                            .add("lineNum", mResultListBeans.get(postion).getLineNum())
                                            .add("price", String.valueOf(mResultListBeans.get(postion).getPrice()))
                                            .add("seriesName", mResultListBeans.get(postion).getSeriesName())
                                            .add("modelName", mResultListBeans.get(postion).getModelName())
                                            .add("type",String.valueOf(mResultListBeans.get(postion).getType())).build();
                                    doHttpRequestThreeServices("config/addSalePlanCart.do?", body);
                                    break;
                                case 2:
                                    // The sale-order cart sends ordertype as "type" and the item's
                                    // type as "carType"; with the default ordertype 2 and an item
                                    // of type 5, that is type=2 and carType=5.
                                    FormBody bodyOrder = new FormBody.Builder()
                                            .add("uid", mLoginModel.getUid())
                                            .add("configNum", mResultListBeans.get(postion).getConfigNum())
                                            .add("count", String.valueOf(num))
                                            .add("des", mResultListBeans.get(postion).getDes())
                                            .add("lineNum", mResultListBeans.get(postion).getLineNum())
                                            .add("price", String.valueOf(mResultListBeans.get(postion).getPrice()))
                                            .add("seriesName", mResultListBeans.get(postion).getSeriesName())
                                            .add("modelName", mResultListBeans.get(postion).getModelName())
                                            .add("type", String.valueOf(ordertype))
                                            .add("carType",String.valueOf(mResultListBeans.get(postion).getType())).build();
                                    doHttpRequestThreeServices("config/addSaleOrderCart.do?", bodyOrder);
                                    break;
                            }
                        }
                        @Override
                        public void deletCollect(int postion) {
                            // The position is stored before the request so the success message
                            // knows which row to remove.
                            delectPostion = postion;
                            FormBody body = new FormBody.Builder()
                                    .add("id",String.valueOf(mResultListBeans.get(postion).getId())).build();
                            doHttpRequestThreeServices("collectModel/deleteById.do?", body);
                        }
                    });

                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getMyCollect() {
        // When offline, no request is sent; the empty state shows the wifi picture and the list
        // container keeps its current visibility.
        if (RegularExpressionUtils.isNetworkConnected(MySaleCollectActivity.this)) {
            // The uid travels in the url query and the body is null.
            doHttpRequestThreeServices("collectModel/selectByUid.do?" +"uid="+mLoginModel.getUid(), null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

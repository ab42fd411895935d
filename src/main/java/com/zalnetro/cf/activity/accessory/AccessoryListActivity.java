/*
 * Loads the logged-in user's saved accessory rows from the LitePal database into a one-column
 * RecyclerView, where the user can check rows, change quantity and sale price, and delete a row by
 * long press while a running total is kept. The adapter reports each edit through the callback set
 * in initData. Each callback writes the change into mDataBeans and then recomputes the total from
 * every row that is selected and has a nonzero quantity. mDataBeans and selectBeans are shared
 * state: selectBeans holds the checked objects of mDataBeans, and whether it is empty decides if
 * the total bar is shown. The header action toggles select-all, and submit hands selectBeans to
 * AccessoryUserActivity.
 */
package com.zalnetro.cf.activity.accessory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AccessoryListAdapter;
import com.zalnetro.cf.model.AccessoryInfoDataModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 类描述：配件列表-》去出售
 *
 */
public class AccessoryListActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.include_accessory_list_nodata)
    LinearLayout noData;
    @BindView(R.id.rv_accessory_list)
    RecyclerView rvAccessoryList;
    @BindView(R.id.srl_accessory_list)
    SwipeRefreshLayout srlAccessoryList;
    /**
     * Passed unchanged to the AccessoryListAdapter constructor; nothing else in this class reads
     * it.
     */
    private int pageSize = 500000;
    /**
     * All rows for the current uid; the adapter is built over this same list object, so any
     * removal here has to be followed by an adapter notification.
     */
    private List<AccessoryInfoDataModel> mDataBeans;
    @BindView(R.id.tv_accessory_list_total_price)
    TextView tvAccessoryListTotalPrice;
    @BindView(R.id.ll_accessory_list_total_price)
    LinearLayout llAccessoryListTotalPrice;
    private AccessoryListAdapter accessoryListAdapter;
    @BindView(R.id.refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_accessory_list_submit)
    TextView tvSubmit;
    /**
     * The checked rows, holding the same object references as mDataBeans; initData replaces it
     * with an empty list, so a reload drops any selection. remove(Object) on it matches by
     * AccessoryInfoDataModel.equals.
     */
    private List<AccessoryInfoDataModel> selectBeans;

    @Override
    protected void initIntentData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accessory_list);
        // Binding must follow setContentView, since the bound views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        titleView.setText("配件列表");
        titleShen.setText("全选");
        tvRefresh.setVisibility(View.GONE);
        // Pull-to-refresh is off, so the list is filled only by the initData call at the end of
        // this method.
        srlAccessoryList.setEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);//每行显示1个
        rvAccessoryList.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rvAccessoryList.getItemAnimator()).setSupportsChangeAnimations(false);
        initData();
    }

    /**
     * 获取出售商品
     */
    private void initData() {
        selectBeans = new ArrayList<>();
        // Filters on the logged-in uid; mLoginModel is dereferenced here, so it must be non-null
        // before initView runs.
        mDataBeans = LitePal.where("uid=?", mLoginModel.getUid()).find(AccessoryInfoDataModel.class);
        if (mDataBeans != null && mDataBeans.size() > 0) {
            titleShen.setVisibility(View.VISIBLE);
            // The adapter is created once over mDataBeans; on a later call it is only notified.
            if (accessoryListAdapter == null) {
                accessoryListAdapter = new AccessoryListAdapter(this, mDataBeans, pageSize);
                rvAccessoryList.setAdapter(accessoryListAdapter);
            } else {
                accessoryListAdapter.notifyDataSetChanged();
            }
            accessoryListAdapter.buttonSetOnclick(new AccessoryListAdapter.ButtonInterface() {
                @Override
                public void onItemclick(View view, int position) {

                }

                @Override
                public void onItemLongClick(View view, int position) {
                    // A long press only opens a confirmation dialog; nothing changes unless the
                    // confirm branch runs.
                    SureAlertDialog sureAlertDialog = new SureAlertDialog(AccessoryListActivity.this, 63);
                    sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogCliok() {

                            /**
                             * 移除该配件
                             */
                            String partNo=mDataBeans.get(position).getPartNo();
                            // For a selected row, its quantity times price is subtracted from the
                            // total parsed back out of the TextView. For example, a total of
                            // "150.0" minus a row of 2 × "25" shows 100.0. When no selection is
                            // left, the total is reset to "0" and the bar is hidden. partNo is
                            // read first because the row leaves the list before the database
                            // delete.
                            if (mDataBeans.get(position).isSelect()) {

                                tvAccessoryListTotalPrice.setText(String.valueOf(Double.parseDouble(tvAccessoryListTotalPrice.getText().toString()) -
                                        (Double.parseDouble(mDataBeans.get(position).getSalePrice())*mDataBeans.get(position).getBuyNum())));
                                selectBeans.remove(mDataBeans.get(position));
                                if (selectBeans.size() == 0) {
                                    tvAccessoryListTotalPrice.setText("0");
                                    llAccessoryListTotalPrice.setVisibility(View.GONE);
                                }
                            }
                            mDataBeans.remove(position);
                            // Deletes by uid and partNo, so every stored row of this user with
                            // that part number is removed, not just the clicked one.
                            LitePal.deleteAll(AccessoryInfoDataModel.class, "uid=? and partNo=?", mLoginModel.getUid(), partNo);
                            // Same empty state as the else branch of initData once the last row is
                            // gone.
                            if (mDataBeans == null || mDataBeans.size() == 0) {
                                titleShen.setVisibility(View.GONE);
                                rvAccessoryList.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                tvAccessoryListTotalPrice.setText("0");
                                llAccessoryListTotalPrice.setVisibility(View.GONE);
                            }
                            if (accessoryListAdapter != null) {
                                // The full notifyDataSetChanged after notifyItemRemoved also
                                // rebinds the remaining rows, whose positions have shifted down by
                                // one.
                                accessoryListAdapter.notifyItemRemoved(position);
                                accessoryListAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onDialogClicancle() {

                        }
                    });
                }

                @Override
                public void onAddClick(int postion,int num) {
                    double totalPrice = 0;
                    mDataBeans.get(postion).setBuyNum(num);
                    if (selectBeans != null && selectBeans.size() > 0) {
                        llAccessoryListTotalPrice.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mDataBeans.size(); i++) {
                            if (mDataBeans.get(i).getBuyNum() != 0 && mDataBeans.get(i).isSelect()) {
                                totalPrice += mDataBeans.get(i).getBuyNum() * Double.parseDouble(mDataBeans.get(i).getSalePrice());
                                LogUtils.d("jiaqian=" + totalPrice);
                            }
                        }
                        tvAccessoryListTotalPrice.setText(totalPrice + "");
                    } else {
                        llAccessoryListTotalPrice.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onMinusClick(int postion, int num) {
                    double totalPrice = 0;
                    mDataBeans.get(postion).setBuyNum(num);
                    if (selectBeans != null && selectBeans.size() > 0) {
                        llAccessoryListTotalPrice.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mDataBeans.size(); i++) {
                            if (mDataBeans.get(i).getBuyNum() != 0 && mDataBeans.get(i).isSelect()) {
                                totalPrice += mDataBeans.get(i).getBuyNum() * Double.parseDouble(mDataBeans.get(i).getSalePrice());
                                LogUtils.d("jiaqian=" + totalPrice);
                            }
                        }
                        tvAccessoryListTotalPrice.setText(totalPrice + "");
                    } else {
                        llAccessoryListTotalPrice.setVisibility(View.GONE);
                    }
                }

                @Override
                public void addNum(int postion, int num) {
                    double totalPrice = 0;
                    mDataBeans.get(postion).setBuyNum(num);
                    if (selectBeans != null && selectBeans.size() > 0) {
                        llAccessoryListTotalPrice.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mDataBeans.size(); i++) {
                            if (mDataBeans.get(i).getBuyNum() != 0 && mDataBeans.get(i).isSelect()) {
                                totalPrice += mDataBeans.get(i).getBuyNum() * Double.parseDouble(mDataBeans.get(i).getSalePrice());
                            }
                        }
                        tvAccessoryListTotalPrice.setText(totalPrice + "");
                    } else {
                        llAccessoryListTotalPrice.setVisibility(View.GONE);
                    }
                }

                @Override
                public void setSalePrice(int postion, String salePrice) {
                    double totalPrice = 0;
                    mDataBeans.get(postion).setSalePrice(salePrice);
                    if (selectBeans != null && selectBeans.size() > 0) {
                        llAccessoryListTotalPrice.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mDataBeans.size(); i++) {
                            if (mDataBeans.get(i).getBuyNum() != 0 && mDataBeans.get(i).isSelect()) {
                                totalPrice += mDataBeans.get(i).getBuyNum() * Double.parseDouble(mDataBeans.get(i).getSalePrice());
                            }
                        }
                        tvAccessoryListTotalPrice.setText(totalPrice + "");
                    } else {
                        llAccessoryListTotalPrice.setVisibility(View.GONE);
                    }
                }

                @Override
                public void selectShoppingCar(int postion, int num) {
                    double totalPrice = 0;
                    //选中购物车
                    if (mDataBeans.get(postion).isSelect()) {
                        selectBeans.add(mDataBeans.get(postion));
                        llAccessoryListTotalPrice.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mDataBeans.size(); i++) {
                            if (mDataBeans.get(i).getBuyNum() != 0 && mDataBeans.get(i).isSelect()) {
                                totalPrice += mDataBeans.get(i).getBuyNum() * Double.parseDouble(mDataBeans.get(i).getSalePrice());
                            }
                        }
                        tvAccessoryListTotalPrice.setText(totalPrice + "");
                    } else {
                        selectBeans.remove(mDataBeans.get(postion));
                        for (int i = 0; i < mDataBeans.size(); i++) {
                            if (mDataBeans.get(i).getBuyNum() != 0 && mDataBeans.get(i).isSelect()) {
                                totalPrice += mDataBeans.get(i).getBuyNum() * Double.parseDouble(mDataBeans.get(i).getSalePrice());
                            }
                        }
                        tvAccessoryListTotalPrice.setText(totalPrice + "");
                        if (selectBeans == null || selectBeans.size() == 0) {
                            llAccessoryListTotalPrice.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // No stored rows: the select-all action and list are hidden, the empty view is shown,
            // and the total is reset.
            titleShen.setVisibility(View.GONE);
            rvAccessoryList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            tvAccessoryListTotalPrice.setText("0");
            llAccessoryListTotalPrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.back_view, R.id.title_shen,R.id.refresh, R.id.tv_accessory_list_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.title_shen:
                handleSelectAll();
                break;
            case R.id.tv_accessory_list_submit:
                handleSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 返回事件
     */
    private void handleBack() {
        finish();
    }

    /**
     * 全选的写法
     */
    private void handleSelectAll() {
        // Acts as a toggle. While fewer rows are selected than exist, it selects all of them;
        // otherwise it clears every selection.
        if (accessoryListAdapter != null) {
            if (selectBeans != null && mDataBeans!=null && selectBeans.size() < mDataBeans.size()) {
                // Before anything is selected, every row needs a nonzero quantity and a nonzero
                // parsed price; the first row that fails shows a toast and returns, leaving the
                // selection as it was.
                for (int i = 0; i < mDataBeans.size(); i++) {
                    if(mDataBeans.get(i).getBuyNum()==0 ){
                        ToastUtils.showLongToast(this, "请选择数量");
                        return;
                    }
                    if(Double.parseDouble(mDataBeans.get(i).getSalePrice()) ==0 ){
                        ToastUtils.showLongToast(this, "请填写销售价格");
                        return;
                    }
                }
                double totalPrice = 0;
                // selectBeans is cleared before it is refilled, so it never holds duplicates.
                // Every row is now selected, so the total is simply the sum of quantity × price
                // over all rows.
                selectBeans.clear();
                for (int i = 0; i < mDataBeans.size(); i++) {
                    mDataBeans.get(i).setSelect(true);
                    selectBeans.add(mDataBeans.get(i));
                    if (mDataBeans.get(i).getBuyNum() != 0 && mDataBeans.get(i).isSelect()) {
                        totalPrice += mDataBeans.get(i).getBuyNum() * Double.parseDouble(mDataBeans.get(i).getSalePrice());
                    }
                }
                accessoryListAdapter.notifyDataSetChanged();
                llAccessoryListTotalPrice.setVisibility(View.VISIBLE);
                tvAccessoryListTotalPrice.setText(totalPrice + "");
            } else {
                // Reached when selectBeans already has at least as many entries as mDataBeans.
                selectBeans.clear();
                for (int i = 0; i < mDataBeans.size(); i++) {
                    mDataBeans.get(i).setSelect(false);
                }
                accessoryListAdapter.notifyDataSetChanged();
                llAccessoryListTotalPrice.setVisibility(View.GONE);
                tvAccessoryListTotalPrice.setText("0");
            }
        }
    }

    /**
     * 提交订单
     */
    private void handleSubmit() {

        // Submitting needs at least one checked row. The ArrayList is Serializable, but the extra
        // can only be written if AccessoryInfoDataModel is Serializable as well.
        if (selectBeans != null && selectBeans.size() > 0) {
            Intent intent = new Intent(this, AccessoryUserActivity.class);
            intent.putExtra("selectBeans", (Serializable) selectBeans);
            startActivity(intent);
        } else {
            ToastUtils.showLongToast(this, "请先选择配件");
        }

    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the default EventBus when it is destroyed.
        super.onDestroy();
        // 取消注册事件
        EventBus.getDefault().unregister(this);
    }
}

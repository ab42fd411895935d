/*
 * Shows the signed-in user's shopping cart and lets them pick items to order or delete. Cart rows
 * (goods id, quantity, note) live in a local LitePal table keyed by userId. Their goods ids are
 * joined into a comma list and sent to the goods service, and the reply's goods details fill a
 * RecyclerView through ShoppingSureAdapter. The reply reaches the UI through a Handler, which
 * selects every row, computes the total and wires the adapter callbacks. The title button switches
 * between ordering mode (title "管理", button "立即兑换") and edit mode (title "完成", button "删除所选"). The
 * select-all box and buy button use the adapter's getIsSelected map in ordering mode and its
 * getGuanliIsSelected map in edit mode. Rows in mShoppingCarModels and goods in mResultListBeans
 * are paired by index throughout.
 */
package com.zalnetro.cf.activity.user.superised;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.ShoppingSureAdapter;
import com.zalnetro.cf.eventmodel.RefreshCarModel;
import com.zalnetro.cf.eventmodel.RefreshMainCarModel;
import com.zalnetro.cf.model.ShoppingCaerListModel;
import com.zalnetro.cf.model.ShoppingCarModel;
import com.zalnetro.cf.ui.GoodsEditWindow;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ShoppingCarActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.myRecycleview)
    RecyclerView mMyRecycleview;
    @BindView(R.id.money_total)
    TextView mMoneyTotal;
    @BindView(R.id.buy_view)
    TextView mBuyView;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.shoppingcar_ll)
    LinearLayout mShoppingcarLl;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;

    private ShoppingSureAdapter mShoppingSureAdapter;
    /**
     * Goods details from the latest server reply, cleared and refilled on each success; entry i is
     * read together with mShoppingCarModels entry i when prices are summed.
     */
    private List<ShoppingCaerListModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Scratch copy of the ordering-mode selection flags, rebuilt on every row tap and used only to
     * test whether any or all rows are ticked.
     */
    private List<Boolean> mBooleanList;
    /**
     * Same scratch copy for the edit-mode (delete) selection flags.
     */
    private List<Boolean> mEditBooleanList;
    /**
     * One reused model that only carries a new quantity into updateAll for the row matching a
     * shoppcarId and userId.
     */
    private ShoppingCarModel mShoppingCarModel;
    /**
     * The user's cart rows as read from LitePal; reloaded after deletes, note edits, mode changes
     * and refresh.
     */
    private List<ShoppingCarModel> mShoppingCarModels;

    /**
     * Sum of quantity times price over the ticked rows in ordering mode; reset to 0 whenever
     * nothing is ticked.
     */
    private int moneyTotal = 0;

    /**
     * Indexes of the ticked rows, valid for both lists; used to build the order list and passed on
     * to GoodsOrderActivity.
     */
    private List<Integer> mpostionList;//选择商品的位置
    /**
     * Goods picked out of mResultListBeans by mpostionList, rebuilt just before the order screen
     * is opened.
     */
    private List<ShoppingCaerListModel.BodyBean.ResultListBean> mResultListBeansBut;

    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    /**
     * Comma-joined goods ids of the cart rows; rows with goods ids 5, 8 and 9 give "5,8,9", with
     * no trailing comma because the last index is handled separately.
     */
    private String idList = "";//id的List

    private ShoppingCaerListModel mShoppingCaerListModel;//购物车列表
    /**
     * Message codes the network callbacks send to the handler below; success rebuilds the list,
     * failure shows the empty view.
     */
    private static final int GET_CAR_SUCCESS = 1;
    private static final int GET_CAR_FAUIL = -1;


    @BindView(R.id.ck_rem_man)
    CheckBox mCkRemMan;

    private GoodsEditWindow mGoodsEditWindow;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can touch views that the network callbacks must not touch directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_CAR_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mShoppingcarLl.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    break;
                case GET_CAR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mShoppingcarLl.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    // The adapter is built once, on the first successful reply; later replies only
                    // notify it of changed data.
                    if (mShoppingSureAdapter == null) {
                        mShoppingSureAdapter = new ShoppingSureAdapter(ShoppingCarActivity.this, mResultListBeans, 2, mShoppingCarModels);
                        mMyRecycleview.setAdapter(mShoppingSureAdapter);
                    } else {
                        mShoppingSureAdapter.notifyDataSetChanged();
                    }
                    // All rows are pre-ticked only in ordering mode; in edit mode the select-all
                    // box keeps its state.
                    if (!mTitleShen.getText().toString().equals("完成")) {
                        //下单
                        mCkRemMan.setChecked(true);
                    }
                    // Every reply resets the ordering selection to all rows, so mpostionList
                    // becomes 0 to n-1 and every flag in getIsSelected is true.
                    mpostionList.clear();//把选中的Item位置清空
                    moneyTotal = 0;
                    mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_shape));
                    mBuyView.setEnabled(true);
                    if (mShoppingCarModels.size() > 0) {
                        if (mShoppingSureAdapter != null) {
                            for (int i = 0; i < mShoppingCarModels.size(); i++) {
                                mShoppingSureAdapter.getIsSelected().put(i, true);
                                mpostionList.add(i);
                            }
                            mShoppingSureAdapter.notifyDataSetChanged();
                        }
                    }

                    // Total of quantity times price by index; rows with quantities 2 and 1 and
                    // prices 30 and 50 give 2*30 + 1*50 = 110.
                    if (mResultListBeans.size() > 0) {
                        for (int i = 0; i < mShoppingCarModels.size(); i++) {
                            moneyTotal = moneyTotal + mShoppingCarModels.get(i).getGoodNum() * mResultListBeans.get(i).getPrice();
                        }
                    }
                    mMoneyTotal.setText(String.valueOf(moneyTotal));
                    // Callbacks are registered again on every successful reply, so they always see
                    // the current lists and adapter.
                    mShoppingSureAdapter.buttonSetOnclick(new ShoppingSureAdapter.ButtonInterface() {
                        @Override
                        public void onBuySelectclick(int postion) {
                            // Row tick in ordering mode: positions and total are rebuilt from the
                            // whole selection map rather than adjusted for the tapped row alone.
                            mBooleanList.clear();
                            mpostionList.clear();
                            moneyTotal = 0;
                            for (Map.Entry<Integer, Boolean> entry : mShoppingSureAdapter.getIsSelected().entrySet()) {
                                mBooleanList.add(entry.getValue());
                                if (entry.getValue()) {
                                    //如果类型为true
                                    moneyTotal = moneyTotal + mShoppingCarModels.get(entry.getKey()).getGoodNum() * mResultListBeans.get(entry.getKey()).getPrice();
                                    mpostionList.add(entry.getKey());
                                }
                            }
                            mMoneyTotal.setText(String.valueOf(moneyTotal));
                            // The buy button is enabled only while at least one row is ticked;
                            // with none ticked the total is forced back to 0.
                            if (mBooleanList.contains(true)) {
                                mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_shape));
                                mBuyView.setEnabled(true);
                            } else {
                                mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                                mBuyView.setEnabled(false);
                                moneyTotal = 0;
                                mMoneyTotal.setText("0");
                            }
                            // The select-all box turns off when the tapped row is unticked, and
                            // turns on only when the tap leaves no unticked row.
                            if (!mShoppingSureAdapter.getIsSelected().get(postion)) {
                                mCkRemMan.setChecked(false);
                            } else {
                                if (mBooleanList.contains(false)) {
                                    mCkRemMan.setChecked(false);
                                } else {
                                    mCkRemMan.setChecked(true);
                                }
                            }
                        }

                        @Override
                        public void onNameclick(int postion) {
                            //备注
                            showpopupwindow(postion);
                        }

                        @Override
                        public void onEditclick(int postion) {
                            // Row tick in edit mode: only the buy button and select-all box follow
                            // the edit flags; the money total is not touched.
                            mEditBooleanList.clear();
                            for (Map.Entry<Integer, Boolean> entry : mShoppingSureAdapter.getGuanliIsSelected().entrySet()) {
                                mEditBooleanList.add(entry.getValue());
                            }
                            if (mEditBooleanList.contains(true)) {
                                mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_shape));
                                mBuyView.setEnabled(true);
                            } else {
                                mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                                mBuyView.setEnabled(false);
                            }
                            if (mShoppingSureAdapter.getGuanliIsSelected().get(postion)) {
                                if (mEditBooleanList.contains(false)) {
                                    mCkRemMan.setChecked(false);
                                } else {
                                    mCkRemMan.setChecked(true);
                                }
                            } else {
                                mCkRemMan.setChecked(false);
                            }
                        }

                        @Override
                        public void onBuyMinusclick(int postion, int minusnum) {
                            mShoppingCarModel.setGoodNum(minusnum);
                            mShoppingCarModel.updateAll("shoppcarId=? and userId= ?", mShoppingCarModels.get(postion).getShoppcarId(), mLoginModel.getUid());
                        }

                        @Override
                        public void onBuyPlusclick(int postion, int plusnum) {
                            mShoppingCarModel.setGoodNum(plusnum);
                            mShoppingCarModel.updateAll("shoppcarId=? and userId= ?", mShoppingCarModels.get(postion).getShoppcarId(), mLoginModel.getUid());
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
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the views, and the EventBus registration
        // here is undone in onDestroy.
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Lists are created before any click or network callback can reach them.
        mShoppingCarModels = new ArrayList<>();
        mResultListBeans = new ArrayList<>();
        mBooleanList = new ArrayList<>();
        mEditBooleanList = new ArrayList<>();
        mpostionList = new ArrayList<>();
        mResultListBeansBut = new ArrayList<>();
        mShoppingCarModel = new ShoppingCarModel();

        mTitle.setText("购物车");
        mOther.setVisibility(View.VISIBLE);
        // The screen starts in ordering mode, and the list stays hidden until the first server
        // reply.
        mTitleShen.setText("管理");
        mShoppingcarLl.setVisibility(View.GONE);

        // Replaces the empty list just created with the stored rows for the logged-in user.
        mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);

        //列表分割线
        mMyRecycleview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        // A one-column grid lays the cart out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mMyRecycleview.setLayoutManager(manager);


        //购物车
        for (int i = 0; i < mShoppingCarModels.size(); i++) {
            if (i == (mShoppingCarModels.size() - 1)) {
                idList = idList + mShoppingCarModels.get(i).getGoodId();
            } else {
                idList = idList + mShoppingCarModels.get(i).getGoodId() + ",";
            }
        }

        // An empty cart still issues a request here, with an empty idList.
        getCarList(idList);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        mShoppingcarLl.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);

        OkHttpUtils.doAsyn(ShoppingCarActivity.this, "http://app.example:3589/shop_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String s) {

                // Only replies to the goods-by-id request are handled; the URL check matches the
                // path built in getCarList.
                if (url.contains("goods/selectGoodsByIdList.do?")) {
                    // Clearing and refilling keeps the same list object that was handed to the
                    // adapter when it was built.
                    mResultListBeans.clear();
                    mShoppingCaerListModel = gson.fromJson(s, ShoppingCaerListModel.class);
                    mResultListBeans.addAll(mShoppingCaerListModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_CAR_SUCCESS);
                }
            }

            @Override
            public void onError(String s) {
                if (url.contains("goods/selectGoodsByIdList.do?")) {
                    handler.sendEmptyMessage(GET_CAR_FAUIL);
                }
            }

            @Override
            public void onTokenOut(String s) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ShoppingCarActivity.this, s);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String lockcar, FormBody body) {

    }

    @OnClick({R.id.back, R.id.ck_rem_man, R.id.buy_view, R.id.other, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.ck_rem_man:
                //全选
                switch (mTitleShen.getText().toString()) {
                    // Edit mode: select-all sets or clears every delete flag and enables the
                    // button only when all are set; the money total is left alone.
                    case "完成":
                        //编辑
                        if (mCkRemMan.isChecked()) {
                            //全选
                            mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_shape));
                            mBuyView.setEnabled(true);
                            if (mShoppingCarModels.size() > 0) {
                                if (mShoppingSureAdapter != null) {
                                    for (int i = 0; i < mShoppingCarModels.size(); i++) {
                                        mShoppingSureAdapter.getGuanliIsSelected().put(i, true);
                                    }
                                    mShoppingSureAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                            mBuyView.setEnabled(false);
                            if (mShoppingCarModels.size() > 0) {
                                if (mShoppingSureAdapter != null) {
                                    for (int i = 0; i < mShoppingCarModels.size(); i++) {
                                        mShoppingSureAdapter.getGuanliIsSelected().put(i, false);
                                    }
                                    mShoppingSureAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    // Ordering mode: positions are cleared first, then either every row is ticked
                    // and the total recomputed, or every row is unticked and the total shown as 0.
                    case "管理":
                        //下单
                        mpostionList.clear();//把选中的Item位置清空
                        if (mCkRemMan.isChecked()) {
                            moneyTotal = 0;
                            mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_shape));
                            mBuyView.setEnabled(true);
                            if (mShoppingCarModels.size() > 0) {
                                if (mShoppingSureAdapter != null) {
                                    for (int i = 0; i < mShoppingCarModels.size(); i++) {
                                        mShoppingSureAdapter.getIsSelected().put(i, true);
                                        mpostionList.add(i);
                                    }
                                    mShoppingSureAdapter.notifyDataSetChanged();
                                }
                            }

                            if (mResultListBeans.size() > 0) {
                                for (int i = 0; i < mShoppingCarModels.size(); i++) {
                                    moneyTotal = moneyTotal + mShoppingCarModels.get(i).getGoodNum() * mResultListBeans.get(i).getPrice();
                                }
                            }
                            mMoneyTotal.setText(String.valueOf(moneyTotal));
                        } else {
                            mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                            mBuyView.setEnabled(false);
                            if (mShoppingCarModels.size() > 0) {
                                if (mShoppingSureAdapter != null) {
                                    for (int i = 0; i < mShoppingCarModels.size(); i++) {
                                        mShoppingSureAdapter.getIsSelected().put(i, false);
                                    }
                                    mShoppingSureAdapter.notifyDataSetChanged();
                                }
                            }
                            moneyTotal = 0;
                            mMoneyTotal.setText("0");
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.buy_view:
                //下单
                switch (mBuyView.getText().toString()) {
                    case "立即兑换":
                        // An order opens only if something is ticked and goods have loaded; ticked
                        // positions [0, 2] pass the goods at indexes 0 and 2. Both lists are
                        // ArrayLists, so the Serializable casts hold.
                        if (mpostionList.size() > 0 && mResultListBeans.size() > 0) {
                            mResultListBeansBut.clear();
                            for (int i = 0; i < mpostionList.size(); i++) {
                                mResultListBeansBut.add(mResultListBeans.get(mpostionList.get(i)));
                            }
                            Intent intent = new Intent(ShoppingCarActivity.this, GoodsOrderActivity.class);
                            intent.putExtra("page", "gouwuche");
                            intent.putExtra("mResultListBeans", (Serializable) mResultListBeansBut);
                            intent.putExtra("mpostionList", (Serializable) mpostionList);
                            startActivity(intent);
                        }
                        break;
                    case "删除所选":
                        //删除所选
                        SureAlertDialog sureAlertDialog = new SureAlertDialog(ShoppingCarActivity.this, 0x27);
                        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogCliok() {
                                //勾选删除
                                for (Map.Entry<Integer, Boolean> entry : mShoppingSureAdapter.getGuanliIsSelected().entrySet()) {
                                    if (entry.getValue()) {
                                        //如果类型为true
                                        LitePal.deleteAll(ShoppingCarModel.class, "shoppcarId=? and userId=?", String.valueOf(mShoppingCarModels.get(entry.getKey()).getShoppcarId()), mLoginModel.getUid());
                                    }
                                }
                                mShoppingCarModels.clear();
                                mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);

                                //获取购物车id列表
                                idList = "";
                                if (mShoppingCarModels.size() > 0) {
                                    for (int i = 0; i < mShoppingCarModels.size(); i++) {
                                        if (i == (mShoppingCarModels.size() - 1)) {
                                            idList = idList + mShoppingCarModels.get(i).getGoodId();
                                        } else {
                                            idList = idList + mShoppingCarModels.get(i).getGoodId() + ",";
                                        }
                                    }
                                    getCarList(idList);
                                }
                                if (mShoppingCarModels.size() == 0) {
                                    mShoppingcarLl.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                } else {
                                    // getCarList is asynchronous, so the goods list handed over
                                    // here is the one from the previous reply; the new reply
                                    // refills it through the handler.
                                    mShoppingSureAdapter.changeCarModels(mShoppingCarModels);
                                    mShoppingSureAdapter.changeCarIntModels(mResultListBeans);
                                    mShoppingSureAdapter.changeGuanliDate();
                                    mShoppingSureAdapter.changDate();
                                    mShoppingSureAdapter.notifyDataSetChanged();
                                }
                                // After a delete, the edit selection is cleared and the button
                                // disabled until something is ticked again.
                                mEditBooleanList.clear();
                                mCkRemMan.setChecked(false);
                                mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                                mBuyView.setEnabled(false);
                                // Tells other subscribers that the cart contents changed.
                                EventBus.getDefault().post(new RefreshMainCarModel());
                            }

                            @Override
                            public void onDialogClicancle() {

                            }
                        });
                        break;

                    default:
                        break;
                }

                break;
            case R.id.other:
                //点击完成返回到正常状态
                if (mTitleShen.getText().toString().equals("管理")) {
                    //进入编辑状态
                    if (mShoppingSureAdapter != null) {
                        mpostionList.clear();//把选中的Item位置清空
                        mResultListBeansBut.clear();
                        mTitleShen.setText("完成");
                        mCkRemMan.setChecked(false);
                        mMoneyTotal.setVisibility(View.GONE);
                        mShoppingSureAdapter.changeCarModels(mShoppingCarModels);
                        mShoppingSureAdapter.changDate();
                        mShoppingSureAdapter.changeGuanliDate();
                        mShoppingSureAdapter.changeType(1);
                        mShoppingSureAdapter.notifyDataSetChanged();
                        mBuyView.setText("删除所选");
                        mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                        mBuyView.setEnabled(false);
                    }
                } else {
                    // Leaving edit mode: rows are reloaded, the total is reset to 0 and shown
                    // again, the adapter goes back to type 2, and ordering stays disabled until a
                    // row is ticked.
                    if (mShoppingSureAdapter != null) {
                        mpostionList.clear();//把选中的Item位置清空
                        mResultListBeansBut.clear();
                        mMoneyTotal.setVisibility(View.VISIBLE);
                        mShoppingCarModels.clear();
                        mCkRemMan.setChecked(false);
                        moneyTotal = 0;
                        mMoneyTotal.setText("" + moneyTotal);

                        mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
                        mTitleShen.setText("管理");
                        mShoppingSureAdapter.changeCarModels(mShoppingCarModels);
                        mShoppingSureAdapter.changDate();
                        mShoppingSureAdapter.changeGuanliDate();
                        mShoppingSureAdapter.changeType(2);
                        mShoppingSureAdapter.notifyDataSetChanged();
                        mBuyView.setText("立即兑换");
                        mBuyView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                        mBuyView.setEnabled(false);
                    }
                }
                break;
            case R.id.refresh:
                //刷新
                mShoppingCarModels.clear();
                idList = "";
                mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
                if (mShoppingCarModels.size() > 0) {
                    for (int i = 0; i < mShoppingCarModels.size(); i++) {
                        if (i == (mShoppingCarModels.size() - 1)) {
                            idList = idList + mShoppingCarModels.get(i).getGoodId();
                        } else {
                            idList = idList + mShoppingCarModels.get(i).getGoodId() + ",";
                        }
                    }
                    getCarList(idList);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Without a network connection no request is sent; the empty view is shown with a wifi image
     * instead.
     */
    private void getCarList(String idList) {
        //获取购物车列表
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // Rows with goods ids 5, 8 and 9 give "goods/selectGoodsByIdList.do?idList=5,8,9".
            String url = "goods/selectGoodsByIdList.do?idList=" + idList;
            doHttpRequestThreeServices(url, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showpopupwindow(int pos) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mGoodsEditWindow = new GoodsEditWindow(this, mShoppingCarModels, mResultListBeans, pos);
        mGoodsEditWindow.showAtLocation((View) this.findViewById(R.id.buy_view), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mGoodsEditWindow.setOnPopupWindowClickListener(new GoodsEditWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowClisure(int position, String remark, int num) {
                // Saving writes quantity, goods id and note to the stored row matched by
                // shoppcarId and user, then reloads the rows so the adapter shows the saved
                // values.
                ShoppingCarModel shoppingCarModel = new ShoppingCarModel();
                shoppingCarModel.setGoodNum(num);
                shoppingCarModel.setGoodId(mShoppingCarModels.get(position).getGoodId());
                shoppingCarModel.setNote(remark);
                shoppingCarModel.updateAll("shoppcarId=? and userId =?", mShoppingCarModels.get(position).getShoppcarId(), mLoginModel.getUid());
                mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
                mShoppingSureAdapter.changeCarModels(mShoppingCarModels);
                mShoppingSureAdapter.notifyDataSetChanged();
                mGoodsEditWindow.close();
            }

            @Override
            public void onPopupWindowClickplus(int position, int num) {

            }

            @Override
            public void onPopupWindowClickminus(int position, int num) {

            }

            @Override
            public void onPopupWindowClickremark(int position, String remark) {

            }
        });
        // Restores full window opacity however the popup closes, whether saved or dismissed.
        mGoodsEditWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * A RefreshCarModel event closes this screen; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshCarModel event) {
        //主线程处理
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

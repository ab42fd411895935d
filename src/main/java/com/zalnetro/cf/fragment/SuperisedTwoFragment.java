/*
 * Shows the goods list as a two-column grid grouped by goods class, with a badge counting the
 * current user's stored cart rows. On the first resume it reads the cart count from LitePal and,
 * if the device is online, requests the goods in one call. The HTTP callback fills mDataBeans and
 * posts a message to handler, which flattens the groups into mSuperiseModelList, builds the
 * adapter and inserts one title per group. Both lists are shared between the callback and handler
 * and are cleared before each parse, so a refresh replaces the old result instead of appending to
 * it. EventBus events keep the badge in step with cart changes made elsewhere.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.superised.GoodsDetailActivity;
import com.zalnetro.cf.activity.user.superised.ShoppingCarActivity;
import com.zalnetro.cf.adapter.RcvGridTitleAdapter;
import com.zalnetro.cf.eventmodel.RefreshCarModel;
import com.zalnetro.cf.eventmodel.RefreshMainCarModel;
import com.zalnetro.cf.model.GoodListModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.ShoppingCarModel;
import com.zalnetro.cf.model.SuperiseModel;
import com.zalnetro.cf.ui.CustomView;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * mDialogUtils, mLoginModel, gson and the lazy-load callback onFragmentResume are used here
 * without being declared, so they come from the base class.
 */
public class SuperisedTwoFragment extends LazyLoadBaseFragment {
    /**
     * Message codes posted by the HTTP callback and handled in handler.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_FAUIL = -1;
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    private GoodListModel mGoodListModel;
    /**
     * One inner list per goods class as returned by the server; handler reads get(0) of each inner
     * list for the group title, so no group may be empty.
     */
    private List<List<GoodListModel.BodyBean.ResultBean.DataBean>> mDataBeans;
    private RcvGridTitleAdapter mSuperiseHomeAdapter;
    /**
     * Flattened goods in display order without titles; the item click looks goods up here by
     * index.
     */
    private List<SuperiseModel> mSuperiseModelList;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.title_shen)
    TextView title_shen;
    @BindView(R.id.shopping_car_view)
    ImageView mShoppingCarView;
    @BindView(R.id.goods_num_view)
    CustomView mGoodsNumView;
    @BindView(R.id.shopping_car_rl)
    RelativeLayout mShoppingCarRl;
    /**
     * Starts as every stored cart row, then is replaced by the current user's rows on first resume
     * or on a cart event; the cart click checks only its size.
     */
    private List<ShoppingCarModel> mShoppingCarModels;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        for (int j = 0; j < mDataBeans.get(i).size(); j++) {
                            // Takes the id, first file path, name and price of each item, so every
                            // item needs at least one file path.
                            SuperiseModel superiseModel = new SuperiseModel(mDataBeans.get(i).get(j).getId(),
                                    mDataBeans.get(i).get(j).getFilePath().get(0),
                                    mDataBeans.get(i).get(j).getName(),
                                    mDataBeans.get(i).get(j).getPrice());
                            mSuperiseModelList.add(superiseModel);
                        }
                    }
                    // A new adapter is built on each successful load, so titles added below never
                    // pile up across refreshes.
                    mSuperiseHomeAdapter = new RcvGridTitleAdapter(getActivity(), mSuperiseModelList);
                    // Each group's title sits before its items, so offset by the previous group's size plus its title
                    int headViewId = 0;
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        if (i != 0)
                            headViewId += mDataBeans.get(i - 1).size() + 1;
                        mSuperiseHomeAdapter.addTitle(headViewId, mDataBeans.get(i).get(0).getGoodsClassName());
                    }
                    mMyRecyclerView.setAdapter(mSuperiseHomeAdapter);
                    mSuperiseHomeAdapter.buttonItemSetOnclick(new RcvGridTitleAdapter.ButtonItemInterface() {

                        @Override
                        public void onItem(int i) {
                            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                            // The index is looked up in the title-free mSuperiseModelList, so the
                            // adapter must report positions within that list.
                            intent.putExtra("goodsId", mSuperiseModelList.get(i).getId());
                            startActivity(intent);
                        }
                    });
                    break;
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    // The oval image marks a failed request, unlike the wifi image shown when
                    // there is no network.
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_superised, container, false);
        ButterKnife.bind(this, view);
        // Assumes a stored login row, because its uid is read later for every cart query.
        mLoginModel = LitePal.findFirst(LoginModel.class);
        mDataBeans = new ArrayList<>();
        mShoppingCarModels = new ArrayList<>();
        mSuperiseModelList = new ArrayList<>();
        mBack.setVisibility(View.GONE);
        mTitle.setText("积分商城");
        v.setVisibility(View.GONE);
        mShoppingCarRl.setVisibility(View.VISIBLE);
        // Not yet filtered by user; onFragmentResume or a cart event narrows it to the current
        // user's rows.
        mShoppingCarModels = LitePal.findAll(ShoppingCarModel.class);
        // EventBus refuses to register the same subscriber twice, so the check keeps a recreated
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.setFocusable(false);
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirstResume) {
        // Only the first resume loads; after that, the refresh button and cart events keep the
        // list and badge current.
        if (isFirstResume) {
            mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
            if (mShoppingCarModels.size() > 0) {
                mGoodsNumView.setVisibility(View.VISIBLE);
                // The count is turned into text, and the badge is hidden when the user has no cart
                // rows.
                mGoodsNumView.setText(mShoppingCarModels.size() + "");
            } else {
                mGoodsNumView.setVisibility(View.GONE);
            }
            getGoodsList(1);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String servicesUrl, FormBody requestBody) {
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/service_system/", servicesUrl, requestBody, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String response) {
                // Cleared before parsing so that each load replaces the previous result.
                mDataBeans.clear();
                mSuperiseModelList.clear();
                mGoodListModel = gson.fromJson(response, GoodListModel.class);
                // Expects the goods groups at body.result.data in the response JSON.
                mDataBeans.addAll(mGoodListModel.getBody().getResult().getData());
                // View updates are left to handler rather than done in this callback.
                handler.sendEmptyMessage(GET_SUCCESS);
            }

            @Override
            public void onError(String error) {
                handler.sendEmptyMessage(GET_FAUIL);
            }

            @Override
            public void onTokenOut(String error) {
                // All activities are closed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), error);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String servicesUrl, FormBody requestBody) {

    }

    /**
     * Recounts the user's cart rows from LitePal instead of reading the event, and runs on the
     * main thread so it can update the badge.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshCarModel rsMainCarModel) {
        mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
        if (mShoppingCarModels.size() > 0) {
            mGoodsNumView.setVisibility(View.VISIBLE);
            mGoodsNumView.setText(mShoppingCarModels.size() + "");
        } else {
            mGoodsNumView.setVisibility(View.GONE);
        }
    }

    /**
     * Same recount as onNotDistMainThread, triggered by the other cart event type.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarMainThread(RefreshMainCarModel rsMainCarModel) {
        mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
        if (mShoppingCarModels.size() > 0) {
            mGoodsNumView.setVisibility(View.VISIBLE);
            mGoodsNumView.setText(mShoppingCarModels.size() + "");
        } else {
            mGoodsNumView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.refresh, R.id.shopping_car_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                getGoodsList(1);
                break;
            case R.id.shopping_car_rl:
                // Uses the count from the last cart query; with no rows, a toast is shown instead
                // of opening the cart.
                if (mShoppingCarModels.size() > 0) {
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                } else {
                    ToastUtils.showLongToast(getActivity(), "购物车暂无商品");
                }
                break;
        }
    }

    /**
     * offset is sent as pageNum, and pageSize 999 asks for the goods in a single page.
     */
    private void getGoodsList(int offset) {
        if (RegularExpressionUtils.isNetworkConnected(getActivity())) {
            doHttpRequestThreeServices("goods/selectAllGoods.do?pageNum=" + offset + "&pageSize=999", null);
        } else {
            // Offline, no request is made and the no-data panel shows the wifi image.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

/*
 * Shows one product fetched by the id passed in the Intent, and lets the user pick a quantity, add
 * it to a per-user cart kept in LitePal, or go straight to an order screen. initView binds the
 * views, registers for EventBus, sizes the banner and starts getGoodsList, which makes the request
 * through doHttpRequestThreeServices. The response lands in mGoodsDetailModel and is handed to
 * handler, which fills the views and enables the add and buy buttons. Until that happens those two
 * buttons stay disabled, because their click branches read the first result item without a null
 * check. EventBus events refresh the cart badge or close the screen, and onDestroy unregisters the
 * subscription.
 */
package com.zalnetro.cf.activity.user.superised;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.zalnetro.cf.eventmodel.RefreshCarModel;
import com.zalnetro.cf.eventmodel.RefreshMainCarModel;
import com.zalnetro.cf.model.BuyOnceModel;
import com.zalnetro.cf.model.GoodsDetailModel;
import com.zalnetro.cf.model.ShoppingCarModel;
import com.zalnetro.cf.ui.CustomView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class GoodsDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.mybanner)
    Banner mMybanner;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.minus_parts_view)
    RelativeLayout mMinusPartsView;
    @BindView(R.id.parts_num_view)
    TextView mPartsNumView;
    @BindView(R.id.plus_parts_view)
    RelativeLayout mPlusPartsView;
    @BindView(R.id.shopping_car_rl_detail)
    RelativeLayout mShoppingCarRl;
    @BindView(R.id.goods_num_detail_view)
    CustomView mGoodsNumView;
    @BindView(R.id.add_shopping_car_view)
    TextView mAddShoppingCarView;
    @BindView(R.id.buy_view)
    TextView mBuyView;
    @BindView(R.id.buy_rl)
    RelativeLayout mBuyRl;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.minus_img_view)
    ImageView mMinusImgView;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.goods_note)
    EditText mGoodsNote;
    @BindView(R.id.position_tv)
    TextView mPositionTv;

    /**
     * Holds the last parsed response. The rest of the class only reads getResultList().get(0), so
     * one product per response is assumed.
     */
    private GoodsDetailModel mGoodsDetailModel;

    private static final int GET_SUCCESS = 1;
    private static final int GET_FAUIL = -1;

    /**
     * Maps the index of each matching cart row, in the list loaded for this product, to that row's
     * note. It is rebuilt on each add-to-cart click and used to find the row whose quantity to
     * raise.
     */
    private static HashMap<Integer, String> goodNote;
    private List<ShoppingCarModel> mShoppingCarModelList;
    private List<ShoppingCarModel> mShoppingCarModels;
    private List<String> notes;
    /**
     * Collects the cart row ids of the user's rows. The next new row takes the largest value plus
     * one.
     */
    private List<Integer> shopId;

    private int id;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is absent the id stays 0, and the request is sent with id=0.
            id = intent.getIntExtra("goodsId", 0);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTitle.setText("商品详情");
        // The buttons stay disabled until GET_SUCCESS enables them, so the add and buy branches
        // never run with mGoodsDetailModel still null.
        mAddShoppingCarView.setEnabled(false);
        mBuyView.setEnabled(false);
        mShoppingCarModels = new ArrayList<>();
        mShoppingCarModelList=new ArrayList<>();
        notes = new ArrayList<>();
        goodNote=new HashMap<>();
        shopId=new ArrayList<>();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Setting the banner height to the screen width makes the image area square; for example,
        // on a 1080-pixel-wide display the banner is 1080 pixels tall.
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMybanner.getLayoutParams();
        params.height = width;
        mMybanner.setLayoutParams(params);
        getGoodsList();

        // The cart badge shows the number of LitePal rows for this user, not the sum of their
        // quantities.
        mShoppingCarModelList = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
        if (mShoppingCarModelList.size() > 0) {
            mGoodsNumView.setVisibility(View.VISIBLE);
            mGoodsNumView.setText(mShoppingCarModelList.size() + "");

        } else {
            mGoodsNumView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The dialog opened here is closed in both handler branches. If the token runs out,
        // though, the activity stack is cleared instead of posting a message.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(GoodsDetailActivity.this, "http://app.agri-service.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only responses for the product-detail URL are acted on; for any other URL the
                // result is dropped.
                if (url.contains("goods/selectGoodsById.do?")) {
                    mGoodsDetailModel = gson.fromJson(result, GoodsDetailModel.class);
                    // The parsed model is not used here. A message is posted to the handler,
                    // created on the main thread, and the views are updated there.
                    handler.sendEmptyMessage(GET_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("goods/selectGoodsById.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);

                }
            }

            @Override
            public void onTokenOut(String TokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(GoodsDetailActivity.this, TokenError);
            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    //请求接口的回调
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyScrollView.setVisibility(View.VISIBLE);
                    mBuyRl.setVisibility(View.VISIBLE);
                    mAddShoppingCarView.setEnabled(true);
                    mBuyView.setEnabled(true);
                    // A property of 0 hides the note field. A property of 1 makes a note mandatory
                    // in the add and buy branches below.
                    if (mGoodsDetailModel.getBody().getResultList().get(0).getProperty()==0){
                        mGoodsNote.setVisibility(View.GONE);
                    }else{
                        mGoodsNote.setVisibility(View.VISIBLE);
                    }
                    mGoodsName.setText(mGoodsDetailModel.getBody().getResultList().get(0).getName());
                    mGoodsPrice.setText(mGoodsDetailModel.getBody().getResultList().get(0).getPrice()+"");
                    // An empty description hides the description view rather than showing a blank
                    // area.
                    if (!mGoodsDetailModel.getBody().getResultList().get(0).getDescription().equals("")) {
                        mDescription.setText(mGoodsDetailModel.getBody().getResultList().get(0).getDescription());
                    } else {
                        mDescription.setVisibility(View.GONE);
                    }
                    showBanner(mGoodsDetailModel.getBody().getResultList().get(0).getFilePath());
                    break;
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    mMyScrollView.setVisibility(View.GONE);
                    mBuyRl.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }
        }

    };


    /**
     * 显示图片
     *
     * @param image
     */
    private void showBanner(List<String> image) {
        // The banner shows a number indicator, plays automatically every 2500 ms and loads images
        // through GlideImageLoader. start() must come after all settings, because the images and
        // loader are applied when it runs.
        mMybanner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        mMybanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mMybanner.setImages(image);
        mMybanner.isAutoPlay(true);
        //设置轮播时间
        mMybanner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        mMybanner.setIndicatorGravity(BannerConfig.CENTER);
        mMybanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked index and the whole image path list are passed on, so the viewer can
                // open on the tapped image.
                InitMachineStatusUtils.viewPluImg(position, GoodsDetailActivity.this, mGoodsDetailModel.getBody().getResultList().get(0).getFilePath(), "");

            }
        });
        mMybanner.start();

    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.back, R.id.minus_parts_view, R.id.plus_parts_view, R.id.shopping_car_rl_detail, R.id.add_shopping_car_view, R.id.buy_view,R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.minus_parts_view://－
                int number = Integer.parseInt(mPartsNumView.getText().toString());
                // The quantity never drops below 1; for example, at 1 the toast shows and the
                // value is written back unchanged.
                if (number > 1) {
                    number--;
                } else {
                    ToastUtils.showLongToast(GoodsDetailActivity.this, "单品最少兑换一件");
                }
                mPartsNumView.setText(String.valueOf(number));
                break;
            case R.id.plus_parts_view://+

                // This branch is not tied to the disabled buttons, so it checks for a loaded model
                // itself. Before the load finishes, a tap does nothing.
                if (mGoodsDetailModel != null) {
                    // The quantity is capped at the stock; for example, with stock 5 and quantity
                    // 5 the toast shows and the value stays 5.
                    if (Integer.parseInt(mPartsNumView.getText().toString()) >= mGoodsDetailModel.getBody().getResultList().get(0).getStock()) {
                        ToastUtils.showLongToast(GoodsDetailActivity.this, "单品已达上限");
                    } else {
                        int numberplus = Integer.parseInt(mPartsNumView.getText().toString());
                        numberplus++;
                        mPartsNumView.setText(String.valueOf(numberplus));
                    }
                }
                break;
            case R.id.shopping_car_rl_detail://购物车
                // The cart is re-queried on each tap, so rows added from other screens count
                // before deciding whether to open it.
                mShoppingCarModelList = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
                if (mShoppingCarModelList.size() > 0) {
                    startActivity(new Intent(this, ShoppingCarActivity.class));
                } else {
                    ToastUtils.showLongToast(this, "购物车暂无商品");
                }
                break;
            case R.id.add_shopping_car_view://加入购物车
                if (mGoodsDetailModel.getBody().getResultList().get(0).getProperty()==1) {
                    if (TextUtils.isEmpty(mGoodsNote.getText().toString())){
                        ToastUtils.showLongToast(GoodsDetailActivity.this,"请填写备注");
                        return;
                    }
                }

                // Rows for this product and user are loaded below. A new row is saved when none of
                // them has the same note; otherwise the matching row's quantity is increased.
                mShoppingCarModels.clear();
                mShoppingCarModelList.clear();
                notes.clear();
                goodNote.clear();
                mShoppingCarModels = LitePal.where("goodId= ? and userId= ?", String.valueOf(mGoodsDetailModel.getBody().getResultList().get(0).getId()), mLoginModel.getUid()).find(ShoppingCarModel.class);
                mShoppingCarModelList = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
                ShoppingCarModel shoppingCarModel=new ShoppingCarModel();
                // Collects the ids of all the user's cart rows so a new row can take the largest
                // id plus one.
                if (mShoppingCarModelList.size()>0){
                    for (int i = 0; i < mShoppingCarModelList.size(); i++) {
                        shopId.add(Integer.valueOf(mShoppingCarModelList.get(i).getShoppcarId()));
                    }
                }

                if (mShoppingCarModels.size() > 0) {
                    for (int i = 0; i < mShoppingCarModels.size(); i++) {
                        shopId.add(Integer.valueOf(mShoppingCarModels.get(i).getShoppcarId()));
                        notes.add(mShoppingCarModels.get(i).getNote());
                        goodNote.put(i,mShoppingCarModels.get(i).getNote());
                    }

                    // The note text is the key that tells rows of the same product apart, so the
                    // same product with a different note becomes a separate cart row.
                    if (!notes.contains(mGoodsNote.getText().toString())){
                        shoppingCarModel.setGoodId(String.valueOf(mGoodsDetailModel.getBody().getResultList().get(0).getId()));
                        shoppingCarModel.setNote(mGoodsNote.getText().toString());
                        shoppingCarModel.setGoodsPath(mGoodsDetailModel.getBody().getResultList().get(0).getFilePath().get(0));
                        shoppingCarModel.setGoodNum(Integer.parseInt(mPartsNumView.getText().toString()));
                        // A new id is one more than the largest id seen; for example, rows with
                        // ids 0, 1 and 2 give "3".
                        shoppingCarModel.setShoppcarId(String.valueOf(Collections.max(shopId)+1));
                        shoppingCarModel.setUserId(mLoginModel.getUid());
                        shoppingCarModel.save();

                    }else{

                        for (Map.Entry<Integer, String> entry : goodNote.entrySet()) {
                            if (entry.getValue().equals(mGoodsNote.getText().toString())){
                                // Only goodNum is set on this fresh model, so updateAll changes
                                // just the quantity of the matching row. For example, a stored 2
                                // plus a selected 3 becomes 5.
                                shoppingCarModel.setGoodNum(mShoppingCarModels.get(entry.getKey()).getGoodNum()+Integer.parseInt(mPartsNumView.getText().toString()));
                                shoppingCarModel.updateAll("shoppcarId = ? and userId= ?",mShoppingCarModels.get(entry.getKey()).getShoppcarId(),mLoginModel.getUid());
                            }
                        }

                    }
                }else{
                    shoppingCarModel.setGoodId(String.valueOf(mGoodsDetailModel.getBody().getResultList().get(0).getId()));
                    shoppingCarModel.setNote(mGoodsNote.getText().toString());
                    shoppingCarModel.setGoodsPath(mGoodsDetailModel.getBody().getResultList().get(0).getFilePath().get(0));
                    shoppingCarModel.setUserId(mLoginModel.getUid());
                    shoppingCarModel.setGoodNum(Integer.parseInt(mPartsNumView.getText().toString()));
                    // An empty cart gets id String.valueOf(0), that is "0". Otherwise the id is
                    // one past the largest existing id.
                    if (mShoppingCarModelList.size()>0){
                        shoppingCarModel.setShoppcarId(String.valueOf(Collections.max(shopId)+1));
                    }else{
                        shoppingCarModel.setShoppcarId(String.valueOf(mShoppingCarModelList.size()));
                    }
                    shoppingCarModel.save();
                }

              mShoppingCarModelList.clear();
                // The badge count is reloaded after the save or update so it matches the stored
                // rows.
                mShoppingCarModelList = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
                if (mShoppingCarModelList.size() != 0) {
                    mGoodsNumView.setVisibility(View.VISIBLE);
                    mGoodsNumView.setText(mShoppingCarModelList.size() + "");

                } else {
                    mGoodsNumView.setVisibility(View.GONE);
                }
                // This activity also subscribes to this event through onCarMainThread, so its own
                // badge is refreshed a second time along with any other subscribers.
                EventBus.getDefault().post(new RefreshMainCarModel());

                break;
            case R.id.buy_view://立即购买
                if (mGoodsDetailModel.getBody().getResultList().get(0).getProperty()==1) {
                if (TextUtils.isEmpty(mGoodsNote.getText().toString())){
                    ToastUtils.showLongToast(GoodsDetailActivity.this,"请填写备注");
                    return;
                }
                }
                // The order screen receives the first result item's id, name, price, first image
                // path and property, plus the quantity text and note. The page extra tells it
                // which flow started it.
                BuyOnceModel buyOnceModel = new BuyOnceModel(String.valueOf(mGoodsDetailModel.getBody().getResultList().get(0).getId()),
                        mGoodsDetailModel.getBody().getResultList().get(0).getName(), mPartsNumView.getText().toString(), String.valueOf(mGoodsDetailModel.getBody().getResultList().get(0).getPrice()), mGoodsDetailModel.getBody().getResultList().get(0).getFilePath().get(0),mGoodsNote.getText().toString(),
                        mGoodsDetailModel.getBody().getResultList().get(0).getProperty());
                Intent intent = new Intent(this, GoodsOrderActivity.class);
                intent.putExtra("page", "lijigoumai");
                intent.putExtra("buyOnceModel", buyOnceModel);
                startActivity(intent);
                break;
            case R.id.refresh://刷新
                getGoodsList();
                break;
            default:
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshCarModel refreshCarModel) {
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarMainThread(RefreshMainCarModel refreshCarModel) {
        mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
        if (mShoppingCarModels.size() > 0) {
            mGoodsNumView.setVisibility(View.VISIBLE);
            mGoodsNumView.setText(mShoppingCarModels.size() + "");

        } else {
            mGoodsNumView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so events stop reaching this destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    private void getGoodsList() {
        // Without a network connection no request is made. The no-data view shows the wifi
        // drawable, and the refresh button calls this method again.
        if (RegularExpressionUtils.isNetworkConnected(GoodsDetailActivity.this)) {
            doHttpRequestThreeServices("goods/selectGoodsById.do?id=" + id, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
    /**
     * 轮播图加载
     */
    public class GlideImageLoader extends ImageLoader {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Once the activity is destroyed the load is skipped and only logged, so Glide is not
            // started for a screen that is gone.
            if (!isDestroyed()) {
                Glide.with(context).load(path).apply(InitMachineStatusUtils.getOptions()).into(imageView);

            } else {
                LogUtils.d("以销毁");
            }

        }

    }
}

/*
 * Shows the signed-in user's saved delivery addresses in a one-column list and lets the user pick
 * one, set a default, edit, delete or add an address. Every server call goes through
 * doHttpRequestThreeServices. Its callback picks a message code by matching the request path and
 * sends that code to handler. handleMessage then refills the list or, after an update or delete,
 * fetches the list again through getAddress. mResultListBeans is the one list shared with the
 * adapter, so it is refilled in place. The title-bar label also acts as a mode flag: picking a row
 * returns it to the caller only while the label reads 管理.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AddressSelectAdapter;
import com.zalnetro.cf.eventmodel.UpdateAddressModel;
import com.zalnetro.cf.model.AddressModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.add_address)
    Button mAddAddress;
    private AddressSelectAdapter mAddressSelectAdapter;
    /**
     * The same instance is handed to the adapter on the first load. Later loads clear and refill
     * it rather than replace it, so the adapter keeps seeing current data.
     */
    private List<AddressModel.BodyBean.ResultListBean>mResultListBeans;
    /**
     * Holds the latest parsed list response. It is set in the network callback before the success
     * message is sent, read in handleMessage, and passed whole to the edit screen together with a
     * row position.
     */
    private AddressModel mAddressModel;
    /**
     * Message codes sent to handler by the network callback; each one selects one branch of
     * handleMessage.
     */
    private static final  int GET_ADDRESS_SUCCESS=1;
    private static final  int GET_ADDRESS_FAUIL=-1;
    private static final  int UPDATE_ADDRESS_SUCCESS=2;
    private static final  int DELET_ADDRESS_SUCCESS=3;
    /**
     * Used as the result code passed to setResult when an address is picked. Its value equals
     * UPDATE_ADDRESS_SUCCESS, but the two are used in unrelated places.
     */
    private  static final int ADRESSRQQUEST=2;
    /**
     * Row to mark as selected after each list load, taken from the launching intent. Marking is
     * skipped only when the value is -1.
     */
    private int postionSelect;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_ADDRESS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Clearing and adding keeps the adapter's list reference valid. An empty
                    // result list leaves the list blank without showing mNoData.
                    mResultListBeans.clear();
                    mResultListBeans.addAll(mAddressModel.getBody().getResultList());
                    // The adapter is built only on the first successful load; later loads just
                    // notify it that the refilled list changed.
                    if (mAddressSelectAdapter == null) {
                        mAddressSelectAdapter = new AddressSelectAdapter(SelectAddressActivity.this, mResultListBeans);
                        mMyRecyclerView.setAdapter(mAddressSelectAdapter);
                    } else {
                        mAddressSelectAdapter.notifyDataSetChanged();
                    }
                    // Example: if the screen is launched with postionSelect 2, every reload marks
                    // row 2. With the default of 0, the first row is marked.
                    if(postionSelect!=-1){
                        mAddressSelectAdapter.setSelect(postionSelect);
                    }
                    if (mAddressSelectAdapter != null) {
                        // The click callbacks are set again on every load. Each one reads
                        // mResultListBeans by position, so a position refers to the list as it was
                        // last refilled.
                        mAddressSelectAdapter.buttonSetOnclick(new AddressSelectAdapter.ButtonInterface() {
                            @Override
                            public void onItemclick(View view, int postion) {
                                // Picking acts only while the label reads 管理. After the other
                                // button switches the label to 完成, a row click does nothing here.
                                if(mTitleShen.getText().toString().equals("管理")){
                                    mAddressSelectAdapter.setSelect(postion);
                                    mAddressSelectAdapter.notifyDataSetChanged();
                                    //返回数据

                                    Intent intent=new Intent();
                                    // Returns the picked address to the caller. The position is
                                    // sent back too, under the same key this screen reads in
                                    // initIntentData.
                                    intent.putExtra("receiverName",mResultListBeans.get(postion).getReceiverName());
                                    intent.putExtra("phone",mResultListBeans.get(postion).getMobile());
                                    // The full address is the four parts joined with no separator.
                                    // For example, province A, city B, district C and street D
                                    // give ABCD.
                                    intent.putExtra("address",mResultListBeans.get(postion).getProvince()+mResultListBeans.get(postion).getCity()
                                            +mResultListBeans.get(postion).getDistrict()+mResultListBeans.get(postion).getAddress());
                                    intent.putExtra("addressId",String.valueOf(mResultListBeans.get(postion).getAddressId()));
                                    intent.putExtra("postionSelect",postion);
                                    // ADRESSRQQUEST is used as the result code, not a request
                                    // code; finish then returns control to the caller.
                                    setResult(ADRESSRQQUEST,intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onDefaultClick(int postion, int isdefault) {
                                mAddressSelectAdapter.notifyDataSetChanged();
                                // Sends the whole address with the new isDefault value, so the
                                // server receives every field, not only the flag. On success the
                                // list is reloaded to show the server's state.
                                FormBody formBody = new FormBody.Builder()
                                        .add("token", mLoginModel.getToken())
                                        .add("receiverName",mResultListBeans.get(postion).getReceiverName())
                                        .add("mobile",mResultListBeans.get(postion).getMobile())
                                        .add("province",mResultListBeans.get(postion).getProvince())
                                        .add("city",mResultListBeans.get(postion).getCity())
                                        .add("district",mResultListBeans.get(postion).getDistrict())
                                        .add("address",mResultListBeans.get(postion).getAddress())                                     .add("isDefault", String.valueOf(isdefault))
                                        .add("addressId",String.valueOf(mResultListBeans.get(postion).getAddressId()))
                                        .add("status", "1")
                                        .build();
                                doHttpRequestThreeServices("tookAddress/updateAddress.do?", formBody);
                            }

                            @Override
                            public void onEditClick(int postion) {
                               // Passes the full model and the row position, so the edit screen
                               // looks up the row itself.
                               Intent intent=new Intent(SelectAddressActivity.this,NewAddressActivity.class);
                                intent.putExtra("mAddressModel",mAddressModel);
                                intent.putExtra("postion",postion);
                                startActivity(intent);
                            }

                            @Override
                            public void onDeletClick(final int postion) {
                             // The delete request is posted to handler, so it runs on a later pass
                             // of the main loop after this click returns. postion is final so the
                             // runnable can use it.
                             handler.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     FormBody formBody = new FormBody.Builder()
                                             .add("token", mLoginModel.getToken())
                                             .add("addressId",String.valueOf(mResultListBeans.get(postion).getAddressId()))
                                             .build();
                                     doHttpRequestThreeServices("tookAddress/deleteAddress.do?", formBody);
                                 }
                             });

                            }
                        });
                    }
                    break;
                // A failed list load shows the empty-state view with the oval image. getAddress
                // shows the wifi image instead when there is no network.
                case GET_ADDRESS_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                case UPDATE_ADDRESS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // After a change succeeds, the list is fetched again through a posted
                    // runnable, so the reload starts after this message is handled. The new
                    // response then arrives as GET_ADDRESS_SUCCESS.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            getAddress();
                        }
                    });
                    break;
                case DELET_ADDRESS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Same reload as after an update, followed by a toast confirming the deletion.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            getAddress();
                        }
                    });
                    ToastUtils.showLongToast(SelectAddressActivity.this, "删除成功");
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {

        StatusBarUtil.setColor(SelectAddressActivity.this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(SelectAddressActivity.this);
    }

    @Override
    protected void initIntentData() {
        Intent intent=getIntent();
        if(intent!=null){
          // A missing extra gives 0, so without a value from the caller the first row is
          // preselected.
          postionSelect=intent.getIntExtra("postionSelect",0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        // This registration is undone in onDestroy. Without that unregister call, the default bus
        // would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        mTitle.setText("选择地址");
        mOther.setVisibility(View.VISIBLE);
        mTitleShen.setText("管理");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(gridLayoutManager);
        mTitleShen.setTextColor(getResources().getColor(R.color.font_color_dark));
        // The list must exist before getAddress runs, because the success branch clears it.
        mResultListBeans=new ArrayList<>();
        //获取收货地址
        getAddress();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // Every request shows the progress dialog and hides the empty-state view; the handler
        // branches dismiss the dialog.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        // url is appended to the service base address. The result callbacks mostly hand off to
        // handler by message code rather than touching views themselves.
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // The request type is recognised by path substring. The list path still matches
                // even though getAddress appends userId after its question mark.
                if (url.contains("tookAddress/getAddressByUserId.do?")) {
                    mAddressModel = gson.fromJson(result, AddressModel.class);
                    handler.sendEmptyMessage(GET_ADDRESS_SUCCESS);
                }else if(url.contains("tookAddress/updateAddress.do?")){
                    handler.sendEmptyMessage(UPDATE_ADDRESS_SUCCESS);
                }else if(url.contains("tookAddress/deleteAddress.do?")){
                    handler.sendEmptyMessage(DELET_ADDRESS_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Only a failed list load has a handler branch; any other failure is shown as a
                // toast with the error text.
                if (url.contains("tookAddress/getAddressByUserId.do?")) {
                    handler.sendEmptyMessage(GET_ADDRESS_FAUIL);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, all activities are closed before
                // RegularExpressionUtils.tokenOut handles the error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SelectAddressActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(UpdateAddressModel event) {
      getAddress();
    }

    @OnClick({R.id.add_address,R.id.back, R.id.other, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address:
               //添加地址
                Intent intent=new Intent(SelectAddressActivity.this,NewAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.other:
                // The mode toggle needs at least one address; with an empty list it only shows a
                // toast. 管理 switches to 完成 with adapter type 1, and 完成 switches back with type 0.
                if(mResultListBeans.size()!=0){
                    switch (mTitleShen.getText().toString()) {
                        case "管理":
                            mTitleShen.setText("完成");
                            if (mAddressSelectAdapter != null) {
                                mAddressSelectAdapter.setType(1);
                                mAddressSelectAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "完成":
                            mTitleShen.setText("管理");
                            if (mAddressSelectAdapter != null) {
                                mAddressSelectAdapter.setType(0);
                                mAddressSelectAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }else{
                     ToastUtils.showLongToast(SelectAddressActivity.this,"暂无地址");
                }
                break;
            case R.id.refresh:
                getAddress();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the base back behaviour, whatever that behaviour does.
        finish();
    }

    /**
     * select Address on http
     */
    private void getAddress() {
        // With no network, no request is sent and the empty-state view shows the wifi image.
        // Otherwise the user id goes in the query string and the form body is null.
        if (RegularExpressionUtils.isNetworkConnected(SelectAddressActivity.this)) {
            doHttpRequestThreeServices("tookAddress/getAddressByUserId.do?" + "userId=" + mLoginModel.getUid(), null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

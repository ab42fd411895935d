/*
 * Lists alarm records for one machine, identified by the "imei" extra. initView and the refresh
 * button both check connectivity first, then either start the alarm-list request or show the
 * no-data panel with a wifi image. The response callback refills the shared mResultListBeans list
 * and posts GET_ERRORALARM_FINISH. The Handler then dismisses the loading dialog and either
 * creates the adapter or notifies it of the change. doHttpRequestThreeServices has no body, and
 * this screen issues its request through doHttpRequestLockcar.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.ErrorAlarmAdapter;
import com.zalnetro.cf.model.ErrorAlarmModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 说明：农机故障报警信息
 */

public class ErrorAlarmActivity extends BaseActivity {

  private static final int GET_ERRORALARM_FINISH = 0x01;
  @BindView(R.id.back)
  RelativeLayout backView;
  @BindView(R.id.title_view)
  TextView titleView;
  @BindView(R.id.myListView)
  ListView myListView;
  @BindView(R.id.noData)
  LinearLayout noData;
  @BindView(R.id.statpic)
  ImageView statpic;
  @BindView(R.id.refresh)
  TextView refresh;
  @BindView(R.id.placeholder_view)
  View mPlaceholderView;
  private ErrorAlarmAdapter errorAlarmAdapter;
  /**
   * The same list instance is handed to the adapter, so it is cleared and refilled in place rather
   * than replaced, and notifyDataSetChanged picks up the new contents.
   */
  private List<ErrorAlarmModel.BodyBean.ResultListBean> mResultListBeans;
  /**
   * Latest parsed response; the Handler checks its body to decide whether to show the no-data
   * panel.
   */
  private ErrorAlarmModel errorAlarmModel;
  private String imei;

  @Override
  protected void initIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      imei = intent.getStringExtra("imei");
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_error_alarm);
    ButterKnife.bind(this);
    StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
    //将顶部状态栏的字体颜色设置成深色（字体颜色设置成浅色的形式为setDarkMode）
    StatusBarUtil.setLightMode(this);
    titleView.setText("农机报警信息");
    mResultListBeans = new ArrayList<>();
    if (RegularExpressionUtils.isNetworkConnected(this)) {//如果网络是连接的
      // Offline at start means no request is made, and only the wifi image and no-data panel are
      // shown.
      doHttpRequestLockcar("machinery/getAlarmList?" + "imei=" + imei, null);//调接口
    } else {
      noData.setVisibility(View.VISIBLE);
      statpic.setBackgroundResource(R.drawable.wifi);
    }
  }

  @Override
  protected void doHttpRequestThreeServices(String url, FormBody formBody) {

  }

  @Override
  protected void doHttpRequestLockcar(String url, FormBody formBody) {
    mDialogUtils.dialogShow();
    OkHttpUtils.doAsyn(ErrorAlarmActivity.this,
        "http://203.0.113.10:8085/api/v1/",
        url,
        formBody,
        new OkHttpUtils.CallBack() {
          @Override
          public void onFinish(String result) {
            // Cleared before parsing, so a response without a body leaves the list empty instead
            // of showing the previous alarms.
            mResultListBeans.clear();
            errorAlarmModel = gson.fromJson(result, ErrorAlarmModel.class);
            if (errorAlarmModel.getBody() != null) {
              mResultListBeans.addAll(errorAlarmModel.getBody().getResultList());
            }
            // Posted whether or not a body came back; the Handler then decides which view to show.
            mHandler.sendEmptyMessage(GET_ERRORALARM_FINISH);
          }

          @Override
          public void onError(String errStr) {
            onUiThreadToast(errStr);
          }

          @Override
          public void onTokenOut(String tokenError) {
            onUiThreadToast(tokenError);
            // Shows the token message, removes every activity, then passes the error to tokenOut.
            removeALLActivity();
            RegularExpressionUtils.tokenOut(ErrorAlarmActivity.this, tokenError);
          }
        });
  }

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case GET_ERRORALARM_FINISH:
          mDialogUtils.dialogDismiss();
          // The first result builds the adapter over mResultListBeans, and later refreshes only
          // notify it.
          if (errorAlarmAdapter == null) {
            errorAlarmAdapter = new ErrorAlarmAdapter(ErrorAlarmActivity.this, mResultListBeans);
            myListView.setAdapter(errorAlarmAdapter);
          } else {
            errorAlarmAdapter.notifyDataSetChanged();
          }
          // The no-data panel appears only when the body is missing; a body with an empty result
          // list shows an empty list instead.
          if (errorAlarmModel.getBody() == null) {
            noData.setVisibility(View.VISIBLE);
          }
          break;
      }
    }
  };

  @OnClick({R.id.back, R.id.refresh})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        // Goes through onBackPressed so that the title back button and the system back key take
        // the same path.
        onBackPressed();
        break;
      case R.id.refresh:
        // A refresh repeats the same connectivity check and request as initView.
        if (RegularExpressionUtils.isNetworkConnected(this)) {//如果网络是连接的
          doHttpRequestLockcar("machinery/getAlarmList?" + "imei=" + imei, null);//调接口
        } else {
          noData.setVisibility(View.VISIBLE);
          statpic.setBackgroundResource(R.drawable.wifi);
        }
        break;
    }
  }

  /**
   * 返回按钮监听事件
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }
}

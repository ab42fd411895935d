/*
 * Shows the account and password passed in the intent. When its view is built, it posts a
 * StopPackerReFreshModel("addSuccess") event on the default EventBus to announce the new member.
 * It makes no network requests, and both of its buttons close it through onBackPressed.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.StopPackerReFreshModel;
import com.zalnetro.cf.ui.StatusBarUtil;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加人员
 */

public class AddPackersSuccessActivity extends BaseActivity{
  @BindView(R.id.back_view)
  ImageButton mBackView;
  @BindView(R.id.title_view)
  TextView mTitleView;
  @BindView(R.id.account_view)
  TextView mAccount_view;
  @BindView(R.id.password_view)
  TextView mPasswordView;
  @BindView(R.id.sure_view)
  Button mSureView;
  private String account;
  private String password;
  @Override
  protected void initIntentData() {
    // A missing extra leaves the matching field null.
    Intent intent = getIntent();
    if (intent != null) {
      account = intent.getStringExtra("account");
      password = intent.getStringExtra("password");
    }
  }
  
  @Override
  protected void initStatusBar() {
    StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
    StatusBarUtil.setLightMode(this);
  }
  
  @SuppressLint("SetTextI18n")
  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_add_packers_success);
    ButterKnife.bind(this);
    mTitleView.setText("添加成功");
    // Concatenating null gives text such as "账号null", so this relies on initIntentData having
    // filled account and password first.
    mAccount_view.setText("账号"+account);
    mPasswordView.setText("密码"+password);
    // Posted each time initView runs, to whatever subscribers are registered on the default bus at
    // that moment.
    EventBus.getDefault().post(new StopPackerReFreshModel("addSuccess"));
  }
  
  
  
  @Override
  protected void doHttpRequestThreeServices(String url, FormBody formBody) {
  
  }
  
  @Override
  protected void doHttpRequestLockcar(String url, FormBody formBody) {
  
  }
  
  @OnClick({R.id.back_view, R.id.sure_view})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_view:
        onBackPressed();
        break;
      case R.id.sure_view:
        // Confirm does the same as back: it closes the screen.
        onBackPressed();
        break;
    }
  }
  
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

}

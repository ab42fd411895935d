/*
 * Lets a user choose between two repair paths: an all-machine repair screen or a
 * single-cylinder-machine repair screen, each opened with the user model from the starting intent.
 * The overridden init hooks read the intent, style the status bar, and inflate and bind the
 * layout. onViewClicked routes taps by view id.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.ui.StatusBarUtil;

import okhttp3.FormBody;

public class UserSelectRepairActivity extends BaseActivity {

  /**
   * Starts as an empty string but becomes null in initIntentData if the intent has no selectimei
   * extra; that value is forwarded to RepairActivity as is.
   */
  private String selectimei="";
  private UserInformationModel mUserInformationModel;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.other)
  TextView mOther;
  @BindView(R.id.user_title)
  RelativeLayout mUserTitle;
  @BindView(R.id.allmachine)
  RelativeLayout mAllmachine;
  @BindView(R.id.singleCylinderMachineRepair)
  RelativeLayout mSingleCylinderMachineRepair;
  @BindView(R.id.dis_tilt)
  RelativeLayout mDisTilt;

  @Override
  protected void initIntentData() {
    Intent intent = getIntent();
    if(intent!=null){
      mUserInformationModel = (UserInformationModel) intent.getSerializableExtra("mUserInformationModel");
      selectimei=intent.getStringExtra("selectimei");
    }
  }

  @Override
  protected void initStatusBar() {
    StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
    StatusBarUtil.setLightMode(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_select_repair);
    // Binding must follow setContentView, since the views are looked up in the inflated layout.
    ButterKnife.bind(this);
    mDisTilt.setVisibility(View.GONE);
    mUserTitle.setVisibility(View.VISIBLE);
  }

  @Override
  protected void doHttpRequestThreeServices(String command, FormBody formBody) {

  }

  @Override
  protected void doHttpRequestLockcar(String command, FormBody formBody) {

  }

  @OnClick({R.id.back, R.id.allmachine,R.id.singleCylinderMachineRepair})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        onBackPressed();
        break;
      // Passes both the user model and selectimei; the single-cylinder path below passes a fixed
      // type of 4 and the model, but no selectimei.
      case R.id.allmachine:
        Intent intent = new Intent(this, RepairActivity.class);
        intent.putExtra("mUserInformationModel", mUserInformationModel);
        intent.putExtra("selectimei", selectimei);
        startActivity(intent);
        break;
      case R.id.singleCylinderMachineRepair:
        Intent intentsin = new Intent(this, UserSingleCylinderMachineRepairActivity.class);
        intentsin.putExtra("type",4);
        intentsin.putExtra("mUserInformationModel",mUserInformationModel);
        startActivity(intentsin);
        break;
      default:
        break;
    }
  }

  /**
   * Clicks on the back view also come through here, so both back paths run the default handling
   * and then call finish.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }
}

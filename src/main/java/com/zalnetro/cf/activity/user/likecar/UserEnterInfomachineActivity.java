/*
 * Shows the bind-machine info screen with a collapsible machine-details card and a dashboard that
 * starts with no highlighted ranges. Clicks go through onViewClicked: back leaves, the details
 * header toggles the expanded state, and know_more opens InstallationActivity. The activity
 * registers with EventBus in initView and unregisters in onDestroy. While registered, an
 * UpdateInstallationModel event greys the hui panel and relabels know_more to show the request was
 * submitted.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.HighlightCR;
import com.zalnetro.cf.model.UpdateInstallationModel;
import com.zalnetro.cf.ui.DashboardView;
import com.zalnetro.cf.ui.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserEnterInfomachineActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.know_more)
    Button mKnowMore;
    @BindView(R.id.dashboard_view)
    DashboardView mDashboardView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_img_view)
    ImageView mMachineImgView;
    @BindView(R.id.machine_info_layout)
    LinearLayout mMachineInfoLayout;
    @BindView(R.id.machinebind_name_view)
    TextView mMachinebindNameView;
    @BindView(R.id.machinebind_no_view)
    TextView mMachinebindNoView;
    @BindView(R.id.machinebind_no_jia)
    TextView mMachinebindNoJia;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.unfold)
    TextView mUnfold;
    @BindView(R.id.scanning_open_view)
    ImageView mScanningOpenView;
    @BindView(R.id.machine_informachine)
    RelativeLayout mMachineInformachine;
    @BindView(R.id.unfoldview)
    View mUnfoldview;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.hui)
    RelativeLayout mHui;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.mynote)
    TextView mMynote;
    @BindView(R.id.mynote_detail_view)
    EditText mMynoteDetailView;
    @BindView(R.id.mytell_detail_view)
    EditText mMytellDetailView;
    /**
     * True while the details are collapsed, so the first tap expands them and each later tap
     * alternates.
     */
    private boolean unfold = true;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_enter_infomachine);
        ButterKnife.bind(this);
        // Registration happens here and is undone in onDestroy, so onEventMainThread receives
        // events only for the life of this activity.
        EventBus.getDefault().register(this);
        mOther.setVisibility(View.VISIBLE);
        mTitle.setText("添加农机");
        mTitleShen.setText("绑定");
        mTitleShen.setTextColor(getResources().getColor(R.color.font_color_dark));
        // An empty list gives the dashboard no highlighted stripe ranges.
        List<HighlightCR> highlight1 = new ArrayList<>();
        mDashboardView.setStripeHighlightColorAndRange(highlight1);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }


    /**
     * know_more opens the installation request, whose confirmation comes back as an
     * UpdateInstallationModel; other (the bind label) falls to default and does nothing.
     */
    @OnClick({R.id.back, R.id.other, R.id.machine_informachine, R.id.know_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.machine_informachine:
                // Expanding swaps in the open background and icon, changes the label to "收起", and
                // shows mUnfoldview and mHui. Collapsing reverses each of these and hides both
                // views with GONE, so they take no layout space.
                if (unfold) {
                    //展开
                    mMachineInformachine.setBackground(getResources().getDrawable(R.drawable.writehead_shape));
                    mUnfold.setText("收起");
                    mScanningOpenView.setBackground(getResources().getDrawable(R.drawable.scanning_selected_open));
                    mUnfoldview.setVisibility(View.VISIBLE);
                    mHui.setVisibility(View.VISIBLE);
                    unfold = false;
                } else {
                    //收起
                    mMachineInformachine.setBackground(getResources().getDrawable(R.drawable.kucunguanli_shape));
                    mUnfold.setText("展开");
                    mScanningOpenView.setBackground(getResources().getDrawable(R.drawable.scanning_open));
                    mUnfoldview.setVisibility(View.GONE);
                    mHui.setVisibility(View.GONE);
                    unfold = true;
                }
                break;
            case R.id.know_more:
                // InstallationActivity runs on top of this screen, and this screen hears of a
                // submitted request only through the EventBus event.
                startActivity(new Intent(this, InstallationActivity.class));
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
     * Delivered on the main thread, so the views can be changed directly. The same background and
     * label are applied each time the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateInstallationModel event) {
        mHui.setBackground(getResources().getDrawable(R.drawable.bu_hui));
        mKnowMore.setText("申请已提交");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still removes the subscription, so later events stop
        // reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Hosts the main screen. On creation it inflates the layout, binds the menu button click,
 * registers on the default EventBus and adds a MainFragment into the fragment container. Each
 * onResume and each UpdateHead event requests the user's info; the response is parsed with gson
 * into mUserInformationModel, and GET_SUCCESS is posted so the handler can fill the sliding menu
 * header on the main thread. The left sliding menu is built on the first tap of the menu button,
 * and only after user info has arrived; which items it shows depends on the login role type.
 * Pressing back twice within two seconds ends the process.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.iov.AskForListActivity;
import com.zalnetro.cf.activity.packers.CompletedDispatchOrderActivity;
import com.zalnetro.cf.activity.packers.CostSettlementActivity;
import com.zalnetro.cf.activity.packers.PackersRepairActivity;
import com.zalnetro.cf.activity.packers.ThreePackerRepairctivity;
import com.zalnetro.cf.activity.user.likecar.UserVersionDetectionActivity;
import com.zalnetro.cf.eventmodel.UpdateHead;
import com.zalnetro.cf.fragment.MainFragment;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.Set;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * The only content fragment, added in initView; hideAllFragment hides it when present.
     */
    private Fragment mainFragment;

    /**
     * Latest parsed user info. It is null until the first getUserInfo reply, which holds back both
     * showLeftMenu and the handler's header update.
     */
    private UserInformationModel mUserInformationModel;
    /**
     * Created on the first successful menu tap and reused after that. While it is null, the
     * handler's GET_SUCCESS case skips the header update.
     */
    private SlidingMenu mSlidingMenu;
    /**
     * Header views inside the sliding menu. They are looked up again on every initSlidingMenu call
     * because the menu layout is set anew each time.
     */
    private TextView name_view, machine_no_view;
    private CircleImageView circleImageView;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always lands outside the 2000 ms window and only shows the toast.
     */
    private long mExitTime;
    private static final int GET_SUCCESS = 1;
    /**
     * Main-thread handler built with the no-argument constructor, so it runs on the looper of the
     * thread that creates the activity. Network callbacks post here so that view updates happen on
     * the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case GET_SUCCESS:
                    // The header views only exist once initSlidingMenu has run, so this update is
                    // skipped before the first menu tap; the first build fills the header itself.
                    if (mSlidingMenu != null && mUserInformationModel != null) {
                        InitMachineImageUtils.showHandUrl(MainActivity.this, mUserInformationModel.getBody().getResult().getHeadUrl(), circleImageView);
                        // Both branches show the mobile number as the name. Role "8" gets a fixed
                        // machine-count text, while every other role gets the user's name in the
                        // second line.
                        if (mLoginModel.getRoleType().equals("8")) {
                            name_view.setText(mUserInformationModel.getBody().getResult().getMobile());
                            machine_no_view.setText("农机：1台");
                        } else {
                            name_view.setText(mUserInformationModel.getBody().getResult().getMobile());
                            machine_no_view.setText(mUserInformationModel.getBody().getResult().getName());
                        }

                    }

                    break;
                // Sets the login phone number as the alias with mAliasCallback as the listener, so
                // each further 6002 result schedules this case again.
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAlias(MainActivity.this,
                            mLoginModel.getPhone(),
                            mAliasCallback);
                    break;

                default:
                    break;
            }
        }

    };
    /**
     * A compile-time constant, which lets the handler above use it as a case label even though it
     * is declared later.
     */
    private static final int MSG_SET_ALIAS = 2;
    /**
     * Result listener for JPush alias setting. Only code 6002 is acted on; every other code,
     * success included, falls to the empty default.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002:
                    // 设置别名超时，一分钟后重试
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // Uses the same status bar setup as MessageActivity: the base green colour with a 0
        // argument, then light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up
        // show_left_menu_button_rela in it.
        setContentView(R.layout.main_layout);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; onEventMainThread receives UpdateHead only
        // while the activity is registered.
        EventBus.getDefault().register(this);
        initViewByRole();

        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // Each call creates a new MainFragment and adds it into fragment_container through this
        // transaction.
        mainFragment = new MainFragment();
        transaction.add(R.id.fragment_container, mainFragment);

        /**
         * 一定要提交事务
         */
        transaction.commit();
    }


    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Each request appends url to the three-services base address. Only getUserInfo replies
        // are acted on, and onError has no body.
        OkHttpUtils.doAsyn(this, "http://threeservices.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onError(String errStr) {
            }

            @Override
            public void onFinish(final String result) {
                // Matching by substring means the token query string that follows the path does
                // not affect which branch handles the reply.
                if (url.contains("account/getUserInfo.do?")) {
                    mUserInformationModel = gson.fromJson(result, UserInformationModel.class);
                    // The parsed model is stored here, but the views are left to the handler's
                    // GET_SUCCESS case.
                    handler.sendEmptyMessage(GET_SUCCESS);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, the base class's activity stack is cleared first, then the
                // error is handed to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MainActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches user info each time the activity resumes, using the token from the base class's
        // mLoginModel.
        doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * Only adds a hide for mainFragment to the caller's transaction; committing it is up to the
     * caller.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
    }

    @OnClick(R.id.show_left_menu_button_rela)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showLeftMenu() {
        // Taps are ignored until user info has loaded, because initSlidingMenu reads
        // mUserInformationModel.
        if (mUserInformationModel != null) {
            // Rebuilds the menu content on every tap; only the SlidingMenu object itself is
            // created once.
            initSlidingMenu();
            if (!mSlidingMenu.isMenuShowing()) {
                mSlidingMenu.showMenu();
            }
        }
    }

    /**
     * Logs the login role type and switches on it; none of the listed cases performs any action.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initViewByRole() {
        LogUtils.d("initViewByRole loginType = " + mLoginModel.getRoleType());
        switch (mLoginModel.getRoleType()) {
            case "6":
                break;
            case "9":
                break;
            case "5":
                break;
            case "4":
                break;
            case "7":
                break;
            case "3":
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initSlidingMenu() {

        // First call only: creates a left-side menu that can be swiped from anywhere on the
        // screen, with a shadow, an offset and 0.35 fade, and attaches it to the activity content.
        if (mSlidingMenu == null) {
            mSlidingMenu = new SlidingMenu(this);
            mSlidingMenu.setMode(SlidingMenu.LEFT);
            mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
            mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
            // 设置滑动区域超出屏幕的宽度
            mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            mSlidingMenu.setFadeDegree(0.35f);
            mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        }
        // setMenu runs on every call and replaces the menu view, so all the lookups and listeners
        // below are redone each time.
        mSlidingMenu.setMenu(R.layout.user_left_fragment_layout);

        View view = mSlidingMenu.getMenu();
        RelativeLayout user_info_view = (RelativeLayout) view.findViewById(R.id.user_info_view);
        LinearLayout machine_manuals_layout = (LinearLayout) view.findViewById(R.id.machine_manuals_layout);
        TextView zhengce_tishi = (TextView) view.findViewById(R.id.zhengce_tishi);
        RelativeLayout policy_layout = (RelativeLayout) view.findViewById(R.id.policy_layout);
        LinearLayout machine_repair_layout = (LinearLayout) view.findViewById(R.id.machine_repair_layout);
        LinearLayout machine_repairrecord_layout = (LinearLayout) view.findViewById(R.id.machine_repairrecord_layout);
        LinearLayout dispatched_layout = (LinearLayout) view.findViewById(R.id.dispatched_layout);
        LinearLayout costsettlement_layout = (LinearLayout) view.findViewById(R.id.costsettlement_layout);
        LinearLayout version = (LinearLayout) view.findViewById(R.id.version);
        LinearLayout distributor_return_layout = (LinearLayout) view.findViewById(R.id.distributor_return_layout);
        // Role rules: "8" shows repair and repair record, "9" shows cost settlement and repair
        // record, "7" shows dispatched and repair record, and "6" shows repair record, returns and
        // cost settlement. Items with no rule keep the visibility set in the layout.
        if (mLoginModel != null) {
            if (mLoginModel.getRoleType().equals("8")) {
                machine_repair_layout.setVisibility(View.VISIBLE);
                machine_repairrecord_layout.setVisibility(View.VISIBLE);
            } else {
                // Hidden first for every role other than "8"; the later checks show the repair
                // record again for "9", "7" and "6". For example, role "6" hides it here and then
                // shows it at the last branch, so the order of these checks matters.
                machine_repair_layout.setVisibility(View.GONE);
                machine_repairrecord_layout.setVisibility(View.GONE);
            }
            if (mLoginModel.getRoleType().equals("9")) {
                costsettlement_layout.setVisibility(View.VISIBLE);
                machine_repairrecord_layout.setVisibility(View.VISIBLE);

            }
            if (mLoginModel.getRoleType().equals("7")) {
                dispatched_layout.setVisibility(View.VISIBLE);
                machine_repairrecord_layout.setVisibility(View.VISIBLE);
            }
            if (mLoginModel.getRoleType().equals("6")) {
                machine_repairrecord_layout.setVisibility(View.VISIBLE);
                distributor_return_layout.setVisibility(View.VISIBLE);
                costsettlement_layout.setVisibility(View.VISIBLE);
            }

        }

        // A single listener instance handles every menu item and tells them apart by view id.
        LeftMenuItemOnClickListener listener = new LeftMenuItemOnClickListener();
        user_info_view.setOnClickListener(listener);
        machine_manuals_layout.setOnClickListener(listener);
        policy_layout.setOnClickListener(listener);
        machine_repair_layout.setOnClickListener(listener);
        machine_repairrecord_layout.setOnClickListener(listener);
        version.setOnClickListener(listener);
        dispatched_layout.setOnClickListener(listener);
        costsettlement_layout.setOnClickListener(listener);
        distributor_return_layout.setOnClickListener(listener);

        // Reassigned to the new menu's views so that the handler's GET_SUCCESS update writes into
        // the menu currently shown.
        name_view = (TextView) view.findViewById(R.id.name_view);
        machine_no_view = (TextView) view.findViewById(R.id.machine_no_view);
        circleImageView = (CircleImageView) view.findViewById(R.id.head_view);

        // The policy hint shows only when inform is "1" and the role is 4, 5, 6 or 9, or 7 with
        // type 1. This is the same role set that may open PolicyListActivity from the menu.
        if (mUserInformationModel.getBody().getResult().getInform().equals("1")) {
            if (mLoginModel.getRoleType().equals("4")|| mLoginModel.getRoleType().equals("5") || mLoginModel.getRoleType().equals("6")|| mLoginModel.getRoleType().equals("9") || (mLoginModel.getRoleType().equals("7") && mLoginModel.getType() == 1)) {
                zhengce_tishi.setVisibility(View.VISIBLE);
            } else {
                zhengce_tishi.setVisibility(View.GONE);
            }
        } else {
            zhengce_tishi.setVisibility(View.GONE);
        }


        if (mUserInformationModel != null) {
            InitMachineImageUtils.showHandUrl(this, mUserInformationModel.getBody().getResult().getHeadUrl(), circleImageView);
            // Shows the account name unless it equals the empty string, in which case the mobile
            // number is shown instead.
            if (!TextUtils.equals(mUserInformationModel.getBody().getResult().getAccount(), ""))
                name_view.setText(mUserInformationModel.getBody().getResult().getAccount());
            else
                name_view.setText(mUserInformationModel.getBody().getResult().getMobile());
            machine_no_view.setText(mUserInformationModel.getBody().getResult().getName());
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Delivered on the main thread. Reloads user info, then toggles the sliding menu between open
     * and closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateHead updateHead) {
        doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
        mSlidingMenu.toggle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        System.exit(0);
    }


    /**
     * Routes menu item clicks by view id. Several items check the role again before starting an
     * activity, so a tap can do nothing for some roles.
     */
    private class LeftMenuItemOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.machine_manuals_layout:
                    ToastUtils.showLongToast(MainActivity.this, "开发中");
                    break;

                case R.id.user_info_view:
                    // The model is passed as an extra only when it has loaded; putExtra requires
                    // it to be Serializable or Parcelable.
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    if (mUserInformationModel != null)
                        intent.putExtra("mUserInformationModel", mUserInformationModel);
                    startActivity(intent);
                    break;
                case R.id.policy_layout:
                    // Uses the same role set as the policy hint; other roles get a toast instead
                    // of the policy list.
                    if (mLoginModel.getRoleType().equals("4") || mLoginModel.getRoleType().equals("5") || mLoginModel.getRoleType().equals("6") || mLoginModel.getRoleType().equals("9") || (mLoginModel.getRoleType().equals("7") && mLoginModel.getType() == 1)) {
                        Intent intentpolicy = new Intent(MainActivity.this, PolicyListActivity.class);
                        startActivity(intentpolicy);
                    } else {
                        ToastUtils.showLongToast(MainActivity.this, "开发中");
                    }
                    break;
                case R.id.machine_repair_layout:
                    // Only role "6" opens the repair screen, passing type 4.
                    if (mLoginModel.getRoleType().equals("6")) {
                        Intent intentrepair = new Intent(MainActivity.this, ThreePackerRepairctivity.class);
                        intentrepair.putExtra("type", 4);
                        startActivity(intentrepair);
                    }
                    break;
                case R.id.machine_repairrecord_layout:

                    // Opens repair records only for roles "7", "9" and "6".
                    if (mLoginModel != null && (mLoginModel.getRoleType().equals("7") || mLoginModel.getRoleType().equals("9") || mLoginModel.getRoleType().equals("6"))) {
                        Intent intentMyRepair = new Intent(MainActivity.this, PackersRepairActivity.class);
                        startActivity(intentMyRepair);
                    }
                    break;
                case R.id.costsettlement_layout:
                    Intent intentcostsettlement = new Intent(MainActivity.this, CostSettlementActivity.class);
                    startActivity(intentcostsettlement);
                    break;
                case R.id.dispatched_layout:
                    Intent intentCompletedDispatch = new Intent(MainActivity.this, CompletedDispatchOrderActivity.class);
                    startActivity(intentCompletedDispatch);
                    break;
                case R.id.distributor_return_layout:
                    // The roleType extra is the fixed string "1", not the login role type.
                    startActivity(new Intent(MainActivity.this, AskForListActivity.class).putExtra("roleType", "1"));
                    break;

                case R.id.version:
                    startActivity(new Intent(MainActivity.this, UserVersionDetectionActivity.class));
                    break;

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key event (repeat count 0) is consumed and sent to exit(); repeats from a
        // held key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two presses less than 2000 ms apart exit. For example, presses at 10,000 and 11,500 ms
        // differ by 1,500, so the second finishes the activity and calls System.exit(0). A gap
        // over 2000 ms shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
           ToastUtils.showLongToast(this, "再一次点击返回键，返回桌面");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

}

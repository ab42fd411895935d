/*
 * Runs the signed-in user's main screen: a five-page pager kept in step with a bottom radio bar,
 * and an app-update dialog. initView binds the views, starts two async server calls (user profile,
 * then version check) and builds the pages. Each network callback parses JSON off the main thread
 * and posts a what-code to the shared handler, and the handler updates views on the main thread.
 * Profile results are saved into the LitePal login row and pushed to the JMessage account. Version
 * results may open a popup that downloads the APK with progress messages and then launches the
 * system installer. EventBus events reload the stored login and reapply the push alias or rebuild
 * the pages.
 */
package com.zalnetro.cf.activity.user;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.jzvd.Jzvd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.VersionAdapter;
import com.zalnetro.cf.adapter.ViewPagerAdapter;
import com.zalnetro.cf.eventmodel.RefreshLogin;
import com.zalnetro.cf.eventmodel.RefreshMessageModel;
import com.zalnetro.cf.eventmodel.UpdateUserAttentionInformation;
import com.zalnetro.cf.fragment.SuperisedTwoFragment;
import com.zalnetro.cf.fragment.user.FindFragment;
import com.zalnetro.cf.fragment.user.JpushFriendFragment;
import com.zalnetro.cf.fragment.user.PersonalFragment;
import com.zalnetro.cf.fragment.user.UserMainFragment;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.model.VersionUpdateModel;
import com.zalnetro.cf.selectphotos.ViewPagerFixed;
import com.zalnetro.cf.ui.DownAppWindow;
import com.zalnetro.cf.ui.Pop;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SharePreferenceManager;
import com.zalnetro.cf.utils.ToImg3;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class UserMainActivity extends BaseActivity {

    private static final int GET_SUCCESS = 1;
    @BindView(R.id.rd_find)
    RadioButton mRdFind;
    @BindView(R.id.rd_friend)
    RadioButton mRdFriend;
    @BindView(R.id.rd_lovecar)
    RadioButton mRdLovecar;
    @BindView(R.id.rd_surperise)
    RadioButton mRdSurperise;
    @BindView(R.id.rd_person)
    RadioButton mRdPerson;
    @BindView(R.id.rd_group)
    RadioGroup rd_group;
    /**
     * Pager that holds the five pages; its item indexes 0 to 4 match the radio buttons in bar
     * order: find, friend, lovecar, surperise, person.
     */
    @BindView(R.id.fragment_container)
    ViewPagerFixed mFragmentContainer;
    @BindView(R.id.btn)
    LinearLayout mBtn;
    @BindView(R.id.butn)
    Button butn;
    /**
     * Badge over the friend tab, shown or hidden by onSearchDistReceiveThread from the unread
     * count in RefreshMessageModel.
     */
    @BindView(R.id.seal_num)
    TextView mSealNum;
    @BindView(R.id.friend_rl)
    RelativeLayout friend_rl;

    /**
     * Ordered page list handed to ViewPagerAdapter; its order must match the radio-to-index
     * mapping in initEvent, and initViewPage checks contains before adding so repeat calls never
     * duplicate a page.
     */
    private ArrayList<Fragment> mFragments;
    private FragmentManager fm;
    private Fragment findFragement;
    private Fragment mainFragment;
    private PersonalFragment personalFragement;
    private SuperisedTwoFragment mSuperisedFragment;
    private JpushFriendFragment mFriendFragment;
    private ViewPagerAdapter adapter;
    private SlidingMenu mSlidingMenu;
    private VersionUpdateModel mVersionUpdateModel; //版本更新

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always gives a gap far above 2000 ms and only shows the toast.
     */
    private long mExitTime;
    private Pop popupwindow;
    /**
     * Both views come from the latest update popup, so the download handler messages only work
     * once showpopupUpdatewindow has run.
     */
    private ProgressBar updownprogress;
    private TextView updateimmediately;
    /**
     * Byte length reported by the download response; proApk is the derived whole percent that the
     * GETAPK_SUCCESS message shows.
     */
    private long total;
    private int proApk;
    private DownAppWindow mDownAppWindow;
    private VersionAdapter versionAdapter;
    private UserInformationModel mUserInformationModel;

    @Override
    protected void initIntentData() {
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView so the bound ids exist; the EventBus
        // registration here is paired with the unregister in onDestroy.
        setContentView(R.layout.user_main_layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The profile request sends the stored token; its result reaches the handler as
        // GET_USER_INFORMATION_SUCCESS.
        doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
        // Raises the button layout above the pager, which is declared in the same layout and would
        // otherwise cover it.
        mBtn.bringToFront();
        mFragments = new ArrayList<>();
        fm = getSupportFragmentManager();
        // Each page fragment is created once here, and initViewPage reuses these same instances on
        // every rebuild.
        findFragement = new FindFragment();    //附近
        mainFragment = new UserMainFragment();     //爱车
        personalFragement = new PersonalFragment();   //个人
        mFriendFragment = new JpushFriendFragment();    //好友聊天
        mSuperisedFragment = new SuperisedTwoFragment();           //监控
        initViewPage();
        if (mLoginModel != null) {
            // The alias goes through the handler so the first attempt and the delayed retry in
            // mAliasCallback take the same MSG_SET_ALIAS path.
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, mLoginModel.getPhone()));
        }
        // Version check for this build's version name; both requests open the loading dialog, and
        // each success case in the handler dismisses it.
        doHttpRequestThreeServices("version/versionController.do?version=" + RegularExpressionUtils.getVersionName(this) + "&type=1", null);
    }

    /**
     * The two listeners drive each other: a checked button moves the pager, and a selected page
     * checks its button. The loop ends because checking a button that is already checked fires no
     * change and moving to the current item selects nothing new. This method runs again on every
     * initViewPage call, and each setter replaces the previous listener.
     */
    private void initEvent() {
        rd_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_find:
                        mFragmentContainer.setCurrentItem(0);
                        break;
                    case R.id.rd_friend:
                        mFragmentContainer.setCurrentItem(1);
                        break;
                    case R.id.rd_lovecar:
                        mFragmentContainer.setCurrentItem(2);
                        break;
                    case R.id.rd_surperise:
                        mFragmentContainer.setCurrentItem(3);
                        break;
                    case R.id.rd_person:
                        mFragmentContainer.setCurrentItem(4);
                        break;
                    default:
                        break;

                }

            }
        });
        mFragmentContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video playing in the page being left before the matching button is
                // checked.
                Jzvd.releaseAllVideos();
                switch (position) {

                    case 0:
                        mRdFind.setChecked(true);
                        break;
                    case 1:
                        mRdFriend.setChecked(true);
                        break;
                    case 2:
                        mRdLovecar.setChecked(true);
                        break;
                    case 3:
                        mRdSurperise.setChecked(true);
                        break;
                    case 4:
                        mRdPerson.setChecked(true);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sends an async request to the app_system service and dispatches on a substring of the
     * request url, so a new endpoint needs its own branch here and a handler case. Parsing runs on
     * the callback thread and the views are left to the handler. On error the toast is shown and
     * the dialog dismissal is posted to the main thread. An expired token clears all activities
     * and hands off to the token-out flow.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(UserMainActivity.this, "http://api.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

                if (url.contains("version/versionController.do?")) {
                    mVersionUpdateModel = gson.fromJson(result, VersionUpdateModel.class);
                    handler.sendEmptyMessage(GET_VERSION_SUCCESS);
                } else if (url.contains("account/getUserInfo.do?")) {

                    mUserInformationModel = gson.fromJson(result, UserInformationModel.class);
                    handler.sendEmptyMessage(GET_USER_INFORMATION_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialogUtils.dialogDismiss();
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(UserMainActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is true from onResume until onPause; while this screen is active both
        // video orientations are portrait.
        isForeground = true;
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Replaces the login model with the one parsed from the response and posts
                // GET_SUCCESS.
                mLoginModel = JsonUtils.loginFromJson(result);
                handler.sendEmptyMessage(GET_SUCCESS);
            }

            @Override
            public void onError(String errStr) {

            }

            @Override
            public void onTokenOut(String tokenError) {
                onUiThreadToast(tokenError);
                removeALLActivity();
                RegularExpressionUtils.tokenOut(UserMainActivity.this, tokenError);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMainThread(RefreshLogin event) {
        // Reloads the first stored LoginModel row and reapplies the push alias with its phone;
        // this expects a row to be present after a login refresh.
        mLoginModel = LitePal.findFirst(LoginModel.class);
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, mLoginModel.getPhone()));
    }

    /**
     * Message codes for the handler below, each a distinct what value shared by the network,
     * download and alias callbacks.
     */
    private static final int MSG_SET_ALIAS = 2;
    private static final int SETTOATAL_SUCCESS = 3;
    private static final int INSTALLATION = 4;
    private static final int BEGINGETAPK = 5;
    private static final int GET_VERSION_SUCCESS = 6;
    private static final int GETAPK_SUCCESS = 7;
    private static final int GET_USER_INFORMATION_SUCCESS = 8;


    /**
     * Built as a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs there and is the one place where worker callbacks touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(UserMainActivity.this, (String) msg.obj, null, mAliasCallback);
                    break;
                case SETTOATAL_SUCCESS:
                    // The maximum is 100 because proApk holds a percentage, not a byte count.
                    updownprogress.setMax(100);
                    break;
                case BEGINGETAPK:
                    // Shows the bar hidden by showpopupUpdatewindow and resets it to 0 as the
                    // download starts.
                    updownprogress.setVisibility(View.VISIBLE);
                    updownprogress.setProgress(0);
                    break;
                case GETAPK_SUCCESS:
                    // Posted once per 2048-byte chunk; the progress label also takes a text that
                    // neither click branch matches, so taps during a download do nothing.
                    updownprogress.setProgress(proApk);
                    updateimmediately.setText("更新中...");
                    updateimmediately.setTextColor(Color.parseColor("#afafaf"));
                    break;
                case INSTALLATION:
                    // The install text is the state that the update button's click handler checks
                    // to launch the installer instead of downloading again.
                    updateimmediately.setText("安装");
                    updateimmediately.setTextColor(Color.parseColor("#3ab48b"));
                    break;
                case GET_VERSION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The popup opens only when the server sent a non-empty file path and the
                    // activity is still alive; isUpdate decides whether the close button is shown.
                    if (!mVersionUpdateModel.getBody().getResult().getFilePath().equals("") && !isDestroyed()) {
                        showpopupUpdatewindow(mVersionUpdateModel.getBody().getResult().getIsUpdate());
                    }
                    break;
                case GET_USER_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Copies the mobile number and nickname into the login row and saves it
                    // through LitePal, so later findFirst reads see them.
                    mLoginModel.setPhone(mUserInformationModel.getBody().getResult().getMobile());
                    mLoginModel.setNickName(mUserInformationModel.getBody().getResult().getNickName());
                    mLoginModel.save();
                    // Fetching and saving the avatar run on a new thread, off the main thread. The
                    // file is named after the current millisecond, so each run writes a new file.
                    if(!TextUtils.isEmpty(mUserInformationModel.getBody().getResult().getHeadUrl())) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.d("i&s=/////8888");
                                Bitmap bitmap = ToImg3.returnBitMap(mUserInformationModel.getBody().getResult().getHeadUrl());
                                String mFile = String.valueOf(System.currentTimeMillis()) + ".png";
                                File imageSaveFile = ToImg3.saveFile(bitmap, mFile);
                                JMessageClient.updateUserAvatar(imageSaveFile, new BasicCallback() {
                                    @Override
                                    public void gotResult(int errorCode, String desc) {

                                        LogUtils.d("i&s="+errorCode+"/////8888"+desc);

                                    }
                                });
                            }
                        }).start();
                    }
                    // The JMessage nickname takes the profile nickname and falls back to the plain
                    // name when the nickname is empty.
                    UserInfo myUserInfo = JMessageClient.getMyInfo();
                    if (myUserInfo != null) {
                        if(!TextUtils.isEmpty(mUserInformationModel.getBody().getResult().getNickName())){
                            myUserInfo.setNickname(mUserInformationModel.getBody().getResult().getNickName());
                        }else{
                            myUserInfo.setNickname(mUserInformationModel.getBody().getResult().getName());
                        }

                    }
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                        @Override
                        public void gotResult(final int status, String desc) {
                            // Clears the cached profile-fix flag whatever status the update
                            // returns.
                            SharePreferenceManager.setCachedFixProfileFlag(false);
                        }
                    });

                    break;
            }
        }
    };
    /**
     * Receives the result of each alias attempt. Only code 6002 is handled, and the retry reuses
     * the alias string returned by the callback. Every other code ends the attempt.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 6002:
                    // retry setting the alias a minute later
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
            }
        }
    };

    @Override
    protected void onPause() {
        // Clears the foreground flag and stops video. Fullscreen playback goes back to sensor
        // landscape while normal stays portrait, undoing onResume.
        isForeground = false;
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        super.onPause();
        if (null != popupwindow && popupwindow.isShowing()) {
            popupwindow.dismiss();
            // The reference is dropped only if dismiss really closed the popup, so one still on
            // screen keeps its handle.
            if (!popupwindow.isShowing()) {
                popupwindow = null;
            }
        }
    }

    public static boolean isForeground = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Glide is used only from the main thread, so pausing its requests is guarded by this
        // check.
        if (Util.isOnMainThread()) {
            Glide.with(getApplicationContext()).pauseAllRequests();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDistReceiveThread(RefreshMessageModel event) {
        // Any positive unread count shows the friend badge; zero or less hides it.
        if (event.getNum() > 0) {
            mSealNum.setVisibility(View.VISIBLE);
        } else {
            mSealNum.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press goes to exit; auto-repeats from a held key fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Two back presses within 2000 ms quit the process. For example, a press at 10000 ms shows the
     * toast and stores 10000; a press at 11500 gives 1500, which is not above 2000, so the app
     * finishes and exits. A press at 12500 instead gives 2500, shows the toast again and restarts
     * the window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showLongToast(this, "再次点击退出示例应用");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Dims the activity window to 0.4 alpha and opens the update dialog with the release notes.
     * Only the close button restores full alpha. When isUpdate is 1 that button is hidden, so the
     * dialog offers only the update path. The download and install steps run from the label's
     * click handler below.
     */
    @SuppressLint("SetTextI18n")
    private void showpopupUpdatewindow(int isUpdate) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置背景颜色变暗
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // 显示PopupWindow
        View contentView = LayoutInflater.from(UserMainActivity.this).inflate(R.layout.versionupgrade_layout, null);
        //弹出框扩展listview(更新内容)
        ListView versionNote = (ListView) contentView.findViewById(R.id.versionNote);
        //叉关闭
        RelativeLayout error_back = (RelativeLayout) contentView.findViewById(R.id.error_back);
        //立即更新
        updateimmediately = (TextView) contentView.findViewById(R.id.updateimmediately);
        //版本头部图片
        ImageView view1 = (ImageView) contentView.findViewById(R.id.versionPic);
        updownprogress = contentView.findViewById(R.id.updownprogress);
        TextView update_version = contentView.findViewById(R.id.update_version);
        // Shows the target version from the version-check response.
        update_version.setText("升级到" + mVersionUpdateModel.getBody().getResult().getVersion());
        updownprogress.setVisibility(View.GONE);
        // 创建PopupWindow对象
        popupwindow = new Pop(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        popupwindow.setFocusable(true);
        popupwindow.setEditDismiss(false);
        // 设置允许在外点击消失
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        popupwindow.setBackgroundDrawable(new BitmapDrawable());

        // rd_group only supplies the window token; the popup is centred on the screen.
        popupwindow.showAtLocation(rd_group, Gravity.CENTER, 0, 0);
        if (isUpdate == 1) {
            error_back.setVisibility(View.GONE);
        } else {
            error_back.setVisibility(View.VISIBLE);
        }
        if (versionAdapter == null) {
            versionAdapter = new VersionAdapter(this, mVersionUpdateModel.getBody().getResult().getVersionNote());
            versionNote.setAdapter(versionAdapter);
        } else {
            versionAdapter.notifyDataSetChanged();
        }
        error_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                if (null != popupwindow) {
                    popupwindow.close();
                }
            }
        });
        updateimmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text doubles as the update state: the update text starts a download,
                // the install text launches the installer, and the in-progress text matches
                // neither.
                if (updateimmediately.getText().equals("立即更新")) {
                    // The response callback runs off the main thread, so every view change from
                    // here goes through the handler or a posted Runnable.
                    OkHttpUtils.getfileAsyn(mVersionUpdateModel.getBody().getResult().getFilePath(), null, new OkHttpUtils.CallBackApk() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                        @Override
                        public void onFinish(Response response) {
                            InputStream input = null;
                            FileOutputStream output = null;
                            try {
                                // Each post is guarded by isDestroyed so no view updates are
                                // queued after the activity is gone.
                                if (!isDestroyed()) {
                                    handler.sendEmptyMessage(BEGINGETAPK);
                                }
                                input = response.body().byteStream();
                                total = response.body().contentLength();
                                if (!isDestroyed()) {
                                    handler.sendEmptyMessage(SETTOATAL_SUCCESS);
                                }
                                if (input != null) {
                                    Log.d("SettingPresenter", "onResponse: 不为空");
                                    File dir = getFilesDir();
                                    // The APK is written to the app's internal files directory;
                                    // the install branch below rebuilds this same path, so the
                                    // file name must match in both places.
                                    output = new FileOutputStream(new File(dir, "app-release.apk"));
                                    new File(dir, "app-release.apk").setReadable(true, false);
                                    // 可以向指定位置输出文件，这里是放在应用自己的文件目录（7.0以下安装器按路径读取，故设为可读）
                                    //app-release.apk，文件放哪，叫什么名字
                                    byte[] buf = new byte[2048];
                                    int len = 0;
                                    int sum = 0;
                                    while ((len = input.read(buf)) != -1) {
                                        output.write(buf, 0, len);
                                        sum = sum + len;
                                        // Float maths keeps the ratio from truncating to 0 before
                                        // scaling. For example, 2,048,000 bytes read out of
                                        // 4,000,000 gives 0.512 × 100 = 51.2, which becomes 51.
                                        proApk = (int) ((sum * 1.0f / total) * 100);
                                        if (!isDestroyed()) {
                                            handler.sendEmptyMessage(GETAPK_SUCCESS);
                                        }
                                    }
                                }
                                output.flush();
                                if (output != null) {
                                    output.close();
                                }
                                if (!isDestroyed()) {
                                    handler.sendEmptyMessage(INSTALLATION);
                                }
                            } catch (Exception e) {
                                // Any failure in the download or in writing the file shows a toast
                                // and puts back the update label, so a later tap can try again.
                                Log.d("SettingPresenter", e.toString());
                                onUiThreadToast("更新失败");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateimmediately.setText("立即更新");
                                    }
                                });

                            } finally {
                                // Both streams are closed again in separate blocks with close
                                // errors ignored, so a failure closing the input still lets the
                                // output close.
                                try {
                                    if (input != null) {
                                        input.close();
                                    }
                                } catch (IOException e) {

                                }
                                try {
                                    if (output != null) {
                                        output.close();
                                    }
                                } catch (IOException e) {

                                }
                            }
                        }

                        @Override
                        public void onError(String errStr) {
                            // A failed request only shows a toast; the label is left as it was.
                            onUiThreadToast("更新失败");
                        }

                        @Override
                        public void onTokenOut() {

                        }
                    });
                } else if (updateimmediately.getText().equals("安装")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // From API 24 the installer gets a content URI from FileProvider, with read
                    // permission granted; the authority string must match the provider in the
                    // manifest. Older versions pass a plain file URI, which is why the file was
                    // made world-readable, and start the installer in a new task.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(UserMainActivity.this, "com.zalnetro.cf.provider", new File(getFilesDir(), "app-release.apk"));
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(new File(getFilesDir(), "app-release.apk")), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    //弹出安装提醒框
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Reloads the stored login and rebuilds the pages when a row is present, so a role change
     * updates the middle tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AttentionMainThread(UpdateUserAttentionInformation event) {
        mLoginModel = LitePal.findFirst(LoginModel.class);
        if (mLoginModel != null) {
            initViewPage();
        }
    }


    /**
     * Sets the Bugly user id to phone + "/////" + role, so a role of 8 ends the id with "/////8".
     * Role "8" gets the lovecar icon and label on the middle button; any other or missing role
     * gets the business icon and label. Both branches add the same five fragments in the same
     * order, so page indexes never change. A new adapter is set on each call, and initEvent then
     * re-attaches the listeners.
     */
    private void initViewPage() {

        if (mLoginModel != null && mLoginModel.getRoleType() != null) {
            CrashReport.setUserId(mLoginModel.getPhone() + "/////" + mLoginModel.getRoleType());
        }
        if (mLoginModel != null && mLoginModel.getRoleType() != null && mLoginModel.getRoleType().equals("8")) {
            Drawable top = getResources().getDrawable(R.drawable.lovecar_radio_button);
            mRdLovecar.setCompoundDrawablesRelativeWithIntrinsicBounds(null, top, null, null);
            mRdLovecar.setText("爱车");
            if (!mFragments.contains(findFragement)) {
                mFragments.add(findFragement);    //附近
            }

            if (!mFragments.contains(mFriendFragment)) {
                mFragments.add(mFriendFragment);    //好友聊天
            }
            if (!mFragments.contains(mainFragment)) {
                mFragments.add(mainFragment);     //爱车
            }
            if (!mFragments.contains(mSuperisedFragment)) {
                mFragments.add(mSuperisedFragment);           //监控
            }
            if (!mFragments.contains(personalFragement)) {
                mFragments.add(personalFragement);   //个人
            }
        } else {

            Drawable top = getResources().getDrawable(R.drawable.yewu_radio_button);
            mRdLovecar.setCompoundDrawablesRelativeWithIntrinsicBounds(null, top, null, null);
            mRdLovecar.setText("业务");
            if (!mFragments.contains(findFragement)) {
                mFragments.add(findFragement);    //附近
            }
            if (!mFragments.contains(mFriendFragment)) {
                mFragments.add(mFriendFragment);    //好友聊天
            }
            if (!mFragments.contains(mainFragment)) {
                mFragments.add(mainFragment);     //爱车
            }
            if (!mFragments.contains(mSuperisedFragment)) {
                mFragments.add(mSuperisedFragment);           //监控
            }
            if (!mFragments.contains(personalFragement)) {
                mFragments.add(personalFragement);   //个人
            }
        }
        adapter = new ViewPagerAdapter(fm, mFragments);
        // A limit of 5 is above the four other pages, so no page is torn down while swiping
        // between them.
        mFragmentContainer.setOffscreenPageLimit(5);
        mFragmentContainer.setAdapter(adapter);
        // Checks the first button so the bar shows the find page, matching the first page of the
        // new adapter.
        mRdFind.setChecked(true);
        initEvent();
    }
}

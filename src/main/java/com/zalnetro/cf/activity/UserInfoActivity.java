/*
 * Shows the signed-in user's profile. Only roleId 8 can edit the nickname and area, any user can
 * upload a new avatar, and a logout button ends the session. initView reads mUserInformationModel,
 * which initIntentData fills from the launching intent, so initIntentData must run first. Network
 * callbacks do not touch views: they store parsed models in fields and post message codes to one
 * Handler, and that Handler updates the UI. The area picker is fed by a chain of requests
 * (province, then city, then county), and each reply triggers the next request from the handler.
 * Logout deletes stored login rows and the token, resets the push alias, and opens the login
 * screen.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalnetro.cf.R;
import com.zalnetro.cf.eventmodel.UpdateHead;
import com.zalnetro.cf.model.AreaListModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.ui.AreaSelector;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SharedPreferencesHelper;
import com.zalnetro.cf.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class UserInfoActivity extends BaseActivity {
    /**
     * Message codes for the handler. The switch in handleMessage relies on all of them (1, 3, 4,
     * 5, 6, 7, 8, 9, 10) staying distinct.
     */
    private static final int MSG_SET_ALIAS = 10;
    /**
     * Profile passed in the launching intent. It is null until initIntentData runs, and initView
     * and every click handler read it.
     */
    private UserInformationModel mUserInformationModel;
    private static final int OUT_LOGIN_SUCCESS = 1;
    private static final int ERROR = 7;
    private static final int PROV = 3;
    private static final int CITY = 4;
    private static final int AREA = 5;
    @BindView(R.id.back_view)
    ImageButton backView;
    /**
     * Role label chosen by initIntentData from roleId. It stays null for roleIds that the switch
     * does not list, and myRole then shows no text.
     */
    private String loginType;
    private static final int MODIFAY = 6;
    private static final int CHUANSUCCESS = 8;
    private static final int GETUSERSUCCESS = 9;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.head1)
    CircleImageView head1;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.user_name)
    ContainsEmojiEditText userName;
    @BindView(R.id.user_phonre)
    TextView userPhonre;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.my_role)
    TextView myRole;
    /**
     * Latest parsed replies of the three place endpoints. Each new reply overwrites the matching
     * field, and the picker is built from whatever the fields hold when the AREA message arrives.
     */
    private AreaListModel cityModel;
    private AreaListModel provModel;
    private AreaListModel areaModel;
    private SharedPreferencesHelper mSharedPreferencesHelper;
    /**
     * Created on the first AREA message and reused after that, so later picker openings only
     * refresh its columns.
     */
    private AreaSelector mAreaSelector;
    /**
     * First stored login row, read in initView. It supplies uid, token and roleType to the logout,
     * update and upload requests.
     */
    private LoginModel mLoginModel;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.select_head)
    RelativeLayout selectHead;
    @BindView(R.id.select_phone)
    RelativeLayout selectPhone;
    @BindView(R.id.select_area)
    RelativeLayout selectArea;
    @BindView(R.id.select_role)
    RelativeLayout selectRole;
    @BindView(R.id.logout_view)
    Button logoutView;
    @BindView(R.id.select_area_detail)
    RelativeLayout mSelectAreaDetail;
    @BindView(R.id.location_detail)
    TextView mLocationDetail;
    @BindView(R.id.my_role_canpamy)
    TextView mMyRoleCanpamy;
    @BindView(R.id.com_number)
    TextView mComNumber;
    @BindView(R.id.my_role_canpamy_number)
    TextView mMyRoleCanpamyNumber;
    @BindView(R.id.role_canpamy)
    RelativeLayout mRoleCanpamy;
    @BindView(R.id.role_canpamy_number)
    RelativeLayout mRoleCanpamyNumber;

    /**
     * This handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and can touch views safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            // 接受消息并且去更新UI线程上的控件内容
            switch (msg.what) {
                case OUT_LOGIN_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Deleting every stored LoginModel row means the next launch finds no saved
                    // login.
                    LitePal.deleteAll(LoginModel.class);
                    // Resetting the alias goes through MSG_SET_ALIAS with an empty string, and
                    // handling that message also finishes this screen.
                    handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, ""));
                    mSharedPreferencesHelper.remove("token");
                    removeALLActivity();
                    Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                    intent.putExtra("login", "login");
                    startActivity(intent);
                    break;
                case MSG_SET_ALIAS:
                    // Registers the alias with no tags. mAliasCallback may post this message again
                    // later, and every delivery calls finish().
                    JPushInterface.setAliasAndTags(UserInfoActivity.this, (String) msg.obj, null, mAliasCallback);
                    finish();
                    break;
                // The province list has arrived, so the cities of the first province are fetched.
                // For example, provinces [A (id 11), B] lead to getCity.do?parentId=11. This code
                // relies on the list having at least one entry.
                case PROV:
                    // Posting to a fresh main-thread Handler starts the request on a later loop
                    // pass, after the current message has finished.
                    new Handler().post(new Runnable() {
                        public void run() {
                            doHttpRequestThreeServices("place/getCity.do?parentId=" + provModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    break;
                // The cities have arrived, so the counties of the first city are fetched next. If
                // the picker already exists, its city column is refreshed now instead of waiting
                // for the counties.
                case CITY:
                    new Handler().post(new Runnable() {
                        public void run() {
                            doHttpRequestThreeServices("place/getCountry.do?parentId=" + cityModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    if (mAreaSelector != null) {
                        mAreaSelector.cityChange(ListDealwith.listprvData(cityModel),
                                cityModel);

                    }
                    break;
                // Last step of the chain. The loading dialog is dismissed only here or on ERROR,
                // because every request in the chain shows it again.
                case AREA:
                    mDialogUtils.dialogDismiss();
                    if (mAreaSelector == null) {
                        // The first opening builds the picker from the three current models. Its
                        // result handler writes the chosen text into location, and that text is
                        // later sent as the address.
                        mAreaSelector = new AreaSelector(UserInfoActivity.this, new AreaSelector.ResultHandler() {
                            @Override
                            public void handle(String time,int postion) {
                                location.setText(time);
                            }
                        }, provModel, cityModel, areaModel);
                        mAreaSelector.setTitle("请选择地区");
                        mAreaSelector.setOnScollListener(new AreaSelector.OnScollListener() {
                            @Override
                            public void onProvScoll(String provId) {
                                new Handler().post(new Runnable() {
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCity.do?parentId=" + provId, null);
                                    }
                                });

                            }

                            @Override
                            public void onCityScoll(String cityId) {
                                new Handler().post(new Runnable() {
                                    public void run() {

                                        doHttpRequestThreeServices("place/getCountry.do?parentId=" + cityId, null);
                                    }
                                });
                            }

                            // Scrolling the county column triggers no request, because no level
                            // lies below it.
                            @Override
                            public void onAreaScoll(String areaId) {
                            }
                        });
                        mAreaSelector.show();
                    } else {
                        // On later openings the existing picker is shown again with the province
                        // list it just received.
                        mAreaSelector.diaologshow(ListDealwith.listprvData(provModel));
                    }
                    // Both branches reach this line, so the county column always matches the
                    // latest areaModel.
                    mAreaSelector.areaChange(ListDealwith.listprvData(areaModel),
                           areaModel);
                    break;
                case MODIFAY:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(UserInfoActivity.this, "修改成功");
                    // UpdateHead tells other EventBus subscribers that the profile changed.
                    EventBus.getDefault().post(new UpdateHead());
                    break;
                // Only dismisses the dialog. In doHttpRequestThreeServices, onError has already
                // shown the message text.
                case ERROR:
                    mDialogUtils.dialogDismiss();
                    break;
                case CHUANSUCCESS:
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new UpdateHead());
                    // The upload has finished, so PictureSelector's cache directory, which may
                    // hold the compressed image, is cleared.
                    PictureFileUtils.deleteCacheDirFile(UserInfoActivity.this);
                    ToastUtils.showLongToast(UserInfoActivity.this, "上传成功");
            }

        }


    };
    /**
     * Result of alias registration. Code 0 does nothing, 6002 retries the same alias after 60 000
     * ms, and any other code is ignored.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:

                    break;
                case 6002:
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);

                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // Colors the status bar with the app's base green and uses the light-mode status bar
        // style.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    @SuppressLint({"CheckResult", "SetTextI18n"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_info_layout);
        // Binding must follow setContentView, or the @BindView fields stay null.
        ButterKnife.bind(this);
        titleView.setText("个人资料");
        titleShen.setText("完成");
        // The save button is made visible only for roleId 8, the one role whose edits are sent.
        if (mUserInformationModel.getBody().getResult().getRoleId() == 8) {
            titleShen.setVisibility(View.VISIBLE);

        }
        ArrayList<String> mContactsNumber = new ArrayList<>();
        mLoginModel = LitePal.findFirst(LoginModel.class);
        // Opened under the name "token". Logout removes the "token" key from this helper.
        mSharedPreferencesHelper = new SharedPreferencesHelper(this, "token");

        InitMachineImageUtils.showHandUrl(this, mUserInformationModel.getBody().getResult().getHeadUrl(), head);
        // Role and phone are never editable, whatever the role.
        selectRole.setEnabled(false);
        selectPhone.setEnabled(false);
        // Every role other than 8 gets read-only area and name, plus the company and work-number
        // rows.
        if (mUserInformationModel.getBody().getResult().getRoleId() != 8) {
            // Zero bounds make the arrow drawable draw nothing, so the area row no longer looks
            // clickable.
            Drawable nav_up = getResources().getDrawable(R.drawable.btn_highlight);
            nav_up.setBounds(0, 0, 0, 0);
            location.setCompoundDrawables(null, null, nav_up, null);
            selectArea.setEnabled(false);
            userName.setEnabled(false);
            mRoleCanpamy.setVisibility(View.VISIBLE);
            mRoleCanpamyNumber.setVisibility(View.VISIBLE);
            mMyRoleCanpamy.setText(mUserInformationModel.getBody().getResult().getCompany());
            mMyRoleCanpamyNumber.setText(mUserInformationModel.getBody().getResult().getWorkNo());
            // For roleId 7, type 1 shows only the provinces value and hides the detail row. Any
            // other type shows the detail row.
            if (mUserInformationModel.getBody().getResult().getRoleId() == 7) {
                if (mUserInformationModel.getBody().getResult().getType() == 1) {
                    mSelectAreaDetail.setVisibility(View.GONE);
                    location.setText(mUserInformationModel.getBody().getResult().getProvinces());
                } else {
                    mSelectAreaDetail.setVisibility(View.VISIBLE);
                }
                mComNumber.setText("员工工号");
            } else {
                // Other non-8 roles show their detail address in the detail row.
                mLocationDetail.setText(mUserInformationModel.getBody().getResult().getAddress());
            }
            // For any type other than 1, location joins the most specific non-empty parts. For
            // example, province P, city C and county "" give "P-C".
            if (mUserInformationModel.getBody().getResult().getType() != 1) {
                if (!mUserInformationModel.getBody().getResult().getCounty().equals("")) {
                    location.setText(mUserInformationModel.getBody().getResult().getProvince() + "-" + mUserInformationModel.getBody().getResult().getCity() + "-" + mUserInformationModel.getBody().getResult().getCounty());
                } else if (!mUserInformationModel.getBody().getResult().getCity().equals("")) {
                    location.setText(mUserInformationModel.getBody().getResult().getProvince() + "-" + mUserInformationModel.getBody().getResult().getCity());
                } else {
                    location.setText(mUserInformationModel.getBody().getResult().getProvince());
                }
            }
            // Runs after the type check, so for roleIds 3, 4 and 5 the plain province always wins
            // and the detail row is hidden.
            if (mUserInformationModel.getBody().getResult().getRoleId() == 3 || mUserInformationModel.getBody().getResult().getRoleId() == 4 || mUserInformationModel.getBody().getResult().getRoleId() == 5) {
                mSelectAreaDetail.setVisibility(View.GONE);
                location.setText(mUserInformationModel.getBody().getResult().getProvince());
            }
        } else {
            // roleId 8 keeps one editable area line. It shows the stored address, or a hint when
            // the address is empty.
            mRoleCanpamy.setVisibility(View.GONE);
            mRoleCanpamyNumber.setVisibility(View.GONE);
            mSelectAreaDetail.setVisibility(View.GONE);
            if (mUserInformationModel.getBody().getResult().getAddress().equals("")) {
                location.setHint("点击选择");
            } else {
                location.setText(mUserInformationModel.getBody().getResult().getAddress());
            }
        }
        // roleId 8 edits a nickname, and other roles see their real name.
        if (mUserInformationModel.getBody().getResult().getRoleId() == 8) {
            nameView.setText("昵称");
            userName.setText(mUserInformationModel.getBody().getResult().getNickName());
        } else {
            userName.setText(mUserInformationModel.getBody().getResult().getName());
        }
        myRole.setText(loginType);
        userPhonre.setText(mUserInformationModel.getBody().getResult().getMobile());
    }


    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body,
                new OkHttpUtils.CallBack() {

                    @Override
                    public void onFinish(String result) {
                        if (url.contains("account/quit.do?")) {
                            handler.sendEmptyMessage(OUT_LOGIN_SUCCESS);
                        } else if (url.contains("account/updateUserInfo.do?")) {
                            handler.sendEmptyMessage(MODIFAY);
                        } else if (url.contains("place/getProvince.do")) {
                            // The field is assigned before the message is sent, so the handler
                            // always reads the new model.
                            provModel = gson.fromJson(result, AreaListModel.class);
                            handler.sendEmptyMessage(PROV);
                        } else if (url.contains("place/getCity.do?")) {
                            cityModel = gson.fromJson(result, AreaListModel.class);
                            handler.sendEmptyMessage(CITY);
                        } else if (url.contains("place/getCountry.do?")) {
                            areaModel = gson.fromJson(result, AreaListModel.class);
                            handler.sendEmptyMessage(AREA);
                        }
                    }

                    @Override
                    public void onError(final String errStr) {
                        // The error text is toasted on the UI thread, and then ERROR dismisses the
                        // dialog.
                        onUiThreadToast(errStr);
                        handler.sendEmptyMessage(ERROR);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On token expiry, the open activities are removed and the token-out
                        // handling is passed the server's message.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(UserInfoActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mUserInformationModel = (UserInformationModel) intent.getSerializableExtra("mUserInformationModel");
            switch (mUserInformationModel.getBody().getResult().getRoleId()) {
                case 6:
                    loginType = "经销商";
                    break;
                case 7:
                    loginType = "三包员";
                    break;
                case 8:
                    loginType = "机主";
                    break;
                case 3:
                    loginType = "大区经理";
                    break;
                case 4:
                    loginType = "省经理";
                    break;
                case 5:
                    loginType = "业务员";
                    break;
                case 9:
                    loginType = "社会化服务站";
                    break;
            }
        }
    }

    @Override
    protected void doHttpRequestLockcar(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://203.0.113.10:8085/api/v1/", url, body,
                new OkHttpUtils.CallBack() {

                    @Override
                    public void onFinish(String result) {

                    }

                    @Override
                    public void onError(final String errStr) {
                        handler.sendEmptyMessage(ERROR);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(UserInfoActivity.this, tokenError);
                    }
                });
    }

    /**
     * Sends a multipart body through dofileAsyn. Only the single-file upload URL leads to
     * CHUANSUCCESS and the cache cleanup.
     */
    protected void doHttpfileRequest(final String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://app.example:3589/app_system/", url, body,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        if (url.contains("file/oneFileUpoload.do?")) {
                            handler.sendEmptyMessage(CHUANSUCCESS);
                        }
                    }

                    @Override
                    public void onError(final String errStr) {
                        handler.sendEmptyMessage(ERROR);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(UserInfoActivity.this, tokenError);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @OnClick(R.id.back_view)
    public void toBackActivity() {
        onBackPressed();

    }

    @OnClick(R.id.logout_view)
    protected void toLogout() {
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(UserInfoActivity.this, 19);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                String account;
                // The account falls back to the mobile number when the profile has no account
                // value.
                if (mUserInformationModel.getBody().getResult().getAccount() != null) {
                    account = mUserInformationModel.getBody().getResult().getAccount();
                } else {
                    account = mUserInformationModel.getBody().getResult().getMobile();
                }
                // The token and roleId come from the stored login row, not from the profile passed
                // in the intent.
                FormBody body = new FormBody.Builder()
                        .add("account", account)
                        .add("token", mLoginModel.getToken())
                        .add("model", "1")
                        .add("roleId", mLoginModel.getRoleType())
                        .build();
                doHttpRequestThreeServices("account/quit.do?", body);
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }

    @OnClick({R.id.select_area, R.id.select_head, R.id.title_shen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_area:
                // The keyboard is hidden first, because userName may hold focus when the picker
                // opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Starts the province, city and county chain. The picker appears only when the
                // AREA message arrives.
                doHttpRequestThreeServices("place/getProvince.do", null);
                break;
            case R.id.select_head:
                // Opens the image picker for at most one image. The result comes back in
                // onActivityResult.
                ImageUtils.selectPic(this, 1, PictureMimeType.ofImage());
                break;
            case R.id.title_shen:
                if (mUserInformationModel.getBody().getResult().getRoleId() == 8) {
                    // The location text fills both the location and address fields. The phone is
                    // read from the read-only label.
                    FormBody body=new FormBody.Builder()
                            .add("userId", mLoginModel.getUid())
                            .add("token", mLoginModel.getToken())
                            .add("nickName", userName.getText().toString())
                            .add("phone", userPhonre.getText().toString())
                            .add("location", location.getText().toString())
                            .add("roleType", String.valueOf(mUserInformationModel.getBody().getResult().getRoleId()))
                            .add("address", location.getText().toString())
                            .build();
                    doHttpRequestThreeServices("account/updateUserInfo.do?",body
                    );
                } else {
                    // For other roles, pressing save just hides the button, and nothing is sent.
                    titleShen.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-picker result is handled. Cancelling leaves the current avatar
        // shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    File file = null;
                    Bitmap bitmap = null;
                    // Only the first selected item is used, through its compressed path.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    file = new File(selectList.get(0).getCompressPath());
                    bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath(), ImageUtils.getBitmapOption(3));
                    // The remote avatar view is swapped for a local preview before the upload
                    // starts.
                    head.setVisibility(View.GONE);
                    head1.setVisibility(View.VISIBLE);
                    head1.setImageBitmap(bitmap);
                    // The decoded bitmap is written back to the same file, so that file is what
                    // gets uploaded.
                    ImageUtils.saveImage(bitmap, file);
                    MediaType type = MediaType.parse("image/*");
                    // A missing file stops the upload after the preview is already shown.
                    if (!file.exists()) {
                        ToastUtils.showLongToast(UserInfoActivity.this, "文件不存在");
                        break;
                    }
                    RequestBody requestBody = RequestBody.create(type, file);
                    // Form upload with the user's uid and the image as the "file" part, named
                    // after the local file.
                    RequestBody mbody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("userId", mLoginModel.getUid())
                            .addFormDataPart("file", file.getName(), requestBody)
                            .build();

                    doHttpfileRequest("file/oneFileUpoload.do?", mbody);
                    break;
            }
        }
    }

}

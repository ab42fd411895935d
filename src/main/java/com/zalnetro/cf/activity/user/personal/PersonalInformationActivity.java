/*
 * Shows and edits the signed-in user's profile: it loads the user record, fills the form from it,
 * saves edits, lets role "8" users pick a three-level region, and uploads a new avatar. Each
 * network callback in doHttpRequestThreeServices or doHttpfileRequest parses the response into a
 * field and then sends a message code to handler, and the matching case reads that field back on
 * the main thread to update views. Region picking is a chain of requests: a province list leads to
 * PROV, which asks for the cities of the first province; CITY asks for the counties of the first
 * city; AREA then builds or reopens the AreaSelector. The save button stays disabled until the
 * profile has loaded, and finished saves and uploads are broadcast as UpdateUserInformation events
 * on EventBus.
 */
package com.zalnetro.cf.activity.user.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.UpdateUserInformation;
import com.zalnetro.cf.model.AreaListModel;
import com.zalnetro.cf.model.HeadUpload;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.ui.AreaSelector;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PersonalInformationActivity extends BaseActivity {


    @BindView(R.id.select_role)
    RelativeLayout mSelectRole;
    @BindView(R.id.my_role)
    TextView mMyRole;
    @BindView(R.id.my_role_canpamy)
    TextView mMyRoleCanpamy;
    @BindView(R.id.my_role_canpamy_number)
    TextView mMyRoleCanpamyNumber;
    @BindView(R.id.person_img_view)
    CircleImageView mPersonImgView;
    @BindView(R.id.real_name_edit)
    ContainsEmojiEditText mRealNameEdit;
    @BindView(R.id.real_name)
    TextView mRealName;
    @BindView(R.id.com_name)
    TextView mComName;
    @BindView(R.id.com_number)
    TextView mComNumber;
    @BindView(R.id.nick_name)
    EditText mNickName;
    @BindView(R.id.ck_rem_man)
    RadioButton mCkRemMan;
    @BindView(R.id.ck_auto_woman)
    RadioButton mCkAutoWoman;
    @BindView(R.id.radipGroup_sex)
    RadioGroup mRadipGroupSex;
    @BindView(R.id.suozaidi)
    TextView mSuozaidi;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.detail)
    TextView mDetail;
    @BindView(R.id.location_detail)
    EditText mLocationDetail;
    @BindView(R.id.select_area_detail)
    RelativeLayout mSelectAreaDetail;
    @BindView(R.id.introduction)
    EditText mIntroduction;
    @BindView(R.id.select_phone)
    RelativeLayout mSelectPhone;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.role_canpamy)
    RelativeLayout mRoleCanpamy;
    @BindView(R.id.role_canpamy_number)
    RelativeLayout mRoleCanpamyNumber;
    @BindView(R.id.mainplaceholder_view)
    View mMainplaceholderView;
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.camera_view)
    ImageButton mCameraView;
    @BindView(R.id.user_phonre)
    TextView mUserPhonre;
    @BindView(R.id.shengji)
    TextView mShengji;
    @BindView(R.id.my_experience)
    TextView mMyExperience;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.my_id)
    TextView mMyId;
    @BindView(R.id.level_image)
    ImageView mLevelImage;
    @BindView(R.id.select_area)
    RelativeLayout mSelectArea;
    @BindView(R.id.more_area)
    ImageView more_area;
    /**
     * Parsed result of account/getUserInfo. It stays null until the first response arrives, so the
     * save click checks it before building the form.
     */
    private UserInformationModel mUserInformationModel;
    private String loginType;
    /**
     * Message codes for handler. Each is one more than the one before, so
     * GET_PERSON_INFORMATION_SUCCESS through MODIFAY are 1, 2, 3, 4, 5 and 6 and never collide.
     */
    private static final int GET_PERSON_INFORMATION_SUCCESS = 1;
    private static final int CHUAN_SUCCESS = GET_PERSON_INFORMATION_SUCCESS + 1;
    /**
     * 省级地区选择器
     */
    private static final int PROV = CHUAN_SUCCESS + 1;
    /**
     * 市级地区选择器
     */
    private static final int CITY = PROV + 1;
    /**
     * 区级地区选择器
     */
    private static final int AREA = CITY + 1;
    /**
     * Sent when the account/updateUserInfo request finishes.
     */
    private static final int MODIFAY = AREA + 1;
    /**
     * Created on the first AREA message and reused after that, so later region picks only reopen
     * it with fresh data.
     */
    private AreaSelector mAreaSelector;
    /**
     * Result of the last avatar upload. MODIFAY sends its file path when it is set and an empty
     * path otherwise.
     */
    private HeadUpload mHeadUpload;
    /**
     * The latest province, city and county lists. Each one is replaced by its place request and
     * read by the PROV, CITY or AREA case.
     */
    private AreaListModel provModel;
    private AreaListModel cityModel;
    private AreaListModel areaModel;
    /**
     * Built with the no-argument constructor while the activity is being created, so handleMessage
     * runs on the main thread. Callbacks store their parsed model before sending a code, so each
     * case can read the model safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Profile loaded: enable the save button, then fill every field from the result.
                case GET_PERSON_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mShengji.setVisibility(View.VISIBLE);
                    mOther.setEnabled(true);
                    // Shows progress as current and next-level experience, for example 120 and 300
                    // give "120  /  300".
                    mMyExperience.setText(mUserInformationModel.getBody().getResult().getExperience() + "  /  " + mUserInformationModel.getBody().getResult().getNextLevelExp());
                    InitMachineImageUtils
                            .initpRoleLevelView(mLevelImage, mUserInformationModel.getBody().getResult().getRoleId(), mUserInformationModel.getBody().getResult().getLevel(), mUserInformationModel.getBody().getResult().getIsCarOwner(), mUserInformationModel.getBody().getResult().getIsCertifiedOwner(), mUserInformationModel.getBody().getResult().getType());
                    mLocation.setMovementMethod(ScrollingMovementMethod.getInstance());
                    InitMachineImageUtils.showUserHandUrl(PersonalInformationActivity.this, mUserInformationModel.getBody().getResult().getHeadUrl(), mPersonImgView);
                    mMyRoleCanpamy.setText(mUserInformationModel.getBody().getResult().getCompany());
                    mMyRoleCanpamyNumber.setText(mUserInformationModel.getBody().getResult().getWorkNo());
                    mNickName.setText(mUserInformationModel.getBody().getResult().getNickName());
                    mIntroduction.setText(mUserInformationModel.getBody().getResult().getDescritpion());
                    // Role 8 gets an editable address. The region shows as "province-city-county"
                    // only when city is non-empty; for example "A", "B", "C" gives "A-B-C", which
                    // the save click later splits on "-".
                    if (mUserInformationModel.getBody().getResult().getRoleId() == 8) {
                        mSelectAreaDetail.setVisibility(View.VISIBLE);
                        mLocationDetail.setEnabled(true);
                        if (!mUserInformationModel.getBody().getResult().getCity().equals("")) {
                            mLocation.setText(mUserInformationModel.getBody().getResult().getProvince() + "-" + mUserInformationModel.getBody().getResult().getCity() + "-" + mUserInformationModel.getBody().getResult().getCounty());
                        }
                        if (!mUserInformationModel.getBody().getResult().getAddress().equals(""))
                            mLocationDetail.setText(mUserInformationModel.getBody().getResult().getAddress());
                        else
                            mLocationDetail.setHint("无");
                    } else {
                        // Roles 3, 4, 5, 12, 13 and 14, and role 7 with type 1, hide the detail
                        // row and show getProvinces. Every other non-8 role shows getProvince with
                        // the detail row visible.
                        if (mUserInformationModel.getBody().getResult().getRoleId() == 4 || mUserInformationModel.getBody().getResult().getRoleId() == 3 || mUserInformationModel.getBody().getResult().getRoleId() == 12 || mUserInformationModel.getBody().getResult().getRoleId() == 13 || mUserInformationModel.getBody().getResult().getRoleId() == 14 || mUserInformationModel.getBody().getResult().getRoleId() == 5 || (mUserInformationModel.getBody().getResult().getRoleId() == 7 && mUserInformationModel.getBody().getResult().getType() == 1)) {
                            mSelectAreaDetail.setVisibility(View.GONE);
                            mLocation.setText(mUserInformationModel.getBody().getResult().getProvinces());
                        } else {
                            mSelectAreaDetail.setVisibility(View.VISIBLE);
                            mLocation.setText(mUserInformationModel.getBody().getResult().getProvince());
                        }

                        // An empty address leaves the field blank with the hint "无" instead of
                        // setting text.
                        if (!mUserInformationModel.getBody().getResult().getAddress().equals(""))
                            mLocationDetail.setText(mUserInformationModel.getBody().getResult().getAddress());
                        else
                            mLocationDetail.setHint("无");
                    }
                    // For role 7 the company-number row is relabelled as an employee number.
                    if (mUserInformationModel.getBody().getResult().getRoleId() == 7) {
                        mComNumber.setText("员工工号");
                    }
                    mRealNameEdit.setText(mUserInformationModel.getBody().getResult().getName());
                    mUserPhonre.setText(mUserInformationModel.getBody().getResult().getMobile());
                    mMyRole.setText(mUserInformationModel.getBody().getResult().getRoleName());
                    // A sex of "1" or an empty string checks the male button. Any other value
                    // checks the female button.
                    if (mUserInformationModel.getBody().getResult().getSex().equals("1") || mUserInformationModel.getBody().getResult().getSex().equals("")) {
                        mCkRemMan.setChecked(true);
                    } else {
                        mCkAutoWoman.setChecked(true);
                    }
                    break;

                // Avatar upload done: broadcast the new head path with the current nickname and
                // introduction, then clear the picture selector's cache directory.
                case CHUAN_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new UpdateUserInformation(mHeadUpload.getBody().getResult().getFilePath(), mIntroduction.getText().toString(), mNickName.getText().toString()));
                    PictureFileUtils.deleteCacheDirFile(PersonalInformationActivity.this);
                    ToastUtils.showLongToast(PersonalInformationActivity.this, "上传成功");
                    break;
                // Province list arrived. Ask for the cities of the first province so the selector
                // can open with all three columns filled. The request is posted to a new Handler,
                // so it runs after this message finishes.
                case PROV:
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            doHttpRequestThreeServices("place/getCity.do?parentId=" + provModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    break;
                // City list arrived. Ask for the counties of the first city. If the selector
                // already exists, also replace its city column now.
                case CITY:
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {
                            doHttpRequestThreeServices("place/getCountry.do?parentId=" + cityModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    if (mAreaSelector != null)
                        mAreaSelector.cityChange(ListDealwith.listprvData(cityModel), cityModel);
                    break;
                // County list arrived, the last step of the chain, so the dialog is dismissed
                // here. The first time, the selector is built from all three lists. Later times
                // reopen it with the current province list. Either way the county column is
                // refreshed at the end.
                case AREA:
                    mDialogUtils.dialogDismiss();
                    if (mAreaSelector == null) {
                        mAreaSelector = new AreaSelector(PersonalInformationActivity.this, new AreaSelector.ResultHandler() {
                            @Override
                            public void handle(String s, int where) {
                                // Writes the chosen region string into mLocation. The save click
                                // reads it back from there.
                                mLocation.setText(s);
                            }
                        }, provModel, cityModel, areaModel);
                        mAreaSelector.setTitle("请选择地区");
                        mAreaSelector.setOnScollListener(new AreaSelector.OnScollListener() {
                            @Override
                            public void onProvScoll(String provId) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCity.do?parentId=" + provId, null);
                                    }
                                });
                            }

                            @Override
                            public void onCityScoll(String cityId) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCountry.do?parentId=" + cityId, null);
                                    }
                                });
                            }

                            @Override
                            public void onAreaScoll(String areaId) {
                            }
                        });
                        mAreaSelector.show();
                    } else {
                        mAreaSelector.diaologshow(ListDealwith.listprvData(provModel));
                    }
                    mAreaSelector.areaChange(ListDealwith.listprvData(areaModel), areaModel);
                    break;
                // Profile save finished: broadcast the current nickname and introduction, with the
                // uploaded head path if an upload happened earlier.
                case MODIFAY:
                    mDialogUtils.dialogDismiss();
                    if (mHeadUpload != null) {
                        EventBus.getDefault().post(new UpdateUserInformation(mHeadUpload.getBody().getResult().getFilePath(), mIntroduction.getText().toString(), mNickName.getText().toString()));
                    } else {
                        EventBus.getDefault().post(new UpdateUserInformation("", mIntroduction.getText().toString(), mNickName.getText().toString()));
                    }
                    ToastUtils.showLongToast(PersonalInformationActivity.this, "修改成功");
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        mOther.setVisibility(View.VISIBLE);
        mOther.setEnabled(false);
        mTitleShen.setText("保存");
        mTitleShen.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.y30));
        mLocationDetail.setEnabled(false);
        mNickName.setMovementMethod(ScrollingMovementMethod.getInstance());
        mIntroduction.setMovementMethod(ScrollingMovementMethod.getInstance());
        mLocation.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTitle.setText("个人信息");
        // The profile request needs the login token, so it is only sent when a login model exists.
        if (mLoginModel != null) {
            doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
        }
        // Users whose role type is not "8" see the company rows and cannot edit their real name.
        // The region arrow is hidden because only role 8 can open the selector.
        if (!mLoginModel.getRoleType().equals("8")) {
            mRoleCanpamy.setVisibility(View.VISIBLE);
            more_area.setVisibility(View.GONE);

            mRoleCanpamyNumber.setVisibility(View.VISIBLE);
            mSelectAreaDetail.setVisibility(View.VISIBLE);
            mRealNameEdit.setEnabled(false);
        }
        // mLocation scrolls its own text. On down and move it stops parent views from taking the
        // gesture, and on up it hands control back. Returning false lets the view keep its normal
        // touch handling.
        mLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    protected void initIntentData() {
    }


    @Override
    protected void doHttpRequestLockcar(String url, FormBody mBody) {

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody mBody) {
        // Place lookups skip the progress dialog. Every other request shows it, and the matching
        // handler case dismisses it; in the region chain, AREA dismisses the dialog.
        if (!url.contains("place/getProvince.do") && !url.contains("place/getCity.do?") && !url.contains("place/getCountry.do?"))
            mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(PersonalInformationActivity.this, "http://api.example:3589/app_system/", url, mBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The substrings are distinct, so at most one branch runs. For example
                // "place/getCity.do?parentId=5" matches only the city branch.
                if (url.contains("account/getUserInfo.do?")) {
                    mUserInformationModel = gson.fromJson(result, UserInformationModel.class);
                    handler.sendEmptyMessage(GET_PERSON_INFORMATION_SUCCESS);
                } else if (url.contains("place/getProvince.do")) {
                    provModel = gson.fromJson(result, AreaListModel.class);
                    handler.sendEmptyMessage(PROV);
                } else if (url.contains("place/getCity.do?")) {
                    cityModel = gson.fromJson(result, AreaListModel.class);
                    handler.sendEmptyMessage(CITY);
                } else if (url.contains("place/getCountry.do?")) {
                    areaModel = gson.fromJson(result, AreaListModel.class);
                    handler.sendEmptyMessage(AREA);
                } else if (url.contains("account/updateUserInfo.do?")) {
                    handler.sendEmptyMessage(MODIFAY);
                }
            }

            @Override
            public void onError(String errStr) {
                // Failures only show the error text as a toast; no message is sent to handler.
                onUiThreadToast(errStr);

            }

            @Override
            public void onTokenOut(String tokenErrStr) {
                // An expired token clears the activity stack and passes the message to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(PersonalInformationActivity.this, tokenErrStr);
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @OnClick({R.id.back, R.id.other, R.id.ck_rem_man, 2131296527, 2131297737, 2131298118, 2131297345})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Hides the keyboard first. Only role type "8" then starts the province request that
            // leads to the region selector.
            case R.id.location:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (mLoginModel.getRoleType().equals("8")) {
                    doHttpRequestThreeServices("place/getProvince.do", null);
                }
                break;
            case R.id.other:
                // Saving before the profile has loaded only shows the network-link message.
                if (mUserInformationModel == null) {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
                } else {
                    String sex = null;
                    String province = "";
                    String city = "";
                    String county = "";
                    // The male button sends "1" and the female button sends "0", the same codes
                    // the load step reads.
                    if (mCkRemMan.isChecked()) {
                        sex = "1";
                    } else if (mCkAutoWoman.isChecked()) {
                        sex = "0";
                    }


                    // Role 8 sends the region typed by the selector: "A-B-C" splits into province
                    // A, city B and county C. Empty text leaves all three as "". Other roles
                    // resend the values from the loaded profile.
                    if (mLoginModel.getRoleType().equals("8")) {
                        if (!mLocation.getText().toString().equals("")) {
                            province = mLocation.getText().toString().split("-")[0];
                            city = mLocation.getText().toString().split("-")[1];
                            county = mLocation.getText().toString().split("-")[2];
                        }
                    } else {
                        if (mUserInformationModel != null) {
                            province = mUserInformationModel.getBody().getResult().getProvince();
                            city = mUserInformationModel.getBody().getResult().getCity();
                            county = mUserInformationModel.getBody().getResult().getCounty();
                        }
                    }
                    // Builds the update form from the current field values. roleType comes from
                    // the loaded profile, not from the login model.
                    FormBody body = new FormBody.Builder()
                            .add("userId", mLoginModel.getUid())
                            .add("token", mLoginModel.getToken())
                            .add("nickName", mNickName.getText().toString())
                            .add("description", mIntroduction.getText().toString())
                            .add("roleType", String.valueOf(mUserInformationModel.getBody().getResult().getRoleId()))
                            .add("userName", mRealNameEdit.getText().toString())
                            .add("sex", sex)
                            .add("province", province)//位置
                            .add("city", city)
                            .add("county", county)
                            .add("address", mLocationDetail.getText().toString())
                            .build();
                    // The trailing "?" makes the URL match the "account/updateUserInfo.do?" branch
                    // in onFinish, which sends MODIFAY.
                    doHttpRequestThreeServices("account/updateUserInfo.do?", body);
                }


                break;
            // Same as the location click: hide the keyboard, and for role type "8" start the
            // province request.
            case R.id.select_area:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert imm1 != null;
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (mLoginModel.getRoleType().equals("8")) {
                    doHttpRequestThreeServices("place/getProvince.do", null);
                }
                break;
            case R.id.person_img_view:
                // Opens the picker for a single image. The choice comes back in onActivityResult
                // under CHOOSE_REQUEST.
                ImageUtils.selectHeadPic(this, 1, PictureMimeType.ofImage());
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList0 = PictureSelector.obtainMultipleResult(data);
                    File file1 = new File(selectList0.get(0).getCompressPath());
                    Bitmap bitmap1 = BitmapFactory.decodeFile(selectList0.get(0).getCompressPath(), ImageUtils.getBitmapOption(3));
                    ImageUtils.saveImage(bitmap1, file1);
                    // Glide refuses to load into an activity that has been destroyed, so the
                    // preview is skipped in that case.
                    if (!isDestroyed()) {
                        Glide.with(this)
                                .load(selectList0.get(0).getCompressPath())
                                .apply(InitMachineStatusUtils.getOptionsSubmit())
                                .into(mPersonImgView);
                    }
                    MediaType mediaType = MediaType.parse("image/*");
                    // The upload needs the file on disk. If it is missing, a toast is shown and no
                    // request is sent.
                    if (!file1.exists()) {
                        ToastUtils.showLongToast(this, "文件不存在");
                    } else {
                        RequestBody stringbody = RequestBody.create(mediaType, file1);
                        // The form carries the user id and the image under the part name "file",
                        // with the file's own name.
                        RequestBody multibody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("userId", mLoginModel.getUid())
                                .addFormDataPart("file", file1.getName(), stringbody)
                                .build();
                        doHttpfileRequest("file/oneFileUpoload.do?", multibody);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Multipart version of doHttpRequestThreeServices. It always shows the dialog, which the
     * CHUAN_SUCCESS case dismisses. Only the upload URL is handled: its result goes into
     * mHeadUpload, and later saves reuse that head path.
     */
    protected void doHttpfileRequest(final String url, RequestBody mBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(PersonalInformationActivity.this, "http://api.example:3589/app_system/", url, mBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/oneFileUpoload.do?")) {
                    mHeadUpload = gson.fromJson(result, HeadUpload.class);
                    handler.sendEmptyMessage(CHUAN_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenErrStr) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(PersonalInformationActivity.this, tokenErrStr);
            }
        });
    }
}

/*
 * Records the sale of one machine to an end user. The machine details arrive as JSON in the
 * launching intent. The buyer's phone, verification code, name, ID number, address, sale date and
 * up to four photo attachments are collected on screen. The phone number triggers a lookup of an
 * existing user, and an ID-card photo can be scanned by OCR to fill blank fields. Each photo is
 * uploaded on its own, and the returned file id is kept per slot. The network callbacks store
 * parsed responses in fields and post message codes to the handler, which updates the views.
 * Submitting sends every field and the joined file ids to the status-change endpoint, then opens
 * the finish screen.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.MachinePanchuModel;
import com.zalnetro.cf.model.BaseModel;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.model.SaleImageModel;
import com.zalnetro.cf.model.UserByPhoneMOdel;
import com.zalnetro.cf.model.UserInforMatiomModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.UserInforMationPop;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.FileUtils;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class DistributorMachineSaleActivity extends BaseActivity {
    /**
     * Message codes that the network callbacks and the countdown timer post to the handler.
     * CHUANFAUIL is the failed-upload code and resets the current photo slot.
     */
    private static final int GET_SUCCESS = 1;
    private static final int CHUANSUCCESS = 2;
    private static final int SALE_CHUANSUCCESS = 3;
    private static final int GET_USER_SUCCESS = 4;
    private static final int GETMESSAGE_SUCCESS = 5;
    private static final int GET_CODE_SUCCESS = 6;
    private static final int TIMING_SUCCESS = 7;
    private static final int CHUANFAUIL = -2;
    /**
     * Request code for the ID-card camera screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final String TAG = "IDCardActivity";
    private static final int REQUSTCODE = 4;
    /**
     * Set to 0 just before the front of the ID card is scanned. recIDCard only builds the user
     * info popup when this is 0.
     */
    private int idType;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.user_tell_view)
    ContainsEmojiEditText mUserTellView;
    @BindView(R.id.clicks_view)
    TextView mClicksView;
    @BindView(R.id.filecard_view)
    ImageView mFilecardView;
    @BindView(R.id.danganclick_view)
    RelativeLayout mDanganclickView;
    @BindView(R.id.dangan_view)
    TextView mDanganView;
    @BindView(R.id.clickf_view)
    TextView mClickfView;
    @BindView(R.id.invoice_view)
    ImageView mInvoiceView;
    @BindView(R.id.fapiaoclick_view)
    RelativeLayout mFapiaoclickView;
    @BindView(R.id.fapiao_view)
    TextView mFapiaoView;
    @BindView(R.id.clicky_view)
    TextView mClickyView;
    @BindView(R.id.acceptance_view)
    ImageView mAcceptanceView;
    @BindView(R.id.jiaofuclick_view)
    RelativeLayout mJiaofuclickView;
    @BindView(R.id.yanshou_view)
    TextView mYanshouView;
    @BindView(R.id.clickp_view)
    TextView mClickpView;
    @BindView(R.id.training_view)
    ImageView mTrainingView;
    @BindView(R.id.peixunclick_view)
    RelativeLayout mPeixunclickView;
    @BindView(R.id.peixun_view)
    TextView mPeixunView;
    @BindView(R.id.sale_view)
    Button mSaleView;
    @BindView(R.id.machine_no_jia)
    TextView mMachineNoJia;
    @BindView(R.id.saletimekp_view)
    TextView mSaletimekpView;
    @BindView(R.id.idcard_view)
    ImageView mIdcardView;
    @BindView(R.id.user_name_view)
    ContainsEmojiEditText mUserNameView;
    @BindView(R.id.user_idcardnumber_view)
    ContainsEmojiEditText mUserIdcardnumberView;
    @BindView(R.id.user_adress_view)
    ContainsEmojiEditText mUserAdressView;
    @BindView(R.id.user_information_view)
    LinearLayout mUserInformationView;
    @BindView(R.id.idcard_title_view)
    TextView mIdcardTitleView;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.et_verification_code)
    ContainsEmojiEditText etVerificationCode;
    /**
     * Parsed in initIntentData. initView dereferences it without a null check, so it must hold a
     * parsed model by the time the layout is built.
     */
    private DisMachineInfoModel mDisMachineInfoModel;
    private String machineInfoJson;
    private String roleType;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Selects the photo slot the next picker result and upload apply to: 0 dangan, 1 fapiao, 2
     * jiaofu, 3 peixun. onActivityResult and the upload handler read it later, so it must still
     * name the slot that started the pick.
     */
    private int picType;
    /**
     * Each slot list holds at most one local path: onActivityResult adds when the list is empty
     * and otherwise replaces index 0. An empty list means no photo yet, which makes a click open
     * the picker instead of the popup.
     */
    private List<String> danganpicList;
    private List<String> fapiaopicList;
    private List<String> jiaofupicList;
    private List<String> peipicList;
    private SaleImageModel mSaleImageModel;
    private UserByPhoneMOdel mUserByPhoneMOdel;
    private String carBar;
    /**
     * Server file ids per slot, empty until that slot's upload succeeds. They are joined with
     * commas on submit, so a missing slot leaves an empty segment.
     */
    private String danganfield = "";
    private String fapiaofield = "";
    private String jiaofufield = "";
    private String peixunfield = "";
    private UserInforMatiomModel mUserInforMatiomModel;
    private UserInforMationPop mUserInforMationPop;
    private YearTimeSelector yearTimeSelector;
    private BaseModel model;
    /**
     * Remaining milliseconds from the latest countdown tick, read by the handler to build the
     * button label.
     */
    private Long timemill;
    private MyCountDownTimer countDownTimer;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Upload failed: the slot named by picType is reset to its empty state. Its list
                // is cleared, its file id is emptied, the prompt text is shown again and the
                // thumbnail is hidden.
                case CHUANFAUIL:
                    mDialogUtils.dialogDismiss();
                    switch (picType) {
                        case 0:
                            danganpicList.clear();
                            danganfield = "";
                            mClicksView.setVisibility(View.VISIBLE);
                            mFilecardView.setVisibility(View.GONE);
                            break;
                        case 1:
                            fapiaopicList.clear();
                            fapiaofield = "";
                            mClickfView.setVisibility(View.VISIBLE);
                            mInvoiceView.setVisibility(View.GONE);
                            break;
                        case 2:
                            jiaofupicList.clear();
                            jiaofufield = "";
                            mClickyView.setVisibility(View.VISIBLE);
                            mAcceptanceView.setVisibility(View.GONE);
                            break;
                        case 3:
                            peipicList.clear();
                            peixunfield = "";
                            mClickpView.setVisibility(View.VISIBLE);
                            mTrainingView.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    break;
                // Upload succeeded: the slot shows its image and keeps the file id from
                // mSaleImageModel, which doFileRequest parsed just before posting. Appending ""
                // turns the id into a String.
                case CHUANSUCCESS:
                    mDialogUtils.dialogDismiss();
                    switch (picType) {
                        case 0:
                            mClicksView.setVisibility(View.GONE);
                            mFilecardView.setVisibility(View.VISIBLE);
                            danganfield = mSaleImageModel.getBody().getResult().getFileId() + "";
                            break;
                        case 1:
                            mClickfView.setVisibility(View.GONE);
                            mInvoiceView.setVisibility(View.VISIBLE);
                            fapiaofield = mSaleImageModel.getBody().getResult().getFileId() + "";
                            break;
                        case 2:
                            mClickyView.setVisibility(View.GONE);
                            mAcceptanceView.setVisibility(View.VISIBLE);
                            jiaofufield = mSaleImageModel.getBody().getResult().getFileId() + "";
                            break;
                        case 3:
                            mClickpView.setVisibility(View.GONE);
                            mTrainingView.setVisibility(View.VISIBLE);
                            peixunfield = mSaleImageModel.getBody().getResult().getFileId() + "";

                            break;
                        default:
                            break;
                    }
                    break;
                // Sale recorded: an event is broadcast on EventBus so other screens can react,
                // then the finish screen opens with status 4 and page "1", and this screen closes.
                case SALE_CHUANSUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSaleView.setEnabled(true);
                    EventBus.getDefault().post(new MachinePanchuModel());
                    Intent intent = new Intent(mContext, DistributorMachineFinishActivity.class);
                    intent.putExtra("mangementstatus", 4);
                    intent.putExtra("page", "1");
                    startActivity(intent);
                    finish();
                    break;
                // The three fields were disabled when the 11-digit phone was entered. Each one the
                // server returns empty is enabled for manual entry. Each one with a value is
                // filled and stays disabled, so known user data can't be edited here.
                case GET_USER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mUserByPhoneMOdel.getBody().getResult().getTakeAddress().equals("")) {
                        mUserAdressView.setEnabled(true);
                    } else {
                        mUserAdressView.setText(mUserByPhoneMOdel.getBody().getResult().getTakeAddress());
                    }
                    if (mUserByPhoneMOdel.getBody().getResult().getUserName().equals("")) {
                        mUserNameView.setEnabled(true);
                    } else {
                        mUserNameView.setText(mUserByPhoneMOdel.getBody().getResult().getUserName());
                    }
                    if (mUserByPhoneMOdel.getBody().getResult().getIdCard().equals("")) {
                        mUserIdcardnumberView.setEnabled(true);
                    } else {
                        mUserIdcardnumberView.setText(mUserByPhoneMOdel.getBody().getResult().getIdCard());
                    }
                    break;
                // The response toast was already shown in the callback, so only the progress
                // dialog is closed here.
                case GETMESSAGE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                // Countdown finished: the verification button gets its label back and becomes
                // clickable again.
                case GET_CODE_SUCCESS:
                    tvVerificationCode.setText("获取验证码");
                    tvVerificationCode.setClickable(true);
                    break;
                // Shows whole seconds left: a tick with timemill 179000 displays 179, because Long
                // divided by int is integer division. The button stays unclickable while counting.
                case TIMING_SUCCESS:
                    tvVerificationCode.setText("获取验证码（" + timemill / 1000 + "）");
                    tvVerificationCode.setClickable(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            roleType = intent.getStringExtra("roleType");
            machineInfoJson = intent.getStringExtra("machineInfo");
            mDisMachineInfoModel = gson.fromJson(machineInfoJson, DisMachineInfoModel.class);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any @BindView field is used below.
        setContentView(R.layout.activity_distributor_machine_sale2);
        ButterKnife.bind(this);
        mTitleView.setText("档案登记");
        InitMachineImageUtils.initMachineView(mMachineImgView, mDisMachineInfoModel.getBody().getResult().getLineNum());

        InitMachineImageUtils.machineSerires(mDisMachineInfoModel.getBody().getResult().getSeriesName(), mDisMachineInfoModel.getBody().getResult().getLineName(), mMachineNameView);
        InitMachineImageUtils.machineModel(mMachineNoView, mDisMachineInfoModel.getBody()
                .getResult().getModelName());
        InitMachineImageUtils.machineCode(this, mMachineCodeView, mDisMachineInfoModel.getBody()
                .getResult().getFactoryNum());
        mMachineNoJia.setText(getResources().getString(R.string.tiaoma) + mDisMachineInfoModel.getBody().getResult().getBarCode());
        // The four slot lists are allocated here. The click handler, the upload handler and
        // onActivityResult all assume they are non-null.
        danganpicList = new ArrayList<>();
        fapiaopicList = new ArrayList<>();
        jiaofupicList = new ArrayList<>();
        peipicList = new ArrayList<>();
        mUserAdressView.setMovementMethod(ScrollingMovementMethod.getInstance());
        //通过licence初始化AccessToken
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败
                error.printStackTrace();
                Log.i(TAG, "onError:licence方式获取token失败---->" + error.getMessage());
            }
        }, this);
        mUserTellView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup starts only when the text is exactly 11 characters. The fields are
                // locked first, and the GET_USER_SUCCESS handler or the lookup's onError decides
                // which to unlock. Editing away from 11 and back sends the request again.
                if (mUserTellView.getText().toString().length() == 11) {
                    mUserAdressView.setEnabled(false);
                    mUserNameView.setEnabled(false);
                    mUserIdcardnumberView.setEnabled(false);
                    doHttpRequestThreeServices("user/getUsersByMobile.do?" + "mobile=" + mUserTellView.getText().toString() + "&roleId=8", null);
                }
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(final String result) {
                if (url.contains("machineFlow/updateStatus.do?")) {
                    handler.sendEmptyMessage(SALE_CHUANSUCCESS);
                } else if (url.contains("user/getUsersByMobile.do?")) {
                    mUserByPhoneMOdel = gson.fromJson(result, UserByPhoneMOdel.class);
                    handler.sendEmptyMessage(GET_USER_SUCCESS);
                } else if (url.contains("message/saleMs.do?")) {
                    model = JsonUtils.baseFromJson(result);
                    onUiThreadToast(model.getMessage());
                    handler.sendEmptyMessage(GETMESSAGE_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed lookup unlocks all three fields so the user can type the details by
                // hand.
                if (url.contains("user/getUsersByMobile.do?")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                            mUserAdressView.setEnabled(true);
                            mUserNameView.setEnabled(true);
                            mUserIdcardnumberView.setEnabled(true);
                        }
                    });
                } else {
                    // Any other failure shows the error and re-enables the sale button that the
                    // submit step disabled, so the user can retry.
                    onUiThreadToast(errStr);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSaleView.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineSaleActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.sale_view, R.id.danganclick_view, R.id.fapiaoclick_view, R.id.jiaofuclick_view,
            R.id.peixunclick_view, R.id.saletimeckick_view, R.id.tv_verification_code, R.id.idcard_rel})
    public void onViewClicked(View view) {
        // The four photo slots share one pattern. The click sets picType first, then opens the
        // single-image picker if the slot is empty, or otherwise the popup to view or replace the
        // photo.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.danganclick_view:
                picType = 0;
                if (danganpicList.size() == 0) {
                    ImageUtils.selectPic(this, 1, PictureMimeType.ofImage());
                } else {
                    showpopupwindow(picType);
                }
                break;
            case R.id.fapiaoclick_view:
                picType = 1;
                if (fapiaopicList.size() == 0) {
                    ImageUtils.selectPic(this, 1, PictureMimeType.ofImage());
                } else {
                    showpopupwindow(picType);
                }
                break;
            case R.id.jiaofuclick_view:
                picType = 2;
                if (jiaofupicList.size() == 0) {
                    ImageUtils.selectPic(this, 1, PictureMimeType.ofImage());
                } else {
                    showpopupwindow(picType);
                }
                break;
            case R.id.peixunclick_view:
                picType = 3;
                if (peipicList.size() == 0) {
                    ImageUtils.selectPic(this, 1, PictureMimeType.ofImage());
                } else {
                    showpopupwindow(picType);
                }
                break;
            // Validation runs only after the confirmation dialog is accepted. The checks run in
            // order, and the first failing one shows its toast and stops.
            case R.id.sale_view:
                int status = 4;
                SureAlertDialog sureAlertDialog = new SureAlertDialog(this, status);
                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        if (TextUtils.isEmpty(mUserTellView.getText().toString())) {
                            ToastUtils.showLongToast(DistributorMachineSaleActivity.this, "请输入用户电话");
                        } else if (mUserTellView.getText().toString().length() < 11) {
                            ToastUtils.showLongToast(DistributorMachineSaleActivity.this, "请输入正确的用户电话");
                        } else if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
                            ToastUtils.showLongToast(DistributorMachineSaleActivity.this, "请输入验证码");
                        } else if (TextUtils.isEmpty(mUserNameView.getText().toString())) {
                            ToastUtils.showLongToast(DistributorMachineSaleActivity.this, "请输入用户姓名");
                        } else if (!TextUtils.isEmpty(mUserIdcardnumberView.getText().toString()) && !RegularExpressionUtils.IDCardValidate(mUserIdcardnumberView.getText().toString())) {
                            ToastUtils.showLongToast(DistributorMachineSaleActivity.this, "请输入正确的身份证号");
                        } else if (TextUtils.isEmpty(mUserAdressView.getText().toString())) {
                            ToastUtils.showLongToast(DistributorMachineSaleActivity.this, "请输入用户地址");
                        } else if (mDisMachineInfoModel == null) {
                            ToastUtils.showLongToast(DistributorMachineSaleActivity.this, "请检查网络连接");
                        } else if (TextUtils.isEmpty(mSaletimekpView.getText().toString())) {
                            ToastUtils.showLongToast(DistributorMachineSaleActivity.this, "请选择出售时间");
                        } else {
                            // Disabled so the request can't be sent twice. It is re-enabled by
                            // SALE_CHUANSUCCESS or by the request's onError.
                            mSaleView.setEnabled(false);
                            // fileIds always has four comma-separated segments in slot order. If
                            // only slots 0 and 2 hold ids 101 and 205, the string is "101,,205,".
                            // newStatus and roleId are fixed values, and the dealer number and
                            // token come from the logged-in user.
                            FormBody body = new FormBody.Builder().add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                                    .add("newStatus", "6").add("userName", mUserNameView.getText().toString()).
                                            add("userMobile", mUserTellView.getText().toString()).
                                            add("idNo", mUserIdcardnumberView.getText().toString()).add("address", mUserAdressView.getText().toString())
                                    .add("buyTime", mSaletimekpView.getText().toString()).add("fileIds", danganfield + "," + fapiaofield
                                    + "," + jiaofufield + "," + peixunfield).add("oldDealerNum", mLoginModel.getWorkNo())
                                    .add("roleId", "8").add("code", etVerificationCode.getText().toString()).add("token", mLoginModel.getToken()).build();
                            doHttpRequestThreeServices("machineFlow/updateStatus.do?", body);
                        }

                    }

                    @Override
                    public void onDialogClicancle() {

                    }
                });
                break;
            case R.id.tv_verification_code:
                handleGetCode();
                break;
            case R.id.saletimeckick_view:
                // Builds today as year-month-day without zero padding. Calendar.MONTH starts at 0,
                // hence the +1.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String todayTime = year + "-" + month + "-" + day;

                // The selector is created once and then reused, so later shows keep the today
                // value bound on the first open. The chosen time goes straight into the sale-time
                // view that validation checks.
                if (yearTimeSelector == null) {
                    yearTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mSaletimekpView.setText(time);
                        }
                    }, todayTime, "2010-12-30", 1);
                    yearTimeSelector.show();
                } else {
                    yearTimeSelector.show();
                }
                break;
            case R.id.idcard_rel:
                // Marks the scan as the card front so the OCR result fills the user info popup.
                idType = 0;
                //扫描身份证正面
                scanFrontWithNativeQuality();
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

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks stop posting to the handler after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //身份证正面
    private void scanFrontWithNativeQuality() {
        // The camera screen writes its photo to the FileUtils save file, and onActivityResult
        // reads back the same path. The OCR license is passed so the camera can use its native
        // quality checks on the card front.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtils.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance().getLicense());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /***
     * 用户身份证识别
     *
     * @param idCardSide
     * @param filePath
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Sends the photo to OCR with the given card side, direction detection on and image
        // quality 50 on the 0–100 scale. Callers must have shown the progress dialog, which the
        // popup or the error path dismisses.
        LogUtils.d("result:= " + filePath.toString());
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(50);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Only a non-null result for a front scan builds the name, ID number and address
                // model and opens the confirmation popup. Other results leave the fields
                // unchanged.
                if (result != null) {
                    if (idType == 0) {
                        String nameVale = result.getName().toString();
                        String adreesVale = result.getAddress().toString();
                        String userNumVale = result.getIdNumber().toString();
                        mUserInforMatiomModel = new UserInforMatiomModel(nameVale, userNumVale, adreesVale);
                        showUserInfor();
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Recognition failed: the dialog is closed and the SDK message is logged and
                // shown.
                mDialogUtils.dialogDismiss();
                Log.i(TAG, "onError: " + error.getMessage());
                ToastUtils.showLongToast(mContext, error.getMessage());
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both the ID-card camera and the photo picker, and only when the result is
        // RESULT_OK. A cancelled pick leaves the slot and picType unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证识别及图片选择回调
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (data != null) {
                    // The front side shows the progress dialog before recognition. The back side
                    // goes to recIDCard without one.
                    String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                    String filePath = FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath();

                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                            mDialogUtils.dialogShow();
                            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                        } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                        }
                    }
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Stores the picker's compressed path in the slot chosen before the picker opened,
                // appending the first path or replacing the existing one.
                switch (picType) {
                    case 0:
                        if (danganpicList.size() == 0) {
                            danganpicList.add(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        } else {
                            danganpicList.set(0,
                                    PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        }
                        break;
                    case 1:
                        if (fapiaopicList.size() == 0) {
                            fapiaopicList.add(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        } else {
                            fapiaopicList.set(0,
                                    PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        }
                        break;
                    case 2:
                        if (jiaofupicList.size() == 0) {
                            jiaofupicList.add(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        } else {
                            jiaofupicList.set(0,
                                    PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        }
                        break;
                    case 3:
                        if (peipicList.size() == 0) {
                            peipicList.add(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        } else {
                            peipicList.set(0,
                                    PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        }
                        break;
                    default:
                        break;
                }
                // The compressed image is decoded with ImageUtils.getBitmapOption(3) and written
                // back over the same file before upload. The slot path was stored above, even if
                // the file then turns out to be missing.
                File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                Bitmap bitmap = BitmapFactory.decodeFile(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath(), ImageUtils.getBitmapOption(3));
                ImageUtils.saveImage(bitmap, file);
                MediaType type = MediaType.parse("image/*");
                // A missing file stops here with a toast, and no upload or handler message
                // follows.
                if (!file.exists()) {
                    ToastUtils.showLongToast(this, "文件不存在");
                    return;
                } else {
                    // Multipart form with an empty userId and the image as the file part. The
                    // response's file id is later stored for the current picType.
                    RequestBody requestBody = RequestBody.create(type, file);
                    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("userId", "")
                            .addFormDataPart("file", file.getName(), requestBody)
                            .build();
                    doHttpfileRequest("file/oneFileUpoload.do?", body);
                }
            }
        }
    }


    //提交用户图片
    protected void doHttpfileRequest(final String url, RequestBody body) {
        // Uploads use the multipart variant of the HTTP helper. Success parses SaleImageModel and
        // posts CHUANSUCCESS. Failure shows the error and posts CHUANFAUIL, which empties the
        // current slot.
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://app.service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(final String result) {
                if (url.contains("file/oneFileUpoload.do?")) {
                    mSaleImageModel = gson.fromJson(result, SaleImageModel.class);
                    handler.sendEmptyMessage(CHUANSUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(CHUANFAUIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineSaleActivity.this, tokenError);
            }
        });
    }

    /**
     * 显示提交用户信息
     */
    private void showUserInfor() {
        // Closes the dialog shown before recognition and dims the window to alpha 0.4 while the
        // popup is open. The dismiss listener restores alpha 1.
        mDialogUtils.dialogDismiss();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mUserInforMationPop = new UserInforMationPop(this,
                mUserInforMatiomModel);
        mUserInforMationPop.showAtLocation(mMachineImgView,
                Gravity.CENTER, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mUserInforMationPop
                .setOnUserPopupWindowClickListener(new UserInforMationPop.OnUserPopupWindowClickListener() {

                    @Override
                    public void onPopupWindowClicksure(String username, String idcard, String address) {

                        // Confirming reveals the ID image and info views, then fills only the
                        // fields that are still empty. Values from the phone lookup or typed by
                        // hand win over the OCR result.
                        mIdcardView.setVisibility(View.VISIBLE);
                        mUserInformationView.setVisibility(View.VISIBLE);
                        if (mUserAdressView.getText().toString().equals("")) {
                            mUserAdressView.setText(address);
                        }
                        if (mUserNameView.getText().toString().equals("")) {
                            mUserNameView.setText(username);
                        }
                        if (mUserIdcardnumberView.getText().toString().equals("")) {
                            mUserIdcardnumberView.setText(idcard);
                        }
                        mUserInforMationPop.dismiss();
                    }
                });
        mUserInforMationPop
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
    }

    /**
     * Opens the action popup for a slot that already has a photo, with the window dimmed until it
     * is dismissed. selectedType is captured for viewing, while a replacement pick relies on
     * picType, which the click already set to the same slot.
     */
    private void showpopupwindow(final int selectedType) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(DistributorMachineSaleActivity.this, 6, 7);
        mMapSelectPopup.showAtLocation(mMachineImgView,
                Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickBaidumap(int type) {
                // Shows the slot's stored photo list starting at index 0.
                switch (selectedType) {
                    case 0:
                        InitMachineStatusUtils.viewPluImg(0, DistributorMachineSaleActivity.this, danganpicList, "");
                        break;
                    case 1:
                        InitMachineStatusUtils.viewPluImg(0, DistributorMachineSaleActivity.this, fapiaopicList, "");
                        break;
                    case 2:
                        InitMachineStatusUtils.viewPluImg(0, DistributorMachineSaleActivity.this, jiaofupicList, "");
                        break;
                    case 3:
                        InitMachineStatusUtils.viewPluImg(0, DistributorMachineSaleActivity.this, peipicList, "");
                        break;
                    default:
                        break;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int type) {

                // Opens the picker again; its result replaces index 0 of the current slot and
                // uploads the new file.
                ImageUtils.selectPic(DistributorMachineSaleActivity.this, 1, PictureMimeType.ofImage());
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickRoute() {

            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }
        });
        mMapSelectPopup
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });

    }

    private void handleGetCode() {
        // Only an empty number is rejected here, unlike the 11-character check on submit. The SMS
        // request and a fresh 180-second countdown ticking every second both start at once. Any
        // running countdown is cancelled first, so two timers never update the label together.
        String mobile = mUserTellView.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
        } else {
            FormBody body = new FormBody.Builder().add("mobile", mobile).build();
            doHttpRequestThreeServices("message/saleMs.do?", body);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new MyCountDownTimer(180000, 1000);
            countDownTimer.start();
        }
    }

    /**
     * Reports countdown progress through the handler: each tick stores the remaining milliseconds
     * and posts TIMING_SUCCESS, and the end posts GET_CODE_SUCCESS to restore the button.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //倒计时完毕
        @Override
        public void onFinish() {
            handler.sendEmptyMessage(GET_CODE_SUCCESS);
        }
        //倒计时

        @Override
        public void onTick(long millisUntilFinished) {
            timemill = millisUntilFinished;
            handler.sendEmptyMessage(TIMING_SUCCESS);

        }

    }
}

/*
 * Shows the logged-in user's profile page and acts on taps, daily check-in and QR scans. Requests
 * go through doHttpRequestThreeServices, and onFinish routes each reply by URL substring: it
 * parses the JSON into a field and posts a message code to the handler, which updates the views.
 * The stored LoginModel supplies the token and uid for every request. The last profile reply sets
 * mUserInformationModel and status, which gate the click handlers. EventBus update events and the
 * loadData hook reload the profile, and scan results come back through onActivityResult.
 */
package com.zalnetro.cf.fragment.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.PolicyListActivity;
import com.zalnetro.cf.activity.user.likecar.IntegralActivity;
import com.zalnetro.cf.activity.user.likecar.MyQrcodeActivity;
import com.zalnetro.cf.activity.user.personal.AttentionPeopleActivity;
import com.zalnetro.cf.activity.user.personal.HadJoinActivity;
import com.zalnetro.cf.activity.user.personal.MyFansActivity;
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.activity.user.personal.SetActivity;
import com.zalnetro.cf.activity.user.personal.ZhuanZhangActivity;
import com.zalnetro.cf.activity.user.superised.MyOrderListActivity;
import com.zalnetro.cf.eventmodel.UpdateUserAttentionInformation;
import com.zalnetro.cf.eventmodel.UpdateUserInformation;
import com.zalnetro.cf.fragment.BasePageFragment;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.QiandaoJifenModel;
import com.zalnetro.cf.model.QrCodeModel;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.utils.AESOperator;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.zxing.CaptureActivity;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Uses mDialogUtils, gson, onUiThreadToast and removeALLActivity, which are not declared here and
 * so come from BasePageFragment; loadData, unregisterEvent and the two request methods override
 * its hooks.
 */
public class PersonalFragment extends BasePageFragment {
    @BindView(R.id.person_img_view)
    CircleImageView personImgView;
    @BindView(R.id.personal_name_view)
    TextView personalNameView;
    @BindView(R.id.personal_note_view)
    TextView personalNoteView;
    @BindView(R.id.publish_num)
    TextView mPublishNum;
    @BindView(R.id.attention_num)
    TextView mAttentionNum;
    @BindView(R.id.fans_num)
    TextView mFansNum;
    @BindView(R.id.know_more)
    Button mKnowMore;
    @BindView(R.id.tongzhi)
    TextView mTongzhi;
    @BindView(R.id.tongzhi_rl)
    RelativeLayout mTongzhiRl;
    @BindView(R.id.zhengce_tishi)
    TextView mZhengceTishi;
    /**
     * Message codes for the handler; onFinish sends each one only for its matching endpoint.
     */
    private static final int GET_PERSON_INFORMATION_SUCCESS = 0X01;
    private static final int GET_QIANDAO_SUCCESS = 0X02;
    private static final int GET_JOIN_ACTIVITY_SUCCESS = 0X03;
    /**
     * Request code for the scanner launch, matched again in onActivityResult to tell scan results
     * from other results.
     */
    private static final int REQUSTCODE = 4;
    /**
     * Replaced by each getUserInfo reply; it stays null until the first reply, so click handlers
     * check it before reading counts or the QR path.
     */
    private UserInformationModel mUserInformationModel;
    /**
     * Stored login row read from LitePal; its token goes into every request and its uid identifies
     * the current user.
     */
    private LoginModel mLoginModel;
    @BindView(R.id.personal_install)
    TextView mPersonalInstall;
    @BindView(R.id.qrcode_view)
    TextView qrcode_view;
    @BindView(R.id.level_view)
    ImageView mLevelView;
    @BindView(R.id.integral_view)
    TextView mIntegralView;
    @BindView(R.id.personal_vehicle)
    TextView mPersonalVehicle;
    @BindView(R.id.personal_activity)
    TextView mPersonalActivity;
    @BindView(R.id.qiandao_jifen)
    TextView mQiandaoJifen;
    /**
     * Float-and-fade set built once by qianDaoDonghua and replayed on each successful check-in.
     */
    private AnimationSet set;
    private QiandaoJifenModel mQiandaoJifenModel;
    /**
     * Copy of the server's signstatus: 1 means already checked in today and -1 means not yet;
     * before any reply it is 0, so the check-in tap matches neither branch and does nothing.
     */
    private int status;
    @BindView(R.id.kefu)
    TextView kefu;
    @BindView(R.id.personal_vehicle_ll)
    LinearLayout personal_vehicle_ll;
    @BindView(R.id.personal_activity_ll)
    LinearLayout personal_activity_ll;
    @BindView(R.id.saoyisao_view_ll)
    LinearLayout saoyisao_view_ll;
    @BindView(R.id.perinfor_rl)
    RelativeLayout perinfor_rl;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_PERSON_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Fills the header (avatar, name, score label, note, post, follow and fan
                    // counts) from the parsed result, then enables the check-in button that
                    // onCreateView disabled.
                    InitMachineImageUtils.showUserHandUrl(getActivity(), mUserInformationModel.getBody().getResult().getHeadUrl(), personImgView);
                    personalNameView.setText(mUserInformationModel.getBody().getResult().getNickName());
                    mIntegralView.setText(mUserInformationModel.getBody().getResult().getScore() + "积分");
                    personalNoteView.setText(mUserInformationModel.getBody().getResult().getDescritpion());
                    mPublishNum.setText("" + mUserInformationModel.getBody().getResult().getPostNum());
                    mAttentionNum.setText("" + mUserInformationModel.getBody().getResult().getFollowNum());
                    mFansNum.setText("" + mUserInformationModel.getBody().getResult().getFansNum());
                    mKnowMore.setEnabled(true);
                    // Saves the server nickname into the local login row so other screens reading
                    // LitePal see the same name.
                    mLoginModel.setNickName(mUserInformationModel.getBody().getResult().getNickName());
                    mLoginModel.save();
                    // The level badge depends on role id, level, the two owner flags and the
                    // account type together.
                    InitMachineImageUtils.initpRoleLevelView(mLevelView, mUserInformationModel.getBody().getResult().getRoleId(), mUserInformationModel.getBody().getResult().getLevel(), mUserInformationModel.getBody().getResult().getIsCarOwner(), mUserInformationModel.getBody().getResult().getIsCertifiedOwner(), mUserInformationModel.getBody().getResult().getType());
                    // Stored for the check-in tap; the button label follows the same value, and
                    // any status other than 1 or -1 leaves the label unchanged.
                    status = mUserInformationModel.getBody().getResult().getSignstatus();
                    if (mUserInformationModel.getBody().getResult().getSignstatus() == 1) {
                        mKnowMore.setText("已签到");
                    } else if (mUserInformationModel.getBody().getResult().getSignstatus() == -1) {
                        mKnowMore.setText("签到");
                    }
                    // Accounts with role type "8" skip the notice hint; for others an inform value
                    // of "1" shows it and anything else hides it.
                    if (mLoginModel != null && !mLoginModel.getRoleType().equals("8")) {
                        if (mUserInformationModel.getBody().getResult().getInform().equals("1")) {
                            mZhengceTishi.setVisibility(View.VISIBLE);
                        } else {
                            mZhengceTishi.setVisibility(View.GONE);
                        }
                    }
                    break;
                case GET_QIANDAO_SUCCESS:
                    // On check-in success the label plays the animation set, the server message is
                    // shown, and the profile is reloaded so status, score and the button label
                    // move to the checked-in state.
                    mQiandaoJifen.startAnimation(set);
                    mQiandaoJifen.setVisibility(View.GONE);
                    ToastUtils.showLongToast(getActivity(), mQiandaoJifenModel.getHead().getMessage());
                    if (mLoginModel != null) {
                        doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
                    }
                    break;
                case GET_JOIN_ACTIVITY_SUCCESS:
                    // Closes the progress dialog that doHttpRequestThreeServices opened for the
                    // join request.
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(getActivity(), "活动签到成功");
                    break;
                default:
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Registration is guarded because the view can be created again while the fragment is
        // still registered, and EventBus does not allow registering the same subscriber twice.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLoginModel = LitePal.findFirst(LoginModel.class);
        // The button stays disabled until the first profile reply sets status and enables it, so a
        // tap cannot happen while status is still 0.
        mKnowMore.setEnabled(false);
        mLoginModel = LitePal.findFirst(LoginModel.class);
        // Role type "8" hides only the notice row; "27" and "28" also hide QR, scan, activities,
        // vehicle, support and check-in, and any other role sees the full page.
        if (mLoginModel.getRoleType().equals("8")) {
            mTongzhiRl.setVisibility(View.GONE);
        }else if(mLoginModel.getRoleType().equals("27")||mLoginModel.getRoleType().equals("28")){
            qrcode_view.setVisibility(View.GONE);
            saoyisao_view_ll.setVisibility(View.GONE);
            personal_activity_ll.setVisibility(View.GONE);
            personal_vehicle_ll.setVisibility(View.GONE);
            kefu.setVisibility(View.GONE);
            mTongzhiRl.setVisibility(View.GONE);
            mKnowMore.setVisibility(View.GONE);
        }
        // Raises the header above its siblings in the parent's drawing order so overlapping views
        // do not cover it.
        perinfor_rl.bringToFront();
        qianDaoDonghua();
        return view;
    }

    @OnClick({R.id.person_img_view, R.id.personal_name_view, R.id.personal_note_view, R.id.publish_ll, R.id.attention_ll, R.id.fans_ll, R.id.know_more, R.id.tongzhi_rl, R.id.jifen, R.id.personal_vehicle, R.id.personal_activity, R.id.saoyisao_view, R.id.kefu,R.id.personal_install,R.id.qrcode_view})
    public void onViewClicked(View view) {
        Intent intent;
        Intent intent1;
        switch (view.getId()) {
            case R.id.personal_install:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.person_img_view:
                intent = new Intent(getActivity(), PersonInformationActivity.class);
                intent.putExtra("userId", mLoginModel.getUid());
                intent.putExtra("yemian", "geren");
                startActivity(intent);
                break;
            case R.id.personal_vehicle:
                startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                break;
            case R.id.personal_activity:
                if (mLoginModel == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HadJoinActivity.class));
                }
                break;
            case R.id.personal_name_view:
                intent = new Intent(getActivity(), PersonInformationActivity.class);
                intent.putExtra("userId", mLoginModel.getUid());
                intent.putExtra("yemian", "geren");
                startActivity(intent);
                break;
            case R.id.personal_note_view:
                intent = new Intent(getActivity(), PersonInformationActivity.class);
                intent.putExtra("userId", mLoginModel.getUid());
                intent.putExtra("yemian", "geren");
                startActivity(intent);
                break;
            case R.id.qrcode_view:
                intent1 = new Intent(getActivity(), MyQrcodeActivity.class);
                // The QR page needs the path from a loaded profile; without one the user gets an
                // error toast and nothing opens.
                if(mUserInformationModel!=null&&mUserInformationModel.getBody()!=null){
                    intent1.putExtra("qrFileth", mUserInformationModel.getBody().getResult().getQrPath());
                    startActivity(intent1);
                }else{
                    ToastUtils.showLongToast(getActivity(),"获取个人信息失败");
                }
                break;
            case R.id.publish_ll:
                // Post, follow and fan counts open their lists only when a profile is loaded and
                // the count is above zero; otherwise a toast explains there is nothing to show.
                if (mUserInformationModel == null || mUserInformationModel.getBody().getResult().getPostNum() == 0) {
                    ToastUtils.showLongToast(getActivity(), "没有发布");
                } else {
                    intent = new Intent(getActivity(), PersonInformationActivity.class);
                    intent.putExtra("userId", mLoginModel.getUid());
                    startActivity(intent);
                }
                break;
            case R.id.attention_ll:
                if (mUserInformationModel == null || mUserInformationModel.getBody().getResult().getFollowNum() == 0) {
                    ToastUtils.showLongToast(getActivity(), "没有关注人");
                } else {
                    intent1 = new Intent(getActivity(), AttentionPeopleActivity.class);
                    intent1.putExtra("userId", mLoginModel.getUid());
                    startActivity(intent1);
                }
                break;
            case R.id.fans_ll:
                if (mUserInformationModel == null || mUserInformationModel.getBody().getResult().getFansNum() == 0) {
                    ToastUtils.showLongToast(getActivity(), "没有粉丝");
                } else {
                    intent1 = new Intent(getActivity(), MyFansActivity.class);
                    intent1.putExtra("userId", mLoginModel.getUid());
                    startActivity(intent1);
                }
                break;
            case R.id.jifen:
                intent1 = new Intent(getActivity(), IntegralActivity.class);
                startActivity(intent1);
                break;
            case R.id.know_more:
                // A tap when status is -1 first shows the expected reward: a streak of up to 5
                // days shows +5, e.g. 3 days gives +5 and 6 gives +15, and a missing profile also
                // falls to +15. It then posts the token to the sign endpoint, whose reply reaches
                // GET_QIANDAO_SUCCESS.
                if (status == 1) {
                    ToastUtils.showLongToast(getActivity(), "今日已签到");
                } else if (status == -1) {
                    if (mUserInformationModel != null && mUserInformationModel.getBody() != null && mUserInformationModel.getBody().getResult().getSignConstDays() <= 5) {
                        mQiandaoJifen.setText("+5积分");
                    } else {
                        mQiandaoJifen.setText("+15积分");
                    }
                    mQiandaoJifen.setVisibility(View.VISIBLE);
                    FormBody body = new FormBody.Builder()
                            .add("token", mLoginModel.getToken()).build();
                    doHttpRequestThreeServices("sign/addSign.do?", body);
                }
                break;
            case R.id.tongzhi_rl:
                intent1 = new Intent(getActivity(), PolicyListActivity.class);
                startActivity(intent1);
                break;
            case R.id.saoyisao_view://扫一扫
                // The page extra of 1 goes to the scanner, and the result comes back under
                // REQUSTCODE.
                Intent intent3 = new Intent(getActivity(), CaptureActivity.class);
                intent3.putExtra("page", 1);
                startActivityForResult(intent3, REQUSTCODE);
                break;
            case R.id.kefu://客服
                // Hands the support number to ListDealwith.diAl together with the activity.
                ListDealwith.diAl("4001234567",getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the profile with the login row cached at view creation whenever an
     * UpdateUserInformation event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserInformation event) {
        if (mLoginModel != null) {
            doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttentionMainThread(UpdateUserAttentionInformation event) {
        // Reads the login row again before reloading, so a login saved after view creation
        // supplies the token.
        mLoginModel = LitePal.findFirst(LoginModel.class);
        if (mLoginModel != null) {
            doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
        }
    }

    @Override
    protected void loadData() {
        if (mLoginModel != null) {
            doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
        }
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        if (url.contains("activity/joinACtivity.do?")) {
            mDialogUtils.dialogShow();
        }
        // The relative URL is appended to the fixed server base; getUserInfo carries its token in
        // the query string and passes a null body.
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/system/", url,
                body,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // The model is assigned before the message is sent, so the handler always
                        // reads the reply that triggered it.
                        if (url.contains("account/getUserInfo.do?")) {
                            mUserInformationModel = gson.fromJson(result, UserInformationModel.class);
                            handler.sendEmptyMessage(GET_PERSON_INFORMATION_SUCCESS);
                        } else if (url.contains("sign/addSign.do?")) {
                            mQiandaoJifenModel = gson.fromJson(result, QiandaoJifenModel.class);
                            handler.sendEmptyMessage(GET_QIANDAO_SUCCESS);
                        } else if (url.contains("activity/joinACtivity.do?")) {
                            handler.sendEmptyMessage(GET_JOIN_ACTIVITY_SUCCESS);
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(String errStr) {
                        // Errors are shown through onUiThreadToast rather than a direct toast.
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // An expired token closes the open activities, then
                        // RegularExpressionUtils.tokenOut receives the activity and the error
                        // text.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(getActivity(), tokenError);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner returns "rawResult", which AESOperator decrypts; a null result means the
        // code is not one of this app's. Decrypted JSON becomes a QrCodeModel: type 0 is a user
        // code (your own uid only gets a toast, any other opens the popup) and type 1 joins an
        // activity by id. Other types do nothing, and decryption or parse exceptions are printed
        // and dropped.
        if (requestCode == REQUSTCODE) {
            if (data != null) {
                if (data != null) {
                    String codeResult = data.getStringExtra("rawResult");
                    try {
                        String codeResultJiemi = AESOperator.getInstance().decrypt(codeResult);
                        if (codeResultJiemi == null) {//不是本应用的二维码
                            ToastUtils.showLongToast(getActivity(), "请扫描正确的二维码");
                        } else {
                            QrCodeModel qrCodeModel = gson.fromJson(codeResultJiemi, QrCodeModel.class);
                            LogUtils.d("codeResultJiemi=" + codeResultJiemi);
                            switch (qrCodeModel.getType()) {
                                case 0:
                                    if (mLoginModel.getUid().equals(qrCodeModel.getId())) {
                                        ToastUtils.showLongToast(getActivity(), "不能扫描自己的二维码");
                                    } else {
                                        showpopupwindow(qrCodeModel.getId());
                                    }
                                    break;
                                case 1:
                                    FormBody body = new FormBody.Builder()
                                            .add("aId", qrCodeModel.getId())
                                            .add("token", mLoginModel.getToken()).build();
                                    doHttpRequestThreeServices("activity/joinACtivity.do?", body);
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Results for other request codes go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //签到动画
    private void qianDaoDonghua() {
        //平移
        int left = mQiandaoJifen.getLeft();
        // The translation uses the label's own left and top as offsets; while the view is not yet
        // laid out these read 0, giving a move from (0,0) to (0,-100) over 2000 ms.
        int top = mQiandaoJifen.getTop();
        TranslateAnimation ta = new TranslateAnimation(left, left, top,
                top - 100);
        ta.setDuration(2000);
        // Fill-after keeps the label at alpha 0 once the 2000 ms fade ends instead of snapping
        // back to visible.
        AlphaAnimation aa = new AlphaAnimation(1, 0f);
        aa.setDuration(2000);
        aa.setFillAfter(true);
        // Passing false lets each child animation keep its own interpolator instead of sharing
        // one.
        set = new AnimationSet(false);
        set.addAnimation(ta);
        set.addAnimation(aa);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Kept in a field so the listener callbacks can dismiss the same popup they belong to.
     */
    private MapSelectPopup mMapSelectPopup;

    //弹窗
    private void showpopupwindow(final String userId) {
        // While the popup shows at the bottom of the window, the activity window is dimmed to
        // alpha 0.4; the dismiss listener restores 1.0 through the same params object, so every
        // path that dismisses the popup also restores the window.
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(getActivity(), 0XB);
        mMapSelectPopup.showAtLocation(mFansNum, Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        mMapSelectPopup
                .setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
                    @Override
                    public void onMapPopupWindowCliZhiying() {

                    }

                    @Override
                    public void onMapPopupWindowSongjian() {

                    }

                    @Override
                    public void onMapPopupWindowCliGoldermap(int goldenmapId) {
                        // One popup option opens ZhuanZhangActivity for the scanned user and
                        // another opens that user's profile with page "tianjia"; both dismiss the
                        // popup, cancel only dismisses, and the remaining callbacks do nothing.
                        Intent intent = new Intent(getActivity(), ZhuanZhangActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowClickBaidumap(int baidumapId) {

                    }

                    @Override
                    public void onMapPopupWindowCliCancle() {
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowClickStreet() {
                        Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("page", "tianjia");
                        startActivity(intent);
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowClickRoute() {

                    }


                });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on any dismissal, including outside taps, so the dim cannot outlast the
                // popup.
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }
}

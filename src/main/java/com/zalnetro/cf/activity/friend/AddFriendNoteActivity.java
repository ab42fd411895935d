/*
 * Screen where the user writes a verification note and sends a friend request to the user whose id
 * comes in the friendUserId intent extra. initView fills the note in advance from the logged-in
 * user's nickname. Tapping the send view (R.id.other) sends the note twice, one after the other.
 * First it goes as a ContactManager invitation, whose callback shows a toast with the result. It
 * also goes as a form post to user/friendApply.do. When that post finishes, the handler dismisses
 * the dialog, posts a RefreshFriendModel event, shows a toast and closes the screen.
 */
package com.zalnetro.cf.activity.friend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.api.BasicCallback;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.RefreshFriendModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.ToastUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class AddFriendNoteActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.friend_search)
    TextView mFriendSearch;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.yanzheng_note)
    EditText mYanzhengNote;

    /**
     * Target user id. It stays null if the intent lacks the extra, and it is passed as is to both
     * the invitation and the form post.
     */
    private String friendUserId;

    /**
     * The what-code the HTTP finish callback sends to the handler.
     */
    private static final int GET_MTATTENTION_SUCCESS = 1;
    private static final int GET_MTATTENTION_ERROR = -1;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // With a null intent, friendUserId keeps its default null.
        if (null != intent) {
            friendUserId = intent.getStringExtra("friendUserId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_friend_note);
        ButterKnife.bind(this);
        // mOther acts as the send button; it is hidden in the shared title layout until this
        // screen shows it.
        mOther.setVisibility(View.VISIBLE);
        mTitleShen.setText("发送");
        // Because the note starts as "我是" plus the nickname, the empty-note check in onViewClicked
        // only fires if the user deletes this text.
        mYanzhengNote.setText("我是" + mLoginModel.getNickName());
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Posts to the app_system base URL joined with url. The response body is ignored, so any
        // finished call counts as success.
        OkHttpUtils.doAsyn(this, "http://api.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Hands off to the handler, so the dialog, EventBus and finish work run on the
                // handler's thread, whichever thread the callback arrives on.
                handler.sendEmptyMessage(GET_MTATTENTION_SUCCESS);
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            // An expired token is ignored here; no toast and no redirect.
            @Override
            public void onTokenOut(String tokenError) {
            }
        });
    }


    /**
     * The handler is built along with the activity, so it delivers messages on the main looper.
     * The anonymous subclass keeps a reference to the activity while messages are queued.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_MTATTENTION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Any EventBus subscriber to RefreshFriendModel gets this after the server
                    // accepts the request.
                    EventBus.getDefault().post(new RefreshFriendModel());
                    ToastUtils.showLongToast(AddFriendNoteActivity.this, "您的好友申请发送成功");
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back, R.id.other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.other:
                // Checked before either request goes out; the break skips both of them when the
                // note is empty.
                if (TextUtils.isEmpty(mYanzhengNote.getText().toString())) {
                    ToastUtils.showLongToast(AddFriendNoteActivity.this, "请输入验证信息");
                    break;
                }
                // gotResult closes the screen only on code 0. Both toasts and finish run inside
                // this callback.
                ContactManager.sendInvitationRequest(friendUserId, null, mYanzhengNote.getText().toString(), new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        if (responseCode == 0) {
                            ToastUtils.showLongToast(AddFriendNoteActivity.this, "申请成功");
                            finish();
                        } else if (responseCode == 871317) {
                            ToastUtils.showLongToast(AddFriendNoteActivity.this, "不能添加自己为好友");
                        } else {
                            ToastUtils.showLongToast(AddFriendNoteActivity.this, "申请失败" + responseCode);
                        }

                    }
                });

                // The form post starts right after the invitation call without waiting for its
                // result, so each request's outcome does not affect the other. The same empty-note
                // text guards it.
                if (TextUtils.isEmpty(mYanzhengNote.getText().toString())) {
                    ToastUtils.showLongToast(AddFriendNoteActivity.this, "请输入验证信息");
                } else {
                    // Sends the logged-in user's uid, the target id and the same note text that
                    // the invitation carried.
                    FormBody formBody = new FormBody.Builder()
                            .add("userId", mLoginModel.getUid())
                            .add("friendUserId", friendUserId)
                            .add("message", mYanzhengNote.getText().toString())
                            .build();
                    doHttpRequestThreeServices("user/friendApply.do?", formBody);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back view and the system back key both end here.
        super.onBackPressed();
        finish();
    }

}

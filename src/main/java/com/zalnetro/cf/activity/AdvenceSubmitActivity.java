/*
 * Collects a quality-feedback submission (name, phone, region, remark and a list of feedback
 * items) and posts it as JSON once the user confirms it in a dialog. Name and phone are prefilled
 * from the login model. Feedback items arrive as EventBus events on the main thread and are shown
 * in the RecyclerView, where they can be edited or deleted. Region choice chains three requests
 * (provinces, then cities, then counties), and each network callback stores its parsed model in a
 * field and messages the handler, which starts the next step on the main thread. The AREA step
 * builds or re-shows the AreaSelector.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.adapter.AdvenceDetailAdapter;
import com.zalnetro.cf.model.AdvenceSubmitListModel;
import com.zalnetro.cf.model.AdvenceSubmitModel;
import com.zalnetro.cf.model.AreaListModel;
import com.zalnetro.cf.ui.AreaSelector;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//发布质量反馈页面
public class AdvenceSubmitActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.feedback_role)
    TextView mFeedbackRole;
    @BindView(R.id.feedback_name)
    ContainsEmojiEditText mFeedbackName;
    @BindView(R.id.phone)
    ContainsEmojiEditText mPhone;
    @BindView(R.id.your_region)
    TextView mYourRegion;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    /**
     * Feedback items to submit: added or replaced by EventBus events, removed by the adapter's
     * delete callback, and sent whole in the submit model; submit refuses while it is empty.
     */
    private List<AdvenceSubmitListModel> mAdvenceSubmitListModels;
    private AdvenceDetailAdapter mAdvenceDetailAdapter;
    private AreaSelector mAreaSelector;
    /**
     * Latest parsed province, city and county responses; each is written in a network callback
     * before its message is sent, so the handler reads the value just stored.
     */
    private AreaListModel provModel;
    private AreaListModel cityModel;
    private AreaListModel areaModel;
    /**
     * Province and city names taken from the selector's result text; they stay empty until a
     * region is picked and are passed to the submit model as they are.
     */
    private String city = "";
    private String provice = "";
    /**
     * Handler message codes: PROV means the province list arrived and cities are fetched next,
     * CITY fetches counties next, and AREA shows or refreshes the selector.
     */
    private static final int CREAT_ADVENCE_SUCCESS = 1;
    private static final int PROV = 2;//去市
    private static final int CITY = 3;//去县

    private static final int AREA = 4;//显示地址
    /**
     * Taken from the launching intent, 0 when the extra is absent, and sent with the submission.
     */
    private int feedbackClassId;

    @Override
    protected void initIntentData() {
        Intent inent = getIntent();
        if (inent != null) {
            feedbackClassId = inent.getIntExtra("feedbackClassId", 0);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advence_submit);
        ButterKnife.bind(this);
        mAdvenceSubmitListModels = new ArrayList<>();
        // Only non-empty values from the login model are prefilled, so the fields otherwise keep
        // their layout defaults.
        if (!TextUtils.isEmpty(mLoginModel.getName())) {
            mFeedbackName.setText(mLoginModel.getName());
        }
        if (!TextUtils.isEmpty(mLoginModel.getPhone())) {
            mPhone.setText(mLoginModel.getPhone());
        }
        // Integer.parseInt requires the role type to be a decimal integer string; anything else
        // throws NumberFormatException here.
        InitMachineImageUtils.roletype(Integer.parseInt(mLoginModel.getRoleType()), mFeedbackRole);

        mMyRecyclerView.setNestedScrollingEnabled(false);
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y20), getResources().getColor(R.color.bgColor_dark)));
        // A grid with span count 1 lays the items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        // Registration must happen before the add screen posts an item, otherwise the event is not
        // delivered here; the guard avoids a double registration, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册订阅者
        }
        mTitleView.setText("质量反馈");
        mTitleShen.setText("添加");
    }


    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The three region lookups skip the loading dialog; every other URL shows it.
        if (!url.contains("place/getProvince.do") && !url.contains("place/getCity.do?") && !url.contains("place/getCountry.do?")) {
            mDialogUtils.dialogShow();
        }
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The response is routed by the URL it was requested with, and the matching model
                // field is filled before the message is posted.
                if (url.contains("place/getProvince.do")) {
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
            public void onError(String errStr) {
                // A failure only shows a toast, so the region chain stops at that step.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is removed and the error is handed to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceSubmitActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.your_region_rl, R.id.submit, R.id.back_view, R.id.title_shen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.your_region_rl:
                // The keyboard is hidden before the region chain starts.
                InputMethodManager immmm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert immmm != null;
                immmm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Each tap restarts the chain from the province list.
                doHttpRequestThreeServices("place/getProvince.do", null);
                break;
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.submit:
                // Checks run in order and the first empty field raises its toast and stops; only
                // when all pass is the model built.
                if (TextUtils.isEmpty(mFeedbackName.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitActivity.this, "请填写反馈人姓名");
                } else if (TextUtils.isEmpty(mPhone.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitActivity.this, "请填写联系电话");
                } else if (TextUtils.isEmpty(mYourRegion.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitActivity.this, "请选择区域");
                } else if (TextUtils.isEmpty(mRemark.getText().toString())) {
                    ToastUtils.showLongToast(AdvenceSubmitActivity.this, "请填写备注");
                } else if (mAdvenceSubmitListModels.size() <= 0) {
                    ToastUtils.showLongToast(AdvenceSubmitActivity.this, "请添加反馈内容");
                } else {
                    // The model takes its values as they stand when the button is pressed;
                    // province and city come from the selector, and the other three string
                    // arguments are empty.
                    final AdvenceSubmitModel advenceSubmitModel = new AdvenceSubmitModel(mRemark.getText().toString(),
                            feedbackClassId, this.provice, this.city, "", mAdvenceSubmitListModels, mLoginModel.getUid(),
                            mFeedbackName.getText().toString(), mPhone.getText().toString(), "", "");
                    // The request is sent only from the dialog's confirm callback.
                    SureAlertDialog alertDialog = new SureAlertDialog(AdvenceSubmitActivity.this, 67);
                    alertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogCliok() {

                            String jsonString = gson.toJson(advenceSubmitModel);
                            LogUtils.d("jsonString= " + jsonString);
                            // The model is sent as a UTF-8 JSON body, not as form fields.
                            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                            doWriterRepair("feedback/fillFeedback.do?", body);
                            // The button stays disabled until success or error re-enables it,
                            // which blocks repeat submissions while the request is pending.
                            submit.setEnabled(false);
                        }

                        @Override
                        public void onDialogClicancle() {
                            submit.setEnabled(true);
                        }
                    });
                }
                break;
            case R.id.title_shen:
                // The add screen is opened without a position extra, so the item it posts back is
                // appended.
                startActivity(new Intent(AdvenceSubmitActivity.this, AdvenceSubmitAddActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd's orientation settings are static, so they are set to portrait again on every
        // resume.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();//里面有一条自动销毁页面
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(AdvenceSubmitListModel advenceSubmitListModel) {//参数必须一致，也可以是自定义bean
        // A position marks an edited item, which is removed and re-inserted at the same index so
        // it is replaced in place; for example, position "2" in a four-item list replaces the
        // third entry. Without a position the item is appended.
        if (!TextUtils.isEmpty(advenceSubmitListModel.getPosition())) {
            mAdvenceSubmitListModels.remove(Integer.parseInt(advenceSubmitListModel.getPosition()));
            mAdvenceSubmitListModels.add(Integer.parseInt(advenceSubmitListModel.getPosition()), advenceSubmitListModel);
        } else {
            mAdvenceSubmitListModels.add(advenceSubmitListModel);
        }
        mMyRecyclerView.setVisibility(View.VISIBLE);
        // The adapter is created on the first item and only refreshed afterwards.
        if (mAdvenceDetailAdapter == null) {
            mAdvenceDetailAdapter = new AdvenceDetailAdapter(AdvenceSubmitActivity.this, mAdvenceSubmitListModels);
            mMyRecyclerView.setAdapter(mAdvenceDetailAdapter);
        } else {
            mAdvenceDetailAdapter.changemTextStateList();
            mAdvenceDetailAdapter.notifyDataSetChanged();
        }
        // The click listener is set again on every event; it reads the shared list when clicked,
        // so indices match the current contents.
        mAdvenceDetailAdapter.buttonSetOnclick(new AdvenceDetailAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int postion) {
                //打开该条反馈内容进行编辑
                Intent intent = new Intent(AdvenceSubmitActivity.this, AdvenceSubmitAddActivity.class);
                // The item goes out with its index as a string, and that string returns as
                // getPosition in the edited item's event.
                intent.putExtra("mAdvenceSubmitListModels", (Serializable) mAdvenceSubmitListModels.get(postion));
                intent.putExtra("position", String.valueOf(postion));
                startActivity(intent);
            }

            @Override
            public void onItemDeletclick(int position) {
                // When the last item is deleted the list is hidden rather than notified.
                mAdvenceSubmitListModels.remove(position);
                if (mAdvenceSubmitListModels.size() > 0) {
                    mAdvenceDetailAdapter.notifyDataSetChanged();
                } else {
                    mMyRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dismisses the dialog, re-enables the button, shows a toast and closes
                // the screen.
                case CREAT_ADVENCE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    submit.setEnabled(true);
                    ToastUtils.showLongToast(AdvenceSubmitActivity.this, "提交成功");
                    finish();
                    break;
                case PROV:
                    // Cities are fetched for the first province in the list, so the selector opens
                    // on that province; the request is posted to run on a later main-loop turn.
                    new Handler().post(new Runnable() {
                        public void run() {
                            doHttpRequestThreeServices("place/getCity.do?" + "parentId=" + provModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    break;
                case CITY:
                    new Handler().post(new Runnable() {
                        public void run() {
                            // Counties are fetched for the first city in the list.
                            doHttpRequestThreeServices("place/getCountry.do?" + "parentId=" + cityModel.getBody().getResultList().get(0).getId(), null);
                        }
                    });
                    // Once the selector exists, a new city list refreshes its city column as well.
                    if (mAreaSelector != null) {
                        mAreaSelector.cityChange(ListDealwith.listprvData(cityModel), cityModel);
                    }
                    break;
                case AREA:
                    // The first AREA builds the selector from all three models and shows it; later
                    // ones re-show it with the province list. Both paths then refresh the county
                    // column.
                    mDialogUtils.dialogDismiss();
                    if (mAreaSelector == null) {
                        mAreaSelector = new AreaSelector(AdvenceSubmitActivity.this, new AreaSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion) {
                                mYourRegion.setText(time);
                                provice = time.split("-")[0];
                                city = time.split("-")[1];
                            }
                        }, provModel, cityModel, areaModel);
                        mAreaSelector.setTitle("请选择地区");
                        mAreaSelector.setOnScollListener(new AreaSelector.OnScollListener() {
                            @Override
                            public void onProvScoll(final String provId) {
                                new Handler().post(new Runnable() {
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCity.do?" + "parentId=" + provId, null);
                                    }
                                });
                            }

                            @Override
                            public void onCityScoll(final String cityId) {
                                new Handler().post(new Runnable() {
                                    public void run() {
                                        doHttpRequestThreeServices("place/getCountry.do?" + "parentId=" + cityId, null);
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
            }
        }
    };

    private void doWriterRepair(final String url, RequestBody body) {
        // The dialog is dismissed by the success message or by the error path.
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the feedback URL produces the success message; any other URL's response is
                // ignored.
                if (url.contains("feedback/fillFeedback.do?")) {
                    handler.sendEmptyMessage(CREAT_ADVENCE_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // The dialog and button are changed through runOnUiThread because they are view
                // operations.
                AdvenceSubmitActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialogUtils.dialogDismiss();
                        submit.setEnabled(true);
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceSubmitActivity.this, tokenError);
            }
        });
    }
}

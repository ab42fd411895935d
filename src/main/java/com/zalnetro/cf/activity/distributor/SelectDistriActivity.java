/*
 * Lets the user search dealers and pick one. A search click builds a form from the input box,
 * sending digits as workNum and other text as company. doHttpRequestThreeServices posts that form
 * asynchronously, and onFinish refills the shared list mResultListBeans in place. The Handler then
 * hides the progress dialog, toggles the no-data view and refreshes the adapter on the thread that
 * created the activity. Tapping a row posts a SelectDisModel on the default EventBus and finishes
 * the activity, so the screen that opened this one must be subscribed to get the choice.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.SelectDistriAdapter;
import com.zalnetro.cf.eventmodel.SelectDisModel;
import com.zalnetro.cf.model.DistributorInformationModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 选择调入单位: search dealers by work number (digits) or company name; the tapped dealer is
 * posted as a SelectDisModel and the screen closes.
 */
public class SelectDistriActivity extends BaseActivity {

    /**
     * Message code sent by onFinish once mResultListBeans holds the new results.
     */
    private static final int GET_SUCCESS = 1;
    private ContainsEmojiEditText mWriterDistributor;
    private ListView mListView;
    private TextView mNoData;
    private SelectDistriAdapter mSelectDistriAdapter;
    /**
     * Backing list shared with mSelectDistriAdapter, which is built on this same instance, so
     * results are replaced in place with clear and addAll rather than by assigning a new list.
     */
    private List<DistributorInformationModel.BodyBean.ResultListBean> mResultListBeans;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // An empty result shows the no-data view; any result hides it.
                    mNoData.setVisibility(mResultListBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    mSelectDistriAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_distri);
        ((TextView) findViewById(R.id.title_view)).setText("选择调入单位");
        mWriterDistributor = (ContainsEmojiEditText) findViewById(R.id.writer_distributor);
        mListView = (ListView) findViewById(R.id.listview);
        mNoData = (TextView) findViewById(R.id.noData);
        mResultListBeans = new ArrayList<>();
        mSelectDistriAdapter = new SelectDistriAdapter(this, mResultListBeans);
        mListView.setAdapter(mSelectDistriAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mResultListBeans directly because the adapter is built on this
                // same list.
                DistributorInformationModel.BodyBean.ResultListBean bean = mResultListBeans.get(position);
                // The address is province, city, county and street joined with no separator;
                // notNull turns each missing part into an empty string, e.g. province "A", city
                // null, county "C", address "D" gives "ACD" rather than "AnullCD".
                EventBus.getDefault().post(new SelectDisModel(bean.getWorkNum(), bean.getCompany(), bean.getUserName(),
                        bean.getMobile(), notNull(bean.getProvince()) + notNull(bean.getCity()) + notNull(bean.getCounty()) + notNull(bean.getAddress())));
                // Closing right after posting returns to the caller, with the selection delivered
                // through EventBus.
                finish();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.back_view).setOnClickListener(listener);
        findViewById(R.id.search_view).setOnClickListener(listener);
    }

    /**
     * Maps null to the empty string so concatenation does not insert the text "null".
     */
    private String notNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // On success the dialog is dismissed by the Handler, not here.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                DistributorInformationModel model = gson.fromJson(result, DistributorInformationModel.class);
                // Old rows are cleared before the null checks, so a response with no body or no
                // result list leaves the list empty and the no-data view shown.
                mResultListBeans.clear();
                if (model.getBody() != null && model.getBody().getResultList() != null) {
                    mResultListBeans.addAll(model.getBody().getResultList());
                }
                // View updates are handed to the handler instead of being made in this callback.
                handler.sendEmptyMessage(GET_SUCCESS);
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is removed before RegularExpressionUtils.tokenOut
                // handles the token error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SelectDistriActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.search_view:
                // Without a connection only a toast is shown and no request is made.
                if (!RegularExpressionUtils.isNetworkConnected(this)) {
                    ToastUtils.showLongToast(this, "无网络连接");
                } else {
                    // Digits search by work number, anything else by company name
                    String text = mWriterDistributor.getText().toString().replaceAll(" ", "");
                    // Spaces are stripped before the check, so "12 34" is tested as "1234"; both
                    // branches send the same type value and differ only in the field name.
                    FormBody builder;
                    if (RegularExpressionUtils.isNumeric(text)) {
                        builder = new FormBody.Builder().add("workNum", text).add("type", "9").build();
                    } else {
                        builder = new FormBody.Builder().add("company", text).add("type", "9").build();
                    }
                    // The path is relative to the service base that doHttpRequestThreeServices
                    // passes to OkHttpUtils.
                    doHttpRequestThreeServices("user/selectByWorkNumAndCompany.do", builder);
                }
                break;
            default:
                break;
        }
    }
}

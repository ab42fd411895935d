/*
 * Shows a one-column list of problem categories loaded from the server, and opens a follow-up
 * screen when one is tapped. initView sets up the layout and list, then requests the categories.
 * The asynchronous callback parses the JSON reply, appends the entries to mResultListBeans and
 * posts a message to the handler. On the main thread, the handler dismisses the loading dialog,
 * creates or refreshes the adapter, and installs the item-click listener. A category whose id is 5
 * goes to AdvenceSubmitActivity with only its id; every other id goes to AdvenceActivity with both
 * its id and name.
 */
package com.zalnetro.cf.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.AdvenceSubmitActivity;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.user.personal.AdvenceActivity;
import com.zalnetro.cf.adapter.AdvenceProblemAdapter;
import com.zalnetro.cf.model.AdvBiaoQianModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AdvenceProblemActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    /**
     * Message code the network callback sends once the category list has been filled.
     */
    private static final int GET_ADVEVCE_PROBLEM_SUCCESS = 1;
    private AdvenceProblemAdapter mAdvenceProblemAdapter;
    /**
     * Written by the network callback and then read on the main thread by the handler, the adapter
     * and the click listener, so they all see the same entries.
     */
    private List<AdvBiaoQianModel.BodyBean.ResultListBean> mResultListBeans;
    private AdvBiaoQianModel mAdvBiaoQianModel;

    /**
     * A Handler built with the no-argument constructor attaches to the Looper of the creating
     * thread. Field initialisation runs on the main thread, so handleMessage can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case GET_ADVEVCE_PROBLEM_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The first successful load builds the adapter and attaches it to the
                    // RecyclerView; later loads only ask the existing adapter to redraw.
                    if (mAdvenceProblemAdapter == null) {
                        mAdvenceProblemAdapter = new AdvenceProblemAdapter(AdvenceProblemActivity.this, mResultListBeans);
                        mMyRecyclerView.setAdapter(mAdvenceProblemAdapter);
                    } else {
                        mAdvenceProblemAdapter.notifyDataSetChanged();
                    }
                    // Runs after every successful load, not just the first, so the adapter always
                    // has a listener once data is shown.
                    mAdvenceProblemAdapter.buttonSetOnclick(new AdvenceProblemAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            // position indexes mResultListBeans. For example, an entry with id 5
                            // opens the submit screen directly, while id 3 opens AdvenceActivity
                            // with its name as well.
                            if (mResultListBeans.get(position).getId() == 5) {
                                Intent intent = new Intent(AdvenceProblemActivity.this, AdvenceSubmitActivity.class);
                                intent.putExtra("feedbackClassId", mResultListBeans.get(position).getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(AdvenceProblemActivity.this, AdvenceActivity.class);
                                intent.putExtra("feedbackClassId", mResultListBeans.get(position).getId());
                                intent.putExtra("feedbackClassName", mResultListBeans.get(position).getName());
                                startActivity(intent);
                            }

                        }
                    });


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
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advence_problem);
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mTitleView.setText("问题类型");
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        // A null body is passed because this listing request sends no form fields.
        doHttpRequestThreeServices("feedBackClass/selectAllClass.do?", null);

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, final FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farm-platform.example:3589/farm_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The url is checked because this override receives every request the activity
                // makes; only the category endpoint is handled.
                if (url.contains("feedBackClass/selectAllClass.do?")) {
                    mAdvBiaoQianModel = gson.fromJson(result, AdvBiaoQianModel.class);
                    // addAll appends without clearing, so running the request again would add the
                    // categories a second time.
                    mResultListBeans.addAll(mAdvBiaoQianModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_ADVEVCE_PROBLEM_SUCCESS);
                }
            }

            @Override
            public void onError(final String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(final String tokenError) {
                // An expired session closes all open activities before the token-out handling
                // runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AdvenceProblemActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick(R.id.back_view)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish() is called before the superclass handling of the back press.
        finish();
        super.onBackPressed();
    }

}

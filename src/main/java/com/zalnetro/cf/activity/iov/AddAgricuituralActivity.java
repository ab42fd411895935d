/*
 * Shows the screen laid out by activity_add_agricultural, with a search input and four text views
 * filled in by ButterKnife, and sends clicks on its search, back and bind controls to one handler.
 * The status bar is tinted with the app's base green and set to light mode, and the back control
 * closes the screen.
 */
package com.zalnetro.cf.activity.iov;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;

import okhttp3.FormBody;

/**
 * 添加农机
 */
public class AddAgricuituralActivity extends BaseActivity {

    @BindView(R.id.ct_add_agricuitural_search)
    ContainsEmojiEditText ctAddAgricuituralSearch;
    @BindView(R.id.tv_add_agricuitural_series)
    TextView tvAddAgricuituralSeries;
    @BindView(R.id.tv_add_agricuitural_model)
    TextView tvAddAgricuituralModel;
    @BindView(R.id.tv_add_agricuitural_number)
    TextView tvAddAgricuituralNumber;
    @BindView(R.id.tv_add_agricuitural_barcode)
    TextView tvAddAgricuituralBarcode;

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_agricultural);
        // Binding has to come after setContentView, because the views are looked up in the content
        // just set; until then the annotated fields are null.
        ButterKnife.bind(this);
    }


    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    protected void initStatusBar() {
        // 设置浅色状态栏
        StatusBarUtil.setColor(AddAgricuituralActivity.this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(AddAgricuituralActivity.this);
    }

    @OnClick({R.id.tv_add_agricuitural_search, R.id.ib_add_agricuitural_back, R.id.tv_add_agricuitural_bind})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the three ids here match the ones in the @OnClick
        // list, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_add_agricuitural_search:
                handleSearch();
                break;
            case R.id.ib_add_agricuitural_back:
                handleBack();
                break;
            case R.id.tv_add_agricuitural_bind:
                handleBind();
                break;
        }
    }

    /**
     * 绑定农机按钮点击事件
     */
    private void handleBind() {
    }

    /**
     * 搜索按钮点击事件
     */
    private void handleSearch() {


    }

    /**
     * 返回按钮点击事件
     */
    private void handleBack() {
        // Ends this activity and returns to whatever screen started it.
        finish();
    }
}

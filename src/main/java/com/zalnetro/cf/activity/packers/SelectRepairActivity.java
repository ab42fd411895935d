/*
 * A menu screen for choosing a repair route. Each of its two entries opens its own repair
 * activity, passing the int extra "type" set to 4, and the back row closes the screen. It reads no
 * intent data and makes no network requests.
 */
package com.zalnetro.cf.activity.packers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.StatusBarUtil;

import okhttp3.FormBody;

public class SelectRepairActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.allmachine)
    RelativeLayout mAllmachine;
    @BindView(R.id.singleCylinderMachineRepair)
    RelativeLayout mSingleCylinderMachineRepair;
    @BindView(R.id.other)
    TextView mOther;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
       StatusBarUtil.setLightMode(this);
    }

    /**
     * This screen needs no extras from its launching intent.
     */
    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_repair);

        // Binding must follow setContentView, because the annotated fields and click targets are
        // looked up in that layout.
        ButterKnife.bind(this);




    }


    /**
     * No request is made from this screen, so both request hooks are left with no body.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.allmachine, R.id.back_rl, R.id.singleCylinderMachineRepair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back row behaves like the system back key.
            case R.id.back_rl:
                onBackPressed();
                break;
            case R.id.allmachine:
                Intent intent = new Intent(this, ThreePackerRepairctivity.class);
                // The receiving screen reads "type"; both entries send the same value 4.
                intent.putExtra("type", 4);
                startActivity(intent);

                break;


            case R.id.singleCylinderMachineRepair:
                Intent intentsin = new Intent(this, SingleCylinderMachineRepairActivity.class);
                intentsin.putExtra("type", 4);
                startActivity(intentsin);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling so the activity closes.
        finish();
    }



}

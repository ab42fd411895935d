/*
 * Screen where the user types a machine code and passes it on through shared preferences. initView
 * inflates the layout, binds the views, opens the private "machine_number" preferences and sets
 * the title. On submit, an empty entry or one equal to the prompt text shows a long toast; any
 * other text is committed with a fixed "page" marker and the screen finishes. Back, from the
 * button or the device, opens CaptureActivity and then finishes this screen.
 */
package com.zalnetro.cf.activity.distributor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.zxing.CaptureActivity;

import okhttp3.FormBody;

public class DistributorMachineImeiActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton backView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.return_submit)
    Button returnsubmit;
    @BindView(R.id.machine_number)
    EditText machineNumber;
    /**
     * Opened in initView; the submit branch uses it, so clicks rely on initView having run first.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up each
        // required view by id and throws if one is missing.
        setContentView(R.layout.activity_distributor_machine_imei_layout);
        ButterKnife.bind(this);
        sharedPreferences=getSharedPreferences("machine_number", MODE_PRIVATE);
        titleView.setText("输入农机编码");
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String result, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String result, FormBody body) {

    }

    @OnClick({R.id.back_view, R.id.return_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.return_submit:
                // Only the empty string and the exact prompt text are rejected; whitespace such as
                // " " passes and is saved as the code.
                if(machineNumber.getText().toString().equals("")||
                        machineNumber.getText().toString().equals("请输入条码号或出厂编码")){
                    ToastUtils.showLongToast(this,"请输入条码号或出厂编码");
                }else{
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("machine_number", machineNumber.getText().toString());
                    editor.putString("page", "shurutiaoma");
                    // commit writes synchronously, so both values are stored before finish hands
                    // control back to the previous screen.
                    editor.commit();
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; the capture screen is then started
        // explicitly, so back leads to it rather than only to whatever was below.
        super.onBackPressed();
        startActivity(new Intent(DistributorMachineImeiActivity.this, CaptureActivity.class));
        finish();
    }
}

/*
 * Screen where the user types a part code: on submit, a code that is neither empty nor the prompt
 * text is posted as a RefreshPartsModel on the default EventBus and the screen closes, while
 * leaving by back opens CaptureActivity instead. initView sets the layout before binding, so the
 * bound view fields are usable only after it runs. The two HTTP hooks required by BaseActivity do
 * nothing here.
 */
package com.zalnetro.cf.activity.packers;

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
import com.zalnetro.cf.eventmodel.RefreshPartsModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.zxing.CaptureActivity;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/*
输入零件编码的界面
 */

public class MachinePartsActivity extends BaseActivity {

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
    SharedPreferences sharedPreferences;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_machine_parts_layout);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that has just been set.
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("machine_number", MODE_PRIVATE);
        titleView.setText("输入零件编码");
    }

    @Override
    protected void doHttpRequestThreeServices(String type, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String type, FormBody formBody) {

    }

    @OnClick({R.id.back_view, R.id.return_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.return_submit:
                // Both an empty field and text equal to the prompt string count as no input and
                // only raise a toast, so nothing is posted and the screen stays open.
                if (machineNumber.getText().toString().equals("") || machineNumber.getText().toString().equals("请输入零件编码")) {
                    ToastUtils.showLongToast(MachinePartsActivity.this, "请输入零件编码");
                } else {
                    // replaceAll strips every space before posting, so an entry of "AB 12 3"
                    // reaches subscribers as "AB123"; finish() then closes this screen.
                    EventBus.getDefault().post(new RefreshPartsModel(machineNumber.getText().toString().replaceAll(" ", "")));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The super call finishes this activity by default, and then the scanner screen is
        // started, so backing out returns to scanning rather than to the previous screen; the
        // back_view click also comes through here.
        super.onBackPressed();
        startActivity(new Intent(this, CaptureActivity.class));
        finish();
    }

}

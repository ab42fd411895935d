/*
 * Scanner screen that runs a ZXingView camera scan while the activity is started and routes each
 * decoded text according to the "receiveOrder" intent extra. For most orders the text goes back to
 * the caller as "rawResult" and the screen finishes. Order 3 opens AccessoryInfoActivity instead.
 * A photo-picker result with request code 188 is decoded from its first compressed image on a
 * background AsyncTask and returned with result code 1. EventBus registration made in onCreate
 * lets a RefreshPartsModel event close the screen, and onDestroy removes it.
 */
package com.zalnetro.cf.zxing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.accessory.AccessoryInfoActivity;
import com.zalnetro.cf.activity.accessory.AccessoryManualActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineImeiActivity;
import com.zalnetro.cf.activity.packers.MachinePartsActivity;
import com.zalnetro.cf.eventmodel.RefreshPartsModel;
import com.zalnetro.cf.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫描界面
 */
public class CaptureActivity extends AppCompatActivity implements QRCodeView.Delegate {
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.zxingview)
    ZXingView mZxingview;
    @BindView(R.id.close_flashlight)
    TextView mCloseFlashlight;
    @BindView(R.id.shuru)
    Button mShuru;
    /**
     * Used as the result code, not the request code, for camera scans, so callers must compare
     * resultCode against 4 rather than RESULT_OK; album decoding returns 1 instead.
     */
    private static final int REQUSTCODE=0x04;//返回时扫码成功的RESULT_CODE
    private boolean isOpen=false;
    /**
     * Read once in onCreate; 1 shows the album button, 2 and 3 change where manual input leads, 3
     * also changes where a scan leads, and any other value gets the default branches.
     */
    private int receiveOrder;
    private int page;
    /**
     * Holds only compressed image paths from refreshPic; the decode task reads index 0 and clears
     * the list afterwards.
     */
    private ArrayList<String> mPicList;
    /**
     * Kept so onDestroy can cancel a decode still running when the screen goes away.
     */
    private myAsyncTask mDecodeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sao_miao);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Registering the same subscriber twice makes EventBus throw, so the check keeps
            // re-entry harmless.
            if (!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
            //根据receiveOrder去判断扫码的行为
            receiveOrder = intent.getIntExtra("receiveOrder", 0);
            page=intent.getIntExtra("page",0);
            mPicList = new ArrayList<>();
            mZxingview.setDelegate(this);//二维码结果回调
            mTitleView.setText("扫码");
            // Page 1 hides manual input and flashlight; the receiveOrder checks below run
            // afterwards and can only hide more or add the album button.
            switch (page){
                case 1:
                    mShuru.setVisibility(View.GONE);
                    mCloseFlashlight.setVisibility(View.GONE);
                    break;
            }
            if (receiveOrder == 1) {
                mTitleShen.setVisibility(View.VISIBLE);
                mTitleShen.setText("相册");
                mShuru.setVisibility(View.GONE);
                mCloseFlashlight.setVisibility(View.GONE);
            }
            if (receiveOrder == 2) {
                mCloseFlashlight.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.back_view, R.id.title_shen, R.id.shuru,R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view://back
                onBackPressed();
                break;
            case R.id.title_shen://相册
                break;
            case R.id.ll:
                // isOpen mirrors the flashlight state; this click toggles it and onStop clears it.
                if (isOpen==false)
                {
                    mZxingview.openFlashlight();
                    isOpen=true;
                }else
                {
                    mZxingview.closeFlashlight();
                    isOpen=false;
                }
                break;
            case R.id.shuru://手动输入
                // Only the default branch finishes here; for orders 2 and 3 the scanner stays in
                // the back stack under the manual-entry screen.
                if (receiveOrder == 2) {
                    startActivity(new Intent(this, MachinePartsActivity.class));
                }else if(receiveOrder==3)
                {
                    startActivity(new Intent(this, AccessoryManualActivity.class));
                }
	            else {
                    startActivity(new Intent(this, DistributorMachineImeiActivity.class));
                    finish();
                }
                break;
        }
    }
	/**
	 * Closes the scanner on the main thread whenever a RefreshPartsModel is posted while it is
	 * registered.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNotDistMainThread(RefreshPartsModel event) {
		finish();
	}

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and scan type are set up again on every start because onStop releases the camera.
        mZxingview.startCamera();//打开摄像头
        mZxingview.setType(BarcodeType.ALL,null);//全部格式识别
        mZxingview.startSpotAndShowRect();// 显示扫描框，并开始识别
    }


    @Override
    protected void onStop() {
        mZxingview.stopCamera();//关闭相机
        // Stopping the camera turns the light off, so the flag is reset to keep the next toggle in
        // step.
        isOpen=false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZxingview.onDestroy();//销毁二维码扫描控件
        if (mDecodeTask != null) {
            // With cancel(true), onPostExecute is not called, so no setResult or finish runs
            // against the destroyed activity.
            mDecodeTask.cancel(true);
        }
        super.onDestroy();
        // Guarded because registration happened only when a launching intent was present.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /***
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as scan feedback.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();//震动
        // Though listed first, default still catches every value except 3, including 0, 1 and 2;
        // for 3 this screen stays open behind AccessoryInfoActivity.
        switch (receiveOrder){
            default:
                Intent intent = new Intent();
                intent.putExtra("rawResult", result);
                setResult(REQUSTCODE, intent);
                finish();
                break;
            case 3:
                Intent intent1=new Intent(this, AccessoryInfoActivity.class);
                intent1.putExtra("rawResult",result);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; 188 is the picker request code.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 188:// 图片选择结果回调
                    refreshPic(PictureSelector.obtainMultipleResult(data));
                    mDecodeTask = new myAsyncTask();
                    mDecodeTask.execute();
                    break;
            }
        }
    }
    /**
     * 选择图片后刷新图片列表
     * @param picList
     */
    private void refreshPic(List<LocalMedia> picList) {
        // Entries without compression are skipped, so the list may end up with fewer paths than
        // selected.
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * 解析二维码图片
     */
    @SuppressLint("StaticFieldLeak")
    class myAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Runs on a background thread because decoding an image file is synchronous.
            return QRCodeDecoder.syncDecodeQRCode(mPicList.get(0));
        }

        @Override
        protected void onPostExecute(String result) {
            // Cleared first so the next pick again starts at index 0.
            mPicList.clear();
            // A null or empty result means no code was found; the user stays on the scanner.
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showLongToast(CaptureActivity.this, "未发现条码/二维码");
            } else {
                Intent intent = new Intent();
                intent.putExtra("rawResult", result);
                setResult(1, intent);
                finish();
            }
        }

    }

}

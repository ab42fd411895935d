/*
 * Shows the track of one trip on an AMap 2D map. The request for the track uses TripID and imei,
 * which initIntentData reads from the launching intent, and initView starts it once the views are
 * bound and the map view has started. The request callback parses the JSON reply into
 * mTrajectModel and posts a message to mHandler. The handler turns each point's latitude and
 * longitude strings into a LatLng, moves the camera to the first point, then calls setUpMap to fit
 * the view, draw a green line through every point and mark the two ends.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.TrajectModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/*功能：农机轨迹
 */
public class TrajectoryActivity extends BaseActivity implements AMap.OnMapLoadedListener {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    /**
     * The only message code mHandler acts on; the request callback sends it once the reply has
     * been parsed.
     */
    private static final int GET_TRAJECT_SUCCESS = 1;
    private AMap mAMap;
    //点的集合信息
    private List<LatLng> mLatLngs;
    /**
     * Holds the close-up view of the first point built in mHandler.
     */
    private CameraUpdate mCameraUpdate;
    private LatLng mLatLng;
    /**
     * Written by the network callback and read by mHandler, so the handler must not run before a
     * reply has been parsed.
     */
    private TrajectModel mTrajectModel;
    private Polyline mPolyline;
    /**
     * Both values are copied as-is into the track query in initView.
     */
    private String TripID;
    private String imei;


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.bgColor_white),0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        // Both extras stay null if the intent lacks them.
        Intent intent=getIntent();
        if (intent!=null){
            TripID=intent.getStringExtra("TripID");
            imei=intent.getStringExtra("imei");

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trajectory);
        ButterKnife.bind(this);
        // The map view only follows the activity lifecycle through these forwarded calls; onResume,
        // onSaveInstanceState and onDestroy below forward the rest.
        mMyMapView.onCreate(savedInstanceState);
        mMyMapView.onResume();
        if (mAMap==null){
            mAMap=mMyMapView.getMap();
        }
        mAMap.setOnMapLoadedListener(this);
        // Points from the reply are appended here; the list is created once, so each successful
        // reply adds to the same list.
        mLatLngs=new ArrayList<>();
        mTitle.setText("农机轨迹");
        // String concatenation puts a missing extra into the query as the text null.
        doHttpRequestLockcar("/foreign/getDrivingTrack"+"?TripID="+TripID+"&imei="+imei,null);


    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMyMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMyMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMyMapView.onResume();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_TRAJECT_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // An empty result leaves the map untouched, with the progress dialog already
                    // closed.
                    if (mTrajectModel.getBody().getResult().size()!=0){
                        for (int i = 0; i <mTrajectModel.getBody().getResult().size() ; i++) {
                            // Latitude comes first: an entry with lat "30.5" and lng "114.3"
                            // becomes LatLng(30.5, 114.3).
                            mLatLng=new LatLng(Double.parseDouble(mTrajectModel.getBody().getResult().get(i).getLat()),
                                    Double.parseDouble(mTrajectModel.getBody().getResult().get(i).getLng()));
                            mLatLngs.add(mLatLng);
                        }
                        // Zoom 18, tilt 30 degrees and bearing 0 around the first point; setUpMap
                        // then animates from this view to the bounds of the track.
                        mCameraUpdate=CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(mTrajectModel.getBody().getResult().get(0).getLat()),
                                Double.parseDouble(mTrajectModel.getBody().getResult().get(0).getLng())),18,30,0));
                        mAMap.moveCamera(mCameraUpdate);//移动镜头到特定位置
                        setUpMap(mLatLngs);
                    }
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(TrajectoryActivity.this, "http://203.0.113.10:8085/api/v1/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Converts the whole JSON reply to the model before handing control to the
                // handler.
                mTrajectModel=gson.fromJson(result,TrajectModel.class);
                mHandler.sendEmptyMessage(GET_TRAJECT_SUCCESS);
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Clears all activities before the token-expiry handling.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(TrajectoryActivity.this,tokenError);
            }
        });
    }

    @Override
    public void onMapLoaded() {

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

        }
    }
    /**
     * 功能：初始化地图
     * @param mLatLngs
     */
    public void setUpMap(List<LatLng> mLatLngs){
        try {
            // The bounds use only the first and last points as corners, padded by 50 pixels, so
            // points lying outside that box may fall off screen.
            LatLngBounds bounds = new LatLngBounds(mLatLngs.get(0), mLatLngs.get(mLatLngs.size()-1));
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (mLatLngs.size()>0){
            PolylineOptions polt = new PolylineOptions();//绘制轨迹线
            //轨迹点添加
            for (int i = 0; i < mLatLngs.size(); i++) {
                polt.add(mLatLngs.get(i));
            }
            // Geodesic makes each segment follow the earth's curve rather than a straight screen
            // line.
            polt.width(10).geodesic(true).color(getResources().getColor(R.color.base_green_color));
            mAMap.addPolyline(polt);//绘制轨迹线

            // The start icon marks the first point and the end icon the last; a one-point track
            // puts both markers on the same spot.
            MarkerOptions markerOptions = new MarkerOptions().position(mLatLngs.get(0))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.start)));
            MarkerOptions markerOptionend = new MarkerOptions().position(mLatLngs.get(mLatLngs.size()-1))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.end)));
            mAMap.addMarker(markerOptions);
            mAMap.addMarker(markerOptionend);

        }else {
            Toast.makeText(this,"没有移动轨迹",Toast.LENGTH_LONG).show();
        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Runs a foreground service that keeps an AMap location client polling every 15 seconds and stores
 * each successful fix in LitePal, once for each DisnumModel row and keyed by that row's disnum. A
 * flush is triggered by a DeletDisnumModel event or by shutdown. It gathers the stored fixes for
 * one disnum into a MyLocationNewModel, posts it as JSON in a MylocationStringModel event and
 * deletes that disnum's rows. A StopServiceModel event sets the message that onDestroy checks.
 * With "stop" and one disnum left, onDestroy flushes it and cancels the AlarmBrocast alarm; with
 * several disnums it schedules that alarm. EventBus registration happens at the end of onCreate
 * and is undone in onDestroy.
 */
package com.zalnetro.cf.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.zalnetro.cf.R;
import com.zalnetro.cf.eventmodel.DeletDisnumModel;
import com.zalnetro.cf.eventmodel.MylocationStringModel;
import com.zalnetro.cf.eventmodel.StopServiceModel;
import com.zalnetro.cf.model.DisnumModel;
import com.zalnetro.cf.model.MyLOcationModel;
import com.zalnetro.cf.model.MyLocationNewModel;
import com.zalnetro.cf.utils.AlarmBrocast;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class LocationService extends Service {

    private static final int GRAY_SERVICE_ID = 1001;
    private NotificationCompat.Builder builder;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private Gson gson=new Gson();
    /**
     * Coordinates of the last successful fix, overwritten by each callback before its rows are
     * saved.
     */
    private double myLatitude,myLongitude;
    /**
     * Set from StopServiceModel events; it starts as "" so the equals check in onDestroy works
     * before any event arrives.
     */
    private String message="";

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        // START_STICKY asks the system to recreate the service after killing it; the intent is
        // never read here, so a restart with a null intent changes nothing.
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification built here is passed to startForeground, which keeps the service
        // running as a foreground service while location polling is active.
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.icon);
        builder.setContentTitle("常发农装");
        builder.setContentText("常发农装定位服务");
        builder.setContentInfo("Content Info");
        builder.setWhen(System.currentTimeMillis());

        Notification notification = builder.build();
        startForeground(1001, notification);
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode: with once-location off, the client reports a fix every 15000 ms (15 s)
        // until stopLocation is called.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(15000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // Registers the callback that turns each fix into stored rows.
        locaTion();
        // Subscribes the two @Subscribe handlers below; onDestroy unregisters them.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletDisnumMainThread(DeletDisnumModel o){
        // Checks only that some disnum row exists, not that the event's disnum is among them; with
        // an empty table nothing is posted or deleted.
        List<DisnumModel> disnumModelList=LitePal.findAll(DisnumModel.class);
        if (disnumModelList.size()!=0){
            getJsonString(o.getDisnum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(StopServiceModel stopServiceModel){
        // Only the value "stop" matters, because onDestroy compares against it.
        message=stopServiceModel.getMessage();
    }

    @Override
    public void onDestroy() {
        // The current elapsed-realtime value is used as the trigger time, so the alarm is due as
        // soon as it is set.
        long runTime = SystemClock.elapsedRealtime();
        List<DisnumModel> mdisNum =LitePal.findAll(DisnumModel.class);
        // Case table: "stop" with exactly one disnum flushes it and cancels the alarm; more than
        // one disnum schedules the alarm whatever the message is; zero rows, or one row without
        // "stop", does neither.
        if (message.equals("stop")&&mdisNum.size()==1) {
            String disnum = mdisNum.get(0).getDisnum();
            getJsonString(disnum);
            stopAlarm(LocationService.this, AlarmBrocast.class);
        } else if (mdisNum.size() > 1) {
            startAlarm(LocationService.this, runTime, AlarmBrocast.class);
        }
        // Stops polling and releases the client before unregistering, so no further fix is saved
        // after shutdown.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void locaTion() {
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 marks a successful fix; failed fixes are dropped and stored data is
                // left untouched.
                if (amapLocation.getErrorCode() == 0) {
                    List<DisnumModel> mdisNum = LitePal.findAll(DisnumModel.class);
                    myLatitude=amapLocation.getLatitude();//获取纬度
                    myLongitude=amapLocation.getLongitude();//获取经度
                    // One row per tracked disnum: with 3 DisnumModel rows, each 15 s fix adds 3
                    // MyLOcationModel rows with the same coordinates.
                    for (int i = 0; i < mdisNum.size(); i++) {
                        MyLOcationModel myLOcationModel=new MyLOcationModel(mdisNum.get(i).getDisnum(),myLongitude,myLatitude);
                        myLOcationModel.save();
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }


    /**
     * time is an elapsed-realtime value, which matches the ELAPSED_REALTIME clock types used
     * below.
     */
    private void startAlarm(Context context, long time, Class<?> cls) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        // Uses request code 0, flags 0 and an explicit intent to cls; stopAlarm builds an
        // identical PendingIntent so that cancel matches this one.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, 0);
        int SDK_INT = Build.VERSION.SDK_INT;
        assert alarmManager != null;
        // Below KitKat this sets a 5-minute repeating alarm, from KitKat to below M an exact
        // wakeup alarm, and on M or later an exact alarm that may also fire while the device is
        // idle.
        if (SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, time, 5 * 60 * 1000, operation);
        } else if(SDK_INT >= Build.VERSION_CODES.KITKAT&&SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, operation);
        }else if (SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,time,operation);
        }
        // Runs on every API level after the branch above, with the same PendingIntent and an
        // interval of 5 * 60 * 1000 = 300000 ms.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, time, 5 * 60 * 1000, operation);
    }

    private void stopAlarm(Context context, Class<?> cls) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, 0);
        assert alarmManager != null;
        alarmManager.cancel(operation);
    }

    /**
     * Each stored fix becomes "longitude,latitude" in query order; for example, longitude 120.5
     * and latitude 31.2 give "120.5,31.2". With no rows, the model is posted with an empty list.
     * Both deletes run after the post, so the disnum stops being tracked and its fixes are removed
     * whether or not any existed.
     */
    private void getJsonString(String disnum){
        List<String> myLocationStringList=new ArrayList<>();
        int j = 0;//获取一次数据定位次数
        List<MyLOcationModel> mMyLocationNewModelList = LitePal.where("disNum = ?", disnum).find(MyLOcationModel.class);
        j = mMyLocationNewModelList.size();
        if (mMyLocationNewModelList.size()!=0){
            if (j>=2){
                for (int i = 0; i <j ; i++) {
                    myLocationStringList.add(mMyLocationNewModelList.get(i).getMyLongitude()+","+mMyLocationNewModelList.get(i).getMyLatitude());
                }
            }else {
                for (int i = 0; i <j ; i++) {
                    myLocationStringList.add(mMyLocationNewModelList.get(i).getMyLongitude()+","+mMyLocationNewModelList.get(i).getMyLatitude());
                }
            }
        }
        // Only disnum and the coordinate list come from stored data; the other three constructor
        // arguments are empty strings.
        MyLocationNewModel myLocationNewModel=new MyLocationNewModel("","",disnum,myLocationStringList,"");
        String myLocationString=gson.toJson(myLocationNewModel);
        EventBus.getDefault().post(new MylocationStringModel(myLocationString));
        LitePal.deleteAll(DisnumModel.class, "disNum = ?", disnum);
        LitePal.deleteAll(MyLOcationModel.class, "disNum=?", disnum);
    }
}

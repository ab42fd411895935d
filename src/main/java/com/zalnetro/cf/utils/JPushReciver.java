/*
 * Receives JPush broadcasts and acts on the intent's action: registration, custom-message,
 * rich-push and connection-change broadcasts are only logged, while notification arrivals and
 * notification taps do real work. For both of those, the JSON in the notification extras is parsed
 * with Gson into a JpushModel, and its inform code picks the outcome. Nothing beyond parsing and
 * logging happens unless a LoginModel row exists in LitePal. On arrival the code posts EventBus
 * events so open screens can refresh. On a tap it starts a detail screen, choosing the
 * single-cylinder variant when the model's type is non-empty. A static helper turns every bundle
 * entry into readable text.
 */
package com.zalnetro.cf.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalnetro.cf.activity.distributor.DistributorDispatchDetailActivity;
import com.zalnetro.cf.activity.distributor.DistributorDispatchSinDetailActivity;
import com.zalnetro.cf.activity.logistics.LogisticsDetailActivity;
import com.zalnetro.cf.activity.maintenance.MaintenancePushActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.DispatchSinOrderDetailActivity;
import com.zalnetro.cf.activity.packers.PackerRepaieDetailActivity;
import com.zalnetro.cf.activity.packers.RepairOrderDetailReviewActivity;
import com.zalnetro.cf.activity.packers.SinRepairOrderDetailReviewActivity;
import com.zalnetro.cf.activity.packers.SingleCylinderMachineRepairActivity;
import com.zalnetro.cf.activity.packers.SingleCylinderMachineRepairDetailActivity;
import com.zalnetro.cf.activity.packers.ThreePackerRepairctivity;
import com.zalnetro.cf.activity.user.likecar.CommentActivity;
import com.zalnetro.cf.activity.user.likecar.RepairSuccessActivity;
import com.zalnetro.cf.activity.user.likecar.SinRepairSuccessActivity;
import com.zalnetro.cf.eventmodel.CloseRepair;
import com.zalnetro.cf.eventmodel.CloseUserRepair;
import com.zalnetro.cf.eventmodel.DistributorDisModel;
import com.zalnetro.cf.eventmodel.MessageJpushEvent;
import com.zalnetro.cf.eventmodel.PackersPaigongModel;
import com.zalnetro.cf.eventmodel.RepairNotpass;
import com.zalnetro.cf.eventmodel.TranforSuccessModel;
import com.zalnetro.cf.eventmodel.UpdateNotpassModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
import com.zalnetro.cf.model.JPushCommentModel;
import com.zalnetro.cf.model.JpushModel;
import com.zalnetro.cf.model.LoginModel;
import com.google.gson.Gson;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Each field is overwritten during onReceive and is read only within that same call, so no value
 * carries meaning from one broadcast to the next.
 */
public class JPushReciver extends BroadcastReceiver {
    private static final String TAG  = "JPush";
    /**
     * One Gson instance serves every parse of the extras JSON, including the second parse into the
     * comment model.
     */
    private Gson gson               = new Gson();
    /**
     * Holds the model parsed from the current notification's extras; both the arrival branch and
     * the tap branch replace it.
     */
    private JpushModel mJpushModel;
    private JPushCommentModel mJPushCommentModel;
    /**
     * First LoginModel row from the local LitePal store; null means no stored login, which
     * suppresses every event and every screen launch below.
     */
    private LoginModel mLoginModel;

    /**
     * Compares intent.getAction() against the JPush action constants in turn; each branch reads
     * only the extras its action carries, and an unknown action falls through to the final log.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle   = intent.getExtras();
        // The login lookup runs before the action is checked, so the database is queried for every
        // broadcast, including those that are only logged.
        mLoginModel     = LitePal.findFirst(LoginModel.class);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            assert bundle != null;
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            assert bundle != null;
            // The notification id is read as an int and is only logged.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // The inform field is a string code such as "6", so every branch below compares it
            // with equals rather than numerically.
            mJpushModel = gson.fromJson(extras, JpushModel.class);
            LogUtils.d("推送1=="+mJpushModel.getInform()+"/////"+mJpushModel.getType());
            // Events are posted only when a login is stored and the payload carries an inform
            // code. Codes other than 0, 1, 2, 4, 5, 6 and 7 post nothing on arrival; for example,
            // 3, 8, 9 and 10 act only when tapped.
            if(mLoginModel!=null&&mJpushModel.getInform()!=null){
                if (mJpushModel.getInform().equals("6")){
                    EventBus.getDefault().post(new TranforSuccessModel());
                }else if(mJpushModel.getInform().equals("0")){
                    // Code "0" posts two events in this order: an UpdateNotpassModel with a fixed
                    // string argument, then an UpdateStatModel with an empty string.
                    EventBus.getDefault().post(new UpdateNotpassModel("66666"));
                    EventBus.getDefault().post(new UpdateStatModel(""));
                }
                else if (mJpushModel.getInform().equals("7")){
                    EventBus.getDefault().post(new CloseRepair());
                }
                else if (mJpushModel.getInform().equals("5")){
                    EventBus.getDefault().post(new CloseUserRepair());
                }
                else if (mJpushModel.getInform().equals("2")){
                    // Code "2" also posts two events: PackersPaigongModel first, then a
                    // MessageJpushEvent carrying a fixed string.
                    EventBus.getDefault().post(new PackersPaigongModel());
                    EventBus.getDefault().post(new MessageJpushEvent("9999"));
                }
                else if (mJpushModel.getInform().equals("4")){
                    EventBus.getDefault().post(new RepairNotpass());
                }
                else if (mJpushModel.getInform().equals("1")){
                    EventBus.getDefault().post(new DistributorDisModel());
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // 打开自定义的Activity
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A tap arrives as its own broadcast, so this branch parses the extras again instead
            // of relying on the model from the arrival branch.
            mJpushModel = gson.fromJson(extras, JpushModel.class);
            LogUtils.d("推送=="+mJpushModel.getInform()+"/////"+mJpushModel.getType());
            // Without a stored login the tap opens nothing, not even the comment screen further
            // down.
            if(mLoginModel!=null){
                if (mJpushModel.getInform() != null) {
                    // Codes "0" and "2" share one pair of destinations: the dispatch order detail
                    // screens, keyed by the "dispatchId" extra.
                    if (mJpushModel.getInform().equals("0") || mJpushModel.getInform().equals("2")) {
                        Intent intentDisDetail;
                        // This getType() test recurs in most branches. Any non-empty type, for
                        // example "1", selects the single-cylinder (Sin) screen, while null or ""
                        // selects the standard screen. Both arms put the same extras.
                        if (mJpushModel.getType() != null && !TextUtils.isEmpty(mJpushModel.getType())) {
                            intentDisDetail = new Intent(context, DispatchSinOrderDetailActivity.class);
                            // getDispatchId() is a string that Integer.parseInt turns into an int
                            // extra; for example, "123" becomes 123. It must hold a decimal
                            // integer, or parseInt throws NumberFormatException.
                            intentDisDetail.putExtra("dispatchId", Integer.parseInt(mJpushModel.getDispatchId()));
                            // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is
                            // not an Activity, and starting an activity from such a context
                            // without this flag fails.
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intentDisDetail = new Intent(context, DispatchOrderDetailActivity.class);
                            intentDisDetail.putExtra("dispatchId", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intentDisDetail);
                    } else if (mJpushModel.getInform().equals("1")) {
                        Intent intentDisDetail;
                        if (mJpushModel.getType() != null && !TextUtils.isEmpty(mJpushModel.getType())) {
                            intentDisDetail = new Intent(context, DistributorDispatchSinDetailActivity.class);
                            intentDisDetail.putExtra("dispatchId", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intentDisDetail = new Intent(context, DistributorDispatchDetailActivity.class);
                            intentDisDetail.putExtra("dispatchId", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intentDisDetail);
                    } else if (mJpushModel.getInform().equals("4")) {
                        Intent intentDisDetail;
                        if (mJpushModel.getType() != null && !TextUtils.isEmpty(mJpushModel.getType())) {
                            intentDisDetail = new Intent(context, SingleCylinderMachineRepairActivity.class);
                            intentDisDetail.putExtra("type", 3);
                            intentDisDetail.putExtra("id", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intentDisDetail = new Intent(context, ThreePackerRepairctivity.class);
                            intentDisDetail.putExtra("type", 3);
                            intentDisDetail.putExtra("id", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intentDisDetail);
                    } else if (mJpushModel.getInform().equals("3")) {
                        Intent intentDisDetail;
                        if (mJpushModel.getType() != null && !TextUtils.isEmpty(mJpushModel.getType())) {
                            intentDisDetail = new Intent(context, SingleCylinderMachineRepairDetailActivity.class);
                            intentDisDetail.putExtra("type", 2);
                            intentDisDetail.putExtra("id", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intentDisDetail = new Intent(context, PackerRepaieDetailActivity.class);
                            intentDisDetail.putExtra("type", 2);
                            intentDisDetail.putExtra("id", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intentDisDetail);
                    } else if (mJpushModel.getInform().equals("5")) {
                        Intent intentDisDetail;
                        if (mJpushModel.getType() != null && !TextUtils.isEmpty(mJpushModel.getType())) {
                            intentDisDetail = new Intent(context, SinRepairSuccessActivity.class);
                            intentDisDetail.putExtra("reportId", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.putExtra("yemian", 2);
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intentDisDetail = new Intent(context, RepairSuccessActivity.class);
                            intentDisDetail.putExtra("reportId", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.putExtra("yemian", 2);
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intentDisDetail);
                    } else if (mJpushModel.getInform().equals("6")) {
                        // Code "6" opens no screen on a tap; it posts the same TranforSuccessModel
                        // event as on arrival.
                        EventBus.getDefault().post(new TranforSuccessModel());
                    } else if (mJpushModel.getInform().equals("7")) {
                        // Code "7" leads to exactly the same screens and extras as code "3".
                        Intent intentDisDetail;
                        if (mJpushModel.getType() != null && !TextUtils.isEmpty(mJpushModel.getType())) {
                            intentDisDetail = new Intent(context, SingleCylinderMachineRepairDetailActivity.class);
                            intentDisDetail.putExtra("type", 2);
                            intentDisDetail.putExtra("id", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intentDisDetail = new Intent(context, PackerRepaieDetailActivity.class);
                            intentDisDetail.putExtra("type", 2);
                            intentDisDetail.putExtra("id", Integer.parseInt(mJpushModel.getDispatchId()));
                            intentDisDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intentDisDetail);
                    }
                    else if (mJpushModel.getInform().equals("8")) {
                        // Code "8" has no single-cylinder variant; it opens logistics detail with
                        // the id under "logisticsId" and "checkExaminePriceShow" set to 0.
                        Intent intentFromLogistics  = new Intent(context, LogisticsDetailActivity.class);
                        intentFromLogistics.putExtra("logisticsId", Integer.parseInt(mJpushModel.getDispatchId()));
                        intentFromLogistics.putExtra("checkExaminePriceShow", 0);
                        intentFromLogistics.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentFromLogistics);
                    }else if(mJpushModel.getInform().equals("9")){

                        Intent intentReportFail;

                        if (mJpushModel.getType()!= null && !TextUtils.isEmpty(mJpushModel.getType())){
                            intentReportFail = new Intent(context, SinRepairOrderDetailReviewActivity.class);
                            // Unlike the other branches, code "9" passes the dispatch id unparsed,
                            // as a String extra under "repairId", so the review screens must read
                            // it as a string; "page" is set to "waitreview".
                            intentReportFail.putExtra("repairId", mJpushModel.getDispatchId());
                            intentReportFail.putExtra("page", "waitreview");
                            intentReportFail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }else {
                            intentReportFail = new Intent(context, RepairOrderDetailReviewActivity.class);
                            intentReportFail.putExtra("repairId", mJpushModel.getDispatchId());
                            intentReportFail.putExtra("page", "waitreview");
                            intentReportFail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intentReportFail);

                    }
                   else if(mJpushModel.getInform().equals("10")){

                        Intent intentMaintenance;
                        // Code "10" uses the bar_code field instead of dispatchId and has no
                        // single-cylinder variant.
                        intentMaintenance = new Intent(context, MaintenancePushActivity.class);
                        intentMaintenance.putExtra("bar_code", mJpushModel.getBar_code());
                        intentMaintenance.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentMaintenance);
                    }
                }
                // This title check runs after the inform chain and independently of it, so it also
                // runs when inform is null. One tap can therefore start two activities, for
                // example a repair detail screen and then CommentActivity. The comparison must
                // match the full title text exactly.
                if (title.equals("您有一条关于您农机维修的消息！")) {
                    //解析对象
                    String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    // The same extras JSON is parsed again, this time as the comment model.
                    // CommentActivity reads serviceId and reportId as strings.
                    mJPushCommentModel = gson.fromJson(extra, JPushCommentModel.class);
                    Intent intentComment = new Intent(context, CommentActivity.class);
                    intentComment.putExtra("serviceId", mJPushCommentModel.getServiceId());                   //服务单id
                    intentComment.putExtra("reportId", mJPushCommentModel.getReportId());                   //报告单id
                    intentComment.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentComment);
                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // If the connection-change extra is missing, the default false is logged.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any action not matched above, including ones the JPush SDK may add, is only logged.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per bundle key, each beginning with a newline. The notification id is
        // read with getInt and the connection flag with getBoolean because their values are not
        // strings; every other key except the extras is read with getString.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extras string contributes no lines; it only logs, and the loop moves on
                // to the next key.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // The extras JSON is flattened one level deep: each top-level key gets its own
                    // line under the extras key. For example, {"inform":"1","type":""} yields two
                    // lines, with values read through optString, so a nested object is printed as
                    // its JSON text.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extras JSON logs an error and adds no extras lines, while lines
                    // for other keys, appended before or after, are kept.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // A bundle with no keys yields an empty string.
        return sb.toString();
    }

}

/*
 * Lists nearby service sites and lets the user pick one or open its map details. getSite() builds
 * a query from the coordinates, lineNum and county read from the starting Intent, and sends it
 * through doHttpRequestThreeServices. On success the JSON is parsed into siteListModel,
 * mResultListBeans is refilled, and a message goes to the handler. The handler then fills or
 * refreshes the list adapter on the UI thread, or shows an empty-state picture on error. Tapping a
 * row posts the chosen site over EventBus and closes the screen, while the adapter's select
 * callback opens SiteDetailsMapActivity once location permission is granted.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.SiteSelectAdapter;
import com.zalnetro.cf.model.MessageEvent;
import com.zalnetro.cf.model.SiteListModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class SiteSelectActivity extends BaseActivity {
    /**
     * What codes for messages sent to the handler: the request's callbacks send these instead of
     * touching views directly.
     */
    private static final int GETSITE_SUCCESS = 1;
    private static final int GETSITE_ERROR = 2;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.other)
    RelativeLayout other;
    @BindView(R.id.siteListview)
    ListView siteListview;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;

    /**
     * The single list instance handed to the adapter on the first success; later loads clear and
     * refill it in place rather than replacing it.
     */
    private List<SiteListModel.BodyBean.ResultBean.DataBean> mResultListBeans;
    private SiteSelectAdapter siteSelectAdapter;
    private String county, userId, lineNum;
    /**
     * The most recently parsed response; row clicks read site data from it by position, so
     * positions must line up with mResultListBeans, which is filled from the same data list.
     */
    private SiteListModel siteListModel;
    /**
     * Read from the Intent with a default of 0, so a missing extra becomes 0.0 in the query
     * string.
     */
    private Double machineLat, machineLng;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETSITE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    noData.setVisibility(View.GONE);
                    // The adapter is built once, on the first success; after that only
                    // notifyDataSetChanged is called, because the list it was given has already
                    // been refilled in place.
                    if (siteSelectAdapter == null) {
                        siteSelectAdapter = new SiteSelectAdapter(SiteSelectActivity.this, mResultListBeans);
                        siteListview.setAdapter(siteSelectAdapter);
                        // The select callback builds the details Intent from the row's position in
                        // siteListModel, adding the service id, coordinates, lineNum and distance.
                        siteSelectAdapter.setOnItemDeleteClickListener(new SiteSelectAdapter.onItemSeleteListener() {
                            @Override
                            public void onSelectClick(int i) {
                                Intent intent = new Intent(SiteSelectActivity.this, SiteDetailsMapActivity.class);
                                intent.putExtra("serviceId", siteListModel.getBody().getResult().getData().get(i).getServiceId());
                                // The location is used only when it is neither null, the text
                                // "null" nor empty; otherwise both coordinates fall back to "0.0".
                                if (siteListModel.getBody().getResult().getData().get(i).getCompanyLocation() != null && !siteListModel.getBody().getResult().getData().get(i).getCompanyLocation().equals("null") && !siteListModel.getBody().getResult().getData().get(i).getCompanyLocation().equals("")) {
                                    // For a location of "121.5,31.2", the split gives ["121.5",
                                    // "31.2"], so siteWeidu gets "31.2" (index 1) and siteJingdu
                                    // gets "121.5" (index 0).
                                    intent.putExtra("siteWeidu", siteListModel.getBody().getResult().getData().get(i).getCompanyLocation().split(",")[1]);
                                    intent.putExtra("siteJingdu", siteListModel.getBody().getResult().getData().get(i).getCompanyLocation().split(",")[0]);
                                } else {
                                    intent.putExtra("siteWeidu", "0.0");
                                    intent.putExtra("siteJingdu", "0.0");
                                }
                                intent.putExtra("lineNum", lineNum);
                                intent.putExtra("siteDistance", siteListModel.getBody().getResult().getData().get(i).getDistance());

                                // Runtime permission checks exist only from API 23 up; on older
                                // versions the permission granted at install suffices, and the
                                // screen opens directly.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    PermissionUtils.checkPermission(SiteSelectActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                                        @Override
                                        public void onHasPermission() {

                                            startActivity(intent);

                                        }

                                        @Override
                                        public void onUserHasAlreadyTurnedDown(String... permission) {
                                            // Whether the user refused once or refused
                                            // permanently, the same dialog pointing to the app
                                            // settings is shown, and the details screen is not
                                            // opened.
                                            ImageUtils.showToAppSettingDialog(SiteSelectActivity.this, "定位");
                                        }

                                        @Override
                                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                            ImageUtils.showToAppSettingDialog(SiteSelectActivity.this, "定位");
                                        }
                                    });
                                } else {

                                    startActivity(intent);

                                }

                            }

                            @Override
                            public void onRukuClick(int i) {

                            }
                        });

                    } else {
                        siteSelectAdapter.notifyDataSetChanged();
                        // The listener is registered again on every later success, replacing the
                        // previous one with one that reads the newly parsed siteListModel.
                        siteSelectAdapter.setOnItemDeleteClickListener(new SiteSelectAdapter.onItemSeleteListener() {
                            @Override
                            public void onSelectClick(int i) {
                                Intent intent = new Intent(SiteSelectActivity.this, SiteDetailsMapActivity.class);
                                intent.putExtra("serviceId", siteListModel.getBody().getResult().getData().get(i).getServiceId());
                                if (siteListModel.getBody().getResult().getData().get(i).getCompanyLocation() != null && !siteListModel.getBody().getResult().getData().get(i).getCompanyLocation().equals("null") && !siteListModel.getBody().getResult().getData().get(i).getCompanyLocation().equals("")) {
                                    intent.putExtra("siteWeidu", siteListModel.getBody().getResult().getData().get(i).getCompanyLocation().split(",")[1]);
                                    intent.putExtra("siteJingdu", siteListModel.getBody().getResult().getData().get(i).getCompanyLocation().split(",")[0]);
                                }
                                intent.putExtra("siteDistance", siteListModel.getBody().getResult().getData().get(i).getDistance());
                                intent.putExtra("lineNum", lineNum);

                                if (Build.VERSION.SDK_INT >= 23) {
                                    PermissionUtils.checkPermission(SiteSelectActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                                        @Override
                                        public void onHasPermission() {

                                            startActivity(intent);

                                        }

                                        @Override
                                        public void onUserHasAlreadyTurnedDown(String... permission) {
                                            ImageUtils.showToAppSettingDialog(SiteSelectActivity.this, "定位");
                                        }

                                        @Override
                                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                            ImageUtils.showToAppSettingDialog(SiteSelectActivity.this, "定位");
                                        }
                                    });
                                } else {

                                    startActivity(intent);

                                }

                            }

                            @Override
                            public void onRukuClick(int i) {

                            }
                        });
                    }
                    break;

                // On a failed request the empty state is shown with an error picture, which
                // differs from the offline picture set in getSite.
                case GETSITE_ERROR:
                    mDialogUtils.dialogDismiss();
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // Sets a white status bar with zero alpha, and switches on light mode so its icons stay
        // visible against the white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // Values stay null or 0 if the Intent lacks them; getSite later appends them to the query
        // as-is, so a missing county becomes the text "null".
        if (intent != null) {
            county = intent.getStringExtra("county");
            userId = intent.getStringExtra("userId");
            lineNum = intent.getStringExtra("lineNum");
            machineLat = intent.getDoubleExtra("machineLat", 0);
            machineLng = intent.getDoubleExtra("machineLng", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_site_select);
        ButterKnife.bind(this);

        // The list is created before getSite() starts the request, so the success callback always
        // has a list to clear and fill.
        title.setText("选择服务站");
        mResultListBeans = new ArrayList<>();
        getSite();

        // A row tap sends the chosen site's service id, distance as text, location and company
        // over EventBus, then finishes, leaving the receiver to handle the choice.
        siteListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                EventBus.getDefault().post(new MessageEvent(siteListModel.getBody().getResult().getData().get(i).getServiceId(), String.valueOf(siteListModel.getBody().getResult().getData().get(i).getDistance()), siteListModel.getBody().getResult().getData().get(i).getCompanyLocation(), siteListModel.getBody().getResult().getData().get(i).getCompany()));
                finish();
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // A progress dialog opens and the empty state hides for the duration; both handler
        // branches dismiss the dialog again.
        mDialogUtils.dialogShow();
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(SiteSelectActivity.this, "http://api.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only responses to the nearest-service path are handled here; other paths passing
                // through this method are ignored on success.
                if (url.contains("serviceInfo/getNearestService.do?")) {
                    mResultListBeans.clear();
                    // The list is cleared and then refilled from the newly parsed body, so a
                    // refresh replaces the old rows instead of adding to them.
                    siteListModel = gson.fromJson(result, SiteListModel.class);
                    mResultListBeans.addAll(siteListModel.getBody().getResult().getData());
                    handler.sendEmptyMessage(GETSITE_SUCCESS);

                }

            }

            @Override
            public void onError(String errStr) {
                handler.sendEmptyMessage(GETSITE_ERROR);


            }

            // An expired token closes all activities before control passes to the shared
            // token-expiry handling.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SiteSelectActivity.this, tokenError);
            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * The refresh button is handled here only through its id, with no bound field, and repeats the
     * same request as the initial load.
     */
    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                getSite();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * With no network connection, no request is made and the empty state shows the offline picture
     * instead.
     */
    private void getSite() {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // For machineLat 31.2 and machineLng 121.5, the query starts
            // "serviceInfo/getNearestService.do?machineLat=31.2&machineLng=121.5&token=…" and
            // always asks for page 1 with 15 items; the fixed path also matches the check in
            // onFinish.
            doHttpRequestThreeServices("serviceInfo/getNearestService.do?machineLat=" + machineLat + "&machineLng=" + machineLng + "&token=" + mLoginModel.getToken() + "&lineNum=" + lineNum + "&pageNum=1&pageSize=15&city=" + county, null);
        } else {
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}

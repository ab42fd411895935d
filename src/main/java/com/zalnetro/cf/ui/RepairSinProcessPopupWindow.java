/*
 * Shows a work order's process steps in a popup list and opens a route map for some tapped steps,
 * using a DispatchSinOederDetailModel as the order data. The constructor stores the model, current
 * status, status list, time list and repair type, and initView builds the list adapter from them.
 * initView also sets a fixed size, a translucent background and the animation. On a tap, the
 * status of the first entry at that position in statusArray chooses the screen: 10 opens the
 * arrival route map and 9 opens the route map. Repair types 2, 5 and 6 and rows past the end of
 * statusArray open nothing.
 */
package com.zalnetro.cf.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.packers.PackerArriveRouteMapActivity;
import com.zalnetro.cf.activity.packers.PackerRouteMapActivity;
import com.zalnetro.cf.adapter.DispatchProcessAdapter;
import com.zalnetro.cf.model.DispatchSinOederDetailModel;
import com.zalnetro.cf.utils.LogUtils;

import java.util.List;


public class RepairSinProcessPopupWindow extends PopupWindow {
    private View view;
    private ListView processmyListview;
    /**
     * These four values only feed the adapter; the click handler reads the detail model instead.
     */
    private int status;
    private Activity mContext;
    private DispatchProcessAdapter mDispatchProcessAdapter;
    private List<String> timeList;
    private List<Integer> statusList;
    private int repairtype;
    /**
     * The click handler reads statusArray, repair type, locations, addresses, distance, line
     * number and remarks from this model.
     */
    private DispatchSinOederDetailModel mDispatchOrderDetailModel;

    /**
     * All fields are assigned before initView runs, because the adapter and the click handler
     * depend on them.
     */
    public RepairSinProcessPopupWindow(Activity context, DispatchSinOederDetailModel mDispatchOrderDetailModel, int status, List<Integer> statusList, List<String> timeList, int repairtype){
        this.mContext = context;
        this.status = status;
        this.timeList = timeList;
        this.statusList = statusList;
        this.repairtype = repairtype;
        this.mDispatchOrderDetailModel = mDispatchOrderDetailModel;
        initView();
    }


    private void initView() {

        view = LayoutInflater.from(mContext).inflate(R.layout.repair_process_layout, null);

        //设置PopupWindow的View
        this.setContentView(view);


        processmyListview = (ListView) view.findViewById(R.id.processmyListview);
        // The rows come from statusList and timeList, while taps are checked against the model's
        // statusArray.
        mDispatchProcessAdapter = new DispatchProcessAdapter(mContext, status, statusList, timeList, repairtype);
        processmyListview.setAdapter(mDispatchProcessAdapter);

        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x4c000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The size comes from dimension resources, so the popup keeps the same size whatever the
        // list holds.
        this.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.y900));
        this.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.x700));
        this.setAnimationStyle(R.style.take_photo_anim);

        processmyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row with no statusArray entry, for example row 4 when there are 4 entries,
                // returns at once. Repair types 2, 5 and 6 disable navigation for every row.
                if (position >= mDispatchOrderDetailModel.getBody().getResult().getStatusArray().size() || mDispatchOrderDetailModel.getBody().getResult().getRepairType() == 2 || mDispatchOrderDetailModel.getBody().getResult().getRepairType() == 5||mDispatchOrderDetailModel.getBody().getResult().getRepairType() == 6) {
                    return;
                }
                LogUtils.d("statusid="+mDispatchOrderDetailModel.getBody().getResult().getStatusArray().get(position).get(0).getStatus());
                // The first element of the inner list at this position decides the screen, so that
                // inner list must hold at least one entry.
                switch (mDispatchOrderDetailModel.getBody().getResult().getStatusArray().get(position).get(0).getStatus()) {
                    case 10:   //已到达
                        Intent intentArriveRoute = new Intent(mContext, PackerArriveRouteMapActivity.class);
                        // The end location is passed under the taskLocation key, so the arrival
                        // map can show the route between the start and end addresses.
                        intentArriveRoute.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getEndLocation());
                        intentArriveRoute.putExtra("startAddress", mDispatchOrderDetailModel.getBody().getResult().getStartAddress());
                        intentArriveRoute.putExtra("endAddress", mDispatchOrderDetailModel.getBody().getResult().getEndAddress());
                        intentArriveRoute.putExtra("startLocation", mDispatchOrderDetailModel.getBody().getResult().getStartLocation());
                        intentArriveRoute.putExtra("confirmDistance", mDispatchOrderDetailModel.getBody().getResult().getConfirmDistance());
                        intentArriveRoute.putExtra("remarks", mDispatchOrderDetailModel.getBody().getResult().getRemarks());
                        mContext.startActivity(intentArriveRoute);
                        break;
                    case 9:   //已签到
                        Intent intentSelectRoute = new Intent(mContext, PackerRouteMapActivity.class);
                        intentSelectRoute.putExtra("taskLocation", mDispatchOrderDetailModel.getBody().getResult().getTaskLocation());
                        intentSelectRoute.putExtra("taskAddress", mDispatchOrderDetailModel.getBody().getResult().getTaskAddress());
                        intentSelectRoute.putExtra("startLocation", mDispatchOrderDetailModel.getBody().getResult().getStartLocation());
                        intentSelectRoute.putExtra("confirmDistance", mDispatchOrderDetailModel.getBody().getResult().getConfirmDistance());
                        // The type extra is the fixed string "2", and the order's line number is
                        // sent as carType.
                        intentSelectRoute.putExtra("type", "2");
                        intentSelectRoute.putExtra("carType", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                        intentSelectRoute.putExtra("remarks", mDispatchOrderDetailModel.getBody().getResult().getRemarks());// 备注
                        mContext.startActivity(intentSelectRoute);
                        break;

                    default:
                        break;
                }

            }
        });
    }
}

/*
 * Drives the app's IoV screens end to end under Robolectric. Each test logs in as a seeded
 * account, moves from the home menu or a directly built intent through machine lists, details,
 * maps, requests and alarms, and then checks both what the screens show and what the backend store
 * holds afterwards. Private helpers press views and idle the main looper, find list rows and map
 * markers by their text or position, and answer the image picker and scanner with prepared
 * results. setUp clears the global EventBus and builds a new app and backend before each test, so
 * no screen or record from another test leaks in. The tall screen qualifier gives lists room to
 * lay out more rows, which matters because row only searches attached children.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.findText;
import static com.zalnetro.cf.AppTestSupport.follow;
import static com.zalnetro.cf.AppTestSupport.gpsFix;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.AppTestSupport.waitAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.distributor.DistributorMachineFinishActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineReturnActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateActivity;
import com.zalnetro.cf.activity.iov.AddAgricuituralActivity;
import com.zalnetro.cf.activity.iov.AgriculturalMapActivity;
import com.zalnetro.cf.activity.iov.AgricuturalMapDetailActivity;
import com.zalnetro.cf.activity.iov.AlarmListActivity;
import com.zalnetro.cf.activity.iov.AlarmTabActivity;
import com.zalnetro.cf.activity.iov.AlarmTabLocationActivity;
import com.zalnetro.cf.activity.iov.AskForActivity;
import com.zalnetro.cf.activity.iov.AskForDetailActivity;
import com.zalnetro.cf.activity.iov.AskForListActivity;
import com.zalnetro.cf.activity.iov.AskTypeActivity;
import com.zalnetro.cf.activity.iov.DiaoboDetailsActivity;
import com.zalnetro.cf.activity.iov.DistributorMachineImei2Activity;
import com.zalnetro.cf.activity.iov.DriveMapActivity;
import com.zalnetro.cf.activity.iov.DriveRecordActivity;
import com.zalnetro.cf.activity.iov.MachineLocationActivity;
import com.zalnetro.cf.activity.iov.NearByActivity;
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.activity.saler.SaleMachineStateActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The IoV jobs against the backend replacement (seed.json + seed-iov.json): dealer 1005
 * (13900000005, work no. D0001) with warehouses 1 and 2 and the in-stock machines 320412202401100011
 * (terminal, trips on 2024-03-31 and 2024-04-02) and 320412202402150012, the shipped 320412202403200013;
 * province manager 1008 (江苏省) with two open alarms; salesperson 1009 (江苏省) with the requests to
 * first-approve; owner 1001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class IovJobsTest {
    /**
     * Login accounts of the seeded users, one per role the tests act in. All of them share the
     * same password.
     */
    private static final String OWNER = "13900000001";
    private static final String DEALER = "13900000005";
    private static final String PROVINCE_MANAGER = "13900000008";
    private static final String SALESPERSON = "13900000009";
    private static final String PASSWORD = "123456";
    /**
     * Bar code of the in-stock terminal machine. Most tests open this machine because its trips,
     * position and working hours are seeded.
     */
    private static final String IN_STOCK = "320412202401100011";

    /**
     * Data of the backend built for this test. Tests read it to check what a request wrote and
     * change it to seed extra rows. setUp replaces it, so no test sees another's writes.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // EventBus's default instance is static: screens of earlier tests would still get this
        // test's events (RefreshAskForList ...) and ask the fresh server with their old tokens
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // The field is private and static, so reflection is needed. Setting it to null makes the
        // next EventBus call build a new default instance that holds no subscribers from earlier
        // tests.
        bus.setAccessible(true);
        bus.set(null, null);
        // Runs after the bus reset, so every screen of this test registers on the new bus.
        AppTestSupport.setUpApp();
        // A fresh backend per test keeps seeded state, such as open alarms and waiting requests,
        // the same at the start of every test.
        store = TestBackend.fresh().store();
    }

    @After
    public void tearDown() throws Exception {
        // Undoes what setUpApp set up, so the next test starts without this test's app state.
        AppTestSupport.tearDownApp();
    }

    @Test
    public void dealerStockByState_searchInStock_opensVehicleDetails() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        DistributorMachineStateActivity state = openMenu(home, "整机状态");
        // The first tab lists the shipped machine but not the in-stock one. Waiting for a row is
        // needed because the list fills after an asynchronous reply.
        assertTrue(idleUntil(() -> row(tabList(state, 0), "F2024032013") != null));
        assertNull(row(tabList(state, 0), "F2024011011"));

        ((TabLayout) state.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // After the second tab is selected, both in-stock machines must appear. This shows the tab
        // loads its own list.
        assertTrue(idleUntil(() -> row(tabList(state, 1), "F2024011011") != null));
        assertNotNull(row(tabList(state, 1), "F2024021512"));
        ((EditText) state.findViewById(R.id.search_detail_view)).setText(IN_STOCK);
        // The search runs with the in-stock bar code, so only that machine should stay in the
        // list.
        click(state.findViewById(R.id.title_search));
        // The other in-stock machine disappearing proves the search filtered the list, rather than
        // just leaving it unchanged.
        assertTrue(idleUntil(() -> row(tabList(state, 1), "F2024021512") == null));

        // Tapping the remaining row should open the details screen with the machine's bar code as
        // the barCode extra.
        click(row(tabList(state, 1), "F2024011011"));
        VehicleDetailsActivity details = AppTestSupport.<VehicleDetailsActivity>waitAndFollow(state).get();
        assertEquals(IN_STOCK, details.getIntent().getStringExtra("barCode"));
        // The status text is the first sign the detail reply has arrived. The fields read right
        // after it are filled by the same reply.
        assertTrue(idleUntil(() -> text(details, R.id.tv_vehicle_details_status).equals("在库中")));
        assertEquals("工作时长：4.5h", text(details, R.id.tv_vehicle_details_workhour));
        assertEquals("江苏省常州市武进区人民东路8号", text(details, R.id.tv_vehicle_details_location));
        assertEquals("24.2", text(details, R.id.tv_vehicle_details_voltage));
        assertEquals("22", text(details, R.id.tv_vehicle_details_water));
        assertTrue(shows(details, "704-B"));
        // The trip list on the details screen loads separately, so it gets its own wait.
        assertTrue(idleUntil(() -> row(details.findViewById(R.id.rv_vehicle_details_drive_record), "2024-04-02") != null));
        // a dealer may not correct working hours
        assertEquals(View.GONE, details.findViewById(R.id.iv_vehicle_details_workhour).getVisibility());
    }

    @Test
    public void tripsByPeriod_oneDayOnTheMap() throws Exception {
        // Goes through login, the machine-state menu and the second tab to reach the in-stock
        // machine's details.
        VehicleDetailsActivity details = vehicleDetails(DEALER, IN_STOCK);
        click(details.findViewById(R.id.tv_vehicle_details_more));
        DriveRecordActivity record = AppTestSupport.<DriveRecordActivity>waitAndFollow(details).get();
        RecyclerView trips = record.findViewById(R.id.rv_vehicle_drive_record_time);
        assertTrue(idleUntil(() -> row(trips, "2024-04-02") != null && row(trips, "2024-03-31") != null));
        // The first argument prints the row's texts if the duration is missing, so a failure shows
        // what the row held.
        assertTrue(texts(row(trips, "2024-04-02")).toString(), shows(row(trips, "2024-04-02"), "2.5"));

        // Opens the period selector popup. popupClick then picks an entry of that popup.
        click(record.findViewById(R.id.ll_vehicle_drive_record_time));
        popupClick(R.id.showroute_view); // 当天: the seeded trips are older
        // The today filter finds no seeded trip, so the no-data view must become visible.
        assertTrue(idleUntil(() -> record.findViewById(R.id.drive_record_nodata).getVisibility() == View.VISIBLE));
        click(record.findViewById(R.id.ll_vehicle_drive_record_time));
        popupClick(R.id.goldermap_view); // 全部
        // Choosing "all" must hide the no-data view again and bring the trip rows back.
        assertTrue(idleUntil(() -> !record.findViewById(R.id.drive_record_nodata).isShown() && row(trips, "2024-04-02") != null));

        // Tapping a day row opens the map of that day's tracks, with the date and the total hours
        // shown in the header.
        click(row(trips, "2024-04-02"));
        DriveMapActivity map = AppTestSupport.<DriveMapActivity>waitAndFollow(record).get();
        assertEquals("2024-04-02", text(map, R.id.tv_drive_map_date));
        assertEquals("2.5小时", text(map, R.id.tv_drive_map_time));
        // The page count text arrives with the track reply. Counting markers before it could see
        // an empty map.
        assertTrue(idleUntil(() -> text(map, R.id.tv_drive_map_pages).equals("共1页")));
        // two tracks, each with a start and an end marker
        assertEquals(4, markers(map).size());
    }

    @Test
    public void tripsOfADay_aPageNumberPastTheLastRefused_nextPageKeepsTheTracks() throws Exception {
        VehicleDetailsActivity details = vehicleDetails(DEALER, IN_STOCK);
        click(details.findViewById(R.id.tv_vehicle_details_more));
        DriveRecordActivity record = AppTestSupport.<DriveRecordActivity>waitAndFollow(details).get();
        RecyclerView trips = record.findViewById(R.id.rv_vehicle_drive_record_time);
        assertTrue(idleUntil(() -> row(trips, "2024-04-02") != null));
        click(row(trips, "2024-04-02"));
        DriveMapActivity map = AppTestSupport.<DriveMapActivity>waitAndFollow(record).get();
        // Both conditions are awaited so the later marker count compares against a fully drawn
        // first page.
        assertTrue(idleUntil(() -> text(map, R.id.tv_drive_map_pages).equals("共1页") && markers(map).size() == 4));

        EditText page = map.findViewById(R.id.et_drive_map_page);
        // The typed page is past the single page, so the search action must refuse it with a
        // toast. The refusal happens at once, without a backend call.
        page.setText("3");
        page.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入正确的页码！", lastToast());
        // Pressing next on the last page must only warn. The page bar stays visible and the four
        // markers of the current page stay on the map.
        click(map.findViewById(R.id.iv_drive_map_downpage));
        assertTrue(idleUntil(() -> "已经是最后一页了！".equals(lastToast())));
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_drive_map_page).getVisibility());
        assertEquals(4, markers(map).size());
    }

    @Test
    public void tripsOfAMonthWithoutTrips_oldRowsGone() throws Exception {
        VehicleDetailsActivity details = vehicleDetails(DEALER, IN_STOCK);
        click(details.findViewById(R.id.tv_vehicle_details_more));
        DriveRecordActivity record = AppTestSupport.<DriveRecordActivity>waitAndFollow(details).get();
        RecyclerView trips = record.findViewById(R.id.rv_vehicle_drive_record_time);
        assertTrue(idleUntil(() -> row(trips, "2024-04-02") != null));
        click(record.findViewById(R.id.ll_vehicle_drive_record_time));
        // The current-month filter matches no seeded trip, so the no-data view shows.
        popupClick(R.id.baidumap_view); // 当月: the seeded trips are older
        assertTrue(idleUntil(() -> record.findViewById(R.id.drive_record_nodata).getVisibility() == View.VISIBLE));
        // The old rows must also be removed, not just covered by the no-data view. This is why the
        // child count must reach zero.
        assertTrue(idleUntil(() -> trips.getChildCount() == 0));
    }

    @Test
    public void machinePositionOnTheMap() throws Exception {
        VehicleDetailsActivity details = vehicleDetails(DEALER, IN_STOCK);
        // Tapping the location row opens the single-machine map, with the bar code passed as
        // barcode in lower case.
        click(details.findViewById(R.id.tv_vehicle_details_location));
        MachineLocationActivity location = AppTestSupport.<MachineLocationActivity>waitAndFollow(details).get();
        assertEquals(IN_STOCK, location.getIntent().getStringExtra("barcode"));
        assertTrue(idleUntil(() -> text(location, R.id.tv_machine_location_location).equals("定位地址：江苏省常州市武进区人民东路8号")));
        assertTrue(shows(location, IN_STOCK));
        assertEquals(1, markers(location).size());
        // The 1e-6 tolerance allows for the doubles passing through the map library while still
        // pinning the seeded coordinates.
        assertEquals(31.7203, markers(location).get(0).getPosition().latitude, 1e-6);
        assertEquals(119.9655, markers(location).get(0).getPosition().longitude, 1e-6);
    }

    @Test
    public void ownerFindsNearbyMachinesAndPlaces_nearestFirst_disposeOpensDetails() throws Exception {
        // The fix must be set before login, so the nearby screen gets it when it asks for the
        // device position.
        AppTestSupport.deviceFix = gpsFix(31.7150, 119.9600); // the owner stands at the Wujin dealer's yard
        UserMainActivity home = AppTestSupport.loginAs(OWNER, PASSWORD).get();
        NearByActivity nearby = openMenu(home, "附近服务站");
        // Waits until the screen has placed markers around the fix, so the counts below see a
        // loaded map.
        located(nearby);
        // the centre and every machine within 100 km (those around Changzhou), none of those in Hefei
        long changzhou = store.table("machines").stream().filter(m -> Double.parseDouble(Store.text(m, "lng")) > 119).count();
        assertEquals(1 + changzhou, markers(nearby).size());
        // The marker nearest the in-stock machine's coordinates is tapped. This opens the machine
        // card at the bottom with its status and factory number.
        tapMarker(nearby, nearest(nearby, 31.7203, 119.9655));
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.rl_nearby_nongji_bottom).getVisibility());
        assertEquals("在库中", text(nearby, R.id.tv_nearby_nongji_status));
        assertEquals("出厂编号：F2024011011", text(nearby, R.id.tv_nearby_nongji_number));
        click(nearby.findViewById(R.id.tv_nearby_nongji_dispose));
        // The dispose button opens the machine's details with the bar code as barCode.
        Intent dispose = nextStarted(nearby);
        assertEquals(VehicleDetailsActivity.class.getName(), dispose.getComponent().getClassName());
        assertEquals(IN_STOCK, dispose.getStringExtra("barCode"));

        // Each type switch goes through the same popup, and the entry picked decides which places
        // are searched.
        click(nearby.findViewById(R.id.tv_nearby_type));
        popupClick(R.id.baidumap_view); // 服务站: only the Hefei station, 190 km away
        assertTrue(idleUntil(() -> "附近没有服务站".equals(lastToast())));
        // With no station in range only the centre marker stays, and a toast explains the empty
        // result.
        assertEquals(1, markers(nearby).size());

        click(nearby.findViewById(R.id.tv_nearby_type));
        popupClick(R.id.googlermap_view); // 经销商
        // Dealers nearby give two markers: the centre and the dealer's yard.
        assertTrue(idleUntil(() -> markers(nearby).size() == 2));
        tapMarker(nearby, nearest(nearby, 31.7200, 119.9650));
        assertEquals("绿野农机经销部", text(nearby, R.id.tv_nearby_jingxiaoshang_title));
        assertEquals("老板：陈经理", text(nearby, R.id.tv_nearby_jingxiaoshang_boss));

        // The dealer markers' ids are kept to tell the next load apart from this one.
        List<String> dealers = markerIds(nearby);
        click(nearby.findViewById(R.id.tv_nearby_type));
        popupClick(R.id.goldermap_view); // 三包员: the dealer's technicians, placed at their dealer
        // A changed set of marker ids shows the technician markers replaced the dealer markers.
        // Comparing counts alone could pass on the old map.
        assertTrue(idleUntil(() -> markers(nearby).size() > 1 && !markerIds(nearby).equals(dealers)));
        tapMarker(nearby, nearest(nearby, 31.7200, 119.9650));
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.rl_nearby_sanbaoyuan_bottom).getVisibility());
        assertTrue(text(nearby, R.id.tv_nearby_sanbaoyuan_company).equals("所属公司：绿野农机经销部"));
        // Tapping the technician card itself hides it, which shows the card closes on a click.
        click(nearby.findViewById(R.id.rl_nearby_sanbaoyuan_bottom));
        assertEquals(View.GONE, nearby.findViewById(R.id.rl_nearby_sanbaoyuan_bottom).getVisibility());
    }

    @Test
    public void ownerCorrectsWorkingHours_newHoursShow_emptyHoursRefused() throws Exception {
        // The same fix as the nearby test, so the in-stock machine is the nearest marker again.
        AppTestSupport.deviceFix = gpsFix(31.7150, 119.9600);
        UserMainActivity home = AppTestSupport.loginAs(OWNER, PASSWORD).get();
        NearByActivity nearby = openMenu(home, "附近服务站");
        located(nearby);
        tapMarker(nearby, nearest(nearby, 31.7203, 119.9655));
        click(nearby.findViewById(R.id.tv_nearby_nongji_dispose));
        VehicleDetailsActivity details = AppTestSupport.<VehicleDetailsActivity>waitAndFollow(nearby).get();
        assertTrue(idleUntil(() -> text(details, R.id.tv_vehicle_details_workhour).equals("工作时长：4.5h")));
        // Unlike the dealer, the owner gets the edit icon beside working hours.
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_vehicle_details_workhour).getVisibility());

        click(details.findViewById(R.id.iv_vehicle_details_workhour));
        // The hours dialog is the latest dialog shown. Its decor view holds the date row, the
        // hours field and the OK button.
        Dialog picker = ShadowDialog.getLatestDialog();
        View form = picker.getWindow().getDecorView();
        click(form.findViewById(R.id.rl_picker_view));
        // Opening the date row shows a second dialog, the date selector, which is now the latest.
        Dialog dates = ShadowDialog.getLatestDialog();
        click(dates.findViewById(R.id.tv_select)); // the day the selector opens on: today
        String today = ((TextView) form.findViewById(R.id.picker_view)).getText().toString();
        assertFalse(today.isEmpty());
        // A date is set but the hours field is empty, so OK must be refused with a toast and no
        // request made.
        click(form.findViewById(R.id.ok_view));
        assertEquals("请输入工作时长！", lastToast());

        ((EditText) form.findViewById(R.id.edit_view)).setText("12.5");
        click(form.findViewById(R.id.ok_view));
        // The success toast arrives after the backend reply, so it is awaited before the screen
        // and the store are read.
        assertTrue(idleUntil(() -> "修改成功！".equals(lastToast())));
        assertEquals("工作时长：12.5h", text(details, R.id.tv_vehicle_details_workhour));
        JsonObject machine = store.find("machines", "barCode", IN_STOCK);
        // The store keeps the hours as the text entered, and exactly one work-hour record now
        // exists for the machine.
        assertEquals("12.5", Store.text(machine, "workingHours"));
        assertEquals(1, store.findAll("workHourRecords", "barCode", IN_STOCK).size());
    }

    @Test
    public void dealerWarehousesOnTheMap_machinesInsideAFence_openOne() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(PROVINCE_MANAGER, PASSWORD).get();
        // as the province manager's dealer list opens it (SalerDistributorActivity:167)
        AgriculturalMapActivity map = AppTestSupport.<AgriculturalMapActivity>follow(
                new Intent(home, AgriculturalMapActivity.class).putExtra("dealerNum", "D0001")).get();
        // One marker per warehouse of the dealer, two in the seed.
        assertTrue(idleUntil(() -> markers(map).size() == 2));
        // The yard marker is found by position, since marker order on the map is not relied on.
        Marker yard = nearest(map, 31.7200, 119.9650);
        tapMarker(map, yard);
        popupClick(R.id.showroute_view); // 列表展示
        Intent list = nextStarted(map);
        assertEquals(DistributorMachineStateActivity.class.getName(), list.getComponent().getClassName());
        // The list entry passes the warehouse id and the dealer's work number to the machine-state
        // screen.
        assertEquals("1", list.getStringExtra("storeId"));
        assertEquals("D0001", list.getStringExtra("distributorsID"));

        // The first popup choice closed the popup, so the marker is tapped again to get a new one.
        tapMarker(map, yard);
        popupClick(R.id.baidumap_view); // 地图展示
        AgricuturalMapDetailActivity detail = AppTestSupport.<AgricuturalMapDetailActivity>waitAndFollow(map).get();
        // The map-detail screen gets the warehouse name of the tapped marker.
        assertEquals("绿野一号库", detail.getIntent().getStringExtra("storeName"));
        // the fence centre and the three machines of the dealer standing inside it
        assertTrue(idleUntil(() -> markers(detail).size() == 4));
        // Tapping the in-stock machine's marker shows the bottom card, whose dispose button opens
        // the machine's details.
        tapMarker(detail, nearest(detail, 31.7203, 119.9655));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_ag_map_detail_bottom).getVisibility());
        assertTrue(shows(detail, "F2024011011"));
        click(detail.findViewById(R.id.tv_ag_map_detail_dispose));
        Intent dispose = nextStarted(detail);
        assertEquals(VehicleDetailsActivity.class.getName(), dispose.getComponent().getClassName());
        assertEquals(IN_STOCK, dispose.getStringExtra("barCode"));
    }

    @Test
    public void provinceManagerMarksAnAlarm_machineAndFenceLocation_alarmMovesToHandled() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(PROVINCE_MANAGER, PASSWORD).get();
        // as the home menu's 报警列表 opens it (UserMainFragment:696)
        AlarmListActivity alarms = AppTestSupport.<AlarmListActivity>follow(new Intent(home, AlarmListActivity.class)).get();
        RecyclerView list = alarms.findViewById(R.id.rv_alarm_list);
        // Both seeded Jiangsu alarms must load before the province filter below is checked.
        assertTrue(idleUntil(() -> row(list, "F2024011011") != null && row(list, "F2023040502") != null));
        // the Anhui machine's alarm is not the Jiangsu manager's
        assertNull(row(list, "F2023090403"));
        ((EditText) alarms.findViewById(R.id.et_alarm_list_search)).setText("F2024011011");
        // A search by factory number must leave only the matching alarm.
        click(alarms.findViewById(R.id.iv_alarm_list_search));
        assertTrue(idleUntil(() -> row(list, "F2023040502") == null));

        click(row(list, "F2024011011"));
        AlarmTabActivity tab = AppTestSupport.<AlarmTabActivity>waitAndFollow(alarms).get();
        // The alarm tab shows the machine's sale state, and then its location text once the
        // position reply arrives.
        assertTrue(shows(tab, "未销售"));
        assertTrue(idleUntil(() -> shows(tab, "定位地址：江苏省常州市武进区人民东路8号")));
        // The location row opens the alarm map, which draws the warehouse fence centre and the
        // machine.
        click(tab.findViewById(R.id.rl_alarm_tab_location));
        AlarmTabLocationActivity location = AppTestSupport.<AlarmTabLocationActivity>waitAndFollow(tab).get();
        // the warehouse fence's centre and the machine
        assertTrue(idleUntil(() -> markers(location).size() == 2));
        // Refreshing reloads the same data, so the count settles at two again rather than adding
        // markers.
        click(location.findViewById(R.id.refresh));
        assertTrue(idleUntil(() -> markers(location).size() == 2));

        click(tab.findViewById(R.id.rl_alarm_tab_sign));
        // Picks the outing reason from the sign popup before submitting.
        popupClick(R.id.goldermap_view); // 外出
        click(tab.findViewById(R.id.tv_alarm_tab_submit));
        assertTrue(idleUntil(() -> "标记成功".equals(lastToast())));
        // A successful mark closes the tab screen.
        assertTrue(tab.isFinishing());
        JsonObject alert = store.find("alerts", "alertId", 1);
        assertEquals(1, Store.number(alert, "status"));
        // The alert now counts as handled, with the chosen reason stored as its first status.
        assertEquals(3, Store.number(alert, "firstStatus"));
        // the list reloads itself (RefreshAlarmList): the search finds no alarm left to handle
        assertTrue(idleUntil(() -> alarms.findViewById(R.id.include_alarm_list_nodata).isShown()));
        ((EditText) alarms.findViewById(R.id.et_alarm_list_search)).setText("");
        click(alarms.findViewById(R.id.iv_alarm_list_search));
        // Clearing the search brings back the other open alarm, while the handled one stays out of
        // the waiting list.
        assertTrue(idleUntil(() -> row(list, "F2023040502") != null));
        assertNull(row(list, "F2024011011"));
        // The handled tab lists the alarm just marked.
        click(alarms.findViewById(R.id.tv_alarm_sign_already));
        assertTrue(idleUntil(() -> row(list, "F2024011011") != null));
    }

    @Test
    public void alarmMachineLocationNotLoadedYet_disposeOpensTheMachine() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(PROVINCE_MANAGER, PASSWORD).get();
        Intent dispose;
        // a slow server: the machine's reply has not come when 处置 is tapped
        synchronized (store) {
            // as the alarm's 定位地址 row opens it (AlarmTabActivity:208)
            AlarmTabLocationActivity location = AppTestSupport.<AlarmTabLocationActivity>follow(
                    new Intent(home, AlarmTabLocationActivity.class).putExtra("barCode", IN_STOCK).putExtra("lastPage", 2)).get();
            // While this block holds the store's monitor, any backend work that locks the same
            // object cannot answer. The dispose tap therefore happens before the machine's reply
            // is in.
            click(location.findViewById(R.id.tv_alarm_location_dispose));
            // The intent is read inside the block, so the dispose button is known to work without
            // the loaded machine.
            dispose = nextStarted(location);
        }
        // After the lock is released, the started intent must still be the details screen for the
        // bar code passed in.
        assertEquals(VehicleDetailsActivity.class.getName(), dispose.getComponent().getClassName());
        assertEquals(IN_STOCK, dispose.getStringExtra("barCode"));
    }

    @Test
    public void dealerRequestsALockWithReasonAndPhoto_requestWaitsForFirstApproval() throws Exception {
        // The request form for a lock is reached through the dealer's request list, the lookup by
        // code and the lock choice.
        AskForActivity form = requestForm(AppTestSupport.loginAs(DEALER, PASSWORD).get(), IN_STOCK);
        assertTrue(shows(form, "当前位置：江苏省常州市武进区人民东路8号"));

        click(form.findViewById(R.id.add_pic));
        pick(form, photo("lock.png"));
        // Two children mean the picked photo was added to the picture row.
        assertTrue(idleUntil(() -> ((ViewGroup) form.findViewById(R.id.add_pic_layout)).getChildCount() == 2));

        click(form.findViewById(R.id.tv_ask_for_save));
        dialogOk();
        // Saving without a reason must be refused after the confirm dialog.
        assertTrue(idleUntil(() -> "请填写申请原因".equals(lastToast())));
        // Checks that no lock flow (type 11) was written by the refused save.
        assertTrue(store.findAll("machineFlows", "barCode", IN_STOCK).stream().noneMatch(f -> Store.number(f, "type") == 11));

        ((EditText) form.findViewById(R.id.ask_for_reason)).setText("机主逾期未付款");
        click(form.findViewById(R.id.tv_ask_for_save));
        dialogOk();
        Intent done = null;
        // Each pass idles with a condition that never holds, so it waits the full time its
        // arguments give, and then looks for a started screen. The 300 passes bound the wait while
        // the photo upload and the save complete.
        for (int i = 0; i < 300 && done == null; i++) {
            idleUntil(() -> false, 100, null);
            done = nextStarted(form);
        }
        assertNotNull(done);
        assertEquals(DistributorMachineFinishActivity.class.getName(), done.getComponent().getClassName());
        // The finish screen is told the request's management status.
        assertEquals(5, done.getIntExtra("mangementstatus", 0));
        // The newest flow is taken as the one just written, since saving appends to the table.
        JsonObject flow = store.table("machineFlows").get(store.table("machineFlows").size() - 1);
        assertEquals(11, Store.number(flow, "type"));
        assertEquals(IN_STOCK, Store.text(flow, "barCode"));
        assertEquals("机主逾期未付款", Store.text(flow, "description"));
        // The stored file ids resolve to one uploaded file, which is the picked photo.
        assertEquals(1, store.fileUrls(Store.text(flow, "fileIds")).size());
        // An empty first-approval time means the request still waits for the first reviewer.
        assertEquals("", Store.text(flow, "firstTime"));
    }

    @Test
    public void outOfAreaRequestNeedsDates_shippedMachineNotReceived_scannedCodeLooksUp() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AskForActivity form = requestForm(home, IN_STOCK);
        click(form.findViewById(R.id.rl_ask_for_out));
        // Choosing the outing type shows the date fields, which then become required.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_ask_for_time).getVisibility());
        ((EditText) form.findViewById(R.id.ask_for_reason)).setText("参加农机展");
        click(form.findViewById(R.id.tv_ask_for_save));
        dialogOk();
        // Saving without outing dates is refused, and the form stays open.
        assertTrue(idleUntil(() -> "请选择外出时间".equals(lastToast())));
        assertFalse(form.isFinishing());

        // the machine shipped to the dealer but not yet received allows no request
        AskForListActivity requests = requestList(home, "1");
        // The plus button on the list opens the machine lookup. clickAndReturn passes the list on
        // as the screen to follow from.
        DistributorMachineImei2Activity lookup = AppTestSupport.<DistributorMachineImei2Activity>waitAndFollow(
                clickAndReturn(requests, R.id.close_dispatch_view)).get();
        ((EditText) lookup.findViewById(R.id.machine_number)).setText("320412202403200013");
        // The shipped machine has not been received by the dealer, so the lookup refuses it and
        // opens nothing.
        click(lookup.findViewById(R.id.return_submit));
        assertTrue(idleUntil(() -> "该农机未接车".equals(lastToast())));
        assertNull(nextStarted(lookup));

        // the scanner answers with the in-stock machine's code
        click(lookup.findViewById(R.id.iv_scan));
        // The scan button starts the capture screen for a result.
        ShadowActivity.IntentForResult scan = shadowOf(lookup).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The same start is also queued among the plain started activities. Taking it off keeps
        // the later follow from landing on the capture screen.
        nextStarted(lookup);
        // Answers the scan request with the in-stock code under rawResult, as the capture screen
        // would.
        shadowOf(lookup).receiveResult(scan.intent, 4, new Intent().putExtra("rawResult", IN_STOCK));
        // The scanned code goes through the same lookup as a typed one and opens the request types
        // for an in-stock machine.
        AskTypeActivity type = AppTestSupport.<AskTypeActivity>waitAndFollow(lookup).get();
        assertTrue(shows(type, "在库中"));
    }

    @Test
    public void salespersonFirstApprovesATransfer_rejectsAnUnlock_detailsAndTimeline() throws Exception {
        // The salesperson's request list opens with role type 2, which shows the requests waiting
        // for first approval.
        AskForListActivity requests = requestList(SALESPERSON, "2");
        RecyclerView list = requests.findViewById(R.id.rv_ask_for_list);
        // Both waiting requests must be loaded before checking that the already approved one is
        // absent.
        assertTrue(idleUntil(() -> row(list, "F2024021512") != null && row(list, "F2023070401") != null));
        // the lock request already first-approved is not waiting
        assertNull(row(list, "F2023040502"));

        click(row(list, "F2024021512"));
        DiaoboDetailsActivity transfer = AppTestSupport.<DiaoboDetailsActivity>waitAndFollow(requests).get();
        // Both the source company and the warehouse of the transfer are awaited, since they come
        // from the detail reply.
        assertTrue(idleUntil(() -> shows(transfer, "金穗农机经销公司") && shows(transfer, "绿野一号库")));
        // The pass button shows only once the screen knows the request waits on this user.
        assertTrue(idleUntil(() -> transfer.findViewById(R.id.tv_diaobo_details_pass).isShown()));
        click(transfer.findViewById(R.id.tv_diaobo_details_pass));
        dialogOk();
        // The wait's result is not asserted here. The following assertEquals reports the actual
        // toast text if it never came.
        idleUntil(() -> "审批完成".equals(lastToast()));
        assertEquals("审批完成", lastToast());
        JsonObject flow = store.find("machineFlows", "flowId", 1);
        assertEquals("1", Store.text(flow, "firstResult"));
        // Passing records result "1" and sets a first-approval time.
        assertFalse(Store.text(flow, "firstTime").isEmpty());
        // The approved request leaves the waiting list.
        assertTrue(idleUntil(() -> row(list, "F2024021512") == null));

        click(row(list, "F2023070401"));
        AskForDetailActivity unlock = AppTestSupport.<AskForDetailActivity>waitAndFollow(requests).get();
        // The unlock request carries management status 6 into its detail screen.
        assertEquals(6, unlock.getIntent().getIntExtra("management_status", 0));
        assertTrue(idleUntil(() -> shows(unlock, "机具已归还，申请解锁")));
        assertTrue(idleUntil(() -> unlock.findViewById(R.id.tv_ask_for_detail_nopass).isShown()));
        // The first-approval date is still empty, since the request is not reviewed yet.
        assertEquals("", text(unlock, R.id.tv_ask_chushen_date));
        // Clears the earlier approval toast, so the wait below sees only the toast of this
        // rejection.
        ShadowToast.reset();
        click(unlock.findViewById(R.id.tv_ask_for_detail_nopass));
        dialogOk();
        assertTrue(idleUntil(() -> "审批完成".equals(lastToast())));
        // Rejecting stores result "0" on the unlock flow.
        assertEquals("0", Store.text(store.find("machineFlows", "flowId", 4), "firstResult"));
        assertTrue(idleUntil(() -> row(list, "F2023070401") == null));

        click(requests.findViewById(R.id.tv_ask_for_list_already));
        assertTrue(idleUntil(() -> row(list, "F2023070401") != null && row(list, "F2024021512") != null));
        // The reviewed list shows both requests, and the rejected one is labelled as failed first
        // review.
        assertTrue(shows(row(list, "F2023070401"), "初审未通过"));
    }

    @Test
    public void salespersonFilesAReturnOfADealersSoldMachine_requestStored() throws Exception {
        AskForListActivity requests = requestList(SALESPERSON, "2");
        DistributorMachineImei2Activity lookup = AppTestSupport.<DistributorMachineImei2Activity>waitAndFollow(
                clickAndReturn(requests, R.id.close_dispatch_view)).get();
        ((EditText) lookup.findViewById(R.id.machine_number)).setText("F2023070401"); // NJ704A0001, sold by dealer D0001
        click(lookup.findViewById(R.id.return_submit));
        AskTypeActivity type = AppTestSupport.<AskTypeActivity>waitAndFollow(lookup).get();
        assertTrue(shows(type, "已销售"));
        // A sold machine offers the return request, which opens the return form.
        click(type.findViewById(R.id.rl_ask_type_return));
        DistributorMachineReturnActivity form = AppTestSupport.<DistributorMachineReturnActivity>waitAndFollow(type).get();
        ((EditText) form.findViewById(R.id.return_reason)).setText("变速箱反复故障，用户要求退换");
        click(form.findViewById(R.id.return_submit));
        dialogOk();
        // The return form closes once the request is stored. The toast text serves as the failure
        // message if it does not close.
        boolean finished = idleUntil(form::isFinishing);
        assertTrue(lastToast(), finished);
        assertEquals(DistributorMachineFinishActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        JsonObject flow = store.table("machineFlows").get(store.table("machineFlows").size() - 1);
        // The stored return has type 4, the machine's bar code and the dealer's id, and proxy 1
        // marks it as filed by the salesperson on the dealer's behalf.
        assertEquals(4, Store.number(flow, "type"));
        assertEquals("NJ704A0001", Store.text(flow, "barCode"));
        assertEquals(1005, Store.number(flow, "dealerId"));
        assertEquals(1, Store.number(flow, "proxy"));
    }

    @Test
    public void salespersonSeesADealersMachinesByState_thisMonthsSales_opensDetails() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(SALESPERSON, PASSWORD).get();
        // as the dealer's function page opens it (PageSelectActivity:79)
        SaleMachineStateActivity state = AppTestSupport.<SaleMachineStateActivity>follow(new Intent(home, SaleMachineStateActivity.class)
                .putExtra("workNum", "D0001").putExtra("name", "绿野农机经销部").putExtra("address", "江苏省常州市武进区人民东路8号")
                .putExtra("mobile", "13900000005").putExtra("peopleName", "陈经理").putExtra("userId", "1005")).get();
        // The first page lists the shipped machine only, as on the dealer's own screen.
        assertTrue(idleUntil(() -> row(tabList(state, 0), "F2024032013") != null));
        assertNull(row(tabList(state, 0), "F2024011011"));

        ((android.support.v4.view.ViewPager) state.findViewById(R.id.fragment_container)).setCurrentItem(2);
        // The sold page's fragment is found after switching the pager, since its view exists only
        // once the page is created.
        View sold = fragment(state, 2).getView();
        // the dealer sold nothing in the month the page opens on (the seeded sales are of 2024)
        assertTrue(idleUntil(() -> ((TextView) sold.findViewById(R.id.month_sale_number)).getText().toString().equals("0")));
        assertNull(row(tabList(state, 2), "F2024030515"));

        ((android.support.v4.view.ViewPager) state.findViewById(R.id.fragment_container)).setCurrentItem(1);
        // The in-stock page lists the machine, and tapping it opens the details with the bar code.
        assertTrue(idleUntil(() -> row(tabList(state, 1), "F2024011011") != null));
        click(row(tabList(state, 1), "F2024011011"));
        Intent details = nextStarted(state);
        assertEquals(VehicleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(IN_STOCK, details.getStringExtra("barCode"));
    }

    @Test
    public void ownerAuthorisesADriverOnAMachine_andRevokes_unregisteredMobileRefused() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(OWNER, PASSWORD).get();
        // as the home menu's 机手管理 opens it (UserMainFragment:684): the machines the user owns
        com.zalnetro.cf.activity.iov.AddMachinistActivity drivers = AppTestSupport.<com.zalnetro.cf.activity.iov.AddMachinistActivity>follow(
                new Intent(home, com.zalnetro.cf.activity.iov.AddMachinistActivity.class).putExtra("machinerList", ownMachines(1001))).get();
        RecyclerView list = drivers.findViewById(R.id.rv_add_machinist);
        // A seeded driver already authorised on the owner's machine must be listed.
        assertTrue(idleUntil(() -> row(list, "李春耕") != null));

        // The plus button opens the authorisation form.
        click(drivers.findViewById(R.id.close_dispatch_view));
        com.zalnetro.cf.activity.iov.AddMachinistAuthActivity auth = AppTestSupport.<com.zalnetro.cf.activity.iov.AddMachinistAuthActivity>waitAndFollow(drivers).get();
        click(auth.findViewById(R.id.tv_add_machinist_submit));
        // Submitting the empty form is refused at once because the name is missing.
        assertEquals("姓名不能为空！", lastToast());
        ((EditText) auth.findViewById(R.id.ceet_add_machinist_name)).setText("张修远");
        ((EditText) auth.findViewById(R.id.et_add_machinist_tel)).setText("13900009999");
        click(auth.findViewById(R.id.tv_add_machinist_submit));
        // An unregistered mobile is refused by the backend, and the form stays open.
        assertTrue(idleUntil(() -> "该手机号未注册".equals(lastToast())));
        assertFalse(auth.isFinishing());

        ((EditText) auth.findViewById(R.id.et_add_machinist_tel)).setText("13900000003");
        click(auth.findViewById(R.id.tv_add_machinist_submit));
        // A registered mobile is authorised, and the form closes.
        assertTrue(idleUntil(() -> "授权成功".equals(lastToast())));
        assertTrue(auth.isFinishing());
        // The driver's user id is added to the machine's machinist ids.
        assertTrue(store.find("machines", "barCode", "NJ704A0001").getAsJsonArray("machinistIds").toString().contains("1003"));
        // The list reloads to show the new driver.
        assertTrue(idleUntil(() -> row(list, "张修远") != null));

        // Opening the seeded driver's detail shows the revoke button.
        click(row(list, "李春耕"));
        com.zalnetro.cf.activity.iov.MachinistDetailActivity detail = AppTestSupport.<com.zalnetro.cf.activity.iov.MachinistDetailActivity>waitAndFollow(drivers).get();
        click(detail.findViewById(R.id.tv_machinist_detail_submit));
        assertTrue(idleUntil(() -> "取消授权成功".equals(lastToast())));
        // Revoking removes the seeded driver's id from the machine.
        assertFalse(store.find("machines", "barCode", "NJ704A0001").getAsJsonArray("machinistIds").toString().contains("1002"));
        // After revoking, the list keeps the new driver and drops the revoked one.
        assertTrue(idleUntil(() -> row(list, "李春耕") == null && row(list, "张修远") != null));
    }

    @Test
    public void soldMachinesRepairHistory_opensARepairOrder() throws Exception {
        // the owner's repair report that became repair order 7 (the report screens' part)
        JsonObject report = new JsonObject();
        // Adds a repair report linked to repair order 7 for a sold machine. The details screen's
        // repair history then has an entry to show.
        report.addProperty("reportId", 901);
        report.addProperty("barCode", "320412202403050015");
        report.addProperty("repairId", 7);
        report.addProperty("description", "液压提升失灵");
        report.addProperty("createTime", "2024-03-28 09:30:00");
        store.table("reports").add(report);
        // The report is added before login, so the history request finds it.
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        DistributorMachineStateActivity state = openMenu(home, "整机状态");
        ((TabLayout) state.findViewById(R.id.toolbar_tab)).getTabAt(2).select();
        assertTrue(idleUntil(() -> row(tabList(state, 2), "F2024030515") != null));
        click(row(tabList(state, 2), "F2024030515"));
        VehicleDetailsActivity details = AppTestSupport.<VehicleDetailsActivity>waitAndFollow(state).get();
        // The third tab is the sold machines, so the details show the sold status.
        assertTrue(idleUntil(() -> text(details, R.id.tv_vehicle_details_status).equals("已销售")));

        click(details.findViewById(R.id.ll_vehicle_details_maintain));
        com.zalnetro.cf.activity.iov.VehicleDetailsMaintainActivity history = AppTestSupport.<com.zalnetro.cf.activity.iov.VehicleDetailsMaintainActivity>waitAndFollow(details).get();
        RecyclerView list = history.findViewById(R.id.rv_vehicle_maintain);
        // The history row shows the report's description and its creation date.
        assertTrue(idleUntil(() -> row(list, "液压提升失灵") != null));
        assertTrue(shows(row(list, "液压提升失灵"), "2024-03-28"));
        click(history.findViewById(R.id.ll_vehicle_maintain_time));
        popupClick(R.id.baidumap_view); // 当月: nothing this month
        // The current-month filter finds no report in the current month, so the no-data view
        // shows.
        assertTrue(idleUntil(() -> history.findViewById(R.id.include_vehicle_maintain_nodata).isShown()));
        click(history.findViewById(R.id.ll_vehicle_maintain_time));
        popupClick(R.id.goldermap_view); // 全部
        // Choosing "all" must hide the no-data view and bring the row back.
        assertTrue(idleUntil(() -> !history.findViewById(R.id.include_vehicle_maintain_nodata).isShown() && row(list, "液压提升失灵") != null));

        click(row(list, "液压提升失灵"));
        // Tapping the row opens the repair order detail with the repair id as a string extra.
        Intent order = nextStarted(history);
        assertEquals(com.zalnetro.cf.activity.user.likecar.RepairOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("7", order.getStringExtra("repairId"));
    }

    @Test
    public void addMachineScreenOpensAndGoesBack() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AddAgricuituralActivity add = AppTestSupport.<AddAgricuituralActivity>follow(new Intent(home, AddAgricuituralActivity.class)).get();
        // The add-machine screen shows its title and closes on its back button.
        assertTrue(shows(add, "添加农机"));
        click(add.findViewById(R.id.ib_add_agricuitural_back));
        assertTrue(add.isFinishing());
    }

    // ---- navigation

    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((android.widget.RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        // Selecting the radio button switches the home to the page holding the menu. The item name
        // doubles as the failure message if it never appears.
        assertTrue(item, idleUntil(() -> findText(home.getWindow().getDecorView(), item) != null));
        click(findText(home.getWindow().getDecorView(), item));
        // The menu item's click starts the screen, which is then followed and returned as the
        // caller's expected type.
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /**
     * Opens a machine's details as the given account: login, machine states, second tab, then the
     * row with the bar code. It waits for the status text, so the screen has loaded before it is
     * returned.
     */
    private VehicleDetailsActivity vehicleDetails(String account, String barCode) throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(account, PASSWORD).get();
        DistributorMachineStateActivity state = openMenu(home, "整机状态");
        ((TabLayout) state.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        assertTrue(idleUntil(() -> row(tabList(state, 1), barCode) != null));
        click(row(tabList(state, 1), barCode));
        VehicleDetailsActivity details = AppTestSupport.<VehicleDetailsActivity>waitAndFollow(state).get();
        assertTrue(idleUntil(() -> !text(details, R.id.tv_vehicle_details_status).isEmpty()));
        return details;
    }

    /** The requests list as the home menu opens it (UserMainFragment:604): roleType "1" for a dealer, "2" for the business rep (the first reviewer). */
    private static AskForListActivity requestList(String account, String roleType) throws Exception {
        // Logs in first, then follows the same menu path as the other overload.
        return requestList(AppTestSupport.loginAs(account, PASSWORD).get(), roleType);
    }

    /**
     * Opens the request list from the home menu and checks the role type the menu passed. A wrong
     * account therefore fails here rather than later.
     */
    private static AskForListActivity requestList(UserMainActivity home, String roleType) throws Exception {
        AskForListActivity requests = openMenu(home, "费用结算申请");
        assertEquals(roleType, requests.getIntent().getStringExtra("roleType"));
        return requests;
    }

    /** The dealer's request list, "+", the machine's code typed, 锁车: the request form. */
    private static AskForActivity requestForm(UserMainActivity home, String barCode) throws Exception {
        // The form is only reachable for a machine the dealer holds in stock, so the type screen
        // must offer both lock and transfer.
        AskForListActivity requests = requestList(home, "1");
        DistributorMachineImei2Activity lookup = AppTestSupport.<DistributorMachineImei2Activity>waitAndFollow(
                clickAndReturn(requests, R.id.close_dispatch_view)).get();
        ((EditText) lookup.findViewById(R.id.machine_number)).setText(barCode);
        click(lookup.findViewById(R.id.return_submit));
        AskTypeActivity type = AppTestSupport.<AskTypeActivity>waitAndFollow(lookup).get();
        assertTrue(shows(type, "在库中"));
        assertEquals(View.VISIBLE, type.findViewById(R.id.rl_ask_type_lock).getVisibility());
        assertEquals(View.VISIBLE, type.findViewById(R.id.rl_ask_type_diaobo).getVisibility());
        // The lock choice opens the request form.
        click(type.findViewById(R.id.rl_ask_type_lock));
        return AppTestSupport.<AskForActivity>waitAndFollow(type).get();
    }

    /** The user's own machines as the home's machine list hands them on (type 1 = owner), each with its id. */
    private java.io.Serializable ownMachines(int userId) {
        // Builds the owner's machines in the shape the machine list reply has.
        com.google.gson.JsonArray result = new com.google.gson.JsonArray();
        List<JsonObject> machines = store.table("machines");
        for (int i = 0; i < machines.size(); i++) {
            JsonObject m = machines.get(i);
            // Owner ids are compared as text, so a numeric or string ownerId in the store both
            // match.
            if (Store.text(m, "ownerId").equals(String.valueOf(userId))) {
                JsonObject item = new JsonObject();
                // The id is the machine's one-based position in the table, so the third machine
                // gets id 3.
                item.addProperty("machine_id", i + 1);
                item.addProperty("type", 1);
                item.addProperty("bar_code", Store.text(m, "barCode"));
                item.addProperty("line_num", Store.text(m, "lineNum"));
                item.addProperty("line_name", Store.text(m, "lineName"));
                item.addProperty("series_name", Store.text(m, "seriesName"));
                item.addProperty("model_name", Store.text(m, "modelName"));
                item.addProperty("factory_num", Store.text(m, "factoryNum"));
                result.add(item);
            }
        }
        // Wraps the array in the body and result keys of a list reply, so Gson can parse it with
        // the app's own model.
        String json = "{\"body\":{\"result\":" + result + "}}";
        // Parsing through MachineListModel yields the list type the driver screen reads from its
        // extra. The cast lets it be put into the intent.
        return (java.io.Serializable) new com.google.gson.Gson().fromJson(json, com.zalnetro.cf.model.MachineListModel.class).getBody().getResult();
    }

    /**
     * Clicks the view and returns the activity, so a follow can start from the same screen in one
     * expression.
     */
    private static Activity clickAndReturn(Activity activity, int id) {
        click(activity.findViewById(id));
        return activity;
    }

    // ---- views

    private static View root(Activity activity) {
        // The decor view is the root used when searching a whole screen's texts.
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads the shown text of a TextView by id. It fails with a ClassCastException if the view is
     * not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a shown text contains the part. */
    private static boolean shows(Activity activity, String part) {
        // Searches all texts under the activity's root.
        return shows(root(activity), part);
    }

    private static boolean shows(View root, String part) {
        // Any text that contains the part counts, so a short part can also match a longer label.
        for (String t : texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The list item showing a text that contains the part, or null. */
    private static View row(View list, String part) {
        RecyclerView rv = (RecyclerView) list;
        // Only children attached to the RecyclerView are searched, so a row outside the laid-out
        // area returns null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), part)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Finds the pager's page fragment at the index among the fragments the manager holds.
     */
    private static Fragment fragment(FragmentActivity activity, int index) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.fragment_container);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment with a view that is the same instance the adapter returns for the
            // index matches.
            if (f.getView() != null && f == ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index)) {
                return f;
            }
        }
        // With no attached match, the adapter's item is returned, whose view may still be null.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView tabList(FragmentActivity activity, int index) {
        View page = fragment(activity, index).getView();
        // A page with no view yet yields an empty list, so row returns null and the waits keep
        // polling instead of failing on null.
        return page == null ? new RecyclerView(activity) : page.findViewById(R.id.listview);
    }

    /** Clicks the view, or the nearest parent that handles clicks. */
    private static void click(View view) {
        // Walks up from the view until one has a click listener or the parent is no longer a View.
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // Idling the main looper right after the click runs what the click posted, so callers see
        // its effects at once.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the MapSelectPopup in front. */
    private static void popupClick(int id) {
        // Takes the most recent popup the application showed and asserts it is still open before
        // clicking an entry.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(id));
    }

    /** Confirms the SureAlertDialog in front. */
    private static void dialogOk() {
        // The OK button is looked up in the latest dialog's decor view, so it presses the dialog
        // shown last.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ok_view));
    }

    // ---- map

    private static AMap map(Activity activity) {
        // Each map screen's MapView has the same id, so the helpers work on any of these screens.
        return ((MapView) activity.findViewById(R.id.myMapView)).getMap();
    }

    private static List<Marker> markers(Activity activity) {
        // The markers the map currently holds on screen, read afresh on every call.
        return map(activity).getMapScreenMarkers();
    }

    /**
     * Marker ids serve to tell one load of the map from another.
     */
    private static List<String> markerIds(Activity activity) {
        List<String> ids = new ArrayList<>();
        for (Marker m : markers(activity)) {
            ids.add(m.getId());
        }
        return ids;
    }

    /**
     * Returns the marker closest to the point, or null when the map has none. On a tie, the
     * earlier marker is kept because the comparison is strict.
     */
    private static Marker nearest(Activity activity, double lat, double lng) {
        Marker best = null;
        for (Marker m : markers(activity)) {
            if (best == null || dist(m, lat, lng) < dist(best, lat, lng)) {
                best = m;
            }
        }
        return best;
    }

    private static double dist(Marker m, double lat, double lng) {
        // The straight-line distance in degrees is enough to rank markers only metres to
        // kilometres apart, though it is not a true distance on the ground.
        return Math.hypot(m.getPosition().latitude - lat, m.getPosition().longitude - lng);
    }

    /** The screen has the owner's position (the device's fix) and shows what is around it. */
    private static void located(NearByActivity nearby) throws Exception {
        // More than one marker means something besides a single marker was placed around the fix.
        assertTrue(idleUntil(() -> markers(nearby).size() > 1));
    }

    /** A tap on the marker: the map hands it to the screen's marker listener. */
    private static void tapMarker(Activity activity, Marker marker) throws Exception {
        // The map's field a holds the object that keeps the listeners, so it is read by
        // reflection.
        Field delegate = AMap.class.getDeclaredField("a");
        delegate.setAccessible(true);
        Object core = delegate.get(map(activity));
        // Searches the object's class and its superclasses for the first field of the
        // marker-listener type.
        for (Class<?> c = core.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == AMap.OnMarkerClickListener.class) {
                    f.setAccessible(true);
                    ((AMap.OnMarkerClickListener) f.get(core)).onMarkerClick(marker);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Reached only if no field of the listener type exists anywhere in the class chain.
        throw new AssertionError("no marker listener");
    }

    // ---- devices

    /** The gallery's part: answers the picker the screen opened with these files. */
    private static void pick(Activity screen, File... files) {
        // Takes the picker start the screen made. It fails if the screen opened none.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", started);
        // Removes the same start from the plain started list, so later nextStarted reads skip the
        // picker.
        shadowOf(screen).getNextStartedActivity();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            // Each file is wrapped as selected media with the same path for both the original and
            // the compressed copy.
            media.add(new LocalMedia(f.getPath(), f.getPath(), true));
        }
        // Answers the picker request with RESULT_OK and the list under the picker library's
        // selection key.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
    }

    /** A compressed photo as the picker leaves it in its cache folder. */
    private static File photo(String name) throws Exception {
        // The file goes in a folder under the app's cache, where the test places the picker's
        // output.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_cache");
        dir.mkdirs();
        File file = new File(dir, name);
        // A small solid image is enough for an upload, since only its presence and count are
        // checked.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3388cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect. The stream is closed by
            // try-with-resources, even when compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

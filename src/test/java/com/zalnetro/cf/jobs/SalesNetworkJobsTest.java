/*
 * Robolectric tests that drive the app's screens as a business rep (dealers, their machines,
 * network points, intelligence reports on a map) and as a dealer's salesperson (accessory cart,
 * sales and sale orders), each against a backend store built anew in setUp. A test logs in,
 * reaches a screen through openMenu or a chain of waitAndFollow calls, acts on views through the
 * click and selector helpers, and then checks both the texts shown and the records the screens
 * wrote to the store or to LitePal. Helpers stand in for what cannot run here: the place search
 * and route services, the gallery picker, the camera feeding the QR scanner, and taps on map
 * markers. The store field is the state the tests share with the backend, so seeding must happen
 * before login and checks after the saving screen has finished.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.findText;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import android.graphics.Bitmap;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnetro.cf.activity.packers.RepairRouteMapActivity;
import com.zalnetro.cf.activity.packers.SearchActivity;
import com.zalnetro.cf.activity.packers.SelectAddressActivity;
import com.zalnetro.cf.activity.saler.ChargeDetailActivity;
import com.zalnetro.cf.activity.saler.IntelligenceActivity;
import com.zalnetro.cf.activity.saler.IntelligenceSelectActivity;
import com.zalnetro.cf.activity.saler.NetworkCreationActivity;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.distributor.ShippingOrderActivity;
import com.zalnetro.cf.activity.saler.PageSelectActivity;
import com.zalnetro.cf.activity.saler.SaleMachineStateActivity;
import com.zalnetro.cf.activity.saler.SalerDistributorActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.Store;
import android.graphics.BitmapFactory;
import com.zalnetro.cf.activity.accessory.AccessoryDetailActivity;
import com.zalnetro.cf.activity.accessory.AccessoryInfoActivity;
import com.zalnetro.cf.activity.accessory.AccessoryListActivity;
import com.zalnetro.cf.activity.accessory.AccessoryManualActivity;
import com.zalnetro.cf.activity.accessory.AccessorySaleOrderActivity;
import com.zalnetro.cf.activity.accessory.AccessoryUserActivity;
import com.zalnetro.cf.backend.PersonalHandler;
import com.zalnetro.cf.model.AccessoryInfoDataModel;
import com.zalnetro.cf.zxing.CaptureActivity;
import com.zalnetro.cf.zxing.ZXingView;
import org.litepal.LitePal;
import com.zalnetro.cf.ui.timeselector.view.PickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sales network jobs against the backend replacement (seed.json + seed-salesnetwork.json): the
 * business rep 1009 (江苏省) with the dealers 绿野农机经销部 (D0001) and 湖塘农机门市 (T0305), the
 * network points and intelligence around Changzhou (and one in Hefei), and the salesperson 1010 of
 * 绿野农机经销部 with the dealer's accessory stock and two sales of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SalesNetworkJobsTest {
    /**
     * One password for both accounts these tests log in with.
     */
    private static final String PASSWORD = "123456";
    /**
     * The business rep's login; the dealer list the tests expect is limited to the rep's own
     * province.
     */
    private static final String BUSINESS_REP = "13900000009";
    /** 冯销售, a salesperson of the dealer 绿野农机经销部 (1005), whose accessory stock she sells. */
    private static final String SALESPERSON = "13900000010";

    /**
     * The backend's tables for the current test: seeded before login (extra machines) and read
     * after a save to check what the screens sent.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The app is set up before the backend is built, and the store is taken from that backend,
        // so every test starts from the seed files with none of the records another test added.
        AppTestSupport.setUpApp();
        store = TestBackend.fresh().store();
    }

    @After
    public void tearDown() throws Exception {
        // Undoes the app set-up after each test, whether it passed or failed.
        AppTestSupport.tearDownApp();
    }

    @Test
    public void businessRepBrowsesAndSearchesOwnDealers_opensAFunctionForOne() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        SalerDistributorActivity dealers = openMenu(home, "经销商管理");
        RecyclerView list = dealers.findViewById(R.id.listview);
        // Both dealers must be listed before the negative check below, otherwise an empty,
        // still-loading list would pass it.
        assertTrue(idleUntil(() -> row(list, "绿野农机经销部") != null && row(list, "湖塘农机门市") != null));
        // the dealers of the rep's province only
        assertNull(row(list, "金穗农机经销公司"));

        ((EditText) dealers.findViewById(R.id.search_detail_view)).setText("绿野");
        // The search runs on the title button, not on typing; the partial name should keep only
        // the matching dealer.
        click(dealers.findViewById(R.id.title_search));
        // Waiting for the other dealer to vanish and the match to stay rules out an empty list
        // passing the check.
        assertTrue(idleUntil(() -> row(list, "湖塘农机门市") == null && row(list, "绿野农机经销部") != null));
        assertTrue(shows(row(list, "绿野农机经销部"), "联系人：陈经理"));

        // Tapping the row opens the function chooser for that dealer; waitAndFollow builds the
        // activity the dealer list started.
        click(row(list, "绿野农机经销部"));
        PageSelectActivity functions = AppTestSupport.<PageSelectActivity>waitAndFollow(dealers).get();
        assertEquals("功能选择", text(functions, R.id.title_view));
        // Only the start of the shipping notes screen is checked, with the dealer's number as an
        // extra; that screen is not opened.
        click(functions.findViewById(R.id.fayun_information));
        Intent notes = nextStarted(functions);
        assertEquals(ShippingOrderActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("D0001", notes.getStringExtra("dealerNo"));

        click(functions.findViewById(R.id.car_information));
        SaleMachineStateActivity machines = AppTestSupport.<SaleMachineStateActivity>waitAndFollow(functions).get();
        // The machines screen gets the dealer account's user id, and its header shows the dealer's
        // name and phone with their labels.
        assertEquals("1005", machines.getIntent().getStringExtra("userId"));
        assertEquals("企业名称：绿野农机经销部", text(machines, R.id.dis_type));
        assertEquals("联系电话：13900000005", text(machines, R.id.dis_salenphone));
    }

    @Test
    public void businessRepSeesADealersMachinesByState_filteredByProductLine() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        SaleMachineStateActivity machines = dealerMachines(home, "绿野农机经销部");
        ((android.support.v4.view.ViewPager) machines.findViewById(R.id.fragment_container)).setCurrentItem(1);
        // Both machines of the second tab show before filtering, so the one that drops out below
        // does so because of the filter.
        assertTrue(idleUntil(() -> row(tabList(machines, 1), "F2024011011") != null && row(tabList(machines, 1), "F2024021512") != null));

        click(machines.findViewById(R.id.select_machineLine));
        // The product line is chosen in the one-column selector; the chosen name is then shown
        // beside the filter button.
        pickInSelector("收获机");
        assertEquals("收获机", text(machines, R.id.machineLine_name));
        // One machine must drop out and the other stay, so an empty list does not pass as a
        // filtered one.
        assertTrue(idleUntil(() -> row(tabList(machines, 1), "F2024011011") == null && row(tabList(machines, 1), "F2024021512") != null));
    }

    @Test
    public void businessRepFiltersADealersMachinesAfterTheSecondPage_theFilteredListLoadsItsSecondPage() throws Exception {
        // 7 machines of the line 拖拉机 at the dealer's station (the first tab): two pages of 6
        for (int i = 0; i < 5; i++) {
            // A deep copy of a seeded machine, so the seeded row itself is not changed by the
            // edits below.
            JsonObject machine = store.find("machines", "barCode", "320412202403200013").deepCopy();
            // Bar code and factory number are made unique per copy: for i = 0 the bar code ends in
            // 0030 and the number in 30, up to 0034 and 34 for i = 4.
            machine.addProperty("barCode", "32041220240320003" + i);
            machine.addProperty("factoryNum", "F202403203" + i);
            store.table("machines").add(machine);
        }
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        SaleMachineStateActivity machines = dealerMachines(home, "绿野农机经销部");
        // The list has to exist before its count is read, so the adapter is checked for null
        // first.
        assertTrue(idleUntil(() -> tabList(machines, 0).getAdapter() != null && tabList(machines, 0).getAdapter().getItemCount() == 7)); // 6, footer
        // Scrolling to the footer asks for the next page, which holds the seventh machine.
        tabList(machines, 0).smoothScrollToPosition(6);
        assertTrue(idleUntil(() -> tabList(machines, 0).getAdapter().getItemCount() == 8)); // 7, footer

        click(machines.findViewById(R.id.select_machineLine));
        pickInSelector("拖拉机");
        // Filtering starts the list again at its first page: back to six rows and the footer.
        assertTrue(idleUntil(() -> tabList(machines, 0).getAdapter().getItemCount() == 7));
        tabList(machines, 0).smoothScrollToPosition(6);
        // The filtered list must load its own second page as well, giving seven rows and the
        // footer again.
        assertTrue(idleUntil(() -> tabList(machines, 0).getAdapter().getItemCount() == 8));
    }

    @Test
    public void businessRepCreatesANetworkPointWithBrandScopeAndPlace() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        NetworkCreationActivity form = openMenu(home, "网点建设");
        ((EditText) form.findViewById(R.id.name_text_view)).setText("湖塘丰禾服务站");
        // The brand row opens the one-column selector that pickInSelector works.
        click(form.findViewById(R.id.brand_rl));
        pickInSelector("田野星");
        assertEquals("田野星", text(form, R.id.brand_text_view));
        ((EditText) form.findViewById(R.id.scopebusiness_text_view)).setText("拖拉机维修、配件");
        ((EditText) form.findViewById(R.id.remark_view)).setText("周末营业");
        // The place comes from the stubbed search answer and the stubbed route, both played inside
        // pickPlace.
        pickPlace(form, "湖塘农机市场", 31.7140, 119.9600);
        // The shown location is the place's title in parentheses, followed by province, city,
        // district and the snippet that pickPlace set on the place.
        assertEquals("(湖塘农机市场)江苏省常州市武进区花园街20号", text(form, R.id.location_text_view));

        click(form.findViewById(R.id.save_button));
        // The form closes only after a successful save, so waiting for it to finish is waiting for
        // the backend's answer.
        assertTrue(idleUntil(form::isFinishing));
        assertTrue(ShadowToast.showedToast("添加成功"));
        JsonObject charge = store.find("charges", "name", "湖塘丰禾服务站");
        assertNotNull(charge);
        // The brand is stored by its id, not by the name shown in the selector.
        assertEquals("2", Store.text(charge, "brandId"));
        assertEquals("拖拉机维修、配件", Store.text(charge, "businessScope"));
        // Stored as longitude then latitude, with trailing zeros dropped: 31.7140, 119.9600 become
        // "119.96,31.714".
        assertEquals("119.96,31.714", Store.text(charge, "location"));
        // The creator is the logged-in rep's user id.
        assertEquals("1009", Store.text(charge, "creatorId"));
    }

    @Test
    public void businessRepReportsIntelligenceWithValidityPlacePhotoAndNetworkPoint() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        IntelligenceActivity form = openMenu(home, "智能辅助");
        ((EditText) form.findViewById(R.id.name_text_view)).setText("金犁秋收促销");
        ((EditText) form.findViewById(R.id.brand_text_view)).setText("收获机直降五千");
        click(form.findViewById(R.id.validity_start_text_view));
        // Confirming without turning a column keeps the date the dialog opened on.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select)); // the day it opens on: today
        String today = LocalDate.now().toString();
        assertEquals(today, text(form, R.id.validity_start_text_view));
        click(form.findViewById(R.id.validity_end_text_view));
        // A negative row count moves the year column to a later entry, one row here.
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.year_pv), -1); // a year later
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        String end = text(form, R.id.validity_end_text_view);
        // ISO dates compare as text in calendar order, so a plain string compare proves the end
        // lies after today; the end is the failure message.
        assertTrue(end, end.compareTo(today) > 0);
        pickPlace(form, "湖塘农机市场", 31.7140, 119.9600);

        // the network point it concerns, picked on the map of the points around
        click(form.findViewById(R.id.dot_text_view));
        // The points map opens in its selection mode, marked by the page extra 0.
        IntelligenceSelectActivity points = AppTestSupport.<IntelligenceSelectActivity>waitAndFollow(form).get();
        assertEquals(0, points.getIntent().getIntExtra("page", -1));
        // the device and the two points within reach (not the one in Hefei)
        assertTrue(idleUntil(() -> markers(points).size() == 3));
        // nearest picks the marker closest to these coordinates, and tapMarker hands it to the
        // screen's listener as a tap would.
        tapMarker(points, nearest(points, 31.7128, 119.9582));
        assertTrue(idleUntil(() -> text(points, R.id.now_address).equals("网点名称：湖塘田野星维修点")));
        assertEquals("经营范围：拖拉机销售、维修", text(points, R.id.scope_of_business));
        // In selection mode the detail button returns the point to the form and closes the map at
        // once.
        click(points.findViewById(R.id.intel_detail));
        assertTrue(points.isFinishing());
        assertEquals("湖塘田野星维修点", text(form, R.id.dot_text_view));

        // The add-picture button opens the gallery picker, which pick answers with the generated
        // photo file.
        click(form.findViewById(R.id.fault_add_pic));
        pick(form, photo("promo.png"));
        // The photo's arrival is seen only through the picture layout's child count.
        assertTrue(idleUntil(() -> ((ViewGroup) form.findViewById(R.id.fault_add_pic_layout)).getChildCount() == 2));

        click(form.findViewById(R.id.save_button));
        assertTrue(idleUntil(form::isFinishing));
        assertTrue(ShadowToast.showedToast("添加成功"));
        JsonObject intel = store.find("intelligences", "title", "金犁秋收促销");
        assertNotNull(intel);
        // The report is linked to the point picked on the map by that point's id.
        assertEquals("1", Store.text(intel, "chargeId"));
        assertEquals(today, Store.text(intel, "startTime"));
        assertEquals(end, Store.text(intel, "endTime"));
        assertEquals("119.96,31.714", Store.text(intel, "location"));
        // The stored file ids resolve to exactly one file URL, the one photo added.
        assertEquals(1, store.fileUrls(Store.text(intel, "fileIds")).size());
    }

    @Test
    public void businessRepBrowsesPointsAndIntelligenceAroundAndOpensThem() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        IntelligenceSelectActivity map = openMenu(home, "网点查询");
        // the device, the two reports and the two points around Changzhou; nothing from Hefei
        assertTrue(idleUntil(() -> markers(map).size() == 5));

        // The marker nearest this spot shows the point's name in the panel, and the activity
        // button then opens the report shown there.
        tapMarker(map, nearest(map, 31.7135, 119.9590));
        assertTrue(idleUntil(() -> text(map, R.id.now_address).equals("网点名称：湖塘田野星维修点")));
        click(map.findViewById(R.id.activity_address));
        ChargeDetailActivity report = AppTestSupport.<ChargeDetailActivity>waitAndFollow(map).get();
        // The detail screen tells a report from a point by the type extra: 5 here, 4 for the point
        // below.
        assertEquals(5, report.getIntent().getIntExtra("type", 0));
        assertTrue(idleUntil(() -> text(report, R.id.charge_name_text_view).equals("田野星春耕让利")));
        assertEquals("活动详情", text(report, R.id.title_view));
        assertEquals("购拖拉机送旋耕机一台，首付两成", text(report, R.id.charge_brand_text_view));
        assertEquals("2024-03-01", text(report, R.id.validity_start_text_view));
        assertEquals("田野星", text(report, R.id.brand_text_view));
        assertEquals("江苏省常州市武进区湖塘镇花园街18号", text(report, R.id.location_text_view));

        // A second tap on the same map replaces the panel with the other point.
        tapMarker(map, nearest(map, 31.7300, 119.9700));
        assertTrue(idleUntil(() -> text(map, R.id.now_address).equals("网点名称：武进丰禾服务网点")));
        assertEquals("备注：无", text(map, R.id.remark));
        click(map.findViewById(R.id.intel_detail));
        ChargeDetailActivity point = AppTestSupport.<ChargeDetailActivity>waitAndFollow(map).get();
        // a point of the own brand
        assertEquals(4, point.getIntent().getIntExtra("type", 0));
        // The detail loads after opening, so the name is waited for before the other fields are
        // read.
        assertTrue(idleUntil(() -> text(point, R.id.name_text_view).equals("武进丰禾服务网点")));
        assertEquals("网点详情", text(point, R.id.title_view));
        assertEquals("丰禾", text(point, R.id.brand_text_view));
        assertEquals("整机销售、三包服务", text(point, R.id.scopebusiness_text_view));
    }

    @Test
    public void businessRepTapsTheOwnPosition_thenAPoint() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        IntelligenceSelectActivity map = openMenu(home, "网点查询");
        assertTrue(idleUntil(() -> markers(map).size() == 5));
        // the device's own marker carries no title
        for (Marker m : markers(map)) {
            if (m.getTitle() == null) {
                tapMarker(map, m);
            }
        }
        // Tapping a point after the device's own marker must still fill the panel with that point.
        tapMarker(map, nearest(map, 31.7300, 119.9700));
        assertTrue(idleUntil(() -> text(map, R.id.now_address).equals("网点名称：武进丰禾服务网点")));
    }

    // ---- accessories

    @Test
    public void salespersonBrowsesAccessorySalesByDate_opensOne() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(SALESPERSON, PASSWORD).get();
        AccessorySaleOrderActivity orders = openMenu(home, "配件订单");
        RecyclerView list = orders.findViewById(R.id.myRecyclerView);
        // the dealer's sales, newest first
        assertTrue(idleUntil(() -> row(list, "XS202404020001") != null && row(list, "XS202403150001") != null));
        // The sales are listed newest first, so the April bill comes before the March one in the
        // list's texts.
        assertTrue(texts(list).indexOf("编号：XS202404020001") < texts(list).indexOf("编号：XS202403150001"));

        // The date fields sit in the extra search section, which this button opens.
        click(orders.findViewById(R.id.tv_accessory_search_more));
        click(orders.findViewById(R.id.creat_time_rl));
        // The entries must read exactly as the columns show them, year, month and day with their
        // suffixes.
        pickDate("2024年", "04月", "01日");
        assertEquals("2024-04-01", text(orders, R.id.creat_time));
        click(orders.findViewById(R.id.end_time_rl));
        pickDate(); // the day it opens on: today
        assertEquals(LocalDate.now().toString(), text(orders, R.id.end_time));
        click(orders.findViewById(R.id.search_tet));
        // The date range from April 1 to today leaves out the March sale and keeps the April one.
        assertTrue(idleUntil(() -> row(list, "XS202403150001") == null && row(list, "XS202404020001") != null));

        click(row(list, "XS202404020001"));
        Intent open = nextStarted(orders);
        // The detail screen is opened with the sale's document id, "2" for this bill.
        assertEquals("2", open.getStringExtra("storeDocumentId"));
        AccessoryDetailActivity detail = AppTestSupport.<AccessoryDetailActivity>follow(open).get();
        assertTrue(idleUntil(() -> text(detail, R.id.tv_accessory_detail_name).equals("李春耕")));
        assertEquals("配件销售订单", text(detail, R.id.title_view));
        assertEquals("13900000002", text(detail, R.id.tv_accessory_detail_tel));
        assertEquals("安徽省合肥市肥西县上派镇", text(detail, R.id.tv_accessory_detail_address));
        assertEquals("提交日期：2024-04-02 15:05:00", text(detail, R.id.tv_accessory_detail_date));
        RecyclerView parts = detail.findViewById(R.id.rv_accessory_detail);
        assertTrue(idleUntil(() -> row(parts, "柴油滤清器") != null && row(parts, "机油滤清器") != null));
        // Each part row shows the part's number, its price and the count sold with its unit.
        assertTrue(shows(row(parts, "柴油滤清器"), "编号：JL-1002"));
        assertTrue(shows(row(parts, "柴油滤清器"), "48"));
        assertTrue(shows(row(parts, "柴油滤清器"), "1个"));
    }

    @Test
    public void salespersonPutsAccessoriesIntoTheCartByScanAndBySearch() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(SALESPERSON, PASSWORD).get();
        AccessorySaleOrderActivity orders = openMenu(home, "配件订单");
        CaptureActivity scanner = openScanner(orders);
        // A scanned code names a part with the PART| prefix followed by the part number.
        AccessoryInfoActivity info = scan(scanner, "PART|JL-1002");
        assertTrue(idleUntil(() -> text(info, R.id.tv_accessory_info_name).equals("配件名称：柴油滤清器")));
        assertEquals("配件编号：JL-1002", text(info, R.id.tv_accessory_info_number));
        // Submitting puts the part into the cart and opens the cart's list.
        click(info.findViewById(R.id.tv_accessory_info_submit));
        AccessoryListActivity cart = AppTestSupport.<AccessoryListActivity>follow(nextStarted(info)).get();
        assertEquals("配件列表", text(cart, R.id.title_view));
        assertTrue(idleUntil(() -> row(cart.findViewById(R.id.rv_accessory_list), "柴油滤清器") != null));

        // by name, typed by hand
        click(scanner.findViewById(R.id.shuru));
        AccessoryManualActivity manual = AppTestSupport.<AccessoryManualActivity>follow(nextStarted(scanner)).get();
        click(manual.findViewById(R.id.tv_accessory_manual_type));
        // The search type is picked in a popup, here the search by name.
        popupPick("名称");
        assertEquals("名称", text(manual, R.id.tv_accessory_manual_type));
        ((EditText) manual.findViewById(R.id.et_accessory_manual_search)).setText("滤清器");
        click(manual.findViewById(R.id.iv_accessory_manual_search));
        RecyclerView found = manual.findViewById(R.id.rv_accessory_manual_list);
        assertTrue(idleUntil(() -> row(found, "机油滤清器") != null && row(found, "柴油滤清器") != null));
        // the stock of the salesperson's dealer only
        assertTrue(shows(row(found, "机油滤清器"), "JL-1001"));
        click(row(found, "机油滤清器"));
        AccessoryListActivity cart2 = AppTestSupport.<AccessoryListActivity>follow(nextStarted(manual)).get();
        RecyclerView rows = cart2.findViewById(R.id.rv_accessory_list);
        assertTrue(idleUntil(() -> row(rows, "机油滤清器") != null && row(rows, "柴油滤清器") != null));
        // The cart shows the part's price with two decimals.
        assertTrue(shows(row(rows, "机油滤清器"), "45.00"));
        // the same part a second time is refused
        click(row(found, "机油滤清器"));
        assertEquals("已添加过该配件！", lastToast());
        // A refused part starts no screen.
        assertNull(nextStarted(manual));
        // The cart is kept in LitePal: two parts, with the repeat not stored.
        assertEquals(2, LitePal.findAll(AccessoryInfoDataModel.class).size());
    }

    @Test
    public void salespersonSellsTheCartToACustomer_theSaleShowsInTheOrders() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(SALESPERSON, PASSWORD).get();
        AccessorySaleOrderActivity orders = openMenu(home, "配件订单");
        AccessoryInfoActivity info = scan(openScanner(orders), "PART|JL-1001");
        assertTrue(idleUntil(() -> text(info, R.id.tv_accessory_info_name).equals("配件名称：机油滤清器")));
        click(info.findViewById(R.id.tv_accessory_info_submit));
        AccessoryListActivity cart = AppTestSupport.<AccessoryListActivity>follow(nextStarted(info)).get();
        RecyclerView rows = cart.findViewById(R.id.rv_accessory_list);
        assertTrue(idleUntil(() -> row(rows, "机油滤清器") != null));
        View line = row(rows, "机油滤清器");
        ((EditText) line.findViewById(R.id.ceet_accessory_list_saleprice)).setText("55");
        click(line.findViewById(R.id.plus_parts_view));
        assertEquals("2", text(line, R.id.parts_num_view));
        click(line.findViewById(R.id.iv_accessory_list_select));
        // The total is 55 × 2 = 110, shown as a decimal number with one place.
        assertEquals("110.0", text(cart, R.id.tv_accessory_list_total_price));

        // Submitting the chosen parts opens the customer form.
        click(cart.findViewById(R.id.tv_accessory_list_submit));
        AccessoryUserActivity customer = AppTestSupport.<AccessoryUserActivity>follow(nextStarted(cart)).get();
        assertEquals("用户信息", text(customer, R.id.title_view));
        ((EditText) customer.findViewById(R.id.ceet_accessory_user_name)).setText("赵丰收");
        ((EditText) customer.findViewById(R.id.ceet_accessory_user_tel)).setText("13912345678");
        ((EditText) customer.findViewById(R.id.ceet_accessory_user_address)).setText("江苏省常州市武进区湖塘镇");
        click(customer.findViewById(R.id.iv_accessory_user_time2));
        pickDate(); // today
        String today = LocalDate.now().toString();
        assertEquals(today, text(customer, R.id.tv_accessory_user_time_content));
        // The form closes only after the sale is saved.
        click(customer.findViewById(R.id.tv_accessory_user_submit));
        assertTrue(idleUntil(customer::isFinishing));
        assertEquals("提交成功！", lastToast());

        JsonObject sale = store.find("partSales", "userName", "赵丰收");
        assertNotNull(sale);
        assertEquals("13912345678", Store.text(sale, "userMobile"));
        assertEquals(today, Store.text(sale, "saleTime"));
        // The sale belongs to the dealer the salesperson works for, not to the salesperson's own
        // account.
        assertEquals("1005", Store.text(sale, "dealerId"));
        JsonObject part = sale.getAsJsonArray("parts").get(0).getAsJsonObject();
        assertEquals("JL-1001", Store.text(part, "partNo"));
        assertEquals("55", Store.text(part, "salePrice"));
        assertEquals(2, Store.number(part, "number"));
        // The stock row of the sold part is read after two of it were sold.
        assertEquals(18, Store.number(store.find("storeParts", "id", 1), "number"));
        // the sold part leaves the cart
        assertTrue(LitePal.findAll(AccessoryInfoDataModel.class).isEmpty());

        // the sale orders open again, the new sale on top
        AccessorySaleOrderActivity after = AppTestSupport.<AccessorySaleOrderActivity>follow(nextStarted(customer)).get();
        String billNo = Store.text(sale, "billNo");
        // Bill numbers begin with XS and the date without dashes: on 2024-04-02 the prefix is
        // XS20240402.
        assertTrue(billNo.startsWith("XS" + today.replace("-", "")));
        RecyclerView list = after.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, billNo) != null));
        // The first text in the list is the new bill's number, so it is on top.
        assertEquals("编号：" + billNo, texts(list).get(0));
        assertTrue(shows(row(list, billNo), "赵丰收"));
    }

    @Test
    public void accessoryRules_noSalesThoseDays_badCodeNoStockNoPriceNoSelectionNoCustomer() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(SALESPERSON, PASSWORD).get();
        AccessorySaleOrderActivity orders = openMenu(home, "配件订单");
        // The seeded sale must show before the search, so the empty list below is due to the
        // dates.
        assertTrue(idleUntil(() -> row(orders.findViewById(R.id.myRecyclerView), "XS202403150001") != null));
        // days without sales
        click(orders.findViewById(R.id.tv_accessory_search_more));
        click(orders.findViewById(R.id.creat_time_rl));
        pickDate("2024年", "03月", "16日");
        click(orders.findViewById(R.id.end_time_rl));
        pickDate("2024年", "04月", "01日");
        click(orders.findViewById(R.id.search_tet));
        // No sales between March 16 and April 1: the empty view and a toast replace the list.
        assertTrue(idleUntil(() -> orders.findViewById(R.id.noData).isShown()));
        assertEquals("暂无配件销售单", lastToast());

        // a code that names no part: nothing is asked
        AccessoryInfoActivity wrong = scan(openScanner(orders), "JL-1001");
        assertEquals("请扫描正确的二维码", lastToast());
        // a part out of stock stays out of the cart
        AccessoryInfoActivity none = scan(openScanner(orders), "PART|PD-2001");
        // A stocked part with nothing left still loads its info.
        assertTrue(idleUntil(() -> text(none, R.id.tv_accessory_info_name).equals("配件名称：风扇皮带")));
        // Submitting it is refused with a toast, starts no screen and leaves the cart empty.
        click(none.findViewById(R.id.tv_accessory_info_submit));
        assertEquals("该零件库存不足！", lastToast());
        assertNull(nextStarted(none));
        assertTrue(LitePal.findAll(AccessoryInfoDataModel.class).isEmpty());

        AccessoryInfoActivity info = scan(openScanner(orders), "PART|JL-1002");
        assertTrue(idleUntil(() -> text(info, R.id.tv_accessory_info_name).equals("配件名称：柴油滤清器")));
        click(info.findViewById(R.id.tv_accessory_info_submit));
        AccessoryListActivity cart = AppTestSupport.<AccessoryListActivity>follow(nextStarted(info)).get();
        RecyclerView rows = cart.findViewById(R.id.rv_accessory_list);
        assertTrue(idleUntil(() -> row(rows, "柴油滤清器") != null));
        // no sale price: the part can't be chosen, and nothing chosen can't be sold
        click(row(rows, "柴油滤清器").findViewById(R.id.iv_accessory_list_select));
        assertEquals("请填写销售价格", lastToast());
        // Submitting with nothing selected is refused and starts no screen.
        click(cart.findViewById(R.id.tv_accessory_list_submit));
        assertEquals("请先选择配件", lastToast());
        assertNull(nextStarted(cart));
        // no more than the stock (3)
        View line = row(rows, "柴油滤清器");
        ((EditText) line.findViewById(R.id.parts_num_view)).setText("5");
        assertEquals("3", text(line, R.id.parts_num_view));
        assertEquals("已超出库存上限", lastToast());
        // a cleared quantity: minus refuses, plus starts again at 1
        ((EditText) line.findViewById(R.id.parts_num_view)).setText("");
        click(line.findViewById(R.id.minus_parts_view));
        assertEquals("最少为1个", lastToast());
        click(line.findViewById(R.id.plus_parts_view));
        assertEquals("1", text(line, R.id.parts_num_view));

        // a price begun with the decimal point
        ((EditText) line.findViewById(R.id.ceet_accessory_list_saleprice)).setText(".");
        ((EditText) line.findViewById(R.id.ceet_accessory_list_saleprice)).setText("45");
        click(line.findViewById(R.id.iv_accessory_list_select));
        click(cart.findViewById(R.id.tv_accessory_list_submit));
        AccessoryUserActivity customer = AppTestSupport.<AccessoryUserActivity>follow(nextStarted(cart)).get();
        // Each missing customer field is refused with its own toast: first the name, then the
        // time.
        click(customer.findViewById(R.id.tv_accessory_user_submit));
        assertEquals("请填写姓名！", lastToast());
        ((EditText) customer.findViewById(R.id.ceet_accessory_user_name)).setText("赵丰收");
        ((EditText) customer.findViewById(R.id.ceet_accessory_user_tel)).setText("13912345678");
        ((EditText) customer.findViewById(R.id.ceet_accessory_user_address)).setText("湖塘镇");
        click(customer.findViewById(R.id.tv_accessory_user_submit));
        assertEquals("请选择时间！", lastToast());
        assertFalse(customer.isFinishing());
        // No sale was saved: the table still holds the two seeded sales.
        assertEquals(2, store.table("partSales").size());
    }

    @Test
    public void accessoryAddedAfterABadCodeOrAnUnknownPart_asksForAGoodCode() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(SALESPERSON, PASSWORD).get();
        AccessorySaleOrderActivity orders = openMenu(home, "配件订单");
        AccessoryInfoActivity wrong = scan(openScanner(orders), "JL-1001");
        // Submitting after a bad code is refused and starts no screen.
        click(wrong.findViewById(R.id.tv_accessory_info_submit));
        assertEquals("请扫描正确的二维码", lastToast());
        assertNull(nextStarted(wrong));
        // a part the dealer doesn't stock: the look-up fails
        AccessoryInfoActivity unknown = scan(openScanner(orders), "PART|XX-9999");
        // A part number the dealer does not stock fails its look-up, which shows as a toast.
        assertTrue(idleUntil(() -> "未找到该配件".equals(lastToast())));
        // Submitting the unknown part is refused like a bad code, and the cart stays empty.
        click(unknown.findViewById(R.id.tv_accessory_info_submit));
        assertEquals("请扫描正确的二维码", lastToast());
        assertNull(nextStarted(unknown));
        assertTrue(LitePal.findAll(AccessoryInfoDataModel.class).isEmpty());
    }

    // ---- navigation

    /** The home's menu item. */
    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        // The item is the assertion message, naming the missing menu entry on failure.
        assertTrue(item, idleUntil(() -> findText(root(home), item) != null));
        click(findText(root(home), item));
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /** 经销商管理, the dealer, 机器信息. */
    private static SaleMachineStateActivity dealerMachines(UserMainActivity home, String company) throws Exception {
        SalerDistributorActivity dealers = openMenu(home, "经销商管理");
        RecyclerView list = dealers.findViewById(R.id.listview);
        assertTrue(idleUntil(() -> row(list, company) != null));
        click(row(list, company));
        PageSelectActivity functions = AppTestSupport.<PageSelectActivity>waitAndFollow(dealers).get();
        click(functions.findViewById(R.id.car_information));
        return AppTestSupport.<SaleMachineStateActivity>waitAndFollow(functions).get();
    }

    /**
     * On the place picker the form opened: the place search's part (AMap's search service can't be
     * reached here) answers with this place, then the user confirms it on the route map.
     */
    private static void pickPlace(Activity form, String title, double lat, double lng) throws Exception {
        click(form.findViewById(R.id.location_text_view));
        SelectAddressActivity select = AppTestSupport.<SelectAddressActivity>waitAndFollow(form).get();
        // the screen's own location request answers first (the picker stops it on its first answer;
        // under Robolectric it mostly fails, the map view's endless redraws moving the clock past it)
        idleUntil(() -> false, 4_000, null);
        click(select.findViewById(R.id.precise_configuration_view));
        // The precise-place button must start the search screen for a result.
        ShadowActivity.IntentForResult search = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The place carries id, point, title and snippet; province, city and district are set
        // below for the address text the form shows.
        PoiItem place = new PoiItem("B0FFTEST01", new LatLonPoint(lat, lng), title, "花园街20号");
        place.setProvinceName("江苏省");
        place.setCityName("常州市");
        place.setAdName("武进区");
        // The picker reads the place from the searchInfo extra of a RESULT_OK answer.
        shadowOf(select).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("searchInfo", place));
        click(select.findViewById(R.id.activity_address));
        // Toasts are cleared so the wait below sees only a toast the route map shows.
        ShadowToast.reset();
        RepairRouteMapActivity route = AppTestSupport.<RepairRouteMapActivity>waitAndFollow(select).get();
        // the route map asks where the device is, then AMap's route service, which can't be reached
        // here (its answer, if any, is a toast); the test then plays the service with a route found,
        // and the map offers 确定
        idleUntil(() -> lastToast() != null, 5_000, null);
        DrivePath path = new DrivePath();
        // A found route of 1,500 distance and 300 duration, with an empty step list rather than
        // none.
        path.setDistance(1500);
        path.setDuration(300);
        path.setSteps(new ArrayList<>());
        DriveRouteResult found = new DriveRouteResult();
        found.setPaths(new ArrayList<>(java.util.Collections.singletonList(path)));
        found.setStartPos(new LatLonPoint(31.70, 119.95));
        found.setTargetPos(new LatLonPoint(lat, lng));
        // The result is handed straight to the screen's route callback, with 1000 as the code the
        // test passes for a found route.
        route.onDriveRouteSearched(found, 1000);
        assertEquals(View.VISIBLE, route.findViewById(R.id.sure).getVisibility());
        click(route.findViewById(R.id.sure));
        // Confirming on the route map also closes the place picker.
        assertTrue(select.isFinishing());
    }

    /** 扫码 on the sale orders: the scanner for accessories. */
    private static CaptureActivity openScanner(AccessorySaleOrderActivity orders) throws Exception {
        // The add button on the sale orders starts the scanner in its accessory mode, receiveOrder
        // 3.
        click(orders.findViewById(R.id.iv_accessory_add));
        Intent open = nextStarted(orders);
        assertEquals(3, open.getIntExtra("receiveOrder", 0));
        return AppTestSupport.<CaptureActivity>follow(open).get();
    }

    /** The camera's part: the scanner sees a QR code with the text, and opens the part it names. */
    private static AccessoryInfoActivity scan(CaptureActivity scanner, String code) throws Exception {
        // PersonalHandler.qrPng turns the text into PNG bytes, decoded here into the bitmap fed to
        // the scanner view as a preview frame.
        byte[] png = PersonalHandler.qrPng(code);
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onPreviewFrame(BitmapFactory.decodeByteArray(png, 0, png.length));
        Intent open = nextStarted(scanner);
        // The scanner hands the decoded text unchanged to the part screen as rawResult.
        assertEquals(code, open.getStringExtra("rawResult"));
        return AppTestSupport.<AccessoryInfoActivity>follow(open).get();
    }


    // ---- map

    private static List<Marker> markers(Activity activity) {
        // The markers the map currently shows on screen.
        return ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapScreenMarkers();
    }

    /**
     * The marker closest to the given spot, or null when the map shows none; on equal distances
     * the first found is kept.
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
        // Straight-line distance in degrees, enough to tell nearby markers apart: a marker at
        // 31.7140, 119.9600 lies about 0.00216 from 31.7128, 119.9582.
        return Math.hypot(m.getPosition().latitude - lat, m.getPosition().longitude - lng);
    }

    /** A tap on the marker: the map hands it to the screen's marker listener. */
    private static void tapMarker(Activity activity, Marker marker) throws Exception {
        // The map's inner object sits in AMap's field named a; the marker listener is then looked
        // for in that object's class and its superclasses.
        Field delegate = AMap.class.getDeclaredField("a");
        delegate.setAccessible(true);
        Object core = delegate.get(((MapView) activity.findViewById(R.id.map_view)).getMap());
        for (Class<?> c = core.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only a field declared exactly as OnMarkerClickListener matches; the first one
                // found gets the tap.
                if (f.getType() == AMap.OnMarkerClickListener.class) {
                    f.setAccessible(true);
                    ((AMap.OnMarkerClickListener) f.get(core)).onMarkerClick(marker);
                    // Idling runs the work the listener posted, such as filling the panel.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // No such field anywhere in the class chain fails the test here.
        throw new AssertionError("no marker listener");
    }

    // ---- devices

    /** The gallery's part: answers the picker the screen opened with these files. */
    private static void pick(Activity screen, File... files) {
        // The picker must have been started for a result; its answer is what the screen gets back.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", started);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            // Each file is given as both the path and the compressed path.
            media.add(new LocalMedia(f.getPath(), f.getPath(), true));
        }
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
    }

    /** A compressed photo as the picker leaves it in its cache folder. */
    private static File photo(String name) throws Exception {
        // The picker's cache folder under the app's cache dir, created if missing.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_cache");
        dir.mkdirs();
        File file = new File(dir, name);
        // A 64 by 48 picture in one colour, written as PNG; PNG ignores the quality value and an
        // existing file of that name is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3388cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- views

    private static View root(Activity activity) {
        // The window's decor view, so findText searches the whole screen.
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        // Fails with a ClassCastException if the view is not a TextView, and with a
        // NullPointerException if the id is not on screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Substring match over every text under root, so "48" also matches "48.00".
     */
    private static boolean shows(View root, String part) {
        for (String t : texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The list item showing a text that contains the part, or null. */
    private static View row(View list, String part) {
        // Hidden lists count as empty, so a list on an unshown screen or tab returns null.
        RecyclerView rv = (RecyclerView) list;
        if (!rv.isShown()) {
            return null;
        }
        // Only the laid-out children are searched, so rows scrolled out of view are not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), part)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The list inside the pager's page at that index.
     */
    private static RecyclerView tabList(FragmentActivity activity, int index) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.fragment_container);
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Before the page's fragment has a view, a new detached list is returned: row sees it as
        // empty and its adapter is null, so idleUntil polls on instead of throwing.
        return page.getView() == null ? new RecyclerView(activity) : page.getView().findViewById(R.id.listview);
    }

    /** Clicks the view, or the nearest parent that handles clicks, once the last tap's frame is over. */
    private static void click(View view) {
        // Idling first lets the previous tap's frame and posted work finish.
        shadowOf(Looper.getMainLooper()).idle();
        View v = view;
        // Climbs to the nearest parent with a click listener; with none, the topmost view is
        // clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling after runs what the click posted, such as starting a screen or showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with that text in the popup in front. */
    private static void popupPick(String entry) {
        // The latest popup of the application must still be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(findText(popup.getContentView(), entry));
    }

    /** In the one-column selector in front, drags to the entry and confirms. */
    private static void pickInSelector(String entry) throws InterruptedException {
        // The one-column selector is the latest showing dialog with a month_pv column.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.month_pv) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        PickerView picker = dialog.findViewById(R.id.month_pv);
        java.util.List<String> entries = pickerData(picker);
        int at = entries.indexOf(entry);
        assertTrue(entries + "", at >= 0);
        // Moves by the rows between the current and the wanted entry: wanted 3, current 1 gives
        // -2, two rows toward later entries.
        drag(picker, -(at - selected(picker)));
        click(dialog.findViewById(R.id.tv_select));
    }

    /** In the date selector in front, turns the year, month and day columns to the entries given (none: as it opens) and confirms. */
    private static void pickDate(String... entries) throws InterruptedException {
        // The date selector is the latest showing dialog that has a day_pv column.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.day_pv) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] columns = {R.id.year_pv, R.id.month_pv, R.id.day_pv};
        // Entries fill year, month and day in that order; columns without an entry keep what they
        // opened on.
        for (int i = 0; i < entries.length; i++) {
            PickerView picker = dialog.findViewById(columns[i]);
            int at = pickerData(picker).indexOf(entries[i]);
            assertTrue(pickerData(picker) + "", at >= 0);
            drag(picker, -(at - selected(picker)));
            // After each drag the column must show the wanted entry.
            assertEquals(entries[i], pickerData(picker).get(selected(picker)));
        }
        click(dialog.findViewById(R.id.tv_select));
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<String> pickerData(PickerView picker) {
        try {
            // The picker's entries are read from its field mDataList; a missing field fails as
            // IllegalStateException.
            java.lang.reflect.Field f = PickerView.class.getDeclaredField("mDataList");
            f.setAccessible(true);
            return (java.util.List<String>) f.get(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int selected(PickerView picker) {
        try {
            // The index of the picker's selected entry, from its field mCurrentSelected.
            java.lang.reflect.Field f = PickerView.class.getDeclaredField("mCurrentSelected");
            f.setAccessible(true);
            return (int) f.get(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drags a picker column by the given rows (positive = to earlier entries), as a finger does. */
    private static void drag(PickerView picker, int rows) throws InterruptedException {
        if (rows == 0) {
            return;
        }
        // One row is taken as a fifth of the column's height, or 1 pixel before the column has a
        // height: height 500 and rows -2 move the finger up 200.
        float item = picker.getHeight() > 0 ? picker.getHeight() / 5f : 1;
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at the column's centre, a move by the row distance 100 ms later, and the lift 50 ms
        // after that.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + rows * item, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + rows * item, 0));
        // Idles 500 so the column settles on its new entry before it is read.
        idleUntil(() -> false, 500, null);
    }
}

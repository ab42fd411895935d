/*
 * Drives the app's warehouse and logistics screens under Robolectric, logging in as a dealer, a
 * business rep or one of two carriers, tapping through menus and dialogs, then checking both the
 * widgets and the rows the backend's Store holds. setUp starts the app and takes the Store of a
 * freshly built backend, which the tests read after each action to see what the screens sent. The
 * private helpers at the end do the UI work: openMenu follows a home menu entry to the activity it
 * starts, click drains the main looper around each tap, popupPick and pickDate drive popup lists
 * and the date selector, and field reads private widget state by reflection. Waits on asynchronous
 * loads go through idleUntil, so replies and redraws settle before anything is compared.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.findText;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.addware.AddWarehouseActivity;
import com.zalnetro.cf.activity.addware.WareMainActivity;
import com.zalnetro.cf.activity.addware.WarehouseListActivity;
import com.zalnetro.cf.activity.logistics.BidRateActivity;
import com.zalnetro.cf.activity.logistics.LogCostActivity;
import com.zalnetro.cf.activity.logistics.LogisticsDetailActivity;
import com.zalnetro.cf.activity.logistics.Logisticsctivity;
import com.zalnetro.cf.activity.logistics.MyLogisticsActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.ui.chart.HollowPieNewChart;
import com.zalnetro.cf.ui.chart.PieDataEntity;
import com.zalnetro.cf.ui.timeselector.view.PickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The warehouse and logistics jobs against the backend replacement (seed.json,
 * seed-iov.json's warehouses, seed-salesnetwork.json's carriers and tenders): the dealer 1005
 * 绿野农机经销部 (D0001, warehouses 绿野一号库 and 绿野湖塘库), the carriers 3101 顺达物流 (bid on the
 * ended tenders 1-3, won 1 and 3) and 3102 安运物流 (bid on 1, 2 and the open tender 6, won 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class LogisticsJobsTest {
    /**
     * The one password every test account logs in with.
     */
    private static final String PASSWORD = "123456";
    private static final String DEALER = "13900000005";
    /**
     * The business rep, whose user id 1009 is expected as creatorId on the warehouses it adds.
     */
    private static final String BUSINESS_REP = "13900000009";
    private static final String CARRIER = "13931000001";
    private static final String OTHER_CARRIER = "13931000002";

    /**
     * Replaced in each setUp and read after UI actions, so every table count and found row
     * reflects only the seed plus this test's own writes.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        // A new backend per test keeps the seeded counts (four bids in My Bids, one bid on tender
        // 6) independent of other tests.
        store = TestBackend.fresh().store();
    }

    @After
    public void tearDown() throws Exception {
        // Pairs with setUpApp.
        AppTestSupport.tearDownApp();
    }

    // ---- warehouses

    @Test
    public void dealerAddsTwoWarehousesOfItsOwnCompany() throws Exception {
        // loginAs yields a future whose get blocks until the home screen is up.
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        // The same menu entry opens AddWarehouseActivity for a dealer but WareMainActivity for a
        // business rep; the type is only checked by the cast on assignment, so the wrong screen
        // fails with a ClassCastException here.
        AddWarehouseActivity add = openMenu(home, "仓库管理");
        // the company comes from the login's account
        assertTrue(idleUntil(() -> text(add, R.id.facnumber_view).equals("企业编号：D0001")));
        assertEquals("企业名称：绿野农机经销部", text(add, R.id.facnamer_view));

        fillRow(add, 0, "武进新库", "常州市武进区常武中路18号", "仓库");
        // Adding a row after a complete one still opens a dialog; confirming it is what makes row
        // 1 exist for the next fillRow.
        click(add.findViewById(R.id.add_view));
        confirm();
        fillRow(add, 1, "湖塘服务点", "常州市武进区湖塘镇花园街20号", "服务站");
        click(add.findViewById(R.id.save_view));
        assertTrue(idleUntil(add::isFinishing));

        JsonObject first = store.find("stores", "storeName", "武进新库");
        assertEquals(1005, Store.number(first, "dealerId"));
        assertEquals("常州市武进区常武中路18号", Store.text(first, "address"));
        // The type label picked maps to a stored number: 仓库 gives 4, 服务站 gives 2, and 直营店 gives 5
        // in the rep's test.
        assertEquals(4, Store.number(first, "type"));
        // the device's position, "lng,lat"
        String[] at = Store.text(first, "location").split(",");
        assertEquals(119.95, Double.parseDouble(at[0]), 0.01);
        assertEquals(31.70, Double.parseDouble(at[1]), 0.01);
        JsonObject second = store.find("stores", "storeName", "湖塘服务点");
        assertEquals(1005, Store.number(second, "dealerId"));
        assertEquals(2, Store.number(second, "type"));
    }

    @Test
    public void businessRepAddsAWarehouseForASearchedDealer() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        WareMainActivity search = openMenu(home, "仓库管理");
        ((EditText) search.findViewById(R.id.writer_distributor)).setText("金穗");
        click(search.findViewById(R.id.search_view));
        RecyclerView dealers = search.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(dealers, "企业编号：D0002") != null));
        // The search text filters the dealers, so the dealer D0001 does not match it.
        assertNull(row(dealers, "企业编号：D0001"));

        click(row(dealers, "企业编号：D0002"));
        // waitAndFollow resumes the activity the search screen started on the row tap.
        AddWarehouseActivity add = AppTestSupport.<AddWarehouseActivity>waitAndFollow(search).get();
        assertEquals("企业编号：D0002", text(add, R.id.facnumber_view));
        assertEquals("企业名称：金穗农机经销公司", text(add, R.id.facnamer_view));
        fillRow(add, 0, "肥西直营店", "合肥市肥西县上派镇紫蓬路1号", "直营店");
        click(add.findViewById(R.id.save_view));
        assertTrue(idleUntil(add::isFinishing));

        JsonObject added = store.find("stores", "storeName", "肥西直营店");
        // The warehouse belongs to the searched dealer, while creatorId records the logged-in rep
        // rather than the dealer.
        assertEquals(1015, Store.number(added, "dealerId"));
        assertEquals(5, Store.number(added, "type"));
        assertEquals(1009, Store.number(added, "creatorId"));
    }

    @Test
    public void businessRepAddsAWarehouseForADealerWithNoAddress() throws Exception {
        // Blanks the dealer's address in the backend before login, so the rep's search returns a
        // dealer with an empty address.
        store.user(1015).addProperty("address", "");
        UserMainActivity home = AppTestSupport.loginAs(BUSINESS_REP, PASSWORD).get();
        WareMainActivity search = openMenu(home, "仓库管理");
        ((EditText) search.findViewById(R.id.writer_distributor)).setText("金穗");
        click(search.findViewById(R.id.search_view));
        RecyclerView dealers = search.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(dealers, "企业编号：D0002") != null));

        click(row(dealers, "企业编号：D0002"));
        AddWarehouseActivity add = AppTestSupport.<AddWarehouseActivity>waitAndFollow(search).get();
        fillRow(add, 0, "肥西直营店", "合肥市肥西县上派镇紫蓬路1号", "直营店");
        click(add.findViewById(R.id.save_view));
        assertTrue(idleUntil(add::isFinishing));

        assertEquals(1015, Store.number(store.find("stores", "storeName", "肥西直营店"), "dealerId"));
        // The header still shows the company number after the activity finishes, so an empty
        // address does not disturb it.
        assertEquals("企业编号：D0002", text(add, R.id.facnumber_view));
    }

    @Test
    public void dealerViewsTheWarehousesAdded() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AddWarehouseActivity add = openMenu(home, "仓库管理");
        assertTrue(idleUntil(() -> text(add, R.id.facnumber_view).equals("企业编号：D0001")));
        // Opens the list of this dealer's saved warehouses.
        click(add.findViewById(R.id.factory_lin));
        WarehouseListActivity list = AppTestSupport.<WarehouseListActivity>waitAndFollow(add).get();
        RecyclerView rows = list.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(rows, "绿野湖塘库") != null));
        assertTrue(shows(row(rows, "绿野一号库"), "地址：江苏省常州市武进区人民东路8号"));
        // added before the app kept who added it: the company's own account
        assertTrue(shows(row(rows, "绿野一号库"), "创建人工号：D0001"));
        // another dealer's warehouse is not among them
        assertNull(row(rows, "金穗上派库"));
    }


    @Test
    public void warehouseRules_incompleteRowsAreNotSaved() throws Exception {
        // Taken before login so the final check proves no row of either attempt reached the table.
        int before = store.table("stores").size();
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AddWarehouseActivity add = openMenu(home, "仓库管理");
        assertTrue(idleUntil(() -> text(add, R.id.facnumber_view).equals("企业编号：D0001")));
        ViewGroup rows = add.findViewById(R.id.addll_location_view);
        // the empty first row: neither saved nor followed by another
        click(add.findViewById(R.id.save_view));
        assertEquals("请填写完整仓库信息", lastToast());
        click(add.findViewById(R.id.add_view));
        assertTrue(shows(root(ShadowDialog.getLatestDialog()), "请填写完整仓库信息再添加"));
        confirm();
        assertEquals(1, rows.getChildCount());

        // a first row without a type, a complete second one: the server takes none of them
        View first = rows.getChildAt(0);
        ((EditText) first.findViewById(R.id.add_ware_name_view)).setText("武进新库");
        click(first.findViewById(R.id.add_location_image));
        AppTestSupport.awaitLocated();
        ((EditText) first.findViewById(R.id.add_location_view)).setText("常州市武进区常武中路18号");
        click(add.findViewById(R.id.add_view));
        confirm();
        fillRow(add, 1, "湖塘服务点", "常州市武进区湖塘镇花园街20号", "服务站");
        click(add.findViewById(R.id.save_view));
        // The wait also needs the save button enabled again, so the finishing check and the table
        // count come after the save attempt has returned.
        assertTrue(idleUntil(() -> "请填写完整仓库信息".equals(lastToast()) && add.findViewById(R.id.save_view).isEnabled()));
        assertFalse(add.isFinishing());
        // Even the complete second row is not stored, because the first lacked its type.
        assertEquals(before, store.table("stores").size());
    }

    @Test
    public void dealerLocatesTheSecondWarehouseFirst_bothAreSaved() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AddWarehouseActivity add = openMenu(home, "仓库管理");
        assertTrue(idleUntil(() -> text(add, R.id.facnumber_view).equals("企业编号：D0001")));
        // the first row's address typed, its position taken only after the second row's
        View first = ((ViewGroup) add.findViewById(R.id.addll_location_view)).getChildAt(0);
        ((EditText) first.findViewById(R.id.add_ware_name_view)).setText("武进新库");
        ((EditText) first.findViewById(R.id.add_location_view)).setText("常州市武进区常武中路18号");
        click(first.findViewById(R.id.type_ll));
        popupPick("仓库");
        click(add.findViewById(R.id.add_view));
        confirm();
        fillRow(add, 1, "湖塘服务点", "常州市武进区湖塘镇花园街20号", "服务站");
        // Taking the position overwrites the row's address text, so the address is typed again
        // afterwards, as fillRow also does.
        click(first.findViewById(R.id.add_location_image));
        AppTestSupport.awaitLocated();
        ((EditText) first.findViewById(R.id.add_location_view)).setText("常州市武进区常武中路18号");
        click(add.findViewById(R.id.save_view));
        assertTrue(idleUntil(add::isFinishing));

        // Both rows end up with the device's position, though the first row's fix was taken last.
        for (String name : new String[]{"武进新库", "湖塘服务点"}) {
            String[] at = Store.text(store.find("stores", "storeName", name), "location").split(",");
            assertEquals(name, 119.95, Double.parseDouble(at[0]), 0.01);
            assertEquals(name, 31.70, Double.parseDouble(at[1]), 0.01);
        }
    }

    @Test
    public void dealerAddsARowWhileDeletingRows_theRowsAreSaved() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AddWarehouseActivity add = openMenu(home, "仓库管理");
        assertTrue(idleUntil(() -> text(add, R.id.facnumber_view).equals("企业编号：D0001")));
        fillRow(add, 0, "武进新库", "常州市武进区常武中路18号", "仓库");
        // 编辑 shows the rows' delete buttons; adding a row leaves that mode
        click(add.findViewById(R.id.title_shen));
        assertEquals("完成", text(add, R.id.title_shen));
        click(add.findViewById(R.id.add_view));
        confirm();
        assertEquals("编辑", text(add, R.id.title_shen));
        fillRow(add, 1, "湖塘服务点", "常州市武进区湖塘镇花园街20号", "服务站");
        assertTrue(add.findViewById(R.id.save_view).isEnabled());
        click(add.findViewById(R.id.save_view));
        assertTrue(idleUntil(add::isFinishing));

        assertEquals(4, Store.number(store.find("stores", "storeName", "武进新库"), "type"));
        assertEquals(2, Store.number(store.find("stores", "storeName", "湖塘服务点"), "type"));
    }

    @Test
    public void dealerTypesTheSecondWarehouseWithoutItsPosition_bothAreSaved() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AddWarehouseActivity add = openMenu(home, "仓库管理");
        assertTrue(idleUntil(() -> text(add, R.id.facnumber_view).equals("企业编号：D0001")));
        fillRow(add, 0, "武进新库", "常州市武进区常武中路18号", "仓库");
        click(add.findViewById(R.id.add_view));
        confirm();
        // the second row's address only typed: its position never taken
        View second = ((ViewGroup) add.findViewById(R.id.addll_location_view)).getChildAt(1);
        ((EditText) second.findViewById(R.id.add_ware_name_view)).setText("湖塘服务点");
        ((EditText) second.findViewById(R.id.add_location_view)).setText("常州市武进区湖塘镇花园街20号");
        click(second.findViewById(R.id.type_ll));
        popupPick("服务站");
        click(add.findViewById(R.id.save_view));
        assertTrue(idleUntil(add::isFinishing));

        assertEquals(119.95, Double.parseDouble(Store.text(store.find("stores", "storeName", "武进新库"), "location").split(",")[0]), 0.01);
        JsonObject saved = store.find("stores", "storeName", "湖塘服务点");
        assertEquals("常州市武进区湖塘镇花园街20号", Store.text(saved, "address"));
        assertEquals(2, Store.number(saved, "type"));
        // A row whose position was never taken is stored with the location "0.0,0.0".
        assertEquals("0.0,0.0", Store.text(saved, "location"));
    }

    // ---- logistics

    @Test
    public void carrierBrowsesTendersByStatusAndDate_andOpensOne() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(CARRIER, PASSWORD).get();
        Logisticsctivity tenders = openMenu(home, "物流");
        RecyclerView list = tenders.findViewById(R.id.myRecyclerView);
        // every tender, newest first
        assertTrue(idleUntil(() -> rowCount(list) == 6));
        assertTrue(shows(list.getChildAt(0), "流水号：WL202612050001"));

        click(tenders.findViewById(R.id.log_staus));
        // The status filter leaves the two tenders still open for bids.
        popupPick("竞标中");
        assertTrue(idleUntil(() -> rowCount(list) == 2));
        assertNotNull(row(list, "WL202612010001"));
        assertNull(row(list, "WL202404010001"));

        // one delivery day
        click(tenders.findViewById(R.id.log_time));
        // The day filter combines with the status already picked, narrowing two tenders to one.
        pickDate("2027年", "01月", "15日");
        assertEquals("2027-01-15", text(tenders, R.id.log_time));
        assertTrue(idleUntil(() -> rowCount(list) == 1));
        View row = row(list, "WL202612010001");
        assertTrue(shows(row, "江苏省常州市武进区——山东省潍坊市坊子区"));

        click(row);
        LogisticsDetailActivity detail = AppTestSupport.<LogisticsDetailActivity>waitAndFollow(tenders).get();
        assertTrue(idleUntil(() -> text(detail, R.id.liu_num_txt).equals("流水号：WL202612010001")));
        assertEquals("13米平板车", text(detail, R.id.car_type_txt));
        assertEquals("四台拖拉机，带农具", text(detail, R.id.detail_txt));
        assertEquals("2027-01-15", text(detail, R.id.time_txt));
        assertEquals("是", text(detail, R.id.kaipiao_txt));
        assertTrue(shows(root(detail), "704-B"));
        // Before any bid the price shows 0, the bid count is 0, and the last price stays hidden.
        assertEquals("我的竞价(￥)：0", text(detail, R.id.my_price_txt));
        assertEquals("0", text(detail, R.id.total_num_txt));
        // still bidding: the price can be given
        assertTrue(detail.findViewById(R.id.my_price_btn).isEnabled());
        assertFalse(detail.findViewById(R.id.last_price_txt).isShown());
    }

    @Test
    public void carrierBidsAPrice_andTheTenderShowsInMyBids() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(CARRIER, PASSWORD).get();
        Logisticsctivity tenders = openMenu(home, "物流");
        RecyclerView list = tenders.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, "WL202612010001") != null));
        click(row(list, "WL202612010001"));
        LogisticsDetailActivity detail = AppTestSupport.<LogisticsDetailActivity>waitAndFollow(tenders).get();
        assertTrue(idleUntil(() -> detail.findViewById(R.id.my_price_btn).isEnabled()));

        click(detail.findViewById(R.id.my_price_btn));
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.content_view)).setText("3600");
        click(price.findViewById(R.id.ok_view));
        assertTrue(idleUntil(() -> text(detail, R.id.my_price_txt).equals("我的竞价(￥)：3600")));
        assertEquals("1", text(detail, R.id.total_num_txt));
        // The tender opened is stored with logisticsId 5; the new bid is the first one found for
        // it.
        JsonObject bid = store.findAll("logisticsBids", "logisticsId", 5).get(0);
        assertEquals(3101, Store.number(bid, "dealerId"));
        assertEquals("3600", Store.text(bid, "price"));
        // the list behind reloads with the new count
        assertTrue(idleUntil(() -> rowCount(list) == 6));

        MyLogisticsActivity mine = openMenu(home, "我的物流");
        RecyclerView bids = mine.findViewById(R.id.myRecyclerView);
        // Carrier 3101 had seeded bids on tenders 1 to 3, and the new one makes four.
        assertTrue(idleUntil(() -> rowCount(bids) == 4));
        assertNotNull(row(bids, "WL202612010001"));
    }

    @Test
    public void carrierBrowsesMyBids_anEndedOneShowsTheWinningPrice() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(OTHER_CARRIER, PASSWORD).get();
        MyLogisticsActivity mine = openMenu(home, "我的物流");
        RecyclerView bids = mine.findViewById(R.id.myRecyclerView);
        // the tenders 3102 bid on, not the others
        assertTrue(idleUntil(() -> rowCount(bids) == 3));
        assertNotNull(row(bids, "WL202612050001"));
        assertNull(row(bids, "WL202405120001"));

        // An ended tender: this carrier bid 3500, the winning price was 3200, two bids in all, and
        // the button reads 已结束 and is disabled.
        click(row(bids, "WL202404010001"));
        LogisticsDetailActivity detail = AppTestSupport.<LogisticsDetailActivity>waitAndFollow(mine).get();
        assertTrue(idleUntil(() -> text(detail, R.id.my_price_txt).equals("我的竞价(￥)：3500")));
        assertEquals("3200", text(detail, R.id.last_price_txt));
        assertEquals("报价最低，准予中标", text(detail, R.id.audit_price_txt));
        assertEquals("2", text(detail, R.id.total_num_txt));
        assertEquals("已结束", text(detail, R.id.my_price_btn));
        assertFalse(detail.findViewById(R.id.my_price_btn).isEnabled());
    }

    @Test
    public void carrierViewsItsLogisticsCostByMonthAndYear() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(CARRIER, PASSWORD).get();
        LogCostActivity cost = openMenu(home, "费用报销");
        // nothing won this month
        assertTrue(idleUntil(() -> cost.findViewById(R.id.noData).isShown()));

        click(cost.findViewById(R.id.log_time));
        // Only the year and month columns are driven; two entries leave the day column alone.
        pickDate("2024年", "05月");
        assertEquals("2024-05", text(cost, R.id.log_time));
        RecyclerView rows = cost.findViewById(R.id.myRecyclerview);
        assertTrue(idleUntil(() -> rowCount(rows) == 1));
        // The monthly total equals its only row, 2800.
        assertEquals("月度总费用：￥2800", text(cost, R.id.year_cost));
        assertTrue(shows(rows.getChildAt(0), "江苏省南京市江宁区"));
        assertTrue(shows(rows.getChildAt(0), "￥2800"));

        click(cost.findViewById(R.id.log_staus));
        popupPick("年度");
        click(cost.findViewById(R.id.log_time));
        pickDate("2024年");
        assertEquals("2024", text(cost, R.id.log_time));
        // The yearly total sums the two monthly rows: 3200 for April plus 2800 for May gives 6000.
        assertTrue(idleUntil(() -> text(cost, R.id.year_cost).equals("年度总费用：￥6000")));
        assertEquals(2, rowCount(rows));
        assertTrue(shows(row(rows, "2024-04"), "￥3200"));
        assertTrue(shows(row(rows, "2024-05"), "￥2800"));
    }

    @Test
    public void carrierViewsItsWinningBidRateByMonthAndYear() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(CARRIER, PASSWORD).get();
        BidRateActivity rate = openMenu(home, "承运商费率");
        assertTrue(idleUntil(() -> rate.findViewById(R.id.noData).isShown()));

        click(rate.findViewById(R.id.log_staus));
        popupPick("年度");
        click(rate.findViewById(R.id.log_time));
        pickDate("2024年");
        assertTrue(idleUntil(() -> rate.findViewById(R.id.bidrate_ll).isShown()));
        // of the three ended tenders bid on in 2024, two won
        List<PieDataEntity> slices = slices(rate.findViewById(R.id.chart));
        assertEquals("已中标", slices.get(0).getName());
        // Two won of three ended tenders: 2 / 3 × 100 gives 66.67, and the rest is 33.33.
        assertEquals(66.67f, slices.get(0).getValue(), 0.001);
        assertEquals("未中标", slices.get(1).getName());
        assertEquals(33.33f, slices.get(1).getValue(), 0.001);

        click(rate.findViewById(R.id.log_staus));
        popupPick("月度");
        click(rate.findViewById(R.id.log_time));
        pickDate("2024年", "05月");
        // May: tender 3 won, tender 2 lost
        assertTrue(idleUntil(() -> slices(rate.findViewById(R.id.chart)).get(0).getValue() == 50f));
    }

    @Test
    public void biddingRules_emptyPriceClosedTenderAndNoTenderThatDay() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(CARRIER, PASSWORD).get();
        Logisticsctivity tenders = openMenu(home, "物流");
        RecyclerView list = tenders.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, "WL202612050001") != null));
        click(row(list, "WL202612050001"));
        LogisticsDetailActivity detail = AppTestSupport.<LogisticsDetailActivity>waitAndFollow(tenders).get();
        assertTrue(idleUntil(() -> detail.findViewById(R.id.my_price_btn).isEnabled()));
        // no price given: nothing is sent
        click(detail.findViewById(R.id.my_price_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertEquals("请输入竞标价格", lastToast());
        // Still only the seed's one bid on tender 6; the empty price sent nothing.
        assertEquals(1, store.findAll("logisticsBids", "logisticsId", 6).size());
        // Closing the detail puts the tender list back in front for the next taps.
        detail.finish();

        // a closed tender takes no price
        click(tenders.findViewById(R.id.log_staus));
        popupPick("已关闭");
        // The status filter leaves the one closed tender.
        assertTrue(idleUntil(() -> rowCount(list) == 1));
        click(row(list, "WL202403080001"));
        LogisticsDetailActivity closed = AppTestSupport.<LogisticsDetailActivity>waitAndFollow(tenders).get();
        assertTrue(idleUntil(() -> text(closed, R.id.my_price_btn).equals("已关闭")));
        assertFalse(closed.findViewById(R.id.my_price_btn).isEnabled());
        closed.finish();

        // no closed tender delivers that day: the empty view
        click(tenders.findViewById(R.id.log_time));
        // The 已关闭 status is kept, and with this day no tender matches, so the list is hidden and
        // noData is shown.
        pickDate("2024年", "04月", "10日");
        assertTrue(idleUntil(() -> tenders.findViewById(R.id.noData).isShown()));
    }

    // ---- navigation

    /** The home's menu item; the screen it opens. */
    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        // Checking the rd_lovecar tab brings up the menu; the wait fails with the item name as its
        // message if the entry never appears.
        assertTrue(item, idleUntil(() -> findText(root(home), item) != null));
        click(findText(root(home), item));
        // T is inferred from the caller's variable and unchecked here.
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /** The warehouse row at index: its name, the device's position and the address typed over it, its type. */
    private static void fillRow(AddWarehouseActivity add, int index, String name, String address, String type) throws Exception {
        // Row index counts children of the rows container, so the row must already exist.
        View row = ((ViewGroup) add.findViewById(R.id.addll_location_view)).getChildAt(index);
        ((EditText) row.findViewById(R.id.add_ware_name_view)).setText(name);
        click(row.findViewById(R.id.add_location_image));
        // the device's fix comes back without an address (no reverse geocoding here): the user types it
        AppTestSupport.awaitLocated();
        EditText location = row.findViewById(R.id.add_location_view);
        location.setText(address);
        click(row.findViewById(R.id.type_ll));
        popupPick(type);
        // The popup's label is copied into the row's type field, which confirms the pick took.
        assertEquals(type, ((TextView) row.findViewById(R.id.add_ware_type_view)).getText().toString());
    }

    // ---- views

    private static View root(Activity activity) {
        // The decor view covers the whole window, so searches include titles and bars.
        return activity.getWindow().getDecorView();
    }

    private static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Substring match on any text in the view's subtree; root(Dialog) feeds it a dialog's window
     * the same way.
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
    private static View row(RecyclerView list, String part) {
        // A hidden list, such as one behind the noData view, counts as having no rows.
        if (!list.isShown()) {
            return null;
        }
        // Only children laid out are searched, unlike rowCount, which asks the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), part)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int rowCount(RecyclerView list) {
        // Counts the adapter's items, or 0 when the list is hidden or has no adapter yet.
        return list.isShown() && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
    }

    /** Clicks the view, or the nearest parent that handles clicks, once the last tap's frame is over. */
    private static void click(View view) {
        // Idling first runs pending posts, so the tap lands on the screen as it is after the
        // previous action.
        shadowOf(Looper.getMainLooper()).idle();
        View v = view;
        // Climbs to the nearest ancestor with a click listener; if none has one, the topmost
        // view's performClick does nothing.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling after lets the click's posted effects, such as dialogs, toasts and starts, happen
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with that text in the popup in front. */
    private static void popupPick(String entry) {
        // The latest popup the application shadow recorded; it must still be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(findText(popup.getContentView(), entry));
    }

    /** In the date selector in front, drags each column (year, month, day) to its entry and confirms. */
    private static void pickDate(String... entries) throws InterruptedException {
        // Waits until the front dialog is the date selector, identified by its year column.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.year_pv) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Entries fill the columns in order, so one entry sets the year only and two set year and
        // month.
        int[] columns = {R.id.year_pv, R.id.month_pv, R.id.day_pv};
        for (int i = 0; i < entries.length; i++) {
            PickerView picker = dialog.findViewById(columns[i]);
            List<String> data = field(picker, "mDataList");
            int at = data.indexOf(entries[i]);
            assertTrue(data + "", at >= 0);
            // Drags by the negative distance: from index 3 to entry 5 is at − current = 2, so
            // drag(−2) moves up two rows to later entries.
            drag(picker, -(at - (int) field(picker, "mCurrentSelected")));
            // Reads the list and index again to confirm the column settled on the entry.
            assertEquals(entries[i], ((List<String>) field(picker, "mDataList")).get(field(picker, "mCurrentSelected")));
        }
        // tv_select confirms the date and closes the selector.
        click(dialog.findViewById(R.id.tv_select));
    }

    /** Drags a picker column by the given rows (positive = to earlier entries), as a finger does. */
    private static void drag(PickerView picker, int rows) throws InterruptedException {
        if (rows == 0) {
            return;
        }
        // One row's height is a fifth of the column; if it is not laid out (height 0), one pixel
        // per row is used.
        float item = picker.getHeight() > 0 ? picker.getHeight() / 5f : 1;
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up at the column's centre, with the move and up both offset by the rows'
        // height.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + rows * item, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + rows * item, 0));
        // The condition is never true, so this idles for the whole 500 timeout while the column
        // settles.
        idleUntil(() -> false, 500, null);
    }

    /** The slices the pie chart draws. */
    private static List<PieDataEntity> slices(HollowPieNewChart chart) {
        return field(chart, "mDataList");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses; a
            // missing field becomes an IllegalStateException.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The unchecked cast means a wrong type only fails where the caller uses the value.
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The confirming button of the dialog in front. */
    private static void confirm() {
        // Requires the latest dialog to be showing, then taps its ok_view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.ok_view));
    }
}

/*
 * Drives the sales-plan and sales-order screens end to end under Robolectric against a fresh
 * backend store per test, logging in as a dealer or a manager, tapping real views and then
 * checking both what the screens show and the JSON rows the store holds afterwards. Each test goes
 * home screen → menu list → builder or header → cart or quota → confirm dialog → toast, following
 * each started activity with next. The click, pick, popupClick, dialogOk and toastIs helpers
 * imitate a user's taps, and each one runs the main looper so that posted work settles before the
 * next assertion. The store field is the one piece of state the helpers share.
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
import android.content.Intent;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.distributor.MySaleCollectActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderConfigurationActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderConfigurationShopActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderConfigurationShopSubmitActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderUrgentConfigurationActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderUrgentConfigurationShopActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderWriterActivity;
import com.zalnetro.cf.activity.saler.ConSalesOrderDetailMainActivity;
import com.zalnetro.cf.activity.saler.ConSalesPlanDetailActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.ui.timeselector.view.PickerView;

import com.zalnetro.cf.model.LoginModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Sales plans and sales orders: a dealer builds forecast plans and places normal orders (within the
 * quota of its latest reviewed plan) and urgent ones, and resubmits rejected ones; managers browse and
 * review them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall phone: the lists and forms show whole
public class SalesOrderJobsTest {

    /**
     * Login accounts passed to login. The dealer drives the building and ordering flows, and the
     * two managers review. All accounts, including the extra dealer used in the quota test, share
     * PASSWORD.
     */
    private static final String DEALER = "13900000005";
    private static final String PROVINCE_MANAGER = "13900000008";
    private static final String REGION_MANAGER = "13900000007";
    private static final String PASSWORD = "123456";
    /**
     * Menu captions that openMenu finds by their text on the home screen. Both captions open
     * SalesOrderActivity, which titles itself 订单管理 or 计划管理 depending on the menu.
     */
    private static final String ORDERS = "分销订单审批";
    private static final String PLANS = "批次计划审批";

    /**
     * The current test's backend data, replaced in every setUp. Rows that one test adds or changes
     * never reach another test, and tests read and edit its tables directly.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The app is set up first; the fresh backend then supplies this test's store.
        AppTestSupport.setUpApp();
        store = TestBackend.fresh().store();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including one that fails, because JUnit always calls @After
        // methods.
        AppTestSupport.tearDownApp();
    }

    @Test
    public void ordersAndPlansBrowsedWithFilters() throws Exception {
        // The province manager's home screen; the same activity stays alive under both menus
        // opened below.
        UserMainActivity home = login(PROVINCE_MANAGER);
        SalesOrderActivity orders = openMenu(home, ORDERS);
        assertEquals("订单管理", text(orders, R.id.title_view));
        RecyclerView list = orders.findViewById(R.id.myRecyclerView);
        // Waits until the list has loaded by looking for one known order number, and only then
        // compares the whole list order.
        assertTrue(idleUntil(() -> row(list, "DD202403220004") != null));
        // the dealers of the manager's province (江苏省) only, newest first
        assertEquals(Arrays.asList("DD202403250005", "DD202403220004", "DD202403180002", "DD202403050001"), numbers(list));
        // Both checks are substring matches over all the texts of the same row.
        assertTrue(shows(row(list, "DD202403220004"), "经销商：绿野农机经销部") && shows(row(list, "DD202403220004"), "发运方式：自提"));

        // status 待初审
        click(orders.findViewById(R.id.search_more));
        // The status field opens a popup; its entry only fills the field, and nothing is filtered
        // until search_tet is tapped.
        click(orders.findViewById(R.id.order_status));
        popupClick(R.id.showchushen_notpass_rl);
        assertEquals("待初审", text(orders, R.id.order_status));
        click(orders.findViewById(R.id.search_tet));
        // The status filter alone leaves a single order, the one ending 0004.
        assertTrue(idleUntil(() -> numbers(list).equals(Arrays.asList("DD202403220004"))));
        // and a number that no such order has: nothing
        ((EditText) orders.findViewById(R.id.order_num)).setText("0005");
        // The number text is combined with the status filter. The order ending 0005 is not
        // awaiting first review, so no row matches and noData shows.
        click(orders.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> orders.findViewById(R.id.noData).getVisibility() == View.VISIBLE));

        SalesOrderActivity plans = openMenu(home, PLANS);
        assertEquals("计划管理", text(plans, R.id.title_view));
        RecyclerView planList = plans.findViewById(R.id.myRecyclerView);
        // numbers returns an empty list while the list is hidden, so this waits for three rows
        // that are actually visible.
        assertTrue(idleUntil(() -> numbers(planList).size() == 3));
        assertEquals(Arrays.asList("JH202403150004", "JH202403080002", "JH202403010001"), numbers(planList));
        assertTrue(shows(row(planList, "JH202403150004"), "代报人：郑业务"));
        // product line 收获机
        click(plans.findViewById(R.id.search_more));
        click(plans.findViewById(R.id.machine_line_rl));
        // Index 1 of the product-line picker is 收获机. After searching, one plan of that line is
        // left.
        pick(1);
        assertEquals("收获机", text(plans, R.id.machine_line));
        click(plans.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> numbers(planList).equals(Arrays.asList("JH202403080002"))));
        // created from today on: none (they are older)
        click(plans.findViewById(R.id.clear_machine_line));
        click(plans.findViewById(R.id.creat_time_rl));
        // The date picker opens on today, so index 0 confirms today for both the start and the end
        // field.
        pick(0);
        String today = LocalDate.now().toString();
        assertEquals(today, text(plans, R.id.creat_time));
        assertEquals(today, text(plans, R.id.end_time));
        click(plans.findViewById(R.id.search_tet));
        // Every seeded plan was created before today, so the search shows noData.
        assertTrue(idleUntil(() -> plans.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
    }

    @Test
    public void forecastPlanBuilt_configurationIntoCart_favouriteToggled() throws Exception {
        SalesOrderActivity plans = openMenu(login(DEALER), PLANS);
        // On the plan list, close_dispatch_view starts the forecast-plan builder.
        click(plans.findViewById(R.id.close_dispatch_view));
        SalesOrderConfigurationActivity build = next(plans);
        assertEquals("预测计划", text(build, R.id.title_view));
        assertEquals("绿野农机经销部", text(build, R.id.com_txt));
        // tractors (601) are configured from their components
        click(build.findViewById(R.id.machine_line_rl));
        pick(0);
        assertEquals("拖拉机", text(build, R.id.machine_line));
        click(build.findViewById(R.id.machine_series_rl));
        pick(0);
        click(build.findViewById(R.id.machine_model_rl));
        pick(0);
        assertEquals("704系列", text(build, R.id.machine_series));
        assertEquals("704-A", text(build, R.id.machine_model));
        click(build.findViewById(R.id.machine_engine_rl));
        pick(0);
        assertEquals("80马力", text(build, R.id.machine_engine));
        RecyclerView configs = build.findViewById(R.id.myRecyclerView);
        // The configuration list fills only once the engine is chosen. It then holds exactly one
        // row, and pro_num shows that count.
        assertTrue(idleUntil(() -> configs.getChildCount() == 1 && row(configs, "C601-0001") != null));
        assertEquals("(1)", text(build, R.id.pro_num));
        View config = row(configs, "C601-0001");
        assertTrue(shows(config, "98000"));

        // A single plus before adding to the cart gives a cart row of count 2, owned by planId 0,
        // which is the cart of a plan not yet saved.
        click(config.findViewById(R.id.plus_parts_view));
        click(config.findViewById(R.id.con_shopcar_rl));
        toastIs("添加成功");
        JsonObject cart = cartRow("salePlanCarts", "C601-0001", 0);
        assertEquals(2, cart.get("count").getAsInt());
        // The cart row copies the product line and model from the builder's current picks.
        assertEquals("601", Store.text(cart, "lineNum"));
        assertEquals("704-A", Store.text(cart, "modelName"));

        // The same button adds a favourite and, when tapped again, removes it. favourite looks up
        // the dealer's row after each tap.
        click(config.findViewById(R.id.con_shopcollect_rl));
        toastIs("收藏成功");
        assertNotNull(favourite("C601-0001"));
        // The row is looked up again by its configuration number rather than reusing the earlier
        // view reference.
        click(row(configs, "C601-0001").findViewById(R.id.con_shopcollect_rl));
        toastIs("取消收藏成功");
        assertNull(favourite("C601-0001"));

        // a model without configurations on sale goes into the cart as described
        click(build.findViewById(R.id.machine_line_rl));
        pick(2);
        click(build.findViewById(R.id.machine_series_rl));
        pick(1);
        click(build.findViewById(R.id.machine_model_rl));
        pick(0);
        assertEquals("ZS1100M", text(build, R.id.machine_model));
        assertTrue(idleUntil(() -> build.findViewById(R.id.configuratio_description_ll).getVisibility() == View.VISIBLE));
        // described by its series, as the series pick wrote it
        assertEquals("ZS1100系列", ((TextView) own(build.getWindow().getDecorView(), R.id.product_information_view)).getText().toString());
        click(own(build.getWindow().getDecorView(), R.id.con_shopcar_rl));
        toastIs("添加成功");
        JsonObject described = null;
        for (JsonObject row : store.findAll("salePlanCarts", "lineNum", "602")) {
            described = row;
        }
        assertNotNull(described);
        assertEquals(1, described.get("type").getAsInt());
        // The description text is copied from the series field, not from the model name.
        assertEquals("ZS1100系列", Store.text(described, "des"));
        assertEquals("ZS1100M", Store.text(described, "modelName"));
        assertEquals(1, described.get("count").getAsInt());
    }

    @Test
    public void planCartReviewedAndSubmitted() throws Exception {
        SalesOrderActivity plans = openMenu(login(DEALER), PLANS);
        click(plans.findViewById(R.id.close_dispatch_view));
        SalesOrderConfigurationActivity build = next(plans);
        // Next is refused until a date is chosen, and the toast names what is missing.
        click(build.findViewById(R.id.next_view));
        toastIs("请选择时间");
        click(build.findViewById(R.id.time_rl));
        // Index 0 of the date picker confirms today, which becomes the plan's takeTime.
        pick(0);
        String today = LocalDate.now().toString();
        assertEquals(today, text(build, R.id.my_year));
        click(build.findViewById(R.id.next_view));
        SalesOrderConfigurationShopActivity cart = next(build);
        assertEquals("购物车", text(cart, R.id.title_view));
        // the cart of a product line
        click(cart.findViewById(R.id.com_rl));
        pick(1);
        RecyclerView rows = cart.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> rows.getChildCount() == 2));
        // No row is ticked yet, so submitting is refused.
        click(cart.findViewById(R.id.sure_view));
        toastIs("暂未选择农机");

        // Deleting removes the row from the store immediately: one planId 0 row is left.
        click(row(rows, "C615-0001").findViewById(R.id.delect_carshop));
        toastIs("删除成功");
        assertTrue(idleUntil(() -> rows.getChildCount() == 1));
        assertEquals(1, store.findAll("salePlanCarts", "planId", 0).size());
        View row = row(rows, "C615-0002");
        // a cleared count is not taken below one
        ((EditText) row.findViewById(R.id.parts_num_view)).setText("");
        click(row.findViewById(R.id.minus_parts_view));
        toastIs("最少为1个");
        ((EditText) row.findViewById(R.id.parts_num_view)).setText("2");
        // Only ticked rows count toward the total and the submission. Here it is ticked at count
        // 2, then plus makes it 3.
        click(row.findViewById(R.id.select_goods));
        click(row.findViewById(R.id.plus_parts_view));
        assertEquals("3", text(row, R.id.parts_num_view));
        // The total is count times unit price: 3 × 162000 = 486000.
        assertEquals(String.valueOf(3 * 162000), text(cart, R.id.shop_car_num_view));
        click(cart.findViewById(R.id.sure_view));
        // Submitting asks for confirmation in a SureAlertDialog before the request is sent.
        dialogOk();
        toastIs("提交成功");
        // After success the cart finishes and the plan list opens.
        SalesOrderActivity list = next(cart);
        assertTrue(cart.isFinishing());

        // The backend gives the new plan id 5.
        JsonObject plan = store.find("salePlans", "id", 5);
        assertEquals("D0001", Store.text(plan, "dealerNum"));
        // 1005 is the dealer's uid, the same value cartRow and favourite filter on.
        assertEquals("1005", Store.text(plan, "creatorId"));
        assertEquals("", Store.text(plan, "agentId"));
        assertEquals("615", Store.text(plan, "lineNum"));
        assertEquals(today, Store.text(plan, "takeTime"));
        // Status 0 is what the list later shows as 待初审.
        assertEquals(0, plan.get("status").getAsInt());
        JsonObject car = plan.getAsJsonArray("cars").get(0).getAsJsonObject();
        // Only the ticked row became a plan car, with its count of 3.
        assertEquals(1, plan.getAsJsonArray("cars").size());
        assertEquals("C615-0002", Store.text(car, "configNum"));
        assertEquals(3, car.get("count").getAsInt());
        // the submitted row left the new plan's cart
        assertTrue(store.findAll("salePlanCarts", "planId", 0).isEmpty());
        RecyclerView planList = list.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> !numbers(planList).isEmpty()));
        // The new plan heads the list, which is ordered newest first.
        assertEquals(Store.text(plan, "planNo"), numbers(planList).get(0));
        assertTrue(shows(planList.getChildAt(0), "待初审"));
    }

    @Test
    public void rejectedPlanEditedAndResubmitted() throws Exception {
        SalesOrderActivity plans = openMenu(login(DEALER), PLANS);
        RecyclerView list = plans.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, "JH202403080002") != null));
        // Tapping a rejected plan opens it in the builder for editing.
        click(row(list, "JH202403080002"));
        // a busy phone: the plan's screen stalls for a second at its EventBus registration (isRegistered
        // locks the bus), right after it has sent its requests, so their replies come in before the
        // rest of initView runs (they crashed the HTTP thread while the lists were made after them)
        CountDownLatch held = new CountDownLatch(1);
        // The helper thread takes the bus's monitor and holds it for 1000 ms. If sleep is
        // interrupted, the interrupt flag is restored, and the monitor is released when the block
        // exits either way.
        new Thread(() -> {
            synchronized (EventBus.getDefault()) {
                held.countDown();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
        // Waits only until the helper holds the monitor, not for the sleep, so the screen that
        // next starts has to block at registration.
        held.await();
        SalesOrderConfigurationActivity edit = next(plans);
        // The rejection panel shows once the plan's details have loaded. It shows the review
        // reason, the plan's line and its original date.
        assertTrue(idleUntil(() -> edit.findViewById(R.id.auditnotpass).getVisibility() == View.VISIBLE));
        assertEquals("数量过多，请按去年销量调整", text(edit, R.id.auditnotpass_detail_view));
        assertEquals("收获机", text(edit, R.id.machine_line));
        assertEquals("2024-05-10", text(edit, R.id.my_year));
        // From the editor, close_dispatch_view goes on to the cart, which holds the plan's saved
        // rows.
        click(edit.findViewById(R.id.close_dispatch_view));
        SalesOrderConfigurationShopActivity cart = next(edit);
        RecyclerView rows = cart.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> rows.getChildCount() == 2));
        View row = row(rows, "C615-0001");
        // The saved count is 10; after ticking the row, two minus taps make it 8.
        assertEquals("10", text(row, R.id.parts_num_view));
        click(row.findViewById(R.id.select_goods));
        click(row.findViewById(R.id.minus_parts_view));
        click(row.findViewById(R.id.minus_parts_view));
        click(cart.findViewById(R.id.sure_view));
        dialogOk();
        toastIs("提交成功");

        JsonObject plan = store.find("salePlans", "id", 2);
        // The resubmitted plan keeps its id 2 and goes back to status 0.
        assertEquals(0, plan.get("status").getAsInt());
        // The unticked row was left out, so only one car remains.
        assertEquals(1, plan.getAsJsonArray("cars").size());
        JsonObject car = plan.getAsJsonArray("cars").get(0).getAsJsonObject();
        assertEquals("C615-0001", Store.text(car, "configNum"));
        assertEquals(8, car.get("count").getAsInt());
        // The date is unchanged because it was not edited.
        assertEquals("2024-05-10", Store.text(plan, "takeTime"));
        SalesOrderActivity again = next(cart);
        RecyclerView planList = again.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(planList, "JH202403080002") != null));
        assertTrue(shows(row(planList, "JH202403080002"), "待初审"));
    }

    @Test
    public void orderHeaderFilled_requiredFieldsChecked_rejectedOneShown() throws Exception {
        UserMainActivity home = login(DEALER);
        SalesOrderActivity orders = openMenu(home, ORDERS);
        click(orders.findViewById(R.id.close_dispatch_view));
        SalesOrderWriterActivity writer = next(orders);
        // The order header prefills the dealer's name and contact details from the logged-in
        // dealer.
        assertEquals("销售订单", text(writer, R.id.title_view));
        assertEquals("绿野农机经销部", text(writer, R.id.search_dis));
        // the contact is the dealer's own
        assertEquals("陈经理", text(writer, R.id.contact_people_prople));
        assertEquals("13900000005", text(writer, R.id.contact_prople));
        // Next checks the required fields in a fixed order: type, shipping, date, contact,
        // address. Each tap below reveals the next missing one.
        click(writer.findViewById(R.id.next));
        toastIs("请选择订单类型");
        click(writer.findViewById(R.id.order_type_rl));
        // In the order-type popup, showroute_view is 普通; in the shipping popup, baidumap_view is
        // 自提.
        popupClick(R.id.showroute_view);
        assertEquals("普通", text(writer, R.id.order_type));
        click(writer.findViewById(R.id.next));
        toastIs("请选择发运方式");
        click(writer.findViewById(R.id.fayun_type_rl));
        popupClick(R.id.baidumap_view);
        assertEquals("自提", text(writer, R.id.fayun_type));
        click(writer.findViewById(R.id.next));
        toastIs("请选择要货时间");
        click(writer.findViewById(R.id.tihuo_time_rl));
        pick(0);
        String today = LocalDate.now().toString();
        assertEquals(today, text(writer, R.id.tihuo_time));
        ((EditText) writer.findViewById(R.id.contact_people_prople)).setText("");
        click(writer.findViewById(R.id.next));
        toastIs("请填写联系人");
        ((EditText) writer.findViewById(R.id.contact_people_prople)).setText("王库管");
        click(writer.findViewById(R.id.next));
        toastIs("请填写收货地址");
        ((EditText) writer.findViewById(R.id.address)).setText("江苏省常州市武进区人民东路8号");
        ((EditText) writer.findViewById(R.id.remark_content)).setText("月底前到货");
        click(writer.findViewById(R.id.next));
        // nextStarted reads the intent without following it, so its extras can be checked
        // directly.
        Intent quota = AppTestSupport.nextStarted(writer);
        assertEquals(SalesOrderConfigurationShopSubmitActivity.class.getName(), quota.getComponent().getClassName());
        assertEquals("D0001", quota.getStringExtra("dealerNo"));
        // 普通 is sent as type 0 and 自提 as sendType 1. The other extras carry the typed fields
        // unchanged.
        assertEquals(0, quota.getIntExtra("type", -1));
        assertEquals(1, quota.getIntExtra("sendType", -1));
        assertEquals(today, quota.getStringExtra("takeTime"));
        assertEquals("王库管", quota.getStringExtra("people"));
        assertEquals("江苏省常州市武进区人民东路8号", quota.getStringExtra("address"));
        assertEquals("月底前到货", quota.getStringExtra("remark"));

        // a rejected order of the dealer's own opens in the header, filled, with the reason
        RecyclerView list = orders.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, "DD202403250005") != null));
        click(row(list, "DD202403250005"));
        SalesOrderWriterActivity edit = next(orders);
        // A rejected order of the dealer's own reopens in the header with the rejection reason.
        assertTrue(idleUntil(() -> edit.findViewById(R.id.auditnotpass).getVisibility() == View.VISIBLE));
        assertEquals("704-A本月只能供1台", text(edit, R.id.auditnotpass_detail_view));
        assertEquals("普通", text(edit, R.id.order_type));
        // The order type of a rejected order is shown but cannot be changed.
        assertFalse(edit.findViewById(R.id.order_type_rl).isEnabled());
        assertEquals("送货", text(edit, R.id.fayun_type));
        assertEquals("2024-04-28", text(edit, R.id.tihuo_time));
        // The saved address comes back with a bracketed prefix ahead of the stored text.
        assertEquals("(一号库)江苏省常州市武进区人民东路8号", text(edit, R.id.address));
    }

    @Test
    public void normalOrderPlacedWithinQuota_rejectedOneResubmitted() throws Exception {
        SalesOrderActivity orders = openMenu(login(DEALER), ORDERS);
        click(orders.findViewById(R.id.close_dispatch_view));
        SalesOrderWriterActivity writer = next(orders);
        // A normal order with the other shipping entry; the next screen is the quota list, not a
        // builder.
        fillHeader(writer, R.id.showroute_view);
        click(writer.findViewById(R.id.next));
        SalesOrderConfigurationShopSubmitActivity quota = next(writer);
        assertEquals("我的配额", text(quota, R.id.title_view));
        RecyclerView rows = quota.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> rows.getChildCount() == 2));
        // what the reviewed plan JH202403010001 still allows: 4 of C601-0001 less 1 ordered, 3 of C601-0003 less 2 ordered
        assertEquals("3", text(row(rows, "C601-0001"), R.id.price));
        assertEquals("1", text(row(rows, "C601-0003"), R.id.price));
        // Nothing is chosen yet, so submitting is refused.
        click(quota.findViewById(R.id.sure_view));
        toastIs("请选择农机");
        // The count starts at 0. The first plus reaches the 1 left, and the second is refused with
        // a toast, so the count stays at 1.
        click(row(rows, "C601-0003").findViewById(R.id.plus_parts_view));
        click(row(rows, "C601-0003").findViewById(R.id.plus_parts_view));
        toastIs("数量不能超过配额");
        assertEquals("1", text(row(rows, "C601-0003"), R.id.parts_num_view));
        click(row(rows, "C601-0001").findViewById(R.id.plus_parts_view));
        click(row(rows, "C601-0001").findViewById(R.id.plus_parts_view));
        // C601-0003 costs 135000 and C601-0001 costs 98000, so the total is 135000 + 2 × 98000 =
        // 331000.
        assertEquals(String.valueOf(135000 + 2 * 98000), text(quota, R.id.shop_car_num_view));
        click(quota.findViewById(R.id.sure_view));
        dialogOk();
        toastIs("提交成功");
        // The new order gets id 6. It is normal (type 0), draws on plan id 1 and waits for first
        // review (status 0).
        JsonObject order = store.find("saleOrders", "id", 6);
        assertEquals(0, order.get("type").getAsInt());
        assertEquals(1, order.get("planId").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("601", Store.text(order, "lineNum"));
        assertEquals("江苏省常州市武进区人民东路8号", Store.text(order, "address"));
        assertEquals(2, order.getAsJsonArray("cars").size());
        // 2 of C601-0001 plus 1 of C601-0003 gives 3 across the two cars.
        assertEquals(3, count(order, "C601-0001") + count(order, "C601-0003"));

        // the order rejected in the final review goes again, within what is left now
        SalesOrderActivity list = next(quota);
        RecyclerView orderList = list.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(orderList, "DD202403250005") != null));
        click(row(orderList, "DD202403250005"));
        SalesOrderWriterActivity edit = next(list);
        assertTrue(idleUntil(() -> "普通".equals(text(edit, R.id.order_type))));
        click(edit.findViewById(R.id.next));
        SalesOrderConfigurationShopSubmitActivity again = next(edit);
        RecyclerView left = again.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> left.getChildCount() == 2));
        // The new order took 2 and 1, so what is left is now 3 − 2 = 1 and 1 − 1 = 0.
        assertEquals("1", text(row(left, "C601-0001"), R.id.price));
        assertEquals("0", text(row(left, "C601-0003"), R.id.price));
        click(row(left, "C601-0001").findViewById(R.id.plus_parts_view));
        click(again.findViewById(R.id.sure_view));
        dialogOk();
        toastIs("提交成功");
        // The resubmission updates order id 5 in place and resets it to status 0, with one car of
        // count 1.
        JsonObject resubmitted = store.find("saleOrders", "id", 5);
        assertEquals(0, resubmitted.get("status").getAsInt());
        assertEquals(1, resubmitted.getAsJsonArray("cars").size());
        assertEquals(1, count(resubmitted, "C601-0001"));
    }

    @Test
    public void urgentOrderBuiltAndPlaced_rejectedOneResubmitted() throws Exception {
        SalesOrderActivity orders = openMenu(login(DEALER), ORDERS);
        click(orders.findViewById(R.id.close_dispatch_view));
        SalesOrderWriterActivity writer = next(orders);
        // In the order-type popup, baidumap_view is 紧急, so next opens the urgent builder instead
        // of the quota list.
        fillHeader(writer, R.id.baidumap_view);
        click(writer.findViewById(R.id.next));
        SalesOrderUrgentConfigurationActivity build = next(writer);
        assertEquals("紧急订单", text(build, R.id.title_view));
        // a harvester's model has its configurations listed at once
        click(build.findViewById(R.id.machine_line_rl));
        // Index 1 is the harvester line. Its model lists two configurations right away, with no
        // engine pick.
        pick(1);
        click(build.findViewById(R.id.machine_series_rl));
        pick(0);
        click(build.findViewById(R.id.machine_model_rl));
        pick(0);
        assertEquals("4LZ-5A", text(build, R.id.machine_model));
        RecyclerView configs = build.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> configs.getChildCount() == 2));
        click(row(configs, "C615-0002").findViewById(R.id.con_shopcar_rl));
        toastIs("添加成功");
        // The urgent cart row belongs to orderId 0, which is the cart of an order not yet saved.
        JsonObject cartRow = cartRow("saleOrderCarts", "C615-0002", 0);
        assertEquals(1, cartRow.get("type").getAsInt());
        assertEquals(0, cartRow.get("carType").getAsInt());

        click(build.findViewById(R.id.close_dispatch_view));
        // The urgent cart holds only the row just added.
        SalesOrderUrgentConfigurationShopActivity cart = next(build);
        RecyclerView rows = cart.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> rows.getChildCount() == 1));
        click(row(rows, "C615-0002").findViewById(R.id.select_goods));
        click(cart.findViewById(R.id.sure_view));
        dialogOk();
        toastIs("提交成功");
        JsonObject order = store.find("saleOrders", "id", 6);
        // An urgent order is type 1 and draws on no plan, so planId is 0.
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(0, order.get("planId").getAsInt());
        assertEquals("615", Store.text(order, "lineNum"));
        assertEquals(1, count(order, "C615-0002"));
        // Submitting empties the new order's cart.
        assertTrue(store.findAll("saleOrderCarts", "orderId", 0).isEmpty());

        // the rejected urgent order, with a later date
        SalesOrderActivity list = next(cart);
        RecyclerView orderList = list.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(orderList, "DD202403180002") != null));
        click(row(orderList, "DD202403180002"));
        SalesOrderWriterActivity edit = next(list);
        // The header has loaded the rejected urgent order once its type reads 紧急.
        assertTrue(idleUntil(() -> "紧急".equals(text(edit, R.id.order_type))));
        assertEquals("要货时间太紧，请推迟一周", text(edit, R.id.auditnotpass_detail_view));
        click(edit.findViewById(R.id.tihuo_time_rl));
        // Re-picking the date sets it to today, which the resubmitted order stores as takeTime.
        pick(0);
        click(edit.findViewById(R.id.next));
        SalesOrderUrgentConfigurationActivity rebuild = next(edit);
        click(rebuild.findViewById(R.id.close_dispatch_view));
        SalesOrderUrgentConfigurationShopActivity orderCart = next(rebuild);
        RecyclerView orderRows = orderCart.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> orderRows.getChildCount() == 1));
        // The saved count of 2 becomes 3 after ticking the row and tapping plus once.
        assertEquals("2", text(row(orderRows, "C615-0001"), R.id.parts_num_view));
        click(row(orderRows, "C615-0001").findViewById(R.id.select_goods));
        click(row(orderRows, "C615-0001").findViewById(R.id.plus_parts_view));
        click(orderCart.findViewById(R.id.sure_view));
        dialogOk();
        toastIs("提交成功");
        // The order keeps its id 2 and goes back to status 0.
        JsonObject resubmitted = store.find("saleOrders", "id", 2);
        assertEquals(0, resubmitted.get("status").getAsInt());
        assertEquals(3, count(resubmitted, "C615-0001"));
        assertEquals(LocalDate.now().toString(), Store.text(resubmitted, "takeTime"));
    }

    @Test
    public void favouritesPushedIntoOrderAndPlanCarts_deletedUntilEmpty() throws Exception {
        UserMainActivity home = login(DEALER);
        SalesOrderActivity orders = openMenu(home, ORDERS);
        click(orders.findViewById(R.id.close_dispatch_view));
        SalesOrderWriterActivity writer = next(orders);
        fillHeader(writer, R.id.baidumap_view);
        click(writer.findViewById(R.id.next));
        SalesOrderUrgentConfigurationActivity urgent = next(writer);
        // my_collect opens the dealer's favourites from the builder. Adding from there goes into
        // that builder's cart.
        click(urgent.findViewById(R.id.my_collect));
        MySaleCollectActivity forOrder = next(urgent);
        assertEquals("我的收藏", text(forOrder, R.id.title_view));
        RecyclerView rows = forOrder.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> rows.getChildCount() == 2));
        click(row(rows, "C601-0002").findViewById(R.id.con_shopcar_rl));
        toastIs("添加成功");
        // Added from the urgent builder, the favourite goes into the new order's cart with the
        // same type as the urgent build.
        JsonObject orderCart = cartRow("saleOrderCarts", "C601-0002", 0);
        assertEquals(1, orderCart.get("type").getAsInt());
        assertEquals(0, orderCart.get("carType").getAsInt());
        assertEquals("601", Store.text(orderCart, "lineNum"));

        // The home activity is still alive, so the plan menu can be opened from it directly.
        SalesOrderActivity plans = openMenu(home, PLANS);
        click(plans.findViewById(R.id.close_dispatch_view));
        SalesOrderConfigurationActivity build = next(plans);
        click(build.findViewById(R.id.my_collect));
        MySaleCollectActivity forPlan = next(build);
        RecyclerView planRows = forPlan.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> planRows.getChildCount() == 2));
        click(row(planRows, "C615-0002").findViewById(R.id.con_shopcar_rl));
        toastIs("添加成功");
        // Added from the plan builder, it goes into the new plan's cart instead. That cart's row
        // for this configuration holds 3 afterwards.
        assertEquals(3, cartRow("salePlanCarts", "C615-0002", 0).get("count").getAsInt());

        // delet_rl removes the favourite itself from the store, not a cart row.
        click(row(planRows, "C601-0002").findViewById(R.id.delet_rl));
        toastIs("删除成功");
        assertNull(favourite("C601-0002"));
        assertTrue(idleUntil(() -> planRows.getChildCount() == 1));
        click(row(planRows, "C615-0002").findViewById(R.id.delet_rl));
        // Deleting the last favourite swaps the list for noData and leaves no favourite rows at
        // all.
        assertTrue(idleUntil(() -> forPlan.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        assertTrue(store.table("saleCollects").isEmpty());
        // opened again: nothing left
        click(build.findViewById(R.id.my_collect));
        MySaleCollectActivity empty = next(build);
        assertTrue(idleUntil(() -> empty.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
    }

    @Test
    public void orderReviewed_rejectedWithReason_editedThenPassed() throws Exception {
        SalesOrderActivity orders = openMenu(login(PROVINCE_MANAGER), ORDERS);
        RecyclerView list = orders.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, "DD202403220004") != null));
        click(row(list, "DD202403220004"));
        ConSalesOrderDetailMainActivity detail = next(orders);
        assertTrue(idleUntil(() -> detail.findViewById(R.id.audit_ll).getVisibility() == View.VISIBLE));
        assertEquals("绿野农机经销部", text(detail, R.id.search_dis));
        assertEquals("自提", text(detail, R.id.fayun_type));
        // The order's total is 2 × 135000 = 270000.
        assertEquals(String.valueOf(2 * 135000), text(detail, R.id.shop_car_num_view));
        // Rejecting without a reason is refused.
        click(detail.findViewById(R.id.btn_notpass));
        toastIs("请填写驳回理由");
        ((EditText) detail.findViewById(R.id.not_remark)).setText("904-A暂停供货");
        click(detail.findViewById(R.id.btn_notpass));
        dialogOk();
        toastIs("已驳回");
        // The detail finishes after the review, and the list below it refreshes.
        assertTrue(detail.isFinishing());
        JsonObject rejected = store.find("saleOrders", "id", 4);
        assertEquals(-1, rejected.get("status").getAsInt());
        // The order's own remark keeps its earlier text; the reason goes into the last entry of
        // its flows.
        assertEquals("自提", Store.text(rejected, "remark"));
        JsonArray flows = rejected.getAsJsonArray("flows");
        assertEquals("904-A暂停供货", Store.text(flows.get(flows.size() - 1).getAsJsonObject(), "remark"));
        // Status −1 shows as 初审驳回 in the refreshed list.
        assertTrue(idleUntil(() -> shows(row(list, "DD202403220004"), "初审驳回")));

        // the region manager also sees the dealer of 安徽省, edits the count and passes it
        SalesOrderActivity all = openMenu(login(REGION_MANAGER), ORDERS);
        RecyclerView allList = all.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(allList, "DD202403200003") != null));
        click(row(allList, "DD202403200003"));
        ConSalesOrderDetailMainActivity other = next(all);
        assertTrue(idleUntil(() -> other.findViewById(R.id.audit_ll).getVisibility() == View.VISIBLE));
        // btn_edit makes the counts editable. Plus raises the first car from 1 to 2, so the total
        // becomes 2 × 105000.
        click(other.findViewById(R.id.btn_edit));
        RecyclerView cars = other.findViewById(R.id.myRecyclerView);
        click(cars.getChildAt(0).findViewById(R.id.plus_parts_view));
        assertEquals(String.valueOf(2 * 105000), text(other, R.id.shop_car_num_view));
        // In edit mode the review is passed with sure_view, and the edited count is saved as
        // checkCount 2.
        click(other.findViewById(R.id.sure_view));
        dialogOk();
        toastIs("审核通过");
        JsonObject passed = store.find("saleOrders", "id", 3);
        assertEquals(1, passed.get("status").getAsInt());
        assertEquals(2, passed.getAsJsonArray("cars").get(0).getAsJsonObject().get("checkCount").getAsInt());
    }

    @Test
    public void orderEditCancelled_thenPassed_theOrderedCountStays() throws Exception {
        SalesOrderActivity all = openMenu(login(REGION_MANAGER), ORDERS);
        RecyclerView list = all.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, "DD202403200003") != null));
        click(row(list, "DD202403200003"));
        ConSalesOrderDetailMainActivity detail = next(all);
        assertTrue(idleUntil(() -> detail.findViewById(R.id.audit_ll).getVisibility() == View.VISIBLE));
        click(detail.findViewById(R.id.btn_edit));
        RecyclerView cars = detail.findViewById(R.id.myRecyclerView);
        click(cars.getChildAt(0).findViewById(R.id.plus_parts_view));
        // next_view ends editing and throws away the raised count.
        click(detail.findViewById(R.id.next_view)); // 取消编辑
        click(detail.findViewById(R.id.btn_pass));
        dialogOk();
        toastIs("审核通过");
        JsonObject passed = store.find("saleOrders", "id", 3);
        assertEquals(1, passed.get("status").getAsInt());
        // After cancelling, passing keeps the ordered count, so checkCount is 1, not 2.
        assertEquals(1, passed.getAsJsonArray("cars").get(0).getAsJsonObject().get("checkCount").getAsInt());
    }

    @Test
    public void planReviewed_editedThenPassed_rejectedWithReason() throws Exception {
        SalesOrderActivity plans = openMenu(login(REGION_MANAGER), PLANS);
        RecyclerView list = plans.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, "JH202403120003") != null));
        click(row(list, "JH202403120003"));
        ConSalesPlanDetailActivity detail = next(plans);
        assertTrue(idleUntil(() -> detail.findViewById(R.id.audit_ll).getVisibility() == View.VISIBLE));
        assertEquals("金穗农机经销公司", text(detail, R.id.search_dis));
        assertEquals("拖拉机", text(detail, R.id.linenum));
        assertEquals("2024-05-20", text(detail, R.id.my_year));
        // The plan's total is 6 × 105000; one plus makes it 7 × 105000.
        assertEquals(String.valueOf(6 * 105000), text(detail, R.id.shop_car_num_view));
        click(detail.findViewById(R.id.btn_edit));
        RecyclerView cars = detail.findViewById(R.id.myRecyclerView);
        click(cars.getChildAt(0).findViewById(R.id.plus_parts_view));
        assertEquals(String.valueOf(7 * 105000), text(detail, R.id.shop_car_num_view));
        click(detail.findViewById(R.id.sure_view));
        dialogOk();
        toastIs("审核通过");
        assertTrue(detail.isFinishing());
        JsonObject passed = store.find("salePlans", "id", 3);
        assertEquals(1, passed.get("status").getAsInt());
        // Passing saves checkCount 7 and sets status 1, which the list shows as 待终审.
        assertEquals(7, passed.getAsJsonArray("cars").get(0).getAsJsonObject().get("checkCount").getAsInt());
        assertTrue(idleUntil(() -> shows(row(list, "JH202403120003"), "待终审")));

        // The plan list is still open, so a second plan can be reviewed from the same list.
        click(row(list, "JH202403150004"));
        ConSalesPlanDetailActivity other = next(plans);
        assertTrue(idleUntil(() -> other.findViewById(R.id.audit_ll).getVisibility() == View.VISIBLE));
        click(other.findViewById(R.id.btn_notpass));
        toastIs("请填写驳回理由");
        ((EditText) other.findViewById(R.id.not_remark)).setText("柴油机计划请下月再报");
        click(other.findViewById(R.id.btn_notpass));
        dialogOk();
        toastIs("已驳回");
        JsonObject rejected = store.find("salePlans", "id", 4);
        assertEquals(-1, rejected.get("status").getAsInt());
        // For a plan, the rejection reason is stored in its remark field.
        assertEquals("柴油机计划请下月再报", Store.text(rejected, "remark"));
        // a dealer sees its plans without the review panel
        SalesOrderActivity own = openMenu(login(DEALER), PLANS);
        RecyclerView ownList = own.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(ownList, "JH202403010001") != null));
        click(row(ownList, "JH202403010001"));
        ConSalesPlanDetailActivity view = next(own);
        // The plan has loaded once the scroll view shows. For a dealer, the review panel stays
        // hidden.
        assertTrue(idleUntil(() -> view.findViewById(R.id.myScrollView).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, view.findViewById(R.id.audit_ll).getVisibility());
        assertEquals("同意，按审核数量供货", text(view, R.id.auditnotpass_detail_view));
        // The reviewed plan's total is 4 × 98000 + 3 × 135000, the same 4 and 3 that the quota
        // list starts from.
        assertEquals(String.valueOf(4 * 98000 + 3 * 135000), text(view, R.id.shop_car_num_view));
    }

    @Test
    public void quotaRules_takenMeanwhileRefused_noReviewedPlanNoQuota() throws Exception {
        SalesOrderActivity orders = openMenu(login(DEALER), ORDERS);
        click(orders.findViewById(R.id.close_dispatch_view));
        SalesOrderWriterActivity writer = next(orders);
        fillHeader(writer, R.id.showroute_view);
        click(writer.findViewById(R.id.next));
        SalesOrderConfigurationShopSubmitActivity quota = next(writer);
        RecyclerView rows = quota.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> rows.getChildCount() == 2));
        // One plus chooses the single C601-0003 still left.
        click(row(rows, "C601-0003").findViewById(R.id.plus_parts_view));
        // meanwhile another order of the dealer takes the last C601-0003 (placed from another phone)
        JsonObject other = store.find("saleOrders", "id", 4).deepCopy();
        other.addProperty("id", 7);
        other.getAsJsonArray("cars").get(0).getAsJsonObject().addProperty("count", 1);
        store.table("saleOrders").add(other);
        click(quota.findViewById(R.id.sure_view));
        dialogOk();
        // The backend checks the quota again on submit and refuses, naming 0 left. The screen
        // stays open.
        toastIs("超出配额：C601-0003 剩余0台");
        assertFalse(quota.isFinishing());
        assertNull(store.find("saleOrders", "id", 8));
        // No order was created: five seeded orders plus the inserted copy make 6.
        assertEquals(6, store.table("saleOrders").size());

        // a dealer without a reviewed plan has no quota to order from
        SalesOrderActivity otherOrders = openMenu(login("13900000015"), ORDERS);
        click(otherOrders.findViewById(R.id.close_dispatch_view));
        SalesOrderWriterActivity otherWriter = next(otherOrders);
        fillHeader(otherWriter, R.id.showroute_view);
        click(otherWriter.findViewById(R.id.next));
        SalesOrderConfigurationShopSubmitActivity none = next(otherWriter);
        assertTrue(idleUntil(() -> none.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, none.findViewById(R.id.bottom_rl).getVisibility());
    }

    // ---- navigation

    /** Logs in; the dealer's role gets the order and plan menus (see the report: seed.json's role 6 lacks them). */
    private UserMainActivity login(String account) throws Exception {
        // Role 6's menu list is edited in the store before each login. The |= loop adds each of
        // the two entries only if it is missing, so repeated logins never duplicate them.
        JsonObject role = store.find("roles", "roleId", 6);
        JsonArray menus = role.getAsJsonArray("menus");
        for (int menu : new int[]{35, 36}) {
            boolean has = false;
            for (JsonElement m : menus) {
                has |= m.getAsInt() == menu;
            }
            if (!has) {
                menus.add(menu);
            }
        }
        // another user's phone: no saved login
        LitePal.deleteAll(LoginModel.class);
        return AppTestSupport.loginAs(account, PASSWORD).get();
    }

    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        assertTrue(item, idleUntil(() -> findText(home.getWindow().getDecorView(), item) != null));
        click(findText(home.getWindow().getDecorView(), item));
        // Taps the caption and follows the activity it starts.
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /**
     * T comes from the assignment at the call site. A different activity class fails there with a
     * ClassCastException.
     */
    private static <T extends Activity> T next(Activity from) throws Exception {
        return AppTestSupport.<T>waitAndFollow(from).get();
    }

    // ---- views

    /** Order type and shipping (the popup entries), today's date and an address typed. */
    private static void fillHeader(SalesOrderWriterActivity writer, int orderType) throws Exception {
        // The contact stays as prefilled and the remark stays empty. Shipping always takes the
        // showroute_view entry, and the date is today.
        click(writer.findViewById(R.id.order_type_rl));
        popupClick(orderType);
        click(writer.findViewById(R.id.fayun_type_rl));
        popupClick(R.id.showroute_view);
        click(writer.findViewById(R.id.tihuo_time_rl));
        pick(0);
        ((EditText) writer.findViewById(R.id.address)).setText("江苏省常州市武进区人民东路8号");
    }

    private JsonObject cartRow(String table, String configNum, int owner) {
        for (JsonObject row : store.table(table)) {
            // Plan carts are keyed by planId and order carts by orderId. Owner 0 is the cart of
            // the new plan or order, and a submitted row leaves it.
            String ownerField = table.equals("salePlanCarts") ? "planId" : "orderId";
            // Only rows of uid 1005, the dealer, are considered. The first match is returned.
            if (Store.text(row, "configNum").equals(configNum) && Store.number(row, ownerField) == owner && Store.text(row, "uid").equals("1005")) {
                return row;
            }
        }
        // Fails with the configuration number instead of returning null, so a missing row stops
        // the test here.
        throw new AssertionError("no cart row " + configNum);
    }

    private JsonObject favourite(String configNum) {
        for (JsonObject row : store.findAll("saleCollects", "uid", "1005")) {
            if (Store.text(row, "configNum").equals(configNum)) {
                return row;
            }
        }
        // Null means the dealer has no favourite of that configuration.
        return null;
    }

    /**
     * Sums the counts of every car with the configuration, so duplicates add up; it returns 0 when
     * there is none.
     */
    private static int count(JsonObject order, String configNum) {
        int n = 0;
        for (JsonElement car : order.getAsJsonArray("cars")) {
            if (Store.text(car.getAsJsonObject(), "configNum").equals(configNum)) {
                n += car.getAsJsonObject().get("count").getAsInt();
            }
        }
        return n;
    }

    private static String text(View root, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Matches a substring in any text under root, as collected by texts.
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
        // Looks only at attached children, so rows scrolled out of view are not found; the
        // tall-screen qualifier keeps whole lists on screen. The first row containing the part
        // wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), part)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The numbers (name_view) of the list's rows, top down. */
    private static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A hidden list, or a list whose parent is hidden behind noData, reads as empty. Waits
        // that compare lists therefore need fresh, visible rows.
        if (list.getVisibility() != View.VISIBLE || ((View) list.getParent()).getVisibility() != View.VISIBLE) {
            return out;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name_view);
            // Rows without a name_view are skipped rather than failing.
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** The screen's own view of the id, not one of its list rows'. */
    private static View own(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        // Searches depth first without entering RecyclerViews, so only the screen's own views
        // match.
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = own(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the view, or on the nearest parent that handles clicks; then the main looper runs what it posted. */
    private static void click(View view) {
        View v = view;
        // Climbs from the view to the nearest ancestor with a click listener. With none, it ends
        // at the root and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Running the main looper lets posted work, such as dialogs, adapters and started
        // activities, happen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the popup in front. */
    private static void popupClick(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup must still be showing, or the test fails here.
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(id));
    }

    /** Confirms the SureAlertDialog in front. */
    private static void dialogOk() {
        // Taps ok_view in the most recent dialog.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ok_view));
    }

    /** In the picker dialog that the last request opens (a list, or a date on today), picks the entry at index and confirms. */
    private static void pick(int index) throws InterruptedException {
        // Waits until the latest dialog is showing and has its confirm button, which means the
        // request that fills it has answered.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_select) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (index > 0) {
            // A negative row count moves toward later entries: index 2 drags the month column two
            // rows up, then confirms.
            drag(dialog.findViewById(R.id.month_pv), -index);
        }
        click(dialog.findViewById(R.id.tv_select));
    }

    /** Drags a picker column by the given rows (positive = to earlier entries), as a finger does. */
    private static void drag(PickerView picker, int rows) throws InterruptedException {
        // Assumes five visible rows, so a 500 px picker gives 100 px per row. Before layout the
        // height is 0 and 1 px is used.
        float item = picker.getHeight() > 0 ? picker.getHeight() / 5f : 1;
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN, MOVE 100 ms later, then UP 150 ms later, all at the same x. For rows = −2 and 100
        // px rows, the finger ends 200 px above the middle.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + rows * item, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + rows * item, 0));
        // The condition is never true, so this only idles within the 500 limit while the picker
        // settles its scroll.
        idleUntil(() -> false, 500, null);
    }

    /** Waits for the toast, then takes it away (the next wait is for a new one). */
    private static void toastIs(String text) throws InterruptedException {
        // On failure, the message shows the expected text next to the latest toast.
        assertTrue(text + " / " + lastToast(), idleUntil(() -> text.equals(lastToast())));
        // Clearing the toasts means a later check for the same text needs a new toast.
        ShadowToast.reset();
    }
}

/*
 * Robolectric tests drive the app's dealer, service-station and salesperson screens against a test
 * backend that runs in the same process. Each test logs in with a seeded account and opens a
 * screen in one of two ways: from the home's business tab through openMenu, or from a pushed
 * notification through openPushed. It then acts through click and tap, which run the main looper
 * after every click, and checks both the views and the rows in the backend's Store. Most expected
 * counts and order numbers are worked out from Store rows with stateOf and tabOf, so they follow
 * the seed data rather than fixed numbers. setUp builds a fresh backend for every test, so one
 * test's Store edits never reach another.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.findText;
import static com.zalnetro.cf.AppTestSupport.dragToEndOfflineThenOnline;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.AppTestSupport.waitAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.distributor.AddPackersActivity;
import com.zalnetro.cf.activity.distributor.AddPackersSuccessActivity;
import com.zalnetro.cf.activity.distributor.DiapatchManagementActivity;
import com.zalnetro.cf.activity.distributor.DistributorDispatchDetailActivity;
import com.zalnetro.cf.activity.distributor.DistributorDispatchSinDetailActivity;
import com.zalnetro.cf.activity.distributor.DistributorPackersDispatchActivity;
import com.zalnetro.cf.activity.distributor.PackerInformationActivity;
import com.zalnetro.cf.activity.distributor.SelectPackersActivity;
import com.zalnetro.cf.activity.packers.CompletedDispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderListActivity;
import com.zalnetro.cf.activity.packers.RepairOrderDetailActivity;
import com.zalnetro.cf.activity.packers.SinRepairOrderDetailActivity;
import com.zalnetro.cf.activity.saler.ReviewActivity;
import com.zalnetro.cf.activity.saler.SalePackerInformationActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.activity.user.likecar.MachineMapActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.MyLOcationModel;
import com.zalnetro.cf.utils.JPushReciver;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A dealer manages its staff and its repair dispatch orders; a salesperson looks at the service persons. */
@RunWith(RobolectricTestRunner.class)
public class DealerStaffJobsTest {
    /**
     * Phone numbers of seeded accounts, all logged in with 123456. The staff and orders of the
     * first account carry dealerId 1005, and accounts created by the second get dealerId 1006, as
     * the creation tests check.
     */
    private static final String DEALER = "13900000005";
    private static final String STATION = "13900000006";
    private static final String SALESPERSON = "13900000009";

    /**
     * Replaced in every setUp. Tests edit rows in its Store before they open a screen, so the app
     * reads those edits on its next request.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The app is prepared first, then a fresh backend, so each test starts with untouched seed
        // rows.
        AppTestSupport.setUpApp();
        server = TestBackend.fresh();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    @Test
    public void dealerBrowsesStaff_viewsOne_disablesAndEnablesTheAccount() throws Exception {
        // For the dealer, the 寄修三包 menu item opens SelectPackersActivity in its staff-management
        // form, titled 人员管理.
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        assertEquals("人员管理", textOf(staff, R.id.title_view));
        RecyclerView list = staff.findViewById(R.id.myListView);
        // The expected rows are every account whose dealerId is 1005. The list loads
        // asynchronously, so idleUntil waits for the row count to match.
        List<JsonObject> own = server.store().findAll("accounts", "dealerId", 1005);
        assertTrue(idleUntil(() -> count(list) == own.size()));
        assertEquals(6, own.size());
        // Row 0 is account 1003, the one that is disabled and enabled further on. The role and
        // number labels are checked as whole "label：value" strings.
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("姓名：张修远", "手机号码：13900000003", "角色：三包员", "工号：13900000003")));
        assertTrue(texts(row(list, 1)).contains("角色：销售员"));
        assertTrue(texts(row(list, 3)).contains("角色：销售及服务主管"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.disabled_view).getVisibility());

        // Clicking the row bound by the row helper still opens the details, because the click
        // listeners come from the adapter's binding.
        click(row(list, 0));
        PackerInformationActivity info = AppTestSupport.<PackerInformationActivity>waitAndFollow(staff).get();
        assertTrue(idleUntil(() -> textOf(info, R.id.dispatch_name_view).equals("张修远")));
        assertEquals("13900000003", textOf(info, R.id.dispatch_tell_view));
        assertEquals("江苏省常州市江苏省常州市武进区牛塘镇", textOf(info, R.id.packer_tell_view));
        // The two counters come from the Store: state 2 (in progress) and state 4 (finished or
        // closed) of user 1003, each followed by 笔.
        assertEquals(state(1003, 2) + "笔", textOf(info, R.id.dispatchingnum_view));
        assertEquals(state(1003, 4) + "笔", textOf(info, R.id.dispatchednum_view));
        // the dialer, after the app asks
        tap(info, R.id.dispatch_dial_view);
        // The dial intent is looked for only after the confirmation dialog's ok_view has been
        // clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        Intent dial = nextStarted(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        // sure_view toggles the account. After the confirmation, its label changes to 启用用户 and the
        // Store's status becomes "0".
        tap(info, R.id.sure_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertTrue(idleUntil(() -> textOf(info, R.id.sure_view).equals("启用用户")));
        // account refers to the row the server updates, so reading it again with Store.text shows
        // each later status change without another lookup.
        JsonObject account = server.store().user(1003);
        assertEquals("0", Store.text(account, "status"));
        // the list behind reloads and marks the account
        assertTrue(idleUntil(() -> row(list, 0).findViewById(R.id.disabled_view).getVisibility() == View.VISIBLE));

        // Enabling again sets status "1" and restores the label 停用用户. The staff list behind hides
        // the disabled mark once more.
        tap(info, R.id.sure_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertTrue(idleUntil(() -> textOf(info, R.id.sure_view).equals("停用用户")));
        assertEquals("1", Store.text(account, "status"));
        assertTrue(idleUntil(() -> row(list, 0).findViewById(R.id.disabled_view).getVisibility() == View.GONE));

        // disabled again, the member cannot log in on their phone
        tap(info, R.id.sure_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertTrue(idleUntil(() -> textOf(info, R.id.sure_view).equals("启用用户")));
        // Deleting the saved LoginModel makes the next launch land on LoginActivity, just as on
        // the member's own phone.
        LitePal.deleteAll(LoginModel.class);
        LoginActivity login = AppTestSupport.<LoginActivity>waitAndFollow(AppTestSupport.launch().get()).get();
        ((EditText) login.findViewById(R.id.username_view)).setText("13900000003");
        ((EditText) login.findViewById(R.id.password_view)).setText("123456");
        tap(login, R.id.login_view);
        // The server turns down the disabled account. The toast is the only outcome: no login is
        // saved and no screen starts.
        assertTrue(idleUntil(() -> "该账号已停用".equals(lastToast())));
        assertNull(LitePal.findFirst(LoginModel.class));
        assertNull(nextStarted(login));
    }

    @Test
    public void dealerCreatesStaffAccountWithRole_theNewAccountLogsIn() throws Exception {
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        RecyclerView list = staff.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> count(list) == 6));
        // close_dispatch_view opens the form for adding a member. For the dealer, it starts with
        // the role 三包员.
        tap(staff, R.id.close_dispatch_view);
        AddPackersActivity add = AppTestSupport.<AddPackersActivity>waitAndFollow(staff).get();
        assertEquals("三包员", textOf(add, R.id.packer_role_view));
        // role_ll opens a popup, and its item with the id baidumap_view picks 服务主管.
        tap(add, R.id.role_ll);
        tap(popup(), R.id.baidumap_view);
        assertEquals("服务主管", textOf(add, R.id.packer_role_view));
        ((EditText) add.findViewById(R.id.packer_name_view)).setText("周服务");
        ((EditText) add.findViewById(R.id.packer_tell_view)).setText("13900000021");
        ((EditText) add.findViewById(R.id.location)).setText("江苏省常州市武进区湖塘镇长虹路2号");
        // The form is submitted only after the confirmation dialog. When the success screen opens,
        // the form finishes.
        tap(add, R.id.sure_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        AddPackersSuccessActivity done = AppTestSupport.<AddPackersSuccessActivity>waitAndFollow(add).get();
        assertTrue(add.isFinishing());
        // The new account's login name and first password are both the entered mobile number.
        assertEquals("账号13900000021", textOf(done, R.id.account_view));
        assertEquals("密码13900000021", textOf(done, R.id.password_view));

        JsonObject created = server.store().find("accounts", "mobile", "13900000021");
        assertEquals("周服务", Store.text(created, "name"));
        // 服务主管 is stored as roleId 11, and a station's technician as 7 (see the next test). The
        // new account takes the creating dealer's id, 1005.
        assertEquals(11, Store.number(created, "roleId"));
        assertEquals(1005, Store.number(created, "dealerId"));
        assertEquals("江苏省常州市武进区湖塘镇长虹路2号", Store.text(created, "address"));
        // the list behind shows the new member
        assertTrue(idleUntil(() -> count(list) == 7));
        assertTrue(texts(row(list, 6)).containsAll(Arrays.asList("姓名：周服务", "角色：服务主管")));
        tap(done, R.id.sure_view);
        assertTrue(done.isFinishing());

        // the new member logs in on their own phone (no saved login) with the password shown
        LitePal.deleteAll(LoginModel.class);
        // The password is the one shown on the success screen. After login, the saved roleType is
        // "11", the same as the stored roleId.
        UserMainActivity home = AppTestSupport.loginAs("13900000021", "13900000021").get();
        assertTrue(home instanceof UserMainActivity);
        assertEquals("11", LitePal.findFirst(LoginModel.class).getRoleType());
    }

    @Test
    public void addingStaffRefusesEmptyOrTakenFields_aStationAddsTechniciansOnly() throws Exception {
        // A service station uses the same menu item. Its list starts empty, so only the noData
        // view is shown.
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(STATION, "123456").get(), "寄修三包");
        // the station has no staff yet
        assertTrue(idleUntil(() -> staff.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        tap(staff, R.id.close_dispatch_view);
        AddPackersActivity add = AppTestSupport.<AddPackersActivity>waitAndFollow(staff).get();
        // A station has no role choice, so role_ll is hidden and the new account gets roleId 7.
        assertEquals(View.GONE, add.findViewById(R.id.role_ll).getVisibility());
        EditText name = add.findViewById(R.id.packer_name_view);
        EditText phone = add.findViewById(R.id.packer_tell_view);
        EditText address = add.findViewById(R.id.location);

        // A missing name, and then a missing address, are turned down in the app itself. The toast
        // is there at once, before any dialog, so a plain tap is enough.
        tap(add, R.id.sure_view);
        assertEquals("请输入姓名", lastToast());
        name.setText("钱修");
        tap(add, R.id.sure_view);
        assertEquals("请输入详细地址", lastToast());
        address.setText("安徽省合肥市肥西县金寨南路18号");
        // The account total is taken here, so the test can show that neither refused submission
        // added a row.
        int accounts = server.store().table("accounts").size();
        // the phone number is checked by the server: empty, and already an account
        submit(add);
        assertTrue(idleUntil(() -> "请输入正确的手机号".equals(lastToast())));
        // 13900000003 already belongs to account 1003, so the server answers 该手机号已注册. Both
        // refusals leave the account total as it was and start no screen.
        phone.setText("13900000003");
        submit(add);
        assertTrue(idleUntil(() -> "该手机号已注册".equals(lastToast())));
        assertEquals(accounts, server.store().table("accounts").size());
        assertNull(nextStarted(add));

        phone.setText("13900000022");
        submit(add);
        // The result is dropped; the call only waits until the success screen has started.
        waitAndFollow(add);
        JsonObject created = server.store().find("accounts", "mobile", "13900000022");
        assertEquals(7, Store.number(created, "roleId"));
        assertEquals(1006, Store.number(created, "dealerId"));
        RecyclerView list = staff.findViewById(R.id.myListView);
        // The station's list behind now holds exactly the one new technician.
        assertTrue(idleUntil(() -> count(list) == 1));
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("姓名：钱修", "角色：三包员")));
    }

    @Test
    public void staffListLoadsItsNextPageAfterAnOfflineTry() throws Exception {
        // nine more staff: fifteen, the last five on the second page
        for (int i = 1; i <= 9; i++) {
            // Each clone comes from account 1003 with deepCopy, so the original row is untouched.
            // The clones keep 1003's dealerId and get userIds 5001 to 5009.
            JsonObject member = server.store().user(1003).deepCopy();
            member.addProperty("userId", 5000 + i);
            member.addProperty("name", "新员工" + i);
            server.store().table("accounts").add(member);
        }
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        RecyclerView list = staff.findViewById(R.id.myListView);
        // Fifteen accounts with 10 on the first page: the list first shows 10 rows. The remaining
        // 5 arrive only when the list is dragged to its end and the device is back online.
        assertTrue(idleUntil(() -> count(list) == 10));
        dragToEndOfflineThenOnline(list);
        assertTrue(idleUntil(() -> count(list) == 15));
        // The clones follow the seeded members, so the last clone is at index 14.
        assertTrue(texts(row(list, 14)).contains("姓名：新员工9"));
    }

    @Test
    public void staffMembersOrdersByState_wholeOrPower() throws Exception {
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        RecyclerView list = staff.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> count(list) == 6));
        // Row 2 is the member whose orders are checked below, user 1011 in the Store helpers.
        assertTrue(texts(row(list, 2)).contains("角色：服务主管"));
        click(row(list, 2));
        PackerInformationActivity info = AppTestSupport.<PackerInformationActivity>waitAndFollow(staff).get();
        assertTrue(idleUntil(() -> textOf(info, R.id.dispatch_name_view).equals("何主管")));

        // The in-progress counter opens DistributorPackersDispatchActivity titled 进行中. Its
        // expected rows are 1011's state-2 orders of kind 1 (whole machine).
        tap(info, R.id.dispatchingnum_rlt_view);
        DistributorPackersDispatchActivity doing = AppTestSupport.<DistributorPackersDispatchActivity>waitAndFollow(info).get();
        assertEquals("进行中", textOf(doing, R.id.title_view));
        RecyclerView orders = doing.findViewById(R.id.myListView);
        List<String> expected = disNums(1011, 2, 1);
        assertTrue(idleUntil(() -> count(orders) == expected.size()));
        // Only membership is compared, so the order in which the app sorts the rows does not
        // matter.
        assertTrue(shownDisNums(orders).containsAll(expected));
        // This checks the seed: the order opened below must be among the expected in-progress
        // rows.
        assertTrue(expected.contains("PG202404040911"));
        int at = shownDisNums(orders).indexOf("PG202404040911");
        assertTrue(texts(row(orders, at)).contains("产品型号：4LZ-5A"));
        click(row(orders, at));
        Intent open = nextStarted(doing);
        assertEquals(DistributorDispatchDetailActivity.class.getName(), open.getComponent().getClassName());
        // The row's click carries dispatchId 2911 and type 4 to the whole-machine detail.
        assertEquals(2911, open.getIntExtra("dispatchId", 0));
        assertEquals(4, open.getIntExtra("type", 0));
        // the order being repaired: who has it, and its repair order
        DistributorDispatchDetailActivity detail = AppTestSupport.<DistributorDispatchDetailActivity>follow(open).get();
        assertTrue(idleUntil(() -> textOf(detail, R.id.dispatch_num_view).equals("派工单号：PG202404040911")));
        assertEquals("何主管", textOf(detail, R.id.dispatch_name_view));
        // The button reads 查看维修单详情 for this order. Tapping it opens RepairOrderDetailActivity with
        // status 11.
        assertEquals("查看维修单详情", textOf(detail, R.id.receive_view));
        tap(detail, R.id.dispatch_dial_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertEquals("tel:13900000011", nextStarted(detail).getDataString());
        tap(detail, R.id.receive_view);
        Intent repair = nextStarted(detail);
        assertEquals(RepairOrderDetailActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals(11, repair.getIntExtra("status", 0));

        // power-unit orders: none in progress
        tap(doing, R.id.machine_type);
        tap(popup(), R.id.baidumap_view);
        assertEquals("动力", textOf(doing, R.id.machine_type));
        // The empty state is checked only when the Store has no in-progress power orders for 1011.
        // With any such orders, this step is skipped.
        if (disNums(1011, 2, 2).isEmpty()) {
            assertTrue(idleUntil(() -> doing.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        }

        // The finished counter opens the same activity titled 已完成.
        tap(info, R.id.dispatchednum_rlt_view);
        DistributorPackersDispatchActivity finished = AppTestSupport.<DistributorPackersDispatchActivity>waitAndFollow(info).get();
        assertEquals("已完成", textOf(finished, R.id.title_view));
        RecyclerView done = finished.findViewById(R.id.myListView);
        List<String> finishedNums = disNums(1011, 4, 1);
        // At most 6 rows are expected. For example, 8 finished orders in the Store would give 6,
        // and 3 would give 3.
        assertTrue(idleUntil(() -> count(done) == Math.min(6, finishedNums.size())));
        // indexOf returns -1 when the order is not shown, so the check on last makes sure the row
        // exists before it is clicked.
        int last = shownDisNums(done).indexOf("PG202402200912");
        assertTrue(last >= 0);
        click(row(done, last));
        Intent completed = nextStarted(finished);
        assertEquals(CompletedDispatchOrderDetailActivity.class.getName(), completed.getComponent().getClassName());
        assertEquals(2912, completed.getIntExtra("dispatchId", 0));
    }

    @Test
    public void staffMembersOrders_otherMachineTypeHasNone_oldRowsLeaveTheList() throws Exception {
        // Seed precondition: 1011 has no in-progress power orders, so switching to 动力 has to empty
        // the list.
        assertTrue(disNums(1011, 2, 2).isEmpty());
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        RecyclerView list = staff.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> count(list) == 6));
        click(row(list, 2));
        PackerInformationActivity info = AppTestSupport.<PackerInformationActivity>waitAndFollow(staff).get();
        assertTrue(idleUntil(() -> !textOf(info, R.id.dispatch_name_view).isEmpty()));
        tap(info, R.id.dispatchingnum_rlt_view);
        DistributorPackersDispatchActivity doing = AppTestSupport.<DistributorPackersDispatchActivity>waitAndFollow(info).get();
        RecyclerView orders = doing.findViewById(R.id.myListView);
        // getChildCount counts the laid-out rows, not the adapter's items. This lets the test show
        // that the old whole-machine rows really leave the screen, and not only that noData
        // appears.
        assertTrue(idleUntil(() -> orders.getChildCount() == disNums(1011, 2, 1).size()));
        tap(doing, R.id.machine_type);
        tap(popup(), R.id.baidumap_view); // 动力: none in progress
        assertTrue(idleUntil(() -> doing.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        assertTrue(idleUntil(() -> orders.getChildCount() == 0));
    }

    @Test
    public void staffMembersPowerOrderUnderReview_itsRepairOrderOpensAsAPowerUnitOne() throws Exception {
        // 刘修 has written the repair order of his power-unit order PG202404010102: it is under review
        Store store = server.store();
        // Status 14 still maps to state 2 in stateOf, so the order stays in the in-progress list.
        // repairId is stored as the string "3102".
        JsonObject order = store.find("dispatches", "disId", 2102);
        order.addProperty("status", 14);
        order.addProperty("repairId", "3102");
        // Power repair order "2" is copied as a template. Its id, order link, number, status and
        // fault text are rewritten so it belongs to dispatch 2102.
        JsonObject repair = store.find("powerRepairOrders", "repairId", "2").deepCopy();
        repair.addProperty("repairId", "3102");
        repair.addProperty("disId", 2102);
        repair.addProperty("disNum", "PG202404010102");
        repair.addProperty("status", 14);
        repair.addProperty("faultInstruction", "缸盖垫片老化，更换缸盖垫片");
        store.table("powerRepairOrders").add(repair);

        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        RecyclerView list = staff.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> count(list) == 6));
        // The loop finds the member's row by name and stops at the first match. If there is none,
        // at stays -1.
        int at = -1;
        for (int i = 0; i < count(list) && at < 0; i++) {
            at = texts(row(list, i)).contains("姓名：刘修") ? i : -1;
        }
        click(row(list, at));
        PackerInformationActivity info = AppTestSupport.<PackerInformationActivity>waitAndFollow(staff).get();
        assertTrue(idleUntil(() -> textOf(info, R.id.dispatch_name_view).equals("刘修")));
        tap(info, R.id.dispatchingnum_rlt_view);
        DistributorPackersDispatchActivity doing = AppTestSupport.<DistributorPackersDispatchActivity>waitAndFollow(info).get();
        // The machine-type popup switches the list to power units before the order is looked for.
        tap(doing, R.id.machine_type);
        tap(popup(), R.id.baidumap_view); // 动力
        RecyclerView orders = doing.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> shownDisNums(orders).contains("PG202404010102")));
        click(row(orders, shownDisNums(orders).indexOf("PG202404010102")));
        // A power-unit order opens DistributorDispatchSinDetailActivity, not the whole-machine
        // detail.
        DistributorDispatchSinDetailActivity detail = AppTestSupport.<DistributorDispatchSinDetailActivity>follow(nextStarted(doing)).get();
        assertTrue(idleUntil(() -> textOf(detail, R.id.dispatch_num_view).equals("派工单号：PG202404010102")));
        assertEquals("查看维修单详情", textOf(detail, R.id.receive_view));
        tap(detail, R.id.receive_view);
        Intent open = nextStarted(detail);
        assertEquals(SinRepairOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The repair order is passed as the string extra repairId, the same value written into the
        // Store above. The screen shows the fault text after the 故障描述： prefix.
        assertEquals("3102", open.getStringExtra("repairId"));
        SinRepairOrderDetailActivity shown = AppTestSupport.<SinRepairOrderDetailActivity>follow(open).get();
        assertTrue(idleUntil(() -> "故障描述：缸盖垫片老化，更换缸盖垫片".equals(textOf(shown, R.id.fault_child_view))));
    }

    @Test
    public void salespersonBrowsesServicePersons_viewsOne_andTheirWaitingOrders() throws Exception {
        // For the salesperson, the 业务审核 menu item opens ReviewActivity. It lists the two service
        // persons under the title 三包员管理.
        ReviewActivity review = openMenu(AppTestSupport.loginAs(SALESPERSON, "123456").get(), "业务审核");
        assertEquals("三包员管理", textOf(review, R.id.title_view));
        RecyclerView list = review.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> count(list) == 2));
        // Each row's waiting counter is state 1 of that person, the orders with status 7.
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("姓名：张修远", "电话：13900000003", "江苏省",
                "待接单数量：" + state(1003, 1))));
        assertTrue(texts(row(list, 1)).contains("姓名：刘修"));

        click(row(list, 1));
        SalePackerInformationActivity info = AppTestSupport.<SalePackerInformationActivity>waitAndFollow(review).get();
        assertTrue(idleUntil(() -> textOf(info, R.id.dispatch_name_view).equals("刘修")));
        // On this screen, the three counters are states 1, 2 and 4 of user 1014. The dealer's
        // screen shows states 2 and 4 under the first two ids.
        assertEquals(state(1014, 1) + "笔", textOf(info, R.id.dispatchingnum_view));
        assertEquals(state(1014, 2) + "笔", textOf(info, R.id.dispatchednum_view));
        assertEquals(state(1014, 4) + "笔", textOf(info, R.id.finishednum_view));
        assertEquals("13900000014", textOf(info, R.id.packer_num_view));

        tap(info, R.id.dispatchingnum_rlt_view);
        DistributorPackersDispatchActivity waiting = AppTestSupport.<DistributorPackersDispatchActivity>waitAndFollow(info).get();
        // The first counter leads here to the waiting orders, 待接单: user 1014's state-1
        // whole-machine orders. The empty state replaces the check when the Store holds none.
        assertEquals("待接单", textOf(waiting, R.id.title_view));
        RecyclerView orders = waiting.findViewById(R.id.myListView);
        List<String> expected = disNums(1014, 1, 1);
        if (expected.isEmpty()) {
            assertTrue(idleUntil(() -> waiting.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        } else {
            assertTrue(idleUntil(() -> count(orders) == expected.size()));
            assertTrue(shownDisNums(orders).containsAll(expected));
        }
    }

    @Test
    public void pushedOrderOpens_callCustomer_playVoiceAndVideo_machineOnMap() throws Exception {
        // the owner's report came with a voice note and a video
        Store store = server.store();
        JsonObject order = store.find("dispatches", "disId", 2901);
        // The files are stored with tiny bodies; only their URLs and the players' states are
        // checked below. Each URL is written into the order before the app loads it.
        Store.StoredFile voice = store.saveFile("fault.amr", "audio/amr", "#!AMR\n".getBytes("US-ASCII"), "1001");
        Store.StoredFile video = store.saveFile("fault.mp4", "video/mp4", new byte[]{0, 0, 0, 24}, "1001");
        Store.StoredFile cover = store.saveFile("cover.png", "image/png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, "1001");
        order.addProperty("voicePath", store.fileUrl(voice));
        // timeLength 6 is shown as 6'' next to the voice note.
        order.addProperty("timeLength", 6);
        order.addProperty("videoPath", store.fileUrl(video));
        order.addProperty("coverPath", store.fileUrl(cover));
        // Robolectric's MediaPlayer shadow needs media info for each source to prepare. This
        // provider gives every source a 6000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));

        // The login's screen is not used; the login is needed so that opening the pushed
        // notification leads into the dealer's screens.
        AppTestSupport.loginAs(DEALER, "123456");
        // Extras without a type open the whole-machine detail. The next test adds "type":"2" and
        // gets the power-unit detail instead.
        DistributorDispatchDetailActivity detail = openPushed("{\"inform\":\"1\",\"dispatchId\":\"2901\"}");
        assertTrue(idleUntil(() -> textOf(detail, R.id.dispatch_num_view).equals("派工单号：PG202404060901")));
        assertEquals("分配派工单", textOf(detail, R.id.receive_view));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("王大田", "13900000001", "产品型号：704-A")));
        // The fault description stays hidden until unfold_view is tapped.
        assertFalse(texts(detail.getWindow().getDecorView()).contains("液压油温过高，提升缓慢"));
        tap(detail, R.id.unfold_view);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("液压油温过高，提升缓慢"));

        tap(detail, R.id.dial_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // the voice note plays
        assertEquals("6''", textOf(detail, R.id.audio_changdu));
        // Tapping audio_rl shows a popup with 语音播放中... and starts the activity's private
        // mediaPlayer. The test reads that player by reflection to check that it is playing.
        tap(detail, R.id.audio_rl);
        assertTrue(texts(popup()).contains("语音播放中..."));
        MediaPlayer player = field(detail, "mediaPlayer");
        assertTrue(player.isPlaying());
        // the video plays in its player, its cover shown before
        JzvdStd videoPlayer = detail.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_ll).getVisibility());
        // The video player is set up with the exact stored-file URL written into videoPath.
        assertEquals(store.fileUrl(video), videoPlayer.jzDataSource.getCurrentUrl().toString());
        click(videoPlayer.startButton);
        // the player asks first on a mobile network; the user goes on
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // the player loads the video (it plays once the display's surface is there, which Robolectric has not)
        assertEquals(Jzvd.STATE_PREPARING, videoPlayer.state);

        // The map intent carries the place as "longitude,latitude", the address and the carType,
        // each taken from the order.
        tap(detail, R.id.machinemap_view);
        Intent map = nextStarted(detail);
        assertEquals(MachineMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("119.9582,31.7128", map.getStringExtra("taskLocation"));
        assertEquals("江苏省常州市武进区湖塘镇", map.getStringExtra("taskAddress"));
        assertEquals("601", map.getStringExtra("carType"));
        // the map screen opens and marks the machine's place
        List<String> marked = AppTestSupport.markedOnMap(map);
        assertTrue(marked.toString(), marked.contains("119.9582,31.7128"));
    }

    @Test
    public void assignPowerOrderToTechnician_itShowsInTheirList() throws Exception {
        AppTestSupport.loginAs(DEALER, "123456");
        // "type":"2" in the pushed extras opens the power-unit detail for order 2902.
        DistributorDispatchSinDetailActivity detail = openPushed("{\"inform\":\"1\",\"type\":\"2\",\"dispatchId\":\"2902\"}");
        assertTrue(idleUntil(() -> textOf(detail, R.id.dispatch_num_view).equals("派工单号：PG202404070902")));
        assertEquals("分配派工单", textOf(detail, R.id.receive_view));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("S195N-喷灌机组"));
        // the customer's phone and the place on the map, as for a whole machine
        tap(detail, R.id.dial_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertEquals("tel:13900000002", nextStarted(detail).getDataString());
        tap(detail, R.id.machinemap_view);
        Intent map = nextStarted(detail);
        assertEquals(MachineMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("117.1700,31.7100", map.getStringExtra("taskLocation"));
        // This intent also carries dispatchId; the whole-machine test did not check that extra.
        assertEquals(2902, map.getIntExtra("dispatchId", 0));
        // the map screen opens and marks the machine's place
        List<String> marked = AppTestSupport.markedOnMap(map);
        assertTrue(marked.toString(), marked.contains("117.1700,31.7100"));

        // Assigning from the power-unit detail opens the chooser with packerType 62. The
        // whole-machine detail passes 1 (see the last test).
        tap(detail, R.id.receive_view);
        SelectPackersActivity choose = AppTestSupport.<SelectPackersActivity>waitAndFollow(detail).get();
        assertEquals(62, choose.getIntent().getIntExtra("packerType", 0));
        assertEquals("选择三包员", textOf(choose, R.id.title_view));
        RecyclerView list = choose.findViewById(R.id.myListView);
        // the dealer itself, then its staff who take orders (no salespeople or sub-dealers)
        assertTrue(idleUntil(() -> count(list) == 5));
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("姓名：陈经理", "角色：经销商")));
        assertTrue(texts(row(list, 4)).containsAll(Arrays.asList("姓名：刘修", "角色：三包员")));

        click(row(list, 4));
        // The confirmation dialog names the member that was clicked. Confirming finishes the
        // chooser.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("刘修", ((TextView) confirm.findViewById(R.id.packer_name_view)).getText().toString());
        click(confirm.findViewById(R.id.ok_view));
        assertTrue(idleUntil(choose::isFinishing));
        JsonObject order = server.store().find("dispatches", "disId", 2902);
        // Assignment sets repairUserId to 1014 and status to 7, which puts the order in state 1
        // (waiting) and tab 0.
        assertEquals(1014, Store.number(order, "repairUserId"));
        assertEquals(7, Store.number(order, "status"));
        // the order reloads: now waiting for the technician
        assertTrue(idleUntil(() -> detail.findViewById(R.id.receive_view).getVisibility() == View.GONE));
        assertEquals("刘修", textOf(detail, R.id.dispatch_name_view));

        // the technician sees it among the orders to accept, on their phone
        LitePal.deleteAll(LoginModel.class);
        // The technician's 派工单 menu item opens DispatchOrderListActivity, where the assigned order
        // number has to appear.
        DispatchOrderListActivity mine = openMenu(AppTestSupport.loginAs("13900000014", "123456").get(), "派工单");
        assertTrue(idleUntil(() -> texts(mine.getWindow().getDecorView()).contains("PG202404070902")));
    }

    @Test
    public void dealerTakesAnOrderItselfWithItsPosition() throws Exception {
        SelectPackersActivity choose = chooseForPushedOrder();
        RecyclerView list = choose.findViewById(R.id.myListView);
        // Row 0 is the dealer's own account. Taking the order itself sets status 8, not 7, so
        // stateOf gives 2 and tabOf gives 1.
        click(row(list, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertTrue(idleUntil(choose::isFinishing));
        JsonObject order = server.store().find("dispatches", "disId", 2902);
        assertEquals(8, Store.number(order, "status"));
        assertEquals(1005, Store.number(order, "repairUserId"));
        MyLOcationModel position = LitePal.findFirst(MyLOcationModel.class);
        // orderLocation is built as "longitude,latitude" from the position the app saved in
        // MyLOcationModel. The saved latitude is within 0.01 of 31.70.
        assertEquals(position.getMyLongitude() + "," + position.getMyLatitude(), Store.text(order, "orderLocation"));
        assertEquals(31.70, position.getMyLatitude(), 0.01);
    }

    @Test
    public void lockedStaffAndChangedOrdersRefused() throws Exception {
        // an account the dealer has disabled
        server.store().user(1003).addProperty("status", 0);
        SelectPackersActivity choose = chooseForPushedOrder();
        RecyclerView list = choose.findViewById(R.id.myListView);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.disabled_view).getVisibility());
        click(row(list, 1));
        // Clicking a disabled member opens no dialog; the toast appears at once.
        assertEquals("该账号已锁定", lastToast());

        // the order was taken meanwhile (accepted elsewhere): refused
        JsonObject order = server.store().find("dispatches", "disId", 2902);
        // The order is changed in the Store after the chooser has loaded. The server turns down
        // the assignment, and the chooser stays open.
        order.addProperty("status", 8);
        click(row(list, 2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertTrue(idleUntil(() -> "派工单状态已变更，请刷新后重试".equals(lastToast())));
        assertFalse(choose.isFinishing());
        // repairUserId is unchanged at 1005, so the refused assignment wrote nothing.
        assertEquals(1005, Store.number(order, "repairUserId"));
    }

    /** The dealer opens the pushed power-unit order 2902 and its 分配派工单: the staff to choose from. */
    private SelectPackersActivity chooseForPushedOrder() throws Exception {
        // The login's screen is not needed; what matters is the saved login and the location
        // recorded afterwards.
        AppTestSupport.loginAs(DEALER, "123456");
        // the home locates the phone first
        AppTestSupport.awaitLocated();
        DistributorDispatchSinDetailActivity detail = openPushed("{\"inform\":\"1\",\"type\":\"2\",\"dispatchId\":\"2902\"}");
        // the button reads 分配派工单 before the order has come, and does nothing until then
        assertTrue(idleUntil(() -> textOf(detail, R.id.dispatch_num_view).equals("派工单号：PG202404070902")));
        assertEquals("分配派工单", textOf(detail, R.id.receive_view));
        // receive_view is tapped only after the order number is shown.
        tap(detail, R.id.receive_view);
        SelectPackersActivity choose = AppTestSupport.<SelectPackersActivity>waitAndFollow(detail).get();
        RecyclerView list = choose.findViewById(R.id.myListView);
        // Waiting for all five rows lets callers index rows 0 to 4 straight away.
        assertTrue(idleUntil(() -> count(list) == 5));
        return choose;
    }

    @Test
    public void dealerManagesDispatchOrdersInFourTabs_wholeOrPower_search() throws Exception {
        // For the dealer, the 派工单 menu item opens DiapatchManagementActivity. It has four tabs and
        // starts on 整机.
        DiapatchManagementActivity manage = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "派工单");
        assertEquals("维修管理", textOf(manage, R.id.title_view));
        assertEquals("整机", textOf(manage, R.id.machine_type));
        // The titles are listed in the order of the tab codes that tabOf returns, 0 to 3.
        String[] titles = {"待分配", "进行中", "未通过", "已完成"};
        for (int tab = 0; tab < 4; tab++) {
            // Each tab is selected before its list is read, so its fragment has loaded. Every tab
            // must hold at least one seeded whole-machine order.
            selectTab(manage, tab);
            assertEquals(titles[tab], texts(tabView(manage, tab)).get(0));
            List<String> expected = dealerOrders(1005, tab, 1);
            assertFalse(expected.isEmpty());
            RecyclerView orders = tabList(manage, tab);
            assertTrue(idleUntil(() -> count(orders) == expected.size() && shownOrderNums(orders).containsAll(expected)));
        }
        // an order a technician is on the way with opens in the dealer's view of it
        RecyclerView doing = tabList(manage, 1);
        // An in-progress order opens the whole-machine detail with its dispatchId, 2002.
        click(orderRow(doing, "PG202404020002"));
        Intent onTheWay = nextStarted(manage);
        assertEquals(DistributorDispatchDetailActivity.class.getName(), onTheWay.getComponent().getClassName());
        assertEquals(2002, onTheWay.getIntExtra("dispatchId", 0));
        // waiting: one still with the dealer, one given to a technician who has not accepted it
        RecyclerView waiting = tabList(manage, 0);
        // Both orders sit in tab 0 but show different state labels.
        assertEquals("待分配", stateShown(waiting, "PG202404060901"));
        assertEquals("待接单", stateShown(waiting, "PG202404010001"));

        // power units: every tab reloads
        tap(manage, R.id.machine_type);
        tap(popup(), R.id.baidumap_view);
        assertEquals("动力", textOf(manage, R.id.machine_type));
        // After the switch to 动力, each tab must match the dealer's power-unit orders of that tab,
        // with the same rule as before.
        for (int tab = 0; tab < 4; tab++) {
            List<String> expected = dealerOrders(1005, tab, 2);
            RecyclerView orders = tabList(manage, tab);
            assertTrue(idleUntil(() -> count(orders) == expected.size() && shownOrderNums(orders).containsAll(expected)));
        }

        // search by factory number in the tab in front (已完成); the other tabs stay as they are
        RecyclerView finished = tabList(manage, 3);
        ((EditText) manage.findViewById(R.id.search_detail_view)).setText("F2022119501");
        tap(manage, R.id.title_search);
        List<String> found = new ArrayList<>();
        // The expected search result is worked out from the Store: tab 3, kind 2 and the searched
        // factoryNum.
        for (JsonObject row : server.store().findAll("dispatches", "dealerId", 1005)) {
            if (tabOf(row) == 3 && Store.number(row, "type") == 2 && Store.text(row, "factoryNum").equals("F2022119501")) {
                found.add(Store.text(row, "disNum"));
            }
        }
        // This checks that the seed makes the search meaningful: at least one match, and fewer
        // than the whole finished tab.
        assertTrue(found.size() > 0 && found.size() < dealerOrders(1005, 3, 2).size());
        assertTrue(idleUntil(() -> count(finished) == found.size() && shownOrderNums(finished).containsAll(found)));
        // The waiting tab still holds every power order, so the search changes only the tab in
        // front.
        assertEquals(dealerOrders(1005, 0, 2).size(), count(waiting));
        // nothing found: the empty state
        ((EditText) manage.findViewById(R.id.search_detail_view)).setText("F1999000000");
        tap(manage, R.id.title_search);
        // The noData view is looked up in the finished tab's fragment, because each tab has its
        // own empty state.
        View finishedPage = fragmentView(manage, 3);
        assertTrue(idleUntil(() -> finishedPage.findViewById(R.id.noData).getVisibility() == View.VISIBLE));

        // a power order waiting in the list opens in the power-unit detail
        selectTab(manage, 0);
        // A power order in the list opens DistributorDispatchSinDetailActivity with dispatchId
        // 2902 and type 3.
        click(orderRow(waiting, "PG202404070902"));
        Intent open = nextStarted(manage);
        assertEquals(DistributorDispatchSinDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2902, open.getIntExtra("dispatchId", 0));
        assertEquals(3, open.getIntExtra("type", 0));
    }

    @Test
    public void ordersInProgressLoadTheirNextPageAfterAnOfflineTry() throws Exception {
        // ten more in progress, newer: PG202403200004 is on the second page
        for (int i = 1; i <= 10; i++) {
            // Ten copies of in-progress order 2002 get disIds 3201 to 3210, distinct disNums and
            // later updateTimes. Sorted by update time, they fill the first page.
            JsonObject copy = server.store().find("dispatches", "disId", 2002).deepCopy();
            copy.addProperty("disId", 3200 + i);
            copy.addProperty("disNum", "PG202404" + (10 + i) + "0002");
            copy.addProperty("updateTime", "2024-04-" + (10 + i) + " 08:00:00");
            server.store().table("dispatches").add(copy);
        }
        DiapatchManagementActivity manage = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "派工单");
        selectTab(manage, 1);
        RecyclerView doing = tabList(manage, 1);
        assertTrue(idleUntil(() -> count(doing) == 10));
        dragToEndOfflineThenOnline(doing);
        // Ten copies plus the seeded in-progress whole-machine orders give 13. The next page,
        // loaded once the device is back online, adds the last 3.
        assertTrue(idleUntil(() -> count(doing) == 13));
        assertTrue(shownOrderNums(doing).contains("PG202403200004"));
    }

    @Test
    public void searchedFinishedOrders_nextPageKeepsTheFactoryNumber() throws Exception {
        // 13 finished whole-machine orders of F2023070401 among 15
        for (int i = 1; i <= 9; i++) {
            // Nine copies of finished order 2005 keep its factoryNum. With its disIds, the copies
            // get 3001 to 3009.
            JsonObject copy = server.store().find("dispatches", "disId", 2005).deepCopy();
            copy.addProperty("disId", 3000 + i);
            copy.addProperty("disNum", "PG20240101000" + i);
            copy.addProperty("updateTime", "2024-01-0" + i + " 08:00:00");
            server.store().table("dispatches").add(copy);
        }
        DiapatchManagementActivity manage = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "派工单");
        selectTab(manage, 3);
        RecyclerView finished = tabList(manage, 3);
        // The unfiltered tab first shows a full page of 10 rows.
        assertTrue(idleUntil(() -> count(finished) == 10));
        ((EditText) manage.findViewById(R.id.search_detail_view)).setText("F2023070401");
        tap(manage, R.id.title_search);
        // After the search, the page still has 10 rows. PG202403250006 has a different factoryNum
        // and is gone.
        assertTrue(idleUntil(() -> count(finished) == 10 && !shownOrderNums(finished).contains("PG202403250006")));
        // Scrolling to the last item asks for the next page. The result of the wait below is not
        // asserted; the count check decides.
        finished.smoothScrollToPosition(finished.getAdapter().getItemCount() - 1);
        idleUntil(() -> count(finished) > 10, 5_000, null);
        // This pause lets a wrong extra load show up before the total is checked.
        idleUntil(() -> false, 500, null);
        // 10 on the first page plus 3 on the next gives 13. Every row carries the searched
        // factoryNum, so the second request kept the filter.
        assertEquals(13, count(finished));
        for (String disNum : shownOrderNums(finished)) {
            assertEquals("F2023070401", Store.text(server.store().find("dispatches", "disNum", disNum), "factoryNum"));
        }
    }

    @Test
    public void rejectedOrdersReloadAfterAStatusUpdate_pageOneReplacesTheList() throws Exception {
        for (int i = 1; i <= 10; i++) {
            // Ten copies of rejected order 2003 (tab 2) get disIds 3101 to 3110, so the tab spans
            // more than one page.
            JsonObject copy = server.store().find("dispatches", "disId", 2003).deepCopy();
            copy.addProperty("disId", 3100 + i);
            copy.addProperty("disNum", "PG202401" + (10 + i) + "0001");
            copy.addProperty("updateTime", "2024-01-" + (10 + i) + " 08:00:00");
            server.store().table("dispatches").add(copy);
        }
        // Counted after the copies are added, so rejected is the full number of whole-machine rows
        // in the tab.
        int rejected = dealerOrders(1005, 2, 1).size();
        DiapatchManagementActivity manage = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "派工单");
        selectTab(manage, 2);
        RecyclerView notPassed = tabList(manage, 2);
        assertTrue(idleUntil(() -> count(notPassed) == 10));
        // Scrolling to the end loads the remaining pages until every rejected order is shown.
        notPassed.smoothScrollToPosition(notPassed.getAdapter().getItemCount() - 1);
        assertTrue(idleUntil(() -> count(notPassed) == rejected));
        // a resubmitted order (AuditNotPassedActivity) has the lists reload
        EventBus.getDefault().post(new UpdateStatModel("update"));
        // After the event, page one is loaded again and replaces the rows instead of being added
        // to them. The count drops back to 10.
        idleUntil(() -> false, 1_000, null);
        assertEquals(10, count(notPassed));
    }

    @Test
    public void reassignWholeMachineOrderFromTheList_itShowsInTheTechniciansList() throws Exception {
        DiapatchManagementActivity manage = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "派工单");
        RecyclerView waiting = tabList(manage, 0);
        // The waiting tab is the front tab on opening, so its list is read without selecting it.
        assertTrue(idleUntil(() -> shownOrderNums(waiting).contains("PG202404060901")));
        click(orderRow(waiting, "PG202404060901"));
        Intent open = nextStarted(manage);
        assertEquals(DistributorDispatchDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2901, open.getIntExtra("dispatchId", 0));
        DistributorDispatchDetailActivity detail = AppTestSupport.<DistributorDispatchDetailActivity>follow(open).get();
        assertTrue(idleUntil(() -> textOf(detail, R.id.dispatch_num_view).equals("派工单号：PG202404060901")));
        assertEquals("分配派工单", textOf(detail, R.id.receive_view));
        // no technician yet
        assertEquals(View.GONE, detail.findViewById(R.id.three_packer_view).getVisibility());

        tap(detail, R.id.receive_view);
        SelectPackersActivity choose = AppTestSupport.<SelectPackersActivity>waitAndFollow(detail).get();
        // The whole-machine detail opens the chooser with packerType 1 and the order's dispatchId.
        assertEquals(1, choose.getIntent().getIntExtra("packerType", 0));
        assertEquals(2901, choose.getIntent().getIntExtra("dispatchId", 0));
        RecyclerView list = choose.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> count(list) == 5));
        // Row 1 is account 1003. The assignment stores repairUserId 1003 and status 7.
        assertTrue(texts(row(list, 1)).contains("姓名：张修远"));
        click(row(list, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertTrue(idleUntil(choose::isFinishing));
        JsonObject order = server.store().find("dispatches", "disId", 2901);
        assertEquals(1003, Store.number(order, "repairUserId"));
        assertEquals(7, Store.number(order, "status"));
        // the order and the list behind reload: now waiting for the technician
        assertTrue(idleUntil(() -> detail.findViewById(R.id.receive_view).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.three_packer_view).getVisibility());
        assertEquals("张修远", textOf(detail, R.id.dispatch_name_view));
        // The waiting tab behind also reloads, and the row's label changes to 待接单.
        assertTrue(idleUntil(() -> "待接单".equals(stateShown(waiting, "PG202404060901"))));

        // the technician sees it among the orders to accept, on their phone
        LitePal.deleteAll(LoginModel.class);
        // The technician of account 1003 logs in with a fresh session and finds the order among
        // the orders to accept.
        DispatchOrderListActivity mine = openMenu(AppTestSupport.loginAs("13900000003", "123456").get(), "派工单");
        assertTrue(idleUntil(() -> texts(mine.getWindow().getDecorView()).contains("PG202404060901")));
    }

    // ---- helpers

    /** The number of the person's orders in a list (1 waiting, 2 in progress, 4 finished or closed), both kinds. */
    private int state(int userId, int list) {
        // Counts matching rows one by one. For example, two rows of user 1003 with status 7 and
        // one with status 15 give state(1003, 1) = 2 and state(1003, 4) = 1.
        int n = 0;
        for (JsonObject row : server.store().findAll("dispatches", "repairUserId", userId)) {
            n += stateOf(row) == list ? 1 : 0;
        }
        return n;
    }

    /** The disNums of the person's orders of a list and kind (1 whole machine, 2 power unit). */
    private List<String> disNums(int userId, int list, int kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject row : server.store().findAll("dispatches", "repairUserId", userId)) {
            if (stateOf(row) == list && Store.number(row, "type") == kind) {
                out.add(Store.text(row, "disNum"));
            }
        }
        return out;
    }

    /**
     * Reads a dispatch row the way the technician screens group it. repairOpinion 1, or status 15
     * or 17, means finished (4); status 7 means waiting (1); any other status means in progress
     * (2). For example, status 14 with repairOpinion 0 gives 2.
     */
    private static int stateOf(JsonObject row) {
        int status = Store.number(row, "status");
        if (Store.number(row, "repairOpinion") == 1 || status == 15 || status == 17) {
            return 4;
        }
        return status == 7 ? 1 : 2;
    }

    /** The dealer's orders of a tab of the dispatch management (0 waiting, 1 in progress, 2 rejected, 3 finished) and kind. */
    private List<String> dealerOrders(int dealerId, int tab, int kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject row : server.store().findAll("dispatches", "dealerId", dealerId)) {
            if (tabOf(row) == tab && Store.number(row, "type") == kind) {
                out.add(Store.text(row, "disNum"));
            }
        }
        return out;
    }

    /**
     * Reads a dispatch row the way the dealer's four tabs group it. The finished rule comes first
     * (3); then status 7 gives 0, status 16 or 32 gives 2, and any other status gives 1. For
     * example, status 16 gives 2 and status 8 gives 1.
     */
    private static int tabOf(JsonObject row) {
        int status = Store.number(row, "status");
        if (Store.number(row, "repairOpinion") == 1 || status == 15 || status == 17) {
            return 3;
        }
        return status == 7 ? 0 : status == 16 || status == 32 ? 2 : 1;
    }

    /**
     * Each tab has a custom view, and its texts hold the tab title.
     */
    private static View tabView(DiapatchManagementActivity manage, int tab) {
        return ((TabLayout) manage.findViewById(R.id.toolbar_tab)).getTabAt(tab).getCustomView();
    }

    /** Taps the tab (its TabView selects it in performClick). */
    private static void selectTab(DiapatchManagementActivity manage, int tab) {
        ((View) tabView(manage, tab).getParent()).performClick();
        // The looper runs once so the pager's page change is applied. The assertion then confirms
        // that the click selected the requested tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, ((ViewPager) manage.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /**
     * Returns the root view of the fragment that the pager adapter gives for the tab position. Its
     * lists and noData view are looked up inside that root.
     */
    private static View fragmentView(DiapatchManagementActivity manage, int tab) {
        ViewPager pager = manage.findViewById(R.id.view_pager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * Each tab's fragment has its own dispatchlist_view, so lists are looked up per tab, not on
     * the activity.
     */
    private static RecyclerView tabList(DiapatchManagementActivity manage, int tab) {
        return fragmentView(manage, tab).findViewById(R.id.dispatchlist_view);
    }

    /**
     * Collects the dispatche_disnum text of every data row in adapter order. Each row is built
     * with the row helper, so rows off the screen are included.
     */
    private static List<String> shownOrderNums(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.dispatche_disnum)).getText().toString());
        }
        return out;
    }

    /**
     * The number has to be shown; otherwise indexOf gives -1 and no valid row is built.
     */
    private static View orderRow(RecyclerView list, String disNum) {
        return row(list, shownOrderNums(list).indexOf(disNum));
    }

    private static String stateShown(RecyclerView list, String disNum) {
        return ((TextView) orderRow(list, disNum).findViewById(R.id.dispatche_stat)).getText().toString();
    }

    /**
     * Collects the dispatche_stat text of every data row. The tests on staff order lists compare
     * this list with disNums from the Store.
     */
    private static List<String> shownDisNums(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.dispatche_stat)).getText().toString());
        }
        return out;
    }

    /**
     * Tapping sure_view and then the dialog's ok_view sends the form; a plain tap stops at the
     * dialog.
     */
    private static void submit(AddPackersActivity add) {
        tap(add, R.id.sure_view);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ok_view));
    }

    /** The notification the server pushed is opened: the screen it starts. */
    private static <T extends Activity> T openPushed(String extras) throws Exception {
        // Builds the intent JPush delivers when a notification is opened, carrying the JSON extras
        // and a title. It is handed straight to JPushReciver, and the activity the receiver starts
        // is followed.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "派工单");
        new JPushReciver().onReceive(RuntimeEnvironment.getApplication(), intent);
        shadowOf(Looper.getMainLooper()).idle();
        return AppTestSupport.<T>follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws ReflectiveOperationException {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(target);
    }

    /** The 业务 tab of the home, then its menu item. */
    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((android.widget.RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        // The wait uses a condition that never holds, so it only lets the tab's page settle for
        // the 500 limit. After that, the item text is searched for.
        idleUntil(() -> false, 500, null);
        assertTrue(idleUntil(() -> findText(home.getWindow().getDecorView(), item) != null));
        // findText returns a view holding the text, and click climbs to the nearest ancestor that
        // listens for clicks.
        click(findText(home.getWindow().getDecorView(), item));
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /** Rows of a list without its "more" footer. */
    private static int count(RecyclerView list) {
        // Without an adapter the list has not loaded yet, and this counts as zero rows.
        if (list.getAdapter() == null) {
            return 0;
        }
        int n = list.getAdapter().getItemCount();
        // When the last item's view type differs from the first, it is the footer and is not
        // counted. For example, 11 items ending in a footer give 10, and a single item gives 1.
        return n > 0 && list.getAdapter().getItemViewType(n - 1) != list.getAdapter().getItemViewType(0) ? n - 1 : n;
    }

    private static View row(RecyclerView list, int i) {
        // Builds a new view holder and binds position i to it, so any position can be read whether
        // or not it is on screen. The view reflects the adapter's data at the moment of the call.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static View popup() {
        // Returns null when no popup is showing, so tap(popup(), id) needs a popup to have been
        // opened just before.
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    private static String textOf(Activity activity, int id) {
        // The view with that id must be a TextView; anything else throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view, or the nearest ancestor that listens for clicks, and lets the main looper run (ButterKnife takes one click a frame). */
    private static void click(View view) {
        View v = view;
        // The walk stops at the first view with click listeners or at the top of the tree. The top
        // view is clicked even if it has no listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Running the main looper after each click lets the posted work finish before the next
        // step, including dialogs, toasts and started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the id up in the activity's window and clicks it with the same ancestor rule.
     */
    private static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * The same as for an activity, but searched under a given root, such as a popup's content
     * view.
     */
    private static void tap(View root, int id) {
        click(root.findViewById(id));
    }
}

package com.zalnetro.cf.jobs;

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
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.distributor.AddPackersActivity;
import com.zalnetro.cf.activity.distributor.AddPackersSuccessActivity;
import com.zalnetro.cf.activity.distributor.DistributorDispatchDetailActivity;
import com.zalnetro.cf.activity.distributor.DistributorPackersDispatchActivity;
import com.zalnetro.cf.activity.distributor.PackerInformationActivity;
import com.zalnetro.cf.activity.distributor.SelectPackersActivity;
import com.zalnetro.cf.activity.packers.CompletedDispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.RepairOrderDetailActivity;
import com.zalnetro.cf.activity.saler.ReviewActivity;
import com.zalnetro.cf.activity.saler.SalePackerInformationActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.model.LoginModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A dealer manages its staff and its repair dispatch orders; a salesperson looks at the service persons. */
@RunWith(RobolectricTestRunner.class)
public class DealerStaffJobsTest {
    private static final String DEALER = "13900000005";
    private static final String STATION = "13900000006";
    private static final String SALESPERSON = "13900000009";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        server = TestBackend.fresh();
        // the staff list (人员管理) is the home's menu 20 (UserMainFragment); the seed's dealer and
        // service-station roles must hold it
        for (JsonObject role : server.store().table("roles")) {
            JsonArray menus = role.getAsJsonArray("menus");
            if (Arrays.asList(6, 9).contains(Store.number(role, "roleId")) && !menus.toString().matches(".*\\b20\\b.*")) {
                menus.add(20);
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    @Test
    public void dealerBrowsesStaff_viewsOne_disablesAndEnablesTheAccount() throws Exception {
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        assertEquals("人员管理", textOf(staff, R.id.title_view));
        RecyclerView list = staff.findViewById(R.id.myListView);
        List<JsonObject> own = server.store().findAll("accounts", "dealerId", 1005);
        assertTrue(idleUntil(() -> count(list) == own.size()));
        assertEquals(6, own.size());
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("姓名：张修远", "手机号码：13900000003", "角色：三包员", "工号：13900000003")));
        assertTrue(texts(row(list, 1)).contains("角色：销售员"));
        assertTrue(texts(row(list, 3)).contains("角色：销售及服务主管"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.disabled_view).getVisibility());

        click(row(list, 0));
        PackerInformationActivity info = AppTestSupport.<PackerInformationActivity>waitAndFollow(staff).get();
        assertTrue(idleUntil(() -> textOf(info, R.id.dispatch_name_view).equals("张修远")));
        assertEquals("13900000003", textOf(info, R.id.dispatch_tell_view));
        assertEquals("江苏省常州市江苏省常州市武进区牛塘镇", textOf(info, R.id.packer_tell_view));
        assertEquals(state(1003, 2) + "笔", textOf(info, R.id.dispatchingnum_view));
        assertEquals(state(1003, 4) + "笔", textOf(info, R.id.dispatchednum_view));
        // the dialer, after the app asks
        tap(info, R.id.dispatch_dial_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        Intent dial = nextStarted(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        tap(info, R.id.sure_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertTrue(idleUntil(() -> textOf(info, R.id.sure_view).equals("启用用户")));
        JsonObject account = server.store().user(1003);
        assertEquals("0", Store.text(account, "status"));
        // the list behind reloads and marks the account
        assertTrue(idleUntil(() -> row(list, 0).findViewById(R.id.disabled_view).getVisibility() == View.VISIBLE));

        tap(info, R.id.sure_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertTrue(idleUntil(() -> textOf(info, R.id.sure_view).equals("停用用户")));
        assertEquals("1", Store.text(account, "status"));
        assertTrue(idleUntil(() -> row(list, 0).findViewById(R.id.disabled_view).getVisibility() == View.GONE));
    }

    @Test
    public void dealerCreatesStaffAccountWithRole_theNewAccountLogsIn() throws Exception {
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        RecyclerView list = staff.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> count(list) == 6));
        tap(staff, R.id.close_dispatch_view);
        AddPackersActivity add = AppTestSupport.<AddPackersActivity>waitAndFollow(staff).get();
        assertEquals("三包员", textOf(add, R.id.packer_role_view));
        tap(add, R.id.role_ll);
        tap(popup(), R.id.baidumap_view);
        assertEquals("服务主管", textOf(add, R.id.packer_role_view));
        ((EditText) add.findViewById(R.id.packer_name_view)).setText("周服务");
        ((EditText) add.findViewById(R.id.packer_tell_view)).setText("13900000021");
        ((EditText) add.findViewById(R.id.location)).setText("江苏省常州市武进区湖塘镇长虹路2号");
        tap(add, R.id.sure_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        AddPackersSuccessActivity done = AppTestSupport.<AddPackersSuccessActivity>waitAndFollow(add).get();
        assertTrue(add.isFinishing());
        assertEquals("账号13900000021", textOf(done, R.id.account_view));
        assertEquals("密码13900000021", textOf(done, R.id.password_view));

        JsonObject created = server.store().find("accounts", "mobile", "13900000021");
        assertEquals("周服务", Store.text(created, "name"));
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
        UserMainActivity home = AppTestSupport.loginAs("13900000021", "13900000021").get();
        assertTrue(home instanceof UserMainActivity);
        assertEquals("11", LitePal.findFirst(LoginModel.class).getRoleType());
    }

    @Test
    public void addingStaffRefusesEmptyOrTakenFields_aStationAddsTechniciansOnly() throws Exception {
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(STATION, "123456").get(), "寄修三包");
        // the station has no staff yet
        assertTrue(idleUntil(() -> staff.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        tap(staff, R.id.close_dispatch_view);
        AddPackersActivity add = AppTestSupport.<AddPackersActivity>waitAndFollow(staff).get();
        assertEquals(View.GONE, add.findViewById(R.id.role_ll).getVisibility());
        EditText name = add.findViewById(R.id.packer_name_view);
        EditText phone = add.findViewById(R.id.packer_tell_view);
        EditText address = add.findViewById(R.id.location);

        tap(add, R.id.sure_view);
        assertEquals("请输入姓名", lastToast());
        name.setText("钱修");
        tap(add, R.id.sure_view);
        assertEquals("请输入详细地址", lastToast());
        address.setText("安徽省合肥市肥西县金寨南路18号");
        int accounts = server.store().table("accounts").size();
        // the phone number is checked by the server: empty, and already an account
        submit(add);
        assertTrue(idleUntil(() -> "请输入正确的手机号".equals(lastToast())));
        phone.setText("13900000003");
        submit(add);
        assertTrue(idleUntil(() -> "该手机号已注册".equals(lastToast())));
        assertEquals(accounts, server.store().table("accounts").size());
        assertNull(nextStarted(add));

        phone.setText("13900000022");
        submit(add);
        waitAndFollow(add);
        JsonObject created = server.store().find("accounts", "mobile", "13900000022");
        assertEquals(7, Store.number(created, "roleId"));
        assertEquals(1006, Store.number(created, "dealerId"));
        RecyclerView list = staff.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> count(list) == 1));
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("姓名：钱修", "角色：三包员")));
    }

    @Test
    public void staffMembersOrdersByState_wholeOrPower() throws Exception {
        SelectPackersActivity staff = openMenu(AppTestSupport.loginAs(DEALER, "123456").get(), "寄修三包");
        RecyclerView list = staff.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> count(list) == 6));
        click(row(list, 0));
        PackerInformationActivity info = AppTestSupport.<PackerInformationActivity>waitAndFollow(staff).get();
        assertTrue(idleUntil(() -> textOf(info, R.id.dispatch_name_view).equals("张修远")));

        tap(info, R.id.dispatchingnum_rlt_view);
        DistributorPackersDispatchActivity doing = AppTestSupport.<DistributorPackersDispatchActivity>waitAndFollow(info).get();
        assertEquals("进行中", textOf(doing, R.id.title_view));
        RecyclerView orders = doing.findViewById(R.id.myListView);
        List<String> expected = disNums(1003, 2, 1);
        assertTrue(idleUntil(() -> count(orders) == expected.size()));
        assertTrue(shownDisNums(orders).containsAll(expected));
        assertTrue(expected.contains("PG202404040911"));
        int at = shownDisNums(orders).indexOf("PG202404040911");
        assertTrue(texts(row(orders, at)).contains("产品型号：4LZ-5A"));
        click(row(orders, at));
        Intent open = nextStarted(doing);
        assertEquals(DistributorDispatchDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2911, open.getIntExtra("dispatchId", 0));
        assertEquals(4, open.getIntExtra("type", 0));
        // the order being repaired: who has it, and its repair order
        DistributorDispatchDetailActivity detail = AppTestSupport.<DistributorDispatchDetailActivity>follow(open).get();
        assertTrue(idleUntil(() -> textOf(detail, R.id.dispatch_num_view).equals("派工单号：PG202404040911")));
        assertEquals("张修远", textOf(detail, R.id.dispatch_name_view));
        assertEquals("查看维修单详情", textOf(detail, R.id.receive_view));
        tap(detail, R.id.dispatch_dial_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        assertEquals("tel:13900000003", nextStarted(detail).getDataString());
        tap(detail, R.id.receive_view);
        Intent repair = nextStarted(detail);
        assertEquals(RepairOrderDetailActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals(11, repair.getIntExtra("status", 0));

        // power-unit orders: the technician has none in progress
        tap(doing, R.id.machine_type);
        tap(popup(), R.id.baidumap_view);
        assertEquals("动力", textOf(doing, R.id.machine_type));
        if (disNums(1003, 2, 2).isEmpty()) {
            assertTrue(idleUntil(() -> doing.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        }

        tap(info, R.id.dispatchednum_rlt_view);
        DistributorPackersDispatchActivity finished = AppTestSupport.<DistributorPackersDispatchActivity>waitAndFollow(info).get();
        assertEquals("已完成", textOf(finished, R.id.title_view));
        RecyclerView done = finished.findViewById(R.id.myListView);
        List<String> finishedNums = disNums(1003, 4, 1);
        assertTrue(idleUntil(() -> count(done) == Math.min(6, finishedNums.size())));
        int last = shownDisNums(done).indexOf("PG202402200912");
        assertTrue(last >= 0);
        click(row(done, last));
        Intent completed = nextStarted(finished);
        assertEquals(CompletedDispatchOrderDetailActivity.class.getName(), completed.getComponent().getClassName());
        assertEquals(2912, completed.getIntExtra("dispatchId", 0));
    }

    @Test
    public void salespersonBrowsesServicePersons_viewsOne_andTheirWaitingOrders() throws Exception {
        ReviewActivity review = openMenu(AppTestSupport.loginAs(SALESPERSON, "123456").get(), "业务审核");
        assertEquals("三包员管理", textOf(review, R.id.title_view));
        RecyclerView list = review.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> count(list) == 2));
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("姓名：张修远", "电话：13900000003", "江苏省",
                "待接单数量：" + state(1003, 1))));
        assertTrue(texts(row(list, 1)).contains("姓名：刘修"));

        click(row(list, 1));
        SalePackerInformationActivity info = AppTestSupport.<SalePackerInformationActivity>waitAndFollow(review).get();
        assertTrue(idleUntil(() -> textOf(info, R.id.dispatch_name_view).equals("刘修")));
        assertEquals(state(1014, 1) + "笔", textOf(info, R.id.dispatchingnum_view));
        assertEquals(state(1014, 2) + "笔", textOf(info, R.id.dispatchednum_view));
        assertEquals(state(1014, 4) + "笔", textOf(info, R.id.finishednum_view));
        assertEquals("13900000014", textOf(info, R.id.packer_num_view));

        tap(info, R.id.dispatchingnum_rlt_view);
        DistributorPackersDispatchActivity waiting = AppTestSupport.<DistributorPackersDispatchActivity>waitAndFollow(info).get();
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

    // ---- helpers

    /** The number of the person's orders in a list (1 waiting, 2 in progress, 4 finished or closed), both kinds. */
    private int state(int userId, int list) {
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

    private static int stateOf(JsonObject row) {
        int status = Store.number(row, "status");
        if (Store.number(row, "repairOpinion") == 1 || status == 15 || status == 17) {
            return 4;
        }
        return status == 7 ? 1 : 2;
    }

    private static List<String> shownDisNums(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.dispatche_stat)).getText().toString());
        }
        return out;
    }

    private static void submit(AddPackersActivity add) {
        tap(add, R.id.sure_view);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ok_view));
    }

    /** The 业务 tab of the home, then its menu item. */
    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((android.widget.RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        idleUntil(() -> false, 500, null);
        assertTrue(idleUntil(() -> findText(home.getWindow().getDecorView(), item) != null));
        click(findText(home.getWindow().getDecorView(), item));
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /** Rows of a list without its "more" footer. */
    private static int count(RecyclerView list) {
        if (list.getAdapter() == null) {
            return 0;
        }
        int n = list.getAdapter().getItemCount();
        return n > 0 && list.getAdapter().getItemViewType(n - 1) != list.getAdapter().getItemViewType(0) ? n - 1 : n;
    }

    private static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static View popup() {
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first TextView under root (not gone) showing exactly that text, or null. */
    private static View findText(View root, String text) {
        if (root.getVisibility() == View.GONE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest ancestor that listens for clicks, and lets the main looper run (ButterKnife takes one click a frame). */
    private static void click(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void tap(View root, int id) {
        click(root.findViewById(id));
    }
}

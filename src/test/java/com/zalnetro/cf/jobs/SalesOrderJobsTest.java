package com.zalnetro.cf.jobs;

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
import com.zalnetro.cf.activity.distributor.SalesOrderActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.ui.timeselector.view.PickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sales plans and sales orders: a dealer builds forecast plans and places normal orders (within the
 * quota of its latest reviewed plan) and urgent ones, and resubmits rejected ones; managers browse and
 * review them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall phone: the lists and forms show whole
public class SalesOrderJobsTest {

    private static final String DEALER = "13900000005";
    private static final String PROVINCE_MANAGER = "13900000008";
    private static final String REGION_MANAGER = "13900000007";
    private static final String PASSWORD = "123456";
    private static final String ORDERS = "分销订单审批";
    private static final String PLANS = "批次计划审批";

    private Store store;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        store = TestBackend.fresh().store();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    @Test
    public void ordersAndPlansBrowsedWithFilters() throws Exception {
        UserMainActivity home = login(PROVINCE_MANAGER);
        SalesOrderActivity orders = openMenu(home, ORDERS);
        assertEquals("订单管理", text(orders, R.id.title_view));
        RecyclerView list = orders.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(list, "DD202403220004") != null));
        // the dealers of the manager's province (江苏省) only, newest first
        assertEquals(Arrays.asList("DD202403250005", "DD202403220004", "DD202403180002", "DD202403050001"), numbers(list));
        assertTrue(shows(row(list, "DD202403220004"), "经销商：绿野农机经销部") && shows(row(list, "DD202403220004"), "发运方式：自提"));

        // status 待初审
        click(orders.findViewById(R.id.search_more));
        click(orders.findViewById(R.id.order_status));
        popupClick(R.id.showchushen_notpass_rl);
        assertEquals("待初审", text(orders, R.id.order_status));
        click(orders.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> numbers(list).equals(Arrays.asList("DD202403220004"))));
        // and a number that no such order has: nothing
        ((EditText) orders.findViewById(R.id.order_num)).setText("0005");
        click(orders.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> orders.findViewById(R.id.noData).getVisibility() == View.VISIBLE));

        SalesOrderActivity plans = openMenu(home, PLANS);
        assertEquals("计划管理", text(plans, R.id.title_view));
        RecyclerView planList = plans.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> numbers(planList).size() == 3));
        assertEquals(Arrays.asList("JH202403150004", "JH202403080002", "JH202403010001"), numbers(planList));
        assertTrue(shows(row(planList, "JH202403150004"), "代报人：郑业务"));
        // product line 收获机
        click(plans.findViewById(R.id.search_more));
        click(plans.findViewById(R.id.machine_line_rl));
        pick(1);
        assertEquals("收获机", text(plans, R.id.machine_line));
        click(plans.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> numbers(planList).equals(Arrays.asList("JH202403080002"))));
        // created from today on: none (they are older)
        click(plans.findViewById(R.id.clear_machine_line));
        click(plans.findViewById(R.id.creat_time_rl));
        pick(0);
        String today = LocalDate.now().toString();
        assertEquals(today, text(plans, R.id.creat_time));
        assertEquals(today, text(plans, R.id.end_time));
        click(plans.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> plans.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
    }

    // ---- navigation

    /** Logs in; the dealer's role gets the order and plan menus (see the report: seed.json's role 6 lacks them). */
    private UserMainActivity login(String account) throws Exception {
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
        return AppTestSupport.loginAs(account, PASSWORD).get();
    }

    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        assertTrue(item, idleUntil(() -> findText(home.getWindow().getDecorView(), item) != null));
        click(findText(home.getWindow().getDecorView(), item));
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    private static <T extends Activity> T next(Activity from) throws Exception {
        return AppTestSupport.<T>waitAndFollow(from).get();
    }

    // ---- views

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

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
        if (list.getVisibility() != View.VISIBLE || ((View) list.getParent()).getVisibility() != View.VISIBLE) {
            return out;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name_view);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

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

    /** A tap on the view, or on the nearest parent that handles clicks; then the main looper runs what it posted. */
    private static void click(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the popup in front. */
    private static void popupClick(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(id));
    }

    /** Confirms the SureAlertDialog in front. */
    private static void dialogOk() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ok_view));
    }

    /** In the picker dialog that the last request opens (a list, or a date on today), picks the entry at index and confirms. */
    private static void pick(int index) throws InterruptedException {
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_select) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (index > 0) {
            drag(dialog.findViewById(R.id.month_pv), -index);
        }
        click(dialog.findViewById(R.id.tv_select));
    }

    /** Drags a picker column by the given rows (positive = to earlier entries), as a finger does. */
    private static void drag(PickerView picker, int rows) throws InterruptedException {
        float item = picker.getHeight() > 0 ? picker.getHeight() / 5f : 1;
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + rows * item, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + rows * item, 0));
        idleUntil(() -> false, 500, null);
    }

    private static void toastIs(String text) throws InterruptedException {
        assertTrue(text + " / " + lastToast(), idleUntil(() -> text.equals(lastToast())));
    }
}

/*
 * Drives the technician screens of the app end to end under Robolectric against an in-process
 * backend whose store each test reads and edits directly. Each test logs in, taps through menus
 * and lists the way a user would, and feeds GPS fixes, connectivity changes, alarms and service
 * starts where the device would. It then checks both what the screens show and the rows the
 * backend holds. Store edits are made inside a lock on the store, and rows read back are deep
 * copies, so the test and the server thread never change the same object. Tests share no state:
 * setUp builds a new backend and app each time.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.gpsFix;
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
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.packers.CompletedDispatchOrderActivity;
import com.zalnetro.cf.activity.packers.CompletedDispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.CostSettlementActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderDetailActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderListActivity;
import com.zalnetro.cf.activity.packers.DispatchSinOrderDetailActivity;
import com.zalnetro.cf.activity.packers.PackerArriveRouteMapActivity;
import com.zalnetro.cf.activity.packers.PackerRouteMapActivity;
import com.zalnetro.cf.activity.packers.PackersMachineInfoActivity;
import com.zalnetro.cf.activity.packers.PackersPersonLocationActivity;
import com.zalnetro.cf.activity.packers.RepairOrderDetailActivity;
import com.zalnetro.cf.activity.packers.SinCompletedDispatchOrderDetailActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.activity.user.likecar.MachineMapActivity;
import com.zalnetro.cf.activity.user.likecar.ReadCommentActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.model.MyLOcationModel;
import com.zalnetro.cf.service.LocationService;
import com.zalnetro.cf.ui.chart.HollowPieNewChart;
import com.zalnetro.cf.ui.chart.PieDataEntity;
import com.zalnetro.cf.ui.timeselector.view.PickerView;
import com.zalnetro.cf.utils.AlarmBrocast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A service technician's dispatch orders, drive tracking and settlements. */
@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {
    /** The technicians' base (the dealer's shop) and a machine's place (湖塘镇). */
    private static final Location BASE = gpsFix(31.7200, 119.9650);
    /**
     * Passed as the device position while the arrival route screen loads, so that screen starts
     * near the machine's place.
     */
    private static final Location SITE = gpsFix(31.7128, 119.9582);

    /**
     * Replaced in every setUp, so edits one test makes to the store never reach the next test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The app comes up before the backend is built; tearDown takes the app down again after
        // each test.
        AppTestSupport.setUpApp();
        server = TestBackend.fresh();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    // ---- helpers: the user's taps, the device's part, the server's rows ----

    /** The first shown view with exactly that text, or null. */
    private static View findText(View root, String text) {
        // Prunes both INVISIBLE and GONE subtrees, so text on a hidden tab page or a folded
        // section is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly. A TextView showing "派工单号：X" is not found by "X".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first over the children in index order, so when two visible views carry the same
        // text, the first in that order wins.
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap; ButterKnife's listeners take the next tap only after the main looper has run. */
    private static void click(View v) {
        // performClick returns false when the view has no click listener, so tapping a view that
        // cannot react fails the test here rather than silently doing nothing.
        assertTrue(v.performClick());
        // Running the queued main-thread work lets the listener's effects and the debounce that
        // ButterKnife resets on the looper finish before the next tap.
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        // Fails with a NullPointerException inside click if the id is not in this activity's
        // current layout.
        click(a.findViewById(id));
    }

    /** Taps the clickable view that holds the text, as a finger on it would. */
    private static void tap(View root, String text) throws InterruptedException {
        // A one-slot array lets the lambda hand out the view it found, because a lambda can only
        // capture effectively final locals.
        View[] v = new View[1];
        // Polls until the text appears, since lists and pages fill in asynchronously after network
        // answers.
        assertTrue("no '" + text + "' shown", idleUntil(() -> (v[0] = findText(root, text)) != null));
        View target = v[0];
        // Climbs from the text to the nearest clickable ancestor, such as a list row or a tab. If
        // nothing up to the root is clickable, the root itself is clicked and click's assertion
        // fails.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    private static void tap(Activity a, String text) throws InterruptedException {
        tap(a.getWindow().getDecorView(), text);
    }

    private static void clickInDialog(int id) {
        // Always acts on the most recently shown dialog, so it must be called before any other
        // dialog opens.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private static boolean shows(View root, String text) {
        // Checks the texts collected under the root, so a shown text that also appears on a hidden
        // page may still count, depending on texts.
        return texts(root).contains(text);
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in and taps the menu item on the home screen. */
    private static <T extends Activity> T openMenu(String account, String menu) throws Exception {
        // Every account in the test data shares this password. The returned home screen is the one
        // the menu tap acts on.
        UserMainActivity home = AppTestSupport.loginAs(account, "123456").get();
        tap(home, menu);
        // Waits for the activity the tap launched and builds it, with its type given by the
        // caller's target variable.
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    private static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        return AppTestSupport.<T>follow(intent).get();
    }

    private JsonObject row(String table, String field, Object value) {
        // The server answers on another thread, so the lookup holds the store's lock. The deep
        // copy returned can be read or edited without changing the stored row.
        Store store = server.store();
        synchronized (store) {
            JsonObject row = store.find(table, field, value);
            // A missing row gives null, and callers such as status then fail when they read a
            // field from it.
            return row == null ? null : row.deepCopy();
        }
    }

    private JsonObject dispatch(int disId) {
        return row("dispatches", "disId", disId);
    }

    private int status(int disId) {
        // Re-reads the row on every call, so tests can poll it inside idleUntil while the server
        // updates it.
        return Store.number(dispatch(disId), "status");
    }

    /** The last start of that service the app asked the system for, or null. */
    private static Intent startedService(Context context, Class<?> service) {
        Intent found = null;
        // Drains the whole queue of started services and keeps the last matching one. A later call
        // therefore sees only starts made after this call, which the restart check after the alarm
        // depends on.
        for (Intent i; (i = shadowOf((android.content.ContextWrapper) context).getNextStartedService()) != null; ) {
            // Starts without an explicit component are skipped, since they cannot name the service
            // class.
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    /** GPS fixes moving from one point to another, one a second of simulated time (the device's part). */
    private static void drive(Location from, Location to, long simMs) throws InterruptedException {
        // With simMs 30000 the loop runs t = 0, 1000, ..., 30000, giving 31 fixes that include
        // both end points. simMs must be positive: with 0 the single step divides 0 by 0.
        for (long t = 0; t <= simMs; t += 1000) {
            // Linear interpolation. Halfway through a drive from BASE to a point at latitude
            // 31.7068, f is 0.5 and the latitude is 31.72 + (31.7068 - 31.72) * 0.5 = 31.7134.
            double f = (double) t / simMs;
            Location fix = gpsFix(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f,
                    from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f);
            // The condition never becomes true, so the call is used only to let 1000 ms pass while
            // this fix is the device's position.
            idleUntil(() -> false, 1000, fix);
        }
    }

    /** The fragment views of the list screen's pages, in tab order. */
    private static View page(DispatchOrderListActivity list, int index) {
        // Finds pages by their tabTitle argument, not by list position, since the fragment
        // manager's order need not follow the tabs.
        List<Fragment> fragments = list.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // Index 0, 1 and 2 map to the waiting, in-progress and rejected tabs. Any other index
            // throws ArrayIndexOutOfBoundsException before the search.
            if (f.getArguments() != null && new String[]{"待接单", "进行中", "未通过"}[index].equals(f.getArguments().getString("tabTitle"))) {
                // Null if the fragment's view has not been created yet.
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static void tapInPopup(int id) {
        // Takes the popup most recently shown by the application, so it must follow the click that
        // opened the type menu.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(id));
    }

    /** The region manager's cost settlement, moved from this month (no statement yet) to 2024-03. */
    private static CostSettlementActivity costOfMarch2024() throws Exception {
        // This account is a region manager. The screen opens on the current month, which has no
        // statement, so noData must show before the month is changed.
        CostSettlementActivity cost = openMenu("13900000004", "区域长结算申请");
        assertTrue(idleUntil(() -> cost.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        click(cost, R.id.thismoth);
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        // Both columns are dragged downward toward earlier values by the distance back from today.
        // A target two years back gives rows = 2, and a target later in the year than now gives a
        // negative count, which drags upward.
        dragPicker(picker.findViewById(R.id.year_pv), now.get(Calendar.YEAR) - 2024);
        dragPicker(picker.findViewById(R.id.month_pv), now.get(Calendar.MONTH) - Calendar.MARCH);
        click(picker.findViewById(R.id.tv_select));
        return cost;
    }

    /** A finger drags the picker column by that many rows (down = earlier values), then lets go. */
    private static void dragPicker(PickerView pv, int rows) {
        // One fifth of the column's height is taken as a row's height. A column not yet laid out
        // has height 0, and then 1 pixel per row is used. With height 500 and rows 2, the move
        // ends at y = 10 + 2 * 100 = 210.
        float item = pv.getHeight() > 0 ? pv.getHeight() / 5f : 1;
        long t = SystemClock.uptimeMillis();
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + rows * item, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10 + rows * item, 0));
        // Lets the picker's settle animation run for half a second so the chosen value is final
        // before tv_select is clicked.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A finger drags the list up by that many pixels and holds still before letting go: no fling. */
    private static void dragUp(View list, int px) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down px pixels below the top and moves to y = 0, so the content scrolls
        // up by px and shows later rows.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, px, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
        // A second move to the same point a full second later brings the tracked velocity to zero,
        // so letting go starts no fling and the list stops where it was dragged.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Every row of the order's step timeline, as its texts. */
    private static List<String> steps(Activity detail) {
        // The timeline is a ListView; getView with no recycled view builds every row, including
        // rows scrolled out of sight.
        ListView process = detail.findViewById(R.id.dispatchProcess_view);
        List<String> out = new ArrayList<>();
        // Until the detail answer arrives, the adapter is unset and the list is empty rather than
        // null.
        if (process.getAdapter() != null) {
            for (int i = 0; i < process.getAdapter().getCount(); i++) {
                out.addAll(texts(process.getAdapter().getView(i, null, process)));
            }
        }
        return out;
    }

    /** Every row of a list, bound as the list would bind it, as its texts. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for each position, so off-screen rows are read
            // too. The load-more footer, when present, adds whatever texts it binds.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.addAll(texts(holder.itemView));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<PieDataEntity> pie(HollowPieNewChart chart) throws ReflectiveOperationException {
        // The slices are read from the chart's private mDataList field through reflection, in the
        // order the screen added them.
        Field f = HollowPieNewChart.class.getDeclaredField("mDataList");
        f.setAccessible(true);
        return (List<PieDataEntity>) f.get(chart);
    }

    // ---- the jobs ----

    @Test
    public void browseMyOrdersByState_wholeOrPower_search() throws Exception {
        // This account is a whole-machine technician with orders in each state.
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        assertTrue(idleUntil(() -> shows(page(list, 0), "PG202404010001")));
        assertTrue(shows(page(list, 0), "待接单"));
        // The closed order must not appear on the waiting page even though it belongs to the same
        // technician.
        assertFalse(shows(page(list, 0), "PG202403250006")); // closed: not waiting any more

        tap(list, "进行中");
        // Both in-progress orders must be loaded; the waiting condition checks the two together
        // because the page fills in one answer.
        assertTrue(idleUntil(() -> shows(page(list, 1), "PG202404020002") && shows(page(list, 1), "PG202403200004")));
        assertTrue(shows(page(list, 1), "出发"));
        assertTrue(shows(page(list, 1), "填写维修单"));
        tap(list, "未通过");
        assertTrue(idleUntil(() -> shows(page(list, 2), "PG202403150003")));
        assertTrue(shows(page(list, 2), "终审驳回"));

        // search the page in front by factory number
        tap(list, "进行中");
        ((EditText) list.findViewById(R.id.search_detail_view)).setText("F2023040502");
        // The search applies to the page in front, here the in-progress page, which keeps only the
        // order with that factory number.
        click(list, R.id.title_search);
        assertTrue(idleUntil(() -> !shows(page(list, 1), "PG202404020002")));
        assertTrue(shows(page(list, 1), "PG202403200004"));
        // the search is kept while the type changes: under 动力 no whole-machine order is left
        click(list, R.id.machine_type);
        // This popup item switches the type to 动力, as the next assertion checks.
        tapInPopup(R.id.baidumap_view);
        assertEquals("动力", text(list, R.id.machine_type));
        // The search text is still set, and no order that matches it is a power unit, so the page
        // empties.
        assertTrue(idleUntil(() -> page(list, 1).findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        assertFalse(shows(page(list, 1), "PG202403200004"));

        // this technician has no power-unit orders: every page shows its empty state
        ((EditText) list.findViewById(R.id.search_detail_view)).setText("");
        click(list, R.id.machine_type);
        tapInPopup(R.id.baidumap_view);
        assertEquals("动力", text(list, R.id.machine_type));
        // Each of the three pages must reach its empty state, so the filter applies to all of
        // them, not only the page in front.
        for (int i = 0; i < 3; i++) {
            View page = page(list, i);
            assertTrue(idleUntil(() -> page.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        }
        assertFalse(shows(page(list, 0), "PG202404010001"));

        click(list, R.id.machine_type);
        // This item switches the type back, so the waiting order reappears.
        tapInPopup(R.id.showroute_view);
        tap(list, "待接单");
        tap(page(list, 0), "PG202404010001");
        Intent open = AppTestSupport.nextStarted(list);
        assertEquals(DispatchOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen is opened with the order's disId, not its visible number.
        assertEquals(2001, open.getIntExtra("dispatchId", 0));
    }

    @Test
    public void searchedOrdersLoadTheirNextPageFiltered() throws Exception {
        // eleven orders in progress for F2023040502, ten of them newer than any other
        for (int i = 1; i <= 10; i++) {
            // dispatch returns a deep copy, so editing and adding it creates a new order and
            // leaves order 2004 as it was. For i = 1 the copy gets disId 2401, a number ending in
            // 11 and an update minute of 11.
            JsonObject order = dispatch(2004);
            order.addProperty("disId", 2400 + i);
            order.addProperty("disNum", "PG2024041004" + (10 + i));
            order.addProperty("updateTime", "2024-04-10 10:" + (10 + i) + ":00");
            server.store().table("dispatches").add(order);
        }
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        tap(list, "进行中");
        RecyclerView orders = page(list, 1).findViewById(R.id.dispatchlist_view);
        // Eleven items are loaded at first; the later updateTimes put the ten copies ahead of the
        // older in-progress orders.
        assertTrue(idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 11));
        // The searched list arrives in a new adapter. Comparing against this reference keeps the
        // next wait from passing on the old list, which also holds eleven items.
        RecyclerView.Adapter<?> unfiltered = orders.getAdapter();
        ((EditText) list.findViewById(R.id.search_detail_view)).setText("F2023040502");
        click(list, R.id.title_search);
        assertTrue(idleUntil(() -> orders.getAdapter() != unfiltered && orders.getAdapter().getItemCount() == 11));
        // Scrolling to the last position is what makes the list ask for its next page, and the
        // search must go with that request.
        orders.smoothScrollToPosition(10);
        assertTrue(idleUntil(() -> orders.getAdapter().getItemCount() > 11));
        assertTrue(rows(orders).contains("PG202403200004"));
        assertFalse(rows(orders).contains("PG202404020002")); // F2023070401: not searched for
    }

    @Test
    public void waitingOrdersLoadTheirNextPageAfterAnOfflineTry() throws Exception {
        // eleven more waiting orders, newer than PG202404010001: it is on the second page
        for (int i = 1; i <= 11; i++) {
            JsonObject order = dispatch(2001);
            order.addProperty("disId", 2500 + i);
            order.addProperty("disNum", "PG2024041101" + (10 + i));
            order.addProperty("updateTime", "2024-04-11 10:" + (10 + i) + ":00");
            server.store().table("dispatches").add(order);
        }
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        RecyclerView orders = page(list, 0).findViewById(R.id.dispatchlist_view);
        assertTrue(idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 11)); // ten orders and the footer
        // offline (the device's part): scrolling to the end loads nothing
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be put back unchanged after the offline attempt.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        dragUp(orders, 3000);
        // With no network, reaching the end shows the page's empty-state view instead of loading
        // more.
        assertEquals(View.VISIBLE, page(list, 0).findViewById(R.id.noData).getVisibility());
        // back online, the next scroll to the end loads the second page
        shadowOf(cm).setActiveNetworkInfo(online);
        dragUp(orders, 3000);
        // The retry must work once the network is back, so the failed attempt leaves no state that
        // blocks further loads.
        assertTrue(idleUntil(() -> orders.getAdapter().getItemCount() > 11));
        assertTrue(rows(orders).contains("PG202404010001"));
    }

    @Test
    public void viewOrder_callCustomer_machineOnMap_reviewDepartureAndArrival() throws Exception {
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        tap(list, "进行中");
        tap(page(list, 1), "PG202403200004");
        // The detail activity is built from the intent the row tap started.
        DispatchOrderDetailActivity detail = AppTestSupport.<DispatchOrderDetailActivity>waitAndFollow(list).get();
        assertTrue(idleUntil(() -> shows(detail, "派工单号：PG202403200004")));
        for (String shown : new String[]{"王大田", "13900000001", "产品系列：4LZ-5系列", "产品型号：4LZ-5A", "条码号：NJ4LZ50002",
                "购买时间：2023-09-02", "外出(本地用户)", "江苏省常州市武进区牛塘镇", "2024-03-20 09:15", "确定"}) {
            assertTrue(shown, shows(detail, shown));
        }
        // the timeline: accepted, departed, arrived ... the repair order, then its first review
        List<String> steps = steps(detail);
        // Checks the timeline rows by their texts; they must include acceptance, the two drive
        // legs and the waiting first review.
        assertTrue(steps.toString(), steps.contains("已接单") && steps.contains("出发~农机") && steps.contains("出发~到达") && steps.contains("待初审"));
        // the description folds out
        assertFalse(shows(detail, "割台不转，链条异响"));
        // The fault description stays hidden until unfold_view is clicked.
        click(detail, R.id.unfold_view);
        assertTrue(shows(detail, "割台不转，链条异响"));

        // call the customer: the dialer gets the number
        click(detail, R.id.dial_view);
        // The confirm dialog shows the number under the word 拨号; nothing is dialed until ok_view
        // is clicked.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨号\n13900000001"));
        clickInDialog(R.id.ok_view);
        Intent dial = AppTestSupport.nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(detail, R.id.machinemap_view);
        Intent map = AppTestSupport.nextStarted(detail);
        assertEquals(MachineMapActivity.class.getName(), map.getComponent().getClassName());
        // Coordinates travel as "longitude,latitude" strings, the opposite order to gpsFix's
        // arguments.
        assertEquals("119.9712,31.6935", map.getStringExtra("taskLocation"));
        // the map screen opens and marks the machine's place
        List<String> marked = AppTestSupport.markedOnMap(map);
        assertTrue(marked.toString(), marked.contains("119.9712,31.6935"));

        // the steps 出发 and 到达 open the route as it was planned and as it was driven
        ListView process = detail.findViewById(R.id.dispatchProcess_view);
        // Position 2 of the timeline is the departure step. Clicking it opens the planned route
        // with type "2", which shows the route read-only.
        process.performItemClick(null, 2, 2);
        Intent departure = AppTestSupport.nextStarted(detail);
        assertEquals(PackerRouteMapActivity.class.getName(), departure.getComponent().getClassName());
        assertEquals("2", departure.getStringExtra("type"));
        // The start point is BASE in longitude,latitude order, from latitude 31.7200 and longitude
        // 119.9650.
        assertEquals("119.9650,31.7200", departure.getStringExtra("startLocation"));
        PackerRouteMapActivity planned = follow(departure);
        // In this read-only mode the confirm button is hidden and the remarks field is disabled,
        // while the stored remark text is still shown.
        assertEquals(View.GONE, planned.findViewById(R.id.sure).getVisibility());
        assertTrue(idleUntil(() -> "无备注".equals(text(planned, R.id.remarks)), 30_000, BASE));
        assertFalse(planned.findViewById(R.id.remarks).isEnabled());

        // Position 3 is the arrival step, which opens the route as driven, with the distance
        // confirmed at departure.
        process.performItemClick(null, 3, 3);
        Intent arrival = AppTestSupport.nextStarted(detail);
        assertEquals(PackerArriveRouteMapActivity.class.getName(), arrival.getComponent().getClassName());
        assertEquals("119.9712,31.6935", arrival.getStringExtra("taskLocation"));
        assertEquals("3.50", arrival.getStringExtra("confirmDistance"));
        // Earlier toasts are cleared so the wait below matches only a toast from this screen.
        ShadowToast.reset();
        PackerArriveRouteMapActivity driven = follow(arrival);
        assertTrue(idleUntil(() -> "无备注".equals(text(driven, R.id.remarks)), 30_000, SITE));
        // no route service can be reached here: the route search answers with its error
        assertTrue(idleUntil(() -> "没有搜索到相关路线".equals(lastToast())));
        // No route was found, so the distance shown stays 0 km rather than the stored 3.50.
        assertEquals("距离：0km", text(driven, R.id.distance));
    }

    @Test
    public void acceptDepartDriveArrive_theRecordedTrackIsSaved() throws Exception {
        // Stays the device position for location requests that are not given a fix of their own,
        // until it is reassigned further on.
        AppTestSupport.deviceFix = BASE; // where the phone is
        // a power-unit technician's list opens on 动力; this order (the owner's report 4) is a whole machine
        DispatchOrderListActivity list = openMenu("13900000014", "派工单");
        assertTrue(idleUntil(() -> shows(page(list, 0), "PG202404030101")));
        click(list, R.id.machine_type);
        // Switching the type to whole machines hides the power-unit order and shows this
        // whole-machine one.
        tapInPopup(R.id.showroute_view);
        assertTrue(idleUntil(() -> !shows(page(list, 0), "PG202404030101")));
        tap(page(list, 0), "PG202403280106");
        DispatchOrderDetailActivity detail = AppTestSupport.<DispatchOrderDetailActivity>waitAndFollow(list).get();
        assertTrue(idleUntil(() -> shows(detail, "接受派工")));
        assertTrue(shows(detail, "脱粒滚筒堵塞"));

        // accept: with the phone's position, 7 -> 8
        click(detail, R.id.receive_view);
        // Acceptance waits for the device's position, which is sent with the request and stored as
        // orderLocation in longitude-first order.
        assertTrue(idleUntil(() -> status(2106) == 8, 30_000, BASE));
        assertTrue(Store.text(dispatch(2106), "orderLocation").startsWith("119.96"));
        assertTrue(idleUntil(() -> shows(detail, "确定") && steps(detail).contains("已接单")));

        // depart: the expected arrival time is required, then the route and its distance
        click(detail, R.id.receive_view);
        // Departing without an expected arrival time only shows a toast; no route screen starts.
        assertEquals("请输入预估到达时间", lastToast());
        click(detail, R.id.write_time_detail);
        // Confirming the time picker without moving it accepts its default value, which the field
        // then shows.
        clickInDialog(R.id.tv_select);
        String expected = text(detail, R.id.write_time_detail);
        assertTrue(expected.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        click(detail, R.id.receive_view);
        // The route screen is started for a result, so its answer is handed back manually below,
        // as the system would on return.
        Intent routeIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("1", routeIntent.getStringExtra("type"));
        assertEquals("119.9712,31.6935", routeIntent.getStringExtra("taskLocation"));
        PackerRouteMapActivity route = follow(routeIntent);
        // no route service can be reached here: the route search answers with its error, distance 0
        assertTrue(idleUntil(() -> "没有搜索到相关路线".equals(lastToast()), 30_000, BASE));
        assertEquals("距离：0km", text(route, R.id.distance));
        ((EditText) route.findViewById(R.id.remarks)).setText("走常武路");
        click(route, R.id.sure);
        assertTrue(route.isFinishing());
        // The result carries the remark and the distance that the detail screen sends with the
        // departure.
        shadowOf(detail).receiveResult(routeIntent, shadowOf(route).getResultCode(), shadowOf(route).getResultIntent());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定出发"));
        clickInDialog(R.id.ok_view);

        // the system starts the tracking service the screen asks for
        Intent serviceIntent = startedService(detail, LocationService.class);
        assertEquals("2106", serviceIntent.getStringExtra("disnum"));
        // startId 1 for the first start; the restart below uses 2, as the system would count them.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, serviceIntent).create().startCommand(0, 1);
        assertTrue(idleUntil(() -> status(2106) == 9, 30_000, BASE));
        assertEquals("走常武路", Store.text(dispatch(2106), "remarks"));
        assertEquals(expected, Store.text(dispatch(2106), "expectTime"));
        // The failed route search left a distance of 0, which goes up as the confirmed distance.
        assertEquals("0", Store.text(dispatch(2106), "confirmDistance"));

        Location site = gpsFix(31.6935, 119.9712);
        Location halfway = gpsFix(31.7068, 119.9681);
        drive(BASE, halfway, 30_000);
        // After the first half of the drive the device stands at the halfway point, so the
        // restarted service's first position is there.
        AppTestSupport.deviceFix = halfway;
        // the system stops the service on the way: an alarm brings it back
        service.destroy();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmBrocast.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Firing the alarm delivers its broadcast to AlarmBrocast; running the looper lets it ask
        // for the service again.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        // The queue was drained at the first start, so this finds only the restart.
        Intent restart = startedService(RuntimeEnvironment.getApplication(), LocationService.class);
        service = Robolectric.buildService(LocationService.class, restart).create().startCommand(0, 2);
        drive(halfway, site, 30_000);
        AppTestSupport.deviceFix = site;

        // on the way: the position on demand
        assertTrue(idleUntil(() -> shows(detail, "上传位置")));
        click(detail, R.id.submit_location);
        assertTrue(idleUntil(() -> "上传位置成功".equals(lastToast()), 30_000, site));
        assertTrue(Store.text(row("dispatchLocations", "disId", 2106), "location").matches("119\\.9\\d+,31\\.\\d+"));

        List<String> recorded = new ArrayList<>();
        // Fixes recorded while driving sit in the local LitePal database until arrival.
        for (MyLOcationModel m : LitePal.findAll(MyLOcationModel.class)) {
            recorded.add(m.getMyLongitude() + "," + m.getMyLatitude());
        }
        // More than four points, since the two 30-second drives fed 62 fixes.
        assertTrue(recorded.size() > 4);

        // arrive: 9 -> 10, and the points recorded on the way go up as the order's track
        click(detail, R.id.receive_view);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定到达"));
        clickInDialog(R.id.ok_view);
        assertTrue(idleUntil(() -> status(2106) == 10, 30_000, site));
        assertTrue(idleUntil(() -> !Store.text(dispatch(2106), "recordId").isEmpty()));
        JsonObject track = row("driveTracks", "dispatchId", 2106);
        List<String> saved = new ArrayList<>();
        track.getAsJsonArray("driveLocation").forEach(e -> saved.add(e.getAsString()));
        // The uploaded track must equal the local records in content and in order.
        assertEquals(recorded, saved);
        assertTrue(Store.text(dispatch(2106), "endLocation").matches("119\\.9\\d+,31\\.\\d+"));
        assertTrue(idleUntil(() -> steps(detail).contains("到达")));
        service.destroy();

        // the owner's report follows the order: accepted, departed and arrived, the expected time
        JsonObject report = row("reports", "reportId", 4);
        // The owner's report moves along with the order and keeps the technician's expected time.
        assertEquals(3, Store.number(report, "status"));
        assertEquals("10", Store.text(report, "disStatus"));
        assertEquals(expected, Store.text(report, "exceptTime"));
        List<Integer> reportSteps = new ArrayList<>();
        report.getAsJsonArray("steps").forEach(e -> reportSteps.add(e.getAsJsonObject().get("status").getAsInt()));
        // The report's step statuses in order: 9 and 10 come from the order's departure and
        // arrival.
        assertEquals("[1, 2, 3, 9, 10]", reportSteps.toString());
        // and the position sent on the way is the technician's last one
        assertEquals(Store.text(row("dispatchLocations", "disId", 2106), "location"), Store.text(row("accounts", "userId", 1014), "location"));
    }

    @Test
    public void acceptingAnOrderThatChangedMeanwhileIsRefused() throws Exception {
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        tap(page(list, 0), "PG202404010001");
        DispatchOrderDetailActivity detail = AppTestSupport.<DispatchOrderDetailActivity>waitAndFollow(list).get();
        assertTrue(idleUntil(() -> shows(detail, "接受派工")));
        // meanwhile the dealer gives the order to another technician
        synchronized (server.store()) {
            // Reassigning the order under the store's lock stands for a dealer acting while the
            // detail screen is open.
            server.store().find("dispatches", "disId", 2001).addProperty("repairUserId", 1014);
        }
        click(detail, R.id.receive_view);
        assertTrue(idleUntil(() -> "您不是该派工单的服务人员".equals(lastToast()), 30_000, BASE));
        // After the refusal the accept button becomes usable again, and the order keeps status 7.
        assertTrue(idleUntil(() -> detail.findViewById(R.id.receive_view).isEnabled()));
        assertEquals(7, status(2001));
        // and a step the order has already passed
        synchronized (server.store()) {
            JsonObject order = server.store().find("dispatches", "disId", 2001);
            order.addProperty("repairUserId", 1003);
            // The order is given back but already accepted, so the request now fails on its state
            // instead.
            order.addProperty("status", 8);
        }
        click(detail, R.id.receive_view);
        assertTrue(idleUntil(() -> "派工单状态已变更，请刷新后重试".equals(lastToast()), 30_000, BASE));
        assertEquals(8, status(2001));
        // Neither refusal writes a position, so orderLocation stays empty.
        assertTrue(Store.text(dispatch(2001), "orderLocation").isEmpty());
    }

    @Test
    public void powerUnitOrder_acceptDepartSendPositionArrive() throws Exception {
        // Fixes far from the other tests' area, so the stored positions are checked by this
        // region's pattern.
        Location base = gpsFix(31.7190, 117.1650);
        Location site = gpsFix(31.7100, 117.1700);
        AppTestSupport.deviceFix = base; // where the phone is
        DispatchOrderListActivity list = openMenu("13900000014", "派工单");
        assertEquals("动力", text(list, R.id.machine_type));
        tap(page(list, 0), "PG202404030101");
        // Power-unit orders open a different detail screen.
        DispatchSinOrderDetailActivity detail = AppTestSupport.<DispatchSinOrderDetailActivity>waitAndFollow(list).get();
        assertTrue(idleUntil(() -> shows(detail, "接受派工")));
        assertTrue(shows(detail, "排灌机械") && shows(detail, "喷灌机组") && shows(detail, "李春耕"));
        assertTrue(shows(detail, "柴油机启动后熄火"));
        click(detail, R.id.machinemap_view);
        List<String> marked = AppTestSupport.markedOnMap(AppTestSupport.nextStarted(detail));
        assertTrue(marked.toString(), marked.contains("117.1700,31.7100"));

        click(detail, R.id.receive_view);
        assertTrue(idleUntil(() -> status(2101) == 8, 30_000, base));
        assertTrue(idleUntil(() -> shows(detail, "确定")));
        // the accepted order's update event loads it once more, which folds the description again
        idleUntil(() -> false, 2_000, null);
        // once accepted, the description folds out
        assertFalse(shows(detail, "柴油机启动后熄火"));
        click(detail, R.id.unfold_view);
        assertTrue(shows(detail, "柴油机启动后熄火"));

        click(detail, R.id.receive_view);
        assertEquals("请输入预估到达时间", lastToast());
        click(detail, R.id.write_time_detail);
        clickInDialog(R.id.tv_select);
        click(detail, R.id.receive_view);
        Intent routeIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        PackerRouteMapActivity route = follow(routeIntent);
        assertTrue(idleUntil(() -> "没有搜索到相关路线".equals(lastToast()), 30_000, base));
        click(route, R.id.sure);
        shadowOf(detail).receiveResult(routeIntent, shadowOf(route).getResultCode(), shadowOf(route).getResultIntent());
        clickInDialog(R.id.ok_view);
        assertTrue(idleUntil(() -> status(2101) == 9, 30_000, base));
        // power-unit orders are not tracked by the service
        assertNull(startedService(detail, LocationService.class));
        AppTestSupport.deviceFix = site;

        assertTrue(idleUntil(() -> shows(detail, "上传位置")));
        click(detail, R.id.submit_location);
        assertTrue(idleUntil(() -> "上传位置成功".equals(lastToast()), 30_000, site));
        // The uploaded position is the site's, in longitude-first order, matching this region's
        // pattern.
        assertTrue(Store.text(row("dispatchLocations", "disId", 2101), "location").matches("117\\.1\\d+,31\\.7\\d+"));

        click(detail, R.id.receive_view);
        clickInDialog(R.id.ok_view);
        assertTrue(idleUntil(() -> status(2101) == 10, 30_000, site));
        assertTrue(Store.text(dispatch(2101), "endLocation").matches("117\\.1\\d+,31\\.7\\d+"));
    }

    @Test
    public void completedOrders_openOneWithItsRepairOrderAndRating() throws Exception {
        CompletedDispatchOrderActivity done = openMenu("13900000003", "已完成维修单据");
        // Completed orders are listed by factory number; the in-progress one is left out.
        assertTrue(idleUntil(() -> shows(done, "出厂编号：F2023070401") && shows(done, "出厂编号：F2023090403")));
        assertFalse(shows(done, "出厂编号：F2023040502")); // in progress, not completed
        tap(done, "出厂编号：F2023070401");
        CompletedDispatchOrderDetailActivity detail = AppTestSupport.<CompletedDispatchOrderDetailActivity>waitAndFollow(done).get();
        assertTrue(idleUntil(() -> shows(detail, "派工单号：PG202403020005")));
        assertTrue(shows(detail, "完成时间：2024-03-02 14:00:00") && shows(detail, "创建时间：2024-03-02 08:10:00"));

        click(detail, R.id.repairorder_detail_view);
        Intent repair = AppTestSupport.nextStarted(detail);
        assertEquals(RepairOrderDetailActivity.class.getName(), repair.getComponent().getClassName());
        // The repair and comment screens take their ids as strings, while the dispatch detail
        // takes an int.
        assertEquals("1", repair.getStringExtra("repairId"));
        click(detail, R.id.user_comment_view);
        Intent comment = AppTestSupport.nextStarted(detail);
        assertEquals(ReadCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("1", comment.getStringExtra("commentId"));
        // The rating screen is actually built here to check that the comment text loads.
        ReadCommentActivity rating = follow(comment);
        assertTrue(idleUntil(() -> shows(rating, "师傅来得及时，修得很专业")));
        click(detail, R.id.dispatchorder_detail_view);
        assertEquals(2005, AppTestSupport.nextStarted(detail).getIntExtra("dispatchId", 0));

        // the order closed on review has no costs: it opens with a zero total
        tap(done, "出厂编号：F2023090403");
        CompletedDispatchOrderDetailActivity closed = AppTestSupport.<CompletedDispatchOrderDetailActivity>waitAndFollow(done).get();
        assertTrue(idleUntil(() -> shows(closed, "派工单号：PG202403250006")));
        // With no costs the total reads zero and the chart is hidden.
        assertEquals("费用合计：¥ 0.0", text(closed, R.id.all_cost));
        assertEquals(View.GONE, closed.findViewById(R.id.chart).getVisibility());
    }

    @Test
    public void completedPowerOrder_costBreakdown() throws Exception {
        // and a power unit order closed on review, with no costs
        JsonObject closed = dispatch(2301);
        closed.addProperty("disId", 2302);
        closed.addProperty("disNum", "PG202403290302");
        closed.addProperty("factoryNum", "F2023119506");
        closed.addProperty("repairOpinion", 1);
        for (String cost : new String[]{"distanceCost", "timeCost", "otherFee"}) {
            closed.remove(cost);
        }
        server.store().table("dispatches").add(closed);
        // a dealer who repaired a power unit himself
        CompletedDispatchOrderActivity done = openMenu("13900000005", "已完成维修单据");
        // This dealer has no whole-machine orders, so the list starts empty until the type is
        // switched to power units.
        assertTrue(idleUntil(() -> done.findViewById(R.id.noData).getVisibility() == View.VISIBLE)); // no whole machines
        click(done, R.id.machine_type);
        tapInPopup(R.id.baidumap_view);
        tap(done, "出厂编号：F2023119505");
        SinCompletedDispatchOrderDetailActivity detail = AppTestSupport.<SinCompletedDispatchOrderDetailActivity>waitAndFollow(done).get();
        assertTrue(idleUntil(() -> shows(detail, "派工单号：PG202403270301")));
        HollowPieNewChart chart = detail.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        List<String> slices = new ArrayList<>();
        for (PieDataEntity e : pie(chart)) {
            slices.add(e.getName() + " " + e.getValue());
        }
        // Three slices in the order the screen adds them; the total is 18 + 10 + 80 = 108.
        assertEquals("[里程费 18.0, 其他费用 10.0, 工时费 80.0]", slices.toString());
        assertEquals(View.GONE, detail.findViewById(R.id.user_comment_view).getVisibility()); // not rated

        tap(done, "出厂编号：F2023119506");
        SinCompletedDispatchOrderDetailActivity closedDetail = AppTestSupport.<SinCompletedDispatchOrderDetailActivity>waitAndFollow(done).get();
        assertTrue(idleUntil(() -> shows(closedDetail, "派工单号：PG202403290302")));
        // Here the expected total has a non-breaking space after the currency sign.
        assertTrue(shows(closedDetail, "费用合计：¥\u00a00.0"));
    }

    @Test
    public void monthlyCostSettlement() throws Exception {
        // The settlement screen, moved to the past month that has a statement.
        CostSettlementActivity cost = costOfMarch2024();
        assertEquals("2024-03", text(cost, R.id.thismoth));
        assertTrue(idleUntil(() -> cost.findViewById(R.id.myScrollView).getVisibility() == View.VISIBLE));
        // the tractor line (the screen's first line filter): one order, 45 + 0 + 150
        assertEquals("待结费用：195.0元", text(cost, R.id.daijie_cost));
        assertEquals("结算单已通过", text(cost, R.id.status));
        // Nothing has been paid yet, so the paid-amount line is hidden.
        assertEquals(View.GONE, cost.findViewById(R.id.yijie_cost).getVisibility()); // not paid yet
        List<String> slices = new ArrayList<>();
        for (PieDataEntity e : pie(cost.findViewById(R.id.chart))) {
            slices.add(e.getName() + " " + e.getValue());
        }
        assertEquals("[里程费 45.0, 其他费用 0.0, 工时费 150.0]", slices.toString());
        // the status timeline: generated, passed, then the payment order to come
        List<String> timeline = rows(cost.findViewById(R.id.myRecyclerView));
        // The third entry is the payment step still to come, shown before it happens.
        assertTrue(timeline.toString(), timeline.contains("结算单已生成") && timeline.contains("结算单已通过") && timeline.contains("付款单已生成"));

        // the product lines: 全部 first, then each line of the catalog
        click(cost, R.id.thismodel);
        // The product line picker opens in a dialog titled 选择产品线.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择产品线")));
        // Confirming without moving the column picks its first entry, 全部.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        assertEquals("全部", text(cost, R.id.thismodel));
        // All lines together add the other lines' costs of 28 + 15 + 100 to the tractor line's
        // 195.
        assertTrue(idleUntil(() -> "待结费用：338.0元".equals(text(cost, R.id.daijie_cost)))); // 195 + 28 + 15 + 100
        click(cost, R.id.thismodel);
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.month_pv) != null));
        Dialog lines = ShadowDialog.getLatestDialog();
        // The product line column reuses the month_pv id. Dragging up two rows moves two entries
        // later, to 收获机.
        dragPicker(lines.findViewById(R.id.month_pv), -2);
        click(lines.findViewById(R.id.tv_select));
        assertEquals("收获机", text(cost, R.id.thismodel));
        // 143 = 28 + 15 + 100, the total for all lines less the tractor line's 195.
        assertTrue(idleUntil(() -> "待结费用：143.0元".equals(text(cost, R.id.daijie_cost))));
    }

    @Test
    public void costSettlementRefreshedAfterPaymentShowsItsPaidTimeline() throws Exception {
        CostSettlementActivity cost = costOfMarch2024();
        assertTrue(idleUntil(() -> "结算单已通过".equals(text(cost, R.id.status))));
        // meanwhile the payment order is made and paid
        Store store = server.store();
        synchronized (store) {
            // The statement is changed under the store's lock while the screen shows it: its
            // status becomes 4 and two timeline entries are added.
            JsonObject statement = store.find("statements", "id", 1);
            statement.addProperty("status", 4);
            for (int step : new int[]{3, 4}) {
                JsonObject entry = new JsonObject();
                entry.addProperty("status", step);
                // Each entry gets a createTime on its own day, built from its step number.
                entry.addProperty("createTime", "2024-04-0" + (step + 2) + " 09:00:00");
                entry.addProperty("updateTime", "");
                statement.getAsJsonArray("timeArr").add(entry);
            }
        }
        click(cost, R.id.refresh);
        // The refresh reloads the statement, which now reads as paid.
        assertTrue(idleUntil(() -> "已付款".equals(text(cost, R.id.status))));
        // generated, passed, payment order, paid: no step to come
        assertEquals(4, ((RecyclerView) cost.findViewById(R.id.myRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void reportMyPosition() throws Exception {
        Location here = gpsFix(31.7150, 119.9600);
        AppTestSupport.deviceFix = here; // where the phone is
        UserMainActivity home = AppTestSupport.loginAs("13900000003", "123456").get();
        tap(home, "个人位置");
        PackersPersonLocationActivity where = AppTestSupport.<PackersPersonLocationActivity>waitAndFollow(home).get();
        assertEquals("提交", text(where, R.id.title_shen));
        // The submit button starts disabled and becomes usable only after the screen gets a
        // position fix.
        assertFalse(where.findViewById(R.id.title_shen).isEnabled()); // until the position is known
        assertTrue(idleUntil(() -> where.findViewById(R.id.title_shen).isEnabled(), 30_000, here));

        // the account is gone on the server: the message shows and the button comes back
        JsonObject account;
        synchronized (server.store()) {
            // The account row is kept so the same object can be put back after the failed submit.
            account = server.store().user(1003);
            server.store().table("accounts").remove(account);
        }
        click(where, R.id.title_shen);
        assertTrue(idleUntil(() -> "用户不存在".equals(lastToast())));
        assertTrue(idleUntil(() -> where.findViewById(R.id.title_shen).isEnabled()));
        // On failure the screen stays open so the user can try again.
        assertFalse(where.isFinishing());

        synchronized (server.store()) {
            server.store().table("accounts").add(account);
        }
        click(where, R.id.title_shen);
        assertTrue(idleUntil(() -> "提交成功".equals(lastToast())));
        // Success closes the screen after the toast.
        assertTrue(where.isFinishing());
        assertTrue(Store.text(row("accounts", "userId", 1003), "location").startsWith("119.96"));
        // The submit updates the account and also adds a row to the location records.
        assertTrue(Store.text(row("locationRecords", "userId", 1003), "location").startsWith("119.96"));
    }

    @Test
    public void machineDetailsByBarCode_reloadAfterNoData() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000003", "123456").get();
        // nothing in the app starts this screen: the host starts it with the bar code it reads
        PackersMachineInfoActivity info = follow(new Intent(home, PackersMachineInfoActivity.class).putExtra("barCode", "NJ704A0001"));
        assertTrue(idleUntil(() -> info.findViewById(R.id.myScrollView).getVisibility() == View.VISIBLE));
        // The machine's details, its readings and its online state are all shown once the scroll
        // view appears.
        for (String shown : new String[]{"农机详情", "产品系列：704系列", "条码号：NJ704A0001", "油压：12.5", "水温：85", "电压：24.1",
                "转速：1800", "在线", "江苏省常州市武进区湖塘镇"}) {
            assertTrue(shown, shows(info, shown));
        }

        // a bar code the server does not know yet: no data, and 重新加载 asks again
        PackersMachineInfoActivity unknown = follow(new Intent(home, PackersMachineInfoActivity.class).putExtra("barCode", "NJ704A0009"));
        assertTrue(idleUntil(() -> unknown.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        synchronized (server.store()) {
            // The new machine is a copy of another one under the unknown bar code, so the reload
            // finds it.
            JsonObject machine = server.store().find("machines", "barCode", "NJ704B0004").deepCopy();
            machine.addProperty("barCode", "NJ704A0009");
            server.store().table("machines").add(machine);
        }
        // The refresh button reloads with the same bar code, and the offline copied machine is
        // then shown.
        click(unknown, R.id.refresh);
        assertTrue(idleUntil(() -> unknown.findViewById(R.id.myScrollView).getVisibility() == View.VISIBLE));
        assertTrue(shows(unknown, "条码号：NJ704A0009") && shows(unknown, "离线"));
    }
}

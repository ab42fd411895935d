/*
 * Drives the app's repair-order, repair-report and review screens end to end under Robolectric
 * against the test backend's server, checking both what the screens show and what the server's
 * store holds afterwards. Each test takes its server from TestBackend.fresh() before it runs, logs
 * in through openMenu, and acts only through user-level helpers. tap finds a view by its visible
 * text across every window, and click fires a view and then runs the main looper. askedFor and
 * answer pass screens started for a result back and forth by hand. Every direct read or change of
 * the store is done while holding the store's lock.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.packers.AuditNotPassedActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderListActivity;
import com.zalnetro.cf.activity.packers.MachinePartsActivity;
import com.zalnetro.cf.activity.packers.PackerRepaieDetailActivity;
import com.zalnetro.cf.activity.packers.PackersRepairActivity;
import com.zalnetro.cf.activity.packers.RepairOrderDetailActivity;
import com.zalnetro.cf.activity.packers.RepairOrderDetailReviewActivity;
import com.zalnetro.cf.activity.packers.RepairRouteMapActivity;
import com.zalnetro.cf.activity.packers.RepairedRecordActivity;
import com.zalnetro.cf.activity.packers.SearchPartsActivity;
import com.zalnetro.cf.activity.packers.SelectAddressActivity;
import com.zalnetro.cf.activity.packers.SelectMachineActivity;
import com.zalnetro.cf.activity.packers.SelectRepairActivity;
import com.zalnetro.cf.activity.packers.SinAuditNotPassedActivity;
import com.zalnetro.cf.activity.packers.SinRepairOrderDetailActivity;
import com.zalnetro.cf.activity.packers.SinRepairOrderDetailReviewActivity;
import com.zalnetro.cf.activity.packers.SinWriteOrderActivity;
import com.zalnetro.cf.activity.packers.SingleCylinderMachineRepairActivity;
import com.zalnetro.cf.activity.packers.SingleCylinderMachineRepairDetailActivity;
import com.zalnetro.cf.activity.packers.StationActivity;
import com.zalnetro.cf.activity.packers.ThreePackerRepairctivity;
import com.zalnetro.cf.activity.packers.WriteOrderActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.fragment.PackerRepairNotpassFragment;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A service technician's repair orders and reports, and their review. */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderJobsTest {

    /**
     * The server of the running test; row, registered, photos, rejectedReports and arrived all
     * reach the store through it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        // Set before any test body runs, since the store helpers below read this field.
        server = TestBackend.fresh();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After methods even when the test failed, so the app is torn down after every
        // test.
        AppTestSupport.tearDownApp();
    }

    // ---- the user's part: taps, texts, the gallery

    /** Every window on screen (screens, dialogs, popups), the newest last. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        // WindowManagerGlobal is a hidden platform class, so it is reached by reflection. Its
        // singleton's mViews list holds the root view of every attached window in the order they
        // were added, which is why the newest window is last.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied so that windows opened or closed while a caller is iterating do not change
            // the list under it.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            // A missing class or field means the helpers cannot see any window, so the test fails
            // at once instead of quietly searching nothing.
            throw new IllegalStateException(e);
        }
    }

    /** The first shown view with exactly that text, or null; with shownPages, pages of a pager beside the one shown don't count. */
    private static View findText(View root, String text, boolean shownPages) {
        // Any view that is not VISIBLE ends the search of its whole subtree, so text under a
        // hidden or gone parent is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only the whole text counts: a view whose text merely contains the searched label is not
        // a match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // A match on a page the pager does not show returns null for this subtree only, so the
            // search goes on with the next sibling and can still find the text on the shown page.
            return !shownPages || inShownPage(root) ? root : null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Depth-first in child order, so the first match in layout order is the one returned.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text, shownPages);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view is not on a page of a pager other than the one the pager shows. */
    private static boolean inShownPage(View v) {
        // Walks up from the view itself. Any ancestor whose parent is a ViewPager is a page, and
        // it is the page shown only when its left edge equals the pager's scrollX. Example: in a
        // 1080 px pager showing page 1 (scrollX 1080), a view on page 2 (left 2160) gives false.
        for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
            View parent = (View) page.getParent();
            if (parent instanceof ViewPager && page.getLeft() != parent.getScrollX()) {
                return false;
            }
        }
        // Also true for a view with no pager above it.
        return true;
    }

    /** The user swipes the pagers that hold the view to its page. */
    private static void swipeTo(View v) {
        // The walk goes upward, so for nested pagers the innermost one is swiped first.
        for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
            View parent = (View) page.getParent();
            // A pager not yet laid out (width 0) is left alone, which also keeps the division
            // below from dividing by zero. Example: a page with left 2160 in a 1080-wide pager
            // selects item 2160 / 1080 = 2.
            if (parent instanceof ViewPager && page.getLeft() != parent.getScrollX() && parent.getWidth() > 0) {
                ((ViewPager) parent).setCurrentItem(page.getLeft() / parent.getWidth(), false);
                // Runs the work the page change posted, so the page's views are laid out before
                // the caller clicks.
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** The screen a window (its own, a dialog's or a popup's) belongs to. */
    private static Activity owner(View window) {
        // A screen's decor contains the content frame, whose context is the activity. A popup's
        // root may not contain it, so the root's own context is used instead.
        View content = window.findViewById(android.R.id.content);
        android.content.Context c = (content != null ? content : window).getContext();
        // Views of dialogs and popups can carry themed wrappers around the activity, so wrappers
        // are peeled off until an Activity or a plain context is left.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        // Null for a window that belongs to no activity, such as one made with the application
        // context; onScreen never matches such a window.
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The view showing the text on the screen (or in its newest dialog or popup that shows it). */
    private static View onScreen(Activity a, String text, boolean shownPages) {
        List<View> all = windows();
        // Newest window first, so text in a dialog or popup over the screen is found before the
        // same text on the screen beneath it.
        for (int i = all.size() - 1; i >= 0; i--) {
            // Windows of other activities still on the stack are skipped, so text of a screen
            // behind the one asked for is never tapped.
            View found = owner(all.get(i)) == a ? findText(all.get(i), text, shownPages) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View onScreen(Activity a, String text) {
        // Prefers a match on the page a pager shows, and only falls back to a hidden page when
        // none is shown.
        View shown = onScreen(a, text, true);
        return shown != null ? shown : onScreen(a, text, false);
    }

    /** A finger on the text: the clickable view that holds it is clicked. */
    private static void tap(Activity a, String text) throws InterruptedException {
        // A one-slot array lets the lambdas below hand the found view out, since a lambda can only
        // capture effectively final locals.
        View[] v = new View[1];
        // on the page shown, else (after a while) on another page of a pager
        if (!idleUntil(() -> (v[0] = onScreen(a, text, true)) != null, 5000, null)) {
            // Reached only after the shown-page wait gave up. This second wait accepts any page
            // and fails the test with the text named if it never appears.
            assertTrue("no '" + text + "' shown", idleUntil(() -> (v[0] = onScreen(a, text, false)) != null));
        }
        View target = v[0];
        // The match may sit on a hidden page, so the pager is swiped to it first, as a user would
        // before tapping.
        swipeTo(target);
        // Text inside list rows or compound buttons is often not clickable itself. The click goes
        // to the nearest clickable ancestor, or to the topmost view when none is clickable.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    /** The confirmation dialog the screen shows is answered with 确定. */
    private static void confirm(Activity a) throws InterruptedException {
        // Only the latest dialog is looked at, so the confirmation must be the most recent dialog
        // shown, and its layout must hold ok_view.
        assertTrue("no dialog", idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
    }

    /** The picker with that title is shown: its first entry is taken. */
    private static void pick(Activity a, String title) throws InterruptedException {
        // The title may be found on any page. The picker's tv_select is looked up from the root of
        // the window that shows the title.
        assertTrue("no picker " + title, idleUntil(() -> onScreen(a, title) != null));
        click(onScreen(a, title).getRootView().findViewById(R.id.tv_select));
    }

    /** A tap; ButterKnife's listeners take the next tap only after the main looper has run. */
    private static void click(View v) {
        // Fails the test when the view or any ancestor is not visible, so a control the user could
        // not see is never pressed.
        assertTrue(v.isShown());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static boolean shows(Activity a, String text) {
        // Looks only at the activity's own decor, unlike onScreen, so text shown in a dialog or
        // popup does not count here.
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText replaces the whole text in one change rather than keystroke by keystroke;
     * technicianCorrectsTheOtherCost uses append and replace when each step matters.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean toasted(String text) throws InterruptedException {
        // Only the latest toast is compared, so a toast with the same text shown before the action
        // also ends the wait.
        return idleUntil(() -> text.equals(AppTestSupport.lastToast()));
    }

    /** The home screen of the account (another user logged in on the phone logs out first), then the menu item's screen. */
    private static <T extends Activity> T openMenu(String account, String menu) throws Exception {
        // Deleting the stored login rows is what logs the previous user out before the next login.
        LitePal.deleteAll(LoginModel.class);
        // the screens started so far are behind us: the next one started is the launcher's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        // Logs in with the shared test password and waits for the home screen.
        UserMainActivity home = AppTestSupport.loginAs(account, "123456").get();
        tap(home, menu);
        // Returns the screen the menu tap started, cast to the type the caller expects; a wrong
        // type fails with a ClassCastException where the result is assigned.
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    private static <T extends Activity> T next(Activity from) throws Exception {
        return AppTestSupport.<T>waitAndFollow(from).get();
    }

    /** The dispatch order of the list opened, its action button pressed once it offers that action: the screen it starts. */
    private static <T extends Activity> T act(DispatchOrderListActivity list, String tab, String disNum, String action) throws Exception {
        // The tab picks the list of orders, such as 进行中 or 未通过, and the order number is then
        // tapped within that list.
        tap(list, tab);
        tap(list, disNum);
        Activity detail = next(list);
        // the layout's button reads 确定 before the order has come, and does nothing until then
        assertTrue(idleUntil(() -> ("派工单号：" + disNum).equals(text(detail, R.id.dispatch_num_view))
                && action.equals(text(detail, R.id.receive_view)) && detail.findViewById(R.id.receive_view).isEnabled()));
        // The screen started depends on the tab: the tests get a write screen from 进行中 and a
        // rejected-order screen from 未通过.
        click(detail, R.id.receive_view);
        return next(detail);
    }

    /** The gallery's part: the screen asked for pictures; the user picks one (a small compressed picture). */
    private static void pickPhoto(Activity a, String name) throws Exception {
        // Must follow the tap that opened the gallery, since the request answered is taken from
        // the screen's started-for-result list.
        Intent asked = askedFor(a);
        // Written under the app's cache dir, so the screen can read the file back when it uploads
        // it.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_cache");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        // A 16×16 solid-colour bitmap keeps the file tiny while still being a real PNG that
        // decoders accept.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff33aa55);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(file.getPath(), file.getPath(), true));
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        // Delivered as if the gallery had returned RESULT_OK to the original request, which calls
        // the screen's onActivityResult.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, result);
    }

    /** The four fault photos of a repair order screen, taken one by one (a photo already there is deleted first). */
    private static void faultPhotos(Activity a) throws Exception {
        // The photo section is opened first so its slots are shown; click asserts that they are.
        click(a, R.id.personpic_rl_view);
        // Each pair is a slot's image and its delete mark. A visible delete mark is what tells a
        // filled slot from an empty one.
        int[][] slots = {{R.id.new_pic_iv, R.id.new_pho_delet}, {R.id.part_pic_iv, R.id.part_pho_delet},
                {R.id.nameplate_pic_iv, R.id.nameplate_pho_delet}, {R.id.record_pic_iv, R.id.record_pho_delet}};
        for (int[] slot : slots) {
            // A filled slot, as on a rejected order, is emptied first, so the following tap on its
            // image starts the gallery.
            if (a.findViewById(slot[1]).getVisibility() == View.VISIBLE) {
                click(a, slot[1]);
            }
            click(a, slot[0]);
            // The name differs by the slot's view id, so the four pictures become four separate
            // files.
            pickPhoto(a, "fault" + slot[0]);
            // The delete mark appears once the pick has been taken in; this is the sign the slot
            // is filled before the next slot is tapped.
            assertTrue(idleUntil(() -> a.findViewById(slot[1]).getVisibility() == View.VISIBLE));
        }
    }

    /** A photo of the technician with the machine, on a repair order screen. */
    private static void personPhoto(Activity a) throws Exception {
        // fault_rl_view is opened so that fault_add_pic_layout is shown; in the tests this photo
        // moves the dispatch from step 11 to 12.
        click(a, R.id.fault_rl_view);
        click(a, R.id.fault_add_pic_layout);
        pickPhoto(a, "person");
    }

    /** The Intent of the screen the activity started for a result. */
    private static Intent askedFor(Activity from) throws InterruptedException {
        Intent[] asked = new Intent[1];
        assertTrue(idleUntil(() -> {
            if (asked[0] == null) {
                // Each call pops one entry, so a plain start popped while polling is discarded;
                // once the request is found, later polls keep it and pop nothing more.
                ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
                // plain starts are listed too, with no request code
                asked[0] = next != null && next.requestCode >= 0 ? next.intent : null;
            }
            return asked[0] != null;
        }));
        // it is listed with the plain starts too, which the next screen must not be taken for
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return asked[0];
    }

    /** The screen answers (finishes with a result), and the answer goes back to the caller. */
    private static void answer(Activity from, Intent asked, Activity to) throws InterruptedException {
        // The result code and intent are read only once the screen is finishing, after it has set
        // its result.
        assertTrue(idleUntil(to::isFinishing));
        // The finished screen's result is handed back here to the very request the caller made.
        shadowOf(from).receiveResult(asked, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        // Lets the caller's onActivityResult and the views it updates settle before the test reads
        // them.
        ShadowLooper.idleMainLooper();
    }

    // ---- the server's data

    private JsonObject row(String table, String field, Object value) {
        Store store = server.store();
        // Read under the store's lock and returned as a deep copy, so assertions see a snapshot
        // that later server writes cannot change. Null when no row matches.
        synchronized (store) {
            JsonObject row = store.find(table, field, value);
            return row == null ? null : row.deepCopy();
        }
    }

    /** The factory number the machine of a dispatch order is registered with. */
    private void registered(int disId, String factoryNum) {
        Store store = server.store();
        synchronized (store) {
            // Changes the live row, not a copy, so the app sees the number the next time it asks
            // the server. Throws a NullPointerException if the dispatch is absent.
            store.find("dispatches", "disId", disId).addProperty("factoryNum", factoryNum);
        }
    }

    /** The photos of a repair order as the technician took them: four of the fault, one with the machine. */
    private void photos(String table, String repairId) {
        Store store = server.store();
        synchronized (store) {
            List<String> ids = new ArrayList<>();
            // Five files are stored; ids 0 to 3 by position become the fault photos and id 4 the
            // one with the machine. Example: stored ids 7, 8, 9, 10 and 11 give faultFileIds
            // "7,8,9,10" and personFileIds "11".
            for (int i = 0; i < 5; i++) {
                ids.add(String.valueOf(store.saveFile("photo" + i + ".png", "image/png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, "").id));
            }
            // The order must exist under that repairId in the table given, or the next line throws
            // a NullPointerException.
            JsonObject order = store.find(table, "repairId", repairId);
            order.addProperty("faultFileIds", String.join(",", ids.subList(0, 4)));
            order.addProperty("personFileIds", ids.get(4));
        }
    }

    /**
     * Reports the technician made earlier that the back office did not pass (a review the app does not
     * do): the contact's phone was mistyped, and the power unit's factory number and fault too.
     */
    private void rejectedReports() {
        Store store = server.store();
        synchronized (store) {
            // Both reports share reportId 2701 but sit in different tables, so the whole-machine
            // list and the power-unit list each get one rejected report.
            store.table("reports").add(report(
                    "{barCode: 'NJ904A0003', machineId: 3, machineModel: 'M010201', productCode: 'M010201', factoryNum: 'F2023090403',"
                            + " buyTime: '2024-01-15', machineName: '拖拉机', machineType: '601', description: '转向沉重，方向盘回位慢',"
                            + " approveReason: '1,2', approveReasonRemark: '联系人电话有误，请核实车主信息'}"));
            store.table("powerReports").add(report(
                    "{machineModel: 'M030101', productCode: 'M030101', machineName: 'S195N', factoryNum: 'F2023119505', buyTime: '2023-11-20',"
                            + " type: 1, useTypeId: 1, matchMachineId: 1, saleId: 1, saleName: 'S195N-水泵机组', matchBrandId: 1,"
                            + " description: '水泵机组出水量小', approveReason: '3', approveReasonRemark: '出厂编号应为铭牌上的10位编号，故障描述不清楚，请补充'}"));
        }
    }

    private static JsonObject report(String fields) {
        // Every report starts from this base, which already marks it rejected (status -1) with a
        // created step and a rejected step.
        JsonObject report = new JsonParser().parse("{reportId: 2701, creatorId: 1003, userId: 1003, name: '李春耕',"
                + " mobile: '1390000002', address: '安徽省合肥市肥西县上派镇', lat: 31.7174, lng: 117.1623, repairType: 1, serviceId: null,"
                + " distance: 0, status: -1, expectedMileage: '12', videoId: 0, voiceId: 0, coverPath: '', timeLength: '', disStatus: '',"
                + " fileIds: '', createTime: '2024-04-03 09:00:00', updateTime: '2024-04-03 15:00:00',"
                + " steps: [{status: 1, time: '2024-04-03 09:00:00'}, {status: -1, time: '2024-04-03 15:00:00'}]}").getAsJsonObject();
        // JsonObject.add replaces a base key of the same name and adds new keys. reportId sits in
        // the base, so a caller needing other ids sets them afterwards, as the paging test does.
        for (Map.Entry<String, JsonElement> field : new JsonParser().parse(fields).getAsJsonObject().entrySet()) {
            report.add(field.getKey(), field.getValue());
        }
        return report;
    }

    /** The technician has arrived at the machine of a dispatch order (its step 10). */
    private void arrived(int disId) {
        Store store = server.store();
        synchronized (store) {
            // Makes the dispatch look as if the technician had reached the task: step 10 becomes
            // both the status and a new history entry stamped with the store's current time.
            JsonObject dispatch = store.find("dispatches", "disId", disId);
            dispatch.addProperty("status", 10);
            // The end location is copied from the task location.
            dispatch.addProperty("endLocation", Store.text(dispatch, "taskLocation"));
            JsonObject step = new JsonObject();
            step.addProperty("status", 10);
            step.addProperty("time", Store.now());
            dispatch.getAsJsonArray("history").add(step);
        }
    }

    // ---- the jobs

    @Test
    public void technicianFillsAndSubmitsWholeMachineRepairOrder() throws Exception {
        // Set to step 10 before the list is opened, so the dispatch is listed in progress at the
        // arrival step.
        arrived(2002);
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        WriteOrderActivity write = act(list, "进行中", "PG202404020002", "确定");
        // no repair order yet: a new one, from the dispatch order
        assertTrue(idleUntil(() -> "F2023070401".equals(text(write, R.id.machine_code_finish_view))));
        // The cost is checked as the new order loads it; nothing has been typed yet.
        assertEquals("1.20", text(write, R.id.cost_finish_view));

        // the four fault photos, each saved with the order as it goes up
        faultPhotos(write);
        // Uploading the fault photos moves the dispatch to 11 and gives it the repairId of the
        // order just created, which is read next.
        assertTrue(idleUntil(() -> row("dispatches", "disId", 2002).get("status").getAsInt() == 11));
        String repairId = Store.text(row("dispatches", "disId", 2002), "repairId");
        assertEquals(4, Store.text(row("repairOrders", "repairId", repairId), "faultFileIds").split(",").length);
        // a photo with the machine
        personPhoto(write);
        assertTrue(idleUntil(() -> row("dispatches", "disId", 2002).get("status").getAsInt() == 12));

        // Each section header is clicked to open its section before its fields are typed into.
        click(write, R.id.machine_rl_view);
        type(write, R.id.workTime_view, "356");
        type(write, R.id.workDistance_view, "0");
        click(write, R.id.instruction_rl_view);
        type(write, R.id.child_view, "旋耕作业中");
        click(write, R.id.customerOpinion_rl_view);
        type(write, R.id.customer_child_view, "同意更换油封");
        click(write, R.id.handleOpinion_rl_view);
        type(write, R.id.handle_child_view, "更换提升油缸");
        type(write, R.id.costtime_finish_view, "2");

        // the fault: parts replaced, a culprit part with its system and mode, the replaced part
        click(write, R.id.machinefault_rl_view);
        type(write, R.id.fault_child_view, "前桥漏油，油缸密封失效");
        // The fault reason chosen here decides which part rows follow; the tests use 换件维修 here and
        // 调整维修 for the power unit.
        click(write, R.id.fault_reason_view);
        tap(write, "换件维修");
        // a new order starts with one empty row of each
        click(write.findViewById(R.id.parts_disname_view));
        Intent asked = askedFor(write);
        assertEquals(25, asked.getIntExtra("type", 0));
        assertEquals("601", asked.getStringExtra("lineNum"));
        SearchPartsActivity search = AppTestSupport.<SearchPartsActivity>follow(asked).get();
        type(search, R.id.search_detail_view, "油缸");
        click(search, R.id.title_shen);
        // Tapping the part finishes the search with that part as its result, which answer hands
        // back to the write screen.
        tap(search, "提升油缸");
        answer(write, asked, search);
        assertEquals("提升油缸", text(write, R.id.parts_disname_view));
        // System first, then mode; each picker's first entry is taken, and the asserts below name
        // them.
        click(write.findViewById(R.id.select_disfailuresystem_view));
        pick(write, "选择故障系统");
        click(write.findViewById(R.id.select_disfailuremodel_view));
        pick(write, "选择故障模式");
        assertEquals("发动机系统", text(write, R.id.selectdissystem_type_view));
        assertEquals("磨损", text(write, R.id.selectdisfault_type_view));
        // The same search again, this time for the replaced part, whose result lands in
        // parts_name_view.
        click(write.findViewById(R.id.parts_name_view));
        asked = askedFor(write);
        search = AppTestSupport.<SearchPartsActivity>follow(asked).get();
        type(search, R.id.search_detail_view, "油缸");
        click(search, R.id.title_shen);
        tap(search, "提升油缸");
        answer(write, asked, search);

        // The first press moves on; once the order is complete the button reads 提交, and the second
        // press submits after the confirmation.
        click(write, R.id.next_view);
        assertTrue(idleUntil(() -> "提交".equals(text(write, R.id.next_view))));
        click(write, R.id.next_view);
        confirm(write);
        assertTrue(idleUntil(write::isFinishing));

        // Read only after the screen has finished, so the submission has reached the store.
        JsonObject order = row("repairOrders", "repairId", repairId);
        assertEquals(31, row("dispatches", "disId", 2002).get("status").getAsInt());
        assertEquals("旋耕作业中", Store.text(order, "machineInstruction"));
        JsonArray culprit = order.getAsJsonArray("firstPartFault");
        assertEquals("601020002", Store.text(culprit.get(0).getAsJsonObject(), "partNo"));
        assertEquals("发动机系统", Store.text(culprit.get(0).getAsJsonObject(), "sysName"));
        assertEquals("提升油缸", Store.text(order.getAsJsonArray("partFault").get(0).getAsJsonObject(), "partName"));
    }

    @Test
    public void technicianCorrectsTheOtherCost() throws Exception {
        arrived(2002);
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        WriteOrderActivity write = act(list, "进行中", "PG202404020002", "确定");
        assertTrue(idleUntil(() -> "F2023070401".equals(text(write, R.id.machine_code_finish_view))));
        EditText other = write.findViewById(R.id.othercost_finish_view);
        // Typed with append and replace instead of setText, so the field's input rules see each
        // change as a keystroke would.
        other.append("9000");
        // selects the 9000 and types 1 over it, then .5, a second point and a digit
        other.getText().replace(0, 4, "1");
        other.append(".");
        other.append("5");
        other.append(".");
        other.append("2");
        // Traced: "9000", replaced by "1", then "1." and "1.5". The expected text shows that the
        // second point and the digit after it are both turned away.
        assertEquals("1.5", text(write, R.id.othercost_finish_view));
    }

    @Test
    public void submittedOrderIsReviewedByTheStation_aRejectedOneComesBackToTheTechnician() throws Exception {
        // Order 2 gets stored photos, so it loads complete and can be submitted at once.
        photos("repairOrders", "2");
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        WriteOrderActivity write = act(list, "进行中", "PG202403200004", "确定");
        // the order filled in earlier is loaded, complete: it can be submitted
        assertTrue(idleUntil(() -> "提交".equals(text(write, R.id.next_view))));
        assertEquals("割台不转，传动皮带断裂", text(write, R.id.fault_child_view));
        assertEquals("割台传动皮带", text(write, R.id.parts_disname_view));
        click(write, R.id.next_view);
        confirm(write);
        assertTrue(idleUntil(write::isFinishing));
        // Submitting moves the dispatch to 31 and writes that status onto report 2, the report it
        // came from, as a string.
        assertEquals(31, row("dispatches", "disId", 2004).get("status").getAsInt());
        assertEquals("31", Store.text(row("reports", "reportId", 2), "disStatus"));

        // The station's reviewer logs in next; openMenu logs the technician out first.
        StationActivity stations = openMenu("13900000004", "服务站");
        assertTrue(idleUntil(() -> shows(stations, "企业名称：绿野农机经销部")));
        // The number of orders waiting for the station's first review, one after the submit above.
        assertTrue(shows(stations, "待审核数量：1"));
        tap(stations, "企业名称：绿野农机经销部");
        RepairedRecordActivity records = next(stations);
        assertEquals("1005", records.getIntent().getStringExtra("dealerId"));
        tap(records, "出厂编号：F2023040502");
        RepairOrderDetailReviewActivity review = next(records);
        assertTrue(idleUntil(() -> "故障描述：割台不转，传动皮带断裂".equals(text(review, R.id.fault_child_view))));
        assertEquals("祸首件：割台传动皮带", text(review, R.id.parts_disname_view));

        // rejecting needs a reason
        click(review, R.id.turndown_view);
        assertEquals("请输入驳回理由", AppTestSupport.lastToast());
        type(review, R.id.turndown_child_view, "皮带更换前后照片缺失");
        click(review, R.id.turndown_view);
        // Rejecting moves the dispatch to 32 and stores the typed reason on the repair order.
        confirm(review);
        assertTrue(idleUntil(review::isFinishing));
        assertEquals(32, row("dispatches", "disId", 2004).get("status").getAsInt());
        assertEquals("皮带更换前后照片缺失", Store.text(row("repairOrders", "repairId", "2"), "repairExamineRemarks"));
        // the lists follow: nothing left to review, the order among the reviewed ones
        assertTrue(idleUntil(() -> findText(records.getWindow().getDecorView(), "出厂编号：F2023040502", true) == null));
        // The reviewed tab lists the order marked 已驳回, found on whichever page shows it.
        tap(records, "已初审");
        assertTrue(idleUntil(() -> onScreen(records, "已驳回") != null));
        // The station list behind the records screen drops its waiting count to 0 without being
        // reopened.
        assertTrue(idleUntil(() -> shows(stations, "待审核数量：0")));

        // the technician finds it among his rejected orders, with the reason
        list = openMenu("13900000003", "派工单");
        // Rejected orders open on AuditNotPassedActivity, which shows the station's reason.
        AuditNotPassedActivity again = act(list, "未通过", "PG202403200004", "确定");
        assertTrue(idleUntil(() -> "皮带更换前后照片缺失".equals(text(again, R.id.auditnotpass_detail_view))));
    }

    @Test
    public void stationsReviewOfAnOrderReviewedMeanwhileIsRefusedWithTheReason() throws Exception {
        // the technician's order waits for the station's first review
        synchronized (server.store()) {
            // Changed under the store's lock: status 31 on both the order and its dispatch puts it
            // among the station's orders waiting for review.
            server.store().find("repairOrders", "repairId", "2").addProperty("status", 31);
            server.store().find("dispatches", "disId", 2004).addProperty("status", 31);
        }
        StationActivity stations = openMenu("13900000004", "服务站");
        tap(stations, "企业名称：绿野农机经销部");
        RepairedRecordActivity records = next(stations);
        tap(records, "出厂编号：F2023040502");
        RepairOrderDetailReviewActivity review = next(records);
        assertTrue(idleUntil(() -> "故障描述：割台不转，传动皮带断裂".equals(text(review, R.id.fault_child_view))));
        // meanwhile another reviewer passes it
        synchronized (server.store()) {
            // Moves the order to 14 while the review screen still shows it as waiting.
            server.store().find("repairOrders", "repairId", "2").addProperty("status", 14);
        }
        click(review, R.id.pass_view);
        confirm(review);
        // The server refuses with its reason, shown as a toast; the screen stays open and its pass
        // button becomes usable again.
        assertTrue(toasted("该维修单已审核"));
        assertFalse(review.isFinishing());
        assertTrue(idleUntil(() -> review.findViewById(R.id.pass_view).isEnabled()));
    }

    @Test
    public void rejectedWholeMachineOrderIsCorrectedAndResubmitted() throws Exception {
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        AuditNotPassedActivity again = act(list, "未通过", "PG202403150003", "确定");
        // Only the start of the reason is compared, since the full text goes on beyond it.
        assertTrue(idleUntil(() -> text(again, R.id.auditnotpass_detail_view).startsWith("整机故障图片和人机合影不清晰")));
        assertEquals("刹车跑偏，制动蹄片磨损", text(again, R.id.fault_child_view));
        assertEquals("离合器从动盘", text(again, R.id.parts_disname_view));

        // the photos the review found unclear are retaken: no submitting without all four
        click(again, R.id.personpic_rl_view);
        // Deleting the first fault photo leaves three, so the press of next_view below is refused
        // on the phone with a toast.
        click(again, R.id.new_pho_delet);
        click(again, R.id.personpic_rl_view);
        click(again, R.id.next_view);
        assertEquals("请完善故障图片", AppTestSupport.lastToast());
        faultPhotos(again);
        click(again, R.id.customerOpinion_rl_view);
        type(again, R.id.customer_child_view, "用户确认刹车跑偏，同意调整");
        click(again, R.id.next_view);
        confirm(again);
        // the server wants the photo with the machine too
        assertTrue(toasted("请上传人机合影"));
        personPhoto(again);
        // More than one child in the add-picture layout is the sign used here that the photo with
        // the machine is shown.
        assertTrue(idleUntil(() -> again.findViewById(R.id.fault_add_pic_layout) != null
                && ((ViewGroup) again.findViewById(R.id.fault_add_pic_layout)).getChildCount() > 1));
        click(again, R.id.next_view);
        confirm(again);
        assertTrue(idleUntil(again::isFinishing));

        // rejected at the final review: it goes back there
        assertEquals(14, row("dispatches", "disId", 2003).get("status").getAsInt());
        // Spaces after the commas are removed before the ids are counted; four ids are expected.
        JsonObject order = row("repairOrders", "repairId", "3003");
        assertEquals("用户确认刹车跑偏，同意调整", Store.text(order, "customerOpinion"));
        assertEquals(4, Store.text(order, "faultFileIds").replace(" ", "").split(",").length);
        assertEquals("601040001", Store.text(order.getAsJsonArray("firstPartFault").get(0).getAsJsonObject(), "partNo"));
    }

    @Test
    public void rejectedWholeMachineOrderIsResubmittedAsAnInStoreRepairOfACrossRegionUser() throws Exception {
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        AuditNotPassedActivity again = act(list, "未通过", "PG202403150003", "确定");
        assertTrue(idleUntil(() -> "刹车跑偏，制动蹄片磨损".equals(text(again, R.id.fault_child_view))));
        // The repair type is changed on the rejected order itself; it is saved as repairType 5.
        click(again, R.id.type_rl_view);
        tap(again, "到店(跨区用户)");
        faultPhotos(again);
        personPhoto(again);
        assertTrue(idleUntil(() -> ((ViewGroup) again.findViewById(R.id.fault_add_pic_layout)).getChildCount() > 1));
        click(again, R.id.customerOpinion_rl_view);
        type(again, R.id.customer_child_view, "用户到店维修");
        click(again, R.id.next_view);
        confirm(again);
        assertTrue(idleUntil(again::isFinishing));
        assertEquals(5, row("repairOrders", "repairId", "3003").get("repairType").getAsInt());
    }

    @Test
    public void rejectedOrder_faultModePickedFirst_laterPicksAreKept() throws Exception {
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        AuditNotPassedActivity again = act(list, "未通过", "PG202403150003", "确定");
        // the fault rows are added when the order comes
        assertTrue(idleUntil(() -> again.findViewById(R.id.selectdissystem_type_view) != null
                && "行走系统".equals(text(again, R.id.selectdissystem_type_view))));
        // The fault section must be open first; the mode is then picked before the system, which
        // is the order under test.
        click(again, R.id.machinefault_rl_view);
        click(again, R.id.select_disfailuremodel_view);
        pick(again, "选择故障模式");
        // the same picker then serves the fault system
        click(again, R.id.select_disfailuresystem_view);
        pick(again, "选择故障系统");
        // Both picks are kept: the system shows the picker's first entry in place of the 行走系统 the
        // order came with.
        assertEquals("发动机系统", text(again, R.id.selectdissystem_type_view));
    }

    @Test
    public void technicianFillsAndSubmitsPowerUnitRepairOrderWithSubsidyDays() throws Exception {
        // Gives the power-unit dispatch a factory number, which the write screen then shows as the
        // machine code.
        registered(2102, "S195230505");
        DispatchOrderListActivity list = openMenu("13900000014", "派工单");
        SinWriteOrderActivity write = act(list, "进行中", "PG202404010102", "确定");
        assertTrue(idleUntil(() -> "S195230505".equals(text(write, R.id.machine_code_finish_view))));

        faultPhotos(write);
        personPhoto(write);
        assertTrue(idleUntil(() -> row("dispatches", "disId", 2102).get("status").getAsInt() == 12));
        click(write, R.id.machine_rl_view);
        type(write, R.id.workTime_view, "800");
        type(write, R.id.workDistance_view, "0");
        click(write, R.id.instruction_rl_view);
        type(write, R.id.child_view, "水泵机组抽水");
        click(write, R.id.customerOpinion_rl_view);
        type(write, R.id.customer_child_view, "同意调整");
        click(write, R.id.handleOpinion_rl_view);
        type(write, R.id.handle_child_view, "清洗并调整缸盖");
        type(write, R.id.costtime_finish_view, "3");
        // the subsidy days are picked from the server's list
        click(write, R.id.cost_time_finish_view);
        pick(write, "选择天数");
        // The first entry is one day; the order below is saved with subsidyCost 50 for it.
        assertEquals("1", text(write, R.id.cost_time_finish_view));

        click(write, R.id.machinefault_rl_view);
        type(write, R.id.fault_child_view, "缸盖漏油，螺栓松动");
        click(write, R.id.fault_reason_view);
        tap(write, "调整维修");
        // A part row is added with newadd_parts_view before the culprit part is searched.
        click(write, R.id.newadd_parts_view);
        click(write.findViewById(R.id.parts_disname_view));
        Intent asked = askedFor(write);
        assertEquals("602", asked.getStringExtra("lineNum"));
        Activity search = AppTestSupport.follow(asked).get();
        type(search, R.id.search_detail_view, "喷油");
        click(search, R.id.title_shen);
        tap(search, "喷油泵");
        answer(write, asked, search);
        click(write.findViewById(R.id.select_disfailuresystem_view));
        pick(write, "选择故障系统");
        click(write.findViewById(R.id.select_disfailuremodel_view));
        pick(write, "选择故障模式");

        click(write, R.id.next_view);
        assertTrue(idleUntil(() -> "提交".equals(text(write, R.id.next_view))));
        click(write, R.id.next_view);
        confirm(write);
        assertTrue(idleUntil(write::isFinishing));

        assertEquals(31, row("dispatches", "disId", 2102).get("status").getAsInt());
        // Power-unit orders have their own table, looked up here by dispatch id because the server
        // made the repairId.
        JsonObject order = row("powerRepairOrders", "disId", 2102);
        assertEquals("1", Store.text(order, "subsidyDays"));
        assertEquals("50", Store.text(order, "subsidyCost"));
        // faultType 1 is the saved value for the 调整维修 reason picked above.
        assertEquals(1, order.get("faultType").getAsInt());
        assertEquals("喷油泵", Store.text(order.getAsJsonArray("firstPartFault").get(0).getAsJsonObject(), "partName"));
    }

    @Test
    public void rejectedPowerUnitOrderIsResubmitted_andPassesTheStationsReview() throws Exception {
        DispatchOrderListActivity list = openMenu("13900000014", "派工单");
        SinAuditNotPassedActivity again = act(list, "未通过", "PG202403100103", "确定");
        // The rejected order arrives with its reason and its earlier subsidy days, 5.
        assertTrue(idleUntil(() -> "出厂编号与铭牌不符，单缸机出厂编号为10位，请核实后重新提交".equals(text(again, R.id.auditnotpass_detail_view))));
        assertEquals("5", text(again, R.id.cost_time_finish_view));
        faultPhotos(again);
        personPhoto(again);
        assertTrue(idleUntil(() -> ((ViewGroup) again.findViewById(R.id.fault_add_pic_layout)).getChildCount() > 1));
        // the factory number the review found wrong can be corrected; it must have 10 characters
        type(again, R.id.machine_code_finish_view, "S19523050");
        // Nine characters, so the phone refuses the submit with a toast before any dialog appears.
        click(again, R.id.next_view);
        assertEquals("请检查出厂编号位数", AppTestSupport.lastToast());
        // Ten characters pass the length check.
        type(again, R.id.machine_code_finish_view, "S195230505");
        click(again, R.id.next_view);
        confirm(again);
        assertTrue(idleUntil(again::isFinishing));
        assertEquals(31, row("dispatches", "disId", 2103).get("status").getAsInt());

        // the station's power-unit orders: the resubmitted one passes
        StationActivity stations = openMenu("13900000004", "服务站");
        tap(stations, "企业名称：绿野农机经销部");
        RepairedRecordActivity records = next(stations);
        // The records screen switches machine type through this control; 动力 lists the power-unit
        // orders.
        click(records, R.id.machine_type);
        tap(records, "动力");
        tap(records, "出厂编号：S195230505");
        SinRepairOrderDetailReviewActivity review = next(records);
        assertTrue(idleUntil(() -> "5".equals(text(review, R.id.cost_time_finish_view))));
        // The subsidy shown for 5 days is 250, that is 5 × 50, the same rate as the single day
        // saved at 50 in the other power-unit test.
        assertEquals("250", text(review, R.id.time_cost_finish_view));
        click(review, R.id.pass_view);
        confirm(review);
        assertTrue(idleUntil(review::isFinishing));
        // Passing moves the dispatch to 14 and stores the reviewer's name on the order.
        assertEquals(14, row("dispatches", "disId", 2103).get("status").getAsInt());
        assertEquals("赵工", Store.text(row("powerRepairOrders", "repairId", "3103"), "examineUserName"));
    }

    @Test
    public void rejectedPowerUnitOrderIsResubmittedAsAnInStoreRepairOfACrossRegionUser() throws Exception {
        DispatchOrderListActivity list = openMenu("13900000014", "派工单");
        SinAuditNotPassedActivity again = act(list, "未通过", "PG202403100103", "确定");
        assertTrue(idleUntil(() -> "5".equals(text(again, R.id.cost_time_finish_view))));
        click(again, R.id.type_rl_view);
        tap(again, "到店(跨区用户)");
        faultPhotos(again);
        personPhoto(again);
        assertTrue(idleUntil(() -> ((ViewGroup) again.findViewById(R.id.fault_add_pic_layout)).getChildCount() > 1));
        // Set to ten characters, as the submit's length check requires.
        type(again, R.id.machine_code_finish_view, "S195230505");
        click(again, R.id.next_view);
        confirm(again);
        assertTrue(idleUntil(again::isFinishing));
        // repairType 5 again marks the in-store repair for a cross-region user, now in the
        // power-unit table.
        assertEquals(5, row("powerRepairOrders", "repairId", "3103").get("repairType").getAsInt());
    }

    @Test
    public void partsAreFoundByNameCodeScanOrTypedCode() throws Exception {
        arrived(2002);
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        WriteOrderActivity write = act(list, "进行中", "PG202404020002", "确定");
        assertTrue(idleUntil(() -> "F2023070401".equals(text(write, R.id.machine_code_finish_view))));
        click(write, R.id.machinefault_rl_view);
        click(write.findViewById(R.id.parts_disname_view));
        Intent asked = askedFor(write);
        SearchPartsActivity search = AppTestSupport.<SearchPartsActivity>follow(asked).get();

        click(search, R.id.title_shen);
        // An empty search is refused with a toast.
        assertEquals("请输入零件编码或名称", AppTestSupport.lastToast());
        // 按名称 (the first choice) looks in the names, 按编码 in the part numbers
        type(search, R.id.search_detail_view, "601020");
        click(search, R.id.title_shen);
        // 601020 is a part-number prefix, so the name search finds nothing and shows the no-data
        // view; switching to ck_auto_woman and searching again finds both parts.
        assertTrue(idleUntil(() -> search.findViewById(R.id.search_nodata_view).isShown()));
        click(search, R.id.ck_auto_woman);
        click(search, R.id.title_shen);
        assertTrue(idleUntil(() -> onScreen(search, "液压泵") != null && onScreen(search, "提升油缸") != null));

        // a scan: the scanner answers with the code it read
        click(search, R.id.saomiao_view);
        Intent scan = askedFor(search);
        // The scanner is asked with receiveOrder 2. A bare code without the PJ| prefix is refused
        // with a toast, and the search stays open.
        assertEquals(2, scan.getIntExtra("receiveOrder", 0));
        shadowOf(search).receiveResult(scan, 4, new Intent().putExtra("rawResult", "601020002"));
        assertEquals("请扫描正确的零件条码", AppTestSupport.lastToast());
        click(search, R.id.saomiao_view);
        scan = askedFor(search);
        // With the prefix, the part is taken and the search finishes, so its result can be
        // answered back.
        shadowOf(search).receiveResult(scan, 4, new Intent().putExtra("rawResult", "PJ|601020002"));
        answer(write, asked, search);
        assertEquals("提升油缸", text(write, R.id.parts_disname_view));

        // a code typed on the scanner's manual input, for the replaced part
        click(write.findViewById(R.id.parts_name_view));
        asked = askedFor(write);
        SearchPartsActivity search2 = AppTestSupport.<SearchPartsActivity>follow(asked).get();
        click(search2, R.id.saomiao_view);
        // This time the scanner screen really starts, so its manual input can be used.
        CaptureActivity scanner = AppTestSupport.<CaptureActivity>follow(askedFor(search2)).get();
        click(scanner, R.id.shuru);
        // The manual input screen is a plain start from the scanner, so next finds it.
        MachinePartsActivity typed = next(scanner);
        click(typed, R.id.return_submit);
        assertEquals("请输入零件编码", AppTestSupport.lastToast());
        // The code is typed with a space in it; the replaced part still comes back as 柴油滤清器 below.
        type(typed, R.id.machine_number, "601 010002");
        click(typed, R.id.return_submit);
        // The input screen finishes on submit and the scanner then finishes too, after which the
        // search's result is handed back.
        assertTrue(typed.isFinishing());
        assertTrue(idleUntil(scanner::isFinishing));
        answer(write, asked, search2);
        assertEquals("更换件：柴油滤清器", text(write, R.id.parts_name_view));
    }

    @Test
    public void partSearchLoadsItsNextPageAfterAFailedTry() throws Exception {
        Store store = server.store();
        synchronized (store) {
            for (int i = 1; i <= 15; i++) {
                JsonObject part = new JsonObject();
                part.addProperty("partNo", "6019900" + (10 + i));
                part.addProperty("partName", "测试件" + (10 + i));
                part.addProperty("lineNum", "601");
                store.table("parts").add(part);
            }
        }
        arrived(2002);
        DispatchOrderListActivity list = openMenu("13900000003", "派工单");
        WriteOrderActivity write = act(list, "进行中", "PG202404020002", "确定");
        assertTrue(idleUntil(() -> "F2023070401".equals(text(write, R.id.machine_code_finish_view))));
        click(write, R.id.machinefault_rl_view);
        click(write.findViewById(R.id.parts_disname_view));
        SearchPartsActivity search = AppTestSupport.<SearchPartsActivity>follow(askedFor(write)).get();
        type(search, R.id.search_detail_view, "测试件");
        click(search, R.id.title_shen);
        RecyclerView parts = search.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 11)); // ten parts and the footer
        // the next page fails once (the server errs, as a dropped connection would)
        synchronized (store) {
            store.table("parts").add(null);
        }
        AppTestSupport.dragToEnd(parts);
        // The failed load is reported with this toast.
        assertTrue(toasted("没有更多数据"));
        // Lets the failed load finish on the main thread before the row is taken out, so the next
        // drag is a new request.
        ShadowLooper.idleMainLooper();
        synchronized (store) {
            // Taking the null row out lets the retry succeed.
            store.table("parts").remove(null);
        }
        // the next scroll to the end loads the second page: the five parts after the first ten
        AppTestSupport.dragToEnd(parts);
        // 16 is 15 parts plus the footer: the second page added the five remaining parts, not the
        // first ten again.
        assertTrue(idleUntil(() -> parts.getAdapter().getItemCount() == 16));
    }

    @Test
    public void submittedRepairOrdersAreViewed() throws Exception {
        Activity done = openMenu("13900000003", "已完成维修单据");
        // Tapping the product model opens the completed dispatch, and its repair order is then
        // opened from there.
        tap(done, "产品型号：704-A");
        Activity completed = next(done);
        // the order's repair order is opened once the order has loaded
        assertTrue(idleUntil(() -> shows(completed, "出厂编号：F2023070401")));
        click(completed, R.id.repairorder_detail_view);
        RepairOrderDetailActivity order = next(completed);
        assertTrue(idleUntil(() -> "故障描述：发动机启动困难，柴油滤清器堵塞".equals(text(order, R.id.fault_child_view))));
        assertTrue(idleUntil(() -> shows(order, "F2023070401")));
        assertEquals("20", text(order, R.id.othercost_finish_view));
        // next_view only closes the read-only detail screen.
        click(order, R.id.next_view);
        assertTrue(order.isFinishing());

        // The power-unit technician's completed orders open on the Sin detail screen instead.
        done = openMenu("13900000014", "已完成维修单据");
        tap(done, "产品型号：S195N");
        Activity completedPower = next(done);
        assertTrue(idleUntil(() -> shows(completedPower, "出厂编号：F2022119501")));
        click(completedPower, R.id.repairorder_detail_view);
        SinRepairOrderDetailActivity power = next(completedPower);
        assertTrue(idleUntil(() -> "故障描述：机油压力低，清洗机油泵".equals(text(power, R.id.fault_child_view))));
        assertTrue(idleUntil(() -> shows(power, "F2022119501")));
    }

    @Test
    public void technicianReportsWholeMachineRepairForAUser() throws Exception {
        SelectRepairActivity choice = openMenu("13900000003", "我要报修");
        click(choice, R.id.allmachine);
        ThreePackerRepairctivity report = next(choice);
        // Submitting an empty form fails first on the contact phone.
        click(report, R.id.submit);
        assertEquals("请输入联系人电话", AppTestSupport.lastToast());

        // the machine, found by its factory number, brings its owner, place and model
        click(report, R.id.machine_code);
        Intent asked = askedFor(report);
        SelectMachineActivity machines = AppTestSupport.<SelectMachineActivity>follow(asked).get();
        type(machines, R.id.search_detail_view, "F20230704");
        click(machines, R.id.title_shen);
        tap(machines, "出厂编号：F2023070401");
        answer(report, asked, machines);
        assertEquals("F2023070401", text(report, R.id.machine_code));
        // Choosing the machine fills the owner's phone at once; the owner's name comes later, so
        // the test waits for it.
        assertEquals("13900000001", text(report, R.id.user_tell));
        assertTrue(idleUntil(() -> "王大田".equals(text(report, R.id.user_name))));
        assertEquals("704-A", text(report, R.id.select_modeltxt_view));

        click(report, R.id.submit);
        // With the machine chosen, the next missing field is the expected mileage.
        assertEquals("请输入预估里程", AppTestSupport.lastToast());
        type(report, R.id.distance_view, "6");
        type(report, R.id.describereason, "液压输出无力，提升缓慢");
        click(report, R.id.add_pic);
        pickPhoto(report, "report");
        click(report, R.id.submit);
        PackerRepaieDetailActivity detail = next(report);
        // The report screen finishes as soon as the detail screen starts.
        assertTrue(report.isFinishing());

        JsonObject saved = null;
        synchronized (server.store()) {
            // Of the technician's reports, the last one listed is kept as the one just made; each
            // is copied while the lock is held.
            for (JsonObject r : server.store().findAll("reports", "creatorId", 1003)) {
                saved = r.deepCopy();
            }
        }
        assertEquals("液压输出无力，提升缓慢", Store.text(saved, "description"));
        assertEquals("M010101", Store.text(saved, "machineModel"));
        // One picture was picked, so there is one file id.
        assertEquals(1, Store.text(saved, "fileIds").split(",").length);
        // The detail screen is opened on the new report's id.
        assertEquals(saved.get("reportId").getAsInt(), detail.getIntent().getIntExtra("id", 0));
        assertTrue(idleUntil(() -> shows(detail, "液压输出无力，提升缓慢")));
    }

    @Test
    public void technicianReportsInStoreRepairForACrossRegionUser() throws Exception {
        SelectRepairActivity choice = openMenu("13900000003", "我要报修");
        click(choice, R.id.allmachine);
        ThreePackerRepairctivity report = next(choice);
        // the machine comes to the station: no place of the machine is asked for
        click(report, R.id.repairtype_title_view);
        tap(report, "到店(跨区用户)");
        // A known phone fills the user's name from the server.
        type(report, R.id.user_tell, "13900000002");
        assertTrue(idleUntil(() -> "李春耕".equals(text(report, R.id.user_name))));
        // Without a machine, the product line, series and model are picked in that order, each
        // from the picker's first entry.
        click(report, R.id.select_typell_view);
        pick(report, "选择产品线");
        click(report, R.id.select_seriesll_view);
        pick(report, "选择产品系列");
        click(report, R.id.select_modelll_view);
        pick(report, "选择产品型号");
        type(report, R.id.describereason, "提升器不工作");
        click(report, R.id.submit);
        PackerRepaieDetailActivity detail = next(report);
        assertTrue(idleUntil(() -> shows(detail, "提升器不工作")));
        JsonObject saved = row("reports", "reportId", detail.getIntent().getIntExtra("id", 0));
        // The in-store type for a cross-region user is saved as "5", a string in the report row.
        assertEquals("5", Store.text(saved, "repairType"));
    }

    @Test
    public void technicianPicksTheMachineOfAnInStoreRepairForACrossRegionUser() throws Exception {
        SelectRepairActivity choice = openMenu("13900000003", "我要报修");
        click(choice, R.id.allmachine);
        ThreePackerRepairctivity report = next(choice);
        click(report, R.id.repairtype_title_view);
        tap(report, "到店(跨区用户)");
        click(report, R.id.machine_code);
        Intent asked = askedFor(report);
        SelectMachineActivity machines = AppTestSupport.<SelectMachineActivity>follow(asked).get();
        // follow starts the screen plainly; naming report as its caller makes it act as a screen
        // started for a result.
        shadowOf(machines).setCallingActivity(report.getComponentName()); // started for a result
        type(machines, R.id.search_detail_view, "F20230704");
        click(machines, R.id.title_shen);
        tap(machines, "出厂编号：F2023070401");
        // With a caller waiting for a result, picking a machine opens no further screen.
        assertNull(AppTestSupport.nextStarted(machines)); // no vehicle details
        answer(report, asked, machines);
        assertEquals("F2023070401", text(report, R.id.machine_code));
    }

    @Test
    public void myReportsByState_rejectedOnesCorrectedAndResubmitted() throws Exception {
        // Adds one rejected whole-machine report and one rejected power-unit report for the
        // technician.
        rejectedReports();
        PackersRepairActivity reports = openMenu("13900000003", "服务记录");
        tap(reports, "未通过");
        tap(reports, "产品型号：904-A");
        ThreePackerRepairctivity edit = next(reports);
        assertTrue(idleUntil(() -> "1390000002".equals(text(edit, R.id.user_tell))));
        assertTrue(shows(edit, "联系人电话有误，请核实车主信息"));
        click(edit, R.id.submit);
        // The stored phone has ten digits, so submitting it as loaded is refused.
        assertEquals("请输入正确的电话", AppTestSupport.lastToast());
        type(edit, R.id.user_tell, "13900000002");
        click(edit, R.id.submit);
        // Resubmitting sets status 1 and stores the corrected phone.
        assertTrue(toasted("提交成功"));
        assertTrue(edit.isFinishing());
        JsonObject report = row("reports", "reportId", 2701);
        assertEquals(1, report.get("status").getAsInt());
        assertEquals("13900000002", Store.text(report, "mobile"));

        // no longer among the rejected ones: it waits for review, and opens as a report
        tap(reports, "待审核");
        tap(reports, "产品型号：904-A");
        // A report waiting for review opens on the report detail screen, not on the edit form.
        PackerRepaieDetailActivity detail = next(reports);
        assertTrue(idleUntil(() -> shows(detail, "转向沉重，方向盘回位慢")));

        // the power-unit reports
        click(reports, R.id.machine_type);
        tap(reports, "动力");
        tap(reports, "未通过");
        tap(reports, "产品型号：S195N");
        SingleCylinderMachineRepairActivity power = next(reports);
        assertTrue(idleUntil(() -> "1390000002".equals(text(power, R.id.user_tell))));
        type(power, R.id.user_tell, "13900000002");
        type(power, R.id.machine_code, "S195230505");
        type(power, R.id.describereason, "水泵机组出水量小，叶轮磨损");
        click(power, R.id.submit);
        assertTrue(idleUntil(power::isFinishing));
        // Power reports keep their reportId 2701 in their own table.
        JsonObject powerReport = row("powerReports", "reportId", 2701);
        assertEquals(1, powerReport.get("status").getAsInt());
        assertEquals("水泵机组出水量小，叶轮磨损", Store.text(powerReport, "description"));
        assertEquals("S195230505", Store.text(powerReport, "factoryNum"));
    }

    @Test
    public void rejectedPowerReportWithoutBuyTimeIsResubmittedWithoutOne() throws Exception {
        rejectedReports();
        Store store = server.store();
        synchronized (store) {
            // reported without a buy time (the form does not ask for one)
            store.find("powerReports", "reportId", 2701).addProperty("buyTime", "");
        }
        PackersRepairActivity reports = openMenu("13900000003", "服务记录");
        click(reports, R.id.machine_type);
        tap(reports, "动力");
        tap(reports, "未通过");
        tap(reports, "产品型号：S195N");
        SingleCylinderMachineRepairActivity power = next(reports);
        assertTrue(idleUntil(() -> "1390000002".equals(text(power, R.id.user_tell))));
        // The empty buy time loads as an empty field; submitting still succeeds and leaves it
        // empty in the store.
        assertEquals("", text(power, R.id.user_time));
        type(power, R.id.user_tell, "13900000002");
        type(power, R.id.machine_code, "S195230505");
        click(power, R.id.submit);
        assertTrue(idleUntil(power::isFinishing));
        assertEquals("", Store.text(row("powerReports", "reportId", 2701), "buyTime"));
    }

    @Test
    public void powerReportsExpectedMileageTakesDecimals_over100WarnsOfTheOutingRequest() throws Exception {
        SelectRepairActivity choice = openMenu("13900000003", "我要报修");
        // The power-unit form has its own button on the choice screen.
        click(choice, R.id.singleCylinderMachineRepair);
        SingleCylinderMachineRepairActivity report = next(choice);
        click(report, R.id.repairtype_title_view);
        tap(report, "外出(本地用户)");
        // Choosing the outing type shows the mileage field.
        assertTrue(report.findViewById(R.id.distance_view).isShown());
        type(report, R.id.distance_view, "12.5");
        assertEquals("12.5", text(report, R.id.distance_view));
        // A lone point is kept as typed.
        type(report, R.id.distance_view, ".");
        assertEquals(".", text(report, R.id.distance_view));
        type(report, R.id.distance_view, "120.5");
        // A mileage over 100 km warns with this toast.
        assertEquals("外出里程已超过100km，请上传外出申请！", AppTestSupport.lastToast());
    }

    @Test
    public void myRejectedReportsFoundByFactoryNumberLoadTheirNextPageOnly() throws Exception {
        Store store = server.store();
        synchronized (store) {
            // the 4 newest rejected reports are of a rotary tiller, the next 11 of machines F20230904..
            for (int i = 0; i < 15; i++) {
                // i from 0 to 3 gives factory numbers F2024010110 to F2024010113; i from 4 to 14
                // gives F2023090414 to F2023090424, the eleven the search matches. updateTime goes
                // back one day for each i, so a lower i is newer.
                JsonObject r = report(i < 4 ? "{machineModel: '', machineName: '旋耕机', factoryNum: 'F20240101" + (10 + i) + "'}"
                        : "{machineId: 3, machineModel: 'M010201', productCode: 'M010201', factoryNum: 'F20230904" + (10 + i) + "'}");
                // Ids 2710 to 2724 keep these apart from the base report's id.
                r.addProperty("reportId", 2710 + i);
                r.addProperty("updateTime", "2024-04-" + (28 - i) + " 15:00:00");
                store.table("reports").add(r);
            }
        }
        PackersRepairActivity reports = openMenu("13900000003", "服务记录");
        tap(reports, "未通过");
        // The newest rejected reports come first, so the tiller reports are shown before the
        // search.
        assertTrue(idleUntil(() -> shows(reports, "产品型号：旋耕机")));
        type(reports, R.id.search_detail_view, "F20230904");
        click(reports, R.id.title_search);
        RecyclerView list = null;
        // The rejected tab's list lives in a PackerRepairNotpassFragment; the loop keeps the list
        // of the last such fragment the manager holds.
        for (android.support.v4.app.Fragment page : reports.getSupportFragmentManager().getFragments()) {
            list = page instanceof PackerRepairNotpassFragment ? (RecyclerView) page.getView().findViewById(R.id.dispatchlist_view) : list;
        }
        RecyclerView found = list;
        assertTrue(idleUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 11 // 10, footer
                && found.getChildCount() > 0 && texts(found.getChildAt(0)).contains("产品型号：904-A")));
        // Scrolling to the footer asks for the search's next page. 12 is the 11 matches plus the
        // footer, so only the one remaining match came, not the tiller reports.
        found.smoothScrollToPosition(10);
        // Waits up to 5000 ms, as passed, for the scroll to settle; the outcome of this wait is
        // not asserted.
        idleUntil(() -> found.getScrollState() == RecyclerView.SCROLL_STATE_IDLE, 5_000, null);
        assertTrue(idleUntil(() -> found.getAdapter().getItemCount() != 11));
        assertEquals(12, found.getAdapter().getItemCount()); // the 11 found, footer
    }

    @Test
    public void machineLocationIsConfirmedOnTheMapForAReport() throws Exception {
        SelectRepairActivity choice = openMenu("13900000003", "我要报修");
        click(choice, R.id.allmachine);
        ThreePackerRepairctivity report = next(choice);
        click(report, R.id.machine_code);
        Intent asked = askedFor(report);
        SelectMachineActivity machines = AppTestSupport.<SelectMachineActivity>follow(asked).get();
        type(machines, R.id.search_detail_view, "F1999");
        click(machines, R.id.title_shen);
        // A factory-number prefix that matches no machine is answered with a toast.
        assertTrue(toasted("未查询到农机"));
        type(machines, R.id.search_detail_view, "F2023090403");
        click(machines, R.id.title_shen);
        tap(machines, "出厂编号：F2023090403");
        answer(report, asked, machines);
        // Choosing the machine fills the place from its record.
        assertEquals("安徽省合肥市肥西县上派镇", text(report, R.id.user_area_detail));

        // the map opens on the machine's place. Here AMap's location does not answer this screen's
        // request (the login's came first), and its place search, reverse geocoding and route need
        // AMap's servers (none here): the route preview the map opens for the place shown draws no
        // route and offers no 确定, so the place stays the machine's
        click(report, R.id.user_area_detail);
        SelectAddressActivity map = next(report);
        // The map gets type 1 and the machine's place, passed as strings.
        assertEquals(1, map.getIntent().getIntExtra("type", 0));
        assertEquals("31.7174", map.getIntent().getStringExtra("taskLat"));
        assertEquals("117.1623", map.getIntent().getStringExtra("taskLng"));
        assertEquals("安徽省合肥市肥西县上派镇", map.getIntent().getStringExtra("taskaddress"));
        // The route preview is started by the test with the machine's place as doubles.
        Intent preview = new Intent(map, RepairRouteMapActivity.class).putExtra("taskLocationlat", 31.7174)
                .putExtra("taskLocationlng", 117.1623).putExtra("taskLocationaddress", "安徽省合肥市肥西县上派镇");
        RepairRouteMapActivity route = AppTestSupport.<RepairRouteMapActivity>follow(preview).get();
        assertTrue(idleUntil(() -> "距离：0km".equals(text(route, R.id.arrive_distance))));
        // With no route drawn, the confirm button stays gone and the report keeps the machine's
        // place.
        assertEquals(View.GONE, route.findViewById(R.id.sure).getVisibility());
        assertEquals("安徽省合肥市肥西县上派镇", text(report, R.id.user_area_detail));
    }

    @Test
    public void technicianReportsPowerUnitRepairForAUser() throws Exception {
        SelectRepairActivity choice = openMenu("13900000003", "我要报修");
        click(choice, R.id.singleCylinderMachineRepair);
        SingleCylinderMachineRepairActivity report = next(choice);
        click(report, R.id.repairtype_title_view);
        // The local in-store type is saved as repairType "2".
        tap(report, "到店(本地用户)");
        type(report, R.id.user_tell, "13900000002");
        assertTrue(idleUntil(() -> "李春耕".equals(text(report, R.id.user_name))));
        click(report, R.id.select_typell_view);
        pick(report, "选择产品线");
        click(report, R.id.select_seriesll_view);
        pick(report, "选择产品系列");
        click(report, R.id.select_modelll_view);
        pick(report, "选择产品型号");
        assertEquals("S195N", text(report, R.id.select_modeltxt_view));
        // the product line's factory numbers have 10 characters
        type(report, R.id.machine_code, "S19523050");
        click(report, R.id.submit);
        assertEquals("请检查出厂编号位数", AppTestSupport.lastToast());
        type(report, R.id.machine_code, "S195230505");
        // Use, matching machine and sale model are each taken from the picker's first entry.
        click(report, R.id.select_agricultural_machinery_use_view);
        pick(report, "选择用途");
        click(report, R.id.select_matching_type_view);
        pick(report, "选择配套机型");
        click(report, R.id.sale_matching_type_view);
        pick(report, "选择销售型号");
        type(report, R.id.describereason, "启动后冒黑烟，功率不足");
        click(report, R.id.submit);
        SingleCylinderMachineRepairDetailActivity detail = next(report);
        assertTrue(idleUntil(() -> shows(detail, "启动后冒黑烟，功率不足")));

        JsonObject saved = row("powerReports", "reportId", detail.getIntent().getIntExtra("id", 0));
        // The report is saved with the logged-in technician's id, 1003, as its creator.
        assertEquals(1003, saved.get("creatorId").getAsInt());
        assertEquals("S195230505", Store.text(saved, "factoryNum"));
        assertEquals("2", Store.text(saved, "repairType"));
    }
}

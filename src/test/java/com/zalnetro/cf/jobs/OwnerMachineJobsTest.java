/*
 * Robolectric tests that drive a machine owner's screens against a backend store and check both
 * what the screens show and what the store holds afterwards. Each test logs in through
 * AppTestSupport, opens its first screen with host or openDetails, taps with click, waits with
 * idleUntil and moves to the next screen by following the intent the previous one started. The
 * store field and AppTestSupport's static state, such as deviceFix, are shared by the helpers and
 * the tests. setUp and tearDown bracket every test, and a new store is taken from
 * TestBackend.fresh() each time.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.gpsFix;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.distributor.DistributorMachineImeiActivity;
import com.zalnetro.cf.activity.user.likecar.EditElectricFenceActivity;
import com.zalnetro.cf.activity.user.likecar.ElectricFenceMapActivity;
import com.zalnetro.cf.activity.user.likecar.ErrorAlarmActivity;
import com.zalnetro.cf.activity.user.likecar.InstallationActivity;
import com.zalnetro.cf.activity.user.likecar.TrajectoryActivity;
import com.zalnetro.cf.activity.user.likecar.TrajectoryListActivity;
import com.zalnetro.cf.activity.user.likecar.UserAddMachineActivity;
import com.zalnetro.cf.activity.user.likecar.UserEnterInfomachineActivity;
import com.zalnetro.cf.activity.user.likecar.UserMachineInfoActivity;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.ui.timeselector.view.PickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

/**
 * A machine owner's machines: details, lock, electric fence, trips, alarms, binding a machine and the
 * terminal installation request. The details, the alarms, the add screen and the installation request
 * are started by nothing in the app: the host starts them with the extras they read.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerMachineJobsTest {

    /**
     * Holds the backend's collections: machines, lockCodes, enclosures and users. Tests read it
     * after a screen acts, to see what was sent.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The app is set up before the backend store is taken, and that order is kept for every
        // test.
        AppTestSupport.setUpApp();
        store = TestBackend.fresh().store();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    /**
     * Builds an explicit intent for the screen and adds one string extra only when extra is not
     * null. The activity is then run through Robolectric's setup, which creates, starts, resumes
     * and shows it. For example, host(ErrorAlarmActivity.class, "imei", ...) gives the alarm
     * screen the imei it reads.
     */
    private static <T extends Activity> T host(Class<T> screen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static UserMachineInfoActivity openDetails(String barCode) throws Exception {
        UserMachineInfoActivity info = host(UserMachineInfoActivity.class, "barCode", barCode);
        // Waits until either the content scroll view or the no-data view is visible. That way it
        // returns once loading has ended, whether it loaded or failed. If idleUntil reports false,
        // the assertion fails the test.
        assertTrue(idleUntil(() -> info.findViewById(R.id.myScrollView).getVisibility() == View.VISIBLE
                || info.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        return info;
    }

    /** A tap: the click, then the main looper runs what it posted (ButterKnife's click gate opens again). */
    private static void click(View view) {
        view.performClick();
        // Without this idle, work the click posted to the main looper would not have run before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shown(Activity a) {
        // Gathers every text under the window's decor view. The tests mostly use contains on it,
        // and they compare positions only where order matters, as with the alarms.
        return texts(a.getWindow().getDecorView());
    }

    private static List<Marker> markers(Activity a) {
        // Reads the on-screen markers of the AMap 2D map under myMapView. Each screen passed in
        // must hold a MapView with that id.
        return ((MapView) a.findViewById(R.id.myMapView)).getMap().getMapScreenMarkers();
    }

    private JsonObject machine(String barCode) {
        // Gives the store's machines record with this barCode. Callers call get on the result
        // straight away.
        return store.find("machines", "barCode", barCode);
    }

    private static void toastIs(String text) throws InterruptedException {
        // The expected text is also the assertion message, so a failure names the toast that never
        // appeared.
        assertTrue(text, idleUntil(() -> text.equals(lastToast())));
    }

    @Test
    public void machineDetailsShowStateAndPosition_offlineThenRetried() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        UserMachineInfoActivity info = openDetails("NJ704A0001");
        List<String> t = shown(info);
        assertTrue(t.toString(), t.contains("产品型号：704-A") && t.contains("条码号：NJ704A0001") && t.contains("在线"));
        assertTrue(t.contains("油压：12.5") && t.contains("水温：85") && t.contains("电压：24.1") && t.contains("转速：1800"));
        assertTrue(t.contains("购买时间：2023-05-12") && t.contains("江苏省常州市武进区湖塘镇") && t.contains("已设置"));
        List<Marker> m = markers(info);
        assertEquals(1, m.size());
        assertEquals(31.7128, m.get(0).getPosition().latitude, 1e-6);
        assertEquals(119.9582, m.get(0).getPosition().longitude, 1e-6);
        // Tapping the description row of a machine with no configuration description gives a toast
        // and opens nothing.
        click(info.findViewById(R.id.machine_dec_view));
        toastIs("暂无配置描述");

        // offline (the device's part): the no-data view; back online, its retry loads the machine
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept here so it can be put back after the offline part.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network info the device counts as offline. The second machine's details
        // then end on the no-data view, which openDetails accepts.
        shadowOf(cm).setActiveNetworkInfo(null);
        UserMachineInfoActivity offline = openDetails("NJ4LZ50002");
        assertEquals(View.VISIBLE, offline.findViewById(R.id.noData).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Once the network info is back, the retry on the no-data view loads the machine into the
        // same activity.
        click(offline.findViewById(R.id.refresh));
        assertTrue(idleUntil(() -> shown(offline).contains("条码号：NJ4LZ50002")));
        // This machine is offline and has no fence, and the no-data view is hidden after the
        // reload.
        assertTrue(shown(offline).contains("离线") && shown(offline).contains("未设置"));
        assertEquals(View.GONE, offline.findViewById(R.id.noData).getVisibility());
    }

    /** Types a code into the lock popup's boxes, as the user does; the last box sends it. */
    private static void typeCode(String code) {
        // Takes the newest popup window the shadow application recorded, so the lock popup must be
        // the last one shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ViewGroup boxes = pop.getContentView().findViewById(R.id.yanzhengma_view);
        // Each character goes into its own box in order. For "1234", box 0 gets "1" and box 3 gets
        // "4".
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void lockAndUnlockWithSmsCode_wrongCodeRefused() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        UserMachineInfoActivity info = openDetails("NJ704A0001");
        // the switch is hidden by the screen (UserMachineInfoActivity:176); its own click runs the job
        View lockSwitch = info.findViewById(R.id.suoding_view);
        click(lockSwitch);
        toastIs("验证码已发送");
        String code = store.find("lockCodes", "mobile", "13900000001").get("code").getAsString();
        // The code typed is chosen to differ from the stored one: "1111" if the stored code is
        // "0000", otherwise "0000". So the code is refused whatever was stored.
        typeCode(code.equals("0000") ? "1111" : "0000");
        toastIs("验证码错误");
        assertEquals(0, machine("NJ704A0001").get("lockState").getAsInt());

        click(lockSwitch);
        // A second tap asks for a new code. The wait ends once the stored code differs from the
        // first, so the code typed next is the new one.
        assertTrue(idleUntil(() -> !code.equals(Store.text(store.find("lockCodes", "mobile", "13900000001"), "code"))));
        typeCode(store.find("lockCodes", "mobile", "13900000001").get("code").getAsString());
        assertTrue(idleUntil(() -> machine("NJ704A0001").get("lockState").getAsInt() == 1));
        // After a successful lock the code record for that mobile is gone from the store.
        assertNull(store.find("lockCodes", "mobile", "13900000001"));

        // the next open shows it locked, and the switch now unlocks
        UserMachineInfoActivity again = openDetails("NJ704A0001");
        View reopened = again.findViewById(R.id.suoding_view);
        // The switch keeps its state in a private field named checked, which is read here by
        // reflection.
        assertTrue((Boolean) ReflectionHelpers.getField(reopened, "checked"));
        click(reopened);
        // The earlier code was removed, so a record appearing here means the unlock request sent a
        // fresh code.
        assertTrue(idleUntil(() -> store.find("lockCodes", "mobile", "13900000001") != null));
        typeCode(store.find("lockCodes", "mobile", "13900000001").get("code").getAsString());
        assertTrue(idleUntil(() -> machine("NJ704A0001").get("lockState").getAsInt() == 0));
    }

    @Test
    public void fenceViewedEditedAndDeleted() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        UserMachineInfoActivity info = openDetails("NJ704A0001");
        click(info.findViewById(R.id.electric_fence_rl));
        // waitAndFollow waits for the intent the details screen starts and builds that activity.
        ElectricFenceMapActivity map = AppTestSupport.<ElectricFenceMapActivity>waitAndFollow(info).get();
        // The single marker is the fence centre, which is the same point as the machine's
        // position.
        assertTrue(idleUntil(() -> markers(map).size() == 1));
        LatLng centre = markers(map).get(0).getPosition();
        assertEquals(31.7128, centre.latitude, 1e-6);
        assertEquals(119.9582, centre.longitude, 1e-6);
        assertEquals("编辑", ((TextView) map.findViewById(R.id.title_shen)).getText().toString());

        click(map.findViewById(R.id.other));
        EditElectricFenceActivity edit = AppTestSupport.<EditElectricFenceActivity>waitAndFollow(map).get();
        assertEquals("编辑", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("500", ((EditText) edit.findViewById(R.id.radius_view)).getText().toString());
        // The form's name field shows the machine's IMEI, and the radius comes from the stored
        // fence.
        assertEquals("860000000000001", ((TextView) edit.findViewById(R.id.electric_fence_name_view)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delet_view).getVisibility());

        click(edit.findViewById(R.id.delet_view));
        // Deleting closes the form and the map beneath it, removes the store's enclosure and makes
        // the details screen show the fence as unset again.
        assertTrue(idleUntil(edit::isFinishing));
        assertNull(store.find("enclosures", "imei", "860000000000001"));
        assertTrue(map.isFinishing());
        assertTrue(idleUntil(() -> shown(info).contains("未设置")));
    }

    /** A tap on the map view at its centre, as a finger does. */
    private static void tapMap(Activity a) throws InterruptedException {
        View view = a.findViewById(R.id.myMapView);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // A down and an up at the same point 50 apart in event time make a tap rather than a drag.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The condition never holds, so this only lets the looper run for the 1000 span. Its
        // result is ignored.
        idleUntil(() -> false, 1000, null);
    }

    @Test
    public void fenceAddPicksItsCentreOnTheMap_requiredFieldsChecked() throws Exception {
        // Set before login, so the map screen's location request gets this fix.
        AppTestSupport.deviceFix = gpsFix(31.69, 119.97); // where the owner stands
        AppTestSupport.loginAs("13900000001", "123456");
        // The second machine has no fence, so the fence row opens the form directly in add mode,
        // with its IMEI as the name.
        UserMachineInfoActivity info = openDetails("NJ4LZ50002");
        click(info.findViewById(R.id.electric_fence_rl));
        EditElectricFenceActivity add = AppTestSupport.<EditElectricFenceActivity>waitAndFollow(info).get();
        assertEquals("添加", ((TextView) add.findViewById(R.id.title)).getText().toString());
        assertEquals("860000000000002", ((TextView) add.findViewById(R.id.electric_fence_name_view)).getText().toString());
        click(add.findViewById(R.id.other));
        // Saving with no radius is refused with one toast. Picking the centre with no radius gives
        // another toast and starts no screen.
        toastIs("请输入半径");
        click(add.findViewById(R.id.select_address));
        toastIs("请输入电子围栏半径");
        assertNull(nextStarted(add));

        ((EditText) add.findViewById(R.id.radius_view)).setText("300");
        click(add.findViewById(R.id.select_address));
        // With a radius set, the centre picker is started, and the yemian extra marks it as
        // adding.
        Intent pick = nextStarted(add);
        assertEquals("tianjia", pick.getStringExtra("yemian"));
        // follow builds the map from the intent nextStarted already took, instead of waiting for
        // another one.
        ElectricFenceMapActivity map = AppTestSupport.<ElectricFenceMapActivity>follow(pick).get();
        // the map opens on the user's position (the device's fix), where the user taps the centre
        AMap amap = ((MapView) map.findViewById(R.id.myMapView)).getMap();
        // Waits up to 30_000 for the camera to centre within 0.01 of the fix's latitude. The fix
        // is handed to idleUntil for the wait.
        assertTrue(idleUntil(() -> Math.abs(amap.getCameraPosition().target.latitude - 31.69) < 0.01, 30_000, gpsFix(31.69, 119.97)));
        LatLng shown = amap.getCameraPosition().target;
        tapMap(map);
        assertEquals(1, markers(map).size());
        LatLng centre = markers(map).get(0).getPosition();
        // The tapped centre is checked only in longitude against the camera target at tap time,
        // within 0.01.
        assertEquals(shown.longitude, centre.longitude, 0.01);
        click(map.findViewById(R.id.other));
        assertTrue(map.isFinishing());
        // The map's confirm finishes it with the centre as mylat and mylng extras.
        assertEquals(centre.latitude, shadowOf(map).getResultIntent().getDoubleExtra("mylat", 0), 1e-9);
        assertEquals(centre.longitude, shadowOf(map).getResultIntent().getDoubleExtra("mylng", 0), 1e-9);
        // The map's result is handed to the add form as the answer to the pick request it started.
        shadowOf(add).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        // the address of the centre comes from AMap's reverse geocoding, which cannot be reached here
        // (error 1804): the screen then refuses to save, so no fence is sent
        assertEquals("", ((TextView) add.findViewById(R.id.address_area_view)).getText().toString());
        // With no address for the centre the form stays open and the store gets no enclosure for
        // this IMEI.
        click(add.findViewById(R.id.other));
        toastIs("请设置电子围栏中心点");
        assertFalse(add.isFinishing());
        assertNull(store.find("enclosures", "imei", "860000000000002"));
    }

    /** Drags a picker column by the given rows (positive = to earlier values), as a finger does. */
    private static void drag(PickerView picker, int rows) throws InterruptedException {
        // Zero rows sends no gesture at all.
        if (rows == 0) {
            return;
        }
        // One row is taken as a fifth of the picker's height, or 1 pixel when it is not laid out.
        // At a height of 250, a row is 50, so rows = 2 moves the finger 100 down.
        float item = picker.getHeight() > 0 ? picker.getHeight() / 5f : 1;
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + rows * item, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + rows * item, 0));
        // Lets the picker settle for 500. The result is ignored.
        idleUntil(() -> false, 500, null);
    }

    /** In the date dialog, which shows the date "from" (today, or the last pick), picks the day and confirms. */
    private static void pickDate(LocalDate from, LocalDate day) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each column moves by the difference from the shown value, with year first, then month,
        // then day.
        drag(dialog.findViewById(R.id.year_pv), from.getYear() - day.getYear());
        drag(dialog.findViewById(R.id.month_pv), from.getMonthValue() - day.getMonthValue());
        // The day column can show no day past the length of the chosen month, so the start day is
        // clamped. From 2024-03-30 to 2024-04-01 this gives min(30, 30) − 1 = 29 rows; from March
        // 31 it would give min(31, 30) − 1 = 29.
        drag(dialog.findViewById(R.id.day_pv), Math.min(from.getDayOfMonth(), day.lengthOfMonth()) - day.getDayOfMonth());
        click(dialog.findViewById(R.id.tv_select));
    }

    @Test
    public void tripsOfTheChosenDatesAndOneReplayed() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        UserMachineInfoActivity info = openDetails("NJ704A0001");
        click(info.findViewById(R.id.read_trajectory_view));
        TrajectoryListActivity list = AppTestSupport.<TrajectoryListActivity>waitAndFollow(info).get();
        // today: none
        assertTrue(idleUntil(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE));

        click(list.findViewById(R.id.start_time));
        // The start date moves from today to 2024-03-30. The summary shows 4 trips totalling 590
        // min, and the start label shows the date.
        pickDate(LocalDate.now(), LocalDate.of(2024, 3, 30));
        TextView count = list.findViewById(R.id.xingcheng_num);
        assertTrue(idleUntil(() -> count.getText().toString().equals("4段")));
        assertEquals("590min", ((TextView) list.findViewById(R.id.time_num)).getText().toString());
        assertEquals("2024-03-30", ((TextView) list.findViewById(R.id.start_time)).getText().toString());

        click(list.findViewById(R.id.end_time));
        // The dialog opens on the last pick, 2024-03-30. A year difference of 0, a month
        // difference of -1 and a day difference of 29 bring it to 2024-04-01, which leaves 3 trips
        // and 450 min.
        pickDate(LocalDate.of(2024, 3, 30), LocalDate.of(2024, 4, 1));
        assertTrue(idleUntil(() -> count.getText().toString().equals("3段")));
        assertEquals("450min", ((TextView) list.findViewById(R.id.time_num)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> rows.getChildCount() > 0));
        List<String> first = texts(rows.getChildAt(0));
        assertTrue(first.toString(), first.contains("启动时间：2024-04-01 14:00:00") && first.contains("行驶时长：150min"));

        click(rows.getChildAt(0));
        Intent replay = nextStarted(list);
        // A tapped row starts the replay with that trip's ID as the TripID extra.
        assertEquals("T20240401002", replay.getStringExtra("TripID"));
        TrajectoryActivity track = AppTestSupport.<TrajectoryActivity>follow(replay).get();
        // the track from its first point (start marker) to its last (end marker)
        assertTrue(idleUntil(() -> markers(track).size() == 2));
        LatLng start = markers(track).get(0).getPosition();
        LatLng end = markers(track).get(1).getPosition();
        assertEquals(31.7100, start.latitude, 1e-6);
        assertEquals(119.9534, start.longitude, 1e-6);
        assertEquals(31.7136, end.latitude, 1e-6);
        assertEquals(119.9594, end.longitude, 1e-6);
    }

    @Test
    public void alarmsOfAMachine_noneShowsNoData() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        // The alarm screen reads the imei extra. Alarms appear with their names, codes and times,
        // and the no-data view stays hidden.
        ErrorAlarmActivity alarms = host(ErrorAlarmActivity.class, "imei", "860000000000001");
        assertTrue(idleUntil(() -> shown(alarms).contains("水温过高")));
        List<String> t = shown(alarms);
        // The order is checked by comparing positions in the gathered texts.
        assertTrue(t.toString(), t.indexOf("水温过高") < t.indexOf("机油压力低"));
        assertTrue(t.contains("E101") && t.contains("2024-04-01 10:05:00") && t.contains("E203"));
        assertEquals(View.GONE, alarms.findViewById(R.id.noData).getVisibility());

        ErrorAlarmActivity none = host(ErrorAlarmActivity.class, "imei", "860000000000002");
        // A machine with no alarms ends on the no-data view.
        assertTrue(idleUntil(() -> none.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
    }

    /** The scanner's part: the result the add screen reads (request 4, result 1, rawResult). */
    private static void scanned(UserAddMachineActivity add, String code) {
        // Gives the add screen the scan result directly, with request 4, result 1 and the code as
        // rawResult, in place of the scanner.
        shadowOf(add).callOnActivityResult(4, 1, new Intent().putExtra("rawResult", code));
    }

    @Test
    public void aScannedMachineIsBoundToTheUser() throws Exception {
        // The second user has no machines. Scanning a known unbound IMEI binds its machine to user
        // 1002, marks the user as a car owner and closes the add screen.
        AppTestSupport.loginAs("13900000002", "123456");
        UserAddMachineActivity add = host(UserAddMachineActivity.class, null, null);
        assertTrue(shown(add).contains("添加农机"));
        scanned(add, "860000000000004");
        assertTrue(idleUntil(add::isFinishing));
        assertEquals(1002, machine("NJ704B0004").get("ownerId").getAsInt());
        assertEquals(1, store.user(1002).get("isCarOwner").getAsInt());
    }

    @Test
    public void addMachineRefusesShortScansUnknownAndTakenMachines() throws Exception {
        AppTestSupport.loginAs("13900000002", "123456");
        // The controller is kept so the add screen can be paused and resumed around the
        // typed-entry screen.
        ActivityController<UserAddMachineActivity> controller = Robolectric.buildActivity(UserAddMachineActivity.class).setup();
        UserAddMachineActivity add = controller.get();
        scanned(add, "12345");
        toastIs("请扫描正确的条码/二维码");

        // a typed number comes back from the app's typed-entry screen
        for (String typed : new String[]{"NX0000000", "NJ704A0001"}) {
            // Pausing puts the add screen behind the entry screen, as opening that screen would.
            controller.pause();
            DistributorMachineImeiActivity entry = Robolectric.buildActivity(DistributorMachineImeiActivity.class).setup().get();
            ((EditText) entry.findViewById(R.id.machine_number)).setText(typed);
            // Submitting finishes the entry screen. The matching toast is expected only after the
            // add screen resumes.
            click(entry.findViewById(R.id.return_submit));
            assertTrue(entry.isFinishing());
            controller.resume();
            toastIs(typed.equals("NX0000000") ? "未查询到该农机" : "该农机已被其他机主绑定");
        }
        assertFalse(add.isFinishing());
        // The refused attempt leaves the first owner's machine with owner 1001.
        assertEquals(1001, machine("NJ704A0001").get("ownerId").getAsInt());
    }

    @Test
    public void installationRequestIsMarkedSubmitted() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        UserEnterInfomachineActivity enter = host(UserEnterInfomachineActivity.class, null, null);
        click(enter.findViewById(R.id.know_more));
        InstallationActivity install = AppTestSupport.<InstallationActivity>waitAndFollow(enter).get();
        assertTrue(shown(install).contains("安装终端"));
        click(install.findViewById(R.id.sure_instructions));
        // The confirm dialog is taken as the latest dialog shown after the instructions button.
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        click(sure.findViewById(R.id.ok_view));
        // The change shows on the info screen instance that stayed beneath the installation
        // screen, and the dialog is closed.
        assertTrue(idleUntil(() -> ((TextView) enter.findViewById(R.id.know_more)).getText().toString().equals("申请已提交")));
        assertFalse(sure.isShowing());
    }
}

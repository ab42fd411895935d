package com.zalnetro.cf;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.SplashActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.utils.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its host does under Robolectric: the backend replacement, the permissions a user
 * grants at the splash, the AMap location SDK's static state reset between tests, time moved on the
 * main looper while the app's threads (OkHttp, the SDKs) get real time, and the Intents the code
 * sends followed to the next screen.
 */
public final class AppTestSupport {
    /** Everything SplashActivity asks for. */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE};

    private AppTestSupport() {
    }

    /**
     * Where the device is: its GPS answers every location request with this fix (set in setUpApp;
     * null = no fix: the SDK answers the first request after its reset with error 13, later ones
     * never), so a device with a fix is the default.
     */
    public static Location deviceFix;

    /** Call in @Before: a fresh backend, the permissions granted, the location SDK reset, GPS on. */
    public static void setUpApp() throws Exception {
        OPEN.clear();
        TestBackend.fresh();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The location SDK binds its own service (APSService) from its thread and asks for a network
        // position as soon as a request starts: if the connection has not come yet (through the main
        // looper, which runs only as the test moves it), it asks in-process, which answers error 13
        // at once here. Connected at the bind, each request but the first after the SDK's reset waits
        // for the GPS fix the test feeds instead of racing that error.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        resetLocationSdkStatics();
        // the SDK threads of earlier tests live on; their queues hold times of an earlier clock
        EARLIER_THREADS.clear();
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            EARLIER_THREADS.add(looper.getThread());
        }
        shadowLocationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        deviceFix = gpsFix(31.70, 119.95);
        // ButterKnife drops taps until a posted task re-enables them (a static flag): a test that
        // ended right after a tap must not leave the next test's taps dropped
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        // EventBus's default instance is static too: screens of earlier tests must not get this
        // test's events
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        // the crash reporter (Bugly) ends the process on an uncaught exception, as Android does; here
        // the crash is kept and fails the test in tearDownApp instead of ending the test JVM
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("app crash in thread " + thread.getName());
            e.printStackTrace(System.out);
            if (crash == null) {
                crash = e;
            }
        });
    }

    private static volatile Throwable crash;

    /** Threads of the loopers that were there before this test began: no request of this test waits on them. */
    private static final Set<Thread> EARLIER_THREADS = new HashSet<>();

    /** Requests of the app's HTTP client not yet answered. */
    private static int httpCallsInFlight() {
        try {
            Field f = OkHttpUtils.class.getDeclaredField("okHttpClient");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) f.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Call in @After: lets the location request of the last screen finish, closes the screens, and
     *  fails the test if the app crashed on another thread. */
    public static void tearDownApp() throws Exception {
        idleUntil(() -> false, 4_000, null);
        // a reply still on its way would reach this test's screens after the next test has begun
        // (they share the app's static state): let every request finish first
        boolean settled = idleUntil(() -> httpCallsInFlight() == 0, 60_000, null);
        closeAll();
        if (!settled) {
            StringBuilder stacks = new StringBuilder("requests of the app never finished:");
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                if (t.getKey().getName().startsWith("OkHttp") || t.getKey().getName().equals("backend")) {
                    stacks.append("\n").append(t.getKey().getName()).append(" ").append(t.getKey().getState());
                    for (StackTraceElement e : t.getValue()) {
                        stacks.append("\n    at ").append(e);
                    }
                }
            }
            throw new AssertionError(stacks);
        }
        if (crash != null) {
            throw new AssertionError("the app crashed on another thread", crash);
        }
    }

    /** The AMap location SDK 5.5.0 keeps its first-request flag and last fixes in static fields. */
    public static void resetLocationSdkStatics() {
        set("com.loc.d", "E", true);
        set("com.loc.i", "b", null);
        set("com.loc.i", "g", 0L);
        set("com.loc.i", "e", null);
        set("com.loc.g", "j", null);
        set("com.loc.g", "k", 0L);
        set("com.loc.g", "y", null);
    }

    private static void set(String cls, String field, Object value) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("library internals changed: " + cls + "." + field, e);
        }
    }

    public static ShadowLocationManager shadowLocationManager() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** A GPS fix the SDK does not take for a mock (satellites, altitude). */
    public static Location gpsFix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setAltitude(10);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        l.setExtras(extras);
        return l;
    }

    /**
     * Moves simulated time on the main looper in 100 ms steps, giving the app's threads real time
     * after each step, until done (or maxSimMs). A fix, when given, is fed to the location SDK once
     * its GPS listener is registered (the device's part). A wait of 30 s or more also lasts 20 s of
     * real time before it gives up: the SDK's threads work in real time, and a busy machine can run
     * through 30 s of simulated time before they have answered.
     */
    public static boolean idleUntil(BooleanSupplier done, long maxSimMs, Location fix) throws InterruptedException {
        if (fix == null) {
            fix = deviceFix;
        }
        ShadowLocationManager slm = fix == null ? null : shadowLocationManager();
        long realEnd = System.nanoTime() + (maxSimMs >= 30_000 ? 20_000_000_000L : 0);
        for (long t = 0; (t < maxSimMs || System.nanoTime() < realEnd) && !done.getAsBoolean(); t += 100) {
            if (fix != null && !slm.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) {
                Location f = new Location(fix);
                f.setTime(System.currentTimeMillis());
                f.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                slm.simulateLocation(f);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            awaitThreadsQuiet(2000);
        }
        return done.getAsBoolean();
    }

    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        return idleUntil(done, 30_000, null);
    }

    /**
     * Moves time, the device giving its fix, until no location request of the SDK is open: none has
     * its GPS listener registered or work due on its thread, and the screens have had the answers.
     */
    public static void awaitLocated() throws InterruptedException {
        if (!idleUntil(() -> !locationRequestOpen(), 30_000, null)) {
            throw new AssertionError("a location request of the AMap SDK is still open after 30 s: GPS listeners "
                    + shadowLocationManager().getLocationUpdateListeners(LocationManager.GPS_PROVIDER));
        }
    }

    private static boolean locationRequestOpen() {
        if (!shadowLocationManager().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()
                || !shadowOf(Looper.getMainLooper()).isIdle()) {
            return true;
        }
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            Thread t = looper.getThread();
            if (t.getName().equals("amapLocManagerThread") && t.isAlive() && !EARLIER_THREADS.contains(t)
                    && !shadowOf(looper).isIdle()) {
                return true;
            }
        }
        return false;
    }

    /** Real-time wait until no request of the app is on its way and no SDK or HTTP thread runs. */
    private static void awaitThreadsQuiet(long maxRealMs) throws InterruptedException {
        long end = System.nanoTime() + maxRealMs * 1_000_000L;
        Thread.sleep(2);
        while (System.nanoTime() < end) {
            // a request on its way counts as busy: simulated time must not run ahead of the server
            boolean busy = httpCallsInFlight() > 0;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                String n = t.getName();
                if ((n.startsWith("amap") || n.equals("WifiManagerThread") || n.startsWith("OkHttp") || n.equals("backend"))
                        && t.getState() == Thread.State.RUNNABLE) {
                    busy = true;
                    break;
                }
            }
            if (!busy) {
                return;
            }
            Thread.sleep(2);
        }
    }

    /** The next screen the activity started, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen of an Intent the code sent, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> follow(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(cls, intent).setup());
    }

    /**
     * Starts the map screen of an Intent the code sent and lets its own location request end; the
     * places it marks, each "longitude,latitude" to four decimals.
     */
    public static List<String> markedOnMap(Intent map) throws ClassNotFoundException, InterruptedException {
        List<String> marked = new ArrayList<>();
        MapView view = AppTestSupport.<Activity>follow(map).get().findViewById(R.id.machine_map);
        awaitLocated();
        for (Marker m : view.getMap().getMapScreenMarkers()) {
            marked.add(String.format(Locale.US, "%.4f,%.4f", m.getPosition().longitude, m.getPosition().latitude));
        }
        return marked;
    }

    /** Waits for the activity to start another screen and starts it. */
    public static <T extends Activity> ActivityController<T> waitAndFollow(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        if (!idleUntil(() -> next[0] != null || (next[0] = nextStarted(from)) != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return follow(next[0]);
    }

    /** Every text shown under the view (TextViews that are not gone), in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }

    /**
     * The launcher starts the app, the location SDK's static state reset as in a new process (one
     * test may start the app several times).
     */
    public static ActivityController<SplashActivity> launch() {
        closeAll();
        resetLocationSdkStatics();
        return track(Robolectric.buildActivity(SplashActivity.class).setup());
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private static <T extends Activity> ActivityController<T> track(ActivityController<T> c) {
        OPEN.add(c);
        return c;
    }

    /** Closes every screen the support started, newest first, as when the app is closed. */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPEN.get(i);
            if (!c.get().isDestroyed()) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // a screen that can't close cleanly doesn't stop the next start
                }
            }
        }
        OPEN.clear();
    }

    /** From the launcher through the login screen, as a user does: the home screen it lands on. */
    public static ActivityController<UserMainActivity> loginAs(String account, String password) throws Exception {
        ActivityController<SplashActivity> splash = launch();
        LoginActivity login = AppTestSupport.<LoginActivity>waitAndFollow(splash.get()).get();
        ((EditText) login.findViewById(R.id.username_view)).setText(account);
        ((EditText) login.findViewById(R.id.password_view)).setText(password);
        login.findViewById(R.id.login_view).performClick();
        return waitAndFollow(login);
    }

    /** The shown TextView under root whose text is exactly that, or null. */
    public static View findText(View root, String text) {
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

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A finger drags the list up to its end and holds still before letting go (no fling). */
    public static void dragToEnd(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** {@link #dragToEnd} with no network, then again back online. */
    public static void dragToEndOfflineThenOnline(View list) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        for (NetworkInfo network : new NetworkInfo[]{null, online}) {
            shadowOf(cm).setActiveNetworkInfo(network);
            dragToEnd(list);
        }
    }
}

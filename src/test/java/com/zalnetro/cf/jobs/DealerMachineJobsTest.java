package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.follow;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.AppTestSupport.waitAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.MainActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineImeiActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateManagementActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.zxing.CaptureActivity;
import com.zalnetro.cf.zxing.ZXingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The dealer's machine jobs of issue 28 against the backend replacement (seed.json, seed-iov.json,
 * seed-dealermachine.json): dealer 1005 (13900000005, D0001, warehouses 1 and 2) with the in-stock
 * 320412202401100011, the machine transferred in from dealer 1015 320412202312200016, the returned
 * 320412202311150017 and the shipping notes FY20240401001 (part received) and FY20240110002 (received);
 * dealer 1015 (D0002, warehouse 3); second-tier dealer 1013; the dealer's sales clerk 1010; the
 * province's salesperson 1009.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DealerMachineJobsTest {
    private static final String DEALER = "13900000005";
    private static final String PASSWORD = "123456";
    private static final String IN_STOCK = "320412202401100011";
    private static final String TRANSFERRED_IN = "320412202312200016";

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
    public void dealerHome_shortcuts_scannedMachineOpensItsActions() throws Exception {
        MainActivity main = dealerHome().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.distributor_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.saler_layout).getVisibility());

        // the camera sees a machine's bar code: the machine's actions open
        CaptureActivity scanner = scan(main, barcode(TRANSFERRED_IN));
        assertEquals(4, shadowOf(scanner).getResultCode());
        DistributorMachineStateManagementActivity actions = AppTestSupport.<DistributorMachineStateManagementActivity>waitAndFollow(main).get();
        assertEquals(TRANSFERRED_IN, actions.getIntent().getStringExtra("model"));
        assertTrue(idleUntil(() -> shows(actions, "F2023122016")));
        // transferred in: only to be put into stock
        assertEquals(View.VISIBLE, actions.findViewById(R.id.mach_ruku).getVisibility());
        assertEquals(View.GONE, actions.findViewById(R.id.mach_sale).getVisibility());

        // a code that is no machine's bar code
        scan(main, barcode("NJ704A0001"));
        assertEquals("请扫描正确的条码", lastToast());
        assertNull(nextStarted(main));

        click(main.findViewById(R.id.machine_state));
        DistributorMachineStateActivity state = AppTestSupport.<DistributorMachineStateActivity>waitAndFollow(main).get();
        assertTrue(idleUntil(() -> shows(state, "F2024040119")));
    }

    @Test
    public void typedCodeLooksUpAMachine_actionsFollowItsState_unknownCodeRefused() throws Exception {
        ActivityController<MainActivity> home = dealerHome();
        MainActivity main = home.get();
        DistributorMachineImeiActivity typed = typeCode(main);
        click(typed.findViewById(R.id.return_submit));
        assertEquals("请输入条码号或出厂编码", lastToast());
        ((EditText) typed.findViewById(R.id.machine_number)).setText(IN_STOCK);
        click(typed.findViewById(R.id.return_submit));
        assertTrue(typed.isFinishing());
        home.pause().resume();
        DistributorMachineStateManagementActivity actions = AppTestSupport.<DistributorMachineStateManagementActivity>waitAndFollow(main).get();
        assertTrue(idleUntil(() -> shows(actions, "F2024011011")));
        // in stock: sell, transfer or send back to the factory
        assertEquals(View.VISIBLE, actions.findViewById(R.id.mach_sale).getVisibility());
        assertEquals(View.VISIBLE, actions.findViewById(R.id.mach_tiaobo).getVisibility());
        assertEquals(View.VISIBLE, actions.findViewById(R.id.mach_fanchang).getVisibility());
        assertEquals(View.GONE, actions.findViewById(R.id.mach_ruku).getVisibility());
        assertEquals(View.GONE, actions.findViewById(R.id.mach_tuihuan).getVisibility());

        typed = typeCode(main);
        ((EditText) typed.findViewById(R.id.machine_number)).setText("320412209999999999");
        click(typed.findViewById(R.id.return_submit));
        home.pause().resume();
        assertTrue(idleUntil(() -> "未找到该农机".equals(lastToast())));
        assertNull(nextStarted(main));
    }

    // ---- navigation

    /** The dealer's role home (MainActivity, which nothing in the code starts) as the host opens it after the login. */
    private static ActivityController<MainActivity> dealerHome() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        return AppTestSupport.<MainActivity>follow(new Intent(home, MainActivity.class));
    }

    /** 扫码管理机器, then 手动输入 in the scanner: the typed-entry screen. */
    private static DistributorMachineImeiActivity typeCode(MainActivity main) throws Exception {
        click(main.findViewById(R.id.distributor_scan_view));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        nextStarted(main);
        CaptureActivity scanner = AppTestSupport.<CaptureActivity>follow(started.intent).get();
        click(scanner.findViewById(R.id.shuru));
        assertTrue(scanner.isFinishing());
        return AppTestSupport.<DistributorMachineImeiActivity>waitAndFollow(scanner).get();
    }

    /** The camera's part: the scanner 扫码管理机器 opens sees the picture, and its answer goes back. */
    private static CaptureActivity scan(MainActivity main, Bitmap frame) throws Exception {
        click(main.findViewById(R.id.distributor_scan_view));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        nextStarted(main);
        CaptureActivity scanner = AppTestSupport.<CaptureActivity>follow(started.intent).get();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onPreviewFrame(frame);
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    // ---- views

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity activity, String part) {
        return shows(root(activity), part);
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
    private static View row(View list, String part) {
        ViewGroup rv = (ViewGroup) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), part)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest parent that handles clicks. */
    private static void click(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the popup in front. */
    private static void popupClick(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(id));
    }

    /** The latest dialog's view of that id (SureAlertDialog's ok_view / cancel_view, a picker's tv_select). */
    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView().findViewById(id);
    }

    // ---- devices

    /** A CODE 128 bar code as the camera sees it. */
    private static Bitmap barcode(String text) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 120);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() + 40, matrix.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffffffff);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                if (matrix.get(x, y)) {
                    bitmap.setPixel(x + 20, y, 0xff000000);
                }
            }
        }
        return bitmap;
    }

    /** The gallery's part: answers the picker the screen opened with these files. */
    private static void pick(Activity screen, File... files) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", started);
        shadowOf(screen).getNextStartedActivity();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            media.add(new LocalMedia(f.getPath(), f.getPath(), true));
        }
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
    }

    /** A compressed photo as the picker leaves it in its cache folder. */
    private static File photo(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_cache");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3388cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

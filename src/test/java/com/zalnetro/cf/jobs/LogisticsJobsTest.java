package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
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
import com.zalnetro.cf.activity.addware.WarehouseListActivity;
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
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The warehouse and logistics jobs of issue 31 against the backend replacement (seed.json,
 * seed-iov.json's warehouses, seed-salesnetwork.json's carriers and tenders): the dealer 1005
 * 绿野农机经销部 (D0001, warehouses 绿野一号库 and 绿野湖塘库), the carriers 3101 顺达物流 (bid on the
 * ended tenders 1-3, won 1 and 3) and 3102 安运物流 (bid on 1, 2 and the open tender 6, won 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class LogisticsJobsTest {
    private static final String PASSWORD = "123456";
    private static final String DEALER = "13900000005";
    private static final String CARRIER = "13931000001";
    private static final String OTHER_CARRIER = "13931000002";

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

    // ---- warehouses

    @Test
    public void dealerAddsTwoWarehousesOfItsOwnCompany() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AddWarehouseActivity add = openMenu(home, "仓库管理");
        // the company comes from the login's account
        assertTrue(idleUntil(() -> text(add, R.id.facnumber_view).equals("企业编号：D0001")));
        assertEquals("企业名称：绿野农机经销部", text(add, R.id.facnamer_view));

        fillRow(add, 0, "武进新库", "常州市武进区常武中路18号", "仓库");
        click(add.findViewById(R.id.add_view));
        confirm();
        fillRow(add, 1, "湖塘服务点", "常州市武进区湖塘镇花园街20号", "服务站");
        click(add.findViewById(R.id.save_view));
        assertTrue(idleUntil(add::isFinishing));

        List<JsonObject> added = store.findAll("stores", "dealerId", 1005);
        assertEquals(4, added.size());
        JsonObject first = added.get(2);
        assertEquals("武进新库", Store.text(first, "storeName"));
        assertEquals("常州市武进区常武中路18号", Store.text(first, "address"));
        assertEquals(4, Store.number(first, "type"));
        // the device's position, "lng,lat"
        String[] at = Store.text(first, "location").split(",");
        assertEquals(119.95, Double.parseDouble(at[0]), 0.01);
        assertEquals(31.70, Double.parseDouble(at[1]), 0.01);
        JsonObject second = added.get(3);
        assertEquals("湖塘服务点", Store.text(second, "storeName"));
        assertEquals(2, Store.number(second, "type"));
    }

    @Test
    public void dealerViewsTheWarehousesAdded() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        AddWarehouseActivity add = openMenu(home, "仓库管理");
        assertTrue(idleUntil(() -> text(add, R.id.facnumber_view).equals("企业编号：D0001")));
        click(add.findViewById(R.id.factory_lin));
        WarehouseListActivity list = AppTestSupport.<WarehouseListActivity>waitAndFollow(add).get();
        RecyclerView rows = list.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> row(rows, "绿野湖塘库") != null));
        assertTrue(shows(row(rows, "绿野一号库"), "地址：江苏省常州市武进区人民东路8号"));
        // another dealer's warehouse is not among them
        assertNull(row(rows, "金穗上派库"));
    }

    // ---- navigation

    /** The home's menu item; the screen it opens. */
    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        assertTrue(item, idleUntil(() -> findText(root(home), item) != null));
        click(findText(root(home), item));
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /** The warehouse row at index: its name, the device's position and the address typed over it, its type. */
    private static void fillRow(AddWarehouseActivity add, int index, String name, String address, String type) throws Exception {
        View row = ((ViewGroup) add.findViewById(R.id.addll_location_view)).getChildAt(index);
        ((EditText) row.findViewById(R.id.add_ware_name_view)).setText(name);
        locateAnew();
        click(row.findViewById(R.id.add_location_image));
        // the device's fix comes back without an address (no reverse geocoding here): the user types it
        idleUntil(() -> false, 3_000, null);
        EditText location = row.findViewById(R.id.add_location_view);
        location.setText(address);
        click(row.findViewById(R.id.type_ll));
        popupPick(type);
        assertEquals(type, ((TextView) row.findViewById(R.id.add_ware_type_view)).getText().toString());
    }

    /**
     * Before a screen asks the device where it is: the AMap location SDK under Robolectric asks the
     * GPS only in the first seconds of simulated uptime, so its statics and the clock are reset.
     */
    private static void locateAnew() {
        AppTestSupport.resetLocationSdkStatics();
        ShadowPausedSystemClock.reset();
    }

    // ---- views

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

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
        if (!list.isShown()) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), part)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int rowCount(RecyclerView list) {
        return list.isShown() && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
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

    /** Clicks the view, or the nearest parent that handles clicks, once the last tap's frame is over. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with that text in the popup in front. */
    private static void popupPick(String entry) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(findText(popup.getContentView(), entry));
    }

    /** The confirming button of the dialog in front. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.ok_view));
    }
}

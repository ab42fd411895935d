package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.follow;
import static com.zalnetro.cf.AppTestSupport.gpsFix;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.AppTestSupport.waitAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.activity.user.likecar.RepairActivity;
import com.zalnetro.cf.activity.user.likecar.RepairSuccessActivity;
import com.zalnetro.cf.activity.user.likecar.UserSelectRepairActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.Store;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A machine owner reports repairs (whole machine, power unit), follows them and rates them. */
@RunWith(RobolectricTestRunner.class)
public class OwnerRepairJobsTest {
    private static final Location CHANGZHOU = gpsFix(31.7128, 119.9582);
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        server = TestBackend.fresh();
    }

    @Test
    public void chooseWholeMachine_reportFromMachineList_withPhoto() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        assertTrue(idleUntil(() -> findText(home.getWindow().getDecorView(), "我要报修") != null));
        click(findText(home.getWindow().getDecorView(), "我要报修"));
        UserSelectRepairActivity select = AppTestSupport.<UserSelectRepairActivity>waitAndFollow(home).get();
        tap(select, R.id.allmachine);
        RepairActivity repair = AppTestSupport.<RepairActivity>waitAndFollow(select).get();
        idleUntil(() -> false, 3_000, CHANGZHOU);

        tap(repair, R.id.select_repairtype);
        tap(popup(), R.id.goldermap_view);
        assertEquals("上门维修", textOf(repair, R.id.select_repairtype));
        tap(repair, R.id.select_machine);
        assertTrue(idleUntil(() -> popup() != null && ((ListView) popup().findViewById(R.id.listview_province)).getCount() == 3));
        ListView machines = popup().findViewById(R.id.listview_province);
        machines.performItemClick(machines.getChildAt(1), 1, 1);
        tap(popup(), R.id.popview_ok);
        assertTrue(idleUntil(() -> textOf(repair, R.id.machine_no_jia).equals("NJ4LZ50002")));
        assertEquals("江苏省常州市武进区牛塘镇", textOf(repair, R.id.adress_detail));

        ((EditText) repair.findViewById(R.id.describereason)).setText("割台皮带打滑");
        pickImages(repair, R.id.add_pic, "fault.png");
        assertTrue(idleUntil(() -> textOf(repair, R.id.piccountdetection_view).contains("1")));
        tap(repair, R.id.submit);
        RepairSuccessActivity success = AppTestSupport.<RepairSuccessActivity>waitAndFollow(repair).get();
        assertTrue(idleUntil(() -> timeline(success).getAdapter() != null));
        assertEquals(1, timeline(success).getAdapter().getItemCount());
        assertEquals("报修成功", textOf(success, R.id.title));
        assertTrue(texts(success.getWindow().getDecorView()).contains("条码号：NJ4LZ50002"));

        JsonObject report = last(server.store().table("reports"));
        assertEquals("NJ4LZ50002", Store.text(report, "barCode"));
        assertEquals("割台皮带打滑", Store.text(report, "description"));
        assertEquals(1, Store.number(report, "status"));
        assertEquals(1, server.store().fileUrls(Store.text(report, "fileIds")).size());
    }

    // ---- helpers

    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }

    private static View popup() {
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    private static RecyclerView timeline(Activity activity) {
        return activity.findViewById(R.id.myRecyclerView);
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

    /**
     * Clicks the button that opens the gallery and answers as the gallery does: the pictures,
     * compressed into the picker's cache folder.
     */
    private static void pickImages(Activity activity, int button, String... names) throws Exception {
        tap(activity, button);
        Intent request = nextStarted(activity);
        assertNotNull("no gallery opened", request);
        File dir = new File(activity.getCacheDir(), "picture_cache");
        dir.mkdirs();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(dir, name);
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(new LocalMedia(file.getPath(), file.getPath(), true));
        }
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }
}

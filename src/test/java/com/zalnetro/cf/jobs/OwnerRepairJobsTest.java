/*
 * Drives the machine owner's repair screens under Robolectric against an in-process test backend.
 * Each test logs in, walks the menus through the helpers at the bottom, and checks both what the
 * screens show and the rows the backend stored. The helpers answer for the outside parties the
 * screens start and wait on: gallery, barcode scanner, microphone, pickers and the push receiver.
 * They do this by replying to started intents with results, or by sending touches and intents
 * themselves. The backend, the default EventBus and the device location are process-wide, so setUp
 * replaces the first two before every test and some tests set the location themselves.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.findText;
import static com.zalnetro.cf.AppTestSupport.follow;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.AppTestSupport.waitAndFollow;
import static org.junit.Assert.assertEquals;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.SinReadCommentActivity;
import com.zalnetro.cf.activity.packers.SingleCylinderMachineRepairDetailActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.activity.user.likecar.AllCommentActivity;
import com.zalnetro.cf.activity.user.likecar.CommentActivity;
import com.zalnetro.cf.activity.user.likecar.MyRepairActivity;
import com.zalnetro.cf.activity.user.likecar.ReadCommentActivity;
import com.zalnetro.cf.activity.user.likecar.RepairActivity;
import com.zalnetro.cf.activity.user.likecar.RepairDetailActivity;
import com.zalnetro.cf.activity.user.likecar.RepairSuccessActivity;
import com.zalnetro.cf.activity.user.likecar.SinCommentActivity;
import com.zalnetro.cf.activity.user.likecar.SinRepairDetailActivity;
import com.zalnetro.cf.activity.user.likecar.SinRepairSuccessActivity;
import com.zalnetro.cf.activity.user.likecar.SiteDetailsMapActivity;
import com.zalnetro.cf.activity.user.likecar.SiteSelectActivity;
import com.zalnetro.cf.activity.user.likecar.UserSelectRepairActivity;
import com.zalnetro.cf.activity.user.likecar.UserSingleCylinderMachineRepairActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.OwnerRepairHandler;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.utils.JPushReciver;
import com.zalnetro.cf.zxing.CaptureActivity;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A machine owner reports repairs (whole machine, power unit), follows them and rates them. */
@RunWith(RobolectricTestRunner.class)
public class OwnerRepairJobsTest {
    /**
     * Backend of the current test, replaced in setUp. Tests read its store to check what a screen
     * sent, and edit its rows to shape what later answers contain.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        // The tests count on the seeded rows being in their starting state from here on, such as
        // the five reports expected after the refused submits.
        server = TestBackend.fresh();
        // A new process has a new EventBus; the screens of earlier tests are never destroyed, so
        // they would stay subscribed to the bus of this one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The field is private and static. setAccessible opens it, and set with a null target
        // clears it, so the next EventBus.getDefault() call builds a new bus.
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * The idle after teardown uses a condition that never holds, so it runs out its whole limit
     * and lets late answers arrive before the next test's setUp replaces the backend.
     */
    @After
    public void settle() throws Exception {
        AppTestSupport.tearDownApp();
        // answers still on their way belong to this test
        idleUntil(() -> false, 300, null);
    }

    /**
     * Whole-machine report from the owned-machine list: the second machine replaces the default
     * one and one picture is attached. The test then checks the success screen, the stored report
     * and the service-record list.
     */
    @Test
    public void chooseWholeMachine_reportFromMachineList_withPhoto_showsInMyRepairs() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        RepairActivity repair = openRepair(home).get();
        // located, the screen fills in the home's machine first; it must not land after the choice
        AppTestSupport.awaitLocated();
        assertTrue(idleUntil(() -> textOf(repair, R.id.machine_no_jia).equals("NJ704A0001")));
        tap(repair, R.id.select_repairtype);
        // First entry of the type popup. The stored report later shows it as repairType 1, while
        // the second entry, used in the next test, gives 2.
        tap(popup(), R.id.goldermap_view);
        assertEquals("上门维修", textOf(repair, R.id.select_repairtype));
        tap(repair, R.id.select_machine);
        // The machine popup loads its list after it opens, so the wait covers both the popup
        // showing and its adapter reaching this owner's three machines.
        assertTrue(idleUntil(() -> popup() != null && ((ListView) popup().findViewById(R.id.listview_province)).getCount() == 3));
        ListView machines = popup().findViewById(R.id.listview_province);
        // Position 1 picks the second machine; the barcode and address asserted next come from
        // that row, not from the machine filled in on location.
        machines.performItemClick(null, 1, 1);
        tap(popup(), R.id.popview_ok);
        assertTrue(idleUntil(() -> textOf(repair, R.id.machine_no_jia).equals("NJ4LZ50002")));
        assertEquals("江苏省常州市武进区牛塘镇", textOf(repair, R.id.adress_detail));

        ((EditText) repair.findViewById(R.id.describereason)).setText("割台皮带打滑");
        pickImages(repair, R.id.add_pic, "fault.png");
        // The picture counter label begins with the count, so one processed picture gives a
        // leading 1.
        assertTrue(idleUntil(() -> textOf(repair, R.id.piccountdetection_view).startsWith("1")));
        tap(repair, R.id.submit);
        RepairSuccessActivity success = AppTestSupport.<RepairSuccessActivity>waitAndFollow(repair).get();
        assertTrue(idleUntil(() -> timeline(success).getAdapter() != null));
        // A report just sent has a single timeline step, which the title text matches.
        assertEquals(1, timeline(success).getAdapter().getItemCount());
        assertEquals("报修成功", textOf(success, R.id.title));
        // the machine block is filled from the report reply
        assertTrue(idleUntil(() -> texts(success.getWindow().getDecorView()).contains("条码号：NJ4LZ50002")));

        // The newest report is the last row of the table, which is the one this submit added.
        JsonObject report = last(server.store().table("reports"));
        assertEquals("NJ4LZ50002", Store.text(report, "barCode"));
        assertEquals("割台皮带打滑", Store.text(report, "description"));
        assertEquals(1, Store.number(report, "repairType"));
        // A new report starts at status 1, which the list below shows as submitted; other tests
        // see 5 for a dispatched report and 6 after rating.
        assertEquals(1, Store.number(report, "status"));
        // No station was picked, so serviceId is stored as a JSON null rather than left out.
        assertTrue(report.get("serviceId").isJsonNull());
        // fileIds is resolved through the store to one URL per uploaded picture.
        assertEquals(1, server.store().fileUrls(Store.text(report, "fileIds")).size());

        // The other button leads back to the home screen, from which the service records are
        // opened.
        tap(success, R.id.other);
        UserMainActivity back = AppTestSupport.<UserMainActivity>waitAndFollow(success).get();
        MyRepairActivity list = openMenu(back, "服务记录");
        assertTrue(idleUntil(() -> count(repairs(list)) > 0));
        // Row 0 holds the newest report, so the report just sent is checked there.
        assertTrue(texts(row(repairs(list), 0)).contains("故障描述：割台皮带打滑"));
        assertTrue(texts(row(repairs(list), 0)).contains("已提交"));
    }

    /**
     * Second repair type with a scanned machine and a station chosen from the recommendations.
     * Before submitting, it also checks one station's details and its list of ratings.
     */
    @Test
    public void scanMachine_pickNearbyStation_seeDetailsAndComments() throws Exception {
        // The controller is kept here, unlike in other tests, because the repair screen has to be
        // paused and resumed after the station screen closes.
        ActivityController<RepairActivity> controller = openRepair(AppTestSupport.loginAs("13900000001", "123456").get());
        RepairActivity repair = controller.get();
        // located, the screen fills in the home's machine first
        AppTestSupport.awaitLocated();
        tap(repair, R.id.select_repairtype);
        tap(popup(), R.id.baidumap_view);
        tap(repair, R.id.saomiaoMachine);
        // The scanner answers with an all-digit code, which this screen accepts; the next test
        // shows a code of the other form being refused.
        scan(repair, "320412202305120006");
        assertTrue(idleUntil(() -> textOf(repair, R.id.machine_no_jia).equals("320412202305120006")));

        tap(repair, R.id.siteRecommended);
        SiteSelectActivity sites = AppTestSupport.<SiteSelectActivity>waitAndFollow(repair).get();
        ListView list = sites.findViewById(R.id.siteListview);
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        // nearest first; the station of the owner's last report is marked
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("绿野农机经销部", "距离：3km", "上次使用")));
        assertTrue(texts(row(list, 1)).contains("金穗农机经销公司"));
        assertTrue(texts(row(list, 2)).contains("丰收农机服务站"));

        // The details button sits inside the row; click climbs to the nearest ancestor that
        // listens if the button itself has no listener.
        click(row(list, 0).findViewById(R.id.chakanxiangqing));
        SiteDetailsMapActivity details = AppTestSupport.<SiteDetailsMapActivity>waitAndFollow(sites).get();
        assertTrue(idleUntil(() -> textOf(details, R.id.contact).equals("联系人：陈经理")));
        assertEquals("电话：13900000005", textOf(details, R.id.tell));
        assertEquals("共2条评价", textOf(details, R.id.comment_num));
        assertEquals("师傅来得及时，修得很专业", textOf(details, R.id.comment_text));
        tap(details, R.id.comment_rl);
        AllCommentActivity comments = AppTestSupport.<AllCommentActivity>waitAndFollow(details).get();
        ListView all = comments.findViewById(R.id.myListview);
        assertTrue(idleUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2));
        assertTrue(texts(row(all, 1)).contains("到店维修很快，价格合理"));
        assertEquals("4.5", textOf(comments, R.id.comment_score));

        // Clicking row 1 of the station list chooses the second station, not the nearest, and
        // closes the station screen.
        list.performItemClick(null, 1, 1);
        assertTrue(sites.isFinishing());
        // The looper runs the finish. Pause then resume lets the repair screen pass through
        // onResume before its station label is read.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        assertEquals("金穗农机经销公司", textOf(repair, R.id.site));
        ((EditText) repair.findViewById(R.id.describereason)).setText("粮仓搅龙卡死");
        pickImages(repair, R.id.add_pic, "auger.png");
        assertTrue(idleUntil(() -> textOf(repair, R.id.piccountdetection_view).startsWith("1")));
        tap(repair, R.id.submit);
        // The returned screen is not used; waiting for it only makes sure the submit reached the
        // backend before the table is read.
        waitAndFollow(repair);
        JsonObject report = last(server.store().table("reports"));
        assertEquals("320412202305120006", Store.text(report, "barCode"));
        // The stored service id and location belong to the chosen second station, not to the
        // nearest one marked as last used.
        assertEquals("1015", Store.text(report, "serviceId"));
        assertEquals("117.1650,31.7190", Store.text(report, "serviceLocation"));
        // The second type entry, picked at the start of this test.
        assertEquals(2, Store.number(report, "repairType"));
    }

    /**
     * Checks of the whole-machine report in order: the type comes before the machine, and the
     * machine before the pictures. A scanned code of the wrong form is refused with a toast.
     */
    @Test
    public void wholeMachineReport_refusesMissingTypeMachineOrPhoto_andWrongScan() throws Exception {
        // no fix yet: the screen does not fill in the home's machine
        AppTestSupport.deviceFix = null;
        RepairActivity repair = openRepair(AppTestSupport.loginAs("13900000001", "123456").get()).get();
        tap(repair, R.id.select_machine);
        // Even opening the machine list asks for the type first.
        assertEquals("请选择维修类型", lastToast());
        tap(repair, R.id.submit);
        assertEquals("请选择维修类型", lastToast());
        tap(repair, R.id.select_repairtype);
        tap(popup(), R.id.goldermap_view);
        tap(repair, R.id.submit);
        assertEquals("请选择农机", lastToast());
        tap(repair, R.id.saomiaoMachine);
        scan(repair, "NJ704A0001");
        // A code in the barcode form of the owned machines is refused when it comes from the
        // scanner; only the all-digit code is taken.
        assertEquals("请扫描正确的条码", lastToast());
        tap(repair, R.id.saomiaoMachine);
        scan(repair, "320412202305120006");
        // the scanned machine is looked up where the phone is, once it has a fix
        AppTestSupport.deviceFix = AppTestSupport.gpsFix(31.70, 119.95);
        assertTrue(idleUntil(() -> textOf(repair, R.id.machine_no_jia).equals("320412202305120006")));
        ((EditText) repair.findViewById(R.id.describereason)).setText("漏油");
        tap(repair, R.id.submit);
        // A description without pictures stops at the picture check.
        assertEquals("请选择报修图片", lastToast());
        // No screen started and the report count stays at the seeded five, so none of the refused
        // attempts reached the backend.
        assertNull(nextStarted(repair));
        assertEquals(5, server.store().table("reports").size());
    }

    /**
     * Single-cylinder power-unit report. Each selector takes its first entry through choose();
     * then two pictures, a video and a four-second voice note are attached before submitting.
     */
    @Test
    public void powerUnitReport_withPhotosVideoAndVoice() throws Exception {
        UserSingleCylinderMachineRepairActivity repair = newPowerUnitReport();
        tap(repair, R.id.select_typell_view);
        // Each selector opens a dialog; choose() waits for it, confirms its first entry and
        // expects it closed.
        choose();
        assertEquals("单缸柴油机", textOf(repair, R.id.select_typetxt_view));
        tap(repair, R.id.select_seriesll_view);
        choose();
        assertEquals("S195系列", textOf(repair, R.id.select_seriestxt_view));
        tap(repair, R.id.select_modelll_view);
        choose();
        assertEquals("S195N", textOf(repair, R.id.select_modeltxt_view));
        tap(repair, R.id.select_agricultural_machinery_use_view);
        choose();
        assertEquals("排灌机械", textOf(repair, R.id.select_agricultural_machinery_use_view));
        tap(repair, R.id.select_matching_type_view);
        choose();
        assertEquals("水泵机组", textOf(repair, R.id.select_matching_type_view));
        tap(repair, R.id.sale_matching_type_view);
        choose();
        // The sale entry's text joins the chosen model and matching type with a dash.
        assertEquals("S195N-水泵机组", textOf(repair, R.id.sale_matching_type_view));
        tap(repair, R.id.select_supporting_brand_view);
        choose();
        assertEquals("丰源泵业", textOf(repair, R.id.select_supporting_brand_view));
        ((EditText) repair.findViewById(R.id.machine_code)).setText("F2024019501");
        ((EditText) repair.findViewById(R.id.describereason)).setText("启动后冒白烟");

        pickImages(repair, R.id.add_pic, "p1.png", "p2.png");
        // The description popup offers the media kinds: one entry opens the video gallery, the
        // other switches to voice recording, as the two picks below show.
        tap(repair, R.id.des_detail_txt);
        tap(popup(), R.id.googlermap_view);
        pickVideo(repair);
        tap(repair, R.id.des_detail_txt);
        tap(popup(), R.id.baidumap_view);
        recordVoice(repair, 4);
        // Four seconds of recording show as 4 followed by two single quotes.
        assertEquals("4''", textOf(repair, R.id.audio_changdu));

        tap(repair, R.id.submit);
        // The detail screen starts only after the uploads and the report are answered, so the
        // started intent is polled instead of read once.
        Intent detail = waitStarted(repair);
        assertEquals(SingleCylinderMachineRepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject report = last(server.store().table("powerReports"));
        // The detail screen gets the stored reportId through its id extra.
        assertEquals(Store.number(report, "reportId"), detail.getIntExtra("id", 0));
        assertEquals("M030101", Store.text(report, "machineModel"));
        assertEquals("F2024019501", Store.text(report, "factoryNum"));
        // All four ids are 1 because choose() took the first entry of each list.
        assertEquals("1,1,1,1", Store.text(report, "useTypeId") + "," + Store.text(report, "matchMachineId") + ","
                + Store.text(report, "saleId") + "," + Store.text(report, "matchBrandId"));
        assertEquals(2, server.store().fileUrls(Store.text(report, "fileIds")).size());
        // Video and voice are stored as separate files with their own content types, apart from
        // the pictures listed in fileIds.
        assertEquals("video/*", server.store().file(Store.number(report, "videoId")).contentType);
        assertEquals("audio/*", server.store().file(Store.number(report, "voiceId")).contentType);
        // timeLength holds the recorded seconds as text.
        assertEquals("4", Store.text(report, "timeLength"));
        assertEquals(1, Store.number(report, "status"));
        // type 1 marks the single-cylinder kind, which stays chosen here; the multi-cylinder test
        // expects 2.
        assertEquals("1", Store.text(report, "type"));
    }

    /**
     * Multi-cylinder report. The machine kind popup switches to multi-cylinder, some selectors
     * take later entries through the dragging choose(index), and the brand row is hidden.
     */
    @Test
    public void multiCylinderPowerUnitReport_aGeneratorSet() throws Exception {
        UserSingleCylinderMachineRepairActivity repair = newPowerUnitReport();
        tap(repair, R.id.machinetype_select);
        tap(popup(), R.id.baidumap_view);
        assertEquals("多缸机", textOf(repair, R.id.machinetype_select));
        tap(repair, R.id.select_typell_view);
        // choose(1) drags the picker one entry along before confirming, which gives the second
        // type.
        choose(1);
        assertEquals("多缸柴油机", textOf(repair, R.id.select_typetxt_view));
        tap(repair, R.id.select_seriesll_view);
        choose();
        assertEquals("4100系列", textOf(repair, R.id.select_seriestxt_view));
        tap(repair, R.id.select_modelll_view);
        choose();
        assertEquals("4100D", textOf(repair, R.id.select_modeltxt_view));
        tap(repair, R.id.select_agricultural_machinery_use_view);
        // Two entries along; the stored use id is then 3, against 1 for the first entry in the
        // single-cylinder test.
        choose(2);
        assertEquals("发电机组", textOf(repair, R.id.select_agricultural_machinery_use_view));
        tap(repair, R.id.select_matching_type_view);
        choose();
        assertEquals("柴油发电机组", textOf(repair, R.id.select_matching_type_view));
        tap(repair, R.id.sale_matching_type_view);
        choose();
        assertEquals("4100D-发电机组", textOf(repair, R.id.sale_matching_type_view));
        // a multi-cylinder sale model has no brand to choose
        assertEquals(View.GONE, repair.findViewById(R.id.select_supporting_brandrl_view).getVisibility());
        ((EditText) repair.findViewById(R.id.describereason)).setText("发电电压不稳");

        // This report is sent with no pictures, video, voice or factory number, and the detail
        // screen still opens.
        tap(repair, R.id.submit);
        Intent detail = waitStarted(repair);
        assertEquals(SingleCylinderMachineRepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject report = last(server.store().table("powerReports"));
        assertEquals(Store.number(report, "reportId"), detail.getIntExtra("id", 0));
        assertEquals("M040101", Store.text(report, "machineModel"));
        assertEquals("2", Store.text(report, "type"));
        assertEquals("3,4,4", Store.text(report, "useTypeId") + "," + Store.text(report, "matchMachineId") + "," + Store.text(report, "saleId"));
        assertEquals("发电电压不稳", Store.text(report, "description"));
    }

    /**
     * Edit mode: a rejected power report loads with its rejection note, is changed and
     * resubmitted. A dispatched one is refused on submit.
     */
    @Test
    public void editRejectedPowerReport_aDispatchedOneIsRefused() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        // no screen opens the edit mode; the host starts it with the extras it reads
        UserSingleCylinderMachineRepairActivity edit = editPowerReport(2);
        // Loading the report fills in the owner name, so its text marks the end of loading.
        assertTrue(idleUntil(() -> textOf(edit, R.id.user_name).equals("王大田")));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.auditnotpass).getVisibility());
        assertEquals("联系电话无法接通，请补充故障描述", textOf(edit, R.id.auditnotpass_detail_view));
        // In this state the phone title is drawn in the base red color.
        assertEquals(edit.getResources().getColor(R.color.base_red), ((TextView) edit.findViewById(R.id.user_tell_title_view)).getCurrentTextColor());
        assertEquals("ZS1100M", textOf(edit, R.id.select_modeltxt_view));
        assertEquals("ZS1100-手扶拖拉机", textOf(edit, R.id.sale_matching_type_view));
        ((EditText) edit.findViewById(R.id.user_tell)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.describereason)).setText("冷却水箱漏水，水温高");
        tap(edit, R.id.submit);
        // A successful edit closes the screen.
        assertTrue(idleUntil(edit::isFinishing));
        JsonObject report = server.store().find("powerReports", "reportId", 2);
        // Resubmitting sets status back to 1 and clears approveReason to an empty string, while
        // the model stays as it was loaded.
        assertEquals(1, Store.number(report, "status"));
        assertEquals("13900000002", Store.text(report, "mobile"));
        assertEquals("冷却水箱漏水，水温高", Store.text(report, "description"));
        assertEquals("M030201", Store.text(report, "machineModel"));
        assertEquals("", Store.text(report, "approveReason"));

        UserSingleCylinderMachineRepairActivity dispatched = editPowerReport(1);
        assertTrue(idleUntil(() -> textOf(dispatched, R.id.user_name).equals("王大田")));
        tap(dispatched, R.id.submit);
        // Report 1 is dispatched with status 5; the backend refuses with this toast text and the
        // status does not change.
        assertTrue(idleUntil(() -> "报修单已派工，不能修改".equals(lastToast())));
        assertEquals(5, Store.number(server.store().find("powerReports", "reportId", 1), "status"));
    }

    /**
     * Service records: four whole-machine rows with the newest first, a time filter that empties
     * the list and then restores it, and the kind filter that switches to power reports.
     */
    @Test
    public void myRepairs_byTimeAndKind() throws Exception {
        MyRepairActivity list = openMenu(AppTestSupport.loginAs("13900000001", "123456").get(), "服务记录");
        RecyclerView rows = repairs(list);
        assertTrue(idleUntil(() -> count(rows) == 4));
        // latest first, each with its state
        assertTrue(texts(row(rows, 0)).containsAll(Arrays.asList("故障描述：脱粒滚筒堵塞", "待接单")));
        assertTrue(texts(row(rows, 1)).containsAll(Arrays.asList("故障描述：割台不转，链条异响", "维修中")));
        assertTrue(texts(row(rows, 2)).contains("待评价"));
        assertTrue(texts(row(rows, 3)).contains("已完成"));

        tap(list, R.id.select_time_rl);
        // The showroute_view entry is the today filter, which leaves no rows for this seeded data.
        tap(popup(), R.id.showroute_view);
        assertEquals("当天", textOf(list, R.id.select_time));
        assertTrue(idleUntil(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        tap(list, R.id.select_time_rl);
        // The goldermap_view entry brings all four rows back.
        tap(popup(), R.id.goldermap_view);
        // the list keeps its rows until the answer comes; the loading dialog tells when it came
        assertTrue(idleUntil(() -> list.findViewById(R.id.noData).getVisibility() == View.GONE && count(rows) == 4
                && !ShadowDialog.getLatestDialog().isShowing()));

        tap(list, R.id.select_machine_type);
        // baidumap_view in the kind popup switches the list to power reports, of which this owner
        // has three.
        tap(popup(), R.id.baidumap_view);
        assertEquals("动力", textOf(list, R.id.select_machine_type));
        assertTrue(idleUntil(() -> count(repairs(list)) == 3));
        assertTrue(texts(row(repairs(list), 0)).contains("故障描述：冷却水箱漏水"));
        assertTrue(texts(row(repairs(list), 1)).containsAll(Arrays.asList("产品型号：S195N", "待评价")));
        // A power row opens its own follow screen with reportId 1 and the yemian extra set to 2.
        // Only the started intent is checked; the screen is not built.
        click(row(repairs(list), 1));
        Intent open = nextStarted(list);
        assertEquals(SinRepairSuccessActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("reportId", 0));
        assertEquals(2, open.getIntExtra("yemian", 0));
    }

    /**
     * Following a whole-machine report that is in repair. Covers the timeline steps, calling the
     * repairman, the route, the repair order and the report details, then a step that arrives by
     * push.
     */
    @Test
    public void followWholeMachineRepair_timelineCallRouteDetailOrder() throws Exception {
        MyRepairActivity list = openMenu(AppTestSupport.loginAs("13900000001", "123456").get(), "服务记录");
        assertTrue(idleUntil(() -> count(repairs(list)) == 4));
        click(row(repairs(list), 1));
        RepairSuccessActivity follow = AppTestSupport.<RepairSuccessActivity>waitAndFollow(list).get();
        RecyclerView steps = timeline(follow);
        // Six rows for a report in repair; rows 1 to 5 hold the steps checked below, from waiting
        // for a taker to repairing.
        assertTrue(idleUntil(() -> count(steps) == 6));
        assertEquals("维修中", textOf(follow, R.id.title));
        assertTrue(texts(row(steps, 1)).containsAll(Arrays.asList("待接单", "待接单单位：绿野农机经销部")));
        assertTrue(texts(row(steps, 2)).containsAll(Arrays.asList("已接单", "三包员：张修远", "13900000003")));
        assertTrue(texts(row(steps, 3)).containsAll(Arrays.asList("已出发", "预计到达时间：2024-03-20 09:15")));
        assertTrue(texts(row(steps, 4)).contains("已到达"));
        assertTrue(texts(row(steps, 5)).containsAll(Arrays.asList("维修中", "查看维修单")));

        // call the repairman
        click(row(steps, 2).findViewById(R.id.repair_process_tell));
        // Calling goes through a confirmation dialog, whose ok button starts a dial intent rather
        // than a call.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_view));
        Intent dial = nextStarted(follow);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
        // the route to the machine
        click(row(steps, 4).findViewById(R.id.repair_process_tell));
        Intent route = nextStarted(follow);
        assertEquals("119.9712,31.6935", route.getStringExtra("taskLocation"));
        assertEquals("119.9650,31.7200", route.getStringExtra("startLocation"));
        // The route screen is built as well, to show it starts with these extras.
        assertNotNull(follow(route).get());
        // the repair order (the technician's part serves it)
        click(row(steps, 5).findViewById(R.id.repair_process_tell));
        Intent order = nextStarted(follow);
        assertEquals(com.zalnetro.cf.activity.user.likecar.RepairOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The repair order screen gets the report id as a string extra.
        assertEquals("2", order.getStringExtra("repairId"));
        // the report as sent
        tap(follow, R.id.machine_info_layout);
        RepairDetailActivity detail = AppTestSupport.<RepairDetailActivity>waitAndFollow(follow).get();
        assertTrue(idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("割台不转，链条异响")));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("绿野农机经销部", "江苏省常州市武进区牛塘镇", "上门维修")));

        // the technician's part finishes the repair; its push makes the timeline follow
        OwnerRepairHandler.addStep(server.store().find("reports", "reportId", 2), 5);
        // The receiver gets inform 5 in the extras, and the open follow screen reloads its
        // timeline.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"inform\":\"5\"}");
        assertTrue(idleUntil(() -> count(steps) == 7));
        assertTrue(texts(row(steps, 6)).containsAll(Arrays.asList("维修完成,待评价", "去评价")));
    }

    /**
     * Two fault pictures are attached to report 2 before it is opened. After a reload caused by a
     * push, the repairing step must still show exactly two pictures, not the old ones plus the
     * new.
     */
    @Test
    public void followWholeMachineRepair_pushedProgressKeepsTheFaultPhotosOnce() throws Exception {
        Store store = server.store();
        JsonObject report = store.find("reports", "reportId", 2);
        // The saved file ids are joined with a comma, the same form that fileIds takes in the
        // other tables.
        report.addProperty("faultFileIds", store.saveFile("nameplate.png", "image/*", new byte[]{1, 2, 3}, "1003").id
                + "," + store.saveFile("chain.png", "image/*", new byte[]{4, 5, 6}, "1003").id);
        MyRepairActivity list = openMenu(AppTestSupport.loginAs("13900000001", "123456").get(), "服务记录");
        assertTrue(idleUntil(() -> count(repairs(list)) == 4));
        click(row(repairs(list), 1));
        RepairSuccessActivity follow = AppTestSupport.<RepairSuccessActivity>waitAndFollow(list).get();
        RecyclerView steps = timeline(follow);
        assertTrue(idleUntil(() -> count(steps) == 6));
        assertEquals(2, ((ViewGroup) row(steps, 5).findViewById(R.id.add_pic_layout)).getChildCount());

        // the technician's part finishes the repair; its push makes the timeline follow
        OwnerRepairHandler.addStep(report, 5);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"inform\":\"5\"}");
        // the loading dialog tells when the answer was shown
        assertTrue(idleUntil(() -> count(steps) == 7 && !ShadowDialog.getLatestDialog().isShowing()));
        // Still two children after the reload, so the pictures were replaced rather than appended.
        assertEquals(2, ((ViewGroup) row(steps, 5).findViewById(R.id.add_pic_layout)).getChildCount());
    }

    /**
     * Tapping a progress notification opens the report named by dispatchId, in the state that
     * report is in.
     */
    @Test
    public void progressPushTapped_theReportOpensWithItsState() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456").get();
        // report 3 is repaired and waits for the owner's rating
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"inform\":\"5\",\"dispatchId\":\"3\"}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The receiver may start more than one intent, so the queue is drained until the follow
        // screen's intent turns up; any intent without a component is skipped.
        while (opened != null && (opened.getComponent() == null
                || !RepairSuccessActivity.class.getName().equals(opened.getComponent().getClassName()))) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(opened);
        RepairSuccessActivity follow = AppTestSupport.<RepairSuccessActivity>follow(opened).get();
        // Report 3 has five rows, the last one waiting for the rating.
        assertTrue(idleUntil(() -> count(timeline(follow)) == 5 && !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(texts(row(timeline(follow), 4)).contains("维修完成,待评价"));
        assertEquals("待评价", textOf(follow, R.id.title));
    }

    /**
     * Power report 1 gets a six-second voice note and a video with a cover before it is opened.
     * The player reports 6000 ms for any source, so the detail screen can show the length.
     */
    @Test
    public void followPowerUnitRepair_timelineDetailWithVoiceAndVideo() throws Exception {
        Store store = server.store();
        JsonObject report = store.find("powerReports", "reportId", 1);
        report.addProperty("voiceId", store.saveFile("note.amr", "audio/*", new byte[]{1, 2, 3}, "1001").id);
        report.addProperty("timeLength", "6");
        Store.StoredFile video = store.saveFile("pump.mp4", "video/*", new byte[]{0, 0, 0, 24}, "1001");
        report.addProperty("videoId", video.id);
        report.addProperty("coverPath", store.fileUrl(video));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));

        SinRepairSuccessActivity follow = openPowerRepair(1);
        RecyclerView steps = timeline(follow);
        // Seven rows: this report is repaired and waiting for its rating.
        assertTrue(idleUntil(() -> count(steps) == 7));
        assertEquals("待评价", textOf(follow, R.id.title));
        assertTrue(texts(follow.getWindow().getDecorView()).contains("配套品牌：丰源泵业"));
        assertTrue(texts(row(steps, 2)).containsAll(Arrays.asList("三包员：张修远", "13900000003")));
        assertTrue(texts(row(steps, 3)).containsAll(Arrays.asList("已出发", "预计到达时间：2024-03-05 09:15")));
        assertTrue(texts(row(steps, 6)).containsAll(Arrays.asList("维修完成,待评价", "查看维修单", "去评价")));

        click(row(steps, 3).findViewById(R.id.repair_process_tell));
        Intent route = nextStarted(follow);
        assertEquals("119.9650,31.7200", route.getStringExtra("startLocation"));
        // This report has no task location, so the route gets an empty string.
        assertEquals("", route.getStringExtra("taskLocation"));
        assertNotNull(follow(route).get());
        // Here the order is opened from the status view of the last row, not from its button.
        click(row(steps, 6).findViewById(R.id.repair_process_status));
        Intent order = nextStarted(follow);
        assertEquals(com.zalnetro.cf.activity.packers.SinRepairOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("repairId"));

        tap(follow, R.id.machine_info_layout);
        SinRepairDetailActivity detail = AppTestSupport.<SinRepairDetailActivity>waitAndFollow(follow).get();
        assertTrue(idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("水泵机组启动后熄火")));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("6''", "绿野农机经销部", "配套品牌：丰源泵业")));
        // The video block shows once the report has a video.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_ll).getVisibility());
    }

    /**
     * Rating a repaired whole-machine report: missing text and missing stars are refused, in that
     * order, then stars, text and one picture are stored. A later notification opens the rating
     * again, and the backend refuses a second one.
     */
    @Test
    public void rateWholeMachineRepair_starsTextPhoto_alsoFromTheNotification() throws Exception {
        MyRepairActivity list = openMenu(AppTestSupport.loginAs("13900000001", "123456").get(), "服务记录");
        assertTrue(idleUntil(() -> count(repairs(list)) == 4));
        click(row(repairs(list), 2));
        RepairSuccessActivity follow = AppTestSupport.<RepairSuccessActivity>waitAndFollow(list).get();
        assertTrue(idleUntil(() -> count(timeline(follow)) == 5));
        // The button of the last row opens the rating screen and closes the follow screen.
        click(row(timeline(follow), 4).findViewById(R.id.repair_process_tell));
        CommentActivity comment = AppTestSupport.<CommentActivity>waitAndFollow(follow).get();
        assertTrue(follow.isFinishing());

        tap(comment, R.id.submit);
        assertEquals("请输入评价内容", lastToast());
        ((EditText) comment.findViewById(R.id.comment)).setText("修得快，态度好");
        tap(comment, R.id.submit);
        assertEquals("请输入星级", lastToast());
        rate(comment, 4);
        // Four stars show as 4.0.
        assertEquals("4.0", textOf(comment, R.id.comment_score));
        pickImages(comment, R.id.add_pic, "after.png");
        LinearLayout pictures = comment.findViewById(R.id.add_pic_layout);
        // One picture leaves the layout with two children, which is what the wait looks for.
        assertTrue(idleUntil(() -> pictures.getChildCount() == 2));
        tap(comment, R.id.submit);
        assertTrue(idleUntil(() -> "评价成功".equals(lastToast()) && comment.isFinishing()));
        JsonObject report = server.store().find("reports", "reportId", 3);
        // A rated report moves to status 6 and points to its rating through commentId.
        assertEquals(6, Store.number(report, "status"));
        JsonObject saved = server.store().find("reportComments", "commentId", Store.text(report, "commentId"));
        assertEquals("修得快，态度好", Store.text(saved, "content"));
        assertEquals(4, Store.number(saved, "level"));
        // The rating keeps the serviceId of the report, 1005.
        assertEquals("1005", Store.text(saved, "serviceId"));
        assertEquals(1, server.store().fileUrls(Store.text(saved, "fileIds")).size());

        // the "repair message" notification opens the rating of a report; a second rating is refused
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "您有一条关于您农机维修的消息！", "{\"serviceId\":\"1005\",\"reportId\":\"3\"}");
        Intent opened = nextStarted(list);
        assertEquals(CommentActivity.class.getName(), opened.getComponent().getClassName());
        CommentActivity again = AppTestSupport.<CommentActivity>follow(opened).get();
        ((EditText) again.findViewById(R.id.comment)).setText("再评一次");
        rate(again, 5);
        tap(again, R.id.submit);
        assertTrue(idleUntil(() -> "该报修单已评价".equals(lastToast())));
        // The refused second rating adds no row to the comments.
        assertEquals(2, server.store().table("reportComments").size());
    }

    /**
     * Rating power report 1 from its seventh timeline row; the rating screen shows the report's
     * series.
     */
    @Test
    public void ratePowerUnitRepair() throws Exception {
        SinRepairSuccessActivity follow = openPowerRepair(1);
        assertTrue(idleUntil(() -> count(timeline(follow)) == 7));
        click(row(timeline(follow), 6).findViewById(R.id.repair_process_tell));
        SinCommentActivity comment = AppTestSupport.<SinCommentActivity>waitAndFollow(follow).get();
        assertEquals("产品系列：S195系列", textOf(comment, R.id.machine_name_view));
        ((EditText) comment.findViewById(R.id.comment)).setText("水泵修好了");
        rate(comment, 5);
        tap(comment, R.id.submit);
        assertTrue(idleUntil(() -> "评价成功".equals(lastToast()) && comment.isFinishing()));
        JsonObject report = server.store().find("powerReports", "reportId", 1);
        // Same status 6 and commentId link as for whole-machine reports, but in the power-report
        // tables.
        assertEquals(6, Store.number(report, "status"));
        JsonObject saved = server.store().find("powerReportComments", "commentId", Store.text(report, "commentId"));
        assertEquals("水泵修好了", Store.text(saved, "content"));
        assertEquals(5, Store.number(saved, "level"));
    }

    /**
     * Reading ratings: the completed whole-machine report opens its rating through the eighth row,
     * and the completed power report through its sixth.
     */
    @Test
    public void readMyRatings_wholeMachineAndPowerUnit() throws Exception {
        MyRepairActivity list = openMenu(AppTestSupport.loginAs("13900000001", "123456").get(), "服务记录");
        assertTrue(idleUntil(() -> count(repairs(list)) == 4));
        click(row(repairs(list), 3));
        RepairSuccessActivity follow = AppTestSupport.<RepairSuccessActivity>waitAndFollow(list).get();
        assertEquals("用户评价", textOf(follow, R.id.title));
        assertTrue(idleUntil(() -> count(timeline(follow)) == 8));
        assertTrue(texts(row(timeline(follow), 7)).containsAll(Arrays.asList("已完成", "查看评价")));
        click(row(timeline(follow), 7).findViewById(R.id.repair_process_tell));
        ReadCommentActivity read = AppTestSupport.<ReadCommentActivity>waitAndFollow(follow).get();
        assertTrue(idleUntil(() -> textOf(read, R.id.commentdetail).equals("师傅来得及时，修得很专业")));
        // The phone is shown with its middle digits masked.
        assertEquals("139****0001", textOf(read, R.id.usertel));
        assertEquals("5.0", textOf(read, R.id.comment_score));
        assertEquals("2024-03-03 09:00:00", textOf(read, R.id.commenttime));

        tap(list, R.id.select_machine_type);
        tap(popup(), R.id.baidumap_view);
        // The completed power report is third in that list.
        assertTrue(idleUntil(() -> count(repairs(list)) == 3 && texts(row(repairs(list), 2)).contains("已完成")));
        click(row(repairs(list), 2));
        SinRepairSuccessActivity power = AppTestSupport.<SinRepairSuccessActivity>waitAndFollow(list).get();
        assertTrue(idleUntil(() -> count(timeline(power)) == 6));
        click(row(timeline(power), 5).findViewById(R.id.repair_process_tell));
        SinReadCommentActivity readPower = AppTestSupport.<SinReadCommentActivity>waitAndFollow(power).get();
        assertTrue(idleUntil(() -> textOf(readPower, R.id.commentdetail).equals("到店维修很快，价格合理")));
        assertEquals("4.0", textOf(readPower, R.id.comment_score));
    }

    /**
     * The rating is taken out of the table before the read screen asks for it, so the first load
     * fails. Putting it back and tapping refresh loads it and hides the no-data view.
     */
    @Test
    public void readRating_failedLoadShowsRetry_retryLoadsIt() throws Exception {
        MyRepairActivity list = openMenu(AppTestSupport.loginAs("13900000001", "123456").get(), "服务记录");
        assertTrue(idleUntil(() -> count(repairs(list)) == 4));
        click(row(repairs(list), 3));
        RepairSuccessActivity follow = AppTestSupport.<RepairSuccessActivity>waitAndFollow(list).get();
        assertTrue(idleUntil(() -> count(timeline(follow)) == 8));
        // the rating cannot be read at first: the no-data view and its retry show
        JsonObject rating = server.store().find("reportComments", "commentId", 1);
        // Only the rating row is removed; the timeline had already loaded, so just the read
        // screen's load fails.
        server.store().table("reportComments").remove(rating);
        click(row(timeline(follow), 7).findViewById(R.id.repair_process_tell));
        ReadCommentActivity read = AppTestSupport.<ReadCommentActivity>waitAndFollow(follow).get();
        assertTrue(idleUntil(() -> read.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        server.store().table("reportComments").add(rating);
        tap(read, R.id.refresh);
        assertTrue(idleUntil(() -> textOf(read, R.id.commentdetail).equals("师傅来得及时，修得很专业")));
        assertEquals(View.GONE, read.findViewById(R.id.noData).getVisibility());
    }

    /**
     * Second owner: one whole-machine report, no power reports, and a station with no ratings.
     */
    @Test
    public void emptyLists_noPowerReports_aStationWithoutRatings() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000002", "123456").get();
        MyRepairActivity list = openMenu(home, "服务记录");
        assertTrue(idleUntil(() -> count(repairs(list)) == 1));
        tap(list, R.id.select_machine_type);
        tap(popup(), R.id.baidumap_view);
        assertTrue(idleUntil(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE));

        RepairActivity repair = openRepair(home).get();
        AppTestSupport.awaitLocated();
        tap(repair, R.id.select_repairtype);
        tap(popup(), R.id.goldermap_view);
        tap(repair, R.id.select_machine);
        // The expected count comes from the store, so the check holds for however many machines
        // the second owner has.
        int owned = server.store().findAll("machines", "ownerId", 1002).size();
        assertTrue(idleUntil(() -> popup() != null && ((ListView) popup().findViewById(R.id.listview_province)).getCount() == owned));
        ((ListView) popup().findViewById(R.id.listview_province)).performItemClick(null, 0, 0);
        tap(popup(), R.id.popview_ok);
        assertTrue(idleUntil(() -> textOf(repair, R.id.machine_no_jia).equals("NJ904A0003")));
        tap(repair, R.id.siteRecommended);
        SiteSelectActivity sites = AppTestSupport.<SiteSelectActivity>waitAndFollow(repair).get();
        ListView stations = sites.findViewById(R.id.siteListview);
        assertTrue(idleUntil(() -> stations.getAdapter() != null && stations.getAdapter().getCount() == 3));
        assertTrue(texts(row(stations, 1)).contains("丰收农机服务站"));
        click(row(stations, 1).findViewById(R.id.chakanxiangqing));
        SiteDetailsMapActivity station = AppTestSupport.<SiteDetailsMapActivity>waitAndFollow(sites).get();
        assertTrue(idleUntil(() -> textOf(station, R.id.contact).equals("联系人：孙站长")));
        assertEquals(View.VISIBLE, station.findViewById(R.id.noComment).getVisibility());
        tap(station, R.id.comment_rl);
        // With no ratings, tapping the rating area only shows a toast and starts nothing.
        assertEquals("没有更多评价", lastToast());
        assertNull(nextStarted(station));
    }

    // ---- helpers

    /** From the owner's home: the menu item "我要报修", whole machine, with a GPS fix for the report screen. */
    private static ActivityController<RepairActivity> openRepair(UserMainActivity home) throws Exception {
        // allmachine picks the whole-machine report among the kinds on the choice screen.
        UserSelectRepairActivity select = openMenu(home, "我要报修");
        tap(select, R.id.allmachine);
        // The controller is returned so that a caller can drive the screen's lifecycle.
        ActivityController<RepairActivity> repair = AppTestSupport.waitAndFollow(select);
        return repair;
    }

    /** The "爱车" tab of the home, then its menu item. */
    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((android.widget.RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        idleUntil(() -> false, 500, null);
        assertTrue(idleUntil(() -> findText(home.getWindow().getDecorView(), item) != null));
        click(findText(home.getWindow().getDecorView(), item));
        // The cast to T is unchecked: a wrong type fails at the caller, when the result is
        // assigned.
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /** The scanner the code opened answers with the code it read. */
    private static void scan(Activity activity, String code) {
        // Takes the intent the screen started for the scanner, answers it with result code 4 and
        // the code under rawResult, then runs the looper so the screen handles it.
        Intent request = nextStarted(activity);
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, 4, new Intent().putExtra("rawResult", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the owner's home: my repairs, power units, the report's timeline. */
    private static SinRepairSuccessActivity openPowerRepair(int reportId) throws Exception {
        MyRepairActivity list = openMenu(AppTestSupport.loginAs("13900000001", "123456").get(), "服务记录");
        tap(list, R.id.select_machine_type);
        tap(popup(), R.id.baidumap_view);
        assertTrue(idleUntil(() -> count(repairs(list)) == 3 && texts(row(repairs(list), 0)).contains("故障描述：冷却水箱漏水")));
        // Each of the three rows is opened in turn until the screen's intent carries the wanted
        // reportId; screens that do not match are left open.
        for (int i = 0; i < 3; i++) {
            click(row(repairs(list), i));
            SinRepairSuccessActivity follow = AppTestSupport.<SinRepairSuccessActivity>waitAndFollow(list).get();
            if (follow.getIntent().getIntExtra("reportId", 0) == reportId) {
                return follow;
            }
        }
        throw new AssertionError("no power report " + reportId);
    }

    /** Touches the rating bar on its n-th star. */
    private static void rate(Activity activity, int stars) {
        ViewGroup bar = activity.findViewById(R.id.comment_ratingbar);
        // Example: stars 4 takes child 3 and touches at three quarters of its width, inside the
        // fourth star; only an up event is sent, at y 1.
        View star = bar.getChildAt(stars - 1);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, star.getLeft() + star.getWidth() * 0.75f, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The push service delivers a notification to the app's receiver. */
    private static void push(String action, String extras) {
        push(action, "维修进度", extras);
    }

    private static void push(String action, String title, String extras) {
        // Builds the intent with the push library's extras keys and calls the app's receiver
        // directly, then runs the looper so the work it posts is done.
        Intent intent = new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        new JPushReciver().onReceive(RuntimeEnvironment.getApplication(), intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The owner's new power-unit report from 我要报修: the repair type chosen and the owner's phone filled in. */
    private static UserSingleCylinderMachineRepairActivity newPowerUnitReport() throws Exception {
        UserSelectRepairActivity select = openMenu(AppTestSupport.loginAs("13900000001", "123456").get(), "我要报修");
        tap(select, R.id.singleCylinderMachineRepair);
        UserSingleCylinderMachineRepairActivity repair = AppTestSupport.<UserSingleCylinderMachineRepairActivity>waitAndFollow(select).get();

        // The repair type popup takes its first entry. Typing the owner's phone makes the screen
        // look up the name, which is then waited for.
        tap(repair, R.id.repairtype_title_view);
        tap(popup(), R.id.goldermap_view);
        ((EditText) repair.findViewById(R.id.user_tell)).setText("13900000001");
        assertTrue(idleUntil(() -> textOf(repair, R.id.user_name).equals("王大田")));
        return repair;
    }

    private static UserSingleCylinderMachineRepairActivity editPowerReport(int reportId) {
        // type 3 with an id is what the screen reads for edit mode; setup takes it through create,
        // start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSingleCylinderMachineRepairActivity.class)
                .putExtra("type", 3).putExtra("id", reportId);
        return Robolectric.buildActivity(UserSingleCylinderMachineRepairActivity.class, intent).setup().get();
    }

    /** Confirms the first entry of the selector dialog that is showing. */
    private static void choose() throws Exception {
        // Waits for a showing dialog that has the confirm view, clicks it, and expects the dialog
        // closed.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_select) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_select));
        assertTrue(!dialog.isShowing());
    }

    /** In the picker in front, a finger drags to the entry at index, then confirms. */
    private static void choose(int index) throws Exception {
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.month_pv) != null));
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.month_pv);
        // One entry is a fifth of the picker's height; before layout the height is 0 and one pixel
        // is used. Example: a height of 500 gives 100, so index 2 drags up by 200.
        float item = picker.getHeight() > 0 ? picker.getHeight() / 5f : 1;
        long t = android.os.SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 10 - index * item, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 10 - index * item, 0));
        // Idles after the drag before confirming, so the picker has come to rest on its entry.
        idleUntil(() -> false, 500, null);
        choose();
    }

    private static Intent waitStarted(Activity activity) throws Exception {
        // A one-element array lets the lambda keep the intent. Once taken from the queue it is
        // held, and the short-circuit stops a later poll from replacing it with null.
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> next[0] != null || (next[0] = nextStarted(activity)) != null));
        return next[0];
    }

    /** The gallery answers with a video (not compressed: a video keeps its path). */
    private static void pickVideo(Activity activity) throws Exception {
        tap(activity, R.id.video_btn);
        Intent request = nextStarted(activity);
        // The gallery result lists this file's path under the picker's selection key, with no
        // compressed path.
        File video = new File(activity.getCacheDir(), "fault.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(video.getPath(), null, false));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds the record button for some seconds. The devices' part: the microphone fills the file
     * the button records to, the player knows its length.
     */
    private static void recordVoice(Activity activity, int seconds) throws Exception {
        // The player gives the recorded file a length of seconds times 1000 ms, so 4 gives 4000.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        View button = activity.findViewById(R.id.em_tv_btn);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The button keeps its file path in a private field. It is read by reflection after the
        // down event, so the file can be written before the clock moves.
        Field target = button.getClass().getDeclaredField("mFilePath");
        target.setAccessible(true);
        Files.write(new File((String) target.get(button)).toPath(), "#!AMR\n".getBytes("US-ASCII"));
        // Moves the clock by the held time so the up event measures it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView repairs(MyRepairActivity list) {
        return list.findViewById(R.id.myrepaieListview);
    }

    private static int count(RecyclerView list) {
        // No adapter counts as 0, so waits can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row i of a list, bound as the list binds it. */
    private static View row(RecyclerView list, int i) {
        // A new holder is created and bound on each call, apart from the layout, so rows can be
        // read without a layout pass. Clicks on it reach the listeners the adapter binds.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static View row(ListView list, int i) {
        // A null convertView makes the adapter build a new row each time.
        return list.getAdapter().getView(i, null, list);
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Throws on an empty table.
        return rows.get(rows.size() - 1);
    }

    private static View popup() {
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null while no popup is showing, so waits can poll for one to appear.
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    private static RecyclerView timeline(Activity activity) {
        return activity.findViewById(R.id.myRecyclerView);
    }

    private static String textOf(Activity activity, int id) {
        // Throws if the view is missing or not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view, or the nearest ancestor that listens for clicks, and lets the main looper run (ButterKnife takes one click a frame). */
    private static void click(View view) {
        View v = view;
        // Climbs from the view to the first ancestor with a click listener; if none has one, the
        // topmost view is clicked.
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
        // After the gallery intent, writes a 40 by 30 PNG for each name into picture_cache and
        // lists each file with its path given as both paths, marked compressed.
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
        // The looper is not run after the result, so callers wait on the picture counter or the
        // layout instead.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }
}

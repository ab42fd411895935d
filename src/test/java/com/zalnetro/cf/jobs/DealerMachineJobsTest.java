/*
 * Drives the dealer-side machine screens end to end under Robolectric, against an in-process
 * backend. Each test reads that backend's store to check what the screens wrote, and edits it to
 * set up server answers. A test logs in through AppTestSupport and opens a screen either by
 * clicking or by starting it with the extras its real caller passes. It then follows each started
 * activity with waitAndFollow and polls with idleUntil until backend answers reach the views. The
 * view helpers find rows and texts by searching the drawn view tree, so assertions rest on what is
 * rendered. The device helpers act as camera, gallery and pickers: they draw bar codes into
 * bitmaps, write PNG files to the picker's cache folder and answer pending activity results by
 * hand.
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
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
import com.zalnetro.cf.activity.distributor.DistributorMachineFinishActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineImeiActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineReturnActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineSaleActivity;
import com.zalnetro.cf.activity.distributor.SelectDistriActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineSaleOkActivity;
import com.zalnetro.cf.activity.iov.AskForListActivity;
import com.zalnetro.cf.activity.packers.DispatchOrderListActivity;
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.activity.saler.SaleMachineStateActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateManagementActivity;
import com.zalnetro.cf.activity.distributor.FwzActivity;
import com.zalnetro.cf.activity.distributor.KucunMachineDetail;
import com.zalnetro.cf.activity.distributor.ProblemActivity;
import com.zalnetro.cf.activity.distributor.ShippingOrderActivity;
import com.zalnetro.cf.activity.saler.SaleFwzActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.model.LoginModel;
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
import org.litepal.LitePal;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The dealer's machine jobs against the backend replacement (seed.json, seed-iov.json,
 * seed-dealermachine.json): dealer 1005 (13900000005, D0001, warehouses 1 and 2) with the in-stock
 * 320412202401100011, the machine transferred in from dealer 1015 320412202312200016, the returned
 * 320412202311150017 and the shipping notes FY20240401001 (part received) and FY20240110002 (received);
 * dealer 1015 (D0002, warehouse 3); second-tier dealer 1013; the dealer's sales clerk 1010; the
 * province's salesperson 1009; technician 1003 with waiting dispatch orders (seed-dispatch.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DealerMachineJobsTest {
    /**
     * Login mobile of the dealer account; every loginAs call in these tests pairs a mobile with
     * PASSWORD.
     */
    private static final String DEALER = "13900000005";
    /**
     * Login mobile of the province salesperson, who reviews sale archives and browses a dealer's
     * machines and shipping notes from outside.
     */
    private static final String SALESPERSON = "13900000009";
    /**
     * Login mobile of the dealer's sales clerk, who receives shipments through the same
     * shipping-note screens the dealer uses.
     */
    private static final String CLERK = "13900000010";
    private static final String PASSWORD = "123456";
    /**
     * Bar code of a machine in the dealer's stock; its actions screen shows factory number
     * F2024011011 and offers sale, transfer and return to the factory.
     */
    private static final String IN_STOCK = "320412202401100011";
    /**
     * Bar code whose actions screen shows factory number F2023122016 and offers only the
     * put-into-stock action until the machine is received.
     */
    private static final String TRANSFERRED_IN = "320412202312200016";
    /**
     * Bar code of a machine a buyer returned; its actions screen offers both put-into-stock and
     * back-to-the-factory.
     */
    private static final String RETURNED = "320412202311150017";

    /**
     * Taken anew in each setUp from TestBackend.fresh(); tests query it to verify what a screen
     * submitted and change its records to make the server answer differently.
     */
    private Store store;

    /**
     * Runs before each test: the app side is prepared first, then a fresh backend is built and its
     * store kept for the assertions.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        store = TestBackend.fresh().store();
    }

    /**
     * JUnit runs this after every test, failed ones included, so the app side set up in setUp is
     * always undone.
     */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    /**
     * Covers the dealer's role home: the layout it shows, a scanned machine bar code leading to
     * that machine's actions, a QR code being refused, and the state screen's three tabs with
     * their search.
     */
    @Test
    public void dealerHome_shortcuts_scannedMachineOpensItsActions() throws Exception {
        MainActivity main = dealerHome().get();
        // The dealer layout is visible and the salesperson's layout is gone, so the shortcuts
        // clicked below belong to the dealer.
        assertEquals(View.VISIBLE, main.findViewById(R.id.distributor_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.saler_layout).getVisibility());

        // the camera sees a machine's bar code: the machine's actions open
        CaptureActivity scanner = scan(main, barcode(TRANSFERRED_IN));
        // The scanner closed with result code 4; scan has already passed this code and the result
        // intent back to the home, which answers by starting the actions screen.
        assertEquals(4, shadowOf(scanner).getResultCode());
        // The explicit type argument lets the generic follow helper return the actions activity
        // without a cast.
        DistributorMachineStateManagementActivity actions = AppTestSupport.<DistributorMachineStateManagementActivity>waitAndFollow(main).get();
        // The scanned text reaches the actions screen unchanged, as its "model" extra.
        assertEquals(TRANSFERRED_IN, actions.getIntent().getStringExtra("model"));
        // The factory number arrives from the backend look-up after the screen opens, so the test
        // polls until it is drawn.
        assertTrue(idleUntil(() -> shows(actions, "F2023122016")));
        // transferred in: only to be put into stock
        assertEquals(View.VISIBLE, actions.findViewById(R.id.mach_ruku).getVisibility());
        // A machine that has not yet been put into stock offers no sale action.
        assertEquals(View.GONE, actions.findViewById(R.id.mach_sale).getVisibility());

        // a QR code that is no machine's bar code
        scan(main, qrCode("NJ704A0001"));
        // The QR code itself decodes, but its text is refused with a toast; lastToast reads the
        // newest toast that Robolectric recorded.
        assertEquals("请扫描正确的条码", lastToast());
        // Nothing is started after the refusal, so the home stays in front.
        assertNull(nextStarted(main));

        // The machine-state shortcut on the home opens the state screen with its pager of three
        // tabs.
        click(main.findViewById(R.id.machine_state));
        DistributorMachineStateActivity state = AppTestSupport.<DistributorMachineStateActivity>waitAndFollow(main).get();
        // the three states: in transit (the tab it opens on), in stock, sold
        assertTrue(idleUntil(() -> row(tabList(state, 0), "F2024040119") != null));
        // A stocked machine is missing from the in-transit tab, which shows that each tab filters
        // by state.
        assertNull(row(tabList(state, 0), "F2024011011"));
        // The pager holds the three state fragments; changing its item lays out the next page,
        // which then loads its own list.
        ViewPager pager = state.findViewById(R.id.fragment_container);
        pager.setCurrentItem(1);
        // The in-stock tab must show both stocked machines; row returns null until the list has
        // drawn a matching child, so the poll waits for both.
        assertTrue(idleUntil(() -> row(tabList(state, 1), "F2024011011") != null && row(tabList(state, 1), "F2024040120") != null));
        // The machine still in transit is not listed among the stocked ones.
        assertNull(row(tabList(state, 1), "F2024040119"));
        pager.setCurrentItem(2);
        // The sold tab lists two sold machines before the search narrows it.
        assertTrue(idleUntil(() -> row(tabList(state, 2), "F2023070401") != null && row(tabList(state, 2), "F2023091018") != null));
        // A stocked machine does not appear among the sold ones.
        assertNull(row(tabList(state, 2), "F2024011011"));
        // the search looks in the tab in front, by part of the factory number
        ((EditText) state.findViewById(R.id.search_detail_view)).setText("2309");
        // title_search sends the typed text for the tab in front, which is the sold tab here.
        click(state.findViewById(R.id.title_search));
        // "2309" is part of F2023091018 but not of F2023070401, so one row stays and the other
        // disappears.
        assertTrue(idleUntil(() -> row(tabList(state, 2), "F2023070401") == null && row(tabList(state, 2), "F2023091018") != null));
    }

    /**
     * A first load that fails leaves the page's swipe refresh disabled; the page's refresh button
     * must load the list again and enable swipe refresh once more.
     */
    @Test
    public void machineStates_reloadedAfterAFailedFirstLoad_pullToRefreshAgain() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        // the server fails the first load (it does not know the dealer's number for a moment)
        JsonObject dealer = store.find("accounts", "workNo", "D0001");
        // Blanking the dealer's work number in the store makes the server fail the first load of
        // the state list.
        dealer.addProperty("workNo", "");
        // openMenu checks the home's tab and taps the menu entry with this text.
        DistributorMachineStateActivity state = openMenu(home, "整机状态");
        // Polls until the first page has a view and its swipe layout is disabled, which is how the
        // failed load shows.
        assertTrue(idleUntil(() -> fragment(state, 0).getView() != null
                && !fragment(state, 0).getView().findViewById(R.id.vpSwipeRefreshLayout).isEnabled()));
        // Restores the work number so that the next load succeeds.
        dealer.addProperty("workNo", "D0001");
        View page = fragment(state, 0).getView();
        // The page's own refresh button is the retry path, because the disabled swipe layout
        // cannot be pulled.
        click(page.findViewById(R.id.refresh));
        assertTrue(idleUntil(() -> row(tabList(state, 0), "F2024040119") != null));
        // After a successful load, swipe refresh is enabled again.
        assertTrue(page.findViewById(R.id.vpSwipeRefreshLayout).isEnabled());
    }

    /**
     * A technician's home shows the three-packs layout and, once the waiting dispatch orders are
     * counted, a badge; its shortcut opens the dispatch order list.
     */
    @Test
    public void technicianHome_badgeForWaitingOrders() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000003", PASSWORD).get();
        // MainActivity is started straight from the login home with a plain intent, as dealerHome
        // does for the dealer.
        MainActivity main = AppTestSupport.<MainActivity>follow(new Intent(home, MainActivity.class)).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.threepackers_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.distributor_layout).getVisibility());
        // The badge depends on a backend answer, so the test waits for it to become visible.
        assertTrue(idleUntil(() -> main.findViewById(R.id.missorder_view).getVisibility() == View.VISIBLE));
        click(main.findViewById(R.id.threepackers_view));
        // nextStarted returns the intent the home started; only its target class name is compared.
        assertEquals(DispatchOrderListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * A code typed by hand looks up a machine whose actions match its state; a code no machine has
     * ends in a toast only.
     */
    @Test
    public void typedCodeLooksUpAMachine_actionsFollowItsState_unknownCodeRefused() throws Exception {
        ActivityController<MainActivity> home = dealerHome();
        MainActivity main = home.get();
        // typeCode reaches the typed-entry screen through the scanner's manual-entry button.
        DistributorMachineImeiActivity typed = typeCode(main);
        // Submitting an empty field gives the toast that asks for a bar code or factory number,
        // and the screen stays.
        click(typed.findViewById(R.id.return_submit));
        assertEquals("请输入条码号或出厂编码", lastToast());
        ((EditText) typed.findViewById(R.id.machine_number)).setText(IN_STOCK);
        click(typed.findViewById(R.id.return_submit));
        // A non-empty code closes the entry screen; the look-up follows on the home.
        assertTrue(typed.isFinishing());
        // Pausing and resuming the home controller acts out the return to the home after the entry
        // screen closes, which the test needs before the actions screen appears.
        home.pause().resume(); // the home is in front again
        DistributorMachineStateManagementActivity actions = AppTestSupport.<DistributorMachineStateManagementActivity>waitAndFollow(main).get();
        // The stocked machine's factory number shows once the look-up has answered.
        assertTrue(idleUntil(() -> shows(actions, "F2024011011")));
        // in stock: sell, transfer or send back to the factory
        assertEquals(View.VISIBLE, actions.findViewById(R.id.mach_sale).getVisibility());
        assertEquals(View.VISIBLE, actions.findViewById(R.id.mach_tiaobo).getVisibility());
        assertEquals(View.VISIBLE, actions.findViewById(R.id.mach_fanchang).getVisibility());
        assertEquals(View.GONE, actions.findViewById(R.id.mach_ruku).getVisibility());
        assertEquals(View.GONE, actions.findViewById(R.id.mach_tuihuan).getVisibility());

        // A second round uses an 18-digit code that no machine in the store has.
        typed = typeCode(main);
        ((EditText) typed.findViewById(R.id.machine_number)).setText("320412209999999999");
        click(typed.findViewById(R.id.return_submit));
        home.pause().resume();
        // The not-found toast comes only after the server answers, so the test polls for it; then
        // nothing is started.
        assertTrue(idleUntil(() -> "未找到该农机".equals(lastToast())));
        assertNull(nextStarted(main));
    }

    /**
     * The home's badge for orders that wait for assignment stays visible after a typed code that
     * finds no machine.
     */
    @Test
    public void dealerHome_unknownTypedCode_newOrderBadgeStays() throws Exception {
        ActivityController<MainActivity> home = dealerHome();
        MainActivity main = home.get();
        // orders dispatched to the dealer wait for it to assign them
        assertTrue(idleUntil(() -> main.findViewById(R.id.dismissorder_view).getVisibility() == View.VISIBLE));
        DistributorMachineImeiActivity typed = typeCode(main);
        ((EditText) typed.findViewById(R.id.machine_number)).setText("320412209999999999");
        click(typed.findViewById(R.id.return_submit));
        // Resuming the home starts the look-up of the typed code, as in the previous test.
        home.pause().resume();
        assertTrue(idleUntil(() -> "未找到该农机".equals(lastToast())));
        // The condition never holds, so this call only keeps the looper running for the given
        // bound; a late reload would have time to hide the badge before the check below.
        idleUntil(() -> false, 500, null);
        // the orders still wait
        assertEquals(View.VISIBLE, main.findViewById(R.id.dismissorder_view).getVisibility());
    }

    /**
     * Puts two machines into stock: a transferred-in machine declared intact, and a returned
     * machine declared damaged, which needs a remark and a photo.
     */
    @Test
    public void putMachinesIntoStock_intact_damagedWithRemarkAndPhoto() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        // actions opens the actions screen directly with the bar code, the same way the home's
        // look-up opens it.
        DistributorMachineStateManagementActivity actions = actions(home, TRANSFERRED_IN);
        click(actions.findViewById(R.id.mach_ruku));
        // In the put-in dialog the cancel button is the intact choice, so no problem report
        // follows.
        click(dialogView(R.id.cancel_view)); // 农机完好
        // Once the machine is received, the actions switch to the in-stock set, with sale visible
        // and put-in gone.
        assertTrue(idleUntil(() -> actions.findViewById(R.id.mach_sale).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, actions.findViewById(R.id.mach_ruku).getVisibility());
        JsonObject machine = store.find("machines", "barCode", TRANSFERRED_IN);
        // A put-in leaves the machine with status 2, the same value the clerk test checks after
        // receiving a shipment.
        assertEquals(2, Store.number(machine, "status"));
        // The put-in record marks the machine as not damaged.
        assertFalse(store.find("putIns", "barCode", TRANSFERRED_IN).get("damaged").getAsBoolean());

        // a machine the buyer returned comes back damaged
        DistributorMachineStateManagementActivity returned = actions(home, RETURNED);
        // A returned machine offers the factory return next to put-in.
        assertEquals(View.VISIBLE, returned.findViewById(R.id.mach_fanchang).getVisibility());
        click(returned.findViewById(R.id.mach_ruku));
        // The dialog's ok button is the damaged choice and leads to the problem report screen.
        click(dialogView(R.id.ok_view)); // 农机损坏
        ProblemActivity problem = AppTestSupport.<ProblemActivity>waitAndFollow(returned).get();
        // Submit first checks the remark and then the photo; each missing field gives its own
        // toast and keeps the screen open.
        click(problem.findViewById(R.id.submit_view));
        assertEquals("请填写备注", lastToast());
        ((EditText) problem.findViewById(R.id.remarkr_view)).setText("收割台左侧护板凹陷");
        click(problem.findViewById(R.id.submit_view));
        assertEquals("请选择报修图片", lastToast());
        // add_pic starts the picture picker for a result, which pick then answers.
        click(problem.findViewById(R.id.add_pic));
        pick(problem, photo("dent.png"));
        // The photo layout grows to two children once the chosen photo is shown.
        assertTrue(idleUntil(() -> ((ViewGroup) problem.findViewById(R.id.add_pic_layout)).getChildCount() == 2));
        click(problem.findViewById(R.id.submit_view));
        // The success toast comes after the server has accepted both the upload and the put-in.
        assertTrue(idleUntil(() -> "入库成功".equals(lastToast())));
        assertTrue(problem.isFinishing());
        // The report screen and the actions screen both close on success.
        assertTrue(returned.isFinishing());
        JsonObject entry = store.find("putIns", "barCode", RETURNED);
        assertTrue(entry.get("damaged").getAsBoolean());
        assertEquals("收割台左侧护板凹陷", Store.text(entry, "remarks"));
        // The put-in's fileIds resolve to one stored file, the single photo picked.
        assertEquals(1, store.fileUrls(Store.text(entry, "fileIds")).size());
        // A damaged put-in also leaves the machine in stock.
        assertEquals(2, Store.number(store.find("machines", "barCode", RETURNED), "status"));
    }

    /**
     * Sells a stocked machine to a buyer whose mobile belongs to a registered owner; the sale
     * needs a verification code, the ID number, four documents and a date.
     */
    @Test
    public void saleToARegisteredOwner_codeIdCardFourDocumentsAndDate() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        DistributorMachineStateManagementActivity actions = actions(home, IN_STOCK);
        click(actions.findViewById(R.id.mach_sale));
        DistributorMachineSaleActivity sale = AppTestSupport.<DistributorMachineSaleActivity>waitAndFollow(actions).get();
        // The sale screen shows the machine's factory number, carried over from the actions
        // screen.
        assertTrue(shows(sale, "F2024011011"));
        // the buyer's mobile finds his owner's account
        ((EditText) sale.findViewById(R.id.user_tell_view)).setText("13900000002");
        // Typing a registered mobile fills the name and address from the owner's account once the
        // look-up answers.
        assertTrue(idleUntil(() -> text(sale, R.id.user_name_view).equals("李春耕")));
        assertEquals("安徽省合肥市肥西县上派镇", text(sale, R.id.user_adress_view));
        // The ID number field stays editable even when the owner's account is found.
        assertTrue(sale.findViewById(R.id.user_idcardnumber_view).isEnabled());
        ((EditText) sale.findViewById(R.id.user_idcardnumber_view)).setText("340122198503152013");

        // Asks the server for a verification code; the backend keeps it in smsCodes, where
        // lastCode reads it back.
        click(sale.findViewById(R.id.tv_verification_code));
        assertTrue(idleUntil(() -> "验证码已发送".equals(lastToast())));
        ((EditText) sale.findViewById(R.id.et_verification_code)).setText(lastCode("13900000002"));
        // All four documents are photographed and uploaded before the date is picked.
        uploadDocuments(sale);
        click(sale.findViewById(R.id.saletimeckick_view));
        // The date picker opens on today, so confirming its first entry sets today's date.
        pickFirst(); // the day the picker opens on: today
        String today = java.time.LocalDate.now().toString();
        // Parsing the shown date and printing it again puts it in ISO form before it is compared
        // with today.
        assertEquals(java.time.LocalDate.parse(text(sale, R.id.saletimekp_view)).toString(), today);

        // sale_view opens a confirm dialog; its ok button sends the sale.
        click(sale.findViewById(R.id.sale_view));
        click(dialogView(R.id.ok_view));
        DistributorMachineFinishActivity done = AppTestSupport.<DistributorMachineFinishActivity>waitAndFollow(sale).get();
        // The finish screen says that the sale request was submitted and awaits back-office
        // review.
        assertEquals("出售申请提交成功,等待后台审核", text(done, R.id.dengdai));
        // The actions screen is closed when the sale succeeds.
        assertTrue(actions.isFinishing());
        JsonObject machine = store.find("machines", "barCode", IN_STOCK);
        // After the sale the machine has status 6 and belongs to the owner account 1002.
        assertEquals(6, Store.number(machine, "status"));
        assertEquals(1002, Store.number(machine, "ownerId"));
        // buyTime holds the picked date as an ISO text.
        assertEquals(today, Store.text(machine, "buyTime"));
        // newestFlow reads the last flow written for the machine; a sale writes type 6.
        JsonObject flow = newestFlow(IN_STOCK);
        assertEquals(6, Store.number(flow, "type"));
        assertEquals("340122198503152013", Store.text(flow, "idNo"));
        // The flow's fileIds list the four documents uploaded.
        assertEquals(4, store.fileUrls(Store.text(flow, "fileIds")).size());
        // firstTime stays empty because the flow has not had its first review.
        assertEquals("", Store.text(flow, "firstTime"));
    }

    /**
     * Sells to a mobile that no owner has registered: name, ID number and address are typed by
     * hand, and each required item is checked in turn.
     */
    @Test
    public void saleToANewBuyer_typedByHand_codeAndDocumentsRequired() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        DistributorMachineStateManagementActivity actions = actions(home, IN_STOCK);
        click(actions.findViewById(R.id.mach_sale));
        DistributorMachineSaleActivity sale = AppTestSupport.<DistributorMachineSaleActivity>waitAndFollow(actions).get();
        // a mobile no owner has registered: everything is typed by hand
        ((EditText) sale.findViewById(R.id.user_tell_view)).setText("13900000021");
        // An unknown mobile leaves the name and address editable for typing.
        assertTrue(idleUntil(() -> sale.findViewById(R.id.user_name_view).isEnabled()));
        assertTrue(sale.findViewById(R.id.user_adress_view).isEnabled());
        // the ID card reader (OCR) is not available: the camera's picture is refused
        click(sale.findViewById(R.id.idcard_rel));
        // idcard_rel starts the ID card camera for a result; the test keeps that record, and
        // nextStarted removes the same start from the plain queue.
        ShadowActivity.IntentForResult camera = shadowOf(sale).getNextStartedActivityForResult();
        nextStarted(sale);
        // The camera's answer names the front of an ID card, which the screen then tries to read
        // through its recognition service.
        shadowOf(sale).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT));
        // The recognition service is not available, so the screen shows a toast and leaves the
        // fields to be typed.
        assertTrue(idleUntil(() -> "身份证识别服务不可用，请手动填写".equals(lastToast())));
        ((EditText) sale.findViewById(R.id.user_name_view)).setText("赵新农");
        ((EditText) sale.findViewById(R.id.user_idcardnumber_view)).setText("320412198001011238");
        ((EditText) sale.findViewById(R.id.user_adress_view)).setText("江苏省常州市武进区洛阳镇");
        click(sale.findViewById(R.id.saletimeckick_view));
        // Confirms the date picker on today.
        pickFirst();

        click(sale.findViewById(R.id.sale_view));
        click(dialogView(R.id.ok_view));
        // With no code typed, the code check fails first, before the ID number is looked at.
        assertEquals("请输入验证码", lastToast());
        click(sale.findViewById(R.id.tv_verification_code));
        assertTrue(idleUntil(() -> "验证码已发送".equals(lastToast())));
        ((EditText) sale.findViewById(R.id.et_verification_code)).setText(lastCode("13900000021"));
        click(sale.findViewById(R.id.sale_view));
        click(dialogView(R.id.ok_view));
        // The ID number ending in 8 is refused by the screen; the one ending in 7 passes the later
        // checks.
        assertEquals("请输入正确的身份证号", lastToast());
        ((EditText) sale.findViewById(R.id.user_idcardnumber_view)).setText("320412198001011237");

        ((EditText) sale.findViewById(R.id.et_verification_code)).setText("0" + lastCode("13900000021"));
        // A code with an extra leading zero passes the screen's checks but is refused by the
        // server.
        click(sale.findViewById(R.id.sale_view));
        click(dialogView(R.id.ok_view));
        assertTrue(idleUntil(() -> "验证码错误".equals(lastToast())));
        ((EditText) sale.findViewById(R.id.et_verification_code)).setText(lastCode("13900000021"));
        click(sale.findViewById(R.id.sale_view));
        click(dialogView(R.id.ok_view));
        // With the right code the server still refuses because the four documents are missing; the
        // submit button stays enabled.
        assertTrue(idleUntil(() -> "请上传档案卡、发票、交付验收确认表和用户培训表".equals(lastToast())));
        assertTrue(sale.findViewById(R.id.sale_view).isEnabled());
        // The screen stays open so that the dealer can add the documents and send again.
        assertFalse(sale.isFinishing());
        // The refused request changed nothing: the machine is still in stock and no account exists
        // for the mobile.
        assertEquals(2, Store.number(store.find("machines", "barCode", IN_STOCK), "status"));
        assertNull(store.find("accounts", "mobile", "13900000021"));

        uploadDocuments(sale);
        click(sale.findViewById(R.id.sale_view));
        click(dialogView(R.id.ok_view));
        // The finish screen only has to open; its controller is not kept.
        AppTestSupport.<DistributorMachineFinishActivity>waitAndFollow(sale);
        // the buyer now has an owner's account, and the machine is his
        JsonObject buyer = store.find("accounts", "mobile", "13900000021");
        // The sale created an owner's account for the buyer under the typed name.
        assertEquals("赵新农", Store.text(buyer, "name"));
        // The new account has role 8.
        assertEquals(8, Store.number(buyer, "roleId"));
        // Both ids are read as text, so the owner id and the account id compare alike whatever
        // type they are stored as.
        assertEquals(Store.text(buyer, "userId"), Store.text(store.find("machines", "barCode", IN_STOCK), "ownerId"));
    }

    /**
     * Files a return of a sold machine and a factory return of a returned one, then checks that a
     * second return waits for the first and that both requests appear in the dealer's list.
     */
    @Test
    public void returnOfASoldMachine_andBackToTheFactory_listedInTheDealersRequests() throws Exception {
        ActivityController<MainActivity> home = dealerHome();
        MainActivity main = home.get();
        // NJ704A0001 is the bar code of a sold machine, whose actions offer the buyer's return.
        DistributorMachineStateManagementActivity actions = actions(main, "NJ704A0001");
        click(actions.findViewById(R.id.mach_tuihuan));
        DistributorMachineReturnActivity form = AppTestSupport.<DistributorMachineReturnActivity>waitAndFollow(actions).get();
        // One form handles return, factory return and transfer; its title shows which one it is.
        assertEquals("退换", text(form, R.id.title_view));
        assertEquals("用户姓名：王大田", text(form, R.id.user_name));
        // The confirm dialog comes before the check, so the missing reason is reported only after
        // ok.
        click(form.findViewById(R.id.return_submit));
        click(dialogView(R.id.ok_view));
        // The reason is required; the screen refuses an empty one with a toast.
        assertEquals("请对原因进行简短描述", lastToast());
        ((EditText) form.findViewById(R.id.return_reason)).setText("液压系统漏油，用户要求退货");
        click(form.findViewById(R.id.return_submit));
        click(dialogView(R.id.ok_view));
        DistributorMachineFinishActivity done = AppTestSupport.<DistributorMachineFinishActivity>waitAndFollow(form).get();
        // The finish screen says that the return request awaits back-office review.
        assertEquals("退货申请提交成功,等待后台审核", text(done, R.id.dengdai));
        JsonObject flow = newestFlow("NJ704A0001");
        // A return writes a flow of type 4 that carries the typed reason as its description.
        assertEquals(4, Store.number(flow, "type"));
        assertEquals("液压系统漏油，用户要求退货", Store.text(flow, "description"));

        // the returned machine goes back to the factory
        DistributorMachineStateManagementActivity returned = actions(main, RETURNED);
        click(returned.findViewById(R.id.mach_fanchang));
        DistributorMachineReturnActivity factory = AppTestSupport.<DistributorMachineReturnActivity>waitAndFollow(returned).get();
        // Back-to-the-factory opens the same form with its own title.
        assertEquals("返厂", text(factory, R.id.title_view));
        ((EditText) factory.findViewById(R.id.return_reason)).setText("收割台变形，返厂维修");
        click(factory.findViewById(R.id.return_submit));
        click(dialogView(R.id.ok_view));
        AppTestSupport.<DistributorMachineFinishActivity>waitAndFollow(factory);
        // A factory return writes a flow of type 5.
        assertEquals(5, Store.number(newestFlow(RETURNED), "type"));

        // a second return of the same machine waits for the first
        DistributorMachineStateManagementActivity again = actions(main, "NJ704A0001");
        click(again.findViewById(R.id.mach_tuihuan));
        DistributorMachineReturnActivity second = AppTestSupport.<DistributorMachineReturnActivity>waitAndFollow(again).get();
        ((EditText) second.findViewById(R.id.return_reason)).setText("再次申请");
        click(second.findViewById(R.id.return_submit));
        click(dialogView(R.id.ok_view));
        // The server refuses a second return of the same kind while the first is pending, and the
        // form stays open.
        assertTrue(idleUntil(() -> "该农机已有待审批的同类申请".equals(lastToast())));
        assertFalse(second.isFinishing());

        // the dealer's requests, from the home's side menu
        home.pause().resume();
        // The side menu may not be open after the first click, so the click is repeated inside the
        // poll until the requests entry is shown.
        assertTrue(idleUntil(() -> {
            click(main.findViewById(R.id.show_left_menu_button_rela));
            return main.findViewById(R.id.distributor_return_layout) != null && main.findViewById(R.id.distributor_return_layout).isShown();
        }));
        // The requests entry opens the dealer's own request list.
        click(main.findViewById(R.id.distributor_return_layout));
        AskForListActivity requests = AppTestSupport.<AskForListActivity>waitAndFollow(main).get();
        // The home passes roleType "1" for the dealer's list; the reviewer's list in a later test
        // gets "2".
        assertEquals("1", requests.getIntent().getStringExtra("roleType"));
        RecyclerView list = requests.findViewById(R.id.rv_ask_for_list);
        // Both requests filed above are listed: the sold machine's return and the returned
        // machine's factory return.
        assertTrue(idleUntil(() -> row(list, "F2023070401") != null && row(list, "F2023111517") != null));
    }

    /**
     * Transfers a stocked machine to another dealer's warehouse; the receiving dealer and its
     * warehouse are required, in that order.
     */
    @Test
    public void transferToAnotherDealersWarehouse_dealerAndWarehouseRequired() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        DistributorMachineStateManagementActivity actions = actions(home, IN_STOCK);
        click(actions.findViewById(R.id.mach_tiaobo));
        DistributorMachineReturnActivity form = AppTestSupport.<DistributorMachineReturnActivity>waitAndFollow(actions).get();
        assertEquals("调拨", text(form, R.id.title_view));
        // The sending side is the dealer's own company, filled in without a look-up.
        assertEquals("绿野农机经销部", text(form, R.id.tv_diaobo_out_unit));
        // The sending warehouse name arrives from the backend, so the test polls for it.
        assertTrue(idleUntil(() -> text(form, R.id.tv_diaobo_out_store).equals("(仓库)绿野一号库")));
        click(form.findViewById(R.id.return_submit));
        click(dialogView(R.id.ok_view));
        // The receiving dealer is checked first, as soon as the confirm dialog is accepted.
        assertEquals("请选择经销商", lastToast());

        click(form.findViewById(R.id.rl_diaobo_in_unit));
        // The dealer search screen looks up dealers by part of their name.
        SelectDistriActivity dealers = AppTestSupport.<SelectDistriActivity>waitAndFollow(form).get();
        ((EditText) dealers.findViewById(R.id.writer_distributor)).setText("金穗");
        click(dealers.findViewById(R.id.search_view));
        ListView found = dealers.findViewById(R.id.listview);
        // The typed name part matches exactly one dealer.
        assertTrue(idleUntil(() -> found.getCount() == 1));
        // Clicking the first row chooses that dealer, closes the search and shows the dealer's
        // company on the form.
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertTrue(dealers.isFinishing());
        assertTrue(shows(form, "企业名称：金穗农机经销公司"));
        click(form.findViewById(R.id.return_submit));
        click(dialogView(R.id.ok_view));
        // Next the receiving warehouse is checked; its toast comes only after polling.
        assertTrue(idleUntil(() -> "请选择调入仓库".equals(lastToast())));

        click(form.findViewById(R.id.rl_diaobo_in_store));
        // The warehouse picker is confirmed on its first entry.
        pickFirst(); // the dealer's first (only) warehouse
        assertEquals("(仓库)金穗上派库", text(form, R.id.tv_diaobo_in_store));
        click(form.findViewById(R.id.return_submit));
        click(dialogView(R.id.ok_view));
        DistributorMachineFinishActivity done = AppTestSupport.<DistributorMachineFinishActivity>waitAndFollow(form).get();
        assertEquals("调拨申请提交成功,等待后台审核", text(done, R.id.dengdai));
        JsonObject flow = newestFlow(IN_STOCK);
        assertEquals(3, Store.number(flow, "type"));
        // The flow carries the receiving dealer 1015 and its warehouse 3.
        assertEquals(1015, Store.number(flow, "newDealerId"));
        assertEquals(3, Store.number(flow, "newStoreId"));
        // The sending warehouse is read as text, "1", the dealer's first warehouse.
        assertEquals("1", Store.text(flow, "storeId"));
    }

    /**
     * The salesperson opens a dealer's sold machines and sees the review result of a refused
     * return, with its reason and times.
     */
    @Test
    public void reviewResultOfAReturnRequest_fromTheDealersSoldMachines() throws Exception {
        // the machine the factory refused to take back was sold this month
        store.find("machines", "barCode", "320412202309100018").addProperty("buyTime", java.time.LocalDate.now().toString());
        // The salesperson logs in; the state screen is then started with the dealer's extras, as
        // the dealer's function page passes them.
        UserMainActivity home = AppTestSupport.loginAs(SALESPERSON, PASSWORD).get();
        // as the dealer's function page opens it (PageSelectActivity:79)
        SaleMachineStateActivity state = AppTestSupport.<SaleMachineStateActivity>follow(new Intent(home, SaleMachineStateActivity.class)
                .putExtra("workNum", "D0001").putExtra("name", "绿野农机经销部").putExtra("address", "江苏省常州市武进区人民东路8号")
                .putExtra("mobile", "13900000005").putExtra("peopleName", "陈经理").putExtra("userId", "1005")).get();
        ((ViewPager) state.findViewById(R.id.fragment_container)).setCurrentItem(2);
        // Tab 2 holds the sold machines; the refused machine is listed there only because its buy
        // date was set to today above.
        assertTrue(idleUntil(() -> row(tabList(state, 2), "F2023091018") != null));
        click(row(tabList(state, 2), "F2023091018"));
        // Tapping the sold machine opens the finish screen in its result mode.
        DistributorMachineFinishActivity result = AppTestSupport.<DistributorMachineFinishActivity>waitAndFollow(state).get();
        // page "2" makes the finish screen show a review result rather than the submit notice.
        assertEquals("2", result.getIntent().getStringExtra("page"));
        // Status, reason and times come from the stored request, so the test waits for the status
        // first.
        assertTrue(idleUntil(() -> text(result, R.id.zhuangtai).equals("未通过")));
        assertEquals("退货申请", text(result, R.id.title_view));
        assertEquals("理由:经检测为正常磨合声响，不予退货", text(result, R.id.dengdai1));
        assertEquals("2024-03-12 10:00:00", text(result, R.id.submittime1));
        assertEquals("发动机异响，用户要求退货", text(result, R.id.reason_note));
        assertEquals("用户姓名:李春耕", text(result, R.id.user_name));
        // Both the review time and the submit time are shown as stored.
        assertEquals("2024-03-08 09:30:00", text(result, R.id.submittime));
    }

    /**
     * The dealer sees a pending sale archive with its documents; the salesperson then approves
     * that archive and rejects another from the review list.
     */
    @Test
    public void saleArchives_dealerSeesOne_salespersonPassesOneAndRejectsAnother() throws Exception {
        // the four documents of the archive waiting for review
        JsonObject pending = store.find("machineFlows", "flowId", 111);
        // ids becomes the four saved file ids joined by commas, in document order doc0 to doc3.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // photo writes each PNG, and its bytes are saved in the backend under the dealer's id
            // 1005.
            ids.append(i == 0 ? "" : ",").append(store.saveFile("doc" + i + ".png", "image/png", java.nio.file.Files.readAllBytes(photo("doc" + i + ".png").toPath()), "1005").id);
        }
        // Attaching the ids to flow 111 gives the pending archive its four documents.
        pending.addProperty("fileIds", ids.toString());
        // the dealer opens the sold machine's archive from its details: under review, with its documents
        UserMainActivity dealer = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        // as the dealer's list of sold machines opens it (DistributorMachineStateYCSFragment:345)
        VehicleDetailsActivity details = AppTestSupport.<VehicleDetailsActivity>follow(
                new Intent(dealer, VehicleDetailsActivity.class).putExtra("barCode", "320412202403050015")).get();
        // The details screen shows the sold status once the machine has loaded.
        assertTrue(idleUntil(() -> text(details, R.id.tv_vehicle_details_status).equals("已销售")));
        click(details.findViewById(R.id.ll_vehicle_details_profile));
        // The archive entry opens the dealer's read-only view of the sale.
        DistributorMachineSaleOkActivity own = AppTestSupport.<DistributorMachineSaleOkActivity>waitAndFollow(details).get();
        // The details screen passes the archive's flow id 111 to that view.
        assertEquals(111, own.getIntent().getIntExtra("machineFlowId", 0));
        assertTrue(idleUntil(() -> text(own, R.id.user_name_view).equals("姓名：李春耕")));
        // The under-review marker shows because the archive has no result yet.
        assertTrue(own.findViewById(R.id.shenhezhong).isShown());
        click(own.findViewById(R.id.danganclick_view));
        // The file-card tap starts the image viewer with an img_list whose first entry is the
        // first document, doc0.
        assertTrue(nextStarted(own).getStringArrayListExtra("img_list").get(0).endsWith("doc0.png"));
        // a second look shows the one card again, not two copies of it
        click(own.findViewById(R.id.danganclick_view));
        // A second tap must not append the card to the list again, so the viewer gets exactly one
        // image.
        assertEquals(1, nextStarted(own).getStringArrayListExtra("img_list").size());

        // the dealer logs out, the salesperson logs in
        LitePal.deleteAll(LoginModel.class);
        // the home's 费用结算申请 opens the reviewer's list for the business rep's account
        AskForListActivity requests = openMenu(AppTestSupport.loginAs(SALESPERSON, PASSWORD).get(), "费用结算申请");
        // The reviewer's list is opened with roleType "2".
        assertEquals("2", requests.getIntent().getStringExtra("roleType"));
        RecyclerView list = requests.findViewById(R.id.rv_ask_for_list);
        // Both archives that wait for the salesperson's review are listed.
        assertTrue(idleUntil(() -> row(list, "F2024030515") != null && row(list, "F2023051206") != null));

        click(row(list, "F2024030515"));
        DistributorMachineSaleOkActivity archive = AppTestSupport.<DistributorMachineSaleOkActivity>waitAndFollow(requests).get();
        // The pass button appears once the archive has loaded for a reviewer.
        assertTrue(idleUntil(() -> archive.findViewById(R.id.tv_dangan_detail_pass).isShown()));
        assertEquals("姓名：李春耕", text(archive, R.id.user_name_view));
        assertEquals("地址：安徽省合肥市肥西县上派镇", text(archive, R.id.user_adress_view));
        assertTrue(shows(archive, "所属经销商：绿野农机经销部"));
        // The submit date is shown, while the first-review date stays empty.
        assertEquals("2024-03-05", text(archive, R.id.tv_ask_tijiao_date));
        assertEquals("", text(archive, R.id.tv_ask_chushen_date));
        // submitted, not yet reviewed: who reviews it
        click(archive.findViewById(R.id.tv_ask_details_tijiao));
        // The submit step's popup lists the reviewer; its content loads later, so the test polls
        // for it.
        assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "郑业务 13900000009")));
        // Dismissing the popup keeps it from being taken for a later one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // the fourth document, the training form, opens in the viewer
        click(archive.findViewById(R.id.peixunclick_view));
        // The training-form tap opens the viewer on the fourth document, doc3, the same order that
        // uploadDocuments uses.
        Intent viewer = nextStarted(archive);
        assertNotNull(viewer);
        assertTrue(viewer.getStringArrayListExtra("img_list").get(0).endsWith("doc3.png"));
        click(archive.findViewById(R.id.tv_dangan_detail_pass));
        click(dialogView(R.id.ok_view));
        assertTrue(idleUntil(() -> "审批完成".equals(lastToast())));
        // Passing sets firstResult to "1" on flow 111.
        assertEquals("1", Store.text(pending, "firstResult"));
        // The reviewed archive drops out of the reviewer's list.
        assertTrue(idleUntil(() -> row(list, "F2024030515") == null));

        click(row(list, "F2023051206"));
        DistributorMachineSaleOkActivity other = AppTestSupport.<DistributorMachineSaleOkActivity>waitAndFollow(requests).get();
        // The reject button shows for the second archive once it has loaded.
        assertTrue(idleUntil(() -> other.findViewById(R.id.tv_dangan_detail_nopass).isShown()));
        // Clearing the recorded toasts means that the same success text can only match a new
        // toast.
        org.robolectric.shadows.ShadowToast.reset();
        click(other.findViewById(R.id.tv_dangan_detail_nopass));
        click(dialogView(R.id.ok_view));
        assertTrue(idleUntil(() -> "审批完成".equals(lastToast())));
        // Rejecting sets firstResult to "0" on flow 110.
        assertEquals("0", Store.text(store.find("machineFlows", "flowId", 110), "firstResult"));
    }

    /**
     * Lists the dealer's shipping notes and searches them by part of the note number and by
     * status, including a status that no note has.
     */
    @Test
    public void shippingNotes_byNumberAndByStatus_noneInAStatus() throws Exception {
        MainActivity main = dealerHome().get();
        // The shipping-note shortcut on the dealer home opens the list.
        click(main.findViewById(R.id.fayundan_view));
        ShippingOrderActivity notes = AppTestSupport.<ShippingOrderActivity>waitAndFollow(main).get();
        RecyclerView list = notes.findViewById(R.id.listview);
        assertTrue(idleUntil(() -> row(list, "FY20240401001") != null && row(list, "FY20240110002") != null));
        // Each row shows the note's receiving status and its machine count.
        assertTrue(shows(row(list, "FY20240401001"), "部分接车"));
        assertTrue(shows(row(list, "FY20240401001"), "农机数量：3"));
        assertTrue(shows(row(list, "FY20240110002"), "已接车"));
        // A note shipped to another dealer is not listed.
        assertFalse(shows(notes, "FY20240402003")); // another dealer's

        // chaauxun_tiaojian opens a popup for choosing the search field; its baidumap_view entry
        // searches by note number.
        click(notes.findViewById(R.id.chaauxun_tiaojian));
        popupClick(R.id.baidumap_view); // 发运单号
        ((EditText) notes.findViewById(R.id.search_detail_view)).setText("0110");
        click(notes.findViewById(R.id.title_search));
        // "0110" is part of FY20240110002 only.
        assertTrue(idleUntil(() -> row(list, "FY20240401001") == null && row(list, "FY20240110002") != null));

        click(notes.findViewById(R.id.chaauxun_tiaojian));
        // The popup's googlermap_view entry switches the search to status.
        popupClick(R.id.googlermap_view); // 发运单状态
        // The status field opens its own popup, whose first entry is the waiting status.
        click(notes.findViewById(R.id.search_status_detail_view));
        popupClick(R.id.baidumap_view); // 待接车
        click(notes.findViewById(R.id.title_search));
        // No note is waiting, so the empty view shows instead of the list.
        assertTrue(idleUntil(() -> notes.findViewById(R.id.noData).isShown()));
        click(notes.findViewById(R.id.search_status_detail_view));
        popupClick(R.id.googlermap_view); // 部分接车
        click(notes.findViewById(R.id.title_search));
        // The partial status leaves only the partly received note.
        assertTrue(idleUntil(() -> list.isShown() && row(list, "FY20240401001") != null));
        assertNull(row(list, "FY20240110002"));
    }

    /**
     * The clerk receives one machine of a note as intact into the first warehouse, then the last
     * machine as damaged, and the note's status follows.
     */
    @Test
    public void clerkReceivesAShipment_intactThenDamaged_intoAWarehouse() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(CLERK, PASSWORD).get();
        // The clerk's menu entry opens the shipping-note list.
        ShippingOrderActivity notes = openMenu(home, "农机分销订单");
        RecyclerView list = notes.findViewById(R.id.listview);
        // openNote returns only once the note's three machines are drawn.
        FwzActivity note = openNote(notes, "FY20240401001");
        RecyclerView machines = note.findViewById(R.id.myrepaieListview);
        assertTrue(shows(row(machines, "F2024040120"), "已接车"));
        assertTrue(shows(row(machines, "F2024040119"), "待接车"));
        // icon_view on a row selects that machine for the put-in.
        click(row(machines, "F2024040119").findViewById(R.id.icon_view));
        click(note.findViewById(R.id.ruku_txt_view));
        // A warehouse must be chosen before the put-in.
        assertEquals("请先选择仓库", lastToast());
        click(note.findViewById(R.id.select_ware));
        pickFirst(); // the dealer's first warehouse
        // The chosen warehouse's name replaces the select label.
        assertEquals("(仓库)绿野一号库", text(note, R.id.select_ware));
        click(note.findViewById(R.id.ruku_txt_view));
        click(dialogView(R.id.cancel_view)); // 农机完好
        // The note screen closes after the put-in.
        assertTrue(idleUntil(note::isFinishing));
        JsonObject machine = store.find("machines", "barCode", "320412202404010019");
        assertEquals(2, Store.number(machine, "status"));
        // storeId 1 is the warehouse picked first.
        assertEquals(1, Store.number(machine, "storeId"));
        // The list behind is reloaded, and the note is still only partly received.
        assertTrue(idleUntil(() -> row(list, "FY20240401001") != null && shows(row(list, "FY20240401001"), "部分接车")));
        // received, the machine counts as in stock
        DistributorMachineStateActivity state = openMenu(home, "整机状态");
        ((ViewPager) state.findViewById(R.id.fragment_container)).setCurrentItem(1);
        // The received machine appears on the in-stock tab of the state screen.
        assertTrue(idleUntil(() -> row(tabList(state, 1), "F2024040119") != null));
        // Finishing the state screen brings the notes list back to the front for openNote.
        state.finish();

        // the last machine of the note arrived damaged
        FwzActivity again = openNote(notes, "FY20240401001");
        RecyclerView rest = again.findViewById(R.id.myrepaieListview);
        // The machine received just before is now marked as received.
        assertTrue(shows(row(rest, "F2024040119"), "已接车"));
        // F2024032013 is the only machine left to receive.
        click(row(rest, "F2024032013").findViewById(R.id.icon_view));
        click(again.findViewById(R.id.select_ware));
        pickFirst();
        click(again.findViewById(R.id.ruku_txt_view));
        click(dialogView(R.id.ok_view)); // 农机损坏
        ProblemActivity problem = AppTestSupport.<ProblemActivity>waitAndFollow(again).get();
        ((EditText) problem.findViewById(R.id.remarkr_view)).setText("驾驶室玻璃破裂");
        click(problem.findViewById(R.id.add_pic));
        pick(problem, photo("glass.png"));
        assertTrue(idleUntil(() -> ((ViewGroup) problem.findViewById(R.id.add_pic_layout)).getChildCount() == 2));
        // The remark and the photo are both filled in, so submit goes through at once.
        click(problem.findViewById(R.id.submit_view));
        assertTrue(idleUntil(() -> "入库成功".equals(lastToast())));
        assertTrue(again.isFinishing());
        // With every machine received, the note's row shows the fully received status.
        assertTrue(idleUntil(() -> row(list, "FY20240401001") != null && shows(row(list, "FY20240401001"), "已接车")));
        JsonObject entry = store.find("putIns", "barCode", "320412202403200013");
        assertTrue(entry.get("damaged").getAsBoolean());
        // The put-in record keeps the shipping note's number.
        assertEquals("FY20240401001", Store.text(entry, "invoiceNo"));
        assertEquals(2, Store.number(store.find("machines", "barCode", "320412202403200013"), "status"));
    }

    /**
     * The salesperson browses a dealer's note down to one machine's stock detail; a second-tier
     * dealer opens the note shipped to it, with no put-in action.
     */
    @Test
    public void salespersonViewsAShippingNoteAndAMachinesStock_secondTierDealerItsOwnNote() throws Exception {
        // The notes screen is then started with the dealer's number as its dealerNo extra.
        UserMainActivity home = AppTestSupport.loginAs(SALESPERSON, PASSWORD).get();
        // as the dealer's function page opens it (PageSelectActivity)
        ShippingOrderActivity notes = AppTestSupport.<ShippingOrderActivity>follow(
                new Intent(home, ShippingOrderActivity.class).putExtra("dealerNo", "D0001")).get();
        RecyclerView list = notes.findViewById(R.id.listview);
        // Only the note needed here is awaited.
        assertTrue(idleUntil(() -> row(list, "FY20240401001") != null));
        click(row(list, "FY20240401001"));
        // A non-dealer viewer gets the read-only note screen.
        SaleFwzActivity note = AppTestSupport.<SaleFwzActivity>waitAndFollow(notes).get();
        RecyclerView machines = note.findViewById(R.id.myrepaieListview);
        assertTrue(idleUntil(() -> row(machines, "F2024040120") != null && row(machines, "F2024040119") != null));
        click(row(machines, "F2024040120"));
        // Tapping a machine opens its stock detail.
        KucunMachineDetail detail = AppTestSupport.<KucunMachineDetail>waitAndFollow(note).get();
        // The put-in time comes from the backend, so the test polls for it.
        assertTrue(idleUntil(() -> text(detail, R.id.rukutime).equals("入库时间：2024-04-03 10:00:00")));
        assertEquals("出厂时间：2024-04-01", text(detail, R.id.fatime));
        // The sale-out time is hidden for an unsold machine.
        assertEquals(View.GONE, detail.findViewById(R.id.saleouttime).getVisibility());
        click(detail.findViewById(R.id.machine_dec_view));
        // The description tap shows the model's details in a popup.
        assertTrue(shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "割幅2.2米"));

        // the second-tier dealer sees the note shipped to it, read only
        LitePal.deleteAll(LoginModel.class);
        // A second-tier dealer logs in after the stored login has been cleared.
        UserMainActivity second = AppTestSupport.loginAs("13900000013", PASSWORD).get();
        ShippingOrderActivity own = openMenu(second, "农机分销订单");
        RecyclerView ownList = own.findViewById(R.id.listview);
        assertTrue(idleUntil(() -> row(ownList, "FY20240405004") != null));
        // The note shipped to the second-tier dealer is still waiting to be received.
        assertTrue(shows(row(ownList, "FY20240405004"), "待接车"));
        click(row(ownList, "FY20240405004"));
        SaleFwzActivity ownNote = AppTestSupport.<SaleFwzActivity>waitAndFollow(own).get();
        assertTrue(idleUntil(() -> row(ownNote.findViewById(R.id.myrepaieListview), "F2024040521") != null));
        // The read-only screen's layout has no put-in button at all.
        assertNull(ownNote.findViewById(R.id.ruku_txt_view));
    }

    // ---- navigation

    private static <T extends Activity> T openMenu(UserMainActivity home, String item) throws Exception {
        ((android.widget.RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        // Menu entries appear after the tab is checked, so the poll waits for the entry's text;
        // the entry text is also the failure message.
        assertTrue(item, idleUntil(() -> findText(home.getWindow().getDecorView(), item) != null));
        // findText returns the view that shows the text, and click climbs to its clickable parent.
        click(findText(home.getWindow().getDecorView(), item));
        // T is chosen by the caller's assignment.
        return AppTestSupport.<T>waitAndFollow(home).get();
    }

    /** The shipping note's machines, for the dealer to receive. */
    private static FwzActivity openNote(ShippingOrderActivity notes, String invoiceNo) throws Exception {
        RecyclerView list = notes.findViewById(R.id.listview);
        // The note's row shows only after the list has loaded.
        assertTrue(idleUntil(() -> row(list, invoiceNo) != null));
        click(row(list, invoiceNo));
        FwzActivity note = AppTestSupport.<FwzActivity>waitAndFollow(notes).get();
        // Waits for three machine rows, the machine count of the note these tests open.
        assertTrue(idleUntil(() -> ((RecyclerView) note.findViewById(R.id.myrepaieListview)).getChildCount() == 3));
        return note;
    }

    /** A machine's actions as the home's look-up opens them (MainFragment:166). */
    private static DistributorMachineStateManagementActivity actions(Activity from, String barCode) throws Exception {
        // Starts the actions screen directly with the bar code as its "model" extra.
        DistributorMachineStateManagementActivity actions = AppTestSupport.<DistributorMachineStateManagementActivity>follow(
                new Intent(from, DistributorMachineStateManagementActivity.class).putExtra("model", barCode)).get();
        // Waits until some text on the screen contains the bar code, which means the machine has
        // loaded.
        assertTrue(idleUntil(() -> shows(actions, barCode)));
        return actions;
    }

    /** The dealer's role home (MainActivity, which nothing in the code starts) as the host opens it after the login. */
    private static ActivityController<MainActivity> dealerHome() throws Exception {
        // Logs in as the dealer first, because MainActivity is opened from the login home.
        UserMainActivity home = AppTestSupport.loginAs(DEALER, PASSWORD).get();
        // Returns the controller, so that callers can pause and resume the home.
        return AppTestSupport.<MainActivity>follow(new Intent(home, MainActivity.class));
    }

    /** 扫码管理机器, then 手动输入 in the scanner: the typed-entry screen. */
    private static DistributorMachineImeiActivity typeCode(MainActivity main) throws Exception {
        // The scan shortcut starts the scanner for a result.
        click(main.findViewById(R.id.distributor_scan_view));
        // The recorded start gives the scanner's intent and confirms its target class.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // nextStarted removes the same start from the plain queue, so that later nextStarted(main)
        // calls see only newer starts.
        nextStarted(main);
        // The scanner is created from the recorded intent, as the system would create it.
        CaptureActivity scanner = AppTestSupport.<CaptureActivity>follow(started.intent).get();
        // shuru is the scanner's manual-entry button; it closes the scanner and starts the
        // typed-entry screen.
        click(scanner.findViewById(R.id.shuru));
        assertTrue(scanner.isFinishing());
        // The entry screen is followed from the scanner, which started it.
        return AppTestSupport.<DistributorMachineImeiActivity>waitAndFollow(scanner).get();
    }

    /** The camera's part: the scanner 扫码管理机器 opens sees the picture, and its answer goes back. */
    private static CaptureActivity scan(MainActivity main, Bitmap frame) throws Exception {
        // Starts the scanner the same way typeCode does.
        click(main.findViewById(R.id.distributor_scan_view));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        nextStarted(main);
        // The frame is then handed to ZXingView's preview callback, as if the camera had delivered
        // it, and decoding runs on it.
        CaptureActivity scanner = AppTestSupport.<CaptureActivity>follow(started.intent).get();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onPreviewFrame(frame);
        // A decoded frame closes the scanner, whether its text is accepted or refused.
        assertTrue(scanner.isFinishing());
        // Passes the scanner's result code and intent back to the home, as the system does when an
        // activity started for a result finishes.
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Idling lets the home handle the result before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    // ---- views

    private static View root(Activity activity) {
        // Searching the decor view covers the whole window, bars and content included.
        return activity.getWindow().getDecorView();
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Matches part of any text in the activity's window.
     */
    private static boolean shows(Activity activity, String part) {
        return shows(root(activity), part);
    }

    private static boolean shows(View root, String part) {
        // texts collects every text under root, and the first one that contains the part ends the
        // search.
        for (String t : texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The list item showing a text that contains the part, or null. */
    private static View row(View list, String part) {
        // Only laid-out children are searched, so a row must be on screen; the tall screen set by
        // @Config helps keep list rows laid out.
        ViewGroup rv = (ViewGroup) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), part)) {
                // The first matching child wins, even if several contain the part.
                return rv.getChildAt(i);
            }
        }
        // Null lets a poll continue until the row is drawn.
        return null;
    }

    private static Fragment fragment(FragmentActivity activity, int index) {
        // The state screens keep their tabs in a ViewPager with id fragment_container.
        ViewPager pager = activity.findViewById(R.id.fragment_container);
        // The adapter must be a FragmentPagerAdapter; getItem gives the fragment for that
        // position.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The list of a tab of the screen's pager. */
    private static RecyclerView tabList(FragmentActivity activity, int index) {
        View page = fragment(activity, index).getView();
        // Before a page has a view, an empty RecyclerView is returned, so row gives null and a
        // poll keeps waiting instead of throwing.
        return page == null ? new RecyclerView(activity) : page.findViewById(R.id.listview);
    }

    /** Clicks the view, or the nearest parent that handles clicks. */
    private static void click(View view) {
        View v = view;
        // Climbs while the view has no listener and its parent is a view; at the top it stops and
        // clicks there anyway.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // Idling first runs pending posts such as list binding; idling afterwards runs the work
        // that the click posts and lets started activities be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the popup in front. */
    private static void popupClick(int id) {
        // The application shadow tracks the latest popup shown anywhere in the app.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must still be showing, or the click would be on a closed menu.
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(id));
    }

    /** The latest dialog's view of that id (SureAlertDialog's ok_view / cancel_view, a picker's tv_select). */
    private static View dialogView(int id) {
        // The latest dialog must exist and be showing; a null dialog fails on the next line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Looks under the dialog's own window, not the activity's.
        return dialog.getWindow().getDecorView().findViewById(id);
    }

    // ---- data

    /** The code the server texted to the mobile last. */
    private String lastCode(String mobile) {
        // findAll keeps the stored order, so the last entry is the newest code; with no code sent,
        // get throws.
        java.util.List<JsonObject> sent = store.findAll("smsCodes", "mobile", mobile);
        return Store.text(sent.get(sent.size() - 1), "code");
    }

    private JsonObject newestFlow(String barCode) {
        // The newest flow is the last one stored for the bar code; with none, get throws.
        java.util.List<JsonObject> flows = store.findAll("machineFlows", "barCode", barCode);
        return flows.get(flows.size() - 1);
    }

    /** Confirms the picker dialog in front (a list's first entry, a date picker's first day) once it shows. */
    private static void pickFirst() throws Exception {
        // Waits until a showing dialog contains tv_select, the confirm button of a picker.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_select) != null));
        // Clicking tv_select takes the entry the picker is on.
        click(dialogView(R.id.tv_select));
    }

    // ---- devices

    /** The four documents of a sale, each photographed and uploaded. */
    private static void uploadDocuments(Activity sale) throws Exception {
        // Each pair is the button that opens the picker and the preview that shows after the
        // upload.
        int[][] slots = {{R.id.danganclick_view, R.id.filecard_view}, {R.id.fapiaoclick_view, R.id.invoice_view},
                {R.id.jiaofuclick_view, R.id.acceptance_view}, {R.id.peixunclick_view, R.id.training_view}};
        for (int[] slot : slots) {
            click(sale.findViewById(slot[0]));
            // The button id goes into the file name, so each slot gets its own file.
            pick(sale, photo("document" + slot[0] + ".png"));
            // The preview becomes visible once that document has been uploaded.
            assertTrue(idleUntil(() -> sale.findViewById(slot[1]).getVisibility() == View.VISIBLE));
        }
    }

    /** A CODE 128 bar code as the camera sees it. */
    private static Bitmap barcode(String text) throws Exception {
        // A CODE 128 matrix 400 wide and 120 high, as a one-line bar code on a label.
        return picture(new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 120));
    }

    private static Bitmap qrCode(String text) throws Exception {
        // A square QR matrix, 240 by 240.
        return picture(new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240));
    }

    private static Bitmap picture(BitMatrix matrix) {
        // 40 pixels wider than the matrix leaves a white margin of 20 on each side for the
        // decoder; a 400-wide matrix gives a 440-wide bitmap with its bars at x 20 to 419.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() + 40, matrix.getHeight(), Bitmap.Config.ARGB_8888);
        // Starts fully white, so only the set modules need drawing.
        bitmap.eraseColor(0xffffffff);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                if (matrix.get(x, y)) {
                    // Each set module is drawn black, shifted right by the 20-pixel margin.
                    bitmap.setPixel(x + 20, y, 0xff000000);
                }
            }
        }
        // The bitmap is returned for the scanner's preview callback.
        return bitmap;
    }

    /** The gallery's part: answers the picker the screen opened with these files. */
    private static void pick(Activity screen, File... files) {
        // The screen must have started the picker for a result, or the assertion fails.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", started);
        // Removes the same start from the plain queue, so later nextStarted calls see only newer
        // starts.
        shadowOf(screen).getNextStartedActivity();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            // Each file goes in as a LocalMedia with its path given for both path arguments.
            media.add(new LocalMedia(f.getPath(), f.getPath(), true));
        }
        // Answers with RESULT_OK and the selection list under PictureConfig's result key, as the
        // picker returns it.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
    }

    /** A compressed photo as the picker leaves it in its cache folder. */
    private static File photo(String name) throws Exception {
        // Files go into picture_cache under the app's cache directory.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_cache");
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name);
        // A small solid-colour image, 64 by 48, is enough for upload and preview.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3388cc);
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same name overwrites the earlier file, so repeated calls stay cheap.
        return file;
    }
}

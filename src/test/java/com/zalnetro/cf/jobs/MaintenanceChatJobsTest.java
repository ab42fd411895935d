/*
 * Drives the app's maintenance, friend and chat, push-notification and photo-viewer screens end to
 * end under Robolectric, against a new in-process backend whose store each test reads or edits
 * directly. A test logs in through AppTestSupport and taps views with click, which runs the main
 * looper after each tap. It follows each started activity with open or AppTestSupport.follow, and
 * waits on asynchronous loads with idleUntil. Push tests send the broadcast the push SDK would
 * send, then take the next started activity from the application shadow. Chat tests move the
 * single JMessageClient login between users to act as the other phones, so the order of logins
 * matters. The helpers at the bottom find views by their text, bind RecyclerView rows on demand
 * and build touch gestures for the picker and the rating bar.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.friend.AddFriendNoteActivity;
import com.zalnetro.cf.activity.friend.FriendActivity;
import com.zalnetro.cf.activity.friend.NewFriendListActivity;
import com.zalnetro.cf.activity.friend.SearchFriendActivity;
import com.zalnetro.cf.activity.jpushfriend.ChatActivity;
import com.zalnetro.cf.activity.maintenance.AddMaintenanceActivity;
import com.zalnetro.cf.activity.maintenance.MaintenanceDetailActivity;
import com.zalnetro.cf.activity.maintenance.MaintenanceHistoryActivity;
import com.zalnetro.cf.activity.maintenance.MaintenanceHandbook2Activity;
import com.zalnetro.cf.activity.maintenance.MaintenanceHandbookActivity;
import com.zalnetro.cf.activity.maintenance.MaintenancePushActivity;
import com.zalnetro.cf.activity.maintenance.MaintenanceRecordActivity;
import com.zalnetro.cf.activity.packers.RepairOrderDetailReviewActivity;
import com.zalnetro.cf.activity.user.likecar.CommentActivity;
import com.zalnetro.cf.activity.user.likecar.RepairSuccessActivity;
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.OwnerRepairHandler;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.selectphotos.PlusImageActivity;
import com.zalnetro.cf.fragment.user.JpushFriendFragment;
import com.zalnetro.cf.fragment.user.RecommendFragment;
import com.zalnetro.cf.fragment.user.UserMainFragment;
import com.zalnetro.cf.ui.timeselector.view.PickerView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The maintenance and chat jobs: a machine's maintenance (record, add, history, push, handbook), friends and
 * chat over the chat service, push notifications, and the photo viewer. A tall phone, so that the
 * lists show all their rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MaintenanceChatJobsTest {
    /**
     * The owner account that most tests log in as; the store assertions show its backend user id
     * as 1001.
     */
    private static final String OWNER = "13900000001";
    /**
     * One password for every account, including the chat logins that act as other users.
     */
    private static final String PASSWORD = "123456";

    /**
     * Replaced in each setUp, so records a test writes never reach the next test; tests inspect
     * and edit its store directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // App-wide setup comes first, then a new backend; tearDown only undoes the app side, and
        // the next setUp replaces the backend.
        AppTestSupport.setUpApp();
        server = TestBackend.fresh();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    // ---- maintenance ----

    @Test
    public void maintenanceRecord_nextMaintenanceAndLastTwoRecords() throws Exception {
        // Logs in as the owner, keeps the first home card and opens the record screen for that
        // card's machine, NJ704A0001.
        MaintenanceRecordActivity record = maintenanceRecord();
        // Asserted without waiting, so the model and factory labels are already set by the time
        // open returns.
        assertEquals("704系列-704-A", textOf(record, R.id.tv_maintenance_model));
        assertEquals("出厂编号：F2023070401", textOf(record, R.id.tv_maintenance_factory));
        // the next stage after the 301 h of the latest record is the 500 h one
        assertTrue(idleUntil(() -> textOf(record, R.id.tv_maintenance_hours2).equals("500h")));
        assertEquals("更换机油、机油滤清器及空气滤芯", textOf(record, R.id.tv_maintenance_projects2));
        // The arrow toggles the third projects text: the first tap shows the extra items joined by
        // a newline, and the second tap hides it again with GONE.
        click(record.findViewById(R.id.iv_maintenance_projects));
        assertEquals("更换液压油滤清器\n检查离合器间隙", textOf(record, R.id.tv_maintenance_projects3));
        click(record.findViewById(R.id.iv_maintenance_projects));
        assertEquals(View.GONE, record.findViewById(R.id.tv_maintenance_projects3).getVisibility());

        // The history rows load separately from the next stage, so this is a second wait. The two
        // latest records come newest first: 301 h added by hand, then 152 h added automatically.
        assertTrue(idleUntil(() -> textOf(record, R.id.tv_maintenance_history_date1).equals("2024-02-26")));
        assertEquals("发动机、燃油系统、液压系统", textOf(record, R.id.tv_maintenance_history_project1));
        assertEquals("301h", textOf(record, R.id.tv_maintenance_history_hour1));
        assertEquals("来自手动添加", textOf(record, R.id.tv_maintenance_add_type1));
        assertEquals("2023-09-18", textOf(record, R.id.tv_maintenance_history_date2));
        assertEquals("152h", textOf(record, R.id.tv_maintenance_history_hour2));
        assertEquals("来自自动添加", textOf(record, R.id.tv_maintenance_add_type2));
        // The details link shows because the machine has records; for a machine with none it stays
        // GONE, as machineWithoutManualOrRecords checks.
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_maintenance_history_details).getVisibility());
    }

    @Test
    public void addMaintenanceRecord_requiredFields_thenShowsFirstInTheRecords() throws Exception {
        MaintenanceRecordActivity record = maintenanceRecord();
        // Waiting for the next stage first makes sure the record screen has finished loading
        // before the add screen covers it.
        assertTrue(idleUntil(() -> textOf(record, R.id.tv_maintenance_hours2).equals("500h")));
        click(record.findViewById(R.id.tv_maintenance_record_add));
        AddMaintenanceActivity add = open(record);
        // The add screen gets the machine's bar code as the barCode extra, which is the key the
        // new record is stored under.
        assertEquals("NJ704A0001", add.getIntent().getStringExtra("barCode"));

        // Submit checks date, work hours and stage in that order and shows one toast for the first
        // missing field. Each later submit here fills one more field to reach the next check, and
        // nothing is stored until all three are set.
        click(add.findViewById(R.id.tv_add_maintenance_submit));
        assertEquals("请选择保养时间！", lastToast());
        click(add.findViewById(R.id.ll_add_maintenance_date));
        click(dialogWith(R.id.tv_select).findViewById(R.id.tv_select)); // the picker opens on today
        // Read after the pick; LocalDate.toString gives yyyy-MM-dd, the same form the screen shows
        // and the server stores.
        String today = LocalDate.now().toString();
        assertEquals(today, textOf(add, R.id.tv_add_maintenance_date));
        click(add.findViewById(R.id.tv_add_maintenance_submit));
        assertEquals("请填写工作小时！", lastToast());
        ((EditText) add.findViewById(R.id.ceet_add_maintenance_time)).setText("505");
        // The hours are set straight on the EditText, so the next missing field is the stage.
        click(add.findViewById(R.id.tv_add_maintenance_submit));
        assertEquals("请选择保养阶段！", lastToast());

        // the stages of the 704 series' manual; the first one asks whether it is the first maintenance
        click(add.findViewById(R.id.ll_add_maintenance_stage));
        // The stage picker dialog is recognised by its month_pv picker. Selecting without
        // scrolling takes the first entry, the 50 h stage.
        Dialog stages = dialogWith(R.id.month_pv);
        click(stages.findViewById(R.id.tv_select));
        assertEquals("50小时", textOf(add, R.id.tv_add_maintenance_stage));
        // Only the first stage shows the is-first-maintenance choice; it is GONE for later stages.
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_is_first_maintenance).getVisibility());
        // The 50 h stage lists two items in the manual of the 704 series.
        assertTrue(idleUntil(() -> count(add.findViewById(R.id.rv_add_maintenance_list)) == 2));
        click(add.findViewById(R.id.ll_add_maintenance_stage));
        stages = dialogWith(R.id.month_pv);
        // Dragging three rows moves from the first entry to the fourth, 500 h; the server later
        // stores that entry as timeId 4.
        swipeUp(stages.findViewById(R.id.month_pv), 3);
        click(stages.findViewById(R.id.tv_select));
        assertEquals("500小时", textOf(add, R.id.tv_add_maintenance_stage));
        assertEquals(View.GONE, add.findViewById(R.id.rl_is_first_maintenance).getVisibility());
        RecyclerView items = add.findViewById(R.id.rv_add_maintenance_list);
        assertTrue(idleUntil(() -> count(items) == 3));
        // Row 1 of the 500 h stage is the hydraulic system item, built with row so it is read as
        // the adapter binds it.
        assertTrue(texts(row(items, 1)).containsAll(Arrays.asList("液压系统", "更换液压油滤清器")));

        click(add.findViewById(R.id.tv_add_maintenance_submit));
        // Both conditions are awaited together because submit posts asynchronously; the screen
        // finishes only after the success toast.
        assertTrue(idleUntil(() -> "添加成功".equals(lastToast()) && add.isFinishing()));
        List<JsonObject> records = server.store().findAll("maintenanceRecords", "barCode", "NJ704A0001");
        // The test takes the last record stored under this bar code as the one just added.
        JsonObject added = records.get(records.size() - 1);
        assertEquals(today, text(added, "time"));
        assertEquals(505, number(added, "workHour"));
        // timeId 4 is the 500 h stage chosen above. isFirst is 0 because the first-maintenance
        // choice was hidden for that stage. userId 1001 is the owner.
        assertEquals(4, number(added, "timeId"));
        assertEquals(0, number(added, "isFirst"));
        assertEquals(1, number(added, "state"));
        assertEquals(1001, number(added, "userId"));

        // the record screen follows: the new record first, and the next stage is the 1000 h one
        assertTrue(idleUntil(() -> textOf(record, R.id.tv_maintenance_history_date1).equals(today)
                && textOf(record, R.id.tv_maintenance_hours2).equals("1000h")));
        assertEquals("505h", textOf(record, R.id.tv_maintenance_history_hour1));
        assertEquals("来自手动添加", textOf(record, R.id.tv_maintenance_add_type1));
        // The earlier latest record slides down to the second slot.
        assertEquals("2024-02-26", textOf(record, R.id.tv_maintenance_history_date2));
    }

    @Test
    public void maintenanceHistory_filterByTypeAndDate_openARecordsItems() throws Exception {
        MaintenanceRecordActivity record = maintenanceRecord();
        // The details link appears only after the records have loaded, so the test waits for it
        // before tapping.
        assertTrue(idleUntil(() -> record.findViewById(R.id.tv_maintenance_history_details).getVisibility() == View.VISIBLE));
        click(record.findViewById(R.id.tv_maintenance_history_details));
        MaintenanceHistoryActivity history = open(record);
        RecyclerView list = history.findViewById(R.id.rv_maintenance_history_list);
        // The full history holds three records, newest first; the record screen showed only the
        // latest two.
        assertTrue(idleUntil(() -> count(list) == 3));
        assertEquals(Arrays.asList("2024-02-26", "2023-09-18", "2023-06-20"), dates(list));
        // Row 2 is the oldest record, the 51 h one added by hand.
        assertTrue(texts(row(list, 2)).containsAll(Arrays.asList("发动机、传动系统", "51h", "来自手动添加")));

        // search_more toggles the filter panel. A second tap further down hides it, and a search
        // with the panel hidden drops the filters.
        click(history.findViewById(R.id.tv_maintenance_search_more));
        assertEquals(View.VISIBLE, history.findViewById(R.id.search_ll).getVisibility());
        click(history.findViewById(R.id.rl_maintenance_history_type));
        // The popup's showroute_view entry chooses the manual type, and the type label updates at
        // once, before any search runs.
        click(popup().getContentView().findViewById(R.id.showroute_view));
        assertEquals("手动添加", textOf(history, R.id.tv_maintenance_history_type));
        // search_tet runs the query; the manual-only filter leaves two of the three records.
        click(history.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> count(list) == 2));
        assertEquals(Arrays.asList("2024-02-26", "2023-06-20"), dates(list));

        // from today on there is none: the empty list
        click(history.findViewById(R.id.creat_time_rl));
        // The date picker opens on today. As the next lines show, records dated before that day no
        // longer match.
        click(dialogWith(R.id.tv_select).findViewById(R.id.tv_select));
        assertEquals(LocalDate.now().toString(), textOf(history, R.id.creat_time));
        click(history.findViewById(R.id.search_tet));
        // With no match, the no-data include becomes visible and the list itself turns GONE.
        assertTrue(idleUntil(() -> history.findViewById(R.id.include_maintenance_history_nodata).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.getVisibility());

        // no filter: all of them again; a record opens with its stage's items
        click(history.findViewById(R.id.tv_maintenance_search_more));
        // The panel is hidden again, so the next search sends neither the type nor the date
        // filter.
        assertEquals(View.GONE, history.findViewById(R.id.search_ll).getVisibility());
        click(history.findViewById(R.id.search_tet));
        // Both the list's visibility and its count are awaited, since the empty result had hidden
        // the list.
        assertTrue(idleUntil(() -> list.getVisibility() == View.VISIBLE && count(list) == 3));
        // findViewByPosition returns null for a row that is not laid out; the tall screen keeps
        // row 2 attached.
        click(list.getLayoutManager().findViewByPosition(2));
        MaintenanceDetailActivity detail = open(history);
        assertEquals("2023-06-20", textOf(detail, R.id.tv_maintenance_detail_date));
        // The detail screen shows the hours as a bare number, without the h suffix that the lists
        // add.
        assertEquals("51", textOf(detail, R.id.tv_maintenance_detail_time));
        assertEquals("50小时", textOf(detail, R.id.tv_maintenance_detail_stage));
        // The 50 h record was stored as a first maintenance, so its radio button is checked.
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_is_first_maintenance)).isChecked());
        RecyclerView items = detail.findViewById(R.id.rv_maintenance_detail_list);
        // The detail screen loads the items of the record's stage, here the two of the 50 h stage.
        assertTrue(idleUntil(() -> count(items) == 2));
        assertTrue(texts(row(items, 0)).containsAll(Arrays.asList("发动机", "更换机油及机油滤清器")));
        assertTrue(texts(row(items, 1)).containsAll(Arrays.asList("传动系统", "检查各部位螺栓紧固")));
    }

    @Test
    public void machineWithoutManualOrRecords_emptyScreensAndNoStageToPick() throws Exception {
        // the driver's home shows the machine he drives first, then the 904 he owns (no manual, no records)
        MaintenanceRecordActivity record = maintenanceRecord("13900000002", 1, "NJ904A0003");
        // the missing manual answers with its own toast, in either order
        assertTrue(idleUntil(() -> ShadowToast.showedToast("暂无历史记录")));
        // With no records, the first history row and the details link are both GONE. The
        // next-stage text stays empty because there is no manual to take a stage from.
        assertEquals(View.GONE, record.findViewById(R.id.rl_maintenance_history1).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.tv_maintenance_history_details).getVisibility());
        assertEquals("", textOf(record, R.id.tv_maintenance_hours2));

        click(record.findViewById(R.id.tv_maintenance_record_add));
        // The add screen still opens for this machine; only choosing a stage fails.
        AddMaintenanceActivity add = open(record);
        click(add.findViewById(R.id.ll_add_maintenance_stage));
        // With no manual, tapping the stage row shows a toast instead of the picker dialog, and
        // the stage label stays empty.
        assertTrue(idleUntil(() -> "请维护保养阶段！".equals(lastToast())));
        assertEquals("", textOf(add, R.id.tv_add_maintenance_stage));
        // Nothing was submitted, so the store holds no record for this machine.
        assertTrue(server.store().findAll("maintenanceRecords", "barCode", "NJ904A0003").isEmpty());
    }

    @Test
    public void maintenancePush_opensTheMachinesMaintenanceTable() throws Exception {
        // The tap is routed only when a login is stored;
        // pushTapped_eachCodeOpensItsScreen_nothingWhenLoggedOut shows nothing opens once
        // LoginModel rows are deleted.
        AppTestSupport.loginAs(OWNER, PASSWORD);
        // Inform code 10 together with bar_code routes to the maintenance table of that machine.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "保养提醒", "{\"inform\":\"10\",\"bar_code\":\"NJ704A0001\"}");
        Intent opened = started();
        assertEquals(MaintenancePushActivity.class.getName(), opened.getComponent().getClassName());
        // The bar code travels on under the key bar_code, not the barCode used by the record
        // screens.
        assertEquals("NJ704A0001", opened.getStringExtra("bar_code"));
        // follow builds and starts the activity from the intent the receiver produced.
        MaintenancePushActivity table = AppTestSupport.<MaintenancePushActivity>follow(opened).get();
        assertEquals("保养项目", textOf(table, R.id.title_view));
        // The web table page is loaded with the machine's bar code as its query parameter.
        assertEquals("http://app.farmservice.example/bytable2/bytable.html?barCode=NJ704A0001",
                shadowOf((WebView) table.findViewById(R.id.webview)).getLastLoadedUrl());
        // The model is loaded asynchronously and shown with a label prefix, unlike the record
        // screen, which shows it bare.
        assertTrue(idleUntil(() -> textOf(table, R.id.tv_maintenance_model).equals("产品型号：704系列-704-A")));
        // endsWith checks only the factory number and leaves its label prefix unchecked.
        assertTrue(textOf(table, R.id.tv_maintenance_factory).endsWith("F2023070401"));
    }

    @Test
    public void maintenanceHandbook_planPageAndStatusTab() throws Exception {
        // the owner's menu opens the plan of the machine on the card
        UserMainActivity home = AppTestSupport.loginAs(OWNER, PASSWORD).get();
        // The home fragment is found by class, so it is found even when nested inside another
        // fragment.
        View main = fragmentView(home, UserMainFragment.class);
        // Waits until the card's bar code and the handbook menu entry have both shown.
        assertTrue(idleUntil(() -> texts(main).contains("条码号：NJ704A0001") && texts(main).contains("保养手册")));
        ((android.support.v4.view.ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0)).setCurrentItem(1);
        // findText climbs to the clickable ancestor of the text, so the tap reaches the menu row.
        click(findText(main, "保养手册"));
        MaintenanceHandbook2Activity plan = open(home);
        assertEquals("保养手册", textOf(plan, R.id.title_view));
        // Card 1 was selected before the tap, so the page's barCode is the second card's machine,
        // not NJ704A0001 from the first card.
        assertEquals("http://app.farm-service.example/bytable1/bytable.html?barCode=NJ4LZ50002",
                shadowOf((WebView) plan.findViewById(R.id.webview)).getLastLoadedUrl());

        // the handbook with its two tabs, as the host starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceHandbookActivity.class).putExtra("barCode", "NJ704A0001");
        // follow creates the activity from a hand-built intent, so no earlier screen is needed.
        MaintenanceHandbookActivity handbook = AppTestSupport.<MaintenanceHandbookActivity>follow(intent).get();
        assertEquals("保养手册", textOf(handbook, R.id.title_view));
        assertTrue(texts(handbook.findViewById(R.id.toolbar_tab)).containsAll(Arrays.asList("保养计划", "保养状态")));
        assertEquals("http://app.farm-service.example/bytable1/bytable.html?barCode=NJ704A0001",
                shadowOf((WebView) handbook.findViewById(R.id.webview)).getLastLoadedUrl());
        // fragmentNum is a static field read straight off the class; it holds 1 while the plan tab
        // is shown.
        assertEquals(1, MaintenanceHandbookActivity.fragmentNum);
        // The tab is found by its text inside the toolbar tabs and tapped through its clickable
        // ancestor.
        click(findText(handbook.findViewById(R.id.toolbar_tab), "保养状态"));
        // Tapping the status tab moves the pager to page 1 and sets the static counter to 2.
        assertEquals(1, ((android.support.v4.view.ViewPager) handbook.findViewById(R.id.fragment_container)).getCurrentItem());
        assertEquals(2, MaintenanceHandbookActivity.fragmentNum);
        // Back finishes the handbook.
        handbook.onBackPressed();
        assertTrue(handbook.isFinishing());
    }

    // ---- friends and chat ----

    @Test
    public void myFriends_listedLatestFirst_openAFriendsPage() throws Exception {
        // chatTab taps the chat radio button and returns the view of the chat fragment.
        View chat = chatTab(AppTestSupport.loginAs(OWNER, PASSWORD).get());
        click(chat.findViewById(R.id.friend_rl));
        // The friend screen is started from the activity that hosts the tab, reached through the
        // view's context.
        FriendActivity friends = open((Activity) chat.getContext());
        assertEquals("朋友", textOf(friends, R.id.title));
        RecyclerView list = friends.findViewById(R.id.myRecycleview);
        // Two friends load; row 0 and row 1 are checked by their nickname and role texts.
        assertTrue(idleUntil(() -> count(list) == 2));
        assertTrue(texts(row(list, 0)).contains("刘师傅"));
        assertTrue(texts(row(list, 1)).containsAll(Arrays.asList("春耕", "机主")));
        click(list.getLayoutManager().findViewByPosition(1));
        // nextStarted reads the intent before it is followed, so its extras can be checked.
        Intent page = nextStarted(friends);
        assertEquals(PersonInformationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1002", page.getStringExtra("userId"));
        // Every page opened from a list or a search carries page "tianjia", whether the person is
        // a friend or not.
        assertEquals("tianjia", page.getStringExtra("page"));
        PersonInformationActivity person = AppTestSupport.<PersonInformationActivity>follow(page).get();
        // For someone who is already a friend the action button reads 聊天; searchUserByMobile shows
        // 加好友 for a non-friend.
        assertTrue(idleUntil(() -> "聊天".equals(textOf(person, R.id.add_friend))));
    }

    @Test
    public void searchUserByMobile_opensTheirPage_unknownNumberShowsNone() throws Exception {
        // Logs in as the owner and opens the add-friend search through the chat tab's popup.
        SearchFriendActivity search = searchFriend();
        RecyclerView list = search.findViewById(R.id.myRecycleview);
        type(search, "1390000000"); // ten digits: no search yet
        // With a condition that never holds, idleUntil only lets the looper run for the given
        // span. Its result is ignored; the point is that any pending search would have finished.
        idleUntil(() -> false, 500, null);
        // A null adapter shows that no search ran for ten digits.
        assertNull(list.getAdapter());
        // Eleven digits start a search; an unknown number shows noData and hides the list.
        type(search, "13900000099");
        assertTrue(idleUntil(() -> search.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.getVisibility());

        // Replacing the text starts a new search, which turns the list visible again with one
        // dealer row.
        type(search, "13900000005");
        assertTrue(idleUntil(() -> list.getVisibility() == View.VISIBLE && count(list) == 1));
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("绿野农机", "经销商")));
        click(list.getLayoutManager().findViewByPosition(0));
        Intent page = nextStarted(search);
        assertEquals("1005", page.getStringExtra("userId"));
        assertEquals("tianjia", page.getStringExtra("page"));
        PersonInformationActivity person = AppTestSupport.<PersonInformationActivity>follow(page).get();
        // The dealer is not a friend of the owner, so the button offers 加好友.
        assertTrue(idleUntil(() -> "加好友".equals(textOf(person, R.id.add_friend))));
    }

    @Test
    public void friendRequestWithNote_reachesTheServer_emptyNoteNotSent() throws Exception {
        JMessageClient.register("1005", PASSWORD, null); // the dealer has used the chat before
        SearchFriendActivity search = searchFriend();
        RecyclerView list = search.findViewById(R.id.myRecycleview);
        type(search, "13900000005");
        assertTrue(idleUntil(() -> count(list) == 1));
        click(list.getLayoutManager().findViewByPosition(0));
        PersonInformationActivity person = open(search);
        // the layout's button reads 加好友 before the person has come, and does nothing until then
        assertTrue(idleUntil(() -> person.findViewById(R.id.ll).getVisibility() == View.VISIBLE
                && "加好友".equals(textOf(person, R.id.add_friend))));
        // ll, the container around the button, is the view that takes the tap.
        click(person.findViewById(R.id.ll));
        AddFriendNoteActivity note = open(person);
        // The note screen gets the target's id as friendUserId, which the server stores on the
        // request.
        assertEquals("1005", note.getIntent().getStringExtra("friendUserId"));
        assertEquals("发送", textOf(note, R.id.title_shen));
        // The note is pre-filled with a default text, which the next line replaces.
        assertEquals("我是大田农机手", ((EditText) note.findViewById(R.id.yanzheng_note)).getText().toString());
        ((EditText) note.findViewById(R.id.yanzheng_note)).setText("我是大田农机手，想买台904");
        // other is the send action, the title text being 发送.
        click(note.findViewById(R.id.other));
        assertTrue(idleUntil(() -> "您的好友申请发送成功".equals(lastToast()) && note.isFinishing()));
        // The store is filtered by the numeric id 1005; exactly one request exists, from the
        // owner, with status 0 meaning still pending.
        List<JsonObject> applies = server.store().findAll("friendApplies", "friendUserId", 1005);
        assertEquals(1, applies.size());
        assertEquals(1001, number(applies.get(0), "userId"));
        assertEquals("我是大田农机手，想买台904", text(applies.get(0), "message"));
        assertEquals(0, number(applies.get(0), "status"));

        // an empty note is not sent to the server
        click(person.findViewById(R.id.ll));
        // The first note screen has finished, so the person screen is in front again and opens a
        // second note screen.
        AddFriendNoteActivity empty = open(person);
        ((EditText) empty.findViewById(R.id.yanzheng_note)).setText("");
        click(empty.findViewById(R.id.other));
        // showedToast looks at every toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast("请输入验证信息"));
        // Lets the looper run long enough for a request to land; the count staying at 1 proves
        // none was sent.
        idleUntil(() -> false, 500, null);
        assertEquals(1, server.store().findAll("friendApplies", "friendUserId", 1005).size());
    }

    @Test
    public void acceptAFriendRequest_theFriendShowsInTheList() throws Exception {
        View chat = chatTab(AppTestSupport.loginAs(OWNER, PASSWORD).get());
        // verify_ll opens the list of incoming friend requests.
        click(chat.findViewById(R.id.verify_ll));
        NewFriendListActivity requests = open((Activity) chat.getContext());
        assertEquals("新朋友", textOf(requests, R.id.title));
        RecyclerView list = requests.findViewById(R.id.myListview);
        // Two requests are pending; row 1 is from user 1003.
        assertTrue(idleUntil(() -> count(list) == 2));
        assertTrue(texts(row(list, 0)).contains("丰收服务站"));
        View zhang = list.getLayoutManager().findViewByPosition(1);
        assertTrue(texts(zhang).containsAll(Arrays.asList("张师傅", "三包员")));
        // Accepting opens the friend list and finishes the request screen behind it.
        click(zhang.findViewById(R.id.add_friend));
        FriendActivity friends = open(requests);
        assertTrue(requests.isFinishing());
        RecyclerView friendList = friends.findViewById(R.id.myRecycleview);
        // The friend list grows from two to three with the new friend first, and the stored
        // request's status changes from 0 to 1.
        assertTrue(idleUntil(() -> count(friendList) == 3));
        assertTrue(texts(row(friendList, 0)).contains("张师傅"));
        assertEquals(1, number(server.store().find("friendApplies", "userId", 1003), "status"));

        // the one left waiting; nobody left after it
        AppTestSupport.closeAll();
        // A new request screen is started directly from an intent after every screen was closed.
        NewFriendListActivity again = AppTestSupport.<NewFriendListActivity>follow(
                new Intent(RuntimeEnvironment.getApplication(), NewFriendListActivity.class)).get();
        RecyclerView left = again.findViewById(R.id.myListview);
        // One request is left after the earlier acceptance.
        assertTrue(idleUntil(() -> count(left) == 1));
        click(left.getLayoutManager().findViewByPosition(0).findViewById(R.id.add_friend));
        // Accepting it opens the friend list again, which is followed but not checked.
        open(again);
        // A third request screen, now with no pending requests, shows noData.
        NewFriendListActivity none = AppTestSupport.<NewFriendListActivity>follow(
                new Intent(RuntimeEnvironment.getApplication(), NewFriendListActivity.class)).get();
        assertTrue(idleUntil(() -> none.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
    }

    @Test
    public void acceptARequestAnsweredMeanwhile_theListStaysUsable() throws Exception {
        View chat = chatTab(AppTestSupport.loginAs(OWNER, PASSWORD).get());
        click(chat.findViewById(R.id.verify_ll));
        NewFriendListActivity requests = open((Activity) chat.getContext());
        RecyclerView list = requests.findViewById(R.id.myListview);
        assertTrue(idleUntil(() -> count(list) == 2));
        // meanwhile the owner has accepted 张师傅 on another phone
        server.store().find("friendApplies", "userId", 1003).addProperty("status", 1);
        // The stored request was marked accepted in place before this tap, so the server refuses
        // it with the toast awaited next.
        click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.add_friend));
        assertTrue(idleUntil(() -> "没有该好友申请".equals(lastToast())));
        // After the refusal the list stays visible and the latest dialog is no longer showing.
        assertTrue(idleUntil(() -> list.getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void chatWithAFriend_sendAndReceive_conversationsNewestFirst() throws Exception {
        // the friends' phones: their chat accounts with their nicknames
        playUser("1002", "春耕");
        // Each playUser logs that user into chat and sets the nickname that the chat title and
        // conversation list later show.
        playUser("1014", "刘师傅");
        // Logs out so that the owner's login below starts from no chat session.
        JMessageClient.logout();

        ActivityController<UserMainActivity> homeScreen = AppTestSupport.loginAs(OWNER, PASSWORD);
        UserMainActivity home = homeScreen.get();
        // Logging in to the app also logs into chat as the owner's user id, 1001.
        assertEquals("1001", JMessageClient.getMyInfo().getUserName());
        View chat = chatTab(home);
        click(chat.findViewById(R.id.friend_rl));
        FriendActivity friends = open(home);
        RecyclerView list = friends.findViewById(R.id.myRecycleview);
        assertTrue(idleUntil(() -> count(list) == 2));
        click(list.getLayoutManager().findViewByPosition(1));
        PersonInformationActivity person = open(friends);
        assertTrue(idleUntil(() -> "聊天".equals(textOf(person, R.id.add_friend))));
        click(person.findViewById(R.id.ll));
        ChatActivity talk = open(person);
        // The chat title shows the friend's nickname as set by playUser.
        assertEquals("春耕", textOf(talk, R.id.title_view));
        ListView messages = talk.findViewById(R.id.listview);
        // The conversation may already hold messages, so every later count is relative to this
        // one.
        int before = messages.getAdapter().getCount();

        // Sending with an empty input only shows a toast.
        click(talk.findViewById(R.id.send_view));
        assertEquals("请输入内容", lastToast());
        // send also asserts that the input was cleared, which shows the send went through.
        send(talk, "明天上午去保养");
        assertEquals(before + 1, messages.getAdapter().getCount());
        // lastMessage builds the last row from the adapter and reads its content text.
        assertEquals("明天上午去保养", lastMessage(messages));

        // 春耕 answers from his phone; the message shows in the open conversation
        Message answer = messageFrom("1002", "1001", "好的，九点见");
        // The message was created under 1002's login; sending it after switching back to 1001
        // delivers it into the open conversation.
        JMessageClient.login("1001", PASSWORD, null);
        JMessageClient.sendMessage(answer);
        // Running the looper delivers the receive event to the chat screen, so the count can be
        // checked without waiting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 2, messages.getAdapter().getCount());
        assertEquals("好的，九点见", lastMessage(messages));
        // then 刘师傅 writes: his conversation is the newest
        Thread.sleep(5);
        // Created under 1014's login and sent the same way as the first answer.
        Message repaired = messageFrom("1014", "1001", "机器修好了");
        JMessageClient.login("1001", PASSWORD, null);
        JMessageClient.sendMessage(repaired);
        shadowOf(Looper.getMainLooper()).idle();
        // A message from another sender goes to a different conversation, so this screen's count
        // does not change.
        assertEquals(before + 2, messages.getAdapter().getCount()); // not this conversation's

        talk.finish();
        ListView conversations = chat.findViewById(R.id.listview);
        // The conversation list orders conversations by their latest message, and the sleeps keep
        // message times apart so that order is fixed. Other conversations may exist, hence at
        // least two.
        assertTrue(idleUntil(() -> conversations.getAdapter().getCount() >= 2 && "刘师傅".equals(conversationTitle(conversations, 0))));
        assertEquals("机器修好了", conversationText(conversations, 0));
        assertEquals("春耕", conversationTitle(conversations, 1));
        assertEquals("好的，九点见", conversationText(conversations, 1));

        // a conversation opens from the list; writing in it makes it the newest
        conversations.performItemClick(conversations.getAdapter().getView(1, null, conversations), 1, 1);
        // The conversation opens on the home activity, which hosts the chat tab.
        ChatActivity again = open(home);
        // The chat screen gets the other user's id as targetId.
        assertEquals("1002", again.getIntent().getStringExtra("targetId"));
        ListView shown = again.findViewById(R.id.listview);
        // The reopened conversation shows the same messages as before, the owner's and the answer.
        assertEquals(before + 2, shown.getAdapter().getCount());
        // Keeps the next message's time after 1014's message, so the 1002 conversation can move
        // back to the top.
        Thread.sleep(5);
        // Home is paused and stopped while the chat screen is in front, then restarted and resumed
        // after it finishes. That resume is where the tab's list gets reloaded.
        homeScreen.pause().stop();
        send(again, "带上机油滤清器");
        again.finish();
        homeScreen.restart().resume(); // back on the chat tab
        // The conversation just written in moves back to the top.
        assertTrue(idleUntil(() -> "春耕".equals(conversationTitle(conversations, 0))));

        // 春耕's side holds the conversation as received
        JMessageClient.login("1002", PASSWORD, null);
        // Logged in as 1002, the same conversation holds the last message as received from 1001.
        List<Message> his = JMessageClient.getSingleConversation("1001").getAllMessage();
        Message last = his.get(his.size() - 1);
        assertEquals("带上机油滤清器", ((TextContent) last.getContent()).getText());
        assertEquals(MessageDirect.receive, last.getDirect());
        assertEquals("1001", last.getFromUser().getUserName());
        // Logs back into chat as the owner, so the chat login matches the app user at the end of
        // the test.
        JMessageClient.login("1001", PASSWORD, null);
    }

    // ---- push notifications ----

    @Test
    public void pushArrives_openListFollows_tapOpensTheItem() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(OWNER, PASSWORD).get();
        ((RadioButton) home.findViewById(R.id.rd_lovecar)).setChecked(true);
        // With the car tab checked, the home fragment shows the service records entry that is
        // awaited next.
        View main = fragmentView(home, UserMainFragment.class);
        assertTrue(idleUntil(() -> texts(main).contains("服务记录")));
        click(findText(main, "服务记录"));
        Activity repairs = open(home);
        RecyclerView list = repairs.findViewById(R.id.myrepaieListview);
        // The owner's four repair reports load.
        assertTrue(idleUntil(() -> count(list) == 4));
        // Counts the rows waiting for a rating before the push, so the change after it can be
        // measured.
        int toRate = rowsShowing(list, "待评价");

        // the technician's part finishes report 2; its push reaches the app and the open list follows
        JsonObject report = server.store().find("reports", "reportId", 2);
        // addStep moves report 2 on to step 5 in the store first. The push only tells the app to
        // reload, so the store must already hold the new state.
        OwnerRepairHandler.addStep(report, 5);
        // A received notification, not a tap, is enough to make the open list reload.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "维修进度", "{\"inform\":\"5\",\"dispatchId\":\"2\"}");
        // One more row now waits for a rating: the report that was just finished.
        assertTrue(idleUntil(() -> rowsShowing(list, "待评价") == toRate + 1));

        // tapping the notification opens that report's progress
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "维修进度", "{\"inform\":\"5\",\"dispatchId\":\"2\"}");
        // The receiver started the screen, not an activity, so the intent comes from the
        // application's queue.
        Intent opened = started();
        assertEquals(RepairSuccessActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("reportId", 0));
        // yemian 2 arrives together with the report id.
        assertEquals(2, opened.getIntExtra("yemian", 0));
        // NEW_TASK is set because the screen is started from a broadcast receiver and not from an
        // activity.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        RepairSuccessActivity progress = AppTestSupport.<RepairSuccessActivity>follow(opened).get();
        // Searches the whole window, since the progress text sits outside any known id.
        assertTrue(idleUntil(() -> texts(progress.getWindow().getDecorView()).contains("维修完成,待评价")));
    }

    @Test
    public void pushTapped_eachCodeOpensItsScreen_nothingWhenLoggedOut() throws Exception {
        AppTestSupport.loginAs(OWNER, PASSWORD);
        // Each route lists the inform code, the type, the expected activity below
        // com.zalnetro.cf.activity, and the extra key that must carry dispatchId 7 as an int. For
        // example, inform 4 with an empty type opens ThreePackerRepairctivity with id 7, while
        // type 1 opens the single-cylinder screen.
        String[][] routes = {
                {"0", "", "packers.DispatchOrderDetailActivity", "dispatchId"},
                {"2", "1", "packers.DispatchSinOrderDetailActivity", "dispatchId"},
                {"1", "", "distributor.DistributorDispatchDetailActivity", "dispatchId"},
                {"1", "1", "distributor.DistributorDispatchSinDetailActivity", "dispatchId"},
                {"4", "", "packers.ThreePackerRepairctivity", "id"},
                {"4", "1", "packers.SingleCylinderMachineRepairActivity", "id"},
                {"3", "", "packers.PackerRepaieDetailActivity", "id"},
                {"7", "1", "packers.SingleCylinderMachineRepairDetailActivity", "id"},
                {"5", "1", "user.likecar.SinRepairSuccessActivity", "reportId"},
                {"8", "", "logistics.LogisticsDetailActivity", "logisticsId"}};
        // Each pass consumes exactly one started intent through started(), so the queue stays
        // lined up with the routes.
        for (String[] route : routes) {
            push(JPushInterface.ACTION_NOTIFICATION_OPENED, "通知", "{\"inform\":\"" + route[0] + "\",\"type\":\"" + route[1] + "\",\"dispatchId\":\"7\"}");
            Intent opened = started();
            // The failure message names the inform code and type, so a failing route can be told
            // apart.
            assertEquals(route[0] + "/" + route[1], "com.zalnetro.cf.activity." + route[2], opened.getComponent().getClassName());
            assertEquals(route[2], 7, opened.getIntExtra(route[3], 0));
        }
        // Inform 9 uses a separate check because it passes the id as the string "12" under
        // repairId, together with page waitreview.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "通知", "{\"inform\":\"9\",\"type\":\"\",\"dispatchId\":\"12\"}");
        Intent review = started();
        assertEquals(RepairOrderDetailReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("12", review.getStringExtra("repairId"));
        assertEquals("waitreview", review.getStringExtra("page"));
        // a transfer that was accepted opens nothing
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "通知", "{\"inform\":\"6\",\"dispatchId\":\"7\"}");
        // The inform 6 push just before this leaves the queue empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // logged out (no stored login): a tap opens nothing
        LitePal.deleteAll(LoginModel.class);
        // The same maintenance push that opens the table while logged in starts nothing once no
        // LoginModel is stored.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "保养提醒", "{\"inform\":\"10\",\"bar_code\":\"NJ704A0001\"}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void repairMessageNotification_opensTheRatingOfItsReport() throws Exception {
        AppTestSupport.loginAs(OWNER, PASSWORD);
        // The extras have no inform code, only serviceId and reportId, and they open the rating
        // screen with both ids as string extras.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "您有一条关于您农机维修的消息！", "{\"serviceId\":\"1005\",\"reportId\":\"3\"}");
        Intent opened = started();
        assertEquals(CommentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1005", opened.getStringExtra("serviceId"));
        assertEquals("3", opened.getStringExtra("reportId"));
        CommentActivity comment = AppTestSupport.<CommentActivity>follow(opened).get();
        ((EditText) comment.findViewById(R.id.comment)).setText("师傅很专业");
        // Five stars, through the touch on the rating bar.
        rate(comment, 5);
        click(comment.findViewById(R.id.submit));
        assertTrue(idleUntil(() -> "评价成功".equals(lastToast())));
        JsonObject report = server.store().find("reports", "reportId", 3);
        // Rating moves report 3 to status 6 and stores the comment under the report's commentId.
        assertEquals(6, number(report, "status"));
        JsonObject saved = server.store().find("reportComments", "commentId", text(report, "commentId"));
        assertEquals("师傅很专业", text(saved, "content"));
        // The saved comment also keeps the serviceId that came with the push.
        assertEquals("1005", text(saved, "serviceId"));
    }

    // ---- the photo viewer ----

    @Test
    public void photoViewer_opensOnTheTappedPhoto_swipeToTheNext() throws Exception {
        // 张师傅's essence post carries two photos
        Store store = server.store();
        // Each photo is stored as a PNG file owned by user 1003, and its served URL is added to
        // the post.
        JsonArray photos = new JsonArray();
        // Two different fill colours give two distinct files.
        for (int color : new int[]{0xFF2E7D32, 0xFF1565C0}) {
            photos.add(store.fileUrl(store.saveFile("photo.png", "image/png", png(color), "1003")));
        }
        JsonObject post = store.find("posts", "id", 2);
        // The post gets the photos in both fields, cpFilePath as a separate copy of the array.
        post.add("filePath", photos);
        post.add("cpFilePath", photos.deepCopy());

        UserMainActivity home = AppTestSupport.loginAs(OWNER, PASSWORD).get();
        // The find tab holds the recommend feed where the post appears.
        click(home.findViewById(R.id.rd_find));
        RecyclerView feed = (RecyclerView) fragmentView(home, RecommendFragment.class).findViewById(R.id.dispatchlist_view);
        // Waits until row 1 is laid out and its grid shows both photos.
        assertTrue(idleUntil(() -> count(feed) >= 2 && feed.getLayoutManager().findViewByPosition(1) != null
                && grid(feed.getLayoutManager().findViewByPosition(1)).getChildCount() == 2));
        click(grid(feed.getLayoutManager().findViewByPosition(1)).getChildAt(0)); // the second post's first photo
        Intent viewer = nextStarted(home);
        assertEquals(PlusImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the post's full list of URLs, in order, and starts at position 0.
        assertEquals(Arrays.asList(photos.get(0).getAsString(), photos.get(1).getAsString()), viewer.getStringArrayListExtra("img_list"));
        assertEquals(0, viewer.getIntExtra("position", -1));
        assertEquals("", viewer.getStringExtra("picType"));

        PlusImageActivity photo = AppTestSupport.<PlusImageActivity>follow(viewer).get();
        // The position label reads current page over total, starting at 1.
        assertEquals("1/2", textOf(photo, R.id.position_tv));
        android.support.v4.view.ViewPager pager = photo.findViewById(R.id.view_pager);
        // Waits for the image of the first page to load before dragging.
        assertTrue(idleUntil(() -> shownPhoto(pager) != null));
        pager.beginFakeDrag();
        // Dragging left by 60% of the width passes the halfway point, so the pager settles on the
        // next page during the one-second idle.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        // The label follows the pager to page 2 of 2.
        assertEquals("2/2", textOf(photo, R.id.position_tv));
        // back_view finishes the viewer.
        click(photo.findViewById(R.id.back_view));
        assertTrue(photo.isFinishing());
    }

    // ---- helpers ----

    /** The photo grid of a feed row. */
    private static ViewGroup grid(View row) {
        // nineTestlayout holds the photo cells of a row; child i is photo i.
        return row.findViewById(R.id.nineTestlayout);
    }

    /** The picture the viewer's current page shows once loaded, or null. */
    private static android.graphics.drawable.Drawable shownPhoto(android.support.v4.view.ViewPager pager) {
        // Looks through every page the pager keeps, not only the current one, and returns the
        // first loaded image that is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.widget.ImageView photo = pager.getChildAt(i).findViewById(R.id.img_iv);
            if (photo.getVisibility() == View.VISIBLE && photo.getDrawable() != null) {
                return photo.getDrawable();
            }
        }
        return null;
    }

    private static byte[] png(int color) {
        // A 40 by 30 bitmap filled with one colour, compressed to PNG bytes for saveFile.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The chat tab of the home screen (its view). */
    private static View chatTab(UserMainActivity home) {
        // The tab's fragment is looked up after the tap, once it exists.
        click(home.findViewById(R.id.rd_friend));
        return fragmentView(home, JpushFriendFragment.class);
    }

    /** From the owner's chat tab, "more", 添加朋友. */
    private static SearchFriendActivity searchFriend() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(OWNER, PASSWORD).get();
        View chat = chatTab(home);
        // other here is the chat tab's more button, which shows a popup holding 添加朋友.
        click(chat.findViewById(R.id.other));
        click(findText(popup().getContentView(), "添加朋友"));
        return open(home);
    }

    private static void type(SearchFriendActivity search, String text) {
        ((EditText) search.findViewById(R.id.search_detail_view)).setText(text);
    }

    /** Another user's phone: logged in to chat with the nickname their profile gives it. */
    private static void playUser(String userId, String nickname) {
        // Switches the single chat login to this user; the caller logs out or in again afterwards.
        JMessageClient.login(userId, PASSWORD, null);
        UserInfo me = JMessageClient.getMyInfo();
        me.setNickname(nickname);
        // updateMyInfo stores only the nickname field of the changed profile.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, me, null);
    }

    /** A text that another user writes on their phone (sent later, with the receiver logged in). */
    private static Message messageFrom(String from, String to, String text) throws InterruptedException {
        JMessageClient.login(from, PASSWORD, null);
        // Pauses briefly after the login before the message is created.
        Thread.sleep(2);
        // The message is created in a single conversation with the receiver and is sent later by
        // the caller.
        return Conversation.createSingleConversation(to).createSendTextMessage(text);
    }

    private static void send(ChatActivity talk, String text) {
        ((EditText) talk.findViewById(R.id.et_chat_input)).setText(text);
        click(talk.findViewById(R.id.send_view));
        // The chat screen clears its input after a send, so an empty field here shows the send
        // went through.
        assertEquals("", ((EditText) talk.findViewById(R.id.et_chat_input)).getText().toString());
    }

    private static String lastMessage(ListView messages) {
        // Builds the row fresh from the adapter instead of reading laid-out children, so it works
        // whatever the list has drawn.
        View row = messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages);
        return ((TextView) row.findViewById(R.id.tv_chat_content)).getText().toString();
    }

    private static String conversationTitle(ListView list, int i) {
        // Builds conversation row i from the adapter and reads its title text.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_conv_title)).getText().toString();
    }

    private static String conversationText(ListView list, int i) {
        // Same as conversationTitle, reading the row's content text.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_conv_content)).getText().toString();
    }

    /** The push service hands a notification to the app, as its SDK does: a broadcast to the app's receiver. */
    private static void push(String action, String title, String extras) {
        // The package limits the broadcast to the app's own receiver. The title goes in as both
        // notification title and alert, with a fixed notification id and the extras as a JSON
        // string.
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title).putExtra(JPushInterface.EXTRA_ALERT, title)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 1).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Runs the looper so the receiver handles the broadcast and any screen it starts is queued
        // before started() reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last (from its receiver, outside any screen). */
    private static Intent started() {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // started screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** The rows of a list that show the text. */
    private static int rowsShowing(RecyclerView list, String text) {
        int n = 0;
        // Binds each row through row, so rows that are not laid out are counted too; a row counts
        // once if any of its texts equals the given text.
        for (int i = 0; i < count(list); i++) {
            n += texts(row(list, i)).contains(text) ? 1 : 0;
        }
        return n;
    }

    /** Touches the rating bar on its n-th star. */
    private static void rate(Activity activity, int stars) {
        ViewGroup bar = activity.findViewById(R.id.comment_ratingbar);
        // Star n is child n minus 1, so five stars touch child 4.
        View star = bar.getChildAt(stars - 1);
        // One ACTION_UP three quarters of the way across the star, so the touch lands inside that
        // star and not on its edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, star.getLeft() + star.getWidth() * 0.75f, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The owner's first machine's maintenance record, from the home menu. */
    private static MaintenanceRecordActivity maintenanceRecord() throws Exception {
        // Card 0 holds the owner's first machine.
        return maintenanceRecord(OWNER, 0, "NJ704A0001");
    }

    /** The maintenance record of the machine on a card of the home screen, from the home menu. */
    private static MaintenanceRecordActivity maintenanceRecord(String account, int card, String barCode) throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(account, PASSWORD).get();
        View main = fragmentView(home, UserMainFragment.class);
        // Waits until the card's bar code and the menu entry have shown, so the tap below finds
        // them.
        assertTrue(idleUntil(() -> texts(main).contains("条码号：" + barCode) && texts(main).contains("维修记录")));
        // the cards turn by themselves: the user swipes to the card, then taps the menu
        ((android.support.v4.view.ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0)).setCurrentItem(card);
        // Taps the menu entry through its clickable ancestor.
        click(findText(main, "维修记录"));
        MaintenanceRecordActivity record = open(home);
        // Checks that the record screen got the bar code of the chosen card.
        assertEquals(barCode, record.getIntent().getStringExtra("barCode"));
        return record;
    }

    /** The dates of the rows of a maintenance history. */
    private static List<String> dates(RecyclerView list) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Binds each row fresh and reads its date text, in adapter order.
            dates.add(((TextView) row(list, i).findViewById(R.id.tv_maintenance_history_date)).getText().toString());
        }
        return dates;
    }

    private static PopupWindow popup() {
        // Takes the latest popup from the application shadow and fails unless it is showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window != null && window.isShowing());
        return window;
    }

    /** Drags the picker up by rows entries and lets it settle, as a finger does. */
    private static void swipeUp(PickerView picker, int rows) {
        // Takes a row as one fifth of the picker's height, or 1 pixel if the picker has none. With
        // a height of 250, a row is 50 and three rows drag from y 125 up to y -25.
        float row = picker.getHeight() > 0 ? picker.getHeight() / 5f : 1;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= rows; i++) {
            // Moves come 10 ms apart, one row each, so the picker sees a steady drag.
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y - i * row, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + rows * 10 + 10, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        // Gives the picker 300 ms to snap to the entry it landed on.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
    }

    /** The view of the home's fragment (or a tab inside one) of that class. */
    private static View fragmentView(UserMainActivity home, Class<?> type) {
        // Searches child fragment managers too, so a tab fragment nested in a fragment is found.
        Fragment found = fragment(home.getSupportFragmentManager(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found.getView();
    }

    private static Fragment fragment(android.support.v4.app.FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            // Depth first in the manager's order: a fragment matches itself, otherwise its
            // children are searched, and the first match wins.
            Fragment found = type.isInstance(f) ? f : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view under the text that takes the tap (the text itself or the row around it). */
    private static View findText(View root, String text) {
        // Fails the test if no visible view shows exactly that text.
        View found = textView(root, text);
        assertNotNull("no text " + text, found);
        // Climbs to the nearest ancestor with a click listener; with none, it stops at the top of
        // the tree.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View textView(View root, String text) {
        // GONE subtrees are skipped, so a hidden copy of the same text is never picked; INVISIBLE
        // views are still searched.
        if (root.getVisibility() == View.GONE) {
            return null;
        }
        // Matches the whole text, not a part of it.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from) throws Exception {
        // Waits for the activity started from this one and creates it. The cast is unchecked, so
        // the caller's variable type sets T, and a mismatch fails only at that assignment.
        return (T) AppTestSupport.waitAndFollow(from).get();
    }

    private static String textOf(Activity screen, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // A missing adapter counts as zero, so waits can poll before a list has one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row i of a list, bound as the list binds it. */
    private static View row(RecyclerView list, int i) {
        // Creates a holder of row i's view type and binds it, independent of the laid-out rows.
        // The view is not attached to the list, so taps are made on findViewByPosition instead.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** A tap; ButterKnife takes one tap a frame, so the main looper runs after it. */
    private static void click(View view) {
        // The tap runs the click listener directly, with no touch events.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog in front, once one that holds the view shows. */
    private static Dialog dialogWith(int id) throws InterruptedException {
        assertTrue(idleUntil(() -> {
            // The latest dialog can be a different one, so the wait holds until the dialog showing
            // in front contains the view.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }));
        // Read again after the wait, which returns the dialog the check passed on.
        return ShadowDialog.getLatestDialog();
    }
}

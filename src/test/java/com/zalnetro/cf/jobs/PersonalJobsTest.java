/*
 * Drives the app's personal-tab screens under Robolectric against an in-process backend, then
 * checks both what the screens show and what the backend's store holds afterwards. Each test logs
 * in through personalTab, moves between screens with click and open, and waits with idleUntil
 * because loads finish asynchronously. The server field, replaced before every test, is the shared
 * state that the tests seed, that the screens talk to, and that follows, hasPictureOf and the
 * assertions read back. Helpers play the outside parts: scan feeds a bitmap to the scanner, pick
 * answers the gallery picker, and photo and video make the files it returns. Every tap goes
 * through click, which runs the main looper afterwards, so the next tap is not swallowed.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.follow;
import static com.zalnetro.cf.AppTestSupport.dragToEnd;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.AdvenceDetailActivity;
import com.zalnetro.cf.activity.AdvenceListActivity;
import com.zalnetro.cf.activity.AdvenceSubmitActivity;
import com.zalnetro.cf.activity.AdvenceSubmitAddActivity;
import com.zalnetro.cf.activity.friend.AddFriendNoteActivity;
import com.zalnetro.cf.activity.jpushfriend.ChatActivity;
import com.zalnetro.cf.activity.user.AdvenceProblemActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.activity.user.find.ActivityDetailActivity;
import com.zalnetro.cf.activity.user.likecar.IntegralActivity;
import com.zalnetro.cf.activity.user.likecar.IntergralRuleActivity;
import com.zalnetro.cf.activity.user.likecar.MyQrcodeActivity;
import com.zalnetro.cf.activity.user.personal.AdvenceActivity;
import com.zalnetro.cf.activity.user.personal.AttentionPeopleActivity;
import com.zalnetro.cf.activity.user.personal.HadJoinActivity;
import com.zalnetro.cf.activity.user.personal.MyFansActivity;
import com.zalnetro.cf.activity.user.personal.PersonInformationActivity;
import com.zalnetro.cf.activity.user.personal.PersonalInformationActivity;
import com.zalnetro.cf.activity.user.personal.SetActivity;
import com.zalnetro.cf.activity.user.personal.ZhuanZhangActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.PersonalHandler;
import com.zalnetro.cf.fragment.user.PersonalFragment;
import com.zalnetro.cf.utils.AESOperator;
import com.zalnetro.cf.zxing.CaptureActivity;
import com.zalnetro.cf.zxing.ZXingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The personal jobs from the personal tab: profile, user pages and follows, points and their
 * transfer by QR code, activity check-in, customer service, activities joined, and feedback. A tall
 * phone, so that the lists show all their rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersonalJobsTest {

    /**
     * Backend for the current test. It is an instance field, so follows and hasPictureOf are
     * instance methods, while the helpers that need only the UI are static.
     */
    private BackendServer server;

    /**
     * JUnit runs this before every test, so each test starts from the app setup and the store that
     * TestBackend.fresh returns.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        // Tests read this store after acting, and some add rows to it before logging in.
        server = TestBackend.fresh();
    }

    /**
     * JUnit runs this after each test, including tests that fail.
     */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    // ---- the jobs ----

    @Test
    public void editOwnProfile_changeShowsOnNextOpen() throws Exception {
        // User 1001 logs in, and the tab must show its nick name before the test goes on.
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        // The tab's head picture opens the user's own page, whose first row holds the profile
        // header.
        click(tab(home).findViewById(R.id.person_img_view));
        PersonInformationActivity page = open(home);
        View header = rowWith(page.findViewById(R.id.myListview), "大田农机手");
        click(header.findViewById(R.id.xinxi_rl));
        PersonalInformationActivity edit = open(page);
        // Waits for the profile load: the stored province, city and county appear hyphen-joined in
        // one field.
        assertTrue(idleUntil(() -> "江苏省-常州市-武进区".equals(textOf(edit, R.id.location))));
        assertEquals("种粮大户", textOf(edit, R.id.introduction));

        ((EditText) edit.findViewById(R.id.nick_name)).setText("田哥");
        ((EditText) edit.findViewById(R.id.introduction)).setText("种了三百亩");
        ((EditText) edit.findViewById(R.id.real_name_edit)).setText("王田");
        // Checking the woman button is what makes the store hold sex "0" below.
        click(edit.findViewById(R.id.ck_auto_woman));
        click(edit.findViewById(R.id.location)); // the area text itself opens the picker
        // Keeps the picked area text so the reopened screen can be compared with it.
        String area = pickFirstArea(edit, R.id.location);
        click(edit.findViewById(R.id.person_img_view));
        // Answers the picker that the head-picture tap opened with one 64x48 PNG.
        pick(edit, photo("head.png", 0xFF3366AA));
        // The upload's toast is awaited before saving, so the saved profile is checked against a
        // finished upload.
        awaitToast("上传成功");
        click(edit.findViewById(R.id.other));
        awaitToast("修改成功");

        // The save has reached the store by the time its toast shows.
        JsonObject me = server.store().user(1001);
        assertEquals("田哥", text(me, "nickName"));
        assertEquals("0", text(me, "sex"));
        assertTrue(hasPictureOf("1001")); // the profile's head picture is the user's last uploaded picture
        // Back on the user page, rowWith waits until the header row shows the new nick name, so
        // the page has reloaded.
        edit.finish();
        click(rowWith(page.findViewById(R.id.myListview), "田哥").findViewById(R.id.xinxi_rl));
        PersonalInformationActivity again = open(page);
        // A second edit screen loads the profile afresh, so every field checked here comes from
        // the store.
        assertTrue(idleUntil(() -> "田哥".equals(textOf(again, R.id.nick_name))));
        assertEquals("种了三百亩", textOf(again, R.id.introduction));
        assertEquals("王田", textOf(again, R.id.real_name_edit));
        assertEquals(area, textOf(again, R.id.location));
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.ck_auto_woman)).isChecked());
        // The personal tab also picks up the new nick name.
        assertTrue(idleUntil(() -> texts(personalFragment(home).getView()).contains("田哥")));
    }

    @Test
    public void technicianSavesOwnProfile_storedAreaKept() throws Exception {
        // User 1003's screen shows only the province, although the store also holds a city and a
        // county.
        UserMainActivity home = personalTab("13900000003", "张师傅");
        click(tab(home).findViewById(R.id.person_img_view));
        PersonInformationActivity page = open(home);
        click(rowWith(page.findViewById(R.id.myListview), "张师傅").findViewById(R.id.xinxi_rl));
        PersonalInformationActivity edit = open(page);
        // Only "江苏省" shows, so the save below must not overwrite city and county with what the
        // screen lacks.
        assertTrue(idleUntil(() -> "江苏省".equals(textOf(edit, R.id.location))));

        ((EditText) edit.findViewById(R.id.introduction)).setText("常州片区维修");
        ((EditText) edit.findViewById(R.id.real_name_edit)).setText("张\uD842\uDFB7"); // U+20BB7, outside the BMP
        click(edit.findViewById(R.id.other));
        awaitToast("修改成功");

        JsonObject me = server.store().user(1003);
        // The store key is spelled as the backend keeps it.
        assertEquals("常州片区维修", text(me, "descritpion"));
        assertEquals("张\uD842\uDFB7", text(me, "name"));
        // Saving without touching the area leaves all three stored levels as they were.
        assertEquals("江苏省", text(me, "province"));
        assertEquals("常州市", text(me, "city"));
        assertEquals("武进区", text(me, "county"));
    }

    @Test
    public void saveWithNoStoredAddress_addressStaysEmpty() throws Exception {
        // User 1007's location shows two comma-joined provinces and no stored address.
        UserMainActivity home = personalTab("13900000007", "周经理");
        click(tab(home).findViewById(R.id.person_img_view));
        PersonInformationActivity page = open(home);
        click(rowWith(page.findViewById(R.id.myListview), "周经理").findViewById(R.id.xinxi_rl));
        PersonalInformationActivity edit = open(page);
        assertTrue(idleUntil(() -> "江苏省,安徽省".equals(textOf(edit, R.id.location))));

        ((EditText) edit.findViewById(R.id.introduction)).setText("华东大区");
        click(edit.findViewById(R.id.other));
        awaitToast("修改成功");
        // The saved address is the empty string, not some text built from the shown provinces.
        assertEquals("", text(server.store().user(1007), "address"));
    }

    @Test
    public void userPage_followUnfollow_addFriendOrChat() throws Exception {
        // User 1001 reaches user 1005's page through the fans list.
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        click(tab(home).findViewById(R.id.fans_ll));
        MyFansActivity fans = open(home);
        click(rowWith(fans.findViewById(R.id.myListview), "绿野农机"));
        PersonInformationActivity page = open(fans);
        // Waits for the "他的发布" heading, after which the post count and post texts are in place.
        assertTrue(idleUntil(() -> texts(page.getWindow().getDecorView()).contains("他的发布")));
        List<String> shown = texts(page.getWindow().getDecorView());
        List<JsonObject> posts = server.store().findAll("posts", "userId", 1005);
        // The count shows as the number followed by 发布; three posts would show as "3发布".
        assertTrue(shown.contains(posts.size() + "发布"));
        for (JsonObject post : posts) {
            assertTrue(shown.contains(text(post, "content")));
        }
        // Not yet followed and not a friend: the follow button reads 关注 and the friend button 加好友.
        assertEquals("关注", textOf(page, R.id.title_shen));
        assertEquals("加好友", textOf(page, R.id.add_friend));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll).getVisibility());

        // The same button toggles: the first tap follows and the second unfollows, each confirmed
        // in the store.
        click(page.findViewById(R.id.other));
        awaitToast("关注成功");
        assertEquals("已关注", textOf(page, R.id.title_shen));
        assertTrue(follows(1001, 1005));
        click(page.findViewById(R.id.other));
        awaitToast("取消关注成功");
        assertEquals("关注", textOf(page, R.id.title_shen));
        assertFalse(follows(1001, 1005));

        // For a non-friend, ll opens the add-friend note screen with the user id as a string
        // extra.
        click(page.findViewById(R.id.ll));
        Intent addFriend = nextStarted(page);
        assertEquals(AddFriendNoteActivity.class.getName(), addFriend.getComponent().getClassName());
        assertEquals("1005", addFriend.getStringExtra("friendUserId"));

        // a friend's page offers the chat instead
        click(rowWith(fans.findViewById(R.id.myListview), "春耕"));
        // The page of user 1002, a friend who is already followed.
        PersonInformationActivity friend = open(fans);
        // For a friend the button reads 聊天, and ll opens the chat instead.
        assertTrue(idleUntil(() -> "聊天".equals(textOf(friend, R.id.add_friend))));
        assertEquals("已关注", textOf(friend, R.id.title_shen));
        click(friend.findViewById(R.id.ll));
        Intent chat = nextStarted(friend);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the target's user id and nick name as string extras.
        assertEquals("1002", chat.getStringExtra("targetId"));
        assertEquals("春耕", chat.getStringExtra("conv_title"));
    }

    @Test
    public void peopleIFollow_unfollowOne() throws Exception {
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        // User 1001 follows two people in the seeded store.
        assertEquals("2", textOf(tab(home), R.id.attention_num));
        click(tab(home).findViewById(R.id.attention_ll));
        AttentionPeopleActivity list = open(home);
        RecyclerView rows = list.findViewById(R.id.myListview);
        assertTrue(idleUntil(() -> texts(rows).contains("张师傅") && texts(rows).contains("春耕")));

        // Each row's button unfollows that person; the row then leaves the list.
        click(rowWith(rows, "张师傅").findViewById(R.id.quanxian_attention_view));
        assertTrue(idleUntil(() -> !texts(rows).contains("张师傅")));
        assertTrue(texts(rows).contains("春耕"));
        assertFalse(follows(1001, 1003));
        // The tab's count drops from 2 to 1 once the list change reaches it.
        assertTrue(idleUntil(() -> "1".equals(textOf(tab(home), R.id.attention_num))));
    }

    @Test
    public void peopleIFollow_nextPageLoadsAfterAnOfflineTry() throws Exception {
        // thirteen more people followed: fifteen, the last five on the second page
        for (int i = 1; i <= 13; i++) {
            // Copies user 1003's record as a template; deepCopy keeps the stored original
            // unchanged.
            JsonObject person = server.store().user(1003).deepCopy();
            person.addProperty("userId", 6000 + i);
            person.addProperty("nickName", "新关注" + i);
            server.store().table("accounts").add(person);
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", 1001);
            follow.addProperty("fPersonId", 6000 + i);
            // Each follow gets an earlier date as i grows: i=1 gives 2023-01-19 and i=13 gives
            // 2023-01-07.
            follow.addProperty("createTime", String.format("2023-01-%02d 08:00:00", 20 - i));
            server.store().table("follows").add(follow);
        }
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        click(tab(home).findViewById(R.id.attention_ll));
        AttentionPeopleActivity list = open(home);
        RecyclerView rows = list.findViewById(R.id.myListview);
        // 新关注8 has to be on the first page.
        rowWith(rows, "新关注8");

        // a load-more with no network shows the no-network view; back online, its 刷新 reloads the first page
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network info, the app sees itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Dragging to the end asks for the next page; offline, the no-data view shows instead.
        dragToEnd(rows);
        assertEquals(View.VISIBLE, list.findViewById(R.id.noData).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, 刷新 reloads from the first page, and the list shows again.
        click(list.findViewById(R.id.refresh));
        assertTrue(idleUntil(() -> rows.getVisibility() == View.VISIBLE));
        rowWith(rows, "新关注8");

        // A second drag, now online, loads the second page, which holds 新关注13.
        dragToEnd(rows);
        assertTrue(texts(rowWith(rows, "新关注13")).contains("新关注13"));
    }

    @Test
    public void myFans_followOneBack() throws Exception {
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        // User 1001 has three fans; user 1005 is not followed back and user 1002 is.
        assertEquals("3", textOf(tab(home), R.id.fans_num));
        click(tab(home).findViewById(R.id.fans_ll));
        MyFansActivity fans = open(home);
        View lvye = rowWith(fans.findViewById(R.id.myListview), "绿野农机");
        assertEquals("关注", textOf(lvye, R.id.quanxian_attention_view));
        assertEquals("已关注", textOf(rowWith(fans.findViewById(R.id.myListview), "春耕"), R.id.quanxian_attention_view));

        // Following back from the fans row changes its label and adds the follow row in the store.
        click(lvye.findViewById(R.id.quanxian_attention_view));
        awaitToast("关注成功");
        assertEquals("已关注", textOf(rowWith(fans.findViewById(R.id.myListview), "绿野农机"), R.id.quanxian_attention_view));
        assertTrue(follows(1001, 1005));
    }

    @Test
    public void pointsHistoryAndRules() throws Exception {
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        // The tab shows the balance with the 积分 suffix.
        assertEquals("120积分", textOf(tab(home), R.id.integral_view));
        click(tab(home).findViewById(R.id.jifen));
        IntegralActivity points = open(home);
        assertTrue(idleUntil(() -> "120".equals(textOf(points, R.id.myintegral_view))));
        List<String> rows = texts(points.findViewById(R.id.mylistView));
        // Three history rows are gains, each shown with a leading plus sign.
        assertEquals(3, rows.stream().filter(t -> t.startsWith("+")).count());
        // The list order checked here is 发布帖子, then 每日签到, then 注册奖励.
        assertTrue(rows.indexOf("发布帖子") < rows.indexOf("每日签到"));
        assertTrue(rows.indexOf("每日签到") < rows.indexOf("注册奖励"));
        assertTrue(rows.contains("+15"));

        // other opens the rules screen, which lists each rule with its points.
        click(points.findViewById(R.id.other));
        IntergralRuleActivity rules = open(points);
        assertTrue(idleUntil(() -> texts(rules.findViewById(R.id.myRecyclerview)).contains("积分：每日签到")));
        assertTrue(texts(rules.findViewById(R.id.myRecyclerview)).contains("+15"));
    }

    @Test
    public void transferPointsToAUserFoundByTheirQrCode() throws Exception {
        // User 1002 starts with 30 points.
        UserMainActivity home = personalTab("13900000002", "春耕");
        assertEquals("30积分", textOf(tab(home), R.id.integral_view));
        // Type 0 with id "1001" is the user code for user 1001, the same kind that the my-QR-code
        // test reads back.
        scan(home, qrBitmap(PersonalHandler.qrText(0, "1001")));
        // The scan popup (MapSelectPopup page 11) shows 加好友 and hides its
        // 转账 entry; the hidden entry is the one whose listener PersonalFragment points at the transfer.
        PopupWindow popup = (PopupWindow) field(personalFragment(home), "mMapSelectPopup");
        assertTrue(popup.isShowing());
        // The entry is GONE, yet performClick still runs its listener, which starts the transfer
        // screen.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.goldermap_view).getVisibility());
        click(popup.getContentView().findViewById(R.id.goldermap_view));
        ZhuanZhangActivity transfer = open(home);
        assertEquals("1001", transfer.getIntent().getStringExtra("userId"));
        // The target shows as nick name plus "(用户)", with the real name in brackets on its own
        // line.
        assertTrue(idleUntil(() -> "大田农机手(用户)".equals(textOf(transfer, R.id.nick_name))));
        assertEquals("(王大田)", textOf(transfer, R.id.real_name));

        ((EditText) transfer.findViewById(R.id.jifen)).setText("20");
        click(transfer.findViewById(R.id.zhuan_zhang));
        awaitToast("转账成功");
        // A successful transfer closes the screen.
        assertTrue(transfer.isFinishing());
        assertTrue(idleUntil(() -> "10积分".equals(textOf(tab(home), R.id.integral_view))));
        assertEquals(10, number(server.store().user(1002), "score"));
        assertEquals(140, number(server.store().user(1001), "score"));
        // The newest score row of the receiver records the gain, who sent it and the new total.
        JsonObject in = last(server.store().findAll("scoreDetails", "userId", 1001));
        assertEquals("+20", text(in, "changeScore"));
        assertEquals("春耕", text(in, "turnUserName"));
        assertEquals(140, number(in, "totalScore"));
    }

    @Test
    public void transferRules_emptyAmountAndMoreThanTheBalanceAreRefused() throws Exception {
        // Logs in as user 1002 and starts the transfer screen directly, without going through the
        // tab and the scanner.
        AppTestSupport.loginAs("13900000002", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuanZhangActivity.class).putExtra("userId", "1001");
        ZhuanZhangActivity transfer = AppTestSupport.<ZhuanZhangActivity>follow(intent).get();
        assertTrue(idleUntil(() -> textOf(transfer, R.id.nick_name).startsWith("大田农机手")));
        // An empty amount is refused on the screen itself; click has already run the looper, so
        // the toast is there without waiting.
        click(transfer.findViewById(R.id.zhuan_zhang));
        assertEquals("请填写积分金额", lastToast());

        ((EditText) transfer.findViewById(R.id.jifen)).setText("31");
        click(transfer.findViewById(R.id.zhuan_zhang));
        awaitToast("积分不足，当前积分30");
        // After the refusal the button is enabled again and the screen stays open.
        assertTrue(idleUntil(() -> transfer.findViewById(R.id.zhuan_zhang).isEnabled()));
        assertFalse(transfer.isFinishing());
        // Neither balance moves on a refused transfer.
        assertEquals(30, number(server.store().user(1002), "score"));
        assertEquals(120, number(server.store().user(1001), "score"));
    }

    @Test
    public void myQrCodeIsAPictureTheAppsScannerReads_ownCodeIsRefused() throws Exception {
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        click(tab(home).findViewById(R.id.qrcode_view));
        MyQrcodeActivity qr = open(home);
        assertTrue(texts(qr.getWindow().getDecorView()).contains("我的二维码"));
        ImageView image = qr.findViewById(R.id.my_qrcode);
        // Waits until the view holds the loaded picture rather than its placeholder.
        assertTrue(idleUntil(() -> loaded(image.getDrawable()) != null)); // Glide shows the picture

        // the camera looks at the picture the screen loads
        byte[] png = download(qr.getIntent().getStringExtra("qrFileth"));
        CaptureActivity scanner = scan(home, BitmapFactory.decodeByteArray(png, 0, png.length));
        String raw = shadowOf(scanner).getResultIntent().getStringExtra("rawResult");
        // The scanner hands back the AES-encrypted text, which decrypts to the type-and-id JSON.
        assertEquals("{\"type\":0,\"id\":\"1001\"}", AESOperator.getInstance().decrypt(raw));
        // The user's own code is refused, so the fragment never creates its popup.
        awaitToast("不能扫描自己的二维码");
        assertNull(field(personalFragment(home), "mMapSelectPopup"));
    }

    @Test
    public void checkInToAnActivityByItsQrCode_foreignCodeRefused() throws Exception {
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        // Text not in the app's encrypted form is refused.
        scan(home, qrBitmap("https://example.com/not-this-app"));
        awaitToast("请扫描正确的二维码");

        JsonObject activity = server.store().table("activities").get(0);
        String activityId = text(activity, "activityId");
        // Type 1 with an activity id is the check-in code for that activity.
        scan(home, qrBitmap(PersonalHandler.qrText(1, activityId)));
        awaitToast("活动签到成功");
        // Checked in means a sign row for user 1001 with a non-empty joinTime.
        boolean checkedIn = false;
        for (JsonObject sign : server.store().findAll("activitySigns", "aId", activityId)) {
            checkedIn |= text(sign, "userId").equals("1001") && !text(sign, "joinTime").isEmpty();
        }
        assertTrue(checkedIn);
    }

    @Test
    public void customerServiceDialsTheNumber() throws Exception {
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        click(tab(home).findViewById(R.id.kefu));
        // Waits for the dialog that holds ok_view.
        Dialog dial = dialogWith(R.id.ok_view);
        assertEquals("拨号\n4001234567", ((TextView) dial.findViewById(R.id.content_view)).getText().toString());
        click(dial.findViewById(R.id.ok_view));
        Intent call = nextStarted(home);
        // ACTION_DIAL only opens the dialer with the number; nothing is called.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void activitiesIJoined() throws Exception {
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        click(tab(home).findViewById(R.id.personal_activity));
        HadJoinActivity joined = open(home);
        RecyclerView rows = joined.findViewById(R.id.dispatchlist_view);
        List<String> mine = new ArrayList<>();
        List<String> others = new ArrayList<>();
        // Splits every activity by whether user 1001 has a sign row for it.
        for (JsonObject activity : server.store().table("activities")) {
            boolean signed = false;
            for (JsonObject sign : server.store().findAll("activitySigns", "aId", text(activity, "activityId"))) {
                signed |= text(sign, "userId").equals("1001");
            }
            (signed ? mine : others).add(text(activity, "title"));
        }
        // Without at least one joined activity, containsAll below would pass on an empty list.
        assertFalse(mine.isEmpty());
        assertTrue(idleUntil(() -> texts(rows).containsAll(mine)));
        for (String title : others) {
            assertFalse(texts(rows).contains(title));
        }
        // A joined row opens its detail screen, which shows the title.
        click(rowWith(rows, mine.get(0)));
        ActivityDetailActivity detail = open(joined);
        assertTrue(idleUntil(() -> texts(detail.getWindow().getDecorView()).contains(mine.get(0))));
    }

    @Test
    public void browseMyFeedbackWithFilters_openOne() throws Exception {
        AdvenceListActivity list = feedbackList();
        RecyclerView rows = list.findViewById(R.id.myRecyclerView);
        // Three of user 1001's feedback numbers start with FK2024.
        assertEquals(3, rowsWith(rows, "FK2024").size());
        assertFalse(texts(rows).contains("FK202405210004")); // another user's

        // search_more opens the filter panel; machine_line_rl opens the status popup.
        click(list.findViewById(R.id.search_more));
        click(list.findViewById(R.id.machine_line_rl));
        PopupWindow status = (PopupWindow) field(list, "mMapSelectPopup");
        // Choosing 待回复 and searching leaves two rows, none of them showing 已回复.
        click(status.getContentView().findViewById(R.id.showchushen_notpass_rl)); // 待回复
        click(list.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> rowsWith(rows, "FK2024").size() == 2 && !texts(rows).contains("已回复")));

        // Clears the status filter before trying the class filter.
        click(list.findViewById(R.id.clear_machine_line));
        click(list.findViewById(R.id.status_rl));
        // The first class in the dialog is 产品建议, and only FK202403050001 matches it.
        click(dialogWith(R.id.tv_select).findViewById(R.id.tv_select)); // the first class, 产品建议
        assertEquals("产品建议", textOf(list, R.id.order_status));
        click(list.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> rowsWith(rows, "FK2024").size() == 1 && texts(rows).contains("FK202403050001")));

        // Today's date is picked as start, and the end follows it; with the class filter still
        // set, no row matches and the no-data view shows.
        click(list.findViewById(R.id.creat_time_rl)); // today, and the end follows it
        click(dialogWith(R.id.tv_select).findViewById(R.id.tv_select));
        click(list.findViewById(R.id.search_tet));
        assertTrue(idleUntil(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE));

        click(list.findViewById(R.id.search_more)); // closes the panel and clears the filters
        // With the filters cleared, refresh brings back all three rows.
        click(list.findViewById(R.id.refresh));
        assertTrue(idleUntil(() -> rowsWith(rows, "FK2024").size() == 3));
        click(rowWith(rows, "FK202404120002"));
        AdvenceDetailActivity detail = open(list);
        View screen = detail.getWindow().getDecorView();
        // The detail shows the product path hyphen-joined from line to factory number.
        assertTrue(idleUntil(() -> texts(screen).contains("拖拉机-704系列-704-A-CF704A0001")));
        assertTrue(texts(screen).contains("提升器无法锁止"));
        assertEquals("两台同批次机器液压提升异常。", textOf(detail, R.id.remark));
        // The region shows as province-city.
        assertEquals("江苏省-常州市", textOf(detail, R.id.your_region));
    }

    @Test
    public void submitGeneralFeedback_emptyTextRefused() throws Exception {
        AdvenceListActivity list = feedbackList();
        // close_dispatch_view opens the list of feedback classes.
        click(list.findViewById(R.id.close_dispatch_view));
        AdvenceProblemActivity classes = open(list);
        RecyclerView rows = classes.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> texts(rows).contains("软件问题")));
        click(rowWith(rows, "软件问题"));
        AdvenceActivity form = open(classes);
        // The form is filled in beforehand with the user's real name and phone.
        assertEquals("王大田", textOf(form, R.id.feedback_name));
        assertEquals("13900000001", textOf(form, R.id.phone));
        click(form.findViewById(R.id.your_region_rl));
        String region = pickFirstArea(form, R.id.your_region);

        // Counts the stored feedback first, so the refused submit is shown to store nothing.
        int before = server.store().table("feedbacks").size();
        click(form.findViewById(R.id.submit));
        assertEquals("请填写问题描述", lastToast());
        assertEquals(before, server.store().table("feedbacks").size());

        ((EditText) form.findViewById(R.id.yijian_edit)).setText("地图页面打不开");
        click(form.findViewById(R.id.add_pic));
        // Both photos come back from one pick.
        pick(form, photo("a.png", 0xFFCC3333), photo("b.png", 0xFF33CC33));
        click(form.findViewById(R.id.video_btn));
        pick(form, video("clip.mp4"));
        click(form.findViewById(R.id.submit));
        // Submitting asks for confirmation first; ok_view sends it.
        click(dialogWith(R.id.ok_view).findViewById(R.id.ok_view));
        awaitToast("提交成功");
        assertTrue(form.isFinishing());

        JsonObject saved = last(server.store().table("feedbacks"));
        assertEquals(1001, number(saved, "userId"));
        // The 软件问题 class is stored as class id 3.
        assertEquals(3, number(saved, "feedbackClassId"));
        assertEquals("地图页面打不开", text(saved, "content"));
        // The stored province is the part of the picked region before the first hyphen.
        assertEquals(region.split("-")[0], text(saved, "province"));
        // fileId resolves to the two photos and fVideoId to the one video.
        assertEquals(2, server.store().fileUrls(text(saved, "fileId")).size());
        assertEquals(1, server.store().fileUrls(text(saved, "fVideoId")).size());
        // New feedback is stored with status 0.
        assertEquals(0, number(saved, "status"));
        // list is not a settings screen, so feedbackListOf starts settings again and reopens the
        // list, which then shows the new number.
        AdvenceListActivity again = feedbackListOf(list);
        assertTrue(texts(again.findViewById(R.id.myRecyclerView)).contains(text(saved, "feedbackNum")));
    }

    @Test
    public void submitQualityFeedbackWithMachineItems_noItemRefused() throws Exception {
        AdvenceListActivity list = feedbackList();
        // The 质量反馈 class opens a different form, which needs machine items.
        click(list.findViewById(R.id.close_dispatch_view));
        AdvenceProblemActivity classes = open(list);
        RecyclerView rows = classes.findViewById(R.id.myRecyclerView);
        assertTrue(idleUntil(() -> texts(rows).contains("质量反馈")));
        click(rowWith(rows, "质量反馈"));
        AdvenceSubmitActivity form = open(classes);
        click(form.findViewById(R.id.your_region_rl));
        pickFirstArea(form, R.id.your_region);
        ((EditText) form.findViewById(R.id.remark)).setText("同批次问题");
        click(form.findViewById(R.id.submit));
        // Without any machine item, submit is refused with this toast.
        assertEquals("请添加反馈内容", lastToast());

        // The first item carries a photo; the returned model name is checked against the stored
        // item.
        String first = addMachineItem(form, "CF0001", "漏油", photo("oil.png", 0xFF996633));
        addMachineItem(form, "CF0002", "异响", null);
        assertTrue(idleUntil(() -> texts(form.findViewById(R.id.myRecyclerView)).contains("异响")));
        click(form.findViewById(R.id.submit));
        click(dialogWith(R.id.ok_view).findViewById(R.id.ok_view));
        awaitToast("提交成功");

        JsonObject saved = last(server.store().table("feedbacks"));
        // The quality class is stored as class id 5.
        assertEquals(5, number(saved, "feedbackClassId"));
        assertEquals("同批次问题", text(saved, "content"));
        // The items sit in the list array in the order they were added.
        JsonArray items = saved.getAsJsonArray("list");
        assertEquals(2, items.size());
        assertEquals("CF0001", text(items.get(0).getAsJsonObject(), "factoryNum"));
        assertEquals(first, text(items.get(0).getAsJsonObject(), "machineModel"));
        assertEquals(1, server.store().fileUrls(text(items.get(0).getAsJsonObject(), "fileIds")).size());
        assertEquals("异响", text(items.get(1).getAsJsonObject(), "content"));
    }

    // ---- rules and error paths ----

    @Test
    public void emptyListsShowTheirEmptyViews() throws Exception {
        // User 1004 follows nobody and has no fans.
        UserMainActivity home = personalTab("13900000004", "赵工");
        click(tab(home).findViewById(R.id.attention_ll));
        // An empty follow or fans list gives a toast instead of opening a screen.
        assertEquals("没有关注人", lastToast());
        click(tab(home).findViewById(R.id.fans_ll));
        assertEquals("没有粉丝", lastToast());
        // Neither tap started an activity.
        assertNull(nextStarted(home));

        click(tab(home).findViewById(R.id.jifen));
        IntegralActivity points = open(home);
        // An empty points history shows the no-data view and hides the list.
        assertTrue(idleUntil(() -> points.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, points.findViewById(R.id.mylistView).getVisibility());
    }

    // ---- helpers ----

    /** Logs in and opens the personal tab: the home screen, once the tab shows the user's nick name. */
    private static UserMainActivity personalTab(String account, String nickName) throws Exception {
        // Every account here uses the same password.
        UserMainActivity home = AppTestSupport.<UserMainActivity>loginAs(account, "123456").get();
        // rd_person switches the home screen to the personal tab.
        click(home.findViewById(R.id.rd_person));
        View tab = personalFragment(home).getView();
        assertTrue(idleUntil(() -> texts(tab).contains(nickName)));
        return home;
    }

    /** The personal tab's view. */
    private static View tab(UserMainActivity home) {
        return personalFragment(home).getView();
    }

    private static PersonalFragment personalFragment(UserMainActivity home) {
        // Throws AssertionError when no PersonalFragment is attached, so a test fails with a clear
        // message.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                return (PersonalFragment) f;
            }
        }
        throw new AssertionError("no personal tab");
    }

    /** The owner's feedback list, as the settings screen opens it. */
    private static AdvenceListActivity feedbackList() throws Exception {
        UserMainActivity home = personalTab("13900000001", "大田农机手");
        // personal_install opens the settings screen.
        click(tab(home).findViewById(R.id.personal_install));
        return feedbackListOf(open(home));
    }

    private static AdvenceListActivity feedbackListOf(Activity from) throws Exception {
        // Reuses a settings screen that is passed in; otherwise starts a new one from the given
        // screen.
        SetActivity settings = from instanceof SetActivity ? (SetActivity) from : AppTestSupport.<SetActivity>follow(new Intent(from, SetActivity.class)).get();
        click(settings.findViewById(R.id.error_view));
        AdvenceListActivity list = open(settings);
        // Returns only once the list shows FK202403050001, so callers start from a loaded list.
        assertTrue(idleUntil(() -> texts(list.findViewById(R.id.myRecyclerView)).contains("FK202403050001")));
        return list;
    }

    /** On the quality form: adds one machine item (the first line, series and model) and returns the model's name. */
    private static String addMachineItem(AdvenceSubmitActivity form, String factoryNum, String problem, File photo) throws Exception {
        // title_shen opens the item form.
        click(form.findViewById(R.id.title_shen));
        AdvenceSubmitAddActivity item = open(form);
        // Each level opens its own selection dialog, and the first entry is taken, in the order
        // line, series, model.
        for (int level : new int[]{R.id.product_line_rl, R.id.product_series_rl, R.id.product_number_rl}) {
            click(item.findViewById(level));
            click(dialogWith(R.id.tv_select).findViewById(R.id.tv_select));
        }
        // The model field is set by the last pick and must not be empty.
        String model = textOf(item, R.id.product_number);
        assertFalse(model.isEmpty());
        ((EditText) item.findViewById(R.id.factory_number)).setText(factoryNum);
        ((EditText) item.findViewById(R.id.remark)).setText(problem);
        if (photo != null) {
            click(item.findViewById(R.id.add_pic));
            pick(item, photo);
        }
        click(item.findViewById(R.id.submit));
        // Returns after the item screen closes, so the item has been handed back to the form.
        assertTrue(idleUntil(item::isFinishing));
        return model;
    }

    /** Waits for the area picker (after its province, city and county lists load) and takes its first entries. */
    private static String pickFirstArea(Activity screen, int shownIn) throws Exception {
        // The text before the pick lets the check prove that the pick changed it.
        String before = textOf(screen, shownIn);
        // The area dialog shows only after its lists load; dialogWith waits for it.
        click(dialogWith(R.id.tv_select).findViewById(R.id.tv_select));
        String area = textOf(screen, shownIn);
        assertFalse(area.isEmpty() || area.equals(before));
        return area;
    }

    /** The camera's part: scans the picture in the scanner the personal tab opens, and hands its answer back. */
    private static CaptureActivity scan(UserMainActivity home, Bitmap frame) throws Exception {
        // The scan button starts the scanner for a result, which is caught here instead of a real
        // start.
        click(tab(home).findViewById(R.id.saoyisao_view));
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        CaptureActivity scanner = AppTestSupport.<CaptureActivity>follow(started.intent).get();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onPreviewFrame(frame);
        // Decoding a frame finishes the scanner with its result.
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result back to the home screen, as returning from it would.
        shadowOf(home).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return scanner;
    }

    /** The gallery's part: answers the picker the screen opened with these files. */
    private static void pick(Activity screen, File... files) {
        // Fails if the screen has not opened a picker for a result.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", started);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            // Files ending in .png go in as pictures, with their own path as second argument;
            // other files get null and false.
            boolean picture = f.getName().endsWith(".png");
            media.add(new LocalMedia(f.getPath(), picture ? f.getPath() : null, picture));
        }
        // The selection goes back under the picker library's result key, with RESULT_OK.
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    /** A compressed photo as the picker leaves it in its cache folder. */
    private static File photo(String name, int color) throws Exception {
        // mkdirs makes the cache folder if it is missing; the files go where the picker leaves its
        // compressed photos.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_cache");
        dir.mkdirs();
        File file = new File(dir, name);
        // A 64x48 picture filled with one colour; different colours keep the files apart.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static File video(String name) throws Exception {
        // A twelve-byte file in the app's external files folder; pick passes it as a non-picture
        // because its name does not end in .png.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return file;
    }

    private static byte[] download(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at the end of the stream; a read into the non-empty
            // buffer never returns 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static Bitmap qrBitmap(String text) {
        // qrPng renders the text as a PNG, which is decoded into the bitmap the scanner takes.
        byte[] png = PersonalHandler.qrPng(text);
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** The picture Glide put into the view, once it is loaded (not the placeholder). */
    private static Bitmap loaded(Drawable drawable) {
        // A width above 100 tells the loaded picture apart from the placeholder.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() > 100) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    private boolean follows(int userId, int otherId) {
        // Only rows of userId are scanned; a match on fPersonId means userId follows otherId.
        for (JsonObject row : server.store().findAll("follows", "userId", userId)) {
            if (number(row, "fPersonId") == otherId) {
                return true;
            }
        }
        return false;
    }

    private boolean hasPictureOf(String userId) {
        // Walks file ids from 1 and stops at the first id without a file.
        for (int id = 1; server.store().file(id) != null; id++) {
            // Only an image uploaded by that user counts.
            if (userId.equals(server.store().file(id).userId) && server.store().file(id).contentType.startsWith("image/")) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject last(List<JsonObject> rows) {
        // An empty list makes get(-1) throw IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from) throws Exception {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
        // the result.
        return (T) AppTestSupport.waitAndFollow(from).get();
    }

    private static String textOf(Activity screen, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown rows of the list that hold the text, once the list shows one. */
    private static List<View> rowsWith(RecyclerView list, String text) {
        List<View> rows = new ArrayList<>();
        // Only the children laid out now count; the tall screen from the config lets whole lists
        // lay out at once.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : texts(list.getChildAt(i))) {
                if (t.contains(text)) {
                    rows.add(list.getChildAt(i));
                    // break adds each row once, even when several of its texts match.
                    break;
                }
            }
        }
        return rows;
    }

    private static View rowWith(RecyclerView list, String text) throws InterruptedException {
        // Fails with the missing text in the message; after the wait the rows are looked up again
        // and the first is returned.
        assertTrue("no row with " + text, idleUntil(() -> !rowsWith(list, text).isEmpty()));
        return rowsWith(list, text).get(0);
    }

    /**
     * A tap: ButterKnife's listeners take one tap until the main looper runs the re-enabling task
     * they post, so the looper runs after each tap.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast (failing with the toast shown instead). */
    private static void awaitToast(String expected) throws InterruptedException {
        // The wait's result is ignored, so that assertEquals reports the toast actually shown.
        idleUntil(() -> expected.equals(lastToast()));
        assertEquals(expected, lastToast());
    }

    /** The dialog in front, once one that holds the view shows (loading dialogs come and go before it). */
    private static Dialog dialogWith(int id) throws InterruptedException {
        assertTrue(idleUntil(() -> {
            // Only the latest dialog is checked, so a loading dialog in front keeps the wait going
            // until the wanted one shows.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }));
        return ShadowDialog.getLatestDialog();
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not those
        // inherited.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}

/*
 * Drives the app's account, home-shell, notice and message screens end to end under Robolectric,
 * against an in-process BackendServer that setUp replaces before every test. Each test logs in or
 * launches a screen, taps views through the helpers, follows each started Intent into the next
 * activity, and then checks three things: the shown text, the saved LoginModel row in LitePal and
 * the rows in the backend Store. The helpers find views by exact text, space taps one frame apart,
 * wait on toasts and confirm dialogs, and read the server directly over HTTP. store() and get()
 * depend on the server field, so they are valid only after setUp has run.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.gpsFix;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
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
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.AgreementActivity;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.MainActivity;
import com.zalnetro.cf.activity.MessageActivity;
import com.zalnetro.cf.activity.PolicyDetailActivity;
import com.zalnetro.cf.activity.PolicyListActivity;
import com.zalnetro.cf.activity.PostFileActivity;
import com.zalnetro.cf.activity.RegisterChooseRoleActivity;
import com.zalnetro.cf.activity.ResetPwdActivity;
import com.zalnetro.cf.activity.SplashActivity;
import com.zalnetro.cf.activity.UserInfoActivity;
import com.zalnetro.cf.activity.user.RegisterActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.activity.user.likecar.UserVersionDetectionActivity;
import com.zalnetro.cf.activity.user.personal.AboutUsActivity;
import com.zalnetro.cf.activity.user.personal.SetActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.fragment.user.PersonalFragment;
import com.zalnetro.cf.fragment.user.UserMainFragment;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.MessageModel;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The account, the home shell, notices and messages. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * Holds the backend made in setUp; store(), get() and the file URLs built in the tests all
     * read from this instance.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Resets the app's own state before any screen is built, so a login saved by an earlier
        // test cannot carry over.
        AppTestSupport.setUpApp();
        // A fresh backend per test keeps rows added here (sign-ins, accounts, SMS codes, read
        // marks) from reaching the next test.
        server = TestBackend.fresh();
        // FileProvider keeps the storage roots it read first in a static cache: each test has its own dirs
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is not public, so reflection must lift the access check; the raw Map cast is
        // enough because the only call needed is clear().
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The home screen asks the location SDK for a position as it opens; a test that ends before the
     * answer (about 3 s of simulated time) leaves the SDK so that the next test's first request is
     * never answered. Let any request of this test finish.
     */
    @After
    public void tearDown() throws Exception {
        // Runs after every test, including a failed one, so the next test starts from a reset app.
        AppTestSupport.tearDownApp();
    }

    // ---- helpers ----

    private Store store() {
        // Reads through the server field, so any call before setUp would throw a
        // NullPointerException.
        return server.store();
    }

    private static LoginActivity atLogin() throws Exception {
        // launch() starts at the splash screen and waitAndFollow moves on to the screen it opens.
        // The compiler-inserted cast at the call site throws ClassCastException if that screen is
        // not the login screen.
        return AppTestSupport.<LoginActivity>waitAndFollow(AppTestSupport.launch().get()).get();
    }

    /**
     * Sets the text directly instead of sending key events; TextWatchers on the field still fire,
     * as they do on any setText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    private static TextView findText(View root, String text) {
        // A GONE view hides its whole subtree, so a hidden copy of a label never matches.
        // INVISIBLE views are still searched.
        if (root.getVisibility() == View.GONE) {
            return null;
        }
        // Compares the whole plain text, so a label that only contains the text, or differs in
        // spacing, does not match.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        // Searches depth first with children in index order, so the first match in pre-order wins
        // when the same text appears twice.
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap: ButterKnife takes one click a frame, so a frame passes first (no two taps in one frame). */
    private static void click(View v) {
        ShadowLooper.idleMainLooper();
        // performClick runs the listener at once; anything the listener posts runs only when a
        // later helper idles the looper.
        v.performClick();
    }

    /** Taps the text as a user does: the view under the finger that takes the click. */
    private static void tapText(View root, String text) {
        // Starts from the label and climbs toward the root, because the click listener often sits
        // on an enclosing row rather than on the TextView itself.
        View v = findText(root, text);
        assertNotNull("no text " + text, v);
        // Assumes some ancestor has a click listener; if none does, the climb reaches the window
        // root, whose parent is not a View, and the cast fails.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View decor(Activity a) {
        // The decor view covers the whole window, title bar included, so texts() over it also sees
        // the screen's title.
        return a.getWindow().getDecorView();
    }

    /** The app's confirm dialog (SureAlertDialog) now shown, or null. */
    private static Dialog sureDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, and a dialog counts only while it is showing and contains
        // ok_view. An earlier confirm dialog that was already dismissed, or any other kind of
        // dialog, is skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.ok_view) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for the app's confirm dialog and taps its "ok" view. */
    private static void confirmDialog() throws InterruptedException {
        // The second sureDialog() call returns the same dialog the wait found, because nothing
        // runs between the two calls.
        assertTrue(idleUntil(() -> sureDialog() != null));
        click(sureDialog().findViewById(R.id.ok_view));
    }

    /** Logs in and opens the personal tab (tab 4) once its summary shows the account's nickname. */
    private UserMainActivity personalTab(String account) throws Exception {
        // 123456 is the password of the seeded accounts; registerAndResetRules checks the stored
        // password of user 1002 against it.
        UserMainActivity home = AppTestSupport.loginAs(account, "123456").get();
        click(home.findViewById(R.id.rd_person));
        // The nickname comes from the backend's accounts row. The wait below therefore ends only
        // after the personal tab has loaded the profile from the server, not just after the tab
        // switch.
        String nick = Store.text(store().find("accounts", "account", account), "nickName");
        assertTrue(idleUntil(() -> nick.equals(((TextView) home.findViewById(R.id.personal_name_view)).getText().toString())));
        return home;
    }

    /** The view of the home's fragment of that class. */
    private static View fragmentView(UserMainActivity home, Class<?> type) {
        // Picks the first attached fragment of the class. A missing one fails the test with its
        // class name, while a fragment whose view is not yet created yields null.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The server's reply to a GET, as the app would get it. */
    private JsonObject get(String path) throws Exception {
        // Builds the app's API address from the base URL plus the given path, query string
        // included. For example, "account/getUserInfo.do?token=t" becomes baseUrl +
        // "/app_system/account/getUserInfo.do?token=t". The request uses a plain
        // HttpURLConnection, so it bypasses the app's own HTTP client and its queue.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app_system/" + path).openConnection();
        // getInputStream throws an IOException for an error status, so a failing server reply ends
        // the test instead of parsing an error page.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static List<String> readersOf(JsonObject row) {
        List<String> ids = new ArrayList<>();
        // Each readBy entry is read as a string, so a numeric id such as 1005 becomes "1005". A
        // row without readBy throws a NullPointerException here.
        row.getAsJsonArray("readBy").forEach(id -> ids.add(id.getAsString()));
        return ids;
    }

    private static PopupWindow popup() {
        // Returns the most recent PopupWindow the application created, whether or not it is still
        // showing, or null if there has been none.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean toastIs(String text) {
        return text.equals(lastToast());
    }

    private static void awaitToast(String text) throws InterruptedException {
        // The failure message carries the last toast, the toast count and the HTTP client's
        // in-flight calls, which separates a wrong toast from a request that never returned.
        assertTrue("last toast: " + lastToast() + " shown: " + ShadowToast.shownToastCount() + " " + okState(), idleUntil(() -> toastIs(text)));
    }

    private static String okState() {
        try {
            // Reads the private static client of OkHttpUtils; a null value means the app has not
            // made a request through it yet.
            java.lang.reflect.Field f = com.zalnetro.cf.utils.OkHttpUtils.class.getDeclaredField("okHttpClient");
            f.setAccessible(true);
            okhttp3.OkHttpClient c = (okhttp3.OkHttpClient) f.get(null);
            if (c == null) return "no client";
            // Lists every running (R:) and queued (Q:) call by URL, so a stalled request shows up
            // by its endpoint.
            StringBuilder b = new StringBuilder("running=" + c.dispatcher().runningCallsCount() + " queued=" + c.dispatcher().queuedCallsCount());
            for (okhttp3.Call call : c.dispatcher().runningCalls()) b.append(" R:").append(call.request().url());
            for (okhttp3.Call call : c.dispatcher().queuedCalls()) b.append(" Q:").append(call.request().url());
            return b.toString();
        } catch (Exception e) {
            // Any reflection failure is returned as text, so building the diagnostic message can
            // never throw by itself.
            return e.toString();
        }
    }

    private String lastCode(String mobile) {
        // Rows come back in insertion order, so the last one is the newest code for that number.
        // No row gives null, which registerAndResetRules uses to show that no code was sent.
        List<JsonObject> codes = store().findAll("smsCodes", "mobile", mobile);
        return codes.isEmpty() ? null : Store.text(codes.get(codes.size() - 1), "code");
    }

    // ---- jobs ----

    @Test
    public void registerWithSmsCode_thenLogIn() throws Exception {
        LoginActivity login = atLogin();
        // The login screen's register button opens registration for role 1. getIntExtra defaults
        // to 0, so a missing extra fails the check below.
        click(login.findViewById(R.id.register_view));
        Intent next = nextStarted(login);
        assertEquals(1, next.getIntExtra("role", 0));
        RegisterActivity reg = AppTestSupport.<RegisterActivity>follow(next).get();

        type(reg, R.id.phone_view, "13912345678");
        click(reg.findViewById(R.id.get_code_view));
        // Waits for the code-sent toast before reading the Store, because the server writes the
        // code row only while it handles the request.
        awaitToast("验证码已发送");
        String code = lastCode("13912345678");
        assertNotNull(code);

        type(reg, R.id.code_view, code);
        type(reg, R.id.password_view, "abc123");
        type(reg, R.id.repassword_view, "abc123");
        // The agreement box is ticked before finishing; registerAndResetRules shows the finish
        // button stays disabled until it is.
        click(reg.findViewById(R.id.agree_view));
        click(reg.findViewById(R.id.finish_view));
        awaitToast("注册成功");
        assertTrue(reg.isFinishing());
        JsonObject account = store().find("accounts", "mobile", "13912345678");
        // A new registration is stored with roleId "8", the same value switchRole_homeMenuFollows
        // expects after the owner role is chosen.
        assertEquals("8", Store.text(account, "roleId"));
        // the login screen now holds the new number
        assertEquals("13912345678", ((EditText) login.findViewById(R.id.username_view)).getText().toString());

        // The number is already in the field from the registration screen, so only the password is
        // typed.
        type(login, R.id.password_view, "abc123");
        click(login.findViewById(R.id.login_view));
        UserMainActivity home = AppTestSupport.<UserMainActivity>waitAndFollow(login).get();
        // The uid in the saved LoginModel must equal the backend's userId, which shows the login
        // answer was stored locally.
        assertEquals(Store.text(account, "userId"), LitePal.findFirst(LoginModel.class).getUid());
        // This is the first of the owner menus listed in
        // ownersHome_machineCards_everyMenuOpensItsScreen, so a new account lands on the owner
        // home.
        assertTrue(idleUntil(() -> texts(decor(home)).contains("保养手册")));
    }

    @Test
    public void resetPasswordWithSmsCode_newPasswordLogsIn_oldNoLonger() throws Exception {
        LoginActivity login = atLogin();
        // The number typed on the login screen is passed to the reset screen, and the next
        // assertion checks that it arrives in the phone field.
        type(login, R.id.username_view, "13900000002");
        click(login.findViewById(R.id.forget_view));
        ResetPwdActivity reset = AppTestSupport.<ResetPwdActivity>follow(nextStarted(login)).get();
        assertEquals("13900000002", ((EditText) reset.findViewById(R.id.phone_view)).getText().toString());

        click(reset.findViewById(R.id.get_code_view));
        awaitToast("验证码已发送");
        // The code is read straight from the backend's smsCodes table, just as a user would read
        // it from the SMS.
        type(reset, R.id.code_view, lastCode("13900000002"));
        type(reset, R.id.password_view, "new456");
        type(reset, R.id.repassword_view, "new456");
        click(reset.findViewById(R.id.finish_view));
        awaitToast("修改成功");
        assertTrue(reset.isFinishing());

        // The old password must now be refused, and the refused login leaves no LoginModel row
        // behind.
        type(login, R.id.password_view, "123456");
        click(login.findViewById(R.id.login_view));
        awaitToast("账号或密码错误");
        assertNull(LitePal.findFirst(LoginModel.class));

        type(login, R.id.password_view, "new456");
        click(login.findViewById(R.id.login_view));
        // the location SDK answers a second request on one screen only with a fix
        assertTrue(idleUntil(() -> LitePal.findFirst(LoginModel.class) != null, 30_000, gpsFix(31.7, 117.2)));
        // Only after the saved login appears does the login screen move on to the home screen.
        assertTrue(AppTestSupport.waitAndFollow(login).get() instanceof UserMainActivity);
        // 1002 is the user id of 13900000002, the account whose password registerAndResetRules
        // reads from store().user(1002).
        assertEquals("1002", LitePal.findFirst(LoginModel.class).getUid());
    }

    @Test
    public void switchRole_homeMenuFollows() throws Exception {
        // This account starts with a role whose home shows the dispatch menu, the first dealer
        // menu in dealersHome_bannerAndMenus.
        UserMainActivity home = AppTestSupport.loginAs("13900000003", "123456").get();
        assertTrue(idleUntil(() -> texts(decor(home)).contains("派工单")));
        // The weather area at the top of the home screen is the way into role choice.
        click(home.findViewById(R.id.weather_rela_view));
        RegisterChooseRoleActivity choose = AppTestSupport.<RegisterChooseRoleActivity>follow(nextStarted(home)).get();
        assertTrue(idleUntil(() -> texts(decor(choose)).contains("机主")));
        assertTrue(texts(decor(choose)).contains("三包员"));

        tapText(decor(choose), "机主");
        confirmDialog();
        assertTrue(idleUntil(choose::isFinishing));
        // The new role must show up in both places: roleType in the local LoginModel and roleId in
        // the backend row.
        assertEquals("8", LitePal.findFirst(LoginModel.class).getRoleType());
        assertEquals("8", Store.text(store().user(1003), "roleId"));
        // still in the chat, under the user id
        assertNotNull(JMessageClient.getMyInfo());
        assertEquals("1003", JMessageClient.getMyInfo().getUserName());
        // The home screen that was already open rebuilds its menus for the new role without being
        // restarted.
        assertTrue(idleUntil(() -> texts(decor(home)).contains("保养手册")));
        assertFalse(texts(decor(home)).contains("派工单"));
    }

    @Test
    public void logOutFromSettings_backAtLoginWithNothingSaved() throws Exception {
        UserMainActivity home = personalTab("13900000001");
        // The token is taken before logging out, so that afterwards the test can check that the
        // server dropped it.
        String token = LitePal.findFirst(LoginModel.class).getToken();
        click(home.findViewById(R.id.personal_install));
        SetActivity set = AppTestSupport.<SetActivity>follow(nextStarted(home)).get();

        click(set.findViewById(R.id.out_login_view));
        // asked once the location is known: the device gives a fix (a second request in one test needs one)
        assertTrue(idleUntil(() -> sureDialog() != null, 30_000, gpsFix(31.71, 119.95)));
        confirmDialog();
        assertTrue(idleUntil(() -> LitePal.findFirst(LoginModel.class) == null));
        Intent next = nextStarted(set);
        // Logout goes back to the login screen with the extra "login" set to "login", and both the
        // home and settings screens close.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("login"));
        assertTrue(home.isFinishing());
        assertTrue(set.isFinishing());
        // A null result means the server no longer maps the old token to a user, so logout ended
        // the session on the server as well as on the device.
        assertNull(store().userByToken(token));
    }

    @Test
    public void noNewerVersion_settingsAndVersionScreenSaySo() throws Exception {
        UserMainActivity home = personalTab("13900000002");
        // No popup at all shows that the home screen did not offer an update when the server's
        // version equals the app's.
        assertNull(popup());
        click(home.findViewById(R.id.personal_install));
        SetActivity set = AppTestSupport.<SetActivity>follow(nextStarted(home)).get();
        assertTrue(idleUntil(() -> texts(decor(set)).contains("当前版本:1.0")));
        // The new-version marker in settings stays GONE when there is no update.
        assertEquals(View.GONE, set.findViewById(R.id.prompt_new).getVisibility());

        // the version row is disabled without an update; the version screen is the code's other way in
        UserVersionDetectionActivity check = Robolectric.buildActivity(UserVersionDetectionActivity.class).setup().get();
        assertTrue(idleUntil(() -> texts(decor(check)).contains("已经是最新版本！")));
        assertTrue(texts(decor(check)).contains("当前版本   1.0"));
        click(check.findViewById(R.id.version));
        // Tapping the version view without an update opens a dialog that contains the know view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.know));
    }

    @Test
    public void newerVersion_homeOffersIt_downloadsAndInstalls() throws Exception {
        byte[] apk = "a newer build of the app".getBytes(StandardCharsets.UTF_8);
        // Changes the seeded version row of type "1" in place, and the test expects the server's
        // version answers to report 1.1 from then on.
        JsonObject version = store().find("versions", "type", "1");
        version.addProperty("version", "1.1");
        // The package is stored in the backend's files with an empty last argument, and filePath
        // is set to the URL the backend serves it from.
        version.addProperty("filePath", store().fileUrl(store().saveFile("app-release.apk", "application/vnd.android.package-archive", apk, "")));
        // The release notes are a JSON array of two lines.
        version.add("versionNote", new Gson().toJsonTree(new String[]{"修复已知问题", "新增消息中心"}));

        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        // The update prompt is a PopupWindow that the home screen shows after login once it learns
        // of version 1.1.
        assertTrue(idleUntil(() -> popup() != null && popup().isShowing()));
        View content = popup().getContentView();
        assertTrue(texts(content).contains("升级到1.1"));
        TextView update = content.findViewById(R.id.updateimmediately);
        click(update);
        // The button text changing to install marks the end of the download; the same button is
        // tapped again below to install.
        assertTrue(idleUntil(() -> "安装".contentEquals(update.getText())));
        // the package lies in the app's own folder, where no other app can swap it before the install
        File saved = new File(home.getFilesDir(), "app-release.apk");
        // The saved file must hold exactly the bytes the backend served, and no copy may land in
        // external storage.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "app-release.apk").exists());

        click(update);
        // The second tap on the same button starts the installer instead of downloading again.
        Intent install = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the app's FileProvider authority as a content URI,
        // not as a file path. The cache cleared in setUp makes the provider resolve this test's
        // files dir.
        assertEquals("com.zalnetro.cf.provider", install.getData().getAuthority());
        // The URI path must name the same file the download wrote in getFilesDir().
        assertEquals("/files/app-release.apk", install.getData().getPath());

        click(home.findViewById(R.id.rd_person));
        click(home.findViewById(R.id.personal_install));
        SetActivity set = AppTestSupport.<SetActivity>follow(nextStarted(home)).get();
        // With an update available, settings shows the new-version marker, and the version row
        // then opens the version screen.
        assertTrue(idleUntil(() -> set.findViewById(R.id.prompt_new).getVisibility() == View.VISIBLE));
        click(set.findViewById(R.id.version));
        UserVersionDetectionActivity check = AppTestSupport.<UserVersionDetectionActivity>follow(nextStarted(set)).get();
        assertTrue(idleUntil(() -> texts(decor(check)).contains("最新版本   1.1")));
        // the version screen downloads to the same place
        assertTrue(saved.delete());
        // popup() now returns the version screen's own prompt, because it is the newest
        // PopupWindow.
        TextView checkUpdate = popup().getContentView().findViewById(R.id.updateimmediately);
        click(checkUpdate);
        assertTrue(idleUntil(() -> "安装".contentEquals(checkUpdate.getText())));
        // Deleting the file first proves that this download wrote it again, rather than the
        // earlier one still being there.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "app-release.apk").exists());
    }

    @Test
    public void newerVersion_promptStillClosesAfterTheHomeScreenPaused() throws Exception {
        JsonObject version = store().find("versions", "type", "1");
        version.addProperty("version", "1.1");
        // The package content does not matter here; only a newer version needs to exist so that
        // the prompt appears.
        version.addProperty("filePath", store().fileUrl(store().saveFile("app-release.apk",
                "application/vnd.android.package-archive", "x".getBytes(StandardCharsets.UTF_8), "")));
        ActivityController<UserMainActivity> home = AppTestSupport.loginAs("13900000001", "123456");
        assertTrue(idleUntil(() -> popup() != null && popup().isShowing()));
        home.pause().resume(); // the screen goes off and on again
        // Taken after the resume, so if resuming showed a new prompt, that newest one is the one
        // that must close.
        PopupWindow prompt = popup();
        click(prompt.getContentView().findViewById(R.id.error_back));
        // Tapping error_back must hide the prompt even though the screen paused and resumed while
        // it was showing.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void aboutUsAndAgreement() throws Exception {
        UserMainActivity home = personalTab("13900000002");
        click(home.findViewById(R.id.personal_install));
        SetActivity set = AppTestSupport.<SetActivity>follow(nextStarted(home)).get();
        click(set.findViewById(R.id.about_us_view));
        AboutUsActivity about = AppTestSupport.<AboutUsActivity>follow(nextStarted(set)).get();
        // The about screen shows the same app version, 1.0, that settings shows.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_txt_view)).getText().toString());
        click(about.findViewById(R.id.agree_view));
        AgreementActivity agreement = AppTestSupport.<AgreementActivity>follow(nextStarted(about)).get();
        assertTrue(texts(decor(agreement)).contains("用户协议"));
        // The body texts are joined before searching, because the title can span several views.
        assertTrue(String.join("", texts(decor(agreement))).contains("用户服务协议"));

        // the register screen opens the same agreement
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("role", 1)).setup().get();
        click(reg.findViewById(R.id.agreement_view));
        // The registration screen's agreement link starts the same AgreementActivity that the
        // about screen opens.
        assertEquals(AgreementActivity.class.getName(), nextStarted(reg).getComponent().getClassName());
    }

    @Test
    public void homeShell_fiveTabs_profileSyncedToChat() throws Exception {
        LoginActivity login = atLogin();
        type(login, R.id.username_view, "13900000005");
        type(login, R.id.password_view, "123456");
        click(login.findViewById(R.id.login_view));
        UserMainActivity home = AppTestSupport.<UserMainActivity>waitAndFollow(login).get();
        // For this account's role the middle tab carries a business label rather than the owner's
        // car label checked in ownersHome.
        assertEquals("业务", ((TextView) home.findViewById(R.id.rd_lovecar)).getText().toString());
        ViewPager pager = home.findViewById(R.id.fragment_container);
        // The pager holds exactly five pages, one for each tab button below.
        assertEquals(5, pager.getAdapter().getCount());
        int[] tabs = {R.id.rd_find, R.id.rd_friend, R.id.rd_lovecar, R.id.rd_surperise, R.id.rd_person};
        // The tabs are clicked from last to first, and each button must bring its own index up in
        // the pager: for example rd_person gives page 4 and rd_find gives page 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(home.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
        }
        // The chat profile gets the account's nickname from the login, and the wait covers the
        // asynchronous update.
        assertTrue(idleUntil(() -> JMessageClient.getMyInfo() != null && "绿野农机".equals(JMessageClient.getMyInfo().getNickname())));
        // The local LoginModel keeps the phone number and the nickname of the logged-in account.
        assertEquals("13900000005", LitePal.findFirst(LoginModel.class).getPhone());
        assertEquals("绿野农机", LitePal.findFirst(LoginModel.class).getNickName());
    }

    @Test
    public void ownersHome_machineCards_everyMenuOpensItsScreen() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        assertEquals("爱车", ((TextView) home.findViewById(R.id.rd_lovecar)).getText().toString());
        View main = fragmentView(home, UserMainFragment.class);
        // The machine card shows its bar code after a prefix, and the owner menus load together
        // with it.
        assertTrue(idleUntil(() -> texts(main).contains("条码号：NJ704A0001") && texts(main).contains("保养手册")));
        // no_machine is GONE because this owner has a machine on record.
        assertEquals(View.GONE, main.findViewById(R.id.no_machine).getVisibility());
        assertTrue(texts(main).contains("我的爱车"));
        assertTrue(texts(main).contains("服务管理"));

        tapText(main, "条码号：NJ704A0001");
        Intent card = nextStarted(home);
        assertEquals("com.zalnetro.cf.activity.iov.VehicleDetailsActivity", card.getComponent().getClassName());
        // The card passes the bar code and type 1 to the vehicle details screen.
        assertEquals("NJ704A0001", card.getStringExtra("barCode"));
        assertEquals(1, card.getIntExtra("type", 0));

        // Pairs each menu label with its activity class, written relative to
        // com.zalnetro.cf.activity.
        String[][] menus = {
                {"保养手册", "maintenance.MaintenanceHandbook2Activity"}, {"维修记录", "maintenance.MaintenanceRecordActivity"},
                {"机手管理", "iov.AddMachinistActivity"}, {"报警列表", "iov.AlarmListActivity"},
                {"车辆查询", "packers.SelectMachineActivity"}, {"我要报修", "user.likecar.UserSelectRepairActivity"},
                {"服务记录", "user.likecar.MyRepairActivity"}, {"附近服务站", "iov.NearByActivity"},
                {"质量反馈", "AdvenceListActivity"}, {"金融租赁", "distributor.FinancialLeasingActivity"}};
        for (String[] menu : menus) {
            tapText(main, menu[0]);
            Intent next = nextStarted(home);
            // The label is used as the assertion message, so a failure names the menu that opened
            // nothing or the wrong screen.
            assertNotNull(menu[0], next);
            assertEquals(menu[0], "com.zalnetro.cf.activity." + menu[1], next.getComponent().getClassName());
            // Only these three menus pass extras that are checked: the bar code for the handbook,
            // repairType 5 for vehicle search, and the selected machine's bar code under
            // selectimei for a repair request.
            if (menu[0].equals("保养手册")) {
                assertEquals("NJ704A0001", next.getStringExtra("barCode"));
            } else if (menu[0].equals("车辆查询")) {
                assertEquals(5, next.getIntExtra("repairType", 0));
            } else if (menu[0].equals("我要报修")) {
                assertEquals("NJ704A0001", next.getStringExtra("selectimei"));
            }
        }
    }

    @Test
    public void dealersHome_bannerAndMenus() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000005", "123456").get();
        View main = fragmentView(home, UserMainFragment.class);
        assertTrue(idleUntil(() -> texts(main).contains("派工单")));
        // The owner's user_layout is GONE for a dealer, and a banner is shown in its place.
        assertEquals(View.GONE, main.findViewById(R.id.user_layout).getVisibility());
        ViewGroup banner = main.findViewById(R.id.mybanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's pager is created late and filled from the server, so the wait keeps looking
        // it up until it exists and has 3 pages.
        assertTrue(idleUntil(() -> firstPager(banner) != null && firstPager(banner).getAdapter() != null
                && firstPager(banner).getAdapter().getCount() == 3));

        // The dealer menus, each paired with the screen class it must start.
        String[][] menus = {{"派工单", "distributor.DiapatchManagementActivity"}, {"我要报修", "packers.SelectRepairActivity"},
                {"服务记录", "packers.PackersRepairActivity"}, {"仓库管理", "addware.AddWarehouseActivity"},
                {"农机分销订单", "distributor.ShippingOrderActivity"}};
        for (String[] menu : menus) {
            tapText(main, menu[0]);
            Intent next = nextStarted(home);
            assertNotNull(menu[0], next);
            assertEquals(menu[0], "com.zalnetro.cf.activity." + menu[1], next.getComponent().getClassName());
        }
    }

    /**
     * Searches depth first, starting with v itself, and returns the first ViewPager found, or null
     * if there is none.
     */
    private static ViewPager firstPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = firstPager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    @Test
    public void personalSummary_dailySignIn() throws Exception {
        UserMainActivity home = personalTab("13900000001");
        View me = fragmentView(home, PersonalFragment.class);
        // The account's seeded points and note appear on the personal tab.
        assertEquals("120积分", ((TextView) me.findViewById(R.id.integral_view)).getText().toString());
        assertEquals("种粮大户", ((TextView) me.findViewById(R.id.personal_note_view)).getText().toString());
        TextView sign = me.findViewById(R.id.know_more);
        assertEquals("签到", sign.getText().toString());

        click(sign);
        // With no earlier sign-ins, a sign-in earns 5 points, so the count goes from 120 to 125.
        awaitToast("签到成功，积分+5");
        assertTrue(idleUntil(() -> "已签到".contentEquals(sign.getText())));
        assertEquals("125积分", ((TextView) me.findViewById(R.id.integral_view)).getText().toString());
        // Exactly one sign row is written for the account.
        assertEquals(1, store().findAll("signs", "userId", "1001").size());
        click(sign);
        // Read without waiting, so the refusal toast is already shown when performClick returns.
        // No server call is involved, and the row count stays 1.
        assertEquals("今日已签到", lastToast());
        assertEquals(1, store().findAll("signs", "userId", "1001").size());
    }

    @Test
    public void signInRules_longRunEarnsMore_secondSignSameDayRefusedByServer() throws Exception {
        // Seeds sign rows for the six days before today; their dates come from
        // LocalDate.toString(), which gives ISO yyyy-MM-dd.
        for (int d = 1; d <= 6; d++) { // six days in a row before today
            JsonObject row = new JsonObject();
            row.addProperty("userId", 1002);
            row.addProperty("date", LocalDate.now().minusDays(d).toString());
            // The rows are added straight to the live table, so the server sees the run before the
            // account logs in.
            store().table("signs").add(row);
        }
        UserMainActivity home = personalTab("13900000002");
        TextView sign = fragmentView(home, PersonalFragment.class).findViewById(R.id.know_more);
        assertEquals("签到", sign.getText().toString());
        // the app opened a second time with the saved login, also on the personal tab
        idleUntil(() -> false, 4_000, null);
        UserMainActivity again = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        click(again.findViewById(R.id.rd_person));
        TextView signAgain = fragmentView(again, PersonalFragment.class).findViewById(R.id.know_more);
        // The second home loaded before any sign-in today, so its button still offers to sign in
        // and is enabled.
        assertTrue(idleUntil(() -> "签到".contentEquals(signAgain.getText()) && signAgain.isEnabled()));

        click(sign);
        // Today extends the run to seven days and earns 15 points instead of 5.
        awaitToast("签到成功，积分+15");
        // 45 after the sign-in means the account held 30 before it: 30 + 15 = 45.
        assertEquals(45, store().user(1002).get("score").getAsInt());
        // Clears the recorded toasts, so the wait below and its failure message concern only the
        // second screen's tap.
        ShadowToast.reset();
        // This tap comes from a screen that still offers to sign in, so the refusal has to come
        // from the server.
        click(signAgain);
        awaitToast("今日已签到");
        // 7 rows is the 6 seeded rows plus today's one; the refused sign-in added no row and did
        // not change the score.
        assertEquals(7, store().findAll("signs", "userId", "1002").size());
        assertEquals(45, store().user(1002).get("score").getAsInt());
    }

    @Test
    public void sideMenuHome_editOwnInfoAreaAndAvatar() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        // loginAs has saved the login by the time it returns, so the token can be read at once.
        String token = LitePal.findFirst(LoginModel.class).getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // no code starts it: as the host would
        // Lets a second of simulated time pass so that the side menu's data from the saved login
        // can load.
        idleUntil(() -> false, 1_000, null);
        click(main.findViewById(R.id.show_left_menu_button_rela));
        View name = main.findViewById(R.id.name_view);
        assertNotNull(name);
        // The side menu shows the account's phone number and, below it, the account's name.
        assertEquals("13900000001", ((TextView) name).getText().toString());
        assertEquals("王大田", ((TextView) main.findViewById(R.id.machine_no_view)).getText().toString());

        click(main.findViewById(R.id.user_info_view));
        UserInfoActivity info = AppTestSupport.<UserInfoActivity>follow(nextStarted(main)).get();
        // The info screen shows the role label for an owner and the current nickname, which the
        // test then changes.
        assertEquals("机主", ((TextView) info.findViewById(R.id.my_role)).getText().toString());
        EditText nick = info.findViewById(R.id.user_name);
        assertEquals("大田农机手", nick.getText().toString());
        nick.setText("田哥");
        click(info.findViewById(R.id.select_area));
        // The area picker is a dialog, and it counts only once its tv_select view exists.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_select) != null));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        // Confirming the picker without changing it fills the location with the
        // province-city-district value it was showing.
        assertEquals("江苏-南京-玄武区", ((TextView) info.findViewById(R.id.location)).getText().toString());
        click(info.findViewById(R.id.title_shen));
        // title_shen saves the profile, and the backend row must then hold both the new nickname
        // and the chosen area.
        awaitToast("修改成功");
        JsonObject account = store().user(1001);
        assertEquals("田哥", Store.text(account, "nickName"));
        assertEquals("江苏-南京-玄武区", Store.text(account, "address"));

        // the avatar: the gallery (the device) gives a picture
        click(info.findViewById(R.id.select_head));
        Intent pick = nextStarted(info);
        // The picture is written under the cache dir, as a picker would leave it, so the upload
        // has a real PNG file to read.
        File dir = new File(info.getCacheDir(), "picture_cache");
        dir.mkdirs();
        File picture = new File(dir, "head.png");
        // A 64 by 64 bitmap in one color is enough for a decodable PNG.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(new LocalMedia(picture.getPath(), picture.getPath(), true));
        // Delivers the picker's answer as a LocalMedia list under
        // PictureConfig.EXTRA_RESULT_SELECTION, as the result of the Intent the avatar tap
        // started.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        awaitToast("上传成功");
        // The head URL is read back from the server with the saved token, so the check does not
        // depend on what the screen shows.
        String headUrl = get("account/getUserInfo.do?token=" + token).getAsJsonObject("body").getAsJsonObject("result").get("headUrl").getAsString();
        // The URL must point into the backend's files and end with the uploaded file's name.
        assertTrue(headUrl, headUrl.startsWith(server.baseUrl() + "/files/") && headUrl.endsWith("head.png"));

        // log out from here too
        click(info.findViewById(R.id.logout_view));
        confirmDialog();
        assertTrue(idleUntil(() -> LitePal.findFirst(LoginModel.class) == null));
        // Logging out from the info screen goes back to the login screen and closes both the
        // side-menu home and the info screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(info.isFinishing());
        assertNull(store().userByToken(token));
        // An empty alias means the push service no longer routes this account's pushes to the
        // device.
        assertEquals("", pushAlias());
    }

    @Test
    public void sideMenuHome_menuOpenedAgain_oneMenu() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // no code starts it: as the host would
        idleUntil(() -> false, 1_000, null);
        View button = main.findViewById(R.id.show_left_menu_button_rela);
        click(button);
        // a tap on the home beside the menu closes it; the menu button opens it again
        ViewGroup frame = main.findViewById(android.R.id.content);
        // The first child of the content frame is the SlidingMenu, which the cast further down
        // requires.
        View top = frame.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down and an up event near the right edge land on the home content beside the open
        // menu, and that tap must close the menu.
        top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, top.getWidth() - 1, 10, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, top.getWidth() - 1, 10, 0));
        assertFalse(((SlidingMenu) top).isMenuShowing());
        click(button);
        assertEquals("13900000001", ((TextView) main.findViewById(R.id.name_view)).getText().toString());
        // Counts the SlidingMenu layers between the button and the content frame; a menu attached
        // again around the first would make the count 2.
        int menus = 0;
        for (View v = button; v != frame; v = (View) v.getParent()) {
            menus += v instanceof SlidingMenu ? 1 : 0;
        }
        assertEquals(1, menus);
    }

    @Test
    public void noticesByCategory_readOneWithAttachment() throws Exception {
        UserMainActivity home = personalTab("13900000005");
        View me = fragmentView(home, PersonalFragment.class);
        // The unread-notices marker is visible before any notice is read.
        assertEquals(View.VISIBLE, me.findViewById(R.id.zhengce_tishi).getVisibility()); // unread notices
        click(me.findViewById(R.id.tongzhi_rl));
        PolicyListActivity list = AppTestSupport.<PolicyListActivity>follow(nextStarted(home)).get();
        assertTrue(idleUntil(() -> texts(decor(list)).contains("三包服务规范（2024版）")));
        List<String> shown = texts(decor(list));
        // The first notice must be listed above the second one.
        assertTrue(shown.indexOf("三包服务规范（2024版）") < shown.indexOf("关于春耕期间三包服务的通知"));

        tapText(decor(list), "三包服务规范（2024版）");
        Intent open = nextStarted(list);
        // Opening the notice passes its id 5 and category "1", the category whose notices the last
        // test removes to get an empty first tab.
        assertEquals(5, open.getIntExtra("informId", 0));
        assertEquals("1", open.getStringExtra("inform"));
        PolicyDetailActivity detail = AppTestSupport.<PolicyDetailActivity>follow(open).get();
        assertTrue(idleUntil(() -> texts(decor(detail)).contains("【发文】三包服务规范（2024版）")));
        assertTrue(texts(decor(detail)).contains("请各服务站按附件规范执行三包服务，并做好服务记录。"));
        assertTrue(texts(decor(detail)).contains("服务站分布图.png"));
        // Opening the notice adds this account's id to the notice's readBy list on the server.
        assertTrue(idleUntil(() -> readersOf(store().find("notices", "id", 5)).contains("1005")));

        // Tapping the text attachment opens the file screen with its name.
        tapText(decor(detail), "三包服务规范.txt");
        Intent file = nextStarted(detail);
        assertEquals("三包服务规范.txt", file.getStringExtra("fileName"));
        PostFileActivity viewer = AppTestSupport.<PostFileActivity>follow(file).get();
        // The file screen saves into post_file under the external cache dir, or under the internal
        // cache dir when there is no external one; the path is built the same way here.
        File saved = new File(new File(viewer.getExternalCacheDir() != null ? viewer.getExternalCacheDir() : viewer.getCacheDir(), "post_file"), "三包服务规范.txt");
        assertTrue(idleUntil(saved::exists));
        // The saved file must hold the attachment's text, which starts with the notice title.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("三包服务规范（2024版）"));
        // no X5 reader on this device: a tap hands the file to another app
        assertTrue(idleUntil(() -> texts(decor(viewer)).contains("无法在此预览，点击用其他应用打开")));
        click(viewer.findViewById(R.id.rl_tbsView));
        Intent other = nextStarted(viewer);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        // The file is offered to other apps as text/plain through the app's FileProvider.
        assertEquals("text/plain", other.getType());
        assertEquals("com.zalnetro.cf.provider", other.getData().getAuthority());

        // the other categories: 通知 (type 2)
        ((TabLayout) list.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // The second tab must load the category 2 notices into the same list.
        assertTrue(idleUntil(() -> texts(decor(list)).contains("夏收机具检修通知") && texts(decor(list)).contains("配件价格调整通知")));
    }

    @Test
    public void messageCentre_readOne() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get(); // no code starts it: as the host would
        // The message list loads from the server for the logged-in owner.
        assertTrue(idleUntil(() -> texts(decor(messages)).contains("您的农机 NJ704A0001 保养提醒")));
        List<String> shown = texts(decor(messages));
        assertTrue(shown.contains("系统维护通知"));
        // A message addressed to another owner's machine must not be listed.
        assertFalse(shown.contains("您的农机 NJ904A0003 保养提醒")); // another owner's
        // The time is shown with the date and time parts separated by four spaces.
        assertTrue(shown.contains("2024-04-03    08:30:00"));

        ListView listView = messages.findViewById(R.id.message_listview);
        int row = -1;
        // Finds the row by title, because the list order is not fixed here; if several rows match,
        // the last one wins, and -1 means none matched.
        for (int i = 0; i < listView.getCount(); i++) {
            if ("您的农机 NJ704A0001 保养提醒".equals(((MessageModel) listView.getItemAtPosition(i)).getTitle())) {
                row = i;
            }
        }
        shadowOf(listView).performItemClick(row);
        // Opening message 2 marks only that message as read by 1001; message 1 stays unread for
        // this account.
        assertTrue(idleUntil(() -> readersOf(store().find("messages", "id", 2)).contains("1001")));
        assertFalse(readersOf(store().find("messages", "id", 1)).contains("1001"));
    }

    @Test
    public void tokenUnknownToServer_everyScreenClosesAndLoginComesBack() throws Exception {
        UserMainActivity home = personalTab("13900000003");
        click(home.findViewById(R.id.personal_install));
        SetActivity set = AppTestSupport.<SetActivity>follow(nextStarted(home)).get();
        click(set.findViewById(R.id.about_us_view));
        AboutUsActivity about = AppTestSupport.<AboutUsActivity>follow(nextStarted(set)).get();
        click(about.findViewById(R.id.back));

        // The fresh backend's result is not used; the server field still points at the earlier
        // instance, and the app's token is no longer known.
        TestBackend.fresh(); // the server no longer knows the token (e.g. it was restarted)
        click(set.findViewById(R.id.out_login_view));
        // The confirm dialog comes only after a location fix, as in
        // logOutFromSettings_backAtLoginWithNothingSaved.
        assertTrue(idleUntil(() -> sureDialog() != null, 30_000, gpsFix(31.71, 119.95)));
        confirmDialog();
        // The server's invalid-token answer makes the app show the session-expired toast and close
        // every open screen, not just the one that made the call.
        awaitToast("登录已失效，请重新登录");
        assertTrue(home.isFinishing());
        assertTrue(set.isFinishing());
        assertTrue(about.isFinishing());
        // The local login is removed and the login screen starts with the same "login" extra as a
        // normal logout.
        assertNull(LitePal.findFirst(LoginModel.class));
        Intent next = nextStarted(set);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("login"));
    }

    @Test
    public void tokenUnknownAtStart_pushAliasOfTheAccountCleared() throws Exception {
        AppTestSupport.loginAs("13900000001", "123456");
        // Logging in sets the push alias to the account's phone number.
        assertEquals("13900000001", pushAlias());
        TestBackend.fresh(); // the server no longer knows the token (e.g. it was restarted)
        SplashActivity splash = AppTestSupport.launch().get();
        // With a token the server no longer knows, the splash screen leads to the login screen
        // instead of the home screen.
        assertTrue(AppTestSupport.waitAndFollow(splash).get() instanceof LoginActivity);
        assertNull(LitePal.findFirst(LoginModel.class));
        // logged out: the account's pushes no longer come to this device
        assertEquals("", pushAlias());
    }

    /** The alias the push service now holds for this device (a null alias leaves it as it is). */
    private static String pushAlias() {
        // A one-element array lets the callback store the alias it reports; the value stays null
        // if the callback does not run while the looper idles.
        String[] alias = new String[1];
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), null, (code, a, tags) -> alias[0] = a);
        // Runs the queued main-thread work so that the callback has delivered the alias before it
        // is read.
        ShadowLooper.idleMainLooper();
        return alias[0];
    }

    @Test
    public void registerAndResetRules() throws Exception {
        LoginActivity login = atLogin();
        click(login.findViewById(R.id.register_view));
        RegisterActivity reg = AppTestSupport.<RegisterActivity>follow(nextStarted(login)).get();
        // a number that has an account gets no code
        type(reg, R.id.phone_view, "13900000001");
        click(reg.findViewById(R.id.get_code_view));
        awaitToast("该手机号已注册");
        assertNull(lastCode("13900000001"));
        // the agreement must be accepted first
        assertFalse(reg.findViewById(R.id.finish_view).isEnabled());
        type(reg, R.id.phone_view, "13912340000");
        click(reg.findViewById(R.id.get_code_view));
        // A new number gets a code row, so the request went through.
        assertTrue(idleUntil(() -> lastCode("13912340000") != null));
        click(reg.findViewById(R.id.agree_view));
        type(reg, R.id.code_view, lastCode("13912340000"));
        type(reg, R.id.password_view, "abc123");
        type(reg, R.id.repassword_view, "abc124");
        click(reg.findViewById(R.id.finish_view));
        // Mismatched passwords are refused on the device with a toast and no wait, before anything
        // is sent to the server.
        assertEquals("两次密码不一致", lastToast());
        // a wrong code is refused
        type(reg, R.id.repassword_view, "abc123");
        // Picks a code that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(reg, R.id.code_view, "000000".equals(lastCode("13912340000")) ? "111111" : "000000");
        click(reg.findViewById(R.id.finish_view));
        awaitToast("验证码错误");
        // The wrong code creates no account and leaves the registration screen open.
        assertNull(store().find("accounts", "mobile", "13912340000"));
        assertFalse(reg.isFinishing());
        // Closes registration directly, so the test can go on from the login screen that started
        // it.
        reg.finish();

        // resetting: an unknown number gets no code, a wrong code changes nothing
        type(login, R.id.username_view, "13912340000");
        click(login.findViewById(R.id.forget_view));
        ResetPwdActivity reset = AppTestSupport.<ResetPwdActivity>follow(nextStarted(login)).get();
        click(reset.findViewById(R.id.get_code_view));
        awaitToast("该手机号未注册");
        type(reset, R.id.phone_view, "13900000002");
        click(reset.findViewById(R.id.get_code_view));
        assertTrue(idleUntil(() -> lastCode("13900000002") != null));
        type(reset, R.id.code_view, "000000".equals(lastCode("13900000002")) ? "111111" : "000000");
        type(reset, R.id.password_view, "new456");
        type(reset, R.id.repassword_view, "new456");
        click(reset.findViewById(R.id.finish_view));
        awaitToast("验证码错误");
        // After the wrong code, the account still has its old password, 123456.
        assertEquals("123456", Store.text(store().user(1002), "password"));
    }

    @Test
    public void noticeCategoryWithoutNotices_showsNoData() throws Exception {
        // Removes every type "1" notice before login, which leaves the first notice category
        // empty.
        store().table("notices").removeIf(n -> Store.text(n, "type").equals("1"));
        AppTestSupport.loginAs("13900000005", "123456");
        // Built directly; the first fragment in the manager is the list of the first category.
        PolicyListActivity list = Robolectric.buildActivity(PolicyListActivity.class).setup().get();
        View post = list.getSupportFragmentManager().getFragments().get(0).getView();
        // Lets a second of simulated time pass so the empty answer can arrive and update the
        // views.
        idleUntil(() -> false, 1_000, null);
        // An empty category shows the noData view and hides the list.
        assertEquals(View.VISIBLE, post.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.dispatchlist_view).getVisibility());
        assertFalse(texts(post).contains("三包服务规范（2024版）"));
    }
}

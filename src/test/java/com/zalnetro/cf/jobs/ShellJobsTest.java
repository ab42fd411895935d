package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.follow;
import static com.zalnetro.cf.AppTestSupport.gpsFix;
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.RegisterChooseRoleActivity;
import com.zalnetro.cf.activity.ResetPwdActivity;
import com.zalnetro.cf.activity.user.RegisterActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.model.LoginModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Issue 19: account, home shell, notices and messages. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        server = TestBackend.fresh();
    }

    // ---- helpers ----

    private Store store() {
        return server.store();
    }

    private static LoginActivity atLogin() throws Exception {
        return AppTestSupport.<LoginActivity>waitAndFollow(AppTestSupport.launch().get()).get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    private static TextView findText(View root, String text) {
        if (root.getVisibility() == View.GONE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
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

    /** Taps the text as a user does: the view under the finger that takes the click. */
    private static void tapText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no text " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Confirms the app's SureAlertDialog (its "ok" view). */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.ok_view).performClick();
    }

    private boolean toastIs(String text) {
        return text.equals(lastToast());
    }

    private String lastCode(String mobile) {
        List<JsonObject> codes = store().findAll("smsCodes", "mobile", mobile);
        return codes.isEmpty() ? null : Store.text(codes.get(codes.size() - 1), "code");
    }

    // ---- jobs ----

    @Test
    public void registerWithSmsCode_thenLogIn() throws Exception {
        LoginActivity login = atLogin();
        login.findViewById(R.id.register_view).performClick();
        Intent next = nextStarted(login);
        assertEquals(1, next.getIntExtra("role", 0));
        RegisterActivity reg = AppTestSupport.<RegisterActivity>follow(next).get();

        type(reg, R.id.phone_view, "13912345678");
        reg.findViewById(R.id.get_code_view).performClick();
        assertTrue(idleUntil(() -> toastIs("验证码已发送")));
        String code = lastCode("13912345678");
        assertNotNull(code);

        type(reg, R.id.code_view, code);
        type(reg, R.id.password_view, "abc123");
        type(reg, R.id.repassword_view, "abc123");
        reg.findViewById(R.id.agree_view).performClick();
        reg.findViewById(R.id.finish_view).performClick();
        assertTrue(idleUntil(() -> toastIs("注册成功")));
        assertTrue(reg.isFinishing());
        JsonObject account = store().find("accounts", "mobile", "13912345678");
        assertEquals("8", Store.text(account, "roleId"));
        // the login screen now holds the new number
        assertEquals("13912345678", ((EditText) login.findViewById(R.id.username_view)).getText().toString());

        type(login, R.id.password_view, "abc123");
        login.findViewById(R.id.login_view).performClick();
        UserMainActivity home = AppTestSupport.<UserMainActivity>waitAndFollow(login).get();
        assertEquals(Store.text(account, "userId"), LitePal.findFirst(LoginModel.class).getUid());
        assertTrue(idleUntil(() -> texts(decor(home)).contains("保养手册")));
    }

    @Test
    public void resetPasswordWithSmsCode_newPasswordLogsIn_oldNoLonger() throws Exception {
        LoginActivity login = atLogin();
        type(login, R.id.username_view, "13900000002");
        login.findViewById(R.id.forget_view).performClick();
        ResetPwdActivity reset = AppTestSupport.<ResetPwdActivity>follow(nextStarted(login)).get();
        assertEquals("13900000002", ((EditText) reset.findViewById(R.id.phone_view)).getText().toString());

        reset.findViewById(R.id.get_code_view).performClick();
        assertTrue(idleUntil(() -> toastIs("验证码已发送")));
        type(reset, R.id.code_view, lastCode("13900000002"));
        type(reset, R.id.password_view, "new456");
        type(reset, R.id.repassword_view, "new456");
        reset.findViewById(R.id.finish_view).performClick();
        assertTrue(idleUntil(() -> toastIs("修改成功")));
        assertTrue(reset.isFinishing());

        type(login, R.id.password_view, "123456");
        login.findViewById(R.id.login_view).performClick();
        assertTrue(idleUntil(() -> toastIs("账号或密码错误")));
        assertNull(LitePal.findFirst(LoginModel.class));

        type(login, R.id.password_view, "new456");
        login.findViewById(R.id.login_view).performClick();
        // the location SDK answers a second request on one screen only with a fix
        assertTrue(idleUntil(() -> LitePal.findFirst(LoginModel.class) != null, 30_000, gpsFix(31.7, 117.2)));
        assertTrue(AppTestSupport.waitAndFollow(login).get() instanceof UserMainActivity);
        assertEquals("1002", LitePal.findFirst(LoginModel.class).getUid());
    }

    @Test
    public void switchRole_homeMenuFollows() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000003", "123456").get();
        assertTrue(idleUntil(() -> texts(decor(home)).contains("派工单")));
        home.findViewById(R.id.weather_rela_view).performClick();
        RegisterChooseRoleActivity choose = AppTestSupport.<RegisterChooseRoleActivity>follow(nextStarted(home)).get();
        assertTrue(idleUntil(() -> texts(decor(choose)).contains("机主")));
        assertTrue(texts(decor(choose)).contains("三包员"));

        tapText(decor(choose), "机主");
        confirmDialog();
        assertTrue(idleUntil(choose::isFinishing));
        assertEquals("8", LitePal.findFirst(LoginModel.class).getRoleType());
        assertEquals("8", Store.text(store().user(1003), "roleId"));
        assertTrue(idleUntil(() -> texts(decor(home)).contains("保养手册")));
        assertFalse(texts(decor(home)).contains("派工单"));
    }
}

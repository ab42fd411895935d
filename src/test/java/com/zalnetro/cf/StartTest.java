/*
 * Robolectric tests of the start flow against the backend replacement. Each test is wrapped by
 * AppTestSupport's set-up and tear-down, which give a fresh backend and close every screen at the
 * end. afterSplash launches the splash, follows the screen it starts and checks that the splash
 * finished itself. The tests cover a first start, a failed then successful login by role, and a
 * saved login whose token the server has forgotten.
 */
package com.zalnetro.cf;

import static com.zalnetro.cf.AppTestSupport.gpsFix;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.AppTestSupport.waitAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.SplashActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.model.LoginModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher; a user logs in; a saved login goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    private static Activity afterSplash() throws Exception {
        SplashActivity splash = AppTestSupport.launch().get();
        Activity next = waitAndFollow(splash).get();
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstStartGoesFromSplashToLogin() throws Exception {
        Activity next = afterSplash();
        assertTrue(next instanceof LoginActivity);
        // On a first start the login screen is reached with the extra "login" set to "login".
        assertEquals("login", next.getIntent().getStringExtra("login"));
    }

    @Test
    public void seededAccountLogsInToItsRolesHome_wrongPasswordStays() throws Exception {
        LoginActivity a = (LoginActivity) afterSplash();
        ((EditText) a.findViewById(R.id.username_view)).setText("13900000001");
        ((EditText) a.findViewById(R.id.password_view)).setText("wrong");
        a.findViewById(R.id.login_view).performClick();
        // A wrong password leaves the user on the login screen: a toast shows, no screen starts,
        // and no login is saved.
        assertTrue(idleUntil(() -> AppTestSupport.lastToast() != null));
        assertEquals("账号或密码错误", AppTestSupport.lastToast());
        assertNull(nextStarted(a));
        assertNull(LitePal.findFirst(LoginModel.class));

        ((EditText) a.findViewById(R.id.password_view)).setText("123456");
        a.findViewById(R.id.login_view).performClick();
        // The login is saved before the home screen starts, so the test waits for it first. This
        // fix is fed to the location SDK during the wait in place of the default device fix.
        assertTrue(idleUntil(() -> LitePal.findFirst(LoginModel.class) != null, 30_000, gpsFix(31.7, 119.9)));
        UserMainActivity home = AppTestSupport.<UserMainActivity>waitAndFollow(a).get();
        assertEquals("8", LitePal.findFirst(LoginModel.class).getRoleType());
        // the owner's menu (role 8), not a technician's
        assertTrue(idleUntil(() -> texts(home.getWindow().getDecorView()).contains("保养手册")));
        assertFalse(texts(home.getWindow().getDecorView()).contains("派工单"));
    }

    @Test
    public void savedLoginGoesHome_unknownTokenBackToLogin() throws Exception {
        AppTestSupport.loginAs("13900000003", "123456");
        assertTrue(afterSplash() instanceof UserMainActivity);

        // With the token unknown, the start with the saved login goes back to login and the saved
        // LoginModel is deleted.
        TestBackend.fresh(); // the server forgets every token
        Activity next = afterSplash();
        assertTrue(next instanceof LoginActivity);
        assertNull(LitePal.findFirst(LoginModel.class));
    }
}

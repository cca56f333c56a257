/*
 * Robolectric tests of the login screen and of losing a session. login() fills and submits the
 * form without waiting, and each test then waits for the outcome it expects. Success and failure
 * are read from the isLogin preference and the stored token. The last test ends a new member's
 * session by logging in again through the API, then opens a screen that needs the token.
 */
package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.activity.ActivityLogin;
import com.activity.ActivityMywallet;
import com.common.LSharePreference;
import com.common.UserUntil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in with the phone and password, a wrong password, and being logged out when the server no longer knows the token. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    /**
     * This returns right after the tap, and the caller waits for the reply's effect.
     */
    private static Activity login(String phone, String password) {
        Activity screen = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        Account.type(screen, R.id.login_phone, phone);
        Account.type(screen, R.id.login_pwd, password);
        Account.tap(screen, R.id.login_btn);
        return screen;
    }

    private static boolean loggedIn() {
        return LSharePreference.getInstance(RuntimeEnvironment.getApplication()).getBoolean("isLogin");
    }

    @Test
    public void theMemberLogsInAndTheTokenIsKept() {
        Activity screen = login(AppRun.PHONE, AppRun.PASSWORD);
        // On success the login screen finishes itself, which shows that the reply has been
        // handled.
        AppRun.waitFor(screen::isFinishing);
        assertEquals("登录成功", Account.toast());
        assertTrue(loggedIn());
        // The stored token is kept at 32 characters, as the server issues it.
        assertEquals(32, UserUntil.getToken(screen).length());
    }

    @Test
    public void aWrongPasswordShowsTheHintAndKeepsNoToken() {
        Activity screen = login(AppRun.PHONE, "654321");
        Account.waitToast("密码错误");
        assertFalse(screen.isFinishing());
        assertFalse(loggedIn());
        // A failed login leaves the token as an empty string, not null.
        assertEquals("", UserUntil.getToken(screen));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsTheMemberOut() throws Exception {
        String phone = Account.newMember();
        Account.post("apps/login/login", "mphone", phone, "password", Account.PASSWORD); // a login elsewhere ends this one
        // The wallet screen sends the old token, which the server no longer accepts.
        Robolectric.buildActivity(ActivityMywallet.class).setup();
        Intent[] next = new Intent[1];
        // The wallet activity isn't kept, so the next started screen is read from the
        // application's shadow.
        AppRun.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ActivityLogin.class.getName(), next[0].getComponent().getClassName());
        // Being sent to login also clears the login flag and the token.
        assertFalse(loggedIn());
        assertEquals("", UserUntil.getToken(RuntimeEnvironment.getApplication()));
    }
}

/*
 * Covers setting a forgotten password anew and changing a known one, against what Account.listen
 * serves. Each test makes a member and fills the form through Account helpers. Success is judged
 * by the toast, whether the screen finishes, and which password AppRun.login then accepts. Screens
 * are opened with Account.counting, which the @After method closes.
 */
package org.obvaren.bralelor.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.activity.ActivityForgetPassword;
import com.activity.ActivityResetPassword;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password set anew with the SMS code, a wrong code, and a password changed with the old one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @After
    public void close() {
        // Runs after every test, failed ones included, so whatever Account.counting opened is
        // closed before the next test.
        Account.closeCounting();
    }

    /** The forgotten-password screen as the login screen opens it, filled in and sent with the code given. */
    private static Activity forgotten(String phone, String code) {
        // The type extra "1" is the intent the login screen sends when it opens this screen.
        Activity screen = Account.counting(ActivityForgetPassword.class, new Intent().putExtra("type", "1"));
        Account.type(screen, R.id.forgetpwd_phone, phone);
        // The code is requested before Account.smsCode reads the one sent to this phone.
        Account.tap(screen, R.id.forgetpwd_sendcode);
        String sent = Account.smsCode(phone);
        // A null code means the code that was sent; any other value is typed as given, which is
        // how the wrong-code test differs.
        Account.type(screen, R.id.forgetpwd_code, code == null ? sent : code);
        Account.type(screen, R.id.forgetpwd_pwd, "new456");
        Account.type(screen, R.id.register_repeat_pwd, "new456");
        Account.tap(screen, R.id.btn);
        return screen;
    }

    @Test
    public void aForgottenPasswordIsSetAnewWithTheSmsCode() throws Exception {
        String phone = Account.newMember();
        Activity screen = forgotten(phone, null);
        Account.waitToast("密码已重置，请登录");
        assertTrue(screen.isFinishing());
        AppRun.login(phone, "new456");
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        String phone = Account.newMember();
        Activity screen = forgotten(phone, "000000x");
        Account.waitToast("验证码错误");
        assertFalse(screen.isFinishing());
        // The refused reset must leave the original password working.
        AppRun.login(phone, Account.PASSWORD);
    }

    @Test
    public void aPasswordIsChangedWithTheOldOneAndTheSmsCode() throws Exception {
        String phone = Account.newMember();
        Activity data = Account.personData();
        Account.tap(data, R.id.rl_sign);
        // The reset screen is built from the intent that the data screen started when the sign row
        // was tapped.
        Activity screen = Account.counting(ActivityResetPassword.class, AppRun.started(data));
        Account.type(screen, R.id.register_phone, phone);
        Account.tap(screen, R.id.register_sendcode);
        Account.type(screen, R.id.register_code, Account.smsCode(phone));
        Account.type(screen, R.id.login_pwd_old, Account.PASSWORD);
        Account.type(screen, R.id.login_pwd_new, "new789");
        Account.type(screen, R.id.login_pwd_new_confirm, "new789");
        Account.tap(screen, R.id.submit);
        Account.waitToast("密码修改成功");
        assertTrue(screen.isFinishing());
        AppRun.login(phone, "new789");
    }
}

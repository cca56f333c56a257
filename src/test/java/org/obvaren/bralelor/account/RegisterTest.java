package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.activity.ActivityRegister;
import com.common.LSharePreference;
import com.common.UserUntil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.RobolectricTestRunner;

/** Registering with the SMS code that the server sends, and a second registration of the same phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @After
    public void close() {
        Account.closeCounting();
    }

    /** Fills the register screen (opened from the login screen, type "1") with the phone's SMS code and taps register. */
    private static Activity register(String phone) throws Exception {
        Activity screen = Account.counting(ActivityRegister.class, new Intent().putExtra("type", "1"));
        Account.type(screen, R.id.register_phone, phone);
        Account.tap(screen, R.id.register_sendcode);
        Account.type(screen, R.id.register_code, Account.smsCode(phone));
        Account.type(screen, R.id.register_pwd, "abc123");
        Account.type(screen, R.id.register_repeat_pwd, "abc123");
        Account.newTap();
        Account.tap(screen, R.id.register_btn);
        return screen;
    }

    @Test
    public void aNewPhoneRegistersAndIsLoggedIn() throws Exception {
        String phone = Account.newPhone();
        Activity screen = register(phone);
        AppRun.waitFor(screen::isFinishing);
        assertEquals("注册成功", Account.toast());
        assertTrue(LSharePreference.getInstance(screen).getBoolean("isLogin"));
        assertEquals(32, UserUntil.getToken(screen).length());
        AppRun.login(phone, "abc123"); // the member is kept with the password chosen
    }

    @Test
    public void aRegisteredPhoneIsRefused() throws Exception {
        Activity screen = register(AppRun.PHONE);
        Account.waitToast("该手机号已注册");
        assertFalse(screen.isFinishing());
        assertEquals("", UserUntil.getToken(screen));
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD); // the password stays
    }
}

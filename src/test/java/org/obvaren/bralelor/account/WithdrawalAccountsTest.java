/*
 * Exercises the accounts that withdrawals go to, each test with a new member. One test adds an
 * Alipay account through the withdrawal, select, manage and add screens. The others create
 * accounts with Account.post calls to the server, each after an SMS request, so Account.smsCode
 * has a fresh code. Lists are then read from a newly built manage screen and polled with
 * AppRun.waitFor until their row count is reached. The pullDown and spinner helpers drive that
 * screen's refresh layout with raw touch events and find the ProgressBar among its children.
 */
package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.activity.ActivityMyAddAcount;
import com.activity.ActivityMyManageAccount;
import com.activity.ActivityMySelectAccount;
import com.activity.ActivityMyWithdrawal;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.quarevex.FragmentMyAddAliPay;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The accounts that withdrawals go to: adding one with the SMS code, deleting a ticked one. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalAccountsTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    /**
     * A row without that id makes findViewById return null, and the call then throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anAlipayAccountIsAddedWithTheSmsCode() throws Exception {
        String phone = Account.newMember();
        Activity withdrawal = Robolectric.buildActivity(ActivityMyWithdrawal.class,
                new Intent().putExtra("wallet", "wallet_cash")).setup().get();
        // Goes on only once the preference mphone holds this member's phone, the phone whose SMS
        // code is read below.
        AppRun.waitFor(() -> phone.equals(LSharePreference.getInstance(withdrawal).getString("mphone")));
        Account.tap(withdrawal, R.id.ll_select);
        Activity select = Account.next(withdrawal, ActivityMySelectAccount.class);
        Account.tap(select, R.id.btn_manage);
        Activity manage = Account.next(select, ActivityMyManageAccount.class);
        Account.tap(manage, R.id.iv_image_add);
        Activity add = Account.next(manage, ActivityMyAddAcount.class);
        // The Alipay form is reached through the fragment's static factory rather than through the
        // add screen's views.
        View alipay = FragmentMyAddAliPay.newFragmentAddAliPay().getView();
        // The code is requested before Account.smsCode reads it for the phone.
        alipay.findViewById(R.id.btn_code).performClick();
        ((TextView) alipay.findViewById(R.id.et_code)).setText(Account.smsCode(phone));
        ((TextView) alipay.findViewById(R.id.et_account)).setText("pay@example.com");
        ((TextView) alipay.findViewById(R.id.et_name)).setText("张三");
        Account.newTap();
        alipay.findViewById(R.id.btn_save).performClick();
        Account.waitToast("添加成功");
        assertTrue(add.isFinishing());
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(ActivityMyManageAccount.class).setup().get()
                .findViewById(R.id.rv_view);
        // The list is polled until it holds one row, and that row must name the address just
        // added.
        AppRun.waitFor(() -> Account.rows(list) == 1);
        assertTrue(text(Account.row(list, 0), R.id.tv_account).contains("pay@example.com"));
    }

    @Test
    public void aTickedAccountIsDeleted() throws Exception {
        String phone = Account.newMember();
        String token = UserUntil.getToken(RuntimeEnvironment.getApplication());
        for (String account : new String[]{"one@example.com", "two@example.com"}) {
            // Each add is preceded by its own SMS request, so the captcha passed is the one just
            // sent for that account.
            Account.post("apps/register/smsVerify", "mphone", phone);
            Account.post("apps/member/withdrawalsAccountAdd", "token", token, "type", "1", "account", account,
                    "truename", "张三", "captcha", Account.smsCode(phone));
        }
        Activity manage = Robolectric.buildActivity(ActivityMyManageAccount.class).setup().get();
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> Account.rows(list) == 2);
        // The second row's account is read before the first row is ticked, so after the deletion
        // the lone row must be that one.
        String kept = text(Account.row(list, 1), R.id.tv_account);
        Account.row(list, 0).findViewById(R.id.cbx).performClick();
        Account.tap(manage, R.id.btn_save);
        Account.waitToast("删除成功");
        AppRun.waitFor(() -> Account.rows(list) == 1);
        assertEquals(kept, text(Account.row(list, 0), R.id.tv_account));
    }

    /** A finger that pulls the view down from its top and lets go. */
    private static void pullDown(View view) {
        // All four events share t as their down time and are 50 ms apart, at x 540. The finger
        // goes down at y 100, moves to 150 and then 600, and lifts at 600, a pull of 500 pixels.
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 150, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 540, ys[i], 0));
        }
    }

    /** The spinner that the pull-to-refresh layout shows, or null before it shows one. */
    private static ProgressBar spinner(ViewGroup refresh) {
        // Only direct children are searched, and the first ProgressBar found is returned.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ProgressBar) return (ProgressBar) refresh.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aPulledListStopsRefreshingOnceReloaded() throws Exception {
        String phone = Account.newMember();
        Account.post("apps/register/smsVerify", "mphone", phone);
        Account.post("apps/member/withdrawalsAccountAdd", "token", UserUntil.getToken(RuntimeEnvironment.getApplication()),
                "type", "1", "account", "one@example.com", "truename", "张三", "captcha", Account.smsCode(phone));
        Activity manage = Robolectric.buildActivity(ActivityMyManageAccount.class).setup().get();
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> Account.rows(list) == 1);
        Account.settle();
        ViewGroup refresh = (ViewGroup) manage.findViewById(R.id.refresh);
        pullDown(refresh);
        // The spinner is looked up right after the pull, so it must already be visible before the
        // reload ends.
        ProgressBar spinner = spinner(refresh);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        AppRun.waitFor(() -> spinner.getVisibility() == View.GONE);
        // The reload must leave the single account in place.
        assertEquals(1, Account.rows(list));
    }
}

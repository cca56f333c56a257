/*
 * Checks wallet and commission amounts against the server's data for one fixed member, whom
 * @Before logs in for every test. Each test reads an amount on screen with Account.amount, acts,
 * then builds a fresh screen to read it again. Because every test changes the same member's money,
 * each compares against the amounts it read first rather than fixed values. The withdraw helper
 * serves both balance and commission withdrawals. It returns the most the withdrawal screen
 * offered, for the caller to compare with its starting amount.
 */
package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bralelor.java.UnionpayActivity;

import com.activity.ActivityMyCommission;
import com.activity.ActivityMyWithdrawal;
import com.activity.ActivityMywallet;
import com.common.LSharePreference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet: its balance, a top-up, withdrawals of the balance and of the commission, and a withdrawal over the balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @Before
    public void login() throws Exception {
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
    }

    private static Activity wallet() {
        return Robolectric.buildActivity(ActivityMywallet.class).setup().get();
    }

    /** Withdraws the amount on the withdrawal screen that the screen opened; returns the most that it offered. */
    private static double withdraw(Activity from, String amount) {
        Activity screen = Account.next(from, ActivityMyWithdrawal.class);
        // The limit is read before typing, so the caller can check it against the balance or
        // commission it came from.
        double most = Account.amount(Account.shown(screen, R.id.tv_withdrawals_money));
        Account.type(screen, R.id.edit_money, amount);
        Account.tap(screen, R.id.btn_top_ups);
        Account.waitToast("提现申请已提交");
        assertTrue(screen.isFinishing());
        return most;
    }

    @Test
    public void aWithdrawalLowersTheBalance() {
        Activity wallet = wallet();
        double balance = Account.amount(Account.shown(wallet, R.id.tv_money));
        Account.tap(wallet, R.id.btn_withdraws);
        // The screen must offer the whole balance, and a new wallet must show 1.5 less; for
        // example 20.0 before and 18.5 after.
        assertEquals(balance, withdraw(wallet, "1.5"), 0.001);
        assertEquals(balance - 1.5, Account.amount(Account.shown(wallet(), R.id.tv_money)), 0.001);
    }

    @Test
    public void aWithdrawalOverTheBalanceIsRefused() {
        Activity wallet = wallet();
        double balance = Account.amount(Account.shown(wallet, R.id.tv_money));
        Account.tap(wallet, R.id.btn_withdraws);
        Activity screen = Account.next(wallet, ActivityMyWithdrawal.class);
        Account.shown(screen, R.id.tv_withdrawals_money);
        // Truncating and adding one always exceeds a non-negative balance: 12.5 becomes 13, and
        // 12.0 also becomes 13.
        Account.type(screen, R.id.edit_money, String.valueOf((long) balance + 1));
        Account.tap(screen, R.id.btn_top_ups);
        // The refusal comes as a dialog rather than a toast, and a new wallet screen must show the
        // balance unchanged.
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("您的余额不足提现哦~", ((TextView) refusal.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(screen.isFinishing());
        assertEquals(balance, Account.amount(Account.shown(wallet(), R.id.tv_money)), 0.001);
    }

    @Test
    public void aCommissionWithdrawalMovesItFromRestToWithdrawn() {
        Activity commission = Robolectric.buildActivity(ActivityMyCommission.class).setup().get();
        double rest = Account.amount(Account.shown(commission, R.id.tv_rest));
        double withdrawn = Account.amount(Account.shown(commission, R.id.tv_withdraw));
        Account.tap(commission, R.id.btn_ti);
        assertEquals(rest, withdraw(commission, "2"), 0.001);
        // A new commission screen is built so both figures come from the server again; withdrawing
        // 2 from a rest of 10 with 3 withdrawn must give 8 and 5.
        commission = Robolectric.buildActivity(ActivityMyCommission.class).setup().get();
        assertEquals(rest - 2, Account.amount(Account.shown(commission, R.id.tv_rest)), 0.001);
        assertEquals(withdrawn + 2, Account.amount(Account.shown(commission, R.id.tv_withdraw)), 0.001);
    }

    @Test
    public void aTopUpOpensTheChosenPayWayWithTheServersOrder() {
        Activity wallet = wallet();
        Account.shown(wallet, R.id.tv_money);
        Account.settle();
        Account.tap(wallet, R.id.btn_top_up);
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the pay ways have come
        Account.type(wallet, R.id.edit_money, "50");
        Account.tap(wallet, R.id.btn_top_ups);
        Dialog ways = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) ways.findViewById(R.id.rv_view);
        // Every row named 银联支付 is clicked; if none matches, nothing is chosen and confirm is still
        // clicked below.
        for (int i = 0; i < Account.rows(list); i++) {
            View row = Account.row(list, i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("银联支付")) row.performClick();
        }
        ways.findViewById(R.id.tv_confirm).performClick();
        // A one-slot array lets the lambda store the intent, since a lambda may capture only
        // effectively final locals.
        Intent[] pay = new Intent[1];
        AppRun.waitFor(() -> (pay[0] = AppRun.started(wallet)) != null);
        assertEquals(UnionpayActivity.class.getName(), pay[0].getComponent().getClassName());
        // The server's order number is kept in preferences under tn, and only its leading R is
        // checked.
        assertTrue(LSharePreference.getInstance(wallet).getString("tn").startsWith("R"));
    }
}

/*
 * Robolectric tests of two tabbed screens, connections and coupons, for the fixed member who is
 * logged in before each test. column() finds a tab's fragment and waits until its list has rows or
 * its note has text. It then lays out each row and reads one text view from it. The tests check
 * names on both connection levels and which coupon each coupon tab shows.
 */
package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.activity.ActivityMyConnection;
import com.activity.ActivityMyCoupon;
import com.quarevex.FragmentAppointCoupon;
import com.quarevex.FragmentMyConnectionOne;
import com.quarevex.FragmentMyConnectionTwo;
import com.quarevex.FragmentShopCoupon;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member's connections (whom they invited, and whom those invited) and their coupons, each on two tabs. */
@RunWith(RobolectricTestRunner.class)
public class MemberListsTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @Before
    public void login() throws Exception {
        // Each test logs in AppRun's fixed member, whose invitees and coupons the server already
        // holds.
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
    }

    /** The texts of a column of the tab's list, once its page has come (the list has rows, or the tab shows a note). */
    private static List<String> column(AppCompatActivity screen, Class<? extends Fragment> tab, int id) {
        Fragment fragment = null;
        // If several fragments of the class are present, the last one found is used.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) fragment = f;
        }
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rv_view);
        // Not every tab has this note view, so it may be null, and the wait below checks for that.
        TextView note = (TextView) fragment.getView().findViewById(R.id.tv_will_expire);
        // An empty tab has no rows, so text in its note is the sign that the page has come.
        AppRun.waitFor(() -> Account.rows(list) > 0 || note != null && note.getText().length() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < Account.rows(list); i++) {
            texts.add(((TextView) Account.row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void connectionsListTheInvitedByLevel() {
        AppCompatActivity screen = Robolectric.buildActivity(ActivityMyConnection.class).setup().get();
        assertTrue(column(screen, FragmentMyConnectionOne.class, R.id.tv_bank_name).contains("李四"));
        assertTrue(column(screen, FragmentMyConnectionTwo.class, R.id.tv_bank_name).contains("王五"));
    }

    @Test
    public void couponsListTheUnusedValidOnesByKind() {
        AppCompatActivity screen = Robolectric.buildActivity(ActivityMyCoupon.class).setup().get();
        // A toString of exactly one bracketed title means the appointed tab shows that one coupon
        // and no other.
        assertEquals("[平台指定优惠券]", column(screen, FragmentAppointCoupon.class, R.id.tv_title).toString());
        // That coupon must appear on the platform-appointed tab only, not among the shop coupons.
        assertFalse(column(screen, FragmentShopCoupon.class, R.id.tv_title).contains("平台指定优惠券"));
    }
}

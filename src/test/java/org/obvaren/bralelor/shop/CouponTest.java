/*
 * Checks the list of coupons to receive and the history of used ones under Robolectric, reading
 * each list as the joined text of its rows.
 */
package org.obvaren.bralelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activity.ActivityGetCoupon;
import com.activity.ActivityHistoryCoupon;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coupons to receive, and the member's used ones. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @BeforeClass
    public static void serve() {
        // Runs once before any test in this class, ahead of the screens' requests.
        AppRun.serve();
    }

    /**
     * Returns only once the adapter's data holds exactly count rows, so a list that shrinks after
     * a change is awaited too.
     */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> ((BaseQuickAdapter<?>) list.getAdapter()).getData().size() == count);
        return list;
    }

    /**
     * Joins the texts of every row the adapter's data holds, so one contains check covers the
     * whole list.
     */
    private static String texts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((BaseQuickAdapter<?>) list.getAdapter()).getData().size(); i++) out.append(ShopRun.texts(ShopRun.row(list, i)));
        return out.toString();
    }

    @Test
    public void aReceivedCouponLeavesTheListOfThoseToReceive() throws Exception {
        ShopRun.newMember();
        // A new member sees 3 coupons to receive, and 去年的满减券 is not among them.
        Activity screen = Robolectric.buildActivity(ActivityGetCoupon.class, new Intent().putExtra("companyid", "")).setup().get();
        RecyclerView list = rows(screen, 3);
        assertFalse(texts(list).contains("去年的满减券"));
        // Only the row containing 五金店铺券 has its btn_get tapped. After the toast, the list must
        // reload to 2 rows without it.
        for (int i = 0; i < 3; i++) {
            View row = ShopRun.row(list, i);
            if (ShopRun.texts(row).contains("五金店铺券")) row.findViewById(R.id.btn_get).performClick();
        }
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("领取成功", ShopRun.toast());
        assertFalse(texts(rows(screen, 2)).contains("五金店铺券"));
    }

    @Test
    public void theHistoryListsTheUsedCouponsOfAKind() throws Exception {
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
        // The type 2 history of the logged-in account must show 2 rows, holding both 五金店铺券 and
        // 去年的满减券.
        Activity screen = Robolectric.buildActivity(ActivityHistoryCoupon.class, new Intent().putExtra("type", "2")).setup().get();
        String shown = texts(rows(screen, 2));
        assertTrue(shown, shown.contains("五金店铺券") && shown.contains("去年的满减券"));
    }
}

package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.activity.ActivityMyCollect;
import com.common.UserUntil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The member's product collection: the list with the products' present prices, and deleting a ticked row. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @Test
    public void collectedProductsAreListedAndOneIsDeleted() throws Exception {
        Account.newMember();
        String token = UserUntil.getToken(RuntimeEnvironment.getApplication());
        for (String product : new String[]{"1", "6"}) {
            Account.post("apps/general/collectAdd", "token", token, "aid", product, "favorite_category", "2");
        }
        // as the member page's "产品收藏" tile opens it
        Activity screen = Robolectric.buildActivity(ActivityMyCollect.class, new Intent()
                .putExtra("id", "产品收藏").putExtra("favorite_category", 2)).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_collect);
        AppRun.waitFor(() -> Account.rows(list) == 2);
        String kept = title(list, 0);
        assertEquals("小型数控车床液压千斤顶", kept.equals("液压千斤顶") ? title(list, 1) + kept : kept + title(list, 1));
        // the jack shows the price it sells at now (its flash-sale price), not its list price
        assertEquals("139", text(list, kept.equals("液压千斤顶") ? 0 : 1, R.id.tvPrice1));
        Account.tap(screen, R.id.btn_manage_or_complete);
        Account.row(list, 1).findViewById(R.id.cbx).performClick();
        Account.tap(screen, R.id.tvDelete);
        Account.tapDialog(R.id.dialog_custom_negative);
        Account.waitToast("删除成功");
        AppRun.waitFor(() -> Account.rows(list) == 1);
        assertEquals(kept, title(list, 0));
    }

    private static String title(RecyclerView list, int row) {
        return text(list, row, R.id.tv_title);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) Account.row(list, row).findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests of the collections screen, opened with the intent extras that the member
 * page's tiles pass. Each test starts from a member who has just registered, so only what the test
 * collects is listed. twoProductsCollected() sets up two product collections through the server's
 * API before the screen opens. Deletion is checked four ways: ticking rows in edit mode, ticking
 * after a second page is loaded, ticking after a tick left on a closed screen, and swiping a row
 * open.
 */
package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityMyCollect;
import com.common.UserUntil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The member's collections: the products with their present prices, deleting a ticked row (also once a second page
 * is loaded) and deleting a row by its own button.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @Test
    public void collectedProductsAreListedAndOneIsDeleted() throws Exception {
        Activity screen = Robolectric.buildActivity(ActivityMyCollect.class, twoProductsCollected()).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_collect);
        // The list fills only once the server replies, so both collections must be in before any
        // row is read.
        AppRun.waitFor(() -> Account.rows(list) == 2);
        String kept = title(list, 0);
        // The server's order of the two rows isn't fixed, so the titles are joined in one order:
        // if row 0 is the jack, row 1's title goes first.
        assertEquals("小型数控车床液压千斤顶", kept.equals("液压千斤顶") ? title(list, 1) + kept : kept + title(list, 1));
        // the jack shows the price it sells at now (its flash-sale price), not its list price
        assertEquals("139", text(list, kept.equals("液压千斤顶") ? 0 : 1, R.id.tvPrice1));
        // The manage button turns on edit mode, which shows each row's tick box and the delete
        // bar.
        Account.tap(screen, R.id.btn_manage_or_complete);
        Account.row(list, 1).findViewById(R.id.cbx).performClick();
        Account.tap(screen, R.id.tvDelete);
        // In this screen's confirm dialog, the button with the negative id carries out the delete.
        Account.tapDialog(R.id.dialog_custom_negative);
        Account.waitToast("删除成功");
        // The list reloads after the toast, so the test waits for it to drop to one row.
        AppRun.waitFor(() -> Account.rows(list) == 1);
        assertEquals(kept, title(list, 0));
    }

    @Test
    public void aRowDeletedAfterLoadingMoreLeavesTheFirstPage() throws Exception {
        // The phone goes into each post's text, so a search by it finds only this member's posts.
        String phone = Account.newMember();
        String token = UserUntil.getToken(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 12; i++) {
            Account.post("apps/circle/add", "token", token, "cid", "1", "content", "第" + i + "台车床转让 " + phone);
        }
        List<String> posts = new ArrayList<>();
        // Twelve posts span two pages (ten and two, as deleteTheFirstAfterLoadingMore expects), so
        // both pages are read to get every id.
        for (int page = 1; page <= 2; page++) {
            JSONArray found = new JSONObject(Account.get("apps/circle/index?page=" + page + "&title=" + phone))
                    .getJSONArray("list");
            for (int i = 0; i < found.length(); i++) posts.add(found.getJSONObject(i).getString("id"));
        }
        for (String post : posts) {
            Account.post("apps/general/collectAdd", "token", token, "aid", post, "favorite_category", "5");
            // its author takes the post down again (the collection stays): the circle's feeds stay as they are
            Account.post("apps/circle/del", "token", token, "id", post);
        }
        // as the member page's "圈子收藏" tile opens it
        Activity screen = Robolectric.buildActivity(ActivityMyCollect.class, new Intent()
                .putExtra("id", "圈子收藏").putExtra("favorite_category", 5)).setup().get();
        // The query names the first page of category-5 collections, which the list must show after
        // the delete.
        Account.deleteTheFirstAfterLoadingMore(screen, (RecyclerView) screen.findViewById(R.id.rv_collect),
                R.id.btn_manage_or_complete, R.id.tv_title, "apps/member/collect?favorite_category=5&page=1&token=" + token,
                "collect", "title");
    }

    @Test
    public void aRowTickedOnAClosedListIsNotDeletedWithTheNextOnesTicks() throws Exception {
        Intent products = twoProductsCollected();
        Activity first = Robolectric.buildActivity(ActivityMyCollect.class, products).setup().get();
        RecyclerView list = (RecyclerView) first.findViewById(R.id.rv_collect);
        AppRun.waitFor(() -> Account.rows(list) == 2);
        // kept is the row that gets ticked on the first screen and must then survive.
        String kept = title(list, 0);
        Account.tap(first, R.id.btn_manage_or_complete);
        Account.row(list, 0).findViewById(R.id.cbx).performClick();
        // The first screen closes with its tick never confirmed.
        first.finish();
        Activity again = Robolectric.buildActivity(ActivityMyCollect.class, products).setup().get();
        RecyclerView shown = (RecyclerView) again.findViewById(R.id.rv_collect);
        AppRun.waitFor(() -> Account.rows(shown) == 2);
        Account.tap(again, R.id.btn_manage_or_complete);
        // This ticks whichever row is not kept; if the earlier tick carried over to the new
        // screen, both rows would go.
        Account.row(shown, kept.equals(title(shown, 0)) ? 1 : 0).findViewById(R.id.cbx).performClick();
        Account.tap(again, R.id.tvDelete);
        Account.tapDialog(R.id.dialog_custom_negative);
        Account.waitToast("删除成功");
        // The test waits for any change and then demands exactly one row, so deleting both would
        // fail here.
        AppRun.waitFor(() -> Account.rows(shown) != 2);
        assertEquals(1, Account.rows(shown));
        assertEquals(kept, title(shown, 0));
    }

    @Test
    public void aRowsOwnDeleteButtonDeletesIt() throws Exception {
        Activity screen = Robolectric.buildActivity(ActivityMyCollect.class, twoProductsCollected()).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_collect);
        AppRun.waitFor(() -> Account.rows(list) == 2);
        String kept = title(list, 1);
        View row = Account.row(list, 0);
        // the row slides open to the left, showing its delete button
        int y = (row.getTop() + row.getBottom()) / 2;
        long t = SystemClock.uptimeMillis();
        // This is a 500-pixel drag to the left: down at x 1000, moves from 900 to 500 in steps of
        // 100, and up at 500.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int x = 900; x >= 500; x -= 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, y, 0));
        // When the row is fully slid open, its horizontal scroll equals the delete button's width.
        assertEquals(row.findViewById(R.id.tv_delete).getWidth(), row.getScrollX());
        row.findViewById(R.id.tv_delete).performClick();
        Account.waitToast("删除成功");
        // This is checked right after the toast, so the row must already be out of the adapter by
        // then.
        assertEquals(1, Account.rows(list));
        assertEquals(kept, title(list, 0));
    }

    /** A new member collects two products; the screen is opened as the member page's "产品收藏" tile opens it. */
    private static Intent twoProductsCollected() throws Exception {
        // Each call registers a new member, so these two products are the only collections.
        Account.newMember();
        String token = UserUntil.getToken(RuntimeEnvironment.getApplication());
        // Products 1 and 6 go into collection category 2, the category that the products tile
        // passes.
        for (String product : new String[]{"1", "6"}) {
            Account.post("apps/general/collectAdd", "token", token, "aid", product, "favorite_category", "2");
        }
        return new Intent().putExtra("id", "产品收藏").putExtra("favorite_category", 2);
    }

    private static String title(RecyclerView list, int row) {
        return text(list, row, R.id.tv_title);
    }

    /**
     * Account.row lays the list out at 1080x1920 before the row's text view is read.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) Account.row(list, row).findViewById(id)).getText().toString();
    }
}

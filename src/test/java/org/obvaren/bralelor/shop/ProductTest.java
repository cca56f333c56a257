/*
 * Covers product search and its history, the product detail, adding to the cart, the flash-sale
 * list and paging through a category's search results. Screens are built directly from intents,
 * and a started screen is read back through AppRun.started. Cart tests go through buy, which fills
 * in and confirms the detail's dialog and returns the last toast. Three of the four buy tests
 * start with ShopRun.newMember, and the spec test logs in as the seeded member.
 */
package org.obvaren.bralelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.activity.ActivityProductDetail;
import com.activity.ActivitySearch;
import com.activity.ActivitySearchEnter;
import com.activity.ActivitySecondaryClassify;
import com.activity.ActivityShoppingCar;
import com.activity.ActivityTimelimit;
import com.cjj.MaterialRefreshLayout;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.db.KeyWordBean;
import com.db.SQLKeyWord;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finding a product, its detail page, and putting it into the cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    private static Activity search(String keyword) {
        // title carries the keyword and id carries the search kind "产品搜索", the same value the
        // history test saves its entries under.
        Intent intent = new Intent().putExtra("title", keyword).putExtra("id", "产品搜索");
        return Robolectric.buildActivity(ActivitySearchEnter.class, intent).setup().get();
    }

    private static ActivityProductDetail detail(String id) {
        ActivityProductDetail screen = Robolectric.buildActivity(ActivityProductDetail.class, new Intent().putExtra("id", id)).setup().get();
        // The title text appearing is taken as the sign that the detail has loaded.
        AppRun.waitFor(() -> ShopRun.text(screen.findViewById(R.id.title)).length() > 0);
        return screen;
    }

    @Test
    public void searchingProductsListsThoseOnSaleWhoseTitleHoldsTheWords() {
        Activity screen = search("车床");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        AppRun.waitFor(() -> list.getAdapter() != null);
        // Exactly one product matches, and tapping its row must start the detail for product "1".
        assertEquals(1, list.getAdapter().getItemCount());
        ShopRun.row(list, 0).performClick();
        Intent next = AppRun.started(screen);
        assertEquals(ActivityProductDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    /** With more history than the screen holds, a tap on the last row in sight searches that entry again. */
    @Test
    public void theLastHistoryRowInSightSearchesItAgain() {
        SQLKeyWord history = new SQLKeyWord(RuntimeEnvironment.getApplication());
        // Saves 30 history entries, "车床1" to "车床30", under the product search kind.
        for (int i = 1; i <= 30; i++) {
            KeyWordBean bean = new KeyWordBean();
            bean.setKeyword("车床" + i);
            bean.setSearch_id("产品搜索");
            history.insert(bean);
        }
        Activity screen = Robolectric.buildActivity(ActivitySearch.class, new Intent().putExtra("id", "产品搜索")).setup().get();
        ListView rows = screen.findViewById(R.id.lv_history);
        int last = rows.getLastVisiblePosition();
        // The list must scroll, so the last visible position has to be above 0 and below 30.
        assertTrue(last > 0 && last < 30);
        // performItemClick needs the child view, whose index is the adapter position minus the
        // first visible position.
        rows.performItemClick(rows.getChildAt(last - rows.getFirstVisiblePosition()), last, last);
        Intent next = AppRun.started(screen);
        assertEquals(ActivitySearchEnter.class.getName(), next.getComponent().getClassName());
        // The test expects the history newest first, so position p holds "车床" + (30 - p). For
        // example, with last visible position 9 the tap must search "车床21".
        assertEquals("车床" + (30 - last), next.getStringExtra("title"));
    }

    @Test
    public void aSearchWithoutResultsSaysSo() {
        Activity screen = search("潜水艇");
        View none = screen.findViewById(R.id.tv_nodata);
        // tv_nodata becoming visible marks the empty result, and the list must then hold no items.
        AppRun.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void theDetailShowsTheProductAtItsFlashSalePrice() {
        ActivityProductDetail screen = detail("5");
        assertEquals("组合扳手套装", ShopRun.text(screen.findViewById(R.id.title)));
        // The flash-sale price "¥79.00" is shown, and llactivity must be visible.
        assertEquals("¥79.00", ShopRun.text(screen.findViewById(R.id.tvPrice1)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llactivity).getVisibility());
        assertEquals("华南五金工具厂", ShopRun.text(screen.findViewById(R.id.company_name)));
        assertEquals("选择 规格 ", ShopRun.text(screen.findViewById(R.id.tv_chooseguige)));
        // 液压千斤顶, on flash sale too, has no original price to strike through
        assertEquals("", ShopRun.text(detail("6").findViewById(R.id.tv_old_price)));
    }

    @Test
    public void theChosenCountGoesIntoTheCart() throws Exception {
        ShopRun.newMember();
        // Buys 2 of product 6. The cart's first row must then name the product and show "x2".
        assertEquals("已加入购物车", buy(detail("6"), "2"));

        Activity cart = Robolectric.buildActivity(ActivityShoppingCar.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> !((BaseQuickAdapter<?>) rows.getAdapter()).getData().isEmpty());
        String row = ShopRun.texts(ShopRun.row(rows, 0));
        assertTrue(row, row.contains("液压千斤顶") && row.contains("x2"));
    }

    /** Puts the count into the cart from the detail's dialog; returns the toast shown last. */
    private static String buy(ActivityProductDetail screen, String count) {
        // The count goes into the latest dialog's et_num, so this relies on tv_buy having just
        // shown that dialog.
        screen.findViewById(R.id.tv_buy).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_num)).setText(count);
        ShopRun.tapInDialog(R.id.btn_ok);
        // The wait needs a toast that is not empty and does not start with "{".
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty() && !ShopRun.toast().startsWith("{"));
        return ShopRun.toast();
    }

    @Test
    public void puttingAProductIntoTheCartShowsTheServersWordsAlone() throws Exception {
        ShopRun.newMember();
        ActivityProductDetail screen = detail("6");
        // Counting toasts before the purchase lets the test require exactly one new toast.
        int before = ShadowToast.shownToastCount();
        assertEquals("已加入购物车", buy(screen, "1"));
        assertEquals(1, ShadowToast.shownToastCount() - before);
    }

    @Test
    public void aProductWithSpecsWantsOneChosenFirst() throws Exception {
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
        ActivityProductDetail screen = detail("1");
        // Product 1 needs a "型号" chosen first. Buying without one must be turned down, and the
        // chosen-spec text stays empty.
        assertEquals("请选择 型号 ", buy(screen, "1"));
        assertEquals("", ShopRun.text(screen.findViewById(R.id.tv_chooseguige1)));
    }

    @Test
    public void moreThanTheStockIsRefused() throws Exception {
        ShopRun.newMember();
        // Asking for 6 of product 2 must be refused for lack of stock.
        assertEquals("库存不足", buy(detail("2"), "6"));
    }

    @Test
    public void theFlashSaleListsItsProducts() {
        Activity screen = Robolectric.buildActivity(ActivityTimelimit.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> !((BaseQuickAdapter<?>) list.getAdapter()).getData().isEmpty());
        // The flash sale's data must hold 2 entries, with row 0 showing "五金限时特惠".
        assertEquals(2, ((BaseQuickAdapter<?>) list.getAdapter()).getData().size());
        assertTrue(ShopRun.texts(ShopRun.row(list, 0)).contains("五金限时特惠"));
    }

    /** A category's product list (as the category screen opens it) searched for products beyond one page. */
    @Test
    public void aSearchLoadedToItsEndKeepsShowingWhatItFound() throws Exception {
        // Eleven products make two pages of 10, so a second load is needed. They are withdrawn in
        // finally even when an assertion fails.
        List<String> ids = ShopRun.publish("翻页样品", 11);
        try {
            ActivitySecondaryClassify screen = Robolectric.buildActivity(ActivitySecondaryClassify.class,
                    new Intent().putExtra("cid", "26")).setup().get();
            RecyclerView list = screen.findViewById(R.id.rv_product);
            // Waits for the category's own products first, so the search below replaces an already
            // loaded list.
            ShopRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            ((EditText) screen.findViewById(R.id.edittext)).setText("翻页样品");
            screen.findViewById(R.id.btn_search).performClick();
            // Ten rows is the first page, and the title check makes sure they are the search
            // result.
            ShopRun.await(() -> list.getAdapter().getItemCount() == 10 && ShopRun.texts(ShopRun.row(list, 0)).contains("翻页样品"));
            MaterialRefreshLayout refresh = screen.findViewById(R.id.refresh);
            ShopRun.loadMore(refresh);
            ShopRun.await(() -> list.getAdapter().getItemCount() == 11);
            // a last load-more finds no more
            ShopRun.loadMore(refresh);
            // After the last load-more, either loadend shows or a toast appears. The list must
            // stay at 11 with its last row still a search result, and no toast may have been
            // shown.
            View end = screen.findViewById(R.id.loadend);
            ShopRun.await(() -> end.getVisibility() == View.VISIBLE || !ShopRun.toast().isEmpty());
            assertEquals(11, list.getAdapter().getItemCount());
            assertTrue(ShopRun.texts(ShopRun.row(list, 10)).contains("翻页样品"));
            assertEquals("", ShopRun.toast());
        } finally {
            ShopRun.withdraw(ids);
        }
    }
}

/*
 * Drives the main home activity under Robolectric and checks what each home template shows and
 * where its taps lead. AppRun.serve runs once before the class. Each test picks the template by
 * writing "index_template" into LSharePreference before the activity is built. A screen that a tap
 * starts is read back through AppRun.started and then built by hand from that same intent, which
 * is how a test walks from one screen to the next. Lists fill in after setup, so every check on
 * loaded data first waits through AppRun.waitFor or ShopRun.await.
 */
package org.obvaren.bralelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.ActivityClassifyProduct;
import com.activity.ActivityMainHome;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySecondaryClassify;
import com.activity.ActivityShopClassify;
import com.common.LSharePreference;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.quarevex.FragmentHome1;
import com.quarevex.FragmentHome2;
import com.quarevex.FragmentNear;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's shop tabs: the home page of each template and the shops near the member. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once before any test in the class, so every test here relies on AppRun.serve having
     * already been done.
     */
    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    /**
     * Writes the template before the activity is built, so the value is already stored when
     * setup() takes the activity through create, start and resume. Writing it afterwards would
     * leave the screen on whatever template was stored last.
     */
    private static ActivityMainHome home(String template) {
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("index_template", template);
        return Robolectric.buildActivity(ActivityMainHome.class).setup().get();
    }

    /** The position of the first row that shows the text. */
    private static int rowWith(RecyclerView list, String text) {
        // Walks every adapter position and matches on the joined text of the row's views, so a
        // product is found by what its row shows rather than by its id. Returns -1 when no row
        // contains the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (ShopRun.texts(ShopRun.row(list, i)).contains(text)) return i;
        }
        return -1;
    }

    @Test
    public void templateOneShowsTheHomeSectionsAndOpensAProduct() {
        ActivityMainHome home = home("1");
        View page = ShopRun.fragment(home, FragmentHome2.class).getView();
        TextView title = page.findViewById(R.id.tvToolBar);
        // The toolbar title is filled in only once the page's data arrives. Waiting for it keeps
        // the equality check and the category and brand counts below from racing that load.
        AppRun.waitFor(() -> title.getText().length() > 0);
        assertEquals("机械商城", title.getText().toString());
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rv_category)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_brand)).getAdapter().getItemCount());
        RecyclerView products = page.findViewById(R.id.rv_product);
        // A result of -1 means no row on this page shows that product, and that is what the test
        // expects for this title.
        assertEquals(-1, rowWith(products, "二手普通车床"));
        // The tapped row must start the detail screen with that product's id, "6", as the two
        // asserts on the started intent check.
        ShopRun.row(products, rowWith(products, "液压千斤顶")).performClick();
        Intent next = AppRun.started(home);
        assertEquals(ActivityProductDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("id"));

        // a product category: 工程机械's second level 叉车 has no third level and opens its products itself
        ShopRun.row(page.findViewById(R.id.rv_category_product), 1).performClick();
        // The classify screen is built from the very intent the category tap started, so whatever
        // extras the tap put on it reach the new screen.
        ActivityClassifyProduct classify = Robolectric.buildActivity(ActivityClassifyProduct.class, AppRun.started(home)).setup().get();
        RecyclerView children = classify.findViewById(R.id.rv_view);
        // The child categories arrive after setup, so row 0 is tapped only once the adapter holds
        // at least one item.
        AppRun.waitFor(() -> children.getAdapter().getItemCount() > 0);
        // The click goes to the row's tv_title view and not to the row itself. The intent it
        // starts must name the secondary classify screen with cid "26".
        ShopRun.row(children, 0).findViewById(R.id.tv_title).performClick();
        next = AppRun.started(classify);
        assertEquals(ActivitySecondaryClassify.class.getName(), next.getComponent().getClassName());
        assertEquals("26", next.getStringExtra("cid"));
    }

    /** The product list that the home page's products button opens, once its first page is in. */
    private static ActivityProduct productList() {
        // Always uses template 1, whose FragmentHome2 page holds the ll_product button.
        ActivityMainHome home = home("1");
        ShopRun.fragment(home, FragmentHome2.class).getView().findViewById(R.id.ll_product).performClick();
        ActivityProduct screen = Robolectric.buildActivity(ActivityProduct.class, AppRun.started(home)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_product);
        // Waits only for an adapter to be set, not for rows; callers that need rows wait for them
        // themselves.
        AppRun.waitFor(() -> list.getAdapter() != null);
        return screen;
    }

    @Test
    public void theProductsButtonListsTheProductsSortedByPriceEitherWay() {
        ActivityProduct screen = productList();
        RecyclerView list = screen.findViewById(R.id.rv_product);
        // Each click on llPrice flips the price order. After the first click the test expects
        // "组合扳手套装" in row 0, and after the second "电动叉车", so the two products sit at opposite
        // ends.
        screen.findViewById(R.id.llPrice).performClick();
        AppRun.waitFor(() -> ShopRun.texts(ShopRun.row(list, 0)).contains("组合扳手套装"));
        screen.findViewById(R.id.llPrice).performClick();
        AppRun.waitFor(() -> ShopRun.texts(ShopRun.row(list, 0)).contains("电动叉车"));
    }

    @Test
    public void aSearchThatFindsNothingShowsNoProducts() {
        ActivityProduct screen = productList();
        RecyclerView list = screen.findViewById(R.id.rv_product);
        ((EditText) screen.findViewById(R.id.edittext)).setText("没有这种产品");
        screen.findViewById(R.id.btnsearch).performClick();
        // The keyword matches no product, so the list's adapter must end up with zero items.
        ShopRun.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aSortTabAfterALoadMoreListsFromTheFirstPage() throws Exception {
        // Publishes 11 products sharing one title so a first page of 10 cannot hold them all. The
        // finally block withdraws them by the returned ids even when an assertion fails, so later
        // tests do not see them.
        List<String> ids = ShopRun.publish("翻页样品", 11);
        try {
            ActivityProduct screen = productList();
            RecyclerView list = screen.findViewById(R.id.rv_product);
            ((EditText) screen.findViewById(R.id.edittext)).setText("翻页样品");
            screen.findViewById(R.id.btnsearch).performClick();
            // Ten rows is the first page. The title check makes sure this is the search result and
            // not an unfiltered list that happens to hold 10 rows.
            ShopRun.await(() -> list.getAdapter().getItemCount() == 10 && ShopRun.texts(ShopRun.row(list, 0)).contains("翻页样品"));
            String first = ShopRun.texts(ShopRun.row(list, 0));
            // One load-more brings the eleventh product, for 11 rows in all.
            ShopRun.loadMore(screen.findViewById(R.id.refresh));
            ShopRun.await(() -> list.getAdapter().getItemCount() == 11);
            // Keeps the adapter object so the sort-tab click can be recognised by the list getting
            // a new adapter, rather than by a change in count.
            RecyclerView.Adapter<?> loaded = list.getAdapter();
            screen.findViewById(R.id.tvcommon).performClick();
            ShopRun.await(() -> list.getAdapter() != loaded);
            // After the tvcommon tab the list must start again from page one: row 0 matches the
            // row seen before paging, and only 10 rows are shown, not 11.
            assertEquals(first, ShopRun.texts(ShopRun.row(list, 0)));
            assertEquals(10, list.getAdapter().getItemCount());
        } finally {
            ShopRun.withdraw(ids);
        }
    }

    @Test
    public void templateTwoShowsTheOtherHomePage() {
        // Template 2 puts FragmentHome1 on the main screen in place of FragmentHome2.
        ActivityMainHome home = home("2");
        View page = ShopRun.fragment(home, FragmentHome1.class).getView();
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // getTitle can be null before the data arrives, hence the null check before length.
        AppRun.waitFor(() -> toolbar.getTitle() != null && toolbar.getTitle().length() > 0);
        assertEquals("机械商城", toolbar.getTitle().toString());
        RecyclerView categories = page.findViewById(R.id.rv_category);
        assertEquals(4, categories.getAdapter().getItemCount());
        // Only a lower bound on the product count is asserted.
        assertTrue(((RecyclerView) page.findViewById(R.id.rv_product)).getAdapter().getItemCount() >= 5);
        // Tapping the second category must start the shop classify screen with id "12".
        ShopRun.row(categories, 1).performClick();
        Intent next = AppRun.started(home);
        assertEquals(ActivityShopClassify.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("id"));
    }

    @Test
    public void theNearTabListsTheApprovedShopsNearestFirst() {
        // The property is set before the activity is built and cleared in finally, so later tests
        // do not inherit it. The first number is the latitude, as the "locLat" check below shows.
        System.setProperty("amap.location", "31.23,121.47");
        try {
            ActivityMainHome home = home("1");
            // mRelTwo switches to the near tab. FragmentNear may not exist before that, so the
            // wait checks both the fragment and its view.
            home.mBinding.mRelTwo.performClick();
            AppRun.waitFor(() -> ShopRun.fragment(home, FragmentNear.class) != null
                    && ShopRun.fragment(home, FragmentNear.class).getView() != null);
            RecyclerView list = ShopRun.fragment(home, FragmentNear.class).getView().findViewById(R.id.rv);
            // The adapter may still be unset or empty at first, so the wait looks for at least one
            // shop in its data.
            AppRun.waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?>) list.getAdapter()).getData().isEmpty());
            assertEquals(2, ((BaseQuickAdapter<?>) list.getAdapter()).getData().size());
            assertTrue(ShopRun.texts(ShopRun.row(list, 0)).contains("示例机械有限公司"));
            // The distance text is parsed as a whole number. The nearest shop must come first and
            // its distance must be above 1000000, and the assert message prints both values if
            // this fails.
            long first = Long.parseLong(ShopRun.text(ShopRun.row(list, 0).findViewById(R.id.tvDistance)));
            long second = Long.parseLong(ShopRun.text(ShopRun.row(list, 1).findViewById(R.id.tvDistance)));
            assertTrue(first + " " + second, first > 1000000 && first < second);
            // The location from the property is also stored in the preferences under "locLat".
            assertEquals("31.23", LSharePreference.getInstance(home).getString("locLat"));
        } finally {
            System.clearProperty("amap.location");
        }
    }
}

/*
 * Logs in as ShopRun.MERCHANT before every test and drives the merchant screens: the shop entries
 * on the member page, product search and groups, the order manager, the order detail and refusing
 * a refund. Screens are opened straight from intents that open builds. The screen a tap starts is
 * read from the application's queue of started activities, through started or AppRun.started.
 * Several tests change shared data, such as moving a product between groups or refusing the refund
 * on order 502, so order502 finds a row by its order number rather than by position. The dialog
 * helpers read ShadowDialog's latest dialog, so they must run right after the tap that shows it.
 */
package org.obvaren.bralelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.activity.ActivityCompanyNew;
import com.activity.ActivityMainHome;
import com.activity.ActivityOrderManageDetail;
import com.activity.ActivityOrderManager;
import com.activity.ActivityProductManageGroupProductList;
import com.activity.ActivityProductManageSearch;
import com.activity.ActivityRefuseRefund;
import com.activity.ActivityShopManagement;
import com.common.LSharePreference;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.MemberEntity.ListBean.SectionBean.SectionItemsBean;
import com.entity.ProductManageGroupProductListEntity;
import com.entity.ProductManageSearchEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The seeded merchant's shop, reached from the member page: its products and groups, the orders placed with it, a refund refused. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    /**
     * Runs before each test, so a test that logs in as the buyer or creates a new member changes
     * the session only until the next test starts.
     */
    @Before
    public void login() throws Exception {
        AppRun.login(ShopRun.MERCHANT, AppRun.PASSWORD);
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Extras are read as key and value pairs, for example "id", "1", "type", "" puts id=1 and
        // type="". An odd count would make extras[i + 1] throw ArrayIndexOutOfBoundsException, and
        // no extras give an empty intent.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView list) {
        // Unchecked cast: the caller picks T, and a wrong choice only fails with
        // ClassCastException when an element is used as T.
        return ((BaseQuickAdapter<T>) list.getAdapter()).getData();
    }

    private static List<String> productTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads titles from the adapter's data and not from laid-out rows, so products outside the
        // visible rows count too.
        for (ProductManageSearchEntity.ListBean.ProductListBean p : MerchantTest.<ProductManageSearchEntity.ListBean.ProductListBean>data(list)) {
            titles.add(p.getTitle());
        }
        return titles;
    }

    /**
     * Opens the group's product screen with a fixed title and waits for at least one row. On a
     * group with no products the wait is never met.
     */
    private static List<ProductManageGroupProductListEntity.ListBean.ProductListBean> group(String id) {
        Activity screen = open(ActivityProductManageGroupProductList.class, "id", id, "title", "分组");
        RecyclerView list = screen.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return data(list);
    }

    private static Intent started() {
        // Takes the next started activity off Robolectric's application shadow, so each call uses
        // up one intent and returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The member page's "more" list, once loaded, and the hrefs of its entries. */
    private static RecyclerView more(List<String> hrefs) {
        // Template 1 is stored first, so the main screen is built the same way every time.
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("index_template", "1");
        Activity home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        // m_rel_my switches to the member page. rv_more may not exist until then, hence the await
        // on both the view and its adapter.
        home.findViewById(R.id.m_rel_my).performClick();
        ShopRun.await(() -> home.findViewById(R.id.rv_more) != null && ((RecyclerView) home.findViewById(R.id.rv_more)).getAdapter() != null);
        RecyclerView more = home.findViewById(R.id.rv_more);
        // Collects each entry's href in adapter order, so hrefs.indexOf(x) is also the row
        // position of entry x.
        for (SectionItemsBean item : MerchantTest.<SectionItemsBean>data(more)) hrefs.add(item.getHref());
        return more;
    }

    @Test
    public void theMemberPageOfACompanyOpensItsShopAndNoOtherMemberSeesIt() throws Exception {
        List<String> hrefs = new ArrayList<>();
        RecyclerView more = more(hrefs);
        // test0, test1 and test2 are the hrefs this member must see. test0 opens shop management,
        // and test2 opens the company page with id "1".
        assertTrue(hrefs.containsAll(java.util.Arrays.asList("test0", "test1", "test2")));
        ShopRun.row(more, hrefs.indexOf("test0")).performClick();
        assertEquals(ActivityShopManagement.class.getName(), started().getComponent().getClassName());
        ShopRun.row(more, hrefs.indexOf("test2")).performClick();
        Intent page = started();
        assertEquals(ActivityCompanyNew.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("id"));

        // After switching to a fresh member, the list is rebuilt into the cleared hrefs, and none
        // of the three shop entries may appear.
        ShopRun.newMember();
        hrefs.clear();
        more(hrefs);
        assertFalse(hrefs.contains("test0") || hrefs.contains("test1") || hrefs.contains("test2"));
    }

    @Test
    public void theProductListShowsOneKindAndSearchesIt() {
        // type is passed as an empty string. The list must hold "小型数控车床" and not "电动叉车", and the
        // search must narrow it to exactly one title.
        Activity screen = open(ActivityProductManageSearch.class, "id", "1", "type", "");
        RecyclerView list = screen.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> !productTitles(list).isEmpty());
        assertTrue(productTitles(list).contains("小型数控车床"));
        assertFalse(productTitles(list).contains("电动叉车"));
        ((EditText) screen.findViewById(R.id.edittext)).setText("铣床");
        screen.findViewById(R.id.btnsearch).performClick();
        // The wait ends once the earlier product is gone, which marks the search result as in. The
        // whole title list is then compared through its toString.
        AppRun.waitFor(() -> !productTitles(list).contains("小型数控车床"));
        assertEquals("[立式铣床]", productTitles(list).toString());
    }

    @Test
    public void checkedProductsMoveToTheGroupPicked() {
        // Works on group 301. The target group is chosen in the picker by its text, since its row
        // position is not fixed.
        Activity screen = open(ActivityProductManageGroupProductList.class, "id", "301", "title", "热销机床");
        RecyclerView list = screen.findViewById(R.id.rv_view);
        Dialog pick = groupPickerForTheFirstRow(screen);
        RecyclerView groups = pick.findViewById(R.id.recyclerview_group_name);
        // Clicks the checkbox of every picker row whose text holds the target group name.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View row = ShopRun.row(groups, i);
            if (ShopRun.texts(row).contains("新品上架")) row.findViewById(R.id.cbx).performClick();
        }
        pick.findViewById(R.id.confirm).performClick();
        AppRun.waitFor(() -> "移动成功".equals(ShopRun.toast()));
        // After the move, the source list must be empty and group 302 must list 2 products.
        AppRun.waitFor(() -> data(list).isEmpty());
        assertEquals(2, group("302").size());
    }

    /** Ticks the first product of a group's list (after its edit) and opens the group picker for it. */
    private static Dialog groupPickerForTheFirstRow(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_view);
        // The order matters: wait for data, enter edit mode with tv_edit, tick row 0, and only
        // then open the picker with reset_addgroup.
        AppRun.waitFor(() -> !data(list).isEmpty());
        screen.findViewById(R.id.tv_edit).performClick();
        ShopRun.row(list, 0).findViewById(R.id.cbx).performClick();
        screen.findViewById(R.id.reset_addgroup).performClick();
        return groupPicker();
    }

    /** The group picker, once it shows with its groups. */
    private static Dialog groupPicker() {
        // The latest dialog must be showing and must hold the group list. A showing dialog without
        // recyclerview_group_name does not end the wait.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_group_name) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theGroupPickerOpensAgainAfterMoreWasAskedOfItAndItWasClosed() {
        Activity screen = open(ActivityProductManageGroupProductList.class, "id", "302", "title", "新品上架");
        Dialog pick = groupPickerForTheFirstRow(screen);
        // Pulling up on the picker's refresh view asks for more groups, and the test expects the
        // toast "没有数据了".
        AppRun.pullUp(pick.findViewById(R.id.refresh));
        AppRun.waitFor(() -> "没有数据了".equals(ShopRun.toast()));
        // Back must close the picker. Reopening it must give a different Dialog instance, compared
        // by identity.
        pick.onBackPressed();
        assertFalse(pick.isShowing());
        screen.findViewById(R.id.reset_addgroup).performClick();
        Dialog again = groupPicker();
        assertTrue(again != pick);
    }

    /** The order manager, shown on its tab of that position, and the tab's list once loaded. */
    private static RecyclerView tab(ActivityOrderManager screen, int position) {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(position);
        // A one-element array lets the lambda hand the found list out, since a captured local must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        ShopRun.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Takes the fragment whose user-visible hint is set, which the ViewPager gives to
                // its current page. If several had a view and the hint, the last one seen wins.
                if (f.getUserVisibleHint() && f.getView() != null) list[0] = f.getView().findViewById(R.id.recyclerview);
            }
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    /** The row of the seeded order 502 (other tests may move more of the shop's orders into a state), or null. */
    private static View order502(RecyclerView list) {
        // Matches on the order number "202404140502" shown in the row, and returns null when order
        // 502 is not on this tab.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (ShopRun.texts(ShopRun.row(list, i)).contains("202404140502")) return ShopRun.row(list, i);
        }
        return null;
    }

    @Test
    public void anOrderTabListsTheShopsOrdersOfThatState() {
        ActivityOrderManager screen = open(ActivityOrderManager.class);
        // Tab 1 must hold order 502, and tapping its row must start the manage detail with id
        // "502".
        View row = order502(tab(screen, 1));
        assertTrue(row != null);
        row.performClick();
        Intent next = AppRun.started(screen);
        assertEquals(ActivityOrderManageDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("502", next.getStringExtra("id"));
    }

    @Test
    public void anOrdersDetailShowsItsAddressAndTheActionsOfItsState() {
        Activity screen = open(ActivityOrderManageDetail.class, "id", "502");
        // group_name fills in only after the detail loads. rv_view4 holds the actions for the
        // order's state, 2 of them here.
        AppRun.waitFor(() -> ShopRun.text(screen.findViewById(R.id.group_name)).length() > 0);
        assertEquals("示例机械有限公司", ShopRun.text(screen.findViewById(R.id.group_name)));
        // The address title joins the recipient's name and phone with two spaces.
        assertEquals("张三  13800000000", ShopRun.text(screen.findViewById(R.id.address_title)));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_view4)).getAdapter().getItemCount());
    }

    /** The lines under an order's detail (its number, times, payment) as the screen lists them. */
    private static String orderInfo(Activity screen) {
        RecyclerView info = screen.findViewById(R.id.rv_view3);
        // Returns an empty string before the adapter is set, so callers can poll with contains and
        // no null check.
        return info.getAdapter() == null ? "" : data(info).toString();
    }

    @Test
    public void anOrdersDetailShowsItsOwnOrderAgainAfterAnotherWasOpened() {
        // Kept as a controller rather than an activity, so the test can pause and stop it, open
        // another detail, then restart, start and resume it.
        org.robolectric.android.controller.ActivityController<ActivityOrderManageDetail> first =
                Robolectric.buildActivity(ActivityOrderManageDetail.class, new Intent().putExtra("id", "502")).setup();
        AppRun.waitFor(() -> orderInfo(first.get()).contains("202404140502"));
        first.pause().stop();
        Activity second = open(ActivityOrderManageDetail.class, "id", "504");
        AppRun.waitFor(() -> orderInfo(second).contains("202404060504"));
        first.restart().start().resume();
        // The lines are read only once the latest dialog has closed after the first screen comes
        // back.
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Back in front, the first screen must still show 502's number and not 504's.
        assertTrue(orderInfo(first.get()).contains("202404140502"));
        assertFalse(orderInfo(first.get()).contains("202404060504"));
    }

    @Test
    public void aRefusedRefundPutsTheOrderBackAndNeedsAReason() throws Exception {
        // AppRun.login returns the buyer's token, which the refund request on order 502 is posted
        // with. "40000" is the expected code, and the whole reply becomes the assert message when
        // the code differs.
        String buyer = AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
        JSONObject asked = ShopRun.post("apps/order/refund", "token", buyer, "id", "502", "reason", "不想要了");
        assertEquals(asked.toString(), "40000", asked.optString("code"));
        // Back as the merchant, the refunds tab at position 4 must now list order 502.
        AppRun.login(ShopRun.MERCHANT, AppRun.PASSWORD);
        RecyclerView refunds = tab(open(ActivityOrderManager.class), 4);
        assertTrue(order502(refunds) != null);

        Activity detail = open(ActivityOrderManageDetail.class, "id", "502");
        RecyclerView actions = detail.findViewById(R.id.rv_view4);
        AppRun.waitFor(() -> actions.getAdapter() != null);
        // The refuse action's row is found by its label's index in the adapter data, and the click
        // goes to that row's lin view.
        ShopRun.row(actions, data(actions).indexOf("拒绝退款")).findViewById(R.id.lin).performClick();
        Intent refuse = AppRun.started(detail);
        assertEquals(ActivityRefuseRefund.class.getName(), refuse.getComponent().getClassName());
        assertEquals("502", refuse.getStringExtra("id"));
        Activity screen = Robolectric.buildActivity(ActivityRefuseRefund.class, refuse).setup().get();
        // The first submit has no reason and must be turned down with a toast. The second, with a
        // reason, must finish the screen.
        screen.findViewById(R.id.btn).performClick();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("请输入拒绝退款理由", ShopRun.toast());
        ((EditText) screen.findViewById(R.id.et)).setText("商品已发出");
        screen.findViewById(R.id.btn).performClick();
        AppRun.waitFor(screen::isFinishing);
        assertEquals("已拒绝退款", ShopRun.toast());
        // The refunds list kept from earlier must drop order 502 without the order manager being
        // opened again.
        AppRun.waitFor(() -> order502(refunds) == null);

        Activity after = open(ActivityOrderManageDetail.class, "id", "502");
        RecyclerView shown = after.findViewById(R.id.rv_view4);
        AppRun.waitFor(() -> shown.getAdapter() != null);
        // With the refund refused, a fresh detail must show exactly these two actions.
        assertEquals("[发货, 备注]", data(shown).toString());
    }
}

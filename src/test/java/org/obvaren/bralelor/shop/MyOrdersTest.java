/*
 * Logs in as the seeded member before each test and drives ActivityOrder, whose starting tab is
 * passed as the "index" extra, through the list in its FragmentOrder. Orders are found by order_id
 * in OrderAdapter's data: position gives the row to tap, and -1 shows that an order has left a
 * tab. tapAndConfirm taps a row's button, confirms the dialog, checks the toast and then waits for
 * the fragment to set a new adapter, which is how a reload is detected. Each test works on its own
 * order number, or creates one, so tests that change an order's state don't disturb each other.
 */
package org.obvaren.bralelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrder;
import com.activity.ActivityOrderDetails;
import com.entity.OrderEntity;
import com.quarevex.FragmentOrder;
import com.adapter.OrderAdapter;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member's orders (the seeded member's, each test on an order of its own) and what the member does with them. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    @Before
    public void login() throws Exception {
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
    }

    /** The list of the order tab (0 all ... 5 refunds), once loaded. */
    static RecyclerView tab(Activity screen) {
        // A one-element array lets the lambda hand the list out. The fragment is looked up again
        // on each poll because it or its view may not exist yet.
        RecyclerView[] list = new RecyclerView[1];
        ShopRun.await(() -> {
            FragmentOrder page = ShopRun.fragment((ActivityOrder) screen, FragmentOrder.class);
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rvorder);
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    static Activity orders(int tab) {
        // The tab is passed as an int extra named "index".
        return Robolectric.buildActivity(ActivityOrder.class, new Intent().putExtra("index", tab)).setup().get();
    }

    static int position(RecyclerView list, String orderId) {
        // Reads the adapter data rather than rows, so an order is found even off screen. Ids are
        // compared with equals, and the first match wins.
        List<OrderEntity.ListBean.OrderListBean> rows = ((OrderAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getOrder_id().equals(orderId)) return i;
        }
        return -1;
    }

    /** Taps a button of an order's row and confirms the dialog it opens; waits for the list to reload. */
    private static void tapAndConfirm(Activity screen, String orderId, int button, String hint) {
        RecyclerView list = tab(screen);
        // Keeps the current adapter so the reload can be seen as the list getting a different
        // adapter object.
        RecyclerView.Adapter<?> before = list.getAdapter();
        View row = ShopRun.row(list, position(list, orderId));
        row.findViewById(button).performClick();
        // The dialog's dialog_custom_negative button is the one that confirms here.
        ShopRun.tapInDialog(R.id.dialog_custom_negative);
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals(hint, ShopRun.toast());
        // tab is called again on each poll, because the fragment's list may be replaced along with
        // its adapter.
        ShopRun.await(() -> tab(screen).getAdapter() != before);
    }

    @Test
    public void aTabListsTheOrdersOfItsStateAndOpensOne() {
        // Tab 1 must hold exactly one order, 501, and tapping its product area must start the
        // order details with id "501".
        Activity screen = orders(1);
        RecyclerView list = tab(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = ShopRun.row(list, 0);
        assertTrue(ShopRun.texts(row).contains("待付款|"));
        assertTrue(ShopRun.texts(row).contains("组合扳手套装"));
        row.findViewById(R.id.lin_product).performClick();
        Intent next = AppRun.started(screen);
        assertEquals(ActivityOrderDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("id"));
    }

    @Test
    public void receivingAShippedOrderMovesItOnToComment() {
        Activity screen = orders(3);
        // On tab 3, order 503's btn_confirm_receipt receives it. After that it must be gone from
        // tab 3 and listed on tab 4.
        tapAndConfirm(screen, "503", R.id.btn_confirm_receipt, "确认收货成功");
        assertEquals(-1, position(tab(screen), "503"));
        assertTrue(position(tab(orders(4)), "503") >= 0);
    }

    @Test
    public void deletingAClosedOrderTakesItOffTheList() {
        Activity screen = orders(0);
        // On the all tab, the same btn_confirm_receipt view deletes closed order 507, while order
        // 501 must stay listed.
        tapAndConfirm(screen, "507", R.id.btn_confirm_receipt, "删除成功");
        assertEquals(-1, position(tab(screen), "507"));
        assertTrue(position(tab(screen), "501") >= 0);
    }

    @Test
    public void anUnpaidOrderIsDeletedFromItsRow() throws Exception {
        // Creates a fresh unpaid order through the API: it adds product 5 to the cart, reads the
        // first cart_id and submits it. The new order is expected in row 0 of tab 1.
        String token = ShopRun.token();
        ShopRun.post("apps/cart/add", "id", "5", "num", "1", "spec_info", "", "token", token);
        String cart = ShopRun.post("apps/cart/index", "token", token).getJSONObject("list").getJSONArray("cart_list")
                .getJSONObject(0).getString("cart_id");
        ShopRun.post("apps/order/submit", "token", token, "address_id", "1", "subid", cart, "freight_id", "901",
                "coupon_id", "0", "payment_id", "2");
        Activity screen = orders(1);
        String id = ((OrderAdapter) tab(screen).getAdapter()).getData().get(0).getOrder_id();
        tapAndConfirm(screen, id, R.id.btn_cancel_order, "删除成功");
        assertEquals(-1, position(tab(screen), id));
    }

    /** The buttons that an order's row shows, by their labels. */
    private static String buttons(View row) {
        StringBuilder shown = new StringBuilder();
        // Checks the five button ids in this fixed order and appends the label of each shown one
        // followed by "|". isShown also requires every ancestor to be visible, and an empty result
        // means no button is shown.
        for (int id : new int[]{R.id.btn_contact, R.id.btn_cancel_order, R.id.btn_pay, R.id.btn_logistics, R.id.btn_confirm_receipt}) {
            View button = row.findViewById(id);
            if (button.isShown()) shown.append(ShopRun.text(button)).append('|');
        }
        return shown.toString();
    }

    /** An order of that state, as the order list's reply gives one. */
    private static OrderEntity.ListBean.OrderListBean order(String state) {
        // Builds a bare order whose id is "90" plus the state, with no products; for example state
        // "3" gives order_id "903". It is parsed with fastjson into the list bean.
        return JSON.parseObject("{\"order_id\":\"90" + state + "\",\"state\":\"" + state + "\",\"product_list\":[]}",
                OrderEntity.ListBean.OrderListBean.class);
    }

    /** The buttons of the list's row once it has shown an order of the first state and then shows one of the second. */
    private static String buttonsAfter(String shown, String state) {
        RecyclerView list = tab(orders(0));
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        adapter.setNewData(new ArrayList<>(Collections.singletonList(order(shown))));
        // Row 0 is fetched once here, so the row shows the first order before the data is swapped
        // for the second.
        ShopRun.row(list, 0);
        adapter.setNewData(new ArrayList<>(Collections.singletonList(order(state))));
        return buttons(ShopRun.row(list, 0));
    }

    @Test
    public void aRowShowsTheButtonsOfTheOrderItShowsNow() {
        // Each call passes the earlier state and then the current one. The expected labels belong
        // to the current state only, so no button may carry over from the earlier order.
        assertEquals("联系商家|删除订单|立即付款|", buttonsAfter("3", "0"));
        assertEquals("查看物流|确认收货|", buttonsAfter("1", "2"));
        assertEquals("联系商家|提醒发货|", buttonsAfter("5", "1"));
    }

    @Test
    public void anOrderToShipCanBeRemindedOf() {
        Activity screen = orders(2);
        RecyclerView list = tab(screen);
        // On tab 2, order 502's btn_confirm_receipt view is labelled "提醒发货", and tapping it must
        // show the toast "已提醒商家发货".
        View button = ShopRun.row(list, position(list, "502")).findViewById(R.id.btn_confirm_receipt);
        assertEquals("提醒发货", ShopRun.text(button));
        button.performClick();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("已提醒商家发货", ShopRun.toast());
    }

    @Test
    public void theLogisticsOfAnOrderShowItsTrack() {
        Activity screen = orders(0);
        RecyclerView list = tab(screen);
        // For order 506 on the all tab, the btn_confirm_receipt view opens logistics. The started
        // intent is then built into that screen.
        ShopRun.row(list, position(list, "506")).findViewById(R.id.btn_confirm_receipt).performClick();
        Intent next = AppRun.started(screen);
        assertEquals(ActivityLogistics.class.getName(), next.getComponent().getClassName());
        Activity track = Robolectric.buildActivity(ActivityLogistics.class, next).setup().get();
        AppRun.waitFor(() -> ShopRun.text(track.findViewById(R.id.name)).length() > 0);
        assertEquals("顺丰速运", ShopRun.text(track.findViewById(R.id.name)));
        assertEquals("SF10203040", ShopRun.text(track.findViewById(R.id.number)));
        // The track list must hold 3 entries.
        assertEquals(3, ((RecyclerView) track.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void anOrderWithoutShipmentHasNoLogistics() {
        // Built straight from an intent for order 502. The test expects a toast and the scroll
        // view left GONE.
        Activity track = Robolectric.buildActivity(ActivityLogistics.class, new Intent().putExtra("id", "502")).setup().get();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("暂无物流信息", ShopRun.toast());
        assertEquals(View.GONE, track.findViewById(R.id.scroll).getVisibility());
    }
}

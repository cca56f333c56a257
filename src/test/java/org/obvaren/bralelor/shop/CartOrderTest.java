/*
 * Drives the cart and order screens under Robolectric, and also calls the server directly through
 * ShopRun.post to seed carts, addresses and coupons and to check what was stored. memberWithCart
 * makes a member and fills their cart. cart and rows wait for the cart list and read it. confirm
 * opens the confirm screen on the first row of the server's cart index, and submit pays from that
 * screen and returns once a toast appears. The totals asserted below pin product 6 at ¥139 each
 * and 快递 freight at ¥10.
 */
package org.obvaren.bralelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityOrder;
import com.activity.ActivityShoppingCar;
import com.adapter.OrderAdapter;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.ShoppingCartEntity;

import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cart of a new member, and an order confirmed and submitted from it, paid or not from the balance. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {

    /**
     * Runs once before any test in this class, so every request below goes to what AppRun.serve
     * prepared.
     */
    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    /** A new member with these products (id, count, ...) in the cart. */
    private static String memberWithCart(String... products) throws Exception {
        // Each cart request below carries the new member's token, and the token is returned so
        // tests can query the same cart.
        String token = ShopRun.newMember();
        // products holds id and count pairs, read two at a time. An odd length makes products[i +
        // 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < products.length; i += 2) {
            // spec_info is sent empty for each product. The reply's code must equal 40000, and on
            // failure the assertion message prints the whole reply.
            JSONObject reply = ShopRun.post("apps/cart/add", "id", products[i], "num", products[i + 1], "spec_info", "", "token", token);
            assertEquals(reply.toString(), "40000", reply.optString("code"));
        }
        return token;
    }

    /**
     * Returns only once the adapter holds exactly rows entries. Passing 0 therefore waits for the
     * cart to empty, as the delete test does.
     */
    private static RecyclerView cart(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> ((BaseQuickAdapter<?>) list.getAdapter()).getData().size() == rows);
        return list;
    }

    /**
     * The unchecked cast holds only while rv_view is backed by a BaseQuickAdapter of cart rows.
     */
    @SuppressWarnings("unchecked")
    private static List<ShoppingCartEntity.ListBean.CartListBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<ShoppingCartEntity.ListBean.CartListBean>) list.getAdapter()).getData();
    }

    @Test
    public void theTickedRowsAreTotalledAndSettled() throws Exception {
        // The cart holds 2 of product 6 and 1 of product 2. At ¥139 each, ticking only the 液压千斤顶
        // row gives 2 × 139 = 278.
        memberWithCart("6", "2", "2", "1");
        Activity screen = Robolectric.buildActivity(ActivityShoppingCar.class).setup().get();
        RecyclerView list = cart(screen, 2);
        // Row order comes from the loaded data rather than being assumed: if row 0 is 液压千斤顶 it is
        // ticked, otherwise row 1 is.
        int jack = rows(list).get(0).getGoodname().equals("液压千斤顶") ? 0 : 1;
        ((CheckBox) ShopRun.row(list, jack).findViewById(R.id.cbx_item)).performClick();
        assertEquals("合计: ¥278.00", ShopRun.text(screen.findViewById(R.id.tv_total)));
        // Settling starts the confirm screen and passes the ticked row's cart_id as the subid
        // extra. The other row's id is not passed.
        screen.findViewById(R.id.btn_settle).performClick();
        Intent next = AppRun.started(screen);
        assertEquals(ActivityConfirmOrder.class.getName(), next.getComponent().getClassName());
        assertEquals(rows(list).get(jack).getCart_id(), next.getStringExtra("subid"));
    }

    @Test
    public void aRowsCountIsChangedOnTheServerAndTheTotalFollows() throws Exception {
        // One row with count 2 is ticked through cbx_all. After the count dialog's btn_r and
        // btn_ok, the count must read 3, giving 3 × 139 = 417.
        memberWithCart("6", "2");
        Activity screen = Robolectric.buildActivity(ActivityShoppingCar.class).setup().get();
        RecyclerView list = cart(screen, 1);
        screen.findViewById(R.id.cbx_all).performClick();
        ShopRun.row(list, 0).findViewById(R.id.tv_num).performClick();
        ShopRun.tapInDialog(R.id.btn_r);
        ShopRun.tapInDialog(R.id.btn_ok);
        // Waits for the row's data to show 3 before reading the total, because the count is
        // changed on the server and the row is refreshed from it.
        ShopRun.await(() -> rows(list).get(0).getNums().equals("3"));
        assertEquals("合计: ¥417.00", ShopRun.text(screen.findViewById(R.id.tv_total)));

        // A count of 0 typed into et_num is refused with a toast. The server's cart index still
        // reports 3 afterwards, so the refused edit left the cart as it was.
        ShopRun.row(list, 0).findViewById(R.id.tv_num).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_num)).setText("0");
        ShopRun.tapInDialog(R.id.btn_ok);
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("请选择购买数量", ShopRun.toast());
        assertEquals("3", cartRows(ShopRun.token()).getJSONObject(0).getString("nums"));
    }

    @Test
    public void nothingTickedIsNotSettled() throws Exception {
        // With nothing ticked, settling only toasts and starts no screen, so AppRun.started
        // returns null.
        memberWithCart("6", "1");
        Activity screen = Robolectric.buildActivity(ActivityShoppingCar.class).setup().get();
        cart(screen, 1);
        screen.findViewById(R.id.btn_settle).performClick();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("请选择商品", ShopRun.toast());
        assertNull(AppRun.started(screen));
    }

    @Test
    public void deletingTheTickedRowsEmptiesTheCart() throws Exception {
        // Two rows are ticked together and deleted. The adapter must reach 0 rows and tv_empty
        // must be visible.
        memberWithCart("6", "1", "5", "1");
        Activity screen = Robolectric.buildActivity(ActivityShoppingCar.class).setup().get();
        cart(screen, 2);
        screen.findViewById(R.id.cbx_all).performClick();
        screen.findViewById(R.id.btn_delete).performClick();
        cart(screen, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    /**
     * Reads the cart straight from the server, at list.cart_list of the cart index reply,
     * bypassing the screen.
     */
    private static org.json.JSONArray cartRows(String token) throws Exception {
        return ShopRun.post("apps/cart/index", "token", token).getJSONObject("list").getJSONArray("cart_list");
    }

    /** The confirm screen of the member's newest cart row, once loaded. */
    private static ActivityConfirmOrder confirm(String token) throws Exception {
        // The subid extra is the cart_id of row 0 of the server's cart index. The method returns
        // once the confirm adapter holds any data.
        ActivityConfirmOrder screen = Robolectric.buildActivity(ActivityConfirmOrder.class,
                new Intent().putExtra("subid", cartRows(token).getJSONObject(0).getString("cart_id"))).setup().get();
        AppRun.waitFor(() -> !screen.mAdapter.getData().isEmpty());
        return screen;
    }

    /** Submits the confirmed order, paid the way named, and waits for the answer's toast. */
    private static void submit(Activity screen, String way) {
        // Submitting opens a dialog listing pay ways. Every row whose texts contain way is
        // clicked, so way must match only the intended row.
        screen.findViewById(R.id.btn_submit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView ways = pay.findViewById(R.id.rv_view);
        for (int i = 0; i < ways.getAdapter().getItemCount(); i++) {
            View row = ShopRun.row(ways, i);
            if (ShopRun.texts(row).contains(way)) row.performClick();
        }
        pay.findViewById(R.id.tv_confirm).performClick();
        // Returns on the first non-empty toast, so callers read the server's answer with
        // ShopRun.toast right after.
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
    }

    private static double balance(String token) throws Exception {
        // The balance arrives as a string in list.balance and is parsed to a double, which is why
        // callers compare it with a delta of 0.001.
        return Double.parseDouble(ShopRun.post("apps/member/wallet", "token", token).getJSONObject("list").getString("balance"));
    }

    /** With a coupon and a message, then 到店自提: the total shown is the order's; a balance short of it is refused. */
    @Test
    public void aSubmittedOrderWaitsForPayment() throws Exception {
        String token = memberWithCart("6", "1");
        ShopRun.post("apps/member/couponReceive", "id", "402", "token", token); // ¥10 off from ¥100 at the product's shop
        ShopRun.post("apps/Address/add", "token", token, "name", "赵六", "phone", "13511112222",
                "address", "人民路1号", "region", "110000,110100,110105");
        ActivityConfirmOrder screen = confirm(token);
        // mEntity is read from the ActivityConfirmOrder class rather than the screen, and its
        // address must be the one added above.
        assertEquals("赵六", ActivityConfirmOrder.mEntity.getList().getAddress().getName());
        // Before any change the total is 139 for the product plus ¥10 快递 freight, which gives 149.
        assertEquals("合计: ¥149.00", ShopRun.text(screen.findViewById(R.id.tv_total)));

        // The shop's row sits at index 1 of rv_view. Its edit_liu field takes the buyer's message,
        // which the order detail is checked for at the end.
        RecyclerView shops = screen.findViewById(R.id.rv_view);
        ((TextView) ShopRun.row(shops, 1).findViewById(R.id.edit_liu)).setText("请放门卫");
        // Tapping the shop row opens a dialog, and picking its first row applies the received
        // coupon: 149 − 10 = 139.
        ShopRun.row(shops, 1).performClick();
        ShopRun.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_view), 0).performClick();
        assertEquals("合计: ¥139.00", ShopRun.text(screen.findViewById(R.id.tv_total)));
        // Switching to option 1, 到店自提, drops the ¥10 freight: 139 − 10 = 129.
        ShopRun.row(shops, 1).findViewById(R.id.ll_expressage).performClick();
        ShopRun.row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_expressage_list), 1).findViewById(R.id.cbx_item).performClick();
        ShopRun.tapInDialog(R.id.dialog_expressage_ok);
        assertEquals("合计: ¥129.00", ShopRun.text(screen.findViewById(R.id.tv_total)));

        // A new member's balance of 0 is short of 129. The order therefore stays unpaid,
        // ActivityOrder starts, and the balance is still 0 afterwards.
        submit(screen, "余额支付");
        assertEquals("余额不足，订单待付款", ShopRun.toast());
        assertEquals(ActivityOrder.class.getName(), AppRun.started(screen).getComponent().getClassName());
        assertEquals(0, balance(token), 0.001);

        // The list from MyOrdersTest.orders(1) must hold exactly this one order, showing the
        // product and the 129 total.
        RecyclerView unpaid = MyOrdersTest.tab(MyOrdersTest.orders(1));
        assertEquals(1, unpaid.getAdapter().getItemCount());
        assertTrue(ShopRun.texts(ShopRun.row(unpaid, 0)).contains("液压千斤顶"));
        assertTrue(ShopRun.texts(ShopRun.row(unpaid, 0)).contains("合计：¥129.00"));
        // The order id taken from the list adapter feeds the detail request, whose order_info must
        // carry the message typed above.
        String id = ((OrderAdapter) unpaid.getAdapter()).getData().get(0).getOrder_id();
        assertTrue(ShopRun.post("apps/order/detail", "id", id, "token", token).getJSONObject("list")
                .getJSONArray("order_info").toString().contains("买家留言：请放门卫"));
    }

    /** Picks a shop's freight option (0 快递 ¥10, 1 到店自提 ¥0) in its freight dialog and confirms it. */
    private static void pickFreight(RecyclerView shops, int option) {
        // Always works on the shop row at index 1. option indexes the rows of the freight dialog,
        // and that row's cbx_item is ticked before confirming.
        ShopRun.row(shops, 1).findViewById(R.id.ll_expressage).performClick();
        ShopRun.row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_expressage_list), option).findViewById(R.id.cbx_item).performClick();
        ShopRun.tapInDialog(R.id.dialog_expressage_ok);
    }

    /** 到店自提 picked and then 快递 again: the order is made with 快递 and its ¥10. */
    @Test
    public void theFreightPickedLastIsTheOrders() throws Exception {
        String token = memberWithCart("6", "1");
        ShopRun.post("apps/Address/add", "token", token, "name", "赵六", "phone", "13511112222",
                "address", "人民路1号", "region", "110000,110100,110105");
        ActivityConfirmOrder screen = confirm(token);
        RecyclerView shops = screen.findViewById(R.id.rv_view);
        // Picking self-pickup gives 139 + 0 = 139. Switching back to 快递 gives 139 + 10 = 149, and
        // the order must be made with that later pick.
        pickFreight(shops, 1);
        assertEquals("合计: ¥139.00", ShopRun.text(screen.findViewById(R.id.tv_total)));
        pickFreight(shops, 0);
        assertEquals("合计: ¥149.00", ShopRun.text(screen.findViewById(R.id.tv_total)));

        submit(screen, "余额支付");
        assertEquals("余额不足，订单待付款", ShopRun.toast());
        RecyclerView unpaid = MyOrdersTest.tab(MyOrdersTest.orders(1));
        // The order row's tv_money must report the 149 total with the ¥10 freight included.
        assertEquals("共1件商品 合计：¥149.00（含运费¥10.00）", ShopRun.text(ShopRun.row(unpaid, 0).findViewById(R.id.tv_money)));
        String id = ((OrderAdapter) unpaid.getAdapter()).getData().get(0).getOrder_id();
        // The detail must name 运费（快递）, showing that the freight kind kept is the last one picked,
        // not the first.
        assertTrue(ShopRun.post("apps/order/detail", "id", id, "token", token).getJSONObject("list")
                .toString().contains("运费（快递）"));
    }

    @Test
    public void paidFromASufficientBalanceTheOrderIsToShip() throws Exception {
        // Logs in the AppRun.PHONE account instead of making a member, and adds one product 6. The
        // add reply is not checked here.
        String token = AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
        ShopRun.post("apps/cart/add", "id", "6", "num", "1", "spec_info", "", "token", token);
        double balance = balance(token);
        submit(confirm(token), "余额支付");
        assertEquals("支付成功", ShopRun.toast());
        // With no coupon and the default freight, the order costs 139 + 10 = 149, which is exactly
        // what the balance must drop by.
        assertEquals(balance - 149, balance(token), 0.001);
        // Once paid, the order appears in the list from MyOrdersTest.orders(2) rather than among
        // the unpaid ones.
        assertTrue(ShopRun.texts(ShopRun.row(MyOrdersTest.tab(MyOrdersTest.orders(2)), 0)).contains("液压千斤顶"));
    }

    @Test
    public void aPaidOrderClosesTheConfirmScreen() throws Exception {
        String token = AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
        ShopRun.post("apps/cart/add", "id", "6", "num", "1", "spec_info", "", "token", token);
        Activity screen = confirm(token);
        submit(screen, "余额支付");
        assertEquals("支付成功", ShopRun.toast());
        assertEquals(ActivityOrder.class.getName(), AppRun.started(screen).getComponent().getClassName());
        // After a paid order the confirm screen starts the order screen and finishes itself.
        assertTrue(screen.isFinishing());
    }
}

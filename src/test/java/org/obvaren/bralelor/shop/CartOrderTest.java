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

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityOrder;
import com.activity.ActivityShoppingCar;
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

/** The cart of a new member, and an order confirmed and submitted from it. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {

    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    /** A new member with these products (id, count, ...) in the cart. */
    private static String memberWithCart(String... products) throws Exception {
        String token = ShopRun.newMember();
        for (int i = 0; i < products.length; i += 2) {
            JSONObject reply = ShopRun.post("apps/cart/add", "id", products[i], "num", products[i + 1], "spec_info", "", "token", token);
            assertEquals(reply.toString(), "40000", reply.optString("code"));
        }
        return token;
    }

    private static RecyclerView cart(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rv_view);
        AppRun.waitFor(() -> ((BaseQuickAdapter<?>) list.getAdapter()).getData().size() == rows);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<ShoppingCartEntity.ListBean.CartListBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<ShoppingCartEntity.ListBean.CartListBean>) list.getAdapter()).getData();
    }

    @Test
    public void theTickedRowsAreTotalledAndSettled() throws Exception {
        memberWithCart("6", "2", "2", "1");
        Activity screen = Robolectric.buildActivity(ActivityShoppingCar.class).setup().get();
        RecyclerView list = cart(screen, 2);
        int jack = rows(list).get(0).getGoodname().equals("液压千斤顶") ? 0 : 1;
        ((CheckBox) ShopRun.row(list, jack).findViewById(R.id.cbx_item)).performClick();
        assertEquals("合计: ¥278.00", ShopRun.text(screen.findViewById(R.id.tv_total)));
        screen.findViewById(R.id.btn_settle).performClick();
        Intent next = AppRun.started(screen);
        assertEquals(ActivityConfirmOrder.class.getName(), next.getComponent().getClassName());
        assertEquals(rows(list).get(jack).getCart_id(), next.getStringExtra("subid"));
    }

    @Test
    public void nothingTickedIsNotSettled() throws Exception {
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
        memberWithCart("6", "1", "5", "1");
        Activity screen = Robolectric.buildActivity(ActivityShoppingCar.class).setup().get();
        cart(screen, 2);
        screen.findViewById(R.id.cbx_all).performClick();
        screen.findViewById(R.id.btn_delete).performClick();
        cart(screen, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aSubmittedOrderWaitsForPayment() throws Exception {
        String token = memberWithCart("6", "1");
        ShopRun.post("apps/Address/add", "token", token, "name", "赵六", "phone", "13511112222",
                "address", "人民路1号", "region", "110000,110100,110105");
        String cartId = ShopRun.post("apps/cart/index", "token", token).getJSONObject("list")
                .getJSONArray("cart_list").getJSONObject(0).getString("cart_id");
        ActivityConfirmOrder screen = Robolectric.buildActivity(ActivityConfirmOrder.class,
                new Intent().putExtra("subid", cartId)).setup().get();
        AppRun.waitFor(() -> !screen.mAdapter.getData().isEmpty());
        assertEquals("赵六", ActivityConfirmOrder.mEntity.getList().getAddress().getName());
        assertEquals("合计: ¥149.00", ShopRun.text(screen.findViewById(R.id.tv_total)));

        screen.findViewById(R.id.btn_submit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView ways = pay.findViewById(R.id.rv_view);
        for (int i = 0; i < ways.getAdapter().getItemCount(); i++) {
            View row = ShopRun.row(ways, i);
            if (ShopRun.texts(row).contains("余额支付")) row.performClick();
        }
        pay.findViewById(R.id.tv_confirm).performClick();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertTrue(ShopRun.toast(), ShopRun.toast().endsWith("待付款"));
        assertEquals(ActivityOrder.class.getName(), AppRun.started(screen).getComponent().getClassName());

        RecyclerView unpaid = MyOrdersTest.tab(MyOrdersTest.orders(1));
        assertEquals(1, unpaid.getAdapter().getItemCount());
        assertTrue(ShopRun.texts(ShopRun.row(unpaid, 0)).contains("液压千斤顶"));
    }
}

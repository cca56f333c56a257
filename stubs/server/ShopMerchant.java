/*
 * Part of the server stand-in (see StubServer, ShopEndpoints): what a company's owner manages — its assets and
 * withdrawals, its coupons, its products (lists, groups, sale state, stock, replies to comments) and the orders
 * placed with it.
 */
package server;

import static server.ShopEndpoints.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class ShopMerchant {

    static void register(StubServer s) {
        s.on("apps/merchants/assets", req -> list("获取成功", Store.row("withdrawals", money(withdrawable(req.store, myCompany(req))))));
        s.on("apps/merchants/withdrawalsLogs", ShopMerchant::withdrawalLogs);
        s.on("apps/merchants/couponList", ShopMerchant::coupons);
        s.on("apps/merchantsProduct/index", ShopMerchant::products);
        s.on("apps/merchantsProduct/groupList", req -> {
            Map<String, Object> c = myCompany(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : Store.page(req.store.where("product_group", g -> same(g.get("company_id"), c.get("id"))), req.page(), PAGE)) {
                out.add(Store.row("group_id", g.get("id"), "title", g.get("title")));
            }
            return list("获取成功", Store.row("group_list", out));
        });
        s.on("apps/merchantsProduct/groupAdd", req -> {
            Map<String, Object> c = myCompany(req);
            String title = req.need("title", "请输入分组名称");
            if (!req.store.where("product_group", g -> same(g.get("company_id"), c.get("id")) && same(g.get("title"), title)).isEmpty()) {
                throw refuse("该分组已存在");
            }
            Map<String, Object> g = req.store.insert("product_group", Store.row("company_id", c.get("id"), "title", title));
            return list("添加成功", Store.row("group_id", g.get("id"), "title", title));
        });
        s.on("apps/merchantsProduct/moveGroup", req -> {
            Map<String, Object> c = myCompany(req);
            String group = req.str("group_id");
            if (!group.equals("0")) {
                Map<String, Object> g = req.store.get("product_group", group, "分组不存在");
                if (!same(g.get("company_id"), c.get("id"))) throw refuse("分组不存在");
            }
            List<Map<String, Object>> products = new ArrayList<>();
            for (String id : strings(req.need("id", "请选择商品"))) products.add(ShopCompany.ownProduct(req, c, id));
            for (Map<String, Object> p : products) p.put("group_id", group);
            return StubServer.ok(group.equals("0") ? "已移出分组" : "移动成功");
        });
        s.on("apps/merchantsProduct/comment", req -> {
            Map<String, Object> p = ShopCompany.ownProduct(req, myCompany(req), req.str("id"));
            List<Map<String, Object>> comments = req.store.where("product_comment", m -> same(m.get("product_id"), p.get("id")));
            Collections.reverse(comments);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Store.page(comments, req.page(), PAGE)) out.add(ShopHome.comment(m));
            return list("获取成功", Store.row("comment_list", out));
        });
        s.on("apps/merchantsProduct/reply", req -> {
            Map<String, Object> c = myCompany(req);
            Map<String, Object> m = req.store.get("product_comment", req.str("id"), "评论不存在");
            ShopCompany.ownProduct(req, c, str(m.get("product_id")));
            m.put("reply", req.need("content", "请输入回复内容"));
            m.put("reply_time", now());
            return StubServer.ok("回复成功");
        });
        s.on("apps/merchantsProduct/del", req -> {
            Map<String, Object> p = ShopCompany.ownProduct(req, myCompany(req), req.str("id"));
            req.store.delete("product", p.get("id"));
            return StubServer.ok("删除成功");
        });
        s.on("apps/merchantsProduct/upSale", req -> {
            Map<String, Object> p = ShopCompany.ownProduct(req, myCompany(req), req.str("id"));
            p.put("state", "1");
            return StubServer.ok("上架成功");
        });
        s.on("apps/merchantsProduct/downSale", req -> {
            Map<String, Object> p = ShopCompany.ownProduct(req, myCompany(req), req.str("id"));
            p.put("state", "0");
            return StubServer.ok("已下架，商品已移入仓库");
        });
        s.on("apps/merchantsProduct/addStock", req -> {
            Map<String, Object> p = ShopCompany.ownProduct(req, myCompany(req), req.str("id"));
            int stock = req.num("stock", 0);
            if (stock <= 0) throw refuse("请输入正确的库存数量");
            p.put("num", String.valueOf(num(p.get("num")) + stock));
            return StubServer.ok("添加库存成功");
        });
        s.on("apps/merchantsOrder/index", ShopMerchant::orders);
        s.on("apps/merchantsOrder/detail", req -> list("获取成功", ShopOrders.detail(req.store, order(req))));
        s.on("apps/merchantsOrder/refundRefuse", req -> {
            Map<String, Object> o = order(req, "6", "7");
            o.put("refuse_remark", req.need("remark", "请输入拒绝退款理由"));
            o.put("state", o.get("prev_state"));
            return StubServer.ok("已拒绝退款");
        });
    }

    /** The order of the id sent, placed with the member's company, in one of the states given (any when none). */
    static Map<String, Object> order(Req req, String... states) {
        Map<String, Object> c = myCompany(req);
        Map<String, Object> o = req.store.get("order", req.str("id"), "订单不存在");
        if (!same(o.get("company_id"), c.get("id"))) throw refuse("订单不存在");
        if (states.length > 0 && !java.util.Arrays.asList(states).contains(str(o.get("state")))) throw refuse("订单状态已改变");
        return o;
    }

    /** What the company earned (its received and finished orders) less what it withdrew or asked to. */
    static double withdrawable(Store st, Map<String, Object> c) {
        double sum = 0;
        for (Map<String, Object> o : st.where("order", o -> same(o.get("company_id"), c.get("id"))
                && (same(o.get("state"), "3") || same(o.get("state"), "8")))) {
            sum += dec(o.get("total"));
        }
        return sum - withdrawn(st, c, true);
    }

    /** The company's withdrawals not refused: all of them, or only those paid out. */
    static double withdrawn(Store st, Map<String, Object> c, boolean pending) {
        double sum = 0;
        for (Map<String, Object> w : st.where("merchant_withdrawal", w -> same(w.get("company_id"), c.get("id")))) {
            if (same(w.get("status"), "已到账") || pending && same(w.get("status"), "审核中")) sum += dec(w.get("money"));
        }
        return sum;
    }

    /** The totals (withdrawn, still withdrawable) and one page of the company's withdrawals, newest first. */
    static Object withdrawalLogs(Req req) {
        Map<String, Object> c = myCompany(req);
        List<Map<String, Object>> logs = req.store.where("merchant_withdrawal", w -> same(w.get("company_id"), c.get("id")));
        Collections.reverse(logs);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : Store.page(logs, req.page(), PAGE)) {
            out.add(Store.row("account", w.get("account"), "addtime", w.get("addtime"), "money", w.get("money"), "status", w.get("status")));
        }
        List<Map<String, Object>> totals = new ArrayList<>();
        totals.add(Store.row("money", money(withdrawn(req.store, c, false))));
        totals.add(Store.row("money", money(withdrawable(req.store, c))));
        return list("获取成功", Store.row("commission_info", totals, "withdrawals_list", out));
    }

    /** The company's coupons: type 1 those still valid, 2 those expired, anything else all. */
    static Object coupons(Req req) {
        Map<String, Object> c = myCompany(req);
        String type = req.str("type");
        List<Map<String, Object>> found = req.store.where("coupon", k -> same(k.get("company_id"), c.get("id"))
                && (type.equals("1") ? ShopOrders.valid(k) : !type.equals("2") || !ShopOrders.valid(k)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : Store.page(found, req.page(), PAGE)) {
            Map<String, Object> row = ShopOrders.coupon(k);
            row.put("received", String.valueOf(req.store.where("member_coupon", m -> same(m.get("coupon_id"), k.get("id"))).size()));
            row.put("total", str(k.get("total")));
            out.add(row);
        }
        return list("获取成功", Store.row("coupon_list", out));
    }

    /**
     * The company's products: id 1 on sale, 2 sold out (on sale, no stock), 3 in the warehouse (taken down),
     * none all; of the group sent; whose title holds the text sent.
     */
    static Object products(Req req) {
        Map<String, Object> c = myCompany(req);
        String kind = req.str("id"), group = req.str("group_id"), title = req.str("title");
        List<Map<String, Object>> found = req.store.where("product", p -> {
            boolean sale = same(p.get("state"), "1"), stock = num(p.get("num")) > 0;
            return same(p.get("company_id"), c.get("id")) && contains(p.get("title"), title)
                    && (group.isEmpty() || same(p.get("group_id"), group))
                    && (kind.equals("1") ? sale && stock : kind.equals("2") ? sale && !stock : !kind.equals("3") || !sale);
        });
        Collections.reverse(found);
        return list("获取成功", Store.row("product_list", briefs(req.store, Store.page(found, req.page(), PAGE))));
    }

    /**
     * The orders placed with the member's company: state -2 all, 4 the refunds and after-sales (4, 6, 7, 9),
     * otherwise that state; whose number, products or buyer hold the search text. Newest first.
     */
    static Object orders(Req req) {
        Map<String, Object> c = myCompany(req);
        String search = req.str("search");
        List<Map<String, Object>> found = req.store.where("order", o -> same(o.get("company_id"), c.get("id"))
                && ShopOrders.inTab(o, req.str("state")) && (search.isEmpty() || contains(o.get("order_sn"), search)
                || contains(map(o.get("address")).get("name"), search)
                || rows(o.get("items")).stream().anyMatch(i -> contains(i.get("goodname"), search))));
        Collections.reverse(found);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : Store.page(found, req.page(), PAGE)) {
            out.add(Store.row("order_id", o.get("id"), "order_sn", o.get("order_sn"), "status", ShopOrders.status(o),
                    "order_bottom", ShopOrders.bottom(o), "product_list", ShopOrders.items(o)));
        }
        List<String> reasons = new ArrayList<>();
        for (Map<String, Object> r : req.store.table("order_close_reason")) reasons.add(str(r.get("reason")));
        return list("获取成功", Store.row("order_list", out, "order_close_reason_list", reasons));
    }
}

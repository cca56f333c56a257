/*
 * Part of the server stand-in (see StubServer, ShopEndpoints): what a member buys — the shopping cart, coupons
 * to receive and the member's used ones, orders (one per company, placed from cart rows) and what the member
 * does with them. The pay apps are stand-ins: choosing one answers that way's pay parameters and nothing is
 * ever paid, so the order stays unpaid (state 0) until it is closed. Paying from the member's balance, which
 * this server keeps, is done here (pay).
 *
 * Order states: 0 unpaid, 1 paid (to ship), 2 shipped, 3 received (to comment), 4 refund agreed (to pay back),
 * 5 closed, 6 and 7 refund asked (the lists show both as 退款中), 8 finished, 9 refund paid back. A refund that is
 * refused or cancelled returns the order to the state it was asked from (prev_state).
 */
package server;

import static server.ShopEndpoints.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopOrders {

    static final String[] STATUS = {"待付款", "待发货", "待收货", "待评价", "待打款", "已关闭", "退款中", "退款中", "已完成", "已打款"};

    static void register(StubServer s) {
        s.on("apps/order/index", ShopOrders::orders);
        s.on("apps/order/confirm", ShopOrders::confirm);
        s.on("apps/order/submit", ShopOrders::submit);
        s.on("apps/order/detail", req -> list("获取成功", detail(req.store, order(req))));
        s.on("apps/order/comment", ShopOrders::comment);
        s.on("apps/order/refund", req -> {
            Map<String, Object> o = order(req, "1", "2");
            o.put("refund_reason", req.need("reason", "请输入退款原因"));
            o.put("prev_state", o.get("state"));
            o.put("state", "6");
            return StubServer.ok("退款申请已提交");
        });
        s.on("apps/order/paynow", req -> pay(req, Collections.singletonList(order(req, "0"))));
        s.on("apps/order/del", req -> {
            Map<String, Object> o = order(req, "0", "3", "5", "8");
            if (same(o.get("state"), "0")) close(req.store, o);
            o.put("member_del", "1");
            return StubServer.ok("删除成功");
        });
        s.on("apps/order/receive", req -> {
            Map<String, Object> o = order(req, "2");
            o.put("state", "3");
            o.put("receive_time", now());
            return StubServer.ok("确认收货成功");
        });
        s.on("apps/order/remind", req -> {
            order(req, "1").put("remind_time", now());
            return StubServer.ok("已提醒商家发货");
        });
        s.on("apps/order/remindRemittance", req -> {
            order(req, "4").put("remittance_remind_time", now());
            return StubServer.ok("已提醒商家打款");
        });
        s.on("apps/order/refundConfirm", req -> {
            Map<String, Object> o = order(req, "9");
            o.put("state", "5");
            o.put("close_reason", "退款完成");
            return StubServer.ok("已确认收款");
        });
        s.on("apps/order/refundCancle", req -> {
            Map<String, Object> o = order(req, "6", "7");
            o.put("state", o.get("prev_state"));
            return StubServer.ok("已取消退款");
        });
        s.on("apps/order/logistics", req -> {
            Map<String, Object> e = map(order(req).get("express"));
            if (e.isEmpty()) throw refuse("暂无物流信息");
            return list("获取成功", Store.row("express_info", Store.row("express_name", e.get("express_name"),
                    "express_no", e.get("express_no"), "express_status", e.get("express_status")), "express_list", rows(e.get("list"))));
        });
        s.on("apps/cart/add", ShopOrders::addToCart);
        s.on("apps/cart/index", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> rows = cart(req.store, req.member());
            Collections.reverse(rows);
            for (Map<String, Object> r : rows) out.add(cartRow(req.store, r));
            return list("获取成功", Store.row("cart_list", out));
        });
        s.on("apps/cart/edit", req -> {
            Map<String, Object> r = cartRows(req, req.need("id", "请选择商品")).get(0);
            int n = req.num("num", 0);
            if (n < 1) throw refuse("请选择购买数量");
            if (n > num(req.store.find("product", r.get("product_id")).get("num"))) throw refuse("库存不足");
            r.put("nums", String.valueOf(n));
            return StubServer.ok("修改成功");
        });
        s.on("apps/cart/del", req -> {
            for (Map<String, Object> r : cartRows(req, req.need("ids", "请选择商品"))) req.store.delete("cart", r.get("id"));
            return StubServer.ok("删除成功");
        });
        s.on("apps/member/couponReceiveList", ShopOrders::couponsToReceive);
        s.on("apps/member/couponReceive", req -> {
            Map<String, Object> m = req.member();
            Map<String, Object> k = req.store.get("coupon", req.str("id"), "优惠券不存在");
            if (!valid(k)) throw refuse("优惠券已过期");
            if (held(req.store, m, k)) throw refuse("您已领取过该优惠券");
            if (req.store.where("member_coupon", mc -> same(mc.get("coupon_id"), k.get("id"))).size() >= num(k.get("total"))) {
                throw refuse("优惠券已领完");
            }
            Map<String, Object> mc = Store.row("member_id", m.get("id"), "coupon_id", k.get("id"), "used", "0");
            for (String key : new String[]{"type", "title", "condition", "money", "company_id", "start_date", "end_date"}) mc.put(key, str(k.get(key)));
            req.store.insert("member_coupon", mc);
            return StubServer.ok("领取成功");
        });
        s.on("apps/member/couponHistory", req -> {
            Map<String, Object> m = req.member();
            List<Map<String, Object>> used = new ArrayList<>();
            for (Map<String, Object> mc : req.store.where("member_coupon", mc -> same(mc.get("member_id"), m.get("id")))) {
                if (same(mc.get("type"), req.str("type")) && (same(mc.get("used"), "1") || !valid(mc))) used.add(coupon(mc));
            }
            return list("获取成功", Store.row("coupon_list", Store.page(used, req.page(), PAGE)));
        });
    }

    static String status(Map<String, Object> o) {
        int state = num(o.get("state"));
        return state >= 0 && state < STATUS.length ? STATUS[state] : "";
    }

    /** Whether an order belongs to a tab: -2 all, 4 the refunds (4, 6, 7, 9), otherwise its own state. */
    static boolean inTab(Map<String, Object> o, String tab) {
        String state = str(o.get("state"));
        return tab.equals("-2") || tab.equals("4") && Arrays.asList("4", "6", "7", "9").contains(state) || tab.equals(state);
    }

    static int count(Map<String, Object> o) {
        int n = 0;
        for (Map<String, Object> i : rows(o.get("items"))) n += num(i.get("nums"));
        return n;
    }

    static String bottom(Map<String, Object> o) {
        return "共" + count(o) + "件商品 合计：¥" + o.get("total") + "（含运费¥" + money(dec(o.get("freight_price"))) + "）";
    }

    static List<Map<String, Object>> items(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : rows(o.get("items"))) {
            out.add(Store.row("goodid", i.get("product_id"), "goodname", i.get("goodname"), "gpic", i.get("gpic"),
                    "spec_info", i.get("spec_info"), "unitprice", i.get("unitprice"), "nums", str(i.get("nums"))));
        }
        return out;
    }

    /** The member's order of the id sent, in one of the states given (any when none). */
    static Map<String, Object> order(Req req, String... states) {
        Map<String, Object> m = req.member();
        Map<String, Object> o = req.store.get("order", req.str("id"), "订单不存在");
        if (!same(o.get("member_id"), m.get("id")) || same(o.get("member_del"), "1")) throw refuse("订单不存在");
        if (states.length > 0 && !Arrays.asList(states).contains(str(o.get("state")))) throw refuse("订单状态已改变");
        return o;
    }

    /** One page of the member's orders of a tab (see inTab), newest first. */
    static Object orders(Req req) {
        Map<String, Object> m = req.member();
        List<Map<String, Object>> found = req.store.where("order", o -> same(o.get("member_id"), m.get("id"))
                && !same(o.get("member_del"), "1") && inTab(o, req.str("state")));
        Collections.reverse(found);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : Store.page(found, req.page(), PAGE)) {
            Map<String, Object> c = map(req.store.find("company", o.get("company_id")));
            out.add(Store.row("order_id", o.get("id"), "state", str(o.get("state")), "status", status(o),
                    "company_id", o.get("company_id"), "company_name", c.get("name"), "company_logo", c.get("logo"),
                    "product_list", items(o), "order_bottom", bottom(o), "payment_id", str(o.get("payment_id")),
                    "user_service_url", site(req.store).get("user_service_url")));
        }
        return list("获取成功", Store.row("order_list", out));
    }

    /** An order as its detail screens show it (OrderDetailsEntity). */
    static Map<String, Object> detail(Store st, Map<String, Object> o) {
        Map<String, Object> c = map(st.find("company", o.get("company_id")));
        List<Map<String, Object>> other = new ArrayList<>();
        other.add(other("商品总价", "¥" + o.get("goods_total"), "#666666"));
        other.add(other("运费" + (str(o.get("freight_title")).isEmpty() ? "" : "（" + o.get("freight_title") + "）"),
                "¥" + money(dec(o.get("freight_price"))), "#666666"));
        if (dec(o.get("discount")) > 0) other.add(other("优惠券", "-¥" + o.get("discount"), "#666666"));
        double changed = dec(o.get("total")) - Math.max(0, dec(o.get("goods_total")) + dec(o.get("freight_price")) - dec(o.get("discount")));
        if (Math.abs(changed) >= 0.005) other.add(other("商家改价", (changed < 0 ? "-¥" : "+¥") + money(Math.abs(changed)), "#666666"));
        other.add(other(same(o.get("state"), "0") ? "需付款" : "实付款", "¥" + o.get("total"), "#ff4400"));
        List<String> info = new ArrayList<>();
        info.add("订单编号：" + o.get("order_sn"));
        info.add("创建时间：" + o.get("addtime"));
        if (!str(o.get("buyer_message")).isEmpty()) info.add("买家留言：" + o.get("buyer_message"));
        if (!str(o.get("remark")).isEmpty()) info.add("商家备注：" + o.get("remark"));
        if (!str(o.get("close_reason")).isEmpty()) info.add("关闭原因：" + o.get("close_reason"));
        if (!str(o.get("refund_reason")).isEmpty()) info.add("退款原因：" + o.get("refund_reason"));
        if (!str(o.get("refuse_remark")).isEmpty()) info.add("拒绝退款理由：" + o.get("refuse_remark"));
        List<Map<String, Object>> track = rows(map(o.get("express")).get("list"));
        Map<String, Object> last = track.isEmpty() ? Store.row() : track.get(0);
        Map<String, Object> a = map(o.get("address"));
        return Store.row("payment_id", str(o.get("payment_id")), "order_status", str(o.get("state")),
                "order_detail", Store.row("company_id", o.get("company_id"), "company_name", c.get("name"), "company_logo", c.get("logo"),
                        "user_service_url", site(st).get("user_service_url"), "product_list", items(o), "other_info", other),
                "logistics_info", Store.row("logistics_message", str(last.get("context")), "logistics_time", str(last.get("time")),
                        "logistics_icon", ""),
                "address_info", Store.row("address_title", a.get("name") + "  " + a.get("phone"),
                        "address_detail", str(a.get("region_detail")) + str(a.get("address"))),
                "order_info", info);
    }

    static Map<String, Object> other(String left, String right, String color) {
        return Store.row("other_left", left, "other_right", right, "other_left_color", "#333333", "other_right_color", color);
    }

    /** Closes an unpaid order: its stock goes back and its coupon may be used again. */
    static void close(Store st, Map<String, Object> o) {
        o.put("state", "5");
        for (Map<String, Object> i : rows(o.get("items"))) {
            Map<String, Object> p = st.find("product", i.get("product_id"));
            if (p != null) p.put("num", String.valueOf(num(p.get("num")) + num(i.get("nums"))));
        }
        Map<String, Object> mc = st.find("member_coupon", o.get("coupon_id"));
        if (mc != null) mc.put("used", "0");
    }

    static List<Map<String, Object>> cart(Store st, Map<String, Object> member) {
        return st.where("cart", r -> same(r.get("member_id"), member.get("id")) && st.find("product", r.get("product_id")) != null);
    }

    /** The member's cart rows of the ids sent (comma-joined). */
    static List<Map<String, Object>> cartRows(Req req, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : strings(ids)) {
            Map<String, Object> r = req.store.get("cart", id, "购物车中没有该商品");
            if (!same(r.get("member_id"), req.member().get("id"))) throw refuse("购物车中没有该商品");
            out.add(r);
        }
        return out;
    }

    static Map<String, Object> cartRow(Store st, Map<String, Object> r) {
        Map<String, Object> p = st.find("product", r.get("product_id"));
        Map<String, Object> c = map(st.find("company", p.get("company_id")));
        return Store.row("cart_id", r.get("id"), "product_id", p.get("id"), "company_name", c.get("name"),
                "goodname", p.get("title"), "gpic", img(p), "spec_info", str(r.get("spec_info")),
                "unitprice", price(st, p), "nums", str(r.get("nums")));
    }

    /** The cart rows grouped by company, in the order the companies first appear. */
    static Map<String, List<Map<String, Object>>> byCompany(Store st, List<Map<String, Object>> rows) {
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> p = st.find("product", r.get("product_id"));
            out.computeIfAbsent(str(p.get("company_id")), k -> new ArrayList<>()).add(r);
        }
        return out;
    }

    static double goods(Store st, List<Map<String, Object>> rows) {
        double sum = 0;
        for (Map<String, Object> r : rows) sum += dec(price(st, st.find("product", r.get("product_id")))) * num(r.get("nums"));
        return sum;
    }

    /**
     * Places the cart rows sent (subid) as orders, one per company, to the member's address sent, with the
     * freight sent and one coupon id per company (coupon_id, in company order; "0" or "" for none). The stock
     * is kept for the orders and the rows leave the cart; the answer is the chosen pay way's parameters.
     */
    static Object submit(Req req) {
        Store st = req.store;
        Map<String, Object> m = req.member();
        Map<String, Object> a = st.find("address", req.str("address_id"));
        if (a == null || !same(a.get("member_id"), m.get("id"))) throw refuse("请选择收货地址");
        List<Map<String, Object>> rows = cartRows(req, req.need("subid", "请选择商品"));
        List<String> freights = Arrays.asList(req.str("freight_id").split(",", -1));
        List<String> coupons = Arrays.asList(req.str("coupon_id").split(",", -1));
        List<String> messages = Arrays.asList(req.str("buyer_message").split("\\|", -1));
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) wanted.merge(str(r.get("product_id")), num(r.get("nums")), Integer::sum);
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            Map<String, Object> p = st.find("product", w.getKey());
            if (!onSale(st, p)) throw refuse(p.get("title") + "已下架");
            if (num(p.get("num")) < w.getValue()) throw refuse(p.get("title") + "库存不足");
        }
        // Every company's coupon is checked before anything is placed.
        Map<String, List<Map<String, Object>>> groups = byCompany(st, rows);
        List<Map<String, Object>> held = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
            String couponId = i < coupons.size() ? coupons.get(i).trim() : "";
            i++;
            Map<String, Object> mc = couponId.isEmpty() || couponId.equals("0") ? null
                    : usable(st, m, group.getKey(), goods(st, group.getValue())).stream().filter(u -> same(u.get("id"), couponId))
                    .findFirst().orElseThrow(() -> refuse("优惠券不可用"));
            if (mc != null && held.contains(mc)) throw refuse("一张优惠券只能用于一个订单");
            held.add(mc);
        }
        List<Map<String, Object>> placed = new ArrayList<>();
        i = 0;
        for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
            Map<String, Object> mc = held.get(i);
            Map<String, Object> freight = st.find("freight", i < freights.size() ? freights.get(i).trim() : "");
            String message = i < messages.size() ? messages.get(i) : "";
            i++;
            double goods = goods(st, group.getValue());
            double discount = mc == null ? 0 : dec(mc.get("money"));
            if (mc != null) mc.put("used", "1");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> r : group.getValue()) {
                Map<String, Object> p = st.find("product", r.get("product_id"));
                items.add(Store.row("product_id", p.get("id"), "goodname", p.get("title"), "gpic", img(p),
                        "spec_info", str(r.get("spec_info")), "unitprice", price(st, p), "nums", str(r.get("nums"))));
                p.put("num", String.valueOf(num(p.get("num")) - num(r.get("nums"))));
                st.delete("cart", r.get("id"));
            }
            double freightPrice = freight == null ? 0 : dec(freight.get("price"));
            Map<String, Object> o = st.insert("order", Store.row("member_id", m.get("id"), "company_id", group.getKey(), "state", "0",
                    "items", items, "goods_total", money(goods), "freight_title", freight == null ? "" : freight.get("title"),
                    "freight_price", money(freightPrice), "coupon_id", mc == null ? "" : mc.get("id"), "discount", money(discount),
                    "total", money(Math.max(0, goods + freightPrice - discount)), "payment_id", req.str("payment_id"),
                    "address", Store.row("name", a.get("name"), "phone", a.get("phone"), "region_detail", a.get("region_detail"),
                            "address", a.get("address")),
                    "buyer_message", message, "addtime", now()));
            o.put("order_sn", new java.text.SimpleDateFormat("yyyyMMddHHmm").format(new java.util.Date()) + o.get("id"));
            placed.add(o);
        }
        return pay(req, placed);
    }

    /**
     * The cart rows sent (subid) as they would be ordered: one order per company with its products, the freights
     * to choose from, the member's coupons it may use and its total with the first freight; the member's address
     * (the default one first) and the pay ways.
     */
    static Object confirm(Req req) {
        Store st = req.store;
        Map<String, Object> m = req.member();
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> group : byCompany(st, cartRows(req, req.need("subid", "请选择商品"))).entrySet()) {
            Map<String, Object> c = map(st.find("company", group.getKey()));
            double goods = goods(st, group.getValue());
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> r : group.getValue()) {
                Map<String, Object> row = cartRow(st, r);
                products.add(Store.row("goodname", row.get("goodname"), "spec_info", row.get("spec_info"),
                        "unitprice", row.get("unitprice"), "nums", row.get("nums"), "gpic", row.get("gpic")));
            }
            List<Map<String, Object>> freights = new ArrayList<>();
            for (Map<String, Object> f : st.table("freight")) {
                freights.add(Store.row("freight_id", f.get("id"), "freight_title", f.get("title"), "freight_price", f.get("price")));
            }
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Map<String, Object> mc : usable(st, m, group.getKey(), goods)) coupons.add(coupon(mc));
            orders.add(Store.row("company_name", c.get("name"), "company_logo", c.get("logo"),
                    "company_total_price", money(goods + (freights.isEmpty() ? 0 : dec(freights.get(0).get("freight_price")))),
                    "company_total_price_item", "", "company_price_kd", "", "user_service_url", site(st).get("user_service_url"),
                    "couponId", "0", "freight_list", freights, "coupon_list", coupons, "product_list", products));
        }
        List<Map<String, Object>> addresses = st.where("address", a -> same(a.get("member_id"), m.get("id")));
        addresses.sort(java.util.Comparator.comparing((Map<String, Object> a) -> same(a.get("is_default"), "1") ? 0 : 1));
        List<Map<String, Object>> ways = new ArrayList<>();
        for (Map<String, Object> w : st.table("payment")) {
            ways.add(Store.row("payment_id", w.get("payment_id"), "name", w.get("name"), "img", w.get("img")));
        }
        Map<String, Object> a = addresses.isEmpty() ? null : addresses.get(0);
        return list("获取成功", Store.row("order_list", orders, "payment_list", ways, "address", a == null ? null
                : Store.row("address_id", a.get("id"), "name", a.get("name"), "phone", a.get("phone"),
                        "region_detail", a.get("region_detail"), "address", a.get("address"))));
    }

    /** Puts a product into the member's cart; the same product and spec adds to that row's count. */
    static Object addToCart(Req req) {
        Map<String, Object> m = req.member();
        Map<String, Object> p = req.store.get("product", req.str("id"), "该商品不存在");
        if (!onSale(req.store, p)) throw refuse("该商品已下架");
        int n = req.num("num", 0);
        if (n < 1) throw refuse("请选择购买数量");
        String spec = req.str("spec_info");
        Map<String, Object> r = req.store.where("cart", c -> same(c.get("member_id"), m.get("id")) && same(c.get("product_id"), p.get("id"))
                && same(c.get("spec_info"), spec)).stream().findFirst().orElse(null);
        int total = n + (r == null ? 0 : num(r.get("nums")));
        if (total > num(p.get("num"))) throw refuse("库存不足");
        if (r == null) r = req.store.insert("cart", Store.row("member_id", m.get("id"), "product_id", p.get("id"), "spec_info", spec));
        r.put("nums", String.valueOf(total));
        return StubServer.ok("已加入购物车");
    }

    /** A comment on each product of an order awaiting one (state 3); the order is then finished (8). */
    static Object comment(Req req) {
        Map<String, Object> o = order(req, "3");
        Map<String, Object> m = req.member();
        String content = req.need("content", "请输入评价内容");
        for (String id : strings(req.str("product_id"))) {
            Map<String, Object> item = rows(o.get("items")).stream().filter(i -> same(i.get("product_id"), id)).findFirst()
                    .orElseThrow(() -> refuse("该订单中没有此商品"));
            req.store.insert("product_comment", Store.row("product_id", id, "name", m.get("username"),
                    "head_pic", str(m.get("head_pic")), "content", content, "time", now(),
                    "spec_info", item.get("spec_info"), "praise", req.str("praise")));
        }
        o.put("state", "8");
        return StubServer.ok("评价成功");
    }

    /** The member's unused coupons that an order of this company and goods total may use. */
    static List<Map<String, Object>> usable(Store st, Map<String, Object> member, String companyId, double goods) {
        return st.where("member_coupon", mc -> same(mc.get("member_id"), member.get("id")) && !same(mc.get("used"), "1") && valid(mc)
                && (str(mc.get("company_id")).isEmpty() || same(mc.get("company_id"), companyId)) && goods >= least(mc));
    }

    /**
     * Pays the orders from the member's balance (3): the balance falls by their total and they wait to be
     * shipped (1); a balance short of it is refused and nothing changes. Otherwise the pay parameters of the
     * orders' pay way (1 WeChat, 2 Alipay, 5 UnionPay; AccountWallet.payParam) for the pay apps, which are
     * stand-ins: nothing is paid and the orders stay unpaid.
     */
    static Object pay(Req req, List<Map<String, Object>> orders) {
        Object payment = orders.get(0).get("payment_id");
        List<String> sns = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> o : orders) {
            sns.add(str(o.get("order_sn")));
            total += dec(o.get("total"));
        }
        if (same(payment, "3")) {
            Map<String, Object> m = req.member();
            if (dec(m.get("balance")) < total - 0.000001) throw refuse("余额不足，订单待付款");
            m.put("balance", money(dec(m.get("balance")) - total));
            for (Map<String, Object> o : orders) o.put("state", "1");
            return StubServer.ok("支付成功");
        }
        if (!Arrays.asList("1", "2", "5").contains(str(payment))) throw refuse("请选择支付方式");
        Map<String, Object> way = req.store.where("payment", w -> same(w.get("payment_id"), payment)).get(0);
        return list("订单已提交，请支付", Store.row("pay_param", AccountWallet.payParam(way, String.join(",", sns),
                str(rows(orders.get(0).get("items")).get(0).get("goodname")), money(total))));
    }

    /** Whether a coupon (issued or held) has not expired: its end_date is today or later. */
    static boolean valid(Map<String, Object> k) {
        return str(k.get("end_date")).compareTo(now().substring(0, 10)) >= 0;
    }

    /** The goods total a coupon needs, from its condition ("满100元可用" needs 100; none needs 0). */
    static double least(Map<String, Object> k) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[0-9.]+").matcher(str(k.get("condition")));
        return m.find() ? dec(m.group()) : 0;
    }

    /** A coupon (issued or held) as the lists show it; coupon_id is the row's own id. */
    static Map<String, Object> coupon(Map<String, Object> k) {
        return Store.row("coupon_id", k.get("id"), "company_id", str(k.get("company_id")), "title", k.get("title"),
                "money", k.get("money"), "condition", k.get("condition"),
                "effect_time", k.get("start_date") + " 至 " + k.get("end_date"), "end_time", k.get("end_date"),
                "bgcolor", str(k.get("bgcolor")));
    }

    static boolean held(Store st, Map<String, Object> member, Map<String, Object> k) {
        return !st.where("member_coupon", mc -> same(mc.get("member_id"), member.get("id")) && same(mc.get("coupon_id"), k.get("id"))).isEmpty();
    }

    /** The valid coupons of a company (all companies when none is sent) that the member has not received yet. */
    static Object couponsToReceive(Req req) {
        Map<String, Object> m = req.member();
        String company = req.str("companyid");
        List<Map<String, Object>> found = req.store.where("coupon", k -> valid(k) && !held(req.store, m, k)
                && (company.isEmpty() || same(k.get("company_id"), company)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : Store.page(found, req.page(), PAGE)) out.add(coupon(k));
        return list("获取成功", Store.row("coupon_list", out));
    }
}

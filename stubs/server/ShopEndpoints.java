/*
 * Part of the server stand-in (see StubServer): the shop — home page, products, companies, merchants, carts,
 * orders, coupons and ask-to-buy requests. The endpoints live in ShopHome, ShopCompany, ShopMerchant and
 * ShopOrders; this class registers them and holds what they share (lookups, the member's company, the views of
 * a product, money and time formats).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ShopEndpoints {
    /** Rows per page in every paged list of the shop. */
    static final int PAGE = 10;
    /** The codes the app reads: not collected / collected, may edit / may not. */
    static final String NOT_COLLECTED = "40005", COLLECTED = "40006", OWNER = "40012", NOT_OWNER = "40013";
    /** The URL the app opens a product, company or need from (FragmentHome2 reads these from links). */
    static final String LINK = "http://" + StubServer.HOST + "/";

    static void register(StubServer s) {
        ShopHome.register(s);
        ShopCompany.register(s);
        ShopMerchant.register(s);
        ShopOrders.register(s);
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double dec(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(Object o) {
        return (int) dec(o);
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    static long millis(Object time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(str(time)).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** A list of strings from a stored list, or from a comma-joined string ("a,b," gives [a, b]). */
    @SuppressWarnings("unchecked")
    static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        Collection<Object> items = o instanceof Collection ? (Collection<Object>) o : Arrays.asList((Object[]) str(o).split(","));
        for (Object item : items) {
            if (!str(item).trim().isEmpty()) out.add(str(item).trim());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : Store.row();
    }

    /** A success reply carrying one value under "list", as every caller reads it. */
    static Map<String, Object> list(String hint, Object list) {
        Map<String, Object> m = StubServer.ok(hint);
        m.put("list", list);
        return m;
    }

    static StubServer.Refusal refuse(String hint) {
        return new StubServer.Refusal("40001", hint);
    }

    static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    /** The first row of a table that holds settings (site). */
    static Map<String, Object> site(Store store) {
        List<Map<String, Object>> rows = store.table("site");
        return rows.isEmpty() ? Store.row() : rows.get(0);
    }

    /** The company that the member applied for (any status), or null. */
    static Map<String, Object> companyOf(Store store, Map<String, Object> member) {
        if (member == null) return null;
        List<Map<String, Object>> rows = store.where("company", c -> same(c.get("member_id"), member.get("id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The approved company of the member who sent the request; refused otherwise. */
    static Map<String, Object> myCompany(Req req) {
        Map<String, Object> c = companyOf(req.store, req.member());
        if (c == null || !same(c.get("status"), "2")) throw refuse("您还不是企业会员");
        return c;
    }

    /** The company with this id, which must belong to the member who sent the request. */
    static Map<String, Object> ownCompany(Req req, String id) {
        Map<String, Object> c = req.store.get("company", id, "企业不存在");
        if (!same(c.get("member_id"), req.member().get("id"))) throw refuse("无权修改该企业");
        return c;
    }

    static String editCode(Req req, Map<String, Object> company, String notOwner) {
        Map<String, Object> m = req.memberOrNull();
        return m != null && same(company.get("member_id"), m.get("id")) ? OWNER : notOwner;
    }

    /** Whether the member of the request keeps this item among the collections of this category. */
    static String collectCode(Req req, String category, Object id) {
        return ContentEndpoints.collected(req.store, req.memberOrNull(), category, id) ? COLLECTED : NOT_COLLECTED;
    }

    /** The members' collections of one item (favorite_category 2 product, 3 company, 4 need). */
    static List<Map<String, Object>> collects(Store store, String category, Object id) {
        return store.where("collect", c -> same(c.get("favorite_category"), category) && same(c.get("data_id"), id));
    }

    /** A product's price now: its flash price while a running flash sale holds it. */
    static String price(Store store, Map<String, Object> product) {
        for (Map<String, Object> flash : store.table("flash")) {
            if (millis(flash.get("end_time")) <= System.currentTimeMillis()) continue;
            for (Map<String, Object> item : rows(flash.get("products"))) {
                if (same(item.get("product_id"), product.get("id"))) return str(item.get("price"));
            }
        }
        return str(product.get("price"));
    }

    /** A product's or need's picture: the first of its carousel, kept in "img" as the lists show it. */
    static String img(Map<String, Object> row) {
        return str(row.get("img"));
    }

    static void setPictures(Map<String, Object> row, List<String> carousel) {
        row.put("carousel", carousel);
        row.put("img", carousel.isEmpty() ? "" : carousel.get(0));
    }

    /** A product as the lists show it: product_id, title, short_title, price, img, num, sale_num. */
    static Map<String, Object> brief(Store store, Map<String, Object> p) {
        return Store.row("product_id", p.get("id"), "title", p.get("title"), "short_title", p.get("short_title"),
                "price", price(store, p), "img", img(p), "num", str(p.get("num")), "sale_num", str(p.get("sale_num")));
    }

    static List<Map<String, Object>> briefs(Store store, List<Map<String, Object>> products) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : products) out.add(brief(store, p));
        return out;
    }

    /** Products that buyers see: on sale, of an approved company. */
    static boolean onSale(Store store, Map<String, Object> p) {
        Map<String, Object> c = store.find("company", p.get("company_id"));
        return same(p.get("state"), "1") && c != null && same(c.get("status"), "2");
    }

    /** The ids of a category and of every category under it. */
    static List<String> categoryTree(Store store, String table, String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            String parent = ids.get(i);
            for (Map<String, Object> c : store.where(table, c -> same(c.get("pid"), parent))) ids.add(str(c.get("id")));
        }
        return ids;
    }

    static boolean contains(Object text, String part) {
        return str(text).toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }
}

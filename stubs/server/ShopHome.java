/*
 * Part of the server stand-in (see StubServer, ShopEndpoints): what buyers browse — the home page, shops near a
 * place, products and their search, a product's detail, the flash sale, and the ask-to-buy requests.
 */
package server;

import static server.ShopEndpoints.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ShopHome {

    static void register(StubServer s) {
        s.on("apps/index/new_index", ShopHome::home);
        s.on("apps/index/near", ShopHome::near);
        s.on("apps/index/need", ShopHome::needs);
        s.on("apps/index/needDetail", ShopHome::needDetail);
        s.on("apps/index/needCategory", req -> list("获取成功", needCategories(req.store)));
        s.on("apps/product/index", ShopHome::products);
        s.on("apps/product/detail", ShopHome::productDetail);
        s.on("apps/activity/flash", ShopHome::flash);
        s.on("apps/product/category", req -> list("获取成功", Store.row("category", ShopCompany.categoryTree(req.store, "0", 1))));
    }

    /** The home page: its sections, and one page of the products recommended (the newest on sale). */
    static Object home(Req req) {
        Store st = req.store;
        List<Map<String, Object>> products = st.where("product", p -> onSale(st, p));
        products.sort(Comparator.comparing((Map<String, Object> p) -> millis(p.get("addtime"))).reversed());
        List<Map<String, Object>> companies = new ArrayList<>();
        for (Map<String, Object> c : st.where("company", c -> same(c.get("status"), "2"))) {
            companies.add(Store.row("company_id", c.get("id"), "name", c.get("name"), "logo", c.get("logo")));
        }
        List<Map<String, Object>> companyCategories = new ArrayList<>();
        for (Map<String, Object> c : st.table("company_category")) {
            companyCategories.add(Store.row("name", c.get("name"), "category_id", c.get("id"), "img", c.get("img")));
        }
        List<Map<String, Object>> productCategories = new ArrayList<>();
        for (Map<String, Object> c : st.where("product_category", c -> same(c.get("pid"), "0"))) {
            productCategories.add(Store.row("name", c.get("name"), "category_id", c.get("id"), "img", c.get("img")));
        }
        List<Map<String, Object>> latest = new ArrayList<>(st.table("news"));
        latest.sort(Comparator.comparing((Map<String, Object> n) -> millis(n.get("addtime"))).reversed());
        List<Map<String, Object>> news = new ArrayList<>();
        for (Map<String, Object> n : Store.page(latest, 1, 5)) {
            List<String> images = strings(n.get("image"));
            news.add(Store.row("news_id", n.get("id"), "title", n.get("title"), "addtime", n.get("addtime"),
                    "img", images.isEmpty() ? "" : images.get(0)));
        }
        Map<String, Object> member = req.memberOrNull();
        Map<String, Object> company = companyOf(st, member);
        return list("获取成功", Store.row(
                "gid", company != null && same(company.get("status"), "2") ? "2" : "1",
                "product", briefs(st, Store.page(products, req.page(), PAGE)),
                "company", companies,
                "news", news,
                "company_category", companyCategories,
                "product_category", productCategories,
                "carousel", carousel(st, "home"),
                "webname", site(st).get("webname")));
    }

    static List<Map<String, Object>> carousel(Store st, String place) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("carousel", c -> same(c.get("place"), place))) {
            out.add(Store.row("url", c.get("url"), "thumbnail", c.get("thumbnail")));
        }
        return out;
    }

    /** Approved companies whose name or business holds the title, nearest to the place sent first. */
    static Object near(Req req) {
        Store st = req.store;
        String title = req.str("title");
        boolean located = !req.str("latitude").isEmpty() && !req.str("longitude").isEmpty();
        double lat = req.dec("latitude", 0), lng = req.dec("longitude", 0);
        List<Map<String, Object>> found = st.where("company", c -> same(c.get("status"), "2")
                && (contains(c.get("name"), title) || contains(c.get("business"), title)));
        if (located) found.sort(Comparator.comparingDouble(c -> meters(lat, lng, c)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(found, req.page(), PAGE)) {
            out.add(Store.row("company_id", c.get("id"), "name", c.get("name"), "business", c.get("business"),
                    "logo", c.get("logo"), "lat", c.get("lat"), "lng", c.get("lng"),
                    "meters", located ? String.valueOf(Math.round(meters(lat, lng, c))) : "",
                    "mobile", phones(c)));
        }
        return list("获取成功", out);
    }

    /** The distance in meters from a place to a company (haversine). */
    static double meters(double lat, double lng, Map<String, Object> c) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(dec(c.get("lat")));
        double dLa = la2 - la1, dLo = Math.toRadians(dec(c.get("lng")) - lng);
        double a = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static List<String> phones(Map<String, Object> c) {
        List<String> out = new ArrayList<>();
        if (!str(c.get("subphone")).isEmpty()) out.add(str(c.get("subphone")));
        if (!str(c.get("telephone")).isEmpty()) out.add(str(c.get("telephone")));
        return out;
    }

    /**
     * The ask-to-buy requests, newest first, whose title holds the text sent. cid is an ask-to-buy category
     * (the tabs of the request list) or a company (the company page's tab).
     */
    static Object needs(Req req) {
        Store st = req.store;
        String title = req.str("title"), cid = req.str("cid");
        boolean category = st.find("need_category", cid) != null;
        List<Map<String, Object>> found = st.where("need", n -> (contains(n.get("title"), title) || contains(n.get("short_title"), title))
                && (cid.isEmpty() || same(category ? n.get("buy_category_id") : n.get("company_id"), cid)));
        return list("获取成功", Store.row("need_list", needList(found, req.page())));
    }

    /** The ask-to-buy categories, as the request list's tabs and the request form show them. */
    static List<Map<String, Object>> needCategories(Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.table("need_category")) out.add(Store.row("category_id", c.get("id"), "name", c.get("name")));
        return out;
    }

    static List<Map<String, Object>> needList(List<Map<String, Object>> needs, int page) {
        // newest first: of two posted in the same minute, the later one
        Collections.reverse(needs);
        needs.sort(Comparator.comparing((Map<String, Object> n) -> millis(n.get("addtime"))).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : Store.page(needs, page, PAGE)) out.add(needBrief(n));
        return out;
    }

    static Map<String, Object> needBrief(Map<String, Object> n) {
        return Store.row("need_id", n.get("id"), "title", n.get("title"), "short_title", n.get("short_title"),
                "price", n.get("price"), "img", img(n));
    }

    static Object needDetail(Req req) {
        Store st = req.store;
        Map<String, Object> n = st.get("need", req.str("id"), "该求购信息不存在");
        Map<String, Object> c = map(st.find("company", n.get("company_id")));
        List<String> pics = strings(n.get("carousel"));
        String link = LINK + "need_detail?id=" + n.get("id");
        Map<String, Object> detail = Store.row("need_id", n.get("id"), "title", n.get("title"), "short_title", n.get("short_title"),
                "price", n.get("price"), "days", n.get("days"), "num", n.get("num"), "summary", n.get("summary"),
                "content_img", images(n.get("summary")), "company_id", n.get("company_id"), "mobile", phones(c),
                "collect_code", collectCode(req, "4", n.get("id")), "user_service_url", site(st).get("user_service_url"),
                "logo", c.get("logo"), "company_name", c.get("name"), "business", c.get("business"),
                "shareurl", link, "weburl", link, "share_img", img(n));
        List<Map<String, Object>> others = st.where("need", o -> !same(o.get("id"), n.get("id")));
        others.sort(Comparator.comparing((Map<String, Object> o) -> same(o.get("buy_category_id"), n.get("buy_category_id")) ? 0 : 1));
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Map<String, Object> o : Store.page(others, 1, 4)) recommend.add(needBrief(o));
        return list("获取成功", Store.row("detail", detail, "carousel", pics, "recommend", recommend));
    }

    /** The images of a rich-text body (its img tags). */
    static List<String> images(Object html) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("<img[^>]*src=[\"']([^\"']+)[\"']").matcher(str(html));
        while (m.find()) out.add(m.group(1));
        return out;
    }

    /**
     * Products on sale whose title holds the text sent, of the category cid (and its sub categories), sorted by
     * nav_id: 1/2 price up/down, 3/4 clicks up/down, 5/6 newest last/first; none or 0 the newest first.
     */
    static Object products(Req req) {
        Store st = req.store;
        String title = req.str("title"), cid = req.str("cid");
        List<String> categories = categoryTree(st, "product_category", cid);
        List<Map<String, Object>> found = st.where("product", p -> onSale(st, p)
                && (contains(p.get("title"), title) || contains(p.get("short_title"), title))
                && (cid.isEmpty() || strings(p.get("sale_category_id")).stream().anyMatch(categories::contains)));
        Comparator<Map<String, Object>> newest = Comparator.comparing(p -> millis(p.get("addtime")));
        switch (req.str("nav_id")) {
            case "1": found.sort(Comparator.comparingDouble(p -> dec(price(st, p)))); break;
            case "2": found.sort(Comparator.comparingDouble((Map<String, Object> p) -> dec(price(st, p))).reversed()); break;
            case "3": found.sort(Comparator.comparingInt(p -> num(p.get("click")))); break;
            case "4": found.sort(Comparator.comparingInt((Map<String, Object> p) -> num(p.get("click"))).reversed()); break;
            case "5": found.sort(newest); break;
            default: found.sort(newest.reversed());
        }
        return list("获取成功", Store.row("product_list", briefs(st, Store.page(found, req.page(), PAGE)),
                "carousel", carousel(st, "product")));
    }

    /** One product, as the product detail screen shows it; each look counts as a click. */
    static Object productDetail(Req req) {
        Store st = req.store;
        Map<String, Object> p = st.get("product", req.str("id"), "该商品不存在");
        p.put("click", num(p.get("click")) + 1);
        Map<String, Object> c = map(st.find("company", p.get("company_id")));
        List<String> spec1 = strings(p.get("spec1")), spec2 = strings(p.get("spec2"));
        String link = LINK + "product_detail?id=" + p.get("id");
        Map<String, Object> detail = Store.row("product_id", p.get("id"), "title", p.get("title"), "short_title", p.get("short_title"),
                "price", price(st, p), "oprice", p.get("oprice"), "num", str(p.get("num")), "sale_num", str(p.get("sale_num")),
                "residue_time", flashLeft(st, p), "collect_code", collectCode(req, "2", p.get("id")),
                "company_id", p.get("company_id"), "company_name", c.get("name"), "logo", c.get("logo"), "business", c.get("business"),
                "user_service_url", site(st).get("user_service_url"), "video_id", str(p.get("video_id")), "weburl", link,
                "summary", p.get("summary"), "content_img", images(p.get("summary")), "is_spec", spec1.isEmpty() ? "0" : "1",
                "shareurl", link);
        List<Map<String, Object>> comments = st.where("product_comment", m -> same(m.get("product_id"), p.get("id")));
        detail.put("comment_num", String.valueOf(comments.size()));
        List<Map<String, Object>> commentList = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && commentList.size() < 3; i--) commentList.add(comment(comments.get(i)));
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Map<String, Object> o : st.where("product", o -> same(o.get("company_id"), p.get("company_id"))
                && !same(o.get("id"), p.get("id")) && onSale(st, o))) {
            if (recommend.size() < 4) recommend.add(brief(st, o));
        }
        List<Map<String, Object>> spec = new ArrayList<>();
        if (!spec1.isEmpty()) spec.add(Store.row("title1", p.get("spec_title1"), "title2", str(p.get("spec_title2"))));
        return list("获取成功", Store.row("detail", detail, "carousel", strings(p.get("carousel")), "spec", spec,
                "spec1", spec1, "spec2", spec2, "comment_list", commentList, "recommend", recommend));
    }

    static Map<String, Object> comment(Map<String, Object> m) {
        return Store.row("comment_id", m.get("id"), "name", m.get("name"), "head_pic", m.get("head_pic"),
                "time_spec_info", (str(m.get("time")) + " " + str(m.get("spec_info"))).trim(), "content", m.get("content"),
                "praise", str(m.get("praise")));
    }

    /** Seconds left of the running flash sale that holds the product, or 0. */
    static int flashLeft(Store st, Map<String, Object> p) {
        Map<String, Object> flash = runningFlash(st);
        if (flash == null) return 0;
        for (Map<String, Object> item : rows(flash.get("products"))) {
            if (same(item.get("product_id"), p.get("id"))) return secondsLeft(flash);
        }
        return 0;
    }

    static Map<String, Object> runningFlash(Store st) {
        Map<String, Object> best = null;
        for (Map<String, Object> f : st.table("flash")) {
            long end = millis(f.get("end_time"));
            if (end > System.currentTimeMillis() && (best == null || end < millis(best.get("end_time")))) best = f;
        }
        return best;
    }

    static int secondsLeft(Map<String, Object> flash) {
        return (int) ((millis(flash.get("end_time")) - System.currentTimeMillis()) / 1000);
    }

    /** The running flash sale (the one ending first) and one page of its products at their flash price. */
    static Object flash(Req req) {
        Store st = req.store;
        Map<String, Object> flash = runningFlash(st);
        List<Map<String, Object>> products = new ArrayList<>();
        if (flash != null) {
            for (Map<String, Object> item : rows(flash.get("products"))) {
                Map<String, Object> p = st.find("product", item.get("product_id"));
                if (p != null && onSale(st, p) && contains(p.get("title"), req.str("title"))) products.add(p);
            }
        }
        return list("获取成功", Store.row("activity_info", flash == null ? null
                        : Store.row("title", flash.get("title"), "img", flash.get("img"), "residue_time", secondsLeft(flash)),
                "product_list", briefs(st, Store.page(products, req.page(), PAGE))));
    }
}

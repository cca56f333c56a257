/*
 * Part of the server stand-in (see StubServer, ShopEndpoints): companies — applying for one and its status, its
 * pages (home, introduction, contact, album, map), the company list, and what its owner publishes (products
 * through the add-product form or the product form, ask-to-buy requests).
 */
package server;

import static server.ShopEndpoints.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ShopCompany {

    /** The fields of a company that the application form sends and shows. */
    static final String[] FORM = {"company_category_id", "company_category_name", "name", "logo", "bgimg",
            "introduction_bgimg", "business", "summary", "linkid", "address_prefix", "address", "contact_user", "site",
            "subphone", "telephone", "lng", "lat", "wechat"};
    static final String[] CONTACT = {"name", "address", "contact_user", "subphone", "telephone", "wechat", "site"};

    static void register(StubServer s) {
        s.on("apps/company/add", req -> req.params.containsKey("name") ? apply(req) : applyForm(req));
        s.on("apps/company/status", ShopCompany::status);
        s.on("apps/company/detail", ShopCompany::detail);
        s.on("apps/company/introduction", req -> {
            Map<String, Object> c = shown(req);
            return list("获取成功", Store.row("company_id", c.get("id"), "name", c.get("name"), "introduction", c.get("summary"),
                    "bgimg", c.get("introduction_bgimg"), "collect_code", collectCode(req, "3", c.get("id")),
                    "edit_code", editCode(req, c, "40011")));
        });
        s.on("apps/company/introductionEdit", req -> {
            Map<String, Object> c = ownCompany(req, req.str("id"));
            c.put("name", req.need("name", "请输入企业名称"));
            c.put("summary", req.str("summary"));
            c.put("logo", req.str("logo"));
            return StubServer.ok("修改成功");
        });
        s.on("apps/company/contact", req -> {
            Map<String, Object> c = shown(req);
            Map<String, Object> out = Store.row("edit_code", editCode(req, c, NOT_OWNER), "bgimg", c.get("bgimg"));
            for (String k : CONTACT) out.put(k, str(c.get(k)));
            return list("获取成功", out);
        });
        s.on("apps/company/contactEdit", req -> {
            Map<String, Object> c = ownCompany(req, req.str("id"));
            req.need("name", "请输入企业名称");
            for (String k : CONTACT) c.put(k, req.str(k));
            return StubServer.ok("修改成功");
        });
        s.on("apps/company/album", req -> {
            Map<String, Object> c = shown(req);
            List<String> album = strings(map(c.get("album")).get(type(req)));
            return list("获取成功", Store.row("company_id", c.get("id"), "company_name", c.get("name"),
                    "edit_code", editCode(req, c, NOT_OWNER), "album", Store.page(album, req.page(), PAGE)));
        });
        s.on("apps/company/albumAdd", req -> {
            Map<String, Object> c = ownCompany(req, req.str("id"));
            Map<String, Object> album = map(c.get("album"));
            album.put(type(req), strings(req.str("album")));
            c.put("album", album);
            return StubServer.ok("保存成功");
        });
        s.on("apps/company/category", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : req.store.table("company_category")) {
                out.add(Store.row("category_id", c.get("id"), "name", c.get("name"), "logo", c.get("img"),
                        "is_moreradio", c.get("is_moreradio")));
            }
            return list("获取成功", Store.row("category", out));
        });
        s.on("apps/company/index", ShopCompany::companies);
        s.on("apps/company/map", req -> {
            Map<String, Object> c = req.store.get("company", req.str("id"), "企业不存在");
            return list("获取成功", Store.row("lat", str(c.get("lat")), "lng", str(c.get("lng")), "name", c.get("name"),
                    "address", c.get("address")));
        });
        s.on("apps/company/productList", req -> {
            Map<String, Object> c = shown(req);
            List<Map<String, Object>> products = req.store.where("product", p -> same(p.get("company_id"), c.get("id")) && onSale(req.store, p));
            return list("获取成功", Store.row("product_list", briefs(req.store, Store.page(products, req.page(), PAGE)),
                    "company_info", Store.row("name", c.get("name"), "logo", c.get("logo"), "bgimg", c.get("bgimg"),
                            "edit_code", editCode(req, c, NOT_OWNER))));
        });
        s.on("apps/company/productAdd", req -> req.params.containsKey("datas") ? addFromForm(req)
                : req.params.containsKey("title") ? saveProduct(req) : productForm(req));
        s.on("apps/company/productDel", req -> {
            Map<String, Object> c = myCompany(req);
            List<Map<String, Object>> products = new ArrayList<>();
            for (String id : strings(req.need("ids", "请选择产品"))) products.add(ownProduct(req, c, id));
            for (Map<String, Object> p : products) req.store.delete("product", p.get("id"));
            return StubServer.ok("删除成功");
        });
        s.on("apps/company/needAdd", req -> req.params.containsKey("title") ? saveNeed(req) : needForm(req));
        s.on("apps/company/needList", req -> {
            Map<String, Object> c = shown(req);
            return list("获取成功", Store.row("need_list",
                    ShopHome.needList(req.store.where("need", n -> same(n.get("company_id"), c.get("id"))), req.page())));
        });
    }

    /** The album kind: 1 the album, 2 the certificates, 3 the honours. */
    static String type(Req req) {
        return req.str("type").isEmpty() ? "1" : req.str("type");
    }

    /** The company of the id sent, as buyers may see it: approved, or the member's own. */
    static Map<String, Object> shown(Req req) {
        Map<String, Object> c = req.store.get("company", req.str("id"), "企业不存在");
        if (!same(c.get("status"), "2") && editCode(req, c, NOT_OWNER).equals(NOT_OWNER)) throw refuse("该企业尚未通过审核");
        return c;
    }

    /** The application form: the company categories and the member's application (blank when none). */
    static Object applyForm(Req req) {
        Map<String, Object> c = req.str("id").isEmpty() ? companyOf(req.store, req.member()) : ownCompany(req, req.str("id"));
        Map<String, Object> detail = Store.row();
        for (String k : FORM) detail.put(k, c == null ? "" : str(c.get(k)));
        detail.put("cert", c == null ? new ArrayList<>() : strings(c.get("cert")));
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> cat : req.store.table("company_category")) {
            categories.add(Store.row("category_id", cat.get("id"), "name", cat.get("name"), "is_moreradio", cat.get("is_moreradio")));
        }
        return list("获取成功", Store.row("category", categories, "detail", detail));
    }

    /**
     * Stores an application: a new one, or a change of the member's own. A new or refused application waits for
     * review (status 1); an approved company stays approved.
     */
    static Object apply(Req req) {
        Map<String, Object> member = req.member();
        Map<String, Object> c = req.str("id").isEmpty() ? companyOf(req.store, member) : ownCompany(req, req.str("id"));
        req.need("name", "请输入企业名称");
        boolean fresh = c == null;
        if (fresh) c = req.store.insert("company", Store.row("member_id", member.get("id"), "addtime", now()));
        for (String k : FORM) {
            if (req.params.containsKey(k)) c.put(k, req.str(k));
        }
        c.put("cert", strings(req.str("cert")));
        if (fresh || !same(c.get("status"), "2")) {
            c.put("status", "1");
            c.put("reason", "");
            return StubServer.ok("提交成功，请等待审核");
        }
        return StubServer.ok("修改成功");
    }

    static Object status(Req req) {
        Map<String, Object> c = companyOf(req.store, req.member());
        String status = c == null ? "-1" : str(c.get("status"));
        String notice;
        switch (status) {
            case "1": notice = "您的申请已提交，请耐心等待审核"; break;
            case "2": notice = "您已成为企业会员"; break;
            case "3": notice = "您的申请未通过审核"; break;
            default: notice = "您还没有成为我们的会员";
        }
        return list("获取成功", Store.row("info", Store.row("status", status, "notice", notice,
                "reason", c == null ? "" : str(c.get("reason")), "company_id", c == null ? "" : c.get("id"),
                "service_phone", site(req.store).get("service_phone"))));
    }

    /**
     * A company's home page: its info, navigation, coupons, ads, one page of its products, and the top three of
     * one ranking (type 1 sales, 2 collections, 3 newest).
     */
    static Object detail(Req req) {
        Store st = req.store;
        Map<String, Object> c = shown(req);
        List<Map<String, Object>> products = st.where("product", p -> same(p.get("company_id"), c.get("id")) && onSale(st, p));
        List<Map<String, Object>> ranked = new ArrayList<>(products);
        switch (req.str("type")) {
            case "2": ranked.sort(Comparator.comparingInt((Map<String, Object> p) -> collects(st, "2", p.get("id")).size()).reversed()); break;
            case "3": ranked.sort(Comparator.comparing((Map<String, Object> p) -> millis(p.get("addtime"))).reversed()); break;
            default: ranked.sort(Comparator.comparingInt((Map<String, Object> p) -> num(p.get("sale_num"))).reversed());
        }
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> ad : rows(c.get("ads"))) ads.add(Store.row("ad_img", ad.get("ad_img"), "product_id", ad.get("product_id")));
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> k : st.where("coupon", k -> same(k.get("company_id"), c.get("id")) && ShopOrders.valid(k))) {
            coupons.add(ShopOrders.coupon(k));
        }
        List<String> phones = ShopHome.phones(c);
        return list("获取成功", Store.row(
                "company_info", Store.row("company_id", c.get("id"), "name", c.get("name"), "logo", c.get("logo"),
                        "bgimg", c.get("bgimg"), "business", c.get("business"), "collect_code", collectCode(req, "3", c.get("id")),
                        "collect_count", String.valueOf(collects(st, "3", c.get("id")).size()),
                        "edit_code", editCode(req, c, NOT_OWNER), "user_service_url", site(st).get("user_service_url"),
                        "share_url", LINK + "company_home?id=" + c.get("id")),
                "company_contact", Store.row("telephone", phones.isEmpty() ? "" : phones.get(0)),
                "company_navigation", st.table("company_navigation"),
                "company_coupon", coupons,
                "company_ad", ads.isEmpty() ? Store.row("ad_img", "", "product_id", "") : ads.get(0),
                "ad_list", ads.size() > 1 ? ads.subList(1, ads.size()) : new ArrayList<>(),
                "product_list", briefs(st, Store.page(products, req.page(), PAGE)),
                "top_list", briefs(st, Store.page(ranked, 1, 3))));
    }

    /** Approved companies whose name or business holds the title, of the company category cid. */
    static Object companies(Req req) {
        String title = req.str("title"), cid = req.str("cid");
        List<Map<String, Object>> found = req.store.where("company", c -> same(c.get("status"), "2")
                && (contains(c.get("name"), title) || contains(c.get("business"), title))
                && (cid.isEmpty() || strings(c.get("company_category_id")).contains(cid)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(found, req.page(), PAGE)) {
            out.add(Store.row("company_id", c.get("id"), "name", c.get("name"), "business", c.get("business"), "logo", c.get("logo")));
        }
        return list("获取成功", Store.row("company_list", out));
    }

    /** The product category tree, three levels of {category_id, name, child}; the third level also as "three". */
    static List<Map<String, Object>> categoryTree(Store st, String pid, int level) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("product_category", c -> same(c.get("pid"), pid))) {
            Map<String, Object> node = Store.row("category_id", c.get("id"), "name", c.get("name"), "logo", c.get("img"));
            if (level < 3) {
                node.put("child", categoryTree(st, str(c.get("id")), level + 1));
                // built again, not shared: the JSON writer would answer a second reference as "$ref"
                if (level == 2) node.put("three", categoryTree(st, str(c.get("id")), level + 1));
            }
            out.add(node);
        }
        return out;
    }

    static Map<String, Object> field(String type, String title, String placeholder, String required, String num, Object child) {
        return Store.row("type", type, "title", title, "placeholder", placeholder, "required", required, "num", num,
                "value", new ArrayList<>(), "child", child, "width", "", "top", "", "height", "");
    }

    /**
     * The add-product form (ActivityAddProduct): sections of fields; the first section's third field is the
     * pictures. The group field lists the company's groups as radio rows "group_id,0" and ends with the row
     * that adds a group. Also the product categories, and the product's detail when an id is sent (its own
     * company's) for the product form (ActivityAddProductMessage).
     */
    static Object productForm(Req req) {
        Store st = req.store;
        Map<String, Object> c = myCompany(req);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> g : st.where("product_group", g -> same(g.get("company_id"), c.get("id")))) {
            Map<String, Object> row = field("radio", str(g.get("title")), "", "0", "", null);
            List<String> value = new ArrayList<>();
            value.add(g.get("id") + ",0");
            row.put("value", value);
            groups.add(row);
        }
        groups.add(field("group_add", "新增分组", "", "0", "", null));
        List<List<Map<String, Object>>> section = new ArrayList<>();
        section.add(listOf(field("edit_text", "产品名称", "请输入产品名称", "1", "", null),
                field("edit_text", "产品副标题", "请输入产品副标题", "0", "", null),
                field("img_view", "产品图片", "最多上传5张图片", "1", "5", null)));
        section.add(listOf(field("edit_text", "价格", "请输入价格", "1", "", null),
                field("edit_text", "原价", "请输入原价", "0", "", null),
                field("edit_text", "库存", "请输入库存数量", "1", "", null)));
        section.add(listOf(field("category", "产品分类", "请选择分类", "0", "", null),
                field("select", "产品分组", "请选择分组", "0", "", groups)));
        section.add(listOf(field("edit_text", "产品详情", "请输入产品详情", "0", "", null)));
        Map<String, Object> p = req.str("id").isEmpty() ? null : ownProduct(req, c, req.str("id"));
        Map<String, Object> detail = Store.row("business", c.get("business"), "company_logo", c.get("logo"), "company_name", c.get("name"));
        for (String k : new String[]{"title", "short_title", "num", "oprice", "sale_category_id", "price", "summary"}) {
            detail.put(k, p == null ? "" : str(p.get(k)));
        }
        detail.put("product_id", p == null ? "" : p.get("id"));
        detail.put("pic_url", p == null ? new ArrayList<>() : strings(p.get("carousel")));
        List<String> names = new ArrayList<>();
        for (String id : strings(detail.get("sale_category_id"))) {
            Map<String, Object> cat = st.find("product_category", id);
            if (cat != null) names.add(str(cat.get("name")));
        }
        detail.put("sale_category_name", String.join(",", names));
        return list("获取成功", Store.row("section", section, "category", categoryTree(st, "0", 1), "detail", detail));
    }

    @SafeVarargs
    static <T> List<T> listOf(T... items) {
        List<T> out = new ArrayList<>();
        for (T t : items) out.add(t);
        return out;
    }

    static Map<String, Object> ownProduct(Req req, Map<String, Object> company, String id) {
        Map<String, Object> p = req.store.get("product", id, "该商品不存在");
        if (!same(p.get("company_id"), company.get("id"))) throw refuse("无权修改该商品");
        return p;
    }

    /** A new product from the add-product form's sections ("datas"), read by field title. */
    static Object addFromForm(Req req) {
        Map<String, Object> c = myCompany(req);
        Map<String, Object> p = Store.row();
        JSONArray sections = JSON.parseArray(req.str("datas"));
        for (int i = 0; i < sections.size(); i++) {
            JSONArray fields = sections.getJSONArray(i);
            for (int j = 0; j < fields.size(); j++) {
                JSONObject f = fields.getJSONObject(j);
                List<String> value = strings(f.get("value"));
                String first = value.isEmpty() ? "" : value.get(0);
                switch (f.getString("title")) {
                    case "产品名称": p.put("title", first); break;
                    case "产品副标题": p.put("short_title", first); break;
                    case "产品图片": setPictures(p, value); break;
                    case "价格": p.put("price", first); break;
                    case "原价": p.put("oprice", first); break;
                    case "库存": p.put("num", first); break;
                    case "产品详情": p.put("summary", first); break;
                    case "产品分类":
                        for (Map<String, Object> cat : req.store.table("product_category")) {
                            if (value.contains(str(cat.get("name")))) p.put("sale_category_id", str(cat.get("id")));
                        }
                        break;
                    case "产品分组":
                        for (Map<String, Object> g : rows(f.get("child"))) {
                            // a radio row's value is "group_id,1" when ticked
                            List<String> v = strings(strings(g.get("value")).stream().findFirst().orElse(""));
                            if (same(g.get("type"), "radio") && v.size() == 2 && v.get(1).equals("1")) p.put("group_id", v.get(0));
                        }
                        break;
                    default:
                }
            }
        }
        if (str(p.get("title")).isEmpty()) throw refuse("请输入产品名称");
        if (str(p.get("price")).isEmpty()) throw refuse("请输入价格");
        if (img(p).isEmpty()) throw refuse("请上传产品图片");
        newProduct(req, c, p);
        return StubServer.ok("添加成功");
    }

    static void newProduct(Req req, Map<String, Object> company, Map<String, Object> p) {
        p.put("company_id", company.get("id"));
        p.put("state", "1");
        p.put("sale_num", "0");
        p.put("click", 0);
        p.put("addtime", now());
        p.putIfAbsent("group_id", "0");
        req.store.insert("product", p);
    }

    /** A product from the product form (ActivityProductRelease): new, or a change of one of the company's own. */
    static Object saveProduct(Req req) {
        Map<String, Object> c = myCompany(req);
        Map<String, Object> p = req.str("id").isEmpty() ? Store.row() : ownProduct(req, c, req.str("id"));
        p.put("title", req.need("title", "请输入产品名称"));
        p.put("price", req.need("price", "请输入价格"));
        for (String k : new String[]{"short_title", "oprice", "summary", "num", "sale_category_id"}) p.put(k, req.str(k));
        setPictures(p, strings(req.str("carousel")));
        if (req.str("id").isEmpty()) newProduct(req, c, p);
        return StubServer.ok(req.str("id").isEmpty() ? "发布成功" : "修改成功");
    }

    /** The ask-to-buy form: the categories, and the request of the id sent (the company's own) or a blank one. */
    static Object needForm(Req req) {
        Map<String, Object> c = myCompany(req);
        Map<String, Object> n = req.str("id").isEmpty() ? null : ownNeed(req, c);
        Map<String, Object> detail = Store.row("business", c.get("business"), "company_logo", c.get("logo"), "company_name", c.get("name"),
                "need_id", n == null ? "" : n.get("id"), "pic_url", n == null ? new ArrayList<>() : strings(n.get("carousel")));
        for (String k : new String[]{"title", "short_title", "price", "summary", "days", "num"}) detail.put(k, n == null ? "" : str(n.get(k)));
        return list("获取成功", Store.row("detail", detail, "category", ShopHome.needCategories(req.store)));
    }

    static Map<String, Object> ownNeed(Req req, Map<String, Object> company) {
        Map<String, Object> n = req.store.get("need", req.str("id"), "该求购信息不存在");
        if (!same(n.get("company_id"), company.get("id"))) throw refuse("无权修改该求购信息");
        return n;
    }

    static Object saveNeed(Req req) {
        Map<String, Object> c = myCompany(req);
        Map<String, Object> n = req.str("id").isEmpty() ? Store.row() : ownNeed(req, c);
        n.put("title", req.need("title", "请输入标题"));
        for (String k : new String[]{"short_title", "price", "summary", "days", "num", "buy_category_id"}) n.put(k, req.str(k));
        setPictures(n, strings(req.str("carousel")));
        if (req.str("id").isEmpty()) {
            n.put("company_id", c.get("id"));
            n.put("addtime", now());
            req.store.insert("need", n);
        }
        return StubServer.ok("发布成功");
    }
}

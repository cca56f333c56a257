/*
 * Part of the server stand-in (see StubServer): accounts and members. Login, registration and passwords
 * with the SMS codes the server makes, member info, messages, collections, addresses, image uploads and
 * the member page. The wallet, withdrawals, coupons, commission and connections are in AccountWallet.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountEndpoints {
    static final int PAGE = 10;
    /** How long an SMS code holds. */
    static final long SMS_MILLIS = 10 * 60 * 1000;

    final Store store;
    /** phone -> the last SMS code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    /** phone -> the time (ms) until which its last SMS code holds */
    final Map<String, Long> smsUntil = new HashMap<>();
    final Random random = new Random();

    AccountEndpoints(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        AccountEndpoints a = new AccountEndpoints(s.store);
        s.on("apps/login/login", a::login);
        s.on("apps/login/reset_password", a::resetPassword);
        s.on("apps/member/authentication", req -> {
            Map<String, Object> m = req.member();
            req.need("name", "请输入真实姓名");
            if (!req.str("card").matches("\\d{15}|\\d{17}[\\dXx]")) throw new StubServer.Refusal("40001", "请输入正确的身份证号");
            m.put("authentication", "1");
            return ok("认证成功", null);
        });
        // the invite page that the app shows in a WebView: the member's invite code, to share
        s.on("apps/member/inviteCode", req -> {
            Map<String, Object> m = req.store.get("member", req.str("uid"), "会员不存在");
            return "<html><meta charset=\"utf-8\"><body><h2>我的邀请码</h2><h1>" + m.get("invite_code")
                    + "</h1><p>分享邀请码给好友，注册时填写即可。</p></body></html>";
        });
        s.on("apps/register/smsVerify", a::smsVerify);
        s.on("apps/register/register", a::register);
        s.on("apps/register/forgetPassword", a::forgetPassword);
        s.on("apps/register/profession", r -> ok("", row("catrgory", copy(a.store.table("profession")))));
        s.on("apps/member/index", a::memberIndex);
        s.on("apps/member/memberInfoEdit", a::memberInfoEdit);
        s.on("apps/member/opinion", a::opinion);
        s.on("apps/member/fillInviteCode", a::fillInviteCode);
        s.on("apps/member/message", a::message);
        s.on("apps/member/siteMessage", r -> a.messages(r, "site_message"));
        s.on("apps/member/siteMessageDel", r -> a.deleteMine(r, "site_message", "message_id"));
        s.on("apps/member/newsMessage", r -> a.messages(r, "news_message"));
        s.on("apps/member/newsMessageDel", r -> a.deleteMine(r, "news_message", "reply_id"));
        s.on("apps/member/circleMessage", r -> a.messages(r, "circle_message"));
        s.on("apps/member/circleMessageDel", r -> a.deleteMine(r, "circle_message", "comment_id"));
        s.on("apps/member/collect", a::collect);
        s.on("apps/member/collectDel", r -> a.deleteMine(r, "collect", "collect_id"));
        s.on("apps/general/collectAdd", a::collectAdd);
        s.on("apps/general/collectDel", a::collectDel);
        s.on("apps/general/uploadImage", a::uploadImage);
        s.on("apps/Address/add", a::addressAdd);
        s.on("apps/Address/index", a::addresses);
        AccountWallet.register(s, a);
    }

    // ---------------------------------------------------------------- login, registration, passwords

    Object login(Req r) {
        if (!r.str("type").isEmpty()) throw refuse("暂不支持第三方登录");
        String phone = r.need("mphone", "请输入手机号码");
        String password = r.need("password", "密码不能为空");
        Map<String, Object> m = byPhone(phone);
        if (m == null) throw refuse("该手机号尚未注册");
        if (!password.equals(m.get("password"))) throw refuse("密码错误");
        m.put("token", UUID.randomUUID().toString().replace("-", ""));
        // rtoken is the chat service's token, a service that is not rebuilt here.
        return ok("登录成功", row("token", m.get("token"), "uid", m.get("id"), "ruid", m.get("id"), "rtoken", "",
                "authentication", str(m, "authentication")));
    }

    Object smsVerify(Req r) {
        String phone = phone(r);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsUntil.put(phone, System.currentTimeMillis() + SMS_MILLIS);
        // No SMS goes out here: the code is only printed to the server's console, so whoever tests
        // the app reads it there, while a real SMS service would text it to the phone.
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    /** Checks the SMS code sent back for the phone; a code holds once and for SMS_MILLIS. */
    void useSms(String phone, String code) {
        if (code.isEmpty()) throw refuse("验证码不能为空");
        Long until = smsUntil.get(phone);
        if (!code.equals(smsCodes.get(phone))) throw refuse("验证码错误");
        if (until == null || until < System.currentTimeMillis()) throw refuse("验证码已过期，请重新获取");
        smsCodes.remove(phone);
        smsUntil.remove(phone);
    }

    Object register(Req r) {
        String phone = phone(r);
        if (byPhone(phone) != null) throw refuse("该手机号已注册");
        String password = newPassword(r.str("password"), r.str("repassword"));
        Map<String, Object> inviter = null;
        if (!r.str("invite").isEmpty()) {
            inviter = byInviteCode(r.str("invite"));
            if (inviter == null) throw refuse("邀请码不存在");
        }
        useSms(phone, r.str("captcha"));
        Map<String, Object> m = store.insert("member", row("mobile", phone, "password", password,
                "token", UUID.randomUUID().toString().replace("-", ""), "utype", "0", "sex", "",
                "username", "用户" + phone.substring(phone.length() - 4), "head_pic", "", "company_name", "",
                "company_id", "", "authentication", "0", "province_id", "", "city_id", "", "area_id", "",
                "signature", "", "profession", r.str("profession"), "profession_name", r.str("profession_name"),
                "email", "", "balance", "0.00", "inviter_id", inviter == null ? "" : inviter.get("id"),
                "regtime", now()));
        m.put("invite_code", "M" + m.get("id"));
        return ok("注册成功", row("token", m.get("token"), "uid", m.get("id")));
    }

    Object forgetPassword(Req r) {
        String phone = phone(r);
        Map<String, Object> m = byPhone(phone);
        if (m == null) throw refuse("该手机号尚未注册");
        String password = newPassword(r.str("password"), r.str("repassword"));
        useSms(phone, r.str("captcha"));
        m.put("password", password);
        return ok("密码已重置，请登录", null);
    }

    Object resetPassword(Req r) {
        Map<String, Object> m = r.member();
        String phone = phone(r);
        if (!phone.equals(m.get("mobile"))) throw refuse("手机号与当前账号不符");
        if (!r.str("password").equals(m.get("password"))) throw refuse("原密码错误");
        String password = newPassword(r.str("new_psd"), r.str("again_new_psd"));
        useSms(phone, r.str("captcha"));
        m.put("password", password);
        return ok("密码修改成功", null);
    }

    static String phone(Req r) {
        String phone = r.need("mphone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) throw refuse("请输入正确的手机格式");
        return phone;
    }

    static String newPassword(String password, String again) {
        if (password.isEmpty()) throw refuse("密码不能为空");
        if (password.length() < 6) throw refuse("密码长度不能少于6位");
        if (!password.equals(again)) throw refuse("两次密码不一致");
        return password;
    }

    Map<String, Object> byPhone(String phone) {
        List<Map<String, Object>> rows = store.where("member", m -> phone.equals(m.get("mobile")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    Map<String, Object> byInviteCode(String code) {
        List<Map<String, Object>> rows = store.where("member", m -> code.equalsIgnoreCase(str(m, "invite_code")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    // ---------------------------------------------------------------- member info

    static final String[] MEMBER_INFO = {"utype", "head_pic", "username", "company_name", "mobile", "province_id",
            "city_id", "area_id", "signature", "profession", "profession_name", "email", "authentication",
            "company_id", "balance", "invite_code", "sex"};

    /** The member page: the member's info and its sections (orders by state, common functions, more). */
    Object memberIndex(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : MEMBER_INFO) info.put(k, str(m, k));
        boolean company = !str(m, "company_id").isEmpty();
        List<Object> sections = new ArrayList<>();
        for (String section : new String[]{"0", "1", "2"}) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : store.where("member_section", i -> section.equals(str(i, "section")))) {
                String show = str(item, "show");
                if (show.equals("company") && !company || show.equals("no_company") && company
                        || show.equals("no_inviter") && !str(m, "inviter_id").isEmpty()) continue;
                String num = "";
                if (!str(item, "order_state").isEmpty()) {
                    // the member's orders in that tab of the order list (ShopOrders)
                    int n = store.where("order", o -> mine(o, m) && !"1".equals(str(o, "member_del"))
                            && ShopOrders.inTab(o, str(item, "order_state"))).size();
                    num = n == 0 ? "" : String.valueOf(n);
                } else if (str(item, "href").equals("invite_code")) {
                    num = str(m, "id");
                }
                items.add(row("title", str(item, "title"), "icon", str(item, "icon"), "href", str(item, "href"),
                        "num", num, "weburl", str(item, "weburl")));
            }
            sections.add(row("section_items", items));
        }
        return ok("", row("member_info", info, "section", sections));
    }

    Object memberInfoEdit(Req r) {
        Map<String, Object> m = r.member();
        String[][] fields = {{"name", "username"}, {"head_pic", "head_pic"}, {"profession", "profession"},
                {"profession_name", "profession_name"}, {"email", "email"}, {"province_id", "province_id"},
                {"city_id", "city_id"}, {"area_id", "area_id"}, {"sex", "sex"}};
        for (String[] f : fields) {
            if (r.params.containsKey(f[0])) m.put(f[1], r.str(f[0]));
        }
        return ok("修改成功", null);
    }

    Object opinion(Req r) {
        Map<String, Object> m = r.member();
        store.insert("opinion", row("member_id", m.get("id"), "content", r.need("content", "请填写反馈内容"), "addtime", now()));
        return ok("感谢您的反馈", null);
    }

    Object fillInviteCode(Req r) {
        Map<String, Object> m = r.member();
        String code = r.need("invite_code", "请输入邀请码");
        if (!str(m, "inviter_id").isEmpty()) throw refuse("您已填写过邀请码");
        Map<String, Object> inviter = byInviteCode(code);
        if (inviter == null) throw refuse("邀请码不存在");
        if (inviter == m) throw refuse("不能填写自己的邀请码");
        m.put("inviter_id", inviter.get("id"));
        return ok("填写成功", null);
    }

    // ---------------------------------------------------------------- messages

    Object message(Req r) {
        Map<String, Object> m = r.member();
        int site = unread("site_message", m), news = unread("news_message", m), circle = unread("circle_message", m);
        // The company and customer-service chats are an outside service, not rebuilt: no url, nothing unread.
        return ok("", row("count", String.valueOf(site + news + circle),
                "company", row("company_service_url", "", "company_name", "", "logo", "", "company_service_unread", "0"),
                "user_service", row("user_service_url", "", "user_service_unread", "0"),
                "circle_count", String.valueOf(circle), "news_count", String.valueOf(news), "site_count", String.valueOf(site)));
    }

    int unread(String table, Map<String, Object> m) {
        return store.where(table, row -> mine(row, m) && !"1".equals(str(row, "is_read"))).size();
    }

    /** One page of the member's messages, newest first; the page served counts as read. */
    Object messages(Req r, String table) {
        Map<String, Object> m = r.member();
        List<Map<String, Object>> page = Store.page(newest(store.where(table, row -> mine(row, m))), r.page(), PAGE);
        for (Map<String, Object> row : page) row.put("is_read", "1");
        return ok("", row(table, copy(page)));
    }

    /** Removes the member's rows whose key is in the comma-separated "id". */
    Object deleteMine(Req r, String table, String key) {
        Map<String, Object> m = r.member();
        List<String> ids = ids(r.need("id", "请选择要删除的内容"));
        if (!store.table(table).removeIf(row -> mine(row, m) && ids.contains(str(row, key)))) throw refuse("没有可删除的内容");
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- collections

    /** favorite_category: 1 news, 2 product, 3 company, 4 need, 5 circle, 6 job. */
    Object collect(Req r) {
        Map<String, Object> m = r.member();
        String category = r.need("favorite_category", "请选择收藏类型");
        List<Map<String, Object>> rows = newest(store.where("collect", c -> mine(c, m) && category.equals(str(c, "favorite_category"))));
        List<Map<String, Object>> page = copy(Store.page(rows, r.page(), PAGE));
        if (category.equals("1")) {
            for (Map<String, Object> c : page) {
                c.put("comment_count", String.valueOf(store.where("news_comment", x -> str(x, "news_id").equals(str(c, "data_id"))).size()));
            }
        }
        if (category.equals("2")) {
            // a product row shows the product as it is now: its title, picture and present price
            for (Map<String, Object> c : page) {
                Map<String, Object> p = store.find("product", str(c, "data_id"));
                if (p == null) continue;
                c.put("title", str(p, "title"));
                c.put("img", ShopEndpoints.img(p));
                c.put("price", ShopEndpoints.price(store, p));
            }
        }
        return ok("", row("collect", page));
    }

    Object collectAdd(Req r) {
        Map<String, Object> m = r.member();
        String aid = r.need("aid", "收藏的内容不存在");
        String category = r.need("favorite_category", "请选择收藏类型");
        if (!ContentEndpoints.collected(store, m, category, aid)) {
            Map<String, Object> c = row("member_id", m.get("id"), "favorite_category", category, "data_id", aid,
                    "title", r.str("title"), "short_title", "", "comment_count", "0", "ctime", now(), "price", "", "img", "");
            Map<String, Object> item = collectedItem(category, aid);
            if (item != null) {
                if (c.get("title").equals("")) c.put("title", first(item, "title", "name", "content"));
                c.put("short_title", first(item, "short_title", "business"));
                c.put("price", str(item, "price"));
                c.put("img", first(item, "img", "logo", "image", "carousel"));
            }
            insertAs("collect", "collect_id", c);
        }
        return ok("收藏成功", null);
    }

    /** Removes the member's collection of each aid (comma-separated) of the category. */
    Object collectDel(Req r) {
        Map<String, Object> m = r.member();
        List<String> aids = ids(r.need("aid", "请选择要取消的收藏"));
        String category = r.need("favorite_category", "请选择收藏类型");
        if (!store.table("collect").removeIf(c -> mine(c, m) && category.equals(str(c, "favorite_category"))
                && aids.contains(str(c, "data_id")))) throw refuse("您还没有收藏");
        return ok("取消收藏成功", null);
    }

    /** The first of the keys the row has a value for; of a list, its first element. */
    static String first(Map<String, Object> row, String... keys) {
        for (String k : keys) {
            Object v = row.get(k);
            if (v instanceof List) v = ((List<?>) v).isEmpty() ? null : ((List<?>) v).get(0);
            if (v != null && !String.valueOf(v).isEmpty()) return String.valueOf(v);
        }
        return "";
    }

    /** The collected item itself, from the table of its kind (ShopEndpoints, ContentEndpoints), or null. */
    Map<String, Object> collectedItem(String category, String aid) {
        String[] tables = {"", "news", "product", "company", "need", "circle", "recruit"};
        int i = "123456".indexOf(category);
        return i < 0 ? null : store.find(tables[i + 1], aid);
    }

    // ---------------------------------------------------------------- addresses, uploads

    /** With name/phone/address: adds the address (id "") or changes it; otherwise answers the address of id. */
    Object addressAdd(Req r) {
        Map<String, Object> m = r.member();
        String id = r.str("id");
        if (!r.params.containsKey("name") && !r.params.containsKey("address")) {
            Map<String, Object> a = ownAddress(m, r.need("id", "地址不存在"));
            return ok("", row("address_detail", new LinkedHashMap<>(a)));
        }
        String name = r.need("name", "请输入收货人");
        String phone = r.need("phone", "请输入手机号码");
        String address = r.need("address", "请输入详细地址");
        List<String> region = ids(r.need("region", "请选择所在地区"));
        Map<String, Object> a = id.isEmpty() ? null : ownAddress(m, id);
        if (a == null) a = store.insert("address", row("member_id", m.get("id")));
        a.put("name", name);
        a.put("phone", phone);
        a.put("address", address);
        a.put("region", region);
        a.put("region_detail", regionText(region));
        return ok(id.isEmpty() ? "添加成功" : "修改成功", null);
    }

    /** The member's addresses. */
    Object addresses(Req r) {
        Map<String, Object> m = r.member();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : store.where("address", x -> mine(x, m))) {
            out.add(row("address_id", str(x, "id"), "name", str(x, "name"), "phone", str(x, "phone"),
                    "region_detail", str(x, "region_detail"), "address", str(x, "address")));
        }
        return ok("", row("address_list", out));
    }

    Map<String, Object> ownAddress(Map<String, Object> m, String id) {
        Map<String, Object> a = store.find("address", id);
        if (a == null || !mine(a, m)) throw refuse("地址不存在");
        return a;
    }

    /** The names of the regions, from the region tree (province > city > district). */
    String regionText(List<String> ids) {
        StringBuilder text = new StringBuilder();
        List<?> level = store.table("region");
        for (String id : ids) {
            Map<?, ?> found = null;
            for (Object o : level) {
                if (id.equals(String.valueOf(((Map<?, ?>) o).get("regions_id")))) found = (Map<?, ?>) o;
            }
            if (found == null) throw refuse("所在地区不存在");
            text.append(text.length() == 0 ? "" : " ").append(found.get("name"));
            level = found.get("child") instanceof List ? (List<?>) found.get("child") : new ArrayList<>();
        }
        return text.toString();
    }

    /** Keeps each image (img_stream: Base64 images joined by commas; suffix: ".jpg" or ".jpg,.png,"). */
    Object uploadImage(Req r) {
        String[] images = r.need("img_stream", "请选择图片").split(",");
        String[] suffixes = r.str("suffix").split(",");
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            byte[] content;
            try {
                content = Base64.getMimeDecoder().decode(images[i]);
            } catch (IllegalArgumentException e) {
                throw refuse("图片格式错误");
            }
            if (content.length == 0) throw refuse("图片格式错误");
            urls.add(store.saveUpload(content, i < suffixes.length ? suffixes[i].trim() : ""));
        }
        return ok("上传成功", row("imgUrl", urls));
    }

    // ---------------------------------------------------------------- helpers (AccountWallet uses them too)

    static StubServer.Refusal refuse(String hint) {
        return new StubServer.Refusal("40001", hint);
    }

    /** A success reply with its list (left out when null). */
    static Map<String, Object> ok(String hint, Object list) {
        Map<String, Object> reply = StubServer.ok(hint);
        if (list != null) reply.put("list", list);
        return reply;
    }

    static Map<String, Object> row(Object... kv) {
        return Store.row(kv);
    }

    static String str(Map<?, ?> row, String key) {
        Object v = row.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static double dec(Map<?, ?> row, String key) {
        try {
            return Double.parseDouble(str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static boolean mine(Map<String, Object> row, Map<String, Object> member) {
        return str(row, "member_id").equals(str(member, "id"));
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Rows by their addtime (or ctime), newest first. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> (str(b, "addtime") + str(b, "ctime")).compareTo(str(a, "addtime") + str(a, "ctime")));
        return rows;
    }

    /** Copies of the rows: replies are written after the store is let go. */
    static List<Map<String, Object>> copy(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) out.add(new LinkedHashMap<>(row));
        return out;
    }

    /** Inserts the row under a new id kept under the entity's own key (collect_id, account_id ...). */
    Map<String, Object> insertAs(String table, String key, Map<String, Object> row) {
        store.insert(table, row);
        row.put(key, row.remove("id"));
        return row;
    }
}

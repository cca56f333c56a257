/*
 * Part of the server stand-in (see StubServer, ContentEndpoints): the industry circle. Posts (circle) in
 * categories (circle_category), their comments (circle_comment, pid: the comment answered, "0" for none) and
 * praises (circle_praise, one per member). A comment tells the post's author and the answered member through
 * the circle_message table that member/circleMessage lists.
 */
package server;

import static server.ContentEndpoints.*;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContentCircle {
    final Store store;

    ContentCircle(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        ContentCircle c = new ContentCircle(s.store);
        s.on("apps/circle/category", r -> ok("", c.store.table("circle_category")));
        s.on("apps/circle/index", c::index);
        s.on("apps/circle/add", c::add);
        s.on("apps/circle/detail", c::detail);
        s.on("apps/circle/comment", c::comment);
        // only its author deletes a comment (its messages go with it) or a post (its comments, praises and messages)
        s.on("apps/circle/commentDel", r -> deleteOwn(r, "circle_comment", "请选择评论", "该评论已删除", "只能删除自己的评论",
                "comment_id", "circle_message"));
        s.on("apps/circle/del", r -> deleteOwn(r, "circle", "动态不存在", "该动态已删除", "只能删除自己发布的动态",
                "circle_id", "circle_comment", "circle_praise", "circle_message"));
        s.on("apps/circle/praiseAdd", r -> praiseAdd(r, "circle", "circle_praise", "circle_id", "动态不存在", "该动态已删除"));
        s.on("apps/circle/praiseDel", r -> praiseDel(r, "circle_praise", "circle_id", "动态不存在"));
        s.on("apps/circle/histroy", c::history);
    }

    /** A category's feed (cid), a company's posts (user_id: the company id) or posts found by title; newest first. */
    Object index(Req r) {
        String cid = r.str("cid"), companyId = r.str("user_id"), title = r.str("title");
        Map<String, Object> viewer = r.memberOrNull();
        List<Map<String, Object>> posts = newest(store.where("circle", p -> (cid.isEmpty() || cid.equals(str(p, "cid")))
                && (companyId.isEmpty() || companyId.equals(str(p, "company_id"))) && str(p, "content").contains(title)), "ctime");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : Store.page(posts, r.page(), PAGE)) {
            Map<String, Object> item = post(p, viewer);
            item.put("logo", item.remove("head_pic"));
            item.put("id", item.remove("circle_id"));
            item.remove("delete_code");
            list.add(item);
        }
        return ok("", list);
    }

    /** Without cid: the categories to publish in. With it: publishes the post. */
    Object add(Req r) {
        if (!r.params.containsKey("cid")) {
            List<Object> category = new ArrayList<>();
            for (Map<String, Object> c : store.table("circle_category")) {
                category.add(row("title", c.get("title"), "cid", c.get("id"), "share_model", str(c, "share_model")));
            }
            return ok("", row("category", category));
        }
        Map<String, Object> m = r.member();
        String cid = r.need("cid", "分类不能为空");
        if (store.find("circle_category", cid) == null) throw refuse("分类不存在");
        String content = r.str("content");
        List<String> images = images(r.str("img"), r.str("suffix"));
        if (content.isEmpty() && images.isEmpty()) throw refuse("内容和图片不能同时为空");
        String model = r.str("share_model"), dataId = r.str("data_id");
        String shareTitle = "", shareImage = "";
        if (model.equals("news_detail")) {
            Map<String, Object> news = store.get("news", dataId, "分享的资讯不存在");
            shareTitle = str(news, "title");
            List<String> img = strings(news, "image");
            shareImage = img.isEmpty() ? "" : img.get(0);
        } else if (model.equals("company_home") || model.equals("company_album")) {
            Map<String, Object> company = store.get("company", dataId, "分享的企业不存在");
            shareTitle = str(company, "name");
            shareImage = str(company, "logo");
        }
        store.insert("circle", row("cid", cid, "member_id", m.get("id"), "company_id", companyId(store, m),
                "content", content, "image", images, "share_model", model, "data_id", model.isEmpty() ? "" : dataId,
                "share_title", shareTitle, "share_image", shareImage, "ctime", now()));
        return ok("发布成功", null);
    }

    /** Keeps each image (img: Base64 images joined by commas; suffix: ".jpg" or ".jpg,.png,"). */
    List<String> images(String img, String suffix) {
        List<String> urls = new ArrayList<>();
        String[] suffixes = suffix.split(",");
        String[] parts = img.split(",");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].trim().isEmpty()) continue;
            byte[] content;
            try {
                content = Base64.getMimeDecoder().decode(parts[i]);
            } catch (IllegalArgumentException e) {
                throw refuse("图片格式错误");
            }
            urls.add(store.saveUpload(content, i < suffixes.length ? suffixes[i].trim() : ""));
        }
        return urls;
    }

    /** The post and its comments, oldest first. */
    Object detail(Req r) {
        Map<String, Object> p = store.get("circle", r.need("id", "动态不存在"), "该动态已删除");
        Map<String, Object> viewer = r.memberOrNull();
        List<Object> comments = new ArrayList<>();
        List<Map<String, Object>> rows = store.where("circle_comment", c -> same(c.get("circle_id"), p.get("id")));
        rows.sort((a, b) -> str(a, "ctime").compareTo(str(b, "ctime")));
        for (Map<String, Object> c : rows) comments.add(listed(store, c, store.find("circle_comment", c.get("pid")), viewer));
        return ok("", row("detail", post(p, viewer), "comment", comments));
    }

    /** A post as the detail screen reads it; the feed renames head_pic and circle_id. */
    Map<String, Object> post(Map<String, Object> p, Map<String, Object> viewer) {
        Map<String, Object> author = member(store, p.get("member_id"));
        Map<String, Object> company = company(store, p.get("company_id"));
        List<String> mobile = new ArrayList<>();
        if (!str(author, "mobile").isEmpty()) mobile.add(str(author, "mobile"));
        String telephone = str(company, "telephone");
        if (!telephone.isEmpty() && !mobile.contains(telephone)) mobile.add(telephone);
        Object id = p.get("id");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("head_pic", str(author, "head_pic"));
        out.put("username", str(author, "username"));
        out.put("company_name", str(company, "name"));
        out.put("ctime", p.get("ctime"));
        out.put("share_model", str(p, "share_model"));
        out.put("cname", str(store.find("circle_category", p.get("cid")), "title"));
        out.put("content", str(p, "content"));
        out.put("comment_count", String.valueOf(store.where("circle_comment", c -> same(c.get("circle_id"), id)).size()));
        out.put("praise_count", String.valueOf(store.where("circle_praise", c -> same(c.get("circle_id"), id)).size()));
        out.put("praise_code", praise(store, "circle_praise", "circle_id", id, viewer) != null ? PRAISED : NOT_PRAISED);
        out.put("collect_code", collected(store, viewer, "5", id) ? COLLECTED : NOT_COLLECTED);
        out.put("delete_code", mine(p, viewer) ? MAY_DELETE : NO_DELETE);
        out.put("share_image", str(p, "share_image"));
        out.put("share_title", str(p, "share_title"));
        out.put("image", strings(p, "image"));
        out.put("data_id", str(p, "data_id"));
        out.put("mobile", mobile);
        out.put("circle_id", id);
        out.put("company_id", str(p, "company_id"));
        return out;
    }

    /** Comments the post pid, or answers its comment cid ("0": none). */
    Object comment(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> p = store.get("circle", r.need("pid", "动态不存在"), "该动态已删除");
        String content = r.need("content", "请输入回复内容");
        String cid = r.str("cid").isEmpty() ? "0" : r.str("cid");
        Map<String, Object> answered = null;
        if (!cid.equals("0")) {
            answered = store.find("circle_comment", cid);
            if (answered == null || !same(answered.get("circle_id"), p.get("id"))) throw refuse("该评论已删除");
        }
        Map<String, Object> c = store.insert("circle_comment", row("circle_id", p.get("id"), "member_id", m.get("id"),
                "pid", cid, "content", content, "ctime", now()));
        String name = str(m, "username");
        if (answered != null && !mine(answered, m)) {
            tell(answered.get("member_id"), c, p, name + " 回复了您的评论");
        }
        if (!mine(p, m) && (answered == null || !same(answered.get("member_id"), p.get("member_id")))) {
            tell(p.get("member_id"), c, p, name + " 评论了您的动态");
        }
        return ok("评论成功", null);
    }

    void tell(Object memberId, Map<String, Object> c, Map<String, Object> p, String title) {
        store.insert("circle_message", row("member_id", memberId, "comment_id", c.get("id"), "circle_id", p.get("id"),
                "title", title, "content", c.get("content"), "addtime", c.get("ctime"), "is_read", "0"));
    }

    /** The member's own posts, newest first, grouped by the day they were published. */
    Object history(Req r) {
        Map<String, Object> m = r.member();
        List<Map<String, Object>> posts = newest(store.where("circle", p -> mine(p, m)), "ctime");
        List<Object> days = new ArrayList<>();
        String lastDay = null;
        List<Object> data = null;
        for (Map<String, Object> p : Store.page(posts, r.page(), PAGE)) {
            String day = str(p, "ctime").length() >= 10 ? str(p, "ctime").substring(0, 10) : str(p, "ctime");
            if (!day.equals(lastDay)) {
                lastDay = day;
                data = new ArrayList<>();
                String[] ymd = day.split("-");
                days.add(row("data", data, "day", ymd.length == 3 ? ymd[2] : day,
                        "month", ymd.length == 3 ? Integer.parseInt(ymd[1]) + "月" : ""));
            }
            List<String> img = strings(p, "image");
            data.add(row("share_model", str(p, "share_model"), "img", img, "content", str(p, "content"),
                    "circle_id", p.get("id"), "total", String.valueOf(img.size()),
                    "share_image", str(p, "share_image"), "share_title", str(p, "share_title")));
        }
        return ok("", row("circle", days));
    }
}

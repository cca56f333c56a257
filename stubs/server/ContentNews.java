/*
 * Part of the server stand-in (see StubServer, ContentEndpoints): news. Categories (news_category: cid,
 * cname, type, flags; a category whose flags is "1" lists the news flagged "1" of every category), news
 * (news: categoryid, flags, carousel "1" for the news shown in a listing's carousel), comments on news
 * (news_comment), their praises (news_comment_praise, one per member) and the replies under a comment
 * (news_reply, pid: the reply answered, "0" for the comment itself). A reply tells the comment's author and
 * the answered member through the news_message table that member/newsMessage lists.
 */
package server;

import static server.ContentEndpoints.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ContentNews {
    final Store store;

    ContentNews(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        ContentNews n = new ContentNews(s.store);
        s.on("apps/news/category", r -> ok("", n.store.table("news_category")));
        s.on("apps/news/index", n::index);
        s.on("apps/news/detail", n::detail);
        s.on("apps/news/comment", n::comment);
        s.on("apps/news/commentDetail", n::commentDetail);
        s.on("apps/news/reply", n::reply);
        // only its author deletes a comment; its replies, praises and messages go with it
        s.on("apps/news/commentDel", r -> deleteOwn(r, "news_comment", "评论不存在", "该评论已删除", "只能删除自己的评论",
                "comment_id", "news_reply", "news_comment_praise", "news_message"));
        s.on("apps/news/commentPraiseAdd", r -> praiseAdd(r, "news_comment", "news_comment_praise", "comment_id", "评论不存在", "该评论已删除"));
        s.on("apps/news/commentPraiseDel", r -> praiseDel(r, "news_comment_praise", "comment_id", "评论不存在"));
    }

    /**
     * One page of news, newest first: of a category (categoryid, or every flagged one when flags is "1"),
     * or found by title (and cname, a category's name). The first page also carries the carousel.
     */
    Object index(Req r) {
        String category = r.str("categoryid"), title = r.str("title"), cname = r.str("cname");
        boolean flagged = r.str("flags").equals("1");
        Map<String, Object> viewer = r.memberOrNull();
        List<String> named = new ArrayList<>();
        for (Map<String, Object> c : store.where("news_category", c -> cname.equals(str(c, "cname")))) named.add(str(c, "cid"));
        List<Map<String, Object>> rows = newest(store.where("news", n -> (flagged ? "1".equals(str(n, "flags"))
                : category.isEmpty() || category.equals(str(n, "categoryid")))
                && str(n, "title").contains(title) && (cname.isEmpty() || named.contains(str(n, "categoryid")))), "addtime");
        List<Object> newslist = new ArrayList<>();
        for (Map<String, Object> n : Store.page(rows, r.page(), PAGE)) {
            Object id = n.get("id");
            newslist.add(row("title", str(n, "title"), "short_title", str(n, "short_title"),
                    "comment_count", commentCount(id),
                    "collect_count", String.valueOf(store.where("collect", c -> "1".equals(str(c, "favorite_category"))
                            && same(c.get("data_id"), id)).size()),
                    "addtime", str(n, "addtime"), "collect_code", collectCode(viewer, id),
                    "image", strings(n, "image"), "id", id));
        }
        List<Object> carousel = new ArrayList<>();
        if (r.page() == 1) {
            for (Map<String, Object> n : rows) {
                if ("1".equals(str(n, "carousel")) && !strings(n, "image").isEmpty()) {
                    carousel.add(row("thumbnail", strings(n, "image").get(0), "name", str(n, "title"),
                            "url", "news_detail?id=" + n.get("id")));
                }
            }
        }
        return ok("", row("newslist", newslist, "carousel", carousel));
    }

    String commentCount(Object newsId) {
        return String.valueOf(store.where("news_comment", c -> same(c.get("news_id"), newsId)).size());
    }

    String collectCode(Map<String, Object> viewer, Object newsId) {
        return collected(store, viewer, "1", newsId) ? COLLECTED : NOT_COLLECTED;
    }

    /** The news and its comments, oldest first. */
    Object detail(Req r) {
        Map<String, Object> n = store.get("news", r.need("id", "资讯不存在"), "该资讯已删除");
        Map<String, Object> viewer = r.memberOrNull();
        List<Map<String, Object>> rows = store.where("news_comment", c -> same(c.get("news_id"), n.get("id")));
        rows.sort((a, b) -> str(a, "ctime").compareTo(str(b, "ctime")));
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : rows) comments.add(listed(store, c, null, viewer));
        return ok("", row("detail", row("title", str(n, "title"), "addtime", str(n, "addtime"),
                "content", str(n, "content"), "collect_code", collectCode(viewer, n.get("id")),
                "comment_count", String.valueOf(rows.size()), "image", strings(n, "image")), "comment", comments));
    }

    Object comment(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> n = store.get("news", r.need("id", "资讯不存在"), "该资讯已删除");
        store.insert("news_comment", row("news_id", n.get("id"), "member_id", m.get("id"),
                "content", r.need("content", "请输入评论内容"), "ctime", now()));
        return ok("评论成功", null);
    }

    /** A comment with the news it is on and its replies, oldest first. */
    Object commentDetail(Req r) {
        Map<String, Object> c = store.get("news_comment", r.need("id", "评论不存在"), "该评论已删除");
        Map<String, Object> viewer = r.memberOrNull();
        Map<String, Object> n = store.find("news", c.get("news_id"));
        List<String> images = strings(n, "image");
        Map<String, Object> author = member(store, c.get("member_id"));
        Map<String, Object> company = companyOf(store, author);
        List<Map<String, Object>> rows = store.where("news_reply", x -> same(x.get("comment_id"), c.get("id")));
        rows.sort((a, b) -> str(a, "ctime").compareTo(str(b, "ctime")));
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> x : rows) replies.add(listed(store, x, store.find("news_reply", x.get("pid")), viewer));
        return ok("", row(
                "news", row("news_id", str(n, "id"), "title", str(n, "title"), "short_title", str(n, "short_title"),
                        "image", images.isEmpty() ? "" : images.get(0), "comment_count", commentCount(c.get("news_id")),
                        "addtime", str(n, "addtime")),
                "comment", row("comment_id", c.get("id"), "head_pic", str(author, "head_pic"), "username", str(author, "username"),
                        "company_name", str(company, "name"), "company_id", str(company, "id"), "content", str(c, "content"),
                        "ctime", str(c, "ctime"), "delete_code", mine(c, viewer) ? MAY_DELETE : NO_DELETE,
                        "reply_count", String.valueOf(rows.size()),
                        "praise_code", praise(store, "news_comment_praise", "comment_id", c.get("id"), viewer) != null ? PRAISED : NOT_PRAISED,
                        "praise_count", String.valueOf(store.where("news_comment_praise", x -> same(x.get("comment_id"), c.get("id"))).size())),
                "reply", replies));
    }

    /** Replies under the comment cid, to the comment itself (pid "0") or to one of its replies. */
    Object reply(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> c = store.get("news_comment", r.need("cid", "评论不存在"), "该评论已删除");
        String content = r.need("content", "请输入回复内容");
        String pid = r.str("pid").isEmpty() ? "0" : r.str("pid");
        Map<String, Object> answered = null;
        if (!pid.equals("0")) {
            answered = store.find("news_reply", pid);
            if (answered == null || !same(answered.get("comment_id"), c.get("id"))) throw refuse("该回复已删除");
        }
        Map<String, Object> x = store.insert("news_reply", row("comment_id", c.get("id"), "pid", pid, "member_id", m.get("id"),
                "content", content, "ctime", now()));
        if (answered != null && !mine(answered, m)) tell(answered.get("member_id"), x, c, str(m, "username"));
        if (!mine(c, m) && (answered == null || !same(answered.get("member_id"), c.get("member_id")))) {
            tell(c.get("member_id"), x, c, str(m, "username"));
        }
        return ok("回复成功", null);
    }

    void tell(Object memberId, Map<String, Object> reply, Map<String, Object> comment, String name) {
        store.insert("news_message", row("member_id", memberId, "reply_id", reply.get("id"), "comment_id", comment.get("id"),
                "title", name + " 回复了您的评论", "content", reply.get("content"), "addtime", reply.get("ctime"), "is_read", "0"));
    }
}

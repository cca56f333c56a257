/*
 * Part of the server stand-in (see StubServer, ContentEndpoints): news. Categories (news_category: cid,
 * cname, type, flags; a category whose flags is "1" lists the news flagged "1" of every category), news
 * (news: categoryid, flags, carousel "1" for the news shown in a listing's carousel), comments on news
 * (news_comment, pid: the comment answered, "0" for none) and their praises (news_comment_praise).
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
        s.on("apps/news/commentPraiseAdd", n::praiseAdd);
        s.on("apps/news/commentPraiseDel", n::praiseDel);
    }

    /** One page of a category's news, newest first; the first page also carries the carousel. */
    Object index(Req r) {
        String category = r.str("categoryid");
        boolean flagged = r.str("flags").equals("1");
        Map<String, Object> viewer = r.memberOrNull();
        List<Map<String, Object>> rows = newest(store.where("news", n -> flagged ? "1".equals(str(n, "flags"))
                : category.equals(str(n, "categoryid"))), "addtime");
        List<Object> newslist = new ArrayList<>();
        for (Map<String, Object> n : Store.page(rows, r.page(), PAGE)) {
            Object id = n.get("id");
            newslist.add(row("title", str(n, "title"), "short_title", str(n, "short_title"),
                    "comment_count", String.valueOf(store.where("news_comment", c -> same(c.get("news_id"), id)).size()),
                    "collect_count", String.valueOf(store.where("collect", c -> "1".equals(str(c, "favorite_category"))
                            && same(c.get("data_id"), id)).size()),
                    "addtime", str(n, "addtime"),
                    "collect_code", collected(store, viewer, "1", id) ? ContentCircle.COLLECTED : ContentCircle.NOT_COLLECTED,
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

    Map<String, Object> praise(Object commentId, Map<String, Object> m) {
        List<Map<String, Object>> rows = store.where("news_comment_praise", x -> same(x.get("comment_id"), commentId)
                && same(x.get("member_id"), m.get("id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    Object praiseAdd(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> c = store.get("news_comment", r.need("pid", "评论不存在"), "该评论已删除");
        if (praise(c.get("id"), m) != null) throw refuse("您已经赞过了");
        store.insert("news_comment_praise", row("comment_id", c.get("id"), "member_id", m.get("id")));
        return ok("点赞成功", null);
    }

    Object praiseDel(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> praise = praise(r.need("pid", "评论不存在"), m);
        if (praise == null) throw refuse("您还没有赞过");
        store.delete("news_comment_praise", praise.get("id"));
        return ok("已取消点赞", null);
    }
}

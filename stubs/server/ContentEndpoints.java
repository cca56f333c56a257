/*
 * Part of the server stand-in (see StubServer): the content parts. News (ContentNews), the industry circle
 * (ContentCircle), jobs and résumés (ContentJobs); the helpers they share are here. Members come from the
 * member table (AccountEndpoints), companies from the company table (ShopCompany: a member's company is the
 * approved one whose member_id is the member's), collections from the collect table (favorite_category 1 news, 5 circle, 6 job).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContentEndpoints {
    static final int PAGE = 10;
    /** praise_code: praised by the member, or not */
    static final String PRAISED = "40008", NOT_PRAISED = "40007";
    /** collect_code: collected by the member, or not */
    static final String COLLECTED = "40006", NOT_COLLECTED = "40005";
    /** delete_code: the member may not delete it, or may */
    static final String NO_DELETE = "40009", MAY_DELETE = "40010";

    static void register(StubServer s) {
        ContentNews.register(s);
        ContentCircle.register(s);
        ContentJobs.register(s);
    }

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
        Object v = row == null ? null : row.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static int num(Map<?, ?> row, String key) {
        try {
            return Integer.parseInt(str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A list field of a row (image lists ...), as strings. */
    static List<String> strings(Map<?, ?> row, String key) {
        List<String> out = new ArrayList<>();
        if (row != null && row.get(key) instanceof List) {
            for (Object o : (List<?>) row.get(key)) out.add(String.valueOf(o));
        }
        return out;
    }

    /** The ids of a comma-separated list ("12,15," gives 12 and 15). */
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

    /** Rows by the time field, newest first (the times are "yyyy-MM-dd HH:mm" strings). */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String timeKey) {
        rows.sort((a, b) -> str(b, timeKey).compareTo(str(a, timeKey)));
        return rows;
    }

    static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** Whether the row is the member's (null: nobody logged in). */
    static boolean mine(Map<String, Object> row, Map<String, Object> m) {
        return m != null && same(row.get("member_id"), m.get("id"));
    }

    /** A comment or reply as the comment lists show it; answered: the row it answers, or null. */
    static Map<String, Object> listed(Store store, Map<String, Object> c, Map<String, Object> answered, Map<String, Object> viewer) {
        Map<String, Object> author = member(store, c.get("member_id"));
        Map<String, Object> company = companyOf(store, author);
        Map<String, Object> other = answered == null ? null : member(store, answered.get("member_id"));
        return row("comment_id", c.get("id"), "delete_code", mine(c, viewer) ? MAY_DELETE : NO_DELETE,
                "username", str(author, "username"), "company_name", str(company, "name"), "company_id", str(company, "id"),
                "reply_company_id", companyId(store, other), "reply_object", str(other, "username"),
                "content", str(c, "content"), "ctime", str(c, "ctime"));
    }

    /** The member's praise of an item (a row of the praise table whose key holds the item's id), or null. */
    static Map<String, Object> praise(Store store, String table, String key, Object id, Map<String, Object> m) {
        List<Map<String, Object>> rows = store.where(table, x -> same(x.get(key), id) && mine(x, m));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The member praises the item pid (a row of items), once. */
    static Object praiseAdd(Req r, String items, String table, String key, String missing, String gone) {
        Map<String, Object> m = r.member();
        Map<String, Object> item = r.store.get(items, r.need("pid", missing), gone);
        if (praise(r.store, table, key, item.get("id"), m) != null) throw refuse("您已经赞过了");
        r.store.insert(table, row(key, item.get("id"), "member_id", m.get("id")));
        return ok("点赞成功", null);
    }

    /** The member takes back the praise of the item pid. */
    static Object praiseDel(Req r, String table, String key, String missing) {
        Map<String, Object> m = r.member();
        Map<String, Object> praise = praise(r.store, table, key, r.need("pid", missing), m);
        if (praise == null) throw refuse("您还没有赞过");
        r.store.delete(table, praise.get("id"));
        return ok("已取消点赞", null);
    }

    /**
     * Only its author deletes the row "id" of table (refused with notMine otherwise); the rows of the cascade
     * tables whose key holds its id go with it.
     */
    static Object deleteOwn(Req r, String table, String missing, String gone, String notMine, String key, String... cascade) {
        Map<String, Object> m = r.member();
        Map<String, Object> row = r.store.get(table, r.need("id", missing), gone);
        if (!mine(row, m)) throw refuse(notMine);
        Object id = row.get("id");
        r.store.delete(table, id);
        for (String t : cascade) r.store.table(t).removeIf(x -> same(x.get(key), id));
        return ok("删除成功", null);
    }

    /** The member of the id, or an empty row when there is none. */
    static Map<String, Object> member(Store store, Object id) {
        Map<String, Object> m = store.find("member", id);
        return m == null ? new LinkedHashMap<>() : m;
    }

    /** The company of the id, or an empty row when there is none. */
    static Map<String, Object> company(Store store, Object id) {
        Map<String, Object> c = store.find("company", id);
        return c == null ? new LinkedHashMap<>() : c;
    }

    /** The member's company once approved (status "2"; ShopCompany keeps the applications), or null. */
    static Map<String, Object> companyOf(Store store, Map<String, Object> m) {
        if (m == null) return null;
        List<Map<String, Object>> rows = store.where("company", c -> same(c.get("member_id"), m.get("id"))
                && "2".equals(str(c, "status")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The id of the member's approved company, "" when none. */
    static String companyId(Store store, Map<String, Object> m) {
        return str(companyOf(store, m), "id");
    }

    /** Whether the member (null: nobody logged in) has collected the item of the category. */
    static boolean collected(Store store, Map<String, Object> m, String category, Object aid) {
        return m != null && !store.where("collect", c -> same(c.get("member_id"), m.get("id"))
                && category.equals(str(c, "favorite_category")) && same(aid, c.get("data_id"))).isEmpty();
    }

    /** The name of a region of the region tree (province > city > district), "" when unknown. */
    static String regionName(Store store, String id) {
        return id.isEmpty() ? "" : regionName(store.table("region"), id);
    }

    private static String regionName(List<?> level, String id) {
        for (Object o : level) {
            Map<?, ?> region = (Map<?, ?>) o;
            if (id.equals(str(region, "regions_id"))) return str(region, "name");
            if (region.get("child") instanceof List) {
                String name = regionName((List<?>) region.get("child"), id);
                if (!name.isEmpty()) return name;
            }
        }
        return "";
    }
}

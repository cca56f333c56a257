/* Part of the server stand-in (see StubServer): one request's parameters, and the member it acts for. */
package server;

import java.util.Map;

public class Req {
    public final Store store;
    public final Map<String, String> params;

    Req(Store store, Map<String, String> params) {
        this.store = store;
        this.params = params;
    }

    /** A parameter, or "" when it was not sent. */
    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** A parameter that must be sent: refused with the hint otherwise. */
    public String need(String key, String hint) {
        String v = str(key);
        if (v.isEmpty()) throw new StubServer.Refusal("40001", hint);
        return v;
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dec(String key, double def) {
        try {
            return Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page asked for (1 when none). */
    public int page() {
        return Math.max(1, num("page", 1));
    }

    /** The member whose token came with the request, or null. */
    public Map<String, Object> memberOrNull() {
        String token = str("token");
        if (token.isEmpty()) return null;
        for (Map<String, Object> m : store.table("member")) {
            if (token.equals(m.get("token"))) return m;
        }
        return null;
    }

    /** The member whose token came with the request; 40004 (logged out) when none or unknown. */
    public Map<String, Object> member() {
        Map<String, Object> m = memberOrNull();
        if (m == null) throw new StubServer.Refusal("40004", "请先登录");
        return m;
    }
}

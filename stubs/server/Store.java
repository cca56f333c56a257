/*
 * Part of the server stand-in (see StubServer): its state, tables of rows seeded from stubs/server/data.json
 * (a JSON object of table name to array of rows), and uploaded files (with those that ship in stubs/server/uploads).
 * The region table (province > city > district) is the one the app ships, src/main/assets/city.json, a copy
 * of the server's regions reply.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    public static final String DATA = System.getProperty("stub.data", "stubs/server/data.json");
    static final String REGIONS = "src/main/assets/city.json";
    static final String UPLOADS = "uploads/";

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    static Store load() throws IOException {
        Store s = new Store();
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
        data.put("region", JSON.parseObject(new String(Files.readAllBytes(Paths.get(REGIONS)), StandardCharsets.UTF_8))
                .getJSONObject("list").getJSONArray("regions"));
        for (String name : data.keySet()) {
            JSONArray rows = data.getJSONArray(name);
            List<Map<String, Object>> table = s.table(name);
            for (int i = 0; i < rows.size(); i++) {
                table.add(new LinkedHashMap<>(rows.getJSONObject(i)));
            }
        }
        return s;
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table that match. */
    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) out.add(row);
        }
        return out;
    }

    /** The row with this id, or null. */
    public Map<String, Object> find(String table, Object id) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get("id")).equals(String.valueOf(id))) return row;
        }
        return null;
    }

    /** The row with this id; refused with the hint when there is none. */
    public Map<String, Object> get(String table, Object id, String hint) {
        Map<String, Object> row = find(table, id);
        if (row == null) throw new StubServer.Refusal("40001", hint);
        return row;
    }

    /** Adds a row under a new id and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", String.valueOf(nextId++));
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, Object id) {
        return table(table).remove(find(table, id));
    }

    /** One page of a list (pages start at 1). */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Keeps an uploaded file and returns the URL at which the server serves it. */
    public String saveUpload(byte[] content, String suffix) {
        String name = UPLOADS + (nextId++) + "." + (suffix.isEmpty() ? "jpg" : suffix.replace(".", ""));
        uploads.put(name, content);
        return "http://" + StubServer.HOST + "/" + name;
    }

    /** An uploaded file, else a file that ships beside the data file (uploads/app.apk, which the start-up settings name). */
    byte[] upload(String path) throws IOException {
        Path shipped = Paths.get(DATA).resolveSibling(path);
        return uploads.containsKey(path) ? uploads.get(path) : Files.isRegularFile(shipped) ? Files.readAllBytes(shipped) : null;
    }

    /** A new row: the key-value pairs given. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }
}

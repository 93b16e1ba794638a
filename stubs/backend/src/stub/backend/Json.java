// Stand-in replacement of the app's backend, written from the app's callers: small JSON helpers.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Null-tolerant readers for Gson trees, builders, and the Laravel-style paginator the app reads. */
public final class Json {
    private Json() {
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int i(JsonObject o, String key) {
        return i(o, key, 0);
    }

    public static int i(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        return e.getAsInt();
    }

    public static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        String s = e.getAsString();
        return s.equals("true") || s.equals("1");
    }

    /** A new object from alternating keys and values (String, Number, Boolean, JsonElement or null). */
    public static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Sets alternating keys and values on o (see obj) and returns o. */
    public static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object val = kv[i + 1];
            if (val == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (val instanceof JsonElement e) o.add(k, e);
            else if (val instanceof Number n) o.addProperty(k, n);
            else if (val instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, val.toString());
        }
        return o;
    }

    public static JsonArray ints(Collection<Integer> values) {
        JsonArray a = new JsonArray();
        for (int v : values) a.add(v);
        return a;
    }

    public static List<Integer> intList(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    /** A deep copy without the server-private keys (those starting with "_"). */
    public static JsonObject pub(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    public static int perPage(Request r, int fallback) {
        Integer n = r.intOrNull("per_page");
        if (n == null) n = r.intOrNull("limit");
        return n == null || n < 1 ? fallback : Math.min(n, 100);
    }

    /** {"current_page","data","first_page_url","from","last_page","next_page_url","per_page","prev_page_url","to","total"}. */
    public static JsonObject page(List<JsonElement> all, Request r, int perPage) {
        int page = r.page();
        int total = all.size();
        int last = Math.max(1, (total + perPage - 1) / perPage);
        int from = (page - 1) * perPage;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(total, from + perPage); i++) data.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.add("data", data);
        p.addProperty("first_page_url", r.pageUrl(1));
        if (data.size() > 0) p.addProperty("from", from + 1);
        else p.add("from", null);
        p.addProperty("last_page", last);
        p.addProperty("last_page_url", r.pageUrl(last));
        if (page < last) p.addProperty("next_page_url", r.pageUrl(page + 1));
        else p.add("next_page_url", null);
        p.addProperty("path", r.pageUrl(1).replaceAll("\\?.*$", ""));
        p.addProperty("per_page", perPage);
        if (page > 1) p.addProperty("prev_page_url", r.pageUrl(page - 1));
        else p.add("prev_page_url", null);
        if (data.size() > 0) p.addProperty("to", from + data.size());
        else p.add("to", null);
        p.addProperty("total", total);
        return p;
    }

    public static List<JsonElement> list(Collection<? extends JsonElement> c) {
        return new ArrayList<>(c);
    }
}

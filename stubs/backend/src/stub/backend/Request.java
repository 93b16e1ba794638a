// Stand-in replacement of the app's backend, written from the app's callers: one parsed HTTP request.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Method, path, path parameters, query string, form body and JSON body of one request. Values are
 * looked up in the query first, then the form, then the top level of a JSON body, so a handler
 * does not care which encoding the app chose for a route.
 */
public class Request {
    public final HttpExchange exchange;
    public final String method;
    public final String path;
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form;
    public final JsonObject json;
    public final String rawBody;
    /** The signed-in user (null on public routes) and the token claims, set by the dispatcher. */
    public JsonObject user;
    public JsonObject claims;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getRawPath();
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        this.rawBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = header("Content-Type");
        JsonObject parsedJson = null;
        Map<String, List<String>> parsedForm = new LinkedHashMap<>();
        if (type != null && type.contains("json") && !rawBody.isBlank()) {
            JsonElement e = JsonParser.parseString(rawBody);
            if (e.isJsonObject()) parsedJson = e.getAsJsonObject();
        } else if (!rawBody.isBlank()) {
            parsedForm = parseForm(rawBody);
        }
        this.form = parsedForm;
        this.json = parsedJson == null ? new JsonObject() : parsedJson;
    }

    private static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public boolean has(String name) {
        return str(name) != null;
    }

    /** A single value from query, form or JSON body; null when absent. */
    public String str(String name) {
        if (query.containsKey(name)) return query.get(name).get(0);
        if (form.containsKey(name)) return form.get(name).get(0);
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull() && e.isJsonPrimitive()) return e.getAsString();
        return null;
    }

    public String str(String name, String fallback) {
        String v = str(name);
        return v == null ? fallback : v;
    }

    public Integer intOrNull(String name) {
        String v = str(name);
        if (v == null || v.isBlank()) return null;
        if (v.equals("true")) return 1;
        if (v.equals("false")) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name, "The " + name + " must be a number.");
        }
    }

    public int intOr(String name, int fallback) {
        Integer v = intOrNull(name);
        return v == null ? fallback : v;
    }

    public String required(String name) {
        String v = str(name);
        if (v == null || v.isBlank()) throw ApiError.invalid(name, "The " + name + " field is required.");
        return v;
    }

    public int pathInt(String name) {
        try {
            return Integer.parseInt(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound(name);
        }
    }

    /** Repeated "name[]" keys from query or form, or a JSON array "name"; empty when absent. */
    public List<Integer> ints(String name) {
        List<Integer> out = new ArrayList<>();
        List<String> raw = query.containsKey(name + "[]") ? query.get(name + "[]") : form.get(name + "[]");
        if (raw == null && json.has(name) && json.get(name).isJsonArray()) {
            raw = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray(name)) raw.add(e.getAsString());
        }
        if (raw == null) return out;
        for (String s : raw) {
            if (s.isBlank()) continue;
            try {
                out.add((int) Double.parseDouble(s));
            } catch (NumberFormatException e) {
                throw ApiError.invalid(name, "The " + name + " must contain numbers.");
            }
        }
        return out;
    }

    public List<String> strings(String name) {
        List<String> raw = query.containsKey(name + "[]") ? query.get(name + "[]") : form.get(name + "[]");
        return raw == null ? new ArrayList<>() : raw;
    }

    public JsonArray jsonArray(String name) {
        JsonElement e = json.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** All form and query keys with their first value (for the field-map PUT routes). */
    public Map<String, String> fields() {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : query.entrySet()) out.put(e.getKey(), e.getValue().get(0));
        for (Map.Entry<String, List<String>> e : form.entrySet()) out.put(e.getKey(), e.getValue().get(0));
        return out;
    }

    public int page() {
        return Math.max(1, intOr("page", 1));
    }

    /** The "page" URL of this request for paginator next/prev links. */
    public String pageUrl(int page) {
        String base = "http://" + header("Host") + path;
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, List<String>> e : query.entrySet()) {
            if (e.getKey().equals("page")) continue;
            for (String v : e.getValue()) {
                q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=')
                        .append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8));
            }
        }
        return base + q + (q.length() == 0 ? "?" : "&") + "page=" + page;
    }
}

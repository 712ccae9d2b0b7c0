// Stand-in for the app's backend (used by the tests and the start command): one request as a
// handler sees it: path parameters, query string, form or JSON body, and the app's headers.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    private final Map<String, String> params;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonObject json;
    private final String body;
    private final Headers headers;

    Request(String method, String path, Map<String, String> params, String rawQuery, String body,
            Headers headers) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = decodeForm(rawQuery);
        this.headers = headers;
        this.body = body;
        // The app's Retrofit client labels every request application/json, form posts too, so
        // the body itself tells which it is.
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            this.json = JsonParser.parseString(trimmed).getAsJsonObject();
            this.form = Map.of();
        } else {
            this.json = new JsonObject();
            this.form = decodeForm(body);
        }
    }

    /** A {name} segment of the route. */
    public String param(String name) {
        return params.getOrDefault(name, "");
    }

    /** A {name} segment of the route as a number; a non-number answers 400. */
    public long longParam(String name) {
        return Long.parseLong(param(name));
    }

    public String query(String name) {
        return query.getOrDefault(name, "");
    }

    /** A body field (form or JSON), else the query parameter of that name; "" when absent. */
    public String field(String name) {
        if (form.containsKey(name)) return form.get(name);
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query(name);
    }

    /** Every value a form body gives the field (an array field repeats its name), in order. */
    public java.util.List<String> fields(String name) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (body.trim().startsWith("{")) return out;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) out.add(decode(pair.substring(eq + 1)));
        }
        return out;
    }

    public JsonObject json() {
        return json;
    }

    public String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v;
    }

    /** The session token both clients send; empty when logged out. */
    public String token() {
        return header("User-Token");
    }

    /** "1" (phone) or "2" (tablet) followed by the device serial. */
    public String serial() {
        return header("User-Serial");
    }

    private static Map<String, String> decodeForm(String s) {
        Map<String, String> out = new HashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(key), decode(value));
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}

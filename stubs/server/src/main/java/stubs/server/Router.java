// Stand-in for the app's backend (used by the tests and the start command): a small router that
// matches GET/POST paths with {param} parts to the handlers' actions and writes their replies.
package stubs.server;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Router implements HttpHandler {

    public interface Action {
        Reply handle(Request request);
    }

    private record Route(String method, Pattern pattern, List<String> names, Action action) {}

    private static final Pattern PARAM = Pattern.compile("\\{([^}/]+)}");

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Action action) {
        add("GET", pattern, action);
    }

    public void post(String pattern, Action action) {
        add("POST", pattern, action);
    }

    /**
     * A pattern is a path such as /book-v2/similar/{id}/{n}/0; a {name} matches one segment or
     * part of one (/article-online/{pub}-{id}). The first route added that matches wins.
     */
    private void add(String method, String pattern, Action action) {
        String path = normalize(pattern);
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = PARAM.matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, action));
    }

    /** One leading slash, no doubled or trailing ones: "//config/" and "config" are "/config". */
    private static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException e) {
            reply = Reply.error(400, "Permintaan tidak valid: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Terjadi kesalahan pada server.");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        // A base URL with a trailing slash gives "//login", which parses as an authority.
        String path = normalize(uri.getAuthority() != null && uri.getScheme() == null
                ? uri.getAuthority() + uri.getPath() : uri.getPath());
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), m.group(i + 1));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(method, path, params, uri.getRawQuery(),
                    body, exchange.getRequestHeaders());
            return route.action.handle(request);
        }
        return Reply.error(404, "Tidak ditemukan: " + method + " " + path);
    }
}

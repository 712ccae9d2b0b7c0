// Stand-in for the app's backend (used by the tests and the start command): the articles inside one
// newspaper (legacy ApiTask, bare JSON): its segments and each segment's articles, the table of
// contents of one edition, the online news of a publisher by filter, focus articles, and the
// search among its articles.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Registers routes on a Router that answer newspaper-article requests as JSON built from the
 * Store's collections. The segment, contents and search routes gather articles through articles(),
 * which joins each article to its edition in "newspapers", keeps the pairs that pass both
 * predicates, sorts them by the edition's pub_date newest first and formats each with row(). Focus
 * rows keep the order of the focus's article_ids. slice() pages by the off and limit path
 * parameters and clamps both ends to the row count, so an offset past the end gives an empty
 * array. An empty search keyword matches nothing, while an empty id_klien matches every publisher.
 */
final class NewspaperArticleHandler {
    private static final ZoneId ZONE = ZoneId.of("Asia/Jakarta");

    private final Store store;

    NewspaperArticleHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/newspaper/list-segmen/{pub}", req -> segments(req.longParam("pub"), false));
        r.get("/newspaper/segmen-newspaper/{pub}/{seg}/{off}/{limit}", req -> {
            JsonObject seg = store.find("newspaper_segments", req.longParam("seg"));
            String name = seg == null ? "" : seg.get("name").getAsString();
            long pub = req.longParam("pub");
            return page(req, articles(e -> e.get("publisher_id").getAsLong() == pub, a -> name.equals(text(a, "segment"))));
        });
        r.get("/newspaper/index-newspaper/{client}/{id}/{off}/{limit}", req -> {
            long id = req.longParam("id");
            return page(req, articles(e -> e.get("id").getAsLong() == id, a -> true));
        });
        r.get("/newspaper/list-article-focus/{id}/{off}/{limit}", req -> {
            JsonObject focus = store.find("newspaper_focus", req.longParam("id"));
            JsonObject o = new JsonObject();
            JsonObject head = new JsonObject();
            JsonArray rows = new JsonArray();
            if (focus != null) {
                head.add("title", focus.get("title"));
                head.add("description", focus.get("description"));
                head.add("image_focus", focus.get("image"));
                for (JsonElement id : focus.getAsJsonArray("article_ids")) {
                    JsonObject a = store.find("newspaper_articles", id.getAsLong());
                    if (a != null) rows.add(row(a, store.find("newspapers", a.get("newspaper_id").getAsLong())));
                }
            }
            o.add("focus", head);
            o.add("article", slice(rows, req));
            return Reply.ok(o);
        });
        r.get("/newspaper/filter-online/{pub}", req -> filters(req.longParam("pub")));
        r.get("/newspaper/filter-online/{pub}/{filter}", req -> filters(req.longParam("pub")));
        r.get("/newspaper/list-segmen-online/{pub}", req -> segments(req.longParam("pub"), true));
        r.get("/newspaper/list-segmen-online/{pub}/{filter}", req -> segments(req.longParam("pub"), true));
        r.get("/newspaper/article-online/{key}/{off}/{limit}", req -> {
            // "{publisher}-{online segment}"
            String[] key = req.param("key").split("-");
            JsonArray rows = new JsonArray();
            for (JsonObject n : store.list("newspaper_online")) {
                if (n.get("publisher_id").getAsLong() != Long.parseLong(key[0])
                        || n.get("segment_id").getAsLong() != Long.parseLong(key[1])) continue;
                JsonObject o = new JsonObject();
                o.add("article_id", n.get("id"));
                o.add("title", n.get("title"));
                o.add("highlight", n.get("highlight"));
                o.add("pub_date", n.get("pub_date"));
                o.add("segmen_id", n.get("segment_id"));
                o.add("id_kelompok", n.get("filter_id"));
                JsonObject f = store.find("newspaper_filters", n.get("filter_id").getAsLong());
                o.add("kelompok_berita", f == null ? null : f.get("name"));
                o.add("color", f == null ? null : f.get("color"));
                rows.add(o);
            }
            return Reply.ok(slice(rows, req));
        });
        r.post("/search/article/{off}/{limit}", req -> {
            String q = req.field("keyword").toLowerCase(Locale.ROOT);
            String pub = req.field("id_klien");
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("searchResult", slice(articles(e -> pub.isEmpty() || e.get("publisher_id").getAsString().equals(pub),
                    a -> !q.isEmpty() && text(a, "title").toLowerCase(Locale.ROOT).contains(q)), req));
            return Reply.ok(o);
        });
    }

    private Reply segments(long pub, boolean online) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.list("newspaper_segments")) {
            if (s.get("publisher_id").getAsLong() != pub || s.has("online") != online) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id_segmen", s.get("id").getAsString());
            o.add("nama_segmen", s.get("name"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply filters(long pub) {
        JsonArray out = new JsonArray();
        for (JsonObject f : store.list("newspaper_filters")) {
            if (f.get("publisher_id").getAsLong() != pub) continue;
            JsonObject o = new JsonObject();
            o.add("id_filter", f.get("id"));
            o.add("nama_filter", f.get("name"));
            o.add("color", f.get("color"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** Rows of the articles matching both tests, newest edition first. */
    private JsonArray articles(Predicate<JsonObject> edition, Predicate<JsonObject> article) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonObject a : store.list("newspaper_articles")) {
            JsonObject e = store.find("newspapers", a.get("newspaper_id").getAsLong());
            if (e != null && edition.test(e) && article.test(a)) found.add(new JsonObject[]{a, e});
        }
        found.sort(Comparator.comparingLong((JsonObject[] p) -> p[1].get("pub_date").getAsLong()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject[] p : found) rows.add(row(p[0], p[1]));
        return rows;
    }

    /** An article as the segment, contents and focus lists read it. */
    private JsonObject row(JsonObject a, JsonObject e) {
        JsonObject o = new JsonObject();
        o.add("article_id", a.get("id"));
        o.add("newspaper_id", a.get("newspaper_id"));
        o.add("title", a.get("title"));
        o.addProperty("sub_title", text(a, "sub_title"));
        o.addProperty("kelompok_berita", text(a, "segment"));
        o.addProperty("highlight", text(a, "sub_title"));
        o.addProperty("halaman", 1);
        o.addProperty("pub_date", e == null ? "" : Instant.ofEpochSecond(e.get("pub_date").getAsLong()).atZone(ZONE).toLocalDate().toString());
        return o;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Reply page(Request req, JsonArray rows) {
        return Reply.ok(slice(rows, req));
    }

    private static JsonArray slice(JsonArray rows, Request req) {
        int from = Math.min(Integer.parseInt(req.param("off")), rows.size());
        int to = Math.min(from + Integer.parseInt(req.param("limit")), rows.size());
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) out.add(rows.get(i));
        return out;
    }
}

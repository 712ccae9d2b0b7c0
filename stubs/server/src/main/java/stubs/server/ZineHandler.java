// Stand-in for the app's backend (used by the tests and the start command): the zine (magazine)
// calls of both clients: categories, lists with paging and filters, one issue, its articles, a
// publisher's years and issues, free subscription and favourite publishers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ZineHandler {
    private static final String[] MONTHS = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
            "Agustus", "September", "Oktober", "November", "Desember"};

    private final Store store;
    /** Follows of members the seed's zine_members does not list. */
    private final Map<Long, JsonObject> unseeded = new HashMap<>();

    ZineHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/zine/categories", req -> Reply.ok(categories(0)));
        // Legacy /zine/data/{cat}/48/{page}[/az]; Retrofit fetchLatestZines /zine/data/0/{limit}.
        r.get("/zine/data/{cat}/{limit}/{page}/az", req -> page(req, all(req.longParam("cat")), true));
        r.get("/zine/data/{cat}/{limit}/{page}", req -> page(req, all(req.longParam("cat")), false));
        r.get("/zine/data/{cat}/{limit}", req -> page(req, all(req.longParam("cat")), false));
        r.get("/zine/subscribed/{page}/{limit}", req -> page(req, z -> follows(req, "subscribed", z), false));
        r.get("/zine/timeline/{cat}/{limit}/{page}/fav", req -> page(req, z -> follows(req, "favourites", z), false));
        r.get("/zine/timeline/{cat}/{limit}/{page}", req -> req.longParam("cat") != 0 && store.find("categories", req.longParam("cat")) == null
                ? Reply.error(404, "Kategori tidak ditemukan.") : page(req, all(req.longParam("cat")), false));
        r.get("/zine/home/0/{limit}", this::home);
        r.get("/zine/select/{id}", this::select);
        r.get("/zine/article-detail/{id}", this::article);
        r.get("/zine/favourite-articles/{page}/{limit}", this::favouriteArticles);
        r.get("/zine/publisher-years/{pub}", this::publisherYears);
        // Legacy .../48/{offset}/0[/{year}]; Retrofit fetchZinesByPublisher .../{limit}/0/{zineId}
        // (the issues but that one).
        r.get("/zine/by-publisher/{pub}/{limit}/{page}/{except}/{year}", this::byPublisher);
        r.get("/zine/by-publisher/{pub}/{limit}/{page}/{except}", this::byPublisher);
        r.get("/zine/similar/{pub}/{limit}/0", this::similar);
        r.post("/zine/free-subscription", req -> follow(req, "subscribed", req.field("id"), true));
        r.get("/zine/remove-free-subscription/{pub}", req -> follow(req, "subscribed", req.param("pub"), false));
        r.post("/zine/favourite", req -> follow(req, "favourites", req.field("publisher_id"),
                "1".equals(req.field("favourite"))));
    }

    /** The zine categories under a parent (0 for the top level), each with its childs. */
    private JsonArray categories(long parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            if (!"zine".equals(c.get("type").getAsString()) || c.get("parent_id").getAsLong() != parent) continue;
            long id = c.get("id").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("parent_id", parent);
            o.addProperty("title", c.get("name").getAsString());
            o.addProperty("url", "");
            o.addProperty("count", zines(all(id)).size());
            o.add("childs", categories(id));
            out.add(o);
        }
        return out;
    }

    /** Issues in the category or one under it; category 0 is every category. */
    private Predicate<JsonObject> all(long category) {
        return z -> category == 0 || within(z.get("category_id").getAsLong(), category);
    }

    private boolean within(long category, long ancestor) {
        for (long c = category; c != 0; ) {
            if (c == ancestor) return true;
            JsonObject row = store.find("categories", c);
            c = row == null ? 0 : row.get("parent_id").getAsLong();
        }
        return false;
    }

    /** Seeded issues that pass the filter, newest first. */
    private List<JsonObject> zines(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject z : store.list("zines")) if (filter.test(z)) out.add(z);
        out.sort(Comparator.comparingLong((JsonObject z) -> z.get("pub_date").getAsLong()).reversed());
        return out;
    }

    /** One page of {limit} issues; {page} counts pages from 0. */
    private Reply page(Request req, Predicate<JsonObject> filter, boolean byTitle) {
        List<JsonObject> rows = zines(filter);
        if (byTitle) rows.sort(Comparator.comparing(z -> z.get("title").getAsString()));
        int limit = Integer.parseInt(req.param("limit"));
        String page = req.param("page");
        return Reply.ok(slice(req, rows, page.isEmpty() ? 0 : Integer.parseInt(page) * limit, limit));
    }

    private JsonArray slice(Request req, List<JsonObject> rows, int from, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + limit; i++) out.add(zine(req, rows.get(i), false));
        return out;
    }

    private Reply home(Request req) {
        int limit = Integer.parseInt(req.param("limit"));
        JsonArray rows = new JsonArray();
        for (JsonElement c : categories(0)) {
            long id = c.getAsJsonObject().get("id").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("cat_id", id);
            o.addProperty("label", c.getAsJsonObject().get("title").getAsString());
            o.add("editions", slice(req, zines(all(id)), 0, limit));
            rows.add(o);
        }
        return Reply.apiResponse(1, "", rows);
    }

    /** One issue with its articles, as a one-element list. */
    private Reply select(Request req) {
        JsonObject z = store.find("zines", req.longParam("id"));
        if (z == null) return Reply.ok(new JsonArray());
        JsonArray out = new JsonArray();
        out.add(zine(req, z, true));
        return Reply.ok(out);
    }

    private Reply article(Request req) {
        JsonObject a = store.find("zine_articles", req.longParam("id"));
        return a == null ? Reply.ok(Reply.legacy(false, "Artikel tidak ditemukan.")) : Reply.ok(article(req, a));
    }

    private Reply favouriteArticles(Request req) {
        JsonObject state = state(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.list("zine_articles")) {
            if (state != null && Store.holds(state, "favourite_articles", a.get("id").getAsLong())) rows.add(a);
        }
        int limit = Integer.parseInt(req.param("limit"));
        int from = Integer.parseInt(req.param("page")) * limit;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + limit; i++) out.add(article(req, rows.get(i)));
        return Reply.ok(out);
    }

    /** The years the publisher has issues in, newest first, as strings. */
    private Reply publisherYears(Request req) {
        long pub = req.longParam("pub");
        JsonArray out = new JsonArray();
        for (JsonObject z : zines(z -> z.get("publisher_id").getAsLong() == pub)) {
            String year = String.valueOf(year(z));
            if (!out.contains(new JsonPrimitive(year))) out.add(year);
        }
        return Reply.ok(out);
    }

    private Reply byPublisher(Request req) {
        long pub = req.longParam("pub");
        long except = req.longParam("except");
        String year = req.param("year");
        int limit = Integer.parseInt(req.param("limit"));
        List<JsonObject> rows = zines(z -> z.get("publisher_id").getAsLong() == pub
                && z.get("id").getAsLong() != except
                && (year.isEmpty() || year.equals("0") || year.equals(String.valueOf(year(z)))));
        return Reply.ok(slice(req, rows, Integer.parseInt(req.param("page")), limit));
    }

    /** Newest issue of each other publisher in the categories this publisher's issues are in. */
    private Reply similar(Request req) {
        long pub = req.longParam("pub");
        List<Long> categories = new ArrayList<>();
        for (JsonObject z : zines(z -> z.get("publisher_id").getAsLong() == pub)) {
            categories.add(z.get("category_id").getAsLong());
        }
        List<Long> seen = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject z : zines(z -> categories.contains(z.get("category_id").getAsLong()))) {
            long p = z.get("publisher_id").getAsLong();
            if (p != pub && !seen.contains(p)) {
                seen.add(p);
                rows.add(z);
            }
        }
        return Reply.ok(slice(req, rows, 0, Integer.parseInt(req.param("limit"))));
    }

    /** Free subscription ("subscribed") or favourite ("favourites") of a zine publisher. */
    private Reply follow(Request req, String list, String publisherId, boolean on) {
        JsonObject m = store.memberFor(req.token());
        if (m == null) return Reply.sessionEnded();
        JsonObject p = publisherId.isEmpty() ? null : store.find("publishers", Long.parseLong(publisherId));
        if (p == null || !"zine".equals(p.get("type").getAsString())) {
            JsonObject o = Reply.legacy(false, "Penerbit tidak ditemukan.");
            o.addProperty("status", 0);
            return Reply.ok(o);
        }
        long id = p.get("id").getAsLong();
        synchronized (store) {
            JsonObject state = state(m.get("id").getAsLong(), true);
            JsonArray a = state.getAsJsonArray(list);
            if (on && !Store.holds(state, list, id)) a.add(id);
            if (!on) for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsLong() == id) a.remove(i);
        }
        String what = list.equals("subscribed") ? "Langganan " : "Favorit ";
        JsonObject o = Reply.legacy(true, what + (on ? "ditambahkan." : "dihapus."));
        o.addProperty("status", 1);
        return Reply.ok(o);
    }

    /** The signed-in member's follows, or null for a guest. */
    private JsonObject state(Request req) {
        JsonObject m = store.memberFor(req.token());
        return m == null ? null : state(m.get("id").getAsLong(), false);
    }

    private JsonObject state(long memberId, boolean create) {
        synchronized (store) {
            JsonObject s = store.find("zine_members", memberId);
            if (s == null) s = unseeded.get(memberId);
            if (s == null && create) {
                s = new JsonObject();
                s.addProperty("id", memberId);
                for (String k : new String[] {"subscribed", "favourites", "favourite_articles"}) s.add(k, new JsonArray());
                unseeded.put(memberId, s);
            }
            return s;
        }
    }

    private boolean follows(Request req, String list, JsonObject z) {
        JsonObject state = state(req);
        return state != null && Store.holds(state, list, z.get("publisher_id").getAsLong());
    }

    JsonObject zine(Request req, JsonObject z, boolean full) {
        long id = z.get("id").getAsLong();
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "sku", "title", "cover_story", "pub_date", "page_count", "price",
                "price_orig", "is_free"}) o.add(k, z.get(k));
        String base = "https://" + req.header("Host");
        o.addProperty("pub_date_txt", MONTHS[month(z) - 1] + " " + year(z));
        o.addProperty("thumb_url", base + "/covers/zine/" + id);
        o.addProperty("image_url", base + "/covers/zine/" + id);
        o.addProperty("url", base + "/zine/" + id);
        o.addProperty("price_txt", "Rp " + String.format("%,d", z.get("price").getAsLong()).replace(',', '.'));
        o.addProperty("price_desc", "");
        o.addProperty("pub_type_txt", "Majalah");
        o.addProperty("preview_enabled", z.has("preview_enabled") && z.get("preview_enabled").getAsBoolean());
        JsonObject member = store.memberFor(req.token());
        o.addProperty("is_wishlist", member != null && Store.holds(member, "wishlist_zine", id));
        o.addProperty("status", 0);
        o.addProperty("status_klien", 1);
        o.addProperty("stop_publish", 0);
        // Owned: in the member's library (bought, or fetched in full once).
        o.addProperty("owned", member != null && LibraryHandler.entry(member, "zine", id) != null);
        o.addProperty("has_library", false);
        o.addProperty("is_edition_covered", false);
        o.addProperty("image_width", 600);
        o.addProperty("image_height", 800);
        o.addProperty("ribbon", 0);
        o.addProperty("is_replica", false);
        JsonObject pub = publisher(req, z.get("publisher_id").getAsLong());
        o.addProperty("subscribed", pub.get("subscribed").getAsBoolean());
        o.addProperty("nama_klien", pub.get("name").getAsString());
        o.add("publisher", pub);
        if (full) {
            StringBuilder toc = new StringBuilder();
            JsonArray articles = new JsonArray();
            for (JsonObject a : store.list("zine_articles")) {
                if (a.get("zine_id").getAsLong() != id) continue;
                articles.add(article(req, a));
                toc.append(toc.length() == 0 ? "" : "\n").append(a.get("title").getAsString());
            }
            o.addProperty("editorial", "Salam redaksi " + z.get("title").getAsString() + ".");
            o.addProperty("toc", toc.toString());
            o.add("articles", articles);
        }
        return o;
    }

    private JsonObject publisher(Request req, long id) {
        JsonObject p = store.find("publishers", id);
        JsonObject state = state(req);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", p.get("name").getAsString());
        o.addProperty("url", "");
        o.addProperty("profile", "");
        o.addProperty("logo_url", "https://" + req.header("Host") + "/zine/logo/" + id);
        o.addProperty("website_url", "");
        o.addProperty("facebook_url", "");
        o.addProperty("twitter_url", "");
        o.addProperty("total_edition", zines(z -> z.get("publisher_id").getAsLong() == id).size());
        o.addProperty("total_article", 0);
        o.addProperty("product", 1);
        o.addProperty("type", 1);
        o.addProperty("product_txt", "majalah");
        o.addProperty("subscribed", state != null && Store.holds(state, "subscribed", id));
        // Every zine publisher here offers the free subscription (follow).
        JsonObject sub = new JsonObject();
        sub.addProperty("is_subscribed", o.get("subscribed").getAsBoolean());
        sub.addProperty("is_available", true);
        sub.addProperty("can_subscribe", !o.get("subscribed").getAsBoolean());
        sub.addProperty("can_unsubscribe", o.get("subscribed").getAsBoolean());
        o.add("subscription", sub);
        o.addProperty("favourite", state != null && Store.holds(state, "favourites", id));
        int fans = 0;
        List<JsonObject> rows = store.list("zine_members");
        synchronized (store) {
            rows.addAll(unseeded.values());
        }
        for (JsonObject s : rows) if (Store.holds(s, "favourites", id)) fans++;
        o.addProperty("favourite_count", fans);
        return o;
    }

    private JsonObject article(Request req, JsonObject a) {
        JsonObject z = store.find("zines", a.get("zine_id").getAsLong());
        JsonObject o = a.deepCopy();
        String image = "https://" + req.header("Host") + "/zine/article-image/" + a.get("id").getAsLong();
        o.addProperty("url", "");
        o.addProperty("image_url", image);
        o.addProperty("image_url_tiny", image);
        o.addProperty("thumbnail_url", image);
        o.addProperty("image_desc", "");
        o.addProperty("edition_name", z.get("title").getAsString());
        o.addProperty("edition_txt", z.get("title").getAsString());
        o.add("publisher", publisher(req, z.get("publisher_id").getAsLong()));
        return o;
    }

    private static int year(JsonObject z) {
        return Instant.ofEpochSecond(z.get("pub_date").getAsLong()).atZone(ZoneOffset.UTC).getYear();
    }

    private static int month(JsonObject z) {
        return Instant.ofEpochSecond(z.get("pub_date").getAsLong()).atZone(ZoneOffset.UTC).getMonthValue();
    }
}

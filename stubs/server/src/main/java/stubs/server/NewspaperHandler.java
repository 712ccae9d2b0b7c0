// Stand-in for the app's backend (used by the tests and the start command): the newspaper calls of
// both clients (legacy ApiTask, bare JSON arrays; Retrofit NewspaperService): categories, paged
// lists with their filters, one edition and its editorial, free subscription to a publisher, article
// bookmarks and the member's reading history (the articles ReaderHandler served her), with their years.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Registers newspaper routes that read editions, publishers and articles from the Store, along
 * with the signed-in member's JSON record found by the request token. Edition lists pass through
 * editions(), which filters "newspapers" and sorts them newest pub_date first, and then through
 * slice(), which clamps off and limit to the list and renders each edition with member-specific
 * flags in edition(). Subscriptions, favourites and bookmarks change the member's id arrays
 * through set(), which reports whether the array changed. Dates come from the epoch-second
 * pub_date in Asia/Jakarta. A "{year}{month}" filter applies only when it is longer than four
 * characters, and member-only routes answer sessionEnded when no member matches.
 */
final class NewspaperHandler {
    /** Editions are dated in Western Indonesia Time. */
    private static final ZoneId ZONE = ZoneId.of("Asia/Jakarta");
    /** An edition's date as its replica's title shows it, e.g. "Rabu, 3 Januari 2024". */
    private static final DateTimeFormatter EDITION_DATE = DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.forLanguageTag("id"));

    private final Store store;

    NewspaperHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/newspaper/categories", req -> array(categories()));
        r.get("/newspaper/data/0/0/{limit}", req -> page(req, "0", e -> true));
        r.get("/newspaper/timeline/{cat}/{off}/{limit}", req -> page(req, req.param("off"), inCategory(req)));
        r.get("/newspaper/by-date/{cat}/{date}/{off}/{limit}", req -> {
            LocalDate day = LocalDate.parse(req.param("date"));
            return page(req, req.param("off"), inCategory(req).and(e -> day(e).equals(day)));
        });
        r.get("/newspaper/subscribed/{off}/{limit}", req -> page(req, req.param("off"), ofPublishers(req, "ns_subscribed")));
        r.get("/newspaper/favourite/{off}/{limit}", req -> page(req, req.param("off"), ofPublishers(req, "ns_favourite")));
        r.get("/newspaper/publisher/{off}/{limit}", req -> publishers(req));
        r.get("/newspaper/select/{id}", req -> {
            JsonObject e = store.find("newspapers", req.longParam("id"));
            JsonArray out = new JsonArray();
            if (e != null) {
                JsonObject o = edition(req, e, member(req));
                // One edition's own page carries its cover (LibraryHandler draws it, 300x400), as the live service's does.
                o.addProperty("image_url", "https://" + req.header("Host") + "/covers/newspaper/" + e.get("id"));
                o.addProperty("image_width", 300);
                o.addProperty("image_height", 400);
                out.add(o);
            }
            return array(out);
        });
        r.get("/newspaper/previous/{pub}/{off}/{n}/{id}", req -> {
            long pub = req.longParam("pub");
            long id = req.longParam("id");
            JsonObject current = store.find("newspapers", id);
            long before = current == null ? Long.MAX_VALUE : current.get("pub_date").getAsLong();
            return slice(req, editions(e -> publisher(e) == pub && e.get("id").getAsLong() != id
                    && e.get("pub_date").getAsLong() < before), req.param("off"), req.param("n"));
        });
        // The publisher's editions filtered by year and month, given joined as "{year}{month}" ("00" for all).
        r.get("/newspaper/previous/{pub}/{off}/{n}/{id}/{ym}", req -> {
            long pub = req.longParam("pub");
            String ym = req.param("ym");
            int year = ym.length() > 4 ? Integer.parseInt(ym.substring(0, 4)) : 0;
            int month = ym.length() > 4 ? Integer.parseInt(ym.substring(4)) : 0;
            return slice(req, editions(e -> publisher(e) == pub
                    && (year == 0 || day(e).getYear() == year && day(e).getMonthValue() == month)), req.param("off"), req.param("n"));
        });
        r.get("/newspaper/publisher-year/{pub}", req -> {
            long pub = req.longParam("pub");
            return years(editions(x -> publisher(x) == pub));
        });
        r.get("/newspaper/article-editorial/{id}", req -> Reply.ok(editorial(req.longParam("id"))));
        r.post("/newspaper/free-subscription", this::subscribe);
        r.get("/newspaper/remove-free-subscription/{id}", this::unsubscribe);
        r.post("/newspaper/favourite", req -> {
            JsonObject m = member(req);
            if (m == null) return Reply.sessionEnded();
            boolean on = "1".equals(req.field("favourite"));
            set(m, "ns_favourite", Long.parseLong(req.field("publisher_id")), on);
            return Reply.ok(Reply.legacy(true, on ? "Ditambahkan ke favorit." : "Dihapus dari favorit."));
        });
        r.post("/newspaper/bookmark-newspaper/{id}", req -> bookmark(req, true));
        r.post("/newspaper/remove-bookmark-newspaper/{id}", req -> bookmark(req, false));
        r.get("/newspaper/list-bookmark-newspaper/{pub}/{off}/{limit}", req -> saved(req, "ns_bookmarks", "newspaper_articles", "00"));
        r.get("/newspaper/list-bookmark-newspaper/{pub}/{off}/{limit}/{ym}", req -> saved(req, "ns_bookmarks", "newspaper_articles", req.param("ym")));
        r.get("/history/newspaper/{pub}/{off}/{limit}", req -> saved(req, "ns_history", "articles", "00"));
        r.get("/history/newspaper/{pub}/{off}/{limit}/{ym}", req -> saved(req, "ns_history", "articles", req.param("ym")));
        r.get("/newspaper/publisher-year-bookmark/{pub}", req -> savedYears(req, "ns_bookmarks", "newspaper_articles"));
        r.get("/history/publisher-news-history/{pub}", req -> savedYears(req, "ns_history", "articles"));
        r.get("/newspaper/publisher-year-tags/{pub}/{tag}", req -> years(tagged(req, "00")));
        r.get("/newspaper/list-article-tags/{pub}/{tag}/{off}/{limit}", req -> articlesByTag(req, "00"));
        r.get("/newspaper/list-article-tags/{pub}/{tag}/{off}/{limit}/{ym}", req -> articlesByTag(req, req.param("ym")));
    }

    // Lists.

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            if (!"newspaper".equals(c.get("type").getAsString())) continue;
            long id = c.get("id").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", c.get("name").getAsString());
            o.addProperty("name", c.get("name").getAsString());
            o.addProperty("jml_client", editions(e -> e.get("category_id").getAsLong() == id).stream()
                    .map(NewspaperHandler::publisher).distinct().count());
            o.add("childs", new JsonArray());
            out.add(o);
        }
        return out;
    }

    private Predicate<JsonObject> inCategory(Request req) {
        long cat = req.longParam("cat");
        return e -> cat == 0 || e.get("category_id").getAsLong() == cat;
    }

    /** Editions of the publishers in the member's list (none when signed out). */
    private Predicate<JsonObject> ofPublishers(Request req, String key) {
        JsonObject m = member(req);
        return e -> m != null && Store.holds(m, key, publisher(e));
    }

    private Reply page(Request req, String offset, Predicate<JsonObject> filter) {
        return slice(req, editions(filter), offset, req.param("limit"));
    }

    /** The newest edition of each publisher, as the publisher list shows them. */
    private Reply publishers(Request req) {
        Map<Long, JsonObject> newest = new LinkedHashMap<>();
        for (JsonObject e : editions(x -> true)) newest.putIfAbsent(publisher(e), e);
        return slice(req, new ArrayList<>(newest.values()), req.param("off"), req.param("limit"));
    }

    private Reply slice(Request req, List<JsonObject> rows, String offset, String limit) {
        int from = Math.min(Integer.parseInt(offset), rows.size());
        int to = Math.min(from + Integer.parseInt(limit), rows.size());
        JsonObject m = member(req);
        JsonArray out = new JsonArray();
        for (JsonObject e : rows.subList(from, to)) out.add(edition(req, e, m));
        return array(out);
    }

    /** Seeded editions passing the filter, newest first. */
    private List<JsonObject> editions(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.list("newspapers")) if (filter.test(e)) out.add(e);
        out.sort(Comparator.comparingLong((JsonObject e) -> e.get("pub_date").getAsLong()).reversed());
        return out;
    }

    /** An edition under the legacy keys and the Retrofit entity's field names. */
    JsonObject edition(Request req, JsonObject e, JsonObject m) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "sku", "title", "pub_date", "page_count", "price", "price_orig", "is_free"}) {
            o.add(key, e.get(key));
        }
        o.add("pubDate", e.get("pub_date"));
        o.add("pageCount", e.get("page_count"));
        o.add("finalPrice", e.get("price"));
        o.add("priceOrig", e.get("price_orig"));
        o.add("isFree", e.get("is_free"));
        o.addProperty("pub_date_txt", day(e).toString());
        o.addProperty("pub_date_edisi", day(e).format(EDITION_DATE));
        o.addProperty("is_replica", e.has("is_replica") && e.get("is_replica").getAsBoolean());
        o.addProperty("is_editorial", editorialArticle(e.get("id").getAsLong()) != null);
        o.addProperty("thumb_url", "https://" + req.header("Host") + "/covers/newspaper/" + e.get("id").getAsLong());
        o.addProperty("image_url", "");
        boolean subscribed = m != null && Store.holds(m, "ns_subscribed", publisher(e));
        o.addProperty("subscribed", subscribed);
        // Owned: free, or bought (in the member's library).
        o.addProperty("owned", e.get("is_free").getAsBoolean()
                || m != null && LibraryHandler.entry(m, "newspaper", e.get("id").getAsLong()) != null);
        o.addProperty("is_wishlist", m != null && Store.holds(m, "wishlist_newspaper", e.get("id").getAsLong()));
        JsonObject p = store.find("publishers", publisher(e));
        JsonObject pub = new JsonObject();
        pub.addProperty("id", publisher(e));
        pub.addProperty("name", p == null ? "" : p.get("name").getAsString());
        pub.addProperty("subscribed", subscribed);
        pub.addProperty("is_fav", m != null && Store.holds(m, "ns_favourite", publisher(e)));
        // A newspaper publisher can be followed for free by a member.
        JsonObject follow = new JsonObject();
        follow.addProperty("is_available", m != null);
        follow.addProperty("is_subscribed", subscribed);
        follow.addProperty("can_subscribe", m != null && !subscribed);
        follow.addProperty("can_unsubscribe", subscribed);
        pub.add("subscription", follow);
        o.add("publisher", pub);
        return o;
    }

    // Free subscription and bookmarks: the member's state.

    /** id: the publisher; id_newspaper: the edition the member followed it from. */
    private Reply subscribe(Request req) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        long pub = Long.parseLong(req.field("id"));
        if (store.find("publishers", pub) == null) return Reply.ok(subscription(false, false, "Penerbit tidak ditemukan."));
        set(m, "ns_subscribed", pub, true);
        return Reply.ok(subscription(true, true, "Berlangganan gratis telah aktif."));
    }

    private Reply unsubscribe(Request req) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        boolean was = set(m, "ns_subscribed", req.longParam("id"), false);
        return Reply.ok(subscription(was, false, was ? "Berlangganan telah dihentikan." : "Anda tidak berlangganan penerbit ini."));
    }

    private static JsonObject subscription(boolean success, boolean active, String message) {
        JsonObject o = Reply.legacy(success, message);
        o.addProperty("active", active);
        return o;
    }

    private Reply bookmark(Request req, boolean on) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        long id = req.longParam("id");
        if (article(id) == null) return Reply.ok(Reply.legacy(false, "Artikel tidak ditemukan."));
        set(m, "ns_bookmarks", id, on);
        return Reply.ok(Reply.legacy(true, on ? "Artikel disimpan." : "Artikel dihapus dari simpanan."));
    }

    /**
     * The articles of the publisher in the member's list (bookmarks, or history: the articles read,
     * latest first), from the collection holding them, limited to "{year}{month}" unless "00".
     */
    private Reply saved(Request req, String key, String collection, String ym) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        int year = ym.length() > 4 ? Integer.parseInt(ym.substring(0, 4)) : 0;
        int month = ym.length() > 4 ? Integer.parseInt(ym.substring(4)) : 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject[] ae : savedOf(m, key, collection, req.longParam("pub"))) {
            JsonObject e = ae[1];
            if (year != 0 && (day(e).getYear() != year || day(e).getMonthValue() != month)) continue;
            JsonObject o = articleRow(ae[0], e);
            o.add("id_member", m.get("id"));
            rows.add(o);
        }
        if (key.equals("ns_history")) java.util.Collections.reverse(rows);
        int from = Math.min(Integer.parseInt(req.param("off")), rows.size());
        int to = Math.min(from + Integer.parseInt(req.param("limit")), rows.size());
        JsonArray out = new JsonArray();
        rows.subList(from, to).forEach(out::add);
        return array(out);
    }

    /** The years and months of the editions holding the member's saved articles of the publisher. */
    private Reply savedYears(Request req, String key, String collection) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        List<JsonObject> editions = new ArrayList<>();
        for (JsonObject[] ae : savedOf(m, key, collection, req.longParam("pub"))) editions.add(ae[1]);
        editions.sort(Comparator.comparingLong((JsonObject e) -> e.get("pub_date").getAsLong()).reversed());
        return years(editions);
    }

    /** The member's articles in her list under key (from collection) of the publisher, each with its edition. */
    private List<JsonObject[]> savedOf(JsonObject m, String key, String collection, long pub) {
        List<JsonObject[]> out = new ArrayList<>();
        JsonArray saved = m.getAsJsonArray(key);
        if (saved == null) return out;
        for (JsonElement id : saved) {
            JsonObject a = store.find(collection, id.getAsLong());
            JsonObject e = a == null ? null : store.find("newspapers", a.get("newspaper_id").getAsLong());
            if (e != null && publisher(e) == pub) out.add(new JsonObject[] {a, e});
        }
        return out;
    }

    /** The years of the editions with their count and the months that have editions. */
    private static Reply years(List<JsonObject> editions) {
        Map<Integer, Integer> years = new LinkedHashMap<>();
        Map<Integer, JsonArray> months = new LinkedHashMap<>();
        for (JsonObject e : editions) {
            years.merge(day(e).getYear(), 1, Integer::sum);
            JsonArray m = months.computeIfAbsent(day(e).getYear(), y -> new JsonArray());
            if (!m.contains(new com.google.gson.JsonPrimitive(day(e).getMonthValue()))) m.add(day(e).getMonthValue());
        }
        JsonArray out = new JsonArray();
        years.forEach((year, count) -> {
            JsonObject y = new JsonObject();
            y.addProperty("year", year);
            y.addProperty("total", count);
            y.add("months", months.get(year));
            out.add(y);
        });
        return array(out);
    }

    /** Editions of the publisher holding an article with the tag, limited to "{year}{month}" unless "00". */
    private List<JsonObject> tagged(Request req, String ym) {
        long pub = req.longParam("pub");
        long tag = req.longParam("tag");
        int year = ym.length() > 4 ? Integer.parseInt(ym.substring(0, 4)) : 0;
        int month = ym.length() > 4 ? Integer.parseInt(ym.substring(4)) : 0;
        return editions(e -> publisher(e) == pub && !taggedArticles(e, tag).isEmpty()
                && (year == 0 || day(e).getYear() == year && day(e).getMonthValue() == month));
    }

    private List<JsonObject> taggedArticles(JsonObject edition, long tag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.list("newspaper_articles")) {
            if (a.get("newspaper_id").getAsLong() != edition.get("id").getAsLong() || !a.has("tag_ids")) continue;
            for (JsonElement t : a.getAsJsonArray("tag_ids")) if (t.getAsLong() == tag) out.add(a);
        }
        return out;
    }

    /** Articles with the tag, newest edition first, in the saved-article row form. */
    private Reply articlesByTag(Request req, String ym) {
        long tag = req.longParam("tag");
        JsonArray rows = new JsonArray();
        for (JsonObject e : tagged(req, ym)) {
            for (JsonObject a : taggedArticles(e, tag)) rows.add(articleRow(a, e));
        }
        int from = Math.min(Integer.parseInt(req.param("off")), rows.size());
        int to = Math.min(from + Integer.parseInt(req.param("limit")), rows.size());
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) out.add(rows.get(i));
        return array(out);
    }

    /** An article in the saved-article row form. */
    private static JsonObject articleRow(JsonObject a, JsonObject e) {
        JsonObject o = new JsonObject();
        o.add("article_id", a.get("id"));
        o.add("newspaper_id", a.get("newspaper_id"));
        o.add("title", a.get("title"));
        o.addProperty("sub_title", a.has("sub_title") ? a.get("sub_title").getAsString() : "");
        o.addProperty("pub_date", day(e).toString());
        o.addProperty("id_klien", publisher(e));
        return o;
    }

    /** The edition's editorial article, or null when it has none. */
    private JsonObject editorialArticle(long edition) {
        for (JsonObject a : store.list("newspaper_articles")) {
            if (a.get("newspaper_id").getAsLong() == edition && a.has("editorial")) return a;
        }
        return null;
    }

    /** The edition's editorial under the editorial's keys (the button shows editorial_text); {} when it has none. */
    private JsonObject editorial(long edition) {
        JsonObject a = editorialArticle(edition);
        JsonObject o = new JsonObject();
        if (a == null) return o;
        JsonObject text = a.getAsJsonObject("editorial");
        JsonObject e = store.find("newspapers", edition);
        o.add("id", a.get("id"));
        o.add("title", a.get("title"));
        o.add("subject", a.get("segment"));
        o.add("subtitle", a.get("sub_title"));
        for (String key : new String[] {"editorial_text", "author", "introduction", "body"}) o.add(key, text.get(key));
        o.addProperty("pub_date", day(e).format(EDITION_DATE));
        return o;
    }

    private JsonObject article(long id) {
        return store.find("newspaper_articles", id);
    }

    /** Adds or removes the id in the member's list; answers whether the list changed. */
    static boolean set(JsonObject m, String key, long id, boolean on) {
        JsonArray a = m.getAsJsonArray(key);
        if (a == null) m.add(key, a = new JsonArray());
        boolean held = Store.holds(m, key, id);
        if (on && !held) a.add(id);
        if (!on && held) {
            for (int i = 0; i < a.size(); i++) if (a.get(i).getAsLong() == id) a.remove(i--);
        }
        return on != held;
    }

    private JsonObject member(Request req) {
        return store.memberFor(req.token());
    }

    private static long publisher(JsonObject e) {
        return e.get("publisher_id").getAsLong();
    }

    private static LocalDate day(JsonObject e) {
        return Instant.ofEpochSecond(e.get("pub_date").getAsLong()).atZone(ZONE).toLocalDate();
    }

    private static Reply array(JsonArray a) {
        return Reply.ok(a);
    }
}

// Stand-in for the app's backend (used by the tests and the start command): the book calls of both
// clients, served from the seed's books, authors, publishers and categories, with paging, filters
// and each member's favourite books, authors and publishers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Every route registered here builds its answer from the Store's rows and changes nothing, except
 * the favourite toggle. That toggle edits the member's fav_ array while holding the store's lock.
 * Each row is deep-copied and enriched before it is sent: book, author and publisher rows gain
 * total_books counts and favourite flags for the member found by the request token, and books also
 * get cover addresses built from the Host header. Lists are filtered by a predicate and then
 * sliced with page(offset, size). Covers are PNGs drawn on demand, with a hue taken from the id
 * modulo 12.
 */
final class BookHandler {
    private final Store store;

    BookHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        // Legacy client (ApiTask + org.json): plain JSON arrays unless noted.
        r.get("/book-v2/select/{id}", this::select);
        r.get("/book-v2/similar/{id}/{n}/{off}", this::similar);
        r.get("/book/by-author/{id}", req -> legacyBooks(b -> is(b, "author_id", req.longParam("id")), req));
        r.get("/book/by-editor/{id}", req -> legacyBooks(b -> is(b, "editor_id", req.longParam("id")), req));
        r.get("/book/by-publisher/{pub}/{cat}/{size}/{off}", req -> Reply.ok(page(books(b ->
                is(b, "publisher_id", req.longParam("pub"))
                        && (req.longParam("cat") == 0 || is(b, "category_id", req.longParam("cat"))), req),
                req.longParam("off"), req.longParam("size"))));
        r.get("/book/categories/{pub}", this::categories);
        r.get("/book/author/{size}/{off}", req -> list(authors(a -> true, req), req));
        r.get("/book/publisher/{size}/{off}", req -> list(publishers(p -> true, req), req));
        r.get("/book/fav-book/{size}/{off}", req -> legacyPage(books(b -> fav(req, "book", b), req), req));
        r.get("/book/fav-author/{size}/{off}", req -> legacyPage(authors(a -> fav(req, "author", a), req), req));
        r.get("/book/fav-publisher/{size}/{off}", req -> legacyPage(publishers(p -> fav(req, "publisher", p), req), req));
        r.post("/book/favourite", this::favourite);
        r.get("/book/cover/{id}.png", req -> Reply.bytes("image/png", cover(req.longParam("id"))));
        // Retrofit BookService: ApiResponse {status, message, data}.
        r.get("/book/home/{limit}", req -> Reply.apiResponse(1, "", page(books(b -> true, req), 0, req.longParam("limit"))));
        r.get("/book/data/{cat}/{limit}/{offset}", req -> Reply.apiResponse(1, "", page(books(b ->
                req.longParam("cat") == 0 || is(b, "category_id", req.longParam("cat")), req),
                req.longParam("offset"), req.longParam("limit"))));
        r.get("/book/group/{client}", this::group);
        r.get("/book/publisher-detail/{id}", req -> {
            JsonObject p = store.find("publishers", req.longParam("id"));
            return p == null ? Reply.error(404, "Penerbit tidak ditemukan.") : Reply.apiResponse(1, "", publisher(p, req));
        });
        r.get("/book/publisher-banner/{pub}", this::publisherBanners);
        r.get("/book/publisher-tab/{pub}", this::publisherTabs);
        r.get("/book/search", req -> {
            String q = req.query("keyword").toLowerCase(Locale.ROOT);
            String group = req.query("group_id");
            return Reply.apiResponse(1, "", page(books(b ->
                    b.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q)
                            && (group.isEmpty() || is(b, "publisher_id", Long.parseLong(group))), req),
                    num(req.query("offset"), 0), num(req.query("limit"), 48)));
        });
    }

    /** {data: book} for the legacy detail; the book with its authors, publisher and favourite. */
    private Reply select(Request req) {
        JsonObject b = store.find("books", req.longParam("id"));
        if (b == null) return Reply.ok(Reply.legacy(false, "Buku tidak ditemukan."));
        JsonObject o = Reply.legacy(true, "");
        o.addProperty("status", 1);
        o.add("data", book(b, req));
        return Reply.ok(o);
    }

    /** Other books of the same author or category, as ApiResponse (the detail reads it with Gson). */
    private Reply similar(Request req) {
        JsonObject b = store.find("books", req.longParam("id"));
        if (b == null) return Reply.apiResponse(0, "Buku tidak ditemukan.", new JsonArray());
        long id = b.get("id").getAsLong();
        JsonArray out = page(books(o -> o.get("id").getAsLong() != id
                && (is(o, "author_id", b.get("author_id").getAsLong())
                        || is(o, "category_id", b.get("category_id").getAsLong())), req),
                req.longParam("off"), req.longParam("n"));
        return Reply.apiResponse(1, "", out);
    }

    /**
     * One group of a publisher's home (book_groups, by group_id): its title, image and a page of its
     * books; an unknown group is all the publisher's books.
     */
    private Reply group(Request req) {
        long client = req.longParam("client");
        JsonObject g = store.find("book_groups", num(req.query("group_id"), 0));
        JsonArray ids = g == null ? null : g.getAsJsonArray("books");
        List<JsonObject> rows = new ArrayList<>();
        if (ids == null) {
            rows = books(b -> is(b, "publisher_id", client), req);
        } else {
            for (JsonElement id : ids) rows.add(book(store.find("books", id.getAsLong()), req));
        }
        JsonObject o = new JsonObject();
        o.addProperty("group_id", g == null ? 0 : g.get("id").getAsLong());
        o.addProperty("group_type", g == null ? 0 : g.get("group_type").getAsLong());
        o.addProperty("title", g == null ? "" : g.get("title").getAsString());
        o.addProperty("image_url", g == null ? "" : g.get("image_url").getAsString());
        o.add("editions", page(rows, num(req.query("offset"), 0), num(req.query("limit"), 48)));
        return Reply.apiResponse(1, "", o);
    }

    /** A publisher home's banners, each with its publisher. */
    private Reply publisherBanners(Request req) {
        long pub = req.longParam("pub");
        JsonArray out = new JsonArray();
        for (JsonObject b : store.list("book_banners")) {
            if (!is(b, "publisher_id", pub)) continue;
            JsonObject o = b.deepCopy();
            o.addProperty("banner_id", b.get("id").getAsLong());
            // A banner seeded without its own image shows its edition's cover.
            if (b.get("image_url").getAsString().isEmpty()) o.addProperty("image_url", "https://" + req.header("Host") + "/book/cover/" + b.get("edition_id").getAsLong() + ".png");
            JsonObject p = publisher(store.find("publishers", pub), req);
            o.add("publisher", p);
            o.addProperty("new_home_publisher", p.has("new_home_publisher") ? p.get("new_home_publisher").getAsInt() : 0);
            out.add(o);
        }
        return Reply.apiResponse(1, "", out);
    }

    /** A publisher home's tabs: its book groups, each with its books. */
    private Reply publisherTabs(Request req) {
        long pub = req.longParam("pub");
        JsonArray out = new JsonArray();
        int seq = 0;
        for (JsonObject g : store.list("book_groups")) {
            if (!is(g, "publisher_id", pub)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("seq_no", ++seq);
            o.addProperty("group_id", g.get("id").getAsLong());
            o.addProperty("banner_id", 0);
            o.addProperty("group_type", g.get("group_type").getAsLong());
            o.addProperty("title", g.get("title").getAsString());
            o.addProperty("pub_type", "book");
            JsonArray editions = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("books")) editions.add(book(store.find("books", id.getAsLong()), req));
            o.add("editions", editions);
            out.add(o);
        }
        return Reply.apiResponse(1, "", out);
    }

    /** Legacy: a plain array; Retrofit (parent_id query): ApiResponse of the children. */
    private Reply categories(Request req) {
        String parent = req.query("parent_id");
        long pub = req.longParam("pub");
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            if (!"book".equals(c.get("type").getAsString())) continue;
            if (!parent.isEmpty() && c.get("parent_id").getAsLong() != Long.parseLong(parent)) continue;
            long cid = c.get("id").getAsLong();
            int count = books(b -> is(b, "category_id", cid) && (pub == 0 || is(b, "publisher_id", pub)), req).size();
            if (pub != 0 && count == 0) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("title", c.get("name").getAsString());
            o.addProperty("count", count);
            o.addProperty("has_childs", false);
            out.add(o);
        }
        if (parent.isEmpty()) return Reply.ok(out);
        // Retrofit reads the children with their count and the parents they hang under.
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        data.addProperty("message", "");
        data.addProperty("book_counts", String.valueOf(books(b -> pub == 0 || is(b, "publisher_id", pub), req).size()));
        data.add("category_list", out);
        data.add("book_parents", new JsonArray());
        return Reply.apiResponse(1, "", data);
    }

    /** book_id | author_id | publisher_id, with favourite=1|0 to set it; answers {favourite}. */
    private Reply favourite(Request req) {
        JsonObject m = store.memberFor(req.token());
        if (m == null) return Reply.sessionEnded();
        String kind = !req.field("book_id").isEmpty() ? "book"
                : !req.field("author_id").isEmpty() ? "author" : "publisher";
        long id = Long.parseLong(req.field(kind + "_id"));
        String set = req.field("favourite");
        synchronized (store) {
            JsonArray favs = m.getAsJsonArray("fav_" + kind);
            if (favs == null) m.add("fav_" + kind, favs = new JsonArray());
            boolean now = Store.holds(m, "fav_" + kind, id);
            if (set.equals("1") && !now) favs.add(id);
            if (set.equals("0") && now) {
                for (int i = favs.size() - 1; i >= 0; i--) if (favs.get(i).getAsLong() == id) favs.remove(i);
            }
        }
        JsonObject o = Reply.legacy(true, "");
        o.addProperty("favourite", Store.holds(m, "fav_" + kind, id));
        return Reply.ok(o);
    }

    private Reply legacyBooks(Predicate<JsonObject> keep, Request req) {
        JsonArray out = new JsonArray();
        books(keep, req).forEach(out::add);
        return Reply.ok(out);
    }

    /** A legacy favourites page; logged out there are none. */
    private Reply legacyPage(List<JsonObject> rows, Request req) {
        long size = req.longParam("size");
        return Reply.ok(page(rows, req.longParam("off"), size == 0 ? Long.MAX_VALUE : size));
    }

    /** Legacy array for the A-Z lists; Retrofit reads the same path as ApiResponse. */
    private Reply list(List<JsonObject> rows, Request req) {
        JsonArray data = page(rows, req.longParam("off"), req.longParam("size"));
        return req.header("version").isEmpty() ? Reply.ok(data) : Reply.apiResponse(1, "", data);
    }

    private static JsonArray page(List<JsonObject> rows, long offset, long size) {
        JsonArray out = new JsonArray();
        for (long i = offset; i < rows.size() && i < offset + size; i++) out.add(rows.get((int) i));
        return out;
    }

    private List<JsonObject> books(Predicate<JsonObject> keep, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.list("books")) if (keep.test(b)) out.add(book(b, req));
        return out;
    }

    private List<JsonObject> authors(Predicate<JsonObject> keep, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.list("authors")) if (keep.test(a)) out.add(author(a, req));
        return out;
    }

    private List<JsonObject> publishers(Predicate<JsonObject> keep, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.list("publishers")) {
            if ("book".equals(p.get("type").getAsString()) && keep.test(p)) out.add(publisher(p, req));
        }
        return out;
    }

    JsonObject book(JsonObject b, Request req) {
        JsonObject o = b.deepCopy();
        o.remove("pdf");
        o.addProperty("thumb_url", "https://" + req.header("Host") + "/book/cover/" + b.get("id").getAsLong() + ".png");
        o.addProperty("image_url", o.get("thumb_url").getAsString());
        JsonObject p = store.find("publishers", b.get("publisher_id").getAsLong());
        o.addProperty("publisher", p.get("name").getAsString());
        o.add("publishers", publisher(p, req));
        JsonArray authors = new JsonArray();
        authors.add(author(store.find("authors", b.get("author_id").getAsLong()), req));
        o.add("authors", authors);
        JsonArray editors = new JsonArray();
        if (b.has("editor_id")) editors.add(author(store.find("authors", b.get("editor_id").getAsLong()), req));
        o.add("editors", editors);
        for (String part : new String[] {"preface", "citation", "editorial"}) {
            if (!o.has(part)) o.add(part, new JsonArray());
        }
        o.addProperty("favourite", fav(req, "book", b));
        JsonObject member = store.memberFor(req.token());
        o.addProperty("is_wishlist", member != null && Store.holds(member, "wishlist_book", b.get("id").getAsLong()));
        o.addProperty("owned", member != null && LibraryHandler.entry(member, "book", b.get("id").getAsLong()) != null);
        return o;
    }

    private JsonObject author(JsonObject a, Request req) {
        JsonObject o = a.deepCopy();
        long id = a.get("id").getAsLong();
        o.addProperty("total_books", store.list("books").stream().filter(b -> is(b, "author_id", id)).count());
        o.addProperty("favourite", fav(req, "author", a));
        return o;
    }

    private JsonObject publisher(JsonObject p, Request req) {
        JsonObject o = p.deepCopy();
        long id = p.get("id").getAsLong();
        long total = store.list("books").stream().filter(b -> is(b, "publisher_id", id)).count();
        o.addProperty("total_books", total);
        o.addProperty("jml_edisi", total);
        o.addProperty("favourite", fav(req, "publisher", p));
        return o;
    }

    /** A plain cover: one colour a book, 90x128. */
    private static byte[] cover(long id) {
        BufferedImage image = new BufferedImage(90, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((id % 12) / 12f, 0.5f, 0.8f));
        g.fillRect(0, 0, 90, 128);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private boolean fav(Request req, String kind, JsonObject row) {
        JsonObject m = store.memberFor(req.token());
        return m != null && Store.holds(m, "fav_" + kind, row.get("id").getAsLong());
    }

    private static boolean is(JsonObject row, String key, long id) {
        JsonElement e = row.get(key);
        return e != null && !e.isJsonNull() && e.getAsLong() == id;
    }

    private static long num(String s, long fallback) {
        return s.isEmpty() ? fallback : Long.parseLong(s);
    }
}

// Stand-in for the app's backend (used by the tests and the start command): what the readers call
// while an edition or an article is open: the tapped article (legacy JSON, with the
// bookmark flag NewspaperHandler keeps; a newspaper article served to a member goes into her reading
// history there), a member's page bookmarks of a PDF edition (the readers add and remove them), and the read counters (metadata), which
// are only recorded; a yearbook's article page (a member's profile and photos); and a magazine, newspaper or yearbook edition's page hotspots.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class ReaderHandler {
    private final Store store;
    private final JsonArray counters = new JsonArray();
    // Page bookmarks of editions the seed has no row for.
    private final java.util.List<JsonObject> addedRows = new java.util.ArrayList<>();

    ReaderHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/{pub}-v2/article-hotspot/{id}", this::article);
        r.post("/metadata/{kind}", this::counter);
        r.get("/bookmark/{media_type}/{id}", this::pageBookmarks);
        r.get("/yearbook/article-hotspot/{id}", this::yearbookArticle);
        r.get("/zine-v2/all-hotspot/{id}", req -> hotspots(req, "zine_hotspots"));
        r.get("/newspaper-v2/all-hotspot/{id}", req -> hotspots(req, "newspaper_hotspots"));
        r.get("/yearbook/all-hotspot/{id}", req -> hotspots(req, "yearbook_hotspots"));
        r.post("/{media_type}/bookmark-new", req -> pageBookmark(req, true));
        r.post("/{media_type}/bookmark-remove", req -> pageBookmark(req, false));
        // Not called by the app: the counters it sent, so a test can see them.
        r.get("/debug/metadata", req -> {
            synchronized (counters) {
                return Reply.ok(counters.deepCopy());
            }
        });
    }

    /** A magazine, newspaper or yearbook edition's hotspots (the tappable areas of its pages): ApiResponse of the list. */
    private Reply hotspots(Request req, String list) {
        JsonArray out = new JsonArray();
        for (JsonObject h : store.list(list)) {
            if (h.get("edition_id").getAsLong() == req.longParam("id")) out.add(h);
        }
        return Reply.apiResponse(1, "", out);
    }

    /** A yearbook's article (a member's profile page, with her photos): ApiResponse of the record. */
    private Reply yearbookArticle(Request req) {
        JsonObject a = store.find("yearbook_articles", req.longParam("id"));
        return a == null ? Reply.apiResponse(0, "Artikel tidak ditemukan.", JsonNull.INSTANCE) : Reply.apiResponse(1, "", a);
    }

    /** {status: 1, data: {hotspot fields, article: {...}}}; a locked article comes without its body. */
    private Reply article(Request req) {
        JsonObject a = store.find("articles", req.longParam("id"));
        if (a == null || !a.get("pub_type").getAsString().equals(req.param("pub"))) {
            return Reply.error(404, "Artikel tidak ditemukan.");
        }
        JsonObject member = store.memberFor(req.token());
        if (member != null && "newspaper".equals(req.param("pub"))) {
            // Read again, the article moves to the end of the member's history (shown latest first).
            NewspaperHandler.set(member, "ns_history", a.get("id").getAsLong(), false);
            NewspaperHandler.set(member, "ns_history", a.get("id").getAsLong(), true);
        }
        boolean free = a.get("is_free").getAsBoolean();
        // A paid article she opened with her article quota reads in full; while quota is left she is asked to use it.
        int quota = free || member == null || !"newspaper".equals(req.param("pub")) ? 0 : SubscriptionHandler.quotaLeft(store, member, a);
        free |= member != null && Store.holds(member, "quota_articles", a.get("id").getAsLong());
        JsonObject article = new JsonObject();
        for (String k : new String[] {"title", "sub_title", "author", "introduction", "url", "image_caption", "image_credit"}) {
            article.add(k, a.get(k));
        }
        // The article's picture: its edition's generated cover.
        article.addProperty("image_url", "https://" + req.header("Host") + "/covers/" + req.param("pub") + "/" + a.get("newspaper_id").getAsLong());
        article.addProperty("body", free ? a.get("body").getAsString() : "");
        article.add("tags", a.get("tags"));
        article.addProperty("fullRead", free ? 1 : 0);
        article.addProperty("product_type", 3);
        article.addProperty("isSubscribe", 0);
        article.addProperty("isOwnEdition", 0);
        article.addProperty("isOwnArticle", 0);
        article.addProperty("confirmation", quota > 0 && !free ? 1 : 0);
        if (quota > 0 && !free) {
            JsonObject q = new JsonObject();
            q.addProperty("quotaArtikel", quota);
            q.addProperty("message", "Sisa kuota artikel Anda: " + quota + ".");
            article.add("quota", q);
        }
        article.addProperty("isBookmark", member != null && Store.holds(member, "ns_bookmarks", a.get("id").getAsLong()));
        JsonObject data = new JsonObject();
        data.add("id", a.get("id"));
        data.add("article_id", a.get("id"));
        data.add("edition_id", a.get("newspaper_id"));
        data.add("pub_type", a.get("pub_type"));
        data.add("page", a.get("page"));
        data.add("pub_date", a.get("pub_date"));
        data.add("article", article);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("data", data);
        return Reply.ok(o);
    }

    /** {bookmark: [1-based pages]}: the member's page bookmarks of one edition, from the seed. */
    private Reply pageBookmarks(Request req) {
        JsonObject member = store.memberFor(req.token());
        if (member == null) return Reply.sessionEnded();
        JsonArray pages = new JsonArray();
        JsonObject row = pageRow(member, req.param("media_type"), req.longParam("id"), false);
        if (row != null) pages.addAll(row.getAsJsonArray("pages"));
        JsonObject o = new JsonObject();
        o.add("bookmark", pages);
        return Reply.ok(o);
    }

    /** A reader's bookmark of one page (form: id, page), added or taken off. */
    private synchronized Reply pageBookmark(Request req, boolean on) {
        JsonObject member = store.memberFor(req.token());
        if (member == null) return Reply.sessionEnded();
        JsonArray pages = pageRow(member, req.param("media_type"), Long.parseLong(req.field("id")), true).getAsJsonArray("pages");
        com.google.gson.JsonPrimitive page = new com.google.gson.JsonPrimitive(Integer.parseInt(req.field("page")));
        pages.remove(page);
        if (on) pages.add(page);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        return Reply.ok(o);
    }

    private synchronized JsonObject pageRow(JsonObject member, String mediaType, long editionId, boolean create) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>(store.list("page_bookmarks"));
        rows.addAll(addedRows);
        for (JsonObject row : rows) {
            if (row.get("member_id").getAsLong() == member.get("id").getAsLong()
                    && row.get("media_type").getAsString().equals(mediaType)
                    && row.get("edition_id").getAsLong() == editionId) {
                return row;
            }
        }
        if (!create) return null;
        JsonObject row = new JsonObject();
        row.add("member_id", member.get("id"));
        row.addProperty("media_type", mediaType);
        row.addProperty("edition_id", editionId);
        row.add("pages", new JsonArray());
        addedRows.add(row);
        return row;
    }

    private Reply counter(Request req) {
        JsonObject c = new JsonObject();
        c.addProperty("kind", req.param("kind"));
        c.addProperty("data", req.field("data"));
        synchronized (counters) {
            counters.add(c);
        }
        return Reply.apiResponse(1, "", JsonNull.INSTANCE);
    }
}

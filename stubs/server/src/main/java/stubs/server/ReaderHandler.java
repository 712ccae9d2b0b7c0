// Stand-in for the app's backend (used by the tests and the start command): what the readers call
// while an edition or an article is open: the tapped article (legacy JSON, with the
// bookmark flag NewspaperHandler keeps; a newspaper article served to a member goes into her reading
// history there), a member's page bookmarks of a PDF edition, and the read counters (metadata), which
// are only recorded.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class ReaderHandler {
    private final Store store;
    private final JsonArray counters = new JsonArray();

    ReaderHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/{pub}-v2/article-hotspot/{id}", this::article);
        r.post("/metadata/{kind}", this::counter);
        r.get("/bookmark/{media_type}/{id}", this::pageBookmarks);
        // Not called by the app: the counters it sent, so a test can see them.
        r.get("/debug/metadata", req -> {
            synchronized (counters) {
                return Reply.ok(counters.deepCopy());
            }
        });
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
        JsonObject article = new JsonObject();
        for (String k : new String[] {"title", "sub_title", "author", "introduction"}) {
            article.add(k, a.get(k));
        }
        article.addProperty("body", free ? a.get("body").getAsString() : "");
        article.add("tags", a.get("tags"));
        article.addProperty("fullRead", free ? 1 : 0);
        article.addProperty("product_type", 3);
        article.addProperty("isSubscribe", 0);
        article.addProperty("isOwnEdition", 0);
        article.addProperty("isOwnArticle", 0);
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
        for (JsonObject row : store.list("page_bookmarks")) {
            if (row.get("member_id").getAsLong() == member.get("id").getAsLong()
                    && row.get("media_type").getAsString().equals(req.param("media_type"))
                    && row.get("edition_id").getAsLong() == req.longParam("id")) {
                pages.addAll(row.getAsJsonArray("pages"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("bookmark", pages);
        return Reply.ok(o);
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

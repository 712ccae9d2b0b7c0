// Stand-in for the app's backend: the catalogue search of the legacy client (ApiTask + org.json):
// titles, authors and publishers of the seeded newspapers, zines and books, 48 a page.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

final class SearchHandler {
    // Catalogue, pub_type, the type name Search reads ("Koran" raises the card, "Buku" shows the author)
    // and the product code a tap dispatches on (7 newspaper, below 4 zine, 4 book).
    private static final String[][] TYPES = {{"newspapers", "newspaper", "Koran", "7"}, {"zines", "zine", "Majalah", "1"},
            {"books", "book", "Buku", "4"}};

    private final Store store;

    SearchHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("/search/index/{offset}/{limit}", req -> search(req, "", 0));
        r.post("/search/publisher/{offset}/{limit}", req -> search(req, req.field("pub_type"),
                req.field("client_id").isEmpty() ? 0 : Long.parseLong(req.field("client_id"))));
    }

    /** Editions whose title, author or publisher holds the keyword; type and client narrow it. */
    private Reply search(Request req, String type, long clientId) {
        String keyword = req.field("keyword").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) return Reply.ok(Reply.legacy(false, "Kata kunci harus diisi."));
        long offset = req.longParam("offset");
        long limit = req.longParam("limit");
        JsonArray found = new JsonArray();
        for (String[] t : TYPES) {
            if (!type.isEmpty() && !type.equals(t[1])) continue;
            for (JsonObject e : store.list(t[0])) {
                long publisherId = e.get("publisher_id").getAsLong();
                if (clientId > 0 && publisherId != clientId) continue;
                JsonObject publisher = store.find("publishers", publisherId);
                String publisherName = publisher == null ? "" : publisher.get("name").getAsString();
                String author = e.has("author") ? e.get("author").getAsString() : "";
                String text = (e.get("title").getAsString() + " " + author + " " + publisherName).toLowerCase(Locale.ROOT);
                if (text.contains(keyword)) found.add(row(req, t, e, publisherName, author));
            }
        }
        JsonArray page = new JsonArray();
        for (long i = offset; i < found.size() && i < offset + limit; i++) page.add(found.get((int) i));
        JsonObject o = Reply.legacy(true, "");
        o.add("searchResult", page);
        return Reply.ok(o);
    }

    private static JsonObject row(Request req, String[] type, JsonObject e, String publisherName, String author) {
        JsonObject o = new JsonObject();
        o.addProperty("id_client", e.get("publisher_id").getAsLong());
        o.addProperty("id_edition", e.get("id").getAsLong());
        o.addProperty("product_type", type[2]);
        o.addProperty("id_product", Integer.parseInt(type[3]));
        o.addProperty("client_name", publisherName);
        o.addProperty("cover_url", "https://" + req.header("Host") + "/covers/" + type[1] + "/" + e.get("id").getAsLong());
        o.addProperty("is_free", e.get("is_free").getAsBoolean() ? "1" : "0");
        o.addProperty("price", e.get("price").getAsLong());
        o.addProperty("price_txt", String.format(Locale.ROOT, "Rp %,d", e.get("price").getAsLong()).replace(',', '.'));
        o.addProperty("author", author);
        o.addProperty("title", e.get("title").getAsString());
        return o;
    }
}

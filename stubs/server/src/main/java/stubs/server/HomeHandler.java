// Stand-in for the app's backend: the home feed of the revamp client (Retrofit): banners, the latest
// newspapers, zines and books, and the member's unread notification count.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;

final class HomeHandler {
    private final Store store;

    HomeHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/banner", req -> Reply.apiResponse(1, "", array("banners", Integer.MAX_VALUE)));
        r.get("/newspaper/data/0/0/{limit}", req -> Reply.ok(array("newspapers", limit(req))));
        r.get("/zine/data/0/{limit}", req -> Reply.ok(array("zines", limit(req))));
        r.get("/book/home/{limit}", req -> {
            JsonArray books = array("books", limit(req));
            // The book list shows the first of a book's authors.
            books.forEach(e -> {
                JsonObject b = e.getAsJsonObject();
                JsonArray authors = new JsonArray();
                if (b.has("author")) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", b.has("author_id") ? b.get("author_id").getAsLong() : 0);
                    a.addProperty("name", b.get("author").getAsString());
                    authors.add(a);
                }
                b.add("authors", authors);
            });
            return Reply.apiResponse(1, "", books);
        });
        r.get("/notif-center/unreads", this::unread);
    }

    private static int limit(Request req) {
        return (int) req.longParam("limit");
    }

    /** The newest rows of a seeded list first (by pub_date), at most limit, as copies. */
    private JsonArray array(String name, int limit) {
        JsonArray out = new JsonArray();
        store.list(name).stream()
                .sorted(Comparator.comparingLong((JsonObject o) -> o.has("pub_date") ? o.get("pub_date").getAsLong() : 0).reversed())
                .limit(limit)
                .forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    private Reply unread(Request req) {
        JsonObject m = store.memberFor(req.token());
        if (m == null) return Reply.sessionEnded();
        long id = m.get("id").getAsLong();
        long count = store.list("notifications").stream()
                .filter(n -> n.get("member_id").getAsLong() == id && !n.get("read").getAsBoolean())
                .count();
        JsonObject data = new JsonObject();
        data.addProperty("jumlah", count);
        return Reply.apiResponse(1, "", data);
    }
}

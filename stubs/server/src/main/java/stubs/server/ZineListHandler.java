// Stand-in for the app's backend (used by the tests and the start command): the zine lists the
// app pages through (a category's timeline), newest first.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;

final class ZineListHandler {
    private final Store store;

    ZineListHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/zine/timeline/{categoryId}/{limit}/{start}", this::categoryTimeline);
    }

    /** limit zines of the category after the first start; an unknown zine category is a 404. */
    private Reply categoryTimeline(Request req) {
        JsonObject category = store.find("categories", req.longParam("categoryId"));
        if (category == null || !"zine".equals(category.get("type").getAsString())) {
            return Reply.error(404, "Kategori tidak ditemukan.");
        }
        long id = category.get("id").getAsLong();
        List<JsonObject> zines = store.list("zines").stream()
                .filter(z -> z.get("category_id").getAsLong() == id)
                .sorted(Comparator.comparingLong((JsonObject z) -> z.get("pub_date").getAsLong()).reversed())
                .toList();
        int start = (int) Math.min(req.longParam("start"), zines.size());
        int end = (int) Math.min(start + req.longParam("limit"), zines.size());
        JsonArray page = new JsonArray();
        zines.subList(start, end).forEach(page::add);
        return Reply.ok(page);
    }
}

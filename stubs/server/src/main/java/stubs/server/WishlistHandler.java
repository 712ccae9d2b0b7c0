// Stand-in for the app's backend (used by the tests and the start command): each member's
// wishlists of books, magazines and newspapers: add, remove, and the legacy pages the wishlist
// tabs read, each item drawn as its own area draws it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

final class WishlistHandler {
    private final Store store;
    private final BookHandler books;
    private final ZineHandler zines;
    private final NewspaperHandler papers;

    WishlistHandler(Store store) {
        this.store = store;
        this.books = new BookHandler(store);
        this.zines = new ZineHandler(store);
        this.papers = new NewspaperHandler(store);
    }

    void register(Router r) {
        for (String kind : new String[] {"book", "zine", "newspaper"}) {
            r.post("/" + kind + "/wishlist", req -> set(req, kind, true));
            r.post("/" + kind + "/remove-wishlist", req -> set(req, kind, false));
            r.get("/" + kind + "/wishlist/{off}/{size}", req -> page(req, kind));
        }
    }

    /** {kind}_id names the item; answers {success, message, is_wishlist}. */
    private Reply set(Request req, String kind, boolean on) {
        JsonObject m = store.memberFor(req.token());
        if (m == null) return Reply.sessionEnded();
        long id = Long.parseLong(req.field(kind + "_id"));
        if (store.find(table(kind), id) == null) return Reply.ok(Reply.legacy(false, "Edisi tidak ditemukan."));
        String key = "wishlist_" + kind;
        synchronized (store) {
            JsonArray list = m.getAsJsonArray(key);
            if (list == null) m.add(key, list = new JsonArray());
            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsLong() == id) list.remove(i);
            if (on) list.add(id);
        }
        JsonObject o = Reply.legacy(true, on ? "Ditambahkan ke wishlist." : "Dihapus dari wishlist.");
        o.addProperty("is_wishlist", on);
        return Reply.ok(o);
    }

    /** The member's wishlist of one kind, newest first, as a plain array; a guest has none. */
    private Reply page(Request req, String kind) {
        JsonArray out = new JsonArray();
        JsonObject m = store.memberFor(req.token());
        JsonArray ids = m == null ? null : m.getAsJsonArray("wishlist_" + kind);
        if (ids == null) return Reply.ok(out);
        long off = req.longParam("off");
        long size = req.longParam("size");
        for (int i = ids.size() - 1 - (int) off, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject row = store.find(table(kind), ids.get(i).getAsLong());
            if (row == null) continue;
            JsonObject item = kind.equals("book") ? books.book(row, req)
                    : kind.equals("zine") ? zines.zine(req, row, false) : papers.edition(req, row, m);
            item.addProperty("is_wishlist", true);
            out.add(item);
        }
        return Reply.ok(out);
    }

    private static String table(String kind) {
        return kind.equals("book") ? "books" : kind.equals("zine") ? "zines" : "newspapers";
    }
}

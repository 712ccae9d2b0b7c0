// Stand-in for the app's backend (used by the tests and the start command): the administration side
// of a library ("alvinor") that the AlvinorApi settings calls reach, for the library's administrators
// only: its member groups (list, add, rename, delete an empty one, move one to a new place).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class AlvinorStockHandler {
    private static final String FORBIDDEN = "Hanya admin perpustakaan.";
    private final Store store;
    private long nextId = 1;

    AlvinorStockHandler(Store store) {
        this.store = store;
        for (JsonElement g : rows("groups")) nextId = Math.max(nextId, g.getAsJsonObject().get("id").getAsLong() + 1);
    }

    void register(Router r) {
        r.get("/alvinor/setting/group-name-list", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, FORBIDDEN);
            JsonArray list = new JsonArray();
            List<JsonObject> groups = groups(lib);
            for (int i = 0; i < groups.size(); i++) {
                JsonObject g = groups.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("group_name_id", g.get("id").getAsInt());
                o.addProperty("group_name", g.get("name").getAsString());
                o.addProperty("group_member_count", g.getAsJsonArray("members").size());
                o.addProperty("order_no", i + 1);
                list.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("header", "Kelompok Anggota");
            info.addProperty("library_id", lib.get("id").getAsInt());
            info.add("list", list);
            info.addProperty("info_title", "Info");
            info.addProperty("info", "Kelompok tanpa anggota dapat dihapus.");
            JsonArray out = new JsonArray();
            out.add(info);
            return Reply.apiNew(out);
        });
        r.post("/alvinor/setting/add-group", req -> {
            JsonObject lib = adminLibrary(req, req.field("library_id"));
            if (lib == null) return Reply.error(403, FORBIDDEN);
            String name = req.field("group_name").trim();
            if (name.isEmpty()) return Reply.error(422, "Nama kelompok harus diisi.");
            JsonObject g = new JsonObject();
            synchronized (this) {
                g.addProperty("id", nextId++);
            }
            g.addProperty("library_id", lib.get("id").getAsInt());
            g.addProperty("name", name);
            g.add("members", new JsonArray());
            rows("groups").add(g);
            return Reply.apiNew(null);
        });
        r.post("/alvinor/setting/rename-group", req -> {
            JsonObject g = adminGroup(req);
            if (g == null) return Reply.error(403, FORBIDDEN);
            String name = req.field("group_name").trim();
            if (name.isEmpty()) return Reply.error(422, "Nama kelompok harus diisi.");
            g.addProperty("name", name);
            return Reply.apiNew(null);
        });
        r.post("/alvinor/setting/delete-group", req -> {
            JsonObject g = adminGroup(req);
            if (g == null) return Reply.error(403, FORBIDDEN);
            if (g.getAsJsonArray("members").size() > 0) return Reply.error(422, "Kelompok masih memiliki anggota.");
            rows("groups").remove(g);
            return Reply.apiNew(null);
        });
        // Moves a group to its new place (new_order, counted from 0) among its library's groups.
        r.post("/alvinor/setting/reorder-group", req -> {
            JsonObject g = adminGroup(req);
            if (g == null) return Reply.error(403, FORBIDDEN);
            JsonObject lib = store.find("libraries", g.get("library_id").getAsLong());
            List<JsonObject> groups = groups(lib);
            int to = Integer.parseInt(req.field("new_order"));
            if (to < 0 || to >= groups.size()) return Reply.error(422, "Urutan tidak valid.");
            JsonArray rows = rows("groups");
            // The library's groups keep their slots among all rows; only their order among themselves changes.
            List<Integer> slots = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                if (groups.contains(rows.get(i).getAsJsonObject())) slots.add(i);
            }
            groups.remove(g);
            groups.add(to, g);
            for (int i = 0; i < slots.size(); i++) rows.set(slots.get(i), groups.get(i));
            return Reply.apiNew(null);
        });
    }

    /** A live list of the administration data (seed section "alvinor_admin"). */
    private JsonArray rows(String name) {
        return store.section("alvinor_admin").getAsJsonArray(name);
    }

    private List<JsonObject> groups(JsonObject lib) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("library_id").getAsLong() == lib.get("id").getAsLong()) out.add(g);
        }
        return out;
    }

    /** The group named by group_name_id when the caller administers its library, else null. */
    private JsonObject adminGroup(Request req) {
        String id = req.field("group_name_id");
        JsonObject g = null;
        for (JsonElement e : rows("groups")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) g = e.getAsJsonObject();
        return g == null || adminLibrary(req, g.get("library_id").getAsString()) == null ? null : g;
    }

    /** The library of that id when the caller administers it, else null. */
    private JsonObject adminLibrary(Request req, String libraryId) {
        JsonObject m = store.memberFor(req.token());
        JsonObject lib = libraryId.isEmpty() ? null : store.find("libraries", Long.parseLong(libraryId));
        return m == null || lib == null || !Store.holds(lib, "admins", m.get("id").getAsLong()) ? null : lib;
    }
}

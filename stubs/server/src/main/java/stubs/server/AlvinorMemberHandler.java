// Stand-in for the app's backend (used by the tests and the start command): a library's
// administration as its administrators see it, the members' half of the AlvinorApi setting calls:
// the admin hub (configuration, a member's account detail, stopping the demo library). A member's
// place in a library (ID number, department, groups, blocked) is a "library_members" row; groups
// are "library_groups" rows.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AlvinorMemberHandler {
    private final Store store;

    AlvinorMemberHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/alvinor/setting", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            return lib == null ? Reply.error(403, "Hanya admin perpustakaan.") : Reply.apiNew(configuration(lib));
        });
        r.get("/alvinor/account/detail", req -> {
            JsonObject m = member(req);
            JsonObject row = row(req.query("library_member_id"));
            if (m == null || row == null || row.get("member").getAsLong() != id(m)) return Reply.error(404, "Data tidak ditemukan.");
            return Reply.apiNew(accountDetail(row));
        });
        // Stopping the demo turns the library into a live one.
        r.post("/alvinor/setting/delete-demo", req -> {
            JsonObject lib = adminLibrary(req, req.field("library_id"));
            if (lib == null) return Reply.error(403, "Hanya admin perpustakaan.");
            if (lib.get("is_demo").getAsInt() != 1) return Reply.error(422, "Perpustakaan ini bukan demo.");
            lib.addProperty("is_demo", 0);
            return Reply.apiNew(null);
        });
    }

    /** The hub's view of a library: its name, the waiting join requests, what it holds. */
    private JsonObject configuration(JsonObject lib) {
        boolean demo = lib.get("is_demo").getAsInt() == 1;
        JsonObject o = new JsonObject();
        o.addProperty("header", "Pengaturan");
        o.addProperty("library_name", lib.get("name").getAsString());
        o.addProperty("lib_info_1", lib.getAsJsonArray("members").size() + " anggota");
        o.addProperty("lib_info_2", "Masa pinjam " + lib.get("waiting_days").getAsInt() + " hari");
        o.addProperty("unverified_member", lib.getAsJsonArray("pending").size());
        o.addProperty("unallocate_publication", 0);
        JsonArray info = new JsonArray();
        info.add(lib.getAsJsonArray("collections").size() + " koleksi");
        o.add("collection_info", info);
        o.addProperty("nsp", "NSP-" + lib.get("id").getAsInt());
        o.addProperty("is_demo", demo ? 1 : 0);
        o.addProperty("is_admin", 1);
        o.addProperty("footer_text", demo ? "Perpustakaan ini masih demo." : "");
        o.addProperty("delete_popup_text", "Data demo akan dihapus dan perpustakaan mulai berjalan.");
        return o;
    }

    private JsonObject accountDetail(JsonObject row) {
        JsonObject lib = store.find("libraries", row.get("library").getAsLong());
        JsonObject m = store.member(row.get("member").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("library_name", lib.get("name").getAsString());
        o.addProperty("library_id", lib.get("id").getAsInt());
        o.addProperty("library_member_id", row.get("id").getAsInt());
        o.addProperty("fullname", m.get("fullname").getAsString());
        o.addProperty("identity_no", row.get("identity_no").getAsString());
        o.addProperty("department", row.get("department").getAsString());
        o.addProperty("date", row.get("joined").getAsString());
        o.addProperty("is_demo", lib.get("is_demo").getAsInt());
        o.addProperty("is_admin", Store.holds(lib, "admins", id(m)) ? 1 : 0);
        o.addProperty("is_demo_caption", "");
        o.add("group_list", groupNames(row));
        o.add("histories", new JsonArray());
        return o;
    }

    private JsonArray groupNames(JsonObject row) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.list("library_groups")) {
            if (Store.holds(row, "groups", g.get("id").getAsLong())) out.add(g.get("name").getAsString());
        }
        return out;
    }

    /** A member's place in a library by its id ("library_member_id"), or null. */
    private JsonObject row(String id) {
        return id.isEmpty() ? null : store.find("library_members", Long.parseLong(id));
    }

    /** The library with that id when the caller administers it, else null. */
    private JsonObject adminLibrary(Request req, String libraryId) {
        JsonObject m = member(req);
        JsonObject lib = libraryId.isEmpty() ? null : store.find("libraries", Long.parseLong(libraryId));
        return m == null || lib == null || !Store.holds(lib, "admins", id(m)) ? null : lib;
    }

    private JsonObject member(Request req) {
        return store.memberFor(req.token());
    }

    private static long id(JsonObject m) {
        return m.get("id").getAsLong();
    }
}

// Stand-in for the app's backend (used by the tests and the start command): a library's
// administration as its administrators see it, the members' half of the AlvinorApi setting calls:
// the admin hub (configuration, a member's account detail and own view, stopping the demo library); members
// (list by option and search, groups, detail, change group or type, edit profile, block or
// unblock, delete); join requests (list, detail, approve or reject). A member's place in a library
// (ID number, department, groups, admin, blocked) is a "library_members" row; groups are
// "library_groups" rows; a join request waits in the library's "pending" list.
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
        // The member's account: the libraries they belong to and those still waiting on their join request.
        r.get("/alvinor/account", req -> {
            JsonObject m = member(req);
            if (m == null) return Reply.error(401, "Silakan masuk.");
            JsonArray membership = new JsonArray(), submission = new JsonArray();
            for (JsonObject row : store.list("library_members")) {
                if (row.get("member").getAsLong() == id(m)) membership.add(accountDetail(row));
            }
            for (JsonObject lib : store.list("libraries")) {
                if (!Store.holds(lib, "pending", id(m))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[] {"id", "name", "is_demo", "waiting_days"}) o.add(k.equals("id") || k.equals("name") ? "library_" + k : k, lib.get(k));
                submission.add(o);
            }
            JsonObject o = new JsonObject();
            for (String k : new String[] {"fullname", "email", "picture"}) o.add(k.equals("picture") ? "photo" : k, m.get(k));
            o.add("membership", membership);
            o.add("submission", submission);
            o.addProperty("submission_caption", "Menunggu persetujuan");
            return Reply.apiNew(o);
        });
        // A member's own view of a library: its information and their groups and history there.
        r.get("/alvinor/member/info", req -> {
            JsonObject m = member(req);
            JsonObject row = null;
            for (JsonObject o : store.list("library_members")) {
                if (m != null && o.get("member").getAsLong() == id(m) && o.get("library").getAsString().equals(req.query("library_id"))) row = o;
            }
            if (row == null) return Reply.error(403, "Anda bukan anggota perpustakaan ini.");
            JsonObject lib = library(row), config = configuration(lib), detail = accountDetail(row);
            JsonObject info = new JsonObject();
            info.addProperty("name", lib.get("name").getAsString());
            for (String k : new String[] {"lib_info_1", "lib_info_2"}) info.add(k, config.get(k));
            info.addProperty("lib_info_3", "Bergabung " + row.get("joined").getAsString());
            JsonObject member = new JsonObject();
            member.add("group_list", detail.get("group_list"));
            member.addProperty("info_1", fullname(row));
            member.addProperty("section_label", "Kelompok");
            JsonObject history = new JsonObject();
            history.add("histories", detail.get("histories"));
            history.addProperty("section_label", "Aktivitas");
            JsonObject o = new JsonObject();
            o.addProperty("header", "Keanggotaan");
            o.add("library_info", info);
            o.add("member_history", history);
            o.add("member_info", member);
            return Reply.apiNew(o);
        });
        // Stopping the demo turns the library into a live one.
        r.post("/alvinor/setting/delete-demo", req -> {
            JsonObject lib = adminLibrary(req, req.field("library_id"));
            if (lib == null) return Reply.error(403, "Hanya admin perpustakaan.");
            if (lib.get("is_demo").getAsInt() != 1) return Reply.error(422, "Perpustakaan ini bukan demo.");
            lib.addProperty("is_demo", 0);
            return Reply.apiNew(null);
        });
        members(r);
        requests(r);
    }

    private void members(Router r) {
        r.get("/alvinor/member/option", req -> {
            if (adminLibrary(req, req.query("library_id")) == null) return Reply.error(403, "Hanya admin perpustakaan.");
            JsonArray out = new JsonArray();
            String[][] options = {{"Semua", "all"}, {"Administrator", "admin"}, {"Anggota", "member"}, {"Diblokir", "blocked"}};
            for (String[] o : options) {
                JsonObject v = new JsonObject();
                v.addProperty("opt_text", o[0]);
                v.addProperty("opt_value", o[1]);
                v.addProperty("selected", o[1].equals("all"));
                out.add(v);
            }
            return Reply.apiNew(out);
        });
        // A library's members by option (all but the blocked, admin, member, blocked), their name
        // holding the search words.
        r.get("/alvinor/member/list", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, "Hanya admin perpustakaan.");
            String option = req.query("option").isEmpty() ? "all" : req.query("option");
            String search = req.query("search").trim().toLowerCase(java.util.Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonObject row : rows(lib)) {
                boolean blocked = row.get("blocked").getAsBoolean();
                boolean admin = Store.holds(lib, "admins", row.get("member").getAsLong());
                boolean shown = switch (option) {
                    case "blocked" -> blocked;
                    case "admin" -> admin && !blocked;
                    case "member" -> !admin && !blocked;
                    default -> !blocked;
                };
                String name = fullname(row);
                if (!shown || !name.toLowerCase(java.util.Locale.ROOT).contains(search)) continue;
                JsonObject m = store.member(row.get("member").getAsLong());
                JsonObject o = new JsonObject();
                o.addProperty("id", row.get("id").getAsInt());
                o.addProperty("library_member_id", row.get("id").getAsInt());
                o.addProperty("name", name);
                o.addProperty("email", m.get("email").getAsString());
                o.addProperty("nip", row.get("identity_no").getAsString());
                o.addProperty("generation", row.get("department").getAsString());
                o.addProperty("is_admin", admin);
                o.addProperty("identity_no", row.get("identity_no").getAsString());
                o.addProperty("department", row.get("department").getAsString());
                o.addProperty("total_member", lib.getAsJsonArray("members").size());
                out.add(o);
            }
            return Reply.apiNew(out);
        });
        r.get("/alvinor/member/list-group", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, "Hanya admin perpustakaan.");
            JsonArray groups = new JsonArray();
            int order = 1;
            for (JsonObject g : groups(lib)) {
                JsonObject o = new JsonObject();
                o.addProperty("group_name_id", g.get("id").getAsInt());
                o.addProperty("group_name", g.get("name").getAsString());
                int count = 0;
                for (JsonObject row : rows(lib)) if (Store.holds(row, "groups", g.get("id").getAsLong())) count++;
                o.addProperty("group_member_count", count);
                o.addProperty("order_no", order++);
                o.addProperty("selected", false);
                groups.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("library_id", lib.get("id").getAsInt());
            o.add("group_list", groups);
            return Reply.apiNew(o);
        });
        r.get("/alvinor/member/detail", req -> {
            JsonObject row = adminRow(req, req.query("library_member_id"));
            return row == null ? Reply.error(404, "Anggota tidak ditemukan.") : Reply.apiNew(memberDetail(row));
        });
        // Puts the member into the group, or takes them out when already in it.
        r.post("/alvinor/member/change-member-group", req -> {
            JsonObject row = adminRow(req, req.field("library_member_id"));
            JsonObject lib = row == null ? null : library(row);
            if (row == null || !groupOf(lib, req.field("group_id"))) return Reply.error(404, "Data tidak ditemukan.");
            toggle(row.getAsJsonArray("groups"), Long.parseLong(req.field("group_id")));
            return Reply.apiNew(null);
        });
        // Puts every chosen member into every chosen group.
        r.post("/alvinor/member/change-list-group", req -> {
            JsonObject lib = adminLibrary(req, req.field("library_id"));
            if (lib == null) return Reply.error(403, "Hanya admin perpustakaan.");
            java.util.List<String> groupIds = req.fields("group_id");
            java.util.List<String> rowIds = req.fields("library_member_id");
            if (groupIds.isEmpty() || rowIds.isEmpty()) return Reply.error(422, "Pilih anggota dan kelompok.");
            for (String g : groupIds) if (!groupOf(lib, g)) return Reply.error(404, "Kelompok tidak ditemukan.");
            for (String id : rowIds) {
                JsonObject row = row(id);
                if (row == null || library(row) != lib) return Reply.error(404, "Anggota tidak ditemukan.");
                for (String g : groupIds) if (!Store.holds(row, "groups", Long.parseLong(g))) row.getAsJsonArray("groups").add(Long.parseLong(g));
            }
            return Reply.apiNew(null);
        });
        // An administrator becomes a plain member and a member an administrator.
        r.post("/alvinor/member/type-change", req -> {
            JsonObject row = adminRow(req, req.field("library_member_id"));
            if (row == null) return Reply.error(404, "Anggota tidak ditemukan.");
            toggle(library(row).getAsJsonArray("admins"), row.get("member").getAsLong());
            return Reply.apiNew(null);
        });
        r.post("/alvinor/member/profile-update", req -> {
            JsonObject row = adminRow(req, req.field("library_member_id"));
            if (row == null) return Reply.error(404, "Anggota tidak ditemukan.");
            for (String f : new String[] {"fullname", "identity_no", "department"}) {
                if (req.field(f).trim().isEmpty()) return Reply.error(422, "Data profil belum lengkap.");
            }
            for (String f : new String[] {"fullname", "identity_no", "department"}) row.addProperty(f, req.field(f).trim());
            return Reply.apiNew(null);
        });
        // Blocks the listed members (a comma-separated list), or unblocks those already blocked.
        r.post("/alvinor/member/suspend", req -> {
            java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
            for (String id : req.field("library_member_id").split(",")) {
                JsonObject row = id.isBlank() ? null : adminRow(req, id.trim());
                if (row == null) return Reply.error(404, "Anggota tidak ditemukan.");
                chosen.add(row);
            }
            for (JsonObject row : chosen) row.addProperty("blocked", !row.get("blocked").getAsBoolean());
            return Reply.apiNew(null);
        });
        // Deletes the members now (type 1) or on the given date (type 2); a member deleted now
        // leaves the library.
        r.post("/alvinor/member/delete", req -> {
            java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
            for (String id : req.fields("library_member_id")) {
                JsonObject row = adminRow(req, id);
                if (row == null) return Reply.error(404, "Anggota tidak ditemukan.");
                chosen.add(row);
            }
            String type = req.field("delete_type");
            if (chosen.isEmpty() || !(type.equals("1") || type.equals("2"))) return Reply.error(422, "Pilih anggota dan cara menghapus.");
            if (type.equals("2") && req.field("delete_date").isBlank()) return Reply.error(422, "Tanggal harus diisi.");
            for (JsonObject row : chosen) {
                if (type.equals("2")) {
                    row.addProperty("delete_date", req.field("delete_date"));
                    continue;
                }
                JsonObject lib = library(row);
                long member = row.get("member").getAsLong();
                for (String list : new String[] {"members", "admins"}) remove(lib.getAsJsonArray(list), member);
                removeRow(row);
            }
            return Reply.apiNew(null);
        });
    }

    private void requests(Router r) {
        // Join requests waiting in a library, one row each, grouped under their day.
        r.get("/alvinor/approval/list", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, "Hanya admin perpustakaan.");
            JsonArray pending = lib.getAsJsonArray("pending");
            int offset = req.query("offset").isEmpty() ? 0 : Integer.parseInt(req.query("offset"));
            int limit = req.query("limit").isEmpty() ? pending.size() : Integer.parseInt(req.query("limit"));
            JsonArray out = new JsonArray();
            for (int i = offset; i < pending.size() && i < offset + limit; i++) {
                JsonObject q = request(lib, pending.get(i).getAsLong());
                JsonObject o = new JsonObject();
                o.addProperty("library_member_id", pending.get(i).getAsLong());
                o.addProperty("date", q.get("date").getAsString());
                o.addProperty("list_count", pending.size());
                o.addProperty("fullname", q.get("name").getAsString());
                o.addProperty("identity_no", q.get("nip").getAsString());
                o.addProperty("department", q.get("department").getAsString());
                out.add(o);
            }
            return Reply.apiNew(out);
        });
        r.get("/alvinor/approval/detail-member", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            String id = req.query("library_member_id");
            if (lib == null || id.isEmpty() || !Store.holds(lib, "pending", Long.parseLong(id))) return Reply.error(404, "Permintaan tidak ditemukan.");
            JsonObject q = request(lib, Long.parseLong(id));
            JsonObject o = new JsonObject();
            o.addProperty("department", q.get("department").getAsString());
            o.addProperty("fullname", q.get("name").getAsString());
            JsonArray groups = new JsonArray();
            for (JsonObject g : groups(lib)) {
                JsonObject v = new JsonObject();
                v.addProperty("group_id", g.get("id").getAsInt());
                v.addProperty("name", g.get("name").getAsString());
                v.addProperty("selected", false);
                groups.add(v);
            }
            o.add("group_list", groups);
            o.addProperty("identity_no", q.get("nip").getAsString());
            o.addProperty("member_type", 2);
            o.addProperty("library_id", lib.get("id").getAsInt());
            o.addProperty("library_member_id", Long.parseLong(id));
            return Reply.apiNew(o);
        });
        // approve 1 lets the member in (member_type 1 as an administrator, 2 as a member of the
        // given groups, at least one); approve 2 turns the request down.
        r.post("/alvinor/approval/approve-member", this::approve);
    }

    private synchronized Reply approve(Request req) {
        JsonObject body = req.json();
        JsonObject lib = body.has("library_id") ? adminLibrary(req, body.get("library_id").getAsString()) : null;
        long member = body.has("library_member_id") ? body.get("library_member_id").getAsLong() : -1;
        if (lib == null || !Store.holds(lib, "pending", member)) return Reply.error(404, "Permintaan tidak ditemukan.");
        int approve = body.has("approve") ? body.get("approve").getAsInt() : 0;
        if (approve != 1 && approve != 2) return Reply.error(422, "Keputusan tidak dikenal.");
        JsonArray groups = new JsonArray();
        if (approve == 1) {
            int type = body.has("member_type") ? body.get("member_type").getAsInt() : 0;
            if (type != 1 && type != 2) return Reply.error(422, "Jenis anggota tidak dikenal.");
            if (body.has("group_list")) for (var e : body.getAsJsonArray("group_list")) {
                String g = e.getAsJsonObject().get("group_id").getAsString();
                if (!groupOf(lib, g)) return Reply.error(404, "Kelompok tidak ditemukan.");
                groups.add(Long.parseLong(g));
            }
            if (type == 2 && groups.isEmpty()) return Reply.error(422, "Kelompok tidak boleh kosong");
            JsonObject q = request(lib, member);
            JsonObject row = new JsonObject();
            long id = 0;
            for (JsonObject o : store.list("library_members")) id = Math.max(id, o.get("id").getAsLong());
            row.addProperty("id", id + 1);
            row.addProperty("library", lib.get("id").getAsLong());
            row.addProperty("member", member);
            row.addProperty("identity_no", q.get("nip").getAsString());
            row.addProperty("department", q.get("department").getAsString());
            row.addProperty("joined", java.time.LocalDate.now().toString());
            row.addProperty("blocked", false);
            row.add("groups", groups);
            store.seedList("library_members").add(row);
            lib.getAsJsonArray("members").add(member);
            if (type == 1) lib.getAsJsonArray("admins").add(member);
        }
        remove(lib.getAsJsonArray("pending"), member);
        JsonArray requests = lib.getAsJsonArray("requests");
        if (requests != null) for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).getAsJsonObject().get("member").getAsLong() == member) requests.remove(i);
        }
        return Reply.apiNew(null);
    }

    /** A waiting member's join request: as sent with the invite code, else from their account. */
    private JsonObject request(JsonObject lib, long member) {
        JsonArray requests = lib.getAsJsonArray("requests");
        if (requests != null) for (var e : requests) {
            if (e.getAsJsonObject().get("member").getAsLong() == member) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                if (!q.has("date")) q.addProperty("date", java.time.LocalDate.now().toString());
                return q;
            }
        }
        JsonObject m = store.member(member);
        JsonObject q = new JsonObject();
        q.addProperty("name", m.get("fullname").getAsString());
        q.addProperty("nip", "");
        q.addProperty("department", "");
        q.addProperty("date", java.time.LocalDate.now().toString());
        return q;
    }

    private JsonObject memberDetail(JsonObject row) {
        JsonObject lib = library(row);
        JsonObject m = store.member(row.get("member").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("header", lib.get("name").getAsString());
        o.addProperty("library_id", lib.get("id").getAsInt());
        o.addProperty("library_member_id", row.get("id").getAsInt());
        o.addProperty("fullname", fullname(row));
        o.addProperty("email", m.get("email").getAsString());
        o.addProperty("nip", row.get("identity_no").getAsString());
        o.addProperty("is_limited", row.has("delete_date"));
        o.addProperty("membership_duration", 0);
        if (row.has("delete_date")) o.addProperty("end_date", row.get("delete_date").getAsString());
        o.addProperty("generation", row.get("department").getAsString());
        o.addProperty("is_admin", Store.holds(lib, "admins", m.get("id").getAsLong()));
        o.addProperty("identity_no", row.get("identity_no").getAsString());
        o.addProperty("department", row.get("department").getAsString());
        JsonArray groups = new JsonArray();
        for (JsonObject g : groups(lib)) {
            JsonObject v = new JsonObject();
            v.addProperty("group_id", g.get("id").getAsInt());
            v.addProperty("group_name", g.get("name").getAsString());
            v.addProperty("selected", Store.holds(row, "groups", g.get("id").getAsLong()));
            groups.add(v);
        }
        o.add("group_list", groups);
        JsonArray histories = new JsonArray();
        histories.add("Bergabung " + row.get("joined").getAsString());
        if (row.get("blocked").getAsBoolean()) histories.add("Diblokir");
        o.add("histories", histories);
        return o;
    }

    /** The name a library knows the member by: the one its administrators gave, else the account's. */
    private String fullname(JsonObject row) {
        return row.has("fullname") ? row.get("fullname").getAsString()
                : store.member(row.get("member").getAsLong()).get("fullname").getAsString();
    }

    private java.util.List<JsonObject> rows(JsonObject lib) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject row : store.list("library_members")) if (row.get("library").getAsLong() == lib.get("id").getAsLong()) out.add(row);
        return out;
    }

    private java.util.List<JsonObject> groups(JsonObject lib) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject g : store.list("library_groups")) if (g.get("library").getAsLong() == lib.get("id").getAsLong()) out.add(g);
        return out;
    }

    private boolean groupOf(JsonObject lib, String groupId) {
        if (groupId.isEmpty()) return false;
        JsonObject g = store.find("library_groups", Long.parseLong(groupId));
        return g != null && g.get("library").getAsLong() == lib.get("id").getAsLong();
    }

    private JsonObject library(JsonObject row) {
        return store.find("libraries", row.get("library").getAsLong());
    }

    /** A member's place in a library the caller administers, else null. */
    private JsonObject adminRow(Request req, String id) {
        JsonObject row = row(id);
        return row == null || adminLibrary(req, row.get("library").getAsString()) == null ? null : row;
    }

    private void removeRow(JsonObject row) {
        JsonArray rows = store.seedList("library_members");
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getAsJsonObject() == row) rows.remove(i);
    }

    private static void toggle(JsonArray a, long id) {
        if (!remove(a, id)) a.add(id);
    }

    private static boolean remove(JsonArray a, long id) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsLong() == id) {
                a.remove(i);
                return true;
            }
        }
        return false;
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
        o.addProperty("fullname", fullname(row));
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
        return id.isBlank() ? null : store.find("library_members", Long.parseLong(id.trim()));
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

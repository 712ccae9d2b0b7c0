// Stand-in for the app's backend (used by the tests and the start command): the legacy settings
// calls: the server's notes (/text/...), the auto-delete durations, and sharing a subscription
// (quadavio): the owner lists the purchases it may share, adds a member by e-mail up to the
// purchase's maximum and removes one not yet downloaded; a member lists what is shared with it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

/**
 * Serves the HTML notes from the store's "texts" section and the sharing calls, each behind
 * members.withMember, in a legacy form and a revamp ApiResponse form. Shares are the live rows of
 * the store's "shares" list: owned keeps those whose owner is the member (and whose id matches,
 * unless the id is 0), while addMember and deleteMember change a share's own "members" array in
 * place. The revamp form works on copies: it puts the owner first as a row with id 0 and counts
 * the slots left as maximum minus members. New member rows take ids from a counter that starts at
 * 8101.
 */
final class SettingHandler {
    private final Store store;
    private final CartHandler members;
    private long nextShareMember = 8101;

    SettingHandler(Store store, CartHandler members) {
        this.store = store;
        this.members = members;
    }

    void register(Router r) {
        for (String name : new String[] {"license", "device", "storage", "storage_app"}) {
            r.get("/text/" + name, req -> Reply.bytes("text/html; charset=utf-8",
                    store.section("texts").get(name).getAsString().getBytes(StandardCharsets.UTF_8)));
        }
        r.get("/quadavio-distribute", req -> members.withMember(req, m -> Reply.ok(owned(m, 0))));
        r.get("/quadavio-distribute/{id}", req -> members.withMember(req, m -> Reply.ok(owned(m, req.longParam("id")))));
        r.get("/quadavio-receive", req -> members.withMember(req, m -> Reply.ok(received(m))));
        r.post("/quadavio", req -> members.withMember(req, m -> Reply.ok(addMember(m, req.field("id"), req.field("email")))));
        r.post("/quadavio-delete", req -> members.withMember(req, m -> Reply.ok(deleteMember(m, req.field("id")))));
        // The revamp sharing screens: the same purchases as ApiResponse, each with its owner first.
        r.get("/quadavio/distribute", req -> members.withMember(req, m -> Reply.apiResponse(1, "", revamp(owned(m, 0)))));
        r.get("/quadavio/distribute-detail/{id}", req -> members.withMember(req, m -> Reply.apiResponse(1, "", revamp(owned(m, req.longParam("id"))))));
        r.get("/quadavio/receive", req -> members.withMember(req, m -> Reply.apiResponse(1, "", received(m))));
        r.post("/quadavio/add", req -> members.withMember(req, m -> revampReply(m, addMember(m, req.field("id"), req.field("email")))));
        r.post("/quadavio/delete", req -> members.withMember(req, m -> revampReply(m, deleteMember(m, req.field("id")))));
    }

    /** The member's shareable purchases (or the one with that id), each with its members. */
    private synchronized JsonArray owned(JsonObject m, long id) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.list("shares")) {
            if (s.get("owner").getAsLong() == m.get("id").getAsLong() && (id == 0 || s.get("id").getAsLong() == id)) {
                out.add(s);
            }
        }
        return out;
    }

    private synchronized JsonArray received(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.list("shares")) {
            for (var e : s.getAsJsonArray("members")) {
                if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(m.get("email").getAsString())) {
                    JsonObject owner = store.member(s.get("owner").getAsLong());
                    JsonObject o = s.deepCopy();
                    o.remove("members");
                    o.addProperty("email", owner.get("email").getAsString());
                    o.addProperty("fullname", owner.get("fullname").getAsString());
                    o.addProperty("product_txt", s.get("publisher").getAsString());
                    o.addProperty("sent_date", s.get("invoice_date").getAsString());
                    o.add("members", new JsonArray());
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** Purchases as the revamp screens read them: what is left to share, the owner as first member. */
    private JsonArray revamp(JsonArray owned) {
        JsonArray out = new JsonArray();
        for (var e : owned) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            int left = s.get("maximum").getAsInt() - s.getAsJsonArray("members").size();
            s.addProperty("invoice_date_short", s.get("invoice_date").getAsString());
            s.addProperty("sisa", "Sisa " + left);
            s.addProperty("sisa_detail", "Dapat dibagikan ke " + left + " akun lagi");
            JsonObject owner = store.member(s.get("owner").getAsLong());
            JsonArray list = new JsonArray();
            JsonObject first = new JsonObject();
            first.addProperty("id", 0);
            first.addProperty("email", owner.get("email").getAsString());
            first.addProperty("fullname", owner.get("fullname").getAsString());
            first.addProperty("download_date", "");
            list.add(first);
            list.addAll(s.getAsJsonArray("members"));
            for (var row : list) {
                JsonObject r = row.getAsJsonObject();
                r.addProperty("sent_date", s.get("invoice_date").getAsString());
                r.addProperty("distributor", s.get("id").getAsLong());
            }
            s.add("members", list);
            out.add(s);
        }
        return out;
    }

    private Reply revampReply(JsonObject m, JsonObject legacy) {
        boolean ok = legacy.get("success").getAsBoolean();
        return Reply.apiResponse(ok ? 1 : 0, legacy.get("message").getAsString(), ok ? revamp(owned(m, 0)) : null);
    }

    private synchronized JsonObject addMember(JsonObject m, String shareId, String email) {
        JsonArray found = owned(m, Long.parseLong(shareId));
        if (found.isEmpty()) return Reply.legacy(false, "Pembelian tidak ditemukan.");
        JsonObject share = found.get(0).getAsJsonObject();
        JsonArray list = share.getAsJsonArray("members");
        JsonObject who = store.memberByEmail(email);
        if (who == null) return Reply.legacy(false, "Email belum terdaftar.");
        if (who == m) return Reply.legacy(false, "Tidak dapat membagikan ke akun sendiri.");
        for (var e : list) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(who.get("email").getAsString())) {
                return Reply.legacy(false, "Email sudah menjadi anggota.");
            }
        }
        if (list.size() >= share.get("maximum").getAsInt()) return Reply.legacy(false, "Jumlah anggota sudah maksimal.");
        JsonObject row = new JsonObject();
        row.addProperty("id", nextShareMember++);
        row.addProperty("email", who.get("email").getAsString());
        row.addProperty("fullname", who.get("fullname").getAsString());
        row.addProperty("download_date", "");
        list.add(row);
        return Reply.legacy(true, "Anggota ditambahkan.");
    }

    /** A member who has not downloaded yet may be removed by the owner. */
    private synchronized JsonObject deleteMember(JsonObject m, String rowId) {
        for (var s : owned(m, 0)) {
            JsonArray list = s.getAsJsonObject().getAsJsonArray("members");
            for (int i = 0; i < list.size(); i++) {
                JsonObject row = list.get(i).getAsJsonObject();
                if (row.get("id").getAsString().equals(rowId)) {
                    if (!row.get("download_date").getAsString().isEmpty()) {
                        return Reply.legacy(false, "Anggota sudah mengunduh.");
                    }
                    list.remove(i);
                    return Reply.legacy(true, "Anggota dihapus.");
                }
            }
        }
        return Reply.legacy(false, "Anggota tidak ditemukan.");
    }
}

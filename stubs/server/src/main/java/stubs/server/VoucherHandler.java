// Stand-in for the app's backend (used by the tests and the start command): voucher codes of the
// legacy client. POST /voucher checks a typed or scanned code, POST /voucher-agree redeems it for
// the member, GET /voucher lists the member's redeemed vouchers, GET /text/voucher is the note;
// the Retrofit client's /voucher/check, /voucher/redeem, /voucher/agree and /voucher/used the same; /voucher/check
// and /voucher/redeem also know a library's invite code, as a library voucher.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class VoucherHandler {
    private final Store store;
    private final CartHandler carts;

    VoucherHandler(Store store, CartHandler carts) {
        this.store = store;
        this.carts = carts;
    }

    void register(Router r) {
        r.post("/voucher", req -> carts.withMember(req, m -> {
            JsonObject v = check(req.field("code"));
            if (v == null) return Reply.ok(Reply.legacy(false, message(req.field("code"))));
            JsonObject o = Reply.legacy(true, "Voucher <b>" + v.get("title").getAsString() + "</b>: "
                    + v.get("description").getAsString());
            o.addProperty("logo", v.get("logo").getAsString());
            o.addProperty("code", v.get("code").getAsString());
            return Reply.ok(o);
        }));
        r.post("/voucher-agree", req -> carts.withMember(req, m -> {
            JsonObject v = check(req.field("code"));
            if (v == null) return Reply.ok(Reply.legacy(false, message(req.field("code"))));
            v.addProperty("used_by", m.get("id").getAsLong());
            return Reply.ok(Reply.legacy(true, "Voucher berhasil dipakai."));
        }));
        r.get("/voucher", req -> carts.withMember(req, m -> {
            JsonArray list = new JsonArray();
            for (JsonObject v : store.list("vouchers")) {
                if (!v.has("used_by") || v.get("used_by").getAsLong() != m.get("id").getAsLong()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("status", true);
                o.addProperty("title", v.get("title").getAsString());
                o.addProperty("description", v.get("description").getAsString());
                o.addProperty("note", "Kode " + v.get("code").getAsString());
                list.add(o);
            }
            return Reply.ok(list);
        }));
        // The Retrofit client (VoucherService): ApiResponse for checks and lists, ApiNewResponse for agree.
        r.post("/voucher/check", req -> carts.withMember(req, m -> libraryCode(req.field("code")) != null
                ? Reply.apiResponse(1, "", libraryVoucher(libraryCode(req.field("code")), req.field("code").trim()))
                : voucherReply(req.field("code"))));
        r.post("/voucher/redeem", req -> carts.withMember(req, m -> {
            // A library's invite code leads to its join form; the revamp client asks to confirm a voucher with its title and text.
            if (libraryCode(req.field("code")) != null) return Reply.apiResponse(1, "", libraryVoucher(libraryCode(req.field("code")), req.field("code").trim()));
            JsonObject v = check(req.field("code"));
            if (v == null) return Reply.error(422, message(req.field("code")));
            JsonObject o = new JsonObject();
            o.addProperty("title", v.get("title").getAsString());
            o.addProperty("body", v.get("description").getAsString());
            o.addProperty("logo", v.get("logo").getAsString());
            o.addProperty("code", v.get("code").getAsString());
            o.addProperty("is_library", false);
            return Reply.apiResponse(1, "", o);
        }));
        r.get("/voucher/yearbook", req -> carts.withMember(req, m -> Reply.apiResponse(1, "", yearbooks(m, 0))));
        r.get("/voucher/yearbook/{id}", req -> carts.withMember(req, m -> {
            JsonArray found = yearbooks(m, req.longParam("id"));
            return found.isEmpty() ? Reply.error(404, "Voucher tidak ditemukan.") : Reply.apiResponse(1, "", found.get(0));
        }));
        r.post("/voucher/agree", req -> carts.withMember(req, m -> {
            JsonObject v = check(req.field("code"));
            if (v == null) return Reply.error(422, message(req.field("code")));
            synchronized (this) {
                v.addProperty("used_by", m.get("id").getAsLong());
            }
            JsonObject claimed = new JsonObject();
            claimed.addProperty("title", "Voucher berhasil dipakai");
            claimed.addProperty("body", v.get("title").getAsString() + " sudah bisa dibaca.");
            claimed.addProperty("is_fullscreen", false);
            return Reply.apiNew(claimed);
        }));
        r.get("/voucher/used", req -> carts.withMember(req, m -> {
            JsonArray list = new JsonArray();
            for (JsonObject v : store.list("vouchers")) {
                if (v.has("used_by") && v.get("used_by").getAsLong() == m.get("id").getAsLong()) list.add(voucher(v, true));
            }
            return Reply.apiResponse(1, "", list);
        }));
        r.get("/text/voucher", req -> Reply.bytes("text/html; charset=utf-8",
                "Masukkan kode voucher atau pindai barcode-nya.".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The member's yearbook vouchers (or the one with that distribution id), with their codes. */
    private JsonArray yearbooks(JsonObject m, long id) {
        JsonArray out = new JsonArray();
        for (JsonObject y : store.list("voucher_yearbooks")) {
            if (y.get("member_id").getAsLong() == m.get("id").getAsLong()
                    && (id == 0 || y.get("distribution_id").getAsLong() == id)) out.add(y);
        }
        return out;
    }

    /** A voucher as the Retrofit entity reads it. */
    private static JsonObject voucher(JsonObject v, boolean used) {
        JsonObject o = new JsonObject();
        o.addProperty("status", used);
        o.addProperty("title", v.get("title").getAsString());
        o.addProperty("description", v.get("description").getAsString());
        o.addProperty("note", "Kode " + v.get("code").getAsString());
        o.addProperty("voucher_code", v.get("code").getAsString());
        return o;
    }

    /** An unused code is offered for agreement; an empty, unknown or used code is refused. */
    private Reply voucherReply(String code) {
        JsonObject v = check(code);
        return v == null ? Reply.error(422, message(code)) : Reply.apiResponse(1, "", voucher(v, false));
    }

    /** The library whose invite code (while on) this is, or null. */
    private JsonObject libraryCode(String code) {
        for (JsonObject lib : store.list("libraries")) {
            boolean active = !lib.has("code_active") || lib.get("code_active").getAsBoolean();
            if (active && lib.get("code").getAsString().equalsIgnoreCase(code.trim())) return lib;
        }
        return null;
    }

    /** A library's invite code as a library voucher: the join form asks for a name, an ID number and a department. */
    private static JsonObject libraryVoucher(JsonObject lib, String code) {
        JsonObject data = new JsonObject();
        data.addProperty("library_id", lib.get("id").getAsInt());
        data.addProperty("library_name", lib.get("name").getAsString());
        data.addProperty("type", "library");
        data.addProperty("example", "12345");
        data.addProperty("placeholder_1", "NIP");
        data.addProperty("placeholder_2", "Bagian");
        JsonObject o = new JsonObject();
        o.addProperty("title", lib.get("name").getAsString());
        o.addProperty("code", code);
        o.addProperty("is_library", true);
        o.add("data_voucher", data);
        return o;
    }

    /** The unused voucher with that code (spaces and case ignored), or null. */
    private synchronized JsonObject check(String code) {
        String c = code.replace(" ", "");
        if (c.isEmpty()) return null;
        for (JsonObject v : store.list("vouchers")) {
            if (v.get("code").getAsString().equalsIgnoreCase(c) && !v.has("used_by")) return v;
        }
        return null;
    }

    private String message(String code) {
        String c = code.replace(" ", "");
        if (c.isEmpty()) return "Kode voucher harus diisi.";
        for (JsonObject v : store.list("vouchers")) {
            if (v.get("code").getAsString().equalsIgnoreCase(c)) return "Kode voucher sudah dipakai.";
        }
        return "Kode voucher tidak ditemukan.";
    }
}

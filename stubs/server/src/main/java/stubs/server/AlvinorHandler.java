// Stand-in for the app's backend (used by the tests and the start command): the member side of the
// library ("alvinor") calls of the Retrofit AlvinorApi: my libraries and a library's home (banners,
// collections, popular), a library's collection by category, search a library, an edition's wishlists, an item's detail, borrow
// or queue, my loans (days left) and my queue (place, days to wait) with their note, cancel either. A lent copy is not free until it is returned, and
// a returned copy goes to the head of the queue. Joining a library with its invite code puts the
// request among those waiting for approval. For a library's administrators: its invite code
// (show, turn on or off, make a new one).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;

final class AlvinorHandler {
    private final Store store;
    private long nextId = 1;

    AlvinorHandler(Store store) {
        this.store = store;
        // Loans and queue places may be seeded ("lent"/"queue" rows of {id, member}); new ids follow them.
        for (JsonObject lib : store.list("libraries")) {
            for (JsonObject c : collections(lib)) {
                for (String list : new String[] {"lent", "queue"}) {
                    JsonArray a = c.getAsJsonArray(list);
                    if (a != null) a.forEach(e -> nextId = Math.max(nextId, e.getAsJsonObject().get("id").getAsLong() + 1));
                }
            }
        }
    }

    void register(Router r) {
        r.get("/alvinor/search", req -> {
            JsonObject lib = library(req.query("library_id"));
            JsonObject m = member(req);
            if (lib == null || m == null || !Store.holds(lib, "members", id(m))) return Reply.error(403, "Anda bukan anggota perpustakaan ini.");
            String word = req.query("keyword").trim().toLowerCase(Locale.ROOT);
            if (word.isEmpty()) return Reply.error(422, "Kata kunci harus diisi.");
            JsonArray out = new JsonArray();
            for (JsonObject c : collections(lib)) {
                JsonObject o = collection(lib, c);
                if (o.get("title").getAsString().toLowerCase(Locale.ROOT).contains(word)) out.add(o);
            }
            return Reply.apiNew(out);
        });
        r.get("/alvinor/collection/detail", req -> {
            JsonObject lib = library(req.query("library_id"));
            JsonObject c = lib == null ? null : find(lib, req.query("collection_id"));
            if (c == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            JsonObject o = collection(lib, c);
            JsonObject m = member(req);
            o.addProperty("is_owned", m != null && entry(c, "lent", id(m)) != null);
            o.addProperty("has_library", m != null && Store.holds(lib, "members", id(m)));
            o.addProperty("header", lib.get("name").getAsString());
            o.addProperty("summary", "");
            o.addProperty("owned_message", "");
            o.addProperty("demo_text", "");
            o.add("authors", authors(c));
            o.add("publisher", publisher(c));
            return Reply.apiNew(o);
        });
        r.get("/alvinor/borrow/show", req -> {
            JsonObject lib = library(req.query("library_id"));
            JsonObject c = lib == null ? null : find(lib, req.query("collection_id"));
            if (c == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            JsonObject o = collection(lib, c);
            boolean free = free(c) > 0;
            o.addProperty("header", lib.get("name").getAsString());
            o.addProperty("lendable", free);
            o.addProperty("btn_label", free ? "Pinjam" : "Antri");
            o.addProperty("lend_duration", lib.get("waiting_days").getAsInt() + " hari");
            // Without a free copy, the place in the queue a new request would take.
            if (!free) o.addProperty("estimate", String.valueOf((c.has("queue") ? c.getAsJsonArray("queue").size() : 0) + 1));
            o.addProperty("is_wishlist", false);
            return Reply.apiNew(o);
        });
        r.post("/alvinor/borrow/add", req -> lend(req, false));
        r.post("/alvinor/queue/add", req -> lend(req, true));
        r.get("/alvinor/borrow/owned", req -> {
            JsonObject m = member(req);
            return m == null ? Reply.error(401, "Silakan masuk.") : Reply.apiNew(mine(id(m), "lent"));
        });
        // The note under my loans and my queue: how many of each.
        r.get("/alvinor/footer-info", req -> {
            JsonObject m = member(req);
            if (m == null) return Reply.error(401, "Silakan masuk.");
            JsonObject o = new JsonObject();
            o.addProperty("caption", "Anda meminjam " + mine(id(m), "lent").size() + " koleksi dan mengantre " + mine(id(m), "queue").size()
                    + " koleksi. Kembalikan pinjaman yang selesai agar anggota lain dapat meminjam.");
            return Reply.apiNew(o);
        });
        r.get("/alvinor/collection/borrow-queue", req -> {
            JsonObject m = member(req);
            if (m == null) return Reply.error(401, "Silakan masuk.");
            JsonObject o = new JsonObject();
            o.add("peminjaman", mine(id(m), "lent"));
            o.add("antrian", mine(id(m), "queue"));
            return Reply.apiNew(o);
        });
        // The invite code of a library (administrators only): show it, turn it on or off, make a new one.
        r.get("/alvinor/member/add", req -> {
            JsonObject lib = adminLibrary(req);
            return lib == null ? Reply.error(403, "Hanya admin perpustakaan.") : Reply.apiNew(inviteCode(lib));
        });
        r.post("/alvinor/toggle-code", req -> {
            JsonObject lib = adminLibrary(req);
            if (lib == null) return Reply.error(403, "Hanya admin perpustakaan.");
            String toggle = req.query("toggle_code");
            if (!toggle.equals("activate") && !toggle.equals("deactivate")) return Reply.error(422, "Perintah tidak dikenal.");
            lib.addProperty("code_active", toggle.equals("activate"));
            JsonArray out = new JsonArray();
            out.add(inviteCode(lib));
            return Reply.apiNew(out);
        });
        r.post("/alvinor/generate-code", req -> {
            JsonObject lib = adminLibrary(req);
            if (lib == null) return Reply.error(403, "Hanya admin perpustakaan.");
            String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            java.security.SecureRandom random = new java.security.SecureRandom();
            while (code.length() < 8) code.append(letters.charAt(random.nextInt(letters.length())));
            lib.addProperty("code", code.toString());
            JsonArray out = new JsonArray();
            out.add(inviteCode(lib));
            return Reply.apiNew(out);
        });
        // My libraries, one tab each, and a library's home: its banners, its collections, the most borrowed first.
        r.get("/alvinor/data", req -> {
            JsonObject m = member(req);
            if (m == null) return Reply.error(401, "Silakan masuk.");
            JsonArray out = new JsonArray();
            for (JsonObject lib : store.list("libraries")) {
                if (!Store.holds(lib, "members", id(m))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("library_id", lib.get("id").getAsInt());
                o.addProperty("library_name", lib.get("name").getAsString());
                o.addProperty("is_admin", Store.holds(lib, "admins", id(m)) ? 1 : 0);
                out.add(o);
            }
            return Reply.apiNew(out);
        });
        r.get("/alvinor/banner", req -> {
            JsonObject lib = memberLibrary(req);
            if (lib == null) return Reply.error(403, "Anda bukan anggota perpustakaan ini.");
            JsonArray out = new JsonArray();
            JsonArray seeded = lib.getAsJsonArray("banners");
            if (seeded != null) seeded.forEach(e -> {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("library_id", lib.get("id").getAsInt());
                out.add(o);
            });
            return Reply.apiNew(out);
        });
        r.get("/alvinor/home/collection", req -> home(req, false));
        r.get("/alvinor/home/popular", req -> home(req, true));
        // Joining a library with its invite code: the request waits for an administrator's approval.
        r.post("/voucher/register", this::join);
        r.post("/alvinor/borrow/cancel", req -> cancel(req, "lent", req.query("borrow_id")));
        r.post("/alvinor/queue/cancel", req -> cancel(req, "queue", req.query("queue_id")));
        // A library's whole collection page by page, narrowed to a category, or its most borrowed; the categories that hold it.
        r.get("/alvinor/collections", req -> page(req, false));
        r.get("/alvinor/collection/popular", req -> page(req, true));
        r.get("/alvinor/categories", this::categories);
        // The wishlists an edition can go on: the member's own, and those of the libraries it belongs to or administers.
        r.get("/alvinor/wishlist/show", this::wishlists);
        r.post("/alvinor/wishlist/update", this::toggleWishlist);
    }

    /** {personal, anggota, admin}: each option a label, whether the edition (eid, pubtype) is on it, and its library (0 for the member's own). */
    private Reply wishlists(Request req) {
        JsonObject m = member(req);
        if (m == null) return Reply.error(401, "Silakan masuk.");
        String kind = req.query("pubtype");
        long edition = Long.parseLong(req.query("eid"));
        JsonArray personal = new JsonArray();
        JsonArray own = m.getAsJsonArray("wishlist_" + kind);
        personal.add(option("Wishlist saya", own != null && own.contains(new com.google.gson.JsonPrimitive(edition)), 0));
        JsonArray members = new JsonArray();
        JsonArray admins = new JsonArray();
        for (JsonObject lib : store.list("libraries")) {
            if (!Store.holds(lib, "members", id(m))) continue;
            JsonArray list = lib.getAsJsonArray("wishlist");
            boolean on = list != null && list.contains(new com.google.gson.JsonPrimitive(kind + ":" + edition));
            (Store.holds(lib, "admins", id(m)) ? admins : members).add(option(lib.get("name").getAsString(), on, lib.get("id").getAsInt()));
        }
        JsonObject o = new JsonObject();
        o.add("personal", personal);
        o.add("anggota", members);
        o.add("admin", admins);
        return Reply.apiNew(o);
    }

    /** Puts the edition (eid, pub_type) on the wishlist of library lid, or takes it off again. */
    private synchronized Reply toggleWishlist(Request req) {
        JsonObject m = member(req);
        JsonObject lib = library(req.query("lid"));
        if (m == null || lib == null || !Store.holds(lib, "members", id(m))) return Reply.error(403, "Anda bukan anggota perpustakaan ini.");
        com.google.gson.JsonPrimitive entry = new com.google.gson.JsonPrimitive(req.query("pub_type") + ":" + req.query("eid"));
        if (!lib.has("wishlist")) lib.add("wishlist", new JsonArray());
        JsonArray list = lib.getAsJsonArray("wishlist");
        if (!list.remove(entry)) list.add(entry);
        return Reply.apiNew(null);
    }

    private static JsonObject option(String label, boolean checked, int library) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("is_checked", checked);
        o.addProperty("library_id", library);
        return o;
    }

    /** A page (limit, offset) of a library's collections, only those of category_id (and its sub-categories) when given. */
    private Reply page(Request req, boolean popular) {
        JsonObject lib = memberLibrary(req);
        if (lib == null) return Reply.error(403, "Anda bukan anggota perpustakaan ini.");
        String category = req.query("category_id");
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject c : collections(lib)) if (category.isEmpty() || inCategory(c, Long.parseLong(category))) all.add(c);
        if (popular) all.sort(java.util.Comparator.comparingInt(AlvinorHandler::demand).reversed());
        int offset = req.query("offset").isEmpty() ? 0 : Integer.parseInt(req.query("offset"));
        int limit = req.query("limit").isEmpty() ? all.size() : Integer.parseInt(req.query("limit"));
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) out.add(collection(lib, all.get(i)));
        return Reply.apiNew(out);
    }

    /** The sub-categories of category_id (the top ones when empty) that hold some of the library's collections, with their counts. */
    private Reply categories(Request req) {
        JsonObject lib = memberLibrary(req);
        if (lib == null) return Reply.error(403, "Anda bukan anggota perpustakaan ini.");
        long parent = req.query("category_id").isEmpty() ? 0 : Long.parseLong(req.query("category_id"));
        JsonArray list = new JsonArray();
        for (JsonObject cat : store.list("categories")) {
            if (cat.get("parent_id").getAsLong() != parent) continue;
            int count = count(lib, cat.get("id").getAsLong());
            if (count == 0) continue;
            boolean children = false;
            for (JsonObject sub : store.list("categories")) {
                children |= sub.get("parent_id").getAsLong() == cat.get("id").getAsLong() && count(lib, sub.get("id").getAsLong()) > 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", cat.get("id").getAsString());
            o.addProperty("parent_id", parent == 0 ? "" : String.valueOf(parent));
            o.addProperty("title", cat.get("name").getAsString());
            o.addProperty("count", count);
            o.addProperty("items_txt", count + " koleksi");
            o.addProperty("has_childs", children);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("collection_counts", (parent == 0 ? collections(lib).size() : count(lib, parent)) + " koleksi");
        o.add("category_list", list);
        if (parent != 0) {
            // Back from a category leads to its parent ("" is the top).
            long up = store.find("categories", parent).get("parent_id").getAsLong();
            JsonObject back = new JsonObject();
            back.addProperty("id", up == 0 ? "" : String.valueOf(up));
            o.add("collection_parents", back);
        }
        return Reply.apiNew(o);
    }

    private int count(JsonObject lib, long category) {
        int n = 0;
        for (JsonObject c : collections(lib)) if (inCategory(c, category)) n++;
        return n;
    }

    /** Whether a collection's edition is of the category or of one below it. */
    private boolean inCategory(JsonObject c, long category) {
        String type = c.get("publication_type").getAsString();
        JsonObject e = store.find(type.equals("newspaper") ? "newspapers" : type + "s", c.get("edition_id").getAsLong());
        long id = e == null || !e.has("category_id") ? 0 : e.get("category_id").getAsLong();
        while (id != 0) {
            if (id == category) return true;
            JsonObject cat = store.find("categories", id);
            id = cat == null ? 0 : cat.get("parent_id").getAsLong();
        }
        return false;
    }

    /** A page (limit, offset) of a library's collections with their total; popular puts the most lent and queued first. */
    private Reply home(Request req, boolean popular) {
        JsonObject lib = memberLibrary(req);
        if (lib == null) return Reply.error(403, "Anda bukan anggota perpustakaan ini.");
        java.util.List<JsonObject> all = collections(lib);
        if (popular) all.sort(java.util.Comparator.comparingInt(AlvinorHandler::demand).reversed());
        int offset = req.query("offset").isEmpty() ? 0 : Integer.parseInt(req.query("offset"));
        int limit = req.query("limit").isEmpty() ? all.size() : Integer.parseInt(req.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) page.add(collection(lib, all.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("collection", page);
        return Reply.apiNew(o);
    }

    private static int demand(JsonObject c) {
        int n = 0;
        for (String list : new String[] {"lent", "queue"}) n += c.has(list) ? c.getAsJsonArray(list).size() : 0;
        return n;
    }

    /** The library named by library_id when the caller is one of its members, else null. */
    private JsonObject memberLibrary(Request req) {
        JsonObject m = member(req);
        JsonObject lib = library(req.query("library_id"));
        return m == null || lib == null || !Store.holds(lib, "members", id(m)) ? null : lib;
    }

    /** Asks to join the library whose invite code (while on) is given, with the member's name, ID number and department. */
    private synchronized Reply join(Request req) {
        JsonObject m = member(req);
        if (m == null) return Reply.error(401, "Silakan masuk.");
        String code = req.field("code").trim();
        JsonObject lib = null;
        for (JsonObject l : store.list("libraries")) {
            boolean active = !l.has("code_active") || l.get("code_active").getAsBoolean();
            if (active && l.get("code").getAsString().equalsIgnoreCase(code)) lib = l;
        }
        if (lib == null) return Reply.error(404, "Kode tidak ditemukan atau tidak aktif.");
        if (Store.holds(lib, "members", id(m)) || Store.holds(lib, "pending", id(m))) return Reply.error(422, "Anda sudah terdaftar di perpustakaan ini.");
        for (String f : new String[] {"name", "nip", "department"}) {
            if (req.field(f).trim().isEmpty()) return Reply.error(422, "Data pendaftaran belum lengkap.");
        }
        lib.getAsJsonArray("pending").add(id(m));
        if (!lib.has("requests")) lib.add("requests", new JsonArray());
        JsonObject r = new JsonObject();
        r.addProperty("member", id(m));
        for (String f : new String[] {"name", "nip", "department"}) r.addProperty(f, req.field(f).trim());
        lib.getAsJsonArray("requests").add(r);
        return Reply.apiNew(null);
    }

    /** Borrow a free copy, or join the queue when none is free. */
    private synchronized Reply lend(Request req, boolean queue) {
        JsonObject m = member(req);
        JsonObject lib = library(req.field("library_id"));
        if (m == null || lib == null || !Store.holds(lib, "members", id(m))) return Reply.error(403, "Anda bukan anggota perpustakaan ini.");
        JsonObject c = find(lib, req.field("collection_id"));
        if (c == null) return Reply.error(404, "Koleksi tidak ditemukan.");
        if (entry(c, "lent", id(m)) != null || entry(c, "queue", id(m)) != null) return Reply.error(422, "Koleksi ini sudah Anda pinjam atau antrikan.");
        boolean free = free(c) > 0;
        if (!queue && !free) return Reply.error(422, "Tidak ada salinan yang tersedia. Silakan antri.");
        if (queue && free) return Reply.error(422, "Salinan tersedia. Silakan pinjam langsung.");
        add(c, queue ? "queue" : "lent", id(m));
        return Reply.apiNew(null);
    }

    /** Return a loan (its copy goes to the head of the queue) or leave the queue. */
    private synchronized Reply cancel(Request req, String list, String entryId) {
        JsonObject m = member(req);
        if (m == null) return Reply.error(401, "Silakan masuk.");
        JsonObject lib = library(req.query("library_id"));
        if (lib != null) for (JsonObject c : collections(lib)) {
            JsonArray a = c.getAsJsonArray(list);
            if (a == null) continue;
            for (int i = 0; i < a.size(); i++) {
                JsonObject e = a.get(i).getAsJsonObject();
                if (!e.get("id").getAsString().equals(entryId) || e.get("member").getAsLong() != id(m)) continue;
                a.remove(i);
                JsonArray q = c.getAsJsonArray("queue");
                if (list.equals("lent") && q != null && q.size() > 0) {
                    add(c, "lent", q.remove(0).getAsJsonObject().get("member").getAsLong());
                }
                return Reply.apiNew(null);
            }
        }
        return Reply.error(404, "Data tidak ditemukan.");
    }

    private JsonArray mine(long member, String list) {
        JsonArray out = new JsonArray();
        for (JsonObject lib : store.list("libraries")) {
            for (JsonObject c : collections(lib)) {
                JsonArray a = c.getAsJsonArray(list);
                if (a == null) continue;
                for (int i = 0; i < a.size(); i++) {
                    JsonObject e = a.get(i).getAsJsonObject();
                    if (e.get("member").getAsLong() != member) continue;
                    JsonObject o = collection(lib, c);
                    o.addProperty(list.equals("lent") ? "borrow_id" : "queue_id", e.get("id").getAsLong());
                    o.addProperty("header", lib.get("name").getAsString());
                    o.addProperty("library_name", lib.get("name").getAsString());
                    o.addProperty("btn_label", list.equals("lent") ? "Kembalikan" : "Batalkan");
                    if (list.equals("lent")) o.addProperty("time_left", daysLeft(lib, e) + " hari");
                    if (list.equals("queue")) {
                        o.addProperty("queue_at", String.valueOf(i + 1));
                        o.addProperty("estimate_at", estimate(lib, c, i) + " hari");
                    }
                    o.addProperty("is_wishlist", false);
                    o.addProperty("is_demo", lib.get("is_demo").getAsInt() == 1);
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** Days until a loan ends: the library's lending days from the day it was lent (a seeded loan without its day: today). */
    private static long daysLeft(JsonObject lib, JsonObject loan) {
        return Math.max(0, lib.get("waiting_days").getAsInt() - (today() - (loan.has("lent_at") ? loan.get("lent_at").getAsLong() : today())));
    }

    /** Days until the queue place at index i gets a copy: the copies come back soonest first, a full loan for each round. */
    private static long estimate(JsonObject lib, JsonObject c, int i) {
        java.util.List<Long> back = new java.util.ArrayList<>();
        JsonArray lent = c.getAsJsonArray("lent");
        if (lent != null) lent.forEach(e -> back.add(daysLeft(lib, e.getAsJsonObject())));
        if (back.isEmpty()) return 0;
        java.util.Collections.sort(back);
        return back.get(i % back.size()) + (long) (i / back.size()) * lib.get("waiting_days").getAsInt();
    }

    private static long today() {
        return java.time.LocalDate.now(java.time.ZoneId.of("Asia/Jakarta")).toEpochDay();
    }

    /** An edition's publisher with its date and pages, as the item's detail reads them (null without one). */
    private JsonObject publisher(JsonObject c) {
        String type = c.get("publication_type").getAsString();
        JsonObject e = store.find(type.equals("newspaper") ? "newspapers" : type + "s", c.get("edition_id").getAsLong());
        JsonObject p = e == null ? null : store.find("publishers", e.get("publisher_id").getAsLong());
        if (p == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsInt());
        o.addProperty("url", "");
        o.addProperty("name", p.get("name").getAsString());
        o.addProperty("pages", e.get("page_count").getAsInt());
        o.addProperty("publish_date", e.get("pub_date").getAsLong());
        o.addProperty("publish_date_text", java.time.Instant.ofEpochSecond(e.get("pub_date").getAsLong()).atZone(java.time.ZoneId.of("Asia/Jakarta"))
                .format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag("id"))));
        return o;
    }

    /** A collection as the app's PerpustakaanCollection reads it, its title from the edition. */
    private JsonObject collection(JsonObject lib, JsonObject c) {
        String type = c.get("publication_type").getAsString();
        long edition = c.get("edition_id").getAsLong();
        JsonObject e = store.find(type.equals("newspaper") ? "newspapers" : type + "s", edition);
        int free = free(c);
        JsonObject o = new JsonObject();
        o.addProperty("library_id", lib.get("id").getAsInt());
        o.addProperty("collection_id", c.get("collection_id").getAsInt());
        o.addProperty("edition_id", edition);
        o.addProperty("publication_type", type);
        o.addProperty("title", e == null ? "" : e.get("title").getAsString());
        o.addProperty("sku", e == null ? "" : e.get("sku").getAsString());
        o.addProperty("cover_url", "");
        o.addProperty("cover_thumb_url", "");
        // Covers are A-format portraits at one size.
        for (String k : new String[] {"cover", "cover_thumb"}) {
            o.addProperty(k + "_width", 150);
            o.addProperty(k + "_height", 212);
        }
        o.addProperty("stock", free + " dari " + c.get("stock").getAsInt() + " tersedia");
        o.addProperty("stock_val", free);
        o.addProperty("is_available", free > 0);
        o.addProperty("current_status", free > 0 ? "Tersedia" : "Dipinjam");
        o.addProperty("current_status_val", free > 0 ? 1 : 0);
        o.addProperty("is_demo", lib.get("is_demo").getAsInt() == 1);
        o.addProperty("is_library", true);
        return o;
    }

    /** The library named by library_id when the caller administers it, else null. */
    private JsonObject adminLibrary(Request req) {
        JsonObject m = member(req);
        JsonObject lib = library(req.query("library_id"));
        return m == null || lib == null || !Store.holds(lib, "admins", id(m)) ? null : lib;
    }

    /** A library's invite code as the add-member screen shows it; a code is on until turned off. */
    private static JsonObject inviteCode(JsonObject lib) {
        boolean active = !lib.has("code_active") || lib.get("code_active").getAsBoolean();
        String name = lib.get("name").getAsString();
        String code = lib.get("code").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("header", "Tambah Anggota");
        o.addProperty("is_active", active);
        o.addProperty("library_name", name);
        o.addProperty("status_text", active ? "Kode aktif" : "Kode tidak aktif");
        o.addProperty("top_description", "Bagikan kode ini kepada calon anggota " + name + ".");
        o.addProperty("voucher_code", code);
        o.addProperty("middle_description", "Anggota baru memasukkan kode di menu Voucher.");
        o.addProperty("before_template", "Contoh pesan:");
        o.addProperty("template_msg", "Bergabunglah dengan " + name + " memakai kode " + code + ".");
        o.addProperty("tips", "Buat ulang kode bila kode lama tersebar.");
        return o;
    }

    /** The writers of a collection's book (none for other editions), as the detail lists them. */
    private JsonArray authors(JsonObject c) {
        JsonArray out = new JsonArray();
        JsonObject e = c.get("publication_type").getAsString().equals("book") ? store.find("books", c.get("edition_id").getAsLong()) : null;
        JsonObject a = e == null || !e.has("author_id") ? null : store.find("authors", e.get("author_id").getAsLong());
        if (a != null) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.get("id").getAsInt());
            o.addProperty("name", a.get("name").getAsString());
            out.add(o);
        }
        return out;
    }

    private static int free(JsonObject c) {
        JsonArray lent = c.getAsJsonArray("lent");
        return c.get("stock").getAsInt() - (lent == null ? 0 : lent.size());
    }

    private void add(JsonObject c, String list, long member) {
        if (!c.has(list)) c.add(list, new JsonArray());
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId++);
        e.addProperty("member", member);
        if (list.equals("lent")) e.addProperty("lent_at", today());
        c.getAsJsonArray(list).add(e);
    }

    private static JsonObject entry(JsonObject c, String list, long member) {
        JsonArray a = c.getAsJsonArray(list);
        if (a != null) for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsJsonObject().get("member").getAsLong() == member) return a.get(i).getAsJsonObject();
        }
        return null;
    }

    private JsonObject library(String id) {
        return id.isEmpty() ? null : store.find("libraries", Long.parseLong(id));
    }

    private static JsonObject find(JsonObject lib, String collectionId) {
        for (JsonObject c : collections(lib)) {
            if (c.get("collection_id").getAsString().equals(collectionId)) return c;
        }
        return null;
    }

    private static java.util.List<JsonObject> collections(JsonObject lib) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        lib.getAsJsonArray("collections").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject member(Request req) {
        return store.memberFor(req.token());
    }

    private static long id(JsonObject m) {
        return m.get("id").getAsLong();
    }
}

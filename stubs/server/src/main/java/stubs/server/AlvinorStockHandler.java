// Stand-in for the app's backend (used by the tests and the start command): the administration side
// of a library ("alvinor") that the AlvinorApi settings calls reach, for the library's administrators
// only: its member groups (the "library_groups" rows its members belong to; list, add, rename, delete an empty one, move one to a new place), how many
// collections a member may borrow and queue for at once, how long each collection is lent, which
// member groups a collection is allotted to and for how long, what it
// bought (list, detail, invoice) and its activity history, where each of
// those changes is written down under the month it was made.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class AlvinorStockHandler {
    private static final String FORBIDDEN = "Hanya admin perpustakaan.";
    private final Store store;
    private long nextId = 1;

    AlvinorStockHandler(Store store) {
        this.store = store;
        for (JsonElement g : store.seedList("library_groups")) nextId = Math.max(nextId, g.getAsJsonObject().get("id").getAsLong() + 1);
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
                o.addProperty("group_member_count", memberCount(g));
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
            g.addProperty("library", lib.get("id").getAsInt());
            g.addProperty("name", name);
            store.seedList("library_groups").add(g);
            log(lib, GROUPS, "Kelompok " + name + " ditambahkan");
            return Reply.apiNew(null);
        });
        r.post("/alvinor/setting/rename-group", req -> {
            JsonObject g = adminGroup(req);
            if (g == null) return Reply.error(403, FORBIDDEN);
            String name = req.field("group_name").trim();
            if (name.isEmpty()) return Reply.error(422, "Nama kelompok harus diisi.");
            log(library(g), GROUPS, "Kelompok " + g.get("name").getAsString() + " diubah menjadi " + name);
            g.addProperty("name", name);
            return Reply.apiNew(null);
        });
        r.post("/alvinor/setting/delete-group", req -> {
            JsonObject g = adminGroup(req);
            if (g == null) return Reply.error(403, FORBIDDEN);
            if (memberCount(g) > 0) return Reply.error(422, "Kelompok masih memiliki anggota.");
            store.seedList("library_groups").remove(g);
            log(library(g), GROUPS, "Kelompok " + g.get("name").getAsString() + " dihapus");
            return Reply.apiNew(null);
        });
        // Moves a group to its new place (new_order, counted from 0) among its library's groups.
        r.post("/alvinor/setting/reorder-group", req -> {
            JsonObject g = adminGroup(req);
            if (g == null) return Reply.error(403, FORBIDDEN);
            JsonObject lib = library(g);
            List<JsonObject> groups = groups(lib);
            int to = Integer.parseInt(req.field("new_order"));
            if (to < 0 || to >= groups.size()) return Reply.error(422, "Urutan tidak valid.");
            JsonArray rows = store.seedList("library_groups");
            // The library's groups keep their slots among all rows; only their order among themselves changes.
            List<Integer> slots = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                if (groups.contains(rows.get(i).getAsJsonObject())) slots.add(i);
            }
            groups.remove(g);
            groups.add(to, g);
            for (int i = 0; i < slots.size(); i++) rows.set(slots.get(i), groups.get(i));
            log(lib, GROUPS, "Kelompok " + g.get("name").getAsString() + " dipindah ke urutan " + (to + 1));
            return Reply.apiNew(null);
        });
        // How many collections a member may borrow, and queue for, at one time; and the choices for each.
        r.get("/alvinor/setting/borrow-queue", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, FORBIDDEN);
            JsonObject l = limits(lib);
            JsonObject o = new JsonObject();
            o.addProperty("library_id", lib.get("id").getAsString());
            o.addProperty("header", "Antrian dan Pinjam");
            o.addProperty("queue_title", "Batas antrian");
            o.addProperty("queue_description", "Jumlah koleksi yang boleh diantrikan seorang anggota.");
            o.addProperty("current_queue_setting", l.get("limit_queue").getAsInt() + " koleksi");
            o.addProperty("borrow_title", "Batas pinjam");
            o.addProperty("borrow_description", "Jumlah koleksi yang boleh dipinjam seorang anggota.");
            o.addProperty("current_borrow_setting", l.get("limit_borrow").getAsInt() + " koleksi");
            return Reply.apiNew(o);
        });
        r.get("/alvinor/setting/borrow-queue/edit-borrow", req -> limitOptions(req, "limit_borrow", "Batas pinjam"));
        r.get("/alvinor/setting/borrow-queue/edit-queue", req -> limitOptions(req, "limit_queue", "Batas antrian"));
        r.post("/alvinor/setting/borrow-queue/borrow", req -> setLimit(req, "limit_borrow", "Batas pinjam"));
        r.post("/alvinor/setting/borrow-queue/queue", req -> setLimit(req, "limit_queue", "Batas antrian"));
        // The library's purchases of collections: newest first, one with its editions, its invoice.
        r.get("/alvinor/setting/transactions", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, FORBIDDEN);
            JsonArray out = new JsonArray();
            for (JsonElement e : rows("purchases")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("library_id").getAsLong() == lib.get("id").getAsLong()) out.add(purchase(t));
            }
            return Reply.apiNew(out);
        });
        r.get("/alvinor/setting/transactions/detail", req -> {
            JsonObject t = adminPurchase(req);
            if (t == null) return Reply.error(404, "Transaksi tidak ditemukan.");
            JsonObject o = purchase(t);
            o.addProperty("header", "Detail Pembelian");
            long total = 0;
            JsonArray editions = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                long sum = i.get("qty").getAsLong() * i.get("price").getAsLong();
                total += sum;
                JsonObject c = new JsonObject();
                c.addProperty("title", edition(i).get("title").getAsString());
                c.addProperty("image_url", "");
                c.addProperty("image_width", 150);
                c.addProperty("image_height", 212);
                c.addProperty("qty_info", i.get("qty").getAsInt() + " salinan x " + rupiah(i.get("price").getAsLong()));
                c.addProperty("subtotal", rupiah(sum));
                editions.add(c);
            }
            o.addProperty("total_price", rupiah(total));
            o.add("collections", editions);
            return Reply.apiNew(o);
        });
        r.get("/alvinor/setting/transactions/invoice", req -> {
            JsonObject t = adminPurchase(req);
            if (t == null) return Reply.error(404, "Transaksi tidak ditemukan.");
            JsonObject lib = store.find("libraries", t.get("library_id").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("header", t.get("invoice").getAsString());
            o.addProperty("seq_no", t.get("invoice").getAsString());
            o.addProperty("buyer_name", lib.get("name").getAsString());
            o.addProperty("buyer_addr_1", t.get("date_txt").getAsString());
            o.addProperty("buyer_addr_2", "");
            o.addProperty("logo_url", "");
            o.addProperty("logo_width", 160);
            o.addProperty("logo_height", 48);
            long total = 0;
            JsonArray items = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                long sum = i.get("qty").getAsLong() * i.get("price").getAsLong();
                total += sum;
                JsonObject edition = edition(i);
                JsonObject publisher = edition.has("publisher_id") ? store.find("publishers", edition.get("publisher_id").getAsLong()) : null;
                JsonObject c = new JsonObject();
                c.addProperty("title", edition.get("title").getAsString());
                c.addProperty("publisher_name", publisher == null ? "" : publisher.get("name").getAsString());
                c.addProperty("qty", i.get("qty").getAsInt());
                c.addProperty("publication_copies", i.get("qty").getAsInt());
                c.addProperty("price", rupiah(i.get("price").getAsLong()));
                c.addProperty("sum_price", rupiah(sum));
                items.add(c);
            }
            o.add("item_list", items);
            o.addProperty("total", rupiah(total));
            return Reply.apiNew(o);
        });
        // How long each of a library's collections is lent, a page (limit, offset) at a time.
        r.get("/alvinor/setting/show-borrow", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, FORBIDDEN);
            int offset = req.query("offset").isEmpty() ? 0 : Integer.parseInt(req.query("offset"));
            int limit = req.query("limit").isEmpty() ? 20 : Integer.parseInt(req.query("limit"));
            JsonArray all = lib.getAsJsonArray("collections");
            JsonArray out = new JsonArray();
            for (int i = offset; i < all.size() && i < offset + limit; i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("collection_id", c.get("collection_id").getAsInt());
                o.addProperty("library_id", lib.get("id").getAsInt());
                o.addProperty("publication_type", c.get("publication_type").getAsString());
                o.addProperty("cover_url", "");
                o.addProperty("cover_thumb_url", "");
                for (String k : new String[] {"cover", "cover_thumb"}) {
                    o.addProperty(k + "_width", 150);
                    o.addProperty(k + "_height", 212);
                }
                o.addProperty("stock", c.get("stock").getAsInt() + " salinan");
                o.addProperty("borrow", borrowDays(c) + " hari");
                out.add(o);
            }
            return Reply.apiNew(out);
        });
        // The lending times one collection may have. A choice's value names the collection and the days
        // (collection_id * 100 + days), so setting it needs nothing else.
        r.get("/alvinor/setting/edit-borrow", req -> {
            JsonObject[] found = adminCollection(req, req.query("collection_id"));
            if (found == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            JsonObject c = found[1];
            JsonArray options = new JsonArray();
            for (int days : BORROW_DAYS) {
                JsonObject o = new JsonObject();
                o.addProperty("selected", days == borrowDays(c));
                o.addProperty("text", days + " hari");
                o.addProperty("value", c.get("collection_id").getAsInt() * 100 + days);
                options.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("header", "Waktu pinjam");
            o.addProperty("library_id", found[0].get("id").getAsInt());
            o.add("options", options);
            JsonArray out = new JsonArray();
            out.add(o);
            return Reply.apiNew(out);
        });
        r.post("/alvinor/setting/borrow", req -> {
            int value = Integer.parseInt(req.field("value"));
            int days = value % 100;
            JsonObject[] found = adminCollection(req, String.valueOf(value / 100));
            if (found == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            if (java.util.Arrays.stream(BORROW_DAYS).noneMatch(d -> d == days)) return Reply.error(422, "Pilihan tidak tersedia.");
            found[1].addProperty("borrow_days", days);
            log(found[0], LIMITS, "Waktu pinjam koleksi " + found[1].get("collection_id").getAsInt() + " diubah menjadi " + days + " hari");
            return Reply.apiNew(null);
        });
        // A page (offset, limit) of a library's collections with their allotments, by title when searched.
        r.get("/alvinor/setting/allocation", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, FORBIDDEN);
            String word = req.query("search").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : lib.getAsJsonArray("collections")) {
                JsonObject edition = edition(e.getAsJsonObject());
                if (edition != null && edition.get("title").getAsString().toLowerCase(Locale.ROOT).contains(word)) found.add(e.getAsJsonObject());
            }
            int offset = req.query("offset").isEmpty() ? 0 : Integer.parseInt(req.query("offset"));
            int limit = req.query("limit").isEmpty() ? found.size() : Integer.parseInt(req.query("limit"));
            JsonArray page = new JsonArray();
            for (int i = offset; i < found.size() && i < offset + limit; i++) {
                page.add(allocationRow(req, lib, found.get(i)));
            }
            JsonObject out = new JsonObject();
            out.addProperty("header", "Alokasi Publikasi");
            out.addProperty("library_id", lib.get("id").getAsString());
            out.add("collection", page);
            return Reply.apiNew(out);
        });
        // A collection's allotment: the groups it is allotted to and for how many days.
        r.get("/alvinor/setting/allocation/detail", req -> {
            JsonObject[] found = adminCollection(req, req.query("collection_id"));
            if (found == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            JsonObject c = found[1];
            JsonObject a = allocation(c);
            JsonObject edition = edition(c);
            JsonObject o = new JsonObject();
            o.addProperty("collection_id", c.get("collection_id").getAsInt());
            o.addProperty("header", "Alokasi Koleksi");
            o.addProperty("title", edition == null ? "" : edition.get("title").getAsString());
            o.addProperty("subtitle", edition == null || !edition.has("author") ? "" : edition.get("author").getAsString());
            o.addProperty("copies", c.get("stock").getAsInt() + " salinan");
            o.addProperty("coverthumb", cover(req, c));
            o.addProperty("coverthumb_width", 150);
            o.addProperty("coverthumb_height", 212);
            o.addProperty("created_at", "");
            o.addProperty("duration", a.get("duration").getAsInt());
            o.addProperty("duration_txt", a.get("duration").getAsInt() + " hari");
            o.addProperty("edition_id", c.get("edition_id").getAsInt());
            o.addProperty("group_info", "Pilih kelompok yang boleh meminjam koleksi ini.");
            o.addProperty("publication_type", c.get("publication_type").getAsString());
            JsonArray list = new JsonArray();
            for (JsonObject g : groups(found[0])) {
                JsonObject i = new JsonObject();
                i.addProperty("group_id", g.get("id").getAsInt());
                i.addProperty("group_name", g.get("name").getAsString());
                i.addProperty("selected", a.getAsJsonArray("groups").contains(g.get("id")));
                list.add(i);
            }
            o.add("group_list", list);
            return Reply.apiNew(o);
        });
        // Allots the collection to the group, or takes it back when it was allotted.
        r.post("/alvinor/setting/allocation/update-group", req -> {
            JsonObject[] found = adminCollection(req, req.field("collection_id"));
            if (found == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            JsonObject g = group(found[0], req.field("group_id"));
            if (g == null) return Reply.error(404, "Kelompok tidak ditemukan.");
            JsonArray allotted = allocation(found[1]).getAsJsonArray("groups");
            boolean taken = allotted.remove(g.get("id"));
            if (!taken) allotted.add(g.get("id"));
            log(found[0], ALLOCATION, "Koleksi " + found[1].get("collection_id").getAsInt() + (taken ? " ditarik dari" : " dialokasikan ke") + " kelompok " + g.get("name").getAsString());
            return Reply.apiNew(null);
        });
        r.get("/alvinor/setting/allocation/edit-duration", req -> {
            JsonObject[] found = adminCollection(req, req.query("collection_id"));
            if (found == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            int current = allocation(found[1]).get("duration").getAsInt();
            return choices(ALLOCATION_DAYS, current, " hari", "Durasi alokasi", found[0]);
        });
        r.post("/alvinor/setting/allocation/update-duration", req -> {
            JsonObject[] found = adminCollection(req, req.field("collection_id"));
            if (found == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            int days = Integer.parseInt(req.field("duration"));
            if (java.util.Arrays.stream(ALLOCATION_DAYS).noneMatch(d -> d == days)) return Reply.error(422, "Pilihan tidak tersedia.");
            allocation(found[1]).addProperty("duration", days);
            log(found[0], ALLOCATION, "Durasi alokasi koleksi " + found[1].get("collection_id").getAsInt() + " diubah menjadi " + days + " hari");
            return Reply.apiNew(null);
        });
        // The collections allotted to one of the library's groups; the group's name heads the list.
        r.get("/alvinor/setting/allocation/group-collection", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, FORBIDDEN);
            JsonObject g = group(lib, req.query("group_id"));
            if (g == null) return Reply.error(404, "Kelompok tidak ditemukan.");
            JsonArray list = new JsonArray();
            for (JsonElement e : lib.getAsJsonArray("collections")) {
                if (allocation(e.getAsJsonObject()).getAsJsonArray("groups").contains(g.get("id"))) list.add(allocationRow(req, lib, e.getAsJsonObject()));
            }
            JsonObject out = new JsonObject();
            out.addProperty("header", g.get("name").getAsString());
            out.addProperty("library_id", lib.get("id").getAsString());
            out.addProperty("group_id", g.get("id").getAsInt());
            out.add("collection_list", list);
            return Reply.apiNew(out);
        });
        // Takes a collection back from a group it is allotted to.
        r.post("/alvinor/setting/allocation/delete-collection", req -> {
            JsonObject[] found = adminCollection(req, req.field("collection_id"));
            if (found == null) return Reply.error(404, "Koleksi tidak ditemukan.");
            JsonObject g = group(found[0], req.field("group_id"));
            if (g == null || !allocation(found[1]).getAsJsonArray("groups").remove(g.get("id"))) return Reply.error(404, "Koleksi tidak dialokasikan ke kelompok ini.");
            log(found[0], ALLOCATION, "Koleksi " + found[1].get("collection_id").getAsInt() + " ditarik dari kelompok " + g.get("name").getAsString());
            return Reply.apiNew(null);
        });
        // The kinds of activity the history can be narrowed to; 0 is all of them.
        r.get("/alvinor/setting/activity-history/option", req -> Reply.apiNew(rows("history_options")));
        // A library's activity history, newest first, one entry per month with that month's activities.
        r.get("/alvinor/setting/activity-history", req -> {
            JsonObject lib = adminLibrary(req, req.query("library_id"));
            if (lib == null) return Reply.error(403, FORBIDDEN);
            int kind = req.query("activity_id").isEmpty() ? 0 : Integer.parseInt(req.query("activity_id"));
            JsonArray out = new JsonArray();
            JsonArray log = rows("history");
            for (int i = log.size() - 1; i >= 0; i--) {
                JsonObject e = log.get(i).getAsJsonObject();
                if (e.get("library_id").getAsLong() != lib.get("id").getAsLong()) continue;
                if (kind != 0 && e.get("activity_id").getAsInt() != kind) continue;
                JsonObject month = out.isEmpty() ? null : out.get(out.size() - 1).getAsJsonObject();
                if (month == null || !month.get("label").getAsString().equals(e.get("label").getAsString())) {
                    month = new JsonObject();
                    month.addProperty("id", out.size() + 1);
                    month.addProperty("label", e.get("label").getAsString());
                    month.add("activities", new JsonArray());
                    out.add(month);
                }
                month.getAsJsonArray("activities").add(e.get("text").getAsString());
            }
            return Reply.apiNew(out);
        });
    }

    private static final int GROUPS = 1;

    /** A purchase as the list shows it. */
    private JsonObject purchase(JsonObject t) {
        int copies = 0;
        for (JsonElement e : t.getAsJsonArray("items")) copies += e.getAsJsonObject().get("qty").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("transaction_id", t.get("id").getAsInt());
        o.addProperty("transaction_date", t.get("date").getAsString());
        o.addProperty("transaction_date_txt", t.get("date_txt").getAsString());
        o.addProperty("info", copies + " salinan dari " + t.getAsJsonArray("items").size() + " judul");
        return o;
    }

    /** The purchase named by transaction_id when the caller administers its library, else null. */
    private JsonObject adminPurchase(Request req) {
        for (JsonElement e : rows("purchases")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("id").getAsString().equals(req.query("transaction_id"))) continue;
            return adminLibrary(req, t.get("library_id").getAsString()) == null ? null : t;
        }
        return null;
    }

    private JsonObject edition(JsonObject item) {
        String type = item.get("publication_type").getAsString();
        return store.find(type.equals("newspaper") ? "newspapers" : type + "s", item.get("edition_id").getAsLong());
    }

    private static String rupiah(long amount) {
        return "Rp " + String.format(Locale.ROOT, "%,d", amount).replace(',', '.');
    }
    private static final int LIMITS = 2;
    private static final int[] LIMIT_CHOICES = {1, 2, 3, 5, 10};
    private static final int[] BORROW_DAYS = {3, 7, 14, 21};
    private static final int ALLOCATION = 3;
    private static final int[] ALLOCATION_DAYS = {7, 14, 30, 90};

    /** The edition's plain generated cover (LibraryHandler's /covers). */
    private static String cover(Request req, JsonObject c) {
        return "https://" + req.header("Host") + "/covers/" + c.get("publication_type").getAsString() + "/" + c.get("edition_id").getAsLong();
    }

    /** A collection as the allocation screens list it, with the groups it is allotted to. */
    private JsonObject allocationRow(Request req, JsonObject lib, JsonObject c) {
        JsonObject a = allocation(c);
        JsonObject edition = edition(c);
        JsonObject o = new JsonObject();
        o.addProperty("collection_id", c.get("collection_id").getAsInt());
        o.addProperty("copies", c.get("stock").getAsInt() + " salinan");
        o.addProperty("duration", a.get("duration").getAsString());
        o.addProperty("duration_txt", a.get("duration").getAsInt() + " hari");
        o.addProperty("publication_type", c.get("publication_type").getAsString());
        o.addProperty("title", edition.get("title").getAsString());
        o.addProperty("subtitle", edition.has("author") ? edition.get("author").getAsString() : "");
        o.addProperty("coverthumb", cover(req, c));
        o.addProperty("coverthumb_width", 150);
        o.addProperty("coverthumb_height", 212);
        o.addProperty("created_at", "");
        JsonArray groups = new JsonArray();
        for (JsonObject g : groups(lib)) {
            if (!a.getAsJsonArray("groups").contains(g.get("id"))) continue;
            JsonObject i2 = new JsonObject();
            i2.addProperty("collection_id", c.get("collection_id").getAsInt());
            i2.addProperty("publication_type", c.get("publication_type").getAsString());
            i2.addProperty("group_id", g.get("id").getAsInt());
            i2.addProperty("group_name", g.get("name").getAsString());
            groups.add(i2);
        }
        o.add("group_list", groups);
        return o;
    }

    /** A collection's allotment (seed rows of "allocations"); no group and 30 days until set. */
    private JsonObject allocation(JsonObject c) {
        for (JsonElement e : rows("allocations")) {
            if (e.getAsJsonObject().get("collection_id").getAsInt() == c.get("collection_id").getAsInt()) return e.getAsJsonObject();
        }
        JsonObject a = new JsonObject();
        a.addProperty("collection_id", c.get("collection_id").getAsInt());
        a.add("groups", new JsonArray());
        a.addProperty("duration", 30);
        rows("allocations").add(a);
        return a;
    }

    /** Days a collection is lent; a week until set. */
    private static int borrowDays(JsonObject c) {
        return c.has("borrow_days") ? c.get("borrow_days").getAsInt() : 7;
    }

    /** The library and the collection of that id when the caller administers the library, else null. */
    private JsonObject[] adminCollection(Request req, String collectionId) {
        for (JsonObject lib : store.list("libraries")) {
            for (JsonElement e : lib.getAsJsonArray("collections")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("collection_id").getAsString().equals(collectionId)) continue;
                return adminLibrary(req, lib.get("id").getAsString()) == null ? null : new JsonObject[] {lib, c};
            }
        }
        return null;
    }

    /** The choices for one limit, the library's current one selected. */
    private Reply limitOptions(Request req, String key, String header) {
        JsonObject lib = adminLibrary(req, req.query("library_id"));
        if (lib == null) return Reply.error(403, FORBIDDEN);
        return choices(LIMIT_CHOICES, limits(lib).get(key).getAsInt(), " koleksi", header, lib);
    }

    /** A sheet of choices under a header, the current one selected. */
    private static Reply choices(int[] values, int current, String unit, String header, JsonObject lib) {
        JsonArray options = new JsonArray();
        for (int n : values) {
            JsonObject o = new JsonObject();
            o.addProperty("value", n);
            o.addProperty("text", n + unit);
            o.addProperty("selected", n == current);
            options.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("header", header);
        out.addProperty("libraryId", lib.get("id").getAsInt());
        out.add("options", options);
        return Reply.apiNew(out);
    }

    private Reply setLimit(Request req, String key, String name) {
        JsonObject lib = adminLibrary(req, req.field("library_id"));
        if (lib == null) return Reply.error(403, FORBIDDEN);
        int n = Integer.parseInt(req.field(key));
        if (java.util.Arrays.stream(LIMIT_CHOICES).noneMatch(c -> c == n)) return Reply.error(422, "Pilihan tidak tersedia.");
        limits(lib).addProperty(key, n);
        log(lib, LIMITS, name + " diubah menjadi " + n);
        return Reply.apiNew(null);
    }

    /** A library's loan and queue limits; one borrow and one queue place until set. */
    private JsonObject limits(JsonObject lib) {
        for (JsonElement e : rows("limits")) {
            if (e.getAsJsonObject().get("library_id").getAsLong() == lib.get("id").getAsLong()) return e.getAsJsonObject();
        }
        JsonObject l = new JsonObject();
        l.addProperty("library_id", lib.get("id").getAsInt());
        l.addProperty("limit_borrow", 1);
        l.addProperty("limit_queue", 1);
        rows("limits").add(l);
        return l;
    }

    /** Writes an administrator's change into the library's history under this month. */
    private void log(JsonObject lib, int kind, String text) {
        JsonObject e = new JsonObject();
        e.addProperty("library_id", lib.get("id").getAsInt());
        e.addProperty("activity_id", kind);
        e.addProperty("label", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", Locale.forLanguageTag("id"))));
        e.addProperty("text", text);
        rows("history").add(e);
    }

    private JsonObject library(JsonObject g) {
        return store.find("libraries", g.get("library").getAsLong());
    }

    /** A live list of the administration data (seed section "alvinor_admin"). */
    private JsonArray rows(String name) {
        return store.section("alvinor_admin").getAsJsonArray(name);
    }

    private List<JsonObject> groups(JsonObject lib) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.list("library_groups")) {
            if (g.get("library").getAsLong() == lib.get("id").getAsLong()) out.add(g);
        }
        return out;
    }

    /** The library's group of that id, else null. */
    private JsonObject group(JsonObject lib, String groupId) {
        for (JsonObject g : groups(lib)) if (g.get("id").getAsString().equals(groupId)) return g;
        return null;
    }

    /** How many of its library's members are in the group (their "library_members" rows hold it). */
    private int memberCount(JsonObject g) {
        int n = 0;
        for (JsonObject row : store.list("library_members")) {
            if (row.get("library").getAsLong() == g.get("library").getAsLong() && Store.holds(row, "groups", g.get("id").getAsLong())) n++;
        }
        return n;
    }

    /** The group named by group_name_id when the caller administers its library, else null. */
    private JsonObject adminGroup(Request req) {
        String id = req.field("group_name_id");
        JsonObject g = null;
        for (JsonObject e : store.list("library_groups")) if (e.get("id").getAsString().equals(id)) g = e;
        return g == null || adminLibrary(req, g.get("library").getAsString()) == null ? null : g;
    }

    /** The library of that id when the caller administers it, else null. */
    private JsonObject adminLibrary(Request req, String libraryId) {
        JsonObject m = store.memberFor(req.token());
        JsonObject lib = libraryId.isEmpty() ? null : store.find("libraries", Long.parseLong(libraryId));
        return m == null || lib == null || !Store.holds(lib, "admins", m.get("id").getAsLong()) ? null : lib;
    }
}

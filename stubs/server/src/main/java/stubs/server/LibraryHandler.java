// Stand-in for the app's backend (used by the tests and the start command): the member's library
// (the editions they own and downloaded, those borrowed from their libraries, their reading history), the download of an edition
// (request-file, then the file itself) and the download catalogue by publisher.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class LibraryHandler {
    /** Publication types as the app names them, and the seeded list of each. */
    private static final String[][] TYPES = {{"book", "books"}, {"zine", "zines"}, {"newspaper", "newspapers"}};

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    LibraryHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("/{type}/request-file", this::requestFile);
        r.get("/files/{type}/{id}", this::file);
        r.get("/covers/{type}/{id}", this::cover);
        r.get("/library/download-list/{offset}/{limit}", req -> page(req, owned(req, null)));
        r.get("/library/history/{offset}/{limit}", this::history);
        r.post("/library/history-add", req -> changeHistory(req, true));
        r.post("/library/history-delete", req -> changeHistory(req, false));
        r.get("/library/alvinor-editions/{start}/{limit}", this::borrowed);
        r.get("/library/client-by-edition/{type}/{offset}/{limit}", this::publishers);
        r.get("/library/client-list-library/{client}/{offset}/{limit}", req -> page(req, editionsOf(req, "")));
        r.get("/library/client-list-library/{client}/{offset}/{limit}/{month}",
                req -> page(req, editionsOf(req, req.param("month"))));
        r.get("/library/publisher-year/{client}", this::publisherYears);
        r.get("/library/single-newspaper/{id}", req -> single(req, "newspaper"));
        r.get("/library/single-zine/{id}", req -> single(req, "zine"));
        // The auto-download and auto-delete choices (ConfigApi), kept with the member, and the
        // settings screen's note on devices.
        r.post("/config-delete", req -> saveConfig(req, "config_delete"));
        r.post("/config-download", req -> saveConfig(req, "config_download"));
        r.get("/config-delete", req -> config(req, "config_delete"));
        r.get("/config-download", req -> config(req, "config_download"));
        r.post("/library/edition-delete", this::autoDelete);
        for (String[] t : TYPES) {
            // Legacy sync: a plain array of the member's editions of one type.
            r.get("/library/" + t[0], req -> member(req) == null ? Reply.sessionEnded()
                    : Reply.ok(array(owned(req, t[0]))));
        }
    }

    /** The JSON body (duration_zine, duration_ns, duration_book or the connection) replaces the kept one. */
    private Reply saveConfig(Request req, String key) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        JsonObject body = req.json();
        synchronized (store) {
            m.add(key, body);
            // The legacy settings screens post the durations (form fields or JSON), which the member's
            // autodel values keep (the daily auto-delete reads them); a duration the app never stored
            // comes empty and leaves the member's value as it is.
            if (key.equals("config_delete")) {
                if (!req.field("duration_zine").isEmpty()) m.addProperty("autodel_zine", Integer.parseInt(req.field("duration_zine")));
                if (!req.field("duration_ns").isEmpty()) m.addProperty("autodel_ns", Integer.parseInt(req.field("duration_ns")));
                if (!req.field("duration_book").isEmpty()) m.addProperty("autodel_book", Integer.parseInt(req.field("duration_book")));
            }
        }
        JsonObject o = Reply.legacy(true, "Pengaturan disimpan.");
        o.add("data", body);
        return Reply.ok(o);
    }

    /** Days of each choice of the app's auto-delete lists (position 0 is off), by library type. */
    private static final int[][] KEEP_DAYS = {{0, 7, 14, 21, 28}, {0, 7, 14, 30, 90, 180}, {0, 3, 7, 14, 30}};

    /** The alarm's auto-delete: takes out of the library each edition last read longer ago than its type's kept choice. */
    private Reply autoDelete(Request req) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        String[] keys = {"autodel_book", "autodel_zine", "autodel_ns"};
        synchronized (store) {
            for (int t = 0; t < TYPES.length; t++) {
                int pos = m.has(keys[t]) ? m.get(keys[t]).getAsInt() : 0;
                if (pos <= 0 || pos >= KEEP_DAYS[t].length) continue;
                String before = java.time.LocalDateTime.now().minusDays(KEEP_DAYS[t][pos]).withNano(0).toString().replace('T', ' ');
                String type = TYPES[t][0];
                library(m).asList().removeIf(e -> e.getAsJsonObject().get("type").getAsString().equals(type)
                        && !e.getAsJsonObject().get("last_read").getAsString().isEmpty()
                        && e.getAsJsonObject().get("last_read").getAsString().compareTo(before) < 0);
            }
        }
        return Reply.ok(Reply.legacy(true, ""));
    }

    private Reply config(Request req, String key) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        JsonObject o = Reply.legacy(true, "");
        o.add("data", m.has(key) ? m.get(key) : new JsonObject());
        return Reply.ok(o);
    }

    private JsonObject member(Request req) {
        return store.memberFor(req.token());
    }

    /** The seeded list of a type; yearbooks too, which have neither a legacy sync nor an auto-delete choice. */
    private static String list(String type) {
        for (String[] t : TYPES) if (t[0].equals(type)) return t[1];
        return "yearbook".equals(type) ? "yearbooks" : null;
    }

    /** The member's library rows ({type, id, last_read, last_page}), created on first use. */
    private static JsonArray library(JsonObject member) {
        if (!member.has("library")) member.add("library", new JsonArray());
        return member.getAsJsonArray("library");
    }

    static JsonObject entry(JsonObject member, String type, long id) {
        for (JsonElement e : library(member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("type").getAsString().equals(type) && o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    /**
     * id, sku, full=1|0. A member may fetch an edition that is free, in their library, a newspaper
     * or zine under their subscription, or (full=0) a book's preview; a full fetch puts the edition
     * in their library. The reply's key is the PDF password, AES-encrypted as "cipher:iv" (both
     * Base64) with "KEY_PREFIX"+id padded with '0' to 16 characters.
     */
    private Reply requestFile(Request req) {
        JsonObject m = member(req);
        if (m == null) return Reply.sessionEnded();
        String type = req.param("type");
        String name = list(type);
        long id = Long.parseLong(req.field("id"));
        JsonObject edition = name == null ? null : store.find(name, id);
        if (edition == null || !edition.get("sku").getAsString().equals(req.field("sku"))) {
            return fileError("Edisi tidak ditemukan.");
        }
        boolean full = !"0".equals(req.field("full"));
        boolean allowed = edition.get("is_free").getAsBoolean() || entry(m, type, id) != null
                || ((type.equals("zine") || type.equals("newspaper")) && m.get("subscription").getAsBoolean())
                || (!full && edition.has("preview_enabled") && edition.get("preview_enabled").getAsBoolean());
        if (!allowed) return fileError("Anda belum memiliki edisi ini.");
        if (full && entry(m, type, id) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("type", type);
            row.addProperty("id", id);
            row.addProperty("last_read", "");
            row.addProperty("last_page", 0);
            library(m).add(row);
        }
        byte[] password = new byte[12];
        random.nextBytes(password);
        JsonObject data = new JsonObject();
        data.addProperty("url", "https://" + req.header("Host") + "/files/" + type + "/" + id);
        data.addProperty("file", edition.get("sku").getAsString());
        data.addProperty("key", encrypt(Base64.getEncoder().encodeToString(password), id));
        data.addProperty("body", edition.get("title").getAsString());
        data.addProperty("end_date", "");
        data.addProperty("is_library", 0);
        JsonObject o = Reply.legacy(true, "");
        o.add("data", data);
        return Reply.ok(o);
    }

    private static Reply fileError(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("error", message);
        JsonObject o = Reply.legacy(false, message);
        o.add("data", data);
        return Reply.ok(o);
    }

    private String encrypt(String password, long id) {
        String key = "KEY_PREFIX" + id;
        key = key.length() < 16 ? key + "0".repeat(16 - key.length()) : key.substring(0, 16);
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "AES"),
                    new IvParameterSpec(iv));
            byte[] cipher = c.doFinal(password.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(cipher) + ":" + Base64.getEncoder().encodeToString(iv);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The edition's PDF, for a member who may fetch it (free, or in their library). */
    private Reply file(Request req) {
        JsonObject m = member(req);
        String type = req.param("type");
        String name = list(type);
        JsonObject edition = name == null ? null : store.find(name, req.longParam("id"));
        if (edition == null) return Reply.error(404, "Berkas tidak ditemukan.");
        boolean preview = edition.has("preview_enabled") && edition.get("preview_enabled").getAsBoolean();
        if (!edition.get("is_free").getAsBoolean() && !preview
                && (m == null || entry(m, type, edition.get("id").getAsLong()) == null)) {
            return Reply.error(403, "Anda belum memiliki edisi ini.");
        }
        return Reply.range(req.header("Range"), "application/pdf", store.file(edition.get("pdf").getAsString()));
    }

    /** An edition's cover: a plain 300x400 JPEG in its publisher's colour. */
    private Reply cover(Request req) {
        String name = list(req.param("type"));
        JsonObject edition = name == null ? null : store.find(name, req.longParam("id"));
        if (edition == null) return Reply.error(404, "Sampul tidak ditemukan.");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(Long.hashCode(edition.get("publisher_id").getAsLong() * 2654435761L) & 0x7f7f7f));
        g.fillRect(0, 0, 300, 400);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return Reply.bytes("image/jpeg", out.toByteArray());
    }

    /** The member's editions of a type (null: all), newest first, as the Library entity reads. */
    private List<JsonObject> owned(Request req, String type) {
        JsonObject m = member(req);
        List<JsonObject> out = new ArrayList<>();
        if (m == null) return out;
        for (JsonElement e : library(m)) {
            JsonObject row = e.getAsJsonObject();
            String t = row.get("type").getAsString();
            if (type != null && !type.equals(t)) continue;
            JsonObject edition = store.find(list(t), row.get("id").getAsLong());
            if (edition != null) out.add(item(req, t, edition, row));
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("pub_date").getAsLong()).reversed());
        return out;
    }

    private JsonObject item(Request req, String type, JsonObject edition, JsonObject row) {
        JsonObject publisher = store.find("publishers", edition.get("publisher_id").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("id", edition.get("id").getAsLong());
        o.addProperty("sku", edition.get("sku").getAsString());
        o.addProperty("title", edition.get("title").getAsString());
        o.addProperty("thumb_url", "https://" + req.header("Host") + "/covers/" + type + "/" + edition.get("id").getAsLong());
        o.addProperty("pub_date", edition.get("pub_date").getAsLong());
        o.addProperty("file_id", edition.get("sku").getAsString());
        o.addProperty("is_free", edition.get("is_free").getAsBoolean());
        o.addProperty("client_id", edition.get("publisher_id").getAsLong());
        o.addProperty("client_name", publisher == null ? "" : publisher.get("name").getAsString());
        o.addProperty("client_type", 1);
        o.addProperty("pub_type", type);
        o.addProperty("type", type.toUpperCase(java.util.Locale.ROOT));
        o.addProperty("last_read", row == null ? "" : row.get("last_read").getAsString());
        o.addProperty("last_page", row == null ? 0 : row.get("last_page").getAsInt());
        o.addProperty("image_width", 300);
        o.addProperty("image_height", 400);
        o.addProperty("release_time", type.equals("newspaper") ? 1 : 3);
        o.addProperty("is_replica", true);
        o.addProperty("is_library", 0);
        return o;
    }

    private static Reply page(Request req, List<JsonObject> all) {
        int offset = (int) req.longParam("offset");
        int limit = (int) req.longParam("limit");
        return Reply.ok(array(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()))));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** One edition of the member's library, as the legacy sync reads it. */
    private Reply single(Request req, String type) {
        if (member(req) == null) return Reply.sessionEnded();
        for (JsonObject o : owned(req, type)) {
            if (o.get("id").getAsLong() == req.longParam("id")) return Reply.ok(o);
        }
        return Reply.ok(Reply.legacy(false, "Edisi tidak ada di pustaka Anda."));
    }

    /** Editions read, most recent first. */
    private Reply history(Request req) {
        List<JsonObject> read = new ArrayList<>();
        for (JsonObject o : owned(req, null)) if (!o.get("last_read").getAsString().isEmpty()) read.add(o);
        read.sort(Comparator.comparing((JsonObject o) -> o.get("last_read").getAsString()).reversed());
        return page(req, read);
    }

    /** The editions the member has borrowed from the libraries they belong to, page by page. */
    private Reply borrowed(Request req) {
        JsonObject m = member(req);
        if (m == null) return Reply.error(401, "Sesi Anda telah berakhir.");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lib : store.list("libraries")) {
            for (JsonElement c : lib.getAsJsonArray("collections")) {
                JsonObject col = c.getAsJsonObject();
                JsonArray lent = col.getAsJsonArray("lent");
                if (lent == null) continue;
                for (JsonElement e : lent) {
                    if (e.getAsJsonObject().get("member").getAsLong() != m.get("id").getAsLong()) continue;
                    String type = col.get("publication_type").getAsString();
                    JsonObject edition = store.find(list(type), col.get("edition_id").getAsLong());
                    if (edition != null) out.add(item(req, type, edition, entry(m, type, edition.get("id").getAsLong())));
                }
            }
        }
        int start = (int) req.longParam("start");
        int end = Math.min(start + (int) req.longParam("limit"), out.size());
        return Reply.apiResponse(1, "", array(out.subList(Math.min(start, out.size()), end)));
    }

    /** library_id, pub_type: marks the edition read now, or takes it out of the history. */
    private Reply changeHistory(Request req, boolean add) {
        JsonObject m = member(req);
        if (m == null) return Reply.error(401, "Sesi Anda telah berakhir.");
        // The PDF reader names the type by its table ("books", "zines"), the library list by its row ("book").
        JsonObject row = entry(m, req.field("pub_type").replaceAll("s$", ""), Long.parseLong(req.field("library_id")));
        if (row == null) return Reply.error(404, "Edisi tidak ada di pustaka Anda.");
        row.addProperty("last_read", add ? java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ') : "");
        return Reply.apiResponse(1, add ? "Riwayat disimpan." : "Riwayat dihapus.", new JsonObject());
    }

    /** Publishers with editions of the type, and how many. */
    private Reply publishers(Request req) {
        String type = req.param("type");
        String name = list(type);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.list("publishers")) {
            if (name == null || !p.get("type").getAsString().equals(type)) continue;
            int count = 0;
            for (JsonObject e : store.list(name)) {
                if (e.get("publisher_id").getAsLong() == p.get("id").getAsLong()) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", p.get("id").getAsLong());
            o.addProperty("name", p.get("name").getAsString());
            o.addProperty("jml_edisi", count);
            o.addProperty("thumb_url", "");
            o.addProperty("submitted_at", "");
            o.addProperty("image_width", 300);
            o.addProperty("image_height", 400);
            o.addProperty("release_time", type.equals("newspaper"));
            out.add(o);
        }
        return page(req, out);
    }

    /** The years of one publisher's editions, newest first, each with its months (1-12) that have one. */
    private Reply publisherYears(Request req) {
        java.util.TreeMap<Integer, java.util.TreeSet<Integer>> years = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject e : editionsOf(req, "")) {
            java.time.LocalDate d = java.time.Instant.ofEpochSecond(e.get("pub_date").getAsLong()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
            years.computeIfAbsent(d.getYear(), y -> new java.util.TreeSet<>()).add(d.getMonthValue());
        }
        JsonArray out = new JsonArray();
        years.forEach((y, months) -> {
            JsonObject o = new JsonObject();
            o.addProperty("year", y);
            JsonArray m = new JsonArray();
            months.forEach(m::add);
            o.add("months", m);
            out.add(o);
        });
        return Reply.ok(out);
    }

    /**
     * One publisher's editions, newest first; month keeps one year's or one month's, as the app's
     * drawer joins them: the year and then the month's number ("2024" a year, "20243" March 2024).
     */
    private List<JsonObject> editionsOf(Request req, String month) {
        long client = req.longParam("client");
        JsonObject p = store.find("publishers", client);
        List<JsonObject> out = new ArrayList<>();
        if (p == null) return out;
        String type = p.get("type").getAsString();
        JsonObject m = member(req);
        for (JsonObject e : store.list(list(type))) {
            if (e.get("publisher_id").getAsLong() != client) continue;
            String ym = java.time.Instant.ofEpochSecond(e.get("pub_date").getAsLong()).toString().substring(0, 7);
            if (!month.isEmpty() && !(ym.startsWith(month.substring(0, 4))
                    && (month.length() == 4 || ym.endsWith(String.format("-%02d", Integer.parseInt(month.substring(4))))))) continue;
            out.add(item(req, type, e, m == null ? null : entry(m, type, e.get("id").getAsLong())));
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("pub_date").getAsLong()).reversed());
        return out;
    }
}

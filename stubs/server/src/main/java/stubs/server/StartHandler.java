// Stand-in for the app's backend (used by the tests and the start command): the calls of the app's
// start: version check, config, push token, deep-link check and the white-label (prime) calls.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answers the start-up calls from the store's seeded sections. The version level comes from the
 * minimum and recommended versions, and the config uses the request's Host as its API URL; a token
 * that is signed in adds the library flag and the device settings. Push tokens are saved per
 * device serial. A path such as /book/12-slug becomes an android-app intent URI when that edition
 * exists. The white-label config, status, welcome and splash calls are found by the whitelabel_id
 * query, and library membership is read from each library's members or pending list.
 */
final class StartHandler {
    /** Deep-link kinds: list in the store, screen and the long extra it reads the id from. */
    private static final Map<String, String[]> LINKS = Map.of(
            "book", new String[] {"books", "com.bravemex.android.book.BookDetailActivity", "book_id"},
            "zine", new String[] {"zines", "com.bravemex.android.zine.ZineDetailActivity", "extra_zine_id"},
            "newspaper", new String[] {"newspapers", "com.bravemex.android.newspaper.NewspaperDetailNavActivity",
                    "nsd_extra_ns_id"});

    private final Store store;

    StartHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/check-version/{version}", this::checkVersion);
        r.get("/config", req -> Reply.ok(config(req, store.memberFor(req.token()))));
        r.get("/config/{memberId}", this::memberConfig);
        r.post("/firebase-token", this::firebaseToken);
        r.post("/check-app-link", this::checkAppLink);
        r.get("/alvinor/prime/config", this::primeConfig);
        r.get("/alvinor/prime/status", this::primeStatus);
        r.get("/alvinor/prime/welcome", req -> whiteLabel(req, "welcome"));
        r.get("/alvinor/prime/splash-screen", req -> whiteLabel(req, "splash"));
    }

    /** level: 2 = this version must update, 1 = an update is recommended, 0 = up to date. */
    private Reply checkVersion(Request req) {
        int version = Integer.parseInt(req.param("version"));
        JsonObject v = store.section("version");
        int minimum = v.get("minimum").getAsInt();
        int recommended = v.get("recommended").getAsInt();
        JsonObject o = v.deepCopy();
        o.addProperty("success", true);
        o.addProperty("level", version < minimum ? 2 : version < recommended ? 1 : 0);
        o.addProperty("device_type", req.serial().startsWith("2") ? 2 : 1);
        return Reply.ok(o);
    }

    /** The member's config; the path's member must be the one signed in with the token. */
    private Reply memberConfig(Request req) {
        JsonObject m = store.memberFor(req.token());
        if (m == null || m.get("id").getAsLong() != req.longParam("memberId")) return Reply.sessionEnded();
        return Reply.ok(config(req, m));
    }

    private JsonObject config(Request req, JsonObject member) {
        JsonObject o = store.section("config").deepCopy();
        o.addProperty("success", true);
        // The API is where this request reached it.
        o.addProperty("base_api_url", "https://" + req.header("Host"));
        o.addProperty("payment_url", "");
        if (member != null) {
            long id = member.get("id").getAsLong();
            o.addProperty("is_library", !libraries(id, "members").isEmpty());
            o.add("member", DeviceHandler.settings(member));
        }
        return o;
    }

    private Reply firebaseToken(Request req) {
        String token = req.field("firebase_token");
        if (token.isEmpty()) return Reply.ok(Reply.legacy(false, "Token tidak boleh kosong."));
        store.savePushToken(req.serial(), token);
        return Reply.ok(Reply.legacy(true, "Token tersimpan."));
    }

    /** https://host/{book|zine|newspaper}/{id}[-slug] of a known edition → an android-app: URI. */
    private Reply checkAppLink(Request req) {
        String[] parts = URI.create(req.field("url").trim()).getPath().replaceAll("^/+", "").split("/");
        String[] kind = parts.length >= 2 ? LINKS.get(parts[0]) : null;
        String id = parts.length >= 2 ? parts[1].replaceAll("\\D.*$", "") : "";
        if (kind == null || id.isEmpty() || store.find(kind[0], Long.parseLong(id)) == null) {
            return Reply.error(404, "Tautan tidak dikenali.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("app_link", "android-app://com.bravemex.android#Intent;component=com.bravemex.android/" + kind[1]
                + ";l." + kind[2] + "=" + id + ";end");
        return Reply.ok(o);
    }

    private Reply primeConfig(Request req) {
        JsonObject wl = findWhiteLabel(req);
        if (wl == null) return Reply.error(404, "White label tidak dikenal.");
        JsonObject m = store.memberFor(req.token());
        long id = m == null ? 0 : m.get("id").getAsLong();
        JsonArray submission = new JsonArray();
        for (JsonObject lib : libraries(id, "pending")) {
            JsonObject s = new JsonObject();
            s.addProperty("library_id", lib.get("id").getAsInt());
            s.addProperty("library_name", lib.get("name").getAsString());
            s.addProperty("is_demo", lib.get("is_demo").getAsInt());
            s.addProperty("waiting_days", lib.get("waiting_days").getAsInt());
            submission.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("logged_id", m != null);
        o.addProperty("whitelabel_id", wl.get("whitelabel_id").getAsString());
        o.addProperty("screen_secure", wl.get("screen_secure").getAsInt());
        o.addProperty("is_library", !libraries(id, "members").isEmpty());
        o.add("submission", submission);
        o.addProperty("user_info", wl.get("user_info").getAsString());
        return Reply.apiNew(o);
    }

    private Reply primeStatus(Request req) {
        if (findWhiteLabel(req) == null) return Reply.error(404, "White label tidak dikenal.");
        JsonObject m = store.memberFor(req.token());
        if (m == null) return Reply.error(401, "Silakan masuk terlebih dahulu.");
        StringBuilder libs = new StringBuilder();
        for (JsonObject lib : libraries(m.get("id").getAsLong(), "members")) {
            libs.append(libs.length() == 0 ? "Anggota " : ", ").append(lib.get("name").getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("fullname", m.get("fullname").getAsString());
        o.addProperty("email", m.get("email").getAsString());
        o.addProperty("img_url", m.has("picture") ? m.get("picture").getAsString() : "");
        o.addProperty("img_width", 0);
        o.addProperty("img_height", 0);
        o.addProperty("description", libs.toString());
        return Reply.apiNew(o);
    }

    /** The white label's welcome or splash-screen block. */
    private Reply whiteLabel(Request req, String block) {
        JsonObject wl = findWhiteLabel(req);
        if (wl == null) return Reply.error(404, "White label tidak dikenal.");
        JsonObject o = wl.getAsJsonObject(block).deepCopy();
        if (block.equals("splash")) {
            o.addProperty("prime_id", wl.get("whitelabel_id").getAsString());
            o.addProperty("name", wl.get("name").getAsString());
            o.addProperty("user_info", wl.get("user_info").getAsString());
        }
        return Reply.apiNew(o);
    }

    private JsonObject findWhiteLabel(Request req) {
        for (JsonObject wl : store.list("whitelabels")) {
            if (wl.get("whitelabel_id").getAsString().equals(req.query("whitelabel_id"))) return wl;
        }
        return null;
    }

    /** The libraries whose list (members, pending, admins) holds the member. */
    private List<JsonObject> libraries(long memberId, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lib : store.list("libraries")) if (Store.holds(lib, list, memberId)) out.add(lib);
        return out;
    }
}

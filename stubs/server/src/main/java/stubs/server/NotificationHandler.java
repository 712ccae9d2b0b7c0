// Stand-in for the app's backend (used by the tests and the start command): the notification
// centre (/notif-center/...): channels, the member's list by channel, one notification in full,
// marking one read and all seen (the unread count for the badge is HomeHandler's).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class NotificationHandler {
    private final Store store;
    private final CartHandler members;

    NotificationHandler(Store store, CartHandler members) {
        this.store = store;
        this.members = members;
    }

    void register(Router r) {
        // The centre: its channel chips, the member's list (newest first; channel 20 is all of them),
        // and marking every notification seen when the centre opens.
        r.get("/notif-center/channels", req -> members.withMember(req, m -> {
            JsonArray channels = new JsonArray();
            store.list("notification_channels").forEach(channels::add);
            return Reply.apiResponse(1, "", channels);
        }));
        r.get("/notif-center/show-all/{start}/{limit}", req -> members.withMember(req, m -> page(m, req, 20)));
        r.get("/notif-center/show-all/{start}/{limit}/{channel}", req -> members.withMember(req, m -> page(m, req, (int) req.longParam("channel"))));
        r.post("/notif-center/notif-seen", req -> members.withMember(req, m -> {
            synchronized (store) {
                mine(m).forEach(n -> n.addProperty("seen", true));
            }
            return Reply.apiResponse(1, "", null);
        }));
        r.get("/notif-center/show-detail/{id}", req -> members.withMember(req, m -> {
            JsonObject n = find(m, req.longParam("id"));
            return n == null ? Reply.error(404, "Notifikasi tidak ditemukan.") : Reply.apiResponse(1, "", entity(n));
        }));
        r.post("/notif-center/mark-as-read", req -> members.withMember(req, m -> {
            JsonObject n = find(m, Long.parseLong(req.field("notif_id")));
            if (n == null) return Reply.error(404, "Notifikasi tidak ditemukan.");
            synchronized (store) {
                n.addProperty("read", true);
            }
            return Reply.apiResponse(1, "", null);
        }));
    }

    private Reply page(JsonObject m, Request req, int channel) {
        JsonArray rows = new JsonArray();
        mine(m).stream()
                .filter(n -> channel == 20 || entity(n).get("channel_type_id").getAsInt() == channel)
                .sorted(Comparator.comparingLong((JsonObject n) -> n.get("id").getAsLong()).reversed())
                .skip(req.longParam("start")).limit(req.longParam("limit"))
                .forEach(n -> rows.add(entity(n)));
        return Reply.apiResponse(1, "", rows);
    }

    private List<JsonObject> mine(JsonObject m) {
        return store.list("notifications").stream()
                .filter(n -> n.get("member_id").getAsLong() == m.get("id").getAsLong()).toList();
    }

    private JsonObject find(JsonObject m, long id) {
        for (JsonObject n : store.list("notifications")) {
            if (n.get("member_id").getAsLong() == m.get("id").getAsLong() && n.get("id").getAsLong() == id) return n;
        }
        return null;
    }

    /** A seeded notification as the app's Notification entity reads it. */
    private static JsonObject entity(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("notif_id", n.get("id").getAsLong());
        o.addProperty("channel_type_id", n.has("channel_type_id") ? n.get("channel_type_id").getAsInt() : 0);
        o.addProperty("header", n.has("header") ? n.get("header").getAsString() : "Info");
        o.addProperty("title", n.get("title").getAsString());
        o.addProperty("body", n.has("body") ? n.get("body").getAsString() : "");
        o.addProperty("notif_start_txt", n.has("date") ? n.get("date").getAsString() : "");
        o.addProperty("notif_end_txt", n.has("end") ? n.get("end").getAsString() : "");
        o.addProperty("notif_img", "");
        o.addProperty("notif_url", "");
        o.addProperty("is_read", n.get("read").getAsBoolean() ? 1 : 0);
        o.addProperty("pub_type", "");
        o.addProperty("voucher_code", "");
        return o;
    }
}

// Stand-in for the app's backend (used by the tests and the start command): the notification
// centre (/notif-center/...): one notification of the member in full and marking one read (the
// unread count for the badge is HomeHandler's).
package stubs.server;

import com.google.gson.JsonObject;

final class NotificationHandler {
    private final Store store;
    private final CartHandler members;

    NotificationHandler(Store store, CartHandler members) {
        this.store = store;
        this.members = members;
    }

    void register(Router r) {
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

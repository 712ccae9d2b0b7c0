// Stand-in for the app's backend (used by the tests and the start command): the revamp device
// settings (/device/...): the member's auto-delete and auto-download choices, kept with the member (where the
// start config and the daily auto-delete read them) as positions of the app's choice lists, and the member's
// registered phone and tablet, either removable.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class DeviceHandler {
    private final Store store;
    private final CartHandler members;

    DeviceHandler(Store store, CartHandler members) {
        this.store = store;
        this.members = members;
    }

    void register(Router r) {
        r.get("/device/configuration", req -> members.withMember(req, m -> Reply.apiResponse(1, "", settings(m))));
        r.get("/device/list", req -> members.withMember(req, m -> Reply.apiResponse(1, "", devices(m))));
        r.post("/device/remove", req -> members.withMember(req, m -> remove(m, Long.parseLong(req.field("id_device")))));
        r.post("/device/load-connection", req -> members.withMember(req, m -> save(m, "autodl", req)));
        r.post("/device/autodelete-newspaper", req -> members.withMember(req, m -> save(m, "autodel_ns", req)));
        r.post("/device/autodelete-zine", req -> members.withMember(req, m -> save(m, "autodel_zine", req)));
    }

    /** The member's choices; the one connection choice goes out as both autodl and autodownload. */
    static JsonObject settings(JsonObject m) {
        JsonObject c = new JsonObject();
        c.addProperty("id_member", m.get("id").getAsLong());
        for (String key : new String[] {"autodel_zine", "autodel_ns", "autodel_book", "autodl"}) {
            c.addProperty(key, m.has(key) ? m.get(key).getAsInt() : 0);
        }
        c.add("autodownload", c.get("autodl"));
        return c;
    }

    private synchronized Reply save(JsonObject m, String key, Request req) {
        m.addProperty(key, Integer.parseInt(req.field("status")));
        return Reply.apiResponse(1, "Pengaturan disimpan.", settings(m));
    }

    private synchronized JsonArray devices(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.list("member_devices")) {
            if (d.get("id_member").getAsLong() == m.get("id").getAsLong() && !d.has("removed")) out.add(d);
        }
        return out;
    }

    /** Removes one of the member's devices. */
    private synchronized Reply remove(JsonObject m, long deviceId) {
        for (var e : devices(m)) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("id_device").getAsLong() == deviceId) {
                d.addProperty("removed", true);
                return Reply.apiResponse(1, "Perangkat dihapus.", null);
            }
        }
        return Reply.apiResponse(0, "Perangkat tidak ditemukan.", null);
    }
}

// Stand-in for the app's backend (used by the tests and the start command): the member's
// subscriptions as the legacy settings list them (/newspaper/subscription, /zine/subscription and
// one of them with its downloads): the paid ones of the seed, then the free follows of
// publishers (a newspaper publisher followed through /newspaper/free-subscription, a zine
// publisher in the member's zine follows). The revamp settings read both kinds at once
// (/subscription) and stop the free follows of one publisher type (/subscription/delete).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SubscriptionHandler {
    private final Store store;

    SubscriptionHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        for (String type : new String[] {"newspaper", "zine"}) {
            r.get("/" + type + "/subscription", req -> withMember(req, m -> rows(m, type, null)));
            r.get("/" + type + "/subscription/{id}", req -> withMember(req, m -> rows(m, type, req.param("id"))));
        }
        r.get("/subscription", req -> {
            JsonObject m = store.memberFor(req.token());
            return m == null ? Reply.sessionEnded() : Reply.apiResponse(1, "", settings(m));
        });
        r.post("/subscription/delete", req -> {
            JsonObject m = store.memberFor(req.token());
            if (m == null) return Reply.sessionEnded();
            int type = Integer.parseInt(req.field("type"));
            synchronized (store) {
                JsonObject zines = store.find("zine_members", m.get("id").getAsLong());
                if (type == 1) m.add("ns_subscribed", new JsonArray());
                else if (zines != null) zines.add("subscribed", new JsonArray());
            }
            return Reply.apiResponse(1, "Langganan gratis dihentikan.", null);
        });
    }

    /** Newspapers (publisher type 1) then zines (2), each with its downloads; a free one has id 0. */
    private JsonArray settings(JsonObject m) {
        JsonArray out = new JsonArray();
        String[] types = {"newspaper", "zine"};
        for (int t = 0; t < types.length; t++) {
            for (JsonElement e : rows(m, types[t], null)) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("info");
                String id = info.get("sub_detail_id").getAsString();
                JsonObject row = rows(m, types[t], id).get(0).getAsJsonObject();
                info = row.getAsJsonObject("info");
                info.addProperty("publisher_name", info.get("edition_txt").getAsString());
                info.addProperty("publisher_type", t + 1);
                info.addProperty("publisher_type_text", t == 0 ? "Koran" : "Majalah");
                info.addProperty("sub_detail_id", id.startsWith("free-") ? 0 : Long.parseLong(id));
                out.add(row);
            }
        }
        return out;
    }

    private Reply withMember(Request req, java.util.function.Function<JsonObject, JsonArray> action) {
        JsonObject m = store.memberFor(req.token());
        return m == null ? Reply.sessionEnded() : Reply.ok(action.apply(m));
    }

    /** Every subscription of that type, or only the one with that sub_detail_id (with its downloads). */
    private JsonArray rows(JsonObject m, String type, String id) {
        JsonArray out = new JsonArray();
        long memberId = m.get("id").getAsLong();
        synchronized (store) {
            for (JsonObject s : store.list("member_subscriptions")) {
                if (s.get("member_id").getAsLong() != memberId || !s.get("type").getAsString().equals(type)) continue;
                JsonObject info = info(s.get("sub_detail_id").getAsString(), s.get("invoice_code").getAsString(),
                        s.get("publisher_id").getAsLong(), s.get("active").getAsBoolean(), 1);
                info.add("description", s.get("description"));
                add(out, info, s.getAsJsonArray("downloads"), id);
            }
            JsonArray follows = type.equals("newspaper") ? m.getAsJsonArray("ns_subscribed") : zineFollows(memberId);
            if (follows != null) {
                for (JsonElement p : follows) {
                    add(out, info("free-" + p.getAsLong(), "", p.getAsLong(), true, 0), new JsonArray(), id);
                }
            }
        }
        return out;
    }

    private JsonArray zineFollows(long memberId) {
        JsonObject s = store.find("zine_members", memberId);
        return s == null ? null : s.getAsJsonArray("subscribed");
    }

    private JsonObject info(String subDetailId, String invoice, long publisherId, boolean active, int commercial) {
        JsonObject publisher = store.find("publishers", publisherId);
        JsonObject info = new JsonObject();
        info.addProperty("sub_detail_id", subDetailId);
        info.addProperty("invoice_code", invoice);
        info.addProperty("edition_txt", publisher == null ? "" : publisher.get("name").getAsString());
        info.addProperty("publisher_id", publisherId);
        info.addProperty("active", active);
        info.addProperty("is_commercial", commercial);
        info.addProperty("description", "");
        info.addProperty("image_url", "");
        info.addProperty("dl_method", "auto");
        return info;
    }

    private static void add(JsonArray out, JsonObject info, JsonArray downloads, String id) {
        if (id != null && !id.equals(info.get("sub_detail_id").getAsString())) return;
        JsonObject row = new JsonObject();
        row.add("info", info);
        if (id != null) row.add("downloads", downloads);
        out.add(row);
    }
}

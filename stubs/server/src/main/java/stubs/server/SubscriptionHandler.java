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
        // A paid article opened with one of the member's article quota (legacy: {success, message}).
        r.post("/newspaper/subs-quota", req -> {
            JsonObject m = store.memberFor(req.token());
            if (m == null) return Reply.sessionEnded();
            JsonObject a = store.find("articles", Long.parseLong(req.field("article_id")));
            if (a == null) return Reply.ok(Reply.legacy(false, "Artikel tidak ditemukan."));
            synchronized (store) {
                int left = quotaLeft(store, m, a);
                if (!Store.holds(m, "quota_articles", a.get("id").getAsLong())) {
                    if (left <= 0) return Reply.ok(Reply.legacy(false, "Kuota artikel Anda sudah habis."));
                    NewspaperHandler.set(m, "quota_articles", a.get("id").getAsLong(), true);
                    left--;
                }
                return Reply.ok(Reply.legacy(true, "Kuota artikel dipakai, sisa " + left + "."));
            }
        });
        // What is left of the signed-in member's article quota, over all her newspaper subscriptions.
        r.post("/delivery-quota", req -> {
            JsonObject m = store.memberFor(req.token());
            if (m == null) return Reply.ok(Reply.legacy(false, "Sesi tidak ditemukan."));
            java.util.Set<Long> publishers = new java.util.HashSet<>();
            int left = 0;
            synchronized (store) {
                for (JsonObject s : store.list("member_subscriptions")) {
                    long publisher = s.get("publisher_id").getAsLong();
                    if (s.get("member_id").getAsLong() == m.get("id").getAsLong() && publishers.add(publisher)) left += quotaLeft(store, m, publisher);
                }
            }
            return Reply.ok(Reply.legacy(true, "Sisa kuota artikel: " + left + "."));
        });
    }

    /** The article quota the member has left for a paid article's publisher. */
    static int quotaLeft(Store store, JsonObject m, JsonObject article) {
        return quotaLeft(store, m, publisherOf(store, article.get("id").getAsLong()));
    }

    /** Her active newspaper subscriptions' article_quota for the publisher, less the articles she opened with it. */
    private static int quotaLeft(Store store, JsonObject m, long publisherId) {
        int left = 0;
        for (JsonObject s : store.list("member_subscriptions")) {
            if (s.get("member_id").getAsLong() == m.get("id").getAsLong() && s.get("type").getAsString().equals("newspaper")
                    && s.get("active").getAsBoolean() && s.get("publisher_id").getAsLong() == publisherId && s.has("article_quota")) {
                left += s.get("article_quota").getAsInt();
            }
        }
        JsonArray used = m.getAsJsonArray("quota_articles");
        if (used != null) for (JsonElement e : used) if (publisherOf(store, e.getAsLong()) == publisherId) left--;
        return left;
    }

    private static long publisherOf(Store store, long articleId) {
        return store.find("newspapers", store.find("articles", articleId).get("newspaper_id").getAsLong()).get("publisher_id").getAsLong();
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

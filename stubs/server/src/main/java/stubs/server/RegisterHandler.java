// Stand-in for the app's backend: the first step of registration (NewRegisterFragment posts the
// address; the code check goes through AccountHandler's /verify), then the fill-in form: its country
// and city lists and the account itself.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class RegisterHandler {
    private final Store store;

    RegisterHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("/register", this::start);
        r.get("/member/country", req -> Reply.apiResponse(1, "", array("countries")));
        r.get("/member/city", req -> Reply.apiResponse(1, "", array("cities")));
        r.post("/member/register", this::create);
    }

    /**
     * email (+ google_id for a Google account). A new address gets a mailed code (flag 1); a
     * Google account needs none, so register_google sends the app straight to the fill-in form.
     */
    private Reply start(Request req) {
        String email = req.field("email").trim();
        if (email.isEmpty()) return Reply.ok(Reply.legacy(false, "Email harus diisi."));
        if (store.memberByEmail(email) != null) {
            return Reply.ok(Reply.legacy(false, "Email Anda telah terdaftar. Silakan login."));
        }
        boolean google = !req.field("google_id").isEmpty();
        if (!google) store.issueCode(email, 1);
        JsonObject o = Reply.legacy(true, google ? "" : "Kode verifikasi telah dikirim ke " + email + ".");
        o.addProperty("register_google", google);
        return Reply.ok(o);
    }

    private JsonArray array(String name) {
        JsonArray a = new JsonArray();
        store.list(name).forEach(a::add);
        return a;
    }

    /** The fill-in form: only an address that passed the code check (flag 1) gets an account. */
    private Reply create(Request req) {
        String email = req.field("email").trim();
        if (store.memberByEmail(email) != null) {
            return Reply.apiResponse(0, "Email Anda telah terdaftar. Silakan login.", null);
        }
        if (!store.takeVerified(email, 1)) {
            return Reply.apiResponse(0, "Email belum diverifikasi.", null);
        }
        JsonObject m = new JsonObject();
        m.addProperty("email", email);
        m.addProperty("fullname", req.field("fullname"));
        m.addProperty("gender", req.field("gender"));
        m.addProperty("password", req.field("password"));
        m.addProperty("tgl_lahir", req.field("birth_date"));
        m.addProperty("id_negara", req.field("country"));
        if (!req.field("city").isEmpty()) m.addProperty("id_kota", req.field("city"));
        store.addMember(m);
        return Reply.apiResponse(1, "Pendaftaran berhasil.", null);
    }
}

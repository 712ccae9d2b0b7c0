// Stand-in for the app's backend: the first step of registration (NewRegisterFragment posts the
// address; the code check and the rest go through AccountHandler's /verify).
package stubs.server;

import com.google.gson.JsonObject;

final class RegisterHandler {
    private final Store store;

    RegisterHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("/register", this::start);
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
}

// Stand-in for the app's backend (used by the tests and the start command): the account calls of
// the legacy client (ApiTask + org.json): login, member, logout, verify and password reset.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AccountHandler {
    private final Store store;

    AccountHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("/login", this::login);
        r.get("/member", this::member);
        // The revamp profile screen: the member as MemberService reads it, and saving its form.
        r.get("/member/profile", req -> {
            JsonObject m = store.memberFor(req.token());
            return m == null ? Reply.sessionEnded() : Reply.apiResponse(1, "", profileJson(m));
        });
        r.post("/member/update", this::update);
        r.get("/logout", this::logout);
        r.post("/verify", this::verify);
        r.post("/forget-password", this::forgetPassword);
        r.post("/req-reset-password", this::requestReset);
        // The revamp client (MemberService): mail a code for the flag, then check it.
        r.post("/member/send-verification", req -> {
            store.issueCode(req.field("email"), Integer.parseInt(req.field("flag")));
            return Reply.apiResponse(1, "Kode verifikasi telah dikirim.", null);
        });
        r.post("/member/verify", req -> store.verifyCode(req.field("email"), Integer.parseInt(req.field("flag")), req.field("token").trim())
                ? Reply.apiResponse(1, "Verifikasi berhasil.", null)
                : Reply.apiResponse(0, "Kode verifikasi salah atau sudah tidak berlaku.", null));
        // Not called by the app: the mails the stand-in "sent" (verification codes), so a test
        // or a person at the start command can type the code as a member would.
        r.get("/debug/outbox", req -> {
            JsonArray mails = new JsonArray();
            store.outbox(req.query("email")).forEach(mails::add);
            JsonObject o = Reply.legacy(true, "");
            o.add("data", mails);
            return Reply.ok(o);
        });
    }

    /**
     * email + password, or email + google_id (+ fullname, photo_url); force=1 moves the account
     * from the device it is signed in on to this one.
     */
    private Reply login(Request req) {
        String email = req.field("email").trim();
        String googleId = req.field("google_id");
        if (email.isEmpty()) return Reply.ok(Reply.legacy(false, "Email harus diisi."));
        JsonObject m = store.memberByEmail(email);
        if (!googleId.isEmpty()) {
            if (m == null) {
                m = new JsonObject();
                m.addProperty("email", email);
                m.addProperty("fullname", req.field("fullname"));
                m.addProperty("picture", req.field("photo_url"));
                m.addProperty("google_id", googleId);
                m = store.addMember(m);
            } else if (m.has("google_id") && !m.get("google_id").getAsString().equals(googleId)) {
                return Reply.ok(Reply.legacy(false, "Akun Google tidak cocok dengan email ini."));
            } else {
                m.addProperty("google_id", googleId);
            }
        } else if (m == null) {
            return Reply.ok(Reply.legacy(false, "Email belum terdaftar."));
        } else if (!m.has("password") || !m.get("password").getAsString().equals(req.field("password"))) {
            return Reply.ok(Reply.legacy(false, "Email atau password salah."));
        }
        long id = m.get("id").getAsLong();
        String serial = req.serial();
        var elsewhere = store.sessionsElsewhere(id, serial);
        if (!"1".equals(req.field("force")) && !elsewhere.isEmpty()) {
            String device = elsewhere.get(0).deviceName();
            JsonObject o = Reply.legacy(false, "Akun Anda sedang digunakan di perangkat lain"
                    + (device.isEmpty() ? "" : " (" + device + ")") + ". Pindahkan ke perangkat ini?");
            o.addProperty("locked", true);
            o.add("member", memberJson(store, m));
            return Reply.ok(o);
        }
        String token = store.openSession(id, serial, req.header("User-Device"));
        JsonObject o = Reply.legacy(true, "Login sukses.");
        o.addProperty("token", token);
        o.addProperty("locked", false);
        o.add("member", memberJson(store, m));
        return Reply.ok(o);
    }

    private Reply member(Request req) {
        JsonObject m = store.memberFor(req.token());
        if (m == null) return Reply.sessionEnded();
        JsonObject o = Reply.legacy(true, "");
        o.add("member", memberJson(store, m));
        return Reply.ok(o);
    }

    /** Saves the profile form; the country and city are stored by name as well as by id. */
    private Reply update(Request req) {
        JsonObject m = store.memberFor(req.token());
        if (m == null) return Reply.sessionEnded();
        synchronized (store) {
            for (String[] f : new String[][] {{"email", "email"}, {"fullname", "fullname"}, {"handphone", "handphone"},
                    {"gender", "gender"}}) {
                String v = req.field(f[0]);
                // A field the form leaves out keeps the stored value (field() answers "" for it).
                if (!v.isEmpty() || !req.fields(f[0]).isEmpty()) m.addProperty(f[1], v);
            }
            String year = req.field("birth_date"), date = m.get("birth_date").getAsString();
            if (year != null && year.length() == 4) m.addProperty("birth_date", year + (date.length() > 4 ? date.substring(4) : ""));
            place(m, "countries", "id_negara", "nama_negara", "country", req.field("country_id"));
            place(m, "cities", "id_kota", "nama_kota", "city", req.field("city_id"));
        }
        return Reply.apiResponse(1, "Profil berhasil diperbarui.", profileJson(m));
    }

    /** The revamp form asks for the year of birth only (tgl_lahir); the rest of the date stays. */
    private JsonObject profileJson(JsonObject m) {
        JsonObject o = memberJson(store, m);
        String date = o.get("birth_date").getAsString();
        o.addProperty("tgl_lahir", date.length() >= 4 ? date.substring(0, 4) : date);
        return o;
    }

    private void place(JsonObject m, String list, String idKey, String nameKey, String memberKey, String id) {
        if (id == null || id.isEmpty()) return;
        for (JsonObject row : store.list(list)) {
            if (row.get(idKey).getAsString().equals(id)) {
                m.addProperty(idKey, row.get(idKey).getAsInt());
                m.addProperty(memberKey, row.get(nameKey).getAsString());
            }
        }
    }

    private Reply logout(Request req) {
        if (!store.closeSession(req.token())) return Reply.sessionEnded();
        return Reply.ok(Reply.legacy(true, "Anda telah keluar."));
    }

    /** flag 1: registration, 2: password reset; token is the code from the mail. */
    private Reply verify(Request req) {
        int flag = Integer.parseInt(req.field("flag"));
        if (!store.verifyCode(req.field("email"), flag, req.field("token").trim())) {
            return Reply.ok(Reply.legacy(false, "Kode verifikasi salah atau sudah tidak berlaku."));
        }
        return Reply.ok(Reply.legacy(true, "Verifikasi berhasil."));
    }

    /**
     * email alone mails a reset code; email + password sets the new password once the email
     * passed /verify with flag 2.
     */
    private Reply forgetPassword(Request req) {
        String email = req.field("email");
        String password = req.field("password");
        JsonObject m = store.memberByEmail(email);
        if (m == null) return Reply.ok(withStatus(false, "Email tidak terdaftar."));
        if (password.isEmpty()) {
            store.issueCode(email, 2);
            return Reply.ok(withStatus(true, "Kode verifikasi telah dikirim ke " + email.trim() + "."));
        }
        if (password.length() < 6) return Reply.ok(withStatus(false, "Password minimal 6 karakter."));
        if (!store.takeVerified(email, 2)) {
            return Reply.ok(withStatus(false, "Silakan verifikasi email Anda terlebih dahulu."));
        }
        m.addProperty("password", password);
        return Reply.ok(withStatus(true, "Password berhasil diubah. Silakan masuk dengan password baru."));
    }

    /** NewForgotPasswordActivity reads status (1 = sent) rather than success. */
    private Reply requestReset(Request req) {
        String email = req.field("email");
        if (store.memberByEmail(email) == null) return Reply.ok(withStatus(false, "Email tidak terdaftar."));
        store.issueCode(email, 2);
        return Reply.ok(withStatus(true, "Kode verifikasi telah dikirim ke email Anda."));
    }

    private static JsonObject withStatus(boolean success, String message) {
        JsonObject o = Reply.legacy(success, message);
        o.addProperty("status", success ? 1 : 0);
        return o;
    }

    /**
     * A member as both clients read it: the legacy keys (id, birth_date, devices type/name/...)
     * and the Retrofit entity's (id_member, tgl_lahir, devices device_type/device_name/...).
     */
    static JsonObject memberJson(Store store, JsonObject m) {
        JsonObject o = new JsonObject();
        long id = m.get("id").getAsLong();
        o.addProperty("id", id);
        o.addProperty("id_member", id);
        for (String key : new String[] {"fullname", "email", "gender", "city", "country", "picture",
                "birth_date", "handphone"}) {
            o.addProperty(key, m.has(key) ? m.get(key).getAsString() : "");
        }
        o.addProperty("tgl_lahir", o.get("birth_date").getAsString());
        o.addProperty("id_negara", m.has("id_negara") ? m.get("id_negara").getAsInt() : 0);
        o.addProperty("id_kota", m.has("id_kota") ? m.get("id_kota").getAsInt() : 0);
        o.addProperty("subscription", m.has("subscription") && m.get("subscription").getAsBoolean());
        o.addProperty("quadavio", m.has("quadavio") && m.get("quadavio").getAsBoolean());
        o.addProperty("register_token", "");
        JsonArray devices = new JsonArray();
        int n = 0;
        for (Store.Session s : store.sessionsOf(id)) {
            int type = s.serial().startsWith("2") ? 2 : 1;
            String typeText = type == 2 ? "Tablet" : "Handphone";
            JsonObject d = new JsonObject();
            d.addProperty("type", type);
            d.addProperty("type_txt", typeText);
            d.addProperty("name", s.deviceName());
            d.addProperty("serial", s.serial());
            d.addProperty("id_device", ++n);
            d.addProperty("device_type", type);
            d.addProperty("device_type_text", typeText);
            d.addProperty("device_name", s.deviceName());
            d.addProperty("disabled", "0");
            devices.add(d);
        }
        o.add("devices", devices);
        return o;
    }
}

// Stand-in for the app's backend (used by the tests and the start command): the server's state,
// loaded from seed.json and kept in memory; writes change it and later reads see them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** One signed-in device of a member. */
    public record Session(long memberId, String serial, String deviceName) {}

    private final JsonObject seed;
    private final Map<Long, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, List<JsonObject>> outbox = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextMemberId;

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject m : list("members")) {
            long id = m.get("id").getAsLong();
            members.put(id, m);
            nextMemberId = Math.max(nextMemberId, id + 1);
            // A member seeded as signed in on another device holds a session there.
            JsonObject device = m.getAsJsonObject("signed_in_on");
            if (device != null) {
                sessions.put(UUID.randomUUID().toString(), new Session(id,
                        device.get("serial").getAsString(), device.get("name").getAsString()));
            }
        }
    }

    /** The store as seed.json describes it. */
    public static Store seeded() {
        try (InputStream in = resource("seed.json")) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static InputStream resource(String path) throws IOException {
        InputStream in = Store.class.getResourceAsStream("/" + path);
        if (in == null) throw new IOException("no resource " + path);
        return in;
    }

    /** A file shipped with the seed (e.g. pdf/edition-a.pdf). */
    public byte[] file(String path) {
        try (InputStream in = resource(path)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A seeded object such as "version" or "config". */
    public JsonObject section(String name) {
        return seed.getAsJsonObject(name);
    }

    /** The live rows of a seeded list ("books", "libraries", ...); changes to them stay. */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(name);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** The live seeded list itself ("library_members", ...), to add rows to or take them out. */
    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The row of a seeded list with that "id", or null. */
    public JsonObject find(String name, long id) {
        for (JsonObject o : list(name)) {
            if (o.has("id") && o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    /** Whether a seeded JSON array of numbers (e.g. a library's "members") holds the id. */
    public static boolean holds(JsonObject row, String key, long id) {
        JsonArray a = row.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) if (e.getAsLong() == id) return true;
        return false;
    }

    // Members and sessions.

    public synchronized JsonObject member(long id) {
        return members.get(id);
    }

    public synchronized JsonObject memberByEmail(String email) {
        for (JsonObject m : members.values()) {
            if (m.get("email").getAsString().equalsIgnoreCase(email.trim())) return m;
        }
        return null;
    }

    /** Adds a member (registration, first Google sign-in) and gives it the next id. */
    public synchronized JsonObject addMember(JsonObject m) {
        m.addProperty("id", nextMemberId++);
        m.addProperty("email", m.get("email").getAsString().trim().toLowerCase(Locale.ROOT));
        seed.getAsJsonArray("members").add(m);
        members.put(m.get("id").getAsLong(), m);
        return m;
    }

    /** The member whose live session the token is, or null. */
    public synchronized JsonObject memberFor(String token) {
        Session s = sessions.get(token);
        return s == null ? null : members.get(s.memberId());
    }

    /** The member's sessions on any device but this one. */
    public synchronized List<Session> sessionsElsewhere(long memberId, String serial) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.memberId() == memberId && !s.serial().equals(serial)) out.add(s);
        }
        return out;
    }

    public synchronized List<Session> sessionsOf(long memberId) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) if (s.memberId() == memberId) out.add(s);
        return out;
    }

    /** A member uses one device at a time: signing in ends the member's other sessions. */
    public synchronized String openSession(long memberId, String serial, String deviceName) {
        sessions.values().removeIf(s -> s.memberId() == memberId || (!serial.isEmpty() && s.serial().equals(serial)));
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(memberId, serial, deviceName));
        return token;
    }

    public synchronized boolean closeSession(String token) {
        return sessions.remove(token) != null;
    }

    // Verification codes; "sending" one puts a mail in the outbox.

    /** A new 6-digit code for the email and purpose (flag 1 registration, 2 password reset). */
    public synchronized String issueCode(String email, int flag) {
        String key = key(email, flag);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, code);
        verified.remove(key);
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email.trim());
        mail.addProperty("flag", flag);
        mail.addProperty("code", code);
        outbox.computeIfAbsent(email.trim().toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(mail);
        return code;
    }

    /** Checks and uses up the code; on success the email counts as verified for that flag. */
    public synchronized boolean verifyCode(String email, int flag, String code) {
        String key = key(email, flag);
        if (code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        verified.add(key);
        return true;
    }

    /** Whether the email passed /verify for the flag; the mark is used up. */
    public synchronized boolean takeVerified(String email, int flag) {
        return verified.remove(key(email, flag));
    }

    public synchronized List<JsonObject> outbox(String email) {
        return new ArrayList<>(outbox.getOrDefault(email.trim().toLowerCase(Locale.ROOT), List.of()));
    }

    private static String key(String email, int flag) {
        return flag + "|" + email.trim().toLowerCase(Locale.ROOT);
    }

    // Push tokens, one per device.

    public synchronized void savePushToken(String serial, String token) {
        pushTokens.put(serial, token);
    }
}

// Stand-in for the app's backend (used by the tests and the start command): one HTTP reply, and
// the JSON envelopes the app's two clients read.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

public final class Reply {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8",
                GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(JsonElement body) {
        return json(200, body);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** The rest of a file from a "Range: bytes=N-" request (206), else all of it. */
    public static Reply range(String rangeHeader, String contentType, byte[] body) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-").matcher(rangeHeader);
        if (!m.matches() || m.group(1).equals("0") || Long.parseLong(m.group(1)) >= body.length) {
            return bytes(contentType, body);
        }
        int from = Integer.parseInt(m.group(1));
        return new Reply(206, contentType, java.util.Arrays.copyOfRange(body, from, body.length));
    }

    /** The legacy client (ApiTask + org.json): {success, message}. */
    public static JsonObject legacy(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    /**
     * Legacy call without a live session: ApiTask reads api_error as "session terminated" and
     * ends the session.
     */
    public static Reply sessionEnded() {
        JsonObject o = legacy(false, "Sesi Anda telah berakhir. Silakan masuk kembali.");
        o.addProperty("api_error", true);
        return ok(o);
    }

    /** Retrofit ApiResponse: {status, message, data, member}; status 1 is success. */
    public static Reply apiResponse(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        return ok(o);
    }

    /** Retrofit ApiNewResponse: {response: {status, message, code, url}, data, member}. */
    public static Reply apiNew(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("response", header("success", "", 200));
        o.add("data", data);
        return ok(o);
    }

    /**
     * A failed Retrofit call: a non-2xx status whose body ErrorInterceptor reads as
     * ApiResponse<ErrorResponse> (data.errors[0]); it also carries the ApiNewResponse header.
     */
    public static Reply error(int httpStatus, String message) {
        JsonObject data = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        data.add("errors", errors);
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", message);
        o.add("data", data);
        o.add("response", header("error", message, httpStatus));
        return json(httpStatus, o);
    }

    private static JsonObject header(String status, String message, int code) {
        JsonObject h = new JsonObject();
        h.addProperty("status", status);
        h.addProperty("message", message);
        h.addProperty("code", code);
        h.addProperty("url", "");
        return h;
    }
}

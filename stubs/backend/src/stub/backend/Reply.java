// Stand-in replacement of the app's backend, written from the app's callers: a raw (non-envelope) answer.
package stub.backend;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a handler returns when the answer is not the usual {"status":1,"data":...} envelope:
 * files, images, foreign-service JSON, extra headers or another HTTP status.
 */
public class Reply {
    public int status = 200;
    public String contentType = "application/json; charset=UTF-8";
    public byte[] body = new byte[0];
    public final Map<String, String> headers = new LinkedHashMap<>();

    public static Reply json(int status, JsonElement body) {
        Reply r = new Reply();
        r.status = status;
        r.body = body.toString().getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Reply bytes(String contentType, byte[] body) {
        Reply r = new Reply();
        r.contentType = contentType;
        r.body = body;
        return r;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}

// Stand-in replacement of the app's backend, written from the app's callers: an error the client parses.
package stub.backend;

import com.google.gson.JsonObject;

/**
 * Thrown by a handler to answer with the error shape the app parses with org.json:
 * {"status":0,"errors":[{"msg":"...","code":N}],"validation":{...}} and a non-200 HTTP status.
 */
public class ApiError extends RuntimeException {
    public final int httpStatus;
    public final int code;
    public final int status;
    public final JsonObject validation;

    public ApiError(int httpStatus, int code, String msg) {
        this(httpStatus, code, msg, 0, null);
    }

    public ApiError(int httpStatus, int code, String msg, int status, JsonObject validation) {
        super(msg);
        this.httpStatus = httpStatus;
        this.code = code;
        this.status = status;
        this.validation = validation;
    }

    /** A 422 with one field message in "validation" (code 422 as the app's "invalid inputs"). */
    public static ApiError invalid(String field, String msg) {
        JsonObject v = new JsonObject();
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        a.add(msg);
        v.add(field, a);
        return new ApiError(422, 422, msg, 0, v);
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, 14, what + " not found");
    }

    public static ApiError forbidden() {
        return new ApiError(403, 15, "Unauthorized access");
    }
}

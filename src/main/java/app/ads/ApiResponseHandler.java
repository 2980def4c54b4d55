/*
 * Turns one HTTP exchange into exactly one callback on a LoadListener. handleResponse reads a JSON
 * body's status and message fields; handleFailure maps transport results with no usable body to
 * fixed negative codes. Both methods use the parser and callback passed to the constructor and
 * keep no other state.
 */
package app.ads;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ApiResponseHandler<T> {

    public final Holder<T> parser;

    /**
     * May be null. Both handlers then do nothing visible, and the success path skips parsing
     * entirely.
     */
    public final LoadListener<T> callback;

    public ApiResponseHandler(Holder<T> parser, LoadListener<T> callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /**
     * The status comes from "code", else "ret", else -1000; only 0 counts as success. On success
     * the parser must be a JsonParser. Parse or cast failures, and any exception thrown by
     * onSuccess, fall into the outer catch and report -1000. So onError can follow onSuccess.
     */
    public void handleResponse(String response) {
        try {
            JsonElement root = com.google.gson.JsonParser.parseString(response);
            // A body whose root is not a JSON object throws here and ends in the outer catch.
            JsonObject object = root.getAsJsonObject();

            int code;
            if (object.has("code")) {
                code = object.get("code").getAsInt();
            } else if (object.has("ret")) {
                code = object.get("ret").getAsInt();
            } else {
                code = -1000;
            }

            if (code == 0) { // success response
                if (callback != null) {
                    final T result = (T) ((JsonParser<T>) parser).parse(root);
                    callback.onSuccess(result);
                }
            } else { // error response
                // Takes the first non-empty value among user_msg, message, msg and error. If a
                // field's value is not a string, getAsString throws, and the inner catch keeps
                // whatever was found before it, possibly null.
                String errorMessage = null;
                try {
                    if (object.has("user_msg")) {
                        errorMessage = object.get("user_msg").getAsString();
                    }
                    if (TextUtils.isEmpty(errorMessage) && object.has("message")) {
                        errorMessage = object.get("message").getAsString();
                    }
                    if (TextUtils.isEmpty(errorMessage) && object.has("msg")) {
                        errorMessage = object.get("msg").getAsString();
                    }
                    if (TextUtils.isEmpty(errorMessage) && object.has("error")) {
                        errorMessage = object.get("error").getAsString();
                    }
                } catch (Exception ignore) {
                }
                if (callback != null) {
                    callback.onError(code, errorMessage, response);
                }
            }
        } catch (Exception ignore) {
            if (callback != null) {
                callback.onError(-1000, "Gửi yêu cầu thất bại", response);
            }
        }
    }

    public void handleFailure(HttpRequest.HttpResponse<String> response, Throwable cause) {
        if (callback == null) return;
        // -1 stands for no response, which matches neither HTTP range and so falls through to the
        // cause checks.
        int status = -1;
        String body = null;
        if (response != null) {
            status = response.code;
            body = response.body;
        }
        // For example, status 404 gives -1005 and status 503 gives -1002. A 3xx status is handled
        // by the cause-based branches.
        if (status >= 400 && status < 500) {
            callback.onError(-1005, "", body); // Lỗi client
        } else if (status >= 500 && status < 600) {
            callback.onError(-1002, "", body); // Lỗi server
        } else if (cause == null || cause.getMessage() == null
                || !cause.getMessage().toLowerCase().contains("timeout")) {
            callback.onError(-1001, cause != null ? cause.getMessage() : "", body); // Lỗi mặc định
        } else {
            callback.onError(-1003, "", body); // Lỗi timeout
        }
    }
}

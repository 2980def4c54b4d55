package jsbridge;

import android.app.Activity;

import com.fenreria.sdk.AdWebView2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One call from a page: {"method": name, "params": {..}, "callback": js function}. The answer goes
 * back to the page as callback(result JSON).
 */
public class JsRequest {
    public final Activity activity;
    public final String url;
    public final String methodName;
    public final JsonObject params;
    public final Callback callback;

    public JsRequest(Activity activity, String url, String methodName, JsonObject params, Callback callback) {
        this.activity = activity;
        this.url = url;
        this.methodName = methodName;
        this.params = params;
        this.callback = callback;
    }

    /** A string parameter, or fallback when it is absent or not a plain value. */
    public static String getString(JsonObject params, String key, String fallback) {
        JsonElement value = params == null ? null : params.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }

    public static class Parser {
        public JsRequest parse(Activity activity, AdWebView2 host, String url, String message) throws JsBridgeException {
            try {
                JsonObject json = JsonParser.parseString(message).getAsJsonObject();
                JsonElement params = json.get("params");
                JsonElement callback = json.get("callback");
                return new JsRequest(activity, url, json.get("method").getAsString(),
                        params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject(),
                        new Callback(host, callback != null ? callback.getAsString() : null));
            } catch (RuntimeException e) {
                throw new JsBridgeException("bad message: " + message, e);
            }
        }
    }

    public static class Callback {
        public final AdWebView2 host;
        public final String function;

        public Callback(AdWebView2 host, String function) {
            this.host = host;
            this.function = function;
        }

        /** Calls the page's callback with the result; a call without a callback gets no answer. */
        public void send(JsResult result) {
            if (function != null && !host.destroyed) {
                host.callJs(function, result.toString());
            }
        }
    }
}

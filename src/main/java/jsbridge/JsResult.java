package jsbridge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The answer to a bridge call: code 0 with data, or an error code with a message.
 */
public class JsResult {
    public final int code;
    public final String message;
    public final JsonElement data;

    public JsResult(int code, String message, JsonElement data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static JsResult success(JsonElement data) {
        return new JsResult(0, "success", data);
    }

    public static JsResult error(int code, String message) {
        return new JsResult(code, message, null);
    }

    /** The JSON the page receives: {"code":..,"msg":..,"data":..}. */
    @Override
    public String toString() {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", message);
        json.add("data", data);
        return json.toString();
    }
}

/*
 * Base for log events that turn themselves into a JSON envelope holding module, event, eventMs and
 * a data string. Subclasses supply the module and event names, and their own fields become the
 * data payload through one shared Gson that writes field names in lower_case_with_underscores.
 */
package app.ads;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class BaseLogEvent {
    public static final Gson gson;

    static {
        gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    }

    // 时间戳
    public final transient long timestamp;

    protected BaseLogEvent() {
        timestamp = System.currentTimeMillis();
    }

    public abstract String getModuleName();

    public abstract String getEventName();

    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("module", getModuleName());
        json.addProperty("event", getEventName());
        json.addProperty("eventMs", timestamp);
        // The payload is embedded as a JSON string, not a nested object. Because timestamp is
        // transient, Gson leaves it out of data, so it appears only as eventMs.
        json.addProperty("data", gson.toJsonTree(this).toString());
        return json;
    }
}

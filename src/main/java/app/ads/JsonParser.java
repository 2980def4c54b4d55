/*
 * Binds a JSON tree to an instance of the given class using one shared Gson with snake_case keys
 * and a custom AdvertData adapter. Optional keys are followed first, so a parser built with paths
 * data and ad reads data.ad before binding.
 */
package app.ads;

import com.fenreria.sdk.AdTypeAdapter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public class JsonParser<T> implements Holder<T> {
    public static Gson gson;
    public final Class<T> clazz;
    public final String[] paths;

    public JsonParser(Class<T> type) {
        String[] empty = new String[0];
        this.clazz = type;
        this.paths = empty;
    }
    
    public T parse(JsonElement data) {
        String[] tmp = paths;
        JsonElement next = data;
        // Each key but the last must name a JSON object; with no paths the whole input is bound.
        if (tmp != null && tmp.length > 0) {
            for (String path : tmp) {
                next = next.getAsJsonObject().get(path);
            }
        }

        // Every failure, including the null-result exception thrown inside, is rethrown as a
        // JsonParseException.
        try {
            T instance = gson.fromJson(next, clazz);
            // Gson returns null for JSON null, and the error then prints the whole original input
            // with its nulls kept.
            if (instance == null) {
                Gson gson = new GsonBuilder().serializeNulls().create();

                throw new JsonParseException("json parse error: \n" + gson.toJson(data));
            }
            return instance;
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    public JsonParser(Class<T> type, String... paths) {
        this.clazz = type;
        this.paths = paths;
    }

    static {
        // JSON keys are snake_case, so a field adVertUrl maps to ad_vert_url.
        gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(AdvertData.class, new AdTypeAdapter()).create();
    }
}

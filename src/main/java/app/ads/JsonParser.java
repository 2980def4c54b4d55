package app.ads;

import app.exceptions.ParseException;
import app.io.ConfigBuilder;
import app.io.GsonContext;
import app.io.JsonElement;
import app.io.NameStyle;
import app.io.TypeAdapter;
import app.util.ComparatorUtils;
import com.fenreria.sdk.AdTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

/**
 * Parses a JsonElement into clazz after descending through the paths keys.
 */
public class JsonParser<T> implements Holder<T> {
    /**
     * One shared instance, configured once in the static initializer.
     */
    public static GsonContext gson;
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
        // Keys are applied in order, e.g. paths {"data", "ad"} reads data.ad. Every step must be
        // an object.
        if (tmp != null && tmp.length > 0) {
            for (String path : tmp) {
                next = next.asObject().get(path);
            }
        }

        // Every failure, including the null-result exception thrown inside, is rethrown as a
        // ParseException with code 1.
        try {
            T instance = gson.fromJson(next, clazz);
            if (instance == null) {
                // A separate serializer with serializeNulls makes null fields visible. It dumps
                // the whole input, not only the selected element.
                ConfigBuilder builder = new ConfigBuilder();
                builder.serializeNulls = true;
                GsonContext gson = builder.create();

                throw new ParseException("json parse error: \n" + gson.toJson(data), 1);
            }
            return instance;
        } catch (Exception e) {
            throw new ParseException(e.getMessage(), 1);
        }
    }

    public JsonParser(Class<T> type, String... paths) {
        this.clazz = type;
        this.paths = paths;
    }

    static {
        ConfigBuilder builder = new ConfigBuilder();
        // JSON keys are snake_case, so a field adVertUrl maps to ad_vert_url. AdvertData and its
        // subtypes go through AdTypeAdapter.
        builder.fieldNaming = NameStyle.LOWER_CASE_WITH_UNDERSCORES;
        AdTypeAdapter adapter = new AdTypeAdapter();
        ComparatorUtils.setEnabled(true);
        
        builder.hierarchyFactories.add(TreeTypeAdapter.newTypeHierarchyFactory(AdvertData.class, adapter));
        // The extra factory is registered only when the adapter is also a TypeAdapter.
        if ((Object) adapter instanceof TypeAdapter) {
            builder.factories.add(TypeAdapters.c(AdvertData.class, (TypeAdapter) (Object) adapter));
        }

        gson = builder.create();
    }
}

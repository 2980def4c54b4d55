/*
 * Wraps a delegate adapter so JSON null and Java null are handled here and the delegate only sees
 * non-null values.
 */
package app.io;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    public Object read(JsonReader in) throws IOException {
        // nextNull() consumes the token; the delegate is never called for it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}

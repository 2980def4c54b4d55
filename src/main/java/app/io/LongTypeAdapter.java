/*
 * Reads and writes nullable longs, emitting each non-null value as a JSON string.
 */
package app.io;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class LongTypeAdapter extends TypeAdapter {
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Gson's nextLong also parses a quoted token, so the "42" written below reads back as 42.
        return in.nextLong();
    }

    public void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
        } else {
            out.value(number.toString());
        }
    }
}

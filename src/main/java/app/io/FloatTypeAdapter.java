/*
 * Reads and writes nullable floats as JSON numbers, mapping JSON null to null.
 */
package app.io;

import com.google.gson.Gson;
import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class FloatTypeAdapter extends TypeAdapter {
    public FloatTypeAdapter(Gson context) {
    }

    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Read as a double, then narrowed, so 0.1 comes back as the nearest float.
        return (float) in.nextDouble();
    }

    public void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
        } else {
            // Checked at float width: for example 1e39 exceeds the float range, becomes infinity
            // and is refused.
            checkValidFloatingPoint(number.floatValue());
            out.value(number);
        }
    }
}

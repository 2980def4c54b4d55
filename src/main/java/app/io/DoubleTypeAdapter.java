/*
 * Reads and writes nullable doubles as JSON numbers. Null passes through as JSON null in both
 * directions.
 */
package app.io;

import com.google.gson.Gson;
import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class DoubleTypeAdapter extends TypeAdapter {
    /**
     * The Gson context is accepted but not kept.
     */
    public DoubleTypeAdapter(Gson context) {
    }

    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A JsonToken.NULL token reads as null rather than as a number.
        return in.nextDouble();
    }

    public void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
        } else {
            // NaN or an infinity throws IllegalArgumentException here, before anything is written
            // to out.
            checkValidFloatingPoint(number.doubleValue());
            out.value(number);
        }
    }
}

/*
 * Wraps a single long in AtomicLong for JSON, delegating the number's encoding to the injected
 * long adapter.
 */
package app.io;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class AtomicLongTypeAdapter extends TypeAdapter {
    public final TypeAdapter longTypeAdapter;

    public AtomicLongTypeAdapter(TypeAdapter longTypeAdapter) {
        this.longTypeAdapter = longTypeAdapter;
    }

    public Object read(JsonReader in) throws IOException {
        Number value = (Number) longTypeAdapter.read(in);
        // The delegate's Number is narrowed with longValue(), so a fractional value loses its
        // fraction.
        return new AtomicLong(value.longValue());
    }

    public void write(JsonWriter out, Object value) throws IOException {
        AtomicLong atomicLong = (AtomicLong) value;
        longTypeAdapter.write(out, atomicLong.get());
    }
}

/*
 * Converts an AtomicLongArray to and from a JSON array, passing each element through the injected
 * long adapter. Reading and writing follow the same order, so element i is written and read back
 * at index i.
 */
package app.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class AtomicLongArrayTypeAdapter extends TypeAdapter {
    public final TypeAdapter longTypeAdapter;

    public AtomicLongArrayTypeAdapter(TypeAdapter longTypeAdapter) {
        this.longTypeAdapter = longTypeAdapter;
    }

    public Object read(JsonReader in) throws IOException {
        // An AtomicLongArray has a fixed length, so values are buffered until endArray() shows how
        // many there are.
        ArrayList item = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            Number value = (Number) longTypeAdapter.read(in);
            item.add(Long.valueOf(value.longValue()));
        }
        in.endArray();
        int size = item.size();
        // For example, [3, 5] buffers two Longs and becomes an array of length 2 holding 3 and 5;
        // [] gives length 0.
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Long) item.get(i)).longValue());
        }
        return atomicLongArray;
    }

    public void write(JsonWriter out, Object value) throws IOException {
        AtomicLongArray atomicLongArray = (AtomicLongArray) value;
        // Each element goes through the long adapter. An empty array writes nothing between beginArray()
        // and endArray().
        out.beginArray();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            longTypeAdapter.write(out, atomicLongArray.get(i));
        }
        out.endArray();
    }
}

package app.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

import hc.a_2;
import hc.c_2;

public class AtomicLongArrayTypeAdapter extends TypeAdapter {
    public final TypeAdapter longTypeAdapter;

    public AtomicLongArrayTypeAdapter(TypeAdapter longTypeAdapter) {
        this.longTypeAdapter = longTypeAdapter;
    }

    public Object read(a_2 in) throws IOException {
        // The element count is unknown until the array ends, so values are collected first and
        // then copied, e.g. [1,2,3] gives a list of 3 and then AtomicLongArray(3).
        ArrayList item = new ArrayList();
        in.a();
        while (in.j()) {
            Number value = (Number) longTypeAdapter.read(in);
            item.add(Long.valueOf(value.longValue()));
        }
        in.e();
        int size = item.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Long) item.get(i)).longValue());
        }
        return atomicLongArray;
    }

    public void write(c_2 out, Object value) throws IOException {
        AtomicLongArray atomicLongArray = (AtomicLongArray) value;
        // Each element goes through the long adapter. An empty array writes nothing between b()
        // and e().
        out.b();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            longTypeAdapter.write(out, atomicLongArray.get(i));
        }
        out.e();
    }
}

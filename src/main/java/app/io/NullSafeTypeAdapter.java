package app.io;

import java.io.IOException;

import hc.a_2;
import hc.b_2;
import hc.c_2;

/**
 * Handles null on both sides, so the delegate never sees a NULL token on read or a null value on
 * write.
 */
public class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    public Object read(a_2 in) throws IOException {
        if (in.V() == b_2.NULL) {
            in.J();
            return null;
        }
        return delegate.read(in);
    }

    public void write(c_2 out, Object value) throws IOException {
        if (value == null) {
            out.k();
        } else {
            delegate.write(out, value);
        }
    }
}

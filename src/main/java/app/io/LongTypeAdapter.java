package app.io;

import java.io.IOException;

import hc.a_2;
import hc.b_2;
import hc.c_2;

public class LongTypeAdapter extends TypeAdapter {
    public Object read(a_2 in) throws IOException {
        if (in.V() == b_2.NULL) {
            in.J();
            return null;
        }
        return in.v();
    }

    public void write(c_2 out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.k();
        } else {
            // Written from toString(), e.g. Long 42 gives "42". Any Number is accepted.
            out.J(number.toString());
        }
    }
}

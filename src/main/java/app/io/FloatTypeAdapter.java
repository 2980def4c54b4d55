package app.io;

import java.io.IOException;

import hc.a_2;
import hc.b_2;
import hc.c_2;

public class FloatTypeAdapter extends TypeAdapter {
    public FloatTypeAdapter(GsonContext context) {
    }

    public Object read(a_2 in) throws IOException {
        if (in.V() == b_2.NULL) {
            in.J();
            return null;
        }
        // Read as a double and narrowed to float. Extra precision is lost, e.g. 0.1 becomes 0.1f.
        return (float) in.s();
    }

    public void write(c_2 out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.k();
        } else {
            // Checked at float width. A value too large for float, such as 1e39, becomes Infinity
            // here.
            GsonContext.checkValidFloatingPoint(number.floatValue());
            out.E(number);
        }
    }
}

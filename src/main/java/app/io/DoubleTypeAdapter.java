package app.io;

import java.io.IOException;

import hc.a_2;
import hc.b_2;
import hc.c_2;

public class DoubleTypeAdapter extends TypeAdapter {
    public DoubleTypeAdapter(GsonContext context) {
    }

    public Object read(a_2 in) throws IOException {
        if (in.V() == b_2.NULL) {
            in.J();
            return null;
        }
        // A b_2.NULL token reads as null rather than as a number.
        return in.s();
    }

    public void write(c_2 out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.k();
        } else {
            // The check uses the double value, but the original Number is what gets written.
            GsonContext.checkValidFloatingPoint(number.doubleValue());
            out.E(number);
        }
    }
}

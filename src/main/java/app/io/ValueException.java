/*
 * Final JsonParseException subclass whose constructors pass a message, a cause or both straight to
 * the superclass.
 */
package app.io;

import com.google.gson.JsonParseException;

public final class ValueException extends JsonParseException {

    public ValueException(String string) {
        super(string);
    }

    public ValueException(String string, Throwable throwable) {
        super(string, throwable);
    }

    public ValueException(Throwable throwable) {
        super(throwable);
    }

}

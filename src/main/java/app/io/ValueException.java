package app.io;

import errors.BaseException;

/**
 * Error type for value handling. The message constructors pass 1 to the base, and the cause-only
 * one does not.
 */
public final class ValueException extends BaseException {

    public ValueException(String string) {
        super(string, 1);
    }

    public ValueException(String string, Throwable throwable) {
        super(string, throwable, 1);
    }

    public ValueException(Throwable throwable) {
        super(throwable);
    }

}

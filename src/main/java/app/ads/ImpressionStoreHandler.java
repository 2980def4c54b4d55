/*
 * Callback in two shared forms: NO_OP ignores its argument, and LOGGING writes a warning that the
 * impression store could not be read, with the argument's message. For any kind other than 0 the
 * argument must be a Throwable.
 */
package app.ads;

import android.util.Log;

public final class ImpressionStoreHandler implements kh.c_2 {

    public static final ImpressionStoreHandler NO_OP = new ImpressionStoreHandler(0);

    public static final ImpressionStoreHandler LOGGING = new ImpressionStoreHandler(1);

    public final int kind;

    public ImpressionStoreHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object unit) {
        // kind 0 ignores the value, any other kind logs it as a read failure
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                Log.w("FIAM.Headless", "Impression store read fail: " + ((Throwable) unit).getMessage());
                return;
            }
        }
    }
}

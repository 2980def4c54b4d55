/*
 * Error callback in two shared forms: NO_OP ignores the error, and LOGGING writes its message as a
 * warning. Any kind other than 0 needs a Throwable argument, or the cast fails.
 */
package app.ads;

import android.util.Log;

public final class ErrorHandler implements kh.c_2 {

    public static final ErrorHandler NO_OP = new ErrorHandler(0);

    public static final ErrorHandler LOGGING = new ErrorHandler(1);

    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        // kind 0 ignores the error, any other kind logs it
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                Log.w("FIAM.Headless", "Impressions store read fail: " + ((Throwable) t).getMessage());
                return;
            }
        }
    }

}

// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    private final int code;

    public VungleException(int code) {
        super("No fill");
        this.code = code;
    }

    public int getExceptionCode() {
        return code;
    }
}

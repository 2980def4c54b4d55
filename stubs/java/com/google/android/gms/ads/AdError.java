// Stand-in for Google Mobile Ads (com.google.android.gms.ads, API of version 20+, which Maven Central
// does not serve; play-services-ads-lite 19.0.1 in the pom lacks this class): only the members this
// app calls.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

package com.vincent.engine;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the native reply decoder of the cloud virus lookup (the vendor's native library is
 * not available). It undoes the envelope that the stand-in server (vincent.server.LookupServer)
 * puts around its JSON answer: after the transport Base64 that AntiVincentHelper removes, the
 * engine payload is the UTF-8 JSON, Base64-encoded once more. A payload that is not such an
 * envelope gives an empty string, which the client treats as "no result".
 */
public final class Engine {
    private Engine() {
    }

    public static String get(Context context, String payload) {
        try {
            return new String(Base64.decode(payload.trim(), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}

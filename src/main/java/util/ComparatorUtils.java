package util;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The in-house SDK's log and cache-key helpers.
 */
public final class ComparatorUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Lowercase hex MD5 of the string, the second half of a cache file name.
     */
    public static String hash(String str) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))) {
                hex.append(Character.forDigit((b & 0xF0) >> 4, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

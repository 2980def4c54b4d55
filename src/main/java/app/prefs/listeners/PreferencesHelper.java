/*
 * Stores one int under the key with apply, which returns before the disk write.
 */
package app.prefs.listeners;

import android.content.SharedPreferences;

public final class PreferencesHelper {
    public static void saveInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}

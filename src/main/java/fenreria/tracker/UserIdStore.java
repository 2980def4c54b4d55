package fenreria.tracker;

import android.content.Context;

/**
 * Keeps the user id the SDK's init response gives (prefs "fenreria_sdk", key "uid").
 */
public class UserIdStore {
    public static void save(Context context, String userId) {
        context.getSharedPreferences("fenreria_sdk", Context.MODE_PRIVATE).edit().putString("uid", userId).apply();
    }

    public static String get(Context context) {
        return context.getSharedPreferences("fenreria_sdk", Context.MODE_PRIVATE).getString("uid", null);
    }
}

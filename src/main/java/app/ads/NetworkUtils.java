package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helper methods to check the state of the network connection.
 */
public class NetworkUtils {

    /**
     * Check for network connection.
     *
     * @param context
     *            The application context for the app, which is used to get the
     *            ConnectivityManager.
     * @return true if the {@link android.net.NetworkInfo} is not null and
     *         {@link android.net.NetworkInfo#isAvailable()} returns true. False
     *         otherwise.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context reports no network instead of throwing.
        if (context == null) {
            return false;
        }

        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        // Only the active network is considered, and it is null when there is none.
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}

/*
 * Runnable that, for a non-null context, fetches two strings and passes each non-empty one to the
 * listener: the first under key "gaid" unchanged, the second under "lat" as a boolean. Any
 * exception is swallowed.
 */
package advertising;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.c.b_2;
import com.ironsource.environment.h_2;

/**
 * Stores the advertising id and the limit-ad-tracking flag, then clears the running flag.
 */
public final class AdvertisingIdTask implements Runnable {
    public b_2 listener;
    public Context context;

    public AdvertisingIdTask(b_2 listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            final b_2 listener = this.listener;
            Context context = this.context;
            if (context != null) {
                String gaid = h_2.C(context);
                if (!TextUtils.isEmpty(gaid)) {
                    listener.b("gaid", gaid);
                }
                String limitAdTracking = h_2.D(context);
                if (!TextUtils.isEmpty(limitAdTracking)) {
                    // parseBoolean gives true only for "true" in any letter case, so "1" or "yes"
                    // are stored as false.
                    listener.b("lat", Boolean.parseBoolean(limitAdTracking));
                }
            }
        } catch (Exception ignored) {
        }
        // This sits outside the try, so the flag resets to false even after an exception or with a
        // null context.
        this.listener.b.set(false);
    }
}

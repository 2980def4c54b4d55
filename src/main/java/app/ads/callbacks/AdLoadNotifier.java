/*
 * Static hook that takes a load listener and the AdError2 of a failed load.
 */
package app.ads.callbacks;

import ad.video.AdError2;

public final class AdLoadNotifier {
    public static void notifyLoadFailed(AdLoadListener listener, AdError2 error) {
        // Intentionally empty.
    }
}

/*
 * Static entry points, one for each AdEventListener callback, each taking the listener and, for a
 * failure, a reason text.
 */
package mediation.ads;

public final class AdEventNotifier {
    public static void notifyAdLoaded(AdEventListener listener) {
    }

    public static void notifyAdFailed(AdEventListener listener, String reason) {
    }

    public static void notifyAdImpression(AdEventListener listener) {
    }

    public static void notifyAdClicked(AdEventListener listener) {
    }
}

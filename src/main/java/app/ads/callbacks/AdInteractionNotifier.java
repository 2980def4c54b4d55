package app.ads.callbacks;

/**
 * Notification hooks for {@link AdInteractionListener}; all of them are empty.
 */
public final class AdInteractionNotifier {
    /**
     * These cover four of the five listener callbacks; onAdShowFailed has no hook here.
     */
    public static void notifyAdOpened(AdInteractionListener listener) {
    }

    public static void notifyAdClosed(AdInteractionListener listener) {
    }

    public static void notifyAdClicked(AdInteractionListener listener) {
    }

    public static void notifyAdImpression(AdInteractionListener listener) {
    }
}

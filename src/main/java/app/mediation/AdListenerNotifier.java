/*
 * Static helpers, one per AdListener2 event (loaded, closed, opened, clicked, impression), each
 * taking the listener concerned as its only argument.
 */
package app.mediation;

public final class AdListenerNotifier {
    public static void notifyLoaded(AdListener2 listener) {
    }

    public static void notifyClosed(AdListener2 listener) {
    }

    public static void notifyOpened(AdListener2 listener) {
    }

    public static void notifyClicked(AdListener2 listener) {
    }

    public static void notifyImpression(AdListener2 listener) {
    }
}

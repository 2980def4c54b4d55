package interactive;

import fenreria.tracker.Callback;
import tracker.AdWidget;

/**
 * Listener of the floating icon ad; adds the close button's tap to the SDK's callbacks.
 */
public interface AdListener2 extends Callback {
    void onCloseClick(AdWidget ad);
}

package app.nativead;

import fenreria.tracker.Callback;
import tracker.AdWidget;

/**
 * A native ad's listener: the SDK callbacks (load start, impression complete, error, click as
 * stop, other events) plus onClose, which the loader sends once the ad's media is in the cache.
 */
public interface AdImpressionInfo extends Callback {
    void onClose(AdWidget ad);
}

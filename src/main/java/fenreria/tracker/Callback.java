package fenreria.tracker;

import tracker.AdWidget;

/**
 * Told of an in-house ad view's load (start, complete, error), its closing and its other events
 * (an image that failed to load).
 */
public interface Callback {
    void onStart(AdWidget ad);

    void onComplete(AdWidget ad);

    void onError(AdWidget ad, AdFailure error);

    void onStop(AdWidget ad);

    void onEvent(AdWidget ad, AdFailure error);
}

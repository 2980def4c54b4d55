package fenreria.tracker;

/**
 * Receives the events of an ad unit.
 */
public interface Callback {
    /**
     * Every event carries the ad unit it belongs to.
     */
    void onStart(AdUnit ad);

    void onComplete(AdUnit ad);

    /**
     * Called when the ad unit fails, for example on a load timeout.
     */
    void onError(AdUnit ad, AdError error);

    void onStop(AdUnit ad);

    void onEvent(AdUnit ad, AdError error);

}

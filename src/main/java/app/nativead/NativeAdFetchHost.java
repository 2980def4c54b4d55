package app.nativead;

import fenreria.tracker.AdFailure;

/**
 * Told when a native ad request fails.
 */
public interface NativeAdFetchHost {
    void onFailure(AdFailure failure);
}

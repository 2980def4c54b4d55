package adcallbacks;

import app.interstitial.InterstitialAdHolder;

/**
 * Result of an in-house interstitial request.
 */
public interface InterstitialLoadListener {
    void onLoaded(InterstitialAdHolder holder);

    void onLoadFailed(String message);
}

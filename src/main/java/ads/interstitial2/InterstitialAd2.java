/*
 * Declares the interstitial contract: set a listener, load, check readiness, then show.
 */
package ads.interstitial2;

import adapter.InterstitialListener;

public interface InterstitialAd2 {

    void setListener(InterstitialListener listener);

    boolean isReady();

    void loadAd();

    void show();
}

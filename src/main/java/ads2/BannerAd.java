/*
 * Contract the auto-refreshing view uses to load, check and time a banner.
 */
package ads2;

import fenreria.tracker.Callback;

/**
 * banner custom
 */
public interface BannerAd {
    void setListener(Callback fenreria2);

    void loadAd();

    boolean isAdLoaded();

    long getLastImpressionTime();
}

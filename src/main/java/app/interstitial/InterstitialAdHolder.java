/*
 * Holds one ad record and a click listener that is assigned later; the load callback argument is
 * not kept.
 */
package app.interstitial;

import ads.events.AdClickListener;
import app.AppResult;

public class InterstitialAdHolder {
    public final AppResult adData;
    public AdClickListener ad;

    public InterstitialAdHolder(AppResult adData, InterstitialLoadCallback loadCallback) {
        this.adData = adData;
    }
}

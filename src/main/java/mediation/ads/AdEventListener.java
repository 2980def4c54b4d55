/*
 * Callbacks for the load, failure, impression and click stages of an ad.
 */
package mediation.ads;

public interface AdEventListener {
    void onAdLoaded();
    void onAdFailed(String errorMessage);
    void onAdImpression();
    void onAdClicked();
}

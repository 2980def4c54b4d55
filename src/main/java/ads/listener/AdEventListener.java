/*
 * Callbacks for an ad opening and closing, plus click and impression reports.
 */
package ads.listener;

public interface AdEventListener {

    void onAdClosed();

    void onAdOpened();

    void reportAdClicked();

    void reportAdImpression();
}

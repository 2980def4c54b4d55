/*
 * Callback that receives either the loaded ad item or the failure of one ad request.
 */
package ad.video;

import fenreria.tracker.AdFailure;

public interface AdListener2 {

    void onAdLoaded(AdDataItem adDataItem);

    void onAdFailure(AdFailure failure);
}

/*
 * Completes a VungleInterstitialAd when its Vungle load finishes. A loaded id that can play is
 * stored as the ad's placement id before the ad is handed to the loader, whose returned listener
 * then receives play events. An id that can't play, or a load error, becomes a load failure naming
 * the id.
 */
package adapter.vungle;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import ad.video.AdError2;

public class VungleInterstitialLoadCallback implements LoadAdCallback {
    public final VungleInterstitialAd interstitialAd;

    public VungleInterstitialLoadCallback(VungleInterstitialAd adapter) {
        this.interstitialAd = adapter;
    }

    @Override
    public void onAdLoad(String id) {
        VungleInterstitialAd ad = interstitialAd;
        if (Vungle.canPlayAd(id)) {
            // Set before onSuccess so the ad already has an id if it is shown from within that
            // call.
            ad.placementId = id;
            ad.listener = ad.loader.onSuccess(ad);
        } else {
            ad.loader.onAdFailedToLoad(new AdError2("[LiftoffInterstitialAd] InterstitialAd can't PlayAd with id : " + id));
        }
    }

    @Override
    public void onError(String id, VungleException exception) {
        interstitialAd.loader.onAdFailedToLoad(new AdError2(new StringBuilder().append("[LiftoffInterstitialAd][").append(id).append("][").append(exception.getExceptionCode())
                .append("] ").append(exception.getLocalizedMessage()).toString()));
    }
}

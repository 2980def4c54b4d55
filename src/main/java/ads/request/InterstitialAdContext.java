package ads.request;

import android.content.Context;

/**
 * One request of the Interstitial waterfall: the context and the network's own unit id.
 */
public class InterstitialAdContext {
    public final Context context;
    public final String adUnitId;

    public InterstitialAdContext(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}

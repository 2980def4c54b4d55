package ads.request;

import android.content.Context;

import ads.mediation.AdSize2;

/**
 * One request of the banner waterfall: the context, the network's own unit id and the size.
 */
public class BannerAdContext {
    public final Context context;
    public final String adUnitId;
    public final AdSize2 adSize;

    public BannerAdContext(Context context, String adUnitId, AdSize2 adSize) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }
}

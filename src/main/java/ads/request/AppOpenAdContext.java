package ads.request;

import android.content.Context;

/**
 * One request of the AppOpen waterfall: the context and the network's own unit id.
 */
public class AppOpenAdContext {
    public final Context context;
    public final String adUnitId;

    public AppOpenAdContext(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}

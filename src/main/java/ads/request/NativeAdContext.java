package ads.request;

import android.content.Context;

/**
 * One request of the Native waterfall: the context and the network's own unit id.
 */
public class NativeAdContext {
    public final Context context;
    public final String adUnitId;

    public NativeAdContext(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}

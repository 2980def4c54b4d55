package ads.request;

import android.content.Context;

/**
 * One request of the AppWall waterfall: the context and the network's own unit id.
 */
public class AppWallAdContext {
    public final Context context;
    public final String adUnitId;

    public AppWallAdContext(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}

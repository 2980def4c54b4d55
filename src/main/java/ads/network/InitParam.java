package ads.network;

import android.os.Bundle;

/**
 * The initialization configuration for each ad network.
 *
 */
public class InitParam {
    /**
     * The ad network.
     */
    public final AdNetwork network;
    /**
     * The initialization parameters.
     */
    public final Bundle params;

    /**
     * The Bundle is kept as passed; fromJson fills it with string values only.
     */
    public InitParam(AdNetwork n, Bundle params) {
        this.network = n;
        this.params = params;
    }

}

package common;

import android.os.Bundle;

/**
 * A network's init parameters from the mediation config ("initParams"[].params), as strings.
 */
public class NetworkParams {
    public final Bundle extras;

    public NetworkParams(Bundle extras) {
        this.extras = extras;
    }
}

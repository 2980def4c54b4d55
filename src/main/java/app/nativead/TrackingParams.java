/*
 * Pairs an ad slot id with a map of named long values.
 */
package app.nativead;

import java.util.HashMap;
import java.util.Map;

public class TrackingParams {
    public final Map<String, Long> params = new HashMap<>();
    public final String slotId;

    public TrackingParams(String slotId) {
        this.slotId = slotId;
    }
}

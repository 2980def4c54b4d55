/*
 * Analytics event for an interstitial play. Gson writes the four fields under their short keys,
 * and the event is filed under the module and event names returned below.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class InterstitialPlayEvent extends BaseInfo {
    @SerializedName("cached")
    private boolean cached;
    @SerializedName("source")
    private String source;
    @SerializedName("place")
    private String place;
    @SerializedName("sid")
    private String sessionId;

    public InterstitialPlayEvent(boolean cached, String source, String place, String sessionId) {
        this.cached = cached;
        this.source = source;
        this.place = place;
        this.sessionId = sessionId;
    }

    @Override
    public String getModuleName() {
        return "adflysdk_interstitial";
    }

    @Override
    public String getEventName() {
        return "play";
    }
}

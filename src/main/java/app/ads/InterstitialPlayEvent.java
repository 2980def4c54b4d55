package app.ads;

/**
 * Reported as event play under module adflysdk_interstitial; fields carry the short keys cached,
 * source, place and sid.
 */
public class InterstitialPlayEvent extends BaseInfo {
    @dc.b_2("cached")
    private boolean cached;
    @dc.b_2("source")
    private String source;
    @dc.b_2("place")
    private String place;
    @dc.b_2("sid")
    private String sessionId;

    public InterstitialPlayEvent(boolean cached, String source, String place, String sessionId) {
        this.cached = cached;
        this.source = source;
        this.place = null;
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

package app.ads;

/**
 * Reported as event rewardVideoPlayBegin under module adflysdk_rewarded_video; fields carry the
 * short keys source, cri, place and sid.
 */
public class RewardedVideoPlayEvent extends BaseInfo {
    @dc.b_2("source")
    private String source;
    @dc.b_2("cri")
    private String criteria;
    @dc.b_2("place")
    private String place;
    @dc.b_2("sid")
    private String sessionId;

    public RewardedVideoPlayEvent(String source, String criteria, String place, String sessionId) {
        this.source = source;
        this.criteria = criteria;
        this.place = place;
        this.sessionId = sessionId;
    }

    @Override
    public String getModuleName() {
        return "adflysdk_rewarded_video";
    }

    @Override
    public String getEventName() {
        return "rewardVideoPlayBegin";
    }
}

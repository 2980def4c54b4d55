package app.ads;

import app.json.JsonField;

public class RewardVideoFinishEvent extends BaseInfo {
    // video source
    @JsonField("source")
    private String source;
    @JsonField("cri")
    private String criteria;
    // play seconds
    @JsonField("play_seconds")
    private long playSeconds;
    // placement id
    @JsonField("place")
    private String place;
    // session id
    @JsonField("sid")
    private String sessionId;

    public RewardVideoFinishEvent(String source, String criteria, long playSeconds, String place, String sessionId) {
        this.source = source;
        this.criteria = criteria;
        this.playSeconds = playSeconds;
        this.place = place;
        this.sessionId = sessionId;
    }

    @Override
    public String getEventName() {
        return "rewardVideoFinish";
    }

    @Override
    public String getModuleName() {
        return "adflysdk_rewarded_video";
    }
}

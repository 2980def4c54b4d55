/*
 * Stats event for the end of a rewarded video, reported as "rewardVideoFinish" in module
 * "adflysdk_rewarded_video". Its fields are serialized with Gson under short keys such as "cri"
 * and "sid", alongside whatever BaseInfo adds.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class RewardVideoFinishEvent extends BaseInfo {
    // video source
    @SerializedName("source")
    private String source;
    /**
     * Serialized under the short key "cri".
     */
    @SerializedName("cri")
    private String criteria;
    // play seconds
    @SerializedName("play_seconds")
    private long playSeconds;
    // placement id
    @SerializedName("place")
    private String place;
    // session id
    @SerializedName("sid")
    private String sessionId;

    /**
     * All values are stored as given; no field is checked for null or range.
     */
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

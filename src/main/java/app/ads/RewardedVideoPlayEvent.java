/*
 * Analytics event sent when a rewarded video starts playing. Gson writes source, criteria, place
 * and session id under their short keys, and the event is filed under the rewarded-video module.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class RewardedVideoPlayEvent extends BaseInfo {
    @SerializedName("source")
    private String source;
    @SerializedName("cri")
    private String criteria;
    @SerializedName("place")
    private String place;
    @SerializedName("sid")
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

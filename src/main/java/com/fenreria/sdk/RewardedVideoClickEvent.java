/*
 * Event payload whose fields Gson serializes under the annotated JSON keys, with fixed event and
 * module names identifying it. The click area is stored as its ClickArea string rather than the
 * enum itself.
 */
package com.fenreria.sdk;

import com.google.gson.annotations.SerializedName;

import app.ads.BaseInfo;

public class RewardedVideoClickEvent extends BaseInfo {

    @SerializedName("area")
    private String area;

    @SerializedName("source")
    private String source;

    @SerializedName("playtime")
    private long playtime;

    @SerializedName("cri")
    private String cri;

    @SerializedName("place")
    private String place;

    @SerializedName("sid")
    private String sid;

    public RewardedVideoClickEvent(ClickArea clickArea, String source, long playtime, String cri, String place,
                                   String sid) {
        // Only the enum's string is kept, so the JSON holds a value such as "fbBannerButton"; a
        // null clickArea throws NullPointerException.
        this.area = clickArea.value;
        this.source = source;
        this.playtime = playtime;
        this.cri = cri;
        this.place = place;
        this.sid = sid;
    }

    @Override
    public String getEventName() {
        return "rewardVideoClick";
    }

    @Override
    public String getModuleName() {
        return "adflysdk_rewarded_video";
    }

    public enum ClickArea {
        /**
         * The strings are case-sensitive and not uniform: BBANNER maps to "Bbanner", while
         * BBANNERBUTTON maps to "bBannerButton".
         */
        ALL("all"), BBANNER("Bbanner"), BBANNERBUTTON("bBannerButton"),
        FBBANNER("fbBanner"), FBBANNERBUTTON("fbBannerButton"),
        FINISHBANNER("finishBanner"), FINISHBANNERBUTTON("finishBannerButton");

        public String value;

        ClickArea(String value) {
            this.value = value;
        }
    }
}

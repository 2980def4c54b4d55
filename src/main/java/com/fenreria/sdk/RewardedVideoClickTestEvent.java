/*
 * Event payload for the same module as the click event; its area comes from a ClickTestGroup and
 * it carries a seconds count instead of playtime.
 */
package com.fenreria.sdk;

import com.google.gson.annotations.SerializedName;

import app.ads.BaseInfo;

public class RewardedVideoClickTestEvent extends BaseInfo {

    @SerializedName("place")
    private String place;

    @SerializedName("area")
    private String area;

    @SerializedName("source")
    private String source;

    @SerializedName("seconds")
    private long seconds;

    @SerializedName("cri")
    private String cri;

    @SerializedName("sid")
    private String sid;

    public RewardedVideoClickTestEvent(ClickTestGroup group, String source, long seconds, String cri, String sid) {
        // The area holds the group's string, "expected" or "non-expected", not the constant name;
        // a null group throws NullPointerException.
        this.area = group.value;
        this.source = source;
        this.seconds = seconds;
        this.cri = cri;
        this.sid = sid;
    }

    @Override
    public String getEventName() {
        return "rewardVideoClickTest";
    }

    @Override
    public String getModuleName() {
        return "adflysdk_rewarded_video";
    }

    public enum ClickTestGroup {
        EXPECTED("expected"), NON_EXPECTED("non-expected");
        public String value;

        ClickTestGroup(String v) {
            value = v;
        }
    }
}

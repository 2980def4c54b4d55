package com.fenreria.sdk;

import app.ads.BaseInfo;

public class RewardedVideoClickTestEvent extends BaseInfo {

    @dc.b_2("place")
    private String place;

    @dc.b_2("area")
    private String area;

    @dc.b_2("source")
    private String source;

    @dc.b_2("seconds")
    private long seconds;

    @dc.b_2("cri")
    private String cri;

    @dc.b_2("sid")
    private String sid;

    /**
     * group must not be null. place is never assigned here, so it stays null.
     */
    public RewardedVideoClickTestEvent(ClickTestGroup group, String source, long seconds, String cri, String sid) {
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
    public String getCategory() {
        return "adflysdk_rewarded_video";
    }

    /**
     * Test group of a click. The string, such as "non-expected", is what gets stored.
     */
    public enum ClickTestGroup {
        EXPECTED("expected"), NON_EXPECTED("non-expected");
        public String value;

        ClickTestGroup(String v) {
            value = v;
        }
    }
}

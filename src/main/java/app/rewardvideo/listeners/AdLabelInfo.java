package app.rewardvideo.listeners;

import serialization.JsonKey;

/**
 * Has no setters; values arrive only through the JsonKey-mapped fields.
 */
public class AdLabelInfo {

    @JsonKey("identify")
    private String identify;

    @JsonKey("title")
    private String title;

    public String getIdentify() {
        return this.identify;
    }

    public String getTitle() {
        return this.title;
    }

}

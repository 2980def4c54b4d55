package app.rewardvideo.listeners;

import com.google.gson.annotations.SerializedName;

/**
 * Has no setters; values arrive only through the @SerializedName-mapped fields.
 */
public class AdLabelInfo {

    @SerializedName("identify")
    private String identify;

    @SerializedName("title")
    private String title;

    public String getIdentify() {
        return this.identify;
    }

    public String getTitle() {
        return this.title;
    }

}

package app.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Feedback event for the rewarded video module; the @SerializedName values are the serialized keys, so
 * renaming a field keeps the payload but editing an annotation changes it.
 */
public class FeedbackRequest extends BaseInfo {
    @SerializedName("wid")
    private String widgetId;

    @SerializedName("cri")
    private String criteria;

    @SerializedName("sid")
    private String sessionId;

    @SerializedName("identify")
    private String identify;

    @SerializedName("title")
    private String title;

    public FeedbackRequest(String widgetId, String criteria, String sessionId, String identify, String title) {
        this.widgetId = widgetId;
        this.criteria = criteria;
        this.sessionId = sessionId;
        this.identify = identify;
        this.title = title;
    }

    @Override
    public String getEventName() {
        return "feedback";
    }

    @Override
    public String getModuleName() {
        return "adflysdk_rewarded_video";
    }
}

package app.ads;

import app.serialization.FieldName;

/**
 * Feedback event for the rewarded video module; the FieldName values are the serialized keys, so
 * renaming a field keeps the payload but editing an annotation changes it.
 */
public class FeedbackRequest extends BaseInfo {
    @FieldName("wid")
    private String widgetId;

    @FieldName("cri")
    private String criteria;

    @FieldName("sid")
    private String sessionId;

    @FieldName("identify")
    private String identify;

    @FieldName("title")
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

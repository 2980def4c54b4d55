/*
 * Carries the outcome of an interstitial load, keyed by widget id, for Gson serialization under
 * the SerializedName keys. The event and module names are fixed strings.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Interstitial request report.
 */
public class InterstitialRequest extends BaseInfo {
    @SerializedName("wid")
    private String widgetId;

    @SerializedName("result")
    private InterstitialResult result;

    public InterstitialRequest(String widgetId, InterstitialResult result) {
        this.widgetId = widgetId;
        this.result = result;
    }

    @Override
    public String getEventName() {
        return "load";
    }

    @Override
    public String getModuleName() {
        return "adflysdk_interstitial";
    }

    /**
     * Holds the outcome: success flag, error code, message and duration in seconds.
     */
    public static class InterstitialResult {
        @SerializedName("success")
        private boolean success;

        @SerializedName("error")
        private int error;

        @SerializedName("msg")
        private String message;

        @SerializedName("duration")
        private float duration;

        public InterstitialResult() {
        }

        /**
         * duration arrives in milliseconds and is stored in seconds, so 1500 becomes 1.5.
         */
        public InterstitialResult(boolean success, int error, String message, long duration) {
            this.success = success;
            this.error = error;
            this.message = message;
            this.duration = (float) (duration / 1000.0);
        }
    }
}

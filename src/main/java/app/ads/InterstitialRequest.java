package app.ads;

import mapping.JsonKey;

/**
 * Interstitial request report.
 */
public class InterstitialRequest extends BaseInfo {
    /**
     * Report sent as the load event of the interstitial module.
     */
    @JsonKey("wid")
    private String widgetId;

    @JsonKey("result")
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

    public static class InterstitialResult {
        @JsonKey("success")
        private boolean success;

        @JsonKey("error")
        private int error;

        @JsonKey("msg")
        private String message;

        @JsonKey("duration")
        private float duration;

        public InterstitialResult() {
        }

        /**
         * duration is in milliseconds and is stored as seconds: 1500 becomes 1.5.
         */
        public InterstitialResult(boolean success, int error, String message, long duration) {
            this.success = success;
            this.error = error;
            this.message = message;
            this.duration = (float) (duration / 1000.0);
        }
    }
}

/*
 * Log event for one interstitial show under module adflysdk_interstitial and event show,
 * serializing the ad's wid and a nested ShowResult alongside the inherited uid and versions.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class InterstitialEvent extends BaseInfo {

    @SerializedName("wid")
    private String wid;

    @SerializedName("result")
    private ShowResult result;

    public InterstitialEvent(String wid, ShowResult result) {
        this.wid = wid;
        this.result = result;
    }

    @Override
    public String getModuleName() {
        return "adflysdk_interstitial";
    }

    @Override
    public String getEventName() {
        return "show";
    }

    public static class ShowResult {

        @SerializedName("duration")
        private float duration;

        @SerializedName("success")
        private boolean success;

        @SerializedName("error")
        private int error;

        @SerializedName("msg")
        private String msg;

        public ShowResult() {
        }

        public ShowResult(boolean success, int error, String msg, long duration) {
            this.success = success;
            this.error = error;
            this.msg = msg;
            // Duration arrives in milliseconds and is stored as float seconds, so 2500 becomes
            // 2.5.
            this.duration = (float) (duration / 1000.0);
        }
    }
}

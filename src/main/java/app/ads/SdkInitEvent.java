/*
 * Analytics event for SDK initialization. It carries the success flag, status code, message and
 * raw response under Gson keys, and is filed under the module name the rewarded-video events also
 * use.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class SdkInitEvent extends BaseInfo {
    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("response")
    private String response;

    public SdkInitEvent(boolean success, int status, String msg, String response) {
        this.success = success;
        this.status = status;
        this.msg = msg;
        this.response = response;
    }

    @Override
    public String getModuleName() {
        return "adflysdk_rewarded_video";
    }

    @Override
    public String getEventName() {
        return "sdkInitialization";
    }
}

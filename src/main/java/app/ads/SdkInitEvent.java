package app.ads;

/**
 * Reports SDK initialisation result, status, message and raw response, filed under the rewarded
 * video module name.
 */
public class SdkInitEvent extends BaseInfo {
    @dc.b_2("success")
    private boolean success;
    @dc.b_2("status")
    private int status;
    @dc.b_2("msg")
    private String msg;
    @dc.b_2("response")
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

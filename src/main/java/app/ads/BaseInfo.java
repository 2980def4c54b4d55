package app.ads;

import android.content.Context;
import fenreria.tracker.AdsSdk;
import app.core.DeviceIdentity;
import app.core.SdkInfo;
import app.io.annotations.SerializedName;

/**
 * Common log fields, filled once in the constructor.
 */
public abstract class BaseInfo extends BaseLogEvent {
    @SerializedName("uid")
    private String uid;
    @SerializedName("app_ver")
    private String appVer;
    @SerializedName("os_ver")
    private String osVer;

    public BaseInfo() {
        // Reading a static field makes sure AdsSdk is initialized.
        int initState = AdsSdk.initState;
        Context context = AdsSdk.Holder.INSTANCE.getContext();
        
        // uid stays null when the SDK has no context yet.
        if (context != null) {
            this.uid = DeviceIdentity.getUid(context);
        }

        // Version fields come from the shared SdkInfo instance.
        SdkInfo info = SdkInfo.Holder.INSTANCE;
        this.osVer = info.osVersion;
        this.appVer = info.appVersion;
    }
}

/*
 * Base for logged events that stamps each instance at construction with the user id for the SDK's
 * context and the OS and app versions from the shared SdkSettings.
 */
package app.ads;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.SdkSettings;
import fenreria.tracker.UserIdStore;

public abstract class BaseInfo extends BaseLogEvent {
    @SerializedName("uid")
    private String uid;
    @SerializedName("app_ver")
    private String appVer;
    @SerializedName("os_ver")
    private String osVer;

    public BaseInfo() {
        Context context = AdsSdk.Holder.INSTANCE.getContext();
        
        // Without a context the uid stays null.
        if (context != null) {
            this.uid = UserIdStore.get(context);
        }

        // Version fields come from the shared SdkSettings instance.
        SdkSettings info = SdkSettings.Holder.INSTANCE;
        this.osVer = info.osVersion;
        this.appVer = info.appVersion;
    }
}

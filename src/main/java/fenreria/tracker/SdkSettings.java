package fenreria.tracker;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonElement;

import app.ads.AdConfig;

/**
 * The in-house SDK's shared state (one instance, Holder.INSTANCE): the device id sent as deviceId
 * and advertiserId, the versions put into requests and logs, and what the init response set.
 */
public class SdkSettings {
    public String deviceId;
    public String sdkVersion;
    public String osVersion;
    public String appVersion;
    public JsonElement publisherFlag;
    public int interstitialSkipTime;
    public int adExpireTime;
    public AdConfig.PlacementWidsConfig styleWids;
    public AdConfig.FeatureConfig featureConfig;
    public String apiHost;

    public static class Holder {
        public static final SdkSettings INSTANCE = new SdkSettings();
    }

    /**
     * Run by AdsSdk.initialize on a background worker: the device id is the ANDROID_ID (this
     * build has no advertising id). Emits whether an id was found.
     */
    public static boolean loadDeviceId(Context context) {
        SdkSettings settings = Holder.INSTANCE;
        settings.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            settings.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        return settings.deviceId != null;
    }
}

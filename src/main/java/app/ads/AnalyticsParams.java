/*
 * Collects device, network, app and SDK fields into a parameter map for an outgoing request, and
 * keeps the target URL after an optional host substitution. The constructor does all the work. It
 * first rewrites the URL's host from the shared config's customHosts map. It then reads the SDK
 * context, the connectivity service, build constants and the shared settings singleton to fill
 * params. toJsonObject and toStringMap only read params, so entries added to the public map
 * afterwards show up in both.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.ConfigHolder;
import fenreria.tracker.FunctionInfo;
import fenreria.tracker.SdkSettings;
import fenreria.tracker.UserIdStore;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsParams {

    /**
     * Values are Strings, Numbers or a JsonElement, and the two export methods below convert them
     * differently.
     */
    public final Map<String, Object> params = new HashMap<>();
    /**
     * Holds the whole URL passed in, with its host possibly swapped; it is null when the argument
     * is null.
     */
    public final String host;

    public AnalyticsParams(String str) {
        String str4 = null;
        if (str != null) {
            FunctionInfo adConfig = ConfigHolder.CONFIG;
            String str3;
            if (adConfig.customHosts != null) {
                JsonElement jsonElement = SdkSettings.Holder.INSTANCE.publisherFlag;
                // Gson keeps the quotes when it prints a string primitive, so this matches a
                // numeric 0 flag; when it matches, no substitution happens.
                if (jsonElement != null && "0".equals(jsonElement.toString())) {
                    Log.e("PromoKit", "invalid publisher, don't use custom host");
                    str3 = null;
                } else {
                    String str2;
                    try {
                        str2 = new URL(str).getHost();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        str2 = null;
                    }
                    if (str2 != null) {
                        str3 = adConfig.customHosts.get(str2);
                        // A replacement is used only if it contains a dot and does not start with
                        // one, so a value like "foo" or ".foo.bar" is ignored.
                        if (str3 == null || !str3.contains(".") || str3.startsWith(".")) {
                            str3 = null;
                        }
                    } else {
                        str3 = null;
                    }
                }
            } else {
                str3 = null;
            }
            if (str3 != null) {
                try {
                    // replaceFirst takes the old host as a regular expression, so its dots match
                    // any character; the first match is normally the host right after the scheme.
                    // A parse failure leaves the URL unchanged.
                    str = str.replaceFirst(new URL(str).getHost(), str3);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        this.host = str;
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        Context context = sdk.getContext();
        // -1 marks no context, no connectivity service or no active network; otherwise the
        // NetworkInfo type code is stored.
        int network = -1;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    network = activeNetworkInfo.getType();
                }
            }
        }
        this.params.put("network", Integer.valueOf(network));
        this.params.put("manufacturer", Build.MANUFACTURER);
        this.params.put("device_model", Build.MODEL);
        this.params.put("utc", Long.valueOf(System.currentTimeMillis()));
        SdkSettings holder = SdkSettings.Holder.INSTANCE;
        // version and app_ver both carry the SDK version, and client and os_ver both carry the OS
        // version.
        this.params.put("version", holder.sdkVersion);
        this.params.put("app_ver", holder.sdkVersion);
        this.params.put("client", holder.osVersion);
        this.params.put("os_ver", holder.osVersion);
        this.params.put("flavor", "promokitsdk");
        this.params.put("product", "promokitsdk");
        this.params.put("advertiser_id", holder.deviceId);
        this.params.put("platform", "android");
        Context context2 = sdk.getContext();
        // uid and appversion need a context; appversion is also left out when the package lookup
        // throws or gives no version name.
        if (context2 != null) {
            this.params.put("uid", UserIdStore.get(context2));
            try {
                str4 = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
            } catch (Exception unused) {
            }
            if (str4 != null) {
                this.params.put("appversion", str4);
            }
        }
        // The flag is stored as a JsonElement, so toJsonObject nests it as JSON while toStringMap
        // uses its toString.
        JsonElement jsonElement2 = SdkSettings.Holder.INSTANCE.publisherFlag;
        if (jsonElement2 != null) {
            this.params.put("publisher_flag", jsonElement2);
        }
    }

    /**
     * Copies params by runtime type; null values and any type not checked here are skipped. For
     * example, network -1 becomes the JSON number -1.
     */
    public JsonObject toJsonObject() {
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, Object> entry : this.params.entrySet()) {
            if (entry.getValue() instanceof String) {
                jsonObject.addProperty((String) entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Character) {
                jsonObject.addProperty(entry.getKey(), (Character) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                jsonObject.addProperty((String) entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof Number) {
                jsonObject.addProperty((String) entry.getKey(), (Number) entry.getValue());
            } else if (entry.getValue() instanceof JsonElement) {
                jsonObject.add((String) entry.getKey(), (JsonElement) entry.getValue());
            }
        }
        return jsonObject;
    }

    /**
     * Stringifies every non-null value with toString, so network -1 becomes "-1"; null values are
     * dropped rather than mapped to "null".
     */
    public Map<String, String> toStringMap() {
        Map<String, String> hashMap = new HashMap();
        for (Map.Entry<String, Object> entry : this.params.entrySet()) {
            if (entry.getValue() != null) {
                hashMap.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return hashMap;
    }
}

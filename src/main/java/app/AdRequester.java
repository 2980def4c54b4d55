/*
 * Builds the JSON body for an ad request and sends it through the AdError2 service singleton.
 * requestAds is the entry point: with no apiKey it queues a CountryLookupTask on the service
 * executor, handing it a RequestCallbackImpl that carries the context, ad type, unit key and
 * LoadCallback; otherwise it builds the body at once and calls fetchAds. buildRequestBody caches
 * the launcher package list in installedPackages on its first call, so later calls reuse it.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads2.AdsEnumHelper;

import ads.remote.CountryLookupTask;

import service.AdError2;

import app.listener.LoadCallback;
import app.listener.RequestCallback;

public class AdRequester {
    public static AdRequester instance;

    /**
     * Creates the shared instance on first call and returns that same instance afterwards.
     */
    public static AdRequester getInstance() {
        if (null == instance) {
            instance = new AdRequester();
        }
        return instance;
    }

    public List<String> installedPackages;
    public String apiKey;

    /**
     * Returns the request as a JSON string with package, language, country, installed apps, SDK
     * level, platform "android", unit key and the type key from AdsEnumHelper.adsTypeKey.
     */
    public final String buildRequestBody(Context context,

                                    int adsType, String adsKey, String countryCode) {
        String packageName = context.getPackageName();
        String osVersion = Integer.toString(Build.VERSION.SDK_INT);
        String langCode = Locale.getDefault().getLanguage();



        // Only the first call queries the PackageManager; the list then stays cached on this
        // instance, so apps installed later are not reported.
        if (null == installedPackages) {
            List<String> packages = new ArrayList<String>();
            //创建一个Intent
            Intent filter = new Intent(Intent.ACTION_MAIN, null);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager manager = context.getPackageManager();
            // Matches every activity handling MAIN with LAUNCHER, one entry per activity, so a
            // package with several launcher activities appears more than once.
            List<ResolveInfo> appList = manager.queryIntentActivities(filter, 0);

            for (int i = 0; i < appList.size(); i++) {
                ResolveInfo info = appList.get(i);
                packages.add(info.activityInfo.packageName);
            }

            // Drops the caller's own package so it is not reported as another app on the device.
            packages.remove(context.getPackageName());
            this.installedPackages = packages;
        }

        JSONObject output = new JSONObject();
        try {
            output.put("packageName", packageName);
            output.put("langCode", langCode);
            output.put("countryCode", countryCode);
            Object appInDevice = new JSONArray();
            for (String i : installedPackages) {
                ((JSONArray) appInDevice).put(i);
            }
            output.put("appInDevice", appInDevice);
            // stepFollow is always sent as an empty string.
            output.put("stepFollow", "");
            output.put("osVersion", osVersion);
            output.put("platform", "android");
            output.put("adsUnit", adsKey);
            output.put("adsType", AdsEnumHelper.adsTypeKey(adsType));
        } catch (JSONException e) {
            e.printStackTrace();
            // The error is not propagated; callers receive a null body instead.
            return null;
        }

        String outputStr = output.toString();
        return outputStr;
    }

    public void requestAds(Context context,

                           int adsType, String adsKey, LoadCallback callback) {
        // A null unit key returns without calling the callback, so the caller hears neither
        // success nor failure.
        if (null == adsKey) {
            return;
        }
        // Without an apiKey, the country is looked up first on the service executor; the lookup
        // then sends the request.
        if (apiKey == null) {
            AdError2 service = AdError2.getInstance();
            RequestCallback countryCallback = new RequestCallbackImpl(this, context, adsType, adsKey, callback);
            ((ExecutorService) service.executor).execute(new CountryLookupTask(countryCallback));
        } else {
            // With apiKey set, it fills the countryCode slot of the body and the request goes out
            // immediately.
            AdError2.getInstance().fetchAds(buildRequestBody(context, adsType, adsKey, apiKey), callback);
        }

    }

    /**
     * The request that the country lookup completes: it sends the ad request once the country is known.
     */
    public static class RequestCallbackImpl implements RequestCallback {
        public final AdRequester requester;
        public final Context context;
        public final int adType;
        public final String adUnitId;
        public final LoadCallback callback;

        public RequestCallbackImpl(AdRequester requester, Context context, int adType, String adUnitId, LoadCallback callback) {
            this.requester = requester;
            this.context = context;
            this.adType = adType;
            this.adUnitId = adUnitId;
            this.callback = callback;
        }
    }
}

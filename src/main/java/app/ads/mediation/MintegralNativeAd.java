/*
 * Native ad mapper for the mediation adapter that registers and unregisters the ad's views with an
 * SDK native handler; both calls do nothing while the handler field is still null.
 */
package app.ads.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MintegralNativeAd extends p7.c_2 {

    public MBNativeHandler nativeHandler;

    public MintegralNativeAd(@NonNull MediationNativeAdConfiguration adConfiguration,
            @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        super(adConfiguration, callback);
    }

    @Override
    public void trackViews(@NonNull View containerView, @NonNull Map<String, View> clickableAssetViews, @NonNull Map<String, View> nonClickableAssetViews) {
        // Copied so that removing the two asset keys below leaves the caller's map unchanged.
        Map<String, View> clickableViews = new HashMap<>(clickableAssetViews);

        // These two assets are left out of the registered clickable views.
        clickableViews.remove("3011");
        clickableViews.remove("3012");

        // Views go to the handler in the HashMap's iteration order, which is unspecified.
        ArrayList<View> viewList = new ArrayList<>(clickableViews.values());

        // A null handler skips registration silently, and untrackView follows the same rule.
        if (nativeHandler != null) {
            nativeHandler.registerView(containerView, viewList, c);
        }

    }

    @Override
    public void untrackView(View view) {
        if (nativeHandler != null) {
            nativeHandler.unregisterView(view, a(view), c);
        }

    }

}

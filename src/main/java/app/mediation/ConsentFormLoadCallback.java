/*
 * Fallback for both failure points in the consent flow. When updating consent information fails,
 * or the form fails to load, the ConsentCallback is still answered from the ConsentManager's
 * current status, so gathering ends with a result either way. The error code and message are
 * logged only after that.
 */
package app.mediation;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import android.util.Log;

public final class ConsentFormLoadCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager manager;
    public final ConsentManager.ConsentCallback callback;

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ConsentManager manager = this.manager;
        ConsentManager.ConsentCallback callback = this.callback;
        boolean canRequestAds = manager.canRequestAds();
        // The callback is answered before logging, so an exception thrown by the callback skips
        // the log line.
        callback.onConsentGathered(canRequestAds);
        Log.d("MediationConsentManager", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        ConsentManager manager = this.manager;
        ConsentManager.ConsentCallback callback = this.callback;
        boolean canRequestAds = manager.canRequestAds();
        callback.onConsentGathered(canRequestAds);
        Log.d("MediationConsentManager", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }

    public ConsentFormLoadCallback(ConsentManager manager, ConsentManager.ConsentCallback callback, int kind) {
        this.manager = manager;
        this.callback = callback;
    }
}

/*
 * Runs once the consent form has loaded and decides whether the user must see it. When the consent
 * status equals 2, the form is shown on the held activity and the answer comes later through
 * ConsentDismissCallback. For any other status, the ConsentCallback is answered at once from
 * ConsentManager.canRequestAds.
 */
package app.mediation;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import android.app.Activity;

public final class ConsentFormShowCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentManager manager;
    public final Activity activity;
    public final ConsentManager.ConsentCallback callback;

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        ConsentManager manager = this.manager;
        Activity activity = this.activity;
        ConsentManager.ConsentCallback callback = this.callback;
        ConsentInformation consentInformation = manager.consentInformation;
        // Only this status value shows the form; status 3, for example, skips straight to the
        // callback with true.
        if (consentInformation.getConsentStatus() == 2) {
            form.show(activity, new ConsentDismissCallback(manager, callback));
        } else {
            boolean canRequestAds = manager.canRequestAds();
            callback.onConsentGathered(canRequestAds);
        }

    }

    public ConsentFormShowCallback(ConsentManager manager, Activity activity, ConsentManager.ConsentCallback callback, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }
}

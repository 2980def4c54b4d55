/*
 * Handles the dismissal of the consent form that ConsentFormShowCallback shows, and reports to a
 * ConsentCallback whether the ConsentManager now allows ad requests.
 */
package app.mediation;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import android.util.Log;

import java.util.Objects;

public final class ConsentDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager manager;
    public final ConsentManager.ConsentCallback callback;

    /**
     * The error is logged only when non-null, but the callback is always answered with
     * canRequestAds.
     */
    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentManager manager = this.manager;
        ConsentManager.ConsentCallback callback = this.callback;
        // A null manager throws NullPointerException here, before anything is logged or the
        // callback runs.
        Objects.requireNonNull(manager);
        if (error != null) {
            Log.d("MediationConsentManager", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        // The status is read when the form is dismissed, not when it was shown, so the answer uses
        // the status current after the form closes.
        boolean canRequestAds = manager.canRequestAds();
        callback.onConsentGathered(canRequestAds);
    }

    public ConsentDismissCallback(ConsentManager manager, ConsentManager.ConsentCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
}

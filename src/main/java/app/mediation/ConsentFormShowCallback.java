package app.mediation;

import android.app.Activity;

public final class ConsentFormShowCallback implements t9.c_2.b_2, t9.g_2 {
    public final ConsentManager manager;
    public final Activity activity;
    public final ConsentManager.ConsentCallback callback;

    /**
     * The form is shown only when the consent status is 2, and the dismiss handler then reports
     * the result. Any other status answers the callback immediately.
     */
    @Override
    public void onConsentFormLoadSuccess(t9.b_2 form) {
        ConsentManager manager = this.manager;
        Activity activity = this.activity;
        ConsentManager.ConsentCallback callback = this.callback;
        t9.c_2 consentInformation = manager.consentInformation;
        if (consentInformation.getConsentStatus() == 2) {
            form.show(activity, new ConsentDismissCallback(manager, callback));
        } else {
            boolean canRequestAds = manager.canRequestAds();
            ((androidx.core.view.a_2) callback).e(canRequestAds);
        }

    }

    public ConsentFormShowCallback(ConsentManager manager, Activity activity, ConsentManager.ConsentCallback callback, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }
}

package app.mediation;

import android.util.Log;

public final class ConsentFormLoadCallback implements t9.c_2.a_2, t9.f_2 {
    public final ConsentManager manager;
    public final ConsentManager.ConsentCallback callback;

    /**
     * The callback is answered before logging. The error must be non-null because its a and b
     * fields are read for the log.
     */
    public void a(t9.e_2 error) {
        ConsentManager manager = this.manager;
        ConsentManager.ConsentCallback callback = this.callback;
        boolean canRequestAds = manager.canRequestAds();
        ((androidx.core.view.a_2) callback)
                .e(canRequestAds);
        Log.d("MediationConsentManager", String.format("%s: %s", error.a, error.b));
    }

    @Override
    public void onConsentFormLoadFailure(t9.e_2 error) {
        ConsentManager manager = this.manager;
        ConsentManager.ConsentCallback callback = this.callback;
        boolean canRequestAds = manager.canRequestAds();
        ((androidx.core.view.a_2) callback)
                .e(canRequestAds);
        Log.d("MediationConsentManager", String.format("%s: %s", error.a, error.b));
    }

    /**
     * kind is not stored. Both failure entry points behave the same.
     */
    public ConsentFormLoadCallback(ConsentManager manager, ConsentManager.ConsentCallback callback, int kind) {
        this.manager = manager;
        this.callback = callback;
    }
}
